/*
 * Selects the aspen site's URLs by environment and stores them in fields inherited from
 * SchoolService. TEST points router and upload at the shared megrez host on port 10035. ZS moves
 * router and upload to the aspen host and moves fileBaseUrl to the chat base.
 */
package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class AspenSiteUrls extends SchoolService {
	private static String megrezRouter="http://203.0.113.1:10035/megrez/router?";
	private static String aspenRouter="http://m.aspen.example/router?";
	
	private static String mobileBase="http://203.0.113.3:13691/sfs/megrezmobile1/";
	private static String chatBase="http://chat.learnhub.example/megrezmobile/";
	
	private static String megrezUpload="http://app1.g3.learnhub.example:10035/megrez/app/uploadFile.do";
	private static String aspenUpload="http://m.aspen.example/app/uploadFile.do";
	
	private static String aspenMobile="http://m.aspen.example/mobile/";
	
	private static String deskLogoUrl="http://203.0.113.3:13691/sfs/schoolapp/campus_desk_logo.png";
	
	/**
	 * env is passed as the argument to equals, so null and unknown values fall through both blocks
	 * and assign nothing.
	 */
	public AspenSiteUrls(String env) {
		if(EnvironmentEnum.TEST.getValue().equals(env)){
			routerUrl = megrezRouter;
			fileBaseUrl = mobileBase;
			uploadUrl = megrezUpload;
			mobileBaseUrl = aspenMobile;
			logoUrl = AspenSiteUrls.deskLogoUrl;
		}
		// mobileBaseUrl is the same in TEST and ZS. Only router, mobile and upload depend on env.
		if(EnvironmentEnum.ZS.getValue().equals(env)){
			routerUrl = aspenRouter;
			// fileBaseUrl also differs between the two environments: TEST uses the shared mobile
			// base and ZS uses the chat base.
			fileBaseUrl = chatBase;
			uploadUrl = aspenUpload;
			mobileBaseUrl = aspenMobile;
			logoUrl = AspenSiteUrls.deskLogoUrl;
		}
		
	}
}

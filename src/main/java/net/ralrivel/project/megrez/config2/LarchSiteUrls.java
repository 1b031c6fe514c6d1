/*
 * Chooses the larch site's endpoints from an environment string and stores them in fields
 * inherited from SchoolService. TEST uses the shared megrez router and upload host but already
 * uses the larch mobile page. ZS moves router and upload onto the larch partner host.
 */
package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class LarchSiteUrls extends SchoolService {
	private static String megrezRouter="http://203.0.113.1:10035/megrez/router?";
	private static String larchRouter="http://m.larch.partnernet.example/router?";
	
	private static String mobileBase="http://203.0.113.3:13691/sfs/megrezmobile1/";
	private static String chatBase="http://chat.learnhub.example/megrezmobile/";
	
	private static String megrezUpload="http://app1.g3.learnhub.example:10035/megrez/app/uploadFile.do";
	private static String larchUpload="http://m.larch.partnernet.example/app/uploadFile.do";
	
	private static String larchMobile="http://m.larch.partnernet.example/mobile/";
	
	private static String deskLogoUrl="http://203.0.113.3:13691/sfs/schoolapp/campus_desk_logo.png";
	
	/**
	 * Only TEST and ZS are recognized. Because equals is called on the enum value rather than on
	 * env, null or any other value leaves the inherited fields untouched.
	 */
	public LarchSiteUrls(String env) {
		if(EnvironmentEnum.TEST.getValue().equals(env)){
			routerUrl = megrezRouter;
			fileBaseUrl = mobileBase;
			uploadUrl = megrezUpload;
			// TEST also uses larchMobile, so moving to ZS changes only router, upload and file
			// base.
			mobileBaseUrl = larchMobile;
			logoUrl = LarchSiteUrls.deskLogoUrl;
		}
		// In ZS, router, upload and page share the larch partner host, and fileBaseUrl uses the chat
		// base.
		if(EnvironmentEnum.ZS.getValue().equals(env)){
			routerUrl = larchRouter;
			fileBaseUrl = chatBase;
			uploadUrl = larchUpload;
			mobileBaseUrl = larchMobile;
			logoUrl = LarchSiteUrls.deskLogoUrl;
		}
		
	}
}

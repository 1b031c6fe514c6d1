/*
 * Maps an environment string to the pine site's endpoints and stores them in fields inherited from
 * SchoolService. TEST sends router and upload to the shared megrez host on port 10035. ZS sends
 * them to the pine host. Both branches set the same pine mobile page and campus logo.
 */
package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class PineSiteUrls extends SchoolService {
	private static String megrezRouter="http://203.0.113.1:10035/megrez/router?";
	private static String pineRouter="http://m.pine.example/router?";
	
	private static String mobileBase="http://203.0.113.3:13691/sfs/megrezmobile1/";
	private static String chatBase="http://chat.learnhub.example/megrezmobile/";
	
	private static String megrezUpload="http://app1.g3.learnhub.example:10035/megrez/app/uploadFile.do";
	private static String pineUpload="http://m.pine.example/app/uploadFile.do";
	
	private static String pineMobile="http://m.pine.example/mobile/";
	
	private static String deskLogoUrl="http://203.0.113.3:13691/sfs/schoolapp/campus_desk_logo.png";
	
	/**
	 * Because equals is called on the enum value, a null env is simply unmatched. Only TEST and ZS
	 * assign anything.
	 */
	public PineSiteUrls(String env) {
		if(EnvironmentEnum.TEST.getValue().equals(env)){
			routerUrl = megrezRouter;
			fileBaseUrl = mobileBase;
			uploadUrl = megrezUpload;
			// TEST already uses the page on the pine host that ZS uses.
			mobileBaseUrl = pineMobile;
			logoUrl = PineSiteUrls.deskLogoUrl;
		}
		// In ZS, router, upload and page all sit on the pine host, and fileBaseUrl uses the chat
		// base.
		if(EnvironmentEnum.ZS.getValue().equals(env)){
			routerUrl = pineRouter;
			fileBaseUrl = chatBase;
			uploadUrl = pineUpload;
			mobileBaseUrl = pineMobile;
			logoUrl = PineSiteUrls.deskLogoUrl;
		}
		
	}
}

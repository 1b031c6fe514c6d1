/*
 * Picks the willow site's endpoints from an environment string and stores them in fields inherited
 * from SchoolService. TEST routes router and upload through the shared megrez host on port 10035
 * but already uses the willow mobile page. ZS puts router and upload on the willow partner host.
 * Both environments use the same campus logo.
 */
package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class WillowSiteUrls extends SchoolService {
	private static String megrezRouter="http://203.0.113.1:10035/megrez/router?";
	private static String willowRouter="http://m.willow.partnernet.example/router?";
	
	private static String mobileBase="http://203.0.113.3:13691/sfs/megrezmobile1/";
	private static String chatBase="http://chat.learnhub.example/megrezmobile/";
	
	private static String megrezUpload="http://app1.g3.learnhub.example:10035/megrez/app/uploadFile.do";
	private static String willowUpload="http://m.willow.partnernet.example/app/uploadFile.do";
	
	private static String willowMobile="http://m.willow.partnernet.example/mobile/";
	
	private static String deskLogoUrl="http://203.0.113.3:13691/sfs/schoolapp/campus_desk_logo.png";
	
	/**
	 * equals is called on the enum value, so a null env is unmatched. Only TEST and ZS assign
	 * fields, and any other value leaves them as they were.
	 */
	public WillowSiteUrls(String env) {
		if(EnvironmentEnum.TEST.getValue().equals(env)){
			routerUrl = megrezRouter;
			fileBaseUrl = mobileBase;
			uploadUrl = megrezUpload;
			mobileBaseUrl = willowMobile;
			logoUrl = WillowSiteUrls.deskLogoUrl;
		}
		// ZS moves router, upload and page onto the willow host. fileBaseUrl switches to the chat
		// base.
		if(EnvironmentEnum.ZS.getValue().equals(env)){
			routerUrl = willowRouter;
			fileBaseUrl = chatBase;
			uploadUrl = willowUpload;
			mobileBaseUrl = willowMobile;
			logoUrl = WillowSiteUrls.deskLogoUrl;
		}
		
	}
}

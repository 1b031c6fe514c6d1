package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

/**
 * Rowan site URLs for TEST and ZS only. venusUrl is not assigned in either branch.
 */
public class RowanSiteUrls extends SchoolService {
	private static String megrezRouter="http://203.0.113.1:10035/megrez/router?";
	private static String rowanRouter="http://m.rowan.example/router?";
	
	private static String mobileBase="http://203.0.113.3:13691/sfs/megrezmobile1/";
	private static String chatBase="http://chat.learnhub.example/megrezmobile/";
	
	private static String megrezUpload="http://app1.g3.learnhub.example:10035/megrez/app/uploadFile.do";
	private static String rowanUpload="http://m.rowan.example/app/uploadFile.do";
	
	private static String hazelMobile="http://m.hazel.partnernet.example/mobile/";
	
	private static String deskLogoUrl="http://203.0.113.3:13691/sfs/schoolapp/campus_desk_logo.png";
	
	/**
	 * A null or unmatched env assigns nothing. mobileBaseUrl is the hazel mobile page in both branches.
	 */
	public RowanSiteUrls(String env) {
		if(EnvironmentEnum.TEST.getValue().equals(env)){
			routerUrl = megrezRouter;
			fileBaseUrl = mobileBase;
			uploadUrl = megrezUpload;
			mobileBaseUrl = hazelMobile;
			logoUrl = RowanSiteUrls.deskLogoUrl;
		}
		// ZS moves router and upload to the rowan host, while mobileBaseUrl stays on the hazel host.
		if(EnvironmentEnum.ZS.getValue().equals(env)){
			routerUrl = rowanRouter;
			fileBaseUrl = chatBase;
			uploadUrl = rowanUpload;
			mobileBaseUrl = hazelMobile;
			logoUrl = RowanSiteUrls.deskLogoUrl;
		}
		
	}
}

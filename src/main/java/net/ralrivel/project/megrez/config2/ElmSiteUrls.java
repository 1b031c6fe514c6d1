package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

/**
 * Elm site URLs for TEST and ZS only. venusUrl is never assigned.
 */
public class ElmSiteUrls extends SchoolService {
	private static String megrezRouter="http://203.0.113.1:10035/megrez/router?";
	private static String elmRouter="http://m.elm.learnhub.example/router?";
	
	private static String mobileBase="http://203.0.113.3:13691/sfs/megrezmobile1/";
	private static String chatBase="http://chat.learnhub.example/megrezmobile/";
	
	private static String megrezUpload="http://app1.g3.learnhub.example:10035/megrez/app/uploadFile.do";
	private static String elmUpload="http://m.elm.learnhub.example/app/uploadFile.do";
	
	private static String elmMobile="http://m.elm.example/mobile/";
	
	private static String deskLogoUrl="http://203.0.113.3:13691/sfs/schoolapp/campus_desk_logo.png";
	
	/**
	 * A null or unmatched env leaves fields as inherited. Both branches share mobileBaseUrl and logoUrl.
	 */
	public ElmSiteUrls(String env) {
		if(EnvironmentEnum.TEST.getValue().equals(env)){
			routerUrl = megrezRouter;
			fileBaseUrl = mobileBase;
			uploadUrl = megrezUpload;
			mobileBaseUrl = elmMobile;
			logoUrl = ElmSiteUrls.deskLogoUrl;
		}
		// The router and upload use the elm learnhub host, while mobileBaseUrl is on a different elm
		// host.
		if(EnvironmentEnum.ZS.getValue().equals(env)){
			routerUrl = elmRouter;
			fileBaseUrl = chatBase;
			uploadUrl = elmUpload;
			mobileBaseUrl = elmMobile;
			logoUrl = ElmSiteUrls.deskLogoUrl;
		}
		
	}
}

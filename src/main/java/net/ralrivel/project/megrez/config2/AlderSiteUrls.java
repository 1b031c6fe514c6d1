package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

/**
 * Alder site URLs for TEST and ZS only. venusUrl is not assigned.
 */
public class AlderSiteUrls extends SchoolService {
	private static String megrezRouter="http://203.0.113.1:10035/megrez/router?";
	private static String alderRouter="http://m.alder.example/router?";
	
	private static String mobileBase="http://203.0.113.3:13691/sfs/megrezmobile1/";
	private static String chatBase="http://chat.learnhub.example/megrezmobile/";
	
	private static String megrezUpload="http://app1.g3.learnhub.example:10035/megrez/app/uploadFile.do";
	private static String alderUpload="http://m.alder.example/app/uploadFile.do";
	
	private static String elmMobile="http://m.elm.example/mobile/";
	
	private static String deskLogoUrl="http://203.0.113.3:13691/sfs/schoolapp/campus_desk_logo.png";
	
	/**
	 * A null or unmatched env leaves fields as inherited. mobileBaseUrl points at the elm mobile page in
	 * both branches.
	 */
	public AlderSiteUrls(String env) {
		if(EnvironmentEnum.TEST.getValue().equals(env)){
			routerUrl = megrezRouter;
			fileBaseUrl = mobileBase;
			uploadUrl = megrezUpload;
			mobileBaseUrl = elmMobile;
			logoUrl = AlderSiteUrls.deskLogoUrl;
		}
		// ZS switches router and upload to the alder host and fileBaseUrl to the chat base.
		if(EnvironmentEnum.ZS.getValue().equals(env)){
			routerUrl = alderRouter;
			fileBaseUrl = chatBase;
			uploadUrl = alderUpload;
			mobileBaseUrl = elmMobile;
			logoUrl = AlderSiteUrls.deskLogoUrl;
		}
		
	}
}

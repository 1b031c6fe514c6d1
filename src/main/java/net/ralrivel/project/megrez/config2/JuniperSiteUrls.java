package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

/**
 * Juniper site URLs for TEST and ZS only. venusUrl is never assigned.
 */
public class JuniperSiteUrls extends SchoolService {
	private static String megrezRouter="http://203.0.113.1:10035/megrez/router?";
	private static String juniperRouter="http://m.juniper.partnernet.example/router?";
	
	private static String mobileBase="http://203.0.113.3:13691/sfs/megrezmobile1/";
	private static String chatBase="http://chat.learnhub.example/megrezmobile/";
	
	private static String megrezUpload="http://app1.g3.learnhub.example:10035/megrez/app/uploadFile.do";
	private static String juniperUpload="http://m.juniper.partnernet.example/app/uploadFile.do";
	
	private static String oakMobile="http://m.oak.partnernet.example/mobile/";
	
	private static String deskLogoUrl="http://203.0.113.3:13691/sfs/schoolapp/campus_desk_logo.png";
	
	/**
	 * A null or unmatched env assigns nothing. mobileBaseUrl uses the oak mobile page in both branches.
	 */
	public JuniperSiteUrls(String env) {
		if(EnvironmentEnum.TEST.getValue().equals(env)){
			routerUrl = megrezRouter;
			fileBaseUrl = mobileBase;
			uploadUrl = megrezUpload;
			mobileBaseUrl = oakMobile;
			logoUrl = JuniperSiteUrls.deskLogoUrl;
		}
		// ZS switches router and upload to the juniper host, but mobileBaseUrl stays on the oak host.
		if(EnvironmentEnum.ZS.getValue().equals(env)){
			routerUrl = juniperRouter;
			fileBaseUrl = chatBase;
			uploadUrl = juniperUpload;
			mobileBaseUrl = oakMobile;
			logoUrl = JuniperSiteUrls.deskLogoUrl;
		}
		
	}
}

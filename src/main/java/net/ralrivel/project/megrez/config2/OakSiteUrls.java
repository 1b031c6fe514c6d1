/*
 * Picks the oak site's endpoints from an environment string and writes them into fields inherited
 * from SchoolService. TEST uses the shared megrez router and upload host. ZS moves router and
 * upload onto the oak partner host. The oak mobile page and the campus logo apply in both
 * environments.
 */
package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class OakSiteUrls extends SchoolService {
	private static String megrezRouter="http://203.0.113.1:10035/megrez/router?";
	private static String oakRouter="http://m.oak.partnernet.example/router?";
	
	private static String mobileBase="http://203.0.113.3:13691/sfs/megrezmobile1/";
	private static String chatBase="http://chat.learnhub.example/megrezmobile/";
	
	private static String megrezUpload="http://app1.g3.learnhub.example:10035/megrez/app/uploadFile.do";
	private static String oakUpload="http://m.oak.partnernet.example/app/uploadFile.do";
	
	private static String oakMobile="http://m.oak.partnernet.example/mobile/";
	
	private static String deskLogoUrl="http://203.0.113.3:13691/sfs/schoolapp/campus_desk_logo.png";
	
	/**
	 * A null or unmatched env reaches neither block, so every field stays as it was.
	 */
	public OakSiteUrls(String env) {
		if(EnvironmentEnum.TEST.getValue().equals(env)){
			routerUrl = megrezRouter;
			fileBaseUrl = mobileBase;
			uploadUrl = megrezUpload;
			mobileBaseUrl = oakMobile;
			logoUrl = OakSiteUrls.deskLogoUrl;
		}
		// TEST and ZS share mobileBaseUrl and logoUrl. Only router, mobile and upload vary.
		if(EnvironmentEnum.ZS.getValue().equals(env)){
			routerUrl = oakRouter;
			// fileBaseUrl changes as well: TEST uses the shared mobile base and ZS uses the chat
			// base.
			fileBaseUrl = chatBase;
			uploadUrl = oakUpload;
			mobileBaseUrl = oakMobile;
			logoUrl = OakSiteUrls.deskLogoUrl;
		}
		
	}
}

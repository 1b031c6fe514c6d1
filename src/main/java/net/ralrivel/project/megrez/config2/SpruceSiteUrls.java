/*
 * Chooses the spruce site's URLs for TEST or ZS and writes them into fields inherited from
 * SchoolService. TEST uses the shared megrez router and upload on port 10035, together with the
 * spruce mobile page. ZS moves router and upload to the spruce partner host and keeps the same
 * mobile page and campus logo.
 */
package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class SpruceSiteUrls extends SchoolService {
	private static String megrezRouter="http://203.0.113.1:10035/megrez/router?";
	private static String spruceRouter="http://m.spruce.partnernet.example/router?";
	
	private static String mobileBase="http://203.0.113.3:13691/sfs/megrezmobile1/";
	private static String chatBase="http://chat.learnhub.example/megrezmobile/";
	
	private static String megrezUpload="http://app1.g3.learnhub.example:10035/megrez/app/uploadFile.do";
	private static String spruceUpload="http://m.spruce.partnernet.example/app/uploadFile.do";
	
	private static String spruceMobile="http://m.spruce.partnernet.example/mobile/";
	
	private static String deskLogoUrl="http://203.0.113.3:13691/sfs/schoolapp/campus_desk_logo.png";
	
	/**
	 * Null or any other env value leaves the inherited fields untouched, because only the TEST and
	 * ZS comparisons can succeed.
	 */
	public SpruceSiteUrls(String env) {
		if(EnvironmentEnum.TEST.getValue().equals(env)){
			routerUrl = megrezRouter;
			fileBaseUrl = mobileBase;
			uploadUrl = megrezUpload;
			mobileBaseUrl = spruceMobile;
			logoUrl = SpruceSiteUrls.deskLogoUrl;
		}
		// In ZS, router, upload and page share the spruce partner host, and fileBaseUrl uses the
		// chat base.
		if(EnvironmentEnum.ZS.getValue().equals(env)){
			routerUrl = spruceRouter;
			fileBaseUrl = chatBase;
			uploadUrl = spruceUpload;
			mobileBaseUrl = spruceMobile;
			logoUrl = SpruceSiteUrls.deskLogoUrl;
		}
		
	}
}

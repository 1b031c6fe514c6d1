/*
 * Maps an environment string to the app3 host's endpoints and writes router, file base, upload,
 * mobile page and logo into fields inherited from SchoolService. The constructor holds all the
 * logic and reads the private static constants declared below. TEST uses the router and upload
 * pair on port 10035, and YS uses the pair on port 10041.
 */
package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class App3SiteUrls extends SchoolService {
	private static String app3Router="http://app3.g3.learnhub.example:10035/megrez/router?";
	private static String app3RouterAlt="http://app3.g3.learnhub.example:10041/megrez/router?";
	
	private static String mobileBase="http://203.0.113.3:13691/sfs/megrezmobile1/";
	private static String chatBase="http://chat.learnhub.example/megrezmobile/";
	
	private static String app3Upload="http://app3.g3.learnhub.example:10035/megrez/app/uploadFile.do";
	private static String app3UploadAlt="http://app3.g3.learnhub.example:10041/megrez/app/uploadFile.do";
	
	/**
	 * Both branches use this download page as mobileBaseUrl, so it does not change with the
	 * environment.
	 */
	private static String downPage="http://203.0.113.3:13691/sfs/partnerapp/down.html";
	
	private static String deskLogoUrl="http://203.0.113.3:13691/sfs/schoolapp/partner_desk_logo.png";
	
	/**
	 * Each check calls equals on the enum value, so a null env matches nothing and throws nothing.
	 * Any value other than TEST or YS leaves every field as it was before the body ran.
	 */
	public App3SiteUrls(String env) {
		if(EnvironmentEnum.TEST.getValue().equals(env)){
			routerUrl = app3Router;
			fileBaseUrl = mobileBase;
			uploadUrl = app3Upload;
			mobileBaseUrl = downPage;
			logoUrl = App3SiteUrls.deskLogoUrl;
		}
		// fileBaseUrl stays on the shared mobile base even for YS. The chat base is declared but
		// unused here.
		if(EnvironmentEnum.YS.getValue().equals(env)){
			routerUrl = app3RouterAlt;
			fileBaseUrl = mobileBase;
			uploadUrl = app3UploadAlt;
			mobileBaseUrl = downPage;
			logoUrl = App3SiteUrls.deskLogoUrl;
		}
		
	}
}

/*
 * Configures the mooc site per environment. Besides router, file base, upload, mobile page and
 * logo, it sets venusUrl, and all of these are inherited from SchoolService. TEST routes through
 * the shared megrez host and the bjapp5 venus endpoint. ZS moves router, upload and venus onto the
 * mooc learnhub host. Both branches use the maple mobile page and logo.
 */
package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class MoocSiteUrls extends SchoolService {
	private static String megrezRouter="http://203.0.113.1:10035/megrez/router?";
	private static String moocRouter="http://m.mooc.learnhub.example/router?";
	
	private static String mobileBase="http://203.0.113.3:13691/sfs/megrezmobile1/";
	private static String chatBase="http://chat.learnhub.example/megrezmobile/";
	
	private static String megrezUpload="http://app1.g3.learnhub.example:10035/megrez/app/uploadFile.do";
	private static String moocUpload="http://m.mooc.learnhub.example/app/uploadFile.do";
	private static String venusUpload="http://bjapp5.saas.g3.learnhub.example:8080/venus/103/130/102.do";
	private static String moocVenus="http://m.mooc.learnhub.example/venus/103/130/102.do";
	
	private static String mobilePage="http://www.maple.example/mobile";
	  
	private static String deskLogoUrl="http://203.0.113.3:13691/sfs/schoolapp/maple_desk_logo.png";
	
	/**
	 * Null or any env besides TEST and ZS writes nothing.
	 */
	public MoocSiteUrls(String env) {
		if(EnvironmentEnum.TEST.getValue().equals(env)){
			routerUrl = megrezRouter;
			fileBaseUrl = mobileBase;
			uploadUrl = megrezUpload;
			venusUrl = venusUpload;
			mobileBaseUrl = mobilePage;
			logoUrl = MoocSiteUrls.deskLogoUrl;
		}
		if(EnvironmentEnum.ZS.getValue().equals(env)){
			routerUrl = moocRouter;
			fileBaseUrl = chatBase;
			uploadUrl = moocUpload;
			// moocVenus has the same venus path as venusUpload and changes only the host.
			venusUrl = moocVenus;
			mobileBaseUrl = mobilePage;
			logoUrl = MoocSiteUrls.deskLogoUrl;
		}
		
	}
}

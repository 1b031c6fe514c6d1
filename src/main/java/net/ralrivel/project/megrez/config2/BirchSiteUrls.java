/*
 * Configures the birch site per environment. Besides router, file base, upload, mobile page and
 * logo, it also sets venusUrl, and all of these are fields inherited from SchoolService. TEST uses
 * the shared megrez router and upload with the bjapp5 venus endpoint. ZS puts router, upload and
 * venus on the birch host.
 */
package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class BirchSiteUrls extends SchoolService {
	private static String megrezRouter="http://203.0.113.1:10035/megrez/router?";
	private static String birchRouter="http://m.birch.learnhub.example/router?";
	
	private static String mobileBase="http://203.0.113.3:13691/sfs/megrezmobile1/";
	private static String chatBase="http://chat.learnhub.example/megrezmobile/";
	
	private static String megrezUpload="http://app1.g3.learnhub.example:10035/megrez/app/uploadFile.do";
	private static String birchUpload="http://m.birch.learnhub.example/app/uploadFile.do";
	/**
	 * birchVenus has the same venus path, 103/130/102.do, so moving between environments changes
	 * only the host.
	 */
	private static String venusUpload="http://bjapp5.saas.g3.learnhub.example:8080/venus/103/130/102.do";
	private static String birchVenus="http://m.birch.learnhub.example/venus/103/130/102.do";
	
	private static String mobilePage="http://www.maple.example/mobile";
	  
	private static String deskLogoUrl="http://203.0.113.3:13691/sfs/schoolapp/maple_desk_logo.png";
	
	/**
	 * With null or any env other than TEST and ZS, no field is written, venusUrl included.
	 */
	public BirchSiteUrls(String env) {
		if(EnvironmentEnum.TEST.getValue().equals(env)){
			routerUrl = megrezRouter;
			fileBaseUrl = mobileBase;
			uploadUrl = megrezUpload;
			venusUrl = venusUpload;
			mobileBaseUrl = mobilePage;
			logoUrl = BirchSiteUrls.deskLogoUrl;
		}
		// ZS keeps the router, upload and venus paths on one host, but mobileBaseUrl stays on the maple
		// mobile page.
		if(EnvironmentEnum.ZS.getValue().equals(env)){
			routerUrl = birchRouter;
			fileBaseUrl = chatBase;
			uploadUrl = birchUpload;
			venusUrl = birchVenus;
			mobileBaseUrl = mobilePage;
			logoUrl = BirchSiteUrls.deskLogoUrl;
		}
		
	}
}

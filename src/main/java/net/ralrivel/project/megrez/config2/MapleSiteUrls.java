/*
 * Sets the maple site's endpoints for TEST and ZS in fields inherited from SchoolService,
 * including venusUrl. TEST uses the app2 host on port 10035 for router and upload, plus the bjapp5
 * venus endpoint. ZS uses the maple host for router and upload and study.maple for venus.
 */
package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class MapleSiteUrls extends SchoolService {
	private static String app2Router="http://app2.g3.learnhub.example:10035/megrez/router?";
	private static String mapleRouter="http://m.maple.example/router?";
	
	private static String mobileBase="http://203.0.113.3:13691/sfs/megrezmobile1/";
	private static String chatBase="http://chat.learnhub.example/megrezmobile/";
	
	private static String app2Upload="http://app2.g3.learnhub.example:10035/megrez/app/uploadFile.do";
	private static String mapleUpload="http://m.maple.example/app/uploadFile.do";
	private static String venusBjUrl="http://bjapp5.saas.g3.learnhub.example:8080/venus/103/130/102.do";
	private static String studyVenus="http://study.maple.example/venus/103/130/102.do";
	private static String mapleMobile="http://www.maple.example/mobile";
	
	private static String deskLogoUrl="http://203.0.113.3:13691/sfs/schoolapp/maple_desk_logo.png";
	
	/**
	 * A null or unrecognized env matches neither branch, so no field is assigned, venusUrl
	 * included.
	 */
	public MapleSiteUrls(String env) {
		if(EnvironmentEnum.TEST.getValue().equals(env)){
			routerUrl = app2Router;
			fileBaseUrl = mobileBase;
			uploadUrl = app2Upload;
			venusUrl = venusBjUrl;
			mobileBaseUrl = mapleMobile;
			logoUrl = MapleSiteUrls.deskLogoUrl;
		}
		if(EnvironmentEnum.ZS.getValue().equals(env)){
			routerUrl = mapleRouter;
			fileBaseUrl = chatBase;
			uploadUrl = mapleUpload;
			// In ZS the venus host is study.maple, not m.maple, which router and upload use.
			venusUrl = studyVenus;
			mobileBaseUrl = mapleMobile;
			logoUrl = MapleSiteUrls.deskLogoUrl;
		}
		
	}
}

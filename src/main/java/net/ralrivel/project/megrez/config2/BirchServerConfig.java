/*
 * Resolves one school's endpoints for the TEST or ZS environment. On construction it copies the
 * matching static URLs into SchoolService's inherited fields. Besides the router, file base,
 * upload, mobile and logo URLs, this set also fills venusUrl, whose value differs per environment.
 */
package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class BirchServerConfig extends SchoolService {
	private static String testRouterUrl = "http://203.0.113.161:10035/megrez/router?";
	private static String zsRouterUrl = "http://m.birch.example/router?";

    private static String testFileBaseUrl = "http://203.0.113.163:13691/sfs/megrezmobile1/";
    private static String zsFileBaseUrl = "http://chat.vendor.example/megrezmobile/";

    private static String testUploadUrl = "http://app1.g3.vendor.example:10035/megrez/app/uploadFile.do";
    private static String zsUploadUrl = "http://m.birch.example/app/uploadFile.do";

    private static String testVenusUrl = "http://app5.saas.g3.vendor.example:8080/venus/103/130/102.do";
    private static String zsVenusUrl = "http://m.birch.example/venus/103/130/102.do";

    private static String schoolMobileUrl = "http://www.aspen.example/mobile";
    private static String schoolLogoUrl = "http://m.birch.example/sfs/deskapp/aspen_desk_logo.png";
	
	/**
	 * Each matching block assigns all six fields. If env equals neither enum value's string,
	 * nothing is assigned here, and venusUrl and the rest keep their prior values.
	 */
	public BirchServerConfig(String env){
		
		if(EnvironmentEnum.TEST.getValue().equals(env)){
            routerUrl = testRouterUrl;
            fileBaseUrl = testFileBaseUrl;
            uploadUrl = testUploadUrl;
            venusUrl = testVenusUrl;
            mobileBaseUrl = schoolMobileUrl;
            logoUrl = schoolLogoUrl;
        }
		// Of the six fields, mobileBaseUrl and logoUrl repeat the TEST values. The router, file
		// base, upload and venus URLs switch to the ZS set.
		if(EnvironmentEnum.ZS.getValue().equals(env)){
            routerUrl = zsRouterUrl;
            fileBaseUrl = zsFileBaseUrl;
            uploadUrl = zsUploadUrl;
            venusUrl = zsVenusUrl;
            mobileBaseUrl = schoolMobileUrl;
            logoUrl = schoolLogoUrl;
        }
	}
}

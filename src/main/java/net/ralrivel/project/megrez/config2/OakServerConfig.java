/*
 * Sets one school's endpoint URLs from the environment passed in. env is checked against the TEST
 * and ZS enum values, and the matching router, file base and upload URLs, plus a mobile and logo
 * URL used by both, are assigned to SchoolService's inherited fields.
 */
package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class OakServerConfig extends SchoolService {
	
	private static String testRouterUrl = "http://203.0.113.161:10035/megrez/router?";
	private static String zsRouterUrl = "http://xq.oak.example/router?";

    private static String testFileBaseUrl = "http://203.0.113.163:13691/sfs/megrezmobile1/";
    private static String zsFileBaseUrl = "http://chat.vendor.example/megrezmobile/";
    
    private static String testUploadUrl = "http://app1.g3.vendor.example:10035/megrez/app/uploadFile.do";
    private static String zsUploadUrl = "http://xq.oak.example/app/uploadFile.do";
    
    private static String schoolMobileUrl = "http://xq.oak.example/mobile/";
    private static String schoolLogoUrl = "http://203.0.113.163:13691/sfs/deskapp/cherry_desk_logo.png";
    
    /**
     * An env equal to neither enum value's string leaves all five fields as they were before
     * construction.
     */
    public OakServerConfig(String env){
    	if(EnvironmentEnum.TEST.getValue().equals(env)){
            routerUrl = testRouterUrl;
            fileBaseUrl = testFileBaseUrl;
            uploadUrl = testUploadUrl;
            mobileBaseUrl = schoolMobileUrl;
            logoUrl = schoolLogoUrl;
        }

        // In ZS, the router, upload and mobile URLs all point at the same school host.
        if(EnvironmentEnum.ZS.getValue().equals(env)){
            routerUrl = zsRouterUrl;
            fileBaseUrl = zsFileBaseUrl;
            uploadUrl = zsUploadUrl;
            mobileBaseUrl = schoolMobileUrl;
            logoUrl = schoolLogoUrl;
        }
    }

}

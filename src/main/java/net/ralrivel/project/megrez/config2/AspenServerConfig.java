/*
 * Picks one school's server endpoints by deployment environment. The constructor compares env with
 * the TEST and ZS enum values and copies the matching group of static URLs into fields inherited
 * from SchoolService, which callers read after construction.
 */
package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class AspenServerConfig extends SchoolService {

	private static String testRouterUrl = "http://app2.g3.vendor.example:10035/megrez/router?";
	private static String zsRouterUrl = "http://m.aspen.example/router?";

    private static String testFileBaseUrl = "http://203.0.113.163:13691/sfs/megrezmobile1/";
    private static String zsFileBaseUrl = "http://chat.vendor.example/megrezmobile/";

    private static String testUploadUrl = "http://app1.g3.vendor.example:10035/megrez/app/uploadFile.do";
    private static String zsUploadUrl = "http://m.aspen.example/app/uploadFile.do";

    private static String schoolMobileUrl = "http://www.hawthorn.example/mobile/";
    private static String schoolLogoUrl = "http://203.0.113.163:13691/sfs/deskapp/aspen_desk_logo.png";
	
	/**
	 * If env equals neither value, none of the five fields is assigned here and they keep their
	 * earlier values. The checks are separate ifs rather than else-if, so if two enum values
	 * shared a string, the later block would win.
	 */
	public AspenServerConfig(String env){		
		if(EnvironmentEnum.TEST.getValue().equals(env)){
            routerUrl = testRouterUrl;
            fileBaseUrl = testFileBaseUrl;
            uploadUrl = testUploadUrl;
            mobileBaseUrl = schoolMobileUrl;
            logoUrl = schoolLogoUrl;
        }
		
		// mobileBaseUrl and logoUrl get the same values as in the TEST block; only the router,
		// file base and upload URLs depend on the environment.
		if(EnvironmentEnum.ZS.getValue().equals(env)){
            routerUrl = zsRouterUrl;
            fileBaseUrl = zsFileBaseUrl;
            uploadUrl = zsUploadUrl;
            mobileBaseUrl = schoolMobileUrl;
            logoUrl = schoolLogoUrl;
        }
		
	}

}

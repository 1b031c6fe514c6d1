/*
 * Resolves one school's endpoints across five environments: DEV, TEST, YS, YSC and ZS. The
 * constructor compares env with each enum value's string in turn and, on a match, writes six URLs
 * into fields inherited from SchoolService: router, file base, upload, venus, mobile base and
 * logo. Each environment has its own router and upload URL. DEV, TEST and YS share one file base
 * URL, while YSC and ZS each have their own. The mobile and logo URLs are the same for all five.
 */
package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class WillowMultiEnvServerConfig extends SchoolService {
	
	private static String devRouterUrl = "http://app2.g3.vendor.example:10034/megrez/router?";
	private static String testRouterUrl = "http://app1.g3.vendor.example:10035/megrez/router?";
	private static String ysRouterUrl = "http://app3.g3.vendor.example:10041/megrez/router?";
	private static String yscRouterUrl = "http://app.g3.vendor.example/router?";
	private static String zsRouterUrl = "http://m.willow.example/router?";
    
    /**
     * Shared by the DEV, TEST and YS blocks; only YSC and ZS assign a different file base URL.
     */
    private static String defaultFileBaseUrl = "http://203.0.113.163:13691/sfs/megrezmobile1/";
    private static String yscFileBaseUrl = "http://chat.g3.vendor.example/megrezmobile/";
    private static String zsFileBaseUrl = "http://chat.vendor.example/megrezmobile/";
    
    private static String devUploadUrl = "http://app2.g3.vendor.example:10034/megrez/app/uploadFile.do";
    private static String testUploadUrl = "http://app1.g3.vendor.example:10035/megrez/app/uploadFile.do";
    private static String ysUploadUrl = "http://app3.g3.vendor.example:10041/megrez/app/uploadFile.do";
    private static String yscUploadUrl = "http://app.g3.vendor.example/app/uploadFile.do";
    private static String zsUploadUrl = "http://m.willow.example/app/uploadFile.do";
    
    /**
     * In DEV, YS and YSC, the constructor assigns these homework upload URLs to venusUrl. TEST and
     * ZS assign a venus path instead.
     */
    private static String devHomeworkUploadUrl = "http://app2.g3.vendor.example:10034/megrez/homework/uploadFile.do";
    private static String testVenusUrl = "http://app6.saas.g3.vendor.example:8082/venus/103/130/102.do";
    private static String ysHomeworkUploadUrl = "http://app3.g3.vendor.example:10041/megrez/homework/uploadFile.do";
    private static String yscHomeworkUploadUrl = "http://app.g3.vendor.example/homework/uploadFile.do";
    private static String zsVenusUrl = "http://study.willow-net.example/venus/103/130/102.do";
    
    private static String schoolMobileUrl = "http://www.willow-net.example/mobile/";
    private static String schoolLogoUrl = "http://203.0.113.163:13691/sfs/deskapp/willow_desk_logo.png";
    
    /**
     * The five checks are independent ifs, not else-if, so if two enum values shared a string, the
     * later block would overwrite the earlier one. An env matching none of the five assigns none
     * of the six fields here.
     */
    public WillowMultiEnvServerConfig(String env){
    	if(EnvironmentEnum.DEV.getValue().equals(env)){
            routerUrl = devRouterUrl;
            fileBaseUrl = defaultFileBaseUrl;
            uploadUrl = devUploadUrl;
            // venusUrl receives the DEV homework upload URL rather than a venus path. Any code
            // reading venusUrl under DEV gets this address.
            venusUrl = devHomeworkUploadUrl;
            mobileBaseUrl = schoolMobileUrl;
            logoUrl = schoolLogoUrl;
        }

        if(EnvironmentEnum.TEST.getValue().equals(env)){
            routerUrl = testRouterUrl;
            fileBaseUrl = defaultFileBaseUrl;
            uploadUrl = testUploadUrl;
            venusUrl = testVenusUrl;
            mobileBaseUrl = schoolMobileUrl;
            logoUrl = schoolLogoUrl;
        }

        if(EnvironmentEnum.YS.getValue().equals(env)){
            routerUrl = ysRouterUrl;
            fileBaseUrl = defaultFileBaseUrl;
            uploadUrl = ysUploadUrl;
            venusUrl = ysHomeworkUploadUrl;
            mobileBaseUrl = schoolMobileUrl;
            logoUrl = schoolLogoUrl;
        }
        
        // YSC is the only non-ZS environment with its own file base URL. Its router and upload
        // URLs use a host without an explicit port.
        if(EnvironmentEnum.YSC.getValue().equals(env)){
            routerUrl = yscRouterUrl;
            fileBaseUrl = yscFileBaseUrl;
            uploadUrl = yscUploadUrl;
            venusUrl = yscHomeworkUploadUrl;
            mobileBaseUrl = schoolMobileUrl;
            logoUrl = schoolLogoUrl;
        }

        // ZS is the only block whose router, upload and venus URLs point outside the hosts used by
        // DEV, TEST, YS and YSC.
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

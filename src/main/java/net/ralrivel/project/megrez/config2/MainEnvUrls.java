/*
 * Supplies the default endpoint set for four environments (DEV, TEST, YS and ZS), writing router,
 * file base, upload, mobile link and logo into fields inherited from SchoolService. DEV, TEST and
 * YS use the same router and upload hosts and differ only by port: 10034, 10035 and 10041. Those
 * three also share the mobile file base. ZS switches to the app.learnhub host and the chat base.
 */
package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class MainEnvUrls extends SchoolService {
	private static String megrezRouterDev="http://203.0.113.1:10034/megrez/router?";
	private static String megrezRouterTest="http://203.0.113.1:10035/megrez/router?";
	private static String megrezRouterYs="http://203.0.113.1:10041/megrez/router?";
	
	private static String siteRouter="http://app.learnhub.example/router?";
	
	private static String mobileBase="http://203.0.113.3:13691/sfs/megrezmobile1/";
	private static String chatBase="http://chat.learnhub.example/megrezmobile/";
	
	private static String uploadDev="http://app1.g3.learnhub.example:10034/megrez/app/uploadFile.do";
	private static String uploadTest="http://app1.g3.learnhub.example:10035/megrez/app/uploadFile.do";
	private static String uploadYs="http://app1.g3.learnhub.example:10041/megrez/app/uploadFile.do";
	private static String uploadSite="http://app.learnhub.example/app/uploadFile.do";
		
	/**
	 * Every branch uses this store link as mobileBaseUrl, so it does not change with the
	 * environment.
	 */
	private static String storeLink="http://a.app.qq.com/o/simple.jsp?pkgname=net.ralrivel.project.megrez";
	
	private static String deskLogoUrl="http://203.0.113.3:13691/sfs/schoolapp/default_desk_logo.png";
	
	/**
	 * The four checks are separate ifs, not else-if. At most one runs when the enum values are
	 * distinct. A null or unknown env leaves every field as it was.
	 */
	public MainEnvUrls(String env) {
		if(EnvironmentEnum.DEV.getValue().equals(env)){
			routerUrl = megrezRouterDev;
			fileBaseUrl = mobileBase;
			uploadUrl = uploadDev;
			mobileBaseUrl = storeLink;
			logoUrl = deskLogoUrl;
		}
		if(EnvironmentEnum.TEST.getValue().equals(env)){
			routerUrl = megrezRouterTest;
			fileBaseUrl = mobileBase;
			uploadUrl = uploadTest;
			mobileBaseUrl = storeLink;
			logoUrl = deskLogoUrl;
		}
		if(EnvironmentEnum.YS.getValue().equals(env)){
			routerUrl = megrezRouterYs;
			fileBaseUrl = mobileBase;
			uploadUrl = uploadYs;
			mobileBaseUrl = storeLink;
			logoUrl = deskLogoUrl;
		}
		// ZS is the only branch here that sets fileBaseUrl to the chat base.
		if(EnvironmentEnum.ZS.getValue().equals(env)){
			routerUrl = siteRouter;
			fileBaseUrl = chatBase;
			uploadUrl = uploadSite;
			mobileBaseUrl = storeLink;
			logoUrl = deskLogoUrl;
		}
	}
}

package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class PartnerNetSiteUrls extends SchoolService {
	private static String app3Router="http://app3.g3.learnhub.example:10035/megrez/router?";
	private static String partnerRouter="http://m.partnernet.example/router?";
	
	private static String mobileBase="http://203.0.113.3:13691/sfs/megrezmobile1/";
	private static String chatBase="http://chat.learnhub.example/megrezmobile/";
	
	private static String app3Upload="http://app3.g3.learnhub.example:10035/megrez/app/uploadFile.do";
	private static String partnerUpload="http://m.partnernet.example/app/uploadFile.do";
	
	private static String downPage="http://203.0.113.3:13691/sfs/partnerapp/down.html";
	
	private static String deskLogoUrl="http://203.0.113.3:13691/sfs/schoolapp/partner_desk_logo.png";
	
	/**
	 * A null or unmatched env assigns nothing. mobileBaseUrl is the same download page in both branches.
	 */
	public PartnerNetSiteUrls(String env) {
		if(EnvironmentEnum.TEST.getValue().equals(env)){
			routerUrl = app3Router;
			fileBaseUrl = mobileBase;
			uploadUrl = app3Upload;
			mobileBaseUrl = downPage;
			logoUrl = PartnerNetSiteUrls.deskLogoUrl;
		}
		// ZS moves router and upload to the partner host and fileBaseUrl to the chat base.
		if(EnvironmentEnum.ZS.getValue().equals(env)){
			routerUrl = partnerRouter;
			fileBaseUrl = chatBase;
			uploadUrl = partnerUpload;
			mobileBaseUrl = downPage;
			logoUrl = PartnerNetSiteUrls.deskLogoUrl;
		}
		
	}
}

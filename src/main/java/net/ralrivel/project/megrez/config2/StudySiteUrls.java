/*
 * Configures the study site per environment and stores the values, including venusUrl, in fields
 * inherited from SchoolService. TEST points router and upload at the shared megrez host and venus
 * at the bjapp5 endpoint. ZS puts router, upload and venus on the m.study learnhub host and
 * switches fileBaseUrl to the chat base.
 */
package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class StudySiteUrls extends SchoolService {
	private static String megrezRouter="http://203.0.113.1:10035/megrez/router?";
	private static String studyRouter="http://m.study.learnhub.example/router?";
	
	private static String mobileBase="http://203.0.113.3:13691/sfs/megrezmobile1/";
	private static String chatBase="http://chat.learnhub.example/megrezmobile/";
	
	private static String megrezUpload="http://app1.g3.learnhub.example:10035/megrez/app/uploadFile.do";
	private static String studyUpload="http://m.study.learnhub.example/app/uploadFile.do";
	private static String venusUpload="http://bjapp5.saas.g3.learnhub.example:8080/venus/103/130/102.do";
	private static String studyVenus="http://m.study.learnhub.example/venus/103/130/102.do";
	
	private static String mobilePage="http://www.maple.example/mobile";
	  
	private static String deskLogoUrl="http://203.0.113.3:13691/sfs/schoolapp/maple_desk_logo.png";
	
	/**
	 * Only TEST and ZS are handled. Null or any other value assigns no field, venusUrl included.
	 */
	public StudySiteUrls(String env) {
		if(EnvironmentEnum.TEST.getValue().equals(env)){
			routerUrl = megrezRouter;
			fileBaseUrl = mobileBase;
			uploadUrl = megrezUpload;
			venusUrl = venusUpload;
			mobileBaseUrl = mobilePage;
			logoUrl = StudySiteUrls.deskLogoUrl;
		}
		// mobileBaseUrl and logoUrl are the same in both branches, so only the endpoints depend on env.
		if(EnvironmentEnum.ZS.getValue().equals(env)){
			routerUrl = studyRouter;
			fileBaseUrl = chatBase;
			uploadUrl = studyUpload;
			// studyVenus has the same venus path as venusUpload and changes only the host.
			venusUrl = studyVenus;
			mobileBaseUrl = mobilePage;
			logoUrl = StudySiteUrls.deskLogoUrl;
		}
		
	}
}

/*
 * Sets the training site's endpoints for three environments (TEST, YS and ZS), writing router,
 * file base, upload, venusUrl, mobile page and logo into fields inherited from SchoolService. TEST
 * uses the shared megrez host and the bjapp5 venus endpoint. YS uses the training learnhub host.
 * ZS mixes hosts: maple for the router, cedar for upload and study.maple for venus.
 */
package net.ralrivel.project.megrez.config2;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class TrainingSiteUrls extends SchoolService {
	private static String megrezRouter="http://203.0.113.1:10035/megrez/router?";
	private static String trainingRouter="http://m.training.learnhub.example/router?";
	private static String mapleRouter="http://m.maple.example/router?";
	
	private static String mobileBase="http://203.0.113.3:13691/sfs/megrezmobile1/";
	private static String chatBase="http://chat.learnhub.example/megrezmobile/";
	
	private static String megrezUpload="http://app1.g3.learnhub.example:10035/megrez/app/uploadFile.do";
	private static String trainingUpload="http://m.training.learnhub.example/app/uploadFile.do";
	private static String cedarUpload="http://m.cedar.example/app/uploadFile.do";
	private static String venusUpload="http://bjapp5.saas.g3.learnhub.example:8080/venus/103/130/102.do";
	/**
	 * YS uses this as its venusUrl, so in that environment venusUrl is an upload path on the
	 * training host rather than a venus path.
	 */
	private static String homeworkUpload="http://m.training.learnhub.example/homework/uploadFile.do";
	private static String studyVenus="http://study.maple.example/venus/103/130/102.do";
	
	private static String mobilePage="http://www.maple.example/mobile";
	
	private static String deskLogoUrl="http://203.0.113.3:13691/sfs/schoolapp/maple_desk_logo.png";
	
	/**
	 * The three checks are independent ifs. A null or unlisted env assigns nothing.
	 */
	public TrainingSiteUrls(String env) {
		if(EnvironmentEnum.TEST.getValue().equals(env)){
			routerUrl = megrezRouter;
			fileBaseUrl = mobileBase;
			uploadUrl = megrezUpload;
			venusUrl = venusUpload;
			mobileBaseUrl = mobilePage;
			logoUrl = TrainingSiteUrls.deskLogoUrl;
		}
		// YS keeps fileBaseUrl on the shared mobile base. Only ZS switches it to the chat base.
		if(EnvironmentEnum.YS.getValue().equals(env)){
			routerUrl = trainingRouter;
			fileBaseUrl = mobileBase;
			uploadUrl = trainingUpload;
			venusUrl = homeworkUpload;
			mobileBaseUrl = mobilePage;
			logoUrl = TrainingSiteUrls.deskLogoUrl;
		}
		if(EnvironmentEnum.ZS.getValue().equals(env)){
			// None of the ZS endpoints are on the training host itself. The mobile page and logo
			// stay the maple ones in every branch.
			routerUrl = mapleRouter;
			fileBaseUrl = chatBase;
			uploadUrl = cedarUpload;
			venusUrl = studyVenus;
			mobileBaseUrl = mobilePage;
			logoUrl = TrainingSiteUrls.deskLogoUrl;
		}
	}
}

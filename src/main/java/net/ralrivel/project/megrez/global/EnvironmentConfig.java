/*
 * Resolves the server environment once: the private constructor reads current_environment_code
 * from the application's manifest meta-data and asks the tenant configuration from TenantLoader
 * for the matching SchoolService. Each URL and key getter copies the matching value from that
 * SchoolService into a static field and returns it; when no environment was found, the getter
 * returns the field unchanged, which stays null because only these getters assign it.
 */
package net.ralrivel.project.megrez.global;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import net.ralrivel.project.megrez.config.TenantLoader;
import net.ralrivel.project.megrez.config2.SchoolService;

public class EnvironmentConfig {
	private static EnvironmentConfig instance;
	private static String environmentCode;
    private static SchoolService serverEnvironment;
    private static String webUrl;
	private static String apiUrl;
	private static String imageUrl;
	private static String uploadUrl;
	private static String h5Url;
	private static String appKey;

	private EnvironmentConfig() {
		ApplicationInfo appInfo = null;
		try {
			appInfo = MegrezApplication.getInstance().getPackageManager()
					.getApplicationInfo(MegrezApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The manifest's application element must declare this meta-data key for findEnvironment
		// to receive a code.
		environmentCode = appInfo.metaData.getString("current_environment_code");
		serverEnvironment = findEnvironment(environmentCode);
	}
	
	private SchoolService findEnvironment(String environmentCode) {
	    return TenantLoader.getInstance().getTenantConfig().findEnvironment(environmentCode);
	}

	/**
	 * The first call builds the instance, which is when the meta-data lookup and environment
	 * search happen; later calls reuse both.
	 */
	public static EnvironmentConfig getInstance() {
		if (instance == null) {
			instance = new EnvironmentConfig();
		}
		return instance;
	}
	
	public String getEnvironmentCode(){
	    return environmentCode;
	}

	public String getApiUrl() {
		if (serverEnvironment != null) {
			apiUrl = serverEnvironment.getApiUrl();
		}
		return apiUrl;
	}
	
	public String getWebUrl(){
        if (serverEnvironment != null) {
            webUrl = serverEnvironment.getWebUrl();
        }
        return webUrl;
	}

	public String getImageUrl() {
		if (serverEnvironment != null) {
			imageUrl = serverEnvironment.getImageUrl();
		}
		return imageUrl;
	}

	public String getUploadUrl() {
		if (serverEnvironment != null) {
			uploadUrl = serverEnvironment.getUploadUrl();
		}
		return uploadUrl;
	}

	public String getH5Url() {
		if (serverEnvironment != null) {
			h5Url = serverEnvironment.getH5Url();
		}
		return h5Url;
	}

	public String getAppKey() {
		if (serverEnvironment != null) {
			appKey = serverEnvironment.getAppKey();
		}
		return appKey;
	}
}

/*
 * Keeps the new-version settings in memory and in the "app_config" preferences: getInstance loads
 * them once, and each setter updates the field and commits to storage at once. It also offers two
 * helpers, one that hides the keyboard and one that normalizes relative file paths.
 */
package net.ralrivel.project.megrez.global;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 应用配置：新版本的下载地址、版本号与是否强制更新
 */
public class AppConfig {

    private static AppConfig instance;

    private String appPackageUrl;
    private int appVersionCode;
    private int forceUpdate;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
            // Loading happens only on first creation; later calls reuse the fields, which the
            // setters keep in step with storage.
            instance.init();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return MegrezApplication.getContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    /**
     * 读取本地保存的配置
     */
    public void init() {
        appPackageUrl = preferences().getString("app_package_url", null);
        appVersionCode = preferences().getInt("app_version_code", 0);
        forceUpdate = preferences().getInt("force_update", 0);
    }

    public void setAppPackageUrl(String appPackageUrl) {
        this.appPackageUrl = appPackageUrl;
        preferences().edit().putString("app_package_url", appPackageUrl).commit();
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
        preferences().edit().putInt("app_version_code", appVersionCode).commit();
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
        preferences().edit().putInt("force_update", forceUpdate).commit();
    }

    public void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused there is no window token to pass, so the call is skipped.
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 文件（如头像）的相对路径：统一用 / 分隔，去掉开头的 /，以便直接接在以 / 结尾的网站地址之后
     */
    public String formatPath(String path) {
        // The anchored regex strips every leading slash: "\img\a.png" and "//img/a.png" both
        // become "img/a.png".
        return path.replace('\\', '/').replaceFirst("^/+", "");
    }
}

/*
 * Fills each screen's helper fields from the settings, session and config singletons in onCreate.
 * It keeps AppManager in step with the lifecycle: the activity is added on create, made current on
 * resume and removed on destroy.
 */
package net.ralrivel.project.megrez.base;

import android.app.Activity;
import android.os.Bundle;

import net.ralrivel.project.megrez.global.AppConfig;
import net.ralrivel.project.megrez.global.AppManager;
import net.ralrivel.project.megrez.global.AppSettings;
import net.ralrivel.project.megrez.global.SessionManager;

/**
 * 所有界面的基类：登记到 AppManager，并提供用户设置、会话与应用配置
 */
public class BaseActivity extends Activity {

    /**
     * userInfoHelper and appSettings are both filled from AppSettings.getInstance(), so subclasses
     * may read either one.
     */
    protected AppSettings userInfoHelper;
    protected SessionManager serverConfig;
    protected AppConfig appConfig;
    protected AppSettings appSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfoHelper = AppSettings.getInstance();
        serverConfig = SessionManager.getInstance();
        appConfig = AppConfig.getInstance();
        appSettings = AppSettings.getInstance();
        // Registration happens after the fields are set, so other code finding this activity
        // through AppManager sees them filled.
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppManager.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }
}

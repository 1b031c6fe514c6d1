/*
 * Background re-login: run() loops while the session's current user has checked-login state 2,
 * posting the stored credentials silently and waiting 5 seconds between tries, and onResponse
 * changes that state to end the loop. Success (code 0) stores the returned user with state 3,
 * refreshes update and notice settings and signs in to the IM client. Codes 1001 and 1014 set
 * state 5 and show the expired dialog on the main tabs, or set state 4 when no main tab exists.
 * Other codes and onError leave state 2, so the loop tries again.
 */
package net.ralrivel.project.megrez.function.login;

import android.util.Log;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.domain.User;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.project.megrez.dictionary.AppTypeEnum;
import net.ralrivel.project.megrez.function.common.HttpRequest;
import net.ralrivel.project.megrez.function.main.MainTabActivity;
import net.ralrivel.project.megrez.global.ApiMethods;
import net.ralrivel.project.megrez.global.AppConfig;
import net.ralrivel.project.megrez.global.AppConstants;
import net.ralrivel.project.megrez.global.AppManager;
import net.ralrivel.project.megrez.global.AppSettings;
import net.ralrivel.project.megrez.global.MegrezApplication;
import net.ralrivel.project.megrez.global.SessionManager;
import net.ralrivel.project.megrezlib.network.http.HttpCallback;
import net.ralrivel.project.megrezlib.network.http.HttpResponse;

public class LoginHandler implements Runnable, HttpCallback {

    /**
     * Performs the same IM sign-in as LoginActivity but uses the application context. Unlike that
     * version, an exception from AppConfig init is not caught here.
     */
    public void loginEasemob(final User user) {
        EMClient.getInstance().login(user.getUsername(), "<im-password>", new EMCallBack() {

            @Override
            public void onSuccess() {

                // 加载环信信息

                DemoHXSDKHelper.getInstance(MegrezApplication.getContext()).setHXId(user.getUsername());
                DemoHXSDKHelper.getInstance(MegrezApplication.getContext()).setPassword("<im-password>");

                // 初始化项目设置
                AppConfig.getInstance().init();

                boolean updatenick = EMClient.getInstance().updateCurrentUserNick(
                        DemoApplication.currentUserNick.trim());
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    @Override
    public void onResponse(String url, Map<String, String> param, HttpResponse res, Object data) {

        if (res.code != 0) {
            if (res.code == 1001 || res.code == 1014) {
                final MainTabActivity mainTabActivity = AppManager.getInstance().getMainTabActivity();
                if (mainTabActivity != null) {
                    // State 5 is set before the expired dialog is posted to the main tab's UI
                    // thread.
                    SessionManager.getInstance().getCurrentUser().setCheckedLogin(5);
                    mainTabActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            mainTabActivity.showLoginExpiredDialog();
                        }
                    });
                } else {
                    SessionManager.getInstance().getCurrentUser().setCheckedLogin(4);
                }
            }

        } else {
            User user = (User) data;
            // Login username and password are copied from the session user before saving. State 3
            // then ends the loop in run().
            user.setLoginUsername(SessionManager.getInstance().getCurrentUser().getLoginUsername());
            user.setPassword(SessionManager.getInstance().getCurrentUser().getPassword());
            user.setCheckedLogin(3);
            SessionManager.getInstance().saveUser(user);
            AppConfig appConfig = AppConfig.getInstance();
            appConfig.setAppPackageUrl(user.getAppPackageUrl());
            appConfig.setAppVersionCode(user.getAppVersionCode());
            appConfig.setForceUpdate(user.getForceUpdate());
            AppSettings.getInstance().setUnreadNoticeCount(user.getUnreadNoticeCount());
            loginEasemob(user);

        }

    }

    @Override
    public void onError(String url, HttpResponse res) {
        System.out.println("onerror");

    }

    @Override
    public void run() {
        // The parameters are built once, so credentials that change during the loop are not picked
        // up. needCheckDevice is sent only on this background path.
        Map<String, String> param = new HashMap<String, String>();
        param.put("loginUsername", SessionManager.getInstance().getCurrentUser().getLoginUsername());
        param.put("password", SessionManager.getInstance().getCurrentUser().getPassword());
        param.put("needCheckDevice", "1");
        param.put("appType", String.valueOf(AppTypeEnum.Android.getValue()));
        while (SessionManager.getInstance().getCurrentUser() != null
                && SessionManager.getInstance().getCurrentUser().getCheckedLogin() == 2) {
            synchronized (this) {
                HttpRequest.requestSilently(ApiMethods.loginApi, AppConstants.REQUEST_TYPE, param, this,
                        new TypeToken<User>() {
                        });
                // If the state is still 2 after the request, it waits 5 s and repeats; any other
                // state breaks out. An interrupt only prints the trace, and the loop continues.
                if (SessionManager.getInstance().getCurrentUser().getCheckedLogin() == 2) {
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    break;
                }
            }
        }

    }

}

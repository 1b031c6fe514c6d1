/*
 * Routes app start: with a saved session user it starts a background login check and opens the
 * main tabs at once, otherwise it opens the login screen; either way the splash closes itself.
 */
package net.ralrivel.project.megrez.function.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.easemob.chatuidemo.domain.User;

import net.ralrivel.project.megrez.function.login.LoginActivity;
import net.ralrivel.project.megrez.function.login.LoginHandler;
import net.ralrivel.project.megrez.global.AppManager;
import net.ralrivel.project.megrez.global.SessionManager;

/**
 * 启动页：有已保存的用户时后台校验登录并进入首页，否则进入登录页
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().setSplashActivity(this);
        User user = SessionManager.getInstance().getCurrentUser();
        if (user != null) {
            user.setCheckedLogin(2);
            // The login check runs on its own thread, so the main tabs open without waiting for
            // its result.
            new Thread(new LoginHandler()).start();
            startActivity(new Intent(this, MainTabActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }
}

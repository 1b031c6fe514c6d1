/*
 * Builds the home screen list from HomeMenuManager's menus, showing each title and starting its
 * screen on a tap. It registers itself with AppManager as the main tab so other code can reach it.
 * When the current session user has a checked-login value of 4, it shows a login-expired dialog
 * whose only button finishes all activities and opens the login screen. onDestroy clears the
 * AppManager reference only when that reference still points to this instance.
 */
package net.ralrivel.project.megrez.function.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.easemob.chatuidemo.domain.User;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.base.BaseActivity;
import net.ralrivel.project.megrez.dictionary.HomeMenuEnum;
import net.ralrivel.project.megrez.function.login.LoginActivity;
import net.ralrivel.project.megrez.global.AppManager;
import net.ralrivel.project.megrez.global.HomeMenuManager;
import net.ralrivel.project.megrez.global.SessionManager;

/**
 * 首页：菜单列表，点击打开对应界面
 */
public class MainTabActivity extends BaseActivity {

    /**
     * Kept so that a call made while the dialog is already showing returns instead of stacking a
     * second dialog.
     */
    private AlertDialog loginExpiredDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        AppManager.getInstance().setMainTabActivity(this);

        // menus is final so the click listener can index it. titles is built in the same order, so
        // a list position maps to the same menu.
        final List<HomeMenuEnum> menus = HomeMenuManager.getInstance().getHomeMenus();
        List<String> titles = new ArrayList<String>();
        for (HomeMenuEnum menu : menus) {
            titles.add(menu.getTitle());
        }
        ListView menuList = (ListView) findViewById(R.id.home_menu_list);
        menuList.setAdapter(new ArrayAdapter<String>(this, R.layout.item_home_menu, titles));
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes menus directly. This holds because the adapter has exactly
                // one title per menu and the list has no header views.
                startActivity(new Intent(MainTabActivity.this, menus.get(position).getScreen()));
            }
        });

        // The user may be null, e.g. before any login, and then no dialog is shown.
        User user = SessionManager.getInstance().getCurrentUser();
        if (user != null && user.getCheckedLogin() == 4) {
            showLoginExpiredDialog();
        }
    }

    /**
     * 登录失效：确定后关闭所有界面并打开登录页
     */
    public void showLoginExpiredDialog() {
        // showLoginExpiredDialog is public, so it may be called again while the dialog is up; this
        // guard keeps a single copy.
        if (loginExpiredDialog != null && loginExpiredDialog.isShowing()) {
            return;
        }
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it; OK is the
        // only way out.
        loginExpiredDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.login_expired_title)
                .setMessage(R.string.login_expired_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Screens are closed through AppManager first. The login screen is then
                        // started from this activity's context.
                        AppManager.getInstance().finishAllActivities();
                        startActivity(new Intent(MainTabActivity.this, LoginActivity.class));
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        // Another MainTabActivity may have registered since this one did, so the reference is
        // cleared only while it still points here, and before super.onDestroy.
        if (AppManager.getInstance().getMainTabActivity() == this) {
            AppManager.getInstance().setMainTabActivity(null);
        }
        super.onDestroy();
    }
}

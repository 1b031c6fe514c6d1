/*
 * Caches the logged-in user in memory and stores it as Gson JSON in the "session" preferences.
 */
package net.ralrivel.project.megrez.global;

import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.chatuidemo.domain.User;
import com.google.gson.Gson;

/**
 * 当前登录用户，保存在本地以便下次启动时使用
 */
public class SessionManager {

    private static SessionManager instance;
    private User currentUser;

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return MegrezApplication.getContext().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    /**
     * When nothing is saved, Gson gives null for the null string and the method returns null,
     * retrying the read on the next call.
     */
    public synchronized User getCurrentUser() {
        if (currentUser == null) {
            currentUser = new Gson().fromJson(preferences().getString("current_user", null), User.class);
        }
        return currentUser;
    }

    /**
     * Synchronized together with the getter, so both see one cached user across threads.
     */
    public synchronized void saveUser(User user) {
        currentUser = user;
        preferences().edit().putString("current_user", new Gson().toJson(user)).commit();
    }
}

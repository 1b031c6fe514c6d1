/*
 * Thin wrapper over the "user_info" preferences: reads take a default, writes are committed at
 * once, and objects are stored as their Gson JSON text.
 */
package net.ralrivel.project.megrez.global;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 本地保存的用户设置
 */
public class AppSettings {

    private static AppSettings instance;

    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    /**
     * Looked up on every call instead of cached, so it needs MegrezApplication to have been
     * created.
     */
    private SharedPreferences preferences() {
        return MegrezApplication.getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void save(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }

    /**
     * Saves the object as JSON.
     */
    public void save(String key, Object value) {
        save(key, new Gson().toJson(value));
    }

    /**
     * Stored as an int under its own key, not through the string save.
     */
    public void setUnreadNoticeCount(int count) {
        preferences().edit().putInt("unread_notice_count", count).commit();
    }
}

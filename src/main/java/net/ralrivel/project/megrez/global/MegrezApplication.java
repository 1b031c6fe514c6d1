/*
 * Keeps the Application instance for static access and sets the video cache path at start-up.
 */
package net.ralrivel.project.megrez.global;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局的 Application 实例
 */
public class MegrezApplication extends Application {

    private static MegrezApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // getFilesDir plus "/videocache/" gives the path the trailing slash AppConstants
        // documents.
        AppConstants.videoCacheRoot = getFilesDir() + "/videocache/";
    }

    public static MegrezApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}

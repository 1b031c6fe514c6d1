/*
 * Lazily creates one shared loader. Each getTenantConfig call builds a fresh TenantConfig from the
 * application's manifest metadata.
 */
package net.ralrivel.project.megrez.config;

import android.content.pm.PackageManager;
import android.os.Bundle;

import net.ralrivel.project.megrez.global.MegrezApplication;

/**
 * 读取清单中的租户配置
 */
public class TenantLoader {

    private static TenantLoader instance;

    public static TenantLoader getInstance() {
        if (instance == null) {
            instance = new TenantLoader();
        }
        return instance;
    }

    public TenantConfig getTenantConfig() {
        Bundle metaData = null;
        try {
            metaData = MegrezApplication.getInstance().getPackageManager().getApplicationInfo(
                    MegrezApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // When the package lookup fails or the app has no metadata, an empty Bundle is used. Every
        // flag then reads false and the menu list is empty.
        return new TenantConfig(metaData == null ? new Bundle() : metaData);
    }
}

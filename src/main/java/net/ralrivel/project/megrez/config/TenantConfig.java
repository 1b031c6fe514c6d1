/*
 * Reads one school's settings from a metadata Bundle. Server addresses come from a SchoolService
 * subclass named by the school_service key and built by reflection. Login look comes from fixed
 * resources, login rules from boolean keys, and home menus from a comma-separated list of
 * HomeMenuEnum names. Missing boolean keys read as false, and a missing menu list yields an empty
 * list.
 */
package net.ralrivel.project.megrez.config;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.config2.SchoolService;
import net.ralrivel.project.megrez.dictionary.HomeMenuEnum;
import net.ralrivel.project.megrez.global.MegrezApplication;

/**
 * 租户配置：学校的服务器地址、登录页主题、登录规则与首页菜单
 */
public class TenantConfig {

    private final Bundle metaData;

    public TenantConfig(Bundle metaData) {
        this.metaData = metaData;
    }

    /**
     * Builds the config2 class named by school_service with the code; null when it has no address
     * for that code.
     */
    public SchoolService findEnvironment(String environmentCode) {
        try {
            // The class name is the config2 package plus the school_service value, e.g. a value X
            // gives net.ralrivel.project.megrez.config2.X. That class needs a public constructor
            // taking the environment code.
            SchoolService service = (SchoolService) Class.forName(SchoolService.class.getPackage().getName() + "."
                    + metaData.getString("school_service")).getConstructor(String.class).newInstance(environmentCode);
            // A null api url is treated the same as a failed lookup, so callers see null in both
            // cases.
            return service.getApiUrl() == null ? null : service;
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The login resources are the same for every tenant; only the rule flags and menus vary with
     * the metadata.
     */
    public int getLoginUserPhotoRes() {
        return R.drawable.login_user_photo;
    }

    public int getLoginPhoneIconRes() {
        return R.drawable.login_phone_icon;
    }

    public int getLoginPasswordIconRes() {
        return R.drawable.login_password_icon;
    }

    public int getLoginBackgroundRes() {
        return R.drawable.login_background;
    }

    public int getLoginButtonBackgroundRes() {
        return R.drawable.login_button_bg;
    }

    public int getLoginTextColorRes() {
        return R.color.login_text;
    }

    public String getPhoneHint() {
        return MegrezApplication.getContext().getString(R.string.login_phone_hint);
    }

    public boolean isUsernameTipVisible() {
        return metaData.getBoolean("username_tip_visible");
    }

    public boolean isSignAgreementRequired() {
        return metaData.getBoolean("sign_agreement_required");
    }

    public boolean isFirstVolunteerOnly() {
        return metaData.getBoolean("first_volunteer_only");
    }

    /**
     * The HomeMenuEnum names of home_menus, in order.
     */
    public List<HomeMenuEnum> getHomeMenus() {
        List<HomeMenuEnum> menus = new ArrayList<HomeMenuEnum>();
        // A missing key reads as an empty string, which splits into one blank name that is
        // skipped. Names are trimmed, so "Thesis, ScoreInformation" gives [Thesis,
        // ScoreInformation]. An unknown name makes valueOf throw IllegalArgumentException.
        for (String name : metaData.getString("home_menus", "").split(",")) {
            if (!name.trim().isEmpty()) {
                menus.add(HomeMenuEnum.valueOf(name.trim()));
            }
        }
        return menus;
    }
}

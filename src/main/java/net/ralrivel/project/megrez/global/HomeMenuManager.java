/*
 * Chooses the home-screen menu list: while SessionManager reports no current user it returns
 * HomeMenuEnum.getStudentMenus(), otherwise the menus from the tenant configuration.
 */
package net.ralrivel.project.megrez.global;

import java.util.List;

import net.ralrivel.project.megrez.config.TenantLoader;
import net.ralrivel.project.megrez.dictionary.HomeMenuEnum;

public class HomeMenuManager {

    private static HomeMenuManager instance;

    /**
     * @return the instance
     */
    public static HomeMenuManager getInstance() {
        if (instance == null) {
            instance = new HomeMenuManager();
        }
        return instance;
    }

    private List<HomeMenuEnum> loadHomeMenus() {
        return SessionManager.getInstance().getCurrentUser() == null ? HomeMenuEnum.getStudentMenus() : TenantLoader
                .getInstance().getTenantConfig().getHomeMenus();
    }

    /**
     * The choice is recomputed on every call, so it follows login and logout without any reset.
     */
    public List<HomeMenuEnum> getHomeMenus() {
        return loadHomeMenus();
    }
}

package net.ralrivel.project.megrez.config;

import android.os.Bundle;

import net.ralrivel.project.megrez.config2.SchoolService;

/**
 * 租户配置：学校的服务器地址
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
            SchoolService service = (SchoolService) Class.forName(SchoolService.class.getPackage().getName() + "."
                    + metaData.getString("school_service")).getConstructor(String.class).newInstance(environmentCode);
            return service.getApiUrl() == null ? null : service;
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }
}

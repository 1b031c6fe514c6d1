/*
 * Checks that server configurations answer five addresses for an environment code: API, web,
 * upload, H5 and image. find builds meta-data with only school_service set and asks TenantConfig
 * for that code. This lets each case vary just the configuration class name and the code. The
 * first test instead reads the EnvironmentConfig singleton, using the test app's manifest.
 */
package net.ralrivel.project.megrez.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import net.ralrivel.project.megrez.config2.SchoolService;
import net.ralrivel.project.megrez.global.EnvironmentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerAddressesTest {

    /**
     * Only school_service is set in the meta-data. findEnvironment then answers the addresses for
     * code, or null.
     */
    private static SchoolService find(String service, String code) {
        Bundle metaData = new Bundle();
        metaData.putString("school_service", service);
        return new TenantConfig(metaData).findEnvironment(code);
    }

    @Test
    public void manifestEnvironmentGivesMainEnvUrlsZsAddresses() {
        // The singleton is read with the test app's manifest, which yields environment code ZS.
        EnvironmentConfig config = EnvironmentConfig.getInstance();
        assertEquals("ZS", config.getEnvironmentCode());
        assertEquals("http://app.learnhub.example/router?", config.getApiUrl());
        assertEquals("http://chat.learnhub.example/megrezmobile/", config.getWebUrl());
        assertEquals("http://app.learnhub.example/app/uploadFile.do", config.getUploadUrl());
        assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=net.ralrivel.project.megrez", config.getH5Url());
        assertEquals("http://203.0.113.3:13691/sfs/schoolapp/default_desk_logo.png", config.getImageUrl());
    }

    @Test
    public void serverConfigClassAnswersEachAddress() {
        // Each configuration class gives its own hosts, so the API and upload addresses need not
        // share a host.
        SchoolService aspen = find("AspenServerConfig", "TEST");
        assertEquals("http://app2.g3.vendor.example:10035/megrez/router?", aspen.getApiUrl());
        assertEquals("http://203.0.113.163:13691/sfs/megrezmobile1/", aspen.getWebUrl());
        assertEquals("http://app1.g3.vendor.example:10035/megrez/app/uploadFile.do", aspen.getUploadUrl());
        assertEquals("http://www.hawthorn.example/mobile/", aspen.getH5Url());
        assertEquals("http://203.0.113.163:13691/sfs/deskapp/aspen_desk_logo.png", aspen.getImageUrl());
    }

    @Test
    public void siteUrlsClassAnswersEachAddress() {
        SchoolService birch = find("BirchSiteUrls", "ZS");
        // The BirchSiteUrls class answers code ZS with its own API and upload host. Its web
        // address is the same one the manifest environment gives.
        assertEquals("http://m.birch.learnhub.example/router?", birch.getApiUrl());
        assertEquals("http://chat.learnhub.example/megrezmobile/", birch.getWebUrl());
        assertEquals("http://m.birch.learnhub.example/app/uploadFile.do", birch.getUploadUrl());
        assertEquals("http://www.maple.example/mobile", birch.getH5Url());
        assertEquals("http://203.0.113.3:13691/sfs/schoolapp/maple_desk_logo.png", birch.getImageUrl());
    }

    @Test
    public void unhandledCodeGivesNoAddresses() {
        // A code the class does not handle, and a null code, both give null rather than default
        // addresses.
        assertNull(find("BirchSiteUrls", "YS"));
        assertNull(find("AspenServerConfig", null));
    }
}

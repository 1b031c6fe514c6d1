package net.ralrivel.project.megrez;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import net.ralrivel.project.megrez.global.AppConfig;
import net.ralrivel.project.megrez.global.AppManager;
import net.ralrivel.project.megrez.global.AppSettings;
import net.ralrivel.project.megrez.global.SessionManager;

import org.robolectric.RuntimeEnvironment;

import schoolrouter.RouterStub;

/**
 * Starts the router stand-in with fresh data and forgets the app's singletons, as a new start of
 * the app would; waits for answers that come from other threads.
 */
public class AppTestSupport {

    /**
     * The router stub starts first, so singletons rebuilt afterwards read its fresh data.
     */
    public static void freshStart() throws Exception {
        RouterStub.start();
        for (Class<?> singleton : new Class<?>[]{SessionManager.class, AppManager.class, AppSettings.class,
                AppConfig.class}) {
            // Each listed class must keep a static field named "instance"; otherwise
            // NoSuchFieldException stops the test.
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            // The field is static, so there is no receiver. Clearing it makes the next getInstance
            // build the object anew.
            instance.set(null, null);
        }
    }

    /** The manifest's meta-data, to change a setting for one test. */
    public static Bundle metaData() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // This is the bundle the app itself reads, so a value put here is seen by any code that
        // reads meta-data afterwards.
        return shadowOf(pm).getInternalMutablePackageInfo("net.ralrivel.project.megrez").applicationInfo.metaData;
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Idling the main looper runs callbacks posted from other threads before the condition
            // is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The short sleep gives background requests time to progress between checks.
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }
}

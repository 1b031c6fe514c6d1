/*
 * Covers the start screen's choice between login and home, and the home menu list. It also covers
 * what happens when a background login check finds that the saved password no longer works.
 * savedUser stores a user as an earlier sign-in would, with checkedLogin 1. The expiry tests set
 * checkedLogin by hand and run LoginHandler directly. This checks the expired-login dialog both
 * with and without a home screen open.
 */
package net.ralrivel.project.megrez.function.main;

import static net.ralrivel.project.megrez.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.easemob.chatuidemo.domain.User;
import com.google.gson.Gson;

import net.ralrivel.project.megrez.AppTestSupport;
import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.dictionary.HomeMenuEnum;
import net.ralrivel.project.megrez.function.login.LoginActivity;
import net.ralrivel.project.megrez.function.login.LoginHandler;
import net.ralrivel.project.megrez.global.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginCheckTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    /** A user saved by an earlier sign-in, as the next start finds it. */
    private static void savedUser(String password) {
        // The password goes into the JSON text as is, so callers pass values without quotes or
        // backslashes.
        User user = new Gson().fromJson("{\"username\":\"stu20230101\",\"loginUsername\":\"20230101\",\"password\":\""
                + password + "\",\"checkedLogin\":1}", User.class);
        SessionManager.getInstance().saveUser(user);
    }

    private static String started(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startWithoutSavedUserOpensLogin() {
        // With no saved user, setup alone starts the login screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), started(splash));
    }

    @Test
    public void startWithSavedUserChecksLoginAndOpensHome() throws Exception {
        savedUser("123456");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Home opens at once. The login check then finishes in the background, setting
        // checkedLogin to 3 and filling in the user id while keeping the password.
        assertEquals(MainTabActivity.class.getName(), started(splash));
        waitFor(() -> SessionManager.getInstance().getCurrentUser().getCheckedLogin() == 3);
        User fresh = SessionManager.getInstance().getCurrentUser();
        assertEquals("1001", fresh.getUserId());
        assertEquals("123456", fresh.getPassword());
    }

    @Test
    public void homeListsMenusAndOpensTappedScreen() {
        MainTabActivity home = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ListView list = (ListView) home.findViewById(R.id.home_menu_list);
        // With no home_menus setting and no saved user, the list shows every student menu.
        assertEquals(HomeMenuEnum.getStudentMenus().size(), list.getCount());

        savedUser("123456");
        // home_menus in the meta-data narrows the list to the named entries, here just one.
        AppTestSupport.metaData().putString("home_menus", "UpdatePassword");
        home = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        list = (ListView) home.findViewById(R.id.home_menu_list);
        assertEquals(1, list.getCount());
        assertEquals(HomeMenuEnum.UpdatePassword.getTitle(), list.getItemAtPosition(0));
        // Tapping the item starts the screen that HomeMenuEnum gives for it.
        list.performItemClick(null, 0, 0);
        assertEquals(HomeMenuEnum.UpdatePassword.getScreen().getName(), started(home));
    }

    @Test
    public void expiredLoginWithHomeUpShowsDialogWhoseOkSignsOut() throws Exception {
        // The router does not accept this password for stu20230101, so the login check fails.
        savedUser("changed-elsewhere");
        MainTabActivity home = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // checkedLogin is set to 2 before LoginHandler runs. With home open, that run shows the
        // dialog at once.
        SessionManager.getInstance().getCurrentUser().setCheckedLogin(2);
        new LoginHandler().run();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's OK button finishes home and starts the login screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> home.isFinishing());
        assertEquals(LoginActivity.class.getName(), started(home));
    }

    @Test
    public void expiredLoginWithoutHomeShowsDialogWhenHomeStarts() {
        savedUser("changed-elsewhere");
        SessionManager.getInstance().getCurrentUser().setCheckedLogin(2);
        new LoginHandler().run();
        // With no home screen open, the run sets checkedLogin to 4 and shows no dialog. Home shows
        // the dialog when it starts.
        assertEquals(4, SessionManager.getInstance().getCurrentUser().getCheckedLogin());
        assertNull(ShadowDialog.getLatestDialog());
        Robolectric.buildActivity(MainTabActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

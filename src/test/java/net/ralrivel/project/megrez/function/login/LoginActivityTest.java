package net.ralrivel.project.megrez.function.login;

import static net.ralrivel.project.megrez.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import net.ralrivel.project.megrez.AppTestSupport;
import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.function.main.MainTabActivity;
import net.ralrivel.project.megrez.global.AppSettings;
import net.ralrivel.project.megrez.global.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void signIn(String username, String password) {
        ((EditText) activity.findViewById(R.id.phoneNumber)).setText(username);
        ((EditText) activity.findViewById(R.id.user_pwd)).setText(password);
        activity.findViewById(R.id.user_login_bt).performClick();
    }

    @Test
    public void signInKeepsUserAndOpensHome() throws Exception {
        signIn("20230101", "123456");
        waitFor(() -> activity.isFinishing());
        assertEquals(MainTabActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("stu20230101", SessionManager.getInstance().getCurrentUser().getUsername());
        assertEquals("20230101", AppSettings.getInstance().getString("username", null));
    }

    @Test
    public void wrongPasswordShowsRoutersMessage() throws Exception {
        signIn("20230101", "wrong");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SessionManager.getInstance().getCurrentUser());
    }
}

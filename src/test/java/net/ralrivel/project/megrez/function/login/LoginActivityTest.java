/*
 * Drives the login screen under Robolectric against RouterStub. freshStart restarts RouterStub
 * with fresh data and clears the app's singletons before each test. signIn types the credentials
 * and clicks login. Because the answer comes from another thread, tests call waitFor until the
 * activity finishes or a toast shows. They then check the next started screen, the session user
 * and the saved settings. The agreement case also steps SignAgreementActivity through its
 * countdown and hands the result back to the login screen.
 */
package net.ralrivel.project.megrez.function.login;

import static net.ralrivel.project.megrez.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Set by signIn or the prompt test, so the waitFor lambdas can read it after the click.
     */
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    private void signIn(String username, String password) {
        // Each call builds a new activity; setup takes it through its lifecycle until it is
        // visible, so the views exist.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phoneNumber)).setText(username);
        ((EditText) activity.findViewById(R.id.user_pwd)).setText(password);
        activity.findViewById(R.id.user_login_bt).performClick();
    }

    private String nextScreen(Activity from) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // start or null.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signInKeepsUserAndOpensHome() throws Exception {
        // Login number 20230101 signs in as account stu20230101. The typed number is saved under
        // username, and the account name inside last_login_user.
        signIn("20230101", "123456");
        waitFor(() -> activity.isFinishing());
        assertEquals(MainTabActivity.class.getName(), nextScreen(activity));
        assertEquals("stu20230101", SessionManager.getInstance().getCurrentUser().getUsername());
        assertEquals("20230101", AppSettings.getInstance().getString("username", null));
        assertTrue(AppSettings.getInstance().getString("last_login_user", "").contains("stu20230101"));
    }

    @Test
    public void signInWithBoundMobileOpensHome() throws Exception {
        // A bound mobile number reaches the same account as the login number.
        signIn("13800000001", "123456");
        waitFor(() -> activity.isFinishing());
        assertEquals(MainTabActivity.class.getName(), nextScreen(activity));
        assertEquals("stu20230101", SessionManager.getInstance().getCurrentUser().getUsername());
    }

    @Test
    public void wrongPasswordShowsRoutersMessage() throws Exception {
        signIn("20230101", "wrong");
        // The toast text is the router's answer, and no user is kept in the session after a failed
        // sign-in.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SessionManager.getInstance().getCurrentUser());
    }

    @Test
    public void emptyFieldIsRefusedWithoutRequest() {
        // An empty password is refused without waiting: exactly one toast shows and no screen
        // starts.
        signIn("20230101", "");
        assertEquals("用户名密码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unsignedAgreementIsSignedBeforeHome() throws Exception {
        signIn("20230102", "654321");
        ShadowActivity login = shadowOf(activity);
        // The agreement screen is started for a result, and while it is open no user is in the
        // session yet.
        waitFor(() -> login.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = login.getNextStartedActivityForResult();
        assertEquals(SignAgreementActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(99, started.requestCode);
        assertNull(SessionManager.getInstance().getCurrentUser());

        SignAgreementActivity agreement = Robolectric.buildActivity(SignAgreementActivity.class, started.intent)
                .setup().get();
        // Cancelling the scheduled task lets the test drive each tick itself through run().
        agreement.countdownTask.cancel();
        Button agree = (Button) agreement.findViewById(R.id.sign_agreement_agree_and_login_in_btn);
        // After 30 ticks the agree button is still disabled, and the 31st tick enables it.
        for (int second = 0; second < 30; second++) {
            agreement.countdownTask.run();
        }
        assertFalse(agree.isEnabled());
        agreement.countdownTask.run();
        assertTrue(agree.isEnabled());
        agree.performClick();
        waitFor(() -> agreement.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());

        // Only after RESULT_OK for the same intent reaches the login screen is the user stored and
        // home opened.
        login.receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertEquals("stu20230102", SessionManager.getInstance().getCurrentUser().getUsername());
        assertEquals(MainTabActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void withoutAgreementSettingHomeOpensAtOnce() throws Exception {
        // Turning sign_agreement_required off in the manifest meta-data lets the same account skip
        // the agreement screen.
        AppTestSupport.metaData().putBoolean("sign_agreement_required", false);
        signIn("20230102", "654321");
        waitFor(() -> activity.isFinishing());
        assertEquals(MainTabActivity.class.getName(), nextScreen(activity));
        assertEquals("stu20230102", SessionManager.getInstance().getCurrentUser().getUsername());
    }

    @Test
    public void promptIconsOpenHelpForEnteredNumber() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phoneNumber)).setText("13800000001");
        // Both prompt icons open PromptLoginActivity, whose text includes the number typed in the
        // phone field.
        for (int icon : new int[]{R.id.phonenumber_image_prompt1, R.id.pwd_image_prompt2}) {
            activity.findViewById(icon).performClick();
            // Each pass removes the intent it started, so the second icon's intent is not mixed up
            // with the first.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(PromptLoginActivity.class.getName(), intent.getComponent().getClassName());
            PromptLoginActivity prompt = Robolectric.buildActivity(PromptLoginActivity.class, intent).setup().get();
            assertTrue(((TextView) prompt.findViewById(R.id.prompt_login_txt)).getText().toString()
                    .contains("13800000001"));
        }
    }
}

/*
 * Tests password retrieval and password change against RouterStub. Each test then signs in through
 * the login screen to prove the router now holds the new password. signsIn waits until the login
 * screen finishes or any toast appears. ShadowToast.reset is therefore called before each use;
 * otherwise an older toast would end the wait at once and signsIn would report failure.
 */
package net.ralrivel.project.megrez.function.login;

import static net.ralrivel.project.megrez.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.easemob.chatuidemo.domain.User;
import com.google.gson.Gson;

import net.ralrivel.project.megrez.AppTestSupport;
import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.function.retrievepassword.RetrievePasswordActviity;
import net.ralrivel.project.megrez.function.set.updatepassword.UpdatePasswordActivity;
import net.ralrivel.project.megrez.global.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import schoolrouter.RouterStub;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Signs in through the login screen and tells whether the router took the password. */
    private static boolean signsIn(String username, String password) throws Exception {
        // The result is read right after the wait. A finished screen means success, and a toast
        // without finishing means the router refused.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phoneNumber, username);
        type(login, R.id.user_pwd, password);
        login.findViewById(R.id.user_login_bt).performClick();
        waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login.isFinishing();
    }

    @Test
    public void retrievePasswordWithSentCode() throws Exception {
        // The phoneNumber extra names the number the verify code is sent to.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RetrievePasswordActviity.class)
                .putExtra("phoneNumber", "13800000001");
        RetrievePasswordActviity activity = Robolectric.buildActivity(RetrievePasswordActviity.class, intent)
                .setup().get();
        activity.findViewById(R.id.retrieve_send_code_btn).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // verifyCodeFor gives the code RouterStub issued for this number after the send click.
        type(activity, R.id.retrieve_verify_code_edit, RouterStub.verifyCodeFor("13800000001"));
        type(activity, R.id.retrieve_new_password_edit, "new-secret");
        activity.findViewById(R.id.retrieve_submit_btn).performClick();
        waitFor(() -> activity.isFinishing());
        ShadowToast.reset();
        // For the same login number, the old password must now fail and the new one must succeed.
        assertFalse(signsIn("20230101", "123456"));
        ShadowToast.reset();
        assertTrue(signsIn("20230101", "new-secret"));
    }

    @Test
    public void updatePasswordChecksOldOneAndKeepsNewOne() throws Exception {
        // The update screen needs a signed-in user. This one has login number 20230101 and
        // password 123456.
        SessionManager.getInstance().saveUser(new Gson().fromJson(
                "{\"username\":\"stu20230101\",\"loginUsername\":\"20230101\",\"password\":\"123456\"}", User.class));
        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        type(activity, R.id.update_old_password_edit, "not-mine");
        type(activity, R.id.update_new_password_edit, "abcdef");
        activity.findViewById(R.id.update_password_submit_btn).performClick();
        // A wrong old password leaves the screen open and shows the error toast.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.update_old_password_edit, "123456");
        activity.findViewById(R.id.update_password_submit_btn).performClick();
        waitFor(() -> activity.isFinishing());
        // The session's copy of the password changes too. The sign-in below shows the router's
        // copy also changed.
        assertEquals("abcdef", SessionManager.getInstance().getCurrentUser().getPassword());
        ShadowToast.reset();
        assertTrue(signsIn("20230101", "abcdef"));
    }
}

/*
 * Changes the password of an account that knows its old one: the submit button sends login name,
 * old and new password, and the handler reacts to the reply. On success, if the account is the one
 * saved as current user, that user's stored password is replaced so it matches the server, and the
 * screen then closes. The login name comes from the "phoneNumber" extra, else from the current
 * user.
 */
package net.ralrivel.project.megrez.function.set.updatepassword;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.easemob.chatuidemo.domain.User;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.base.SubFragmentActivity;
import net.ralrivel.project.megrez.entity.CommitEntity;
import net.ralrivel.project.megrez.function.common.HttpRequest;
import net.ralrivel.project.megrez.global.ApiMethods;
import net.ralrivel.project.megrez.global.AppConstants;
import net.ralrivel.project.megrez.widget.dialog.LoadingDialog;
import net.ralrivel.project.megrezlib.util.StringUtils2;

/**
 * 修改密码：凭原密码设置新密码
 */
public class UpdatePasswordActivity extends SubFragmentActivity {

    private static final int UPDATE = 589832;

    /**
     * Fixed in onCreate and used both in the request and in the handler's check against the
     * current user.
     */
    private String username;
    /**
     * Kept as a field because the handler, which runs after the reply, needs the value that was
     * submitted.
     */
    private String newPassword;
    private EditText oldPasswordEdit;
    private EditText newPasswordEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        setTitleText(getString(R.string.update_password_title));
        setHeaderVisibility(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        username = getIntent().getStringExtra("phoneNumber");
        // With neither an extra nor a current user the name stays null and is sent as such.
        if (username == null && serverConfig.getCurrentUser() != null) {
            username = serverConfig.getCurrentUser().getLoginUsername();
        }
        oldPasswordEdit = (EditText) findViewById(R.id.update_old_password_edit);
        newPasswordEdit = (EditText) findViewById(R.id.update_new_password_edit);
        findViewById(R.id.update_password_submit_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() != R.id.update_password_submit_btn) {
            return;
        }
        String oldPassword = oldPasswordEdit.getText().toString();
        newPassword = newPasswordEdit.getText().toString();
        // An empty field stops here, before the dialog and the request.
        if (StringUtils2.isEmpty(oldPassword) || StringUtils2.isEmpty(newPassword)) {
            Toast.makeText(this, R.string.update_password_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> param = new HashMap<String, String>();
        param.put("loginUsername", username);
        param.put("oldPassword", oldPassword);
        param.put("newPassword", newPassword);
        LoadingDialog.show(this);
        HttpRequest.request(ApiMethods.updatePasswordApi, AppConstants.REQUEST_TYPE, param, handler, UPDATE,
                CommitEntity.class);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LoadingDialog.dismiss();
            // Any non-zero arg2 is a failure: obj is shown as the error text and the screen stays
            // open for another try.
            if (msg.arg2 != 0) {
                Toast.makeText(UpdatePasswordActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                return;
            }
            // 已登录用户下次自动登录使用新密码
            User user = serverConfig.getCurrentUser();
            // Comparing names keeps a change made for another account from overwriting the saved
            // user's password.
            if (user != null && username.equals(user.getLoginUsername())) {
                user.setPassword(newPassword);
                serverConfig.saveUser(user);
            }
            Toast.makeText(UpdatePasswordActivity.this, R.string.password_changed, Toast.LENGTH_SHORT).show();
            finish();
        }
    };
}

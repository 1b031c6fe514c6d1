/*
 * Recovers a forgotten password in two requests: one asks the server to send a code to the phone
 * number, the other submits number, code and new password. Both requests report back through the
 * single handler, which tells them apart by the request code in arg1 and treats a non-zero arg2 as
 * a failure whose message is in obj. The number field is prefilled from the "phoneNumber" extra.
 */
package net.ralrivel.project.megrez.function.retrievepassword;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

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
 * 找回密码：向手机号发送验证码，凭验证码设置新密码
 */
public class RetrievePasswordActviity extends SubFragmentActivity {

    /**
     * Request codes passed to HttpRequest and compared with msg.arg1 in the handler; they only
     * need to differ from each other.
     */
    private static final int SEND_CODE = 589830;
    private static final int RETRIEVE = 589831;

    private EditText mobileEdit;
    private EditText verifyCodeEdit;
    private EditText passwordEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_password);
        setTitleText(getString(R.string.retrieve_password_title));
        setHeaderVisibility(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        mobileEdit = (EditText) findViewById(R.id.retrieve_mobile_edit);
        verifyCodeEdit = (EditText) findViewById(R.id.retrieve_verify_code_edit);
        passwordEdit = (EditText) findViewById(R.id.retrieve_new_password_edit);
        mobileEdit.setText(getIntent().getStringExtra("phoneNumber"));
        findViewById(R.id.retrieve_send_code_btn).setOnClickListener(this);
        findViewById(R.id.retrieve_submit_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both requests carry the mobile number, so it is added before the button is checked.
        Map<String, String> param = new HashMap<String, String>();
        param.put("mobile", mobileEdit.getText().toString());
        if (v.getId() == R.id.retrieve_send_code_btn) {
            // Sending the code shows no loading dialog; the handler's dismiss still runs and does
            // nothing when none is showing.
            HttpRequest.request(ApiMethods.sendVerifyCodeApi, AppConstants.REQUEST_TYPE, param, handler, SEND_CODE,
                    CommitEntity.class);
        } else if (v.getId() == R.id.retrieve_submit_btn) {
            String verifyCode = verifyCodeEdit.getText().toString();
            String password = passwordEdit.getText().toString();
            // Only the code and the new password are checked for emptiness; an empty one stops
            // here before any request or dialog.
            if (StringUtils2.isEmpty(verifyCode) || StringUtils2.isEmpty(password)) {
                Toast.makeText(this, R.string.retrieve_password_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            param.put("verifyCode", verifyCode);
            param.put("password", password);
            LoadingDialog.show(this);
            HttpRequest.request(ApiMethods.retrievePasswordApi, AppConstants.REQUEST_TYPE, param, handler, RETRIEVE,
                    CommitEntity.class);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed first for every reply, so a failed submit never leaves the dialog on
            // screen.
            LoadingDialog.dismiss();
            if (msg.arg2 != 0) {
                Toast.makeText(RetrievePasswordActviity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
            } else if (msg.arg1 == SEND_CODE) {
                Toast.makeText(RetrievePasswordActviity.this, R.string.verify_code_sent, Toast.LENGTH_SHORT).show();
            } else if (msg.arg1 == RETRIEVE) {
                Toast.makeText(RetrievePasswordActviity.this, R.string.password_changed, Toast.LENGTH_SHORT).show();
                // Only a successful password change closes the screen; a sent code leaves it open
                // so the code can be typed in.
                finish();
            }
        }
    };
}

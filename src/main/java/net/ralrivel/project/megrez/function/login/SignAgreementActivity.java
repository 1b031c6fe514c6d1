/*
 * Agreement screen opened from LoginActivity for result. The button stays disabled during a
 * countdown, then posts the username to the agreement API and, on success, returns RESULT_OK so
 * the caller saves the user and opens the main tabs. A Timer ticks once per second and updates the
 * button on the UI thread, and the Back key is consumed.
 */
package net.ralrivel.project.megrez.function.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.base.SubFragmentActivity;
import net.ralrivel.project.megrez.entity.CommitEntity;
import net.ralrivel.project.megrez.function.common.HttpRequest;
import net.ralrivel.project.megrez.global.ApiMethods;
import net.ralrivel.project.megrez.global.AppConstants;
import net.ralrivel.project.megrez.widget.dialog.LoadingDialog;

/**
 * 协议页 Activity
 */
public class SignAgreementActivity extends SubFragmentActivity {

    /**
     * 同意并登录按钮
     */

    private Button agreeButton;

    /**
     * 从登录页面传过来的用户名
     */

    private String userName;

    /**
     * 倒计时
     */

    private Timer countdownTimer;

    /**
     * 倒计时秒数
     */

    private int countdownSeconds = 30;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_agreement);
        setTitleText("协议页");
        setHeaderVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);

        // Username from the "userName" extra set by LoginActivity; commitAgreement sends it
        // unchanged.
        userName = this.getIntent().getStringExtra("userName");
        initAgreeButton();

        countdownTimer = new Timer();
        // The first tick fires after 1 s, then one fires every second.
        countdownTimer.schedule(countdownTask,1000,1000);
    }

    private void initAgreeButton(){
        agreeButton = (Button) findViewById(R.id.sign_agreement_agree_and_login_in_btn);
        agreeButton.setText("同意并登陆(30S)");
        agreeButton.setTextColor(getResources().getColor(R.color.gray_999999));
        agreeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.sign_agreement_agree_and_login_in_btn_bg));
        agreeButton.setEnabled(false);
        agreeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                commitAgreement();
            }
        });
    }


    /**
     * 提交同意协议的用户名
     */
    private void commitAgreement() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("userName", userName);

        // The reply arrives in commitHandler with arg1 590135.
        HttpRequest.request(ApiMethods.userAgreementSubmitApi, AppConstants.REQUEST_TYPE, param, commitHandler,
                590135, CommitEntity.class);
    }

    private Handler commitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.arg1) {
                case 590135:
                    LoadingDialog.dismiss();
                    // arg2 of 0 means success: RESULT_OK lets LoginActivity's onActivityResult
                    // (request 99) save the user. Otherwise obj holds the failure text and the
                    // screen stays open.
                    if (msg.arg2 == 0) {
                        Intent intent = new Intent();
                        SignAgreementActivity.this.setResult(RESULT_OK,intent);
                        SignAgreementActivity.this.finish();
                    } else {
                        String failureMessage = (String) msg.obj;
                        Toast.makeText(SignAgreementActivity.this, failureMessage, Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
            }
        }
    };

    TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Trace from 30: tick 1 shows 29S and tick 30 shows 0S. Tick 31 drops the
                    // count to -1, cancels the timer and enables the button, so the button unlocks
                    // about 31 s after onCreate.
                    countdownSeconds --;
                    agreeButton.setText("同意并登陆("+countdownSeconds+"S)");
                    if(countdownSeconds < 0){
                        countdownTimer.cancel();
                        agreeButton.setText("同意并登陆");
                        agreeButton.setTextColor(getResources().getColor(R.color.blue_1B9EFC));
                        agreeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.homework_write_btn_bg));
                        agreeButton.setEnabled(true);

                    }
                }
            });
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监控/拦截/屏蔽返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back is swallowed, so it cannot close this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks from touching the button after the activity is
        // destroyed.
        countdownTimer.cancel();
    }

}

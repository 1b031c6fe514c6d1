/*
 * Login screen: it reads a username and password, posts them to the login API and, on success,
 * stores the returned user, applies update and notice settings, signs in to analytics and the IM
 * client, then opens the main tabs. The tenant config from TenantLoader supplies the images,
 * colours, phone hint and tip visibility. If the tenant requires an agreement and the server marks
 * the user with value 2, SignAgreementActivity is started for result, and saving the user waits
 * until it returns RESULT_OK. The username and password fields are set on each click and read
 * later by the response handler, which links a click to its reply.
 */
package net.ralrivel.project.megrez.function.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.domain.User;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.base.BaseActivity;
import net.ralrivel.project.megrez.config.TenantConfig;
import net.ralrivel.project.megrez.config.TenantLoader;
import net.ralrivel.project.megrez.dictionary.AppTypeEnum;
import net.ralrivel.project.megrez.function.common.HttpRequest;
import net.ralrivel.project.megrez.function.main.MainTabActivity;
import net.ralrivel.project.megrez.function.retrievepassword.RetrievePasswordActviity;
import net.ralrivel.project.megrez.function.set.updatepassword.UpdatePasswordActivity;
import net.ralrivel.project.megrez.global.ApiMethods;
import net.ralrivel.project.megrez.global.AppConfig;
import net.ralrivel.project.megrez.global.AppConstants;
import net.ralrivel.project.megrez.widget.dialog.LoadingDialog;
import net.ralrivel.project.megrezlib.util.StringUtils2;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private ImageView userPhotoView;
    private EditText phoneNumberEdit;
    private EditText passwordEdit;
    private ImageView phoneNumberPromptView;
    private ImageView passwordPromptView;
    private Button loginButton;
    private TextView forgetPasswordTxt;
    private int state;
    private AlertDialog promptDialog;
    private AlertDialog findPasswordDialog;
    private String phoneNumber;
    private int clickCount = 0;
    private boolean loginInProgress = false;
    /**
     * User from the last successful reply. navigateAfterLogin and onActivityResult both read it,
     * so it must be set before either runs.
     */
    private User user;
    /**
     * Copied from the edit boxes on every click. The handler stores these values, not the boxes'
     * current text.
     */
    private String username, password;

    private ImageView phoneNumberIconView;
    private ImageView passwordIconView;
    private LinearLayout loginBackgroundLayout;
    private TextView usernamePasswordTipTxt;

    /**
     * 租户主题配置
     */

    private TenantConfig themeConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("Task", "getTaskId()=" + getTaskId() + ",activity=" + toString());
        this.setContentView(R.layout.activity_login);
        // Fetched before initView and initData. The handler and navigateAfterLogin later read it
        // to decide whether an agreement step is needed.
        themeConfig = TenantLoader.getInstance().getTenantConfig();
        initView();
        initData();
    }

    /**
     * 设置控件属性
     */
    private void initView() {
        userPhotoView = (ImageView) findViewById(R.id.user_phote_iv);
        userPhotoView.setOnClickListener(this);
        phoneNumberEdit = (EditText) findViewById(R.id.phoneNumber);
        passwordEdit = (EditText) findViewById(R.id.user_pwd);
        phoneNumberPromptView = (ImageView) findViewById(R.id.phonenumber_image_prompt1);
        phoneNumberPromptView.setOnClickListener(this);
        passwordPromptView = (ImageView) findViewById(R.id.pwd_image_prompt2);
        passwordPromptView.setOnClickListener(this);
        loginButton = (Button) findViewById(R.id.user_login_bt);
        loginButton.setOnClickListener(this);
        forgetPasswordTxt = (TextView) findViewById(R.id.forgetpwd_txt);
        // The label is emptied, so the text from the layout is not shown.
        forgetPasswordTxt.setText("");
        phoneNumberIconView =(ImageView) findViewById(R.id.image_put_phonenumber_iv);
        passwordIconView = (ImageView) findViewById(R.id.image_put_pwd_iv);
        loginBackgroundLayout = (LinearLayout) findViewById(R.id.login_bj_lin);
        usernamePasswordTipTxt = (TextView) findViewById(R.id.username_password_tip_txt);

        // Each image, background and colour comes from the tenant config. Colours are resource ids
        // that are resolved through getResources().getColor.
        userPhotoView.setImageResource(TenantLoader.getInstance().getTenantConfig().getLoginUserPhotoRes());
        phoneNumberIconView.setImageResource(TenantLoader.getInstance().getTenantConfig().getLoginPhoneIconRes());
        passwordIconView.setImageResource(TenantLoader.getInstance().getTenantConfig().getLoginPasswordIconRes());

        loginBackgroundLayout.setBackgroundResource(TenantLoader.getInstance().getTenantConfig().getLoginBackgroundRes());
        loginButton.setBackgroundResource(TenantLoader.getInstance().getTenantConfig().getLoginButtonBackgroundRes());
        loginButton.setTextColor(getResources().getColor(TenantLoader.getInstance().getTenantConfig().getLoginTextColorRes()));
        phoneNumberEdit.setTextColor(getResources().getColor(TenantLoader.getInstance().getTenantConfig().getLoginTextColorRes()));
        passwordEdit.setTextColor(getResources().getColor(TenantLoader.getInstance().getTenantConfig().getLoginTextColorRes()));

        final TenantConfig tenantConfig = TenantLoader.getInstance().getTenantConfig();
        phoneNumberEdit.setHint(tenantConfig.getPhoneHint());
        // When the tenant turns the tip off, the row is set to GONE, so it takes no space in the
        // layout.
        usernamePasswordTipTxt.setVisibility(tenantConfig.isUsernameTipVisible() ? View.VISIBLE : View.GONE);
    }

    /**
     * 控件获取值方法
     */
    private void initData() {
        // setOnClickListener in initView made the photo clickable. Because this call runs
        // afterwards, taps on the photo are not delivered.
        userPhotoView.setClickable(false);

        // Prefills the last saved username and puts the cursor after it. An empty value leaves the
        // box unchanged.
        if (userInfoHelper != null) {
            String username = userInfoHelper.getString("username", "");
            if (StringUtils2.isNotEmpty(username)) {
                phoneNumberEdit.setText(username);
                phoneNumberEdit.setSelection(username.length());
            }
        }
    }

    /**
     * Receives the login reply that HttpRequest posts with arg1 set to the request id 589825 given
     * in onClick. arg2 is 0 on success with a User in obj; otherwise obj holds the error text.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 589825:
                    LoadingDialog.dismiss();
                    // arg2 of -1 prefixes the text with the Login_failed string, and any other
                    // non-zero code shows the server text alone. Either way the handler returns
                    // before any user state changes.
                    if (msg.arg2 != 0) {
                        String message = (String) msg.obj;
                        if (msg.arg2 == -1) {
                            Toast.makeText(getApplicationContext(),
                                    getString(R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(LoginActivity.this, message,
                                    Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    user = (User) msg.obj;
                    if (user != null) {
                        user.setLoginUsername(username);
                        user.setPassword(password);
                        // Marks the user as logged in from this screen with checked-login value 1.
                        user.setCheckedLogin(1);
                        // The user is saved now only if no agreement is required or the user has
                        // already signed (value 1). Otherwise saving waits for onActivityResult
                        // after SignAgreementActivity succeeds. Example: with the agreement
                        // required and value 2, this block is skipped and navigateAfterLogin opens
                        // the agreement screen.
                        if((user.getIsSignAgreement() == 1 && themeConfig.isSignAgreementRequired()) || (!themeConfig.isSignAgreementRequired())){
                            serverConfig.saveUser(user);
                            userInfoHelper.save("username", username);
                            userInfoHelper.save("last_login_user", user);
                        }
                        // The update and notice settings from the reply are applied whether or not
                        // the user was saved.
                        appConfig.setAppPackageUrl(user.getAppPackageUrl());
                        appConfig.setAppVersionCode(user.getAppVersionCode());
                        appConfig.setForceUpdate(user.getForceUpdate());
                        appSettings.setUnreadNoticeCount(user.getUnreadNoticeCount());

                        // set current user
                        MobclickAgent.onProfileSignIn(user.getUsername());

                        // The IM login is asynchronous, so the navigation below does not wait for
                        // it.
                        loginEasemob(user.getUsername(), password);
                        navigateAfterLogin();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 根据租户配置 登录成功后跳转页面
     */
    private void navigateAfterLogin() {
        // With no agreement requirement, this goes straight to the main tabs. With the
        // requirement, only a user value of 2 opens the agreement screen and any other value opens
        // the main tabs. Finishing drops the login screen, except on the agreement path, where it
        // must stay alive to receive the result.
        if(!themeConfig.isSignAgreementRequired()){

            startActivity(new Intent(this, MainTabActivity.class));
            finish();
        }else {

            if(user.getIsSignAgreement() == 2 && themeConfig.isSignAgreementRequired()){
                Intent intent = new Intent(this,SignAgreementActivity.class);
                intent.putExtra("userName",this.user.getUsername());
                // Request code 99 is matched in onActivityResult.
                startActivityForResult(intent,99);
            }else {
                startActivity(new Intent(this, MainTabActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, for example the agreement screen closing without success, leaves the
        // user unsaved and the login screen open.
        if(requestCode == 99 && resultCode == RESULT_OK){

            serverConfig.saveUser(user);
            userInfoHelper.save("username", username);
            userInfoHelper.save("last_login_user", user);

            startActivity(new Intent(this, MainTabActivity.class));
            finish();
        }
    }

    /**
     * Signs in to the IM client when the username is not empty. On success it records the IM id
     * and runs AppConfig init; an exception there is printed and does not stop the nick update. It
     * then pushes the app's current nick. Progress and errors are ignored.
     */
    public void loginEasemob(final String username, String password) {
        if (!StringUtils2.isEmpty(username)) {
            EMClient.getInstance().login(username, "<im-password>",
                    new EMCallBack() {

                        @Override
                        public void onSuccess() {
                            try {
                                // 加载环信信息
                                DemoHXSDKHelper.getInstance(
                                        LoginActivity.this).setHXId(username);
                                DemoHXSDKHelper.getInstance(LoginActivity.this)
                                        .setPassword("<im-password>");

                                // 初始化项目设置

                                AppConfig.getInstance().init();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            boolean updatenick = EMClient.getInstance()
                                    .updateCurrentUserNick(DemoApplication.currentUserNick.trim());
                            if (!updatenick) {
                                Log.e("LoginActivity",
                                        "update current user nick fail");
                            }
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                        }

                        @Override
                        public void onError(int code, String message) {
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Both credentials are re-read on every click, whichever view was tapped.
        username = phoneNumberEdit.getText().toString();
        password = passwordEdit.getText().toString();
        switch (v.getId()) {
            // Each prompt icon opens PromptLoginActivity with the typed phone number or username
            // as the "phoneNumber" extra.
            case R.id.phonenumber_image_prompt1:
                intent = new Intent(this, PromptLoginActivity.class);
                phoneNumber = phoneNumberEdit.getText().toString();
                intent.putExtra("phoneNumber", phoneNumber);
                break;
            case R.id.pwd_image_prompt2:
                intent = new Intent(this, PromptLoginActivity.class);
                intent.putExtra("phoneNumber", username);
                break;
            case R.id.user_login_bt:
                clickCount++;
                // An empty username or password stops here with a toast, before the loading dialog
                // appears.
                if (StringUtils2.isEmpty(username) || password.isEmpty()) {
                    Toast.makeText(this, "用户名密码不能为空",
                            Toast.LENGTH_SHORT)
                            .show();
                    break;
                }
                LoadingDialog.show(this);
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    Toast.makeText(this, "帐号或密码不能为空！", Toast.LENGTH_SHORT)
                            .show();
                    break;
                } else {
                    // Sends loginUsername, password and the Android app type. The reply goes to
                    // loginHandler tagged 589825 and is parsed as a User.
                    Map<String, String> param = new HashMap<String, String>();
                    param.put("loginUsername", username);
                    param.put("password", password);
                    param.put("appType", String.valueOf(AppTypeEnum.Android.getValue()));
                    HttpRequest.request(ApiMethods.loginApi, AppConstants.REQUEST_TYPE,
                            param, loginHandler, 589825,
                            new TypeToken<User>() {
                            });
                }
                break;
            case R.id.forgetpwd_txt:
                intent = new Intent(this, RetrievePasswordActviity.class);
                intent.putExtra("phoneNumber", username);
                break;
            // These are the buttons of the prompt and find-password dialogs. Each dismisses its
            // dialog and may set up the next screen.
            case R.id.immedially_modified_bt:
                userInfoHelper.save("username", username);
                intent = new Intent(this, UpdatePasswordActivity.class);
                phoneNumber = phoneNumberEdit.getText().toString();
                intent.putExtra("phoneNumber", phoneNumber);
                intent.putExtra("state", state);
                promptDialog.dismiss();
                LoadingDialog.dismiss();
                break;
            case R.id.login_cancel_bt:
                findPasswordDialog.dismiss();
                break;
            case R.id.immedially_find_bt:
                intent = new Intent(this, RetrievePasswordActviity.class);
                phoneNumber = phoneNumberEdit.getText().toString();
                intent.putExtra("phoneNumber", phoneNumber);
                findPasswordDialog.dismiss();
                break;
        }

        // Any branch that built an intent starts it. The login screen closes only if the "islogin"
        // preference is true; otherwise it stays beneath the new screen.
        if (intent != null) {
            startActivity(intent);
            boolean islogin = userInfoHelper.getBoolean("islogin", false);
            if (islogin)
                finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never leaves this screen. It dismisses the prompt dialog if one exists, hides the
        // keyboard, then consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            appConfig.hideSoftInput(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}

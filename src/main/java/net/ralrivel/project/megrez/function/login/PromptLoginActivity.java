/*
 * Shows login help inside the sub-screen frame, with only the back and title header views visible.
 * The prompt text is filled with the phoneNumber extra, or with the no-account string when that
 * extra is missing or empty.
 */
package net.ralrivel.project.megrez.function.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.base.SubFragmentActivity;

/**
 * 登录帮助：说明输入的账号该如何登录
 */
public class PromptLoginActivity extends SubFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prompt_login);
        setTitleText(getString(R.string.prompt_login_title));
        // The six values follow the HEADER_VIEWS order: menu, back, close, title, action text,
        // action icon.
        setHeaderVisibility(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        // getStringExtra returns null when the caller passed no phoneNumber; the next line handles
        // that case like an empty string.
        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        ((TextView) findViewById(R.id.prompt_login_txt)).setText(getString(R.string.prompt_login_text,
                phoneNumber == null || phoneNumber.isEmpty() ? getString(R.string.prompt_login_no_account) : phoneNumber));
    }
}

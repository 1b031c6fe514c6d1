/*
 * Collects a reason for a student-status change request; a non-blank reason closes the screen with
 * RESULT_OK, a blank one shows a hint and keeps it open.
 */
package net.ralrivel.project.megrez.function.test;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.base.SubFragmentActivity;
import net.ralrivel.project.megrezlib.util.StringUtils2;

/**
 * 申请学籍异动：填写原因后提交，返回 RESULT_OK；原因为空时提示
 */
public class ApplyTransactionActivity extends SubFragmentActivity {

    private EditText reasonEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_transaction);
        setHeaderVisibility(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        setTitleText(getString(R.string.apply_transaction_title));
        reasonEdit = (EditText) findViewById(R.id.apply_transaction_reason_edit);
        findViewById(R.id.apply_transaction_submit_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() != R.id.apply_transaction_submit_btn) {
            return;
        }
        // Trimming first makes a reason made only of spaces count as empty.
        if (StringUtils2.isEmpty(reasonEdit.getText().toString().trim())) {
            Toast.makeText(this, R.string.apply_transaction_reason_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // No data goes back with the result, so the caller learns only that a reason was given.
        setResult(RESULT_OK);
        finish();
    }
}

/*
 * Shows the school-transaction screen with one apply link. Tapping it opens
 * ApplyTransactionActivity for a result, and when that child returns RESULT_OK under request code
 * 1, this screen finishes as well.
 */
package net.ralrivel.project.megrez.function.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.base.SubFragmentActivity;

public class SchoolTransactionActivity extends SubFragmentActivity implements View.OnClickListener {
    private TextView applyTextView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one passed to startActivityForResult in onClick; a cancelled
        // result or any other code leaves this screen open.
        if(requestCode == 1 && resultCode == RESULT_OK){
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_transaction);
        setHeaderVisibility(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        setTitleText("学籍异动");
        applyTextView = (TextView) findViewById(R.id.apply_transaction_tv);
        applyTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first so any handling in the base class is kept; ids other than the
        // apply link fall through the switch unhandled.
        super.onClick(v);
        switch (v.getId()){
            case R.id.apply_transaction_tv:
                Intent intent = new Intent(SchoolTransactionActivity.this, ApplyTransactionActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }
}

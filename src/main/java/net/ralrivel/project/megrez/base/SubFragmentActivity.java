/*
 * Wraps every subclass layout in a shared frame: setContentView inflates sub_fragment_activity,
 * places the given layout inside sub_content, and makes the back view finish the screen.
 * setHeaderVisibility and setTitleText look up header views that exist only after that call.
 */
package net.ralrivel.project.megrez.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.ralrivel.project.megrez.R;

/**
 * 二级界面：布局上方是六个视图的标题栏，第二个是返回，第四个是标题
 */
public class SubFragmentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Order matters: the i-th argument to setHeaderVisibility goes to the i-th id in this array.
     */
    private static final int[] HEADER_VIEWS = {R.id.header_menu, R.id.header_back, R.id.header_close,
            R.id.header_title, R.id.header_action_text, R.id.header_action_icon};

    @Override
    public void setContentView(int layoutResID) {
        // The frame is set in place of the requested layout. The requested layout is then inflated
        // and attached into sub_content, so the subclass's findViewById still finds its own views.
        super.setContentView(R.layout.sub_fragment_activity);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.sub_content));
        findViewById(R.id.header_back).setOnClickListener(this);
    }

    /**
     * Shows each of the six header views with the given visibility, in order.
     */
    public void setHeaderVisibility(int... visibilities) {
        // Passing fewer than six values throws ArrayIndexOutOfBoundsException; any extra values
        // are ignored.
        for (int i = 0; i < HEADER_VIEWS.length; i++) {
            findViewById(HEADER_VIEWS[i]).setVisibility(visibilities[i]);
        }
    }

    public void setTitleText(String title) {
        ((TextView) findViewById(R.id.header_title)).setText(title);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_back) {
            finish();
        }
    }
}

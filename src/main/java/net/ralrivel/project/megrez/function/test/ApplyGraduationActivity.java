/*
 * Shows a static graduation-application screen: it inflates its layout, sets the header's six
 * visibility flags in the base class and sets the title, with no other logic.
 */
package net.ralrivel.project.megrez.function.test;

import android.os.Bundle;
import android.view.View;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.base.SubFragmentActivity;

public class ApplyGraduationActivity extends SubFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_graduation);
        setHeaderVisibility(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        setTitleText("申请毕业");
    }
}

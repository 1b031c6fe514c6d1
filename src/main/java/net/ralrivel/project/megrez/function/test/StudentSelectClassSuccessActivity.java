/*
 * Shows a static screen for a successful course selection: it inflates its layout, sets the
 * header's visibility flags in the base class and sets the title.
 */
package net.ralrivel.project.megrez.function.test;

import android.os.Bundle;
import android.view.View;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.base.SubFragmentActivity;

public class StudentSelectClassSuccessActivity extends SubFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_select_class_success);
        setHeaderVisibility(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        setTitleText("选课成功");
    }
}

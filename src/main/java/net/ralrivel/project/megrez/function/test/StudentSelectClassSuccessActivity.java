package net.ralrivel.project.megrez.function.test;

import android.os.Bundle;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.base.SubFragmentActivity;

/**
 * Static confirmation screen shown after course selection; it sets only a layout and a title.
 */
public class StudentSelectClassSuccessActivity extends SubFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_select_class_success);
        setHeaderVisibility(8, 0, 8, 0, 8, 8);
        setTitleText("选课成功");
    }
}

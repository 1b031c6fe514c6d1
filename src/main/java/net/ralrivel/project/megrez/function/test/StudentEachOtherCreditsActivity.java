/*
 * Lists six courses for credit recognition, each starting unchosen. loadCourses builds TestEntity
 * rows with a name, credit text and chooseCourse set to false, and setupList passes them to an
 * EachOtherAdapter bound to the list view. onCreate runs loadCourses before setupList because the
 * adapter is built from the courses field.
 */
package net.ralrivel.project.megrez.function.test;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.base.SubFragmentActivity;
import net.ralrivel.project.megrez.entity.TestEntity;
import net.ralrivel.project.megrez.function.test.adapter.EachOtherAdapter;

public class StudentEachOtherCreditsActivity extends SubFragmentActivity {
    private ListView listView;
    private List<TestEntity> courses;
    /**
     * Kept as a field rather than a local, so the adapter stays reachable from the activity after
     * setupList returns.
     */
    private EachOtherAdapter adapter;

    private void setupList() {
        listView = (ListView) findViewById(R.id.lv_activity_student_credits);
        adapter = new EachOtherAdapter(this, courses);
        listView.setAdapter(adapter);
    }

    /**
     * Builds a fresh list of six entries in which names repeat: Fortran and the insurance course
     * each appear twice. Each repeat is a separate object, so setting chooseCourse on one row does
     * not affect its twin.
     */
    private void loadCourses() {
        courses = new ArrayList<>();

        TestEntity testEntity = new TestEntity();
        testEntity.setCourseName("C语言程序设计");
        testEntity.setCourseScore("2学分");
        testEntity.setChooseCourse(false);
        courses.add(testEntity);

        TestEntity secondEntity = new TestEntity();
        secondEntity.setCourseName("Fortran语言");
        secondEntity.setCourseScore("2学分");
        secondEntity.setChooseCourse(false);
        courses.add(secondEntity);

        TestEntity thirdEntity = new TestEntity();
        thirdEntity.setCourseName("保险学");
        thirdEntity.setCourseScore("2学分");
        thirdEntity.setChooseCourse(false);
        courses.add(thirdEntity);

        TestEntity fourthEntity = new TestEntity();
        fourthEntity.setCourseName("保险学原理");
        fourthEntity.setCourseScore("2学分");
        fourthEntity.setChooseCourse(false);
        courses.add(fourthEntity);

        TestEntity fifthEntity = new TestEntity();
        fifthEntity.setCourseName("Fortran语言");
        fifthEntity.setCourseScore("2学分");
        fifthEntity.setChooseCourse(false);
        courses.add(fifthEntity);

        TestEntity sixthEntity = new TestEntity();
        sixthEntity.setCourseName("保险学");
        sixthEntity.setCourseScore("2学分");
        sixthEntity.setChooseCourse(false);
        courses.add(sixthEntity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_credits);
        setHeaderVisibility(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        setTitleText("学分互认");
        loadCourses();
        setupList();
    }
}

/*
 * Lists six courses for elective or exemption choice. loadCourses builds TestEntity rows with a
 * name, credit text, and both chooseCourse and elective set to false, and setupList binds them
 * through an ArchivesAdapter held in a field. onCreate must load the list before binding, since
 * the adapter takes the courses field. onRestart calls notifyDataSetChanged on that adapter, so
 * the rows redraw from the entities' current fields when the activity comes back to the front.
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
import net.ralrivel.project.megrez.function.test.adapter.ArchivesAdapter;

public class StudentSelectAndFreeClassActivity extends SubFragmentActivity {
    private ListView listView;
    private List<TestEntity> courses;
    /**
     * Stored so onRestart can reach it; it is assigned in setupList during onCreate, which always
     * precedes onRestart, so it is non-null there.
     */
    private ArchivesAdapter adapter;

    private void setupList() {
        listView = (ListView) findViewById(R.id.lv_activity_student_archives);
        adapter = new ArchivesAdapter(this, courses);
        listView.setAdapter(adapter);
    }

    /**
     * Both flags start false for every course. The duplicated names, Fortran and the insurance
     * course, are separate objects with independent flags.
     */
    private void loadCourses() {
        courses = new ArrayList<>();

        TestEntity testEntity = new TestEntity();
        testEntity.setCourseName("C语言程序设计");
        testEntity.setCourseScore("2学分");
        testEntity.setChooseCourse(false);
        testEntity.setElective(false);
        courses.add(testEntity);

        TestEntity secondEntity = new TestEntity();
        secondEntity.setCourseName("Fortran语言");
        secondEntity.setCourseScore("2学分");
        secondEntity.setChooseCourse(false);
        secondEntity.setElective(false);
        courses.add(secondEntity);

        TestEntity thirdEntity = new TestEntity();
        thirdEntity.setCourseName("保险学");
        thirdEntity.setCourseScore("2学分");
        thirdEntity.setChooseCourse(false);
        thirdEntity.setElective(false);
        courses.add(thirdEntity);

        TestEntity fourthEntity = new TestEntity();
        fourthEntity.setCourseName("保险学原理");
        fourthEntity.setCourseScore("2学分");
        fourthEntity.setChooseCourse(false);
        fourthEntity.setElective(false);
        courses.add(fourthEntity);

        TestEntity fifthEntity = new TestEntity();
        fifthEntity.setCourseName("Fortran语言");
        fifthEntity.setCourseScore("2学分");
        fifthEntity.setChooseCourse(false);
        fifthEntity.setElective(false);
        courses.add(fifthEntity);

        TestEntity sixthEntity = new TestEntity();
        sixthEntity.setCourseName("保险学");
        sixthEntity.setCourseScore("2学分");
        sixthEntity.setChooseCourse(false);
        sixthEntity.setElective(false);
        courses.add(sixthEntity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_archives);
        setHeaderVisibility(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        setTitleText("选修/免修");
        loadCourses();
        setupList();
    }

    @Override
    protected void onRestart() {
        // super.onRestart comes first, as the framework requires; notifyDataSetChanged then makes
        // the list rebuild its visible rows.
        super.onRestart();
        adapter.notifyDataSetChanged();
    }
}

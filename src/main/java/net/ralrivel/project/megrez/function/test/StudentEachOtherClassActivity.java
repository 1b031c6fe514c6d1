/*
 * Lists courses for mutual recognition, each with a selection flag. loadCourses builds three
 * TestEntity rows with a name, credit text and chooseCourse set to false, and setupList binds them
 * to a CreditsAdapter kept in a field. The adapter is held so that onRestart can call
 * notifyDataSetChanged, which redraws the rows from the entities' current fields whenever the
 * activity returns to the front.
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
import net.ralrivel.project.megrez.function.test.adapter.CreditsAdapter;

public class StudentEachOtherClassActivity extends SubFragmentActivity {
    private ListView listView;
    private List<TestEntity> courses;
    private CreditsAdapter adapter;

    /**
     * Looks up the list by the id lv_activity_student_archives, so the layout set in onCreate must
     * contain a view with that id; otherwise listView is null and setAdapter throws.
     */
    private void setupList() {
        listView = (ListView) findViewById(R.id.lv_activity_student_archives);
        adapter = new CreditsAdapter(this, courses);
        listView.setAdapter(adapter);
    }

    private void loadCourses() {
        courses = new ArrayList<>();

        TestEntity testEntity = new TestEntity();
        testEntity.setCourseName("大学英语(4)");
        testEntity.setCourseScore("5学分");
        testEntity.setChooseCourse(false);
        courses.add(testEntity);

        TestEntity secondEntity = new TestEntity();
        secondEntity.setCourseName("政策科学原理");
        secondEntity.setCourseScore("4学分");
        secondEntity.setChooseCourse(false);
        courses.add(secondEntity);

        TestEntity thirdEntity = new TestEntity();
        thirdEntity.setCourseName("病理学");
        thirdEntity.setCourseScore("2学分");
        thirdEntity.setChooseCourse(false);
        courses.add(thirdEntity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_each_other);
        setHeaderVisibility(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        setTitleText("选课互认课程");
        loadCourses();
        setupList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // adapter was assigned during onCreate, which always runs before onRestart, so it is
        // non-null here.
        adapter.notifyDataSetChanged();
    }
}

/*
 * Displays a list of course scores. loadScores builds six TestEntity rows in memory, each holding
 * a course name, credit text and three ready-made score strings (usual, exam and overall), and
 * setupList binds them through a CourseScoreAdapter. onCreate must call loadScores before
 * setupList, since the adapter is created from the scores field. The scores are display strings
 * with their labels included, so nothing here parses or computes them.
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
import net.ralrivel.project.megrez.function.test.adapter.CourseScoreAdapter;

public class ScoreInformationActivity extends SubFragmentActivity {
    private ListView listView;
    private List<TestEntity> scores;

    /**
     * Each entry stores its scores as labelled text; the first course, for example, holds usual
     * 78, exam 86 and overall 83, and the overall value is stored as given rather than derived
     * from the other two. Course names repeat, with two Fortran rows and two insurance rows, and
     * each repeat is added as its own row.
     */
    private void loadScores() {
        scores = new ArrayList<>();
        TestEntity testEntity = new TestEntity();
        testEntity.setCourseName("C语言程序设计");
        testEntity.setCourseScore("2学分");
        testEntity.setPeacetimeScore("平时:78");
        testEntity.setExamScore("考试:86");
        testEntity.setGeneralCommentScore("总评:83");
        scores.add(testEntity);

        testEntity = new TestEntity();
        testEntity.setCourseName("Fortran语言");
        testEntity.setCourseScore("2学分");
        testEntity.setPeacetimeScore("平时:61");
        testEntity.setExamScore("考试:87");
        testEntity.setGeneralCommentScore("总评:72");
        scores.add(testEntity);

        testEntity = new TestEntity();
        testEntity.setCourseName("保险学");
        testEntity.setCourseScore("2学分");
        testEntity.setPeacetimeScore("平时:67");
        testEntity.setExamScore("考试:81");
        testEntity.setGeneralCommentScore("总评:72");
        scores.add(testEntity);

        testEntity = new TestEntity();
        testEntity.setCourseName("Fortran语言");
        testEntity.setCourseScore("2学分");
        testEntity.setPeacetimeScore("平时:84");
        testEntity.setExamScore("考试:87");
        testEntity.setGeneralCommentScore("总评:83");
        scores.add(testEntity);

        testEntity = new TestEntity();
        testEntity.setCourseName("保险学原理");
        testEntity.setCourseScore("2学分");
        testEntity.setPeacetimeScore("平时:90");
        testEntity.setExamScore("考试:84");
        testEntity.setGeneralCommentScore("总评:89");
        scores.add(testEntity);

        testEntity = new TestEntity();
        testEntity.setCourseName("保险学");
        testEntity.setCourseScore("2学分");
        testEntity.setPeacetimeScore("平时:68");
        testEntity.setExamScore("考试:86");
        testEntity.setGeneralCommentScore("总评:73");
        scores.add(testEntity);
    }

    private void setupList() {
        listView = (ListView) findViewById(R.id.score_information_lv);
        // Here the list comes first and the context second, unlike the other adapters in this
        // package, which take the context first.
        CourseScoreAdapter adapter = new CourseScoreAdapter(scores, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_information);
        setHeaderVisibility(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        setTitleText("成绩信息");
        loadScores();
        setupList();
    }
}

/*
 * Lists award records in a ListView. onCreate fills an in-memory list with three TestEntity
 * objects, each holding a prize name, grade and time string, then hands that list to an
 * AwardsAdapter bound to the list view. The list must be built before setupList runs, because the
 * adapter is constructed from the prizes field; calling setupList first would pass it null.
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
import net.ralrivel.project.megrez.function.test.adapter.AwardsAdapter;

public class KudosAdministerActivity extends SubFragmentActivity {
    private ListView listView;
    private List<TestEntity> prizes;

    /**
     * Requires loadPrizes to have run first, and the layout set in onCreate must contain the list
     * view id or findViewById returns null.
     */
    private void setupList() {
        listView = (ListView) findViewById(R.id.lv_activity_kudos_administer);
        AwardsAdapter adapter = new AwardsAdapter(this, prizes);
        listView.setAdapter(adapter);
    }

    /**
     * Replaces prizes with a new list on each call; the single testEntity variable gets a fresh
     * object before each add, so the three entries stay distinct.
     */
    private void loadPrizes() {
        prizes = new ArrayList<>();
        TestEntity testEntity = new TestEntity();
        testEntity.setPrizeInformation("助学奖学金");
        testEntity.setPrizeGrade("一等奖");
        testEntity.setPrizeTime("2015-6");
        prizes.add(testEntity);

        testEntity = new TestEntity();
        testEntity.setPrizeInformation("第五届大学生物理竞赛奖金");
        testEntity.setPrizeGrade("三等奖");
        testEntity.setPrizeTime("2016-12");
        prizes.add(testEntity);

        testEntity = new TestEntity();
        testEntity.setPrizeInformation("奖学金");
        testEntity.setPrizeGrade("二等奖");
        testEntity.setPrizeTime("2017-12");
        prizes.add(testEntity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_kudos_administer);
        setHeaderVisibility(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        setTitleText("荣誉管理");
        loadPrizes();
        setupList();
    }
}

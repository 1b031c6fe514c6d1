package net.ralrivel.project.megrez.function.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chatuidemo.domain.User;

import net.ralrivel.project.megrez.AppTestSupport;
import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.function.main.MainTabActivity;
import net.ralrivel.project.megrez.global.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StudentAffairsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
        // signed in, so the home screen lists the manifest's home_menus
        SessionManager.getInstance().saveUser(new User("stu20230101"));
    }

    private static ActivityController<Activity> open(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<Activity> screen = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    private static ActivityController<Activity> openFromHome(String title) throws Exception {
        MainTabActivity home = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ListView menus = (ListView) home.findViewById(R.id.home_menu_list);
        for (int i = 0; i < menus.getCount(); i++) {
            if (title.equals(menus.getItemAtPosition(i))) {
                menus.performItemClick(null, i, i);
            }
        }
        ActivityController<Activity> screen = open(home);
        assertEquals(title, text(screen.get(), R.id.header_title));
        return screen;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static View row(Activity activity, int listId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListView) activity.findViewById(listId)).getChildAt(position);
    }

    private static int colour(View row, int buttonId) {
        return ((ColorDrawable) row.findViewById(buttonId).getBackground()).getColor();
    }

    private static int colour(Activity activity, int colourId) {
        return activity.getResources().getColor(colourId);
    }

    @Test
    public void scoreInformationShowsSixRowsOfMarks() throws Exception {
        Activity scores = openFromHome("成绩信息").get();
        assertEquals(6, ((ListView) scores.findViewById(R.id.score_information_lv)).getCount());
        View row = row(scores, R.id.score_information_lv, 1);
        assertEquals("Fortran语言 2学分 平时:61 考试:87 总评:72", text(row, R.id.study_course_name_tv) + " "
                + text(row, R.id.course_score_tv) + " " + text(row, R.id.peacetime_score_tv) + " "
                + text(row, R.id.exam_score_tv) + " " + text(row, R.id.general_comment_tv));
    }

    @Test
    public void honoursShowThreeAwards() throws Exception {
        Activity honours = openFromHome("荣誉管理").get();
        assertEquals(3, ((ListView) honours.findViewById(R.id.lv_activity_kudos_administer)).getCount());
        View row = row(honours, R.id.lv_activity_kudos_administer, 1);
        assertEquals("第五届大学生物理竞赛奖金", text(row, R.id.awards_info_tv));
        assertEquals("三等奖", text(row, R.id.awards_grade_tv));
        assertEquals("2016-12", text(row, R.id.awards_time_tv));
    }

    @Test
    public void transactionApplicationReturnsOkAndClosesBoth() throws Exception {
        Activity transaction = openFromHome("学籍异动").get();
        transaction.findViewById(R.id.apply_transaction_tv).performClick();
        Intent applyIntent = shadowOf(transaction).peekNextStartedActivityForResult().intent;
        Activity apply = open(transaction).get();
        ((EditText) apply.findViewById(R.id.apply_transaction_reason_edit)).setText("休学一年");
        apply.findViewById(R.id.apply_transaction_submit_btn).performClick();
        assertTrue(apply.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        shadowOf(transaction).receiveResult(applyIntent, Activity.RESULT_OK, null);
        assertTrue(transaction.isFinishing());
    }

    @Test
    public void emptyReasonIsRefused() throws Exception {
        Activity apply = Robolectric.buildActivity(ApplyTransactionActivity.class).setup().get();
        apply.findViewById(R.id.apply_transaction_submit_btn).performClick();
        assertEquals("请填写异动原因", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
    }

    @Test
    public void recognisedCourseIsGreyWhenListShowsAgain() throws Exception {
        Activity credits = openFromHome("学分互认").get();
        assertEquals(6, ((ListView) credits.findViewById(R.id.lv_activity_student_credits)).getCount());
        row(credits, R.id.lv_activity_student_credits, 2).findViewById(R.id.btn_item_student_free_class).performClick();
        ActivityController<Activity> courses = open(credits);
        assertEquals("选课互认课程", text(courses.get(), R.id.header_title));
        row(courses.get(), R.id.lv_activity_student_archives, 1).findViewById(R.id.btn_item_student_free_class)
                .performClick();
        assertEquals("互认成功", text(open(courses.get()).get(), R.id.header_title));
        courses.pause().stop().restart().start().resume();
        int list = R.id.lv_activity_student_archives;
        assertEquals(colour(credits, R.color.gray_999999),
                colour(row(courses.get(), list, 1), R.id.btn_item_student_free_class));
        assertEquals(colour(credits, R.color.gray_FC451B),
                colour(row(courses.get(), list, 0), R.id.btn_item_student_free_class));
    }

    @Test
    public void selectedAndExemptedCoursesAreGreyWhenListShowsAgain() throws Exception {
        ActivityController<Activity> list = openFromHome("选修/免修");
        Activity courses = list.get();
        int lv = R.id.lv_activity_student_archives;
        row(courses, lv, 0).findViewById(R.id.btn_item_student_select_class).performClick();
        assertEquals("选课成功", text(open(courses).get(), R.id.header_title));
        row(courses, lv, 1).findViewById(R.id.btn_item_student_free_class).performClick();
        assertEquals("免修成功", text(open(courses).get(), R.id.header_title));
        list.pause().stop().restart().start().resume();
        int grey = colour(courses, R.color.gray_999999);
        assertEquals(grey, colour(row(courses, lv, 0), R.id.btn_item_student_select_class));
        assertEquals(colour(courses, R.color.yellow_C8682E), colour(row(courses, lv, 0), R.id.btn_item_student_free_class));
        assertEquals(grey, colour(row(courses, lv, 1), R.id.btn_item_student_free_class));
        assertEquals(colour(courses, R.color.blue_2EA9C8), colour(row(courses, lv, 1), R.id.btn_item_student_select_class));
    }

    @Test
    public void graduationAndFailureScreensShowTheirLayoutAndTitle() throws Exception {
        Activity graduation = openFromHome("申请毕业").get();
        assertEquals(1, ((ViewGroup) graduation.findViewById(R.id.sub_content)).getChildCount());
        Activity fail = Robolectric.buildActivity(StudentEachOtherFailActivity.class).setup().get();
        assertEquals("互认失败", text(fail, R.id.header_title));
        assertEquals(1, ((ViewGroup) fail.findViewById(R.id.sub_content)).getChildCount());
    }
}

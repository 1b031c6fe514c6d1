package net.ralrivel.project.megrez.function.thesis;

import static net.ralrivel.project.megrez.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chatuidemo.domain.User;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.ralrivel.project.megrez.AppTestSupport;
import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.dictionary.HomeMenuEnum;
import net.ralrivel.project.megrez.entity.ThesisUserEntity;
import net.ralrivel.project.megrez.function.main.MainTabActivity;
import net.ralrivel.project.megrez.function.thesis.adapter.VolunteerAdapter;
import net.ralrivel.project.megrez.global.HomeMenuManager;
import net.ralrivel.project.megrez.global.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThesisChoiceTest {

    private static final String T11 = "校园网络流量分析与可视化", T12 = "基于移动端的课程签到系统设计",
            T13 = "中文短文本情感分类方法研究";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
        signedInAs("1001");
    }

    private static void signedInAs(String userId) {
        SessionManager.getInstance().saveUser(new Gson().fromJson("{\"username\":\"stu20230101\",\"userId\":\""
                + userId + "\"}", User.class));
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the thesis screen from the home menu and waits for the user's application. */
    private static ThesisActivity openFromHome() throws Exception {
        MainTabActivity home = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        List<HomeMenuEnum> menus = HomeMenuManager.getInstance().getHomeMenus();
        ((ListView) home.findViewById(R.id.home_menu_list)).performItemClick(null, menus.indexOf(HomeMenuEnum.Thesis), 0);
        return loaded(next(home, ThesisActivity.class));
    }

    private static ThesisActivity loaded(ThesisActivity thesis) throws Exception {
        waitFor(() -> thesis.findViewById(R.id.thesis_choose_btn).getVisibility() == View.VISIBLE);
        return thesis;
    }

    private static ChooseVolunteerActivity choose(ThesisActivity thesis) throws Exception {
        thesis.findViewById(R.id.thesis_choose_btn).performClick();
        ChooseVolunteerActivity choose = next(thesis, ChooseVolunteerActivity.class);
        waitFor(() -> titles(choose).getChildCount() > 0);
        return choose;
    }

    private static ViewGroup titles(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    private static ViewGroup choices(Activity a) {
        return a.findViewById(R.id.volrecyclerView);
    }

    private static String rows(ViewGroup list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(list.getId() == R.id.recyclerView ? R.id.paper_name_tv
                    : R.id.volunteer_name_tv);
            text.append(i == 0 ? "" : "|").append(name.getText());
        }
        return text.toString();
    }

    private static void tap(ViewGroup list, int... rows) {
        for (int row : rows) {
            list.getChildAt(row).performClick();
        }
    }

    private static String shown(ThesisActivity thesis) {
        return ((TextView) thesis.findViewById(R.id.thesis_application_tv)).getText().toString();
    }

    private static ThesisActivity submitted(ChooseVolunteerActivity choose) throws Exception {
        waitFor(choose::isFinishing);
        return loaded(next(choose, ThesisActivity.class));
    }

    private static String iconToastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** Long-presses a row and drags it down through the given offsets (in row heights), as a finger would. */
    private static void dragDown(ViewGroup list, int row, float... offsets) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = list.getChildAt(row);
        float x = view.getWidth() / 2f, y = (view.getTop() + view.getBottom()) / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (float offset : offsets) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x,
                    y + view.getHeight() * offset, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x,
                y + view.getHeight() * offsets[offsets.length - 1], 0));
    }

    /** Slides a row right by most of its width and lets it go. */
    private static void swipeRight(ViewGroup list, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = list.getChildAt(row);
        float x = view.getWidth() / 4f, y = (view.getTop() + view.getBottom()) / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, x + view.getWidth() * 0.7f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, x + view.getWidth() * 0.7f, y, 0));
    }

    @Test
    public void choiceFromHomeIsSubmittedAndShown() throws Exception {
        ChooseVolunteerActivity choose = choose(openFromHome());
        tap(titles(choose), 1, 0);
        assertEquals(T12 + "|" + T11 + "|未选择", rows(choices(choose)));
        ((EditText) choose.findViewById(R.id.volunteer_write_et)).setText("自拟：校园二手交易平台");
        choose.findViewById(R.id.choose_volunteer_commit_btn).performClick();
        assertEquals("第一志愿：" + T12 + "\n第二志愿：" + T11 + "\n自定义题目：自拟：校园二手交易平台",
                shown(submitted(choose)));
    }

    @Test
    public void modifyLoadsSavedApplicationAndSubmitsAfterConfirm() throws Exception {
        ChooseVolunteerActivity first = choose(openFromHome());
        tap(titles(first), 1, 0);
        ((EditText) first.findViewById(R.id.volunteer_write_et)).setText("自拟题目");
        first.findViewById(R.id.choose_volunteer_commit_btn).performClick();

        ChooseVolunteerActivity modify = choose(submitted(first));
        assertTrue(modify.getIntent().getBooleanExtra("modify_application", false));
        assertEquals(T13 + "|图书馆座位预约系统的设计与实现|小型企业进销存管理系统", rows(titles(modify)));
        assertEquals(T12 + "|" + T11 + "|未选择", rows(choices(modify)));
        assertEquals("自拟题目", ((EditText) modify.findViewById(R.id.volunteer_write_et)).getText().toString());

        tap(choices(modify), 0);
        modify.findViewById(R.id.choose_volunteer_commit_btn).performClick();
        assertEquals("请选择第一志愿", iconToastText());
        tap(titles(modify), 0);
        modify.findViewById(R.id.choose_volunteer_commit_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.modify_sure_bt).performClick();
        assertEquals("第一志愿：" + T13 + "\n第二志愿：" + T11 + "\n自定义题目：自拟题目", shown(submitted(modify)));
    }

    @Test
    public void firstVolunteerOnlyKeepsOneChoice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.metaData
                .putBoolean("first_volunteer_only", true);
        ChooseVolunteerActivity choose = choose(openFromHome());
        TextView firstChoice = choose.findViewById(R.id.frist_volunteer_tv);
        tap(titles(choose), 0, 0);
        assertEquals(T12, firstChoice.getText().toString());
        assertEquals(T13 + "|图书馆座位预约系统的设计与实现|小型企业进销存管理系统|" + T11, rows(titles(choose)));

        choose.findViewById(R.id.frist_volunteer_delete_iv).performClick();
        assertEquals("", firstChoice.getText().toString());
        assertEquals(5, titles(choose).getChildCount());
        tap(titles(choose), 0);
        choose.findViewById(R.id.choose_volunteer_commit_btn).performClick();
        ThesisActivity thesis = submitted(choose);
        assertEquals("第一志愿：" + T13, shown(thesis));

        ChooseVolunteerActivity modify = choose(thesis);
        assertEquals(T13, ((TextView) modify.findViewById(R.id.frist_volunteer_tv)).getText().toString());
        assertEquals(T11 + "|" + T12 + "|图书馆座位预约系统的设计与实现|小型企业进销存管理系统", rows(titles(modify)));
        tap(titles(modify), 0);
        assertEquals(T12 + "|图书馆座位预约系统的设计与实现|小型企业进销存管理系统|" + T13, rows(titles(modify)));
    }

    @Test
    public void volunteerAdapterFillsThreeOrderedSlots() {
        VolunteerAdapter adapter = new VolunteerAdapter(null, RuntimeEnvironment.getApplication());
        assertEquals(3, adapter.getItemCount());
        adapter.addItem(new ThesisUserEntity("11", T11));
        adapter.addItem(new ThesisUserEntity("12", T12));
        assertTrue(adapter.removeItem("11"));
        assertFalse(adapter.removeItem("11"));
        adapter.addItem(new ThesisUserEntity("13", T13));
        assertFalse(adapter.isFull());
        adapter.addItem(new ThesisUserEntity("14", "第四"));
        assertTrue(adapter.isFull());
        assertEquals("13,12,14,", ids(adapter));

        VolunteerAdapter saved = new VolunteerAdapter(new ArrayList<>(List.of(new ThesisUserEntity("11", T11))),
                RuntimeEnvironment.getApplication());
        saved.addItem(new ThesisUserEntity("12", T12));
        assertEquals("11,12,", ids(saved));
    }

    private static String ids(VolunteerAdapter adapter) {
        StringBuilder ids = new StringBuilder();
        for (ThesisUserEntity entity : adapter.getList()) {
            ids.append(entity.getId()).append(",");
        }
        return ids.toString();
    }

    @Test
    public void tapsMoveTitlesAndSubmitRefusesGaps() throws Exception {
        ChooseVolunteerActivity choose = choose(openFromHome());
        choose.findViewById(R.id.choose_volunteer_commit_btn).performClick();
        assertEquals("请选择第一志愿", iconToastText());

        tap(titles(choose), 0, 0, 0, 0);
        assertEquals("最多选择3个志愿！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, titles(choose).getChildCount());
        tap(choices(choose), 1);
        assertEquals(T11 + "|未选择|" + T13, rows(choices(choose)));
        assertTrue(rows(titles(choose)).endsWith("|" + T12));
        choose.findViewById(R.id.choose_volunteer_commit_btn).performClick();
        assertEquals("请选择第二志愿", iconToastText());
        assertFalse(choose.isFinishing());
    }

    @Test
    public void draggingAChoiceChangesTheSubmittedOrder() throws Exception {
        ChooseVolunteerActivity choose = choose(openFromHome());
        tap(titles(choose), 0, 0);
        dragDown(choices(choose), 0, 1 / 3f, 2 / 3f, 1f, 4 / 3f);
        assertEquals(T12 + "|" + T11 + "|未选择", rows(choices(choose)));
        choose.findViewById(R.id.choose_volunteer_commit_btn).performClick();
        assertEquals("第一志愿：" + T12 + "\n第二志愿：" + T11, shown(submitted(choose)));
    }

    @Test
    public void dragOverTwoRowsInOneMoveReordersThem() throws Exception {
        ChooseVolunteerActivity choose = choose(openFromHome());
        tap(titles(choose), 0, 0, 0);
        dragDown(choices(choose), 0, 2.5f);
        assertEquals(T12 + "|" + T13 + "|" + T11, rows(choices(choose)));
    }

    @Test
    public void draggedAndSwipedTitlesMoveTheirData() throws Exception {
        ChooseVolunteerActivity choose = choose(openFromHome());
        dragDown(titles(choose), 0, 1 / 3f, 2 / 3f, 1f, 4 / 3f);
        assertTrue(rows(titles(choose)).startsWith(T12 + "|" + T11 + "|" + T13 + "|"));
        swipeRight(titles(choose), 0);
        assertEquals(4, titles(choose).getChildCount());
        tap(titles(choose), 0);
        assertEquals(T11 + "|未选择|未选择", rows(choices(choose)));
    }

    @Test
    public void swipedChoiceIsNotSubmittedAndItsTitleReturns() throws Exception {
        ChooseVolunteerActivity choose = choose(openFromHome());
        tap(titles(choose), 0, 0);
        swipeRight(choices(choose), 1);
        assertEquals(T11 + "|未选择|未选择", rows(choices(choose)));
        assertEquals(1f, choices(choose).getChildAt(1).getAlpha(), 0f);
        assertTrue(rows(titles(choose)).endsWith("|" + T12));
        choose.findViewById(R.id.choose_volunteer_commit_btn).performClick();
        assertEquals("第一志愿：" + T11, shown(submitted(choose)));
    }

    @Test
    public void submitAgainAfterAFailedOneSendsTheCustomTopicOnce() throws Exception {
        ChooseVolunteerActivity choose = choose(openFromHome());
        tap(titles(choose), 0);
        ((EditText) choose.findViewById(R.id.volunteer_write_et)).setText("自拟题目");
        signedInAs("9999");
        choose.findViewById(R.id.choose_volunteer_commit_btn).performClick();
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        signedInAs("1001");
        choose.findViewById(R.id.choose_volunteer_commit_btn).performClick();
        assertEquals("第一志愿：" + T11 + "\n自定义题目：自拟题目", shown(submitted(choose)));
    }
}

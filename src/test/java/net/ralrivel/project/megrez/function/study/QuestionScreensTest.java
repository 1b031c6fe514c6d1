/*
 * Renders question fragments inside a bare Activity and checks what a student sees. This covers
 * the stem and lettered options of choice questions, how taps check options, and the answer and
 * parse lines of the review fragments. It also covers blank-filling stems and answers. Questions
 * are built from JSON through Gson. Taps go through the activity's touch dispatch, so the option
 * text's movement method decides what a tap does. The last test loads pictures from the
 * environment's web address and checks that tapping one opens it.
 */
package net.ralrivel.project.megrez.function.study;

import static net.ralrivel.project.megrez.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.project.megrez.AppTestSupport;
import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.entity.PaperQuestionEntity;
import net.ralrivel.project.megrez.global.EnvironmentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionScreensTest {

    /**
     * Replaced by each host call; text, label, cell and tap search the most recent one.
     */
    private Activity activity;

    /** A question as the server's JSON would give it (single quotes for double). */
    private static PaperQuestionEntity question(String json) {
        // Only single quotes are swapped for double ones. A double quote inside a value is
        // therefore written escaped, as in the picture test.
        return new Gson().fromJson(json.replace('\'', '"'), PaperQuestionEntity.class);
    }

    /**
     * Builds a three-option question whose solution is B. checked lists the letters already
     * chosen, so "AC" checks A and C. These tests use type 1 for single choice and 2 for multiple
     * choice.
     */
    private static PaperQuestionEntity choice(int type, String checked, boolean right) {
        StringBuilder options = new StringBuilder();
        for (String label : new String[]{"A", "B", "C"}) {
            // Options are joined with commas, giving {'name':'option
            // A','isChecked':false},{'name':'option B',...}.
            options.append(options.length() == 0 ? "" : ",").append("{'name':'option ").append(label)
                    .append("','isChecked':").append(checked.contains(label)).append('}');
        }
        return question("{'name':'<p>Pick one</p>','questionType':" + type + ",'solution':'B','isRight':" + right
                + ",'parse':' Because B. ','options':[" + options + "]}");
    }

    private <F extends Fragment> F host(F fragment) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // commitNow adds the fragment synchronously, and idling the main looper then runs any work
        // the fragment posted.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private TextView text(int id) {
        return (TextView) activity.findViewById(id);
    }

    private TextView label(int options, int row) {
        return cell(options, row, 0);
    }

    private TextView cell(int options, int row, int column) {
        // Each option is a LinearLayout row: child 0 is the letter label and child 1 is the option
        // text.
        return (TextView) ((LinearLayout) ((LinearLayout) activity.findViewById(options)).getChildAt(row)).getChildAt(column);
    }

    private static int colorOf(CharSequence text, String part) {
        Spanned spanned = (Spanned) text;
        int at = text.toString().lastIndexOf(part);
        ForegroundColorSpan[] spans = spanned.getSpans(at, at + part.length(), ForegroundColorSpan.class);
        return spans[spans.length - 1].getForegroundColor();
    }

    /** A finger on the option's text, as a user taps it. */
    private void tap(int option) {
        TextView text = cell(R.id.choice_options_list, option, 1);
        int[] at = new int[2];
        text.getLocationInWindow(at);
        // The point is two pixels inside the text's left padding, at half height, in window
        // coordinates, so it lands on the first characters.
        float x = at[0] + text.getTotalPaddingLeft() + 2;
        float y = at[1] + text.getHeight() / 2f;
        // A zero height would mean the row was never laid out, and the tap would miss it.
        assertTrue(text.getHeight() > 0);
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Also asserts that each label's selected state matches the entity, so the screen and the
     * model agree.
     */
    private boolean[] shown(PaperQuestionEntity q) {
        boolean[] checked = new boolean[3];
        for (int i = 0; i < 3; i++) {
            checked[i] = q.getOptions().get(i).isChecked();
            assertEquals(checked[i], label(R.id.choice_options_list, i).isSelected());
        }
        return checked;
    }

    @Test
    public void choiceQuestionLabelsOptionsChecksTapAndResizes() {
        // Single choice with nothing checked yet. The listener records the option index of each
        // tap.
        PaperQuestionEntity q = choice(1, "", false);
        List<Integer> told = new ArrayList<>();
        ChoiceQuestionFragment f = host(ChoiceQuestionFragment.newInstance(q, 15, false));
        f.setAnswerListener((question, index) -> told.add(index));
        // The stem HTML <p>Pick one</p> shows as plain text without the tags.
        assertEquals("Pick one", text(R.id.work_do_choice_question).getText().toString());
        assertEquals("C", label(R.id.choice_options_list, 2).getText().toString());
        assertEquals("option C", cell(R.id.choice_options_list, 2, 1).getText().toString());

        // Tapping option 1 (B) checks it in the entity, selects its label and tells the listener
        // index 1 exactly once.
        tap(1);
        assertTrue(q.getOptions().get(1).isChecked());
        assertTrue(label(R.id.choice_options_list, 1).isSelected());
        assertEquals(List.of(1), told);

        // setFontSize reaches both the stem and the option text, and 22 is read back as a text
        // size of 22.
        f.setFontSize(22);
        assertEquals(22f, text(R.id.work_do_choice_question).getTextSize(), 0.01);
        assertEquals(22f, text(R.id.work_do_option_list_item_tv_text).getTextSize(), 0.01);
    }

    @Test
    public void singleChoiceKeepsOneCheckedMultipleChoiceToggles() {
        PaperQuestionEntity single = choice(1, "", false);
        host(ChoiceQuestionFragment.newInstance(single, 15, false));
        // Single choice: A, then C, then C again leaves only C checked, so a repeated tap does not
        // uncheck it.
        tap(0);
        tap(2);
        tap(2);
        assertArrayEquals(new boolean[]{false, false, true}, shown(single));

        PaperQuestionEntity multiple = choice(2, "", false);
        host(ChoiceQuestionFragment.newInstance(multiple, 15, false));
        // Multiple choice: A and C both stay checked, and a second tap on A unchecks it.
        tap(0);
        tap(2);
        assertArrayEquals(new boolean[]{true, false, true}, shown(multiple));
        tap(0);
        assertArrayEquals(new boolean[]{false, false, true}, shown(multiple));
    }

    @Test
    public void choiceParseMarksRightOptionsAndShowsAnswerAndParse() {
        // Without the user's answer, the parse view selects the solution B rather than the user's
        // C, and the answer line has only the solution.
        host(ChoiceQuestionParseFragment.newInstance(choice(1, "C", false), false, 15));
        assertFalse(label(R.id.work_choice_question_parse_fragment_options, 0).isSelected());
        assertTrue(label(R.id.work_choice_question_parse_fragment_options, 1).isSelected());
        assertFalse(label(R.id.work_choice_question_parse_fragment_options, 2).isSelected());
        CharSequence answer = text(R.id.work_choice_question_parse_fragment_answer_option).getText();
        assertEquals("答案：B", answer.toString());
        // The solution letter is colored with common_right_answer_color.
        assertEquals(activity.getColor(R.color.common_right_answer_color), colorOf(answer, "B"));
        assertEquals("Because B.", text(R.id.work_choice_question_parse_fragment_answer_content).getText().toString());
    }

    @Test
    public void choiceParseShowsUsersAnswerRightWrongOrNone() {
        // Each case is the checked letters, the isRight value and the expected shown answer: a
        // right B, a wrong AC, and nothing chosen, which shows 未选择.
        String[][] cases = {{"B", "true", "B"}, {"AC", "false", "AC"}, {"", "false", "未选择"}};
        // main_color is expected for the right answer, and 0xFFEB6877 for the wrong and the
        // missing one.
        int[] colors = {RuntimeEnvironment.getApplication().getColor(R.color.main_color), 0xFFEB6877, 0xFFEB6877};
        for (int i = 0; i < cases.length; i++) {
            host(ChoiceQuestionParseFragment.newInstance(choice(2, cases[i][0], Boolean.parseBoolean(cases[i][1])), true, 15));
            CharSequence answer = text(R.id.work_choice_question_parse_fragment_answer_option).getText();
            assertEquals("答案：B　　你的答案：" + cases[i][2], answer.toString());
            // The colon is included so the lookup finds the user's part even when it repeats the
            // solution letter.
            assertEquals(colors[i], colorOf(answer, "：" + cases[i][2]));
        }
    }

    @Test
    public void blankFillingParseNumbersBlanksJoinsAnswersAndShowsParse() {
        // Two answer pairs, the first with two accepted words, plus user answers keyed by blank
        // number.
        host(BlankFillingParseFragment.newInstance(question("{'name':'<p>___ is the capital, ___ the largest city.</p>',"
                + "'answerPairList':[{'contentList':['Beijing','Peking']},{'contentList':['Shanghai']}],"
                + "'userBlankFillingAnswer':{'1':'Beijing','2':'Guangzhou'},'parse':'See the map.'}"), true, 15));
        TextView stem = text(R.id.work_blank_filling_question_parse_fragment_question);
        // Non-breaking spaces become underscores before comparing, so each numbered blank reads
        // ___1___ and carries one UnderlineSpan.
        assertEquals("___1___ is the capital, ___2___ the largest city.", stem.getText().toString().replace('\u00A0', '_'));
        assertEquals(2, ((Spanned) stem.getText()).getSpans(0, stem.length(), UnderlineSpan.class).length);
        // Accepted words for one blank are joined with |, blanks are joined with ;, and the user's
        // answers follow on a new line.
        assertEquals("答案：Beijing|Peking;Shanghai\n你的答案：Beijing;Guangzhou",
                text(R.id.work_blank_filling_question_parse_fragment_answer_option).getText().toString());
        assertEquals("解析：See the map.", text(R.id.work_blank_filling_question_parse_fragment_answer_content).getText().toString());
    }

    @Test
    public void blankFillingUsersAnswersFollowBlankOrderOrSayNone() {
        // 17 comes before 3 in the HashMap's own order.
        host(BlankFillingParseFragment.newInstance(question("{'name':'___','answerPairList':[{'contentList':['x']}],"
                + "'userBlankFillingAnswer':{'17':'seventeenth','3':'third'}}"), true, 15));
        // The user's answers come in blank-number order, 3 before 17, not in the map's iteration
        // order.
        assertTrue(text(R.id.work_blank_filling_question_parse_fragment_answer_option).getText().toString()
                .endsWith("你的答案：third;seventeenth"));
        host(BlankFillingParseFragment.newInstance(question("{'name':'___','answerPairList':[{'contentList':['x']}]}"), true, 15));
        // With no userBlankFillingAnswer at all, the line ends in 未填写.
        assertTrue(text(R.id.work_blank_filling_question_parse_fragment_answer_option).getText().toString()
                .endsWith("你的答案：未填写"));
    }

    @Test
    public void picturesLoadFromFileServerAndOpenOnTap() throws Exception {
        // Needs a fresh RouterStub and EnvironmentConfig so the pictures at the web address can be
        // fetched.
        AppTestSupport.freshStart();
        String web = EnvironmentConfig.getInstance().getWebUrl();
        host(ChoiceQuestionFragment.newInstance(question("{'name':'<img src=\\\"" + web + "question/q1.png\\\">',"
                + "'questionType':1,'options':[{'name':'<img src=\\\"" + web + "question/q2.gif\\\">'}]}"), 15, false));
        TextView stem = text(R.id.work_do_choice_question);
        TextView option = text(R.id.work_do_option_list_item_tv_text);
        // Pictures load asynchronously. The wait ends when each TextView holds one ImageSpan, the
        // stem's 64 wide and the option's 40.
        waitFor(() -> imageWidth(stem) == 64 && imageWidth(option) == 40);

        // Measuring at 400 px and laying out by hand gives the stem a Layout for the touch to map
        // onto.
        stem.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        stem.layout(0, 0, 400, stem.getMeasuredHeight());
        long now = SystemClock.uptimeMillis();
        // A lift at (10, 10) lands on the picture at the start of the stem, so the span handler
        // opens its address with ACTION_VIEW.
        stem.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        stem.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(web + "question/q1.png", view.getDataString());
    }

    private static int imageWidth(TextView view) {
        ImageSpan[] images = ((Spanned) view.getText()).getSpans(0, view.length(), ImageSpan.class);
        // -1 means the view does not yet hold exactly one image, which keeps waitFor looping.
        return images.length == 1 ? images[0].getDrawable().getBounds().width() : -1;
    }
}

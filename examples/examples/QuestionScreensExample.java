/*
 * Builds question entities from JSON written inline, hosts each question fragment in a bare
 * Activity, and waits until every image span in the window's text views has non-empty bounds. It
 * then prints the visible texts and renders the window at 480x640 into a PNG. show() is the single
 * path for each screen: it attaches the fragment with commitNow, waits on picturesLoaded, and
 * hands off to print, which walks the texts through printTexts and draws the bitmap. The choice
 * screen is printed a second time after its first option is clicked, so the output shows it before
 * and after a selection.
 */
package examples;

import static net.ralrivel.project.megrez.AppTestSupport.waitFor;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import net.ralrivel.project.megrez.AppTestSupport;
import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.entity.PaperQuestionEntity;
import net.ralrivel.project.megrez.function.study.BlankFillingParseFragment;
import net.ralrivel.project.megrez.function.study.ChoiceQuestionFragment;
import net.ralrivel.project.megrez.function.study.ChoiceQuestionParseFragment;
import net.ralrivel.project.megrez.global.EnvironmentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Hosts each question screen in a plain Activity with a question built here, prints the texts it shows
 * ("*" marks a selected option label) and draws it into target/question-screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionScreensExample {

    @Test
    public void showQuestionScreens() throws Exception {
        AppTestSupport.freshStart();
        // The Java source escapes each quote of the tag as backslash-quote. That leaves an escaped
        // quote inside the JSON string value once question() turns single quotes into double
        // quotes.
        String picture = "<img src=\\\"" + EnvironmentConfig.getInstance().getWebUrl() + "question/q1.png\\\">";

        Activity choice = show("choice", ChoiceQuestionFragment.newInstance(question("{'name':'<p>中国的首都是哪座城市？"
                + picture + "</p>','questionType':1,"
                + "'options':[{'name':'北京'},{'name':'上海'},{'name':'南京'}]}"), 16, false));
        ((ViewGroup) choice.findViewById(R.id.choice_options_list)).getChildAt(0).performClick();
        // This print runs after the click, so a selected option row can show up with its "*"
        // marker and in the second picture.
        print("choice, after a tap on A", choice);

        show("choice-parse", ChoiceQuestionParseFragment.newInstance(question("{'name':'<p>哪些是直辖市？</p>',"
                + "'questionType':2,'solution':'AB','isRight':false,'parse':'北京、上海是直辖市。" + picture + "',"
                + "'options':[{'name':'北京'},{'name':'上海','isChecked':true},{'name':'南京','isChecked':true}]}"),
                true, 16));

        // The JSON gives userBlankFillingAnswer string keys '2' and '1', listed out of order. Gson
        // converts them to the Integer keys of the HashMap field.
        show("blank-filling-parse", BlankFillingParseFragment.newInstance(question("{'name':'<p>___是中国的首都，"
                + "___是中国最大的城市。</p>','answerPairList':[{'contentList':['北京','Beijing']},"
                + "{'contentList':['上海']}],'userBlankFillingAnswer':{'2':'广州','1':'北京'},"
                + "'parse':'北京是首都，上海人口最多。'}"), true, 16));
    }

    private static PaperQuestionEntity question(String json) {
        // Every single quote becomes a double quote, so the sample JSON can be written without
        // escapes. As a result, no sample text may contain an apostrophe, because it would turn
        // into a JSON quote.
        return new Gson().fromJson(json.replace('\'', '"'), PaperQuestionEntity.class);
    }

    private static Activity show(String name, Fragment fragment) throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the wait and
        // the print that follow.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Waits, through AppTestSupport.waitFor, until picturesLoaded holds over the whole window.
        // Only then do the printed texts and the picture include the loaded images.
        waitFor(() -> picturesLoaded(activity.getWindow().getDecorView()));
        print(name, activity);
        return activity;
    }

    /**
     * Recurses through every ViewGroup and returns false at the first ImageSpan whose drawable
     * still has empty bounds. A plain-text TextView, or any other view, counts as loaded.
     */
    private static boolean picturesLoaded(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!picturesLoaded(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        } else if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ImageSpan image : text.getSpans(0, text.length(), ImageSpan.class)) {
                if (image.getDrawable().getBounds().isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void print(String name, Activity activity) throws Exception {
        System.out.println("== " + name);
        printTexts(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at exactly 480x640 gives every picture the same size, whatever
        // window size the runner provides.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 640);
        Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Each run of non-word characters becomes one dash, e.g. "choice, after a tap on A"
        // becomes "choice-after-a-tap-on-A".
        File file = new File("target/question-screens/" + name.replaceAll("\\W+", "-") + ".png");
        // Creates target/question-screens when it is missing; the result of mkdirs is ignored.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   drawn into " + file);
    }

    private static void printTexts(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            // No-break spaces print as underscores and object replacement characters print as ▣.
            // Continuation lines are indented under the first line.
            System.out.println("   " + (view.isSelected() ? "*" : " ") + ((TextView) view).getText().toString()
                    .replace('\u00A0', '_').replace('\uFFFC', '▣').replace("\n", "\n    "));
        }
    }
}

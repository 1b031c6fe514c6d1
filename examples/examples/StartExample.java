/*
 * Calls RouterStub.start, builds SplashActivity, and reads the intent that the splash started
 * during setup. It then builds that activity class with the same intent and makes it visible, so
 * the screen is laid out at the window's size. The decor view is drawn into a bitmap of its own
 * width and height, written to target/start.png, and its texts are printed recursively.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import net.ralrivel.project.megrez.function.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import schoolrouter.RouterStub;

/**
 * The host's part of a start: runs the router stand-in, launches the app's launcher activity,
 * opens the screen it starts, draws that screen into target/start.png and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        RouterStub.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This is null when the splash started nothing, in which case the next line throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // visible() attaches the window so the decor view gets a non-zero size;
        // Bitmap.createBitmap throws on a zero width or height.
        Activity shown = Robolectric.buildActivity(screen, next).setup().visible().get();
        View root = shown.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The target directory is not created here, so it must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getSimpleName() + " (picture: target/start.png)");
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Falls back to the hint when the text is empty, so empty input fields print their
            // hint. The TextView check comes before the ViewGroup check.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null) {
                System.out.println("  " + shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

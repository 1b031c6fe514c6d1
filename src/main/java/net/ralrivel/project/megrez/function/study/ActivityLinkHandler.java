/*
 * Opens an image's source address with ACTION_VIEW when an image span in a text view is clicked.
 */
package net.ralrivel.project.megrez.function.study;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ImageSpan;
import android.widget.TextView;

import net.ralrivel.project.megrez.widget.image.SpanClickHelper;

/**
 * 点击题目中的图片时，以 ACTION_VIEW 打开图片地址
 */
public class ActivityLinkHandler implements SpanClickHelper.SpanClickHandler {
    private Activity activity;

    public ActivityLinkHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpanClick(TextView widget, Object span) {
        // The span is cast without a check, so only ImageSpan objects may be passed; a span
        // without a source is ignored.
        String source = ((ImageSpan) span).getSource();
        if (source != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(source)));
        }
    }
}

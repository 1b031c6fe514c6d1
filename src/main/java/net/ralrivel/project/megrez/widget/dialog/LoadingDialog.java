/*
 * Keeps at most one progress dialog in a static field: each show dismisses the previous one first.
 */
package net.ralrivel.project.megrez.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框，同一时间只显示一个
 */
public class LoadingDialog {

    private static ProgressDialog current;

    private final Context context;
    private final String text;

    public LoadingDialog(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public void show() {
        dismiss();
        current = new ProgressDialog(context);
        current.setMessage(text);
        // Not cancelable, so back cannot close it; only dismiss does.
        current.setCancelable(false);
        current.show();
    }

    public static void show(Context context) {
        new LoadingDialog(context, "加载中...").show();
    }

    public static void dismiss() {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        // Cleared even when not showing, so a second dismiss does nothing.
        current = null;
    }
}

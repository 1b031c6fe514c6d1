/*
 * Builds a Toast with a custom icon-and-text layout: create makes it, setIcon and setText change
 * its content, and show and cancel pass straight through to the Toast.
 */
package net.ralrivel.project.megrez.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import net.ralrivel.project.megrez.R;

/**
 * 带图标的 Toast
 */
public class ToastUtil {

    private final Toast toast;
    private final ImageView iconView;
    private final TextView textView;

    private ToastUtil(Context context, String text, int duration) {
        // Inflated with no parent because the view is handed to the Toast, which shows it in its
        // own window.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_util, null);
        iconView = (ImageView) view.findViewById(R.id.toast_icon);
        textView = (TextView) view.findViewById(R.id.toast_text);
        textView.setText(text);
        // A plain Toast is created rather than makeText, since the custom view replaces the
        // standard one.
        toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(view);
    }

    public static ToastUtil create(Context context, String text, int duration) {
        return new ToastUtil(context, text, duration);
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}

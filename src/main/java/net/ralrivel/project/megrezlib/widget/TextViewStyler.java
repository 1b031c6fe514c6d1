/*
 * Adds six density-independent pixels of extra line spacing to a TextView.
 */
package net.ralrivel.project.megrezlib.widget;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 题干类长文本的统一样式：加大行距，使带下划线的空与图片不挤在一起
 */
public class TextViewStyler {
    private Context context;

    public TextViewStyler(Context context) {
        this.context = context;
    }

    public void apply(TextView textView) {
        // On a screen of density 2.0, 6 dp becomes 12 px. The 1.0 multiplier keeps the font's own
        // line height.
        float extra = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                context.getResources().getDisplayMetrics());
        textView.setLineSpacing(extra, 1.0f);
    }
}

/*
 * Builds a movement method for a TextView that catches finger lifts on spans of one given class
 * before link handling. On ACTION_UP it maps the touch point through the layout to a text offset
 * and asks the buffer for spans of that class at that offset. A hit goes to the handler and
 * consumes the event. Any other event goes to LinkMovementMethod as usual.
 */
package net.ralrivel.project.megrez.widget.image;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 让 TextView 中某类 span（如图片）可点击：点击落在该类 span 上时交给处理者，链接照常可点，其余点击交给所在的行
 */
public class SpanClickHelper {

    /**
     * Receives only the first matching span; one handler serves every TextView given the returned
     * method.
     */
    public interface SpanClickHandler {
        void onSpanClick(TextView widget, Object span);
    }

    public static MovementMethod create(final SpanClickHandler handler, final Class<?> spanClass) {
        return new LinkMovementMethod() {
            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Touch coordinates become layout coordinates: padding is removed and scroll
                    // is added, so x 50 with left padding 10 and scrollX 0 becomes 40.
                    int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                    int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                    Layout layout = widget.getLayout();
                    if (layout != null) {
                        int line = layout.getLineForVertical(y);
                        int offset = layout.getOffsetForHorizontal(line, x);
                        // A zero-length range returns the spans that cover the offset.
                        Object[] spans = buffer.getSpans(offset, offset, spanClass);
                        if (spans.length > 0) {
                            handler.onSpanClick(widget, spans[0]);
                            // Returning true skips LinkMovementMethod, so a span inside a link
                            // does not also open the link.
                            return true;
                        }
                    }
                }
                boolean handled = super.onTouchEvent(widget, buffer, event);
                // 未落在该类 span 或链接上的点击交给所在的行（如选项行）
                if (!handled && event.getAction() == MotionEvent.ACTION_UP && widget.getParent() instanceof View) {
                    ((View) widget.getParent()).performClick();
                }
                return handled;
            }
        };
    }
}

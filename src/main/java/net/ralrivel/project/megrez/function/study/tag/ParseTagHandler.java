/*
 * Html.fromHtml hands each tag it does not know to handleTag; this one pads and colors the blank
 * tag and ignores all others.
 */
package net.ralrivel.project.megrez.function.study.tag;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import net.ralrivel.project.megrez.R;

import org.xml.sax.XMLReader;

/**
 * 绘制题干中的空标签：空的序号两侧留白（下划线由外层的 u 标签画出），用主色显示
 */
public class ParseTagHandler implements Html.TagHandler {
    public static final String BLANK_TAG = "blank";
    private static final String PADDING = "\u00A0\u00A0\u00A0";

    private Context context;
    /**
     * Set on the opening tag and read on the closing one, so blank tags must not nest.
     */
    private int blankStart;

    public ParseTagHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!BLANK_TAG.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            blankStart = output.length();
            // Non-breaking spaces keep the padded number from splitting across lines. Example:
            // with "A " already written, blankStart is 2, and after "1" and the closing padding
            // the colored span covers 2 to 9.
            output.append(PADDING);
        } else {
            output.append(PADDING);
            output.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_color)),
                    blankStart, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}

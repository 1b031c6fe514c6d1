/*
 * Rewrites runs of underscores in question HTML into numbered blank tags for ParseTagHandler to
 * draw.
 */
package net.ralrivel.project.megrez.function.study.format;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.ralrivel.project.megrez.entity.PaperQuestionEntity;
import net.ralrivel.project.megrez.function.study.tag.ParseTagHandler;

/**
 * 填空题题干的整理：题干中的每个空（三个及以上的下划线）按顺序编号为 1、2、3…，
 * 写成 ParseTagHandler 绘制的空标签，外套下划线 u 标签（已知标签在前，TagSoup 才不会把
 * 位于开头的自定义标签错配）
 */
public class QuestionHtmlFormatter {
    private static final Pattern BLANK = Pattern.compile("_{3,}");

    public static String format(String html, PaperQuestionEntity question) {
        Matcher matcher = BLANK.matcher(html);
        StringBuffer result = new StringBuffer();
        int number = 0;
        // For "A ___ B _____" the loop gives "A <u><blank>1</blank></u> B
        // <u><blank>2</blank></u>"; "__" is too short to match and stays as text, and numbering
        // restarts at 1 on each call.
        while (matcher.find()) {
            number++;
            matcher.appendReplacement(result, "<u><" + ParseTagHandler.BLANK_TAG + ">" + number + "</"
                    + ParseTagHandler.BLANK_TAG + "></u>");
        }
        matcher.appendTail(result);
        return result.toString();
    }
}

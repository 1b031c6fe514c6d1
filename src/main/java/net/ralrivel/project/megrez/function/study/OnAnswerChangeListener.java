package net.ralrivel.project.megrez.function.study;

import net.ralrivel.project.megrez.entity.PaperQuestionEntity;

/**
 * 做题时用户改变答案的回调
 */
public interface OnAnswerChangeListener {
    /**
     * @param question 答案改变的试题
     * @param index    被点击的选项序号
     */
    void onAnswerChange(PaperQuestionEntity question, int index);
}

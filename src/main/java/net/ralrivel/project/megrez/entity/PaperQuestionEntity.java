/*
 * Holds one question as Gson fills it from JSON by exact field names. Choice questions use options
 * and solution, blank-filling questions use answerPairList and userBlankFillingAnswer, and both
 * kinds share name, parse and isRight. Only getters exist, so nothing here changes a question
 * after parsing except an option's own setChecked.
 */
package net.ralrivel.project.megrez.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 试卷中的一道试题（由接口数据经 Gson 填充）
 */
public class PaperQuestionEntity implements Serializable {
    /** 题干（html） */
    private String name;
    /** 题型，见 QuestionTypeEnum */
    private Integer questionType;
    /** 选择题的选项 */
    private List<PaperOptionEntity> options;
    /** 选择题的正确答案，如 "AC" */
    private String solution;
    /** 解析（html） */
    private String parse;
    /** 用户是否答对 */
    private boolean isRight;
    /** 填空题每个空的正确答案 */
    private List<OtsAnswerPair> answerPairList;
    /** 填空题用户的答案：空的序号 -> 所填内容 */
    private HashMap<Integer, String> userBlankFillingAnswer;

    public String getName() {
        return name;
    }

    /**
     * questionType is an Integer, so it is null when the JSON omits it, and unboxing it without a
     * check throws.
     */
    public Integer getQuestionType() {
        return questionType;
    }

    public List<PaperOptionEntity> getOptions() {
        return options;
    }

    public String getSolution() {
        return solution;
    }

    public String getParse() {
        return parse;
    }

    public boolean isRight() {
        return isRight;
    }

    /**
     * The entries follow the blanks in order, one list of accepted spellings per blank.
     */
    public List<OtsAnswerPair> getAnswerPairList() {
        return answerPairList;
    }

    /**
     * Keys are blank numbers, converted from JSON string keys. A blank with no entry has no
     * answer, and the whole map is null when the JSON lacks it.
     */
    public HashMap<Integer, String> getUserBlankFillingAnswer() {
        return userBlankFillingAnswer;
    }
}

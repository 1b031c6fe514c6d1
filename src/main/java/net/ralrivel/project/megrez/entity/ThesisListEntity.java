/*
 * Carries the selectable thesis topics in paperList and the user's submitted choices in
 * userPaperList, both read through getters only.
 */
package net.ralrivel.project.megrez.entity;

import java.util.List;

/**
 * 可选论文题目与用户已提交的志愿（按志愿顺序）
 */
public class ThesisListEntity {
    private List<ThesisUserEntity> paperList;
    private List<ThesisUserEntity> userPaperList;

    public List<ThesisUserEntity> getPaperList() {
        return paperList;
    }

    public List<ThesisUserEntity> getUserPaperList() {
        return userPaperList;
    }
}

/*
 * Holds the list of accepted answers for one blank. It is Serializable so it travels along with
 * its question.
 */
package net.ralrivel.project.megrez.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 填空题一个空的正确答案（可有多个可接受的写法）
 */
public class OtsAnswerPair implements Serializable {
    private List<String> contentList;

    public List<String> getContentList() {
        return contentList;
    }
}

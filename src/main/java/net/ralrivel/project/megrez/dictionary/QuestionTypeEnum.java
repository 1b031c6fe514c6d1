/*
 * Gives the questionType numbers used by PaperQuestionEntity: 1 for single selection and 2 for
 * multiple selection.
 */
package net.ralrivel.project.megrez.dictionary;

/**
 * 试题类型
 */
public enum QuestionTypeEnum {
    SingleSelection(1), MultipleSelection(2);

    private final int value;

    QuestionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

/*
 * Holds one thesis topic or choice. id and name start as empty strings rather than null, so an
 * empty id can mark an unfilled choice. isDefined is set through setIsDefined and has no getter
 * here.
 */
package net.ralrivel.project.megrez.entity;

/**
 * 论文题目 / 志愿：id 为 "0" 的是自定义题目；isDefined 2 为所选题目，1 为自定义。id 为空的是空着的志愿
 */
public class ThesisUserEntity {
    private String id = "";
    private String name = "";
    private int isDefined;

    public ThesisUserEntity() {
    }

    /**
     * This constructor leaves isDefined at 0, which is neither of the documented values 1 and 2.
     */
    public ThesisUserEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsDefined(int isDefined) {
        this.isDefined = isDefined;
    }
}

/*
 * Holds one choice option's html text and whether the user picked it. setChecked changes the
 * selection in place on this object, and Gson fills isChecked from the JSON key of the same name.
 */
package net.ralrivel.project.megrez.entity;

import java.io.Serializable;

/**
 * 选择题的一个选项
 */
public class PaperOptionEntity implements Serializable {
    /** 选项内容（html） */
    private String name;
    /** 用户是否选中 */
    private boolean isChecked;

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}

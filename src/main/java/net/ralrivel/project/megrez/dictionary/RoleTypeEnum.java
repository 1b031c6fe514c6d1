/*
 * Maps each user role to its integer code, from Admin 1 through Student 4, read with getCode.
 */
package net.ralrivel.project.megrez.dictionary;

/**
 * 用户角色
 */
public enum RoleTypeEnum {
    Admin(1), Teacher(2), SchoolTeacher(3), Student(4);

    private final int code;

    RoleTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

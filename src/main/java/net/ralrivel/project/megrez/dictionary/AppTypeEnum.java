/*
 * Maps each client platform to its integer value, Android 1 and IOS 2, read through getValue.
 */
package net.ralrivel.project.megrez.dictionary;

/**
 * 客户端类型
 */
public enum AppTypeEnum {
    Android(1), IOS(2);

    private final int value;

    AppTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

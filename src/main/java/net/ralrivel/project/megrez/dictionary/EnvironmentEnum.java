/*
 * Lists the run environments, each carrying its own name as its string value, so getValue returns
 * the same text as name().
 */
package net.ralrivel.project.megrez.dictionary;

/**
 * 运行环境：开发、测试、预生产、预生产（集群）、正式
 */
public enum EnvironmentEnum {
    DEV("DEV"), TEST("TEST"), YS("YS"), YSC("YSC"), ZS("ZS");

    private final String value;

    EnvironmentEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Maps an option index to its letter: index 0 is "A", 25 is "Z".
 */
package net.ralrivel.project.megrez.global;

/**
 * 选择题选项的标号
 */
public class OptionLabels {
    public static final String[] LABELS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
}

package net.ralrivel.project.megrez.global;

/**
 * 全局常量
 */
public class AppConstants {
    /**
     * 接口请求方式：POST 表单
     */
    public static final int REQUEST_TYPE = 1;
}

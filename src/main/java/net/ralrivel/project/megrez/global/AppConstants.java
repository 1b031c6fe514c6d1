package net.ralrivel.project.megrez.global;

/**
 * 全局常量
 */
public class AppConstants {
    /**
     * 接口请求方式：POST 表单
     */
    public static final int REQUEST_TYPE = 1;

    /**
     * 视频缓存目录（以 / 结尾），应用启动时设为 files/videocache/
     */
    public static String videoCacheRoot;
}

package net.ralrivel.project.megrez.webserver;

import net.ralrivel.project.megrez.global.EnvironmentConfig;

/**
 * 视频地址转换
 */
public class VideoPathHelper {

    /**
     * A relative path becomes an address on the environment's file server; a full address stays.
     */
    public static String convert(String videoPath) {
        // Null comes back as null; any address with a scheme is returned unchanged.
        if (videoPath == null || videoPath.contains("://")) {
            return videoPath;
        }
        // Only one leading / is dropped: "/v/a.mp4" becomes the web URL plus "v/a.mp4".
        return EnvironmentConfig.getInstance().getWebUrl()
                + (videoPath.startsWith("/") ? videoPath.substring(1) : videoPath);
    }
}

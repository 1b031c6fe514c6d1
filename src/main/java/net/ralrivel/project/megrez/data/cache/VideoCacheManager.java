/*
 * Finds a cached video by listing the folder named after the video id under
 * AppConstants.videoCacheRoot. It takes the first regular file whose name starts with the id and a
 * dot. isCached only checks that this path is not null.
 */
package net.ralrivel.project.megrez.data.cache;

import android.content.Context;

import java.io.File;

import net.ralrivel.project.megrez.global.AppConstants;

/**
 * 视频缓存：视频 videoId 缓存为 videoCacheRoot/videoId/videoId.扩展名
 */
public class VideoCacheManager {

    public VideoCacheManager(Context context) {
    }

    public boolean isCached(String videoId, String resourceId, String courseVersionId) {
        return getCachedPath(videoId, resourceId, courseVersionId) != null;
    }

    /**
     * The cached file's path, null when the video is not cached.
     */
    public String getCachedPath(String videoId, String resourceId, String courseVersionId) {
        // listFiles returns null when the folder is missing or is not a directory, and that reads
        // as not cached.
        File[] files = new File(AppConstants.videoCacheRoot, String.valueOf(videoId)).listFiles();
        if (files != null) {
            for (File file : files) {
                // The dot keeps id 12 from matching 123.mp4. Any extension matches, and with
                // several matches the first one listed wins, in no guaranteed order.
                if (file.isFile() && file.getName().startsWith(videoId + ".")) {
                    return file.getAbsolutePath();
                }
            }
        }
        return null;
    }
}

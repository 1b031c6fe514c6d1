/*
 * NanoHTTPD server that answers play-address requests. It URL-decodes the URI and only logs "/key"
 * requests. For "/play" it picks one of three paths: the local cached copy, the original ".m3u8"
 * path, or the result of VideoPathHelper.convert. That choice becomes the body of a 200 HTML
 * response. The path resolution is the same one VideoServerThread performs.
 */
package net.ralrivel.project.megrez.webserver;

import fi.iki.elonen.NanoHTTPD;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import net.ralrivel.project.megrez.data.cache.VideoCacheManager;
import net.ralrivel.project.megrez.global.AppConstants;
import net.ralrivel.project.megrez.global.MegrezApplication;
import net.ralrivel.project.megrezlib.util.StringUtils2;

public class VideoRequestServer extends NanoHTTPD {
    public static String keyPath = "/key";
    public static String playPath = "/play";

    public VideoRequestServer(int port) {
        super(port);
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        try {
            // Java guarantees UTF-8 support, so decoding keeps the raw URI only in theory.
            // Decoding happens before the path checks, so an encoded "%2Fplay" still matches.
            uri =  URLDecoder.decode(uri, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> parms;
        // contains, not equals, is used, so any URI holding "/key" matches, such as "/a/key". Key
        // requests are only logged, and the body stays null unless the URI also holds "/play".
        if (uri.contains(keyPath)) {
            parms = session.getParms();
            String networkType = parms.get("networkType");
            String resourceId = parms.get("resourceId");
            System.out.println("==============httpRequestReceived-key====================" + networkType);
            System.out.println("==============httpRequestReceived-key====================" + resourceId);
        }
        String content = null;
        // Any missing query parameter comes back as null and is passed on as is to the cache
        // manager or the converter.
        if (uri.contains(playPath)) {
            parms = session.getParms();
            String courseVersionId = parms.get("courseVersionId");
            String resourceId = parms.get("resourceId");
            String videoId = parms.get("videoId");
            String videoPath = parms.get("videoPath");
            try {
                VideoCacheManager videoCacheManager = new VideoCacheManager(MegrezApplication.getContext());
                //已缓存
                if (videoCacheManager.isCached(videoId, resourceId, courseVersionId)) {
                    //视频缓存路径
                    String cachePath = videoCacheManager.getCachedPath(videoId, resourceId, courseVersionId);
                    if (StringUtils2.isNotEmpty(cachePath)) { //缓存视频path
                        //取文件名及不带扩展名的目录名
                        String videoName = cachePath.substring(cachePath.lastIndexOf("/") + 1);
                        String dirName = videoName.substring(0, videoName.lastIndexOf("."));
                        videoPath = AppConstants.videoCacheRoot + dirName + "/" + videoName;
                    } else if (StringUtils2.isNotEmpty(videoPath) && videoPath.endsWith(".m3u8")){
                        //缓存的视频不存在，原来的视频是加密视频，保持原路径
                    } else { //缓存的视频不存在，原来的视频为非加密视频,常规处理
                        videoPath = VideoPathHelper.convert(videoPath);
                    }
                } else if (StringUtils2.isNotEmpty(videoPath) && videoPath.endsWith(".m3u8")){
                    //原来的视频是加密视频，保持原路径
                } else { //非加密视频
                    videoPath = VideoPathHelper.convert(videoPath);
                }
                // An exception anywhere above skips this assignment, so the response body stays
                // null.
                content =videoPath;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The IStatus wraps Status.OK's code and description, so every request, including ones
        // with no match, is answered with 200.
        Response response = newFixedLengthResponse(new Response.IStatus() {
                    @Override
                    public String getDescription() {
                        return Response.Status.OK.getDescription();
                    }

                    @Override
                    public int getRequestStatus() {
                        return Response.Status.OK.getRequestStatus();
                    }
                }
                , MIME_HTML, content);
        return response;
    }
}

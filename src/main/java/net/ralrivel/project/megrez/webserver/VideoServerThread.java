/*
 * Thread that opens a cybergarage HTTPServerList on the first free port from 8080 and registers
 * itself as the request listener. It then publishes the loopback host and port to ServerConfig and
 * raises a static ready flag. In httpRequestRecieved, a "/play" request's parameters resolve to a
 * cached local path, an original ".m3u8" path, or a VideoPathHelper.convert result. That value is
 * posted back with status 200.
 */
package net.ralrivel.project.megrez.webserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import net.ralrivel.project.megrez.data.cache.VideoCacheManager;
import net.ralrivel.project.megrez.global.AppConstants;
import net.ralrivel.project.megrez.global.MegrezApplication;
import net.ralrivel.project.megrezlib.util.StringUtils2;

import org.cybergarage.http.HTTPRequest;
import org.cybergarage.http.HTTPRequestListener;
import org.cybergarage.http.HTTPResponse;
import org.cybergarage.http.HTTPServer;
import org.cybergarage.http.HTTPServerList;
import org.cybergarage.http.ParameterList;

/**
 * 本地HTTP-服务线程。
 */
public class VideoServerThread extends Thread implements HTTPRequestListener
{
	/**
	 * Static and shared by all instances. It is set true once a loopback server binds, and nothing
	 * here resets it.
	 */
	private static boolean ready = false;
	
	public static boolean isReady() {
		return ready;
	}
	
	/**
	 * LocalVideoService reaches this list through getServerList to stop and close the servers.
	 */
	private HTTPServerList serverList = new HTTPServerList();
	
	public static String keyPath = "/key";
	public static String playPath = "/play";
	
	public HTTPServerList getServerList() {
		return serverList;
	}
	
	@Override
	public void httpRequestRecieved(HTTPRequest httpRequest) {
		String uri = httpRequest.getURI();
		try {
			uri =  URLDecoder.decode(uri, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The body stays null unless path resolution succeeds.
		String content = null;
		ParameterList parmList = null;
		// Requests matching only "/key" are logged, and no response is posted for them here.
		if(uri.contains(keyPath)) {
			parmList = httpRequest.getParameterList();
			String networkType = parmList.getValue("networkType");
			String resourceId = parmList.getValue("resourceId");
			System.out.println("==============httpRequestReceived-key===================="+networkType);
			System.out.println("==============httpRequestReceived-key===================="+resourceId);
		}
		// A parameter absent from the query comes back as null and flows into the cache checks
		// unchanged.
		if(uri.contains(playPath)) {
			parmList = httpRequest.getParameterList();
			String courseVersionId = parmList.getValue("courseVersionId");
			String resourceId = parmList.getValue("resourceId");
			String videoId = parmList.getValue("videoId");
			String videoPath = parmList.getValue("videoPath");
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
				content =videoPath;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			//返回播放地址
			HTTPResponse httpResponse = new HTTPResponse();
			httpResponse.setStatusCode(200);
			// If resolution failed or yielded an empty path, the 200 response is still posted,
			// just with no body.
			if(StringUtils2.isNotEmpty(content)) {
				httpResponse.setContent(content);
			}
			httpRequest.post(httpResponse);
		}
		
	}

	/**
	 * This is the first port tried. run increments a local copy, so this field keeps 8080.
	 */
	private int port = 8080;
	
	public int getPort() {
		return this.port;
	}
	
	private String host = null;
	
	public void run() {
		super.run();
		
		int httpPort = this.getPort(); 
		HTTPServerList httpServerList = this.getServerList();
		boolean openHttpServer = false;
		
		int tryCount = 0;
		int maxTryCount = 10;
		
		// 尝试打开端口，被占用则试下一个端口，超过最大次数则放弃
		while (!httpServerList.open(httpPort) && !openHttpServer) {
			tryCount++;
			httpPort++;
			if (!openHttpServer && (maxTryCount < tryCount)) {
				return;
			}
		}

		// The listener is registered before start so that no request reaches a server without a
		// handler.
		httpServerList.addRequestListener(this);
		httpServerList.start();
		
		int size = httpServerList == null ? 0 : httpServerList.size();
		if (0 < size) {
			for (int i = 0; i < size; i++) {
				HTTPServer httpServer = httpServerList.getHTTPServer(i);
				String bindAddr = httpServer.getBindAddress();
				if(httpServer.isOpened() && bindAddr.startsWith("127.0.0.1")) {
					ServerConfig.host = bindAddr;
					ServerConfig.port = httpServer.getBindPort();
					ready = true;
					break;
				}
			}
		}
	}

}

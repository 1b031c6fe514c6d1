/*
 * Android started service that owns at most one VideoServerThread. onStart launches the thread if
 * none exists. onDestroy stops, closes and clears the thread's server list, then interrupts it.
 * Binding is not offered, since onBind returns null.
 */
package net.ralrivel.project.megrez.webserver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import org.cybergarage.http.HTTPServerList;

/**
 * 功能描述：提供视频缓存的http服务供播放器访问用
 */
public class LocalVideoService extends Service {

	private static String TAG = "LocalVideoService";
	private VideoServerThread server = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i(TAG, "LocalVideoService-onCreate");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stopping and closing the list releases the ports the thread opened. The null checks
		// cover a destroy that comes with no prior start.
		if(null != server) {
			HTTPServerList list = server.getServerList();
			if(null!=list) {
				list.stop();
				list.close();
				list.clear();
			}
			server.interrupt();//interrupt线程
			server = null;
		}
		Log.i(TAG, "LocalVideoService-onDestroy");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// A start while the server thread is running keeps that one, which onDestroy stops.
		if (null == server) {
			server = new VideoServerThread();
			server.start();
		}
		Log.i(TAG, "LocalVideoService-onStart");
	}

}

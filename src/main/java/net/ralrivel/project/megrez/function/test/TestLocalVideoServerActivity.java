/*
 * Exercises a local video server. onCreate starts LocalVideoService and onDestroy stops it, tying
 * the service's lifetime to this activity, while each onResume sends a POST to the server's play
 * path. The URL is built from the ServerConfig host and port plus VideoServerThread.playPath, and
 * the request carries four fixed form parameters.
 */
package net.ralrivel.project.megrez.function.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.webserver.LocalVideoService;
import net.ralrivel.project.megrez.webserver.ServerConfig;
import net.ralrivel.project.megrez.webserver.VideoServerThread;
import net.ralrivel.project.megrezlib.network.http.HttpRequestUtil;

public class TestLocalVideoServerActivity extends Activity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_web_server);
        startService(new Intent(this, LocalVideoService.class));
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        stopService(new Intent(this, LocalVideoService.class));
    }

    @Override protected void onResume() {
        super.onResume();
        // The URL and request are built on every resume, so the POST repeats whenever the activity
        // returns to the foreground.
        String url = "http://" + ServerConfig.host + ":" + ServerConfig.port + VideoServerThread.playPath;
        Map<String, String> params = new HashMap<>();
        params.put("courseVersionId", "courseVersionId");
        params.put("resourceId", "resourceId");
        params.put("videoId", "videoId");
        params.put("videoPath", "videoPath");
        // The Handler is created on the main thread without an explicit Looper, so handleMessage
        // runs on that thread.
        HttpRequestUtil.sendRequest(HttpRequestUtil.TYPE_POST, url, params, new Handler() {
            @Override public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        });
    }
}

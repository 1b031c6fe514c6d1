/*
 * Sends form-encoded HTTP requests with HttpURLConnection and returns the response body as a UTF-8
 * string, or null on a non-200 status or any IOException. sendRequest runs execute on a new thread
 * and posts the result to the given Handler, so the caller reads it on the handler's thread.
 */
package net.ralrivel.project.megrezlib.network.http;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * HTTP 请求工具：type 1 为 POST 表单，其余为 GET
 */
public class HttpRequestUtil {

    public static final int TYPE_POST = 1;

    /**
     * Sends on a background thread; the handler gets the body as Message.obj, null when none came.
     */
    public static void sendRequest(final int type, final String url, final Map<String, String> params,
                                   final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The message's what is 0 whether the request worked or not, so callers can tell
                // the two apart only by a null obj.
                handler.sendMessage(Message.obtain(handler, 0, execute(type, url, params)));
            }
        }).start();
    }

    /**
     * Sends on the calling thread and answers the body, null when none came.
     */
    public static String execute(int type, String url, Map<String, String> params) {
        try {
            StringBuilder form = new StringBuilder();
            // params must not be null. Each key and value is URL-encoded as UTF-8 and a null value
            // is sent as an empty string, so {a=1, b=null} gives a=1&b= in the map's iteration
            // order.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
            boolean post = type == TYPE_POST;
            // For GET the encoded form is appended to the URL; for POST it is written into the
            // body below.
            HttpURLConnection connection = (HttpURLConnection) new URL(post ? url
                    : url + (url.endsWith("?") ? "" : "&") + form).openConnection();
            // A connect or read taking over ten seconds raises an IOException, which ends in a
            // null result.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // The body is written before getResponseCode, which sends the request and waits
                // for the answer.
                OutputStream out = connection.getOutputStream();
                out.write(form.toString().getBytes("UTF-8"));
                out.close();
            }
            // Any status other than 200, including other 2xx codes, gives null without reading the
            // body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            // Bytes are collected first and decoded once, so a multi-byte character split across
            // two 4096-byte reads stays intact.
            return body.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

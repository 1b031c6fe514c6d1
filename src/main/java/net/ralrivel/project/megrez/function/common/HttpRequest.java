/*
 * Calls router interfaces at the api url plus method=name and parses the JSON envelope into
 * HttpResponse. request hands the call to HttpRequestUtil.sendRequest, whose raw body reaches a
 * main-looper handler as msg.obj. From there it forwards a Message to the caller's handler with
 * the requestCode, the envelope code, and either the data or the message text. requestSilently
 * runs HttpRequestUtil.execute on the calling thread and reports to an HttpCallback instead. Both
 * paths treat a null or unparseable body as no answer, and both convert data with Gson only when
 * the code is 0.
 */
package net.ralrivel.project.megrez.function.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import net.ralrivel.project.megrez.global.EnvironmentConfig;
import net.ralrivel.project.megrezlib.network.http.HttpCallback;
import net.ralrivel.project.megrezlib.network.http.HttpRequestUtil;
import net.ralrivel.project.megrezlib.network.http.HttpResponse;

/**
 * 调用 router 接口：method=接口名，应答 {"code":0,"message":"...","data":...}
 */
public class HttpRequest {

    /**
     * Sent as obj, together with arg2 -1, when no body came back or the body could not be parsed.
     */
    private static final String NO_ANSWER = "网络连接失败";

    /**
     * The handler gets arg1 = requestCode, arg2 = the answer's code (-1 when none came), and obj =
     * the parsed data on success, else the message text.
     */
    public static void request(String api, int type, Map<String, String> params, final Handler handler,
                               final int requestCode, final TypeToken<?> typeToken) {
        // The TypeToken overload carries generic types such as lists, which a plain Class cannot
        // express; both overloads end in send.
        send(api, type, params, handler, requestCode, typeToken.getType());
    }

    public static void request(String api, int type, Map<String, String> params, final Handler handler,
                               final int requestCode, final Class<?> dataClass) {
        send(api, type, params, handler, requestCode, dataClass);
    }

    /**
     * Sends on the calling thread and answers through the callback: onResponse with the parsed data
     * when an answer came, onError when none came.
     */
    public static void requestSilently(String api, int type, Map<String, String> params, HttpCallback callback,
                                       TypeToken<?> typeToken) {
        String url = apiUrl(api);
        HttpResponse res = parse(HttpRequestUtil.execute(type, url, params));
        if (res == null) {
            callback.onError(url, null);
        } else {
            // A non-zero code still reaches onResponse, with null data; only a missing or
            // unparseable body goes to onError.
            callback.onResponse(url, params, res, res.code == 0 ? data(res, typeToken.getType()) : null);
        }
    }

    private static void send(String api, int type, Map<String, String> params, final Handler handler,
                             final int requestCode, final Type dataType) {
        // The inner handler runs on the main looper, so parsing and the forward to the caller's
        // handler happen on the main thread.
        HttpRequestUtil.sendRequest(type, apiUrl(api), params, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                HttpResponse res = parse((String) msg.obj);
                // obtainMessage binds the message to the caller's handler, which then receives it
                // on its own looper.
                Message answer = handler.obtainMessage();
                answer.arg1 = requestCode;
                if (res == null) {
                    answer.arg2 = -1;
                    answer.obj = NO_ANSWER;
                } else {
                    answer.arg2 = res.code;
                    // E.g. {"code":0,"data":[...]} puts the parsed data in obj.
                    // {"code":5,"message":"x"} puts 5 in arg2 and "x" in obj.
                    answer.obj = res.code == 0 ? data(res, dataType) : res.message;
                }
                handler.sendMessage(answer);
            }
        });
    }

    private static String apiUrl(String api) {
        // No separator is added, so the configured api url must already end where method= can
        // follow directly.
        return EnvironmentConfig.getInstance().getApiUrl() + "method=" + api;
    }

    /**
     * A null body means no reply. Malformed JSON is logged and treated the same way, so callers
     * see only null.
     */
    private static HttpResponse parse(String body) {
        if (body == null) {
            return null;
        }
        try {
            return new Gson().fromJson(body, HttpResponse.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Object data(HttpResponse res, Type dataType) {
        // A missing data field gives null without calling Gson; otherwise data is parsed into
        // dataType.
        return res.data == null ? null : new Gson().fromJson(res.data, dataType);
    }
}

/*
 * Callback pair for an API request: a parsed answer with data, or an error.
 */
package net.ralrivel.project.megrezlib.network.http;

import java.util.Map;

/**
 * 接口请求回调
 */
public interface HttpCallback {

    void onResponse(String url, Map<String, String> param, HttpResponse res, Object data);

    void onError(String url, HttpResponse res);
}

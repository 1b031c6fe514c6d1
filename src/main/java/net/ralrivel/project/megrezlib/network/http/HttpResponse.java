/*
 * API answer: a numeric code, message text and raw JSON data.
 */
package net.ralrivel.project.megrezlib.network.http;

import com.google.gson.JsonElement;

/**
 * 接口应答：code 为 0 表示成功
 */
public class HttpResponse {
    public int code;
    public String message;
    public JsonElement data;
}

/*
 * Serializes any object to JSON with a new default Gson on each call.
 */
package net.ralrivel.project.megrezlib.utils;

import com.google.gson.Gson;

/**
 * JSON 工具
 */
public class JsonUtils {

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}

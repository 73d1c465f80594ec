/*
 * Helpers over org.json that return null instead of throwing or returning defaults.
 */
package com.telveno.oversea.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * 不是 JSON 对象时返回 null
     */
    public static JSONObject createJsonObject(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getString(JSONObject jsonObj, String key) {
        // A missing key or a JSON null both give Java null, rather than the empty string or "null"
        // text that optString would return.
        return jsonObj.isNull(key) ? null : jsonObj.optString(key);
    }

    public static Object getObject(JSONObject jsonObj, String key) {
        return jsonObj.isNull(key) ? null : jsonObj.opt(key);
    }
}

/*
 * Joins the top candidate word of each segment of a dictation result. Parsing stops at the first
 * error and the text built so far is returned, "" when nothing parsed.
 */
package com.welmelin.telmevel.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 语音听写结果解析：{"ws":[{"cw":[{"w":"词"}]}]} -> 拼接各段首选词
 */
public class JsonParser {

    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                // Only index 0 of each cw list is read; other candidates are ignored.
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}

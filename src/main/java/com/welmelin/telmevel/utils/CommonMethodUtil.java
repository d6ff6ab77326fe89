/*
 * Looks up a field's value in a JSON form payload.
 */
package com.welmelin.telmevel.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 公共方法
 */
public class CommonMethodUtil {

    /**
     * 从表单数据（FormDataEntity.toJson() 的主表行）中取出字段的值，没有该字段时返回 ""
     */
    public static String getFileValue(String formData, String fieldName) {
        try {
            // Expects {"mainDataList": [{"fieldNames": [...], "fieldValues": [...]}]}, pairing
            // names with values by index; the first matching row wins.
            JSONArray mainDataList = new JSONObject(formData).optJSONArray("mainDataList");
            for (int i = 0; mainDataList != null && i < mainDataList.length(); i++) {
                JSONObject main = mainDataList.getJSONObject(i);
                JSONArray names = main.optJSONArray("fieldNames");
                JSONArray values = main.optJSONArray("fieldValues");
                for (int j = 0; names != null && values != null && j < names.length(); j++) {
                    if (fieldName.equals(names.optString(j))) {
                        // A JSON null or a missing value at that index gives ""; parse errors are
                        // logged and also give "".
                        return values.isNull(j) ? "" : values.optString(j);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.E("CommonMethodUtil", e.toString());
        }
        return "";
    }
}

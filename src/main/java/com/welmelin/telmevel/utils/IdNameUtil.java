/*
 * Turns a list of beans into a comma-separated string by reading one property of each item through
 * reflection; the public methods only choose which property names to try.
 */
package com.welmelin.telmevel.utils;

import java.util.List;

/**
 * 把所选人员、报销记录、城市列表拼成逗号分隔的名字或 id
 */
public class IdNameUtil {

    static String join(List<?> list, String... names) {
        if (list == null) return "";
        StringBuilder sb = new StringBuilder();
        for (Object item : list) {
            Object value = null;
            for (String name : names) {
                // Names are tried in order and the first non-null value wins, e.g. an item with
                // requestor null but userDspName set contributes its userDspName.
                value = ReflectUtil.getValueFormObject(item, name);
                if (value != null) break;
            }
            // Items that have none of the properties are dropped, leaving no empty slot between
            // commas; a null list gives "".
            if (value == null) continue;
            if (sb.length() > 0) sb.append(',');
            sb.append(value);
        }
        return sb.toString();
    }

    public static String getUserName(List<?> list) {
        return join(list, "requestor", "userDspName", "name");
    }

    public static String getUserId(List<?> list) {
        return join(list, "requestorUserId", "userId", "id");
    }

    public static String getExpenseId(List<?> list) {
        return join(list, "id");
    }

    public static String getCityName(List<?> list) {
        return join(list, "cityName", "name");
    }

    public static String getCityCode(List<?> list) {
        return join(list, "cityCode", "code");
    }
}

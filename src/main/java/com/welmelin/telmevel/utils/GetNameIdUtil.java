/*
 * Joins the chosen people or departments into comma-separated names or ids; people go through
 * IdNameUtil, departments try depName, deptName, name (or depId, deptId, id) in that order for
 * each item.
 */
package com.welmelin.telmevel.utils;

import java.util.List;

/**
 * 把所选人员、部门列表拼成逗号分隔的名字或 id
 */
public class GetNameIdUtil {

    public static String getUserName(List<?> list) {
        return IdNameUtil.getUserName(list);
    }

    public static String getUserId(List<?> list) {
        return IdNameUtil.getUserId(list);
    }

    public static String getDeptName(List<?> list) {
        return IdNameUtil.join(list, "depName", "deptName", "name");
    }

    public static String getDeptId(List<?> list) {
        return IdNameUtil.join(list, "depId", "deptId", "id");
    }
}

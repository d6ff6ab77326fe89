/*
 * Three permission checks for editing during approval; each returns true only for editType 1, so
 * 0, 2 or any other value means read-only.
 */
package com.welmelin.telmevel.utils;

/**
 * 审批中的编辑权限（ISEDIT：1 可编辑，其他不可编辑）
 */
public class EditTypeUtil {

    public static boolean getAmountEdit(int editType) {
        return editType == 1;
    }

    public static boolean getAccountItemEdit(int editType) {
        return editType == 1;
    }

    public static boolean getPmtMethodEdit(int editType) {
        return editType == 1;
    }
}

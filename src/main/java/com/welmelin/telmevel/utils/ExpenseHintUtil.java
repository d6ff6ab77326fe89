package com.welmelin.telmevel.utils;

import android.content.Context;

import com.welmelin.telmevel.entity.ViewInfoEntity;

import java.util.List;

/**
 * 报销明细行下方的提示文字：列表中设为显示的字段，按 "名称:值" 拼接，空值不显示
 */
public class ExpenseHintUtil {

    public static String getHintString(Context context, List<ViewInfoEntity> showlist, Object item) {
        if (showlist == null || item == null) return "";
        StringBuilder sb = new StringBuilder();
        for (ViewInfoEntity view : showlist) {
            String name = view.getFieldName();
            if (name == null || name.length() == 0) continue;
            Object value = ReflectUtil.getValueFormObject(item, Character.toLowerCase(name.charAt(0)) + name.substring(1));
            if (value == null || value.toString().trim().length() == 0) continue;
            if (sb.length() > 0) sb.append("  ");
            sb.append(view.getDescription()).append(":").append(value);
        }
        return sb.toString();
    }

    /** 只对 expenseCodeList 里的费用类型显示提示 */
    public static String getHintString(Context context, List<ViewInfoEntity> showlist, Object item, List<?> expenseCodeList) {
        if (expenseCodeList != null && !expenseCodeList.isEmpty()) {
            Object code = ReflectUtil.getValueFormObject(item, "expenseCode");
            boolean found = false;
            for (Object type : expenseCodeList) {
                Object c = ReflectUtil.getValueFormObject(type, "expenseCode");
                if (c != null && c.equals(code)) found = true;
            }
            if (!found) return "";
        }
        return getHintString(context, showlist, item);
    }
}

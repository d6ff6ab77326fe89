/*
 * Builds the one-line hint under an expense detail row by reading each listed field of the item
 * through reflection and joining "description:value" pairs with two spaces. The public overloads
 * only decide whether the tax and invoice-type fields take part; the private method does the
 * reading and joining.
 */
package com.welmelin.telmevel.utils;

import android.content.Context;

import com.welmelin.telmevel.entity.ViewInfoEntity;

import java.util.List;

/**
 * 报销明细行下方的提示文字：明细列表要显示的字段，按 "名称:值" 拼接，空值不显示
 */
public class ExpenseHintUtil {

    public static String getHintString(Context context, List<ViewInfoEntity> showlist, Object item) {
        // No code list is given here, so tax fields are never filtered out.
        return getHintString(showlist, item, true);
    }

    /**
     * 发票类型与税的字段（名称以 InvoiceType 开头或含 Tax）只对 expenseCodeList 里的费用类型显示，
     * 与单据详情里税的几行一样
     */
    public static String getHintString(Context context, List<ViewInfoEntity> showlist, Object item, List<?> expenseCodeList) {
        // Turns true once the item's expenseCode equals that of any entry, and the loop never sets
        // it back to false; an item with no expenseCode never matches.
        boolean taxType = false;
        if (expenseCodeList != null) {
            Object code = ReflectUtil.getValueFormObject(item, "expenseCode");
            for (Object type : expenseCodeList) {
                Object c = ReflectUtil.getValueFormObject(type, "expenseCode");
                if (c != null && c.equals(code)) taxType = true;
            }
        }
        return getHintString(showlist, item, taxType);
    }

    private static String getHintString(List<ViewInfoEntity> showlist, Object item, boolean withTax) {
        if (showlist == null || item == null) return "";
        StringBuilder sb = new StringBuilder();
        for (ViewInfoEntity view : showlist) {
            String name = view.getFieldName();
            if (name == null || name.length() == 0) continue;
            if (!withTax && (name.startsWith("InvoiceType") || name.contains("Tax"))) continue;
            // The property name is the field name with its first letter lowered, e.g.
            // "InvoiceType" reads "invoiceType".
            Object value = ReflectUtil.getValueFormObject(item, Character.toLowerCase(name.charAt(0)) + name.substring(1));
            if (value == null || value.toString().trim().length() == 0) continue;
            if (sb.length() > 0) sb.append("  ");
            sb.append(view.getDescription()).append(":").append(value);
        }
        return sb.toString();
    }
}

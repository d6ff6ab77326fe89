/*
 * Formats money strings for display and for submission. Most methods go through format. format
 * treats null or blank as 0 and strips existing commas, so formatted values can be formatted
 * again. It rounds half-up, and text that is not a number throws NumberFormatException.
 * splitMoney, endNoZero and deleteFirstZero work on the text directly and never round.
 */
package com.welmelin.telmevel.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额显示格式
 */
public class MoneyUtils {

    private static String format(String money, String pattern) {
        if (money == null || money.trim().isEmpty()) money = "0";
        DecimalFormat df = new DecimalFormat(pattern);
        df.setRoundingMode(RoundingMode.HALF_UP);
        // Formatting a BigDecimal keeps the exact decimal value, so "2.345" rounds half-up to
        // "2.35" with no floating-point error.
        return df.format(new BigDecimal(money.replace(",", "").trim()));
    }

    /** 千分位，两位小数：1234.5 -> 1,234.50 */
    public static String defaultformatMoney(String money) {
        return format(money, "#,##0.00");
    }

    public static String defaultformatMoneyMyBigDecimal(BigDecimal money) {
        return defaultformatMoney(money == null ? "0" : money.toPlainString());
    }

    /** 文字金额，空值按 0 */
    public static String defaultformatMoneyMyBigDecimal(String money) {
        // Goes through MyBigDecimal before formatting, in place of the null check the BigDecimal
        // overload makes.
        return defaultformatMoney(new MyBigDecimal(money).toPlainString());
    }

    /** 两位小数，不带千分位（可再编辑、再计算的字段） */
    public static String defaultformatMoney2(String money) {
        return format(money, "0.00");
    }

    /** 汇率：五位小数 */
    public static String defaultformatMoneyCurrency(String rate) {
        return format(rate, "#,##0.00000");
    }

    /** 提交用：两位小数，不带千分位 */
    public static String formatMoney2(String money) {
        return format(money, "0.00");
    }

    /** isInteger 为 true 取整数部分（带千分位），否则取小数部分（".xx"） */
    public static String formatMoney(String money, boolean isInteger) {
        String s = defaultformatMoney(money);
        // The pattern always produces a ".", so dot is never -1. For example, "1234.5" gives
        // "1,234" or ".50".
        int dot = s.indexOf('.');
        return isInteger ? s.substring(0, dot) : s.substring(dot);
    }

    /** 加千分位符号，小数部分照原样 */
    public static String splitMoney(String money) {
        if (money == null || money.trim().isEmpty()) return "";
        money = money.replace(",", "");
        int dot = money.indexOf('.');
        String intPart = dot < 0 ? money : money.substring(0, dot);
        String decPart = dot < 0 ? "" : money.substring(dot);
        // The sign is set aside first, so "-123456" becomes "-123,456" and not "-,123,456".
        String sign = intPart.startsWith("-") ? "-" : "";
        if (!sign.isEmpty()) intPart = intPart.substring(1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < intPart.length(); i++) {
            // A comma goes before each digit whose remaining digit count is a multiple of 3, so
            // "1234567" becomes "1,234,567".
            if (i > 0 && (intPart.length() - i) % 3 == 0) sb.append(',');
            sb.append(intPart.charAt(i));
        }
        return sign + sb + decPart;
    }

    /** 去掉小数末尾的 0：2.50 -> 2.5，3.00 -> 3 */
    public static String endNoZero(String money) {
        // Text without a "." is returned unchanged, so the zeros in "100" survive.
        if ((money == null || money.trim().isEmpty()) || money.indexOf('.') < 0) return money;
        money = money.replaceAll("0+$", "");
        return money.endsWith(".") ? money.substring(0, money.length() - 1) : money;
    }

    /** 去掉整数前面多余的 0：007 -> 7，0.5 不变 */
    public static String deleteFirstZero(String money) {
        if (money == null || money.trim().isEmpty()) return money;
        // Only zeros followed by another digit are removed, so "000" becomes "0" and "0.5" is left
        // alone.
        return money.replaceFirst("^0+(?=\\d)", "");
    }
}

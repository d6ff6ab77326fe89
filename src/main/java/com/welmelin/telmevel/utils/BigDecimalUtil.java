/*
 * Does money arithmetic on strings through BigDecimal. Every input passes through newBigdecimal,
 * so null or blank counts as zero and outer spaces are ignored; other non-numeric text throws
 * NumberFormatException. Sums and differences keep the full scale of their inputs. multiply rounds
 * half-up to two places, and divide rounds to two places or the given scale. Results are plain
 * strings without exponent notation.
 */
package com.welmelin.telmevel.utils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 金额按字符串精确计算，空串按 0 计
 */
public class BigDecimalUtil {

    public static BigDecimal newBigdecimal(String value) {
        if (value == null || value.trim().isEmpty()) return BigDecimal.ZERO;
        return new BigDecimal(value.trim());
    }

    public static String add(String... values) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String v : values) {
            sum = sum.add(newBigdecimal(v));
        }
        return sum.toPlainString();
    }

    public static String add(List<String> values) {
        return add(values.toArray(new String[0]));
    }

    public static String addDecimals(List<BigDecimal> values) {
        BigDecimal sum = BigDecimal.ZERO;
        for (BigDecimal v : values) {
            if (v != null) sum = sum.add(v);
        }
        return sum.toPlainString();
    }

    public static String subtract(String a, String b) {
        return newBigdecimal(a).subtract(newBigdecimal(b)).toPlainString();
    }

    public static String multiply(String a, String b) {
        // Rounding happens after the product is formed, so "1.005" × "1" gives "1.01".
        return newBigdecimal(a).multiply(newBigdecimal(b)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String divide(String a, String b) {
        return divide(a, b, 2);
    }

    public static String divide(String a, String b, int scale) {
        // A zero or blank divisor throws ArithmeticException.
        return newBigdecimal(a).divide(newBigdecimal(b), scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static int compareTo(String a, String b) {
        // Compares by numeric value and ignores scale, so "1.0" against "1.00" gives 0.
        return newBigdecimal(a).compareTo(newBigdecimal(b));
    }

    /**
     * 价税合计金额与税率（"6%"、"6" 或 "0.06"）算税额：金额 / (1 + 税率) * 税率，保留两位
     */
    public static String taxJs(String amount, String taxRate) {
        if ((amount == null || amount.trim().isEmpty()) || (taxRate == null || taxRate.trim().isEmpty())) return "0.00";
        String rateStr = taxRate.trim();
        BigDecimal rate;
        if (rateStr.endsWith("%")) {
            rate = newBigdecimal(rateStr.substring(0, rateStr.length() - 1)).movePointLeft(2);
        } else {
            rate = newBigdecimal(rateStr);
            // A bare rate of 1 or more is read as a percentage, so "6" becomes 0.06 and "1" means
            // 1%.
            if (rate.compareTo(BigDecimal.ONE) >= 0) rate = rate.movePointLeft(2);
        }
        // Thousands separators are removed so amounts already formatted for display can be passed
        // in.
        BigDecimal base = newBigdecimal(amount.replace(",", ""));
        // Tax = amount × rate / (1 + rate). For example, "1,060.00" at "6%" gives 63.6 / 1.06 =
        // 60.00.
        return base.multiply(rate).divide(BigDecimal.ONE.add(rate), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}

/*
 * Turns a decimal amount string into the formal Chinese capital-numeral form. convert parses the
 * amount and rounds it to whole fen. It builds the yuan part through integerPart, which splits it
 * into four-digit groups rendered by sectionStr, then appends jiao and fen.
 */
package com.welmelin.telmevel.utils;

import java.math.BigDecimal;

/**
 * 金额转人民币大写，如 12345.67 -> 壹万贰仟叁佰肆拾伍元陆角柒分
 */
public class Amount2RMB {
    private static final String[] NUMS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] SECTIONS = {"", "万", "亿", "万亿"};

    public static String convert(String amount) {
        if (amount == null) return "";
        // Commas are stripped, so "1,234.5" parses; text that is still not a number yields "".
        amount = amount.replace(",", "").trim();
        BigDecimal value;
        try {
            value = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            return "";
        }
        String sign = value.signum() < 0 ? "负" : "";
        // Rounds half up to two decimals and counts in fen, e.g. 1.005 becomes 101 fen.
        long fen = value.abs().setScale(2, BigDecimal.ROUND_HALF_UP).movePointRight(2).longValue();
        long yuan = fen / 100;
        int jiao = (int) (fen / 10 % 10);
        int f = (int) (fen % 10);
        // Also catches amounts that round to zero, which then lose any minus sign.
        if (fen == 0) return "零元整";
        StringBuilder sb = new StringBuilder(sign);
        if (yuan > 0) {
            sb.append(integerPart(yuan)).append("元");
        }
        if (jiao == 0 && f == 0) {
            sb.append("整");
        } else {
            if (jiao > 0) {
                sb.append(NUMS[jiao]).append("角");
            } else if (yuan > 0) {
                // Marks a missing jiao between yuan and fen, e.g. 10.05 gives 壹拾元零伍分; without
                // yuan, 0.05 gives just 伍分.
                sb.append("零");
            }
            if (f > 0) sb.append(NUMS[f]).append("分");
        }
        return sb.toString();
    }

    private static String integerPart(long yuan) {
        StringBuilder sb = new StringBuilder();
        int section = 0;
        boolean needZero = false;
        while (yuan > 0) {
            int part = (int) (yuan % 10000);
            if (part != 0) {
                String s = sectionStr(part) + SECTIONS[section];
                // A lower group under 1000 needs a 零 after this higher group, e.g. 10005 gives
                // 壹万零伍.
                if (needZero) s = s + "零";
                sb.insert(0, s);
                needZero = part < 1000;
            } else {
                // An all-zero group still asks for a 零 when lower digits exist, so 100000005 gives
                // 壹亿零伍.
                needZero = sb.length() > 0;
            }
            yuan /= 10000;
            section++;
        }
        String r = sb.toString();
        while (r.endsWith("零")) r = r.substring(0, r.length() - 1);
        return r.replace("零零", "零");
    }

    private static String sectionStr(int part) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 3; i >= 0; i--) {
            int d = part / (int) Math.pow(10, i) % 10;
            if (d == 0) {
                if (sb.length() > 0) zero = true;
            } else {
                // Inner zeros collapse into one 零 before the next non-zero digit, e.g. 1001 gives
                // 壹仟零壹; trailing zeros add nothing.
                if (zero) sb.append("零");
                zero = false;
                sb.append(NUMS[d]).append(UNITS[i]);
            }
        }
        return sb.toString();
    }
}

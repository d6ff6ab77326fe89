/*
 * Static helpers for blank checks, number parsing, joining, truncation, hashing and masking of
 * strings. Most of the joining goes through the private join method, which links non-null,
 * non-blank values with commas; getValueByMethod and distinct both feed it. isNullStr is the only
 * instance method and is reached through getInstance, which creates the instance on its first
 * call.
 */
package com.welmelin.telmevel.utils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 字符串工具
 */
public class StringUtil {

    public static final String SLASH = "/";
    private static StringUtil instance;

    public static StringUtil getInstance() {
        if (instance == null) {
            instance = new StringUtil();
        }
        return instance;
    }

    /** null、""、"null" 都算空 */
    public boolean isNullStr(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str.trim());
    }

    /** null 或只有空白 */
    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isBlankOrZero(String str) {
        // Only the literal "0" counts as zero here, so "0.00" is not zero for this method, unlike
        // isZero.
        return isBlank(str) || "0".equals(str.trim());
    }

    /** 空或数值为 0（如 "0"、"0.00"）；非数字不算 0 */
    public static boolean isZero(String str) {
        // && binds tighter than ||, so blank text is zero outright; other text must be numeric and
        // equal to zero. "-0.0" is therefore zero, and "abc" is not.
        return isBlank(str) || isNumeric(str) && new BigDecimal(str.trim()).compareTo(BigDecimal.ZERO) == 0;
    }

    public static boolean isNumeric(String str) {
        // Accepts an optional minus sign, digits and an optional fraction, so "+1", ".5", "1." and
        // "1e3" are not numeric.
        return str != null && str.trim().matches("-?\\d+(\\.\\d+)?");
    }

    /** 用分隔符连接两段，空的一段不连接 */
    public static String addStr(Object first, Object second, String separator) {
        String a = first == null ? "" : String.valueOf(first);
        String b = second == null ? "" : String.valueOf(second);
        // For example, addStr("A", null, "/") gives "A", and addStr("A", "B", "/") gives "A/B".
        if (isBlank(a)) {
            return b;
        }
        if (isBlank(b)) {
            return a;
        }
        return a + separator + b;
    }

    /** 用分隔符连接各段，空的段跳过 */
    public static String splitStr(String separator, String... strs) {
        StringBuilder sb = new StringBuilder();
        for (String str : strs) {
            if (!isBlank(str)) {
                // The separator goes only between kept parts, so ("-", "a", "", "b") gives "a-b".
                sb.append(sb.length() == 0 ? "" : separator).append(str);
            }
        }
        return sb.toString();
    }

    /** 取前 length 个字符 */
    public static String splitStr(String str, int length) {
        if (str == null) {
            return "";
        }
        return str.length() <= length ? str : str.substring(0, length);
    }

    /** 按 GBK 字节数截取：汉字算 2，字母数字算 1，不截断半个汉字 */
    public static String subStr(String str, int length) throws UnsupportedEncodingException {
        if (str == null) {
            return "";
        }
        int width = 0;
        for (int i = 0; i < str.length(); i++) {
            // Each char is measured by its own GBK encoding. With length 3, "ab中文" reaches widths
            // 1 and 2, then 4 at "中", so "ab" is returned.
            width += String.valueOf(str.charAt(i)).getBytes("GBK").length;
            if (width > length) {
                return str.substring(0, i);
            }
        }
        return str;
    }

    /** 32 位小写 MD5 */
    public static String md5Decode32(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the byte into 0 to 255, so each byte gives exactly two hex
                // digits, 32 in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Failures surface as an unchecked exception rather than as a null result.
            throw new IllegalStateException(e);
        }
    }

    /** 空值变为 "0"，以便按数字发送或解析 */
    public static String getIntString(String str) {
        return isBlank(str) ? "0" : str;
    }

    public static String getNullString(Object obj) {
        return obj == null ? "" : String.valueOf(obj);
    }

    /** 空值为 0，带小数的取整数部分 */
    public static int getInt(Object obj) {
        if (obj == null || isBlank(obj.toString())) {
            return 0;
        }
        // Fractions are truncated toward zero, so "3.7" gives 3 and "-3.7" gives -3. Text that is
        // not a number throws NumberFormatException.
        return new BigDecimal(obj.toString().trim()).intValue();
    }

    /** 百分比文字（可带 %）转为数值 */
    public static float getValue(String str) {
        if (isBlank(str)) {
            return 0f;
        }
        // For example, "12.5%" gives 12.5.
        return Float.parseFloat(str.replace("%", "").trim());
    }

    /** 逗号分隔的值去重，保持先后顺序 */
    public static String distinct(String str) {
        if (isBlank(str)) {
            return "";
        }
        LinkedHashSet<String> set = new LinkedHashSet<>();
        for (String s : str.split(",")) {
            if (!isBlank(s)) {
                // Entries are not trimmed, so "a" and " a" stay distinct. "a,b,a,,c" gives
                // "a,b,c".
                set.add(s);
            }
        }
        return formStrAppend(new ArrayList<>(set));
    }

    public static String formStrAppend(List<String> list) {
        return join(list);
    }

    public static String formTaskIdAppend(List<?> taskIds) {
        return join(taskIds);
    }

    /** 各元素 getId 的值，逗号连接 */
    public static String getValueByMethod(List<?> list) {
        return getValueByMethod(list, "getId");
    }

    /** 各元素调用 methodName 的值，逗号连接 */
    public static String getValueByMethod(List<?> list, String methodName) {
        List<Object> values = new ArrayList<>();
        if (list != null) {
            for (Object item : list) {
                try {
                    // getMethod finds only public no-argument methods. An element that lacks one,
                    // whose call throws, or that is itself null is logged and left out.
                    Method method = item.getClass().getMethod(methodName);
                    // A null return value is kept here but dropped later by join.
                    values.add(method.invoke(item));
                } catch (Exception e) {
                    LogUtil.E("StringUtil", e.toString());
                }
            }
        }
        return join(values);
    }

    /** 标签名称，逗号连接 */
    public static String getTagNames(List<?> list) {
        return getValueByMethod(list, "getName");
    }

    public static String firstLowerCase(String str) {
        if (isBlank(str)) {
            return str;
        }
        return Character.toLowerCase(str.charAt(0)) + str.substring(1);
    }

    /** 账号、证件号脱敏：保留前 4 位和后 4 位，中间为 *，长度不变 */
    public static String bankAccountStr(String str) {
        return mask(str, 4, 4);
    }

    /** 手机号脱敏：138****5678 */
    public static String phoneStr(String str) {
        return mask(str, 3, 4);
    }

    private static String mask(String str, int head, int tail) {
        if (str == null) {
            return "";
        }
        // A string too short to hide anything is returned unmasked; a 7-char string with head 3
        // and tail 4 comes back as is.
        if (str.length() <= head + tail) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.substring(0, head));
        // An 11-char string with head 3 and tail 4 keeps 3 chars, gets 4 stars, then keeps the
        // last 4. A 16-char account keeps 4, gets 8 stars and keeps 4.
        for (int i = head; i < str.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(str.substring(str.length() - tail)).toString();
    }

    private static String join(List<?> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (Object o : list) {
                if (o != null && !isBlank(o.toString())) {
                    // The comma goes only between kept values, so the result never has a leading
                    // or trailing comma.
                    sb.append(sb.length() == 0 ? "" : ",").append(o);
                }
            }
        }
        return sb.toString();
    }
}

/*
 * Gives the uppercase first letter used to group and sort names: ASCII letters stand for
 * themselves, Chinese characters go through pinyin4j with uppercase toneless output, and anything
 * else falls to "#". One shared instance holds the output format; Destroy drops it so the next
 * getInstance builds a new one.
 */
package com.welmelin.telmevel.utils;

import android.content.Context;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字拼音首字母，用于按字母分组排序
 */
public class HanyuPinyinHelper {
    private static HanyuPinyinHelper helper;
    private HanyuPinyinOutputFormat format;

    private HanyuPinyinHelper() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static HanyuPinyinHelper getInstance(Context context) {
        if (helper == null) helper = new HanyuPinyinHelper();
        return helper;
    }

    /** 首字的拼音首字母（大写），不是字母或汉字的归到 "#" */
    public String getFirstLetter(String str) {
        if (str == null || str.trim().length() == 0) return "#";
        char c = str.trim().charAt(0);
        String letter = null;
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            letter = String.valueOf(c);
        } else {
            try {
                // pinyin4j returns null for a character that is not Chinese, such as a digit,
                // which leaves letter null and yields "#". For a character with several readings
                // only the first is used, e.g. "ZHANG" gives "Z".
                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                if (pinyins != null && pinyins.length > 0 && pinyins[0].length() > 0) {
                    letter = pinyins[0].substring(0, 1);
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                letter = null;
            }
        }
        // Upper-cases again so a lowercase ASCII first letter like 'w' returns "W".
        return letter == null ? "#" : letter.toUpperCase();
    }

    public void Destroy() {
        helper = null;
    }
}

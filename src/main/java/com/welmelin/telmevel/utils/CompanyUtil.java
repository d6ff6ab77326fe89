/*
 * Decides company-specific behaviour by checking whether the logged-in user's company name, turned
 * into lowercase pinyin without tones, contains a fixed key. Each public check passes its own key
 * to isCompany. isCompany reads the user info again on every call, so the user info must be loaded
 * first.
 */
package com.welmelin.telmevel.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 按登录用户所在公司区分的定制规则：公司名称（拼音，去掉声调与空格）含该公司的名称即为该公司
 */
public class CompanyUtil {

    /**
     * Chinese characters use their first pinyin reading, other letters and digits are lowercased,
     * and everything else is dropped, e.g. "北京 Co." gives "beijingco".
     */
    static String companyPinyin(String coName) {
        if (coName == null) return "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : coName.toCharArray()) {
            String[] pinyins = null;
            try {
                // Non-Chinese characters return null here, which sends them to the letter-or-digit
                // branch.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (Exception e) {
                pinyins = null;
            }
            if (pinyins != null && pinyins.length > 0) {
                sb.append(pinyins[0]);
            } else if (Character.isLetterOrDigit(c)) {
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }

    private static boolean isCompany(String name) {
        // This is a substring test, so a name whose pinyin contains several keys passes several
        // checks.
        return companyPinyin(UserHelper.getInstance().getUserInfoEntity().getCoName()).contains(name);
    }

    public static boolean isAnMeiTe() {
        return isCompany("anmeite");
    }

    public static boolean KeXing() {
        return isCompany("kexing");
    }

    public static boolean KeXing1() {
        // Uses the same key as KeXing and so returns the same answer.
        return isCompany("kexing");
    }

    public static boolean JinShengYang() {
        return isCompany("jinshengyang");
    }

    public static boolean isIdemiaCompany() {
        return isCompany("idemia");
    }

    public static boolean isGeLaMo() {
        return isCompany("gelamo");
    }

    public static boolean isWeiHuaErJiao() {
        return isCompany("weihuaerjiao");
    }

    public static boolean isSaiBiYa() {
        return isCompany("saibiya");
    }

    public static boolean isZiRanYangGuang() {
        return isCompany("ziranyangguang");
    }

    public static boolean isAnken() {
        return isCompany("anken");
    }

    public static boolean isNewYu() {
        return isCompany("newyu");
    }
}

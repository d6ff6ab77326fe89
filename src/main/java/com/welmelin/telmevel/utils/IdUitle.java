/*
 * Checks Chinese resident ID numbers: the 15-digit form by its digits and embedded birth date, the
 * 18-digit form also by a weighted check character.
 */
package com.welmelin.telmevel.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 身份证号校验（15 位、18 位）
 */
public class IdUitle {
    private static final int[] POWER = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] VERIFY = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) return false;
        idcard = idcard.trim().toUpperCase();
        if (idcard.length() == 15) {
            // The six date digits are read as 19yyMMdd, e.g. "850101" becomes "19850101"; no check
            // character is tested for this form.
            return idcard.matches("\\d{15}") && isDate("19" + idcard.substring(6, 12));
        }
        if (idcard.length() != 18 || !idcard.matches("\\d{17}[\\dX]")) return false;
        // The parser is not lenient, so an impossible date such as a 30th of February fails.
        if (!isDate(idcard.substring(6, 14))) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * POWER[i];
        }
        // The weighted sum of the first 17 digits, modulo 11, indexes the expected last character,
        // e.g. remainder 2 requires 'X'; the earlier upper-casing lets a lowercase 'x' pass.
        return VERIFY[sum % 11] == idcard.charAt(17);
    }

    private boolean isDate(String yyyyMMdd) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        sdf.setLenient(false);
        try {
            sdf.parse(yyyyMMdd);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}

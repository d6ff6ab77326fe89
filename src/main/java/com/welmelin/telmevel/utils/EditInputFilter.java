/*
 * Limits an amount field as the user types: it checks what the text would become and rejects edits
 * that break the format or exceed maxValue.
 */
package com.welmelin.telmevel.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入限制：只能输入数字和小数点，不超过 maxValue，小数不超过 pointLength 位
 */
public class EditInputFilter implements InputFilter {
    private final double maxValue;
    private final int pointLength;

    public EditInputFilter(double maxValue, int pointLength) {
        this.maxValue = maxValue;
        this.pointLength = pointLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the would-be text by replacing the dstart..dend range of dest with the new input;
        // null keeps the edit, "" drops it.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return accept(result, maxValue, pointLength) ? null : "";
    }

    static boolean accept(String result, double maxValue, int pointLength) {
        if (result.length() == 0) return true;
        if (!result.matches("\\d*(\\.\\d*)?")) return false;
        int dot = result.indexOf('.');
        if (dot >= 0) {
            if (dot == 0) return false;
            if (result.length() - dot - 1 > pointLength) return false;
            if (pointLength == 0) return false;
        }
        // A leading 0 must be followed by the dot, so "05" fails but "0.5" passes.
        if (result.length() > 1 && result.startsWith("0") && dot != 1) return false;
        // A trailing dot still parses, so "12." is allowed while typing; with maxValue 1000,
        // "1000.01" fails.
        return Double.parseDouble(result) <= maxValue;
    }
}

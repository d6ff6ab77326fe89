/*
 * Limits an exchange-rate field using the checks from EditInputFilter.
 */
package com.welmelin.telmevel.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 汇率输入限制：数字和小数点，最多 4 位整数、5 位小数
 */
public class EditInputFilters implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // The 9999.99999 cap allows at most four whole digits, e.g. "10000" fails and "1234.56789"
        // passes.
        return EditInputFilter.accept(result, 9999.99999, 5) ? null : "";
    }
}

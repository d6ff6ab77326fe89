/*
 * Default rule that writes an amount string into one of two amount widgets, depending on the
 * layout's type.
 */
package com.welmelin.telmevel.utils.rule.setamount;

import android.widget.LinearLayout;

import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;

/**
 * 常规规则
 */

public class AmountRule {

    public void setAmount(LinearLayout layout, String amount) {
        // Any other layout type is left unchanged, and the amount text is passed through as given.
        if (layout instanceof TitleEditTextAmount) {
            ((TitleEditTextAmount) layout).setText(amount);
        } else if (layout instanceof TitleEditTextFuAmount) {
            ((TitleEditTextFuAmount) layout).setText(amount);
        }
    }
}

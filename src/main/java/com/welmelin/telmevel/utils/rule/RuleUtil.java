/*
 * Picks the amount-setting rule for the current company and applies it to an expense layout, so
 * company-specific behaviour stays in AmountRule subclasses.
 */
package com.welmelin.telmevel.utils.rule;

import android.widget.LinearLayout;

import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.rule.setamount.AmountRule;
import com.welmelin.telmevel.utils.rule.setamount.ZiRanYangGuangAmountRule;

/**
 * 处理判断规则，不同公司可以在特定的位置处理特定的规则
 */

public class RuleUtil {

    /**
     * 设置报销清单规则
     */
    public static void setAmountRule(LinearLayout expenseParent, String amount) {
        AmountRule amountRule;
        // Only ZiRanYangGuang skips filling the amount; every other company uses the default rule.
        if (CompanyUtil.isZiRanYangGuang()) {
            amountRule = new ZiRanYangGuangAmountRule();
        } else {
            amountRule = new AmountRule();
        }
        amountRule.setAmount(expenseParent, amount);

    }
}

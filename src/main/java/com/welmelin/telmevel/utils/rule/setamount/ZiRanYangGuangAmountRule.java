/*
 * No-op amount rule: the layout keeps whatever amount it already shows.
 */
package com.welmelin.telmevel.utils.rule.setamount;

import android.widget.LinearLayout;

/*
* 规则：不需要计算
* */
public class ZiRanYangGuangAmountRule extends AmountRule {
    @Override
    public void setAmount(LinearLayout layout, String amount) {

    }
}

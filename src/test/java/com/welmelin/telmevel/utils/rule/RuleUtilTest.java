/*
 * Sets one amount widget twice under two company names: the first company gets the total written
 * in, the second keeps what the widget already holds.
 */
package com.welmelin.telmevel.utils.rule;

import android.content.Context;

import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleEditTextAmount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** 报销清单金额规则：一般公司写入合计金额，自然阳光不重算、保留原值 */
@RunWith(RobolectricTestRunner.class)
public class RuleUtilTest {

    @Test
    public void amountIsSetUnlessTheCompanyKeepsItsOwn() {
        Context context = RuntimeEnvironment.getApplication();
        TitleEditTextAmount amount = new TitleEditTextAmount(context);

        UserHelper.getInstance().setUserInfo("{\"userId\":1,\"coName\":\"示例科技有限公司\",\"language\":\"ch\"}");
        // The widget is reused on purpose, so the earlier 12.50 is what a kept value looks like
        // after 99.00 is passed.
        RuleUtil.setAmountRule(amount, "12.50");
        assertEquals("12.50", amount.getText());

        UserHelper.getInstance().setUserInfo("{\"userId\":1,\"coName\":\"自然阳光科技有限公司\",\"language\":\"ch\"}");
        RuleUtil.setAmountRule(amount, "99.00");
        assertEquals("12.50", amount.getText());
    }
}

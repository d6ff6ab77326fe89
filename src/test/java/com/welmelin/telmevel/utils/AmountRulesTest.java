/*
 * Checks the amount helpers with worked values: capital RMB words, string-based decimal arithmetic
 * with its rounding, the tax inside a tax-inclusive amount, and money display formats.
 */
package com.welmelin.telmevel.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** 金额大写、精确加减乘除与四舍五入、税额、金额显示格式 */
@RunWith(RobolectricTestRunner.class)
public class AmountRulesTest {

    @Test
    public void amountToCapitalRmbWords() {
        assertEquals("壹万贰仟叁佰肆拾伍元陆角柒分", Amount2RMB.convert("12345.67"));
        // Inner zeros collapse to one 零 and whole amounts end in 整, so 1001 becomes 壹仟零壹元整.
        assertEquals("壹仟零壹元整", Amount2RMB.convert("1001"));
        assertEquals("壹拾万零伍元零伍分", Amount2RMB.convert("100005.05"));
        assertEquals("壹亿元整", Amount2RMB.convert("100000000"));
        assertEquals("零元整", Amount2RMB.convert("0"));
        assertEquals("负伍角", Amount2RMB.convert("-0.5"));
        assertEquals("", Amount2RMB.convert("abc"));
    }

    @Test
    public void decimalStringArithmetic() {
        // An empty operand adds nothing: "" + 10 + 2.5 = 12.5.
        assertEquals("12.5", BigDecimalUtil.add("", "10", "2.5"));
        assertEquals("20.30", BigDecimalUtil.add(new String[]{"12.10", "3.20", "0", "5"}));
        // The scale of the operands is kept, so 0.5 + 0.5 gives "1.0" and not "1".
        assertEquals("1.0", BigDecimalUtil.add("0.5", "0.5"));
        // Without a scale the quotient has two decimals; with scale 3, 2/3 = 0.6666… rounds up to
        // 0.667.
        assertEquals("33.33", BigDecimalUtil.divide("100", "3"));
        assertEquals("0.667", BigDecimalUtil.divide("2", "3", 3));
        assertEquals("12.35", BigDecimalUtil.multiply("2.47", "5"));
        assertEquals("-1.5", BigDecimalUtil.subtract("1", "2.5"));
        assertEquals(1, BigDecimalUtil.compareTo("10", "9.99"));
        // An empty string compares equal to zero.
        assertEquals(0, BigDecimalUtil.compareTo("", "0"));
    }

    @Test
    public void taxFromAmountIncludingTax() {
        // Tax is taken from a tax-inclusive amount: 100 / 1.06 × 0.06 = 5.66, whether the rate is
        // written "6%" or "6".
        assertEquals("5.66", BigDecimalUtil.taxJs("100", "6%"));
        assertEquals("5.66", BigDecimalUtil.taxJs("100", "6"));
        // A rate below 1 is a fraction: 100 / 1.13 × 0.13 = 11.504…, shown as 11.50.
        assertEquals("11.50", BigDecimalUtil.taxJs("100", "0.13"));
        assertEquals("0.00", BigDecimalUtil.taxJs("100", ""));
    }

    @Test
    public void aTaxRateOfOneIsOnePercent() {
        // "1" is read as 1%, not 100%: 100 / 1.01 × 0.01 = 0.990…, shown as 0.99.
        assertEquals("0.99", BigDecimalUtil.taxJs("100", "1"));
    }

    @Test
    public void moneyFormats() {
        // The value is rounded to two decimals, .885 to .89, and the integer part is grouped by
        // thousands.
        assertEquals("1,234,567.89", MoneyUtils.defaultformatMoney("1234567.885"));
        assertEquals("0.00", MoneyUtils.defaultformatMoney(""));
        assertEquals("1234.50", MoneyUtils.defaultformatMoney2("1,234.5"));
        // true returns the grouped integer part and false the decimal part with its point.
        assertEquals("1,234", MoneyUtils.formatMoney("1234.56", true));
        assertEquals(".56", MoneyUtils.formatMoney("1234.56", false));
        assertEquals("-1,234,567.8", MoneyUtils.splitMoney("-1234567.8"));
        assertEquals("2.5", MoneyUtils.endNoZero("2.50"));
        assertEquals("3", MoneyUtils.endNoZero("3.00"));
        assertEquals("7", MoneyUtils.deleteFirstZero("007"));
        assertEquals("0.5", MoneyUtils.deleteFirstZero("0.5"));
    }
}

/*
 * BigDecimal that reads null or blank text as zero and trims other text before parsing;
 * non-numeric text still throws.
 */
package com.welmelin.telmevel.utils;

import java.math.BigDecimal;

/**
 * 空值按 0 的 BigDecimal
 */
public class MyBigDecimal extends BigDecimal {

    public MyBigDecimal(String val) {
        super((val == null || val.trim().isEmpty()) ? "0" : val.trim());
    }
}

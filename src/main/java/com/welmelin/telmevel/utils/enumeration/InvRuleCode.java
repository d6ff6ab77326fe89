package com.welmelin.telmevel.utils.enumeration;

/**
 * 发票规则CODE列表
 */

public @interface InvRuleCode {

    // 费用超标
    String PriceOfContrast = "PriceOfContrast";
    // 对公付款
    String CorpPayment = "CorpPayment";

}

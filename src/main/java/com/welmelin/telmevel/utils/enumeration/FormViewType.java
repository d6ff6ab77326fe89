package com.welmelin.telmevel.utils.enumeration;

/**
 * Form detail screen modes numbered 0 to 5, used as plain int values.
 */
public @interface FormViewType {
    //单个审批
    int singleReview = 0;
    //自我撤回
    int selfRecall = 1;
    //审批
    int approval = 2;
    //待支付
    int pay = 3;
    //审批撤回
    int approvalRecall = 4;
    //催办
    int urge = 5;


}

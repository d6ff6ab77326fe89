package com.welmelin.telmevel.utils.enumeration;

/**
 * Form list categories numbered 1 to 11; callers compare these raw ints.
 */
public @interface FormListType {
    //待审核
    int APPROVE = 1;
    //已审核
    int APPROVED = 2;
    //已提交
    int SUBMITTED = 3;
    //草稿箱
    int DRAFT = 4;
    //过滤已提交查询结果
    int FILTEROFSUBMITTED = 5;
    //过滤待审核查询结果
    int FILTEROFAPPROVE=6;
    //过滤已审核查询结果
    int FILTEROFAPPROVED=7;
    //表单查询
    int FORMQUERY=8;
    //表单查询-待支付
    int TOBEPAID=9;
    //抄送给我的
    int CCTOME=10;
    //过滤抄送给我查询结果
    int FILTEROFCCTOME=11;



}

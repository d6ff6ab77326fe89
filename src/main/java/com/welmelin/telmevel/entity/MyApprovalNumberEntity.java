/*
 * Carries two int counts, unpaidNum and myToDoNum, through plain setters and getters; either one
 * reads 0 until it is set.
 */
package com.welmelin.telmevel.entity;

/**
 * 我的审批页里的数量统计
 */
public class MyApprovalNumberEntity {
    /**
     * unpaidNum : 未付款的
     * myToDoNum : 我的待办数
     */

    private int unpaidNum;
    private int myToDoNum;

    public void setUnpaidNum(int unpaidNum) {
        this.unpaidNum = unpaidNum;
    }

    public void setMyToDoNum(int myToDoNum) {
        this.myToDoNum = myToDoNum;
    }

    public int getUnpaidNum() {
        return unpaidNum;
    }

    public int getMyToDoNum() {
        return myToDoNum;
    }
}

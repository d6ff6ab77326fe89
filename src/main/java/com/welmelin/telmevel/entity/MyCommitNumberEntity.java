/*
 * Carries two int counts, recedeFormNum and myDraftNum, through plain setters and getters with no
 * checks; either one reads 0 until it is set, as in the class comment's sample.
 */
package com.welmelin.telmevel.entity;

/**
 * 我的提交页里的数量统计
 */
public class MyCommitNumberEntity {
    /**
     * recedeFormNum : 0
     * myDraftNum : 0
     */

    private int recedeFormNum;
    private int myDraftNum;

    public void setRecedeFormNum(int recedeFormNum) {
        this.recedeFormNum = recedeFormNum;
    }

    public void setMyDraftNum(int myDraftNum) {
        this.myDraftNum = myDraftNum;
    }

    public int getRecedeFormNum() {
        return recedeFormNum;
    }

    public int getMyDraftNum() {
        return myDraftNum;
    }
}

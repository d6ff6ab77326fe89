/*
 * Wraps a single draft count, which stays 0 until setMyDraftNum is called.
 */
package com.welmelin.telmevel.entity;

public class ApplyNumEntity {
    private int myDraftNum;

    public int getMyDraftNum() {
        return myDraftNum;
    }

    public void setMyDraftNum(int myDraftNum) {
        this.myDraftNum = myDraftNum;
    }

}

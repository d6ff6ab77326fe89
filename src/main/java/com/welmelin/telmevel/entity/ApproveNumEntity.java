/*
 * Carries two counters, the to-do count and the unpaid count, as a plain bean; both read 0 until
 * set.
 */
package com.welmelin.telmevel.entity;

public class ApproveNumEntity {
    private int myToDoNum;
    private int unpaidNum;

    public int getMyToDoNum() {
        return this.myToDoNum;
    }

    public void setMyToDoNum(int myToDoNum) {
        this.myToDoNum = myToDoNum;
    }

    public int getUnpaidNum() {
        return this.unpaidNum;
    }

    public void setUnpaidNum(int unpaidNum) {
        this.unpaidNum = unpaidNum;
    }
}

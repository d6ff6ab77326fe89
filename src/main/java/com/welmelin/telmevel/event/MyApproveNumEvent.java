package com.welmelin.telmevel.event;

/**
 * Posted when list selection changes: how many rows are selected out of all rows.
 */
public class MyApproveNumEvent {
    private int selectNum;
    private int allNum;

    /**
     * Stored as given. Nothing checks that selectNum is at most allNum or that either is
     * non-negative.
     */
    public MyApproveNumEvent(int selectNum, int allNum) {
        this.selectNum = selectNum;
        this.allNum = allNum;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public int getAllNum() {
        return allNum;
    }
}

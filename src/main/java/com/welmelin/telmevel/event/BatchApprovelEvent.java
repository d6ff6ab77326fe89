/*
 * Holds one mutable flag, hasBatch, fixed at construction and readable or replaceable afterwards
 * through its getter and setter.
 */
package com.welmelin.telmevel.event;

public class BatchApprovelEvent {


    private boolean hasBatch;

    public BatchApprovelEvent(boolean hasBatch){
        this.hasBatch = hasBatch;
    }

    public boolean isHasBatch() {
        return hasBatch;
    }

    public void setHasBatch(boolean hasBatch) {
        this.hasBatch = hasBatch;
    }
}

/*
 * Plain holder for two ints, status and finished, each with a getter and setter and no logic.
 */
package com.welmelin.telmevel.entity;

public class StatusEntity {
    private int status;
    private int finished;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public int getStatus() {
        return status;
    }

    public int getFinished() {
        return finished;
    }
}

/*
 * Pairs an id with reason text, both Strings with plain getters and setters; the id here is text,
 * not an int.
 */
package com.welmelin.telmevel.entity;

public class BackReasonEntity {
    private String id;
    private String reason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}

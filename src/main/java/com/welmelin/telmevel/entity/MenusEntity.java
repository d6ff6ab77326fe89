/*
 * Holds a single string, assistid, with a getter and setter and no other logic.
 */
package com.welmelin.telmevel.entity;

public class MenusEntity {
    private String assistid;

    public String getAssistid() {
        return assistid;
    }

    public void setAssistid(String assistid) {
        this.assistid = assistid;
    }

}

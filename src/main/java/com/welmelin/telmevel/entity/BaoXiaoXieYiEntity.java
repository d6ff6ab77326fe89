/*
 * Wraps a single contents string with a getter and setter and no other behavior.
 */
package com.welmelin.telmevel.entity;

public class BaoXiaoXieYiEntity {
    private String contents;

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

}

/*
 * Plain holder of two int flags, hasPwd and source, each with a getter and setter; the class
 * comment's sample shows hasPwd 0 and source 1.
 */
package com.welmelin.telmevel.entity;

/**
 * 应用中心 入口 标识参数
 */
public class JoinCheckVerifyEntity {


    /**
     * hasPwd : 0
     * source : 1
     */

    private int hasPwd;
    private int source;

    public int getHasPwd() {
        return hasPwd;
    }

    public void setHasPwd(int hasPwd) {
        this.hasPwd = hasPwd;
    }


    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }


}

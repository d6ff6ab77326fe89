/*
 * Holds a Code and a Number string pair with accessors and no logic.
 */
package com.welmelin.telmevel.entity;

public class InvoicesEntity {

    /**
     * The fields are public, so they can be read or written directly as well as through the
     * accessors. Both routes touch the same values.
     */
    public String Code;
    public String Number;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }
}

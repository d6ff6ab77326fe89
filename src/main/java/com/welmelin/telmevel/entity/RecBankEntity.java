/*
 * Holds a receiving bank name, which no method in this class assigns.
 */
package com.welmelin.telmevel.entity;

public class RecBankEntity {
    private String recBankName;

    public String getRecBankName() {
        return recBankName;
    }

}

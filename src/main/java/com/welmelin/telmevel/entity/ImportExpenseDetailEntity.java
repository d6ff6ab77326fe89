/*
 * Describes one user entry in an import request, an int id, a type string and a shareId, which the
 * three-argument constructor can set together.
 */
package com.welmelin.telmevel.entity;

public class ImportExpenseDetailEntity {
    private int id;
    private String type;
    private String shareId;

    /**
     * Leaves id at 0 and type and shareId null until they are set.
     */
    public ImportExpenseDetailEntity() {
    }

    public ImportExpenseDetailEntity(int id, String type, String shareId) {
        this.id = id;
        this.type = type;
        this.shareId = shareId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShareId() {
        return shareId;
    }

}

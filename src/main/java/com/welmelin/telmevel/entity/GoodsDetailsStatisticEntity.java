/*
 * Carries one row of goods statistics: a name, a photoGraph string, a quantity and a requesting
 * department, all as strings with plain accessors and no checks.
 */
package com.welmelin.telmevel.entity;

public class GoodsDetailsStatisticEntity {
    private String name;
    private String photoGraph;
    /**
     * qty is text and stays null until setQty runs, so sums or comparisons need a null check and
     * parsing first.
     */
    private String qty;
    private String requestorDept;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoGraph() {
        return photoGraph;
    }

    public void setPhotoGraph(String photoGraph) {
        this.photoGraph = photoGraph;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getRequestorDept() {
        return requestorDept;
    }

    public void setRequestorDept(String requestorDept) {
        this.requestorDept = requestorDept;
    }

}

/*
 * Exposes three cost-share approval strings for reading only; the class has no setters or
 * constructor, so it never assigns them itself.
 */
package com.welmelin.telmevel.entity;

public class ApprovaldsEntity {
    private String costShareApproval1;
    private String costShareApproval2;
    private String costShareApproval3;

    public String getCostShareApproval1() {
        return costShareApproval1;
    }

    public String getCostShareApproval2() {
        return costShareApproval2;
    }

    public String getCostShareApproval3() {
        return costShareApproval3;
    }

}

/*
 * Describes one flow: expense category, codes, icon and type, the flow name in two forms, a flow
 * code and GUID, and an int flow type. All string fields start null and flowType starts at 0.
 * flowChName and flowEnName have only getters, and isPermission has neither getter nor setter, so
 * this class never assigns those three.
 */
package com.welmelin.telmevel.entity;

public class ProcessEntity {
    private String expenseCat;
    private String expenseCatCode;
    private String expenseCode;
    private String expenseIcon;
    private String expenseType;
    private String flowChName;
    private String flowCode;
    private String flowEnName;
    private String flowGuid;
    /**
     * Plain int with no range check; 0 until set.
     */
    private int flowType;
    // 1 when the user may start this flow; read only through the where texts of the stored list
    private int isPermission;

    public String getExpenseCat() {
        return expenseCat;
    }

    public void setExpenseCat(String expenseCat) {
        this.expenseCat = expenseCat;
    }

    public String getExpenseCatCode() {
        return expenseCatCode;
    }

    public void setExpenseCatCode(String expenseCatCode) {
        this.expenseCatCode = expenseCatCode;
    }

    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getExpenseIcon() {
        return expenseIcon;
    }

    public void setExpenseIcon(String expenseIcon) {
        this.expenseIcon = expenseIcon;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    /**
     * Returns null unless the field was set by reflection, since nothing in the class assigns it;
     * the same holds for getFlowEnName.
     */
    public String getFlowChName() {
        return flowChName;
    }

    public String getFlowCode() {
        return flowCode;
    }

    public void setFlowCode(String flowCode) {
        this.flowCode = flowCode;
    }

    public String getFlowEnName() {
        return flowEnName;
    }

    public String getFlowGuid() {
        return flowGuid;
    }

    public void setFlowGuid(String flowGuid) {
        this.flowGuid = flowGuid;
    }

    public int getFlowType() {
        return flowType;
    }

    public void setFlowType(int flowType) {
        this.flowType = flowType;
    }

}

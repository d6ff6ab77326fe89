/*
 * Gathers a company id, a flow code, a user id and a list of ImportExpenseDetailEntity entries
 * into one request and renders it as JSON.
 */
package com.welmelin.telmevel.entity;

import com.google.gson.Gson;
import java.util.List;

public class ImportExpenseEntity {
    private int companyId;
    private List<ImportExpenseDetailEntity> expUsers;
    private String flowCode;
    private String userId;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setExpUsers(List<ImportExpenseDetailEntity> expUsers) {
        this.expUsers = expUsers;
    }

    public String getFlowCode() {
        return flowCode;
    }

    public void setFlowCode(String flowCode) {
        this.flowCode = flowCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Gson reads the fields by reflection, so the JSON keys follow the field names, including
     * those inside each expUsers entry; by default a null field such as an unset expUsers is left
     * out.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}

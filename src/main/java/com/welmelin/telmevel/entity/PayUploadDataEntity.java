/*
 * Pairs a pay mode with a list of BatchApprovalEntity items and turns the pair into JSON text with
 * Gson.
 */
package com.welmelin.telmevel.entity;

import com.google.gson.Gson;

import java.util.List;

public class PayUploadDataEntity {
    private String PayMode;
    private List<BatchApprovalEntity> list;

    public String getPayMode() {
        return PayMode;
    }

    public void setPayMode(String payMode) {
        PayMode = payMode;
    }

    public List<BatchApprovalEntity> getList() {
        return list;
    }

    public void setList(List<BatchApprovalEntity> list) {
        this.list = list;
    }
    /**
     * Gson takes the keys from the field names, giving PayMode and list, and by default leaves out
     * fields that are null.
     */
    public String tojson() {
        return new Gson().toJson(this);
    }
}

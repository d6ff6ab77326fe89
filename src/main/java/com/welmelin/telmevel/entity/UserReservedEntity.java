package com.welmelin.telmevel.entity;

public class UserReservedEntity {
    private String ctrlTyp;
    private String description;
    private String fieldName;
    private String fieldValue;
    private int isRequired;
    private int isShow;
    private int masterId;
    private String tips;

    public String getCtrlTyp() {
        return ctrlTyp;
    }

    public void setCtrlTyp(String ctrlTyp) {
        this.ctrlTyp = ctrlTyp;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getMasterId() {
        return masterId;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

}

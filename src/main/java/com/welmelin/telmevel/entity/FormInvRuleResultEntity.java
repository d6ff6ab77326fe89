package com.welmelin.telmevel.entity;

public class FormInvRuleResultEntity {
    private String code;
    private String flag;
    private boolean hasForcedControlError;
    private String number;
    private String tags;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public boolean isHasForcedControlError() {
        return hasForcedControlError;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

}

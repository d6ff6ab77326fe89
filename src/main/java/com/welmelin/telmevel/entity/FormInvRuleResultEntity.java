/*
 * Mutable holder for code, number and flag strings, a list of InvTagEntity tags, and a boolean
 * read through isHasForcedControlError.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class FormInvRuleResultEntity {
    private String code;
    private String flag;
    /**
     * A boolean field starts as false, so isHasForcedControlError returns false until the field is
     * assigned.
     */
    private boolean hasForcedControlError;
    private String number;
    private List<InvTagEntity> tags;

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

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<InvTagEntity> getTags() {
        return tags;
    }

    public void setTags(List<InvTagEntity> tags) {
        this.tags = tags;
    }

}

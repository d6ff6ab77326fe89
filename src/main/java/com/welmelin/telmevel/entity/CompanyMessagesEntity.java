/*
 * Carries three lookup lists (provinces, company scales and industries) in one Serializable
 * object. Java serialization of it also writes each list and its elements, so any element that is
 * not serializable makes writing fail with NotSerializableException.
 */
package com.welmelin.telmevel.entity;

import java.io.Serializable;
import java.util.List;

public class CompanyMessagesEntity implements Serializable {
    private List<ProvinceEntity> province;

    private List<ScaleEntity> coScale;

    private List<IndustyEntity> industry;



    public List<ProvinceEntity> getProvince() {
        return province;
    }

    public void setProvince(List<ProvinceEntity> province) {
        this.province = province;
    }

    public List<ScaleEntity> getCoScale() {
        return coScale;
    }

    public void setCoScale(List<ScaleEntity> coScale) {
        this.coScale = coScale;
    }

    public List<IndustyEntity> getIndustry() {
        return industry;
    }

    public void setIndustry(List<IndustyEntity> industry) {
        this.industry = industry;
    }

}

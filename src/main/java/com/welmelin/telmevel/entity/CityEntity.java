/*
 * Splits CityInfoEntity entries into an internalCity list and an abroadCity list. Each is null
 * until set, and the setters keep the caller's list itself rather than a copy.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class CityEntity {
    private List<CityInfoEntity> internalCity;
    private List<CityInfoEntity> abroadCity;

    public List<CityInfoEntity> getInternalCity() {
        return internalCity;
    }

    public void setInternalCity(List<CityInfoEntity> internalCity) {
        this.internalCity = internalCity;
    }

    public List<CityInfoEntity> getAbroadCity() {
        return abroadCity;
    }

    public void setAbroadCity(List<CityInfoEntity> abroadCity) {
        this.abroadCity = abroadCity;
    }
}

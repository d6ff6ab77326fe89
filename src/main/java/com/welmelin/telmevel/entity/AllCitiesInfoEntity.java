/*
 * Holds two independently set city lists, oftenCities and cities. Both stay null until set, and
 * toString prints "null" for any list that is unset.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

/**
 * 所有城市
 */
public class AllCitiesInfoEntity {
    private List<CityInfoEntity> oftenCities;

    public List<CityInfoEntity> getOftenCities() {
        return oftenCities;
    }

    public void setOftenCities(List<CityInfoEntity> oftenCities) {
        this.oftenCities = oftenCities;
    }
    private List<CityInfoEntity> cities;

    public List<CityInfoEntity> getCities() {
        return cities;
    }

    public void setCities(List<CityInfoEntity> cities) {
        this.cities = cities;
    }

    @Override
    public String toString() {
        return "AllCitiesInfoEntity{" +
                "oftenCities=" + oftenCities +
                ", cities=" + cities +
                '}';
    }
}

/*
 * Holds two CityInfoEntity lists, abroad and omestic, with getters only; each returns the stored
 * list itself, or null if none was assigned.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class AllCityEntity {
    private List<CityInfoEntity> abroad;
    private List<CityInfoEntity> omestic;

    public List<CityInfoEntity> getAbroad() {
        return abroad;
    }

    public List<CityInfoEntity> getOmestic() {
        return omestic;
    }

}

/*
 * Plain holder for two int settings and a list of StandardsEntity, with no parceling or
 * serialization code of its own.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class HotelStandardEntity {

    private int limitHotelStandard;
    private int hotelLimitMode;
    /**
     * Null until setList is called; getList returns the stored reference itself.
     */
    private List<StandardsEntity> list;

    public int getLimitHotelStandard() {
        return limitHotelStandard;
    }

    public void setLimitHotelStandard(int limitHotelStandard) {
        this.limitHotelStandard = limitHotelStandard;
    }

    public int getHotelLimitMode() {
        return hotelLimitMode;
    }

    public void setHotelLimitMode(int hotelLimitMode) {
        this.hotelLimitMode = hotelLimitMode;
    }

    public List<StandardsEntity> getList() {
        return list;
    }

    public void setList(List<StandardsEntity> list) {
        this.list = list;
    }

}

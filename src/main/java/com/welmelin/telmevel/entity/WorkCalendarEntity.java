package com.welmelin.telmevel.entity;

import java.util.Objects;

/**
 * One work-calendar day. wcType follows the inline code: 1 full day, 2 half day, -1 rest day, 0
 * holiday.
 */
public class WorkCalendarEntity {
    private int    id;
    private int    wcYear;
    private String wcDate;
    /**
     * Other values are not handled here; callers decide what they mean.
     */
    private int    wcType; // 1全工  2半工 -1休 0节假日
    private String wcDateStr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWcYear() {
        return wcYear;
    }

    public void setWcYear(int wcYear) {
        this.wcYear = wcYear;
    }

    public String getWcDate() {
        return wcDate;
    }

    public void setWcDate(String wcDate) {
        this.wcDate = wcDate;
    }

    public int getWcType() {
        return wcType;
    }

    public void setWcType(int wcType) {
        this.wcType = wcType;
    }

    public String getWcDateStr() {
        return wcDateStr;
    }

    public void setWcDateStr(String wcDateStr) {
        this.wcDateStr = wcDateStr;
    }
    // 集合contains等用它按日期比较
    @Override
    public boolean equals(Object o) {
        // Two days are equal when their wcDate matches; a String o is compared with wcDate, so
        // it is true when o equals wcDate. A null o is not equal, and hashCode follows wcDate.
        if (o == null) {
            return false;
        }
        if (o instanceof WorkCalendarEntity) {
            return Objects.equals(this.wcDate, ((WorkCalendarEntity) o).wcDate);
        }
        return  o.equals(this.wcDate);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(wcDate);
    }
}

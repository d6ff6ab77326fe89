/*
 * Holds overtime figures as read from JSON: two parameter strings, overtime and totalTime as
 * doubles, and a list of entries, each with from and to date strings and its own overtime string;
 * it is not Parcelable.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class OvertimeHistoryEntity {
    private String monthParamValue;
    private double overtime;
    /**
     * Left null when the JSON has no such key, since nothing here creates an empty list.
     */
    private List<OvertimeHistoryDtosBean> overtimeHistoryDtos;
    private String timeParamValue;
    private double totalTime;

    public String getMonthParamValue() {
        return monthParamValue;
    }

    public double getOvertime() {
        return overtime;
    }

    public List<OvertimeHistoryDtosBean> getOvertimeHistoryDtos() {
        return overtimeHistoryDtos;
    }

    public String getTimeParamValue() {
        return timeParamValue;
    }

    public double getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(double totalTime) {
        this.totalTime = totalTime;
    }


    public static class OvertimeHistoryDtosBean {
        private String fromDate;
        /**
         * A String here, while the outer overtime is a double, so summing entries needs parsing.
         */
        private String overTime;
        private String toDate;

        public String getFromDate() {
            return fromDate;
        }

        public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
        }

        public String getOverTime() {
            return overTime;
        }

        public String getToDate() {
            return toDate;
        }

        public void setToDate(String toDate) {
            this.toDate = toDate;
        }

    }
}

/*
 * Holds one period's attendance counts, labelled by a date-time string, as a plain bean with
 * getters and setters and no parceling.
 */
package com.welmelin.telmevel.entity;

public class AttendanceStatisticsEntity {
   /**
    * Kept as text only; nothing here parses or formats it. Every count reads 0 until set.
    */
   private String dateTimeStr;
   private int late;           //迟到
   private int leaveEarly;     //早退
   private int missing;        //漏勤
   private int absent;         //旷工
   private int days;           //天数
   
public int getLate() {
	return late;
}
public void setLate(int late) {
	this.late = late;
}
public int getLeaveEarly() {
	return leaveEarly;
}
public void setLeaveEarly(int leaveEarly) {
	this.leaveEarly = leaveEarly;
}
public int getMissing() {
	return missing;
}
public void setMissing(int missing) {
	this.missing = missing;
}
public int getAbsent() {
	return absent;
}
public void setAbsent(int absent) {
	this.absent = absent;
}
public int getDays() {
	return days;
}
public void setDays(int days) {
	this.days = days;
}
public String getDateTimeStr() {
	return dateTimeStr;
}
public void setDateTimeStr(String dateTimeStr) {
	this.dateTimeStr = dateTimeStr;
}
   
}

/*
 * Holds one schedule row: date and time as two separate strings, a subject, an int type, a display
 * name, an id and a private flag kept as an int rather than a boolean.
 */
package com.welmelin.telmevel.entity;

public class ScheduleListEntity {
    /**
     * Any int can be stored because nothing here checks the value, so callers decide which values
     * mean private.
     */
    private int isPrivate;
    private String scheduleDate;
    /**
     * scheduleId, scheduleDate and scheduleTime have getters only, so they keep their defaults (0
     * and null) unless assigned another way.
     */
    private int scheduleId;
    private String scheduleTime;
    private String subject;
    private int type;
    private String userDspName;

    public int getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserDspName() {
        return userDspName;
    }

    public void setUserDspName(String userDspName) {
        this.userDspName = userDspName;
    }

}

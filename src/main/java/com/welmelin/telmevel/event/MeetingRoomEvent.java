/*
 * Carries a chosen room's name and id together with a start and an end date, all kept as strings.
 */
package com.welmelin.telmevel.event;

/**
 * 预订会议室后发给会议申请页面的会议室和时间段
 */
public class MeetingRoomEvent {
    private String roomName;
    private String roomId;
    /**
     * Start and end are text, so comparing or validating the time range is left to whichever side
     * formats or parses them.
     */
    private String startDate;
    private String endDate;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}

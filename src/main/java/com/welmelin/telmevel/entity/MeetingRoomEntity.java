/*
 * Describes one meeting room: id, name, location, capacity and equipment strings, plus its list of
 * MeetingRoomBookingsEntity bookings.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class MeetingRoomEntity {
    private String capacity;
    private String equipment;
    private String id;
    private String location;
    /**
     * This list has no setter. The getter hands out the list held in this field, so changes made
     * to that list show up in the entity.
     */
    private List<MeetingRoomBookingsEntity> meetingBookings;
    private String name;

    public String getCapacity() {
        return capacity;
    }

    public String getEquipment() {
        return equipment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<MeetingRoomBookingsEntity> getMeetingBookings() {
        return meetingBookings;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}

package com.welmelin.telmevel.entity;

public class PathRecordEntity {
    private String address;
    private double dLat;
    private double dLon;
    private String lat;
    private String lon;
    private String pathId;
    private long time;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getDLat() {
        return dLat;
    }

    public double getDLon() {
        return dLon;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getPathId() {
        return pathId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}

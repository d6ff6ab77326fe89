package com.welmelin.telmevel.entity;

import com.amap.api.location.AMapLocation;
import com.welmelin.telmevel.afinal.annotation.sqlite.Id;
import com.welmelin.telmevel.appcommon.Application;

/**
 * One stored point of a trip, kept in the local database under the server trip id (pathId) and
 * the user who recorded it. Latitude and longitude are stored as text.
 */
public class PathRecordEntity {
    /**
     * Marks the key column for the local database.
     */
    @Id
    private int id;
    private String pathId;
    private int userId;
    private String lat;
    private String lon;
    private String address;
    private long time;

    public PathRecordEntity() {
    }

    /**
     * Needs a non-null location, and takes the user id from the application's current user info,
     * which must already be loaded.
     */
    public PathRecordEntity(String pathId, AMapLocation location) {
        this.pathId = pathId;
        this.userId = Application.getApplication().getUserInfoEntity().getUserId();
        // Coordinates are stored as text, e.g. 31.2304 becomes "31.2304".
        this.lat = String.valueOf(location.getLatitude());
        this.lon = String.valueOf(location.getLongitude());
        this.address = location.getAddress();
        this.time = location.getTime();
    }

    public String getPathId() {
        return pathId;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    /**
     * Parses the stored text; a null lat throws NullPointerException and non-numeric text throws
     * NumberFormatException.
     */
    public double getDLat() {
        return Double.parseDouble(lat);
    }

    public double getDLon() {
        return Double.parseDouble(lon);
    }

    public String getAddress() {
        return address;
    }

    public long getTime() {
        return time;
    }
}

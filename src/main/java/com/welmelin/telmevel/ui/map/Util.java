/*
 * Converts recorded path points for the AMap map layer into a LatLng list, a JSON track array or a
 * total distance in kilometres; it also parses comma-separated location strings and formats
 * timestamps. All methods are static, and the only shared state is the cached SimpleDateFormat
 * that formatUTC uses.
 */
package com.welmelin.telmevel.ui.map;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.welmelin.telmevel.entity.PathRecordEntity;
import com.welmelin.telmevel.entity.TrackEntity;
import com.welmelin.telmevel.utils.LogUtil;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Util{
    private static SimpleDateFormat sdf = null;

    public Util() {
    }

    /**
     * A null input gives an empty list, not null. Each entity's latitude and longitude become one
     * LatLng in the same order, and each point is logged.
     */
    public static List<LatLng> pathToLatLng(List<PathRecordEntity> list){

        List<LatLng> points = new ArrayList<>();
        if (list == null){
            return points;
        }

        for (int i=0; i<list.size();i++){
            PathRecordEntity entity = list.get(i);
            double lat = Double.valueOf(entity.getLat());
            double lon = Double.valueOf(entity.getLon());
            LatLng latLng = new LatLng(lat,lon);
            points.add(latLng);
            LogUtil.D("转换点",latLng.toString());
        }

        return points;
    }
    /**
     * Returns null for null, empty, "[]" or any string that does not split into exactly two or six
     * fields. Six fields are read as latitude, longitude, provider, time, speed and bearing. Two
     * fields are read as latitude and longitude with provider "gps", so "31.2,121.5" gives
     * latitude 31.2. A non-numeric field throws NumberFormatException.
     */
    public static AMapLocation parseLocation(String objString) {
        AMapLocation location = null;

        if (objString != null && !objString.equals("") && !objString.equals("[]")) {
            String[] result = objString.split(",");
            if (result.length == 6) {
                location = new AMapLocation(result[2]);
                location.setProvider(result[2]);
                location.setLatitude(Double.parseDouble(result[0]));
                location.setLongitude(Double.parseDouble(result[1]));
                location.setTime(Long.parseLong(result[3]));
                location.setSpeed(Float.parseFloat(result[4]));
                location.setBearing(Float.parseFloat(result[5]));
            } else if (result.length == 2) {
                location = new AMapLocation("gps");
                location.setLatitude(Double.parseDouble(result[0]));
                location.setLongitude(Double.parseDouble(result[1]));
            }
        }

        return location;
    }

    /**
     * Synchronized because every caller shares the lazily created sdf, and each call reapplies its
     * own pattern to it; the Locale.CHINA set at creation is kept. If construction throws, sdf
     * stays null, "NULL" is returned and the next call tries again.
     */
    public static synchronized String formatUTC(long l, String strPattern) {
        if (TextUtils.isEmpty(strPattern)) {
            strPattern = "yyyy/MM/dd HH:mm";
        }

        if (sdf == null) {
            try {
                sdf = new SimpleDateFormat(strPattern, Locale.CHINA);
            } catch (Throwable e) {
            }
        } else {
            sdf.applyPattern(strPattern);
        }

        return sdf == null?"NULL":sdf.format(l);
    }

    /**
     * Returns null, not an empty array, for a null or empty list. Otherwise it returns a JSON
     * array with one latitude/longitude pair per point, both stored as strings.
     */
    public static String pathTotrack(List<PathRecordEntity> list){
        if (list == null || list.size() == 0){
            return null;
        }

        List<TrackEntity> beans = new ArrayList<>();

        for (PathRecordEntity entity : list){
            TrackEntity bean = new TrackEntity();
            bean.setLatitude(String.valueOf(entity.getLat()));
            bean.setLongitude(String.valueOf(entity.getLon()));
            beans.add(bean);
        }
        return new Gson().toJson(beans);
    }

    /**
     * Adds up the straight-line distances in metres between each consecutive pair of points and
     * returns kilometres with two decimals, so 1234.5 m gives "1.23". A single point gives "0.00".
     */
    public static String getDistance(List<PathRecordEntity> list){
        if (list == null || list.size() == 0){
            return "0.00";
        }

        float distance = 0f;

        for (int i=0; i<list.size()-1; i++){

            PathRecordEntity entity1 = list.get(i);
            PathRecordEntity entity2 = list.get(i+1);

            LatLng start = new LatLng(entity1.getDLat(),entity1.getDLon());
            LatLng end = new LatLng(entity2.getDLat(),entity2.getDLon());

            distance += AMapUtils.calculateLineDistance(start,end);
        }

        DecimalFormat decimalFormat=new DecimalFormat("##0.00");//格式化小数

        String p=decimalFormat.format(distance / 1000 * 100 / 100);//返回的是String类型

        return p;
    }
}

/*
 * Listens to the orientation sensor and turns the current map marker to match the phone's heading.
 * Callers register and unregister the listener and set the marker, which may stay null until one
 * exists.
 */
package com.welmelin.telmevel.ui.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.amap.api.maps.model.Marker;

/**
 * 方向传感器: 定位图标随手机朝向旋转
 */
public class SensorEventHelper implements SensorEventListener {

    private SensorManager mSensorManager;
    private Sensor mSensor;
    private Marker mMarker;
    /**
     * Last heading in degrees, taken from values[0].
     */
    private float mAngle;

    public SensorEventHelper(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    public void registerSensorListener() {
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void unRegisterSensorListener() {
        mSensorManager.unregisterListener(this, mSensor);
    }

    public void setCurrentMarker(Marker marker) {
        mMarker = marker;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ORIENTATION) {
            return;
        }
        // 地图上的旋转方向与传感器方向相反
        mAngle = event.values[0];
        // Readings still update mAngle when no marker is set.
        if (mMarker != null) {
            // For example, a heading of 90 degrees turns the marker to 270.
            mMarker.setRotateAngle(360 - mAngle);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}

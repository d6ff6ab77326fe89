/*
 * Holds one attendance location as an address, a coordinate text and a selection flag, and can be
 * parceled in the order flag, address, coordinates. getLatLng turns the coordinate text into an
 * AMap LatLng.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

public class AttendanceLocationEntity implements Parcelable{

	/**
	 * transient keeps the flag out of Java serialization, yet writeToParcel still writes it, so it
	 * survives parceling.
	 */
	private transient boolean ischeck;
	
	public boolean isIscheck() {
		return ischeck;
	}

	public void setIscheck(boolean ischeck) {
		this.ischeck = ischeck;
	}

	private String address;
	private String latitude;
	
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * The field behind this accessor holds the whole coordinate pair that getLatLng splits, not a
	 * latitude alone.
	 */
	public String getLatiude() {
		return latitude;
	}

	public void setLatiude(String latiude) {
		this.latitude = latiude;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(this.ischeck ? (byte) 1 : (byte) 0);
		dest.writeString(this.address);
		dest.writeString(this.latitude);
	}

	public AttendanceLocationEntity() {
	}

	protected AttendanceLocationEntity(Parcel in) {
		this.ischeck = in.readByte() != 0;
		this.address = in.readString();
		this.latitude = in.readString();
	}

	public static final Parcelable.Creator<AttendanceLocationEntity> CREATOR = new Parcelable.Creator<AttendanceLocationEntity>() {
		@Override
		public AttendanceLocationEntity createFromParcel(Parcel source) {
			return new AttendanceLocationEntity(source);
		}

		@Override
		public AttendanceLocationEntity[] newArray(int size) {
			return new AttendanceLocationEntity[size];
		}
	};

	/**
	 * Splits the stored text on a comma and parses latitude then longitude, so "31.23,121.47"
	 * gives LatLng(31.23, 121.47). Null text throws NullPointerException, a missing comma throws
	 * ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
	 */
	public LatLng getLatLng(){
		String[] arr = latitude.split(",");
		return new LatLng(Double.valueOf(arr[0]),Double.valueOf(arr[1]));
	}
}

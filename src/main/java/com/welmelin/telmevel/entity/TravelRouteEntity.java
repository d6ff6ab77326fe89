/*
 * Holds one leg of a travel itinerary: date, time, description, origin and destination cities with
 * their codes, hotel standard, transport choice and company id. It implements Android's Parcelable
 * so the object can be passed between components. writeToParcel flattens the fields in a fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 行程创建实体类
 **/

public class TravelRouteEntity implements Parcelable {

          /**
           * Every field except companyId is a String and is written with writeString, so null
           * values survive the round trip through the Parcel.
           */
          private String travelDate; //行程日期
          private String travelTime;  //行程时间
          private String travelContent; //行程内容
          private String fromCityCode; //出发城市编号
          private String fromCity; //出发城市
          private String toCityCode;  //目的地城市编号
          private String toCity;  //目的地城市
          private String hotelStd; //酒店标准
          private String transId; //交通工具id
          private String transName; //交通工具名称
          /**
           * As a primitive this defaults to 0 when never set, and it is parceled with writeInt and
           * readInt.
           */
          private int companyId; //公司ID


          /**
           * The empty constructor lets callers build an instance and fill it through the setters.
           * The Parcel constructor below is only for restoring.
           */
          public TravelRouteEntity() {
          }

          public String getTravelDate() {
                    return travelDate;
          }

          public void setTravelDate(String travelDate) {
                    this.travelDate = travelDate;
          }

          public String getTravelTime() {
                    return travelTime;
          }

          public void setTravelTime(String travelTime) {
                    this.travelTime = travelTime;
          }

          public String getTravelContent() {
                    return travelContent;
          }

          public void setTravelContent(String travelContent) {
                    this.travelContent = travelContent;
          }

          public int getCompanyId() {
                    return companyId;
          }

          public void setCompanyId(int companyId) {
                    this.companyId = companyId;
          }

          public String getFromCityCode() {
                    return fromCityCode;
          }

          public void setFromCityCode(String fromCityCode) {
                    this.fromCityCode = fromCityCode;
          }

          public String getFromCity() {
                    return fromCity;
          }

          public void setFromCity(String fromCity) {
                    this.fromCity = fromCity;
          }

          public String getToCityCode() {
                    return toCityCode;
          }

          public void setToCityCode(String toCityCode) {
                    this.toCityCode = toCityCode;
          }

          public String getToCity() {
                    return toCity;
          }

          public void setToCity(String toCity) {
                    this.toCity = toCity;
          }

          public String getHotelStd() {
                    return hotelStd;
          }

          public void setHotelStd(String hotelStd) {
                    this.hotelStd = hotelStd;
          }

          public String getTransId() {
                    return transId;
          }

          public void setTransId(String transId) {
                    this.transId = transId;
          }

          public String getTransName() {
                    return transName;
          }

          public void setTransName(String transName) {
                    this.transName = transName;
          }



          /**
           * Returns 0 because the object only writes strings and an int, with no file descriptors,
           * to the Parcel.
           */
          @Override
          public int describeContents() {
                    return 0;
          }

          /**
           * The write order is a contract with the Parcel constructor: ten strings from travelDate
           * to transName, then companyId. A new field must go in at the same position in both
           * methods, or every later read picks up the wrong value.
           */
          @Override
          public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.travelDate);
                    dest.writeString(this.travelTime);
                    dest.writeString(this.travelContent);
                    dest.writeString(this.fromCityCode);
                    dest.writeString(this.fromCity);
                    dest.writeString(this.toCityCode);
                    dest.writeString(this.toCity);
                    dest.writeString(this.hotelStd);
                    dest.writeString(this.transId);
                    dest.writeString(this.transName);
                    dest.writeInt(this.companyId);
          }

          /**
           * Reads in exactly the order writeToParcel wrote. For example, swapping the fromCity and
           * toCity reads would silently exchange origin and destination.
           */
          protected TravelRouteEntity(Parcel in) {
                    this.travelDate = in.readString();
                    this.travelTime = in.readString();
                    this.travelContent = in.readString();
                    this.fromCityCode = in.readString();
                    this.fromCity = in.readString();
                    this.toCityCode = in.readString();
                    this.toCity = in.readString();
                    this.hotelStd = in.readString();
                    this.transId = in.readString();
                    this.transName = in.readString();
                    this.companyId = in.readInt();
          }

          /**
           * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
           * createFromParcel delegates to the protected constructor.
           */
          public static final Creator<TravelRouteEntity> CREATOR = new Creator<TravelRouteEntity>() {
                    @Override
                    public TravelRouteEntity createFromParcel(Parcel source) {
                              return new TravelRouteEntity(source);
                    }

                    // Supplies a typed, null-filled array of the requested size for Parcel code
                    // that restores arrays of this type.
                    @Override
                    public TravelRouteEntity[] newArray(int size) {
                              return new TravelRouteEntity[size];
                    }
          };
}

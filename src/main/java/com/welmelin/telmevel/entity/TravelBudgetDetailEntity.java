/*
 * Holds one person's cost breakdown for a trip and passes it between Android components as a
 * Parcelable. Each cost category is a pair of strings, an amount and a day count. Beside these sit
 * a running order, a user id and name, a total and a remark. The shorter constructor fills only
 * the amounts and strips commas from the total, while the longer one also fills the day counts and
 * keeps the total as given. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, because a Parcel holds values by position only.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fees and day counts are stored as strings rather than numbers, so formatting such as thousands
 * separators survives unless a constructor strips it.
 */
public class TravelBudgetDetailEntity implements Parcelable {

    /**
     * 顺序
     */
    private int position;

    /**
     * Plain id and display name of the person the row belongs to; neither is checked or looked up
     * here.
     */
    private int userId;
    private String userName;
    /**
     * 市际交通费
     */
    private String interTransFee;
    /**
     * Day count paired with the amount above; like every Day field it stays null when the shorter
     * constructor or the no-arg constructor is used.
     */
    private String interTransDay;


    /**
     * 市内交通费
     */
    private String cityTransFee;
    private String cityTransDay;

    /**
     * 住宿费
     */
    private String hotelFee;
    private String hotelDay;
    /**
     * 招待费
     */
    private String entertainmentFee;
    private String entertainmentDay;
    /**
     * 膳食费
     */
    private String mealFee;
    private String mealDay;
    /**
     * 通讯费
     */
    private String communicationFee;
    private String communicationDay;
    /**
     * 出差补贴（国内）
     */
    private String travelAllowance;
    private String travelAllowanceDay;
    /**
     * 出差补贴（国外）
     */
    private String overseasAllowance;
    private String overseasAllowanceDay;
    /**
     * 其他费用
     */
    private String otherFee;
    /**
     * Last day count; the Parcel methods write and read it just before totalAmount, so a field
     * added after it must go at the same spot in both.
     */
    private String otherDay;


    /**
     * 合计费用
     */
    private String totalAmount;

    /**
     * 备注
     */
    private String remark;


    /**
     * 预计费用列表
     * @param position
     * @param userId
     * @param userName
     * @param interTransFee
     * @param cityTransFee
     * @param hotelFee
     * @param entertainmentFee
     * @param mealFee
     * @param communicationFee
     * @param travelAllowance
     * @param overseasAllowance
     * @param otherFee
     * @param totalAmount
     * @param remark
     */
    public TravelBudgetDetailEntity(int position, int userId, String userName, String interTransFee, String cityTransFee, String hotelFee, String entertainmentFee, String mealFee, String communicationFee, String travelAllowance, String overseasAllowance, String otherFee,String totalAmount, String remark) {
        // Amounts are stored exactly as passed, as text, with no parsing or range check, so an
        // empty string or null is kept as is.
        this.position = position;
        this.userId = userId;
        this.userName = userName;
        this.interTransFee = interTransFee;
        this.cityTransFee = cityTransFee;
        this.hotelFee = hotelFee;
        this.entertainmentFee = entertainmentFee;
        this.mealFee = mealFee;
        this.communicationFee = communicationFee;
        this.travelAllowance = travelAllowance;
        this.overseasAllowance = overseasAllowance;
        this.otherFee = otherFee;
        // Commas are removed only from the total, so "1,234.50" is stored as "1234.50" while a fee
        // such as "1,000" keeps its comma; totalAmount must not be null here or replace throws
        // NullPointerException.
        this.totalAmount = totalAmount.replace(",", "");
        this.remark = remark;

    }

    /**
     * 实际等费用
     * @param position
     * @param userId
     * @param userName
     * @param interTransFee
     * @param interTransDay
     * @param cityTransFee
     * @param cityTransDay
     * @param hotelFee
     * @param hotelDay
     * @param entertainmentFee
     * @param entertainmentDay
     * @param mealFee
     * @param mealDay
     * @param communicationFee
     * @param communicationDay
     * @param travelAllowance
     * @param travelAllowanceDay
     * @param overseasAllowance
     * @param overseasAllowanceDay
     * @param otherFee
     * @param otherDay
     * @param totalAmount
     * @param remark
     */
    public TravelBudgetDetailEntity(int position, int userId, String userName, String interTransFee, String interTransDay, String cityTransFee, String cityTransDay, String hotelFee, String hotelDay, String entertainmentFee, String entertainmentDay, String mealFee, String mealDay, String communicationFee, String communicationDay, String travelAllowance, String travelAllowanceDay, String overseasAllowance, String overseasAllowanceDay, String otherFee, String otherDay, String totalAmount, String remark) {
        // Same fields as the shorter constructor plus one day count per category; nothing ties a
        // day count to its amount, or the sum of the amounts to totalAmount.
        this.position = position;
        this.userId = userId;
        this.userName = userName;
        this.interTransFee = interTransFee;
        this.interTransDay = interTransDay;
        this.cityTransFee = cityTransFee;
        this.cityTransDay = cityTransDay;
        this.hotelFee = hotelFee;
        this.hotelDay = hotelDay;
        this.entertainmentFee = entertainmentFee;
        this.entertainmentDay = entertainmentDay;
        this.mealFee = mealFee;
        this.mealDay = mealDay;
        this.communicationFee = communicationFee;
        this.communicationDay = communicationDay;
        this.travelAllowance = travelAllowance;
        this.travelAllowanceDay = travelAllowanceDay;
        this.overseasAllowance = overseasAllowance;
        this.overseasAllowanceDay = overseasAllowanceDay;
        this.otherFee = otherFee;
        this.otherDay = otherDay;
        // Unlike the shorter constructor, no commas are stripped here, so "1,234.50" stays as
        // given and a null total is accepted.
        this.totalAmount = totalAmount;
        this.remark = remark;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getInterTransFee() {
        return interTransFee;
    }

    public void setInterTransFee(String interTransFee) {
        this.interTransFee = interTransFee;
    }

    public String getCityTransFee() {
        return cityTransFee;
    }

    public void setCityTransFee(String cityTransFee) {
        this.cityTransFee = cityTransFee;
    }

    public String getHotelFee() {
        return hotelFee;
    }

    public void setHotelFee(String hotelFee) {
        this.hotelFee = hotelFee;
    }

    public String getEntertainmentFee() {
        return entertainmentFee;
    }

    public void setEntertainmentFee(String entertainmentFee) {
        this.entertainmentFee = entertainmentFee;
    }

    public String getMealFee() {
        return mealFee;
    }

    public void setMealFee(String mealFee) {
        this.mealFee = mealFee;
    }

    public String getCommunicationFee() {
        return communicationFee;
    }

    public void setCommunicationFee(String communicationFee) {
        this.communicationFee = communicationFee;
    }

    public String getTravelAllowance() {
        return travelAllowance;
    }

    public void setTravelAllowance(String travelAllowance) {
        this.travelAllowance = travelAllowance;
    }

    public String getOverseasAllowance() {
        return overseasAllowance;
    }

    public void setOverseasAllowance(String overseasAllowance) {
        this.overseasAllowance = overseasAllowance;
    }

    public String getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(String otherFee) {
        this.otherFee = otherFee;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Stores the value unchanged; callers who need the comma-free form that the shorter
     * constructor produces must strip commas themselves.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns null for objects built by the shorter constructor until the matching setter is
     * called; the other Day getters behave the same way.
     */
    public String getInterTransDay() {
        return interTransDay;
    }

    public void setInterTransDay(String interTransDay) {
        this.interTransDay = interTransDay;
    }

    public String getCityTransDay() {
        return cityTransDay;
    }

    public void setCityTransDay(String cityTransDay) {
        this.cityTransDay = cityTransDay;
    }

    public String getHotelDay() {
        return hotelDay;
    }

    public void setHotelDay(String hotelDay) {
        this.hotelDay = hotelDay;
    }

    public String getEntertainmentDay() {
        return entertainmentDay;
    }

    public void setEntertainmentDay(String entertainmentDay) {
        this.entertainmentDay = entertainmentDay;
    }

    public String getMealDay() {
        return mealDay;
    }

    public void setMealDay(String mealDay) {
        this.mealDay = mealDay;
    }

    public String getCommunicationDay() {
        return communicationDay;
    }

    public void setCommunicationDay(String communicationDay) {
        this.communicationDay = communicationDay;
    }

    public String getTravelAllowanceDay() {
        return travelAllowanceDay;
    }

    public void setTravelAllowanceDay(String travelAllowanceDay) {
        this.travelAllowanceDay = travelAllowanceDay;
    }

    public String getOverseasAllowanceDay() {
        return overseasAllowanceDay;
    }

    public void setOverseasAllowanceDay(String overseasAllowanceDay) {
        this.overseasAllowanceDay = overseasAllowanceDay;
    }

    public String getOtherDay() {
        return otherDay;
    }

    public void setOtherDay(String otherDay) {
        this.otherDay = otherDay;
    }

    /**
     * Leaves both ints at 0 and every string null; fields are then filled through setters.
     */
    public TravelBudgetDetailEntity() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order fixes the Parcel layout: two ints, then the strings as fee and day pairs,
        // then total and remark. The flags argument is not used.
        dest.writeInt(this.position);
dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.interTransFee);
        dest.writeString(this.interTransDay);
        dest.writeString(this.cityTransFee);
        dest.writeString(this.cityTransDay);
        dest.writeString(this.hotelFee);
        dest.writeString(this.hotelDay);
        dest.writeString(this.entertainmentFee);
        dest.writeString(this.entertainmentDay);
        dest.writeString(this.mealFee);
        dest.writeString(this.mealDay);
        dest.writeString(this.communicationFee);
        dest.writeString(this.communicationDay);
        dest.writeString(this.travelAllowance);
        dest.writeString(this.travelAllowanceDay);
        dest.writeString(this.overseasAllowance);
        dest.writeString(this.overseasAllowanceDay);
        dest.writeString(this.otherFee);
        dest.writeString(this.otherDay);
        dest.writeString(this.totalAmount);
        dest.writeString(this.remark);
    }

    /**
     * Reads in exactly the order writeToParcel writes; moving or skipping one read shifts every
     * later field onto the wrong value. Null strings written by writeString come back as null, so
     * unset day counts survive the round trip.
     */
    protected TravelBudgetDetailEntity(Parcel in) {
        this.position = in.readInt();
        this.userId = in.readInt();
        this.userName = in.readString();
        this.interTransFee = in.readString();
        this.interTransDay = in.readString();
        this.cityTransFee = in.readString();
        this.cityTransDay = in.readString();
        this.hotelFee = in.readString();
        this.hotelDay = in.readString();
        this.entertainmentFee = in.readString();
        this.entertainmentDay = in.readString();
        this.mealFee = in.readString();
        this.mealDay = in.readString();
        this.communicationFee = in.readString();
        this.communicationDay = in.readString();
        this.travelAllowance = in.readString();
        this.travelAllowanceDay = in.readString();
        this.overseasAllowance = in.readString();
        this.overseasAllowanceDay = in.readString();
        this.otherFee = in.readString();
        this.otherDay = in.readString();
        this.totalAmount = in.readString();
        this.remark = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling, so the name and its
     * public static final modifiers must stay.
     */
    public static final Creator<TravelBudgetDetailEntity> CREATOR = new Creator<TravelBudgetDetailEntity>() {
        @Override
        public TravelBudgetDetailEntity createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which holds the read order for this
            // class.
            return new TravelBudgetDetailEntity(source);
        }

        @Override
        public TravelBudgetDetailEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the platform to
            // fill.
            return new TravelBudgetDetailEntity[size];
        }
    };
}

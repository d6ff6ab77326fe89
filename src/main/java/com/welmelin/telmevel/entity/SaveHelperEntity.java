/*
 * Collects ten values used together and carries them through a Parcel: a job title code, travel
 * number, currency, an amount string, two handler ids with one handler name, a requestor date, and
 * cost-centre and project ids. An instance is built with the no-argument constructor plus setters.
 * writeToParcel and the protected Parcel constructor, reached via CREATOR, turn it into parcel
 * data and back. The field declaration order differs from the parcel order, so edits must follow
 * writeToParcel, not the field list.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveHelperEntity implements Parcelable{
    /**
     * costcenterId and prijId are parcelled last, after the other fields.
     */
    private int costcenterId;
    private String JobTitleCode;
    private int prijId;
    private String RequestorDate;
    private String TwoHandlerUserName;
    /**
     * Only the second handler has a stored name; the first handler is kept as an id alone.
     */
    private int FirstHandlerUserId;
    private int TwoHandlerUserId;
    private String TravelNumber;
    private String CapitalizedAmount;
    private String CurrencyCode;



    /**
     * Leaves the strings null and the ints 0 until the setters run.
     */
    public SaveHelperEntity() {
    }

    public int getCostcenterId() {
        return costcenterId;
    }

    public void setCostcenterId(int costcenterId) {
        this.costcenterId = costcenterId;
    }


    public int getPrijId() {
        return prijId;
    }

    public void setPrijId(int prijId) {
        this.prijId = prijId;
    }

    public String getJobTitleCode() {
        return JobTitleCode;
    }

    public void setJobTitleCode(String jobTitleCode) {
        JobTitleCode = jobTitleCode;
    }



    public String getRequestorDate() {
        return RequestorDate;
    }

    public void setRequestorDate(String requestorDate) {
        RequestorDate = requestorDate;
    }

    public String getTwoHandlerUserName() {
        return TwoHandlerUserName;
    }

    public void setTwoHandlerUserName(String twoHandlerUserName) {
        TwoHandlerUserName = twoHandlerUserName;
    }

    public int getTwoHandlerUserId() {
        return TwoHandlerUserId;
    }

    public void setTwoHandlerUserId(int twoHandlerUserId) {
        TwoHandlerUserId = twoHandlerUserId;
    }

    public int getFirstHandlerUserId() {
        return FirstHandlerUserId;
    }

    public void setFirstHandlerUserId(int firstHandlerUserId) {
        FirstHandlerUserId = firstHandlerUserId;
    }

    public String getTravelNumber() {
        return TravelNumber;
    }

    public void setTravelNumber(String travelNumber) {
        TravelNumber = travelNumber;
    }

    public String getCapitalizedAmount() {
        return CapitalizedAmount;
    }

    public void setCapitalizedAmount(String capitalizedAmount) {
        CapitalizedAmount = capitalizedAmount;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten fields are written. The order is three strings, the amount string, two ints,
        // then two strings, then the cost-centre and project ints, and the Parcel constructor
        // must read the same sequence.
        dest.writeString(this.JobTitleCode);
        dest.writeString(this.TravelNumber);
        dest.writeString(this.CurrencyCode);
        dest.writeString(this.CapitalizedAmount);
        dest.writeInt(this.FirstHandlerUserId);
        dest.writeInt(this.TwoHandlerUserId);
        dest.writeString(this.TwoHandlerUserName);
        dest.writeString(this.RequestorDate);
        dest.writeInt(this.costcenterId);
        dest.writeInt(this.prijId);

    }

    /**
     * If a field were added to writeToParcel only, say a string after CapitalizedAmount, the next
     * readInt here would take that string's slot. FirstHandlerUserId and every later field would
     * then be read from the wrong data.
     */
    protected SaveHelperEntity(Parcel in) {
        this.JobTitleCode = in.readString();
        this.TravelNumber = in.readString();
        this.CurrencyCode = in.readString();
        this.CapitalizedAmount = in.readString();
        this.FirstHandlerUserId= in.readInt();
        this.TwoHandlerUserId = in.readInt();
        this.TwoHandlerUserName = in.readString();
        this.RequestorDate = in.readString();
        this.costcenterId = in.readInt();
        this.prijId = in.readInt();
    }

    /**
     * CREATOR is the static field the Parcelable mechanism looks up to rebuild instances; it
     * delegates to the Parcel constructor.
     */
    public static final Creator<SaveHelperEntity> CREATOR = new Creator<SaveHelperEntity>() {
        @Override
        public SaveHelperEntity createFromParcel(Parcel source) {
            return new SaveHelperEntity(source);
        }

        @Override
        public SaveHelperEntity[] newArray(int size) {
            return new SaveHelperEntity[size];
        }
    };
}

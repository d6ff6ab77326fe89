/*
 * Represents a travel request as money amounts, cities, dates, people, departments and type
 * fields, and makes it Parcelable so it can be passed between Android components. writeToParcel
 * writes the fields in declaration order. The protected Parcel constructor, reached through
 * CREATOR, reads them back in the identical order. The two BigDecimal amounts go through the
 * generic writeValue/readValue path, while the rest use typed string, int and byte calls.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.math.BigDecimal;

public class TravelFormsEntity implements Parcelable {
    /**
     * advanceAmount and estimatedAmount are BigDecimal, so they keep their exact decimal scale
     * (12.50 stays 12.50, not 12.5) and may be null; originalCurrencyAmt, by contrast, is a plain
     * String.
     */
    private BigDecimal advanceAmount;
    private boolean check;
    private BigDecimal estimatedAmount;
    /**
     * fellowOfficers, fellowOfficersId, financialSource, financialSourceId, fromDateStr,
     * originalCurrencyAmt, relevantDept, relevantDeptId, toDateStr and travelTypeId have getters
     * but no setters. Within this class only the Parcel constructor fills them.
     */
    private String fellowOfficers;
    private String fellowOfficersId;
    private String financialSource;
    private String financialSourceId;
    private String fromCity;
    private String fromCityCode;
    /**
     * fromDate and fromDateStr, like toDate and toDateStr, are independent strings. Nothing here
     * derives one from the other, so calling setFromDate leaves fromDateStr unchanged.
     */
    private String fromDate;
    private String fromDateStr;
    private String originalCurrencyAmt;
    private String reason;
    private String relevantDept;
    private String relevantDeptId;
    private String requestor;
    private String requestorDept;
    private String serialNo;
    /**
     * taskId is a primitive int, so an unset task reads as 0, not null.
     */
    private int taskId;
    private String toCity;
    private String toCityCode;
    private String toDate;
    private String toDateStr;
    private String travelType;
    private String travelTypeId;

    /**
     * Leaves both BigDecimal amounts null; writeValue and readValue carry a null through a parcel
     * and return it as null.
     */
    public TravelFormsEntity() {
    }

    public BigDecimal getAdvanceAmount() {
        return advanceAmount;
    }

    public void setAdvanceAmount(BigDecimal advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public BigDecimal getEstimatedAmount() {
        return estimatedAmount;
    }

    public void setEstimatedAmount(BigDecimal estimatedAmount) {
        this.estimatedAmount = estimatedAmount;
    }

    public String getFellowOfficers() {
        return fellowOfficers;
    }

    public String getFellowOfficersId() {
        return fellowOfficersId;
    }

    public String getFinancialSource() {
        return financialSource;
    }

    public String getFinancialSourceId() {
        return financialSourceId;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getFromCityCode() {
        return fromCityCode;
    }

    public void setFromCityCode(String fromCityCode) {
        this.fromCityCode = fromCityCode;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getFromDateStr() {
        return fromDateStr;
    }

    public String getOriginalCurrencyAmt() {
        return originalCurrencyAmt;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRelevantDept() {
        return relevantDept;
    }

    public String getRelevantDeptId() {
        return relevantDeptId;
    }

    public String getRequestor() {
        return requestor;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public String getRequestorDept() {
        return requestorDept;
    }

    public void setRequestorDept(String requestorDept) {
        this.requestorDept = requestorDept;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public String getToCityCode() {
        return toCityCode;
    }

    public void setToCityCode(String toCityCode) {
        this.toCityCode = toCityCode;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getToDateStr() {
        return toDateStr;
    }

    public String getTravelType() {
        return travelType;
    }

    public void setTravelType(String travelType) {
        this.travelType = travelType;
    }

    public String getTravelTypeId() {
        return travelTypeId;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the parceled fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag before the data. BigDecimal has no dedicated Parcel type, so
        // it goes through Java serialization; a null amount is written as a null tag instead.
        dest.writeValue(this.advanceAmount);
        // Stored as byte 1 or 0; the constructor maps any nonzero byte back to true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeValue(this.estimatedAmount);
        dest.writeString(this.fellowOfficers);
        dest.writeString(this.fellowOfficersId);
        dest.writeString(this.financialSource);
        dest.writeString(this.financialSourceId);
        dest.writeString(this.fromCity);
        dest.writeString(this.fromCityCode);
        dest.writeString(this.fromDate);
        dest.writeString(this.fromDateStr);
        dest.writeString(this.originalCurrencyAmt);
        dest.writeString(this.reason);
        dest.writeString(this.relevantDept);
        dest.writeString(this.relevantDeptId);
        dest.writeString(this.requestor);
        dest.writeString(this.requestorDept);
        dest.writeString(this.serialNo);
        // taskId is the only int in the stream. It sits between serialNo and toCity, and the
        // constructor reads it with readInt at the same position.
        dest.writeInt(this.taskId);
        dest.writeString(this.toCity);
        dest.writeString(this.toCityCode);
        dest.writeString(this.toDate);
        dest.writeString(this.toDateStr);
        dest.writeString(this.travelType);
        dest.writeString(this.travelTypeId);
    }

    /**
     * Mirrors writeToParcel field for field. Swapping two reads, or adding a field on only one
     * side, misaligns every value that follows.
     */
    protected TravelFormsEntity(Parcel in) {
        // readValue rebuilds the object from its tag, or returns null for a null tag, using this
        // class's loader to resolve classes. The cast holds because writeToParcel wrote a
        // BigDecimal or null at this position.
        this.advanceAmount = (BigDecimal) in.readValue(getClass().getClassLoader());
        this.check = in.readByte() != 0;
        this.estimatedAmount = (BigDecimal) in.readValue(getClass().getClassLoader());
        this.fellowOfficers = in.readString();
        this.fellowOfficersId = in.readString();
        this.financialSource = in.readString();
        this.financialSourceId = in.readString();
        this.fromCity = in.readString();
        this.fromCityCode = in.readString();
        this.fromDate = in.readString();
        this.fromDateStr = in.readString();
        this.originalCurrencyAmt = in.readString();
        this.reason = in.readString();
        this.relevantDept = in.readString();
        this.relevantDeptId = in.readString();
        this.requestor = in.readString();
        this.requestorDept = in.readString();
        this.serialNo = in.readString();
        this.taskId = in.readInt();
        this.toCity = in.readString();
        this.toCityCode = in.readString();
        this.toDate = in.readString();
        this.toDateStr = in.readString();
        this.travelType = in.readString();
        this.travelTypeId = in.readString();
    }

    /**
     * Android calls CREATOR to rebuild instances from a parcel; createFromParcel delegates to the
     * protected constructor and newArray just allocates an empty array.
     */
    public static final Creator<TravelFormsEntity> CREATOR = new Creator<TravelFormsEntity>() {
        @Override
        public TravelFormsEntity createFromParcel(Parcel source) {
            return new TravelFormsEntity(source);
        }

        @Override
        public TravelFormsEntity[] newArray(int size) {
            return new TravelFormsEntity[size];
        }
    };
}

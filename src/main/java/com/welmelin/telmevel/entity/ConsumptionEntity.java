/*
 * Records one expense entry and flattens it to and from a Parcel. An entry holds an amount,
 * attachments, a city code and name, a cost center and its id, an expense code, date, icon and
 * type, an id, a remark, a day count, a type string and a checked flag. The amount is a BigDecimal
 * and is the only field sent through the Parcel's generic value path; the others use typed calls.
 * writeToParcel and the Parcel constructor must list the fifteen fields in the same order with the
 * same types.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.math.BigDecimal;

public class ConsumptionEntity implements Parcelable {
    /**
     * BigDecimal keeps decimal amounts exact. For example, adding 0.1 and 0.2 gives exactly 0.3
     * rather than a binary floating-point approximation.
     */
    private BigDecimal amount;
    private String attachments;
    /**
     * Set through setChecked and read through isChecked. It defaults to false and crosses the
     * Parcel as one byte.
     */
    private boolean checked;
    private String cityCode;
    private String cityName;
    private String costCenter;
    private int costCenterId;
    private String expenseCode;
    private String expenseDate;
    private String expenseIcon;
    private String expenseType;
    private int id;
    private String remark;
    private int totalDays;
    private String type;

    public ConsumptionEntity() {
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public int getCostCenterId() {
        return costCenterId;
    }

    public void setCostCenterId(int costCenterId) {
        this.costCenterId = costCenterId;
    }

    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public String getExpenseIcon() {
        return expenseIcon;
    }

    public void setExpenseIcon(String expenseIcon) {
        this.expenseIcon = expenseIcon;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its kind before the data. BigDecimal is Serializable, so
        // it is written by Java serialization. A null amount is written as a null tag and comes
        // back as null.
        dest.writeValue(this.amount);
        dest.writeString(this.attachments);
        // True goes out as byte 1 and false as 0. The reader turns any non-zero byte back into
        // true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        dest.writeString(this.costCenter);
        dest.writeInt(this.costCenterId);
        dest.writeString(this.expenseCode);
        dest.writeString(this.expenseDate);
        dest.writeString(this.expenseIcon);
        dest.writeString(this.expenseType);
        dest.writeInt(this.id);
        dest.writeString(this.remark);
        dest.writeInt(this.totalDays);
        dest.writeString(this.type);
    }

    protected ConsumptionEntity(Parcel in) {
        // readValue uses the tag written by writeValue to choose how to decode. The cast holds
        // because writeToParcel put either a BigDecimal or null in this first slot.
        this.amount = (BigDecimal) in.readValue(getClass().getClassLoader());
        this.attachments = in.readString();
        this.checked = in.readByte() != 0;
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.costCenter = in.readString();
        this.costCenterId = in.readInt();
        this.expenseCode = in.readString();
        this.expenseDate = in.readString();
        this.expenseIcon = in.readString();
        this.expenseType = in.readString();
        this.id = in.readInt();
        this.remark = in.readString();
        this.totalDays = in.readInt();
        this.type = in.readString();
    }

    /**
     * Android reads this static CREATOR field to rebuild entries. createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Creator<ConsumptionEntity> CREATOR = new Creator<ConsumptionEntity>() {
        @Override
        public ConsumptionEntity createFromParcel(Parcel source) {
            return new ConsumptionEntity(source);
        }

        @Override
        public ConsumptionEntity[] newArray(int size) {
            return new ConsumptionEntity[size];
        }
    };
}

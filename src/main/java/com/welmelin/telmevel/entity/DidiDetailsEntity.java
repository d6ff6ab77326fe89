/*
 * Holds one order record (route names, times, int status codes, phone numbers, price amounts and
 * expense and accounting codes) and lets it pass between Android components as a Parcelable.
 * Getters and setters move the data in and out. writeToParcel flattens every field into a Parcel,
 * and the protected Parcel constructor, reached through CREATOR, rebuilds an object by reading the
 * same fields back. The two sides share no state, but they must agree exactly on field order and
 * type, because a Parcel stores values without names.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DidiDetailsEntity implements Parcelable {

    /**
     * Selection flag kept beside the record data; it goes into the Parcel as a single byte rather
     * than as a boolean.
     */
    private boolean isCheck;
    /**
     * The text, time, distance and price fields are all held as String, so any numeric parsing
     * happens outside this class. Each may be null, and Parcel.writeString and readString carry
     * null through unchanged.
     */
    private String order_id;
    private String use_car_type;
    private String require_level;
    private String city_name;
    private String start_name;
    private String end_name;
    private String departure_time;
    private String finish_time;
    /**
     * status, pay_type, imported and reimbursementTypId are raw int codes. This class gives their
     * values no meaning and leaves them at 0 until a setter or the Parcel constructor fills them.
     */
    private int status;
    private int pay_type;
    private String member_name;
    private String normal_distance;
    /**
     * The four amount strings (total, actual, company and personal pay) are stored independently,
     * and nothing here relates one to another.
     */
    private String total_price;
    private String actual_price;
    private String call_phone;
    private String passenger_phone;
    private int imported;
    private String expenseCatCode;
    private String expenseCat;
    private String expenseCode;
    private String expenseType;
    private String expenseIcon;
    private String tag;
    private int reimbursementTypId;
    private String remark;
    private String accountItem;
    private String accountItemCode;
    private String company_real_pay;
    private String personal_real_pay;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getUse_car_type() {
        return use_car_type;
    }

    public void setUse_car_type(String use_car_type) {
        this.use_car_type = use_car_type;
    }

    public String getRequire_level() {
        return require_level;
    }

    public void setRequire_level(String require_level) {
        this.require_level = require_level;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getStart_name() {
        return start_name;
    }

    public void setStart_name(String start_name) {
        this.start_name = start_name;
    }

    public String getEnd_name() {
        return end_name;
    }

    public void setEnd_name(String end_name) {
        this.end_name = end_name;
    }

    public String getDeparture_time() {
        return departure_time;
    }

    public void setDeparture_time(String departure_time) {
        this.departure_time = departure_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getNormal_distance() {
        return normal_distance;
    }

    public void setNormal_distance(String normal_distance) {
        this.normal_distance = normal_distance;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getActual_price() {
        return actual_price;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    public String getCall_phone() {
        return call_phone;
    }

    public void setCall_phone(String call_phone) {
        this.call_phone = call_phone;
    }

    public String getPassenger_phone() {
        return passenger_phone;
    }

    public void setPassenger_phone(String passenger_phone) {
        this.passenger_phone = passenger_phone;
    }

    public int getImported() {
        return imported;
    }

    public void setImported(int imported) {
        this.imported = imported;
    }


    /**
     * Leaves every String null, every int 0 and isCheck false. It is the way to create a record
     * outside unparcelling, and the setters then fill it in.
     */
    public DidiDetailsEntity() {
    }

    public String getExpenseCatCode() {
        return expenseCatCode;
    }

    public void setExpenseCatCode(String expenseCatCode) {
        this.expenseCatCode = expenseCatCode;
    }

    public String getExpenseCat() {
        return expenseCat;
    }

    public void setExpenseCat(String expenseCat) {
        this.expenseCat = expenseCat;
    }

    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getExpenseIcon() {
        return expenseIcon;
    }

    public void setExpenseIcon(String expenseIcon) {
        this.expenseIcon = expenseIcon;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getReimbursementTypId() {
        return reimbursementTypId;
    }

    public void setReimbursementTypId(int reimbursementTypId) {
        this.reimbursementTypId = reimbursementTypId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAccountItem() {
        return accountItem;
    }

    public void setAccountItem(String accountItem) {
        this.accountItem = accountItem;
    }

    public String getAccountItemCode() {
        return accountItemCode;
    }

    public void setAccountItemCode(String accountItemCode) {
        this.accountItemCode = accountItemCode;
    }

    public String getCompany_real_pay() {
        return company_real_pay;
    }

    public void setCompany_real_pay(String company_real_pay) {
        this.company_real_pay = company_real_pay;
    }

    public String getPersonal_real_pay() {
        return personal_real_pay;
    }

    public void setPersonal_real_pay(String personal_real_pay) {
        this.personal_real_pay = personal_real_pay;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a field here without the same change there shifts every later
     * read onto the wrong value or type. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeString(this.order_id);
        dest.writeString(this.use_car_type);
        dest.writeString(this.require_level);
        dest.writeString(this.city_name);
        dest.writeString(this.start_name);
        dest.writeString(this.end_name);
        dest.writeString(this.departure_time);
        dest.writeString(this.finish_time);
        // status and pay_type sit between string blocks as ints, so the reader must call readInt
        // at exactly this position to stay aligned.
        dest.writeInt(this.status);
        dest.writeInt(this.pay_type);
        dest.writeString(this.member_name);
        dest.writeString(this.normal_distance);
        dest.writeString(this.total_price);
        dest.writeString(this.actual_price);
        dest.writeString(this.call_phone);
        dest.writeString(this.passenger_phone);
        dest.writeInt(this.imported);
        dest.writeString(this.expenseCatCode);
        dest.writeString(this.expenseCat);
        dest.writeString(this.expenseCode);
        dest.writeString(this.expenseType);
        dest.writeString(this.expenseIcon);
        dest.writeString(this.tag);
        dest.writeInt(this.reimbursementTypId);
        dest.writeString(this.remark);
        dest.writeString(this.accountItem);
        dest.writeString(this.accountItemCode);
        dest.writeString(this.company_real_pay);
        dest.writeString(this.personal_real_pay);
    }

    /**
     * Rebuilds a record from a Parcel positioned where writeToParcel began, reading each field
     * with the matching read call in the same sequence. It is protected, so other code normally
     * goes through CREATOR.
     */
    protected DidiDetailsEntity(Parcel in) {
        // Any non-zero byte reads as true, so the 1 or 0 written by writeToParcel gives back the
        // original flag.
        this.isCheck = in.readByte() != 0;
        this.order_id = in.readString();
        this.use_car_type = in.readString();
        this.require_level = in.readString();
        this.city_name = in.readString();
        this.start_name = in.readString();
        this.end_name = in.readString();
        this.departure_time = in.readString();
        this.finish_time = in.readString();
        this.status = in.readInt();
        this.pay_type = in.readInt();
        this.member_name = in.readString();
        this.normal_distance = in.readString();
        this.total_price = in.readString();
        this.actual_price = in.readString();
        this.call_phone = in.readString();
        this.passenger_phone = in.readString();
        this.imported = in.readInt();
        this.expenseCatCode = in.readString();
        this.expenseCat = in.readString();
        this.expenseCode = in.readString();
        this.expenseType = in.readString();
        this.expenseIcon = in.readString();
        this.tag = in.readString();
        this.reimbursementTypId = in.readInt();
        this.remark = in.readString();
        this.accountItem = in.readString();
        this.accountItemCode = in.readString();
        this.company_real_pay = in.readString();
        this.personal_real_pay = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to unparcel the class.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates.
     */
    public static final Parcelable.Creator<DidiDetailsEntity> CREATOR = new Parcelable.Creator<DidiDetailsEntity>() {
        @Override
        public DidiDetailsEntity createFromParcel(Parcel source) {
            return new DidiDetailsEntity(source);
        }

        @Override
        public DidiDetailsEntity[] newArray(int size) {
            // Allocates an array of the requested size with every slot null.
            return new DidiDetailsEntity[size];
        }
    };
}

/*
 * Holds the values that set up a form and moves them as a Parcel. These are a task id, an approval
 * mode, three int plan values (flight, room, train), an operator user, current date and flow id
 * strings, a lastFromCity object, default form data, a list of form field descriptions and a
 * currency list. It can be created empty and filled by setters, or rebuilt from a Parcel through
 * CREATOR. writeToParcel and the Parcel constructor handle all twelve fields in one shared order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ViewControllerEntity implements Parcelable {

    /**
     * The five ints lead the parcel layout, followed by the operator user, the two strings, the
     * city, the form data and the two lists.
     */
    private int taskid;
    private int approvalMode;
    private int flightPlan;
    private int roomPlan;
    private int trainPlan;
    private UserInfoEntity operatorUser;
    private String currentDate;
    private String flowGuid;
    private CityInfoEntity lastFromCity;
    /**
     * formData is typed DefaultFormDateEntity here, unlike the SubmitConsumptionEntity used by
     * ViewConMainEntity, so the two holders are not interchangeable.
     */
    private DefaultFormDateEntity formData;
    private List<ViewInfoEntity> formFields;
    private List<CurrencyEntity> currency;

    public int getTaskid() {
        return taskid;
    }

    public void setTaskid(int taskid) {
        this.taskid = taskid;
    }

    public int getApprovalMode() {
        return approvalMode;
    }

    public void setApprovalMode(int approvalMode) {
        this.approvalMode = approvalMode;
    }

    public int getFlightPlan() {
        return flightPlan;
    }

    public void setFlightPlan(int flightPlan) {
        this.flightPlan = flightPlan;
    }

    public int getRoomPlan() {
        return roomPlan;
    }

    public void setRoomPlan(int roomPlan) {
        this.roomPlan = roomPlan;
    }

    public int getTrainPlan() {
        return trainPlan;
    }

    public void setTrainPlan(int trainPlan) {
        this.trainPlan = trainPlan;
    }

    public UserInfoEntity getOperatorUser() {
        return operatorUser;
    }

    public void setOperatorUser(UserInfoEntity operatorUser) {
        this.operatorUser = operatorUser;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getFlowGuid() {
        return flowGuid;
    }

    public void setFlowGuid(String flowGuid) {
        this.flowGuid = flowGuid;
    }

    public CityInfoEntity getLastFromCity() {
        return lastFromCity;
    }

    public void setLastFromCity(CityInfoEntity lastFromCity) {
        this.lastFromCity = lastFromCity;
    }

    public DefaultFormDateEntity getFormData() {
        return formData;
    }

    public void setFormData(DefaultFormDateEntity formData) {
        this.formData = formData;
    }

    public List<ViewInfoEntity> getFormFields() {
        return formFields;
    }

    public void setFormFields(List<ViewInfoEntity> formFields) {
        this.formFields = formFields;
    }

    public List<CurrencyEntity> getCurrency() {
        return currency;
    }

    public void setCurrency(List<CurrencyEntity> currency) {
        this.currency = currency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(taskid);
        dest.writeInt(approvalMode);
        dest.writeInt(flightPlan);
        dest.writeInt(roomPlan);
        dest.writeInt(trainPlan);
        dest.writeParcelable(operatorUser, 0);
        dest.writeString(currentDate);
        dest.writeString(flowGuid);
        dest.writeParcelable(lastFromCity, 0);
        dest.writeParcelable(formData, 0);
        dest.writeTypedList(formFields);
        dest.writeTypedList(currency);
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray supplies arrays for
     * typed lists of this type.
     */
    public static final Parcelable.Creator<ViewControllerEntity> CREATOR = new Parcelable.Creator<ViewControllerEntity>() {
        @Override
        public ViewControllerEntity createFromParcel(Parcel source) {
            return new ViewControllerEntity(source);
        }

        @Override
        public ViewControllerEntity[] newArray(int size) {
            return new ViewControllerEntity[size];
        }
    };

    /**
     * Leaves every int at 0 and every reference null, so callers fill it through setters before
     * use.
     */
    public ViewControllerEntity() {

    }

    /**
     * Reads the twelve fields in write order. readParcelable gives back null for an object written
     * as null, and createTypedArrayList gives back null for a list written as null.
     */
    protected ViewControllerEntity(Parcel in) {
        this.taskid = in.readInt();
        this.approvalMode = in.readInt();
        this.flightPlan = in.readInt();
        this.roomPlan = in.readInt();
        this.trainPlan = in.readInt();
        this.operatorUser = in.readParcelable(UserInfoEntity.class.getClassLoader());
        this.currentDate = in.readString();
        this.flowGuid = in.readString();
        this.lastFromCity = in.readParcelable(CityInfoEntity.class.getClassLoader());
        this.formData = in.readParcelable(DefaultFormDateEntity.class.getClassLoader());
        this.formFields = in.createTypedArrayList(ViewInfoEntity.CREATOR);
        this.currency = in.createTypedArrayList(CurrencyEntity.CREATOR);
    }



}

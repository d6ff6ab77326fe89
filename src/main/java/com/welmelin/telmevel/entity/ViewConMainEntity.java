/*
 * Bundles form-related data and passes it between components as a Parcel. It holds form field
 * settings, an operator user, travel forms, the user's expenses, form data, a flow id, currencies,
 * budget settings, expense types and cost centers. Single nested objects go through
 * writeParcelable/readParcelable with their class's loader. Lists go through
 * writeTypedList/createTypedArrayList with the element type's CREATOR. The constructor and
 * writeToParcel handle the ten fields in one shared order, and a mismatch shifts every later read.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ViewConMainEntity implements Parcelable {

    /**
     * Each nested type must implement Parcelable, and each list element type must expose a
     * CREATOR, for the parcel methods below to compile and work.
     */
    private ViewControllerEAAEntity formFields;
    private UserInfoEntity operatorUser;
    private List<TravelFormsEntity> travelForms;
    private List<ConsumptionEntity> expsUser;
    private SubmitConsumptionEntity formData;
    private String flowGuid;
    private List<NewExpenseHintEntity.CurrencysEntity> currency;
    private BudGetSettingEntity budgetSetting;
    private List<ExpTYpsEntity> expTyps;
    private List<CostCenterEntity> costCenter;



    /**
     * Getters and setters store and return lists by reference without copying.
     */
    public List<CostCenterEntity> getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(List<CostCenterEntity> costCenter) {
        this.costCenter = costCenter;
    }

    public List<ExpTYpsEntity> getExpTyps() {
        return expTyps;
    }

    public void setExpTyps(List<ExpTYpsEntity> expTyps) {
        this.expTyps = expTyps;
    }

    public BudGetSettingEntity getBudgetSetting() {
        return budgetSetting;
    }

    public void setBudgetSetting(BudGetSettingEntity budgetSetting) {
        this.budgetSetting = budgetSetting;
    }

    public List<NewExpenseHintEntity.CurrencysEntity> getCurrency() {
        return currency;
    }

    public void setCurrency(List<NewExpenseHintEntity.CurrencysEntity> currency) {
        this.currency = currency;
    }

    public String getFlowGuid() {
        return flowGuid;
    }

    public void setFlowGuid(String flowGuid) {
        this.flowGuid = flowGuid;
    }

    public List<ConsumptionEntity> getExpsUser() {
        return expsUser;
    }

    public void setExpsUser(List<ConsumptionEntity> expsUser) {
        this.expsUser = expsUser;
    }

    public SubmitConsumptionEntity getFormData() {
        return formData;
    }

    public void setFormData(SubmitConsumptionEntity formData) {
        this.formData = formData;
    }

    public UserInfoEntity getOperatorUser() {
        return operatorUser;
    }

    public void setOperatorUser(UserInfoEntity operatorUser) {
        this.operatorUser = operatorUser;
    }

    public ViewControllerEAAEntity getFormFields() {
        return formFields;
    }

    public void setFormFields(ViewControllerEAAEntity formFields) {
        this.formFields = formFields;
    }

    public List<TravelFormsEntity> getTravelForms() {
        return travelForms;
    }

    public void setTravelForms(List<TravelFormsEntity> travelForms) {
        this.travelForms = travelForms;
    }

    /**
     * readParcelable takes the nested class's loader so the framework can load that class while
     * unparcelling. createTypedArrayList returns a new ArrayList, or null when writeTypedList was
     * given a null list.
     */
    protected ViewConMainEntity(Parcel in) {
        formFields = in.readParcelable(ViewControllerEAAEntity.class.getClassLoader());
        operatorUser = in.readParcelable(UserInfoEntity.class.getClassLoader());
        travelForms = in.createTypedArrayList(TravelFormsEntity.CREATOR);
        expsUser = in.createTypedArrayList(ConsumptionEntity.CREATOR);
        formData = in.readParcelable(SubmitConsumptionEntity.class.getClassLoader());
        flowGuid = in.readString();
        currency = in.createTypedArrayList(NewExpenseHintEntity.CurrencysEntity.CREATOR);
        budgetSetting = in.readParcelable(BudGetSettingEntity.class.getClassLoader());
        expTyps = in.createTypedArrayList(ExpTYpsEntity.CREATOR);
        costCenter = in.createTypedArrayList(CostCenterEntity.CREATOR);
    }

    /**
     * Relies on each nested type's own toString, and prints formData last even though it is
     * parcelled fifth.
     */
    @Override
    public String toString() {
        return "ViewConMainEntity{" +
                "formFields=" + formFields +
                ", operatorUser=" + operatorUser +
                ", travelForms=" + travelForms +
                ", expsUser=" + expsUser +
                ", flowGuid='" + flowGuid + '\'' +
                ", currency=" + currency +
                ", budgetSetting=" + budgetSetting +
                ", expTyps=" + expTyps +
                ", costCenter=" + costCenter +
                ",formData=" + formData +
                '}';
    }

    public static final Creator<ViewConMainEntity> CREATOR = new Creator<ViewConMainEntity>() {
        @Override
        public ViewConMainEntity createFromParcel(Parcel in) {
            return new ViewConMainEntity(in);
        }

        @Override
        public ViewConMainEntity[] newArray(int size) {
            return new ViewConMainEntity[size];
        }
    };

    /**
     * Returns 0, declaring no file descriptors at this level.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(formFields, flags);
        dest.writeParcelable(operatorUser, flags);
        dest.writeTypedList(travelForms);
        dest.writeTypedList(expsUser);
        dest.writeParcelable(formData, flags);
        dest.writeString(flowGuid);
        dest.writeTypedList(currency);
        dest.writeParcelable(budgetSetting, flags);
        dest.writeTypedList(expTyps);
        dest.writeTypedList(costCenter);
    }
}

/*
 * Carries the form rules returned for a group or project: cost settings, a claim policy,
 * attachment rules, allowed claim types, a date range and several int switches, all parcelled for
 * passing between Android components. writeToParcel and the Parcel constructor walk the same
 * eleven fields in the same order: two ints, the policy, two typed lists, two date strings, then
 * four ints. Any field added or moved must be changed in both places, or every later value is read
 * into the wrong field.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 获取表单规则接口，集团规则和项目规则
 */

public class FormRuleEntity implements Parcelable {

    private int costConfirm;

    private int costDate;

    private ClaimPolicyEntity claimPolicy;//费用信息

    private List<ClaimAttruleEntity> claimAttRuleList;

    private List<ClaimTypeEntity> claimTypeList;//费用类型

    /**
     * The range is held as text, and nothing here checks that fromDate comes before toDate.
     */
    private String fromDate;

    private String toDate;

    private int travelStatus;

    /**
     * These switches are plain ints and the class attaches no meaning to their values, so callers
     * decide how each number is read.
     */
    private int isSubmit;
    private int isAllowExpand;
    private int isHasShowAllProject;

    public FormRuleEntity() {
    }

    public int getCostConfirm() {
        return costConfirm;
    }

    public void setCostConfirm(int costConfirm) {
        this.costConfirm = costConfirm;
    }

    public int getCostDate() {
        return costDate;
    }

    public void setCostDate(int costDate) {
        this.costDate = costDate;
    }

    public ClaimPolicyEntity getClaimPolicy() {
        return claimPolicy;
    }

    public void setClaimPolicy(ClaimPolicyEntity claimPolicy) {
        this.claimPolicy = claimPolicy;
    }

    public List<ClaimAttruleEntity> getClaimAttRuleList() {
        return claimAttRuleList;
    }

    public void setClaimAttRuleList(List<ClaimAttruleEntity> claimAttRuleList) {
        this.claimAttRuleList = claimAttRuleList;
    }

    public List<ClaimTypeEntity> getClaimTypeList() {
        return claimTypeList;
    }

    public void setClaimTypeList(List<ClaimTypeEntity> claimTypeList) {
        this.claimTypeList = claimTypeList;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public int getTravelStatus() {
        return travelStatus;
    }

    public void setTravelStatus(int travelStatus) {
        this.travelStatus = travelStatus;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    public int getIsAllowExpand() {
        return isAllowExpand;
    }

    public void setIsAllowExpand(int isAllowExpand) {
        this.isAllowExpand = isAllowExpand;
    }

    public int getIsHasShowAllProject() {
        return isHasShowAllProject;
    }

    public void setIsHasShowAllProject(int isHasShowAllProject) {
        this.isHasShowAllProject = isHasShowAllProject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.costConfirm);
        dest.writeInt(this.costDate);
        dest.writeParcelable(this.claimPolicy, flags);
        // A null list is written as a -1 length, and createTypedArrayList turns that back into
        // null, so null and empty lists stay distinct after parcelling.
        dest.writeTypedList(this.claimAttRuleList);
        dest.writeTypedList(this.claimTypeList);
        dest.writeString(this.fromDate);
        dest.writeString(this.toDate);
        dest.writeInt(this.travelStatus);
        dest.writeInt(this.isSubmit);
        dest.writeInt(this.isAllowExpand);
        dest.writeInt(this.isHasShowAllProject);
    }

    protected FormRuleEntity(Parcel in) {
        this.costConfirm = in.readInt();
        this.costDate = in.readInt();
        // The class loader of ClaimPolicyEntity lets the parcel find that type when rebuilding the
        // policy, and a null policy comes back as null.
        this.claimPolicy = in.readParcelable(ClaimPolicyEntity.class.getClassLoader());
        this.claimAttRuleList = in.createTypedArrayList(ClaimAttruleEntity.CREATOR);
        this.claimTypeList = in.createTypedArrayList(ClaimTypeEntity.CREATOR);
        this.fromDate = in.readString();
        this.toDate = in.readString();
        this.travelStatus = in.readInt();
        this.isSubmit = in.readInt();
        this.isAllowExpand = in.readInt();
        this.isHasShowAllProject = in.readInt();
    }

    /**
     * The platform calls createFromParcel to rebuild the object and newArray to size arrays of it.
     */
    public static final Creator<FormRuleEntity> CREATOR = new Creator<FormRuleEntity>() {
        @Override
        public FormRuleEntity createFromParcel(Parcel source) {
            return new FormRuleEntity(source);
        }

        @Override
        public FormRuleEntity[] newArray(int size) {
            return new FormRuleEntity[size];
        }
    };
}

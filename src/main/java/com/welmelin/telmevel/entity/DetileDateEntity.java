/*
 * Carries a form's travel and meeting detail lists and flattens them into an Android Parcel and
 * back. writeToParcel and the Parcel constructor must process the lists in exactly the same
 * sequence, because Parcel data has no field names and each read consumes the next value written.
 * CREATOR is how the platform rebuilds instances, and it simply calls the Parcel constructor.
 * Getters and setters only store and return the list references.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DetileDateEntity implements Parcelable {

    /**
     * Each element type must itself be Parcelable with a public CREATOR, because the Parcel
     * constructor reads every list through that type's CREATOR.
     */
    private List<TravelCarEntity> sa_travelcardetail;//派车信息
    private List<ToCityEntity> sa_travelcitydetail;//城市信息
    private List<PlanePlanEntity> sa_travelflightdetail;//飞机
    private List<UserInfoEntity> sa_travelstaffdetail;//人员
    private List<HotelPlanEntity> sa_travelhoteldetail;//酒店
    private List<TrainPlanEntity> sa_traveltraindetail;//火车

    /**
     * In both parcel methods these meeting lists come after the travel lists except the car list,
     * which goes last.
     */
    private List<TravelRouteEntity> sa_TravelRouteDetail;//会议路线
    private List<ClientFromEntity> sa_TravelClientDetail;//会议单位
    private List<TravelUserInfoDetailEntity> sa_TravelUserInfoDetail;//参加人员
    private List<TravelItineraryDetailEntity> sa_TravelItineraryDetail;//活动手册
    private List<TravelBudgetDetailEntity> sa_TravelBudgetDetail;//预算信息

    public List<ToCityEntity> getSa_travelcitydetail() {
        return sa_travelcitydetail;
    }

    public void setSa_travelcitydetail(List<ToCityEntity> sa_travelcitydetail) {
        this.sa_travelcitydetail = sa_travelcitydetail;
    }

    public List<PlanePlanEntity> getSa_travelflightdetail() {
        return sa_travelflightdetail;
    }

    public void setSa_travelflightdetail(List<PlanePlanEntity> sa_travelflightdetail) {
        this.sa_travelflightdetail = sa_travelflightdetail;
    }

    public List<UserInfoEntity> getSa_travelstaffdetail() {
        return sa_travelstaffdetail;
    }

    public void setSa_travelstaffdetail(List<UserInfoEntity> sa_travelstaffdetail) {
        this.sa_travelstaffdetail = sa_travelstaffdetail;
    }

    public List<HotelPlanEntity> getSa_travelhoteldetail() {
        return sa_travelhoteldetail;
    }

    public void setSa_travelhoteldetail(List<HotelPlanEntity> sa_travelhoteldetail) {
        this.sa_travelhoteldetail = sa_travelhoteldetail;
    }

    public List<TrainPlanEntity> getSa_traveltraindetail() {
        return sa_traveltraindetail;
    }

    public void setSa_traveltraindetail(List<TrainPlanEntity> sa_traveltraindetail) {
        this.sa_traveltraindetail = sa_traveltraindetail;
    }

    public List<TravelRouteEntity> getSa_TravelRouteDetail() {
        return sa_TravelRouteDetail;
    }

    public void setSa_TravelRouteDetail(List<TravelRouteEntity> sa_TravelRouteDetail) {
        this.sa_TravelRouteDetail = sa_TravelRouteDetail;
    }

    public List<ClientFromEntity> getSa_TravelClientDetail() {
        return sa_TravelClientDetail;
    }

    public void setSa_TravelClientDetail(List<ClientFromEntity> sa_TravelClientDetail) {
        this.sa_TravelClientDetail = sa_TravelClientDetail;
    }

    public List<TravelUserInfoDetailEntity> getSa_TravelUserInfoDetail() {
        return sa_TravelUserInfoDetail;
    }

    public void setSa_TravelUserInfoDetail(List<TravelUserInfoDetailEntity> sa_TravelUserInfoDetail) {
        this.sa_TravelUserInfoDetail = sa_TravelUserInfoDetail;
    }

    public List<TravelItineraryDetailEntity> getSa_TravelItineraryDetail() {
        return sa_TravelItineraryDetail;
    }

    public void setSa_TravelItineraryDetail(List<TravelItineraryDetailEntity> sa_TravelItineraryDetail) {
        this.sa_TravelItineraryDetail = sa_TravelItineraryDetail;
    }

    public List<TravelBudgetDetailEntity> getSa_TravelBudgetDetail() {
        return sa_TravelBudgetDetail;
    }

    public void setSa_TravelBudgetDetail(List<TravelBudgetDetailEntity> sa_TravelBudgetDetail) {
        this.sa_TravelBudgetDetail = sa_TravelBudgetDetail;
    }

    public List<TravelCarEntity> getSa_travelcardetail() {
        return sa_travelcardetail;
    }

    public void setSa_travelcardetail(List<TravelCarEntity> sa_travelcardetail) {
        this.sa_travelcardetail = sa_travelcardetail;
    }


    @Override
    public int describeContents() {
        // 0 means the marshalled contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is city, staff, flight, hotel, train, the five meeting lists, then car, which
        // differs from the field declaration order. The constructor below mirrors it exactly, so
        // any new field must be added at the same position in both places.
        dest.writeTypedList(this.sa_travelcitydetail);
        dest.writeTypedList(this.sa_travelstaffdetail);
        dest.writeTypedList(this.sa_travelflightdetail);
        dest.writeTypedList(this.sa_travelhoteldetail);
        dest.writeTypedList(this.sa_traveltraindetail);
        dest.writeTypedList(this.sa_TravelRouteDetail);
        dest.writeTypedList(this.sa_TravelClientDetail);
        dest.writeTypedList(this.sa_TravelUserInfoDetail);
        dest.writeTypedList(this.sa_TravelItineraryDetail);
        dest.writeTypedList(this.sa_TravelBudgetDetail);
        // writeTypedList writes the size first, or -1 for a null list, then each element. For
        // example, two city entries followed by a null staff list write 2, two city records, then
        // -1.
        dest.writeTypedList(this.sa_travelcardetail);
    }

    /**
     * Leaves every list null; setters fill the lists before writing.
     */
    public DetileDateEntity() {
    }

    protected DetileDateEntity(Parcel in) {
        // Must stay in step with writeToParcel. Reading out of order would hand one type's data to
        // another type's CREATOR and corrupt or break the whole read.
        this.sa_travelcitydetail = in.createTypedArrayList(ToCityEntity.CREATOR);
        this.sa_travelstaffdetail = in.createTypedArrayList(UserInfoEntity.CREATOR);
        this.sa_travelflightdetail = in.createTypedArrayList(PlanePlanEntity.CREATOR);
        this.sa_travelhoteldetail = in.createTypedArrayList(HotelPlanEntity.CREATOR);
        this.sa_traveltraindetail = in.createTypedArrayList(TrainPlanEntity.CREATOR);
        this.sa_TravelRouteDetail = in.createTypedArrayList(TravelRouteEntity.CREATOR);
        this.sa_TravelClientDetail = in.createTypedArrayList(ClientFromEntity.CREATOR);
        this.sa_TravelUserInfoDetail = in.createTypedArrayList(TravelUserInfoDetailEntity.CREATOR);
        this.sa_TravelItineraryDetail = in.createTypedArrayList(TravelItineraryDetailEntity.CREATOR);
        this.sa_TravelBudgetDetail = in.createTypedArrayList(TravelBudgetDetailEntity.CREATOR);
        // A list written as null is read back as null. A non-null list comes back as a new
        // ArrayList, whatever List implementation was written.
        this.sa_travelcardetail = in.createTypedArrayList(TravelCarEntity.CREATOR);
    }

    public static final Parcelable.Creator<DetileDateEntity> CREATOR = new Parcelable.Creator<DetileDateEntity>() {
        @Override
        public DetileDateEntity createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads all eleven lists in the written
            // order.
            return new DetileDateEntity(source);
        }

        @Override
        public DetileDateEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size; it is used when an array of these
            // objects is read from a Parcel.
            return new DetileDateEntity[size];
        }
    };
}

package com.welmelin.telmevel.entity;

import android.os.Parcelable;

/**
 * What every form that an expense claim can be linked to (loans, fee, entertainment, vehicle, trips,
 * special requests and the like) carries: its serial number, reason, task id and amounts. The
 * choosers hand back their own entities (AdvanceFormsEntity, FeeEntity, EntertainVehicleEntity,
 * StaffOutEntity, PurchaseListEntity), which implement it with their own fields and CREATOR; an
 * amount a form does not have reads as null.
 */
public interface ReimbursableSupper extends Parcelable {

    String getSerialNo();

    String getReason();

    /**
     * An int here, though some plain entities in this package, such as ReceiveBillFormEntity, keep
     * the task id as a String.
     */
    int getTaskId();

    /**
     * Each implementer overrides only the amount getters its form has, so a caller showing a
     * figure may need to try several.
     */
    default String getAmount() {
        return null;
    }

    default String getOriginalCurrencyAmt() {
        return null;
    }

    default String getEstimatedAmount() {
        return null;
    }

    default String getLocalCyAmount() {
        return null;
    }
}

/*
 * Holds five lists of cost-share records, four of CostShareEntity and one of DetailEntity, and
 * lets them pass between Android components as a Parcelable. writeToParcel writes the lists in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The parcel holds no field names, so the two must change together.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CostShareDetailEntity implements Parcelable {

	private List<CostShareEntity> sa_TravelExpenseShare;
	private List<CostShareEntity> sa_DailyExpenseShare;
	private List<CostShareEntity> sa_PaymentAppShare;
	private List<CostShareEntity> sa_ExpenseUserShare;
	private List<DetailEntity> sa_PaymentExpDetail;


	public List<CostShareEntity> getSa_TravelExpenseShare() {
		return sa_TravelExpenseShare;
	}

	public void setSa_TravelExpenseShare(
			List<CostShareEntity> sa_TravelExpenseShare) {
		this.sa_TravelExpenseShare = sa_TravelExpenseShare;
	}

	public List<CostShareEntity> getSa_DailyExpenseShare() {
		return sa_DailyExpenseShare;
	}

	public void setSa_DailyExpenseShare(
			List<CostShareEntity> sa_DailyExpenseShare) {
		this.sa_DailyExpenseShare = sa_DailyExpenseShare;
	}

	public List<CostShareEntity> getSa_PaymentAppShare() {
		return sa_PaymentAppShare;
	}

	public void setSa_PaymentAppShare(List<CostShareEntity> sa_PaymentAppShare) {
		this.sa_PaymentAppShare = sa_PaymentAppShare;
	}

	public List<CostShareEntity> getSa_ExpenseUserShare() {
		return sa_ExpenseUserShare;
	}

	public void setSa_ExpenseUserShare(
			List<CostShareEntity> sa_ExpenseUserShare) {
		this.sa_ExpenseUserShare = sa_ExpenseUserShare;
	}

	public List<DetailEntity> getSa_PaymentExpDetail() {
		return sa_PaymentExpDetail;
	}

	public void setSa_PaymentExpDetail(List<DetailEntity> sa_PaymentExpDetail) {
		this.sa_PaymentExpDetail = sa_PaymentExpDetail;
	}

	/**
	 * Empty instance for callers that fill the lists through the setters; every list stays null
	 * until it is set.
	 */
	public CostShareDetailEntity() {
	}

	protected CostShareDetailEntity(Parcel in) {
	    // Each call builds a new ArrayList using the element type's CREATOR, so each element class
	    // must also read and write its own fields symmetrically. A list written as null comes back
	    // null rather than empty.
	    sa_TravelExpenseShare = in.createTypedArrayList(CostShareEntity.CREATOR);
	    sa_DailyExpenseShare = in.createTypedArrayList(CostShareEntity.CREATOR);
	    sa_PaymentAppShare = in.createTypedArrayList(CostShareEntity.CREATOR);
	    sa_ExpenseUserShare = in.createTypedArrayList(CostShareEntity.CREATOR);
	    sa_PaymentExpDetail = in.createTypedArrayList(DetailEntity.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    // Swapping two of these writes without swapping the matching reads would put, say, the
	    // daily list into the travel field, because both hold CostShareEntity and nothing checks
	    // which list is which.
	    dest.writeTypedList(sa_TravelExpenseShare);
	    dest.writeTypedList(sa_DailyExpenseShare);
	    dest.writeTypedList(sa_PaymentAppShare);
	    dest.writeTypedList(sa_ExpenseUserShare);
	    dest.writeTypedList(sa_PaymentExpDetail);
	}

	@Override
	public int describeContents() {
	    // Zero, because no file descriptors are written.
	    return 0;
	}

	public static final Creator<CostShareDetailEntity> CREATOR = new Creator<CostShareDetailEntity>() {
	    @Override
	    public CostShareDetailEntity createFromParcel(Parcel in) {
	        return new CostShareDetailEntity(in);
	    }

	    @Override
	    public CostShareDetailEntity[] newArray(int size) {
	        return new CostShareDetailEntity[size];
	    }
	};
}

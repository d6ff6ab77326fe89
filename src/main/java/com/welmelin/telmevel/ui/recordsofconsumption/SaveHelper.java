/*
 * Parcelable holder for eight travel form values (four strings, two user ids and two more
 * strings), so they can be carried in an Intent or Bundle.
 */
package com.welmelin.telmevel.ui.recordsofconsumption;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveHelper implements Parcelable {

    private String JobTitleCode;
    private String TravelNumber;
    private String CurrencyCode;
    private String CapitalizedAmount;
    private int FirstHandlerUserId;
    private int TwoHandlerUserId;
    private String TwoHandlerUserName;
    private String RequestorDate;

	public SaveHelper() {

	}

	public String getJobTitleCode() {
		return JobTitleCode;
	}

	public void setJobTitleCode(String jobTitleCode) {
		this.JobTitleCode = jobTitleCode;
	}

	public String getRequestorDate() {
		return RequestorDate;
	}

	public void setRequestorDate(String requestorDate) {
		this.RequestorDate = requestorDate;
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
		this.TravelNumber = travelNumber;
	}

	public String getCapitalizedAmount() {
		return CapitalizedAmount;
	}

	public void setCapitalizedAmount(String capitalizedAmount) {
		this.CapitalizedAmount = capitalizedAmount;
	}

	public String getCurrencyCode() {
		return CurrencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		CurrencyCode = currencyCode;
	}


	/**
	 * Android rebuilds instances through this CREATOR when it reads a SaveHelper out of a Parcel;
	 * newArray supports typed arrays of it.
	 */
	public static final Creator<SaveHelper> CREATOR = new Creator<SaveHelper>() {
		@Override
		public SaveHelper createFromParcel(Parcel in) {
			return new SaveHelper(in);
		}

		@Override
		public SaveHelper[] newArray(int size) {
			return new SaveHelper[size];
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must equal the read order of the Parcel constructor below: four strings,
		// two ints, two strings. Adding, removing or reordering a field here without the same
		// change there shifts every later value.
		dest.writeString(JobTitleCode);
		dest.writeString(TravelNumber);
		dest.writeString(CurrencyCode);
		dest.writeString(CapitalizedAmount);
		dest.writeInt(FirstHandlerUserId);
		dest.writeInt(TwoHandlerUserId);
		dest.writeString(TwoHandlerUserName);
		dest.writeString(RequestorDate);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them; null strings come back as
	 * null.
	 */
	protected SaveHelper(Parcel in) {

		JobTitleCode = in.readString();
		TravelNumber = in.readString();
		CurrencyCode = in.readString();
		CapitalizedAmount = in.readString();
		FirstHandlerUserId = in.readInt();
		TwoHandlerUserId = in.readInt();
		TwoHandlerUserName = in.readString();
		RequestorDate = in.readString();
	}
}

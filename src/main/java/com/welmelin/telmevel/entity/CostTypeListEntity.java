/*
 * Models a top-level expense type that carries its child expense types as a list of
 * GetExpTypeListBean, and both classes are Parcelable, so the parent and its children can travel
 * together in a Bundle or Intent. On write, writeToParcel stores the parent's scalars and then
 * calls each child's writeToParcel. On read, CREATOR calls the protected constructor, which
 * rebuilds the children with the nested CREATOR. In both classes the only constructor takes a
 * Parcel, so code outside this package and its subclasses gets new instances through CREATOR. The
 * int flag fields are only stored and copied; nothing here interprets their values.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An expense type with flag fields and its list of child types. writeToParcel and the parcel
 * constructor cover the seven scalar fields and then getExpTypeList, in the same order.
 */
public class CostTypeListEntity implements Parcelable {

    private int id;
    private String expenseType;
    private String expenseCode;
    private String expenseIcon;
    /**
     * The parent's isTravel, isDaily and isApproval are separate values from the child fields of
     * the same names and are parceled independently of them.
     */
    private int isTravel;
    private int isDaily;
    private int isApproval;
    /**
     * Child types. This is null when the parcel held a null list, because createTypedArrayList
     * returns null for a list written as null.
     */
    private List<GetExpTypeListBean> getExpTypeList;

	/**
	 * Reads id, three strings, then isTravel, isDaily, isApproval and the child list. This must stay in step with
	 * writeToParcel.
	 */
	protected CostTypeListEntity(Parcel in) {
		id = in.readInt();
		expenseType = in.readString();
		expenseCode = in.readString();
		expenseIcon = in.readString();
		isTravel = in.readInt();
		isDaily = in.readInt();
		isApproval = in.readInt();
		// Must come last because writeToParcel writes the list after the seven scalars. Each
		// element is read with the nested CREATOR, so the bean's own write and read order only has
		// to agree with itself.
		getExpTypeList = in.createTypedArrayList(GetExpTypeListBean.CREATOR);
	}

	/**
	 * Android looks up a Parcelable's public static field with this exact name when reading it
	 * back. createFromParcel delegates to the protected constructor, and newArray lets the
	 * framework allocate typed arrays.
	 */
	public static final Creator<CostTypeListEntity> CREATOR = new Creator<CostTypeListEntity>() {
		@Override
		public CostTypeListEntity createFromParcel(Parcel in) {
			return new CostTypeListEntity(in);
		}

		@Override
		public CostTypeListEntity[] newArray(int size) {
			return new CostTypeListEntity[size];
		}
	};

	public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getExpenseIcon() {
        return expenseIcon;
    }

    public void setExpenseIcon(String expenseIcon) {
        this.expenseIcon = expenseIcon;
    }

    public int getIsTravel() {
        return isTravel;
    }

    public void setIsTravel(int isTravel) {
        this.isTravel = isTravel;
    }

    public int getIsDaily() {
        return isDaily;
    }

    public void setIsDaily(int isDaily) {
        this.isDaily = isDaily;
    }

    public int getIsApproval() {
        return isApproval;
    }

    public void setIsApproval(int isApproval) {
        this.isApproval = isApproval;
    }

    /**
     * Returns the stored reference, not a copy, so changes the caller makes to the list show up in
     * this object and in what writeToParcel later writes.
     */
    public List<GetExpTypeListBean> getGetExpTypeList() {
        return getExpTypeList;
    }

    public void setGetExpTypeList(List<GetExpTypeListBean> getExpTypeList) {
        this.getExpTypeList = getExpTypeList;
    }

	/**
	 * Seven values and the child list go into the parcel, in the same order that the protected constructor reads them
	 * back.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(id);
		parcel.writeString(expenseType);
		parcel.writeString(expenseCode);
		parcel.writeString(expenseIcon);
		parcel.writeInt(isTravel);
		parcel.writeInt(isDaily);
		parcel.writeInt(isApproval);
		// Writes the list size followed by each child, or a null marker, so an empty list and a
		// null list stay distinct after the round trip.
		parcel.writeTypedList(getExpTypeList);
	}

	@Override
	public int describeContents() {
		// Zero, because no file descriptors are among the written values.
		return 0;
	}

	/**
	 * One child expense type with twenty fields. Its only constructor takes a Parcel, so outside
	 * this package it is built through CREATOR.
	 */
	public static class GetExpTypeListBean implements Parcelable {

		private int id;
		private int no;
		private String expenseCode;
		private String expenseType;
		private String expenseTypeName;
		private String expenseTypeEn;
		private int parentId;
		private int expenseLevel;
		private String expenseIcon;
		private int isTemplate;
		private int status;
		private int companyId;
		private int isTravel;
		private int isDaily;
		private int isApproval;
		private int isPayment;
		/**
		 * Held as an int; the class does no arithmetic with it and only copies it in and out of
		 * the parcel.
		 */
		private int tax;
		private int isContract;
		private int isTravelApp;
		private int isItemApp;

		/**
		 * Reads the twenty values in exactly the order writeToParcel writes them: id and no, four
		 * strings, parentId and expenseLevel, the icon string, then eleven ints from isTemplate to
		 * isItemApp.
		 */
		protected GetExpTypeListBean(Parcel in) {
			id = in.readInt();
			no = in.readInt();
			expenseCode = in.readString();
			expenseType = in.readString();
			expenseTypeName = in.readString();
			expenseTypeEn = in.readString();
			parentId = in.readInt();
			expenseLevel = in.readInt();
			expenseIcon = in.readString();
			isTemplate = in.readInt();
			status = in.readInt();
			companyId = in.readInt();
			// These flags share names with the parent's, but they are read from this child's own
			// part of the parcel.
			isTravel = in.readInt();
			isDaily = in.readInt();
			isApproval = in.readInt();
			isPayment = in.readInt();
			tax = in.readInt();
			isContract = in.readInt();
			isTravelApp = in.readInt();
			isItemApp = in.readInt();
		}

		public static final Creator<GetExpTypeListBean> CREATOR = new Creator<GetExpTypeListBean>() {
			@Override
			public GetExpTypeListBean createFromParcel(Parcel in) {
				return new GetExpTypeListBean(in);
			}

			@Override
			public GetExpTypeListBean[] newArray(int size) {
				return new GetExpTypeListBean[size];
			}
		};

		public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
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

        public String getExpenseTypeName() {
            return expenseTypeName;
        }

        public void setExpenseTypeName(String expenseTypeName) {
            this.expenseTypeName = expenseTypeName;
        }

        public String getExpenseTypeEn() {
            return expenseTypeEn;
        }

        public void setExpenseTypeEn(String expenseTypeEn) {
            this.expenseTypeEn = expenseTypeEn;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public int getExpenseLevel() {
            return expenseLevel;
        }

        public void setExpenseLevel(int expenseLevel) {
            this.expenseLevel = expenseLevel;
        }

        public String getExpenseIcon() {
            return expenseIcon;
        }

        public void setExpenseIcon(String expenseIcon) {
            this.expenseIcon = expenseIcon;
        }

        public int getIsTemplate() {
            return isTemplate;
        }

        public void setIsTemplate(int isTemplate) {
            this.isTemplate = isTemplate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getIsTravel() {
            return isTravel;
        }

        public void setIsTravel(int isTravel) {
            this.isTravel = isTravel;
        }

        public int getIsDaily() {
            return isDaily;
        }

        public void setIsDaily(int isDaily) {
            this.isDaily = isDaily;
        }

        public int getIsApproval() {
            return isApproval;
        }

        public void setIsApproval(int isApproval) {
            this.isApproval = isApproval;
        }

        public int getIsPayment() {
            return isPayment;
        }

        public void setIsPayment(int isPayment) {
            this.isPayment = isPayment;
        }

        public int getTax() {
            return tax;
        }

        public void setTax(int tax) {
            this.tax = tax;
        }

        public int getIsContract() {
            return isContract;
        }

        public void setIsContract(int isContract) {
            this.isContract = isContract;
        }

        public int getIsTravelApp() {
            return isTravelApp;
        }

        public void setIsTravelApp(int isTravelApp) {
            this.isTravelApp = isTravelApp;
        }

        public int getIsItemApp() {
            return isItemApp;
        }

        public void setIsItemApp(int isItemApp) {
            this.isItemApp = isItemApp;
        }

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Write order is the contract with the Parcel constructor. For example, moving tax
			// before isPayment here alone would make a child written with isPayment 1 and tax 6
			// read back with isPayment 6 and tax 1.
			dest.writeInt(id);
			dest.writeInt(no);
			dest.writeString(expenseCode);
			dest.writeString(expenseType);
			dest.writeString(expenseTypeName);
			dest.writeString(expenseTypeEn);
			dest.writeInt(parentId);
			dest.writeInt(expenseLevel);
			dest.writeString(expenseIcon);
			dest.writeInt(isTemplate);
			dest.writeInt(status);
			dest.writeInt(companyId);
			dest.writeInt(isTravel);
			dest.writeInt(isDaily);
			dest.writeInt(isApproval);
			dest.writeInt(isPayment);
			dest.writeInt(tax);
			dest.writeInt(isContract);
			dest.writeInt(isTravelApp);
			dest.writeInt(isItemApp);
		}
	}
}

/*
 * Holds the allowance standards for one user level: the level name, its id and a list of
 * StdAllowancesEntity items. Both classes are Parcelable. The outer class writes its list with
 * writeTypedList, which calls each element's writeToParcel, and reads it back through
 * StdAllowancesEntity.CREATOR, so the two classes must change together.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class SubsidyListEntity implements Parcelable {
    /**
     * May be null; writeTypedList records a null list and createTypedArrayList returns null for
     * it, so null stays null after a round trip instead of becoming empty.
     */
    private List<StdAllowancesEntity> stdAllowances;
    private String userLevel;
    private int userLevelId;

    /**
     * Builds an empty instance to fill through the setters; it is separate from the Parcel
     * constructor.
     */
    public SubsidyListEntity() {
    }

    public List<StdAllowancesEntity> getStdAllowances() {
        return stdAllowances;
    }

    public void setStdAllowances(List<StdAllowancesEntity> stdAllowances) {
        this.stdAllowances = stdAllowances;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public int getUserLevelId() {
        return userLevelId;
    }

    public void setUserLevelId(int userLevelId) {
        this.userLevelId = userLevelId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list first, then the level name, then the id; the Parcel constructor reads in
        // this same order, and changing one side alone misaligns every later read.
        dest.writeTypedList(this.stdAllowances);
        dest.writeString(this.userLevel);
        dest.writeInt(this.userLevelId);
    }

    protected SubsidyListEntity(Parcel in) {
        // createTypedArrayList builds a new ArrayList from the elements through their CREATOR, so
        // the result is a fresh list, not the object that was written.
        this.stdAllowances = in.createTypedArrayList(StdAllowancesEntity.CREATOR);
        this.userLevel = in.readString();
        this.userLevelId = in.readInt();
    }

    /**
     * Parcel uses this to rebuild an instance through the protected constructor; newArray only
     * returns an array of nulls of the given size.
     */
    public static final Creator<SubsidyListEntity> CREATOR = new Creator<SubsidyListEntity>() {
        @Override
        public SubsidyListEntity createFromParcel(Parcel source) {
            return new SubsidyListEntity(source);
        }

        @Override
        public SubsidyListEntity[] newArray(int size) {
            return new SubsidyListEntity[size];
        }
    };

    /**
     * One allowance entry with amount, expense code, expense type, id and unit, all strings. It is
     * static, so CREATOR can build it without an outer instance.
     */
    public static class StdAllowancesEntity implements Parcelable {
        private String amount;
        private String expenseCode;
        private String expenseType;
        private String id;
        private String unit;

        public StdAllowancesEntity() {
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes five strings in the order amount, expenseCode, expenseType, id, unit; the
            // constructor below must read them in exactly this order, since a Parcel stores values
            // by position, not by name.
            dest.writeString(this.amount);
            dest.writeString(this.expenseCode);
            dest.writeString(this.expenseType);
            dest.writeString(this.id);
            dest.writeString(this.unit);
        }

        protected StdAllowancesEntity(Parcel in) {
            this.amount = in.readString();
            this.expenseCode = in.readString();
            this.expenseType = in.readString();
            this.id = in.readString();
            this.unit = in.readString();
        }

        public static final Creator<StdAllowancesEntity> CREATOR = new Creator<StdAllowancesEntity>() {
            @Override
            public StdAllowancesEntity createFromParcel(Parcel source) {
                return new StdAllowancesEntity(source);
            }

            @Override
            public StdAllowancesEntity[] newArray(int size) {
                return new StdAllowancesEntity[size];
            }
        };
    }
}

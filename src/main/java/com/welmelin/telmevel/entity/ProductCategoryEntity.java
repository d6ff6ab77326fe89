/*
 * Parcelable category with a string id and name, both settable. writeToParcel writes id then name,
 * and the Parcel constructor reads them back in that order. CREATOR rebuilds instances from a
 * parcel.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductCategoryEntity implements Parcelable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public ProductCategoryEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id-then-name order is the parcel layout. Swapping one side alone swaps the two
        // values on the receiving end without any error, since both are strings.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected ProductCategoryEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the object;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<ProductCategoryEntity> CREATOR = new Creator<ProductCategoryEntity>() {
        @Override
        public ProductCategoryEntity createFromParcel(Parcel source) {
            return new ProductCategoryEntity(source);
        }

        @Override
        public ProductCategoryEntity[] newArray(int size) {
            return new ProductCategoryEntity[size];
        }
    };
}

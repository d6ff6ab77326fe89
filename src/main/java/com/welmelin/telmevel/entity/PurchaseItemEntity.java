/*
 * A purchasable item with its code, names in several forms, brands, category, price, size and
 * unit. It can be built all at once by the full constructor, field by field through the setters,
 * or from a Parcel. writeToParcel and the Parcel constructor follow one fixed field order that
 * both must keep, and CREATOR lets the platform rebuild instances from that stream.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseItemEntity implements Parcelable {
    private String brand;
    private String brandCh;
    private String brandEn;
    private String cat;
    private int catId;
    private String code;
    private int id;
    private String name;
    private String nameCh;
    private String nameEn;
    /**
     * Price is text, so any arithmetic must parse it first; a null or malformed value is stored
     * unchanged.
     */
    private String price;
    private String size;
    private String unit;

    public PurchaseItemEntity() {
    }

    /**
     * The parameter order differs from the field order: id and code come first, and brandEn comes
     * before brandCh, while the fields list brandCh before brandEn. Callers passing positional
     * strings must follow this parameter order, because the compiler cannot tell one String
     * argument from another.
     */
    public PurchaseItemEntity(int id, String code, String name, String nameCh, String nameEn, String brand, String brandEn, String brandCh, int catId, String price, String cat, String size, String unit) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.nameCh = nameCh;
        this.nameEn = nameEn;
        this.brand = brand;
        this.brandEn = brandEn;
        this.brandCh = brandCh;
        this.catId = catId;
        this.price = price;
        this.cat = cat;
        this.size = size;
        this.unit = unit;
    }

    /**
     * brand, brandCh, brandEn, cat and nameCh have getters but no setters, so after construction
     * they change only when a new instance is built through a constructor.
     */
    public String getBrand() {
        return brand;
    }

    public String getBrandCh() {
        return brandCh;
    }

    public String getBrandEn() {
        return brandEn;
    }

    public String getCat() {
        return cat;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameCh() {
        return nameCh;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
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
        // Writes the fields in declaration order, which is not the full constructor's parameter
        // order. The Parcel constructor must read in exactly this order, because any mismatch
        // shifts each later string into the wrong field.
        dest.writeString(this.brand);
        dest.writeString(this.brandCh);
        dest.writeString(this.brandEn);
        dest.writeString(this.cat);
        dest.writeInt(this.catId);
        dest.writeString(this.code);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.nameCh);
        dest.writeString(this.nameEn);
        dest.writeString(this.price);
        dest.writeString(this.size);
        dest.writeString(this.unit);
    }

    /**
     * Reads back the stream written by writeToParcel, taking catId and id as ints at the same
     * positions among the strings where they were written.
     */
    protected PurchaseItemEntity(Parcel in) {
        this.brand = in.readString();
        this.brandCh = in.readString();
        this.brandEn = in.readString();
        this.cat = in.readString();
        this.catId = in.readInt();
        this.code = in.readString();
        this.id = in.readInt();
        this.name = in.readString();
        this.nameCh = in.readString();
        this.nameEn = in.readString();
        this.price = in.readString();
        this.size = in.readString();
        this.unit = in.readString();
    }

    /**
     * Lets the platform rebuild PurchaseItemEntity objects from a Parcel or allocate a typed array
     * of them.
     */
    public static final Creator<PurchaseItemEntity> CREATOR = new Creator<PurchaseItemEntity>() {
        @Override
        public PurchaseItemEntity createFromParcel(Parcel source) {
            return new PurchaseItemEntity(source);
        }

        @Override
        public PurchaseItemEntity[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new PurchaseItemEntity[size];
        }
    };
}

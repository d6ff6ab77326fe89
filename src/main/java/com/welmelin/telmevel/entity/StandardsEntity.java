/*
 * Holds one standards record (an id, a user level name and id, the isLimit and standard ints, and
 * six housePrice strings) and carries it across Android component boundaries as a Parcel. The
 * protected parcel constructor and writeToParcel must walk the fields in the same order. CREATOR
 * is what the platform calls to rebuild instances from that stream.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StandardsEntity implements Parcelable {
    private int id;
    private String userLevel;
    private int userLevelId;
    private int isLimit;
    private int standard;
    /**
     * The six housePrice values are stored as strings, so nothing is parsed or rounded here; the
     * text that was set is what the getters and the parcel return.
     */
    private String housePrice0;
    private String housePrice1;
    private String housePrice2;
    private String housePrice3;

    private String housePrice4;
    private String housePrice5;


    /**
     * Reads fields strictly in the order writeToParcel wrote them, ints with readInt and strings
     * with readString. If a field is added to one method but not the other, every later read
     * shifts; for example housePrice0 would then receive the value written as housePrice1.
     */
    protected StandardsEntity(Parcel in) {
        id = in.readInt();
        userLevel = in.readString();
        userLevelId = in.readInt();
        isLimit = in.readInt();
        standard = in.readInt();
        housePrice0 = in.readString();
        housePrice1 = in.readString();
        housePrice2 = in.readString();
        housePrice3 = in.readString();
        housePrice4 = in.readString();
        housePrice5 = in.readString();
    }

    /**
     * Parcel and Intent extras use this to recreate instances; newArray only allocates an array of
     * the given size with every slot null.
     */
    public static final Creator<StandardsEntity> CREATOR = new Creator<StandardsEntity>() {
        @Override
        public StandardsEntity createFromParcel(Parcel in) {
            return new StandardsEntity(in);
        }

        @Override
        public StandardsEntity[] newArray(int size) {
            return new StandardsEntity[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserLevelId(int userLevelId) {
        this.userLevelId = userLevelId;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }

    public void setHousePrice0(String housePrice0) {
        this.housePrice0 = housePrice0;
    }

    public void setHousePrice1(String housePrice1) {
        this.housePrice1 = housePrice1;
    }

    public void setHousePrice2(String housePrice2) {
        this.housePrice2 = housePrice2;
    }

    public void setHousePrice3(String housePrice3) {
        this.housePrice3 = housePrice3;
    }

    public int getId() {
        return id;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public int getUserLevelId() {
        return userLevelId;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public int getStandard() {
        return standard;
    }

    public String getHousePrice0() {
        return housePrice0;
    }

    public String getHousePrice1() {
        return housePrice1;
    }

    public String getHousePrice2() {
        return housePrice2;
    }

    public String getHousePrice3() {
        return housePrice3;
    }

    public String getHousePrice4() {
        return housePrice4;
    }

    public void setHousePrice4(String housePrice4) {
        this.housePrice4 = housePrice4;
    }

    public String getHousePrice5() {
        return housePrice5;
    }

    public void setHousePrice5(String housePrice5) {
        this.housePrice5 = housePrice5;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are placed in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format that the protected constructor reads: id, userLevel,
        // userLevelId, isLimit, standard, then housePrice0 through housePrice5.
        dest.writeInt(id);
        dest.writeString(userLevel);
        dest.writeInt(userLevelId);
        dest.writeInt(isLimit);
        dest.writeInt(standard);
        dest.writeString(housePrice0);
        dest.writeString(housePrice1);
        dest.writeString(housePrice2);
        dest.writeString(housePrice3);
        dest.writeString(housePrice4);
        dest.writeString(housePrice5);
    }
}

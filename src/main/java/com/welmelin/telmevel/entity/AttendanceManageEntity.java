/*
 * Holds one attendance setting as a parcelable tree. It has scalar fields for name, sign date,
 * scope, time window and type, plus three lists: AttendanceObjectBean entries,
 * AttendanceLocationEntity addresses and AttendanceHistsEntity entries. writeToParcel writes the
 * scalars and then the three lists. The Parcel constructor reads them back in that same order and
 * rebuilds each list through the element classes' own Parcelable code. The nested
 * AttendanceObjectBean is the element type of the first list and is parceled the same way.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AttendanceManageEntity implements Parcelable{

    private int id;
    private int objectType;
    private String name;
    private String signDate;
    private int signScope;
    private int fromDate;
    private String fromTime;
    private String toTime;
    private List<AttendanceObjectBean> attendanceObject;
    private List<AttendanceLocationEntity> attendanceAddrs;
    private List<AttendanceHistsEntity> attendanceHists;
    private int type;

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

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public int getSignScope() {
        return signScope;
    }

    public void setSignScope(int signScope) {
        this.signScope = signScope;
    }

    public int getFromDate() {
        return fromDate;
    }

    public void setFromDate(int fromDate) {
        this.fromDate = fromDate;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public List<AttendanceObjectBean> getAttendanceObject() {
        return attendanceObject;
    }

    public void setAttendanceObject(List<AttendanceObjectBean> attendanceObject) {
        this.attendanceObject = attendanceObject;
    }

    /**
     * Overload that replaces the whole list with a new one-element ArrayList holding bean. Earlier
     * entries are dropped, and a null bean yields a list containing one null.
     */
    public void setAttendanceObject(AttendanceObjectBean bean){
        List<AttendanceObjectBean> s=new ArrayList<>();
        s.add(bean);
        this.attendanceObject=s;
    }

    public List<AttendanceLocationEntity> getAttendanceAddrs() {
        return attendanceAddrs;
    }

    public void setAttendanceAddrs(List<AttendanceLocationEntity> attendanceAddrs) {
        this.attendanceAddrs = attendanceAddrs;
    }

    public List<AttendanceHistsEntity> getAttendanceHists() {
        return attendanceHists;
    }

    public void setAttendanceHists(List<AttendanceHistsEntity> attendanceHists) {
        this.attendanceHists = attendanceHists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.objectType);
        dest.writeString(this.name);
        dest.writeString(this.signDate);
        dest.writeInt(this.signScope);
        dest.writeInt(this.fromDate);
        dest.writeString(this.fromTime);
        dest.writeString(this.toTime);
        // type is written right after toTime rather than last as declared, and the constructor
        // reads it at that same point. The two orders must stay identical.
        dest.writeInt(this.type);
        // writeList stores each element together with its class name, so the reader needs a class
        // loader that can find AttendanceObjectBean. The two typed lists below store only element
        // fields and rely on each element's CREATOR instead.
        dest.writeList(this.attendanceObject);
        // writeTypedList writes a length, which is -1 for a null list, followed by each element's
        // own writeToParcel output.
        dest.writeTypedList(this.attendanceAddrs);
        dest.writeTypedList(this.attendanceHists);
    }

    public AttendanceManageEntity() {
    }

    protected AttendanceManageEntity(Parcel in) {
        this.id = in.readInt();
        this.objectType = in.readInt();
        this.name = in.readString();
        this.signDate = in.readString();
        this.signScope = in.readInt();
        this.fromDate = in.readInt();
        this.fromTime = in.readString();
        this.toTime = in.readString();
        this.type = in.readInt();
        // readList appends into an existing list, so an empty ArrayList is created first. A null
        // list written by writeList therefore comes back as this empty list, not as null.
        this.attendanceObject = new ArrayList<AttendanceObjectBean>();
        in.readList(this.attendanceObject, AttendanceObjectBean.class.getClassLoader());
        // createTypedArrayList reads the length and calls the element CREATOR for each entry. A
        // length of -1 yields null, so unlike the first list these two can come back null.
        this.attendanceAddrs = in.createTypedArrayList(AttendanceLocationEntity.CREATOR);
        this.attendanceHists = in.createTypedArrayList(AttendanceHistsEntity.CREATOR);
    }

    /**
     * Android finds this public static field by name when rebuilding instances, including when
     * this object sits inside another parcel.
     */
    public static final Parcelable.Creator<AttendanceManageEntity> CREATOR = new Parcelable.Creator<AttendanceManageEntity>() {
        @Override
        public AttendanceManageEntity createFromParcel(Parcel source) {
            return new AttendanceManageEntity(source);
        }

        @Override
        public AttendanceManageEntity[] newArray(int size) {
            return new AttendanceManageEntity[size];
        }
    };

    /**
     * Element type of attendanceObject. Its objectType is a String, unlike the int objectType of
     * the outer class, and its three strings are parceled in the order type, id, name.
     */
    public static class AttendanceObjectBean implements android.os.Parcelable {
        private String objectType;
        private String objectId;
        private String objectName;

        public String getObjectType() {
            return objectType;
        }

        public void setObjectType(String objectType) {
            this.objectType = objectType;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeString(this.objectType);
            dest.writeString(this.objectId);
            dest.writeString(this.objectName);
        }

        public AttendanceObjectBean() {
        }

        /**
         * Reads the three strings in exactly the order writeToParcel wrote them; any of them may
         * come back null.
         */
        protected AttendanceObjectBean(android.os.Parcel in) {
            this.objectType = in.readString();
            this.objectId = in.readString();
            this.objectName = in.readString();
        }

        public static final Parcelable.Creator<AttendanceObjectBean> CREATOR = new Parcelable.Creator<AttendanceObjectBean>() {
            @Override
            public AttendanceObjectBean createFromParcel(android.os.Parcel source) {
                return new AttendanceObjectBean(source);
            }

            @Override
            public AttendanceObjectBean[] newArray(int size) {
                return new AttendanceObjectBean[size];
            }
        };
    }
}

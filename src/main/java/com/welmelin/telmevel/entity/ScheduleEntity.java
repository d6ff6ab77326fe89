/*
 * A calendar entry holding a subject, address, start and end times, notified users, a privacy
 * flag, the linked project, client and supplier, a remark, attachments and the creator. It travels
 * between Android components as a Parcelable, with writeToParcel and the Parcel constructor
 * sharing one field order. The display getters reformat the raw time strings through the shared
 * private format helper, which tries several input patterns in turn and falls back to the raw
 * text.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日程
 */
public class ScheduleEntity implements Parcelable {

    private int Id;
    private String Subject;
    private String Address;
    /**
     * StartTime and EndTime hold the raw text exactly as given. Only the Str getters below turn it
     * into display form, and they reparse it on every call without caching.
     */
    private String StartTime;
    private String EndTime;
    private String NotifyUserId;
    private String NotifyUserName;
    /**
     * An int rather than a boolean, written and read with writeInt and readInt, so any value,
     * including ones other than 0 and 1, survives parcelling unchanged.
     */
    private int IsPrivate;
    private int ProjId;
    private String ProjName;
    private String ProjMgrUserId;
    private String ProjMgr;
    private int ClientId;
    private String ClientName;
    private int SupplierId;
    private String SupplierName;
    private String Remark;
    /**
     * A single string; nothing here splits it into separate attachments.
     */
    private String Attachments;
    /**
     * UserId and UserDspName have getters but no setters, so only the Parcel constructor assigns
     * them here; an entry built with the no-argument constructor keeps 0 and null.
     */
    private int UserId;
    private String UserDspName;

    public ScheduleEntity() {
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getNotifyUserId() {
        return NotifyUserId;
    }

    public void setNotifyUserId(String notifyUserId) {
        NotifyUserId = notifyUserId;
    }

    public String getNotifyUserName() {
        return NotifyUserName;
    }

    public void setNotifyUserName(String notifyUserName) {
        NotifyUserName = notifyUserName;
    }

    public int getIsPrivate() {
        return IsPrivate;
    }

    public void setIsPrivate(int isPrivate) {
        IsPrivate = isPrivate;
    }

    public int getProjId() {
        return ProjId;
    }

    public void setProjId(int projId) {
        ProjId = projId;
    }

    public String getProjName() {
        return ProjName;
    }

    public void setProjName(String projName) {
        ProjName = projName;
    }

    public String getProjMgrUserId() {
        return ProjMgrUserId;
    }

    public void setProjMgrUserId(String projMgrUserId) {
        ProjMgrUserId = projMgrUserId;
    }

    public String getProjMgr() {
        return ProjMgr;
    }

    public void setProjMgr(String projMgr) {
        ProjMgr = projMgr;
    }

    public int getClientId() {
        return ClientId;
    }

    public void setClientId(int clientId) {
        ClientId = clientId;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public int getSupplierId() {
        return SupplierId;
    }

    public void setSupplierId(int supplierId) {
        SupplierId = supplierId;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getAttachments() {
        return Attachments;
    }

    public void setAttachments(String attachments) {
        Attachments = attachments;
    }

    /** 创建人 */
    public int getUserId() {
        return UserId;
    }

    /** 创建人姓名 */
    public String getUserDspName() {
        return UserDspName;
    }

    /** 开始时间 yyyy/MM/dd HH:mm */
    public String getStartTimeStr() {
        return format(StartTime, "yyyy/MM/dd HH:mm");
    }

    /** 结束时间 yyyy/MM/dd HH:mm */
    public String getEndTimeStr() {
        return format(EndTime, "yyyy/MM/dd HH:mm");
    }

    /** 开始日期 yyyy/MM/dd */
    public String getStartTimeDateStr() {
        // Keeps only the date part, so two entries on the same day give equal strings whatever
        // their hour.
        return format(StartTime, "yyyy/MM/dd");
    }

    /** 开始时刻 HH:mm */
    public String getStartTimeTimeStr() {
        // Keeps only the clock time, so entries on different days can show the same text.
        return format(StartTime, "HH:mm");
    }

    /** 服务器时间为 yyyy-MM-ddTHH:mm:ss 或 yyyy/MM/dd HH:mm，解析不了时原样返回 */
    private static String format(String time, String pattern) {
        // A missing time gives an empty string, so callers always get text and never null.
        if (time == null) {
            return "";
        }
        // The patterns are tried in this order, and the first one that parses wins. The first
        // needs a literal T between date and time, so a value with a space there falls through to
        // the second. A value written with slashes fails the first two at the first slash, because
        // they expect a dash, and then parses on the third.
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm"};
        for (String p : patterns) {
            try {
                // parse(String) may stop before the end of the text, so characters after the
                // seconds, such as a fraction or a zone suffix, do not cause a failure. The
                // formatter is lenient by default, so an out-of-range field rolls over into the
                // next unit instead of failing. Building a fresh formatter for each attempt means
                // no formatter state is shared between calls or threads.
                Date date = new SimpleDateFormat(p, Locale.CHINA).parse(time);
                return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
            } catch (ParseException ignored) {
            }
        }
        // Reached only when all three patterns throw ParseException.
        return time;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, even though it is declared
     * above that method; what must match is the order of the calls, not where they sit in the
     * file.
     */
    protected ScheduleEntity(Parcel in) {
        Id = in.readInt();
        Subject = in.readString();
        Address = in.readString();
        StartTime = in.readString();
        EndTime = in.readString();
        NotifyUserId = in.readString();
        NotifyUserName = in.readString();
        IsPrivate = in.readInt();
        ProjId = in.readInt();
        ProjName = in.readString();
        ProjMgrUserId = in.readString();
        ProjMgr = in.readString();
        ClientId = in.readInt();
        ClientName = in.readString();
        SupplierId = in.readInt();
        SupplierName = in.readString();
        Remark = in.readString();
        Attachments = in.readString();
        UserId = in.readInt();
        UserDspName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Subject);
        dest.writeString(Address);
        dest.writeString(StartTime);
        dest.writeString(EndTime);
        dest.writeString(NotifyUserId);
        dest.writeString(NotifyUserName);
        dest.writeInt(IsPrivate);
        dest.writeInt(ProjId);
        dest.writeString(ProjName);
        dest.writeString(ProjMgrUserId);
        dest.writeString(ProjMgr);
        dest.writeInt(ClientId);
        dest.writeString(ClientName);
        dest.writeInt(SupplierId);
        dest.writeString(SupplierName);
        dest.writeString(Remark);
        dest.writeString(Attachments);
        dest.writeInt(UserId);
        dest.writeString(UserDspName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the written contents include no file descriptors.
        return 0;
    }

    /**
     * Lets the platform rebuild ScheduleEntity objects from a Parcel or allocate a typed array of
     * them.
     */
    public static final Creator<ScheduleEntity> CREATOR = new Creator<ScheduleEntity>() {
        @Override
        public ScheduleEntity createFromParcel(Parcel in) {
            return new ScheduleEntity(in);
        }

        @Override
        public ScheduleEntity[] newArray(int size) {
            return new ScheduleEntity[size];
        }
    };
}

/*
 * Holds one notice as a plain bean that can be passed between Android components as a Parcelable.
 * Setters and getters only store and return fields, with no checks or derived values.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order: id, six
 * strings, five ints, then the receiver list. Any field added or moved has to be changed in both
 * places, or every field read after it comes back shifted or with the wrong type. CREATOR links
 * the two so the framework can rebuild an instance from a Parcel.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NoticesEntity implements Parcelable {

    private int id;
    private String subject;
    private String body;
    private String attachment;
    private String publishedDate;
    private String receiverObject;
    private String author;
    private int isSticky;
    private int supportCount;
    private int visitPplCount;
    private int status;
    private int support;
    /**
     * Null until setNoticeReceiverDtos is called on a new object; the setter keeps the caller's
     * list reference, so later changes to that list are seen here.
     */
    private List<NoticeReceiverDtosEntity> noticeReceiverDtos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public String getReceiverObject() {
        return receiverObject;
    }

    public void setReceiverObject(String receiverObject) {
        this.receiverObject = receiverObject;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getIsSticky() {
        return isSticky;
    }

    public void setIsSticky(int isSticky) {
        this.isSticky = isSticky;
    }

    public int getSupportCount() {
        return supportCount;
    }

    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public int getVisitPplCount() {
        return visitPplCount;
    }

    public void setVisitPplCount(int visitPplCount) {
        this.visitPplCount = visitPplCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSupport() {
        return support;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    public List<NoticeReceiverDtosEntity> getNoticeReceiverDtos() {
        return noticeReceiverDtos;
    }

    public void setNoticeReceiverDtos(List<NoticeReceiverDtosEntity> noticeReceiverDtos) {
        this.noticeReceiverDtos = noticeReceiverDtos;
    }

    @Override
    public int describeContents() {
        // Zero means no special objects such as file descriptors are written by writeToParcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format, and the Parcel constructor reads in the same order.
        dest.writeInt(this.id);
        dest.writeString(this.subject);
        dest.writeString(this.body);
        dest.writeString(this.attachment);
        dest.writeString(this.publishedDate);
        dest.writeString(this.receiverObject);
        dest.writeString(this.author);
        dest.writeInt(this.isSticky);
        dest.writeInt(this.supportCount);
        dest.writeInt(this.visitPplCount);
        dest.writeInt(this.status);
        dest.writeInt(this.support);
        // Each element is written with Parcel's generic value writer, so the element type must be
        // one Parcel can write; it is rebuilt on read with NoticeReceiverDtosEntity's class
        // loader.
        dest.writeList(this.noticeReceiverDtos);
    }

    public NoticesEntity() {
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them.
     */
    protected NoticesEntity(Parcel in) {
        this.id = in.readInt();
        this.subject = in.readString();
        this.body = in.readString();
        this.attachment = in.readString();
        this.publishedDate = in.readString();
        this.receiverObject = in.readString();
        this.author = in.readString();
        this.isSticky = in.readInt();
        this.supportCount = in.readInt();
        this.visitPplCount = in.readInt();
        this.status = in.readInt();
        this.support = in.readInt();
        // An empty list is made first because readList adds into the list it is given, so after
        // this constructor the field is never null.
        this.noticeReceiverDtos = new ArrayList<NoticeReceiverDtosEntity>();
        in.readList(this.noticeReceiverDtos, NoticeReceiverDtosEntity.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to unparcel the class; newArray backs typed array
     * creation.
     */
    public static final Creator<NoticesEntity> CREATOR = new Creator<NoticesEntity>() {
        @Override
        public NoticesEntity createFromParcel(Parcel source) {
            return new NoticesEntity(source);
        }

        @Override
        public NoticesEntity[] newArray(int size) {
            return new NoticesEntity[size];
        }
    };
}

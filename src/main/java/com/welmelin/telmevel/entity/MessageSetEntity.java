/*
 * Holds twelve int settings, an id followed by eleven flags that are 0 or 1 in the class comment's
 * sample, and passes them between Android components as a Parcelable. writeToParcel writes the
 * ints one after another, and the Parcel constructor reads them back in the same sequence, so the
 * two lists must change together. The only constructor takes a Parcel and is protected.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageSetEntity implements Parcelable {

    /**
     * id : 105
     * app : 0
     * mail : 0
     * newTask : 1
     * finished : 0
     * returned : 0
     * rejected : 1
     * pay : 1
     * discard : 0
     * cc : 0
     * delegate : 0
     * purSendMailOfApproval : 0
     */

    int id;
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them without going through the getters and setters.
     */
    int app;
    int mail;
    int newTask;
    int finished;
    int returned;
    int rejected;
    int pay;
    int discard;
    int cc;
    int delegate;
    int purSendMailOfApproval;

    /**
     * Reads the twelve ints by position, because a Parcel stores no names. Swapping two reads, say
     * finished and returned, would silently exchange their values.
     */
    protected MessageSetEntity(Parcel in) {
        id = in.readInt();
        app = in.readInt();
        mail = in.readInt();
        newTask = in.readInt();
        finished = in.readInt();
        returned = in.readInt();
        rejected = in.readInt();
        pay = in.readInt();
        discard = in.readInt();
        cc = in.readInt();
        delegate = in.readInt();
        purSendMailOfApproval = in.readInt();
    }

    /**
     * Android looks this Creator up by the name CREATOR to rebuild instances; newArray returns an
     * array of nulls.
     */
    public static final Creator<MessageSetEntity> CREATOR = new Creator<MessageSetEntity>() {
        @Override
        public MessageSetEntity createFromParcel(Parcel in) {
            return new MessageSetEntity(in);
        }

        @Override
        public MessageSetEntity[] newArray(int size) {
            return new MessageSetEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitives need no null flag, unlike the Double fields of ItemDetailHisEntity. Each
        // writeInt here is matched by exactly one readInt in the constructor.
        dest.writeInt(id);
        dest.writeInt(app);
        dest.writeInt(mail);
        dest.writeInt(newTask);
        dest.writeInt(finished);
        dest.writeInt(returned);
        dest.writeInt(rejected);
        dest.writeInt(pay);
        dest.writeInt(discard);
        dest.writeInt(cc);
        dest.writeInt(delegate);
        dest.writeInt(purSendMailOfApproval);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getApp() {
        return app;
    }

    public void setApp(int app) {
        this.app = app;
    }

    public int getMail() {
        return mail;
    }

    public void setMail(int mail) {
        this.mail = mail;
    }

    public int getNewTask() {
        return newTask;
    }

    public void setNewTask(int newTask) {
        this.newTask = newTask;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public int getReturned() {
        return returned;
    }

    public void setReturned(int returned) {
        this.returned = returned;
    }

    public int getRejected() {
        return rejected;
    }

    public void setRejected(int rejected) {
        this.rejected = rejected;
    }

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public int getDiscard() {
        return discard;
    }

    public void setDiscard(int discard) {
        this.discard = discard;
    }

    public int getCc() {
        return cc;
    }

    public void setCc(int cc) {
        this.cc = cc;
    }

    public int getDelegate() {
        return delegate;
    }

    public void setDelegate(int delegate) {
        this.delegate = delegate;
    }

    public int getPurSendMailOfApproval() {
        return purSendMailOfApproval;
    }

    public void setPurSendMailOfApproval(int purSendMailOfApproval) {
        this.purSendMailOfApproval = purSendMailOfApproval;
    }
}

/*
 * Describes one file's metadata (path, names, extension, size, timestamp and optional invoice
 * details) and passes it between Android components as a Parcelable. The static getPath helper
 * parses a JSON string into an instance with Gson and returns only its filepath, so callers
 * holding the JSON text get the path in one call. Writing and reading the Parcel use the same
 * field order, with the invoice nested as its own Parcelable.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.welmelin.telmevel.utils.StringUtil;
import com.google.gson.Gson;

public class PhotoGraphEntity implements Parcelable {

    private String filepath;
    private String physicalname;
    private String displayname;
    private String extensionname;
    /**
     * Kept as a String, so no numeric parsing or unit handling happens here.
     */
    private String filesize;
    private InvoiceFileInfoEntiy invoice;
    private String datetime;

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getPhysicalname() {
        return physicalname;
    }

    public void setPhysicalname(String physicalname) {
        this.physicalname = physicalname;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getExtensionname() {
        return extensionname;
    }

    public void setExtensionname(String extensionname) {
        this.extensionname = extensionname;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    /**
     * Input that StringUtil.isBlank rejects returns an empty string without parsing. Otherwise
     * Gson maps JSON keys to fields by name: for example
     * {"filepath":"img/a.jpg","displayname":"a"} yields "img/a.jpg", while JSON without a filepath
     * key yields null rather than "". Malformed JSON makes Gson throw JsonSyntaxException, which
     * propagates to the caller.
     */
    public static String getPath(String photoGraph) {
        if (!StringUtil.isBlank(photoGraph)){
            PhotoGraphEntity f = new Gson().fromJson(photoGraph,PhotoGraphEntity.class);
            return f.getFilepath();
        }
        return "";
    }

    public InvoiceFileInfoEntiy getInvoice() {
        return invoice;
    }

    public void setInvoice(InvoiceFileInfoEntiy invoice) {
        this.invoice = invoice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filepath);
        dest.writeString(this.physicalname);
        dest.writeString(this.displayname);
        dest.writeString(this.extensionname);
        dest.writeString(this.filesize);
        // writeParcelable records a null marker when invoice is unset, so a null invoice survives
        // the round trip as null.
        dest.writeParcelable(this.invoice, flags);
        dest.writeString(this.datetime);
    }

    public PhotoGraphEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; the invoice sits between filesize and
     * datetime.
     */
    protected PhotoGraphEntity(Parcel in) {
        this.filepath = in.readString();
        this.physicalname = in.readString();
        this.displayname = in.readString();
        this.extensionname = in.readString();
        this.filesize = in.readString();
        // Passing InvoiceFileInfoEntiy's class loader lets the nested Parcelable's class be
        // resolved when it is read back.
        this.invoice = in.readParcelable(InvoiceFileInfoEntiy.class.getClassLoader());
        this.datetime = in.readString();
    }

    public static final Parcelable.Creator<PhotoGraphEntity> CREATOR = new Parcelable.Creator<PhotoGraphEntity>() {
        @Override
        public PhotoGraphEntity createFromParcel(Parcel source) {
            return new PhotoGraphEntity(source);
        }

        @Override
        public PhotoGraphEntity[] newArray(int size) {
            return new PhotoGraphEntity[size];
        }
    };
}

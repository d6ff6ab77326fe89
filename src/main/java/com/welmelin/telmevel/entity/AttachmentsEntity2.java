/*
 * Parcelable description of an attachment file: path, physical name, display name, extension and
 * size. The public no-argument constructor serves building an instance with setters. The Parcel
 * constructor and writeToParcel handle four strings followed by an int, in matching order. Any
 * field added must be written and read at the same position on both sides.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 附件实体类
 */
public class AttachmentsEntity2 implements Parcelable {
    private String filepath;//路径
    private String physicalname;//文件物理名称
    private String displayname;//文件名
    private String extensionname;//文件扩展名
    /**
     * Stored as an int, so sizes above Integer.MAX_VALUE, roughly 2 GB, cannot be represented.
     */
    private int filesize;//文件大小

    /**
     * Reads in the same order writeToParcel writes: filepath, physicalname, displayname,
     * extensionname, then filesize.
     */
    protected AttachmentsEntity2(Parcel in) {
        filepath = in.readString();
        physicalname = in.readString();
        displayname = in.readString();
        extensionname = in.readString();
        filesize = in.readInt();
    }

    /**
     * All string fields start null and filesize starts at 0 until the setters run.
     */
    public AttachmentsEntity2() {

    }

    public static final Creator<AttachmentsEntity2> CREATOR = new Creator<AttachmentsEntity2>() {
        @Override
        public AttachmentsEntity2 createFromParcel(Parcel in) {
            return new AttachmentsEntity2(in);
        }

        @Override
        public AttachmentsEntity2[] newArray(int size) {
            return new AttachmentsEntity2[size];
        }
    };

    /**
     * The accessor name differs in case from the field filepath it writes.
     */
    public void setFilePath(String filePath) {
        this.filepath = filePath;
    }

    public void setPhysicalname(String physicalname) {
        this.physicalname = physicalname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public void setExtensionname(String extensionname) {
        this.extensionname = extensionname;
    }

    public void setFilesize(int filesize) {
        this.filesize = filesize;
    }

    public String getFilePath() {
        return filepath;
    }

    public String getPhysicalname() {
        return physicalname;
    }

    public String getDisplayname() {
        return displayname;
    }

    public String getExtensionname() {
        return extensionname;
    }

    public int getFilesize() {
        return filesize;
    }

    @Override
    public String toString() {
        return "AttachmentsEntity{" +
                "filepath='" + filepath + '\'' +
                ", physicalname='" + physicalname + '\'' +
                ", displayname='" + displayname + '\'' +
                ", extensionname='" + extensionname + '\'' +
                ", filesize=" + filesize +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be mirrored in the Parcel constructor.
        dest.writeString(filepath);
        dest.writeString(physicalname);
        dest.writeString(displayname);
        dest.writeString(extensionname);
        dest.writeInt(filesize);
    }
}

/*
 * Describes one attached file by path, physical and display names, extension and size, as a plain
 * mutable bean with one getter and setter per field and no behaviour of its own.
 */
package com.welmelin.telmevel.entity;

public class AttachmentsEntity {
    private String filepath;
    private String physicalname;
    private String displayname;
    private String extensionname;
    /**
     * Held as an int, so it can only represent sizes up to Integer.MAX_VALUE (2,147,483,647). An
     * unset size reads as 0.
     */
    private int filesize;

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

    public int getFilesize() {
        return filesize;
    }

    public void setFilesize(int filesize) {
        this.filesize = filesize;
    }

}

/*
 * Describes one stored photo file with five strings: physical name, display name, extension name,
 * file size and file path. It has plain getters and setters and no parcelling.
 */
package com.welmelin.telmevel.entity;

public class PhotoGraph {

    private String physicalname;
    private String displayname;
    private String extensionname;
    /**
     * The size is kept as a String, so any numeric use needs parsing by the caller.
     */
    private String filesize;
    private String filepath;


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
}

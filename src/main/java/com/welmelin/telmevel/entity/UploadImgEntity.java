/*
 * Holds an image to upload as three strings (display name, extension name and the image content)
 * with getters, setters and a toString.
 */
package com.welmelin.telmevel.entity;

public class UploadImgEntity {
    private String displayname;
    private String extensionname;
    /**
     * The image content is a String, so binary data has to be in text form before setImage.
     * toString prints it in full, which can be long.
     */
    private String image;
    @Override
    public String toString() {
        return "UploadImgEntity{" +
                "displayname='" + displayname + '\'' +
                ", extensionname='" + extensionname + '\'' +
                ", image=" + image +
                '}';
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

package com.welmelin.telmevel.entity;

/**
 * Policy body with a file reference. location and mode are plain ints, and this class gives them
 * no meaning.
 */
public class ClaimPolicyEntity {
    private String body;
    private String claimPolicyFile;
    private int location;
    private int mode;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getClaimPolicyFile() {
        return claimPolicyFile;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

}

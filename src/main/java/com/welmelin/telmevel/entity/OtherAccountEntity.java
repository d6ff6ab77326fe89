/*
 * Holds an account string, a boolean flag, a logo and a name. Only logo and name have setters;
 * nothing in the class assigns account or bindings, so they stay null and false unless set by
 * reflection.
 */
package com.welmelin.telmevel.entity;

public class OtherAccountEntity {
    private String account;
    private boolean bindings;
    private String logo;
    private String name;

    public String getAccount() {
        return account;
    }

    public boolean isBindings() {
        return bindings;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}

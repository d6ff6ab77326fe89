/*
 * Holds two lists of OperatorUserEntity, users and oftenUsers, each null until set. Setters store
 * the caller's list itself, so later changes the caller makes to it show up through the getter.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class ChooseApproverEntity {
    private List<OperatorUserEntity> users;
    private List<OperatorUserEntity> oftenUsers;

    public List<OperatorUserEntity> getUsers() {
        return users;
    }

    public void setUsers(List<OperatorUserEntity> users) {
        this.users = users;
    }

    public List<OperatorUserEntity> getOftenUsers() {
        return oftenUsers;
    }

    public void setOftenUsers(List<OperatorUserEntity> oftenUsers) {
        this.oftenUsers = oftenUsers;
    }
}

/*
 * Groups users into two lists of UserInfoEntity, oftenUsers and users. The class neither merges
 * nor deduplicates them, and the getters return the stored lists themselves.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class UserListEntity {
    private List<UserInfoEntity> oftenUsers;
    private List<UserInfoEntity> users;

    public List<UserInfoEntity> getOftenUsers() {
        return oftenUsers;
    }

    public void setOftenUsers(List<UserInfoEntity> oftenUsers) {
        this.oftenUsers = oftenUsers;
    }

    public List<UserInfoEntity> getUsers() {
        return users;
    }

    public void setUsers(List<UserInfoEntity> users) {
        this.users = users;
    }

}

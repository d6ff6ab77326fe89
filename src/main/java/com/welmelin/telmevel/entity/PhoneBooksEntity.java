/*
 * Groups phone-book records into two lists, users and notactusers, each stored by reference as
 * passed to its setter. Unlike the record type, this holder is not Parcelable.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class PhoneBooksEntity {

    private List<PhoneBookEntity> users;
    private List<PhoneBookEntity> notactusers;

    public List<PhoneBookEntity> getUsers() {
        return users;
    }

    public void setUsers(List<PhoneBookEntity> users) {
        this.users = users;
    }

    public List<PhoneBookEntity> getNotactusers() {
        return notactusers;
    }

    public void setNotactusers(List<PhoneBookEntity> notactusers) {
        this.notactusers = notactusers;
    }
}

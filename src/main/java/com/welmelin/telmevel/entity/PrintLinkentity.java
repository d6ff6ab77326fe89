/*
 * Holds a link, a password and a task name as strings. link has no setter, so nothing in the class
 * assigns it, and it stays null unless set by reflection.
 */
package com.welmelin.telmevel.entity;

public class PrintLinkentity {
    private String link;
    private String password;
    private String taskName;

    public String getLink() {
        return link;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

}

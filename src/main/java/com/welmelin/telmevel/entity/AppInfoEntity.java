/*
 * Holds app, process and user-role lists plus a menuHides string, all read-only here: the class
 * declares getters but no setters or constructors beyond the implicit default.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class AppInfoEntity {
    private List<AppsEntity> apps;
    private String menuHides;
    private List<ProcessEntity> process;
    private List<UserRoleEntity> userRoles;

    public List<AppsEntity> getApps() {
        return apps;
    }

    public String getMenuHides() {
        return menuHides;
    }

    public List<ProcessEntity> getProcess() {
        return process;
    }

    public List<UserRoleEntity> getUserRoles() {
        return userRoles;
    }

}

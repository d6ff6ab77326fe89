/*
 * A report block holding a title and code, a list of float amounts with a list of group labels,
 * and three name and value pairs.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class ReportFormEntity {
    /**
     * Has a getter but no setter, so no method here assigns it. Nothing here checks that it has as
     * many entries as groups, so pairing the two lists by index depends on whoever filled them.
     */
    private List<Float> amounts;
    private String code;
    private List<String> groups;
    /**
     * name1 to name3 have getters only, while value1 to value3 also have setters.
     */
    private String name1;
    private String name2;
    private String name3;
    private String title;
    private String value1;
    private String value2;
    private String value3;

    public List<Float> getAmounts() {
        return amounts;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<String> getGroups() {
        return groups;
    }

    public void setGroups(List<String> groups) {
        this.groups = groups;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public String getName3() {
        return name3;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

}

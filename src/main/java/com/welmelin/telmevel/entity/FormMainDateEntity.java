/*
 * Collects a table name with lists of field names and field values. The setters replace a whole
 * list, while the add methods append to it and create it first if it is still null.
 */
package com.welmelin.telmevel.entity;

import java.util.ArrayList;
import java.util.List;

public class FormMainDateEntity {
    private List<String> fieldNames;
    private List<String> fieldValues;
    private String tableName;

    public void setFieldNames(List<String> fieldNames) {
        this.fieldNames = fieldNames;
    }

    public void setFieldValues(List<String> fieldValues) {
        this.fieldValues = fieldValues;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * The lists are created on first use, so a new instance can be filled name by name.
     */
    public void addFielNames(List<String> names) {
        if (fieldNames == null) {
            fieldNames = new ArrayList<>();
        }
        // Appends the names in their given order; a null names list throws NullPointerException
        // from addAll.
        fieldNames.addAll(names);
    }

    public void addFielValues(String value) {
        if (fieldValues == null) {
            fieldValues = new ArrayList<>();
        }
        // Adds one value per call at the end, e.g. adding x then y puts x at index 0 and y at
        // index 1.
        fieldValues.add(value);
    }
}

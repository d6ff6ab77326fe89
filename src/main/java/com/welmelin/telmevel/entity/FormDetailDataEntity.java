/*
 * Mutable holder for a table name, a list of field names and a nested list of values, each filled
 * through its own setter.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class FormDetailDataEntity {
    /**
     * Nested list: the outer list holds groups and each inner list holds Object values, so entries
     * can be of mixed types.
     */
    private List<List<Object>> fieldBigValues;
    private List<String> fieldNames;
    private String tableName;

    public List<List<Object>> getFieldBigValues() {
        return fieldBigValues;
    }

    public void setFieldBigValues(List<List<Object>> fieldBigValues) {
        this.fieldBigValues = fieldBigValues;
    }

    public void setFieldNames(List<String> fieldNames) {
        this.fieldNames = fieldNames;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

}

/*
 * Mutable holder for one description string, null until set.
 */
package com.welmelin.telmevel.entity;

public class PasteTicketsEntity {
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}

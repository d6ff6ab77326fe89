/*
 * Holds one page of a list response. recordcount is stored as given, separate from the size of
 * items, which holds that page's InTravelPersonEntity entries; the class only stores both.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class InTravelPageEntity {

    /**
     * recordcount : 2
     * items : [{"companyId":106,"userId":875,"date":"/Date(1488772800892)/","status":1}]
     */

    private int recordcount;
    /**
     * companyId : 106
     * userId : 875
     * date : /Date(1488772800892)/
     * status : 1
     */

    private List<InTravelPersonEntity> items;

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<InTravelPersonEntity> getItems() {
        return items;
    }

    public void setItems(List<InTravelPersonEntity> items) {
        this.items = items;
    }

}

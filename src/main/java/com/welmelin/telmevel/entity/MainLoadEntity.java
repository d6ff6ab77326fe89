/*
 * Generic page wrapper that holds a list of items of type T alongside paging counts (totalPages,
 * recordcount). It also carries three list-wide settings: a travel-admin flag and two integer
 * modes. Each field is only stored and returned through plain getters and setters, with no
 * parsing, no checks between fields, and no defaults beyond Java's zero, false and null.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

/**
 * T is chosen by whoever creates or fills the instance. Nothing here looks inside items, so
 * nothing checks that items.size() matches recordcount or that the paging values agree.
 */
public class MainLoadEntity<T> {


    /**
     * totalPages : 8
     * recordcount : 75
     * istraveladmin : true
     * unifiedbooking : 1//统一预定模式：0-不自动统一，1-自动统一预定
     * paramValue : 0//超标处理机制：0-不控制，1-提示控制，2-制单控制，3-预定控制
     */

    private int totalPages;
    /**
     * An int here, while LevelsEntity keeps its recordcount as a String.
     */
    private int recordcount;
    private boolean istraveladmin;
    /**
     * Stores whatever int is set. Values outside the codes listed in the class comment are kept as
     * they are and must be handled by callers.
     */
    private int unifiedbooking;
    private int paramValue;
    /**
     * isSelfTravel : false
     * isTravel : false
     * requestorId : 523
     * custName : test1
     * custId : 325175
     * filialeName : test1
     * flowCode : A1503020002
     * flowTitle : 机票预订申请单
     * startDt : 2015-03-16
     * endDt : 2015-03-16
     * noofday : 1
     * amount : 0.00
     * itemAmount : 0.00
     * requestorDepartment : test
     * type : 2
     * createLevel : 1
     * headId : 51827
     * passengerNo : 569
     * odStatus : 4
     * costId : 0
     * cuFuncRightId : 349
     * isEdit : false
     * canForward : false
     * deleteRole : false
     * checkPowers : {"Power_DelPerson":true,"Power_AddToPerson":true,"Power_Verify":true,"Power_DelRight":true,"Power_Review":true,"Power_SendTravle":true,"Power_AddItem":true,"Power_Forward":true,"Power_PrintView":true,"Power_GetTicketNO":true,"Power_GetTicket":true,"Power_Audit":true,"Power_Return":true,"Power_Stop":true,"Power_Modify":true,"Power_Issue":true,"Power_Mail":true,"Power_ReturnItem":true,"Power_Cancle":true,"Power_SaveAndSend":true,"Power_DelItem":true,"Power_CheckFlow":true,"Power_Message":true,"Power_ExpOut":true}
     * categoryId : 182
     * details : [{"originalPrice":"1180","itemName":"成人票标","qty":"1","itemAmount":"0.0","isChangePric":true,"headId":"37440","pTypeCode":"CN","city":"南宁","type":"飞机","isEndorse":false,"isStop":false,"isRefound":false,"isRemake":false,"ticketNo":"784-2159919330","segNum":"1","specCode":"D","ticketFare":"1200.0","detailsId":"53964","itemId":"63","typeId":"1","t":"机票标识"},{"originalPrice":"450","itemName":"儿童票标","qty":"-1","itemAmount":"0.0","isChangePric":false,"headId":"37440","pTypeCode":"YT","city":"南宁","type":"飞机","isEndorse":false,"isStop":true,"isRefound":true,"isRemake":false,"ticketNo":"","segNum":"2","specCode":"","ticketFare":"120.0","detailsId":"53965","itemId":"63","typeId":"1","t":"儿童票标"}]
     * t : 主标识
     */

    private List<T> items;

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    /**
     * The boolean getter adds the is prefix to the field name istraveladmin, which produces the
     * doubled name isIstraveladmin.
     */
    public boolean isIstraveladmin() {
        return istraveladmin;
    }

    public void setIstraveladmin(boolean istraveladmin) {
        this.istraveladmin = istraveladmin;
    }

    public int getUnifiedbooking() {
        return unifiedbooking;
    }

    public void setUnifiedbooking(int unifiedbooking) {
        this.unifiedbooking = unifiedbooking;
    }

    public int getParamValue() {
        return paramValue;
    }

    public void setParamValue(int paramValue) {
        this.paramValue = paramValue;
    }

    /**
     * Returns the stored list itself, or null if setItems was never called, so callers should
     * null-check before iterating.
     */
    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

}

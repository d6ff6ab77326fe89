/*
 * Holds the view-field descriptors sent back to the front end, one ViewInfoEntity list per form
 * section: the main table, detail rows, detail attachments, the entertained visitors and three
 * purchase-order detail sections. It is a plain holder with no logic. Each getter hands back the
 * same list object its setter last stored, so a caller that edits a returned list edits the list
 * held here. Every list stays null until its setter is called, so readers must check for null
 * rather than for an empty list.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

/**
 * 根据权限返回给前台的具体值
 */

public class FormFieldsEntity {

    private List<ViewInfoEntity> mainFld;//主表的提交信息

    private List<ViewInfoEntity> detailFld;//明细信息

    private List<ViewInfoEntity> detailFilesFld;//明细附件信息

    private List<ViewInfoEntity> entertainmentVisitorFld;//宴请具体人字段ID

    private List<ViewInfoEntity> purchaseAmountDetailFieldsFId;//采购订单-订单金额明细

    private List<ViewInfoEntity> purchaseBusinessDetailFieldsFId;//采购订单-商务明细

    private List<ViewInfoEntity> purchaseSourceDetailFieldsFId;//采购订单-采购订单来源明细

    /**
     * Returns null until setMainFld is called, because no empty-list default is created.
     */
    public List<ViewInfoEntity> getMainFld() {
        return mainFld;
    }

    public void setMainFld(List<ViewInfoEntity> mainFld) {
        this.mainFld = mainFld;
    }

    public List<ViewInfoEntity> getDetailFld() {
        return detailFld;
    }

    public void setDetailFld(List<ViewInfoEntity> detailFld) {
        this.detailFld = detailFld;
    }

    public List<ViewInfoEntity> getDetailFilesFld() {
        return detailFilesFld;
    }

    public void setDetailFilesFld(List<ViewInfoEntity> detailFilesFld) {
        this.detailFilesFld = detailFilesFld;
    }

    public List<ViewInfoEntity> getEntertainmentVisitorFld() {
        return entertainmentVisitorFld;
    }

    public void setEntertainmentVisitorFld(List<ViewInfoEntity> entertainmentVisitorFld) {
        this.entertainmentVisitorFld = entertainmentVisitorFld;
    }

    /**
     * The three purchase lists are kept apart so each purchase-order section can be read on its
     * own.
     */
    public List<ViewInfoEntity> getPurchaseAmountDetailFieldsFId() {
        return purchaseAmountDetailFieldsFId;
    }

    public void setPurchaseAmountDetailFieldsFId(List<ViewInfoEntity> purchaseAmountDetailFieldsFId) {
        this.purchaseAmountDetailFieldsFId = purchaseAmountDetailFieldsFId;
    }

    public List<ViewInfoEntity> getPurchaseBusinessDetailFieldsFId() {
        return purchaseBusinessDetailFieldsFId;
    }

    public void setPurchaseBusinessDetailFieldsFId(List<ViewInfoEntity> purchaseBusinessDetailFieldsFId) {
        this.purchaseBusinessDetailFieldsFId = purchaseBusinessDetailFieldsFId;
    }

    public List<ViewInfoEntity> getPurchaseSourceDetailFieldsFId() {
        return purchaseSourceDetailFieldsFId;
    }

    public void setPurchaseSourceDetailFieldsFId(List<ViewInfoEntity> purchaseSourceDetailFieldsFId) {
        this.purchaseSourceDetailFieldsFId = purchaseSourceDetailFieldsFId;
    }
}

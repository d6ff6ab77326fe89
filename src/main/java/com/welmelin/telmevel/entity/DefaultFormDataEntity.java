/*
 * Holds one form's payload as a mutable bean: two DetailMainEntity blocks, one
 * CostShareDetailEntity and many independent DetailEntity lists. Each field has its own getter and
 * setter pair. Nothing is copied, checked or defaulted, so every field stays null until its setter
 * runs, and readers must check for null themselves. No accessor depends on another one or on the
 * order of calls.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

/**
 * There is no explicit constructor, so instances come from the implicit no-argument one with every
 * field null.
 */
public class DefaultFormDataEntity {
    /**
     * Separate slot from paymentExpDetailDaTa even though both have the same type, so rows set on
     * one block are not visible through the other.
     */
    private DetailMainEntity detail;//主从表
    private CostShareDetailEntity expenseShareData;//费用分摊
    /**
     * Second DetailMainEntity slot. DetailMainEntity itself also holds payment and contract lists,
     * so the same kind of rows can sit here, under detail, or in this class's own top-level lists.
     */
    private DetailMainEntity paymentExpDetailDaTa;

    /**
     * Each list is stored and returned by reference: the getter hands back the same List object
     * the setter received. Adding or removing rows through a getter therefore changes this
     * entity's state directly.
     */
    private List<DetailEntity> sa_PurchaseDetail;//采购明细
    private List<DetailEntity> sa_ItemDetail;//物品信息
    private List<DetailEntity> sa_FeeDetail;//辅助科目列表
    /**
     * Fields with this name and the next one also exist inside DetailMainEntity. They are separate
     * fields, so code reading one does not see rows set on the other.
     */
    private List<DetailEntity> sa_ContractPayMethodDetail;//付款方式
    private List<DetailEntity> sa_ContractTermDetail;//付款方式条件
    private List<DetailEntity> sa_VehicleStaffDetail;//同车人员信息列表
    private List<DetailEntity> sa_SealDetail;
    private List<DetailEntity> sa_OvertimeDetail;//加班人员信息
    private List<DetailEntity> sa_MeetingDetail;//会议管理参加人员信息
    private List<DetailEntity> sa_EntertainmentDetail;//成员信息
    private List<DetailEntity> sa_EntertainmentVisitor;//参与人员信息
    private List<DetailEntity> sa_EntertainmentPlan;//餐次计划信息
    private List<DetailEntity> sa_VehicleSvcDetail;//工作内容汇总列表
    private List<DetailEntity> sa_SupplierDetail;//供应商
    private List<DetailEntity> sa_EmployeeTrainingStaff;//培训人员信息
    private List<DetailEntity> sa_SpecialOverStdDetail;//超标费用列表

    /**
     * These lists follow the same rules as the ones above. Each is independent, and a null field
     * and an empty list are distinct states that callers may need to treat alike.
     */
    private List<DetailEntity> sa_StoreDetail;//库房申请项
    private List<DetailEntity> sa_PurchaseAmountDetail;//采购金额明细
    private List<DetailEntity> sa_PurchaseBusinessDetail;//采购事务明细
    private List<DetailEntity> sa_PurchaseSourceDetail;//采购物品明细
    private List<DetailEntity> sa_AccruedExpDetail;//待摊费用明细
    private List<DetailEntity> sa_ItemExpDetail;//摊销物品费用


    /**
     * Returns the live list or null; nothing here substitutes an empty list for an unset field.
     */
    public List<DetailEntity> getSa_PurchaseDetail() {
        return sa_PurchaseDetail;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list
     * show up here too.
     */
    public void setSa_PurchaseDetail(List<DetailEntity> sa_PurchaseDetail) {
        this.sa_PurchaseDetail = sa_PurchaseDetail;
    }

    public List<DetailEntity> getSa_ItemDetail() {
        return sa_ItemDetail;
    }

    public void setSa_ItemDetail(List<DetailEntity> sa_ItemDetail) {
        this.sa_ItemDetail = sa_ItemDetail;
    }

    public List<DetailEntity> getSa_FeeDetail() {
        return sa_FeeDetail;
    }

    public void setSa_FeeDetail(List<DetailEntity> sa_FeeDetail) {
        this.sa_FeeDetail = sa_FeeDetail;
    }

    public List<DetailEntity> getSa_ContractPayMethodDetail() {
        return sa_ContractPayMethodDetail;
    }

    public void setSa_ContractPayMethodDetail(List<DetailEntity> sa_ContractPayMethodDetail) {
        this.sa_ContractPayMethodDetail = sa_ContractPayMethodDetail;
    }

    public List<DetailEntity> getSa_ContractTermDetail() {
        return sa_ContractTermDetail;
    }

    public void setSa_ContractTermDetail(List<DetailEntity> sa_ContractTermDetail) {
        this.sa_ContractTermDetail = sa_ContractTermDetail;
    }

    /**
     * Returns the stored DetailMainEntity itself, so setting lists on the result modifies this
     * form's data.
     */
    public DetailMainEntity getDetail() {
        return detail;
    }

    public void setDetail(DetailMainEntity detail) {
        this.detail = detail;
    }

    public List<DetailEntity> getSa_VehicleStaffDetail() {
        return sa_VehicleStaffDetail;
    }

    public void setSa_VehicleStaffDetail(List<DetailEntity> sa_VehicleStaffDetail) {
        this.sa_VehicleStaffDetail = sa_VehicleStaffDetail;
    }

    /**
     * Same reference behaviour as the lists: the returned CostShareDetailEntity is the stored
     * instance, not a copy.
     */
    public CostShareDetailEntity getExpenseShareData() {
        return expenseShareData;
    }

    public void setExpenseShareData(CostShareDetailEntity expenseShareData) {
        this.expenseShareData = expenseShareData;
    }

    public List<DetailEntity> getSa_SealDetail() {
        return sa_SealDetail;
    }

    public void setSa_SealDetail(List<DetailEntity> sa_SealDetail) {
        this.sa_SealDetail = sa_SealDetail;
    }

    public List<DetailEntity> getSa_OvertimeDetail() {
        return sa_OvertimeDetail;
    }

    public void setSa_OvertimeDetail(List<DetailEntity> sa_OvertimeDetail) {
        this.sa_OvertimeDetail = sa_OvertimeDetail;
    }

    public List<DetailEntity> getSa_MeetingDetail() {
        return sa_MeetingDetail;
    }

    public void setSa_MeetingDetail(List<DetailEntity> sa_MeetingDetail) {
        this.sa_MeetingDetail = sa_MeetingDetail;
    }

    public List<DetailEntity> getSa_EntertainmentDetail() {
        return sa_EntertainmentDetail;
    }

    public void setSa_EntertainmentDetail(List<DetailEntity> sa_EntertainmentDetail) {
        this.sa_EntertainmentDetail = sa_EntertainmentDetail;
    }

    public List<DetailEntity> getSa_EntertainmentVisitor() {
        return sa_EntertainmentVisitor;
    }

    public void setSa_EntertainmentVisitor(List<DetailEntity> sa_EntertainmentVisitor) {
        this.sa_EntertainmentVisitor = sa_EntertainmentVisitor;
    }

    public List<DetailEntity> getSa_EntertainmentPlan() {
        return sa_EntertainmentPlan;
    }

    public void setSa_EntertainmentPlan(List<DetailEntity> sa_EntertainmentPlan) {
        this.sa_EntertainmentPlan = sa_EntertainmentPlan;
    }

    public List<DetailEntity> getSa_VehicleSvcDetail() {
        return sa_VehicleSvcDetail;
    }

    public void setSa_VehicleSvcDetail(List<DetailEntity> sa_VehicleSvcDetail) {
        this.sa_VehicleSvcDetail = sa_VehicleSvcDetail;
    }

    public List<DetailEntity> getSa_SupplierDetail() {
        return sa_SupplierDetail;
    }

    public void setSa_SupplierDetail(List<DetailEntity> sa_SupplierDetail) {
        this.sa_SupplierDetail = sa_SupplierDetail;
    }

    public List<DetailEntity> getSa_EmployeeTrainingStaff() {
        return sa_EmployeeTrainingStaff;
    }

    public void setSa_EmployeeTrainingStaff(List<DetailEntity> sa_EmployeeTrainingStaff) {
        this.sa_EmployeeTrainingStaff = sa_EmployeeTrainingStaff;
    }

    public List<DetailEntity> getSa_SpecialOverStdDetail() {
        return sa_SpecialOverStdDetail;
    }

    public void setSa_SpecialOverStdDetail(List<DetailEntity> sa_SpecialOverStdDetail) {
        this.sa_SpecialOverStdDetail = sa_SpecialOverStdDetail;
    }

    /**
     * Returns the second DetailMainEntity slot, independent of getDetail; it is null unless
     * setPaymentExpDetailDaTa was called.
     */
    public DetailMainEntity getPaymentExpDetailDaTa() {
        return paymentExpDetailDaTa;
    }

    public void setPaymentExpDetailDaTa(DetailMainEntity paymentExpDetailDaTa) {
        this.paymentExpDetailDaTa = paymentExpDetailDaTa;
    }

    public List<DetailEntity> getSa_StoreDetail() {
        return sa_StoreDetail;
    }

    public void setSa_StoreDetail(List<DetailEntity> sa_StoreDetail) {
        this.sa_StoreDetail = sa_StoreDetail;
    }

    public List<DetailEntity> getSa_PurchaseAmountDetail() {
        return sa_PurchaseAmountDetail;
    }

    public void setSa_PurchaseAmountDetail(List<DetailEntity> sa_PurchaseAmountDetail) {
        this.sa_PurchaseAmountDetail = sa_PurchaseAmountDetail;
    }

    public List<DetailEntity> getSa_PurchaseBusinessDetail() {
        return sa_PurchaseBusinessDetail;
    }

    public void setSa_PurchaseBusinessDetail(List<DetailEntity> sa_PurchaseBusinessDetail) {
        this.sa_PurchaseBusinessDetail = sa_PurchaseBusinessDetail;
    }

    public List<DetailEntity> getSa_PurchaseSourceDetail() {
        return sa_PurchaseSourceDetail;
    }

    public void setSa_PurchaseSourceDetail(List<DetailEntity> sa_PurchaseSourceDetail) {
        this.sa_PurchaseSourceDetail = sa_PurchaseSourceDetail;
    }

    public List<DetailEntity> getSa_AccruedExpDetail() {
        return sa_AccruedExpDetail;
    }

    public void setSa_AccruedExpDetail(List<DetailEntity> sa_AccruedExpDetail) {
        this.sa_AccruedExpDetail = sa_AccruedExpDetail;
    }

    public List<DetailEntity> getSa_ItemExpDetail() {
        return sa_ItemExpDetail;
    }

    /**
     * A new list field needs its own accessor pair like this one, because nothing else in the
     * class exposes fields.
     */
    public void setSa_ItemExpDetail(List<DetailEntity> sa_ItemExpDetail) {
        this.sa_ItemExpDetail = sa_ItemExpDetail;
    }
}

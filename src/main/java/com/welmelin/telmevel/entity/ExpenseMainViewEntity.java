/*
 * Gathers in one object the data used to build an expense form. It holds many lists of
 * ViewInfoEntity, option lists such as currencies, invoice types, tax rates, reimbursement types,
 * train seats, projects and cost centers, and single records of types such as
 * MapRouteDetailsEntity, DidiDetailsEntity, ClaimPolicyEntity and SubmitConsumptionEntity. Every
 * member is a plain field with a getter and setter. No method reads another field or checks that a
 * list is present, so callers must handle nulls themselves.
 */
package com.welmelin.telmevel.entity;

import com.welmelin.telmevel.event.ExpenseInvSettingDtosEntity;

import java.util.List;

/**
 * It implements neither Serializable nor Parcelable, so it cannot be placed in an Intent or Bundle
 * extra without conversion.
 */
public class ExpenseMainViewEntity {
    /**
     * Many fields share the element type ViewInfoEntity. They are independent lists, and nothing
     * here keeps them in step or requires any of them to be filled.
     */
    private List<ViewInfoEntity> transFields;
    private List<ViewInfoEntity> allowanceFields;
    private List<ViewInfoEntity> correspondence;
    private List<ViewInfoEntity> hospitality;
    private List<ViewInfoEntity> corpCar;
    private List<ExpenseTypeEntity> expenseCodeList;
    private List<ViewInfoEntity> hotelFields;
    private List<ViewInfoEntity> mealsFields;
    private List<ViewInfoEntity> trainFields;
    private List<ViewInfoEntity> flightFields;
    private List<ViewInfoEntity> selfDriveFields;
    private List<ViewInfoEntity> formFields;
    private List<ViewInfoEntity> taxi;
    /**
     * The element type is the nested CurrencysEntity of NewExpenseHintEntity, so currency entries
     * reuse that class rather than a type of their own.
     */
    private List<NewExpenseHintEntity.CurrencysEntity> currency;
    private List<InvoiceTypesEntity> invoiceTypes;
    private List<TaxRatesEntiy> taxRates;
    private List<ReimbursementTypeEntity> reimbursementTypes;
    private List<TrainSeatEntity> trainSeats;
    private List<ViewInfoEntity> expenseShareFields;
    private List<ProjsEntity> projs;
    /**
     * ExpenseInvSettingDtosEntity is imported from the event package, not from this entity
     * package.
     */
    private List<ExpenseInvSettingDtosEntity> expenseInvSettingDtos;
    private MapRouteDetailsEntity driveCar;
    /**
     * expenseShare and expenseGiftDetail are ints, not booleans. They read 0 when never set, and
     * this class gives no meaning to any other value.
     */
    private int expenseShare;
    private BaiWInvExpenseEntity baiWCloudInv;
    private WXCardExpenseEntity weiXinCardInv;
    private DidiDetailsEntity didiOrder;
    private ClaimPolicyEntity claimPolicy;
    private List<TraCostCenterEntity> costCenter;
    private SubmitConsumptionEntity formData;
    /**
     * The field name begins with get, so its accessors are getGetProj and setGetProj; anything
     * mapping by field name sees the key getProj.
     */
    private ProjsEntity getProj;
    private int expenseGiftDetail;
    private List<ViewInfoEntity> expenseGiftDetailFields;
    private String expenseGiftDetailCodes;


    /**
     * Getters return the held list itself, not a copy, so a caller that adds to or clears the
     * returned list changes this object's state.
     */
    public List<ViewInfoEntity> getHotelFields() {
        return hotelFields;
    }

    /**
     * Setters store the given reference without copying or null checks; passing null makes the
     * matching getter return null.
     */
    public void setHotelFields(List<ViewInfoEntity> hotelFields) {
        this.hotelFields = hotelFields;
    }

    public List<ViewInfoEntity> getMealsFields() {
        return mealsFields;
    }

    public void setMealsFields(List<ViewInfoEntity> mealsFields) {
        this.mealsFields = mealsFields;
    }

    public List<ViewInfoEntity> getTrainFields() {
        return trainFields;
    }

    public void setTrainFields(List<ViewInfoEntity> trainFields) {
        this.trainFields = trainFields;
    }

    public List<ViewInfoEntity> getFlightFields() {
        return flightFields;
    }

    public void setFlightFields(List<ViewInfoEntity> flightFields) {
        this.flightFields = flightFields;
    }

    public List<ViewInfoEntity> getSelfDriveFields() {
        return selfDriveFields;
    }

    public void setSelfDriveFields(List<ViewInfoEntity> selfDriveFields) {
        this.selfDriveFields = selfDriveFields;
    }

    public List<ViewInfoEntity> getFormFields() {
        return formFields;
    }

    public void setFormFields(List<ViewInfoEntity> formFields) {
        this.formFields = formFields;
    }

    public List<NewExpenseHintEntity.CurrencysEntity> getCurrency() {
        return currency;
    }

    public void setCurrency(List<NewExpenseHintEntity.CurrencysEntity> currency) {
        this.currency = currency;
    }

    public List<TraCostCenterEntity> getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(List<TraCostCenterEntity> costCenter) {
        this.costCenter = costCenter;
    }

    public List<ProjsEntity> getProjs() {
        return projs;
    }

    public void setProjs(List<ProjsEntity> projs) {
        this.projs = projs;
    }

    /**
     * expenseCodeList holds ExpenseTypeEntity values, which are Parcelable one by one, so a single
     * type can be passed on even though this container cannot.
     */
    public List<ExpenseTypeEntity> getExpenseCodeList() {
        return expenseCodeList;
    }

    public void setExpenseCodeList(List<ExpenseTypeEntity> expenseCodeList) {
        this.expenseCodeList = expenseCodeList;
    }

    public List<ViewInfoEntity> getTransFields() {
        return transFields;
    }

    public void setTransFields(List<ViewInfoEntity> transFields) {
        this.transFields = transFields;
    }

    /**
     * driveCar, didiOrder, weiXinCardInv and baiWCloudInv are single objects rather than lists,
     * and each stays null unless its setter is called.
     */
    public MapRouteDetailsEntity getDriveCar() {
        return driveCar;
    }

    public void setDriveCar(MapRouteDetailsEntity driveCar) {
        this.driveCar = driveCar;
    }

    public DidiDetailsEntity getDidiOrder() {
        return didiOrder;
    }

    public void setDidiOrder(DidiDetailsEntity didiOrder) {
        this.didiOrder = didiOrder;
    }

    public WXCardExpenseEntity getWeiXinCardInv() {
        return weiXinCardInv;
    }

    public void setWeiXinCardInv(WXCardExpenseEntity weiXinCardInv) {
        this.weiXinCardInv = weiXinCardInv;
    }

    public BaiWInvExpenseEntity getBaiWCloudInv() {
        return baiWCloudInv;
    }

    public void setBaiWCloudInv(BaiWInvExpenseEntity baiWCloudInv) {
        this.baiWCloudInv = baiWCloudInv;
    }

    public ClaimPolicyEntity getClaimPolicy() {
        return claimPolicy;
    }

    public void setClaimPolicy(ClaimPolicyEntity claimPolicy) {
        this.claimPolicy = claimPolicy;
    }

    public List<ViewInfoEntity> getCorrespondence() {
        return correspondence;
    }

    public void setCorrespondence(List<ViewInfoEntity> correspondence) {
        this.correspondence = correspondence;
    }

    public List<ViewInfoEntity> getHospitality() {
        return hospitality;
    }

    public void setHospitality(List<ViewInfoEntity> hospitality) {
        this.hospitality = hospitality;
    }

    public List<ViewInfoEntity> getCorpCar() {
        return corpCar;
    }

    public void setCorpCar(List<ViewInfoEntity> corpCar) {
        this.corpCar = corpCar;
    }

    public List<ExpenseInvSettingDtosEntity> getExpenseInvSettingDtos() {
        return expenseInvSettingDtos;
    }

    public void setExpenseInvSettingDtos(List<ExpenseInvSettingDtosEntity> expenseInvSettingDtos) {
        this.expenseInvSettingDtos = expenseInvSettingDtos;
    }

    /**
     * taxi is a ViewInfoEntity list like the other field lists despite lacking the Fields suffix,
     * as are correspondence, hospitality and corpCar.
     */
    public List<ViewInfoEntity> getTaxi() {
        return taxi;
    }

    public void setTaxi(List<ViewInfoEntity> taxi) {
        this.taxi = taxi;
    }

    public List<InvoiceTypesEntity> getInvoiceTypes() {
        return invoiceTypes;
    }

    public void setInvoiceTypes(List<InvoiceTypesEntity> invoiceTypes) {
        this.invoiceTypes = invoiceTypes;
    }

    public List<TaxRatesEntiy> getTaxRates() {
        return taxRates;
    }

    public void setTaxRates(List<TaxRatesEntiy> taxRates) {
        this.taxRates = taxRates;
    }

    public List<ReimbursementTypeEntity> getReimbursementTypes() {
        return reimbursementTypes;
    }

    public void setReimbursementTypes(List<ReimbursementTypeEntity> reimbursementTypes) {
        this.reimbursementTypes = reimbursementTypes;
    }

    public List<TrainSeatEntity> getTrainSeats() {
        return trainSeats;
    }

    public void setTrainSeats(List<TrainSeatEntity> trainSeats) {
        this.trainSeats = trainSeats;
    }

    public List<ViewInfoEntity> getExpenseShareFields() {
        return expenseShareFields;
    }

    public void setExpenseShareFields(List<ViewInfoEntity> expenseShareFields) {
        this.expenseShareFields = expenseShareFields;
    }

    public int getExpenseShare() {
        return expenseShare;
    }

    public void setExpenseShare(int expenseShare) {
        this.expenseShare = expenseShare;
    }

    /**
     * formData is one SubmitConsumptionEntity, and setFormData replaces the whole reference rather
     * than merging values into it.
     */
    public SubmitConsumptionEntity getFormData() {
        return formData;
    }

    public void setFormData(SubmitConsumptionEntity formData) {
        this.formData = formData;
    }

    public List<ViewInfoEntity> getAllowanceFields() {
        return allowanceFields;
    }

    public void setAllowanceFields(List<ViewInfoEntity> allowanceFields) {
        this.allowanceFields = allowanceFields;
    }

    /**
     * Returns the single ProjsEntity, which is separate from the projs list; nothing here ties it
     * to an entry there.
     */
    public ProjsEntity getGetProj() {
        return getProj;
    }

    public void setGetProj(ProjsEntity getProj) {
        this.getProj = getProj;
    }

    public int getExpenseGiftDetail() {
        return expenseGiftDetail;
    }

    public void setExpenseGiftDetail(int expenseGiftDetail) {
        this.expenseGiftDetail = expenseGiftDetail;
    }

    public List<ViewInfoEntity> getExpenseGiftDetailFields() {
        return expenseGiftDetailFields;
    }

    public void setExpenseGiftDetailFields(List<ViewInfoEntity> expenseGiftDetailFields) {
        this.expenseGiftDetailFields = expenseGiftDetailFields;
    }

    /**
     * Kept as one String while the matching gift detail fields form a list; this class does not
     * split or parse it.
     */
    public String getExpenseGiftDetailCodes() {
        return expenseGiftDetailCodes;
    }

    public void setExpenseGiftDetailCodes(String expenseGiftDetailCodes) {
        this.expenseGiftDetailCodes = expenseGiftDetailCodes;
    }
}

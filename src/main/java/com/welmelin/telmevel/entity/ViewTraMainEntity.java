/*
 * Holds, in one mutable object, the data for a single travel and expense form: the form field
 * layout, the operator, related travel, advance and fee forms, expense records, currencies,
 * budgets, cost centers, projects, payment and expense types, and many int or boolean switches. It
 * has no logic of its own. Every member is a private field whose getter returns the stored
 * reference and whose setter overwrites it with no checks or copying, so the caller and this
 * object share any list passed in. Unlike the other entities here, it does not implement
 * Parcelable.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class ViewTraMainEntity {
    /**
     * Every list field is null until its setter is called, and nothing here substitutes an empty
     * list, so callers must check for null before iterating.
     */
    private List<AdvanceFormsEntity> advanceForms;
    private List<GroupEntity> groupList;
    /**
     * formFields is a single ViewControllerEAAEntity; expenseShareFields and detailShowFields
     * further down are lists of the parcelable ViewInfoEntity.
     */
    private ViewControllerEAAEntity formFields;

    private OperatorUserEntity operatorUser;

    /**
     * travelForms, advanceForms and feeAppForms are independent lists; nothing in this class keeps
     * them in step or checks that they refer to one another.
     */
    private List<TravelFormsEntity> travelForms;
    private List<ExpenseRecordEntity> expsUser;

    private SubmitConsumptionEntity formData;
    /**
     * flowGuid and serialNo are opaque strings here; this class neither generates nor validates
     * them.
     */
    private String flowGuid;
    private List<CurrencyInfoEntity> currency;

    /**
     * budgetSetting, costCBud, projBud and actItemBud are single objects rather than lists, and
     * each is null by default.
     */
    private BudGetSettingEntity budgetSetting;
    private List<ExpTYpsEntity> expTyps;
    private List<TraCostCenterEntity> costCenter;
    private List<ProjsEntity> projs;
    private String serialNo;
    private String expenseTypeForTitle;
    /**
     * isLimitExpirationTime and expirationTime are stored separately; nothing here links them, so
     * the string is kept even when the flag is 0.
     */
    private int isLimitExpirationTime;
    private String expirationTime;
    /**
     * canEndorse and isPrint are booleans that default to false, while most other switches are
     * ints that default to 0; callers must not treat the two kinds alike.
     */
    private boolean canEndorse;

    private  String tag;
    private int directType; //申请为 直接差旅报销 的标识:1是，0不是
    /**
     * Read and written through getCustoms and setCustoms, whose names drop the V2 suffix, so a
     * search for customsV2 alone will not find its callers.
     */
    private List<UserReservedEntity> customsV2;
    private List<FeeEntity> feeAppForms;
    private CostCbudEntity costCBud;
    private ProjBudEntity projBud;
    private List<ViewInfoEntity> expenseShareFields;//费用分摊字段集合

    /**
     * This class does not interpret travelTimeParams; it is stored and returned as given.
     */
    private int travelTimeParams;
    private FormRuleEntity formRule;

    /**
     * Its accessors are isPrint() and setPrint(boolean), so there is no getIsPrint here, unlike
     * ViewInfoEntity, where isPrint is an int.
     */
    private boolean isPrint;//单据打印
    /**
     * Int switches such as isReceiptOfInv are not limited to 0 and 1 by this class; any int passed
     * to a setter is kept.
     */
    private int  isReceiptOfInv;
    private int isNeedAdvance;//差旅申请的时候需不需要申请借款的
    private int  isAllowExpand;//是否允许展开
    private  int isShowCurrencySum;//是否显示币种合计

    private List<ViewInfoEntity> detailShowFields;//报销详情展示字段
    private List<ExpenseTypeEntity> expenseCodeList;//报销类型
    private List<PaymentTypeEntity> paymentTyps;

    /**
     * actItemBud uses the same type as costCBud, but the two are separate references that are set
     * and read independently.
     */
    private CostCbudEntity actItemBud;
    private int isAllowReimbursement;
    private int isAllowModCostCgyOrInvAmt;

    private int expenseSettle; //费用是否结算方式  0 否；1 是
    private int isShowAddExpense;
    private int isSameShareAMT;//各承担部门分摊金额是否跟费用表中的不一样

    private int travelExpensePayeeDetail;//收款账号填写的是否必填（旅行费用）
    private int dailyExpensePayeeDetail;//收款账号填写的是否必填（日常费用）
    private int specialExpensePayeeDetail;//收款账号填写的是否必填（特殊费用）

    private int isTravelEdit;//差旅是否需要修改时间

    private  int  isHasShowAllProject;//是否需要验证有没有初始化过

    /**
     * branchList, like every list here, is assigned by reference, so a later change to the
     * caller's list shows through getBranchList.
     */
    private List<BranchOfficeEntity> branchList;

    private int isConsecutiveNumbersTip;
    /**
     * 是否需要验证检查是否有连续的工作日的标识
     */
    private int  isDataIntegrity;
    /**
     * 是否开启修改后的金额与各个明细的总和一致性
     */
    private int  isConsistentAmount;
    /**
     * signInfo stays null until setSignInfo is called; no default object is created.
     */
    private SignInfoEntity signInfo;
    private List<OverduePeriodEntity> overduePeriodOfList;//项目的预期周期（已归档项目可补开发票）

    /**
     * deadlineDateTime is a String, not a date type, and nothing here parses or checks its format,
     * so any text passed to the setter is returned as is.
     */
    private String deadlineDateTime;//报销期限

    /**
     * All the getter and setter pairs below follow one pattern: the getter returns the field, and
     * the setter overwrites it with no checks. Only their names and types differ.
     */
    public String getDeadlineDateTime() {
        return deadlineDateTime;
    }

    public void setDeadlineDateTime(String deadlineDateTime) {
        this.deadlineDateTime = deadlineDateTime;
    }
    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * object's state.
     */
    public List<OverduePeriodEntity> getOverduePeriodOfList() {
        return overduePeriodOfList;
    }

    public void setOverduePeriodOfList(List<OverduePeriodEntity> overduePeriodOfList) {
        this.overduePeriodOfList = overduePeriodOfList;
    }

    public int getIsAllowModCostCgyOrInvAmt() {
        return isAllowModCostCgyOrInvAmt;
    }

    public void setIsAllowModCostCgyOrInvAmt(int isAllowModCostCgyOrInvAmt) {
        this.isAllowModCostCgyOrInvAmt = isAllowModCostCgyOrInvAmt;
    }

    public int getIsAllowReimbursement() {
        return isAllowReimbursement;
    }

    public void setIsAllowReimbursement(int isAllowReimbursement) {
        this.isAllowReimbursement = isAllowReimbursement;
    }

    public int getIsHasShowAllProject() {
        return isHasShowAllProject;
    }

    public void setIsHasShowAllProject(int isHasShowAllProject) {
        this.isHasShowAllProject = isHasShowAllProject;
    }

    public int getIsTravelEdit() {
        return isTravelEdit;
    }

    public void setIsTravelEdit(int isTravelEdit) {
        this.isTravelEdit = isTravelEdit;
    }

    public int getSpecialExpensePayeeDetail() {
        return specialExpensePayeeDetail;
    }

    public void setSpecialExpensePayeeDetail(int specialExpensePayeeDetail) {
        this.specialExpensePayeeDetail = specialExpensePayeeDetail;
    }

    public int getDailyExpensePayeeDetail() {
        return dailyExpensePayeeDetail;
    }

    public void setDailyExpensePayeeDetail(int dailyExpensePayeeDetail) {
        this.dailyExpensePayeeDetail = dailyExpensePayeeDetail;
    }

    public int getTravelExpensePayeeDetail() {
        return travelExpensePayeeDetail;
    }

    public void setTravelExpensePayeeDetail(int travelExpensePayeeDetail) {
        this.travelExpensePayeeDetail = travelExpensePayeeDetail;
    }

    public int getIsSameShareAMT() {
        return isSameShareAMT;
    }

    public void setIsSameShareAMT(int isSameShareAMT) {
        this.isSameShareAMT = isSameShareAMT;
    }

    public int getIsShowAddExpense() {
        return isShowAddExpense;
    }

    public void setIsShowAddExpense(int isShowAddExpense) {
        this.isShowAddExpense = isShowAddExpense;
    }

    public int getExpenseSettle() {
        return expenseSettle;
    }

    public void setExpenseSettle(int expenseSettle) {
        this.expenseSettle = expenseSettle;
    }

    public List<PaymentTypeEntity> getPaymentTyps() {
        return paymentTyps;
    }

    public void setPaymentTyps(List<PaymentTypeEntity> paymentTyps) {
        this.paymentTyps = paymentTyps;
    }

    public List<ExpenseTypeEntity> getExpenseCodeList() {
        return expenseCodeList;
    }

    public void setExpenseCodeList(List<ExpenseTypeEntity> expenseCodeList) {
        this.expenseCodeList = expenseCodeList;
    }

    public List<ViewInfoEntity> getDetailShowFields() {
        return detailShowFields;
    }

    public void setDetailShowFields(List<ViewInfoEntity> detailShowFields) {
        this.detailShowFields = detailShowFields;
    }

    public List<AdvanceFormsEntity> getAdvanceForms() {
        return advanceForms;
    }

    public void setAdvanceForms(List<AdvanceFormsEntity> advanceForms) {
        this.advanceForms = advanceForms;
    }

    public List<GroupEntity> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupEntity> groupList) {
        this.groupList = groupList;
    }

    public ViewControllerEAAEntity getFormFields() {
        return formFields;
    }

    public void setFormFields(ViewControllerEAAEntity formFields) {
        this.formFields = formFields;
    }

    public OperatorUserEntity getOperatorUser() {
        return operatorUser;
    }

    public void setOperatorUser(OperatorUserEntity operatorUser) {
        this.operatorUser = operatorUser;
    }

    public List<TravelFormsEntity> getTravelForms() {
        return travelForms;
    }

    public void setTravelForms(List<TravelFormsEntity> travelForms) {
        this.travelForms = travelForms;
    }

    public List<ExpenseRecordEntity> getExpsUser() {
        return expsUser;
    }

    public void setExpsUser(List<ExpenseRecordEntity> expsUser) {
        this.expsUser = expsUser;
    }

    public SubmitConsumptionEntity getFormData() {
        return formData;
    }

    public void setFormData(SubmitConsumptionEntity formData) {
        this.formData = formData;
    }

    public String getFlowGuid() {
        return flowGuid;
    }

    public void setFlowGuid(String flowGuid) {
        this.flowGuid = flowGuid;
    }

    public List<CurrencyInfoEntity> getCurrency() {
        return currency;
    }

    public void setCurrency(List<CurrencyInfoEntity> currency) {
        this.currency = currency;
    }

    public BudGetSettingEntity getBudgetSetting() {
        return budgetSetting;
    }

    public void setBudgetSetting(BudGetSettingEntity budgetSetting) {
        this.budgetSetting = budgetSetting;
    }
    public List<ExpTYpsEntity> getExpTyps() {
        return expTyps;
    }

    public void setExpTyps(List<ExpTYpsEntity> expTyps) {
        this.expTyps = expTyps;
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

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getExpenseTypeForTitle() {
        return expenseTypeForTitle;
    }

    public void setExpenseTypeForTitle(String expenseTypeForTitle) {
        this.expenseTypeForTitle = expenseTypeForTitle;
    }

    public int getIsLimitExpirationTime() {
        return isLimitExpirationTime;
    }

    public void setIsLimitExpirationTime(int isLimitExpirationTime) {
        this.isLimitExpirationTime = isLimitExpirationTime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public boolean isCanEndorse() {
        return canEndorse;
    }

    public void setCanEndorse(boolean canEndorse) {
        this.canEndorse = canEndorse;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getDirectType() {
        return directType;
    }

    public void setDirectType(int directType) {
        this.directType = directType;
    }

    /**
     * Returns the customsV2 list directly, which may be null.
     */
    public List<UserReservedEntity> getCustoms() {
        return customsV2;
    }

    /**
     * Stores the argument in customsV2; passing null clears it.
     */
    public void setCustoms(List<UserReservedEntity> customs) {
        this.customsV2 = customs;
    }

    public List<FeeEntity> getFeeAppForms() {
        return feeAppForms;
    }

    public void setFeeAppForms(List<FeeEntity> feeAppForms) {
        this.feeAppForms = feeAppForms;
    }

    public CostCbudEntity getCostCBud() {
        return costCBud;
    }

    public void setCostCBud(CostCbudEntity costCBud) {
        this.costCBud = costCBud;
    }

    public ProjBudEntity getProjBud() {
        return projBud;
    }

    public void setProjBud(ProjBudEntity projBud) {
        this.projBud = projBud;
    }
    public List<BranchOfficeEntity> getBranchList() {
        return branchList;
    }

    public void setBranchList(List<BranchOfficeEntity> branchList) {
        this.branchList = branchList;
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
     * Declared below its accessors rather than with the other fields; Java allows this, and the
     * int is 0 until set.
     */
    private int expenseShare;

    public FormRuleEntity getFormRule() {
        return formRule;
    }

    public void setFormRule(FormRuleEntity formRule) {
        this.formRule = formRule;
    }

    public boolean isPrint() {
        return isPrint;
    }

    /**
     * The parameter is named print, so the bare assignment reaches the isPrint field without
     * needing this.
     */
    public void setPrint(boolean print) {
        isPrint = print;
    }

    public int getIsReceiptOfInv() {
        return isReceiptOfInv;
    }

    public void setIsReceiptOfInv(int isReceiptOfInv) {
        this.isReceiptOfInv = isReceiptOfInv;
    }

    public int getIsNeedAdvance() {
        return isNeedAdvance;
    }

    public void setIsNeedAdvance(int isNeedAdvance) {
        this.isNeedAdvance = isNeedAdvance;
    }

    public int getTravelTimeParams() {
        return travelTimeParams;
    }

    public void setTravelTimeParams(int travelTimeParams) {
        this.travelTimeParams = travelTimeParams;
    }

    public int getIsAllowExpand() {
        return isAllowExpand;
    }

    public void setIsAllowExpand(int isAllowExpand) {
        this.isAllowExpand = isAllowExpand;
    }

    public int getIsShowCurrencySum() {
        return isShowCurrencySum;
    }

    public void setIsShowCurrencySum(int isShowCurrencySum) {
        this.isShowCurrencySum = isShowCurrencySum;
    }

    public List<CurrencySumEntity> getExpUserCurrencySum() {
        return expUserCurrencySum;
    }

    public void setExpUserCurrencySum(List<CurrencySumEntity> expUserCurrencySum) {
        this.expUserCurrencySum = expUserCurrencySum;
    }

    /**
     * Like expenseShare, this list field sits after its accessors, and it is null until
     * setExpUserCurrencySum runs.
     */
    private List<CurrencySumEntity> expUserCurrencySum;

    public CostCbudEntity getActItemBud() {
        return actItemBud;
    }

    /**
     * Accepts any CostCbudEntity, including null, and stores the reference without copying it.
     */
    public void setActItemBud(CostCbudEntity  actItemBud) {
        this.actItemBud = actItemBud;
    }

    public SignInfoEntity getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(SignInfoEntity signInfo) {
        this.signInfo = signInfo;
    }

    public int getIsDataIntegrity() {
        return isDataIntegrity;
    }

    public void setIsDataIntegrity(int isDataIntegrity) {
        this.isDataIntegrity = isDataIntegrity;
    }

    public int getIsConsistentAmount() {
        return isConsistentAmount;
    }

    public void setIsConsistentAmount(int isConsistentAmount) {
        this.isConsistentAmount = isConsistentAmount;
    }

    public int getIsConsecutiveNumbersTip() {
        return isConsecutiveNumbersTip;
    }

    public void setIsConsecutiveNumbersTip(int isConsecutiveNumbersTip) {
        this.isConsecutiveNumbersTip = isConsecutiveNumbersTip;
    }
}

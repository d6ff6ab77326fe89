/*
 * Carries the data for a newly created form as a mutable bean. It holds a serial number, lists of
 * selectable options (groups, cost centers, projects, leave, purchase, payment and contract
 * payment types, currencies, tax rates, invoice types), budget and contract snapshots, and many
 * int or boolean switches that gate form sections. Apart from getters and setters it has no logic,
 * so callers fill it through the setters and read it back in any order. Unset references stay
 * null, ints stay 0 and booleans stay false. Setters that take a list or object keep the caller's
 * reference rather than a copy, so later changes to that list show through the getter.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

/**
 * 新建单据响应实体
 */

public class FormCreateEntity {
    /**
     * Plain String with no format or length check; it stays null until setSerialNo is called.
     */
    private String serialNo;
    /**
     * Group options for the form; the list reference is stored as passed, and a null or empty list
     * is kept as is.
     */
    private List<GroupEntity> groupList;
    /**
     * A single nested object of default field values, not a list; readers must handle null when it
     * was never set.
     */
    private DefaultFormDataEntity formData;
    /**
     * Cost center options; the getter returns the same list instance the setter received.
     */
    private List<TraCostCenterEntity> costCenter;
    /**
     * Shares the CostCbudEntity type with actItemBud, but the two are separate fields, so setting
     * one never fills the other.
     */
    private CostCbudEntity costCBud;
    private ProjBudEntity projBud;
    private OperatorUserEntity operatorUser;
    /**
     * Stored as an int with no range check; a new instance reports 0 until setApprovalMode is
     * called.
     */
    private int approvalMode; //审批模式
    /**
     * The accessor pair keeps the field's spelling (getLeaveTyps, setLeaveTyps), so a mapper
     * working from accessors and one working from fields see the same name here.
     */
    private List<LeaveTypeEntity> leaveTyps;
    private List<ProjtypsEntity> projTyps;
    private List<PurchaseTypeEntity> purchaseTyps;
    private List<ContractPmtTypsEntity>contractPmtTyps;//付款方式
    private List<PaymentTypeEntity> paymentTyps;
    private List<ProjsEntity>projs;
    /**
     * The total is held as text, not as a number, and nothing here parses or validates it; any
     * arithmetic has to parse it first and deal with null or malformed values.
     */
    private String totalAmount;
    private BudGetSettingEntity budgetSetting;
    /**
     * Exposed through isCanEndorse and setCanEndorse; bean introspection therefore names the
     * property canEndorse, which matches the field.
     */
    private boolean canEndorse;
    /**
     * The accessors are isCashier and setCashier, so bean introspection sees a property named
     * cashier while field-based mapping sees isCashier; renaming either side changes which name a
     * mapper reads or writes.
     */
    private boolean isCashier;
    /**
     * Two accessor pairs reach this one field: getCurrencies/setCurrencies and
     * getCurrency/setCurrency. Either setter replaces the value both getters return, and an
     * accessor-based mapper sees two properties holding the same list.
     */
    private List<NewExpenseHintEntity.CurrencysEntity> currency;
    /**
     * Same element type as currency but a separate field; setting currency does not fill this one,
     * and the reverse also holds.
     */
    private List<NewExpenseHintEntity.CurrencysEntity> currencys;
    /**
     * Advance forms offered to the new form; held as the caller's list, with null meaning never
     * set.
     */
    private List<AdvanceFormsEntity> advanceForms;
    /**
     * An int switch rather than a boolean; any int value is stored, and nothing here limits it to
     * 0 or 1.
     */
    private int expenseShare;//是否显示费用分摊
    /**
     * Expense type options; the list is kept by reference, so edits made through the getter's
     * result change the stored list.
     */
    private List<ExpenseTypeEntity> expenseCodeList;
    /**
     * Like the other per-section detail ints below it, this only stores what the setter receives;
     * no value is checked or derived here.
     */
    private int sealDetail;//用印
    private int overtimeDetail;//加班
    private int meetingDetail;//会务
    private int entertainmentDetail;//招待
    private int vehicleSvcDetail;//车辆服务

    /**
     * Held as int, not boolean, with getIsDriver and setIsDriver, so introspection names the
     * property isDriver, the same as the field.
     */
    private int isDriver;
    private int entertainmentVisitor;
    /**
     * Accessors are isPrint and setPrint, so introspection calls the property print while the
     * field is isPrint.
     */
    private boolean isPrint;//单据打印权限


    /**
     * Holds ContractEntity items like contractAppForms does, but it is a separate list; filling
     * one leaves the other null.
     */
    private List<ContractEntity> paymentContDetailDtoList;
    private int isContractPaymentMethod;//是否显示合同付款方式

    /**
     * Only readable through getIsMgr, which is declared further down; the class itself never uses
     * the value.
     */
    private int isMgr;

    private int isBeforehand;//是否关联预付款
    /**
     * Start and end are plain Strings; nothing here parses them or checks that the start comes
     * before the end.
     */
    private String startTime;
    private String endTime;

    /**
     * Paired by name with itemTpl below, but the class does not tie them together: itemTpl can be
     * null while this is non-zero.
     */
    private int isPurchaseTpl;
    private PurchaseTplEntity itemTpl;
    private int employeeTrainingStaff;//培训员工档案

    /**
     * The accessors appear before the field they use; Java allows a field to be declared anywhere
     * in the class body, so the order has no effect.
     */
    public int getCanAdvance() {
        return canAdvance;
    }

    public void setCanAdvance(int canAdvance) {
        this.canAdvance = canAdvance;
    }

    /**
     * Independent of isBeforehand; each has its own setter, and neither changes the other.
     */
    private int canAdvance;//是否启动是否关联预付款设置

    /**
     * Int switch stored as given through getIsReceiptOfInv and setIsReceiptOfInv.
     */
    private int isReceiptOfInv;
    /**
     * List reference kept as passed; a null and an empty list stay distinct to readers.
     */
    private List<RelateContractEntity> relateContractList;

    /**
     * Switch for a section whose dynamic field layout is held separately in itemExpDetailFields;
     * setting one does not set the other.
     */
    private int itemExpDetail;//预算月度分解明细


    /**
     * The three ContractAlreadyEntity fields (paid, invoiced, bills received) are independent
     * references and may each be null.
     */
    private ContractAlreadyEntity alreadyPaid;//已付款
    private ContractAlreadyEntity alreadyInvoice;//已开票
    private ContractAlreadyEntity alreadyReceiveBill;//已收票
    /**
     * History list kept by reference; the order of entries is whatever the caller supplied.
     */
    private List<ReceiveHistoryEntity> receiveBillHistory;

    /**
     * Int switch; supplierCats below holds the matching category list but is set separately.
     */
    private int supplierDetail;//供应商档案
    private List<SupplierCatEntity> supplierCats;

    /**
     * Stored only; no amounts are compared in this class.
     */
    private int isSameAmount;//是否配置实付与申报金额一致
    /**
     * Plain String that stays null until set; nothing here compares it with any other supplier
     * value.
     */
    private String lastSupplierCode;

    /**
     * A single expense standard object that is null until set.
     */
    private ExpenseStdEntity stdSelfDrive;
    private int specialOverStdDetail;//超标申请

    /**
     * List of overdue period entries kept by reference; may be null or empty.
     */
    private List<OverduePeriodEntity> overduePeriodOfList;//逾期档案明细集合
    /**
     * The deadline and expiration values are unparsed Strings; their format is whatever the caller
     * stored.
     */
    private String deadlineDateTime;//合同截止时间
    private String expirationTime;//维保截止时间
    /**
     * Only stored; no date check against expirationTime happens in this class.
     */
    private int isLimitExpirationTime;//是否限定过期时间



    /**
     * Keeps the field's capitalised suffix in its accessors (getIsSameShareAMT), so accessor and
     * field names line up.
     */
    private int isSameShareAMT;

    /**
     * Rule object for the form; null until setFormRule is called.
     */
    private FormRuleEntity formRule;

    /**
     * The travel and vehicle statuses are plain ints; besides the values noted, any int is stored
     * unchanged.
     */
    private int advanceTravelStatus;//是否关联差旅预算，1，启用；0：不启用
    private int vehicleTravelStatus;//是否关联车辆使用

    /**
     * The two receive-bill statuses below are separate ints with their own setters and no link in
     * code.
     */
    private int invoiceReceiveBillStatus;//发票关联收汇/收票
    private int receiveBillInvoiceStatus;//收汇关联发票

    /**
     * Int switch only; no code number is generated in this class.
     */
    private int contractCodeIsSystem;//编号按规则生成
    /**
     * Element type is TaxRatesEntiy, spelled as declared; the list is kept by reference.
     */
    private List<TaxRatesEntiy> taxRates;

    /**
     * One of several List<ViewInfoEntity> layouts in this class; each is its own field, so setting
     * this does not change expModeDetailFld, itemExpDetailFields or the others.
     */
    private List<ViewInfoEntity> paymentExpDetailFields;//付款费用明细列表显示
    private int paymentExpDetail;//付款费用明细

    /**
     * Int switch stored as given; the suffix handling it describes happens outside this class.
     */
    private int suppCodeIsSystem;//供应商编号是否配置首字母规则，传1 上送字母后缀

    /**
     * Int switch read through getBeneficiaryParam.
     */
    private int beneficiaryParam;//收款人账号

    /**
     * Any int is stored; values other than the two noted are not rejected here.
     */
    private int isRelatedMorePaymentApp;//关联多个付款申请单据 ，1—自动关联多个，0—自动关联一个

    /**
     * Int switch; nothing here enforces that share rows exist.
     */
    private int isPaymentShareRequire;// 是否费用分摊必填
    /**
     * Int switch with its own accessor pair.
     */
    private int storeDetail;

    /**
     * Field layout for the template section, independent of the expMode switch below it.
     */
    private List<ViewInfoEntity> expModeDetailFld;//费用模板明细字段列表
    private int expMode;//费用模板


    /**
     * Invoice type options, kept by reference.
     */
    private List<InvoiceTypesEntity> invoiceTypes;//发票类型

    /**
     * Int switch separate from expenseShare and expShares; none of them sets another.
     */
    private int showShareModel;//是否启用费用分摊模块

    /**
     * Cost share rows held as the caller's list.
     */
    private List<CostShareEntity> expShares;

    /**
     * Second CostCbudEntity slot, distinct from costCBud.
     */
    private CostCbudEntity actItemBud;

    /**
     * Dynamic field configuration list, kept by reference.
     */
    private List<ViewInfoEntity> itemExpDetailFields;//预算月度分解明细，动态字段配置

    /**
     * Stored only; no integrity checks run in this class.
     */
    private int isDataIntegrity;//是否严格卡控数据完整性

    /**
     * Stored only; no reimbursement state is checked here.
     */
    private int isAllowReimbursement;//是否必须有已审核的报销申请

    /**
     * The fee form list and the feeDetail switch are set separately; either can be present without
     * the other.
     */
    private List<FeeEntity> feeAppForms;
    private int feeDetail;
    private List<ContractEntity> contractAppForms;

    /**
     * payMode and term are ints whose field layouts live in payModeDetailFld and termDetailFld,
     * declared at the end of the class.
     */
    private int payMode;
    private int term;

    /**
     * Int switch; nothing here blocks edits to amounts or categories.
     */
    private int isAllowModCostCgyOrInvAmt;//是否可修改申报金额、自定义及费用类别
    private int purchaseAmountDetail;//采购申报金额
    private int purchaseBusinessDetail;//业务用途

    private int purchaseSourceDetail;//采购来源
    /**
     * Int switch with its own accessor pair, independent of the other purchase switches around it.
     */
    private int enablePurchaseOverCost;
    private int purchaseDetail;//是否启用采购明细
    private int contractExpTypeDetail;//租赁合同费用类别控制
    /**
     * Stored only; no supplier comparison happens in this class.
     */
    private int supplierNoDifference;//所选供应商与上次不同，走采购公示

    /**
     * Accessor name keeps the lowercase form getSpecificexaminer, so introspection and field names
     * match.
     */
    private int specificexaminer;//付款时 是否分配指定审核员


    /**
     * 付款申请单-付款方式
     */
    private List<DetailEntity> contPayMethodDels;

    /**
     * 是否启用预计发生费用:1是 0否
     */
    private int accruedDetail;
    /**
     * 标准金额
     */
    private String standardAmount;

    /**
     * Returns the int as stored; 0 when never set.
     */
    public int getIsMgr() {
        return isMgr;
    }

    public void setIsMgr(int isMgr) {
        this.isMgr = isMgr;
    }

    /**
     * Returns the nested field-definition object declared just below; null until set.
     */
    public FormFieldsEntity getFormFields() {
        return formFields;
    }

    public void setFormFields(FormFieldsEntity formFields) {
        this.formFields = formFields;
    }

    /**
     * Field-definition object for the form, used only through the accessors above.
     */
    private FormFieldsEntity formFields;

    public List<ProjtypsEntity> getProjTyps() {
        return projTyps;
    }

    public void setProjTyps(List<ProjtypsEntity> projTyps) {
        this.projTyps = projTyps;
    }

    /**
     * Returns the flow identifier String, declared just below; null until set.
     */
    public String getFlowGuid() {
        return flowGuid;
    }

    public void setFlowGuid(String flowGuid) {
        this.flowGuid = flowGuid;
    }

    /**
     * Opaque identifier String; no format is checked here.
     */
    private String flowGuid;

    public int getApprovalMode() {
        return approvalMode;
    }

    public void setApprovalMode(int approvalMode) {
        this.approvalMode = approvalMode;
    }

    public OperatorUserEntity getOperatorUser() {
        return operatorUser;
    }

    public void setOperatorUser(OperatorUserEntity operatorUser) {
        this.operatorUser = operatorUser;
    }

    public List<LeaveTypeEntity> getLeaveTyps() {
        return leaveTyps;
    }

    public void setLeaveTyps(List<LeaveTypeEntity> leaveTyps) {
        this.leaveTyps = leaveTyps;
    }

    public List<PurchaseTypeEntity> getPurchaseTyps() {
        return purchaseTyps;
    }

    public void setPurchaseTyps(List<PurchaseTypeEntity> purchaseTyps) {
        this.purchaseTyps = purchaseTyps;
    }

    public List<PaymentTypeEntity> getPaymentTyps() {
        return paymentTyps;
    }

    public void setPaymentTyps(List<PaymentTypeEntity> paymentTyps) {
        this.paymentTyps = paymentTyps;
    }

    public DefaultFormDataEntity getFormData() {
        return formData;
    }

    public void setFormData(DefaultFormDataEntity formData) {
        this.formData = formData;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public List<GroupEntity> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupEntity> groupList) {
        this.groupList = groupList;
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

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BudGetSettingEntity getBudgetSetting() {
        return budgetSetting;
    }

    public void setBudgetSetting(BudGetSettingEntity budgetSetting) {
        this.budgetSetting = budgetSetting;
    }

    /**
     * Boolean read; false in a new instance.
     */
    public boolean isCashier() {
        return isCashier;
    }

    public void setCashier(boolean cashier) {
        isCashier = cashier;
    }

    public boolean isCanEndorse() {
        return canEndorse;
    }

    public void setCanEndorse(boolean canEndorse) {
        this.canEndorse = canEndorse;
    }

    /**
     * Reads the same field as getCurrency, not currencys.
     */
    public List<NewExpenseHintEntity.CurrencysEntity> getCurrencies() {
        return currency;
    }

    /**
     * Overwrites the same field that setCurrency writes.
     */
    public void setCurrencies(List<NewExpenseHintEntity.CurrencysEntity> currency) {
        this.currency = currency;
    }

    /**
     * Reads currencys, which is independent of the currency field.
     */
    public List<NewExpenseHintEntity.CurrencysEntity> getCurrencys() {
        return currencys;
    }

    public void setCurrencys(List<NewExpenseHintEntity.CurrencysEntity> currencys) {
        this.currencys = currencys;
    }

    public int getDirectType() {
        return directType;
    }

    public void setDirectType(int directType) {
        this.directType = directType;
    }

    /**
     * Returns customsV2; the accessor name drops the V2, so accessor-based mapping sees customs
     * while field-based mapping sees customsV2.
     */
    public List<UserReservedEntity> getCustoms() {
        return customsV2;
    }

    public void setCustoms(List<UserReservedEntity> customsV2) {
        this.customsV2 = customsV2;
    }

    /**
     * Int with no range check; 0 until set.
     */
    private int directType;//统计方式
    /**
     * Custom field entries, reachable only through getCustoms and setCustoms.
     */
    private List<UserReservedEntity> customsV2;//自定义

    /**
     * Second getter over currency; returns the same list as getCurrencies.
     */
    public List<NewExpenseHintEntity.CurrencysEntity> getCurrency() {
        return currency;
    }

    /**
     * Second setter over currency; whichever of the two setters runs last decides the stored list.
     */
    public void setCurrency(List<NewExpenseHintEntity.CurrencysEntity> currency) {
        this.currency = currency;
    }

    public List<AdvanceFormsEntity> getAdvanceForms() {
        return advanceForms;
    }

    public void setAdvanceForms(List<AdvanceFormsEntity> advanceForms) {
        this.advanceForms = advanceForms;
    }

    /**
     * Returns the pay-mode field layout declared near the end of the class; null until set.
     */
    public List<ViewInfoEntity> getPayModeDetailFld() {
        return payModeDetailFld;
    }

    public void setPayModeDetailFld(List<ViewInfoEntity> payModeDetailFld) {
        this.payModeDetailFld = payModeDetailFld;
    }

    public List<ViewInfoEntity> getTermDetailFld() {
        return termDetailFld;
    }

    public void setTermDetailFld(List<ViewInfoEntity> termDetailFld) {
        this.termDetailFld = termDetailFld;
    }

    public List<FeeEntity> getFeeAppForms() {
        return feeAppForms;
    }

    public void setFeeAppForms(List<FeeEntity> feeAppForms) {
        this.feeAppForms = feeAppForms;
    }

    public List<ContractEntity> getContractAppForms() {
        return contractAppForms;
    }

    public void setContractAppForms(List<ContractEntity> contractAppForms) {
        this.contractAppForms = contractAppForms;
    }

    public int getFeeDetail() {
        return feeDetail;
    }

    public void setFeeDetail(int feeDetail) {
        this.feeDetail = feeDetail;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public int getTerm() {
        return term;
    }

    public void setTerm(int term) {
        this.term = term;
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

    /**
     * Returns the item history list declared near the end of the class.
     */
    public List<ItemDetailHisEntity> getItemDetailHis() {
        return itemDetailHis;
    }

    public void setItemDetailHis(List<ItemDetailHisEntity> itemDetailHis) {
        this.itemDetailHis = itemDetailHis;
    }

    /**
     * Boolean read; introspection names the property adminStaff because of the is prefix.
     */
    public boolean isAdminStaff() {
        return isAdminStaff;
    }

    public void setAdminStaff(boolean adminStaff) {
        isAdminStaff = adminStaff;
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

    public int getIsDriver() {
        return isDriver;
    }

    public void setIsDriver(int isDriver) {
        this.isDriver = isDriver;
    }

    public List<ExpenseTypeEntity> getExpenseCodeList() {
        return expenseCodeList;
    }

    public void setExpenseCodeList(List<ExpenseTypeEntity> expenseCodeList) {
        this.expenseCodeList = expenseCodeList;
    }

    public List<ContractEntity> getPaymentContDetailDtoList() {
        return paymentContDetailDtoList;
    }

    public void setPaymentContDetailDtoList(List<ContractEntity> paymentContDetailDtoList) {
        this.paymentContDetailDtoList = paymentContDetailDtoList;
    }

    public int getIsContractPaymentMethod() {
        return isContractPaymentMethod;
    }

    public void setIsContractPaymentMethod(int isContractPaymentMethod) {
        this.isContractPaymentMethod = isContractPaymentMethod;
    }

    public int getSealDetail() {
        return sealDetail;
    }

    public void setSealDetail(int sealDetail) {
        this.sealDetail = sealDetail;
    }

    public int getOvertimeDetail() {
        return overtimeDetail;
    }

    public void setOvertimeDetail(int overtimeDetail) {
        this.overtimeDetail = overtimeDetail;
    }

    public int getMeetingDetail() {
        return meetingDetail;
    }

    public void setMeetingDetail(int meetingDetail) {
        this.meetingDetail = meetingDetail;
    }

    public List<InvHistoryEntity> getInvoiceHistorys() {
        return invoiceHistorys;
    }

    public void setInvoiceHistorys(List<InvHistoryEntity> invoiceHistorys) {
        this.invoiceHistorys = invoiceHistorys;
    }

    public List<PayMentPurDetailsEntity> getPaymentPurDetails() {
        return paymentPurDetails;
    }

    public void setPaymentPurDetails(List<PayMentPurDetailsEntity> paymentPurDetails) {
        this.paymentPurDetails = paymentPurDetails;
    }

    public List<PerformanceDetailsEntity> getPerformanceDetails() {
        return performanceDetails;
    }


    public void setPerformanceDetails(List<PerformanceDetailsEntity> performanceDetails) {
        this.performanceDetails = performanceDetails;
    }


    public int getPerformanceTime() {
        return performanceTime;
    }

    public void setPerformanceTime(int performanceTime) {
        this.performanceTime = performanceTime;
    }

    public int getPerformanceMode() {
        return performanceMode;
    }

    public void setPerformanceMode(int performanceMode) {
        this.performanceMode = performanceMode;
    }

    public OvertimeHistoryEntity getOvertimeHistoryOutput() {
        return overtimeHistoryOutput;
    }

    public void setOvertimeHistoryOutput(OvertimeHistoryEntity overtimeHistoryOutput) {
        this.overtimeHistoryOutput = overtimeHistoryOutput;
    }

    public int getIsBeforehand() {
        return isBeforehand;
    }

    public void setIsBeforehand(int isBeforehand) {
        this.isBeforehand = isBeforehand;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsReceiptOfInv() {
        return isReceiptOfInv;
    }

    public void setIsReceiptOfInv(int isReceiptOfInv) {
        this.isReceiptOfInv = isReceiptOfInv;
    }

    public int getIsPurchaseTpl() {
        return isPurchaseTpl;
    }

    public void setIsPurchaseTpl(int isPurchaseTpl) {
        this.isPurchaseTpl = isPurchaseTpl;
    }

    public PurchaseTplEntity getItemTpl() {
        return itemTpl;
    }

    public void setItemTpl(PurchaseTplEntity itemTpl) {
        this.itemTpl = itemTpl;
    }

    public List<RelateContractEntity> getRelateContractList() {
        return relateContractList;
    }

    public void setRelateContractList(List<RelateContractEntity> relateContractList) {
        this.relateContractList = relateContractList;
    }

    public int getEntertainmentDetail() {
        return entertainmentDetail;
    }

    public void setEntertainmentDetail(int entertainmentDetail) {
        this.entertainmentDetail = entertainmentDetail;
    }

    public int getEntertainmentVisitor() {
        return entertainmentVisitor;
    }

    public void setEntertainmentVisitor(int entertainmentVisitor) {
    }

    private int entertainmentPlan;

    public int getEntertainmentPlan() {
        return entertainmentPlan;
    }

    public void setEntertainmentPlan(int entertainmentPlan) {
        this.entertainmentPlan = entertainmentPlan;
    }

    public int getVehicleSvcDetail() {
        return vehicleSvcDetail;
    }

    public void setVehicleSvcDetail(int vehicleSvcDetail) {
        this.vehicleSvcDetail = vehicleSvcDetail;
    }

    public int getItemExpDetail() {
        return itemExpDetail;
    }

    public void setItemExpDetail(int itemExpDetail) {
        this.itemExpDetail = itemExpDetail;
    }

    /**
     * Returns false in a new instance until setPrint(true) is called.
     */
    public boolean isPrint() {
        return isPrint;
    }

    /**
     * Writes isPrint; the parameter name print is the bean property name.
     */
    public void setPrint(boolean print) {
        isPrint = print;
    }

    public ContractAlreadyEntity getAlreadyPaid() {
        return alreadyPaid;
    }

    public void setAlreadyPaid(ContractAlreadyEntity alreadyPaid) {
        this.alreadyPaid = alreadyPaid;
    }

    public ContractAlreadyEntity getAlreadyInvoice() {
        return alreadyInvoice;
    }

    public void setAlreadyInvoice(ContractAlreadyEntity alreadyInvoice) {
        this.alreadyInvoice = alreadyInvoice;
    }

    public ContractAlreadyEntity getAlreadyReceiveBill() {
        return alreadyReceiveBill;
    }

    public void setAlreadyReceiveBill(ContractAlreadyEntity alreadyReceiveBill) {
        this.alreadyReceiveBill = alreadyReceiveBill;
    }

    public List<ReceiveHistoryEntity> getReceiveBillHistory() {
        return receiveBillHistory;
    }

    public void setReceiveBillHistory(List<ReceiveHistoryEntity> receiveBillHistory) {
        this.receiveBillHistory = receiveBillHistory;
    }

    public int getSupplierDetail() {
        return supplierDetail;
    }

    public void setSupplierDetail(int supplierDetail) {
        this.supplierDetail = supplierDetail;
    }

    public List<SupplierCatEntity> getSupplierCats() {
        return supplierCats;
    }

    public void setSupplierCats(List<SupplierCatEntity> supplierCats) {
        this.supplierCats = supplierCats;
    }

    public String getLastSupplierCode() {
        return lastSupplierCode;
    }

    public void setLastSupplierCode(String lastSupplierCode) {
        this.lastSupplierCode = lastSupplierCode;
    }

    public int getIsSameAmount() {
        return isSameAmount;
    }

    public void setIsSameAmount(int isSameAmount) {
        this.isSameAmount = isSameAmount;
    }

    public List<ContractPmtTypsEntity> getContractPmtTyps() {
        return contractPmtTyps;
    }

    public void setContractPmtTyps(List<ContractPmtTypsEntity> contractPmtTyps) {
        this.contractPmtTyps = contractPmtTyps;
    }

    public ExpenseStdEntity getStdSelfDrive() {
        return stdSelfDrive;
    }

    public void setStdSelfDrive(ExpenseStdEntity stdSelfDrive) {
        this.stdSelfDrive = stdSelfDrive;
    }

    public int getEmployeeTrainingStaff() {
        return employeeTrainingStaff;
    }

    public void setEmployeeTrainingStaff(int employeeTrainingStaff) {
        this.employeeTrainingStaff = employeeTrainingStaff;
    }

    public int getSpecialOverStdDetail() {
        return specialOverStdDetail;
    }

    public void setSpecialOverStdDetail(int specialOverStdDetail) {
        this.specialOverStdDetail = specialOverStdDetail;
    }

    /**
     * Returns travelTimeParams, which is declared near the end of the class; 0 in a new instance.
     */
    public int getTravelTimeParams() {
        return travelTimeParams;
    }

    public void setTravelTimeParams(int travelTimeParams) {
        this.travelTimeParams = travelTimeParams;
    }

    public int getIsSameShareAMT() {
        return isSameShareAMT;
    }

    public void setIsSameShareAMT(int isSameShareAMT) {
        this.isSameShareAMT = isSameShareAMT;
    }

    public FormRuleEntity getFormRule() {
        return formRule;
    }

    public void setFormRule(FormRuleEntity formRule) {
        this.formRule = formRule;
    }

    public int getAdvanceTravelStatus() {
        return advanceTravelStatus;
    }

    public void setAdvanceTravelStatus(int advanceTravelStatus) {
        this.advanceTravelStatus = advanceTravelStatus;
    }

    public int getVehicleTravelStatus() {
        return vehicleTravelStatus;
    }

    public void setVehicleTravelStatus(int vehicleTravelStatus) {
        this.vehicleTravelStatus = vehicleTravelStatus;
    }

    public int getInvoiceReceiveBillStatus() {
        return invoiceReceiveBillStatus;
    }

    public void setInvoiceReceiveBillStatus(int invoiceReceiveBillStatus) {
        this.invoiceReceiveBillStatus = invoiceReceiveBillStatus;
    }

    public int getReceiveBillInvoiceStatus() {
        return receiveBillInvoiceStatus;
    }

    public void setReceiveBillInvoiceStatus(int receiveBillInvoiceStatus) {
        this.receiveBillInvoiceStatus = receiveBillInvoiceStatus;
    }

    public int getContractCodeIsSystem() {
        return contractCodeIsSystem;
    }

    public void setContractCodeIsSystem(int contractCodeIsSystem) {
        this.contractCodeIsSystem = contractCodeIsSystem;
    }

    public List<TaxRatesEntiy> getTaxRates() {
        return taxRates;
    }

    public void setTaxRates(List<TaxRatesEntiy> taxRates) {
        this.taxRates = taxRates;
    }

    public List<ViewInfoEntity> getPaymentExpDetailFields() {
        return paymentExpDetailFields;
    }

    public void setPaymentExpDetailFields(List<ViewInfoEntity> paymentExpDetailFields) {
        this.paymentExpDetailFields = paymentExpDetailFields;
    }

    public int getPaymentExpDetail() {
        return paymentExpDetail;
    }

    public void setPaymentExpDetail(int paymentExpDetail) {
        this.paymentExpDetail = paymentExpDetail;
    }

    public int getBeneficiaryParam() {
        return beneficiaryParam;
    }

    public void setBeneficiaryParam(int beneficiaryParam) {
        this.beneficiaryParam = beneficiaryParam;
    }

    public int getIsPaymentShareRequire() {
        return isPaymentShareRequire;
    }

    public void setIsPaymentShareRequire(int isPaymentShareRequire) {
        this.isPaymentShareRequire = isPaymentShareRequire;
    }

    public int getStoreDetail() {
        return storeDetail;
    }

    public void setStoreDetail(int storeDetail) {
        this.storeDetail = storeDetail;
    }

    public List<InvoiceRegItemEntity> getInvoiceRegAppInfo() {
        return invoiceRegAppInfo;
    }

    public void setInvoiceRegAppInfo(List<InvoiceRegItemEntity> invoiceRegAppInfo) {
        this.invoiceRegAppInfo = invoiceRegAppInfo;
    }

    public List<SettlementItemEntity> getSettlementSlipInfo() {
        return settlementSlipInfo;
    }

    public void setSettlementSlipInfo(List<SettlementItemEntity> settlementSlipInfo) {
        this.settlementSlipInfo = settlementSlipInfo;
    }

    public List<RemittanceItemEntity> getRemittanceAppInfo() {
        return remittanceAppInfo;
    }

    public void setRemittanceAppInfo(List<RemittanceItemEntity> remittanceAppInfo) {
        this.remittanceAppInfo = remittanceAppInfo;
    }

    /**
     * Returns a single ProjsEntity, separate from the projs list; setting the list does not fill
     * this.
     */
    public ProjsEntity getProjInfo() {
        return projInfo;
    }

    public void setProjInfo(ProjsEntity projInfo) {
        this.projInfo = projInfo;
    }
    /**
     * Invoice registration, settlement and remittance entries are three independent lists kept by
     * reference.
     */
    private List<InvoiceRegItemEntity>invoiceRegAppInfo;//发票登记
    private List<SettlementItemEntity>settlementSlipInfo;//结算单据
    private List<RemittanceItemEntity>remittanceAppInfo;//汇款申请
    private ProjsEntity projInfo;//项目

    public CostCbudEntity getActItemBud() {
        return actItemBud;
    }

    public void setActItemBud(CostCbudEntity actItemBud) {
        this.actItemBud = actItemBud;
    }

    /**
     * Returns the signature information object; null until setSignInfo is called.
     */
    public SignInfoEntity getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(SignInfoEntity signInfo) {
        this.signInfo = signInfo;
    }

    public List<ViewInfoEntity> getExpModeDetailFld() {
        return expModeDetailFld;
    }

    public void setExpModeDetailFld(List<ViewInfoEntity> expModeDetailFld) {
        this.expModeDetailFld = expModeDetailFld;
    }

    public List<ViewInfoEntity> getItemExpDetailFields() {
        return itemExpDetailFields;
    }

    public void setItemExpDetailFields(List<ViewInfoEntity> itemExpDetailFields) {
        this.itemExpDetailFields = itemExpDetailFields;
    }

    public int getExpMode() {
        return expMode;
    }

    public void setExpMode(int expMode) {
        this.expMode = expMode;
    }

    public List<InvoiceTypesEntity> getInvoiceTypes() {
        return invoiceTypes;
    }

    public void setInvoiceTypes(List<InvoiceTypesEntity> invoiceTypes) {
        this.invoiceTypes = invoiceTypes;
    }

    public int getSuppCodeIsSystem() {
        return suppCodeIsSystem;
    }

    public void setSuppCodeIsSystem(int suppCodeIsSystem) {
        this.suppCodeIsSystem = suppCodeIsSystem;
    }

    public int getIsRelatedMorePaymentApp() {
        return isRelatedMorePaymentApp;
    }

    public void setIsRelatedMorePaymentApp(int isRelatedMorePaymentApp) {
        this.isRelatedMorePaymentApp = isRelatedMorePaymentApp;
    }

    public int getShowShareModel() {
        return showShareModel;
    }

    public void setShowShareModel(int showShareModel) {
        this.showShareModel = showShareModel;
    }

    public List<CostShareEntity> getExpShares() {
        return expShares;
    }

    public void setExpShares(List<CostShareEntity> expShares) {
        this.expShares = expShares;
    }

    public int getIsDataIntegrity() {
        return isDataIntegrity;
    }

    public void setIsDataIntegrity(int isDataIntegrity) {
        this.isDataIntegrity = isDataIntegrity;
    }

    public int getIsAllowReimbursement() {
        return isAllowReimbursement;
    }

    public void setIsAllowReimbursement(int isAllowReimbursement) {
        this.isAllowReimbursement = isAllowReimbursement;
    }

    public List<OverduePeriodEntity> getOverduePeriodOfList() {
        return overduePeriodOfList;
    }

    public void setOverduePeriodOfList(List<OverduePeriodEntity> overduePeriodOfList) {
        this.overduePeriodOfList = overduePeriodOfList;
    }

    public String getDeadlineDateTime() {
        return deadlineDateTime;
    }

    public void setDeadlineDateTime(String deadlineDateTime) {
        this.deadlineDateTime = deadlineDateTime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public int getIsLimitExpirationTime() {
        return isLimitExpirationTime;
    }

    public void setIsLimitExpirationTime(int isLimitExpirationTime) {
        this.isLimitExpirationTime = isLimitExpirationTime;
    }

    public int getIsAllowModCostCgyOrInvAmt() {
        return isAllowModCostCgyOrInvAmt;
    }

    public void setIsAllowModCostCgyOrInvAmt(int isAllowModCostCgyOrInvAmt) {
        this.isAllowModCostCgyOrInvAmt = isAllowModCostCgyOrInvAmt;
    }

    public int getPurchaseAmountDetail() {
        return purchaseAmountDetail;
    }

    public void setPurchaseAmountDetail(int purchaseAmountDetail) {
        this.purchaseAmountDetail = purchaseAmountDetail;
    }

    public int getPurchaseBusinessDetail() {
        return purchaseBusinessDetail;
    }

    public void setPurchaseBusinessDetail(int purchaseBusinessDetail) {
        this.purchaseBusinessDetail = purchaseBusinessDetail;
    }

    public int getPurchaseSourceDetail() {
        return purchaseSourceDetail;
    }

    public void setPurchaseSourceDetail(int purchaseSourceDetail) {
        this.purchaseSourceDetail = purchaseSourceDetail;
    }

    public int getEnablePurchaseOverCost() {
        return enablePurchaseOverCost;
    }

    public void setEnablePurchaseOverCost(int enablePurchaseOverCost) {
        this.enablePurchaseOverCost = enablePurchaseOverCost;
    }

    public int getPurchaseDetail() {
        return purchaseDetail;
    }

    public void setPurchaseDetail(int purchaseDetail) {
        this.purchaseDetail = purchaseDetail;
    }

    public int getContractExpTypeDetail() {
        return contractExpTypeDetail;
    }

    public void setContractExpTypeDetail(int contractExpTypeDetail) {
        this.contractExpTypeDetail = contractExpTypeDetail;
    }

    public List<DetailEntity> getContPayMethodDels() {
        return contPayMethodDels;
    }

    public void setContPayMethodDels(List<DetailEntity> contPayMethodDels) {
        this.contPayMethodDels = contPayMethodDels;
    }

    public int getAccruedDetail() {
        return accruedDetail;
    }

    public void setAccruedDetail(int accruedDetail) {
        this.accruedDetail = accruedDetail;
    }

    public String getStandardAmount() {
        return standardAmount;
    }

    public void setStandardAmount(String standardAmount) {
        this.standardAmount = standardAmount;
    }

    public int getSupplierNoDifference() {
        return supplierNoDifference;
    }

    public void setSupplierNoDifference(int supplierNoDifference) {
        this.supplierNoDifference = supplierNoDifference;
    }

    public int getSpecificexaminer() {
        return specificexaminer;
    }

    public void setSpecificexaminer(int specificexaminer) {
        this.specificexaminer = specificexaminer;
    }

    /**
     * Int switch with no range check; it is only read back through getTravelTimeParams.
     */
    private int travelTimeParams;//行程时间/0：精确到月；1：精确到日


    /**
     * Boolean exposed as adminStaff through isAdminStaff and setAdminStaff.
     */
    private boolean isAdminStaff;
    /**
     * Single object, null until set.
     */
    private SignInfoEntity signInfo;//电子签章的信息
    /**
     * Branch office options kept by reference.
     */
    private List<BranchOfficeEntity> branchList;
    /**
     * Field layout for the expense share section, separate from the expShares rows.
     */
    private List<ViewInfoEntity> expenseShareFields;
    /**
     * Layouts for the payMode and term sections; each is set independently of its int switch.
     */
    private List<ViewInfoEntity> payModeDetailFld;
    private List<ViewInfoEntity> termDetailFld;

    /**
     * History entries kept in the order the caller supplied.
     */
    private List<ItemDetailHisEntity> itemDetailHis;

    /**
     * Invoice history list kept by reference; null until set.
     */
    private List<InvHistoryEntity> invoiceHistorys;


    /**
     * A single object rather than a list; null when never set.
     */
    private OvertimeHistoryEntity overtimeHistoryOutput;//上次加班单
    /**
     * The detail list and the two performance ints are set separately and are not kept in step by
     * this class.
     */
    private List<PerformanceDetailsEntity> performanceDetails;
    private int performanceTime;
    private int performanceMode;
    /**
     * Purchase detail rows for payment, held as the caller's list.
     */
    private List<PayMentPurDetailsEntity> paymentPurDetails;

}

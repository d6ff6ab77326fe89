/*
 * Large flat record of mostly String fields, plus thirteen ints, one boolean, one BigDecimal and a
 * nested list of further DetailEntity objects, made transferable through an Android Parcel. Most
 * fields have a getter and a setter. Some have only a getter and get a value in this class only
 * from the Parcel constructor, and two have only a setter. writeToParcel writes every field in
 * declaration order with a type-matched Parcel call, and the protected constructor reads them back
 * in exactly that order. CREATOR connects the constructor to Android's unparcelling and also
 * rebuilds the nested list.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The main rule of this class is keeping the parcel format in step. A new field needs a
 * declaration, a write in writeToParcel and a read at the same position in the Parcel constructor.
 * If the write is added but the read is forgotten, every later field reads the bytes meant for an
 * earlier one, and the nested child lists are misread as well.
 */
public class DetailEntity implements Parcelable {
    /**
     * accountItem, accountItemAmount and accountItemCode each come in plain, 2 and 3 variants, and
     * every one is a separate String with its own getter and setter. Nothing in the class links
     * the variants, so keeping an item, its amount and its code consistent is up to the caller.
     */
    private String accountItem;
    private String accountItem2;
    private String accountItem3;
    private String accountItemAmount;
    private String accountItemAmount2;
    private String accountItemAmount3;
    private String accountItemCode;
    private String accountItemCode2;
    private String accountItemCode3;
    /**
     * accountingMode and accountingModeId have getters but no setters. The only assignment to them
     * in this class is in the Parcel constructor, so on an instance made with new they stay null.
     */
    private String accountingMode;
    private String accountingModeId;
    private String accruedAmount;
    private String accruedDetailInfo;
    /**
     * accruedGridOrder and accruedTypeId, below, have setters but no getters. A value set on them
     * is written to the parcel and restored on the other side, but no method here returns it.
     */
    private String accruedGridOrder;
    private String accruedList;
    private String accruedMonth;
    private String accruedName;
    private String accruedType;
    private String accruedTypeId;
    private String actualExecution;
    private String airTicketPrice;
    private String airlineFuelFee;
    /**
     * amount is the only BigDecimal field; every other money-like value in the class is a String.
     * Because of this it is parcelled with writeValue and readValue rather than writeString and
     * readString.
     */
    private BigDecimal amount;
    private String attachments;
    private String bankAccount;
    private String bankCity;
    private String bankCityCode;
    private String bankCode;
    private String bankNo;
    private String bankOutlets;
    private String bankProvince;
    private String bankProvinceCode;
    private String brand;
    /**
     * budgetAmt is a String with a getter only, so on a new instance it stays null; nothing
     * compares it with amount or totalAmount.
     */
    private String budgetAmt;
    private String businessRequirement;
    /**
     * check is the only boolean field. It defaults to false and crosses the parcel as a single
     * byte.
     */
    private boolean check;
    private String cnaps;
    private String code;
    /**
     * Holds further DetailEntity objects, so one entity can carry a tree of children, each with
     * its own list of the same type. There is a getter but no setter, so outside the Parcel
     * constructor this list stays null.
     */
    private List<DetailEntity> contPayMethodExpTypDelsEntity;
    private String contractAppInfo;
    private String contractAppNumber;
    /**
     * contractGridOrder is an int defaulting to 0, while the similarly named gridOrder and
     * accruedGridOrder are Strings. The three are independent fields, and setting one changes
     * neither of the others.
     */
    private int contractGridOrder;
    private String contractName;
    private String contractNo;
    /**
     * costCenter, costCenterId, costCenterMgr and costCenterMgrUserId are set one by one; changing
     * the name does not update the id or the manager fields, so callers must set each pair
     * together.
     */
    private String costCenter;
    private String costCenterId;
    private String costCenterMgr;
    private String costCenterMgrUserId;
    private String costType;
    /**
     * currency, currencyCode, exchangeRate and invCyPmtExchangeRate are plain Strings. No method
     * here converts amounts with a rate, so localCyAmount holds whatever was last set and is not
     * derived from the others.
     */
    private String currency;
    private String currencyCode;
    /**
     * department has a getter and a setter, while dept has only a getter. They are two separate
     * fields, so setting department leaves getDept returning its own value, which is null on a new
     * instance.
     */
    private String department;
    private String depositBank;
    private String dept;
    private String description;
    private String developmentFund;
    private String email;
    private String entertainAddr;
    private String entertainContent;
    private String entertainDate;
    private String estimateContractSignTime;
    private String exchangeHoliday;
    private String exchangeRate;
    private String exclTax;
    /**
     * expId and the other int fields (contractGridOrder, handmadePaper, isExpExpired, isIntegrity,
     * itemCatId, itemId, nationalityId, overseas, position, projectActivityLv1,
     * projectActivityLv2, transactionCodeId) default to 0. A stored 0 therefore looks the same as
     * a value that was never set.
     */
    private int expId;
    private String expense;
    private String expenseCat;
    private String expenseCatCode;
    private String expenseCode;
    /**
     * expenseDate and the other date-named fields, such as fromDate, toDate, payDate,
     * prepayStartDate and prepayEndDate, are Strings. Ordering or comparing them needs parsing,
     * because a plain string comparison only matches date order when every value uses the same
     * zero-padded layout.
     */
    private String expenseDate;
    private String expenseDesc;
    private String expenseIcon;
    private String expenseType;
    private String feeAppInfo;
    private String feeAppNumber;
    private String fromDate;
    private String fuelSurcharge;
    private String giftName;
    private String government;
    private String gridOrder;
    private int handmadePaper;
    private String id;
    private String invCyPmtExchangeRate;
    private String invPmtAmount;
    private String invPmtAmountExclTax;
    private String invPmtTax;
    private String inventoryId;
    /**
     * invoiceCode, invoiceNo and invoiceNumber are three independent Strings with their own
     * getters and setters; writing one never fills another.
     */
    private String invoiceCode;
    private String invoiceNo;
    private String invoiceNumber;
    private String invoiceType;
    private String invoiceTypeCode;
    private String invoiceTypeName;
    /**
     * The is-prefixed flags are mixed in type. isExpExpired and isIntegrity are ints, while
     * isAccruedaccount, isCrossDepartment, isPrepay, isSettlement, isStorage, isSupportMaterials
     * and isvat are Strings, so each must be tested with a comparison suited to its own type.
     */
    private String isAccruedaccount;
    private String isCrossDepartment;
    private int isExpExpired;
    private int isIntegrity;
    private String isPrepay;
    private String isSettlement;
    private String isStorage;
    private String isSupportMaterials;
    private String isvat;
    private int itemCatId;
    private String itemCatName;
    private int itemId;
    private String jobTitle;
    private String jobTitleCode;
    private String jobTitleLvl;
    private String leaveDate;
    private String localCyAmount;
    private String name;
    private String nationality;
    private int nationalityId;
    private String no;
    private String otherTaxes;
    private String overTime;
    private int overseas;
    private String payDate;
    private String payRatio;
    private String payee;
    private String paymentClause;
    private String pmtMethod;
    private String pmtMethodId;
    private int position;
    private String prepayEndDate;
    private String prepayStartDate;
    /**
     * price, qty and unit are separate Strings. Nothing here multiplies price by qty, so
     * totalAmount is only what was set on it, not a computed product.
     */
    private String price;
    private String projActivityName;
    private String projId;
    private String projMgr;
    private String projMgrUserId;
    private String projName;
    private int projectActivityLv1;
    private String projectActivityLv1Name;
    private int projectActivityLv2;
    private String projectActivityLv2Name;
    private String purchaseInfo;
    private String purchaseType;
    private String qty;
    private String reason;
    /**
     * remark and remarks are independent fields: setting one leaves the other untouched, and both
     * are parcelled.
     */
    private String remark;
    private String remarks;
    private String requestor;
    /**
     * reserved1 through reserved5 are five String slots with getters and setters. They get no
     * special handling here and are parcelled like every other field.
     */
    private String reserved1;
    private String reserved2;
    private String reserved3;
    private String reserved4;
    private String reserved5;
    private String sealType;
    private String sealTypeId;
    private String serialNo;
    private String serviceRequirement;
    private String sex;
    private String size;
    private String spec;
    private String spokesman;
    private String standard;
    private String stdType;
    private String subject;
    private String supplierId;
    private String supplierName;
    private String surplusAmount;
    /**
     * tCompanyName and tRecipient use accessors with a lowercase t right after get and set. Under
     * JavaBeans naming they map to the properties tCompanyName and tRecipient.
     */
    private String tCompanyName;
    private String tRecipient;
    private String tagId;
    private String tagName;
    private String taskId;
    /**
     * tax, taxRate, exclTax, invPmtTax, invPmtAmountExclTax and otherTaxes are all Strings, and
     * none is computed from another here. For example, setting taxRate to "0.06" does not change
     * tax.
     */
    private String tax;
    private String taxRate;
    private String techRequirement;
    private String tel;
    private String terms;
    private String toDate;
    private String totalAmount;
    private String tplId;
    private String tplName;
    private String transactionCode;
    private int transactionCodeId;
    private String type;
    private String unit;
    private String usedNode;
    private String usedPart;
    /**
     * userDept and userDeptId, userLevel and userLevelId, and userId and userName are each set
     * separately, so a caller changing one member of such a pair must update the other itself.
     */
    private String userDept;
    private String userDeptId;
    private String userDspName;
    private String userId;
    private String userLevel;
    private String userLevelId;
    private String userLevelNo;
    private String userName;
    private String visitDate;
    private String writeOffAmount;
    private String year;

    /**
     * This no-argument constructor is needed because declaring the Parcel constructor removes
     * Java's implicit default one. It leaves every String and the child list null, every int at 0
     * and check false.
     */
    public DetailEntity() {
    }

    public String getAccountItem() {
        return accountItem;
    }

    public void setAccountItem(String accountItem) {
        this.accountItem = accountItem;
    }

    public String getAccountItem2() {
        return accountItem2;
    }

    public void setAccountItem2(String accountItem2) {
        this.accountItem2 = accountItem2;
    }

    public String getAccountItem3() {
        return accountItem3;
    }

    public void setAccountItem3(String accountItem3) {
        this.accountItem3 = accountItem3;
    }

    public String getAccountItemAmount() {
        return accountItemAmount;
    }

    public void setAccountItemAmount(String accountItemAmount) {
        this.accountItemAmount = accountItemAmount;
    }

    public String getAccountItemAmount2() {
        return accountItemAmount2;
    }

    public void setAccountItemAmount2(String accountItemAmount2) {
        this.accountItemAmount2 = accountItemAmount2;
    }

    public String getAccountItemAmount3() {
        return accountItemAmount3;
    }

    public void setAccountItemAmount3(String accountItemAmount3) {
        this.accountItemAmount3 = accountItemAmount3;
    }

    public String getAccountItemCode() {
        return accountItemCode;
    }

    public void setAccountItemCode(String accountItemCode) {
        this.accountItemCode = accountItemCode;
    }

    public String getAccountItemCode2() {
        return accountItemCode2;
    }

    public void setAccountItemCode2(String accountItemCode2) {
        this.accountItemCode2 = accountItemCode2;
    }

    public String getAccountItemCode3() {
        return accountItemCode3;
    }

    public void setAccountItemCode3(String accountItemCode3) {
        this.accountItemCode3 = accountItemCode3;
    }

    public String getAccountingMode() {
        return accountingMode;
    }

    public String getAccountingModeId() {
        return accountingModeId;
    }

    /**
     * Getter only: accruedAmount gets a value in this class only from the Parcel constructor and
     * returns null on an instance created with new.
     */
    public String getAccruedAmount() {
        return accruedAmount;
    }

    public String getAccruedDetailInfo() {
        return accruedDetailInfo;
    }

    public void setAccruedDetailInfo(String accruedDetailInfo) {
        this.accruedDetailInfo = accruedDetailInfo;
    }

    public void setAccruedGridOrder(String accruedGridOrder) {
        this.accruedGridOrder = accruedGridOrder;
    }

    public String getAccruedList() {
        return accruedList;
    }

    public void setAccruedList(String accruedList) {
        this.accruedList = accruedList;
    }

    public String getAccruedMonth() {
        return accruedMonth;
    }

    public void setAccruedMonth(String accruedMonth) {
        this.accruedMonth = accruedMonth;
    }

    public String getAccruedName() {
        return accruedName;
    }

    public void setAccruedName(String accruedName) {
        this.accruedName = accruedName;
    }

    public String getAccruedType() {
        return accruedType;
    }

    public void setAccruedType(String accruedType) {
        this.accruedType = accruedType;
    }

    public void setAccruedTypeId(String accruedTypeId) {
        this.accruedTypeId = accruedTypeId;
    }

    /**
     * actualExecution has no setter. It comes back from a parcel with whatever the sender held and
     * is otherwise null.
     */
    public String getActualExecution() {
        return actualExecution;
    }

    public String getAirTicketPrice() {
        return airTicketPrice;
    }

    public void setAirTicketPrice(String airTicketPrice) {
        this.airTicketPrice = airTicketPrice;
    }

    public String getAirlineFuelFee() {
        return airlineFuelFee;
    }

    public void setAirlineFuelFee(String airlineFuelFee) {
        this.airlineFuelFee = airlineFuelFee;
    }

    /**
     * Returns the stored BigDecimal, which may be null if it was never set. BigDecimal is
     * immutable, so a caller cannot change this entity's amount through the returned object.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * null is accepted and still survives parcelling, because writeValue records a null marker
     * that readValue turns back into null.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankCity() {
        return bankCity;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public String getBankCityCode() {
        return bankCityCode;
    }

    public void setBankCityCode(String bankCityCode) {
        this.bankCityCode = bankCityCode;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankOutlets() {
        return bankOutlets;
    }

    public void setBankOutlets(String bankOutlets) {
        this.bankOutlets = bankOutlets;
    }

    public String getBankProvince() {
        return bankProvince;
    }

    public void setBankProvince(String bankProvince) {
        this.bankProvince = bankProvince;
    }

    public String getBankProvinceCode() {
        return bankProvinceCode;
    }

    public void setBankProvinceCode(String bankProvinceCode) {
        this.bankProvinceCode = bankProvinceCode;
    }

    /**
     * brand, budgetAmt and businessRequirement have getters only. Like the other getter-only
     * fields, they are filled in this class solely by the Parcel constructor.
     */
    public String getBrand() {
        return brand;
    }

    public String getBudgetAmt() {
        return budgetAmt;
    }

    public String getBusinessRequirement() {
        return businessRequirement;
    }

    /**
     * isCheck and setCheck together form the boolean property check under JavaBeans naming.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getCnaps() {
        return cnaps;
    }

    public void setCnaps(String cnaps) {
        this.cnaps = cnaps;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing elements through it changes
     * this entity's children and what writeToParcel later writes. On an instance made with new it
     * returns null.
     */
    public List<DetailEntity> getContPayMethodExpTypDelsEntity() {
        return contPayMethodExpTypDelsEntity;
    }

    public String getContractAppInfo() {
        return contractAppInfo;
    }

    public void setContractAppInfo(String contractAppInfo) {
        this.contractAppInfo = contractAppInfo;
    }

    public String getContractAppNumber() {
        return contractAppNumber;
    }

    public void setContractAppNumber(String contractAppNumber) {
        this.contractAppNumber = contractAppNumber;
    }

    /**
     * Returns 0 for an entity whose contractGridOrder was never set, the same value as an explicit
     * 0.
     */
    public int getContractGridOrder() {
        return contractGridOrder;
    }

    public void setContractGridOrder(int contractGridOrder) {
        this.contractGridOrder = contractGridOrder;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public String getCostCenterId() {
        return costCenterId;
    }

    public void setCostCenterId(String costCenterId) {
        this.costCenterId = costCenterId;
    }

    public String getCostCenterMgr() {
        return costCenterMgr;
    }

    public void setCostCenterMgr(String costCenterMgr) {
        this.costCenterMgr = costCenterMgr;
    }

    public String getCostCenterMgrUserId() {
        return costCenterMgrUserId;
    }

    public void setCostCenterMgrUserId(String costCenterMgrUserId) {
        this.costCenterMgrUserId = costCenterMgrUserId;
    }

    public String getCostType() {
        return costType;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    /**
     * Reads dept, which is separate from department. There is no setter, so on a new instance this
     * returns null even after setDepartment has been called.
     */
    public String getDept() {
        return dept;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDevelopmentFund() {
        return developmentFund;
    }

    public void setDevelopmentFund(String developmentFund) {
        this.developmentFund = developmentFund;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * entertainAddr, entertainContent and entertainDate have getters but no setters, so they can
     * only arrive through the Parcel constructor.
     */
    public String getEntertainAddr() {
        return entertainAddr;
    }

    public String getEntertainContent() {
        return entertainContent;
    }

    public String getEntertainDate() {
        return entertainDate;
    }

    public String getEstimateContractSignTime() {
        return estimateContractSignTime;
    }

    public void setEstimateContractSignTime(String estimateContractSignTime) {
        this.estimateContractSignTime = estimateContractSignTime;
    }

    public String getExchangeHoliday() {
        return exchangeHoliday;
    }

    public void setExchangeHoliday(String exchangeHoliday) {
        this.exchangeHoliday = exchangeHoliday;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getExclTax() {
        return exclTax;
    }

    public void setExclTax(String exclTax) {
        this.exclTax = exclTax;
    }

    /**
     * expId is an int distinct from the String id; the two are never compared or synchronized
     * here.
     */
    public int getExpId() {
        return expId;
    }

    public void setExpId(int expId) {
        this.expId = expId;
    }

    public String getExpense() {
        return expense;
    }

    public void setExpense(String expense) {
        this.expense = expense;
    }

    public String getExpenseCat() {
        return expenseCat;
    }

    public void setExpenseCat(String expenseCat) {
        this.expenseCat = expenseCat;
    }

    public String getExpenseCatCode() {
        return expenseCatCode;
    }

    public void setExpenseCatCode(String expenseCatCode) {
        this.expenseCatCode = expenseCatCode;
    }

    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public String getExpenseDesc() {
        return expenseDesc;
    }

    public void setExpenseDesc(String expenseDesc) {
        this.expenseDesc = expenseDesc;
    }

    public String getExpenseIcon() {
        return expenseIcon;
    }

    public void setExpenseIcon(String expenseIcon) {
        this.expenseIcon = expenseIcon;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getFeeAppInfo() {
        return feeAppInfo;
    }

    public void setFeeAppInfo(String feeAppInfo) {
        this.feeAppInfo = feeAppInfo;
    }

    public String getFeeAppNumber() {
        return feeAppNumber;
    }

    public void setFeeAppNumber(String feeAppNumber) {
        this.feeAppNumber = feeAppNumber;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getFuelSurcharge() {
        return fuelSurcharge;
    }

    public void setFuelSurcharge(String fuelSurcharge) {
        this.fuelSurcharge = fuelSurcharge;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGovernment() {
        return government;
    }

    public void setGovernment(String government) {
        this.government = government;
    }

    public String getGridOrder() {
        return gridOrder;
    }

    public void setGridOrder(String gridOrder) {
        this.gridOrder = gridOrder;
    }

    /**
     * handmadePaper is an int, so callers test it numerically; its default is 0.
     */
    public int getHandmadePaper() {
        return handmadePaper;
    }

    public void setHandmadePaper(int handmadePaper) {
        this.handmadePaper = handmadePaper;
    }

    /**
     * id is a String, while expId, itemId and itemCatId are ints. Each has its own getter and
     * setter, and none is derived from another.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvCyPmtExchangeRate() {
        return invCyPmtExchangeRate;
    }

    public void setInvCyPmtExchangeRate(String invCyPmtExchangeRate) {
        this.invCyPmtExchangeRate = invCyPmtExchangeRate;
    }

    public String getInvPmtAmount() {
        return invPmtAmount;
    }

    public void setInvPmtAmount(String invPmtAmount) {
        this.invPmtAmount = invPmtAmount;
    }

    public String getInvPmtAmountExclTax() {
        return invPmtAmountExclTax;
    }

    public void setInvPmtAmountExclTax(String invPmtAmountExclTax) {
        this.invPmtAmountExclTax = invPmtAmountExclTax;
    }

    public String getInvPmtTax() {
        return invPmtTax;
    }

    public void setInvPmtTax(String invPmtTax) {
        this.invPmtTax = invPmtTax;
    }

    /**
     * inventoryId is getter-only; outside a parcel round trip it stays null.
     */
    public String getInventoryId() {
        return inventoryId;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTypeCode() {
        return invoiceTypeCode;
    }

    public void setInvoiceTypeCode(String invoiceTypeCode) {
        this.invoiceTypeCode = invoiceTypeCode;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public String getIsAccruedaccount() {
        return isAccruedaccount;
    }

    public void setIsAccruedaccount(String isAccruedaccount) {
        this.isAccruedaccount = isAccruedaccount;
    }

    /**
     * isCrossDepartment is a String flag with no setter, unlike the int flags isExpExpired and
     * isIntegrity that follow, which have setters.
     */
    public String getIsCrossDepartment() {
        return isCrossDepartment;
    }

    /**
     * Returns an int rather than a boolean, so callers must compare it with a number; an unset
     * value reads as 0.
     */
    public int getIsExpExpired() {
        return isExpExpired;
    }

    public void setIsExpExpired(int isExpExpired) {
        this.isExpExpired = isExpExpired;
    }

    /**
     * isIntegrity is an int with the same default of 0; any int is stored as given, with no range
     * check.
     */
    public int getIsIntegrity() {
        return isIntegrity;
    }

    public void setIsIntegrity(int isIntegrity) {
        this.isIntegrity = isIntegrity;
    }

    public String getIsPrepay() {
        return isPrepay;
    }

    public void setIsPrepay(String isPrepay) {
        this.isPrepay = isPrepay;
    }

    public String getIsSettlement() {
        return isSettlement;
    }

    public void setIsSettlement(String isSettlement) {
        this.isSettlement = isSettlement;
    }

    public String getIsStorage() {
        return isStorage;
    }

    public void setIsStorage(String isStorage) {
        this.isStorage = isStorage;
    }

    public String getIsSupportMaterials() {
        return isSupportMaterials;
    }

    public void setIsSupportMaterials(String isSupportMaterials) {
        this.isSupportMaterials = isSupportMaterials;
    }

    public String getIsvat() {
        return isvat;
    }

    public void setIsvat(String isvat) {
        this.isvat = isvat;
    }

    public int getItemCatId() {
        return itemCatId;
    }

    public void setItemCatId(int itemCatId) {
        this.itemCatId = itemCatId;
    }

    public String getItemCatName() {
        return itemCatName;
    }

    public void setItemCatName(String itemCatName) {
        this.itemCatName = itemCatName;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getJobTitleCode() {
        return jobTitleCode;
    }

    public void setJobTitleCode(String jobTitleCode) {
        this.jobTitleCode = jobTitleCode;
    }

    public String getJobTitleLvl() {
        return jobTitleLvl;
    }

    public void setJobTitleLvl(String jobTitleLvl) {
        this.jobTitleLvl = jobTitleLvl;
    }

    /**
     * leaveDate has a getter but no setter; in this class only the Parcel constructor assigns it.
     */
    public String getLeaveDate() {
        return leaveDate;
    }

    public String getLocalCyAmount() {
        return localCyAmount;
    }

    /**
     * Stores the given string as is; it is not recomputed from amount and exchangeRate, so callers
     * must keep these values consistent themselves.
     */
    public void setLocalCyAmount(String localCyAmount) {
        this.localCyAmount = localCyAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public int getNationalityId() {
        return nationalityId;
    }

    public void setNationalityId(int nationalityId) {
        this.nationalityId = nationalityId;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getOtherTaxes() {
        return otherTaxes;
    }

    public void setOtherTaxes(String otherTaxes) {
        this.otherTaxes = otherTaxes;
    }

    /**
     * overTime is getter-only, so it is null unless the object was rebuilt from a parcel that
     * carried a value.
     */
    public String getOverTime() {
        return overTime;
    }

    /**
     * overseas is an int; setOverseas accepts any int, including negatives, without checking.
     */
    public int getOverseas() {
        return overseas;
    }

    public void setOverseas(int overseas) {
        this.overseas = overseas;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    /**
     * payRatio, paymentClause, pmtMethod and pmtMethodId have getters only and are filled in this
     * class solely by the Parcel constructor.
     */
    public String getPayRatio() {
        return payRatio;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getPaymentClause() {
        return paymentClause;
    }

    public String getPmtMethod() {
        return pmtMethod;
    }

    public String getPmtMethodId() {
        return pmtMethodId;
    }

    /**
     * position is a plain int that this class neither validates nor uses; setPosition stores
     * whatever is passed.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPrepayEndDate() {
        return prepayEndDate;
    }

    public void setPrepayEndDate(String prepayEndDate) {
        this.prepayEndDate = prepayEndDate;
    }

    public String getPrepayStartDate() {
        return prepayStartDate;
    }

    public void setPrepayStartDate(String prepayStartDate) {
        this.prepayStartDate = prepayStartDate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProjActivityName() {
        return projActivityName;
    }

    public void setProjActivityName(String projActivityName) {
        this.projActivityName = projActivityName;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getProjMgr() {
        return projMgr;
    }

    public void setProjMgr(String projMgr) {
        this.projMgr = projMgr;
    }

    public String getProjMgrUserId() {
        return projMgrUserId;
    }

    public void setProjMgrUserId(String projMgrUserId) {
        this.projMgrUserId = projMgrUserId;
    }

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    /**
     * projectActivityLv1 and projectActivityLv2 are int ids kept apart from their String names.
     * Setting an id does not update the matching name, and the reverse is also true.
     */
    public int getProjectActivityLv1() {
        return projectActivityLv1;
    }

    public void setProjectActivityLv1(int projectActivityLv1) {
        this.projectActivityLv1 = projectActivityLv1;
    }

    public String getProjectActivityLv1Name() {
        return projectActivityLv1Name;
    }

    public void setProjectActivityLv1Name(String projectActivityLv1Name) {
        this.projectActivityLv1Name = projectActivityLv1Name;
    }

    public int getProjectActivityLv2() {
        return projectActivityLv2;
    }

    public void setProjectActivityLv2(int projectActivityLv2) {
        this.projectActivityLv2 = projectActivityLv2;
    }

    public String getProjectActivityLv2Name() {
        return projectActivityLv2Name;
    }

    public void setProjectActivityLv2Name(String projectActivityLv2Name) {
        this.projectActivityLv2Name = projectActivityLv2Name;
    }

    public String getPurchaseInfo() {
        return purchaseInfo;
    }

    public void setPurchaseInfo(String purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRequestor() {
        return requestor;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public String getReserved1() {
        return reserved1;
    }

    public void setReserved1(String reserved1) {
        this.reserved1 = reserved1;
    }

    public String getReserved2() {
        return reserved2;
    }

    public void setReserved2(String reserved2) {
        this.reserved2 = reserved2;
    }

    public String getReserved3() {
        return reserved3;
    }

    public void setReserved3(String reserved3) {
        this.reserved3 = reserved3;
    }

    public String getReserved4() {
        return reserved4;
    }

    public void setReserved4(String reserved4) {
        this.reserved4 = reserved4;
    }

    public String getReserved5() {
        return reserved5;
    }

    public void setReserved5(String reserved5) {
        this.reserved5 = reserved5;
    }

    /**
     * sealType and sealTypeId both have getters but no setters, so the type and its id can only
     * arrive together through a parcel.
     */
    public String getSealType() {
        return sealType;
    }

    public String getSealTypeId() {
        return sealTypeId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * serviceRequirement, sex and spokesman have no setters; in this class each is assigned only
     * while unparcelling.
     */
    public String getServiceRequirement() {
        return serviceRequirement;
    }

    public String getSex() {
        return sex;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSpokesman() {
        return spokesman;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getStdType() {
        return stdType;
    }

    public void setStdType(String stdType) {
        this.stdType = stdType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(String surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    /**
     * gettCompanyName and settCompanyName match the field tCompanyName; renaming either accessor
     * changes the property name seen by bean-based tools.
     */
    public String gettCompanyName() {
        return tCompanyName;
    }

    public void settCompanyName(String tCompanyName) {
        this.tCompanyName = tCompanyName;
    }

    public String gettRecipient() {
        return tRecipient;
    }

    public void settRecipient(String tRecipient) {
        this.tRecipient = tRecipient;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * techRequirement and terms are getter-only Strings that return null on an instance created
     * with new.
     */
    public String getTechRequirement() {
        return techRequirement;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTerms() {
        return terms;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTplId() {
        return tplId;
    }

    public void setTplId(String tplId) {
        this.tplId = tplId;
    }

    public String getTplName() {
        return tplName;
    }

    public void setTplName(String tplName) {
        this.tplName = tplName;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    /**
     * transactionCodeId is an int, while transactionCode is a String; the two are set
     * independently.
     */
    public int getTransactionCodeId() {
        return transactionCodeId;
    }

    public void setTransactionCodeId(int transactionCodeId) {
        this.transactionCodeId = transactionCodeId;
    }

    /**
     * type is a free-form String; no set of allowed values is enforced here.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * usedNode and usedPart have getters only, as do userLevelNo, visitDate, writeOffAmount and
     * year further down; each is assigned in this class only by the Parcel constructor.
     */
    public String getUsedNode() {
        return usedNode;
    }

    public String getUsedPart() {
        return usedPart;
    }

    public String getUserDept() {
        return userDept;
    }

    public void setUserDept(String userDept) {
        this.userDept = userDept;
    }

    public String getUserDeptId() {
        return userDeptId;
    }

    public void setUserDeptId(String userDeptId) {
        this.userDeptId = userDeptId;
    }

    public String getUserDspName() {
        return userDspName;
    }

    public void setUserDspName(String userDspName) {
        this.userDspName = userDspName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserLevelId() {
        return userLevelId;
    }

    public void setUserLevelId(String userLevelId) {
        this.userLevelId = userLevelId;
    }

    public String getUserLevelNo() {
        return userLevelNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getWriteOffAmount() {
        return writeOffAmount;
    }

    public String getYear() {
        return year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so unset String fields
        // survive the round trip as null rather than as empty text.
        dest.writeString(this.accountItem);
        dest.writeString(this.accountItem2);
        dest.writeString(this.accountItem3);
        dest.writeString(this.accountItemAmount);
        dest.writeString(this.accountItemAmount2);
        dest.writeString(this.accountItemAmount3);
        dest.writeString(this.accountItemCode);
        dest.writeString(this.accountItemCode2);
        dest.writeString(this.accountItemCode3);
        dest.writeString(this.accountingMode);
        dest.writeString(this.accountingModeId);
        dest.writeString(this.accruedAmount);
        dest.writeString(this.accruedDetailInfo);
        dest.writeString(this.accruedGridOrder);
        dest.writeString(this.accruedList);
        dest.writeString(this.accruedMonth);
        dest.writeString(this.accruedName);
        dest.writeString(this.accruedType);
        dest.writeString(this.accruedTypeId);
        dest.writeString(this.actualExecution);
        dest.writeString(this.airTicketPrice);
        dest.writeString(this.airlineFuelFee);
        // BigDecimal is not one of Parcel's directly supported types, so writeValue tags it and
        // stores it through Java serialization. A null amount is written as a null marker instead.
        dest.writeValue(this.amount);
        dest.writeString(this.attachments);
        dest.writeString(this.bankAccount);
        dest.writeString(this.bankCity);
        dest.writeString(this.bankCityCode);
        dest.writeString(this.bankCode);
        dest.writeString(this.bankNo);
        dest.writeString(this.bankOutlets);
        dest.writeString(this.bankProvince);
        dest.writeString(this.bankProvinceCode);
        dest.writeString(this.brand);
        dest.writeString(this.budgetAmt);
        dest.writeString(this.businessRequirement);
        // The boolean becomes one byte: 1 for true and 0 for false.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeString(this.cnaps);
        dest.writeString(this.code);
        // writeTypedList writes the list length and then each child through that child's own
        // writeToParcel, so nested entities carry all their fields and their own child lists. A
        // null list is written as length -1.
        dest.writeTypedList(this.contPayMethodExpTypDelsEntity);
        dest.writeString(this.contractAppInfo);
        dest.writeString(this.contractAppNumber);
        // This is the first int in the stream; the reader must call readInt at this exact
        // position, because reading it as a String would misread everything after it.
        dest.writeInt(this.contractGridOrder);
        dest.writeString(this.contractName);
        dest.writeString(this.contractNo);
        dest.writeString(this.costCenter);
        dest.writeString(this.costCenterId);
        dest.writeString(this.costCenterMgr);
        dest.writeString(this.costCenterMgrUserId);
        dest.writeString(this.costType);
        dest.writeString(this.currency);
        dest.writeString(this.currencyCode);
        dest.writeString(this.department);
        dest.writeString(this.depositBank);
        dest.writeString(this.dept);
        dest.writeString(this.description);
        dest.writeString(this.developmentFund);
        dest.writeString(this.email);
        dest.writeString(this.entertainAddr);
        dest.writeString(this.entertainContent);
        dest.writeString(this.entertainDate);
        dest.writeString(this.estimateContractSignTime);
        dest.writeString(this.exchangeHoliday);
        dest.writeString(this.exchangeRate);
        dest.writeString(this.exclTax);
        // expId, and handmadePaper a few lines down, are written as ints between String fields;
        // their reads in the constructor use readInt at the same positions.
        dest.writeInt(this.expId);
        dest.writeString(this.expense);
        dest.writeString(this.expenseCat);
        dest.writeString(this.expenseCatCode);
        dest.writeString(this.expenseCode);
        dest.writeString(this.expenseDate);
        dest.writeString(this.expenseDesc);
        dest.writeString(this.expenseIcon);
        dest.writeString(this.expenseType);
        dest.writeString(this.feeAppInfo);
        dest.writeString(this.feeAppNumber);
        dest.writeString(this.fromDate);
        dest.writeString(this.fuelSurcharge);
        dest.writeString(this.giftName);
        dest.writeString(this.government);
        dest.writeString(this.gridOrder);
        dest.writeInt(this.handmadePaper);
        dest.writeString(this.id);
        dest.writeString(this.invCyPmtExchangeRate);
        dest.writeString(this.invPmtAmount);
        dest.writeString(this.invPmtAmountExclTax);
        dest.writeString(this.invPmtTax);
        dest.writeString(this.inventoryId);
        dest.writeString(this.invoiceCode);
        dest.writeString(this.invoiceNo);
        dest.writeString(this.invoiceNumber);
        dest.writeString(this.invoiceType);
        dest.writeString(this.invoiceTypeCode);
        dest.writeString(this.invoiceTypeName);
        dest.writeString(this.isAccruedaccount);
        dest.writeString(this.isCrossDepartment);
        // isExpExpired and isIntegrity go out as two consecutive ints, unlike the String is-flags
        // on either side of them.
        dest.writeInt(this.isExpExpired);
        dest.writeInt(this.isIntegrity);
        dest.writeString(this.isPrepay);
        dest.writeString(this.isSettlement);
        dest.writeString(this.isStorage);
        dest.writeString(this.isSupportMaterials);
        dest.writeString(this.isvat);
        // itemCatId and itemId are ints, while itemCatName between them is a String; the reader
        // follows the same int, String, int pattern.
        dest.writeInt(this.itemCatId);
        dest.writeString(this.itemCatName);
        dest.writeInt(this.itemId);
        dest.writeString(this.jobTitle);
        dest.writeString(this.jobTitleCode);
        dest.writeString(this.jobTitleLvl);
        dest.writeString(this.leaveDate);
        dest.writeString(this.localCyAmount);
        dest.writeString(this.name);
        dest.writeString(this.nationality);
        // nationalityId, overseas and position below are further int writes interleaved with
        // Strings, each mirrored by a readInt in the constructor.
        dest.writeInt(this.nationalityId);
        dest.writeString(this.no);
        dest.writeString(this.otherTaxes);
        dest.writeString(this.overTime);
        dest.writeInt(this.overseas);
        dest.writeString(this.payDate);
        dest.writeString(this.payRatio);
        dest.writeString(this.payee);
        dest.writeString(this.paymentClause);
        dest.writeString(this.pmtMethod);
        dest.writeString(this.pmtMethodId);
        dest.writeInt(this.position);
        dest.writeString(this.prepayEndDate);
        dest.writeString(this.prepayStartDate);
        dest.writeString(this.price);
        dest.writeString(this.projActivityName);
        dest.writeString(this.projId);
        dest.writeString(this.projMgr);
        dest.writeString(this.projMgrUserId);
        dest.writeString(this.projName);
        // The two project activity levels alternate int and String (Lv1, Lv1Name, Lv2, Lv2Name),
        // and the read side keeps that alternation.
        dest.writeInt(this.projectActivityLv1);
        dest.writeString(this.projectActivityLv1Name);
        dest.writeInt(this.projectActivityLv2);
        dest.writeString(this.projectActivityLv2Name);
        dest.writeString(this.purchaseInfo);
        dest.writeString(this.purchaseType);
        dest.writeString(this.qty);
        dest.writeString(this.reason);
        dest.writeString(this.remark);
        dest.writeString(this.remarks);
        dest.writeString(this.requestor);
        dest.writeString(this.reserved1);
        dest.writeString(this.reserved2);
        dest.writeString(this.reserved3);
        dest.writeString(this.reserved4);
        dest.writeString(this.reserved5);
        dest.writeString(this.sealType);
        dest.writeString(this.sealTypeId);
        dest.writeString(this.serialNo);
        dest.writeString(this.serviceRequirement);
        dest.writeString(this.sex);
        dest.writeString(this.size);
        dest.writeString(this.spec);
        dest.writeString(this.spokesman);
        dest.writeString(this.standard);
        dest.writeString(this.stdType);
        dest.writeString(this.subject);
        dest.writeString(this.supplierId);
        dest.writeString(this.supplierName);
        dest.writeString(this.surplusAmount);
        dest.writeString(this.tCompanyName);
        dest.writeString(this.tRecipient);
        dest.writeString(this.tagId);
        dest.writeString(this.tagName);
        dest.writeString(this.taskId);
        dest.writeString(this.tax);
        dest.writeString(this.taxRate);
        dest.writeString(this.techRequirement);
        dest.writeString(this.tel);
        dest.writeString(this.terms);
        dest.writeString(this.toDate);
        dest.writeString(this.totalAmount);
        dest.writeString(this.tplId);
        dest.writeString(this.tplName);
        dest.writeString(this.transactionCode);
        // transactionCodeId is the last int in the stream; everything after it is a String.
        dest.writeInt(this.transactionCodeId);
        dest.writeString(this.type);
        dest.writeString(this.unit);
        dest.writeString(this.usedNode);
        dest.writeString(this.usedPart);
        dest.writeString(this.userDept);
        dest.writeString(this.userDeptId);
        dest.writeString(this.userDspName);
        dest.writeString(this.userId);
        dest.writeString(this.userLevel);
        dest.writeString(this.userLevelId);
        dest.writeString(this.userLevelNo);
        dest.writeString(this.userName);
        dest.writeString(this.visitDate);
        dest.writeString(this.writeOffAmount);
        // Fields added later should be written after this line and read after the last read in the
        // constructor, so both sides keep the same order.
        dest.writeString(this.year);
    }

    /**
     * Rebuilds an entity from a parcel written by writeToParcel, reading every field in the same
     * sequence. It is protected, so outside subclasses and this package, creation goes through
     * CREATOR.
     */
    protected DetailEntity(Parcel in) {
        // readString returns null wherever the writer stored a null String, so absent values stay
        // null.
        this.accountItem = in.readString();
        this.accountItem2 = in.readString();
        this.accountItem3 = in.readString();
        this.accountItemAmount = in.readString();
        this.accountItemAmount2 = in.readString();
        this.accountItemAmount3 = in.readString();
        this.accountItemCode = in.readString();
        this.accountItemCode2 = in.readString();
        this.accountItemCode3 = in.readString();
        this.accountingMode = in.readString();
        this.accountingModeId = in.readString();
        this.accruedAmount = in.readString();
        this.accruedDetailInfo = in.readString();
        this.accruedGridOrder = in.readString();
        this.accruedList = in.readString();
        this.accruedMonth = in.readString();
        this.accruedName = in.readString();
        this.accruedType = in.readString();
        this.accruedTypeId = in.readString();
        this.actualExecution = in.readString();
        this.airTicketPrice = in.readString();
        this.airlineFuelFee = in.readString();
        // The class's own loader is passed so readValue can resolve the serialized class. The cast
        // holds because the writer puts only a BigDecimal or null in this slot, and casting null
        // is allowed.
        this.amount = (BigDecimal) in.readValue(getClass().getClassLoader());
        this.attachments = in.readString();
        this.bankAccount = in.readString();
        this.bankCity = in.readString();
        this.bankCityCode = in.readString();
        this.bankCode = in.readString();
        this.bankNo = in.readString();
        this.bankOutlets = in.readString();
        this.bankProvince = in.readString();
        this.bankProvinceCode = in.readString();
        this.brand = in.readString();
        this.budgetAmt = in.readString();
        this.businessRequirement = in.readString();
        // Any non-zero byte becomes true, matching the 1 or 0 that writeToParcel writes.
        this.check = in.readByte() != 0;
        this.cnaps = in.readString();
        this.code = in.readString();
        // createTypedArrayList reads the length and uses DetailEntity.CREATOR to rebuild each
        // child, which runs this same constructor for every nested entity. A stored length of -1
        // gives null, so an unset list stays null instead of becoming empty.
        this.contPayMethodExpTypDelsEntity = in.createTypedArrayList(DetailEntity.CREATOR);
        this.contractAppInfo = in.readString();
        this.contractAppNumber = in.readString();
        // This pairs with writeInt(contractGridOrder). Each later int field likewise uses readInt
        // exactly where the writer used writeInt.
        this.contractGridOrder = in.readInt();
        this.contractName = in.readString();
        this.contractNo = in.readString();
        this.costCenter = in.readString();
        this.costCenterId = in.readString();
        this.costCenterMgr = in.readString();
        this.costCenterMgrUserId = in.readString();
        this.costType = in.readString();
        this.currency = in.readString();
        this.currencyCode = in.readString();
        this.department = in.readString();
        this.depositBank = in.readString();
        this.dept = in.readString();
        this.description = in.readString();
        this.developmentFund = in.readString();
        this.email = in.readString();
        this.entertainAddr = in.readString();
        this.entertainContent = in.readString();
        this.entertainDate = in.readString();
        this.estimateContractSignTime = in.readString();
        this.exchangeHoliday = in.readString();
        this.exchangeRate = in.readString();
        this.exclTax = in.readString();
        this.expId = in.readInt();
        this.expense = in.readString();
        this.expenseCat = in.readString();
        this.expenseCatCode = in.readString();
        this.expenseCode = in.readString();
        this.expenseDate = in.readString();
        this.expenseDesc = in.readString();
        this.expenseIcon = in.readString();
        this.expenseType = in.readString();
        this.feeAppInfo = in.readString();
        this.feeAppNumber = in.readString();
        this.fromDate = in.readString();
        this.fuelSurcharge = in.readString();
        this.giftName = in.readString();
        this.government = in.readString();
        this.gridOrder = in.readString();
        this.handmadePaper = in.readInt();
        this.id = in.readString();
        this.invCyPmtExchangeRate = in.readString();
        this.invPmtAmount = in.readString();
        this.invPmtAmountExclTax = in.readString();
        this.invPmtTax = in.readString();
        this.inventoryId = in.readString();
        this.invoiceCode = in.readString();
        this.invoiceNo = in.readString();
        this.invoiceNumber = in.readString();
        this.invoiceType = in.readString();
        this.invoiceTypeCode = in.readString();
        this.invoiceTypeName = in.readString();
        this.isAccruedaccount = in.readString();
        this.isCrossDepartment = in.readString();
        this.isExpExpired = in.readInt();
        this.isIntegrity = in.readInt();
        this.isPrepay = in.readString();
        this.isSettlement = in.readString();
        this.isStorage = in.readString();
        this.isSupportMaterials = in.readString();
        this.isvat = in.readString();
        this.itemCatId = in.readInt();
        this.itemCatName = in.readString();
        this.itemId = in.readInt();
        this.jobTitle = in.readString();
        this.jobTitleCode = in.readString();
        this.jobTitleLvl = in.readString();
        this.leaveDate = in.readString();
        this.localCyAmount = in.readString();
        this.name = in.readString();
        this.nationality = in.readString();
        this.nationalityId = in.readInt();
        this.no = in.readString();
        this.otherTaxes = in.readString();
        this.overTime = in.readString();
        this.overseas = in.readInt();
        this.payDate = in.readString();
        this.payRatio = in.readString();
        this.payee = in.readString();
        this.paymentClause = in.readString();
        this.pmtMethod = in.readString();
        this.pmtMethodId = in.readString();
        this.position = in.readInt();
        this.prepayEndDate = in.readString();
        this.prepayStartDate = in.readString();
        this.price = in.readString();
        this.projActivityName = in.readString();
        this.projId = in.readString();
        this.projMgr = in.readString();
        this.projMgrUserId = in.readString();
        this.projName = in.readString();
        this.projectActivityLv1 = in.readInt();
        this.projectActivityLv1Name = in.readString();
        this.projectActivityLv2 = in.readInt();
        this.projectActivityLv2Name = in.readString();
        this.purchaseInfo = in.readString();
        this.purchaseType = in.readString();
        this.qty = in.readString();
        this.reason = in.readString();
        this.remark = in.readString();
        this.remarks = in.readString();
        this.requestor = in.readString();
        this.reserved1 = in.readString();
        this.reserved2 = in.readString();
        this.reserved3 = in.readString();
        this.reserved4 = in.readString();
        this.reserved5 = in.readString();
        this.sealType = in.readString();
        this.sealTypeId = in.readString();
        this.serialNo = in.readString();
        this.serviceRequirement = in.readString();
        this.sex = in.readString();
        this.size = in.readString();
        this.spec = in.readString();
        this.spokesman = in.readString();
        this.standard = in.readString();
        this.stdType = in.readString();
        this.subject = in.readString();
        this.supplierId = in.readString();
        this.supplierName = in.readString();
        this.surplusAmount = in.readString();
        this.tCompanyName = in.readString();
        this.tRecipient = in.readString();
        this.tagId = in.readString();
        this.tagName = in.readString();
        this.taskId = in.readString();
        this.tax = in.readString();
        this.taxRate = in.readString();
        this.techRequirement = in.readString();
        this.tel = in.readString();
        this.terms = in.readString();
        this.toDate = in.readString();
        this.totalAmount = in.readString();
        this.tplId = in.readString();
        this.tplName = in.readString();
        this.transactionCode = in.readString();
        this.transactionCodeId = in.readInt();
        this.type = in.readString();
        this.unit = in.readString();
        this.usedNode = in.readString();
        this.usedPart = in.readString();
        this.userDept = in.readString();
        this.userDeptId = in.readString();
        this.userDspName = in.readString();
        this.userId = in.readString();
        this.userLevel = in.readString();
        this.userLevelId = in.readString();
        this.userLevelNo = in.readString();
        this.userName = in.readString();
        this.visitDate = in.readString();
        this.writeOffAmount = in.readString();
        // This final read matches the final write of year; anything appended to the write side
        // must be appended here as well.
        this.year = in.readString();
    }

    /**
     * Android's Parcel looks up this public static final field by the name CREATOR to rebuild
     * DetailEntity objects, and the constructor above passes it to createTypedArrayList to rebuild
     * the children.
     */
    public static final Creator<DetailEntity> CREATOR = new Creator<DetailEntity>() {
        @Override
        public DetailEntity createFromParcel(Parcel source) {
            // Delegates straight to the protected Parcel constructor, which consumes exactly the
            // values writeToParcel produced.
            return new DetailEntity(source);
        }

        @Override
        public DetailEntity[] newArray(int size) {
            // Returns an array of the requested size filled with nulls; the caller fills the
            // slots.
            return new DetailEntity[size];
        }
    };
}

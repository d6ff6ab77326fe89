/*
 * Carries one expense record whose fields cover amounts, tax, invoices, cities, projects, cost
 * centers and travel details, and moves it between Android components as a Parcelable. Three
 * amounts are BigDecimal, two flags are boolean, a number of ids and flags are int, and the rest
 * are Strings held without parsing. writeToParcel emits the fields in declaration order and the
 * protected Parcel constructor reads them back in exactly that order, so both lists must change
 * together. Many fields have getters only, so within this class the parcel constructor is the one
 * place that assigns them.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.math.BigDecimal;

/**
 * Each setter stores its argument and each getter returns the stored reference. Nothing validates,
 * trims or converts values, so a malformed amount string such as "12,5" is kept and parcelled
 * exactly as given.
 */
public class ExpenseRecordEntity implements Parcelable {
    private String accountItem;
    private String accountItemCode;
    /**
     * advanceAmount, amount and localCyAmount are the only BigDecimal fields. They go through
     * writeValue/readValue rather than writeString, which keeps their scale, so 12.50 comes back
     * as 12.50 and not 12.5, and null comes back as null.
     */
    private BigDecimal advanceAmount;
    private String airTicketPrice;
    private String airlineFuelFee;
    private String allowanceAmount;
    private String allowanceFromDate;
    private String allowanceToDate;
    private BigDecimal amount;
    private String attachments;
    private String auditRuleErrorMsg;
    private String branch;
    private String branchId;
    private String breakfast;
    private String carStd;
    private String cateringCo;
    private String checkInDate;
    private String checkOutDate;
    /**
     * Written as byte 1 for true and 0 for false. The reader treats any nonzero byte as true, so a
     * default false instance round-trips as false.
     */
    private boolean checked;
    private String cityCode;
    private String cityName;
    /**
     * Held as a raw int with no allowed range. Like the other int fields it defaults to 0, and 0
     * is parcelled and restored as 0, so an unset value and an explicit 0 look the same after
     * transfer.
     */
    private int cityType;
    private String className;
    private String clientName;
    private String costCenter;
    /**
     * costCenterId and costCenterMgrUserId are ints, while costCenter and costCenterMgr are
     * Strings. Each has its own setter, so changing an id does not update the matching name, and
     * the reverse.
     */
    private int costCenterId;
    private String costCenterMgr;
    private int costCenterMgrUserId;
    private String currency;
    private String currencyCode;
    private String customerCode;
    /**
     * dataSource and source are two separate ints, written at different positions in the parcel;
     * setting one leaves the other unchanged.
     */
    private int dataSource;
    private String developmentFund;
    private String didiOrderId;
    private String discount;
    private int driveCarId;
    private String endMeter;
    /**
     * The underscore is part of both the field name and its getter,
     * getEntertainAppNumber_Hospitality. There is no setter, so only the parcel constructor
     * assigns it here.
     */
    private String entertainAppNumber_Hospitality;
    private String exchangeRate;
    private String exclTax;
    private String expenseCat;
    private String expenseCatCode;
    private String expenseCode;
    private String expenseDate;
    private String expenseDesc;
    private String expenseIcon;
    private String expenseItemCat;
    private String expenseItemCatCode;
    private String expenseItemCode;
    private String expenseItemType;
    private String expenseType;
    private String faCityName;
    private String fdCityName;
    private String fellowOfficers;
    /**
     * files and attachments are separate Strings with separate setters; nothing here parses either
     * one into a list.
     */
    private String files;
    private String fuelBills;
    private String fuelSurcharge;
    private int gridOrder;
    /**
     * An int rather than a boolean, with a getter but no setter. Code reading it gets 0 unless the
     * instance was rebuilt from a parcel that carried another value.
     */
    private int hasInvoice;
    private String hotelPrice;
    /**
     * Defaults to 0 with the public constructor. setId accepts any int, including negatives, and
     * the value is copied into the parcel with writeInt.
     */
    private int id;
    private String invCyPmtExchangeRate;
    private String invPmtAmount;
    private String invPmtAmountExclTax;
    private String invPmtTax;
    private String invoiceNo;
    private String invoiceType;
    private String invoiceTypeCode;
    private String invoiceTypeName;
    /**
     * isEdit, isExpExpired, isIntegrity and isOverStd are ints despite their is prefix, so their
     * getters are getIsEdit and similar rather than isEdit. Callers compare numbers, and no value
     * is restricted to 0 or 1 here.
     */
    private int isEdit;
    private int isExpExpired;
    private int isIntegrity;
    private int isOverStd;
    private BigDecimal localCyAmount;
    private String location;
    private String locationId;
    private String lunch;
    private String mileage;
    private String officeFromDate;
    private String officeToDate;
    private String officeTotalDays;
    private String oilPrice;
    private String orderId;
    private String otherTaxes;
    /**
     * overStd, overStd2 and overStdAmt are Strings independent of the int isOverStd. Setting one
     * does not update the others, so keeping them consistent is up to the caller.
     */
    private String overStd;
    private String overStd2;
    private String overStdAmt;
    private String overseasFromDate;
    private String overseasToDate;
    private String overseasTotalDays;
    private String parkingFee;
    private int payTypeId;
    private String pontage;
    /**
     * projId and projMgrUserId follow the same int-id pattern as the cost center fields, with
     * projName and projMgr kept as separate Strings that are not looked up from the ids.
     */
    private int projId;
    private String projMgr;
    private int projMgrUserId;
    private String projName;
    private String reason;
    private String receptionObject;
    private String remark;
    private String requestorUserId;
    /**
     * Ten reserved String slots. Their declaration, write and read order is reserved1, reserved10,
     * then reserved2 through reserved9, and that exact sequence must be kept in both parcel
     * methods even though it is not numeric.
     */
    private String reserved1;
    private String reserved10;
    private String reserved2;
    private String reserved3;
    private String reserved4;
    private String reserved5;
    private String reserved6;
    private String reserved7;
    private String reserved8;
    private String reserved9;
    /**
     * sArrivalTime and sDepartureTime start with a lowercase letter followed by an uppercase one,
     * so their getters are named getsArrivalTime and getsDepartureTime. Neither has a setter.
     */
    private String sArrivalTime;
    private String sDepartureTime;
    private String saCityName;
    private String sdCityName;
    private String seatName;
    private String serialNo;
    private String shareId;
    private int source;
    private String startMeter;
    private String supper;
    /**
     * A second boolean, parcelled as one byte in the same way as checked; it has both isSure and
     * setSure.
     */
    private boolean sure;
    private String taCityName;
    private String tag;
    private String tagId;
    private String tagName;
    private int taskId;
    private String tax;
    private String taxRate;
    private String taxiACityName;
    private String taxiDCityName;
    private String taxiFromDate;
    private String taxiToDate;
    private String tdCityName;
    private String totalDays;
    private String totalPeople;
    private String transACityName;
    private String transDCityName;
    private String transFromDate;
    private String transToDate;
    private String transTotalDays;
    private String travelUserId;
    private String travelUserName;
    private String type;

    /**
     * Leaves every reference field null, every int 0 and both booleans false. Callers fill it
     * through setters, while getter-only fields stay at these defaults unless the object comes
     * from a parcel.
     */
    public ExpenseRecordEntity() {
    }

    public String getAccountItem() {
        return accountItem;
    }

    public void setAccountItem(String accountItem) {
        this.accountItem = accountItem;
    }

    public String getAccountItemCode() {
        return accountItemCode;
    }

    public void setAccountItemCode(String accountItemCode) {
        this.accountItemCode = accountItemCode;
    }

    public BigDecimal getAdvanceAmount() {
        return advanceAmount;
    }

    public void setAdvanceAmount(BigDecimal advanceAmount) {
        this.advanceAmount = advanceAmount;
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

    public String getAllowanceAmount() {
        return allowanceAmount;
    }

    public void setAllowanceAmount(String allowanceAmount) {
        this.allowanceAmount = allowanceAmount;
    }

    /**
     * allowanceFromDate and allowanceToDate have getters but no setters, unlike allowanceAmount,
     * so setting an allowance through this API changes only the amount.
     */
    public String getAllowanceFromDate() {
        return allowanceFromDate;
    }

    public String getAllowanceToDate() {
        return allowanceToDate;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    /**
     * Read-only in this class: no setter exists, so the value is null on a new instance and
     * otherwise is whatever the parcel held.
     */
    public String getAuditRuleErrorMsg() {
        return auditRuleErrorMsg;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    /**
     * breakfast, like lunch and supper further down, is a String with a getter only; none of the
     * three is assigned outside the parcel constructor.
     */
    public String getBreakfast() {
        return breakfast;
    }

    public String getCarStd() {
        return carStd;
    }

    public String getCateringCo() {
        return cateringCo;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    /**
     * The boolean getter uses the is prefix, so bean-style tools see a property named checked that
     * pairs with setChecked.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCityType() {
        return cityType;
    }

    public void setCityType(int cityType) {
        this.cityType = cityType;
    }

    /**
     * Returns the className field, not the Java class name. There is no setter, and it is
     * unrelated to the getClass() call used in the parcel constructor.
     */
    public String getClassName() {
        return className;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public int getCostCenterId() {
        return costCenterId;
    }

    public void setCostCenterId(int costCenterId) {
        this.costCenterId = costCenterId;
    }

    public String getCostCenterMgr() {
        return costCenterMgr;
    }

    public void setCostCenterMgr(String costCenterMgr) {
        this.costCenterMgr = costCenterMgr;
    }

    public int getCostCenterMgrUserId() {
        return costCenterMgrUserId;
    }

    public void setCostCenterMgrUserId(int costCenterMgrUserId) {
        this.costCenterMgrUserId = costCenterMgrUserId;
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

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public int getDataSource() {
        return dataSource;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    public String getDevelopmentFund() {
        return developmentFund;
    }

    public void setDevelopmentFund(String developmentFund) {
        this.developmentFund = developmentFund;
    }

    public String getDidiOrderId() {
        return didiOrderId;
    }

    public void setDidiOrderId(String didiOrderId) {
        this.didiOrderId = didiOrderId;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getDriveCarId() {
        return driveCarId;
    }

    public void setDriveCarId(int driveCarId) {
        this.driveCarId = driveCarId;
    }

    /**
     * endMeter, startMeter and mileage are separate Strings. Nothing derives mileage from the two
     * meter readings, so a caller that changes one must update the others itself.
     */
    public String getEndMeter() {
        return endMeter;
    }

    public void setEndMeter(String endMeter) {
        this.endMeter = endMeter;
    }

    public String getEntertainAppNumber_Hospitality() {
        return entertainAppNumber_Hospitality;
    }

    /**
     * exchangeRate, amount and localCyAmount are stored independently. No method here multiplies
     * or converts between them; each keeps whatever its setter was given.
     */
    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * exclTax, tax and taxRate are Strings set separately. None is computed from the others, so
     * they can disagree if only one is updated.
     */
    public String getExclTax() {
        return exclTax;
    }

    public void setExclTax(String exclTax) {
        this.exclTax = exclTax;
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

    public String getExpenseItemCat() {
        return expenseItemCat;
    }

    public void setExpenseItemCat(String expenseItemCat) {
        this.expenseItemCat = expenseItemCat;
    }

    public String getExpenseItemCatCode() {
        return expenseItemCatCode;
    }

    public void setExpenseItemCatCode(String expenseItemCatCode) {
        this.expenseItemCatCode = expenseItemCatCode;
    }

    public String getExpenseItemCode() {
        return expenseItemCode;
    }

    public void setExpenseItemCode(String expenseItemCode) {
        this.expenseItemCode = expenseItemCode;
    }

    public String getExpenseItemType() {
        return expenseItemType;
    }

    public void setExpenseItemType(String expenseItemType) {
        this.expenseItemType = expenseItemType;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getFaCityName() {
        return faCityName;
    }

    public String getFdCityName() {
        return fdCityName;
    }

    public String getFellowOfficers() {
        return fellowOfficers;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getFuelBills() {
        return fuelBills;
    }

    public void setFuelBills(String fuelBills) {
        this.fuelBills = fuelBills;
    }

    public String getFuelSurcharge() {
        return fuelSurcharge;
    }

    public void setFuelSurcharge(String fuelSurcharge) {
        this.fuelSurcharge = fuelSurcharge;
    }

    /**
     * An int with no range check. Nothing in this class sorts by it; it is only stored and
     * parcelled.
     */
    public int getGridOrder() {
        return gridOrder;
    }

    public void setGridOrder(int gridOrder) {
        this.gridOrder = gridOrder;
    }

    public int getHasInvoice() {
        return hasInvoice;
    }

    public String getHotelPrice() {
        return hotelPrice;
    }

    public void setHotelPrice(String hotelPrice) {
        this.hotelPrice = hotelPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvCyPmtExchangeRate() {
        return invCyPmtExchangeRate;
    }

    public void setInvCyPmtExchangeRate(String invCyPmtExchangeRate) {
        this.invCyPmtExchangeRate = invCyPmtExchangeRate;
    }

    /**
     * invPmtAmount, invPmtAmountExclTax and invPmtTax are text values with their own setters. Like
     * the other tax fields, they are not recomputed from one another.
     */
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

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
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

    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public int getIsExpExpired() {
        return isExpExpired;
    }

    public void setIsExpExpired(int isExpExpired) {
        this.isExpExpired = isExpExpired;
    }

    public int getIsIntegrity() {
        return isIntegrity;
    }

    public void setIsIntegrity(int isIntegrity) {
        this.isIntegrity = isIntegrity;
    }

    public int getIsOverStd() {
        return isOverStd;
    }

    public void setIsOverStd(int isOverStd) {
        this.isOverStd = isOverStd;
    }

    /**
     * Returns the stored BigDecimal reference. Because BigDecimal is immutable, sharing it with
     * callers cannot change this record's value.
     */
    public BigDecimal getLocalCyAmount() {
        return localCyAmount;
    }

    public void setLocalCyAmount(BigDecimal localCyAmount) {
        this.localCyAmount = localCyAmount;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * locationId has no setter, while location does, so setLocation alone leaves the id at its
     * previous value.
     */
    public String getLocationId() {
        return locationId;
    }

    public String getLunch() {
        return lunch;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getOfficeFromDate() {
        return officeFromDate;
    }

    public String getOfficeToDate() {
        return officeToDate;
    }

    public String getOfficeTotalDays() {
        return officeTotalDays;
    }

    public String getOilPrice() {
        return oilPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOtherTaxes() {
        return otherTaxes;
    }

    public void setOtherTaxes(String otherTaxes) {
        this.otherTaxes = otherTaxes;
    }

    public String getOverStd() {
        return overStd;
    }

    public void setOverStd(String overStd) {
        this.overStd = overStd;
    }

    public String getOverStd2() {
        return overStd2;
    }

    public void setOverStd2(String overStd2) {
        this.overStd2 = overStd2;
    }

    public String getOverStdAmt() {
        return overStdAmt;
    }

    public void setOverStdAmt(String overStdAmt) {
        this.overStdAmt = overStdAmt;
    }

    public String getOverseasFromDate() {
        return overseasFromDate;
    }

    public String getOverseasToDate() {
        return overseasToDate;
    }

    public String getOverseasTotalDays() {
        return overseasTotalDays;
    }

    public String getParkingFee() {
        return parkingFee;
    }

    public void setParkingFee(String parkingFee) {
        this.parkingFee = parkingFee;
    }

    public int getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(int payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getPontage() {
        return pontage;
    }

    public void setPontage(String pontage) {
        this.pontage = pontage;
    }

    public int getProjId() {
        return projId;
    }

    public void setProjId(int projId) {
        this.projId = projId;
    }

    public String getProjMgr() {
        return projMgr;
    }

    public void setProjMgr(String projMgr) {
        this.projMgr = projMgr;
    }

    public int getProjMgrUserId() {
        return projMgrUserId;
    }

    public void setProjMgrUserId(int projMgrUserId) {
        this.projMgrUserId = projMgrUserId;
    }

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReceptionObject() {
        return receptionObject;
    }

    public void setReceptionObject(String receptionObject) {
        this.receptionObject = receptionObject;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRequestorUserId() {
        return requestorUserId;
    }

    public void setRequestorUserId(String requestorUserId) {
        this.requestorUserId = requestorUserId;
    }

    public String getReserved1() {
        return reserved1;
    }

    public void setReserved1(String reserved1) {
        this.reserved1 = reserved1;
    }

    public String getReserved10() {
        return reserved10;
    }

    public void setReserved10(String reserved10) {
        this.reserved10 = reserved10;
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

    public String getReserved6() {
        return reserved6;
    }

    public void setReserved6(String reserved6) {
        this.reserved6 = reserved6;
    }

    public String getReserved7() {
        return reserved7;
    }

    public void setReserved7(String reserved7) {
        this.reserved7 = reserved7;
    }

    public String getReserved8() {
        return reserved8;
    }

    public void setReserved8(String reserved8) {
        this.reserved8 = reserved8;
    }

    public String getReserved9() {
        return reserved9;
    }

    public void setReserved9(String reserved9) {
        this.reserved9 = reserved9;
    }

    public String getsArrivalTime() {
        return sArrivalTime;
    }

    public String getsDepartureTime() {
        return sDepartureTime;
    }

    public String getSaCityName() {
        return saCityName;
    }

    public String getSdCityName() {
        return sdCityName;
    }

    public String getSeatName() {
        return seatName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getShareId() {
        return shareId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getStartMeter() {
        return startMeter;
    }

    public void setStartMeter(String startMeter) {
        this.startMeter = startMeter;
    }

    public String getSupper() {
        return supper;
    }

    public boolean isSure() {
        return sure;
    }

    public void setSure(boolean sure) {
        this.sure = sure;
    }

    public String getTaCityName() {
        return taCityName;
    }

    /**
     * tag, tagId and tagName are three independent Strings. tagId is text, not an int like projId,
     * so it round-trips through writeString and may be null.
     */
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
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

    public String getTaxiACityName() {
        return taxiACityName;
    }

    public void setTaxiACityName(String taxiACityName) {
        this.taxiACityName = taxiACityName;
    }

    public String getTaxiDCityName() {
        return taxiDCityName;
    }

    public void setTaxiDCityName(String taxiDCityName) {
        this.taxiDCityName = taxiDCityName;
    }

    public String getTaxiFromDate() {
        return taxiFromDate;
    }

    public void setTaxiFromDate(String taxiFromDate) {
        this.taxiFromDate = taxiFromDate;
    }

    public String getTaxiToDate() {
        return taxiToDate;
    }

    public void setTaxiToDate(String taxiToDate) {
        this.taxiToDate = taxiToDate;
    }

    public String getTdCityName() {
        return tdCityName;
    }

    /**
     * totalDays has a setter, while officeTotalDays, overseasTotalDays and transTotalDays are
     * getter-only. None of them is computed from the matching from and to dates.
     */
    public String getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(String totalDays) {
        this.totalDays = totalDays;
    }

    public String getTotalPeople() {
        return totalPeople;
    }

    public String getTransACityName() {
        return transACityName;
    }

    public void setTransACityName(String transACityName) {
        this.transACityName = transACityName;
    }

    public String getTransDCityName() {
        return transDCityName;
    }

    public void setTransDCityName(String transDCityName) {
        this.transDCityName = transDCityName;
    }

    public String getTransFromDate() {
        return transFromDate;
    }

    public void setTransFromDate(String transFromDate) {
        this.transFromDate = transFromDate;
    }

    public String getTransToDate() {
        return transToDate;
    }

    public void setTransToDate(String transToDate) {
        this.transToDate = transToDate;
    }

    public String getTransTotalDays() {
        return transTotalDays;
    }

    /**
     * travelUserId and travelUserName have no setters, whereas requestorUserId does. The two user
     * ids are held apart, and neither is copied into the other.
     */
    public String getTravelUserId() {
        return travelUserId;
    }

    public String getTravelUserName() {
        return travelUserName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor; Android reads this
     * bitmask to tell whether the parcel holds such special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in declaration order with a type-specific call: writeString for Strings,
     * writeInt for ints, one byte for each boolean and writeValue for the BigDecimal amounts. The
     * flags argument is not used. The protected constructor below mirrors this list line for line.
     * Inserting, removing or reordering a write without the matching read shifts every later
     * field, so values land in the wrong fields or reading fails.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountItem);
        dest.writeString(this.accountItemCode);
        // writeValue tags the value with its kind before the data, which is what lets a null
        // advanceAmount be written here; writeInt has no way to carry null.
        dest.writeValue(this.advanceAmount);
        dest.writeString(this.airTicketPrice);
        dest.writeString(this.airlineFuelFee);
        dest.writeString(this.allowanceAmount);
        dest.writeString(this.allowanceFromDate);
        dest.writeString(this.allowanceToDate);
        dest.writeValue(this.amount);
        dest.writeString(this.attachments);
        dest.writeString(this.auditRuleErrorMsg);
        dest.writeString(this.branch);
        dest.writeString(this.branchId);
        dest.writeString(this.breakfast);
        dest.writeString(this.carStd);
        dest.writeString(this.cateringCo);
        dest.writeString(this.checkInDate);
        dest.writeString(this.checkOutDate);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        // cityType is written as a plain int, so the reader must use readInt at the same position;
        // reading it as a String would misalign everything after it.
        dest.writeInt(this.cityType);
        dest.writeString(this.className);
        dest.writeString(this.clientName);
        dest.writeString(this.costCenter);
        dest.writeInt(this.costCenterId);
        dest.writeString(this.costCenterMgr);
        dest.writeInt(this.costCenterMgrUserId);
        dest.writeString(this.currency);
        dest.writeString(this.currencyCode);
        dest.writeString(this.customerCode);
        dest.writeInt(this.dataSource);
        dest.writeString(this.developmentFund);
        dest.writeString(this.didiOrderId);
        dest.writeString(this.discount);
        dest.writeInt(this.driveCarId);
        dest.writeString(this.endMeter);
        dest.writeString(this.entertainAppNumber_Hospitality);
        dest.writeString(this.exchangeRate);
        dest.writeString(this.exclTax);
        dest.writeString(this.expenseCat);
        dest.writeString(this.expenseCatCode);
        dest.writeString(this.expenseCode);
        dest.writeString(this.expenseDate);
        dest.writeString(this.expenseDesc);
        dest.writeString(this.expenseIcon);
        dest.writeString(this.expenseItemCat);
        dest.writeString(this.expenseItemCatCode);
        dest.writeString(this.expenseItemCode);
        dest.writeString(this.expenseItemType);
        dest.writeString(this.expenseType);
        dest.writeString(this.faCityName);
        dest.writeString(this.fdCityName);
        dest.writeString(this.fellowOfficers);
        dest.writeString(this.files);
        dest.writeString(this.fuelBills);
        dest.writeString(this.fuelSurcharge);
        dest.writeInt(this.gridOrder);
        dest.writeInt(this.hasInvoice);
        dest.writeString(this.hotelPrice);
        dest.writeInt(this.id);
        dest.writeString(this.invCyPmtExchangeRate);
        dest.writeString(this.invPmtAmount);
        dest.writeString(this.invPmtAmountExclTax);
        dest.writeString(this.invPmtTax);
        dest.writeString(this.invoiceNo);
        dest.writeString(this.invoiceType);
        dest.writeString(this.invoiceTypeCode);
        dest.writeString(this.invoiceTypeName);
        dest.writeInt(this.isEdit);
        dest.writeInt(this.isExpExpired);
        dest.writeInt(this.isIntegrity);
        dest.writeInt(this.isOverStd);
        // localCyAmount, the last BigDecimal, is again written with writeValue, and its read uses
        // the same class loader call as the other two amounts.
        dest.writeValue(this.localCyAmount);
        dest.writeString(this.location);
        dest.writeString(this.locationId);
        dest.writeString(this.lunch);
        dest.writeString(this.mileage);
        dest.writeString(this.officeFromDate);
        dest.writeString(this.officeToDate);
        dest.writeString(this.officeTotalDays);
        dest.writeString(this.oilPrice);
        dest.writeString(this.orderId);
        dest.writeString(this.otherTaxes);
        dest.writeString(this.overStd);
        dest.writeString(this.overStd2);
        dest.writeString(this.overStdAmt);
        dest.writeString(this.overseasFromDate);
        dest.writeString(this.overseasToDate);
        dest.writeString(this.overseasTotalDays);
        dest.writeString(this.parkingFee);
        dest.writeInt(this.payTypeId);
        dest.writeString(this.pontage);
        dest.writeInt(this.projId);
        dest.writeString(this.projMgr);
        dest.writeInt(this.projMgrUserId);
        dest.writeString(this.projName);
        dest.writeString(this.reason);
        dest.writeString(this.receptionObject);
        dest.writeString(this.remark);
        dest.writeString(this.requestorUserId);
        // The reserved slots are written in lexical name order, with reserved10 directly after
        // reserved1, and the reads use the same sequence.
        dest.writeString(this.reserved1);
        dest.writeString(this.reserved10);
        dest.writeString(this.reserved2);
        dest.writeString(this.reserved3);
        dest.writeString(this.reserved4);
        dest.writeString(this.reserved5);
        dest.writeString(this.reserved6);
        dest.writeString(this.reserved7);
        dest.writeString(this.reserved8);
        dest.writeString(this.reserved9);
        dest.writeString(this.sArrivalTime);
        dest.writeString(this.sDepartureTime);
        dest.writeString(this.saCityName);
        dest.writeString(this.sdCityName);
        dest.writeString(this.seatName);
        dest.writeString(this.serialNo);
        dest.writeString(this.shareId);
        dest.writeInt(this.source);
        dest.writeString(this.startMeter);
        dest.writeString(this.supper);
        // sure is the second boolean byte. For example, sure=true writes 1 here, and the reader
        // turns that back into true at the same position.
        dest.writeByte(this.sure ? (byte) 1 : (byte) 0);
        dest.writeString(this.taCityName);
        dest.writeString(this.tag);
        dest.writeString(this.tagId);
        dest.writeString(this.tagName);
        dest.writeInt(this.taskId);
        dest.writeString(this.tax);
        dest.writeString(this.taxRate);
        dest.writeString(this.taxiACityName);
        dest.writeString(this.taxiDCityName);
        dest.writeString(this.taxiFromDate);
        dest.writeString(this.taxiToDate);
        dest.writeString(this.tdCityName);
        dest.writeString(this.totalDays);
        dest.writeString(this.totalPeople);
        dest.writeString(this.transACityName);
        dest.writeString(this.transDCityName);
        dest.writeString(this.transFromDate);
        dest.writeString(this.transToDate);
        dest.writeString(this.transTotalDays);
        dest.writeString(this.travelUserId);
        dest.writeString(this.travelUserName);
        // type is the last value written, so a new field appended after it needs a matching read
        // after the type read at the end of the constructor.
        dest.writeString(this.type);
    }

    /**
     * Rebuilds a record by reading values in the same order, and with the same types, that
     * writeToParcel used; it is protected and reached through CREATOR. The Parcel must be
     * positioned at the start of this record's data, because each read continues from the current
     * position.
     */
    protected ExpenseRecordEntity(Parcel in) {
        this.accountItem = in.readString();
        this.accountItemCode = in.readString();
        // readValue returns Object, so the result is cast to BigDecimal. This class's loader is
        // passed to resolve the stored value's class, and a written null yields null without a
        // cast failure.
        this.advanceAmount = (BigDecimal) in.readValue(getClass().getClassLoader());
        this.airTicketPrice = in.readString();
        this.airlineFuelFee = in.readString();
        this.allowanceAmount = in.readString();
        this.allowanceFromDate = in.readString();
        this.allowanceToDate = in.readString();
        this.amount = (BigDecimal) in.readValue(getClass().getClassLoader());
        this.attachments = in.readString();
        this.auditRuleErrorMsg = in.readString();
        this.branch = in.readString();
        this.branchId = in.readString();
        this.breakfast = in.readString();
        this.carStd = in.readString();
        this.cateringCo = in.readString();
        this.checkInDate = in.readString();
        this.checkOutDate = in.readString();
        // Any nonzero byte maps to true. Since writeToParcel writes only 1 or 0, checked=true
        // round-trips as 1 and reads back true, and false as 0 reads back false.
        this.checked = in.readByte() != 0;
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.cityType = in.readInt();
        this.className = in.readString();
        this.clientName = in.readString();
        this.costCenter = in.readString();
        this.costCenterId = in.readInt();
        this.costCenterMgr = in.readString();
        this.costCenterMgrUserId = in.readInt();
        this.currency = in.readString();
        this.currencyCode = in.readString();
        this.customerCode = in.readString();
        this.dataSource = in.readInt();
        this.developmentFund = in.readString();
        this.didiOrderId = in.readString();
        this.discount = in.readString();
        this.driveCarId = in.readInt();
        this.endMeter = in.readString();
        this.entertainAppNumber_Hospitality = in.readString();
        this.exchangeRate = in.readString();
        this.exclTax = in.readString();
        this.expenseCat = in.readString();
        this.expenseCatCode = in.readString();
        this.expenseCode = in.readString();
        this.expenseDate = in.readString();
        this.expenseDesc = in.readString();
        this.expenseIcon = in.readString();
        this.expenseItemCat = in.readString();
        this.expenseItemCatCode = in.readString();
        this.expenseItemCode = in.readString();
        this.expenseItemType = in.readString();
        this.expenseType = in.readString();
        this.faCityName = in.readString();
        this.fdCityName = in.readString();
        this.fellowOfficers = in.readString();
        this.files = in.readString();
        this.fuelBills = in.readString();
        this.fuelSurcharge = in.readString();
        this.gridOrder = in.readInt();
        this.hasInvoice = in.readInt();
        this.hotelPrice = in.readString();
        // id comes back exactly as written, including 0 for a record whose setId was never called.
        this.id = in.readInt();
        this.invCyPmtExchangeRate = in.readString();
        this.invPmtAmount = in.readString();
        this.invPmtAmountExclTax = in.readString();
        this.invPmtTax = in.readString();
        this.invoiceNo = in.readString();
        this.invoiceType = in.readString();
        this.invoiceTypeCode = in.readString();
        this.invoiceTypeName = in.readString();
        this.isEdit = in.readInt();
        this.isExpExpired = in.readInt();
        this.isIntegrity = in.readInt();
        this.isOverStd = in.readInt();
        this.localCyAmount = (BigDecimal) in.readValue(getClass().getClassLoader());
        this.location = in.readString();
        this.locationId = in.readString();
        this.lunch = in.readString();
        this.mileage = in.readString();
        this.officeFromDate = in.readString();
        this.officeToDate = in.readString();
        this.officeTotalDays = in.readString();
        this.oilPrice = in.readString();
        this.orderId = in.readString();
        this.otherTaxes = in.readString();
        this.overStd = in.readString();
        this.overStd2 = in.readString();
        this.overStdAmt = in.readString();
        this.overseasFromDate = in.readString();
        this.overseasToDate = in.readString();
        this.overseasTotalDays = in.readString();
        this.parkingFee = in.readString();
        this.payTypeId = in.readInt();
        this.pontage = in.readString();
        this.projId = in.readInt();
        this.projMgr = in.readString();
        this.projMgrUserId = in.readInt();
        this.projName = in.readString();
        this.reason = in.readString();
        this.receptionObject = in.readString();
        this.remark = in.readString();
        this.requestorUserId = in.readString();
        // Reads reserved1, then reserved10, then reserved2 to reserved9, matching the write order.
        // Reading them 1 to 10 instead would put reserved10's value into reserved2 and shift the
        // rest by one.
        this.reserved1 = in.readString();
        this.reserved10 = in.readString();
        this.reserved2 = in.readString();
        this.reserved3 = in.readString();
        this.reserved4 = in.readString();
        this.reserved5 = in.readString();
        this.reserved6 = in.readString();
        this.reserved7 = in.readString();
        this.reserved8 = in.readString();
        this.reserved9 = in.readString();
        this.sArrivalTime = in.readString();
        this.sDepartureTime = in.readString();
        this.saCityName = in.readString();
        this.sdCityName = in.readString();
        this.seatName = in.readString();
        this.serialNo = in.readString();
        this.shareId = in.readString();
        this.source = in.readInt();
        this.startMeter = in.readString();
        this.supper = in.readString();
        // sure is read at the same position it was written, between supper and taCityName.
        this.sure = in.readByte() != 0;
        this.taCityName = in.readString();
        this.tag = in.readString();
        this.tagId = in.readString();
        this.tagName = in.readString();
        this.taskId = in.readInt();
        this.tax = in.readString();
        this.taxRate = in.readString();
        this.taxiACityName = in.readString();
        this.taxiDCityName = in.readString();
        this.taxiFromDate = in.readString();
        this.taxiToDate = in.readString();
        this.tdCityName = in.readString();
        this.totalDays = in.readString();
        this.totalPeople = in.readString();
        this.transACityName = in.readString();
        this.transDCityName = in.readString();
        this.transFromDate = in.readString();
        this.transToDate = in.readString();
        this.transTotalDays = in.readString();
        this.travelUserId = in.readString();
        this.travelUserName = in.readString();
        // type is the final read. After it, the Parcel position sits just past this record, which
        // matters when several records are read one after another, as in a list.
        this.type = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR to unparcel the class.
     * createFromParcel delegates to the protected constructor, and newArray supplies typed arrays
     * when records are parcelled as arrays.
     */
    public static final Creator<ExpenseRecordEntity> CREATOR = new Creator<ExpenseRecordEntity>() {
        @Override
        public ExpenseRecordEntity createFromParcel(Parcel source) {
            return new ExpenseRecordEntity(source);
        }

        @Override
        public ExpenseRecordEntity[] newArray(int size) {
            // Returns an array of the requested size in which each slot starts as null.
            return new ExpenseRecordEntity[size];
        }
    };
}

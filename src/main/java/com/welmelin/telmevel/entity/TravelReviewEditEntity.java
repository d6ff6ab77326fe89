/*
 * Holds one travel expense review entry as a mutable bean and turns it into JSON. The outer class
 * carries the header-level values of the entry: cost center, project, task, totals, tax split,
 * invoice data, over-budget and over-standard flags, and the fuel, mileage and airfare breakdowns.
 * It also holds a list of DetailForms rows and a list of expense-share entries. Callers fill it
 * through the setters and then call toJson, which has Gson read the fields directly by reflection.
 * The JSON keys therefore follow the field names exactly, and the getters and setters play no part
 * in the output.
 */
package com.welmelin.telmevel.entity;

import com.google.gson.Gson;

import java.util.List;

public class TravelReviewEditEntity {

    /**
     * Every amount, rate and code is kept as a String and no setter checks it. The JSON will carry
     * the text exactly as it was set, for example "12.50" stays a string and is not turned into a
     * number.
     */
    private String accountItem;
    private String amount;
    private String costCenter;
    private String costCenterId;
    private String flowCode;
    private String projId;
    private String projName;
    private String taskId;
    private String totalAmount;
    /**
     * Gson writes this as a JSON array of DetailForms objects. A null list is left out of the
     * output entirely, because default Gson skips null fields, while an empty list becomes [].
     */
    private List<DetailForms> detailForms;
    private String expenseCode;  //费用小类
    private String expenseType; //费用小类名称
    private String exchangeRate;
    private String exclTax; //不含税
    private String tax;   //税
    private String taxRate;//税率
    private String sumAmount;  //合计金额
    private String amountPayable; //应付金额
    private String corpPayAmount;
    private String invActualAmount; //使用金额
    private String noInvAmount;   //没有发票使用额度
    /**
     * Being a primitive int, this starts at 0 and is always written to JSON, even if the setter is
     * never called. The same holds for isOverStd just below.
     */
    private int isOverBud; //默认为否(0)
    private int isOverStd; //默认为否(0)
    /**
     * Kept apart from the int isOverStd, so the two are written under separate keys. One is a JSON
     * number and this one is a JSON string or absent.
     */
    private String isOverStd2;
    private String paymentExpDetails; //费用明细标识
    private String paymentTyp;           //付款类型/PaymentTyp
    /**
     * This field and the three InvoiceType fields start with a capital letter, so their JSON keys
     * do too, for example "PaymentTypId" and not "paymentTypId". Renaming one of these fields
     * changes the key a receiver sees.
     */
    private String PaymentTypId;
    private String InvoiceType;
    private String InvoiceTypeName;
    private String InvoiceTypeCode;
    private String accountItemCode;
    private String projectActivityLv1;
    private String projectActivityLv2;
    private String projectActivityLv1Name;
    private String projectActivityLv2Name;
    private String capitalizedAmount;

    /**
     * The capitalized names here give capitalized JSON keys as well, such as "AirlineFuelFee" and
     * "OtherTaxes". The lowercase startMeter through parkingFee below keep lowercase keys.
     */
    private String AirlineFuelFee; //燃油费
    private String AirTicketPrice;//机票
    private String DevelopmentFund;//基金
    private String FuelSurcharge;//燃油附加费
    private String OtherTaxes; //其他税
    private String xueqiudata; //雪球的value
    private String startMeter; //表初始值
    private String endMeter; //表结束值
    private String mileage; //行驶里程
    private String fuelBills;//加油费
    private String pontage;//过路费
    private String parkingFee;//停车费
    //发票号码
    private String invoiceNo;
    //费用小类代码
    private String expenseCatCode;
    //发票金额
    private String invTotalAmount;
    //贷款金额
    private String invLoanAmount;

    /**
     * Each element is serialized by Gson from its own fields and nested under the key
     * "expenseShare". A null list is omitted from the output.
     */
    private List<CostShareEntity> expenseShare;
    /**
     * The accessors only store and return values and do no conversion or validation. Any rules
     * about the values must therefore be enforced by whoever calls them.
     */
    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getExpenseCatCode() {
        return expenseCatCode;
    }

    public void setExpenseCatCode(String expenseCatCode) {
        this.expenseCatCode = expenseCatCode;
    }

    public int getIsOverBud() {
        return isOverBud;
    }

    public void setIsOverBud(int isOverBud) {
        this.isOverBud = isOverBud;
    }

    public int getIsOverStd() {
        return isOverStd;
    }

    public void setIsOverStd(int isOverStd) {
        this.isOverStd = isOverStd;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getExclTax() {
        return exclTax;
    }

    public void setExclTax(String exclTax) {
        this.exclTax = exclTax;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getCostCenterId() {
        return costCenterId;
    }

    public void setCostCenterId(String costCenterId) {
        this.costCenterId = costCenterId;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getFlowCode() {
        return flowCode;
    }

    public void setFlowCode(String flowCode) {
        this.flowCode = flowCode;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCapitalizedAmount() {
        return capitalizedAmount;
    }

    public void setCapitalizedAmount(String capitalizedAmount) {
        this.capitalizedAmount = capitalizedAmount;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }

    public String getCorpPayAmount() {
        return corpPayAmount;
    }

    public void setCorpPayAmount(String corpPayAmount) {
        this.corpPayAmount = corpPayAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNoInvAmount() {
        return noInvAmount;
    }

    public void setNoInvAmount(String noInvAmount) {
        this.noInvAmount = noInvAmount;
    }

    /**
     * Returns the stored list itself, not a copy. Rows a caller adds to or removes from it change
     * this entity and what toJson later emits.
     */
    public List<DetailForms> getDetailForms() {
        return detailForms;
    }

    /**
     * Keeps the caller's list reference as given. Passing null makes the "detailForms" key
     * disappear from the JSON instead of giving an empty array.
     */
    public void setDetailForms(List<DetailForms> detailForms) {
        this.detailForms = detailForms;
    }

    public String getAmountPayable() {
        return amountPayable;
    }

    public void setAmountPayable(String amountPayable) {
        this.amountPayable = amountPayable;
    }

    public List<CostShareEntity> getExpenseShare() {
        return expenseShare;
    }

    public void setExpenseShare(List<CostShareEntity> expenseShare) {
        this.expenseShare = expenseShare;
    }

    /**
     * The getter and setter for isOverStd2 sit apart, with the setter further down the class. Both
     * use the same String field.
     */
    public String getIsOverStd2() {
        return isOverStd2;
    }

    public String getAccountItemCode() {
        return accountItemCode;
    }

    public void setAccountItemCode(String accountItemCode) {
        this.accountItemCode = accountItemCode;
    }

    public String getAccountItem() {
        return accountItem;
    }

    public void setAccountItem(String accountItem) {
        this.accountItem = accountItem;
    }

    public void setIsOverStd2(String isOverStd2) {
        this.isOverStd2 = isOverStd2;
    }

    public String getProjectActivityLv1() {
        return projectActivityLv1;
    }

    public void setProjectActivityLv1(String projectActivityLv1) {
        this.projectActivityLv1 = projectActivityLv1;
    }

    public String getProjectActivityLv1Name() {
        return projectActivityLv1Name;
    }

    public void setProjectActivityLv1Name(String projectActivityLv1Name) {
        this.projectActivityLv1Name = projectActivityLv1Name;
    }

    public String getProjectActivityLv2() {
        return projectActivityLv2;
    }

    public void setProjectActivityLv2(String projectActivityLv2) {
        this.projectActivityLv2 = projectActivityLv2;
    }

    public String getProjectActivityLv2Name() {
        return projectActivityLv2Name;
    }

    public void setProjectActivityLv2Name(String projectActivityLv2Name) {
        this.projectActivityLv2Name = projectActivityLv2Name;
    }

    public String getInvLoanAmount() {
        return invLoanAmount;
    }

    public void setInvLoanAmount(String invLoanAmount) {
        this.invLoanAmount = invLoanAmount;
    }

    public String getInvTotalAmount() {
        return invTotalAmount;
    }

    public void setInvTotalAmount(String invTotalAmount) {
        this.invTotalAmount = invTotalAmount;
    }

    public String getInvActualAmount() {
        return invActualAmount;
    }

    public void setInvActualAmount(String invActualAmount) {
        this.invActualAmount = invActualAmount;
    }

    public String getPaymentExpDetails() {
        return paymentExpDetails;
    }

    public void setPaymentExpDetails(String paymentExpDetails) {
        this.paymentExpDetails = paymentExpDetails;
    }

    public String getPaymentTyp() {
        return paymentTyp;
    }

    public void setPaymentTyp(String paymentTyp) {
        this.paymentTyp = paymentTyp;
    }

    public String getPaymentTypId() {
        return PaymentTypId;
    }

    /**
     * The field name differs from the parameter only by its capital first letter, so the plain
     * assignment reaches the field without this. The other setters for capitalized fields below
     * work the same way. Giving the parameter exactly the field's name would turn this into a
     * self-assignment that leaves the field unset.
     */
    public void setPaymentTypId(String paymentTypId) {
        PaymentTypId = paymentTypId;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        InvoiceType = invoiceType;
    }

    public String getInvoiceTypeName() {
        return InvoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        InvoiceTypeName = invoiceTypeName;
    }

    public String getInvoiceTypeCode() {
        return InvoiceTypeCode;
    }

    public void setInvoiceTypeCode(String invoiceTypeCode) {
        InvoiceTypeCode = invoiceTypeCode;
    }

    public String getAirlineFuelFee() {
        return AirlineFuelFee;
    }

    public void setAirlineFuelFee(String airlineFuelFee) {
        AirlineFuelFee = airlineFuelFee;
    }

    public String getAirTicketPrice() {
        return AirTicketPrice;
    }

    public void setAirTicketPrice(String airTicketPrice) {
        AirTicketPrice = airTicketPrice;
    }

    public String getDevelopmentFund() {
        return DevelopmentFund;
    }

    public void setDevelopmentFund(String developmentFund) {
        DevelopmentFund = developmentFund;
    }

    public String getFuelSurcharge() {
        return FuelSurcharge;
    }

    public void setFuelSurcharge(String fuelSurcharge) {
        FuelSurcharge = fuelSurcharge;
    }

    public String getOtherTaxes() {
        return OtherTaxes;
    }

    public void setOtherTaxes(String otherTaxes) {
        OtherTaxes = otherTaxes;
    }

    public String getXueqiudata() {
        return xueqiudata;
    }

    public void setXueqiudata(String xueqiudata) {
        this.xueqiudata = xueqiudata;
    }

    public String getStartMeter() {
        return startMeter;
    }

    public void setStartMeter(String startMeter) {
        this.startMeter = startMeter;
    }

    public String getEndMeter() {
        return endMeter;
    }

    public void setEndMeter(String endMeter) {
        this.endMeter = endMeter;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getFuelBills() {
        return fuelBills;
    }

    public void setFuelBills(String fuelBills) {
        this.fuelBills = fuelBills;
    }

    public String getPontage() {
        return pontage;
    }

    public void setPontage(String pontage) {
        this.pontage = pontage;
    }

    public String getParkingFee() {
        return parkingFee;
    }

    public void setParkingFee(String parkingFee) {
        this.parkingFee = parkingFee;
    }

    /**
     * A single line item of the entry. Because the class is static, Gson can create and write it
     * without an enclosing TravelReviewEditEntity. Several fields repeat names from the outer
     * class, such as tax, exclTax, mileage and invoiceNo, but they are separate storage, and
     * setting one level never updates the other.
     */
    public static class DetailForms {

        private String accountItem;
        /**
         * The item has three parallel account slots. Each slot is a name, a code and an amount:
         * accountItem/Code/Amount, then the same with suffix 2 and suffix 3. Each triple is set on
         * its own, and nothing here sums them or checks that they are consistent.
         */
        private String accountItem2;
        private String accountItem3;
        private String accountItemAmount;
        private String accountItemAmount2;
        private String accountItemAmount3;
        private String accountItemCode;
        private String accountItemCode2;
        private String accountItemCode3;
        private String expenseType;
        private String invoiceNo;
        private String airlineFuelFee;
        private String airTicketPrice;
        private String developmentFund;
        private String endMeter;
        private String exchangeRate;
        private String exclTax;
        private String fuelBills;
        private String fuelSurcharge;
        /**
         * Kept as a String, so any ordering of rows depends on how callers fill and read it. The
         * list itself stays in insertion order.
         */
        private String gridOrder;
        private String hotelPrice;
        private String invoiceType;
        private String invoiceTypeCode;
        private String invoiceTypeName;
        private String mileage;
        private String otherTaxes;
        private String parkingFee;
        private String pontage;
        private String startMeter;
        private String tax;
        private String taxRate;
        private String amount;
        /**
         * Capitalized, so it is written under the key "OverStd2". The same applies to OverStd
         * below. This is distinct from the outer class's isOverStd2.
         */
        private String OverStd2; //是否超标
        private String overStdAmt; //超标金额

        /**
         * These invoice payment fields, together with invCyPmtExchangeRate declared further down,
         * are plain strings. Nothing in this class derives one from another.
         */
        private String localCyAmount;
        private String invPmtAmount;
        private String invPmtTax;
        private String invPmtAmountExclTax;

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public void setInvoiceNo(String invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public String getGridOrder() {
            return gridOrder;
        }

        public void setGridOrder(String gridOrder) {
            this.gridOrder = gridOrder;
        }

        public String getExchangeRate() {
            return exchangeRate;
        }

        public void setExchangeRate(String exchangeRate) {
            this.exchangeRate = exchangeRate;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getLocalCyAmount() {
            return localCyAmount;
        }

        public void setLocalCyAmount(String localCyAmount) {
            this.localCyAmount = localCyAmount;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getExclTax() {
            return exclTax;
        }

        public void setExclTax(String exclTax) {
            this.exclTax = exclTax;
        }

        public String getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(String taxRate) {
            this.taxRate = taxRate;
        }

        /**
         * These fields are declared in the middle of the class, but Gson still serializes them
         * like any other field. isEdit, as a primitive, is always written and defaults to 0.
         */
        private int isEdit;
        private String OverStd;
        private String expenseCat;
        private String expenseCatCode;
        private String expenseCode;
        private String expenseIcon;
        private String expenseItemCat;
        private String expenseItemCatCode;
        private String expenseItemCode;
        private String expenseItemType;
        private String costCenter;
        /**
         * This is an int here, while the outer class keeps costCenterId as a String. In the JSON
         * the row-level value is a number, defaulting to 0 and never omitted, and the header-level
         * value is a string or absent.
         */
        private int costCenterId;

        public int getIsEdit() {
            return isEdit;
        }

        public void setIsEdit(int isEdit) {
            this.isEdit = isEdit;
        }

        public String getHotelPrice() {
            return hotelPrice;
        }

        public void setHotelPrice(String hotelPrice) {
            this.hotelPrice = hotelPrice;
        }

        public String getOverStd() {
            return OverStd;
        }

        public void setOverStd(String overStd) {
            OverStd = overStd;
        }

        public String getOverStd2() {
            return OverStd2;
        }

        public void setOverStd2(String overStd2) {
            OverStd2 = overStd2;
        }

        public String getOverStdAmt() {
            return overStdAmt;
        }

        public void setOverStdAmt(String overStdAmt) {
            this.overStdAmt = overStdAmt;
        }

        public String getAccountItemCode() {
            return accountItemCode;
        }

        public void setAccountItemCode(String accountItemCode) {
            this.accountItemCode = accountItemCode;
        }

        public String getAccountItem() {
            return accountItem;
        }

        public void setAccountItem(String accountItem) {
            this.accountItem = accountItem;
        }

        public String getInvCyPmtExchangeRate() {
            return invCyPmtExchangeRate;
        }

        public void setInvCyPmtExchangeRate(String invCyPmtExchangeRate) {
            this.invCyPmtExchangeRate = invCyPmtExchangeRate;
        }

        /**
         * Declared after its own accessors, but its position makes no difference to Gson, which
         * writes it under "invCyPmtExchangeRate" when it is non-null.
         */
        private String invCyPmtExchangeRate;

        public String getInvPmtAmount() {
            return invPmtAmount;
        }

        public void setInvPmtAmount(String invPmtAmount) {
            this.invPmtAmount = invPmtAmount;
        }

        public String getInvPmtTax() {
            return invPmtTax;
        }

        public void setInvPmtTax(String invPmtTax) {
            this.invPmtTax = invPmtTax;
        }

        public String getInvPmtAmountExclTax() {
            return invPmtAmountExclTax;
        }

        public void setInvPmtAmountExclTax(String invPmtAmountExclTax) {
            this.invPmtAmountExclTax = invPmtAmountExclTax;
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

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getInvoiceTypeName() {
            return invoiceTypeName;
        }

        public void setInvoiceTypeName(String invoiceTypeName) {
            this.invoiceTypeName = invoiceTypeName;
        }

        public String getInvoiceTypeCode() {
            return invoiceTypeCode;
        }

        public void setInvoiceTypeCode(String invoiceTypeCode) {
            this.invoiceTypeCode = invoiceTypeCode;
        }

        public String getExpenseCode() {
            return expenseCode;
        }

        public void setExpenseCode(String expenseCode) {
            this.expenseCode = expenseCode;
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

        public String getAirlineFuelFee() {
            return airlineFuelFee;
        }

        public void setAirlineFuelFee(String airlineFuelFee) {
            this.airlineFuelFee = airlineFuelFee;
        }

        public String getAirTicketPrice() {
            return airTicketPrice;
        }

        public void setAirTicketPrice(String airTicketPrice) {
            this.airTicketPrice = airTicketPrice;
        }

        public String getDevelopmentFund() {
            return developmentFund;
        }

        public void setDevelopmentFund(String developmentFund) {
            this.developmentFund = developmentFund;
        }

        public String getFuelSurcharge() {
            return fuelSurcharge;
        }

        public void setFuelSurcharge(String fuelSurcharge) {
            this.fuelSurcharge = fuelSurcharge;
        }

        public String getOtherTaxes() {
            return otherTaxes;
        }

        public void setOtherTaxes(String otherTaxes) {
            this.otherTaxes = otherTaxes;
        }

        public String getAccountItemAmount() {
            return accountItemAmount;
        }

        public void setAccountItemAmount(String accountItemAmount) {
            this.accountItemAmount = accountItemAmount;
        }

        public String getAccountItem2() {
            return accountItem2;
        }

        public void setAccountItem2(String accountItem2) {
            this.accountItem2 = accountItem2;
        }

        public String getAccountItemCode2() {
            return accountItemCode2;
        }

        public void setAccountItemCode2(String accountItemCode2) {
            this.accountItemCode2 = accountItemCode2;
        }

        public String getAccountItemAmount2() {
            return accountItemAmount2;
        }

        public void setAccountItemAmount2(String accountItemAmount2) {
            this.accountItemAmount2 = accountItemAmount2;
        }

        public String getAccountItem3() {
            return accountItem3;
        }

        public void setAccountItem3(String accountItem3) {
            this.accountItem3 = accountItem3;
        }

        public String getAccountItemCode3() {
            return accountItemCode3;
        }

        public void setAccountItemCode3(String accountItemCode3) {
            this.accountItemCode3 = accountItemCode3;
        }

        public String getAccountItemAmount3() {
            return accountItemAmount3;
        }

        public void setAccountItemAmount3(String accountItemAmount3) {
            this.accountItemAmount3 = accountItemAmount3;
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

        public String getStartMeter() {
            return startMeter;
        }

        public void setStartMeter(String startMeter) {
            this.startMeter = startMeter;
        }

        public String getEndMeter() {
            return endMeter;
        }

        public void setEndMeter(String endMeter) {
            this.endMeter = endMeter;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getFuelBills() {
            return fuelBills;
        }

        public void setFuelBills(String fuelBills) {
            this.fuelBills = fuelBills;
        }

        public String getPontage() {
            return pontage;
        }

        public void setPontage(String pontage) {
            this.pontage = pontage;
        }

        public String getParkingFee() {
            return parkingFee;
        }

        public void setParkingFee(String parkingFee) {
            this.parkingFee = parkingFee;
        }
    }


    /**
     * 将对象转成json
     */
    public String toJson() {
        // Each call builds a default Gson with no naming policy or type adapters. Field names
        // become keys unchanged, null fields are skipped and ints are always present.
        Gson g = new Gson();
        // Example: an entity with only setAmount("100") called serializes to
        // {"amount":"100","isOverBud":0,"isOverStd":0}. The two int flags appear because
        // primitives cannot be null, and every other field is null and omitted.
        return g.toJson(this);
    }

}

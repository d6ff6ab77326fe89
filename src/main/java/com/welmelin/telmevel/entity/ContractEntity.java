/*
 * Holds one contract record as plain fields and lets Android pass it between components as a
 * Parcelable. The fields cover identifiers, amounts and dates kept as strings, bank and IBAN
 * details, project data and expense-category data. Each getter and setter returns or stores its
 * value unchanged, with no checks. writeToParcel flattens all 51 fields into a Parcel in a fixed
 * sequence. The protected Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence, so the two lists must change together whenever a field is added, removed or
 * retyped.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ContractEntity implements Parcelable {
    private int taskId;
    private String serialNo;
    private String contractNo;
    private String contractName;
    /**
     * Amounts such as this one are kept as strings, and nothing in this class parses or checks
     * them. Any arithmetic has to convert the value at the point of use, and must expect null when
     * the field was never set.
     */
    private String totalAmount;
    private int gridOrder;
    private int no;
    private String amount;
    private String paidAmount;
    private String payDate;
    private String partyB;
    private String partyBId;
    private String bankName;
    private String bankAccount;
    private String paymentAmount;
    private String payDateStr;
    private int contTaskId;
    private int contGridOrder;

    private String paymentDate;

    private String paymentDateStr;

    private String clientName;
    private String clientAddr;

    private String ibanName;
    private String ibanAccount;
    private String ibanAddr;
    private String swiftCode;

    private String expiryDate;

    private String effectiveDateStr;
    private String expiryDateStr;

    private String payCode;
    private String payMode;

    private int projId;
    private String projName;
    private int projMgrUserId;
    private String projMgr;

    /**
     * Unlike the rest, these bank fields are public. They can be assigned directly as well as
     * through their setters, and both routes feed the same values into writeToParcel.
     */
    public String cnaps;
    public String bankNo;
    public String bankCode;
    public String bankOutlets;
    public String bankProvinceCode;
    public String bankProvince;
    public String bankCityCode;
    public String bankCity;
    public String branchId;
    public String branch;

    private String expenseCatCode;
    private String expenseCat;
    private String expenseCode;
    private String expenseType;
    private String expenseIcon;
    private String expenseDesc;


    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * The no-argument constructor leaves the seven int fields at 0 and every String field null. A
     * Parcel round trip keeps both: writeString accepts null and readString gives null back.
     */
    public ContractEntity() {
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getGridOrder() {
        return gridOrder;
    }

    public void setGridOrder(int gridOrder) {
        this.gridOrder = gridOrder;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getPartyB() {
        return partyB;
    }

    public void setPartyB(String partyB) {
        this.partyB = partyB;
    }

    public String getPartyBId() {
        return partyBId;
    }

    public void setPartyBId(String partyBId) {
        this.partyBId = partyBId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getPayDateStr() {
        return payDateStr;
    }

    public void setPayDateStr(String payDateStr) {
        this.payDateStr = payDateStr;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public int getContTaskId() {
        return contTaskId;
    }

    public void setContTaskId(int contTaskId) {
        this.contTaskId = contTaskId;
    }

    public int getContGridOrder() {
        return contGridOrder;
    }

    public void setContGridOrder(int contGridOrder) {
        this.contGridOrder = contGridOrder;
    }

    public String getPaymentDateStr() {
        return paymentDateStr;
    }

    public void setPaymentDateStr(String paymentDateStr) {
        this.paymentDateStr = paymentDateStr;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientAddr() {
        return clientAddr;
    }

    public void setClientAddr(String clientAddr) {
        this.clientAddr = clientAddr;
    }

    public String getIbanName() {
        return ibanName;
    }

    public void setIbanName(String ibanName) {
        this.ibanName = ibanName;
    }

    public String getIbanAccount() {
        return ibanAccount;
    }

    public void setIbanAccount(String ibanAccount) {
        this.ibanAccount = ibanAccount;
    }

    public String getIbanAddr() {
        return ibanAddr;
    }

    public void setIbanAddr(String ibanAddr) {
        this.ibanAddr = ibanAddr;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getEffectiveDateStr() {
        return effectiveDateStr;
    }

    public void setEffectiveDateStr(String effectiveDateStr) {
        this.effectiveDateStr = effectiveDateStr;
    }

    public String getExpiryDateStr() {
        return expiryDateStr;
    }

    public void setExpiryDateStr(String expiryDateStr) {
        this.expiryDateStr = expiryDateStr;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public int getProjId() {
        return projId;
    }

    public void setProjId(int projId) {
        this.projId = projId;
    }

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public int getProjMgrUserId() {
        return projMgrUserId;
    }

    public void setProjMgrUserId(int projMgrUserId) {
        this.projMgrUserId = projMgrUserId;
    }

    public String getProjMgr() {
        return projMgr;
    }

    public void setProjMgr(String projMgr) {
        this.projMgr = projMgr;
    }

    public String getCnaps() {
        return cnaps;
    }

    public void setCnaps(String cnaps) {
        this.cnaps = cnaps;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankOutlets() {
        return bankOutlets;
    }

    public void setBankOutlets(String bankOutlets) {
        this.bankOutlets = bankOutlets;
    }

    public String getBankProvinceCode() {
        return bankProvinceCode;
    }

    public void setBankProvinceCode(String bankProvinceCode) {
        this.bankProvinceCode = bankProvinceCode;
    }

    public String getBankProvince() {
        return bankProvince;
    }

    public void setBankProvince(String bankProvince) {
        this.bankProvince = bankProvince;
    }

    public String getBankCityCode() {
        return bankCityCode;
    }

    public void setBankCityCode(String bankCityCode) {
        this.bankCityCode = bankCityCode;
    }

    public String getBankCity() {
        return bankCity;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getExpenseCatCode() {
        return expenseCatCode;
    }

    public void setExpenseCatCode(String expenseCatCode) {
        this.expenseCatCode = expenseCatCode;
    }

    public String getExpenseCat() {
        return expenseCat;
    }

    public void setExpenseCat(String expenseCat) {
        this.expenseCat = expenseCat;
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

    public String getExpenseIcon() {
        return expenseIcon;
    }

    public void setExpenseIcon(String expenseIcon) {
        this.expenseIcon = expenseIcon;
    }

    public String getExpenseDesc() {
        return expenseDesc;
    }

    public void setExpenseDesc(String expenseDesc) {
        this.expenseDesc = expenseDesc;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors, which is true
        // here because only ints and strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values by position only, with no field names. The sequence here is the
        // wire format. For example, if an extra writeInt were added after taskId with no matching
        // readInt, the constructor would read that int's bytes as serialNo, and every later field
        // would shift and be misread.
        dest.writeInt(this.taskId);
        dest.writeString(this.serialNo);
        dest.writeString(this.contractNo);
        dest.writeString(this.contractName);
        dest.writeString(this.totalAmount);
        dest.writeInt(this.gridOrder);
        dest.writeInt(this.no);
        dest.writeString(this.amount);
        dest.writeString(this.paidAmount);
        dest.writeString(this.payDate);
        dest.writeString(this.partyB);
        dest.writeString(this.partyBId);
        dest.writeString(this.bankName);
        dest.writeString(this.bankAccount);
        // payDateStr is written before paymentDate and paymentAmount, which does not follow the
        // declaration order. Only the write sequence matters, and the constructor follows it
        // exactly.
        dest.writeString(this.payDateStr);
        dest.writeString(this.paymentDate);
        dest.writeString(this.paymentAmount);
        // contTaskId and contGridOrder are ints, so the constructor must use readInt at these two
        // positions. Reading a string at an int slot would misalign everything after it.
        dest.writeInt(this.contTaskId);
        dest.writeInt(this.contGridOrder);
        dest.writeString(this.paymentDateStr);
        dest.writeString(this.expiryDate);
        dest.writeString(this.effectiveDateStr);
        dest.writeString(this.expiryDateStr);
        dest.writeString(this.payCode);
        dest.writeString(this.payMode);
        // The client and IBAN fields go out after payMode, later than they are declared. The
        // constructor reads them at the same point.
        dest.writeString(this.clientName);
        dest.writeString(this.clientAddr);
        dest.writeString(this.ibanName);
        dest.writeString(this.ibanAccount);
        dest.writeString(this.ibanAddr);
        dest.writeString(this.swiftCode);
        // projId and projMgrUserId are the last two ints in the sequence. Counting them with
        // taskId, gridOrder, no, contTaskId and contGridOrder gives 7 ints and 44 strings in
        // total.
        dest.writeInt(this.projId);
        dest.writeString(this.projName);
        dest.writeInt(this.projMgrUserId);
        dest.writeString(this.projMgr);
        // The ten public bank fields follow the project fields and then the six expense fields,
        // which are the final entries. Any new field appended here must also be appended at the
        // end of the constructor.
        dest.writeString(this.cnaps);
        dest.writeString(this.bankNo);
        dest.writeString(this.bankCode);
        dest.writeString(this.bankOutlets);
        dest.writeString(this.bankProvinceCode);
        dest.writeString(this.bankProvince);
        dest.writeString(this.bankCityCode);
        dest.writeString(this.bankCity);
        dest.writeString(this.branchId);
        dest.writeString(this.branch);
        dest.writeString(this.expenseCatCode);
        dest.writeString(this.expenseCat);
        dest.writeString(this.expenseCode);
        dest.writeString(this.expenseType);
        dest.writeString(this.expenseIcon);
        dest.writeString(this.expenseDesc);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. It is
     * protected, so code outside the package and its subclasses normally gets instances through
     * CREATOR instead.
     */
    protected ContractEntity(Parcel in) {
        this.taskId = in.readInt();
        this.serialNo = in.readString();
        this.contractNo = in.readString();
        this.contractName = in.readString();
        this.totalAmount = in.readString();
        this.gridOrder = in.readInt();
        this.no = in.readInt();
        this.amount = in.readString();
        this.paidAmount = in.readString();
        this.payDate = in.readString();
        this.partyB = in.readString();
        this.partyBId = in.readString();
        this.bankName = in.readString();
        this.bankAccount = in.readString();
        this.payDateStr = in.readString();
        this.paymentDate = in.readString();
        this.paymentAmount = in.readString();
        this.contTaskId = in.readInt();
        this.contGridOrder = in.readInt();
        this.paymentDateStr = in.readString();
        this.expiryDate = in.readString();
        this.effectiveDateStr = in.readString();
        this.expiryDateStr = in.readString();
        this.payCode = in.readString();
        this.payMode = in.readString();
        this.clientName = in.readString();
        this.clientAddr = in.readString();
        this.ibanName = in.readString();
        this.ibanAccount = in.readString();
        this.ibanAddr = in.readString();
        this.swiftCode = in.readString();
        this.projId = in.readInt();
        this.projName = in.readString();
        this.projMgrUserId = in.readInt();
        this.projMgr = in.readString();
        this.cnaps = in.readString();
        this.bankNo = in.readString();
        this.bankCode = in.readString();
        this.bankOutlets = in.readString();
        this.bankProvinceCode = in.readString();
        this.bankProvince = in.readString();
        this.bankCityCode = in.readString();
        this.bankCity = in.readString();
        this.branchId = in.readString();
        this.branch = in.readString();
        this.expenseCatCode = in.readString();
        this.expenseCat = in.readString();
        this.expenseCode = in.readString();
        this.expenseType = in.readString();
        this.expenseIcon = in.readString();
        this.expenseDesc = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds a ContractEntity from a
     * Parcel, so the field's name and its public static final modifiers must stay as they are.
     */
    public static final Parcelable.Creator<ContractEntity> CREATOR = new Parcelable.Creator<ContractEntity>() {
        @Override
        public ContractEntity createFromParcel(Parcel source) {
            // Hands the whole Parcel to the protected constructor, which consumes the 51 values in
            // order.
            return new ContractEntity(source);
        }

        @Override
        public ContractEntity[] newArray(int size) {
            // Only allocates the array, and every slot starts out null until the framework fills
            // it.
            return new ContractEntity[size];
        }
    };
}

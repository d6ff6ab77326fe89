package com.welmelin.telmevel.ui.work;
import android.view.View;
import android.widget.LinearLayout;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormDetailDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.PurchaseListEntity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付申请表单界面
 */
public class PaymentActivity extends BaseActivity {
    public static String budgetInfo;
    private TitleTextView account;
    private String cat;
    private String catcode;
    private List<ContractEntity> contractEntityList;
    CostShareView csvDetails;
    private TitleTextView date;
    private String expenseCodes;
    private String expenseTypes;
    private int isContractPaymentMethod;
    private TitleEditTextFuAmount money;
    TitleTextView paymentCurrency;
    TitleEditText paymentExchange;
    List<DetailEntity> paymentFeeList;
    TitleTextView paymentLocalAmount;
    PhotoPickerAndFileView ppfvView;
    PhotoPickerAndFileView ppfvView1;
    private String projbuddata;
    private String projbudinfo;
    private int projectActivityLv1;
    private String projectActivityLv1Name;
    private int projectActivityLv2;
    private String projectActivityLv2Name;
    private TitleTextView projectName;
    private ProjsEntity projsEntity;
    private VoiceEditText reason;
    private FormSaveHelpEntity saveHelp;
    SelectEditText setHasinvoice;
    TitleEditText tetShuilv;
    TitleListView tlvFeeform;
    TitleListView tlvPaymentForm;
    TitleTextView ttvApplicationType;
    TitleTextView ttvBeneficiary;
    TitleTextView ttvBnf;
    TitleTextView ttvCapAmount;
    TitleTextView ttvClearingBank;
    TitleTextView ttvEsamount;
    TitleTextView ttvHeTongform;
    TitleTextView ttvHeadOffice;
    TitleTextView ttvNoshuie;
    TitleTextView ttvPurchase;
    TitleEditText ttvShuie;
    private TitleTextView type;
    private String typeIcon;
    VoiceEditText vetDesc;
    VoiceEditText vetOverreason;
    VoiceEditText vetRemark;
    private String typeName;
    private String typeCode;
    private int isOverBud;
    private ContractEntity item_contract;
    private PurchaseListEntity item_purchase;
    private String vmsCode;
    private String expenseCatCodes;
    private String expenseCats;
    private BankInfoEntity bankInfoEntity;
    private String invoiceTypeCode;
    private String costShareApproval1;
    private String costShareApproval2;
    private String costShareApproval3;

    private ResevedMainView reserved;

    TitleListView tlvRelationForm;

    FormUserInfoView fuivData;

    /**
     * 支付方式（普通，驻外）
     */
    TitleTextView ttvPayType;


    private PaymentTypeEntity paymentTypeEntity;

    /**
     * The order of these names sets the order of the leading main-table fields. Each name is
     * resolved through getValuesFromKey.
     */
    private final String[] fieldNames;


    TitleTextView ttvRelateContNo;

    TitleTextView ttvRelateContTotalAmount;

    TitleTextView ttvRelateContAmountPaid;

    TitleTextView ttvContractOutDate;

    TitleTextView ttvContractOutDateEnd;

    TitleTextView ttvPayway;
    TitleTextView ttvClient;

    LinearLayout llForeign;  // 国外

    TitleEditText tetForeignClient; //外方客户

    TitleEditText tetForeignClientAddr;   // 外方客户地址

    TitleEditText tetForeignBankName;  // 外方银行名称

    TitleEditText tetForeignBankAccount; // 外方银行账号

    TitleEditText tetForeignBankAddr; // 外方银行地址

    TitleEditText tetForeignBankCode; // 外方银行SWIFT Code

    TitleEditText tetForeignIbanNo; // 外方IBAN

    TitleEditText tetForeignIbanAddress; // 外方Address

    TitleTextView ttvCc;

    TitleTextView ttvInvoiceType;  //发票类型不同界面有

    TitleEditText tetAirlineFuelFee;   // 飞机票燃油附加费

    TitleEditTextAmount tetAirTicketPrice;   //飞机票面额

    TitleEditTextAmount tetDevelopmentFund; // 民航发展基金附加费

    TitleEditTextAmount tetFuelSurcharge;  //  燃油附加费

    TitleEditTextAmount tetOtherTaxes; // 其他税费

    TitleEditTextAmount tetRefAmount;  // 开票金额合计

    TitleTextView ttvRefShuilv;  // 税率

    TitleEditTextAmount tetRefShuie; // 税额

    TitleEditTextAmount tetRefNoshuie; // 不含税金额

    TitleTextView ttvRefInvoiceType;

    TitleTextView ttvIsDeptBearExps; //  是否部门承担流程负责人 原名是否处室承担费用
    TitleTextView ttvAccountItem; //账贷项

    SelectEditText setHasRelateToInvoice; //是否已有发票

    TitleTextView ttvIsPayment;   // 是否付款


    private String currencyCode;


    /**
     * Builds the main-table record for Sa_PaymentApp as two parallel lists: field names and their
     * values.
     */
    @Override
    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity maindate = new FormMainDateEntity();
        maindate.setTableName("Sa_PaymentApp");
        List<String> names = new ArrayList<String>();

        // Reserved3 is left out of the field list when CompanyUtil.KeXing() is true, so no value
        // is looked up or sent for it.
        for (int i = 0; i < fieldNames.length; i++) {
            if (fieldNames[i].equals("Reserved3") && CompanyUtil.KeXing()) {
                continue;
            }
            names.add(fieldNames[i]);
        }
        List<String> values = new ArrayList<String>();
        for (String key : names) {
            // A null value is still added, so that values keeps the same index as names. The two
            // lists are matched by position, not by key.
            if (getValuesFromKey(key) != null) {
                values.add(getValuesFromKey(key) + "");
            } else {
                values.add(null);
            }
        }

        // 债务系统修改
        names.add("ApplicationType");
        values.add(ttvApplicationType.getReserve1());
        names.add("PaymentNumber");
        values.add(StringUtil.getIntString(tlvPaymentForm.getReserve1()));
        names.add("PaymentInfo");
        values.add(tlvPaymentForm.getText());

        // 共享部门
        names.add("ShareDeptIds");
        values.add(csvDetails.deptId());

        names.add("ContEffectiveDate");
        values.add(StringUtil.getNullString(ttvContractOutDate.getText()));
        names.add("ContExpiryDate");
        values.add(StringUtil.getNullString(ttvContractOutDateEnd.getText()));

        names.add("ContPmtTyp");
        values.add(ttvPayway.getText());
        names.add("ContPmtTypId");
        values.add(StringUtil.getIntString(ttvPayway.getReserve1()));

        names.add("ClientName");
        values.add(ttvClient.getText());
        names.add("ClientId");
        values.add(StringUtil.getIntString(ttvClient.getReserve1()));

        // The foreign payee and bank fields are only sent while the foreign section is visible.
        // When it is hidden, these keys are left out entirely rather than sent empty.
        if (llForeign.getVisibility() == View.VISIBLE) {
            names.add("IbanClientName");
            values.add(tetForeignClient.getText());  // 外方客户

            names.add("IbanClientAddr");
            values.add(tetForeignClientAddr.getText());   // 外方客户地址

            names.add("IbanName");
            values.add(tetForeignBankName.getText());  // 外方银行名称

            names.add("IbanAccount");
            values.add(tetForeignBankAccount.getText()); // 外方银行账号

            names.add("IbanAddr");
            values.add(tetForeignBankAddr.getText()); // 外方银行地址

            names.add("IbanSwiftCode");
            values.add(tetForeignBankCode.getText()); // 外方银行SWIFT Code

            names.add("IbanNo");
            values.add(tetForeignIbanNo.getText()); // 外方IBAN

            names.add("IbanADDRESS");
            values.add(tetForeignIbanAddress.getText()); // 外方Address
        }

        names.add("CcUsersId");
        values.add(ttvCc.getReserve1());

        names.add("CcUsersName");
        values.add(ttvCc.getText());

        names.add("InvoiceType");
        values.add("" + ttvInvoiceType.getNum());

        names.add("InvoiceTypeCode");
        values.add(invoiceTypeCode);

        names.add("InvoiceTypeName");
        values.add(ttvInvoiceType.getText());

        names.add("AirlineFuelFee");
        values.add(StringUtil.getNullString(tetAirlineFuelFee.getText()));

        names.add("AirTicketPrice");
        values.add(StringUtil.getNullString(tetAirTicketPrice.getText()));

        names.add("DevelopmentFund");
        values.add(StringUtil.getNullString(tetDevelopmentFund.getText()));

        names.add("FuelSurcharge");
        values.add(StringUtil.getNullString(tetFuelSurcharge.getText()));

        names.add("OtherTaxes");
        values.add(StringUtil.getNullString(tetOtherTaxes.getText()));

        names.add("RefInvoiceAmount");
        values.add(StringUtil.getIntString(tetRefAmount.getText()));

        names.add("RefInvoiceType");
        values.add("" + ttvRefInvoiceType.getNum());

        names.add("RefInvoiceTypeName");
        values.add(ttvRefInvoiceType.getText());

        names.add("RefInvoiceTypeCode");
        values.add(ttvRefInvoiceType.getReserve1());

        names.add("RefTaxRate");
        values.add(StringUtil.getIntString(ttvRefShuilv.getText()));

        names.add("RefTax");
        values.add(StringUtil.getIntString(tetRefShuie.getText()));

        names.add("RefExclTax");
        values.add(StringUtil.getIntString(tetRefNoshuie.getText()));

        names.add("IsDeptBearExps");
        // Both the Chinese and the English "yes" label are mapped to "1". Any other text,
        // including empty, becomes "0".
        if (ttvIsDeptBearExps.getText().equals("是") || ttvIsDeptBearExps.getText().equals("yes")) {
            values.add("1");
        } else {
            values.add("0");
        }

        names.add("ProjectActivityLv1");
        values.add(String.valueOf(projectActivityLv1));
        names.add("ProjectActivityLv1Name");
        values.add(projectActivityLv1Name);
        names.add("ProjectActivityLv2");
        values.add(String.valueOf(projectActivityLv2));
        names.add("ProjectActivityLv2Name");
        values.add(projectActivityLv2Name);

        names.add("AccountItem");
        values.add(ttvAccountItem.getText());

        names.add("AccountItemCode");
        values.add(ttvAccountItem.getReserve1());

        names.add("IsCostCenterMgr");
        values.add(fuivData.isCostCenterMgr());

        names.add("IsProjMgr");
        values.add(fuivData.isProjMgr(projsEntity.getProjMgrUserId()));

        names.add("CostCenterMgrUserIds");
        values.add(getCostCenterMgrUserIds());

        // Each detail row's expense code, type, category and category code is appended to a
        // comma-joined string. StringUtil.distinct then drops duplicates, so two rows with the
        // same code give that code once.
        if (paymentFeeList != null && paymentFeeList.size() > 0) {
            for (DetailEntity en : paymentFeeList) {
                expenseCodes = StringUtil.addStr(expenseCodes, en.getExpenseCode(), ",");
                expenseTypes = StringUtil.addStr(expenseTypes, en.getExpenseType(), ",");
                expenseCats = StringUtil.addStr(expenseCats, en.getExpenseCat(), ",");
                expenseCatCodes = StringUtil.addStr(expenseCatCodes, en.getExpenseCatCode(), ",");
            }
        }

        names.add("ExpenseCodes");
        values.add(StringUtil.distinct(expenseCodes));

        names.add("ExpenseTypes");
        values.add(StringUtil.distinct(expenseTypes));

        names.add("ExpenseCats");
        values.add(StringUtil.distinct(expenseCats));

        names.add("ExpenseCatCodes");
        values.add(StringUtil.distinct(expenseCatCodes));

        names.add("DepositBank");
        values.add(ttvClearingBank.getText());

        names.add("BankNo");
        values.add(bankInfoEntity.getClearingBankNo());

        names.add("BankCode");
        values.add(bankInfoEntity.getClearingBankCode());

        names.add("CNAPS");
        values.add(bankInfoEntity.getBankNo());

        names.add("BankOutlets");
        values.add(bankInfoEntity.getBankName());

        names.add(" BankProvinceCode");
        values.add(bankInfoEntity.getProvinceCode());

        names.add(" BankProvince");
        values.add(bankInfoEntity.getProvinceName());

        names.add("BankCityCode");
        values.add(bankInfoEntity.getCityCode());

        names.add("BankCity");
        values.add(bankInfoEntity.getCityName());

        // 国库待办
        names.add("IsPayment");
        values.add(ttvIsPayment.getReserve1());

        // VMS
        names.add("VmsCode");
        values.add(vmsCode);

        // 相关合同
        names.add("RelateContNo");
        values.add("" + ttvRelateContNo.getNum());
        names.add("RelateContInfo");
        values.add(ttvRelateContNo.getText());
        names.add("RelateContFlowCode");
        values.add(ttvRelateContNo.getReserve1());
        names.add("RelateContTotalAmount");
        values.add(StringUtil.getNullString(ttvRelateContTotalAmount.getText()));
        names.add("RelateContAmountPaid");
        values.add(StringUtil.getNullString(ttvRelateContAmountPaid.getText()));
        // 费用分摊
        names.add("CostShareApproval1");
        values.add(costShareApproval1);
        names.add("CostShareApproval2");
        values.add(costShareApproval2);
        names.add("CostShareApproval3");
        values.add(costShareApproval3);
        //配比信息
        names.add("RelationFormInfo");
        values.add(tlvRelationForm.getText());
        names.add("RelationFormTaskIds");
        values.add(tlvRelationForm.getReserve1());
        names.add("RelationFormFlowCodes");
        values.add(tlvRelationForm.getReserve2());

        //是否已有发票
        names.add("HasRelateToInvoice");
        values.add("" + setHasRelateToInvoice.getCheckId());

        maindate.setFieldNames(names);
        maindate.setFieldValues(values);
        // fuivData adds its own fields to maindate after the names and values lists are set, so it
        // runs last.
        fuivData.getValuesByKey(maindate, 9);
        return maindate;
    }

    // 按字段名取表单中对应的值
    private Object getValuesFromKey(String key) {
        // A null or empty key gives null, and no widget is read.
        if (StringUtil.getInstance().isNullStr(key)) return null;
        switch (key) {
            case "Reason":
                return reason.getText();
            case "PaymentTypId":
                return StringUtil.getIntString(ttvPayType.getReserve1());
            case "PaymentTyp":
                return ttvPayType.getText();
            case "FeeAppNumber":
                return tlvFeeform.getReserve1();
            case "FeeAppInfo":
                return tlvFeeform.getText();
            case "EstimatedAmount":
                // Thousands separators are stripped before saving, so "1,234.50" is sent as
                // "1234.50". Blank text is sent as null.
                return StringUtil.isBlank(ttvEsamount.getText()) ? null : ttvEsamount.getText().replace(",", "");
            case "OverBudReason":
                return vetOverreason.getText();
            case "ContractName":
                return ttvHeTongform.getText();
            case "ContractNo":
                return item_contract.getSerialNo();
            case "ContractAppNumber":
                return item_contract.getTaskId();
            case "ContractAmount":
                // The contract total is only reported when isContractPaymentMethod is 0. Any other
                // method sends "0".
                return isContractPaymentMethod == 0 ? item_contract.getTotalAmount() : "0";
            case "ContractOverAmount":
                // Remaining contract amount is total minus paid. For example, a total of 1000 with
                // 400 paid gives 600.
                return StringUtil.getIntString(BigDecimalUtil.subtract(item_contract.getTotalAmount(), item_contract.getPaidAmount()));
            case "TotalAmount":
                // The local amount is sent without thousands separators. An empty display value
                // becomes null.
                return StringUtil.getInstance().isNullStr(paymentLocalAmount.getText()) ? null : paymentLocalAmount.getText().replace(",", "");
            case "CapitalizedAmount":
                return ttvCapAmount.getText();
            case "CurrencyCode":
                return currencyCode;
            case "Currency":
                return paymentCurrency.getText();
            case "ExchangeRate":
                // The exchange rate and local amount send null for empty text, and otherwise the
                // text without commas.
                return !paymentExchange.getText().equals("") ? paymentExchange.getText().replace(",", "") : null;
            case "LocalCyAmount":
                return !money.getText().equals("") ? money.getText().replace(",", "") : null;
            case "ExpenseDesc":
                return vetDesc.getText();
            case "InvoiceType":
                if (StringUtil.isBlank(ttvInvoiceType.getText())) return "0";
                if (ttvInvoiceType.getText().equals(getString(R.string.zengzhishuizhuanpiao))) return "1";
                if (ttvInvoiceType.getText().equals(getString(R.string.zengzhishuipupiao))) return "2";
            case "TaxRate":

                return tetShuilv.getText();
            case "Tax":
                return !ttvShuie.getText().equals("") ? ttvShuie.getText().replace(",", "") : null;
            case "ExclTax":
                return !ttvNoshuie.getText().equals("") ? ttvNoshuie.getText().replace(",", "") : null;
            case "PayMode":
                return type.getText();
            case "PayCode":
                return paymentTypeEntity.getPayCode();
            case "PaymentDate":
                return StringUtil.getInstance().isNullStr(date.getText()) ? null : date.getText();
            case "Beneficiary":
                return ttvBeneficiary.getText();
            case "BeneficiaryId":
                return StringUtil.getIntString(ttvBeneficiary.getReserve1());
            case "BankAccount":
                return account.getText();
            case "BankHeadOffice":
                return ttvHeadOffice.getText();
            case "HasInvoice":
                return "" + setHasinvoice.getCheckId();
            case "NoInvReason":
                return setHasinvoice.getReason();
            case "Remark":
                return vetRemark.getText();
            case "TwohandlerUserId":
                // The second handler id and name are always sent as empty strings.
                return "";
            case "TwohandlerUserName":
                return "";
            case "Attachments":
                return ppfvView.getAttachments();
            case "Files":
                return ppfvView1.getAttachments();
            case "FirstHandlerUserId":
                //申请人
                return saveHelp.getFirstHandlerUserId();
            case "FirstHandlerUserName":
                return saveHelp.getFirstHandlerUserName();
            case "RequestorAccount":
                return saveHelp.getRequestorAccount();
            case "RequestorDate":
                return saveHelp.getRequestorDate();
            case "CompanyId":
                return saveHelp.getCompanyId();

            case "PurchaseNumber":
                return item_purchase.getTaskId();
            case "PurchaseInfo":
                return ttvPurchase.getText();
            case "PurAmount":
                return StringUtil.getIntString(item_purchase.getTotalAmount());
            case "PurOverAmount":
                // Remaining purchase amount is total minus paid. For example, 800 with 300 paid
                // gives 500.
                return StringUtil.getIntString(BigDecimalUtil.subtract(item_purchase.getTotalAmount(), item_purchase.getPaidAmount()));
            case "BnfId":
                return ttvBnf.getReserve1();
            case "BnfName":
                return ttvBnf.getText();
            case "ProjId":
                return projsEntity.getId();
            case "ProjName":
                return projectName.getText();
            case "ProjMgrUserId":
                return projsEntity.getProjMgrUserId();
            case "ProjMgr":
                return projsEntity.getProjMgr();
            case "ExpenseCatCode":
                return catcode;
            case "ExpenseCat":
                return cat;
            case "ExpenseCode":
                return typeCode;
            case "ExpenseType":
                return typeName;
            case "ExpenseIcon":
                return typeIcon;
            case "BudgetInfo":
                return budgetInfo;
            case "projbudinfo":
                // An empty project budget info is sent as "".
                return !StringUtil.isBlank(projbudinfo) ? projbudinfo : "";
            case "projbuddata":
                // Empty project budget data is sent as "0".
                return !StringUtil.isBlank(projbuddata) ? projbuddata : "0";
            case "IsOverBud":
                return isOverBud;
            default:
                // Any key not listed above is looked up in the reserved-field view.
                return reserved.getValuesFromKey(key);
        }

    }

    /**
     * Builds the contract payment-schedule detail table, one row per contract schedule entry.
     */
    @Override
    public FormDetailDataEntity getFormDetailData() {
        FormDetailDataEntity data = new FormDetailDataEntity();
        data.setTableName("Sa_PaymentContDetail");
        // Column order here must match the order of the value lists added to bigValuess below.
        List<String> Names = new ArrayList<String>();
        Names.add("no");
        Names.add("paymentdate");
        Names.add("paymentamount");
        Names.add("paidamount");
        Names.add("amount");
        Names.add("conttaskid");
        Names.add("contgridorder");


        data.setFieldNames(Names);

        // With no schedule list, only the column names are set, and no row values are sent.
        if (contractEntityList != null) {
            // Values are stored column by column: one list per field, each holding that field for
            // every row.
            List<List<Object>> bigValuess = new ArrayList<List<Object>>();
            List<Object> no = new ArrayList<Object>();
            List<Object> paymentdate = new ArrayList<Object>();
            List<Object> paymentamount = new ArrayList<Object>();
            List<Object> paidamount = new ArrayList<Object>();
            List<Object> amount = new ArrayList<Object>();
            List<Object> conttaskid = new ArrayList<Object>();
            List<Object> contgridorder = new ArrayList<Object>();
            for (ContractEntity en : contractEntityList) {
                no.add(en.getNo() + "");
                paymentdate.add(en.getPaymentDate());
                paymentamount.add(en.getPaymentAmount());
                paidamount.add(en.getPaidAmount());
                conttaskid.add(en.getContTaskId() + "");
                contgridorder.add(en.getContGridOrder() + "");
                // Only the row whose grid order matches the selected contract gets this form's
                // amount. If the amount field is blank, it uses that row's payment amount minus
                // paid amount, e.g. 500 − 200 = 300. Other rows keep their stored amount.
                if (en.getContGridOrder() == item_contract.getGridOrder()) {
                    amount.add(StringUtil.isBlank(money.getText()) ? BigDecimalUtil.subtract(en.getPaymentAmount(), en.getPaidAmount()) : money.getText().replace(",", ""));
                } else {
                    amount.add(en.getAmount());
                }
            }
            // This add order must match the Names order above.
            bigValuess.add(no);
            bigValuess.add(paymentdate);
            bigValuess.add(paymentamount);
            bigValuess.add(paidamount);
            bigValuess.add(amount);
            bigValuess.add(conttaskid);
            bigValuess.add(contgridorder);
            data.setFieldBigValues(bigValuess);
        }

        return data;
    }

}

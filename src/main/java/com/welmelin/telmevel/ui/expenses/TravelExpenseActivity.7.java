package com.welmelin.telmevel.ui.expenses;

import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.ClaimTypeEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import java.util.ArrayList;
import java.util.List;

/**
 * Expense-claim form screen for travel costs; getFromMainDate turns the form into parallel
 * name/value lists saved to table Sa_TravelExpense.
 */
public class TravelExpenseActivity extends BaseActivity {

    private VoiceEditText mVioceEt; // 备注
    private TitleTextView mProject; // 项目名称
    private TitleTextView mRealAmount; // 实际金额
    private TitleTextView mOriginalActualAmount; // 原报销单的实际金额
    private TitleTextView mBorrowAmount;//借转报金额
    public static String budgetInfo;// 获取差旅申请预算信息

    private VoiceEditText mReason; // 出差事由
    private TitleEditText mDocNum; // 附件张数
    private ResevedMainView mReserved; // 自定义

    PhotoPickerAndFileView ppfvView;

    FormUserInfoView fuivData;
    private ClientEntity.ClientMain item_client;
    private ProjsEntity item_projs;
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity();
    private int isOverBud = 0;//是否超预算 0:否; 1:是

    private BankInfoEntity bankInfoEntity = new BankInfoEntity();//收款帐号信息

    private String shareProjIds = "";//费用分摊项目id
    private String shareProjMgrIds = "";//费用分摊项目经理id
    private String shareDeptIds = "";//费用分摊部门id
    private String expenseCodes = "";//费用科目代码
    private String expenseTypes = ""; //费用科目名称
    private String expenseCatCodes = "";//费用种类代码
    private String expenseCats = ""; //费用种类名称

    /**
     * The two lists must stay the same length and in step: the value at index n belongs to the
     * name at index n. Every add to one list is paired with an add to the other.
     */
    public FormMainDateEntity getFromMainDate() {

        FormMainDateEntity mainDateEntity = new FormMainDateEntity();
        mainDateEntity.setTableName("Sa_TravelExpense");

        List<String> fieldNameList = new ArrayList<>();
        int i = 0;
        while (i < fieldNames.length) {
            fieldNameList.add(fieldNames[i]);
            i++;
        }

        // Raw list so values of mixed kinds (String, null, results of getter calls) can sit
        // together before being handed to the entity.
        List fieldValueList = new ArrayList<>();
        for (String s : fieldNameList) {
            // A null value is stored as null rather than the string "null", so absent fields stay
            // distinguishable from text.
            if (getValuesFromKey(s) != null) {
                // getValuesFromKey is called twice per key; the second call's result is the one
                // stored, prefixed with "" to force a String.
                fieldValueList.add("" + getValuesFromKey(s));
            } else {
                fieldValueList.add(null);
            }
        }

        // Fields below are appended after the fieldNames-driven block, so their order always
        // follows the configured fields.
        fieldNameList.add("CcUsersId");
        fieldValueList.add(ttvCc.getReserve1());
        fieldNameList.add("CcUsersName");
        fieldValueList.add(ttvCc.getText());
        // 员工外出信息
        fieldNameList.add("StaffOutNumber");
        fieldValueList.add(StringUtil.getIntString(tlvStaffOut.getReserve1()));
        fieldNameList.add("StaffOutInfo");
        fieldValueList.add(tlvStaffOut.getText());
        fieldNameList.add("VehicleNumber");
        fieldValueList.add(tlvCar.getReserve1());
        fieldNameList.add("VehicleInfo");
        fieldValueList.add(tlvCar.getText());

        fieldNameList.add("ReversalType");
        fieldValueList.add(StringUtil.getIntString(reversalType));

        fieldNameList.add("isexpexpired");
        // An empty over-date result means no expired expense, giving "0"; any text at all gives
        // "1".
        fieldValueList.add(StringUtil.isBlank(getOverDateExpense()) ? "0" : "1");

        fieldNameList.add("IsOverStd2");
        fieldValueList.add(getOverStd2Expense() ? "1" : "0");
// 差旅费类型
        fieldNameList.add("TravelTypeId");
        fieldValueList.add(StringUtil.getIntString(ttvClass.getReserve1()));
        fieldNameList.add("TravelType");
        fieldValueList.add(ttvClass.getText());
// 相关部门
        fieldNameList.add("RelevantDeptId");
        fieldValueList.add(StringUtil.getIntString(ttvRelevantDept.getReserve1()));
        fieldNameList.add("RelevantDept");
        fieldValueList.add(ttvRelevantDept.getText());
//资金来源
        fieldNameList.add("FinancialSourceId");
        fieldValueList.add(StringUtil.getIntString(ttvFinancialSource.getReserve1()));
        fieldNameList.add("FinancialSource");
        fieldValueList.add(ttvFinancialSource.getText());
//出发地、目的地
        fieldNameList.add("FromCityCode");
        fieldValueList.add(ttvFormcity.getReserve1());
        fieldNameList.add("FromCity");
        fieldValueList.add(ttvFormcity.getText());
        fieldNameList.add("ToCityCode");
        fieldValueList.add(ttvTocity.getReserve1());
        fieldNameList.add("ToCity");
        fieldValueList.add(ttvTocity.getText());

        fieldNameList.add("IsDeptBearExps");
        // The flag is read from the displayed label, so both the Chinese and the English "yes"
        // wording count as true; any other text, including empty, gives "0".
        if (ttvIsDeptBearExps.getText().equals("是") || ttvIsDeptBearExps.getText().equals("yes")) {
            fieldValueList.add("1");
        } else {
            fieldValueList.add("0");
        }

        fieldNameList.add("ShareDeptIds");
        // Each share and expense-category string is passed through StringUtil.distinct before
        // saving, so repeated ids accumulated while picking items are collapsed.
        fieldValueList.add(StringUtil.distinct(shareDeptIds));

        fieldNameList.add("ShareProjIds");
        fieldValueList.add(StringUtil.distinct(shareProjIds));
        fieldNameList.add("ShareProjMgrIds");
        fieldValueList.add(StringUtil.distinct(shareProjMgrIds));
        fieldNameList.add("ExpenseCodes");
        fieldValueList.add(StringUtil.distinct(expenseCodes));
        fieldNameList.add("ExpenseTypes");
        fieldValueList.add(StringUtil.distinct(expenseTypes));
        fieldNameList.add("ExpenseCats");
        fieldValueList.add(StringUtil.distinct(expenseCats));
        fieldNameList.add("ExpenseCatCodes");
        fieldValueList.add(StringUtil.distinct(expenseCatCodes));
//收款人信息
        fieldNameList.add("BankName");
        fieldValueList.add(ttvClearingBank.getText());
        fieldNameList.add("BankNo");
        fieldValueList.add(bankInfoEntity.getClearingBankNo());
        fieldNameList.add("BankCode");
        fieldValueList.add(bankInfoEntity.getClearingBankCode());
        fieldNameList.add("CNAPS");
        fieldValueList.add(bankInfoEntity.getBankNo());
        fieldNameList.add("BankOutlets");
        fieldValueList.add(bankInfoEntity.getBankName());
        fieldNameList.add("BankProvinceCode");
        fieldValueList.add(bankInfoEntity.getProvinceCode());
        fieldNameList.add("BankProvince");
        fieldValueList.add(bankInfoEntity.getProvinceName());
        fieldNameList.add("BankCityCode");
        fieldValueList.add(bankInfoEntity.getCityCode());
        fieldNameList.add("BankCity");
        fieldValueList.add(bankInfoEntity.getCityName());
        fieldNameList.add("BankAccount");
        fieldValueList.add(tetBankAccount.getText());
        fieldNameList.add("Payee");
        fieldValueList.add(ttvMainPayee.getText());
        fieldNameList.add("RoutingNumber");//路由号
        fieldValueList.add(ttvRoutingNumber.getText());
        fieldNameList.add("SwiftCode");//Swift代码
        fieldValueList.add(ttvSwiftCode.getText());
        fieldNameList.add("ExchangeRate");
        fieldValueList.add(StringUtil.getIntString(ttvExchangeRate.getText()));
        fieldNameList.add("ExchangeRateAmount");//折合人民币金额
        // Thousands separators are stripped before conversion, e.g. "1,250.00" becomes "1250.00".
        fieldValueList.add(StringUtil.getIntString(ttvExchangeRateAmount.getText().replace(",", "")));
        fieldNameList.add("CurrencyCode");//币别编码
        fieldValueList.add(ttvCurrency.getReserve1());
        fieldNameList.add("Currency");//币别
        fieldValueList.add(ttvCurrency.getText());
        //金额信息
        fieldNameList.add("InvLoanAmount");//票据借款金额
        fieldValueList.add(StringUtil.getIntString(ttvInvLoanAmount.getText().replace(",", "")));
        fieldNameList.add("InvTotalAmount");//票据合计金额
        fieldValueList.add(StringUtil.getIntString(ttvInvTotalAmount.getText().replace(",", "")));
        fieldNameList.add("InvActualAmount");//实际报销金额 报支
        fieldValueList.add(StringUtil.getIntString(ttvInvActualAmount.getText().replace(",", "")));

        fieldNameList.add("IsCostCenterMgr");
        fieldValueList.add(fuivData.isCostCenterMgr());
        fieldNameList.add("IsProjMgr");
        // Reads item_projs directly, so a project must have been set before saving; a null
        // item_projs throws here.
        fieldValueList.add(fuivData.isProjMgr(item_projs.getProjMgrUserId()));
        fieldNameList.add("CostShareApproval1");
        fieldValueList.add(costShareApproval1);
        fieldNameList.add("CostShareApproval2");
        fieldValueList.add(costShareApproval2);
        fieldNameList.add("CostShareApproval3");
        fieldValueList.add(costShareApproval3);
        fieldNameList.add("SubstituteInvoice");
        fieldValueList.add(String.valueOf(substituteInvoice()));

        fieldNameList.add("CostCenterMgrUserIds");
        fieldValueList.add(getCostCenterMgrUserIds());
        fieldNameList.add("CostCenterIds");
        fieldValueList.add(getCostCenterIds());
        fieldNameList.add("CostCenterNames");
        fieldValueList.add(getCostCenterNames());
        fieldNameList.add("ProjMgrIds");
        fieldValueList.add(getProjMgrUserIds());
        fieldNameList.add("ProjMgrs");
        fieldValueList.add(getProjMgrs());

        mainDateEntity.setFieldNames(fieldNameList);
        mainDateEntity.setFieldValues(fieldValueList);
        // Runs last so the user-info view can add its shared fields to the already filled entity.
        fuivData.getValuesByKey(mainDateEntity, 2);// 有共通元素则获取
        return mainDateEntity;
    }

    TitleListView tlvTravelForm; // 差旅申请单
    TitleTextView ttvSupplier;
    TitleListView tlvAdvanceForm; // 备用金
    private String reversalType;
    TitleTextView ttvStartTime;//出差开始日期
    TitleTextView ttvEndTime;//结束时间
    TitleTextView ttvTravelpeople;// 出差人
    TitleTextView ttvEsamount;// 预估金额
    TitleTextView ttvBnf;//受益人
    TitleTextView ttvClient;//客户
    TitleTextView ttvClass;//差旅费类型
    TitleTextView ttvRelevantDept;//相关部门
    TitleTextView ttvFinancialSource;//资金来源
    TitleTextView ttvFormcity;// 起始出差地
    TitleTextView ttvTocity;// 目的地
    TitleTextView ttvCurrency;//币别
    TitleEditText ttvExchangeRate;//汇率
    TitleEditText ttvExchangeRateAmount;//折合人民币金额*
    TitleTextView ttvInvLoanAmount;//票据借款金额*
    TitleTextView ttvInvTotalAmount;//票据合计金额
    TitleTextView ttvInvActualAmount;//实际报销金额 报支*
    TitleTextView ttvIsDeptBearExps;//是否部门承担费用
    TitleTextView ttvTypeclass;
    TitleTextView ttvCc;// 抄送人
    TitleListView tlvCar; // 公车预订单
    TitleListView tlvStaffOut; // 员工外出申请单
    TitleEditTextAmount tetNoinvoiceAmount; // 无票金额
    TitleTextView ttvCapAmount; // 报销金额大写
    TitleTextView ttvPersonAmount; // 个人抵扣金额
    TitleTextView ttvCorpPayAmount; // 公司应付金额
    TitleTextView ttvTotalAmount; // 合计
    TitleTextView ttvClearingBank;// 清算银行
    TitleTextView ttvMainPayee;// 收款人
    TitleEditText tetBankAccount;// 银行账号
    TitleTextView ttvRoutingNumber;//路由号
    TitleTextView ttvSwiftCode;//SwiftCode
    VoiceEditText tetOverReason; // 超标原因
    private OperatorUserEntity operatorUser;
    private String overlimit;
    private String projbuddata;// 预算数据
    private String projbudinfo;// 项目超标信息
    private List<ExpenseRecordEntity> chooseEntities;

    private String costShareApproval1 = "";//费用分摊人1
    private String costShareApproval2 = "";//费用分摊人2
    private String costShareApproval3 = "";//费用分摊人3

    /**
     * Joins the ids of the chosen records with commas, e.g. ids 5, 8, 9 give "5,8,9"; an empty
     * list gives "".
     */
    public String getExpId(List<ExpenseRecordEntity> chooseEntities) {

        StringBuffer temSB = new StringBuffer();
        // The size call comes before the null check inside the loop, so a null list fails on size
        // and the inner check never helps.
        for (int i = 0; i < chooseEntities.size(); i++) {
            if (chooseEntities != null) {
                if (i == 0) {
                    temSB.append(chooseEntities.get(i).getId());
                } else {
                    temSB.append(",");
                    temSB.append(chooseEntities.get(i).getId());
                }
            }
        }
        return temSB.toString();
    }

    /**
     * Maps a configured field name to its current form value. Keys are case-sensitive and mix
     * upper and lower case exactly as the field names arrive. Unknown or blank keys return null,
     * which the caller saves as null.
     */
    private Object getValuesFromKey(String key) {
        if (!StringUtil.getInstance().isNullStr(key)) {
            switch (key) {
                case "ClaimTypeId":
                    return claimTypeEntity.getId();
                case "ClaimType":
                    return ttvTypeclass.getText();
                case "EstimatedAmount":
                    String esamount = ttvEsamount.getText();
                    // An empty estimate is sent as "0" instead of an empty string; otherwise
                    // separators are removed.
                    return !esamount.equals("")
                            ? esamount.replace(",", "") : "0";
                case "FromDate":
                    return StringUtil.getNullString(ttvStartTime.getText());
                case "ToDate":
                    return StringUtil.getNullString(ttvEndTime.getText());
                case "FellowOfficers":
                    return ttvTravelpeople.getText();//同行人员
                case "FellowOfficersId":
                    return ttvTravelpeople.getReserve1();//同行人员id
                case "OverBudReason":
                    return tetOverReason.getText();//超预算原因
                case "AdvanceNumber":
                    return tlvAdvanceForm.getReserve1(); // 借款id
                case "AdvanceInfo":
                    return tlvAdvanceForm.getText(); // 相关借款
                case "travelnumber": // 差旅申请单
                    return tlvTravelForm.getReserve1();// 差旅id
                case "travelinfo":
                    return tlvTravelForm.getText();
                case "SupplierId":
                    return StringUtil.getIntString(ttvSupplier.getReserve1());
                case "SupplierName":
                    return ttvSupplier.getText();
                case "ClientId":
                    // Concatenating with "" turns the id into a String; item_client must be
                    // non-null here.
                    return "" + item_client.getId();
                case "ClientName":
                    return ttvClient.getText();

                case "ProjId":
                    return item_projs.getId();
                case "ProjName":
                    return mProject.getText();

                case "loanamount":
                    // Returns Integer 0 when blank but a String otherwise; the caller turns both
                    // into text with "".
                    return StringUtil.isBlank(mBorrowAmount.getText()) ? 0 : mBorrowAmount.getText().replace(",", "");

                case "totalamount":
                    // trim is called before the null test, so the null test can never prevent a
                    // failure; only empty or space-only text falls back to 0.
                    return !ttvTotalAmount.getText().trim().equals("") &&
                            ttvTotalAmount.getText() != null
                            ? ttvTotalAmount.getText().replace(",", "") : 0;
                case "CapitalizedAmount": // 报销金额大写
                    return ttvCapAmount.getText();
                case "numberofdocuments": // 附件张数
                    return !mDocNum.getText().trim().equals("") && mDocNum.getText() != null
                            ? StringUtil.getInt(mDocNum.getText()) : null;
                case "reason":
                    return mReason.getText();
                // Falls back to the personal deduction amount when the actual amount is empty.
                case "actualamount": // 实际金额，为空时取个人抵扣金额
                    if (!mRealAmount.getText().equals("") && mRealAmount.getText() != null) {
                        return mRealAmount.getText().replace(",", "");
                    } else {
                        return ttvPersonAmount.getText().replace(",", "");
                    }

                case "NoInvAmount": //无票金额
                    // Blank no-invoice amount is saved as null; otherwise the text is passed
                    // unchanged, separators included.
                    if (!StringUtil.isBlank(tetNoinvoiceAmount.getText())) {
                        return tetNoinvoiceAmount.getText();
                    } else {
                        return null;
                    }

                case "OriginalActualAmount": // 原报销实际金额
                    return !mOriginalActualAmount.getText().equals("") &&
                            mOriginalActualAmount.getText() != null
                            ? mOriginalActualAmount.getText().replace(",", "") : 0;

                case "SumAmount":
                    return StringUtil.getIntString(ttvPersonAmount.getText().replace(",", "")); //合计个人抵扣金额
                case "CorpPayAmount":
                    return StringUtil.getIntString(ttvCorpPayAmount.getText().replace(",", ""));// 公司应付金额
                case "Attachments": // 附件图片
                    return ppfvView.getAttachments();
                case "remark": // 备注
                    return mVioceEt.getText();
                case "firsthandleruserid":
                    return saveHelp.getFirstHandlerUserId();
                case "firsthandlerusername":
                    return saveHelp.getFirstHandlerUserName();
                case "twohandleruserid":
                // Second handler fields are always sent as empty strings.
                case "twohandlerusername":
                    return "";

                case "requestoraccount":
                    return operatorUser.getRequestorAccount();
                case "requestorhrid":
                    return operatorUser.getRequestorHRID();
                case "companyid":
                    return operatorUser.getCompanyId();

                // All ten reserved keys go to the custom view with the same key, which returns
                // that slot's value.
                case "reserved1":
                    return mReserved.getValuesFromKey(key);
                case "reserved2":
                    return mReserved.getValuesFromKey(key);
                case "reserved3":
                    return mReserved.getValuesFromKey(key);
                case "reserved4":
                    return mReserved.getValuesFromKey(key);
                case "reserved5":
                    return mReserved.getValuesFromKey(key);
                case "reserved6":
                    return mReserved.getValuesFromKey(key);
                case "reserved7":
                    return mReserved.getValuesFromKey(key);
                case "reserved8":
                    return mReserved.getValuesFromKey(key);
                case "reserved9":
                    return mReserved.getValuesFromKey(key);
                case "reserved10":
                    return mReserved.getValuesFromKey(key);
                case "BudgetInfo":
                    // budgetInfo is a static field, so its value is shared by every instance of
                    // this screen.
                    return budgetInfo;

                case "projbudinfo":
                    return projbudinfo;
                case "projbuddata":
                    return projbuddata;
                case "overlimit":
                    return overlimit;

                case "IsOverBud":
                    // 0 means not over budget, 1 means over budget.
                    return isOverBud;
                case "IsOverStd":
                    return getIsOverStd();

                //受益人信息
                case "BnfId":
                    return ttvBnf.getReserve1();
                case "BnfName":
                    return ttvBnf.getText();

                //项目经理信息
                case "ProjMgrUserId":
                    return item_projs.getProjMgrUserId();
                case "ProjMgr":
                    return item_projs.getProjMgr();

                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Returns 1 as soon as any chosen record has a numeric over-standard value greater than zero,
     * e.g. "12.5"; blank, non-numeric or zero values count as not over. An empty list gives 0; a
     * null list throws.
     */
    private int getIsOverStd() {
        for (ExpenseRecordEntity temEntity : chooseEntities) {
            if (!StringUtil.isBlank(temEntity.getOverStd()) && StringUtil.isNumeric(temEntity.getOverStd())
                    && BigDecimalUtil.compareTo(temEntity.getOverStd(), "0") == 1) {
                return 1;
            }
        }
        return 0;
    }
}

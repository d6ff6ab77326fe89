package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.SaveHelperEntity;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.utils.Amount2RMB;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialExpenseActivity extends BaseActivity {

    private ClientEntity.ClientMain item_client;
    private ProjsEntity item_projs;
    private TravelFormsEntity item_tfForm;
    private OperatorUserEntity operatorUser;
    private SaveHelperEntity saveHelperEntity = new SaveHelperEntity();
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();
    private ExpenseTypeEntity expence;
    private String expensecode;
    private List<ViewInfoEntity> mainFld;
    private List<ExpenseRecordEntity> erEntities;
    private int pageType;
    private TitleTextView mAmount;
    private TitleTextView mBorrowAmount;
    private TitleEditText mDocNum;
    private TitleListView mLoanForm;
    private TitleTextView mProject;
    private TitleTextView mRealAmount;
    private VoiceEditText mReason;
    private ResevedMainView mReserved;
    private VoiceEditText mVioceEt;
    TitleListView tlvFeeform;
    TitleTextView ttvCapAmount;
    TitleTextView ttvClient;
    TitleListView tlvStaffOut;
    TitleListView tlvPurchase;
    TitleListView tlvSpecialRequirement;
    TitleListView tlvEmployeeTraining;
    TitleTextView ttvIsDeptBearExps;

    private String shareProjIds = "";
    private String shareProjMgrIds = "";
    private String shareDeptIds = "";
    private String expenseCodes = "";
    private String expenseTypes = "";
    private String expenseCatCodes = "";
    private String expenseCats = "";
    private String costShareApproval1 = "";
    private String costShareApproval2 = "";
    private String costShareApproval3 = "";
    TitleEditTextAmount tetNoinvoiceAmount;
    TitleTextView ttvClearingBank;
    FormUserInfoView fuivData;
    DetailsMainView dmvDetails;
    CostShareView csvDetails;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        finish();
    }

    /**
     * Copies the saved field values in mainFld into the views and entities. mainFld, item_client,
     * item_projs, item_tfForm, expence and operatorUser must be non-null before this is called.
     * Names not listed in the switch are ignored.
     */
    public void initDefultData() {
        for (ViewInfoEntity item : mainFld) {
            // Entries with no field name are skipped before the switch, because switching on a
            // null string would throw a NullPointerException.
            if (StringUtil.getInstance().isNullStr(item.getFieldName())) {
                continue;
            }
            switch (item.getFieldName()) {
                case "FeeAppInfo":
                    // pageType 11 skips the fee form, loan form, expense type and amount fields,
                    // so those values from mainFld do not overwrite what that page type fills in
                    // itself.
                    if (pageType != 11) {
                        tlvFeeform.setText(item.getFieldValue());
                    }
                    break;
                case "AdvanceInfo":
                    if (pageType != 11) {
                        mLoanForm.setText(item.getFieldValue());
                    }
                    break;
                case "ClientId":
                    if (!StringUtil.isBlank(item.getFieldValue())) {
                        // Blank values leave the id untouched. A non-blank value that is not an
                        // integer makes parseInt throw NumberFormatException and stops the loop.
                        item_client.setId(Integer.parseInt(item.getFieldValue()));
                    }

                    break;
                case "ClientName":
                    ttvClient.setText(item.getFieldValue());
                    item_client.setName(item.getFieldValue());
                    break;
                case "ProjId":
                    if (!StringUtil.isBlank(item.getFieldValue())) {
                        item_projs.setId(Integer.parseInt(item.getFieldValue()));
                    }

                    break;
                case "ProjName":
                    mProject.setText(item.getFieldValue());
                    item_projs.setProjName(item.getFieldValue());
                    break;
                case "ProjMgrUserId":
                    item_projs.setProjMgrUserId(item.getFieldValue());
                    break;
                case "ProjMgr":
                    item_projs.setProjMgr(item.getFieldValue());
                    break;
                case "ExpenseCode":
                    // For pageType 11, expensecode keeps its current value but is still written
                    // into expence, so expence always ends up with whatever code the activity
                    // holds.
                    if (pageType != 11) {
                        expensecode = item.getFieldValue();
                    }
                    expence.setExpenseCode(expensecode);
                    break;
                case "ExpenseType":
                    if (pageType != 11) {
                        expence.setExpenseType(item.getFieldValue());
                    }
                    break;
                case "ParentCode":
                    if (pageType != 11) {
                        expence.setExpenseCatCode(item.getFieldValue());
                    }
                    break;
                case "ParentName":
                    if (pageType != 11) {
                        expence.setExpenseCat(item.getFieldValue());
                    }
                    break;
                case "ExpenseIcon":
                    if (pageType != 11) {
                        expence.setExpenseIcon(item.getFieldValue());
                    }
                    break;
                case "AdvanceNumber":
                    mLoanForm.setReserve1(item.getFieldValue());
                    break;
                case "NumberOfDocuments":
                    mDocNum.setText(item.getFieldValue());
                    break;
                case "Currency":
                    break;
                case "TotalAmount":
                    if (pageType != 11) {
                        mAmount.setText(MoneyUtils.defaultformatMoney(item.getFieldValue()));
                    }
                    break;
                case "LoanAmount":
                    if (pageType != 11) {
                        mBorrowAmount.setText(MoneyUtils.defaultformatMoney(item.getFieldValue()));
                    }
                    break;
                case "ActualAmount":
                    if (pageType != 11) {
                        mRealAmount.setText(MoneyUtils.defaultformatMoney(item.getFieldValue()));
                    }
                    break;
                case "Reason":
                    mReason.setText(item.getFieldValue());
                    break;
                case "Remark":
                    mVioceEt.setText(item.getFieldValue());
                    break;
                case "ApprovalMode":
                    break;
                case "FirstHandlerUserName":
                    break;
                // Reserved1 to Reserved10 all go to the same reserved view, which receives the
                // whole entry and not just the value.
                case "Reserved1":
                    mReserved.setReserved(item);
                    break;
                case "Reserved2":
                    mReserved.setReserved(item);
                    break;
                case "Reserved3":
                    mReserved.setReserved(item);
                    break;
                case "Reserved4":
                    mReserved.setReserved(item);
                    break;
                case "Reserved5":
                    mReserved.setReserved(item);
                    break;
                case "Reserved6":
                    mReserved.setReserved(item);
                    break;
                case "Reserved7":
                    mReserved.setReserved(item);
                    break;
                case "Reserved8":
                    mReserved.setReserved(item);
                    break;
                case "Reserved9":
                    mReserved.setReserved(item);
                    break;
                case "Reserved10":
                    mReserved.setReserved(item);
                    break;
                case "JobTitleCode":
                    // A blank value from the form falls back to the operator user's job title
                    // code, so saveHelperEntity always gets a code when operatorUser has one.
                    if (StringUtil.isBlank(item.getFieldValue())) {
                        saveHelperEntity.setJobTitleCode(operatorUser.getJobTitleCode());
                    } else {
                        saveHelperEntity.setJobTitleCode(item.getFieldValue());
                    }
                    break;
                case "TravelNumber":
                    if (!StringUtil.isBlank(item.getFieldValue())) {
                        item_tfForm.setTaskId(Integer.parseInt(item.getFieldValue()));
                    }
                    break;
                case "CurrencyCode":
                    break;
                case "CapitalizedAmount":
                    break;
                case "FirstHandlerUserId":
                    // An empty handler id is passed to the reserved view instead of being parsed,
                    // because parseInt on "" would throw.
                    if (item.getFieldValue() == null || item.getFieldValue().equals("")) {
                        mReserved.setReserved(item);
                    } else {
                        saveHelperEntity.setFirstHandlerUserId(Integer.parseInt(item.getFieldValue()));
                    }
                    break;
                case "TwoHandlerUserId":
                    break;
                case "TwoHandlerUserName":
                    break;
                case "RequestorAccount":
                    break;
                case "RequestorHRID":
                    break;
                case "CompanyId":
                    break;
            }
        }
    }

    TitleTextView ttvCc;
    private TextView mSelectAll;

    private List<ExpenseRecordEntity> chooseEntities;

    /**
     * Returns the total of getLocalCyAmount over the list, and also shows the total of entries
     * with hasInvoice 0 in the no-invoice field when that field is visible. An empty list gives
     * 0.00. Any entry with a null amount makes add throw.
     */
    public BigDecimal MathSum(List<ExpenseRecordEntity> list) {


        BigDecimal sum = BigDecimalUtil.newBigdecimal("0.00");
        BigDecimal notsum = BigDecimalUtil.newBigdecimal("0.00");
        //正在申请中的支出数据
        for (ExpenseRecordEntity item : list) {
            sum = sum.add(item.getLocalCyAmount());
            if (item.getHasInvoice() == 0) {
                notsum = notsum.add(item.getLocalCyAmount());
            }

        }

        // The no-invoice total is computed every time but only shown when the field is visible.
        if (tetNoinvoiceAmount.getVisibility() == View.VISIBLE) {
            tetNoinvoiceAmount.setText(notsum.toString());
        }

        return sum;
    }

    /**
     * 设置金额
     */
    public void setAmount() {
        //正在申请中的支出数据
        BigDecimal sum = MathSum(chooseEntities);
        //借款金额
        BigDecimal loanAmount = BigDecimalUtil.newBigdecimal(mBorrowAmount.getText().replace(",", ""));
        //实际支出差异
        BigDecimal ev = BigDecimalUtil.newBigdecimal("0.00");
        try {
            // ev is the part of the selected total not covered by the loan, floored at zero.
            // Example: sum 1200.50 and loan 1000.00 give ev 200.50, while a loan of 1500.00 gives
            // 0.00. compareTo returns 1 only when the loan is strictly larger, so equal amounts
            // give 0.00 through the subtraction.
            ev = loanAmount.compareTo(sum) == 1 ? BigDecimalUtil.newBigdecimal("0.00") : sum.subtract(loanAmount);
            // Scale 2 with RoundingMode.DOWN truncates and never rounds up. For example, 12.349
            // shows as 12.34.
            mAmount.setText(MoneyUtils.defaultformatMoney("" + sum.setScale(2, RoundingMode.DOWN)));
            // The capitalized amount is converted from the already formatted text of mAmount, not
            // from sum, so it always matches what is displayed.
            ttvCapAmount.setText(Amount2RMB.convert(mAmount.getText()));
            mRealAmount.setText(MoneyUtils.defaultformatMoney("" + ev.setScale(2, RoundingMode.DOWN)));

        } catch (ArithmeticException e) {
            // The catch branch repeats the same steps as the try block, so an ArithmeticException
            // thrown inside any of them is raised again here and is not handled.
            ev = loanAmount.compareTo(sum) == 1 ? BigDecimalUtil.newBigdecimal("0.00") : sum.subtract(loanAmount);
            mAmount.setText(MoneyUtils.defaultformatMoney("" + sum.setScale(2, RoundingMode.DOWN)));
            ttvCapAmount.setText(Amount2RMB.convert(mAmount.getText()));
            mRealAmount.setText(MoneyUtils.defaultformatMoney("" + ev.setScale(2, RoundingMode.DOWN)));
        }


    }

    //获取默认金额
    public void initAmount() {
        // With no pending records, the totals are shown as "0.0" directly and setAmount is not
        // run.
        if (erEntities.size() < 1) {// 如果没有申请中的支出记录 则默认 总金额  和实际支出差异 为0
            mAmount.setText("0.0");
            ttvCapAmount.setText(Amount2RMB.convert(mAmount.getText()));
            mRealAmount.setText("0.0");
        } else {
            // chooseEntities is only added to here and never cleared, so calling this method twice
            // adds the checked records twice.
            for (ExpenseRecordEntity item : erEntities) {
                if (item.isChecked()) {
                    chooseEntities.add(item);
                }
            }
            // Select-all is only set to selected here and never cleared, so a partial selection
            // leaves it in its previous state.
            if (chooseEntities.size() == erEntities.size()) {//如果所有的记录都是选中状态  全选按钮设置为选中状态

                mSelectAll.setSelected(true);
            }
            setAmount();
        }
    }

    /**
     * pageType picks how the form is loaded: 11 and 22 use the travel loaders, 33 and 44 use
     * getProcId, and any other value loads nothing.
     */
    public void getFormInfo() {

        if (pageType == 11) {
            firstTravelexp();
        } else if (pageType == 22) {
            travelexp();
        } else if (pageType == 33 || pageType == 44) {
            getProcId();
        }
    }


    /**
     * Always includes the main record and the cost share table. Payee details are added only while
     * the details view is visible.
     */
    public FormDataEntity getDateFromLocal() {
        FormDataEntity formDataEntity = new FormDataEntity();

        //主记录
        FormMainDateEntity formMainDateEntity = getFromMainDate();
        formDataEntity.addFormMainEntity(formMainDateEntity);

        // 费用分摊数据
        formDataEntity.addFormDetileEntity(csvDetails.getTableData("Sa_DailyExpenseShare"));

        //收款人信息
        if (dmvDetails.getVisibility() == View.VISIBLE) {
            formDataEntity.addFormDetileEntity(dmvDetails.getUserBank("Sa_DailyExpensePayeeDetail"));
        }


        return formDataEntity;


    }

    /**
     * Builds the main table record as two parallel lists in which index i of the names matches
     * index i of the values, so every add to fieldnames must be followed by exactly one add to
     * fieldvalues, in the same order.
     */
    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        formMainDateEntity.setTableName("Sa_DailyExpense");
        List<String> fieldnames = new ArrayList<>();
        //默认的表单数据
        for (int i = 0; i < fieldNames.length; i++) {
            fieldnames.add(fieldNames[i]);
        }
        //对应的values
        List<String> fieldvalues = new ArrayList<>();
        for (String item : fieldnames) {
            // A null value is kept as null instead of becoming the string "null", which is what
            // concatenation with "" would produce.
            if (getValuesFromKey(item) != null) {

                fieldvalues.add(getValuesFromKey(item) + "");
            } else {
                fieldvalues.add(null);
            }

        }
        //抄送人信息
        fieldnames.add("CcUsersId");
        fieldvalues.add(ttvCc.getReserve1());
        fieldnames.add("CcUsersName");
        fieldvalues.add(ttvCc.getText());

        fieldnames.add("StaffOutNumber");//员工外出
        fieldvalues.add(StringUtil.getIntString(tlvStaffOut.getReserve1()));
        fieldnames.add("StaffOutInfo");//员工外出
        fieldvalues.add(tlvStaffOut.getText());

        fieldnames.add("PurchaseNumber");//采购交易
        fieldvalues.add(StringUtil.getIntString(tlvPurchase.getReserve1()));
        fieldnames.add("PurchaseInfo");//采购交易
        fieldvalues.add(tlvPurchase.getText());

        fieldnames.add("SpecialRequirementsNumber");//特殊需求
        fieldvalues.add(StringUtil.getIntString(tlvSpecialRequirement.getReserve1()));
        fieldnames.add("SpecialRequirementsInfo");//特殊需求
        fieldvalues.add(tlvSpecialRequirement.getText());

        fieldnames.add("EmployeeTrainingNumber");//员工培训
        fieldvalues.add(StringUtil.getIntString(tlvEmployeeTraining.getReserve1()));
        fieldnames.add("EmployeeTrainingInfo");//员工培训
        fieldvalues.add(tlvEmployeeTraining.getText());

        fieldnames.add("isexpexpired");
        // A non-blank result from getOverDateExpense marks the form as expired, giving "1".
        fieldvalues.add(StringUtil.isBlank(getOverDateExpense()) ? "0" : "1");
        fieldnames.add("IsOverStd2");
        fieldvalues.add(getOverStd2Expense() ? "1" : "0");
        fieldnames.add("IsDeptBearExps");//是否部门承担
        // Both the Chinese and the English "yes" label count as department-borne, and any other
        // text gives "0".
        if (ttvIsDeptBearExps.getText().equals("是") || ttvIsDeptBearExps.getText().equals("yes")) {
            fieldvalues.add("1");
        } else {
            fieldvalues.add("0");
        }
        fieldnames.add("ShareDeptIds");
        // The shared id and code strings are passed through StringUtil.distinct before they are
        // sent.
        fieldvalues.add(StringUtil.distinct(shareDeptIds));
        fieldnames.add("ShareProjIds");
        fieldvalues.add(StringUtil.distinct(shareProjIds));
        fieldnames.add("ShareProjMgrIds");
        fieldvalues.add(StringUtil.distinct(shareProjMgrIds));
        fieldnames.add("ExpenseCodes");
        fieldvalues.add(StringUtil.distinct(expenseCodes));
        fieldnames.add("ExpenseTypes");
        fieldvalues.add(StringUtil.distinct(expenseTypes));
        fieldnames.add("ExpenseCats");
        fieldvalues.add(StringUtil.distinct(expenseCats));
        fieldnames.add("ExpenseCatCodes");
        fieldvalues.add(StringUtil.distinct(expenseCatCodes));
        fieldnames.add("BankName");//清帐银行
        fieldvalues.add(ttvClearingBank.getText());
        fieldnames.add("BankNo");//清帐银行
        fieldvalues.add(bankInfoEntity.getClearingBankNo());
        fieldnames.add("BankCode");//清帐银行
        fieldvalues.add(bankInfoEntity.getClearingBankCode());
        fieldnames.add("CNAPS");//清帐银行
        fieldvalues.add(bankInfoEntity.getBankNo());
        fieldnames.add("BankOutlets");//清帐银行
        fieldvalues.add(bankInfoEntity.getBankName());
        // These two field names begin with a space, and they are sent exactly as written.
        fieldnames.add(" BankProvinceCode");
        fieldvalues.add(bankInfoEntity.getProvinceCode());
        fieldnames.add(" BankProvince");
        fieldvalues.add(bankInfoEntity.getProvinceName());
        fieldnames.add("BankCityCode");
        fieldvalues.add(bankInfoEntity.getCityCode());
        fieldnames.add("BankCity");
        fieldvalues.add(bankInfoEntity.getCityName());
        fieldnames.add("CostShareApproval1");
        fieldvalues.add(costShareApproval1);
        fieldnames.add("CostShareApproval2");
        fieldvalues.add(costShareApproval2);
        fieldnames.add("CostShareApproval3");
        fieldvalues.add(costShareApproval3);
        fieldnames.add("SubstituteInvoice");
        fieldvalues.add(substituteInvoice() + "");
        fieldnames.add("CostCenterMgrUserIds");
        fieldvalues.add(getCostCenterMgrUserIds());
        formMainDateEntity.setFieldNames(fieldnames);
        formMainDateEntity.setFieldValues(fieldvalues);
        // fuivData adds its values after all local fields are set, so it runs last on the finished
        // lists.
        fuivData.getValuesByKey(formMainDateEntity, 10);

        return formMainDateEntity;
    }


}

package com.welmelin.telmevel.ui.expenses;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.ClaimTypeEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import java.util.List;

/**
 * 日常费用报销页面
 */

public class DailyExpenseActivity extends BaseActivity {
    private VoiceEditText mReason;
    private ResevedMainView mReserved;
    private TitleListView mLoanForm;
    private TitleTextView mProject;           //项目
    private TitleTextView mAmount;           //费用金额
    private TitleEditText mDocNum;           //单据张数
    private VoiceEditText mVioceEt;           //备注
    private TitleTextView mRealAmount;           //实际报销金额
    private TitleTextView mOriginalActualAmount;           //需冲欠款
    private TitleTextView mBorrowAmount;           //申请借款金额

    private ApproverView mapprover;
    /**
     * Field setup from the server. Each entry's code selects the widget it drives.
     */
    private List<ViewInfoEntity> mainFld;         //需要的组件
    PhotoPickerAndFileView ppfvView;
    TitleEditText tetBankAccount;
    TitleEditTextAmount tetNoinvoiceAmount;
    TitleEditText tetSupplierBankAccount;
    TitleEditText tetSupplierBankName;
    TitleListView tlvCar;
    TitleListView tlvEmployeeTraining;
    TitleListView tlvEntertain;
    TitleListView tlvFeeform;
    TitleListView tlvPurchase;
    TitleListView tlvRelationForm;
    TitleListView tlvSpecialRequirement;
    TitleListView tlvStaffOut;
    TitleListView tlvVehicle;
    TitleTextView ttvBankName;
    TitleTextView ttvBnf;
    TitleTextView ttvCapAmount;
    TitleTextView ttvCc;
    TitleTextView ttvClearingBank;
    TitleTextView ttvClient;
    TitleTextView ttvCurrency;
    TitleTextView ttvEsamount;
    TitleEditText ttvExchangeRate;
    TitleEditText ttvExchangeRateAmount;
    TitleTextView ttvInvActualAmount;
    TitleTextView ttvInvLoanAmount;
    TitleTextView ttvInvTotalAmount;
    TitleTextView ttvIsDeptBearExps;
    TitleTextView ttvMainPayee;
    TitleTextView ttvProvince;
    TitleTextView ttvRoutingNumber;
    TitleTextView ttvSupplier;
    TitleTextView ttvSwiftCode;
    TitleTextView ttvTypeclass;
    VoiceEditText vetOverreason;
    /**
     * Set from the ApprovalMode entry. It stays false if that entry never arrives.
     */
    private boolean approvalShow = false;
    /**
     * Collects approver details from the field list for saving. It starts empty, and a field that
     * is absent or blank leaves its value unset.
     */
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();   //保存需要的字段
    /**
     * Type name and id are filled from separate entries, ClaimType and ClaimTypeId.
     */
    private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity();   //保存需要的字段
    /**
     * Filled one field at a time from the bank-related entries.
     */
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();

    /**
     * Walks the field list from the server and configures the form widget for each field code. It
     * sets visibility, hint and title, and any preset value. It also fills saveHelp,
     * claimTypeEntity and bankInfoEntity for later saving. mainFld must be non-null before this is
     * called. Codes not listed in the switch are ignored.
     */
    public void initshowView() {
        // Several widgets are filled from two entries, a number or id and a display text, such as
        // EntertainAppNumber and EntertainAppInfo. Each case touches only its own part, so the
        // result does not depend on which entry comes first.
        for (ViewInfoEntity vie : mainFld) {
            // Entries with an empty field code are skipped. The switch on a String would throw
            // NullPointerException for a null code, so this check must stay before it.
            if (!StringUtil.getInstance().isNullStr(vie.getFieldName())) {//编码为空的不处理
                switch (vie.getFieldName()) {
                    case "ClaimType":            //申报类型
                        setViewShow(vie, ttvTypeclass);
                        setViewHintAndTitle(vie, ttvTypeclass);
                        claimTypeEntity.setClaimType(vie.getFieldValue());
                        break;
                    case "ClaimTypeId":            //申报类型id
                        // Blank ids are skipped so claimTypeEntity keeps its default id. A
                        // non-blank value that is not an integer makes parseInt throw
                        // NumberFormatException and stops the whole loop.
                        if (!StringUtil.isBlank(vie.getFieldValue()))
                            claimTypeEntity.setId(Integer.parseInt(vie.getFieldValue()));
                        break;
                    case "Reason":            //事由
                        setViewShow(vie, mReason);
                        setViewHintAndTitle(vie, mReason);
                        break;
                    case "ProjId":            //项目
                        setViewShow(vie, mProject);
                        setViewHintAndTitle(vie, mProject);
                        break;
                    case "FeeAppNumber":            //关联费用申请单
                        setViewShow(vie, tlvFeeform);
                        setViewHintAndTitle(vie, tlvFeeform);
                        tlvFeeform.setReserve1(vie.getFieldValue());
                        break;
                    case "EntertainAppNumber":            //关联招待费申请单
                        setViewShow(vie, tlvEntertain);
                        setViewHintAndTitle(vie, tlvEntertain);
                        tlvEntertain.setReserve1(vie.getFieldValue());
                        break;
                    case "EntertainAppInfo":            //关联的招待费申请单信息
                        // Only the display text is set here. Visibility and title come from
                        // EntertainAppNumber, and the stored number stays in reserve1.
                        tlvEntertain.setText(vie.getFieldValue());
                        break;
                    case "VehicleSvcAppNumber":            //关联车辆申请单
                        setViewShow(vie, tlvVehicle);
                        setViewHintAndTitle(vie, tlvVehicle);
                        tlvVehicle.setReserve1(vie.getFieldValue());
                        break;
                    case "VehicleSvcAppInfo":            //关联车辆申请单信息
                        tlvVehicle.setText(vie.getFieldValue());
                        break;
                    case "EstimatedAmount":            //预估金额
                        setViewShow(vie, ttvEsamount);
                        setViewHintAndTitle(vie, ttvEsamount);
                        break;
                    case "OverBudReason":            //超预算原因
                        setViewShow(vie, vetOverreason);
                        setViewHintAndTitle(vie, vetOverreason);
                        break;
                    case "RelationFormInfo":            //关联单号
                        setViewShow(vie, tlvRelationForm);
                        setViewHintAndTitle(vie, tlvRelationForm);
                        break;
                    case "RelationFormTaskIds":            //关联单号TaskIds
                        // Task ids and flow codes for linked forms live in reserve1 and reserve2
                        // of the same widget. RelationFormInfo controls whether that widget is
                        // shown.
                        tlvRelationForm.setReserve1(vie.getFieldValue());
                        break;
                    case "RelationFormFlowCodes":            //关联单号FlowCodes
                        // reserve2 holds the flow codes that go with the task ids kept in
                        // reserve1.
                        tlvRelationForm.setReserve2(vie.getFieldValue());
                        break;
                    case "StaffOutNumber":            //关联外出申请单
                        setViewShow(vie, tlvStaffOut);
                        setViewHintAndTitle(vie, tlvStaffOut);
                        tlvStaffOut.setReserve1(vie.getFieldValue());
                        break;
                    case "StaffOutInfo":            //关联的外出申请单信息
                        tlvStaffOut.setText(vie.getFieldValue());
                        break;
                    case "VehicleNumber":            //关联用车申请单
                        setViewShow(vie, tlvCar);
                        setViewHintAndTitle(vie, tlvCar);
                        tlvCar.setReserve1(vie.getFieldValue());
                        break;
                    case "VehicleInfo":            //关联的用车申请单信息
                        tlvCar.setText(vie.getFieldValue());
                        break;
                    case "PurchaseNumber":            //关联采购申请单
                        setViewShow(vie, tlvPurchase);
                        setViewHintAndTitle(vie, tlvPurchase);
                        tlvPurchase.setReserve1(vie.getFieldValue());
                        break;
                    case "PurchaseInfo":            //关联的采购申请单信息
                        tlvPurchase.setText(vie.getFieldValue());
                        break;
                    case "SpecialRequirementsNumber":            //关联特殊需求申请单
                        setViewShow(vie, tlvSpecialRequirement);
                        setViewHintAndTitle(vie, tlvSpecialRequirement);
                        tlvSpecialRequirement.setReserve1(vie.getFieldValue());
                        break;
                    case "SpecialRequirementsInfo":            //关联特殊需求申请单信息
                        tlvSpecialRequirement.setText(vie.getFieldValue());
                        break;
                    case "EmployeeTrainingNumber":            //关联员工培训申请单
                        setViewShow(vie, tlvEmployeeTraining);
                        setViewHintAndTitle(vie, tlvEmployeeTraining);
                        tlvEmployeeTraining.setReserve1(vie.getFieldValue());
                        break;
                    case "EmployeeTrainingInfo":            //关联 员工培训申请单信息
                        tlvEmployeeTraining.setText(vie.getFieldValue());
                        break;
                    case "AdvanceNumber":            //差旅预支申请
                        setViewShow(vie, mLoanForm);
                        setViewHintAndTitle(vie, mLoanForm);
                        mLoanForm.setReserve1(vie.getFieldValue());
                        break;
                    case "TotalAmount":            //费用金额 汇总
                        setViewShow(vie, mAmount);
                        setViewHintAndTitle(vie, mAmount);
                        break;
                    case "CapitalizedAmount":            //大写
                        setViewShow(vie, ttvCapAmount);
                        setViewHintAndTitle(vie, ttvCapAmount);

                        break;
                    case "LoanAmount":            //申请借款金额
                        setViewShow(vie, mBorrowAmount);
                        setViewHintAndTitle(vie, mBorrowAmount);
                        break;
                    case "OriginalActualAmount":            //需冲欠款
                        setViewShow(vie, mOriginalActualAmount);
                        setViewHintAndTitle(vie, mOriginalActualAmount);
                        break;
                    case "ActualAmount":            //实际报销金额
                        setViewShow(vie, mRealAmount);
                        setViewHintAndTitle(vie, mRealAmount);
                        break;
                    case "NoInvAmount": //无票金额
                        setViewShow(vie, tetNoinvoiceAmount);
                        setViewHintAndTitle(vie, tetNoinvoiceAmount);
                        break;
                    case "CurrencyCode": //币种编码
                        setViewShow(vie, ttvCurrency);
                        setViewHintAndTitle(vie, ttvCurrency);
                        ttvCurrency.setReserve1(vie.getFieldValue());
                        break;
                    case "Currency": //币种
                        ttvCurrency.setText(vie.getFieldValue());
                        break;
                    case "ExchangeRate": //汇率
                        setViewShow(vie, ttvExchangeRate);
                        setViewHintAndTitle(vie, ttvExchangeRate);
                        // The rate is shown as received, with no money formatting, unlike the
                        // amount field below.
                        ttvExchangeRate.setText(vie.getFieldValue());
                        break;
                    case "ExchangeRateAmount": //汇率金额
                        setViewShow(vie, ttvExchangeRateAmount);
                        setViewHintAndTitle(vie, ttvExchangeRateAmount);
                        // The stored amount is reformatted for display before it is placed in the
                        // editable field.
                        ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney(vie.getFieldValue()));
                        break;
                    case "InvLoanAmount": //借款金额
                        setViewShow(vie, ttvInvLoanAmount);
                        setViewHintAndTitle(vie, ttvInvLoanAmount);
                        break;
                    case "InvTotalAmount": //汇总金额
                        setViewShow(vie, ttvInvTotalAmount);
                        setViewHintAndTitle(vie, ttvInvTotalAmount);
                        break;
                    case "InvActualAmount": //报销金额
                        setViewShow(vie, ttvInvActualAmount);
                        setViewHintAndTitle(vie, ttvInvActualAmount);
                        break;
                    case "NumberOfDocuments":            //单据张数
                        setViewShow(vie, mDocNum);
                        setViewHintAndTitle(vie, mDocNum);
                        break;
                    case "IsDeptBearExps":            //是否部门承担
                        setViewShow(vie, ttvIsDeptBearExps);
                        setViewHintAndTitle(vie, ttvIsDeptBearExps);
                        // Only a shown field takes its value from the server: "0" means no and
                        // anything else means yes. A hidden field is always set to yes, so the
                        // value saved for it never comes out as no.
                        if (vie.getIsShow() == 1) {
                            // The literal comparison puts "0" first so a null field value falls
                            // through to yes instead of throwing.
                            if ("0".equals(vie.getFieldValue())) {
                                ttvIsDeptBearExps.setText(getString(R.string.no));
                            } else ttvIsDeptBearExps.setText(getString(R.string.yes));
                        } else {
                            ttvIsDeptBearExps.setText(getString(R.string.yes));
                        }

                        break;
                    case "Remark":            //费用说明
                        setViewShow(vie, mVioceEt);
                        setViewHintAndTitle(vie, mVioceEt);
                        break;
                    case "Attachments":            //相关证明附件
                        setViewShow(vie, ppfvView);
                        setViewHintAndTitle(vie, ppfvView);
                        // The attachment view takes its title from the description as well as from
                        // setViewHintAndTitle, so the description replaces whatever that call set.
                        ppfvView.setTitle(vie.getDescription());
                        ppfvView.setData(vie.getFieldValue());

                        break;
                    case "FirstHandlerPhotoGraph":            //审批流头像
                        // A blank photo value leaves the earlier saveHelp value unchanged, but the
                        // approver view is always given the entry, so it can show a default head.
                        if (!StringUtil.isBlank(vie.getFieldValue())) {
                            saveHelp.setFirstHandlerPhotoGraph(vie.getFieldValue());
                        }
                        mapprover.setApproverHead(vie);
                        break;
                    case "FirstHandlerGender":            //审批流性别
                        mapprover.setGender(vie);
                        break;
                    case "FirstHandlerUserId":            //审批流Id
                        // Only non-empty ids overwrite saveHelp, so a missing approver id keeps
                        // any id already stored.
                        if (!StringUtil.getInstance().isNullStr(vie.getFieldValue())) {
                            saveHelp.setFirstHandlerUserId(vie.getFieldValue());
                        }
                        break;
                    case "FirstHandlerUserName":            //审批流Name
                        // Name and widget are updated together only when the name is non-blank.
                        // Otherwise the approver view keeps its current text.
                        if (!StringUtil.isBlank(vie.getFieldValue())) {
                            saveHelp.setFirstHandlerUserName(vie.getFieldValue());
                            mapprover.setApproverName(vie.getFieldValue());
                        }
                        break;
                    case "ApprovalMode"://审批方式编码
                        setViewShow(vie, mapprover);
                        setViewHintAndTitle(vie, mapprover);
                        // Remembers whether the approver picker is visible. Code elsewhere in the
                        // class can use this to decide whether an approver must be chosen.
                        approvalShow = (vie.getIsShow() == 1) ? true : false;
                        break;
                    case "CcUsersName": //抄送人
                        setViewShow(vie, ttvCc);
                        setViewHintAndTitle(vie, ttvCc);
                        break;
                    case "CcUsersId":
                        ttvCc.setReserve1(vie.getFieldValue());

                        break;

                    case "ClientId": //客户
                        setViewShow(vie, ttvClient);
                        setViewHintAndTitle(vie, ttvClient);
                        break;
                    case "BnfId": //受益人
                        setViewShow(vie, ttvBnf);
                        setViewHintAndTitle(vie, ttvBnf);
                        ttvBnf.setReserve1(vie.getFieldValue());
                        break;
                    case "BnfName": //受益人
                        ttvBnf.setText(vie.getFieldValue());
                        break;
                    case "SupplierId": //供应商
                        setViewShow(vie, ttvSupplier);
                        setViewHintAndTitle(vie, ttvSupplier);
                        ttvSupplier.setReserve1(vie.getFieldValue());
                        break;
                    case "SupplierName": //供应商
                        ttvSupplier.setText(vie.getFieldValue());
                        break;

                    case "SupplierBankAccount": //供应商银行账户
                        setViewShow(vie, tetSupplierBankAccount);
                        setViewHintAndTitle(vie, tetSupplierBankAccount);
                        break;
                    case "SupplierBankName": //供应商银行名称
                        setViewShow(vie, tetSupplierBankName);
                        setViewHintAndTitle(vie, tetSupplierBankName);
                        break;
                    case "Payee": //收款人
                        setViewShow(vie, ttvMainPayee);
                        setViewHintAndTitle(vie, ttvMainPayee);
                        break;
                    case "BankAccount": //银行账户
                        setViewShow(vie, tetBankAccount);
                        setViewHintAndTitle(vie, tetBankAccount);
                        // For this company configuration the account text cannot be edited, while
                        // the field is still shown.
                        if (CompanyUtil.JinShengYang()) {
                            tetBankAccount.getContent().setEnabled(false);
                        }
                        break;
                    case "BankName": //开户银行
                        setViewShow(vie, ttvClearingBank);
                        setViewHintAndTitle(vie, ttvClearingBank);
                        // The bank fields below are collected into one bankInfoEntity so the bank
                        // details travel together when saved. Only some of them have a visible
                        // widget.
                        bankInfoEntity.setClearingBank(vie.getFieldValue());
                        break;
                    case "BankNo": //联行号
                        bankInfoEntity.setClearingBankNo(vie.getFieldValue());
                        break;
                    case "BankCode": //开户银行编码
                        bankInfoEntity.setClearingBankCode(vie.getFieldValue());
                        break;
                    case "BankCity": //开户地
                        setViewShow(vie, ttvProvince);
                        setViewHintAndTitle(vie, ttvProvince);
                        bankInfoEntity.setCityName(vie.getFieldValue());
                        // Province and city arrive as separate fields in either order, so both
                        // this case and BankProvince rebuild the "province/city" text from
                        // whatever bankInfoEntity holds so far. The label ends up complete once
                        // both have been seen.
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                        break;
                    case "RoutingNumber": //路由号
                        setViewShow(vie, ttvRoutingNumber);
                        setViewHintAndTitle(vie, ttvRoutingNumber);
                        bankInfoEntity.setBankName(vie.getFieldValue());
                        break;
                    case "SwiftCode": //银行SWIFT代码
                        setViewShow(vie, ttvSwiftCode);
                        setViewHintAndTitle(vie, ttvSwiftCode);
                        bankInfoEntity.setBankName(vie.getFieldValue());
                        break;
                    case "BankProvinceCode": //开户省份编码
                        bankInfoEntity.setProvinceCode(vie.getFieldValue());
                        break;
                    case "BankProvince": //开户地
                        bankInfoEntity.setProvinceName(vie.getFieldValue());
                        // Same rebuild as in BankCity. Whichever of the two fields comes last
                        // leaves the final joined text.
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                        break;
                    case "BankCityCode": //开户城市编码
                        bankInfoEntity.setCityCode(vie.getFieldValue());
                        break;
                    case "BankOutlets": //分支行
                        setViewShow(vie, ttvBankName);
                        setViewHintAndTitle(vie, ttvBankName);
                        bankInfoEntity.setBankName(vie.getFieldValue());
                        break;
                    case "CNAPS": //联行号
                        bankInfoEntity.setBankNo(vie.getFieldValue());
                        break;
                    case "DepositBank": //开户银行
                        bankInfoEntity.setDepositBank(vie.getFieldValue());
                        break;

                    // All ten reserved slots go to one shared view, which picks its own sub-widget
                    // from the entry passed in.
                    case "Reserved1":
                    case "Reserved2":
                    case "Reserved3":
                    case "Reserved4":
                    case "Reserved5":
                    case "Reserved6":
                    case "Reserved7":
                    case "Reserved8":
                    case "Reserved9":
                    case "Reserved10":
                        // Passes the whole entry, so the reserved view reads code, visibility and
                        // value itself.
                        mReserved.setReserved(vie);
                        break;
                }
            }
        }
    }


}

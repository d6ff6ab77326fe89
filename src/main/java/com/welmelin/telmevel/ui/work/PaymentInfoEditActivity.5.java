package com.welmelin.telmevel.ui.work;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.EditTypeUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import java.util.List;

public class PaymentInfoEditActivity extends BaseActivity {
    private TitleTextView projectName;
    private TitleTextView costType;
    private TitleEditText account;
    private VoiceEditText reason;
    private TitleTextView date;
    private TitleEditTextFuAmount money;
    private ProjsEntity projsEntity;
    TitleEditTextAmount tetAirTicketPrice;
    TitleEditTextAmount tetDevelopmentFund;
    TitleEditTextAmount tetFuelSurcharge;
    TitleEditTextAmount tetOtherTaxes;
    TitleEditText tetShuilv;
    TitleEditText tetAirlineFuelFee;
    TitleEditTextAmount tetRefAmount;
    TitleEditTextAmount tetRefShuie;
    TitleEditTextAmount tetRefNoshuie;
    VoiceEditText vetOverreason;
    VoiceEditText vetDesc;
    VoiceEditText vetRemark;
    LinearLayout llShuie;
    TitleEditText ttvShuie;
    TitleTextView ttvNoshuie;
    private TitleTextView mType;
    TitleTextView ttvHeTongform;
    TitleTextView ttvContractAmount;
    TitleTextView ttvContractLastAmount;
    TitleTextView ttvContractOutDate;
    TitleTextView ttvInvoiceType;
    TitleTextView ttvRefInvoiceType;
    TitleTextView ttvRefShuilv;
    private int isEditType;
    TitleTextView ttvClient;
    private String catcode;
    private String cat;
    TitleTextView ttvVmsCode;
    TitleListView tlvFeeform;
    TitleTextView ttvPayway;
    TitleTextView ttvProvince;
    TitleTextView ttvBankName;
    TitleTextView paymentCurrency;
    TitleEditText paymentExchange;
    TitleTextView paymentLocalAmount;
    private TypeHelper typehelper;
    private String typeIcon;
    private String typeName;
    private String typeCode;
    private ContractEntity item_contract;
    TitleTextView ttvPayType;
    TitleTextView ttvAcceconclusion;
    TitleEditText tetForeignClient;
    TitleEditText tetForeignClientAddr;
    TitleEditText tetForeignBankName;
    TitleEditText tetForeignBankAccount;
    TitleEditText tetForeignBankAddr;
    TitleEditText tetForeignBankCode;
    TitleEditText tetForeignIbanNo;
    TitleEditText tetForeignIbanAddress;
    TitleTextView ttvIsRece;
    TitleTextView ttvApplicationType;
    TitleTextView ttvIsPayment;
    private String bankName;
    private String bankAccount;
    private String accountName;
    private String invoiceTypeCode;
    TitleTextView ttvContractThisAmount;
    TitleTextView ttvPaymentBank;
    TitleListView tlvPaymentForm;
    TitleTextView ttvEsamount;
    TitleTextView ttvThisAmount;
    TitleTextView ttvContractPaidAmount;
    private TitleTextView dept;
    private TitleTextView company;
    private BankInfoEntity bankInfoEntity;
    TitleTextView ttvBudDate;
    TitleTextView ttvPurchase;
    TitleTextView ttvRelateContNo;
    TitleTextView ttvRelateContTotalAmount;
    TitleTextView ttvRelateContAmountPaid;
    TitleTextView ttvPurchaseAmount;
    TitleTextView ttvLastAmount;
    TitleListView tlvRelationForm;//相关单据
    TitleTextView ttvContractOutDateEnd;
    TitleTextView ttvIsDeptBearExps;
    SelectEditText setHasRelateToInvoice;//是否有关联发票
    SelectEditText setHasinvoice;//是否收到过发票
    TitleTextView ttvAccountItem;
    TitleTextView ttvBnf;
    private BeneficiaryEntity beneficiaryEntity;
    private String currencyCode;
    TitleTextView ttvClearingBank;
    private ResevedMainView reserved;
    private FormSaveHelpEntity saveHelp;
    PhotoPickerAndFileView ppfvView1;
    private ApproverView approver;
    PhotoPickerAndFileView ppfvView;
    TitleTextView ttvProjActivity;
    private int projectActivityLv1;
    private int projectActivityLv2;
    private String projectActivityLv1Name;
    private String projectActivityLv2Name;
    private List<View> viewList;
    private String shareDeptIds;
    TitleTextView ttvCc;
    private String noUpdateAmount;
    TitleTextView ttvApplicant;
    TitleTextView ttvCapAmount;
    TitleTextView ttvHeadOffice;
    private FormCreateEntity entity;
    private boolean isCashier;
    private PaymentTypeEntity paymentTypeEntity;
    private List<ViewInfoEntity> lists;


    /**
     * Applies the server-sent field list to this form, one entry per field, matched by
     * getFieldName(). A null list leaves every view in its layout default, and entries with a
     * blank field name are skipped. Most fields come as an id/name or code/name pair handled by
     * separate cases, so each view's text and reserve slots are filled piecewise as entries
     * arrive. Cases that read another view's text, such as PurOverAmount and ContractOverAmount,
     * depend on the list order: they see whatever that view held when their entry was reached.
     */
    private void initShowView() {
        if (null != lists) {
            for (int i = 0; i < lists.size(); i++) {
                // This local shadows the activity's own entity field for the loop body; the lambda
                // in the PaymentTypId case captures this per-item value, so it must stay
                // effectively final.
                final ViewInfoEntity entity = lists.get(i);
                if (StringUtil.getInstance().isNullStr(entity.getFieldName())) {
                    continue;
                }
                switch (entity.getFieldName()) {
                    case "Remark"://备注


                        setViewShow(entity,vetRemark);
                        setViewHintAndTitle(entity,vetRemark);
                        break;
                    case "InvoiceType"://发票类型


                        setViewHintAndTitle(entity,ttvInvoiceType);
                        // The reserve slot keeps the isShow flag as a string, e.g. 1 becomes "1",
                        // for later code that reads it off the view.
                        ttvInvoiceType.setReserve1(entity.getIsShow()+"");

                        // Only a numeric value is parsed, so a blank or non-numeric value leaves
                        // the view's number unchanged instead of throwing NumberFormatException.
                        if (!StringUtil.isBlank(entity.getFieldValue()) && StringUtil.isNumeric(entity.getFieldValue())){
                            ttvInvoiceType.setNum(Integer.parseInt(entity.getFieldValue()));
                        }

                        // When amounts are editable the activity's own click handler opens the
                        // invoice type picker; otherwise the content is locked with "1".
                        if (EditTypeUtil.getAmountEdit(isEditType)) {
                            ttvInvoiceType.setOnClickListener(this);
                        } else {
                            ttvInvoiceType.setContentEnable("1");
                        }
                        break;
                    case "InvoiceTypeCode"://发票类型code


                        invoiceTypeCode = entity.getFieldValue();
                        // Code "1004" also switches the flight fare view on; see the comment in
                        // the case.
                        if ("1004".equals(invoiceTypeCode)) {
                            setFlightView(0);//机票
                        }
                        // For codes "1003", "1004" and "1005" the tax rate field is locked with
                        // "1". Other codes leave it as it is, so the lock is never undone here.
                        if ("1003".equals(invoiceTypeCode) || "1004".equals(invoiceTypeCode)
                                || "1005".equals(invoiceTypeCode)) {
                            tetShuilv.setContentEnable("1");
                        }
                        break;
                    case "InvoiceTypeName"://发票类型Name


                        ttvInvoiceType.setText(entity.getFieldValue());
                        break;
                    case "LocalCyAmount"://本币金额


                        setViewShow(entity,money);
                        setViewHintAndTitle(entity,money);
                        // The loaded amount is kept separately in noUpdateAmount so later code can
                        // compare it against what the user types.
                        money.setText(entity.getFieldValue());
                        noUpdateAmount = entity.getFieldValue();
                        break;
                    case "ExpenseDesc"://描述


                        setViewShow(entity,vetDesc);
                        setViewHintAndTitle(entity,vetDesc);
                        break;
                    case "CurrencyCode"://币种代码
                        setViewShow(entity,paymentCurrency);
                        setViewHintAndTitle(entity,paymentCurrency);
                        // A blank code or currency name leaves the previous value and text in
                        // place instead of clearing them.
                        if (!StringUtil.isBlank(entity.getFieldValue())){
                            currencyCode = entity.getFieldValue();
                        }
                        break;
                    case "Currency"://币种
                        if (!StringUtil.isBlank(entity.getFieldValue())){
                            paymentCurrency.setText(entity.getFieldValue());
                        }
                        break;
                    case "ExchangeRate"://汇率
                        setViewShow(entity,paymentExchange);
                        setViewHintAndTitle(entity,paymentExchange);
                        if (!StringUtil.isBlank(entity.getFieldValue())){
                            paymentExchange.setText(entity.getFieldValue());
                        }
                        break;
                    case "PurAmount"://已申请采购申请金额总计
                       ttvPurchaseAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                        break;
                    case "PurOverAmount"://剩余可用金额
                        // Remaining amount is the server value minus the total shown in
                        // paymentLocalAmount, with thousands separators removed first: "5000"
                        // minus "1,200.00" read as "1200.00" gives 3800. paymentLocalAmount is
                        // only filled in the TotalAmount case, so PurOverAmount has to come after
                        // TotalAmount in the list to subtract the current total.
                        ttvLastAmount.setText(BigDecimalUtil.subtract(entity.getFieldValue(),paymentLocalAmount.getText().replace(",","")));
                        break;
                    case "TotalAmount"://总金额
                        setViewShow(entity,paymentLocalAmount);
                        setViewHintAndTitle(entity,paymentLocalAmount);
                        // The same total goes into both the this-amount and the contract
                        // this-amount views; ContractOverAmount later reads it back from
                        // ttvContractThisAmount.
                        ttvThisAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                        ttvContractThisAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                        break;
                    case "CapitalizedAmount"://大写金额
                        setViewShow(entity,ttvCapAmount);
                        setViewHintAndTitle(entity,ttvCapAmount);
                        break;
                    case "OverBudReason"://超支理由
                        setViewShow(entity,vetOverreason);
                        setViewHintAndTitle(entity,vetOverreason);
                        break;
                    case "EstimatedAmount"://预估金额
                        setViewShow(entity,ttvEsamount);
                        setViewHintAndTitle(entity,ttvEsamount);
                        break;
                    case "FeeAppInfo"://费用申请单信息
                        tlvFeeform.setText(entity.getFieldValue());
                        break;
                    case "FeeAppNumber"://费用申请单号
                        // The form number is kept in reserve slot 1, and its info text comes from
                        // FeeAppInfo. The view is always locked with "1", whatever the edit type.
                        setViewShow(entity,tlvFeeform);
                        setViewHintAndTitle(entity,tlvFeeform);
                        tlvFeeform.setReserve1(entity.getFieldValue());
                        tlvFeeform.setContentEnable("1");
                        break;
                    case "PaymentInfo"://付款申请单信息
                        tlvPaymentForm.setText(entity.getFieldValue());
                        break;
                    case "PaymentNumber"://付款申请单号
                        // Same layout as FeeAppNumber: the number goes in reserve slot 1, the text
                        // comes from PaymentInfo, and the view is always locked.
                        setViewShow(entity,tlvPaymentForm);
                        setViewHintAndTitle(entity,tlvPaymentForm);
                        tlvPaymentForm.setReserve1(entity.getFieldValue());
                        tlvPaymentForm.setContentEnable("1");
                        break;
                    case "PaymentTyp"://付款(申请单)类型
                        ttvPayType.setText(entity.getFieldValue());
                        break;
                   case "PaymentTypId"://付款申请单id
                        setViewShow(entity,ttvPayType);
                        setViewHintAndTitle(entity,ttvPayType);
                        ttvPayType.setReserve1(entity.getFieldValue());
                        if (EditTypeUtil.getAmountEdit(isEditType)) {
                            // The picker result comes back to onActivityResult with request code
                            // 188. The bundle passes the master id, the field name and the current
                            // text so the current choice can be preselected.
                            ttvPayType.setOnClickListener((view) -> {
                                Bundle bundle = new Bundle();
                                bundle.putInt("MASTERID", entity.getMasterId());
                                bundle.putString("VIEW", entity.getFieldName());
                                bundle.putString("CHOOSEITEM", ttvPayType.getText());
                                startActivityForResult(MasterActivity.class, bundle, 188);
                            });
                        } else {
                            ttvPayType.setContentEnable("1");
                        }
                        break;
                    case "ApplicationType"://申请类型 0.非项目，1：项目
                        setViewShow(entity,ttvApplicationType);
                        setViewHintAndTitle(entity,ttvApplicationType);
                        // Only "1" means project; any other value, including blank or null, falls
                        // to non-project and stores "0", so reserve slot 1 always holds "0" or
                        // "1".
                        if ("1".equals(entity.getFieldValue())) {
                            ttvApplicationType.setText(getString(R.string.xiangmu));
                            ttvApplicationType.setReserve1("1");
                        } else {
                            ttvApplicationType.setText(getString(R.string.feixiangmu));
                            ttvApplicationType.setReserve1("0");
                        }
                        break;
                    case "IsPayment"://是否对公
                        setViewShow(entity,ttvIsPayment);
                        setViewHintAndTitle(entity,ttvIsPayment);
                        // Only "1" means yes; blank, null or any other value shows no and stores
                        // "0".
                        if ("1".equals(entity.getFieldValue())) {
                            ttvIsPayment.setText(getString(R.string.yes));
                            ttvIsPayment.setReserve1("1");
                        } else {
                            ttvIsPayment.setText(getString(R.string.no));
                            ttvIsPayment.setReserve1("0");
                        }
                        break;
                    case "Reason"://事由
                        setViewShow(entity,reason);
                        setViewHintAndTitle(entity,reason);
                        break;
                    case "PayAccountName":
                        //付款账户名称
                        accountName = entity.getFieldValue();
                        break;
                    case "PayBankAccount":
                        //付款银行账户
                        bankAccount = entity.getFieldValue();
                        break;
                    case "PayBankName":
                        //付款银行
                        setViewShow(entity,ttvPaymentBank);
                        setViewHintAndTitle(entity,ttvPaymentBank);
                        bankName = entity.getFieldValue();
                        break;
                    case "BudgetSubDate"://要求预算批复时间
                        setViewShow(entity,ttvBudDate);
                        setViewHintAndTitle(entity,ttvBudDate);
                        ttvBudDate.setReserve1(entity.getFieldValue());
                        break;
                    case "IsReceiptOfInv"://是否收到过发票
                        setViewShow(entity,ttvIsRece);
                        setViewHintAndTitle(entity,ttvIsRece);
                        // Blank, null or "1" all show received; only a non-blank value other than
                        // "1" shows not received.
                        if (!StringUtil.isBlank(entity.getFieldValue()) && !entity.getFieldValue().equals("1")) {
                            ttvIsRece.setText(getString(R.string.weishoudao));
                        }else{
                            ttvIsRece.setText(getString(R.string.shoudao));
                        }
                        break;
                    case "PaymentDate":
                        setViewShow(entity,date);
                        setViewHintAndTitle(entity,date);
                        break;
                    case "RelateContNo":
                        setViewShow(entity,ttvRelateContNo);
                        setViewHintAndTitle(entity,ttvRelateContNo);
                        // StringUtil.getInt is used here rather than Integer.parseInt, so the
                        // number is taken however that helper handles blank or non-numeric input
                        // instead of throwing in this case.
                        ttvRelateContNo.setNum(StringUtil.getInt(entity.getFieldValue()));
                        break;
                    case "RelateContInfo":

                        ttvRelateContNo.setText(entity.getFieldValue());
                        break;
                    case "RelateContFlowCode":
                        ttvRelateContNo.setReserve1(entity.getFieldValue());
                        break;
                    case "RelateContTotalAmount":
                        setViewShow(entity,ttvRelateContTotalAmount);
                        setViewHintAndTitle(entity,ttvRelateContTotalAmount);
                        break;
                    case "RelateContAmountPaid":
                        setViewShow(entity,ttvRelateContAmountPaid);
                        setViewHintAndTitle(entity,ttvRelateContAmountPaid);
                        break;
                    case "PurchaseNumber":
                        setViewShow(entity,ttvPurchase);
                        setViewHintAndTitle(entity,ttvPurchase);
                        break;
                    case "PurchaseInfo":
                        ttvPurchase.setText(entity.getFieldValue());
                        break;
                    case "ContractName":
                        setViewShow(entity,ttvHeTongform);
                        setViewHintAndTitle(entity,ttvHeTongform);


                        break;
                    case "ContractNo":
                        if (!StringUtil.isBlank(entity.getFieldValue())){
                            // item_contract is assumed non-null here, since it is used without a
                            // check; a blank value leaves it untouched.
                            item_contract.setSerialNo(entity.getFieldValue());
                        }
                        break;
                    case "ContractAppNumber":
                        if (!StringUtil.isBlank(entity.getFieldValue())){
                            // A non-numeric value throws NumberFormatException here, because only
                            // blank is guarded.
                            item_contract.setTaskId(Integer.parseInt(entity.getFieldValue()));
                        }
                        break;
                    case "ContractAmount":
                        ttvContractAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                        break;
                    case "ContractOverAmount":
                        // Left = contract balance minus this amount, and paid = contract amount
                        // minus balance. For example, with contract 10,000, balance 6,000 and this
                        // amount 1,000, left is 5,000 and paid is 4,000. Both read other views, so
                        // ContractAmount and TotalAmount must come before ContractOverAmount in
                        // the list, or the subtraction uses stale or empty text.
                        ttvContractLastAmount.setText(MoneyUtils.defaultformatMoney(
                                BigDecimalUtil.subtract(entity.getFieldValue(),
                                        ttvContractThisAmount.getText().replace(",",""))));
                                        ttvContractPaidAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.subtract(ttvContractAmount.getText().replace(",",""),entity.getFieldValue())));
                        break;
                    case "ContEffectiveDate":
                        setViewShow(entity,ttvContractOutDate);
                        setViewHintAndTitle(entity,ttvContractOutDate);
                        break;
                    case "ContExpiryDate":
                        setViewShow(entity,ttvContractOutDateEnd);
                        setViewHintAndTitle(entity,ttvContractOutDateEnd);
                        break;
                    case "ContPmtTyp":
                        setViewShow(entity,ttvPayway);
                        setViewHintAndTitle(entity,ttvPayway);
                        break;
                    case "ContPmtTypId":
                        ttvPayway.setReserve1(entity.getFieldValue());
                        break;
                    case "ClientName":
                        setViewShow(entity,ttvClient);
                        setViewHintAndTitle(entity,ttvClient);
                        break;
                    case "ClientId":
                        ttvClient.setReserve1(entity.getFieldValue());
                        break;
                    case "ExpenseCatCode":
                        catcode = entity.getFieldValue();
                        break;
                    case "ExpenseCat":
                        cat = entity.getFieldValue();
                        break;
                    case "ExpenseCode":
                        setViewShow(entity,costType);
                        setViewHintAndTitle(entity,costType);
                        // The text is cleared so that a type code with no following ExpenseType
                        // entry shows nothing; ExpenseType then sets the name.
                        costType.setText("");
                        typeCode = entity.getFieldValue();
                        break;
                    case "ExpenseType":
                        costType.setText(entity.getFieldValue());
                        typeName = entity.getFieldValue();

                        break;
                    case "ExpenseIcon":
                        typeIcon = entity.getFieldValue();
                        // With no icon code the rest of this entry is skipped; continue moves the
                        // loop to the next field, not just out of the switch.
                        if (StringUtil.getInstance().isNullStr(typeIcon)) {
                            continue;
                        }

                        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                       // setCompoundDrawables draws nothing without bounds, so the icon is given a
                       // fixed 60 by 60 pixel size before it is attached.
                       drawable.setBounds(0, 0, 60, 60);

                        costType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        break;
                       case "Beneficiary":
                           setViewShow(entity,company);
                           setViewHintAndTitle(entity,company);
                           // beneficiaryEntity, bankInfoEntity, saveHelp, projsEntity and
                           // paymentTypeEntity are all used without null checks, so they must
                           // exist before this method runs.
                           beneficiaryEntity.setName(entity.getFieldValue());
                           break;
                       case "BeneficiaryId":
                           beneficiaryEntity.setId(entity.getFieldValue());
                           break;
                       case "VmsCode":
                           setViewShow(entity,ttvVmsCode);
                           setViewHintAndTitle(entity,ttvVmsCode);
                           ttvVmsCode.setText(entity.getFieldValue());
                           break;
                       case "BankAccount"://收款银行账号
                           setViewShow(entity,account);
                           setViewHintAndTitle(entity,account);

                           // Only a cashier may change the receiving account in this form; for
                           // anyone else the field keeps the enabled state that setViewShow and
                           // the layout gave it.
                           if(isCashier){
                               account.getContent().setEnabled(true);
                           }
                           break;
                       case "DepositBank":
                           setViewShow(entity,ttvClearingBank);
                           setViewHintAndTitle(entity,ttvClearingBank);

                           bankInfoEntity.setClearingBank(entity.getFieldValue());
                           // A cashier gets the bank branch picker; anyone else sees the branch
                           // without its right-hand arrow.
                           if(isCashier){
                               ttvBankName.setOnClickListener(this);
                           }else{
                               ttvBankName.setNodrawRight();
                           }
                           break;
                       case "BankNo":
                           bankInfoEntity.setClearingBankNo(entity.getFieldValue());
                           break;
                       case "BankCode":
                           bankInfoEntity.setClearingBankCode(entity.getFieldValue());
                           break;
                       case "BankCity":
                           setViewShow(entity,ttvProvince);
                           setViewHintAndTitle(entity,ttvProvince);
                           bankInfoEntity.setCityName(entity.getFieldValue());
                           // The province and city each arrive in their own entry, so the label is
                           // rebuilt in both cases and shows "province/city" once both are known,
                           // in either order.
                           ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(),bankInfoEntity.getCityName(),"/"));
                           break;
                       case "BankProvinceCode":
                           bankInfoEntity.setProvinceCode(entity.getFieldValue());
                           break;
                       case "BankProvince":
                           bankInfoEntity.setProvinceName(entity.getFieldValue());
                           ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(),bankInfoEntity.getCityName(),"/"));
                           break;
                       case "BankCityCode":
                           bankInfoEntity.setCityCode(entity.getFieldValue());
                           break;
                       case "BankOutlets":
                           setViewShow(entity,ttvBankName);
                           setViewHintAndTitle(entity,ttvBankName);
                           bankInfoEntity.setBankName(entity.getFieldValue());
                           break;
                       case "CNAPS":
                           bankInfoEntity.setBankNo(entity.getFieldValue());
                           break;
                       case "BnfId":
                           setViewShow(entity,ttvBnf);
                           setViewHintAndTitle(entity,ttvBnf);
                           ttvBnf.setReserve1(entity.getFieldValue());
                           break;
                       case "BnfName":
                           ttvBnf.setText(entity.getFieldValue());
                           break;
                       case "BankHeadOffice":
                           setViewShow(entity,ttvHeadOffice);
                           setViewHintAndTitle(entity,ttvHeadOffice);
                           if (!StringUtil.isBlank(entity.getFieldValue())) {
                               ttvHeadOffice.setText(entity.getFieldValue());
                           }
                           break;

                       case "IbanClientName":
                           setViewShow(entity,tetForeignClient);
                           setViewHintAndTitle(entity,tetForeignClient);
                           break;
                       case "IbanClientAddr":
                           setViewShow(entity,tetForeignClientAddr);
                           setViewHintAndTitle(entity,tetForeignClientAddr);
                           break;
                       case "IbanName":
                           setViewShow(entity,tetForeignBankName);
                           setViewHintAndTitle(entity,tetForeignBankName);
                           break;
                       case "IbanAccount"://国际付款银行账号
                           setViewShow(entity,tetForeignBankAccount);
                           setViewHintAndTitle(entity,tetForeignBankAccount);
                           break;
                       case "IbanAddr":
                           setViewShow(entity,tetForeignBankAddr);
                           setViewHintAndTitle(entity,tetForeignBankAddr);
                           break;
                       case "IbanSwiftCode":

                           setViewShow(entity,tetForeignBankCode);
                           setViewHintAndTitle(entity,tetForeignBankCode);
                           if (!StringUtil.isBlank(entity.getFieldValue())) {
                               tetForeignBankCode.setText(entity.getFieldValue());
                           }

                           break;
                       case "IbanNo":
                           setViewShow(entity,tetForeignIbanNo);
                           setViewHintAndTitle(entity,tetForeignIbanNo);
                           break;
                       case "IbanADDRESS":
                           setViewShow(entity,tetForeignIbanAddress);
                           setViewHintAndTitle(entity,tetForeignIbanAddress);
                           break;
                   case "HasRelateToInvoice"://是否有关联发票
                       setViewShow(entity,setHasRelateToInvoice);
                       setViewHintAndTitle(entity,setHasRelateToInvoice);
                       // A blank value counts as option 1. A non-blank, non-numeric value throws
                       // NumberFormatException.
                       if (StringUtil.isBlank(entity.getFieldValue())) {
                           setHasRelateToInvoice.setCheckId(1);
                       } else {
                           setHasRelateToInvoice.setCheckId(Integer.parseInt(entity.getFieldValue
                                   ()));
                       }
                       break;
                   case "HasInvoice"://是否收到过发票

                       setViewShow(entity,setHasinvoice);
                       setViewHintAndTitle(entity,setHasinvoice);
                       // This title comes from the entry's description and replaces whatever
                       // setViewHintAndTitle set.
                       setHasinvoice.setTitle(entity.getDescription());
                       if (StringUtil.isBlank(entity.getFieldValue())) {
                           setHasinvoice.setCheckId(1);
                       } else {
                           setHasinvoice.setCheckId(Integer.parseInt(entity.getFieldValue
                                   ()));
                       }
                       break;
                   case "NoInvReason":
                       setHasinvoice.setTvReason(entity.getFieldValue());
                       break;
                   case "IsDeptBearExps"://是否部门承担费用

                       setViewShow(entity,ttvIsDeptBearExps);
                       setViewHintAndTitle(entity,ttvIsDeptBearExps);
                       // When the field is hidden the answer is always yes. When it is shown, only
                       // "0" means no.
                       if (entity.getIsShow() == 1) {
                           if ("0".equals(entity.getFieldValue())) {
                               ttvIsDeptBearExps.setText(getString(R.string.no));
                           } else {
                               ttvIsDeptBearExps.setText(getString(R.string.yes));
                           }
                       } else {
                           ttvIsDeptBearExps.setText(getString(R.string.yes));
                       }
                       break;
                   case "AccountItemCode"://科目编码

                       ttvAccountItem.setReserve1(entity.getFieldValue());
                       break;
                   case "AccountItem":
                       setViewShow(entity,ttvAccountItem);
                       setViewHintAndTitle(entity,ttvAccountItem);
                       // Account item selection follows its own edit rule, separate from the
                       // amount edit rule used elsewhere in this method.
                       if (!EditTypeUtil.getAccountItemEdit(isEditType)) {
                           ttvAccountItem.setContentEnable("1");
                       } else {
                           ttvAccountItem.setOnClickListener(this);
                       }
                       break;
                   case "Attachments":


                       ppfvView.setData(entity);
                       break;

                   // All ten reserved fields go to the one reserved view, which tells them apart
                   // from the entry itself.
                   case "Reserved1":
                       reserved.setReserved(entity);
                       break;
                   case "Reserved2":
                       reserved.setReserved(entity);
                       break;
                   case "Reserved3":
                       reserved.setReserved(entity);
                       break;
                   case "Reserved4":
                       reserved.setReserved(entity);
                       break;
                   case "Reserved5":
                       reserved.setReserved(entity);
                       break;
                   case "Reserved6":
                       reserved.setReserved(entity);
                       break;
                   case "Reserved7":
                       reserved.setReserved(entity);
                       break;
                   case "Reserved8":
                       reserved.setReserved(entity);
                       break;
                   case "Reserved9":
                       reserved.setReserved(entity);
                       break;
                   case "Reserved10":
                       reserved.setReserved(entity);
                       break;
                    case "FirstHandlerUserId":
                        if (!StringUtil.getInstance().isNullStr(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerUserId(entity.getFieldValue());
                        }
                        break;
                    case "FirstHandlerUserName":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerUserName(entity.getFieldValue());
                            approver.setApproverName(entity.getFieldValue());
                        }
                        break;
                    case "FirstHandlerPhotoGraph":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerPhotoGraph(entity.getFieldValue());
                        }
                        // The head view gets the entry even when its value is blank, so the
                        // approver view decides what to show for a missing photo.
                        approver.setApproverHead(entity);
                        break;
                    case "FirstHandlerGender":
                        approver.setGender(entity);
                        break;
                    case "JobTitleCode":
                        saveHelp.setJobTitleCode(entity.getFieldValue());
                        break;
                    case "JobTitle":
                        saveHelp.setJobTitle(entity.getFieldValue());
                        break;
                    case "RequestorAccount":
                        saveHelp.setRequestorAccount(entity.getFieldValue());
                        break;
                    case "Requestor":
                        ttvApplicant.setText(entity.getFieldValue());
                        saveHelp.setRequestor(entity.getFieldValue());
                        break;
                    case "RequestorHRID":
                        saveHelp.setRequestorHRID(entity.getFieldValue());
                        break;
                    case "RequestorDeptId":
                        setViewShow(entity,dept);
                        dept.setTitle(entity.getDescription());
                        saveHelp.setRequestorDeptId(entity.getFieldValue());
                        break;
                    case "RequestorDept":
                        dept.setText(entity.getFieldValue());
                        saveHelp.setRequestorDept(entity.getFieldValue());
                        break;
                    case "RequestorDate":
                        saveHelp.setRequestorDate(entity.getFieldValue());
                        break;
                    case "CompanyId":
                        saveHelp.setCompanyId(entity.getFieldValue());
                        break;
                    case "ApprovalMode":
                        setViewShow(entity,approver);
                        // Only a visible approver view is added to viewList.
                        if (entity.getIsShow() == 1) {
                            viewList.add(approver);
                        }
                        break;
                    case "ProjId":
                        setViewShow(entity,projectName);
                        setViewHintAndTitle(entity,projectName);
                        // The name is cleared first, so a project id with no ProjName entry leaves
                        // the view empty; a non-numeric id throws on parse.
                        projectName.setText("");
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            projsEntity.setId(Integer.parseInt(entity.getFieldValue()));
                        }
                        break;
                    case "ProjName":
                        projectName.setText(entity.getFieldValue());
                        projsEntity.setProjName(entity.getFieldValue());
                        break;
                    case "ProjMgrUserId":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            projsEntity.setProjMgrUserId(entity.getFieldValue());
                        }
                        break;
                    case "ProjMgr":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            projsEntity.setProjMgr(entity.getFieldValue());
                        }
                        break;
                    case "ProjectActivityLv1":
                        projectActivityLv1 = StringUtil.getInt(entity.getFieldValue());
                        break;
                    case "ProjectActivityLv1Name":
                        setViewShow(entity,ttvProjActivity);
                        setViewHintAndTitle(entity,ttvProjActivity);
                        projectActivityLv1Name = entity.getFieldValue();
                        break;
                    case "ProjectActivityLv2":
                        projectActivityLv2 = StringUtil.getInt(entity.getFieldValue());
                        break;
                    case "ProjectActivityLv2Name":
                        projectActivityLv2Name = entity.getFieldValue();
                        // The label is built when the level 2 name arrives, so
                        // ProjectActivityLv1Name must come before it; otherwise the level 1 part
                        // is missing from the "lv1/lv2" text.
                        ttvProjActivity.setText(StringUtil.addStr(projectActivityLv1Name,projectActivityLv2Name,"/"));
                        break;
                    case "ShareDeptIds":
                        shareDeptIds = entity.getFieldValue();
                        break;
                    case "CcUsersId":
                        ttvCc.setReserve1(entity.getFieldValue());
                        break;
                    case "CcUsersName":
                        setViewShow(entity,ttvCc);
                        ttvCc.setTitle(entity.getDescription());
                        ttvCc.setText(entity.getFieldValue());
                        break;
                    case "Files":
                        ppfvView1.setData(entity);
                        break;
                    case "RefInvoiceAmount":
                        setViewShow(entity,tetRefAmount);
                        setViewHintAndTitle(entity,tetRefAmount);
                        break;

                    case "RefInvoiceType":
                        setViewShow(entity,ttvRefInvoiceType);
                        setViewHintAndTitle(entity,ttvRefInvoiceType);
                        ttvRefInvoiceType.setNum(StringUtil.getInt(entity.getFieldValue()));
                        break;
                    case "RefInvoiceTypeName":
                        ttvRefInvoiceType.setText(entity.getFieldValue());
                        break;
                    case "RefInvoiceTypeCode":
                        ttvRefInvoiceType.setReserve1(entity.getFieldValue());
                        break;

                    case "RefTaxRate":
                        setViewShow(entity,ttvRefShuilv);
                        setViewHintAndTitle(entity,ttvRefShuilv);
                        break;
                    case "RefTax":
                        setViewShow(entity,tetRefShuie);
                        setViewHintAndTitle(entity,tetRefShuie);
                        break;
                    case "RefExclTax":
                        setViewShow(entity,tetRefNoshuie);
                        setViewHintAndTitle(entity,tetRefNoshuie);
                        break;

                    case "RelationFormInfo":
                        setViewShow(entity,tlvRelationForm);
                        tlvRelationForm.setTitle(entity.getDescription());
                        tlvRelationForm.setText(entity.getFieldValue());
                        break;
                    case "RelationFormTaskIds":
                        tlvRelationForm.setReserve1(entity.getFieldValue());
                        break;
                    case "RelationFormFlowCodes":
                        tlvRelationForm.setReserve2(entity.getFieldValue());
                        break;

                    case "AirTicketPrice"://机票
                        tetAirTicketPrice.setText(entity.getFieldValue());
                        break;
                    case "FuelSurcharge"://燃油费
                        tetFuelSurcharge.setText(entity.getFieldValue());

                        break;
                    case "DevelopmentFund"://民航发展基金
                        tetDevelopmentFund.setText(entity.getFieldValue());

                        break;
                    case "OtherTaxes"://其他税金
                        tetOtherTaxes.setText(entity.getFieldValue());

                        break;
                    case "TaxRate"://费用适用税率
                        setViewShow(entity,tetShuilv);
                        setViewHintAndTitle(entity,tetShuilv);
                        // The isShow flag is kept on the view as a string, alongside the same flag
                        // kept for InvoiceType, Tax and ExclTax.
                        tetShuilv.setReserved1(entity.getIsShow()+"");
                        break;

                    case "Tax"://税金
                        // The tax row is only ever made visible here; a hidden flag leaves the row
                        // as the layout set it, without hiding it.
                        if(entity.getIsShow()==1){
                            llShuie.setVisibility(View.VISIBLE);

                        }
                        setViewHintAndTitle(entity,ttvShuie);
                        ttvShuie.setText(entity.getFieldValue());
                        ttvShuie.setReserved1(entity.getIsShow()+"");
                        break;
                    case "AirlineFuelFee"://航机建设费
                        tetAirlineFuelFee.setText(entity.getFieldValue());
                        break;
                    case "ExclTax"://不含税金额

                        setViewShow(entity,ttvNoshuie);
                        setViewHintAndTitle(entity,ttvNoshuie);
                        ttvNoshuie.setText(entity.getFieldValue());
                        ttvNoshuie.setReserve1(entity.getIsShow()+"");
                        break;

                    case "PayMode"://付款方式
                        setViewShow(entity,mType);
                        setViewHintAndTitle(entity,mType);
                        paymentTypeEntity.setPayMode(entity.getFieldValue());
                        break;
                    case "PayCode"://付款方式代码

                        paymentTypeEntity.setPayCode(entity.getFieldValue());
                        break;
                    case "AcceconclusionId"://签收结论
                        setViewShow(entity,ttvAcceconclusion);
                        setViewHintAndTitle(entity,ttvAcceconclusion);
                        ttvAcceconclusion.setReserve1(entity.getFieldValue());
                        break;
                    case "AcceconclusionName"://签收结论
                        ttvAcceconclusion.setText(entity.getFieldValue());
                        break;
                    default:
                        break;


                }
            }
        }
    }

}

package com.welmelin.telmevel.ui.work;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.PurchaseListEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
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

/**
 * Form screen for a payment request. Its widgets are shown, titled and filled from a
 * server-supplied list of field descriptors (ViewInfoEntity), one descriptor per field name.
 */
public class PaymentActivity extends BaseActivity {

    /**
     * Only the value 0 lets ContractAmount and ContractOverAmount update item_contract in
     * initShowView. Any other value leaves the contract amounts untouched.
     */
    private int isContractPaymentMethod;//合同付款联动逻辑 0-开启  1-关闭

    /**
     * Field descriptors that drive initShowView. When null, no widget is configured at all.
     */
    private List<ViewInfoEntity> lists;
    /**
     * ApprovalMode adds approver here only when that field is shown, so this list must exist
     * before initShowView runs.
     */
    private List<View> viewList;
    private TitleTextView date;
    private VoiceEditText reason;
    private TitleEditTextFuAmount money;
    private TitleTextView account;
    private TitleTextView costType;
    private TitleTextView type;
    private TitleTextView projectName;
    private ApproverView approver;

    /*
     * 付款申请界面
     */
    TitleTextView ttvApplicationType;//申请类型
    TitleTextView ttvPayType;//付款模式
    TitleTextView ttvClient;//客户
    TitleTextView ttvContractOutDate;//合同有效日期开始
    TitleTextView ttvContractOutDateEnd;//合同有效日期结束
    TitleTextView ttvCapAmount;
    TitleTextView ttvPayway;//合同付款方式
    TitleTextView ttvHeTongform;//关联合同名称

    SelectEditText setHasRelateToInvoice;// 是否关联发票报销
    SelectEditText setHasinvoice;// 是否有发票
    VoiceEditText vetOverreason;//超预算原因
    VoiceEditText vetRemark;//备注
    VoiceEditText vetDesc;
    TitleTextView ttvPurchase;//关联采购单
    TitleTextView ttvRelateContNo;//关联合同号
    TitleTextView ttvRelateContTotalAmount;//关联合同总金额
    TitleTextView ttvRelateContAmountPaid;//关联合同已付款金额
    TitleListView tlvRelationForm;
    TitleListView tlvFeeform;
    TitleTextView paymentCurrency;//币种
    TitleEditText paymentExchange;//汇率
    TitleTextView paymentLocalAmount;//本位币金额

    TitleListView tlvPaymentForm;//付款申请单
    TitleEditText ttvShuie;//税额
    TitleEditText tetShuilv;//税率
    TitleEditText tetAirlineFuelFee;//燃油附加费
    TitleEditTextAmount tetAirTicketPrice;//机票价格
    TitleEditTextAmount tetDevelopmentFund;//民航发展基金
    TitleEditTextAmount tetFuelSurcharge;//航空公司运价燃油附加费
    TitleEditTextAmount tetOtherTaxes;//其他税费
    TitleEditTextAmount tetRefAmount;//冲账发票金额
    TitleEditTextAmount tetRefShuie;//冲账发票税额
    TitleEditTextAmount tetRefNoshuie;//冲账发票不含税金额
    TitleTextView ttvInvoiceType;//发票类型
    TitleTextView ttvRefInvoiceType;//冲账发票类型
    TitleTextView ttvRefShuilv;//冲账税率
    TitleTextView ttvNoshuie;//不含税金额
    TitleTextView ttvAccountItem;//科目
    TitleTextView ttvVmsCode;//vmsCode
    TitleTextView ttvBankName;//开户行名称
    TitleTextView ttvClearingBank;
    TitleTextView ttvProvince;
    TitleTextView ttvBnf;//收款人
    TitleTextView ttvBeneficiary;//收款人
    TitleTextView ttvIsPayment;//是否有货款信息 1 0
    TitleTextView ttvProjActivity;//项目activitylv1
    TitleTextView ttvIsDeptBearExps;//是否部门承担费用
    TitleTextView ttvCc;//通知给
    TitleTextView ttvEsamount;//预计金额
    TitleTextView ttvHeadOffice;//总行
    LinearLayout llShuie;
    PhotoPickerAndFileView ppfvView;
    PhotoPickerAndFileView ppfvView1;
    private ResevedMainView reserved;

    TitleEditText tetForeignClient;
    TitleEditText tetForeignClientAddr;
    TitleEditText tetForeignBankName;
    TitleEditText tetForeignBankAccount;
    TitleEditText tetForeignBankAddr;
    TitleEditText tetForeignBankCode;
    TitleEditText tetForeignIbanNo;
    TitleEditText tetForeignIbanAddress;


    /**
     * 提交参数
     */
    private ProjsEntity projsEntity;
    /**
     * Taken from a non-blank CurrencyCode field. A blank value keeps whatever was already here.
     */
    private String currencyCode;
    private PaymentTypeEntity paymentTypeEntity;
    private String projectActivityLv1Name, projectActivityLv2Name;
    private int projectActivityLv1, projectActivityLv2;

    /**
     * cat and typeName are joined as "cat/typeName" on costType. Both can arrive in either order,
     * so each case rebuilds the label from the current pair.
     */
    private String catcode, cat, typeName, typeCode, typeIcon;
    private TypeHelper typehelper;
    private ContractEntity item_contract;
    private PurchaseListEntity item_purchase;
    private FormCreateEntity entity;
    private BankInfoEntity bankInfoEntity;
    private FormSaveHelpEntity saveHelp;
    private String invoiceTypeCode;

    private String vmsCode;

    // Binds each configured form field to its widget and applies the field's value
    private void initShowView() {
        // Walks every descriptor once, in list order. Several widgets are built from pairs of
        // fields, such as ExpenseCat/ExpenseType or BankProvince/BankCity, so the outcome depends
        // on which field of a pair comes first.
        if (lists != null) {
            for (int index = 0; index < lists.size(); index++) {
                ViewInfoEntity entity = lists.get(index);
                // Descriptors without a field name cannot be routed to a widget and are skipped.
                if (StringUtil.getInstance().isNullStr(entity.getFieldName())) {
                    continue;
                }
                switch (entity.getFieldName()) {
                    case "Reason":
                        setViewShow(entity, reason);
                        setViewHintAndTitle(entity, reason);
                        break;
                    case "ApplicationType":
                        setViewShow(entity, ttvApplicationType);
                        setViewHintAndTitle(entity, ttvApplicationType);
                        // Only the exact string "1" counts as a project application. Null, blank
                        // or any other value falls back to non-project with reserve "0".
                        if ("1".equals(entity.getFieldValue())) {
                            ttvApplicationType.setText(getString(R.string.xiangmu));
                            ttvApplicationType.setReserve1("1");
                        } else {
                            ttvApplicationType.setText(getString(R.string.feixiangmu));
                            ttvApplicationType.setReserve1("0");
                        }
                        break;
                    // PaymentTyp only carries the display text. Visibility and the id are handled
                    // under PaymentTypId.
                    case "PaymentTyp":
                        ttvPayType.setText(entity.getFieldValue());
                        break;
                    case "PaymentTypId":
                        setViewShow(entity, ttvPayType);
                        setViewHintAndTitle(entity, ttvPayType);
                        ttvPayType.setReserve1(entity.getFieldValue());
                        // Opens the master-data picker with this field's master id and current
                        // text. The choice comes back through request code 188, so that code must
                        // match the result handler.
                        ttvPayType.setOnClickListener(view -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("MASTERID", entity.getMasterId());
                            bundle.putString("VIEW", entity.getFieldName());
                            bundle.putString("CHOOSEITEM", ttvPayType.getText());
                            startActivityForResult(MasterActivity.class, bundle, 188);
                        });
                        break;
                    case "PaymentNumber":
                        setViewShow(entity, tlvPaymentForm);
                        setViewHintAndTitle(entity, tlvPaymentForm);
                        tlvPaymentForm.setReserve1(entity.getFieldValue());
                        break;
                    case "PaymentInfo":
                        // PaymentInfo is the display text and PaymentNumber the id. Both feed the
                        // same list view.
                        tlvPaymentForm.setText(entity.getFieldValue());
                        break;
                    case "RelationFormInfo":
                        setViewShow(entity, tlvRelationForm);
                        setViewHintAndTitle(entity, tlvRelationForm);
                        break;
                    case "RelationFormTaskIds":
                        tlvRelationForm.setReserve1(entity.getFieldValue());
                        break;
                    case "RelationFormFlowCodes":
                        tlvRelationForm.setReserve2(entity.getFieldValue());
                        break;
                    case "FeeAppInfo":
                        tlvFeeform.setText(entity.getFieldValue());
                        break;
                    case "FeeAppNumber":
                        setViewShow(entity, tlvFeeform);
                        setViewHintAndTitle(entity, tlvFeeform);
                        tlvFeeform.setReserve1(entity.getFieldValue());
                        break;
                    case "EstimatedAmount":
                        setViewShow(entity, ttvEsamount);
                        //预计金额
                        setViewHintAndTitle(entity, ttvEsamount);
                        break;
                    case "OverBudReason":
                        setViewShow(entity, vetOverreason);//超预算原因
                        setViewHintAndTitle(entity, vetOverreason);
                        break;
                    case "TotalAmount":
                        setViewShow(entity, paymentLocalAmount);
                        setViewHintAndTitle(entity, paymentLocalAmount);
                        break;
                    case "CapitalizedAmount":
                        setViewShow(entity, ttvCapAmount);
                        setViewHintAndTitle(entity, ttvCapAmount);
                        break;
                    case "CurrencyCode":
                        setViewShow(entity, paymentCurrency);
                        setViewHintAndTitle(entity, paymentCurrency);
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            currencyCode = entity.getFieldValue();
                        }
                        break;
                    case "Currency":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            paymentCurrency.setText(entity.getFieldValue());
                        }
                        break;
                    case "ExchangeRate":
                        setViewShow(entity, paymentExchange);//汇率
                        setViewHintAndTitle(entity, paymentExchange);
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            paymentExchange.setText(entity.getFieldValue());
                        }
                        break;
                    case "LocalCyAmount":
                        setViewShow(entity, money);//原币金额
                        setViewHintAndTitle(entity, money);
                        money.setText(entity.getFieldValue());
                        break;
                    case "ExpenseDesc":
                        setViewShow(entity, vetDesc);
                        setViewHintAndTitle(entity, vetDesc);
                        vetDesc.setText(entity.getFieldValue());
                        break;
                    case "InvoiceType":
                        setViewHintAndTitle(entity, ttvInvoiceType);
                        // Keeps the field's isShow flag as a string so later logic can check it.
                        // No setViewShow call is made here, so visibility is left to other logic.
                        ttvInvoiceType.setReserve1("" + entity.getIsShow());
                        // A non-numeric value leaves the widget's num as it was, instead of
                        // throwing in parseInt.
                        if (!StringUtil.isBlank(entity.getFieldValue())
                                && StringUtil.isNumeric(entity.getFieldValue())) {
                            ttvInvoiceType.setNum(Integer.parseInt(entity.getFieldValue()));
                        }
                        break;
                    case "InvoiceTypeName":
                        ttvInvoiceType.setText(entity.getFieldValue());
                        break;
                    case "InvoiceTypeCode":
                        invoiceTypeCode = entity.getFieldValue();
                        // Invoice type code "1004" switches the flight-fee inputs on through
                        // setFlightView(0).
                        if ("1004".equals(invoiceTypeCode)) {
                            setFlightView(0);
                        }
                        break;
                    case "AirlineFuelFee":
                        tetAirlineFuelFee.setText(entity.getFieldValue());
                        break;
                    case "AirTicketPrice":
                        tetAirTicketPrice.setText(entity.getFieldValue());
                        break;
                    case "DevelopmentFund":
                        tetDevelopmentFund.setText(entity.getFieldValue());
                        break;
                    case "FuelSurcharge":
                        tetFuelSurcharge.setText(entity.getFieldValue());
                        break;
                    case "OtherTaxes":
                        tetOtherTaxes.setText(entity.getFieldValue());
                        break;
                    case "TaxRate":
                        setViewShow(entity, tetShuilv);
                        setViewHintAndTitle(entity, tetShuilv);
                        tetShuilv.setReserved1("" + entity.getIsShow());
                        // Tax rate, tax and excluding-tax fields stay visible only when the
                        // invoice type num is 1. They read ttvInvoiceType's num at this moment, so
                        // InvoiceType must appear earlier in the list for these checks to see the
                        // right value.
                        if (ttvInvoiceType.getNum() != 1) {
                            tetShuilv.setVisibility(View.GONE);
                        }
                        break;
                    case "Tax":
                        // The tax row is only ever switched to visible here. It is hidden again
                        // below when the invoice type is not 1, so a shown field with another
                        // invoice type still ends up GONE.
                        if (entity.getIsShow() == 1) {
                            llShuie.setVisibility(View.VISIBLE);
                        }
                        setViewHintAndTitle(entity, ttvShuie);
                        ttvShuie.setText(entity.getFieldValue());
                        ttvShuie.setReserved1("" + entity.getIsShow());
                        if (ttvInvoiceType.getNum() != 1) {
                            llShuie.setVisibility(View.GONE);
                        }
                        break;
                    case "ExclTax":
                        setViewShow(entity, ttvNoshuie);
                        setViewHintAndTitle(entity, ttvNoshuie);
                        ttvNoshuie.setText(entity.getFieldValue());
                        ttvNoshuie.setReserve1("" + entity.getIsShow());
                        if (ttvInvoiceType.getNum() != 1) {
                            ttvNoshuie.setVisibility(View.GONE);
                        }
                        break;
                    case "PayMode":
                        setViewShow(entity, type);
                        setViewHintAndTitle(entity, type);
                        // Writes into paymentTypeEntity without a null check, so that object must
                        // be created before this method runs. The same holds for item_purchase,
                        // item_contract, bankInfoEntity, saveHelp and projsEntity in later cases.
                        paymentTypeEntity.setPayMode(entity.getFieldValue());
                        break;
                    case "PayCode":
                        paymentTypeEntity.setPayCode(entity.getFieldValue());
                        break;
                    case "PaymentDate":
                        setViewShow(entity, date);
                        setViewHintAndTitle(entity, date);
                        break;
                    case "PurchaseNumber":
                        setViewShow(entity, ttvPurchase);
                        setViewHintAndTitle(entity, ttvPurchase);
                        // A blank value gives task id 0. A non-blank, non-numeric value makes
                        // parseInt throw.
                        item_purchase.setTaskId(StringUtil.isBlank(entity.getFieldValue()) ? 0
                                : Integer.parseInt(entity.getFieldValue()));
                        break;
                    case "PurchaseInfo":
                        ttvPurchase.setText(entity.getFieldValue());
                        break;
                    case "PurAmount":
                        item_purchase.setTotalAmount(entity.getFieldValue());
                        break;
                    case "PurOverAmount":
                        // The paid amount is derived as total minus the remaining amount. For
                        // example, a total of 1000 with 300 remaining gives 700 paid. PurAmount
                        // must come first, otherwise the subtraction uses a total that is not set
                        // yet.
                        item_purchase.setPaidAmount(BigDecimalUtil.subtract(item_purchase.getTotalAmount(), entity.getFieldValue()));
                        break;
                    case "RelateContNo":
                        setViewShow(entity, ttvRelateContNo);
                        setViewHintAndTitle(entity, ttvRelateContNo);
                        // RelateContNo holds the id as num; RelateContInfo and RelateContFlowCode
                        // fill the text and reserve of the same widget.
                        ttvRelateContNo.setNum(StringUtil.getInt(entity.getFieldValue()));
                        break;
                    case "RelateContInfo":
                        ttvRelateContNo.setText(entity.getFieldValue());
                        break;
                    case "RelateContFlowCode":
                        ttvRelateContNo.setReserve1(entity.getFieldValue());
                        break;
                    case "RelateContTotalAmount":
                        setViewShow(entity, ttvRelateContTotalAmount);
                        setViewHintAndTitle(entity, ttvRelateContTotalAmount);
                        break;
                    case "RelateContAmountPaid":
                        setViewShow(entity, ttvRelateContAmountPaid);
                        setViewHintAndTitle(entity, ttvRelateContAmountPaid);
                        break;
                    case "ContractName":
                        setViewShow(entity, ttvHeTongform);
                        setViewHintAndTitle(entity, ttvHeTongform);
                        break;
                    case "ContractNo":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            item_contract.setSerialNo(entity.getFieldValue());
                        }
                        break;
                    case "ContractAppNumber":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            // A non-numeric, non-blank value makes parseInt throw.
                            item_contract.setTaskId(Integer.parseInt(entity.getFieldValue()));
                        }//合同申请单编号
                        break;
                    case "ContractAmount":
                        //关联合同合同金额
                        if (!StringUtil.isBlank(entity.getFieldValue()) && isContractPaymentMethod == 0) {
                            item_contract.setTotalAmount(entity.getFieldValue());
                        }
                        break;
                    case "ContractOverAmount":
                        //关联合同合同可付款余额
                        if (!StringUtil.isBlank(entity.getFieldValue()) && isContractPaymentMethod == 0) {
                            // Same rule as the purchase amounts: paid = contract total − payable
                            // balance. ContractAmount must come before this field in the list.
                            item_contract.setPaidAmount(BigDecimalUtil.subtract(item_contract.getTotalAmount(), entity.getFieldValue()));
                        }

                        break;
                    case "ContEffectiveDate":
                        setViewShow(entity, ttvContractOutDate);//合同有效日期开始
                        setViewHintAndTitle(entity, ttvContractOutDate);
                        break;
                    case "ContExpiryDate":
                        setViewShow(entity, ttvContractOutDateEnd);//合同有效日期结束
                        setViewHintAndTitle(entity, ttvContractOutDateEnd);
                        break;
                    case "ContPmtTyp"://合同支付方式
                        setViewShow(entity, ttvPayway);
                        setViewHintAndTitle(entity, ttvPayway);
                        break;
                    case "ContPmtTypId"://合同支付方式
                        ttvPayway.setReserve1(entity.getFieldValue());
                        break;
                    case "ClientName"://客户
                        setViewShow(entity, ttvClient);
                        setViewHintAndTitle(entity, ttvClient);
                        break;
                    case "ClientId"://客户id
                        ttvClient.setReserve1(entity.getFieldValue());
                        break;
                    case "ExpenseCatCode":
                        catcode = entity.getFieldValue();
                        break;
                    case "ExpenseCat":
                        cat = entity.getFieldValue();
                        costType.setText(StringUtil.addStr(cat, typeName, "/"));
                        break;
                    case "ExpenseCode":
                        setViewShow(entity, costType);//费用类别
                        setViewHintAndTitle(entity, costType);
                        // Clears the category label before ExpenseCat/ExpenseType rebuild it, so
                        // text shown before this point does not linger.
                        costType.setText("");
                        typeCode = entity.getFieldValue();
                        break;
                    case "ExpenseType":
                        typeName = entity.getFieldValue();
                        costType.setText(StringUtil.addStr(cat, typeName, "/"));
                        break;
                    case "ExpenseIcon":
                        typeIcon = entity.getFieldValue();
                        if (!StringUtil.getInstance().isNullStr(typeIcon)) {
                            // The icon is drawn as a 60×60 drawable at the right end of the
                            // category text.
                            Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                            drawable.setBounds(0, 0, 60, 60);
                            costType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        }
                        break;
                    case "Beneficiary"://收款人
                        setViewShow(entity, ttvBeneficiary);
                        setViewHintAndTitle(entity, ttvBeneficiary);
                        break;
                    case "BeneficiaryId"://收款人
                        ttvBeneficiary.setReserve1(entity.getFieldValue());
                        break;
                    case "VmsCode"://vmsCode
                        setViewShow(entity, ttvVmsCode);
                        setViewHintAndTitle(entity, ttvVmsCode);
                        vmsCode = entity.getFieldValue();
                        ttvVmsCode.setText(vmsCode);
                        break;
                    case "DepositBank":
                        setViewShow(entity, ttvClearingBank);
                        setViewHintAndTitle(entity, ttvClearingBank);
                        bankInfoEntity.setClearingBank(entity.getFieldValue());

                        break;
                    case "BankNo":
                        bankInfoEntity.setClearingBankNo(entity.getFieldValue());
                        break;
                    case "BankCode":
                        bankInfoEntity.setClearingBankCode(entity.getFieldValue());
                        break;
                    case "BankCity":
                        setViewShow(entity, ttvProvince);
                        setViewHintAndTitle(entity, ttvProvince);
                        bankInfoEntity.setCityName(entity.getFieldValue());
                        // Province and city arrive as separate fields, so each case redraws the
                        // "province/city" label from whatever the bank entity holds at that
                        // moment.
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));

                        break;
                    case "BankProvinceCode":
                        bankInfoEntity.setProvinceCode(entity.getFieldValue());
                        break;
                    case "BankProvince":
                        bankInfoEntity.setProvinceName(entity.getFieldValue());
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                        break;
                    case "BankCityCode":
                        bankInfoEntity.setCityCode(entity.getFieldValue());
                        break;
                    case "BankOutlets":
                        setViewShow(entity, ttvBankName);
                        setViewHintAndTitle(entity, ttvBankName);
                        bankInfoEntity.setBankName(entity.getFieldValue());
                        break;
                    case "CNAPS":
                        bankInfoEntity.setBankNo(entity.getFieldValue());
                        break;
                    case "BankAccount":
                        setViewShow(entity, account);
                        setViewHintAndTitle(entity, account);
                        break;
                    case "IbanClientName":
                        setViewShow(entity, tetForeignClient);
                        setViewHintAndTitle(entity, tetForeignClient);
                        break;
                    case "IbanClientAddr":
                        setViewShow(entity, tetForeignClientAddr);
                        setViewHintAndTitle(entity, tetForeignClientAddr);
                        break;
                    case "IbanName":
                        setViewShow(entity, tetForeignBankName);
                        setViewHintAndTitle(entity, tetForeignBankName);
                        break;
                    case "IbanAccount":
                        setViewShow(entity, tetForeignBankAccount);
                        setViewHintAndTitle(entity, tetForeignBankAccount);
                        break;
                    case "IbanAddr":
                        setViewShow(entity, tetForeignBankAddr);
                        setViewHintAndTitle(entity, tetForeignBankAddr);
                        break;
                    case "IbanSwiftCode":
                        setViewShow(entity, tetForeignBankCode);
                        setViewHintAndTitle(entity, tetForeignBankCode);
                        break;
                    case "IbanNo":
                        setViewShow(entity, tetForeignIbanNo);
                        setViewHintAndTitle(entity, tetForeignIbanNo);
                        break;
                    case "IbanADDRESS":
                        setViewShow(entity, tetForeignIbanAddress);
                        setViewHintAndTitle(entity, tetForeignIbanAddress);
                        break;
                    case "IsPayment":
                        setViewShow(entity, ttvIsPayment);
                        setViewHintAndTitle(entity, ttvIsPayment);
                        if ("1".equals(entity.getFieldValue())) {
                            ttvIsPayment.setText(getString(R.string.yes));
                            ttvIsPayment.setReserve1("1");
                        } else {
                            ttvIsPayment.setText(getString(R.string.no));
                            ttvIsPayment.setReserve1("0");
                        }
                        break;
                    case "BnfId"://收款人
                        setViewShow(entity, ttvBnf);
                        setViewHintAndTitle(entity, ttvBnf);
                        ttvBnf.setReserve1(entity.getFieldValue());
                        break;
                    case "BnfName"://收款人
                        ttvBnf.setText(entity.getFieldValue());
                        break;
                    case "BankHeadOffice"://总行
                        setViewShow(entity, ttvHeadOffice);
                        setViewHintAndTitle(entity, ttvHeadOffice);
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            ttvHeadOffice.setText(entity.getFieldValue());
                        }
                        break;
                    case "HasRelateToInvoice"://关联发票
                        setViewShow(entity, setHasRelateToInvoice);
                        setViewHintAndTitle(entity, setHasRelateToInvoice);
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            // A non-numeric value makes parseInt throw. A blank value leaves the
                            // current check id.
                            setHasRelateToInvoice.setCheckId(Integer.parseInt(entity.getFieldValue()));
                        }
                        break;
                    case "HasInvoice"://有无发票
                        setViewShow(entity, setHasinvoice);
                        setViewHintAndTitle(entity, setHasinvoice);
                        // When the value is blank, the default depends on the company: 0 when
                        // CompanyUtil.isSaiBiYa() is true, 1 otherwise.
                        if (StringUtil.isBlank(entity.getFieldValue())) {
                            if (CompanyUtil.isSaiBiYa()) {
                                setHasinvoice.setCheckId(0);
                            } else {
                                setHasinvoice.setCheckId(1);
                            }
                        } else {
                            setHasinvoice.setCheckId(Integer.parseInt(entity.getFieldValue()));
                        }
                        break;
                    case "NoInvReason":
                        // Configures the no-invoice reason inside the HasInvoice widget rather
                        // than in a widget of its own.
                        setHasinvoice.setIsnotnull(entity.getIsRequired() == 1);
                        setHasinvoice.setReason(entity.getFieldValue());
                        setHasinvoice.setHint(entity.getTips());
                        break;
                    case "IsDeptBearExps":
                        setViewShow(entity, ttvIsDeptBearExps);
                        setViewHintAndTitle(entity, ttvIsDeptBearExps);
                        // A hidden field always reads "yes". A shown field reads "no" only for an
                        // explicit "0".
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
                    case "AccountItem":
                        ttvAccountItem.setText(entity.getFieldValue());
                        break;
                    case "AccountItemCode":
                        ttvAccountItem.setReserve1(entity.getFieldValue());
                        break;
                    case "Remark":
                        setViewShow(entity, vetRemark);
                        setViewHintAndTitle(entity, vetRemark);
                        vetRemark.setText(entity.getFieldValue());
                        break;
                    case "Attachments":
                        setViewShow(entity, ppfvView);  //附件
                        setViewHintAndTitle(entity, ppfvView);
                        ppfvView.setTitle(entity.getDescription());
                        ppfvView.setData(entity.getFieldValue());
                        break;
                    case "Files":
                        setViewShow(entity, ppfvView1);  //Files附件
                        setViewHintAndTitle(entity, ppfvView1);
                        ppfvView1.setTitle(entity.getDescription());
                        ppfvView1.setData(entity.getFieldValue());
                        break;
                    // All ten reserved fields go to the shared reserved view, which picks the slot
                    // from the descriptor itself.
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
                        reserved.setReserved(entity);
                        break;
                    case "FirstHandlerUserId":
                        // Each approver value is copied only when present, so blank descriptors do
                        // not overwrite values already held in saveHelp.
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
                        // The head image is applied even when the photo value is blank, so the
                        // approver view decides how an empty photo looks.
                        approver.setApproverHead(entity);
                        break;
                    case "FirstHandlerGender":
                        approver.setGender(entity);
                        break;
                    case "RequestorAccount":
                        saveHelp.setRequestorAccount(entity.getFieldValue());
                        break;
                    case "RequestorDate":
                        saveHelp.setRequestorDate(entity.getFieldValue());
                        break;

                    case "CompanyId":
                        saveHelp.setCompanyId(entity.getFieldValue());
                        break;
                    case "ApprovalMode":
                        setViewShow(entity, approver);  //审批模式
                        if (entity.getIsShow() == 1) {
                            viewList.add(approver);
                        }
                        break;
                    case "ProjName":
                        projectName.setText(entity.getFieldValue());
                        projsEntity.setProjName(entity.getFieldValue());
                        break;
                    case "ProjId":
                        setViewShow(entity, projectName);  //项目
                        setViewHintAndTitle(entity, projectName);
                        // Clears the project text, which ProjName then fills. ProjName must come
                        // after ProjId, or its text is wiped here.
                        projectName.setText("");
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            // A non-numeric, non-blank id makes parseInt throw.
                            projsEntity.setId(Integer.parseInt(entity.getFieldValue()));
                        }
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
                        setViewShow(entity, ttvProjActivity);
                        setViewHintAndTitle(entity, ttvProjActivity);
                        projectActivityLv1Name = entity.getFieldValue();
                        break;
                    case "ProjectActivityLv2":
                        projectActivityLv2 = StringUtil.getInt(entity.getFieldValue());
                        break;
                    case "ProjectActivityLv2Name":
                        projectActivityLv2Name = entity.getFieldValue();
                        // The label shows "lv1/lv2" and only refreshes when the level-2 name
                        // arrives, so the level-1 name must come earlier.
                        ttvProjActivity.setText(StringUtil.addStr(projectActivityLv1Name, projectActivityLv2Name, "/"));
                        break;
                    case "CcUsersId":
                        ttvCc.setReserve1(entity.getFieldValue());
                        break;
                    case "CcUsersName":
                        setViewShow(entity, ttvCc);//抄送
                        setViewHintAndTitle(entity, ttvCc);

                        break;
                    case "RefInvoiceAmount":
                        setViewShow(entity, tetRefAmount);
                        setViewHintAndTitle(entity, tetRefAmount);
                        break;
                    case "RefInvoiceType":
                        setViewShow(entity, ttvRefInvoiceType);
                        setViewHintAndTitle(entity, ttvRefInvoiceType);
                        ttvRefInvoiceType.setNum(StringUtil.getInt(entity.getFieldValue()));
                        break;
                    case "RefInvoiceTypeName":
                        ttvRefInvoiceType.setText(entity.getFieldValue());
                        break;
                    case "RefInvoiceTypeCode":
                        ttvRefInvoiceType.setReserve1(entity.getFieldValue());
                        break;
                    case "RefTaxRate":
                        setViewShow(entity, ttvRefShuilv);
                        setViewHintAndTitle(entity, ttvRefShuilv);
                        break;
                    case "RefTax":
                        setViewShow(entity, tetRefShuie);
                        setViewHintAndTitle(entity, tetRefShuie);
                        break;
                    case "RefExclTax":
                        setViewShow(entity, tetRefNoshuie);
                        setViewHintAndTitle(entity, tetRefNoshuie);
                        break;
                }
            }
        }


    }

}

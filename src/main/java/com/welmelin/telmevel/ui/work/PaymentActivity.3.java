package com.welmelin.telmevel.ui.work;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.InvoiceTypesEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.PurchaseListEntity;
import com.welmelin.telmevel.entity.TaxRatesEntiy;
import com.welmelin.telmevel.ui.Commom.BankHeadOfficeChooseActivity;
import com.welmelin.telmevel.ui.Commom.ClearingBankActivity;
import com.welmelin.telmevel.ui.Commom.ContractChooseActivity;
import com.welmelin.telmevel.ui.Commom.CostTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.FeeChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.OtherFormChooseActivity;
import com.welmelin.telmevel.ui.Commom.PaymentChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjActivityChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.PurchaseChooseActivity;
import com.welmelin.telmevel.ui.Commom.RelateContChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.pickerview.SelectPop;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PaymentActivity extends BaseActivity {

    private ContractEntity item_contract;

    private ProjsEntity projsEntity;

    private int isPaymentShareRequire;//是否费用分摊 1是
    private int isSameShareAMT;//(费用分摊必填时)是否允许分摊金额与报销金额不相同
    private int isDataIntegrity;//流程监控数据完整
    private int projectActivityLv2;//本单的项目活动
    private int isContractPaymentMethod;//是否合同付款方式  1是
    private int isSameAmount;//是否允许付款金额>合同余额

    private FormCreateEntity entity;

    FormUserInfoView fuivData;

    private PurchaseListEntity item_purchase;
    private TitleTextView projectName, date, costType;

    private TitleEditTextFuAmount money;
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    private String currencyCode;
    private PaymentTypeEntity paymentTypeEntity;
    private SelectPop pop;
    private int typeShow;
    private List<View> viewList;

    private int isRelatedMorePaymentApp;

    CostShareView csvDetails;
    LinearLayout llForeign;
    //发票类型返回实体
    private List<InvoiceTypesEntity> invoiceTypes;
    private List<TaxRatesEntiy> taxRates;

    TitleTextView ttvPurchase;
    TitleTextView ttvApplicationType;
    TitleTextView ttvIsPayment;
    TitleTextView ttvIsDeptBearExps;
    TitleTextView ttvInvoiceType;
    TitleTextView ttvHeTongform;
    TitleTextView ttvRelateContNo;

    TitleTextView ttvBeneficiary;
    TitleTextView ttvRelateContTotalAmount;
    TitleTextView ttvRelateContAmountPaid;

    TitleEditText tetShuilv;//新增税率

    TitleTextView ttvRefInvoiceType;
    TitleTextView ttvRefShuilv;
    TitleListView tlvFeeform;
    TitleListView tlvPaymentForm;

    TitleEditText tetForeignClient;//客户
    TitleEditText tetForeignClientAddr;//客户地址
    TitleEditText tetForeignBankName;//银行名称
    TitleEditText tetForeignBankAccount;//银行账号
    TitleEditText tetForeignBankAddr;//银行地址
    TitleEditText tetForeignIbanNo;//iban号
    TitleEditText tetForeignIbanAddress;//iban地址


    TitleTextView paymentCurrency;//货币币种
    TitleEditText paymentExchange;//汇率
    TitleTextView paymentLocalAmount;//折合本位币

    private GridViewInScrollView mGridView;

    private List<PaymentTypeEntity> paymentTypeEntities;

    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities;

    private String invoiceTypeCode;//发票类型code




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ttv_invoice_type: {  //发票类型
                collapseSoftInputMethod();
                //选择器
                List<String> location = Stream.of(invoiceTypes).map(item -> item.getName()).toList();
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The options1 index lines up with invoiceTypes because the picker labels
                        // were mapped from that same list in the same order.
                        InvoiceTypesEntity item = invoiceTypes.get(options1);

                        ttvInvoiceType.setText(item.getName());
                        ttvInvoiceType.setNum(item.getType());
                        // The code is kept as a string in invoiceTypeCode. The numeric comparisons
                        // below still use the int from the entity.
                        invoiceTypeCode = String.valueOf(item.getCode());

                        // Only invoice codes 1003, 1004 and 1005 make the tax rate field editable,
                        // and the field is prefilled with that type's default rate. Any other code
                        // locks the field but keeps whatever rate it already held.
                        if (item.getCode() == 1003 || item.getCode() == 1004 || item.getCode() == 1005) {//通用机打电子发票 通用机打发票 增值税发票
                            tetShuilv.setContentEnable("1");
                            tetShuilv.setText(item.getTaxRate());
                        }else {
                            tetShuilv.setContentEnable("0");
                        }

                        // The flight section shows only for code 1004, so picking any other type
                        // hides it again, even one from the 1003–1005 group.
                        if (item.getCode() == 1004){//通用电子发票
                            setFlightView(View.VISIBLE);
                        }else {
                            setFlightView(View.GONE);
                        }

                        // This runs after both visibility decisions, so the tax display reflects
                        // the field state that was just set.
                        showTax();
                    }
                }).setTitleText(ttvInvoiceType.getTitle()).build();

                pvOptions.setPicker(location, null, null);
                pvOptions.show();
                break;
            }

            case R.id.ttv_ref_invoice_type: {  //关联发票 发票类型
                collapseSoftInputMethod();
                //选择器
                List<String> location = Stream.of(invoiceTypes).map(item -> item.getName()).toList();
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        InvoiceTypesEntity item = invoiceTypes.get(options1);
                        ttvRefInvoiceType.setText(item.getName());
                        ttvRefInvoiceType.setNum(item.getType());
                        // The related invoice keeps its type code in reserve1 as a string, while
                        // setNum holds the type. Here the tax field and flight view are left
                        // untouched.
                        ttvRefInvoiceType.setReserve1(item.getCode() + "");

                    }
                }).setTitleText(ttvRefInvoiceType.getTitle()).build();

                pvOptions.setPicker(location, null, null);
                pvOptions.show();
                break;
            }



            case R.id.ttv_ref_shuilv: {  //关联发票 税率
                // If the rate list has not loaded, the tap does nothing and no picker opens.
                if (taxRates == null) {
                    return;
                }

                //选择器
                List<String> location = Stream.of(taxRates).map(item -> item.getTaxRate()).toList();
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvRefShuilv.setText(location.get(options1));
                        // The related invoice amounts are recalculated right after a rate is
                        // chosen, so they always use the rate now shown.
                        setRefInvoiceAmount(2);
                    }
                }).setTitleText(ttvRefShuilv.getTitle()).build();

                pvOptions.setPicker(location, null, null);
                pvOptions.show();
                break;
            }

            // Save runs no required-field or amount checks. It disables the buttons, shows
            // progress and moves straight to getContractInfo(1).
            case R.id.btn_save:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The buttons are disabled before validation begins. Every failing check below
                // must call setCommitAbled before it returns, or the form stays locked.
                setCommitUnAbled();
                showProgress();
                getContractInfo(1);

                break;
            case R.id.btn_commit:
                if (ClickUtil.isFastClick()) {
                    return;
                }

                setCommitUnAbled();

                //判断必填
                if (checkText(viewList)) {
                    if (isPaymentShareRequire == 1) {
                        //（费用分摊：若是Y，则申请（报销）单中费用分摊必填）
                        if (csvDetails.getVisibility() == View.VISIBLE) {
                            if (csvDetails.getDataSize() == 0) {
                                TostUtil.show(getString(R.string.qingtianxiefeiyongfentan));
                                setCommitAbled();
                                return;
                            }
                        }
                    }
                    //（费用分摊接口： 付款金额是否与费用分摊明细填写金额相同，若不相同提交时给出提示“费用分摊金额须与报销金额相同”，若相同则可提交。
                    if (csvDetails.getVisibility() == View.VISIBLE) {

                        // On commit, the share-total check runs only when the share list has
                        // entries. The direct path below leaves out the getDataSize() > 0
                        // condition and relies on the inner list-size check alone.
                        if (isSameShareAMT == 0 && !StringUtil.isBlank(csvDetails.getTotalAmount()) && csvDetails.getDataSize() > 0) {
                            if (BigDecimalUtil.compareTo(csvDetails.getTotalAmount(), money.getText()) != 0) { //分摊金额须与付款金额相同，若不相同提交时给出提示“费用分摊金额须与报销金额相同”，若相同则可提交。
                                if (csvDetails.getListData().size() > 0) {//在添加过后在修改金额的时候 提示
                                    TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
                                    setCommitAbled();
                                    return;
                                }
                            }
                        }
                    }

                    //流程监控。是否数据完整：若 Y，则申请（报销）单必须关联申请单或合同
                    if (!isDataIntegrity()) {
                        setCommitAbled();
                        return;
                    }
                    if (!kexingFormHaveFeeList()) {
                        setCommitAbled();
                        return;
                    }
                    //检查起止日期逻辑判断
                    if (!checkDate()) {
                        setCommitAbled();
                        return;
                    }

                    if (!checkPayAmount()) {
                        setCommitAbled();
                        return;
                    }
                    //是否允许付款金额>合同余额
                    if (isSameAmount == 0) {
                        if (isContractPaymentMethod ==0) {
                            // The guard tests getAmount for null, but the subtraction on the next
                            // line uses getTotalAmount.
                            if (item_contract != null && item_contract.getTaskId() != 0 && item_contract.getAmount() != null && item_contract.getPaidAmount() != null) {
                                if (BigDecimalUtil.compareTo(paymentLocalAmount.getText().replace(",", ""), BigDecimalUtil.subtract(item_contract.getTotalAmount(), item_contract.getPaidAmount())) == 1) {
                                    TostUtil.show(getString(R.string.fukuanjinebunengchaoguohetongjine));
                                    setCommitAbled();
                                    return;
                                }
                            }
                        }
                    }


                    // The installment check runs whatever isSameAmount says. It compares the local
                    // amount against the chosen installment's amount minus paidAmount, not against
                    // the contract total.
                    if (isContractPaymentMethod ==1) {
                        if (item_contract != null && item_contract.getTaskId() != 0 && item_contract.getAmount() != null && item_contract.getPaidAmount() != null) {
                            if (BigDecimalUtil.compareTo(paymentLocalAmount.getText().replace(",", ""), BigDecimalUtil.subtract(item_contract.getAmount(), item_contract.getPaidAmount())) == 1) {

                                TostUtil.show(getString(R.string.fukuanjinebuenngchaoguoxuanzedefenqijine));
                                setCommitAbled();
                                return;
                            }
                        }
                    }

                    // The purchase check compares the local-currency amount against the purchase
                    // form's unpaid balance. item_purchase must be non-null whenever the purchase
                    // row is visible.
                    if (ttvPurchase.getVisibility() == View.VISIBLE && item_purchase.getTaskId() != 0) {
                        if (BigDecimalUtil.compareTo(paymentLocalAmount.getText().replace(",", ""), BigDecimalUtil.subtract(item_purchase.getTotalAmount(), item_purchase.getPaidAmount())) == 1) {
                            TostUtil.show(getString(R.string.fukuanjinebunengchaoguocaigoushenqingdanweifujine));
                            setCommitAbled();
                            return;
                        }
                    }

                    // The related-contract check uses money, the amount in the entered currency,
                    // not the local-currency amount. The total and paid values are read back from
                    // the displayed text.
                    if (ttvRelateContNo.getVisibility() == View.VISIBLE && ttvRelateContNo.getNum() != 0) {
                        if (BigDecimalUtil.compareTo(money.getText(), BigDecimalUtil.subtract(ttvRelateContTotalAmount.getText(), ttvRelateContAmountPaid.getText())) == 1) {
                            TostUtil.show(getString(R.string.fukuanjinebunengchaoguoweifujine));
                            setCommitAbled();
                            return;
                        }
                    }

                    // Commit hands off to formRule with 1, and the direct path uses 2. The buttons
                    // stay disabled from here on.
                    formRule(1);

                } else {
                    setCommitAbled();
                }
                break;
            case R.id.btn_direct: {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                setCommitUnAbled();

                //判断必填
                if (checkText(viewList)) {
                    // Direct submission also requires isDirect(). When it fails, the buttons are
                    // re-enabled and the user is told the amount changed and must resubmit.
                    if (isDirect()) {
                        if (isPaymentShareRequire == 1) {
                            //（费用分摊：若是Y，则申请（报销）单中费用分摊必填）
                            if (csvDetails.getVisibility() == View.VISIBLE) {
                                if (csvDetails.getDataSize() == 0) {
                                    setCommitAbled();
                                    TostUtil.show(getString(R.string.qingtianxiefeiyongfentan));
                                    return;
                                }
                            }
                        }
                        //（费用分摊接口： 付款金额是否与费用分摊明细填写金额相同，若不相同提交时给出提示“费用分摊金额须与报销金额相同”，若相同则可提交。
                        if (csvDetails.getVisibility() == View.VISIBLE) {

                            // Unlike commit, this path does not require getDataSize() > 0, so the
                            // list-size check on the next lines is what skips an empty share list.
                            if (isSameShareAMT == 0 && !StringUtil.isBlank(csvDetails.getTotalAmount())) {
                                if (BigDecimalUtil.compareTo(csvDetails.getTotalAmount(), money.getText()) != 0) { //分摊金额须与付款金额相同，若不相同提交时给出提示“费用分摊金额须与报销金额相同”，若相同则可提交。
                                    if (csvDetails.getListData().size() > 0) {//在添加过后在修改金额的时候 提示
                                        TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
                                        setCommitAbled();
                                        return;
                                    }
                                }
                            }
                        }


                        //流程监控。是否数据完整：若 Y，则申请（报销）单必须关联申请单或合同
                        if (!isDataIntegrity()) {
                            setCommitAbled();
                            return;
                        }

                        if (!kexingFormHaveFeeList()) {
                            setCommitAbled();
                            return;
                        }

                        //检查起止日期逻辑判断
                        if (!checkDate()) {
                            setCommitAbled();
                            return;
                        }
                        if (!checkPayAmount()) {
                            setCommitAbled();
                            return;
                        }

                        //是否允许付款金额>合同余额
                        if (isSameAmount == 0) {

                            if (isContractPaymentMethod ==0) {
                                if (item_contract != null && item_contract.getTaskId() != 0 && item_contract.getAmount() != null && item_contract.getPaidAmount() != null) {
                                    if (BigDecimalUtil.compareTo(paymentLocalAmount.getText().replace(",", ""), BigDecimalUtil.subtract(item_contract.getTotalAmount(), item_contract.getPaidAmount())) == 1) {
                                        TostUtil.show(getString(R.string.fukuanjinebunengchaoguohetongjine));
                                        setCommitAbled();
                                        return;
                                    }
                                }
                            }
                        }


                        if (isContractPaymentMethod ==1) {
                            if (item_contract != null && item_contract.getTaskId() != 0 && item_contract.getAmount() != null && item_contract.getPaidAmount() != null) {
                                if (BigDecimalUtil.compareTo(paymentLocalAmount.getText().replace(",", ""), BigDecimalUtil.subtract(item_contract.getAmount(), item_contract.getPaidAmount())) == 1) {

                                    TostUtil.show(getString(R.string.fukuanjinebuenngchaoguoxuanzedefenqijine));
                                    setCommitAbled();
                                    return;
                                }
                            }
                        }

                        if (ttvPurchase.getVisibility() == View.VISIBLE && item_purchase.getTaskId() != 0) {
                            if (BigDecimalUtil.compareTo(paymentLocalAmount.getText().replace(",", ""), BigDecimalUtil.subtract(item_purchase.getTotalAmount(), item_purchase.getPaidAmount())) == 1) {
                                TostUtil.show(getString(R.string.fukuanjinebunengchaoguocaigoushenqingdanweifujine));
                                setCommitAbled();
                                return;
                            }
                        }

                        if (ttvRelateContNo.getVisibility() == View.VISIBLE && ttvRelateContNo.getNum() != 0) {
                            if (BigDecimalUtil.compareTo(money.getText(), BigDecimalUtil.subtract(ttvRelateContTotalAmount.getText(), ttvRelateContAmountPaid.getText())) == 1) {
                                TostUtil.show(getString(R.string.fukuanjinebunengchaoguoweifujine));
                                setCommitAbled();
                                return;
                            }
                        }

                        formRule(2);

                    } else {
                        setCommitAbled();
                        TostUtil.show(getString(R.string.ninxiugailejineqingchongxintijiao));


                    }
                } else {
                    setCommitAbled();
                }
            }
            break;
            case R.id.ttv_applicationType: {  //申请单类型

                List<String> location = new ArrayList<>();
                location.add(getString(R.string.xiangmu));
                location.add(getString(R.string.feixiangmu));

                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        ttvApplicationType.setText(location.get(options1));
                        // Index 0, the project option, is stored as "1", and the non-project
                        // option as "0".
                        ttvApplicationType.setReserve1(options1 == 0 ? "1" : "0");
                    }
                }).setTitleText(ttvApplicationType.getTitle()).build();

                pvOptions.setPicker(location, null, null);
                pvOptions.show();

                break;
            }

            case R.id.ttv_bnf: { //selectOfficer

                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 14);//添加收款人
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", null);
                // Each picker uses its own request code, for example 13 here and 26 for the CC
                // list, so onActivityResult can tell the results apart. Codes must stay unique.
                startActivityForResult(OfficerChooseActivity.class, bundle, 13);
                break;
            }
            case R.id.ttv_beneficiary: { //SupplierChooseActivity
                Bundle bundle = new Bundle();
                bundle.putInt("ID", StringUtil.getInt(ttvBeneficiary.getReserve1()));
                startActivityForResult(SupplierChooseActivity.class, bundle, 5);
                break;
            }
            case R.id.ttv_cc: { //抄送人
                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 10);//添加抄送人
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", null);
                startActivityForResult(OfficerChooseActivity.class, bundle, 26);

                break;
            }
            case R.id.ttv_head_office: { //BankHeadOfficeChooseActivity
                startActivityForResult(BankHeadOfficeChooseActivity.class, null, 10);
                break;
            }
            case R.id.ttv_bank_name: { //ClearingBankActivity
                ClearingBankActivity.launchForResult(this, 30);
                break;
            }

            case R.id.ttv_isPayment: {

                List<String> pays = new ArrayList<>();

                pays.add(getString(R.string.yes));
                pays.add(getString(R.string.no));


                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvIsPayment.setText(pays.get(options1));
                        // "Yes" at index 0 is stored as "1" and "No" as "0", in reserve1.
                        ttvIsPayment.setReserve1(options1==0? "1" : "0");
                    }
                }).setTitleText(ttvIsPayment.getTitle()).build();

                pvOptions.setPicker(pays, null, null);
                pvOptions.show();

                break;
            }

            case R.id.ttv_isDeptBearExps: {  //是否部门承担费用

                List<String> pays = new ArrayList<>();

                pays.add(getString(R.string.yes));
                pays.add(getString(R.string.no));

                OptionsPickerView pairOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Only the displayed text is set here; reserve1 is not written.
                        ttvIsDeptBearExps.setText(pays.get(options1));

                    }
                }).setTitleText(ttvIsDeptBearExps.getTitle()).build();

                pairOptions.setPicker(pays, null, null);
                pairOptions.show();

                break;
            }

            case R.id.tlv_payment_form: {//付款单 PaymentChooseActivity
                // When several payment forms may be linked, mode 3 is passed; otherwise 1.
                PaymentChooseActivity.launch(this, tlvPaymentForm.getReserve1(), 2, isRelatedMorePaymentApp == 1 ? 3 : 1, 7);


                break;
            }

            case R.id.payment_currency: {//货币币种


                OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        NewExpenseHintEntity.CurrencysEntity item = currencies.get(options1);

                        // A blank exchange rate is written back into the shared currency entity as
                        // 1.0000, so the same currency shows that default the next time it is
                        // picked.
                        if (StringUtil.isBlank(item.getExchangeRate())) {
                            item.setExchangeRate("1.0000");
                        }

                        paymentCurrency.setText(item.getCurrency());
                        paymentCurrency.setReserve1(item.getCurrencyCode());
                        currencyCode = item.getCurrencyCode();

                        // 设置汇率:
                        paymentExchange.setText(item.getExchangeRate().trim());

                        // When the KeXing1 check is false, the foreign-payment block shows only
                        // for a currency whose getStdMoney is not 1. When it is true, the block is
                        // always shown, but all of its client and bank fields are hidden.
                        if (CompanyUtil.KeXing1() == false) {
                            if (item.getStdMoney() != 1) {
                                llForeign.setVisibility(View.VISIBLE);
                            } else {
                                llForeign.setVisibility(View.GONE);
                            }
                        } else {
                            llForeign.setVisibility(View.VISIBLE);

                            tetForeignClient.setVisibility(View.GONE);
                            tetForeignClientAddr.setVisibility(View.GONE);
                            tetForeignBankName.setVisibility(View.GONE);
                            tetForeignBankAccount.setVisibility(View.GONE);
                            tetForeignBankAddr.setVisibility(View.GONE);
                            tetForeignIbanNo.setVisibility(View.GONE);
                            tetForeignIbanAddress.setVisibility(View.GONE);
                        }


                        // An empty amount clears the local amount. An empty rate copies the amount
                        // over unchanged, formatted.
                        if (StringUtil.isBlank(money.getText())) {
                            paymentLocalAmount.setText("");
                        } else {
                            if (StringUtil.isBlank(paymentExchange.getText())) {
                                paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(money.getText()));
                            } else {
                                // Local amount is amount × rate, rounded half-up to 2 places. For
                                // example, 100 × 6.5 gives 650.00, and 12.345 rounds to 12.35.
                                BigDecimal bg = BigDecimalUtil.newBigdecimal(money.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(paymentExchange.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                                paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(bg + ""));
                            }
                        }
                    }
                }).setTitleText(paymentCurrency.getTitle()).build();

                List<String> data = new ArrayList<>();

                // The labels are built in the same order as currencies, so options1 indexes it
                // directly.
                for (NewExpenseHintEntity.CurrencysEntity itemm : currencies) {
                    data.add(itemm.getCurrency());
                }

                pickerView.setPicker(data, null, null);
                pickerView.show();

                break;
            }

            case R.id.payment_date: {//付款时间
                new DateTimePickerTools(this, date.getTitle(), date.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        PaymentActivity.this.date.setText(date);

                    }
                });
                break;
            }
            case R.id.payment_type: { //付款方式 类型 后台获取

                Bundle bundle = new Bundle();

                // paymentTypeEntities is passed as an ArrayList cast. paymentTypeEntity must be
                // non-null here because its pay code is read for the current selection.
                bundle.putParcelableArrayList("type_entity", (ArrayList<? extends Parcelable>) paymentTypeEntities);
                bundle.putInt("choose_type", 3);
                bundle.putString("choose", paymentTypeEntity.getPayCode());

                startActivityForResult(TypeChooseActivity.class, bundle, 0);

                break;
            }


            case R.id.ttv_proj_activity: {//项目活动 ProjActivityChooseActivity
                // projsEntity must be non-null. Its id and projectActivityLv2 scope the activity
                // choice.
                ProjActivityChooseActivity.launchForResult(this, String.valueOf(projectActivityLv2), projsEntity.getId(), 29);
                break;
            }

            case R.id.ttv_hetongform: {//合同事项 ContractChooseActivity
                // When no contract is chosen yet, 0 is passed as the contract number.
                ContractChooseActivity.launchForResult(this, isContractPaymentMethod,ttvHeTongform.getText(),item_contract==null? 0: item_contract.getNo(),
                        9);
                break;
            }


            case R.id.ttv_relate_cont_no: {// RelateContChooseActivity

                RelateContChooseActivity.launchForResult(this,ttvRelateContNo.getNum()+"",31);
                break;
            }

            case R.id.projectName: {


                // When the KeXing1 check is true, projects are filtered by the business department
                // from fuivData.
                if (CompanyUtil.KeXing1()) {
                    ProjectChooseActivity.launchForResultByDept(this,projsEntity.getId(), fuivData.getBusDeptId(), 4);
                } else {
                    ProjectChooseActivity.launchForResult(this,projsEntity.getId(), 4);
                }

                break;
            }
            case R.id.cost_type: { //费用类型
                // typeShow picks how the cost type is chosen: 1 toggles an inline grid, 2 shows a
                // popup, and 3 opens a separate screen.
                if (typeShow == 1) { //单据设置费用类型
                    if (mGridView.getVisibility() == View.GONE) {
                        mGridView.setVisibility(View.VISIBLE);

                        // The arrow icon is swapped only while no cost type is chosen, so a
                        // selected value keeps its current look.
                        if (costType.getText().equals("")) {
                            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_down);
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            costType.getTv_type2().setCompoundDrawables(null, null, nav_up, null);
                        }

                    } else {
                        mGridView.setVisibility(View.GONE);

                        if (costType.getText().equals("")) {
                            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_right);
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            costType.getTv_type2().setCompoundDrawables(null, null, nav_up, null);
                        }
                    }
                } else if (typeShow == 2) { //弹popwindow
                    // An open popup is dismissed before showTypeView runs.
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                    }
                    showTypeView();
                } else if (typeShow == 3) {
                    CostTypeChooseActivity.launchForResult(this, listEntities, 33);
                }
                break;
            }

            case R.id.tlv_feeform: //费用申请单(借款)
                // The fee form choice is scoped to the requestor from fuivData.
                FeeChooseActivity.launchForResult(this, tlvFeeform.getReserve1(), 2, 0,  fuivData.getRequestorUserId(), 8);
                break;


            case R.id.tlv_relation_form:  //其他关联单据
                OtherFormChooseActivity.launch(this, "");
                break;

            case R.id.ttv_purchase: //采购申请单 PurchaseChooseActivity
                // item_purchase must be non-null here, since its task id seeds the purchase
                // picker.
                PurchaseChooseActivity.launchForResult(this, item_purchase.getTaskId() +"",1, 2,  fuivData.getRequestorUserId(), 12);
                break;

            default:
                break;
        }
    }

}

package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.ContractPmtTypsEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FeeEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.OfficersEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PaymentFromEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProjActivityEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.PurchaseListEntity;
import com.welmelin.telmevel.entity.RelateContEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.ui.work.adapter.PaymentFeeAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.GetNameIdUtil;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Form screen for a payment request; each picker screen returns its choice here through
 * onActivityResult, keyed by request code.
 */
public class PaymentActivity extends BaseActivity {
    PhotoPickerAndFileView ppfvView;
    TextView tvNo;
    TextView tvDate;
    TextView tvAmount;
    VoiceEditText vetDesc;
    VoiceEditText vetRemark;
    private ResevedMainView reserved;
    private VoiceEditText reason;
    private ProjsEntity projsEntity;

    private TypeHelper typehelper;

    private TitleTextView projectName;
    private TitleTextView type;
    private TitleTextView costType;
    private TitleEditTextFuAmount money;
    TitleTextView ttvRelateContNo;
    TitleTextView ttvRelateContTotalAmount;
    TitleTextView ttvRelateContAmountPaid;
    TitleTextView ttvBeneficiary;
    TitleTextView ttvVmsCode;
    TitleTextView ttvClearingBank;
    private TitleTextView account;
    TitleTextView ttvAccountItem;
    TitleTextView ttvBankName;
    TitleTextView ttvProvince;
    TitleListView tlvPaymentForm;
    TitleListView tlvFeeform;
    TitleTextView ttvPurchase;
    TitleTextView ttvPayType;
    TitleTextView ttvEsamount;
    VoiceEditText vetOverreason;
    TextView ttvCategoryHint;
    TitleTextView ttvBnf;
    TitleTextView ttvHeadOffice;
    TitleTextView ttvPayway;
    TitleTextView ttvContractOutDate;
    TitleTextView ttvContractOutDateEnd;
    TitleTextView ttvClient;
    PhotoPickerAndFileView ppfvView1;
    FormUserInfoView fuivData;
    LinearLayout llContract;
    TitleTextView ttvHeTongform;
    TitleTextView ttvCc;
    TitleTextView ttvProjActivity;
    TitleEditText tetForeignClient;
    TitleEditText tetForeignClientAddr;
    TitleEditText tetForeignBankName;
    TitleEditText tetForeignBankAccount;
    TitleEditText tetForeignBankAddr;
    TitleEditText tetForeignBankCode;
    PaymentFeeAdapter paymentFeeAdapter;
    List<DetailEntity> paymentFeeList;
    private PaymentTypeEntity paymentTypeEntity;
    private ApproverView approver;
    private FormCreateEntity entity;
    private String currencyCode;
    private String projectActivityLv1Name, projectActivityLv2Name;
    private int projectActivityLv1, projectActivityLv2;
    private String catcode, cat, typeName, typeCode, typeIcon;
    private String vmsCode;
    private int isShowExpenseDesc;
    private BankInfoEntity bankInfoEntity;
    private int isContractPaymentMethod;
    private PurchaseListEntity item_purchase;

    private ContractEntity item_contract;
    private FormSaveHelpEntity saveHelp;
    TitleTextView paymentCurrency;
    TitleEditText paymentExchange;
    TitleTextView paymentLocalAmount;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == BaseActivity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 0:
                    paymentTypeEntity = data.getParcelableExtra("type");
                    type.setText(paymentTypeEntity.getPayMode());

                    break;
                case 1:
                    OperatorUserEntity item_requestor = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The handler id is kept as text, so the numeric id is turned into a String.
                    saveHelp.setFirstHandlerUserId(item_requestor.getRequestorUserId() + "");
                    saveHelp.setFirstHandlerUserName(item_requestor.getRequestor());
                    approver.setApproveNameAndHead(item_requestor.getRequestor(), item_requestor.getPhotoGraph(), item_requestor.getGender());
                    break;
                case 4:
                    projsEntity = data.getParcelableExtra("CHOOSEITEM");
                    projectName.setText(StringUtil.splitStr(StringUtil.SLASH,
                            projsEntity.getNo(), projsEntity.getProjName()));
                    break;
                case 5:
                    BeneficiaryEntity item = data.getParcelableExtra("CHOOSE_ITEM");
                    ttvBeneficiary.setText(StringUtil.addStr(
                            item.getCode(), item.getName(), "/"));
                    // reserve1 keeps the beneficiary id behind the shown "code/name" text, which
                    // is used as the value.
                    ttvBeneficiary.setReserve1(item.getId());
                    vmsCode = item.getVmsCode();
                    ttvVmsCode.setText(vmsCode);
                    ttvClearingBank.setText(item.getDepositBank());
                    account.setText(item.getBankAccount());
                    //国际编码 银行名称 清算银行 开户省市
                    tetForeignBankCode.setText(item.getSwiftCode());
                    ttvBankName.setText(item.getBankOutlets());
                    // The clearing bank text is set twice in this case with the same value, so the
                    // second call has no visible effect.
                    ttvClearingBank.setText(item.getDepositBank());
                    ttvProvince.setText(StringUtil.addStr(item.getBankProvince(), item.getBankCity(), "/"));
                    // bankInfoEntity is filled in place here, so it must not be null. Case 30
                    // replaces the whole object instead.
                    bankInfoEntity.setClearingBank(item.getDepositBank());//清算银行
                    bankInfoEntity.setClearingBankNo(item.getBankNo());//清算银行行号
                    bankInfoEntity.setClearingBankCode(item.getBankCode());//清算银行编码
                    bankInfoEntity.setBankNo(item.getCnaps());//营业部行号
                    bankInfoEntity.setBankName(item.getBankOutlets());//营业部
                    bankInfoEntity.setProvinceCode(item.getBankProvinceCode());//省份编码
                    bankInfoEntity.setProvinceName(item.getBankProvince());//省份
                    bankInfoEntity.setCityCode(item.getBankCityCode());//城市编码
                    bankInfoEntity.setCityName(item.getBankCity());//城市
                    break;
                case 7:
                    List<PaymentFromEntity> list = data.getParcelableArrayListExtra("DATA");
                    // The shown text is one "serialNo/reason" entry per chosen form, and reserve1
                    // holds the joined task ids. Both are built from the same list, so they stay
                    // in the same order.
                    tlvPaymentForm.setText(Stream.of(list).map((p) -> StringUtil.addStr(p.getSerialNo(), p.getReason(), "/")).toList());
                    tlvPaymentForm.setReserve1(StringUtil.formTaskIdAppend(Stream.of(list).map((f) -> f.getTaskId()).toList()));
                    break;
                case 8:
                    List<FeeEntity> feeFormList = data.getParcelableArrayListExtra("CHOOSEITEM");
                    tlvFeeform.setText(Stream.of(feeFormList).map(feeForm -> StringUtil.addStr(feeForm.getSerialNo(), feeForm.getReason(), "/")).toList());
                    tlvFeeform.setReserve1(StringUtil.formTaskIdAppend(Stream.of(feeFormList).map(feeForm -> feeForm.getTaskId()).toList()));

                    // The estimated amount is the sum of every chosen fee form's estimated amount.
                    // For example, forms of 200 and 350.5 give 550.5.
                    ttvEsamount.setText(BigDecimalUtil.addDecimals(Stream.of(feeFormList)
                            .map(feeForm -> BigDecimalUtil.newBigdecimal(feeForm.getEstimatedAmount()))
                            .toList()));
                    // For this company only, the first chosen fee form fills the user block, the
                    // cost type, its icon, the tax display and the reason. Later forms feed only
                    // the text, ids and total above.
                    if (CompanyUtil.isAnken()) {
                        if (feeFormList != null && feeFormList.size() > 0) {
                            FeeEntity mainfeeEntity = feeFormList.get(0);
                            fuivData.setDataFromFeeApp(mainfeeEntity);
                            catcode = mainfeeEntity.getExpenseCatCode();
                            cat = mainfeeEntity.getExpenseCat();
                            typeName = mainfeeEntity.getExpenseType();
                            typeCode = mainfeeEntity.getExpenseCode();
                            typeIcon = mainfeeEntity.getExpenseIcon();
                            costType.setText(StringUtil.addStr(cat, typeName, "/"));
                            // The icon is drawn as a 60 by 60 px compound drawable to the right of
                            // the cost type text. setBounds is needed because setCompoundDrawables
                            // does not size the drawable itself.
                            Drawable nav_up = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                            nav_up.setBounds(0, 0, 60, 60);
                            costType.getTv_type2().setCompoundDrawables(null, null, nav_up, null);
                            // showTax runs after catcode, cat, typeName, typeCode and typeIcon are
                            // updated, so it sees the new cost type. The same order holds in cases
                            // 9, 31 and 33.
                            showTax();
                            reason.setText(mainfeeEntity.getExpenseDesc());
                        }

                    }
                    break;

                case 9:
                    item_contract = data.getParcelableExtra("CHOOSEITEM");
                    ttvHeTongform.setText(item_contract.getContractName());
                    ttvBeneficiary.setText(item_contract.getPartyB());//应收方简称
                    ttvBeneficiary.setReserve1(item_contract.getPartyBId());
                    ttvClearingBank.setText(item_contract.getBankName());//    清算银行
                    account.setText(item_contract.getBankAccount());//    银行账号
                    // The contract number, pay date and amount block is shown only when
                    // isContractPaymentMethod is 1. Otherwise it keeps its current visibility.
                    if (isContractPaymentMethod == 1) {
                        llContract.setVisibility(View.VISIBLE);
                        tvNo.setText("" + item_contract.getNo());//编号
                        tvDate.setText(item_contract.getPayDate());
                        tvAmount.setText(MoneyUtils.defaultformatMoney(item_contract.getAmount()));    //    合同金额
                    }
                    ttvContractOutDate.setText(item_contract.getEffectiveDateStr());//生效日期
                    ttvContractOutDateEnd.setText(item_contract.getExpiryDateStr());//失效日期
                    ttvPayway.setText(item_contract.getPayMode());//    付款方式名称
                    ttvPayway.setReserve1(item_contract.getPayCode());//   付款方式code
                    //客户 国际编码 濒海银行名称 清算银行 开户省市
                    tetForeignClient.setText(item_contract.getClientName());//客户名称
                    tetForeignClientAddr.setText(item_contract.getClientAddr());//客户地址
                    tetForeignBankName.setText(item_contract.getIbanName());//濒海银行名称
                    tetForeignBankAccount.setText(item_contract.getIbanAccount());//银行账号
                    tetForeignBankAddr.setText(item_contract.getIbanAddr());//银行地址
                    tetForeignBankCode.setText(item_contract.getSwiftCode());//国际编码
                    ttvBankName.setText(item_contract.getBankOutlets());//    营业部
                    ttvClearingBank.setText(item_contract.getBankName());//    清算银行
                    ttvProvince.setText(StringUtil.addStr(item_contract.getBankProvince(), item_contract.getBankCity(), "/"));//开户省市

                    bankInfoEntity.setClearingBank(item_contract.getBankName());//清算银行
                    bankInfoEntity.setClearingBankNo(item_contract.getBankNo());//清算银行行号
                    bankInfoEntity.setClearingBankCode(item_contract.getBankCode());//清算银行编码
                    bankInfoEntity.setBankNo(item_contract.getCnaps());//营业部行号
                    bankInfoEntity.setBankName(item_contract.getBankOutlets());//营业部
                    bankInfoEntity.setProvinceCode(item_contract.getBankProvinceCode());//省份编码
                    bankInfoEntity.setProvinceName(item_contract.getBankProvince());//省份
                    bankInfoEntity.setCityCode(item_contract.getBankCityCode());//城市编码
                    bankInfoEntity.setCityName(item_contract.getBankCity());//城市
                    // For this company only, the contract also sets the user block, cost type,
                    // reason and payment type.
                    if (CompanyUtil.isAnken()) {

                        // item_contract was just read from the Intent, so the fields above were
                        // already read from it before this null check.
                        if (item_contract != null) {
                            fuivData.setDataFromContractApp(item_contract);
                            catcode = item_contract.getExpenseCatCode();
                            cat = item_contract.getExpenseCat();
                            typeName = item_contract.getExpenseType();
                            typeCode = item_contract.getExpenseCode();
                            typeIcon = item_contract.getExpenseIcon();
                            costType.setText(StringUtil.addStr(cat, typeName, "/"));
                            Drawable nav_up = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                            nav_up.setBounds(0, 0, 60, 60);
                            costType.getTv_type2().setCompoundDrawables(null, null, nav_up, null);
                            showTax();
                            reason.setText(item_contract.getContractName());
                            // The payment type text is set to the pay mode and then overwritten
                            // with the pay code, so only the code is left on screen.
                            type.setText(item_contract.getPayMode());
                            type.setText(item_contract.getPayCode());
                            // paymentTypeEntity is changed in place, so it must already exist. It
                            // is set by case 0 or elsewhere.
                            paymentTypeEntity.setPayMode(item_contract.getPayMode());
                            paymentTypeEntity.setPayCode(item_contract.getPayCode());
                        }

                    }

                    break;
                case 10:
                    String no = data.getExtras().getString("NO");
                    String name = data.getExtras().getString("NAME");
                    // The name is shown, and the number is kept hidden in reserve1 as the value.
                    ttvHeadOffice.setText(name);  //用来显示
                    ttvHeadOffice.setReserve1(no);     //隐藏值
                    break;
                case 11:
                    NewExpenseHintEntity.CurrencysEntity paymentType = data.getParcelableExtra("type");
                    // A blank rate is replaced by "0.0000" before it is shown and multiplied, so
                    // the product is zero rather than a parse of an empty string.
                    if (StringUtil.isBlank(paymentType.getExchangeRate())) {
                        paymentType.setExchangeRate("0.0000");
                    }
                    paymentCurrency.setText(paymentType.getCurrency());
                    //获取币种编码
                    currencyCode = paymentType.getCurrencyCode();
                    // The rate is trimmed before display and before the multiply, so padded text
                    // still parses.
                    paymentExchange.setText(paymentType.getExchangeRate().trim());
                    // With no amount entered, the local amount is cleared and the multiply is
                    // skipped.
                    if (StringUtil.isBlank(money.getText() + "")) {
                        paymentLocalAmount.setText("");
                        break;
                    }

                    // The local amount is the entered amount times the rate, cut to two decimals
                    // with RoundingMode.DOWN, never rounded up. For example, 100.00 at rate 6.8567
                    // gives 685.67, and 10.005 at rate 1 gives 10.00.
                    try {
                        BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(money.getText().toString())
                                .multiply(BigDecimalUtil.newBigdecimal(paymentType.getExchangeRate().trim()));
                        paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(bigDecimal.setScale(2, RoundingMode.DOWN).toString()));
                    } catch (ArithmeticException e) {
                        BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(money.getText().toString())
                                .multiply(BigDecimalUtil.newBigdecimal(paymentType.getExchangeRate().trim()));
                        paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(bigDecimal.setScale(2, RoundingMode.DOWN).toString()));
                    }
                    break;
                case 12:
                    item_purchase = data.getParcelableExtra("CHOOSEITEM");
                    // The purchase is shown as "serialNo-reason" with a dash, unlike the slash
                    // used by the other pickers.
                    ttvPurchase.setText(StringUtil.addStr(item_purchase.getSerialNo() + "", item_purchase.getReason(), "-"));
                    // setZiRanYangGuang runs only after item_purchase is set, since it is a field
                    // the method may read.
                    setZiRanYangGuang();
                    break;
                case 13:
                    List<OfficersEntity> alItents = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvBnf.setText(GetNameIdUtil.getUserName(alItents));
                    ttvBnf.setReserve1(GetNameIdUtil.getUserId(alItents));
                    break;
                case 14:
                    ContractPmtTypsEntity results = data.getParcelableExtra("result");
                    ttvPayway.setText(results.getName());
                    ttvPayway.setReserve1(results.getId() + "");
                    break;
                case 15:
                    ppfvView1.setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    break;
                case 16:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        // Voice input is appended to the current text, not put in its place. Cases
                        // 17 to 19 work the same way for their own fields.
                        reason.setText((reason.getText() + result));
                    }
                    break;
                case 17:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        vetOverreason.setText((vetOverreason.getText() + result));
                    }
                    break;
                case 18:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        vetDesc.setText((vetDesc.getText() + result));
                    }
                    break;
                case 19:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        vetRemark.setText((vetRemark.getText() + result));
                    }
                    break;
                case 20:
                    ClientEntity.ClientMain mainData1 = data.getParcelableExtra("CHOOSEITEM");
                    ttvClient.setText(StringUtil.addStr(mainData1.getCode(), mainData1.getName(), "/"));
                    ttvClient.setReserve1(mainData1.getId() + "");
                    break;
                case 26:
                    List<OfficersEntity> alitent = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvCc.setText(IdNameUtil.getUserName(alitent));
                    ttvCc.setReserve1(IdNameUtil.getUserId(alitent));
                    break;
                case 27:
                    DetailEntity paymentFee = data.getParcelableExtra("DATA");
                    // New fee rows go to the head of the list; setPayAmount is then run so the
                    // total follows the list.
                    paymentFeeList.add(0, paymentFee);
                    paymentFeeAdapter.notifyDataSetChanged();
                    setPayAmount();
                    break;
                case 28:
                    DetailEntity paymentFee2 = data.getParcelableExtra("DATA");
                    // The edited row is first removed from its old index, then reinserted at the
                    // head. Reversing the order would remove the wrong row whenever the old
                    // position was not 0, because the insert shifts every index by one.
                    paymentFeeList.remove(paymentFee2.getPosition());
                    paymentFeeList.add(0, paymentFee2);
                    paymentFeeAdapter.notifyDataSetChanged();
                    setPayAmount();
                    break;
                case 29:
                    ProjActivityEntity pae = data.getParcelableExtra("DATA");
                    //获取id和名称
                    projectActivityLv1 = pae.getId_Lv1();
                    projectActivityLv1Name = pae.getName_Lv1();
                    projectActivityLv2 = pae.getId();
                    projectActivityLv2Name = pae.getName();

                    ttvProjActivity.setText(StringUtil.addStr(projectActivityLv1Name, projectActivityLv2Name, "/"));

                    break;
                case 30:
                    // The returned bank object replaces the whole field. Any clearing bank data
                    // set earlier by cases 5 or 9 is lost unless it is in this object.
                    bankInfoEntity = data.getParcelableExtra("DATA");
                    ttvBankName.setText(bankInfoEntity.getBankName());//营业部
                    ttvClearingBank.setText(bankInfoEntity.getClearingBank());//清算银行
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));//省市
                    break;
                case 31:
                    RelateContEntity relateContEntity = data.getParcelableExtra("DATA");
                    ttvRelateContNo.setText(StringUtil.addStr(relateContEntity.getSerialNo(), relateContEntity.getContractName(), "/"));//合同编号/合同名称
                    // reserve1 keeps the contract flow code and num keeps its task id, next to the
                    // shown "serialNo/contractName".
                    ttvRelateContNo.setReserve1(relateContEntity.getFlowcode());
                    ttvRelateContNo.setNum(relateContEntity.getTaskId());//任务id
                    ttvRelateContTotalAmount.setText(relateContEntity.getTotalAmount());//合同总金额;
                    ttvRelateContAmountPaid.setText(relateContEntity.getPaidAmount());//已付金额;
                    ttvBeneficiary.setText(relateContEntity.getSupplierName());//供应商
                    ttvBeneficiary.setReserve1(relateContEntity.getSupplierId() + "");
                    ttvClearingBank.setText(relateContEntity.getBankName());//清算银行
                    account.setText(relateContEntity.getBankAccount());//银行账号

                    //获取和设置成本类型
                    catcode = relateContEntity.getExpenseCatCode();
                    cat = relateContEntity.getExpenseCat();
                    typeName = relateContEntity.getExpenseType();
                    typeCode = relateContEntity.getExpenseCode();
                    typeIcon = relateContEntity.getExpenseIcon();
                    // Unlike other cases, the cost type here is joined with plain "+", so a null
                    // part shows as the text "null".
                    costType.setText(cat + "/" + typeName);
                    Drawable nav_up = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                    nav_up.setBounds(0, 0, 60, 60);
                    costType.getTv_type2().setCompoundDrawables(null, null, nav_up, null);
                    showTax();
                    break;
                case 32:
                    List<DetailEntity> paymentFees = data.getParcelableArrayListExtra("DATA");
                    // The whole batch is inserted at index 0, keeping its own order, ahead of rows
                    // already present.
                    paymentFeeList.addAll(0, paymentFees);
                    paymentFeeAdapter.notifyDataSetChanged();
                    setPayAmount();
                    break;
                case 33:
                    NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity expense = data.getParcelableExtra("CHOOSEITEM");
                    //获取和设置成本类型
                    catcode = expense.getExpenseCatCode();
                    cat = expense.getExpenseCat();
                    typeName = expense.getExpenseType();
                    typeCode = expense.getExpenseCode();
                    typeIcon = expense.getExpenseIcon();
                    ttvAccountItem.setText(expense.getAccountItem());  //用来显示
                    // reserve1 holds the account item code, and the text holds its display name.
                    ttvAccountItem.setReserve1(expense.getAccountItemCode());//reserve1: 隐藏值
                    costType.setText(cat + "/" + typeName);
                    // The category hint is shown only when the setting is 1 and the expense has a
                    // non-blank description. Otherwise it is cleared and hidden, so an old hint
                    // never lingers.
                    if (isShowExpenseDesc == 1 && !StringUtil.isBlank(expense.getExpenseDesc())) {
                        ttvCategoryHint.setText(expense.getExpenseDesc());
                        ttvCategoryHint.setVisibility(View.VISIBLE);
                    } else {
                        ttvCategoryHint.setText("");
                        ttvCategoryHint.setVisibility(View.GONE);
                    }


                    Drawable nav_up2 = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                    nav_up2.setBounds(0, 0, 60, 60);
                    costType.getTv_type2().setCompoundDrawables(null, null, nav_up2, null);
                    showTax();

                    break;
                case 187:
                    String reasons = data.getStringExtra("VIEW");
                    String names = data.getStringExtra("NAME");
                    reserved.setChooseText(reasons, names);
                    break;
                case 188:
                    // A missing NAMEID comes back as 0, and it is kept as text in reserve1.
                    int payTypeId = data.getIntExtra("NAMEID", 0);
                    String payTypeName = data.getStringExtra("NAME");
                    ttvPayType.setText(payTypeName);
                    ttvPayType.setReserve1(payTypeId + "");
                    break;
                case 989:
                    TraCostCenterEntity costCenterEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(costCenterEntity);


                    break;
                case 991:
                    AreaOfficeEntity region = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(region);
                    break;
                case 992:
                    OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The applicant is changed through setNewApplicant with the chosen user id as
                    // a String.
                    setNewApplicant(String.valueOf(operatorUserEntity.getRequestorUserId()));
                    break;
                case 993:
                    AreaOfficeEntity areaOfficeEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setData(areaOfficeEntity);
                    break;
                case 994:
                    ppfvView.setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    break;
                case 996:
                    GroupEntity mainData = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(mainData);
                    break;
                case 997:
                    if (data != null) {
                        BusDeptEntity workunit = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(workunit);
                    }
                    break;
                case 998:
                    if (data != null) {
                        BranchOfficeEntity result = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(result);

                    }
                    break;
                default:
                    break;
            }
        }

    }
}

/*
 * Edits one fee detail line of a payment form and returns it to the caller as a DetailEntity
 * through the activity result. A caller opens it through a launchForResult overload, passing a
 * field configuration, option lists and, when editing, the existing detail; onCreate reads these
 * extras. initView shows, hides, titles and registers required widgets from the configuration, and
 * initData fills them from the detail or prefills a new one with the project and starts loading
 * expense categories. initListener wires text watchers so that amount, exchange rates, tax rate
 * and airline sub-amounts recompute the local amount, payment amount, tax and amount excluding
 * tax; it reads detailEntity, so it relies on initData having run first. Pickers and child
 * activities write each choice into both the widget and the shared detailEntity, and the confirm
 * button validates through checkText, uploads attachments and copies the typed values into
 * detailEntity before returning it.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AccountItemEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.InvoiceTypesEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TaxRatesEntiy;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.EditTypeUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TextWatherUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentFeeEditActivity extends BaseActivity {
    /**
     * Field configuration from the caller. Each entry's field name selects a widget in initView,
     * and its show flag, required flag, description and tips set that widget's visibility, title
     * and hint, and whether checkText demands a value.
     */
    private List<ViewInfoEntity> viewInfoList;
    /**
     * Working copy of the detail being edited. It comes from the "Data" extra or is created empty
     * in initData. Pickers and child results write into it as choices are made, and the confirm
     * path copies the typed fields into it before returning it under "DATA".
     */
    private DetailEntity detailEntity;
    /**
     * Project from the "Proj" extra, used only to prefill a new detail when no "Data" extra was
     * passed.
     */
    private ProjsEntity projInfo;
    private List<InvoiceTypesEntity> invoiceTypesEntities;
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    private List<TaxRatesEntiy> taxRates;
    /**
     * Widgets marked required by the configuration, in configuration order, filled by
     * setViewHintAndTitle. checkText walks this list and stops at the first empty entry, so the
     * order decides which message the user sees first.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Editing mode from the "EditType" extra, default 0. EditTypeUtil.getAccountItemEdit uses it
     * to decide whether the three account item rows open a chooser.
     */
    private int editType = 0;
    TitleTextView ttvDate;
    TitleEditText tetInvoiceNumber;
    TitleTextView ttvExpenseType;
    TitleEditTextAmount tetAmount;
    TitleTextView ttvCurrency;
    TitleEditText tetExchangeRate;
    TitleTextView ttvBAmount;
    TitleTextView ttvInvoiceType;
    TitleTextView ttvContract;
    TitleTextView ttvProj;
    TitleTextView ttvCostType;
    TitleTextView ttvIsStorage;
    TitleTextView ttvIsPrepay;
    TitleTextView ttvPrepayDateStart;
    TitleTextView ttvPrepayDateEnd;
    TitleTextView ttvIsAccruedaccount;
    TitleTextView ttvFeeApp;
    TitleTextView ttvOverseas;
    TitleTextView ttvTransactionCode;
    TitleTextView ttvNationality;
    TitleTextView ttvGovernment;
    TitleTextView ttvHandmadePaper;
    TitleEditText tetDesc;
    VoiceEditText vetRemark;
    PhotoPickerAndFileView ppfvView;
    TitleTextView ttvCostCenter;
    TitleTextView ttvTaxRate;
    TitleEditTextAmount tetTax;
    TitleEditTextAmount tetExclTax;
    TitleEditText tetInvCyPmtExchangeRate;
    TitleTextView ttvInvPmtAmount;
    TitleTextView ttvIsSettlement;
    TitleTextView ttvAccountItem1;
    TitleTextView ttvAccountItem2;
    TitleTextView ttvAccountItem3;
    TitleEditText tetAccountAmount1;
    TitleEditText tetAccountAmount2;
    TitleEditText tetAccountAmount3;
    private int typeShow = 1;
    private SimpleAdapter sim_adapter;
    private ArrayList<Map<String, Object>> data_list;
    GridViewInScrollView gvCosttype;
    TextView tvSure;
    //机票要素
    TitleEditTextAmount tetAirlineFuelFee, tetAirTicketPrice, tetDevelopmentFund, tetFuelSurcharge, tetOtherTaxes;
    /**
     * Passed unchanged to ContractChooseActivity when the contract row is tapped; it is 0 when the
     * launching overload does not supply it.
     */
    private int isContractPaymentMethod;
    private int isAllowExpand;//是否允许展报销费用明细 (0=否；1=是)
    /**
     * Any value other than 1 makes taps on invoice type and expense type return early in
     * onViewClicked, and triggers the setContentEnable("1") calls in initListener.
     */
    private int isAllowModCostCgyOrInvAmt;//是否允许修改费用类别或发票金额 (0=否；1=是)
    TitleEditTextAmount tetInvPmtTax;
    TitleEditTextAmount tetInvPmtAmountExclTax;

    /**
     * Starts the editor for a new detail. No "Data" extra is put, so initData builds an empty
     * DetailEntity and prefills it from proj. The lists must be ArrayList instances because they
     * are cast for putParcelableArrayListExtra, and context must be an Activity because it is cast
     * to start the activity and receive the result under "DATA".
     */
    public static void launchForResult(Context context, List<ViewInfoEntity> entityList,
                                       int isContractPaymentMethod,
                                       List<NewExpenseHintEntity.CurrencysEntity> currencies,
                                       List<TaxRatesEntiy> taxRates,
                                       ProjsEntity proj,
                                       List<InvoiceTypesEntity> invoiceTypesEntities,
                                       int RequestCode) {
        Intent intent = new Intent(context, PaymentFeeEditActivity.class);
        intent.putParcelableArrayListExtra("View", (ArrayList<? extends Parcelable>) entityList);
        intent.putExtra("IsContractPaymentMethod", isContractPaymentMethod);
        intent.putExtra("Proj", proj);
        intent.putParcelableArrayListExtra("Invoice", (ArrayList<? extends Parcelable>) invoiceTypesEntities);
        intent.putParcelableArrayListExtra("Currency", (ArrayList<? extends Parcelable>) currencies);
        intent.putParcelableArrayListExtra("TaxRate", (ArrayList<? extends Parcelable>) taxRates);
        ((Activity) context).startActivityForResult(intent, RequestCode);
    }

    /**
     * Same as the overload above, but it also passes the existing detail as "Data", so initData
     * fills every widget from that detail instead of prefilling the project.
     */
    public static void launchForResult(Context context, List<ViewInfoEntity> entityList,
                                       int isContractPaymentMethod,
                                       DetailEntity detailEntity,
                                       List<NewExpenseHintEntity.CurrencysEntity> currencies,
                                       List<TaxRatesEntiy> taxRates,
                                       ProjsEntity proj,
                                       List<InvoiceTypesEntity> invoiceTypesEntities,
                                       int RequestCode) {
        Intent intent = new Intent(context, PaymentFeeEditActivity.class);
        intent.putParcelableArrayListExtra("View", (ArrayList<? extends Parcelable>) entityList);
        intent.putExtra("IsContractPaymentMethod", isContractPaymentMethod);
        intent.putExtra("Data", detailEntity);
        intent.putExtra("Proj", proj);
        intent.putParcelableArrayListExtra("Invoice", (ArrayList<? extends Parcelable>) invoiceTypesEntities);
        intent.putParcelableArrayListExtra("Currency", (ArrayList<? extends Parcelable>) currencies);
        intent.putParcelableArrayListExtra("TaxRate", (ArrayList<? extends Parcelable>) taxRates);
        ((Activity) context).startActivityForResult(intent, RequestCode);
    }

    /**
     * Passes the detail together with the expansion flag, the modification flag and an edit type,
     * but no currencies, project or contract payment method. In the opened screen those extras
     * read as null, null and 0.
     */
    public static void launchForResult(Context context, List<ViewInfoEntity> entityList,
                                       DetailEntity detailEntity, int isAllowExpand, List<InvoiceTypesEntity>
                                               invoiceTypesEntities, List<TaxRatesEntiy> taxRates,
                                       int isAllowModCostCgyOrInvAmt,int editType,
                                       int RequestCode) {
        Intent intent = new Intent(context, PaymentFeeEditActivity.class);
        intent.putParcelableArrayListExtra("View", (ArrayList<? extends Parcelable>) entityList);
        intent.putParcelableArrayListExtra("Invoice", (ArrayList<? extends Parcelable>) invoiceTypesEntities);
        intent.putParcelableArrayListExtra("TaxRate", (ArrayList<? extends Parcelable>) taxRates);
        intent.putExtra("Data", detailEntity);
        intent.putExtra("IsAllowExpand", isAllowExpand);
        intent.putExtra("IsAllowModCostCgyOrInvAmt", isAllowModCostCgyOrInvAmt);
        intent.putExtra("EditType", editType);
        ((Activity) context).startActivityForResult(intent, RequestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every extra is read before super.onCreate, so the fields already hold their values when
        // the base class's onCreate runs. Missing int extras fall back to 0, and missing list or
        // parcelable extras leave the fields null.
        viewInfoList = getIntent().getParcelableArrayListExtra("View");
        detailEntity = getIntent().getParcelableExtra("Data");
        projInfo = getIntent().getParcelableExtra("Proj");
        invoiceTypesEntities = getIntent().getParcelableArrayListExtra("Invoice");
        currencies = getIntent().getParcelableArrayListExtra("Currency");
        taxRates = getIntent().getParcelableArrayListExtra("TaxRate");
        isContractPaymentMethod = getIntent().getIntExtra("IsContractPaymentMethod", 0);
        isAllowExpand = getIntent().getIntExtra("IsAllowExpand", 0);
        isAllowModCostCgyOrInvAmt = getIntent().getIntExtra("IsAllowModCostCgyOrInvAmt", 0);
        editType = getIntent().getIntExtra("EditType", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        // getLocalClassName gives the class name relative to the app package; this string serves
        // as the screen's tag.
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.feiyongmingxi));
    }

    @Override
    public void initView() {
        // After the layout is set, each configuration entry is applied to the widget for its field
        // name. Entries whose field name matches no case are skipped, so their widgets keep the
        // visibility given by the layout.
        this.setContentViewMy(R.layout.activity_payment_fee_edit);
        // The airline fuel fee field gets setContentEnable("1") here, before the loop and whatever
        // the configuration says.
        tetAirlineFuelFee.setContentEnable("1");
        for (ViewInfoEntity view : viewInfoList) {
            switch (view.getFieldName()) {
                case "ExpenseDate":   //费用日期
                    setViewShow(view, ttvDate);
                    setViewHintAndTitle(view, ttvDate);
                    break;
                case "InvoiceNo":   //发票号
                    setViewShow(view, tetInvoiceNumber);
                    setViewHintAndTitle(view, tetInvoiceNumber);
                    break;
                case "ExpenseCode":  //费用类别
                    setViewShow(view, ttvExpenseType);
                    setViewHintAndTitle(view, ttvExpenseType);
                    break;
                case "Amount":    //发票金额
                    setViewShow(view, tetAmount);
                    setViewHintAndTitle(view, tetAmount);
                    // For one specific company id, the title just set from the configuration is
                    // replaced by a fixed string. The same override is applied to currency,
                    // exchange rate and local amount below.
                    if (UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 9676) {
                        tetAmount.setTitle(getString(R.string.fapiaojine));
                    }
                    break;
                case "CurrencyCode": //币种
                    setViewShow(view, ttvCurrency);
                    setViewHintAndTitle(view, ttvCurrency);
                    if (UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 9676) {
                        ttvCurrency.setTitle(getString(R.string.fapiaobizhong));
                    }
                    break;
                case "ExchangeRate":  //汇率
                    setViewShow(view, tetExchangeRate);
                    setViewHintAndTitle(view, tetExchangeRate);
                    if (UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 9676) {
                        tetExchangeRate.setTitle("付款汇率");
                    }
                    break;
                case "LocalCyAmount":     //本位币金额
                    setViewShow(view, ttvBAmount);
                    setViewHintAndTitle(view, ttvBAmount);
                    if (UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 9676) {
                        ttvBAmount.setTitle("报销金额");
                    }
                    break;
                case "InvoiceType": //发票类型
                    setViewShow(view, ttvInvoiceType);
                    setViewHintAndTitle(view, ttvInvoiceType);
                    break;
                case "TaxRate": //发票税率
                    setViewShow(view, ttvTaxRate);
                    setViewHintAndTitle(view, ttvTaxRate);
                    break;
                case "Tax": //税额
                    setViewShow(view, tetTax);
                    setViewHintAndTitle(view, tetTax);
                    // The show flag is also stored as a string in reserved ("1" or "0"). Invoice
                    // type and date changes later hide these tax rows and bring back only those
                    // whose reserved value is "1".
                    tetTax.setReserved(view.getIsShow() + "");
                    break;
                case "ExclTax": //不含税金额
                    setViewShow(view, tetExclTax);
                    setViewHintAndTitle(view, tetExclTax);
                    tetExclTax.setReserved(view.getIsShow() + "");
                    break;
                case "InvCyPmtExchangeRate": //发票付款汇率
                    setViewShow(view, tetInvCyPmtExchangeRate);
                    setViewHintAndTitle(view, tetInvCyPmtExchangeRate);
                    break;
                case "InvPmtAmount": //发票付款金额
                    setViewShow(view, ttvInvPmtAmount);
                    setViewHintAndTitle(view, ttvInvPmtAmount);
                    break;
                case "InvPmtTax": //发票付款金额税额
                    setViewShow(view, tetInvPmtTax);
                    setViewHintAndTitle(view, tetInvPmtTax);
                    tetInvPmtTax.setReserved(view.getIsShow() + "");
                    break;
                case "InvPmtAmountExclTax": //发票付款金额不含税金额
                    setViewShow(view, tetInvPmtAmountExclTax);
                    setViewHintAndTitle(view, tetInvPmtAmountExclTax);
                    tetInvPmtAmountExclTax.setReserved(view.getIsShow() + "");
                    break;
                case "CostType":    //费用性质
                    setViewShow(view, ttvCostType);
                    setViewHintAndTitle(view, ttvCostType);
                    break;
                case "IsStorage":    //是否存货
                    // IsStorage gets no setViewShow call. Its show flag goes into the number slot,
                    // and initData makes the row visible only when the detail's cost type is "0".
                    setViewHintAndTitle(view, ttvIsStorage);
                    ttvIsStorage.setNum(view.getIsShow());
                    break;
                case "IsPrepay":    //是否预付
                    setViewShow(view, ttvIsPrepay);
                    setViewHintAndTitle(view, ttvIsPrepay);
                    // The IsPrepay entry also retitles both prepay date rows. initData shows them
                    // only when the detail's IsPrepay is "1".
                    ttvPrepayDateStart.setTitle("预付开始日期");
                    ttvPrepayDateEnd.setTitle("预付结束日期");
                    break;
                case "IsAccruedaccount":    //是否计提
                    setViewShow(view, ttvIsAccruedaccount);
                    setViewHintAndTitle(view, ttvIsAccruedaccount);
                    break;
                case "Government":    //是否跟政府部门 or 营业相关
                    setViewShow(view, ttvGovernment);
                    setViewHintAndTitle(view, ttvGovernment);
                    break;
                case "CostCenterId":   //成本中心
                    setViewShow(view, ttvCostCenter);
                    setViewHintAndTitle(view, ttvCostCenter);
                    break;
                case "FeeAppNumber":
                    setViewShow(view, ttvFeeApp);
                    setViewHintAndTitle(view, ttvFeeApp);
                    break;
                case "IsSettlement":  //是否已结算
                    setViewShow(view, ttvIsSettlement);
                    setViewHintAndTitle(view, ttvIsSettlement);
                    break;
                case "ContractName":    //合同
                    setViewShow(view, ttvContract);
                    setViewHintAndTitle(view, ttvContract);
                    break;
                case "ProjId":    //项目
                    setViewShow(view, ttvProj);
                    setViewHintAndTitle(view, ttvProj);
                    break;
                case "Overseas":    //是否境外支出
                    setViewShow(view, ttvOverseas);
                    setViewHintAndTitle(view, ttvOverseas);
                    break;
                // The show flag is kept as the view's object. initData compares it with 1 to decide
                // visibility when overseas is 1. If no Nationality entry exists, the row stays hidden.
                case "Nationality":    //境外支出-国家
                    setViewShow(view, ttvNationality);
                    setViewHintAndTitle(view, ttvNationality);
                    ttvNationality.setText(view.getFieldValue());
                    ttvNationality.setNum(view.getMasterId());
                    ttvNationality.setObject(view.getIsShow());
                    break;
                case "NationalityId":   //境外支出-国家ID
                    // NationalityId has no widget of its own. Its value is kept as reserve1 of the
                    // nationality row, and initData overwrites it with the detail's id when a
                    // detail was passed.
                    ttvNationality.setReserve1(view.getFieldValue());
                    break;
                case "TransactionCode":    //境外支出-交易代码
                    setViewShow(view, ttvTransactionCode);
                    setViewHintAndTitle(view, ttvTransactionCode);
                    ttvTransactionCode.setText(view.getFieldValue());
                    ttvTransactionCode.setObject(view.getIsShow());
                    break;
                case "TransactionCodeId":   //境外支出-交易代码ID
                    // Stored the same way as NationalityId, but on the transaction code row.
                    ttvTransactionCode.setReserve1(view.getFieldValue());
                    break;
                case "HandmadePaper":   //境外支出-手工票据
                    setViewShow(view, ttvHandmadePaper);
                    setViewHintAndTitle(view, ttvHandmadePaper);
                    // Handmade paper keeps its show flag as the row's object, so initData can
                    // apply it only to overseas details.
                    ttvHandmadePaper.setObject(view.getIsShow());
                    break;
                case "ExpenseDesc": //描述
                    setViewShow(view, tetDesc);
                    setViewHintAndTitle(view, tetDesc);
                    break;
                case "Remark": //备注
                    setViewShow(view, vetRemark);
                    setViewHintAndTitle(view, vetRemark);
                    break;
                case "Attachments": //凭证
                    setViewShow(view, ppfvView);
                    setViewHintAndTitle(view, ppfvView);
                    // The attachment title is set here because setViewHintAndTitle only registers
                    // this view kind as required and never sets its title.
                    ppfvView.setTitle(view.getDescription());
                    break;
                case "AccountItem":    //"科目" 科目、科目1、科目2 的科目金额
                    setViewShow(view, ttvAccountItem1);
                    setViewHintAndTitle(view, ttvAccountItem1);
                    break;
                case "AccountItemAmount":
                    setViewShow(view, tetAccountAmount1);
                    setViewHintAndTitle(view, tetAccountAmount1);
                    break;
                case "AccountItem2":    //科目1
                    setViewShow(view, ttvAccountItem2);
                    setViewHintAndTitle(view, ttvAccountItem2);
                    break;
                case "AccountItemAmount2":
                    setViewShow(view, tetAccountAmount2);
                    setViewHintAndTitle(view, tetAccountAmount2);
                    break;
                case "AccountItem3":    //科目2
                    setViewShow(view, ttvAccountItem3);
                    setViewHintAndTitle(view, ttvAccountItem3);
                    break;
                case "AccountItemAmount3":
                    setViewShow(view, tetAccountAmount3);
                    setViewHintAndTitle(view, tetAccountAmount3);
                    break;
            }
        }
    }

    @Override
    public void initData() {
        // Created here because showTypeView and getExpenseType both use it to turn a category icon
        // code into a drawable.
        typehelper = new TypeHelper(this);
        // When a detail was passed, every widget is filled from it. Otherwise an empty detail is
        // created, so later code can always write into detailEntity.
        if (detailEntity != null) {
            ttvDate.setText(detailEntity.getExpenseDate());
            tetInvoiceNumber.setText(detailEntity.getInvoiceNo());
            ttvExpenseType.setText(StringUtil.addStr(detailEntity.getExpenseCat(), detailEntity.getExpenseType(), "/"));
            // getAmount must be non-null for an existing detail, because toString is called on it
            // directly.
            tetAmount.setText(detailEntity.getAmount().toString());
            ttvCurrency.setText(detailEntity.getCurrency());
            ttvCurrency.setReserve1(detailEntity.getCurrencyCode());
            tetExchangeRate.setText(detailEntity.getExchangeRate());
            ttvBAmount.setText(detailEntity.getLocalCyAmount());
            ttvInvoiceType.setText(detailEntity.getInvoiceTypeName());
            // Any invoice type other than "1", including null, hides the rate, tax and
            // excluding-tax rows for both the local amount and the payment amount.
            if (!"1".equals(detailEntity.getInvoiceType())) {
                ttvTaxRate.setVisibility(View.GONE);
                tetTax.setVisibility(View.GONE);
                tetExclTax.setVisibility(View.GONE);
                tetInvPmtTax.setVisibility(View.GONE);
                tetInvPmtAmountExclTax.setVisibility(View.GONE);
            }
            // Only code "1004" fills the five airline amount rows from the detail and makes them
            // visible.
            if ("1004".equals(detailEntity.getInvoiceTypeCode())) {
                tetAirlineFuelFee.setText(detailEntity.getAirlineFuelFee());
                tetAirTicketPrice.setText(detailEntity.getAirTicketPrice());
                tetDevelopmentFund.setText(detailEntity.getDevelopmentFund());
                tetFuelSurcharge.setText(detailEntity.getFuelSurcharge());
                tetOtherTaxes.setText(detailEntity.getOtherTaxes());
                setFlightView(View.VISIBLE);
            }
            ttvTaxRate.setText(detailEntity.getTaxRate());
            tetTax.setText(detailEntity.getTax());
            tetExclTax.setText(detailEntity.getExclTax());
            ttvContract.setText(detailEntity.getContractName());
            ttvProj.setText(detailEntity.getProjName());
            // Overseas is an int flag. It shows as yes for 1 and no for any other value, and is
            // also kept as the row's number.
            ttvOverseas.setText(detailEntity.getOverseas() == 1 ? getString(R.string.yes) : getString(R.string.no));
            ttvOverseas.setNum(detailEntity.getOverseas());
            ttvNationality.setText(detailEntity.getNationality());
            ttvNationality.setReserve1(detailEntity.getNationalityId() + "");
            ttvTransactionCode.setText(detailEntity.getTransactionCode());
            ttvTransactionCode.setReserve1(detailEntity.getTransactionCodeId() + "");
            ttvHandmadePaper.setText(detailEntity.getHandmadePaper() == 1 ? getString(R.string.yes) : getString(R.string.no));
            // An overseas detail shows each of the three overseas rows only if its configured show
            // flag, kept as the row object in initView, equals 1. A non-overseas detail hides all
            // three whatever the configuration says.
            if (detailEntity.getOverseas() == 1) {
                if (Integer.valueOf(1).equals(ttvNationality.getObject())) {
                    ttvNationality.setVisibility(View.VISIBLE);
                }
                if (Integer.valueOf(1).equals(ttvTransactionCode.getObject())) {
                    ttvTransactionCode.setVisibility(View.VISIBLE);
                }
                if (Integer.valueOf(1).equals(ttvHandmadePaper.getObject())) {
                    ttvHandmadePaper.setVisibility(View.VISIBLE);
                }
            } else {
                ttvNationality.setVisibility(View.GONE);
                ttvTransactionCode.setVisibility(View.GONE);
                ttvHandmadePaper.setVisibility(View.GONE);
            }
            tetDesc.setText(detailEntity.getExpenseDesc());
            vetRemark.setText(detailEntity.getRemark());
            ppfvView.setData(detailEntity.getAttachments());
            tetInvCyPmtExchangeRate.setText(detailEntity.getInvCyPmtExchangeRate());
            ttvInvPmtAmount.setText(detailEntity.getInvPmtAmount());
            tetInvPmtAmountExclTax.setText(detailEntity.getInvPmtAmountExclTax());
            tetInvPmtTax.setText(detailEntity.getInvPmtTax());
            // For codes 1003, 1004 and 1005 the expense date is compared with a fixed cutoff. An
            // earlier date clears and hides the rate and tax rows and the airline fuel fee row.
            // ttvDate must hold a yyyy/MM/dd string; if it does not parse, the exception is
            // printed and nothing is hidden.
            if ("1003".equals(detailEntity.getInvoiceTypeCode()) || "1004".equals(detailEntity.getInvoiceTypeCode()) || "1005".equals(detailEntity.getInvoiceTypeCode())) {
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                    if (simpleDateFormat.parse(ttvDate.getText()).before(simpleDateFormat.parse("2019/04/01"))) {
                        ttvTaxRate.setText("");
                        tetTax.setText("");
                        ttvTaxRate.setVisibility(View.GONE);
                        tetTax.setVisibility(View.GONE);
                        tetExclTax.setVisibility(View.GONE);
                        tetInvPmtTax.setText("");
                        tetInvPmtTax.setVisibility(View.GONE);
                        tetInvPmtAmountExclTax.setVisibility(View.GONE);
                        tetAirlineFuelFee.setVisibility(View.GONE);
                        tetAirlineFuelFee.setText("");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Cost type "1" shows the expense label, and any other value, including null, shows
            // the capital expenditure label. Only "0" makes the storage row visible.
            ttvCostType.setText("1".equals(detailEntity.getCostType()) ? getString(R.string.feiyong) : getString(R.string.zibenxingzhichu));
            if ("0".equals(detailEntity.getCostType()))
                ttvIsStorage.setVisibility(View.VISIBLE);
            ttvIsStorage.setText("1".equals(detailEntity.getIsStorage()) ? getString(R.string.yes) : getString(R.string.no));
            ttvIsPrepay.setText("1".equals(detailEntity.getIsPrepay()) ? getString(R.string.yes) : getString(R.string.no));
            if ("1".equals(detailEntity.getIsPrepay())) {
                ttvPrepayDateStart.setVisibility(View.VISIBLE);
                ttvPrepayDateEnd.setVisibility(View.VISIBLE);
            }
            // Prepay dates keep their first seven characters, so a value shaped yyyy/MM/dd shows
            // as yyyy/MM. A non-blank value shorter than seven characters makes substring throw.
            ttvPrepayDateStart.setText(StringUtil.isBlank(detailEntity.getPrepayStartDate()) ? "" : detailEntity.getPrepayStartDate().substring(0, 7));
            ttvPrepayDateEnd.setText(StringUtil.isBlank(detailEntity.getPrepayEndDate()) ? "" : detailEntity.getPrepayEndDate().substring(0, 7));
            ttvIsAccruedaccount.setText("1".equals(detailEntity.getIsAccruedaccount()) ? getString(R.string.yes) : getString(R.string.no));
            ttvCostCenter.setText(detailEntity.getCostCenter());
            ttvCostCenter.setReserve1(detailEntity.getCostCenterId());
            ttvFeeApp.setText(detailEntity.getFeeAppInfo());
            ttvFeeApp.setReserve1(detailEntity.getFeeAppNumber());
            ttvIsSettlement.setText("1".equals(detailEntity.getIsSettlement()) ? getString(R.string.yes) : getString(R.string.no));
            ttvGovernment.setText("1".equals(detailEntity.getGovernment()) ? getString(R.string.yes) : getString(R.string.no));
            ttvAccountItem1.setText(detailEntity.getAccountItem());
            tetAccountAmount1.setText(detailEntity.getAccountItemAmount());
            ttvAccountItem2.setText(detailEntity.getAccountItem2());
            tetAccountAmount2.setText(detailEntity.getAccountItemAmount2());
            ttvAccountItem3.setText(detailEntity.getAccountItem3());
            tetAccountAmount3.setText(detailEntity.getAccountItemAmount3());
        } else {
            // When a project was passed, the new detail gets that project's number/name text, id
            // and manager, and the row shows the same text, so the project is set even if the user
            // never opens the chooser.
            detailEntity = new DetailEntity();
            if (projInfo != null) {
                ttvProj.setText(StringUtil.addStr(projInfo.getNo(), projInfo.getProjName(), "/"));
                detailEntity.setProjName(StringUtil.addStr(projInfo.getNo(), projInfo.getProjName(), "/"));
                detailEntity.setProjId(projInfo.getId() + "");
                detailEntity.setProjMgr(projInfo.getProjMgr());
                detailEntity.setProjMgrUserId(projInfo.getProjMgrUserId());
            }

        }

        // Categories load asynchronously for new and existing details alike. Until the response
        // arrives, showTypeView finds no data and only shows a message.
        initCostType();
    }

    @Override
    public void initListener() {
        // The manual rate picker is wired only when the invoice type code is not 1003, 1004 or
        // 1005, because those codes take their rate from the invoice type list. detailEntity is
        // read without a null check here.
        if (!("1003".equals(detailEntity.getInvoiceTypeCode()) || "1004".equals(detailEntity.getInvoiceTypeCode())
                || "1005".equals(detailEntity.getInvoiceTypeCode()))) {
            ttvTaxRate.setOnClickListener(this);
        } else {
            ttvTaxRate.setOnClickListener(null);
        }
        // Voice input starts with request code 16, and onActivityResult appends its "result" text
        // to the remark.
        vetRemark.setVioceOnClickListener(() -> startActivityForResult(VioceSpeechActivity.class, null, 16));
        // Each amount edit recomputes two derived values: the local amount is amount times the
        // exchange rate, and the payment amount is amount times the invoice payment rate. Both are
        // rounded half-up to two places and formatted by MoneyUtils. With amount 100.5 and rate
        // 6.8 the product 683.400 is rounded to 683.40 before formatting. A blank rate copies the
        // amount unformatted into the money formatter.
        tetAmount.getContent().addTextChangedListener(new TextWatherUtils() {
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isBlank(tetAmount.getText())) {
                    ttvBAmount.setText("");
                    ttvInvPmtAmount.setText("");
                } else {
                    if (StringUtil.isBlank(tetExchangeRate.getText())) {
                        ttvBAmount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                    } else {
                        BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString())
                                .multiply(BigDecimalUtil.newBigdecimal(tetExchangeRate.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        ttvBAmount.setText(MoneyUtils.defaultformatMoney(bigDecimal + ""));
                    }
                    if (StringUtil.isBlank(tetInvCyPmtExchangeRate.getText())) {
                        ttvInvPmtAmount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                    } else {
                        BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString())
                                .multiply(BigDecimalUtil.newBigdecimal(tetInvCyPmtExchangeRate.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        ttvInvPmtAmount.setText(MoneyUtils.defaultformatMoney(bigDecimal + ""));
                    }
                    // setInvoiceAmount runs only on this non-blank branch. When the amount is
                    // cleared, the two derived values are blanked and the tax fields are not
                    // touched by this watcher.
                    setInvoiceAmount();
                }
            }
        });
        // A rate change updates the local amount and then recalculates the tax.
        tetExchangeRate.getContent().addTextChangedListener(new TextWatherUtils() {
            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the amount watcher, this watcher leaves the payment amount alone. It
                // calls setInvoiceAmount even when the amount is blank, and setInvoiceAmount then
                // blanks the tax because the local amount was just cleared.
                if (StringUtil.isBlank(tetAmount.getText())) {
                    ttvBAmount.setText("");
                } else {
                    if (StringUtil.isBlank(tetExchangeRate.getText())) {
                        ttvBAmount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                    } else {
                        BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString())
                                .multiply(BigDecimalUtil.newBigdecimal(tetExchangeRate.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        ttvBAmount.setText(MoneyUtils.defaultformatMoney(bigDecimal + ""));
                    }
                }
                setInvoiceAmount();
            }
        });
        tetAirTicketPrice.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The fuel fee is kept as ticket price plus fuel surcharge; with 1000 and 50 it
                // becomes their sum. Writing it fires the fuel fee watcher below, so tax follows
                // either edit.
                tetAirlineFuelFee.setText(BigDecimalUtil.add(tetAirTicketPrice.getText(), tetFuelSurcharge.getText()));
            }
        });
        tetFuelSurcharge.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tetAirlineFuelFee.setText(BigDecimalUtil.add(tetAirTicketPrice.getText(), tetFuelSurcharge.getText()));
            }
        });
        tetAirlineFuelFee.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any fuel fee change, typed or derived, reruns setInvoiceAmount, which uses the
                // fuel fee as the tax base while the airline rows are visible.
                setInvoiceAmount();
            }
        });
        tetTax.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each tax edit, including those written by setInvoiceAmount, sets the
                // excluding-tax amount to local amount minus tax after thousands commas are
                // removed. Local 1,130.00 and tax 130.00 give 1000.00. The blank test also ignores
                // minus signs, and when either side is blank the local amount itself, without
                // commas, is copied.
                if (!StringUtil.isBlank(ttvBAmount.getText().replace("-", "").replace(",", "")) && !StringUtil.isBlank(tetTax.getText())) {
                    BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(ttvBAmount.getText().replace(",", ""))
                            .subtract(BigDecimalUtil.newBigdecimal(tetTax.getText()));
                    tetExclTax.setText(bigDecimal.toString());
                } else {
                    tetExclTax.setText(ttvBAmount.getText().replace(",", ""));
                }
            }
        });
        tetInvCyPmtExchangeRate.getContent().addTextChangedListener(new TextWatherUtils() {
            @Override
            public void afterTextChanged(Editable s) {
                // A payment rate edit recomputes only the payment amount, with the same
                // multiplication and rounding as the amount watcher, and then reruns
                // setInvoiceAmount.
                if (StringUtil.isBlank(tetAmount.getText())) {
                    ttvInvPmtAmount.setText("");
                } else {
                    if (StringUtil.isBlank(tetInvCyPmtExchangeRate.getText())) {
                        ttvInvPmtAmount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                    } else {
                        BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString())
                                .multiply(BigDecimalUtil.newBigdecimal(tetInvCyPmtExchangeRate.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        ttvInvPmtAmount.setText(MoneyUtils.defaultformatMoney(bigDecimal + ""));
                    }
                }
                setInvoiceAmount();
            }
        });
        tetInvPmtTax.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher handles the payment side the same way: payment amount minus payment
                // tax gives the payment amount excluding tax, for example 2,260.00 minus 260.00
                // gives 2000.00.
                if (!StringUtil.isBlank(ttvInvPmtAmount.getText().replace("-", "").replace(",", "")) && !StringUtil.isBlank(tetInvPmtTax.getText())) {
                    BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(ttvInvPmtAmount.getText().replace(",", ""))
                            .subtract(BigDecimalUtil.newBigdecimal(tetInvPmtTax.getText()));
                    tetInvPmtAmountExclTax.setText(bigDecimal.toString());
                } else {
                    tetInvPmtAmountExclTax.setText(ttvInvPmtAmount.getText().replace(",", ""));
                }
            }
        });
        // Unless modification is allowed (flag 1), the invoice number and the three airline entry
        // rows get setContentEnable("1"). Description and remark get the same call in every mode.
        if (isAllowModCostCgyOrInvAmt != 1) {
            tetInvoiceNumber.setContentEnable("1");
            tetAirTicketPrice.setContentEnable("1");
            tetFuelSurcharge.setContentEnable("1");
            tetAirlineFuelFee.setContentEnable("1");
        }
        tetDesc.setContentEnable("1");
        vetRemark.setContentEnable("1");
        // When the edit type allows account item editing, the three rows open
        // AccountitemChooseActivity through onClick. Otherwise their amounts get
        // setContentEnable("1") and the rows lose their right-hand drawable.
        if (EditTypeUtil.getAccountItemEdit(editType)) {
            ttvAccountItem1.setOnClickListener(this);
            ttvAccountItem2.setOnClickListener(this);
            ttvAccountItem3.setOnClickListener(this);
        } else {
            tetAccountAmount1.setContentEnable("1");
            tetAccountAmount2.setContentEnable("1");
            tetAccountAmount3.setContentEnable("1");
            ttvAccountItem1.setNodrawRight();
            ttvAccountItem2.setNodrawRight();
            ttvAccountItem3.setNodrawRight();
        }
    }

    public void onViewClicked(View view) {
        // Taps are dispatched by view id to pickers, choosers and the confirm path. Results from
        // the choosers arrive in onActivityResult.
        switch (view.getId()) {
            case R.id.ttv_invoice_type:      //发票类型

                // Invoice type can be changed only when modification is allowed; otherwise the tap
                // does nothing.
                if (isAllowModCostCgyOrInvAmt != 1){
                    return;
                }

                collapseSoftInputMethod();
                // Picker labels follow invoiceTypesEntities in order, so the selected index maps
                // straight back to the entity.
                List<String> typeList = Stream.of(invoiceTypesEntities).map(entity -> entity.getName()).toList();
                OptionsPickerView pvInvoiceType = new OptionsPickerView.Builder(this, new
                        OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        InvoiceTypesEntity invoiceTypesEntity = invoiceTypesEntities.get(options1);
                        ttvInvoiceType.setText(invoiceTypesEntity.getName());
                        detailEntity.setInvoiceTypeName(invoiceTypesEntity.getName());
                        // Type and code are stored as strings by appending "". Every later check,
                        // such as "1".equals and "1004".equals, compares against that string form.
                        detailEntity.setInvoiceType(invoiceTypesEntity.getType() + "");
                        detailEntity.setInvoiceTypeCode(invoiceTypesEntity.getCode() + "");
                        // A type other than 1 hides and clears the rate and tax rows. Type 1 shows
                        // the rate row and brings back each tax row only if its reserved show flag
                        // from initView is "1".
                        if (invoiceTypesEntity.getType() != 1){
                            ttvTaxRate.setVisibility(View.GONE);
                            tetTax.setVisibility(View.GONE);
                            tetExclTax.setVisibility(View.GONE);
                            ttvTaxRate.setText("");
                            tetTax.setText("");
                            tetInvPmtTax.setVisibility(View.GONE);
                            tetInvPmtAmountExclTax.setVisibility(View.GONE);
                            tetInvPmtTax.setText("");
                        }else{
                            ttvTaxRate.setVisibility(View.VISIBLE);
                            if("1".equals(tetTax.getReserved())){
                                tetTax.setVisibility(View.VISIBLE);
                            }
                            if("1".equals(tetExclTax.getReserved())){
                                tetExclTax.setVisibility(View.VISIBLE);
                            }
                            if("1".equals(tetInvPmtTax.getReserved())){
                                tetInvPmtTax.setVisibility(View.VISIBLE);
                            }
                            if("1".equals(tetInvPmtAmountExclTax.getReserved())){
                                tetInvPmtAmountExclTax.setVisibility(View.VISIBLE);
                            }
                        }
                        // Code 1004 shows the airline rows, and any other code hides and clears
                        // them through setFlightView.
                        if (detailEntity.getInvoiceTypeCode().equals("1004")) {
                            setFlightView(View.VISIBLE);
                        } else {
                            setFlightView(View.GONE);
                        }
                        // For 1003, 1004 and 1005 the current expense date decides. Before the
                        // cutoff, the rate, tax and airline rows are cleared and hidden; otherwise
                        // the rate comes from the list entry whose code matches. A date that fails
                        // to parse is printed, and this step is skipped.
                        if ("1003".equals(detailEntity.getInvoiceTypeCode()) || "1004".equals(detailEntity.getInvoiceTypeCode()) || "1005".equals(detailEntity.getInvoiceTypeCode())) {
                            try {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                                if (simpleDateFormat.parse(ttvDate.getText()).before(simpleDateFormat.parse("2019/04/01"))) {
                                    ttvTaxRate.setText("");
                                    tetTax.setText("");
                                    ttvTaxRate.setVisibility(View.GONE);
                                    tetTax.setVisibility(View.GONE);
                                    tetExclTax.setVisibility(View.GONE);
                                    tetInvPmtTax.setText("");
                                    tetInvPmtTax.setVisibility(View.GONE);
                                    tetInvPmtAmountExclTax.setVisibility(View.GONE);
                                    setFlightView(View.GONE);
                                } else {
                                    ttvTaxRate.setOnClickListener(null);
                                    for (InvoiceTypesEntity entity : invoiceTypesEntities) {
                                        if (String.valueOf(entity.getCode()).equals(detailEntity.getInvoiceTypeCode())) {
                                            ttvTaxRate.setText(entity.getTaxRate());
                                            break;
                                        }
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // Codes 1003, 1004 and 1005 take the type's own rate and recalculate the
                        // tax while the rate field is shown, so an early-dated row keeps no rate
                        // and no tax. Other types turn the manual rate picker back on.
                        if (invoiceTypesEntity.getCode() == 1003 || invoiceTypesEntity.getCode() == 1004 || invoiceTypesEntity.getCode() == 1005) {
                            ttvTaxRate.setOnClickListener(null);
                            if (ttvTaxRate.getVisibility() == View.VISIBLE) {
                                ttvTaxRate.setText(invoiceTypesEntity.getTaxRate());
                                setInvoiceAmount();
                            }
                        } else {
                            ttvTaxRate.setOnClickListener(PaymentFeeEditActivity.this);
                        }
                    }
                }).setTitleText(ttvInvoiceType.getTitle()).build();
                pvInvoiceType.setPicker(typeList, null, null);
                pvInvoiceType.show();
                break;
            case R.id.ttv_currency:     //币种
                OptionsPickerView pvCurrency = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        NewExpenseHintEntity.CurrencysEntity entity = currencies.get(options1);
                        // A currency with a blank rate is given "1.0000". The value is written
                        // into the list entry itself, so later picks of the same currency see that
                        // rate. Both rate fields then get the trimmed rate, which fires their
                        // watchers and recomputes local amount, payment amount and tax.
                        if (StringUtil.isBlank(entity.getExchangeRate())) {
                            entity.setExchangeRate("1.0000");
                        }
                        ttvCurrency.setText(entity.getCurrency());
                        ttvCurrency.setReserve1(entity.getCurrencyCode());
                        tetExchangeRate.setText(entity.getExchangeRate().trim());
                        tetInvCyPmtExchangeRate.setText(entity.getExchangeRate().trim());
                        detailEntity.setCurrency(entity.getCurrency());
                        detailEntity.setCurrencyCode(entity.getCurrencyCode());
                        // The local amount is computed again here with the same rule as the amount
                        // watcher, after the exchange rate watcher has already done so for the
                        // setText above.
                        if (StringUtil.isBlank(tetAmount.getText())) {
                            ttvBAmount.setText("");
                        } else {
                            if (StringUtil.isBlank(tetExchangeRate.getText())) {
                                ttvBAmount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                            } else {
                                BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString())
                                        .multiply(BigDecimalUtil.newBigdecimal(tetExchangeRate.getText())).setScale(2,BigDecimal.ROUND_HALF_UP);
                                ttvBAmount.setText(MoneyUtils.defaultformatMoney(bigDecimal + ""));
                            }
                        }
                    }
                }).setTitleText(ttvCurrency.getTitle()).build();
                // Labels are built in the order of currencies, so options1 indexes that list
                // directly.
                List<String> currencyList = new ArrayList<>();
                for (NewExpenseHintEntity.CurrencysEntity currencysEntity : currencies) {
                    currencyList.add(currencysEntity.getCurrency());
                }
                pvCurrency.setPicker(currencyList, null, null);
                pvCurrency.show();
                break;
            case R.id.ttv_contract:      //合同
                // Opens the contract chooser with the current contract app number and request code
                // 1.
                ContractChooseActivity.launchForResult(this, isContractPaymentMethod, detailEntity.getContractAppNumber(), 0, 1);
                break;
            case R.id.ttv_expense_type:     //费用类别

                // Expense type also needs modification permission. An open category popup is
                // dismissed before a new one is built.
                if (isAllowModCostCgyOrInvAmt != 1){
                    return;
                }

                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }

                showTypeView(ttvExpenseType);
                break;
            case R.id.ttv_date:
                new DateTimePickerTools(this, ttvDate.getTitle(), ttvDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        // After the date is set, codes 1003, 1004 and 1005 are checked again
                        // against the cutoff. An earlier date clears and hides the rate, tax and
                        // airline rows. A later or equal date with tax type "1" shows the airline
                        // rows for 1004, locks the rate to the list value and recomputes tax. Any
                        // other code only changes the date.
                        ttvDate.setText(date);
                        if ("1003".equals(detailEntity.getInvoiceTypeCode()) || "1004".equals(detailEntity.getInvoiceTypeCode()) || "1005".equals(detailEntity.getInvoiceTypeCode())) {
                            try {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                                if (simpleDateFormat.parse(ttvDate.getText()).before(simpleDateFormat.parse("2019/04/01"))) {
                                    ttvTaxRate.setText("");
                                    tetTax.setText("");
                                    ttvTaxRate.setVisibility(View.GONE);
                                    tetTax.setVisibility(View.GONE);
                                    tetExclTax.setVisibility(View.GONE);
                                    tetInvPmtTax.setText("");
                                    tetInvPmtTax.setVisibility(View.GONE);
                                    tetInvPmtAmountExclTax.setVisibility(View.GONE);
                                    setFlightView(View.GONE);
                                } else if ("1".equals(detailEntity.getInvoiceType())) {
                                    if ("1004".equals(detailEntity.getInvoiceTypeCode())) {
                                        setFlightView(View.VISIBLE);
                                    }
                                    ttvTaxRate.setOnClickListener(null);
                                    for (InvoiceTypesEntity entity : invoiceTypesEntities) {
                                        if (String.valueOf(entity.getCode()).equals(detailEntity.getInvoiceTypeCode())) {
                                            ttvTaxRate.setText(entity.getTaxRate());
                                            break;
                                        }
                                    }
                                    // setInvoiceAmount runs after setFlightView, so for 1004 the
                                    // now visible fuel fee becomes the tax base. The tax rows are
                                    // made visible afterwards, and only those whose reserved flag
                                    // is "1" come back.
                                    setInvoiceAmount();
                                    ttvTaxRate.setVisibility(View.VISIBLE);
                                    if ("1".equals(tetTax.getReserved())) {
                                        tetTax.setVisibility(View.VISIBLE);
                                    }
                                    if ("1".equals(tetExclTax.getReserved())) {
                                        tetExclTax.setVisibility(View.VISIBLE);
                                    }
                                    if ("1".equals(tetInvPmtTax.getReserved())) {
                                        tetInvPmtTax.setVisibility(View.VISIBLE);
                                    }
                                    if ("1".equals(tetInvPmtAmountExclTax.getReserved())) {
                                        tetInvPmtAmountExclTax.setVisibility(View.VISIBLE);
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
            case R.id.tv_sure:
                // Validation runs first. Only then are attachments uploaded, and the detail is
                // filled and returned inside the upload callback using the ids it receives.
                // detailEntity is assigned in initData, so the null check passes once the screen
                // is set up.
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String ids) {
                            if (detailEntity != null) {
                                detailEntity.setExpenseDate(ttvDate.getText());
                                detailEntity.setInvoiceNo(tetInvoiceNumber.getText());
                                // The amount is stored as a BigDecimal. The local amount and
                                // payment amount are stored with thousands commas removed, so a
                                // shown 1,130.00 is saved as 1130.00.
                                detailEntity.setAmount(BigDecimalUtil.newBigdecimal(tetAmount.getText()));
                                detailEntity.setExchangeRate(tetExchangeRate.getText());
                                detailEntity.setLocalCyAmount(ttvBAmount.getText().replace(",", ""));
                                detailEntity.setAirlineFuelFee(StringUtil.getNullString(tetAirlineFuelFee.getText()));
                                detailEntity.setAirTicketPrice(StringUtil.getNullString(tetAirTicketPrice.getText()));
                                detailEntity.setDevelopmentFund(StringUtil.getNullString(tetDevelopmentFund.getText()));
                                detailEntity.setFuelSurcharge(StringUtil.getNullString(tetFuelSurcharge.getText()));
                                detailEntity.setOtherTaxes(StringUtil.getNullString(tetOtherTaxes.getText()));
                                detailEntity.setTaxRate(StringUtil.getIntString(ttvTaxRate.getText()));
                                detailEntity.setTax(StringUtil.getIntString(tetTax.getText()));
                                detailEntity.setExclTax(StringUtil.getIntString(tetExclTax.getText()));
                                detailEntity.setExpenseDesc(tetDesc.getText());
                                detailEntity.setRemark(vetRemark.getText());
                                detailEntity.setAttachments(ids);
                                detailEntity.setInvCyPmtExchangeRate(StringUtil.getIntString(tetInvCyPmtExchangeRate.getText()));
                                detailEntity.setInvPmtAmount(StringUtil.getIntString(ttvInvPmtAmount.getText().replace(",", "")));
                                detailEntity.setInvPmtTax(StringUtil.getIntString(tetInvPmtTax.getText()));
                                detailEntity.setInvPmtAmountExclTax(StringUtil.getIntString(tetInvPmtAmountExclTax.getText()));
                                detailEntity.setAccountItemAmount(StringUtil.getNullString(tetAccountAmount1.getText()));
                                detailEntity.setAccountItemAmount2(StringUtil.getNullString(tetAccountAmount2.getText()));
                                detailEntity.setAccountItemAmount3(StringUtil.getNullString(tetAccountAmount3.getText()));
                                // The finished detail goes back under "DATA" with RESULT_OK, and
                                // the screen closes.
                                Intent intent = new Intent();
                                intent.putExtra("DATA", detailEntity);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    });
                }
                break;
            case R.id.ttv_proj:
                // The project chooser gets the current project id, converted to an int, and
                // request code 2.
                ProjectChooseActivity.launchForResult(this, StringUtil.getInt(detailEntity.getProjId()), 2);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ttv_tax_rate:      //税率
                // Without a tax rate list the tap does nothing. Otherwise the chosen rate text
                // replaces the row, and tax is recomputed at once.
                if (taxRates == null) {
                    return;
                }
                List<String> shuilvs = Stream.of(taxRates).map(entiy -> entiy.getTaxRate()).toList();
                OptionsPickerView pvTaxRate = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvTaxRate.setText(shuilvs.get(options1));
                        setInvoiceAmount();
                    }
                }).setTitleText(ttvTaxRate.getTitle()).build();
                pvTaxRate.setPicker(shuilvs, null, null);
                pvTaxRate.show();
                break;
            case R.id.ttv_accountItem1:
                // Each account item row opens the chooser with its current code and its own
                // request code, 3, 4 or 5, so onActivityResult knows which row to fill.
                AccountitemChooseActivity.launchForResult(this, ttvAccountItem1.getReserve1(), 3);
                break;
            case R.id.ttv_accountItem2:
                AccountitemChooseActivity.launchForResult(this, ttvAccountItem2.getReserve1(), 4);
                break;
            case R.id.ttv_accountItem3:
                AccountitemChooseActivity.launchForResult(this, ttvAccountItem3.getReserve1(), 5);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled chooser changes nothing. Each branch
        // writes the choice to the row for display and to detailEntity for the returned result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The whole contract is also kept as the row's object. The detail stores its
                    // name, its number and its task id as the contract app number, which is passed
                    // back to the chooser on the next tap.
                    ContractEntity contractEntity = data.getParcelableExtra("CHOOSEITEM");
                    ttvContract.setText(StringUtil.addStr(contractEntity.getContractNo(), contractEntity.getContractName(), "/"));
                    ttvContract.setObject(contractEntity);
                    detailEntity.setContractName(contractEntity.getContractName());
                    detailEntity.setContractNo(contractEntity.getContractNo());
                    detailEntity.setContractAppNumber(String.valueOf(contractEntity.getTaskId()));
                    break;
                case 2:
                    ProjsEntity projsEntity = data.getParcelableExtra("CHOOSEITEM");
                    ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, projsEntity.getNo(), projsEntity.getProjName()));
                    ttvProj.setObject(projsEntity);
                    // The project name saved to the detail is the row text just built, so the two
                    // stay identical.
                    detailEntity.setProjName(ttvProj.getText());
                    detailEntity.setProjId(projsEntity.getId() + "");
                    detailEntity.setProjMgr(projsEntity.getProjMgr());
                    detailEntity.setProjMgrUserId(projsEntity.getProjMgrUserId());
                    break;
                case 3:
                    //科目
                    AccountItemEntity accountItemEntity1 = data.getParcelableExtra("DATA");
                    // Account item text is code/name. The code alone goes to reserve1, and onClick
                    // passes it back when the chooser is reopened.
                    ttvAccountItem1.setText(StringUtil.addStr(accountItemEntity1.getAccountItemCode(), accountItemEntity1.getAccountItem(), "/"));
                    ttvAccountItem1.setReserve1(accountItemEntity1.getAccountItemCode());
                    detailEntity.setAccountItem(ttvAccountItem1.getText());
                    detailEntity.setAccountItemCode(accountItemEntity1.getAccountItemCode());
                    break;
                case 4:
                    //科目1
                    AccountItemEntity accountItemEntity2 = data.getParcelableExtra("DATA");
                    ttvAccountItem2.setText(StringUtil.addStr(accountItemEntity2.getAccountItemCode(), accountItemEntity2.getAccountItem(), "/"));
                    ttvAccountItem2.setReserve1(accountItemEntity2.getAccountItemCode());
                    detailEntity.setAccountItem2(ttvAccountItem2.getText());
                    detailEntity.setAccountItemCode2(accountItemEntity2.getAccountItemCode());
                    break;
                case 5:
                    //科目2
                    AccountItemEntity accountItemEntity3 = data.getParcelableExtra("DATA");
                    ttvAccountItem3.setText(StringUtil.addStr(accountItemEntity3.getAccountItemCode(), accountItemEntity3.getAccountItem(), "/"));
                    ttvAccountItem3.setReserve1(accountItemEntity3.getAccountItemCode());
                    detailEntity.setAccountItem3(ttvAccountItem3.getText());
                    detailEntity.setAccountItemCode3(accountItemEntity3.getAccountItemCode());
                    break;
                case 994:
                    //选择照片
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(selectedPhotos);
                    break;
                case 16:
                    // The voice result is appended to the existing remark instead of replacing it;
                    // a null intent is ignored.
                    if (data != null) {
                        String responseString = data.getStringExtra("result");
                        vetRemark.setText(vetRemark.getText() + responseString);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void setViewShow(ViewInfoEntity view, View showView) {
        // Applies the configuration's show flag: 0 hides the widget with GONE, 1 shows it, and any
        // other value keeps its current visibility. Null arguments are ignored.
        if (view == null || showView == null) {
            return;
        }
        switch (view.getIsShow()) {
            case 0:
                showView.setVisibility(View.GONE);
                break;
            case 1:
                showView.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setViewHintAndTitle(ViewInfoEntity view, View showView) {
        // For each widget kind, a non-blank description becomes the title. Required 1 adds the
        // widget to viewList and sets the hint to the tips plus a required suffix, or to the
        // suffix alone when tips are blank. Required 0 sets the tips as the hint only when they
        // are present, and any other value changes no hint.
        if (showView instanceof TitleTextView) {
            if (!StringUtil.isBlank(view.getDescription())) {
                ((TitleTextView) showView).setTitle(view.getDescription());
            }
            if (view.getIsRequired() == 0) {
                if (!StringUtil.isBlank(view.getTips())) {
                    ((TitleTextView) showView).setHint(view.getTips());
                }
            } else if (view.getIsRequired() == 1) {
                // Text rows use the choose wording in their hints, while the edit widgets below
                // use the fill-in wording.
                viewList.add(showView);
                if (!StringUtil.isBlank(view.getTips())) {
                    ((TitleTextView) showView).setHint(view.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) showView).setHint(getString(R.string.approve_please_choose));
                }
            }
        } else if (showView instanceof TitleEditText) {
            if (!StringUtil.isBlank(view.getDescription())) {
                ((TitleEditText) showView).setTitle(view.getDescription());
            }
            if (view.getIsRequired() == 0) {
                if (!StringUtil.isBlank(view.getTips())) {
                    ((TitleEditText) showView).setContentHint(view.getTips());
                }
            } else if (view.getIsRequired() == 1) {
                viewList.add(showView);
                if (!StringUtil.isBlank(view.getTips())) {
                    ((TitleEditText) showView).setContentHint(view.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) showView).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (showView instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(view.getDescription())) {
                ((TitleEditTextAmount) showView).setTitle(view.getDescription());
            }
            if (view.getIsRequired() == 0) {
                if (!StringUtil.isBlank(view.getTips())) {
                    ((TitleEditTextAmount) showView).setContentHint(view.getTips());
                }
            } else if (view.getIsRequired() == 1) {
                viewList.add(showView);
                if (!StringUtil.isBlank(view.getTips())) {
                    ((TitleEditTextAmount) showView).setContentHint(view.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditTextAmount) showView).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (showView instanceof VoiceEditText) {
            if (!StringUtil.isBlank(view.getDescription())) {
                ((VoiceEditText) showView).setTitle(view.getDescription());
            }
            if (view.getIsRequired() == 0) {
                if (!StringUtil.isBlank(view.getTips())) {
                    ((VoiceEditText) showView).setHint(view.getTips());
                }
            } else if (view.getIsRequired() == 1) {
                viewList.add(showView);
                if (!StringUtil.isBlank(view.getTips())) {
                    ((VoiceEditText) showView).setHint(view.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) showView).setHint(getString(R.string.approve_required));
                }
            }
        } else {
            // Other widget kinds, such as the attachment view, get no title or hint here and are
            // only registered when required.
            if (view.getIsRequired() == 1) {
                viewList.add(showView);
            }
        }
    }

    /**
     * Created in initData; it maps an expense icon code to a drawable resource.
     */
    private TypeHelper typehelper;
    /**
     * The category popup currently shown, if any. It is kept so a later tap can dismiss it before
     * a new one is created.
     */
    private SelectPop pop;

    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    /**
     * Group names in server order, used as the popup's left column.
     */
    private ArrayList<String> leftData = new ArrayList<>();
    /**
     * Parent entries built alongside leftData, one per group.
     */
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    /**
     * Children of each group, keyed by the group's expense type name. showTypeView finds the
     * selection by that name and the child index.
     */
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();


    /**
     * 获取费用类别
     */
    public void initCostType() {
        // Requests the category list with argument 0. On success the response is parsed as a JSON
        // list of groups, and the three caches are rebuilt from scratch, so a repeated call does
        // not duplicate entries.
        NetAPI.getCostList(0, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                listEntities = gson.fromJson(s, new TypeToken<List<NewTypesEntity.ExpTypListOutputsEntity>>() {
                }.getType());

                // Clearing happens after parsing, so a response that makes Gson throw leaves the
                // previous caches in place.
                leftData.clear();
                leftbackData.clear();
                rightData.clear();

                for (NewTypesEntity.ExpTypListOutputsEntity entity : listEntities) {
                    ParentTypeEntity parentTypeEntity = new ParentTypeEntity();
                    parentTypeEntity.setId(entity.getId());
                    parentTypeEntity.setExpenseCode(entity.getExpenseCode());
                    parentTypeEntity.setExpenseType(entity.getExpenseType());
                    parentTypeEntity.setExpenseIcon(entity.getExpenseIcon());
                    parentTypeEntity.setIsTravel(entity.getIsTravel());
                    parentTypeEntity.setIsDaily(entity.getIsDaily());
                    parentTypeEntity.setIsApproval(entity.getIsApproval());
                    leftData.add(entity.getExpenseType());
                    leftbackData.add(parentTypeEntity);
                    ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> expTypeListEntities = new ArrayList<>();
                    // Children are copied into a new list, so the map holds its own list rather
                    // than the parsed entity's.
                    for (int i = 0; i < entity.getGetExpTypeList().size(); i++) {
                        expTypeListEntities.add(entity.getGetExpTypeList().get(i));
                    }
                    rightData.put(entity.getExpenseType(), expTypeListEntities);
                }
            }

            @Override
            public void onErro(String erroCode, Exception e) {
                // A failed request only dismisses the progress indicator. The caches keep what
                // they held, which is empty on the first load, so showTypeView then reports no
                // categories.
                dissmisProgress();
            }

            @Override
            public void complite() {

            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    public void showTypeView(TitleTextView ttv) {

        // When no categories are loaded, for example before the request returns or after it fails,
        // a message is shown and no popup opens.
        if (leftData == null || leftData.size() == 0 || rightData == null || rightData.size() == 0) {
            TostUtil.show("无相关费用类别");
            return;
        }
        pop = new SelectPop(this, getWindow(), "", rightData, leftData, new SelectPop.OnSelectedFinish() {
            @Override
            public void onSelectedFinish(int groupPosition, String groupName, int childPosition, String childName) {
                // The child is found by group name and its index within that group. Its category
                // and type become the row text as cat/type with a 60 by 60 icon on the right, and
                // its codes, names and icon are copied into detailEntity.
                NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity = rightData.get(groupName).get(childPosition);
                ttv.setText(StringUtil.addStr(entity.getExpenseCat(), entity.getExpenseType(), "/"));
                Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(entity.getExpenseIcon(), 2));
                drawable.setBounds(0, 0, 60, 60);
                ttv.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                ttv.setObject(entity);
                detailEntity.setExpenseCatCode(entity.getExpenseCatCode());
                detailEntity.setExpenseCat(entity.getExpenseCat());
                detailEntity.setExpenseType(entity.getExpenseType());
                detailEntity.setExpenseCode(entity.getExpenseCode());
                detailEntity.setExpenseIcon(entity.getExpenseIcon());
                pop.dismiss();
            }
        }, listEntities);
        // The popup is anchored to the bottom of the view with id activity_main.
        pop.showAtLocation((View) findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity) {
        // Receives a category posted through EventBus and applies it on the main thread as the
        // popup does. The text is built with a plain "/" join, and the icon is taken from the code
        // just stored in detailEntity.
        ttvExpenseType.setText(entity.getExpenseCat()+"/"+entity.getExpenseType());
        detailEntity.setExpenseCatCode(entity.getExpenseCatCode());
        detailEntity.setExpenseCat(entity.getExpenseCat());
        detailEntity.setExpenseType(entity.getExpenseType());
        detailEntity.setExpenseCode(entity.getExpenseCode());
        detailEntity.setExpenseIcon(entity.getExpenseIcon());
        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(detailEntity.getExpenseIcon(), 2));
        drawable.setBounds(0, 0, 60, 60);
        ttvExpenseType.getTv_type2().setCompoundDrawables(null, null, drawable, null);

    }

/**
 * Returns false and shows a message at the first broken rule, otherwise true. It checks currency
 * against invoice type first, then prunes hidden tax rows and adds the airline rows when they are
 * shown, then checks each required widget, and finally checks the airline sum. The confirm path
 * passes viewList itself, so the removals and additions stay in that list.
 */
public boolean checkText(List<View> views) {
    // A currency code other than CNY, including no currency chosen yet, is rejected when the
    // invoice type code occurs inside the string 1003100410051006, which each of 1003 to 1006
    // does.
    if (!"CNY".equals(ttvCurrency.getReserve1()) && !StringUtil.isBlank(detailEntity.getInvoiceTypeCode()) && "1003100410051006".contains(detailEntity.getInvoiceTypeCode())) {
        TostUtil.show(getString(R.string.bizhongbushirenminbifapiaoleixing));
        return false;
    }
    // Hidden rate and tax rows are dropped from the required list, so values they do not need
    // cannot block saving.
    if (ttvTaxRate.getVisibility() == View.GONE) {
        views.remove(ttvTaxRate);
    }
    if (tetTax.getVisibility() == View.GONE) {
        views.remove(tetTax);
    }
    if (tetExclTax.getVisibility() == View.GONE) {
        views.remove(tetExclTax);
    }
    // While the airline rows are showing, ticket price, development fund, fuel surcharge and other
    // taxes become required. The fuel fee is not added because the watchers derive it.
    if (tetAirTicketPrice.getVisibility() == View.VISIBLE) {
        views.add(tetAirTicketPrice);
        views.add(tetDevelopmentFund);
        views.add(tetFuelSurcharge);
        views.add(tetOtherTaxes);
    }
    for (View view : views) {
        // Text rows count only while visible. An empty one produces the choose message with that
        // row's title.
        if (view instanceof TitleTextView && view.getVisibility() == View.VISIBLE) {
            TitleTextView ttv1 = (TitleTextView) view;
            if (ttv1.getText() == null || ttv1.getText().equals("")) {
                TostUtil.show(getString(R.string.approve_please_choose) + ttv1.getTitle());
                return false;
            }
        }
        // List rows are checked whatever their visibility, and so are voice remarks further down.
        if (view instanceof TitleListView ) {
            TitleListView titleListView = (TitleListView) view;
            if(titleListView.getText() == null || titleListView.getText().equals("")){
                TostUtil.show(getString(R.string.approve_please_choose) + titleListView.getTitle());
                return false;
            }
            continue;
        }
        if (view instanceof TitleEditText && view.getVisibility() == View.VISIBLE) {
            TitleEditText ttv1 = (TitleEditText) view;
            if (ttv1.getText() == null || ttv1.getText().equals("")) {
                TostUtil.show(getString(R.string.approve_please_hint) + ttv1.getTitle());
                return false;
            }
            continue;
        }
        if (view instanceof TitleEditTextAmount && view.getVisibility() == View.VISIBLE) {
            TitleEditTextAmount ttv1 = (TitleEditTextAmount) view;
            if (ttv1.getText() == null || ttv1.getText().equals("")) {
                TostUtil.show(getString(R.string.approve_please_hint) + ttv1.getTitle());
                return false;
            }
            continue;
        }
        if (view instanceof TitleEditTextFuAmount && view.getVisibility() == View.VISIBLE) {
            TitleEditTextFuAmount ttv1 = (TitleEditTextFuAmount) view;
            if (ttv1.getText() == null || ttv1.getText().equals("")) {
                TostUtil.show(getString(R.string.approve_please_hint) + ttv1.getTitle());
                return false;
            }
            continue;
        }
        // Custom child rows supply their own message, the attachment view needs at least one file,
        // and voice remarks need text.
        if (view instanceof ReservedChildView) {
            ReservedChildView childView = (ReservedChildView) view;
            if (StringUtil.isBlank(childView.getText())) {
                TostUtil.show(childView.getToastHint());
                return false;
            }
        } else if (view == ppfvView) {
            if (ppfvView.getAllFileSize() == 0) {
                TostUtil.show(getString(R.string.approve_please_choose) + ppfvView.getTitle());
                return false;
            }
        } else if (view instanceof VoiceEditText) {
            VoiceEditText ttv1 = (VoiceEditText) view;
            if (ttv1.getText() == null || ttv1.getText().equals("")) {
                TostUtil.show(getString(R.string.approve_please_hint) + ttv1.getTitle());
                return false;
            }
        }
    }
    if (tetAirTicketPrice.getVisibility() == View.VISIBLE) {
        // While the airline rows are visible, the invoice amount must equal the sum of the four
        // parts by BigDecimalUtil.compareTo. An amount of 1200 passes with 1000, 50, 100 and 50,
        // and fails if other taxes is 40.
        String goodAmount = BigDecimalUtil.add(new String[]{tetAirTicketPrice.getText(), tetDevelopmentFund.getText(), tetFuelSurcharge.getText(), tetOtherTaxes.getText()});
        if (BigDecimalUtil.compareTo(tetAmount.getText(), goodAmount) != 0) {
            TostUtil.show(getString(R.string.jipiaojinejiaoyan));
            return false;
        }
    }
    return true;
}

    private void setInvoiceAmount() {
        // Tax is recomputed for the local amount and then for the payment amount. A blank amount,
        // after minus signs and commas are removed, blanks its tax, and a blank rate gives 0.00.
        // Otherwise BigDecimalUtil.taxJs receives a base and the rate text. The base is the fuel
        // fee while that row is visible, else the amount without sign or commas, so -1,130.00
        // becomes 1130.00. Writing the tax fires the tax watchers, which update the excluding-tax
        // fields.
        if (StringUtil.isBlank(ttvBAmount.getText().replace("-", "").replace(",", ""))) {
            tetTax.setText("");
        } else {
            if (StringUtil.isBlank(ttvTaxRate.getText().trim())) {
                tetTax.setText("0.00");
            } else {
                String manyou = tetAirlineFuelFee.getVisibility()==View.VISIBLE?tetAirlineFuelFee.getText():ttvBAmount.getText().replace("-","").replace(",","");
                tetTax.setText(BigDecimalUtil.taxJs(manyou, ttvTaxRate.getText()));
            }
        }
        // The payment side reads the same rate row as the local side; it has no rate of its own.
        if (StringUtil.isBlank(ttvInvPmtAmount.getText().replace("-", "").replace(",", ""))) {
            tetInvPmtTax.setText("");
        } else {
            if (StringUtil.isBlank(ttvTaxRate.getText().trim())) {
                tetInvPmtTax.setText("0.00");
            } else {
                String manyou = tetAirlineFuelFee.getVisibility()==View.VISIBLE?tetAirlineFuelFee.getText():ttvInvPmtAmount.getText().replace("-","").replace(",","");
                tetInvPmtTax.setText(BigDecimalUtil.taxJs(manyou, ttvTaxRate.getText()));
            }
        }
    }

    private void setFlightView(int visibility) {
        // Sets all five airline rows to the given visibility and clears them when hiding.
        // Visibility changes before the texts are cleared, so the watchers fired by clearing run
        // setInvoiceAmount with the fuel fee row already hidden, and the amount becomes the tax
        // base.
        tetAirlineFuelFee.setVisibility(visibility);
        tetAirTicketPrice.setVisibility(visibility);
        tetDevelopmentFund.setVisibility(visibility);
        tetFuelSurcharge.setVisibility(visibility);
        tetOtherTaxes.setVisibility(visibility);
        if (visibility == View.GONE) {
            tetAirlineFuelFee.setText("");
            tetAirTicketPrice.setText("");
            tetDevelopmentFund.setText("");
            tetFuelSurcharge.setText("");
            tetOtherTaxes.setText("");
        }
    }
}

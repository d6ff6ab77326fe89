/*
 * Edits one expense row of a payment request on a form shaped by a configuration list sent with
 * the launch. The launch helpers pack that list, the optional existing row, the project, and the
 * currency, tax-rate and invoice-type lists into extras. onCreate unpacks them. initView applies
 * visibility, titles, hints and required flags; initData fills the widgets or starts a blank
 * DetailEntity and loads the expense-type tree; initListener wires the amount and tax
 * recalculation. Pickers and chooser results write each choice into both its widget and
 * detailEntity, the row every handler shares. On confirm, checkText validates, the widget values
 * are copied into the row, and the row is returned to the caller or posted to the server.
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
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FeeEntity;
import com.welmelin.telmevel.entity.InvoiceTypesEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.ProjActivityEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TaxRatesEntiy;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TextWatherUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.ResevedMainView;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 费用付款行添加
 */

public class PaymentFeeActivity extends BaseActivity {
    /**
     * Attachment widget. checkText matches it by identity, the confirm flow waits for its upload
     * callback before filling the row, and photo paths returned under request 994 are handed to
     * it.
     */
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.ttv_date)
    TitleTextView ttvDate;
    @BindView(R.id.tet_invoice_number)
    TitleEditText tetInvoiceNumber;
    @BindView(R.id.ttv_expense_type)
    TitleTextView ttvExpenseType;
    /**
     * Amount in the row's own currency. Each edit recalculates the local amount and the
     * invoice-payment amount from the two exchange-rate fields, and then both taxes.
     */
    @BindView(R.id.tet_amount)
    TitleEditTextAmount tetAmount;
    @BindView(R.id.ttv_currency)
    TitleTextView ttvCurrency;
    /**
     * Rate behind the local amount in ttvBAmount. The currency picker fills it from the chosen
     * currency, with 1.0000 when that currency carries no rate.
     */
    @BindView(R.id.tet_exchangeRate)
    TitleEditText tetExchangeRate;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ttv_contract)
    TitleTextView ttvContract;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.ttv_proj_activity)
    TitleTextView ttvProjActivity;
    @BindView(R.id.tet_desc)
    TitleEditText tetDesc;
    /**
     * Second rate, used only for the invoice-payment amount in ttvInvPmtAmount. The currency
     * picker gives it the same value as tetExchangeRate, but the user may edit the two separately.
     */
    @BindView(R.id.tet_CyPmtExchangeRate)
    TitleEditText tetInvCyPmtExchangeRate;
    @BindView(R.id.ttv_inv_pmt_amount)
    TitleTextView ttvInvPmtAmount;
    @BindView(R.id.ttv_invoice_type)
    TitleTextView ttvInvoiceType;
    /**
     * Derived local amount, shown as formatted money. Code that reuses it strips commas first.
     * Text that is only a minus sign counts as blank in the tax checks.
     */
    @BindView(R.id.ttv_b_amount)
    TitleTextView ttvBAmount;
    @BindView(R.id.ttv_tax_rate)
    TitleTextView ttvTaxRate;
    /**
     * Tax on the local amount, written by setInvoiceAmount. Its reserved text keeps the
     * configuration's show flag, so it is only shown again after an invoice-type change when that
     * flag was 1.
     */
    @BindView(R.id.tet_tax)
    TitleEditTextAmount tetTax;
    /**
     * Local amount minus tax. The tetTax watcher rewrites it; elsewhere it is set only when an
     * existing row is loaded.
     */
    @BindView(R.id.tet_exclTax)
    TitleEditTextAmount tetExclTax;
    @BindView(R.id.vet_remark)
    VoiceEditText vetRemark;
    /**
     * First of the four ticket-fee parts shown for invoice code 1004. In checkText, the visibility
     * of this field decides whether all four become required and must add up to the amount.
     */
    @BindView(R.id.tet_airTicketPrice)
    TitleEditTextAmount tetAirTicketPrice;
    @BindView(R.id.tet_developmentFund)
    TitleEditTextAmount tetDevelopmentFund;
    @BindView(R.id.tet_fuelSurcharge)
    TitleEditTextAmount tetFuelSurcharge;
    @BindView(R.id.tet_otherTaxes)
    TitleEditTextAmount tetOtherTaxes;
    /**
     * Lists the chosen accrued entries one per line. Tapping it opens the accrued chooser; it is
     * made visible when the accrued-account flag is yes.
     */
    @BindView(R.id.ttv_Accrued)
    TitleTextView ttvAccrued;
    @BindView(R.id.ttv_handmadePaper)
    TitleTextView ttvHandmadePaper;


    DetailsMainView dmvAccruedExp;

    /**
     * Views the configuration marks as required, in configuration order. setViewHintAndTitle adds
     * to it and checkText walks it, stopping at the first empty entry it checks.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * The row under edit. initData replaces null with a new DetailEntity, so later handlers
     * dereference it without checking.
     */
    private DetailEntity detailEntity = null;
    /**
     * Project from the launching screen, used only to prefill a new row.
     */
    private ProjsEntity projInfo = null;
    private List<ViewInfoEntity> viewInfoList = null;

    private int costcenterId = 0;
    private int typeShow = 1;
    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    /**
     * Parent expense-type names, in server order, shown as the left column of the type popup.
     */
    private ArrayList<String> leftData = new ArrayList<String>();
    /**
     * Parent records built alongside leftData, one per parent at the same index.
     */
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    /**
     * Child expense types keyed by parent name. showTypeView resolves the popup's selection
     * through this map, so parent names act as keys.
     */
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();
    /**
     * Expense-type popup, recreated on each tap; an open one is dismissed first.
     */
    private SelectPop pop;
    private SimpleAdapter sim_adapter;
    private ArrayList<Map<String, Object>> data_list;

    /**
     * Invoice types from the launcher. Their type decides whether tax fields appear, and their
     * code picks the tax handling. Their taxRate fills the rate for codes 1003, 1004 and 1005. The
     * goods-collar launch helpers do not pass them, so the field stays null.
     */
    private List<InvoiceTypesEntity> invoiceTypesEntities;
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    /**
     * Choices for the tax-rate picker. Goods-collar launches pass none, and then a tap on the rate
     * does nothing.
     */
    private List<TaxRatesEntiy> taxRates;
    private TypeHelper typehelper;
    private int isHasInvoice = 0;

    /**
     * Holds the configurable Reserved1 to Reserved5 fields. They are filled from the
     * configuration, from an existing row and from request 187 results, and read back by key on
     * confirm.
     */
    @BindView(R.id.mReserved)
    ResevedMainView mReserved;
    /**
     * Shown only while the row is overseas and its configuration flag, kept in its object, equals
     * 1. Its num holds the configuration's master id for the chooser, and its reserve1 holds the
     * chosen id as text.
     */
    @BindView(R.id.ttv_nationality)
    TitleTextView ttvNationality;
    /**
     * Its num holds 1 for yes and 0 for no. On confirm that num becomes the row's overseas value.
     */
    @BindView(R.id.ttv_overseas)
    TitleTextView ttvOverseas;
    @BindView(R.id.ttv_transactionCode)
    TitleTextView ttvTransactionCode;
    @BindView(R.id.gv_costtype)
    GridViewInScrollView gvCosttype;
    @BindView(R.id.tet_airline_fuel_fee)
    TitleEditTextAmount tetAirlineFuelFee;
    /**
     * Its visibility follows the cost type, not the configuration. Its num keeps the
     * configuration's show flag, and the cost-type picker shows it only when that flag is 1.
     */
    @BindView(R.id.ttv_isStorage)
    TitleTextView ttvIsStorage;
    @BindView(R.id.ttv_isPrepay)
    TitleTextView ttvIsPrepay;
    @BindView(R.id.ttv_prepayDate_start)
    TitleTextView ttvPrepayDateStart;
    @BindView(R.id.ttv_prepayDate_end)
    TitleTextView ttvPrepayDateEnd;
    @BindView(R.id.ttv_isAccruedaccount)
    TitleTextView ttvIsAccruedaccount;
    /**
     * Its reserve1 holds the chosen cost-center id as text. That id is passed to the project and
     * fee-application choosers.
     */
    @BindView(R.id.ttv_costCenter)
    TitleTextView ttvCostCenter;
    @BindView(R.id.ttv_feeApp)
    TitleTextView ttvFeeApp;
    @BindView(R.id.ttv_isSettlement)
    TitleTextView ttvIsSettlement;
    @BindView(R.id.tet_InvPmtTax)
    TitleEditTextAmount tetInvPmtTax;
    @BindView(R.id.tet_InvPmtAmountExclTax)
    TitleEditTextAmount tetInvPmtAmountExclTax;
    @BindView(R.id.ttv_costType)
    TitleTextView ttvCostType;
    @BindView(R.id.ttv_government)
    TitleTextView ttvGovernment;
    /**
     * True only for the goods-collar launch helpers. It selects which cost list initCostType
     * loads.
     */
    private boolean isGoodsCollarJoin = false;

    /**
     * Along with the next three fields, set from the project-activity chooser result under request
     * 18. Only the level-one name may also come from the configuration's field value.
     */
    private int projectActivityLv1;//项目活动内容一级ID
    private int projectActivityLv2;//项目活动内容二级ID
    private String projectActivityLv1Name;//项目活动内容一级名称
    private String projectActivityLv2Name;//项目活动内容二级名称
    /**
     * Passed unchanged to the contract chooser; 0 when the launch helper does not supply it.
     */
    private int isContractPaymentMethod;

    /**
     * Only the first launch helper passes this; the others keep 1. With 2, initView also calls
     * setContentEnable("1") on the date, invoice number, invoice type and attachment fields, and
     * caps attachments with setMAX(1).
     */
    private int type = 1;//1直接保存 2请求网络保存

    /**
     * Opens an existing row with an explicit save mode. The context must be an Activity because of
     * the cast, and each list must be an ArrayList of Parcelable items. No project, cost center,
     * invoice flag or contract payment method is sent, so onCreate reads null or 0 for them.
     */
    public static void launchForResult(Context context, int type, DetailEntity detailEntity, List<ViewInfoEntity> viewList, List<NewExpenseHintEntity.CurrencysEntity> currencies, List<TaxRatesEntiy> taxRates, List<InvoiceTypesEntity> invoiceTypesEntities, int REQ) {
        Intent intent = new Intent(context, PaymentFeeActivity.class);
        intent.putExtra("Type", type);
        intent.putExtra("Data", detailEntity);
        intent.putParcelableArrayListExtra("View", (ArrayList<? extends Parcelable>) viewList);
        intent.putParcelableArrayListExtra("Invoice", (ArrayList<? extends Parcelable>) invoiceTypesEntities);
        intent.putParcelableArrayListExtra("Currency", (ArrayList<? extends Parcelable>) currencies);
        intent.putParcelableArrayListExtra("TaxRate", (ArrayList<? extends Parcelable>) taxRates);
        ((Activity) context).startActivityForResult(intent, REQ);
    }

    /**
     * Opens a blank row. With no Data extra, initData creates a new DetailEntity and prefills the
     * project from projEntity. Extra keys here must match the ones read in onCreate.
     */
    public static void launchForResult(Context context, List<ViewInfoEntity> viewList, int isContractPaymentMethod, List<NewExpenseHintEntity.CurrencysEntity> currencies, List<TaxRatesEntiy> taxRates, ProjsEntity projEntity, List<InvoiceTypesEntity> invoiceTypesEntities, int costcenterId, int isHasInvoice, int REQ) {
        Intent intent = new Intent(context, PaymentFeeActivity.class);
        intent.putParcelableArrayListExtra("View", (ArrayList<? extends Parcelable>) viewList);
        intent.putExtra("IsContractPaymentMethod", isContractPaymentMethod);
        intent.putExtra("Proj", projEntity);
        intent.putParcelableArrayListExtra("Invoice", (ArrayList<? extends Parcelable>) invoiceTypesEntities);
        intent.putParcelableArrayListExtra("Currency", (ArrayList<? extends Parcelable>) currencies);
        intent.putParcelableArrayListExtra("TaxRate", (ArrayList<? extends Parcelable>) taxRates);
        intent.putExtra("COSTCENTERID", costcenterId);
        intent.putExtra("ISHASINVOICE", isHasInvoice);
        ((Activity) context).startActivityForResult(intent, REQ);
    }

    /**
     * Like the blank-row helper, but it also sends the existing row, so initData loads every
     * widget from it. The save mode stays at 1, so confirm returns the row to the caller instead
     * of posting it.
     */
    public static void launchForResult(Context context, List<ViewInfoEntity> viewList, int isContractPaymentMethod, DetailEntity detailEntity, List<NewExpenseHintEntity.CurrencysEntity> currencies, List<TaxRatesEntiy> taxRates, ProjsEntity projEntity, List<InvoiceTypesEntity> invoiceTypesEntities, int costcenterId, int isHasInvoice, int REQ) {
        Intent intent = new Intent(context, PaymentFeeActivity.class);
        intent.putParcelableArrayListExtra("View", (ArrayList<? extends Parcelable>) viewList);
        intent.putExtra("IsContractPaymentMethod", isContractPaymentMethod);
        intent.putExtra("Data", detailEntity);
        intent.putExtra("Proj", projEntity);
        intent.putParcelableArrayListExtra("Invoice", (ArrayList<? extends Parcelable>) invoiceTypesEntities);
        intent.putParcelableArrayListExtra("Currency", (ArrayList<? extends Parcelable>) currencies);
        intent.putParcelableArrayListExtra("TaxRate", (ArrayList<? extends Parcelable>) taxRates);
        intent.putExtra("COSTCENTERID", costcenterId);
        intent.putExtra("ISHASINVOICE", isHasInvoice);
        ((Activity) context).startActivityForResult(intent, REQ);
    }

    //物资领用
    public static void launchForResult(Context context, List<ViewInfoEntity> viewList, List<NewExpenseHintEntity.CurrencysEntity> currencies, boolean isGoodsCollarJoin, int REQ) {
        // Goods-collar variant for a new row. Only the configuration, the currencies and the flag
        // are sent, so invoice types and tax rates stay null, and initData loads cost list 1006
        // instead of 4.
        Intent intent = new Intent(context, PaymentFeeActivity.class);
        intent.putParcelableArrayListExtra("View", (ArrayList<? extends Parcelable>) viewList);
        intent.putParcelableArrayListExtra("Currency", (ArrayList<? extends Parcelable>) currencies);
        intent.putExtra("isGoodsCollarJoin", isGoodsCollarJoin);
        ((Activity) context).startActivityForResult(intent, REQ);
    }

    //物资领用
    public static void launchForResult(Context context, List<ViewInfoEntity> viewList, List<NewExpenseHintEntity.CurrencysEntity> currencies, DetailEntity detailEntity, boolean isGoodsCollarJoin, int REQ) {
        // Goods-collar variant for an existing row. It adds the row under Data, so initData fills
        // the form from it, but no invoice types or tax rates are available.
        Intent intent = new Intent(context, PaymentFeeActivity.class);
        intent.putParcelableArrayListExtra("View", (ArrayList<? extends Parcelable>) viewList);
        intent.putParcelableArrayListExtra("Currency", (ArrayList<? extends Parcelable>) currencies);
        intent.putExtra("Data", detailEntity);
        intent.putExtra("isGoodsCollarJoin", isGoodsCollarJoin);
        ((Activity) context).startActivityForResult(intent, REQ);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every extra is read before super.onCreate, so the fields are set before the base class's
        // creation logic runs. Missing int extras become 0, Type becomes 1, isGoodsCollarJoin
        // becomes false, and missing objects and lists become null.
        viewInfoList = getIntent().getParcelableArrayListExtra("View");
        detailEntity = getIntent().getParcelableExtra("Data");
        projInfo = getIntent().getParcelableExtra("Proj");
        invoiceTypesEntities = getIntent().getParcelableArrayListExtra("Invoice");
        currencies = getIntent().getParcelableArrayListExtra("Currency");
        taxRates = getIntent().getParcelableArrayListExtra("TaxRate");
        isContractPaymentMethod = getIntent().getIntExtra("IsContractPaymentMethod", 0);
        type = getIntent().getIntExtra("Type", 1);
        costcenterId = getIntent().getIntExtra("COSTCENTERID", 0);
        isHasInvoice = getIntent().getIntExtra("ISHASINVOICE", 0);
        isGoodsCollarJoin = getIntent().getBooleanExtra("isGoodsCollarJoin", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.feiyongmingxi));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_payment_fee);
        // The fuel-fee field is filled by the ticket-price and surcharge watchers, and gets the
        // same content flag that save mode 2 applies to the date and invoice fields.
        tetAirlineFuelFee.setContentEnable("1");
        // Each configuration entry names one field. Most cases apply the entry's visibility,
        // title, hint and required flag. Fields with no entry keep their layout visibility and
        // never join viewList, and unknown field names fall through untouched.
        for (ViewInfoEntity viewInfoEntity : viewInfoList) {
            switch (viewInfoEntity.getFieldName()) {
                case "ExpenseDate":
                    setViewShow(viewInfoEntity, ttvDate);
                    setViewHintAndTitle(viewInfoEntity, ttvDate);
                    break;
                case "InvoiceNo":
                    setViewShow(viewInfoEntity, tetInvoiceNumber);
                    setViewHintAndTitle(viewInfoEntity, tetInvoiceNumber);
                    break;
                case "ExpenseCode":
                    setViewShow(viewInfoEntity, ttvExpenseType);
                    setViewHintAndTitle(viewInfoEntity, ttvExpenseType);
                    break;
                case "Amount":
                    setViewShow(viewInfoEntity, tetAmount);
                    setViewHintAndTitle(viewInfoEntity, tetAmount);
                    // For company id 9676, the configured title is replaced right after the
                    // configuration applies it. The same happens for the currency, exchange-rate
                    // and local-amount cases below, so these overrides win over the description.
                    if (UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 9676) {
                        tetAmount.setTitle(getString(R.string.fapiaojine));
                    }
                    break;
                case "CurrencyCode":
                    setViewShow(viewInfoEntity, ttvCurrency);
                    setViewHintAndTitle(viewInfoEntity, ttvCurrency);
                    if (UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 9676) {
                        ttvCurrency.setTitle(getString(R.string.fapiaobizhong));
                    }
                    break;
                case "ExchangeRate":
                    setViewShow(viewInfoEntity, tetExchangeRate);
                    setViewHintAndTitle(viewInfoEntity, tetExchangeRate);
                    if (UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 9676) {
                        tetExchangeRate.setTitle("付款汇率");
                    }
                    break;
                case "LocalCyAmount":
                    setViewShow(viewInfoEntity, ttvBAmount);
                    setViewHintAndTitle(viewInfoEntity, ttvBAmount);
                    if (UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 9676) {
                        ttvBAmount.setTitle("报销金额");
                    }
                    break;
                case "InvoiceType":
                    setViewShow(viewInfoEntity, ttvInvoiceType);
                    setViewHintAndTitle(viewInfoEntity, ttvInvoiceType);
                    break;
                case "TaxRate":
                    setViewShow(viewInfoEntity, ttvTaxRate);
                    setViewHintAndTitle(viewInfoEntity, ttvTaxRate);
                    break;
                case "Tax":
                    setViewShow(viewInfoEntity, tetTax);
                    setViewHintAndTitle(viewInfoEntity, tetTax);
                    // The show flag is kept as text, for example 0 becomes "0". Later, when the
                    // invoice type or date makes tax fields reappear, a field whose flag is not
                    // "1" stays hidden.
                    tetTax.setReserved(viewInfoEntity.getIsShow() + "");
                    break;
                case "ExclTax":
                    setViewShow(viewInfoEntity, tetExclTax);
                    setViewHintAndTitle(viewInfoEntity, tetExclTax);
                    tetExclTax.setReserved(viewInfoEntity.getIsShow() + "");
                    break;
                case "InvCyPmtExchangeRate":
                    setViewShow(viewInfoEntity, tetInvCyPmtExchangeRate);
                    setViewHintAndTitle(viewInfoEntity, tetInvCyPmtExchangeRate);
                    break;
                case "InvPmtAmount":
                    setViewShow(viewInfoEntity, ttvInvPmtAmount);
                    setViewHintAndTitle(viewInfoEntity, ttvInvPmtAmount);
                    break;
                case "InvPmtTax":
                    setViewShow(viewInfoEntity, tetInvPmtTax);
                    setViewHintAndTitle(viewInfoEntity, tetInvPmtTax);
                    tetInvPmtTax.setReserved(viewInfoEntity.getIsShow() + "");
                    break;
                case "InvPmtAmountExclTax":
                    setViewShow(viewInfoEntity, tetInvPmtAmountExclTax);
                    setViewHintAndTitle(viewInfoEntity, tetInvPmtAmountExclTax);
                    tetInvPmtAmountExclTax.setReserved(viewInfoEntity.getIsShow() + "");
                    break;
                case "CostType":
                    setViewShow(viewInfoEntity, ttvCostType);
                    setViewHintAndTitle(viewInfoEntity, ttvCostType);
                    break;

                case "IsStorage":
                    setViewHintAndTitle(viewInfoEntity, ttvIsStorage);
                    // No setViewShow here: storage visibility is decided by the cost type. The
                    // show flag goes into num for the cost-type picker to consult.
                    ttvIsStorage.setNum(viewInfoEntity.getIsShow());
                    break;
                case "IsPrepay":
                    setViewShow(viewInfoEntity, ttvIsPrepay);
                    setViewHintAndTitle(viewInfoEntity, ttvIsPrepay);
                    // The prepay date titles are fixed here. Their visibility follows the prepay
                    // yes/no choice, not the configuration.
                    ttvPrepayDateStart.setTitle("预付开始日期");
                    ttvPrepayDateEnd.setTitle("预付结束日期");
                    break;
                case "IsAccruedaccount":
                    setViewShow(viewInfoEntity, ttvIsAccruedaccount);
                    setViewHintAndTitle(viewInfoEntity, ttvIsAccruedaccount);
                    break;
                case "Government":
                    setViewShow(viewInfoEntity, ttvGovernment);
                    setViewHintAndTitle(viewInfoEntity, ttvGovernment);
                    break;
                case "CostCenterId":
                    setViewShow(viewInfoEntity, ttvCostCenter);
                    setViewHintAndTitle(viewInfoEntity, ttvCostCenter);
                    break;
                case "FeeAppNumber":
                    setViewShow(viewInfoEntity, ttvFeeApp);
                    setViewHintAndTitle(viewInfoEntity, ttvFeeApp);
                    break;
                case "IsSettlement":
                    setViewShow(viewInfoEntity, ttvIsSettlement);
                    setViewHintAndTitle(viewInfoEntity, ttvIsSettlement);
                    break;
                case "ContractName":
                    setViewShow(viewInfoEntity, ttvContract);
                    setViewHintAndTitle(viewInfoEntity, ttvContract);
                    break;
                case "ProjId":
                    setViewShow(viewInfoEntity, ttvProj);
                    setViewHintAndTitle(viewInfoEntity, ttvProj);
                    break;
                case "Overseas":
                    setViewShow(viewInfoEntity, ttvOverseas);
                    setViewHintAndTitle(viewInfoEntity, ttvOverseas);
                    break;
                case "Nationality":
                    setViewShow(viewInfoEntity, ttvNationality);
                    setViewHintAndTitle(viewInfoEntity, ttvNationality);
                    // The entry's value becomes the initial text, its master id is kept in num for
                    // MasterActivity, and its show flag goes in the object that the overseas
                    // toggles test.
                    ttvNationality.setText(viewInfoEntity.getFieldValue());
                    ttvNationality.setNum(viewInfoEntity.getMasterId());
                    ttvNationality.setObject(viewInfoEntity.getIsShow());
                    break;
                case "NationalityId":
                    // Carries only the id for the Nationality entry, kept in reserve1, and has no
                    // widget of its own. The two entries write different properties, so their
                    // order in the list does not matter.
                    ttvNationality.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "TransactionCode":
                    setViewShow(viewInfoEntity, ttvTransactionCode);
                    setViewHintAndTitle(viewInfoEntity, ttvTransactionCode);
                    ttvTransactionCode.setText(viewInfoEntity.getFieldValue());
                    // As with nationality, the show flag is kept in the object so the overseas
                    // picker and initData can re-show the field only when it is 1.
                    ttvTransactionCode.setObject(viewInfoEntity.getIsShow());
                    break;
                case "TransactionCodeId":
                    ttvTransactionCode.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "HandmadePaper":
                    setViewShow(viewInfoEntity, ttvHandmadePaper);
                    setViewHintAndTitle(viewInfoEntity, ttvHandmadePaper);
                    ttvHandmadePaper.setObject(viewInfoEntity.getIsShow());
                    break;
                case "ExpenseDesc":
                    setViewShow(viewInfoEntity, tetDesc);
                    setViewHintAndTitle(viewInfoEntity, tetDesc);
                    break;
                case "Remark":
                    setViewShow(viewInfoEntity, vetRemark);
                    setViewHintAndTitle(viewInfoEntity, vetRemark);
                    break;
                case "Attachments":
                    setViewShow(viewInfoEntity, ppfvView);
                    setViewHintAndTitle(viewInfoEntity, ppfvView);
                    // setViewHintAndTitle sets no title for this widget type, so the description
                    // is applied here.
                    ppfvView.setTitle(viewInfoEntity.getDescription());
                    break;
                case "ProjectActivityLv1Name":
                    setViewShow(viewInfoEntity, ttvProjActivity);
                    setViewHintAndTitle(viewInfoEntity, ttvProjActivity);
                    // The configured value seeds the level-one activity name until the
                    // project-activity chooser returns a new one.
                    projectActivityLv1Name = viewInfoEntity.getFieldValue();
                    break;
                case "Reserved1":
                case "Reserved2":
                case "Reserved3":
                case "Reserved4":
                case "Reserved5":
                    // All five Reserved entries go to the reserved container, which builds and
                    // tracks those fields itself.
                    mReserved.setReserved(viewInfoEntity);
                    break;
            }
        }
        // Runs after the loop, so save mode 2 takes effect whatever the configuration set for
        // these four fields.
        if (type == 2) {
            ttvDate.setContentEnable("1");
            tetInvoiceNumber.setContentEnable("1");
            ttvInvoiceType.setContentEnable("1");
            ppfvView.setContentEnable("1");
            ppfvView.setMAX(1);
        }
        reganRule();
    }

    @Override
    public void initData() {
        // Created first because showTypeView and getExpenseType use it to look up the expense-type
        // icon.
        typehelper = new TypeHelper(this);
        if (detailEntity != null) {
            ttvDate.setText(detailEntity.getExpenseDate());
            tetInvoiceNumber.setText(detailEntity.getInvoiceNo());
            ttvExpenseType.setText(StringUtil.addStr(detailEntity.getExpenseCat(), detailEntity.getExpenseType(), "/"));
            // getAmount is dereferenced, so an existing row must carry an amount.
            tetAmount.setText(detailEntity.getAmount().toString());
            ttvCurrency.setText(detailEntity.getCurrency());
            ttvCurrency.setReserve1(detailEntity.getCurrencyCode());
            tetExchangeRate.setText(detailEntity.getExchangeRate());
            ttvBAmount.setText(detailEntity.getLocalCyAmount());
            ttvInvoiceType.setText(detailEntity.getInvoiceTypeName());
            // The row's invoice type is compared with the literal "1", so a missing type also
            // hides every tax field.
            if (!"1".equals(detailEntity.getInvoiceType())) {
                ttvTaxRate.setVisibility(View.GONE);
                tetTax.setVisibility(View.GONE);
                tetExclTax.setVisibility(View.GONE);
                tetInvPmtTax.setVisibility(View.GONE);
                tetInvPmtAmountExclTax.setVisibility(View.GONE);
            }
            // Only invoice code 1004 loads and shows the five ticket fields; for other codes they
            // keep their layout visibility.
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
            ttvProjActivity.setText(detailEntity.getProjActivityName());
            mReserved.setChooseText("Reserved1", detailEntity.getReserved1());
            mReserved.setChooseText("Reserved2", detailEntity.getReserved2());
            mReserved.setChooseText("Reserved3", detailEntity.getReserved3());
            mReserved.setChooseText("Reserved4", detailEntity.getReserved4());
            mReserved.setChooseText("Reserved5", detailEntity.getReserved5());
            // Overseas 1 shows yes; any other value shows no. num keeps the raw value for confirm.
            ttvOverseas.setText(detailEntity.getOverseas() == 1 ? getString(R.string.yes) : getString(R.string.no));
            ttvOverseas.setNum(detailEntity.getOverseas());
            ttvNationality.setText(detailEntity.getNationality());
            ttvNationality.setReserve1((detailEntity.getNationalityId()) + "");
            ttvTransactionCode.setText(detailEntity.getTransactionCode());
            ttvTransactionCode.setReserve1((detailEntity.getTransactionCodeId()) + "");
            ttvHandmadePaper.setText(detailEntity.getHandmadePaper() == 1 ? getString(R.string.yes) : getString(R.string.no));
            ttvHandmadePaper.setReserve1(detailEntity.getHandmadePaper() + "");
            // The else branch hides the three overseas fields whatever their configuration flag.
            if (detailEntity.getOverseas() == 1) {
                // The dependent overseas fields appear only when overseas is 1 and their
                // configuration flag is 1. A field missing from the configuration has no flag in
                // Object and stays hidden.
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
            // For invoice codes 1003, 1004 and 1005, a row dated before the fixed cutoff gets its
            // rate, tax, invoice-payment tax and fuel fee cleared and those fields hidden. The
            // date must be in yyyy/MM/dd form. A blank or differently formatted date throws
            // ParseException, which is only logged, so the fields stay as loaded.
            if ("1003".equals(detailEntity.getInvoiceTypeCode()) || "1004".equals(detailEntity.getInvoiceTypeCode()) || "1005".equals(detailEntity.getInvoiceTypeCode())) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                try {
                    if (sdf.parse(ttvDate.getText()).before(sdf.parse("2019/04/01"))) {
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
            // Cost type "1" shows R.string.feiyong; any other value, including null, shows
            // R.string.zibenxingzhichu. This matches the picker, where index 0 stores "0" and
            // index 1 stores "1".
            ttvCostType.setText("1".equals(detailEntity.getCostType()) ? getString(R.string.feiyong) : getString(R.string.zibenxingzhichu));
            // Storage applies only to cost type "0", so only that value reveals the field.
            if ("0".equals(detailEntity.getCostType())) {
                ttvIsStorage.setVisibility(View.VISIBLE);
            }
            ttvIsStorage.setText("1".equals(detailEntity.getIsStorage()) ? getString(R.string.yes) : getString(R.string.no));
            ttvIsPrepay.setText("1".equals(detailEntity.getIsPrepay()) ? getString(R.string.yes) : getString(R.string.no));
            if ("1".equals(detailEntity.getIsPrepay())) {
                ttvPrepayDateStart.setVisibility(View.VISIBLE);
                ttvPrepayDateEnd.setVisibility(View.VISIBLE);
            }
            // Stored prepay dates carry day and time. Only the first seven characters, the yyyy/MM
            // part, are shown, matching the year-month picker and the "/01 00:00" suffix added on
            // confirm.
            ttvPrepayDateStart.setText(StringUtil.isBlank(detailEntity.getPrepayStartDate()) ? "" : detailEntity.getPrepayStartDate().substring(0, 7));
            ttvPrepayDateEnd.setText(StringUtil.isBlank(detailEntity.getPrepayEndDate()) ? "" : detailEntity.getPrepayEndDate().substring(0, 7));
            ttvIsAccruedaccount.setText("1".equals(detailEntity.getIsAccruedaccount()) ? getString(R.string.yes) : getString(R.string.no));
            if ("1".equals(detailEntity.getIsAccruedaccount())) {
                ttvAccrued.setVisibility(View.VISIBLE);
                String acc = "";
                // accruedList holds the JSON written under request 36. Each entry's
                // accruedDetailInfo becomes one line, rebuilding the same text the chooser result
                // produced.
                for (DetailEntity de : (List<DetailEntity>) new Gson().fromJson(detailEntity.getAccruedList(), new TypeToken<List<DetailEntity>>() {
                }.getType())){
                    acc = StringUtil.addStr(acc, de.getAccruedDetailInfo(),"\n");
                }
                ttvAccrued.setText(acc);
            }
            ttvCostCenter.setText(detailEntity.getCostCenter());
            // The id is stored as text so the project and fee-application choosers can read it
            // back from reserve1.
            ttvCostCenter.setReserve1(detailEntity.getCostCenterId());
            ttvFeeApp.setText(detailEntity.getFeeAppInfo());
            ttvFeeApp.setReserve1(detailEntity.getFeeAppNumber());
            ttvIsSettlement.setText("1".equals(detailEntity.getIsSettlement()) ? getString(R.string.yes) : getString(R.string.no));
            ttvGovernment.setText("1".equals(detailEntity.getGovernment()) ? getString(R.string.yes) : getString(R.string.no));
        } else {
            // From here on detailEntity is never null, which initListener and every picker handler
            // rely on.
            detailEntity= new DetailEntity();
            ttvOverseas.setText(getString(R.string.no));
            ttvNationality.setVisibility(View.GONE);
            ttvTransactionCode.setVisibility(View.GONE);
            ttvHandmadePaper.setVisibility(View.GONE);

            // Prefills project text, id and manager both on screen and in the row. The entity
            // needs them because confirm copies no project data from the widget.
            if (projInfo != null) {
                ttvProj.setText(StringUtil.addStr(projInfo.getNo(), projInfo.getProjName(), "/"));
                detailEntity.setProjName(StringUtil.addStr(projInfo.getNo(), projInfo.getProjName(), "/"));
                detailEntity.setProjId(String.valueOf(projInfo.getId()));
                detailEntity.setProjMgr(projInfo.getProjMgr());
                detailEntity.setProjMgrUserId(projInfo.getProjMgrUserId());
            }
            // A new row starts with every yes/no flag at no, with "0" in reserve1 to match what
            // the pickers store for no.
            ttvIsStorage.setText(getString(R.string.no));
            ttvIsStorage.setReserve1(0+"");
            ttvIsPrepay.setText(getString(R.string.no));
            ttvIsPrepay.setReserve1(0+"");
            ttvIsAccruedaccount.setText(getString(R.string.no));
            ttvIsAccruedaccount.setReserve1(0+"");
            ttvGovernment.setText(getString(R.string.no));
            ttvGovernment.setReserve1(0+"");
            ttvIsSettlement.setText(getString(R.string.no));
            ttvIsSettlement.setReserve1(0+"");

        }
        // The two launch kinds load different cost lists from the server. Until that asynchronous
        // load succeeds, the expense-type tree is empty and showTypeView only shows a toast.
        if(isGoodsCollarJoin){
            initCostType(1006);
        }else {

            initCostType(4);
        }

    }

    @Override
    public void initListener() {
        // For invoice codes 1003, 1004 and 1005 the rate comes from the invoice-type entry, so the
        // rate picker is switched off. Other codes let the user pick from taxRates.
        if("1003".equals(detailEntity.getInvoiceTypeCode())||"1004".equals(detailEntity.getInvoiceTypeCode())||"1005".equals(detailEntity.getInvoiceTypeCode())){
            ttvTaxRate.setOnClickListener(null);
        }else {
            ttvTaxRate.setOnClickListener(this);
        }
        // The speech result comes back under request 16, and onActivityResult appends it to the
        // remark.
        vetRemark.setVioceOnClickListener(() -> startActivityForResult(VioceSpeechActivity.class, null, 16));
        // Clearing the amount clears both derived amounts. Otherwise each derived amount is the
        // amount times its rate, or the amount itself when that rate is blank, and taxes are
        // recomputed.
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
                        // For example, amount "100" and rate "6.5" multiply to 650.0, rounded
                        // half-up to two places as 650.00 before formatting.
                        BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(tetExchangeRate.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        ttvBAmount.setText(MoneyUtils.defaultformatMoney(bigDecimal + ""));

                    }
                    if (StringUtil.isBlank(tetInvCyPmtExchangeRate.getText())) {
                        ttvInvPmtAmount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                    } else {
                        BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(tetInvCyPmtExchangeRate.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        ttvInvPmtAmount.setText(MoneyUtils.defaultformatMoney(bigDecimal + ""));
                    }
                    // Runs after both derived amounts are written, because setInvoiceAmount reads
                    // both.
                    setInvoiceAmount();
                }
            }
        });

        // Recomputes only the local amount. The invoice-payment amount depends on
        // tetInvCyPmtExchangeRate and has its own watcher. setInvoiceAmount runs even when the
        // amount is blank, and then clears the local tax.
        tetExchangeRate.getContent().addTextChangedListener(new TextWatherUtils() {
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isBlank(tetAmount.getText())) {
                    ttvBAmount.setText("");
                } else {
                    if (StringUtil.isBlank(tetExchangeRate.getText())) {
                        ttvBAmount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                    } else {
                        BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(tetExchangeRate.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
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
                    // The fuel-fee field tracks ticket price plus fuel surcharge: a price of 1000
                    // and a surcharge of 50 make it their sum. Its own watcher then recomputes the
                    // taxes.
                    tetAirlineFuelFee.setText(BigDecimalUtil.add(tetAirTicketPrice.getText(),tetFuelSurcharge.getText()));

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
                tetAirlineFuelFee.setText(BigDecimalUtil.add(tetAirTicketPrice.getText(),tetFuelSurcharge.getText()));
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
                // While the fuel-fee field is visible, setInvoiceAmount taxes it instead of the
                // derived amounts, so each change here must recompute both taxes.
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
                // Excl-tax is the local amount minus the tax, for example "1,060.00" less "60.00"
                // gives 1000.00. With either side blank, the local amount is copied as is. A minus
                // sign is ignored only for the blank test, so negative amounts stay negative.
                if (!StringUtil.isBlank(ttvBAmount.getText().replace("-", "").replace(",", ""))&&!StringUtil.isBlank(tetTax.getText())) {
                    BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(ttvBAmount.getText().replace(",", "")).subtract(BigDecimalUtil.newBigdecimal(tetTax.getText()));
                    tetExclTax.setText(bigDecimal.toString());
                }else {
                    tetExclTax.setText(ttvBAmount.getText().replace(",", ""));
                }
            }
        });
        // Mirrors the exchange-rate watcher for the invoice-payment amount, using the second rate
        // and then recomputing both taxes.
        tetInvCyPmtExchangeRate.getContent().addTextChangedListener(new TextWatherUtils() {
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isBlank(tetAmount.getText())) {
                    ttvInvPmtAmount.setText("");
                } else {
                    if (StringUtil.isBlank(tetInvCyPmtExchangeRate.getText())) {
                        ttvInvPmtAmount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                    } else {
                        BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(tetInvCyPmtExchangeRate.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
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
                // Same derivation as the tetTax watcher, for the invoice-payment side:
                // invoice-payment amount minus its tax.
                if (!StringUtil.isBlank(ttvInvPmtAmount.getText().replace("-", "").replace(",", ""))&&!StringUtil.isBlank(tetInvPmtTax.getText())) {
                    BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(ttvInvPmtAmount.getText().replace(",", "")).subtract(BigDecimalUtil.newBigdecimal(tetInvPmtTax.getText()));
                    tetInvPmtAmountExclTax.setText(bigDecimal.toString());
                }else {
                    tetInvPmtAmountExclTax.setText(ttvInvPmtAmount.getText().replace(",", ""));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the tax-rate row reaches this handler. initListener registers it for invoice codes
        // other than 1003, 1004 and 1005, and the invoice-type picker does the same.
        switch (view.getId()) {
            case R.id.ttv_tax_rate:
                if (taxRates == null) {
                    return;
                }
                final List<String> shuilvs = Stream.of(taxRates).map(entiy -> {
                    return entiy.getTaxRate();
                }).toList();
                // The picker index maps straight into shuilvs, which follows taxRates order.
                // Choosing a rate recomputes both taxes at once.
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvTaxRate.setText(shuilvs.get(options1));
                        setInvoiceAmount();
                    }
                }).setTitleText(ttvTaxRate.getTitle()).build();
                pvOptions.setPicker(shuilvs, null, null);
                pvOptions.show();
                break;
        }
    }

    /**
     * Both taxes share one rate. A blank amount gives blank tax, and a blank rate gives "0.00".
     * Otherwise BigDecimalUtil.taxJs gets the amount stripped of minus signs and commas, so
     * "-1,200.00" is taxed as "1200.00". The fuel fee replaces it while that field is visible.
     */
    private void setInvoiceAmount() {
        if (StringUtil.isBlank(ttvBAmount.getText().replace("-", "").replace(",", ""))) {
            tetTax.setText("");
        } else {
            if (StringUtil.isBlank(ttvTaxRate.getText().trim())) {
                tetTax.setText("0.00");
            } else {
                String amount = tetAirlineFuelFee.getVisibility() == View.VISIBLE?tetAirlineFuelFee.getText():(ttvBAmount.getText().replace("-", "").replace(",", ""));
                tetTax.setText(BigDecimalUtil.taxJs(amount, ttvTaxRate.getText()));
            }
        }
        if (StringUtil.isBlank(ttvInvPmtAmount.getText().replace("-", "").replace(",", ""))) {
            tetInvPmtTax.setText("");
        } else {
            if (StringUtil.isBlank(ttvTaxRate.getText().trim())) {
                tetInvPmtTax.setText("0.00");
            } else {
                String amount = tetAirlineFuelFee.getVisibility() == View.VISIBLE?tetAirlineFuelFee.getText():(ttvInvPmtAmount.getText().replace("-", "").replace(",", ""));
                tetInvPmtTax.setText(BigDecimalUtil.taxJs(amount, ttvTaxRate.getText()));
            }
        }

    }

    @OnClick({R.id.ttv_proj, R.id.ttv_proj_activity, R.id.ttv_contract, R.id.ttv_invoice_type,
            R.id.ttv_date, R.id.ttv_expense_type, R.id.ttv_currency, R.id.ttv_overseas,
            R.id.ttv_nationality, R.id.ttv_transactionCode, R.id.ttv_handmadePaper, R.id.ttv_isStorage,
            R.id.ttv_isPrepay, R.id.ttv_isAccruedaccount, R.id.ttv_costCenter, R.id.ttv_feeApp,
            R.id.ttv_prepayDate_start, R.id.ttv_prepayDate_end, R.id.ttv_costType,
            R.id.ttv_government,R.id.ttv_isSettlement,R.id.tv_sure,R.id.ttv_Accrued})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ttv_proj_activity:
                // Passes the current level-two activity id and the row's project id. The chosen
                // activity returns under request 18.
                ProjActivityChooseActivity.launchForResult(this, projectActivityLv2 + "", StringUtil.getInt(detailEntity.getProjId()), 18);
                break;
            case R.id.ttv_isSettlement:
                OptionsPickerView pvIssettlement = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // getYn lists yes first, so index 0 stores "1" and index 1 stores "0". The
                        // other yes/no pickers below follow the same mapping.
                        ttvIsSettlement.setText(getString(options1 == 0 ? R.string.yes : R.string.no));
                        ttvIsSettlement.setReserve1(options1 == 0 ? "1" : "0");
                        detailEntity.setIsSettlement(ttvIsSettlement.getReserve1());
                    }
                }).setTitleText(ttvIsSettlement.getTitle()).build();
                pvIssettlement.setPicker(getYn(), null, null);
                pvIssettlement.show();
                break;
            case R.id.ttv_government:
                OptionsPickerView pvGovernment = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvGovernment.setText(getString(options1 == 0 ? R.string.yes : R.string.no));
                        ttvGovernment.setReserve1(options1 == 0 ? "1" : "0");
                        detailEntity.setGovernment(ttvGovernment.getReserve1());
                    }
                }).setTitleText(ttvGovernment.getTitle()).build();
                pvGovernment.setPicker(getYn(), null, null);
                pvGovernment.show();
                break;
            case R.id.ttv_costCenter:
                // The current cost-center id is passed as the selection; the result comes back
                // under request 989.
                CostCenterChooseActivity.launchForResult(this, StringUtil.getInt(ttvCostCenter.getReserve1()), 989);
                break;
            case R.id.ttv_feeApp:
                // Passes the current fee-application number and the cost-center id; the result
                // comes back under request 35.
                FeeChooseActivity.launchForResult(this, ttvFeeApp.getReserve1(), ttvCostCenter.getReserve1(), 35);
                break;
            case R.id.ttv_isAccruedaccount:
                OptionsPickerView pvIsaccruedaccount = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Choosing yes also reveals the accrued-entries row so entries can be
                        // picked; choosing no hides it but keeps any accruedList already stored on
                        // the row.
                        ttvIsAccruedaccount.setText(getString(options1 == 0 ? R.string.yes : R.string.no));
                        ttvIsAccruedaccount.setReserve1(options1 == 0 ? "1" : "0");
                        detailEntity.setIsAccruedaccount(ttvIsAccruedaccount.getReserve1());
                        if (options1 == 0) {
                            ttvAccrued.setVisibility(View.VISIBLE);
                        } else {
                            ttvAccrued.setVisibility(View.GONE);
                        }
                    }
                }).setTitleText(ttvIsAccruedaccount.getTitle()).build();
                pvIsaccruedaccount.setPicker(getYn(), null, null);
                pvIsaccruedaccount.show();
                break;
            case R.id.ttv_prepayDate_end:
                // The year-month picker writes only into the widget. The row gets the date on
                // confirm, with "/01 00:00" appended.
                new DateTimePickerTools(this, ttvPrepayDateEnd.getTitle(), ttvPrepayDateEnd.getText(), new DateTimePickerTools.YearMonthPickerListener() {
                    @Override
                    public void yearMonthPicker(String date) {
                        ttvPrepayDateEnd.setText(date);
                    }
                });
                break;
            case R.id.ttv_prepayDate_start:
                new DateTimePickerTools(this, ttvPrepayDateStart.getTitle(), ttvPrepayDateStart.getText(), new DateTimePickerTools.YearMonthPickerListener() {
                    @Override
                    public void yearMonthPicker(String date) {
                        ttvPrepayDateStart.setText(date);
                    }
                });
                break;
            case R.id.ttv_costType:
                // The list order fixes the stored codes: index 0 is R.string.zibenxingzhichu
                // stored as "0", and index 1 is R.string.feiyong stored as "1".
                final List<String> costtypes = new ArrayList<>();
                costtypes.add(getString(R.string.zibenxingzhichu));
                costtypes.add(getString(R.string.feiyong));
                OptionsPickerView pvCosttype = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvCostType.setText(costtypes.get(options1));
                        ttvCostType.setReserve1(options1 + "");
                        detailEntity.setCostType(options1 + "");
                        if (options1 == 0) {
                            // Switching to cost type 0 resets storage to no each time, but only
                            // when the configuration's show flag kept in num is 1.
                            if (ttvIsStorage.getNum() == 1) {
                                ttvIsStorage.setVisibility(View.VISIBLE);
                                ttvIsStorage.setText(getString(R.string.no));
                                ttvIsStorage.setReserve1(0 + "");
                                detailEntity.setIsStorage("0");
                            }
                        } else {
                            ttvIsStorage.setVisibility(View.GONE);
                        }
                    }
                }).setTitleText(ttvCostType.getTitle()).build();
                pvCosttype.setPicker(costtypes, null, null);
                pvCosttype.show();
                break;
            case R.id.ttv_isPrepay:
                OptionsPickerView pvPrepay = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvIsPrepay.setText(getString(options1 == 0 ? R.string.yes : R.string.no));
                        ttvIsPrepay.setReserve1(options1 == 0 ? "1" : "0");
                        detailEntity.setIsPrepay(ttvIsPrepay.getReserve1());
                        if (options1 == 0) {
                            ttvPrepayDateStart.setVisibility(View.VISIBLE);
                            ttvPrepayDateEnd.setVisibility(View.VISIBLE);
                        } else {
                            ttvPrepayDateStart.setVisibility(View.GONE);
                            ttvPrepayDateEnd.setVisibility(View.GONE);
                        }
                    }
                }).setTitleText(ttvIsPrepay.getTitle()).build();
                pvPrepay.setPicker(getYn(), null, null);
                pvPrepay.show();
                break;
            case R.id.ttv_isStorage:
                OptionsPickerView pvStorage = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvIsStorage.setText(getString(options1 == 0 ? R.string.yes : R.string.no));
                        ttvIsStorage.setReserve1(options1 == 0 ? "1" : "0");
                        detailEntity.setIsStorage(ttvIsStorage.getReserve1());
                    }
                }).setTitleText(ttvIsStorage.getTitle()).build();
                pvStorage.setPicker(getYn(), null, null);
                pvStorage.show();
                break;
            case R.id.ttv_handmadePaper:
                final List<String> handpapers = new ArrayList<>();
                handpapers.add(getString(R.string.yes));
                handpapers.add(getString(R.string.no));
                OptionsPickerView pvHandmadePaper = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvHandmadePaper.setText(handpapers.get(options1));
                        // Handmade paper keeps its value in reserve1 only: index 0 gives "1" and
                        // index 1 gives "0". Confirm converts that to an int for the row.
                        ttvHandmadePaper.setReserve1(options1 == 1 ? "0" : "1");
                    }
                }).setTitleText(ttvHandmadePaper.getTitle()).build();
                pvHandmadePaper.setPicker(handpapers, null, null);
                pvHandmadePaper.show();
                break;
            case R.id.ttv_transactionCode:
                // Passes the configured field name, num and the current text to the master-data
                // chooser. The result returns under request 34 as an id and a name.
                MasterActivity.launchForResult(this, ttvTransactionCode.getFileName(), ttvTransactionCode.getNum(), ttvTransactionCode.getText(), 34);
                break;
            case R.id.ttv_overseas:
                final List<String> overseas = new ArrayList<>();
                overseas.add(getString(R.string.yes));
                overseas.add(getString(R.string.no));
                OptionsPickerView pvOverseas = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvOverseas.setText(overseas.get(options1));
                        // num becomes 1 for yes and 0 for no. Yes re-shows each overseas field
                        // whose configuration flag is 1; no hides all three without clearing their
                        // values.
                        ttvOverseas.setNum(options1 == 1 ? 0 : 1);
                        if (options1 == 0) {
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
                    }
                }).setTitleText(ttvOverseas.getTitle()).build();
                pvOverseas.setPicker(overseas, null, null);
                pvOverseas.show();
                break;
            case R.id.ttv_nationality:
                MasterActivity.launchForResult(this, ttvNationality.getFileName(), ttvNationality.getNum(), ttvNationality.getText(), 33);
                break;
            case R.id.ttv_contract:
                // The contract chooser gets the payment-method flag and the current contract app
                // number. Its result comes back under request 1.
                ContractChooseActivity.launchForResult(this, isContractPaymentMethod, detailEntity.getContractAppNumber(), 0, 1);
                break;
            case R.id.ttv_proj:
                // The project chooser gets the current project id and cost-center id. Its result
                // comes back under request 2.
                ProjectChooseActivity.launchForResult(this, StringUtil.getInt(detailEntity.getProjId()), StringUtil.getInt(ttvCostCenter.getReserve1()), 2);
                break;
            case R.id.ttv_date:
                // A new date re-runs the cutoff rule for invoice codes 1003, 1004 and 1005. An
                // earlier date hides and clears the tax and ticket fields. A later date restores
                // them for invoice type "1", with the rate taken from the matching invoice type.
                new DateTimePickerTools(this, ttvDate.getTitle(), ttvDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        ttvDate.setText(date);
                        if ("1003".equals(detailEntity.getInvoiceTypeCode()) || "1004".equals(detailEntity.getInvoiceTypeCode()) || "1005".equals(detailEntity.getInvoiceTypeCode())) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                            try {
                                if (sdf.parse(ttvDate.getText()).before(sdf.parse("2019/04/01"))) {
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
                                    if ("1".equals(detailEntity.getInvoiceType())) {
                                        if("1004".equals(detailEntity.getInvoiceTypeCode())){
                                            setFlightView(View.VISIBLE);
                                        }
                                        ttvTaxRate.setOnClickListener(null);
                                        // Invoice types are matched by comparing their numeric
                                        // code as text with the row's code, and the first match
                                        // supplies the rate. When none matches, the previous rate
                                        // text stays.
                                        for (InvoiceTypesEntity entity : invoiceTypesEntities) {
                                            if ((entity.getCode() + "").equals(detailEntity.getInvoiceTypeCode())) {
                                                ttvTaxRate.setText(entity.getTaxRate());
                                                break;
                                            }
                                        }
                                        setInvoiceAmount();
                                        ttvTaxRate.setVisibility(View.VISIBLE);
                                        // Tax fields come back only where their configuration
                                        // flag, saved as reserved text in initView, is "1".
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

                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });

                break;
            case R.id.ttv_expense_type:
                // Dismissing first keeps only one popup on screen before showTypeView builds a new
                // one.
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                showTypeView(ttvExpenseType);
                break;
            case R.id.ttv_currency:
                OptionsPickerView pvCurrency = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        NewExpenseHintEntity.CurrencysEntity currency = currencies.get(options1);

                        // A currency without a rate is given "1.0000", written into the shared
                        // currency entry itself, so the next pick of that currency already has it.
                        if (StringUtil.isBlank(currency.getExchangeRate()))
                            currency.setExchangeRate("1.0000");
                        ttvCurrency.setText(currency.getCurrency());
                        ttvCurrency.setReserve1(currency.getCurrencyCode());
                        // Setting both rate fields fires their watchers, which recompute the
                        // derived amounts and taxes. The block below then writes the local amount
                        // once more.
                        tetExchangeRate.setText(currency.getExchangeRate().trim());
                        tetInvCyPmtExchangeRate.setText(currency.getExchangeRate().trim());
                        detailEntity.setCurrency(currency.getCurrency());
                        detailEntity.setCurrencyCode(currency.getCurrencyCode());
                        if (StringUtil.isBlank(tetAmount.getText())) {
                            ttvBAmount.setText("");
                        } else {
                            if (StringUtil.isBlank(tetExchangeRate.getText())) {
                                ttvBAmount.setText(MoneyUtils.defaultformatMoney(tetAmount.getText()));
                            } else {
                                BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(tetExchangeRate.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                                ttvBAmount.setText(MoneyUtils.defaultformatMoney(bigDecimal + ""));
                            }
                        }

                    }
                }).setTitleText(ttvCurrency.getTitle()).build();
                List<String> currencyList = new ArrayList<>();
                for (NewExpenseHintEntity.CurrencysEntity currency : currencies) {
                    currencyList.add(currency.getCurrency());
                }

                pvCurrency.setPicker(currencyList, null, null);
                pvCurrency.show();
                break;
            case R.id.ttv_invoice_type:
                // Hides the soft keyboard before the invoice-type picker opens.
                collapseSoftInputMethod();
                List<String> invoiceList = Stream.of(invoiceTypesEntities).map(entity -> {
                    return entity.getName();
                }).toList();
                OptionsPickerView pvInvoice = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The picker index maps directly into invoiceTypesEntities, whose names
                        // built invoiceList. Type, name and code are stored as text on the row.
                        InvoiceTypesEntity invoiceTypesEntity = invoiceTypesEntities.get(options1);
                        ttvInvoiceType.setText(invoiceTypesEntity.getName());
                        detailEntity.setInvoiceTypeName(invoiceTypesEntity.getName());
                        detailEntity.setInvoiceType(invoiceTypesEntity.getType() + "");
                        detailEntity.setInvoiceTypeCode(invoiceTypesEntity.getCode() + "");

                        // Any type other than 1 hides and clears the rate and both taxes. Type 1
                        // shows the rate and re-shows tax fields whose configuration flag is "1".
                        if (invoiceTypesEntity.getType() != 1) {
                            ttvTaxRate.setVisibility(View.GONE);
                            tetTax.setVisibility(View.GONE);
                            tetExclTax.setVisibility(View.GONE);
                            ttvTaxRate.setText("");
                            tetTax.setText("");

                            tetInvPmtTax.setVisibility(View.GONE);
                            tetInvPmtAmountExclTax.setVisibility(View.GONE);
                            tetInvPmtTax.setText("");

                        } else {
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
                        // The code was just set from the chosen entry, so this is never null. Only
                        // 1004 shows the ticket fields, and any other code hides and clears them.
                        if(detailEntity.getInvoiceTypeCode().equals("1004")){
                            setFlightView(View.VISIBLE);
                        }else {
                            setFlightView(View.GONE);
                        }
                        // The same cutoff rule as initData: an earlier date clears and hides the
                        // tax and ticket fields. A later or equal date locks the rate picker and
                        // takes the rate from the matching invoice type.
                        if ("1003".equals(detailEntity.getInvoiceTypeCode()) || "1004".equals(detailEntity.getInvoiceTypeCode()) || "1005".equals(detailEntity.getInvoiceTypeCode())) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                            try {
                                if (sdf.parse(ttvDate.getText()).before(sdf.parse("2019/04/01"))) {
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
                                        if ((entity.getCode() + "").equals(detailEntity.getInvoiceTypeCode())) {
                                            ttvTaxRate.setText(entity.getTaxRate());
                                            break;
                                        }
                                    }


                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs after the cutoff block and sets the rate again for 1003, 1004 and
                        // 1005 only while the rate field is shown, so an early-dated row keeps no
                        // rate and no tax.
                        if (invoiceTypesEntity.getCode() == 1003 || invoiceTypesEntity.getCode() == 1004 || invoiceTypesEntity.getCode() == 1005) {
                            ttvTaxRate.setOnClickListener(null);
                            if (ttvTaxRate.getVisibility() == View.VISIBLE) {
                                ttvTaxRate.setText(invoiceTypesEntity.getTaxRate());
                                setInvoiceAmount();
                            }
                        } else {
                            ttvTaxRate.setOnClickListener(PaymentFeeActivity.this);
                        }
                    }
                }).setTitleText(ttvInvoiceType.getTitle()).build();

                pvInvoice.setPicker(invoiceList, null, null);
                pvInvoice.show();
                break;
            // Opens the accrued-entry chooser; the chosen list returns under request 36.
            case R.id.ttv_Accrued:
                //选择暂估录单详情列表了
                AccruedChooseActivity.launchForResult(this, 2,"",36 );
                break;
            case R.id.tv_sure:
                // Validation runs first. The row is then filled inside the upload callback, so
                // attachments hold what the widget delivers, not the local picks.
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(fileMapList -> {
                        if (detailEntity != null) {
                            detailEntity.setExpenseDate(ttvDate.getText());
                            detailEntity.setInvoiceNo(tetInvoiceNumber.getText());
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
                            detailEntity.setAttachments(fileMapList);
                            detailEntity.setInvCyPmtExchangeRate(StringUtil.getIntString(tetInvCyPmtExchangeRate.getText()));
                            detailEntity.setInvPmtAmount(StringUtil.getIntString(ttvInvPmtAmount.getText().replace(",", "")));
                            detailEntity.setInvPmtTax(StringUtil.getIntString(tetInvPmtTax.getText()));
                            detailEntity.setInvPmtAmountExclTax(StringUtil.getIntString(tetInvPmtAmountExclTax.getText()));
                            detailEntity.setOverseas(ttvOverseas.getNum());
                            detailEntity.setNationality(ttvNationality.getText());
                            detailEntity.setNationalityId(StringUtil.getInt(ttvNationality.getReserve1()));
                            detailEntity.setTransactionCode(ttvTransactionCode.getText());
                            detailEntity.setTransactionCodeId(StringUtil.getInt(ttvTransactionCode.getReserve1()));
                            detailEntity.setHandmadePaper(StringUtil.getInt(ttvHandmadePaper.getReserve1()));
                            // Prepay dates are year-month text, and the day and time are appended:
                            // "yyyy/MM" becomes "yyyy/MM/01 00:00". Blank dates are stored as
                            // null.
                            detailEntity.setPrepayStartDate(StringUtil.isBlank(ttvPrepayDateStart.getText()) ? null : (ttvPrepayDateStart.getText() + "/01 00:00"));
                            detailEntity.setPrepayEndDate(StringUtil.isBlank(ttvPrepayDateEnd.getText()) ? null : (ttvPrepayDateEnd.getText() + "/01 00:00"));
                            detailEntity.setReserved1(mReserved.getValuesFromKey("Reserved1") + "");
                            detailEntity.setReserved2(mReserved.getValuesFromKey("Reserved2") + "");
                            detailEntity.setReserved3(mReserved.getValuesFromKey("Reserved3") + "");
                            detailEntity.setReserved4(mReserved.getValuesFromKey("Reserved4") + "");
                            detailEntity.setReserved5(mReserved.getValuesFromKey("Reserved5") + "");
                            // Mode 2 posts the row and finishes only on success. Mode 1 returns
                            // the row to the caller under DATA.
                            if (type == 2) {
                                save(detailEntity);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("DATA", detailEntity);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Every case except the voice result reads data without a null
        // check, so choosers must return an intent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 18:
                    // The chosen activity is stored as ids and names on both levels, and the
                    // combined text is stored as the activity name.
                    ProjActivityEntity projActivityEntity = data.getParcelableExtra("DATA");
                    projectActivityLv1 = projActivityEntity.getId_Lv1();
                    projectActivityLv1Name = projActivityEntity.getName_Lv1();
                    projectActivityLv2 = projActivityEntity.getId();
                    projectActivityLv2Name = projActivityEntity.getName();
                    ttvProjActivity.setText(StringUtil.addStr(projectActivityLv1Name, projectActivityLv2Name, "/"));
                    detailEntity.setProjActivityName(ttvProjActivity.getText());
                    detailEntity.setProjectActivityLv1(projectActivityLv1);
                    detailEntity.setProjectActivityLv1Name(projectActivityLv1Name);
                    detailEntity.setProjectActivityLv2(projectActivityLv2);
                    detailEntity.setProjectActivityLv2Name(projectActivityLv2Name);
                    break;
                case 2:
                    ProjsEntity projsEntity = data.getParcelableExtra("CHOOSEITEM");
                    ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, projsEntity.getNo(), projsEntity.getProjName()));
                    ttvProj.setObject(projsEntity);
                    detailEntity.setProjName(ttvProj.getText());
                    detailEntity.setProjId(String.valueOf(projsEntity.getId()));
                    detailEntity.setProjMgr(projsEntity.getProjMgr());
                    detailEntity.setProjMgrUserId(projsEntity.getProjMgrUserId());
                    break;
                case 1:
                    ContractEntity contractEntity = data.getParcelableExtra("CHOOSEITEM");
                    ttvContract.setText(StringUtil.addStr(contractEntity.getContractNo(), contractEntity.getContractName(), "/"));
                    ttvContract.setObject(contractEntity);
                    detailEntity.setContractName(contractEntity.getContractName());
                    detailEntity.setContractNo(contractEntity.getContractNo());
                    // The contract task id is stored as the contract app number. The next
                    // contract-chooser launch passes it back as the current choice.
                    detailEntity.setContractAppNumber(String.valueOf(contractEntity.getTaskId()));
                    detailEntity.setContractGridOrder(contractEntity.getGridOrder());
                    break;
                case 16:
                    // Speech text is appended to the existing remark, not replacing it.
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        vetRemark.setText(vetRemark.getText() + result);
                    }
                    break;
                case 34:
                    int ID = data.getIntExtra("NAMEID", 0);
                    String NAME = data.getStringExtra("NAME");
                    ttvTransactionCode.setText(NAME);
                    ttvTransactionCode.setReserve1(ID + "");
                    break;
                case 33:
                    int id1 = data.getIntExtra("NAMEID", 0);
                    String name1 = data.getStringExtra("NAME");
                    ttvNationality.setText(name1);
                    ttvNationality.setReserve1(id1 + "");
                    break;
                // Not launched from this class; the returned photo paths are handed to the
                // attachment widget.
                case 994:
                    ArrayList<String> paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(paths);
                    break;
                case 989:
                    TraCostCenterEntity report_centerEntity = data.getParcelableExtra("CHOOSEITEM");
                    ttvCostCenter.setText(report_centerEntity.getCostCenter());
                    ttvCostCenter.setReserve1(String.valueOf(report_centerEntity.getId()));
                    detailEntity.setCostCenter(ttvCostCenter.getText());
                    detailEntity.setCostCenterId(ttvCostCenter.getReserve1());
                    detailEntity.setCostCenterMgr(report_centerEntity.getCostCenterMgr());
                    detailEntity.setCostCenterMgrUserId(report_centerEntity.getCostCenterMgrUserId());
                    break;
                case 35:
                    FeeEntity feeEntity = data.getParcelableExtra("CHOOSEITEM");
                    ttvFeeApp.setText(StringUtil.addStr(feeEntity.getSerialNo(), feeEntity.getReason(), "/"));
                    ttvFeeApp.setReserve1(String.valueOf(feeEntity.getTaskId()));
                    detailEntity.setFeeAppNumber(ttvFeeApp.getReserve1());
                    detailEntity.setFeeAppInfo(ttvFeeApp.getText());
                    break;
                // The VIEW extra names which reserved field the chosen text belongs to.
                case 187:
                    String viewName = data.getStringExtra("VIEW");
                    String name = data.getStringExtra("NAME");
                    mReserved.setChooseText(viewName, name);
                    break;
                case 36:
                    // Each entry gets a line "serialNo/reason-gridOrder", for example A1, Rent and
                    // 2 give "A1/Rent-2". That text is also stored in the entry's
                    // accruedDetailInfo before the whole list is saved as JSON, so initData can
                    // rebuild the same lines.
                    List<DetailEntity> detailEntities = data.getParcelableArrayListExtra("DATA");
                    String strData = "";
                    for (DetailEntity de : detailEntities){
                        strData = StringUtil.addStr(strData,de.getSerialNo()+"/"+de.getReason()+"-"+de.getGridOrder(),"\n");
                        de.setAccruedDetailInfo(de.getSerialNo()+"/"+de.getReason()+"-"+de.getGridOrder());
                    }
                    ttvAccrued.setText(strData);
                    detailEntity.setAccruedList(new Gson().toJson(detailEntities));
                    break;
            }
        }
    }

    /**
     * 设置隐藏还是显示
     *
     * @param viewInfoEntity
     * @param view
     */
    private void setViewShow(ViewInfoEntity viewInfoEntity, View view) {
        // Show flag 0 hides the view and 1 shows it. Any other value leaves its current
        // visibility.
        if (viewInfoEntity == null || view == null)
            return;
        switch (viewInfoEntity.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 设置输入框的标题和提示字体
     *
     * @param viewInfoEntity
     * @param view
     */
    private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View view) {
        // A non-blank description replaces the title. Required fields join viewList, and their
        // hint gains a required suffix or becomes a generic prompt. For optional fields, non-blank
        // tips become the hint.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleTextView) view).setHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleTextView) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.approve_please_choose));
                }
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((TitleEditText) view).setTitle(viewInfoEntity.getDescription());
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleEditText) view).setContentHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleEditText) view).setContentHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (view instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((TitleEditTextAmount) view).setTitle(viewInfoEntity.getDescription());
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleEditTextAmount) view).setContentHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleEditTextAmount) view).setContentHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditTextAmount) view).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((VoiceEditText) view).setTitle(viewInfoEntity.getDescription());
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((VoiceEditText) view).setHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((VoiceEditText) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                }
            }
        } else {
            // Other widgets, such as the attachment picker, get no title or hint here and are only
            // registered when required.
            if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }

    /**
     * Loads the two-level expense-type tree for the given cost list and rebuilds the popup's data
     * from it. The load is asynchronous, so the popup stays empty until it succeeds.
     */
    public void initCostType(int costType) {
        NetAPI.getCostList(costType, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                listEntities = new Gson().fromJson(response, new TypeToken<List<NewTypesEntity.ExpTypListOutputsEntity>>() {
                }.getType());
                // The three collections are cleared before rebuilding, so a repeated load replaces
                // the tree instead of appending to it.
                leftData.clear();
                leftbackData.clear();
                rightData.clear();
                for (NewTypesEntity.ExpTypListOutputsEntity typesEntity : listEntities) {
                    ParentTypeEntity parent = new ParentTypeEntity();
                    parent.setId(typesEntity.getId());
                    parent.setExpenseCode(typesEntity.getExpenseCode());
                    parent.setExpenseType(typesEntity.getExpenseType());
                    parent.setExpenseIcon(typesEntity.getExpenseIcon());
                    parent.setIsTravel(typesEntity.getIsTravel());
                    parent.setIsDaily(typesEntity.getIsDaily());
                    parent.setIsApproval(typesEntity.getIsApproval());
                    leftData.add(typesEntity.getExpenseType());
                    leftbackData.add(parent);
                    //添加item
                    ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> childList = new ArrayList<>();
                    for (int j = 0; j < typesEntity.getGetExpTypeList().size(); j++) {
                        childList.add(typesEntity.getGetExpTypeList().get(j));
                    }
                    // Children are copied into a new list. If two parents share a name, the later
                    // one replaces the earlier in rightData while leftData keeps both names.
                    rightData.put(typesEntity.getExpenseType(), childList);
                }

            }

            @Override
            public void onErro(String erro, Exception e) {
                // On failure the tree keeps whatever it held before, which is empty if nothing
                // loaded yet.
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

    //展示费用类型树
    public void showTypeView(TitleTextView ttv) {
        //当数据为空的时候直接返回
        if (leftData == null || leftData.size() == 0 || rightData == null || rightData.size() == 0) {
            // Shown when the tree has not loaded or the server returned no types.
            TostUtil.show("无相关费用类别");
            return;
        }
        pop = new SelectPop(this, getWindow(), "", rightData, leftData, new SelectPop.OnSelectedFinish() {
            @Override
            public void onSelectedFinish(int position1, String parent, int position2, String child) {
                // The popup reports the parent name and child index, resolved through rightData.
                // The five expense fields are copied onto the row, and the icon bounds are fixed
                // at 60 by 60 pixels.
                NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity = rightData.get(parent).get(position2);
                ttv.setText(StringUtil.addStr(entity.getExpenseCat(), entity.getExpenseType(), "/"));
                Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(entity.getExpenseIcon(), 2));
                // 这一步必须要做,否则不会显示.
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
        pop.showAtLocation((View) findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);
    }

    //item选中事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity typeEntity) {
        // Event-bus path for an expense-type pick, run on the main thread. It stores the same five
        // fields on the row as the popup does, and joins category and type with "/" directly.
        ttvExpenseType.setText(typeEntity.getExpenseCat() + "/" + typeEntity.getExpenseType());

        detailEntity.setExpenseCatCode(typeEntity.getExpenseCatCode());
        detailEntity.setExpenseCat(typeEntity.getExpenseCat());
        detailEntity.setExpenseType(typeEntity.getExpenseType());
        detailEntity.setExpenseCode(typeEntity.getExpenseCode());
        detailEntity.setExpenseIcon(typeEntity.getExpenseIcon());
        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(detailEntity.getExpenseIcon(), 2));
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, 60, 60);
        ttvExpenseType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Returns false at the first failed rule and shows a toast for it. A non-CNY currency may not
     * go with invoice codes 1003 to 1006. Each required field that is checked must be filled.
     * Visible ticket fields must add up to the amount.
     */
    public boolean checkText(List<View> list) {
        //校验编辑栏
        //校验非人民币
        if (!"CNY".equals(ttvCurrency.getReserve1()) && !StringUtil.isBlank(detailEntity.getInvoiceTypeCode()) && "1003100410051006".contains(detailEntity.getInvoiceTypeCode())) {
            // Reached when the currency code is not CNY while the invoice code is non-blank and
            // occurs in the joined string of codes 1003 to 1006. The test is a substring match on
            // that string.
            TostUtil.show(getString(R.string.bizhongbushirenminbifapiaoleixing));
            return false;
        }
        // Hidden tax-rate, tax and excl-tax fields are dropped so they are not demanded. The list
        // changed here is viewList itself.
        if (ttvTaxRate.getVisibility() == View.GONE) {
            list.remove(ttvTaxRate);
        }
        if (tetTax.getVisibility() == View.GONE) {
            list.remove(tetTax);
        }
        if (tetExclTax.getVisibility() == View.GONE) {
            list.remove(tetExclTax);
        }
        // While the ticket fields are shown, all four join the required list before the loop runs.
        if(tetAirTicketPrice.getVisibility()==View.VISIBLE){
            list.add(tetAirTicketPrice);
            list.add(tetDevelopmentFund);
            list.add(tetFuelSurcharge);
            list.add(tetOtherTaxes);
        }
        // Title text and edit fields are checked only when visible. List, reserved-child and voice
        // fields are checked whatever their visibility. The attachment widget passes with at least
        // one file.
        for (View view : list) {
            if (view instanceof TitleTextView && view.getVisibility() == View.VISIBLE ) {
                TitleTextView ttv = (TitleTextView) view;
                if (ttv.getText() == null || ttv.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ttv.getTitle());
                    return false;
                }
            }
            if (view instanceof TitleListView) {
                TitleListView tlv = (TitleListView) view;
                if (tlv.getText() == null || tlv.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + tlv.getTitle());
                    return false;
                }
                continue;
            }
            if (view instanceof TitleEditText && view.getVisibility() == View.VISIBLE) {
                TitleEditText tet = (TitleEditText) view;
                if (tet.getText() == null || tet.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + tet.getTitle());
                    return false;
                }
                continue;
            }
            if (view instanceof TitleEditTextAmount && view.getVisibility() == View.VISIBLE) {
                TitleEditTextAmount tet = (TitleEditTextAmount) view;
                if (tet.getText() == null || tet.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + tet.getTitle());
                    return false;
                }
                continue;
            }
            if (view instanceof TitleEditTextFuAmount && view.getVisibility() == View.VISIBLE) {
                TitleEditTextFuAmount tet = (TitleEditTextFuAmount) view;
                if (tet.getText() == null || tet.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + tet.getTitle());
                    return false;
                }
                continue;
            }
            if (view instanceof ReservedChildView) {
                ReservedChildView rcv = (ReservedChildView) view;
                if (StringUtil.isBlank(rcv.getText())) {
                    TostUtil.show(rcv.getToastHint());
                    return false;
                }
                continue;
            }
            if (view == ppfvView) {
                if (ppfvView.getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ppfvView.getTitle());
                    return false;
                }
                continue;
            }
            if (view instanceof VoiceEditText) {
                VoiceEditText ttv = (VoiceEditText) view;
                if (ttv.getText() == null || ttv.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ttv.getTitle());
                    return false;
                }
                continue;
            }
        }
        // The four ticket parts must equal the amount: 800, 50, 100 and 50 add up to 1000, which
        // passes only for an amount of 1000.
        if(tetAirTicketPrice.getVisibility()==View.VISIBLE){
            String total = BigDecimalUtil.add(new String[]{tetAirTicketPrice.getText(),tetDevelopmentFund.getText(),tetFuelSurcharge.getText(),tetOtherTaxes.getText()});
            if(BigDecimalUtil.compareTo(tetAmount.getText(),total)!=0){
                TostUtil.show(getString(R.string.jipiaojinejiaoyan));
                return false;
            }
        }
        return true;
    }

    /**
     * Shows or hides the five ticket fields together. Hiding also clears them, so values from a
     * previous invoice type are not saved on confirm.
     */
    private void setFlightView(int visibility){ // 飞机票类的显示
        tetAirlineFuelFee.setVisibility(visibility);
        tetAirTicketPrice.setVisibility(visibility);
        tetDevelopmentFund.setVisibility(visibility);
        tetFuelSurcharge.setVisibility(visibility);
        tetOtherTaxes.setVisibility(visibility);
        if(visibility==View.GONE){
            tetAirlineFuelFee.setText("");
            tetAirTicketPrice.setText("");
            tetDevelopmentFund.setText("");
            tetFuelSurcharge.setText("");
            tetOtherTaxes.setText("");
        }
    }

    /**
     * Yes comes first, so callers map index 0 to "1" and index 1 to "0".
     */
    private List<String> getYn() {
        List<String> data = new ArrayList<>();
        data.add(getString(R.string.yes));
        data.add(getString(R.string.no));
        return data;
    }

    /**
     * Used only in save mode 2. The whole row is posted as JSON.
     */
    private void save(DetailEntity entity) {
        NetAPI.savePaymentExpenseUser(new Gson().toJson(entity), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                // Success returns RESULT_OK with an empty intent, unlike mode 1, which returns the
                // row under DATA.
                setResult(RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onErro(String erro, Exception e) {
                // On failure the server's message is shown and the form stays open for another
                // try.
                TostUtil.show(erro);
            }

            @Override
            public void complite() {
            }

            @Override
            public void start() {
            }
        }, TAG);
    }

    private void reganRule() {
    }


}

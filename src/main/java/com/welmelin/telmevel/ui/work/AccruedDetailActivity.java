/*
 * Builds an Android form for one accrual line item and returns the filled DetailEntity to the
 * caller under the extra "DATA". The caller passes in field settings (VIEWINFO), tax rates,
 * currencies and, for edits, an existing detail. initView shows or hides each widget and sets its
 * title and hint from those settings, and it gathers the required widgets into viewList. initData
 * fills the widgets from an existing detail, or else starts a new one, and begins fetching the
 * expense type tree. Pickers, chooser activities and the expense type popup then write into both
 * the widgets and detailEntity. Amount, exchange rate and tax rate changes recompute the derived
 * amounts, and tv_sure validates before copying the remaining widget text into the entity.
 */
package com.welmelin.telmevel.ui.work;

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
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FeeEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TaxRatesEntiy;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AccruedChooseActivity;
import com.welmelin.telmevel.ui.Commom.ContractChooseActivity;
import com.welmelin.telmevel.ui.Commom.FeeChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lifecycle hooks (initTitle, initView, initData, initListener) are overrides of BaseActivity, and
 * clicks from every registered widget arrive in the single onClick below, dispatched by view id.
 */
public class AccruedDetailActivity extends BaseActivity {

    /**
     * Butter Knife fills each field with the layout view of the matching id; initView uses them
     * right after setContentViewMy, so binding has to have happened by then.
     */
    @BindView(R.id.ttv_accrued_type)
    TitleTextView ttvAccruedType;
    @BindView(R.id.ttv_accrued_detail)
    TitleTextView ttvAccruedDetail;
    @BindView(R.id.ttv_accrued_month)
    TitleTextView ttvAccruedMonth;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.ttv_expense_type)
    TitleTextView ttvExpenseType;
    @BindView(R.id.tet_desc)
    TitleEditText tetDesc;
    @BindView(R.id.tet_supplier)
    TitleEditText tetSupplier;
    @BindView(R.id.tet_amount)
    TitleEditTextAmount tetAmount;
    @BindView(R.id.ttv_currency)
    TitleTextView ttvCurrency;
    @BindView(R.id.tet_exchangeRate)
    TitleEditText tetExchangeRate;
    @BindView(R.id.ttv_bAmount)
    TitleTextView ttvBAmount;
    @BindView(R.id.ttv_invoice_type)
    TitleTextView ttvInvoiceType;
    @BindView(R.id.ttv_tax_rate)
    TitleTextView ttvTaxRate;
    @BindView(R.id.ttv_tax)
    TitleTextView ttvTax;
    @BindView(R.id.ttv_exclTax)
    TitleTextView ttvExclTax;
    @BindView(R.id.ttv_isSupport)
    TitleTextView ttvIsSupport;
    @BindView(R.id.ttv_contract_date)
    TitleTextView ttvContractDate;
    @BindView(R.id.ttv_contract)
    TitleTextView ttvContract;
    @BindView(R.id.ttv_feeApp)
    TitleTextView ttvFeeApp;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.gv_costtype)
    GridViewInScrollView gvCosttype;

    /**
     * Widgets that must be non-empty before saving. setViewHintAndTitle adds each field whose
     * config has isRequired == 1, in config order, and checkText adds or removes the accrued
     * detail and contract date views on each save depending on current selections.
     */
    private List<View> viewList = new ArrayList<>();
    private int typeShow = 1;
    /**
     * Field settings from the VIEWINFO extra; initView matches each entry's fieldName against a
     * fixed set of names.
     */
    List<ViewInfoEntity> viewInfos;
    /**
     * The record being edited. initData creates an empty one when none was passed, so chooser and
     * picker callbacks can always write into it, and setViewData mode 2 swaps in a new instance.
     */
    private DetailEntity detailEntity;
    /**
     * Options for the tax rate picker; when null, tapping the tax rate does nothing.
     */
    List<TaxRatesEntiy> taxRates;
    /**
     * Options for the currency picker; picker index n maps to currencys.get(n), so the displayed
     * list is built in the same order.
     */
    List<NewExpenseHintEntity.CurrencysEntity> currencys;
    /**
     * Resolves an expense icon code to a drawable resource id; created in initData, before any
     * expense type can be picked.
     */
    private TypeHelper typehelper;
    private SimpleAdapter sim_adapter;
    private ArrayList<Map<String, Object>> data_list;
    /**
     * The expense type popup that is currently open, kept so a new tap can dismiss it before
     * opening another.
     */
    private SelectPop pop;

    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    /**
     * Parsed expense type tree from getCostList, handed whole to SelectPop as well.
     */
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    /**
     * Top-level expense type names in server order, shown as the popup's left column.
     */
    private ArrayList<String> leftData = new ArrayList<>();
    /**
     * One ParentTypeEntity per entry of leftData, at the same index.
     */
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    /**
     * Child types keyed by the top-level expense type name. If two top-level entries share a name,
     * the later one's children replace the earlier's here while leftData still lists the name
     * twice.
     */
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();

    /**
     * Starts a new, empty detail. The lists are cast to ArrayList, so passing any other List type
     * throws ClassCastException, and the context must be an Activity because of the
     * startActivityForResult cast.
     */
    public static void launchForResult(Context c, List<ViewInfoEntity> viewInfoEntities,
                                       List<TaxRatesEntiy> taxRates, List<NewExpenseHintEntity.CurrencysEntity> currencys, int requestCode) {
        Intent it = new Intent(c, AccruedDetailActivity.class);
        it.putParcelableArrayListExtra("VIEWINFO", (ArrayList<? extends Parcelable>) viewInfoEntities);
        it.putParcelableArrayListExtra("TAXRATE", (ArrayList<? extends Parcelable>) taxRates);
        it.putParcelableArrayListExtra("CURRENCY", (ArrayList<? extends Parcelable>) currencys);
        ((Activity) c).startActivityForResult(it, requestCode);
    }

    /**
     * Same as the overload above but also passes an existing detail under "DATA", which initData
     * uses to fill the form in mode 1. The same ArrayList and Activity casts apply.
     */
    public static void launchForResult(Context c, DetailEntity detail, List<ViewInfoEntity> viewInfoEntities,
                                       List<TaxRatesEntiy> taxRates, List<NewExpenseHintEntity.CurrencysEntity> currencys, int requestCode) {
        Intent it = new Intent(c, AccruedDetailActivity.class);
        it.putParcelableArrayListExtra("VIEWINFO", (ArrayList<? extends Parcelable>) viewInfoEntities);
        it.putParcelableArrayListExtra("TAXRATE", (ArrayList<? extends Parcelable>) taxRates);
        it.putParcelableArrayListExtra("CURRENCY", (ArrayList<? extends Parcelable>) currencys);
        it.putExtra("DATA", detail);
        ((Activity) c).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate so viewInfos, the option lists and
        // detailEntity are already assigned if BaseActivity's onCreate goes on to call initView or
        // initData.
        viewInfos = this.getIntent().getParcelableArrayListExtra("VIEWINFO");
        taxRates = this.getIntent().getParcelableArrayListExtra("TAXRATE");
        currencys = this.getIntent().getParcelableArrayListExtra("CURRENCY");
        currencys = this.getIntent().getParcelableArrayListExtra("CURRENCY");
        detailEntity = this.getIntent().getParcelableExtra("DATA");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        // getLocalClassName gives the class name relative to the app package.
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle("申请明细");
    }

    @Override
    public void initView() {
        // The layout has to be set before the loop, since every case touches a bound widget.
        setContentViewMy(R.layout.activity_accrued_detail);
        // Each config entry drives one widget; an unrecognised fieldName is ignored. Because
        // entries are handled in list order, viewList follows that order, and checkText reports
        // the first empty required field in it.
        for (ViewInfoEntity viewInfoEntity : viewInfos) {
            switch (viewInfoEntity.getFieldName()) {
                case "AccruedType":
                    setViewShow(viewInfoEntity, ttvAccruedType);
                    setViewHintAndTitle(viewInfoEntity, ttvAccruedType);
                    break;
                case "AccruedName":
                    setViewShow(viewInfoEntity, ttvAccruedDetail);
                    setViewHintAndTitle(viewInfoEntity, ttvAccruedDetail);
                    break;
                case "AccruedMonth":
                    setViewShow(viewInfoEntity, ttvAccruedMonth);
                    setViewHintAndTitle(viewInfoEntity, ttvAccruedMonth);
                    break;
                case "ProjId":
                    setViewShow(viewInfoEntity, ttvProj);
                    setViewHintAndTitle(viewInfoEntity, ttvProj);
                    break;
                case "ExpenseCode":
                    setViewShow(viewInfoEntity, ttvExpenseType);
                    setViewHintAndTitle(viewInfoEntity, ttvExpenseType);
                    break;
                case "ExpenseDesc":
                    setViewShow(viewInfoEntity, tetDesc);
                    setViewHintAndTitle(viewInfoEntity, tetDesc);
                    break;
                case "SupplierId":
                    setViewShow(viewInfoEntity, tetSupplier);
                    setViewHintAndTitle(viewInfoEntity, tetSupplier);
                    // The supplier's choose button is only made visible when SupplierId is
                    // configured; its taps reach onClick as R.id.tv_choose.
                    tetSupplier.getTvChoose().setVisibility(View.VISIBLE);
                    break;
                case "Amount":
                    setViewShow(viewInfoEntity, tetAmount);
                    setViewHintAndTitle(viewInfoEntity, tetAmount);
                    break;
                case "CurrencyCode":
                    setViewShow(viewInfoEntity, ttvCurrency);
                    setViewHintAndTitle(viewInfoEntity, ttvCurrency);
                    break;
                case "ExchangeRate":
                    setViewShow(viewInfoEntity, tetExchangeRate);
                    setViewHintAndTitle(viewInfoEntity, tetExchangeRate);
                    break;
                case "LocalCyAmount":
                    setViewShow(viewInfoEntity, ttvBAmount);
                    setViewHintAndTitle(viewInfoEntity, ttvBAmount);
                    break;
                case "IsVAT":
                    setViewShow(viewInfoEntity, ttvInvoiceType);
                    setViewHintAndTitle(viewInfoEntity, ttvInvoiceType);
                    break;
                case "TaxRate":
                    setViewShow(viewInfoEntity, ttvTaxRate);
                    setViewHintAndTitle(viewInfoEntity, ttvTaxRate);
                    break;
                case "Tax":
                    setViewShow(viewInfoEntity, ttvTax);
                    setViewHintAndTitle(viewInfoEntity, ttvTax);
                    break;
                case "ExclTax":
                    setViewShow(viewInfoEntity, ttvExclTax);
                    setViewHintAndTitle(viewInfoEntity, ttvExclTax);
                    break;
                case "IsSupportMaterials":
                    setViewShow(viewInfoEntity, ttvIsSupport);
                    setViewHintAndTitle(viewInfoEntity, ttvIsSupport);
                    break;
                case "EstimateContractSignTime":
                    setViewShow(viewInfoEntity, ttvContractDate);
                    setViewHintAndTitle(viewInfoEntity, ttvContractDate);
                    break;
                case "ContractAppNumber":
                    setViewShow(viewInfoEntity, ttvContract);
                    setViewHintAndTitle(viewInfoEntity, ttvContract);
                    break;
                case "FeeAppNumber":
                    setViewShow(viewInfoEntity, ttvFeeApp);
                    setViewHintAndTitle(viewInfoEntity, ttvFeeApp);
                    break;


            }
        }
    }

    // 设置字段是否显示
    private void setViewShow(ViewInfoEntity viewInfoEntity, View view) {
        // isShow 0 hides the view with GONE and 1 shows it; any other value leaves the layout's
        // own visibility in place.
        if (viewInfoEntity == null || view == null) return;
        switch (viewInfoEntity.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    // 设置字段标题和提示语
    private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View view) {
        // Each widget class has its own title and hint setters, so the branches repeat one rule. A
        // non-blank description replaces the title. For isRequired 0, non-blank tips become the
        // hint. For isRequired 1, the view joins viewList and the hint becomes tips plus a
        // required suffix, or the suffix alone when tips are blank. Any other isRequired value
        // changes neither hint nor viewList.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
            }
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleTextView) view).setHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {
                // Picker-style TitleTextView fields get the approve_required_choose suffix, or
                // approve_please_choose when there are no tips, while text inputs below use
                // approve_required.
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleTextView) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.approve_please_choose));
                }
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleEditText) view).setTitle(viewInfoEntity.getDescription());
            }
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
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleEditTextAmount) view).setTitle(viewInfoEntity.getDescription());
            }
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
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((VoiceEditText) view).setTitle(viewInfoEntity.getDescription());
            }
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
            // Views of any other type get no title or hint, but can still be registered as
            // required.
            if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }

    @Override
    public void initData() {
        // typehelper is created before anything can open the expense type popup or receive an
        // expense type event, both of which need it for the icon.
        typehelper = new TypeHelper(this);
        if (detailEntity != null) {
            // An accrued type of "1" shows the tiaozheng string and anything else the xinzeng
            // string. reserve1 keeps the raw code, matching the picker's 0/1 index that checkText
            // reads.
            ttvAccruedType.setText(getString("1".equals(detailEntity.getAccruedType()) ? R.string.tiaozheng : R.string.xinzeng));
            ttvAccruedType.setReserve1(detailEntity.getAccruedType());
            // Mode 1 fills every widget from the detail passed in the intent.
            setViewData(1, detailEntity);
        } else {
            detailEntity = new DetailEntity();
        }
        // The fetch is asynchronous; until it succeeds, tapping the expense type shows a toast.
        initCostType();
    }

    @Override
    public void initListener() {
        ttvAccruedType.setOnClickListener(this);
        ttvAccruedDetail.setOnClickListener(this);
        ttvAccruedMonth.setOnClickListener(this);
        ttvProj.setOnClickListener(this);
        ttvExpenseType.setOnClickListener(this);
        // The listener goes on the supplier's choose button, not the whole row, so the supplier
        // text itself stays editable.
        tetSupplier.getTvChoose().setOnClickListener(this);
        ttvCurrency.setOnClickListener(this);
        ttvInvoiceType.setOnClickListener(this);
        ttvTaxRate.setOnClickListener(this);
        ttvIsSupport.setOnClickListener(this);
        ttvContractDate.setOnClickListener(this);
        ttvContract.setOnClickListener(this);
        ttvFeeApp.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        // Any change to the amount or the exchange rate text, typed or set in code, reruns
        // setAmount so the local amount, tax and excl-tax stay derived from the current inputs.
        tetAmount.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setAmount();
            }
        });
        tetExchangeRate.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setAmount();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The picker index is stored as reserve1, so "0" means xinzeng and "1" tiaozheng;
            // choosing "1" makes the accrued detail required in checkText.
            case R.id.ttv_accrued_type:
                final List<String> types = new ArrayList<>();
                types.add(getString(R.string.xinzeng));
                types.add(getString(R.string.tiaozheng));
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvAccruedType.setText(types.get(options1));
                        ttvAccruedType.setReserve1(String.valueOf(options1));
                    }
                }).setTitleText(ttvAccruedType.getTitle()).build();
                pvOptions.setPicker(types, null, null);
                pvOptions.show();
                break;
            case R.id.ttv_accrued_detail:
                // Request code 5 comes back to onActivityResult, which replaces the record through
                // setViewData mode 2.
                AccruedChooseActivity.launchForResult(this, ttvAccruedDetail.getReserve1(), 5);
                break;
            case R.id.ttv_accrued_month:
                // The year-month text set here gets "/01" appended on save, and setViewData shows
                // back only its first seven characters.
                new DateTimePickerTools(this, ttvAccruedMonth.getTitle(),
                        ttvAccruedMonth.getText(), new DateTimePickerTools.YearMonthPickerListener() {
                    @Override
                    public void yearMonthPicker(String dateTime) {
                        ttvAccruedMonth.setText(dateTime);
                    }
                });

                break;
            case R.id.ttv_proj:
                // Request code 1; the current project id is passed as an int, presumably to
                // preselect it, via StringUtil.getInt.
                ProjectChooseActivity.launchForResult(this, StringUtil.getInt(detailEntity.getProjId()), 0, 1);
                break;
            case R.id.ttv_expense_type:
                // Any popup still showing is dismissed first, because showTypeView replaces the
                // pop reference with a new one.
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                showTypeView(ttvExpenseType);
                break;
            case R.id.tv_choose:
                // Request code 2; the current supplier reserve value goes to the chooser.
                SupplierChooseActivity.launchForResult(this, tetSupplier.getReserved1(), 2);
                break;
            case R.id.ttv_currency:
                OptionsPickerView avOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // A currency with a blank rate gets "1.0000" written onto the list element
                        // itself, so later picks of that currency already carry it.
                        NewExpenseHintEntity.CurrencysEntity entity = currencys.get(options1);
                        if (StringUtil.isBlank(entity.getExchangeRate())) {
                            entity.setExchangeRate("1.0000");
                        }
                        ttvCurrency.setText(entity.getCurrency());
                        ttvCurrency.setReserve1(entity.getCurrencyCode());
                        // Setting the rate text fires its watcher, and setAmount is also called
                        // explicitly after the currency fields are stored.
                        tetExchangeRate.setText(entity.getExchangeRate().trim());
                        detailEntity.setCurrency(entity.getCurrency());
                        detailEntity.setCurrencyCode(entity.getCurrencyCode());
                        setAmount();
                    }
                }).setTitleText(ttvCurrency.getTitle()).build();
                List<String> list = new ArrayList<>();
                for (NewExpenseHintEntity.CurrencysEntity currency : currencys) {
                    list.add(currency.getCurrency());
                }
                avOptions.setPicker(list, null, null);
                avOptions.show();
                break;
            case R.id.ttv_invoice_type:
                final List<String> isvats = new ArrayList<>();
                isvats.add(getString(R.string.yes));
                isvats.add(getString(R.string.no));
                OptionsPickerView voOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvInvoiceType.setText(isvats.get(options1));
                        // Index 0 (yes) is stored as "1" and index 1 (no) as "0", the same codes
                        // setViewData reads back.
                        ttvInvoiceType.setReserve1(options1 == 1 ? "0" : "1");
                        detailEntity.setIsvat(ttvInvoiceType.getReserve1());
                        // Choosing no detaches the tax rate picker and forces the rate to "0"
                        // before recomputing. Choosing yes only reattaches the picker and leaves
                        // the current rate text as it is.
                        if (options1 == 1) {
                            ttvTaxRate.setOnClickListener(null);
                            ttvTaxRate.setText("0");
                            setAmount();
                        } else {
                            ttvTaxRate.setOnClickListener(AccruedDetailActivity.this);
                        }
                    }
                }).setTitleText(ttvInvoiceType.getTitle()).build();
                voOptions.setPicker(isvats, null, null);
                voOptions.show();
                break;
            case R.id.ttv_tax_rate:
                if (taxRates == null) return;
                // Picker labels are the tax rate strings in list order, and the chosen string
                // becomes the rate text that setAmount uses.
                List<String> shuilvs = Stream.of(taxRates).map(entiy -> entiy.getTaxRate()).toList();
                OptionsPickerView rtOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvTaxRate.setText(shuilvs.get(options1));
                        setAmount();
                    }
                }).setTitleText(ttvTaxRate.getTitle()).build();
                rtOptions.setPicker(shuilvs, null, null);
                rtOptions.show();
                break;
            case R.id.ttv_isSupport:
                final List<String> isSupports = new ArrayList<>();
                isSupports.add(getString(R.string.yes));
                isSupports.add(getString(R.string.no));
                OptionsPickerView isOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvIsSupport.setText(isSupports.get(options1));
                        // Same yes/no coding as the invoice type: "1" for yes, "0" for no. A "0"
                        // makes the contract date required in checkText.
                        ttvIsSupport.setReserve1(options1 == 1 ? "0" : "1");
                        detailEntity.setIsSupportMaterials(ttvIsSupport.getReserve1());
                    }
                }).setTitleText(ttvIsSupport.getTitle()).build();
                isOptions.setPicker(isSupports, null, null);
                isOptions.show();
                break;
            case R.id.ttv_contract_date:
                new DateTimePickerTools(this, ttvContractDate.getTitle(),
                        ttvContractDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String dateTime) {
                        ttvContractDate.setText(dateTime);
                    }
                });
                break;
            case R.id.ttv_contract:
                // Request code 3; the current contract app number goes to the chooser.
                ContractChooseActivity.launchForResult(this, 0, detailEntity.getContractAppNumber(), 0, 3);
                break;
            case R.id.ttv_feeApp:
                // Request code 4; the fee app task id kept in reserve1 goes to the chooser with
                // the fixed argument "30".
                FeeChooseActivity.launchForResult(this, ttvFeeApp.getReserve1(), "30", 4);
                break;
            case R.id.tv_sure:
                // checkText may add or remove conditional required fields before checking, so
                // validation reflects the selections at the moment of saving.
                if (!checkText(viewList)) return;
                // Only fields read from widget text are copied here; projects, suppliers,
                // contracts, fee apps, currency, invoice type and expense type were already
                // written into detailEntity when chosen.
                detailEntity.setAccruedMonth(!StringUtil.isBlank(ttvAccruedMonth.getText()) ? ttvAccruedMonth.getText() + "/01" : null);
                detailEntity.setAccruedType(ttvAccruedType.getReserve1());
                detailEntity.setExpenseDesc(tetDesc.getText());
                detailEntity.setSupplierName(tetSupplier.getText());
                // getNullString turns a null amount text into a string before it is converted to a
                // BigDecimal.
                detailEntity.setAmount(BigDecimalUtil.newBigdecimal(StringUtil.getNullString(tetAmount.getText())));
                // A blank rate is saved as "1", the same default setAmount uses when computing.
                detailEntity.setExchangeRate(StringUtil.isBlank(tetExchangeRate.getText()) ? "1" : tetExchangeRate.getText());
                detailEntity.setLocalCyAmount(ttvBAmount.getText());
                detailEntity.setTaxRate(ttvTaxRate.getText());
                detailEntity.setTax(ttvTax.getText());
                detailEntity.setExclTax(ttvExclTax.getText());
                detailEntity.setEstimateContractSignTime(ttvContractDate.getText());

                // The caller reads the result under "DATA", the same key used to pass an existing
                // detail in.
                Intent intent = new Intent();
                intent.putExtra("DATA", detailEntity);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled chooser leaves both the widgets and
        // detailEntity untouched. Each case expects data to carry its chosen item.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                        ProjsEntity entity = data.getParcelableExtra("CHOOSEITEM");
                        // The displayed text is the project number and name joined by
                        // StringUtil.SLASH, and projName stores that same displayed text.
                        ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, entity.getNo(), entity.getProjName()));
                        ttvProj.setObject(entity);
                        detailEntity.setProjName(ttvProj.getText());
                        detailEntity.setProjId(String.valueOf(entity.getId()));
                        detailEntity.setProjMgr(entity.getProjMgr());
                        detailEntity.setProjMgrUserId(entity.getProjMgrUserId());
                        break;
                    case 2:
                        // This chooser returns its item under "CHOOSE_ITEM", unlike "CHOOSEITEM"
                        // used by the other choosers.
                        BeneficiaryEntity entity3 = data.getParcelableExtra("CHOOSE_ITEM");
                        tetSupplier.setText(StringUtil.addStr(entity3.getCode(), entity3.getName(), "/"));
                        detailEntity.setSupplierId(entity3.getId());
                        detailEntity.setSupplierName(tetSupplier.getText());
                        break;
                    case 3:
                        ContractEntity entity4 = data.getParcelableExtra("CHOOSEITEM");
                        ttvContract.setText(StringUtil.addStr(entity4.getContractNo(), entity4.getContractName(), "/"));
                        ttvContract.setObject(entity4);
                        detailEntity.setContractName(entity4.getContractName());
                        detailEntity.setContractNo(entity4.getContractNo());
                        // The contract's task id becomes the contract app number, which is passed
                        // back to the chooser on its next launch.
                        detailEntity.setContractAppNumber(String.valueOf(entity4.getTaskId()));
                        detailEntity.setContractAppInfo(StringUtil.addStr(entity4.getContractNo(), entity4.getContractName(), "/"));
                        detailEntity.setContractGridOrder(entity4.getGridOrder());
                        break;
                    case 4:
                        FeeEntity entity5 = data.getParcelableExtra("CHOOSEITEM");
                        ttvFeeApp.setText(StringUtil.addStr(entity5.getSerialNo(), entity5.getReason(), "/"));
                        // Keeping the task id in reserve1 lets the next fee chooser launch pass
                        // the current selection.
                        ttvFeeApp.setReserve1(String.valueOf(entity5.getTaskId()));
                        detailEntity.setFeeAppNumber(String.valueOf(entity5.getTaskId()));
                        detailEntity.setFeeAppInfo(ttvFeeApp.getText());
                        break;
                    case 5:
                        // Mode 2 keeps the accrued type, month and position from the current
                        // record and takes everything else from the chosen one.
                        setViewData(2, (DetailEntity) data.getParcelableExtra("DATA"));
                        break;
                }
                break;
        }
    }


    // --------------------------费用类别弹框------------------------

    public void initCostType() {
        // The response is a list of top-level expense types, each with a child list. Success
        // rebuilds the three popup collections from scratch.
        NetAPI.getCostList(0, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void complite() {
            }

            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {

                // The TypeToken gives Gson the generic List element type, which a plain class
                // literal cannot express.
                Gson gson = new Gson();// 解析
                Type listType = new TypeToken<List<NewTypesEntity.ExpTypListOutputsEntity>>() {
                }.getType();
                listEntities = gson.fromJson(json, listType);

                // The collections are cleared first so a repeated fetch does not append
                // duplicates.
                leftData.clear();
                leftbackData.clear();
                rightData.clear();

                // For each top-level type, a ParentTypeEntity copy goes into leftbackData and its
                // name into leftData, at matching indexes. Its children are copied into a new list
                // keyed by that name in rightData.
                for (NewTypesEntity.ExpTypListOutputsEntity leftboxEntity : listEntities) {
                    ParentTypeEntity entity = new ParentTypeEntity();
                    entity.setId(leftboxEntity.getId());
                    entity.setExpenseCode(leftboxEntity.getExpenseCode());
                    entity.setExpenseType(leftboxEntity.getExpenseType());
                    entity.setExpenseIcon(leftboxEntity.getExpenseIcon());
                    entity.setIsTravel(leftboxEntity.getIsTravel());
                    entity.setIsDaily(leftboxEntity.getIsDaily());
                    entity.setIsApproval(leftboxEntity.getIsApproval());
                    leftData.add(leftboxEntity.getExpenseType());
                    leftbackData.add(entity);
                    ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> list = new ArrayList<>();
                    for (int i = 0; i < leftboxEntity.getGetExpTypeList().size(); i++) {
                        NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity rightEntity = leftboxEntity.getGetExpTypeList().get(i);
                        list.add(rightEntity);
                    }
                    rightData.put(leftboxEntity.getExpenseType(), list);
                }
            }

            @Override
            public void onErro(String message, Exception e) {
                // On error the collections keep whatever they held before, which is empty on the
                // first load, so the popup then shows the toast.
                dissmisProgress();
            }
        }, TAG);
    }

    public void showTypeView(final TitleTextView ttv) {
        // Guards the window before the fetch has succeeded or when it returned nothing.
        if (leftData == null || leftData.size() == 0 || rightData == null || rightData.size() == 0) {
            TostUtil.show("无相关费用类别");
            return;
        }
        pop = new SelectPop(this, getWindow(), "", rightData, leftData, new SelectPop.OnSelectedFinish() {
            @Override
            public void onSelectedFinish(int position1, String tag1, int position2, String tag2) {
                // tag1 is the chosen left-column name and position2 the index in its child list,
                // so the pair resolves through rightData.
                final NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity = rightData.get(tag1).get(position2);
                ttv.setText(StringUtil.addStr(entity.getExpenseCat(), entity.getExpenseType(), "/"));
                // The icon is given fixed 60x60 bounds because setCompoundDrawables draws nothing
                // for a drawable without bounds.
                Drawable icupon = getResources().getDrawable(typehelper.getIcByCode(entity.getExpenseIcon(), 2));
                icupon.setBounds(0, 0, 60, 60);
                ttv.getTv_type2().setCompoundDrawables(null, null, icupon, null);
                ttv.setObject(entity);
                // Category and type codes, names and icon go into detailEntity here, since tv_sure
                // does not copy the expense type.
                detailEntity.setExpenseCatCode(entity.getExpenseCatCode());
                detailEntity.setExpenseCat(entity.getExpenseCat());
                detailEntity.setExpenseType(entity.getExpenseType());
                detailEntity.setExpenseCode(entity.getExpenseCode());
                detailEntity.setExpenseIcon(entity.getExpenseIcon());
                pop.dismiss();
            }

        }, listEntities);
        // The popup is anchored to the bottom of the activity's root layout.
        pop.showAtLocation((View) findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);
    }

    /**
     * EventBus delivers a chosen expense type here on the main thread while this activity is
     * registered. It has the same effect as a popup selection, except the text is joined with a
     * plain "/" and no object is attached to the widget.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity) {
        ttvExpenseType.setText(entity.getExpenseCat() + "/" + entity.getExpenseType());
        detailEntity.setExpenseCode(entity.getExpenseCode());
        detailEntity.setExpenseIcon(entity.getExpenseIcon());
        detailEntity.setExpenseType(entity.getExpenseType());
        detailEntity.setExpenseCat(entity.getExpenseCat());
        detailEntity.setExpenseCatCode(entity.getExpenseCatCode());
        Drawable icupon = getResources().getDrawable(typehelper.getIcByCode(detailEntity.getExpenseIcon(), 2));
        icupon.setBounds(0, 0, 60, 60);
        ttvExpenseType.getTv_type2().setCompoundDrawables(null, null, icupon, null);
    }

    // 金额计算
    private void setAmount() {
        // A blank exchange rate counts as "1", so the local amount equals the entered amount. For
        // example, amount 100 with a blank rate gives a local amount of 100 in value.
        String exchangeRate = tetExchangeRate.getText();
        if (StringUtil.isBlank(exchangeRate)) {
            exchangeRate = "1";
        }
        // The steps depend on order: tax comes from the new local amount and the current tax rate
        // text, and excl-tax is local amount minus that tax, each read back from the widgets just
        // set.
        ttvBAmount.setText(BigDecimalUtil.multiply(tetAmount.getText(), exchangeRate));
        ttvTax.setText(BigDecimalUtil.taxJs(ttvBAmount.getText(), ttvTaxRate.getText()));
        ttvExclTax.setText(BigDecimalUtil.subtract(ttvBAmount.getText(), ttvTax.getText()));
    }

    public boolean checkText(List<View> list) {
        // The accrued detail is required only while the accrued type code is "1". For example,
        // picking tiaozheng then xinzeng before saving adds then removes it.
        if ("1".equals(ttvAccruedType.getReserve1())) {
            if (!list.contains(ttvAccruedDetail)) list.add(ttvAccruedDetail);
        } else {
            list.remove(ttvAccruedDetail);
        }
        // The contract date is required only while supporting materials is "0" (no).
        if ("0".equals(ttvIsSupport.getReserve1())) {
            if (!list.contains(ttvContractDate)) list.add(ttvContractDate);
        } else {
            list.remove(ttvContractDate);
        }
        // Views are checked in list order; the first empty one shows a toast with a prompt plus
        // its title and stops the save. Views of other types always pass.
        for (View view : list) {
            if (view instanceof TitleTextView) {
                if (((TitleTextView) view).getText() == null || ((TitleTextView) view).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((TitleTextView) view).getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                if (((TitleEditText) view).getText() == null || ((TitleEditText) view).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((TitleEditText) view).getTitle());
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                // ReservedChildView supplies its own toast text instead of a prompt built from a
                // title.
                if (StringUtil.isBlank(((ReservedChildView) view).getText())) {
                    TostUtil.show(((ReservedChildView) view).getToastHint());
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                if (((VoiceEditText) view).getText() == null || ((VoiceEditText) view).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((VoiceEditText) view).getTitle());
                    return false;
                }
            }
        }
        return true;
    }

    private void setViewData(int mode, DetailEntity md) {
        if (mode == 1) {
            // Mode 1 reads everything from the detailEntity already held, so the md argument is
            // not used.
            ttvAccruedDetail.setText(detailEntity.getAccruedName());
        } else if (mode == 2) {
            // The chosen record arrives without this form's accrued type, month and position, so
            // they are copied over before it replaces detailEntity.
            md.setAccruedType(detailEntity.getAccruedType());
            md.setAccruedMonth(detailEntity.getAccruedMonth());
            md.setPosition(detailEntity.getPosition());
            detailEntity = md;
            // The accrued name is reason, grid order and expense joined by "-". For example,
            // reason "R", grid order 3 and expense "E" give "R-3-E".
            ttvAccruedDetail.setText(detailEntity.getReason() + "-" + detailEntity.getGridOrder() + "-" + detailEntity.getExpense());
            detailEntity.setAccruedName(ttvAccruedDetail.getText());
            detailEntity.setAccruedGridOrder("" + md.getGridOrder());
            detailEntity.setAccruedTypeId("" + md.getTaskId());
        }
        // The stored month is cut to its first seven characters, matching the "/01" added on save.
        // A non-blank value shorter than seven characters would throw
        // StringIndexOutOfBoundsException.
        ttvAccruedMonth.setText(StringUtil.isBlank(detailEntity.getAccruedMonth()) ? "" : detailEntity.getAccruedMonth().substring(0, 7));
        ttvProj.setText(detailEntity.getProjName());
        ttvExpenseType.setText(detailEntity.getExpenseType());
        tetDesc.setText(detailEntity.getExpenseDesc());
        tetSupplier.setText(detailEntity.getSupplierName());
        // In mode 2 the text watchers are already attached, because this mode is reached only
        // through a click after initListener. Setting the amount and rate therefore runs
        // setAmount, but the stored local amount, tax and excl-tax set on the lines below replace
        // its results.
        tetAmount.setText(detailEntity.getAmount() != null ? detailEntity.getAmount().toString() : "");
        ttvCurrency.setText(detailEntity.getCurrency());
        tetExchangeRate.setText(detailEntity.getExchangeRate());
        ttvBAmount.setText(detailEntity.getLocalCyAmount());
        // Only "1" shows yes; any other value, including null, shows no.
        ttvInvoiceType.setText("1".equals(detailEntity.getIsvat()) ? getString(R.string.yes) : getString(R.string.no));
        ttvTaxRate.setText(detailEntity.getTaxRate());
        ttvTax.setText(detailEntity.getTax());
        ttvExclTax.setText(detailEntity.getExclTax());
        // Same rule as the invoice type: only "1" shows yes.
        ttvIsSupport.setText("1".equals(detailEntity.getIsSupportMaterials()) ? getString(R.string.yes) : getString(R.string.no));
        ttvContractDate.setText(detailEntity.getEstimateContractSignTime());
        ttvContract.setText(detailEntity.getContractName());
        ttvFeeApp.setText(detailEntity.getFeeAppInfo());
    }
}

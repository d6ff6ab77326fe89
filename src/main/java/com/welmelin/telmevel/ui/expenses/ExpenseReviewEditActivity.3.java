package com.welmelin.telmevel.ui.expenses;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BaiWInvExpenseEntity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.ExpenseStdEntity;
import com.welmelin.telmevel.entity.InvoiceTypesEntity;
import com.welmelin.telmevel.entity.MapRouteDetailsEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TaxRatesEntiy;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.WXCardExpenseEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AccountitemChooseActivity;
import com.welmelin.telmevel.ui.Commom.CityChooseActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.CostTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.PdfActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.map.MapRouteDetailsActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Edit screen for one expense record: a single onClick dispatches every tappable field, and
 * several fields are editable only when isAllowModCostCgyOrInvAmt is 1.
 */
public class ExpenseReviewEditActivity extends BaseActivity {

    GridViewInScrollView gvCategory;
    TitleEditTextFuAmount tetAmount;
    TitleEditText tetDaynum;
    TitleEditText tetHuilv;
    TitleEditTextAmount tetTax;
    TitleTextView ttvAccountItem;
    TitleTextView ttvBamount;
    TitleTextView ttvCategory;
    TitleTextView ttvCurrency;
    TitleTextView ttvDate;
    TitleTextView ttvHendtime;
    TitleTextView ttvHstarttime;
    TitleTextView ttvInvoiceType;
    TitleTextView ttvSendtime;
    TitleTextView ttvSstarttime;
    TitleTextView ttvTaxRate;

    /**
     * Cost type picks the category code passed to the chooser screen: 1 sends "F0002", 2 sends
     * "F0003", any other value sends "F0010".
     */
    private int costType = 1;
    private ClientEntity.ClientMain item_client;

    private ProjsEntity item_projs;
    private CityInfoEntity cityInfoEntity;
    private String localCurrencyCode;
    //请求人ID
    private String requestUserId;
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    private ExpenseRecordEntity mainEntity;
    private int fromType = 0;
    private String typeCode;
    //是否可以改费用类别和开票金额
    private int isAllowModCostCgyOrInvAmt;
    private ExpenseStdEntity stdEntity;
    private List<TraCostCenterEntity> centerEntities;

    /**
     * Records which button started the save, so the shared save path can tell a plain save (1)
     * from "enter another" (2) and "copy as new" (3).
     */
    private int newAgain = 1;//1.保存，2.再录一张，3.复制新增

    //费用超标标志
    private String overStd = "";
    /**
     * Kept as a numeric string; it is reset to "0" rather than blank when no standard check runs.
     */
    private String overStdAmt = "0";
    private String overStd2 = "";
    private int typeShow = 1;//1:网格显示，2:弹窗显示，3:跳转选择页面
    private String expensetag = "";
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    //选中的出差人员
    private List<OperatorUserEntity> isChooseUsers = new ArrayList<>();
    private SelectPop pop;
    //发票类型
    private List<InvoiceTypesEntity> invoiceTypes;
    //税率
    private List<TaxRatesEntiy> taxRates;
    private String accountNO;
    private String spsqm;
    private String fp_dm;
    private String fp_hm;
    private int fP_ActTyp;
    //用车地图定位
    private MapRouteDetailsEntity mapRouteDetailsEntity;
    //拜尉云发票数据
    private BaiWInvExpenseEntity baiWCloudInv;
    //微信卡包发票
    private WXCardExpenseEntity weiXinCardInv;

    //数据来源
    private int dataSource = 1;

    /**
     * Every branch first hides the soft keyboard, so a picker or chooser never opens under the
     * input method.
     */
    @Override
    public void onClick(View v) {
        boolean isFastClick;
        collapseSoftInputMethod();
        switch (v.getId()) {
            case R.id.tv_copynewagain:
                // The three save-style buttons are debounced; a second fast tap returns before any
                // field changes or any request goes out.
                isFastClick = ClickUtil.isFastClick();
                if (isFastClick) {
                    return;
                }
                // Only the mode is recorded here; these two buttons do not save from this method.
                this.newAgain = 3;
                break;
            case R.id.tv_newagain:
                isFastClick = ClickUtil.isFastClick();
                if (isFastClick) {
                    return;
                }
                this.newAgain = 2;
                break;
            case R.id.tv_save:
                isFastClick = ClickUtil.isFastClick();
                if (isFastClick) {
                    return;
                }
                // The self-drive check runs before the mode is set to 1, so a rejected tap leaves
                // newAgain as it was.
                if (!this.checkSelfDriveFeeWithLocal()) {
                    TostUtil.show("自驾车费用汇总金额与报销金额需相等");
                    return;
                }
                this.newAgain = 1;
                // All four amount, rate and tax fields must pass checkNull; if any fails, the
                // method just breaks without a toast from here.
                if (this.tetAmount.checkNull() && this.tetHuilv.checkNull() && this.ttvTaxRate.checkNull() && this.tetTax.checkNull()) {
                    // With no expense tag there is no standard to check, so the over-standard
                    // flags are cleared before saving. That stops stale flags from an earlier
                    // check being saved.
                    if (StringUtil.isBlank(this.expensetag)) {
                        this.overStd = "";
                        this.overStdAmt = "0";
                        this.overStd2 = "";
                        this.save();
                    } else {
                        // With a tag, the standard is fetched first and checkStd decides how
                        // saving goes. The progress started here is dismissed only on error, so
                        // the success path is left to close it.
                        NetAPI.getExpenseStd(this.typeCode, this.ttvDate.getText(), this.expensetag, this.mainEntity.getCityCode(), this.mainEntity.getCityType(), this.mainEntity.getLocationId(), this.mainEntity.getBranchId(), this.ttvHstarttime.getText(), this.mainEntity.getAllowanceFromDate(), this.mainEntity.getAllowanceToDate(), this.requestUserId, this.mainEntity.getTravelUserId(), 0, new OkHttpHelper.DefaultCallBack() {
                            public void start() {
                                ExpenseReviewEditActivity.this.showProgress();
                            }

                            public void complite() {
                            }

                            public void onSuccess(String m) {
                                // The fetched standard is stored on the activity and replaces any
                                // earlier one, so checkStd reads the latest answer.
                                ExpenseReviewEditActivity.this.stdEntity = (ExpenseStdEntity) new Gson().fromJson(m, ExpenseStdEntity.class);
                                ExpenseReviewEditActivity.this.checkStd();
                            }

                            public void onErro(String message, Exception e) {
                                ExpenseReviewEditActivity.this.dissmisProgress();
                            }
                        }, this.TAG);
                    }
                }
                break;
            case R.id.ttv_accountItem:
                AccountitemChooseActivity.launchForResult(this, this.ttvAccountItem.getReserve1(), 18);
                break;
            case R.id.ttv_bxtype:
                this.chooseBxType();
                break;
            case R.id.ttv_category:
                // The category can change only when editing is allowed and fromType is neither 3
                // nor 13.
                if (this.isAllowModCostCgyOrInvAmt == 1) {
                    if (this.fromType != 3 && this.fromType != 13) {
                        this.collapseSoftInputMethod();
                        Drawable drawable;
                        if (this.typeShow == 1) {
                            // 8 and 0 are View.GONE and View.VISIBLE, so each tap toggles the
                            // inline grid.
                            if (this.gvCategory.getVisibility() == 8) {
                                this.gvCategory.setVisibility(0);
                                // The arrow icon follows the grid state only while no category is
                                // chosen: down when open, right when closed.
                                if (this.ttvCategory.getText().equals("")) {
                                    drawable = this.getResources().getDrawable(R.mipmap.icon_down);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    this.ttvCategory.getTv_type2().setCompoundDrawables((Drawable) null, (Drawable) null, drawable, (Drawable) null);
                                }
                            } else {
                                this.gvCategory.setVisibility(8);
                                if (this.ttvCategory.getText().equals("")) {
                                    drawable = this.getResources().getDrawable(R.mipmap.icon_right);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    this.ttvCategory.getTv_type2().setCompoundDrawables((Drawable) null, (Drawable) null, drawable, (Drawable) null);
                                }
                            }
                        } else {
                            if (this.typeShow == 2) {
                                // An open popup is dismissed first, so a second tap rebuilds it
                                // and never stacks two.
                                if (this.pop != null && this.pop.isShowing()) {
                                    this.pop.dismiss();
                                }
                                this.showTypeView();
                            } else if (this.typeShow == 3) {

                                CostTypeChooseActivity.launch(this, this.costType == 1 ? "F0002" : (this.costType == 2 ? "F0003" : "F0010"), listEntities);
                            }
                        }
                    }
                }
                break;
            case R.id.ttv_center:
                if (this.isAllowModCostCgyOrInvAmt == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TYPE", 2);
                    // The current cost centre id is passed so the chooser can mark it; the result
                    // returns with request code 19.
                    bundle.putInt("CHOOSE_ITEM", mainEntity.getCostCenterId());
                    bundle.putParcelableArrayList("ENTITY_LIST", (ArrayList) centerEntities);
                    startActivityForResult(TravelChooseActivity.class, bundle, 19);
                }
                break;
            case R.id.ttv_city:
                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 0);
                bundle.putInt("OFTENCITY_TYPE", 2);
                bundle.putInt("TITLE_TYPE", 1);
                bundle.putParcelable("CHOOSE_CITY", this.cityInfoEntity);
                startActivityForResult(CityChooseActivity.class, bundle, 21);
                break;
            case R.id.ttv_client:
                // The client id is sent as a string. item_client must be set before this tap, or
                // this line throws.
                ClientChooseActivity.launchForResult(this, "" + this.item_client.getId(), 23);
                break;
            case R.id.ttv_currency:
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes the currencies field. The picker list below is built
                        // from it in the same order, so the indexes match.
                        NewExpenseHintEntity.CurrencysEntity currency = (NewExpenseHintEntity.CurrencysEntity) ExpenseReviewEditActivity.this.currencies.get(options1);
                        // A currency with no rate counts as 1:1. The default is written back into
                        // the shared entity, so later picks see "1.0000" too.
                        if (StringUtil.isBlank(currency.getExchangeRate())) {
                            currency.setExchangeRate("1.0000");
                        }

                        ExpenseReviewEditActivity.this.ttvCurrency.setText(currency.getCurrency());
                        ExpenseReviewEditActivity.this.ttvCurrency.setReserve1(currency.getCurrencyCode());
                        ExpenseReviewEditActivity.this.tetHuilv.setText(currency.getExchangeRate().trim());
                        // The rate field's enabled state changes only when the local currency is
                        // picked. Picking a foreign currency later does not undo it here.
                        if (currency.getCurrencyCode().equals(ExpenseReviewEditActivity.this.localCurrencyCode)) {
                            ExpenseReviewEditActivity.this.tetHuilv.setContentEnable("1");
                        }

                        // The base amount is the entered amount times the rate, cut to 2 decimals
                        // with RoundingMode.DOWN. For example, 100.00 at 6.8888 gives 688.88
                        // exactly, and 10.555 at 1.0000 gives 10.55.
                        if (StringUtil.isBlank(ExpenseReviewEditActivity.this.tetAmount.getText() + "")) {
                            ExpenseReviewEditActivity.this.ttvBamount.setText("");
                        } else {
                            try {
                                BigDecimal b = BigDecimalUtil.newBigdecimal(ExpenseReviewEditActivity.this.tetAmount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(currency.getExchangeRate().trim()));
                                ExpenseReviewEditActivity.this.ttvBamount.setText(MoneyUtils.defaultformatMoney(b.setScale(2, RoundingMode.DOWN).toString()));
                            } catch (ArithmeticException e) {
                                // The catch body runs the same arithmetic again, so a second
                                // ArithmeticException from it is not caught.
                                BigDecimal b = BigDecimalUtil.newBigdecimal(ExpenseReviewEditActivity.this.tetAmount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(currency.getExchangeRate().trim()));
                                ExpenseReviewEditActivity.this.ttvBamount.setText(MoneyUtils.defaultformatMoney(b.setScale(2, RoundingMode.DOWN).toString()));
                            }
                        }

                    }
                }).setTitleText(this.ttvCurrency.getTitle()).build();
                List<String> currencies = new ArrayList();

                NewExpenseHintEntity.CurrencysEntity currenyEntity;
                // The loop adds each name in the update clause after the body assigns it, so names
                // stay in the same order as the currency list.
                for (Iterator iterator = this.currencies.iterator(); iterator.hasNext(); currencies.add(currenyEntity.getCurrency())) {
                    currenyEntity = (NewExpenseHintEntity.CurrencysEntity) iterator.next();
                }

                pvOptions.setPicker(currencies, (List) null, (List) null);
                pvOptions.show();
                break;
            case R.id.ttv_date:
                new DateTimePickerTools(this, this.ttvDate.getTitle(), this.ttvDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    public void singleDatePicker(String date) {
                        // The standard is fetched again only when the chosen date differs. It
                        // reads the date as an argument, because ttvDate is updated only after
                        // this call.
                        if (!date.equals(ExpenseReviewEditActivity.this.ttvDate.getText())) {
                            ExpenseReviewEditActivity.this.getExpenseStd(true, ExpenseReviewEditActivity.this.typeCode, date, ExpenseReviewEditActivity.this.expensetag, ExpenseReviewEditActivity.this.cityInfoEntity.getCityCode(), ExpenseReviewEditActivity.this.cityInfoEntity.getCityType());
                        }

                        ExpenseReviewEditActivity.this.ttvDate.setText(date);
                    }
                });
                break;
            case R.id.ttv_hendtime:
                new DateTimePickerTools(this, this.ttvHendtime.getTitle(), this.ttvHendtime.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    public void singleDatePicker(String date) {
                        ExpenseReviewEditActivity.this.ttvHendtime.setText(date);
                        // The day count is worked out again from both fields whenever either end
                        // changes, so the start and end pickers must stay in sync.
                        ExpenseReviewEditActivity.this.tetDaynum.setText(TimeUtile.daysBetween(ExpenseReviewEditActivity.this.ttvHstarttime.getText(), ExpenseReviewEditActivity.this.ttvHendtime.getText(), null));
                    }
                });
                break;
            case R.id.ttv_hstarttime:
                new DateTimePickerTools(this, this.ttvHstarttime.getTitle(), this.ttvHstarttime.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    public void singleDatePicker(String date) {
                        ExpenseReviewEditActivity.this.ttvHstarttime.setText(date);
                        ExpenseReviewEditActivity.this.tetDaynum.setText(TimeUtile.daysBetween(ExpenseReviewEditActivity.this.ttvHstarttime.getText(), ExpenseReviewEditActivity.this.ttvHendtime.getText(), null));
                    }
                });
                break;
            case R.id.ttv_invoice_type:
                if (this.isAllowModCostCgyOrInvAmt == 1) {
                    // Names are mapped in list order, so options1 in the listener indexes
                    // invoiceTypes directly.
                    List<String> invoiceTypeStrs = Stream.of(this.invoiceTypes).map(invoiceType -> invoiceType.getName()).toList();
                    OptionsPickerView pvOptions2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            InvoiceTypesEntity item = (InvoiceTypesEntity) ExpenseReviewEditActivity.this.invoiceTypes.get(options1);
                            ExpenseReviewEditActivity.this.ttvInvoiceType.setText(item.getName());
                            ExpenseReviewEditActivity.this.ttvInvoiceType.setNum(item.getType());
                            ExpenseReviewEditActivity.this.mainEntity.setInvoiceTypeName(item.getName());
                            // The record keeps the type as a string while the view keeps it as a
                            // number through setNum.
                            ExpenseReviewEditActivity.this.mainEntity.setInvoiceType(String.valueOf(item.getType()));
                            ExpenseReviewEditActivity.this.mainEntity.setInvoiceTypeCode(String.valueOf(item.getCode()));
                            // Codes 1003, 1004 and 1005 carry a fixed tax rate: the rate field
                            // stops responding to taps and takes the type's own rate. For any
                            // other code it reopens the picker.
                            if (item.getCode() != 1003 && item.getCode() != 1004 && item.getCode() != 1005) {
                                ExpenseReviewEditActivity.this.ttvTaxRate.setOnClickListener(ExpenseReviewEditActivity.this);
                            } else {
                                ExpenseReviewEditActivity.this.ttvTaxRate.setOnClickListener(null);
                                ExpenseReviewEditActivity.this.ttvTaxRate.setText(item.getTaxRate());
                            }

                            // Only code 1004 shows the flight fields and works out the invoice
                            // amount again at once; every other code hides those fields.
                            if (item.getCode() == 1004) {
                                ExpenseReviewEditActivity.this.setFlightView(0);
                                ExpenseReviewEditActivity.this.setInvoiceAmount();
                            } else {
                                ExpenseReviewEditActivity.this.setFlightView(8);
                            }

                            // The tax display is refreshed after every invoice type change,
                            // whatever the code.
                            ExpenseReviewEditActivity.this.showTax();
                        }
                    }).setTitleText(this.ttvInvoiceType.getTitle()).build();
                    pvOptions2.setPicker(invoiceTypeStrs, (List) null, (List) null);
                    pvOptions2.show();
                }
                break;
            case R.id.ttv_proj:
                // The local bundle declared in the city case is reused here; Java scopes it to the
                // whole switch.
                bundle = new Bundle();
                bundle.putInt("TYPE", 3);
                // item_projs must not be null here; its id marks the current project in the
                // chooser.
                bundle.putInt("ID", this.item_projs.getId());
                startActivityForResult(ProjectChooseActivity.class, bundle, 20);
                break;
            case R.id.ttv_sendtime:
                new DateTimePickerTools(this, this.ttvSendtime.getTitle(), this.ttvSendtime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    public void singleDateTimePicker(String date) {
                        ExpenseReviewEditActivity.this.ttvSendtime.setText(date);
                    }
                });
                break;
            case R.id.ttv_shuilv:
                List<String> shuilvs = Stream.of(this.taxRates).map(entiy -> entiy.getTaxRate()).toList();
                OptionsPickerView pvOptions2 = (new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // A new tax rate always triggers setInvoiceAmount, so amounts derived from
                        // the rate stay current.
                        ExpenseReviewEditActivity.this.ttvTaxRate.setText((String) shuilvs.get(options1));
                        ExpenseReviewEditActivity.this.setInvoiceAmount();
                    }
                })).setTitleText(this.ttvTaxRate.getTitle()).build();
                pvOptions2.setPicker(shuilvs, (List) null, (List) null);
                pvOptions2.show();
                break;
            case R.id.ttv_space:
                chooseSpace();
                break;
            case R.id.ttv_sstarttime:
                new DateTimePickerTools(this, this.ttvSstarttime.getTitle(), this.ttvSstarttime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    public void singleDateTimePicker(String date) {
                        ExpenseReviewEditActivity.this.ttvSstarttime.setText(date);
                    }
                });
                break;
            case R.id.ttv_seat:
                chooseSeat();
                break;
            case R.id.ttv_traveler:
                bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 5);
                // The current selection is sent so the chooser opens with these travellers already
                // ticked.
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList) isChooseUsers);
                startActivityForResult(OfficerChooseActivity.class, bundle, 22);
                break;
            case R.id.tv_invoice:
                // Where the invoice file comes from depends on dataSource. 12 sends the invoice
                // fields to the viewer screen, 15 opens the cloud invoice file, and 16 fetches the
                // WeChat card PDF. In every other case, and when a 15 or 16 record has no file, a
                // toast is shown instead.
                if (this.dataSource == 12) {
                    //      查看该报销单的PDF发票
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("ACCOUNTNO", accountNO);
                    bundle1.putString("SPSQM", spsqm);
                    bundle1.putString("FP_DM", fp_dm);
                    bundle1.putString("FP_HM", fp_hm);
                    bundle1.putInt("FP_ACTTYP", fP_ActTyp);
                    startActivity(PDFViewerActivity.class, bundle1);
                } else if (this.dataSource == 15 && baiWCloudInv != null && !StringUtil.isBlank(baiWCloudInv.getFormatFile())) {
                    PdfActivity.launch(this, baiWCloudInv.getFormatFile(), baiWCloudInv.getPurchaserName() + ".pdf");
                } else if (this.dataSource == 16 && weiXinCardInv != null && !StringUtil.isBlank(weiXinCardInv.getPdf_url())) {
                    getWxCardPdf(weiXinCardInv.getBilling_code(), weiXinCardInv.getBilling_no());
                } else {
                    TostUtil.show("没有查询到电子发票的PDF文件");
                }
                break;
            case R.id.iv_route:
                // mapRouteDetailsEntity must be set before this icon is tapped; this line does not
                // check for null.
                MapRouteDetailsActivity.launch(this, mapRouteDetailsEntity.getId());
        }

    }
}

package com.welmelin.telmevel.ui.expenses;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AccountItemEntity;
import com.welmelin.telmevel.entity.BaiWInvExpenseEntity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.DidiDetailsEntity;
import com.welmelin.telmevel.entity.ExpenseMainViewEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.ExpenseStdEntity;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.InvoiceTypesEntity;
import com.welmelin.telmevel.entity.MapRouteDetailsEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.ReimbursementTypeEntity;
import com.welmelin.telmevel.entity.TaxRatesEntiy;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.entity.WXCardExpenseEntity;
import com.welmelin.telmevel.event.ExpenseInvSettingDtosEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.EditTypeUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpenseReviewEditActivity extends BaseActivity {

    // 费用类型及符合code
    private String typeName, typeCode, typeIcon, cat, catcode;
    private String expenseItemType, expenseItemCode, expenseItemCat, expenseItemCatCode;
    private int fromType = 0;
    private int taskId, procId, gridOrder;
    private int isEditType = 1;
    private List<ViewInfoEntity> formFields;
    private List<ViewInfoEntity> hotelFields;
    private List<ViewInfoEntity> flightFields;
    private List<ViewInfoEntity> trainFields;
    private List<ViewInfoEntity> mealsFields;
    private List<ViewInfoEntity> taxi;
    private List<ViewInfoEntity> corpCar;
    private List<ViewInfoEntity> hospitality;
    private List<ViewInfoEntity> transFields;
    private List<ViewInfoEntity> selfDriveFields;
    private List<ViewInfoEntity> correspondence;
    private List<ViewInfoEntity> allowanceFields;
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    private List<TaxRatesEntiy> taxRates;
    private String localCurrency, localCurrencyCode;

    private ExpenseRecordEntity mainEntity;

    /**
     * 超标准提示弹框
     */
    public void showOverStdDialog(String errMsg) {
        // The progress indicator is dismissed first so the dialog is not hidden behind it.
        dissmisProgress();
        //1是灵活、0是强制
        if (stdEntity != null && stdEntity.getLimitMode() == 0) {
            new CommonDialog(this, getString(R.string.chaobiaozhuntishi), errMsg, getString(R.string.cancel)).show();
        } else {
            new CommonDialog(this, getString(R.string.chaobiaozhuntishi), errMsg, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                @Override
                public void onClick() {
                    save();
                }
            }).show();
        }
    }

    /**
     * 处理保存数据
     */
    private void save() {
        // A non-blank overStd marks the record as over standard (1), otherwise 0; the amount and
        // second note are copied as they stand, so "0" and "" stay the defaults when no limit was
        // hit.
        mainEntity.setIsOverStd(!StringUtil.isBlank(overStd) ? 1 : 0);
        mainEntity.setOverStd(overStd);
        mainEntity.setOverStdAmt(overStdAmt);
        mainEntity.setOverStd2(overStd2);
        // Amount fields show thousands separators; commas are stripped so the text parses as a
        // number, e.g. "1,250.00" becomes 1250.00.
        mainEntity.setAmount(BigDecimalUtil.newBigdecimal(ttvBamount.getText().replace(",", "")));
        mainEntity.setExchangeRate(tetHuilv.getText());
        mainEntity.setLocalCyAmount(BigDecimalUtil.newBigdecimal(tetAmount.getText().replace(",", "")));

        mainEntity.setTaxRate(ttvTaxRate.getText());
        mainEntity.setTax(tetTax.getText());
        mainEntity.setExclTax(tetExclTax.getText());
        mainEntity.setInvCyPmtExchangeRate(tetInvCyPmtExchangeRate.getText());//汇率
        mainEntity.setInvPmtAmount(ttvInvPmtAmount.getText().replace(",", ""));
        mainEntity.setInvPmtTax(tetInvPmtTax.getText());
        mainEntity.setInvPmtAmountExclTax(tetInvPmtAmountExclTax.getText().replace(",", ""));
        mainEntity.setExpenseCat(cat);
        mainEntity.setExpenseCatCode(catcode);
        mainEntity.setExpenseCode(typeCode);
        mainEntity.setExpenseType(typeName);
        mainEntity.setExpenseIcon(typeIcon);
        mainEntity.setExpenseItemCat(expenseItemCat);
        mainEntity.setExpenseItemCatCode(expenseItemCatCode);
        mainEntity.setExpenseItemCode(expenseItemCode);
        mainEntity.setExpenseItemType(expenseItemType);
        //发票号
        mainEntity.setInvoiceNo(tetInvoicenum.getText());
        //专车信息
        mainEntity.setStartMeter(tetZlengthStart.getText());
        mainEntity.setEndMeter(tetZlengthEnd.getText());
        mainEntity.setMileage(tetLength.getText());
        mainEntity.setFuelBills(ttvYou.getText());
        mainEntity.setPontage(tetRoad.getText());
        mainEntity.setParkingFee(tetPark.getText());
        //机票信息
        mainEntity.setAirlineFuelFee(StringUtil.getNullString(ttvAirlineFuelFee.getText()));
        mainEntity.setAirTicketPrice(StringUtil.getNullString(tetAirTicketPrice.getText()));
        mainEntity.setFuelSurcharge(StringUtil.getNullString(tetFuelSurcharge.getText()));
        mainEntity.setDevelopmentFund(StringUtil.getNullString(tetDevelopmentFund.getText()));
        mainEntity.setOtherTaxes(StringUtil.getNullString(tetOtherTaxes.getText()));
        //会计科目
        if (EditTypeUtil.getAccountItemEdit(isEditType)) {
            mainEntity.setAccountItem(ttvAccountItem.getText());
            mainEntity.setAccountItemCode(ttvAccountItem.getReserve1());
        }
        if (expensetag != null && expensetag.equals("Hotel") &&
                !StringUtil.isBlank(tetDaynum.getText()) && BigDecimalUtil.compareTo(tetDaynum.getText(), "0") == 1) {
            // Hotel price is the claimed amount divided by the night count, e.g. 900 over 3 nights
            // gives 300. The guard above skips this when the day count is blank or not above 0, so
            // the divide never sees zero.
            mainEntity.setHotelPrice(BigDecimalUtil.divide(ttvBamount.getText().replace(",", ""), tetDaynum.getText()));//报销金额/天数
        }
        // The edited record goes back to the caller through EventBus rather than an activity
        // result, so the listener must be registered before this posts; finish follows so the
        // screen closes only after the post.
        EventBus.getDefault().post(mainEntity);
        finish();
    }

    //控件组
    RelativeLayout activityNewExpense;//总部局
    TitleEditTextFuAmount tetAmount;// 本位币
    TitleTextView ttvCategory;
    TitleTextView ttvBxtype;
    TitleTextView ttvBamount;// 金额
    TitleEditText tetInvoicenum;// 发票号码
    TitleTextView ttvDate;// 发生日期
    VoiceEditText vetRemark;// 备注
    TitleTextView ttvTraveler;// 出差人员
    TitleTextView ttvProj;// 项目
    TitleTextView ttvCity;// 城市
    TitleTextView ttvClient;// 客户
    TitleEditText tetHuilv;
    TitleTextView ttvCenter;// 成本中心
    TitleTextView ttvAccountItem;// 会计科目

    // =================================accordingSaas
    TitleEditTextAmount tetInvPmtAmountExclTax;
    TitleTextView ttvTaxRate;
    TitleEditTextAmount tetTax;
    TitleEditTextAmount tetExclTax;
    TitleEditText tetInvCyPmtExchangeRate;
    TitleTextView ttvInvPmtAmount;
    TitleEditTextAmount tetInvPmtTax;
    //专车信息
    TitleEditText tetZlengthStart;
    TitleEditText tetZlengthEnd;
    TitleEditText tetLength;
    TitleTextView ttvYou;
    TitleEditText tetRoad;
    TitleEditText tetPark;
    //机票信息
    TitleTextView ttvAirlineFuelFee;
    TitleEditTextAmount tetAirTicketPrice;
    TitleEditTextAmount tetFuelSurcharge;
    TitleEditTextAmount tetDevelopmentFund;
    TitleEditTextAmount tetOtherTaxes;
    TextView tvInvoice;
    CostShareView csvDetails;
    // 模板自定义字段
    private ResevedMainView mReserved;
    LinearLayout llMapRoute;
    TextView tvMileage;
    TextView tvStartaddress;
    TextView tvEndaddress;
    TextView tvStarttime;
    TextView tvEndtime;
    TextView ivRoute;
    TitleEditText tetDaynum;
    TextView tvOtherName;
    TextView tvOtherType;
    TextView tvFormfrom;
    ClaimPolicyView cpvTop;
    ClaimPolicyView cpvBottom;

    //报销类型 1差旅 2日常 3专项
    private int costType = 1;
    //是否超标及超标准备注信息
    private String overStd = "";
    private String overStdAmt = "0";
    private String overStd2 = "";
    //当前费用标签
    private String expensetag = "";
    //报销人
    private List<OperatorUserEntity> isChooseUsers = new ArrayList<>();
    //私车路程
    private MapRouteDetailsEntity mapRouteDetailsEntity;
    //滴滴订单
    private DidiDetailsEntity didiDetailsEntity;
    private ExpenseStdEntity stdEntity;
    private String otherId;
    private WXCardExpenseEntity weiXinCardInv;
    private BaiWInvExpenseEntity baiWCloudInv;
    private int cityType;
    private TypeHelper typehelper;
    private String travelType = "";//差旅报销
    private String dailyType = "";//日常费用报销
    private String specialType = "";//专项费用报销
    private String requestUserId;
    private String flowGuid = "";
    private List<ExpenseTypeEntity> expenseCodetities;//费用类型
    private List<ExpenseInvSettingDtosEntity> invSettingDtosEntities;//费用设置
    private CityInfoEntity cityInfoEntity;
    private List<ProjsEntity> pjsEntities;
    private List<TraCostCenterEntity> centerEntities;
    private ProjsEntity item_projs;
    private TraCostCenterEntity item_tcCenter;
    private ClientEntity.ClientMain item_client;
    private List<InvoiceTypesEntity> invoiceTypes;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity) {
        ttvCategory.setText(entity.getExpenseCat() + "/" + entity.getExpenseType());
        //类别
        catcode = entity.getExpenseCatCode();
        cat = entity.getExpenseCat();
        typeName = entity.getExpenseType();
        typeCode = entity.getExpenseCode();
        typeIcon = entity.getExpenseIcon();
        expensetag = entity.getTag();
        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
        // Bounds must be set explicitly because setCompoundDrawables, unlike the
        // WithIntrinsicBounds variant, draws nothing for a drawable without bounds; 60 by 60
        // pixels fixes the icon size.
        drawable.setBounds(0, 0, 60, 60);
        ttvCategory.getTv_type2().setCompoundDrawables(null, null, drawable, null);
        // Tax display and the account item fields depend on the type just chosen, so they refresh
        // after the type fields above are set.
        showTax();
        //会计字段显示数据
        resetExpenseItem();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 20://项目
                        item_projs = data.getParcelableExtra("CHOOSE_ITEM");
                        ttvProj.setText(item_projs.getNo() + "/" + item_projs.getProjName());
                        break;
                    case 22:
                        //人员选择回调
                        isChooseUsers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                        ttvTraveler.setText(getUserName(isChooseUsers));
                        break;
                    case 16://语音识别回调
                        // data was already checked above, so this inner check never fails.
                        if (data != null) {
                            String result = data.getStringExtra("result");
                            // Recognized speech is appended to the existing remark rather than
                            // replacing it.
                            vetRemark.setText(vetRemark.getText() + result);
                        }
                        break;
                    case 23://客户
                        item_client = data.getParcelableExtra("CHOOSE_ITEM");
                        ttvClient.setText(StringUtil.addStr(item_client.getCode(), item_client.getName(), "/"));
                        break;
                    case 21://城市
                        cityInfoEntity = data.getParcelableExtra("CHOOSE_CITY");
                        ttvCity.setText(cityInfoEntity.getCityName());
                        // The standard is fetched again because the spending limit depends on the
                        // city; it runs before cityType is updated, so that lookup sees the
                        // previous city type.
                        getStdType(typeCode, expensetag, true);
                        cityType = cityInfoEntity.getCityType();
                        break;
                    case 19://成本中心
                        item_tcCenter = data.getParcelableExtra("CHOOSE_ITEM");
                        ttvCenter.setText(item_tcCenter.getCostCenter());
                        //成本中心Id、成本中心、成本中心负责人
                        mainEntity.setCostCenterId(item_tcCenter.getId());
                        mainEntity.setCostCenter(item_tcCenter.getCostCenter());
                        mainEntity.setCostCenterMgr(item_tcCenter.getCostCenterMgr());
                        mainEntity.setCostCenterMgrUserId(StringUtil.getInt(item_tcCenter.getCostCenterMgrUserId()));
                        //切换了成本中心，重置报销类型并清空费用类别
                        if (costType != 3) {
                            initCostType(1);
                            ttvCategory.setText("");
                        }
                        break;
                    case 18://会计科目
                        AccountItemEntity accountItemEntity = data.getParcelableExtra("DATA");
                        ttvAccountItem.setText(StringUtil.addStr(accountItemEntity.getAccountItemCode(), accountItemEntity.getAccountItem(), "/"));
                        ttvAccountItem.setReserve1(accountItemEntity.getAccountItemCode());
                        break;
                }
                // Request 187 is handled outside the switch and feeds the template custom fields.
                if (requestCode == 187) {
                    String enty = data.getStringExtra("VIEW");
                    String name = data.getStringExtra("NAME");
                    mReserved.setChooseText(enty, name);
                }
            }
        }
    }

    /**
     * 返回人员值
     */
    public String getUserName(List<OperatorUserEntity> dataList) {
        String stringName = "";
        String usersIds = "";
        // Builds two parallel comma-separated lists: names are returned for display and ids are
        // stored on the traveler view. An empty or null list yields "" for both, clearing the
        // stored ids.
        if (dataList != null && dataList.size() >= 1) {
            for (int i = 0; i < dataList.size(); i++) {
                if (i == 0) {
                    stringName = stringName + dataList.get(i).getRequestor();
                    usersIds = usersIds + dataList.get(i).getRequestorUserId();
                } else {
                    stringName = stringName + "," + dataList.get(i).getRequestor();
                    usersIds = usersIds + "," + dataList.get(i).getRequestorUserId();
                }
            }
        }
        ttvTraveler.setReserve1(usersIds);
        return stringName;
    }

    private int dataSource = 1;

    public void getFormData(int formID, int infoType, int formClass) {
        // The task id and process id are sent as strings; the form is shown only after a non-null
        // response is parsed.
        NetAPI.getExpenseEditFormData(formID, infoType, formClass, "" + taskId, "" + procId, gridOrder, requestUserId, flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                ExpenseMainViewEntity entity = new Gson().fromJson(result, ExpenseMainViewEntity.class);
                if (entity != null) {
                    dealData(entity);
                    activityNewExpense.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            // Errors are ignored here; the form stays hidden and complite still dismisses the
            // progress indicator.
            @Override
            public void onErro(String errorMsg, Exception e) {
            }
        }, TAG);
    }

    public void dealData(ExpenseMainViewEntity entity) {
        //获取字段配置
        hotelFields = entity.getHotelFields();
        flightFields = entity.getFlightFields();
        mealsFields = entity.getMealsFields();
        trainFields = entity.getTrainFields();
        selfDriveFields = entity.getSelfDriveFields();
        correspondence = entity.getCorrespondence();
        allowanceFields = entity.getAllowanceFields();
        formFields = entity.getFormFields();
        transFields = entity.getTransFields();
        corpCar = entity.getCorpCar();
        taxi = entity.getTaxi();
        hospitality = entity.getHospitality();
        currencies = entity.getCurrency();
        // The currency flagged with stdMoney 1 is the local currency; if several are flagged the
        // last one wins, and if none are, the local currency fields stay unset.
        if (currencies != null && currencies.size() > 0) {
            for (NewExpenseHintEntity.CurrencysEntity currencysEntity : currencies) {
                if (currencysEntity.getStdMoney() == 1) {
                    localCurrency = currencysEntity.getCurrency();
                    localCurrencyCode = currencysEntity.getCurrencyCode();
                }
            }
        }
        //成本中心
        centerEntities = entity.getCostCenter();
        //项目
        pjsEntities = entity.getProjs();
        //费用类型
        expenseCodetities = entity.getExpenseCodeList();
        //费用配置
        invSettingDtosEntities = entity.getExpenseInvSettingDtos();
        //开票类型查询
        invoiceTypes = entity.getInvoiceTypes();
        //私车路程信息
        if (fromType != 6) {
            mapRouteDetailsEntity = entity.getDriveCar();
        }
        //滴滴信息
        if (fromType != 7) {
            didiDetailsEntity = entity.getDidiOrder();
        }
        //微信卡包信息
        weiXinCardInv = entity.getWeiXinCardInv();
        baiWCloudInv = entity.getBaiWCloudInv();
        //税率
        taxRates = entity.getTaxRates();
        // Views are set up, filled, then given listeners in this order, so filling the form does
        // not fire the edit listeners.
        initViewShow();
        setFormText();
        setEditTextListener();
        //费用共享
        if (entity.getFormData() != null && entity.getFormData().getExpenseShareData() != null) {
            csvDetails.setData(entity.getExpenseShare(), entity.getExpenseShareFields(), entity.getFormData().getExpenseShareData().getSa_ExpenseUserShare());
        } else {
            csvDetails.setData(entity.getExpenseShare(), entity.getExpenseShareFields(), null);
        }
        //礼品信息初始化
        initGiftDetails(entity);
        cpvTop.setData(entity.getClaimPolicy(), true);
        cpvBottom.setData(entity.getClaimPolicy(), false);
        //私车路程信息显示
        if (dataSource == 13) {
            llMapRoute.setVisibility(View.VISIBLE);
            otherId = mapRouteDetailsEntity.getId() + "";
            ttvDate.setText(mapRouteDetailsEntity.getDepartureTime());
            tvMileage.setText(mapRouteDetailsEntity.getMileage());
            tvStartaddress.setText(mapRouteDetailsEntity.getDepartureName());
            tvEndaddress.setText(mapRouteDetailsEntity.getArrivalName());
            tvStarttime.setText(mapRouteDetailsEntity.getDepartureTimeStr());
            tvEndtime.setText(mapRouteDetailsEntity.getArrivalTimeStr());
            tvFormfrom.setText(getString(R.string.dingdanlaiyuan) + getString(R.string.zijiache));
        }
        //滴滴订单信息显示
        if (dataSource == 14) {
            llMapRoute.setVisibility(View.VISIBLE);
            ivRoute.setVisibility(View.GONE);
            tvOtherName.setText(R.string.jine);
            tvMileage.setText(didiDetailsEntity.getActual_price());
            tvOtherType.setText(getString(R.string.yuan));
            tvStartaddress.setText(didiDetailsEntity.getStart_name());
            tvEndaddress.setText(didiDetailsEntity.getEnd_name());
            tvStarttime.setText(didiDetailsEntity.getDeparture_time());
            tvEndtime.setText(didiDetailsEntity.getFinish_time());
            tvFormfrom.setText(getString(R.string.dingdanlaiyuan) + getString(R.string.didichuxing));
        }
        // Sources 12, 15 and 16 show the invoice label.
        if (dataSource == 12 || dataSource == 15 || dataSource == 16) {
            tvInvoice.setVisibility(View.VISIBLE);
        }
        //报销类型
        if (entity.getReimbursementTypes() != null && entity.getReimbursementTypes().size() > 0) {
            // Reimbursement names are keyed by type: 1 travel, 2 daily, 3 special; other types are
            // ignored.
            for (ReimbursementTypeEntity reimbursementTypeEntity : entity.getReimbursementTypes()) {
                if (reimbursementTypeEntity.getType() == 1) {
                    travelType = reimbursementTypeEntity.getName();
                } else if (reimbursementTypeEntity.getType() == 2) {
                    dailyType = reimbursementTypeEntity.getName();
                } else if (reimbursementTypeEntity.getType() == 3) {
                    specialType = reimbursementTypeEntity.getName();
                }
            }
        }
        // The type label follows the current costType; any value outside 1 to 3 leaves it
        // unchanged.
        if (costType == 1) {
            ttvBxtype.setText(travelType);
        } else if (costType == 2) {
            ttvBxtype.setText(dailyType);
        } else if (costType == 3) {
            ttvBxtype.setText(specialType);
        }
    }
}

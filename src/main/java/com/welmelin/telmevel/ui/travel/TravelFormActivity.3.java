package com.welmelin.telmevel.ui.travel;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextWatcher;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.ClientFromEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TravelRouteEntity;
import com.welmelin.telmevel.entity.TravelTypeEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.CityChooseActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.TravelTypeChooseActivity;
import com.welmelin.telmevel.ui.expenses.AddAccommodationActivity;
import com.welmelin.telmevel.ui.expenses.AddTrainActivity;
import com.welmelin.telmevel.ui.expenses.AddTrainTicketActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.pickerview.SelectPop;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TravelFormActivity extends BaseActivity implements TextWatcher {
    PhotoPickerAndFileView ppfvView;
    FormUserInfoView fuivData;
    TitleTextView ttvTravelCat;
    TitleTextView ttvStartTime;
    TitleTextView ttvEndTime;
    TitleEditText tetTravelDays;
    private TitleTextView mBackDate;
    TitleTextView ttvSupplier;
    private TitleEditText mAmount;
    TitleTextView ttvCurrency;
    TitleEditText tetHuilv;
    TitleTextView ttvBamount;
    TitleTextView ttvExpensetype;
    TitleTextView ttvFinancialSource;
    TitleTextView ttvIsUseCar;
    TitleTextView ttvRelevantDept;

    private List<ViewInfoEntity> flightFormFields;
    private List<ViewInfoEntity> hotelFormFields;
    private List<ViewInfoEntity> routeFormFields;
    private List<ViewInfoEntity> trainFormFields;
    private List<ViewInfoEntity> travelCarFormFields;
    private List<TravelRouteEntity> travelRouteEntities;
    private int isRelateTravelForm;
    private int travelTimeParams;
    FormSaveHelpEntity saveHelp;

    // 表单信息
    private List<View> viewList = new ArrayList<>();
    //选择的旅行类别
    TravelTypeEntity item_type = new TravelTypeEntity();
    //项目
    private ProjsEntity item_projs = new ProjsEntity();
    //选择的出发城市
    private CityInfoEntity fromcity = new CityInfoEntity();
    //选择的目的地城市
    private List<CityInfoEntity> toCities = new ArrayList<>();
    //出差人
    private List<OperatorUserEntity> isChooseUsers = new ArrayList<>();
    //客户
    private List<ClientFromEntity> clients = new ArrayList<>();
    //币种
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    int checkTravelInfo;

    private SelectPop pop;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_addtrain:
                Bundle b = new Bundle();
                b.putInt(AddTrainTicketActivity.ISRELATETRAVELFORM, isRelateTravelForm);
                // The departure city is passed so the ticket screen can start from it;
                // isRelateTravelForm tells that screen whether this travel form is linked.
                b.putParcelable("FROMCITY", fromcity);
                b.putString("FROMDATE", saveHelp.getStartDate());
                // The casts assume these field lists are ArrayList instances. A List of another
                // type throws ClassCastException here, and a null list is passed through as null.
                b.putParcelableArrayList("FORMVIEW", (ArrayList<? extends Parcelable>) trainFormFields);
                // Result request codes used here are 10 to 31. Each must match its branch in the
                // result handler, so a new picker needs an unused code.
                startActivityForResult(AddTrainTicketActivity.class, b, 22);
                break;
            case R.id.iv_addhotel:
                Bundle hotelb = new Bundle();
                // The hotel check-in and check-out dates default to the trip start and end dates.
                hotelb.putString("ADATE", saveHelp.getStartDate());
                hotelb.putString("LDATE", saveHelp.getEndDate());
                hotelb.putParcelableArrayList("FORMVIEW", (ArrayList<? extends Parcelable>) hotelFormFields);
                startActivityForResult(AddAccommodationActivity.class, hotelb, 21);
                break;
            case R.id.iv_addplan:
                Bundle trainbundle = new Bundle();
                trainbundle.putInt("ISRELATETRAVELFORM", isRelateTravelForm);
                trainbundle.putParcelable("FROMCITY", fromcity);
                // AddTrainActivity receives the start date under "FROMDate", while
                // AddTrainTicketActivity receives it under "FROMDATE". Bundle keys are case
                // sensitive.
                trainbundle.putString("FROMDate", saveHelp.getStartDate());
                trainbundle.putString("FROMDate", saveHelp.getStartDate());
                trainbundle.putParcelableArrayList("FORMVIEW", (ArrayList<? extends Parcelable>) flightFormFields);
                startActivityForResult(AddTrainActivity.class, trainbundle, 20);
                break;
            case R.id.iv_add_car:
                // The car screen is opened with no existing entry, so it always adds a new one.
                TravelCarActivity.launch(this, travelCarFormFields, null);
                break;
            case R.id.ttv_cc:
                //点击抄送
                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 10);
                // The copy-to picker always opens with nothing preselected, unlike the traveller
                // picker, which gets isChooseUsers.
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", null);
                startActivityForResult(OfficerChooseActivity.class, bundle, 19);
                break;
            case R.id.ttv_proj:
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 14);
                break;
            case R.id.ttv_class:
                // The current travel type id is sent as a string so the picker can mark it.
                TravelTypeChooseActivity.launchForResult(this, String.valueOf(item_type.getId()), 15);
                break;
            case R.id.ttv_formcity:
                //点击出发城市
                Bundle cityBundle = new Bundle();
                cityBundle.putInt("CHOOSE_TYPE", 0);
                cityBundle.putInt("OFTENCITY_TYPE", 1);
                cityBundle.putBoolean("ISSHOWTOP", false);
                cityBundle.putParcelable("CHOOSE_CITY", fromcity);
                startActivityForResult(CityChooseActivity.class, cityBundle, 10);
                break;
            case R.id.ttv_tocity:
                Bundle tocityBundle = new Bundle();
                tocityBundle.putInt("CHOOSE_TYPE", 1);
                tocityBundle.putInt("OFTENCITY_TYPE", 2);
                tocityBundle.putParcelableArrayList("CHOOSE_CITIES", (ArrayList<? extends Parcelable>) toCities);
                startActivityForResult(CityChooseActivity.class, tocityBundle, 11);
                break;
            case R.id.ttv_travelpeople:
                //点击出差人员
                Bundle officerBundle = new Bundle();
                officerBundle.putInt("CHOOSE_TYPE", 1);
                officerBundle.putInt("OFTENUSER_TYPE", 1);
                officerBundle.putInt("TYPE", 2);
                officerBundle.putInt("KEY_TITLE", 5);
                officerBundle.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<? extends Parcelable>) isChooseUsers);
                startActivityForResult(OfficerChooseActivity.class, officerBundle, 12);
                break;
            case R.id.ttv_start_time:
                if (travelTimeParams == 1) {
                    new DateTimePickerTools(this, ttvStartTime.getTitle(), ttvStartTime.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                        @Override
                        public void singleDatePicker(String day) {
                            ttvStartTime.setText(day);
                            saveHelp.setStartDate(day);
                            // Travel days count both ends: start 2024/03/01 and end 2024/03/03
                            // give daysBetween 2, plus 1, so 3 days. This runs only in date-only
                            // mode; in date-time mode the field is left unchanged.
                            tetTravelDays.setText(BigDecimalUtil.add("1", TimeUtile.daysBetween(ttvStartTime.getText(), ttvEndTime.getText(), null)));
                        }
                    });
                } else {
                    new DateTimePickerTools(this, ttvStartTime.getTitle(), ttvStartTime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {

                        @Override
                        public void singleDateTimePicker(String date) {
                            ttvStartTime.setText(date);
                            saveHelp.setStartDate(date);
                        }
                    });
                }
                break;
            case R.id.ttv_end_time:
                if (travelTimeParams == 1) {
                    new DateTimePickerTools(this, ttvEndTime.getTitle(), ttvEndTime.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                        @Override
                        public void singleDatePicker(String day) {
                            ttvEndTime.setText(day);
                            saveHelp.setEndDate(day);
                            tetTravelDays.setText(BigDecimalUtil.add("1", TimeUtile.daysBetween(ttvStartTime.getText(), ttvEndTime.getText(), null)));
                        }
                    });
                } else {
                    new DateTimePickerTools(this, ttvEndTime.getTitle(), ttvEndTime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                        @Override
                        public void singleDateTimePicker(String date) {
                            ttvEndTime.setText(date);
                            saveHelp.setEndDate(date);
                        }
                    });
                }
                break;
            case R.id.ttv_back_date:
                new DateTimePickerTools(this, mBackDate.getTitle(), mBackDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String day) {
                        mBackDate.setText(day);
                    }
                });
                break;
            case R.id.btn_save:
                if (ClickUtil.isFastClick())
                    return;
                // Buttons are disabled before any check or upload. Every early return below must
                // call setCommitAbled, or the form stays locked.
                setCommitUnabled();
                // Attachments are uploaded first and saveForm runs only in the callback, so the
                // saved form holds the uploaded results rather than local picks.
                ppfvView.getUploadImages(result -> {
                    ppfvView.setAttachments(result);
                    saveForm();
                });
                break;
            case R.id.btn_commit:
                if (ClickUtil.isFastClick())
                    return;
                setCommitUnabled();
                if (checkTravelInfo()) {
                    // Start must not be after end; the format depends on travelTimeParams, so 1
                    // compares whole days ("yyyy/MM/dd") and any other value also compares hours
                    // and minutes.
                    if (TimeUtile.isBig(saveHelp.getStartDate(), saveHelp.getEndDate(), travelTimeParams == 1 ? new SimpleDateFormat("yyyy/MM/dd") : new SimpleDateFormat("yyyy/MM/dd HH:mm"))) {
                        com.welmelin.telmevel.utils.TostUtil.show(getString(R.string.back_time_is_not_before_the_chufa_time));
                        setCommitAbled();
                        return;
                    }
                    if (travelRouteEntities != null && travelRouteEntities.size() > 0) {
                        for (TravelRouteEntity travelRouteEntity : travelRouteEntities) {
                            // Route dates are checked against the date part only, taken before the
                            // first space of each picker text, so a route on the end day passes
                            // even if the end time is earlier in the day.
                            if (!TimeUtile.isInDate(travelRouteEntity.getTravelDate(), ttvStartTime.getText().split(" ")[0], ttvEndTime.getText().split(" ")[0], "yyyy/MM/dd")) {
                                com.welmelin.telmevel.utils.TostUtil.show("行程时间不在出差期间内");
                                setCommitAbled();
                                return;
                            }
                        }
                    }
                    if (checkNullView(viewList)) {
                        // For the company that CompanyUtil.isGeLaMo matches, the branch, cost
                        // center and project are checked on the server before the limit check;
                        // other companies go straight to laimLimitJudge(1).
                        if (CompanyUtil.isGeLaMo()){
                            isCompanyCostCenter();
                        }else {
                            laimLimitJudge(1);
                        }
                    } else {
                        setCommitAbled();
                    }

                } else {
                    setCommitAbled();
                }
                break;
            case R.id.btn_direct:
                if (ClickUtil.isFastClick())
                    return;
                setCommitUnabled();
                if (TimeUtile.isBig(saveHelp.getStartDate(), saveHelp.getEndDate(), travelTimeParams == 1 ? new SimpleDateFormat("yyyy/MM/dd") : new SimpleDateFormat("yyyy/MM/dd HH:mm"))) {
                    TostUtil.show(getString(R.string.back_time_is_not_before_the_chufa_time));
                    setCommitAbled();
                    return;
                }
                if (travelRouteEntities != null && travelRouteEntities.size() > 0) {
                    for (TravelRouteEntity travelRouteEntity : travelRouteEntities) {
                        if (!TimeUtile.isInDate(travelRouteEntity.getTravelDate(), ttvStartTime.getText().split(" ")[0], ttvEndTime.getText().split(" ")[0], "yyyy/MM/dd")) {
                            TostUtil.show("行程时间不在出差期间内");
                            setCommitAbled();
                            return;
                        }
                    }
                }
                if (checkNullView(viewList)) {
                    // Direct submit is blocked when isDirect is false, and the user is told to
                    // submit again after changing the amount.
                    if (isDirect()) {
                        // Argument 2 marks a direct submit and 1 a normal commit; the same limit
                        // check serves both.
                        laimLimitJudge(2);
                    } else {
                        setCommitAbled();
                        TostUtil.show(getString(R.string.ninxiugailejineqingchongxintijiao));
                    }
                } else {
                    setCommitAbled();
                }
                break;
            case R.id.iv_travelroute:
                Bundle b1 = new Bundle();
                // Routes are added for the requestor currently selected in the user info view.
                b1.putInt("UserId", fuivData.getRequestorUserId2());
                b1.putParcelableArrayList("FORMVIEW", (ArrayList<? extends Parcelable>) routeFormFields);
                startActivityForResult(AddTravelRouteActivity.class, b1, 26);
                break;
            case R.id.ttv_isUseCar:
                final List<String> useCar = new ArrayList<>();
                useCar.add(getString(R.string.yes));
                useCar.add(getString(R.string.no));
                OptionsPickerView pvOptions1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int options3, View v) {
                        // The option index maps to the list above: 0 is yes and 1 is no.
                        ttvIsUseCar.setText(useCar.get(option1));
                    }
                }).setTitleText(ttvIsUseCar.getTitle())
                        .build();
                pvOptions1.setPicker(useCar, null, null);
                pvOptions1.show();
                break;
            case R.id.ttv_client:
                Bundle bundle1 = new Bundle();
                bundle1.putString("ID", getClientID(clients));
                bundle1.putInt("TYPE", 2);
                startActivityForResult(ClientChooseActivity.class, bundle1, 28);
                break;
            case R.id.ttv_supplier:
                Bundle supplilerBundle = new Bundle();
                // A blank supplier id is sent as 0; a non-numeric reserve value throws
                // NumberFormatException.
                int parseId=0;
                if (!StringUtil.isBlank(ttvSupplier.getReserve1())){
                    parseId=Integer.parseInt(ttvSupplier.getReserve1());
                }
                supplilerBundle.putInt("ID",parseId);
                startActivityForResult(SupplierChooseActivity.class,supplilerBundle,18);
                break;
            case R.id.ttv_currency:
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        NewExpenseHintEntity.CurrencysEntity selectedCurrency = currencies.get(options1);
                        // A currency with no rate is treated as 1.0000, which writes that rate
                        // into the shared currencies entry so later picks see it too.
                        if (StringUtil.isBlank(selectedCurrency.getExchangeRate()))
                            selectedCurrency.setExchangeRate("1.0000");
                        ttvCurrency.setText(selectedCurrency.getCurrency());
                        ttvCurrency.setReserve1(selectedCurrency.getCurrencyCode());
                        tetHuilv.setText(selectedCurrency.getExchangeRate().trim());
                        if (StringUtil.isBlank(mAmount.getText())) {
                            ttvBamount.setText("");
                        } else {
                            if (StringUtil.isBlank(tetHuilv.getText())) {
                                ttvBamount.setText(MoneyUtils.defaultformatMoney(mAmount.getText()));
                            } else {
                                // The base amount is amount times rate, rounded half-up to 2
                                // places, for example 100 at rate 6.8912 gives 689.12. It is
                                // cleared when the amount is empty, and the amount is used
                                // unchanged when the rate is empty.
                                BigDecimal result = BigDecimalUtil.newBigdecimal(mAmount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                                ttvBamount.setText(MoneyUtils.defaultformatMoney("" + result));
                            }
                        }
                    }
                }).setTitleText(ttvCurrency.getTitle())
                        .build();
                List<String> arr = new ArrayList<>();
                for (NewExpenseHintEntity.CurrencysEntity c : currencies) {
                    arr.add(c.getCurrency());
                }
                pvOptions.setPicker(arr, null, null);
                pvOptions.show();
                break;
            case R.id.ttv_expensetype:
                //点击选择费用类型
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                showTypeView(ttvExpensetype);
                break;
            case R.id.ttv_relevantDept:
                MasterActivity.launchForResult(this, ttvRelevantDept.getFileName(), ttvRelevantDept.getNum(), ttvRelevantDept.getText(), 29);
                break;
            case R.id.ttv_travel_cat:
                MasterActivity.launchForResult(this, ttvTravelCat.getFileName(), ttvTravelCat.getNum(), ttvTravelCat.getText(), 30);
                break;
            case R.id.ttv_financialSource:
                MasterActivity.launchForResult(this, ttvFinancialSource.getFileName(), ttvFinancialSource.getNum(), ttvFinancialSource.getText(), 31);
                break;
        }
    }

    /**
     * Runs only on normal commit. A server answer of true goes on to the limit check; anything
     * else unlocks the form.
     */
    private void isCompanyCostCenter() {
        NetAPI.isCompanyCostCenter(fuivData.getBranchId(), fuivData.getCostCenterId(), item_projs.getId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                // The server returns the literal text "true" on success; any other body is shown
                // to the user as the reason.
                if (json.equals("true")) {
                    laimLimitJudge(1);
                } else {
                    setCommitAbled();
                    TostUtil.show(json);
                }
            }

            @Override
            public void onErro(String erro, Exception ex) {
                setCommitAbled();
                TostUtil.show(erro);
            }

            @Override
            public void complite() {
                // complite closes the progress dialog on both success and error, so onSuccess and
                // onErro only re-enable the buttons.
                dissmisProgress();
            }
        }, TAG);
    }
}

package com.welmelin.telmevel.ui.expenses;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.SimpleAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Edit screen for a reviewed expense record. setFormText copies mainEntity into the form widgets,
 * and initCostType loads the expense categories the category grid offers.
 */
public class ExpenseReviewEditActivity extends BaseActivity  {
    private int costType = 1;

    private int action = 1;
    private int id = 0;
    private ExpenseRecordEntity mainEntity;
    private int typeShow = 1;
    private String expensetag = "";
    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    private ArrayList<String> leftData = new ArrayList<>();
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();
    private ArrayList<Map<String, Object>> data_list;
    private SimpleAdapter sim_adapter;
    private TypeHelper typehelper;
    private String  catcode;
    private String  cat;
    private String typeName;
    private String typeCode;
    private String typeIcon;
    private String localCurrencyCode;
    private ResevedMainView mReserved;
    GridViewInScrollView gvCategory;
    TitleTextView ttvProj;
    TitleTextView ttvClient;
    TitleEditTextAmount tetAirTicketPrice;
    TitleEditTextFuAmount tetAmount;
    TitleEditText tetBranchDayNum;
    TitleEditText tetCateringco;
    TitleEditText tetDaynum;
    TitleEditTextAmount tetDevelopmentFund;
    TitleEditText tetDiscount;
    TitleEditTextAmount tetExclTax;
    TitleEditText tetFend;
    TitleEditText tetFreetext;
    TitleEditText tetFstart;
    TitleEditTextAmount tetFuelSurcharge;
    TitleTextView tetHotelprice;
    TitleEditText tetHuilv;
    TitleEditText tetInvCyPmtExchangeRate;
    TitleEditTextAmount tetInvPmtAmountExclTax;
    TitleEditTextAmount tetInvPmtTax;
    TitleEditText tetInvoicenum;
    TitleEditText tetLength;
    TitleEditText tetLocationDayNum;
    TitleEditText tetOilPrice;
    TitleEditTextAmount tetOtherTaxes;
    TitleEditText tetPark;
    TitleEditText tetRoad;
    TitleEditText tetSend;
    TitleEditText tetSstart;
    TitleEditTextAmount tetTax;
    TitleEditText tetTaxiFrom;
    TitleEditText tetTaxiTo;
    TitleEditText tetTend;
    TitleEditText tetTransDays;
    TitleEditText tetTstart;
    TitleEditTextAmount tetWancan;
    TitleEditTextAmount tetWucan;
    TitleEditTextAmount tetZaocan;
    TitleEditText tetZend;
    TitleEditText tetZlengthEnd;
    TitleEditText tetZlengthStart;
    TitleEditText tetZstart;
    TitleTextView ttvAccountItem;
    TitleTextView ttvAirlineFuelFee;
    TitleTextView ttvAllowanceTraveler;
    TitleTextView ttvBamount;
    TitleTextView ttvBranchEndtime;
    TitleTextView ttvBranchName;
    TitleTextView ttvBranchStarttime;
    TitleTextView ttvBxtype;
    TitleTextView ttvCategory;
    TitleTextView ttvCenter;
    TitleTextView ttvCity;
    TitleTextView ttvCurrency;
    TitleTextView ttvDate;
    TitleTextView ttvHendtime;
    TitleTextView ttvHstarttime;
    TitleTextView ttvInvPmtAmount;
    TitleTextView ttvInvoiceType;
    TitleTextView ttvLocationEndtime;
    TitleTextView ttvLocationName;
    TitleTextView ttvLocationStarttime;
    TitleTextView ttvSeat;
    TitleTextView ttvSelfEndTime;
    TitleTextView ttvSelfStartTime;
    TitleTextView ttvSendtime;
    TitleTextView ttvSpace;
    TitleTextView ttvSstarttime;
    TitleTextView ttvTaxRate;
    TitleTextView ttvTaxiSendtime;
    TitleTextView ttvTaxiStarttime;
    TitleTextView ttvTransAmount;
    TitleTextView ttvTraveler;
    TitleTextView ttvYou;
    TitleTextView ttvtandard;
    VoiceEditText vetRemark;

    /**
     * Copies every field of mainEntity into the form. It does nothing while mainEntity is null.
     * Tag-based hiding and tax display run last, after all values are set.
     */
    public void setFormText() {
        if (mainEntity != null) {

            // Sets the category text as "cat/type".
            ttvBxtype.setText(intToString(costType));
            ttvCategory.setText(StringUtil.addStr(mainEntity.getExpenseCat(), mainEntity.getExpenseType(), "/"));
            Drawable drawable;

            // Sets the category icon on the right side of the label at a fixed 60x60 bounds.
            // setCompoundDrawables has no size of its own, so without setBounds the icon would not
            // appear.
            drawable = getResources().getDrawable(typehelper.getIcByCode(mainEntity.getExpenseIcon(), 2));
            drawable.setBounds(0, 0, 60, 60);
            ttvCategory.getTv_type2().setCompoundDrawables(null, null, drawable, null);

            catcode = mainEntity.getExpenseCatCode();
            cat = mainEntity.getExpenseCat();
            typeName = mainEntity.getExpenseType();
            typeCode = mainEntity.getExpenseCode();
            typeIcon = mainEntity.getExpenseIcon();
            expensetag = mainEntity.getTag();
            tetAmount.setText(mainEntity.getLocalCyAmount().toString());
            ttvCurrency.setText(mainEntity.getCurrency());

            tetHuilv.setText(mainEntity.getExchangeRate());
            // When the record's currency equals the local currency, the exchange rate field gets
            // content-enable state "1".
            if (ttvCurrency.getReserve1().equals(localCurrencyCode)) {
                tetHuilv.setContentEnable("1");
            }
            ttvBamount.setText(mainEntity.getAmount().toString());
            ttvInvoiceType.setText(mainEntity.getInvoiceTypeName());
            ttvInvoiceType.setNum(StringUtil.getInt(mainEntity.getInvoiceType()));

            // Invoice type code 1004 shows and fills the flight fee fields.
            if ("1004".equals(mainEntity.getInvoiceTypeCode())){
                setFlightView(View.VISIBLE);
                ttvAirlineFuelFee.setText(mainEntity.getAirlineFuelFee());
                tetAirTicketPrice.setText(mainEntity.getAirTicketPrice());
                tetDevelopmentFund.setText(mainEntity.getDevelopmentFund());
                tetFuelSurcharge.setText(mainEntity.getFuelSurcharge());
                tetOtherTaxes.setText(mainEntity.getOtherTaxes());
            }
            // For invoice types 1003, 1004 and 1005, the tax rate cannot be picked by click. The
            // date compared here is the one already in ttvDate, because the record's own date is
            // only written further down.
            if (("1003").equals(mainEntity.getInvoiceTypeCode())||"1004".equals(mainEntity.getInvoiceTypeCode())||"1005".equals(mainEntity.getInvoiceTypeCode())){
                ttvTaxRate.setOnClickListener(null);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                try {
                    // For these invoice types dated before 2019/04/01 the tax fields are hidden
                    if (sdf.parse(ttvDate.getText()).before(sdf.parse("2019/04/01"))){
                        ttvTaxRate.setText("");
                        tetTax.setText("");
                        ttvTaxRate.setVisibility(View.GONE);
                        tetTax.setVisibility(View.GONE);
                        tetExclTax.setVisibility(View.GONE);

                        tetInvPmtTax.setText("");
                        tetInvPmtTax.setVisibility(View.GONE);
                        tetInvPmtAmountExclTax.setVisibility(View.GONE);
                        setFlightView(View.GONE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // The tax values are written even when the fields above were cleared and hidden, so
            // hidden fields still hold the record's values.
            ttvTaxRate.setText(mainEntity.getTaxRate());
            tetTax.setText(mainEntity.getTax());
            tetExclTax.setText(mainEntity.getExclTax());
            tetInvCyPmtExchangeRate.setText(mainEntity.getInvCyPmtExchangeRate());
            ttvInvPmtAmount.setText(mainEntity.getInvPmtAmount());
            tetInvPmtTax.setText(mainEntity.getInvPmtTax());
            tetInvPmtAmountExclTax.setText(mainEntity.getInvPmtAmountExclTax());
            ttvDate.setText(mainEntity.getExpenseDate());
            tetInvoicenum.setText(mainEntity.getInvoiceNo());
            ttvCenter.setText(mainEntity.getCostCenter());
            // Mode 1 only reloads the category grid. It does not refetch the form, which would
            // overwrite the values set here.
            initCostType(1);

            ttvCenter.setOnClickListener(this);
            ttvCategory.setOnClickListener(this);
            ttvInvoiceType.setOnClickListener(this);
            ttvProj.setText(mainEntity.getProjName());
            ttvClient.setText(mainEntity.getClientName());
            tetFreetext.setText(mainEntity.getExpenseDesc());
            ttvAccountItem.setText(mainEntity.getAccountItem());
            ttvAccountItem.setReserve1(mainEntity.getAccountItemCode());
            vetRemark.setText(mainEntity.getRemark());
            ttvCity.setText(mainEntity.getCityName());
            ttvHstarttime.setText(mainEntity.getCheckInDate());
            ttvHendtime.setText(mainEntity.getCheckOutDate());
            tetDaynum.setText(mainEntity.getTotalDays() + "");
            tetHotelprice.setText(mainEntity.getHotelPrice());
            // The hotel price is recalculated only when its row is visible, so the total for
            // hidden hotel fields is left as stored.
            if (tetHotelprice.getVisibility() == View.VISIBLE) {
                setHotelPrice();
            }
            ttvTraveler.setText(mainEntity.getFellowOfficers());
            tetCateringco.setText(mainEntity.getCateringCo());
            tetZaocan.setText(mainEntity.getBreakfast().toString());
            tetWucan.setText(mainEntity.getLunch().toString());
            tetWancan.setText(mainEntity.getSupper().toString());
            tetFstart.setText(mainEntity.getFdCityName());
            tetFend.setText(mainEntity.getFaCityName());
            tetTaxiFrom.setText(mainEntity.getTaxiDCityName());
            tetTaxiTo.setText(mainEntity.getTaxiACityName());
            ttvTaxiStarttime.setText(mainEntity.getTaxiFromDate());
            ttvTaxiSendtime.setText(mainEntity.getTaxiToDate());
            // Class codes "1", "2" and "3" map to the three cabin labels. Any other value leaves
            // the cabin text unchanged.
            if (!StringUtil.isBlank(mainEntity.getClassName())) {
                switch (mainEntity.getClassName()) {
                    case "1":
                        ttvSpace.setText(getString(R.string.jingjicang));
                        break;
                    case "2":
                        ttvSpace.setText(getString(R.string.shangwucang));
                        break;
                    case "3":
                        ttvSpace.setText(getString(R.string.toudengcang));
                        break;
                }
            }
            tetDiscount.setText(mainEntity.getDiscount());
            tetTstart.setText(mainEntity.getTdCityName());
            tetTend.setText(mainEntity.getTaCityName());
            ttvSeat.setText(mainEntity.getSeatName());
            tetZstart.setText(mainEntity.getSdCityName());
            tetZend.setText(mainEntity.getSaCityName());
            tetZlengthStart.setText(mainEntity.getStartMeter());
            tetZlengthEnd.setText(mainEntity.getEndMeter());
            tetLength.setText(mainEntity.getMileage());
            ttvtandard.setText(mainEntity.getCarStd());
            tetOilPrice.setText(mainEntity.getOilPrice());
            ttvYou.setText(mainEntity.getFuelBills());
            tetRoad.setText(mainEntity.getPontage());
            tetPark.setText(mainEntity.getParkingFee());
            tetSstart.setText(mainEntity.getTransDCityName());
            tetSend.setText(mainEntity.getTransACityName());
            ttvSelfStartTime.setText(mainEntity.getsDepartureTime());
            ttvSelfEndTime.setText(mainEntity.getsArrivalTime());
            ttvLocationName.setText(mainEntity.getLocation());
            ttvLocationStarttime.setText(mainEntity.getOfficeFromDate());
            ttvLocationEndtime.setText(mainEntity.getOfficeToDate());
            tetLocationDayNum.setText(mainEntity.getOfficeTotalDays());
            ttvBranchName.setText(mainEntity.getBranch());
            ttvBranchStarttime.setText(mainEntity.getOverseasFromDate());
            ttvBranchEndtime.setText(mainEntity.getOverseasToDate());
            tetBranchDayNum.setText(mainEntity.getOverseasTotalDays());
            if (!StringUtil.isBlank(mainEntity.getTransFromDate())) {
                // When ttvSstarttime's num is 1, only the date part before the first space is
                // kept. For example, "2020/01/02 08:30" becomes "2020/01/02". The end date follows
                // the start field's num too, so both stay in the same form.
                ttvSstarttime.setText(ttvSstarttime.getNum() == 1 ? mainEntity.getTransFromDate().split(" ")[0] : mainEntity.getTransFromDate());
            }
            if (!StringUtil.isBlank(mainEntity.getTransToDate())) {
                ttvSendtime.setText(ttvSstarttime.getNum() == 1 ? mainEntity.getTransToDate().split(" ")[0] : mainEntity.getTransToDate());
            }
            ttvTransAmount.setText(mainEntity.getAllowanceAmount());
            tetTransDays.setText(mainEntity.getTransTotalDays());
            ttvAllowanceTraveler.setText(mainEntity.getTravelUserName());
            ttvAllowanceTraveler.setReserve1(mainEntity.getTravelUserId());
            //设置预留字段
            mReserved.setChooseText("Reserved1", mainEntity.getReserved1());
            mReserved.setChooseText("Reserved2", mainEntity.getReserved2());
            mReserved.setChooseText("Reserved3", mainEntity.getReserved3());
            mReserved.setChooseText("Reserved4", mainEntity.getReserved4());
            mReserved.setChooseText("Reserved5", mainEntity.getReserved5());
            mReserved.setChooseText("Reserved6", mainEntity.getReserved6());
            mReserved.setChooseText("Reserved7", mainEntity.getReserved7());
            mReserved.setChooseText("Reserved8", mainEntity.getReserved8());
            mReserved.setChooseText("Reserved9", mainEntity.getReserved9());
            mReserved.setChooseText("Reserved10", mainEntity.getReserved10());


            // Writes the amount again if a setter above changed it, so the field ends up holding
            // the record's local-currency amount.
            if (!tetAmount.getText().equals(mainEntity.getLocalCyAmount().toString())) {
                tetAmount.setText(mainEntity.getLocalCyAmount().toString());
            }


            //隐藏不需元素
            showExpenseHideView(mainEntity.getTag(), false);
            showTax();

        }
    }

    /**
     * Loads the expense categories for the current costType and the record's cost center. mode 1
     * hides the progress dialog when the request completes. mode 0 leaves it open and calls
     * getFormData after a successful load. Each call replaces data_list and the grid adapter, so
     * earlier grid items are dropped. This method reads mainEntity.getCostCenterId(), so
     * mainEntity must be non-null.
     */
    public void initCostType(final int mode) {
        data_list = new ArrayList<>();
        String[] from = new String[]{"image", "text"};
        sim_adapter = new SimpleAdapter(this, data_list, R.layout.item_expense_gvcosttype, from, new int[]{
                R.id.image, R.id.text
        });
        gvCategory.setAdapter(sim_adapter);
        NetAPI.getExpenseType("" + costType, mainEntity.getCostCenterId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                final NewTypesEntity typesEntity = gson.fromJson(result, NewTypesEntity.class);
                typeShow = typesEntity.getResult();
                // result 1 fills the icon grid from the box outputs. result 2 or 3 builds the left
                // list and right map instead. Any other value shows nothing, but it is still
                // stored in typeShow.
                if (typesEntity.getResult() == 1) {
                    boxEntities = typesEntity.getExpTypBoxOutputs();
                    // If there are no box outputs, the method returns before the mode 0 branch
                    // below, so getFormData is not called in that case.
                    if (boxEntities == null) return;
                    for (int i = 0; i < boxEntities.size(); i++) {
                        Map<String, Object> map;
                        // The grid only shows "image" and "text". The other keys carry the
                        // category's code, icon, parent code, cat code, cat, tag and tax, so they
                        // can be read back from the map when a cell is chosen.
                        map = new HashMap<>();
                        map.put("image", typehelper.getIcByCode(boxEntities.get(i).getExpenseIcon(), 2));
                        map.put("text", boxEntities.get(i).getExpenseType());
                        map.put("code", boxEntities.get(i).getExpenseCode());
                        map.put("icon", boxEntities.get(i).getExpenseIcon());
                        map.put("pcode", boxEntities.get(i).getParentCode());
                        map.put("catcode", boxEntities.get(i).getExpenseCatCode());
                        map.put("cat", boxEntities.get(i).getExpenseCat());
                        map.put("tag", boxEntities.get(i).getTag());
                        map.put("tax", boxEntities.get(i).getTax());
                        data_list.add(map);
                    }
                    sim_adapter.notifyDataSetChanged();
                    // The grid sits inside a scroll view, so its height has to be set after the
                    // data changes, or it shows at the wrong size.
                    ListViewHeightUtils.setListViewHeightBasedOnChildren(gvCategory);


                } else if (typesEntity.getResult() == 2 || typesEntity.getResult() == 3) {

                    listEntities = typesEntity.getExpTypListOutputs();
                    // Clearing all three collections before refilling them keeps them aligned.
                    // leftData and leftbackData share indexes, and rightData is keyed by the same
                    // expense type names. Reloading without clearing would append duplicates.
                    leftData.clear();
                    leftbackData.clear();
                    rightData.clear();
                    for (NewTypesEntity.ExpTypListOutputsEntity item : listEntities) {
                        ParentTypeEntity backmap = new ParentTypeEntity();
                        backmap.setId(item.getId());
                        backmap.setExpenseCatCode(item.getExpenseCatCode());
                        backmap.setExpenseCat(item.getExpenseCat());
                        backmap.setExpenseCode(item.getExpenseCode());
                        backmap.setExpenseType(item.getExpenseType());
                        backmap.setExpenseIcon(item.getExpenseIcon());
                        backmap.setIsTravel(item.getIsTravel());
                        backmap.setIsDaily(item.getIsDaily());
                        backmap.setIsApproval(item.getIsApproval());
                        backmap.setTax(item.getTax());

                        leftData.add(item.getExpenseType());
                        leftbackData.add(backmap);
                        ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> rightlistmap = new ArrayList<>();
                        for (int j = 0; j < item.getGetExpTypeList().size(); j++) {
                            rightlistmap.add(item.getGetExpTypeList().get(j));
                        }
                        // The key is the type name, so two parent entries with the same name leave
                        // only the last list in the map.
                        rightData.put(item.getExpenseType(), rightlistmap);
                    }

                }
                if (mode == 0){
                    getFormData(action, costType, id);
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                // Only the dialog is closed on error, whatever the mode. mode 0 does not go on to
                // getFormData here.
                TostUtil.show(msg);
                dissmisProgress();
            }

            @Override
            public void complite() {
                // In mode 0 the dialog is left open because getFormData runs next, and that step
                // is expected to close it.
                if (mode == 1){
                    dissmisProgress();
                }

            }
        }, TAG);
    }

}

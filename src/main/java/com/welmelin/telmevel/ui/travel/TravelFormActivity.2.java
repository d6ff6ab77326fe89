package com.welmelin.telmevel.ui.travel;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.HotelPlanEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PlanePlanEntity;
import com.welmelin.telmevel.entity.TrainPlanEntity;
import com.welmelin.telmevel.entity.TravelBudgetDetailEntity;
import com.welmelin.telmevel.entity.TravelCarEntity;
import com.welmelin.telmevel.entity.TravelItineraryDetailEntity;
import com.welmelin.telmevel.entity.TravelRouteEntity;
import com.welmelin.telmevel.entity.TravelUserInfoDetailEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.ui.expenses.AddAccommodationActivity;
import com.welmelin.telmevel.ui.expenses.AddTrainActivity;
import com.welmelin.telmevel.ui.expenses.AddTrainTicketActivity;
import com.welmelin.telmevel.ui.my.travelpolicysettings.ExpenseTypeStandardActivity;
import com.welmelin.telmevel.ui.travel.adapter.HotelPlanAdapter;
import com.welmelin.telmevel.ui.travel.adapter.PlanePlanAdapter;
import com.welmelin.telmevel.ui.travel.adapter.RoutePlanAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TrainPlanAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TravelCarAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TravelFeeAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TravelPeopleAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TravelRouteAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.DetailsRecyclerview;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/***
 * 出差申请表单
 */
public class TravelFormActivity extends BaseActivity implements TextWatcher {
    private ApproverView mApprover;

    private ListView mLVPlan;

    private TextView mAddPlan;

    private ListView mLVHotel;

    private TextView mAddHotel;

    private ListView mLVTrain;

    private TextView mAddTrain;

    private Button save;

    private Button commit;

    Button direct;

    private ProcListView procList;

    private TitleTextView mClass;

    TitleTextView ttvTravelCat;

    TitleTextView ttvExpensetype;

    TitleTextView ttvCurrency;

    private TitleTextView mProj;

    TitleTextView ttvClient;

    TitleTextView ttvSupplier;

    private TitleTextView mTravelers;

    TitleTextView ttvStartTime;

    TitleTextView ttvEndTime;

    TitleTextView ttvCc;

    TitleTextView ttvRelevantDept;

    TitleTextView mFormCity;

    TitleTextView mToCity;

    private TitleTextView mBackDate;

    private TitleEditText mAmount;

    TitleTextView ttvBamount;

    VoiceEditText mReason;

    private VoiceEditText mRemark;

    TitleTextView ttvFinancialSource;

    TitleTextView ttvIsUseCar;

    TextView addTravelroute;

    ListView lvTravelroute;

    //机票
    TitleEditText tetPiaowu;

    //住宿
    TitleEditText tetZhusu;

    //交通
    TitleEditText tetJiaotong;

    TitleEditText tetChuchai;

    //出差补助
    TitleEditText tetChuchaiBt;

    //交际应酬费
    TitleEditText tetEntertainmentFee;

    //其它
    TitleEditText tetQita;

    //合计
    TitleTextView ttvAll;

    //汇率
    TitleEditText tetHuilv;

    private PlanePlanAdapter planePlanAdapter;
    private HotelPlanAdapter hotelPlanAdapter;
    private TrainPlanAdapter trainPlanAdapter;
    private RoutePlanAdapter routePlanAdapter;

    private List<PlanePlanEntity> planePlanEntities;
    private List<HotelPlanEntity> hotelPlanEntities;
    private List<TrainPlanEntity> trainPlanEntities;
    private List<TravelRouteEntity> travelRouteEntities;

    private List<ViewInfoEntity> flightFormFields;
    private List<ViewInfoEntity> hotelFormFields;
    private List<ViewInfoEntity> trainFormFields;
    private List<ViewInfoEntity> routeFormFields;
    private int taskId = 0;
    private int item_position;
    FormSaveHelpEntity saveHelp;

    DetailsRecyclerview drTraveler;
    DetailsRecyclerview drTravelRoute;
    DetailsRecyclerview drTravelFee;

    //差旅人员
    private TravelPeopleAdapter travelPeopleAdapter;
    private List<TravelUserInfoDetailEntity> userInfoDetailEntities;
    private List<ViewInfoEntity> userInfoDetailFormFields;

    //行程明细
    private TravelRouteAdapter travelRouteAdapter;
    private List<TravelItineraryDetailEntity> itineraryEntities;
    private List<ViewInfoEntity> itineraryDetailFormFields;

    //差旅费预算
    private TravelFeeAdapter travelFeeAdapter;
    private List<TravelBudgetDetailEntity> budgetEntities;
    private List<ViewInfoEntity> budgetDetailFields;
    TextView ivAddCar;
    TravelCarAdapter travelCarAdapter;
    List<TravelCarEntity> travelCarDetailEntities;
    private List<ViewInfoEntity> travelCarFormFields;
    FormUserInfoView fuivData;

    @Override
    public void initListener() {
        // Enables the applicant listener on the user info view before the field click handlers are
        // wired.
        fuivData.setmApplicantListener(true);
        mClass.setOnClickListener(this);
        ttvTravelCat.setOnClickListener(this);
        ttvStartTime.setOnClickListener(this);
        ttvEndTime.setOnClickListener(this);
        mFormCity.setOnClickListener(this);
        mToCity.setOnClickListener(this);
        ttvExpensetype.setOnClickListener(this);
        ttvCurrency.setOnClickListener(this);
        mBackDate.setOnClickListener(this);
        mProj.setOnClickListener(this);
        ttvClient.setOnClickListener(this);
        ttvSupplier.setOnClickListener(this);
        mTravelers.setOnClickListener(this);
        mAddPlan.setOnClickListener(this);
        mAddHotel.setOnClickListener(this);
        mAddTrain.setOnClickListener(this);
        save.setOnClickListener(this);
        commit.setOnClickListener(this);
        direct.setOnClickListener(this);
        addTravelroute.setOnClickListener(this);
        ttvIsUseCar.setOnClickListener(this);
        ttvCc.setOnClickListener(this);
        ttvRelevantDept.setOnClickListener(this);
        ttvFinancialSource.setOnClickListener(this);
        ivAddCar.setOnClickListener(this);
        // All budget fields share this activity as their TextWatcher, so a change in any of them
        // goes through the same callbacks.
        tetPiaowu.getContent().addTextChangedListener(this);
        tetZhusu.getContent().addTextChangedListener(this);
        tetJiaotong.getContent().addTextChangedListener(this);
        tetChuchai.getContent().addTextChangedListener(this);
        tetChuchaiBt.getContent().addTextChangedListener(this);
        tetEntertainmentFee.getContent().addTextChangedListener(this);
        tetQita.getContent().addTextChangedListener(this);

        mReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Voice input for the reason returns with request code 17; the remark uses 16, so
                // the two results can be told apart.
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });

        // Recomputes the base amount whenever the amount changes; the rate field's watcher below
        // runs the same logic so editing either field keeps the base amount current.
        mAmount.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank amount clears the base amount instead of formatting an empty value.
                if (StringUtil.isBlank(mAmount.getText())) {
                    ttvBamount.setText("");
                } else {
                    if (StringUtil.isBlank(tetHuilv.getText())) {
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(mAmount.getText()));
                    } else {
                        // When an exchange rate is entered, the base amount is amount times rate
                        // rounded half-up to 2 places, e.g. 100 at rate 6.8523 gives 685.23; with
                        // no rate the amount is shown as is.
                        BigDecimal cmount = BigDecimalUtil.newBigdecimal(mAmount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(cmount + ""));
                    }
                }
            }
        });
        // Mirrors the amount watcher so a change of rate alone also refreshes the base amount.
        tetHuilv.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isBlank(mAmount.getText())) {
                    ttvBamount.setText("");
                } else {
                    if (StringUtil.isBlank(tetHuilv.getText())) {
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(mAmount.getText()));
                    } else {
                        BigDecimal cmount = BigDecimalUtil.newBigdecimal(mAmount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(cmount + ""));
                    }
                }
            }
        });

        mRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });

        // Tapping the approver header opens officer selection seeded with the current first
        // handler, returning with request code 13.
        mApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bd = new Bundle();
                OperatorUserEntity oue = new OperatorUserEntity();
                oue.setRequestor(saveHelp.getFirstHandlerUserName());
                // The first handler id is stored as a string and parsed to int only when it is not
                // a null string; a non-numeric value would make parseInt throw.
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId()))
                    oue.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));

                bd.putParcelable("CHOOSE_OFFICER", oue);
                bd.putInt("TYPE", 3);
                bd.putInt("KEY_TITLE", 1);
                bd.putBoolean("ISSHOWTOP", false);
                bd.putInt("OFTENUSER_TYPE", 1);//申请人常用意见人
                startActivityForResult(OfficerChooseActivity.class, bd, 13);
            }
        });
        mLVPlan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                //机票
                PlanePlanEntity data = planePlanAdapter.getItem(position);
                // item_position records which row is being edited so the result for request code
                // 23 can replace that row; the hotel, train and route lists below share this one
                // field.
                item_position = position;
                bundle.putInt("TYPE", 2);
                bundle.putParcelable("FORMDATA", data);
                // The cast holds only if flightFormFields is an ArrayList; any other List type
                // would throw ClassCastException here.
                bundle.putParcelableArrayList("FORMVIEW", (ArrayList<ViewInfoEntity>) flightFormFields);
                startActivityForResult(AddTrainActivity.class, bundle, 23);
            }
        });
        mLVHotel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                //酒店
                HotelPlanEntity data = hotelPlanAdapter.getItem(position);
                item_position = position;
                bundle.putInt("TYPE", 2);
                bundle.putParcelable("FORMDATA", data);
                bundle.putParcelableArrayList("FORMVIEW", (ArrayList<ViewInfoEntity>) hotelFormFields);
                startActivityForResult(AddAccommodationActivity.class, bundle, 24);
            }
        });
        mLVTrain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                //火车票
                TrainPlanEntity data = trainPlanAdapter.getItem(position);
                item_position = position;
                bundle.putInt("TYPE", 2);
                bundle.putParcelable("FORMDATA", data);
                bundle.putParcelableArrayList("FORMVIEW", (ArrayList<ViewInfoEntity>) trainFormFields);
                startActivityForResult(AddTrainTicketActivity.class, bundle, 25);
            }
        });
        mLVPlan.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new CommonDialog(TravelFormActivity.this, null,
                        getString(R.string.delete_message), getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        // position is captured when the long press happens; the removal runs later
                        // on confirm, so it relies on the list not changing while the dialog is
                        // open.
                        planePlanEntities.remove(position);
                        planePlanAdapter.notifyDataSetChanged();
                        // The list view's height is recomputed after removal so the list, shown
                        // inside a scrolling page, shrinks to its remaining rows.
                        ListViewHeightUtils.setListViewHeight(mLVPlan);
                    }
                }).show();
                // Returning true consumes the long press so the item click listener does not also
                // open the edit screen.
                return true;
            }
        });
        mLVHotel.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new CommonDialog(TravelFormActivity.this, null,
                        getString(R.string.delete_message), getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        hotelPlanEntities.remove(position);
                        hotelPlanAdapter.notifyDataSetChanged();
                        ListViewHeightUtils.setListViewHeight(mLVHotel);
                    }
                }).show();
                return true;
            }
        });
        mLVTrain.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new CommonDialog(TravelFormActivity.this, null,
                        getString(R.string.delete_message), getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        trainPlanEntities.remove(position);
                        trainPlanAdapter.notifyDataSetChanged();
                        ListViewHeightUtils.setListViewHeight(mLVTrain);
                    }
                }).show();
                return true;
            }
        });
        lvTravelroute.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Route rows are read from the entity list directly rather than through the
                // adapter, so the list and adapter must stay in step.
                TravelRouteEntity data = travelRouteEntities.get(position);
                item_position = position;
                bundle.putParcelable("data", data);
                // The requestor's user id is passed along so the route screen knows whose route it
                // edits.
                bundle.putInt("UserId", fuivData.getRequestorUserId2());
                bundle.putParcelableArrayList("FORMVIEW", (ArrayList<ViewInfoEntity>) routeFormFields);
                startActivityForResult(AddTravelRouteActivity.class, bundle, 27);
            }
        });
        lvTravelroute.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new CommonDialog(TravelFormActivity.this, null,
                        getString(R.string.delete_message), getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        travelRouteEntities.remove(position);
                        routePlanAdapter.notifyDataSetChanged();
                        // The route list uses the children-based height helper, unlike the plane,
                        // hotel and train lists.
                        ListViewHeightUtils.setListViewHeightBasedOnChildren(lvTravelroute);
                    }
                }).show();
                return true;
            }
        });

        procList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                // The process chart is opened for taskId, which stays 0 unless set elsewhere.
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });
        drTraveler.setAddListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TravelPeopleActivity.launch(TravelFormActivity.this, userInfoDetailFormFields, null);
            }
        });
        drTravelRoute.setAddListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TravelRouteActivity.launch(TravelFormActivity.this, itineraryDetailFormFields, null);
            }
        });
        drTravelFee.setAddListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves two views in the fee block, told apart by view id: the add
                // button and the expense type standard link.
                int i = v.getId();
                if (i == R.id.tv_add) {
                    TravelFeeActivity.launch(TravelFormActivity.this, budgetDetailFields, null);

                } else if (i == R.id.tv_text1) {//费用类型标准
                    startActivity(ExpenseTypeStandardActivity.class);
                }
            }
        });
        travelPeopleAdapter.setOnItemClickListener((adapter, view, position) -> {
            TravelUserInfoDetailEntity travelUserInfoDetailEntity = userInfoDetailEntities.get(position);
            // Positions are stored 1-based on the entity, so the edit screen gets position + 1 and
            // must subtract one to address the list.
            travelUserInfoDetailEntity.setPosition(position + 1);
            TravelPeopleActivity.launch(this, userInfoDetailFormFields, travelUserInfoDetailEntity);
        });
        travelPeopleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Removal edits the backing list and then hands the same list back to the adapter to
            // refresh the display.
            userInfoDetailEntities.remove(position);
            travelPeopleAdapter.setNewData(userInfoDetailEntities);
        });

        travelRouteAdapter.setOnItemClickListener((adapter, view, position) -> {
            TravelItineraryDetailEntity itineraryDetailEntity = itineraryEntities.get(position);
            itineraryDetailEntity.setPosition(position + 1);
            TravelRouteActivity.launch(this, itineraryDetailFormFields, itineraryDetailEntity);
        });
        travelRouteAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            itineraryEntities.remove(position);
            travelRouteAdapter.setNewData(itineraryEntities);
        });
        travelFeeAdapter.setOnItemClickListener((adapter, view, position) -> {
            TravelBudgetDetailEntity budgetDetailEntity = budgetEntities.get(position);
            budgetDetailEntity.setPosition(position + 1);
            TravelFeeActivity.launch(this, budgetDetailFields, budgetDetailEntity);
        });
        travelFeeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            budgetEntities.remove(position);
            travelFeeAdapter.setNewData(budgetEntities);
            // After a fee row is removed the total is rebuilt from zero over every remaining row,
            // so an empty list shows "0".
            String sum = "0";
            for (TravelBudgetDetailEntity es : budgetEntities) {
                // Sums as strings through BigDecimalUtil to avoid floating-point error in money
                // totals.
                sum = BigDecimalUtil.add(sum, es.getTotalAmount());
            }
            ttvAll.setText(sum);
        });
        travelCarAdapter.setOnItemClickListener((adapter, view, position) -> {
            TravelCarEntity data = travelCarDetailEntities.get(position);
            data.setPosition(position + 1);
            TravelCarActivity.launch(this, travelCarFormFields, data);
        });
        travelCarAdapter.setOnItemLongClickListener((adapter, view, position) -> {

            // Car deletion is confirmed through a dialog whose confirm action is
            // TravelFormActivityClosure18, given this activity and the row position.
            new CommonDialog(this, null, getString(R.string.delete_message), getString(R.string.cancel), getString(R.string.sure), new TravelFormActivityClosure18(this, position)).show();

            // Returning false leaves the long press unconsumed, unlike the other lists whose
            // long-press handlers return true.
            return false;
        });
    }
}

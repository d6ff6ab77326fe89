package com.welmelin.telmevel.ui.travel;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import butterknife.BindView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.ClientFromEntity;
import com.welmelin.telmevel.entity.DefaultFormDateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormDetailDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.HotelPlanEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PlanePlanEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.ToCityEntity;
import com.welmelin.telmevel.entity.TrainPlanEntity;
import com.welmelin.telmevel.entity.TravelApplViewControllerEntity;
import com.welmelin.telmevel.entity.TravelBudgetDetailEntity;
import com.welmelin.telmevel.entity.TravelCarEntity;
import com.welmelin.telmevel.entity.TravelItineraryDetailEntity;
import com.welmelin.telmevel.entity.TravelRouteEntity;
import com.welmelin.telmevel.entity.TravelTypeEntity;
import com.welmelin.telmevel.entity.TravelUserInfoDetailEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.travel.adapter.HotelPlanAdapter;
import com.welmelin.telmevel.ui.travel.adapter.PlanePlanAdapter;
import com.welmelin.telmevel.ui.travel.adapter.RoutePlanAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TrainPlanAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TravelCarAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TravelFeeAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TravelPeopleAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TravelRouteAdapter;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.DetailsRecyclerview;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

public class TravelFormActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.drTraveler)
    DetailsRecyclerview drTraveler;
    @BindView(R.id.cpvTop)
    ClaimPolicyView cpvTop;
    private RelativeLayout mainView;
    @BindView(R.id.fuivData)
    FormUserInfoView fuivData;
    @BindView(R.id.lvTravelroute)
    ListView lvTravelroute;
    @BindView(R.id.rlTravelroute)
    LinearLayout rlTravelroute;
    @BindView(R.id.drTravelFee)
    DetailsRecyclerview drTravelFee;
    @BindView(R.id.drTravelRoute)
    DetailsRecyclerview drTravelRoute;
    @BindView(R.id.direct)
    Button direct;
    @BindView(R.id.ttvCc)
    TitleTextView ttvCc;
    @BindView(R.id.ttvTravelCat)
    TitleTextView ttvTravelCat;
    @BindView(R.id.ttvRelevantDept)
    TitleTextView ttvRelevantDept;
    @BindView(R.id.ttvFinancialSource)
    TitleTextView ttvFinancialSource;
    @BindView(R.id.ttvCurrency)
    TitleTextView ttvCurrency;
    @BindView(R.id.tetHuilv)
    TitleEditText tetHuilv;
    private LinearLayout rl_plan;// 机票安排的liner
    private LinearLayout rl_hotel; // 酒店安排
    private LinearLayout rl_train;// 火车计划
    @BindView(R.id.cpvBottom)
    ClaimPolicyView cpvBottom;// 底部提示
    @BindView(R.id.rlCar)
    LinearLayout rlCar; // 车辆安排
    private ListView mLVPlan;// 机票安排列表
    private ListView mLVHotel;// 酒店安排列表
    private ListView mLVTrain;// 车票安排列表

    private RoutePlanAdapter routePlanAdapter;
    private PlanePlanAdapter planePlanAdapter;
    private HotelPlanAdapter hotelPlanAdapter;
    private TrainPlanAdapter trainPlanAdapter;
    private TravelFeeAdapter travelFeeAdapter;
    private TravelRouteAdapter travelRouteAdapter;
    private TravelPeopleAdapter travelPeopleAdapter;
    TravelCarAdapter travelCarAdapter;


    private List<ViewInfoEntity> mainFld;//主字段  最上面部分
    //页面类型数据
    private int pageType = 11;
    private int taskId = 0;
    private int procId;

    private List<TravelTypeEntity> typeEntities = new ArrayList<>();
    private List<ProjsEntity> pjsEntities;
    private ProjsEntity item_projs = new ProjsEntity();
    private OperatorUserEntity operatorUser;

    private List<CityInfoEntity> toCities = new ArrayList<>();
    private List<OperatorUserEntity> isChooseUsers = new ArrayList<>();

    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    private List<UserInfoEntity> userInfoEntities = new ArrayList<>();
    private List<ToCityEntity> toCityEntities = new ArrayList<>();
    private List<ClientFromEntity> clients = new ArrayList<>();
    private List<TravelRouteEntity> travelRouteEntities;
    private List<PlanePlanEntity> planePlanEntities;
    private List<HotelPlanEntity> hotelPlanEntities;
    private List<TrainPlanEntity> trainPlanEntities;
    private DefaultFormDateEntity formData;

    private List<ViewInfoEntity> flightFormFields;
    private List<ViewInfoEntity> trainFormFields;
    private List<ViewInfoEntity> hotelFormFields;
    private List<ViewInfoEntity> routeFormFields; //往返
    private List<ViewInfoEntity> budgetDetailFields;
    private List<ViewInfoEntity> itineraryDetailFormFields;
    private List<ViewInfoEntity> userInfoDetailFormFields;
    List<TravelCarEntity> travelCarDetailEntities;//车辆安排
    private List<TravelUserInfoDetailEntity> userInfoDetailEntities;
    private List<TravelItineraryDetailEntity> itineraryEntities;
    private List<TravelBudgetDetailEntity> budgetEntities;
    private List<ViewInfoEntity> travelCarFormFields;


    int checkTravelInfo;
    private String flowGuid;
    private int directType;
    private int isRelateTravelForm;

    /**
     * Loads the form layout and data for taskId and procId for the current user; a null parse
     * result leaves the screen unchanged. Errors are ignored apart from the progress being
     * dismissed in complite().
     */
    public void getFormData() {
        NetAPI.gettravelapp(taskId, procId, Application.getApplication().getUserInfoEntity().getUserId(), new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String errr, Exception e) {
            }

            @Override
            public void onSuccess(String jsondata) {
                TravelApplViewControllerEntity entity = new Gson().fromJson(jsondata, TravelApplViewControllerEntity.class);
                if (entity != null) {
                    dealData(entity);
                }
            }
        }, TAG);
    }

    public void getProcId() {
        NetAPI.getProcId(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String jsondata) {
                if (!StringUtil.getInstance().isNullStr(jsondata)) {
                    // Integer.parseInt throws NumberFormatException on a non-numeric body; only
                    // empty or null bodies are filtered out above.
                    procId = Integer.parseInt(jsondata);
                    // The form request needs procId, so it is only sent after this response has
                    // set it. The progress shown in start() is dismissed by getFormData's
                    // complite(), which is why complite() here leaves it alone.
                    getFormData();
                }
            }

            @Override
            public void complite() {
            }

            @Override
            public void onErro(String errr, Exception e) {
                // Dismisses here only on error, because on success the progress stays up until the
                // chained getFormData call finishes.
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Stores the field lists and flags from the response, then builds the views. initShowView and
     * initDefaultData run before the section flags below, so the adapters used by the detail
     * sections are expected to exist by then. Each section is only made visible when its flag
     * equals exactly 1.
     */
    public void dealData(TravelApplViewControllerEntity entity) {
        mainFld = entity.getFormFields();
        operatorUser = entity.getOperatorUser();
        pjsEntities = entity.getProjs();
        typeEntities = entity.getTravelTyp();
        flowGuid = entity.getFlowGuid();
        titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
        currencies = entity.getCurrency();
        directType = entity.getDirectType();
        flightFormFields = entity.getFlightFormFields();
        trainFormFields = entity.getTrainFormFields();
        hotelFormFields = entity.getHotelFormFields();
        routeFormFields = entity.getRouteFormFields();
        budgetDetailFields = entity.getBudgetDetailFields();
        itineraryDetailFormFields = entity.getItineraryDetailFormFields();
        userInfoDetailFormFields = entity.getUserInfoDetailFormFields();
        travelCarFormFields = entity.getCarFormFields();
        checkTravelInfo = entity.getCheckTravelInfo();

        fuivData.setViewData(mainFld);
        fuivData.setUserReservedData(entity.getCustoms());
        isRelateTravelForm = entity.getIsRelateTravelForm();
        initShowView();
        initDefaultData();


        if (entity.getTravelRoute() == 1) {//往返
            rlTravelroute.setVisibility(View.VISIBLE);
        }

        if (entity.getFlightPlan() == 1) {//机票安排
            rl_plan.setVisibility(View.VISIBLE);
        }
        if (entity.getRoomPlan() == 1) {//酒店安排
            rl_hotel.setVisibility(View.VISIBLE);
        }
        if (entity.getTrainPlan() == 1) {//车票安排
            rl_train.setVisibility(View.VISIBLE);
        }
        if (entity.getUserInfoDetail() == 1) {
            travelPeopleAdapter.setViewList(userInfoDetailFormFields);
            drTraveler.setVisibility(View.VISIBLE);
        }
        if (entity.getItineraryDetail() == 1) {
            travelRouteAdapter.setViewList(itineraryDetailFormFields);
            drTravelRoute.setVisibility(View.VISIBLE);
        }
        if (entity.getBudgetDetail() == 1) {
            travelFeeAdapter.setViewList(budgetDetailFields);
            drTravelFee.setVisibility(View.VISIBLE);
        }

        if (entity.getCarPlan() == 1) {//车辆安排状态
            rlCar.setVisibility(View.VISIBLE);
        }
        // Existing form data is only loaded when pageType is not 11, the initial value of the
        // field.
        if (pageType != 11) {
            formData = entity.getFormData();
            dealFormData(formData);

        }
        //显示默认币种
        if (StringUtil.isBlank(ttvCurrency.getText())) {
            if (currencies != null && currencies.size() > 0) {
                for (NewExpenseHintEntity.CurrencysEntity currency : currencies) {
                    if (currency.getStdMoney() == 1) {
                        ttvCurrency.setText(currency.getCurrency());
                        ttvCurrency.setReserve1(currency.getCurrencyCode());
                        tetHuilv.setText(currency.getExchangeRate());
                    }
                }
            }
        }

        //是否直接订票
        if (directType == 0) {
            direct.setVisibility(View.GONE);
        } else {
            if (pageType == 33) {
                direct.setVisibility(View.VISIBLE);
            }
        }

        if (entity.getFormRule() != null) {//设置提示
            cpvTop.setData(entity.getFormRule().getClaimPolicy(), true);
            cpvBottom.setData(entity.getFormRule().getClaimPolicy(), false);
        }
        // The main view is shown last, once all sections and data have been applied.
        mainView.setVisibility(View.VISIBLE);
    }


    /**
     * Copies the saved detail rows into the lists backing each section. Each list is only added to
     * when the server part is non-null. addAll appends, so calling this twice duplicates rows.
     * formData.getDetail() is dereferenced before the null check on the car section, so that check
     * never guards the earlier reads.
     */
    public void dealFormData(DefaultFormDateEntity formData) {

        userInfoEntities = formData.getDetail().getSa_travelstaffdetail();
        toCityEntities = formData.getDetail().getSa_travelcitydetail();
        if (formData.getDetail().getSa_TravelClientDetail() != null) {
            clients.addAll(formData.getDetail().getSa_TravelClientDetail());
        }
        if (formData.getDetail().getSa_TravelRouteDetail() != null) {
            travelRouteEntities.addAll(formData.getDetail().getSa_TravelRouteDetail());

        }
        if (formData.getDetail().getSa_travelflightdetail() != null) {
            planePlanEntities.addAll(formData.getDetail().getSa_travelflightdetail());

        }
        if (formData.getDetail().getSa_travelhoteldetail() != null) {
            hotelPlanEntities.addAll(formData.getDetail().getSa_travelhoteldetail());

        }
        if (formData.getDetail().getSa_traveltraindetail() != null) {
            trainPlanEntities.addAll(formData.getDetail().getSa_traveltraindetail());
        }

        // Turns saved staff rows into selected users using only their name and id, with no
        // department, so getUserDeptId gives "null" for these entries.
        if (userInfoEntities != null && userInfoEntities.size() > 0) {
            for (UserInfoEntity userInfoEntity : userInfoEntities) {
                OperatorUserEntity chooseUser = new OperatorUserEntity();
                chooseUser.setRequestor(userInfoEntity.getUserDspName());
                chooseUser.setRequestorUserId(userInfoEntity.getUserId());
                isChooseUsers.add(chooseUser);
            }
        }

        if (toCityEntities != null && toCityEntities.size() > 0) {
            for (ToCityEntity toCityEntity : toCityEntities) {
                CityInfoEntity cityInfoEntity = new CityInfoEntity();
                cityInfoEntity.setCityName(toCityEntity.getToCity());
                cityInfoEntity.setCityCode(toCityEntity.getToCityCode());
                toCities.add(cityInfoEntity);
            }
        }

        // List heights are recomputed after each notify, because the lists are meant to show all
        // rows at full height; the height has to be measured after the data has changed.
        routePlanAdapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeightBasedOnChildren(lvTravelroute);
        planePlanAdapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(mLVPlan);
        hotelPlanAdapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(mLVHotel);
        trainPlanAdapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(mLVTrain);

        if (formData.getDetail().getSa_TravelUserInfoDetail() != null) {
            userInfoDetailEntities.addAll(formData.getDetail().getSa_TravelUserInfoDetail());
            travelPeopleAdapter.setNewData(userInfoDetailEntities);
        }
        if (formData.getDetail().getSa_TravelItineraryDetail() != null) {
            itineraryEntities.addAll(formData.getDetail().getSa_TravelItineraryDetail());
            travelRouteAdapter.setNewData(itineraryEntities);
        }
        if (formData.getDetail().getSa_TravelBudgetDetail() != null) {
            budgetEntities.addAll(formData.getDetail().getSa_TravelBudgetDetail());
            travelFeeAdapter.setNewData(budgetEntities);
        }
        if (formData.getDetail() != null && formData.getDetail().getSa_travelcardetail() != null) {//车辆安排
            travelCarDetailEntities.addAll(formData.getDetail().getSa_travelcardetail());
            travelCarAdapter.setNewData(travelCarDetailEntities);
        }

    }

    /**
     * Joins city names with commas, e.g. two cities A and B give "A,B". A null or empty list gives
     * "". A null name is appended as "null".
     */
    public String getCityName(List<CityInfoEntity> toCity) {
        String cityname = "";
        if (toCity != null && toCity.size() >= 1) {
            for (int i = 0; i < toCity.size(); i++) {
                if (i == 0)
                    cityname += toCity.get(i).getCityName();
                else
                    cityname += ("," + toCity.get(i).getCityName());
            }
        }
        return cityname;
    }

    /**
     * Same comma-joining as getCityName, applied to requestor names.
     */
    public String getUserName(List<OperatorUserEntity> mOperatorUserList) {
        String username = "";
        if (mOperatorUserList != null && mOperatorUserList.size() >= 1) {
            for (int i = 0; i < mOperatorUserList.size(); i++) {
                if (i == 0)
                    username += mOperatorUserList.get(i).getRequestor();
                else
                    username += ("," + mOperatorUserList.get(i).getRequestor());
            }
        }
        return username;
    }

    /**
     * Comma-joins department ids in user order, so the position of each id matches the position of
     * the name from getUserName.
     */
    public String getUserDeptId(List<OperatorUserEntity> mOperatorUserList) {
        String userId = "";
        if (mOperatorUserList != null && mOperatorUserList.size() >= 1) {
            for (int i = 0; i < mOperatorUserList.size(); i++) {
                if (i == 0)
                    userId += mOperatorUserList.get(i).getRequestorDeptId();
                else
                    userId += ("," + mOperatorUserList.get(i).getRequestorDeptId());
            }
        }
        return userId;
    }


    /**
     * Comma-joins client names, in the same order as getClientID.
     */
    public String getClientName(List<ClientFromEntity> mOperatorUserList) {
        String username = "";
        if (mOperatorUserList != null && mOperatorUserList.size() >= 1) {
            for (int i = 0; i < mOperatorUserList.size(); i++) {
                if (i == 0)
                    username += mOperatorUserList.get(i).getClientName();
                else
                    username += ("," + mOperatorUserList.get(i).getClientName());
            }
        }
        return username;
    }

    /**
     * Comma-joins client ids, so they line up by position with getClientName.
     */
    public String getClientID(List<ClientFromEntity> mOperatorUserList) {
        String username = "";
        if (mOperatorUserList != null && mOperatorUserList.size() >= 1) {
            for (int i = 0; i < mOperatorUserList.size(); i++) {
                if (i == 0)
                    username += mOperatorUserList.get(i).getClientId();
                else
                    username += ("," + mOperatorUserList.get(i).getClientId());
            }
        }
        return username;
    }

    /**
     * Builds the submission payload: one main record plus the list of detail tables.
     */
    public FormDataEntity getDateFromLocal() {

        FormDataEntity FormDataEntity = new FormDataEntity();
        FormMainDateEntity formMainEntity = getFromMainDate();
        List<FormDetailDataEntity> formDetailDataEntities = getFromDetailDate();
        FormDataEntity.addFormMainEntity(formMainEntity);
        FormDataEntity.addFormDetileEntity(formDetailDataEntities);
        return FormDataEntity;
    }

    /**
     * Builds the Sa_TravelApp main record as two parallel lists, field names and field values.
     */
    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        formMainDateEntity.setTableName("Sa_TravelApp");
        List<String> list = new ArrayList<>();
        list.add("Reason");
        list.add("TravelType");
        list.add("TravelTypeId");
        list.add("FromDate");
        list.add("TravelDays");
        list.add("ToDate");
        list.add("FromCityCode");
        list.add("FromCity");
        list.add("FromCityType");
        list.add("ToCityCode");
        list.add("ToCity");
        list.add("FellowOfficersId");
        list.add("FellowOfficers");
        list.add("ShareDeptIds");
        list.add("IsUseCar");
        list.add("LocalCyAmount");
        list.add("CurrencyCode");
        list.add("Currency");
        list.add("ExchangeRate");
        list.add("ExpenseCode");
        list.add("ExpenseType");
        list.add("ExpenseIcon");
        list.add("ExpenseCatCode");
        list.add("ExpenseCat");
        list.add("AdvanceAmount");
        list.add("BankAccount");
        list.add("RepayDate");
        list.add("IsContractsHotel");
        list.add("NotContractsReason");
        list.add("IsSupplierBear");
        list.add("SupplierEvaluation");
        list.add("IsSelfDrive");
        list.add("SelfDriveReason");

        list.add("Attachments");
        list.add("TicketFee");
        list.add("HotelFee");
        list.add("TrafficFee");
        list.add("MealFee");
        list.add("TravelAllowance");
        list.add("EntertainmentFee");
        list.add("OtherFee");
        list.add("EstimatedAmount");
        list.add("Remark");
        list.add("FirstHandlerUserId");
        list.add("FirstHandlerUserName");
        list.add("TwoHandlerUserId");
        list.add("IsExpense");
        list.add("Status");
        list.add("RequestorAccount");
        list.add("CompanyId");
        list.add("Reserved1");
        list.add("Reserved2");
        list.add("Reserved3");
        list.add("Reserved4");
        list.add("Reserved5");
        list.add("Reserved6");
        list.add("Reserved7");
        list.add("Reserved8");
        list.add("Reserved9");
        list.add("Reserved10");

        list.add("ProjId");
        list.add("ProjName");
        list.add("ProjMgrUserId");
        list.add("ProjMgr");
        list.add("ClientId");
        list.add("ClientName");
        list.add("SupplierId");
        list.add("SupplierName");
        list.add("BudgetInfo");
        list.add("IsOverBud");

        // Each value here lines up by index with the name at the same position in list;
        // getValuesFromKey returning null adds a null entry rather than skipping, so the two lists
        // stay the same length. Non-null values are turned into strings by concatenation, e.g. an
        // Integer 3 becomes "3".
        List fieldValues = new ArrayList<>();

        for (String key : list) {
            Object value = getValuesFromKey(key);
            if (value == null) {
                fieldValues.add(null);
            } else {
                fieldValues.add("" + value);
            }
        }

        //抄送人
        list.add("CcUsersId");
        fieldValues.add(ttvCc.getReserve1());
        list.add("CcUsersName");
        fieldValues.add(ttvCc.getText());

        //出差类别
        list.add("TravelCatId");
        // getIntString is applied to the stored ids, while the display texts are sent unchanged.
        fieldValues.add(StringUtil.getIntString(ttvTravelCat.getReserve1()));
        list.add("TravelCat");
        fieldValues.add(ttvTravelCat.getText());

        //相关部门
        list.add("RelevantDeptId");
        fieldValues.add(StringUtil.getIntString(ttvRelevantDept.getReserve1()));
        list.add("RelevantDept");
        fieldValues.add(ttvRelevantDept.getText());

        //财务专项
        list.add("FinancialSourceId");
        fieldValues.add(StringUtil.getIntString(ttvFinancialSource.getReserve1()));
        list.add("FinancialSource");
        fieldValues.add(ttvFinancialSource.getText());

        //控制标识
        list.add("IsCostCenterMgr");
        fieldValues.add(fuivData.isCostCenterMgr());

        //控制标识
        list.add("IsProjMgr");
        fieldValues.add(fuivData.isProjMgr(item_projs.getProjMgrUserId()));

        formMainDateEntity.setFieldNames(list);
        formMainDateEntity.setFieldValues(fieldValues);


        // Runs after the fixed names and values are set, so the form view's own fields are added
        // to the same entity on top of them.
        fuivData.getValuesByKey(formMainDateEntity, 1);
        return formMainDateEntity;
    }


    /**
     * Collects one detail table per section in a fixed order. Every section is added even when it
     * is hidden or empty.
     */
    public List<FormDetailDataEntity> getFromDetailDate() {
        List<FormDetailDataEntity> formDetailDataEntities = new ArrayList<>();
        FormDetailDataEntity formDetailDataEntity = getTravelStaffData();//出差人员数据
        formDetailDataEntities.add(formDetailDataEntity);

        FormDetailDataEntity formDetailData = getToCityfData();  //出差地点及时间详情
        formDetailDataEntities.add(formDetailData);
        FormDetailDataEntity clientDetail = getClientData();// 客户
        formDetailDataEntities.add(clientDetail);
        FormDetailDataEntity planePlan = getPlaneData();//机票安排
        formDetailDataEntities.add(planePlan);
        FormDetailDataEntity hotelPlan = getHotelData();//酒店安排
        formDetailDataEntities.add(hotelPlan);
        FormDetailDataEntity trainPlan = getTrainData();//火车安排
        formDetailDataEntities.add(trainPlan);
        FormDetailDataEntity SaTravelRoute = getTravelRouteData(); //往返
        formDetailDataEntities.add(SaTravelRoute);
        FormDetailDataEntity travelUser = getTravelUserData();
        formDetailDataEntities.add(travelUser);
        FormDetailDataEntity travelItinerary = getTravelItineraryData();//行程安排
        formDetailDataEntities.add(travelItinerary);
        FormDetailDataEntity budget = getBudgetData();//费用预算
        formDetailDataEntities.add(budget);

        FormDetailDataEntity carEntity = getCarData();//车辆安排
        formDetailDataEntities.add(carEntity);
        return formDetailDataEntities;
    }

    /**
     * Builds staff detail columns as parallel lists, one entry per selected user. An empty
     * selection gives three empty columns. operatorUser must be non-null whenever users are
     * selected.
     */
    private FormDetailDataEntity getTravelStaffData() {
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName("Sa_TravelStaffDetail");
        List<String> idNames = new ArrayList<>();
        idNames.add("UserId");
        idNames.add("UserDspName");
        idNames.add("RequestorUserId");
        List<List<Object>> data = new ArrayList<>();
        List<Object> userIds = new ArrayList<>();
        List<Object> usernames = new ArrayList<>();
        List<Object> requestorIds = new ArrayList<>();

        if (isChooseUsers != null && isChooseUsers.size() > 0) {
            for (OperatorUserEntity userEntity : isChooseUsers) {
                // Ids are sent as strings, e.g. 42 becomes "42".
                userIds.add(userEntity.getRequestorUserId() + "");
                usernames.add(userEntity.getRequestor());
                // Every row gets the operator's id, not the staff member's own, so the column
                // repeats one value for each selected user.
                requestorIds.add(operatorUser.getRequestorUserId() + "");
            }
        }

        // The order of the columns must match idNames: UserId, UserDspName, RequestorUserId.
        data.add(userIds);
        data.add(usernames);
        data.add(requestorIds);

        formDetailDataEntity.setFieldNames(idNames);
        formDetailDataEntity.setFieldBigValues(data);

        return formDetailDataEntity;
    }

}

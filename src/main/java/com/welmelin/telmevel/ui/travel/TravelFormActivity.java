package com.welmelin.telmevel.ui.travel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.ClientFromEntity;
import com.welmelin.telmevel.entity.DefaultFormDateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.HotelPlanEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.PlanePlanEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.ToCityEntity;
import com.welmelin.telmevel.entity.TrainPlanEntity;
import com.welmelin.telmevel.entity.TravelBudgetDetailEntity;
import com.welmelin.telmevel.entity.TravelCarEntity;
import com.welmelin.telmevel.entity.TravelItineraryDetailEntity;
import com.welmelin.telmevel.entity.TravelRouteEntity;
import com.welmelin.telmevel.entity.TravelTypeEntity;
import com.welmelin.telmevel.entity.TravelUserInfoDetailEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.travel.adapter.HotelPlanAdapter;
import com.welmelin.telmevel.ui.travel.adapter.PlanePlanAdapter;
import com.welmelin.telmevel.ui.travel.adapter.RoutePlanAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TrainPlanAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TravelCarAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TravelFeeAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TravelPeopleAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TravelRouteAdapter;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.DetailsRecyclerview;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述: 出差单
 */

public class TravelFormActivity extends BaseActivity implements TextWatcher {

    /**
     * Screen mode. initView checks for 33 and 44, and any other value, including this default 11,
     * keeps the save button visible.
     */
    private int pageType = 11;
    private int taskId = 0;
    private int procId;
    private String flowGuid;

    private RelativeLayout mainView;

    private TitleEditText mAmount;
    private TitleTextView mClass;// 档次
    private LinearLayout mDateStartEnd; // 开始 结束时间
    private TitleTextView mProj;// 项目名称
    TitleTextView mFormCity;// 出发地
    TitleTextView mToCity;// 目的地
    private TitleTextView mTravelers;// 同行人员
    private TitleTextView mBackDate;//预计返回时间
    private SelectEditText mHotel;// 指定宾馆
    private SelectEditText mSupplier;// 供应商
    private SelectEditText mDriving;// 是否自驾

    private ApproverView mApprover;// 审批人

    private LinearLayout rl_plan;
    private TextView mAddPlan;
    private ListView mLVPlan;//机票

    private LinearLayout rl_hotel;
    private TextView mAddHotel;
    private ListView mLVHotel;//酒店

    private LinearLayout rl_train;
    private TextView mAddTrain;
    private ListView mLVTrain;//火车票
    LinearLayout rlTravelroute;//出差行程
    ListView lvTravelroute;//出差行程
    TextView addTravelroute;//添加行程
    private String projbuddata;//项目预算数据
    private String projbudinfo;//项目预算信息

    private Button save;//保存草稿
    private Button commit;//提交
    Button direct;
    private int directType;
    VoiceEditText mReason;

    FormUserInfoView fuivData;
    DetailsRecyclerview drTraveler;
    DetailsRecyclerview drTravelRoute;
    DetailsRecyclerview drTravelFee;
    ClaimPolicyView cpvTop;
    ClaimPolicyView cpvBottom;

    PhotoPickerAndFileView ppfvView;//附件控件
    private VoiceEditText mRemark; // 备注
    private ResevedMainView mReserved;// 预留字段

    private ProcListView procList; // 审批流程展示

    private String lastAmount;
    private String cat;// 档次
    private String catcode;// 档次代码
    private String typeIcon;
    private String overlimit;

    int checkTravelInfo = 0;

    private TravelFeeAdapter travelFeeAdapter;
    private TravelPeopleAdapter travelPeopleAdapter;
    private TravelRouteAdapter travelRouteAdapter;
    TravelCarAdapter travelCarAdapter;
    RecyclerView rvTravelCar;
    TextView ivAddCar;//添加用车信息
    LinearLayout rlCar;//用车信息
    LinearLayout llYugujine;//预估金额

    TitleTextView ttvTravelCat;//申请档次
    TitleTextView ttvCurrency;//币种
    TitleEditText tetEntertainmentFee;//招待费
    TitleEditText tetBankAccount;//银行账号
    TitleEditText tetPiaowu;//票务预付款
    TitleEditText tetZhusu;//住宿预订款
    TitleEditText tetJiaotong;//交通预订款
    TitleEditText tetChuchai;
    TitleEditText tetChuchaiBt;//出差补贴
    TitleEditText tetQita;//其他预订款
    TitleTextView ttvFinancialSource;//款项来源
    TitleTextView ttvRelevantDept;//相关部门
    TitleTextView ttvClient;//关联客户
    TitleEditText tetHuilv;//汇率
    TitleTextView ttvSupplier;//航票预订供应商
    TitleTextView ttvStartTime;//开始日期
    TitleTextView ttvEndTime;//结束日期
    TitleTextView ttvBamount;//差旅申请单总预算
    TitleTextView ttvAll;//预算合计
    TitleTextView ttvExpensetype;//费用类别
    TitleTextView ttvCc;//抄送
    TitleTextView ttvIsUseCar;//是否用车
    TitleEditText tetTravelDays;//出差天数

    private DefaultFormDateEntity formData;
    private List<TravelBudgetDetailEntity> budgetEntities;//差旅预算
    private List<ViewInfoEntity> budgetDetailFields;
    private List<TravelRouteEntity> travelRouteEntities;//出差路线
    private List<TravelItineraryDetailEntity> itineraryEntities;//出差行程安排
    private List<ViewInfoEntity> itineraryDetailFormFields;
    private List<TravelUserInfoDetailEntity> userInfoDetailEntities;//同行人员安排
    private List<ViewInfoEntity> userInfoDetailFormFields;
    List<TravelCarEntity> travelCarDetailEntities;//用车信息
    private List<ViewInfoEntity> travelCarFormFields;
    private List<ViewInfoEntity> mainFld;// 主表段落定制
    private List<ViewInfoEntity> flightFormFields;// 机票段落定制
    private List<ViewInfoEntity> trainFormFields;// 火车票段落定制
    private List<ViewInfoEntity> hotelFormFields;// 酒店段落定制
    private List<ViewInfoEntity> routeFormFields;// 行程段落定制

    public static String budgetInfo;

    /**
     * Request codes for the pickers and detail editors this screen opens. Each one must stay
     * unique so a returned result maps to exactly one field or list. The numbers are not
     * contiguous: 16, 17 and 19 are unused.
     */
    private final int KEY_CHOOSEFORMCITY = 10;// 地点选择
    private final int KEY_CHOOSETOCITY = 11;// 地点选择
    private final int KEY_CHOOSEFELLOWOFFICERS = 12;// 同行人员
    private final int KEY_CHOOSEAPPROVALMODE = 13;// 审批方式
    private final int KEY_CHOOSEPROJ = 14;// 项目名称
    private final int KEY_CHOOSEType = 15;// 业务出差
    private final int KEY_CHOOSESUPPLIER = 18;// 供应商
    private final int KEY_PLAN_PLANE = 20;// 机票
    private final int KEY_PLAN_HOTEL = 21;// 酒店信息
    private final int KEY_PLAN_TRAIN = 22;// 火车票
    private final int KEY_PLAN_UPLANE = 23;// 机票修改
    private final int KEY_PLAN_UHOTEL = 24;// 酒店信息修改
    private final int KEY_PLAN_UTRAIN = 25;// 火车票修改
    private final int KEY_PLAN_ROUTE = 26;// 出差路线
    private final int KEY_PLAN_UROUTE = 27;// 出差路线
    private final int KEY_CLIENT = 28;// 多个客户
    private final int KEY_TRAVELCAR = 29;// 用车信息
    private HotelPlanAdapter hotelPlanAdapter;
    private List<HotelPlanEntity> hotelPlanEntities;
    private List<TrainPlanEntity> trainPlanEntities;
    private TrainPlanAdapter trainPlanAdapter;
    private List<PlanePlanEntity> planePlanEntities;
    private PlanePlanAdapter planePlanAdapter;
    private RoutePlanAdapter routePlanAdapter;

    /**
     * Starts as an empty entity rather than null.
     */
    TravelTypeEntity item_type = new TravelTypeEntity();// 业务出差的BO配置
    private ProjsEntity item_projs = new ProjsEntity();// 项目BO配置
    private ClientEntity.ClientMain item_client;
    private List<ProjsEntity> pjsEntities;

    /**
     * fromcity holds one departure selection, while toCities can hold several destinations. Both
     * start empty rather than null.
     */
    private CityInfoEntity fromcity = new CityInfoEntity();// 地点1 选择数据
    private List<CityInfoEntity> toCities = new ArrayList<CityInfoEntity>();// 目的地1 选择数据

    private List<OperatorUserEntity> isChooseUsers = new ArrayList<OperatorUserEntity>();// 同行人
    private OperatorUserEntity operatorUser;
    private List<UserInfoEntity> userInfoEntities = new ArrayList<>();
    private List<ToCityEntity> toCityEntities = new ArrayList<>();
    private List<ClientFromEntity> clients = new ArrayList<>();//多个客户
    private List<BranchOfficeEntity> brachlist = new ArrayList<>();//公司信息

    private SimpleAdapter sim_adapter;
    private ArrayList<Map<String, Object>> data_list;

    private List<View> viewList = new ArrayList<View>();

    private List<TravelTypeEntity> typeEntities = new ArrayList<TravelTypeEntity>();

    private SelectPop pop;
    private SelectPop popDetails;

    private TypeHelper typehelper;
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    private int isRelateTravelForm;
    private int travelTimeParams;
    private boolean isFirst;

    FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    private boolean isLoad = true;
    /**
     * -1 until a row position is recorded.
     */
    private int item_position = -1;
    private int isOverBud = 0;
    private List<TravelTypeEntity> travelTypes = new ArrayList<>();

    private String typeName = "";
    private String typeCode = "";

    private int typeShow = 1;
    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    private ArrayList<String> leftData = new ArrayList<>();
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();

    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The extras are read before super.onCreate so that pageType, taskId, procId and flowGuid
        // already hold the passed values when setup code reads them. initView, for example,
        // branches on pageType.
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, the field initialisers stay in force: pageType 11 and taskId 0.
        // procId keeps the int default 0 and flowGuid stays null.
        if (bundle != null) {
            // A missing key falls back to the same defaults as the field initialisers, so
            // launching with or without extras gives a consistent starting mode.
            pageType = bundle.getInt("PAGETYPE", 11);
            taskId = bundle.getInt("TASKID", 0);
            procId = bundle.getInt("PROCID", 0);
            // flowGuid is null when the key is absent; getString has no default here.
            flowGuid = bundle.getString("FLOWGUID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_travel_form);
        mainView = (RelativeLayout) findViewById(R.id.mainView);

        mReason = (VoiceEditText) findViewById(R.id.tet_reason);
        mClass = (TitleTextView) findViewById(R.id.ttv_class);
        mDateStartEnd = (LinearLayout) findViewById(R.id.leave_choose_time);
        mFormCity = (TitleTextView) findViewById(R.id.ttv_formcity);//from city
        mToCity = (TitleTextView) findViewById(R.id.ttv_tocity);//to city
        mTravelers = (TitleTextView) findViewById(R.id.ttv_travelpeople);
        mAmount = (TitleEditText) findViewById(R.id.tet_amount);
        // The amount field is limited through EditInputFilter with an upper bound of 999999999.99
        // and a scale of 2.
        InputFilter[] filters = {new EditInputFilter(999999999.99, 2)};
        mAmount.getContent().setFilters(filters);
        mBackDate = (TitleTextView) findViewById(R.id.ttv_back_date);
        mProj = (TitleTextView) findViewById(R.id.ttv_proj);
        mReserved = (ResevedMainView) findViewById(R.id.reserved);
        mRemark = (VoiceEditText) findViewById(R.id.vet_remark);

        mHotel = (SelectEditText) findViewById(R.id.set_contracthotel);
        mSupplier = (SelectEditText) findViewById(R.id.set_suppliercost);
        mDriving = (SelectEditText) findViewById(R.id.set_self_driving);

        procList = (ProcListView) findViewById(R.id.list);
        mApprover = (ApproverView) findViewById(R.id.approver);

        rl_plan = (LinearLayout) findViewById(R.id.rl_plan);
        mAddPlan = (TextView) findViewById(R.id.iv_addplan);
        mLVPlan = (ListView) findViewById(R.id.lv_planlist);
        rl_hotel = (LinearLayout) findViewById(R.id.rl_hotel);
        mAddHotel = (TextView) findViewById(R.id.iv_addhotel);
        mLVHotel = (ListView) findViewById(R.id.lv_hotellist);
        rl_train = (LinearLayout) findViewById(R.id.rl_train);
        mAddTrain = (TextView) findViewById(R.id.iv_addtrain);
        mLVTrain = (ListView) findViewById(R.id.lv_trainlist);

        save = (Button) findViewById(R.id.btn_save);
        commit = (Button) findViewById(R.id.btn_commit);

        // In mode 33 the draft-save button is hidden and the approval process list is loaded right
        // away.
        if (pageType == 33) {
            save.setVisibility(View.GONE);

            getProcList();
        }
        // Mode 44 also hides draft saving, but unlike 33 it does not load the process list here.
        if (pageType == 44) {
            save.setVisibility(View.GONE);
        }
        // Exchange rate uses a different filter from money fields: bound 9999.99999 and scale 5,
        // so a rate can carry five decimal places where amounts carry two.
        InputFilter[] filters1 = {new EditInputFilter(9999.99999, 5)};
        tetHuilv.getContent().setFilters(filters1);
        // A RecyclerView shows nothing until it has a layout manager, so one is set here together
        // with the row divider.
        rvTravelCar.setLayoutManager(new LinearLayoutManager(this));
        rvTravelCar.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left));
    }

    /**
     * Save, commit and direct are enabled and disabled together, so the three buttons always share
     * one state.
     */
    final void setCommitAbled() {
        save.setEnabled(true);
        commit.setEnabled(true);
        direct.setEnabled(true);
    }

    /**
     * Counterpart of setCommitAbled; both methods must keep touching the same three buttons or
     * their states will drift apart.
     */
    private void setCommitUnabled() {
        save.setEnabled(false);
        commit.setEnabled(false);
        direct.setEnabled(false);
    }

    @Override
    public void initData() {

        typehelper = new TypeHelper(this);

        // Every list below is created before the adapters, because each adapter is constructed
        // with these exact list instances. The activity and the adapters work on the same objects,
        // so a list reassigned later would no longer be the one its adapter was given.
        item_client = new ClientEntity.ClientMain();
        planePlanEntities = new ArrayList<PlanePlanEntity>();
        trainPlanEntities = new ArrayList<TrainPlanEntity>();
        hotelPlanEntities = new ArrayList<HotelPlanEntity>();
        travelRouteEntities = new ArrayList<TravelRouteEntity>();
        budgetEntities = new ArrayList<>();
        itineraryEntities = new ArrayList<>();
        userInfoDetailEntities = new ArrayList<>();
        travelCarDetailEntities = new ArrayList<TravelCarEntity>();

        // The field-definition lists for the detail sections start empty and are handed to the
        // detail adapters together with their entity lists.
        flightFormFields = new ArrayList<>();
        trainFormFields = new ArrayList<>();
        hotelFormFields = new ArrayList<>();
        routeFormFields = new ArrayList<>();
        budgetDetailFields = new ArrayList<>();
        itineraryDetailFormFields = new ArrayList<>();
        userInfoDetailFormFields = new ArrayList<>();
        travelCarFormFields = new ArrayList<>();

        // The plane, train, hotel and route adapters take only entity lists. The detail adapters
        // take a row layout, a field list and an entity list.
        planePlanAdapter = new PlanePlanAdapter(this, planePlanEntities);
        trainPlanAdapter = new TrainPlanAdapter(this, trainPlanEntities);
        hotelPlanAdapter = new HotelPlanAdapter(this, hotelPlanEntities);
        routePlanAdapter = new RoutePlanAdapter(this, travelRouteEntities);
        travelPeopleAdapter = new TravelPeopleAdapter(R.layout.item_travel_people, userInfoDetailFormFields, userInfoDetailEntities);
        travelRouteAdapter = new TravelRouteAdapter(R.layout.item_travel_route, itineraryDetailFormFields, itineraryEntities);
        travelFeeAdapter = new TravelFeeAdapter(R.layout.item_travel_fee, budgetDetailFields, budgetEntities);
        travelCarAdapter = new TravelCarAdapter(R.layout.item_travel_car, travelCarFormFields, travelCarDetailEntities);
        // Adapters are attached only after they and their backing lists exist, so no view is ever
        // bound to a null adapter.
        mLVPlan.setAdapter(planePlanAdapter);
        mLVHotel.setAdapter(hotelPlanAdapter);
        mLVTrain.setAdapter(trainPlanAdapter);
        lvTravelroute.setAdapter(routePlanAdapter);
        drTraveler.setAdapter(travelPeopleAdapter);
        drTravelRoute.setAdapter(travelRouteAdapter);
        drTravelFee.setAdapter(travelFeeAdapter);
        rvTravelCar.setAdapter(travelCarAdapter);

        // Each prepayment field gets its own filter array, with the same bound of 999999999.99 and
        // scale of 2 as the amount field.
        InputFilter[] filters = {new EditInputFilter(999999999.99, 2)};
        tetPiaowu.getContent().setFilters(filters);
        InputFilter[] filters1 = {new EditInputFilter(999999999.99, 2)};
        tetZhusu.getContent().setFilters(filters1);
        InputFilter[] filters2 = {new EditInputFilter(999999999.99, 2)};
        tetJiaotong.getContent().setFilters(filters2);
        InputFilter[] filters3 = {new EditInputFilter(999999999.99, 2)};
        tetChuchai.getContent().setFilters(filters3);
        InputFilter[] filters4 = {new EditInputFilter(999999999.99, 2)};
        tetQita.getContent().setFilters(filters4);

        // Runs last, after all lists, adapters and filters are in place.
        initCostType();
    }

}

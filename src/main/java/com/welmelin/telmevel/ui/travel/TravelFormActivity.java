/*
 * Builds, fills and submits a travel application whose field visibility, titles, hints and
 * required flags come from a server field list. onResume loads the data once, with pageType
 * deciding the call: 11 fetches a blank template, 22 an existing form by task and process id, and
 * 33 and 44 look up the process id first. dealData shows sections, registers required views and
 * fills values, and dealFormData appends saved detail rows. Pickers reply through onActivityResult
 * by request code; detail editors post entities back over EventBus with a 1-based position, where
 * 0 means a new row. Commit runs checks and a limit query before nextStep uploads attachments and
 * submits; getDateFromLocal turns all state into one main record plus eleven column-oriented
 * detail tables.
 */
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
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Editable;
import android.view.Gravity;
import android.widget.AdapterView;
import butterknife.BindView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.ClaimLimitEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormDetailDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.TravelApplViewControllerEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.CityChooseActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.TravelTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.ui.expenses.AddAccommodationActivity;
import com.welmelin.telmevel.ui.expenses.AddTrainActivity;
import com.welmelin.telmevel.ui.expenses.AddTrainTicketActivity;
import com.welmelin.telmevel.ui.my.travelpolicysettings.ExpenseTypeStandardActivity;
import com.welmelin.telmevel.ui.work.MyApplyActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述: 出差单
 * 出差申请表单
 * Travel application form screen; picker results arrive through onActivityResult and detail rows
 * (travelers, itinerary, fees, cars) arrive as EventBus events posted on the main thread.
 * 差旅申请
 * 商务申请以及编辑界面
 * Holds the lists of travel entities and the helper methods that turn each list
 * into form detail data (table name, field names and one value column per field).
 */

public class TravelFormActivity extends BaseActivity implements TextWatcher {

    /**
     * Screen mode read from the PAGETYPE extra and defaulting to 11. It picks the load call in
     * onResume, hides the save button for 33 and 44, fetches the process list for 33, fills end
     * date and travelers for 11, and routes the commit in saveImage.
     */
    private int pageType = 11;
    /**
     * Task id from the TASKID extra, 0 when absent. It is sent with loads, saves, submits, the
     * limit check and the process picture screen.
     */
    private int taskId = 0;
    /**
     * Starts from the PROCID extra; for pageType 33 and 44 getProcId overwrites it with the
     * server's answer before getFormData uses it.
     */
    private int procId;//审批id
    /**
     * Read from the extras for the first template load, then overwritten by dealData with the
     * server's value, which also sets the title bar and is sent with save, submit and the direct
     * flow.
     */
    private String flowGuid;//流程id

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

    private LinearLayout rl_plan;// 机票安排的liner
    private TextView mAddPlan;
    private ListView mLVPlan;//机票

    private LinearLayout rl_hotel;// 酒店安排
    private TextView mAddHotel;
    private ListView mLVHotel;//酒店

    private LinearLayout rl_train;// 火车计划
    private TextView mAddTrain;
    private ListView mLVTrain;//火车票
    /**
     * Stays hidden unless the loaded form reports travelRoute == 1 in dealData.
     */
    @BindView(R.id.rl_travelroute)
    LinearLayout rlTravelroute;//出差行程
    @BindView(R.id.lv_travelroute)
    ListView lvTravelroute;//出差行程
    TextView addTravelroute;//添加行程
    /**
     * Rebuilt in dealJudge, type 0, from the project limit details; cleared to an empty string
     * when there are none.
     */
    private String projbuddata;//项目预算数据
    private String projbudinfo;//项目预算信息

    private Button save;//保存草稿
    private Button commit;//提交
    @BindView(R.id.btn_direct)
    Button direct;
    /**
     * Set by dealData from the server. 0 hides the direct button; isDirect applies an equality
     * rule for 2 and a not-greater rule for 3, and treats any other value as allowed.
     */
    private int directType;//1普通报销，2低于申请直接报，3定了大于申请不能大
    /**
     * 出差事由
     */
    VoiceEditText mReason;

    @BindView(R.id.fuiv_data)
    FormUserInfoView fuivData;
    @BindView(R.id.dr_traveler)
    DetailsRecyclerview drTraveler;
    @BindView(R.id.dr_travel_route)
    DetailsRecyclerview drTravelRoute;
    @BindView(R.id.dr_travel_fee)
    DetailsRecyclerview drTravelFee;
    @BindView(R.id.cpv_top)
    ClaimPolicyView cpvTop;
    @BindView(R.id.cpv_bottom)
    ClaimPolicyView cpvBottom;// 底部提示

    PhotoPickerAndFileView ppfvView;//附件控件
    private VoiceEditText mRemark; // 备注
    private ResevedMainView mReserved;// 预留字段

    private ProcListView procList; // 审批流程展示

    /**
     * Original LocalCyAmount from the loaded form, kept unchanged so isDirect can compare it with
     * what the user now enters.
     */
    private String lastAmount;//报销总金额
    /**
     * Expense category name; set from the loaded field, the category popup or the EventBus event,
     * and sent back as ExpenseCat.
     */
    private String cat;// 档次
    /**
     * Category code sent as ExpenseCatCode and passed to the limit check, filled by the same three
     * paths as cat.
     */
    private String catcode;// 档次代码
    /**
     * Icon code for the chosen expense type; TypeHelper turns it into the drawable at the right of
     * the type view, and it is sent as ExpenseIcon.
     */
    private String typeIcon;//费用类型图标的编码
    /**
     * Set in dealJudge to the personal claim limit amount as text, or to an empty string when the
     * server gives no claim-limit part.
     */
    private String overlimit;

    /**
     * Server flag copied in dealData; only a value of 1 makes checkTravelInfo compare flight,
     * hotel and train rows with the trip dates, cities and travelers.
     */
    int checkTravelInfo = 0;

    //差旅费预算
    private TravelFeeAdapter travelFeeAdapter;
    //差旅人员
    private TravelPeopleAdapter travelPeopleAdapter;
    //行程明细
    private TravelRouteAdapter travelRouteAdapter;
    /**
     * Built in initData over travelCarDetailEntities and travelCarFormFields, and fed by
     * getTravelCar events.
     */
    TravelCarAdapter travelCarAdapter;
    RecyclerView rvTravelCar;
    TextView ivAddCar;//添加用车信息
    @BindView(R.id.rl_car)
    LinearLayout rlCar;//用车信息
    LinearLayout llYugujine;//预估金额

    @BindView(R.id.ttv_travel_cat)
    TitleTextView ttvTravelCat;//申请档次
    @BindView(R.id.ttv_currency)
    TitleTextView ttvCurrency;//币种
    TitleEditText tetEntertainmentFee;//招待费
    TitleEditText tetBankAccount;//银行账号
    TitleEditText tetPiaowu;//票务预付款
    TitleEditText tetZhusu;//住宿预订款
    TitleEditText tetJiaotong;//交通预订款
    /**
     * 出差补助
     */
    TitleEditText tetChuchai;
    TitleEditText tetChuchaiBt;//出差补贴
    TitleEditText tetQita;//其他预订款
    @BindView(R.id.ttv_financialSource)
    TitleTextView ttvFinancialSource;//款项来源
    @BindView(R.id.ttv_relevantDept)
    TitleTextView ttvRelevantDept;//相关部门
    TitleTextView ttvClient;//关联客户
    @BindView(R.id.tet_huilv)
    TitleEditText tetHuilv;//汇率
    TitleTextView ttvSupplier;//航票预订供应商
    TitleTextView ttvStartTime;//开始日期
    TitleTextView ttvEndTime;//结束日期
    /**
     * Shows the amount times the exchange rate, rounded half-up to two places and formatted by
     * MoneyUtils; it is empty when the amount is empty and shows the plain amount when the rate is
     * blank.
     */
    TitleTextView ttvBamount;//差旅申请单总预算
    /**
     * Has two writers: estimateAmount sums the seven fee fields, and the budget detail handlers
     * sum row totals. The value sent as EstimatedAmount is whichever wrote last.
     */
    TitleTextView ttvAll;//预算合计
    TitleTextView ttvExpensetype;//费用类别
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;//抄送
    TitleTextView ttvIsUseCar;//是否用车
    TitleEditText tetTravelDays;//出差天数

    /**
     * Saved form payload from the server; only filled when pageType is not 11, then unpacked by
     * dealFormData.
     */
    private DefaultFormDateEntity formData;
    /**
     * This list object is passed to travelFeeAdapter in initData, so rows are only ever added or
     * removed in place and then handed back through setNewData.
     */
    private List<TravelBudgetDetailEntity> budgetEntities;//差旅预算
    private List<ViewInfoEntity> budgetDetailFields;
    private List<TravelRouteEntity> travelRouteEntities;//出差路线
    private List<TravelItineraryDetailEntity> itineraryEntities;//出差行程安排
    private List<ViewInfoEntity> itineraryDetailFormFields;
    private List<TravelUserInfoDetailEntity> userInfoDetailEntities;//同行人员安排
    private List<ViewInfoEntity> userInfoDetailFormFields;
    /**
     * Same shared-list rule as the other detail lists: travelCarAdapter was built on this exact
     * object.
     */
    List<TravelCarEntity> travelCarDetailEntities;//用车信息
    private List<ViewInfoEntity> travelCarFormFields;
    /**
     * Main-table field list from the server. Both initShowView and initDefaultData walk it, and
     * the field order decides which values are available when a case reads another view.
     */
    private List<ViewInfoEntity> mainFld;// 主表段落定制
    private List<ViewInfoEntity> flightFormFields;// 机票段落定制
    private List<ViewInfoEntity> trainFormFields;// 火车票段落定制
    private List<ViewInfoEntity> hotelFormFields;// 酒店段落定制
    private List<ViewInfoEntity> routeFormFields;// 行程段落定制

    /**
     * Static, so one value is shared by every instance of this class. It is set from the
     * BudgetInfo field, rewritten by dealJudge and sent as BudgetInfo.
     */
    public static String budgetInfo;//预算信息

    /**
     * These request-code values match the numeric literals that the code passes to
     * startActivityForResult and handles in onActivityResult.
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
    /**
     * The plan lists below are created once in initData and bound to their adapters; the add, edit
     * and delete handlers change them in place and then notify the adapter.
     */
    private HotelPlanAdapter hotelPlanAdapter;
    private List<HotelPlanEntity> hotelPlanEntities;
    private List<TrainPlanEntity> trainPlanEntities;
    private TrainPlanAdapter trainPlanAdapter;
    private List<PlanePlanEntity> planePlanEntities;
    private PlanePlanAdapter planePlanAdapter;
    private RoutePlanAdapter routePlanAdapter;

    /**
     * Selected travel type. Its id is passed to the type picker, filled from TravelTypeId, request
     * 15 or the one-time default in GetTravelDaysData, and sent as TravelTypeId.
     */
    TravelTypeEntity item_type = new TravelTypeEntity();// 业务出差的BO配置
    private ProjsEntity item_projs = new ProjsEntity();// 项目BO配置
    /**
     * Filled from the ClientId and ClientName fields; the values sent come from clients and
     * ttvClient instead.
     */
    private ClientEntity.ClientMain item_client;
    private List<ProjsEntity> pjsEntities;

    /**
     * Departure city. Its code, name and type are read by getValuesFromKey and it is passed to the
     * train and flight editors and back to the city picker as the current choice.
     */
    private CityInfoEntity fromcity = new CityInfoEntity();// 地点1 选择数据
    /**
     * Destination cities. They are replaced whole by request 11 and appended from saved detail
     * rows, and each entry needs a non-null city code because getToCityfData reads its length.
     */
    private List<CityInfoEntity> toCities = new ArrayList<CityInfoEntity>();// 目的地1 选择数据

    /**
     * Travelers. Names and ids feed FellowOfficers and the staff detail table, and their dept ids
     * go into mTravelers' Reserve1.
     */
    private List<OperatorUserEntity> isChooseUsers = new ArrayList<OperatorUserEntity>();// 同行人
    /**
     * Operator user from the server, set in dealData. initDefaultData (pageType 11), the staff
     * detail table and several main fields read it, so it must be loaded before any of them runs.
     */
    private OperatorUserEntity operatorUser;//申请人信息
    private List<UserInfoEntity> userInfoEntities = new ArrayList<>();
    private List<ToCityEntity> toCityEntities = new ArrayList<>();
    private List<ClientFromEntity> clients = new ArrayList<>();//多个客户
    private List<BranchOfficeEntity> brachlist = new ArrayList<>();//公司信息

    private SimpleAdapter sim_adapter;
    private ArrayList<Map<String, Object>> data_list;

    // 表单信息
    private List<View> viewList = new ArrayList<View>();

    private List<TravelTypeEntity> typeEntities = new ArrayList<TravelTypeEntity>();

    //选择费用种类
    private SelectPop pop;
    private SelectPop popDetails;

    private TypeHelper typehelper;
    //币种
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    /**
     * Server flag from dealData, passed unchanged to the flight and train editors.
     */
    private int isRelateTravelForm;
    /**
     * 出差时间控制参数
     */
    private int travelTimeParams;
    /**
     * Makes the default travel type in GetTravelDaysData apply at most once, even though each
     * fetched page runs that block again.
     */
    private boolean isFirst;

    /**
     * Holds the start and end dates and the first handler's id, name and photo; date pickers, the
     * approver chooser and loaded fields write it, and getValuesFromKey reads it.
     */
    FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();//表单持久化
    /**
     * Cleared after the first load in onResume, so returning to the screen does not reload and
     * overwrite what the user entered.
     */
    private boolean isLoad = true;
    /**
     * Index of the plan or route row opened for edit; request codes 23, 24, 25 and 27 use it to
     * find the row to replace.
     */
    private int item_position = -1;
    /**
     * Sent as IsOverBud. It comes from the loaded field and is set to 1 by dealJudge when any
     * claim, project or budget overage is reported.
     */
    private int isOverBud = 0;
    private List<TravelTypeEntity> travelTypes = new ArrayList<>();

    /**
     * Expense type name and code. The limit check sends both, and typeCode is sent as ExpenseCode.
     */
    private String typeName = "";
    private String typeCode = "";

    private int typeShow = 1;
    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    /**
     * Category tree from initCostType, also handed to SelectPop.
     */
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    /**
     * Parent category labels in server order; the popup's left column.
     */
    private ArrayList<String> leftData = new ArrayList<>();
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    /**
     * Maps a parent label to its child types; the popup's right column. A selection is resolved by
     * label, then by child index.
     */
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();

    /**
     * Next page to fetch in GetTravelDaysData; it starts at 1 and is never reset, so the paging
     * runs once per instance.
     */
    private int pageIndex = 1;

    /**
     * Reads the launch extras before delegating to the base class.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The extras are read before super.onCreate, so pageType and the ids already hold their
        // values if the base class calls into initView or initData from there.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageType = bundle.getInt("PAGETYPE", 11);
            taskId = bundle.getInt("TASKID", 0);
            procId = bundle.getInt("PROCID", 0);
            flowGuid = bundle.getString("FLOWGUID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    /**
     * Finds the views by id and sets input filters. The save button is hidden for pageType 33 and
     * 44, and 33 also starts the process-list fetch at once.
     */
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

        // For 33 the process list is requested here, before any form data arrives; getProcList
        // fills and shows procList on success.
        if (pageType == 33) {
            save.setVisibility(View.GONE);

            getProcList();
        }
        if (pageType == 44) {
            save.setVisibility(View.GONE);
        }
        // The exchange rate gets its own filter settings, separate from the two-decimal amount
        // filters.
        InputFilter[] filters1 = {new EditInputFilter(9999.99999, 5)};
        tetHuilv.getContent().setFilters(filters1);
        // The car list needs a layout manager before travelCarAdapter is set on it in initData.
        rvTravelCar.setLayoutManager(new LinearLayoutManager(this));
        rvTravelCar.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left));
    }

    /**
     * Turns all three action buttons back on together; each failure branch on the commit, save and
     * direct paths here calls it so the user can retry.
     */
    final void setCommitAbled() {
        save.setEnabled(true);
        commit.setEnabled(true);
        direct.setEnabled(true);
    }

    /**
     * Disables all three actions at the start of save, commit and direct, so a second tap cannot
     * start a parallel request while one is running.
     */
    private void setCommitUnabled() {
        save.setEnabled(false);
        commit.setEnabled(false);
        direct.setEnabled(false);
    }

    /**
     * Creates the entity and field lists, binds every adapter to them, sets the fee filters and
     * starts loading expense categories.
     */
    @Override
    public void initData() {

        typehelper = new TypeHelper(this);

        item_client = new ClientEntity.ClientMain();
        // The entity lists made here are the very objects the adapters hold, so later code keeps
        // them and changes their contents rather than assigning new lists.
        planePlanEntities = new ArrayList<PlanePlanEntity>();
        trainPlanEntities = new ArrayList<TrainPlanEntity>();
        hotelPlanEntities = new ArrayList<HotelPlanEntity>();
        travelRouteEntities = new ArrayList<TravelRouteEntity>();
        budgetEntities = new ArrayList<>();
        itineraryEntities = new ArrayList<>();
        userInfoDetailEntities = new ArrayList<>();
        travelCarDetailEntities = new ArrayList<TravelCarEntity>();

        flightFormFields = new ArrayList<>();
        trainFormFields = new ArrayList<>();
        hotelFormFields = new ArrayList<>();
        routeFormFields = new ArrayList<>();
        budgetDetailFields = new ArrayList<>();
        itineraryDetailFormFields = new ArrayList<>();
        userInfoDetailFormFields = new ArrayList<>();
        travelCarFormFields = new ArrayList<>();

        planePlanAdapter = new PlanePlanAdapter(this, planePlanEntities);
        trainPlanAdapter = new TrainPlanAdapter(this, trainPlanEntities);
        hotelPlanAdapter = new HotelPlanAdapter(this, hotelPlanEntities);
        routePlanAdapter = new RoutePlanAdapter(this, travelRouteEntities);
        // The detail adapters get the field lists that exist now, which are empty; dealData later
        // replaces these fields and calls setViewList with the server's lists.
        travelPeopleAdapter = new TravelPeopleAdapter(R.layout.item_travel_people, userInfoDetailFormFields, userInfoDetailEntities);
        travelRouteAdapter = new TravelRouteAdapter(R.layout.item_travel_route, itineraryDetailFormFields, itineraryEntities);
        travelFeeAdapter = new TravelFeeAdapter(R.layout.item_travel_fee, budgetDetailFields, budgetEntities);
        travelCarAdapter = new TravelCarAdapter(R.layout.item_travel_car, travelCarFormFields, travelCarDetailEntities);
        mLVPlan.setAdapter(planePlanAdapter);
        mLVHotel.setAdapter(hotelPlanAdapter);
        mLVTrain.setAdapter(trainPlanAdapter);
        lvTravelroute.setAdapter(routePlanAdapter);
        drTraveler.setAdapter(travelPeopleAdapter);
        drTravelRoute.setAdapter(travelRouteAdapter);
        drTravelFee.setAdapter(travelFeeAdapter);
        rvTravelCar.setAdapter(travelCarAdapter);

        // Each fee field gets its own filter array with the same settings as the amount field.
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

        // Started now so the category data is ready by the time the user opens the expense-type
        // popup.
        initCostType();
    }

    /**
     * Wires click handlers, text watchers, voice input, list edit and delete, and detail-row
     * callbacks.
     */
    @Override
    public void initListener() {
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
        // The activity itself watches these seven fee fields; its afterTextChanged reruns
        // estimateAmount on every edit.
        tetPiaowu.getContent().addTextChangedListener(this);
        tetZhusu.getContent().addTextChangedListener(this);
        tetJiaotong.getContent().addTextChangedListener(this);
        tetChuchai.getContent().addTextChangedListener(this);
        tetChuchaiBt.getContent().addTextChangedListener(this);
        tetEntertainmentFee.getContent().addTextChangedListener(this);
        tetQita.getContent().addTextChangedListener(this);

        // Voice input for the reason; request 17 appends the recognised text to the existing
        // reason.
        mReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });

        // Recomputes ttvBamount whenever the amount changes, using the current exchange rate.
        mAmount.getContent().addTextChangedListener(new TextWatcher() {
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
                        // Example: amount 100 and rate 6.8 give 680.0, scaled half-up to 680.00;
                        // 12.345 at rate 1 becomes 12.35.
                        BigDecimal cmount = BigDecimalUtil.newBigdecimal(mAmount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(cmount + ""));
                    }
                }
            }
        });
        // Same calculation as the amount watcher, so changing either input refreshes ttvBamount.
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

        // Voice input for the remark; request 16 appends the result to mRemark.
        mRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });

        // Opens the officer chooser with the current first handler preselected; request 13 stores
        // whoever is picked.
        mApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bd = new Bundle();
                OperatorUserEntity oue = new OperatorUserEntity();
                oue.setRequestor(saveHelp.getFirstHandlerUserName());
                // The id is parsed only when present, so an empty handler sends an entity without
                // a requestor id.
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
        // Tapping a flight row opens the editor in mode 2 with that row and remembers its index
        // for request 23.
        mLVPlan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                //机票
                PlanePlanEntity data = planePlanAdapter.getItem(position);
                item_position = position;
                bundle.putInt("TYPE", 2);
                bundle.putParcelable("FORMDATA", data);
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
        // Long press asks for confirmation, then removes the row, notifies the adapter and
        // recalculates the list height so the list fits its rows.
        mLVPlan.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new CommonDialog(TravelFormActivity.this, null,
                        getString(R.string.delete_message), getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        planePlanEntities.remove(position);
                        planePlanAdapter.notifyDataSetChanged();
                        ListViewHeightUtils.setListViewHeight(mLVPlan);
                    }
                }).show();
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
        // Opens the route editor with the tapped row, the requestor id and the route field list;
        // request 27 replaces the row at item_position.
        lvTravelroute.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                TravelRouteEntity data = travelRouteEntities.get(position);
                item_position = position;
                bundle.putParcelable("data", data);
                bundle.putInt("UserId", fuivData.getRequestorUserId2());
                bundle.putParcelableArrayList("FORMVIEW", (ArrayList<ViewInfoEntity>) routeFormFields);
                startActivityForResult(AddTravelRouteActivity.class, bundle, 27);
            }
        });
        // Long-press delete for routes uses the children-based height helper, the one the route
        // list uses elsewhere.
        lvTravelroute.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new CommonDialog(TravelFormActivity.this, null,
                        getString(R.string.delete_message), getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        travelRouteEntities.remove(position);
                        routePlanAdapter.notifyDataSetChanged();
                        ListViewHeightUtils.setListViewHeightBasedOnChildren(lvTravelroute);
                    }
                }).show();
                return true;
            }
        });

        // Tapping the first process step opens the process picture for this task.
        procList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });
        // Add opens the traveler editor with no entity; the result comes back through
        // getTravelPeople with position 0, so it is appended.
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
        // This listener serves two views in the fee section, so it branches on the clicked view
        // id: add a budget row, or open the expense standards screen.
        drTravelFee.setAddListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                if (i == R.id.tv_add) {
                    TravelFeeActivity.launch(TravelFormActivity.this, budgetDetailFields, null);

                } else if (i == R.id.tv_text1) {//费用类型标准
                    startActivity(ExpenseTypeStandardActivity.class);
                }
            }
        });
        // The position is stored 1-based, so the editor's event can carry 0 for a new row and n to
        // replace index n-1; the first row travels as 1.
        travelPeopleAdapter.setOnItemClickListener((adapter, view, position) -> {
            TravelUserInfoDetailEntity travelUserInfoDetailEntity = userInfoDetailEntities.get(position);
            travelUserInfoDetailEntity.setPosition(position + 1);
            TravelPeopleActivity.launch(this, userInfoDetailFormFields, travelUserInfoDetailEntity);
        });
        // The child view removes the row; setNewData is given the same list object the adapter
        // already holds.
        travelPeopleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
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
        // After a budget row is removed, the estimate is rebuilt from the remaining rows' totals,
        // starting at "0"; with no rows left it stays "0".
        travelFeeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            budgetEntities.remove(position);
            travelFeeAdapter.setNewData(budgetEntities);
            String sum = "0";
            for (TravelBudgetDetailEntity es : budgetEntities) {
                sum = BigDecimalUtil.add(sum, es.getTotalAmount());
            }
            ttvAll.setText(sum);
        });
        // Car rows follow the same 1-based position rule as the other detail editors.
        travelCarAdapter.setOnItemClickListener((adapter, view, position) -> {
            TravelCarEntity data = travelCarDetailEntities.get(position);
            data.setPosition(position + 1);
            TravelCarActivity.launch(this, travelCarFormFields, data);
        });
        // The confirm dialog's handler is built from this activity and the pressed position.
        travelCarAdapter.setOnItemLongClickListener((adapter, view, position) -> {

            new CommonDialog(this, null, getString(R.string.delete_message), getString(R.string.cancel), getString(R.string.sure), new TravelFormActivityClosure18(this, position)).show();

            // Returning true consumes the long press, like the other lists' long-press handlers.
            return true;
        });
    }

    /**
     * One handler for every clickable view registered in initListener, switched on view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // New train plan: passes the departure city, start date and train fields; the result
            // is appended by request 22.
            case R.id.iv_addtrain:
                Bundle b = new Bundle();
                b.putInt(AddTrainTicketActivity.ISRELATETRAVELFORM, isRelateTravelForm);
                b.putParcelable("FROMCITY", fromcity);
                b.putString("FROMDATE", saveHelp.getStartDate());
                b.putParcelableArrayList("FORMVIEW", (ArrayList<? extends Parcelable>) trainFormFields);
                startActivityForResult(AddTrainTicketActivity.class, b, 22);
                break;
            // New hotel plan: the start and end dates go in as arrival and leave dates; the result
            // is appended by request 21.
            case R.id.iv_addhotel:
                Bundle hotelb = new Bundle();
                hotelb.putString("ADATE", saveHelp.getStartDate());
                hotelb.putString("LDATE", saveHelp.getEndDate());
                hotelb.putParcelableArrayList("FORMVIEW", (ArrayList<? extends Parcelable>) hotelFormFields);
                startActivityForResult(AddAccommodationActivity.class, hotelb, 21);
                break;
            // New flight plan, appended by request 20. The start date is sent under the FROMDate
            // key, while the train editor gets FROMDATE.
            case R.id.iv_addplan:
                Bundle trainbundle = new Bundle();
                trainbundle.putInt("ISRELATETRAVELFORM", isRelateTravelForm);
                trainbundle.putParcelable("FROMCITY", fromcity);
                trainbundle.putString("FROMDate", saveHelp.getStartDate());
                trainbundle.putString("FROMDate", saveHelp.getStartDate());
                trainbundle.putParcelableArrayList("FORMVIEW", (ArrayList<? extends Parcelable>) flightFormFields);
                startActivityForResult(AddTrainActivity.class, trainbundle, 20);
                break;
            case R.id.iv_add_car:
                TravelCarActivity.launch(this, travelCarFormFields, null);
                break;
            // Copy-recipient chooser opened with no preselection; request 19 stores the names in
            // the text and the ids in Reserve1.
            case R.id.ttv_cc:
                //点击抄送
                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 10);
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", null);
                startActivityForResult(OfficerChooseActivity.class, bundle, 19);
                break;
            // Project picker seeded with the current project id; request 14 replaces item_projs.
            case R.id.ttv_proj:
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 14);
                break;
            case R.id.ttv_class:
                TravelTypeChooseActivity.launchForResult(this, String.valueOf(item_type.getId()), 15);
                break;
            // From-city picker for a single choice with the current city preselected; request 10
            // replaces fromcity.
            case R.id.ttv_formcity:
                //点击出发城市
                Bundle cityBundle = new Bundle();
                cityBundle.putInt("CHOOSE_TYPE", 0);
                cityBundle.putInt("OFTENCITY_TYPE", 1);
                cityBundle.putBoolean("ISSHOWTOP", false);
                cityBundle.putParcelable("CHOOSE_CITY", fromcity);
                startActivityForResult(CityChooseActivity.class, cityBundle, 10);
                break;
            // Destination picker for several cities with the current list preselected; request 11
            // replaces toCities.
            case R.id.ttv_tocity:
                Bundle tocityBundle = new Bundle();
                tocityBundle.putInt("CHOOSE_TYPE", 1);
                tocityBundle.putInt("OFTENCITY_TYPE", 2);
                tocityBundle.putParcelableArrayList("CHOOSE_CITIES", (ArrayList<? extends Parcelable>) toCities);
                startActivityForResult(CityChooseActivity.class, tocityBundle, 11);
                break;
            // Traveler chooser seeded with the current travelers; request 12 replaces
            // isChooseUsers.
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
            // In day mode (travelTimeParams 1) a date-only picker is used and the day count is
            // refreshed; otherwise a date-time picker is used and the day count is left as it is.
            case R.id.ttv_start_time:
                if (travelTimeParams == 1) {
                    new DateTimePickerTools(this, ttvStartTime.getTitle(), ttvStartTime.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                        @Override
                        public void singleDatePicker(String day) {
                            ttvStartTime.setText(day);
                            saveHelp.setStartDate(day);
                            // The day count includes both ends, adding one to
                            // TimeUtile.daysBetween: a difference of 2 shows 3 days, and the same
                            // day shows 1.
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
            // Saving a draft skips validation; it only guards against double taps and disables the
            // buttons.
            case R.id.btn_save:
                if (ClickUtil.isFastClick())
                    return;
                setCommitUnabled();
                // Attachments are uploaded first and their result stored on the view, so the
                // Attachments value read in saveForm reflects the upload.
                ppfvView.getUploadImages(result -> {
                    ppfvView.setAttachments(result);
                    saveForm();
                });
                break;
            // Commit checks run in order: trip consistency, start not after end, route dates
            // inside the trip, required fields, an optional cost-center check, then the
            // claim-limit check. Each failure toasts and re-enables the buttons.
            case R.id.btn_commit:
                if (ClickUtil.isFastClick())
                    return;
                setCommitUnabled();
                if (checkTravelInfo()) {
                    // The date pattern follows travelTimeParams, matching how the start and end
                    // strings were written.
                    if (TimeUtile.isBig(saveHelp.getStartDate(), saveHelp.getEndDate(), travelTimeParams == 1 ? new SimpleDateFormat("yyyy/MM/dd") : new SimpleDateFormat("yyyy/MM/dd HH:mm"))) {
                        com.welmelin.telmevel.utils.TostUtil.show(getString(R.string.back_time_is_not_before_the_chufa_time));
                        setCommitAbled();
                        return;
                    }
                    if (travelRouteEntities != null && travelRouteEntities.size() > 0) {
                        for (TravelRouteEntity travelRouteEntity : travelRouteEntities) {
                            // Only the date part before the first space is compared, so a
                            // "yyyy/MM/dd HH:mm" value is checked by its date.
                            if (!TimeUtile.isInDate(travelRouteEntity.getTravelDate(), ttvStartTime.getText().split(" ")[0], ttvEndTime.getText().split(" ")[0], "yyyy/MM/dd")) {
                                com.welmelin.telmevel.utils.TostUtil.show("行程时间不在出差期间内");
                                setCommitAbled();
                                return;
                            }
                        }
                    }
                    // When CompanyUtil's first company check passes, a server cost-center check
                    // runs before the limit check; otherwise the limit check runs directly.
                    if (checkNullView(viewList)) {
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
            // The direct path runs the date and route checks but not checkTravelInfo, then
            // requires isDirect before the limit check with type 2.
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
                    // When the amount no longer meets the directType rule, the request stops with
                    // a toast asking the user to resubmit.
                    if (isDirect()) {
                        laimLimitJudge(2);
                    } else {
                        setCommitAbled();
                        TostUtil.show(getString(R.string.ninxiugailejineqingchongxintijiao));
                    }
                } else {
                    setCommitAbled();
                }
                break;
            // New route row, passed the requestor id and route fields; request 26 appends it.
            case R.id.iv_travelroute:
                Bundle b1 = new Bundle();
                b1.putInt("UserId", fuivData.getRequestorUserId2());
                b1.putParcelableArrayList("FORMVIEW", (ArrayList<? extends Parcelable>) routeFormFields);
                startActivityForResult(AddTravelRouteActivity.class, b1, 26);
                break;
            // Two-option picker; the chosen label is stored as text, and getValuesFromKey later
            // turns it into "1" or "0" by comparing it with the yes string.
            case R.id.ttv_isUseCar:
                final List<String> useCar = new ArrayList<>();
                useCar.add(getString(R.string.yes));
                useCar.add(getString(R.string.no));
                OptionsPickerView pvOptions1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int options3, View v) {
                        ttvIsUseCar.setText(useCar.get(option1));
                    }
                }).setTitleText(ttvIsUseCar.getTitle())
                        .build();
                pvOptions1.setPicker(useCar, null, null);
                pvOptions1.show();
                break;
            // The client chooser gets the current client ids joined by commas; request 28 replaces
            // the whole list.
            case R.id.ttv_client:
                Bundle bundle1 = new Bundle();
                bundle1.putString("ID", getClientID(clients));
                bundle1.putInt("TYPE", 2);
                startActivityForResult(ClientChooseActivity.class, bundle1, 28);
                break;
            // A blank supplier Reserve1 is sent as id 0; otherwise it is parsed as an int.
            case R.id.ttv_supplier:
                Bundle supplilerBundle = new Bundle();
                int parseId=0;
                if (!StringUtil.isBlank(ttvSupplier.getReserve1())){
                    parseId=Integer.parseInt(ttvSupplier.getReserve1());
                }
                supplilerBundle.putInt("ID",parseId);
                startActivityForResult(SupplierChooseActivity.class,supplilerBundle,18);
                break;
            // Currency picker built from currencies; picking one sets the name, the code in
            // Reserve1 and the rate, then recomputes ttvBamount as the watchers do.
            case R.id.ttv_currency:
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        NewExpenseHintEntity.CurrencysEntity selectedCurrency = currencies.get(options1);
                        // A blank rate is replaced with "1.0000" on the currency entity itself, so
                        // later picks of the same currency see it too.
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
                                BigDecimal result = BigDecimalUtil.newBigdecimal(mAmount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                                ttvBamount.setText(MoneyUtils.defaultformatMoney("" + result));
                            }
                        }
                    }
                }).setTitleText(ttvCurrency.getTitle())
                        .build();
                // Labels are added in the same order as currencies, so the picker's option index
                // selects the matching entity.
                List<String> arr = new ArrayList<>();
                for (NewExpenseHintEntity.CurrencysEntity c : currencies) {
                    arr.add(c.getCurrency());
                }
                pvOptions.setPicker(arr, null, null);
                pvOptions.show();
                break;
            // Any showing popup is closed first, because showTypeView always creates a new one.
            case R.id.ttv_expensetype:
                //点击选择费用类型
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                showTypeView(ttvExpensetype);
                break;
            // The three master-data pickers pass the view's file name, number and current text;
            // results come back as NAMEID and NAME under request codes 29, 30 and 31.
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
     * Asks the server whether the branch, cost center and project fit together; the progress shown
     * here is dismissed in complite.
     */
    private void isCompanyCostCenter() {
        NetAPI.isCompanyCostCenter(fuivData.getBranchId(), fuivData.getCostCenterId(), item_projs.getId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                // Only the exact body "true" continues to the limit check; any other body is shown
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
                dissmisProgress();
            }
        }, TAG);
    }


    /**
     * Every branch runs only for RESULT_OK; cancelled pickers leave the form untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:  //申请人所在城市
                    fromcity = data.getParcelableExtra("CHOOSE_CITY");
                    mFormCity.setText(fromcity.getCityName());
                    break;
                case 11: //目的城市
                    toCities = data.getParcelableArrayListExtra("CHOOSE_CITIES");
                    mToCity.setText(getCityName(toCities));
                    break;
                case 12: //出差人员
                    isChooseUsers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    mTravelers.setText(getUserName(isChooseUsers));
                    mTravelers.setReserve1(getUserDeptId(isChooseUsers));
                    break;
                case 13://审批人
                    OperatorUserEntity entity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // An id of -1 still writes the id and name to saveHelp but clears the approver
                    // display; getValuesFromKey later sends a "-1" id as null.
                    if (entity.getRequestorUserId() == -1) {
                        saveHelp.setFirstHandlerUserId("" + entity.getRequestorUserId());
                        saveHelp.setFirstHandlerUserName(entity.getRequestor());
                        mApprover.clearNameAndHead();
                    } else {
                        saveHelp.setFirstHandlerUserId("" + entity.getRequestorUserId());
                        saveHelp.setFirstHandlerUserName(entity.getRequestor());
                        mApprover.setApproveNameAndHead(entity.getRequestor(), entity.getPhotoGraph(), entity.getGender());
                    }
                    break;
                case 14: //所属项目
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    // The project shows as number and name joined with a slash.
                    mProj.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 15: //出差分类
                    item_type = data.getParcelableExtra("DATA");
                    mClass.setText(item_type.getTravelType());
                    break;

                case 16:  //申请备注语音
                    // Only the voice cases check data for null; the other cases read from the
                    // intent directly.
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        mRemark.setText(mRemark.getText() + result);
                    }
                    break;

                case 17:  //出差事由语音
                    if (data != null) {
                        String reason = data.getStringExtra("result");
                        mReason.setText(mReason.getText() + reason);
                    }
                    break;

                // Requests 20 to 22 append the new plan, notify the adapter and resize the list.
                case 20: {
                    //飞机
                    PlanePlanEntity entity2 = data.getParcelableExtra("FORMDATA");
                    planePlanEntities.add(entity2);
                    planePlanAdapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mLVPlan);
                }
                break;
                case 21: {
                    //酒店
                    HotelPlanEntity entity3 = data.getParcelableExtra("FORMDATA");
                    hotelPlanEntities.add(entity3);
                    hotelPlanAdapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mLVHotel);
                }
                break;
                case 22: {
                    //火车
                    TrainPlanEntity entity4 = data.getParcelableExtra("FORMDATA");
                    trainPlanEntities.add(entity4);
                    trainPlanAdapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mLVTrain);
                }
                break;
                // An edit removes the old row at item_position and appends the result, so an
                // edited flight, hotel or train row moves to the end of its list.
                case 23: {
                    //飞机编辑
                    PlanePlanEntity entity5 = data.getParcelableExtra("FORMDATA");
                    planePlanEntities.remove(item_position);
                    planePlanEntities.add(entity5);
                    planePlanAdapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mLVPlan);
                }
                break;
                case 24: {
                    //酒店编辑
                    HotelPlanEntity entity6 = data.getParcelableExtra("FORMDATA");
                    hotelPlanEntities.remove(item_position);
                    hotelPlanEntities.add(entity6);
                    hotelPlanAdapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mLVHotel);
                }
                break;
                case 25: {
                    //火车编辑
                    TrainPlanEntity entity7 = data.getParcelableExtra("FORMDATA");
                    trainPlanEntities.remove(item_position);
                    trainPlanEntities.add(entity7);
                    trainPlanAdapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mLVTrain);
                }
                break;


                // New route rows are appended and the list is resized by its children.
                case 26://行程路线新增
                    TravelRouteEntity entity8 = data.getParcelableExtra("data");
                    travelRouteEntities.add(entity8);
                    routePlanAdapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeightBasedOnChildren(lvTravelroute);
                    break;
                // A route edit keeps its place: inserting at the index and then removing the
                // shifted old row replaces it. In [a, b, c] editing index 1 gives [a, b', b, c],
                // then [a, b', c].
                case 27://行程路线编辑
                    TravelRouteEntity edit_entity = data.getParcelableExtra("data");
                    travelRouteEntities.add(item_position, edit_entity);
                    travelRouteEntities.remove(item_position + 1);
                    routePlanAdapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeightBasedOnChildren(lvTravelroute);
                    break;
                // The client list is replaced whole and its names joined by commas for display.
                case 28://客户
                    clients = data.getParcelableArrayListExtra("CHOOSEITEM");
                    ttvClient.setText(getClientName(clients));
                    break;
                // Master-data results store the display name as text and the numeric id as a
                // string in Reserve1, which getFromMainDate later reads back.
                case 29://关联部门
                    int nameId = data.getIntExtra("NAMEID", 0);
                    String name = data.getStringExtra("NAME");
                    ttvRelevantDept.setText(name);
                    ttvRelevantDept.setReserve1(nameId + "");
                    break;
                case 30://差旅大类
                    int nameId6 = data.getIntExtra("NAMEID", 0);
                    String name6 = data.getStringExtra("NAME");
                    ttvTravelCat.setText(name6);
                    ttvTravelCat.setReserve1(nameId6 + "");
                    break;
                case 31://资金来源
                    int nameId7 = data.getIntExtra("NAMEID", 0);
                    String name7 = data.getStringExtra("NAME");
                    ttvFinancialSource.setText(name7);
                    ttvFinancialSource.setReserve1(nameId7 + "");
                    break;
                // The supplier shows as code and name joined with a slash, and its id goes in
                // Reserve1 for the SupplierId value.
                case 18://供应商
                    BeneficiaryEntity beneficiaryEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    ttvSupplier.setText(StringUtil.addStr(beneficiaryEntity.getCode(), beneficiaryEntity.getName(), "/"));
                    ttvSupplier.setReserve1(beneficiaryEntity.getId());
                    break;
                // Copy recipients: IdNameUtil turns the chosen users into the name text and the id
                // string.
                case 19://抄送人员
                    ArrayList<OperatorUserEntity> userEntities = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvCc.setText(IdNameUtil.getUserName(userEntities));
                    ttvCc.setReserve1(IdNameUtil.getUserId(userEntities));
                    break;

                // Codes outside the main range are handled by this second switch, which mostly
                // hands results to the applicant-info view.
                default:
                    switch (requestCode) {
                        case 991: {
                            //地点
                            AreaOfficeEntity locationEntity = data.getParcelableExtra("CHOOSE_ITEM");
                            fuivData.setLocationData(locationEntity);
                        }
                        break;
                        case 993:
                            if (data != null) {
                                AreaOfficeEntity areaOfficeEntity = data.getParcelableExtra("CHOOSE_ITEM");
                                fuivData.setData(areaOfficeEntity);
                            }
                            break;
                        case 998:
                            if (data != null) {
                                BranchOfficeEntity BranchOfficeEntity = data.getParcelableExtra("CHOOSEITEM");
                                fuivData.setData(BranchOfficeEntity);
                            }
                            break;
                        case 997:
                            if (data != null) {
                                BusDeptEntity busDeptEntity = data.getParcelableExtra("CHOOSEITEM");
                                fuivData.setData(busDeptEntity);
                            }
                            break;
                        case 989:
                            //成本中心
                            TraCostCenterEntity entity1 = data.getParcelableExtra("CHOOSEITEM");
                            fuivData.setData(entity1);
                            break;
                        case 996:
                            //经营单位
                            GroupEntity entity2 = data.getParcelableExtra("CHOOSEITEM");
                            fuivData.setData(entity2);
                            break;
                        case 187:
                            String edit_success = data.getStringExtra("VIEW");
                            mReserved.setChooseText(edit_success,data.getStringExtra("NAME"));
                            break;
                        // A new applicant triggers a server lookup of that user's details, which
                        // setNewApplicant passes to fuivData.
                        case 992: {
                            //申请人发生改变
                            OperatorUserEntity uinfoentity = data.getParcelableExtra("CHOOSE_OFFICER");
                            setNewApplicant(String.valueOf(uinfoentity.getRequestorUserId()));
                        }
                        break;
                        case 994: {
                            //照片选择
                            ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                            ppfvView.setPics(selectedPhotos);
                        }
                        break;

                    }
                    break;
            }
        }
    }

    /**
     * Any FinishEvent posted on the bus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event){
        finish();
    }

    /**
     * Editors post traveler rows back here. Position 0 appends; position n replaces index n-1, so
     * a row sent with position 3 replaces the third row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTravelPeople(TravelUserInfoDetailEntity entity) {
        if (entity.getPosition() != 0) {
            userInfoDetailEntities.remove(entity.getPosition() - 1);
            userInfoDetailEntities.add(entity.getPosition() - 1, entity);
        } else {
            userInfoDetailEntities.add(entity);
        }
        travelPeopleAdapter.setNewData(userInfoDetailEntities);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTravelRoute(TravelItineraryDetailEntity entity) {
        if (entity.getPosition() != 0) {
            itineraryEntities.remove(entity.getPosition() - 1);
            itineraryEntities.add(entity.getPosition() - 1, entity);
        } else {
            itineraryEntities.add(entity);
        }
        travelRouteAdapter.setNewData(itineraryEntities);
    }

    /**
     * After the row is stored, the estimate is rebuilt from all budget totals; rows with totals
     * 100 and 250.5 give 350.5 through BigDecimalUtil.add.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTravelFee(TravelBudgetDetailEntity entity) {
        if (entity.getPosition() != 0) {
            budgetEntities.remove(entity.getPosition() - 1);
            budgetEntities.add(entity.getPosition() - 1, entity);
        } else {
            budgetEntities.add(entity);
        }
        travelFeeAdapter.setNewData(budgetEntities);
        String all="0";
        for (TravelBudgetDetailEntity bud :budgetEntities){
            all=BigDecimalUtil.add(all,bud.getTotalAmount());
        }
        ttvAll.setText(all);
    }

    /**
     * Car rows use the same position rule as the other detail events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTravelCar(TravelCarEntity entity) {
        if (entity.getPosition() != 0) {
            travelCarDetailEntities.remove(entity.getPosition() - 1);
            travelCarDetailEntities.add(entity.getPosition() - 1, entity);
        } else {
            travelCarDetailEntities.add(entity);
        }
        travelCarAdapter.setNewData(travelCarDetailEntities);
    }//预算信息


    // Maps each form field's name to its view, then shows or hides the view and fills in its value or hint.
    private void initShowView() {
        // Runs before initDefaultData, so required views are registered in viewList and titles and
        // hints are set before values are filled.
        for (ViewInfoEntity entity : mainFld) {//主表

            if (!StringUtil.getInstance().isNullStr(entity.getFieldName())) {
                // Name-only cases such as TravelCatId or Currency write a hidden value into a view
                // whose visibility another case sets.
                switch (entity.getFieldName()) {

                    //处理主表数据
                    case "Reason"://出差事由
                        setViewShow(entity, mReason);
                        setViewHintAndTitle(entity, mReason, true);
                        break;
                    case "TravelType"://出差类型

                        setViewShow(entity, mClass);
                        setViewHintAndTitle(entity, mClass, false);
                        break;
                    case "TravelCat"://出差归类
                        setViewShow(entity, ttvTravelCat);
                        setViewHintAndTitle(entity, ttvTravelCat, false);
                        // The master id stored with setNum is read back when the master-data
                        // picker for this field is opened.
                        ttvTravelCat.setText(entity.getFieldValue());
                        ttvTravelCat.setNum(entity.getMasterId());
                        break;
                    case "TravelCatId"://出差归类Id
                        ttvTravelCat.setReserve1(entity.getFieldValue());
                        break;
                    case "FinancialSource"://资金来源
                        setViewShow(entity, ttvFinancialSource);
                        setViewHintAndTitle(entity, ttvFinancialSource, false);
                        ttvFinancialSource.setText(entity.getFieldValue());
                        ttvFinancialSource.setNum(entity.getMasterId());
                        break;
                    case "FinancialSourceId"://资金来源Id
                        ttvFinancialSource.setReserve1(entity.getFieldValue());
                        break;
                    case "RelevantDeptId"://相关部门Id
                        ttvRelevantDept.setReserve1(entity.getFieldValue());
                        break;
                    case "RelevantDept"://相关部门
                        setViewShow(entity, ttvRelevantDept);
                        setViewHintAndTitle(entity, ttvRelevantDept, false);
                        ttvRelevantDept.setText(entity.getFieldValue());
                        ttvRelevantDept.setNum(entity.getMasterId());
                        break;
                    case "FromDate"://出差日期(格式: yyyy-MM-dd)
                        setViewShow(entity, mDateStartEnd);
                        setViewHintAndTitle(entity, mDateStartEnd, false);
                        break;
                    case "TravelDays"://出差天数
                        setViewShow(entity, tetTravelDays);
                        setViewHintAndTitle(entity, tetTravelDays, false);
                        break;
                    case "FromCityCode"://出发地编码(区域码)
                        setViewShow(entity, mFormCity);
                        setViewHintAndTitle(entity, mFormCity, false);
                        break;
                    case "ToCityCode"://到达地编码
                        setViewShow(entity, mToCity);
                        setViewHintAndTitle(entity, mToCity, false);
                        break;
                    case "FellowOfficers"://同行人员
                        setViewShow(entity, mTravelers);
                        setViewHintAndTitle(entity, mTravelers, false);
                        break;
                    // A value that getIntString renders as "0" shows "no"; any other value shows
                    // "yes".
                    case "IsUseCar"://是否使用公司车辆(0代表否,1代表是)
                        setViewShow(entity, ttvIsUseCar);
                        setViewHintAndTitle(entity, ttvIsUseCar, false);
                        String value = entity.getFieldValue();
                        ttvIsUseCar.setText(getString(StringUtil.getIntString(value).equals("0") ? R.string.no : R.string.yes));
                        break;
                    // Keeps the loaded amount for isDirect; the amount view itself is filled by
                    // setViewHintAndTitle.
                    case "LocalCyAmount"://报销总金额
                        setViewShow(entity, mAmount);
                        setViewHintAndTitle(entity, mAmount, false);
                        lastAmount = entity.getFieldValue();
                        break;
                    case "CurrencyCode"://报销币别编码
                        setViewShow(entity, ttvCurrency);
                        setViewHintAndTitle(entity, ttvCurrency, false);
                        ttvCurrency.setReserve1(entity.getFieldValue());
                        break;
                    case "Currency":
                        ttvCurrency.setText(entity.getFieldValue());
                        break;
                    case "ExchangeRate"://汇率
                        setViewShow(entity, tetHuilv);
                        setViewHintAndTitle(entity, tetHuilv, false);
                        break;
                    // Category code and name only set fields here; no view shows them directly.
                    case "ExpenseCatCode"://费用类别编码(主表)
                        catcode = entity.getFieldValue();
                        break;
                    case "ExpenseCat"://费用类别名称(主表)
                        cat = entity.getFieldValue();
                        break;
                    // The type view is cleared here; the ExpenseType case fills it when that field
                    // is present in mainFld.
                    case "ExpenseCode"://费用类型编码(第一个)
                        setViewShow(entity, ttvExpensetype);
                        setViewHintAndTitle(entity, ttvExpensetype, false);
                        ttvExpensetype.setText("");
                        typeCode = entity.getFieldValue();
                        break;
                    case "ExpenseType"://费用类型(第一个)
                        ttvExpensetype.setText(entity.getFieldValue());
                        typeName = entity.getFieldValue();
                        break;
                    // Without an icon code the drawable step is skipped; otherwise the icon is set
                    // to 60 by 60 pixels at the right of the type view.
                    case "ExpenseIcon"://费用类型图标
                        typeIcon = entity.getFieldValue();
                        if (StringUtil.getInstance().isNullStr(typeIcon)) {
                            break;
                        }
                        Drawable drawable1 = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                        drawable1.setBounds(0, 0, 60, 60);
                        ttvExpensetype.getTv_type2().setCompoundDrawables(null, null, drawable1, null);
                        break;
                    case "AdvanceAmount"://借款金额
                        setViewShow(entity, ttvBamount);
                        setViewHintAndTitle(entity, ttvBamount, false);
                        break;
                    case "BankAccount":
                        setViewShow(entity, tetBankAccount);
                        setViewHintAndTitle(entity, tetBankAccount, false);
                        break;
                    case "RepayDate"://还款日期(yyyy-MM-dd)
                        setViewShow(entity, mBackDate);
                        setViewHintAndTitle(entity, mBackDate, false);
                        break;
                    case "TicketFee"://去回机票
                        setViewShow(entity, tetPiaowu);
                        setViewHintAndTitle(entity, tetPiaowu, false);
                        break;
                    case "HotelFee"://住宿费用
                        setViewShow(entity, tetZhusu);
                        setViewHintAndTitle(entity, tetZhusu, false);
                        break;
                    case "TrafficFee"://交通费
                        setViewShow(entity, tetJiaotong);
                        setViewHintAndTitle(entity, tetJiaotong, false);
                        break;
                    case "MealFee"://出差补助
                        setViewShow(entity, tetChuchai);
                        setViewHintAndTitle(entity, tetChuchai, false);
                        break;
                    case "TravelAllowance"://出差补助补贴
                        setViewShow(entity, tetChuchaiBt);
                        setViewHintAndTitle(entity, tetChuchaiBt, false);
                        break;
                    case "EntertainmentFee"://招待费
                        setViewShow(entity, tetEntertainmentFee);
                        setViewHintAndTitle(entity, tetEntertainmentFee, false);
                        break;
                    case "OtherFee"://其他
                        setViewShow(entity, tetQita);
                        setViewHintAndTitle(entity, tetQita, false);
                        break;
                    // This field is shown only when isShow is 1 and is never hidden here; its
                    // value and description go straight onto the total view.
                    case "EstimatedAmount"://预计总费用
                        if (entity.getIsShow() == 1) {
                            llYugujine.setVisibility(View.VISIBLE);
                        }
                        ttvAll.setText(entity.getFieldValue());
                        ttvAll.setTitle(entity.getDescription());
                        break;
                    case "ProjId"://项目ID
                        setViewShow(entity, mProj);
                        setViewHintAndTitle(entity, mProj, false);
                        break;
                    case "ProjName"://项目名称
                        break;
                    // A non-blank id is parsed into item_client; the client list sent on save
                    // comes from clients.
                    case "ClientId"://客户ID(可为空)
                        setViewShow(entity, ttvClient);
                        setViewHintAndTitle(entity, ttvClient, false);
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            item_client.setId(Integer.parseInt(entity.getFieldValue()));
                        }

                        break;
                    case "ClientName":
                        ttvClient.setText(entity.getFieldValue());
                        item_client.setName(entity.getFieldValue());
                        break;
                    case "SupplierId"://供应商ID
                        setViewShow(entity, ttvSupplier);
                        setViewHintAndTitle(entity, ttvSupplier, false);
                        ttvSupplier.setReserve1(entity.getFieldValue());
                        break;
                    case "SupplierName":
                        ttvSupplier.setText(entity.getFieldValue());
                        break;
                    case "Remark"://备注
                        setViewShow(entity, mRemark);
                        setViewHintAndTitle(entity, mRemark, false);
                        break;
                    // The attachment view gets its title and stored value, which setData
                    // presumably unpacks.
                    case "Attachments"://附件
                        setViewShow(entity, ppfvView);
                        setViewHintAndTitle(entity, ppfvView, false);
                        ppfvView.setTitle(entity.getDescription());
                        ppfvView.setData(entity.getFieldValue());
                        break;
                    case "IsContractsHotel":
                        setViewShow(entity, mHotel);
                        setViewHintAndTitle(entity, mHotel, false);
                        break;
                    case "SupplierEvaluation":
                        break;
                    case "IsSupplierBear":
                        setViewShow(entity, mSupplier);
                        setViewHintAndTitle(entity, mSupplier, false);
                        break;
                    case "NotContractsReason":
                        break;
                    case "IsSelfDrive":
                        setViewShow(entity, mDriving);
                        setViewHintAndTitle(entity, mDriving, false);
                        break;
                    case "SelfDriveReason":
                        break;
                    case "TravelRoute":
                        break;
                    // The ten reserved fields are all handed to the reserved-fields view, which
                    // keeps its own required list for checkNullView.
                    case "Reserved1":
                    case "Reserved2":
                    case "Reserved3":
                    case "Reserved4":
                    case "Reserved5":
                    case "Reserved6":
                    case "Reserved7":
                    case "Reserved8":
                    case "Reserved9":
                    case "Reserved10":
                        mReserved.setReserved(entity);
                        break;
                    // Only visibility is set; checkNullView checks the approver whenever this view
                    // is visible, not through viewList.
                    case "ApprovalMode":
                        setViewShow(entity, mApprover);
                        break;

                    // A loaded handler id is kept only when non-empty, so a preselected approver
                    // survives into the submit data.
                    case "FirstHandlerUserId"://首节点处理人 ID
                        if (!StringUtil.getInstance().isNullStr(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerUserId(entity.getFieldValue());
                        }
                        break;
                    case "FirstHandlerUserName"://首节点处理人 姓名
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerUserName(entity.getFieldValue());
                            mApprover.setApproverName(entity.getFieldValue());
                        }
                        break;
                    case "FirstHandlerPhotoGraph"://首节点处理人 照片地址
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerPhotoGraph(entity.getFieldValue());
                        }
                        mApprover.setApproverHead(entity);
                        break;
                    case "FirstHandlerGender"://首节点处理人 性别
                        mApprover.setGender(entity);
                        break;
                    case "BudgetInfo":
                        budgetInfo = entity.getFieldValue();
                        break;
                    // getIntString makes the value parseable before Integer.parseInt.
                    case "IsOverBud":
                        isOverBud = Integer.parseInt(StringUtil.getIntString(entity.getFieldValue()));
                        break;
                    case "CcUsersId":
                        ttvCc.setReserve1(entity.getFieldValue());
                        break;
                    case "CcUsersName":
                        setViewShow(entity, ttvCc);
                        setViewHintAndTitle(entity, ttvCc, false);
                        break;
                }

            }

        }
    }
    /**
     * An isShow of 0 hides the view and 1 shows it; any other value leaves the view as the layout
     * set it.
     */
    private void setViewShow(ViewInfoEntity entity, View view) {
        if (entity == null || view == null) {
            return;
        }
        switch (entity.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fetches travel types ten per page and calls itself until past totalPages. With 3 pages it
     * fetches pages 1, 2 and 3 and stops when pageIndex reaches 4.
     */
    private void GetTravelDaysData() {

        NetAPI.getTravelType(pageIndex, 10, "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                MainLoadEntity<TravelTypeEntity> dataInfo = gson.fromJson(result, new TypeToken<MainLoadEntity<TravelTypeEntity>>() {
                }.getType());
                if (pageIndex == 1) {
                    travelTypes.clear();
                }
                travelTypes.addAll(dataInfo.getItems());
                pageIndex++;
                if (pageIndex != 1 && pageIndex <= dataInfo.getTotalPages()) {
                    GetTravelDaysData();
                }

                // Under CompanyUtil's second company check, the first loaded type whose name
                // matches the given label becomes the default, once per screen.
                if (CompanyUtil.isSaiBiYa()&&travelTypes!=null&&travelTypes.size()>0&&!isFirst){
                    isFirst=true;
                    for (int i = 0; i < travelTypes.size(); i++) {
                        if (travelTypes.get(i).getTravelType().equals("国内")){
                            mClass.setText(travelTypes.get(i).getTravelType());
                            item_type.setId(travelTypes.get(i).getId());
                            return;
                        }
                    }
                }
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * Sets the title from the description and a hint from the tips, and for required fields
     * (isRequired 1) adds the view to viewList and appends a required suffix to the hint.
     */
    private void setViewHintAndTitle(ViewInfoEntity viewInfo, View view, boolean isValuse) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(viewInfo.getDescription()))
                ((TitleTextView) view).setTitle(viewInfo.getDescription());
            if (!StringUtil.isBlank(viewInfo.getFieldValue())) {
                if (isValuse) {
                    ((TitleTextView) view).setText(viewInfo.getFieldValue());
                }
            }
            // Text views get their value only when isValuse is true, while edit and voice views
            // always take a non-blank value.
            if (viewInfo.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfo.getTips()))
                    ((TitleTextView) view).setHint(viewInfo.getTips());
            } else if (viewInfo.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfo.getTips()))
                    ((TitleTextView) view).setHint(viewInfo.getTips() + getString(R.string.approve_required_choose));
                else
                    ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(viewInfo.getDescription()))
                ((TitleEditText) view).setTitle(viewInfo.getDescription());
            if (!StringUtil.isBlank(viewInfo.getFieldValue()))
                ((TitleEditText) view).setText(viewInfo.getFieldValue());
            if (viewInfo.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfo.getTips()))
                    ((TitleEditText) view).setContentHint(viewInfo.getTips());
            } else if (viewInfo.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfo.getTips()))
                    ((TitleEditText) view).setContentHint(viewInfo.getTips() + getString(R.string.approve_required));
                else
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(viewInfo.getDescription()))
                ((VoiceEditText) view).setTitle(viewInfo.getDescription());
            if (!StringUtil.isBlank(viewInfo.getFieldValue()))
                ((VoiceEditText) view).setText(viewInfo.getFieldValue());
            if (viewInfo.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfo.getTips()))
                    ((VoiceEditText) view).setHint(viewInfo.getTips());
            } else if (viewInfo.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfo.getTips()))
                    ((VoiceEditText) view).setHint(viewInfo.getTips() + getString(R.string.approve_required));
                else
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
            }
        } else if (view instanceof SelectEditText) {
            if (!StringUtil.isBlank(viewInfo.getDescription()))
                ((SelectEditText) view).setTitle(viewInfo.getDescription());
        } else {
            // Views of any other type, such as the date row or attachment view, are only
            // registered as required and get no title or hint here.
            if (viewInfo.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }


    /**
     * Fills view values from mainFld after initShowView has set visibility and hints; several
     * cases depend on earlier fields in the same list.
     */
    private void initDefaultData() {
        for (ViewInfoEntity viewInfo : mainFld) {
            if (StringUtil.getInstance().isNullStr(viewInfo.getFieldName())) {
                continue;
            }
            switch (viewInfo.getFieldName()) {
                case "RequestorUserId"://申请人id不显示
                case "RequestorAccount"://申请人账号不显示
                case "RequestorHRID"://申请人人力编号不显示
                    break;
                case "RepayDate":
                    mBackDate.setText(viewInfo.getFieldValue());
                    break;
                case "Reason":
                    mReason.setText(viewInfo.getFieldValue());
                    break;
                // Both branches set the same value, so a blank type shows blank.
                case "TravelType"://出差类型
                    if (StringUtil.isBlank(viewInfo.getFieldValue())) {
                        mClass.setText(viewInfo.getFieldValue());
                        item_type.setTravelType(viewInfo.getFieldValue());
                    } else {
                        mClass.setText(viewInfo.getFieldValue());
                        item_type.setTravelType(viewInfo.getFieldValue());
                    }
                    break;
                // A blank id becomes 0; any other value must parse as an int.
                case "TravelTypeId":
                    if (StringUtil.isBlank(viewInfo.getFieldValue())) {
                        item_type.setId(0);
                    } else {
                        item_type.setId(Integer.parseInt(viewInfo.getFieldValue()));
                    }
                    break;
                case "FromDate"://出发日期
                    // 1: by day, 0: by time
                    travelTimeParams = "travelday".equals(viewInfo.getCtrlTyp()) ? 1 : 0;
                    // The mode set just above also decides how changeDateTime trims the stored
                    // value.
                    if (!StringUtil.isBlank(viewInfo.getFieldValue())) {
                        ttvStartTime.setText(changeDateTime(viewInfo.getFieldValue()));
                        saveHelp.setStartDate(changeDateTime(viewInfo.getFieldValue()));
                    } else {
                        // With no saved start, now is used in the current mode's pattern, for
                        // example "yyyy/MM/dd HH:mm" in time mode.
                        SimpleDateFormat df = null;
                        String time = "";
                        if (1 == travelTimeParams) {
                            df = new SimpleDateFormat("yyyy/MM/dd");
                            time = df.format(new Date());
                        } else {
                            df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                            time = df.format(new Date());
                        }
                        ttvStartTime.setText(time);
                        saveHelp.setStartDate(time);
                    }
                    // For pageType 11 the end date starts equal to the start date; other modes
                    // take it from the ToDate field.
                    if (pageType == 11) {
                        if (!StringUtil.isBlank(viewInfo.getFieldValue())) {
                            ttvEndTime.setText(changeDateTime(viewInfo.getFieldValue()));
                            saveHelp.setEndDate(changeDateTime(viewInfo.getFieldValue()));
                        } else {
                            SimpleDateFormat df = null;
                            String time = "";
                            if (1 == travelTimeParams) {
                                df = new SimpleDateFormat("yyyy/MM/dd");
                                time = df.format(new Date());
                            } else {
                                df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                                time = df.format(new Date());
                            }
                            ttvEndTime.setText(time);
                            saveHelp.setEndDate(time);
                        }
                    }

                    break;
                // Reads the start and end views as they are at this point, so the day count is
                // right only if FromDate and ToDate came earlier in mainFld.
                case "TravelDays":
                    if (ttvStartTime.getText() != null && ttvEndTime.getText() != null) {
                        tetTravelDays.setText(BigDecimalUtil.add("1",
                                TimeUtile.daysBetween(ttvStartTime.getText(), ttvEndTime.getText(), null)));
                    }
                    break;
                case "FromCityCode"://出发城市code
                    fromcity.setCityCode(viewInfo.getFieldValue());
                    break;
                case "FromCity"://出发城市
                    mFormCity.setText(viewInfo.getFieldValue());
                    fromcity.setCityName(viewInfo.getFieldValue());
                    break;
                // A blank type becomes 0; otherwise the value must parse as an int.
                case "FromCityType":
                    fromcity.setCityType(StringUtil.isBlank(viewInfo.getFieldValue()) ? 0 : Integer.parseInt(viewInfo.getFieldValue()));
                    break;
                // Uses travelTimeParams, which was set by the FromDate case, to pick the pattern
                // for the default or trimmed value.
                case "ToDate"://返回日期
                    if (StringUtil.isBlank(viewInfo.getFieldValue())) {
                        SimpleDateFormat df = null;
                        String time = "";
                        if (1 == travelTimeParams) {
                            df = new SimpleDateFormat("yyyy/MM/dd");
                            time = df.format(new Date());
                        } else {
                            df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                            time = df.format(new Date());
                        }
                        ttvEndTime.setText(time);
                        saveHelp.setEndDate(time);
                    } else {
                        ttvEndTime.setText(changeDateTime(viewInfo.getFieldValue()));
                        saveHelp.setEndDate(changeDateTime(viewInfo.getFieldValue()));
                    }
                    break;
                case "ToCityCode":
                    break;
                case "ToCity"://目的地
                    mToCity.setText(viewInfo.getFieldValue());
                    break;
                // For pageType 11 the operator user becomes the only preset traveler, and their
                // dept id goes into Reserve1.
                case "FellowOfficers"://同行人员
                    mTravelers.setText(viewInfo.getFieldValue());
                    if (pageType == 11) {
                        mTravelers.setText(operatorUser.getRequestor());
                        OperatorUserEntity user = new OperatorUserEntity();
                        user.setRequestor(operatorUser.getRequestor());
                        user.setRequestorUserId(operatorUser.getRequestorUserId());
                        user.setRequestorDeptId(operatorUser.getRequestorDeptId());
                        isChooseUsers.add(user);
                        mTravelers.setReserve1(getUserDeptId(isChooseUsers));
                    }
                    break;
                // For pageType 11 the Reserve1 from the traveler branch is kept, so the saved dept
                // ids apply only to loaded forms.
                case "ShareDeptIds"://Reserve1改
                    if (pageType != 11) {
                        mTravelers.setReserve1(viewInfo.getFieldValue());
                    }
                    break;
                case "AdvanceAmount"://预计借款
                    ttvBamount.setText(viewInfo.getFieldValue());
                    break;
                case "BankAccount"://银行账号
                    tetBankAccount.setText(viewInfo.getFieldValue());
                    break;
                case "FirstHandlerUserId":
                case "FirstHandlerUserName":
                case "Companyid"://申请人公司
                    break;
                case "ProjId"://项目id
                    if (!StringUtil.isBlank(viewInfo.getFieldValue()))
                        item_projs.setId(Integer.parseInt(viewInfo.getFieldValue()));
                    break;
                case "ProjName"://项目名称
                    mProj.setText(viewInfo.getFieldValue());
                    item_projs.setProjName(viewInfo.getFieldValue());
                    break;
                case "ProjMgrUserId"://项目经理用户ID
                    if (!StringUtil.isBlank(viewInfo.getFieldValue()))
                        item_projs.setProjMgrUserId(viewInfo.getFieldValue());
                    break;
                case "ProjMgr"://项目经理名称
                    item_projs.setProjMgr(viewInfo.getFieldValue());
                    break;
                case "Remark"://备注
                    mRemark.setText(viewInfo.getFieldValue());
                    break;
                // A blank value defaults to option 1 here, unlike the supplier and self-drive
                // switches, which default to 0.
                case "IsContractsHotel"://酒店的情况 是否协议
                    if (StringUtil.isBlank(viewInfo.getFieldValue())) {
                        mHotel.setCheckId(1);
                    } else {
                        mHotel.setCheckId(Integer.parseInt(viewInfo.getFieldValue()));
                    }
                    break;
                case "NotContractsReason"://说明
                    mHotel.setReason(viewInfo.getFieldValue());
                    break;
                case "IsSupplierBear"://是否供应商全包
                    if (StringUtil.isBlank(viewInfo.getFieldValue())) {
                        mSupplier.setCheckId(0);
                    } else {
                        mSupplier.setCheckId(Integer.parseInt(viewInfo.getFieldValue()));
                    }
                    break;
                case "SupplierEvaluation"://全包原因，供应商评价
                    mSupplier.setReason(viewInfo.getFieldValue());
                    break;
                case "IsSelfDrive"://是否自驾
                    if (StringUtil.isBlank(viewInfo.getFieldValue())) {
                        mDriving.setCheckId(0);
                    } else {
                        mDriving.setCheckId(Integer.parseInt(viewInfo.getFieldValue()));
                    }
                    break;
                case "SelfDriveReason"://自驾原因
                    mDriving.setReason(viewInfo.getFieldValue());
                    break;
                case "Reserved1":
                case "Reserved2":
                case "Reserved3":
                case "Reserved4":
                case "Reserved5":
                case "Reserved6":
                case "Reserved7":
                case "Reserved8":
                case "Reserved9":
                case "Reserved10":
                    mReserved.setReserved(viewInfo);
                    break;
                case "ApprovalMode"://审批方式
                case "TrainPlan"://火车方案
                case "FlightPlan"://---机票方案
                case "RoomPlan"://---房间方案
                case "OperatorUserId"://---操作人用户ID
                case "Operator"://---操作人姓名
                    break;
            }
        }
    }


    /**
     * Loads the form on the first resume only, picking the call by pageType; other pageType values
     * load nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad) {
            if (pageType == 11) {
                getFirstFormData();
                isLoad = false;
            } else if (pageType == 22) {
                getFormData();
                isLoad = false;
            } else if (pageType == 33 || pageType == 44) {
                getProcId();
                isLoad = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fetches the blank template using task id 0 and the flow guid, then loads travel types after
     * dealData.
     */
    public void getFirstFormData() {
        NetAPI.gettravelapp(0, flowGuid, Application.getApplication().getUserInfoEntity().getUserId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.E("TAG", result);
                Gson gson = new Gson();
                TravelApplViewControllerEntity entity = gson.fromJson(result, TravelApplViewControllerEntity.class);
                if (entity != null) {
                    dealData(entity);
                }
                // Runs after dealData even when parsing returned null, so the type list always
                // starts loading.
                GetTravelDaysData();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Fetches an existing form by task and process id and passes it to dealData; failures are
     * ignored.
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

    /**
     * Resolves the process id for the task; a non-empty answer is parsed as an int and chained
     * into getFormData.
     */
    public void getProcId() {
        NetAPI.getProcId(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String jsondata) {
                // An empty answer only dismisses the progress, leaving the form hidden because
                // dealData never runs.
                if (!StringUtil.getInstance().isNullStr(jsondata)) {
                    procId = Integer.parseInt(jsondata);
                    getFormData();
                } else {
                    dissmisProgress();
                }
            }

            @Override
            public void complite() {
            }

            @Override
            public void onErro(String errr, Exception e) {
                // Dismisses here on error, because on a found process id the progress stays up until the
                // chained getFormData call finishes.
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Copies the server configuration into fields, then builds the UI in a fixed order: applicant
     * view, show and hint pass, value pass, section visibility, saved rows, currency default,
     * direct button, policy tips, and finally the main view.
     */
    public void dealData(TravelApplViewControllerEntity entity) {
        // The field lists are replaced here with the server's lists; the adapters still hold their
        // initial empty lists until setViewList gives them the new ones.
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

        // The applicant view gets the full field list and custom data before this class's own
        // passes run.
        fuivData.setViewData(mainFld);
        fuivData.setUserReservedData(entity.getCustoms());
        isRelateTravelForm = entity.getIsRelateTravelForm();
        // initShowView must run first so required views are registered and hints set before
        // initDefaultData writes values.
        initShowView();
        initDefaultData();


        // Each section and detail list stays hidden unless its server flag is exactly 1.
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
        // Detail adapters get the server field lists here, replacing the empty lists they were
        // built with.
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
        // Saved detail rows are loaded only for modes other than 11, where a blank template is
        // used.
        if (pageType != 11) {
            formData = entity.getFormData();
            dealFormData(formData);

        }
        //显示默认币种
        if (StringUtil.isBlank(ttvCurrency.getText())) {
            // With no currency from the fields, every currency marked stdMoney 1 is written in
            // turn, so the last such entry wins.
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
            // With a non-zero directType the direct button is made visible only for pageType 33;
            // in other modes it keeps its layout visibility.
            if (pageType == 33) {
                direct.setVisibility(View.VISIBLE);
            }
        }

        // The same claim policy goes to the top and bottom views, with the boolean telling them
        // apart.
        if (entity.getFormRule() != null) {//设置提示
            cpvTop.setData(entity.getFormRule().getClaimPolicy(), true);
            cpvBottom.setData(entity.getFormRule().getClaimPolicy(), false);
        }
        // The main view is shown only after all of the above has run.
        mainView.setVisibility(View.VISIBLE);
    }


    /**
     * Appends saved detail rows into the adapter-bound lists, rebuilds travelers and destinations
     * from their detail rows, and refreshes every list.
     */
    public void dealFormData(DefaultFormDateEntity formData) {

        // These two reads assume getDetail() is non-null; only the car block at the end checks it.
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

        // Saved staff rows become travelers with a name and id only, without a dept id.
        if (userInfoEntities != null && userInfoEntities.size() > 0) {
            for (UserInfoEntity userInfoEntity : userInfoEntities) {
                OperatorUserEntity chooseUser = new OperatorUserEntity();
                chooseUser.setRequestor(userInfoEntity.getUserDspName());
                chooseUser.setRequestorUserId(userInfoEntity.getUserId());
                isChooseUsers.add(chooseUser);
            }
        }

        // Saved destination rows become city entries with a name and code only.
        if (toCityEntities != null && toCityEntities.size() > 0) {
            for (ToCityEntity toCityEntity : toCityEntities) {
                CityInfoEntity cityInfoEntity = new CityInfoEntity();
                cityInfoEntity.setCityName(toCityEntity.getToCity());
                cityInfoEntity.setCityCode(toCityEntity.getToCityCode());
                toCities.add(cityInfoEntity);
            }
        }

        // The plan and route lists use notifyDataSetChanged plus a height recalculation; the
        // RecyclerView detail lists further down use setNewData.
        routePlanAdapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeightBasedOnChildren(lvTravelroute);
        planePlanAdapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(mLVPlan);
        hotelPlanAdapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(mLVHotel);
        trainPlanAdapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(mLVTrain);

        // Traveler, itinerary, budget and car rows are appended only when present; the estimate
        // total is not rebuilt from the loaded budget rows.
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
     * Joins the city names with commas, for example ["A", "B"] becomes "A,B"; a null or empty list
     * gives "".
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
     * Joins the requestor names with commas and returns "" for a null or empty list.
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
     * Joins the dept ids with commas in the same order as getUserName, so names and ids line up.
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
     * Joins the client names with commas and returns "" when there are none.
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
     * Joins the client ids with commas; the client picker receives this string and ClientId is
     * sent as it.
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
     * Builds the full payload: one main record from getFromMainDate and the detail tables from
     * getFromDetailDate.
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
     * Builds the Sa_TravelApp record as parallel lists, where fieldNames[i] names fieldValues[i].
     */
    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        formMainDateEntity.setTableName("Sa_TravelApp");
        // The order of these names decides the value order, because the loop below reads one value
        // per name in sequence.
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

        // Values are turned into strings, with "" + value, so an id of 0 is sent as "0" and null
        // stays null.
        List fieldValues = new ArrayList<>();

        // Names that getValuesFromKey does not handle give null, so they are sent with a null
        // value.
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
        // The fields appended from here on pair each name with a value added directly, in the same
        // order, skipping the string conversion used above.
        fieldValues.add(ttvCc.getReserve1());
        list.add("CcUsersName");
        fieldValues.add(ttvCc.getText());

        //出差类别
        list.add("TravelCatId");
        // getIntString is applied to the picker ids from Reserve1 before sending.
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
        // Both flags are computed by the applicant view; the project one uses the current project
        // manager id.
        fieldValues.add(fuivData.isCostCenterMgr());

        //控制标识
        list.add("IsProjMgr");
        fieldValues.add(fuivData.isProjMgr(item_projs.getProjMgrUserId()));

        formMainDateEntity.setFieldNames(list);
        formMainDateEntity.setFieldValues(fieldValues);


        // The applicant view adds its own fields to the record last, after every field this class
        // owns.
        fuivData.getValuesByKey(formMainDateEntity, 1);
        return formMainDateEntity;
    }


    /**
     * Eleven detail tables in a fixed order; each is sent even when it has no rows.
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
     * Staff table: one row per traveler, with three column lists kept in step.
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
                userIds.add(userEntity.getRequestorUserId() + "");
                usernames.add(userEntity.getRequestor());
                // Every row carries the operator user's id, so operatorUser must be loaded before
                // saving.
                requestorIds.add(operatorUser.getRequestorUserId() + "");
            }
        }

        data.add(userIds);
        data.add(usernames);
        data.add(requestorIds);

        formDetailDataEntity.setFieldNames(idNames);
        formDetailDataEntity.setFieldBigValues(data);

        return formDetailDataEntity;
    }



    /**
     * Destination table: code, name and type for each city in toCities.
     */
    private FormDetailDataEntity getToCityfData() {

        FormDetailDataEntity value = new FormDetailDataEntity();

        value.setTableName("Sa_TravelCityDetail");

        List<String> filedNames = new ArrayList<>();
        filedNames.add("ToCityCode");
        filedNames.add("ToCity");
        filedNames.add("CityType");



        List<List<Object>> fieldBigValues = new ArrayList<>();
        List<Object> toCityCodeLis = new ArrayList<>();
        List<Object> toCityNameLis = new ArrayList<>();
        List<Object> typeLis = new ArrayList<>();
        if(toCities != null && toCities.size() > 0)
        {
            for (CityInfoEntity entity :toCities)
            {
                toCityNameLis.add(entity.getCityName());
                toCityCodeLis.add(entity.getCityCode());
                // The type column is "1" for a 6-character city code and "2" for any other length;
                // a null code would throw here.
                typeLis.add(entity.getCityCode().length() == 6 ? "1" :"2");
            }
        }

        fieldBigValues.add(toCityCodeLis);
        fieldBigValues.add(toCityNameLis);
        fieldBigValues.add(typeLis);

        value.setFieldNames(filedNames);
        value.setFieldBigValues(fieldBigValues);


        return value;

    }

    /**
     * Client table: id, name and requestor id from each client entry; ids are turned into strings.
     */
    private FormDetailDataEntity getClientData() {

        FormDetailDataEntity value = new FormDetailDataEntity();

        value.setTableName("Sa_TravelClientDetail");

        List<String> filedNames = new ArrayList<>();
        filedNames.add("ClientId");
        filedNames.add("ClientName");
        filedNames.add("RequestorUserId");



        List<List<Object>> fieldBigValues = new ArrayList<>();
        List<Object> intenalIdLis = new ArrayList<>();
        List<Object> toIntenalNameLis = new ArrayList<>();
        List<Object> residentidLis = new ArrayList<>();
        if(clients != null && clients.size() > 0)
        {
            for (ClientFromEntity entity :clients)
            {
                intenalIdLis.add("" + entity.getClientId());
                toIntenalNameLis.add(entity.getClientName());
                residentidLis.add("" + entity.getRequestorUserId());
            }
        }

        fieldBigValues.add(intenalIdLis);
        fieldBigValues.add(toIntenalNameLis);
        fieldBigValues.add(residentidLis);

        value.setFieldNames(filedNames);
        value.setFieldBigValues(fieldBigValues);


        return value;

    }

    /**
     * Flight table in column form: each list holds one value per plan, in list order, so two
     * flights give two entries in every column.
     */
    private FormDetailDataEntity getPlaneData() {

        FormDetailDataEntity value = new FormDetailDataEntity();

        value.setTableName("Sa_TravelFlightDetail");

        List<String> filedNames = new ArrayList<>();
        filedNames.add("DepartureDate");
        filedNames.add("FromCityCode");
        filedNames.add("FromCity");
        filedNames.add("ToCityCode");
        filedNames.add("ToCity");
        filedNames.add("FlyPeopleId");
        filedNames.add("FlyPeople");
        filedNames.add("Remark");
        filedNames.add("IsInternational");


        List<List<Object>> fieldBigValues = new ArrayList<>();
        List<Object> departureDateList = new ArrayList<>();
        List<Object> fromcitycodeList = new ArrayList<>();
        List<Object> fromCityList = new ArrayList<>();
        List<Object> tocitycodeList = new ArrayList<>();
        List<Object> toCityList = new ArrayList<>();
        List<Object> peopleIdList = new ArrayList<>();
        List<Object> peopleList = new ArrayList<>();
        List<Object> remarkList = new ArrayList<>();
        List<Object> nationlList = new ArrayList<>();



        if(planePlanEntities != null && planePlanEntities.size() > 0)
        {
            for (PlanePlanEntity entity : planePlanEntities)
            {

                departureDateList.add(entity.getDepartureDate());
                fromcitycodeList.add(entity.getFromCityCode());
                fromCityList.add(entity.getFromCity());
                toCityList.add(entity.getToCity());
                tocitycodeList.add(entity.getToCityCode());
                peopleIdList.add(entity.getFlyPeopleId());
                peopleList.add(entity.getFlyPeople());
                remarkList.add(entity.getRemark());
                // A blank IsInternational is sent as "0".
                nationlList.add(StringUtil.isBlank(entity.getIsInternational()) ? "0": entity.getIsInternational());

            }
        }


        // The columns are added in the same order as the names, even though the loop fills the
        // to-city lists in a different order.
        fieldBigValues.add(departureDateList);
        fieldBigValues.add(fromcitycodeList);
        fieldBigValues.add(fromCityList);
        fieldBigValues.add(tocitycodeList);
        fieldBigValues.add(toCityList);
        fieldBigValues.add(peopleIdList);
        fieldBigValues.add(peopleList);
        fieldBigValues.add(remarkList);
        fieldBigValues.add(nationlList);

        value.setFieldNames(filedNames);
        value.setFieldBigValues(fieldBigValues);


        return value;

    }

    /**
     * Hotel table: dates, city, room count, remark and the international flag, defaulting to "0".
     */
    private FormDetailDataEntity getHotelData() {

        FormDetailDataEntity value = new FormDetailDataEntity();

        value.setTableName("Sa_TravelHotelDetail");

        List<String> filedNames = new ArrayList<>();
        filedNames.add("CheckInDate");
        filedNames.add("CheckInCityCode");
        filedNames.add("CheckInCity");
        filedNames.add("CheckOutDate");
        filedNames.add("NumberOfRooms");
        filedNames.add("Remark");
        filedNames.add("IsInternational");


        List<List<Object>> fieldBigValues = new ArrayList<>();
        List<Object> checkindateList = new ArrayList<>();
        List<Object> checkincitycodeList = new ArrayList<>();
        List<Object> checkincityList = new ArrayList<>();
        List<Object> checkoutdatecitycodeList = new ArrayList<>();
        List<Object> roomCountList = new ArrayList<>();
        List<Object> remarkList = new ArrayList<>();
        List<Object> nationlList = new ArrayList<>();


        if(hotelPlanEntities != null && hotelPlanEntities.size() > 0)
        {
            for (HotelPlanEntity entity : hotelPlanEntities)
            {

                checkindateList.add(entity.getCheckInDate());
                checkincitycodeList.add(entity.getCheckInCityCode());
                checkincityList.add(entity.getCheckInCity());
                checkoutdatecitycodeList.add(entity.getCheckOutDate());
                // The room count is turned into a string before sending.
                roomCountList.add("" + entity.getNumberOfRooms());
                remarkList.add(entity.getRemark());
                nationlList.add(StringUtil.isBlank(entity.getIsInternational()) ? "0": entity.getIsInternational());

            }
        }


        fieldBigValues.add(checkindateList);
        fieldBigValues.add(checkincitycodeList);
        fieldBigValues.add(checkincityList);
        fieldBigValues.add(checkoutdatecitycodeList);
        fieldBigValues.add(roomCountList);
        fieldBigValues.add(remarkList);
        fieldBigValues.add(nationlList);

        value.setFieldNames(filedNames);
        value.setFieldBigValues(fieldBigValues);


        return value;

    }

    /**
     * Train table: the same column layout as flights but with passengers and no international
     * flag.
     */
    private FormDetailDataEntity getTrainData() {

        FormDetailDataEntity value = new FormDetailDataEntity();

        value.setTableName("Sa_TravelTrainDetail");

        List<String> filedNames = new ArrayList<>();
        filedNames.add("DepartureDate");
        filedNames.add("FromCityCode");
        filedNames.add("fromcity");
        filedNames.add("ToCityCode");
        filedNames.add("ToCity");
        filedNames.add("PassengerId");
        filedNames.add("Passenger");
        filedNames.add("Remark");


        List<List<Object>> fieldBigValues = new ArrayList<>();
        List<Object> departureDateList = new ArrayList<>();
        List<Object> fromcitycodeList = new ArrayList<>();
        List<Object> fromcityList = new ArrayList<>();
        List<Object> tocitycodeList = new ArrayList<>();
        List<Object> tocityList = new ArrayList<>();
        List<Object> passengerIdList = new ArrayList<>();
        List<Object> passengerList = new ArrayList<>();
        List<Object> remarkList = new ArrayList<>();


        if(trainPlanEntities != null && trainPlanEntities.size() > 0)
        {
            for (TrainPlanEntity entity : trainPlanEntities)
            {

                departureDateList.add(entity.getDepartureDate());
                fromcityList.add(entity.getFromCity());
                fromcitycodeList.add(entity.getFromCityCode());
                tocitycodeList.add(entity.getToCityCode());
                tocityList.add(entity.getToCity());
                passengerIdList.add(entity.getPassengerId());
                passengerList.add(entity.getPassenger());
                remarkList.add(entity.getRemark());

            }
        }


        fieldBigValues.add(departureDateList);
        fieldBigValues.add(fromcitycodeList);
        fieldBigValues.add(fromcityList);
        fieldBigValues.add(tocitycodeList);
        fieldBigValues.add(tocityList);
        fieldBigValues.add(passengerIdList);
        fieldBigValues.add(passengerList);
        fieldBigValues.add(remarkList);


        value.setFieldNames(filedNames);
        value.setFieldBigValues(fieldBigValues);


        return value;

    }



    /**
     * Route table built from travelRouteEntities; the hotel standard column goes through
     * getIntString.
     */
    private FormDetailDataEntity getTravelRouteData() {

        FormDetailDataEntity value = new FormDetailDataEntity();

        value.setTableName("Sa_TravelRouteDetail");

        List<String> filedNames = new ArrayList<>();
        filedNames.add("TravelDate");
        filedNames.add("TravelTime");
        filedNames.add("TravelContent");
        filedNames.add("FromCityCode");
        filedNames.add("FromCity");
        filedNames.add("ToCityCode");
        filedNames.add("ToCity");
        filedNames.add("HotelStd");
        filedNames.add("TransId");
        filedNames.add("TransName");

        List<List<Object>> fieldBigValues = new ArrayList<>();
        List<Object> travelDateList = new ArrayList<>();
        List<Object> travelTimeList = new ArrayList<>();
        List<Object> travelContentList = new ArrayList<>();
        List<Object> fromcitycodeList = new ArrayList<>();
        List<Object> fromcityList = new ArrayList<>();
        List<Object> tocitycodeList = new ArrayList<>();
        List<Object> tocityList = new ArrayList<>();
        List<Object> hotelStdList = new ArrayList<>();
        List<Object> transIdList = new ArrayList<>();
        List<Object> transList = new ArrayList<>();

        if(travelRouteEntities != null && travelRouteEntities.size() > 0)
        {
            for (TravelRouteEntity entity : travelRouteEntities)
            {

                travelDateList.add(entity.getTravelDate());
                travelTimeList.add(entity.getTravelTime());
                travelContentList.add(entity.getTravelContent());
                fromcitycodeList.add(entity.getFromCityCode());
                fromcityList.add(entity.getFromCity());
                tocitycodeList.add(entity.getToCityCode());
                tocityList.add(entity.getToCity());
                hotelStdList.add(StringUtil.getIntString(entity.getHotelStd()));
                transIdList.add(entity.getTransId());
                transList.add(entity.getTransName());


            }
        }


        fieldBigValues.add(travelDateList);
        fieldBigValues.add(travelTimeList);
        fieldBigValues.add(travelContentList);
        fieldBigValues.add(fromcitycodeList);
        fieldBigValues.add(fromcityList);
        fieldBigValues.add(tocitycodeList);
        fieldBigValues.add(tocityList);
        fieldBigValues.add(hotelStdList);
        fieldBigValues.add(transIdList);
        fieldBigValues.add(transList);

        value.setFieldNames(filedNames);
        value.setFieldBigValues(fieldBigValues);


        return value;

    }

    /**
     * Traveler-info table: twelve columns, one row per entry from the traveler editor.
     */
    private FormDetailDataEntity getTravelUserData() {

        FormDetailDataEntity value = new FormDetailDataEntity();

        value.setTableName("Sa_TravelUserInfoDetail");

        List<String> filedNames = new ArrayList<>();
        filedNames.add("UserId");
        filedNames.add("UserName");
        filedNames.add("IdNumber");
        filedNames.add("UserDeptId");
        filedNames.add("UserDept");
        filedNames.add("JobTitleCode");
        filedNames.add("JobTitle");
        filedNames.add("UserLevelId");
        filedNames.add("UserLevel");
        filedNames.add("TravelPurpose");
        filedNames.add("TravelAddr");
        filedNames.add("TravelTime");

        List<List<Object>> fieldBigValues = new ArrayList<>();
        List<Object> userIdList = new ArrayList<>();
        List<Object> userNameList = new ArrayList<>();
        List<Object> idNumberList = new ArrayList<>();
        List<Object> fromcitycodeList = new ArrayList<>();
        List<Object> fromcityList = new ArrayList<>();
        List<Object> tocitycodeList = new ArrayList<>();
        List<Object> tocityList = new ArrayList<>();
        List<Object> userlevelIdList = new ArrayList<>();
        List<Object> userlevelList = new ArrayList<>();
        List<Object> purposeList = new ArrayList<>();
        List<Object> addrList = new ArrayList<>();
        List<Object> timeList = new ArrayList<>();

        if(userInfoDetailEntities != null && userInfoDetailEntities.size() > 0)
        {
            for (TravelUserInfoDetailEntity entity : userInfoDetailEntities)
            {

                userIdList.add(entity.getUserId());
                userNameList.add(entity.getUserName());
                idNumberList.add(entity.getIdNumber());
                // Several column lists have city names but hold dept and job-title values; what
                // counts is the order they are added below, which matches the field names.
                fromcitycodeList.add(entity.getUserDeptId());
                fromcityList.add(entity.getUserDept());
                tocitycodeList.add(entity.getJobTitleCode());
                tocityList.add(entity.getJobTitle());
                userlevelIdList.add(entity.getUserLevelId());
                userlevelList.add(entity.getUserLevel());
                purposeList.add(entity.getTravelPurpose());
                addrList.add(entity.getTravelAddr());
                timeList.add(entity.getTravelTime());


            }
        }


        fieldBigValues.add(userIdList);
        fieldBigValues.add(userNameList);
        fieldBigValues.add(idNumberList);
        fieldBigValues.add(fromcitycodeList);
        fieldBigValues.add(fromcityList);
        fieldBigValues.add(tocitycodeList);
        fieldBigValues.add(tocityList);
        fieldBigValues.add(userlevelIdList);
        fieldBigValues.add(userlevelList);
        fieldBigValues.add(purposeList);
        fieldBigValues.add(addrList);
        fieldBigValues.add(timeList);

        value.setFieldNames(filedNames);
        value.setFieldBigValues(fieldBigValues);


        return value;

    }

    /**
     * Itinerary table; both amount columns go through getIntString and the total is sent as
     * stored.
     */
    private FormDetailDataEntity getTravelItineraryData() {

        FormDetailDataEntity value = new FormDetailDataEntity();

        value.setTableName("Sa_TravelItineraryDetail");

        List<String> filedNames = new ArrayList<>();
        filedNames.add("UserId");
        filedNames.add("UserName");
        filedNames.add("Departure");
        filedNames.add("DepartureAmt");
        filedNames.add("ReturnAddr");
        filedNames.add("ReturnAmt");
        filedNames.add("TotalAmount");


        List<List<Object>> fieldBigValues = new ArrayList<>();
        List<Object> userIdList = new ArrayList<>();
        List<Object> userNameList = new ArrayList<>();
        List<Object> departList = new ArrayList<>();
        List<Object> departAmtList = new ArrayList<>();
        List<Object> returnAddrList = new ArrayList<>();
        List<Object> returnAmtList = new ArrayList<>();
        List<Object> totalAmtList = new ArrayList<>();



        if(itineraryEntities != null && itineraryEntities.size() > 0)
        {
            for (TravelItineraryDetailEntity entity : itineraryEntities)
            {

                userIdList.add(entity.getUserId());
                userNameList.add(entity.getUserName());
                departList.add(entity.getDeparture());
                // Departure and return amounts pass through getIntString before sending.
                departAmtList.add(StringUtil.getIntString(entity.getDepartureAmt()));
                returnAddrList.add(entity.getReturnAddr());
                returnAmtList.add(StringUtil.getIntString(entity.getReturnAmt()));
                totalAmtList.add(entity.getTotalAmount());



            }
        }



        fieldBigValues.add(userIdList);
        fieldBigValues.add(userNameList);
        fieldBigValues.add(departList);
        fieldBigValues.add(departAmtList);
        fieldBigValues.add(returnAddrList);
        fieldBigValues.add(returnAmtList);
        fieldBigValues.add(totalAmtList);


        value.setFieldNames(filedNames);
        value.setFieldBigValues(fieldBigValues);


        return value;

    }

    /**
     * Budget table: twenty-two columns, every fee and day value passed through getIntString, the
     * remark sent as is.
     */
    private FormDetailDataEntity getBudgetData() {

        FormDetailDataEntity value = new FormDetailDataEntity();

        value.setTableName("Sa_TravelBudgetDetail");

        List<String> filedNames = new ArrayList<>();
        filedNames.add("UserId");
        filedNames.add("UserName");
        filedNames.add("InterTransFee");
        filedNames.add("InterTransDay");
        filedNames.add("CityTransFee");
        filedNames.add("CityTransDay");
        filedNames.add("HotelFee");
        filedNames.add("HotelDay");
        filedNames.add("EntertainmentFee");
        filedNames.add("EntertainmentDay");
        filedNames.add("MealFee");
        filedNames.add("MealDay");
        filedNames.add("CommunicationFee");
        filedNames.add("CommunicationDay");
        filedNames.add("TravelAllowance");
        filedNames.add("TravelAllowanceDay");
        filedNames.add("OverseasAllowance");
        filedNames.add("OverseasAllowanceDay");
        filedNames.add("OtherFee");
        filedNames.add("OtherDay");
        filedNames.add("TotalAmount");
        filedNames.add("Remark");






        List<List<Object>> fieldBigValues = new ArrayList<>();
        List<Object> userIdList = new ArrayList<>();
        List<Object> userNameList = new ArrayList<>();
        List<Object> interTranfeeList = new ArrayList<>();
        List<Object> interTrandayList = new ArrayList<>();
        List<Object> cityTranFeeList = new ArrayList<>();
        List<Object> cityTranDayList = new ArrayList<>();
        List<Object> hotelFeeList = new ArrayList<>();
        List<Object> hotelDayList = new ArrayList<>();
        List<Object> enterTainFeeList = new ArrayList<>();
        List<Object> enterTainDayList = new ArrayList<>();
        List<Object> mealFeeList = new ArrayList<>();
        List<Object> mealDayList = new ArrayList<>();
        List<Object> comunicationFeeList = new ArrayList<>();
        List<Object> comunicationDayList = new ArrayList<>();
        List<Object> travelAllowanceList = new ArrayList<>();
        List<Object> travelAllowanceDayList = new ArrayList<>();
        List<Object> overSeasAllowanceList = new ArrayList<>();
        List<Object> overSeasAllowanceDayList = new ArrayList<>();
        List<Object> otherFeeList = new ArrayList<>();
        List<Object> otherDayList = new ArrayList<>();
        List<Object> totalAmountList = new ArrayList<>();
        List<Object> remarkAmountList = new ArrayList<>();






        // An empty budget list still sends all twenty-two columns, each empty.
        if(budgetEntities != null && budgetEntities.size() > 0)
        {
            for (TravelBudgetDetailEntity entity : budgetEntities)
            {

                userIdList.add(entity.getUserId());
                userNameList.add(entity.getUserName());
                interTranfeeList.add(StringUtil.getIntString(entity.getInterTransFee()));
                interTrandayList.add(StringUtil.getIntString(entity.getInterTransDay()));
                cityTranFeeList.add(StringUtil.getIntString(entity.getCityTransFee()));
                cityTranDayList.add(StringUtil.getIntString(entity.getCityTransDay()));
                hotelFeeList.add(StringUtil.getIntString(entity.getHotelFee()));
                hotelDayList.add(StringUtil.getIntString(entity.getHotelDay()));
                enterTainFeeList.add(StringUtil.getIntString(entity.getEntertainmentFee()));
                enterTainDayList.add(StringUtil.getIntString(entity.getEntertainmentDay()));
                mealFeeList.add(StringUtil.getIntString(entity.getMealFee()));
                mealDayList.add(StringUtil.getIntString(entity.getMealDay()));
                comunicationFeeList.add(StringUtil.getIntString(entity.getCommunicationFee()));
                comunicationDayList.add(StringUtil.getIntString(entity.getCommunicationDay()));
                travelAllowanceList.add(StringUtil.getIntString(entity.getTravelAllowance()));
                travelAllowanceDayList.add(StringUtil.getIntString(entity.getTravelAllowanceDay()));
                overSeasAllowanceList.add(StringUtil.getIntString(entity.getOverseasAllowance()));
                overSeasAllowanceDayList.add(StringUtil.getIntString(entity.getOverseasAllowanceDay()));
                otherFeeList.add(StringUtil.getIntString(entity.getOtherFee()));
                otherDayList.add(StringUtil.getIntString(entity.getOtherDay()));
                totalAmountList.add(StringUtil.getIntString(entity.getTotalAmount()));
                remarkAmountList.add(entity.getRemark());
            }
        }




        fieldBigValues.add(userIdList);
        fieldBigValues.add(userNameList);
        fieldBigValues.add(interTranfeeList);
        fieldBigValues.add(interTrandayList);
        fieldBigValues.add(cityTranFeeList);
        fieldBigValues.add(cityTranDayList);
        fieldBigValues.add(hotelFeeList);
        fieldBigValues.add(hotelDayList);
        fieldBigValues.add(enterTainFeeList);
        fieldBigValues.add(enterTainDayList);
        fieldBigValues.add(mealFeeList);
        fieldBigValues.add(mealDayList);
        fieldBigValues.add(comunicationFeeList);
        fieldBigValues.add(comunicationDayList);
        fieldBigValues.add(travelAllowanceList);
        fieldBigValues.add(travelAllowanceDayList);
        fieldBigValues.add(overSeasAllowanceList);
        fieldBigValues.add(overSeasAllowanceDayList);
        fieldBigValues.add(otherFeeList);
        fieldBigValues.add(otherDayList);
        fieldBigValues.add(totalAmountList);
        fieldBigValues.add(remarkAmountList);


        value.setFieldNames(filedNames);
        value.setFieldBigValues(fieldBigValues);


        return value;

    }

	/**
	 * Car table: ten columns, one row per car entry, values sent as stored.
	 */
	private FormDetailDataEntity getCarData() {
		FormDetailDataEntity formData = new FormDetailDataEntity();
		formData.setTableName("Sa_TravelCarDetail");
		List<String> fieldNames = new ArrayList<>();
		fieldNames.add("VehicleDate");
		fieldNames.add("FromCityCode");
		fieldNames.add("FromCity");
		fieldNames.add("ToCityCode");
		fieldNames.add("ToCity");
		fieldNames.add("Departure");
		fieldNames.add("Destination");
		fieldNames.add("Remark");
		fieldNames.add("FromLocation");
		fieldNames.add("ToLocation");
		List<Object> VehicleDates = new ArrayList<>();
		List<Object> FromCityCodes = new ArrayList<>();
		List<Object> FromCities = new ArrayList<>();
		List<Object> ToCityCodes = new ArrayList<>();
		List<Object> ToCities = new ArrayList<>();
		List<Object> Departures = new ArrayList<>();
		List<Object> Destinations = new ArrayList<>();
		List<Object> Remarks = new ArrayList<>();
		List<Object> FromLocations = new ArrayList<>();
		List<Object> ToLocations = new ArrayList<>();

		if (travelCarDetailEntities != null && travelCarDetailEntities.size() > 0) {
			for (TravelCarEntity item : travelCarDetailEntities) {
				VehicleDates.add(item.getVehicleDate());
				FromCityCodes.add(item.getFromCityCode());
				FromCities.add(item.getFromCity());
				ToCityCodes.add(item.getToCityCode());
				ToCities.add(item.getToCity());
				Departures.add(item.getDeparture());
				Destinations.add(item.getDestination());
				Remarks.add(item.getRemark());
				FromLocations.add(item.getFromLocation());
				ToLocations.add(item.getToLocation());
			}
		}
		List<List<Object>> bigValues = new ArrayList<>();
		bigValues.add(VehicleDates);
		bigValues.add(FromCityCodes);
		bigValues.add(FromCities);
		bigValues.add(ToCityCodes);
		bigValues.add(ToCities);
		bigValues.add(Departures);
		bigValues.add(Destinations);
		bigValues.add(Remarks);
		bigValues.add(FromLocations);
		bigValues.add(ToLocations);
		formData.setFieldNames(fieldNames);
		formData.setFieldBigValues(bigValues);
		return formData;
	}

	/**
	 * Maps a main-table field name to its current value, read from views, saveHelp or the selected
	 * entities; unknown names return null.
	 */
	private Object getValuesFromKey(String key) {
		if (StringUtil.getInstance().isNullStr(key)) {
			return null;
		}
		switch (key) {
			case "Reason":
				return mReason.getText();//事由描述
			case "TravelType":
				return mClass.getText();//出差类型
			case "TravelTypeId":
				return item_type.getId();//出差类型ID
			case "FromDate":
				return saveHelp.getStartDate();//出发日期
			case "ToDate":
				return saveHelp.getEndDate();//返回日期
			case "FromCityCode":
				// A null fromcity gives null for the code and name but 1 for the type.
				return fromcity != null ? fromcity.getCityCode() : null;//出发城市代码
			case "FromCityType":
				return fromcity != null ? fromcity.getCityType() : 1;//出发城市类型
			case "FromCity":
				return fromcity != null ? fromcity.getCityName() : null;//出发城市
			// Codes are joined with commas and the result is null when there are no destinations,
			// whereas ToCity gives "" in that case.
			case "ToCityCode":
				String codes = null;//到达城市代码
				if (toCities != null && toCities.size() >= 1) {
					for (int i = 0; i < toCities.size(); i++) {
						codes = i == 0 ? toCities.get(i).getCityCode() : codes + "," + toCities.get(i).getCityCode();
					}
				}
				return codes;
			// The value returned comes from getCityName.
			case "ToCity":
				String citys = "";//到达城市
				if (toCities != null && toCities.size() >= 1) {
					for (int i = 0; i < toCities.size(); i++) {
						citys = i == 0 ? toCities.get(i).getCityName() : citys + "," + toCities.get(i).getCityName();
					}
				}
				return getCityName(toCities);
			// The ids and names are joined in the same traveler order, and both are null when no
			// one is chosen.
			case "FellowOfficersId":
				String isChooseUserIDs = null;//同行人员ID
				if (isChooseUsers != null && isChooseUsers.size() >= 1) {
					for (int i = 0; i < isChooseUsers.size(); i++) {
						isChooseUserIDs = i == 0 ? Integer.toString(isChooseUsers.get(i).getRequestorUserId()) : isChooseUserIDs + "," + Integer.toString(isChooseUsers.get(i).getRequestorUserId());
					}
				}
				return isChooseUserIDs;
			case "FellowOfficers":
				String working = null;//同行人员
				if (isChooseUsers != null && isChooseUsers.size() >= 1) {
					for (int i = 0; i < isChooseUsers.size(); i++) {
						working = i == 0 ? isChooseUsers.get(i).getRequestor() : working + "," + isChooseUsers.get(i).getRequestor();
					}
				}
				return working;
			case "ShareDeptIds":
				return mTravelers.getReserve1();//同行部门ID
			case "IsUseCar":
				// "1" only when the text equals the yes string; blank or any other text sends "0".
				return ttvIsUseCar.getText().equals(getString(R.string.yes)) ? "1" : "0";//是否需要用车
			case "ExpenseCode":
				return typeCode;//费用类型Code
			case "ExpenseType":
				return ttvExpensetype.getText();//费用类型
			case "ExpenseIcon":
				return typeIcon;//费用图标
			case "ExpenseCatCode":
				return catcode;//费用类别Code
			case "ExpenseCat":
				return cat;//费用类别
			case "LocalCyAmount":
				return StringUtil.getIntString(mAmount.getText());//申请金额
			case "CurrencyCode":
				return ttvCurrency.getReserve1();//金额币种Code
			case "Currency":
				return ttvCurrency.getText();//金额币种
			case "ExchangeRate":
				return tetHuilv.getText();//汇率
			case "AdvanceAmount":
				// Commas are removed and a trailing dot completed before getIntString: "1,234."
				// becomes "1234.00".
				String advanceAmount = ttvBamount.getText().toString().trim().replace(",", "");
				if (advanceAmount.endsWith(".")) {
					advanceAmount += "00";
				}
				return StringUtil.getIntString(advanceAmount);//预支金额
			case "BankAccount":
				return tetBankAccount.getText();//收款账户
			case "RepayDate":
				return StringUtil.isBlank(mBackDate.getText()) ? null : mBackDate.getText();//还歀日期
			case "Remark":
				return mRemark.getText();//备注
			case "IsContractsHotel":
				// An unset choice (-1) is sent as 0 for all three switches.
				return mHotel.getCheckId()==-1?0:mHotel.getCheckId();//是否为协议酒店
			case "NotContractsReason":
				return mHotel.getReason();//非协议酒店的原因
			case "IsSupplierBear":
				return mSupplier.getCheckId()==-1?0:mSupplier.getCheckId();//供应商承担
			case "SupplierEvaluation":
				return mSupplier.getReason();//供应商评价
			case "IsSelfDrive":
				return mDriving.getCheckId()==-1?0:mDriving.getCheckId();//是否为自驾
			case "SelfDriveReason":
				return mDriving.getReason();//自驾原因
			case "Attachments":
				return ppfvView.getAttachments();//附件
			case "FirstHandlerUserId":
				LogUtil.E("sss", saveHelp.toString());
				// A null id stays null and the "-1" stored by a cleared approver choice is also
				// sent as null.
				return saveHelp.getFirstHandlerUserId() == null ? null : saveHelp.getFirstHandlerUserId().equals("-1") ? null : saveHelp.getFirstHandlerUserId();//第一执行人ID
			case "FirstHandlerUserName":
				return saveHelp.getFirstHandlerUserName();//第一执行人
			// These keys are sent as empty strings.
			case "TwoHandlerUserId":
			case "TowHandlerUserName":
			case "IsExpense":
			case "Status":
				return "";
			case "OperatorUserId":
				return operatorUser.getRequestorUserId();
			case "Operator":
				return operatorUser.getRequestor();
			case "RequestorAccount":
				return operatorUser.getRequestorAccount();
			case "CompanyId":
				return operatorUser.getCompanyId();

			case "Reserved1":
			case "Reserved2":
			case "Reserved3":
			case "Reserved4":
			case "Reserved5":
			case "Reserved6":
			case "Reserved7":
			case "Reserved8":
			case "Reserved9":
			case "Reserved10":
				// Reserved values come from the reserved-fields view by key.
				return mReserved.getValuesFromKey(key);//预留字段
			case "ProjId":
				return item_projs.getId();//项目ID
			case "ProjName":
				return mProj.getText();//项目
			case "ProjMgrUserId":
				return item_projs.getProjMgrUserId();//项目经理ID
			case "ProjMgr":
				return item_projs.getProjMgr();//项目经理
			case "ClientId":
				return getClientID(clients);//客商ID
			case "ClientName":
				return ttvClient.getText();//客商名字
			case "SupplierId":
				return StringUtil.getIntString(ttvSupplier.getReserve1());//供应商ID
			case "SupplierName":
				return ttvSupplier.getText();//供应商
			// An empty fee field is sent as null rather than "".
			case "TicketFee":
				if (!tetPiaowu.getText().equals("")) {
					return tetPiaowu.getText();
				}
				return null;
			case "HotelFee":
				if (!tetZhusu.getText().equals("")) {
					return tetZhusu.getText();
				}
				return null;
			case "TrafficFee":
				if (!tetJiaotong.getText().equals("")) {
					return tetJiaotong.getText();
				}
				return null;
			case "MealFee":
				if (!tetChuchai.getText().equals("")) {
					return tetChuchai.getText();
				}
				return null;
			case "TravelAllowance":
				if (!tetChuchaiBt.getText().equals("")) {
					return tetChuchaiBt.getText();
				}
				return null;
			case "EntertainmentFee":
				return StringUtil.getNullString(tetEntertainmentFee.getText());
			case "TravelDays":
				return tetTravelDays.getText();
			case "OtherFee":
				if (!tetQita.getText().equals("")) {
					return tetQita.getText();
				}
				return null;
			// An empty total is sent as null; otherwise the text on ttvAll is sent, whichever
			// writer set it last.
			case "EstimatedAmount":
				if (!ttvAll.getText().equals("")) {
					return ttvAll.getText();
				}
				return null;
			case "BudgetInfo":
				return budgetInfo;
			case "IsOverBud":
				return isOverBud;
		}
		return null;
	}

    /**
     * 必填项验证
     * */
    public boolean checkNullView(List<View> list){
        // Walks required views in order and stops at the first empty one with a toast, then checks
        // the conditional reason fields and the approver.
        if(list==null){
            list=new ArrayList<>();
        }
        // The applicant view's required views are put ahead of the list and the reserved view's
        // after it, so messages follow that order.
        list.addAll(0,fuivData.getViewList());
        list.addAll(mReserved.getIsRequired());
        // Text and edit views are tested against null or "", and reserved children with isBlank.
        for (View view : list) {
            if (view instanceof TitleTextView){
                if(((TitleTextView)view).getText()==null||((TitleTextView)view).getText().equals("")){
                    TostUtil.show(getString(R.string.approve_please_choose)+((TitleTextView)view).getTitle());
                    return false;
                }
            }else if (view instanceof TitleEditText){
                if(((TitleEditText)view).getText()==null||((TitleEditText)view).getText().equals("")){
                    TostUtil.show(getString(R.string.approve_please_hint)+((TitleEditText)view).getTitle());
                    return false;
                }
            }else if (view instanceof TitleEditTextAmount){
                if(((TitleEditTextAmount)view).getText()==null||((TitleEditTextAmount)view).getText().equals("")){
                    TostUtil.show(getString(R.string.approve_please_hint)+((TitleEditTextAmount)view).getTitle());
                    return false;
                }
            }else if(view instanceof ReservedChildView){
                if (StringUtil.isBlank(((ReservedChildView) view).getText())) {
                    TostUtil.show(((ReservedChildView) view).getToastHint());
                    return false;
                }
            }else if(view instanceof VoiceEditText){
                if(((VoiceEditText)view).getText()==null||((VoiceEditText)view).getText().equals("")){
                    TostUtil.show(getString(R.string.approve_please_hint)+((VoiceEditText)view).getTitle());
                    return false;
                }
            }

        }
        // A reason is required when the hotel choice is 0 or when the supplier or self-drive
        // choice is 1.
        if (mHotel.getCheckId() == 0 && StringUtil.isBlank(mHotel.getReason())) {
            TostUtil.show(getString(R.string.please_enter_the_buzhureason));
            return false;
        }
        if (mSupplier.getCheckId() == 1 && StringUtil.isBlank(mSupplier.getReason())) {
            TostUtil.show(getString(R.string.please_enter_the_pingjia));
            return false;
        }
        if (mDriving.getCheckId() == 1 && StringUtil.isBlank(mDriving.getReason())) {
            TostUtil.show(getString(R.string.please_enter_the_zijiareason));
            return false;
        }
        // The approver is required only while its view is visible; the id and the name must both
        // be present.
        if(mApprover.getVisibility()==View.VISIBLE){
            if(StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())||StringUtil.isBlank(saveHelp.getFirstHandlerUserName())){
                TostUtil.show(getString(R.string.please_choose_approver));
                return false;
            }
        }
        return true;
    }

    /**
     * 获取审批流程
     */
    private void getProcList() {
        // Loads the process steps for the task and shows the list only when the answer is
        // non-empty.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                if(!StringUtil.getInstance().isNullStr(result)){
                    ProcListEntity procListEntity = new Gson().fromJson(result, ProcListEntity.class);
                    procList.setData(procListEntity.getTaskProcListEntity());
                    procList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String error, Exception errorInfo) {

            }
        }, TAG);
    }

    //估算总额
    private void estimateAmount() {
        // Sums the seven fee fields, treating blanks as 0: ticket 100, hotel blank and transport
        // 50 give "150".
        String piaowu = tetPiaowu.getText();
        String zhusu = tetZhusu.getText();
        String jiaotong = tetJiaotong.getText();
        String chuchai = tetChuchai.getText();
        String chuchaibutie = tetChuchaiBt.getText();
        String jiaoji=tetEntertainmentFee.getText();
        String qita = tetQita.getText();
        piaowu = StringUtil.isBlank(piaowu) ? "0" : piaowu;
        zhusu = StringUtil.isBlank(zhusu) ? "0" : zhusu;
        jiaotong = StringUtil.isBlank(jiaotong) ? "0" : jiaotong;
        chuchai = StringUtil.isBlank(chuchai) ? "0" : chuchai;
        chuchaibutie = StringUtil.isBlank(chuchaibutie) ? "0" : chuchaibutie;
        jiaoji=StringUtil.isBlank(jiaoji)?"0":jiaoji;
        qita = StringUtil.isBlank(qita) ? "0" : qita;
        BigDecimal price = BigDecimalUtil.newBigdecimal(piaowu).add(BigDecimalUtil.newBigdecimal(zhusu))
                .add(BigDecimalUtil.newBigdecimal(jiaotong)).add(BigDecimalUtil.newBigdecimal(chuchai)).add(BigDecimalUtil.newBigdecimal(qita)).add(BigDecimalUtil.newBigdecimal(chuchaibutie)).add(BigDecimalUtil.newBigdecimal(jiaoji));
        ttvAll.setText(price.toString());
    }

    /**
     * The shared watcher on the fee fields; every edit reruns the estimate.
     */
    @Override
    public void afterTextChanged(Editable s) {
        estimateAmount();
    }

    /**
     * 判断是直接报销还是不能变单报销
     */
    public boolean isDirect() {
        // Decides whether the direct path may proceed, based on directType, the loaded amount and
        // the current amount.
        if (directType == 2) {
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(mAmount.getText())) {
                return false;
            }
            if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(mAmount.getText())) {
                return false;
            }
            if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(mAmount.getText())) {
                return false;
            }
            // For directType 2 the amounts must be numerically equal, so "100" and "100.00" pass
            // and any difference fails.
            if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(mAmount.getText())) {
                int flag = 0;
                flag = BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(mAmount.getText()));
                return flag == 0 ? true : false;
            }
        } else if (directType == 3) {
            // For directType 3 a blank current amount passes when a loaded amount exists, while a
            // missing loaded amount fails.
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(mAmount.getText())) {
                return false;
            }
            if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(mAmount.getText())) {
                return true;
            }
            if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(mAmount.getText())) {
                return false;
            }
            // When both amounts exist, only a loaded amount below the current one fails: loaded
            // 500 with current 600 fails, current 400 passes.
            if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(mAmount.getText())) {
                int flag = 0;
                flag = BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(mAmount.getText()));
                if (flag == -1) {
                    return false;
                }
            }
        }
        // directType values other than 2 and 3 always allow the direct path.
        return true;
    }

    /**
     * 直接报销
     */
    public void bpmDirect() {
        // The direct path restores the UI and passes the serialised form, flow guid and ids to the
        // reason screen.
        dissmisProgress();
        setCommitAbled();
        BackReasonActivity.launch2(this, "F0001"
                , flowGuid, taskId, procId, getDateFromLocal().toJson(), "", "");
    }

    /**
     * Posts the draft with the current payload; on success it closes this screen and opens the
     * apply list with ISNOTSUBMIT true.
     */
    private void saveForm() {
        FormDataEntity formDataEntity = getDateFromLocal();
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, "F0001", "", taskId, formDataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {

            @Override
            public void start() {
                showProgress();
            }


            @Override
            public void onSuccess(RequestMsgBean result) {
                // The server message is shown before the screen closes.
                TostUtil.show(result.getMsg());
                finish();
                Bundle bundle=new Bundle();
                bundle.putBoolean("ISNOTSUBMIT",true);
                startActivity(MyApplyActivity.class,bundle);
            }

            @Override
            public void onErro(String error, Exception errorInfo) {
                setCommitAbled();
                TostUtil.show(error);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    //根据参数时间改变
    public String changeDateTime(String dateTime) {
        // In day mode the first 10 characters are kept, so the value needs at least 10; otherwise
        // a 10-character date gets " 00:00" and longer values are kept as they are.
        if (travelTimeParams == 1) {
            return dateTime.substring(0, 10);
        } else {//时间和分
            return dateTime.length() > 10 ? dateTime : (dateTime + " 00:00");
        }
    }

    /**
     * 获取类别数据
     */
    public void initCostType() {
        // Loads the expense category tree and rebuilds the popup's left labels, parent entities
        // and label-to-children map.
        NetAPI.getCostList(7, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                listEntities = new Gson().fromJson(result, new TypeToken<List<NewTypesEntity.ExpTypListOutputsEntity>>() {
                }.getType());
                //初始化数据
                leftData.clear();
                leftbackData.clear();
                rightData.clear();
                for (NewTypesEntity.ExpTypListOutputsEntity parentTypeEntity : listEntities) {
                    //一级类目
                    ParentTypeEntity parentTypeEntityNew = new ParentTypeEntity();
                    parentTypeEntityNew.setId(parentTypeEntity.getId());
                    parentTypeEntityNew.setExpenseCode(parentTypeEntity.getExpenseCode());
                    parentTypeEntityNew.setExpenseType(parentTypeEntity.getExpenseType());
                    parentTypeEntityNew.setExpenseIcon(parentTypeEntity.getExpenseIcon());
                    parentTypeEntityNew.setIsTravel(parentTypeEntity.getIsTravel());
                    parentTypeEntityNew.setIsDaily(parentTypeEntity.getIsDaily());
                    parentTypeEntityNew.setIsApproval(parentTypeEntity.getIsApproval());
                    leftData.add(parentTypeEntity.getExpenseType());
                    leftbackData.add(parentTypeEntityNew);
                    //二级类目
                    ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> secondTypeEntity = new ArrayList<>();
                    // The children are copied into a new list per parent.
                    for (int j = 0; j < parentTypeEntity.getGetExpTypeList().size(); j++) {
                        secondTypeEntity.add(parentTypeEntity.getGetExpTypeList().get(j));
                    }
                    // Parents with the same label share one map key, so the later parent's
                    // children replace the earlier ones while leftData keeps both labels.
                    rightData.put(parentTypeEntity.getExpenseType(), secondTypeEntity);
                }
            }

            @Override
            public void onErro(String erroInfo, Exception exception) {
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

    /**
     * 新的选择科目icon（参数三个）
     */
    public void showTypeView(final TitleTextView ttv) {
        // Without loaded categories the popup cannot be built, so a toast is shown instead.
        if (leftData == null || leftData.size() == 0 || rightData == null || rightData.size() == 0) {
            TostUtil.show("无相关费用类别");
            return;
        }
        pop = new SelectPop(this, getWindow(), "", rightData, leftData, new SelectPop.OnSelectedFinish() {
            @Override
            public void onSelectedFinish(int left, String leftStr, int right, String rightStr) {
                //设置数据
                NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity = rightData.get(leftStr).get(right);
                // The chosen child shows as category and type joined with a slash, and its icon is
                // set at the right of the view.
                ttv.setText(StringUtil.addStr(entity.getExpenseCat(), entity.getExpenseType(), "/"));

                //取出科目小icon
                Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(entity.getExpenseIcon(), 2));
                drawable.setBounds(0, 0, 60, 60);
                ttv.getTv_type2().setCompoundDrawables(null, null, drawable, null);

                //保存类别
                if (ttv == ttvExpensetype) {
                    // The codes are stored only when the target is the main type view, so other
                    // callers just get the text and icon.
                    catcode = entity.getExpenseCatCode();//科目的一级分类code
                    cat = entity.getExpenseCat();//科目的一级对象
                    typeName = entity.getExpenseType();
                    typeCode = entity.getExpenseCode();
                    typeIcon = entity.getExpenseIcon();
                }
                pop.dismiss();
            }
        }, listEntities);
        // The popup is anchored at the bottom of the main view.
        pop.showAtLocation((View) this.findViewById(R.id.mainView), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Accepts an expense type posted on the bus and applies it as a popup pick would.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity) {
        ttvExpensetype.setText(entity.getExpenseCat() + "/" + entity.getExpenseType());
        this.catcode = entity.getExpenseCatCode();
        this.cat = entity.getExpenseCat();
        this.typeName = entity.getExpenseType();
        this.typeCode = entity.getExpenseCode();
        typeIcon = entity.getExpenseIcon();
        //取出科目小icon
        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
        drawable.setBounds(0, 0, 60, 60);
        ttvExpensetype.getTv_type2().setCompoundDrawables(null, null, drawable, null);
    }


    //判断报销金额超出限制
    public void laimLimitJudge(final int type) {

        // Sends the cost center, amount without commas, project and applicant to the limit check.
        // The type argument tells the next step whether this is a commit (1) or a direct request
        // (2).
        NetAPI.laimLimitJudge(taskId, catcode, typeCode, typeName
                , fuivData.getCostCenterId(), fuivData.getCostCenter()
                , mAmount.getText().replace(",", ""), "", "F0001", item_projs.getId(), item_projs.getProjName()
                , "0", "0", "", fuivData.getRequestorUserId(), fuivData.getRequestorDate(), new OkHttpHelper.DefaultCallBack() {

                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // A parse result of null skips the judgement and continues to nextStep.
                        ClaimLimitEntity claimLimitEntity = new Gson().fromJson(result, ClaimLimitEntity.class);
                        if (claimLimitEntity != null) {
                            dealJudge(claimLimitEntity, type);
                        } else {
                            nextStep(type);
                        }
                    }

                    @Override
                    public void onErro(String erroInfo, Exception exception) {
                        setCommitAbled();
                        dissmisProgress();
                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);
    }

    /**
     * Acts on the server's judgement type: 0 records any overage and continues, 1 to 3 show the
     * overage and stop, and anything else re-enables the buttons.
     */
    private void dealJudge(ClaimLimitEntity claimLimitEntity, int type) {
        if (claimLimitEntity != null) {
            int err = claimLimitEntity.getType();
            String info = "";
            switch (err) {
                // Type 0 proceeds even when it reports overages; each reported part sets isOverBud
                // to 1 and fills the text stored with the form.
                case 0:
                    if (claimLimitEntity.getClaimLimitJudge() != null) {
                        // The claim-limit amount is kept as text in overlimit.
                        overlimit = claimLimitEntity.getClaimLimitJudge().getAmount().toString();
                        isOverBud = 1;
                    } else {
                        overlimit = "";
                    }
                    if (claimLimitEntity.getProjLimitJudge() != null && claimLimitEntity.getProjLimitJudge().getDetails() != null && claimLimitEntity.getProjLimitJudge().getDetails().size() != 0) {
                        projbuddata = "";
                        projbudinfo = "";
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detail : claimLimitEntity.getProjLimitJudge().getDetails()) {
                            projbuddata = BigDecimalUtil.add(projbuddata, detail.getAmount());
                            projbudinfo += StringUtil.addStr(detail.getProjName(), detail.getExpenseType(), "/") + detail.getAmount().toString() + "元;";
                        }
                        isOverBud = 1;
                    } else {
                        projbuddata = "";
                        projbudinfo = "";
                    }
                    if (claimLimitEntity.getBudgetLimitJudge() != null && claimLimitEntity.getBudgetLimitJudge().getDetails() != null && claimLimitEntity.getBudgetLimitJudge().getDetails().size() != 0) {
                        for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity detail : claimLimitEntity.getBudgetLimitJudge().getDetails()) {
                            info += StringUtil.addStr(detail.getCostCenter(), detail.getExpenseType(), "-") + "超出预算" + detail.getAmount() + "元" + "\n";
                        }
                        budgetInfo = info;
                        isOverBud = 1;
                    } else {
                        budgetInfo = "";
                    }
                    nextStep(type);
                    break;
                // Types 1 to 3 only show a dialog; showDialog re-enables the buttons and the
                // submission ends there.
                case 1://1，超出个人报销月度报销限额；
                    showDialog("超出本月报销额度" + claimLimitEntity.getClaimLimitJudge().getAmount().toString() + "元");
                    break;
                // Budget overage lines are joined with newlines and the trailing newline is
                // removed before showing.
                case 2://超出预算
                    for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity detail : claimLimitEntity.getBudgetLimitJudge().getDetails()) {
                        info += StringUtil.addStr(detail.getCostCenter(), detail.getExpenseType(), "-") + "超出预算" + detail.getAmount() + "元" + "\n";
                    }
                    showDialog(info.endsWith("\n") ? info.substring(0, info.length() - 1) : info);
                    break;
                // Project limit lines are built only when details exist; an empty message makes
                // showDialog re-enable without a dialog.
                case 3://超出项目类别预算
                    if (claimLimitEntity.getProjLimitJudge() != null && claimLimitEntity.getProjLimitJudge().getDetails() != null) {
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detail : claimLimitEntity.getProjLimitJudge().getDetails()) {
                            info += StringUtil.addStr(detail.getProjName(), detail.getExpenseType(), "/") + detail.getAmount().toString() + "元\n";
                        }
                    }
                    showDialog(info.endsWith("\n") ? info.substring(0, info.length() - 1) : info);
                    break;
                // Unknown judgement types end the flow with the buttons enabled.
                default:
                    setCommitAbled();
                    break;
            }
        } else {
            setCommitAbled();
        }
    }


    /**
     * 超限后下一步操作
     */
    public void nextStep(int type) {
        // Type 1 continues the commit with a progress dialog, type 2 the direct flow; any other
        // value just re-enables the buttons.
        switch (type) {
            case 1:
                // The progress is shown again here because the commit continues with an upload and
                // a network call.
                showProgress();
                saveImage(1);
                break;
            case 2:
                saveImage(2);
                break;
            default:
                setCommitAbled();
                break;
        }
    }


    /**
     * Uploads the attachments first, stores the result, then builds the payload so the Attachments
     * value is current.
     */
    private void saveImage(final int type) {
        ppfvView.getUploadImages(list -> {
            ppfvView.setAttachments(list);
            if (type == 1) {
                // pageType 44 posts an approval with the form data, 33 opens the reason screen
                // with it, and all other modes submit a new application.
                if (pageType == 33 || pageType == 44) {
                    if (pageType == 44) {
                        //编辑保存驳回申请
                        NetAPI.bpmapprove(getString(R.string.commit), "", taskId, procId, "F0001", getDateFromLocal().toJson(), "", new TravelFormActivityClosure37(this), TAG);
                    } else if (pageType == 33) {
                        //驳回的重新申请
                        dissmisProgress();
                        setCommitAbled();
                        BackReasonActivity.launch(TravelFormActivity.this, taskId, procId, "F0001", getDateFromLocal().toJson(), "", "", "");
                    }
                } else {
                    // New or edited applications are submitted under the applicant's id and the
                    // flow guid.
                    NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, "F0001", "", taskId, getDateFromLocal().toJson(), "", new TravelFormActivityClosure36(this), TAG);
                }
            } else if (type == 2) {
                bpmDirect();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected void initTitle() {

    }

    /**
     * A blank message just re-enables the buttons; otherwise a cancel-only dialog is shown, the
     * buttons re-enabled and the progress dismissed.
     */
    public void showDialog(String message){
        if(StringUtil.isBlank(message)){
            setCommitAbled();
            return;
        }

        // The dialog has only a cancel button, so the user must change the form and commit again.
        CommonDialog commonDialog =
                new CommonDialog(this,
                        getString(R.string.chaobiaozhuntishi),
                        message,getString(R.string.cancel));
        commonDialog.show();
        setCommitAbled();
        dissmisProgress();
    }



    /**
     * Fetches the chosen applicant's details and hands the operator user to the applicant view.
     */
    public void setNewApplicant(String originId){
        NetAPI.getPerformanceUserInfo(originId, "F0001", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String resAnalyze) {
                FormCreateEntity entityResult = new Gson().fromJson(resAnalyze, FormCreateEntity.class);
                fuivData.setUserData(entityResult.getOperatorUser());
            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        },TAG);
    }

    //校验出差信息合理性
    public boolean checkTravelInfo(){
        // Runs only when the server flag is 1; otherwise it passes at once.
        if(checkTravelInfo==1){
            // Only the date part before the first space is compared, matching both day and time
            // modes.
            String ttvStartTimeStr = ttvStartTime.getText().split(" ")[0];
            String ttvEndTimeStr = ttvEndTime.getText().split(" ")[0];
            // Cities are checked with contains() against the from and to texts joined by a comma,
            // so any substring match passes.
            String cityAll = StringUtil.addStr(mFormCity.getText(),mToCity.getText(),",");
            String travelers = mTravelers.getText();

            if(planePlanEntities!=null&&planePlanEntities.size()>0){
                for(int i=0;i<planePlanEntities.size();i++){
                    // Each flight needs its departure date inside the trip, its cities in the city
                    // text and its flyer name in the travelers text; the toast gives the 1-based
                    // row number.
                    PlanePlanEntity entityFly = planePlanEntities.get(i);
                    //出发时间检查
                    if(!TimeUtile.isInDate(entityFly.getDepartureDate(),ttvStartTimeStr,ttvEndTimeStr,null)){
                        TostUtil.show(String.format("第%s条机票需求单中【出发日期】与【出差期间】信息不一致；请调整后重试",(i+1)));
                        return false;
                    }
                    //出发地目的地检查
                    String formCity = entityFly.getFromCity()==null?"":entityFly.getFromCity();
                    String toCity = entityFly.getToCity()==null?"":entityFly.getToCity();
                    // A null city is treated as an empty string, which contains() always finds, so
                    // such a row passes the city check.
                    if(!cityAll.contains(formCity)||!cityAll.contains(toCity)){
                        TostUtil.show(String.format("第%s条机票需求单中【出发地、目的地】与【出发地、目的地】信息不一致；请调整后重试",(i+1)));
                        return false;
                    }
                    //乘机人员
                    if(!travelers.contains(entityFly.getFlyPeople())){
                        TostUtil.show(String.format("第%s条机票需求单中【乘机人】与【出差人员】信息不一致；请调整后重试",(i+1)));
                        return false;
                    }
                }
            }

            // Hotel check-in and check-out dates must both be inside the trip, and the city must
            // appear in the city text.
            if(hotelPlanEntities!=null&&hotelPlanEntities.size()>0){
                for(int i=0;i<hotelPlanEntities.size();i++){
                    HotelPlanEntity entityHotel =  hotelPlanEntities.get(i);
                    //入住退房时间检查
                    if(!TimeUtile.isInDate(entityHotel.getCheckInDate(),ttvStartTimeStr,ttvEndTimeStr,null)||
                            !TimeUtile.isInDate(entityHotel.getCheckOutDate(),ttvStartTimeStr,ttvEndTimeStr,null)){
                        TostUtil.show(String.format("第%s条酒店需求单中【入住日期、退房日期】与【出差期间】信息不一致；请调整后重试",(i+1)));
                        return false;
                    }
                    //城市检查
                    String hotelCity = entityHotel.getCheckInCity()==null?"":entityHotel.getCheckInCity();
                    if(!cityAll.contains(hotelCity)){
                        TostUtil.show(String.format("第%s条酒店需求单中【城市】与【出发地、目的地】信息不一致；请调整后重试",(i+1)));
                        return false;
                    }
                }
            }

            // Train rows use the same date, city and passenger rules as flights.
            if(trainPlanEntities!=null&&trainPlanEntities.size()>0){
                for(int i=0;i<trainPlanEntities.size();i++){
                    TrainPlanEntity entityTrain = trainPlanEntities.get(i);
                    //出发时间检查
                    if(!TimeUtile.isInDate(entityTrain.getDepartureDate(),ttvStartTimeStr,ttvEndTimeStr,null)){
                        TostUtil.show(String.format("第%s条火车票需求单中【出发日期】与【出差期间】信息不一致；请调整后重试",(i+1)));
                        return false;
                    }
                    //出发地目的地检查
                    String formCity = entityTrain.getFromCity()==null?"":entityTrain.getFromCity();
                    String toCity = entityTrain.getToCity()==null?"":entityTrain.getToCity();
                    if(!cityAll.contains(formCity)||!cityAll.contains(toCity)){
                        TostUtil.show(String.format("第%s条火车票需求单中【出发地、目的地】与【出发地、目的地】信息不一致；请调整后重试",(i+1)));
                        return false;
                    }
                    //乘车人员
                    if(!travelers.contains(entityTrain.getPassenger())){
                        TostUtil.show(String.format("第%s条火车票需求单中【乘客】与【出差人员】信息不一致；请调整后重试",(i+1)));
                        return false;
                    }
                }
            }
        }

        // Reaching here means every row passed, or the check was switched off.
        return true;
    }

}

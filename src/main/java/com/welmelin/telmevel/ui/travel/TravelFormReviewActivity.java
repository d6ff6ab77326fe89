/*
 * Shows a travel application for review and runs the actions allowed on it, with the mode taken
 * from the TYPE extra: types 1 and 4 can recall the form, type 2 gets the bottom approval bar and
 * approver choice, and type 3 turns the withdraw button into a payment button. On the first
 * onResume it loads data in a fixed chain. For types 1 and 4 it first runs a recall check, then
 * fetches the form data, then the process list. dealData and initShowView map the server's field
 * descriptors onto the views and fill the plan and detail lists, whose adapters share the list
 * objects created in initData. The buttons open the urge, transfer, return and agree screens with
 * the task and process ids. The agree and pay calls send back a small main-table payload built
 * from the chosen first handler, the budget date and the shared department ids.
 */
package com.welmelin.telmevel.ui.travel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CommonFieldEntity;
import com.welmelin.telmevel.entity.DefaultFormDateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.HotelPlanEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PlanePlanEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.TrainPlanEntity;
import com.welmelin.telmevel.entity.TravelApplViewControllerEntity;
import com.welmelin.telmevel.entity.TravelBudgetDetailEntity;
import com.welmelin.telmevel.entity.TravelItineraryDetailEntity;
import com.welmelin.telmevel.entity.TravelRouteEntity;
import com.welmelin.telmevel.entity.TravelUserInfoDetailEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.ui.expenses.BatchPayActivity;
import com.welmelin.telmevel.ui.my.travelpolicysettings.ExpenseTypeStandardActivity;
import com.welmelin.telmevel.ui.travel.adapter.HotelPlanAdapter;
import com.welmelin.telmevel.ui.travel.adapter.PlanePlanAdapter;
import com.welmelin.telmevel.ui.travel.adapter.RoutePlanAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TrainPlanAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TravelCarAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TravelFeeAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TravelPeopleAdapter;
import com.welmelin.telmevel.ui.travel.adapter.TravelRouteAdapter;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.ChooseNewApprovalDialog;
import com.welmelin.telmevel.widget.DetailsRecyclerview;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 出差申请单审批
 */
public class TravelFormReviewActivity extends BaseActivity {

    /**
     * Request code for the first-handler picker opened from the approver head; onActivityResult
     * matches on it to store the chosen user in saveHelpEntity.
     */
    public static final int CHOOSE_APPROVER = 0;


    /**
     * Root layout of the page. getProcList sets it visible only when the process-list request
     * succeeds, so the page appears once the load chain reaches that step.
     */
    private RelativeLayout mainView;    //页面总View
    private ScrollView sv_main;
    ScrollView svMain;
    FormCheckHeadView reserved;
    private FormCheckHeadView mReserved;  //自定义选项
    FormUserInfoReView fuirvData;    //抬头预览
    ProcListView list;
    private ProcListView mProcList;   //流程列表
    PhotoPickerAndFileView ppfvView;     //附件View
    TitleTextView ttvRelevantDept;         //相关部门
    TitleTextView ttvFinancialSource;      //资金来源
    TitleTextView ttvExpensetype;        //费用类别
    private TitleTextView mProj;    //关联项目
    private TitleTextView mFormCity;
    private TitleTextView mToCity;
    private TitleTextView branch;
    TitleTextView ttvIsUseCar;      //是否使用公务车
    TitleTextView ttvCurrency;      //币种
    private TitleTextView mBackDate;
    TitleTextView ttvStartTime;      //出发时间
    TitleTextView ttvEndTime;      //返回时间
    LinearLayout leaveChooseTime;

    TitleTextView ttvBamount;
    TitleTextView ttvReviewType;    //出差类别
    TitleTextView ttvTravelDays;    //天数
    TitleTextView ttvReviewReason;  //出差事由
    TitleTextView ttvTravelCat;     //行程类别
    TitleTextView ttvBudDate;     //预算记入日期
    TitleTextView ttvBankAccount;   //银行账号
    TitleTextView ttvHuilv;  //汇率
    LinearLayout ll_yuzhi;

    TitleTextView ttvReviewAmount;
    TitleTextView ttvReviewBackdate;
    TitleTextView ttvReviewFormcity;
    TitleTextView ttvReviewTocity;
    TitleTextView ttvReviewTraveler;

    private TitleTextView mTravekers;  //出差人员
    private TitleTextView mAmount;  //预算金额
    FrameLayout flButton;
    LinearLayout llButton;
    TitleTextView ttvClient;    //客户
    TitleTextView ttvSupplier;      //供应商



    TitleTextView ttvCc;  //抄送人
    /**
     * 机票预算
     */
    private RelativeLayout rl_plan;
    private ListView mLVPlan;
    ListView lvPlanlist;
    private ImageView mAddPlan;

    /**
     * 酒店预算
     */
    private RelativeLayout rl_hotel;
    private ListView mLVHotel;
    ListView lvHotellist;
    private ImageView mAddHotel;
    /**
     * 火车预算
     */
    private RelativeLayout rl_train;
    private ListView mLVTrain;
    ListView lvTrainlist;
    private ImageView mAddTrain;
    /**
     * 预估费用
     */
    TitleTextView ttvPiaowu;   //票务费用
    TitleTextView ttvZhusu;    //住宿费用
    TitleTextView ttvJiaotong;     //交通费用
    TitleTextView ttvCanfei;  //餐饮费用
    TitleTextView ttvBt;   //出差津贴
    TitleTextView ttvEntertainmentFee;
    TitleTextView ttvQita;    //其他费用
    TitleTextView ttvAll;


    private LinearLayout threeForm;//3个表单的父
    LinearLayout llThreeform;

    DetailsRecyclerview drTraveler, drTravelRoute, drTravelFee;


    SelectEditText setContracthotel;
    SelectEditText setSuppliercost;
    SelectEditText setSelfDriving;
    private SelectEditText mHotel;  //是否申请合同酒店
    private SelectEditText mSupplier;   //供应商机票
    private SelectEditText mDriving;   //是否自驾车


    ApproverView approver;
    private ApproverView mApprover;  //审批人View

    LinearLayout llTravelroute;//出差路线
    ListView lvTravelroute;
    LinearLayout llYugujine;//预估金额

    RelativeLayout rlPlan;//机票计划

     TextView tvPlan;
    RelativeLayout rlHotel;//酒店计划

     TextView tvHotel;
    RelativeLayout rlTrain;//火车计划

     TextView tvTrain;

    RelativeLayout rlCar;//公务车计划

    RecyclerView rvTravelCar;//公务车计划

     TextView tvTravelCar;

    /**
     * 底部按钮
     */
    private LinearLayout ll_button;
    /**
     * Also used as the confirm-payment button when type is 3; initView relabels it, and onClick
     * decides by type whether a tap recalls or pays.
     */
    private Button withdraw;    //撤回
    private Button back;    //转交
    private Button refuse;  /*退回修改*/
    private Button agree;
    Button btnWithdraw;
    Button btnBack;
    Button btnRefuse;
    Button btnAgree;
    Button btnUrge;



    /**
     * Set from the TYPE extra, or 0 when there are no extras. Types 1 and 4 enable the recall
     * check, type 2 shows the button bar and the approver, types 2 and 3 allow the budget date
     * edit, type 3 pays, and only type 1 can show urge.
     */
    private int type;   // 单据来源类型
    /**
     * Both come from the extras and stay 0 without them. taskId keys every server request here;
     * procId goes to transfer, return, agree and pay. rebackForm parses a new process id into a
     * local variable and leaves this field unchanged.
     */
    private int procId,taskId;
    /**
     * Holds the first handler chosen in the officer picker, with the id stored as text. Until a
     * user is picked, both values are whatever a fresh entity returns, and getFromMainDate sends
     * them as they are.
     */
    private FormSaveHelpEntity saveHelpEntity = new FormSaveHelpEntity();
    private ProcListEntity procListEntity;
    private OperatorUserEntity operatorUser;
    private List<ViewInfoEntity> mainFld;   //主要字段
    private List<PlanePlanEntity> planePlanEntities;
    private List<TrainPlanEntity> trainPlanEntities;
    private List<HotelPlanEntity> hotelPlanEntities;
    private List<TravelRouteEntity> travelRouteEntities;
    private PlanePlanAdapter planePlanAdapter;
    private TrainPlanAdapter trainPlanAdapter;
    private HotelPlanAdapter hotelPlanAdapter;
    private RoutePlanAdapter routePlanAdapter;
    /**
     * isEdit becomes true only when the activity starts with extras, and it gates the editable
     * budget date. isLoad lets onResume start the load chain once, because dealFormData appends
     * rows and a second load would duplicate them.
     */
    private boolean isEdit, isLoad =true;
    /**
     * Set from the server response in dealData. It picks the page title through ProcessUtil and is
     * passed to the agree screen and to the new-approver dialog on pay error 1001.
     */
    private String flowGuid;    //用于区分流程
    /**
     * Copied from the ShareDeptIds form field, and empty when the form lacks that field.
     * getFromMainDate always sends it back unchanged.
     */
    private String shareDeptIds="";


    /**
     * dealData replaces budgetDetailFields with the server's list. The two other descriptor lists
     * keep the objects created in initData.
     */
    private List<ViewInfoEntity> budgetDetailFields;   //预算详情自定义字段
    private List<ViewInfoEntity> userInfoDetailFormFields;   //出差人员表自定义字段
    private List<ViewInfoEntity> itineraryDetailFormFields;   //出差路线自定义字段
    private List<TravelUserInfoDetailEntity> userInfoDetailEntities;//出差人员详情
    private List<TravelItineraryDetailEntity> itineraryEntities;    //出差路线详情
    private List<TravelBudgetDetailEntity> budgetEntities; //预算详情数据
    private DefaultFormDateEntity formData;
    private TravelPeopleAdapter travelPeopleAdapter;
    private TravelRouteAdapter travelRouteAdapter;
    private TravelFeeAdapter travelFeeAdapter;



    @Override
    protected String getTag() {
        // getLocalClassName gives the class name relative to the application package.
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, and initView branches on type. If the base
        // class runs view setup inside onCreate, these values are already in place when it does.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            taskId = bundle.getInt("TASKID",0);
            procId = bundle.getInt("PROCID",0);
            type = bundle.getInt("TYPE",0);
            // Edit mode follows only from extras being present, whatever their values; TASKID,
            // PROCID and TYPE default to 0 when they are missing.
            isEdit = true;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_travelform_review);


        mainView = (RelativeLayout) findViewById(R.id.mainView);
        mHotel = (SelectEditText) findViewById(R.id.set_contracthotel);
        mSupplier = (SelectEditText) findViewById(R.id.set_suppliercost);
        mDriving = (SelectEditText) findViewById(R.id.set_self_driving);
        sv_main = (ScrollView) findViewById(R.id.sv_main);
        mProj = (TitleTextView) findViewById(R.id.ttv_review_formcityproj);
        mFormCity = (TitleTextView) findViewById(R.id.ttv_review_formcity);
        mToCity = (TitleTextView) findViewById(R.id.ttv_review_tocity);
        mTravekers = (TitleTextView) findViewById(R.id.ttv_review_traveler);
        mAmount = (TitleTextView) findViewById(R.id.ttv_review_amount);
        mBackDate = (TitleTextView) findViewById(R.id.ttv_review_backdate);
        mReserved = (FormCheckHeadView) findViewById(R.id.reserved);
        mProcList = (ProcListView) findViewById(R.id.list);
        mApprover = (ApproverView) findViewById(R.id.approver);
        threeForm = (LinearLayout) findViewById(R.id.ll_threeform);
        rl_plan = (RelativeLayout) findViewById(R.id.rl_plan);
        mLVPlan = (ListView) findViewById(R.id.lv_planlist);
        rl_hotel = (RelativeLayout) findViewById(R.id.rl_hotel);
        mLVHotel = (ListView) findViewById(R.id.lv_hotellist);
        rl_train = (RelativeLayout) findViewById(R.id.rl_train);
        mLVTrain = (ListView) findViewById(R.id.lv_trainlist);
        ll_button = (LinearLayout) findViewById(R.id.ll_button);
        withdraw = (Button) findViewById(R.id.btn_withdraw);
        back = (Button) findViewById(R.id.btn_back);
        refuse = (Button) findViewById(R.id.btn_refuse);
        agree = (Button) findViewById(R.id.btn_agree);
        // Only the type 2 approver mode reveals the bottom bar; other types leave it as the layout
        // defines.
        if (type == 2) {
            ll_button.setVisibility(View.VISIBLE);
        }
        if (type == 3) {    //付款
            // Relabelling the withdraw button keeps one view for both actions; onClick sends a
            // type 3 tap to payment rather than recall.
            withdraw.setVisibility(View.VISIBLE);
            withdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }



    }

    @Override
    public void initData() {
        /**
         * 预算数据
         */
        planePlanEntities = new ArrayList<>();
        trainPlanEntities = new ArrayList<>();
        hotelPlanEntities = new ArrayList<>();
        travelRouteEntities = new ArrayList<>();

        budgetEntities = new ArrayList<>();
        itineraryEntities = new ArrayList<>();
        userInfoDetailEntities = new ArrayList<>();
        budgetDetailFields = new ArrayList<>();
        itineraryDetailFormFields = new ArrayList<>();
        userInfoDetailFormFields = new ArrayList<>();
        planePlanAdapter = new PlanePlanAdapter(this, planePlanEntities);
        trainPlanAdapter = new TrainPlanAdapter(this, trainPlanEntities);
        hotelPlanAdapter = new HotelPlanAdapter(this,hotelPlanEntities);
        routePlanAdapter = new RoutePlanAdapter(this,travelRouteEntities);
        // Each detail adapter gets a row layout, a field descriptor list and a data list. dealData
        // supplies the descriptors through setViewList once the server reports which sections
        // exist.
        travelPeopleAdapter = new TravelPeopleAdapter(R.layout.item_travel_people, userInfoDetailFormFields, userInfoDetailEntities);
        travelRouteAdapter = new TravelRouteAdapter(R.layout.item_travel_route, itineraryDetailFormFields, itineraryEntities);
        travelFeeAdapter = new TravelFeeAdapter(R.layout.item_travel_fee, budgetDetailFields, budgetEntities);

        // The plan ListViews and the route list bind here. Their heights are recomputed in
        // dealFormData after rows are added.
        mLVPlan.setAdapter(planePlanAdapter);
        mLVHotel. setAdapter(hotelPlanAdapter);
        mLVTrain.setAdapter(trainPlanAdapter);
        lvTravelroute.setAdapter(routePlanAdapter);



        drTraveler.setAdapter(travelPeopleAdapter);
        drTravelRoute.setAdapter(travelRouteAdapter);
        drTravelFee.setAdapter(travelFeeAdapter);

    }

    @Override
    public void initListener() {
        // Urge and the four bottom buttons all go through onClick, which switches on the view id.
        btnUrge.setOnClickListener(this);
        withdraw.setOnClickListener(this);
        back.setOnClickListener(this);
        refuse.setOnClickListener(this);
        agree.setOnClickListener(this);
        // Tapping the approver head opens the officer picker with the current first handler
        // preselected. The pick comes back under CHOOSE_APPROVER.
        mApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                /**
                 * 转交人(第一处理人)
                 */
                OperatorUserEntity entity = new OperatorUserEntity();
                entity.setRequestor(saveHelpEntity.getFirstHandlerUserName());
                // The first handler id is kept as text and parsed back to an int here; an empty id
                // leaves the requestor id unset. onActivityResult stores it as the decimal string
                // of an int, so a normal value parses.
                if (!StringUtil.getInstance().isNullStr(saveHelpEntity.getFirstHandlerUserId())) {
                    entity.setRequestorUserId(Integer.parseInt(saveHelpEntity.getFirstHandlerUserId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                bundle.putInt("TYPE", 2);  //选择转交人
                bundle.putInt("OFTENUSER_TYPE", 5);
                bundle.putInt("KEY_TITLE", 1);  //选择转交
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
        // The first row of the process list opens the process diagram for this task id.
        mProcList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }


        });
        // In this read-only view, the fee section's add control opens the expense type standard
        // page; dealData turns off row deletion for the detail sections.
        drTravelFee.setAddListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //费用标准
                startActivity(ExpenseTypeStandardActivity.class);
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Every server-facing action in this class passes the same flow code string, "F0001".
        switch (v.getId()) {
            case R.id.btn_urge:    //催办

                // Starts the urge screen for this task id; onActivityResult has no case for its
                // result.
                UrgeActivity.launchForResult(this, taskId, "F0001");
                break;
            case R.id.btn_withdraw:    /*撤回*/
            {
                // When isFastClick reports a repeated tap, the click is dropped, so a double tap
                // cannot send recall or pay twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Types 1 and 4 recall, type 2 does nothing, and type 3 pays; any other type falls
                // through with no action.
                switch (type) {
                    case 1:
                    case 4:
                        rebackForm();
                        //撤回
                        break;
                    case 2:
                        break;
                    case 3: {   /*付款*/

                        // Users with online pay go to batch pay with the task id as a string, and
                        // this screen closes at once. Everyone else pays directly through pay().
                        if (UserHelper.getInstance().getUserInfoEntity().isOnlinePay()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("ID", taskId + "");
                            startActivity(BatchPayActivity.class, bundle);
                            finish();
                        } else {
                            pay();
                        }
                    }
                    break;
                }
            }
            break;
            case R.id.btn_back:    /*转他人*/
            {
                // Transfer opens AddApprovalerActivity with procId as a string under request code
                // 170. onActivityResult has no case for 170, so this screen stays open after a
                // transfer.
                Bundle bundle = new Bundle();
                bundle.putString(AddApprovalerActivity.PROCID, "" + procId);
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
            }
            break;
            case R.id.btn_refuse:  /*退回*/
            {
                // Return sends task id, process id and flow code as strings. Its OK result, code
                // 171, closes this screen in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putString(BackFormActivity.TASKID, "" + taskId);
                bundle.putString(BackFormActivity.PROCID, "" + procId);
                bundle.putString(BackFormActivity.FLOWCODE, "F0001");
                startActivityForResult(BackFormActivity.class, bundle, 171);
            }
            break;
            case R.id.btn_agree:
            {
                /*
                    是否修改预算字段
                 */
                boolean editBudDate = !ttvBudDate.getText().equals(ttvBudDate.getReserve1());
                CommonFieldEntity entity = new CommonFieldEntity(editBudDate ? 1 : 0);  //1:表示修改了,0:表示没有修改
                // The agree screen gets the flow code, both ids, the main-table JSON from
                // getDateFromLocal, flowGuid, an empty string and the JSON of the edit flag.
                AgreeFormActivity.launchForResult(this, "F0001",
                        taskId, procId, getDateFromLocal().toJson(), flowGuid, "", new Gson().toJson(entity));
            }
            break;

        }
    }

    /**
     * 初始化显示View
     */
    private void initShowView() {
        // Runs from dealData after mainFld is set; a for-each over a null list throws. Descriptors
        // with an empty field name are skipped.
        for (ViewInfoEntity viewInfoEntity : mainFld) {
            if (StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldName()))
                continue;
            // Names with no case are ignored. For paired fields, the id descriptor goes into
            // reserve1 or sets visibility and title, and the name descriptor sets the text.
            // Because they touch different properties, their order in the list does not matter
            // except where one of them clears the text.
            switch (viewInfoEntity.getFieldName()) {
                case "BudgetSubDate": {    /*预算记入日期*/

                    // The budget date is shown and made editable only for types 2 and 3 opened
                    // with extras. In other modes initShowView leaves its visibility untouched,
                    // and getFromMainDate includes it only when it is visible.
                    if (((type == 2) || (type == 3)) && isEdit) {
                        setViewShow(viewInfoEntity, ttvBudDate);
                        ttvBudDate.setTitle(viewInfoEntity.getDescription());
                        ttvBudDate.setText(viewInfoEntity.getFieldValue());
                        ttvBudDate.setReserve1(viewInfoEntity.getFieldValue());  //用来对比是否修改
                        // Each tap opens DateTimePickerTools seeded with the field's title and
                        // current text, with a callback object built on this activity.
                        ttvBudDate.setOnClickListener(view -> {
                            new DateTimePickerTools(this, ttvBudDate.getTitle(), ttvBudDate.getText(),
                                    new TravelFormReviewActivityClosure4(this));
                        });
                    }
                }
                break;
                case "Reason": /*出差事由*/
                    setViewShow(viewInfoEntity, ttvReviewReason);
                    ttvReviewReason.setTitle(viewInfoEntity.getDescription());
                    ttvReviewReason.setText(viewInfoEntity.getFieldValue());
                    break;
                case "TravelType": /*出差类别*/
                    setViewShow(viewInfoEntity, ttvReviewType);
                    ttvReviewType.setTitle(viewInfoEntity.getDescription());
                    ttvReviewType.setText(viewInfoEntity.getFieldValue());
                    break;
                case "TravelCatId":   /*行程类别ID*/
                    // The category id is kept in reserve1 of the same view whose visible text
                    // comes from the TravelCat descriptor.
                    ttvTravelCat.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "TravelCat":  //行程类别
                    setViewShow(viewInfoEntity, ttvTravelCat);
                    ttvTravelCat.setTitle(viewInfoEntity.getDescription());
                    ttvTravelCat.setText(viewInfoEntity.getFieldValue());
                    // setNum stores the descriptor's master id on the view alongside the title and
                    // text.
                    ttvTravelCat.setNum(viewInfoEntity.getMasterId());


                    break;

                case "RelevantDeptId": { /*相关部门id*/
                    // Same pairing as the category: the department id goes to reserve1 and the
                    // RelevantDept descriptor supplies the visible name.
                    ttvRelevantDept.setReserve1(viewInfoEntity.getFieldValue());
                }
                break;
                case "RelevantDept": {  /*相关部门名称*/
                    setViewShow(viewInfoEntity, ttvRelevantDept);
                    ttvRelevantDept.setTitle(viewInfoEntity.getDescription());
                    ttvRelevantDept.setText(viewInfoEntity.getFieldValue());
                    ttvRelevantDept.setNum(viewInfoEntity.getMasterId());
                }
                break;
                case "FinancialSourceId": {    /*资金来源ID*/

                    ttvFinancialSource.setReserve1(viewInfoEntity.getFieldValue());
                }
                break;
                case "FinancialSource": {   /*资金来源*/

                    setViewShow(viewInfoEntity, ttvFinancialSource);
                    ttvFinancialSource.setTitle(viewInfoEntity.getDescription());
                    ttvFinancialSource.setText(viewInfoEntity.getFieldValue());
                    ttvFinancialSource.setNum(viewInfoEntity.getMasterId());
                }
                break;
                case "FromDate":{ //预计出发时间
                    // The start and end times only get text; no descriptor changes their
                    // visibility here.
                    ttvStartTime.setText(viewInfoEntity.getFieldValue());
                }
                break;
                case "ToDate":{ //预计返回时间
                    ttvEndTime.setText(viewInfoEntity.getFieldValue());
                }
                break;
                case "TravelDays":    /*天数*/
                {
                    setViewShow(viewInfoEntity, ttvTravelDays);
                    ttvTravelDays.setTitle(viewInfoEntity.getDescription());
                    ttvTravelDays.setText(viewInfoEntity.getFieldValue());
                }
                break;
                case "FromCityCode":/*起始城市*/
                    // The city code descriptor decides visibility and title, and the FromCity or
                    // ToCity descriptor fills the text. A city therefore shows only when its code
                    // field is marked shown.
                    setViewShow(viewInfoEntity, mFormCity);
                    mFormCity.setTitle(viewInfoEntity.getDescription());
                    break;
                case "FromCity":
                    mFormCity.setText(viewInfoEntity.getFieldValue());
                    break;
                case "ToCityCode": /*目的城市*/
                    setViewShow(viewInfoEntity, mToCity);
                    mToCity.setTitle(viewInfoEntity.getDescription());
                    break;

                case "ToCity":
                    mToCity.setText(viewInfoEntity.getFieldValue());
                    break;
                case "FellowOfficers":    /*同行人员*/

                    setViewShow(viewInfoEntity, mTravekers);
                    mTravekers.setTitle(viewInfoEntity.getDescription());
                    mTravekers.setText(viewInfoEntity.getFieldValue());
                    break;
                case "IsUseCar":/*是否使用公务车*/
                    setViewShow(viewInfoEntity,ttvIsUseCar);
                    ttvIsUseCar.setTitle(viewInfoEntity.getDescription());
                    // The value is normalised with getIntString and compared with "0". Exactly "0"
                    // shows No, and any other result shows Yes.
                    ttvIsUseCar.setText(getString(StringUtil.getIntString(viewInfoEntity.getFieldValue()).equals("0")?R.string.no:R.string.yes));
                    break;

                case "ExpenseCode":{   //费用类别编码
                    setViewShow(viewInfoEntity,ttvExpensetype);
                    ttvExpensetype.setTitle(viewInfoEntity.getDescription());
                    // Clearing the text here means that if ExpenseType comes before ExpenseCode in
                    // the list, its name is wiped; the code value itself is never displayed.
                    ttvExpensetype.setText("");// 没有地方塞
                }
                break;
                case "ExpenseType":{   //费用类别
                    ttvExpensetype.setText(viewInfoEntity.getFieldValue());
                }
                break;


                case "LocalCyAmount":/*预算金额*/
                    setViewShow(viewInfoEntity, mAmount);
                    mAmount.setTitle(viewInfoEntity.getDescription());
                    mAmount.setText(viewInfoEntity.getFieldValue());
                    // The advance block ll_yuzhi is revealed when any of LocalCyAmount,
                    // CurrencyCode, ExchangeRate, AdvanceAmount or RepayDate is shown. Nothing in
                    // this method hides it again.
                    if(viewInfoEntity.getIsShow()==1){
                        ll_yuzhi.setVisibility(View.VISIBLE);
                    }
                    break;
                case "CurrencyCode": {/*币种代码*/
                    setViewShow(viewInfoEntity, ttvCurrency);
                    ttvCurrency.setTitle(viewInfoEntity.getDescription());
                    if(viewInfoEntity.getIsShow()==1){
                        ll_yuzhi.setVisibility(View.VISIBLE);
                    }
                }
                break;
                case "Currency":   /*币种*/
                    ttvCurrency.setText(viewInfoEntity.getFieldValue());
                    break;
                case "ExchangeRate": {/*汇率*/
                    setViewShow(viewInfoEntity, ttvHuilv);
                    ttvHuilv.setTitle(viewInfoEntity.getDescription());
                    ttvHuilv.setText(viewInfoEntity.getFieldValue());
                    if(viewInfoEntity.getIsShow()==1){
                        ll_yuzhi.setVisibility(View.VISIBLE);
                    }
                }
                break;
                case "BankAccount": /*银行账号*/
                    setViewShow(viewInfoEntity, ttvBankAccount);
                    ttvBankAccount.setTitle(viewInfoEntity.getDescription());
                    ttvBankAccount.setText(viewInfoEntity.getFieldValue());
                    break;
                case "ClientId":{// 客户
                    ttvClient.setTitle(viewInfoEntity.getDescription());
                    setViewShow(viewInfoEntity,ttvClient);
                }
                break;
                case "ClientName": {// 客户
                    ttvClient.setText(viewInfoEntity.getFieldValue());
                }
                break;
                case "SupplierId":{// 供应商
                    ttvSupplier.setTitle(viewInfoEntity.getDescription());
                    setViewShow(viewInfoEntity,ttvSupplier);
                }
                break;
                case "SupplierName": {/*供应商*/

                    ttvSupplier.setText(viewInfoEntity.getFieldValue());
                }
                break;

                case "AdvanceAmount":  /*预支金额*/
                    setViewShow(viewInfoEntity, ttvBamount);
                    ttvBamount.setTitle(viewInfoEntity.getDescription());
                    // A blank advance shows "0.00". Otherwise it is formatted with MoneyUtils, and
                    // if formatting throws ArithmeticException the raw value is shown instead.
                    if (StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        ttvBamount.setText("0.00");
                    } else {
                        try {
                            ttvBamount.setText(MoneyUtils.defaultformatMoney(viewInfoEntity.getFieldValue()));
                        } catch (ArithmeticException e) {
                            ttvBamount.setText(viewInfoEntity.getFieldValue());
                        }
                    }
                    if(viewInfoEntity.getIsShow()==1){
                        ll_yuzhi.setVisibility(View.VISIBLE);
                    }
                    break;

                case "RepayDate":  //还款日期
                    setViewShow(viewInfoEntity,mBackDate);
                    mBackDate.setTitle(viewInfoEntity.getDescription());
                    mBackDate.setText(viewInfoEntity.getFieldValue());
                    if(viewInfoEntity.getIsShow()==1){
                        ll_yuzhi.setVisibility(View.VISIBLE);
                    }
                    break;
                case "ProjId":   //项目ID
                    setViewShow(viewInfoEntity,mProj);
                    mProj.setTitle(viewInfoEntity.getDescription());
                    break;
                case "ProjName": /*项目*/

                    mProj.setText(viewInfoEntity.getFieldValue());
                    break;


                case "IsSupplierBear": {  /*供应商机票*/
                    setViewShow(viewInfoEntity, mSupplier);
                    mSupplier.setTitle(viewInfoEntity.getDescription());
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        // The supplier, hotel and self-drive choices arrive as integer strings. A
                        // blank value keeps the view's default check, and Integer.parseInt throws
                        // NumberFormatException on text that is not a whole number.
                        mSupplier.setCheckId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                    }
                }
                break;
                case "SupplierEvaluation"://供应商机票 reason
                    // The reason descriptors only set reason text; the flag descriptor for the
                    // same choice controls visibility.
                    mSupplier.setTvReason(viewInfoEntity.getFieldValue());
                    break;
                case "IsContractsHotel"://合同酒店

                    setViewShow(viewInfoEntity,mHotel);
                    mHotel.setTitle(viewInfoEntity.getDescription());
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        mHotel.setCheckId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                    }
                    break;
                case "NotContractsReason"://合同酒店 reason
                    mHotel.setTvReason(viewInfoEntity.getFieldValue());
                    break;


                case "IsSelfDrive": {   /*是否自驾车*/
                    setViewShow(viewInfoEntity,mDriving);
                    mDriving.setTitle(viewInfoEntity.getDescription());
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        mDriving.setCheckId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                    }
                }
                break;
                case "SelfDriveReason":  //自驾车reason
                    mDriving.setTvReason(viewInfoEntity.getFieldValue());

                    break;

                case "TicketFee": /*票务*/
                    // Each estimated-fee descriptor sets visibility, text and title on its own
                    // view, in the same pattern for all seven fees.
                    setViewShow(viewInfoEntity,ttvPiaowu);
                        ttvPiaowu.setText(viewInfoEntity.getFieldValue());
                        ttvPiaowu.setTitle(viewInfoEntity.getDescription());
                    break;
                case "HotelFee":
                    setViewShow(viewInfoEntity,ttvZhusu);
                    ttvZhusu.setText(viewInfoEntity.getFieldValue());
                    ttvZhusu.setTitle(viewInfoEntity.getDescription());
                    break;
                case "TrafficFee":
                    setViewShow(viewInfoEntity,ttvJiaotong);
                    ttvJiaotong.setText(viewInfoEntity.getFieldValue());
                    ttvJiaotong.setTitle(viewInfoEntity.getDescription());
                    break;
                case "MealFee":    /*餐费*/
                    setViewShow(viewInfoEntity,ttvCanfei);
                    ttvCanfei.setText(viewInfoEntity.getFieldValue());
                    ttvCanfei .setTitle(viewInfoEntity.getDescription());
                    break;
                case "TravelAllowance": /*出差补贴*/
                    setViewShow(viewInfoEntity,ttvBt);
                    ttvBt.setText(viewInfoEntity.getFieldValue());
                    ttvBt.setTitle(viewInfoEntity.getDescription());
                    break;
                case "EntertainmentFee":   /*业务招待费*/
                    setViewShow(viewInfoEntity,ttvEntertainmentFee);
                    ttvEntertainmentFee.setText(viewInfoEntity.getFieldValue());
                    ttvEntertainmentFee.setTitle(viewInfoEntity.getDescription());
                    break;
                case "OtherFee":   /*其他费用*/
                    setViewShow(viewInfoEntity,ttvQita);
                    ttvQita.setText(viewInfoEntity.getFieldValue());
                    ttvQita.setTitle(viewInfoEntity.getDescription());
                    break;
                case "EstimatedAmount":{//估计总额
                    // The estimated-total block is shown when the descriptor's isShow is 1 and is
                    // never hidden here. The total text is set whatever the flag.
                    if(viewInfoEntity.getIsShow()==1){
                        llYugujine.setVisibility(View.VISIBLE);
                    }
                    ttvAll.setText(viewInfoEntity.getFieldValue());
                    ttvAll.setTitle(viewInfoEntity.getDescription());
                }
                break;

                case "ApprovalMode": { /*是否显示审批人*/
                    // The ApprovalMode flag applies only in type 2; in other modes the approver
                    // view keeps its layout visibility.
                    if(type==2){
                        setViewShow(viewInfoEntity, mApprover);
                    }
                }

                break;


                case "Attachments":  /*附件*/
                    // The whole descriptor goes to the attachment view, which reads what it needs
                    // from it.
                    ppfvView.setData(viewInfoEntity);
                    break;


                /**
                 * 自定义选项
                 */
                case "Remark":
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
                    // Remark and Reserved1 to Reserved10 are gathered into one custom-options
                    // view. The group becomes visible as soon as any one entry is marked shown,
                    // and is not hidden again here.
                    mReserved.addEntry(viewInfoEntity);
                    if (viewInfoEntity.getIsShow() == 1) {
                        mReserved.setVisibility(View.VISIBLE);
                    }
                    break;

                case "ShareDeptIds":
                    //关联部门id
                    shareDeptIds=viewInfoEntity.getFieldValue();
                    break;
                case "CcUsersName":
                    setViewShow(viewInfoEntity,ttvCc);
                    ttvCc.setTitle(viewInfoEntity.getDescription());
                    ttvCc.setText(viewInfoEntity.getFieldValue());
                     break;
                case "CcUsersId":
                    // The cc user ids are kept in reserve1 of the cc view, whose text holds the
                    // names.
                    ttvCc.setReserve1(viewInfoEntity.getFieldValue());
                    break;
            }

        }
    }

    private void setViewShow(ViewInfoEntity entity, View textView) {
        // Null arguments are ignored. isShow 0 hides the view with GONE, 1 shows it, and any other
        // value, such as 2, leaves the visibility unchanged; any View type works.
        if (entity == null || textView == null) return;
        switch (entity.getIsShow()) {
            case 0:     /*隐藏*/
                textView.setVisibility(View.GONE);
                break;
            case 1:    /*显示*/
                textView.setVisibility(View.VISIBLE);
                break;
        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results that carry an Intent are handled. A result with no data is ignored even
        // for the codes that would close the screen.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_APPROVER:   //选择转交人
                    OperatorUserEntity entity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The picked user id is stored as text, so 12 becomes "12"; the approver-head
                    // listener parses it back to an int when it reopens the picker.
                    saveHelpEntity.setFirstHandlerUserId("" + entity.getRequestorUserId());
                    saveHelpEntity.setFirstHandlerUserName(entity.getRequestor());
                    mApprover.setApproveNameAndHead(entity.getRequestor(), entity.getPhotoGraph(), entity.getGender());
                    break;
                // Completion of the return or payment flows closes this screen, since there is
                // nothing left to act on.
                case 171:   /*退回*/
                case 172:   /*退回修改*/

                    finish();
                    break;
                case 174:   /*付款*/
                case 175:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume loads data. Types 1 and 4 run the recall check, which then calls
        // getFormData; other types fetch the form directly. isLoad is cleared at once, so coming
        // back from a child screen does not reload.
        if (isLoad) {
            if (type == 1 || type == 4) {
                canrecall();
                isLoad = false;
            } else {
                getFormData();
                isLoad = false;
            }

        }
    }

    /**
     * 获取能不能撤回
     */
    public void canrecall() {
        // The mode argument is 1 for type 1 and 2 for any other type, so type 4 sends 2. The
        // progress indicator shown in start stays up on success and is dismissed later by
        // getProcList's complite.
        NetAPI.canRecall("F0001", taskId, type != 1 ? 2 : 1, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String s) {
                // Only the exact response text "true" reveals the withdraw button; any other text
                // leaves it as it was. Either way the form still loads.
                boolean re = s.equals("true");
                if (type == 1 || type == 4) {
                    if (re)
                        withdraw.setVisibility(View.VISIBLE);
                }
                getFormData();

            }

            @Override
            public void onErro(String msg, Exception e) {
                // On failure the progress is dismissed and the form is still loaded.
                dissmisProgress();
                getFormData();

            }


            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * 获取表单数据
     */
    public void getFormData() {
        // The request uses the current user's id from the application's user info. On error,
        // progress is dismissed and the chain stops, so the process list is not fetched and the
        // main view is never shown.
        NetAPI.gettravelappdata(taskId, Application.getApplication().getUserInfoEntity().getUserId(),
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Gson returns null for empty input. In that case dealData is skipped, but
                        // the process list is still fetched.
                        TravelApplViewControllerEntity entity = new Gson().fromJson(s, TravelApplViewControllerEntity.class);
                        if(entity!=null){
                            dealData(entity);
                        }
                        getProcList();
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        dissmisProgress();
                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);
    }

    /**
     * 获取ProcId
     */
    public void getProcId() {
        // An empty response stops here with the progress still up. Otherwise the text is parsed as
        // the new procId and the form is loaded, and that chain dismisses the progress.
        NetAPI.getProcId(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String s) {
                if (!StringUtil.getInstance().isNullStr(s)) {
                    procId = Integer.parseInt(s);
                    getFormData();
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                dissmisProgress();
            }


            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * 获取流程
     */
    private void getProcList() {

        // Last step of the load chain; its complite dismisses the progress shown by the earlier
        // steps.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String s) {
                if (!StringUtil.getInstance().isNullStr(s)) {
                    // The parsed entity supplies both the process list rows and the status code
                    // shown in the header.
                    procListEntity = new Gson().fromJson(s, ProcListEntity.class);
                    mProcList.setData(procListEntity.getTaskProcListEntity());
                    mProcList.setVisibility(View.VISIBLE);
                    //抬头数据流程
                    fuirvData.setStatus(procListEntity.getStatusCode());
                    //是否需要催办
                    int status = procListEntity.getStatusCode();
                    boolean isUrge = false;
                    // Urge needs type 1, a status other than 4 or 6, and the application-wide urge
                    // setting equal to 1. For example, type 1 with status 3 and the setting at 1
                    // shows urge, while status 4 hides it.
                    if (type == 1 && status != 4 && status != 6 && Application.getApplication().getIsUrge() == 1) {
                        isUrge = true;
                    }
                    if (isUrge) {
                        btnUrge.setVisibility(View.VISIBLE);
                    }

                }
                // Scrolls to the top after filling, so the page opens at the header. This also
                // runs when the response is empty, and only then does the root view become
                // visible.
                sv_main.scrollTo(0, 0);
                mainView.setVisibility(View.VISIBLE);
            }



            @Override
            public void onErro(String msg, Exception e) {
                // On failure the process list is hidden, and the main view is not made visible on
                // this path.
                mProcList.setVisibility(View.GONE);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);

    }





    /**
     * 数据处理
     */
    public void dealData(TravelApplViewControllerEntity entity) {
        // mainFld must be set before initShowView and setViewData, which both read it.
        mainFld = entity.getFormFields();

        /**
         * 设置抬头数据
         */
        fuirvData.setFormNumber(entity.getSerialNo());
        operatorUser = entity.getOperatorUser();

        flowGuid = entity.getFlowGuid();
        // The title is looked up from the flow guid, so it reflects the flow of this form.
        titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));

        initShowView();

        fuirvData.setViewData(mainFld);

        fuirvData.setUserReservedData(entity.getCustoms());     //设置抬头的自定义选项数据

        // Called after setViewData and setUserReservedData, so the approver name read from the
        // header comes from the loaded data.
        setTaskMenuView(this, type, taskId, procId, fuirvData.getApproveName());
        if (!entity.isPrint()) {
            // setMenuGone(2) runs when the server marks the form as not printable.
            setMenuGone(2);
        }

        if (entity.isCanEndorse()) {
            // The transfer button appears only when the server allows endorsing; nothing in this
            // class hides it again.
            back.setVisibility(View.VISIBLE);
        }




        /**
         * 出差路线是否显示
         */
        if(entity.getTravelRoute()==1){
            // The route list block follows the server flag; a value of 1 shows it and any other
            // value leaves it alone.
            llTravelroute.setVisibility(View.VISIBLE);
        }

        // Each plan flag equal to 1 shows its section and the shared parent. threeForm is only
        // ever made visible in this method, by the flight, hotel, train or car flag.
        if (entity.getFlightPlan() == 1) {
            rl_plan.setVisibility(View.VISIBLE);
            threeForm.setVisibility(View.VISIBLE);
        }

        if (entity.getRoomPlan() == 1) {
            rl_hotel.setVisibility(View.VISIBLE);
            threeForm.setVisibility(View.VISIBLE);
        }

        if (entity.getTrainPlan() == 1) {
            rl_train.setVisibility(View.VISIBLE);
            threeForm.setVisibility(View.VISIBLE);
        }

        /**
         * 出差人员
         */
        if (entity.getUserInfoDetail() == 1) {
            // The people, route and budget detail lists are shown read-only with row deletion
            // turned off; their data arrives later in dealFormData.
            travelPeopleAdapter.setViewList(userInfoDetailFormFields);
            travelPeopleAdapter.setShowDelete(false);
            drTraveler.setVisibility(View.VISIBLE);
        }

        /**
         * 出差路线
         */
        if (entity.getItineraryDetail() == 1) {
            travelRouteAdapter.setViewList(itineraryDetailFormFields);
            travelRouteAdapter.setShowDelete(false);
            drTravelRoute.setVisibility(View.VISIBLE);
        }
        /**
         * 出差预算
         */
        if (entity.getBudgetDetail() == 1) {
            // Unlike the other two detail sections, the budget section takes its field descriptors
            // from the server response before they reach the adapter.
            budgetDetailFields=entity.getBudgetDetailFields();
            travelFeeAdapter.setViewList(budgetDetailFields);
            travelFeeAdapter.setShowDelete(false);
            drTravelFee.setVisibility(View.VISIBLE);
        }
        /**
         * 公务车详情
         */
        if (entity.getCarPlan() == 1) {
            // Car rows are read directly from the nested form data. Any missing link in the chain
            // gives an empty list, and the adapter is built here rather than in initData.
            List list11 = new ArrayList<>();
            if (entity.getFormData() != null && entity.getFormData().getDetail() != null && entity.getFormData().getDetail().getSa_travelcardetail() != null) {
                list11=entity.getFormData().getDetail().getSa_travelcardetail();
            }
            TravelCarAdapter adapter=new TravelCarAdapter(R.layout.item_travel_car, entity.getCarFormFields(),list11);
            rvTravelCar.setLayoutManager(new LinearLayoutManager(this));
            rvTravelCar.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left));
            rvTravelCar.setAdapter(adapter);
            rlCar.setVisibility(View.VISIBLE);
            threeForm.setVisibility(View.VISIBLE);
        }
        // The form data is kept in a field and then unpacked into the plan and detail lists.
        formData = entity.getFormData();
        dealFormData(formData);
    }

    /**
     * 处理表单数据
     */
    public void dealFormData( DefaultFormDateEntity formData) {
        // A missing form or detail object leaves every list empty. Each section below is filled
        // only when its own list is present.
        if (formData == null || formData.getDetail() == null)
            return;
        if (formData.getDetail().getSa_travelflightdetail() != null) {
            // addAll appends to the list the adapter already holds, so notify is enough to redraw.
            // The height helper is then run on the ListView after its rows change, and this only
            // stays correct because the load runs once.
            planePlanEntities.addAll(formData.getDetail().getSa_travelflightdetail());
            planePlanAdapter.notifyDataSetChanged();
            ListViewHeightUtils.setListViewHeight(mLVPlan);
        }
        if (formData.getDetail().getSa_travelhoteldetail() != null) {
            hotelPlanEntities.addAll(formData.getDetail().getSa_travelhoteldetail());
            hotelPlanAdapter.notifyDataSetChanged();
            ListViewHeightUtils.setListViewHeight(mLVHotel);
        }
        if (formData.getDetail().getSa_traveltraindetail() != null) {
            trainPlanEntities.addAll(formData.getDetail().getSa_traveltraindetail());
            trainPlanAdapter.notifyDataSetChanged();
            ListViewHeightUtils.setListViewHeight(mLVTrain);
        }
        /**
         * 出差路线
         */
        if (formData.getDetail().getSa_TravelRouteDetail() != null) {
            travelRouteEntities.addAll(formData.getDetail().getSa_TravelRouteDetail());
            routePlanAdapter.notifyDataSetChanged();
            // The route list uses the dp-based height helper with an argument of 32, unlike the
            // three plan lists.
            ListViewHeightUtils.setListViewHeightBasedOnChildrenDp(lvTravelroute, 32);
        }



        /**
         * 出差人员
         */
        if (formData.getDetail().getSa_TravelUserInfoDetail() != null) {
            userInfoDetailEntities.addAll(formData.getDetail().getSa_TravelUserInfoDetail());
            // setNewData is given the same list object that the adapter was built with in
            // initData.
            travelPeopleAdapter.setNewData(userInfoDetailEntities);
        }

        /**
         * 出差路线
         */
        if (formData.getDetail().getSa_TravelItineraryDetail() != null) {
            itineraryEntities.addAll(formData.getDetail().getSa_TravelItineraryDetail());
            travelRouteAdapter.setNewData(itineraryEntities);
        }

        /**
         * 预算详情
         */
        if (formData.getDetail().getSa_TravelBudgetDetail() != null) {
            budgetEntities.addAll(formData.getDetail().getSa_TravelBudgetDetail());
            travelFeeAdapter.setNewData(budgetEntities);
        }
    }

    /**
     * 获得提交的信息
     *
     * @return
     */
    public FormDataEntity getDateFromLocal() {
        // The payload holds exactly one main-table entity and no detail tables.
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFromMainDate());

        return formDataEntity;
    }

    /**
     * 获取主体字段
     *
     * @return
     */
    public FormMainDateEntity getFromMainDate() {
        // The main-table payload is built as two parallel lists that must stay index-aligned. For
        // example, after picking user 12 named A in type 1, the keys are FirstHandlerUserId,
        // FirstHandlerUserName, ShareDeptIds and the values are "12", "A", "".
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        formMainDateEntity.setTableName("Sa_TravelApp");

        List<String> mainKeys = new ArrayList<>();
        mainKeys.add("FirstHandlerUserId");
        mainKeys.add("FirstHandlerUserName");

        List<String> mainValues = new ArrayList<>();
        for (String key : mainKeys) {
            Object value = getValuesFromKey(key);
            // A null value stays null instead of turning into the text "null", which plain string
            // concatenation would produce.
            mainValues.add(value == null ? null : value + "");
        }

        // In practice only types 2 and 3 opened with extras show the budget date, so only they
        // send BudgetSubDate.
        if (ttvBudDate.getVisibility() == View.VISIBLE) {    /*显示出来 它就应该有值*/
            mainKeys.add("BudgetSubDate");
            mainValues.add(ttvBudDate.getText());
        }

        // ShareDeptIds is always appended, as an empty string when the form had no such field.
        mainKeys.add("ShareDeptIds");
        mainValues.add(shareDeptIds);

        formMainDateEntity.setFieldNames(mainKeys);
        formMainDateEntity.setFieldValues(mainValues);
        return formMainDateEntity;
    }

    /**
     * 获取对应的值
     *
     * @param key
     */
    private Object getValuesFromKey(String key) {
        // An empty key gives null, and only the two first-handler keys map to values; any other
        // key also gives null.
        if (StringUtil.getInstance().isNullStr(key)) return null;

        switch (key) {
            case "FirstHandlerUserId":
                return saveHelpEntity.getFirstHandlerUserId();
            case "FirstHandlerUserName":
                return saveHelpEntity.getFirstHandlerUserName();


        }
        return null;
    }



    /**
     * 撤回
     */
    public void rebackForm() {
        // Uses the same mode rule as canrecall, 1 for type 1 and 2 otherwise. On error nothing is
        // shown and the screen stays open, and complite dismisses the progress.
        NetAPI.recall("F0001", taskId, type != 1 ? 2 : 1, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String s) {
                // With a non-empty response, type 4 simply closes. Other types reopen the form in
                // TravelFormActivity with PAGETYPE 33 and the new process id. An empty response
                // just closes.
                if (!StringUtil.getInstance().isNullStr(s)) {
                    /**
                     * type为4时，撤回后直接finish即可
                     */
                    if (type == 4) {
                        finish();
                        return;
                    }
                    // The response text is parsed into a local procId that shadows the field and
                    // goes only to the reopened form.
                    int procId = Integer.parseInt(s);
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", taskId);
                    bundle.putInt("PROCID", procId);
                    bundle.putInt("PAGETYPE", 33);
                    startActivity(TravelFormActivity.class, bundle);
                    finish();
                } else {
                    finish();
                }
            }

            @Override
            public void onErro(String msg, Exception e) {

            }


            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }


    /**
     * 支付操作
     */
    public void pay() {
        // The payload is built before the request, so it holds the first handler, the budget date
        // and the shared department ids as they are at the moment of the tap.
        String formData = getDateFromLocal().toJson();
        // The arguments are the fixed approval text "同意", the flow code, an empty string, both
        // ids, the payload and two empty strings.
        NetAPI.bpmpay("同意", "F0001", "", taskId, procId, formData, "", "",
                new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(RequestMsgBean result) {
                        // On success the server message is shown as a toast and the screen closes.
                        TostUtil.show(result.getMsg());
                        finish();
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        // Error text "1001" opens the new-approver dialog for this flow and
                        // process; any other message is shown as a toast, and the screen stays
                        // open.
                        if (msg.equals("1001")) {
                            new ChooseNewApprovalDialog(TravelFormReviewActivity.this, flowGuid, procId + "").show();
                        } else
                            TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {
                        // The progress indicator is dismissed in complite, whether the payment
                        // succeeded or failed.
                        dissmisProgress();
                    }
                }, TAG);
    }


}

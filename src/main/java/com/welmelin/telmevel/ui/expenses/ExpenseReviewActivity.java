/*
 * Shows a read-only detail screen for one expense line. It fetches the line's form data, parses it
 * with Gson into ExpenseMainViewEntity and hands it to dealData, which drives every view.
 * initViewShow walks the main field list first, filling views and storing codes and flags in
 * fields and in each view's reserve1, num and object slots. showTax, the invoice date check,
 * showExpenseHideView and setHotelPrice then read those stored values, so they must run after it.
 * Standard lookups are fired as extra requests whose replies reveal more rows, and clicks open the
 * route map or an electronic invoice PDF.
 */
package com.welmelin.telmevel.ui.expenses;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BaiWInvExpenseEntity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.DidiDetailsEntity;
import com.welmelin.telmevel.entity.ExpenseMainViewEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.ExpenseStdEntity;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.MapRouteDetailsEntity;
import com.welmelin.telmevel.entity.ReimbursementTypeEntity;
import com.welmelin.telmevel.entity.StdTypeEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.entity.WXCardExpenseEntity;
import com.welmelin.telmevel.event.ExpenseInvSettingDtosEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.PdfActivity;
import com.welmelin.telmevel.ui.Commom.adapter.MainDetailsAdapter;
import com.welmelin.telmevel.ui.map.MapRouteDetailsActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.PhotoInvoiceView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Keeps every row of the detail layout as a field, together with the scalar values parsed from the
 * response that later steps need. Most rows carry hidden state as well as text: reserve1 usually
 * holds an id or a stringified isShow flag, and num holds an isShow flag or a numeric code.
 * Methods later in the flow branch on these slots instead of on the raw response.
 */
public class ExpenseReviewActivity extends BaseActivity {

    /**
     * Intent extra key for the reimbursement kind that onCreate copies into type. It is sent with
     * the form request, and dealData uses it to pick the class-row name.
     */
    public static final String TYPE = "TYPE";
    /**
     * Intent extra key for the Parcelable ExpenseRecordEntity. initData, getStdType and
     * getSelfDriveStdType all dereference the record without a null check, so any launching intent
     * must carry it.
     */
    public static final String DATA = "DATA";

    @Override
    protected String getTag() {
        // getLocalClassName gives the activity's class name relative to the app package, for
        // example ui.expenses.ExpenseReviewActivity.
        return getLocalClassName();
    }
    /**
     * The record from DATA. It supplies the task id and grid order for the form request, and the
     * requestor user id that both standard-basis requests send as text.
     */
    private ExpenseRecordEntity entity;
    /**
     * Per-category field configurations copied from the response by dealData. showExpenseHideView
     * reads only the list that matches the expense tag and uses each entry just for visibility and
     * title. The values shown in those rows come from formFields.
     */
    private List<ViewInfoEntity> flightFields;
    private List<ViewInfoEntity> hotelFields;
    private List<ViewInfoEntity> mealsFields;
    private List<ViewInfoEntity> trainFields;
    private List<ViewInfoEntity> selfDriveFields;
    private List<ViewInfoEntity> correspondence;
    private List<ViewInfoEntity> allowanceFields;
    private List<ViewInfoEntity> hospitality;
    private List<ViewInfoEntity> corpCar;
    private List<ViewInfoEntity> taxi;
    private List<ViewInfoEntity> transFields;
    /**
     * The main field list. initViewShow loops over it without a null check, so a response must
     * include it for dealData to complete.
     */
    private List<ViewInfoEntity> formFields;
    /**
     * Invoice-status options. The HasInvoice case picks the display name whose type matches the
     * field value, or type 1 when the value is blank.
     */
    private List<ExpenseInvSettingDtosEntity> invSettingDtosEntities;
    /**
     * Sent with the form request together with procId. It stays empty unless the FLOWGUID extra
     * supplies a value.
     */
    private String flowGuid = "";

    /**
     * The reimbursement kind. It keeps 1 only when no extras arrive at all; getInt returns 0 when
     * the TYPE key is missing.
     */
    private int type = 1;
    /**
     * Copied from the entity in onCreate and sent with the form request. It stays 0 when no entity
     * was passed.
     */
    private int taskId = 0;
    private String procId = "";
    ListView lvGiftDetails;
    /**
     * Receives the Remark entry and the Reserved1 to Reserved10 entries through addEntry. initView
     * hides its approver area.
     */
    FormCheckHeadView mReserved;//自定义
    PhotoInvoiceView ppfvView;//单据-图片展示
    PhotoPickerAndFileView ppfvView1;//单据-图片展示
    CostShareView csvDetails;//费用分摊
    LinearLayout llMapRoute;//地图线路
    TextView ivRoute;
    TextView tvMileage; //里程 或 金额
    TextView tvOtherName; //里程 或 金额 的标题
    TextView tvOtherType; //单位
    TextView tvFormfrom; //订单来源
    TextView tvStartaddress; //起点地址
    TextView tvEndaddress; //终点地址
    TextView tvStarttime; //开始时间
    TextView tvEndtime; //结束时间
    ClaimPolicyView cpvTop;
    ClaimPolicyView cpvBottom;
    ScrollView svMain;

    TitleTextView ttvSpace;//仓位
    TitleTextView ttvClient;//客户
    TitleTextView ttvAccountItem;
    TitleTextView tetBtdaynum; //申请报销天数
    TitleTextView ttvBtamount; //申请金额
    TitleTextView ttvProj; //项目
    TitleTextView ttvProjActivity;
    TitleTextView ttvZend,ttvZstart,ttvLength,ttvStd;//自驾
    TitleTextView ttvCenter; //成本中心
    TitleTextView ttvSupplier; //供应商
    TitleTextView ttvTax; //税额
    TitleTextView ttvExctax; //不含税
    TitleTextView ttvInvPmtAmountExclTax;
    TitleTextView ttvInvPmtTax;
    TitleTextView ttvInvCyPmtExchangeRate;
    TitleTextView ttvInvPmtAmount;
    TitleTextView ttvInvoiceType; //发票类型
    TitleTextView ttvExchangerate; //汇率
    TitleTextView ttvBencurrecy; //金额 本位币
    TitleTextView ttvPayway; //支付方式
    TitleTextView ttvType; //费用类别 一级分类 二级分了
    TitleTextView ttvTypeclass;
    TitleTextView ttvCategoryItem; //费用科目
    TitleTextView ttvShuilv; //税率
    TitleTextView ttvCity; //城市
    TitleTextView ttvTraveler; //同行人
    TitleTextView ttvDaynum; //天数
    TitleTextView ttvCurrency; //币种
    TitleTextView ttvAmount; //申请币种金额
    TitleTextView ttvHotelName;  //酒店名称
    TitleTextView ttvHotelNum;  //预订间数
    TitleTextView ttvCheckIn,ttvCheckOut;  //时间
    TitleTextView ttvHotelprice; //平均房价
    TitleTextView ttvTransType; //交通工具
    TitleTextView ttvTransDays; //使用天数
    TitleTextView ttvTransAmount;
    TitleTextView ttvTaxiFrom; //出发地
    TitleTextView ttvTaxiTo; //目的地
    TitleTextView ttvCrStart; //起点
    TitleTextView ttvCrLength; //里程
    TitleTextView ttvCrYou; //燃油费
    TitleTextView ttvCrRoad; //路桥费
    TitleTextView ttvCrPark;  //停车费
    TitleTextView ttvCrEnd;  //目的地
    TitleTextView ttvCrCarNo;  //车牌编号
    TitleTextView ttvCrStartTime; //用车开始时间
    TitleTextView ttvCrEndTime; //用车终期时间
    TitleTextView ttvTaxiStarttime; //开始时间
    TitleTextView ttvTaxiEndtime; //结束时间
    TitleTextView ttvZaocan; //早餐
    TitleTextView ttvWucan; //午餐
    TitleTextView ttvWancan; //晚餐
    TitleTextView ttvAirlineFuelFee;
    TitleTextView ttvAirTicketPrice; //机票价格
    TitleTextView ttvDevelopmentFund; //发展基金
    TitleTextView ttvFuelSurcharge; //燃油附加费
    TitleTextView ttvOtherTaxes; //其他税金
    TitleTextView ttvSend; //到达地
    TitleTextView ttvSstart; //出发地
    TitleTextView ttvDate; //日期
    TitleTextView ttvHasinvoice; //是否含有发票
    TitleTextView ttvNoInvoiceReason; //未提交发票原因
    TitleTextView ttvReplExpense; //替代费用
    TitleTextView ttvInvoiceno; //发票号码
    TitleListView tetEntertainApp; //招待申请
    TitleListView tetEntertainAppHospitality; //招待申请

    TitleTextView ttvDinDate;  //用餐日期
    TitleTextView ttvDinNum;  //用餐人数
    TitleTextView ttvTravelerNum;  //同行人数
    TitleTextView ttvMealDaynum;  //用餐天数
    TitleTextView ttvCateringco;  //就餐公司
    TitleTextView ttvFstart; //出发地
    TitleTextView ttvFend; //目的地
    TitleTextView ttvTstart; //出发地
    TitleTextView ttvTend; //目的地
    TitleTextView ttvSeat; //座位等级
    TitleTextView ttvOilPrice; //单价
    TitleTextView ttvRoad; //路桥费
    TitleTextView ttvYou; //燃油费
    TitleTextView ttvPark; //停车费
    TitleTextView ttvStartMeter; //起始公里
    TitleTextView ttvEndMeter; //	结束公里
    TitleTextView ttvSelfStartTime; //开始时间
    TitleTextView ttvSelfEndTime; //结束时间

    TitleTextView ttvCostTime; //上网时间
    TitleTextView ttvAllowanceTraveler; //出差人员
    TitleTextView ttvAllowanceFromDate; //出差开始时间
    TitleTextView ttvAllowanceToDate; //出差结束时间
    //招待费
    TitleTextView ttvReceptionClient,ttvVisitor,ttvTtvEntertainLocation,ttvEntertainStart,ttvEntertainEnd,ttvEntertainTraveler,
            ttvEntertainNum,ttvEntertainCateringCo,ttvEntertainObject,ttvEntertainReason,ttvEntertainCustomerCode,ttvEntertainTypeHospitality;

    TitleTextView ttvSendtime; //到达时间
    TitleTextView ttvSstarttime; //出发时间
    TitleTextView ttvFeetext; //费用说明
    TitleTextView ttvDiscount; //折扣
    TitleTextView ttvMealtype; //补贴类型
    TitleTextView ttvBranchName,ttvBranchStarttime,ttvBranchEndtime,ttvBranchDayNum;//归属地
    TitleTextView ttvLocationName,ttvLocationStarttime,ttvLocationEndtime,ttvLocationDayNum;//办公地点

    TitleTextView ttvCrspfromdate;
    /**
     * The electronic invoice link. initViewShow makes it visible only for data sources 12, 15 and
     * 16, and its clicks are routed to onClick.
     */
    private TextView invoice;
    private TextView invoiceFlag;//是否有电子发票
    TitleTextView ttvOverseas;//境外
    TitleTextView ttvNationality;//国籍
    TitleTextView ttvTransactionCode;//交易代码
    TitleTextView ttvHandmadePaper;//手写纸质
    private ExpenseTypeEntity typeEntity;
    private List<ExpenseTypeEntity> expenseCodetities;

    /**
     * Created eagerly because CityCode, CityName and CityType may arrive in any order. getStdType
     * reads the city code and type from it to decide whether a city-based standard request is
     * sent.
     */
    private CityInfoEntity cityInfoEntity = new CityInfoEntity();

    /**
     * Created in initData before the form request. The ExpenseIcon case needs it to map an icon
     * code to a drawable id.
     */
    private TypeHelper typehelper;
    /**
     * Category and type names for the type row. ExpenseType and ExpenseCat each rewrite the row
     * from both fields, so the final text is complete once both entries have been read.
     */
    private String cat ;
    private String typeName ;
    /**
     * Expense code from the ExpenseCode entry. showTax matches it against the code list,
     * initGiftDetails matches it against the gift codes, and the standard lookups send it as the
     * expense id.
     */
    private String typeCode ;
    private String expenseItemCat;
    private String expenseItemCatCode;
    private String expenseItemType;
    private String  expenseItemCode;
    /**
     * Names of the three reimbursement kinds, collected in dealData. A kind missing from the
     * response leaves its name empty, and the class row then shows nothing.
     */
    private String travelType = "";
    private String dailyType = "";
    private String specialType = "";

    /**
     * Filled from the Tag entry. dealData passes it to showExpenseHideView to choose the category
     * section, and getExpenseStd returns early while it is blank.
     */
    private String expenseTag = "";//费用Tag
    /**
     * Filled from InvoiceTypeCode. dealData compares it with 1003, 1004 and 1005 for the
     * expense-date check, and 1004 also reveals the flight-fee rows during initViewShow.
     */
    private String invoiceTypeCode = "";
    private String oldInvoceNum = "";
    /**
     * Route record taken from getDriveCar. It fills the route panel, and its id opens
     * MapRouteDetailsActivity when the route button is clicked.
     */
    private MapRouteDetailsEntity mapRouteDetailsEntity;
    /**
     * Ride order taken from getDidiOrder. When present it overwrites the route panel texts and
     * hides the route button.
     */
    private DidiDetailsEntity didiDetailsEntity;
    /**
     * Activity ids and names for the project activity row. The row text is built only when
     * ProjectActivityLv2Name arrives, so the level 1 name must be read before it to appear.
     */
    private int projectActivityLv1;
    private String projectActivityLv1Name;
    private int projectActivityLv2;
    private String projectActivityLv2Name;

    private TitleTextView reimbursementType;//费用类别
    private TitleTextView localAmount;//金额
    private TitleTextView exchangerate;//汇率
    private TitleTextView classtype;//报销类型
    private TitleTextView city;//城市
    private TitleTextView dayNum;//出差天数
    private TitleTextView tax;//税率
    private TitleTextView btdayNum;//差旅申请天数
    private TitleTextView btamount;//差旅补助金额
    private TitleTextView date;
    private BaiWInvExpenseEntity baiWCloudInv;//百望云信息
    private WXCardExpenseEntity weiXinCardInv;//微信卡包信息

    /**
     * accountNO, spsqm, fp_dm and fp_hm are collected from the field list. They are bundled under
     * their upper-case keys only when data source 12 is clicked.
     */
    private String accountNO;
    private String spsqm;
    private String fp_dm;
    private String fp_hm;
    private int fP_ActTyp;
    private String bxdh;
    private String bxrq;
    private String bxsqm;

    /**
     * Invoice data source read from DataSource. Values 12, 15 and 16 reveal the invoice link and
     * choose the loader in onClick. It stays 1 when the field is blank or absent.
     */
    private int dataSource = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so that type, entity, procId and flowGuid are
        // already set for anything the base class runs during creation.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt(TYPE);
            // The entity may be null here; taskId then stays 0. initData still reads entity, so a
            // null record fails there instead of being skipped.
            entity = extras.getParcelable(DATA);
            procId = extras.getString("PROCID");
            // Bundle.getString returns null for a missing key, so procId and flowGuid lose their
            // empty-string defaults when the extras lack them. Both values go unchanged into the
            // form request.
            flowGuid = extras.getString("FLOWGUID");
            if (entity != null)
                taskId = entity.getTaskId();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle("费用详情");
    }

    @Override
    public void initView() {
        // The layout must be installed first; findViewById before setContentViewMy would return
        // null for every id below.
        setContentViewMy(R.layout.activity_expense_review);
        tax = (TitleTextView) findViewById(R.id.ttv_tax);
        exchangerate = (TitleTextView) findViewById(R.id.ttv_exchangerate);
        localAmount = (TitleTextView) findViewById(R.id.ttv_bencurrecy);
        reimbursementType = (TitleTextView)findViewById(R.id.ttv_type);
        classtype = (TitleTextView)findViewById(R.id.ttv_typeclass);
        city = (TitleTextView) findViewById(R.id.ttv_city);
        dayNum = (TitleTextView) findViewById(R.id.tet_daynum);
        btamount = (TitleTextView) findViewById(R.id.ttv_btamount);
        btdayNum = findViewById(R.id.tet_btdaynum);
        date = findViewById(R.id.ttv_date);
        invoice = findViewById(R.id.tv_invoice);
        invoiceFlag = findViewById(R.id.tv_invoice_flag);
        mReserved.hideApprover();
        // When CompanyUtil.isAnMeiTe() is true, the visitor row's content area gets a minimum
        // height of 100 pixels, leaving room for longer visitor text.
        if (CompanyUtil.isAnMeiTe()) {
            ttvVisitor.getLl_content().setMinimumHeight(100);
        }
    }

    @Override
    public void initData() {
        // The helper must exist before the form reply reaches initViewShow, where the ExpenseIcon
        // case calls it.
        typehelper = new TypeHelper(this);
        // Loads the line with request type 3 and row 0, for the entity's task id and grid order.
        // entity must be non-null at this point.
        getFormData(3, type, 0, taskId, entity.getGridOrder());
    }

    /**
     * Sends the form request tagged with TAG. start shows the progress indicator and complite
     * dismisses it. Only a successful reply that parses to a non-null entity reaches dealData.
     */
    public void getFormData(int requestType, int type, int rowNo, int taskId, int gridOrder) {
        NetAPI.getExpenseFormData(requestType, type, rowNo, taskId, gridOrder, procId, flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // Stops when the activity was destroyed while the request was in flight, so the
                // views of a closed screen are never touched.
                if (isDestroy())
                    return;
                // Gson returns null for an empty body. In that case dealData is skipped and the
                // main scroll view keeps its layout state.
                ExpenseMainViewEntity data = new Gson().fromJson(result, ExpenseMainViewEntity.class);
                if (data != null) {
                    dealData(data);
                    // The scroll view is revealed only after dealData has set every row's text and
                    // visibility.
                    svMain.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);
    }

    /**
     * Applies one response in a fixed order. The field lists are stored first, then initViewShow
     * fills values and flags, then showTax and the date check adjust the tax rows.
     * showExpenseHideView then reveals the category section, followed by the hotel price, claim
     * policy, cost sharing, gift details, route panel and class row. Moving initViewShow later
     * would leave typeCode, expenseTag, invoiceTypeCode and the reserve1 flags unset for every
     * step that reads them.
     */
    public void dealData(ExpenseMainViewEntity data) {

        hotelFields = data.getHotelFields();
        flightFields = data.getFlightFields();
        mealsFields = data.getMealsFields();
        trainFields = data.getTrainFields();
        selfDriveFields = data.getSelfDriveFields();
        correspondence = data.getCorrespondence();
        allowanceFields = data.getAllowanceFields();
        transFields = data.getTransFields();
        hospitality = data.getHospitality();
        corpCar = data.getCorpCar();
        taxi = data.getTaxi();
        formFields = data.getFormFields();
        weiXinCardInv = data.getWeiXinCardInv();
        baiWCloudInv = data.getBaiWCloudInv();
        invSettingDtosEntities = data.getExpenseInvSettingDtos();
        // Must run before showTax and showExpenseHideView, because it sets typeCode, expenseTag
        // and the reserve1 and num flags they branch on.
        initViewShow();
        // Assigned after initViewShow and just before showTax, which is the only method in this
        // class that reads it.
        expenseCodetities = data.getExpenseCodeList();
        showTax();
        //增值发票展示字段
        if ("1003".equals(invoiceTypeCode) || "1004".equals(invoiceTypeCode) || "1005".equals(invoiceTypeCode) ) {
            // The pattern is yyyy/MM/dd. A date row written in any other form throws
            // ParseException, which is only printed, so the tax and flight rows keep the state
            // showTax gave them.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            try {
                // For invoice type codes 1003, 1004 and 1005, an expense date before the fixed
                // cutoff hides the flight-fee rows, emptying their text, and the five tax rows.
                // This overrides whatever showTax just revealed.
                if (format.parse(ttvDate.getText()).before(format.parse("2019/04/01"))) {
                    setFlightView(View.GONE);
                    ttvShuilv.setVisibility(View.GONE);
                    ttvTax.setVisibility(View.GONE);
                    ttvExctax.setVisibility(View.GONE);
                    ttvInvPmtTax.setVisibility(View.GONE);
                    ttvInvPmtAmountExclTax.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Runs after initViewShow, so expenseTag and typeCode are already set when the category
        // section and its standard lookups start.
        showExpenseHideView(expenseTag,false);
        // The average price is recomputed only when the Hotel config made its row visible,
        // replacing the HotelPrice value that initViewShow wrote.
        if (ttvHotelprice.getVisibility() == View.VISIBLE)
            setHotelPrice();

        // The same claim policy goes to the top and bottom views; only the boolean flag differs
        // between them.
        cpvTop.setData(data.getClaimPolicy(), true);
        cpvBottom.setData(data.getClaimPolicy(), false);
        mapRouteDetailsEntity = data.getDriveCar();
        didiDetailsEntity = data.getDidiOrder();
        // The user share list is passed only when both the form data and its share data exist;
        // otherwise null goes in its place.
        if (data.getFormData() == null || data.getFormData().getExpenseShareData()== null) {
            csvDetails.setData(data.getExpenseShare(), data.getExpenseShareFields(),null);
        }else{
            csvDetails.setData(data.getExpenseShare(), data.getExpenseShareFields(),data.getFormData().getExpenseShareData().getSa_ExpenseUserShare());
        }
        // Gift details compare against typeCode, so this also relies on initViewShow having run.
        initGiftDetails(data);
        // A route record opens the route panel and the order-source line, and replaces the date
        // row text with its departure time. This happens after the cutoff check, so that check saw
        // the form's own date.
        if (mapRouteDetailsEntity != null) {
            llMapRoute.setVisibility(View.VISIBLE);
            tvFormfrom.setVisibility(View.VISIBLE);
            ttvDate.setText(mapRouteDetailsEntity.getDepartureTime());
            tvMileage.setText(mapRouteDetailsEntity.getMileage());
            tvStartaddress.setText(mapRouteDetailsEntity.getDepartureName());
            tvEndaddress.setText(mapRouteDetailsEntity.getArrivalName());
            tvStarttime.setText(mapRouteDetailsEntity.getDepartureTimeStr());
            tvEndtime.setText(mapRouteDetailsEntity.getArrivalTimeStr());
            tvFormfrom.setText(getString(R.string.dingdanlaiyuan) + getString(R.string.zijiache));
        }

        // A ride order reuses the same panel. The route button is hidden, and the mileage slot
        // shows the paid amount with the yuan unit label. When a route record is also present,
        // this block runs second and its texts win.
        if (didiDetailsEntity != null) {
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

        //费用类别
        if(data.getReimbursementTypes() != null && data.getReimbursementTypes().size() > 0){
            // Collects the name for each type 1, 2 and 3. A later entry of the same type replaces
            // an earlier one, and other types are ignored.
            for(ReimbursementTypeEntity entity1: data.getReimbursementTypes()){
                if(entity1.getType() == 1){
                    travelType = entity1.getName();//出差
                }else if(entity1.getType() == 2){
                    dailyType = entity1.getName();//日常
                }else if(entity1.getType() == 3){
                    specialType = entity1.getName();//专项
                }
            }
        }
        // Type 1 and type 2 pick their own names. Any other value, such as the 0 that getInt
        // returns for a missing TYPE key, uses the type-3 name.
        if(type == 1){//出差
            classtype.setText(travelType);
        }else if(type == 2){//日常
            classtype.setText(dailyType);
        }else{
            classtype.setText(specialType);
        }
    }

    //设置 可用性
    private void setViewShow(ViewInfoEntity info, View view) {
        // Null configs or views are ignored, so callers may pass rows or entries that are absent.
        // isShow 0 hides the view and 1 shows it; any other value leaves the current visibility
        // unchanged.
        if (info == null || view == null) return;
        switch (info.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1://可用
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    //提示
    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        // Dispatches on the widget class. A TitleTextView only gets its title. The editable
        // widgets also get the value, the required flag and a hint, and SelectEditText gets a
        // title. A blank description keeps the layout's title. Unlike setViewShow, this
        // dereferences entity without a null check.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((TitleTextView) view).setTitle(entity.getDescription());
        } else if (view instanceof TitleEditText) {
            //标题
            if (!StringUtil.isBlank(entity.getDescription()))
                ((TitleEditText) view).setTitle(entity.getDescription());
            //填充内容
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((TitleEditText) view).setText(entity.getFieldValue());
            //判断是否为空
            if (entity.getIsRequired() == 0) {
                // Optional field: the server tip, when present, becomes the hint unchanged.
                if (!StringUtil.isBlank(entity.getTips()))
                    ((TitleEditText) view).setContentHint(entity.getTips());
            } else if (entity.getIsRequired() == 1) {
                ((TitleEditText) view).setIsNotNull(1);
                // Required field: the hint is the tip followed by the approve_required string, or
                // that string alone when there is no tip. For example, tip "Amount" gives "Amount"
                // plus approve_required.
                if (!StringUtil.isBlank(entity.getTips()))
                    ((TitleEditText) view).setContentHint(entity.getTips() + getString(R.string.approve_required));
                else
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
            }
        } else if (view instanceof TitleEditTextFuAmount) {
            //标题
            if (!StringUtil.isBlank(entity.getDescription()))
                ((TitleEditTextFuAmount) view).setTitle(entity.getDescription());
            //填充内容
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((TitleEditTextFuAmount) view).setText(entity.getFieldValue());
            //判断是否为空
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips()))
                    ((TitleEditTextFuAmount) view).setContentHint(entity.getTips());
            } else if (entity.getIsRequired() == 1) {
                ((TitleEditTextFuAmount) view).setIsNotNull(1);
                if (!StringUtil.isBlank(entity.getTips()))
                    ((TitleEditTextFuAmount) view).setContentHint(entity.getTips() + getString(R.string.approve_required));
                else
                    ((TitleEditTextFuAmount) view).setContentHint(getString(R.string.approve_required));
            }
        } else if (view instanceof TitleEditTextAmount) {
            //标题
            if (!StringUtil.isBlank(entity.getDescription()))
                ((TitleEditTextAmount) view).setTitle(entity.getDescription());
            //填充内容
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((TitleEditTextAmount) view).setText(entity.getFieldValue());
            //判断是否为空
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips()))
                    ((TitleEditTextAmount) view).setContentHint(entity.getTips());
            } else if (entity.getIsRequired() == 1) {
                ((TitleEditTextAmount) view).setIsNotNull(1);
                if (!StringUtil.isBlank(entity.getTips()))
                    ((TitleEditTextAmount) view).setContentHint(entity.getTips() + getString(R.string.approve_required));
                else
                    ((TitleEditTextAmount) view).setContentHint(getString(R.string.approve_required));
            }
        } else if (view instanceof VoiceEditText) {
            //标题
            if (!StringUtil.isBlank(entity.getDescription()))
                ((VoiceEditText) view).setTitle(entity.getDescription());
            //填充内容
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((VoiceEditText) view).setText(entity.getFieldValue());
            //判断是否为空
            if (entity.getIsRequired() == 0) {
                // VoiceEditText takes its hint through setHint instead of setContentHint, with the
                // same tip and required-marker rules.
                if (!StringUtil.isBlank(entity.getTips()))
                    ((VoiceEditText) view).setHint(entity.getTips());
            } else if (entity.getIsRequired() == 1) {
                ((VoiceEditText) view).setIsNotNull(1);
                if (!StringUtil.isBlank(entity.getTips()))
                    ((VoiceEditText) view).setHint(entity.getTips() + getString(R.string.approve_required));
                else
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
            }
        } else if (view instanceof SelectEditText) {
            //标题
            if (!StringUtil.isBlank(entity.getDescription()))
                ((SelectEditText) view).setTitle(entity.getDescription());
        } else {
            entity.getIsRequired();
        }
    }

    /**
     * Writes only a non-blank value into an existing view, so a blank value keeps whatever text
     * the row already had. The view is cast to TitleTextView and must be one.
     */
    private void setfieldValue(ViewInfoEntity entity, View view) {
        //填充内容
        if (!StringUtil.isBlank(entity.getFieldValue())&&view!=null)
            ((TitleTextView) view).setText(entity.getFieldValue());
    }
    /**
     * Walks formFields once, in server order, dispatching each entry by field name to fill a row
     * or store a value; unknown names fall through. Several cases read what earlier entries
     * stored. ExpenseItemCat reads ExpenseItemCode's num and ExpenseItemType, NoInvReason and
     * ReplExpenseCode read HasInvoice's reserve1, and the overseas-only rows read Overseas's num.
     * Those fields must therefore precede their dependents in the list.
     */
    public void initViewShow() {
        for (ViewInfoEntity info : formFields) {

            // Entries without a field name are skipped, because a switch on a null String throws
            // NullPointerException.
            if (StringUtil.getInstance().isNullStr(info.getFieldName())) continue;

            switch (info.getFieldName()) {
                case "Amount":
                    setViewShow(info,ttvAmount);
                    setViewHintAndTitle(info,ttvAmount);
                    setfieldValue(info,ttvAmount);
                    // For company id 9676, the amount, currency, exchange-rate and local-amount
                    // rows get replacement titles. These are set after setViewHintAndTitle, so
                    // they win over the config description.
                    if(UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 9676){
                        ttvAmount.setTitle(getString(R.string.fapiaojine));
                    }
                    break;
                case "CurrencyCode":
                    setViewShow(info,ttvCurrency);
                    setViewHintAndTitle(info,ttvCurrency);
                    if(UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 9676){
                        ttvCurrency.setTitle(getString(R.string.fapiaobizhong));

                    }
					break;
                case "Currency":
                    setfieldValue(info,ttvCurrency);
                    break;
                case "ExchangeRate":
                    setViewShow(info,ttvExchangerate);
                    setViewHintAndTitle(info,ttvExchangerate);
                    setfieldValue(info,ttvExchangerate);
                    if(UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 9676){
                        ttvExchangerate.setTitle("付款汇率");
                    }
                    break;
                case "LocalCyAmount":
                    setViewShow(info,ttvBencurrecy);
                    setViewHintAndTitle(info,ttvBencurrecy);
                    setfieldValue(info,ttvBencurrecy);
                    if(UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 9676){
                        ttvBencurrecy.setTitle("报销金额");

                    }
					break;
                case "InvCyPmtExchangeRate":
                    setViewShow(info,ttvInvCyPmtExchangeRate);
                    setViewHintAndTitle(info,ttvInvCyPmtExchangeRate);
                    // These two rows take the value even when it is blank, unlike rows filled
                    // through setfieldValue, which keep their old text.
                    ttvInvCyPmtExchangeRate.setText(info.getFieldValue());
                    break;
                case "InvPmtAmount":
                    setViewShow(info,ttvInvPmtAmount);
                    setViewHintAndTitle(info,ttvInvPmtAmount);
                    ttvInvPmtAmount.setText(info.getFieldValue());
                    break;
                case "InvoiceType":
                    setViewHintAndTitle(info,ttvInvoiceType);
                    // Visibility is not set here. isShow is stored as text in reserve1 and the
                    // numeric value in num, and showTax later decides from both.
                    ttvInvoiceType.setReserve1(info.getIsShow() + "");
                    // Only numeric values are parsed, so a non-numeric code leaves num unchanged
                    // instead of throwing NumberFormatException.
                    if (!StringUtil.isBlank(info.getFieldValue()) && StringUtil.isNumeric(info.getFieldValue())) {
                        ttvInvoiceType.setNum(Integer.parseInt(info.getFieldValue()));
                    }
                    break;
                case "InvoiceTypeName":
                    ttvInvoiceType.setText(info.getFieldValue());
                    break;
                    case "InvoiceTypeCode": //发票类型代码
                        // Kept for the date check in dealData. The code 1004 also reveals the
                        // flight-fee rows here.
                        invoiceTypeCode = info.getFieldValue();
                        if ("1004".equals(info.getFieldValue())) {
                            setFlightView(View.VISIBLE);
                        }
                        break;
                case "AirlineFuelFee":
                    ttvAirlineFuelFee.setText(info.getFieldValue());
                    break;
                case "AirTicketPrice":
                    ttvAirTicketPrice.setText(info.getFieldValue());
                    break;
                case "DevelopmentFund":
                    ttvDevelopmentFund.setText(info.getFieldValue());
                    break;
                case "FuelSurcharge":
                    ttvFuelSurcharge.setText(info.getFieldValue());
                    break;
                case "OtherTaxes":
                    ttvOtherTaxes.setText(info.getFieldValue());
                    break;
                case "TaxRate":
                    // TaxRate, Tax, ExclTax, InvPmtTax and InvPmtAmountExclTax store isShow in
                    // reserve1 instead of showing the row now. showTax reveals each one only when
                    // that stored flag is "1".
                    setViewHintAndTitle(info,ttvShuilv);
                    ttvShuilv.setText(info.getFieldValue());
                    ttvShuilv.setReserve1(info.getIsShow() + "");
                    break;
                case "Tax":
                    setViewHintAndTitle(info,ttvTax);
                    setfieldValue(info,ttvTax);
                    ttvTax.setReserve1(info.getIsShow() + "");
                    break;
                case "ExclTax":
                    setViewHintAndTitle(info,ttvExctax);
					setfieldValue(info,ttvExctax);
                    ttvExctax.setReserve1(info.getIsShow() + "");
                    break;
                case "InvPmtTax":
                    setViewHintAndTitle(info,ttvInvPmtTax);
					setfieldValue(info,ttvInvPmtTax);
                    ttvInvPmtTax.setReserve1(info.getIsShow() + "");
                    break;
                case "InvPmtAmountExclTax":
                    setViewHintAndTitle(info,ttvInvPmtAmountExclTax);
					setfieldValue(info,ttvInvPmtAmountExclTax);
                    ttvInvPmtAmountExclTax.setReserve1(info.getIsShow() + "");
                    break;
                // Sets the type row's visibility and title and keeps the code. The row's text
                // comes from the ExpenseCat and ExpenseType cases.
                case "ExpenseCode":
                    setViewShow(info,ttvType);
                    setViewHintAndTitle(info,ttvType);
                    typeCode = info.getFieldValue();
                    break;
                case "ExpenseType":
                    typeName = info.getFieldValue();
                    // Both cases rebuild the row from cat and typeName, so the last of the two
                    // entries read produces the full cat/typeName text.
                    ttvType.setText((cat + "/" + typeName));
                    break;
                case "ExpenseCat":
                    cat = info.getFieldValue();
                    ttvType.setText((cat + "/" + typeName));
                    break;
                case "ExpenseIcon":
                    String enIcon = info.getFieldValue();
                    // typehelper maps the icon code to a drawable id in mode 2.
                    // setCompoundDrawables draws with the drawable's own bounds, unlike the
                    // WithIntrinsicBounds variant, so the bounds are set to 60 by 60 pixels before
                    // the icon is placed at the right.
                    Drawable iconDrawable = getResources().getDrawable(typehelper.getIcByCode(enIcon, 2));
                    iconDrawable.setBounds(0, 0, 60, 60);
                    ttvType.getTv_type2().setCompoundDrawables(null, null, iconDrawable, null);
                    break;
                case "Tag":
                    expenseTag = info.getFieldValue();
                    break;
                case "ExpenseItemCode"://费用科目
                    setViewHintAndTitle(info,ttvCategoryItem);
                    // num keeps isShow so that the ExpenseItemCat case can decide visibility once
                    // both names are known.
                    ttvCategoryItem.setNum(info.getIsShow());
                    expenseItemCode = info.getFieldValue();
                    break;
                case "ExpenseItemType":
                    expenseItemType = info.getFieldValue();
                    break;
                case "ExpenseItemCatCode":
                    expenseItemCatCode = info.getFieldValue();
                    break;
                case "ExpenseItemCat":
                    expenseItemCat = info.getFieldValue();
                    // The item row is shown only when ExpenseItemCode allowed it (num 1) and at
                    // least one of the two names is non-blank. The text is built by
                    // StringUtil.addStr with a slash separator.
                    if (ttvCategoryItem.getNum() == 1 && (!StringUtil.isBlank(expenseItemType) || !StringUtil.isBlank(expenseItemCat))) {
                        ttvCategoryItem.setVisibility(View.VISIBLE);
                        ttvCategoryItem.setText(StringUtil.addStr(expenseItemCat, expenseItemType, "/"));
                    }
                    break;
                case "ExpenseDate"://费用发生日期
                    setViewShow(info,ttvDate);
                    setViewHintAndTitle(info,ttvDate);
					setfieldValue(info,ttvDate);
                    break;
                case "PayTypeId":
                    setViewShow(info,ttvPayway);
                    setViewHintAndTitle(info,ttvPayway);
                    break;
                case "PayType":
                    ttvPayway.setText(info.getFieldValue());
                    break;
                case "InvoiceNo":
                    setViewShow(info,ttvInvoiceno);
                    setViewHintAndTitle(info,ttvInvoiceno);
					setfieldValue(info,ttvInvoiceno);
                    // If HasInvoice was read earlier with value 0, the invoice number row is
                    // hidden again after setViewShow may have shown it. The HasInvoice case does
                    // the same when it comes later.
                    if ("0".equals(ttvHasinvoice.getReserve1())) {
                        ttvInvoiceno.setVisibility(View.GONE);
                    }
                    break;
                case "HasInvoice":
                    setViewShow(info,ttvHasinvoice);
                    setViewHintAndTitle(info, ttvHasinvoice);
					// Blank value: the name comes from the setting with type 1, the last one if
					// there are several. reserve1 becomes "1", so the later checks treat the line
					// as having that option.
					if(StringUtil.isBlank(info.getFieldValue())){
						for(ExpenseInvSettingDtosEntity entity1:invSettingDtosEntities){
							if(entity1.getType() == 1){
								ttvHasinvoice.setText(entity1.getName());
							}
						}
						ttvHasinvoice.setReserve1("1");
					}else{
						ttvHasinvoice.setReserve1(info.getFieldValue());
						if ("0".equals(ttvHasinvoice.getReserve1())) {
							ttvInvoiceno.setVisibility(View.GONE);
						}
						for(ExpenseInvSettingDtosEntity entity1:invSettingDtosEntities){
							if((entity1.getType() +"").equals(info.getFieldValue())){
								ttvHasinvoice.setText(entity1.getName());
							}
						}
					}
                    break;
                case "NoInvReason":
                    ttvNoInvoiceReason.setText(info.getFieldValue());
                    ttvNoInvoiceReason.setTitle(info.getDescription());
                    ttvNoInvoiceReason.setReserve1(info.getIsShow() + "");
                    // The reason row is shown only when the invoice value is "0" and the reason's
                    // own isShow, stored as text in reserve1, is "1".
                    if (ttvHasinvoice.getReserve1().equals("0") && ttvNoInvoiceReason.getReserve1().equals("1")) {
                        ttvNoInvoiceReason.setVisibility(View.VISIBLE);
                    }
                    break;
                case "ReplExpenseCode":
                    ttvReplExpense.setIsNotNull(info.getIsRequired());
                    ttvReplExpense.setReserve1(info.getFieldValue());
                    ttvReplExpense.setTitle(info.getDescription());
                    ttvReplExpense.setNum(info.getIsShow());
                    // Value "2" shows the replacement-expense row when its isShow is 1, and also
                    // the no-invoice reason when that row is allowed. The second check reads
                    // NoInvReason's reserve1, so that entry must have been read first.
                    if (ttvHasinvoice.getReserve1().equals("2") && ttvReplExpense.getNum() == 1) {
                        ttvReplExpense.setVisibility(View.VISIBLE);
                    }
                    if (ttvHasinvoice.getReserve1().equals("2") && ttvNoInvoiceReason.getReserve1().equals("1")) {
                        ttvNoInvoiceReason.setVisibility(View.VISIBLE);
                    }
                    break;
                case "ReplExpenseType":
                    ttvReplExpense.setText(info.getFieldValue());
                    break;
                case "Attachments":
                    // Attachments and Files each pass the whole entry to their picker view, which
                    // reads the value itself.
                    ppfvView.setData(info);
                    break;
                case "Files":
                    ppfvView1.setData(info);
                    break;
                case "CostCenterId":
                    setViewShow(info, ttvCenter);
                    setViewHintAndTitle(info, ttvCenter);
                    break;
                case "CostCenter":
                    setfieldValue(info, ttvCenter);
                    break;
                case "ProjId":
                    setViewShow(info, ttvProj);
                    setViewHintAndTitle(info, ttvProj);
                    break;
                case "ProjName":
                    setfieldValue(info, ttvProj);
                    break;
                case "ProjectActivityLv1":
                    projectActivityLv1 = StringUtil.getInt(info.getFieldValue());
                    break;
                case "ProjectActivityLv1Name":
                    setViewShow(info, ttvProjActivity);
                    setViewHintAndTitle(info, ttvProjActivity);
                    projectActivityLv1Name = info.getFieldValue();
                    break;
                case "ProjectActivityLv2":
                    projectActivityLv2 = StringUtil.getInt(info.getFieldValue());
                    break;
                case "ProjectActivityLv2Name":
                    projectActivityLv2Name = info.getFieldValue();
                    ttvProjActivity.setText(StringUtil.addStr(projectActivityLv1Name, projectActivityLv2Name, "/"));
                    break;
                case "ClientId":
                    setViewShow(info, ttvClient);
                    setViewHintAndTitle(info, ttvClient);
                    break;
                case "ClientName":
                    setfieldValue(info, ttvClient);
                    break;
                case "SupplierId":
                    setViewShow(info, ttvSupplier);
                    setViewHintAndTitle(info, ttvSupplier);
                    break;
                case "SupplierName":
                    setfieldValue(info, ttvSupplier);
                    break;
                case "Overseas":
                    setViewShow(info, ttvOverseas);
                    setViewHintAndTitle(info, ttvOverseas);
                    // Only "1" counts as yes. num mirrors it as 1 or 0 and is read by the
                    // Nationality, TransactionCode and HandmadePaper cases.
                    ttvOverseas.setText(getString("1".equals(info.getFieldValue()) ? R.string.yes : R.string.no));
                    ttvOverseas.setNum("1".equals(info.getFieldValue()) ? 1 : 0);
                    break;
                case "Nationality":
                    setViewShow(info, ttvNationality);
                    setViewHintAndTitle(info, ttvNationality);
                    ttvNationality.setText(info.getFieldValue());
                    ttvNationality.setNum(info.getMasterId());
                    ttvNationality.setObject(info.getIsShow());
                    // The row stays only for overseas lines whose config shows it; every other
                    // combination hides it, overriding setViewShow. isShow is also kept in the
                    // object slot.
                    if (ttvOverseas.getNum() == 1 && info.getIsShow() == 1) {

                    } else {
                        ttvNationality.setVisibility(View.GONE);
                    }
                    break;
                case "NationalityId":
                    ttvNationality.setReserve1(info.getFieldValue());
                    break;
                case "TransactionCode":
                    setViewShow(info, ttvTransactionCode);
                    setViewHintAndTitle(info, ttvTransactionCode);
                    ttvTransactionCode.setText(info.getFieldValue());
                    ttvTransactionCode.setObject(info.getIsShow());
                    // Same overseas rule as Nationality. It reads Overseas's num, so Overseas must
                    // come earlier in the list.
                    if (ttvOverseas.getNum() == 1 && info.getIsShow() == 1) {

                    } else {
                        ttvTransactionCode.setVisibility(View.GONE);
                    }
                    break;
                case "TransactionCodeId":
                    ttvTransactionCode.setReserve1(info.getFieldValue());
                    break;
                case "HandmadePaper":
                    setViewShow(info, ttvHandmadePaper);
                    setViewHintAndTitle(info, ttvHandmadePaper);
                    ttvHandmadePaper.setObject(info.getIsShow());
                    ttvHandmadePaper.setText(getString("1".equals(info.getFieldValue()) ? R.string.yes : R.string.no));
                    if (ttvOverseas.getNum() == 1 && info.getIsShow() == 1) {

                    } else {
                        ttvHandmadePaper.setVisibility(View.GONE);
                    }
                    break;
                case "ExpenseDesc":
                    setViewShow(info, ttvFeetext);
                    setViewHintAndTitle(info, ttvFeetext);
                    ttvFeetext.setText(info.getFieldValue());
                    break;
                case "AccountItemCode":
                    ttvAccountItem.setReserve1(info.getFieldValue());
                    break;
                case "AccountItem":
                    setViewShow(info, ttvAccountItem);
                    setViewHintAndTitle(info, ttvAccountItem);
                    ttvAccountItem.setText(info.getFieldValue());
                    break;
                case "Remark":
                    mReserved.addEntry(info);
                    break;
                case "CityCode":
                    setViewHintAndTitle(info, ttvCity);
                    // A blank city code is stored as an empty string, which getStdType treats as
                    // "no city" and therefore sends no city-based request.
                    cityInfoEntity.setCityCode(StringUtil.isBlank(info.getFieldValue()) ? "" : info.getFieldValue());
                    break;
                case "CityName":
                    ttvCity.setText(info.getFieldValue());
                    cityInfoEntity.setCityName(info.getFieldValue());
                    break;
                case "CityType":
                    // The type is parsed only when non-blank; otherwise cityInfoEntity keeps its
                    // default, which getStdType sends as the city level.
                    if (!StringUtil.isBlank(info.getFieldValue())) {
                        cityInfoEntity.setCityType(Integer.parseInt(info.getFieldValue()));
                    }
                    break;
                case "TotalDays":
                    // TotalDays fills both the hotel day row and the allowance day row. The hotel
                    // one is also the divisor source in setHotelPrice.
                    ttvDaynum.setTitle(info.getDescription());
                    ttvDaynum.setText(info.getFieldValue());
                    tetBtdaynum.setTitle(info.getDescription());
                    tetBtdaynum.setText(info.getFieldValue());
                    break;
                case "CheckInDate":
                    ttvCheckIn.setText(info.getFieldValue());
                    break;
                case "CheckOutDate":
                    ttvCheckOut.setText(info.getFieldValue());
                    break;
                case "HotelPrice":
                    ttvHotelprice.setText(info.getFieldValue());
                    break;
                case "HotelName":
                    ttvHotelName.setText(info.getFieldValue());
                    break;
                case "Rooms":
                    ttvHotelNum.setText(info.getFieldValue());
                    break;
                case "DiningStartDate":
                    // Keeps only the text before the first space, dropping a time part; for
                    // example, "D 08:00" becomes "D". The trimmed value is written back into the
                    // entry.
                    info.setFieldValue(StringUtil.isBlank(info.getFieldValue()) ? "" : info.getFieldValue().split(" ")[0]);
                    ttvDinDate.setText(info.getFieldValue());
                    break;
                case "DiningEndDate":
                    info.setFieldValue(StringUtil.isBlank(info.getFieldValue()) ? "" : info.getFieldValue().split(" ")[0]);
                    // The end date is appended to the start date already in the row, joined with a
                    // dash by StringUtil.addStr, so DiningStartDate must come first.
                    ttvDinDate.setText(StringUtil.addStr(ttvDinDate.getText(), info.getFieldValue(), "-"));
                    break;
                case "DiningNumber":
                    ttvDinNum.setText(info.getFieldValue());
                    break;
                case "FellowOfficersId":
                    ttvTraveler.setReserve1(info.getFieldValue());
                    break;
                case "FellowOfficers":
                    ttvTraveler.setText(info.getFieldValue());
                    break;
                case "TotalPeople":
                    ttvTravelerNum.setText(info.getFieldValue());
                    break;
                case "MealsTotalDays":
                    ttvMealDaynum.setText(info.getFieldValue());
                    break;
                case "CateringCo":
                    ttvCateringco.setText(info.getFieldValue());
                    break;
                case "Breakfast":
                    ttvZaocan.setText(info.getFieldValue());
                    break;
                case "Lunch":
                    ttvWucan.setText(info.getFieldValue());
                    break;
                case "Supper":
                    ttvWancan.setText(info.getFieldValue());
                    break;
                case "FDCityName":
                    ttvFstart.setText(info.getFieldValue());
                    break;
                case "FACityName":
                    ttvFend.setText(info.getFieldValue());
                    break;
                case "ClassName":
                    // Codes "1", "2" and "3" select the jingjicang, shangwucang and toudengcang
                    // strings. Any other code, or a blank one, leaves the cabin row empty.
                    if (!StringUtil.isBlank(info.getFieldValue())) {
                        switch (info.getFieldValue()) {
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
                    break;
                case "Discount":
                    ttvDiscount.setText(info.getFieldValue());
                    break;
                case "TDCityName":
                    ttvTstart.setText(info.getFieldValue());
                    break;
                case "TACityName":
                    ttvTend.setText(info.getFieldValue());
                    break;
                case "SeatName":
                    ttvSeat.setText(info.getFieldValue());
                    break;
                case "SDCityName":
                    ttvZstart.setText(info.getFieldValue());
                    break;
                case "SACityName":
                    ttvZend.setText(info.getFieldValue());
                    break;
                case "Mileage":
                    ttvLength.setText(info.getFieldValue());
                    break;
                case "CarStd":
                    ttvStd.setText(info.getFieldValue());
                    break;
                case "OilPrice":
                    ttvOilPrice.setText(info.getFieldValue());
                    break;
                case "FuelBills":
                    ttvYou.setText(info.getFieldValue());
                    break;
                case "Pontage":
                    ttvRoad.setText(info.getFieldValue());
                    break;
                case "ParkingFee":
                    ttvPark.setText(info.getFieldValue());
                    break;
                case "StartMeter":
                    ttvStartMeter.setText(info.getFieldValue());
                    break;
                case "EndMeter":
                    ttvEndMeter.setText(info.getFieldValue());
                    break;
                case "SDepartureTime":
                    ttvSelfStartTime.setText(info.getFieldValue());
                    break;
                case "SArrivalTime":
                    ttvSelfEndTime.setText(info.getFieldValue());
                    break;
                case "TransFromDate":
                    // ttvSstarttime's num is set in the Trans branch of showExpenseHideView, which
                    // dealData runs after this loop. This check therefore sees whatever num the
                    // view held beforehand.
                    if (ttvSstarttime.getNum() == 1 && !StringUtil.isBlank(info.getFieldValue())) {
                        info.setFieldValue(info.getFieldValue().split(" ")[0]);
                    }
                    ttvSstarttime.setText(info.getFieldValue());
                    break;
                case "TransToDate":
                    if (ttvSstarttime.getNum() == 1 && !StringUtil.isBlank(info.getFieldValue())) {
                        info.setFieldValue(info.getFieldValue().split(" ")[0]);
                    }
                    ttvSendtime.setText(info.getFieldValue());
                    break;
                case "TransDCityName":
                    ttvSstart.setText(info.getFieldValue());
                    break;
                case "TransACityName":
                    ttvSend.setText(info.getFieldValue());
                    break;
                case "TransTotalDays":
                    ttvTransDays.setText(info.getFieldValue());
                    break;
                case "TransTypeId":
                    ttvTransType.setReserve1(info.getFieldValue());
                    break;
                case "TransType":
                    ttvTransType.setText(info.getFieldValue());
                    break;
                case "AllowanceAmount":
                    // The amount is formatted by MoneyUtils and written to both the allowance and
                    // transport amount rows. The Trans branch later makes the transport one
                    // visible.
                    ttvBtamount.setText(MoneyUtils.defaultformatMoney(info.getFieldValue()));
                    ttvTransAmount.setText(MoneyUtils.defaultformatMoney(info.getFieldValue()));
                    break;
                case "AllowanceUnit":
                    // A unit of 天 reveals the allowance amount and day rows. getExpenseStd can
                    // also reveal them from the standard's unit.
                    if (!StringUtil.isBlank(info.getFieldValue()) && info.getFieldValue().equals("天")) {
                        ttvBtamount.setVisibility(View.VISIBLE);
                        tetBtdaynum.setVisibility(View.VISIBLE);
                    }
                    break;
                case "MealType":
                    // num keeps isShow for getStdType's basis-3 branch. A blank value or "1" shows
                    // yiitanbutie, "0" shows bantianbutie, and any other value leaves the row text
                    // as it was.
                    ttvMealtype.setNum(info.getIsShow());
                    setViewHintAndTitle(info, ttvMealtype);
                    if(StringUtil.isBlank(info.getFieldValue())){
                        ttvMealtype.setText(getString(R.string.yiitanbutie));
                    }else{
                        if(info.getFieldValue().equals("1")){
                            ttvMealtype.setText(getString(R.string.yiitanbutie));
                        }else if(info.getFieldValue().equals("0")){
                            ttvMealtype.setText(getString(R.string.bantianbutie));
                        }
                    }

                    break;
                case "AllowanceFromDate":
                    // isShow is kept as text in reserve1. getExpenseStd shows both allowance date
                    // rows only when it is "1" and the standard's unit is 天.
                    ttvAllowanceFromDate.setReserve1(info.getIsShow() + "");
                    ttvAllowanceFromDate.setText(info.getFieldValue());
                    break;
                case "AllowanceToDate":
                    ttvAllowanceToDate.setText(info.getFieldValue());
                    break;
                case "CrspFromDate":
                    ttvCostTime.setText(info.getFieldValue());
                    break;
                case "CrspToDate":
                    // The end time is appended to the start time with a dash, so CrspFromDate must
                    // come first.
                    ttvCostTime.setText(StringUtil.addStr(ttvCostTime.getText(), info.getFieldValue(), "-"));
                    break;
                case "TravelUserId":
                    ttvAllowanceTraveler.setReserve1(info.getFieldValue());
                    break;
                case "TravelUserName":
                    ttvAllowanceTraveler.setText(info.getFieldValue());
                    break;

                case "ReceptionClientId":
                    // Id fields go into the matching row's reserve1 and name fields into its text.
                    // getExpenseStd later sends the location and traveler ids from reserve1.
                    ttvReceptionClient.setReserve1(info.getFieldValue());
                    break;
                case "ReceptionClientName":
                    ttvReceptionClient.setText(info.getFieldValue());
                    break;

                case "EntertainAppNumber":
                    tetEntertainApp.setReserve1(info.getFieldValue());
                    tetEntertainApp.setTitle(info.getDescription());
                    break;

                case "EntertainAppInfo":
                    tetEntertainApp.setText(info.getFieldValue());
                    break;

                case "EntertainmentType_Hospitality":
                    ttvEntertainTypeHospitality.setReserve1(info.getFieldValue());
                    ttvEntertainTypeHospitality.setTitle(info.getDescription());
                    break;

                case "EntertainmentTypeName_Hospitality":
                    ttvEntertainTypeHospitality.setText(info.getFieldValue());
                    break;

                case "EntertainAppNumber_Hospitality":
                    tetEntertainAppHospitality.setReserve1(info.getFieldValue());
                    tetEntertainAppHospitality.setTitle(info.getDescription());
                    break;

                case "EntertainAppInfo_Hospitality":
                    tetEntertainAppHospitality.setText(info.getFieldValue());
                    break;

                case "CustomerCode":
                    ttvEntertainCustomerCode.setText(info.getFieldValue());
                    break;
                case "ReceptionObject":
                    ttvEntertainObject.setText(info.getFieldValue());
                    break;
                case "ReceptionReason":
                    ttvEntertainReason.setText(info.getFieldValue());
                    break;
                case "ReceptionLocation":
                    ttvTtvEntertainLocation.setText(info.getFieldValue());
                    break;
                case "Visitor":
                    ttvVisitor.setText(info.getFieldValue());
                    break;
                case "VisitorDate":
                    ttvEntertainStart.setText(info.getFieldValue());
                    break;
                case "LeaveDate":
                    ttvEntertainEnd.setText(info.getFieldValue());
                    break;
                case "ReceptionFellowOfficers":
                    ttvEntertainTraveler.setText(info.getFieldValue());
                    break;
                case "ReceptionTotalPeople":
                    ttvEntertainNum.setText(info.getFieldValue());
                    break;
                case "ReceptionCateringCo":
                    ttvEntertainCateringCo.setText(info.getFieldValue());
                    break;

                //公车
                case "CorpCarDCityName":
                    ttvCrStart.setText(info.getFieldValue());
                    break;
                case "CorpCarACityName":
                    ttvCrEnd.setText(info.getFieldValue());
                    break;
                case "CorpCarMileage":
                    ttvCrLength.setText(info.getFieldValue());
                    break;
                case "CorpCarFuelBills":
                    ttvCrYou.setText(info.getFieldValue());
                    break;
                case "CorpCarPontage":
                    ttvCrRoad.setText(info.getFieldValue());
                    break;
                case "CorpCarParkingFee":
                    ttvCrPark.setText(info.getFieldValue());
                    break;
                case "CorpCarNo":
                    ttvCrCarNo.setText(info.getFieldValue());
                    break;
                case "CorpCarFromDate":
                    ttvCrStartTime.setText(info.getFieldValue());
                    break;
                case "CorpCarToDate":
                    ttvCrEndTime.setText(info.getFieldValue());
                    break;
                //出租车
                case "TaxiDCityName":
                    ttvTaxiFrom.setText(info.getFieldValue());
                    break;
                case "TaxiACityName":
                    ttvTaxiTo.setText(info.getFieldValue());
                    break;
                case "TaxiFromDate":
                    ttvTaxiStarttime.setText(info.getFieldValue());
                    break;
                case "TaxiToDate":
                    ttvTaxiEndtime.setText(info.getFieldValue());
                    break;
                case "LocationId":
                    ttvLocationName.setReserve1(info.getFieldValue());
                    break;
                case "Location":
                    ttvLocationName.setText(info.getFieldValue());
                    break;
                case "OfficeFromDate":
                    ttvLocationStarttime.setText(info.getFieldValue());
                    break;
                case "OfficeToDate":
                    ttvLocationEndtime.setText(info.getFieldValue());
                    break;
                case "OfficeTotalDays":
                    ttvLocationDayNum.setText(info.getFieldValue());
                    break;
                case "BranchId":
                    ttvBranchName.setReserve1(info.getFieldValue());
                    break;
                case "Branch":
                    ttvBranchName.setText(info.getFieldValue());
                    break;
                case "OverseasFromDate":
                    ttvBranchStarttime.setText(info.getFieldValue());
                    break;
                case "OverseasToDate":
                    ttvBranchEndtime.setText(info.getFieldValue());
                    break;
                case "OverseasTotalDays":
                    ttvBranchDayNum.setText(info.getFieldValue());
                    break;
                case "DataSource":
                    //发票数据来源
                    if (!StringUtil.isBlank(info.getFieldValue())) {
                        // Parsed only when non-blank; otherwise the previous value, initially 1,
                        // stays.
                        dataSource = Integer.parseInt(info.getFieldValue());
                    }
                    // Sources 12, 15 and 16 reveal the invoice link. onClick picks the loader from
                    // the same value.
                    if (dataSource == 12 ||
                            dataSource == 15 ||
                            dataSource == 16) {
                            invoice.setVisibility(View.VISIBLE);
                        }
                    break;
                case "AccountNo":
                    accountNO = info.getFieldValue();
                    break;
                case "SPSQM":
                    spsqm = info.getFieldValue();
                    break;
                case "FP_DM":
                    fp_dm = info.getFieldValue();
                    break;
                case "FP_HM":
                    fp_hm = info.getFieldValue();
                    break;
                case "FP_ActTyp":
                    if (!StringUtil.isBlank(info.getFieldValue())) {
                        fP_ActTyp = Integer.parseInt(info.getFieldValue());
                    }
                    break;
                case "BXDH":
                    bxdh = info.getFieldValue();
                    break;
                case "BX_RQ":
                    bxrq = info.getFieldValue();
                    break;
                case "BXSQM":
                    bxsqm = info.getFieldValue();
                    break;

                // Remark and Reserved1 to Reserved10 are all appended to the reserved-field view
                // in the order they arrive.
                case "Reserved1":
                    mReserved.addEntry(info);
                    break;
                case "Reserved2":
                    mReserved.addEntry(info);
                    break;
                case "Reserved3":
                    mReserved.addEntry(info);
                    break;
                case "Reserved4":
                    mReserved.addEntry(info);
                    break;
                case "Reserved5":
                    mReserved.addEntry(info);
                    break;
                case "Reserved6":
                    mReserved.addEntry(info);
                    break;
                case "Reserved7":
                    mReserved.addEntry(info);
                    break;
                case "Reserved8":
                    mReserved.addEntry(info);
                    break;
                case "Reserved9":
                    mReserved.addEntry(info);
                    break;
                case "Reserved10":
                    mReserved.addEntry(info);
                    break;
            }

        }
    }

    /**
     * Reveals the section for one expense tag. It walks the matching config list and applies
     * setViewShow and setViewHintAndTitle to each known field, leaving the values initViewShow
     * wrote. A null tag does nothing, an unknown tag matches no case, and an empty or null list
     * applies nothing. SelfDrive and Allowance also start standard lookups, and Office and
     * Overseas show their four rows without consulting a list.
     */
    public void showExpenseHideView(String data, boolean isType) {
        if (data == null) {
            return;
        }
        switch (data) {
            case "Hotel":
                // The hotel price row set here is the one whose visibility makes dealData
                // recompute the average price.
                if (hotelFields != null && hotelFields.size() > 0) {
                    for (ViewInfoEntity info : hotelFields) {
                        switch (info.getFieldName()) {
                            case "CityCode":
                                setViewShow(info,ttvCity);
                                setViewHintAndTitle(info, ttvCity);
                                break;
                            case "HotelName":
                                setViewShow(info,ttvHotelName);
                                setViewHintAndTitle(info, ttvHotelName);
                                break;
                            case "Rooms":
                                setViewShow(info,ttvHotelNum);
                                setViewHintAndTitle(info, ttvHotelNum);
                                break;
                            case "CheckInDate":
                                setViewShow(info,ttvCheckIn);
                                setViewHintAndTitle(info, ttvCheckIn);
                                break;
                            case "CheckOutDate":
                                setViewShow(info,ttvCheckOut);
                                setViewHintAndTitle(info, ttvCheckOut);
                                break;
                            case "TotalDays":
                                setViewShow(info,ttvDaynum);
                                setViewHintAndTitle(info, ttvDaynum);
                                break;
                            case "HotelPrice":
                                setViewShow(info,ttvHotelprice);
                                setViewHintAndTitle(info, ttvHotelprice);
                                break;
                        }
                    }
                }
                break;
            case "Meals":
                if (mealsFields != null && mealsFields.size() > 0) {
                    for (ViewInfoEntity info : mealsFields) {
                        switch (info.getFieldName()) {
                            case "DiningStartDate":
                                setViewShow(info,ttvDinDate);
                                setViewHintAndTitle(info, ttvDinDate);
                                break;
                            case "DiningNumber":
                                setViewShow(info,ttvDinNum);
                                setViewHintAndTitle(info, ttvDinNum);
                                break;
                            case "FellowOfficersId":
                                setViewShow(info,ttvTraveler);
                                setViewHintAndTitle(info, ttvTraveler);
                                break;
                            case "TotalPeople":
                                setViewShow(info,ttvTravelerNum);
                                setViewHintAndTitle(info, ttvTravelerNum);
                                break;
                            case "MealsTotalDays":
                                setViewShow(info,ttvMealDaynum);
                                setViewHintAndTitle(info, ttvMealDaynum);
                                break;
                            case "CateringCo":
                                setViewShow(info,ttvCateringco);
                                setViewHintAndTitle(info, ttvCateringco);
                                break;
                            case "Breakfast":
                                setViewShow(info,ttvZaocan);
                                setViewHintAndTitle(info, ttvZaocan);
                                break;
                            case "Lunch":
                                setViewShow(info,ttvWucan);
                                setViewHintAndTitle(info, ttvWucan);
                                break;
                            case "Supper":
                                setViewShow(info,ttvWancan);
                                setViewHintAndTitle(info, ttvWancan);
                                break;
                                // The Meals list also controls the entertainment application list.
                                case "EntertainAppNumber":
                                    setViewShow(info,tetEntertainApp);
                                    setViewHintAndTitle(info, tetEntertainApp);
                                    break;
                        }
                    }
                }
                break;
            case "Flight":
                if (flightFields != null && flightFields.size() > 0) {
                    for (ViewInfoEntity info : flightFields) {
                        switch (info.getFieldName()) {
                            case "FDCityName":
                                setViewShow(info,ttvFstart);
                                setViewHintAndTitle(info, ttvFstart);
                                break;
                            case "FACityName":
                                setViewShow(info,ttvFend);
                                setViewHintAndTitle(info, ttvFend);
                                break;
                            case "ClassName":
                                setViewShow(info,ttvSpace);
                                setViewHintAndTitle(info, ttvSpace);
                                break;
                            case "Discount":
                                setViewShow(info,ttvDiscount);
                                setViewHintAndTitle(info, ttvDiscount);
                                break;

                        }
                    }
                }
                break;
            case "Train":
                if (trainFields != null && trainFields.size() > 0) {
                    for (ViewInfoEntity info : trainFields) {
                        switch (info.getFieldName()) {

                            case "TDCityName":
                                setViewShow(info,ttvTstart);
                                setViewHintAndTitle(info, ttvTstart);
                                break;
                            case "TACityName":
                                setViewShow(info,ttvTend);
                                setViewHintAndTitle(info, ttvTend);
                                break;

                            case "SeatName":
                                setViewShow(info,ttvSeat);
                                setViewHintAndTitle(info, ttvSeat);
                                break;
                        }
                    }
                }
                break;
            case "SelfDrive":
                if (selfDriveFields != null && selfDriveFields.size() > 0) {
                    for (ViewInfoEntity info : selfDriveFields) {
                        switch (info.getFieldName()) {

                            case "SDCityName":
                                setViewShow(info,ttvZstart);
                                setViewHintAndTitle(info, ttvZstart);
                                break;
                            case "SACityName":
                                setViewShow(info,ttvZend);
                                setViewHintAndTitle(info, ttvZend);
                                break;

                            case "Mileage":
                                setViewShow(info,ttvLength);
                                setViewHintAndTitle(info, ttvLength);
                                break;
                            case "CarStd":
                                setViewShow(info,ttvStd);
                                setViewHintAndTitle(info, ttvStd);
                                break;
                            case "FuelBills":
                                setViewShow(info,ttvYou);
                                setViewHintAndTitle(info, ttvYou);
                                break;
                            case "Pontage":
                                setViewShow(info,ttvRoad);
                                setViewHintAndTitle(info, ttvRoad);
                                break;
                            case "ParkingFee":
                                setViewShow(info,ttvPark);
                                setViewHintAndTitle(info, ttvPark);
                                break;
                            case "StartMeter":
                                setViewShow(info,ttvStartMeter);
                                setViewHintAndTitle(info, ttvStartMeter);
                                break;
                            case "EndMeter":
                                setViewShow(info,ttvEndMeter);
                                setViewHintAndTitle(info, ttvEndMeter);
                                break;
                            case "SDepartureTime":
                                setViewShow(info, ttvSelfStartTime);
                                setViewHintAndTitle(info, ttvSelfStartTime);
                                break;
                            case "SArrivalTime":
                                setViewShow(info, ttvSelfEndTime);
                                setViewHintAndTitle(info, ttvSelfEndTime);
                                break;
                        }
                    }
                }
                // Runs even when the self-drive list is empty or null; its reply may reveal the
                // oil price row.
                getSelfDriveStdType(typeCode, "SelfDrive");// 获取自驾标准数据
                break;


            // Correspondence and Mobile share one config list, which only sets the time-range row.
            case "Correspondence":
            case "Mobile":
                if (correspondence != null && correspondence.size() > 0) {
                    for (ViewInfoEntity info : correspondence) {
                        switch (info.getFieldName()) {
                            case "CrspFromDate":
                                setViewShow(info, ttvCostTime);
                                setViewHintAndTitle(info, ttvCostTime);
                                break;
                        }
                    }
                }
                break;
            case "Allowance":
                // Only the traveler row is configured from this list. The remaining allowance rows
                // are revealed by the replies to the standard lookup that follows.
                if (allowanceFields != null && allowanceFields.size() > 0) {
                    for (ViewInfoEntity info : allowanceFields) {
                        switch (info.getFieldName()) {
                            case "TravelUserName":
                                setViewShow(info, ttvAllowanceTraveler);
                                setViewHintAndTitle(info, ttvAllowanceTraveler);
                                break;
                        }
                    }
                }
                //标准
                getStdType(typeCode, "Allowance", false);
                break;
            case "Trans":
                // The transport amount row is shown for every Trans line, whatever the config list
                // says.
                ttvTransAmount.setVisibility(View.VISIBLE);
                if (transFields != null && transFields.size() > 0) {
                    for (ViewInfoEntity info : transFields) {
                        switch (info.getFieldName()) {
                            case "TransDCityName":
                                setViewShow(info, ttvSstart);
                                setViewHintAndTitle(info, ttvSstart);
                                break;
                            case "TransACityName":
                                setViewShow(info, ttvSend);
                                setViewHintAndTitle(info, ttvSend);
                                break;
                            case "TransFromDate":
                                setViewShow(info, ttvSstarttime);
                                setViewHintAndTitle(info, ttvSstarttime);
                                // A ctrlTyp of "transday" sets num 1, and a blank or any other
                                // ctrlTyp sets 2. With num 1 the value loses its time part; for
                                // example, "D 09:30" is shown as "D".
                                if (StringUtil.isBlank(info.getCtrlTyp())) {
                                    ttvSstarttime.setNum(2);
                                } else if (info.getCtrlTyp().equals("transday")) {
                                    ttvSstarttime.setNum(1);
                                } else {
                                    ttvSstarttime.setNum(2);
                                }
                                if(ttvSstarttime.getNum() == 1 && !StringUtil.isBlank(info.getFieldValue())){
                                    info.setFieldValue(info.getFieldValue().split(" ")[0]);
                                }
                                ttvSstarttime.setText(info.getFieldValue());
                                break;
                            case "TransToDate":
                                setViewShow(info, ttvSendtime);
                                setViewHintAndTitle(info, ttvSendtime);
                                // Uses the num just set by TransFromDate, so the to-date is
                                // trimmed only if the from-date entry came earlier in the list.
                                if(ttvSstarttime.getNum() == 1 && !StringUtil.isBlank(info.getFieldValue())){
                                    info.setFieldValue(info.getFieldValue().split(" ")[0]);
                                }
                                ttvSendtime.setText(info.getFieldValue());
                                break;
                            case "TransTotalDays":
                                setViewShow(info, ttvTransDays);
                                setViewHintAndTitle(info, ttvTransDays);
                                break;
                            case "TransTypeId":
                                setViewShow(info, ttvTransType);
                                setViewHintAndTitle(info, ttvTransType);
                                break;

                        }
                    }
                }
                break;
            case "Taxi":
                if (taxi != null && taxi.size() > 0) {
                    for (ViewInfoEntity info : taxi) {
                        switch (info.getFieldName()) {
                            case "TaxiDCityName":
                                setViewShow(info, ttvTaxiFrom);
                                setViewHintAndTitle(info, ttvTaxiFrom);
                                break;
                            case "TaxiACityName":
                                setViewShow(info, ttvTaxiTo);
                                setViewHintAndTitle(info, ttvTaxiTo);
                                break;
                            case "TaxiFromDate":
                                setViewShow(info, ttvTaxiStarttime);
                                setViewHintAndTitle(info, ttvTaxiStarttime);
                                break;
                            case "TaxiToDate":
                                setViewShow(info, ttvTaxiEndtime);
                                setViewHintAndTitle(info, ttvTaxiEndtime);
                                break;

                        }
                    }
                }
                break;
            case "Hospitality":
                if (hospitality != null && hospitality.size() > 0) {
                    for (ViewInfoEntity info : hospitality) {
                        switch (info.getFieldName()) {
                            case "ReceptionClientId":
                                setViewShow(info, ttvReceptionClient);
                                setViewHintAndTitle(info, ttvReceptionClient);
                                break;
                            case "ReceptionObject":
                                setViewShow(info, ttvEntertainObject);
                                setViewHintAndTitle(info, ttvEntertainObject);
                                break;
                            case "ReceptionReason":
                                setViewShow(info, ttvEntertainReason);
                                setViewHintAndTitle(info, ttvEntertainReason);
                                break;
                            case "ReceptionLocation":
                                setViewShow(info, ttvTtvEntertainLocation);
                                setViewHintAndTitle(info, ttvTtvEntertainLocation);
                                break;
                            case "Visitor":
                                setViewShow(info, ttvVisitor);
                                setViewHintAndTitle(info, ttvVisitor);
                                break;
                            case "VisitorDate":
                                setViewShow(info, ttvEntertainStart);
                                setViewHintAndTitle(info, ttvEntertainStart);
                                break;
                            case "LeaveDate":
                                setViewShow(info, ttvEntertainEnd);
                                setViewHintAndTitle(info, ttvEntertainEnd);
                                break;
                            case "ReceptionFellowOfficersId":
                                setViewShow(info, ttvEntertainTraveler);
                                setViewHintAndTitle(info, ttvEntertainTraveler);
                                break;
                            case "ReceptionTotalPeople":
                                setViewShow(info, ttvEntertainNum);
                                setViewHintAndTitle(info, ttvEntertainNum);
                                break;
                            case "ReceptionCateringCo":
                                setViewShow(info, ttvEntertainCateringCo);
                                setViewHintAndTitle(info, ttvEntertainCateringCo);
                                break;
                            case "EntertainmentType_Hospitality":
                                setViewShow(info,ttvEntertainTypeHospitality);
                                setViewHintAndTitle(info, ttvEntertainTypeHospitality);
                                break;
                            case "EntertainAppNumber_Hospitality":
                                setViewShow(info,tetEntertainAppHospitality);
                                setViewHintAndTitle(info, tetEntertainAppHospitality);
                                break;
                            case "CustomerCode":
                                setViewShow(info,ttvEntertainCustomerCode);
                                setViewHintAndTitle(info, ttvEntertainCustomerCode);
                                break;

                        }
                    }
                }
                break;
            case "CorpCar":
                if (corpCar != null && corpCar.size() > 0) {
                    for (ViewInfoEntity info : corpCar) {
                        switch (info.getFieldName()) {
                            case "CorpCarDCityName":
                                setViewShow(info, ttvCrStart);
                                setViewHintAndTitle(info, ttvCrStart);
                                break;
                            case "CorpCarACityName":
                                setViewShow(info, ttvCrEnd);
                                setViewHintAndTitle(info, ttvCrEnd);
                                break;
                            case "CorpCarMileage":
                                setViewShow(info, ttvCrLength);
                                setViewHintAndTitle(info, ttvCrLength);
                                break;
                            case "CorpCarFuelBills":
                                setViewShow(info, ttvCrYou);
                                setViewHintAndTitle(info, ttvCrYou);
                                break;
                            case "CorpCarPontage":
                                setViewShow(info, ttvCrRoad);
                                setViewHintAndTitle(info, ttvCrRoad);
                                break;
                            case "CorpCarParkingFee":
                                setViewShow(info, ttvCrPark);
                                setViewHintAndTitle(info, ttvCrPark);
                                break;
                            case "CorpCarNo":
                                setViewShow(info, ttvCrCarNo);
                                setViewHintAndTitle(info, ttvCrCarNo);
                                break;
                            case "CorpCarFromDate":
                                // The from-date config controls the visibility of both the start
                                // and end rows. CorpCarToDate only supplies the end row's title.
                                setViewShow(info, ttvCrStartTime);
                                setViewShow(info, ttvCrEndTime);
                                setViewHintAndTitle(info, ttvCrStartTime);
                                break;
                            case "CorpCarToDate":
                                setViewHintAndTitle(info, ttvCrEndTime);
                                break;

                        }
                    }
                }
                break;
            case "Office":  //办公
                // Office and Overseas rows are shown unconditionally; their values and ids came
                // from initViewShow.
                ttvLocationName.setVisibility(View.VISIBLE);
                ttvLocationStarttime.setVisibility(View.VISIBLE);
                ttvLocationEndtime.setVisibility(View.VISIBLE);
                ttvLocationDayNum.setVisibility(View.VISIBLE);
                break;
            case "Overseas":  //境外
                ttvBranchName.setVisibility(View.VISIBLE);
                ttvBranchStarttime.setVisibility(View.VISIBLE);
                ttvBranchEndtime.setVisibility(View.VISIBLE);
                ttvBranchDayNum.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Decides the invoice-type row and the five tax rows from the expense code list. Every entry
     * before the one matching typeCode hides all six rows. On the match, invoice value "0" passes
     * the entry over, so later non-matching entries decide. Otherwise the rows are set from the
     * InvoiceType num and the method returns. No match, an empty list or a blank typeCode leaves
     * all six hidden.
     */
    public void showTax() {
        if (expenseCodetities != null && expenseCodetities.size() > 0 && !StringUtil.isBlank(typeCode)) {
            for (ExpenseTypeEntity entity1 : expenseCodetities) {
                if (entity1.getExpenseCode().equals(typeCode)) {
                    if ("0".equals(ttvHasinvoice.getReserve1())) {
                        continue;
                    }
                    // With InvoiceType num 1, each row whose stored isShow is "1" is shown, and
                    // the rest keep their current visibility. For example, Tax "1" and ExclTax "0"
                    // show only the tax row.
                    if (ttvInvoiceType.getNum() == 1) {
                        if (ttvInvoiceType.getReserve1() != null && ttvInvoiceType.getReserve1().equals("1")) {
                            ttvInvoiceType.setVisibility(View.VISIBLE);
                        }
                        if (ttvShuilv.getReserve1() != null && ttvShuilv.getReserve1().equals("1")) {
                            ttvShuilv.setVisibility(View.VISIBLE);
                        }
                        if (ttvTax.getReserve1() != null && ttvTax.getReserve1().equals("1")) {
                            ttvTax.setVisibility(View.VISIBLE);
                        }
                        if (ttvExctax.getReserve1() != null && ttvExctax.getReserve1().equals("1")) {
                            ttvExctax.setVisibility(View.VISIBLE);
                        }
                        if (ttvInvPmtTax.getReserve1() != null && ttvInvPmtTax.getReserve1().equals("1")) {
                            ttvInvPmtTax.setVisibility(View.VISIBLE);
                        }
                        if (ttvInvPmtAmountExclTax.getReserve1() != null && ttvInvPmtAmountExclTax.getReserve1().equals("1")) {
                            ttvInvPmtAmountExclTax.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Any other num can show at most the invoice-type row; all five tax rows
                        // are hidden.
                        if (ttvInvoiceType.getReserve1() != null && ttvInvoiceType.getReserve1().equals("1")) {
                            ttvInvoiceType.setVisibility(View.VISIBLE);
                        }
                        ttvShuilv.setVisibility(View.GONE);
                        ttvTax.setVisibility(View.GONE);
                        ttvExctax.setVisibility(View.GONE);
                        ttvInvPmtTax.setVisibility(View.GONE);
                        ttvInvPmtAmountExclTax.setVisibility(View.GONE);
                    }
                    return;
                } else {
                    ttvInvoiceType.setVisibility(View.GONE);
                    ttvShuilv.setVisibility(View.GONE);
                    ttvTax.setVisibility(View.GONE);
                    ttvExctax.setVisibility(View.GONE);
                    ttvInvPmtTax.setVisibility(View.GONE);
                    ttvInvPmtAmountExclTax.setVisibility(View.GONE);
                }

            }
        } else {
            ttvInvoiceType.setVisibility(View.GONE);
            ttvShuilv.setVisibility(View.GONE);
            ttvTax.setVisibility(View.GONE);
            ttvExctax.setVisibility(View.GONE);
            ttvInvPmtTax.setVisibility(View.GONE);
            ttvInvPmtAmountExclTax.setVisibility(View.GONE);
        }

    }


    /**
     * 获取标准
     */
    public void getStdType(String expenseId, String tagType, boolean isType) {
        // Requests the standard basis for this expense code and requestor, and the basis decides
        // how getExpenseStd is called. Basis 1 calls it with no city. Bases 2, 3 and 4 show the
        // city row and call it only when a city code was read. Empty replies and errors do
        // nothing.
        NetAPI.getStdType(entity.getRequestorUserId() + "", expenseId, tagType, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!StringUtil.isBlank(result)) {
                    Gson gson = new Gson();
                    //1. 尚无标准，2. 城市，3. 员工城市，4. 员工职级城市
                    StdTypeEntity entity = gson.fromJson(result, StdTypeEntity.class);
                    // The local entity declared in this callback shadows the activity's entity
                    // field for the rest of the callback.
                    if (entity.getBasis() == 1) { //尚无标准
                        getExpenseStd(isType, typeCode, ttvDate.getText(), expenseTag, "", 0);
                    } else if (entity.getBasis() == 2) {//城市
                        ttvCity.setVisibility(View.VISIBLE);
                        if (!StringUtil.isBlank(cityInfoEntity.getCityCode())) {
                            getExpenseStd(isType, typeCode, ttvDate.getText(), expenseTag, cityInfoEntity.getCityCode(), cityInfoEntity.getCityType());
                        }
                    } else if (entity.getBasis() == 3) { //员工城市
                        if (ttvMealtype.getNum() == 1) {
                            ttvMealtype.setVisibility(View.VISIBLE);
                        }
                        // Basis 3 fills in the yiitanbutie text when MealType left the row empty,
                        // and shows the row only when its stored isShow was 1.
                        if(ttvMealtype.getText().equals("")){
                            ttvMealtype.setText(getString(R.string.yiitanbutie));
                        }
                        ttvCity.setVisibility(View.VISIBLE);
                        if (!StringUtil.isBlank(cityInfoEntity.getCityCode())) {
                            getExpenseStd(isType, typeCode, ttvDate.getText(), expenseTag, cityInfoEntity.getCityCode(), cityInfoEntity.getCityType());
                        }
                    } else if (entity.getBasis() == 4) { //员工职级城市
                        ttvCity.setVisibility(View.VISIBLE);
                        if (!StringUtil.isBlank(cityInfoEntity.getCityCode())) {
                            getExpenseStd(isType, typeCode, ttvDate.getText(), expenseTag, cityInfoEntity.getCityCode(), cityInfoEntity.getCityType());
                        }
                    }
                }
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    public void getExpenseStd(boolean isType, String categoryId, String expenseDate, String tag, String cityCode, int cityLevel) {
        // Overload that sends no field name.
        getExpenseStd(isType, categoryId, expenseDate, tag, cityCode, cityLevel, null);
    }

    /**
     * 获取各种标准
     */
    public void getExpenseStd(boolean isType, String categoryId, String expenseDate, String tag, String cityCode, int cityLevel, String fieldName) {
        // A blank tag sends nothing, so a line without a Tag field never fetches a standard.
        if (StringUtil.isBlank(tag)) {
            return;
        }

        // Besides its arguments, the request carries values read from views at call time: the
        // location id, the branch day-count reserve1, the check-in text, the allowance date range
        // and the traveler id. The calls start from showExpenseHideView, which runs after
        // initViewShow has filled these views.
        NetAPI.getExpenseStd(categoryId, expenseDate, tag, cityCode, cityLevel, ttvLocationName.getReserve1(), ttvBranchDayNum.getReserve1(), ttvCheckIn.getText(), ttvAllowanceFromDate.getText(), ttvAllowanceToDate.getText(), fieldName, ttvAllowanceTraveler.getReserve1(), 0, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // Replies arriving after the activity is destroyed are dropped.
                if (isDestroy())
                    return;
                Gson gson = new Gson();
                ExpenseStdEntity stdData = gson.fromJson(result, ExpenseStdEntity.class);
                if (stdData != null) {

                    // Only the Allowance tag acts on the reply. A unit of 天 shows the allowance
                    // amount and day rows, and also both allowance date rows when their stored
                    // isShow is "1". Other tags parse the reply but change nothing.
                    switch (tag) {
                        case "Hotel":
                            break;
                        case "Meals":
                            break;
                        case "Flight":
                            break;
                        case "Train":
                            break;
                        case "SelfDrive":
                            break;
                        case "Mobile":
                        case "Correspondence":
                            break;
                        case "Allowance":
                            if (stdData.getUnit() != null) {
                                if (stdData.getUnit().equals("天")) {
                                    tetBtdaynum.setVisibility(View.VISIBLE);
                                    ttvBtamount.setVisibility(View.VISIBLE);
                                    if (ttvAllowanceFromDate.getReserve1() != null && ttvAllowanceFromDate.getReserve1().equals("1")) {
                                        ttvAllowanceFromDate.setVisibility(View.VISIBLE);
                                        ttvAllowanceToDate.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                            break;
                    }
                }
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);

    }

    @Override
    public void initListener() {
        // This activity receives the clicks. onClick only has cases for the route and invoice ids,
        // so clicks on the two entertainment lists reach no case.
        invoice.setOnClickListener(this);
        ivRoute.setOnClickListener(this);
        tetEntertainApp.setOnClickListener(this);
        tetEntertainAppHospitality.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_route://地图
                // Opens the route map for the record stored by dealData. The route button is
                // hidden when a ride order fills the panel.
                MapRouteDetailsActivity.launch(this, mapRouteDetailsEntity.getId());
                break;

            // Source 12 opens PDFViewerActivity with the four stored invoice values. Source 15
            // opens the stored formatted file when it is non-blank. Source 16 first fetches a
            // download address. Any other case, or a missing file, shows a toast.
            case R.id.tv_invoice://发票详情
                //发票数据来源：15 百望云，16 微信卡包
                if (dataSource == 12) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ACCOUNTNO",accountNO);
                    bundle.putString("SPSQM",spsqm);
                    bundle.putString("FP_DM",fp_dm);
                    bundle.putString("FP_HM",fp_hm);
                    startActivity(PDFViewerActivity.class,bundle);
                }else if (dataSource == 15&&baiWCloudInv!=null&&!StringUtil.isBlank(baiWCloudInv.getFormatFile())) {
                    // The file name is the invoice code, then the number, then the 电子发票.pdf
                    // suffix; for example, code 0441 and number 123 give 0441123电子发票.pdf.
                    PdfActivity.launch(this,baiWCloudInv.getFormatFile(),baiWCloudInv.getInvoiceCode()+baiWCloudInv.getInvoiceNumber()+"电子发票.pdf");
                } else if (dataSource == 16&&weiXinCardInv!=null&&!StringUtil.isBlank(weiXinCardInv.getPdf_url())) {
                    // Only checks that pdf_url is non-blank; the address actually opened comes
                    // from the getWxCardPdf request made with the billing code and number.
                    getWxCardPdf(weiXinCardInv.getBilling_code(),weiXinCardInv.getBilling_no());
                }else{
                    TostUtil.show("没有查询到电子发票的PDF文件");
                }
                break;
        }
    }

    /**
     * 获取微信卡包电子发票
     */
    public void getWxCardPdf(String invoiceCode,String invoiceNo) {
        //返回电子发票的下载地址
        NetAPI.getWxCardPdfUrl(invoiceNo,invoiceCode, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // The reply body itself is taken as the PDF address and opened under the
                // code-plus-number file name. A blank body shows a toast instead.
                if (!StringUtil.isBlank(result)){
                    PdfActivity.launch(ExpenseReviewActivity.this,result,invoiceCode+invoiceNo+"电子发票.pdf");
                }else {
                    TostUtil.show("无电子发票PDF文件");
                }

            }

            @Override
            public void start() {

            }

            @Override
            public void onErro(String msg, Exception e) {
                // Failures show the message from the HTTP layer as a toast.
                TostUtil.show(msg);
            }

            @Override
            public void complite() {

            }
        },TAG);
    }

    /**
     * 获取自驾标准
     */
    public void getSelfDriveStdType(String expenseId, String tagType) {
        // Sends the same basis request as getStdType, but only basis 3 has an effect: it reveals
        // the oil price row. Other bases, blank replies and errors change nothing.
        NetAPI.getStdType(entity.getRequestorUserId() + "", expenseId, tagType, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!StringUtil.isBlank(result)) {
                    Gson gson = new Gson();
                    //1. 尚无标准，2. 城市，3. 员工城市，4. 员工职级城市
                    StdTypeEntity entity = gson.fromJson(result, StdTypeEntity.class);
                    if (entity.getBasis() == 3) { //员工城市
                        ttvOilPrice.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    private void setHotelPrice() {
        // The average price is the local-currency amount divided by rooms times days. Commas are
        // stripped, and a blank count is taken as 1. For example, "1,200.00" with 2 rooms and 3
        // days is 1200.00 divided by 6, giving 200 before BigDecimalUtil's formatting.
        String billingAmount = ttvBencurrecy.getText().replace(",","");
        String rooms = StringUtil.isBlank(ttvHotelNum.getText()) ? "1" : ttvHotelNum.getText() ;
        String totalDays = StringUtil.isBlank(ttvDaynum.getText()) ? "1" : ttvDaynum.getText() ;
        ttvHotelprice.setText(BigDecimalUtil.divide(billingAmount,BigDecimalUtil.multiply(rooms,totalDays)));
    }

    private void setFlightView(int state) {
        ttvAirlineFuelFee.setVisibility(state);
        ttvAirTicketPrice.setVisibility(state);
        ttvDevelopmentFund.setVisibility(state);
        ttvFuelSurcharge.setVisibility(state);
        ttvOtherTaxes.setVisibility(state);
        // Hiding also empties the five rows' text, so values written by initViewShow do not remain
        // in them.
        if (state == View.GONE) {
            ttvAirlineFuelFee.setText("");
            ttvAirTicketPrice.setText("");
            ttvDevelopmentFund.setText("");
            ttvFuelSurcharge.setText("");
            ttvOtherTaxes.setText("");
        }
    }

    private void initGiftDetails(ExpenseMainViewEntity data) {
        //查看公司是否开启礼品费用校验
        if (data.getExpenseGiftDetail() != 1||StringUtil.isBlank(data.getExpenseGiftDetailCodes())) return;
        //查看当前选择费用类型code是否包含在要校验的费用类型中
        String[] codes = data.getExpenseGiftDetailCodes().split(",");
        // Counts exact matches of typeCode among the comma-split codes, with no trimming. For
        // example, "A1,B2" matches B2 once, but "A1, B2" does not, because the second code keeps
        // its space.
        int matched = 0;
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(typeCode))
                matched++;
        }
        if (matched == 0) return;
        // Even a matching code shows nothing unless the form data carries saved gift rows.
        if (data.getFormData() == null || data.getFormData().getExpenseGiftDetailData() == null) return;
        lvGiftDetails.setVisibility(View.VISIBLE);
        // The adapter gets the lipinfeimingxi title, the saved gift rows and their field configs,
        // and binds itself to the list. ListViewHeightUtils then sets the list's height.
        MainDetailsAdapter adapter = new MainDetailsAdapter(this, getString(R.string.lipinfeimingxi),data.getFormData().getExpenseGiftDetailData().getSa_ExpenseUserGiftDetail(), data.getExpenseGiftDetailFields());
        adapter.bindListView(lvGiftDetails);
        lvGiftDetails.setAdapter(adapter);
        ListViewHeightUtils.setListViewHeight(lvGiftDetails, 1);
    }

}

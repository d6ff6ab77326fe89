package com.welmelin.telmevel.ui.expenses;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BaiWInvExpenseEntity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.CtripOrderEntity;
import com.welmelin.telmevel.entity.DidiDetailsEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.ExpenseStdEntity;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.InvoiceTypesEntity;
import com.welmelin.telmevel.entity.MapRouteDetailsEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.OtherExpenseEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TaxRatesEntiy;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.entity.WXCardExpenseEntity;
import com.welmelin.telmevel.event.ExpenseInvSettingDtosEntity;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.EditTypeUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.PhotoInvoiceView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpenseReviewEditActivity extends BaseActivity {
    public static final String PROCID = "PROCID";
    public static final String TASKID = "TASKID";
    public static final String COSTTYPE = "COSTTYPE";
    public static final String GRIDORDER = "GRIDORDER";

    public static final String ACTION = "ACTION";
    public static final String DATA = "DATA";
    public static final String EDITTYPE = "EDITTYPE";
    public static final String EDITCOSTCENTEREXPENSETYPE = "EDITCOSTCENTEREXPENSETYPE";
    public static final String ID = "ID";
    public static final String TYPE = "TYPE";
    public static final String USERID = "USERID";
    public static final String FROMTYPE = "FROMTYPE";

    public static final String EXPENSE_RESULT = "EXPENSE_RESULT";
    public static final String EXPENSE = "EXPENSE";
    private ExpenseRecordEntity mainEntity;
    /**
     * These defaults apply when the activity is started without the matching intent extras.
     */
    private int costType = 1;
    private int action = 1;
    private int id = 0;
    private int fromType = 0;
    private int taskId = 0;
    private int procId = 0;
    private String flowGuid = "";
    private int gridOrder = 0;
    private int isEditType = 1;
    private int beftType;
    private String requestUserId;
    private List<InvoiceTypesEntity> invoiceTypes;
    private List<TaxRatesEntiy> taxRates;
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    private CityInfoEntity cityInfoEntity;
    private int cityType;
    private SimpleAdapter sim_adapter;
    private ArrayList<Map<String, Object>> data_list;

    private List<TraCostCenterEntity> centerEntities;
    private List<ProjsEntity> pjsEntities;
    private List<ExpenseTypeEntity> expenseCodetities;
    private ProjsEntity item_projs;
    private ClientEntity.ClientMain item_client;
    private TraCostCenterEntity item_tcCenter;
    private ExpenseTypeEntity typeEntity;
    private List<ViewInfoEntity> formFields, flightFields, trainFields, taxi,
            corpCar, hotelFields, mealsFields, allowanceFields,
            selfDriveFields,
            hospitality, correspondence, transFields;
    private String typeCode;
    private String typeName;
    private String typeIcon;
    private List<View> viewList;

    private int typeShow = 1;
    private BaiWInvExpenseEntity baiWCloudInv;//百望云发票
    private WXCardExpenseEntity weiXinCardInv;//微信卡包
    private TypeHelper typehelper;
    private String expensetag = "";
    /**
     * 类型大箱子
     */
    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    /**
     * 列表的箱子
     */
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    private ArrayList<String> leftData = new ArrayList<>();
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();
    private SelectPop pop;
    private List<OperatorUserEntity> isChooseUsers = new ArrayList<>();

    private int spaceNo = 0;//选择空间位置
    private String cityCode = "";
    private ExpenseStdEntity stdEntity;
    private String stdAmount;
    private int dataSource = 1;
    private String cat, catcode;//标准类型 ,代码
    private String overStd = "";//超标超额标准
    /**
     * The over-standard amount starts as the string "0", not empty, so it can be sent or parsed as
     * a number before any standard check has run.
     */
    private String overStdAmt = "0";//超标金额超额标准
    private String overStd2 = "";//超标超额标准(点击控件获得)
    /**
     * Expense category codes compared against the type codes of the selected expense. The string
     * values must match what the type data uses.
     */
    public static final String SELFDRIVE = "SelfDrive";
    public static final String TAXI = "Taxi";
    public static final String OTHER = "Other";
    public static final String MEALS = "Meals";
    public static final String TRAIN = "Train";
    public static final String FLIGHT = "Flight";
    public static final String HOTEL = "Hotel";
    public static final String ALLOWANCE = "Allowance";
    public static final String MOBILE = "Mobile";
    public static final String TRANS = "Trans";
    public static final String CORRESPONDENCE = "Correspondence";
    public static final String MEDICAL = "Medical";

    private String fp_dm;//发票代码
    private String fp_hm;//发票号码
    private int fP_ActTyp;//发票类型

    private ResevedMainView mReserved;//预留栏位


    /**
     * Request codes for the picker screens. Each must be distinct so that a returned result can be
     * routed to the right field.
     */
    private final static int CLASSTYPE = 0x0012;//选择类别
    private final static int CENTER = 0x0013;//选择成本中心
    private final static int PROJ = 0x0014;//选择项目
    private final static int CURRENCY = 0x0011;
    private final static int CHOOSECITY = 0X0015;//选择城市
    private final static int FELLOWOFFICERS = 0X0016;//选择行政同事
    private final static int CLIENT = 0X0017;//选择请客户

    private String localCurrency;//本币
    private String localCurrencyCode;//本币
    private int newAgain = 1;
    private int isCopy = 0;

    private String bxdh;//报销单号
    private String expenseItemCat;//费用分类类别
    private String expenseItemCatCode;//费用代码
    private String expenseItemType;//费用类型
    private String expenseItemCode;//费用类型代码

    private String bxsqm;//报销申请部门
    private String spsqm;//审批流程部门

    private String otherId;
    private String orderId;
    private Button back, agree;
    private int isAllowModCostCgyOrInvAmt;
    private String accountNO;//交易流水号
    private String lastExpense;//补员工姓名
    private String lastDate;//补日期
    private String lastAmount;//补金额
    private String currencyCode;
    private String parentCode;//父类编码
    private String bxrq;//报销日期
    private CtripOrderEntity.ItemsEntity cEntity;//携程机票
    private OtherExpenseEntity.ItemsEntity oEntity;//other地图
    private DidiDetailsEntity didiDetailsEntity;
    private MapRouteDetailsEntity mapRouteDetailsEntity;
    private List<ExpenseInvSettingDtosEntity> invSettingDtosEntities;
    private String oldInvoceNum = "";
    private String travelType = "";
    private String dailyType = "";
    private String specialType = "";
    RelativeLayout activityNewExpense;
    // 预留栏位
    ResevedMainView reserved;
    TextView tvSave;
    TextView tvNewagain;
    TextView tvCopynewagain;
    TextView tvFormfrom;
    TextView tvOtherType;
    //----报销基础信息-----------------------------------<
    TitleEditTextFuAmount tetAmount;
    TitleEditText tetHuilv;
    TitleTextView ttvDate;
    TitleTextView ttvCurrency;
    VoiceEditText vetRemark;
    LinearLayout line;
    TitleTextView ttvTraveler;
    TitleTextView ttvCity;
    TitleTextView ttvClient;
    TitleTextView ttvCenter;
    //自定义费用类型
    TitleTextView ttvCategoryItem;
    TitleTextView ttvTaxRate;
    TitleEditTextAmount tetTax;
    TitleEditTextAmount tetExclTax;
    TitleTextView ttvCategory;
    TextView tvOtherName;
    TitleTextView ttvProjActivity;
    TitleTextView ttvProj;
    TitleTextView ttvAccountItem;
    //----发票信息---------------------------------------<
    TitleTextView ttvHasinvoice;
    TitleTextView ttvInvoiceType;
    TitleTextView ttvOverseas;
    TitleTextView ttvNationality;
    TitleEditText tetInvoicenum;
    TitleEditText tetNoinvoiceReason;
    TitleTextView ttvSupplier;
    TitleTextView ttvInvPmtAmount;
    TitleEditTextAmount tetInvPmtTax;
    TitleEditTextAmount tetInvPmtAmountExclTax;
    PhotoPickerAndFileView ppfvView1;//发票图片
    PhotoInvoiceView ppfvView;//附件


    TitleEditText tetInvCyPmtExchangeRate;
    CostShareView csvDetails;
    //----备注信息----------------------------------------------<
    ClaimPolicyView cpvTop;
    ClaimPolicyView cpvBottom;
    GridViewInScrollView gvCategory;
    //---满足描述：---------------------------------------------
    LinearLayout llHideView;//自定义费用类型
    TitleTextView ttvPayway;//打车费用支付方式
    TitleEditText tetTaxiFrom;//用车地点
    TitleEditText tetTaxiTo;//前往地点
    TitleTextView ttvSeat;//舱位
    TitleTextView ttvReplExpense;//不包含私车公用
    TitleTextView ttvTransType;//交通类型
    TitleTextView ttvTransAmount;
    TitleTextView ttvAirlineFuelFee;//航空燃油费
    TitleEditTextAmount tetAirTicketPrice;//机票票面价
    TitleEditText tetCateringco;
    TitleTextView ttvCrCarNo;
    TitleEditText tetBtDaynum;
    TitleTextView ttvSpace;
    TitleEditText tetFend;
    TitleTextView ttvCostTime;
    TitleEditText tetCrEnd;
    TitleTextView ttvCrStartTime;
    TitleTextView ttvCrEndTime;
    TitleTextView ttvBtStd;//bt标准
    TitleTextView ttvtandard;
    TitleTextView ttvMealtype;
    TitleEditTextAmount tetZaocan;
    TitleEditTextAmount tetWucan;
    TitleEditTextAmount tetWancan;

    TitleTextView ttvBxtype;//报销类别
    TitleEditText tetZstart;
    TitleEditText tetZend;
    TitleEditTextAmount tetCrPark;
    TitleEditTextAmount tetCrRoad;
    TitleTextView ttvHandmadePaper;//是到扫描纸质票据
    TitleEditText tetTstart;
    TitleEditText tetTend;
    TitleTextView ttvSstarttime;
    TitleTextView ttvSendtime;
    TitleTextView ttvSelfStartTime;
    TitleTextView ttvSelfEndTime;
    TitleTextView ttvYou;
    TitleEditText tetCrStart;
    TitleEditText tetCrLength;
    TitleEditText tetCrYou;
    TextView tvInvoice;

    TitleEditText tetDiscount;//折扣率
    TitleTextView ttvLocationName;//选择地点
    TitleTextView ttvLocationStarttime;//开始时间
    TitleTextView ttvLocationEndtime;//结束时间
    TextView tvStarttime;//开始时间
    TextView tvEndtime;//结束时间
    TextView tvStartaddress;//开始地点
    TextView tvEndaddress;//结束地点
    TextView tvMileage;//里程数
    TitleTextView ttvAllowanceFromDate;//开始日期
    TitleTextView ttvAllowanceToDate;//结束日期
    TitleTextView ttvAllowanceTraveler;//出差人员

    TitleEditText tetEntertainObject;//招待对象
    TitleEditText tetEntertainReason;//招待事由
    TitleTextView ttvEntertainTraveler;//出差人员
    TitleEditText tetEntertainCateringco;//单位
    TitleEditText tetEntertainTravelerNum;//接待人数
    TitleTextView ttvEntertainStart;//*开始日期
    TitleTextView ttvEntertainEnd;//结束日期
    TitleEditText tetEntertainCustomerCode;//招待类别
    TitleEditText tetEntertainLocation;//招待地点
    TitleTextView ttvEntertainTypeHospitality;//招待类别列表
    TitleListView tetEntertainApp;//陪同人员
    TitleListView tetEntertainAppHospitality;//被招待人员
    ListView lvGiftDetails;//礼品明细

    TitleEditText tetFreetext;//备注

    TitleEditText tetDaynum;
    TitleEditText tetHotelName;
    TitleTextView tetHotelprice;
    TitleEditText tetTransDays;


    TitleEditText tetZlengthStart;
    TitleEditText tetZlengthEnd;
    TitleEditText tetOilPrice;
    TitleEditText tetBranchDayNum;
    TitleEditText tetMealDaynum;
    TitleEditText tetLocationDayNum;
    TitleEditText tetVisitor;
    TitleEditText tetRoad;
    TitleEditText tetPark;
    TitleEditText tetSend;
    TitleEditText tetFstart;
    TitleEditText tetSstart;
    TitleEditText tetLength;
    TitleTextView ttvTaxiStarttime;
    TitleTextView ttvTaxiSendtime;
    TitleEditText tetTravelerNum;//出差人数
    TitleEditText tetHotelNum;
    TitleEditText tetDinnum;
    TitleTextView ttvHstarttime;
    TitleTextView ttvHendtime;
    TitleTextView ttvDinDate;
    EditText tetFilesTips;//手写票据说明
    EditText tetAttachmentsTips;//合同文件说明

    LinearLayout llAgainAndSave;
    TextView ivRoute;
    LinearLayout llMapRoute;

    TitleTextView ttvBamount;
    TitleTextView ttvTransactionCode;
    ScrollView slMain;
    TitleTextView ttvBranchName;//余额点
    TitleTextView ttvBranchStarttime;//开始时间
    TitleTextView ttvBranchEndtime;//结束时间


    TitleEditTextAmount tetOtherTaxes;

    TitleEditTextAmount tetFuelSurcharge;// 航空建设基金

    TitleEditTextAmount tetDevelopmentFund;// 非课税代理费用


    private int projectActivityLv1;
    private String projectActivityLv1Name;


    private int projectActivityLv2;
    private String projectActivityLv2Name;


    TitleTextView ttvReceptionClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bd = getIntent().getExtras();
        // With no extras, every launch parameter keeps its field initializer: costType 1, action
        // 1, id 0, isEditType 1, and isAllowModCostCgyOrInvAmt 0. requestUserId stays null and
        // flowGuid stays "".
        if (bd != null) {
            // When no USERID extra is passed, the request user falls back to the logged-in user's
            // id, turned into a String by concatenating it with an empty string.
            requestUserId = bd.getString(USERID, Application.getApplication().getUserInfoEntity().getUserId() + "");
            costType = bd.getInt(COSTTYPE, 1);
            action = bd.getInt(ACTION, 1);
            isCopy = bd.getInt("ISCOPY", 0);
            taskId = bd.getInt(TASKID, 0);
            procId = bd.getInt(PROCID, 0);
            // Unlike the int extras, FLOWGUID has no default here, so a missing key replaces the
            // "" initializer with null.
            flowGuid = bd.getString("FLOWGUID");
            gridOrder = bd.getInt(GRIDORDER, 0);
            isEditType = bd.getInt(EDITTYPE, 1);
            isAllowModCostCgyOrInvAmt = bd.getInt(EDITCOSTCENTEREXPENSETYPE, 0);
            // Only in action 2 is the incoming cost type saved into beftType, so that later code
            // can compare it with the type the user picks. In every other action beftType stays 0.
            if (action == 2) {
                beftType = costType;//记录之前的类型
            }
            id = bd.getInt(ID, 0);
            fromType = bd.getInt(FROMTYPE, 0);
            // mainEntity is null when no DATA extra was sent or when the activity started with no
            // extras at all. Code that reads it must allow for that.
            mainEntity = bd.getParcelable(DATA);
        }
        // Intent extras are read before super.onCreate because the base class may drive initView
        // and initData from there, and those read isEditType, isAllowModCostCgyOrInvAmt, action,
        // costType and id. Moving this block below the super call would leave them at their field
        // defaults.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.expense_new_record));
        titleBar.setRigthViewDraw(R.mipmap.add_save);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap arriving within the fast-click window is ignored, so a double tap
                // does not trigger a second save.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Setting newAgain to 1 marks this as a plain save rather than the save-and-new
                // flows.
                newAgain = 1;
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_expense_review_edit);
        mReserved = (ResevedMainView) findViewById(R.id.reserved);

        // The tax and amount views are used straight after setContentViewMy without a findViewById
        // call for each one. This assumes something in the base setup binds them. Only mReserved
        // is looked up by hand.
        tetTax.getLine_bottom1().setVisibility(View.GONE);
        // 汇率最 大到5位小数
        InputFilter[] filters = {new EditInputFilter(9999.99999, 5)};
        tetHuilv.getContent().setFilters(filters);
        // The invoice-currency exchange rate gets its own filter array with the same 9999.99999 /
        // 5-decimal limit as tetHuilv, so the two rate fields accept the same range.
        InputFilter[] filters2 = {new EditInputFilter(9999.99999, 5)};
        tetInvCyPmtExchangeRate.getContent().setFilters(filters2);

        // The discount rate is capped at 10 with one decimal place, so 8.5 is accepted and 8.55 is
        // not.
        InputFilter[] filters3 = {new EditInputFilter(10.00000, 1)};
        tetDiscount.getContent().setFilters(filters3);


        // The oil price is shown but can never be typed in on this screen, whatever the edit type.
        tetOilPrice.getContent().setEnabled(false);
        // When EditTypeUtil says amounts are not editable, every amount, rate and tax field is
        // locked. Only in the editable branch does the tax-rate row get a click listener, so a
        // locked form cannot open the tax-rate picker.
        if (!EditTypeUtil.getAmountEdit(isEditType)) {
            //清除不允许编辑的项目
            tetAmount.setContentEnable("1");
            tetHuilv.setContentEnable("1");
            ttvTaxRate.setContentEnable("1");
            tetTax.setContentEnable("1");
            tetInvCyPmtExchangeRate.setContentEnable("1");
            ttvInvPmtAmount.setContentEnable("1");
            tetInvPmtTax.setContentEnable("1");
            tetInvPmtAmountExclTax.setContentEnable("1");
        } else {
            ttvTaxRate.setOnClickListener(this);
        }

        // These three fields are locked on every path, even when amounts are editable.
        // tetInvPmtAmountExclTax is therefore locked no matter which branch above ran.
        tetNoinvoiceReason.setContentEnable("1");
        tetExclTax.setContentEnable("1");
        tetInvPmtAmountExclTax.setContentEnable("1");
        //允许编辑费用类型及发票金额（0=不允许；1=允许，默认）isAllowModCostCgyOrInvAmt
        if (isAllowModCostCgyOrInvAmt != 1) {
            tetAirTicketPrice.setContentEnable("1");
            tetDevelopmentFund.setContentEnable("1");
            tetFuelSurcharge.setContentEnable("1");
            tetOtherTaxes.setContentEnable("1");


        }

        // For this one company configuration, the visitor field gets a taller minimum height.
        if (CompanyUtil.isAnMeiTe()) {
            tetVisitor.getContent().setMinimumHeight(100);
        }
    }


    @Override
    public void initData() {
        // All the working collections and selected-item holders are created here, before
        // getFormData runs, so that load callbacks fill existing objects instead of meeting null
        // references.
        typehelper = new TypeHelper(this);
        cityInfoEntity = new CityInfoEntity();
        centerEntities = new ArrayList<>();
        item_tcCenter = new TraCostCenterEntity();
        pjsEntities = new ArrayList<>();
        expenseCodetities = new ArrayList<>();
        item_projs = new ProjsEntity();
        item_client = new ClientEntity.ClientMain();
        viewList = new ArrayList<>();

        //刚进页面，应该隐藏下面的两个
        tvNewagain.setVisibility(View.GONE);
        tvCopynewagain.setVisibility(View.GONE);

        // The form is loaded from the launch parameters read in onCreate. With no extras this uses
        // action 1, cost type 1 and id 0.
        getFormData(action, costType, id);
    }

}

/*
 * Drives the review-time edit screen for one expense record. getFormData fetches the form
 * configuration; dealData stores the per-tag field lists and lookup lists; initViewShow and
 * showExpenseHideView show, title and lock widgets from those lists; setFormText then overwrites
 * the widgets with the values carried in mainEntity. TextWatchers keep the derived amounts in
 * step: local amount from amount and rate, tax and net-of-tax from the tax rate, price per
 * room-night, and self-drive totals from mileage, tolls and parking. Tapping save fetches the
 * expense standard for the current tag, checkStd compares the entry against it, and save copies
 * the widgets back into mainEntity, posts it on the default EventBus and closes the screen. The
 * type fields (typeCode, cat, catcode, typeName, typeIcon, expensetag), stdEntity and the three
 * overStd fields are shared by every path, so code that changes the category must update them
 * together.
 */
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
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import java.math.BigDecimal;
import com.annimon.stream.Stream;
import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AccountitemChooseActivity;
import com.welmelin.telmevel.ui.Commom.CityChooseActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.CostTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.PdfActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.map.MapRouteDetailsActivity;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;
import java.math.RoundingMode;
import java.util.Iterator;
import com.welmelin.telmevel.entity.StdTaxiEntity;
import android.content.Intent;
import com.welmelin.telmevel.entity.AccountItemEntity;
import com.welmelin.telmevel.entity.ExpenseMainViewEntity;
import com.welmelin.telmevel.entity.ReimbursementTypeEntity;
import com.welmelin.telmevel.widget.CommonDialog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import android.view.Gravity;
import com.welmelin.telmevel.afinal.db.FinalDb;
import com.welmelin.telmevel.entity.NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity;
import com.welmelin.telmevel.entity.ProcessEntity;
import com.welmelin.telmevel.entity.StdTypeEntity;
import android.app.Activity;
import com.welmelin.telmevel.event.ResultOkEvent;
import com.welmelin.telmevel.http.OkHttpClientManager.Param;
import com.welmelin.telmevel.utils.Arrayutils;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;
import com.welmelin.telmevel.entity.StdSelfDriveDtoListEntity;
import com.welmelin.telmevel.ui.Commom.adapter.MainDetailsAdapter;

/**
 * 报销管理 审核编辑单据界面
 * <p>
 * Edit screen for one expense record: a single onClick dispatches every tappable field, and
 * several fields are editable only when isAllowModCostCgyOrInvAmt is 1.
 * <p>
 * Edit screen for one expense line. initViewShow fills its widgets from the server's form field
 * list, and it holds the values that the list carries outside any widget.
 * <p>
 * Edit screen for a reviewed expense record. setFormText copies mainEntity into the form widgets,
 * and initCostType loads the expense categories the category grid offers.
 * <p>
 * Tax, invoice and standard-amount handling for expense review.
 * <p>
 * Edit screen for one expense line; its form fields are read back one key at a time through
 * getValues, and intToString turns a numeric expense kind into its display label.
 */
public class ExpenseReviewEditActivity extends BaseActivity {
    /**
     * Keys for the extras onCreate reads. TASKID, PROCID and GRIDORDER go unchanged into the
     * getExpenseEditFormData request. COSTTYPE selects the reimbursement kind (1, 2 or 3) that
     * intToString labels and initCostType sends when it loads categories.
     */
    public static final String PROCID = "PROCID";
    public static final String TASKID = "TASKID";
    public static final String COSTTYPE = "COSTTYPE";
    public static final String GRIDORDER = "GRIDORDER";

    /**
     * ACTION is 1 for a new record and 2 for an edit. With 2, onCreate remembers the incoming cost
     * type as beftType, and showToast picks its message from it. saveFormInfo uses the create
     * request only for 1 and sends every other value as an update carrying BeforeType and Id.
     */
    public static final String ACTION = "ACTION";
    public static final String DATA = "DATA";
    public static final String EDITTYPE = "EDITTYPE";
    /**
     * Carries the value stored in isAllowModCostCgyOrInvAmt. onCreate defaults it to 0, so the
     * category, cost-centre and invoice-type rows and the flight breakdown fields stay locked
     * unless the caller passes exactly 1.
     */
    public static final String EDITCOSTCENTEREXPENSETYPE = "EDITCOSTCENTEREXPENSETYPE";
    public static final String ID = "ID";
    public static final String TYPE = "TYPE";
    public static final String USERID = "USERID";
    public static final String FROMTYPE = "FROMTYPE";

    /**
     * dealSave returns the refreshed record under the literal key EXPENSE_RESULT, which equals
     * this constant. A caller reading the result can use either.
     */
    public static final String EXPENSE_RESULT = "EXPENSE_RESULT";
    public static final String EXPENSE = "EXPENSE";
    /**
     * The record being edited, taken from the DATA extra. setFormText fills the widgets from it,
     * save writes them back before posting it, showTax writes the invoice-type fields into it, and
     * getExpenseStd builds its request entirely from its stored fields. setFormText skips
     * everything when it is null, but initCostType, showTax, save and getExpenseStd read it
     * without a check, so the screen relies on DATA being supplied.
     */
    private ExpenseRecordEntity mainEntity;
    /**
     * Reimbursement kind: 1, 2 or 3, labelled by intToString. onClick maps it to the flow codes
     * F0002, F0003 and F0010 when opening the category page, chooseBxType maps picker labels back
     * to it, and dealData picks the reimbursement-type name for it.
     */
    private int costType = 1;
    private int action = 1;
    /**
     * Sent as Id on update, and used by dealSave to reopen the saved record. fromType 5 in
     * setDefaultValues and action 1 in saveForm both force it back to 0, so those paths always
     * create a new record.
     */
    private int id = 0;//费用ID部0为新建
    /**
     * Origin of the record. 3 and 13 lock the category row. 4 and 5 fix the reimbursement kind and
     * use their own create request. 6 and 7 keep the drive record or order passed in the extras
     * and finish with a ResultOkEvent after saving. 0 stores the last-used cost type in shared
     * preferences after a save.
     */
    private int fromType = 0;
    private int taskId = 0;
    private int procId = 0;
    private String flowGuid = "";
    private int gridOrder = 0;
    /**
     * Passed to EditTypeUtil.getAmountEdit and getAccountItemEdit. Those two calls decide whether
     * the amount and tax widgets and the account-item row can be changed, and whether save writes
     * the account item back.
     */
    private int isEditType = 1;
    private int beftType;//修改之前的成本类型
    /**
     * User id sent with the form-data, category-standard and record-fetch requests. onCreate
     * defaults it to the logged-in user's id when the USERID extra is absent.
     */
    private String requestUserId;//请求netAPI的userId
    //发票类型
    private List<InvoiceTypesEntity> invoiceTypes;
    //税率
    private List<TaxRatesEntiy> taxRates;
    /**
     * Currencies offered by the currency picker, in server order. dealData takes the entry whose
     * stdMoney is 1 as the local currency; when several have it, the last one wins.
     */
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    private CityInfoEntity cityInfoEntity;
    private int cityType;
    /**
     * Backing list and adapter for the inline category grid. Each map carries image and text for
     * display, plus code, icon, pcode, catcode, cat, tag and tax for the grid click listener.
     * initCostType builds a new list and adapter on every call, so the adapter never holds stale
     * rows.
     */
    private SimpleAdapter sim_adapter;
    private ArrayList<Map<String, Object>> data_list;

    /**
     * Cost centres from the form data. The ttv_center branch of onClick hands them to
     * TravelChooseActivity, together with the id currently held in mainEntity.
     */
    private List<TraCostCenterEntity> centerEntities;
    private List<ProjsEntity> pjsEntities;
    /**
     * Expense codes from the form data. showTax shows the invoice and tax rows only when the
     * current typeCode appears in this list, and otherwise clears them.
     */
    private List<ExpenseTypeEntity> expenseCodetities;//费用类型
    /**
     * Holders that start empty in initData and get their ids and names from initViewShow or from
     * the pickers' results. getValues sends their ids as strings, so a holder that was never
     * filled sends whatever id its entity defaults to.
     */
    private ProjsEntity item_projs;
    private ClientEntity.ClientMain item_client;
    private TraCostCenterEntity item_tcCenter;
    private ExpenseTypeEntity typeEntity;
    /**
     * Per-tag field configurations from dealData. showExpenseHideView walks the list that matches
     * the current expense tag to show and title the tag's rows; formFields drives initViewShow.
     */
    private List<ViewInfoEntity> formFields, flightFields, trainFields, taxi,
            corpCar, hotelFields, mealsFields, allowanceFields,
            selfDriveFields,
            hospitality, correspondence, transFields;
    private String typeCode;//费用小类编码
    private String typeName;//费用小类名
    private String typeIcon;//图标
    /**
     * setViewHintAndTitle adds every widget whose field is marked required. Nothing clears the
     * list, so a widget configured again when showExpenseHideView runs for a new tag appears in it
     * more than once.
     */
    private List<View> viewList;//必填减控件集合

    /**
     * Set by initCostType from the server's result code. The category row's branch in onClick
     * chooses the grid, the popup or the separate page from this value.
     */
    private int typeShow = 1;//1:网格显示，2:弹窗显示，3:跳转选择页面
    private BaiWInvExpenseEntity baiWCloudInv;//百望云发票
    private WXCardExpenseEntity weiXinCardInv;//微信卡包
    private TypeHelper typehelper;
    /**
     * Expense tag of the chosen category. It selects which rows showExpenseHideView shows, which
     * branch checkStd uses, whether a standard is fetched at all (a blank tag skips it), and how
     * getValues reports TotalDays.
     */
    private String expensetag = "";//标签
    /**
     * 类型大箱子
     */
    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    /**
     * 列表的箱子
     */
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    /**
     * Data for the category popup, built together in initCostType: leftData holds parent type
     * names, leftbackData the parent entities at the same indexes, and rightData maps each parent
     * name to its children. Two parents with the same name share one rightData key, and the later
     * list replaces the earlier.
     */
    private ArrayList<String> leftData = new ArrayList<>();
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();
    /**
     * The category popup currently shown. onClick dismisses a showing instance before showTypeView
     * builds a new one, and the popup's own callback dismisses it after a pick.
     */
    private SelectPop pop;
    //选中的出差人员
    private List<OperatorUserEntity> isChooseUsers = new ArrayList<>();

    /**
     * Cabin class number: 1, 2 or 3 from the ClassName field or chooseSpace, and 0 when neither
     * has set it. checkStd flags a flight when it exceeds stdEntity.getClassX(), and getValues
     * sends it as ClassName.
     */
    private int spaceNo = 0;//选择空间位置
    private String cityCode = "";
    //科目标准
    private ExpenseStdEntity stdEntity;
    /**
     * Standard amount worked out per tag by getExpenseStd and getHotelStdType, for example the
     * daily rate times the day count. checkStd does its own calculation and does not read this
     * field.
     */
    private String stdAmount;
    //数据来源
    private int dataSource = 1;
    private String cat, catcode;//标准类型 ,代码
    /**
     * Over-standard results saved with the record. A blank overStd means within standard. For
     * amount checks it holds the excess rounded down to 2 decimals; for taxi, train and flight
     * checks it holds 1. overStdAmt mirrors the excess or 0, and overStd2 becomes 1 when the
     * amount passes the standard's approval ratio.
     */
    private String overStd = "";//超标超额标准
    private String overStdAmt = "0";//超标金额超额标准
    private String overStd2 = "";//超标超额标准(点击控件获得)
    /**
     * Tag names matching the values of expensetag. checkStd, showExpenseHideView and getExpenseStd
     * switch on the same strings written as literals, so changing a constant here does not change
     * those switches.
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

    /**
     * Reserved-field panel found in initView. initViewShow configures Reserved1 to Reserved10 on
     * it, setFormText fills it from mainEntity, and getValues reads it back with lower-case keys
     * such as reserved1.
     */
    private ResevedMainView mReserved;//预留栏位


    /**
     * onClick and onActivityResult use the integer literals 16 and 18 to 23 as request codes, with
     * 187 handled for the reserved-field picker.
     */
    private final static int CLASSTYPE = 0x0012;//选择类别
    private final static int CENTER = 0x0013;//选择成本中心
    private final static int PROJ = 0x0014;//选择项目
    private final static int CURRENCY = 0x0011;
    private final static int CHOOSECITY = 0X0015;//选择城市
    private final static int FELLOWOFFICERS = 0X0016;//选择行政同事
    private final static int CLIENT = 0X0017;//选择请客户

    /**
     * Local currency name and code from dealData. When the chosen currency's code equals
     * localCurrencyCode, the exchange-rate field is locked with setContentEnable("1").
     */
    private String localCurrency;//本币
    private String localCurrencyCode;//本币
    /**
     * dealSave branches on this after a successful server save. 1 returns the refreshed record to
     * the caller, 2 opens a blank new-expense screen, and 3 opens one seeded with the saved id.
     * onClick and the title button set it.
     */
    private int newAgain = 1;//1.保存，2.再录一张，3.复制新增
    private int isCopy = 0;

    private String bxdh;//报销单号
    private String expenseItemCat;//费用分类类别
    private String expenseItemCatCode;//费用代码
    private String expenseItemType;//费用类型
    private String expenseItemCode;//费用类型代码

    private String bxsqm;//报销申请部门
    private String spsqm;//审批流程部门

    private String otherId;//订单的id、驾车记录的Id或滴滴订单的Id
    private String orderId;//申请单或订单的Id
    private Button back, agree;
    //是否可以改费用类别和开票金额
    private int isAllowModCostCgyOrInvAmt;
    private String accountNO;//交易流水号
    /**
     * checkStd lets the Mobile, Correspondence, Allowance and Other checks through when typeName
     * and the date still equal these values. They are set in setDefaultValues, and while they are
     * null that exemption cannot apply.
     */
    private String lastExpense;//补员工姓名
    private String lastDate;//补日期
    /**
     * Value of the Amount form field, kept by initViewShow. setDefaultValues writes it into
     * tetAmount when it is not blank.
     */
    private String lastAmount;//补金额
    private String currencyCode;
    private String parentCode;//父类编码
    private String bxrq;//报销日期
    private CtripOrderEntity.ItemsEntity cEntity;//携程机票
    private OtherExpenseEntity.ItemsEntity oEntity;//other地图
    //滴滴订单
    private DidiDetailsEntity didiDetailsEntity;
    //用车地图定位
    private MapRouteDetailsEntity mapRouteDetailsEntity;
    /**
     * Invoice settings used to label the has-invoice row. initViewShow names it after the setting
     * whose type equals the stored value, or after type 1 when the value is blank.
     */
    private List<ExpenseInvSettingDtosEntity> invSettingDtosEntities;//费用设置
    /**
     * Invoice number loaded with the form. saveForm runs the duplicate-invoice check only when the
     * number differs from it, and clears it for new records so every number is checked.
     */
    private String oldInvoceNum = "";//旧发票号码
    private String travelType = "";//差旅报销
    private String dailyType = "";//日常费用报销
    private String specialType = "";//专项费用报销
    //控件组
    RelativeLayout activityNewExpense;//总部局
    // 预留栏位
    ResevedMainView reserved;
    TextView tvSave;
    TextView tvNewagain;
    TextView tvCopynewagain;
    TextView tvFormfrom;
    TextView tvOtherType;
    //----报销基础信息-----------------------------------<
    TitleEditTextFuAmount tetAmount;
    //汇率
    TitleEditText tetHuilv;
    /**
     * Expense date. A change through the date picker refetches the standard, and showTax and
     * setFormText compare it against a fixed cutoff for invoice types 1003 to 1005. Those
     * comparisons parse it with the pattern yyyy/MM/dd.
     */
    TitleTextView ttvDate;//发生时间
    /**
     * Selected currency. Its reserve1 holds the currency code that getValues sends as
     * CurrencyCode; its text is compared with the standard's currency in the Allowance and Hotel
     * checks.
     */
    TitleTextView ttvCurrency;
    //备注
    VoiceEditText vetRemark;
    LinearLayout line;
    TitleTextView ttvTraveler;//餐饮随行人员
    TitleTextView ttvCity;//城市名称
    TitleTextView ttvClient;// 客户
    TitleTextView ttvCenter;// 成本中心
    //自定义费用类型
    TitleTextView ttvCategoryItem;
    /**
     * Tax rate. Its reserve1 holds the field's isShow flag, which showTax reads before showing it
     * again; its text is the rate string passed to BigDecimalUtil.taxJs.
     */
    TitleTextView ttvTaxRate;
    //税额
    TitleEditTextAmount tetTax;
    //不含税金额
    TitleEditTextAmount tetExclTax;
    //类目
    TitleTextView ttvCategory;
    TextView tvOtherName;
    TitleTextView ttvProjActivity;
    TitleTextView ttvProj;// 项目
    TitleTextView ttvAccountItem;// 会计科目
    //----发票信息---------------------------------------<
    TitleTextView ttvHasinvoice;
    /**
     * Invoice type. Its num holds the invoice type number and its reserve1 the field's isShow
     * flag; showTax hides the tax rows unless num is 1, and getValues sends num for types it does
     * not map by name.
     */
    TitleTextView ttvInvoiceType;
    TitleTextView ttvOverseas;
    TitleTextView ttvNationality;
    /**
     * Invoice number. saveForm checks it for duplicates only while the row is visible and the
     * number is non-blank and changed.
     */
    TitleEditText tetInvoicenum;//发票号码
    TitleEditText tetNoinvoiceReason;
    TitleTextView ttvSupplier;
    //发票币种支付金额
    TitleTextView ttvInvPmtAmount;
    //税额
    TitleEditTextAmount tetInvPmtTax;
    //不含税金额
    TitleEditTextAmount tetInvPmtAmountExclTax;
    PhotoPickerAndFileView ppfvView1;//发票图片
    PhotoInvoiceView ppfvView;//附件


    //发票币种支付汇率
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
    TitleTextView ttvTransAmount;//交通金额
    /**
     * Sum of ticket price and fuel surcharge, kept by the watchers in setEditTextListener. While
     * it is visible, setInvoiceAmount uses it as the tax base instead of the local amount.
     */
    TitleTextView ttvAirlineFuelFee;//航空燃油费
    TitleEditTextAmount tetAirTicketPrice;//机票票面价
    TitleEditText tetCateringco;//餐饮承办商
    TitleTextView ttvCrCarNo;//汽车公司车牌号
    //补贴天数
    TitleEditText tetBtDaynum;
    TitleTextView ttvSpace;//机舱等级
    TitleEditText tetFend;//飞机到达地
    TitleTextView ttvCostTime;//通讯费时间
    TitleEditText tetCrEnd;//汽车公司到达地点
    TitleTextView ttvCrStartTime;//汽车公司出发时间
    TitleTextView ttvCrEndTime;//汽车公司到达时间
    TitleTextView ttvBtStd;//bt标准
    /**
     * Self-drive rate. Depending on tetLength's reserved1 mode it holds a flat rate per unit of
     * mileage, a tiered rate, or a consumption figure that is multiplied by the oil price and
     * divided by 100.
     */
    TitleTextView ttvtandard;//私车公用补助标准
    //餐补类型：1一日1天，0半天
    TitleTextView ttvMealtype;
    TitleEditTextAmount tetZaocan;//餐饮早餐费
    TitleEditTextAmount tetWucan;//餐饮午餐费
    TitleEditTextAmount tetWancan;//餐饮晚餐费

    TitleTextView ttvBxtype;//报销类别
    TitleEditText tetZstart;//私车公用出发地点
    TitleEditText tetZend;//私车公用到达地点
    TitleEditTextAmount tetCrPark;//汽车公司停车费
    TitleEditTextAmount tetCrRoad;//汽车公司过路过桥费
    TitleTextView ttvHandmadePaper;//是到扫描纸质票据
    TitleEditText tetTstart;//火车出发地点
    TitleEditText tetTend;//火车到达地点
    TitleTextView ttvSstarttime;//差旅费出发时间
    TitleTextView ttvSendtime;//差旅费返程时间
    TitleTextView ttvSelfStartTime;//私车公用出发时间
    TitleTextView ttvSelfEndTime;//私车公用到达时间
    /**
     * Self-drive fuel cost, computed from the rate and mileage by the mileage and oil-price
     * watchers. The toll and parking watchers add it into tetAmount.
     */
    TitleTextView ttvYou;//私车公用耗油费
    TitleEditText tetCrStart;//汽车公司出发地点
    TitleEditText tetCrLength;//汽车公司里程数单位KM
    TitleEditText tetCrYou;//汽车公司耗油费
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

    TitleEditText tetDaynum;//住宿天数
    TitleEditText tetHotelName;//住宿酒店名称
    /**
     * Price per room per day, derived by setHotelPrice from the local amount. save recomputes the
     * hotel price per day only for the Hotel tag.
     */
    TitleTextView tetHotelprice;//酒店价格/人/天
    TitleEditText tetTransDays;//交通补助天数


    TitleEditText tetZlengthStart;//私车公用里程表起点
    TitleEditText tetZlengthEnd;//私车公用里程表结束
    //单价
    TitleEditText tetOilPrice;
    TitleEditText tetBranchDayNum;//分公司天数
    TitleEditText tetMealDaynum;//餐饮天数
    TitleEditText tetLocationDayNum;//工作地点天数
    TitleEditText tetVisitor;//招待费来访人
    TitleEditText tetRoad;//私车公用过路过桥费
    TitleEditText tetPark;//私车公用停车费
    TitleEditText tetSend;//差旅费到达地点
    TitleEditText tetFstart;//飞机出发地
    TitleEditText tetSstart;//差旅费出发地点
    /**
     * Self-drive mileage. Its reserved1 value selects the rate mode in dealSelfDriveAmount. The
     * odometer watchers write end minus start into it, which then triggers the fuel and total
     * recalculation.
     */
    TitleEditText tetLength;//私车公用里程数单位KM
    TitleTextView ttvTaxiStarttime;//打车开始时间
    TitleTextView ttvTaxiSendtime;//打车结束时间
    TitleEditText tetTravelerNum;//出差人数
    TitleEditText tetHotelNum;//房间数
    TitleEditText tetDinnum;//餐饮就餐人数
    TitleTextView ttvHstarttime;//住宿办理入住时间
    TitleTextView ttvHendtime;//住宿办理离店时间
    TitleTextView ttvDinDate;//餐饮就餐时间
    EditText tetFilesTips;//手写票据说明
    EditText tetAttachmentsTips;//合同文件说明

    LinearLayout llAgainAndSave;
    TextView ivRoute;
    LinearLayout llMapRoute;

    //本币金额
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


    TitleTextView ttvReceptionClient;//招待费接待客户


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every extra is optional. When the bundle is null, all fields keep their declared
        // defaults, including requestUserId, which then stays null.
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            // USERID wins when present; otherwise the request user is the logged-in user's id
            // converted to a string.
            requestUserId = bd.getString(USERID, Application.getApplication().getUserInfoEntity().getUserId() + "");
            costType = bd.getInt(COSTTYPE, 1);
            action = bd.getInt(ACTION, 1);
            isCopy = bd.getInt("ISCOPY", 0);
            taskId = bd.getInt(TASKID, 0);
            procId = bd.getInt(PROCID, 0);
            // Read without a default, so a missing FLOWGUID leaves flowGuid null and getFormData
            // sends it that way.
            flowGuid = bd.getString("FLOWGUID");
            gridOrder = bd.getInt(GRIDORDER, 0);
            isEditType = bd.getInt(EDITTYPE, 1);
            isAllowModCostCgyOrInvAmt = bd.getInt(EDITCOSTCENTEREXPENSETYPE, 0);
            // For edits the incoming cost type is kept so the update can send BeforeType.
            // chooseBxType and the drive or ride-order type loaders may change costType later.
            if (action == 2) {
                beftType = costType;//记录之前的类型
            }
            id = bd.getInt(ID, 0);
            fromType = bd.getInt(FROMTYPE, 0);
            // DATA becomes mainEntity. The following extras carry the order a record was made
            // from: hotel (fromType 4), booking (5), drive record (6) and ride order (7).
            // setDefaultValues and dealData read them.
            mainEntity = bd.getParcelable(DATA);
            // The order a record is made from (from-types 4 hotel, 5 Ctrip, 6 drive, 7 Didi);
            // setFormText and dealData read them.
            oEntity = bd.getParcelable("ITEM");
            cEntity = bd.getParcelable("CITEM");
            mapRouteDetailsEntity = bd.getParcelable("MITEM");
            didiDetailsEntity = bd.getParcelable("DITEM");
        }
        // Called after the extras are read, so anything that super.onCreate triggers already sees
        // the values set above.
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
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The title-bar button only resets newAgain to 1 after the fast-click guard;
                // saving itself starts from the tv_save branch of onClick.
                newAgain = 1;
            }
        });
    }

    @Override
    public void initView() {
        // The layout is set before any widget call below; mReserved is the only widget this method
        // looks up itself.
        setContentViewMy(R.layout.activity_expense_review_edit);
        mReserved = (ResevedMainView) findViewById(R.id.reserved);

        tetTax.getLine_bottom1().setVisibility(View.GONE);
        // 汇率最 大到5位小数
        InputFilter[] filters = {new EditInputFilter(9999.99999, 5)};
        tetHuilv.getContent().setFilters(filters);
        // The invoice-currency rate field gets its own filter array with the same arguments as the
        // exchange-rate field, rather than sharing the first array.
        InputFilter[] filters2 = {new EditInputFilter(9999.99999, 5)};
        tetInvCyPmtExchangeRate.getContent().setFilters(filters2);

        InputFilter[] filters3 = {new EditInputFilter(10.00000, 1)};
        tetDiscount.getContent().setFilters(filters3);


        // The oil price is never typed here. It comes from the form data, and dealSelfDriveAmount
        // only makes its row visible.
        tetOilPrice.getContent().setEnabled(false);
        // Without amount editing rights, the amount, both rates and the tax widgets get
        // setContentEnable("1"), the call used throughout for locked fields. With the rights, only
        // the tax-rate row gains a click listener, which opens the tax-rate picker in onClick.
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

        // These three are always locked: the no-invoice reason comes from the form, and both
        // net-of-tax amounts are written by the tax watchers as amount minus tax.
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

        // When CompanyUtil.isAnMeiTe() is true, the visitor field gets a minimum content height of
        // 100.
        if (CompanyUtil.isAnMeiTe()) {
            tetVisitor.getContent().setMinimumHeight(100);
        }
    }


    @Override
    public void initData() {
        // The holders created here must exist before the form data arrives, because initViewShow
        // writes ids and names straight into cityInfoEntity, item_tcCenter, item_projs and
        // item_client.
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

        // Passes action, costType and id into the parameters named formID, infoType and formClass,
        // in that order; the whole form is built in the success callback.
        getFormData(action, costType, id);
    }


    @Override
    public void initListener() {

        //金额
        tetAmount.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.E("金额", s.toString());
                // The minus sign is removed before the blank test, so a lone "-" counts as empty
                // and the amount text is copied through unchanged.
                if (!StringUtil.getInstance().isNullStr("" + tetAmount.getText().toString().replace("-", ""))
                        && !StringUtil.isBlank(tetHuilv.getText().trim())) {
                    // Local amount is amount times rate, half-up to 2 decimals, then formatted by
                    // MoneyUtils. Example: 100 at 6.5 gives 650.00.
                    BigDecimal bamount = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString())
                            .multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText().trim())).setScale(2, BigDecimal.ROUND_HALF_UP);
                    ttvBamount.setText(MoneyUtils.defaultformatMoney("" + bamount));
                } else {
                    ttvBamount.setText(tetAmount.getText());
                }
                // Net of tax uses the local amount with its minus sign and thousands commas
                // removed. Example: -1,200.00 with tax 50 gives 1150.00, so the result is always
                // computed from the unsigned amount.
                if (!StringUtil.isBlank(ttvBamount.getText().replace("-", "").replace(",", ""))
                        && !StringUtil.isBlank(tetTax.getText())) {
                    BigDecimal exclTax = BigDecimalUtil.newBigdecimal(ttvBamount.getText().replace("-", "").replace(",", ""))
                            .subtract(BigDecimalUtil.newBigdecimal(tetTax.getText()));
                    tetExclTax.setText(exclTax.toString());
                } else {
                    tetExclTax.setText(ttvBamount.getText());
                }
                // A blank invoice-currency rate copies the amount text as is; otherwise the
                // invoice amount is amount times that rate, formatted by MoneyUtils.
                if (tetInvCyPmtExchangeRate.getText().equals("")) {
                    ttvInvPmtAmount.setText(tetAmount.getText());
                } else {
                    ttvInvPmtAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.multiply(tetAmount.getText(),
                            tetInvCyPmtExchangeRate.getText())));
                }
                // The room-night price follows the amount only while its row is visible;
                // setHotelPrice divides by rooms times days.
                if (tetHotelprice.getVisibility() == View.VISIBLE)
                    setHotelPrice();
                // Recomputing tax last lets setInvoiceAmount see the new local and invoice
                // amounts. Its write to tetTax then re-runs the tax watcher below.
                setInvoiceAmount();
            }
        });
        //汇率
        tetHuilv.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isBlank(tetAmount.getText().replace("-", ""))
                        && !StringUtil.isBlank(tetHuilv.getText().trim())) {
                    BigDecimal bamount = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString())
                            .multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText().trim())).setScale(2, BigDecimal.ROUND_HALF_UP);
                    ttvBamount.setText(MoneyUtils.defaultformatMoney("" + bamount));
                } else {
                    ttvBamount.setText(tetAmount.getText());
                }
                // Price per day is the local amount divided by the day count, half-up to 2
                // decimals, only when the day row is visible and non-zero. Example: 1,300.00 over
                // 3 days gives 433.33. Unlike setHotelPrice it ignores the number of rooms.
                if (tetDaynum.getVisibility() == View.VISIBLE
                        && !StringUtil.isBlank(tetDaynum.getText())
                        && !StringUtil.isBlank(tetAmount.getText())
                        && !StringUtil.isZero(tetDaynum.getText())) {
                    String price = BigDecimalUtil.newBigdecimal(ttvBamount.getText().replace(",", ""))
                            .divide(BigDecimalUtil.newBigdecimal(tetDaynum.getText()), 2, BigDecimal.ROUND_HALF_UP).toString();
                    tetHotelprice.setText(price);
                }
                setInvoiceAmount();
                // Re-setting the tax to its own text re-runs the tax watcher, so the net-of-tax
                // amount follows the new local amount even when the tax value itself did not
                // change.
                tetTax.setText(tetTax.getText());
            }
        });
        //税额
        tetTax.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: local amount 650.00 and tax 37.50 give a net of 612.50. The minus sign
                // and commas are stripped from the local amount before parsing.
                if (!StringUtil.isBlank(ttvBamount.getText().replace("-", "").replace(",", ""))
                        && !StringUtil.isBlank(tetTax.getText())) {
                    BigDecimal exclTax = BigDecimalUtil.newBigdecimal(ttvBamount.getText().replace("-", "").replace(",", ""))
                            .subtract(BigDecimalUtil.newBigdecimal(tetTax.getText()));
                    tetExclTax.setText(exclTax.toString());
                } else {
                    tetExclTax.setText(ttvBamount.getText());
                }
            }
        });
        //发票币种支付汇率
        tetInvCyPmtExchangeRate.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tetInvCyPmtExchangeRate.getText().equals("")) {
                    ttvInvPmtAmount.setText(tetAmount.getText());
                } else {
                    ttvInvPmtAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.multiply(tetAmount.getText(),
                            tetInvCyPmtExchangeRate.getText())));
                }
                setInvoiceAmount();
            }
        });
        //发票币种支付税额
        tetInvPmtTax.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The blank test strips only the minus sign, while the parse also strips commas. A
                // formatted value such as 1,000.00 therefore passes the test and parses as
                // 1000.00.
                if (!StringUtil.isBlank(ttvInvPmtAmount.getText().replace("-", ""))
                        && !StringUtil.isBlank(tetInvPmtTax.getText())) {
                    BigDecimal exclTax = BigDecimalUtil.newBigdecimal(ttvInvPmtAmount.getText().replace("-", "").replace(",", ""))
                            .subtract(BigDecimalUtil.newBigdecimal(tetInvPmtTax.getText()));
                    tetInvPmtAmountExclTax.setText(exclTax.toString());
                } else {
                    tetInvPmtAmountExclTax.setText(ttvInvPmtAmount.getText());
                }
            }
        });
        //订房天数
        tetDaynum.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tetHotelprice.getVisibility() == View.GONE)
                    return;
                setHotelPrice();

            }
        });
        //订房间数
        tetHotelNum.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tetHotelprice.getVisibility() == View.VISIBLE)
                    setHotelPrice();

            }
        });
        //行驶距离
        tetLength.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tetLength.getVisibility() == View.GONE)
                    return;
                // Start from 0.00 so that a hidden standard or empty fields still give a definite
                // amount of 0.00 rather than a blank.
                BigDecimal gouprice = BigDecimalUtil.newBigdecimal("0.00");
                if (stdEntity != null) {
                    if (!StringUtil.isBlank(tetLength.getText())) {
                        // Fuel is the standard amount times the mileage. Example: rate 0.8 and 150
                        // give 120.0; with tolls 30 and parking 10 the amount becomes 160.00.
                        BigDecimal goumoney = stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(tetLength.getText()));
                        ttvYou.setText(goumoney.toString());
                        gouprice = gouprice.add(goumoney);
                    }
                }
                if (!StringUtil.isBlank(tetRoad.getText())) {
                    gouprice = gouprice.add(BigDecimalUtil.newBigdecimal(tetRoad.getText()));
                }
                if (!StringUtil.isBlank(tetPark.getText())) {
                    gouprice = gouprice.add(BigDecimalUtil.newBigdecimal(tetPark.getText()));
                }
                // Writing the amount re-runs the amount watcher, which refreshes the local amount
                // and the taxes.
                tetAmount.setText(gouprice.toString());

            }
        });
        //过路费
        tetRoad.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Toll watcher with the same formula as the mileage watcher; like it, it has a
                // counterpart added in setEditTextListener.
                if (tetRoad.getVisibility() == View.GONE)
                    return;
                BigDecimal gouprice = BigDecimalUtil.newBigdecimal("0.00");
                if (stdEntity != null) {
                    if (!StringUtil.isBlank(tetLength.getText())) {
                        BigDecimal goumoney = stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(tetLength.getText()));
                        ttvYou.setText(goumoney.toString());
                        gouprice = gouprice.add(goumoney);
                    }
                }
                if (!StringUtil.isBlank(tetRoad.getText())) {
                    gouprice = gouprice.add(BigDecimalUtil.newBigdecimal(tetRoad.getText()));
                }
                if (!StringUtil.isBlank(tetPark.getText())) {
                    gouprice = gouprice.add(BigDecimalUtil.newBigdecimal(tetPark.getText()));
                }
                tetAmount.setText(gouprice.toString());
            }
        });
        //停车费
        tetPark.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tetPark.getVisibility() == View.GONE)
                    return;
                BigDecimal gouprice = BigDecimalUtil.newBigdecimal("0.00");
                if (stdEntity != null) {
                    if (!StringUtil.isBlank(tetLength.getText())) {
                        BigDecimal goumoney = stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(tetLength.getText()));
                        ttvYou.setText(goumoney.toString());
                        gouprice = gouprice.add(goumoney);
                    }
                }
                if (!StringUtil.isBlank(tetRoad.getText())) {
                    gouprice = gouprice.add(BigDecimalUtil.newBigdecimal(tetRoad.getText()));
                }
                if (!StringUtil.isBlank(tetPark.getText())) {
                    gouprice = gouprice.add(BigDecimalUtil.newBigdecimal(tetPark.getText()));
                }
                tetAmount.setText(gouprice.toString());
            }
        });
        //补贴天数
        tetBtDaynum.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Allowance day-count watcher: the amount is the standard amount times the days.
                // Example: 150 a day for 3 days gives 450.
                if (tetBtDaynum.getVisibility() == View.GONE)
                    return;
                BigDecimal btprice = BigDecimalUtil.newBigdecimal("0.00");
                if (stdEntity != null) {
                    if (!StringUtil.isBlank(tetBtDaynum.getText())) {
                        BigDecimal btmoney = stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(tetBtDaynum.getText()));
                        btprice = btprice.add(btmoney);
                    }
                }
                // With no standard loaded, or a blank day count, the amount is set to 0.00.
                tetAmount.setText(btprice.toString());
            }
        });
        //类目
        gvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeName = (String) data_list.get(position).get("text");
                typeCode = (String) data_list.get(position).get("code");
                typeIcon = (String) data_list.get(position).get("icon");
                parentCode = (String) data_list.get(position).get("pcode");
                catcode = (String) data_list.get(position).get("catcode");
                cat = (String) data_list.get(position).get("cat");
                expensetag = (String) data_list.get(position).get("tag");
                ttvCategory.setText(StringUtil.addStr(cat, typeName, "/"));
                // typehelper maps the icon code to a drawable resource; the icon is drawn at 60 by
                // 60 to the right of the category text.
                Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                drawable.setBounds(0, 0, 60, 60);
                ttvCategory.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                gvCategory.setVisibility(View.GONE);
                // showTax decides from the new typeCode whether the invoice and tax rows apply.
                // resetExpenseItem clears the custom item, which belonged to the old category.
                showTax();
                resetExpenseItem();

            }
        });

        // Voice input returns on request code 16; onActivityResult appends the recognised text to
        // the remark.
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });


    }

    @Override
    public void onClick(View v) {
        // One handler serves every clickable row. The soft keyboard is hidden first, then the
        // branch for the tapped view runs.
        boolean isFastClick;
        collapseSoftInputMethod();
        switch (v.getId()) {
            // The copy-again and save-again buttons only record the chosen follow-up in newAgain;
            // the saving itself starts from the tv_save branch.
            case R.id.tv_copynewagain:
                isFastClick = ClickUtil.isFastClick();
                if (isFastClick) {
                    return;
                }
                this.newAgain = 3;
                break;
            case R.id.tv_newagain:
                isFastClick = ClickUtil.isFastClick();
                if (isFastClick) {
                    return;
                }
                this.newAgain = 2;
                break;
            case R.id.tv_save:
                isFastClick = ClickUtil.isFastClick();
                if (isFastClick) {
                    return;
                }
                // When CompanyUtil.isAnMeiTe() is true and the tag is SelfDrive, saving stops here
                // unless the amount equals fuel plus tolls plus parking.
                if (!this.checkSelfDriveFeeWithLocal()) {
                    TostUtil.show("自驾车费用汇总金额与报销金额需相等");
                    return;
                }
                this.newAgain = 1;
                // The amount, rate, tax rate and tax widgets must all pass checkNull. Because of
                // &&, the checks stop at the first widget that fails.
                if (this.tetAmount.checkNull() && this.tetHuilv.checkNull() && this.ttvTaxRate.checkNull() && this.tetTax.checkNull()) {
                    // Without a tag there is no standard, so the over-standard fields are reset
                    // and the record is saved directly.
                    if (StringUtil.isBlank(this.expensetag)) {
                        this.overStd = "";
                        this.overStdAmt = "0";
                        this.overStd2 = "";
                        this.save();
                    } else {
                        // With a tag, the standard is fetched first and checkStd decides how
                        // saving goes. The progress started here is dismissed on error, and on
                        // success before checkStd runs.
                        NetAPI.getExpenseStd(this.typeCode, this.ttvDate.getText(), this.expensetag, this.mainEntity.getCityCode(), this.mainEntity.getCityType(), this.mainEntity.getLocationId(), this.mainEntity.getBranchId(), this.ttvHstarttime.getText(), this.mainEntity.getAllowanceFromDate(), this.mainEntity.getAllowanceToDate(), this.requestUserId, this.mainEntity.getTravelUserId(), 0, new OkHttpHelper.DefaultCallBack() {
                            public void start() {
                                ExpenseReviewEditActivity.this.showProgress();
                            }

                            public void complite() {
                            }

                            public void onSuccess(String m) {
                                // stdEntity is replaced by this response before checkStd runs. If
                                // Gson returns null for an empty body, checkStd takes its direct
                                // save path.
                                ExpenseReviewEditActivity.this.stdEntity = new Gson().fromJson(m, ExpenseStdEntity.class);
                                ExpenseReviewEditActivity.this.dissmisProgress();
                                ExpenseReviewEditActivity.this.checkStd();
                            }

                            // On a failed standard request the progress is dismissed and nothing
                            // is saved; the user has to tap save again.
                            public void onErro(String message, Exception e) {
                                ExpenseReviewEditActivity.this.dissmisProgress();
                            }
                        }, this.TAG);
                    }
                }
                break;
            case R.id.ttv_accountItem:
                // The account-item picker gets the current account code from the row's reserve1
                // and returns on request code 18.
                AccountitemChooseActivity.launchForResult(this, this.ttvAccountItem.getReserve1(), 18);
                break;
            case R.id.ttv_bxtype:
                this.chooseBxType();
                break;
            case R.id.ttv_category:
                // The category can change only when the flag is 1 and the record did not arrive
                // with a fixed category (fromType 3 or 13).
                if (this.isAllowModCostCgyOrInvAmt == 1) {
                    if (this.fromType != 3 && this.fromType != 13) {
                        this.collapseSoftInputMethod();
                        Drawable drawable;
                        if (this.typeShow == 1) {
                            // Each tap toggles the inline grid.
                            if (this.gvCategory.getVisibility() == View.GONE) {
                                this.gvCategory.setVisibility(View.VISIBLE);
                                // While no category is chosen, the arrow shows the grid's state:
                                // down when open, right when closed. After a choice, the category
                                // icon stays in place.
                                if (this.ttvCategory.getText().equals("")) {
                                    drawable = this.getResources().getDrawable(R.mipmap.icon_down);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    this.ttvCategory.getTv_type2().setCompoundDrawables((Drawable) null, (Drawable) null, drawable, (Drawable) null);
                                }
                            } else {
                                this.gvCategory.setVisibility(View.GONE);
                                if (this.ttvCategory.getText().equals("")) {
                                    drawable = this.getResources().getDrawable(R.mipmap.icon_right);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    this.ttvCategory.getTv_type2().setCompoundDrawables((Drawable) null, (Drawable) null, drawable, (Drawable) null);
                                }
                            }
                        } else {
                            if (this.typeShow == 2) {
                                // A popup that is still showing is dismissed before showTypeView
                                // builds a fresh one from the current lists.
                                if (this.pop != null && this.pop.isShowing()) {
                                    this.pop.dismiss();
                                }
                                this.showTypeView();
                            } else if (this.typeShow == 3) {

                                // The category page gets the flow code for the current kind: 1
                                // maps to F0002, 2 to F0003, and anything else to F0010. The same
                                // codes appear in chooseBxType's database query.
                                CostTypeChooseActivity.launch(this, this.costType == 1 ? "F0002" : (this.costType == 2 ? "F0003" : "F0010"), listEntities);
                            }
                        }
                    }
                }
                break;
            case R.id.ttv_center:
                // The cost-centre picker gets the current centre id from mainEntity and the list
                // from the form data; it returns on request code 19.
                if (this.isAllowModCostCgyOrInvAmt == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TYPE", 2);
                    bundle.putInt("CHOOSE_ITEM", mainEntity.getCostCenterId());
                    bundle.putParcelableArrayList("ENTITY_LIST", (ArrayList) centerEntities);
                    startActivityForResult(TravelChooseActivity.class, bundle, 19);
                }
                break;
            case R.id.ttv_city:
                // City picker, preselected with the current city and returning on request code 21;
                // the result triggers a new category-standard lookup.
                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 0);
                bundle.putInt("OFTENCITY_TYPE", 2);
                bundle.putInt("TITLE_TYPE", 1);
                bundle.putParcelable("CHOOSE_CITY", this.cityInfoEntity);
                startActivityForResult(CityChooseActivity.class, bundle, 21);
                break;
            case R.id.ttv_client:
                // Client picker with the current client id as a string, returning on request code
                // 23.
                ClientChooseActivity.launchForResult(this, "" + this.item_client.getId(), 23);
                break;
            case R.id.ttv_currency:
                // Currency picker. options1 indexes this.currencies, because the display list
                // built below adds one name per entity in the same order.
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        NewExpenseHintEntity.CurrencysEntity currency = ExpenseReviewEditActivity.this.currencies.get(options1);
                        // A currency with no rate is given 1.0000. The entity in the list itself
                        // is changed, so later picks of the same currency see the same rate.
                        if (StringUtil.isBlank(currency.getExchangeRate())) {
                            currency.setExchangeRate("1.0000");
                        }

                        ExpenseReviewEditActivity.this.ttvCurrency.setText(currency.getCurrency());
                        ExpenseReviewEditActivity.this.ttvCurrency.setReserve1(currency.getCurrencyCode());
                        // Setting the rate runs the rate watcher, which writes a half-up local
                        // amount. The assignment further down then replaces it with a value
                        // rounded down. Example: 10 at 1.2345 first shows 12.35, then 12.34.
                        ExpenseReviewEditActivity.this.tetHuilv.setText(currency.getExchangeRate().trim());
                        // Choosing the local currency locks the rate field; choosing another
                        // currency does not unlock it again here.
                        if (currency.getCurrencyCode().equals(ExpenseReviewEditActivity.this.localCurrencyCode)) {
                            ExpenseReviewEditActivity.this.tetHuilv.setContentEnable("1");
                        }

                        if (StringUtil.isBlank(ExpenseReviewEditActivity.this.tetAmount.getText() + "")) {
                            ExpenseReviewEditActivity.this.ttvBamount.setText("");
                        } else {
                            try {
                                BigDecimal b = BigDecimalUtil.newBigdecimal(ExpenseReviewEditActivity.this.tetAmount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(currency.getExchangeRate().trim()));
                                // The local amount here is rounded down to 2 decimals, unlike the
                                // half-up rounding in the watchers.
                                ExpenseReviewEditActivity.this.ttvBamount.setText(MoneyUtils.defaultformatMoney(b.setScale(2, RoundingMode.DOWN).toString()));
                            } catch (ArithmeticException e) {
                                BigDecimal b = BigDecimalUtil.newBigdecimal(ExpenseReviewEditActivity.this.tetAmount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(currency.getExchangeRate().trim()));
                                ExpenseReviewEditActivity.this.ttvBamount.setText(MoneyUtils.defaultformatMoney(b.setScale(2, RoundingMode.DOWN).toString()));
                            }
                        }

                    }
                }).setTitleText(this.ttvCurrency.getTitle()).build();
                // This local list of display names shadows the currencies field; inside the
                // listener above, ExpenseReviewEditActivity.this.currencies still refers to the
                // entity list.
                List<String> currencies = new ArrayList();

                NewExpenseHintEntity.CurrencysEntity currenyEntity;
                // The name is added in the loop's update clause, which runs after the body has
                // assigned the next entity, so each name is added once and in order.
                for (Iterator iterator = this.currencies.iterator(); iterator.hasNext(); currencies.add(currenyEntity.getCurrency())) {
                    currenyEntity = (NewExpenseHintEntity.CurrencysEntity) iterator.next();
                }

                pvOptions.setPicker(currencies, (List) null, (List) null);
                pvOptions.show();
                break;
            case R.id.ttv_date:
                new DateTimePickerTools(this, this.ttvDate.getTitle(), this.ttvDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    public void singleDatePicker(String date) {
                        // A changed date refetches the standard before the new text is shown. The
                        // request itself reads the date stored in mainEntity rather than this
                        // argument.
                        if (!date.equals(ExpenseReviewEditActivity.this.ttvDate.getText())) {
                            ExpenseReviewEditActivity.this.getExpenseStd(true, ExpenseReviewEditActivity.this.typeCode, date, ExpenseReviewEditActivity.this.expensetag, ExpenseReviewEditActivity.this.cityInfoEntity.getCityCode(), ExpenseReviewEditActivity.this.cityInfoEntity.getCityType());
                        }

                        ExpenseReviewEditActivity.this.ttvDate.setText(date);
                    }
                });
                break;
            case R.id.ttv_hendtime:
                new DateTimePickerTools(this, this.ttvHendtime.getTitle(), this.ttvHendtime.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    public void singleDatePicker(String date) {
                        ExpenseReviewEditActivity.this.ttvHendtime.setText(date);
                        // Check-out and check-in pickers both recompute the day count with
                        // TimeUtile.daysBetween. Writing it runs the day-count watcher, which
                        // refreshes the room-night price.
                        ExpenseReviewEditActivity.this.tetDaynum.setText(TimeUtile.daysBetween(ExpenseReviewEditActivity.this.ttvHstarttime.getText(), ExpenseReviewEditActivity.this.ttvHendtime.getText(), null));
                    }
                });
                break;
            case R.id.ttv_hstarttime:
                new DateTimePickerTools(this, this.ttvHstarttime.getTitle(), this.ttvHstarttime.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    public void singleDatePicker(String date) {
                        ExpenseReviewEditActivity.this.ttvHstarttime.setText(date);
                        ExpenseReviewEditActivity.this.tetDaynum.setText(TimeUtile.daysBetween(ExpenseReviewEditActivity.this.ttvHstarttime.getText(), ExpenseReviewEditActivity.this.ttvHendtime.getText(), null));
                    }
                });
                break;
            case R.id.ttv_invoice_type:
                // Invoice-type picker, only when changes are allowed. The choice is written both
                // to the row and to mainEntity, because showTax and save read mainEntity's invoice
                // type code.
                if (this.isAllowModCostCgyOrInvAmt == 1) {
                    List<String> invoiceTypeStrs = Stream.of(this.invoiceTypes).map(invoiceType -> invoiceType.getName()).toList();
                    OptionsPickerView pvOptions2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            InvoiceTypesEntity item = ExpenseReviewEditActivity.this.invoiceTypes.get(options1);
                            ExpenseReviewEditActivity.this.ttvInvoiceType.setText(item.getName());
                            ExpenseReviewEditActivity.this.ttvInvoiceType.setNum(item.getType());
                            ExpenseReviewEditActivity.this.mainEntity.setInvoiceTypeName(item.getName());
                            ExpenseReviewEditActivity.this.mainEntity.setInvoiceType(String.valueOf(item.getType()));
                            ExpenseReviewEditActivity.this.mainEntity.setInvoiceTypeCode(String.valueOf(item.getCode()));
                            // Codes 1003, 1004 and 1005 carry a fixed tax rate, so the rate is
                            // taken from the invoice type and the rate picker is detached; every
                            // other code re-attaches it.
                            if (item.getCode() != 1003 && item.getCode() != 1004 && item.getCode() != 1005) {
                                ExpenseReviewEditActivity.this.ttvTaxRate.setOnClickListener(ExpenseReviewEditActivity.this);
                            } else {
                                ExpenseReviewEditActivity.this.ttvTaxRate.setOnClickListener(null);
                                ExpenseReviewEditActivity.this.ttvTaxRate.setText(item.getTaxRate());
                            }

                            // Code 1004 shows the flight breakdown and recomputes tax, because
                            // setInvoiceAmount switches its tax base to the ticket-plus-surcharge
                            // total while that row is visible. 8 is View.GONE.
                            if (item.getCode() == 1004) {
                                ExpenseReviewEditActivity.this.setFlightView(0);
                                ExpenseReviewEditActivity.this.setInvoiceAmount();
                            } else {
                                ExpenseReviewEditActivity.this.setFlightView(8);
                            }

                            // showTax runs last so the tax rows follow the new invoice type
                            // number.
                            ExpenseReviewEditActivity.this.showTax();
                        }
                    }).setTitleText(this.ttvInvoiceType.getTitle()).build();
                    pvOptions2.setPicker(invoiceTypeStrs, (List) null, (List) null);
                    pvOptions2.show();
                }
                break;
            case R.id.ttv_proj:
                // Project picker with the current project id, returning on request code 20.
                bundle = new Bundle();
                bundle.putInt("TYPE", 3);
                bundle.putInt("ID", this.item_projs.getId());
                startActivityForResult(ProjectChooseActivity.class, bundle, 20);
                break;
            case R.id.ttv_sendtime:
                new DateTimePickerTools(this, this.ttvSendtime.getTitle(), this.ttvSendtime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    public void singleDateTimePicker(String date) {
                        ExpenseReviewEditActivity.this.ttvSendtime.setText(date);
                    }
                });
                break;
            case R.id.ttv_shuilv:
                // The tax-rate picker lists the rate strings in server order. A pick writes the
                // string as is and recomputes both taxes.
                List<String> shuilvs = Stream.of(this.taxRates).map(entiy -> entiy.getTaxRate()).toList();
                OptionsPickerView pvOptions2 = (new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ExpenseReviewEditActivity.this.ttvTaxRate.setText(shuilvs.get(options1));
                        ExpenseReviewEditActivity.this.setInvoiceAmount();
                    }
                })).setTitleText(this.ttvTaxRate.getTitle()).build();
                pvOptions2.setPicker(shuilvs, (List) null, (List) null);
                pvOptions2.show();
                break;
            case R.id.ttv_space:
                chooseSpace();
                break;
            case R.id.ttv_sstarttime:
                new DateTimePickerTools(this, this.ttvSstarttime.getTitle(), this.ttvSstarttime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    public void singleDateTimePicker(String date) {
                        ExpenseReviewEditActivity.this.ttvSstarttime.setText(date);
                    }
                });
                break;
            case R.id.ttv_seat:
                chooseSeat();
                break;
            case R.id.ttv_traveler:
                bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 5);
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList) isChooseUsers);
                startActivityForResult(OfficerChooseActivity.class, bundle, 22);
                break;
            case R.id.tv_invoice:
                // Which PDF is shown depends on dataSource. 12 opens PDFViewerActivity with the
                // voucher fields from the form. 15 opens the stored formatted file named after the
                // purchaser. 16 fetches a URL through getWxCardPdf. Anything else shows a toast.
                if (this.dataSource == 12) {
                    //      查看该报销单的PDF发票
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("ACCOUNTNO", accountNO);
                    bundle1.putString("SPSQM", spsqm);
                    bundle1.putString("FP_DM", fp_dm);
                    bundle1.putString("FP_HM", fp_hm);
                    bundle1.putInt("FP_ACTTYP", fP_ActTyp);
                    startActivity(PDFViewerActivity.class, bundle1);
                } else if (this.dataSource == 15 && baiWCloudInv != null && !StringUtil.isBlank(baiWCloudInv.getFormatFile())) {
                    // Source 15 needs a non-null invoice object with a non-blank formatted file;
                    // otherwise the final toast is shown.
                    PdfActivity.launch(this, baiWCloudInv.getFormatFile(), baiWCloudInv.getPurchaserName() + ".pdf");
                } else if (this.dataSource == 16 && weiXinCardInv != null && !StringUtil.isBlank(weiXinCardInv.getPdf_url())) {
                    // Source 16 requires a non-blank PDF URL on the card object, but the file is
                    // opened from the URL fetched with its code and serial number.
                    getWxCardPdf(weiXinCardInv.getBilling_code(), weiXinCardInv.getBilling_no());
                } else {
                    TostUtil.show("没有查询到电子发票的PDF文件");
                }
                break;
            case R.id.iv_route:
                // The route page needs mapRouteDetailsEntity, which dealData or the MITEM extra
                // supplies; the route row is only shown for data source 13.
                MapRouteDetailsActivity.launch(this, mapRouteDetailsEntity.getId());
        }

    }

    // 按费用类型校验金额是否超出公司标准：超标时弹出提示框，否则直接保存
    private void checkStd(){
        // Cleared at the start so the results of an earlier attempt never leak into this save.
        overStd="";
        overStdAmt="0";
        overStd2="";
        // No standard, a standard with status 0, or a blank tag all save without comparison.
        if(stdEntity==null || stdEntity.getStatus()==0 || StringUtil.isBlank(expensetag)){
            save();
            return;
        }

        // A blank amount counts as 0, so an empty form never exceeds an amount standard.
        BigDecimal amount =  StringUtil.isBlank(tetAmount.getText())?
                BigDecimalUtil.newBigdecimal("0"):BigDecimalUtil.newBigdecimal(""+tetAmount.getText());

        // With the currency row shown, the amount is converted to local currency first, half-up to
        // 2 decimals. Example: 100 at 6.5 becomes 650.00.
        if(ttvCurrency.getVisibility()==View.VISIBLE){
            amount=  amount.multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText().trim())).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        // Each branch ends in exactly one of three outcomes: showOverStdDialog with the fields
        // filled, save(), or a toast and return with nothing saved. A new branch
        // must keep to that.
        switch (expensetag) {
			case "Office"://办公费
				// The office standard is per day: the day count comes from its row when visible,
				// and a hidden or blank row counts as 1.
				String locationDayNum=tetLocationDayNum.getVisibility() == View.VISIBLE ? tetLocationDayNum.getText() : "1";
				if (StringUtil.isBlank(locationDayNum))
					locationDayNum = "1";
				// Only a positive standard is checked. Example: standard 200 for 3 days and amount
				// 700 give an excess of 100.00 and the dialog.
				if (stdEntity.getAmount()!=null && stdEntity.getAmount().compareTo(BigDecimalUtil.newBigdecimal("0")) ==1 && amount.compareTo(stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(locationDayNum))) == 1) {
					overStd = amount.subtract(stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(locationDayNum))).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    overStdAmt =amount.subtract(stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(locationDayNum))).setScale(2, BigDecimal.ROUND_DOWN).toString();
					String exceedtip = "金额大于标准金额" + overStd + "元";
					showOverStdDialog(exceedtip);
				}else{
					save();
				}
				break;
			case "Overseas":
				// Same rule as the office case, with the branch day count as the multiplier.
				String branchDayNum=tetBranchDayNum.getVisibility() == View.VISIBLE ? tetBranchDayNum.getText() : "1";
				if (StringUtil.isBlank(branchDayNum))
					branchDayNum = "1";
				if (stdEntity.getAmount()!=null && stdEntity.getAmount().compareTo(BigDecimalUtil.newBigdecimal("0")) ==1 && amount.compareTo(stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(branchDayNum))) == 1) {
					overStd = amount.subtract(stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(branchDayNum))).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    overStdAmt = amount.subtract(stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(branchDayNum))).setScale(2, BigDecimal.ROUND_DOWN).toString();
					String exceedtip = "金额大于标准金额" + overStd + "元";
					showOverStdDialog(exceedtip);
				}else{
					save();
				}
				break;
            case "Trans":
                // A missing standard amount saves without a check; a zero or negative one also
                // saves, through the final else.
                if((stdEntity.getAmount()==null) || (stdEntity.getAmount()==null)){
                    save();
                }else if(stdEntity.getAmount().compareTo(BigDecimalUtil.newBigdecimal("0")) ==1){
                    // A daily transport standard with its day row visible is multiplied by the day
                    // count. Example: 30 a day for 20 days gives 600.
                    if(stdEntity.getUnit().equals("天") && tetTransDays.getVisibility()==View.VISIBLE){
                        BigDecimal standardMonthAmount=stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(tetTransDays.getText()));
                        if (amount.compareTo(standardMonthAmount) == 1) {
                            overStd = amount.subtract(standardMonthAmount).setScale(2, BigDecimal.ROUND_DOWN).toString();
                            overStdAmt = amount.subtract(standardMonthAmount).setScale(2, BigDecimal.ROUND_DOWN).toString();
                            String exceedtip = "金额大于标准金额" + overStd + "元";
                            showOverStdDialog(exceedtip);
                        }else{
                            save();
                        }
                    }else{
                        // Otherwise the standard is compared with the amount as one lump sum.
                        if (amount.compareTo(stdEntity.getAmount()) == 1) {
                            overStd = amount.subtract(stdEntity.getAmount()).setScale(2, BigDecimal.ROUND_DOWN).toString();
                            overStdAmt = amount.subtract(stdEntity.getAmount()).setScale(2, BigDecimal.ROUND_DOWN).toString();
                            String exceedtip = "金额大于标准金额" + overStd + "元";
                            showOverStdDialog(exceedtip);
                        }else{
                            save();
                        }
                    }
                }else{
                    save();
                }
                break;
            case "Medical":
                // The medical check compares the amount with getStaffExpenses().getAmount(), while
                // the dialog text quotes getStandardAmount().
                if(stdEntity.getStaffExpenses()!=null && amount.compareTo(BigDecimalUtil.newBigdecimal(stdEntity.getStaffExpenses().getAmount())) == 1){
                    overStd = amount.subtract(BigDecimalUtil.newBigdecimal(stdEntity.getStaffExpenses().getAmount())).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    overStdAmt = amount.subtract(BigDecimalUtil.newBigdecimal(stdEntity.getStaffExpenses().getAmount())).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    String exceedtip = "您今年的报销标准"+stdEntity.getStaffExpenses().getStandardAmount()+"元,已经报销.";
                    showOverStdDialog(exceedtip);
                }else{
                    save();
                }
                break;
			case "Mobile":
            case "Correspondence":
			{

                // The toast path stops saving when isIsExpensed() is false and the record's type
                // name or date differs from lastExpense and lastDate. A record still matching
                // those values always passes on to the amount check.
                if(!(lastExpense!=null && lastExpense.equals(typeName) &&
                        lastDate!=null && lastDate.equals(ttvDate.getText())) && !stdEntity.isIsExpensed()){
                    TostUtil.show("此费用已报销过");
                    return;
                }
				BigDecimal standardMonthAmount = stdEntity.getAmount();
				// A positive monthly standard is compared with the amount directly. Example:
				// standard 100 and amount 130 give 30.00.
				if (standardMonthAmount!=null && standardMonthAmount.compareTo(BigDecimalUtil.newBigdecimal("0")) ==1 && amount.compareTo(standardMonthAmount) == 1) {
					overStd = amount.subtract(standardMonthAmount).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    overStdAmt = amount.subtract(standardMonthAmount).setScale(2, BigDecimal.ROUND_DOWN).toString();
					String exceedtip= "金额大于标准金额"+overStd+"元";
					showOverStdDialog(exceedtip);
				}else{
					save();
				}
			}
			break;
            case "Taxi":
                // Taxi rules are checked only when the standard has rules and the start time is
                // filled; otherwise the record is saved.
                if (stdEntity.getStdTaxis()!=null && stdEntity.getStdTaxis().size()>0 && !StringUtil.isBlank(ttvTaxiStarttime.getText())){

                    boolean canSave=false;
                    // The first rule that matches decides the outcome. A limited rule whose window
                    // holds the start time, or an unlimited rule, goes to save(). If no rule
                    // matches, the taxi is over the standard.
                    for (StdTaxiEntity stdTaxiEntity : stdEntity.getStdTaxis()) {
                        if (stdTaxiEntity.getIsLimit()== 1){
                            // The time is the part after the first space of the start time.
                            // Example: a value ending in " 22:30" is tested as 22:30 against each
                            // rule's window.
                            String res = ttvTaxiStarttime.getText().split(" ")[1];
                            if(TimeUtile.taxiInDateTime(res,stdTaxiEntity.getFromTime(),stdTaxiEntity.getToTime())){
                                save();
                                canSave=true;
                                break;
                            }
                        }else if(stdTaxiEntity.getIsLimit()==0){
                            save();
                            canSave=true;
                            break;
                        }
                    }
                    // No rule matched, so the taxi is flagged with overStd 1 and no amount.
                    if (!canSave) {

                        overStd = "1";
                        overStdAmt = "0";
                        String exceedtip = "超出租车标准";
                        showOverStdDialog(exceedtip);
                    }
                }else{
                    save();
                }
                break;

            case "Train":
                String train_erro_str = "";

				// The seat must be one of the standard's seat names, compared as exact strings; a
				// hidden seat row or an empty list skips the check.
				if (ttvSeat.getVisibility() == View.VISIBLE && stdEntity.getTrainSeats() != null && stdEntity.getTrainSeats().size() > 0) {
					boolean result1 = false;
					result1 = Stream.of(stdEntity.getTrainSeats()).map(entity -> entity.getName()).toList().contains(ttvSeat.getText());
					if (!result1) {
						train_erro_str =  "座位超出限制";
					}
				}
                if(!train_erro_str.equals("")){
                    overStd = "1";
                    overStdAmt = "0";
                    String exceedtip = train_erro_str;
                    showOverStdDialog(exceedtip);
                }else{
                    overStd="";
                    overStdAmt="0";
                    save();
                }
                break;
			case "Flight":
				String erro_str = "";

				// The cabin is over standard when spaceNo is above the allowed class. Example:
				// spaceNo 2 against class 1 is flagged, 1 against 2 is not.
				if (ttvSpace.getVisibility() == View.VISIBLE && spaceNo > stdEntity.getClassX()) {
					erro_str += "舱位超出限制";
				}

                // The discount is compared numerically as a Double. A cabin breach and a discount
                // breach both add their text, so one dialog can show both messages.
                if (tetDiscount.getVisibility() == View.VISIBLE && !StringUtil.isBlank(tetDiscount.getText()) && stdEntity!=null) {
					if(!StringUtil.isBlank(stdEntity.getDiscount())) {
						if (new Double(tetDiscount.getText()).compareTo(new Double(stdEntity.getDiscount())) > 0) {
							erro_str += "折扣超出限制";
						}
					}
				}

				// Any flight or train breach sets overStd to 1 and overStdAmt to 0; a clean result
				// clears both before saving.
				if(!erro_str.equals("")){
                    overStd = "1";
                    overStdAmt = "0";
                    String exceedtip = erro_str;
                    showOverStdDialog(exceedtip);
				}else{
                    overStd="";
                    overStdAmt="0";
					save();
				}
				break;
            case "Meals":
                // The meal standard is the sum of the three meal amounts, skipping any that are
                // null.
                BigDecimal standardAmount = BigDecimalUtil.newBigdecimal("0");
                if(stdEntity.getAmount()!=null){
                    standardAmount = standardAmount.add(stdEntity.getAmount());
                }
                if(stdEntity.getAmount2()!=null){
                    standardAmount=standardAmount.add(stdEntity.getAmount2());
                }
                if(stdEntity.getAmount3()!=null){
                    standardAmount=standardAmount.add(stdEntity.getAmount3());
                }
                // The sum is multiplied by the number of people and then the meal days, each
                // counting as 1 when blank. Example: (50+80+100) × 2 × 3 = 1380, so an amount of
                // 1500 is over by 120.00.
                standardAmount = BigDecimalUtil.newBigdecimal(BigDecimalUtil.multiply( BigDecimalUtil.newBigdecimal(BigDecimalUtil.multiply(standardAmount.toString(), StringUtil.isBlank(tetTravelerNum.getText()) ? "1" :tetTravelerNum.getText())).toString(), StringUtil.isBlank(tetMealDaynum.getText()) ? "1" :tetMealDaynum.getText()));
                if (standardAmount.compareTo(BigDecimalUtil.newBigdecimal("0")) ==1 && amount.compareTo(standardAmount) == 1) {
                    overStd = amount.subtract(standardAmount).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    overStdAmt = amount.subtract(standardAmount).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    String exceedtip = "超出餐费标准：" + overStd + "元";
                    // overStd2 marks a bigger breach. With an approval of at least 100, amount ÷
                    // standard is rounded up to 2 places and compared with approval ÷ 100.
                    // Example: approval 120 and 1700 against 1380 give 1.24 > 1.2, so overStd2 is
                    // 1.
                    if(stdEntity.getApproval()>=100 && amount.divide(standardAmount,2,0).compareTo( BigDecimalUtil.newBigdecimal(BigDecimalUtil.divide(stdEntity.getApproval()+"","100")))==1){
                        overStd2="1";
                    }
                    showOverStdDialog(exceedtip);
                }else{
                    save();
                }
                break;
            case "Allowance":
                // Allowances not measured per day get the same already-expensed check as the
                // Mobile branch.
                if(!stdEntity.getUnit().equals("天")){
                    if(!(lastExpense!=null && lastExpense.equals(typeName) &&
                            lastDate!=null && lastDate.equals(ttvDate.getText())) && !stdEntity.isIsExpensed()){
                        TostUtil.show("此费用已报销过");
                        return;
                    }
                }
                String standardAmount2;
                String daynum = tetBtDaynum.getVisibility() == View.VISIBLE ? tetBtDaynum.getText() : "1";
                // For basis 3 the standard is converted to local currency: with the form's rate
                // when the standard's currency matches the selected currency name, otherwise with
                // the standard's own rate. Other bases use a factor of 1.
                String currency="1";
                if(stdEntity.getBasis()==3 && stdEntity.getStdOutput()!=null && stdEntity.getStdOutput().getCurrency()!=null){
                    currency = stdEntity.getStdOutput().getCurrency().equals(ttvCurrency.getText())?tetHuilv.getText():stdEntity.getStdOutput().getExchangeRate();
                }

                if (stdEntity.getBasis() == 3 ){
                    if (stdEntity.getStdOutput()==null){
                        // Basis 3 without a standard output returns here with no dialog, no save
                        // and no toast.
                        return;
                    }
                    // The meal-type label picks the rate: the yiitanbutie label and any unknown
                    // label use amount1, and the bantianbutie label uses amount.
                    if(ttvMealtype.getText().equals(getString(R.string.yiitanbutie))){
                        standardAmount2 = stdEntity.getStdOutput().getAmount1();
                    }else if(ttvMealtype.getText().equals(getString(R.string.bantianbutie))){
                        standardAmount2 = stdEntity.getStdOutput().getAmount();
                    }else{
                        standardAmount2 = stdEntity.getStdOutput().getAmount1();
                    }
                }else {
                    standardAmount2 = stdEntity.getAmount().toString();
                }
                // Standard = rate × currency factor × days, with days taken as 1 when the
                // allowance day row is hidden. Example: 100 × 1 × 3 = 300, so an amount of 350 is
                // over by 50.00.
                standardAmount = BigDecimalUtil.newBigdecimal( BigDecimalUtil.multiply( BigDecimalUtil.multiply(standardAmount2, currency), daynum)) ;

                // A zero daily rate never counts as exceeded, whatever the amount.
                if (amount.compareTo(standardAmount) == 1&& BigDecimalUtil.compareTo(standardAmount2,"0")!=0) {
                    overStd = amount.subtract(standardAmount).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    overStdAmt = amount.subtract(standardAmount).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    String exceedtip = "超出补贴金额" + overStd + "元";
                    showOverStdDialog(exceedtip);
                }else{
                    save();
                }
                break;
            case "Hotel":
               BigDecimal standardAmount4;
               // The hotel check depends on the standard's basis. 2 uses the standard output,
               // converted by currency. 1 and 3 use stdEntity's own amount. Any other basis
               // matches no inner case, so neither save nor a dialog follows.
               switch (stdEntity.getBasis()){
                   case 2:
                       if (tetDaynum.getVisibility() == View.GONE){
                           if(stdEntity.getStdOutput()!=null && stdEntity.getStdOutput().getCurrency()!=null){
                               // Without a visible day row, the standard is one night of the
                               // output amount, converted by the form's rate when the currencies
                               // match, otherwise by the standard's own rate.
                               standardAmount4 = stdEntity.getStdOutput().getCurrency().equals(ttvCurrency.getText())?BigDecimalUtil.newBigdecimal(BigDecimalUtil.multiply(stdEntity.getStdOutput().getAmount(),tetHuilv.getText())):BigDecimalUtil.newBigdecimal(BigDecimalUtil.multiply(stdEntity.getStdOutput().getAmount(),stdEntity.getStdOutput().getExchangeRate()));
                           }else{
                               standardAmount4 = stdEntity.getStdOutput() == null ? BigDecimalUtil.newBigdecimal("0") : BigDecimalUtil.newBigdecimal(stdEntity.getStdOutput().getAmount());
                           }
                       }else{
                           if(stdEntity.getStdOutput()!=null && stdEntity.getStdOutput().getCurrency()!=null){
                               standardAmount4 = stdEntity.getStdOutput().getCurrency().equals(ttvCurrency.getText())?BigDecimalUtil.newBigdecimal(BigDecimalUtil.multiply(BigDecimalUtil.multiply(stdEntity.getStdOutput().getAmount(),tetHuilv.getText()), tetDaynum.getText())):BigDecimalUtil.newBigdecimal(BigDecimalUtil.multiply(BigDecimalUtil.multiply(stdEntity.getStdOutput().getAmount(),stdEntity.getStdOutput().getExchangeRate()), tetDaynum.getText()));
                           }else{
                               standardAmount4 = stdEntity.getStdOutput() == null ? BigDecimalUtil.newBigdecimal("0") : BigDecimalUtil.newBigdecimal(BigDecimalUtil.multiply(stdEntity.getStdOutput().getAmount(), tetDaynum.getText()));
                           }
                       }

                       // When the room row is visible the standard is multiplied by the rooms, a
                       // blank count meaning 1. Example: 400 × 3 nights × 2 rooms = 2400.
                       if (tetHotelNum.getVisibility() == View.VISIBLE) {//入住人数为空时按1人计算
                           String hotelnum = StringUtil.isBlank(tetHotelNum.getText()) ? "1" : tetHotelNum.getText();
                           standardAmount4 = standardAmount4.multiply(BigDecimalUtil.newBigdecimal(hotelnum));
                       }

                       // A zero output amount never counts as exceeded, and neither does a missing
                       // output.
                       if (amount.compareTo(standardAmount4) == 1&& stdEntity.getStdOutput()!=null && BigDecimalUtil.compareTo(stdEntity.getStdOutput().getAmount(),"0")!=0) {
                           overStd = amount.subtract(standardAmount4).setScale(2, BigDecimal.ROUND_DOWN).toString();
                           overStdAmt = amount.subtract(standardAmount4).setScale(2, BigDecimal.ROUND_DOWN).toString();
                           String exceedtip = "超出住宿标准：" + overStd + "元";
                           // Same approval-ratio rule as for meals, applied to the hotel standard.
                           if(stdEntity.getApproval()>=100 && amount.divide(standardAmount4,2,0).compareTo( BigDecimalUtil.newBigdecimal(BigDecimalUtil.divide(stdEntity.getApproval()+"","100")))==1){
                               overStd2="1";
                           }
                           showOverStdDialog(exceedtip);
                       }else{
                           save();
                       }
                        break;
                    // Bases 1 and 3 multiply stdEntity's amount by the visible day count, half-up
                    // to 2 decimals, then by the rooms.
                    case 1:
                    case 3:
                        standardAmount4 = stdEntity.getAmount();
                        if (tetDaynum.getVisibility() == View.VISIBLE) {
                            standardAmount4 = standardAmount4.multiply(BigDecimalUtil.newBigdecimal(tetDaynum.getText() + "")).setScale(2, BigDecimal.ROUND_HALF_UP);
                        }
                        if (tetHotelNum.getVisibility() == View.VISIBLE) {//入住人数为空时按1人计算
                            String hotelnum = StringUtil.isBlank(tetHotelNum.getText()) ? "1" : tetHotelNum.getText();
                            standardAmount4 = standardAmount4.multiply(BigDecimalUtil.newBigdecimal(hotelnum));
                        }
                        if (amount.compareTo(standardAmount4) == 1&& stdEntity.getAmount().compareTo(BigDecimalUtil.newBigdecimal("0"))!=0) {
                            overStd = amount.subtract(standardAmount4).setScale(2, BigDecimal.ROUND_DOWN).toString();
                            overStdAmt = amount.subtract(standardAmount4).setScale(2, BigDecimal.ROUND_DOWN).toString();
                             String exceedtip = "超出住宿标准：" + overStd + "元";
                            if(stdEntity.getApproval()>=100 && amount.divide(standardAmount4,2,0).compareTo( BigDecimalUtil.newBigdecimal(BigDecimalUtil.divide(stdEntity.getApproval()+"","100")))==1){
                                overStd2="1";
                            }
                            showOverStdDialog(exceedtip);
                        }else{
                            save();
                        }
                        break;
                }
                break;
            case "SelfDrive":
                // For self-drive the limit is the sum of fuel, tolls and parking as they stand on
                // the form, so any amount above what the rows add up to is the excess.
                BigDecimal amount4 = BigDecimalUtil.newBigdecimal("0.00");
                if (!StringUtil.isBlank(ttvYou.getText())) {
                    amount4 = amount4.add(BigDecimalUtil.newBigdecimal(ttvYou.getText()));
                }
                if (!StringUtil.isBlank(tetRoad.getText())) {
                    amount4 = amount4.add(BigDecimalUtil.newBigdecimal(tetRoad.getText()));
                }
                if (!StringUtil.isBlank(tetPark.getText())) {
                    amount4 = amount4.add(BigDecimalUtil.newBigdecimal(tetPark.getText()));
                }

                if (amount.compareTo(amount4) == 1) {
                    overStd = amount.subtract(amount4).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    overStdAmt = amount.subtract(amount4).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    String exceedtip = "金额大于自驾车费用总额" + overStd + "元";
                    showOverStdDialog(exceedtip);
                }else{
                    save();
                }
                break;
            case "Other":
                // Standards measured in 天, 个 or 次 skip the already-expensed check; every other
                // unit gets it.
                if (!stdEntity.getUnit().equals("天") &&
                        !stdEntity.getUnit().equals("个") &&
                        !stdEntity.getUnit().equals("次")) {
                    if (!(lastExpense != null && lastExpense.equals(typeName) &&
                            lastDate != null && lastDate.equals(ttvDate.getText())) && !stdEntity.isIsExpensed()) {
                        TostUtil.show("此费用已报销过");
                        return;
                    }
                }
                BigDecimal standardMonthAmount = stdEntity.getAmount();
                if (standardMonthAmount!=null && standardMonthAmount.compareTo(BigDecimalUtil.newBigdecimal("0")) ==1 && amount.compareTo(standardMonthAmount) == 1) {
                    overStd = amount.subtract(standardMonthAmount).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    overStdAmt = amount.subtract(standardMonthAmount).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    String exceedtip = "金额大于标准金额" + overStd + "元";
                    showOverStdDialog(exceedtip);
                } else {
                    save();
                }
                break;
            // Tags not listed above have no standard and save directly.
            default:
                save();
                //其他类型都不算标准
        }
    }

    /**
     * 超标准提示弹框
     */
    public void showOverStdDialog(String errMsg) {
        dissmisProgress();
        //1是灵活、0是强制
        if (stdEntity != null && stdEntity.getLimitMode() == 0) {
            // A limit mode of 0 offers only a cancel button, so the record cannot be saved over
            // standard. Any other mode offers a confirm button that saves with the over-standard
            // fields already set.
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
    protected void save() {
        // The record is marked over standard exactly when overStd is non-blank, and the excess,
        // amount and flags go with it.
        mainEntity.setIsOverStd(!StringUtil.isBlank(overStd) ? 1 : 0);
        mainEntity.setOverStd(overStd);
        mainEntity.setOverStdAmt(overStdAmt);
        mainEntity.setOverStd2(overStd2);
        // The local amount (ttvBamount) goes into amount and the entered amount (tetAmount) into
        // localCyAmount; commas are stripped from both before parsing.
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
        // For hotels the stored price per day is the local amount divided by the day count, and
        // only when the day count is above 0.
        if (expensetag != null && expensetag.equals("Hotel") &&
                !StringUtil.isBlank(tetDaynum.getText()) && BigDecimalUtil.compareTo(tetDaynum.getText(), "0") == 1) {
            mainEntity.setHotelPrice(BigDecimalUtil.divide(ttvBamount.getText().replace(",", ""), tetDaynum.getText()));//报销金额/天数
        }
        // No server call happens here: the edited record is posted on the default EventBus for
        // whichever subscriber takes ExpenseRecordEntity, and the screen closes.
        EventBus.getDefault().post(mainEntity);
        finish();
    }

    /**
     * Takes a category chosen on another screen and posted on the default EventBus. It updates the
     * same shared type fields as the grid and the popup, then the tax rows and the custom item.
     */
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
        drawable.setBounds(0, 0, 60, 60);
        ttvCategory.getTv_type2().setCompoundDrawables(null, null, drawable, null);
        showTax();
        //会计字段显示数据
        resetExpenseItem();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results with data are handled. The request code picks which field is
        // updated.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 20://项目
                        item_projs = data.getParcelableExtra("CHOOSEITEM");
                        ttvProj.setText(item_projs.getNo() + "/" + item_projs.getProjName());
                        break;
                    case 22:
                        //人员选择回调
                        isChooseUsers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                        // getUserName also stores the chosen users' ids in the traveller row's
                        // reserve1, so the names and ids always change together.
                        ttvTraveler.setText(getUserName(isChooseUsers));
                        break;
                    case 16://语音识别回调
                        if (data != null) {
                            String result = data.getStringExtra("result");
                            // Recognised speech is appended to the existing remark, not
                            // substituted for it.
                            vetRemark.setText(vetRemark.getText() + result);
                        }
                        break;
                    case 23://客户
                        item_client = data.getParcelableExtra("CHOOSEITEM");
                        ttvClient.setText(StringUtil.addStr(item_client.getCode(), item_client.getName(), "/"));
                        break;
                    case 21://城市
                        cityInfoEntity = data.getParcelableExtra("CHOOSE_CITY");
                        ttvCity.setText(cityInfoEntity.getCityName());
                        // A new city refetches the standard type, which may in turn fetch a
                        // city-based standard for the current tag.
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
                            // Cost types 1 and 2 reload the category list for the new centre and
                            // clear the chosen category label; cost type 3 keeps both.
                            initCostType(1);
                            ttvCategory.setText("");
                        }
                        break;
                    case 18://会计科目
                        AccountItemEntity accountItemEntity = data.getParcelableExtra("DATA");
                        // The row shows code and name joined with a slash, while reserve1 keeps
                        // only the code that save writes back.
                        ttvAccountItem.setText(StringUtil.addStr(accountItemEntity.getAccountItemCode(), accountItemEntity.getAccountItem(), "/"));
                        ttvAccountItem.setReserve1(accountItemEntity.getAccountItemCode());
                        break;
                }
                // Request 187 returns a reserved-field choice, handled outside the switch; the
                // VIEW extra names the reserved field and NAME the text to show.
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
        // Joins names and ids with commas in list order. Example: users A (id 5) and B (id 9) give
        // "A,B" and "5,9". A null or empty list gives empty strings and clears the stored ids.
        String stringName = "";
        String usersIds = "";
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
        // Side effect: the ids are written to the traveller row here, so callers only need to set
        // the returned names.
        ttvTraveler.setReserve1(usersIds);
        return stringName;
    }

    public void getFormData(int formID, int infoType, int formClass) {
        // taskId and procId go as strings. The screen's root is made visible only after a
        // successful, non-null response, so on failure it stays hidden.
        NetAPI.getExpenseEditFormData(formID, infoType, formClass, "" + taskId, "" + procId, gridOrder, requestUserId, flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                ExpenseMainViewEntity entity = new Gson().fromJson(result, ExpenseMainViewEntity.class);
                // A null result shows nothing; complite still dismisses the progress.
                if (entity != null) {
                    dealData(entity);
                    activityNewExpense.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String errorMsg, Exception e) {
            }
        }, TAG);
    }

    /**
     * Builds the screen from the form response. The field lists, currencies and lookup lists must
     * be stored before initViewShow, because the Tag field triggers showExpenseHideView, which
     * reads the per-tag lists, and HasInvoice reads the invoice settings.
     */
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
        // The last currency flagged as the standard currency becomes the local currency.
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
            // fromType 6 and 7 keep the drive record or order passed in the extras; other origins
            // take them from the form data.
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
        // initViewShow runs first so the per-field titles, visibility and values are in place;
        // setFormText then overwrites the values with those held in mainEntity.
        initViewShow();
        setFormText();
        // The self-drive and flight watchers are attached only after the form is filled, so
        // filling the form does not run them. The watchers from initListener were already attached
        // and do run.
        setEditTextListener();
        //费用共享
        if (entity.getFormData() != null && entity.getFormData().getExpenseShareData() != null) {
            // The cost-share panel gets the share rows only when the form data carries them;
            // otherwise it gets null for the rows.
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
            // Source 13 shows the drive-record card and sets otherId from it. It needs
            // mapRouteDetailsEntity, and the card's date overwrites the expense date.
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
            // Source 14 reuses the same card for an order: the mileage slot shows the price with a
            // currency unit, and the route button is hidden.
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
        // Sources 12, 15 and 16 show the invoice button whose branch in onClick opens the matching
        // PDF.
        if (dataSource == 12 || dataSource == 15 || dataSource == 16) {
            tvInvoice.setVisibility(View.VISIBLE);
        }
        //报销类型
        if (entity.getReimbursementTypes() != null && entity.getReimbursementTypes().size() > 0) {
            // Reimbursement-type names by type number 1, 2 and 3; the label for the current cost
            // type then replaces the one setFormText set from intToString.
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
        if (costType == 1) {
            ttvBxtype.setText(travelType);
        } else if (costType == 2) {
            ttvBxtype.setText(dailyType);
        } else if (costType == 3) {
            ttvBxtype.setText(specialType);
        }
    }

    public void initViewShow() {
        // The server's field order matters: several cases read state that an earlier case set,
        // such as HasInvoice before InvoiceNo and NoInvReason, Overseas before Nationality, and
        // ExpenseItemCode and ExpenseItemType before ExpenseItemCat.
        for (int i = 0; i < formFields.size(); i++) {
            final ViewInfoEntity entity = formFields.get(i);
            // Fields without a name are skipped rather than matched.
            if (StringUtil.getInstance().isNullStr(entity.getFieldName()))
                continue;

            switch (entity.getFieldName()) {
                case "ClaimType":
                    setViewShow(entity, ttvBxtype);
                    setViewHintAndTitle(entity, ttvBxtype);
                    break;
                case "Amount":
                    setViewShow(entity, tetAmount);
                    setViewHintAndTitle(entity, tetAmount);
                    // Kept so setDefaultValues can restore the amount that came with the form.
                    lastAmount = entity.getFieldValue();
                    // For company id 9676 the amount, currency, rate and local amount rows get
                    // different titles; other companies keep the server's descriptions.
                    if (UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 9676) {
                        tetAmount.setTitle(getString(R.string.fapiaojine));
                    }
                    break;
                case "CurrencyCode":
                    setViewShow(entity, ttvCurrency);
                    setViewHintAndTitle(entity, ttvCurrency);
                    currencyCode = entity.getFieldValue();
                    if (UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 9676) {
                        ttvCurrency.setTitle(getString(R.string.fapiaobizhong));
                    }
                    break;
                case "Currency":
                    setfieldValue(entity, ttvCurrency);
                    break;
                case "ExchangeRate":
                    setViewShow(entity, tetHuilv);
                    setViewHintAndTitle(entity, tetHuilv);
                    if (UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 9676) {
                        tetHuilv.setTitle("付款汇率");
                    }
                    break;
                case "LocalCyAmount":
                    setViewShow(entity, ttvBamount);
                    setViewHintAndTitle(entity, ttvBamount);
                    if (UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 9676) {

                        ttvBamount.setTitle("报销金额");
                    }
                    break;
                case "InvoiceType":
                    setViewHintAndTitle(entity, ttvInvoiceType);
                    // reserve1 stores the field's isShow flag; showTax shows the row only when it
                    // is 1.
                    ttvInvoiceType.setReserve1(entity.getIsShow() + "");
                    // Only a numeric value becomes the invoice type number; anything else leaves
                    // num unchanged.
                    if (!StringUtil.isBlank(entity.getFieldValue()) && StringUtil.isNumeric(entity.getFieldValue())) {
                        ttvInvoiceType.setNum(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "InvoiceTypeName":
                    ttvInvoiceType.setText(entity.getFieldValue());
                    break;
                case "AirlineFuelFee":
                    ttvAirlineFuelFee.setText(entity.getFieldValue());
                    break;
                case "AirTicketPrice":
                    tetAirTicketPrice.setText(entity.getFieldValue());
                    break;
                case "DevelopmentFund":
                    tetDevelopmentFund.setText(entity.getFieldValue());
                    break;
                case "FuelSurcharge":
                    tetFuelSurcharge.setText(entity.getFieldValue());
                    break;
                case "OtherTaxes":
                    tetOtherTaxes.setText(entity.getFieldValue());
                    break;
                case "TaxRate":
                    setViewHintAndTitle(entity, ttvTaxRate);
                    ttvTaxRate.setReserve1(entity.getIsShow() + "");
                    break;
                case "Tax":
                    setViewHintAndTitle(entity, tetTax);
                    // The isShow flags for the tax and net-of-tax rows are kept in reserved so
                    // showTax can show them again after hiding them.
                    tetTax.setReserved(entity.getIsShow() + "");
                    break;
                case "ExclTax":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        entity.setFieldValue(entity.getFieldValue().replace(",", "0"));
                    }
                    tetExclTax.setReserved(entity.getIsShow() + "");
                    setViewHintAndTitle(entity, tetExclTax);
                    setfieldValue(entity, tetExclTax);
                    break;
                case "InvCyPmtExchangeRate":
                    setViewShow(entity, tetInvCyPmtExchangeRate);
                    setViewHintAndTitle(entity, tetInvCyPmtExchangeRate);
                    break;
                case "InvPmtAmount":
                    setViewShow(entity, ttvInvPmtAmount);
                    setViewHintAndTitle(entity, ttvInvPmtAmount);
                    break;
                case "InvPmtTax":
                    setViewShow(entity, tetInvPmtTax);
                    setViewHintAndTitle(entity, tetInvPmtTax);
                    tetInvPmtTax.setReserved(entity.getIsShow() + "");
                    break;
                case "InvPmtAmountExclTax":
                    setViewShow(entity, tetInvPmtAmountExclTax);
                    setViewHintAndTitle(entity, tetInvPmtAmountExclTax);
                    tetInvPmtAmountExclTax.setReserved(entity.getIsShow() + "");
                    break;
                case "ExpenseCode":
                    setViewShow(entity, ttvCategory);
                    setViewHintAndTitle(entity, ttvCategory);
                    // fromType 3 keeps a type code set elsewhere; every other origin takes the
                    // code from the form.
                    if (fromType != 3) {
                        typeCode = entity.getFieldValue();
                    }
                    break;
                case "ExpenseType":
                    typeName = entity.getFieldValue();
                    // ExpenseType and ExpenseCat each rebuild the label from both fields, so
                    // whichever comes second produces the full cat/type text.
                    ttvCategory.setText(StringUtil.addStr(cat, typeName, "/"));
                    break;
                case "ExpenseIcon":
                    typeIcon = entity.getFieldValue();
                    Drawable drawable = getResources().getDrawable(
                            typehelper.getIcByCode(typeIcon, 2));
                    drawable.setBounds(0, 0, 60, 60);
                    ttvCategory.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                    break;

                case "ExpenseCatCode":
                    catcode = entity.getFieldValue();
                    break;
                case "ExpenseCat":
                    cat = entity.getFieldValue();
                    ttvCategory.setText(StringUtil.addStr(cat, typeName, "/"));
                    break;
                case "Tag":
                    expensetag = entity.getFieldValue();
                    // The Tag field shows the tag's rows without clearing them and may start a
                    // standard request for that tag.
                    showExpenseHideView(expensetag, false);
                    break;
                case "ExpenseItemCode":
                    setViewHintAndTitle(entity, ttvCategoryItem);
                    // num keeps the custom item's isShow flag; the ExpenseItemCat case shows the
                    // row only when it is 1.
                    ttvCategoryItem.setNum(entity.getIsShow());
                    expenseItemCode = entity.getFieldValue();
                    break;
                case "ExpenseItemType":
                    expenseItemType = entity.getFieldValue();
                    break;
                case "ExpenseItemCatCode":
                    expenseItemCatCode = entity.getFieldValue();
                    break;
                case "ExpenseItemCat":
                    expenseItemCat = entity.getFieldValue();
                    // The custom item row appears only when it may be shown and at least one of
                    // its category or type is non-blank. Example: type set and category blank
                    // gives just the type after the slash join.
                    if (ttvCategoryItem.getNum() == 1) {
                        if (!StringUtil.isBlank(expenseItemType) || !StringUtil.isBlank(expenseItemCat)) {
                            ttvCategoryItem.setVisibility(View.VISIBLE);
                            ttvCategoryItem.setText(StringUtil.addStr(expenseItemCat, expenseItemType, "/"));
                        }
                    }

                    break;
                case "ExpenseDate":
                    setViewShow(entity, ttvDate);
                    setViewHintAndTitle(entity, ttvDate);
                    setfieldValue(entity, ttvDate);
                    break;
                case "PayTypeId":
                    setViewShow(entity, ttvPayway);
                    setViewHintAndTitle(entity, ttvPayway);
                    break;
                case "PayType":
                    ttvPayway.setText(entity.getFieldValue());
                    break;
                case "InvoiceNo":
                    setViewShow(entity, tetInvoicenum);
                    setViewHintAndTitle(entity, tetInvoicenum);
                    oldInvoceNum = entity.getFieldValue();
                    // A has-invoice value of 0 hides the invoice number; both this case and the
                    // HasInvoice case apply the rule, so either order hides it.
                    if ("0".equals(ttvHasinvoice.getReserve1())) {
                        tetInvoicenum.setVisibility(View.GONE);
                    }
                    // When the flag is 1 and CompanyUtil.isAnMeiTe() is true, the invoice number
                    // is unlocked with an empty setContentEnable argument.
                    if (isAllowModCostCgyOrInvAmt == 1 && CompanyUtil.isAnMeiTe()) {
                        tetInvoicenum.setContentEnable("");
                    }
                    break;
                case "HasInvoice":
                    setViewShow(entity, ttvHasinvoice);
                    setViewHintAndTitle(entity, ttvHasinvoice);
                    // A blank value defaults the row to the invoice setting of type 1 and stores 1
                    // as the code. A stored value is matched by type number; an unmatched value
                    // keeps its code but leaves the name unchanged.
                    if (StringUtil.isBlank(entity.getFieldValue())) {
                        for (ExpenseInvSettingDtosEntity setInvEntity : invSettingDtosEntities) {
                            if (setInvEntity.getType() == 1) {
                                ttvHasinvoice.setText(setInvEntity.getName());
                            }
                        }
                        ttvHasinvoice.setReserve1("1");
                    } else {
                        // reserve1 holds the has-invoice code. 0 hides the invoice number and can
                        // show the reason; 2 can show the replacement type and the reason. showTax
                        // and getValues read this code.
                        ttvHasinvoice.setReserve1(entity.getFieldValue());
                        if ("0".equals(ttvHasinvoice.getReserve1())) {
                            tetInvoicenum.setVisibility(View.GONE);
                        }
                        for (ExpenseInvSettingDtosEntity setInvEntity : invSettingDtosEntities) {
                            if (String.valueOf(setInvEntity.getType()).equals(entity.getFieldValue())) {
                                ttvHasinvoice.setText(setInvEntity.getName());
                            }
                        }
                    }

                    break;
                case "NoInvReason":
                    tetNoinvoiceReason.setText(entity.getFieldValue());
                    tetNoinvoiceReason.getContent().setHint(entity.getTips());
                    tetNoinvoiceReason.setTitle(entity.getDescription());
                    tetNoinvoiceReason.setIsNotNull(entity.getIsRequired());
                    tetNoinvoiceReason.setReserved1(entity.getIsShow() + "");
                    // The reason appears only when there is no invoice and the field may be shown;
                    // requiring HasInvoice earlier in the list.
                    if (ttvHasinvoice.getReserve1().equals("0") && tetNoinvoiceReason.getReserved1().equals("1")) {
                        tetNoinvoiceReason.setVisibility(View.VISIBLE);
                    }
                    break;

                case "ReplExpenseCode"://替代类型Code
                    ttvReplExpense.setIsNotNull(entity.getIsRequired());
                    ttvReplExpense.setReserve1(entity.getFieldValue());
                    ttvReplExpense.setTitle(entity.getDescription());
                    ttvReplExpense.setHint(entity.getTips());
                    ttvReplExpense.setNum(entity.getIsShow());
                    // Code 2 shows the replacement type when its isShow is 1, and the reason row
                    // when its isShow flag is 1.
                    if (ttvHasinvoice.getReserve1().equals("2"))
                        if (ttvReplExpense.getNum() == 1) {
                            ttvReplExpense.setVisibility(View.VISIBLE);
                        }


                    if (ttvHasinvoice.getReserve1().equals("2"))
                        if (tetNoinvoiceReason.getReserved1().equals("1")) {
                            tetNoinvoiceReason.setVisibility(View.VISIBLE);
                        }
                    break;
                case "ReplExpenseType"://替代类型Type
                    ttvReplExpense.setText(entity.getFieldValue());
                    break;

                case "Attachments":
                    // Attachments fill ppfvView and Files fill ppfvView1; non-blank tips appear in
                    // a separate text below each.
                    ppfvView.setData(entity);
                    if (!StringUtil.isBlank(entity.getTips())) {
                        tetAttachmentsTips.setVisibility(View.VISIBLE);
                        tetAttachmentsTips.setText(entity.getTips());
                    }
                    break;
                case "Files":
                    ppfvView1.setData(entity);

                    if (!StringUtil.isBlank(entity.getTips())) {
                        tetFilesTips.setVisibility(View.VISIBLE);
                        tetFilesTips.setText(entity.getTips());
                    }
                    break;
                case "CostCenterId":
                    setViewShow(entity, ttvCenter);
                    setViewHintAndTitle(entity, ttvCenter);
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        // The id is parsed as an integer only when non-blank; a blank id leaves
                        // the holder's id as created in initData.
                        item_tcCenter.setId(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "CostCenter":
                    setfieldValue(entity, ttvCenter);
                    item_tcCenter.setCostCenter(entity.getFieldValue());
                    break;
                case "ProjId":
                    setViewShow(entity, ttvProj);
                    setViewHintAndTitle(entity, ttvProj);
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        item_projs.setId(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "ProjName":
                    setfieldValue(entity, ttvProj);
                    item_projs.setProjName(entity.getFieldValue());
                    break;
                case "ProjMgrUserId":
                    item_projs.setProjMgrUserId(entity.getFieldValue());
                    break;
                case "ProjMgr":
                    item_projs.setProjMgr(entity.getFieldValue());
                    break;
                case "ProjectActivityLv1":
                    projectActivityLv1 = StringUtil.getInt(entity.getFieldValue());
                    break;
                case "ProjectActivityLv1Name":
                    setViewShow(entity, ttvProjActivity);
                    setViewHintAndTitle(entity, ttvProjActivity);
                    projectActivityLv1Name = entity.getFieldValue();
                    break;
                case "ProjectActivityLv2":
                    projectActivityLv2 = StringUtil.getInt(entity.getFieldValue());
                    break;
                case "ProjectActivityLv2Name":
                    projectActivityLv2Name = entity.getFieldValue();
                    ttvProjActivity.setText(StringUtil.addStr(projectActivityLv1Name,
                            projectActivityLv2Name, "/"));
                    break;

                case "ClientId":
                    setViewShow(entity, ttvClient);
                    setViewHintAndTitle(entity, ttvClient);
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        item_client.setId(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "ClientName":
                    setfieldValue(entity, ttvClient);
                    item_client.setName(entity.getFieldValue());
                    break;
                case "SupplierId":
                    setViewShow(entity, ttvSupplier);
                    setViewHintAndTitle(entity, ttvSupplier);
                    break;
                case "SupplierName":
                    setfieldValue(entity, ttvSupplier);
                    break;
                case "Overseas":
                    setViewShow(entity, ttvOverseas);
                    setViewHintAndTitle(entity, ttvOverseas);
                    // The overseas value 1 shows the yes label and stores num 1; anything else
                    // shows no with num 0. Nationality, TransactionCode and HandmadePaper stay
                    // visible only when num is 1 and their own isShow is 1.
                    ttvOverseas.setText(getString("1".equals(entity.getFieldValue()) ? R.string.yes
                            : R.string.no));
                    ttvOverseas.setNum("1".equals(entity.getFieldValue()) ? 1 : 0);
                    break;
                case "Nationality":
                    setViewShow(entity, ttvNationality);
                    setViewHintAndTitle(entity, ttvNationality);
                    ttvNationality.setText(entity.getFieldValue());
                    ttvNationality.setNum(entity.getMasterId());
                    ttvNationality.setObject(entity.getIsShow());
                    // The empty if-branch keeps the row visible; every other combination hides it.
                    if (ttvOverseas.getNum() == 1 && entity.getIsShow() == 1) {

                    } else {
                        ttvNationality.setVisibility(View.GONE);
                    }
                    break;
                case "NationalityId":
                    ttvNationality.setReserve1(entity.getFieldValue());
                    break;
                case "TransactionCode":
                    setViewShow(entity, ttvTransactionCode);
                    setViewHintAndTitle(entity, ttvTransactionCode);
                    ttvTransactionCode.setText(entity.getFieldValue());
                    ttvTransactionCode.setObject(entity.getIsShow());
                    if (ttvOverseas.getNum() == 1 && entity.getIsShow() == 1) {

                    } else {
                        ttvTransactionCode.setVisibility(View.GONE);
                    }
                    break;
                case "TransactionCodeId":
                    ttvTransactionCode.setReserve1(entity.getFieldValue());
                    break;
                case "HandmadePaper":
                    setViewShow(entity, ttvHandmadePaper);
                    setViewHintAndTitle(entity, ttvHandmadePaper);
                    ttvHandmadePaper.setObject(entity.getIsShow());
                    ttvHandmadePaper.setText(getString("1".equals(entity.getFieldValue()) ? (R.string.yes)
                            : (R.string.no)));
                    if (ttvOverseas.getNum() == 1 && entity.getIsShow() == 1) {

                    } else {
                        ttvHandmadePaper.setVisibility(View.GONE);
                    }
                    break;

                case "ExpenseDesc":
                    setViewShow(entity, tetFreetext);
                    setViewHintAndTitle(entity, tetFreetext);
                    break;
                case "AccountItemCode":
                    ttvAccountItem.setReserve1(entity.getFieldValue());
                    break;
                case "AccountItem":
                    setViewShow(entity, ttvAccountItem);
                    setViewHintAndTitle(entity, ttvAccountItem);
                    // A non-editable account item is locked, an editable one gets the click
                    // listener that opens the account-item picker.
                    if (!EditTypeUtil.getAccountItemEdit(isEditType)) {
                        ttvAccountItem.setContentEnable("1");
                    } else
                        ttvAccountItem.setOnClickListener(this);
                    break;
                case "Remark":
                    setViewShow(entity, vetRemark);
                    setViewHintAndTitle(entity, vetRemark);
                    break;

                case "CityCode":
                    // The city code, name and type go into cityInfoEntity, which getValues sends
                    // and the city-based standard requests read.
                    cityInfoEntity.setCityCode(entity.getFieldValue());
                    break;
                case "CityName":
                    cityInfoEntity.setCityName(entity.getFieldValue());
                    ttvCity.setText(entity.getFieldValue());
                    break;
                case "CityType":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        cityInfoEntity.setCityType(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "CheckInDate":
                    ttvHstarttime.setText(entity.getFieldValue());
                    break;
                case "CheckOutDate":
                    ttvHendtime.setText(entity.getFieldValue());
                    break;
                case "TotalDays":
                    // The day count fills both the hotel and the allowance day rows, and both are
                    // locked, so the count stays as the form supplied it.
                    tetDaynum.setText(entity.getFieldValue());
                    tetBtDaynum.setText(entity.getFieldValue());
                    tetDaynum.getContent().setEnabled(false);
                    tetBtDaynum.getContent().setEnabled(false);

                    break;
                case "AllowanceAmount":
                    setViewHintAndTitle(entity, ttvBtStd);
                    ttvBtStd.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                    break;
                case "AllowanceFromDate":
                    ttvAllowanceFromDate.setReserve1(entity.getIsShow() + "");
                    // A control type of day sets num 1, which keeps only the date part of both
                    // allowance dates. A blank or other type sets 2 and keeps the full text.
                    if (StringUtil.isBlank(entity.getCtrlTyp())) {
                        ttvAllowanceFromDate.setNum(2);
                    } else {
                        ttvAllowanceFromDate.setNum(entity.getCtrlTyp().equals("day") ? 1 : 2);
                    }
                    if (ttvAllowanceFromDate.getNum() == 1) {
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            // Only the text before the first space is kept, so a date and time
                            // shows as the date alone.
                            entity.setFieldValue(entity.getFieldValue().split(" ")[0]);
                        }
                    }
                    ttvAllowanceFromDate.setText(entity.getFieldValue());
                    break;
                case "AllowanceToDate":
                    if (ttvAllowanceFromDate.getNum() == 1) {
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            entity.setFieldValue(entity.getFieldValue().split(" ")[0]);
                        }
                    }
                    ttvAllowanceToDate.setText(entity.getFieldValue());
                    break;
                case "HotelName":
                    tetHotelName.setText(entity.getFieldValue());
                    break;
                case "Rooms":
                    tetHotelNum.setText(entity.getFieldValue());
                    break;
                case "HotelPrice":
                    tetHotelprice.setText(entity.getFieldValue());
                    break;
                case "DiningStartDate":
                    // Dining start and end are cut to the date part and joined with a dash in the
                    // same row; a blank end leaves just the start through StringUtil.addStr.
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        entity.setFieldValue(entity.getFieldValue().split(" ")[0]);
                    } else {
                        entity.setFieldValue("");
                    }
                    ttvDinDate.setText(entity.getFieldValue());
                    break;
                case "DiningEndDate":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        entity.setFieldValue(entity.getFieldValue().split(" ")[0]);
                    } else {
                        entity.setFieldValue("");
                    }
                    ttvDinDate.setText(StringUtil.addStr(ttvDinDate.getText(), entity.getFieldValue(), "-"));
                    break;
                case "DiningNumber":
                    tetDinnum.setText(entity.getFieldValue());
                    break;
                case "FellowOfficersId":
                    ttvTraveler.setReserve1(entity.getFieldValue());
                    break;
                case "FellowOfficers":
                    ttvTraveler.setText(entity.getFieldValue());
                    break;
                case "TotalPeople":
                    tetTravelerNum.setText(entity.getFieldValue());
                    break;
                case "MealsTotalDays":
                    tetMealDaynum.setText(entity.getFieldValue());
                    break;
                case "CateringCo":
                    tetCateringco.setText(entity.getFieldValue());
                    break;
                case "Breakfast":
                    tetZaocan.setText(entity.getFieldValue());
                    break;
                case "Lunch":
                    tetWucan.setText(entity.getFieldValue());
                    break;
                case "Supper":
                    tetWancan.setText(entity.getFieldValue());
                    break;
                case "FDCityName":
                    tetFstart.setText(entity.getFieldValue());
                    break;
                case "FACityName":
                    tetFend.setText(entity.getFieldValue());
                    break;
                case "ClassName":
                    // Class values 1, 2 and 3 set both the label and spaceNo; other values leave
                    // both unchanged.
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        String className = entity.getFieldValue();
                        switch (className) {
                            case "1"://经济仓
                                ttvSpace.setText(getString(R.string.jingjicang));
                                spaceNo = 1;
                                break;
                            case "2"://商务仓
                                ttvSpace.setText(getString(R.string.shangwucang));
                                spaceNo = 2;
                                break;
                            case "3"://头等仓
                                ttvSpace.setText(getString(R.string.toudengcang));
                                spaceNo = 3;
                                break;
                        }
                    }
                    break;
                case "Discount":
                    tetDiscount.setText(entity.getFieldValue());
                    break;
                case "TDCityName":
                    tetTstart.setText(entity.getFieldValue());
                    break;
                case "TACityName":
                    tetTend.setText(entity.getFieldValue());
                    break;
                case "SeatName":
                    ttvSeat.setText(entity.getFieldValue());
                    break;
                case "SDCityName":
                    tetZstart.setText(entity.getFieldValue());
                    break;
                case "SACityName":
                    tetZend.setText(entity.getFieldValue());
                    break;
                case "Mileage":
                    tetLength.setText(entity.getFieldValue());
                    break;
                case "CarStd":
                    ttvtandard.setText(entity.getFieldValue());
                    break;
                case "OilPrice":
                    tetOilPrice.setText(entity.getFieldValue());
                    break;
                case "FuelBills":
                    ttvYou.setText(entity.getFieldValue());
                    break;
                case "Pontage":
                    tetRoad.setText(entity.getFieldValue());
                    break;
                case "ParkingFee":
                    tetPark.setText(entity.getFieldValue());
                    break;
                case "StartMeter":
                    tetZlengthStart.setText(entity.getFieldValue());
                    break;
                case "EndMeter":
                    tetZlengthEnd.setText(entity.getFieldValue());
                    break;
                case "SDepartureTime":
                    ttvSelfStartTime.setText(entity.getFieldValue());
                    break;
                case "SArrivalTime":
                    ttvSelfEndTime.setText(entity.getFieldValue());
                    break;
                case "OverStd":
                    // A stored over-standard value is kept so getValues can send it back when
                    // checkStd has not run.
                    overStd = entity.getFieldValue();
                    break;
                case "TransDCityName":
                    tetSstart.setText(entity.getFieldValue());
                    break;
                case "TransACityName":
                    tetSend.setText(entity.getFieldValue());
                    break;
                case "TransFromDate":
                    ttvSstarttime.setText(entity.getFieldValue());
                    break;
                case "TransToDate":
                    ttvSendtime.setText(entity.getFieldValue());
                    break;
                case "TransTotalDays":
                    tetTransDays.setText(entity.getFieldValue());
                    break;
                case "TransTypeId":
                    ttvTransType.setReserve1(entity.getFieldValue());
                    break;
                case "TransType":
                    ttvTransType.setText(entity.getFieldValue());
                    break;
                case "MealType":
                    // num keeps the field's isShow flag, which getStdType checks before showing
                    // the row. A blank or 1 value shows the yiitanbutie label, 0 the bantianbutie
                    // label, and checkStd picks the allowance rate from that label.
                    ttvMealtype.setNum(entity.getIsShow());
                    setViewHintAndTitle(entity, ttvMealtype);
                    if (StringUtil.isBlank(entity.getFieldValue())) {
                        ttvMealtype.setText(getString(R.string.yiitanbutie));
                    } else {
                        if (entity.getFieldValue().equals("1")) {
                            ttvMealtype.setText(getString(R.string.yiitanbutie));
                        } else if (entity.getFieldValue().equals("0")) {
                            ttvMealtype.setText(getString(R.string.bantianbutie));
                        }
                    }
                    break;
                case "CrspFromDate":
                    ttvCostTime.setText(entity.getFieldValue());
                    break;
                case "ReceptionClientId":
                    ttvReceptionClient.setReserve1(entity.getFieldValue());
                    break;
                case "ReceptionClientName":
                    ttvReceptionClient.setText(entity.getFieldValue());
                    break;
                case "EntertainAppNumber":
                    tetEntertainApp.setReserve1(entity.getFieldValue());
                    tetEntertainApp.setTitle(entity.getDescription());
                    break;
                case "EntertainAppInfo":
                    tetEntertainApp.setText(entity.getFieldValue());
                    break;
                case "EntertainmentType_Hospitality":
                    ttvEntertainTypeHospitality.setReserve1(entity.getFieldValue());
                    ttvEntertainTypeHospitality.setTitle(entity.getDescription());
                    break;
                case "EntertainmentTypeName_Hospitality":
                    ttvEntertainTypeHospitality.setText(entity.getFieldValue());
                    break;
                case "EntertainAppNumber_Hospitality":
                    tetEntertainAppHospitality.setReserve1(entity.getFieldValue());
                    tetEntertainAppHospitality.setTitle(entity.getDescription());
                    break;
                case "EntertainAppInfo_Hospitality":
                    tetEntertainAppHospitality.setText(entity.getFieldValue());
                    break;
                case "CustomerCode":
                    tetEntertainCustomerCode.setText(entity.getFieldValue());
                    break;
                case "ReceptionObject":
                    tetEntertainObject.setText(entity.getFieldValue());
                    break;
                case "ReceptionReason":
                    tetEntertainReason.setText(entity.getFieldValue());
                    break;
                case "ReceptionLocation":
                    tetEntertainLocation.setText(entity.getFieldValue());
                    break;
                case "Visitor":
                    tetVisitor.setText(entity.getFieldValue());
                    break;
                case "VisitorDate":
                    ttvEntertainEnd.setText(entity.getFieldValue());
                    break;

                case "LeaveDate":
                    ttvEntertainStart.setText(entity.getFieldValue());
                    break;
                case "ReceptionFellowOfficersId":
                    ttvEntertainTraveler.setReserve1(entity.getFieldValue());
                    break;
                case "ReceptionFellowOfficers":
                    ttvEntertainTraveler.setText(entity.getFieldValue());
                    break;
                case "ReceptionTotalPeople":
                    tetEntertainTravelerNum.setText(entity.getFieldValue());
                    break;
                case "ReceptionCateringCo":
                    tetEntertainCateringco.setText(entity.getFieldValue());
                    break;

                case "CorpCarDCityName":
                    tetCrStart.setText(entity.getFieldValue());
                    break;
                case "CorpCarACityName":
                    tetCrEnd.setText(entity.getFieldValue());
                    break;
                case "CorpCarMileage":
                    tetCrLength.setText(entity.getFieldValue());
                    break;
                case "CorpCarFuelBills":
                    tetCrYou.setText(entity.getFieldValue());
                    break;
                case "CorpCarPontage":
                    tetCrRoad.setText(entity.getFieldValue());
                    break;
                case "CorpCarParkingFee":
                    tetCrPark.setText(entity.getFieldValue());
                    break;
                case "CorpCarNo":
                    ttvCrCarNo.setText(entity.getFieldValue());
                    break;
                case "CorpCarFromDate":
                    ttvCrStartTime.setText(entity.getFieldValue());
                    break;
                case "CorpCarToDate":
                    ttvCrEndTime.setText(entity.getFieldValue());
                    break;
                case "DataSource":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        // dataSource chooses the invoice-PDF branch, the route card and the extra
                        // parameters saveFormInfo sends. Values seen in this class are 9 to 16,
                        // and a blank field keeps the default 1.
                        dataSource = Integer.parseInt((entity.getFieldValue()));
                    }
                    break;
                case "AccountNo":
                    accountNO = entity.getFieldValue();
                    break;
                case "SPSQM":
                    spsqm = entity.getFieldValue();
                    break;
                case "FP_DM":
                    fp_dm = entity.getFieldValue();
                    break;
                case "FP_HM":
                    fp_hm = entity.getFieldValue();
                    break;
                case "FP_ActTyp":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        fP_ActTyp = Integer.parseInt((entity.getFieldValue()));
                    }
                    break;
                case "BXDH":
                    bxdh = entity.getFieldValue();
                    break;
                case "BX_RQ":
                    bxrq = entity.getFieldValue();
                    break;

                case "BXSQM":
                    bxsqm = entity.getFieldValue();
                    break;
                case "Reserved1":
                    // Each reserved field is configured on the reserved panel and is editable only
                    // when its isEdit is 1.
                    mReserved.setReserved(entity, entity.getIsEdit() == 1, entity.getFieldName());
                    break;
                case "Reserved2":
                    mReserved.setReserved(entity, entity.getIsEdit() == 1, entity.getFieldName());
                    break;
                case "Reserved3":
                    mReserved.setReserved(entity, entity.getIsEdit() == 1, entity.getFieldName());
                    break;
                case "Reserved4":
                    mReserved.setReserved(entity, entity.getIsEdit() == 1, entity.getFieldName());
                    break;
                case "Reserved5":
                    mReserved.setReserved(entity, entity.getIsEdit() == 1, entity.getFieldName());
                    break;
                case "Reserved6":
                    mReserved.setReserved(entity, entity.getIsEdit() == 1, entity.getFieldName());
                    break;
                case "Reserved7":
                    mReserved.setReserved(entity, entity.getIsEdit() == 1, entity.getFieldName());
                    break;
                case "Reserved8":
                    mReserved.setReserved(entity, entity.getIsEdit() == 1, entity.getFieldName());
                    break;
                case "Reserved9":
                    mReserved.setReserved(entity, entity.getIsEdit() == 1, entity.getFieldName());
                    break;
                case "Reserved10":
                    mReserved.setReserved(entity, entity.getIsEdit() == 1, entity.getFieldName());
                    break;
            }
        }
    }
    /**
     * 根据viewInfo设置显示值
     */


    private void setViewShow(ViewInfoEntity viewInfoEntity, View view) {
        // Only isShow values 0 and 1 change visibility; any other value leaves the view as it was.
        if (viewInfoEntity == null || view == null) return;
        switch (viewInfoEntity.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View view) {
        // Applies a field's description, hint, required mark and edit lock according to the widget
        // type; the first matching instanceof branch wins.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
            }
            switch (viewInfoEntity.getIsRequired()) {
                case 0:
                    if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                        ((TitleTextView) view).setHint(viewInfoEntity.getTips());
                    }
                    break;
                case 1:
                    // A required field is listed in viewList, marked with setIsNotNull(1), and its
                    // hint is suffixed with the required text.
                    viewList.add(view); //添加到集合中
                    ((TitleTextView) view).setIsNotNull(1);
                    if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                        ((TitleTextView) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required_choose));
                    }

                    break;
                default:

            }
            //是否可用
            if (viewInfoEntity.getIsEdit() == 0) {
                // A non-editable text row loses its click listener. setFormText attaches listeners
                // to the centre, category and invoice-type rows after this runs, so for those rows
                // a lock here is undone, and their onClick branches check
                // isAllowModCostCgyOrInvAmt instead.
                view.setOnClickListener(null);
            }
        } else

        if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleEditText) view).setTitle(viewInfoEntity.getDescription());
            }
            switch (viewInfoEntity.getIsRequired()) {
                case 0:
                    if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                        ((TitleEditText) view).setContentHint(viewInfoEntity.getTips());
                    }
                    break;
                case 1:
                    viewList.add(view); //添加到集合中
                    ((TitleEditText) view).setIsNotNull(1);
                    if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                        ((TitleEditText) view).setContentHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                    } else {
                        ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                    }
                    break;
                default:

            }
            //是否可用
            if (viewInfoEntity.getIsEdit() == 0) {
                // The invoice-currency rate and invoice tax stay editable even when their field is
                // locked.
                if (view != tetInvCyPmtExchangeRate && view != tetInvPmtTax) {
                    ((TitleEditText) view).getContent().setEnabled(false);
                }
            }
        } else
        if (view instanceof TitleEditTextFuAmount) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleEditTextFuAmount) view).setTitle(viewInfoEntity.getDescription());
            }
            switch (viewInfoEntity.getIsRequired()) {
                case 0:
                    if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                        ((TitleEditTextFuAmount) view).setContentHint(viewInfoEntity.getTips());
                    }
                    break;
                case 1:
                    viewList.add(view); //添加到集合中
                    ((TitleEditTextFuAmount) view).setIsNotNull(1);
                    if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                        ((TitleEditTextFuAmount) view).setContentHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                    } else {
                        ((TitleEditTextFuAmount) view).setContentHint(getString(R.string.approve_required));
                    }
                    break;
                default:

            }
            //是否可用
            if (viewInfoEntity.getIsEdit() == 0) {
                ((TitleEditTextFuAmount) view).getContent().setEnabled(false);
            }
        } else

        if (view instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleEditTextAmount) view).setTitle(viewInfoEntity.getDescription());
            }
            switch (viewInfoEntity.getIsRequired()) {
                case 0:
                    if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                        ((TitleEditTextAmount) view).setContentHint(viewInfoEntity.getTips());
                    }
                    break;
                case 1:
                    viewList.add(view); //添加到集合中
                    ((TitleEditTextAmount) view).setIsNotNull(1);
                    if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                        ((TitleEditTextAmount) view).setContentHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                    } else {
                        ((TitleEditTextAmount) view).setContentHint(getString(R.string.approve_required));
                    }
                    break;
                default:

            }
            //是否可用
            if (viewInfoEntity.getIsEdit() == 0) {
                // The invoice tax is kept editable here as in the edit-text branch.
                if (view != tetInvPmtTax) {
                    ((TitleEditTextAmount) view).getContent().setEnabled(false);
                }
            }
        } else

        if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((VoiceEditText) view).setTitle(viewInfoEntity.getDescription());
            }
            switch (viewInfoEntity.getIsRequired()) {
                case 0:
                    if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                        ((VoiceEditText) view).setHint(viewInfoEntity.getTips());
                    }
                    break;
                case 1:
                    viewList.add(view); //添加到集合中
                    ((VoiceEditText) view).setIsNotNull(1);
                    if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                        ((VoiceEditText) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                    } else {
                        ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                    }
                    break;
                default:

            }
            //是否可用
            if (viewInfoEntity.getIsEdit() == 0) {
                ((VoiceEditText) view).getInput().getContent().setEnabled(false);
            }
        } else

        if (view instanceof SelectEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((SelectEditText) view).setTitle(viewInfoEntity.getDescription());
            }
            //是否可用
            if (viewInfoEntity.getIsEdit() == 0) {
                view.setEnabled(false);
            }
        } else {
            // Other widget types only get the required bookkeeping; titles, hints and edit locks
            // are not applied to them.
            if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }

    /**
     * 添加用户填写值
     */
    private void setfieldValue(ViewInfoEntity viewInfoEntity, View view) {
        // A blank value leaves the widget's current text in place, so defaults set earlier survive
        // empty fields.
        if (StringUtil.isBlank(viewInfoEntity.getFieldValue())) return;
        if (view instanceof TitleTextView) {
            ((TitleTextView) view).setText(viewInfoEntity.getFieldValue());
        }
        if (view instanceof TitleEditText) {
            ((TitleEditText) view).setText(viewInfoEntity.getFieldValue());
        }
        if (view instanceof TitleEditTextAmount) {
            ((TitleEditTextAmount) view).setText(viewInfoEntity.getFieldValue());
        }
        if (view instanceof TitleEditTextFuAmount) {
            ((TitleEditTextFuAmount) view).setText(viewInfoEntity.getFieldValue());
        }
    }

    /**
     * 具体数据填充
     */


    protected void setDefaultValues() {

        //设置默认本位币种
        if (StringUtil.isBlank(ttvCurrency.getText())) {
            // Fills defaults for a new or imported record. With no currency chosen, the standard
            // currency and its rate are selected.
            if (currencies != null && currencies.size() > 0) {
                for (NewExpenseHintEntity.CurrencysEntity currencysEntity : currencies) {
                    if (currencysEntity.getStdMoney() == 1) {
                        ttvCurrency.setText(currencysEntity.getCurrency());
                        currencyCode = currencysEntity.getCurrencyCode();
                        tetHuilv.setText(currencysEntity.getExchangeRate());
                    }
                }
            }
        }

        // The amount that came with the form replaces whatever is in the amount field.
        if (!StringUtil.isBlank(lastAmount)) { //上个界面过来金额
            tetAmount.setText(lastAmount);
        }
        if (fromType != 0) {
            // For records from another source the reimbursement-kind row is hidden, except for
            // fromType 10 and 6.
            if ((fromType != 10 && fromType != 6)) {
                ttvBxtype.setVisibility(View.GONE);
            }
            // Sources 3 and 13 arrive with the type fields already set, so only the label, icon,
            // tag rows and tax rows are refreshed.
            if (fromType == 3 || fromType == 13) {
                ttvCategory.setText(StringUtil.addStr(cat, typeName, "/"));
                Drawable icDrawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                icDrawable.setBounds(0, 0, 60, 60);
                ttvCategory.getTv_type2().setCompoundDrawables(null, null, icDrawable, null);
                showExpenseHideView(expensetag, false);
                showTax();
            }
            // A hotel order becomes data source 9. Its price, check-in date and a remark built
            // from city, hotel name and stay dates fill the form.
            if (fromType  == 4) {
                orderId = oEntity.getOrderNo();
                dataSource = 9;
                otherId = oEntity.getId() + "";
                tetAmount.setText(oEntity.getPrice().toString());
                ttvDate.setText(oEntity.getCheckInDate());
                vetRemark.setText(oEntity.getCityName() + " " + oEntity.getHotelName() + "\n" + oEntity.getCheckInDate() + "-" + oEntity.getCheckOutDate());
            }
            if (fromType  == 5) {
                orderId = cEntity.getOrderID();
                dataSource = 10;
                // A booking order becomes data source 10, and id is reset to 0 so the record is
                // saved as new.
                id = 0;
                tetAmount.setText(cEntity.getAmount().toString());
                ttvDate.setText(cEntity.getCreateTime());
                vetRemark.setText(cEntity.getName() + "\n" + cEntity.getOrderDate());
            }
        }
        // The drive-record card is filled here unless fromType 6, and in that case it overwrites
        // the expense date with the departure time.
        if (dataSource == 13 && fromType != 6) {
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

        if (dataSource == 14 && fromType != 7) {

            dataSource = 14;
            llMapRoute.setVisibility(View.VISIBLE);
            tvOtherName.setText(R.string.jine);
            tvMileage.setText(didiDetailsEntity.getActual_price());
            tvOtherType.setText(getString(R.string.yuan));
            tvStartaddress.setText(didiDetailsEntity.getStart_name());
            tvEndaddress.setText(didiDetailsEntity.getEnd_name());
            tvStarttime.setText(didiDetailsEntity.getDeparture_time());
            tvEndtime.setText(didiDetailsEntity.getFinish_time());
            tvFormfrom.setText(getString(R.string.dingdanlaiyuan) + getString(R.string.didichuxing));
        }

        // The current type name and date become the reference values that let checkStd pass the
        // already-expensed checks for this record.
        lastDate = ttvDate.getText();
        lastExpense = typeName;
        // MoneyUtils.splitMoney adds thousands separators to the amount.
        tetAmount.setText(MoneyUtils.splitMoney(tetAmount.getText())); //加千分位符号
        // Editing a record from the default origin clears the date.
        if (fromType == 0 && id > 0) { //编辑费用时 日期需要初始化
            ttvDate.setText("");
            ttvDate.setText("");
        }
    }

    public void setFormText() {
        // Copies mainEntity into the widgets. The type fields are set from it first because the
        // later showExpenseHideView and showTax calls read them.
        if (mainEntity != null) {

            // The reimbursement label comes from costType here; dealData replaces it afterwards
            // with the server's name for that kind.
            ttvBxtype.setText(intToString(costType));
            ttvCategory.setText(StringUtil.addStr(mainEntity.getExpenseCat(), mainEntity.getExpenseType(), "/"));
            Drawable drawable;

            drawable = getResources().getDrawable(typehelper.getIcByCode(mainEntity.getExpenseIcon(), 2));
            drawable.setBounds(0, 0, 60, 60);
            ttvCategory.getTv_type2().setCompoundDrawables(null, null, drawable, null);

            catcode = mainEntity.getExpenseCatCode();
            cat = mainEntity.getExpenseCat();
            typeName = mainEntity.getExpenseType();
            typeCode = mainEntity.getExpenseCode();
            typeIcon = mainEntity.getExpenseIcon();
            expensetag = mainEntity.getTag();
            // getLocalCyAmount, getAmount, getBreakfast, getLunch and getSupper are converted with
            // toString, so mainEntity must carry non-null values for them.
            tetAmount.setText(mainEntity.getLocalCyAmount().toString());
            ttvCurrency.setText(mainEntity.getCurrency());

            tetHuilv.setText(mainEntity.getExchangeRate());
            // The rate is locked when the currency row's code equals the local currency code found
            // in dealData.
            if (ttvCurrency.getReserve1().equals(localCurrencyCode)) {
                tetHuilv.setContentEnable("1");
            }
            ttvBamount.setText(mainEntity.getAmount().toString());
            ttvInvoiceType.setText(mainEntity.getInvoiceTypeName());
            ttvInvoiceType.setNum(StringUtil.getInt(mainEntity.getInvoiceType()));

            // Invoice type 1004 shows the flight breakdown and fills it from mainEntity.
            if ("1004".equals(mainEntity.getInvoiceTypeCode())){
                setFlightView(View.VISIBLE);
                ttvAirlineFuelFee.setText(mainEntity.getAirlineFuelFee());
                tetAirTicketPrice.setText(mainEntity.getAirTicketPrice());
                tetDevelopmentFund.setText(mainEntity.getDevelopmentFund());
                tetFuelSurcharge.setText(mainEntity.getFuelSurcharge());
                tetOtherTaxes.setText(mainEntity.getOtherTaxes());
            }
            // Types 1003 to 1005 detach the rate picker. When the date currently on the form is
            // before the fixed cutoff, the tax rows are cleared and hidden. The date tested here
            // is the form's date, set before mainEntity's date is written below; showTax repeats
            // the check at the end with the final date.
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
                    // A blank or differently formatted date cannot be parsed; the tax rows then
                    // stay as they are.
                    e.printStackTrace();
                }
            }

            // The tax values are set after the cutoff check, so rows hidden above still receive
            // mainEntity's values until showTax clears them.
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
            // The category list is loaded for the current cost centre, with mode 1 so the progress
            // is dismissed when the request completes.
            initCostType(1);

            // These three rows are always clickable from here on; their branches in onClick check
            // isAllowModCostCgyOrInvAmt before acting.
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
            // The price per room-night is recomputed from the new amount when its row is visible,
            // replacing the stored hotel price.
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
            // Only the cabin label is set here; spaceNo keeps the value initViewShow gave it.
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
                // A transport from-date control of transday (num 1) shows only the date part of
                // both transport dates; num is set by showExpenseHideView's Trans case.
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


            // Setting mileage, tolls or parking above runs their watchers, which rewrite the
            // amount; the stored amount is restored so the form shows what was saved.
            if (!tetAmount.getText().equals(mainEntity.getLocalCyAmount().toString())) {
                tetAmount.setText(mainEntity.getLocalCyAmount().toString());
            }


            //隐藏不需元素
            showExpenseHideView(mainEntity.getTag(), false);
            // The tag's rows are shown without clearing, and showTax then applies the invoice and
            // tax rules with the final date and type.
            showTax();

        }
    }

    public void initCostType(final int mode) {
        // Rebuilds the category data for the current cost type and centre. Mode 0 reloads the form
        // afterwards, mode 1 dismisses the progress on completion, and mode 2 does neither.
        data_list = new ArrayList<>();
        String[] from = new String[]{"image", "text"};
        // Only the image and text keys are bound to the grid cell; the other keys ride along for
        // the click listener.
        sim_adapter = new SimpleAdapter(this, data_list, R.layout.item_expense_gvcosttype, from, new int[]{
                R.id.image, R.id.text
        });
        gvCategory.setAdapter(sim_adapter);
        // The request sends costType and mainEntity's cost-centre id as they are when the call is
        // made.
        NetAPI.getExpenseType("" + costType, mainEntity.getCostCenterId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                final NewTypesEntity typesEntity = gson.fromJson(result, NewTypesEntity.class);
                // The result code decides how the category is picked: 1 fills the grid, 2 and 3
                // fill the popup and page data.
                typeShow = typesEntity.getResult();
                if (typesEntity.getResult() == 1) {
                    boxEntities = typesEntity.getExpTypBoxOutputs();
                    // A null grid list stops here, before the mode 0 reload below.
                    if (boxEntities == null) return;
                    for (int i = 0; i < boxEntities.size(); i++) {
                        Map<String, Object> map;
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
                    // The grid sits inside a scroll view, so its height is set from its children
                    // after the data changes.
                    ListViewHeightUtils.setListViewHeightBasedOnChildren(gvCategory);


                } else if (typesEntity.getResult() == 2 || typesEntity.getResult() == 3) {

                    // The popup lists are cleared before refilling, so they hold only this
                    // response.
                    listEntities = typesEntity.getExpTypListOutputs();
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
                        // Children are stored under the parent's type name, the key that
                        // showTypeView's callback looks up.
                        rightData.put(item.getExpenseType(), rightlistmap);
                    }

                }
                // Mode 0 fetches the form again once the categories are loaded.
                if (mode == 0){
                    getFormData(action, costType, id);
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
                dissmisProgress();
            }

            @Override
            public void complite() {
                // Only mode 1 dismisses the progress here; mode 0 leaves it to the getFormData
                // request it starts.
                if (mode == 1){
                    dissmisProgress();
                }

            }
        }, TAG);
    }


	public void getDriveType()
	{
		// Loads the fixed drive-expense category and switches the record to the daily kind.
		NetAPI.getDriveExpenseType(new OkHttpHelper.DefaultCallBack() {
			@Override
			public void onSuccess(String result) {
				ExpenseTypeEntity mExpenseTypeEntity = new Gson().fromJson(result, ExpenseTypeEntity.class);
				if(null!=mExpenseTypeEntity)
				{
					typeName = mExpenseTypeEntity.getExpenseType();
					typeCode = mExpenseTypeEntity.getExpenseCode();
					typeIcon = mExpenseTypeEntity.getExpenseIcon();
					parentCode = mExpenseTypeEntity.getExpenseCode();
					catcode = mExpenseTypeEntity.getExpenseCatCode();
					cat = mExpenseTypeEntity.getExpenseCat();
					expensetag = mExpenseTypeEntity.getTag();
					ttvCategory.setText(StringUtil.addStr(cat,typeName,"/"));


					Drawable img = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
					img.setBounds(0, 0, 60, 60);
					ttvCategory.getTv_type2().setCompoundDrawables(null, null, img, null);
					// initCostType builds its request from costType when it is called, so this
					// call still uses the value costType had before the assignment two lines down.
					initCostType(2);
					ttvBxtype.setText(getString(R.string.expense_daily2));
					costType = 2;
					showExpenseHideView(mExpenseTypeEntity.getTag(),false);
					showTax();

				}}

			@Override
			public void onErro(String result, Exception ex) {
			}

			@Override
			public void start() {


			}


			@Override
			public void complite() {
				dissmisProgress();
			}
		}, TAG);
	}
	public void getDidiType()
	{
		// Loads the fixed category for getDidiType's order type and switches the record to the
		// travel kind.
		NetAPI.getDidiExpenseType(new OkHttpHelper.DefaultCallBack() {
			@Override
			public void onSuccess(String result) {
				ExpenseTypeEntity mExpenseTypeEntity = new Gson().fromJson(result, ExpenseTypeEntity.class);
				if(null!=mExpenseTypeEntity)
				{
					typeName = mExpenseTypeEntity.getExpenseType();
					typeCode = mExpenseTypeEntity.getExpenseCode();
					typeIcon = mExpenseTypeEntity.getExpenseIcon();
					parentCode = mExpenseTypeEntity.getExpenseCode();
					catcode = mExpenseTypeEntity.getExpenseCatCode();
					cat = mExpenseTypeEntity.getExpenseCat();
					expensetag = mExpenseTypeEntity.getTag();
					ttvCategory.setText(StringUtil.addStr(cat,typeName,"/"));
					Drawable img = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
					img.setBounds(0, 0, 60, 60);
					ttvCategory.getTv_type2().setCompoundDrawables(null, null, img, null);
					// As in getDriveType, the category request uses costType as it was before it
					// is set to 1 below.
					initCostType(1);
					ttvBxtype.setText(getString(R.string.expense_travel2));
					costType = 1;
					showExpenseHideView(mExpenseTypeEntity.getTag(),false);
					showTax();
				}

			}

			@Override
			public void onErro(String result, Exception ex) {
			}

			@Override
			public void start() {

			}


			@Override
			public void complite() {

			}
		}, TAG);
	}

	/**
	 * 报销类型
	 */
	private void chooseBxType() {
		// Records from a hotel or booking order (fromType 4 or 5) keep their kind, so the picker
		// does not open.
		if(fromType==4||fromType==5)return;
		final List options1Items = new ArrayList();
		OptionsPickerView pickerView = new OptionsPickerView.Builder(this,new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				final String tx = (String) options1Items.get(options1);
				// Picking the current kind changes nothing.
				if (tx.equals(ttvBxtype.getText())) return;
				ttvCategory.setText("");
				Drawable img = getResources().getDrawable(R.mipmap.icon_right);
				img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
				ttvCategory.getTv_type2().setCompoundDrawables(null, null, img, null);
				// A new kind invalidates the category, so every shared type field is cleared
				// together.
				catcode = "";
				cat = "";
				typeName = "";
				typeCode = "";
				typeIcon = "";
				parentCode = "";
				expensetag = "";
				ttvBxtype.setText(tx);
				// The label picks the kind: expense_daily2 is 2, expense_travel2 is 1,
				// expense_independent is 3. An unmatched label leaves costType unchanged.
				if (tx.equals(getString(R.string.expense_daily2))) {
					costType = 2;
				} else if (tx.equals(getString(R.string.expense_travel2))) {
					costType = 1;
				}else if(tx.equals(getString(R.string.expense_independent))){
					costType=3;
				}
			// The categories are reloaded for the new kind.
			initCostType(1);
			// A null tag hides and clears every tag-specific row, because those values belonged to
			// the old category.
			showExpenseHideView(null,true);
			showTax();
		}
	})

		.setTitleText(ttvBxtype.getTitle())
		.build();
		// The options come from process rows stored in the local database with flow code F0002,
		// F0003 or F0010.
		List<ProcessEntity> listEntity = FinalDb.create(Application.getApplication()).findAllByWhere(ProcessEntity.class,"flowCode in ('F0002','F0003','F0010')");

		// Each matching row adds one option, in the order the rows are returned; duplicate rows
		// therefore give duplicate options.
		for (ProcessEntity entity : listEntity) {
			if(entity.getFlowCode().equals("F0002"))
			{
				options1Items.add(getString(R.string.expense_travel2));
			}
			if(entity.getFlowCode().equals("F0003"))
			{
				options1Items.add(getString(R.string.expense_daily2));
			}
			if(entity.getFlowCode().equals("F0010"))
			{
				options1Items.add(getString(R.string.expense_independent));
			}
		}
		pickerView.setPicker(options1Items,null,null);
		pickerView.show();
	}
	public void showTypeView(){
		// Without popup data a toast is shown and no popup opens.
		if(leftData==null||leftData.size()==0||rightData==null||rightData.size()==0)
		{
			TostUtil.show(getString(R.string.wuxiangguanfeiyongleibie));
			return;
		}
		pop = new SelectPop(ExpenseReviewEditActivity.this, getWindow(), getString(R.string.select) + getString(R.string.costtype), rightData, leftData, new SelectPop.OnSelectedFinish() {
			@Override
			public void onSelectedFinish(int lefPos, String typeCode, int rightPos, String typeIcon) {
				// The callback's typeCode parameter is the parent type name used as the rightData
				// key; the field of the same name is set through ExpenseReviewEditActivity.this.
				GetExpTypeListEntity curentity = rightData.get(typeCode).get(rightPos);
				catcode = curentity.getExpenseCatCode();
				cat = curentity.getExpenseCat();
				typeName = curentity.getExpenseType();
				ExpenseReviewEditActivity.this.typeCode = curentity.getExpenseCode();
				ExpenseReviewEditActivity.this.typeIcon = curentity.getExpenseIcon();
				expensetag = curentity.getTag();
				// The parent code is read at the left index, which relies on leftData and
				// leftbackData being filled in the same order.
				parentCode = leftbackData.get(lefPos).getExpenseCode();
				ttvCategory.setText(StringUtil.addStr(cat,typeName,"/"));
				Drawable img = getResources().getDrawable(typehelper.getIcByCode(ExpenseReviewEditActivity.this.typeIcon, 2));
				img.setBounds(0, 0, 60, 60);
				ttvCategory.getTv_type2().setCompoundDrawables(null, null, img, null);
				pop.dismiss();
				resetExpenseItem();
				showTax();
			}
		}, listEntities);
		// The popup is anchored to the bottom of the activity_new_expense view.
		pop.showAtLocation((View) findViewById(R.id.activity_new_expense), Gravity.BOTTOM, 0, 0);
	}
	public void chooseSpace(){

		// The options are listed from highest to lowest class, and a pick maps its label back to
		// spaceNo 3, 2 or 1.
		final List items = new ArrayList();
		OptionsPickerView pickerView = new OptionsPickerView.Builder(this,new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				final String tx = (String) items.get(options1);
				// A label matching none of the three strings leaves spaceNo unchanged.
				if(tx.equals(getString(R.string.shangwucang))){
                    spaceNo = 2;
                }else if(tx.equals(getString(R.string.toudengcang))){
                    spaceNo = 3;
                }else if(tx.equals(getString(R.string.jingjicang))){
                    spaceNo = 1;
                }
				ttvSpace.setText(tx);
			}
		})
			.setTitleText(ttvSpace.getTitle())
			.build();
		items.add(getString(R.string.toudengcang));
		items.add(getString(R.string.shangwucang));
		items.add(getString(R.string.jingjicang));
		pickerView.setPicker(items,null,null);
		pickerView.show();
	}

	private void chooseSeat() {
		// The seat label itself is what checkStd compares with the standard's seat names; no
		// number is kept.
		final List items = new ArrayList();
		OptionsPickerView pickerView = new OptionsPickerView.Builder(this,new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
		        final String tx = (String) items.get(options1);
				ttvSeat.setText(tx);
			}
		})
		.setTitleText(ttvSeat.getTitle())
		.build();
		items.add(getString(R.string.gaotieshangwuzuo));
		items.add(getString(R.string.gaotieyidengzuo));
		items.add(getString(R.string.gaotieerdengzuo));
		items.add(getString(R.string.dongcheyidengzuo));
		items.add(getString(R.string.动车erdengzuo));
		items.add(getString(R.string.huocheruanwo));
		items.add(getString(R.string.huocheyingwo));
		items.add(getString(R.string.huocheyingzuo));
		pickerView.setPicker(items,null,null);
		pickerView.show();
	}

    /**
     * 根据类型改变部分控件属性
     *
     * @param moduleType 费用类型
     * @param isReset    是否清空已填内容
     */
    public void showExpenseHideView(String moduleType, boolean isReset) {
        // Every child of llHideView is hidden first, so only the rows of the new tag end up
        // visible.
        for (int i = 0; i < llHideView.getChildCount(); i++) {
            llHideView.getChildAt(i).setVisibility(View.GONE);
            // With isReset true, text, edit and amount rows are also emptied; other widget types
            // keep their content.
            if (isReset) {
                if (llHideView.getChildAt(i) instanceof TitleTextView) {
                    TitleTextView itemView = (TitleTextView) llHideView.getChildAt(i);
                    itemView.setText("");
                }
                if (llHideView.getChildAt(i) instanceof TitleEditText) {
                    TitleEditText itemView = (TitleEditText) llHideView.getChildAt(i);
                    itemView.setText("");
                }
                if (llHideView.getChildAt(i) instanceof TitleEditTextAmount) {
                    TitleEditTextAmount itemView = (TitleEditTextAmount) llHideView.getChildAt(i);
                    itemView.setText("");
                }
            }
        }
        // A null tag stops after hiding, which is how chooseBxType clears the section.
        if (moduleType == null)
            return;
        switch (moduleType) {
            case "Office":
                // Office and Overseas show four fixed rows and mark them required, without using a
                // server field list.
                ttvLocationName.setIsNotNull(1);
                ttvLocationName.setVisibility(View.VISIBLE);
                ttvLocationStarttime.setIsNotNull(1);
                ttvLocationStarttime.setVisibility(View.VISIBLE);
                ttvLocationEndtime.setIsNotNull(1);
                ttvLocationEndtime.setVisibility(View.VISIBLE);
                tetLocationDayNum.setIsNotNull(1);
                tetLocationDayNum.setVisibility(View.VISIBLE);
                break;
            case "Overseas":
                ttvBranchName.setIsNotNull(1);
                ttvBranchName.setVisibility(View.VISIBLE);
                ttvBranchStarttime.setIsNotNull(1);
                ttvBranchStarttime.setVisibility(View.VISIBLE);
                ttvBranchEndtime.setIsNotNull(1);
                ttvBranchEndtime.setVisibility(View.VISIBLE);
                tetBranchDayNum.setIsNotNull(1);
                tetBranchDayNum.setVisibility(View.VISIBLE);
                break;
            case "Trans":
                // The transport amount row is always shown for Trans; the other transport rows
                // follow the server's transport field list.
                ttvTransAmount.setVisibility(View.VISIBLE);
                if (transFields != null && transFields.size() > 0) {
                    for (ViewInfoEntity entity : transFields) {
                        switch (entity.getFieldName()) {
                            case "TransDCityName":
                                setViewShow(entity, tetSstart);
                                setViewHintAndTitle(entity, tetSstart);
                                break;
                            case "TransACityName":
                                setViewShow(entity, tetSend);
                                setViewHintAndTitle(entity, tetSend);
                                break;
                            case "TransFromDate":
                                setViewShow(entity, ttvSstarttime);
                                setViewHintAndTitle(entity, ttvSstarttime);
                                if (StringUtil.isBlank(entity.getCtrlTyp())) {
                                    ttvSstarttime.setNum(2);
                                } else {
                                    // A control type of transday sets num 1, which makes
                                    // setFormText keep only the date part of the transport dates.
                                    ttvSstarttime.setNum(entity.getCtrlTyp().equals("transday") ? 1 : 2);
                                }
                                break;
                            case "TransToDate":
                                setViewShow(entity, ttvSendtime);
                                setViewHintAndTitle(entity, ttvSendtime);
                                break;
                            case "TransTotalDays":
                                setViewShow(entity, tetTransDays);
                                setViewHintAndTitle(entity, tetTransDays);
                                break;
                            case "TransTypeId":
                                setViewShow(entity, ttvTransType);
                                setViewHintAndTitle(entity, ttvTransType);
                                break;
                        }
                    }
                }
                // The transport, meals, communication and taxi standards are fetched without a
                // city; Trans, Meals, Mobile, Correspondence, Flight and Taxi do the same.
                getExpenseStd(isReset, typeCode, ttvDate.getText(), expensetag, "", 0);
                break;
            case "Train":
                //火车票具体信息
                if (trainFields != null && trainFields.size() > 0) {
                    for (ViewInfoEntity entity : trainFields) {
                        switch (entity.getFieldName()) {
                            //出发地点名称
                            case "TDCityName":
                                setViewShow(entity, tetTstart);
                                setViewHintAndTitle(entity, tetTstart);
                                break;
                            //到达地点名称
                            case "TACityName":
                                setViewShow(entity, tetTend);
                                setViewHintAndTitle(entity, tetTend);
                                break;

                            // 座位名称

                            case "SeatName":
                                setViewShow(entity, ttvSeat);
                                setViewHintAndTitle(entity, ttvSeat);
                                break;
                        }
                    }
                }
                break;
            case "Hotel":
                if (hotelFields != null && hotelFields.size() > 0) {
                    for (ViewInfoEntity entity : hotelFields) {
                        switch (entity.getFieldName()) {
                            case "CityCode":
                                setViewShow(entity, ttvCity);
                                setViewHintAndTitle(entity, ttvCity);
                                break;
                            case "HotelName":
                                setViewShow(entity, tetHotelName);
                                setViewHintAndTitle(entity, tetHotelName);
                                break;
                            case "Rooms":
                                setViewShow(entity, tetHotelNum);
                                setViewHintAndTitle(entity, tetHotelNum);
                                break;
                            case "CheckInDate":
                                setViewShow(entity, ttvHstarttime);
                                setViewHintAndTitle(entity, ttvHstarttime);
                                break;
                            case "CheckOutDate":
                                setViewShow(entity, ttvHendtime);
                                setViewHintAndTitle(entity, ttvHendtime);
                                break;
                            case "TotalDays":
                                setViewShow(entity, tetDaynum);
                                setViewHintAndTitle(entity, tetDaynum);
                                break;
                            case "HotelPrice":
                                setViewShow(entity, tetHotelprice);
                                setViewHintAndTitle(entity, tetHotelprice);
                                break;
                        }
                    }
                }
                // The hotel standard depends on the city, so it is fetched only when a city code
                // is known.
                if (!StringUtil.isBlank(cityInfoEntity.getCityCode())) {
                    getExpenseStd(isReset, typeCode, ttvDate.getText(), expensetag, cityInfoEntity.getCityCode(), cityInfoEntity.getCityType());
                }
                break;
            case "Meals":
                if (mealsFields != null && mealsFields.size() > 0) {
                    for (ViewInfoEntity entity : mealsFields) {
                        //餐饮
                        switch (entity.getFieldName()) {
                            case "DiningStartDate":
                                setViewShow(entity, ttvDinDate);
                                setViewHintAndTitle(entity, ttvDinDate);
                                break;
                            case "DiningNumber":
                                setViewShow(entity, tetDinnum);
                                setViewHintAndTitle(entity, tetDinnum);
                                break;
                            case "Breakfast":
                                setViewShow(entity, tetZaocan);
                                setViewHintAndTitle(entity, tetZaocan);
                                break;
                            case "Lunch":
                                setViewShow(entity, tetWucan);
                                setViewHintAndTitle(entity, tetWucan);
                                break;
                            case "Supper":
                                setViewShow(entity, tetWancan);
                                setViewHintAndTitle(entity, tetWancan);
                                break;
                            case "EntertainAppNumber":
                                setViewShow(entity, tetEntertainApp);
                                setViewHintAndTitle(entity, tetEntertainApp);
                                break;
                            case "MealsTotalDays":
                                setViewShow(entity, tetMealDaynum);
                                setViewHintAndTitle(entity, tetMealDaynum);
                                break;
                            case "CateringCo":
                                setViewShow(entity, tetCateringco);
                                setViewHintAndTitle(entity, tetCateringco);
                                break;
                            case "FellowOfficersId":
                                setViewShow(entity, ttvTraveler);
                                setViewHintAndTitle(entity, ttvTraveler);
                                break;
                            case "TotalPeople":
                                setViewShow(entity, tetTravelerNum);
                                setViewHintAndTitle(entity, tetTravelerNum);
                                break;
                        }
                    }
                }
                // The meal standard is fetched after the meal rows are configured.
                getExpenseStd(isReset, typeCode, ttvDate.getText(), expensetag, "", 0);
                break;
            case "Allowance":
                if (allowanceFields != null && allowanceFields.size() > 0) {
                    for (ViewInfoEntity entity : allowanceFields) {
                        switch (entity.getFieldName()) {
                            case "TravelUserName":
                                setViewShow(entity, ttvAllowanceTraveler);
                                setViewHintAndTitle(entity, ttvAllowanceTraveler);
                                break;
                        }
                    }
                }
                // Allowances first ask for the standard type, which decides whether a city is
                // needed before the standard itself is fetched.
                getStdType(typeCode, expensetag, isReset);
                break;
            case "Mobile":
            case "Correspondence":
                if (correspondence != null && correspondence.size() > 0) {
                    for (ViewInfoEntity entity : correspondence) {
                        switch (entity.getFieldName()) {
                            case "CrspFromDate":
                                setViewShow(entity, ttvCostTime);
                                setViewHintAndTitle(entity, ttvCostTime);
                                break;
                        }
                    }
                }
                getExpenseStd(isReset, typeCode, ttvDate.getText(), expensetag, "", 0);
                break;
            case "SelfDrive":
                if (selfDriveFields != null && selfDriveFields.size() > 0) {
                    for (ViewInfoEntity entity : selfDriveFields) {
                        switch (entity.getFieldName()) {
                            case "SDCityName":
                                setViewShow(entity, tetZstart);
                                setViewHintAndTitle(entity, tetZstart);
                                break;
                            case "SACityName":
                                setViewShow(entity, tetZend);
                                setViewHintAndTitle(entity, tetZend);
                                break;
                            case "Mileage":
                                setViewShow(entity, tetLength);
                                setViewHintAndTitle(entity, tetLength);
                                // When the flag is 1 and CompanyUtil.isAnMeiTe() is true, the
                                // self-drive inputs are unlocked with an empty setContentEnable
                                // argument.
                                if (isAllowModCostCgyOrInvAmt == 1 && CompanyUtil.isAnMeiTe()) {
                                    tetLength.setContentEnable("");
                                }
                                break;
                            case "FuelBills":
                                setViewShow(entity, ttvYou);
                                setViewHintAndTitle(entity, ttvYou);
                                if (isAllowModCostCgyOrInvAmt == 1 && CompanyUtil.isAnMeiTe()) {
                                    ttvYou.setContentEnable("");
                                }
                                break;
                            case "ParkingFee":
                                setViewShow(entity, tetPark);
                                setViewHintAndTitle(entity, tetPark);
                                if (isAllowModCostCgyOrInvAmt == 1 && CompanyUtil.isAnMeiTe()) {
                                    tetPark.setContentEnable("");
                                }
                                break;
                            case "Pontage":
                                setViewShow(entity, tetRoad);
                                setViewHintAndTitle(entity, tetRoad);
                                if (isAllowModCostCgyOrInvAmt == 1 && CompanyUtil.isAnMeiTe()) {
                                    tetRoad.setContentEnable("");
                                }
                                break;
                            case "StartMeter":
                                setViewShow(entity, tetZlengthStart);
                                setViewHintAndTitle(entity, tetZlengthStart);
                                if (isAllowModCostCgyOrInvAmt == 1 && CompanyUtil.isAnMeiTe()) {
                                    tetZlengthStart.setContentEnable("");
                                }
                                break;
                            case "EndMeter":
                                setViewShow(entity, tetZlengthEnd);
                                setViewHintAndTitle(entity, tetZlengthEnd);
                                if (isAllowModCostCgyOrInvAmt == 1 && CompanyUtil.isAnMeiTe()) {
                                    tetZlengthEnd.setContentEnable("");
                                }
                                break;
                            case "CarStd":
                                setViewShow(entity, ttvtandard);
                                setViewHintAndTitle(entity, ttvtandard);
                                break;
                            case "SDepartureTime":
                                setViewShow(entity, ttvSelfStartTime);
                                setViewHintAndTitle(entity, ttvSelfStartTime);
                                break;
                            case "SArrivalTime":
                                setViewShow(entity, ttvSelfEndTime);
                                setViewHintAndTitle(entity, ttvSelfEndTime);
                                break;
                        }

                    }
                    // The self-drive standard is fetched only when the self-drive field list is
                    // non-empty.
                    getExpenseStd(isReset, typeCode, ttvDate.getText(), expensetag, "", 0);
                }
                break;
            case "Flight":
                if (flightFields != null && flightFields.size() > 0) {
                    for (ViewInfoEntity entity : flightFields) {
                        switch (entity.getFieldName()) {
                            case "FDCityName":
                                setViewShow(entity, tetFstart);
                                setViewHintAndTitle(entity, tetFstart);
                                break;
                            case "FACityName":
                                setViewShow(entity, tetFend);
                                setViewHintAndTitle(entity, tetFend);
                                break;
                            case "ClassName":
                                setViewShow(entity, ttvSpace);
                                setViewHintAndTitle(entity, ttvSpace);
                                break;
                            case "Discount":
                                setViewShow(entity, tetDiscount);
                                setViewHintAndTitle(entity, tetDiscount);
                                break;
                        }
                    }
                }
                getExpenseStd(isReset, typeCode, ttvDate.getText(), expensetag, "", 0);
                break;
            case "Taxi":
                if (taxi != null && taxi.size() > 0) {
                    for (ViewInfoEntity entity : taxi) {
                        switch (entity.getFieldName()) {
                            case "TaxiDCityName":
                                setViewShow(entity, tetTaxiFrom);
                                setViewHintAndTitle(entity, tetTaxiFrom);
                                break;
                            case "TaxiACityName":
                                setViewShow(entity, tetTaxiTo);
                                setViewHintAndTitle(entity, tetTaxiTo);
                                break;
                            case "TaxiFromDate":
                                setViewShow(entity, ttvTaxiStarttime);
                                setViewHintAndTitle(entity, ttvTaxiStarttime);
                                break;
                            case "TaxiToDate":
                                setViewShow(entity, ttvTaxiSendtime);
                                setViewHintAndTitle(entity, ttvTaxiSendtime);
                                break;
                        }
                    }
                }
                getExpenseStd(isReset, typeCode, ttvDate.getText(), expensetag, "", 0);
                break;
            case "Hospitality":
                // No standard request is made for Hospitality, CorpCar, Office, Overseas or Train
                // here, so stdEntity keeps whatever an earlier request set.
                if (hospitality != null && hospitality.size() > 0) {
                    for (ViewInfoEntity entity : hospitality) {
                        switch (entity.getFieldName()) {
                            case "ReceptionClientId":
                                setViewShow(entity, ttvReceptionClient);
                                setViewHintAndTitle(entity, ttvReceptionClient);
                                break;
                            case "ReceptionObject":
                                setViewShow(entity, tetEntertainObject);
                                setViewHintAndTitle(entity, tetEntertainObject);
                                break;
                            case "ReceptionReason":
                                setViewShow(entity, tetEntertainReason);
                                setViewHintAndTitle(entity, tetEntertainReason);
                                break;
                            case "ReceptionLocation":
                                setViewShow(entity, tetEntertainLocation);
                                setViewHintAndTitle(entity, tetEntertainLocation);
                                break;
                            case "Visitor":
                                setViewShow(entity, tetVisitor);
                                setViewHintAndTitle(entity, tetVisitor);
                                break;
                            case "VisitorDate":
                                setViewShow(entity, ttvEntertainStart);
                                setViewHintAndTitle(entity, ttvEntertainStart);
                                break;
                            case "LeaveDate":
                                setViewShow(entity, ttvEntertainEnd);
                                setViewHintAndTitle(entity, ttvEntertainEnd);
                                break;
                            case "ReceptionFellowOfficersId":
                                setViewShow(entity, ttvEntertainTraveler);
                                setViewHintAndTitle(entity, ttvEntertainTraveler);
                                break;
                            case "ReceptionTotalPeople":
                                setViewShow(entity, tetEntertainTravelerNum);
                                setViewHintAndTitle(entity, tetEntertainTravelerNum);
                                break;
                            case "ReceptionCateringCo":
                                setViewShow(entity, tetEntertainCateringco);
                                setViewHintAndTitle(entity, tetEntertainCateringco);
                                break;
                            case "EntertainmentType_Hospitality":
                                setViewShow(entity, ttvEntertainTypeHospitality);
                                setViewHintAndTitle(entity, ttvEntertainTypeHospitality);
                                break;
                            case "EntertainAppNumber_Hospitality":
                                setViewShow(entity, tetEntertainAppHospitality);
                                setViewHintAndTitle(entity, tetEntertainAppHospitality);
                                break;
                            case "CustomerCode":
                                setViewShow(entity, tetEntertainCustomerCode);
                                setViewHintAndTitle(entity, tetEntertainCustomerCode);
                                break;
                        }
                    }
                }
                break;
            case "CorpCar":
                if (corpCar != null && corpCar.size() > 0) {
                    for (ViewInfoEntity entity : corpCar) {
                        switch (entity.getFieldName()) {
                            case "CorpCarDCityName":
                                setViewShow(entity, tetCrStart);
                                setViewHintAndTitle(entity, tetCrStart);
                                break;
                            case "CorpCarACityName":
                                setViewShow(entity, tetCrEnd);
                                setViewHintAndTitle(entity, tetCrEnd);
                                break;
                            case "CorpCarMileage":
                                setViewShow(entity, tetCrLength);
                                setViewHintAndTitle(entity, tetCrLength);
                                break;
                            case "CorpCarFuelBills":
                                setViewShow(entity, tetCrYou);
                                setViewHintAndTitle(entity, tetCrYou);
                                break;
                            case "CorpCarPontage":
                                setViewShow(entity, tetCrRoad);
                                setViewHintAndTitle(entity, tetCrRoad);
                                break;
                            case "CorpCarParkingFee":
                                setViewShow(entity, tetCrPark);
                                setViewHintAndTitle(entity, tetCrPark);
                                break;
                            case "CorpCarNo":
                                setViewShow(entity, ttvCrCarNo);
                                setViewHintAndTitle(entity, ttvCrCarNo);
                                break;
                            case "CorpCarFromDate":
                                // The corporate-car from-date field controls the visibility of
                                // both time rows; the to-date field only sets the second row's
                                // title and hint.
                                setViewShow(entity, ttvCrStartTime);
                                setViewShow(entity, ttvCrEndTime);
                                setViewHintAndTitle(entity, ttvCrStartTime);
                                break;
                            case "CorpCarToDate":
                                setViewHintAndTitle(entity, ttvCrEndTime);
                                break;
                        }
                    }
                }
                break;
        }
    }




    public void getStdType(String expenseCode, String stdType, boolean isChange) {

        // The response's basis decides whether the standard needs a city. The follow-up requests
        // use the typeCode and expensetag fields, not this method's parameters.
        NetAPI.getStdType(requestUserId, expenseCode, stdType, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String data) {
                if (!StringUtil.isBlank(data)) {
                    StdTypeEntity stdTypeEntity = (new Gson()).fromJson(data, StdTypeEntity.class);

                    // Basis 1 fetches the standard without a city.
                    if (stdTypeEntity.getBasis() == 1) {
                        getExpenseStd(isChange, typeCode, ttvDate.getText(), expensetag, "",0);
                    } else if (stdTypeEntity.getBasis() == 2) {

                        // Bases 2, 3 and 4 show the city row and fetch the standard only once a
                        // city code is known; picking a city later runs this method again.
                        ttvCity.setVisibility(View.VISIBLE);
                        if (!StringUtil.isBlank(cityInfoEntity.getCityCode())) {
                            getExpenseStd(isChange, typeCode, ttvDate.getText(), expensetag, cityInfoEntity.getCityCode(),cityInfoEntity.getCityType());
                        }


                    } else if (stdTypeEntity.getBasis() == 3) {

                        // Basis 3 also shows the meal-type row when its field may be shown, since
                        // checkStd reads that label for basis-3 allowances.
                        if (ttvMealtype.getNum() == 1) ttvMealtype.setVisibility(View.VISIBLE);
                        ttvMealtype.getText().equals("");

                        ttvCity.setVisibility(View.VISIBLE);
                        if (!StringUtil.isBlank(cityInfoEntity.getCityCode())) {
                            getExpenseStd(isChange, typeCode, ttvDate.getText(), expensetag, cityInfoEntity.getCityCode(),cityInfoEntity.getCityType());
                        }


                    } else if (stdTypeEntity.getBasis() == 4) {

                        ttvCity.setVisibility(View.VISIBLE);
                        if (!StringUtil.isBlank(cityInfoEntity.getCityCode())) {
                            getExpenseStd(isChange, typeCode, ttvDate.getText(), expensetag, cityInfoEntity.getCityCode(),cityInfoEntity.getCityType());
                        }


                    }

                }
            }

            @Override
            public void onErro(String errorMsg, Exception e) {
            }

            @Override
            public void complite() {
            }
        }, TAG);

    }

    public void getExpenseStd(boolean isChange, String typeCode, String date, String tag, String cityCode,int cityType) {

        // Convenience overload that fetches without a hotel type.
        getExpenseStd(isChange, typeCode, date, tag, cityCode, cityType, null);
    }

    public void getExpenseStd(boolean isChange, String typeCode, String date, String tag, String cityCode, int cityType, String hotelType) {


        // A blank tag clears stdEntity so no stale standard is checked.
        if (StringUtil.isBlank(tag)) {
            stdEntity = null;
            return;
        }


        // The request is built from mainEntity's stored fields; of this method's arguments only
        // tag and hotelType reach it. The response replaces stdEntity, and the tag picks how
        // stdAmount is derived.
        NetAPI.getExpenseStd(mainEntity.getExpenseCode(), mainEntity.getExpenseDate(), mainEntity.getTag(), mainEntity.getCityCode(),mainEntity.getCityType(), mainEntity.getLocationId(), mainEntity.getBranchId(), mainEntity.getCheckInDate(), mainEntity.getAllowanceFromDate(), mainEntity.getAllowanceToDate(), hotelType, mainEntity.getTravelUserId(), 0, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String data) {
                stdEntity = (new Gson()).fromJson(data, ExpenseStdEntity.class);

                if (stdEntity != null) {
                    switch (tag) {
                        case "Trans":
                            // A transport standard without an amount sets stdAmount to 0 and
                            // stops.
                            if (stdEntity.getAmount() == null) {
                                stdAmount = "0";
                                return;
                            }

                            if (!StringUtil.isBlank(tetTransDays.getText())) {

                                stdAmount = BigDecimalUtil.multiply(stdEntity.getAmount().toString(), tetTransDays.getText());
                            } else {

                                stdAmount = stdEntity.getAmount().toString();
                            }


                            break;
                        case "SelfDrive":

                            // Self-drive: rate × mileage, plus tolls and parking. Example: rate
                            // 0.8 and 100 give 80; with tolls 20 the result is 100.
                            BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal("0.00").add(BigDecimalUtil.newBigdecimal(BigDecimalUtil.multiply(ttvtandard.getText(), tetLength.getText())));
                            if (!StringUtil.isBlank(tetRoad.getText())) {
                                bigDecimal = bigDecimal.add(BigDecimalUtil.newBigdecimal(tetRoad.getText()));
                            }
                            if (!StringUtil.isBlank(tetPark.getText())) {
                                bigDecimal = bigDecimal.add(BigDecimalUtil.newBigdecimal(tetPark.getText()));

                            }
                            stdAmount = bigDecimal.toString();
                            // getSelfDriveStdType then shows the oil-price row when the self-drive
                            // standard has basis 3.
                            getSelfDriveStdType(ExpenseReviewEditActivity.this.typeCode, "SelfDrive");
                            break;
                        case "Correspondence":
                            stdAmount = stdEntity.getAmount().toString();
                            break;
                        case "Office":

                            stdAmount = BigDecimalUtil.multiply(stdEntity.getAmount().toString(), (!StringUtil.isBlank(tetLocationDayNum.getText()) ? tetLocationDayNum.getText() : "1"));


                            break;
                        case "Overseas":

                            stdAmount = BigDecimalUtil.multiply(stdEntity.getAmount().toString(), (!StringUtil.isBlank(tetBranchDayNum.getText()) ? tetBranchDayNum.getText() : "1"));


                            break;
                        case "Hotel":
                            // Hotels need a second lookup; getHotelStdType receives the type code
                            // and the string Hotel.
                            getHotelStdType(ExpenseReviewEditActivity.this.typeCode, "Hotel");
                            break;
                        case "Meals":
                            // The meal standard is the sum of the three meal amounts; all three
                            // must be non-null here.
                            stdAmount = BigDecimalUtil.add(stdEntity.getAmount().toString(), stdEntity.getAmount2().toString());
                            stdAmount = BigDecimalUtil.add(stdAmount, stdEntity.getAmount3().toString());

                            // It is multiplied by mainEntity's people count, 1 when blank or 0.
                            // Example: 230 for 2 people gives 460.
                            if (!StringUtil.isBlank(mainEntity.getTotalPeople()) && !mainEntity.getTotalPeople().equals("0")) {
                                stdAmount = BigDecimalUtil.multiply(stdAmount, mainEntity.getTotalPeople());
                            } else {
                                stdAmount = BigDecimalUtil.multiply(stdAmount, "1");
                            }

                            break;
                        case "Allowance":
                            // A per-day allowance shows the day and rate rows, and the date rows
                            // when their isShow flag is 1. stdAmount is days × rate.
                            if (stdEntity.getUnit() != null && stdEntity.getUnit().equals("天")) {
                                if (tetBtDaynum != null)
                                    tetBtDaynum.setVisibility(View.VISIBLE);
                                if (ttvBtStd != null)
                                    ttvBtStd.setVisibility(View.VISIBLE);

                                if (ttvAllowanceFromDate.getReserve1() != null && ttvAllowanceFromDate.getReserve1().equals("1")) {
                                    ttvAllowanceFromDate.setVisibility(View.VISIBLE);
                                    ttvAllowanceToDate.setVisibility(View.VISIBLE);
                                }
                                stdAmount = BigDecimalUtil.multiply(tetBtDaynum.getText(), stdEntity.getAmount().toString());
                            } else {
                                stdAmount = stdEntity.getAmount().toString();
                            }


                            break;
                        case "Other":
                        case "Mobile":

                            stdAmount = stdEntity.getAmount().toString();
                            break;

                    }

                }
            }

            @Override
            public void onErro(String errorMsg, Exception e) {
            }

            @Override
            public void complite() {
            }
        }, TAG);

    }

    public void showTax() {

        // isSh becomes true when the current type code is among the form's expense codes; only
        // then can invoice and tax rows apply.
        boolean isSh = false;

        if (expenseCodetities != null && expenseCodetities.size() > 0 && !StringUtil.isBlank(typeCode)) {

            for (ExpenseTypeEntity item : expenseCodetities) {

                if (item.getExpenseCode().equals(typeCode)) {


                    isSh = true;
                }
            }


        }


        // Invoice and tax rows apply when the type qualifies and the has-invoice code is not 0.
        if (isSh && !"0".equals(ttvHasinvoice.getReserve1())) {
            // Any invoice type number other than 1 keeps the invoice type row (if it may be shown)
            // but clears and hides every tax row and the flight breakdown.
            if (ttvInvoiceType.getNum() != 1) {
                if (ttvInvoiceType.getReserve1() != null && ttvInvoiceType.getReserve1().equals("1"))
                    ttvInvoiceType.setVisibility(View.VISIBLE);

                ttvTaxRate.setText("");
                tetTax.setText("");
                ttvTaxRate.setVisibility(View.GONE);
                tetTax.setVisibility(View.GONE);
                tetExclTax.setVisibility(View.GONE);
                tetInvPmtTax.setText("");
                tetInvPmtTax.setVisibility(View.GONE);
                tetInvPmtAmountExclTax.setVisibility(View.GONE);
                setFlightView(View.GONE);

            } else {

                // Type number 1 shows each tax row whose stored isShow flag is 1, and the flight
                // breakdown for code 1004 if it is hidden.
                if (ttvInvoiceType.getReserve1() != null && ttvInvoiceType.getReserve1().equals("1"))
                    ttvInvoiceType.setVisibility(View.VISIBLE);
                if (ttvTaxRate.getReserve1() != null && ttvTaxRate.getReserve1().equals("1"))
                    ttvTaxRate.setVisibility(View.VISIBLE);
                if (tetTax.getReserved() != null && tetTax.getReserved().equals("1"))
                    tetTax.setVisibility(View.VISIBLE);
                if (tetExclTax.getReserved() != null && tetExclTax.getReserved().equals("1"))
                    tetExclTax.setVisibility(View.VISIBLE);
                if (tetInvPmtTax.getReserved() != null && tetInvPmtTax.getReserved().equals("1"))
                    tetInvPmtTax.setVisibility(View.VISIBLE);
                if (tetInvPmtAmountExclTax.getReserved() != null && tetInvPmtAmountExclTax.getReserved().equals("1"))
                    tetInvPmtAmountExclTax.setVisibility(View.VISIBLE);


                if ("1004".equals(mainEntity.getInvoiceTypeCode()) && ttvAirlineFuelFee.getVisibility() == View.GONE) {
                    setFlightView(View.VISIBLE);
                }
            }
        } else {
            // Otherwise the invoice type is cleared on the form and in mainEntity (type 0, empty
            // name and code), and every tax row is hidden.
            ttvTaxRate.setText("");
            tetTax.setText("");
            ttvInvoiceType.setNum(0);
            ttvInvoiceType.setText("");
            ttvInvoiceType.setVisibility(View.GONE);

            mainEntity.setInvoiceType("0");
            mainEntity.setInvoiceTypeName("");
            mainEntity.setInvoiceTypeCode("");
            setFlightView(View.GONE);

            ttvTaxRate.setVisibility(View.GONE);
            tetTax.setVisibility(View.GONE);
            tetExclTax.setVisibility(View.GONE);
            tetInvPmtTax.setText("");
            tetInvPmtTax.setVisibility(View.GONE);
            tetInvPmtAmountExclTax.setVisibility(View.GONE);
        }


        // A visible but empty tax rate takes the first rate marked default and recomputes the
        // taxes.
        if (ttvTaxRate.getVisibility() == View.VISIBLE && StringUtil.isBlank(ttvTaxRate.getText())) {


            for (TaxRatesEntiy taxRate : taxRates) {

                if (taxRate.getIsDefault() == 1) {
                    ttvTaxRate.setText(taxRate.getTaxRate());

                    setInvoiceAmount();

                    break;
                }

            }
        }

        // A visible but empty invoice type takes the first type marked default, writes it to
        // mainEntity, and applies the same fixed-rate rule as the invoice-type picker.
        if (ttvInvoiceType.getVisibility() == View.VISIBLE && StringUtil.isBlank(ttvInvoiceType.getText())) {


            for (InvoiceTypesEntity invoiceType : invoiceTypes) {

                if (invoiceType.getIsDefault() == 1) {
                    ttvInvoiceType.setText(invoiceType.getName());
                    ttvInvoiceType.setNum(invoiceType.getType());
                    mainEntity.setInvoiceTypeName(invoiceType.getName());
                    mainEntity.setInvoiceType(String.valueOf(invoiceType.getType()));
                    mainEntity.setInvoiceTypeCode(String.valueOf(invoiceType.getCode()));

                    if (invoiceType.getCode() == 1003 || invoiceType.getCode() == 1004 || invoiceType.getCode() == 1005) {
                        ttvTaxRate.setOnClickListener(null);
                        ttvTaxRate.setText(invoiceType.getTaxRate());
                    } else {
                        ttvTaxRate.setOnClickListener(this);
                    }
                    // The nested call sees the invoice type filled in, so it does not pick a
                    // default again, provided the default's name is not blank.
                    showTax();

                    break;
                }

            }
        }



        // Types 1003 to 1005 dated before the fixed cutoff have every tax row cleared and hidden,
        // as in setFormText; an unparsable date leaves them as they are.
        if ("1003".equals(mainEntity.getInvoiceTypeCode()) || "1004".equals(mainEntity.getInvoiceTypeCode()) || "1005".equals(mainEntity.getInvoiceTypeCode())) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");

            try {
                if (simpleDateFormat.parse(ttvDate.getText()).before(simpleDateFormat.parse("2019/04/01"))) {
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
    }
  //订单的id、驾车记录的Id或滴滴订单的Id

    /**
     * 按日期获取住宿标准，并计算标准金额
     */
    public void getHotelStdType(String startDate, String endDate) {
        // This method's two arguments go to NetAPI.getStdType after requestUserId, in the same
        // positions as getStdType's code and tag; getExpenseStd passes the type code and the
        // string Hotel.
        NetAPI.getStdType(requestUserId, startDate, endDate, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                if (!StringUtil.isBlank(response)) {
                    Gson gson = new Gson();
                    StdTypeEntity typeEntity = gson.fromJson(response, StdTypeEntity.class);
                    // Basis 1: stdEntity's amount, times the day count when the day row is
                    // visible.
                    if (typeEntity.getBasis() == 1) {
                        if (tetDaynum.getVisibility() == View.GONE) {
                            stdAmount = stdEntity.getAmount().toString();
                        } else {
                            stdAmount = stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal("" + tetDaynum.getText())).toString();
                        }
                    } else if (typeEntity.getBasis() == 2) {
                        if (tetDaynum.getVisibility() == View.GONE) {
                            // Basis 2 converts the output amount as checkStd does, by the form
                            // rate when the currencies match, else by the output's own rate, times
                            // the days when shown. Example: 500 × 7.1 × 2 = 7100. Both bases need
                            // stdEntity already loaded.
                            if (stdEntity.getStdOutput().getCurrency() != null) {
                                if (stdEntity.getStdOutput().getCurrency().equals(ttvCurrency.getText())) {
                                    stdAmount = BigDecimalUtil.multiply(stdEntity.getStdOutput().getAmount(), tetHuilv.getText());
                                } else {
                                    stdAmount = BigDecimalUtil.multiply(stdEntity.getStdOutput().getAmount(), stdEntity.getStdOutput().getExchangeRate());
                                }
                            } else {
                                stdAmount = stdEntity.getStdOutput().getAmount();
                            }
                        } else {
                            if (stdEntity.getStdOutput().getCurrency() != null) {
                                if (stdEntity.getStdOutput().getCurrency().equals(ttvCurrency.getText())) {
                                    stdAmount = BigDecimalUtil.multiply(BigDecimalUtil.multiply(stdEntity.getStdOutput().getAmount(), tetHuilv.getText()), tetDaynum.getText());
                                } else {
                                    stdAmount = BigDecimalUtil.multiply(BigDecimalUtil.multiply(stdEntity.getStdOutput().getAmount(), stdEntity.getStdOutput().getExchangeRate()), tetDaynum.getText());
                                }
                            } else {
                                stdAmount = BigDecimalUtil.multiply(stdEntity.getStdOutput().getAmount(), tetDaynum.getText());
                            }
                        }

                    }

                }
            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }




    /**
     * 保存记录的form
     */
    public void saveForm() {
        // Server save path. The duplicate-invoice check runs first when the number is visible,
        // non-blank and changed; everything else goes straight to saveFormInfo.
        showProgress();
        // New records forget the id and the old invoice number, so the number is always checked
        // and the create request gets no id.
        if (action == 1) {  //新建时清空id和旧发票号码
            id = 0;
            oldInvoceNum = "";
        }
        //这里判断一下是否重复报销发票
        if (tetInvoicenum.getVisibility() == View.VISIBLE && !StringUtil.isBlank(tetInvoicenum.getText()) &&
                !tetInvoicenum.getText().equals(oldInvoceNum)) {
            // The check sends the cost type, the id and the number; any error response is treated
            // as a duplicate.
            NetAPI.checkInvoiceNo(costType + "", id + "", tetInvoicenum.getText(), new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {

                }

                @Override
                public void onSuccess(String response) {
                    saveFormInfo();
                }

                @Override
                public void onErro(String erro, Exception e) {
                    // On a duplicate the progress is dismissed and nothing is saved.
                    TostUtil.show("同一个发票号码不能重复报销");
                    dissmisProgress();
                }

                @Override
                public void complite() {

                }
            }, TAG);


        } else {
            saveFormInfo();
        }
    }



    private void saveFormInfo() {
        // Every parameter value comes from getValues under the same name initViewShow reads from
        // the form; a key getValues does not handle yields null.
        Param[] params = new Param[]{//通用费用
                new Param("Type", costType + ""),
                new Param("Amount", getValues("Amount")),
                new Param("CurrencyCode", getValues("CurrencyCode")),
                new Param("Currency", getValues("Currency")),
                new Param("ExchangeRate", getValues("ExchangeRate")),
                new Param("LocalCyAmount", getValues("LocalCyAmount")),
                new Param("InvoiceType", getValues("InvoiceType")),
                new Param("TaxRate", getValues("TaxRate")),
                new Param("Tax", getValues("Tax")),
                new Param("ExclTax", getValues("ExclTax")),
                new Param("Tag", getValues("Tag")),
                new Param("ExpenseCode", getValues("ExpenseCode")),
                new Param("ExpenseType", getValues("ExpenseType")),
                new Param("ExpenseIcon", getValues("ExpenseIcon")),
                new Param("ExpenseCatCode", getValues("ExpenseCatCode")),
                new Param("ExpenseCat", getValues("ExpenseCat")),
                new Param("ExpenseDate", getValues("ExpenseDate")),
                new Param("InvoiceNo", getValues("InvoiceNo")),
                new Param("HasInvoice", getValues("HasInvoice")),
                new Param("NoInvReason", getValues("NoInvReason")),
                new Param("ReplExpenseCode", getValues("ReplExpenseCode")),
                new Param("ReplExpenseType", getValues("ReplExpenseType")),
                new Param("Attachments", getValues("Attachments")),
                new Param("CostCenterId", getValues("CostCenterId")),
                new Param("CostCenter", getValues("CostCenter")),
                new Param("ProjId", getValues("ProjId")),
                new Param("ProjName", getValues("ProjName")),
                new Param("ProjMgrUserId", getValues("ProjMgrUserId")),
                new Param("ProjMgr", getValues("ProjMgr")),
                new Param("ClientId", getValues("ClientId")),
                new Param("ClientName", getValues("ClientName")),
                new Param("ExpenseDesc", getValues("ExpenseDesc")),
                new Param("Remark", getValues("Remark")),
                new Param("Reserved1", getValues("Reserved1")),
                new Param("Reserved2", getValues("Reserved2")),
                new Param("Reserved3", getValues("Reserved3")),
                new Param("Reserved4", getValues("Reserved4")),
                new Param("Reserved5", getValues("Reserved5")),
                new Param("Reserved6", getValues("Reserved6")),
                new Param("Reserved7", getValues("Reserved7")),
                new Param("Reserved8", getValues("Reserved8")),
                new Param("Reserved9", getValues("Reserved9")),
                new Param("Reserved10", getValues("Reserved10")),
                //差旅费
                new Param("CityCode", getValues("CityCode")),
                new Param("CityName", getValues("CityName")),
                new Param("CityType", getValues("CityType")),
                new Param("TotalDays", getValues("TotalDays")),
                new Param("CheckInDate", getValues("CheckInDate")),
                new Param("CheckOutDate", getValues("CheckOutDate")),
                new Param("HotelPrice", getValues("HotelPrice")),
                new Param("FellowOfficersId", getValues("FellowOfficersId")),
                new Param("FellowOfficers", getValues("FellowOfficers")),
                new Param("CateringCo", getValues("CateringCo")),
                new Param("Breakfast", getValues("Breakfast")),
                new Param("Lunch", getValues("Lunch")),
                new Param("Supper", getValues("Supper")),

                //飞机船车火车
                new Param("FDCityName", getValues("FDCityName")),
                new Param("FACityName", getValues("FACityName")),
                new Param("ClassName", getValues("ClassName")),//飞机火车舱等
                new Param("Discount", getValues("Discount")),//折扣
                new Param("TDCityName", getValues("TDCityName")),//火车起始城市
                new Param("TACityName", getValues("TACityName")),
                new Param("SeatName", getValues("SeatName")),//座位
                new Param("SDCityName", getValues("SDCityName")),//出发码头
                new Param("SACityName", getValues("SACityName")),
                //私家车
                new Param("Mileage", getValues("Mileage")),
                new Param("CarStd", getValues("CarStd")),
                new Param("FuelBills", getValues("FuelBills")),
                new Param("Pontage", getValues("Pontage")),

                new Param("ParkingFee", getValues("ParkingFee")),
                new Param("StartMeter", getValues("StartMeter")),
                new Param("EndMeter", getValues("EndMeter")),
                //补助
                new Param("AllowanceAmount", getValues("AllowanceAmount")),
                new Param("AllowanceUnit", getValues("AllowanceUnit")),
                new Param("OverStd", getValues("OverStd")),
                new Param("TransDCityName", getValues("TransDCityName")),
                new Param("TransACityName", getValues("TransACityName")),
                new Param("TransFromDate", getValues("TransFromDate")),
                new Param("TransToDate", getValues("TransToDate"))
        };
        //按数据来源追加参数
        if (dataSource == 11 || dataSource == 12) {
            // Sources 11 and 12 add the order id and record id, 13 adds the drive record id, 14
            // adds the order id as DidiOrderId; other sources add nothing.
            params = Arrayutils.addArray(params, new Param[]{new Param("OrderId", orderId), new Param("DataSource", dataSource + ""), new Param("Id", otherId + "")});
        } else if (dataSource == 13) {  //驾车记录带入
            params = Arrayutils.addArray(params, new Param[]{new Param("DataSource", dataSource + ""), new Param("DriveCarId", otherId + "")});
        } else if (dataSource == 14) {
            params = Arrayutils.addArray(params, new Param[]{new Param("DataSource", dataSource + ""), new Param("DidiOrderId", otherId + "")});

        }

        // New records from a hotel or booking order use their own create request and return
        // RESULT_OK; all other new records use expensepostNew.
        if (action == 1) {  //新建接口
            if (fromType == 4 || fromType == 5) {
                NetAPI.expuserpostThree(params, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String response) {
                        TostUtil.show(getString(R.string.save_success));
                        setResult(Activity.RESULT_OK, new Intent());
                        finish();
                    }

                    @Override
                    public void onErro(String erro, Exception e) {
                        TostUtil.show(erro);
                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);

            } else {
                NetAPI.expensepostNew(params, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String response) {
                        // After a create from the default origin, the cost type is remembered
                        // under lasttype in shared preferences.
                        if (fromType == 0) {
                            SharedpreferenceUtil.setParam(ExpenseReviewEditActivity.this, "data", "lasttype", costType);
                        }
                        // Records made from a drive record or order finish with a ResultOkEvent
                        // instead of the newAgain handling.
                        if (fromType == 6 || fromType == 7) {
                            EventBus.getDefault().post(new ResultOkEvent());
                            finish();
                        } else {
                            // The response body must be the new record's id as a plain integer;
                            // dealSave uses it to reopen or return the record.
                            dealSave(Integer.parseInt(response));
                        }
                    }

                    @Override
                    public void onErro(String erro, Exception e) {
                        TostUtil.show(erro);

                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
            }

        } else {  //更新接口

            // Updates add the previous cost type and the record id to the same parameters.
            Param[] params1 = Arrayutils.addArray(params, new Param[]{new Param("BeforeType", "" + beftType), new Param("Id", id + "")});
            NetAPI.expensepostUpdateNew(params1
                    , new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void onSuccess(String response) {
                            dealSave(Integer.parseInt(response));
                        }

                        @Override
                        public void onErro(String erro, Exception e) {
                            TostUtil.show(erro);
                        }

                        @Override
                        public void complite() {
                            dissmisProgress();
                        }
                    }, TAG);
        }


    }

    /**
     * 保存完成之后看是否还有其他操作
     *
     * @param id 保存后的记录id
     */
    public void dealSave(int id) {
        // The last-used cost type is stored again for the default origin before the follow-up
        // runs.
        if (fromType == 0) {
            SharedpreferenceUtil.setParam(ExpenseReviewEditActivity.this, "data", "lasttype", costType);
        }
        // A newAgain value other than 1, 2 or 3 leaves the screen open after the save.
        switch (newAgain) {
            // Copy-again opens a new-expense screen seeded with the saved id, as the travel kind,
            // and closes this one.
            case 3:
                TostUtil.show(showToast());
                Bundle bundle = new Bundle();
                bundle.putInt("ACTION", 1);
                bundle.putInt("FROMTYPE", 0);
                bundle.putInt("COSTTYPE", 1);
                bundle.putInt("ID", id);
                startActivityForResult(NewExpenseActivity.class, bundle, 0);
                finish();
                break;
            // Save-again opens an empty new-expense screen as the travel kind and closes this one.
            case 2:
                TostUtil.show(showToast());
                Bundle bundle1 = new Bundle();
                bundle1.putInt("ACTION", 1);
                bundle1.putInt("FROMTYPE", 0);
                bundle1.putInt("COSTTYPE", 1);
                startActivityForResult(NewExpenseActivity.class, bundle1, 0);
                finish();
                break;
            case 1:
                // Plain save fetches the saved record, marks it checked and returns it with
                // RESULT_OK. If that fetch fails the screen stays open.
                NetAPI.getExpuserById(id, costType, requestUserId, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        TostUtil.show(showToast());
                        Gson gson = new Gson();
                        ExpenseRecordEntity expenseRecordEntity = gson.fromJson(response, ExpenseRecordEntity.class);
                        Bundle bundle2 = new Bundle();
                        expenseRecordEntity.setChecked(true);  //默认选中
                        bundle2.putParcelable("EXPENSE_RESULT", expenseRecordEntity);
                        Intent i = new Intent();
                        i.putExtras(bundle2);
                        setResult(Activity.RESULT_OK, i);
                        finish();
                    }

                    @Override
                    public void onErro(String erro, Exception e) {
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);


                break;
        }

    }

    public String showToast() {
        // The message follows action: 1 is save_succeed, 2 is update_succeed, anything else gives
        // an empty toast.
        String toast = "";
        if (action == 1) {
            toast = getString(R.string.save_succeed);
        } else if (action == 2) {
            toast = getString(R.string.update_succeed);
        }
        return toast;
    }


    public String getValues(String key){
        // Starts null, so keys not handled below, and transport dates left blank, are sent as
        // null.
        String values = null;
        switch (key) {

            case "Amount":
                // MoneyUtils.deleteFirstZero adjusts the amount text before it is sent.
                values= MoneyUtils.deleteFirstZero(tetAmount.getText().toString());
                break;
            case "CurrencyCode":
                values=ttvCurrency.getReserve1();
                break;
            case "Currency":
                values=ttvCurrency.getText();
                break;

            case "ExchangeRate":
                values=tetHuilv.getText();
                break;

            case "LocalCyAmount":
                // The local amount is sent without thousands separators.
                values=ttvBamount.getText().replace(",","");
                break;

            case "InvoiceType":
                // A hidden or empty invoice type sends 0. The two names matched below send 1 and
                // 2, and any other name sends the row's type number.
                if(StringUtil.isBlank(ttvInvoiceType.getText())||ttvInvoiceType.getVisibility()==View.GONE){
                    //无发票类型
                    values="0";
                }else{
                    if (ttvInvoiceType.getText().equals(getString(R.string.zengzhishuizhuanpiao))){
                        values="1";//增值税专用发票
                    }else if(ttvInvoiceType.getText().equals(getString(R.string.zengzhishuipupiao))){
                        values="2";//增值税普通发票
                    }else{
                        // For any other invoice type the type number held by the view is sent.
                        values=String.valueOf(ttvInvoiceType.getNum());
                    }
                }
                break;
            case "TaxRate":
                values=ttvTaxRate.getText();

                break;

            case "Tax":
                values=tetTax.getText()+"";
                break;
            case "ExclTax":
                values=tetExclTax.getText().replace(",","");
                break;
            case "ExpenseCatCode":
                values=catcode;
                break;
            case "ExpenseCat":
                values=cat;
                break;
            case "ExpenseCode":
                values=typeCode;
                break;
            case "ExpenseType":
                values=typeName;
                break;
            case "ExpenseIcon":
                values=typeIcon;
                break;
            case "ExpenseDate":
                values=ttvDate.getText();
                break;
            case "InvoiceNo":
                values=tetInvoicenum.getText();
                break;
            case "HasInvoice":
                values=ttvHasinvoice.getReserve1();
                break;
            case "NoInvReason":
                values=tetNoinvoiceReason.getText();
                break;
            case "ReplExpenseCode":
                values = ttvReplExpense.getReserve1();
                break;
            case "ReplExpenseType":
                values = ttvReplExpense.getText();
                break;
            case "Attachments":
                values= ppfvView.getAttachments();
                break;
            case "CostCenterId":
                // Ids are sent as strings built from the holders, whatever value the holder
                // currently has.
                values=""+item_tcCenter.getId();
                break;
            case "CostCenter":
                values=ttvCenter.getText();
                break;
            case "ProjId":
                values=""+item_projs.getId();
                break;
            case "ProjName":
                values=ttvProj.getText();
                break;
            case "ProjMgrUserId":
                values=item_projs.getProjMgrUserId();
                break;
            case "ProjMgr":
                values=item_projs.getProjMgr();
                break;
            case "ClientId":
                values=""+item_client.getId();
                break;
            case "ClientName":
                values=ttvClient.getText();
                break;
            case "ExpenseDesc":
                values=tetFreetext.getText();
                break;



            case "Remark":
                values=vetRemark.getText();
                break;

            case "CityCode":
                values=cityInfoEntity.getCityCode();break;
            case "CityName":
                values=cityInfoEntity.getCityName();break;
            case "CityType":
                values=""+cityInfoEntity.getCityType();break;
            case "TotalDays":
                // TotalDays comes from the hotel day row for Hotel, from the allowance day row for
                // Allowance, and is 0 for every other or blank tag.
                if(StringUtil.isBlank(expensetag)){
                    values="0";
                }else{
                    if(expensetag.equals("Hotel")){
                        values=tetDaynum.getText();
                    }else if(expensetag.equals("Allowance")){
                        values=tetBtDaynum.getText();
                    }else{
                        values="0";
                    }
                }
                break;
            case "CheckInDate":
                values=ttvHstarttime.getText();break;
            case "CheckOutDate":
                values=ttvHendtime.getText();break;
            case "HotelPrice":
                values=tetHotelprice.getText();break;

            case "FellowOfficersId":
                values=ttvTraveler.getReserve1();break;
            case "FellowOfficers":
                values=ttvTraveler.getText();break;
            case "CateringCo":
                values=tetCateringco.getText();break;
            case "Breakfast":
                values=tetZaocan.getText();break;
            case "Lunch":
                values=tetWucan.getText();break;
            case "Supper":
                values=tetWancan.getText();break;
            case "FDCityName":
                values=tetFstart.getText();break;
            case "FACityName":
                values=tetFend.getText();break;
            case "ClassName":
                // The cabin is sent as spaceNo, so an unset cabin sends 0.
                values=""+spaceNo;break;
            case "Discount":
                values=tetDiscount.getText();break;
            case "TDCityName":
                values=tetTstart.getText();break;
            case "TACityName":
                values=tetTend.getText();break;
            case "SeatName":
                values=ttvSeat.getText();break;
            case "SDCityName":
                values=tetZstart.getText();break;
            case "SACityName":
                values=tetZend.getText();break;
            case "StartMeter":
                values=tetZlengthStart.getText();break;
            case "EndMeter":
                values=tetZlengthEnd.getText();break;
            case "Mileage":
                values=tetLength.getText();break;
            case "CarStd":
                values=ttvtandard.getText();break;
            case "FuelBills":
                values=ttvYou.getText();break;
            case "Pontage":
                values=tetRoad.getText();break;
            case "ParkingFee":
                values=tetPark.getText();break;
            case "AllowanceAmount":
                // The allowance amount and unit are sent only for the Allowance tag with a loaded
                // standard; otherwise they are empty strings.
                if(expensetag!=null&&expensetag.equals("Allowance")&&stdEntity!=null){
                    values=stdEntity.getAmount().toString();
                }else{
                    values="";
                }
                break;
            case "AllowanceUnit":
                if(expensetag!=null&&expensetag.equals("Allowance")&&stdEntity!=null){
                    values=stdEntity.getUnit();
                }else{
                    values="";
                }
                break;
            case "OverStd":
                values=overStd;break;
            case "TransFromDate":
                // Blank transport dates stay null rather than becoming empty strings.
                if(!StringUtil.isBlank(ttvSstarttime.getText())){
                    values=ttvSstarttime.getText();
                }
                break;
            case "TransToDate":
                if(!StringUtil.isBlank(ttvSendtime.getText())){
                    values=ttvSendtime.getText();
                }
                break;


            case "TransDCityName":
                values=tetSstart.getText();break;
            case "TransACityName":
                values=tetSend.getText();break;

            case "Tag":
                values=expensetag;break;

            case "DataSource":
                values=""+dataSource;break;

            case "FP_DM":
                values=fp_dm;break;
            case "FP_HM":
                values=fp_hm;break;
            case "SPSQM":
                values=spsqm;break;
            case "FP_ActTyp":
                values=""+fP_ActTyp;break;


            case "BXDH":
                values=bxdh;
                break;
            case "BX_RQ":
                values=bxrq;
                break;
            case "AccountNo":
                values=accountNO;
                break;

            case "BXSQM":
                values=bxsqm;
                break;
            case "Reserved1":
                // The reserved panel is read with lower-case keys such as reserved1, while the
                // parameters use the capitalised names.
                values=(String)mReserved.getValuesFromKey("reserved1");
                break;
            case "Reserved2":
                values=(String)mReserved.getValuesFromKey("reserved2");
                break;
            case "Reserved3":
                values=(String)mReserved.getValuesFromKey("reserved3");
                break;
            case "Reserved4":
                values=(String)mReserved.getValuesFromKey("reserved4");
                break;
            case "Reserved5":
                values=(String)mReserved.getValuesFromKey("reserved5");
                break;
            case "Reserved6":
                values=(String)mReserved.getValuesFromKey("reserved6");
                break;
            case "Reserved7":
                values=(String)mReserved.getValuesFromKey("reserved7");
                break;
            case "Reserved8":
                values=(String)mReserved.getValuesFromKey("reserved8");
                break;
            case "Reserved9":
                values=(String)mReserved.getValuesFromKey("reserved9");
                break;
            case "Reserved10":
                values=(String)mReserved.getValuesFromKey("reserved10");
                break;




        }


        return values;
    }

    public String intToString(int i) {
        // Unknown kinds give an empty label.
        String string = "";
        switch (i) {
            case 1:
                string = getString(R.string.expense_travel2);
                break;
            case 2:
                string = getString(R.string.expense_daily2);
                break;
            case 3:
                string = getString(R.string.expense_independent);
                break;
        }
        return string;
    }

    public void getWxCardPdf(String wxCardCode, String wxCardSn) {
        // getWxCardPdfUrl receives the serial number first and the code second, the reverse of
        // this method's parameter order.
        NetAPI.getWxCardPdfUrl(wxCardSn, wxCardCode, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!StringUtil.isBlank(result)) {
                    // The file is named from code, serial number and a fixed suffix; a blank URL
                    // shows a toast and an error shows nothing.
                    PdfActivity.launch(ExpenseReviewEditActivity.this, result, wxCardCode + wxCardSn + "电子发票.pdf");
                } else {
                    TostUtil.show("无电子发票PDF文件");
                }
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String errorMsg, Exception e) {

            }
        }, TAG);
    }




    private void setInvoiceAmount() {
        // Tax is computed by BigDecimalUtil.taxJs from a base amount and the rate. A blank amount
        // gives a blank tax, a blank rate gives 0.00, and writing the tax runs its watcher, which
        // updates the net of tax.
        if (StringUtil.isBlank(ttvBamount.getText().replace("-", "").replace(",", ""))) {
            tetTax.setText("");
        } else {
            if (StringUtil.isBlank(ttvTaxRate.getText().trim())) {
                tetTax.setText("0.00");
            } else {
                // While the flight breakdown is visible, the ticket-plus-surcharge total is the
                // base; otherwise the local amount without sign and commas.
                String taxBaseAmount =ttvAirlineFuelFee.getVisibility()==View.VISIBLE 
                        ? ttvAirlineFuelFee.getText()
                        : ttvBamount.getText().replace("-", "").replace(",", "");
                tetTax.setText(BigDecimalUtil.taxJs(taxBaseAmount, ttvTaxRate.getText()));
            }
        }

        // The invoice-currency tax follows the same rules, with the invoice amount as the base.
        if (StringUtil.isBlank(ttvInvPmtAmount.getText().replace("-", "").replace(",", ""))) {
            tetInvPmtTax.setText("");
        } else {
            if (StringUtil.isBlank(ttvTaxRate.getText().trim())) {
                tetInvPmtTax.setText("0.00");
            } else {
                String taxBaseAmount =ttvAirlineFuelFee.getVisibility()==View.VISIBLE 
                        ? ttvAirlineFuelFee.getText()
                        :ttvInvPmtAmount.getText().replace("-", "").replace(",", "");
                tetInvPmtTax.setText(BigDecimalUtil.taxJs(taxBaseAmount, ttvTaxRate.getText()));
            }
        }
    }
    //判断选择的车辆类型是否是私车公用
    public void getSelfDriveStdType(String itemcode,String userid){
        // Shows the oil-price row when the standard type has basis 3. The parameter named userid
        // receives the string SelfDrive from getExpenseStd.
        NetAPI.getStdType(requestUserId, itemcode, userid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!StringUtil.isBlank(result)) {
                    StdTypeEntity typeEntity = new Gson().fromJson(result, StdTypeEntity.class);
                    if (typeEntity.getBasis() == 3) {
                        tetOilPrice.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String errorMsg, Exception e) {

            }
        }, TAG);
    }

    private void setHotelPrice() {
        // Price per room per day = local amount ÷ (rooms × days), each count taken as 1 when
        // blank. Example: 1,800.00 for 2 rooms and 3 days gives 300.
        String amount = ttvBamount.getText().replace(",", "");
        String num = !StringUtil.isBlank(tetHotelNum.getText()) ? tetHotelNum.getText() : "1";
        String days = !StringUtil.isBlank(tetDaynum.getText()) ? tetDaynum.getText() : "1";
        String multiply = BigDecimalUtil.multiply(num, days);
        // A blank or zero product is replaced by 1, so the division never runs with a zero
        // divisor.
        multiply = StringUtil.isBlank(multiply) || BigDecimalUtil.compareTo(multiply, "0") == 0 ? "1" : multiply;
        tetHotelprice.setText(BigDecimalUtil.divide(amount, multiply));
    }

    //显示隐藏机票费用项目
    private void setFlightView(int visibility) {
        // All five breakdown fields are shown or hidden together. 0 is View.VISIBLE and 8 is
        // View.GONE.
        ttvAirlineFuelFee.setVisibility(visibility);
        tetAirTicketPrice.setVisibility(visibility);
        tetDevelopmentFund.setVisibility(visibility);
        tetFuelSurcharge.setVisibility(visibility);
        tetOtherTaxes.setVisibility(visibility);
        // Hiding also clears the fields so no breakdown values are saved. Once setEditTextListener
        // has attached its watchers, clearing the ticket price and surcharge fills
        // ttvAirlineFuelFee again with BigDecimalUtil.add of the emptied fields.
        if (visibility == View.GONE) {
            ttvAirlineFuelFee.setText("");
            tetAirTicketPrice.setText("");
            tetDevelopmentFund.setText("");
            tetFuelSurcharge.setText("");
            tetOtherTaxes.setText("");
        }
    }

    //给一些输入框设置监听 为了后四个自驾用车的合计金额
    private void setEditTextListener() {
        //机票金额监听 要合计到机票票价中去
        tetAirTicketPrice.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tax base is ticket price plus fuel surcharge. Example: 1000 and 50 give
                // 1050, and the taxes are recomputed from it.
                ttvAirlineFuelFee.setText(BigDecimalUtil.add(tetAirTicketPrice.getText(), tetFuelSurcharge.getText()));
                setInvoiceAmount();
            }
        });
        //燃油附加费 要合计到机票票价中去
        tetFuelSurcharge.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ttvAirlineFuelFee.setText(BigDecimalUtil.add(tetAirTicketPrice.getText(), tetFuelSurcharge.getText()));
                setInvoiceAmount();

            }
        });
        //公里数 输入框
        tetLength.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Second mileage watcher: it updates the rate for the current mode first, then
                // recomputes fuel and the total amount.
                if (tetLength.getVisibility() == View.GONE) return;
                //计算金额
                dealSelfDriveAmount();
                BigDecimal money = BigDecimalUtil.newBigdecimal("0.00");
                // Mode 3 prices fuel per unit of mileage as rate × oil price ÷ 100, rounded to 2
                // decimals. Example: rate 8 and price 7.5 give 0.60, and 150 gives 90.00.
                if ("3".equals(tetLength.getReserved1())) {
                    if (!StringUtil.isBlank(tetLength.getText())) {
                        BigDecimal pre = BigDecimalUtil.newBigdecimal(BigDecimalUtil.divide(BigDecimalUtil.multiply(ttvtandard.getText(), tetOilPrice.getText()), "100",2));
                        ttvYou.setText(BigDecimalUtil.multiply(pre.toString(),tetLength.getText()));
                        money=money.add(BigDecimalUtil.newBigdecimal(ttvYou.getText()));
                    }
                }else {
                    if (!StringUtil.isBlank(tetLength.getText())) {
                        // Other modes price fuel as rate × mileage; the product becomes the fuel
                        // cost as is.
                        BigDecimal pre = BigDecimalUtil.newBigdecimal(BigDecimalUtil.multiply(ttvtandard.getText(), tetLength.getText()));
                        ttvYou.setText(pre.toString());
                        money=money.add(pre);
                    }
                }
                // 高速费 停车费 油费 合计后放入金额中
                if (!StringUtil.isBlank(tetRoad.getText())) {
                    money = money.add(BigDecimalUtil.newBigdecimal(tetRoad.getText()));
                }
                if (!StringUtil.isBlank(tetPark.getText())) {
                    money = money.add(BigDecimalUtil.newBigdecimal(tetPark.getText()));
                }
                // The total is fuel plus tolls and parking. Writing it runs the amount watcher,
                // which refreshes the local amount and taxes.
                tetAmount.setText(money.toString());
            }
        });

        //油价改变 重新计算油费
        tetOilPrice.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                BigDecimal money = BigDecimalUtil.newBigdecimal("0.00");
                    // The oil-price watcher always uses the mode-3 formula, whatever mode
                    // tetLength's reserved1 selects.
                    if (!StringUtil.isBlank(tetLength.getText())) {
                        BigDecimal pre = BigDecimalUtil.newBigdecimal(BigDecimalUtil.divide(BigDecimalUtil.multiply(ttvtandard.getText(), tetOilPrice.getText()), "100",2));
                        ttvYou.setText(BigDecimalUtil.multiply(pre.toString(),tetLength.getText()));
                    money=money.add(BigDecimalUtil.newBigdecimal(ttvYou.getText()));
                }
                // 高速费 停车费 合计后放入金额中
                //合计其他两项
                if (!StringUtil.isBlank(tetRoad.getText())) {
                    money = money.add(BigDecimalUtil.newBigdecimal(tetRoad.getText()));
                }
                if (!StringUtil.isBlank(tetPark.getText())) {
                    money = money.add(BigDecimalUtil.newBigdecimal(tetPark.getText()));
                }
                tetAmount.setText(money.toString());
            }
        });
        //高速费
        tetRoad.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tetRoad.getVisibility() == View.GONE) return;
                //计算合计额
                // 高速费 停车费 油费 合计后放入金额中
                BigDecimal money = BigDecimalUtil.newBigdecimal("0.00");
                // The toll and parking watchers add the fuel cost already shown rather than
                // recomputing it.
                if (!StringUtil.isBlank(ttvYou.getText())) {
                    money = money.add(BigDecimalUtil.newBigdecimal(ttvYou.getText()));
                }
                if (!StringUtil.isBlank(tetRoad.getText())) {
                    money = money.add(BigDecimalUtil.newBigdecimal(tetRoad.getText()));
                }
                if (!StringUtil.isBlank(tetPark.getText())) {
                    money = money.add(BigDecimalUtil.newBigdecimal(tetPark.getText()));
                }
                tetAmount.setText(money.toString());

            }
        });
        //停车费
        tetPark.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tetPark.getVisibility() == View.GONE) return;
                //计算合计额
                // 高速费 停车费 油费 合计后放入金额中
                BigDecimal money = BigDecimalUtil.newBigdecimal("0.00");
                if (!StringUtil.isBlank(ttvYou.getText())) {
                    money = money.add(BigDecimalUtil.newBigdecimal(ttvYou.getText()));
                }
                if (!StringUtil.isBlank(tetRoad.getText())) {
                    money = money.add(BigDecimalUtil.newBigdecimal(tetRoad.getText()));
                }
                if (!StringUtil.isBlank(tetPark.getText())) {
                    money = money.add(BigDecimalUtil.newBigdecimal(tetPark.getText()));
                }
                tetAmount.setText(money.toString());
            }

        });

        // The odometer watchers set the mileage to end minus start when end is not below start.
        // Example: 12000 and 12150 give 150, which runs the mileage watchers. A lower end leaves
        // the mileage unchanged.
        tetZlengthStart.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The start watcher compares with the new text s, while the end watcher below
                // reads both rows.
                if (BigDecimalUtil.compareTo(tetZlengthEnd.getText(), s.toString()) != -1) {
                    tetLength.setText(BigDecimalUtil.subtract(tetZlengthEnd.getText(), s.toString()));
                }
            }
        });

        tetZlengthEnd.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (BigDecimalUtil.compareTo(tetZlengthEnd.getText(), tetZlengthStart.getText()) != -1) {
                    tetLength.setText(BigDecimalUtil.subtract(tetZlengthEnd.getText(), tetZlengthStart.getText()));
                }
            }
        });

    }

    //自驾车 根据当前选中的类型来进行计算
    public void  dealSelfDriveAmount(){
        // Sets the self-drive rate from stdEntity according to tetLength's reserved1 mode; without
        // a mode it does nothing. Modes 1 and 2 need stdEntity loaded.
        if(tetLength.getReserved1()==null) return;
        // Mode 1 uses the standard's amount as a flat rate.
        if(tetLength.getReserved1().equals("1")){
            ttvtandard.setText(stdEntity.getAmount().toString());
        }else if(tetLength.getReserved1().equals("2")){
            // Mode 2 picks the first tier with from < mileage ≤ to. Example: tiers 0–100 at 1.0
            // and 100–300 at 0.8 give 0.8 for 150.
            if(stdEntity.getStdSelfDriveDtoList()!=null){
                for (StdSelfDriveDtoListEntity entity:stdEntity.getStdSelfDriveDtoList()
                        ) {
                    // A blank mileage stops the tier search, leaving the rate unchanged.
                    if (StringUtil.isBlank(tetLength.getText())) return;
                    Float length=Float.valueOf(tetLength.getText());
                    if(length>entity.getMileageFrom()&&length<=entity.getMileageTo()){
                        ttvtandard.setText(entity.getAmount());
                        return;
                    }else {
                        // Each tier that does not match writes 0, so the rate stays 0 when no tier
                        // covers the mileage.
                        ttvtandard.setText("0");
                    }
                }
            }
        }
        else if (tetLength.getReserved1().equals("3")){
            // Mode 3 shows the oil-price row and uses the private-car fuel consumption as the rate
            // when it is present.
            tetOilPrice.setVisibility(View.VISIBLE);
            if(stdEntity.getGetStdPrivateCar()!=null){
                ttvtandard.setText(stdEntity.getGetStdPrivateCar().getFuelConsumption());
            }

        }

    }

    //私车公用报销时 校验金额与油费、高速费、停车费之和是否一致
    private boolean checkSelfDriveFeeWithLocal() {
        // Only when CompanyUtil.isAnMeiTe() is true and the tag is SelfDrive must the amount equal
        // fuel plus tolls plus parking; every other case returns true.
        if (CompanyUtil.isAnMeiTe()) {
            if (expensetag != null && expensetag.equals("SelfDrive")) {
                BigDecimal amount = StringUtil.isBlank(tetAmount.getText()) ? BigDecimalUtil.newBigdecimal("0") : BigDecimalUtil.newBigdecimal("" + tetAmount.getText());
                BigDecimal msg = BigDecimalUtil.newBigdecimal("0.00");
                if (!StringUtil.isBlank(ttvYou.getText())) {
                    msg = msg.add(BigDecimalUtil.newBigdecimal(ttvYou.getText()));
                }
                if (!StringUtil.isBlank(tetRoad.getText())) {
                    msg = msg.add(BigDecimalUtil.newBigdecimal(tetRoad.getText()));
                }
                if (!StringUtil.isBlank(tetPark.getText())) {
                    msg = msg.add(BigDecimalUtil.newBigdecimal(tetPark.getText()));
                }
                // compareTo ignores scale, so 160 and 160.00 count as equal.
                if(amount.compareTo(msg)!=0){    //存在不一致的情况时直接返回false
                    return false;
                }
            }
        }
        return true;
    }

    //处理礼品明细数据
    private void initGiftDetails(ExpenseMainViewEntity pageData) {
        // The gift list is shown only when gift details are switched on (value 1) and the
        // comma-separated code list contains the current type code, such as A01 within A01,B02.
        if (pageData.getExpenseGiftDetail() != 1 || StringUtil.isBlank(pageData.getExpenseGiftDetailCodes())) {
            return;
        }
        // typeCode already holds mainEntity's code here, because dealData calls this after
        // setFormText.
        String[] giftDetailTypes = pageData.getExpenseGiftDetailCodes().split(",");
        for (String giftDetailType : giftDetailTypes) {
            if (giftDetailType.equals(typeCode)) {
                // The list is built only when the form data carries gift rows, and its height is
                // set to fit inside the scroll view.
                if (pageData.getFormData() != null && pageData.getFormData().getExpenseGiftDetailData() != null) {
                    lvGiftDetails.setVisibility(View.VISIBLE);
                    MainDetailsAdapter adapter = new MainDetailsAdapter(this, getString(R.string.lipinfeimingxi), pageData.getFormData().getExpenseGiftDetailData().getSa_ExpenseUserGiftDetail(), pageData.getExpenseGiftDetailFields());
                    adapter.bindListView(lvGiftDetails);
                    lvGiftDetails.setAdapter(adapter);
                    ListViewHeightUtils.setListViewHeight(lvGiftDetails, 1);
                }
                break;
            }
        }
    }

    private void resetExpenseItem() {
        // Clears the custom item on a category change so save does not keep the item of the
        // previous category.
        expenseItemCode = "";
        expenseItemType = "";
        expenseItemCatCode = "";
        expenseItemCat = "";
        ttvCategoryItem.setObject(null);
        ttvCategoryItem.setText("");
    }
}

/*
 * Loads one payment form, identified by task and process id, from the server and lays out its
 * widgets from the server's field list. The handler can change the amount, currency, tax and some
 * bank and payment choices, then approve the form or confirm payment. getData fills the screen
 * once. initShowView maps each field name onto a widget, then showTax and initCostType set the tax
 * fields and the expense-type choices. Text watchers keep the local amount, tax, tax-free amount
 * and written-out amount in step with the amount, exchange rate and tax rate. Both action buttons
 * run bpmJudgebudget, which packs the edits, asks the server for a budget and limit verdict, and
 * on a pass calls nextStep to open the approval screen or pay.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BudGetSettingEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.CostCbudEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.FeeEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.InvoiceTypesEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.PayMentPurDetailsEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProjBudEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TaxRatesEntiy;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.work.adapter.ContractInfo2Adapter;
import com.welmelin.telmevel.ui.work.adapter.ContractInfoAdapter;
import com.welmelin.telmevel.ui.work.adapter.PaymentDetailsAdapter;
import com.welmelin.telmevel.ui.work.adapter.PurchaseInfoAdapter;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.EditTypeUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.UserReservedView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.AdapterView;
import com.annimon.stream.Stream;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AccountItemEntity;
import com.welmelin.telmevel.entity.ClaimLimitEntity;
import com.welmelin.telmevel.entity.CommonFieldEntity;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.PaymenyBankEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.RecBankEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.TravelReviewEditEntity;
import com.welmelin.telmevel.entity.XueQiuDataEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.AccountitemChooseActivity;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.BankHeadOfficeChooseActivity;
import com.welmelin.telmevel.ui.Commom.BranchChooseActivity;
import com.welmelin.telmevel.ui.Commom.BudActivity;
import com.welmelin.telmevel.ui.Commom.ClearingBankActivity;
import com.welmelin.telmevel.ui.Commom.ContractChooseActivity;
import com.welmelin.telmevel.ui.Commom.FeeChooseActivity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.PaymentBankActivity;
import com.welmelin.telmevel.ui.Commom.PaymentFeeEditActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.adapter.PaymentShareListAdapter;
import com.welmelin.telmevel.ui.expenses.BatchPayActivity;
import com.welmelin.telmevel.ui.expenses.TravelChooseActivity;
import com.welmelin.telmevel.utils.Amount2RMB;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.ChooseNewApprovalDialog;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.DateAndTimeView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.ReservedChildView;
import java.math.BigDecimal;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 付款单
 * 日常付款新建
 * <p>
 * Screen for editing the payment info of a form. It shows or hides the tax fields for the chosen
 * expense type, checks required inputs, and packs the edited values into a TravelReviewEditEntity
 * for the budget check. It also handles the budget and limit checks on a payment form,
 * the step that moves the form on or pays it, and the assembly of the form's main data.
 */
public class PaymentInfoEditActivity extends BaseActivity {

    /**
     * Expense category name. It is set from the "ExpenseCat" field or from a grid, popup or event
     * pick, and getValuesFromKey returns it under "ExpenseCat".
     */
    private String cat;
    /**
     * Expense category code, filled the same way as cat; bpmJudgebudget sends it as
     * ExpenseCatCode.
     */
    private String catcode;
    /**
     * Main field list from the server; initShowView walks it in order to fill and show the
     * widgets.
     */
    private List<ViewInfoEntity> lists;
    /**
     * Process id from the launch bundle; it goes with the approval, refuse, agree and pay
     * requests.
     */
    private int procId;
    /**
     * Holds the requestor and first-handler values gathered from the fields and the approver
     * picker; checkText uses its first-handler id and name for the approver check.
     */
    private FormSaveHelpEntity saveHelp;
    private ApproverView approver;
    /**
     * Receiving bank account; its watcher looks up the head office from the first six characters,
     * and cashiers may edit it.
     */
    private TitleEditText account;
    /**
     * Set from the PayAccountName field or a payment-bank pick (request 21), and sent back as
     * PayAccountName in the main data.
     */
    private String accountName; // 付款银行--公司名称
    /**
     * Holds the Reserved1 to Reserved10 fields; it supplies required views to checkText and
     * default values to getValuesFromKey.
     */
    private ResevedMainView reserved;
    private LinearLayout picture;
    private TitleTextView dept; //部门
    private TitleTextView costCenter;
    private TitleTextView projectName;
    private ProcListView procList;
    private ScrollView SLView;

    /**
     * Filled from PayBankName on load and replaced by a payment-bank pick on request 21.
     */
    private String bankName; // 付款银行--银行名称
    /**
     * Filled from PayBankAccount on load, replaced on request 21, and sent unchanged as
     * PayBankAccount.
     */
    private String bankAccount; // 付款银行--银行账号
    private TitleTextView costType;
    /**
     * Server flag passed on to the detail edit screen when a fee row is opened for editing.
     */
    private int isAllowModCostCgyOrInvAmt;

    private LinearLayout ll_button;
    private Button withdraw, back, agree, refuse;
    /**
     * Edit mode from the "ISEDIT" extra, default 1; EditTypeUtil turns it into the amount-edit and
     * account-item-edit decisions. launch never puts ISEDIT, so screens started through it read 1.
     */
    private int isEditType;
    /**
     * Screen mode from the launch bundle: 2 shows the approve button bar and task menu mode 2, and
     * 3 shows the confirm-payment button.
     */
    private int type;

    ContractInfoAdapter contractInfoAdapter;
    ContractInfo2Adapter contractInfo2Adapter;
    PaymentDetailsAdapter paymentDetailsAdapter;
    PurchaseInfoAdapter purchaseInfoAdapter;
    /**
     * Starts empty in initData, takes PayMode and PayCode from the field list, and is replaced by
     * a pick on request 0.
     */
    private PaymentTypeEntity paymentTypeEntity; //保存选择的付款方式
    private List<PaymentTypeEntity> paymentTypeEntities;


    private TitleTextView company;
    private TitleTextView date; //申请日期
    private TitleTextView mType;
    private VoiceEditText reason;
    /**
     * Amount in the form's currency. Its watcher recomputes the local amount, the tax and the
     * written-out amount.
     */
    private TitleEditTextFuAmount money;



    private BeneficiaryEntity beneficiaryEntity; // 收款单位
    /**
     * Flow id from the form data; it sets the title and goes to the approval screen and the
     * new-approval dialog.
     */
    private String flowguid;
    /**
     * Two-level expense type popup, used when typeShow is not 1; a visible one is dismissed before
     * a new one opens.
     */
    private SelectPop pop;

    /**
     * Request codes for picker screens; onActivityResult switches on the same numbers written as
     * literals.
     */
    public static final int PAYMODE_TYPE = 0;
    public static final int CHOOSE_APPROVER = 1;

    public static final int CHOOSE_DEPT = 2;
    public static final int COST_CENTER = 3;
    public static final int PROJECT_NAME = 4;
    public static final int COST_TYPE = 5;
    /**
     * Current project: its id comes from ProjId and its name and manager from sibling fields, and
     * a pick on request 4 replaces it whole.
     */
    private ProjsEntity projsEntity;
    private List<ProjsEntity> projsEntityList;
    /**
     * Adapter for the expense type grid; it binds the "image" and "text" keys of each data_list
     * map.
     */
    private SimpleAdapter sim_adapter;
    /**
     * Rows of the expense type grid. Each map also carries code, icon, pcode, catcode and cat,
     * which a grid click copies into the type fields.
     */
    private ArrayList<Map<String, Object>> data_list;
    /**
     * First-level project activity id, parsed with StringUtil.getInt and sent as text in the edit
     * entity.
     */
    private int projectActivityLv1;
    private int projectActivityLv2;
    /**
     * Needed before ProjectActivityLv2Name is read, because that case joins the two names as
     * "Lv1/Lv2".
     */
    private String projectActivityLv1Name;
    private String projectActivityLv2Name;
    private BudGetSettingEntity budGetSetting;
    /**
     * Expense type list from the server; showTax looks for typeCode in it to decide which tax
     * widgets to show.
     */
    private List<ExpenseTypeEntity> expenseCodetities;
    /**
     * Claim limit amount from the last budget check, as text.
     */
    private String overlimit;
    /**
     * Static, so it outlives this screen and is shared by every instance; dealJudge resets it for
     * each soft-warning check, and getValuesFromKey returns it under "BudgetInfo".
     */
    public static String budgetInfo;
    /**
     * Project budget overrun text, with entries joined by ";", built in dealJudge and returned
     * under "projbudinfo" ("" when blank).
     */
    private String projbudinfo;
    /**
     * Sum of the project overrun amounts from dealJudge, returned under "projbuddata" ("0" when
     * blank).
     */
    private String projbuddata;
    /**
     * Icon code of the chosen expense type; typehelper maps it to a drawable.
     */
    private String typeIcon;
    /**
     * Selects the rule in isDirect: 2 needs the amount unchanged, 3 forbids a rise.
     */
    private int directType;
    /**
     * Operator from the form data; getValuesFromKey reads its requestor user id.
     */
    private OperatorUserEntity operatorUser;
    /**
     * Cashier flag: it unlocks the receiving account, allows the receiving bank pick and adds the
     * receiving bank fields to the main data.
     */
    private boolean isCashier;
    /**
     * When 0 and the cost share view has rows, bpmJudgebudget requires the share total to equal
     * the amount.
     */
    private int isSameShareAMT;
    /**
     * Shown when the server asks for the per-department share summary instead of the cost share
     * view.
     */
    RelativeLayout rlDeptModel;
    private GridViewInScrollView mGridView;
    private FormCreateEntity entity; //表单接口数据
    /**
     * Returned by getValuesFromKey for both "Attachments" and "HasInvoice".
     */
    private String imgentitylist;
    /**
     * Department choices passed to the department picker; it keeps its empty list when the server
     * sends none.
     */
    private List<GroupEntity> deptList;
    /**
     * Invoice type code as text. Codes 1003, 1004 and 1005 lock the tax rate, and 1004 also shows
     * the flight fields.
     */
    private String invoiceTypeCode;
    /**
     * Amount snapshot taken right after loading; isDirect compares the current amount with it.
     */
    private String lastAmount;
    private TypeHelper typehelper;

    /**
     * Matches request code 11, the currency result handled in onActivityResult.
     */
    private final int CURRENCY = 11;
    private String currencyCode; // 币种ID
    /**
     * Currency choices; the currency picker indexes this list with the row the user picked.
     */
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    LinearLayout llYusuan;
    /**
     * Rows for the yes/no invoice picker, rebuilt on each open.
     */
    private ArrayList<String> options1Items;

    ClaimPolicyView cpvBottom;
    ClaimPolicyView cpvTop;
    CostShareView csvDetails;
    FormUserInfoView fuivData;
    LinearLayout llContractDetails;
    LinearLayout llForeign;
    LinearLayout llPurDetails;
    LinearLayout llShuie; //税额ll
    ListView lvPaymentExpDetails;
    List<PayMentPurDetailsEntity> payMentPurDetailsEntities;
    /**
     * Contract detail rows. Both contract adapters start on this list, and getData later hands
     * them the server's list with setNewData.
     */
    List<ContractEntity> paymentContDetailDtoList;
    TitleTextView paymentCurrency;
    TitleEditText paymentExchange;
    /**
     * Fee detail rows shown in the list. A row edited on request 31 is replaced at its position,
     * and bpmJudgebudget serializes the whole list.
     */
    List<DetailEntity> paymentExpDetails;
    TitleTextView paymentLocalAmount;
    /**
     * Detail field layout from the server, passed to the detail edit and detail view screens.
     */
    List<ViewInfoEntity> paymentViewList;
    PhotoPickerAndFileView ppfvView;
    /**
     * Holds the "Files" field; it is editable only when specificexaminer is 1, and its images are
     * uploaded in bpmJudgebudget in that case.
     */
    PhotoPickerAndFileView ppfvView1;
    RecyclerView rvContractInfo;
    RecyclerView rvContractInfo2;
    RecyclerView rvPurchaseInfo;
    RecyclerView rvSum;
    SelectEditText setHasRelateToInvoice; //是否有关联发票
    SelectEditText setHasinvoice; //是否收发票
    TitleEditTextAmount tetAirTicketPrice; //机票票面价格
    TitleEditText tetAirlineFuelFee; //航空燃油费
    TitleEditTextAmount tetDevelopmentFund; //民航机场建设基金
    TitleEditText tetForeignBankAccount;
    TitleEditText tetForeignBankAddr;
    TitleEditText tetForeignBankCode;
    TitleEditText tetForeignBankName;
    TitleEditText tetForeignClient;
    TitleEditText tetForeignClientAddr;
    TitleEditText tetForeignIbanAddress;
    TitleEditText tetForeignIbanNo;
    TitleEditTextAmount tetFuelSurcharge; //燃油附加费
    TitleEditTextAmount tetOtherTaxes; //其它税费
    TitleEditTextAmount tetRefAmount;
    TitleEditTextAmount tetRefNoshuie;
    TitleEditTextAmount tetRefShuie;
    TitleEditText tetShuilv; //税率
    TitleListView tlvFeeform;
    TitleListView tlvPaymentForm;
    TitleListView tlvRelationForm; //相关单据
    TitleTextView ttvAcceconclusion;
    TitleTextView ttvAccountItem; //科目
    TitleTextView ttvApplicant;
    TitleTextView ttvApplicationType;
    TitleTextView ttvBankName;
    TitleTextView ttvBnf;
    TitleTextView ttvBudDate; //预算日期
    TitleTextView ttvBusdept;
    TitleTextView ttvCapAmount;
    TitleTextView ttvCc;
    TitleTextView ttvClearingBank;
    TitleTextView ttvClient;
    TitleTextView ttvContractAmount;
    TitleTextView ttvContractLastAmount;
    TitleTextView ttvContractOutDate;
    TitleTextView ttvContractOutDateEnd;
    TitleTextView ttvContractPaidAmount;
    TitleTextView ttvContractThisAmount;
    TitleTextView ttvEsamount;
    TitleTextView ttvExpenseBranchId; //费用承担分公司
    TitleTextView ttvExpenseHrid;
    TitleTextView ttvHeTongform; //合同
    TitleTextView ttvHeadOffice;
    TitleTextView ttvInvoiceType; //发票类型
    TitleTextView ttvIsDeptBearExps;
    TitleTextView ttvIsPayment;
    TitleTextView ttvIsRece;
    TitleTextView ttvLastAmount;
    TitleTextView ttvNoshuie; //不含税金额
    TitleTextView ttvPayType;
    TitleTextView ttvPaymentBank;
    TitleTextView ttvPayway;
    TitleTextView ttvProjActivity;
    TitleTextView ttvProvince;
    TitleTextView ttvPurchase;
    TitleTextView ttvPurchaseAmount;
    TitleTextView ttvRefInvoiceType;
    TitleTextView ttvRefShuilv;
    TitleTextView ttvRelateContAmountPaid;
    TitleTextView ttvRelateContNo;
    TitleTextView ttvRelateContTotalAmount;
    TitleEditText ttvShuie; //税额
    TitleTextView ttvThisAmount;
    TitleTextView ttvVmsCode;
    TextView tvMore;
    TextView tvSumTitle;
    UserReservedView urvReserved;
    VoiceEditText vetDesc;
    VoiceEditText vetOverreason;
    VoiceEditText vetRemark;

    /**
     * 1 means expense types come as a flat grid, any other value means the two-level popup;
     * initCostType sets it from the server result.
     */
    private int typeShow = 1;
    private String typeName = "";

    /**
     * Code of the chosen expense type. showTax needs it non-blank to show tax widgets, and it is
     * sent as ExpenseCode.
     */
    private String typeCode = "";
    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    /**
     * Parent type names in popup order; each one is also a key into rightData.
     */
    private ArrayList<String> leftData = new ArrayList<>();
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    /**
     * Child expense types keyed by parent type name, so two parents with the same name share one
     * entry, and the later one wins.
     */
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();
    /**
     * Task id from the launch bundle, 0 when no extras are given; it goes with every request about
     * this form.
     */
    private int taskID = 0;
    /**
     * Required views collected while laying out fields. checkText also appends the reserved view's
     * required list to it.
     */
    private List<View> viewList = new ArrayList<>();
    private List<FeeEntity> feelist = new ArrayList<>();
    private FeeEntity item_fee = new FeeEntity();
    /**
     * Contract choices passed to the contract picker.
     */
    private List<ContractEntity> contractlist = new ArrayList<>();
    /**
     * Chosen contract. Its serial number and task id come from ContractNo and ContractAppNumber
     * and are replaced by a pick on request 9.
     */
    private ContractEntity item_contract = new ContractEntity(); //合同
    /**
     * Branch choices; the branch picker opens only when the list holds two or more.
     */
    private List<BranchOfficeEntity> brachlist = new ArrayList<>(); //分公司列表
    /**
     * Last six-character account prefix looked up; it is compared before matchBankNo so the same
     * prefix is not requested twice in a row.
     */
    private String lastBankNo = "";
    /**
     * LocalCyAmount as loaded. It is the baseline for the "may only decrease" check and for the
     * Amount difference in bpmJudgebudget.
     */
    private String noUpdateAmount = "";
    private String shareDeptIds = "";
    /**
     * Reset to 0 at the start of each budget check and set to 1 by dealJudge when any limit detail
     * comes back; the main data sends it as IsOverBud.
     */
    private int isOverBud; //是否需要预算预警

    /**
     * Filled field by field from the bank fields on load and replaced whole by a pick on request
     * 30.
     */
    private BankInfoEntity bankInfoEntity = new BankInfoEntity(); //收款银行
    private List<InvoiceTypesEntity> invoiceTypes = new ArrayList<>();
    private List<TaxRatesEntiy> taxRates = new ArrayList<>();
    /**
     * 0 makes bpmJudgebudget reject any amount above noUpdateAmount.
     */
    private int isAllowExpand = 0; //是否允许扩展总金额

    /**
     * Cost center budget rows: when this or either of the next two has rows, the budget area is
     * shown, and the "more" button passes all three to BudActivity.
     */
    private CostCbudEntity cbudEntity = new CostCbudEntity();

    private CostCbudEntity actItemBud = new CostCbudEntity();
    private ProjBudEntity projBudEntity = new ProjBudEntity();
    /**
     * Set to 1 from the form data. It unlocks pay mode, the acceptance conclusion and the Files
     * picker, and adds the XueQiuDataEntity data to the budget check.
     */
    private int specificexaminer = 0; //是否是雪球

    /**
     * Reads the extras before super.onCreate, so taskID, procId, type and isEditType are set
     * before any setup that super.onCreate starts; initView reads type and isEditType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskID = bundle.getInt("TASKID");
            procId = bundle.getInt("PROCID");
            type = bundle.getInt("TYPE");
            // A missing ISEDIT gives 1, which is what EditTypeUtil receives for screens opened
            // through launch.
            isEditType = bundle.getInt("ISEDIT", 1);
        }
        super.onCreate(savedInstanceState);

    }


    /**
     * Starts this screen with mode, task id and process id in the bundle keys onCreate reads;
     * ISEDIT is left out, so the default applies.
     */
    public static void launch(Context context, int type, int taskID, int procId) {

        Bundle bundle = new Bundle();
        bundle.putInt("TASKID", taskID);
        bundle.putInt("PROCID", procId);
        bundle.putInt("TYPE", type);
        Intent intent = new Intent(context, PaymentInfoEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        // Uses the class name relative to the package; the network calls here pass TAG.
        return this.getLocalClassName();
    }


    @Override
    public void initView() {
        // Sets the layout and looks up the widgets found by id; the screen starts mostly read-only
        // and initShowView later unlocks fields as the field rules allow.
        setContentViewMy(R.layout.activity_payment_info_edit);
        SLView = (ScrollView)findViewById(R.id.sv_main);

        reason = (VoiceEditText) findViewById(R.id.payment_reason);
        // When CompanyUtil.JinShengYang() is true, the reason is capped at 15 characters and the
        // two foreign address fields at 1000.
        if (CompanyUtil.JinShengYang()) {
            reason.getInput().getContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            tetForeignClientAddr.getContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
            tetForeignBankAddr.getContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        }
        money = (TitleEditTextFuAmount) findViewById(R.id.payment_money);
        mType = (TitleTextView) findViewById(R.id.payment_type);
        date = (TitleTextView) findViewById(R.id.payment_date);
        company = (TitleTextView) findViewById(R.id.collection_company);
        account = (TitleEditText) findViewById(R.id.bank_account);
        account.getContent().setFlag(false);
        picture = (LinearLayout) findViewById(R.id.form_picture);
        procList = (ProcListView) findViewById(R.id.list);
        approver = (ApproverView) findViewById(R.id.approver);
        reserved = (ResevedMainView) findViewById(R.id.reserved);
        dept = (TitleTextView) findViewById(R.id.dept);
        costCenter = (TitleTextView) findViewById(R.id.costCenter);
        projectName = (TitleTextView) findViewById(R.id.projectName);
        costType = (TitleTextView) findViewById(R.id.cost_type);
        mGridView = (GridViewInScrollView) findViewById(R.id.gv_costtype);

        ll_button = (LinearLayout) findViewById(R.id.ll_button);
        withdraw = (Button) findViewById(R.id.btn_withdraw);
        back = (Button) findViewById(R.id.btn_back);
        refuse = (Button) findViewById(R.id.btn_refuse);
        agree = (Button) findViewById(R.id.btn_agree);
        // Mode 2 shows the approve bar with back, refuse and agree.
        if (type == 2) {
            ll_button.setVisibility(View.VISIBLE);
        }
        // Mode 3 reuses the withdraw button as confirm payment, which onClick routes to
        // bpmJudgebudget(2) and so to the pay path.
        if (type == 3) {
            withdraw.setVisibility(View.VISIBLE);
            withdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }

        // The four text areas are display-only here: input is disabled and the voice button
        // hidden.
        reason.getInput().getContent().setEnabled(false);//不可编辑
        reason.getVoice().setVisibility(View.GONE); //隐藏语音

        vetOverreason.getInput().getContent().setEnabled(false);//不可编辑
        vetOverreason.getVoice().setVisibility(View.GONE); //隐藏语音

        vetDesc.getInput().getContent().setEnabled(false);//不可编辑
        vetDesc.getVoice().setVisibility(View.GONE); //隐藏语音

        vetRemark.getInput().getContent().setEnabled(false);//不可编辑
        vetRemark.getVoice().setVisibility(View.GONE); //隐藏语音

        // User info and reserved fields do not react to clicks, and the account is locked until
        // initShowView unlocks it for a cashier.
        fuivData.setHasClick(false);
        account.getContent().setEnabled(false);
        reserved.setClick(false, null);

        // setContentEnable("1") locks a field, as in the non-editable branches below; the
        // reference invoice and foreign bank fields are always locked here.
        tetRefAmount.setContentEnable("1");
        tetRefShuie.setContentEnable("1");
        tetRefNoshuie.setContentEnable("1");
        tetForeignBankAccount.setContentEnable("1");
        tetForeignBankAddr.setContentEnable("1");
        // When CompanyUtil.KeXing() is true, the swift code field keeps its layout state.
        if (!CompanyUtil.KeXing()) {
            tetForeignBankCode.setContentEnable("1");
        }
        tetForeignBankName.setContentEnable("1");
        tetForeignClient.setContentEnable("1");
        tetForeignClientAddr.setContentEnable("1");
        tetForeignIbanNo.setContentEnable("1");
        tetForeignIbanAddress.setContentEnable("1");

        // Without amount-edit rights, the amount, exchange rate, tax rate and tax are locked as
        // well.
        if (!EditTypeUtil.getAmountEdit(isEditType)) {
            money.setContentEnable("1");
            paymentExchange.setContentEnable("1");
            tetShuilv.setContentEnable("1");
            ttvShuie.setContentEnable("1");
        }


    }


    @Override
    public void initData() {
        // One list backs both contract adapters until getData swaps in the server's rows.
        paymentContDetailDtoList = new ArrayList<>();
        rvContractInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecycleDrividerView dividerItemDecoration = new RecycleDrividerView(
                this, LinearLayoutManager.VERTICAL, R.drawable.linearlayout_divider);

        rvContractInfo.addItemDecoration(dividerItemDecoration);
        contractInfoAdapter = new ContractInfoAdapter(R.layout.item_contract_info, paymentContDetailDtoList);
        rvContractInfo.setAdapter(contractInfoAdapter);

        rvContractInfo2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecycleDrividerView dividerItemDecoration2 = new RecycleDrividerView(
                this, LinearLayoutManager.VERTICAL, R.drawable.linearlayout_divider);
        rvContractInfo2.addItemDecoration(dividerItemDecoration2);
        contractInfo2Adapter = new ContractInfo2Adapter(R.layout.item_purchase_info, paymentContDetailDtoList);
        rvContractInfo2.setAdapter(contractInfo2Adapter);


        rvPurchaseInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecycleDrividerView dividerItemDecoration3 = new RecycleDrividerView(
                this, LinearLayoutManager.VERTICAL, R.drawable.linearlayout_divider);
        rvPurchaseInfo.addItemDecoration(dividerItemDecoration3);
        purchaseInfoAdapter = new PurchaseInfoAdapter(R.layout.item_purchase_info, payMentPurDetailsEntities);
        rvPurchaseInfo.setAdapter(purchaseInfoAdapter);


        // These holders are created before getData because its success callback writes into them.
        saveHelp = new FormSaveHelpEntity();
        paymentTypeEntity = new PaymentTypeEntity();
        deptList = new ArrayList<>();
        projsEntityList = new ArrayList<>();
        projsEntity = new ProjsEntity();
        currencies = new ArrayList<>();
        typehelper = new TypeHelper(PaymentInfoEditActivity.this);
        beneficiaryEntity = new BeneficiaryEntity();

        // The exchange rate input is limited by EditInputFilter before any rate is written into
        // it.
        InputFilter[] filters = {new EditInputFilter(9999.99999, 5)};
        paymentExchange.getContent().setFilters(filters);

        paymentExpDetails = new ArrayList<>();
        // The adapter is bound to the list view before the rows are added in getData, which then
        // only calls notifyDataSetChanged.
        paymentDetailsAdapter = new PaymentDetailsAdapter(this, getString(R.string.feiyongmingxi), paymentExpDetails);
        paymentDetailsAdapter.bindListView(lvPaymentExpDetails);
        lvPaymentExpDetails.setAdapter(paymentDetailsAdapter);

        // Runs last, after every adapter and holder above exists.
        getData();

    }


    @Override
    public void initListener() {
        // Fields whose click depends on the server's rules get their listeners in initShowView or
        // getData instead.
        tvMore.setOnClickListener(this);
        ttvBudDate.setOnClickListener(this);
        ttvPaymentBank.setOnClickListener(this);
        withdraw.setOnClickListener(this);
        back.setOnClickListener(this);
        refuse.setOnClickListener(this);
        agree.setOnClickListener(this);

        reason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {

            }
        });

        vetOverreason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {

            }
        });

        // Opens the officer chooser with the current first handler preselected; the pick comes
        // back on request 1.
        approver.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity entity = new OperatorUserEntity();
                entity.setRequestor(saveHelp.getFirstHandlerUserName());
                // The user id is parsed only when present, so an empty handler leaves the
                // requestor id unset.
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId()))
                    entity.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 9);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, 1);

            }
        });

        // A grid pick copies name, code, icon and category from the row's map into the type fields
        // and closes the grid.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeName = (String) data_list.get(position).get("text");
                typeCode = (String) data_list.get(position).get("code");
                typeIcon = (String) data_list.get(position).get("icon");
                catcode = (String) data_list.get(position).get("catcode");
                cat = (String) data_list.get(position).get("cat");
                costType.setText(typeName);
                Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));/* 定义组件图标*/
                // A compound drawable needs bounds before it is drawn; 60x60 matches the popup and
                // event handlers below.
                drawable.setBounds(0, 0, 60, 60);
                costType.getTv_type2().setCompoundDrawables(null, null, drawable, null);

                mGridView.setVisibility(View.GONE);
            }
        });

        money.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing "-" first makes a lone minus sign count as blank, which clears the
                // local amount.
                if (StringUtil.isBlank(money.getText().replace("-", ""))) {
                    paymentLocalAmount.setText("");
                } else {
                    if (StringUtil.isBlank(paymentExchange.getText())) {
                        paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(money.getText()));
                    } else {
                        // local = amount × rate, rounded half up to 2 places; for example 100.5 ×
                        // 6.8234 = 685.7517, shown as 685.75.
                        BigDecimal local = BigDecimalUtil.newBigdecimal(money.getText().toString())
                                .multiply(BigDecimalUtil.newBigdecimal(paymentExchange.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(local + ""));
                    }
                }
                // Tax follows the new local amount, and setting the tax fires its watcher, which
                // updates the tax-free amount.
                setInvoiceAmount();
                // Written out from the raw text, which still holds any sign or grouping the user
                // typed.
                ttvCapAmount.setText(Amount2RMB.convert(s.toString()));
            }
        });

        paymentExchange.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same local amount rule as the amount watcher; a rate change does not recompute
                // the tax or the written-out amount.
                if (StringUtil.isBlank(money.getText().replace("-", ""))) {
                    paymentLocalAmount.setText("");
                } else {
                    if (StringUtil.isBlank(paymentExchange.getText())) {
                        paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(money.getText()));
                    } else {
                        BigDecimal local = BigDecimalUtil.newBigdecimal(money.getText().toString())
                                .multiply(BigDecimalUtil.newBigdecimal(paymentExchange.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(local + ""));
                    }
                }

            }
        });

        tetShuilv.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The tax is cleared when the amount or the rate is blank; otherwise
                // BigDecimalUtil.taxJs computes it from the local amount without sign and commas.
                if (StringUtil.isBlank(money.getText().replace("-", ""))) {
                    ttvShuie.setText("");
                } else {
                    if (StringUtil.isBlank(tetShuilv.getText())) {
                        ttvShuie.setText("");
                    } else {
                        ttvShuie.setText(BigDecimalUtil.taxJs(paymentLocalAmount.getText().replace("-", "").replace(",", ""), tetShuilv.getText()));
                    }
                }

            }
        });

        ttvShuie.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // If the local amount or the tax is blank, the tax-free amount is the local amount
                // without commas; otherwise it is local minus tax, for example "1,130.00" − 130.00
                // = 1000.00.
                if (StringUtil.isBlank(paymentLocalAmount.getText().replace("-", "").replace(",", ""))
                        || StringUtil.isBlank(ttvShuie.getText())) {
                    ttvNoshuie.setText(paymentLocalAmount.getText().replace(",", ""));
                } else {
                    BigDecimal shui = BigDecimalUtil.newBigdecimal(paymentLocalAmount.getText().replace(",", ""))
                            .subtract(BigDecimalUtil.newBigdecimal(ttvShuie.getText()));
                    ttvNoshuie.setText(shui.toString());
                }


            }
        });

        // Tapping the first process step opens the process picture for this task.
        procList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskID);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });

        account.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the first six characters are looked up, and only when they differ from the
                // last prefix sent.
                if (account.getText().length() >= 6) {
                    String bankNo = account.getText().substring(0, 6);
                    if (!lastBankNo.equals(bankNo)) {
                        matchBankNo(bankNo);
                    }
                }
            }
        });

        // With amount-edit rights a row opens the edit screen with its position stored, so request
        // 31 can put it back; otherwise a read-only detail screen opens.
        lvPaymentExpDetails.setOnItemClickListener((parent, view, position, id) -> {
            if (EditTypeUtil.getAmountEdit(isEditType)) {
                DetailEntity s = paymentExpDetails.get(position);
                s.setPosition(position);
                PaymentFeeEditActivity.launchForResult(PaymentInfoEditActivity.this, paymentViewList, s, isAllowExpand, invoiceTypes, taxRates, isAllowModCostCgyOrInvAmt, isEditType, 31);
            } else {
                PaymentExpDetailActivity.launch(PaymentInfoEditActivity.this, paymentViewList, paymentExpDetails.get(position), setHasRelateToInvoice.getCheckId());
            }
        });

        tetAirTicketPrice.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Airline fee = ticket price + fuel surcharge, for example 1200 + 50 = 1250; the
                // next watcher then recomputes the tax from it.
                tetAirlineFuelFee.setText(BigDecimalUtil.add(tetAirTicketPrice.getText(), tetFuelSurcharge.getText()));
            }
        });
        tetFuelSurcharge.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tetAirlineFuelFee.setText(BigDecimalUtil.add(tetAirTicketPrice.getText(), tetFuelSurcharge.getText()));
            }
        });
        tetAirlineFuelFee.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While the flight fields are visible, setInvoiceAmount uses this fee as the tax
                // base, so a change here recomputes the tax.
                setInvoiceAmount();
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button is made visible only when the form allows endorsement; it opens the
            // add-approver screen on request 170.
            case R.id.btn_back:
                Bundle bundle = new Bundle();
                bundle.putString(AddApprovalerActivity.PROCID, procId + "");
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;
            // Refuse opens the return screen on request 171; an OK result there closes this
            // screen.
            case R.id.btn_refuse:
                bundle = new Bundle();
                bundle.putString(BackFormActivity.TASKID, taskID + "");
                bundle.putString(BackFormActivity.PROCID, procId + "");
                bundle.putString(BackFormActivity.FLOWCODE, "F0009");
                startActivityForResult(BackFormActivity.class, bundle, 171);
                break;
            // Reached only when specificexaminer is 1, because getData registers this click only
            // then; the pick returns on request 0.
            case R.id.payment_type:
                bundle = new Bundle();
                bundle.putParcelableArrayList("type_entity", (ArrayList) paymentTypeEntities);
                bundle.putInt("choose_type", 3);
                bundle.putString("choose", paymentTypeEntity.getPayCode());
                startActivityForResult(TypeChooseActivity.class, bundle, 0);
                break;
            case R.id.dept:
                bundle = new Bundle();
                bundle.putInt("TYPE", 4);
                bundle.putString("CHOOSE_ITEM", saveHelp.getRequestorDeptId());
                bundle.putParcelableArrayList("ENTITY_LIST", (ArrayList) deptList);
                startActivityForResult(TravelChooseActivity.class, bundle, 2);
                break;
            // The picked date goes straight into the date field; the lambda parameter hides the
            // field name, hence the qualified this.
            case R.id.payment_date:
                new DateTimePickerTools(this, date.getTitle(), date.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        PaymentInfoEditActivity.this.date.setText(date);
                    }
                });
                break;
            case R.id.collection_company:
                bundle = new Bundle();
                bundle.putString("chooseItemId", beneficiaryEntity.getName());
                startActivityForResult(ChooseCollectionCompanyActivity.class, bundle, 5);
                break;
            // In grid mode the click toggles the grid and, while no type is chosen, swaps the
            // arrow between down and right; in popup mode any open popup is closed first.
            case R.id.cost_type:
                if (typeShow == 1) {
                    if (mGridView.getVisibility() == View.GONE) {
                        mGridView.setVisibility(View.VISIBLE);
                        if (costType.getText().equals("")) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            costType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        }
                    } else {
                        mGridView.setVisibility(View.GONE);
                        if (costType.getText().equals("")) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_right);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            costType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        }
                    }
                } else {
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                    }
                    showTypeView();
                }
                break;
            // The fast-click guard stops a double tap from starting two budget checks; code 1
            // leads to the approval screen.
            case R.id.btn_agree:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                bpmJudgebudget(1);

                break;
            // Code 2 leads to BatchPayActivity or to a direct pay request.
            case R.id.btn_withdraw:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                bpmJudgebudget(2);
                break;
            // Reached only for cashiers, whom initShowView lets click the bank name; the pick
            // returns on request 30.
            case R.id.ttv_bank_name:
                ClearingBankActivity.launchForResult(this, 30);
                break;
            case R.id.payment_currency:

                //选择币种 选到人民币时去除外币相关字段
                OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v1) -> {
                            // A blank rate is set to "1.0000" on the currency entry itself, so
                            // later picks of the same entry keep it.
                            NewExpenseHintEntity.CurrencysEntity entity = currencies.get(options1);
                            if (StringUtil.isBlank(entity.getExchangeRate())) {
                                entity.setExchangeRate("1.0000");
                            }
                            paymentCurrency.setText(entity.getCurrency());
                            paymentCurrency.setReserve1(entity.getCurrencyCode());
                            currencyCode = entity.getCurrencyCode();
                            paymentExchange.setText(entity.getExchangeRate().trim());
                            // Unless CompanyUtil.KeXing1() is true, the foreign bank block shows
                            // only for a non-standard currency (stdMoney other than 1).
                            if (!CompanyUtil.KeXing1()){
                                if (entity.getStdMoney() != 1) {
                                    llForeign.setVisibility(View.VISIBLE);
                                } else {
                                    llForeign.setVisibility(View.GONE);
                                }
                            }else {
                                // 此公司不按币种判断是否隐藏外币信息
                                llForeign.setVisibility(View.VISIBLE);
                                tetForeignClient.setVisibility(View.GONE);
                                tetForeignClientAddr.setVisibility(View.GONE);
                                tetForeignBankName.setVisibility(View.GONE);
                                tetForeignBankAccount.setVisibility(View.GONE);
                                tetForeignBankAddr.setVisibility(View.GONE);
                                tetForeignIbanNo.setVisibility(View.GONE);
                                tetForeignIbanAddress.setVisibility(View.GONE);

                            }

                            //币种修改触发原币金额算本币
                            if (StringUtil.isBlank(money.getText())) {
                                paymentLocalAmount.setText("");
                            } else if (StringUtil.isBlank(paymentExchange.getText())) {
                                paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(money.getText()));
                            } else {
                                BigDecimal localAmount = BigDecimalUtil.newBigdecimal(money.getText().toString())
                                        .multiply(BigDecimalUtil.newBigdecimal(paymentExchange.getText()))
                                        .setScale(2, BigDecimal.ROUND_HALF_UP);

                                paymentLocalAmount.setText(MoneyUtils.defaultformatMoney("" + localAmount));
                            }
                        }
                )
                        .setTitleText(paymentCurrency.getTitle())
                        .build();

                //选择器展示前操作 -获取数据源  -设置数据源
                List<String> currList = new ArrayList<>();
                // The picker rows keep the order of currencies, so options1 indexes the same
                // entry.
                for (NewExpenseHintEntity.CurrencysEntity ent : currencies) {
                    currList.add(ent.getCurrency());
                }
                optionsPickerView.setPicker(currList, null, null);
                optionsPickerView.show();
                break;

            case R.id.tlv_feeform:
                bundle = new Bundle();
                bundle.putInt("ID", item_fee.getTaskId());
                bundle.putParcelableArrayList("DATA", (ArrayList) feelist);
                startActivityForResult(FeeChooseActivity.class, bundle, 8);
                break;
            case R.id.ttv_hetongform:

                bundle = new Bundle();
                bundle.putString("ID", ttvHeTongform.getText());
                bundle.putParcelableArrayList("DATA", (ArrayList) contractlist);
                startActivityForResult(ContractChooseActivity.class, bundle, 9);

                break;
            case R.id.projectName:
                bundle = new Bundle();
                bundle.putInt("TYPE", 3);
                bundle.putInt("ID", projsEntity.getId());
                startActivityForResult(ProjectChooseActivity.class, bundle, 4);
                break;
            case R.id.ttv_acceconclusion://账户名称:
                MasterActivity.launchForResult(this,
                        ttvAcceconclusion.getFileName(), ttvAcceconclusion.getNum(), ttvAcceconclusion.getText(), 32);
                break;
            case R.id.ttv_payment_bank://开户行
                PaymentBankActivity.launchForResult(PaymentInfoEditActivity.this,
                        ttvPaymentBank.getText(), taskID, 21);
                break;
            case R.id.ttv_ishasinvoice:
                options1Items = new ArrayList<>();
                optionsPickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v12) -> {
                    String tx = options1Items.get(options1);
                }).setTitleText(setHasinvoice.getTitle()).build();
                options1Items.add(getString(R.string.yes));
                options1Items.add(getString(R.string.no));
                optionsPickerView.setPicker(options1Items, null, null);
                optionsPickerView.show();
                break;
            // getFormMainDate turns the "not received" text into "0" and any other text into "1".
            case R.id.ttv_isRece:
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.shoudao));
                list.add(getString(R.string.weishoudao));
                optionsPickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v12) -> {
                    ttvIsRece.setText(list.get(options1));
                }).setTitleText(ttvIsRece.getTitle()).build();
                optionsPickerView.setPicker(list, null, null);
                optionsPickerView.show();
                break;
            case R.id.ttv_head_office:
                //打开总行选择页面
                startActivityForResult(BankHeadOfficeChooseActivity.class, null, 10);
                break;
            case R.id.ttv_invoice_type:
                // Hides the keyboard so the picker is not covered.
                collapseSoftInputMethod();
                List<String> list1 = Stream.of(invoiceTypes).map(InvoiceTypesEntity::getName).toList();
                optionsPickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v12) -> {
                    InvoiceTypesEntity entity = invoiceTypes.get(options1);
                    ttvInvoiceType.setText(entity.getName());
                    ttvInvoiceType.setNum(entity.getType());
                    invoiceTypeCode = String.valueOf(entity.getCode());
                    // Codes 1003, 1004 and 1005 take the type's fixed tax rate and lock the field;
                    // any other code unlocks the rate for typing.
                    if (entity.getCode() == 1003 || entity.getCode() == 1004 || entity.getCode() == 1005) {
                        tetShuilv.setContentEnable("1");
                        tetShuilv.setText(entity.getTaxRate());
                    } else {
                        tetShuilv.setContentEnable("0");
                    }
                    //机票的话需要加载 出发地、目的地
                    if (entity.getCode() == 1004) {
                        setFlightView(View.VISIBLE);
                    } else {
                        setFlightView(View.GONE);
                    }
                    // Re-evaluates which tax widgets show, since the invoice type's number decides
                    // whether the VAT widgets may appear.
                    showTax();
                }).setTitleText(ttvInvoiceType.getTitle()).build();

                optionsPickerView.setPicker(list1, null, null);
                optionsPickerView.show();
                break;

            // The picked date replaces only the text; Reserve1 keeps the loaded value for the
            // change flag in nextStep.
            case R.id.ttv_bud_date:
                new DateTimePickerTools(this, ttvBudDate.getTitle(), ttvBudDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        ttvBudDate.setText(date);
                    }
                });
                break;
            case R.id.ttv_accountItem:

                AccountitemChooseActivity.launchForResult(this, ttvAccountItem.getReserve1(), 18);
                break;
            case R.id.ttv_expense_branchId:
                // With fewer than two branches there is nothing to choose, so the click is
                // ignored.
                if (brachlist == null || brachlist.size() < 2) {
                    return;
                }

                bundle = new Bundle();
                // The current branch id is read from the view's tag, and a blank tag sends 0.
                bundle.putInt(BranchChooseActivity.ID, StringUtil.isBlank(String.valueOf(ttvExpenseBranchId.getTag())) ? 0 :
                        Integer.parseInt(String.valueOf(ttvExpenseBranchId.getTag())));
                bundle.putParcelableArrayList(BranchChooseActivity.DATA, (ArrayList) brachlist);
                startActivityForResult(BranchChooseActivity.class, bundle, 998);
                break;

            case R.id.tv_more:


                bundle = new Bundle();
                // Each budget list is added only when its holder exists; the budget screen
                // receives whichever of the three are present.
                if (cbudEntity != null)
                    bundle.putParcelableArrayList("DATA1", (ArrayList) cbudEntity.getCostCBud());

                if (projBudEntity != null)
                    bundle.putParcelableArrayList("DATA2", (ArrayList) projBudEntity.getProjBud());

                if (actItemBud != null)

                    bundle.putParcelableArrayList("DATA3", (ArrayList) actItemBud.getActItemBud());
                startActivity(BudActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    /**
     * Loads the form once. Every later step on this screen relies on what this callback stores and
     * lays out.
     */
    private void getData() {
        NetAPI.getPaymentAppFormData(taskID, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String t) {
                // The callback can arrive after the screen has closed, so it stops there instead
                // of touching dead views.
                if (isDestroy()) return;
                if (!StringUtil.getInstance().isNullStr(t)) {
                    // The progress shown in start is closed when initCostType's request completes,
                    // which this callback starts.
                    entity = new Gson().fromJson(t, FormCreateEntity.class);
                    flowguid = entity.getFlowGuid();
                    titleBar.setTitle(ProcessUtil.getFlowName(flowguid));
                    expenseCodetities = entity.getExpenseCodeList();
                    isCashier = entity.isCashier();
                    lists = entity.getFormFields().getMainFld();
                    operatorUser = entity.getOperatorUser();
                    directType = entity.getDirectType();
                    currencies = entity.getCurrencies();
                    feelist = entity.getFeeAppForms();
                    contractlist = entity.getContractAppForms();
                    isSameShareAMT = entity.getIsSameShareAMT();//每个申请人的费用是否可以不一样
                    invoiceTypes = entity.getInvoiceTypes();
                    taxRates = entity.getTaxRates();
                    isAllowModCostCgyOrInvAmt = entity.getIsAllowModCostCgyOrInvAmt();

                    // Each list is replaced only when the server sent one, so the empty defaults
                    // from initData remain otherwise.
                    if (entity.getGroupList() != null) {
                        deptList = entity.getGroupList();
                    }
                    if (entity.getPaymentTyps() != null) {
                        paymentTypeEntities = entity.getPaymentTyps();
                    }
                    if (entity.getProjs() != null) {
                        projsEntityList = entity.getProjs();
                    }
                    if (entity.getBudgetSetting() != null) {
                        budGetSetting = entity.getBudgetSetting();
                    }
                    // The claim policy is shown twice, at the top (true) and at the bottom
                    // (false).
                    if (entity.getFormRule() != null) {
                        isAllowExpand = entity.getFormRule().getIsAllowExpand();
                        cpvTop.setData(entity.getFormRule().getClaimPolicy(), true);
                        cpvBottom.setData(entity.getFormRule().getClaimPolicy(), false);
                    }
                    fuivData.setViewData(lists);
                    fuivData.setUserReservedData(entity.getCustoms());

                    // The budget area shows when at least one of the three budget lists has rows.
                    cbudEntity = entity.getCostCBud();
                    actItemBud = entity.getActItemBud();
                    projBudEntity = entity.getProjBud();
                    paymentContDetailDtoList = entity.getPaymentContDetailDtoList();

                    //根据当预算详情信息是否为空，显示本次预算详情区域
                    if ((cbudEntity != null && cbudEntity.getCostCBud() != null && cbudEntity.getCostCBud().size() != 0)
                            || (actItemBud != null && actItemBud.getActItemBud() != null && actItemBud.getActItemBud().size() != 0)
                            || (projBudEntity != null && projBudEntity.getProjBud() != null && projBudEntity.getProjBud().size() != 0)) {
                        llYusuan.setVisibility(View.VISIBLE);
                    } else {
                        llYusuan.setVisibility(View.GONE);
                    }
                    // initShowView must run first: showTax reads the isShow flags and typeCode
                    // that it stores.
                    initShowView();
                    showTax();
                    // The snapshot for isDirect uses the same source isDirect reads: the local
                    // amount when visible, else the amount field.
                    if (paymentLocalAmount.getVisibility() == View.VISIBLE) {
                        lastAmount = paymentLocalAmount.getText().replace(",", "");
                    } else {
                        lastAmount = money.getText();
                    }

                    // Share model 1 lists per-department totals, and a tap opens that department's
                    // share rows; otherwise the cost share view gets the saved share data, or null
                    // when there is none.
                    if (entity.getShowShareModel() == 1) {
                        rlDeptModel.setVisibility(View.VISIBLE);
                        rvSum.setLayoutManager(new LinearLayoutManager(PaymentInfoEditActivity.this, LinearLayoutManager.VERTICAL, false));
                        PaymentShareListAdapter adapter = new PaymentShareListAdapter(R.layout.item_expense_sum, entity.getExpShares());
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                PaymentShareListActivity.launch(PaymentInfoEditActivity.this, taskID, entity.getExpShares().get(position).getRequestorDeptId(), entity.getExpenseShareFields());
                            }
                        });
                        rvSum.setAdapter(adapter);
                    } else {
                        if (entity.getFormData() != null
                                && entity.getFormData().getExpenseShareData() != null) {
                            csvDetails.setData(entity.getExpenseShare(), entity.getExpenseShareFields(), entity.getFormData().getExpenseShareData().getSa_PaymentAppShare());
                        } else {
                            csvDetails.setData(entity.getExpenseShare(), entity.getExpenseShareFields(), null);
                        }
                    }
                    paymentViewList = entity.getPaymentExpDetailFields();
                    if (entity.getFormData() != null
                            && entity.getFormData().getPaymentExpDetailDaTa() != null
                            && entity.getFormData().getPaymentExpDetailDaTa().getSa_PaymentExpDetail() != null) {
                        // Saved detail rows are appended, and the list only shows when there are
                        // any.
                        paymentExpDetails.addAll(entity.getFormData().getPaymentExpDetailDaTa().getSa_PaymentExpDetail());
                        lvPaymentExpDetails.setVisibility(View.VISIBLE);
                    }
                    paymentDetailsAdapter.notifyDataSetChanged();
                    // The list sits inside a scroll view, so its height is set from its rows.
                    ListViewHeightUtils.setListViewHeight(lvPaymentExpDetails, 1);


                    if (entity.isCanEndorse()) {
                        //是否现实转移按钮
                        back.setVisibility(View.VISIBLE);
                    }

                    //付款方式为依据合同，现实汇总行，反之，不显示
                    if (entity.getIsContractPaymentMethod() == 1 && paymentContDetailDtoList != null
                            && paymentContDetailDtoList.size() != 0) {
                        contractInfoAdapter.setNewData(paymentContDetailDtoList);
                        rvContractInfo.setVisibility(View.VISIBLE);
                    }

                    //付款方式为无合同，并且合同信息列表不为空时，需要显示填写合同费用信息
                    if (entity.getIsContractPaymentMethod() == 0 && paymentContDetailDtoList != null
                            && paymentContDetailDtoList.size() != 0) {
                        contractInfo2Adapter.setNewData(paymentContDetailDtoList);
                        llContractDetails.setVisibility(View.VISIBLE);
                        ttvContractAmount.getLl_content().setBackgroundResource(R.color.form_moudle);
                        ttvContractThisAmount.getLl_content().setBackgroundResource(R.color.form_moudle);
                        ttvContractLastAmount.getLl_content().setBackgroundResource(R.color.form_moudle);
                        ttvContractPaidAmount.getLl_content().setBackgroundResource(R.color.form_moudle);
                    }
                    if (entity.getPaymentPurDetails() != null && entity.getPaymentPurDetails().size() > 0) {//采购明细不为空时，显示采购信息
                        llPurDetails.setVisibility(View.VISIBLE);
                        purchaseInfoAdapter.setNewData(entity.getPaymentPurDetails());
                        ttvPurchase.getLl_content().setBackgroundResource(R.color.form_moudle);
                        ttvPurchaseAmount.getLl_content().setBackgroundResource(R.color.form_moudle);
                        ttvThisAmount.getLl_content().setBackgroundResource(R.color.form_moudle);
                        ttvLastAmount.getLl_content().setBackgroundResource(R.color.form_moudle);
                    }
                    // Loads the expense types and decides between grid and popup; its completion
                    // also closes the progress opened for getData.
                    initCostType();
                    //设置货币
                    if (StringUtil.isBlank(paymentCurrency.getText())) {
                        if (currencies != null && currencies.size() > 0) {
                            for (NewExpenseHintEntity.CurrencysEntity currency : currencies) {
                                if (currency.getStdMoney() == 1) {
                                    paymentCurrency.setText(currency.getCurrency());
                                    currencyCode = currency.getCurrencyCode();
                                    paymentExchange.setText(currency.getExchangeRate());
                                }
                            }
                        }
                    } else {
                        // With a saved non-standard currency, the foreign bank block is shown.
                        if (currencies != null && currencies.size() > 0) {
                            for (NewExpenseHintEntity.CurrencysEntity currency : currencies) {
                                if (currency.getCurrency().equals(paymentCurrency.getText()) && currency.getStdMoney() != 1) {
                                    llForeign.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }

                    }


                    // When CompanyUtil.KeXing1() is true, the foreign block is always shown with
                    // its client, bank and IBAN fields hidden, whatever the currency.
                    if (CompanyUtil.KeXing1()) {
                        llForeign.setVisibility(View.VISIBLE);
                        tetForeignClient.setVisibility(View.GONE);
                        tetForeignClientAddr.setVisibility(View.GONE);
                        tetForeignBankName.setVisibility(View.GONE);
                        tetForeignBankAccount.setVisibility(View.GONE);
                        tetForeignBankAddr.setVisibility(View.GONE);
                        tetForeignIbanNo.setVisibility(View.GONE);
                        tetForeignIbanAddress.setVisibility(View.GONE);
                    }

                    // Mode 2 gets task menu mode 2; every other mode gets 1.
                    if (type == 2) {
                        setTaskMenuView(PaymentInfoEditActivity.this, 2, taskID, procId, ttvApplicant.getText());
                    } else {
                        setTaskMenuView(PaymentInfoEditActivity.this, 1, taskID, procId, ttvApplicant.getText());
                    }

                    // Menu item 2 is removed when the form cannot be printed.
                    if (!entity.isPrint()) {
                        setMenuGone(2);
                    }

                    // Only when the form allows it can the "received" choice be changed; otherwise
                    // its arrow is removed.
                    if (entity.getIsReceiptOfInv() == 1) {
                        ttvIsRece.setOnClickListener(PaymentInfoEditActivity.this);

                    } else {
                        ttvIsRece.getTv_type2().setCompoundDrawables(null, null, null, null);
                    }

                    // Only with specificexaminer 1 are pay mode, acceptance conclusion and Files
                    // editable; otherwise all three are locked.
                    if (entity.getSpecificexaminer() == 1) {
                        specificexaminer = 1;
                        mType.setOnClickListener(PaymentInfoEditActivity.this);
                        ttvAcceconclusion.setOnClickListener(PaymentInfoEditActivity.this);
                        ppfvView1.setContentEnable("0");
                    } else {
                        mType.setContentEnable("1");
                        ttvAcceconclusion.setContentEnable("1");
                        ppfvView1.setContentEnable("1");
                    }

                }
            }

            @Override
            public void onErro(String id, Exception e) {
                // The error is shown by its id text only; the progress started in start() is
                // closed here.
                dissmisProgress();
                TostUtil.show(id);
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }



    /**
     * Fields come in groups, one case setting visibility and title and a sibling case setting text
     * or a reserve value, so the server's order matters: several cases read text that an earlier
     * case wrote.
     */
    private void initShowView() {
        if (null != lists) {
            for (int i = 0; i < lists.size(); i++) {
                final ViewInfoEntity entity = lists.get(i);
                // Entries without a field name are skipped.
                if (StringUtil.getInstance().isNullStr(entity.getFieldName())) {
                    continue;
                }
                switch (entity.getFieldName()) {
                    case "Remark"://备注


                        setViewShow(entity,vetRemark);
                        setViewHintAndTitle(entity,vetRemark);
                        break;
                    case "InvoiceType"://发票类型


                        setViewHintAndTitle(entity,ttvInvoiceType);
                        // Stores the field's isShow as text; showTax shows the invoice type only
                        // when it is "1".
                        ttvInvoiceType.setReserve1(entity.getIsShow()+"");

                        // A numeric value becomes the invoice type number, and 1 is the VAT case
                        // in showTax.
                        if (!StringUtil.isBlank(entity.getFieldValue()) && StringUtil.isNumeric(entity.getFieldValue())){
                            ttvInvoiceType.setNum(Integer.parseInt(entity.getFieldValue()));
                        }

                        if (EditTypeUtil.getAmountEdit(isEditType)) {
                            ttvInvoiceType.setOnClickListener(this);
                        } else {
                            ttvInvoiceType.setContentEnable("1");
                        }
                        break;
                    case "InvoiceTypeCode"://发票类型code


                        invoiceTypeCode = entity.getFieldValue();
                        // 0 is View.VISIBLE, so a saved code 1004 shows the flight fields.
                        if ("1004".equals(invoiceTypeCode)) {
                            setFlightView(0);//机票
                        }
                        // These codes carry a fixed rate, so the rate stays locked as the invoice
                        // type picker does.
                        if ("1003".equals(invoiceTypeCode) || "1004".equals(invoiceTypeCode)
                                || "1005".equals(invoiceTypeCode)) {
                            tetShuilv.setContentEnable("1");
                        }
                        break;
                    case "InvoiceTypeName"://发票类型Name


                        ttvInvoiceType.setText(entity.getFieldValue());
                        break;
                    case "LocalCyAmount"://本币金额


                        setViewShow(entity,money);
                        setViewHintAndTitle(entity,money);
                        // Setting the text fires the amount watcher, which fills the local amount,
                        // tax and written-out amount.
                        money.setText(entity.getFieldValue());
                        // The loaded amount becomes the baseline for the "may only decrease" rule
                        // and the Amount difference.
                        noUpdateAmount = entity.getFieldValue();
                        break;
                    case "ExpenseDesc"://描述


                        setViewShow(entity,vetDesc);
                        setViewHintAndTitle(entity,vetDesc);
                        break;
                    case "CurrencyCode"://币种代码
                        setViewShow(entity,paymentCurrency);
                        setViewHintAndTitle(entity,paymentCurrency);
                        if (!StringUtil.isBlank(entity.getFieldValue())){
                            currencyCode = entity.getFieldValue();
                        }
                        break;
                    case "Currency"://币种
                        if (!StringUtil.isBlank(entity.getFieldValue())){
                            paymentCurrency.setText(entity.getFieldValue());
                        }
                        break;
                    case "ExchangeRate"://汇率
                        setViewShow(entity,paymentExchange);
                        setViewHintAndTitle(entity,paymentExchange);
                        if (!StringUtil.isBlank(entity.getFieldValue())){
                            paymentExchange.setText(entity.getFieldValue());
                        }
                        break;
                    case "PurAmount"://已申请采购申请金额总计
                       ttvPurchaseAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                        break;
                    case "PurOverAmount"://剩余可用金额
                        // Remaining = available − current local amount, for example 5000 − 1200 =
                        // 3800; this needs TotalAmount or LocalCyAmount earlier in the list.
                        ttvLastAmount.setText(BigDecimalUtil.subtract(entity.getFieldValue(),paymentLocalAmount.getText().replace(",","")));
                        break;
                    case "TotalAmount"://总金额
                        setViewShow(entity,paymentLocalAmount);
                        setViewHintAndTitle(entity,paymentLocalAmount);
                        // The total fills both the purchase and contract "this time" amounts, and
                        // ContractOverAmount reads the contract one.
                        ttvThisAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                        ttvContractThisAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                        break;
                    case "CapitalizedAmount"://大写金额
                        setViewShow(entity,ttvCapAmount);
                        setViewHintAndTitle(entity,ttvCapAmount);
                        break;
                    case "OverBudReason"://超支理由
                        setViewShow(entity,vetOverreason);
                        setViewHintAndTitle(entity,vetOverreason);
                        break;
                    case "EstimatedAmount"://预估金额
                        setViewShow(entity,ttvEsamount);
                        setViewHintAndTitle(entity,ttvEsamount);
                        break;
                    case "FeeAppInfo"://费用申请单信息
                        tlvFeeform.setText(entity.getFieldValue());
                        break;
                    // Number cases show and title the view and keep the number in Reserve1; the
                    // matching Info case sets the visible text.
                    case "FeeAppNumber"://费用申请单号
                        setViewShow(entity,tlvFeeform);
                        setViewHintAndTitle(entity,tlvFeeform);
                        tlvFeeform.setReserve1(entity.getFieldValue());
                        tlvFeeform.setContentEnable("1");
                        break;
                    case "PaymentInfo"://付款申请单信息
                        tlvPaymentForm.setText(entity.getFieldValue());
                        break;
                    case "PaymentNumber"://付款申请单号
                        setViewShow(entity,tlvPaymentForm);
                        setViewHintAndTitle(entity,tlvPaymentForm);
                        tlvPaymentForm.setReserve1(entity.getFieldValue());
                        tlvPaymentForm.setContentEnable("1");
                        break;
                    case "PaymentTyp"://付款(申请单)类型
                        ttvPayType.setText(entity.getFieldValue());
                        break;
                   case "PaymentTypId"://付款申请单id
                        setViewShow(entity,ttvPayType);
                        setViewHintAndTitle(entity,ttvPayType);
                        ttvPayType.setReserve1(entity.getFieldValue());
                        // With amount-edit rights the payment type opens the master data screen
                        // for this field's master id, and the pick returns on request 188.
                        if (EditTypeUtil.getAmountEdit(isEditType)) {
                            ttvPayType.setOnClickListener((view) -> {
                                Bundle bundle = new Bundle();
                                bundle.putInt("MASTERID", entity.getMasterId());
                                bundle.putString("VIEW", entity.getFieldName());
                                bundle.putString("CHOOSEITEM", ttvPayType.getText());
                                startActivityForResult(MasterActivity.class, bundle, 188);
                            });
                        } else {
                            ttvPayType.setContentEnable("1");
                        }
                        break;
                    case "ApplicationType"://申请类型 0.非项目，1：项目
                        setViewShow(entity,ttvApplicationType);
                        setViewHintAndTitle(entity,ttvApplicationType);
                        // "1" is a project application and anything else non-project; Reserve1
                        // keeps the code for later reads.
                        if ("1".equals(entity.getFieldValue())) {
                            ttvApplicationType.setText(getString(R.string.xiangmu));
                            ttvApplicationType.setReserve1("1");
                        } else {
                            ttvApplicationType.setText(getString(R.string.feixiangmu));
                            ttvApplicationType.setReserve1("0");
                        }
                        break;
                    case "IsPayment"://是否对公
                        setViewShow(entity,ttvIsPayment);
                        setViewHintAndTitle(entity,ttvIsPayment);
                        // "1" shows yes and anything else no, with the code kept in Reserve1.
                        if ("1".equals(entity.getFieldValue())) {
                            ttvIsPayment.setText(getString(R.string.yes));
                            ttvIsPayment.setReserve1("1");
                        } else {
                            ttvIsPayment.setText(getString(R.string.no));
                            ttvIsPayment.setReserve1("0");
                        }
                        break;
                    case "Reason"://事由
                        setViewShow(entity,reason);
                        setViewHintAndTitle(entity,reason);
                        break;
                    case "PayAccountName":
                        //付款账户名称
                        accountName = entity.getFieldValue();
                        break;
                    case "PayBankAccount":
                        //付款银行账户
                        bankAccount = entity.getFieldValue();
                        break;
                    case "PayBankName":
                        //付款银行
                        setViewShow(entity,ttvPaymentBank);
                        setViewHintAndTitle(entity,ttvPaymentBank);
                        bankName = entity.getFieldValue();
                        break;
                    case "BudgetSubDate"://要求预算批复时间
                        setViewShow(entity,ttvBudDate);
                        setViewHintAndTitle(entity,ttvBudDate);
                        // Reserve1 keeps the loaded date so nextStep can tell whether it was
                        // changed.
                        ttvBudDate.setReserve1(entity.getFieldValue());
                        break;
                    case "IsReceiptOfInv"://是否收到过发票
                        setViewShow(entity,ttvIsRece);
                        setViewHintAndTitle(entity,ttvIsRece);
                        // Blank or "1" shows received, and any other value shows not received.
                        if (!StringUtil.isBlank(entity.getFieldValue()) && !entity.getFieldValue().equals("1")) {
                            ttvIsRece.setText(getString(R.string.weishoudao));
                        }else{
                            ttvIsRece.setText(getString(R.string.shoudao));
                        }
                        break;
                    case "PaymentDate":
                        setViewShow(entity,date);
                        setViewHintAndTitle(entity,date);
                        break;
                    case "RelateContNo":
                        setViewShow(entity,ttvRelateContNo);
                        setViewHintAndTitle(entity,ttvRelateContNo);
                        // StringUtil.getInt turns the stored contract number into the view's
                        // number.
                        ttvRelateContNo.setNum(StringUtil.getInt(entity.getFieldValue()));
                        break;
                    case "RelateContInfo":

                        ttvRelateContNo.setText(entity.getFieldValue());
                        break;
                    case "RelateContFlowCode":
                        ttvRelateContNo.setReserve1(entity.getFieldValue());
                        break;
                    case "RelateContTotalAmount":
                        setViewShow(entity,ttvRelateContTotalAmount);
                        setViewHintAndTitle(entity,ttvRelateContTotalAmount);
                        break;
                    case "RelateContAmountPaid":
                        setViewShow(entity,ttvRelateContAmountPaid);
                        setViewHintAndTitle(entity,ttvRelateContAmountPaid);
                        break;
                    case "PurchaseNumber":
                        setViewShow(entity,ttvPurchase);
                        setViewHintAndTitle(entity,ttvPurchase);
                        break;
                    case "PurchaseInfo":
                        ttvPurchase.setText(entity.getFieldValue());
                        break;
                    case "ContractName":
                        setViewShow(entity,ttvHeTongform);
                        setViewHintAndTitle(entity,ttvHeTongform);


                        break;
                    case "ContractNo":
                        if (!StringUtil.isBlank(entity.getFieldValue())){
                            item_contract.setSerialNo(entity.getFieldValue());
                        }
                        break;
                    case "ContractAppNumber":
                        if (!StringUtil.isBlank(entity.getFieldValue())){
                            item_contract.setTaskId(Integer.parseInt(entity.getFieldValue()));
                        }
                        break;
                    case "ContractAmount":
                        ttvContractAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                        break;
                    case "ContractOverAmount":
                        // Remaining = over − this time, and paid = contract − over; for example
                        // 10,000 contract, 6,000 over and 1,500 this time give 4,500 and 4,000. It
                        // needs ContractAmount and TotalAmount earlier.
                        ttvContractLastAmount.setText(MoneyUtils.defaultformatMoney(
                                BigDecimalUtil.subtract(entity.getFieldValue(),
                                        ttvContractThisAmount.getText().replace(",",""))));
                                        ttvContractPaidAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.subtract(ttvContractAmount.getText().replace(",",""),entity.getFieldValue())));
                        break;
                    case "ContEffectiveDate":
                        setViewShow(entity,ttvContractOutDate);
                        setViewHintAndTitle(entity,ttvContractOutDate);
                        break;
                    case "ContExpiryDate":
                        setViewShow(entity,ttvContractOutDateEnd);
                        setViewHintAndTitle(entity,ttvContractOutDateEnd);
                        break;
                    case "ContPmtTyp":
                        setViewShow(entity,ttvPayway);
                        setViewHintAndTitle(entity,ttvPayway);
                        break;
                    case "ContPmtTypId":
                        ttvPayway.setReserve1(entity.getFieldValue());
                        break;
                    case "ClientName":
                        setViewShow(entity,ttvClient);
                        setViewHintAndTitle(entity,ttvClient);
                        break;
                    case "ClientId":
                        ttvClient.setReserve1(entity.getFieldValue());
                        break;
                    case "ExpenseCatCode":
                        catcode = entity.getFieldValue();
                        break;
                    case "ExpenseCat":
                        cat = entity.getFieldValue();
                        break;
                    case "ExpenseCode":
                        setViewShow(entity,costType);
                        setViewHintAndTitle(entity,costType);
                        // The type text is cleared here and set by ExpenseType, so that case must
                        // come after this one.
                        costType.setText("");
                        typeCode = entity.getFieldValue();
                        break;
                    case "ExpenseType":
                        costType.setText(entity.getFieldValue());
                        typeName = entity.getFieldValue();

                        break;
                    case "ExpenseIcon":
                        typeIcon = entity.getFieldValue();
                        // With no icon, continue moves on to the next field, so no drawable is
                        // built.
                        if (StringUtil.getInstance().isNullStr(typeIcon)) {
                            continue;
                        }

                        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                       drawable.setBounds(0, 0, 60, 60);

                        costType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        break;
                       case "Beneficiary":
                           setViewShow(entity,company);
                           setViewHintAndTitle(entity,company);
                           beneficiaryEntity.setName(entity.getFieldValue());
                           break;
                       case "BeneficiaryId":
                           beneficiaryEntity.setId(entity.getFieldValue());
                           break;
                       case "VmsCode":
                           setViewShow(entity,ttvVmsCode);
                           setViewHintAndTitle(entity,ttvVmsCode);
                           ttvVmsCode.setText(entity.getFieldValue());
                           break;
                       case "BankAccount"://收款银行账号
                           setViewShow(entity,account);
                           setViewHintAndTitle(entity,account);

                           // Only cashiers may edit the receiving account; getFormMainDate sends
                           // it back only for them.
                           if(isCashier){
                               account.getContent().setEnabled(true);
                           }
                           break;
                       case "DepositBank":
                           setViewShow(entity,ttvClearingBank);
                           setViewHintAndTitle(entity,ttvClearingBank);

                           bankInfoEntity.setClearingBank(entity.getFieldValue());
                           // Cashiers can pick the receiving bank; for others the arrow is
                           // removed.
                           if(isCashier){
                               ttvBankName.setOnClickListener(this);
                           }else{
                               ttvBankName.setNodrawRight();
                           }
                           break;
                       case "BankNo":
                           bankInfoEntity.setClearingBankNo(entity.getFieldValue());
                           break;
                       case "BankCode":
                           bankInfoEntity.setClearingBankCode(entity.getFieldValue());
                           break;
                       case "BankCity":
                           setViewShow(entity,ttvProvince);
                           setViewHintAndTitle(entity,ttvProvince);
                           bankInfoEntity.setCityName(entity.getFieldValue());
                           // City and province both rebuild "province/city", so the text is right
                           // whichever case comes last.
                           ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(),bankInfoEntity.getCityName(),"/"));
                           break;
                       case "BankProvinceCode":
                           bankInfoEntity.setProvinceCode(entity.getFieldValue());
                           break;
                       case "BankProvince":
                           bankInfoEntity.setProvinceName(entity.getFieldValue());
                           ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(),bankInfoEntity.getCityName(),"/"));
                           break;
                       case "BankCityCode":
                           bankInfoEntity.setCityCode(entity.getFieldValue());
                           break;
                       case "BankOutlets":
                           setViewShow(entity,ttvBankName);
                           setViewHintAndTitle(entity,ttvBankName);
                           bankInfoEntity.setBankName(entity.getFieldValue());
                           break;
                       case "CNAPS":
                           bankInfoEntity.setBankNo(entity.getFieldValue());
                           break;
                       case "BnfId":
                           setViewShow(entity,ttvBnf);
                           setViewHintAndTitle(entity,ttvBnf);
                           ttvBnf.setReserve1(entity.getFieldValue());
                           break;
                       case "BnfName":
                           ttvBnf.setText(entity.getFieldValue());
                           break;
                       case "BankHeadOffice":
                           setViewShow(entity,ttvHeadOffice);
                           setViewHintAndTitle(entity,ttvHeadOffice);
                           if (!StringUtil.isBlank(entity.getFieldValue())) {
                               ttvHeadOffice.setText(entity.getFieldValue());
                           }
                           break;

                       case "IbanClientName":
                           setViewShow(entity,tetForeignClient);
                           setViewHintAndTitle(entity,tetForeignClient);
                           break;
                       case "IbanClientAddr":
                           setViewShow(entity,tetForeignClientAddr);
                           setViewHintAndTitle(entity,tetForeignClientAddr);
                           break;
                       case "IbanName":
                           setViewShow(entity,tetForeignBankName);
                           setViewHintAndTitle(entity,tetForeignBankName);
                           break;
                       case "IbanAccount"://国际付款银行账号
                           setViewShow(entity,tetForeignBankAccount);
                           setViewHintAndTitle(entity,tetForeignBankAccount);
                           break;
                       case "IbanAddr":
                           setViewShow(entity,tetForeignBankAddr);
                           setViewHintAndTitle(entity,tetForeignBankAddr);
                           break;
                       case "IbanSwiftCode":

                           setViewShow(entity,tetForeignBankCode);
                           setViewHintAndTitle(entity,tetForeignBankCode);
                           if (!StringUtil.isBlank(entity.getFieldValue())) {
                               tetForeignBankCode.setText(entity.getFieldValue());
                           }

                           break;
                       case "IbanNo":
                           setViewShow(entity,tetForeignIbanNo);
                           setViewHintAndTitle(entity,tetForeignIbanNo);
                           break;
                       case "IbanADDRESS":
                           setViewShow(entity,tetForeignIbanAddress);
                           setViewHintAndTitle(entity,tetForeignIbanAddress);
                           break;
                   case "HasRelateToInvoice"://是否有关联发票
                       setViewShow(entity,setHasRelateToInvoice);
                       setViewHintAndTitle(entity,setHasRelateToInvoice);
                       // A blank value is read as choice 1; other values are parsed as integers.
                       if (StringUtil.isBlank(entity.getFieldValue())) {
                           setHasRelateToInvoice.setCheckId(1);
                       } else {
                           setHasRelateToInvoice.setCheckId(Integer.parseInt(entity.getFieldValue
                                   ()));
                       }
                       break;
                   case "HasInvoice"://是否收到过发票

                       setViewShow(entity,setHasinvoice);
                       setViewHintAndTitle(entity,setHasinvoice);
                       // The title comes from the field description, even when it is blank.
                       setHasinvoice.setTitle(entity.getDescription());
                       if (StringUtil.isBlank(entity.getFieldValue())) {
                           setHasinvoice.setCheckId(1);
                       } else {
                           setHasinvoice.setCheckId(Integer.parseInt(entity.getFieldValue
                                   ()));
                       }
                       break;
                   case "NoInvReason":
                       setHasinvoice.setTvReason(entity.getFieldValue());
                       break;
                   case "IsDeptBearExps"://是否部门承担费用

                       setViewShow(entity,ttvIsDeptBearExps);
                       setViewHintAndTitle(entity,ttvIsDeptBearExps);
                       // When shown, "0" reads no and anything else yes; when hidden it always
                       // reads yes.
                       if (entity.getIsShow() == 1) {
                           if ("0".equals(entity.getFieldValue())) {
                               ttvIsDeptBearExps.setText(getString(R.string.no));
                           } else {
                               ttvIsDeptBearExps.setText(getString(R.string.yes));
                           }
                       } else {
                           ttvIsDeptBearExps.setText(getString(R.string.yes));
                       }
                       break;
                   case "AccountItemCode"://科目编码

                       ttvAccountItem.setReserve1(entity.getFieldValue());
                       break;
                   case "AccountItem":
                       setViewShow(entity,ttvAccountItem);
                       setViewHintAndTitle(entity,ttvAccountItem);
                       // The account item opens its picker only when EditTypeUtil allows editing
                       // it; otherwise it is locked.
                       if (!EditTypeUtil.getAccountItemEdit(isEditType)) {
                           ttvAccountItem.setContentEnable("1");
                       } else {
                           ttvAccountItem.setOnClickListener(this);
                       }
                       break;
                   case "Attachments":


                       ppfvView.setData(entity);
                       break;

                   // All ten reserved fields go to the same view, which also supplies their values
                   // in getValuesFromKey.
                   case "Reserved1":
                       reserved.setReserved(entity);
                       break;
                   case "Reserved2":
                       reserved.setReserved(entity);
                       break;
                   case "Reserved3":
                       reserved.setReserved(entity);
                       break;
                   case "Reserved4":
                       reserved.setReserved(entity);
                       break;
                   case "Reserved5":
                       reserved.setReserved(entity);
                       break;
                   case "Reserved6":
                       reserved.setReserved(entity);
                       break;
                   case "Reserved7":
                       reserved.setReserved(entity);
                       break;
                   case "Reserved8":
                       reserved.setReserved(entity);
                       break;
                   case "Reserved9":
                       reserved.setReserved(entity);
                       break;
                   case "Reserved10":
                       reserved.setReserved(entity);
                       break;
                    case "FirstHandlerUserId":
                        if (!StringUtil.getInstance().isNullStr(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerUserId(entity.getFieldValue());
                        }
                        break;
                    case "FirstHandlerUserName":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerUserName(entity.getFieldValue());
                            approver.setApproverName(entity.getFieldValue());
                        }
                        break;
                    case "FirstHandlerPhotoGraph":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerPhotoGraph(entity.getFieldValue());
                        }
                        // The approver head is set from the field even when its value is blank.
                        approver.setApproverHead(entity);
                        break;
                    case "FirstHandlerGender":
                        approver.setGender(entity);
                        break;
                    case "JobTitleCode":
                        saveHelp.setJobTitleCode(entity.getFieldValue());
                        break;
                    case "JobTitle":
                        saveHelp.setJobTitle(entity.getFieldValue());
                        break;
                    case "RequestorAccount":
                        saveHelp.setRequestorAccount(entity.getFieldValue());
                        break;
                    case "Requestor":
                        ttvApplicant.setText(entity.getFieldValue());
                        saveHelp.setRequestor(entity.getFieldValue());
                        break;
                    case "RequestorHRID":
                        saveHelp.setRequestorHRID(entity.getFieldValue());
                        break;
                    case "RequestorDeptId":
                        setViewShow(entity,dept);
                        dept.setTitle(entity.getDescription());
                        saveHelp.setRequestorDeptId(entity.getFieldValue());
                        break;
                    case "RequestorDept":
                        dept.setText(entity.getFieldValue());
                        saveHelp.setRequestorDept(entity.getFieldValue());
                        break;
                    case "RequestorDate":
                        saveHelp.setRequestorDate(entity.getFieldValue());
                        break;
                    case "CompanyId":
                        saveHelp.setCompanyId(entity.getFieldValue());
                        break;
                    case "ApprovalMode":
                        setViewShow(entity,approver);
                        // A shown approver becomes required; checkText then demands both
                        // first-handler id and name.
                        if (entity.getIsShow() == 1) {
                            viewList.add(approver);
                        }
                        break;
                    case "ProjId":
                        setViewShow(entity,projectName);
                        setViewHintAndTitle(entity,projectName);
                        // The visible name comes from ProjName, which must come later; only a
                        // non-blank id is parsed.
                        projectName.setText("");
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            projsEntity.setId(Integer.parseInt(entity.getFieldValue()));
                        }
                        break;
                    case "ProjName":
                        projectName.setText(entity.getFieldValue());
                        projsEntity.setProjName(entity.getFieldValue());
                        break;
                    case "ProjMgrUserId":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            projsEntity.setProjMgrUserId(entity.getFieldValue());
                        }
                        break;
                    case "ProjMgr":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            projsEntity.setProjMgr(entity.getFieldValue());
                        }
                        break;
                    case "ProjectActivityLv1":
                        projectActivityLv1 = StringUtil.getInt(entity.getFieldValue());
                        break;
                    case "ProjectActivityLv1Name":
                        setViewShow(entity,ttvProjActivity);
                        setViewHintAndTitle(entity,ttvProjActivity);
                        projectActivityLv1Name = entity.getFieldValue();
                        break;
                    case "ProjectActivityLv2":
                        projectActivityLv2 = StringUtil.getInt(entity.getFieldValue());
                        break;
                    case "ProjectActivityLv2Name":
                        projectActivityLv2Name = entity.getFieldValue();
                        // Joins the two level names as "Lv1/Lv2", so ProjectActivityLv1Name must
                        // come earlier.
                        ttvProjActivity.setText(StringUtil.addStr(projectActivityLv1Name,projectActivityLv2Name,"/"));
                        break;
                    case "ShareDeptIds":
                        shareDeptIds = entity.getFieldValue();
                        break;
                    case "CcUsersId":
                        ttvCc.setReserve1(entity.getFieldValue());
                        break;
                    case "CcUsersName":
                        setViewShow(entity,ttvCc);
                        ttvCc.setTitle(entity.getDescription());
                        ttvCc.setText(entity.getFieldValue());
                        break;
                    case "Files":
                        ppfvView1.setData(entity);
                        break;
                    case "RefInvoiceAmount":
                        setViewShow(entity,tetRefAmount);
                        setViewHintAndTitle(entity,tetRefAmount);
                        break;

                    case "RefInvoiceType":
                        setViewShow(entity,ttvRefInvoiceType);
                        setViewHintAndTitle(entity,ttvRefInvoiceType);
                        ttvRefInvoiceType.setNum(StringUtil.getInt(entity.getFieldValue()));
                        break;
                    case "RefInvoiceTypeName":
                        ttvRefInvoiceType.setText(entity.getFieldValue());
                        break;
                    case "RefInvoiceTypeCode":
                        ttvRefInvoiceType.setReserve1(entity.getFieldValue());
                        break;

                    case "RefTaxRate":
                        setViewShow(entity,ttvRefShuilv);
                        setViewHintAndTitle(entity,ttvRefShuilv);
                        break;
                    case "RefTax":
                        setViewShow(entity,tetRefShuie);
                        setViewHintAndTitle(entity,tetRefShuie);
                        break;
                    case "RefExclTax":
                        setViewShow(entity,tetRefNoshuie);
                        setViewHintAndTitle(entity,tetRefNoshuie);
                        break;

                    case "RelationFormInfo":
                        setViewShow(entity,tlvRelationForm);
                        tlvRelationForm.setTitle(entity.getDescription());
                        tlvRelationForm.setText(entity.getFieldValue());
                        break;
                    case "RelationFormTaskIds":
                        tlvRelationForm.setReserve1(entity.getFieldValue());
                        break;
                    case "RelationFormFlowCodes":
                        tlvRelationForm.setReserve2(entity.getFieldValue());
                        break;

                    case "AirTicketPrice"://机票
                        // These four writes fire the flight watchers, which recompute the airline
                        // fee; a later AirlineFuelFee entry then puts back the saved fee.
                        tetAirTicketPrice.setText(entity.getFieldValue());
                        break;
                    case "FuelSurcharge"://燃油费
                        tetFuelSurcharge.setText(entity.getFieldValue());

                        break;
                    case "DevelopmentFund"://民航发展基金
                        tetDevelopmentFund.setText(entity.getFieldValue());

                        break;
                    case "OtherTaxes"://其他税金
                        tetOtherTaxes.setText(entity.getFieldValue());

                        break;
                    case "TaxRate"://费用适用税率
                        setViewShow(entity,tetShuilv);
                        setViewHintAndTitle(entity,tetShuilv);
                        // Stores isShow as text; showTax shows the tax rate only for "1".
                        tetShuilv.setReserved1(entity.getIsShow()+"");
                        break;

                    case "Tax"://税金
                        // The tax row is only forced visible here; showTax can hide it again for a
                        // non-VAT invoice.
                        if(entity.getIsShow()==1){
                            llShuie.setVisibility(View.VISIBLE);

                        }
                        setViewHintAndTitle(entity,ttvShuie);
                        // Setting the tax fires its watcher, which computes the tax-free amount; a
                        // later ExclTax entry overwrites it with the saved value.
                        ttvShuie.setText(entity.getFieldValue());
                        ttvShuie.setReserved1(entity.getIsShow()+"");
                        break;
                    case "AirlineFuelFee"://航机建设费
                        tetAirlineFuelFee.setText(entity.getFieldValue());
                        break;
                    case "ExclTax"://不含税金额

                        setViewShow(entity,ttvNoshuie);
                        setViewHintAndTitle(entity,ttvNoshuie);
                        ttvNoshuie.setText(entity.getFieldValue());
                        // Stores isShow as text; showTax shows the tax-free amount only for "1".
                        ttvNoshuie.setReserve1(entity.getIsShow()+"");
                        break;

                    case "PayMode"://付款方式
                        setViewShow(entity,mType);
                        setViewHintAndTitle(entity,mType);
                        // The pay mode text is kept on the entity, which a pick on request 0
                        // replaces.
                        paymentTypeEntity.setPayMode(entity.getFieldValue());
                        break;
                    case "PayCode"://付款方式代码

                        paymentTypeEntity.setPayCode(entity.getFieldValue());
                        break;
                    case "AcceconclusionId"://签收结论
                        setViewShow(entity,ttvAcceconclusion);
                        setViewHintAndTitle(entity,ttvAcceconclusion);
                        // The conclusion id is kept in Reserve1 and the name is set by the next
                        // case.
                        ttvAcceconclusion.setReserve1(entity.getFieldValue());
                        break;
                    case "AcceconclusionName"://签收结论
                        ttvAcceconclusion.setText(entity.getFieldValue());
                        break;
                    default:
                        break;


                }
            }
        }
    }


    /**
     * isShow 0 hides and 1 shows; any other value, or a null entity or view, leaves the layout's
     * visibility.
     */
    private void setViewShow(ViewInfoEntity entity, View ttvAmount) {
        if (entity == null || ttvAmount == null) {
            return;
        }
        switch (entity.getIsShow()) {
            case 0:
                ttvAmount.setVisibility(View.GONE);
                break;
            case 1:
                ttvAmount.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * The first matching type sets title and text, and a blank description or value leaves the old
     * one. Only date views and unlisted view types join the required list when isRequired is 1.
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, View ttvAmount) {
        if (ttvAmount instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) ttvAmount).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) ttvAmount).setText(entity.getFieldValue());
            }
        } else if (ttvAmount instanceof TitleListView) {

            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleListView) ttvAmount).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleListView) ttvAmount).setText(entity.getFieldValue());
            }

        } else if (ttvAmount instanceof TitleEditText) {

            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) ttvAmount).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) ttvAmount).setText(entity.getFieldValue());
            }

        } else if (ttvAmount instanceof TitleEditTextAmount) {

            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditTextAmount) ttvAmount).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditTextAmount) ttvAmount).setText(entity.getFieldValue());
            }

        } else if (ttvAmount instanceof TitleEditTextFuAmount) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditTextFuAmount) ttvAmount).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditTextFuAmount) ttvAmount).setText(entity.getFieldValue());
            }

        } else if (ttvAmount instanceof DateAndTimeView) {

            if (!StringUtil.isBlank(entity.getDescription())) {
                ((DateAndTimeView) ttvAmount).setTitle(entity.getDescription());
            }
            if (entity.getIsRequired() == 1) {
                viewList.add(ttvAmount);
            }
        } else if (ttvAmount instanceof TextView) {

            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TextView) ttvAmount).setText(entity.getFieldValue());
            }
        } else if (ttvAmount instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) ttvAmount).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((VoiceEditText) ttvAmount).setText(entity.getFieldValue());
            }
        } else {
            if (entity.getIsRequired() == 1) {
                viewList.add(ttvAmount);
            }
        }
    }


    /**
     * 显示税相关
     */
    public void showTax() {

        // Without expense types or a chosen typeCode, the rate, reference invoice type and code
        // are cleared and every tax widget hidden.
        if (expenseCodetities == null || expenseCodetities.size() <= 0 || StringUtil.isBlank(typeCode)) {
            tetShuilv.setText("");
            ttvInvoiceType.setVisibility(View.GONE);
            ttvRefInvoiceType.setText("");
            ttvRefInvoiceType.setNum(0);
            invoiceTypeCode = "";
            tetShuilv.setVisibility(View.GONE);
            llShuie.setVisibility(View.GONE);
            ttvNoshuie.setVisibility(View.GONE);
        } else {
            // Entries before the match hide the tax widgets, and the match shows or hides them and
            // stops; with no match everything stays hidden.
            for (ExpenseTypeEntity item : expenseCodetities) {
                if (item.getExpenseCode().equals(typeCode)) {

                    // VAT (number 1) shows each tax widget whose isShow flag is "1"; widgets with
                    // another flag keep the hidden state set above.
                    if (ttvInvoiceType.getNum() == 1) {//增值税发票
                        if (ttvInvoiceType.getReserve1() != null && ttvInvoiceType.getReserve1().equals("1")) {
                            ttvInvoiceType.setVisibility(View.VISIBLE);
                        }
                        if (tetShuilv.getReserved1() != null && tetShuilv.getReserved1().equals("1")) {
                            tetShuilv.setVisibility(View.VISIBLE);
                        }
                        if (ttvShuie.getReserved1() != null && ttvShuie.getReserved1().equals("1")) {
                            llShuie.setVisibility(View.VISIBLE);
                        }
                        if (ttvNoshuie.getReserve1() != null && ttvNoshuie.getReserve1().equals("1")) {
                            ttvNoshuie.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Any other invoice type clears the rate and tax and hides them; the
                        // invoice type itself still shows when its flag is "1".
                        if (ttvInvoiceType.getReserve1() != null && ttvInvoiceType.getReserve1().equals("1")) {
                            ttvInvoiceType.setVisibility(View.VISIBLE);
                        }
                        tetShuilv.setText("");
                        ttvShuie.setText("");
                        tetShuilv.setVisibility(View.GONE);
                        llShuie.setVisibility(View.GONE);
                        ttvNoshuie.setVisibility(View.GONE);
                    }
                    break;
                } else {
                    ttvInvoiceType.setVisibility(View.GONE);
                    tetShuilv.setVisibility(View.GONE);
                    llShuie.setVisibility(View.GONE);
                    ttvNoshuie.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * 检查数据
     *
     * @param viewList
     * @return 都填了钰数据返回true
     */
    public boolean checkText(List<View> viewList) {
        // When a non-zero estimate is shown and the amount exceeds it, the over-budget reason is
        // required if visible; for example estimate 500 and amount 800 require it.
        if (ttvEsamount.getVisibility() == View.VISIBLE &&
                !StringUtil.isBlank(ttvEsamount.getText()) &&
                !StringUtil.isZero(ttvEsamount.getText())) {
            if (BigDecimalUtil.newBigdecimal(ttvEsamount.getText()).compareTo(BigDecimalUtil.newBigdecimal(money.getText())) == -1) {
                //实际金额超出预估金额
                if (vetOverreason.getVisibility() == View.VISIBLE && StringUtil.isBlank(vetOverreason.getText())) {

                    TostUtil.show(getString(R.string.approve_please_hint) + vetOverreason.getTitle());
                    return false;
                }
            }
        }

        // Reserved required views go into the field list; the loop below walks the list passed in,
        // which includes them only when it is that same list.
        this.viewList.addAll(reserved.getIsRequired());

        // Stops at the first empty required view and names it in a toast; an approver entry needs
        // both first-handler id and name.
        for (View v : viewList) {
            if (v instanceof TitleTextView) {
                TitleTextView view = (TitleTextView) v;
                if (view.getText() == null || view.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + view.getTitle());
                    return false;
                }
            } else if (v instanceof TitleEditText) {
                TitleEditText view = (TitleEditText) v;
                if (view.getText() == null || view.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + view.getTitle());
                    return false;
                }
            } else if (v instanceof ReservedChildView) {
                ReservedChildView rcvTime = (ReservedChildView) v;
                if (StringUtil.isBlank(rcvTime.getText())) {
                    TostUtil.show(rcvTime.getToastHint());
                    return false;
                }
            } else if (v instanceof PhotoPickerAndFileView) {
                PhotoPickerAndFileView ppfv = (PhotoPickerAndFileView) v;
                if (ppfv.getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ppfv.getTitle());
                    return false;
                }
            } else if (v == approver) {
                if (StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())
                        || StringUtil.isBlank(saveHelp.getFirstHandlerUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (v instanceof VoiceEditText) {
                VoiceEditText view = (VoiceEditText) v;
                if (view.getText() == null || view.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + view.getTitle());
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * The form data holds one main table entry, built by getFormMainDate.
     */
    public FormDataEntity getDateFormLocal() {
        FormDataEntity dataEntity = new FormDataEntity();
        dataEntity.addFormMainEntity(getFormMainDate());
        return dataEntity;
    }


    /**
     * Checks the amount rules, packs the edits into a TravelReviewEditEntity and sends it for the
     * budget check; type 1 leads to approval and 2 to payment.
     */
    public void bpmJudgebudget(int type) {
        // Each check starts without the over-budget flag; dealJudge sets it again if needed.
        isOverBud = 0;
        if (isAllowExpand == 0) {
            // Rejects when loaded − current < 0: 1000 loaded and 1200 now gives −200 and a toast,
            // while 800 passes.
            if (BigDecimalUtil.newBigdecimal(noUpdateAmount).subtract(BigDecimalUtil.newBigdecimal(money.getText().replace(",", ""))).compareTo(BigDecimalUtil.newBigdecimal("0")) == -1) {
                TostUtil.show("总金额只能改小");
                return;
            }
        }
        // Shares must add up to the amount, so 1000 against a share total of 990 is rejected.
        if (csvDetails.getVisibility() == View.VISIBLE && csvDetails.getDataSize() > 0 && isSameShareAMT == 0) {
            if (!StringUtil.isBlank(csvDetails.getTotalAmount()) &&
                    BigDecimalUtil.compareTo(money.getText().replace(",", ""), csvDetails.getTotalAmount()) != 0) {
                TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
                return;
            }
        }
        TravelReviewEditEntity editEntity = new TravelReviewEditEntity();

        editEntity.setAccountItem(ttvAccountItem.getText());
        editEntity.setAccountItemCode(ttvAccountItem.getReserve1());
        editEntity.setCostCenter(fuivData.getCostCenter());
        editEntity.setCostCenterId(fuivData.getCostCenterId() + "");
        editEntity.setProjId(projsEntity.getId() + "");
        editEntity.setProjName(projsEntity.getProjName());
        editEntity.setTaskId(taskID + "");
        editEntity.setFlowCode("F0009");
        editEntity.setTotalAmount(StringUtil.getIntString(paymentLocalAmount.getText().replace(",", "")));
        editEntity.setCapitalizedAmount(ttvCapAmount.getText());
        editEntity.setAmountPayable(StringUtil.getIntString(money.getText().replace(",", "")));
        editEntity.setExchangeRate(paymentExchange.getText());
        editEntity.setTaxRate(tetShuilv.getText());
        editEntity.setTax(ttvShuie.getText());
        editEntity.setExclTax(ttvNoshuie.getText().replace(",", ""));

        // Amount is the reduction, loaded − current; for example 1000 − 800 = 200.
        editEntity.setAmount(BigDecimalUtil.newBigdecimal(noUpdateAmount).subtract(BigDecimalUtil.newBigdecimal(money.getText().replace(",", ""))).toString());
        editEntity.setDetailForms(null);

        //费用分摊
        editEntity.setExpenseShare(csvDetails.getListData());

        editEntity.setExpenseCatCode(catcode);
        editEntity.setExpenseCode(typeCode);
        editEntity.setExpenseType(typeName);
        editEntity.setProjectActivityLv1(projectActivityLv1 + "");
        editEntity.setProjectActivityLv1Name(projectActivityLv1Name);
        editEntity.setProjectActivityLv2(projectActivityLv2 + "");
        editEntity.setProjectActivityLv2Name(projectActivityLv2Name);
        editEntity.setPaymentExpDetails(new Gson().toJson(paymentExpDetails));
        editEntity.setPaymentTyp(ttvPayType.getText());
        editEntity.setPaymentTypId(StringUtil.getIntString(ttvPayType.getReserve1()));
        editEntity.setInvoiceType(ttvInvoiceType.getNum() + "");
        editEntity.setInvoiceTypeCode(StringUtil.getNullString(invoiceTypeCode));
        editEntity.setInvoiceTypeName(ttvInvoiceType.getText());
        editEntity.setAirlineFuelFee(StringUtil.getNullString(tetAirlineFuelFee.getText()));
        editEntity.setAirTicketPrice(StringUtil.getNullString(tetAirTicketPrice.getText()));
        editEntity.setDevelopmentFund(StringUtil.getNullString(tetDevelopmentFund.getText()));
        editEntity.setFuelSurcharge(StringUtil.getNullString(tetFuelSurcharge.getText()));
        editEntity.setOtherTaxes(StringUtil.getNullString(tetOtherTaxes.getText()));

        //编辑明细
        List<TravelReviewEditEntity.DetailForms> detailForms = new ArrayList<>();
        // Each detail row is copied field by field into the edit form, including the three account
        // item slots.
        for (DetailEntity item : paymentExpDetails) {
            TravelReviewEditEntity.DetailForms forms = new TravelReviewEditEntity.DetailForms();
            forms.setGridOrder(item.getGridOrder() + "");
            forms.setExchangeRate(item.getExchangeRate() + "");
            forms.setAmount(item.getAmount().toString());
            forms.setLocalCyAmount(item.getLocalCyAmount() + "");
            forms.setTax(item.getTax() + "");
            forms.setExclTax(item.getExclTax() + "");
            forms.setTaxRate(item.getTaxRate() + "");
            forms.setInvCyPmtExchangeRate(item.getInvCyPmtExchangeRate());
            forms.setInvPmtAmount(item.getInvPmtAmount());
            forms.setInvPmtTax(item.getInvPmtTax());
            forms.setInvPmtAmountExclTax(item.getInvPmtAmountExclTax());
            forms.setExpenseCat(item.getExpenseCat());
            forms.setExpenseCatCode(item.getExpenseCatCode());
            forms.setExpenseCode(item.getExpenseCode());
            forms.setExpenseIcon(item.getExpenseIcon());
            forms.setExpenseType(item.getExpenseType());
            forms.setInvoiceType(item.getInvoiceType());
            forms.setInvoiceTypeCode(item.getInvoiceTypeCode());
            forms.setInvoiceTypeName(item.getInvoiceTypeName());
            forms.setAirlineFuelFee(item.getAirlineFuelFee());
            forms.setAirTicketPrice(item.getAirTicketPrice());
            forms.setDevelopmentFund(item.getDevelopmentFund());
            forms.setOtherTaxes(item.getOtherTaxes());
            forms.setFuelSurcharge(item.getFuelSurcharge());
            forms.setAccountItem(item.getAccountItem());
            forms.setAccountItemCode(item.getAccountItemCode());
            forms.setAccountItemAmount(item.getAccountItemAmount());
            forms.setAccountItem2(item.getAccountItem2());
            forms.setAccountItemCode2(item.getAccountItemCode2());
            forms.setAccountItemAmount2(item.getAccountItemAmount2());
            forms.setAccountItem3(item.getAccountItem3());
            forms.setAccountItemCode3(item.getAccountItemCode3());
            forms.setAccountItemAmount3(item.getAccountItemAmount3());
            detailForms.add(forms);
        }

        editEntity.setDetailForms(detailForms);
        //雪球
        if (specificexaminer == 1) {
            XueQiuDataEntity xueQiuDataEntity = new XueQiuDataEntity();
            xueQiuDataEntity.setPayCode(paymentTypeEntity.getPayCode());
            xueQiuDataEntity.setPayMode(paymentTypeEntity.getPayMode());
            xueQiuDataEntity.setAcceconclusionId(ttvAcceconclusion.getReserve1());
            xueQiuDataEntity.setAcceconclusionName(ttvAcceconclusion.getText());
            ppfvView1.getUploadImages(list -> {
                xueQiuDataEntity.setFiles(list);
                String xueqiuData = new Gson().toJson(xueQiuDataEntity);
                editEntity.setXueqiudata(xueqiuData);
                bpmJudgebudgetData(editEntity, type);
            });
        } else {
            editEntity.setXueqiudata(null);
            bpmJudgebudgetData(editEntity, type);
        }

    }


    /**
     * Sends the packed edits for the budget and limit verdict; the code passed in is handed on to
     * nextStep.
     */
    public void bpmJudgebudgetData(final TravelReviewEditEntity filterMustData, final int code) {
        NetAPI.bpmJudgebudget(filterMustData.toJson(), new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {
                ClaimLimitEntity entity = new Gson().fromJson(response, ClaimLimitEntity.class);
                // A response that parses to null means no limits: the flag stays 0 and the flow
                // goes straight on.
                if (entity != null) {
                    isOverBud = 0;
                    dealJudge(entity, code, filterMustData);
                } else {
                    filterMustData.setIsOverBud(0);
                    isOverBud = 0;
                    nextStep(code, filterMustData.toJson());
                }
            }

            @Override
            public void onErro(String errorcode, Exception e) {
                // On error only the progress is closed, and the form stays on screen.
                dissmisProgress();
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }


    /**
     * Types 1, 2 and 3 are hard stops that show a dialog and end the flow; type 0 records any
     * overruns as soft warnings, sets the flag and continues to nextStep.
     */
    private void dealJudge(ClaimLimitEntity entity, int code, TravelReviewEditEntity entity2) {
        String expenseType;
        if (entity != null) {
            switch (entity.getType()) {
                case 2:
                    String budgetDetailInfo = "";
                    // Builds one line per budget overrun as cost center, expense type and amount.
                    for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity tmpBdgetEntity : entity.getBudgetLimitJudge().getDetails()) {
                        budgetDetailInfo += tmpBdgetEntity.getCostCenter() + "-" + tmpBdgetEntity.getExpenseType() + "超出预算" + tmpBdgetEntity.getAmount() + "元" + "\n";
                    }
                    // The trailing newline is removed, so "A-B…100元\n" becomes one clean line.
                    showDialog(budgetDetailInfo.endsWith("\n") ? budgetDetailInfo.substring(0, budgetDetailInfo.length() - 1) : budgetDetailInfo);

                    break;
                case 3:
                    String proDetailInfo = "";
                    if (entity.getProjLimitJudge() != null) {
                        if (entity.getProjLimitJudge().getDetails() != null) {
                            for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail tmpBdgetEntity : entity.getProjLimitJudge().getDetails()) {
                                // Each project line starts with "project/type" and ends with the
                                // amount.
                                expenseType = StringUtil.addStr(tmpBdgetEntity.getProjName(), tmpBdgetEntity.getExpenseType(), "/");
                                proDetailInfo += expenseType + tmpBdgetEntity.getAmount().toString() + "元" + "\n";
                            }
                        }
                    }
                    showDialog(proDetailInfo.endsWith("\n") ? proDetailInfo.substring(0, proDetailInfo.length() - 1) : proDetailInfo);
                    break;
                case 0:
                    // A claim limit result in the soft case sets the over-budget flag on both the
                    // entity and the screen.
                    overlimit = "";
                    if (entity.getClaimLimitJudge() != null) {
                        overlimit = entity.getClaimLimitJudge().getAmount().toString();
                        entity2.setIsOverBud(1);
                        isOverBud = 1;
                    }
                    budgetInfo = "";
                    projbudinfo = "";
                    projbuddata = "";
                    if (entity.getProjLimitJudge() != null) {
                        if (entity.getProjLimitJudge().getDetails() != null && entity.getProjLimitJudge().getDetails().size() != 0) {
                            for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail tmpProJudger : entity.getProjLimitJudge().getDetails()) {
                                // projbuddata sums the project overrun amounts, and projbudinfo
                                // joins one ";"-ended entry per project.
                                projbuddata = BigDecimalUtil.add(projbuddata, tmpProJudger.getAmount());
                                expenseType = StringUtil.addStr(tmpProJudger.getProjName(), tmpProJudger.getExpenseType(), "/");
                                projbudinfo += expenseType + tmpProJudger.getAmount().toString() + "元;";
                            }
                            entity2.setIsOverBud(1);
                            isOverBud = 1;
                        }
                    }
                    String proDetailInfo2 = "";
                    if (entity.getBudgetLimitJudge() != null) {
                        if (entity.getBudgetLimitJudge().getDetails() != null && entity.getBudgetLimitJudge().getDetails().size() != 0) {
                            for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity tmpBdgetEntity : entity.getBudgetLimitJudge().getDetails()) {
                                proDetailInfo2 += tmpBdgetEntity.getCostCenter() + "-" + tmpBdgetEntity.getExpenseType() + "超出预算" + tmpBdgetEntity.getAmount() + "元" + "\n";
                            }
                            // budgetInfo keeps its trailing newline, unlike the dialog text.
                            budgetInfo = proDetailInfo2;
                            entity2.setIsOverBud(1);
                            isOverBud = 1;
                        }
                    }
                    // entity2 now carries IsOverBud, and the main data built in nextStep reads the
                    // updated isOverBud.
                    nextStep(code, entity2.toJson());
                    break;
                case 1:
                    showDialog("超出本月报销额度" + entity.getClaimLimitJudge().getAmount().toString() + "元");
                    break;
            }
        }
    }


    /**
     * Code 2 pays and code 1 opens the approval screen; the progress from the budget check is
     * closed first.
     */
    public void nextStep(int code, String json) {
        dissmisProgress();
        switch (code) {
            case 2:
                // Users with online pay go to the batch pay screen and this screen closes; others
                // pay directly.
                if (UserHelper.getInstance().getUserInfoEntity().isOnlinePay()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", taskID + "");
                    startActivity(BatchPayActivity.class, bundle);
                    finish();
                } else {
                    LogUtil.E("修改数据", json);
                    pay(json);
                }
                break;
            case 1:
                // The last value is 0 when the budget date still equals the loaded date in
                // Reserve1 and 1 when it was changed.
                AgreeFormActivity.launchForResult(this, "F0009", taskID, procId, getDateFormLocal().toJson(), flowguid, json, new Gson().toJson(new CommonFieldEntity(ttvBudDate.getText().equals(ttvBudDate.getReserve1()) ? 0 : 1)));
                break;
        }
    }



    /**
     * Sends approval and payment in one request with the main data built now; success shows the
     * server's message and closes the screen.
     */
    public void pay(String json) {
        final String data = getDateFormLocal().toJson();
        NetAPI.bpmpay("同意", "F0009", "", taskID, procId, data, "", json, new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean response) {
                TostUtil.show(response.getMsg());
                finish();
            }

            @Override
            public void onErro(String errorcode, Exception e) {
                // Error 1001 opens the new-approval dialog for this flow; any other code is shown
                // as text.
                if (errorcode.equals("1001")) {
                    new ChooseNewApprovalDialog(PaymentInfoEditActivity.this, flowguid, procId + "").show();
                } else {
                    TostUtil.show(errorcode);
                }
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }



    /**
     * Names and values are added in pairs so their indexes match. The first names are resolved
     * through getValuesFromKey; the rest are read directly.
     */
    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity formDateEntity = new FormMainDateEntity();
        formDateEntity.setTableName("Sa_PaymentApp");
        List<String> names = new ArrayList<>();
        names.add("FirstHandlerUserId");
        names.add("FirstHandlerUserName");
        // BudgetSubDate is sent only while its field is visible.
        if (ttvBudDate.getVisibility() == View.VISIBLE) {
            names.add("BudgetSubDate");
        }
        List<String> values = new ArrayList<>();
        for (String str : names) {
            // A null value stays null in the list, and other values are turned into text.
            if (getValuesFromKey(str) != null) {
                values.add("" + getValuesFromKey(str));
            } else {
                values.add(null);
            }
        }
        names.add("PaymentNumber");
        values.add(StringUtil.getIntString(tlvPaymentForm.getReserve1()));

        names.add("PaymentInfo");
        values.add(tlvPaymentForm.getText());

        names.add("IsReceiptOfInv");
        // Only the exact "not received" text gives "0"; any other text, blank included, gives "1".
        values.add(ttvIsRece.getText().equals(getString(R.string.weishoudao)) ? "0" : "1");

        names.add("ShareDeptIds");
        values.add(shareDeptIds);

        names.add("PayBankName");
        values.add(ttvPaymentBank.getText());

        names.add("PayAccountName");
        values.add(accountName);

        names.add("PayBankAccount");
        values.add(bankAccount);


        names.add("IsOverBud");
        values.add(isOverBud + "");

        names.add("RefInvoiceAmount");
        values.add(StringUtil.getIntString(tetRefAmount.getText()));

        names.add("RefInvoiceType");
        values.add(ttvRefInvoiceType.getNum() + "");
        names.add("RefInvoiceTypeName");
        values.add(ttvRefInvoiceType.getText());
        names.add("RefInvoiceTypeCode");
        values.add(ttvRefInvoiceType.getReserve1());

        names.add("RefTaxRate");
        values.add(StringUtil.getIntString(ttvRefShuilv.getText()));

        names.add("RefTax");
        values.add(StringUtil.getIntString(tetRefShuie.getText()));

        names.add("RefExclTax");
        values.add(StringUtil.getIntString(tetRefNoshuie.getText()));
        // The receiving bank block is sent only for cashiers, who are the only ones able to change
        // it.
        if (isCashier) {
            names.add("BankAccount");
            values.add(account.getText());

            names.add("DepositBank");
            values.add(ttvClearingBank.getText());

            names.add("BankNo");
            values.add(bankInfoEntity.getClearingBankNo());

            names.add("BankCode");
            values.add(bankInfoEntity.getClearingBankCode());

            names.add("CNAPS");
            values.add(bankInfoEntity.getBankNo());

            names.add("BankOutlets");
            values.add(bankInfoEntity.getBankName());

            names.add("BankProvinceCode");
            values.add(bankInfoEntity.getProvinceCode());

            names.add("BankProvince");
            values.add(bankInfoEntity.getProvinceName());

            names.add("BankCityCode");
            values.add(bankInfoEntity.getCityCode());

            names.add("BankCity");
            values.add(bankInfoEntity.getCityName());
        }
        formDateEntity.setFieldNames(names);
        formDateEntity.setFieldValues(values);
        return formDateEntity;
    }


    /**
     * Maps a field name to the screen's current value. Amount fields lose their commas and blank
     * ones give null; names not listed fall back to the reserved view, and a null or empty key
     * gives null.
     */
    private Object getValuesFromKey(String key) {
        Object returnValue = null;
        if (!StringUtil.getInstance().isNullStr(key)) {
            switch (key) {
                case "BudgetSubDate":
                    returnValue = ttvBudDate.getText();
                    break;
                case "Reason":
                    returnValue = reason.getText();
                    break;
                case "RequestorBusDeptId":
                    // Without a tag the business department id is "0".
                    returnValue = ttvBusdept.getTag() != null ? ttvBusdept.getTag() : "0";
                    break;
                case "RequestorBusDept":
                    returnValue = ttvBusdept.getText();
                    break;
                case "FeeAppNumber":
                    returnValue = tlvFeeform.getReserve1();
                    break;
                case "FeeAppInfo":
                    returnValue = tlvFeeform.getText();
                    break;
                case "EstimatedAmount":
                    returnValue = StringUtil.isBlank(ttvEsamount.getText()) ? null : ttvEsamount.getText().replace(",", "");
                    break;
                case "OverBudReason":
                    returnValue = vetOverreason.getText();
                    break;
                case "ContractName":
                    returnValue = ttvHeTongform.getText();
                    break;
                case "ContractNo":
                    returnValue = item_contract.getSerialNo();
                    break;
                case "ContractAppNumber":
                    returnValue = item_contract.getTaskId();
                    break;
                case "TotalAmount":
                    returnValue = StringUtil.getInstance().isNullStr(paymentLocalAmount.getText()) ? null : paymentLocalAmount.getText().replace(",", "");
                    break;
                case "CurrencyCode":
                    returnValue = currencyCode;
                    break;
                case "Currency":
                    returnValue = paymentCurrency.getText();
                    break;
                case "ExchangeRate":
                    returnValue = !paymentExchange.getText().equals("") ? paymentExchange.getText().replace(",", ""):null;
                    break;
                case "LocalCyAmount":
                    returnValue = !money.getText().equals("") ? money.getText().replace(",", ""):null;
                    break;
                case "Tax":
                    returnValue = !ttvShuie.getText().equals("") ? ttvShuie.getText().replace(",", ""):null;
                    break;
                case "ExclTax":
                    returnValue = !ttvNoshuie.getText().equals("") ? ttvNoshuie.getText().replace(",", ""):null;
                    break;
                case "PayMode":
                    returnValue = mType.getText();
                    break;
                case "PayCode":
                    returnValue = paymentTypeEntity.getPayCode();
                    break;
                case "PaymentDate":
                    returnValue = StringUtil.getInstance().isNullStr(date.getText()) ? null : date.getText();
                    break;
                case "Beneficiary":
                    returnValue = beneficiaryEntity.getName();
                    break;
                case "BeneficiaryId":
                    returnValue = beneficiaryEntity.getId();
                    break;
                case "BankHeadOffice":
                    returnValue = ttvHeadOffice.getText();
                    break;
                case "HasInvoice":
                    // falls through: shares the attachments value
                case "Attachments":
                    returnValue = imgentitylist;
                    break;
                case "FirstHandlerUserId":
                    returnValue = saveHelp.getFirstHandlerUserId();
                    break;
                case "FirstHandlerUserName":
                    returnValue = saveHelp.getFirstHandlerUserName();
                    break;
                case "JobTitleCode":
                    returnValue = saveHelp.getJobTitleCode();
                    break;
                case "JobTitle":
                    returnValue = saveHelp.getJobTitle();
                    break;
                case "RequestorAccount":
                    returnValue = saveHelp.getRequestorAccount();
                    break;
                case "Requestor":
                    returnValue = saveHelp.getRequestor();
                    break;
                case "RequestorHRID":
                    returnValue = saveHelp.getRequestorHRID();
                    break;
                case "RequestorDeptId":
                    returnValue = saveHelp.getRequestorDeptId();
                    break;
                case "RequestorDept":
                    returnValue = saveHelp.getRequestorDept();
                    break;
                case "RequestorDate":
                    returnValue = saveHelp.getRequestorDate();
                    break;
                case "CompanyId":
                    returnValue = saveHelp.getCompanyId();
                    break;
                case "RequestorUserId":
                    returnValue = operatorUser.getRequestorUserId();
                    break;
                // Both second-handler fields are always sent as empty text.
                case "TwohandlerUserId":
                case "TwohandlerUserName":
                    returnValue = "";
                    break;
                case "ProjId":
                    returnValue = projsEntity.getId();
                    break;
                case "ProjName":
                    returnValue = projectName.getText();
                    break;
                case "ProjMgrUserId":
                    returnValue = projsEntity.getProjMgrUserId();
                    break;
                case "ProjMgr":
                    returnValue = projsEntity.getProjMgr();
                    break;
                case "ExpenseCatCode":
                    returnValue = catcode;
                    break;
                case "ExpenseCat":
                    returnValue = cat;
                    break;
                case "ExpenseCode":
                    returnValue = typeCode;
                    break;
                case "ExpenseType":
                    returnValue = typeName;
                    break;
                case "ExpenseIcon":
                    returnValue = typeIcon;
                    break;
                case "BudgetInfo":
                    returnValue = budgetInfo;
                    break;
                case "projbudinfo":
                    // Blank overrun text gives "" and a blank overrun sum gives "0", so both
                    // always carry a value.
                    returnValue = !StringUtil.isBlank(projbudinfo) ? projbudinfo : "";
                    break;
                case "projbuddata":
                    returnValue = !StringUtil.isBlank(projbuddata) ? projbuddata : "0";
                    break;
                case "HRID":
                    returnValue = ttvExpenseHrid.getText();
                    break;
                case "BranchId":
                    returnValue = ttvExpenseBranchId.getTag();
                    break;
                case "Branch":
                    returnValue = ttvExpenseBranchId.getText();
                    break;
                case "UserReserved1":
                case "UserReserved2":
                case "UserReserved3":
                case "UserReserved4":
                case "UserReserved5":
                    returnValue = urvReserved.getTextByKey(key);
                    break;
                default:
                    returnValue = reserved.getValuesFromKey(key);
                    break;
            }

        }
        return returnValue;
    }

	/**
	 * Each result is routed by its request code; only OK results with data are read, and 171 and
	 * 172 close the screen below.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			switch (requestCode) {
			// 审批官
			case 1:
				OperatorUserEntity choosedOfficer = data.getParcelableExtra("CHOOSE_OFFICER");
				// The picked officer's id is kept as text, which is the form checkText and
				// getValuesFromKey read.
				saveHelp.setFirstHandlerUserId(choosedOfficer.getRequestorUserId() + "");// 审核人
				saveHelp.setFirstHandlerUserName(choosedOfficer.getRequestor());// 审核人
				approver.setApproveNameAndHead(choosedOfficer.getRequestor(), choosedOfficer
						.getPhotoGraph(), choosedOfficer.getGender());
				break;
			case 0:
				paymentTypeEntity = data.getParcelableExtra("type");
				mType.setText(paymentTypeEntity.getPayMode());
				break;
			// 费用归属公司
			case 998:
				if (data != null) {
					BranchOfficeEntity item = data.getExtras().getParcelable("CHOOSE_ITEM");
					ttvExpenseBranchId.setText(item.getGroupName());
					ttvExpenseBranchId.setTag(item.getGroupId());
				}
				break;
			// 申请人部门
			case 2:
				GroupEntity item_dept = (GroupEntity) data.getParcelableExtra("CHOOSE_ITEM");
				dept.setText(item_dept.getGroupName());
				saveHelp.setRequestorDept(item_dept.getGroupName());
				saveHelp.setRequestorDeptId(item_dept.getGroupId());
				saveHelp.setJobTitle(item_dept.getJobTitle());
				saveHelp.setJobTitleCode(item_dept.getJobTitle());
				break;
			// 费用归属项目
			case 4:
				projsEntity = data.getParcelableExtra("CHOOSE_ITEM");
				projectName.setText(StringUtil.splitStr(StringUtil.SLASH, projsEntity.getNo(),projsEntity.getProjName()));
				break;
			// 收款单位
			case 5:
				// Picking a payee fills the deposit bank and account; the account text fires its
				// watcher, which looks up the head office.
				beneficiaryEntity = data.getParcelableExtra("chooseItemId");
				company.setText(beneficiaryEntity.getName());
				ttvClearingBank.setText(beneficiaryEntity.getDepositBank());
				account.setText(beneficiaryEntity.getBankAccount());
				break;
			case 187:
				String limitType = data.getStringExtra("VIEW");
				String limitGuid = data.getStringExtra("NAME");
				reserved.setChooseText(limitType, limitGuid);
				break;
			case 21://付款银行
				PaymenyBankEntity paymenyBank_item = (PaymenyBankEntity) data.getParcelableExtra("DATA");
				ttvPaymentBank.setText(paymenyBank_item.getBankName());
				//支付行名称
				bankName = paymenyBank_item.getBankName();
				bankAccount = paymenyBank_item.getBankAccount();
				accountName = paymenyBank_item.getAccountName();
				break;
			case 8:
				break;
			// The currency pick sets a blank rate to "0.0000" and recomputes the local amount
			// rounded down.
			case 11:
				NewExpenseHintEntity.CurrencysEntity paymentCurrencyList_item = (NewExpenseHintEntity.CurrencysEntity) data.getParcelableExtra("type");
				if (StringUtil.isBlank(paymentCurrencyList_item.getExchangeRate())) {
					paymentCurrencyList_item.setExchangeRate("0.0000");
				}
				paymentCurrency.setText(paymentCurrencyList_item.getCurrency());// 币种
				currencyCode = paymentCurrencyList_item.getCurrencyCode();// 币种ID
				// Setting the rate fires its watcher, which writes a half-up value; the
				// rounded-down value below is written last and stays. For example 33.33 × 1.0009 =
				// 33.359997 becomes 33.35, not 33.36.
				paymentExchange.setText(paymentCurrencyList_item.getExchangeRate().trim());// 汇率
				// 根据汇率计算本位币金额
				if (StringUtil.isBlank(money.getText() + "")) {
					paymentLocalAmount.setText("");
				}else {
					try {
						BigDecimal factorBigDecimal = BigDecimalUtil.newBigdecimal(money
								.getText().toString());
						BigDecimal multiply1 = factorBigDecimal.multiply(BigDecimalUtil
								.newBigdecimal(paymentCurrencyList_item.getExchangeRate()
										.trim()));
						paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(multiply1
								.setScale(2, BigDecimal.ROUND_DOWN).toString()));
					} catch (ArithmeticException e) {
						BigDecimal factorBigDecimal = BigDecimalUtil.newBigdecimal(money
								.getText().toString());
						BigDecimal multiply1 = factorBigDecimal.multiply(BigDecimalUtil
								.newBigdecimal(paymentCurrencyList_item.getExchangeRate()
										.trim()));
						paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(multiply1
								.setScale(2, BigDecimal.ROUND_DOWN).toString()));
					}
				}

				break;
			case 16:
				if (data != null) {
					String text = data.getStringExtra("result");
					// Voice text is appended to the reason, not written over it.
					reason.setText(reason.getText() + text);
				}
				break;
			case 17:
				if (data != null) {
					String text = data.getStringExtra("result");
					vetOverreason.setText(vetOverreason.getText() + text);
				}
				break;
			case 10:
				ttvHeadOffice.setText(data.getExtras().getString("NAME"));
				// The head office number is kept in Reserve1 beside the name.
				ttvHeadOffice.setReserve1(data.getExtras().getString("NO"));
				break;
			case 9:
				item_contract = data.getParcelableExtra("CHOOSE_ITEM");
				ttvHeTongform.setText(item_contract.getContractName());
				break;
			case 18:
				AccountItemEntity accountItem_item = (AccountItemEntity) data.getParcelableExtra("DATA");
				// Shown as "code/name", with the code kept in Reserve1 for the edit entity.
				ttvAccountItem.setText(StringUtil.addStr(accountItem_item.getAccountItemCode(),accountItem_item.getAccountItem(),"/"));
				ttvAccountItem.setReserve1(accountItem_item.getAccountItemCode());
				break;
			case 31:
				DetailEntity item_detail = data.getParcelableExtra("DATA");
				// The edited row replaces the one at its stored position, then the amount is
				// refilled from the detail rows.
				paymentExpDetails.remove(item_detail.getPosition());
				paymentExpDetails.add(item_detail.getPosition(),item_detail);
				paymentDetailsAdapter.notifyDataSetChanged();
				setPayAmount();
				break;
			case 32:
				int nameId = data.getExtras().getInt("NAMEID", 0);
				String name = data.getStringExtra("NAME");
				ttvAcceconclusion.setText(name);
				ttvAcceconclusion.setReserve1(nameId + "");
				break;
			case 188://选择付款方式
				int accountGuid2 = data.getIntExtra("NAMEID",0);
				String accountName2 = data.getStringExtra("NAME");
				ttvPayType.setText(accountName2);
				ttvPayType.setReserve1(accountGuid2+"");
				break;
			case 30://收款银行
				bankInfoEntity = data.getParcelableExtra("DATA");
				ttvBankName.setText(bankInfoEntity.getBankName());
				ttvClearingBank.setText(bankInfoEntity.getClearingBank());
				ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(),bankInfoEntity.getCityName(),"/"));
				break;
			case 989:
				TraCostCenterEntity entity = data.getParcelableExtra("CHOOSE_ITEM");
				fuivData.setData(entity);
				break;
			case 33:
				ppfvView1.setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
				break;
			default:
				break;

			}

		}


		// Refuse (171) and 172 close this screen on OK even without data.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 171:
			case 172:
				finish();
				break;

			}
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}



	/**
	 * Cost share rows posted on the event bus are added to the share view on the main thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getCostShareDetails(CostShareEntity entity){
		csvDetails.addData(entity);

	}





	/**
	 * Resets the grid adapter and asks for the expense types. Result 1 fills the grid, and result
	 * 2 builds parent names and children for the popup. Completion closes the progress.
	 */
	public void initCostType() {
		data_list = new ArrayList<Map<String, Object>>();
		String[] from = { "image", "text" };
		int[] to = { R.id.image, R.id.text };
		sim_adapter = new SimpleAdapter(this, data_list, R.layout.item_expense_gvcosttype, from, to);
		mGridView.setAdapter(sim_adapter);
		NetAPI.getExpenseType("4", new OkHttpHelper.DefaultCallBack() {
			@Override
			public void onErro(String error, Exception e) {

			}

			@Override
			public void start() {
			}

			@Override
			public void onSuccess(String info) {
				NewTypesEntity newTypesEntity = new Gson().fromJson(info, NewTypesEntity.class);
				// typeShow decides on the next cost type click whether the grid or the popup is
				// used.
				typeShow = newTypesEntity.getResult();
				if (newTypesEntity.getResult() == 1) {
					boxEntities = newTypesEntity.getExpTypBoxOutputs();
					// A null grid list leaves the grid empty.
					if (boxEntities == null) {
						return;
					}
					for (int i = 0; i < boxEntities.size(); i++) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("image", typehelper.getIcByCode(boxEntities.get(i).getExpenseIcon(), 2));
						map.put("text", boxEntities.get(i).getExpenseType());
						map.put("code",boxEntities.get(i).getExpenseCode());
						map.put("icon",boxEntities.get(i).getExpenseIcon());
						map.put("pcode",boxEntities.get(i).getParentCode());
						map.put("catcode",boxEntities.get(i).getExpenseCatCode());
						map.put("cat",boxEntities.get(i).getExpenseCat());
						data_list.add(map);
					}
					sim_adapter.notifyDataSetChanged();
					ListViewHeightUtils.setListViewHeightBasedOnChildren(mGridView);
				} else if (newTypesEntity.getResult() == 2) {
					listEntities = newTypesEntity.getExpTypListOutputs();
					leftData.clear();
					leftbackData.clear();
					rightData.clear();
					for (NewTypesEntity.ExpTypListOutputsEntity item : listEntities) {
						ParentTypeEntity item1 = new ParentTypeEntity();
						item1.setId(item.getId());
						item1.setExpenseCode(item.getExpenseCode());
						item1.setExpenseType(item.getExpenseType());
						item1.setExpenseIcon(item.getExpenseIcon());
						item1.setIsTravel(item.getIsTravel());
						item1.setIsDaily(item.getIsDaily());
						item1.setIsApproval(item.getIsApproval());

						leftData.add(item.getExpenseType());
						leftbackData.add(item1);
						ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> child = new ArrayList<>();
						// Children are copied into a new list per parent, so the popup does not
						// hold the server's list.
						for (int i = 0; i < item.getGetExpTypeList().size(); i++) {
							child.add(item.getGetExpTypeList().get(i));
						}
						rightData.put(item.getExpenseType(), child);
					}
				}
			}

			@Override
			public void complite() {
				dissmisProgress();
			}
		}, TAG);
	}


    @Override
    protected void initTitle() {
    }



    public void showTypeView() {
        // The popup opens only when both parent names and children exist; otherwise a toast says
        // there are no types.
        if (leftData != null && leftData.size() != 0 && rightData != null && rightData.size() != 0) {
            pop = new SelectPop(this, getWindow(), "", rightData, leftData, new SelectPop.OnSelectedFinish() {

                @Override
                public void onSelectedFinish(int firstPos, String first, int secondPos, String second) {
                    // The child is found by the parent name and its position inside that parent.
                    NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity = rightData.get(first).get(secondPos);
                    costType.setText(entity.getExpenseType());
                    catcode = entity.getExpenseCatCode();
                    cat = entity.getExpenseCat();
                    typeName = entity.getExpenseType();
                    typeCode = entity.getExpenseCode();
                    typeIcon = entity.getExpenseIcon();
                    costType.setText(typeName);
                    Drawable nav_up = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
// 这一步必须要做,否则不会显示.
                    nav_up.setBounds(0, 0, 60, 60);
                    costType.getTv_type2().setCompoundDrawables(null, null, nav_up, null);
                    pop.dismiss();

                }
            }, listEntities);
            pop.showAtLocation((View) findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);
        } else {
            TostUtil.show("无相关费用类别");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity) {
        // An event pick shows "category/type", copies the type fields and runs showTax, since the
        // type decides the tax widgets.
        costType.setText(entity.getExpenseCat() + "/" + entity.getExpenseType());
        catcode = entity.getExpenseCatCode();
        cat = entity.getExpenseCat();
        typeName = entity.getExpenseType();
        typeCode = entity.getExpenseCode();
        typeIcon = entity.getExpenseIcon();

        Drawable nav_up = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
// 这一步必须要做,否则不会显示.
        nav_up.setBounds(0, 0, 60, 60);
        costType.getTv_type2().setCompoundDrawables(null, null, nav_up, null);
        showTax();

    }


    //请求流程节点
    private void getProcList() {
        // Loads the process steps for this task and shows the list only for a non-blank answer.
        NetAPI.getProcList(taskID, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {
                    ProcListEntity procData = new Gson().fromJson(result, ProcListEntity.class);
                    procList.setData(procData.getTaskProcListEntity());
                    procList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErro(String verrorString, Exception e) {

            }

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }


    //判断是否是直发基于旧单的，如果是旧单，如果需要校验金额，本行金额不允许大于上个页面的，判断
    public boolean isDirect() {
        // Reads the amount from the same source getData used for lastAmount. directType 2 needs
        // both amounts present and equal; 3 fails when the new amount is higher, for example 1000
        // to 1200, and passes 800. Other types always pass.
        String newAmount;
        if (paymentLocalAmount.getVisibility() == View.VISIBLE) {
            newAmount = paymentLocalAmount.getText().replace(",", "");
        } else {
            newAmount=money.getText();
        }
        if (directType == 2) {
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(newAmount)) {
                return false;
            }
            if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(newAmount)) {
                return false;
            }
            if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(newAmount)) {
                return false;
            }
            if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(newAmount)) {
                //旧单本行金额，和当前本行金额不一致时报错
                if (BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(newAmount)) == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        } else if (directType == 3) {
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(newAmount)) {
                return false;
            }
            // Under type 3 a blank new amount with a saved old one passes.
            if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(newAmount)) {
                return true;
            }
            if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(newAmount)) {
                return false;
            }
            if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(newAmount)) {
                //当前本行金额大于旧单本行金额时报错
                if (BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(newAmount)) == -1) {
                    return false;
                } else {
                    return true;
                }
            }
        }


        return true;
    }


    //有超标准提示内容时显示弹窗
    public void showDialog(String message) {
        // A blank message shows no dialog; otherwise the dialog shows and the progress closes.
        if (StringUtil.isBlank(message)) {
            return;
        }
        CommonDialog dialog = new CommonDialog(this,getString(R.string.chaobiaozhuntishi), message, getString(R.string.cancel));
        dialog.show();
        dissmisProgress();
    }


    //匹配开户行
    private void matchBankNo(final String bankNo) {
        // The prefix is recorded before the request, so typing more characters after it does not
        // resend it; a blank answer clears the head office.
        lastBankNo = bankNo;
        NetAPI.matchingbankno(bankNo, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!StringUtil.isBlank(result)) {
                    RecBankEntity recBank = new Gson().fromJson(result, RecBankEntity.class);
                    ttvHeadOffice.setText(recBank.getRecBankName());
                } else {
                    ttvHeadOffice.setText("");
                }


            }

            @Override
            public void onErro(String verrorString, Exception e) {

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }


    //算增值税金额
    private void setInvoiceAmount() {
        // Blank local amount clears the tax, a blank rate gives "0.00", and otherwise
        // BigDecimalUtil.taxJs computes the tax from the base amount.
        if (StringUtil.isBlank(paymentLocalAmount.getText().replace("-", "").replace(",", ""))) {
            ttvShuie.setText("");
        } else if (StringUtil.isBlank(tetShuilv.getText().trim())) {
            ttvShuie.setText("0.00");
        } else {
            String invBaseAmount = "";
            //机票类算的是机票燃油费
            if (tetAirlineFuelFee.getVisibility() == View.VISIBLE) {
                invBaseAmount = tetAirlineFuelFee.getText();
            } else {
                invBaseAmount = paymentLocalAmount.getText().replace("-", "").replace(",", "");
            }
            String taxAmount = BigDecimalUtil.taxJs(invBaseAmount, tetShuilv.getText());
            ttvShuie.setText(taxAmount);
        }
    }


    //显示或隐藏机票附加字段，隐藏时清空
    private void setFlightView(int visibleFlag) {
        // Shows or hides all five flight fields together; hiding also clears them, which fires
        // their watchers and recomputes the airline fee and tax.
        tetAirlineFuelFee.setVisibility(visibleFlag);
        tetAirTicketPrice.setVisibility(visibleFlag);
        tetDevelopmentFund.setVisibility(visibleFlag);
        tetFuelSurcharge.setVisibility(visibleFlag);
        tetOtherTaxes.setVisibility(visibleFlag);
        if (visibleFlag == View.GONE) {
            tetAirlineFuelFee.setText("");
            tetAirTicketPrice.setText("");
            tetDevelopmentFund.setText("");
            tetFuelSurcharge.setText("");
            tetOtherTaxes.setText("");
        }
    }

    //多币种付款时，默认填入各明细付款金额之和
    private void setPayAmount() {
        // When multi-currency payment is on, the amount becomes the sum of the rows' non-blank
        // payment amounts, for example 100.00 + 250.50 = 350.50 with a blank row skipped; the
        // money watcher then updates the rest.
        if (UserHelper.getInstance().getUserInfoEntity().getMultiCyPayment() != 0) {
            List<String> paymenToLocalAmounts = new ArrayList<>();
            for (DetailEntity detailEntity : paymentExpDetails) {
                if (!StringUtil.isBlank(detailEntity.getInvPmtAmount())) {
                    paymenToLocalAmounts.add(detailEntity.getInvPmtAmount());
                }
            }
            money.setText(BigDecimalUtil.add(paymenToLocalAmounts));
        }
    }
}

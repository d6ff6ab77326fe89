/*
 * Runs an expense-claim form screen from loading to sending. onResume loads the form once,
 * choosing the load call by pageType. dealOpenForm then copies the server reply into fields, and
 * initshowView, initDefultData and initAmount set each widget's visibility, title, value and the
 * totals from the mainFld descriptors. Picker screens return through onActivityResult, where the
 * request code picks the widget or list to update, and every change to the selected records in
 * chooseEntities is followed by setAmount. Save, submit and direct run local checks, then formRule
 * chains server checks; submit and direct also pass claim-limit and cost-share calls before
 * saveImage uploads attachments and the form built by getFromMainDate is sent.
 */
package com.welmelin.telmevel.ui.expenses;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BudGetSettingEntity;
import com.welmelin.telmevel.entity.ClaimTypeEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.FormRuleEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.OverduePeriodEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.SaveHelperEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.UserBankChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.ui.expenses.adapter.DailyExpenseRecordsAdapter;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import java.util.ArrayList;
import java.util.List;
import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.ui.Commom.AdvanceChooseActivity;
import com.welmelin.telmevel.ui.Commom.ClaimTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.ClearingBankActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.CostCenterChooseActivity;
import com.welmelin.telmevel.ui.Commom.EmployeeTrainChooseActivity;
import com.welmelin.telmevel.ui.Commom.EntertainVehicleChooseActivity;
import com.welmelin.telmevel.ui.Commom.FeeChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.PurchaseChooseActivity;
import com.welmelin.telmevel.ui.Commom.SpecialRequirementChooseActivity;
import com.welmelin.telmevel.ui.Commom.StaffOutChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.TostUtil;
import android.content.Intent;
import com.annimon.stream.Stream;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.LoanFormEntity;
import com.welmelin.telmevel.entity.SignTheFreeSign;
import com.welmelin.telmevel.entity.SpecialEntertain;
import com.welmelin.telmevel.entity.SpecialOutBusinessTrip;
import com.welmelin.telmevel.entity.SpecialRequest;
import com.welmelin.telmevel.entity.SpecialRequire;
import com.welmelin.telmevel.entity.SpecialTraining;
import com.welmelin.telmevel.entity.SpecialVehicle;
import com.welmelin.telmevel.entity.UserBankEntity;
import com.welmelin.telmevel.utils.GetNameIdUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.widget.DetailsItemView;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.utils.Amount2RMB;
import java.math.BigDecimal;
import java.math.RoundingMode;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.work.MyApplyActivity;
import android.graphics.drawable.Drawable;
import android.widget.ArrayAdapter;
import com.welmelin.telmevel.entity.BudgetDetail;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ViewTraMainEntity;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.google.gson.Gson;
import com.welmelin.telmevel.entity.BorrowApplyEntity;
import com.welmelin.telmevel.entity.ClaimLimitEntity;
import com.welmelin.telmevel.entity.CommonFieldEntity;
import com.welmelin.telmevel.entity.ExpenseShareInfoEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.VerifyAtoEntertainEntity;
import com.google.gson.reflect.TypeToken;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.welmelin.telmevel.entity.ApprovaldsEntity;
import com.welmelin.telmevel.entity.CostShareApprovalIdEntity;
import com.welmelin.telmevel.entity.FormInvRuleResultEntity;
import com.welmelin.telmevel.entity.FormInvoiceAuditEntity;
import com.welmelin.telmevel.utils.InvoiceTagUtil;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * @SpecialExpenseActivity 因公报销页面
 * <p>
 * Special expense claim form.
 * <p>
 * Expense-claim form screen. Each picker screen reports back through onActivityResult, and the
 * request code decides which field or list takes the returned data.
 */
public class SpecialExpenseActivity extends BaseActivity {

    public static String budgetInfo;
    /**
     * Flow code sent with the save, submit, approve, back-reason, import, claim-limit and
     * share-info calls. getCostShareInfo and verifyExpUserAmt pass the same literal written out,
     * so a change here has to be repeated there.
     */
    private static String flowCode = "F0010";
    /**
     * Cost-share table. initView sets its cost type to 3, rows posted on the EventBus arrive
     * through getCostShareDetails, getDateFromLocal reads it as the Sa_DailyExpenseShare table,
     * and commit and direct compare its total with mAmount.
     */
    CostShareView csvDetails;
    /**
     * 直接报销
     */
    Button direct;
    /**
     * 收款人详情面板
     */
    DetailsMainView dmvDetails;
    /**
     * 自定义人员信息
     */
    FormUserInfoView fuivData;
    /**
     * Attachment picker. Case 994 sets picked photos, initshowView loads saved attachments, and
     * saveImage uploads them before any send, storing the upload result with setAttachments so the
     * "Attachments" field carries it.
     */
    PhotoPickerAndFileView ppfvView;
    /**
     * ttvBankName and ttvClearingBank show parts of bankInfoEntity and are rewritten from it by
     * cases 24 and 30. ttvEsamount holds the summed estimate from whichever of cases 8, 13 or 14
     * returned last.
     */
    TitleTextView ttvBankName, ttvClient, ttvSupplier, ttvCc, ttvClearingBank, ttvEsamount;
    /**
     * The payee widget waiting on request 24. The main-payee click sets it to ttvMainPayee and the
     * dmvDetails listener sets it to a row widget, so case 24 can tell whether to fill one detail
     * row or the main bank fields.
     */
    private TitleTextView ttvPayee;
    /**
     * Linked-form fields. Each keeps readable "serial/reason" text for display and, in reserve1,
     * the task ids of the chosen forms, which the *Number fields and getOtherTaskId send.
     */
    TitleListView tlvFeeform, tlvEntertain, tlvVehicle, tlvStaffOut, tlvPurchase, tlvSpecialRequirement, tlvEmployeeTraining;
    /**
     * Opens ImportExpenseActivity with request code 28, whose result is merged at the top of the
     * record list.
     */
    TextView tvImportExpense;
    /**
     * Hidden by dealOpenForm when the loaded form reports IsShowAddExpense as 1.
     */
    private TextView mAddExpense;
    /**
     * Its selected state mirrors whether every record in erEntities is also in chooseEntities;
     * each add, removal, import and check change updates it.
     */
    private TextView mSelectAll;

    /**
     * save is hidden for pageType 33 and 44. commit and save both go through formRule, with type 1
     * and type 0.
     */
    private Button commit, save;
    /**
     * Made visible only at the end of dealOpenForm, once the loaded form has been applied to every
     * widget.
     */
    private RelativeLayout rl_main;
    /**
     * Claim reason. Its voice button uses request 0x12, which is 18, and case 18 appends the
     * recognised text to what is already typed.
     */
    private VoiceEditText mReason;
    /**
     * Remark field. Its voice button uses request 0x10, which is 16, and case 16 appends the
     * recognised text to the current remark.
     */
    private VoiceEditText mVioceEt;
    /**
     * 超标审批原因
     */
    VoiceEditText vetOverreason;
    /**
     * Holds the selected-record total as formatted money. Every reader strips "," before parsing,
     * so the text must keep only that separator.
     */
    private TitleTextView mAmount;
    /**
     * Tapping it toggles the record panel mLLAmount and flips the arrow drawn by setDrawRight.
     */
    private TitleTextView mAmountInfo;
    /**
     * Shown or hidden only by the ttv_expense_info case in onClick.
     */
    private LinearLayout mLLAmount;
    private TitleTextView mBorrowAmount;//借款金额
    private TitleTextView mRealAmount;//实付金额
    /**
     * Linked loan forms from request 1. reserve1 carries their task ids, and when isNeedAdvance is
     * true, commit and direct refuse while its text is blank.
     */
    private TitleListView mLoanForm;
    /**
     * Project picker using request 3. item_projs keeps the chosen id, manager id and name, which
     * the limit, share and form-field code reads.
     */
    private TitleTextView mProject;
    /**
     * Number of documents. getValuesFromKey parses it with Integer.parseInt, so only digit text
     * can be sent without an exception.
     */
    private TitleEditText mDocNum;

    /**
     * ttvCapAmount shows Amount2RMB.convert of the total and is sent as CapitalizedAmount.
     * ttvMainPayee opens the payee picker. ttvIsDeptBearExps holds yes or no text that
     * getFromMainDate turns into 1 or 0.
     */
    TitleTextView ttvBnf, ttvCapAmount, ttvTypeclass, ttvProvince, ttvIsDeptBearExps, ttvMainPayee;
    /**
     * When visible, MathSum overwrites it with the total of selected records whose hasInvoice is
     * 0.
     */
    TitleEditTextAmount tetNoinvoiceAmount;
    /**
     * Main bank account, filled from a payee pick in case 24 and sent as BankAccount.
     */
    TitleEditText tetBankAccount;
    /**
     * Record list. After any change in erEntities the code calls notifyDataSetChanged and then
     * ListViewHeightUtils.setListViewHeight to resize it.
     */
    private ListView mListView;
    /**
     * Approval history, loaded by getProcList only for pageType 33. Tapping its first item opens
     * ProcesspicActivity for the task.
     */
    private ProcListView procList;
    /**
     * Holds Reserved1 to Reserved10. Its required children join the checks in checkNullView, and
     * its values come back through getValuesFromKey for the keys reserved1 to reserved10.
     */
    private ResevedMainView mReserved;
    /**
     * Approver chooser. Its visibility comes from ApprovalMode or, when that field is not shown,
     * from the claim type's setApprover flag; a visible approver with no name blocks submit.
     */
    private ApproverView mapprover;

    /**
     * Once ApprovalMode is shown, later claim-type changes no longer show or hide the approver.
     */
    private boolean approvalShow = false; // 是否需要审批
    /**
     * Kept as a subset of erEntities. Totals, id lists, date checks and every server check read
     * this list, not erEntities.
     */
    private List<ExpenseRecordEntity> chooseEntities; // 选中的
    private List<ExpenseRecordEntity> erEntities; // 临时保存
    /**
     * Field descriptors from the server. Null until dealOpenForm, so initshowView and
     * initDefultData can only run after it.
     */
    private List<ViewInfoEntity> mainFld;
    private DailyExpenseRecordsAdapter adapter;

    /**
     * Set by dealOpenForm and read for requestor account, company id and job title code, so those
     * reads need the load to have finished.
     */
    private OperatorUserEntity operatorUser;
    /**
     * Lets onResume load the form only the first time; returns from picker screens also pass
     * through onResume and must not reload it.
     */
    boolean isResume = true;
    private ClientEntity.ClientMain item_client; // 客户
    /**
     * Read from the PAGETYPE extra, 11 when missing. getFormInfo picks the load call by it, 33 and
     * 44 hide save, 33 also loads the process list, and bpmsubmit picks its endpoint by it.
     */
    private int pageType;
    /**
     * flowGuid comes from the extras and is replaced by the server value in dealOpenForm.
     */
    private String typeName, flowGuid;
    /**
     * Taken from the EXPENSE extra or created empty in initData. initDefultData fills its code,
     * type, parent and icon except on pageType 11, and getValuesFromKey sends them.
     */
    private ExpenseTypeEntity expence;//费用类别
    // 业务信息
    private String expensecode;

    private TravelFormsEntity item_tfForm; // 差旅单
    private List<TravelFormsEntity> tfEntities;
    private TraCostCenterEntity item_tcCenter; // 成本中心
    private List<TraCostCenterEntity> tccEntities;
    private ProjsEntity item_projs; // 项目
    private List<ProjsEntity> pjsEntities;
    /**
     * The record opened by an item click. Case 11 removes it from both lists before inserting the
     * edited copy.
     */
    private ExpenseRecordEntity item_choose; // 选中的

    // 流程框用
    private int taskId = 0;
    /**
     * Process id from the PROCID extra, or from getProcId for pageType 33 and 44. travelexp, the
     * approve call and both back-reason launches send it.
     */
    private int procId;

    /**
     * Raw reply text of getOtherapprovalauthority, null until that call succeeds, sent as the
     * IsApprovalAuthority field.
     */
    private String isApprovalAuthority;//报销人/申请人 是否有审批权限，（true为有，false为无）
    private BudGetSettingEntity budGetSettingEntity;
    /**
     * From the loaded form. 0 hides the direct button, while 2 and 3 choose the amount rule in
     * isDirect; any other value makes isDirect pass.
     */
    private int directType;
    /**
     * True when the loaded form's IsNeedAdvance value is non-zero.
     */
    private boolean isNeedAdvance;
    /**
     * Payable amount, or the total when payable is hidden, captured without commas at load and
     * only for pageType 33; isDirect compares the current amount with it.
     */
    private String lastAmount;// 原总金额

    /**
     * 1 turns on the per-record check in isDataIntegrity; any other value skips it.
     */
    private int isDataIntegrity;// 是否校验数据完整性

    /**
     * 1 turns on the payee-total check in isConsistentAmount; any other value skips it.
     */
    private int isConsistentAmount;// 是否需要资本化金额与非资本化金额之和与总金额一致

    /**
     * Rebuilt by dealJudge from project over-budget details as "project/type" plus amount entries,
     * and cleared there when there are none.
     */
    private String projbudinfo;//项目预算信息
    /**
     * Running total of the project over-budget amounts found by dealJudge, sent as projbuddata.
     */
    private String projbuddata;//投资预算明细
    private String overlimit;

    /**
     * Only when this is 1 does checkDate refuse records dated on or before expirationTime.
     */
    private int isLimitExpirationTime; // 是否启用限制定期限提交/
    /**
     * Blank or "0" turns off the expiration parts of checkDate and getOverDateExpense; the
     * overdue-period check still runs.
     */
    private String expirationTime; // 限制提交时间
    /**
     * When set, checkOverduePeriod compares this year and month with each period end instead of
     * the current month.
     */
    private String deadlineDateTime; // 可提交时间
    /**
     * Overdue periods, each a month range with an end month; checkDate runs checkOverduePeriod
     * only when this list is non-empty.
     */
    private List<OverduePeriodEntity> overduePeriodOfList;

    /**
     * Required views gathered by setViewHintAndTitle, plus the approver when a claim type needs
     * one; commit and direct pass it to checkNullView.
     */
    private List<View> viewList = new ArrayList<View>();

    /**
     * Only its job title code and first handler id are written here.
     */
    private SaveHelperEntity saveHelperEntity = new SaveHelperEntity();

    /**
     * Holds the first handler id, name and photo, from the load or from the approver picker
     * (request 5), and supplies the firsthandleruserid and firsthandlerusername fields.
     */
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    /**
     * 是否按成本中心取项目 1是
     */
    private int isHasShowAllProject;
    /**
     * 0 makes commit and direct refuse when share rows exist and their total differs from mAmount.
     */
    private int isSameShareAMT;
    /**
     * Loaded rule set. Its claim-type list feeds the claim-type picker and the approver rule, and
     * its IsHasShowAllProject value sets isHasShowAllProject.
     */
    private FormRuleEntity formRuleEntity;
    // 系统内置字段通通写在这
    private final String fieldNames[] = new String[]{
            "ClaimTypeId", "ClaimType", "reason", "numberofdocuments", "totalamount",
            "CapitalizedAmount", "AdvanceNumber", "AdvanceInfo", "loanamount", "actualamount", "NoInvAmount",
            "remark", "Attachments", "firsthandleruserid", "firsthandlerusername", "twohandleruserid",
            "twohandlerusername", "requestoraccount", "companyid", "reserved1", "reserved2", "reserved3",
            "reserved4", "reserved5", "reserved6", "reserved7", "reserved8", "reserved9", "reserved10",
            "currency", "BudgetInfo", "projbudinfo",
            "projbuddata", "overlimit", "ProjId", "BnfId", "BnfName", "ProjName", "ProjMgrUserId", "ProjMgr",
            "ClientId", "ClientName", "SupplierId", "SupplierName", "Payee", "BankAccount",
            "ExpenseCode", "ParentCode", "ParentName", "ExpenseType", "ExpenseIcon", "IsApprovalAuthority",
            "FeeAppNumber", "EntertainAppNumber", "EntertainAppInfo", "VehicleSvcAppNumber", "VehicleSvcAppInfo",
            "EstimatedAmount", "OverBudReason", "FeeAppInfo",
            "IsOverBud", "IsOverStd"
    };

    private List<BranchOfficeEntity> brachlist = new ArrayList<>();

    /**
     * Starts empty; its id comes from the ClaimTypeId field, the picker (request 12) replaces the
     * whole entity, and the ClaimTypeId field sends its id.
     */
    private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity();
    /**
     * 0 unless dealJudge finds project or department over-budget details; then 1 for the IsOverBud
     * field.
     */
    private int isOverBud = 0;
    private List<PaymentTypeEntity> paymentTyps;
    /**
     * Bank details built from the Bank* fields at load, replaced by the clearing-bank picker
     * (request 30), overwritten from a main payee pick (request 24), and written back field by
     * field in getFromMainDate.
     */
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();


    /* 成本 */
    private String shareProjIds = "";// 按项目分摊，格式是“111,222,333”
    /**
     * getExpenseShareInfo appends to this list and to shareProjIds and shareDeptIds;
     * getFromMainDate removes repeated ids with StringUtil.distinct before sending.
     */
    private String shareProjMgrIds = "";// 按项目分摊时项目经理id，格式是“111,222,333”
    private String shareDeptIds = "";// 按部门分摊时，格式是“111,222,333”

    /**
     * These four lists are cleared and rebuilt from the selected records on every
     * getExpenseShareInfo call.
     */
    private String expenseCodes = "";
    private String expenseTypes = "";
    private String expenseCatCodes = "";
    private String expenseCats = "";// 按二级分类分摊，格式是“111,222,333”

    /**
     * Set from the getCostShareApprovalIds reply; they stay empty when there are no share rows.
     */
    private String costShareApproval1 = "";//1次选择，格式是“111,222,333”
    private String costShareApproval2 = "";//2次选择，格式是“111,222,333”
    private String costShareApproval3 = "";//3次选择，格式是“111,222,333”

    /**
     * Extras are read before super.onCreate, so any setup the base class runs in that call already
     * sees pageType, taskId, expence and flowGuid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // A missing PAGETYPE means 11, so a plain launch loads a first-time form through
            // firstTravelexp.
            pageType = b.getInt("PAGETYPE", 11);
            taskId = b.getInt("TASKID", 0);
            procId = b.getInt("PROCID", 0);
            // EXPENSE may be absent; initData then creates an empty ExpenseTypeEntity so later
            // setters have an object.
            expence = b.getParcelable("EXPENSE");
            expensecode = b.getString("EXPENSECODE");
            typeName = b.getString("name");
            flowGuid = b.getString("FLOWGUID");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_daily_expenses);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);

        mListView = (ListView) findViewById(R.id.lv_costlist);
        mAmount = (TitleTextView) findViewById(R.id.ttv_expense_amount);
        mAmountInfo = (TitleTextView) findViewById(R.id.ttv_expense_info);
        // Draws the down arrow, the same icon onClick uses while mLLAmount is shown.
        setDrawRight(true);

        mReason = (VoiceEditText) findViewById(R.id.tet_expenses_reason);
        mLoanForm = (TitleListView) findViewById(R.id.tlv_travel_application);
        mBorrowAmount = (TitleTextView) findViewById(R.id.ttv_less_borrowing);
        mRealAmount = (TitleTextView) findViewById(R.id.ttv_amount_payable);
        mProject = (TitleTextView) findViewById(R.id.ttv_projectname);
        mReserved = (ResevedMainView) findViewById(R.id.reserved);

        mDocNum = (TitleEditText) findViewById(R.id.tet_number_of_documents);
        mVioceEt = (VoiceEditText) findViewById(R.id.travelexpenses_remark);


        mapprover = (ApproverView) findViewById(R.id.approver);
        procList = (ProcListView) findViewById(R.id.list);

        mLLAmount = (LinearLayout) findViewById(R.id.ll_expense_info);
        mAddExpense = (TextView) findViewById(R.id.tv_addexpense);

        mSelectAll = (TextView) findViewById(R.id.tv_selectall);

        save = (Button) findViewById(R.id.btn_save);
        commit = (Button) findViewById(R.id.btn_commit);
        // Cost type 3 is also the COSTTYPE sent to NewExpenseActivity, so the share table and the
        // records use the same type.
        csvDetails.setCostType(3);

        // pageType 33 hides save and loads the approval history; getProcList shows the list only
        // on a non-empty reply.
        if (pageType == 33) {
            save.setVisibility(View.GONE);
            getProcList();

        }
        /**
         * 判断当前页面为查看时，屏蔽保存按钮
         */
        if (pageType == 44) {
            save.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {
        // Empty holders are created here so clicks made before the load finishes see objects
        // rather than null.
        item_client = new ClientEntity.ClientMain();
        erEntities = new ArrayList<ExpenseRecordEntity>();
        chooseEntities = new ArrayList<ExpenseRecordEntity>();

        tfEntities = new ArrayList<>();
        item_tfForm = new TravelFormsEntity();

        tccEntities = new ArrayList<>();
        item_tcCenter = new TraCostCenterEntity();

        pjsEntities = new ArrayList<>();
        item_projs = new ProjsEntity();

        // The adapter wraps erEntities itself, so every later change to that list must be followed
        // by notifyDataSetChanged.
        adapter = new DailyExpenseRecordsAdapter(this, erEntities);
        mListView.setAdapter(adapter);
        //费用类型为空是，为其赋值
        if (expence != null) {
            expensecode = expence.getExpenseCode();
        } else {
            expence = new ExpenseTypeEntity();
        }

    }

    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);// 设置申请人不变
        // Every view listed here routes taps to onClick, which tells them apart by view id.
        ttvTypeclass.setOnClickListener(this);
        mLoanForm.setOnClickListener(this);
        mProject.setOnClickListener(this);
        mAmountInfo.setOnClickListener(this);
        mSelectAll.setOnClickListener(this);
        mAddExpense.setOnClickListener(this);
        tvImportExpense.setOnClickListener(this);
        save.setOnClickListener(this);
        commit.setOnClickListener(this);
        direct.setOnClickListener(this);
        ttvClient.setOnClickListener(this);
        ttvSupplier.setOnClickListener(this);

        tlvFeeform.setOnClickListener(this);
        tlvEntertain.setOnClickListener(this);
        tlvVehicle.setOnClickListener(this);
        tlvStaffOut.setOnClickListener(this);
        tlvPurchase.setOnClickListener(this);
        tlvSpecialRequirement.setOnClickListener(this);
        tlvEmployeeTraining.setOnClickListener(this);

        ttvBnf.setOnClickListener(this);
        ttvCc.setOnClickListener(this);
        ttvMainPayee.setOnClickListener(this);
        ttvIsDeptBearExps.setOnClickListener(this);
        ttvBankName.setOnClickListener(this);


        // Each voice button opens VioceSpeechActivity with its own request code; 0x10, 0x11 and
        // 0x12 are 16, 17 and 18, so onActivityResult appends the text to the matching field.
        mVioceEt.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {

            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 0x10);
            }
        });
        vetOverreason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {

            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 0x11);
            }
        });
        mReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {

            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 0x12);
            }
        });
        adapter.setOnCheckListener(new DailyExpenseRecordsAdapter.OnCheckListener() {

            @Override
            public void onCheckList(int position, ImageView iv_select,
                                    ExpenseRecordEntity data, boolean isSelect) {
                // isSelect is the state before the tap: true deselects the record, false selects
                // it.
                if (isSelect) {
                    chooseEntities.remove(data);
                    erEntities.get(position).setChecked(false);
                    adapter.notifyDataSetChanged();
                    mSelectAll.setSelected(false);
                } else {
                    erEntities.get(position).setChecked(true);
                    adapter.notifyDataSetChanged();
                    chooseEntities.add(data);
                    // Select-all turns on only when every record is chosen; with 3 records, 3
                    // chosen sets it and 2 chosen leaves it off.
                    if (chooseEntities.size() == erEntities.size()) {
                        mSelectAll.setSelected(true);
                    }

                }
                // Totals follow the selection after either branch.
                setAmount();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Opens the record with ACTION 2 under request 11, so the result replaces
                // item_choose in both lists.
                ExpenseRecordEntity item = adapter.getItem(position);
                item_choose = item;
                Bundle b = new Bundle();
                b.putInt("ACTION", 2);
                b.putInt("COSTTYPE", 3);
                b.putInt("FROMTYPE", 13);
                b.putInt("ID", item.getId());
                // The cost center id is sent only when isHasShowAllProject is 1; otherwise 0.
                b.putInt("COSTCENTERID", isHasShowAllProject == 1 ? fuivData.getCostCenterId() : 0);
                b.putString("TASKID", taskId + "");
                startActivityForResult(NewExpenseActivity.class, b, 11);
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           final int position, long id) {
                // Deletion waits for the dialog's confirm button; the final position is the row
                // that was long-pressed.
                new CommonDialog(SpecialExpenseActivity.this, null,
                        getString(R.string.delete_message), getString(R.string.cancel),
                        getString(R.string.sure), new CommonDialog.onDialogBtnClick() {

                    @Override
                    public void onClick() {
                        // A checked record is dropped from chooseEntities first so the selection
                        // stays a subset of erEntities.
                        if (erEntities.get(position).isChecked()) {
                            chooseEntities.remove(erEntities.get(position));
                        }
                        erEntities.remove(position);
                        adapter.notifyDataSetChanged();
                        ListViewHeightUtils.setListViewHeight(mListView);
                        // Totals follow the removal.
                        setAmount();
                    }
                }).show();
                return true;
            }
        });

        mapprover.getHead().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bOfficer = new Bundle();
                OperatorUserEntity item_operator = new OperatorUserEntity();
                // The picker receives the current first handler so it can show it as already
                // chosen.
                item_operator.setRequestor(saveHelp.getFirstHandlerUserName());
                // The id is parsed only when non-blank; a non-numeric id would throw
                // NumberFormatException.
                if (!StringUtil.getInstance().isNullStr(
                        saveHelp.getFirstHandlerUserId())) {
                    item_operator.setRequestorUserId(Integer
                            .parseInt(saveHelp.getFirstHandlerUserId()));
                }

                bOfficer.putParcelable("CHOOSE_OFFICER", item_operator);
                bOfficer.putInt("TYPE", 3);
                bOfficer.putInt("OFTENUSER_TYPE", 3);
                bOfficer.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bOfficer, 5);

            }
        });

        procList.setFirstItemClick(new ProcListView.FirstItemClick() {

            @Override
            public void isFistItem() {
                Bundle b = new Bundle();
                b.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, b);

            }
        });
        dmvDetails.setOnItemClickListener(new DetailsMainView.OnItemClickListener() {
            @Override
            public void setViewOnClick(TitleTextView ttvData, String itemData, int position) {
                // Only the "Payee" item opens the picker. ttvPayee keeps the row widget so case 24
                // can fill that row through its DetailsItemView tag.
                if (itemData.equals("Payee")) {
                    ttvPayee = ttvData;
                    UserBankChooseActivity.launchForResult(SpecialExpenseActivity.this,
                            ttvData.getText(), 24);
                }
            }
        });
    }



    @Override
    public void onClick(View view) {
        // Each case either launches a picker with a request code read back in onActivityResult or
        // runs a button action.
        switch (view.getId()) {
            //选择报销单
            case R.id.ttv_typeclass://报销类别
                // Before the load formRuleEntity can be null; an empty one is made so the picker
                // still gets a claim-type list from it.
                if (formRuleEntity == null) {
                    formRuleEntity = new FormRuleEntity();
                }
                ClaimTypeChooseActivity.launchForResult(this, claimTypeEntity.getId() + "", formRuleEntity.getClaimTypeList(), 12);
                break;
            case R.id.ttv_costcenter://选择成本中心
                CostCenterChooseActivity.launchForResult(this, item_tcCenter.getId(), 2);
                break;
            case R.id.ttv_projectname://选择项目
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 3);
                break;
            case R.id.ttv_bank_name://客户银行
                ClearingBankActivity.launchForResult(this, 30);
                break;
            case R.id.ttv_client://客户
                ClientChooseActivity.launchForResult(this, item_client.getId() + "", 7);
                break;
            case R.id.ttv_main_payee://企业支付信息
                // Pointing ttvPayee at the main payee makes case 24 fill the main bank fields
                // instead of a detail row.
                ttvPayee = ttvMainPayee;
                UserBankChooseActivity.launchForResult(this, ttvMainPayee.getText(), 24);
                break;
            case R.id.tv_addexpense:// 选择费用
                Bundle bundle3 = new Bundle();
                // ACTION 1 adds a new record; the result returns under request 10 and is inserted
                // at the top as selected.
                bundle3.putInt("ACTION", 1);
                bundle3.putInt("FROMTYPE", 3);
                bundle3.putInt("COSTTYPE", 3);
                bundle3.putString("USERID", fuivData.getRequestorUserId());
                bundle3.putString("USER", fuivData.getApplicationName());
                bundle3.putParcelable("EXPENSE", expence);
                int costCenterId = 0;
                // Same cost center rule as the item click: the id goes only when
                // isHasShowAllProject is 1.
                if(isHasShowAllProject == 1){

                    costCenterId = fuivData.getCostCenterId();
                }
                bundle3.putInt("COSTCENTERID", costCenterId);
                startActivityForResult(NewExpenseActivity.class, bundle3, 10);

                break;
            case R.id.ttv_isDeptBearExps://销售费用是否为部门业务费用承担
                // Yes and no come from string resources; getFromMainDate maps only the text "是" or
                // "yes" to 1 and any other text to 0.
                final List<String> dataSource = new ArrayList<>();
                dataSource.add(getString(R.string.yes));
                dataSource.add(getString(R.string.no));
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvIsDeptBearExps.setText(dataSource.get(options1));
                    }
                }).setTitleText(ttvIsDeptBearExps.getTitle()).build();
                pvOptions.setPicker(dataSource, null, null);
                pvOptions.show();
                break;
            case R.id.tv_selectall:
                //选择所有
                if (mSelectAll.isSelected()) {
                    for (ExpenseRecordEntity item : erEntities) {
                        item.setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                    mSelectAll.setSelected(false);
                    chooseEntities.clear();
                } else {
                    for (ExpenseRecordEntity item : erEntities) {
                        item.setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                    mSelectAll.setSelected(true);
                    chooseEntities.clear();
                    chooseEntities.addAll(erEntities);
                }
                setAmount();
                break;
            case R.id.tlv_feeform:
                // Each linked-form picker receives the current task ids from reserve1 and the
                // requestor id; results return under 8, 1, 13, 14, 20, 21, 22 and 23.
                FeeChooseActivity.launchForResult(this, tlvFeeform.getReserve1(), 2, 0, fuivData.getRequestorUserId(), 8);
                break;
            case R.id.tlv_travel_application:
                AdvanceChooseActivity.launchForResult(this, mLoanForm.getReserve1(), 2, 2, fuivData.getRequestorUserId(), 1);
                break;
            case R.id.tlv_entertain:
                // Entertainment and vehicle use the same picker, told apart by the codes "F0023"
                // and "F0024" and by requests 13 and 14; getOtherFlowCode returns the same codes.
                EntertainVehicleChooseActivity.launchForResult(this, 2, 0, "F0023", StringUtil.getIntString(tlvEntertain.getReserve1()), fuivData.getRequestorUserId(), 13);
                break;
            case R.id.tlv_vehicle:
                EntertainVehicleChooseActivity.launchForResult(this, 2, 0, "F0024", StringUtil.getIntString(tlvVehicle.getReserve1()), fuivData.getRequestorUserId(), 14);
                break;
            case R.id.tlv_staff_out:
                StaffOutChooseActivity.launchForResult(this, tlvStaffOut.getReserve1(), 2, 0, fuivData.getRequestorUserId(), 20);
                break;
            case R.id.tlv_purchase:
                PurchaseChooseActivity.launchForResult(this, tlvPurchase.getReserve1(), 2, 0, fuivData.getRequestorUserId(), 21);
                break;
            case R.id.tlv_special_requirement:
                // This picker alone is given getRequestorUserId2 instead of getRequestorUserId.
                SpecialRequirementChooseActivity.launchForResult(this, tlvSpecialRequirement.getReserve1(), 2, 0, fuivData.getRequestorUserId2(), 22);
                break;
            case R.id.tlv_employee_training:
                EmployeeTrainChooseActivity.launchForResult(this, tlvEmployeeTraining.getReserve1(), 2, 0, fuivData.getRequestorUserId(), 23);
                break;
            case R.id.btn_commit:
                // Taps that come too soon after the last one are dropped, so one press sends once.
                if (com.welmelin.telmevel.utils.ClickUtil.isFastClick()) {//判断点击间隔
                    return;
                }

                // With isNeedAdvance set, a loan form must be linked before submitting.
                if(isNeedAdvance && StringUtil.isBlank(mLoanForm.getText())){
                    TostUtil.show(getString(R.string.jiekuanweihuanqingxuyaoguanlianjiekuandan));
                    return;
                }

                // checkNullView runs before the date, selection, integrity and amount checks, so a
                // missing field is reported first.
                if (!checkNullView(viewList)) return;

                // checkDate runs only when the form has an expiration time.
                if (!StringUtil.isBlank(expirationTime) && !checkDate()) {
                    return;
                }

                // Submitting needs at least one selected record.
                if (chooseEntities.size() == 0) {
                    TostUtil.show(getString(R.string.costrecords_nonull));
                    return;
                }

                if (!isDataIntegrity()) return;


                if(!isConsistentAmount()) return;

                // With the share table shown, isSameShareAMT 0, a non-blank share total that
                // differs from mAmount and at least one row, commit stops; a share total of 100.00
                // against a claim of 120.00 stops it.
                if (csvDetails.getVisibility() == View.VISIBLE) {
                    if (isSameShareAMT == 0 && !StringUtil.isBlank(csvDetails.getTotalAmount()) && BigDecimalUtil.compareTo(csvDetails.getTotalAmount(), mAmount.getText()) != 0) {
                        if (csvDetails.getListData().size() > 0) {
                            TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
                            return;
                        }
                    }
                }
                // Type 1 means submit in formRule and in the later limit and share steps.
                formRule(1);
                break;
            case R.id.btn_save:
                //保存
                if (com.welmelin.telmevel.utils.ClickUtil.isFastClick()) {//判断点击间隔
                    return;
                }
                // Save skips every local check; formRule(0) skips only the server amount
                // comparison, while the project and invoice checks still run.
                showProgress();
                formRule(0);
                break;
            case R.id.btn_direct:
                if (com.welmelin.telmevel.utils.ClickUtil.isFastClick()) {//判断点击间隔
                    return;
                }
                // Direct runs the commit checks except checkDate, in another order, and adds
                // isDirect before formRule(2).
                if(isNeedAdvance && StringUtil.isBlank(mLoanForm.getText())){
                    TostUtil.show(getString(R.string.jiekuanweihuanqingxuyaoguanlianjiekuandan));
                    return;
                }

                if (chooseEntities.size() == 0) {
                    TostUtil.show(getString(R.string.costrecords_nonull));
                    return;
                }

                if (!isDataIntegrity()) return;

                if(!isConsistentAmount()) return;

                if (!checkNullView(viewList)) return;
                // isDirect false shows the changed-amount message instead of sending.
                if (isDirect()) {
                    if (csvDetails.getVisibility() == View.VISIBLE) {
                        if (isSameShareAMT == 0 && !StringUtil.isBlank(csvDetails.getTotalAmount()) && BigDecimalUtil.compareTo(csvDetails.getTotalAmount(), mAmount.getText()) != 0) {
                            if (csvDetails.getListData().size() > 0) {
                                TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
                                return;
                            }
                        }
                    }

                    formRule(2);
                } else {
                    TostUtil.show(getString(R.string.ninxiugailejineqingchongxintijiao));
                }
                break;
            //明细
            case R.id.ttv_expense_info://费用明细
                // The arrow follows the panel: down while shown, right while hidden.
                if (mLLAmount.getVisibility() == View.VISIBLE) {
                    mLLAmount.setVisibility(View.GONE);
                    setDrawRight(false);
                } else {
                    mLLAmount.setVisibility(View.VISIBLE);
                    setDrawRight(true);
                }
                break;

            case R.id.tv_import_expense://引入费用
                // Passes the ids of records already listed, the requestor, expense code and
                // company id; the chosen records come back under 28.
                ImportExpenseActivity.launchForResult(this, flowCode, IdNameUtil.getExpenseId(erEntities), fuivData.getRequestorUserId(), expensecode, Application.getApplication().getUserInfoEntity().getCompanyId(), 28);
                break;

            case R.id.ttv_supplier://供应商
                Bundle bundle4 = new Bundle();
                // A blank supplier id is sent to the picker as 0.
                bundle4.putInt("ID", StringUtil.isBlank(ttvSupplier.getReserve1()) ? 0 : Integer.parseInt(ttvSupplier.getReserve1()));
                startActivityForResult(SupplierChooseActivity.class, bundle4, 4);
                break;
            case R.id.ttv_bnf:
                Bundle bundle = new Bundle();
                // The beneficiary picker (request 9) and the cc picker (request 15) differ only in
                // KEY_TITLE and request code; both pass no preselected people.
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 14);
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", null);//传递已选的人员列表
                startActivityForResult(OfficerChooseActivity.class, bundle, 9);

                break;

            case R.id.ttv_cc:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("CHOOSE_TYPE", 1);
                bundle2.putInt("OFTENUSER_TYPE", 1);
                bundle2.putInt("TYPE", 2);
                bundle2.putInt("KEY_TITLE", 10);
                bundle2.putParcelableArrayList("CHOOSE_OFFICERS", null);//传递已选的人员列表
                startActivityForResult(OfficerChooseActivity.class, bundle2, 15);
                break;

        }
    }
    /**
     * 初始化显示view
     */
    public void initshowView() {
        // 判断view是否显示
        for (ViewInfoEntity vInfoEntity : mainFld) {
            // A switch on a null String throws NullPointerException, so descriptors with no name
            // are skipped first.
            if (StringUtil.getInstance().isNullStr(vInfoEntity.getFieldName())) continue;

            // Case labels are exact, case-sensitive server names; "Reason" here is not the key
            // "reason" that fieldNames and getValuesFromKey use.
            switch (vInfoEntity.getFieldName()) {
                case "ClaimTypeId":
                    // The id is parsed only when non-blank; a non-numeric value throws
                    // NumberFormatException.
                    if (!StringUtil.isBlank(vInfoEntity.getFieldValue()))
                        claimTypeEntity.setId(Integer.parseInt(vInfoEntity.getFieldValue()));
                    break;
                case "ClaimType":
                    setViewShow(vInfoEntity, ttvTypeclass);
                    setViewHintAndTitle(vInfoEntity, ttvTypeclass);

                    claimTypeEntity.setClaimType(vInfoEntity.getFieldValue());
                    break;
                //报销理由
                case "Reason":
                    setViewShow(vInfoEntity, mReason);
                    setViewHintAndTitle(vInfoEntity, mReason);
                    break;
                case "FeeAppNumber":
                    setViewShow(vInfoEntity, tlvFeeform);
                    setViewHintAndTitle(vInfoEntity, tlvFeeform);
                    // reserve1 takes the linked task ids; the matching *Info field sets the
                    // display text, whichever of the two arrives first.
                    tlvFeeform.setReserve1(vInfoEntity.getFieldValue());
                    break;
                case "EntertainAppNumber":
                    setViewShow(vInfoEntity, tlvEntertain);
                    setViewHintAndTitle(vInfoEntity, tlvEntertain);
                    tlvEntertain.setReserve1(vInfoEntity.getFieldValue());
                    break;
                case "EntertainAppInfo":
                    tlvEntertain.setText(vInfoEntity.getFieldValue());
                    break;
                case "VehicleSvcAppNumber":
                    setViewShow(vInfoEntity, tlvVehicle);
                    setViewHintAndTitle(vInfoEntity, tlvVehicle);
                    tlvVehicle.setReserve1(vInfoEntity.getFieldValue());
                    break;
                case "VehicleSvcAppInfo":
                    tlvVehicle.setText(vInfoEntity.getFieldValue());
                    break;
                case "EstimatedAmount":
                    setViewShow(vInfoEntity, ttvEsamount);
                    setViewHintAndTitle(vInfoEntity, ttvEsamount);
                    break;
                case "OverBudReason":
                    setViewShow(vInfoEntity, vetOverreason);
                    setViewHintAndTitle(vInfoEntity, vetOverreason);
                    break;
                case "StaffOutNumber":
                    setViewShow(vInfoEntity, tlvStaffOut);
                    setViewHintAndTitle(vInfoEntity, tlvStaffOut);
                    tlvStaffOut.setReserve1(vInfoEntity.getFieldValue());
                    break;
                case "StaffOutInfo":
                    tlvStaffOut.setText(vInfoEntity.getFieldValue());
                    break;
                case "PurchaseNumber":
                    setViewShow(vInfoEntity, tlvPurchase);
                    setViewHintAndTitle(vInfoEntity, tlvPurchase);
                    tlvPurchase.setReserve1(vInfoEntity.getFieldValue());
                    break;
                case "PurchaseInfo":
                    tlvPurchase.setText(vInfoEntity.getFieldValue());
                    break;
                case "SpecialRequirementsNumber":
                    setViewShow(vInfoEntity, tlvSpecialRequirement);
                    setViewHintAndTitle(vInfoEntity, tlvSpecialRequirement);
                    tlvSpecialRequirement.setReserve1(vInfoEntity.getFieldValue());
                    break;
                case "SpecialRequirementsInfo":
                    tlvSpecialRequirement.setText(vInfoEntity.getFieldValue());
                    break;
                case "EmployeeTrainingNumber":
                    setViewShow(vInfoEntity, tlvEmployeeTraining);
                    setViewHintAndTitle(vInfoEntity, tlvEmployeeTraining);
                    tlvEmployeeTraining.setReserve1(vInfoEntity.getFieldValue());
                    break;
                case "EmployeeTrainingInfo":
                    tlvEmployeeTraining.setText(vInfoEntity.getFieldValue());
                    break;
                case "AdvanceNumber":
                    setViewShow(vInfoEntity, mLoanForm);
                    setViewHintAndTitle(vInfoEntity, mLoanForm);
                    break;
                case "TotalAmount":
                    setViewShow(vInfoEntity, mAmount);
                    setViewHintAndTitle(vInfoEntity, mAmount);
                    break;
                case "CapitalizedAmount":
                    setViewShow(vInfoEntity, ttvCapAmount);
                    setViewHintAndTitle(vInfoEntity, ttvCapAmount);
                    break;
                case "LoanAmount":
                    setViewShow(vInfoEntity, mBorrowAmount);
                    setViewHintAndTitle(vInfoEntity, mBorrowAmount);
                    break;
                case "ActualAmount":
                    setViewShow(vInfoEntity, mRealAmount);
                    setViewHintAndTitle(vInfoEntity, mRealAmount);
                    break;
                case "NoInvAmount":
                    setViewShow(vInfoEntity, tetNoinvoiceAmount);
                    setViewHintAndTitle(vInfoEntity, tetNoinvoiceAmount);
                    break;
                case "NumberOfDocuments":
                    setViewShow(vInfoEntity, mDocNum);
                    setViewHintAndTitle(vInfoEntity, mDocNum);
                    break;
                case"IsDeptBearExps":
                    setViewShow(vInfoEntity, ttvIsDeptBearExps);
                    setViewHintAndTitle(vInfoEntity, ttvIsDeptBearExps);
                    // When shown, "0" sets no and any other value, blank included, sets yes; when
                    // hidden the field is yes, which getFromMainDate sends as 1.
                    if (vInfoEntity.getIsShow() == 1) {
                        String flag = vInfoEntity.getFieldValue();
                        if ("0".equals(flag)) {
                            ttvIsDeptBearExps.setText(getString(R.string.no));
                        } else {
                            ttvIsDeptBearExps.setText(getString(R.string.yes));
                        }
                    }else {
                        ttvIsDeptBearExps.setText(getString(R.string.yes));
                    }
                    break;
                case "Remark":
                    setViewShow(vInfoEntity, mVioceEt);
                    setViewHintAndTitle(vInfoEntity, mVioceEt);
                    break;
                case "Attachments":
                    setViewShow(vInfoEntity, ppfvView);
                    setViewHintAndTitle(vInfoEntity, ppfvView);
                    // setViewHintAndTitle has no branch for this widget, so its title and saved
                    // attachments are set here directly.
                    ppfvView.setTitle(vInfoEntity.getDescription());
                    ppfvView.setData(vInfoEntity.getFieldValue());
                    break;
                case "ApprovalMode":
                    setViewShow(vInfoEntity, mapprover);
                    setViewHintAndTitle(vInfoEntity, mapprover);
                    // Remembered for case 12 and dealOpenForm, which then leave the approver's
                    // visibility alone.
                    approvalShow = (vInfoEntity.getIsShow() == 1 ? true : false);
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
                    // Each reserved descriptor is handed to mReserved, which builds or fills its
                    // own child widget.
                    mReserved.setReserved(vInfoEntity);
                    break;
                case "ProjId":
                    setViewShow(vInfoEntity, mProject);
                    setViewHintAndTitle(vInfoEntity, mProject);
                    break;
                case "ClientId":
                    setViewShow(vInfoEntity, ttvClient);
                    setViewHintAndTitle(vInfoEntity, ttvClient);
                    break;
                case "BnfId":
                    setViewShow(vInfoEntity, ttvBnf);
                    setViewHintAndTitle(vInfoEntity, ttvBnf);
                    ttvBnf.setReserve1(vInfoEntity.getFieldValue());
                    break;
                case "BnfName":
                    ttvBnf.setText(vInfoEntity.getFieldValue());
                    break;
                case "SupplierId":
                    setViewShow(vInfoEntity, ttvSupplier);
                    setViewHintAndTitle(vInfoEntity, ttvSupplier);
                    ttvSupplier.setReserve1(vInfoEntity.getFieldValue());
                    break;
                case "SupplierName":
                    ttvSupplier.setText(vInfoEntity.getFieldValue());
                    break;
                case "Payee":
                    setViewShow(vInfoEntity, ttvMainPayee);
                    setViewHintAndTitle(vInfoEntity, ttvMainPayee);
                    break;
                case "BankAccount":
                    setViewShow(vInfoEntity, tetBankAccount);
                    setViewHintAndTitle(vInfoEntity, tetBankAccount);
                    break;
                case "BankName":
                    setViewShow(vInfoEntity, ttvClearingBank);
                    setViewHintAndTitle(vInfoEntity, ttvClearingBank);
                    // Bank fields fill bankInfoEntity piece by piece for getFromMainDate to write
                    // back.
                    bankInfoEntity.setClearingBank(vInfoEntity.getFieldValue());
                    break;
                case "BankNo":
                    bankInfoEntity.setClearingBankNo(vInfoEntity.getFieldValue());
                    break;
                case "BankCode":
                    bankInfoEntity.setClearingBankCode(vInfoEntity.getFieldValue());
                    break;
                case "BankCity":
                    setViewShow(vInfoEntity, ttvProvince);
                    setViewHintAndTitle(vInfoEntity, ttvProvince);
                    bankInfoEntity.setCityName(vInfoEntity.getFieldValue());
                    // ttvProvince is rebuilt in both BankCity and BankProvince so the
                    // "province/city" text is complete whichever field comes last.
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                    break;
                case "BankProvinceCode":
                    bankInfoEntity.setProvinceCode(vInfoEntity.getFieldValue());
                    break;
                case "BankProvince":
                    bankInfoEntity.setProvinceName(vInfoEntity.getFieldValue());
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                    break;
                case "BankCityCode":
                    bankInfoEntity.setCityCode(vInfoEntity.getFieldValue());
                    break;
                case "BankOutlets":
                    setViewShow(vInfoEntity, ttvBankName);
                    setViewHintAndTitle(vInfoEntity, ttvBankName);
                    bankInfoEntity.setBankName(vInfoEntity.getFieldValue());
                    break;
                case "CNAPS":
                    bankInfoEntity.setBankNo(vInfoEntity.getFieldValue());
                    break;
                case "DepositBank":
                    bankInfoEntity.setDepositBank(vInfoEntity.getFieldValue());
                    break;
                case "FirstHandlerUserId":
                    // Stored only when non-blank, so a loaded empty value keeps any handler
                    // already set.
                    if (!StringUtil.getInstance().isNullStr(vInfoEntity.getFieldValue())) {
                        saveHelp.setFirstHandlerUserId(vInfoEntity.getFieldValue());
                    }
                    break;
                case "FirstHandlerUserName":
                    if (!StringUtil.isBlank(vInfoEntity.getFieldValue())) {
                        saveHelp.setFirstHandlerUserName(vInfoEntity.getFieldValue());
                        mapprover.setApproverName(vInfoEntity.getFieldValue());
                    }
                    break;
                case "FirstHandlerPhotoGraph":
                    if (!StringUtil.isBlank(vInfoEntity.getFieldValue())) {
                        saveHelp.setFirstHandlerPhotoGraph(vInfoEntity.getFieldValue());
                    }
                    // The approver head is set from the descriptor even when the photo value is
                    // blank.
                    mapprover.setApproverHead(vInfoEntity);
                    break;
                case "FirstHandlerGender":
                    mapprover.setGender(vInfoEntity);
                    break;
                case "CcUsersId":
                    // CcUsersId keeps ids in reserve1 and CcUsersName sets text and visibility;
                    // getFromMainDate sends both.
                    ttvCc.setReserve1(vInfoEntity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(vInfoEntity, ttvCc);
                    setViewHintAndTitle(vInfoEntity, ttvCc);
                    break;

            }
        }
    }

    /**
     * 根据isShow设置view的显示或隐藏
     */
    private void setViewShow(ViewInfoEntity entity, View view) {
        // isShow 1 shows the view, 0 hides it, and any other value leaves it as the layout set it;
        // isShow 2 changes nothing.
        if (entity != null && view != null) {
            int isShow = entity.getIsShow();
            if (isShow != 0) {
                if (isShow == 1) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

	// Applies the entity's title, value and hint to the view according to its widget type,
	// and collects the required views into viewList.
	private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View view) {
		// Picker widgets get the approve_required_choose suffix and text-entry widgets
		// approve_required. isRequired 1 adds the view to viewList, 0 only sets tips, and any
		// other value does neither.
		if (view instanceof TitleTextView) {
			if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
				((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
			}
			if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
				((TitleTextView) view).setText(viewInfoEntity.getFieldValue());
			}
			if (viewInfoEntity.getIsRequired() == 0) {
				if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
					((TitleTextView) view).setHint(viewInfoEntity.getTips());
				}
			} else if (viewInfoEntity.getIsRequired() == 1) {
				viewList.add(view);
				if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
					((TitleTextView) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required_choose));
				} else {
					((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
				}
			}
		} else if (view instanceof TitleListView) {
			if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
				((TitleListView) view).setTitle(viewInfoEntity.getDescription());
			}
			if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
				((TitleListView) view).setText(viewInfoEntity.getFieldValue());
			}
			if (viewInfoEntity.getIsRequired() == 0) {
				if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
					((TitleListView) view).setHint(viewInfoEntity.getTips());
				}
			} else if (viewInfoEntity.getIsRequired() == 1) {
				viewList.add(view);
				if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
					((TitleListView) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required_choose));
				} else {
					((TitleListView) view).setHint(getString(R.string.approve_required_choose));
				}
			}
		} else if (view instanceof TitleEditText) {
			if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
				((TitleEditText) view).setTitle(viewInfoEntity.getDescription());
			}
			if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
				((TitleEditText) view).setText(viewInfoEntity.getFieldValue());
			}
			if (viewInfoEntity.getIsRequired() == 0) {
				if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
					((TitleEditText) view).setContentHint(viewInfoEntity.getTips());
				}
			} else if (viewInfoEntity.getIsRequired() == 1) {
				viewList.add(view);
				if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
					((TitleEditText) view).setContentHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
				} else {
					((TitleEditText) view).setContentHint(getString(R.string.approve_required));
				}
			}
		} else if (view instanceof TitleEditTextAmount) {
			if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
				((TitleEditTextAmount) view).setTitle(viewInfoEntity.getDescription());
			}
			if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
				((TitleEditTextAmount) view).setText(viewInfoEntity.getFieldValue());
			}
			if (viewInfoEntity.getIsRequired() == 0) {
				if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
					((TitleEditTextAmount) view).setContentHint(viewInfoEntity.getTips());
				}
			} else if (viewInfoEntity.getIsRequired() == 1) {
				viewList.add(view);
				if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
					((TitleEditTextAmount) view).setContentHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
				} else {
					((TitleEditTextAmount) view).setContentHint(getString(R.string.approve_required));
				}
			}
		} else if (view instanceof VoiceEditText) {
			if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
				((VoiceEditText) view).setTitle(viewInfoEntity.getDescription());
			}
			if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
				((VoiceEditText) view).setText(viewInfoEntity.getFieldValue());
			}
			if (viewInfoEntity.getIsRequired() == 0) {
				if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
					((VoiceEditText) view).setHint(viewInfoEntity.getTips());
				}
			} else if (viewInfoEntity.getIsRequired() == 1) {
				viewList.add(view);
				if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
					((VoiceEditText) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
				} else {
					((VoiceEditText) view).setHint(getString(R.string.approve_required));
				}
			}
		}else {
			// Widgets of other types, such as the approver, are only recorded as required.
			if (viewInfoEntity.getIsRequired() == 1) {
				viewList.add(view);
			}
		}
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, or without data, are ignored, so cancelling a picker
        // leaves every field as it was.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // Codes 989 to 998 and 187 pass picked data into fuivData, mReserved or ppfvView.
                case 989:
                    TraCostCenterEntity traCostCenterEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(traCostCenterEntity);
                    break;
                case 187:  // 自定义字段选择结果
                    String viewName = data.getStringExtra("VIEW");
                    String chooseName = data.getStringExtra("NAME");
                    mReserved.setChooseText(viewName, chooseName);
                    break;
                case 991:  // 获取厂区地址
                    AreaOfficeEntity areaOfficeEntity_location = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(areaOfficeEntity_location);
                    break;
                case 992:  // 新增请款下联动申请人
                    OperatorUserEntity entitys = data.getParcelableExtra("CHOOSE_OFFICER");
                    // A new applicant goes through setNewApplicant, which clears linked forms and
                    // records when the requestor id changes.
                    setNewApplicant(String.valueOf(entitys.getRequestorUserId()));
                    break;
                case 993:
                    if (data != null) {
                        AreaOfficeEntity areaOffice = data.getParcelableExtra("CHOOSE_ITEM");
                        fuivData.setData(areaOffice);
                    }
                    break;
                case 994:
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(selectedPhotos);
                    break;
                case 995:
                    Bundle contents = data.getExtras();
                    String contact = contents.getString("CONTACT");
                    fuivData.setPhone(contact);
                    break;
                case 996:
                    GroupEntity groupEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(groupEntity);
                    break;
                case 997:
                    BusDeptEntity busDeptEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(busDeptEntity);
                    break;
                case 998:
                    if (data != null) {
                        BranchOfficeEntity branchOffice = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(branchOffice);
                    }
                    break;
                case 28:   //费用清单
                    ArrayList<ExpenseRecordEntity> tactics_traveling = data.getParcelableArrayListExtra("DATA");
                    // Imported records go to the top of the list and are all selected before
                    // totals are recomputed.
                    erEntities.addAll(0, tactics_traveling);
                    adapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mListView);
                    chooseEntities.addAll(tactics_traveling);
                    if (chooseEntities.size() == erEntities.size()) {
                        mSelectAll.setSelected(true);
                    }
                    setAmount();
                    break;
                case 1:   //借款单
                    ArrayList<LoanFormEntity> loanFormEntities = data.getParcelableArrayListExtra("CHOOSEITEM");
                    // Loan forms: text lists "serial/reason", reserve1 takes their task ids and
                    // mBorrowAmount their sum; loans of 300 and 200 give 500.00, and a total of
                    // 800.00 then shows 300.00 payable.
                    mLoanForm.setText(Stream.of(loanFormEntities).map(entity -> StringUtil.addStr(entity.getSerialNo() + "", entity.getReason(), "/")).toList());
                    mLoanForm.setReserve1(StringUtil.formTaskIdAppend(Stream.of(loanFormEntities).map(LoanFormEntity::getTaskId).toList()));
                    mBorrowAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.addDecimals(Stream.of(loanFormEntities).map(entity -> BigDecimalUtil.newBigdecimal(entity.getAmount())).toList())));
                    setAmount();
                    break;
                case 8://预估金额
                    ArrayList<SpecialRequest> request = data.getParcelableArrayListExtra("CHOOSEITEM");
                    tlvFeeform.setText(Stream.of(request).map(entity -> StringUtil.addStr(entity.getSerialNo(), entity.getReason(), "/")).toList());
                    tlvFeeform.setReserve1(StringUtil.formTaskIdAppend(Stream.of(request).map(SpecialRequest::getTaskId).toList()));
                    // Sum of estimated amounts, written unformatted; cases 13 and 14 write the
                    // same field, so the last picker returned sets it.
                    ttvEsamount.setText(BigDecimalUtil.addDecimals(Stream.of(request).map(entity -> BigDecimalUtil.newBigdecimal(entity.getEstimatedAmount())).toList()));
                    break;
                case 13: //业务招待
                    ArrayList<SpecialEntertain> specialEntertainList = data.getParcelableArrayListExtra("DATA");
                    tlvEntertain
                            .setText(Stream.of(specialEntertainList)
                                    .map(entity -> StringUtil.addStr(entity.getSerialNo(), entity.getReason(), "/"))
                                    .toList());
                    // Entertainment forms fill text and task ids and set the estimate to the sum
                    // of their local-currency amounts.
                    tlvEntertain.setReserve1(StringUtil.formTaskIdAppend(Stream.of(specialEntertainList).map(SpecialEntertain::getTaskId).toList()));
                    ttvEsamount.setText(BigDecimalUtil
                            .addDecimals(Stream.of(specialEntertainList)
                                    .map(entity -> BigDecimalUtil.newBigdecimal(entity.getLocalCyAmount())).toList()));
                    break;
                case 14: //车务行政费
                    ArrayList<SpecialVehicle> specialVehicleList = data.getParcelableArrayListExtra("DATA");
                    tlvVehicle
                            .setText(Stream.of(specialVehicleList)
                                    .map(entity -> StringUtil.addStr(entity.getSerialNo(), entity.getReason(), "/"))
                                    .toList());
                    // Vehicle forms follow the same pattern and also replace the estimate.
                    tlvVehicle.setReserve1(StringUtil.formTaskIdAppend(Stream.of(specialVehicleList).map(SpecialVehicle::getTaskId).toList()));
                    ttvEsamount.setText(BigDecimalUtil
                            .addDecimals(Stream.of(specialVehicleList).map(entity -> BigDecimalUtil.newBigdecimal(entity.getLocalCyAmount())).toList()));
                    break;
                case 20: //外出出差
                    ArrayList<SpecialOutBusinessTrip> specialOutBusinessTripList = data.getParcelableArrayListExtra("DATA");
                    tlvStaffOut.setText(Stream.of(specialOutBusinessTripList).map(entity -> StringUtil.addStr(entity.getSerialNo(), entity.getReason(), "/")).toList());
                    // Staff-out, purchase, special-requirement and training picks set text and
                    // task ids only; they leave the estimate alone.
                    tlvStaffOut.setReserve1(StringUtil.formTaskIdAppend(Stream.of(specialOutBusinessTripList).map(SpecialOutBusinessTrip::getTaskId).toList()));
                    break;
                case 21:
                    ArrayList<SignTheFreeSign> freeSigns = data.getParcelableArrayListExtra("CHOOSEITEM");
                    tlvPurchase.setText(Stream.of(freeSigns).map(entity -> StringUtil.addStr(entity.getSerialNo() + "", entity.getReason(), "/")).toList());
                    tlvPurchase.setReserve1(StringUtil.formTaskIdAppend(Stream.of(freeSigns).map(SignTheFreeSign::getTaskId).toList()));
                    break;
                case 22://特殊要求申请
                    ArrayList<SpecialRequire> specialRequires = data.getParcelableArrayListExtra("DATA");
                    tlvSpecialRequirement.setText(Stream.of(specialRequires).map(entity -> StringUtil.addStr(entity.getSerialNo(), entity.getReason(), "/")).toList());
                    tlvSpecialRequirement.setReserve1(StringUtil.formTaskIdAppend(Stream.of(specialRequires).map(SpecialRequire::getTaskId).toList()));
                    break;
                case 23://人员培训申请
                    ArrayList<SpecialTraining> specialTrainings = data.getParcelableArrayListExtra("DATA");
                    tlvEmployeeTraining.setText(Stream.of(specialTrainings).map(entity -> StringUtil.addStr(entity.getSerialNo(), entity.getReason(), "/")).toList());
                    tlvEmployeeTraining.setReserve1(StringUtil.formTaskIdAppend(Stream.of(specialTrainings).map(SpecialTraining::getTaskId).toList()));
                    break;
                case 16:  //通用部分申请事由
                    String storageLocation = data.getStringExtra("result");
                    // Cases 16, 17 and 18 answer the voice buttons and append the recognised text
                    // to what is already typed.
                    mVioceEt.setText(mVioceEt.getText() + storageLocation);
                    break;
                case 17:  //通用部分超标事由
                    String overReason = data.getStringExtra("result");
                    vetOverreason.setText(vetOverreason.getText() + overReason);
                    break;
                case 18:  //通用部分给到控制事由
                    String reason = data.getStringExtra("result");
                    mReason.setText(mReason.getText() + reason);
                    break;
                case 7:
                    item_client = data.getParcelableExtra("CHOOSEITEM");
                    // The chosen client is kept whole and shown as "code/name"; its id is sent as
                    // ClientId.
                    ttvClient.setText(StringUtil.addStr(item_client.getCode(), item_client.getName(), "/"));//客户
                    break;
                case 15:
                    ArrayList emps = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvCc.setText(IdNameUtil.getUserName(emps));
                    ttvCc.setReserve1(IdNameUtil.getUserId(emps));
                    break;
                case 4://供应商
                    BeneficiaryEntity beneficiaryEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    ttvSupplier.setText(StringUtil.addStr(beneficiaryEntity.getCode(), beneficiaryEntity.getName(), "/"));
                    // The supplier id goes into reserve1 and is sent as SupplierId through
                    // StringUtil.getIntString.
                    ttvSupplier.setReserve1(beneficiaryEntity.getId());
                    break;
                case 9:
                    ArrayList bnfs = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvBnf.setText(GetNameIdUtil.getUserName(bnfs));
                    // Beneficiary names are shown and their ids kept in reserve1 for BnfId.
                    ttvBnf.setReserve1(GetNameIdUtil.getUserId(bnfs));
                    break;
                case 3:
                    // 项目
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    // Shows "number/name" and keeps the whole project for the limit and share
                    // calls.
                    mProject.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 5:
                    OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // An approver pick replaces the first handler id and name that the form sends.
                    saveHelp.setFirstHandlerUserId(operatorUserEntity.getRequestorUserId() + "");
                    saveHelp.setFirstHandlerUserName(operatorUserEntity.getRequestor());
                    mapprover.setApproveNameAndHead(operatorUserEntity.getRequestor(), operatorUserEntity.getPhotoGraph(), operatorUserEntity.getGender()
                    );
                    break;
                case 12:
                    claimTypeEntity = data.getParcelableExtra("DATA");
                    ttvTypeclass.setText(claimTypeEntity.getClaimType());
                    // While ApprovalMode is not shown, the claim type's setApprover flag of 1
                    // makes the approver visible and required; otherwise it is hidden and dropped
                    // from viewList.
                    if (!approvalShow) {
                        if (claimTypeEntity.getSetApprover() == 1) {
                            mapprover.setVisibility(View.VISIBLE);
                            viewList.add(mapprover);
                        } else {
                            mapprover.setVisibility(View.GONE);
                            if (viewList.contains(mapprover)) {
                                viewList.remove(mapprover);
                            }
                        }
                    }
                    break;
                case 10://请款——添加费用清单
                    ExpenseRecordEntity entity = data.getParcelableExtra("EXPENSE_RESULT");
                    // A new record goes to the top and is selected.
                    erEntities.add(0, entity);
                    adapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mListView);
                    chooseEntities.add(entity);
                    if (chooseEntities.size() == erEntities.size()) {
                        mSelectAll.setSelected(true);
                    }
                    setAmount();
                    break;
                case 30: //付款账户
                    bankInfoEntity = data.getParcelableExtra("DATA");
                    ttvBankName.setText(bankInfoEntity.getBankName());
                    ttvClearingBank.setText(bankInfoEntity.getClearingBank());
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                    break;
                case 11://请款——编辑费用清单
                    ExpenseRecordEntity erEntity = data.getParcelableExtra("EXPENSE_RESULT");
                    // The old record leaves both lists and the edited one is inserted at the top
                    // and selected, even if the old one was unchecked.
                    erEntities.remove(item_choose);
                    adapter.notifyDataSetChanged();
                    erEntities.add(0, erEntity);
                    adapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mListView);
                    chooseEntities.remove(item_choose);
                    chooseEntities.add(erEntity);
                    if (chooseEntities.size() == erEntities.size()) {
                        mSelectAll.setSelected(true);
                    }
                    setAmount();
                    break;
                case 24://常用联系人
                    UserBankEntity userBankEntity = data.getParcelableExtra("DATA");
                    // A row widget carries its DetailsItemView as tag and receives the whole
                    // entity; otherwise the main payee, account and every bank field are filled
                    // from it.
                    if (ttvPayee != null && ttvPayee.getTag() != null
                            && ttvPayee.getTag() instanceof DetailsItemView) {
                        ((DetailsItemView) ttvPayee.getTag()).setItemData(userBankEntity);
                    } else {
                        ttvPayee.setText(userBankEntity.getPayee());
                        tetBankAccount.setText(userBankEntity.getBankAccount());
                        bankInfoEntity.setBankName(userBankEntity.getBankOutlets());
                        bankInfoEntity.setBankNo(userBankEntity.getCnaps());
                        bankInfoEntity.setClearingBank(userBankEntity.getDepositBank());
                        bankInfoEntity.setClearingBankNo(userBankEntity.getBankNo());
                        bankInfoEntity.setClearingBankCode(userBankEntity.getBankCode());
                        bankInfoEntity.setProvinceName(userBankEntity.getBankProvince());
                        bankInfoEntity.setProvinceCode(userBankEntity.getBankProvinceCode());
                        bankInfoEntity.setCityName(userBankEntity.getBankCity());
                        bankInfoEntity.setCityCode(userBankEntity.getBankCityCode());
                        bankInfoEntity.setDepositBank(userBankEntity.getDepositBank());
                        ttvBankName.setText(bankInfoEntity.getBankName());
                        ttvClearingBank.setText(bankInfoEntity.getClearingBank());
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                    }
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The form loads on the first onResume only.
        if (isResume) {
            getFormInfo();
            isResume = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCostShareDetails(CostShareEntity costShareEntity) {
        // Share rows posted on the EventBus arrive on the main thread and are appended to the
        // table.
        csvDetails.addData(costShareEntity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        // Any FinishEvent posted on the EventBus closes this screen.
        finish();
    }

    /**
     * Fills values after initshowView has set visibility; on pageType 11 it keeps amounts,
     * expense-type data and linked-form texts from being overwritten by loaded fields.
     */
    public void initDefultData() {
        for (ViewInfoEntity item : mainFld) {
            if (StringUtil.getInstance().isNullStr(item.getFieldName())) {
                continue;
            }
            switch (item.getFieldName()) {
                case "FeeAppInfo":
                    if (pageType != 11) {
                        tlvFeeform.setText(item.getFieldValue());
                    }
                    break;
                case "AdvanceInfo":
                    if (pageType != 11) {
                        mLoanForm.setText(item.getFieldValue());
                    }
                    break;
                case "ClientId":
                    if (!StringUtil.isBlank(item.getFieldValue())) {
                        // The id is parsed only when non-blank; a non-numeric value throws
                        // NumberFormatException.
                        item_client.setId(Integer.parseInt(item.getFieldValue()));
                    }

                    break;
                case "ClientName":
                    ttvClient.setText(item.getFieldValue());
                    item_client.setName(item.getFieldValue());
                    break;
                case "ProjId":
                    if (!StringUtil.isBlank(item.getFieldValue())) {
                        item_projs.setId(Integer.parseInt(item.getFieldValue()));
                    }

                    break;
                case "ProjName":
                    mProject.setText(item.getFieldValue());
                    item_projs.setProjName(item.getFieldValue());
                    break;
                case "ProjMgrUserId":
                    item_projs.setProjMgrUserId(item.getFieldValue());
                    break;
                case "ProjMgr":
                    item_projs.setProjMgr(item.getFieldValue());
                    break;
                case "ExpenseCode":
                    if (pageType != 11) {
                        expensecode = item.getFieldValue();
                    }
                    // Runs on every page type, so the expense entity always carries expensecode.
                    expence.setExpenseCode(expensecode);
                    break;
                case "ExpenseType":
                    if (pageType != 11) {
                        expence.setExpenseType(item.getFieldValue());
                    }
                    break;
                case "ParentCode":
                    if (pageType != 11) {
                        expence.setExpenseCatCode(item.getFieldValue());
                    }
                    break;
                case "ParentName":
                    if (pageType != 11) {
                        expence.setExpenseCat(item.getFieldValue());
                    }
                    break;
                case "ExpenseIcon":
                    if (pageType != 11) {
                        expence.setExpenseIcon(item.getFieldValue());
                    }
                    break;
                case "AdvanceNumber":
                    mLoanForm.setReserve1(item.getFieldValue());
                    break;
                case "NumberOfDocuments":
                    mDocNum.setText(item.getFieldValue());
                    break;
                case "Currency":
                    break;
                case "TotalAmount":
                    if (pageType != 11) {
                        // Amounts are formatted with separators; on pageType 11 mBorrowAmount was
                        // already set to 0.00 by dealOpenForm.
                        mAmount.setText(MoneyUtils.defaultformatMoney(item.getFieldValue()));
                    }
                    break;
                case "LoanAmount":
                    if (pageType != 11) {
                        mBorrowAmount.setText(MoneyUtils.defaultformatMoney(item.getFieldValue()));
                    }
                    break;
                case "ActualAmount":
                    if (pageType != 11) {
                        mRealAmount.setText(MoneyUtils.defaultformatMoney(item.getFieldValue()));
                    }
                    break;
                case "Reason":
                    mReason.setText(item.getFieldValue());
                    break;
                case "Remark":
                    mVioceEt.setText(item.getFieldValue());
                    break;
                case "ApprovalMode":
                    break;
                case "FirstHandlerUserName":
                    break;
                case "Reserved1":
                    mReserved.setReserved(item);
                    break;
                case "Reserved2":
                    mReserved.setReserved(item);
                    break;
                case "Reserved3":
                    mReserved.setReserved(item);
                    break;
                case "Reserved4":
                    mReserved.setReserved(item);
                    break;
                case "Reserved5":
                    mReserved.setReserved(item);
                    break;
                case "Reserved6":
                    mReserved.setReserved(item);
                    break;
                case "Reserved7":
                    mReserved.setReserved(item);
                    break;
                case "Reserved8":
                    mReserved.setReserved(item);
                    break;
                case "Reserved9":
                    mReserved.setReserved(item);
                    break;
                case "Reserved10":
                    mReserved.setReserved(item);
                    break;
                case "JobTitleCode":
                    if (StringUtil.isBlank(item.getFieldValue())) {
                        // A blank job title falls back to the operator's, which needs operatorUser
                        // to have been loaded.
                        saveHelperEntity.setJobTitleCode(operatorUser.getJobTitleCode());
                    } else {
                        saveHelperEntity.setJobTitleCode(item.getFieldValue());
                    }
                    break;
                case "TravelNumber":
                    if (!StringUtil.isBlank(item.getFieldValue())) {
                        item_tfForm.setTaskId(Integer.parseInt(item.getFieldValue()));
                    }
                    break;
                case "CurrencyCode":
                    break;
                case "CapitalizedAmount":
                    break;
                case "FirstHandlerUserId":
                    // A blank first-handler id goes to mReserved; otherwise it is parsed into
                    // saveHelperEntity.
                    if (item.getFieldValue() == null || item.getFieldValue().equals("")) {
                        mReserved.setReserved(item);
                    } else {
                        saveHelperEntity.setFirstHandlerUserId(Integer.parseInt(item.getFieldValue()));
                    }
                    break;
                case "TwoHandlerUserId":
                    break;
                case "TwoHandlerUserName":
                    break;
                case "RequestorAccount":
                    break;
                case "RequestorHRID":
                    break;
                case "CompanyId":
                    break;
            }
        }
    }

    /**
     * Sums getLocalCyAmount over the list and, separately, over records whose hasInvoice is 0;
     * 100.00 with invoice plus 50.00 without returns 150.00 and writes 50.00 to the no-invoice
     * field when visible.
     */
    public BigDecimal MathSum(List<ExpenseRecordEntity> list) {


        BigDecimal sum = BigDecimalUtil.newBigdecimal("0.00");
        BigDecimal notsum = BigDecimalUtil.newBigdecimal("0.00");
        //正在申请中的支出数据
        for (ExpenseRecordEntity item : list) {
            sum = sum.add(item.getLocalCyAmount());
            if (item.getHasInvoice() == 0) {
                notsum = notsum.add(item.getLocalCyAmount());
            }

        }

        if (tetNoinvoiceAmount.getVisibility() == View.VISIBLE) {
            tetNoinvoiceAmount.setText(notsum.toString());
        }

        return sum;
    }

    /**
     * 设置金额
     */
    public void setAmount() {
        //正在申请中的支出数据
        BigDecimal sum = MathSum(chooseEntities);
        //借款金额
        BigDecimal loanAmount = BigDecimalUtil.newBigdecimal(mBorrowAmount.getText().replace(",", ""));
        //实际支出差异
        BigDecimal ev = BigDecimalUtil.newBigdecimal("0.00");
        // Payable is total minus loan, floored at zero: a total of 1000.50 with a loan of 300
        // gives 700.50, with a loan of 1200 gives 0.00; RoundingMode.DOWN truncates, so 10.456
        // shows as 10.45.
        try {
            ev = loanAmount.compareTo(sum) == 1 ? BigDecimalUtil.newBigdecimal("0.00") : sum.subtract(loanAmount);
            mAmount.setText(MoneyUtils.defaultformatMoney("" + sum.setScale(2, RoundingMode.DOWN)));
            // The capitalised text is rebuilt from the formatted total each time the amounts
            // change.
            ttvCapAmount.setText(Amount2RMB.convert(mAmount.getText()));
            mRealAmount.setText(MoneyUtils.defaultformatMoney("" + ev.setScale(2, RoundingMode.DOWN)));

        } catch (ArithmeticException e) {
            ev = loanAmount.compareTo(sum) == 1 ? BigDecimalUtil.newBigdecimal("0.00") : sum.subtract(loanAmount);
            mAmount.setText(MoneyUtils.defaultformatMoney("" + sum.setScale(2, RoundingMode.DOWN)));
            ttvCapAmount.setText(Amount2RMB.convert(mAmount.getText()));
            mRealAmount.setText(MoneyUtils.defaultformatMoney("" + ev.setScale(2, RoundingMode.DOWN)));
        }


    }

    //获取默认金额
    public void initAmount() {
        // With no records the totals show "0.0"; otherwise checked flags are appended to
        // chooseEntities, so a reload has to clear that list first.
        if (erEntities.size() < 1) {// 如果没有申请中的支出记录 则默认 总金额  和实际支出差异 为0
            mAmount.setText("0.0");
            ttvCapAmount.setText(Amount2RMB.convert(mAmount.getText()));
            mRealAmount.setText("0.0");
        } else {
            for (ExpenseRecordEntity item : erEntities) {
                if (item.isChecked()) {
                    chooseEntities.add(item);
                }
            }
            if (chooseEntities.size() == erEntities.size()) {//如果所有的记录都是选中状态  全选按钮设置为选中状态

                mSelectAll.setSelected(true);
            }
            setAmount();
        }
    }

    public void getFormInfo() {

        // 11 loads a first-time form, 22 a saved task, 33 and 44 first resolve procId; any other
        // page type loads nothing.
        if (pageType == 11) {
            firstTravelexp();
        } else if (pageType == 22) {
            travelexp();
        } else if (pageType == 33 || pageType == 44) {
            getProcId();
        }
    }


    public FormDataEntity getDateFromLocal() {
        // The main record always goes first; share rows are added even when the table is empty.
        FormDataEntity formDataEntity = new FormDataEntity();

        //主记录
        FormMainDateEntity formMainDateEntity = getFromMainDate();
        formDataEntity.addFormMainEntity(formMainDateEntity);

        // 费用分摊数据
        formDataEntity.addFormDetileEntity(csvDetails.getTableData("Sa_DailyExpenseShare"));

        //收款人信息
        if (dmvDetails.getVisibility() == View.VISIBLE) {
            // Payee rows are sent only when the payee panel is shown.
            formDataEntity.addFormDetileEntity(dmvDetails.getUserBank("Sa_DailyExpensePayeeDetail"));
        }


        return formDataEntity;


    }

    public FormMainDateEntity getFromMainDate() {
        // Names and values are two index-aligned lists, the fieldNames array first and then the
        // extra pairs, so each add to one list needs a matching add to the other.
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        formMainDateEntity.setTableName("Sa_DailyExpense");
        List<String> fieldnames = new ArrayList<>();
        //默认的表单数据
        for (int i = 0; i < fieldNames.length; i++) {
            fieldnames.add(fieldNames[i]);
        }
        //对应的values
        List<String> fieldvalues = new ArrayList<>();
        for (String item : fieldnames) {
            // A non-null value is turned into text with + "", and a null value stays null in the
            // list.
            if (getValuesFromKey(item) != null) {

                fieldvalues.add(getValuesFromKey(item) + "");
            } else {
                fieldvalues.add(null);
            }

        }
        //抄送人信息
        fieldnames.add("CcUsersId");
        // Cc ids and names are read from the cc widget at send time.
        fieldvalues.add(ttvCc.getReserve1());
        fieldnames.add("CcUsersName");
        fieldvalues.add(ttvCc.getText());

        fieldnames.add("StaffOutNumber");//员工外出
        // The *Number fields go through StringUtil.getIntString, and the *Info fields send the
        // display text.
        fieldvalues.add(StringUtil.getIntString(tlvStaffOut.getReserve1()));
        fieldnames.add("StaffOutInfo");//员工外出
        fieldvalues.add(tlvStaffOut.getText());

        fieldnames.add("PurchaseNumber");//采购交易
        fieldvalues.add(StringUtil.getIntString(tlvPurchase.getReserve1()));
        fieldnames.add("PurchaseInfo");//采购交易
        fieldvalues.add(tlvPurchase.getText());

        fieldnames.add("SpecialRequirementsNumber");//特殊需求
        fieldvalues.add(StringUtil.getIntString(tlvSpecialRequirement.getReserve1()));
        fieldnames.add("SpecialRequirementsInfo");//特殊需求
        fieldvalues.add(tlvSpecialRequirement.getText());

        fieldnames.add("EmployeeTrainingNumber");//员工培训
        fieldvalues.add(StringUtil.getIntString(tlvEmployeeTraining.getReserve1()));
        fieldnames.add("EmployeeTrainingInfo");//员工培训
        fieldvalues.add(tlvEmployeeTraining.getText());

        fieldnames.add("isexpexpired");
        // 1 when getOverDateExpense finds any selected record dated on or before expirationTime.
        fieldvalues.add(StringUtil.isBlank(getOverDateExpense()) ? "0" : "1");
        fieldnames.add("IsOverStd2");
        // 1 when any selected record has overStd2 above zero.
        fieldvalues.add(getOverStd2Expense() ? "1" : "0");
        fieldnames.add("IsDeptBearExps");//是否部门承担
        // Only the text "是" or "yes" sends 1.
        if (ttvIsDeptBearExps.getText().equals("是") || ttvIsDeptBearExps.getText().equals("yes")) {
            fieldvalues.add("1");
        } else {
            fieldvalues.add("0");
        }
        fieldnames.add("ShareDeptIds");
        // Repeated ids from several share rows are collapsed before sending.
        fieldvalues.add(StringUtil.distinct(shareDeptIds));
        fieldnames.add("ShareProjIds");
        fieldvalues.add(StringUtil.distinct(shareProjIds));
        fieldnames.add("ShareProjMgrIds");
        fieldvalues.add(StringUtil.distinct(shareProjMgrIds));
        fieldnames.add("ExpenseCodes");
        fieldvalues.add(StringUtil.distinct(expenseCodes));
        fieldnames.add("ExpenseTypes");
        fieldvalues.add(StringUtil.distinct(expenseTypes));
        fieldnames.add("ExpenseCats");
        fieldvalues.add(StringUtil.distinct(expenseCats));
        fieldnames.add("ExpenseCatCodes");
        fieldvalues.add(StringUtil.distinct(expenseCatCodes));
        fieldnames.add("BankName");//清帐银行
        fieldvalues.add(ttvClearingBank.getText());
        fieldnames.add("BankNo");//清帐银行
        // Bank values come from bankInfoEntity, so a bank pick that was not saved there is not
        // sent.
        fieldvalues.add(bankInfoEntity.getClearingBankNo());
        fieldnames.add("BankCode");//清帐银行
        fieldvalues.add(bankInfoEntity.getClearingBankCode());
        fieldnames.add("CNAPS");//清帐银行
        fieldvalues.add(bankInfoEntity.getBankNo());
        fieldnames.add("BankOutlets");//清帐银行
        fieldvalues.add(bankInfoEntity.getBankName());
        // These two field names match the keys read back when the form is loaded.
        fieldnames.add("BankProvinceCode");
        fieldvalues.add(bankInfoEntity.getProvinceCode());
        fieldnames.add("BankProvince");
        fieldvalues.add(bankInfoEntity.getProvinceName());
        fieldnames.add("BankCityCode");
        fieldvalues.add(bankInfoEntity.getCityCode());
        fieldnames.add("BankCity");
        fieldvalues.add(bankInfoEntity.getCityName());
        fieldnames.add("CostShareApproval1");
        fieldvalues.add(costShareApproval1);
        fieldnames.add("CostShareApproval2");
        fieldvalues.add(costShareApproval2);
        fieldnames.add("CostShareApproval3");
        fieldvalues.add(costShareApproval3);
        fieldnames.add("SubstituteInvoice");
        // 1 when any selected record has hasInvoice 2.
        fieldvalues.add(substituteInvoice() + "");
        fieldnames.add("CostCenterMgrUserIds");
        fieldvalues.add(getCostCenterMgrUserIds());
        formMainDateEntity.setFieldNames(fieldnames);
        formMainDateEntity.setFieldValues(fieldvalues);
        fuivData.getValuesByKey(formMainDateEntity, 10);

        return formMainDateEntity;
    }
    private Object getValuesFromKey(String key) {
        // Keys are case-sensitive and must match fieldNames; blank and unknown keys give null,
        // which getFromMainDate sends as null.
        if (!StringUtil.getInstance().isNullStr(key))
        {
            switch (key) {
                case "ClaimTypeId":
                    return claimTypeEntity.getId();
                case "ClaimType":
                    return ttvTypeclass.getText();
                case "reason":
                    return mReason.getText();
                case "currencycode"://币别
                    return null;
                case "currency"://币别
                    return null;
                case "FeeAppInfo"://费用申请信息
                    return tlvFeeform.getText();
                case "FeeAppNumber"://费用申请编号
                    return tlvFeeform.getReserve1();
                case "EntertainAppNumber"://招待申请编号
                    return StringUtil.getIntString(tlvEntertain.getReserve1());
                case "EntertainAppInfo"://招待申请信息
                    return tlvEntertain.getText();
                case "VehicleSvcAppNumber"://车辆服务申请编号
                    return StringUtil.getIntString(tlvVehicle.getReserve1());
                case "VehicleSvcAppInfo"://车辆服务申请信息
                    return tlvVehicle.getText();
                case "EstimatedAmount"://预计金额
                    // Commas are stripped from the estimate; a blank estimate gives null.
                    if (StringUtil.isBlank( ttvEsamount.getText())) return null;
                    return ttvEsamount.getText().replace(",", "");
                case "OverBudReason"://超预算原因
                    return vetOverreason.getText();
                case "numberofdocuments"://单据张数
                    // Blank document counts give null; other text is parsed as an int.
                    if (!mDocNum.getText().trim().equals("") && mDocNum.getText() != null) {
                        return Integer.parseInt(mDocNum.getText());
                    } else {
                        return null;
                    }
                case "totalamount"://报销金额
                    // A blank total gives the Integer 0, which becomes "0" in the form.
                    if (!mAmount.getText().trim().equals("") && mAmount.getText() != null) {
                        return mAmount.getText().replace(",", "");
                    } else {
                        return 0;
                    }
                case "CapitalizedAmount":
                    return ttvCapAmount.getText();
                case "AdvanceNumber":
                    return mLoanForm.getReserve1();
                case "AdvanceInfo":
                    return mLoanForm.getText();
                case "loanamount":
                    if (!mBorrowAmount.getText().trim().equals("") && mBorrowAmount.getText() != null) {
                        return mBorrowAmount.getText().replace(",", "");
                    } else {
                        return null;
                    }
                case "actualamount":
                    // When payable is blank, the total is sent in its place.
                    if(!mRealAmount.getText().equals("") && mRealAmount.getText() != null){
                        return mRealAmount.getText().replace(",", "");
                    }
                    return mAmount.getText().replace(",","");
                case "NoInvAmount"://无发票金额
                    if (StringUtil.isBlank(tetNoinvoiceAmount.getText())) return null;
                    return tetNoinvoiceAmount.getText();
                case "Attachments"://附件
                    return ppfvView.getAttachments();
                case "remark"://备注
                    return mVioceEt.getText();
                case "firsthandleruserid":
                    return saveHelp.getFirstHandlerUserId();
                case "firsthandlerusername":
                    return saveHelp.getFirstHandlerUserName();
                case "twohandleruserid":
                    return "";
                case "twohandlerusername":
                    return "";

                case "requestoraccount":
                    // Requestor account and company id need operatorUser from the load.
                    return operatorUser.getRequestorAccount();
                case "companyid":
                    return operatorUser.getCompanyId();
                case "reserved1":
                case "reserved2":
                case "reserved3":
                case "reserved4":
                case "reserved5":
                case "reserved6":
                case "reserved7":
                case "reserved8":
                case "reserved9":
                case "reserved10":
                    // Reserved keys are answered by mReserved from its own children.
                    return  mReserved.getValuesFromKey(key);

                case "BudgetInfo"://费用构成（预算）
                    return  budgetInfo;
                case "projbudinfo"://项目预算信息
                    return projbudinfo;
                case "projbuddata"://投资预算明细
                    return projbuddata;
                case "ProjId"://项目ID
                    return item_projs.getId();
                case "ProjName"://项目名称
                    return mProject.getText();
                case "ProjMgrUserId"://项目经理用户ID
                    return item_projs.getProjMgrUserId();
                case "ProjMgr"://项目经理名称
                    return item_projs.getProjMgr();
                case "BnfId":
                    return ttvBnf.getReserve1();
                case "BnfName":
                    return ttvBnf.getText();
                case "ExpenseCode":
                    return expence.getExpenseCode();
                case "ParentCode":
                    return expence.getExpenseCatCode();
                case "ParentName":
                    return expence.getExpenseCat();
                case "ExpenseType":
                    return expence.getExpenseType();
                case "ExpenseIcon":
                    return expence.getExpenseIcon();
                case "IsApprovalAuthority"://是否可以终审
                    return  isApprovalAuthority;
                case "ClientId":
                    // The id is sent as text; with no client picked it is the id of the empty
                    // ClientMain from initData.
                    return item_client.getId()+"";//客户ID
                case "ClientName":
                    return ttvClient.getText();//客户名称
                case "SupplierId":
                    return StringUtil.getIntString( ttvSupplier.getReserve1());//供应商ID
                case "SupplierName":
                    return ttvSupplier.getText();//供应商名称
                case "Payee":
                    return ttvMainPayee.getText();//收款人
                case "BankAccount":
                    return tetBankAccount.getText();//银行账号
                case "IsOverBud"://是否超预算 0 否 1 是
                    return isOverBud;//是否超预算(0 否 1 是)
                case "IsOverStd"://是否超标准
                    return getIsOverStd();
            }

         }
        return null;
    }

    /**
     * Any selected record whose overStd is numeric and above zero gives 1; "12.5" gives 1, while
     * "0" and non-numeric text are passed over.
     */
    private int getIsOverStd() {
        //超支标准，任何一条费用超过标准，该字段为1，没有超标的为0
        int isOverStd = 0;
        for (ExpenseRecordEntity entity : chooseEntities) {
            if (!StringUtil.isBlank(entity.getOverStd()) && StringUtil.isNumeric(entity.getOverStd())) {
                if (BigDecimalUtil.compareTo(entity.getOverStd(), "0") == 1) {
                    isOverStd = 1;
                    break;
                }

            }
        }
        return isOverStd;
    }

    /**
     * Joins ids in list order with commas: ids 5 and 9 give "5,9"; an empty list gives "", which
     * verifyExpUserAmt treats as no records.
     */
    public String getExpId(List<ExpenseRecordEntity> list) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (null == list) {
                break;
            }
            if (i == 0) {
                sb.append(list.get(i).getId());
            } else {
                sb.append(",");
                sb.append(list.get(i).getId());
            }
        }
        return sb.toString();

    }
    public void bpmSave() {
        FormDataEntity formDataEntity = getDateFromLocal();
        // Sends the full form JSON, the selected ids and getCommonField; success opens the
        // application list with ISNOTSUBMIT true and closes this screen.
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, flowCode,"", taskId, formDataEntity.toJson(), getExpId(chooseEntities), getCommonField(), new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean msg) {
                TostUtil.show(msg.getMsg());
                Bundle bundle = new Bundle();
                bundle.putBoolean("ISNOTSUBMIT", true);
                startActivity(MyApplyActivity.class, bundle);
                finish();
            }

            @Override
            public void onErro(String msg, Exception exception) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        },TAG);
    }

    public void bpmsubmit() {
        // Page types other than 33 and 44 use bpmsubmit; 44 uses bpmapprove; 33 hands the form to
        // BackReasonActivity.
        if(pageType != 33 && pageType != 44){//非驳回的重新编辑提交
            FormDataEntity formDataEntity = getDateFromLocal();
            NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, flowCode, "", taskId, formDataEntity.toJson(), getExpId(chooseEntities), getCommonField(), new OkHttpHelper.MsgCallBack() {
                @Override
                public void start() {
                }
                @Override
                public void onSuccess(RequestMsgBean msg) {
                    TostUtil.show(msg.getMsg());
                    Bundle bundle = new Bundle();
                    // The reply's task id is parsed to open SpecialReviewActivity; a non-numeric
                    // id throws NumberFormatException.
                    bundle.putInt("TASKID", Integer.parseInt(msg.getTaskId()));
                    bundle.putInt("TYPE", 0);
                    startActivity(SpecialReviewActivity.class, bundle);
                    finish();
                }
                @Override
                public void onErro(String msg, Exception exception) {
                    TostUtil.show(msg);
                }
                @Override
                public void complite() {
                    dissmisProgress();
                }
            }, TAG);
        }else if (pageType == 33 || pageType == 44) {
            if (pageType == 44) {//审批中修改后提交
                FormDataEntity formDataEntity = getDateFromLocal();
                // The approve call sends an action text, taskId, procId and the rebuilt form.
                NetAPI.bpmapprove("提交", "", taskId, procId, flowCode, formDataEntity.toJson(), getExpId(chooseEntities), "", getCommonField(), new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {
                    }
                    @Override
                    public void onSuccess(RequestMsgBean msg) {
                        TostUtil.show(msg.getMsg());
                        Bundle bundle = new Bundle();
                        bundle.putInt("TASKID", Integer.parseInt(msg.getTaskId()));
                        bundle.putInt("TYPE", 0);
                        startActivity(SpecialReviewActivity.class, bundle);
                        finish();
                    }
                    @Override
                    public void onErro(String msg, Exception exception) {
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                },TAG);
            } else if (pageType == 33) {
                // The progress is hidden here because BackReasonActivity takes over the final
                // step.
                dissmisProgress();
                BackReasonActivity.launch(this, taskId, procId, flowCode, getDateFromLocal().toJson(), getExpId(chooseEntities), "", getCommonField());
            }
        }
    }

    /**
     * Builds numbered lines for the dialog and plain ones for budgetInfo: a blank expense type
     * shows only the cost center, a blank cost center only the type, otherwise "center-type", each
     * followed by hint_text2, the amount and hint_text3.
     */
    public void todoNextSubmit(List<BudgetDetail> budGetDetailEntities, BudGetSettingEntity budGetSettingEntity) {
        ListView listView = new ListView(this);
        listView.setDivider(getResources().getDrawable(R.drawable.divider_line));
        String[] info = new String[budGetDetailEntities.size()];
        String[] info2 = new String[budGetDetailEntities.size()];
        for (int i = 0; i < budGetDetailEntities.size(); i++) {
            String no = (i + 1) + ".";
            String budget = getResources().getString(R.string.hint_text2);
            String limit = getResources().getString(R.string.hint_text3);
            if (budGetDetailEntities.get(i).getExpenseType() == null || budGetDetailEntities.get(i).getExpenseType().equals("")) {
                info[i] = no + budGetDetailEntities.get(i).getCostCenter() + budget + budGetDetailEntities.get(i).getAmount() + limit;
                info2[i] = budGetDetailEntities.get(i).getCostCenter() + budget + budGetDetailEntities.get(i).getAmount() + limit;
            } else {
                if (budGetDetailEntities.get(i).getCostCenter() == null || budGetDetailEntities.get(i).getCostCenter().equals("")) {
                    info[i] = no + budGetDetailEntities.get(i).getExpenseType() + budget + budGetDetailEntities.get(i).getAmount() + limit;
                    info2[i] = budGetDetailEntities.get(i).getExpenseType() + budget + budGetDetailEntities.get(i).getAmount() + limit;
                } else {
                    info[i] = no + budGetDetailEntities.get(i).getCostCenter() + "-" + budGetDetailEntities.get(i).getExpenseType() + budget + budGetDetailEntities.get(i).getAmount() + limit;
                    info2[i] = budGetDetailEntities.get(i).getCostCenter() + "-" + budGetDetailEntities.get(i).getExpenseType() + budget + budGetDetailEntities.get(i).getAmount() + limit;
                }
            }
        }
        for (int i = 0; i < info2.length; i++) {
            // Lines are joined with ";", so two details A and B give "A...;B...".
            if (i == 0)
                budgetInfo = info2[i];
            else
                budgetInfo = budgetInfo + ";" + info2[i];
        }
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, info));
        // Limit mode 0 lets the user confirm and go on to getApprovalAuth; any other mode shows
        // the list with only a cancel button, so submission stops there.
        if (budGetSettingEntity.getLimitMode() == 0) {
            CommonDialog mdialog = new CommonDialog(this, listView, getString(R.string.dialog_title),
                    getString(R.string.cancel), null, getString(R.string.sure), null, null, new CommonDialog.onDialogBtnClick() {

                @Override
                public void onClick() {
                    getApprovalAuth();
                }
            });
            mdialog.show();
        } else {
            TextView textView = new TextView(this);
            textView.setText(getString(R.string.dialog_hint));
            textView.setTextSize(12);
            textView.setTextColor(getResources().getColor(R.color.menu_text_blue));
            listView.addHeaderView(textView);
            CommonDialog mdialog = new CommonDialog(this, listView, getString(R.string.dialog_title),
                    null, null, getString(R.string.cancel), null, null, null);
            mdialog.show();
        }
    }

    public void firstTravelexp() {
        // Fetches a blank form for expensecode and flowGuid; errors show nothing and complite
        // hides the progress.
        NetAPI.getfirstOthertravelData(expensecode, flowGuid,

                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String obj) {
                        ViewTraMainEntity viewTraMainEntity = new Gson().fromJson(obj, ViewTraMainEntity.class);
                        if (viewTraMainEntity != null) {
                            dealOpenForm(viewTraMainEntity);
                        }
                    }

                    @Override
                    public void onErro(String msg, Exception e) {

                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }

                }, TAG
        );
    }

    public void travelexp() {
        // Fetches a saved task by taskId, procId, the logged-in user id and expensecode; errors
        // are shown as a toast.
        NetAPI.getOthertravelData(taskId, procId, Application.getApplication().getUserInfoEntity().getUserId(), expensecode,

                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String obj) {
                        ViewTraMainEntity viewTraMainEntity = new Gson().fromJson(obj, ViewTraMainEntity.class);
                        if (viewTraMainEntity != null) {
                            dealOpenForm(viewTraMainEntity);
                        }
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }

                }, TAG
        );
    }

    public void getProcId() {
        // The reply text is the process id, after which travelexp loads the task; complite does
        // nothing here, so errors hide the progress in onErro.
        NetAPI.getProcId(taskId,

                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String obj) {
                        if (!StringUtil.getInstance().isNullStr(obj)) {
                            procId = Integer.parseInt(obj);
                            travelexp();
                        }
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        dissmisProgress();
                    }

                    @Override
                    public void complite() {

                    }

                }, TAG
        );
    }

    public void dealOpenForm(ViewTraMainEntity viewTraMainEntity) {
        // Every loaded value is copied into fields before the init methods below read them.
        mainFld = viewTraMainEntity.getFormFields().getMainFld();
        flowGuid = viewTraMainEntity.getFlowGuid();
        titleBar.setTitle(viewTraMainEntity.getExpenseTypeForTitle());
        directType = viewTraMainEntity.getDirectType();
        operatorUser = viewTraMainEntity.getOperatorUser();
        // Loaded records are appended to whatever erEntities already holds.
        erEntities.addAll(viewTraMainEntity.getExpsUser());
        tfEntities = viewTraMainEntity.getTravelForms();
        budGetSettingEntity = viewTraMainEntity.getBudgetSetting();
        tccEntities = viewTraMainEntity.getCostCenter();
        pjsEntities = viewTraMainEntity.getProjs();
        expirationTime = viewTraMainEntity.getExpirationTime();
        overduePeriodOfList = viewTraMainEntity.getOverduePeriodOfList();
        deadlineDateTime = viewTraMainEntity.getDeadlineDateTime();
        expence.setTag(viewTraMainEntity.getTag());
        formRuleEntity = viewTraMainEntity.getFormRule();
        // isHasShowAllProject keeps its default 0 when the form has no rule set.
        if (formRuleEntity != null)
            isHasShowAllProject = formRuleEntity.getIsHasShowAllProject();
        paymentTyps = viewTraMainEntity.getPaymentTyps();
        isLimitExpirationTime = viewTraMainEntity.getIsLimitExpirationTime();
        isNeedAdvance = viewTraMainEntity.getIsNeedAdvance() != 0;
        isSameShareAMT = viewTraMainEntity.getIsSameShareAMT();
        isDataIntegrity = viewTraMainEntity.getIsDataIntegrity();
        isConsistentAmount = viewTraMainEntity.getIsConsistentAmount();
        adapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(mListView);
        // A value of 1 hides the add-expense entry.
        if (viewTraMainEntity.getIsShowAddExpense() == 1) {//隐藏新增
            mAddExpense.setVisibility(View.GONE);
        }
        // pageType 11 starts with no loan amount, so payable equals the total.
        if (pageType == 11) {//借款单
            mBorrowAmount.setText("0.00");
        }

        // fuivData receives the fields and custom data before initshowView, so applicant data is
        // in place first.
        fuivData.setViewData(mainFld);
        /**
         * 自定义人员信息
         */
        fuivData.setUserReservedData(viewTraMainEntity.getCustoms());
        initshowView();
        initDefultData();
        initAmount();//数据是有联动的，得先初始化上面的例如business widget
        // Captured after initAmount, so lastAmount is the loaded amount isDirect compares against.
        if (pageType == 33) {
            if (mRealAmount.getVisibility() == View.VISIBLE)
                lastAmount = mRealAmount.getText().replace(",", "");
            else lastAmount = mAmount.getText().replace(",", "");
        }
        // directType 0 hides direct; otherwise only pageType 33 shows it, and other pages keep the
        // layout's setting.
        if (directType == 0)
            direct.setVisibility(View.GONE);
        else if (pageType == 33) {
            direct.setVisibility(View.VISIBLE);
        }
        // A flag of 1 shows the payee panel, with saved rows only when the form data carries them.
        if (viewTraMainEntity.getTravelExpensePayeeDetail() == 1) {
            dmvDetails.setVisibility(View.VISIBLE);
            if (viewTraMainEntity.getFormData() == null
                    || viewTraMainEntity.getFormData().getTravelExpensePayeeDetailData() == null
                    || viewTraMainEntity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail() == null) {
                dmvDetails.setData(viewTraMainEntity.getFormFields().getTravelExpensePayeeDetailFields());


            } else {
                dmvDetails.setData(viewTraMainEntity.getFormFields().getTravelExpensePayeeDetailFields(),
                        viewTraMainEntity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail(), new List[]{});

            }

        }
        // The share table gets saved rows when the form data has share data, otherwise only its
        // fields.
        if (viewTraMainEntity.getFormData() == null
                || viewTraMainEntity.getFormData().getExpenseShareData() == null) {
            csvDetails.setData(viewTraMainEntity.getExpenseShare(), viewTraMainEntity.getExpenseShareFields(), null);


        } else {
            csvDetails.setData(viewTraMainEntity.getExpenseShare(), viewTraMainEntity.getExpenseShareFields(),
                    viewTraMainEntity.getFormData().getExpenseShareData().getSa_DailyExpenseShare());

        }
        // The loaded claim type's setApprover flag applies the same approver rule as case 12,
        // unless ApprovalMode is shown.
        if (formRuleEntity != null && formRuleEntity.getClaimTypeList() != null && formRuleEntity.getClaimTypeList().size() > 0) {
            for (ClaimTypeEntity claimTypeEntity0 : formRuleEntity.getClaimTypeList()) {
                if (claimTypeEntity0.getId() == claimTypeEntity.getId()) {
                    if (!approvalShow) {
                        if (claimTypeEntity0.getSetApprover() == 1) {
                            mapprover.setVisibility(View.VISIBLE);
                            viewList.add(mapprover);
                        } else {
                            mapprover.setVisibility(View.GONE);
                            viewList.remove(mapprover);
                        }
                    }
                }
            }
        }
        // Only now is the whole form shown.
        rl_main.setVisibility(View.VISIBLE);
    }

    public boolean checkNullView(List<View> listViews) {
        // With the estimate shown, non-zero and below the total, an empty over-reason blocks: an
        // estimate of 500 with a total of 650.00 needs the reason; a blank, zero or hidden
        // estimate skips this.
        if (ttvEsamount.getVisibility() == View.VISIBLE && !StringUtil.isBlank(ttvEsamount.getText()) && !StringUtil.isZero(ttvEsamount.getText())) {
            if (BigDecimalUtil.newBigdecimal(ttvEsamount.getText()).compareTo(BigDecimalUtil.newBigdecimal(mAmount.getText().replace(",", "")))
                    == -1 && vetOverreason.getVisibility() == View.VISIBLE && StringUtil.isBlank(vetOverreason.getText())) {
                TostUtil.show(getString(R.string.approve_please_hint) + vetOverreason.getTitle());
                return false;
            }
        }

        if (listViews == null)
            listViews = new ArrayList<>();
        // fuivData's required views are put first, so they are checked and reported before the
        // form's own.
        listViews.addAll(0, fuivData.getViewList());
        /**
         * 特定公司需要校验人员信息中必填的字段
         */
        if (CompanyUtil.isIdemiaCompany()) {
            // For one company check in CompanyUtil, fuivData's reserved user fields are also
            // required.
            listViews.addAll(fuivData.getUserReservedList());
        }
        listViews.addAll(mReserved.getIsRequired());
        // The first empty widget stops the loop with its title in a toast; pickers use
        // approve_please_choose, text widgets approve_please_hint and reserved children their own
        // hint.
        for (View view : listViews) {

            if (view instanceof TitleTextView) {
                TitleTextView widget = (TitleTextView) view;
                if (widget.getText() == null || widget.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + widget.getTitle());
                    return false;
                }
            } else if (view instanceof TitleListView) {
                TitleListView widget = (TitleListView) view;
                if (widget.getText() == null || widget.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + widget.getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                TitleEditText widget = (TitleEditText) view;
                if (widget.getText() == null || widget.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + widget.getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditTextAmount) {
                TitleEditTextAmount widget = (TitleEditTextAmount) view;
                if (widget.getText() == null || widget.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + widget.getTitle());
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                ReservedChildView widget = (ReservedChildView) view;
                if (StringUtil.isBlank(widget.getText())) {
                    TostUtil.show(widget.getToastHint());
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                VoiceEditText widget = (VoiceEditText) view;
                if (widget.getText() == null || widget.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + widget.getTitle());
                    return false;
                }
            }
        }
        // A visible approver must have a name.
        if (mapprover.getVisibility() == View.VISIBLE && StringUtil.isBlank(mapprover.getName())) {
            TostUtil.show(getString(R.string.please_choose_approver));
            return false;
        }
        return true;

    }

    public void setDrawRight(boolean flagRight) {
        Drawable drawable;
        // true draws the down icon, false the right icon, on the detail toggle's text view.
        if (flagRight) {
            drawable = getResources().getDrawable(R.mipmap.icon_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAmountInfo.getTv_type2().setCompoundDrawables(null, null, drawable, null);

        } else {
            drawable = getResources().getDrawable(R.mipmap.icon_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAmountInfo.getTv_type2().setCompoundDrawables(null, null, drawable, null);
        }
    }

    public void getApprovalAuth() {
        // Sends expensecode, the operator's job title ("" when null) and the payable amount
        // without commas.
        NetAPI.getOtherapprovalauthority(expensecode,
                operatorUser.getJobTitleCode() == null ? "" : operatorUser.getJobTitleCode(),
                mRealAmount.getText().replace(",", ""),
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String obj) {
                        // The reply text is stored and submission continues; errors do nothing.
                        isApprovalAuthority = obj;
                        bpmsubmit();
                    }

                    @Override
                    public void onErro(String msg, Exception e) {

                    }

                    @Override
                    public void complite() {

                    }

                }, TAG
        );
    }

    private void getProcList() {
        NetAPI.getProcList(taskId,

                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String obj) {
                        // A non-empty reply is parsed and shown; an empty one leaves the list
                        // hidden.
                        if (!StringUtil.getInstance().isNullStr(obj)) {
                            ProcListEntity procListEntity = new Gson().fromJson(obj, ProcListEntity.class);
                            procList.setData(procListEntity.getTaskProcListEntity());
                            procList.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onErro(String msg, Exception e) {

                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }

                }, TAG
        );
    }

    private boolean checkDate() {
        // Each selected record gets the overdue-period check first, then, unless expirationTime is
        // "0", the expiration check; the first failing record stops it.
        for (ExpenseRecordEntity expenseRecordEntity : chooseEntities) {
            if (overduePeriodOfList != null && overduePeriodOfList.size() > 0) {
                if (!checkOverduePeriod(expenseRecordEntity)) {
                    return false;
                }
            }
            // An expiration time of "0" skips only the expiration check, so every selected
            // record still gets the overdue-period check.
            if (expirationTime.equals("0"))
                continue;
            // With isLimitExpirationTime 1, a dated record that TimeUtile.isBig does not place
            // after expirationTime is refused, with an English or Chinese message by the user's
            // language.
            if (!StringUtil.isBlank(expenseRecordEntity.getExpenseDate())
                    && !TimeUtile.isBig(expenseRecordEntity.getExpenseDate(), expirationTime) && isLimitExpirationTime == 1) {
                String start = UserHelper.getInstance().getUserInfoEntity().getLanguage();
                if (start.equals("en")) {
                    TostUtil.show("Can only reimburse the cost after " + expirationTime);
                } else {
                    TostUtil.show("只能报销" + expirationTime + "之后的费用");
                }
                return false;
            }
        }
        return true;
    }
//增加可见明細


    /**
     * 逾期判定(逾期期间外的不判定)
     *
     * @param entity
     * @return true:未逾期,false:已逾期
     */
    private boolean checkOverduePeriod(ExpenseRecordEntity entity) {
        // Year and month come from the expense date split on "/"; every period whose month range
        // holds that month is checked.
        String expenseDate = entity.getExpenseDate();
        int year = TimeUtile.getYear(expenseDate, "/");
        int month = TimeUtile.getMonth(expenseDate, "/");
        for (OverduePeriodEntity opEntity : overduePeriodOfList) {
            int startMth = Integer.parseInt(opEntity.getStartMth());
            int endMth = Integer.parseInt(opEntity.getEndMth());
            if (month >= startMth && month <= endMth) {
                // 当月在逾期期间内
                String expireDate = null;
                // An expense in month 11 of year Y, with a period of months 10 to 12, isNextYear 1
                // and upToMth "02", gets expireDate "Y+1/02".
                if (opEntity.getIsNextYear() == 1) {
                    // 逾期日期为次年
                    expireDate = (year + 1) + "/" + opEntity.getUpToMth();
                } else {
                    expireDate = year + "/" + opEntity.getUpToMth();
                }
                // The deadline month, or the current month when deadlineDateTime is blank, is
                // compared with expireDate in "yyyy/MM" form; past it, the record is refused.
                if (TimeUtile.isBig(TimeUtile.getYYMM(StringUtil.isBlank(deadlineDateTime) ? new SimpleDateFormat("yyyy/MM").format(new Date()) : deadlineDateTime), expireDate, new SimpleDateFormat("yyyy/MM"))) {
                    TostUtil.show("超过期限无法报销");
                    return false;
                }

            }
        }
        return true;
    }

    public boolean isDirect() {
        // directType 2 needs the current amount (payable when shown, else total) to equal
        // lastAmount: 500.00 against 500.00 passes, and a blank on either side refuses.
        if (directType == 2) {
            String amount = "";
            if (mRealAmount.getVisibility() == View.VISIBLE) {
                amount = mRealAmount.getText().replace(",", "");
            } else {
                amount = mAmount.getText().replace(",", "");
            }
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(amount)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(amount)) {
                return false;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(amount)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(amount)) {
                return BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(amount)) == 0;
            }
        } else if (directType == 3) {
            // directType 3 refuses only when the current amount is above lastAmount: last 500.00
            // with current 480.00 passes, current 520.00 refuses; a blank current with a set
            // lastAmount passes.
            String amount = mRealAmount.getVisibility() == View.VISIBLE ? mRealAmount.getText() : mAmount.getText();
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(amount)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(amount)) {
                return true;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(amount)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(amount)) {
                int compare = BigDecimalUtil.newBigdecimal(lastAmount.replace(",", "")).compareTo(BigDecimalUtil.newBigdecimal(amount.replace(",", "")));
                return !(compare == -1);
            }
        }
        // Any other directType passes.
        return true;
    }

    public void bpmDirect() {
        // Direct filing hands the rebuilt form, ids and common field to
        // BackReasonActivity.launch2.
        dissmisProgress();
        BackReasonActivity.launch2(this, flowCode, flowGuid, taskId, procId,
                getDateFromLocal().toJson(), getExpId(chooseEntities),
                getCommonField());
    }

    public void checkEntertainment_Hospitality(final int type) {
        // Only for one company check in CompanyUtil are entertainment records verified; otherwise
        // the claim-limit step runs at once.
        if (!CompanyUtil.isAnMeiTe()) {
            //判断是否正常报销
            laimLimitJudge(type);
            return;
        }
        List<VerifyAtoEntertainEntity> objectList = new ArrayList<>();

        for (ExpenseRecordEntity entity : chooseEntities) {
            VerifyAtoEntertainEntity verifyEntertainEntity = new VerifyAtoEntertainEntity();
            verifyEntertainEntity.setTaskId(taskId + "");
            verifyEntertainEntity.setCustomerCode(entity.getCustomerCode());
            verifyEntertainEntity.setExpenseDate(entity.getExpenseDate());
            verifyEntertainEntity.setEntertainmentTaskId(entity.getEntertainAppNumber_Hospitality());
            verifyEntertainEntity.setExpenseType(entity.getExpenseType());
            verifyEntertainEntity.setReceptionObject(entity.getReceptionObject());
            objectList.add(verifyEntertainEntity);
        }
        // With no selected records there is nothing to verify, so the limit step runs.
        if (objectList.isEmpty()) {
            //判断是否正常报销
            laimLimitJudge(type);
            return;
        }
        String entertainmentDetail = new Gson().toJson(objectList);
        NetAPI.checkEntertainmentStatus(entertainmentDetail, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // A reply of "1" or "true" continues; any other reply text is shown as the reason.
                if ("1".equals(result) || result.equals("true")) {
                    //判断是否正常报销
                    laimLimitJudge(type);
                } else {
                    TostUtil.show(result);
                }

            }

            @Override
            public void onErro(String erro, Exception e) {
                dissmisProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    public void laimLimitJudge(final int type) {
        // Sends cost center, total, selected ids, project, loan task ids, the linked form's task
        // id and flow code, requestor and date.
        NetAPI.laimLimitJudge(taskId, "", "",
                "", item_tcCenter.getId(), item_tcCenter
                        .getCostCenter(), mAmount.getText().replace(",", ""),
                getExpId(chooseEntities), flowCode,
                item_projs.getId(), item_projs.getProjName(),
                mLoanForm.getReserve1(),
                getOtherTaskId(), getOtherFlowCode(), fuivData.getRequestorUserId(),
                fuivData.getRequestorDate(),
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String result) {

                        // A reply that parses to null goes straight to nextstep; otherwise
                        // dealJudge decides.
                        ClaimLimitEntity claimLimitJudge = new Gson().fromJson(result, ClaimLimitEntity.class);
                        if (claimLimitJudge != null) {
                            dealJudge(claimLimitJudge, type);
                        } else {
                            nextstep(type);
                        }

                    }

                    @Override
                    public void onErro(String erro, Exception e) {
                        dissmisProgress();
                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);
    }

    private void dealJudge(ClaimLimitEntity claimLimitJudge, int type) {
        if (claimLimitJudge != null) {
            // Type 0 records any over-budget details and continues; 1, 2 and 3 show a dialog and
            // stop; any other type does nothing, so the flow ends.
            switch (claimLimitJudge.getType()) {
                case 0:
                    //正常报销,判断项目预算，和部门预算
                    if (claimLimitJudge.getProjLimitJudge() != null && claimLimitJudge.getProjLimitJudge().getDetails() != null && claimLimitJudge.getProjLimitJudge().getDetails().size() != 0) {
                        projbudinfo = "";
                        this.projbuddata = "";
                        isOverBud = 1;
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail entity : claimLimitJudge.getProjLimitJudge().getDetails()) {
                            // projbuddata is a running total from an empty start, and projbudinfo
                            // gets one "project/type" entry with its amount per detail.
                            this.projbuddata = BigDecimalUtil.add(projbuddata, entity.getAmount());
                            projbudinfo += StringUtil.addStr(entity.getProjName(), entity.getExpenseType(), "/") + entity.getAmount().toString() + "元;";
                        }
                        isOverBud = 1;
                    } else {
                        this.projbuddata = "";
                        projbudinfo = "";
                    }

                    String buget = "";

                    if (claimLimitJudge.getBudgetLimitJudge() != null && claimLimitJudge.getBudgetLimitJudge().getDetails() != null && claimLimitJudge.getBudgetLimitJudge().getDetails().size() != 0) {
                        for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity entity : claimLimitJudge.getBudgetLimitJudge().getDetails()) {
                            // Department over-budget details become "center-type" lines in
                            // budgetInfo and set isOverBud to 1.
                            buget += StringUtil.addStr(entity.getCostCenter(), entity.getExpenseType(), "-") + "超出预算" + entity.getAmount() + "元\n";
                        }
                        budgetInfo = buget;
                        isOverBud = 1;
                    } else {
                        budgetInfo = "";
                    }

                    // Only type 0 continues to the share and submit steps.
                    nextstep(type);
                    break;
                case 1:
                    //超出月度限额
                    showDialog("超出本月报销额度" + claimLimitJudge.getClaimLimitJudge().getAmount().toString() + "元");
                    break;
                case 2:
                    //超出部门预算
                    String message = "";
                    for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity entity : claimLimitJudge.getBudgetLimitJudge().getDetails()) {
                        message += StringUtil.addStr(entity.getCostCenter(), entity.getExpenseType(), "-") + "超出预算" + entity.getAmount() + "元\n";
                    }
                    // The trailing newline is cut so the dialog does not end with an empty line.
                    message = message.endsWith("\n") ? message.substring(0, message.length() - 1) : message;
                    showDialog(message);
                    break;
                case 3:
                    //超出项目预算
                    String result = "";
                    if (claimLimitJudge.getProjLimitJudge() != null && claimLimitJudge.getProjLimitJudge().getDetails() != null) {
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail entity : claimLimitJudge.getProjLimitJudge().getDetails()) {
                            result += StringUtil.addStr(entity.getProjName(), entity.getExpenseType(), "/") + entity.getAmount().toString() + "元\n";
                        }
                    }
                    result = result.endsWith("\n") ? result.substring(0, result.length() - 1) : result;
                    showDialog(result);
                    break;
                default:
                    break;
            }
        }
    }

    public void nextstep(final int type) {
        // The next step after the limit check is the expense-share lookup.
        getExpenseShareInfo(type);
    }

    public void showDialog(String information) {
        // A blank message shows no dialog.
        if (StringUtil.isBlank(information)) {
            return;
        }
        CommonDialog cdReject = new CommonDialog(this, getString(R.string.chaobiaozhuntishi), information, getString(R.string.cancel));
        cdReject.show();
        dissmisProgress();
    }

    public void saveImage(final int arg) {
        // Attachments upload first; the result is stored, then arg picks the send: 0 save, 1 and 2
        // submit, 3 direct filing.
        ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
            @Override
            public void uploadResult(String result) {
                ppfvView.setAttachments(result);
                switch (arg) {
                    case 0:
                        bpmSave();
                        break;
                    case 1:
                    case 2:
                        bpmsubmit();
                        break;
                    case 3://直接归档
                        bpmDirect();
                        break;
                }
            }
        });
    }

    public String getCommonField() {
        // JSON with the entertainment and vehicle task ids and the ids of expired records from
        // getOverDateExpense.
        CommonFieldEntity commonFieldEntity = new CommonFieldEntity(StringUtil.getIntString(tlvEntertain.getReserve1()),
                StringUtil.getIntString(tlvVehicle.getReserve1()));
        commonFieldEntity.setIsLimitIdList(getOverDateExpense());
        String commonField = new Gson().toJson(commonFieldEntity);
        return commonField;
    }

    /**
     * The first linked-form field whose text is not blank decides which reserve id is sent, checked in
     * a fixed order of fee form, entertainment, then vehicle; getOtherFlowCode follows the same
     * order so the id and code match.
     */
    public String getOtherTaskId() {
        if (!StringUtil.isBlank(tlvFeeform.getText())) {
            return StringUtil.getIntString(tlvFeeform.getReserve1());
        } else if (!StringUtil.isBlank(tlvEntertain.getText())) {
            return StringUtil.getIntString(tlvEntertain.getReserve1());
        } else if (!StringUtil.isBlank(tlvVehicle.getText())) {
            return StringUtil.getIntString(tlvVehicle.getReserve1());
        } else {
            return "0";
        }
    }

    /**
     * Uses the same order as getOtherTaskId, so the code sent matches the task id sent: fee form
     * "F0012", then "F0023", then "F0024".
     */
    public String getOtherFlowCode() {
        if (!StringUtil.isBlank(tlvFeeform.getText())) {
            return "F0012";
        } else if (!StringUtil.isBlank(tlvEntertain.getText())) {
            return "F0023";
        } else if (!StringUtil.isBlank(tlvVehicle.getText())) {
            return "F0024";
        } else {
            return "";
        }
    }

    private String getOverDateExpense() {
        // A blank expirationTime or "0" turns the overdue marking off.
        if (StringUtil.isBlank(expirationTime) || expirationTime.equals("0")) return "";
        String str = "";
        // Collects ids of selected dated records not after expirationTime; records 4 and 7 give
        // "4,7".
        for (ExpenseRecordEntity entity : chooseEntities) {
            if (StringUtil.isBlank(entity.getExpenseDate())) continue;
            if (TimeUtile.isBig(entity.getExpenseDate(), expirationTime)) continue;
            str = StringUtil.addStr(str, entity.getId() + "", ",");
        }
        if (StringUtil.isBlank(str)) {
            return "";
        }
        return str;
    }

    private boolean getOverStd2Expense() {
        // Returns true at the first selected record with overStd2 above zero.
        for (ExpenseRecordEntity entity : chooseEntities) {
            if (entity.getOverStd2() != null && BigDecimalUtil.compareTo(entity.getOverStd2(), "0") == 1) {
                return true;
            }
        }
        return false;
    }

    public void setNewApplicant(final String userid) {
        String old_requesetorId = fuivData.getRequestorUserId();
        // A blank or zero requestor id counts as 0 for the comparison.
        final int num_oldRequestUserId = !StringUtil.isBlankOrZero(old_requesetorId) ? Integer.valueOf(old_requesetorId) : 0;

        NetAPI.getPerformanceUserInfo(userid, "F0002", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                FormCreateEntity entity = new Gson().fromJson(result, FormCreateEntity.class);
                fuivData.setUserData(entity.getOperatorUser());

                //比较请求用户Id是否改变
                String requestUserId = fuivData.getRequestorUserId();
                int num_RequestUserId = !StringUtil.isBlankOrZero(requestUserId) ? Integer.valueOf(requestUserId) : 0;
                // Only a real change of requestor id clears the form; picking the same person
                // keeps everything.
                if (num_oldRequestUserId != num_RequestUserId) {
                    clearformData();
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

    public void clearformData() {
        // Every linked-form field loses its text and task ids.
        tlvFeeform.setText("");
        tlvFeeform.setReserve1("");
        tlvEntertain.setText("");
        tlvEntertain.setReserve1("");
        tlvVehicle.setText("");
        tlvVehicle.setReserve1("");
        tlvEmployeeTraining.setText("");
        tlvEmployeeTraining.setReserve1("");
        tlvPurchase.setText("");
        tlvPurchase.setReserve1("");
        tlvSpecialRequirement.setText("");
        tlvSpecialRequirement.setReserve1("");
        tlvStaffOut.setText("");
        tlvStaffOut.setReserve1("");

        // An empty list passed through the loan formatting gives empty text, empty ids and the sum
        // of no amounts in mBorrowAmount.
        List<BorrowApplyEntity> loanlist = new ArrayList<>();
        mLoanForm.setText(Stream.of(loanlist).map(value -> StringUtil.addStr(value.getSerialNo() + "", value.getReason(), "/")).toList());
        mLoanForm.setReserve1(StringUtil.formTaskIdAppend(Stream.of(loanlist).map(value -> value.getTaskId()).toList()));
        mBorrowAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.addDecimals(Stream.of(loanlist).map(value -> value.getAdvanceAmount()).toList())));

        // Records and selection are cleared and the totals recomputed.
        erEntities.clear();
        chooseEntities.clear();
        setAmount();
        adapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(mListView);
    }


    public void getExpenseShareInfo(final int type) {
        // A chosen project replaces the project and manager lists before share rows are appended.
        if (item_projs != null && item_projs.getId() > 0) {
            shareProjIds = String.valueOf(item_projs.getId());
            shareProjMgrIds = String.valueOf(item_projs.getProjMgrUserId());
        }

        if (csvDetails.getVisibility() == View.VISIBLE && csvDetails.getDataSize() > 0) {
            for (CostShareEntity entity : csvDetails.getListData()) {
                shareProjIds = StringUtil.addStr(shareProjIds, String.valueOf(entity.getProjId()), ",");
                shareProjMgrIds = StringUtil.addStr(shareProjMgrIds, String.valueOf(entity.getProjMgrUserId()), ",");
                // Departments equal to the requestor's are left out of shareDeptIds.
                if (!fuivData.getRequestorDeptId().equals(String.valueOf(entity.getRequestorDeptId()))) {
                    shareDeptIds = StringUtil.addStr(shareDeptIds, String.valueOf(entity.getRequestorDeptId()), ",");
                }
            }
        }

        // The expense code, type and category lists are rebuilt from the selected records each
        // time.
        expenseCodes = "";
        expenseTypes = "";
        expenseCats = "";
        expenseCatCodes = "";
        for (ExpenseRecordEntity entity : chooseEntities) {
            expenseCodes = StringUtil.addStr(expenseCodes, entity.getExpenseCode(), ",");
            expenseTypes = StringUtil.addStr(expenseTypes, entity.getExpenseType(), ",");
            expenseCats = StringUtil.addStr(expenseCats, entity.getExpenseCat(), ",");
            expenseCatCodes = StringUtil.addStr(expenseCatCodes, entity.getExpenseCatCode(), ",");
        }

        // Server share info for the selected ids adds more project, manager and department ids.
        NetAPI.getExpenseShareInfo(flowCode, getExpId(chooseEntities), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                List<ExpenseShareInfoEntity> shareInfoEntities =
                        new Gson().fromJson(result,
                                new TypeToken<List<ExpenseShareInfoEntity>>() {
                                }.getType());
                if (shareInfoEntities != null && shareInfoEntities.size() > 0) {
                    for (ExpenseShareInfoEntity entity : shareInfoEntities) {
                        shareProjIds = StringUtil.addStr(shareProjIds, String.valueOf(entity.getProjId()), ",");
                        shareProjMgrIds = StringUtil.addStr(shareProjMgrIds, String.valueOf(entity.getProjMgrUserId()), ",");
                        if (!fuivData.getRequestorDeptId().equals(String.valueOf(entity.getRequestorDeptId()))) {
                            shareDeptIds = StringUtil.addStr(shareDeptIds, String.valueOf(entity.getRequestorDeptId()), ",");
                        }
                    }
                }

                // The next step is reached only on success; on an error the flow stops here
                // and the message is shown.
                getCostShareInfo(type);
            }

            @Override
            public void onErro(String erro, Exception e) {
                // On an error the message is shown and the flow stops.
                TostUtil.show(erro);
                dissmisProgress();
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * 有成本分摊时先获取分摊审批id，再保存
     */
    public void getCostShareInfo(final int type) {
        //有成本分摊数据时先获取分摊审批id
        if (csvDetails.getVisibility() == View.VISIBLE && csvDetails.getDataSize() > 0) {
            // With share rows, approval ids are fetched before sending; without them the send
            // starts at once.
            CostShareApprovalIdEntity entity = new CostShareApprovalIdEntity();
            entity.setFlowCode("F0010");
            entity.setExpIds(getExpId(chooseEntities));
            entity.setCostShare(csvDetails.getListData());
            NetAPI.getCostShareApprovalIds(new Gson().toJson(entity),
                    new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {
                        }

                        @Override
                        public void complite() {
                        }

                        @Override
                        public void onSuccess(String result) {
                            ApprovaldsEntity entity = new Gson().fromJson(result, ApprovaldsEntity.class);
                            costShareApproval1 = entity.getCostShareApproval1();
                            costShareApproval2 = entity.getCostShareApproval2();
                            costShareApproval3 = entity.getCostShareApproval3();
                            // Type 1 shows progress and submits through saveImage(1); type 2 files
                            // directly through saveImage(3).
                            switch (type) {
                                case 1:
                                    showProgress();
                                    saveImage(1);
                                    break;
                                case 2:
                                    saveImage(3);
                                    break;
                            }
                        }

                        @Override
                        public void onErro(String backerro, Exception e) {
                            TostUtil.show(backerro);
                            dissmisProgress();
                        }
                    }, TAG);
        } else {
            switch (type) {
                case 1:
                    showProgress();
                    saveImage(1);
                    break;
                case 2:
                    saveImage(3);
                    break;
            }
        }
    }

    /**
     * 是否需要验证数据完整性
     */

    public boolean isDataIntegrity() {
        // With the check on, the first selected record whose isIntegrity is 1 blocks, numbered
        // from 1: the third record gives "第3条".
        if (isDataIntegrity == 1) {
            for (int i = 0; i < chooseEntities.size(); i++) {
                if (chooseEntities.get(i).getIsIntegrity() == 1) {
                    TostUtil.show("你选择的第" + (i + 1) + "条费用明细不完整,请补充信息后再提交");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 是否验证付款人应收金额与收款明细总额一致
     */
    public boolean isConsistentAmount() {
        // A positive payee total that differs from payable blocks: payee 500 against payable
        // 480.00 blocks, a payee total of 0 passes.
        if (isConsistentAmount == 1&&dmvDetails!=null&&dmvDetails.getVisibility() == View.VISIBLE) {
            String userBankAmount = dmvDetails.getUserBankAmount();
            if (!StringUtil.isBlank(userBankAmount) &&
                    BigDecimalUtil.compareTo(userBankAmount, "0") == 1 &&
                    BigDecimalUtil.compareTo(userBankAmount, mRealAmount.getText().replace(",", "")) != 0) {
                TostUtil.show("应付金额应与收款明细金额汇总一致");
                return false;
            }
        }
        return true;
    }


    /**
     * 是否需要开启按成本中心取项目功能
     */
    public boolean isHasShowAllProj() {
        // true means the project check is not needed: the feature is off or no cost center is
        // chosen.
        if (isHasShowAllProject != 1 || fuivData.getCostCenterId() == 0) {
            return true;
        }
        return false;
    }

    /**
     * 当isHasShowAll=1时，校验费用项目的项目与成本中心的项目是否一致
     */
    public void checkCostCenterProj(final int type) {
        // Checks selected records' projects against the cost center's projects, then runs the
        // claim-limit step.
        NetAPI.getProjByCostCenter(fuivData.getCostCenterId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void complite() {
            }

            @Override
            public void onSuccess(String result) {
                List<ProjsEntity> entities = new Gson().fromJson(result, new TypeToken<List<ProjsEntity>>() {
                }.getType());
                if (entities != null && entities.size() != 0) {
                    for (int i = 0; i < chooseEntities.size(); i++) {
                        ExpenseRecordEntity entity1 = chooseEntities.get(i);
                        if (entity1.getProjId() != 0) {
                            ProjsEntity entity = new ProjsEntity();
                            entity.setId(entity1.getProjId());
                            // contains uses ProjsEntity.equals, so matching by id depends on that
                            // method.
                            if (!entities.contains(entity)) {
                                TostUtil.show(String.format("您选择的第%s条费用明细中的项目与选择的成本中心不匹配，请重新选择", i + 1));
                                return;
                            }
                        }
                    }
                }
                laimLimitJudge(type);
            }

            @Override
            public void onErro(String backerro, Exception e) {
            }
        }, TAG);
    }

    /**
     * 判断是否需要检验代用发票
     */
    private int substituteInvoice() {
        // The first record with hasInvoice 2 gives 1.
        for (ExpenseRecordEntity entity : chooseEntities) {
            if ("2".equals(String.valueOf(entity.getHasInvoice()))) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * 获取成本中心负责人Ids
     */
    private String getCostCenterMgrUserIds() {
        // Ids are wrapped in "|" so 12 does not match 112: ids 12, 34 and 12 build "|12||34|",
        // which becomes "12,34".
        String userIds = "";
        for (ExpenseRecordEntity expenseRecord : chooseEntities) {
            if (expenseRecord.getCostCenterMgrUserId() != 0
                    && !userIds.contains("|" + expenseRecord.getCostCenterMgrUserId() + "|")) {
                userIds += "|" + expenseRecord.getCostCenterMgrUserId() + "|";
            }
        }
        return userIds.replace("||", ",").replace("|", "");
    }


    /**
     * 发票规则校验
     */
    private Observable<Boolean> checkFormInvRule(final int type) {
        // Sends the form and records for invoice audit and emits true when nothing needs
        // attention; a forced error shows a one-button dialog and emits nothing, and a warning
        // emits true only after confirm.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                FormInvoiceAuditEntity entity = new FormInvoiceAuditEntity();
                entity.setRequirement("PriceOfContrast");
                entity.setForm(taskId, fuivData.getRequestorDate(), mAmount.getText(), "0",
                        "", "", "");
                entity.setExp(chooseEntities, 2);
                NetAPI.checkFormInvRule(new Gson().toJson(entity), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void complite() {
                    }

                    @Override
                    public void onSuccess(String result) {
                        List<FormInvRuleResultEntity> entities = new Gson().fromJson(result, new TypeToken<List<FormInvRuleResultEntity>>() {
                        }.getType());
                        // No results means nothing to report.
                        if (entities == null || entities.size() == 0) {
                            emitter.onNext(true);
                            return;
                        }
                        String textContent = "";
                        //1.强制拦截 2.需确认后提交
                        int messageType = 0;
                        for (FormInvRuleResultEntity entity : entities) {
                            if (entity.isHasForcedControlError()) {
                                // A forced error replaces the text and fixes messageType at 1,
                                // which later warnings do not lower.
                                textContent = "费用金额大于关联的发票金额，请核对后再次提交\n";
                                messageType = 1;
                            } else if (entity.getTags() != null && InvoiceTagUtil.checkSupplier(entity.getTags(), 10)) {
                                if (messageType != 1) {
                                    textContent = "费用金额大于关联的发票金额，是否确认提交？\n";
                                    messageType = 2;
                                }
                            } else if (entity.getTags() != null && InvoiceTagUtil.checkSupplier(entity.getTags(), 23) ||
                                    InvoiceTagUtil.checkSupplier(entity.getTags(), 24)) {
                                if (messageType != 1) {
                                    messageType = 2;
                                }
                                // invoiceRow is the 1-based position of the record whose id equals
                                // the result's flag; with no match it ends at the list size.
                                Integer invoiceRow = 0;
                                for (ExpenseRecordEntity entity1 : chooseEntities) {
                                    invoiceRow++;
                                    if (String.valueOf(entity1.getId()).equals(entity.getFlag())) {
                                        break;
                                    }
                                }
                                // For one company check in CompanyUtil, tags 23 or 24 give one
                                // message and stop the loop.
                                if (CompanyUtil.isAnMeiTe() && (InvoiceTagUtil.checkSupplier(entity.getTags(), 23) ||
                                        InvoiceTagUtil.checkSupplier(entity.getTags(), 24))) {
                                    textContent += "该发票与其他发票存在连号，" +
                                            "请确认该发票具备真实的业务背景，并且您已经对此发票进行了支付";
                                    break;
                                } else if (InvoiceTagUtil.checkSupplier(entity.getTags(), 23)) {
                                    textContent += "费用明细" + invoiceRow + ":"
                                            + InvoiceTagUtil.getTagNameWithTagId(entity.getTags(), 23)
                                            + "\n";
                                }
                                if (InvoiceTagUtil.checkSupplier(entity.getTags(), 24)) {
                                    textContent += "费用明细" + invoiceRow + ":"
                                            + InvoiceTagUtil.getTagNameWithTagId(entity.getTags(), 24)
                                            + "\n";
                                }
                            }
                        }
                        // messageType 1 stops the chain; 2 waits for confirm; 0 continues at once.
                        if (messageType == 1) {
                            CommonDialog cd = new CommonDialog(SpecialExpenseActivity.this,
                                    "发票稽核提示", textContent,
                                    getString(R.string.cancel));
                            cd.show();
                        } else if (messageType == 2) {
                            CommonDialog cd = new CommonDialog(SpecialExpenseActivity.this,
                                    "发票稽核提示", textContent,
                                    getString(R.string.cancel), getString(R.string.sure),
                                    new CommonDialog.onDialogBtnClick() {
                                        @Override
                                        public void onClick() {
                                            emitter.onNext(true);
                                        }
                                    });
                            cd.show();
                        } else {
                            emitter.onNext(true);
                        }
                    }

                    @Override
                    public void onErro(String backerro, Exception e) {
                        // Network errors end the chain through onError, shown as a toast in
                        // formRule.
                        emitter.onError(new Throwable(backerro));
                    }
                }, TAG);

            }
        });

    }

    /**
     * 校验费用明细金额是否与提交的一致
     */
    private Observable<String> verifyExpUserAmt(final int type) {
        // Save (type 0) emits "-1" and skips the server; no selected ids emit "true"; otherwise
        // the server compares stored amounts with mAmount.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                if (type == 0) {
                    emitter.onNext("-1");
                    return;
                }
                if (StringUtil.isBlank(getExpId(chooseEntities))) {
                    emitter.onNext("true");
                    return;
                }
                NetAPI.verifyExpUserAmt("F0010", getExpId(chooseEntities),
                        mAmount.getText().replace(",", ""), expensecode,
                        new OkHttpHelper.DefaultCallBack() {

                            @Override
                            public void start() {
                                showProgress();
                            }

                            @Override
                            public void complite() {
                                dissmisProgress();
                            }

                            @Override
                            public void onSuccess(final String result) {
                                // A blank or "null" reply means the amounts match and the chain
                                // goes on.
                                if (StringUtil.isBlank(result) || result.equals("null")) {
                                    emitter.onNext("true");
                                    emitter.onComplete();
                                } else {
                                    new CommonDialog(SpecialExpenseActivity.this, "提示",
                                            "费用明细金额已发生改变，是否更新？",
                                            getString(R.string.cancel), getString(R.string.sure),
                                            new CommonDialog.onDialogBtnClick() {
                                                @Override
                                                public void onClick() {
                                                    List<ExpenseRecordEntity> entities = new Gson()
                                                            .fromJson(result, new TypeToken<List<ExpenseRecordEntity>>() {
                                                            }.getType());
                                                    // Ids are wrapped in commas so id 1 does not match
                                                    // 11 when the old selection is carried over.
                                                    String expId = "," + getExpId(chooseEntities) + ",";
                                                    erEntities.clear();
                                                    for (ExpenseRecordEntity entity : entities) {
                                                        if (expId.contains("," + entity.getId() + ",")) {
                                                            entity.setChecked(true);
                                                        } else {
                                                            entity.setChecked(false);
                                                        }
                                                    }
                                                    erEntities.addAll(entities);
                                                    adapter.notifyDataSetChanged();
                                                    ListViewHeightUtils.setListViewHeight(mListView);
                                                    chooseEntities.clear();
                                                    // chooseEntities is cleared and initAmount rebuilds
                                                    // it from the checked flags; nothing is emitted, so
                                                    // the user presses the button again with the
                                                    // refreshed amounts.
                                                    initAmount();
                                                }
                                            }).show();
                                }
                            }

                            @Override
                            public void onErro(String backerro, Exception e) {
                                emitter.onError(new Throwable(backerro));
                            }
                        }, TAG);
            }
        });
    }

    public Observable<Boolean> checkProjByCostCenter(final int type) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                // Only with the feature on and a cost center chosen are the projects checked;
                // otherwise true is emitted at once.
                if (isHasShowAllProject == 1 && fuivData.getCostCenterId() != 0) {
                    NetAPI.getProjByCostCenter(fuivData.getCostCenterId(),
                            new OkHttpHelper.DefaultCallBack() {
                                @Override
                                public void start() {
                                }

                                @Override
                                public void complite() {
                                    emitter.onComplete();
                                }

                                @Override
                                public void onSuccess(String result) {
                                    List<ProjsEntity> entities = new Gson().fromJson(result, new TypeToken<List<ProjsEntity>>() {
                                    }.getType());
                                    if (entities != null && entities.size() != 0) {
                                        for (int i = 0; i < chooseEntities.size(); i++) {
                                            ExpenseRecordEntity entity1 = chooseEntities.get(i);
                                            if (entity1.getProjId() != 0) {
                                                ProjsEntity entity = new ProjsEntity();
                                                entity.setId(entity1.getProjId());
                                                // A selected record with a project outside the cost
                                                // center's list shows its 1-based number and emits
                                                // nothing, so the chain ends.
                                                if (!entities.contains(entity)) {
                                                    TostUtil.show(String.format("您选择的第%s条费用明细中的项目与选择的成本中心不匹配，请重新选择", i + 1));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                    // All projects match, or the cost center has none, so the
                                    // chain continues.
                                    emitter.onNext(true);
                                }

                                @Override
                                public void onErro(String backerro, Exception e) {
                                    emitter.onError(new Throwable(backerro));
                                }
                            }, TAG);
                } else {
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * The title is set from the loaded form in dealOpenForm.
     */
    @Override
    protected void initTitle() {
    }


    private void formRule(final int type) {
        // Runs the amount check, then the project check, then the invoice check; each step must
        // emit before the next starts.
        verifyExpUserAmt(type).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String s) throws Exception {
                return checkProjByCostCenter(type);
            }
        }).flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                return checkFormInvRule(type);
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // A false value stops here.
                if (!aBoolean) {
                    return;
                }
                // Type 0 saves after upload; types 1 and 2 go through the entertainment, limit and
                // share steps first.
                if (type == 0) {
                    saveImage(0);
                } else if (type == 1 || type == 2) {
                    checkEntertainment_Hospitality(type);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                TostUtil.show(throwable.getMessage());
            }
        });
    }
}

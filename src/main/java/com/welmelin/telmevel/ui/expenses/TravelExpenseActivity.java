/*
 * Runs the travel expense claim screen. It loads a form definition and any saved values from the
 * server according to the launch mode, then shows or hides each row from that definition. The user
 * picks expense records and linked travel, advance, staff-out and vehicle forms through child
 * screens, whose results come back by request code. Every pick or removal keeps erEntities and its
 * checked subset chooseEntities in step and calls setAmount, which recomputes all totals from the
 * checked records only. Save goes through formRule, the attachment upload and bpmSave, while
 * submit and direct first run local checks, then formRule, the loan currency, hospitality, limit
 * and cost share steps, and end in bpmsubmit or bpmDirect. Every failure path must call
 * setCommitAbled again, or the buttons stay disabled.
 */
package com.welmelin.telmevel.ui.expenses;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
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
import com.welmelin.telmevel.entity.AdvanceFormsEntity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BudGetSettingEntity;
import com.welmelin.telmevel.entity.ClaimTypeEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.CurrencyInfoEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.FormRuleEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.OverduePeriodEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.SaveHelperEntity;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.entity.ViewControllerEAAEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.UserBankChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.ui.expenses.adapter.TravelExpenseRecordsAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.ClaimPolicyView;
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
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AdvanceChooseActivity;
import com.welmelin.telmevel.ui.Commom.CityChooseActivity;
import com.welmelin.telmevel.ui.Commom.ClaimTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.ClearingBankActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.StaffOutChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.TravelFormChooseActivity;
import com.welmelin.telmevel.ui.Commom.TravelTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.VehicleFormChooseActivity;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.TostUtil;
import android.content.Intent;
import com.annimon.stream.Stream;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.CarLogEntity;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.StaffOutChooseEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.TravelTypeEntity;
import com.welmelin.telmevel.entity.UserBankEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.utils.GetNameIdUtil;
import com.welmelin.telmevel.widget.DetailsItemView;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.utils.Amount2RMB;
import java.math.BigDecimal;
import java.math.RoundingMode;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import android.graphics.drawable.Drawable;
import com.welmelin.telmevel.entity.ClaimAttruleEntity;
import com.welmelin.telmevel.entity.ViewTraMainEntity;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.work.MyApplyActivity;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.google.gson.Gson;
import com.welmelin.telmevel.entity.ClaimLimitEntity;
import com.welmelin.telmevel.entity.CommonFieldEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.VerifyAtoEntertainEntity;
import com.welmelin.telmevel.utils.UserHelper;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.welmelin.telmevel.entity.ApprovaldsEntity;
import com.welmelin.telmevel.entity.CostShareApprovalIdEntity;
import com.welmelin.telmevel.entity.ExpenseShareInfoEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.google.gson.reflect.TypeToken;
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
 * 差旅报销
 * <p>
 * 差旅费用界面 / 出差费用
 * <p>
 * Handles the form's incoming field entities: each field name is matched to
 * its view, then the view is shown, titled and filled.
 * <p>
 * Fills form rows from ViewInfoEntity field settings; every row flagged required is collected in
 * viewList.
 * <p>
 * Expense-claim form screen for travel costs; getFromMainDate turns the form into parallel
 * name/value lists saved to table Sa_TravelExpense.
 * <p>
 * Travel expense form. Before the form is saved or submitted, a chain of asynchronous checks
 * runs (amount verification, project and cost center match, and invoice rules).
 */
public class TravelExpenseActivity extends BaseActivity {

    /**
     * Footer link that opens NewExpenseActivity to create a record with request 10; dealOpenForm
     * hides it when the server sets IsShowAddExpense to 1.
     */
    private TextView mAddExpense;
    /**
     * Select-all toggle. Its selected state goes true when chooseEntities holds as many records as
     * erEntities, and is updated by the check listener, the select-all click and the result
     * handlers that add records.
     */
    private TextView mSelectAll;
    /**
     * Opens ImportExpenseActivity with request 28; the imported records are inserted at the top of
     * the list and all are added to the chosen set.
     */
    TextView tvImportExpense;
    /**
     * Shows the picked project as number and name joined by a slash. The project id is kept in
     * item_projs, not in this view, so getValuesFromKey reads the id from there.
     */
    private TitleTextView mProject;// 项目名称
    //原因
    private VoiceEditText mReason;
    /**
     * Save button; initView hides it in modes 33 and 44, where only submit and direct remain.
     */
    private Button save;
    private Button commit;
    /**
     * Direct button. dealOpenForm hides it when directType is 0 and shows it in mode 33, and
     * isDirect decides whether a press may go on.
     */
    Button direct;
    private VoiceEditText mVioceEt;// 备注

    /**
     * Adapter built over erEntities itself, so adding to or removing from that list only needs
     * notifyDataSetChanged plus a height refresh of mListView.
     */
    private TravelExpenseRecordsAdapter adapter;
    /**
     * Its height is recalculated by ListViewHeightUtils.setListViewHeight after every change to
     * erEntities, so a new path that edits the list should do the same.
     */
    private ListView mListView;

    /**
     * Root container, made visible only at the end of dealOpenForm, so the form stays hidden until
     * the loaded definition has been applied.
     */
    private RelativeLayout rl_main;

    /**
     * Every expense record shown in the list. New, edited and imported records are inserted at
     * index 0, so the newest appear first, and the adapter reads this same list.
     */
    private List<ExpenseRecordEntity> erEntities;//费用列表
    /**
     * Record whose row was last tapped. Request 11 removes this exact instance from both lists
     * before inserting the edited copy, so it must still be the element held in erEntities.
     */
    private ExpenseRecordEntity item_choose;//选中项的item

    /**
     * Checked subset of erEntities, in the order the user checked them. Totals, the ids sent to
     * the server and every per-expense check read this list, not erEntities, so it must stay in
     * step with each record's checked flag.
     */
    private List<ExpenseRecordEntity> chooseEntities;

    /**
     * Loan amount taken off the personal total. It is filled from the linked advance forms, or
     * from the travel forms when no advance form is linked, and setAmount reads it back after
     * stripping commas.
     */
    private TitleTextView mBorrowAmount;//借转报金额
    /**
     * Header row that toggles the amount panel mLLAmount; setDrawRight switches its right-hand
     * arrow between down and right.
     */
    private TitleTextView mAmountInfo;
    /**
     * Amount still payable: the personal total minus the loan amount, never below 0.00, written by
     * setAmount. isDirect, checkFormRules and isConsistentAmount all compare against this text.
     */
    private TitleTextView mRealAmount;// 实际金额
    /**
     * Document count; getValuesFromKey sends it through StringUtil.getInt, or null when it is left
     * blank.
     */
    private TitleEditText mDocNum;// 附件张数
    /**
     * Written by mathSumOriginalActual only in the CompanyUtil.isAnMeiTe() branch; outside mode 11
     * it is also filled from the saved form data.
     */
    private TitleTextView mOriginalActualAmount;// 原报销单的实际金额
    //金额基本信息
    private LinearLayout mLLAmount;

    /**
     * Holds the ten Reserved fields. It returns their values on save, and checkNullView adds its
     * required children to the required list.
     */
    private ResevedMainView mReserved;// 自定义
    /**
     * Approval history list, requested only in mode 33 and shown once data arrives; tapping its
     * first entry opens the process diagram for taskId.
     */
    private ProcListView procList;
    //审批人
    private ApproverView mapprover;

    /**
     * Launch mode from PAGETYPE, 11 when the extra is missing. 11 opens a new form, 22 and 44 load
     * an existing task, and 33 fetches the process id first. bpmsubmit also branches on 33 and 44.
     */
    private int pageType;
    /**
     * Process id from PROCID; in mode 33 getProcId replaces it before the form loads, and approval
     * and return calls send it.
     */
    private int procId;
    /**
     * Workflow task id, 0 for a new form. It is sent with every save, submit and server check, and
     * it keys the process list and diagram.
     */
    private int taskId = 0;
    private int formType = 0;
    /**
     * Flow id from FLOWGUID. dealOpenForm overwrites it with the value the server returns, and the
     * title bar is named from it.
     */
    private String flowGuid;

    /**
     * 0 means a visible cost share panel with rows must total exactly the claim amount before
     * submit or direct. Set from the server in dealOpenForm.
     */
    private int isSameShareAMT;//分摊金额是否等于报销金额


    /**
     * Budget overrun text built by dealJudge and sent as the BudgetInfo field. Because it is
     * static, one value is shared by every instance of this screen and keeps its last contents
     * until dealJudge sets it again.
     */
    public static String budgetInfo;

    /**
     * Cutoff date from the server. When it is blank, submit and direct skip checkDate, and
     * getOverDateExpense returns an empty string.
     */
    private String expirationTime;//失效时间
    /**
     * Reference month for checkOverduePeriod; when it is blank, the current month is used instead.
     */
    private String deadlineDateTime;
    /**
     * Claim limit overrun amount, set by dealJudge only for judge type 0 and sent as the overlimit
     * field; it stays null until a check has run.
     */
    private String overlimit;
    /**
     * 1 makes the start and end pickers date-only; any other value picks both date and time.
     */
    private int travelTimeParams;//出差天数
    /**
     * 1 makes isConsistentAmount compare the payee detail total with the payable amount when that
     * table is shown.
     */
    private int isConsistentAmount;//是否检测报销金额与明细一致


    /**
     * True when the form definition shows the approver row itself. The claim type's SetApprover
     * flag then no longer toggles the approver, both in dealOpenForm and on request 12.
     */
    private boolean approvalShow = false;
    /**
     * Only its job title code is filled, in initDefultData, falling back to the operator's code
     * when the form value is blank.
     */
    private SaveHelperEntity saveHelperEntity = new SaveHelperEntity();
    /**
     * Holds the first approver's id, name and photo. These come from the form fields or from the
     * approver chooser on request 5, and getValuesFromKey sends the id and name.
     */
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();

    /**
     * Flow code for every save, submit, import, limit and share request from this screen;
     * getCostShareInfo and verifyExpUserAmt pass the same literal directly.
     */
    private static String flowCode = "F0002";

    /**
     * Current handler returned by the server in dealOpenForm. getValuesFromKey reads its account,
     * HR id and company id on every save, so saving depends on a loaded form.
     */
    private OperatorUserEntity operatorUser;

    /**
     * 是否是重新编辑的标识
     */
    private int travelStatus = 0;
    /**
     * 1 turns on the cutoff comparison in checkDate. getOverDateExpense ignores this flag and
     * still lists records dated before expirationTime.
     */
    private int isLimitExpirationTime;//是否限制报销天数
    /**
     * 0 locks the rows that come from a travel application (type, department, funding source,
     * dates and fellow officers) through setIsNotSelect(1) in initshowView.
     */
    private int isTravelEdit;//是否重新编辑


    private List<BranchOfficeEntity> brachlist = new ArrayList<>();

    /**
     * Sum of each chosen record's InvPmtAmount, written by mathInvSum.
     */
    TitleTextView ttvInvTotalAmount;//票据合计金额
    /**
     * Loan amount in the advance's original currency, summed from OriginalCurrencyAmt of the
     * linked advance forms, or of the travel forms when no advance is linked.
     */
    TitleTextView ttvInvLoanAmount;//票据借款金额*
    /**
     * Invoice total minus invoice loan amount, clamped to 0 by mathInvSum when the difference is
     * negative.
     */
    TitleTextView ttvInvActualAmount;//实际报销金额 报支*
    ClaimPolicyView cpvTop;
    ClaimPolicyView cpvBottom;
    // 费用共享
    CostShareView csvDetails;
    /**
     * Payee detail table, shown only when the server enables TravelExpensePayeeDetail. A bank pick
     * for one of its rows comes back through request 24, and its rows are saved as
     * Sa_TravelExpensePayeeDetail.
     */
    DetailsMainView dmvDetails;//收款人信息
    /**
     * Attachment picker. Files are uploaded in saveImage just before sending, and the string
     * returned by the upload becomes the Attachments value.
     */
    PhotoPickerAndFileView ppfvView;
    /**
     * Block holding the start and end time rows; it is made visible only when the FromDate field
     * is shown.
     */
    LinearLayout leaveChooseTime;
    /**
     * Applicant block with requestor, department, cost center and branch. It adds its own required
     * views in checkNullView and its own fields to the saved form in getFromMainDate.
     */
    FormUserInfoView fuivData;
    TitleEditText tetBankAccount;// 银行账号
    /**
     * mathSum writes the total of chosen records that have no invoice here, but only while this
     * row is visible.
     */
    TitleEditTextAmount tetNoinvoiceAmount;//无发票支出金额
    VoiceEditText tetOverReason;// 超标原因
    /**
     * Linked advance forms: the text holds serial and reason entries, and reserve1 holds their
     * task ids joined by StringUtil.formTaskIdAppend.
     */
    TitleListView tlvAdvanceForm;//借款单号
    TitleListView tlvCar;// 公车预订单
    TitleListView tlvStaffOut;// 员工外出申请单
    /**
     * Linked travel forms, with the same layout as the advance row: entries as text and joined
     * task ids in reserve1.
     */
    TitleListView tlvTravelForm;//出差单号
    TitleTextView ttvBankName;
    TitleTextView ttvBnf;//受益人
    TitleTextView ttvCapAmount;//大写
    TitleTextView ttvCc;// 抄送人
    TitleTextView ttvClass;//差旅费类型
    TitleTextView ttvClearingBank;// 清算银行
    TitleTextView ttvClient;//客户
    TitleTextView ttvCorpPayAmount;//公司支付总额
    TitleTextView ttvCurrency;//币别
    TitleTextView ttvEndTime;//结束时间
    TitleTextView ttvEsamount;// 预估金额
    TitleEditText ttvExchangeRate;//汇率
    /**
     * Personal total converted by the exchange rate; recomputed by the rate watcher and by
     * setAmount.
     */
    TitleEditText ttvExchangeRateAmount;//折合人民币
    TitleTextView ttvFinancialSource;//资金来源
    TitleTextView ttvFormcity;// 起始出差地
    TitleTextView ttvIsDeptBearExps;//是否部门承担费用
    TitleTextView ttvMainPayee;// 收款人
    /**
     * Personal-pay total from mathSum, truncated to two places; both the exchange conversion and
     * the actualamount fallback read it.
     */
    TitleTextView ttvPersonAmount;//个人应支付总额
    TitleTextView ttvProvince;
    TitleTextView ttvRelevantDept;//相关部门
    TitleTextView ttvRoutingNumber;//路由号
    TitleTextView ttvStartTime;//出差开始日期
    TitleTextView ttvSupplier;
    TitleTextView ttvSwiftCode;//SwiftCode
    TitleTextView ttvTocity;// 目的地
    /**
     * Sum of the chosen records' local amounts. It is the claim total used by the limit check, the
     * share comparison, the invoice audit and the amount verification.
     */
    TitleTextView ttvTotalAmount;//出差费用总额
    TitleTextView ttvTravelpeople;// 出差人
    TitleTextView ttvTypeclass;
    /**
     * Makes onResume load the form only on the first resume, so returning from a child screen
     * keeps the user's edits.
     */
    boolean isResume = true;
    /**
     * Claim rules from the server, null until the form loads. dealTravelFormList rewrites its
     * FromDate and ToDate, which checkFormRules then uses as the allowed expense-date window.
     */
    private FormRuleEntity formRuleEntity;// 规则实体类
    /**
     * Base column names for Sa_TravelExpense, in the order getFromMainDate sends them. Each is
     * resolved through getValuesFromKey, which matches case exactly, so a name with no case there
     * is sent as null.
     */
    private final String[] fieldNames = new String[]{//控件字段
            "travelinfo", "travelnumber", "FromDate", "ToDate", "FellowOfficers",
            "FellowOfficersId", "EstimatedAmount", "OverBudReason", "ClaimTypeId", "ClaimType",
            "reason", "numberofdocuments", "totalamount", "CapitalizedAmount", "loanamount", "OriginalActualAmount",
            "actualamount", "NoInvAmount", "SumAmount", "CorpPayAmount", "remark", "Attachments",
            "firsthandleruserid", "firsthandlerusername", "twohandleruserid", "twohandlerusername",
            "requestoraccount", "requestorhrid", "companyid",
            "reserved1", "reserved2", "reserved3", "reserved4", "reserved5", "reserved6", "reserved7",
            "reserved8", "reserved9", "reserved10", "BudgetInfo", "projbudinfo", "projbuddata", "overlimit",
            "ProjId", "BnfId", "BnfName", "ProjName", "ProjMgrUserId", "ProjMgr", "ClientId", "ClientName",
            "SupplierId", "SupplierName", "AdvanceNumber", "AdvanceInfo",
            "IsOverBud", "IsOverStd",

    };
    /**
     * Full form definition from the server. checkFormRules reads its detail-files field, and the
     * payee table reads its payee detail fields.
     */
    private ViewControllerEAAEntity formFields;
    private int branchId;//用于存放默认的分公司id
    /**
     * From the server: 0 hides the direct button, and 2 and 3 select the amount rule in isDirect.
     */
    private int directType;

    private BudGetSettingEntity budGetSettingEntity;

    /**
     * Chosen client. Its id is sent as ClientId, which is 0 when nothing was picked, and its code
     * and name fill ttvClient.
     */
    private ClientEntity.ClientMain item_client;
    /**
     * Sum of project budget overrun amounts set by dealJudge, sent as projbuddata.
     */
    private String projbuddata;// 预算数据
    /**
     * Text of each project overrun, one entry per detail, built by dealJudge.
     */
    private String projbudinfo;// 项目超标信息

    /**
     * Travel forms last returned by the chooser; dealTravelFormList also reads this field for the
     * loan amount.
     */
    private ArrayList<TravelFormsEntity> travelFormList;
    private ArrayList<AdvanceFormsEntity> advanceFormList;
    //关联项目
    private ProjsEntity item_projs;
    /**
     * 1 limits project choice to the requestor's cost center: NewExpenseActivity receives the cost
     * center id, and checkProjByCostCenter verifies each chosen record.
     */
    private int isHasShowAllProject;//是否只可以选择成本中心的项目
    /**
     * Set from the form definition. Submit and direct demand a linked advance form only when this
     * and hasAdvance are both true.
     */
    private boolean isNeedAdvance;//是否必须关联借款
    /**
     * Sent as IsOverBud; dealJudge sets it to 1 when any limit, project or budget overrun comes
     * back with judge type 0.
     */
    private int isOverBud = 0;//是否超预算 0:否; 1:是
    /**
     * True when the server reports "1" for the requestor in getIsNeedAdvance; refreshed after load
     * and after the applicant changes.
     */
    private boolean hasAdvance = false;//是否有预支字段

    /**
     * Amount captured after load in mode 33, from the payable amount when shown or else the total;
     * isDirect compares the current amount with it.
     */
    private String lastAmount;
    /**
     * Main field list from the server, which drives initshowView and initDefultData.
     */
    private List<ViewInfoEntity> mainFld;
    /**
     * Overdue periods by month range; when the list has entries, checkDate runs checkOverduePeriod
     * on every chosen record.
     */
    private List<OverduePeriodEntity> overduePeriodOfList;
    private List<PaymentTypeEntity> paymentTyps;
    /**
     * Reversal type from the form field or from the advance chooser; it is passed back to that
     * chooser and sent through StringUtil.getIntString.
     */
    private String reversalType;//字符串类型的冲销类型
    //-- 所有必填项列表
    private List<View> viewList = new ArrayList<>();
    /**
     * Claim type; its id comes from ClaimTypeId, and request 12 replaces the whole object.
     * checkFormRules and the approver toggle match on its id.
     */
    private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity();//费用类型实体
    //收款账户信息
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();
    /**
     * Comma-joined share lists, built by getExpenseShareInfo just before submit and sent through
     * StringUtil.distinct.
     */
    private String shareProjIds = "";//费用分摊项目id
    private String shareProjMgrIds = "";//费用分摊项目经理id
    private String shareDeptIds = "";//费用分摊部门id
    private String expenseCodes = "";//费用科目代码
    private String expenseTypes = "";//费用科目名称
    private String expenseCatCodes = "";//费用种类代码
    private String expenseCats = "";//费用种类名称
    /**
     * Cost share approvers returned by getCostShareInfo; they stay empty when the share panel is
     * hidden or has no rows.
     */
    private String costShareApproval1 = "";//费用分摊人1
    private String costShareApproval2 = "";//费用分摊人2
    private String costShareApproval3 = "";//费用分摊人3


    /**
     * Extras are read before super.onCreate runs, because initView reads pageType and taskId and
     * must see them set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras at all, pageType stays 0, which getFormInfo does not handle, so no
            // form loads.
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

    @Override
    public void initView() {
        // Builds the view references; the listeners and the adapter are bound later, in
        // initListener and initData.
        setContentViewMy(R.layout.activity_travelexpenses);

        rl_main = (RelativeLayout) findViewById(R.id.rl_main);

        mListView = (ListView) findViewById(R.id.lv_costlist);

        mAmountInfo = (TitleTextView) findViewById(R.id.ttv_expense_info);
        setDrawRight(true);
        mReason = (VoiceEditText) findViewById(R.id.tet_expenses_reason);
        // In the CompanyUtil.JinShengYang() branch, the reason text is capped at 15 characters.
        if (CompanyUtil.JinShengYang()) {
            mReason.getInput().getContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }

        mBorrowAmount = (TitleTextView) findViewById(R.id.ttv_less_borrowing);
        mRealAmount = (TitleTextView) findViewById(R.id.ttv_amount_payable);
        mOriginalActualAmount = (TitleTextView) findViewById(R.id.ttv_amount_OriginalActual);
        mProject = (TitleTextView) findViewById(R.id.ttv_projectname);

        mReserved = (ResevedMainView) findViewById(R.id.reserved);
        mDocNum = (TitleEditText) findViewById(R.id.tet_number_of_documents);
        mVioceEt = (VoiceEditText) findViewById(R.id.travelexpenses_remark);
        procList = (ProcListView) findViewById(R.id.list);
        mapprover = (ApproverView) findViewById(R.id.approver);

        mLLAmount = (LinearLayout) findViewById(R.id.ll_expense_info);
        mAddExpense = (TextView) findViewById(R.id.tv_addexpense);
        mSelectAll = (TextView) findViewById(R.id.tv_selectall);

        save = (Button) findViewById(R.id.btn_save);
        commit = (Button) findViewById(R.id.btn_commit);

        // The rate accepts up to 9999.99999 with five decimals, and the converted amount up to
        // 999999999.99 with two.
        InputFilter[] filters = {new EditInputFilter(9999.99999, 5)};
        ttvExchangeRate.getContent().setFilters(filters);
        InputFilter[] filters1 = {new EditInputFilter(999999999.99, 2)};
        ttvExchangeRateAmount.getContent().setFilters(filters1);
        // In the CompanyUtil.KeXing() branch, both exchange fields are made editable.
        if (CompanyUtil.KeXing()) {
            ttvExchangeRate.setContentEnable("1");
            ttvExchangeRateAmount.setContentEnable("1");
        }
        // Mode 33 hides save and requests the approval history; mode 44 only hides save.
        if (pageType == 33) {
            save.setVisibility(View.GONE);
            getProcList();
        }
        if (pageType == 44) {
            save.setVisibility(View.GONE);
        }
    }

    /**
     * Counterpart of setCommitUnabled. Every failure or cancel along the save and submit chains
     * must call it, or the three buttons stay disabled.
     */
    private void setCommitAbled() {
        save.setEnabled(true);
        commit.setEnabled(true);
        direct.setEnabled(true);
    }

    /**
     * Disables all three buttons at the start of every save, submit or direct attempt, so a second
     * press cannot start another chain while the first is running.
     */
    private void setCommitUnabled() {
        save.setEnabled(false);
        commit.setEnabled(false);
        direct.setEnabled(false);
    }


    /**
     * 1 makes submit and direct refuse when any chosen record is flagged incomplete; set from the
     * server.
     */
    private int isDataIntegrity;//是否检测数据完整
    private List<ViewInfoEntity> costShareList;


    /**
     * Must run after initView, since the adapter is bound to mListView. The adapter wraps
     * erEntities itself, so later edits to that list need only a notify.
     */
    @Override
    public void initData() {
        item_client = new ClientEntity.ClientMain();
        travelFormList = new ArrayList<>();
        advanceFormList = new ArrayList<>();
        erEntities = new ArrayList<>();
        costShareList=new ArrayList<>();
        chooseEntities = new ArrayList<>();
        item_projs = new ProjsEntity();
        adapter = new TravelExpenseRecordsAdapter(this, erEntities);
        mListView.setAdapter(adapter);
    }

    /**
     * Currencies offered by the currency picker, set in dealOpenForm. The picker indexes this list
     * directly with the selected position.
     */
    List<CurrencyInfoEntity> currencyList;

    @Override
    public void initListener() {
        // Enables the applicant chooser in the applicant block, whose result comes back as request
        // 992.
        fuivData.setmApplicantListener(true);
        ttvCurrency.setOnClickListener(this);
        ttvClass.setOnClickListener(this);
        ttvRelevantDept.setOnClickListener(this);
        ttvTypeclass.setOnClickListener(this);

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
        ttvBnf.setOnClickListener(this);
        ttvStartTime.setOnClickListener(this);
        ttvEndTime.setOnClickListener(this);
        ttvTravelpeople.setOnClickListener(this);
        ttvCc.setOnClickListener(this);
        tlvStaffOut.setOnClickListener(this);
        ttvMainPayee.setOnClickListener(this);
        tlvTravelForm.setOnClickListener(this);
        tlvAdvanceForm.setOnClickListener(this);
        tlvCar.setOnClickListener(this);
        ttvIsDeptBearExps.setOnClickListener(this);
        ttvFinancialSource.setOnClickListener(this);
        ttvFormcity.setOnClickListener(this);
        ttvTocity.setOnClickListener(this);
        ttvBankName.setOnClickListener(this);

        // Keeps the converted amount in step as the rate is typed.
        ttvExchangeRate.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged: " + s.toString());
                // When the rate is not zero and CompanyUtil.KeXing1() is false, the personal total
                // is divided by the rate to two places: 100.00 at 8 gives 12.50. Otherwise it is
                // multiplied, so a zero rate yields 0.
                if (!StringUtil.isZero(s.toString()) && !CompanyUtil.KeXing1()) {
                    String ss = BigDecimalUtil.divide(ttvPersonAmount.getText(), s.toString(), 2);
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(ss));
                } else {
                    String v = BigDecimalUtil.multiply(ttvPersonAmount.getText(), s.toString());
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(v));
                }
            }
        });
        // Voice input for the remark uses request 16, the reason 18 and the overrun reason 17. The
        // recognized text is appended to what is already typed.
        mVioceEt.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });

        mReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 18);
            }
        });

        tetOverReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });

        // isChecked is the state before the tap. True unchecks the record and drops it from
        // chooseEntities; false checks it, adds it, and lights select-all once every record is
        // chosen. Totals are then recomputed.
        adapter.setOnCheckListener(new TravelExpenseRecordsAdapter.OnCheckListener() {
            @Override
            public void onCheckList(int position, ImageView sender, ExpenseRecordEntity item, boolean isChecked) {
                if (isChecked) {
                    chooseEntities.remove(item);
                    erEntities.get(position).setChecked(false);
                    adapter.notifyDataSetChanged();
                    mSelectAll.setSelected(false);
                } else {
                    erEntities.get(position).setChecked(true);
                    adapter.notifyDataSetChanged();
                    chooseEntities.add(item);
                    if (chooseEntities.size() == erEntities.size()) {
                        mSelectAll.setSelected(true);
                    }
                }

                setAmount();
            }
        });

        // Opens the tapped record for editing (ACTION 2, request 11), remembering it in
        // item_choose. The cost center id is passed only when project choice is limited to the
        // cost center.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                ExpenseRecordEntity item = adapter.getItem(position);
                item_choose = item;
                Bundle bundle = new Bundle();
                bundle.putInt("ACTION", 2);
                bundle.putInt("COSTTYPE", 1);
                bundle.putInt("FROMTYPE", 11);
                bundle.putInt("ID", item.getId());
                bundle.putString("USERID", fuivData.getRequestorUserId());
                bundle.putString("USER", fuivData.getApplicationName());
                bundle.putInt("COSTCENTERID", isHasShowAllProject == 1 ? fuivData.getCostCenterId() : 0);
                bundle.putString("TASKID", taskId + "");

                startActivityForResult(NewExpenseActivity.class, bundle, 11);

            }
        });

        // Long press asks before deleting. A checked record is dropped from chooseEntities before
        // it is removed by position from erEntities, so the two lists stay consistent, and
        // returning true consumes the press.
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view,
                                           final int position, long id) {

                new CommonDialog(TravelExpenseActivity.this, null,
                        getString(R.string.delete_message),
                        getString(R.string.cancel),
                        getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {

                        if (erEntities.get(position).isChecked()) {
                            chooseEntities.remove(erEntities.get(position));
                        }
                        erEntities.remove(position);
                        adapter.notifyDataSetChanged();
                        ListViewHeightUtils.setListViewHeight(mListView);
                        setAmount();
                    }
                }).show();
                return true;
            }
        });

        // Opens the single-officer chooser prefilled with the current approver; the pick returns
        // on request 5.
        mapprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                OperatorUserEntity item = new OperatorUserEntity();
                item.setRequestor(saveHelp.getFirstHandlerUserName());
                // The stored id is parsed only when present, so a form with no approver opens the
                // chooser without a preselected user.
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())) {
                    item.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", item);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 2);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, 5);
            }
        });

        // Tapping the first history entry opens the process diagram for this task.
        procList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {

                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });

        // 领用人银行账号
        dmvDetails.setOnItemClickListener(new DetailsMainView.OnItemClickListener() {
            // Only the Payee column opens the bank chooser. The tapped view is remembered in
            // ttvPayee, and request 24 then fills that row instead of the main bank rows.
            @Override
            public void setViewOnClick(TitleTextView sender, String columnName, int index) {
                if (columnName.equals("Payee")) {
                    ttvPayee = sender;
                    UserBankChooseActivity.launchForResult(TravelExpenseActivity.this,
                            sender.getText(), 24);
                }
            }
        });
    }

    /**
     * Target of the pending bank chooser result: either ttvMainPayee or a payee detail view whose
     * tag is a DetailsItemView. Request 24 branches on that tag.
     */
    private TitleTextView ttvPayee;


    /**
     * Dispatches each clickable row to its chooser or picker by view id, each with its own request
     * code handled in onActivityResult. The last three branches start save, submit and direct.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ttv_projectname) {//项目名称
            // In the CompanyUtil.KeXing1() branch, the project chooser is filtered by the
            // applicant's business department.
            if (CompanyUtil.KeXing1()) {
                //按部门筛选项目
                ProjectChooseActivity.launchForResultByDept(this, item_projs.getId(), fuivData.getBusDeptId(), 3);
            } else {
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 3);
            }
        } else if (id == R.id.ttv_typeclass) {//费用类别
            // Needs formRuleEntity, which is null until the form loads, because the chooser
            // receives its claim type list.
            ClaimTypeChooseActivity.launchForResult(this, "" + claimTypeEntity.getId(), formRuleEntity.getClaimTypeList(), 12);

        } else if (id == R.id.ttv_bnf) {//关联受益人
            Bundle bundle = new Bundle();
            bundle.putInt("CHOOSE_TYPE", 1);
            bundle.putInt("OFTENUSER_TYPE", 1);
            bundle.putInt("TYPE", 2);
            bundle.putInt("KEY_TITLE", 14);
            bundle.putParcelableArrayList("CHOOSE_OFFICERS", null);
            startActivityForResult(OfficerChooseActivity.class, bundle, 9);
        } else if (id == R.id.ttv_bank_name) {//开户行
            ClearingBankActivity.launchForResult(this, 32);
        } else if (id == R.id.tlv_travel_form) {//关联出差单
            // Travel form chooser with request 1. It receives the current task ids, travelStatus,
            // the requestor and the flow id so the server can scope the list.
            TravelFormChooseActivity.launchForResult(this, "" + tlvTravelForm.getReserve1(), 2, travelStatus, fuivData.getRequestorUserId(), flowGuid, 1);
        } else if (id == R.id.tlv_staff_out) {//关联外出单
            StaffOutChooseActivity.launchForResult(this, tlvStaffOut.getReserve1(), 2, 0, fuivData.getRequestorUserId(), 20);
        } else if (id == R.id.ttv_client) {
            //客户
            ClientChooseActivity.launchForResult(this, item_client.getId() + "", 8);
        } else if (id == R.id.tlv_car) {
            //关联车辆
            VehicleFormChooseActivity.launchForResult(this, tlvCar.getReserve1(), 2, 0, fuivData.getRequestorUserId(), 25);
        } else if (id == R.id.ttv_class) {
            //出差类型
            TravelTypeChooseActivity.launchForResult(this, ttvClass.getReserve1(), 26);
        } else if (id == R.id.ttv_cc) {
            //抄送
            Bundle bundle = new Bundle();
            bundle.putInt("CHOOSE_TYPE", 1);
            bundle.putInt("OFTENUSER_TYPE", 1);
            bundle.putInt("TYPE", 2);
            bundle.putInt("KEY_TITLE", 10);
            bundle.putParcelableArrayList("CHOOSE_OFFICERS", null);
            startActivityForResult(OfficerChooseActivity.class, bundle, 15);
        } else if (id == R.id.ttv_end_time) {//结束时间
            // travelTimeParams 1 gives a date-only picker; any other value picks date and time.
            // The start time row below follows the same rule.
            if (travelTimeParams == 1) {
                new DateTimePickerTools(TravelExpenseActivity.this, ttvEndTime.getTitle(), ttvEndTime.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        ttvEndTime.setText(date);
                    }
                });

            } else {
                new DateTimePickerTools(TravelExpenseActivity.this, ttvEndTime.getTitle(), ttvEndTime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String date) {
                        ttvEndTime.setText(date);
                    }
                });
            }

        } else if (id == R.id.ttv_tocity) {
            //关联到达城市
            Bundle bundle = new Bundle();
            bundle.putInt("CHOOSE_TYPE", 1);
            bundle.putInt("OFTENCITY_TYPE", 2);
            ArrayList<CityInfoEntity> list = new ArrayList<>();
            bundle.putParcelableArrayList("CHOOSE_CITIES", list);
            startActivityForResult(CityChooseActivity.class, bundle, 31);
        } else if (id == R.id.ttv_travelpeople) {
            //出差人员
            Bundle bundle = new Bundle();
            bundle.putInt("CHOOSE_TYPE", 1);
            bundle.putInt("OFTENUSER_TYPE", 1);
            bundle.putInt("TYPE", 2);
            bundle.putInt("KEY_TITLE", 5);
            bundle.putParcelableArrayList("CHOOSE_OFFICERS", null);
            startActivityForResult(OfficerChooseActivity.class, bundle, 13);
        } else if (id == R.id.ttv_formcity) {
            //所在城市
            Bundle bundle = new Bundle();
            bundle.putInt("CHOOSE_TYPE", 0);
            bundle.putInt("OFTENCITY_TYPE", 1);
            bundle.putBoolean("ISSHOWTOP", false);
            CityInfoEntity cityInfoEntity = new CityInfoEntity(ttvFormcity.getReserve1(), ttvFormcity.getText());
            bundle.putParcelable("CHOOSE_CITY", cityInfoEntity);
            startActivityForResult(CityChooseActivity.class, bundle, 30);
        } else if (id == R.id.ttv_start_time) {//开始时间
            if (travelTimeParams == 1) {
                new DateTimePickerTools(TravelExpenseActivity.this, ttvStartTime.getTitle(), ttvStartTime.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        ttvStartTime.setText(date);
                    }
                });

            } else {
                new DateTimePickerTools(TravelExpenseActivity.this, ttvStartTime.getTitle(), ttvStartTime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String date) {
                        ttvStartTime.setText(date);
                    }
                });
            }
        } else if (id == R.id.ttv_currency) {
            //币种
            OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    CurrencyInfoEntity entity = currencyList.get(options1);
                    if (StringUtil.isBlank(entity.getExchangeRate())) {
                        entity.setExchangeRate("1.0000");
                    }
                    ttvCurrency.setText(entity.getCurrency());
                    ttvCurrency.setReserve1(entity.getCurrencyCode());
                    ttvExchangeRate.setText(entity.getExchangeRate());

                }
            }).setTitleText(ttvCurrency.getTitle()).build();
            List<String> dataSource = new ArrayList<>();
            for (CurrencyInfoEntity entity : currencyList) {
                dataSource.add(entity.getCurrency());
            }
            optionsPickerView.setPicker(dataSource, null, null);
            optionsPickerView.show();

        } else if (id == R.id.ttv_isDeptBearExps) {
            //是否部门承担费用
            final List<String> dataSource = new ArrayList<>();
            dataSource.add(getString(R.string.yes));
            dataSource.add(getString(R.string.no));
            OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    ttvIsDeptBearExps.setText(dataSource.get(options1));

                }
            }).setTitleText(ttvIsDeptBearExps.getTitle()).build();
            optionsPickerView.setPicker(dataSource, null, null);
            optionsPickerView.show();
        } else if (id == R.id.ttv_relevantDept) {
            //相关部门
            MasterActivity.launchForResult(this, ttvRelevantDept.getTitle(), ttvRelevantDept.getNum(), ttvRelevantDept.getText(), 27);
        } else if (id == R.id.ttv_financialSource) {
            //财务来源
            MasterActivity.launchForResult(this, ttvFinancialSource.getTitle(), ttvFinancialSource.getNum(), ttvFinancialSource.getText(), 29);
        } else if (id == R.id.tlv_advance_form) {//关联借款单
            // Advance chooser with request 7. It gets the current advance ids, the requestor, the
            // flow code and id, and the reversal type.
            AdvanceChooseActivity.launchForResult(this, tlvAdvanceForm.getReserve1() + "", 2, 2, fuivData.getRequestorUserId(), flowCode, flowGuid, reversalType, 7);
        } else if (id == R.id.ttv_main_payee) {//收款人
            ttvPayee = ttvMainPayee;
            UserBankChooseActivity.launchForResult(this, ttvPayee.getText(), 24);
        } else if (id == R.id.ttv_supplier) {
            //供应商选择
            Bundle bundle = new Bundle();
            bundle.putInt("ID", StringUtil.isBlank(ttvSupplier.getReserve1()) ? 0 : Integer.parseInt(ttvSupplier.getReserve1()));
            startActivityForResult(SupplierChooseActivity.class, bundle, 4);
        } else if (id == R.id.ttv_expense_info) {
            //费用汇总信息
            if (mLLAmount.getVisibility() == View.VISIBLE) {
                mLLAmount.setVisibility(View.GONE);
                setDrawRight(false);
            } else {
                mLLAmount.setVisibility(View.VISIBLE);
                setDrawRight(true);
            }
        } else if (id == R.id.tv_addexpense) {
            //新建费用
            Bundle bundle = new Bundle();
            bundle.putInt("ACTION", 1);
            bundle.putInt("FROMTYPE", 1);
            bundle.putInt("COSTTYPE", 1);
            bundle.putString("USERID", fuivData.getRequestorUserId());
            bundle.putString("USER", fuivData.getApplicationName());
            bundle.putInt("COSTCENTERID", isHasShowAllProject == 1 ? fuivData.getCostCenterId() : 0);
            startActivityForResult(NewExpenseActivity.class, bundle, 10);

        } else if (id == R.id.tv_import_expense) {
            //导入费用记录
            ImportExpenseActivity.launchForResult(this, flowCode, IdNameUtil.getExpenseId(erEntities), fuivData.getRequestorUserId(), "", Application.getApplication().getUserInfoEntity().getCompanyId(), 28);
        } else if (id == R.id.tv_selectall) {//全选
            // Toggles every record's checked flag and rebuilds chooseEntities to match: empty, or
            // a copy of erEntities.
            if (mSelectAll.isSelected()) {
                for (ExpenseRecordEntity entity : erEntities) {
                    entity.setChecked(false);
                }
                adapter.notifyDataSetChanged();
                mSelectAll.setSelected(false);
                chooseEntities.clear();

            } else {
                for (ExpenseRecordEntity entity : erEntities) {
                    entity.setChecked(true);
                }
                adapter.notifyDataSetChanged();
                mSelectAll.setSelected(true);
                chooseEntities.clear();
                chooseEntities.addAll(erEntities);
            }
            setAmount();
        } else if (id == R.id.btn_save) {//保存
            // Save skips every local check and goes straight to formRule with type 0.
            if (ClickUtil.isFastClick()) return;
            setCommitUnabled();
            formRule(0);

        } else if (id == R.id.btn_commit) {//提交
            if (ClickUtil.isFastClick()) return;
            setCommitUnabled();
            // Submit checks run in this order: the required advance link, required fields, at
            // least one chosen record, currency consistency, record completeness, payee total,
            // expiry date, form rules and the share total. Each failure shows a message and
            // re-enables the buttons.
            if (isNeedAdvance && hasAdvance && StringUtil.isBlank(tlvAdvanceForm.getText())) {
                TostUtil.show(getString(R.string.jiekuanweihuanqingxuyaoguanlianjiekuandan));
                setCommitAbled();
                return;
            }
            if (checkNullView(viewList)) {
                if (chooseEntities.size() == 0) {
                    TostUtil.show(getString(R.string.costrecords_nonull));
                    setCommitAbled();
                    return;
                }
                if (!checkCurrencyInSonItem()) {
                    TostUtil.show(getString(R.string.currency_consistency));
                    setCommitAbled();
                    return;
                }

                if (!isDataIntegrity()) {
                    setCommitAbled();
                    return;
                }

                if (!isConsistentAmount()) {
                    setCommitAbled();
                    return;
                }

                //检查失效时间
                if (!StringUtil.isBlank(expirationTime)) {
                    if (!checkDate()) {
                        setCommitAbled();
                        return;
                    }
                }
                //检查表单规则
                if (!checkFormRules()) {
                    setCommitAbled();
                    return;
                }

                // Applies only to a visible share panel with a non-blank total and at least one
                // row. For example, a share total of 800.00 against a claim total of 1,000.00
                // (commas stripped) blocks submission.
                if (csvDetails.getVisibility() == View.VISIBLE) {//分摊信息可见
                    if (isSameShareAMT == 0) {//如果不允许分摊金额和报销金额不相等
                        if (!StringUtil.isBlank(csvDetails.getTotalAmount())) {//分摊金额不为空
                            if (BigDecimalUtil.compareTo(csvDetails.getTotalAmount(), ttvTotalAmount.getText().replace(",", "")) != 0) {
                                if (csvDetails.getListData().size() > 0) {
                                    TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
                                    setCommitAbled();
                                    return;
                                }

                            }
                        }
                    }
                }
                // In the CompanyUtil.isGeLaMo() branch, a server check of branch, cost center and
                // project runs first, and it calls formRule(1) itself when it passes.
                if (CompanyUtil.isGeLaMo()) {
                    //检查公司成本中心（后台）
                    isCompanyCostCenter(fuivData.getBranchId(), fuivData.getCostCenterId(), item_projs.getId());
                } else {
                    formRule(1);
                }
            } else {
                setCommitAbled();
            }
        } else if (id == R.id.btn_direct) {
            if (ClickUtil.isFastClick()) return;
            setCommitUnabled();
            if (isNeedAdvance && hasAdvance && StringUtil.isBlank(tlvAdvanceForm.getText())) {
                TostUtil.show(getString(R.string.jiekuanweihuanqingxuyaoguanlianjiekuandan));
                setCommitAbled();
                return;
            }
            if (checkNullView(viewList)) {
                if (isDirect()) {
                    if (chooseEntities.size() == 0) {
                        TostUtil.show(getString(R.string.costrecords_nonull));
                        setCommitAbled();
                        return;
                    }

                    if (!checkCurrencyInSonItem()) {
                        TostUtil.show(getString(R.string.currency_consistency));
                        setCommitAbled();
                        return;
                    }
                    if (!isDataIntegrity()) {
                        setCommitAbled();
                        return;
                    }

                    if (!isConsistentAmount()) {
                        setCommitAbled();
                        return;
                    }
                    //检查失效时间
                    if (!StringUtil.isBlank(expirationTime)) {
                        if (!checkDate()) {
                            setCommitAbled();
                            return;
                        }
                    }
                    //检查表单规则
                    if (!checkFormRules()) {
                        setCommitAbled();
                        return;
                    }

                    if (csvDetails.getVisibility() == View.VISIBLE) {
                        if (isSameShareAMT == 0) {
                            if (!StringUtil.isBlank(csvDetails.getTotalAmount())) {
                                if (BigDecimalUtil.compareTo(csvDetails.getTotalAmount(), ttvTotalAmount.getText().replace(",", "")) != 0) {
                                    if (csvDetails.getListData().size() > 0) {
                                        TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
                                        setCommitAbled();
                                        return;
                                    }

                                }
                            }
                        }
                    }
                    formRule(2);
                } else {
                    setCommitAbled();
                    TostUtil.show(getString(R.string.ninxiugailejineqingchongxintijiao));
                }

            } else {
                setCommitAbled();
            }
        }
    }

    /**
     * The server answers with the literal text "true" to continue; any other body is shown to the
     * user as the reason.
     */
    private void isCompanyCostCenter(int branchId, int costCenterId, int projectId) {
        NetAPI.isCompanyCostCenter(branchId, costCenterId, projectId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                if (result.equals("true")) {
                    formRule(1);
                } else {
                    TostUtil.show(result);
                    setCommitAbled();
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
                setCommitAbled();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Cases work in pairs: a name field styles and fills the visible row, while its Id or Code
     * partner only stores the value in reserve1 or an entity, so the order of entities within
     * mainFld does not matter for them.
     */
    public void initshowView() {
        for (ViewInfoEntity entity : mainFld){

            if (StringUtil.getInstance().isNullStr(entity.getFieldName())) {
                continue;
            }

            switch (entity.getFieldName()) {
                // Only the id is stored here. It must be set before dealOpenForm matches the claim
                // type list to decide whether the approver row appears.
                case "ClaimTypeId":
                    if(!StringUtil.isBlank(entity.getFieldValue())) {
                        claimTypeEntity.setId(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "ClaimType":
                    setViewShow(entity, ttvTypeclass);
                    setViewHintAndTitle(entity, ttvTypeclass);
                    claimTypeEntity.setClaimType(entity.getFieldValue());
                    break;
                case "Reason":
                    setViewShow(entity, mReason);
                    setViewHintAndTitle(entity, mReason);
                    break;
                case "TravelNumber":
                    setViewShow(entity, tlvTravelForm);
                    setViewHintAndTitle(entity, tlvTravelForm);
                    break;
                case "TravelType":
                    setViewShow(entity, ttvClass);

                    setViewHintAndTitle(entity, ttvClass);
                    ttvClass.setText(entity.getFieldValue());
                    // A form opened with isTravelEdit 0 locks this row, and the same rule applies
                    // to the other rows copied from the travel application.
                    if (isTravelEdit == 0) {
                        ttvClass.setIsNotSelect(1);
                    }
                    break;
                case "TravelTypeId":
                    ttvClass.setReserve1(entity.getFieldValue());
                    break;
                case "RelevantDeptId":
                    ttvRelevantDept.setReserve1(entity.getFieldValue());
                    break;
                case "RelevantDept":
                    setViewShow(entity, ttvRelevantDept);
                    setViewHintAndTitle(entity, ttvRelevantDept);
                    ttvRelevantDept.setText(entity.getFieldValue());
                    ttvRelevantDept.setNum(entity.getMasterId());
                    if (isTravelEdit == 0) {
                        ttvRelevantDept.setIsNotSelect(1);
                    }

                    break;

                case "FinancialSourceId":
                    ttvFinancialSource.setReserve1(entity.getFieldValue());
                    break;
                case "FinancialSource":
                    setViewShow(entity, ttvFinancialSource);
                    setViewHintAndTitle(entity, ttvFinancialSource);
                    ttvFinancialSource.setText(entity.getFieldValue());
                    ttvFinancialSource.setNum(entity.getMasterId());
                    if (isTravelEdit == 0) {
                        ttvFinancialSource.setIsNotSelect(1);
                    }

                    break;


                // This one field controls the whole time block. When it is required, both the
                // start and end rows become required, since ToDate has no visibility handling of
                // its own.
                case "FromDate":
                    if (entity.getIsShow() == 1) {
                        leaveChooseTime.setVisibility(View.VISIBLE);
                    }
                    if(entity.getIsRequired()==1){
                        viewList.add(ttvStartTime);
                        viewList.add(ttvEndTime);
                    }

                    ttvStartTime.setText(entity.getFieldValue());
                    if (isTravelEdit == 0) {
                        ttvStartTime.setIsNotSelect(1);
                    }

                    break;
                case "ToDate":
                    ttvEndTime.setText(entity.getFieldValue());
                    if (isTravelEdit == 0) {
                        ttvEndTime.setIsNotSelect(1);
                    }

                    break;

                case "FellowOfficersId":
                    ttvTravelpeople.setReserve1(entity.getFieldValue());
                    break;
                case "FellowOfficers":
                    setViewShow(entity, ttvTravelpeople);
                    setViewHintAndTitle(entity, ttvTravelpeople);
                    ttvTravelpeople.setText(entity.getFieldValue());
                    if (isTravelEdit == 0) {
                        ttvTravelpeople.setIsNotSelect(1);
                    }

                    break;
                case "FromCityCode":
                    ttvFormcity.setReserve1(entity.getFieldValue());
                    break;
                case "FromCity":
                    setViewShow(entity, ttvFormcity);
                    setViewHintAndTitle(entity, ttvFormcity);
                    ttvFormcity.setText(entity.getFieldValue());

                    break;
                case "ToCityCode":
                    ttvTocity.setReserve1(entity.getFieldValue());
                    break;

                case "ToCity":
                    setViewShow(entity, ttvTocity);
                    setViewHintAndTitle(entity, ttvTocity);
                    ttvTocity.setText(entity.getFieldValue());

                    break;
                case "EstimatedAmount":
                    setViewShow(entity, ttvEsamount);
                    setViewHintAndTitle(entity, ttvEsamount);
                    break;
                case "OverBudReason":
                    setViewShow(entity, tetOverReason);
                    setViewHintAndTitle(entity, tetOverReason);
                    break;
                case "AdvanceNumber":
                    setViewShow(entity, tlvAdvanceForm);
                    setViewHintAndTitle(entity, tlvAdvanceForm);
                    break;

                case "ReversalType":
                    reversalType = entity.getFieldValue();
                    break;

                case "StaffOutNumber":
                    setViewShow(entity, tlvStaffOut);
                    setViewHintAndTitle(entity, tlvStaffOut);
                    tlvStaffOut.setReserve1(entity.getFieldValue());
                    break;
                case "StaffOutInfo":
                    tlvStaffOut.setText(entity.getFieldValue());
                    break;
                case "VehicleNumber":
                    setViewShow(entity, tlvCar);
                    setViewHintAndTitle(entity, tlvCar);
                    tlvCar.setReserve1(entity.getFieldValue());
                    break;
                case "VehicleInfo":
                    tlvCar.setText(entity.getFieldValue());
                    break;
                case "TotalAmount":
                    setViewShow(entity, ttvTotalAmount);
                    setViewHintAndTitle(entity, ttvTotalAmount);
                    break;
                case "CapitalizedAmount":
                    setViewShow(entity, ttvCapAmount);
                    setViewHintAndTitle(entity, ttvCapAmount);
                    break;
                case "LoanAmount":
                    setViewShow(entity, mBorrowAmount);
                    setViewHintAndTitle(entity, mBorrowAmount);
                    break;
                case "OriginalActualAmount":
                    setViewShow(entity, mOriginalActualAmount);
                    setViewHintAndTitle(entity, mOriginalActualAmount);
                    break;
                case "ActualAmount":
                    setViewShow(entity, mRealAmount);
                    setViewHintAndTitle(entity, mRealAmount);
                    break;
                case "NoInvAmount":
                    setViewShow(entity, tetNoinvoiceAmount);
                    setViewHintAndTitle(entity, tetNoinvoiceAmount);
                    break;
                case "SumAmount":
                    setViewShow(entity, ttvPersonAmount);
                    setViewHintAndTitle(entity, ttvPersonAmount);
                    break;
                case "CorpPayAmount":
                    setViewShow(entity, ttvCorpPayAmount);
                    setViewHintAndTitle(entity, ttvCorpPayAmount);
                    break;
                case "CurrencyCode":
                    setViewShow(entity, ttvCurrency);
                    setViewHintAndTitle(entity, ttvCurrency);
                    ttvCurrency.setReserve1(entity.getFieldValue());
                    break;
                case "Currency":
                    ttvCurrency.setText(entity.getFieldValue());
                    break;
                case "ExchangeRate":
                    setViewShow(entity, ttvExchangeRate);
                    setViewHintAndTitle(entity, ttvExchangeRate);
                    ttvExchangeRate.setText(entity.getFieldValue());
                    break;
                case "ExchangeRateAmount":
                    setViewShow(entity, ttvExchangeRateAmount);
                    setViewHintAndTitle(entity, ttvExchangeRateAmount);
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(entity.getFieldValue()));
                    break;
                case "InvLoanAmount":
                    setViewShow(entity, ttvInvLoanAmount);
                    setViewHintAndTitle(entity, ttvInvLoanAmount);
                    break;
                case "InvTotalAmount":
                    setViewShow(entity, ttvInvTotalAmount);
                    setViewHintAndTitle(entity, ttvInvTotalAmount);
                    break;
                case "InvActualAmount":
                    setViewShow(entity, ttvInvActualAmount);
                    setViewHintAndTitle(entity, ttvInvActualAmount);
                    break;
                case "NumberOfDocuments":
                    setViewShow(entity, mDocNum);
                    setViewHintAndTitle(entity, mDocNum);
                    break;
                // When the row is hidden, the value becomes yes regardless of the saved value;
                // when shown, only "0" reads as no.
                case "IsDeptBearExps":
                    setViewShow(entity, ttvIsDeptBearExps);
                    setViewHintAndTitle(entity, ttvIsDeptBearExps);
                    if (entity.getIsShow() == 1) {
                        if ("0".equals(entity.getFieldValue())) {
                            ttvIsDeptBearExps.setText(getString(com.welmelin.telmevel.R.string.no));
                        } else {
                            ttvIsDeptBearExps.setText(getString(com.welmelin.telmevel.R.string.yes));
                        }
                    } else {
                        ttvIsDeptBearExps.setText(getString(com.welmelin.telmevel.R.string.yes));
                    }
                    break;
                case "Remark":
                    setViewShow(entity, mVioceEt);
                    setViewHintAndTitle(entity, mVioceEt);
                    break;
                case "Attachments":
                    setViewShow(entity, ppfvView);
                    setViewHintAndTitle(entity, ppfvView);
                    ppfvView.setTitle(entity.getDescription());
                    ppfvView.setData(entity.getFieldValue());
                    break;
                // Remembers whether the definition shows the approver, which stops the claim type
                // from toggling it later.
                case "ApprovalMode":
                    setViewShow(entity, mapprover);
                    setViewHintAndTitle(entity, mapprover);
                    approvalShow = entity.getIsShow() == 1;
                    break;
                // All ten reserved fields go to the reserved view, which places each by its own
                // field name.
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
                case "ProjId":
                    setViewShow(entity, mProject);
                    setViewHintAndTitle(entity, mProject);
                    break;
                case "ClientId":
                    setViewShow(entity, ttvClient);
                    setViewHintAndTitle(entity, ttvClient);
                    break;
                case "SupplierId":
                    setViewShow(entity, ttvSupplier);
                    setViewHintAndTitle(entity, ttvSupplier);
                    ttvSupplier.setReserve1(entity.getFieldValue());
                    break;
                case "SupplierName":
                    ttvSupplier.setText(entity.getFieldValue());
                    break;
                case "BnfId":
                    setViewShow(entity, ttvBnf);
                    setViewHintAndTitle(entity, ttvBnf);
                    ttvBnf.setReserve1(entity.getFieldValue());
                    break;
                case "BnfName":
                    ttvBnf.setText(entity.getFieldValue());
                    break;
                case "Payee":
                    setViewShow(entity, ttvMainPayee);
                    setViewHintAndTitle(entity, ttvMainPayee);
                    break;
                case "BankAccount": {
                    setViewShow(entity, tetBankAccount);
                    setViewHintAndTitle(entity, tetBankAccount);
                    // In the CompanyUtil.JinShengYang() branch, the account can only be filled
                    // through the payee chooser.
                    if (CompanyUtil.JinShengYang()) {
                        tetBankAccount.getContent().setEnabled(false);
                    }

                    break;
                }
                case "BankName": {
                    setViewShow(entity, ttvClearingBank);
                    setViewHintAndTitle(entity, ttvClearingBank);
                    bankInfoEntity.setClearingBank(entity.getFieldValue());
                    break;
                }
                case "BankNo": {

                    bankInfoEntity.setClearingBankNo(entity.getFieldValue());
                    break;
                }
                case "BankCode": {
                    bankInfoEntity.setClearingBankCode(entity.getFieldValue());
                    break;
                }
                // City and province each rewrite the combined text, so whichever arrives second
                // completes it. Province P followed by city C shows "P/C".
                case "BankCity": {
                    setViewShow(entity, ttvProvince);
                    setViewHintAndTitle(entity, ttvProvince);
                    bankInfoEntity.setCityName(entity.getFieldValue());
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(),bankInfoEntity.getCityName(),"/"));
                    break;
                }
                case "BankProvinceCode": {
                    bankInfoEntity.setProvinceCode(entity.getFieldValue());
                    break;
                }
                case "BankProvince": {
                    bankInfoEntity.setProvinceName(entity.getFieldValue());
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(),bankInfoEntity.getCityName(),"/"));
                    break;
                }
                case "BankCityCode": {
                    bankInfoEntity.setCityCode(entity.getFieldValue());
                    break;
                }
                case "BankOutlets": {
                    setViewShow(entity, ttvBankName);
                    setViewHintAndTitle(entity, ttvBankName);
                    bankInfoEntity.setBankName(entity.getFieldValue());
                    break;
                }
                case "RoutingNumber":
                    setViewShow(entity, ttvRoutingNumber);
                    setViewHintAndTitle(entity, ttvRoutingNumber);
                    bankInfoEntity.setRoutingNumber(entity.getFieldValue());
                    break;
                case "SwiftCode":
                    setViewShow(entity, ttvSwiftCode);
                    setViewHintAndTitle(entity, ttvSwiftCode);
                    bankInfoEntity.setSwiftCode(entity.getFieldValue());
                    break;
                case "CNAPS": {

                    bankInfoEntity.setBankNo(entity.getFieldValue());
                    break;
                }
                case "DepositBank": {
                    bankInfoEntity.setDepositBank(entity.getFieldValue());
                    break;
                }
                // A blank value leaves the earlier id in place, and the approver name and photo
                // below follow the same rule.
                case "FirstHandlerUserId": {
                    if (!StringUtil.getInstance().isNullStr(entity.getFieldValue()))
                        saveHelp.setFirstHandlerUserId(entity.getFieldValue());
                    break;
                }
                case "FirstHandlerUserName": {
                    if (!StringUtil.isBlank(entity.getFieldValue())){
                        saveHelp.setFirstHandlerUserName(entity.getFieldValue());
                        mapprover.setApproverName(entity.getFieldValue());
                    }
                    break;
                }
                case "FirstHandlerPhotoGraph": {
                    if (!StringUtil.isBlank(entity.getFieldValue()))
                        saveHelp.setFirstHandlerPhotoGraph(entity.getFieldValue());
                    mapprover.setApproverHead(entity);
                    break;
                }
                case "FirstHandlerGender": {
                    mapprover.setGender(entity);
                    break;
                }
                case "CcUsersId": {
                    ttvCc.setReserve1(entity.getFieldValue());
                    break;
                }
                case "CcUsersName": {
                    setViewShow(entity, ttvCc);
                    setViewHintAndTitle(entity, ttvCc);
                    break;
                }
                default:
                    break;
            }
        }
    }
	

	
	/**
	 * 根据是否显示类别设置显示或者隐藏
	 */
	private void setViewShow(ViewInfoEntity obj ,View view){
		// Only 0 and 1 change visibility; any other value leaves the layout's default in place.
		if(obj != null && view != null){
			int isShow = obj.getIsShow();
			switch(isShow){
			case 0:
				view.setVisibility(View.GONE);
				break;
			case 1:
				view.setVisibility(View.VISIBLE);
				break;
			}
		}
	}
	
	/**
	 * 根据元素类型设置不同的Hint、Title和行为
	 */
	private void setViewHintAndTitle(ViewInfoEntity obj ,View view){
		
		// A required field is added to viewList and gets a suffix on its hint. Picker-style views
		// get the "choose" text, and editable ones the "required" text. A view of any other type
		// is only registered as required.
		if(view instanceof TitleTextView){
			if(!StringUtil.isBlank(obj.getDescription())){
				((TitleTextView) view).setTitle(obj.getDescription());
			}
			if(!StringUtil.isBlank(obj.getFieldValue())){
				((TitleTextView) view).setText(obj.getFieldValue());
			}
			if(obj.getIsRequired() == 0){
				if(!StringUtil.isBlank(obj.getTips())){
					((TitleTextView) view).setHint(obj.getTips());
				}
			}else if(obj.getIsRequired() == 1){
				viewList.add(view);
				if(!StringUtil.isBlank(obj.getTips())){
					((TitleTextView) view).setHint(obj.getTips()+getString(R.string.approve_required_choose));
				}else{
					((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
				}
			}
		}else if(view instanceof TitleListView){
			if(!StringUtil.isBlank(obj.getDescription())){
				((TitleListView) view).setTitle(obj.getDescription());
			}
			if(!StringUtil.isBlank(obj.getFieldValue())){
				((TitleListView) view).setText(obj.getFieldValue());
			}
			if(obj.getIsRequired() == 0){
				if(!StringUtil.isBlank(obj.getTips())){
					((TitleListView) view).setHint(obj.getTips());
				}
			}else if(obj.getIsRequired() == 1){
				viewList.add(view);
				if(!StringUtil.isBlank(obj.getTips())){
					((TitleListView) view).setHint(obj.getTips()+getString(R.string.approve_required_choose));
				}else{
					((TitleListView) view).setHint(getString(R.string.approve_required_choose));
				}
			}
		}else if (view instanceof TitleEditText) {
			if(!StringUtil.isBlank(obj.getDescription())){
				((TitleEditText) view).setTitle(obj.getDescription());
			}
			if(!StringUtil.isBlank(obj.getFieldValue())){
				((TitleEditText) view).setText(obj.getFieldValue());
			}
			if(obj.getIsRequired() == 0){
				if(!StringUtil.isBlank(obj.getTips())){
					((TitleEditText) view).setContentHint(obj.getTips());
				}
			}else if(obj.getIsRequired() == 1){
				viewList.add(view);
				if(!StringUtil.isBlank(obj.getTips())){
					((TitleEditText) view).setContentHint(obj.getTips()+getString(R.string.approve_required));
				}else{
					((TitleEditText) view).setContentHint(getString(R.string.approve_required));
				}
			}
		}else if(view instanceof TitleEditTextAmount){
			if(!StringUtil.isBlank(obj.getDescription())){
				((TitleEditTextAmount) view).setTitle(obj.getDescription());
			}
			if(!StringUtil.isBlank(obj.getFieldValue())){
				((TitleEditTextAmount) view).setText(obj.getFieldValue());
			}
			if(obj.getIsRequired() == 0){
				if(!StringUtil.isBlank(obj.getTips())){
					((TitleEditTextAmount) view).setContentHint(obj.getTips());
				}
			}else if(obj.getIsRequired() == 1){
				viewList.add(view);
				if(!StringUtil.isBlank(obj.getTips())){
					((TitleEditTextAmount) view).setContentHint(obj.getTips()+getString(R.string.approve_required));
				}else{
					((TitleEditTextAmount) view).setContentHint(getString(R.string.approve_required));
				}
			}
		}else if(view instanceof VoiceEditText){
			if(!StringUtil.isBlank(obj.getDescription())){
				((VoiceEditText) view).setTitle(obj.getDescription());
			}
			if(!StringUtil.isBlank(obj.getFieldValue())){
				((VoiceEditText) view).setText(obj.getFieldValue());
			}
			if(obj.getIsRequired() == 0){
				if(!StringUtil.isBlank(obj.getTips())){
					((VoiceEditText) view).setHint(obj.getTips());
				}
			}else if(obj.getIsRequired() == 1){
				viewList.add(view);
				if(!StringUtil.isBlank(obj.getTips())){
					((VoiceEditText) view).setHint(obj.getTips()+getString(R.string.approve_required));
				}else{
					((VoiceEditText) view).setHint(getString(R.string.approve_required));
				}
			}
		}else{
			if(obj.getIsRequired() == 1){
				viewList.add(view);
			}
		}
	}

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data)
    {
        // Only successful results with data are handled. Each request code matches the launcher
        // used in onClick, initListener or the child views.
        if (resultCode == RESULT_OK && data != null)
        {
            switch (requestCode)
            {
                // The whole selection replaces the previous one, and dealTravelFormList then
                // refills every dependent row.
                case 1:
                    travelFormList = data.getParcelableArrayListExtra("CHOOSEITEM");
                    dealTravelFormList(travelFormList);
                    break;
                case 20:
                    List<StaffOutChooseEntity> soutEntities=data.getParcelableArrayListExtra("DATA");
                    // Shows each form as serial and reason, and stores their task ids joined in
                    // reserve1; the vehicle result below follows the same layout.
                    tlvStaffOut.setText(Stream.of(soutEntities).map(entity->StringUtil.addStr(entity.getSerialNo(),entity.getReason(),"/")).toList());
                    tlvStaffOut.setReserve1(StringUtil.formTaskIdAppend(Stream.of(soutEntities).map(entity->entity.getTaskId()).toList()));
                    break;
                case 25:
                    List<CarLogEntity> carLogEntities=data.getParcelableArrayListExtra("DATA");
                    tlvCar.setText(Stream.of(carLogEntities).map(entity->StringUtil.addStr(entity.getSerialNo(),entity.getReason(),"/")).toList());
                    tlvCar.setReserve1(StringUtil.formTaskIdAppend(Stream.of(carLogEntities).map(entity->entity.getTaskId()).toList()));
                    break;
                //带回数据后界面刷新
                case 7:
                    // The reversal type returned with the advance forms replaces the stored one,
                    // and the loan amounts are recomputed.
                    advanceFormList = data.getParcelableArrayListExtra("CHOOSEITEM");
                    reversalType = data.getStringExtra("ReversalType");
                    dealAdvanceFormList(advanceFormList);
                    break;
                // A new record goes to the top and is chosen at once. Select-all lights if it was
                // already fully checked before the add.
                case 10:
                    ExpenseRecordEntity expenseRecordEntity = data.getParcelableExtra("EXPENSE_RESULT");
                    erEntities.add(0, expenseRecordEntity);
                    adapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mListView);
                    chooseEntities.add(expenseRecordEntity);
                    if (chooseEntities.size() == erEntities.size())
                    {
                        mSelectAll.setSelected(true);
                    }
                    setAmount();
                    break;
                // item_choose is removed from both lists by identity, then the edited copy is
                // inserted at the top and chosen.
                case 11://修改时
                    ExpenseRecordEntity changeRecord = data.getParcelableExtra("EXPENSE_RESULT");
                    erEntities.remove(item_choose);
                    adapter.notifyDataSetChanged();
                    erEntities.add(0, changeRecord);
                    adapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mListView);
                    chooseEntities.remove(item_choose);
                    chooseEntities.add(changeRecord);
                    if (chooseEntities.size() == erEntities.size())
                    {
                        mSelectAll.setSelected(true);
                    }
                    setAmount();
                    break;
                // Imported records are all added at the top and chosen; select-all lights when
                // every record is now chosen.
                case 28://费用记录返回
                    List<ExpenseRecordEntity> ers = data.getParcelableArrayListExtra("DATA");
                    erEntities.addAll(0,ers);
                    adapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mListView);
                    chooseEntities.addAll(ers);
                    if (chooseEntities.size() == erEntities.size())
                    {
                        mSelectAll.setSelected(true);
                    }
                    setAmount();
                    break;
                case 26:
                    TravelTypeEntity travelType = data.getParcelableExtra("DATA");
                    ttvClass.setText(travelType.getTravelType());
                    ttvClass.setReserve1(travelType.getId() + "");
                    break;
                case 13:
                    List<OperatorUserEntity> operatorUserEntities = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvTravelpeople.setText(GetNameIdUtil.getUserName(operatorUserEntities));
                    ttvTravelpeople.setReserve1(GetNameIdUtil.getUserId(operatorUserEntities));
                    break;
                case 9:
                    List<OperatorUserEntity> bnfs = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvBnf.setText(GetNameIdUtil.getUserName(bnfs));
                    ttvBnf.setReserve1(GetNameIdUtil.getUserId(bnfs));
                    break;
                case 17:
                    String string = data.getStringExtra("result");
                    tetOverReason.setText(tetOverReason.getText() + string);
                    break;
                case 16:
                    String voiceString = data.getStringExtra("result");
                    mVioceEt.setText(mVioceEt.getText() + voiceString);
                    break;
                // Request 187 comes from the reserved view's own chooser; the view looks up its
                // target from the returned VIEW key.
                case 187:
                    String vstr = data.getStringExtra("VIEW");
                    String vname = data.getStringExtra("NAME");
                    mReserved.setChooseText(vstr, vname);
                    break;
                case 8:
                    item_client = data.getParcelableExtra("CHOOSEITEM");
                    ttvClient.setText(StringUtil.addStr(item_client.getCode(), item_client.getName(), "/"));
                    break;
                // The project is shown as number and name with a slash between them; the id stays
                // in item_projs.
                case 3:
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    mProject.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 15:
                    List<OperatorUserEntity> officers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvCc.setText(IdNameUtil.getUserName(officers));
                    ttvCc.setReserve1(IdNameUtil.getUserId(officers));
                    break;
                case 18:
                    String labour_reason_string = data.getStringExtra("result");
                    mReason.setText(mReason.getText() + labour_reason_string);
                    break;
                case 27:
                    String deptId = data.getStringExtra("NAMEID");
                    String deptName = data.getStringExtra("NAME");
                    ttvRelevantDept.setText(deptName);
                    ttvRelevantDept.setReserve1(deptId);
                    break;
                // Codes 989, 998, 996, 997, 991 and 993 belong to the applicant block's own
                // choosers and hand the choice back to it.
                case 989:
                    TraCostCenterEntity costCenter = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(costCenter);
                    break;
                case 998:
                    if (data != null)
                    {
                        BranchOfficeEntity branchOfficeEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(branchOfficeEntity);
                    }
                    break;
                case 996:
                    GroupEntity groupEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(groupEntity);
                    break;
                case 30:
                    CityInfoEntity cvity = data.getParcelableExtra("CHOOSE_CITY");
                    ttvFormcity.setText(cvity.getCityName());
                    ttvFormcity.setReserve1(cvity.getCityCode());
                    break;
                case 31:
                    List<CityInfoEntity> cityInfoEntities = data.getParcelableArrayListExtra("CHOOSE_CITIES");
                    ttvTocity.setText(IdNameUtil.getCityName(cityInfoEntities));
                    ttvTocity.setReserve1(IdNameUtil.getCityCode(cityInfoEntities));
                    break;
                case 997:
                    if (data != null)
                    {
                        BusDeptEntity busDept = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(busDept);
                    }
                    break;
                // When the approver is not set by the form definition, the new claim type decides
                // it: SetApprover 1 shows the approver and makes it required, anything else hides
                // it and drops it from the required list.
                case 12:
                    claimTypeEntity = data.getParcelableExtra("DATA");
                    ttvTypeclass.setText(claimTypeEntity.getClaimType());
                    if (!approvalShow)
                    {
                        //根据判断是否可选审批人
                        if (claimTypeEntity.getSetApprover() == 1)
                        {
                            mapprover.setVisibility(View.VISIBLE);
                            viewList.add(mapprover);
                        }
                        else
                        {
                            mapprover.setVisibility(View.GONE);
                            if (viewList.contains(mapprover))
                            {
                                viewList.remove(mapprover);
                            }
                        }
                    }
                    break;
                case 994:
                    ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(stringArrayListExtra);
                    break;
                case 4:
                    BeneficiaryEntity beneficiary = (BeneficiaryEntity) data.getParcelableExtra("CHOOSE_ITEM");
                    ttvSupplier.setText(StringUtil.addStr(beneficiary.getCode(), beneficiary.getName(), "/"));
                    ttvSupplier.setReserve1(beneficiary.getId());
                    break;
                // The picked approver becomes the first handler sent with the form.
                case 5:
                    OperatorUserEntity approvalLeader = data.getParcelableExtra("CHOOSE_OFFICER");
                    //审批人
                    saveHelp.setFirstHandlerUserId(approvalLeader.getRequestorUserId() + "");
                    saveHelp.setFirstHandlerUserName(approvalLeader.getRequestor());
                    mapprover.setApproveNameAndHead(approvalLeader.getRequestor(), approvalLeader.getPhotoGraph(), approvalLeader.getGender());
                    break;
                case 991:
                    AreaOfficeEntity location = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(location);
                    break;
                // Changing the applicant reloads their data and may clear the form; see
                // setNewApplicant.
                case 992:
                    OperatorUserEntity applicant = data.getParcelableExtra("CHOOSE_OFFICER");
                    setNewApplicant(String.valueOf(applicant.getRequestorUserId()));
                    break;
                case 993:
                    if (data != null)
                    {
                        AreaOfficeEntity location_pic = data.getParcelableExtra("CHOOSE_ITEM");
                        fuivData.setData(location_pic);
                    }

                    break;
                case 995://读取联系人
                    Bundle bundle = data.getExtras();
                    String phone = bundle.getString("CONTACT");
                    fuivData.setPhone(phone);
                    break;
                case 29:
                    int formId = data.getIntExtra("NAMEID", 0);
                    String formName2 = data.getStringExtra("NAME");
                    ttvFinancialSource.setText(formName2);
                    ttvFinancialSource.setReserve1(formId + "");
                    break;
                // The clearing bank chooser replaces the whole bank entity and redraws the bank
                // rows.
                case 32:
                    bankInfoEntity = data.getParcelableExtra("DATA");
                    ttvBankName.setText(bankInfoEntity.getBankName());
                    ttvClearingBank.setText(bankInfoEntity.getClearingBank());
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(),
                            bankInfoEntity.getCityName(), "/"));
                    break;
                // A detail row view tagged with a DetailsItemView takes the bank data itself.
                // Otherwise the main payee, the account and every bank field are copied into
                // bankInfoEntity and redrawn.
                case 24:
                    UserBankEntity dataNullUserbank = data.getParcelableExtra("DATA");

                    if (this.ttvPayee != null && this.ttvPayee.getTag() != null &&
                            this.ttvPayee.getTag() instanceof DetailsItemView)
                    {
                        ((DetailsItemView) this.ttvPayee.getTag()).setItemData(dataNullUserbank);
                    }
                    else
                    {
                        this.ttvPayee.setText(dataNullUserbank.getPayee());
                        tetBankAccount.setText(dataNullUserbank.getBankAccount());
                        bankInfoEntity.setBankName(dataNullUserbank.getBankOutlets());
                        bankInfoEntity.setBankNo(dataNullUserbank.getCnaps());
                        bankInfoEntity.setClearingBank(dataNullUserbank.getDepositBank());
                        bankInfoEntity.setClearingBankNo(dataNullUserbank.getBankNo());
                        bankInfoEntity.setClearingBankCode(dataNullUserbank.getBankCode());
                        bankInfoEntity.setProvinceName(dataNullUserbank.getBankProvince());
                        bankInfoEntity.setProvinceCode(dataNullUserbank.getBankProvinceCode());
                        bankInfoEntity.setCityName(dataNullUserbank.getBankCity());
                        bankInfoEntity.setCityCode(dataNullUserbank.getBankCityCode());
                        bankInfoEntity.setDepositBank(dataNullUserbank.getDepositBank());
                        bankInfoEntity.setRoutingNumber(dataNullUserbank.getRoutingNumber());
                        bankInfoEntity.setSwiftCode(dataNullUserbank.getSwiftCode());
                        ttvBankName.setText(bankInfoEntity.getBankName());
                        ttvClearingBank.setText(bankInfoEntity.getClearingBank());
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(),
                                bankInfoEntity.getCityName(), "/"));
                        ttvRoutingNumber.setText(dataNullUserbank.getRoutingNumber());
                        ttvSwiftCode.setText(dataNullUserbank.getSwiftCode());
                    }

                    break;
            }
        }
    }

    /**
     * Rows posted on the event bus are added to the share panel on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCostShareDetails(CostShareEntity costShareEntity)
    {
        csvDetails.addData(costShareEntity);
    }

    /**
     * Any FinishEvent posted on the bus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event)
    {
        this.finish();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        //首次进入时加载表单信息
        if (isResume)
        {
            // The form is loaded here rather than in onCreate, so the load runs once every view
            // and listener is ready.
            getFormInfo();
            isResume = false;
        }
    }

    /**
     * Copies saved values into rows that initshowView did not fill. In mode 11 the saved totals
     * are not copied, and initAmount computes them from the records instead.
     */
    public void initDefultData() {
        for (ViewInfoEntity entity : mainFld) {
            if (StringUtil.getInstance().isNullStr(entity.getFieldName())) {
                continue;
            }
            switch (entity.getFieldName()) {
                case "TravelInfo":
                    tlvTravelForm.setText(entity.getFieldValue());
                    break;
                case "AdvanceInfo":
                    tlvAdvanceForm.setText(entity.getFieldValue());
                    break;
                case "Reason":
                    mReason.setText(entity.getFieldValue());
                    break;
                case "NumberOfDocuments":
                    mDocNum.setText(entity.getFieldValue());
                    break;
                case "Currency":
                    break;
                case "ExchangeRate":
                    if (null != entity.getFieldValue()) {
                        ttvExchangeRate.setText(entity.getFieldValue());
                    } else {
                        ttvExchangeRate.setText("0");
                    }
                    break;
                case "ExchangeRateAmount":
                    if (null != entity.getFieldValue()) {
                        ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(entity.getFieldValue()));
                    } else {
                        ttvExchangeRateAmount.setText("0");
                    }
                    break;
                case "TotalAmount":
                    if (pageType != 11) {
                        ttvTotalAmount.setText(entity.getFieldValue());

                    }
                    break;
                case "SumAmount":
                    ttvPersonAmount.setText(entity.getFieldValue());

                    break;
                case "ActualAmount":
                    if (pageType != 11) {
                        mRealAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                    }
                    break;
                case "OriginalActualAmount":
                    if (pageType != 11) {
                        mOriginalActualAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                    }
                    break;
                case "NoInvAmount":
                    tetNoinvoiceAmount.setText(entity.getFieldValue());
                    break;
                case "CapitalizedAmount":
                    break;
                case "LoanAmount":
                    if (pageType != 11)
                        mBorrowAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                    break;
                case "Remark":
                    mVioceEt.setText(entity.getFieldValue());
                    break;
                case "Reserved1":
                    mReserved.setReserved(entity);
                    break;
                case "Reserved2":
                    mReserved.setReserved(entity);
                    break;
                case "Reserved3":
                    mReserved.setReserved(entity);
                    break;
                case "Reserved4":
                    mReserved.setReserved(entity);
                    break;
                case "Reserved5":
                    mReserved.setReserved(entity);
                    break;
                case "Reserved6":
                    mReserved.setReserved(entity);
                    break;
                case "Reserved7":
                    mReserved.setReserved(entity);
                    break;
                case "Reserved8":
                    mReserved.setReserved(entity);
                    break;
                case "Reserved9":
                    mReserved.setReserved(entity);
                    break;
                case "Reserved10":
                    mReserved.setReserved(entity);
                    break;
                case "ProjName":
                    mProject.setText(entity.getFieldValue());
                    item_projs.setProjName(entity.getFieldValue());
                    break;
                case "ProjMgr":
                    item_projs.setProjMgr(entity.getFieldValue());
                    break;
                case "ProjId":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        item_projs.setId(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "ProjMgrUserId":
                    item_projs.setProjMgrUserId(entity.getFieldValue());
                    break;
                // Uses operatorUser, which dealOpenForm sets before calling this method.
                case "JobTitleCode":
                    if (StringUtil.isBlank(entity.getFieldValue())) {
                        saveHelperEntity.setJobTitleCode(operatorUser.getJobTitleCode());
                    } else {
                        saveHelperEntity.setJobTitleCode(entity.getFieldValue());
                    }
                    break;
                case "ClientName":

                    ttvClient.setText(entity.getFieldValue());
                    item_client.setName(entity.getFieldValue());
                    break;
                case "ClientId":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        item_client.setId(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "TravelNumber":
                    tlvTravelForm.setReserve1(entity.getFieldValue());
                    break;
                case "AdvanceNumber":
                    tlvAdvanceForm.setReserve1(entity.getFieldValue());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sums the chosen records' local amounts. For example, personal records of 700 and 300 and a
     * company-paid one of 200 give a total of 1200, a company total of 200, and a returned
     * personal total of 1000.
     */
    public BigDecimal mathSum(List<ExpenseRecordEntity> erEntities) {
        BigDecimal sum = BigDecimalUtil.newBigdecimal("0.00");
        BigDecimal pay = BigDecimalUtil.newBigdecimal("0.00");
        BigDecimal cover = BigDecimalUtil.newBigdecimal("0.00");
        BigDecimal noInvoice = BigDecimalUtil.newBigdecimal("0.00");

        for (ExpenseRecordEntity entity : erEntities) {
            sum = sum.add(entity.getLocalCyAmount());
            // PayTypeId 2 counts toward the company-paid total, and every other type toward the
            // personal total.
            if (entity.getPayTypeId() == 2) { //公司支付
                cover = cover.add(entity.getLocalCyAmount());
            } else
                pay = pay.add(entity.getLocalCyAmount());
            if (entity.getHasInvoice() == 0) {
                noInvoice = noInvoice.add(entity.getLocalCyAmount());
            }
        }
        if (tetNoinvoiceAmount.getVisibility() == View.VISIBLE) {
            tetNoinvoiceAmount.setText(noInvoice.toString());
        }
        ttvCorpPayAmount.setText(cover.toString());
        ttvTotalAmount.setText(sum.toString());
        // The amount in words is derived from the total just written, so it always matches it.
        ttvCapAmount.setText(Amount2RMB.convert(ttvTotalAmount.getText()));
        return pay; //返回个人应支付总额
    }

    /**
     * Example: invoice amounts of 300 and 200 give 500. With an invoice loan of 600 the difference
     * is "-100", which contains "-", so 0 is shown.
     */
    public void mathInvSum(List<ExpenseRecordEntity> erEntities) {
        String sum = "0";
        for (ExpenseRecordEntity entity : erEntities) {
            sum = BigDecimalUtil.add(sum, entity.getInvPmtAmount());
        }
        ttvInvTotalAmount.setText(sum);
        String invActualAmount = BigDecimalUtil.subtract(sum, ttvInvLoanAmount.getText().replace(",", ""));
        if (!invActualAmount.contains("-"))
            ttvInvActualAmount.setText(invActualAmount);
        else ttvInvActualAmount.setText("0");
    }

    /**
     * Runs only in the CompanyUtil.isAnMeiTe() branch, using each record's Amount rather than its
     * local amount, and clamps a negative result to 0.00.
     */
    public void mathSumOriginalActual() {
        if (CompanyUtil.isAnMeiTe()) {
            String sum = "0";
            for (ExpenseRecordEntity entity : chooseEntities) {
                sum = BigDecimalUtil.add(sum, entity.getAmount().toString());
            }
            String originalActual = BigDecimalUtil.subtract(sum, ttvInvLoanAmount.getText().replace(",", ""));
            if (!originalActual.contains("-"))
                mOriginalActualAmount.setText(originalActual);
            else mOriginalActualAmount.setText("0.00");
        }
    }

    /**
     * Recomputes every derived amount from chooseEntities in a fixed order: invoice totals,
     * original actual amount, then mathSum and the payable amount. Call it after any change to the
     * chosen records or the loan.
     */
    public void setAmount() {
        mathInvSum(chooseEntities);
        mathSumOriginalActual();
        BigDecimal sum = mathSum(chooseEntities);
        BigDecimal lonAmount = BigDecimalUtil.newBigdecimal(mBorrowAmount.getText().replace(",", ""));
        BigDecimal a = BigDecimalUtil.newBigdecimal("0.00");
        BigDecimal realAmount;
        try {
            // The payable amount is the personal total minus the loan, or 0 when the loan is
            // larger. Personal 1000 with loan 300 gives 700.00; with loan 1500 it gives 0.00.
            realAmount = lonAmount.compareTo(sum)==1? a:sum.subtract(lonAmount);
            // Truncates to two places: 12.345 becomes 12.34.
            ttvPersonAmount.setText(MoneyUtils.defaultformatMoney(sum.setScale(2, RoundingMode.DOWN)+""));
            if (CompanyUtil.KeXing1()) {
                String amount = BigDecimalUtil.multiply(ttvPersonAmount.getText(), ttvExchangeRate.getText());
                ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(amount));
            } else {
                if (!StringUtil.isZero(ttvExchangeRate.getText())) {
                    String amount = BigDecimalUtil.divide(ttvPersonAmount.getText(), ttvExchangeRate.getText().trim(), 2);
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(amount));
                }
            }
            mRealAmount.setText(MoneyUtils.defaultformatMoney(realAmount.setScale(2, RoundingMode.DOWN)+""));
        } catch (ArithmeticException e) {
            // On an ArithmeticException from the conversion, the steps are repeated so the amount
            // rows are still written.
            realAmount =lonAmount.compareTo(sum)==1? a:sum.subtract(lonAmount);
            ttvPersonAmount.setText(MoneyUtils.defaultformatMoney(sum.setScale(2, RoundingMode.DOWN)+""));
            mRealAmount.setText(MoneyUtils.defaultformatMoney(realAmount.setScale(2, RoundingMode.DOWN)+""));

            if (CompanyUtil.KeXing1()) {
                String result = BigDecimalUtil.multiply(ttvPersonAmount.getText(), ttvExchangeRate.getText());
                ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(result));
            } else {
                if (!StringUtil.isZero(ttvExchangeRate.getText())) {
                    String result = BigDecimalUtil.divide(ttvPersonAmount.getText(), ttvExchangeRate.getText().trim(), 2);
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(result));
                }
            }
        }
    }


    /**
     * With no records, the amount rows are zeroed. Otherwise the records the server already marked
     * as checked become chosen before the totals are computed.
     */
    public void initAmount() {
        if (erEntities.size() < 1) {
            ttvPersonAmount.setText("0.00");
            ttvCorpPayAmount.setText("0.00");
            ttvTotalAmount.setText("0.00");
            ttvCapAmount.setText(Amount2RMB.convert(ttvTotalAmount.getText()));
            mRealAmount.setText("0.00");
            ttvInvTotalAmount.setText("0.00");
        } else {
            for (ExpenseRecordEntity entity : erEntities) {
                if (entity.isChecked())
                    chooseEntities.add(entity);
            }
            if (chooseEntities.size() == erEntities.size()) {
                mSelectAll.setSelected(true);
            }
            setAmount();
        }
    }

    /**
     * Modes 22 and 44 load the task directly, and mode 33 fetches the process id first; any other
     * mode loads nothing.
     */
    public void getFormInfo() {
        switch (pageType) {
            case 11:
                firstTravelexp();
                break;

            case 22:
            case 44:
                travelexp();
                break;
            case 33:
                getProcId();
                break;
        }
    }

    /**
     * Builds the payload from the main table, the share table, and the payee table when it is
     * shown.
     */
    public FormDataEntity getDateFromLocal() {
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFromMainDate());
        formDataEntity.addFormDetileEntity(csvDetails.getTableData("Sa_TravelExpenseShare"));
        if (dmvDetails.getVisibility() == View.VISIBLE) {
            formDataEntity.addFormDetileEntity(dmvDetails.getUserBank("Sa_TravelExpensePayeeDetail"));
        }
        return formDataEntity;
    }
 //费用种类名称

    public FormMainDateEntity getFromMainDate() {

        // Produces two lists of equal length, names and values, where position i of one matches
        // position i of the other. The base names come first, then the fixed extras in this order.
        FormMainDateEntity mainDateEntity = new FormMainDateEntity();
        mainDateEntity.setTableName("Sa_TravelExpense");

        List<String> fieldNameList = new ArrayList<>();
        int i = 0;
        while (i < fieldNames.length) {
            fieldNameList.add(fieldNames[i]);
            i++;
        }

        List fieldValueList = new ArrayList<>();
        for (String s : fieldNameList) {
            // Non-null values are turned into strings, so an Integer id of 0 is sent as "0", and a
            // null stays null.
            if (getValuesFromKey(s) != null) {
                fieldValueList.add("" + getValuesFromKey(s));
            } else {
                fieldValueList.add(null);
            }
        }

        fieldNameList.add("CcUsersId");
        fieldValueList.add(ttvCc.getReserve1());
        fieldNameList.add("CcUsersName");
        fieldValueList.add(ttvCc.getText());
        // 员工外出信息
        fieldNameList.add("StaffOutNumber");
        fieldValueList.add(StringUtil.getIntString(tlvStaffOut.getReserve1()));
        fieldNameList.add("StaffOutInfo");
        fieldValueList.add(tlvStaffOut.getText());
        fieldNameList.add("VehicleNumber");
        fieldValueList.add(tlvCar.getReserve1());
        fieldNameList.add("VehicleInfo");
        fieldValueList.add(tlvCar.getText());

        fieldNameList.add("ReversalType");
        fieldValueList.add(StringUtil.getIntString(reversalType));

        // 1 when getOverDateExpense finds any record dated before the cutoff.
        fieldNameList.add("isexpexpired");
        fieldValueList.add(StringUtil.isBlank(getOverDateExpense()) ? "0" : "1");

        fieldNameList.add("IsOverStd2");
        fieldValueList.add(getOverStd2Expense() ? "1" : "0");
// 差旅费类型
        fieldNameList.add("TravelTypeId");
        fieldValueList.add(StringUtil.getIntString(ttvClass.getReserve1()));
        fieldNameList.add("TravelType");
        fieldValueList.add(ttvClass.getText());
// 相关部门
        fieldNameList.add("RelevantDeptId");
        fieldValueList.add(StringUtil.getIntString(ttvRelevantDept.getReserve1()));
        fieldNameList.add("RelevantDept");
        fieldValueList.add(ttvRelevantDept.getText());
//资金来源
        fieldNameList.add("FinancialSourceId");
        fieldValueList.add(StringUtil.getIntString(ttvFinancialSource.getReserve1()));
        fieldNameList.add("FinancialSource");
        fieldValueList.add(ttvFinancialSource.getText());
//出发地、目的地
        fieldNameList.add("FromCityCode");
        fieldValueList.add(ttvFormcity.getReserve1());
        fieldNameList.add("FromCity");
        fieldValueList.add(ttvFormcity.getText());
        fieldNameList.add("ToCityCode");
        fieldValueList.add(ttvTocity.getReserve1());
        fieldNameList.add("ToCity");
        fieldValueList.add(ttvTocity.getText());

        fieldNameList.add("IsDeptBearExps");
        // Maps the shown yes or no text back to "1" or "0"; any other text is sent as "0".
        if (ttvIsDeptBearExps.getText().equals("是") || ttvIsDeptBearExps.getText().equals("yes")) {
            fieldValueList.add("1");
        } else {
            fieldValueList.add("0");
        }

        fieldNameList.add("ShareDeptIds");
        fieldValueList.add(StringUtil.distinct(shareDeptIds));

        fieldNameList.add("ShareProjIds");
        fieldValueList.add(StringUtil.distinct(shareProjIds));
        fieldNameList.add("ShareProjMgrIds");
        fieldValueList.add(StringUtil.distinct(shareProjMgrIds));
        fieldNameList.add("ExpenseCodes");
        fieldValueList.add(StringUtil.distinct(expenseCodes));
        fieldNameList.add("ExpenseTypes");
        fieldValueList.add(StringUtil.distinct(expenseTypes));
        fieldNameList.add("ExpenseCats");
        fieldValueList.add(StringUtil.distinct(expenseCats));
        fieldNameList.add("ExpenseCatCodes");
        fieldValueList.add(StringUtil.distinct(expenseCatCodes));
//收款人信息
        fieldNameList.add("BankName");
        fieldValueList.add(ttvClearingBank.getText());
        fieldNameList.add("BankNo");
        fieldValueList.add(bankInfoEntity.getClearingBankNo());
        fieldNameList.add("BankCode");
        fieldValueList.add(bankInfoEntity.getClearingBankCode());
        fieldNameList.add("CNAPS");
        fieldValueList.add(bankInfoEntity.getBankNo());
        fieldNameList.add("BankOutlets");
        fieldValueList.add(bankInfoEntity.getBankName());
        fieldNameList.add("BankProvinceCode");
        fieldValueList.add(bankInfoEntity.getProvinceCode());
        fieldNameList.add("BankProvince");
        fieldValueList.add(bankInfoEntity.getProvinceName());
        fieldNameList.add("BankCityCode");
        fieldValueList.add(bankInfoEntity.getCityCode());
        fieldNameList.add("BankCity");
        fieldValueList.add(bankInfoEntity.getCityName());
        fieldNameList.add("BankAccount");
        fieldValueList.add(tetBankAccount.getText());
        fieldNameList.add("Payee");
        fieldValueList.add(ttvMainPayee.getText());
        fieldNameList.add("RoutingNumber");//路由号
        fieldValueList.add(ttvRoutingNumber.getText());
        fieldNameList.add("SwiftCode");//Swift代码
        fieldValueList.add(ttvSwiftCode.getText());
        fieldNameList.add("ExchangeRate");
        fieldValueList.add(StringUtil.getIntString(ttvExchangeRate.getText()));
        fieldNameList.add("ExchangeRateAmount");//折合人民币金额
        fieldValueList.add(StringUtil.getIntString(ttvExchangeRateAmount.getText().replace(",", "")));
        fieldNameList.add("CurrencyCode");//币别编码
        fieldValueList.add(ttvCurrency.getReserve1());
        fieldNameList.add("Currency");//币别
        fieldValueList.add(ttvCurrency.getText());
        //金额信息
        fieldNameList.add("InvLoanAmount");//票据借款金额
        fieldValueList.add(StringUtil.getIntString(ttvInvLoanAmount.getText().replace(",", "")));
        fieldNameList.add("InvTotalAmount");//票据合计金额
        fieldValueList.add(StringUtil.getIntString(ttvInvTotalAmount.getText().replace(",", "")));
        fieldNameList.add("InvActualAmount");//实际报销金额 报支
        fieldValueList.add(StringUtil.getIntString(ttvInvActualAmount.getText().replace(",", "")));

        // The applicant block reports whether the requestor manages the cost center or the chosen
        // project.
        fieldNameList.add("IsCostCenterMgr");
        fieldValueList.add(fuivData.isCostCenterMgr());
        fieldNameList.add("IsProjMgr");
        fieldValueList.add(fuivData.isProjMgr(item_projs.getProjMgrUserId()));
        fieldNameList.add("CostShareApproval1");
        fieldValueList.add(costShareApproval1);
        fieldNameList.add("CostShareApproval2");
        fieldValueList.add(costShareApproval2);
        fieldNameList.add("CostShareApproval3");
        fieldValueList.add(costShareApproval3);
        fieldNameList.add("SubstituteInvoice");
        fieldValueList.add(String.valueOf(substituteInvoice()));

        fieldNameList.add("CostCenterMgrUserIds");
        fieldValueList.add(getCostCenterMgrUserIds());
        fieldNameList.add("CostCenterIds");
        fieldValueList.add(getCostCenterIds());
        fieldNameList.add("CostCenterNames");
        fieldValueList.add(getCostCenterNames());
        fieldNameList.add("ProjMgrIds");
        fieldValueList.add(getProjMgrUserIds());
        fieldNameList.add("ProjMgrs");
        fieldValueList.add(getProjMgrs());

        mainDateEntity.setFieldNames(fieldNameList);
        mainDateEntity.setFieldValues(fieldValueList);
        // Lets the applicant block add or fill its own fields on the same entity.
        fuivData.getValuesByKey(mainDateEntity, 2);// 有共通元素则获取
        return mainDateEntity;
    }
//费用分摊人3

    public String getExpId(List<ExpenseRecordEntity> chooseEntities) {

        // Joins ids with commas, so ids 12 and 15 give "12,15", and an empty list gives "".
        StringBuffer temSB = new StringBuffer();
        for (int i = 0; i < chooseEntities.size(); i++) {
            if (chooseEntities != null) {
                if (i == 0) {
                    temSB.append(chooseEntities.get(i).getId());
                } else {
                    temSB.append(",");
                    temSB.append(chooseEntities.get(i).getId());
                }
            }
        }
        return temSB.toString();
    }

    /**
     * Keys match case exactly and mix lower-case and mixed-case names as written in fieldNames.
     * Values may be Integer, String or null, and an unknown key returns null.
     */
    private Object getValuesFromKey(String key) {
        if (!StringUtil.getInstance().isNullStr(key)) {
            switch (key) {
                case "ClaimTypeId":
                    return claimTypeEntity.getId();
                case "ClaimType":
                    return ttvTypeclass.getText();
                case "EstimatedAmount":
                    String esamount = ttvEsamount.getText();
                    // A blank estimate is sent as "0"; otherwise commas are stripped.
                    return !esamount.equals("")
                            ? esamount.replace(",", "") : "0";
                case "FromDate":
                    return StringUtil.getNullString(ttvStartTime.getText());
                case "ToDate":
                    return StringUtil.getNullString(ttvEndTime.getText());
                case "FellowOfficers":
                    return ttvTravelpeople.getText();//同行人员
                case "FellowOfficersId":
                    return ttvTravelpeople.getReserve1();//同行人员id
                case "OverBudReason":
                    return tetOverReason.getText();//超预算原因
                case "AdvanceNumber":
                    return tlvAdvanceForm.getReserve1(); // 借款id
                case "AdvanceInfo":
                    return tlvAdvanceForm.getText(); // 相关借款
                case "travelnumber": // 差旅申请单
                    return tlvTravelForm.getReserve1();// 差旅id
                case "travelinfo":
                    return tlvTravelForm.getText();
                case "SupplierId":
                    return StringUtil.getIntString(ttvSupplier.getReserve1());
                case "SupplierName":
                    return ttvSupplier.getText();
                case "ClientId":
                    return "" + item_client.getId();
                case "ClientName":
                    return ttvClient.getText();

                case "ProjId":
                    return item_projs.getId();
                case "ProjName":
                    return mProject.getText();

                case "loanamount":
                    // A blank loan is sent as Integer 0, and otherwise as text without commas.
                    return StringUtil.isBlank(mBorrowAmount.getText()) ? 0 : mBorrowAmount.getText().replace(",", "");

                case "totalamount":
                    return !ttvTotalAmount.getText().trim().equals("") &&
                            ttvTotalAmount.getText() != null
                            ? ttvTotalAmount.getText().replace(",", "") : 0;
                case "CapitalizedAmount": // 报销金额大写
                    return ttvCapAmount.getText();
                case "numberofdocuments": // 附件张数
                    // A blank count is sent as null.
                    return !mDocNum.getText().trim().equals("") && mDocNum.getText() != null
                            ? StringUtil.getInt(mDocNum.getText()) : null;
                case "reason":
                    return mReason.getText();
                // Falls back to the personal total when the payable row is blank.
                case "actualamount": // 实际金额，为空时取个人抵扣金额
                    if (!mRealAmount.getText().equals("") && mRealAmount.getText() != null) {
                        return mRealAmount.getText().replace(",", "");
                    } else {
                        return ttvPersonAmount.getText().replace(",", "");
                    }

                case "NoInvAmount": //无票金额
                    if (!StringUtil.isBlank(tetNoinvoiceAmount.getText())) {
                        return tetNoinvoiceAmount.getText();
                    } else {
                        return null;
                    }

                case "OriginalActualAmount": // 原报销实际金额
                    return !mOriginalActualAmount.getText().equals("") &&
                            mOriginalActualAmount.getText() != null
                            ? mOriginalActualAmount.getText().replace(",", "") : 0;

                case "SumAmount":
                    return StringUtil.getIntString(ttvPersonAmount.getText().replace(",", "")); //合计个人抵扣金额
                case "CorpPayAmount":
                    return StringUtil.getIntString(ttvCorpPayAmount.getText().replace(",", ""));// 公司应付金额
                case "Attachments": // 附件图片
                    return ppfvView.getAttachments();
                case "remark": // 备注
                    return mVioceEt.getText();
                case "firsthandleruserid":
                    return saveHelp.getFirstHandlerUserId();
                case "firsthandlerusername":
                    return saveHelp.getFirstHandlerUserName();
                // No second handler is chosen on this screen, so both fields are sent as empty
                // strings.
                case "twohandleruserid":
                case "twohandlerusername":
                    return "";

                // These three values need operatorUser, which is set when the form loads.
                case "requestoraccount":
                    return operatorUser.getRequestorAccount();
                case "requestorhrid":
                    return operatorUser.getRequestorHRID();
                case "companyid":
                    return operatorUser.getCompanyId();

                case "reserved1":
                    return mReserved.getValuesFromKey(key);
                case "reserved2":
                    return mReserved.getValuesFromKey(key);
                case "reserved3":
                    return mReserved.getValuesFromKey(key);
                case "reserved4":
                    return mReserved.getValuesFromKey(key);
                case "reserved5":
                    return mReserved.getValuesFromKey(key);
                case "reserved6":
                    return mReserved.getValuesFromKey(key);
                case "reserved7":
                    return mReserved.getValuesFromKey(key);
                case "reserved8":
                    return mReserved.getValuesFromKey(key);
                case "reserved9":
                    return mReserved.getValuesFromKey(key);
                case "reserved10":
                    return mReserved.getValuesFromKey(key);
                case "BudgetInfo":
                    return budgetInfo;

                case "projbudinfo":
                    return projbudinfo;
                case "projbuddata":
                    return projbuddata;
                case "overlimit":
                    return overlimit;

                // 0 until dealJudge reports an overrun.
                case "IsOverBud":
                    return isOverBud;
                case "IsOverStd":
                    return getIsOverStd();

                //受益人信息
                case "BnfId":
                    return ttvBnf.getReserve1();
                case "BnfName":
                    return ttvBnf.getText();

                //项目经理信息
                case "ProjMgrUserId":
                    return item_projs.getProjMgrUserId();
                case "ProjMgr":
                    return item_projs.getProjMgr();

                default:
                    break;
            }
        }
        return null;
    }

    /**
     * 1 when any chosen record's OverStd is numeric and above 0.
     */
    private int getIsOverStd() {
        for (ExpenseRecordEntity temEntity : chooseEntities) {
            if (!StringUtil.isBlank(temEntity.getOverStd()) && StringUtil.isNumeric(temEntity.getOverStd())
                    && BigDecimalUtil.compareTo(temEntity.getOverStd(), "0") == 1) {
                return 1;
            }
        }
        return 0;
    }


    /**
     * Saves as a draft and opens the applicant's unsent list. On error, the buttons are re-enabled
     * and the message is shown.
     */
    public void bpmSave() {
        FormDataEntity formDataEntity = getDateFromLocal();
        Log.d(TAG, "bpmSave: " + formDataEntity);
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, flowCode, "",
                taskId,  formDataEntity.toJson(), getExpId(chooseEntities), new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(RequestMsgBean msg) {
                        TostUtil.show(msg.getMsg());
                        //保存后跳转我的申请（暂存箱）
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ISNOTSUBMIT", true);
                        startActivity(MyApplyActivity.class, bundle);
                        finish();

                    }

                    @Override
                    public void onErro(String errMsg, Exception mE) {
                        setCommitAbled();
                        TostUtil.show(errMsg);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
    }

    /**
     * Mode 44 approves the task with the submit action, mode 33 hands the data to
     * BackReasonActivity without a request, and every other mode submits a new or saved form.
     */
    public void bpmsubmit() {
        FormDataEntity formDataEntity = getDateFromLocal();
        if (pageType == 33 || pageType == 44) {
            if (pageType == 44) {
                formDataEntity = getDateFromLocal();
                NetAPI.bpmapprove("提交", "", taskId, procId, flowCode,
                        formDataEntity.toJson(), getExpId(chooseEntities), "", getOverDateExpense(), new OkHttpHelper.MsgCallBack() {

                            @Override
                            public void start() {
                            }

                            @Override
                            public void onSuccess(RequestMsgBean msg) {
                                TostUtil.show(msg.getMsg());
                                Bundle bundle = new Bundle();
                                // The task id returned by the server is what TravelReviewActivity
                                // opens.
                                int taskId = Integer.parseInt(msg.getTaskId());
                                bundle.putInt("TASKID", taskId);
                                bundle.putInt("TYPE", 0);
                                startActivity(TravelReviewActivity.class, bundle);
                                finish();
                            }

                            @Override
                            public void onErro(String errMsg, Exception mE) {
                                setCommitAbled();
                                TostUtil.show(errMsg);
                            }

                            @Override
                            public void complite() {
                                dissmisProgress();
                            }
                        }, TAG);
            } else if (pageType == 33) {
                // No request is made in this mode, so the progress shown by getCostShareInfo is
                // closed here before the next screen opens.
                dissmisProgress();
                setCommitAbled();
                BackReasonActivity.launch(this, taskId, procId, flowCode,
                        getDateFromLocal().toJson(), getExpId(chooseEntities), "", getOverDateExpense());
            }
        } else {
            NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, flowCode, "", taskId,
                    formDataEntity.toJson(), getExpId(chooseEntities), getOverDateExpense(), new OkHttpHelper.MsgCallBack() {

                        @Override
                        public void start() {
                        }

                        @Override
                        public void onSuccess(RequestMsgBean msg) {
                            TostUtil.show(msg.getMsg());
                            Bundle bundle = new Bundle();
                            int taskId = Integer.parseInt(msg.getTaskId());
                            bundle.putInt("TASKID", taskId);
                            bundle.putInt("TYPE", 0);
                            startActivity(TravelReviewActivity.class, bundle);
                            finish();
                        }

                        @Override
                        public void onErro(String errMsg, Exception mE) {
                            setCommitAbled();
                            TostUtil.show(errMsg);
                        }

                        @Override
                        public void complite() {
                            dissmisProgress();
                        }
                    }, TAG);
        }

    }



    /**
     * 新建逻辑
     */
    public void firstTravelexp() {
        // Fetches an empty form for flowGuid and applies it through dealOpenForm.
        NetAPI.firsttravelexp(flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String data) {
                ViewTraMainEntity viewTraMainEntity = new Gson().fromJson(data, ViewTraMainEntity.class);
                if (viewTraMainEntity != null) {
                    dealOpenForm(viewTraMainEntity);
                }
            }

            @Override
            public void onErro(String errMsg, Exception mE) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);

    }


    /**
     * 审批逻辑
     */
    public void travelexp() {
        // Fetches the saved form for this task and process as the logged-in user.
        NetAPI.travelexp(taskId, procId,
                Application.getApplication().getUserInfoEntity().getUserId(),
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String data) {
                        ViewTraMainEntity viewTraMainEntity = new Gson().fromJson(data, ViewTraMainEntity.class);
                        if (viewTraMainEntity != null) {
                            dealOpenForm(viewTraMainEntity);
                        }
                    }

                    @Override
                    public void onErro(String errMsg, Exception mE) {
                        TostUtil.show(errMsg);

                    }

                    @Override
                    public void complite() {
                        dissmisProgress();

                    }
                }, TAG);

    }

    /**
     * Parses the returned process id and then loads the form; a blank response loads nothing.
     */
    public void getProcId() {
        NetAPI.getProcId(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String data) {
                if (!StringUtil.getInstance().isNullStr(data)) {
                    procId = Integer.parseInt(data);
                    travelexp();
                }
            }

            @Override
            public void onErro(String errMsg, Exception mE) {
                dissmisProgress();
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }


    /**
     * Applies a loaded form. Settings are read first, then the field views are built, the saved
     * values copied, and the totals computed. initshowView must run before the claim type matching
     * below, because it sets the claim type id.
     */
    public void dealOpenForm(ViewTraMainEntity viewTraMainEntity) {
        // A response can arrive after the screen is closed, so it is ignored then.
        if (isDestroy())
            return;
        formFields = viewTraMainEntity.getFormFields();
        mainFld = viewTraMainEntity.getFormFields().getMainFld();
        flowGuid = viewTraMainEntity.getFlowGuid();
        titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
        directType = viewTraMainEntity.getDirectType();//是否显示退回按钮
        operatorUser = viewTraMainEntity.getOperatorUser();//获取当前处理人
        // The server's records are appended; initAmount later picks the checked ones.
        erEntities.addAll(viewTraMainEntity.getExpsUser());
        budGetSettingEntity = viewTraMainEntity.getBudgetSetting();

        isLimitExpirationTime = viewTraMainEntity.getIsLimitExpirationTime();
        expirationTime = viewTraMainEntity.getExpirationTime();
        overduePeriodOfList = viewTraMainEntity.getOverduePeriodOfList();
        deadlineDateTime = viewTraMainEntity.getDeadlineDateTime();//逾期提醒的日期
        formRuleEntity = viewTraMainEntity.getFormRule();
        paymentTyps = viewTraMainEntity.getPaymentTyps();
        currencyList = viewTraMainEntity.getCurrency();
        isNeedAdvance = viewTraMainEntity.getIsNeedAdvance() != 0;
        travelTimeParams = viewTraMainEntity.getTravelTimeParams();

        isSameShareAMT = viewTraMainEntity.getIsSameShareAMT();
        isTravelEdit = viewTraMainEntity.getIsTravelEdit();
        isDataIntegrity = viewTraMainEntity.getIsDataIntegrity();
        isConsistentAmount = viewTraMainEntity.getIsConsistentAmount();

        if (formRuleEntity != null) {
            isHasShowAllProject = formRuleEntity.getIsHasShowAllProject(); //1:是否显示全部导入审批申请单项目
        }

        if (formRuleEntity != null) {
            travelStatus = formRuleEntity.getTravelStatus();
        }

        adapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(mListView);
        if (viewTraMainEntity.getIsShowAddExpense() == 1) {
            mAddExpense.setVisibility(View.GONE);
        }

        fuivData.setViewData(mainFld);//申请人员信息
        fuivData.setUserReservedData(viewTraMainEntity.getCustoms());
        initshowView();//隐藏无设置的视图
        initDefultData();

        // Saved share rows are passed only when the form data holds them, so a new form starts
        // with an empty share panel.
        if (viewTraMainEntity.getFormData() != null && viewTraMainEntity.getFormData().getExpenseShareData() != null)
            csvDetails.setData(viewTraMainEntity.getExpenseShare(), viewTraMainEntity.getExpenseShareFields(), viewTraMainEntity.getFormData().getExpenseShareData().getSa_TravelExpenseShare());
        else
            csvDetails.setData(viewTraMainEntity.getExpenseShare(), viewTraMainEntity.getExpenseShareFields(), null);

        // The payee table appears only when the server enables it, and it is filled with saved
        // rows when there are any.
        if (viewTraMainEntity.getTravelExpensePayeeDetail() == 1) {
            dmvDetails.setVisibility(View.VISIBLE);
            if (viewTraMainEntity.getFormData() != null && viewTraMainEntity.getFormData().getTravelExpensePayeeDetailData() != null &&
                    viewTraMainEntity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail() != null)
                dmvDetails.setData(formFields.getTravelExpensePayeeDetailFields(), viewTraMainEntity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail(), new List[0]);
            else
                dmvDetails.setData(formFields.getTravelExpensePayeeDetailFields());
        }

        initAmount();//初始化金额
        // Captured after initAmount, so it reflects the loaded totals that isDirect later compares
        // against.
        if (pageType == 33) {
            if (mRealAmount.getVisibility() == View.VISIBLE) {

                lastAmount = mRealAmount.getText().replace(",", "");
            } else {
                lastAmount = ttvTotalAmount.getText().replace(",", "");
            }
        }
        // 0 hides direct, and mode 33 shows it; otherwise the layout's own visibility applies.
        if (directType == 0) {
            direct.setVisibility(View.GONE);
        } else if (pageType == 33) {
            direct.setVisibility(View.VISIBLE);
        }
        if (viewTraMainEntity.getFormRule() != null) {
            cpvTop.setData(viewTraMainEntity.getFormRule().getClaimPolicy(), true);
            cpvBottom.setData(viewTraMainEntity.getFormRule().getClaimPolicy(), false);
        }


        // Matches the claim type id set by initshowView against the rule list, so a saved claim
        // type decides the approver as a fresh pick would.
        if (formRuleEntity != null &&
                formRuleEntity.getClaimTypeList() != null
                && formRuleEntity.getClaimTypeList().size() > 0) {
            for (ClaimTypeEntity entity : formRuleEntity.getClaimTypeList()) {
                if (entity.getId() == claimTypeEntity.getId() && !approvalShow) {
                    if (entity.getSetApprover() == 1) {
                        mapprover.setVisibility(View.VISIBLE);
                        viewList.add(mapprover);

                    } else {
                        mapprover.setVisibility(View.GONE);
                        viewList.remove(mapprover);

                    }

                }
            }
        }

        rl_main.setVisibility(View.VISIBLE);
        // Looks up whether the requestor has an outstanding advance; the result sets hasAdvance
        // for submit.
        getIsNeedAdvance();

    }

    /**
     * 判断是否为空
     */
    public boolean checkNullView(List<View> viewList) {

        // When both the estimate and the overrun reason are shown, a total above a non-zero
        // estimate makes the reason required. For example, an estimate of 1000 with a total of
        // 1,200.00 requires a reason.
        if (ttvEsamount.getVisibility() == View.VISIBLE && tetOverReason.getVisibility() == View.VISIBLE) {
            // 当展示预计金额和超额原因字段时判断不能为空
            if (!StringUtil.isBlank(ttvEsamount.getText()) && !StringUtil.isZero(ttvEsamount.getText())
                    && BigDecimalUtil.newBigdecimal(ttvTotalAmount.getText().replace(",", "")).compareTo(BigDecimalUtil.newBigdecimal(ttvEsamount.getText())) == 1) {
                if (StringUtil.isBlank(tetOverReason.getText())) {
                    TostUtil.show(getString(R.string.approve_please_hint) + tetOverReason.getTitle());
                    return false;
                }
            }
        }
        if (viewList == null)
            viewList = new ArrayList<>();
        // Applicant views go in front, then custom and reserved ones. The first empty view in the
        // list produces the message shown.
        viewList.addAll(0, fuivData.getViewList());//添加申请人信息
        if (CompanyUtil.isIdemiaCompany()) {
            viewList.addAll(fuivData.getUserReservedList());//客制化
        }
        viewList.addAll(mReserved.getIsRequired());//添加预留字段
        for (View view : viewList) {
            if (view instanceof TitleTextView) {
                TitleTextView titleTextView = (TitleTextView) view;
                if (titleTextView.getText() == null || titleTextView.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + titleTextView.getTitle());
                    return false;
                }
            } else if (view instanceof TitleListView) {
                TitleListView titleTextView = (TitleListView) view;
                if (titleTextView.getText() == null || titleTextView.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + titleTextView.getTitle());
                    return false;
                }

            } else if (view instanceof TitleEditText) {
                TitleEditText titleEditText = (TitleEditText) view;
                if (titleEditText.getText() == null || titleEditText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + titleEditText.getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditTextAmount) {
                TitleEditTextAmount titleEditTextAmount = (TitleEditTextAmount) view;
                if (titleEditTextAmount.getText() == null || titleEditTextAmount.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + titleEditTextAmount.getTitle());
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                ReservedChildView reservedChildView = (ReservedChildView) view;
                if (StringUtil.isBlank(reservedChildView.getText())) {
                    TostUtil.show(reservedChildView.getToastHint());
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                VoiceEditText titleEditText = (VoiceEditText) view;
                if (titleEditText.getText() == null || titleEditText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + titleEditText.getTitle());
                    return false;
                }
            } else if (view instanceof PhotoPickerAndFileView) {
                // Checks the file count on ppfvView itself rather than on the view in the list.
                if (ppfvView.getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            }

        }
        // A visible approver must have a name even when it is not in the list.
        if (mapprover.getVisibility() == View.VISIBLE && StringUtil.isBlank(mapprover.getName())) {
            TostUtil.show(getString(R.string.please_choose_approver));
            return false;
        }

        return true;
    }


    /**
     * Returns false with a message on the first broken rule: a missing travel link, an amount
     * above the estimate, an expense date outside the window, or a missing file for an amount over
     * its limit.
     */
    public boolean checkFormRules() {
        if (formRuleEntity != null) {
            if (formRuleEntity.getClaimTypeList() != null
                    && formRuleEntity.getClaimTypeList().size() > 0) {

                for (ClaimTypeEntity entity : formRuleEntity.getClaimTypeList()) {
                    // A claim type with IsRelation 1 requires the travel form whenever that row is
                    // shown.
                    if (entity.getId() == claimTypeEntity.getId()
                            && entity.getIsRelation() == 1) {
                        if (tlvTravelForm.getVisibility() == View.VISIBLE && StringUtil.isBlank(tlvTravelForm.getText())) {
                            TostUtil.show(getString(R.string.approve_please_choose) + tlvTravelForm.getTitle());
                            return false;
                        }

                    }
                }

            }

            // 不允许超额提交时：预计金额＞0且实际金额超过预计金额，则提示不能提交
            if (formRuleEntity.getIsSubmit() == 0
                    && BigDecimalUtil.compareTo(ttvEsamount.getText().replace(",", ""), "0") == 1
                    && BigDecimalUtil.compareTo(mRealAmount.getText().replace(",", ""), ttvEsamount.getText().replace(",", "")) == 1) {
                // Example: an estimate of 5,000.00 with a payable amount of 5,200.00 is refused
                // when IsSubmit is 0.
                TostUtil.show(mRealAmount.getTitle() + getString(R.string.bunengchaoguo )+ ttvEsamount.getTitle());
                return false;
            }

            // costDate 1 keeps each expense date inside the FromDate to ToDate window in
            // yyyy/MM/dd. The window comes from a single linked travel form and is cleared when
            // there are several or none.
            int costDate = formRuleEntity.getCostDate();
            List<ClaimAttruleEntity> claimAttRuleList = formRuleEntity.getClaimAttRuleList();
            for (ExpenseRecordEntity expenseTraEntity1 : chooseEntities) {
                if (costDate == 1) {

                    if (!StringUtil.isBlank(formRuleEntity.getFromDate())
                            && !StringUtil.isBlank(formRuleEntity.getToDate())) {
                        if (!TimeUtile.isInDate(expenseTraEntity1.getExpenseDate(), formRuleEntity.getFromDate(), formRuleEntity.getToDate(), "yyyy/MM/dd")) {
                            TostUtil.show("费用发生日期必须在" + formRuleEntity.getFromDate() + "-" + formRuleEntity.getToDate());
                            return false;
                        }
                    }

                }

                // A record whose local amount exceeds the rule amount for its expense code needs
                // its own files, but only when the detail files field is shown.
                if (claimAttRuleList != null && claimAttRuleList.size() > 0) {
                    for (ClaimAttruleEntity entity : claimAttRuleList) {
                        if (expenseTraEntity1.getExpenseCode().equals(entity.getExpenseCode())) {
                            if (BigDecimalUtil.compareTo(expenseTraEntity1.getLocalCyAmount().toString(), entity.getAmount()) == 1) {
                                if (StringUtil.isBlank(expenseTraEntity1.getFiles())) {
                                    if (formFields.getDetailFilesFld() != null && formFields.getDetailFilesFld().size() != 0) {
                                        ViewInfoEntity infoEntity = formFields.getDetailFilesFld().get(0);
                                        if (infoEntity.getIsShow() == 1) {
                                            TostUtil.show(expenseTraEntity1.getExpenseType() + "(" + expenseTraEntity1.getExpenseDate() + ")费用超标,请提供说明文件.");
                                            return false;
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }


        }
        return true;
    }

    /**
     * true shows the down arrow, while the panel is open; false shows the right arrow.
     */
    public void setDrawRight(boolean state) {
        if (state) {
            Drawable d = getResources().getDrawable(R.mipmap.icon_down);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            mAmountInfo.getTv_type2().setCompoundDrawables(null, null, d, null);
        } else {
            Drawable d = getResources().getDrawable(R.mipmap.icon_right);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            mAmountInfo.getTv_type2().setCompoundDrawables(null, null, d, null);
        }
    }


    /**
     * The history list stays hidden unless the server returns data.
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String data) {
                if (!StringUtil.getInstance().isNullStr(data)) {
                    ProcListEntity bean = new Gson().fromJson(data, ProcListEntity.class);
                    procList.setData(bean.getTaskProcListEntity());
                    procList.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void start() {
                showProgress();

            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String callMsg, Exception error) {


            }
        }, TAG);

    }


    /**
     * Checks every chosen expense against the overdue periods, then against expirationTime. An
     * expirationTime of "0" skips only the expiration check, so every entity still gets the
     * overdue-period check.
     */
    private boolean checkDate() {
        // Stops at the first failing record, so only one message appears.
        for (ExpenseRecordEntity entity : chooseEntities) {
            if (overduePeriodOfList != null && overduePeriodOfList.size() > 0) {
                if (!checkOverduePeriod(entity)) return false;
            }

            // With "0" the expiration check is skipped, and the loop goes on to the next entity.
            if (expirationTime.equals("0")) continue;
            // The cutoff comparison also requires isLimitExpirationTime to be 1.
            if (isLimitExpirationTime != 1) continue;
            if (!StringUtil.isBlank(entity.getExpenseDate()) && !TimeUtile.isBig(entity.getExpenseDate(), expirationTime)) {
                // The message language follows the user's language setting, English or Chinese.
                if (UserHelper.getInstance().getUserInfoEntity().getLanguage().equals("en")) {
                    TostUtil.show("Can only reimburse the cost after " + expirationTime);
                } else {
                    TostUtil.show("只能报销" + expirationTime + "之后的费用");
                }
                return false;
            }
        }
        return true;
    }


    /**
     * Finds the periods whose month range holds the expense month. The deadline is that year, or
     * the next year when IsNextYear is 1, with UpToMth as the month. Example: month 11 in a 10 to
     * 12 period with IsNextYear 1 and UpToMth 03 gives a deadline of the next year's 03.
     */
    private boolean checkOverduePeriod(ExpenseRecordEntity entity) {
        String expenditureDate = entity.getExpenseDate();
        int buyYear = TimeUtile.getYear(expenditureDate, "/");
        int buyMonth = TimeUtile.getMonth(expenditureDate, "/");
        for (OverduePeriodEntity dtso : this.overduePeriodOfList) {
            int startMth = Integer.parseInt(dtso.getStartMth());
            int endMth = Integer.parseInt(dtso.getEndMth());

            if (buyMonth >= startMth && buyMonth <= endMth) {
                String upToMth = (dtso.getIsNextYear() == 1) ? (buyYear + 1) + "/" + dtso.getUpToMth() : buyYear + "/" + dtso.getUpToMth();
                // The month compared with the deadline is deadlineDateTime when it is set, and
                // otherwise the current month, both reduced to yyyy/MM.
                String importDate = !StringUtil.isBlank(deadlineDateTime) ? deadlineDateTime : new SimpleDateFormat("yyyy/MM").format(new Date());
                importDate = TimeUtile.getYYMM(importDate);
                if (TimeUtile.isBig(importDate, upToMth, new SimpleDateFormat("yyyy/MM"))) {
                    TostUtil.show("超过期限无法报销");
                    return false;
                }
            }
        }

        return true;
    }



    /**
     * Decides whether the form may be sent straight on. directType 2 requires the current total
     * (the real amount when shown, otherwise the total) to equal lastAmount exactly; a blank on
     * either side returns false. directType 3 compares the same amount: it allows it unless that
     * amount is blank while lastAmount is also blank, lastAmount is blank alone, or lastAmount is
     * less than that amount; a blank amount with a lastAmount returns true. Any other directType
     * returns true.
     */
    public boolean isDirect() {



        if (directType == 2) {
            String realString;
            if (mRealAmount.getVisibility() == View.VISIBLE) {
                realString = mRealAmount.getText().replace(",", "");
            } else {
                realString = ttvTotalAmount.getText().replace(",", "");
            }
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(realString)) {

                return false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(realString)) {

                return false;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(realString)) {

                return false;
            } else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(realString)) {
                // Example: a lastAmount of "1000.00" and a current "1,000.00", once commas are
                // stripped, compare as equal, so direct is allowed.
                BigDecimal lastAmout = BigDecimalUtil.newBigdecimal(lastAmount.replace(",", ""));
                BigDecimal realToatl = BigDecimalUtil.newBigdecimal(realString);
                if (lastAmout.compareTo(realToatl) == 0) {
                    return true;
                } else {

                    return false;
                }
            }
        } else if (directType == 3) {
            String amount = mRealAmount.getVisibility() == View.VISIBLE ? mRealAmount.getText() : ttvTotalAmount.getText();
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(amount)) {

                return false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(amount)) {

                return true;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(amount)) {

                return false;
            } else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(amount)) {
                BigDecimal lastAmout = BigDecimalUtil.newBigdecimal(lastAmount.replace(",", ""));
                BigDecimal realToatl = BigDecimalUtil.newBigdecimal(amount.replace(",", ""));
                if (lastAmout.compareTo(realToatl) == -1) {

                    return false;
                }
            }
        }

        return true;
    }

    /**
     * The first chosen record's currency becomes the reference, and any later record with a
     * different code fails. Codes CNY and CNY pass; CNY then USD fails. Outside the
     * CompanyUtil.isAnMeiTe() branch the check always passes.
     */
    public boolean checkCurrencyInSonItem() {
        if (CompanyUtil.isAnMeiTe()) {
            String currencyCode = "0";
            for (ExpenseRecordEntity entity : chooseEntities) {
                if ("0".equals(currencyCode)) currencyCode = entity.getCurrencyCode();
                if ((StringUtil.isBlank(currencyCode) && StringUtil.isBlank(entity.getCurrencyCode())) || (!StringUtil.isBlank(currencyCode) && !StringUtil.isBlank(currencyCode) && currencyCode.equals(entity.getCurrencyCode())))
                    continue;
                return false;
            }
        }
        return true;
    }

    /**
     * Closes progress and re-enables the buttons before handing the data to BackReasonActivity,
     * which does the direct send.
     */
    public void bpmDirect() {
        dissmisProgress();
        setCommitAbled();
        BackReasonActivity.launch2(this, flowCode, flowGuid, taskId, procId, getDateFromLocal().toJson(), getExpId(chooseEntities), getOverDateExpense());
    }

    /**
     * In the CompanyUtil.isAnMeiTe() branch, the server checks that the advance and the expense
     * currency match. "1" or "true" continues, and any other text is shown as the reason.
     */
    public void checkCurrencyInLoan(final int type) {
        if (CompanyUtil.isAnMeiTe()) {
            // Currency of the first chosen expense, "0" when none is chosen
            String currencyCode = chooseEntities.isEmpty() ? "0" : chooseEntities.get(0).getCurrencyCode();
            NetAPI.checkCurrencyCodeWithLoan(tlvAdvanceForm.getReserve1(), currencyCode, new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {
                    showProgress();
                }

                @Override
                public void onSuccess(String result) {
                    if (!"1".equals(result) && !result.equals("true")) {
                        setCommitAbled();
                        dissmisProgress();
                        TostUtil.show(result);
                    } else {
                        checkEntertainment_Hospitality(type);
                    }
                }

                @Override
                public void onErro(String callMsg, Exception error) {
                    setCommitAbled();
                    dissmisProgress();
                    TostUtil.show(callMsg);
                }

                @Override
                public void complite() {

                }
            }, TAG);
        } else {
            checkEntertainment_Hospitality(type);
        }
    }

    /**
     * Sends one entry per chosen record for the hospitality check. Outside the
     * CompanyUtil.isAnMeiTe() branch, or with no chosen records, it goes straight to the limit
     * step.
     */
    public void checkEntertainment_Hospitality(final int type) {
        if (!CompanyUtil.isAnMeiTe()) {
            laimLimitOrProjDept(type);
            return;
        }
        List<VerifyAtoEntertainEntity> verifyList = new ArrayList<>();
        for (ExpenseRecordEntity entity : chooseEntities) {
            VerifyAtoEntertainEntity verify = new VerifyAtoEntertainEntity();
            verify.setTaskId("" + taskId);
            verify.setCustomerCode(entity.getCustomerCode());
            verify.setExpenseDate(entity.getExpenseDate());
            verify.setEntertainmentTaskId(entity.getEntertainAppNumber_Hospitality());
            verify.setExpenseType(entity.getExpenseType());
            verify.setReceptionObject(entity.getReceptionObject());
            verifyList.add(verify);
        }
        if (verifyList.isEmpty()) {
            laimLimitOrProjDept(type);
            return;
        }
        NetAPI.checkEntertainmentStatus(new Gson().toJson(verifyList), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                if (!"1".equals(result) && !result.equals("true")) {
                    setCommitAbled();
                    dissmisProgress();
                    TostUtil.show(result);
                } else {
                    laimLimitOrProjDept(type);
                }
            }

            @Override
            public void onErro(String callMsg, Exception error) {
                setCommitAbled();
                dissmisProgress();
                TostUtil.show(callMsg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * In the CompanyUtil.KeXing1() branch, the project must first belong to the business
     * department, and then the limit check runs.
     */
    public void laimLimitOrProjDept(int type) {
        if (CompanyUtil.KeXing1()) {
            checkGetProjIsExistDepartment(type);
        } else {
            laimLimitJudge(type);
        }
    }

    /**
     * Sends the total, the chosen ids, project, advance and travel links, and the requestor to the
     * limit check. A body that parses to null skips judging and moves to the share step.
     */
    public void laimLimitJudge(final int type) {
        NetAPI.laimLimitJudge(taskId, "", "", "", fuivData.getCostCenterId(), fuivData.getCostCenter(),
                ttvTotalAmount.getText().replace(",", ""), getExpId(chooseEntities), flowCode, item_projs.getId(),
                item_projs.getProjName(), tlvAdvanceForm.getReserve1(), tlvTravelForm.getReserve1(), "",
                fuivData.getRequestorUserId(), fuivData.getRequestorDate(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                ClaimLimitEntity limitEntity = new Gson().fromJson(result, ClaimLimitEntity.class);
                if (limitEntity != null) {
                    dealJudge(limitEntity, type);
                } else {
                    nextStep(type);
                }
            }

            @Override
            public void onErro(String callMsg, Exception error) {
                setCommitAbled();
                dissmisProgress();
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * The server answers "1" or "true" to continue to the limit check; any other text is shown.
     */
    private void checkGetProjIsExistDepartment(final int type) {
        NetAPI.getProjIsExistDepartment(fuivData.getBusDeptId(), item_projs.getId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                if (!"1".equals(result) && !result.equals("true")) {
                    setCommitAbled();
                    TostUtil.show(result);
                } else {
                    laimLimitJudge(type);
                }
            }

            @Override
            public void onErro(String callMsg, Exception error) {
                setCommitAbled();
                dissmisProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Judge type 0 records the overruns and continues. Types 1, 2 and 3 stop with a dialog listing
     * the overrun, and any other type only re-enables the buttons.
     */
    private void dealJudge(ClaimLimitEntity limitEntity, int type) {
        if (limitEntity == null) {
            setCommitAbled();
            return;
        }
        int judgeType = limitEntity.getType();
        String message = "";
        if (judgeType == 0) {
            // Limits exceeded but submission allowed: record the overrun details and go on
            if (limitEntity.getClaimLimitJudge() != null) {
                // The overrun is recorded and marked, and submission continues.
                overlimit = limitEntity.getClaimLimitJudge().getAmount().toString();
                isOverBud = 1;
            } else {
                overlimit = "";
            }
            if (limitEntity.getProjLimitJudge() != null && limitEntity.getProjLimitJudge().getDetails() != null
                    && limitEntity.getProjLimitJudge().getDetails().size() != 0) {
                projbuddata = "";
                projbudinfo = "";
                for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detail : limitEntity.getProjLimitJudge().getDetails()) {
                    // projbuddata adds up the detail amounts; projbudinfo lists each project and
                    // expense type with its amount.
                    projbuddata = BigDecimalUtil.add(projbuddata, detail.getAmount());
                    projbudinfo = projbudinfo + StringUtil.addStr(detail.getProjName(), detail.getExpenseType(), "/")
                            + detail.getAmount().toString() + "元;";
                }
                isOverBud = 1;
            } else {
                projbuddata = "";
                projbudinfo = "";
            }
            if (limitEntity.getBudgetLimitJudge() != null && limitEntity.getBudgetLimitJudge().getDetails() != null
                    && limitEntity.getBudgetLimitJudge().getDetails().size() != 0) {
                for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity detail : limitEntity.getBudgetLimitJudge().getDetails()) {
                    message = message + StringUtil.addStr(detail.getCostCenter(), detail.getExpenseType(), "-")
                            + "超出预算" + detail.getAmount() + "元\n";
                }
                budgetInfo = message;
                isOverBud = 1;
            } else {
                budgetInfo = "";
            }
            nextStep(type);
        } else if (judgeType == 1) {
            // Type 1 shows the monthly limit overrun amount.
            showDialog("超出本月报销额度" + limitEntity.getClaimLimitJudge().getAmount().toString() + "元");
        } else if (judgeType == 2) {
            for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity detail : limitEntity.getBudgetLimitJudge().getDetails()) {
                message = message + StringUtil.addStr(detail.getCostCenter(), detail.getExpenseType(), "-")
                        + "超出预算" + detail.getAmount() + "元\n";
            }
            // A trailing newline is trimmed from the last entry.
            showDialog(message.endsWith("\n") ? message.substring(0, message.length() - 1) : message);
        } else if (judgeType == 3) {
            if (limitEntity.getProjLimitJudge() != null && limitEntity.getProjLimitJudge().getDetails() != null) {
                for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detail : limitEntity.getProjLimitJudge().getDetails()) {
                    message = message + StringUtil.addStr(detail.getProjName(), detail.getExpenseType(), "/")
                            + detail.getAmount().toString() + "元\n";
                }
            }
            showDialog(message.endsWith("\n") ? message.substring(0, message.length() - 1) : message);
        } else {
            setCommitAbled();
        }
    }

    /**
     * The next step after the limits is the share lookup.
     */
    public void nextStep(int type) {
        getExpenseShareInfo(type);
    }

    /**
     * The dialog has only a cancel button, so submission ends here. A blank message only
     * re-enables the buttons.
     */
    public void showDialog(String message) {
        if (StringUtil.isBlank(message)) {
            setCommitAbled();
            return;
        }
        CommonDialog dialog = new CommonDialog(this, getString(R.string.chaobiaozhuntishi), message, getString(R.string.cancel));
        setCommitAbled();
        dialog.show();
        dissmisProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Uploads the attachments, stores the result, then sends. Type 0 saves, 1 and 2 submit, and 3
     * sends direct; getCostShareInfo maps direct's type 2 to 3.
     */
    public void saveImage(final int type) {
        ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
            @Override
            public void uploadResult(String result) {
                ppfvView.setAttachments(result);
                switch (type) {
                    case 0:
                        bpmSave();
                        break;
                    case 1:
                    case 2:
                        bpmsubmit();
                        break;
                    case 3:
                        bpmDirect();
                        break;
                }
            }
        });
    }

    /**
     * Returns JSON of the comma-joined ids of expenses dated on or before expirationTime, or ""
     * when there are none or when the limit is blank or "0".
     */
    private String getOverDateExpense() {
        // Example: with cutoff X, records dated before X with ids 4 and 9 give JSON built from
        // "4,9".
        if (StringUtil.isBlank(expirationTime) || expirationTime.equals("0")) return "";
        String overIds = "";
        for (ExpenseRecordEntity bean : chooseEntities) {
            if (!StringUtil.isBlank(bean.getExpenseDate()) && !TimeUtile.isBig(bean.getExpenseDate(), expirationTime)) {
                overIds = StringUtil.addStr(overIds, "" + bean.getId(), ",");
            }
        }
        if (StringUtil.isBlank(overIds)) return "";
        CommonFieldEntity field = new CommonFieldEntity(overIds);
        return new Gson().toJson(field);
    }

    /**
     * True when any chosen record's OverStd2 is above 0.
     */
    private boolean getOverStd2Expense() {
        for (ExpenseRecordEntity bean : chooseEntities) {
            if (bean.getOverStd2() != null && BigDecimalUtil.compareTo(bean.getOverStd2(), "0") == 1)
                return true;
        }
        return false;
    }

    /**
     * The old requestor id is kept before the reload. When the reloaded id differs, the form is
     * cleared, since the records and linked forms belong to the old applicant. hasAdvance is
     * refreshed on completion.
     */
    public void setNewApplicant(String userId) {
        String requestorUserId = fuivData.getRequestorUserId();
        final int num_oldRequestUserId = StringUtil.isBlankOrZero(requestorUserId) ? 0 : Integer.valueOf(requestorUserId);
        NetAPI.getPerformanceUserInfo(userId, flowCode, new OkHttpHelper.DefaultCallBack() {


            @Override
            public void onSuccess(String result) {
                FormCreateEntity formCreateEntity = new Gson().fromJson(result, FormCreateEntity.class);
                fuivData.setUserData(formCreateEntity.getOperatorUser());

                String requestorUserId = fuivData.getRequestorUserId();
                int num_newRequestUserId = StringUtil.isBlankOrZero(requestorUserId) ? 0 : Integer.valueOf(requestorUserId);
                if (num_oldRequestUserId != num_newRequestUserId) {
                    clearformData();
                }
            }

            @Override
            public void onErro(String erroCode, Exception e) {
                dissmisProgress();
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                getIsNeedAdvance();
            }
        }, TAG);
    }

    /**
     * Shows the advance forms, stores their task ids, sets both loan amounts to the sums of Amount
     * and OriginalCurrencyAmt, then recomputes totals. An empty list zeroes them.
     */
    private void dealAdvanceFormList(List<AdvanceFormsEntity> advanceFormList) {
        tlvAdvanceForm.setText(Stream.of(advanceFormList).map(m -> StringUtil.addStr(m.getSerialNo() + "", m.getReason(), "/")).toList());
        tlvAdvanceForm.setReserve1(StringUtil.formTaskIdAppend(Stream.of(advanceFormList).map(m -> m.getTaskId()).toList()));

        mBorrowAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.addDecimals(
                Stream.of(advanceFormList).map(m -> BigDecimalUtil.newBigdecimal(m.getAmount())).toList())));
        ttvInvLoanAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.addDecimals(
                Stream.of(advanceFormList).map(m -> BigDecimalUtil.newBigdecimal(m.getOriginalCurrencyAmt())).toList())));
        setAmount();
    }


    /**
     * An empty list clears every row copied from a travel form. One form fills them all and sets
     * the date window. Several forms sum the estimates and fill only the link row, clearing the
     * window.
     */
    private void dealTravelFormList(List<TravelFormsEntity> travelFormList) {
        if (travelFormList == null || travelFormList.size() == 0) {
            tlvTravelForm.setText("");
            tlvTravelForm.setReserve1("");

            ttvEsamount.setText("");
            ttvClass.setText("");
            ttvClass.setReserve1("");
            ttvRelevantDept.setText("");
            ttvRelevantDept.setReserve1("");
            ttvFinancialSource.setText("");
            ttvFinancialSource.setReserve1("");
            ttvStartTime.setText("");
            ttvEndTime.setText("");
            ttvTravelpeople.setText("");
            ttvTravelpeople.setReserve1("");
            ttvFormcity.setText("");
            ttvFormcity.setReserve1("");
            ttvTocity.setText("");
            ttvTocity.setReserve1("");
            if (formRuleEntity != null) {
                formRuleEntity.setFromDate("");
                formRuleEntity.setToDate("");
            }
        } else if (travelFormList.size() == 1) {
            ttvClass.setText(travelFormList.get(0).getTravelType());
            ttvClass.setReserve1(travelFormList.get(0).getTravelTypeId());
            ttvRelevantDept.setText(travelFormList.get(0).getRelevantDept());
            ttvRelevantDept.setReserve1(travelFormList.get(0).getRelevantDeptId());
            ttvFinancialSource.setText(travelFormList.get(0).getFinancialSource());
            ttvFinancialSource.setReserve1(travelFormList.get(0).getFinancialSourceId());
            ttvEsamount.setText(travelFormList.get(0).getEstimatedAmount().toString());
            ttvStartTime.setText(travelFormList.get(0).getFromDateStr());
            ttvEndTime.setText(travelFormList.get(0).getToDateStr());
            ttvTravelpeople.setText(travelFormList.get(0).getFellowOfficers());
            ttvTravelpeople.setReserve1(travelFormList.get(0).getFellowOfficersId());
            tlvTravelForm.setText(StringUtil.addStr(travelFormList.get(0).getSerialNo(), travelFormList.get(0).getReason(), "/"));
            tlvTravelForm.setReserve1(travelFormList.get(0).getTaskId() + "");

            ttvFormcity.setText(travelFormList.get(0).getFromCity());
            ttvFormcity.setReserve1(travelFormList.get(0).getFromCityCode());
            ttvTocity.setText(travelFormList.get(0).getToCity());
            ttvTocity.setReserve1(travelFormList.get(0).getToCityCode());
            if (formRuleEntity != null) {
                formRuleEntity.setFromDate(travelFormList.get(0).getFromDate());
                formRuleEntity.setToDate(travelFormList.get(0).getToDate());
            }
        } else {
            ttvEsamount.setText(BigDecimalUtil.addDecimals(Stream.of(travelFormList).map(m -> m.getEstimatedAmount()).toList()));
            tlvTravelForm.setText(Stream.of(travelFormList).map(m -> StringUtil.addStr(m.getSerialNo(), m.getReason(), "/")).toList());
            tlvTravelForm.setReserve1(StringUtil.formTaskIdAppend(Stream.of(travelFormList).map(m -> m.getTaskId()).toList()));
            if (formRuleEntity != null) {
                formRuleEntity.setFromDate("");
                formRuleEntity.setToDate("");
            }
        }

        // 借款金额取自已保存的出差申请单列表
        if (tlvAdvanceForm.getVisibility() == View.GONE || StringUtil.isBlank(tlvAdvanceForm.getText())) {

            // Applies only when no advance form is linked, because otherwise the loans come from
            // the advances. It reads the stored travelFormList field, not the parameter.
            mBorrowAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.addDecimals(
                    Stream.of(this.travelFormList).map(m -> m.getAdvanceAmount()).toList())));
            ttvInvLoanAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.addDecimals(
                    Stream.of(this.travelFormList).map(m -> BigDecimalUtil.newBigdecimal(m.getOriginalCurrencyAmt())).toList())));
            setAmount();
        }
    }

    /**
     * Clears linked forms, staff-out, vehicle and every record, then zeroes the totals.
     */
    public void clearformData() {
        dealTravelFormList(new ArrayList<>());
        dealAdvanceFormList(new ArrayList<>());
        tlvStaffOut.setText("");
        tlvStaffOut.setReserve1("");
        tlvCar.setText("");
        tlvCar.setReserve1("");

        erEntities.clear();
        chooseEntities.clear();

        setAmount();
        adapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(mListView);
    }

    /**
     * Builds the share strings from the project, the share rows and the server's share data, then
     * asks for the share approvers. Departments equal to the requestor's are left out.
     */
    public void getExpenseShareInfo(final int type) {
        if (item_projs != null) {
            if (item_projs.getId() > 0) {
                shareProjIds = String.valueOf(item_projs.getId());
                shareProjMgrIds = String.valueOf(item_projs.getProjMgrUserId());
            }
        }

        if (csvDetails != null) {
            if (csvDetails.getVisibility() == View.VISIBLE) {
                if (csvDetails.getDataSize() > 0) {
                    for (CostShareEntity costShareEntity : csvDetails.getListData()) {
                        shareProjIds = StringUtil.addStr(shareProjIds, String.valueOf(costShareEntity.getProjId()), ",");
                        shareProjMgrIds = StringUtil.addStr(shareProjMgrIds, String.valueOf(costShareEntity.getProjMgrUserId()), ",");

                        if (!fuivData.getRequestorDeptId().equals(String.valueOf(costShareEntity.getRequestorDeptId())))
                            shareDeptIds = StringUtil.addStr(shareDeptIds, String.valueOf(costShareEntity.getRequestorDeptId()), ",");
                    }
                }
            }
        }

        // The expense strings are rebuilt from scratch on every submit.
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
        NetAPI.getExpenseShareInfo(flowCode, getExpId(chooseEntities), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                List<ExpenseShareInfoEntity> expenseShareInfoEntities = new Gson().fromJson(result, new TypeToken<List<ExpenseShareInfoEntity>>() {
                }.getType());

                if (expenseShareInfoEntities != null && expenseShareInfoEntities.size() > 0) {
                    for (ExpenseShareInfoEntity data : expenseShareInfoEntities) {
                        shareProjIds = StringUtil.addStr(shareProjIds, String.valueOf(data.getProjId()), ",");
                        shareProjMgrIds = StringUtil.addStr(shareProjMgrIds, String.valueOf(data.getProjMgrUserId()), ",");

                        if (!fuivData.getRequestorDeptId().equals(String.valueOf(data.getRequestorDeptId())))
                            shareDeptIds = StringUtil.addStr(shareDeptIds, String.valueOf(data.getRequestorDeptId()), ",");
                    }
                }

                getCostShareInfo(type);
            }

            @Override
            public void onErro(String erroCode, Exception e) {
                setCommitAbled();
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
     * With visible share rows, the approvers are fetched first. Type 1 then submits and type 2
     * sends direct, and any other type only re-enables the buttons.
     */
    public void getCostShareInfo(final int type) {
        if (csvDetails != null) {
            if (csvDetails.getVisibility() == View.VISIBLE) {
                if (csvDetails.getDataSize() > 0) {
                    CostShareApprovalIdEntity costShareApprovalIdEntity = new CostShareApprovalIdEntity();
                    costShareApprovalIdEntity.setFlowCode("F0002");
                    costShareApprovalIdEntity.setExpIds(getExpId(chooseEntities));
                    costShareApprovalIdEntity.setCostShare(csvDetails.getListData());
                    NetAPI.getCostShareApprovalIds(new Gson().toJson(costShareApprovalIdEntity), new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            ApprovaldsEntity approvaldsEntity = new Gson().fromJson(result, ApprovaldsEntity.class);
                            costShareApproval1 = approvaldsEntity.getCostShareApproval1();
                            costShareApproval2 = approvaldsEntity.getCostShareApproval2();
                            costShareApproval3 = approvaldsEntity.getCostShareApproval3();

                            if (type == 1) {
                                showProgress();
                                saveImage(1);
                            } else if (type == 2) {
                                saveImage(3);
                            }
                        }

                        @Override
                        public void onErro(String erroCode, Exception e) {
                            setCommitAbled();
                        }

                        @Override
                        public void start() {

                        }

                        @Override
                        public void complite() {

                        }
                    }, TAG);
                } else {
                    if (type == 1) {
                        showProgress();
                        saveImage(1);
                    } else if (type == 2) {
                        saveImage(3);
                    } else setCommitAbled();
                }
            } else {
                if (type == 1) {
                    showProgress();
                    saveImage(1);
                } else if (type == 2) {
                    saveImage(3);
                } else setCommitAbled();
            }
        } else setCommitAbled();
    }

    /**
     * The index shown is 1-based in chooseEntities: an incomplete third record gives 3.
     */
    public boolean isDataIntegrity() {
        // 判断明细是否完善
        if (isDataIntegrity == 1) {
            for (ExpenseRecordEntity erData : chooseEntities) {
                if (erData.getIsIntegrity() == 1) {
                    int index = 0;
                    for (ExpenseRecordEntity data : chooseEntities) {
                        index++;
                        if (data == erData) break;
                    }
                    TostUtil.show("你选择的第" + (index) + "条费用明细不完整,请补充信息后再提交");
                    return false;
                }
            }
        }
        return true;
    }

     /**
      * Example: a payee total of 500.00 against a payable amount of 600.00 blocks. A blank or zero
      * payee total passes.
      */
     public boolean isConsistentAmount() {
         // 应付金额与收款明细金额汇总一致
         if (isConsistentAmount == 1 && dmvDetails != null && dmvDetails.getVisibility() == View.VISIBLE) {
             String money = dmvDetails.getUserBankAmount();
             if (!StringUtil.isBlank(money) && BigDecimalUtil.compareTo(money, "0") == 1) {
                 if (BigDecimalUtil.compareTo(money, mRealAmount.getText().replace(",","")) != 0) {
                     TostUtil.show("应付金额应与收款明细金额汇总一致");
                     return false;
                 }
             }
         }
         return true;
     }

     /**
      * True when project choice is not limited, or no cost center is chosen.
      */
     public boolean isHasShowAllProj() {
         // 不显示全部项目时，需未选择成本中心
         return isHasShowAllProject != 1 || fuivData.getCostCenterId() == 0;
     }

     /**
      * 1 when any chosen record has HasInvoice 2.
      */
     private int substituteInvoice() {
         for (ExpenseRecordEntity entity : chooseEntities) {
             if ("2".equals(entity.getHasInvoice() + "")) {
                 return 1;
             }
         }
         return 0;
     }

     /**
      * Each id is wrapped in pipes to avoid partial matches. Ids 5, 7, 5 give "|5||7|", which
      * becomes "5,7". The next four methods follow the same pattern.
      */
     private String getCostCenterMgrUserIds() {
         String ret = "";
         for (ExpenseRecordEntity entity : chooseEntities) {
             if (entity.getCostCenterMgrUserId() != 0 && !ret.contains("|" + entity.getCostCenterMgrUserId() + "|"))
                 ret = ret + "|" + entity.getCostCenterMgrUserId() + "|";
         }
         return ret.replace("||", ",").replace("|", "");
     }

     private String getCostCenterIds() {
         String ret = "";
         for (ExpenseRecordEntity entity : chooseEntities) {
             if (entity.getCostCenterId() != 0 && !ret.contains("|" + entity.getCostCenterId() + "|"))
                 ret = ret + "|" + entity.getCostCenterId() + "|";
         }
         return ret.replace("||", ",").replace("|", "");
     }

     private String getCostCenterNames() {
         String ret = "";
         for (ExpenseRecordEntity entity : chooseEntities) {
             if (!StringUtil.isBlank(entity.getCostCenter()) && !ret.contains("|" + entity.getCostCenter() + "|"))
                 ret = ret + "|" + entity.getCostCenter() + "|";
         }
         return ret.replace("||", ",").replace("|", "");
     }

     private String getProjMgrUserIds() {
         String ret = "";
         for (ExpenseRecordEntity entity : chooseEntities) {
             if (entity.getProjMgrUserId() != 0 && !ret.contains("|" + entity.getProjMgrUserId() + "|"))
                 ret = ret + "|" + entity.getProjMgrUserId() + "|";
         }
         return ret.replace("||", ",").replace("|", "");
     }

     private String getProjMgrs() {
         String ret = "";
         for (ExpenseRecordEntity entity : chooseEntities) {
             if (!StringUtil.isBlank(entity.getProjMgr()) && !ret.contains("|" + entity.getProjMgr() + "|"))
                 ret = ret + "|" + entity.getProjMgr() + "|";
         }
         return ret.replace("||", ",").replace("|", "");
     }

     /**
      * A failed request leaves hasAdvance unchanged.
      */
     private void getIsNeedAdvance() {
         NetAPI.getIsNeedAdvance(fuivData.getRequestorUserId2(), new OkHttpHelper.DefaultCallBack() {
             @Override
             public void onSuccess(String result) {
                 hasAdvance = "1".equals(result);
             }

             @Override
             public void onErro(String erroCode, Exception e) {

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
     * Sends the chosen records for the invoice audit. A forced error shows a dialog and emits
     * nothing. Tag 10 or tags 23 and 24 ask for confirmation and emit true on confirm. Otherwise
     * true is emitted at once.
     */
    private Observable<Boolean> checkFormInvRule(int type) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                FormInvoiceAuditEntity formInvoiceAuditEntity = new FormInvoiceAuditEntity();
                formInvoiceAuditEntity.setRequirement("PriceOfContrast");
                formInvoiceAuditEntity.setForm(taskId, fuivData.getRequestorDate(), ttvTotalAmount.getText(), "0", "", "", "");
                formInvoiceAuditEntity.setExp(chooseEntities, 1);
                NetAPI.checkFormInvRule(new Gson().toJson(formInvoiceAuditEntity), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String data) {
                        Boolean next = true;
                        if (data != null) {
                            List<FormInvRuleResultEntity> ruleResultEntities = new Gson().fromJson(data, new TypeToken<List<FormInvRuleResultEntity>>() {
                            }.getType());
                            if (ruleResultEntities != null && ruleResultEntities.size() != 0) {
                                String dialogStr = "";
                                int showDialog = 0;         //0不弹框，1仅提示不可继续提交，2弹框确认后继续提交
                                for (FormInvRuleResultEntity data1 : ruleResultEntities) {
                                    if (data1.isHasForcedControlError()) {
                                        dialogStr = "费用金额大于关联的发票金额，请核对后再次提交\n";
                                        showDialog = 1;
                                    } else if (data1.getTags() != null && InvoiceTagUtil.checkSupplier(data1.getTags(), 10)) {
                                        if (showDialog != 1) {
                                            dialogStr = "费用金额大于关联的发票金额，是否确认提交？\n";
                                            showDialog = 2;         //弹框
                                        }
                                    } else if (data1.getTags() != null && InvoiceTagUtil.checkSupplier(data1.getTags(), 23) || InvoiceTagUtil.checkSupplier(data1.getTags(), 24)) {
                                        if (showDialog != 1) {
                                            showDialog = 2;
                                        }
                                        // Counts the 1-based position of the record whose id
                                        // matches the flag.
                                        Integer expNumber = 0;
                                        for (ExpenseRecordEntity expenseRecordEntity : chooseEntities) {
                                            expNumber++;
                                            if (String.valueOf(expenseRecordEntity.getId()).equals(data1.getFlag())) {
                                                break;
                                            }
                                        }
                                        // In the CompanyUtil.isAnMeiTe() branch, a message about
                                        // consecutive invoice numbers is used and the loop stops.
                                        if (CompanyUtil.isAnMeiTe() && (InvoiceTagUtil.checkSupplier(data1.getTags(), 23) || InvoiceTagUtil.checkSupplier(data1.getTags(), 24))) {
                                            dialogStr += "该发票与其他发票存在连号，请确认该发票具备真实的业务背景，并且您已经对此发票进行了支付";
                                            break;
                                        }
                                        if (InvoiceTagUtil.checkSupplier(data1.getTags(), 23)) {
                                            dialogStr += "费用明细" + expNumber + ":" + InvoiceTagUtil.getTagNameWithTagId(data1.getTags(), 23) + "\n";
                                        }
                                        if (InvoiceTagUtil.checkSupplier(data1.getTags(), 24)) {
                                            dialogStr += "费用明细" + expNumber + ":" + InvoiceTagUtil.getTagNameWithTagId(data1.getTags(), 24) + "\n";
                                        }

                                    }
                                }
                                // Dialog 1 only informs. Dialog 2 continues on confirm, and its
                                // cancel emits nothing, so the chain stops.
                                switch (showDialog) {
                                    case 1:
                                        CommonDialog commonDialog = new CommonDialog(TravelExpenseActivity.this, "发票稽核提示", dialogStr, getString(R.string.cancel));
                                        setCommitAbled();
                                        commonDialog.show();
                                        break;
                                    case 2:
                                        CommonDialog commonDialog1 = new CommonDialog(TravelExpenseActivity.this, "发票稽核提示", dialogStr, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                                            @Override
                                            public void onClick() {
                                                setCommitUnabled();
                                                emitter.onNext(true);
                                            }
                                        });
                                        setCommitAbled();
                                        commonDialog1.show();
                                        break;
                                    case 0:
                                    default:
                                        emitter.onNext(next);
                                        break;
                                }
                            } else {
                                emitter.onNext(next);
                            }


                        } else {
                            emitter.onNext(next);
                        }
                    }

                    @Override
                    public void onErro(String errorMsg, Exception e) {
                        setCommitAbled();
                        emitter.onError(new Throwable(errorMsg));
                    }

                    @Override
                    public void complite() {
                    }
                }, TAG);
            }
        });
    }

    /**
     * Type 0 (save) emits "-1" at once, and no chosen ids emits "true". Otherwise the server
     * compares amounts. A change opens a dialog that reloads the records and totals on confirm but
     * emits nothing, so the user must press again.
     */
    private Observable<String> verifyExpUserAmt(int type) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                if (type == 0) {
                    emitter.onNext("-1");
                    return;
                }
                if (StringUtil.isBlank(getExpId(chooseEntities))) {
                    emitter.onNext("true");
                    return;
                }
                NetAPI.verifyExpUserAmt("F0002", getExpId(chooseEntities), ttvTotalAmount.getText().replace(",", ""), "", new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // A blank or null body, or the literal text "null", means the amounts are unchanged
                        // and the step passes.
                        if (StringUtil.isBlank(result) || result.equals("null")) {
                            emitter.onNext("true");
                            emitter.onComplete();
                            return;
                        }
                        CommonDialog commonDialog = new CommonDialog(TravelExpenseActivity.this, "提示", "费用明细金额已发生改变，是否更新？", getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                            @Override
                            public void onClick() {
                                List<ExpenseRecordEntity> entities = new Gson().fromJson(result, new TypeToken<List<ExpenseRecordEntity>>() {
                                }.getType());
                                // Wrapping in commas matches whole ids only: ",3,12," holds ",12,"
                                // but not ",1,".
                                String expIdsStr = "," + getExpId(chooseEntities) + ",";
                                erEntities.clear();
                                for (ExpenseRecordEntity entity : entities) {
                                    if (expIdsStr.contains("," + entity.getId() + ",")) {
                                        entity.setChecked(true);
                                    } else {
                                        entity.setChecked(false);
                                    }
                                }
                                erEntities.addAll(entities);
                                adapter.notifyDataSetChanged();
                                ListViewHeightUtils.setListViewHeight(mListView);
                                chooseEntities.clear();
                                initAmount();
                            }
                        });
                        setCommitAbled();
                        commonDialog.show();

                    }

                    @Override
                    public void onErro(String errorMsg, Exception e) {
                        setCommitAbled();
                        emitter.onError(new Throwable(errorMsg));
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
            }
        });

    }

    /**
     * 检测所选费用明细的项目是否属于所选成本中心
     */
    public Observable<Boolean> checkProjByCostCenter(final int type) {
        // Runs only when project choice is limited and a cost center is chosen. Each chosen record
        // with a project must appear in the cost center's project list, compared through
        // ProjsEntity.equals.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                if (isHasShowAllProject == 1 && fuivData.getCostCenterId() != 0) {
                    NetAPI.getProjByCostCenter(fuivData.getCostCenterId(), new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {
                        }

                        @Override
                        public void onSuccess(String data) {
                            List<ProjsEntity> projsEntities = new Gson().fromJson(data, new TypeToken<List<ProjsEntity>>() {
                            }.getType());
                            if (!(projsEntities == null || projsEntities.size() == 0)) {
                                for (int i = 0; i < chooseEntities.size(); i++) {
                                    if (chooseEntities.get(i).getProjId() != 0) {
                                        ProjsEntity projsEntity = new ProjsEntity();
                                        projsEntity.setId(chooseEntities.get(i).getProjId());
                                        if (!projsEntities.contains(projsEntity)) {
                                            TostUtil.show(String.format("您选择的第%s条费用明细中的项目与选择的成本中心不匹配，请重新选择", i + 1));
                                            setCommitAbled();
                                            emitter.onNext(false);
                                            return;
                                        }
                                    }
                                }
                            }
                            emitter.onNext(true);
                        }

                        @Override
                        public void onErro(String errorMsg, Exception e) {
                            setCommitAbled();
                            emitter.onError(new Throwable(errorMsg));
                        }

                        @Override
                        public void complite() {
                            emitter.onComplete();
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
     * 业务规则
     */
    private void formRule(final int type) {
        // The value emitted by verifyExpUserAmt is ignored; any emission moves on to the cost
        // center check, and then, if it passes, to the invoice rule check. If a step emits nothing
        // (for example, a dialog is waiting or was cancelled), the chain stops and neither save
        // nor submit runs.
        verifyExpUserAmt(type).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String s) throws Exception {
                return checkProjByCostCenter(type);
            }
        }).flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Boolean s) throws Exception {
                // A failed cost center check passes false on without the invoice audit.
                return s ? checkFormInvRule(type) : Observable.just(false);
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean s) throws Exception {
                // A failed cost center check or the invoice rule result reaches this point. Type 0
                // saves the form, types 1 and 2 go on to the loan currency check, and any other
                // type does nothing further.
                if (!s) {
                    setCommitAbled();
                } else {
                    if (type == 0) {
                        saveImage(0);
                    } else if (type == 1 || type == 2) {
                        checkCurrencyInLoan(type);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An error from any step shows its message and re-enables the buttons.
                setCommitAbled();
                TostUtil.show(throwable.getMessage());
            }
        });
    }

    @Override
    protected void initTitle() {

    }
}

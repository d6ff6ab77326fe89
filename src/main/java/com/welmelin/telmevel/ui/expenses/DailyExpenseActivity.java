/*
 * Runs the daily expense claim screen. It loads the form layout and any saved values from the
 * server, lets the user pick expense records and linked applications, keeps the derived amounts in
 * step, and sends the form to be saved, submitted, approved, returned or closed directly. onResume
 * makes a single load through getFormInfo, and its callback dealOpenForm fills the shared state
 * (mainFld, formRuleEntity, erEntities, expirationTime and the rule flags) that the later checks
 * read. erEntities holds every listed record and chooseEntities holds the checked subset; each
 * selection change ends in setAmount so the totals follow. A save or submit tap runs local checks
 * in onClick, then formRule chains server checks through RxJava. For a submit, the flow goes on
 * through the currency, entertainment, limit and cost-share calls before saveImage uploads
 * attachments and calls bpmSave, bpmsubmit or bpmDirect, and failure branches call setCommitAbled
 * so the user can retry.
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
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AdvanceChooseActivity;
import com.welmelin.telmevel.ui.Commom.ClaimTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.ClearingBankActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.EmployeeTrainChooseActivity;
import com.welmelin.telmevel.ui.Commom.EntertainVehicleChooseActivity;
import com.welmelin.telmevel.ui.Commom.FeeChooseActivity;
import com.welmelin.telmevel.ui.Commom.OtherFormChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.PurchaseChooseActivity;
import com.welmelin.telmevel.ui.Commom.SpecialRequirementChooseActivity;
import com.welmelin.telmevel.ui.Commom.StaffOutChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.VehicleFormChooseActivity;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.TostUtil;
import android.content.Intent;
import com.annimon.stream.Stream;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.ChooseOperatorUserEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.PurchaseEntity;
import com.welmelin.telmevel.entity.ReimbursableSupper;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.UserBankEntity;
import com.welmelin.telmevel.utils.GetNameIdUtil;
import com.welmelin.telmevel.widget.DetailsItemView;
import java.math.BigDecimal;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.utils.Amount2RMB;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import android.graphics.drawable.Drawable;
import butterknife.BindView;
import com.welmelin.telmevel.entity.ClaimAttruleEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ViewTraMainEntity;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.work.MyApplyActivity;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.google.gson.Gson;
import com.welmelin.telmevel.entity.ClaimLimitEntity;
import com.welmelin.telmevel.entity.CommonFieldEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.VerifyAtoEntertainEntity;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.UserHelper;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import com.welmelin.telmevel.entity.ApprovaldsEntity;
import com.welmelin.telmevel.entity.CostShareApprovalIdEntity;
import com.welmelin.telmevel.entity.ExpenseShareInfoEntity;
import com.welmelin.telmevel.entity.FormInvRuleResultEntity;
import com.welmelin.telmevel.entity.FormInvoiceAuditEntity;
import com.welmelin.telmevel.utils.InvoiceTagUtil;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 日常费用报销页面
 * <p>
 * Screen for filling in and submitting a daily expense claim; flowCode is the flow id passed to
 * the import screen so it can find matching expense records.
 * <p>
 * Activity for a daily expense claim form. It loads the form from the server, checks the required
 * fields and claim rules, and saves, submits, approves or returns the form. Which of these paths
 * runs is chosen by pageType: 11, 33 and 44 are the values this code checks.
 * <p>
 * Expense-claim form flow for daily expenses: date and overdue checks, currency and
 * entertainment checks, budget and limit judgement, the attachment-then-save/submit
 * dispatch, and clearing the form when the applicant changes.
 * <p>
 * Checks a daily expense submission: matching projects against the selected cost
 * center, and running the form rule chain before saving or checking currency in a loan.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DailyExpenseActivity extends BaseActivity {


    TextView tvImportExpense;
    // Holds whichever payee view opened the bank chooser with request 24. That is either
    // ttvMainPayee or a row view handed over by dmvDetails, so the result in onActivityResult goes
    // back to the view that asked for it instead of always to the main payee.
    private TitleTextView ttvPayee;
    // Linked-application pickers. Each keeps the human-readable "serial/reason" list as its text
    // and the joined task ids in reserve1; getValuesFromKey and getFromMainDate send both, and
    // clearformData empties both when the applicant changes.
    TitleListView tlvFeeform, tlvRelationForm, tlvEntertain, tlvVehicle, tlvCar, tlvStaffOut, tlvPurchase, tlvSpecialRequirement, tlvEmployeeTraining;
    // For these pickers reserve1 carries the machine value while the text carries what the user
    // reads: the currency code for ttvCurrency, the beneficiary ids for ttvBnf, the supplier id
    // for ttvSupplier and the cc user ids for ttvCc.
    TitleTextView ttvTypeclass, ttvCc, ttvBnf, ttvProvince, ttvCurrency, ttvClient, ttvSupplier, ttvIsDeptBearExps, ttvMainPayee,
            ttvBankName, ttvClearingBank, ttvSwiftCode, ttvRoutingNumber;
    // Free-text bank fields; the two supplier fields are overwritten from the supplier chooser
    // (request 4), and tetBankAccount from the payee chooser (request 24).
    TitleEditText tetSupplierBankName, tetBankAccount, tetSupplierBankAccount;
    // Filled by dealOpenForm from the server. The currency picker indexes this list with the
    // picker position, so it must be loaded before ttvCurrency is tapped, and the order of the
    // picker items is the order of this list.
    List<CurrencyInfoEntity> currencyList;//币别
    // Invoice amounts kept by mathInvSum: the total is the sum of getInvPmtAmount over chosen
    // records, the loan is the summed original-currency amount of linked loans (request 1), and
    // the actual amount is total minus loan, shown as 0 when negative. ttvCapAmount shows
    // Amount2RMB.convert of mAmount.
    TitleTextView ttvInvTotalAmount, ttvInvActualAmount, ttvInvLoanAmount, ttvCapAmount;
    // Sum of the amounts of the linked fee, entertainment or vehicle applications; whichever of
    // those pickers returns last overwrites it. checkNullView compares it with mAmount to decide
    // whether an over-budget reason must be entered.
    TitleTextView ttvEsamount;// 费用申请表单金额
    // Written by MathSum with the local-currency total of chosen records whose getHasInvoice is 0,
    // and only while this field is visible; a hidden field keeps its loaded value.
    TitleEditTextAmount tetNoinvoiceAmount;//不含发票金额

    // The rate text drives the converted amount: normally mAmount divided by the rate to two
    // places, or multiplied when the rate is zero or a CompanyUtil check holds. Both the text
    // watcher and setAmount apply this rule.
    TitleEditText ttvExchangeRate, ttvExchangeRateAmount;
    // Cost-share rows. Before submit, when isSameShareAMT is 0, their total must equal mAmount;
    // the rows also feed the share id strings in getExpenseShareInfo and the approver lookup in
    // getCostShareInfo, and are saved as the Sa_DailyExpenseShare table.
    CostShareView csvDetails;
    // Attachment picker. saveImage uploads its pictures and stores the returned attachment string
    // in it before any save or submit call reads getAttachments, so that upload must finish first.
    PhotoPickerAndFileView ppfvView;//附件
    // Applicant block: requestor, cost center, department, business department and location. Many
    // requests read ids from it, checkNullView adds its required views, and getValuesByKey appends
    // its own fields to the main table.
    FormUserInfoView fuivData;
    // Claim policy text from the loaded form rule, shown once near the top and once near the
    // bottom of the form.
    ClaimPolicyView cpvTop, cpvBottom;
    // Payee detail rows, shown only when the loaded form sets getTravelExpensePayeeDetail to 1.
    // While visible they are saved as the Sa_DailyExpensePayeeDetail table and their total is
    // checked by isConsistentAmount.
    DetailsMainView dmvDetails;
    // Server field layout. checkFormRules reads getDetailFilesFld from it to learn whether
    // per-record files are shown, and dealOpenForm reads the payee detail field list from it.
    private ViewControllerEAAEntity formFields; //控件
    // May stay null when the server sends no rule. onClick creates an empty one before opening the
    // claim type chooser, and checkFormRules skips its checks when it is null.
    private FormRuleEntity formRuleEntity;//规则
    // Requestor data from the loaded form. getValuesFromKey reads the account and company id from
    // it, and initDefultData falls back to its job title code when the form has none.
    private OperatorUserEntity operatorUser;//启动流程公共类
    // Month ranges, each with an up-to month and a next-year flag. checkOverduePeriod rejects a
    // chosen record whose month falls in a range whose cut-off has passed.
    private List<OverduePeriodEntity> overduePeriodOfList;//逾期期间列表
    // Field list for the main table. initshowView and initDefultData both iterate it, so
    // dealOpenForm must set it before calling them.
    private List<ViewInfoEntity> mainFld; //IPolicy 控件
    // First-approver picker. It is required whenever it is visible: claim type changes add it to
    // viewList, and checkNullView ends with a check on its name.
    private ApproverView mapprover;
    // Reserved fields Reserved1 to Reserved10. Showing, loading, saving and required checks for
    // those keys are handed to this view.
    private ResevedMainView mReserved;//预留字段
    // mVioceEt is the remark and mReason the claim reason; voice results for requests 16 and 18
    // are appended to their existing text, not put in its place.
    private VoiceEditText mVioceEt, mReason;
    // Required only when it is visible and the estimated amount is below mAmount; voice results
    // for request 17 are appended to it.
    VoiceEditText vetOverreason; // 超标原因
    // Its selected state tracks whether chooseEntities has as many records as erEntities; each
    // path that adds or removes records sets or clears it.
    private TextView mSelectAll, mAddExpense;
    private List<PaymentTypeEntity> paymentTyps;//支付方式
    // Made visible at the end of dealOpenForm, after every view has been filled from the loaded
    // form.
    private RelativeLayout rl_main;
    // Approval history, fetched only when pageType is 33 and shown once the reply parses.
    private ProcListView procList;
    // Amount block that tapping mAmountInfo shows or hides; setDrawRight swaps the arrow to match
    // the state.
    private LinearLayout mLLAmount;
    // mAmount is the chosen total, mBorrowAmount the linked loan total, and mRealAmount the total
    // minus the loan, shown as 0.00 when the loan is larger. mOriginalActualAmount is recomputed
    // only under a CompanyUtil check, and mProject shows the chosen project.
    private TitleTextView mAmount, mAmountInfo, mOriginalActualAmount, mBorrowAmount, mRealAmount, mProject;
    private ListView mListView;//费用明细
    // Direct-close button. dealOpenForm hides it when directType is 0 and otherwise shows it only
    // for pageType 33.
    Button direct;
    // Disabled together with direct at the start of each attempt and enabled again on failure
    // branches.
    private Button save, commit;
    // Document count. getValuesFromKey parses it as an integer and sends null when it is blank.
    private TitleEditText mDocNum;//单据张数
    /**
     * 暂借款选择数据
     */
    private TitleListView mLoanForm;
    // Every record shown in the list. The adapter wraps this same list, so it is changed in place
    // and each change is followed by notifyDataSetChanged and a list height update.
    private List<ExpenseRecordEntity> erEntities;//投资数据数据集合
    //报销明细
    private TravelExpenseRecordsAdapter adapter;
    // Chosen client. It is created empty in initData so getId works before a client is picked, and
    // its id is sent as ClientId.
    private ClientEntity.ClientMain item_client;
    // Travel forms and one travel form entry loaded with the form; initDefultData stores the
    // TravelNumber task id in item_tfForm.
    private List<TravelFormsEntity> tfEntities;
    private TravelFormsEntity item_tfForm;//出差申请单
    // Lets onResume load the form only on the first resume. Returning from a chooser screen
    // resumes this activity again, and a reload then would add the loaded records a second time
    // and overwrite what the user entered.
    boolean isResume = true;
    private List<ProjsEntity> pjsEntities;//项目
    // Chosen project. Id 0 means none; the limit, cost-center and project-department checks send
    // item_projs.getId(), and getExpenseShareInfo uses it only when it is above 0.
    private ProjsEntity item_projs;
    // Record opened for editing through a list tap. When the editor returns with request 11, the
    // result takes this record's place in both lists.
    private ExpenseRecordEntity item_choose;

    /**
     * 记录上次输入的金额
     */
    private String lastAmount;
    // Static, so it belongs to the class rather than to one screen and stays set after this
    // activity closes. dealJudge writes it and getValuesFromKey sends it as BudgetInfo.
    public static String budgetInfo;
    private BudGetSettingEntity budGetSettingEntity;
    // expirationTime is the date chosen records are compared with in checkDate and
    // getOverDateExpense; blank or "0" turns that check off. deadlineDateTime, when set, replaces
    // the current month as the reference in checkOverduePeriod.
    private String expirationTime, deadlineDateTime;
    // projbudinfo, projbuddata and overlimit are filled by dealJudge from the limit reply when its
    // type is 0, and saved with the main table.
    private String projbudinfo;
    private String projbuddata;
    private String overlimit;
    // When 1, submit and direct close stop at the first chosen record whose getIsIntegrity is 1.
    private int isDataIntegrity;//提交表单之前，费用明细需完整
    /**
     * 费用金额分摊人明细，费用本位币金额等于分摊明细金额之和
     */
    private int isSameShareAMT;
    /**
     * 是否启用单据有效期
     */
    private int isLimitExpirationTime;
    // Value 1 turns on the check in isConsistentAmount against the payee detail total.
    private int isConsistentAmount;//提交表单之前，应付金额(收款明细金额汇总)应该与实际支出金额一致
    /*
     * pageType      11 首次申请， 22 被驳回修改， 33 待办查看， 44 申请记录
     * */
    private int pageType;
    // Sent with saving, submitting and most checks. For pageType 33 it also fetches the approval
    // history.
    private int taskId = 0;  //待办
    // For pageTypes 33 and 44 getProcId replaces it with the server's value before the form is
    // read.
    private int procId = 0;  //申请记录
    // True when the server shows the approval mode field itself. In that case claim type changes
    // no longer show, hide or require the approver.
    private boolean approvalShow = false;
    // From the loaded form. 0 hides direct close; 2 requires the amount to be unchanged and 3
    // requires it not to have grown, as tested in isDirect.
    private int directType;
    /***0 正常设置*1:设置所有任务权限 - 项目可以设置所有项目包括当前没有项目权限的项目;2:显示所有项目,但只能设置当前有权限的项目**/
    private int isHasShowAllProject;
    // Taken from the extras, then replaced by the value in the loaded form, which also sets the
    // screen title.
    private String flowGuid;
    // Sent with saving, submitting and several checks, and passed to the import screen.
    private static String flowCode = "F0003";//日常费用报销
    // Set from getIsNeedAdvance in the loaded form; together with hasAdvance it makes a linked
    // loan required before submitting.
    private boolean isNeedAdvance;//是否预借费用单

    // Views whose field is marked as required
    private List<View> viewList = new ArrayList<>();
    // Receives the first handler id and the job title code in initDefultData.
    private SaveHelperEntity saveHelperEntity = new SaveHelperEntity();//保存辅助主表实体类,
    // Holds the chosen first approver's id, name and photo. It is read when saving and when the
    // approver chooser is reopened to show the current choice.
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();//保存需要的字段
    // Id 0 until a type is loaded or chosen. Its getSetApprover decides whether mapprover shows
    // when the server does not control the approver field.
    private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity(); //索赔类型
    //选择的报销明细
    private List<ExpenseRecordEntity> chooseEntities;
    private List<AdvanceFormsEntity> adformentities;//借款单
    // Keys for the Sa_DailyExpense main table. getFromMainDate resolves them one by one through
    // getValuesFromKey, in this order, and a key it does not handle yields null.
    private final String[] fieldNames = new String[]{
            "ClaimTypeId", "ClaimType", "reason", "numberofdocuments", "totalamount", "CapitalizedAmount",
            "AdvanceNumber", "AdvanceInfo", "loanamount", "OriginalActualAmount", "actualamount", "NoInvAmount",
            "remark", "Attachments",
            "firsthandleruserid", "firsthandlerusername",
            "twohandleruserid", "twohandlerusername", "requestoraccount", "companyid",
            "reserved1", "reserved2", "reserved3", "reserved4", "reserved5",
            "reserved6", "reserved7", "reserved8", "reserved9", "reserved10",
            "BudgetInfo", "ProjId", "BnfId", "BnfName", "ProjName", "ProjMgrUserId",
            "ProjMgr", "ClientId", "ClientName", "SupplierId", "SupplierName",
            "Payee", "RoutingNumber", "SwiftCode", "BankAccount",
            "projbudinfo", "projbuddata", "overlimit",
            "FeeAppNumber", "EntertainAppNumber", "EntertainAppInfo", "VehicleSvcAppNumber", "VehicleSvcAppInfo", "EstimatedAmount",
            "OverBudReason", "FeeAppInfo",
            "IsOverBud","IsOverStd"};
    // Set to 1 by dealJudge when any over-limit part comes back in a type 0 reply, and sent as
    // IsOverBud.
    private int isOverBud = 0;
    // Set from the getIsNeedAdvance reply, where "1" means true; it is refreshed after loading and
    // after an applicant change.
    private boolean hasAdvance = false;
    // Bank details gathered from the loaded form, the payee chooser (request 24) or the clearing
    // bank chooser (request 30). getFromMainDate reads the bank codes, province and city from
    // here.
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();
    // shareProjIds, shareProjMgrIds and shareDeptIds are comma-joined id strings built in
    // getExpenseShareInfo; getFromMainDate passes them through StringUtil.distinct when saving.
    private String shareProjIds = "";//项目IDs
    private String shareProjMgrIds = "";//项目经理userIDs
    private String shareDeptIds = "";//分摊部门IDs
    // The expense code, type and category strings are rebuilt from chooseEntities in
    // getExpenseShareInfo each time it runs.
    private String expenseCodes = "";//费用编号
    private String expenseTypes = "";//费用类型
    private String expenseCatCodes = "";//费用类别编号
    private String expenseCats = "";//费用类别
    // The three cost-share approver levels come from getCostShareApprovalIds, which is called only
    // when share rows exist; otherwise they stay empty.
    private String costShareApproval1 = "";//分摊签核人
    private String costShareApproval2 = "";
    private String costShareApproval3 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Extras are read before super.onCreate, so pageType, taskId, procId and flowGuid are
        // already set for any setup that super.onCreate triggers; initView reads pageType.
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
        return this.getLocalClassName();
    }

    @Override
    public void initView() {

        setContentViewMy(R.layout.activity_daily_expenses);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        mListView = (ListView) findViewById(R.id.lv_costlist);

        mAmount = (TitleTextView) findViewById(R.id.ttv_expense_amount);
        mAmountInfo = (TitleTextView) findViewById(R.id.ttv_expense_info);
        setDrawRight(true);
        mReason = (VoiceEditText) findViewById(R.id.tet_expenses_reason);
        if (CompanyUtil.JinShengYang()) {//报销理由限制字符数
            mReason.getInput().getContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }
        mLoanForm = (TitleListView) findViewById(R.id.tlv_travel_application);
        mBorrowAmount = (TitleTextView) findViewById(R.id.ttv_less_borrowing);
        mRealAmount = (TitleTextView) findViewById(R.id.ttv_amount_payable);
        mOriginalActualAmount = (TitleTextView) findViewById(R.id.ttv_amount_OriginalActual);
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
        // The rate field and the converted amount field get separate EditInputFilter limits:
        // 9999.99999 with 5 for the rate and 999999999.99 with 2 for the amount.
        InputFilter[] filters = {new EditInputFilter(9999.99999, 5)};
        ttvExchangeRate.getContent().setFilters(filters);
        InputFilter[] filters1 = {new EditInputFilter(999999999.99, 2)};
        ttvExchangeRateAmount.getContent().setFilters(filters1);

        // Under this CompanyUtil check both exchange fields get setContentEnable("1").
        if (CompanyUtil.KeXing()) {
            ttvExchangeRate.setContentEnable("1");
            ttvExchangeRateAmount.setContentEnable("1");
        }

        // On a review page the user cannot save a draft; the approval history list is loaded at
        // once so it is there when the form appears.
        if (pageType == 33) {
            save.setVisibility(View.GONE);
            getProcList();
        }
        if (pageType == 44) {

            save.setVisibility(View.GONE);

        }

    }

    // Enables all three action buttons again. Failure branches call it so the user can retry after
    // fixing the problem.
    private void setCommitAbled() {
        direct.setEnabled(true);
        save.setEnabled(true);
        commit.setEnabled(true);
    }

    // Disables all three action buttons at the start of an attempt, so a second tap cannot start
    // another request chain while callbacks are still pending.
    private void setCommitUnabled() {
        direct.setEnabled(false);
        save.setEnabled(false);
        commit.setEnabled(false);
    }

    @Override
    public void initData() {
        item_client = new ClientEntity.ClientMain();
        erEntities = new ArrayList<>();
        chooseEntities = new ArrayList<ExpenseRecordEntity>();
        tfEntities = new ArrayList<>();
        item_tfForm = new TravelFormsEntity();
        pjsEntities = new ArrayList<>();
        item_projs = new ProjsEntity();
        adapter = new TravelExpenseRecordsAdapter(this, erEntities);
        mListView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);
        ttvCurrency.setOnClickListener(this);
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
        tlvRelationForm.setOnClickListener(this);
        tlvFeeform.setOnClickListener(this);
        tlvEntertain.setOnClickListener(this);
        tlvVehicle.setOnClickListener(this);
        ttvBnf.setOnClickListener(this);
        ttvCc.setOnClickListener(this);
        tlvStaffOut.setOnClickListener(this);
        tlvPurchase.setOnClickListener(this);
        tlvSpecialRequirement.setOnClickListener(this);
        tlvEmployeeTraining.setOnClickListener(this);
        ttvMainPayee.setOnClickListener(this);
        tlvCar.setOnClickListener(this);
        ttvIsDeptBearExps.setOnClickListener(this);
        ttvBankName.setOnClickListener(this);
        // Each voice button uses its own request code, so onActivityResult appends the recognized
        // text to the right field: 16 remark, 17 over-budget reason, 18 reason.
        mVioceEt.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
        vetOverreason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });
        mReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 18);
            }
        });
        ttvExchangeRate.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged: " + s.toString());
                // A zero rate takes the multiply branch, which avoids dividing by zero and gives
                // 0.
                if (StringUtil.isZero(s.toString()) || CompanyUtil.KeXing1()) {//汇率为零或特定公司：按乘法计算
                    String money = BigDecimalUtil.multiply(mAmount.getText(), s.toString());
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(money));
                } else {//正常处理
                    String money = BigDecimalUtil.divide(mAmount.getText(), s.toString(), 2);
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(money));
                }
            }
        });
        adapter.setOnCheckListener(new TravelExpenseRecordsAdapter.OnCheckListener() {
            @Override
            public void onCheckList(int position, ImageView iv, ExpenseRecordEntity item, boolean isCheck) {
                /*重新设置checked 的值 */
                if (isCheck) {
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


        /*查看明细*/
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the record in the expense editor for editing (ACTION 2). The record is
                // kept in item_choose so the result with request 11 can take its place.
                ExpenseRecordEntity ere = adapter.getItem(position);
                item_choose = ere;
                Bundle bundle = new Bundle();
                bundle.putInt("ACTION", 2);
                bundle.putInt("COSTTYPE", 2);
                bundle.putInt("FROMTYPE", 12);
                bundle.putInt("ID", ere.getId());
                // The cost center id is passed only when isHasShowAllProject is 1; otherwise 0 is
                // sent.
                bundle.putInt("COSTCENTERID", isHasShowAllProject == 1 ? fuivData.getCostCenterId() : 0);
                bundle.putString("TASKID", "" + taskId);
                startActivityForResult(NewExpenseActivity.class, bundle, 11);

            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                CommonDialog mDialog = new CommonDialog(DailyExpenseActivity.this, null,
                        getString(R.string.delete_message), getString(R.string.cancel),
                        getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        if (erEntities.get(position).isChecked()) {
                            chooseEntities.remove(erEntities.get(position));
                        }
                        erEntities.remove(position);
                        adapter.notifyDataSetChanged();
                        // The list height is recalculated after each change in size.
                        ListViewHeightUtils.setListViewHeight(mListView);
                        setAmount();
                    }
                });
                mDialog.show();
                return true;
            }
        });
        mapprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity operatorUser = new OperatorUserEntity();
                operatorUser.setRequestor(saveHelp.getFirstHandlerUserName());
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())) {
                    operatorUser.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", operatorUser);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 3);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, 5);

            }
        });

        procList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });

        /*
          点击 付款方式 期初值对应的账户信息
         */
        dmvDetails.setOnItemClickListener(new DetailsMainView.OnItemClickListener() {
            @Override
            public void setViewOnClick(TitleTextView view, String itemMark, int viewLocation) {
                if (itemMark.equals("Payee")) {
                    ttvPayee = view;
                    UserBankChooseActivity.launchForResult(DailyExpenseActivity.this, ttvPayee.getText(), 24);
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            // --------------------综合头begin
            case R.id.btn_save:// 保存
                // Guards against double taps that would start two chains.
                if (ClickUtil.isFastClick())
                    return;
                setCommitUnabled();
                showProgress();
                formRule(0);
                break;
            // Submit checks in this order: linked loan when needed, required fields, at least one
            // chosen record, currency consistency, record completeness, payee total, dates,
            // attachment rules and cost share total. Then the server chain runs with type 1.
            case R.id.btn_commit:
                if (ClickUtil.isFastClick())
                    return;
                setCommitUnabled();
                // A loan link is required only when the flow needs one (isNeedAdvance) and
                // getIsNeedAdvance replied "1" for the applicant (hasAdvance).
                if (isNeedAdvance && hasAdvance && StringUtil.isBlank(mLoanForm.getText())) {
                    setCommitAbled();
                    TostUtil.show(getString(R.string.jiekuanweihuanqingxuyaoguanlianjiekuandan));
                    return;
                }
                if (checkNullView(viewList)) {
                    if (chooseEntities.size() == 0) {
                        setCommitAbled();
                        TostUtil.show(getString(R.string.costrecords_nonull));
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

                    // checkDate is called only when expirationTime is not blank, because it calls
                    // equals on that value; with a blank expirationTime the overdue check is
                    // skipped too.
                    if (!StringUtil.isBlank(expirationTime)) {
                        if (!checkDate()) {
                            setCommitAbled();
                            return;
                        }
                    }

                    if (!checkFormRules()) {
                        setCommitAbled();
                        return;
                    }

                    // Example: shares totalling 90.00 against an mAmount of 100.00 block the
                    // submit. An empty share list, a hidden share view or isSameShareAMT other
                    // than 0 skips the comparison.
                    if( csvDetails.getVisibility() == View.VISIBLE &&
                            isSameShareAMT == 0 &&
                            !StringUtil.isBlank(csvDetails.getTotalAmount()) &&
                            BigDecimalUtil.compareTo(csvDetails.getTotalAmount(),mAmount.getText()) != 0 &&
                            csvDetails.getListData().size() > 0 ){
                        setCommitAbled();
                        TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
                        return;
                    }
                    // Under this CompanyUtil check the department, cost center and project link is
                    // first checked on the server, and formRule(1) runs only if that reply is
                    // "true".
                    if (CompanyUtil.isGeLaMo()) {
                        isCompanyCostCenter();
                    }else {
                        formRule(1);
                    }

                } else {
                    setCommitAbled();
                }
                break;
            // Direct close runs the same checks as submit, but isDirect must also accept the
            // amount change, and the chain runs as formRule(2).
            case R.id.btn_direct:
                // 直接结案
                if (ClickUtil.isFastClick())
                    return;
                setCommitUnabled();
                if (isNeedAdvance && hasAdvance && StringUtil.isBlank(mLoanForm.getText())) {
                    setCommitAbled();
                    TostUtil.show(getString(R.string.jiekuanweihuanqingxuyaoguanlianjiekuandan));
                    return;
                }
                if (checkNullView(viewList)) {
                    if (isDirect()) {
                        if (chooseEntities.size() == 0) {
                            setCommitAbled();
                            TostUtil.show(getString(R.string.costrecords_nonull));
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

                        if (!StringUtil.isBlank(expirationTime)) {
                            if (!checkDate()) {
                                setCommitAbled();
                                return;
                            }
                        }

                        if (!checkFormRules()) {
                            setCommitAbled();
                            return;
                        }

                        if( csvDetails.getVisibility() == View.VISIBLE &&
                                isSameShareAMT == 0 &&
                                !StringUtil.isBlank(csvDetails.getTotalAmount()) &&
                                BigDecimalUtil.compareTo(csvDetails.getTotalAmount(),mAmount.getText()) != 0 &&
                                csvDetails.getListData().size() > 0 ){
                            setCommitAbled();
                            TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
                            return;
                        }

                        formRule(2);
                    } else {
                        setCommitAbled();
                        TostUtil.show(getString(R.string.ninxiugailejineqingchongxintijiao));
                    }
                } else {
                    setCommitAbled();
                }
                break;

            // -------------------部分选择器
            case R.id.ttv_projectname:
                // Under this CompanyUtil check the project chooser is filtered by the business
                // department. The choice comes back as request 3.
                if (CompanyUtil.KeXing1()) {
                    ProjectChooseActivity.launchForResultByDept(this, item_projs.getId(), fuivData.getBusDeptId(), 3);
                } else {
                    ProjectChooseActivity.launchForResult(this, item_projs.getId(), 3);
                }
                break;
            case R.id.ttv_typeclass:
                // 报销类型
                if (formRuleEntity == null) formRuleEntity = new FormRuleEntity();
                // Opens the claim types from the form rule with the current id; the choice comes
                // back as request 12.
                ClaimTypeChooseActivity.launchForResult(this,
                        claimTypeEntity.getId() + "",
                        formRuleEntity.getClaimTypeList(), 12);
                break;
            case R.id.ttv_client:
                // The current client id is passed along; the choice comes back as request 7.
                ClientChooseActivity.launchForResult(this,
                        item_client.getId() + "", 7);
                break;
            case R.id.ttv_bnf:// 收款人
                // Multi-choice officer picker for the beneficiary; the result comes back as
                // request 9.
                bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 14);
                bundle.putParcelableArrayList(
                        "CHOOSE_OFFICERS", null);
                startActivityForResult(OfficerChooseActivity.class, bundle, 9);
                break;
            case R.id.ttv_cc:// 抄送人
                // Same picker for cc users, with a different title key; the result comes back as
                // request 15.
                bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 10);
                bundle.putParcelableArrayList(
                        "CHOOSE_OFFICERS", null);
                startActivityForResult(OfficerChooseActivity.class, bundle, 15);
                break;
            case R.id.ttv_expense_info:
                // 展开/收起费用信息
                if (mLLAmount.getVisibility() == View.VISIBLE) {
                    mLLAmount.setVisibility(View.GONE);
                    setDrawRight(false);
                } else {
                    mLLAmount.setVisibility(View.VISIBLE);
                    setDrawRight(true);
                }
                break;

            case R.id.tv_addexpense:
                // 新增费用记录
                bundle = new Bundle();
                // New record (ACTION 1) for the current requestor. The cost center id is passed
                // only when isHasShowAllProject is 1, and the result comes back as request 10.
                bundle.putInt("ACTION", 1);
                bundle.putInt("FROMTYPE", 2);
                bundle.putInt("COSTTYPE", 2);
                bundle.putString("USERID", fuivData.getRequestorUserId());
                bundle.putString("USER", fuivData.getApplicationName());
                bundle.putInt("COSTCENTERID", isHasShowAllProject == 1 ?
                        fuivData.getCostCenterId() : 0);
                startActivityForResult(NewExpenseActivity.class, bundle, 10);
                break;
            case R.id.tv_import_expense:
                // Passes flowCode, the ids of the records already listed and the requestor and
                // company; the imported records come back as request 28.
                ImportExpenseActivity.launchForResult(this, flowCode,
                        IdNameUtil.getExpenseId(erEntities),
                        fuivData.getRequestorUserId(), "", Application
                                .getApplication().getUserInfoEntity()
                                .getCompanyId(), 28);
                break;
            // No request code is passed here. getOtherForms is the subscriber that fills this
            // field from a posted List<FormEntity>.
            case R.id.tlv_relation_form:
                // 关联其他申请单
                OtherFormChooseActivity.launch(this, "");
                break;
            case R.id.tv_selectall:
                // Toggles every row. When selecting all, chooseEntities is rebuilt from erEntities
                // so its order matches the list, and setAmount then recomputes the totals.
                if (mSelectAll.isSelected()) {
                    for (ExpenseRecordEntity item1 : erEntities) {
                        item1.setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                    mSelectAll.setSelected(false);
                    chooseEntities.clear();
                }else{
                    for (ExpenseRecordEntity item1 : erEntities) {
                        item1.setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                    mSelectAll.setSelected(true);
                    chooseEntities.clear();
                    chooseEntities.addAll(erEntities);
                }
                setAmount();
                break;
            case R.id.ttv_currency:// 货币
                // A currency with a blank rate gets "1.0000" written into its entry before
                // display. The code goes to reserve1 and the rate to ttvExchangeRate, which the
                // watcher and setAmount read.
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                CurrencyInfoEntity entity = currencyList.get(options1);
                                if (StringUtil.isBlank(entity.getExchangeRate())) {
                                    entity.setExchangeRate("1.0000");
                                }
                                ttvCurrency.setText(entity.getCurrency());
                                ttvCurrency.setReserve1(entity.getCurrencyCode());
                                ttvExchangeRate.setText(entity.getExchangeRate());
                            }
                        }).setTitleText(ttvCurrency.getTitle()).build();

                //选项1
                List<String> item = new ArrayList<>();
                for (CurrencyInfoEntity entity : currencyList) {
                    item.add(entity.getCurrency());
                }

                pvOptions.setPicker(item, null, null);
                pvOptions.show();
                break;

            case R.id.ttv_isDeptBearExps:
                //是否部门承担费用
                List<String> dataSource = new ArrayList<>();
                dataSource.add(getString(R.string.yes));
                dataSource.add(getString(R.string.no));
                OptionsPickerView pvOptions1 = new OptionsPickerView.Builder(this,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                ttvIsDeptBearExps.setText(dataSource.get(options1));
                            }
                        }).setTitleText(ttvIsDeptBearExps.getTitle()).build();

                pvOptions1.setPicker(dataSource, null, null);
                pvOptions1.show();
                break;

            // ----------------结算方式begin
            case R.id.ttv_main_payee:// 主要收款人
                // The main payee view becomes ttvPayee, so the result with request 24 fills the
                // main payee and bank fields.
                ttvPayee = ttvMainPayee;
                UserBankChooseActivity.launchForResult(this, ttvPayee.getText(), 24);
                break;
            case R.id.ttv_bank_name:
                // The chosen bank comes back as request 30 and replaces bankInfoEntity as a whole.
                ClearingBankActivity.launchForResult(this, 30);
                break;
            case R.id.tlv_staff_out:
                // Each linked-application chooser gets the current reserve1 ids and the requestor
                // id. Results come back as 20 to 25, 8, 13 and 14, matching the cases in
                // onActivityResult.
                StaffOutChooseActivity.launchForResult(this, tlvStaffOut.getReserve1(),
                        2, 0, fuivData.getRequestorUserId(), 20);
                break;
            case R.id.tlv_purchase:
                PurchaseChooseActivity.launchForResult(this, tlvPurchase.getReserve1(),
                        2, 0, fuivData.getRequestorUserId(), 21);
                break;
            case R.id.tlv_special_requirement:
                SpecialRequirementChooseActivity.launchForResult(this,
                        tlvSpecialRequirement.getReserve1(), 2, 0,
                        fuivData.getRequestorUserId2(), 22);
                break;
            case R.id.tlv_employee_training:
                EmployeeTrainChooseActivity.launchForResult(this,
                        tlvEmployeeTraining.getReserve1(), 2, 0,
                        fuivData.getRequestorUserId(), 23);
                break;
            case R.id.tlv_feeform:
                FeeChooseActivity.launchForResult(this, tlvFeeform.getReserve1(),
                        2, 0, fuivData.getRequestorUserId(), 8);
                break;
            case R.id.tlv_entertain:
                // The flow codes "F0023" and "F0024" choose which application list this shared
                // chooser shows, and getOtherFlowCode returns the same codes.
                EntertainVehicleChooseActivity.launchForResult(this,
                        2, 0, "F0023",
                        StringUtil.getIntString(tlvEntertain.getReserve1()),
                        fuivData.getRequestorUserId(),
                        13);
                break;

            case R.id.tlv_vehicle:
                EntertainVehicleChooseActivity.launchForResult(this,
                        2, 0, "F0024",
                        StringUtil.getIntString(tlvVehicle.getReserve1()),
                        fuivData.getRequestorUserId(),
                        14);
                break;
            case R.id.tlv_car:
                VehicleFormChooseActivity.launchForResult(this,
                        tlvCar.getReserve1(), 2, 0, fuivData.getRequestorUserId(), 25);
                break;
            case R.id.ttv_supplier:
                // 选择供应商
                bundle = new Bundle();
                // A blank supplier id sends 0; the choice comes back as request 4.
                int id = StringUtil.isBlank(ttvSupplier.getReserve1()) ? 0 :
                        Integer.parseInt(ttvSupplier.getReserve1());
                bundle.putInt("ID", id);
                startActivityForResult(SupplierChooseActivity.class, bundle, 4);
                break;
            // Opens the loan chooser with the current loan task ids; the choice comes back as
            // request 1.
            case R.id.tlv_travel_application:
                // 关联借款申请单
                AdvanceChooseActivity.launchForResult(this,
                        mLoanForm.getReserve1(), 2, 2,
                        fuivData.getRequestorUserId(), 1);
                break;
            default:
                break;
        }
    }

    // 校验部门、费用中心与项目是否已关联
    private void isCompanyCostCenter(){
        // Only a literal "true" reply continues to formRule(1); any other reply is shown to the
        // user as the message and the buttons are enabled again.
        NetAPI.isCompanyCostCenter(fuivData.getBranchId(), fuivData.getCostCenterId(),
                item_projs.getId(), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (data.equals("true")) {
                            formRule(1);
                        } else {
                            setCommitAbled();
                            TostUtil.show(data);
                        }
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        setCommitAbled();
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
    }

    // Applies visibility, title, hint and starting value for each field the server lists. Fields
    // with a blank name are skipped and names not in the switch are ignored. Paired fields split
    // the work: the Number case sets visibility and reserve1, the Info case only the text.
    public void initshowView() {
        for (ViewInfoEntity vie : mainFld) {
            if (!StringUtil.getInstance().isNullStr(vie.getFieldName())) {//编码为空的不处理
                switch (vie.getFieldName()) {
                    case "ClaimType":            //申报类型
                        setViewShow(vie, ttvTypeclass);
                        setViewHintAndTitle(vie, ttvTypeclass);
                        // The claim type name is stored here; its id arrives in a separate
                        // ClaimTypeId entry.
                        claimTypeEntity.setClaimType(vie.getFieldValue());
                        break;
                    case "ClaimTypeId":            //申报类型id
                        // The id is parsed only when not blank, so an empty value keeps the
                        // current id.
                        if (!StringUtil.isBlank(vie.getFieldValue()))
                            claimTypeEntity.setId(Integer.parseInt(vie.getFieldValue()));
                        break;
                    case "Reason":            //事由
                        setViewShow(vie, mReason);
                        setViewHintAndTitle(vie, mReason);
                        break;
                    case "ProjId":            //项目
                        setViewShow(vie, mProject);
                        setViewHintAndTitle(vie, mProject);
                        break;
                    case "FeeAppNumber":            //关联费用申请单
                        setViewShow(vie, tlvFeeform);
                        setViewHintAndTitle(vie, tlvFeeform);
                        tlvFeeform.setReserve1(vie.getFieldValue());
                        break;
                    case "EntertainAppNumber":            //关联招待费申请单
                        setViewShow(vie, tlvEntertain);
                        setViewHintAndTitle(vie, tlvEntertain);
                        tlvEntertain.setReserve1(vie.getFieldValue());
                        break;
                    case "EntertainAppInfo":            //关联的招待费申请单信息
                        tlvEntertain.setText(vie.getFieldValue());
                        break;
                    case "VehicleSvcAppNumber":            //关联车辆申请单
                        setViewShow(vie, tlvVehicle);
                        setViewHintAndTitle(vie, tlvVehicle);
                        tlvVehicle.setReserve1(vie.getFieldValue());
                        break;
                    case "VehicleSvcAppInfo":            //关联车辆申请单信息
                        tlvVehicle.setText(vie.getFieldValue());
                        break;
                    case "EstimatedAmount":            //预估金额
                        setViewShow(vie, ttvEsamount);
                        setViewHintAndTitle(vie, ttvEsamount);
                        break;
                    case "OverBudReason":            //超预算原因
                        setViewShow(vie, vetOverreason);
                        setViewHintAndTitle(vie, vetOverreason);
                        break;
                    case "RelationFormInfo":            //关联单号
                        setViewShow(vie, tlvRelationForm);
                        setViewHintAndTitle(vie, tlvRelationForm);
                        break;
                    case "RelationFormTaskIds":            //关联单号TaskIds
                        tlvRelationForm.setReserve1(vie.getFieldValue());
                        break;
                    case "RelationFormFlowCodes":            //关联单号FlowCodes
                        tlvRelationForm.setReserve2(vie.getFieldValue());
                        break;
                    case "StaffOutNumber":            //关联外出申请单
                        setViewShow(vie, tlvStaffOut);
                        setViewHintAndTitle(vie, tlvStaffOut);
                        tlvStaffOut.setReserve1(vie.getFieldValue());
                        break;
                    case "StaffOutInfo":            //关联的外出申请单信息
                        tlvStaffOut.setText(vie.getFieldValue());
                        break;
                    case "VehicleNumber":            //关联用车申请单
                        setViewShow(vie, tlvCar);
                        setViewHintAndTitle(vie, tlvCar);
                        tlvCar.setReserve1(vie.getFieldValue());
                        break;
                    case "VehicleInfo":            //关联的用车申请单信息
                        tlvCar.setText(vie.getFieldValue());
                        break;
                    case "PurchaseNumber":            //关联采购申请单
                        setViewShow(vie, tlvPurchase);
                        setViewHintAndTitle(vie, tlvPurchase);
                        tlvPurchase.setReserve1(vie.getFieldValue());
                        break;
                    case "PurchaseInfo":            //关联的采购申请单信息
                        tlvPurchase.setText(vie.getFieldValue());
                        break;
                    case "SpecialRequirementsNumber":            //关联特殊需求申请单
                        setViewShow(vie, tlvSpecialRequirement);
                        setViewHintAndTitle(vie, tlvSpecialRequirement);
                        tlvSpecialRequirement.setReserve1(vie.getFieldValue());
                        break;
                    case "SpecialRequirementsInfo":            //关联特殊需求申请单信息
                        tlvSpecialRequirement.setText(vie.getFieldValue());
                        break;
                    case "EmployeeTrainingNumber":            //关联员工培训申请单
                        setViewShow(vie, tlvEmployeeTraining);
                        setViewHintAndTitle(vie, tlvEmployeeTraining);
                        tlvEmployeeTraining.setReserve1(vie.getFieldValue());
                        break;
                    case "EmployeeTrainingInfo":            //关联 员工培训申请单信息
                        tlvEmployeeTraining.setText(vie.getFieldValue());
                        break;
                    case "AdvanceNumber":            //差旅预支申请
                        setViewShow(vie, mLoanForm);
                        setViewHintAndTitle(vie, mLoanForm);
                        mLoanForm.setReserve1(vie.getFieldValue());
                        break;
                    case "TotalAmount":            //费用金额 汇总
                        setViewShow(vie, mAmount);
                        setViewHintAndTitle(vie, mAmount);
                        break;
                    case "CapitalizedAmount":            //大写
                        setViewShow(vie, ttvCapAmount);
                        setViewHintAndTitle(vie, ttvCapAmount);

                        break;
                    case "LoanAmount":            //申请借款金额
                        setViewShow(vie, mBorrowAmount);
                        setViewHintAndTitle(vie, mBorrowAmount);
                        break;
                    case "OriginalActualAmount":            //需冲欠款
                        setViewShow(vie, mOriginalActualAmount);
                        setViewHintAndTitle(vie, mOriginalActualAmount);
                        break;
                    case "ActualAmount":            //实际报销金额
                        setViewShow(vie, mRealAmount);
                        setViewHintAndTitle(vie, mRealAmount);
                        break;
                    case "NoInvAmount": //无票金额
                        setViewShow(vie, tetNoinvoiceAmount);
                        setViewHintAndTitle(vie, tetNoinvoiceAmount);
                        break;
                    case "CurrencyCode": //币种编码
                        setViewShow(vie, ttvCurrency);
                        setViewHintAndTitle(vie, ttvCurrency);
                        ttvCurrency.setReserve1(vie.getFieldValue());
                        break;
                    case "Currency": //币种
                        ttvCurrency.setText(vie.getFieldValue());
                        break;
                    case "ExchangeRate": //汇率
                        setViewShow(vie, ttvExchangeRate);
                        setViewHintAndTitle(vie, ttvExchangeRate);
                        ttvExchangeRate.setText(vie.getFieldValue());
                        break;
                    case "ExchangeRateAmount": //汇率金额
                        setViewShow(vie, ttvExchangeRateAmount);
                        setViewHintAndTitle(vie, ttvExchangeRateAmount);
                        ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(vie.getFieldValue()));
                        break;
                    case "InvLoanAmount": //借款金额
                        setViewShow(vie, ttvInvLoanAmount);
                        setViewHintAndTitle(vie, ttvInvLoanAmount);
                        break;
                    case "InvTotalAmount": //汇总金额
                        setViewShow(vie, ttvInvTotalAmount);
                        setViewHintAndTitle(vie, ttvInvTotalAmount);
                        break;
                    case "InvActualAmount": //报销金额
                        setViewShow(vie, ttvInvActualAmount);
                        setViewHintAndTitle(vie, ttvInvActualAmount);
                        break;
                    case "NumberOfDocuments":            //单据张数
                        setViewShow(vie, mDocNum);
                        setViewHintAndTitle(vie, mDocNum);
                        break;
                    case "IsDeptBearExps":            //是否部门承担
                        setViewShow(vie, ttvIsDeptBearExps);
                        setViewHintAndTitle(vie, ttvIsDeptBearExps);
                        // A shown field maps "0" to no and anything else to yes. A hidden field is
                        // forced to yes, so getFromMainDate then saves 1 for it.
                        if (vie.getIsShow() == 1) {
                            if ("0".equals(vie.getFieldValue())) {
                                ttvIsDeptBearExps.setText(getString(R.string.no));
                            } else ttvIsDeptBearExps.setText(getString(R.string.yes));
                        } else {
                            ttvIsDeptBearExps.setText(getString(R.string.yes));
                        }

                        break;
                    case "Remark":            //费用说明
                        setViewShow(vie, mVioceEt);
                        setViewHintAndTitle(vie, mVioceEt);
                        break;
                    case "Attachments":            //相关证明附件
                        setViewShow(vie, ppfvView);
                        setViewHintAndTitle(vie, ppfvView);
                        // The attachment view takes its title from the description and its
                        // starting files from the field value.
                        ppfvView.setTitle(vie.getDescription());
                        ppfvView.setData(vie.getFieldValue());

                        break;
                    case "FirstHandlerPhotoGraph":            //审批流头像
                        if (!StringUtil.isBlank(vie.getFieldValue())) {
                            saveHelp.setFirstHandlerPhotoGraph(vie.getFieldValue());
                        }
                        mapprover.setApproverHead(vie);
                        break;
                    case "FirstHandlerGender":            //审批流性别
                        mapprover.setGender(vie);
                        break;
                    case "FirstHandlerUserId":            //审批流Id
                        if (!StringUtil.getInstance().isNullStr(vie.getFieldValue())) {
                            saveHelp.setFirstHandlerUserId(vie.getFieldValue());
                        }
                        break;
                    case "FirstHandlerUserName":            //审批流Name
                        if (!StringUtil.isBlank(vie.getFieldValue())) {
                            saveHelp.setFirstHandlerUserName(vie.getFieldValue());
                            mapprover.setApproverName(vie.getFieldValue());
                        }
                        break;
                    case "ApprovalMode"://审批方式编码
                        setViewShow(vie, mapprover);
                        setViewHintAndTitle(vie, mapprover);
                        // When the server shows this field itself, claim type changes stop
                        // toggling the approver.
                        approvalShow = (vie.getIsShow() == 1) ? true : false;
                        break;
                    case "CcUsersName": //抄送人
                        setViewShow(vie, ttvCc);
                        setViewHintAndTitle(vie, ttvCc);
                        break;
                    case "CcUsersId":
                        ttvCc.setReserve1(vie.getFieldValue());

                        break;

                    case "ClientId": //客户
                        setViewShow(vie, ttvClient);
                        setViewHintAndTitle(vie, ttvClient);
                        break;
                    case "BnfId": //受益人
                        setViewShow(vie, ttvBnf);
                        setViewHintAndTitle(vie, ttvBnf);
                        ttvBnf.setReserve1(vie.getFieldValue());
                        break;
                    case "BnfName": //受益人
                        ttvBnf.setText(vie.getFieldValue());
                        break;
                    case "SupplierId": //供应商
                        setViewShow(vie, ttvSupplier);
                        setViewHintAndTitle(vie, ttvSupplier);
                        ttvSupplier.setReserve1(vie.getFieldValue());
                        break;
                    case "SupplierName": //供应商
                        ttvSupplier.setText(vie.getFieldValue());
                        break;

                    case "SupplierBankAccount": //供应商银行账户
                        setViewShow(vie, tetSupplierBankAccount);
                        setViewHintAndTitle(vie, tetSupplierBankAccount);
                        break;
                    case "SupplierBankName": //供应商银行名称
                        setViewShow(vie, tetSupplierBankName);
                        setViewHintAndTitle(vie, tetSupplierBankName);
                        break;
                    case "Payee": //收款人
                        setViewShow(vie, ttvMainPayee);
                        setViewHintAndTitle(vie, ttvMainPayee);
                        break;
                    case "BankAccount": //银行账户
                        setViewShow(vie, tetBankAccount);
                        setViewHintAndTitle(vie, tetBankAccount);
                        // Under this CompanyUtil check the bank account input cannot be edited by
                        // hand.
                        if (CompanyUtil.JinShengYang()) {
                            tetBankAccount.getContent().setEnabled(false);
                        }
                        break;
                    case "BankName": //开户银行
                        setViewShow(vie, ttvClearingBank);
                        setViewHintAndTitle(vie, ttvClearingBank);
                        bankInfoEntity.setClearingBank(vie.getFieldValue());
                        break;
                    case "BankNo": //联行号
                        bankInfoEntity.setClearingBankNo(vie.getFieldValue());
                        break;
                    case "BankCode": //开户银行编码
                        bankInfoEntity.setClearingBankCode(vie.getFieldValue());
                        break;
                    case "BankCity": //开户地
                        setViewShow(vie, ttvProvince);
                        setViewHintAndTitle(vie, ttvProvince);
                        bankInfoEntity.setCityName(vie.getFieldValue());
                        // BankCity and BankProvince both rebuild the same "province/city" text, so
                        // the display is right whichever entry arrives first.
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                        break;
                    case "RoutingNumber": //路由号
                        setViewShow(vie, ttvRoutingNumber);
                        setViewHintAndTitle(vie, ttvRoutingNumber);
                        bankInfoEntity.setRoutingNumber(vie.getFieldValue());
                        break;
                    case "SwiftCode": //银行SWIFT代码
                        setViewShow(vie, ttvSwiftCode);
                        setViewHintAndTitle(vie, ttvSwiftCode);
                        bankInfoEntity.setSwiftCode(vie.getFieldValue());
                        break;
                    case "BankProvinceCode": //开户省份编码
                        bankInfoEntity.setProvinceCode(vie.getFieldValue());
                        break;
                    case "BankProvince": //开户地
                        bankInfoEntity.setProvinceName(vie.getFieldValue());
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                        break;
                    case "BankCityCode": //开户城市编码
                        bankInfoEntity.setCityCode(vie.getFieldValue());
                        break;
                    case "BankOutlets": //分支行
                        setViewShow(vie, ttvBankName);
                        setViewHintAndTitle(vie, ttvBankName);
                        bankInfoEntity.setBankName(vie.getFieldValue());
                        break;
                    case "CNAPS": //联行号
                        bankInfoEntity.setBankNo(vie.getFieldValue());
                        break;
                    case "DepositBank": //开户银行
                        bankInfoEntity.setDepositBank(vie.getFieldValue());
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
                        // Every reserved key is handed to mReserved, which keeps its own views and
                        // values.
                        mReserved.setReserved(vie);
                        break;
                }
            }
        }
    }

	// isShow 0 hides the view and 1 shows it; any other value leaves the layout's visibility. Null
	// arguments do nothing.
	private void setViewShow(ViewInfoEntity viewInfoEntity,View view) {
		if(viewInfoEntity ==null || view ==null){
			return;
		}
		switch (viewInfoEntity.getIsShow()) {
			case 0:
				view.setVisibility(View.GONE);
				break;
			case 1:
				view.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	// A non-blank description becomes the title and a non-blank value the text. isRequired 1 adds
	// the view to viewList and appends the required marker to the hint; chooser types get
	// approve_required_choose and text types approve_required.
	private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity,View view){
		if(view instanceof TitleTextView){
			if(!StringUtil.isBlank(viewInfoEntity.getDescription())){
				((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
			}
			if(!StringUtil.isBlank(viewInfoEntity.getFieldValue())){
				((TitleTextView) view).setText(viewInfoEntity.getFieldValue());
			}
			if(viewInfoEntity.getIsRequired() == 0){
				if(!StringUtil.isBlank(viewInfoEntity.getTips())){
					((TitleTextView) view).setHint(viewInfoEntity.getTips());
				}
			}else if(viewInfoEntity.getIsRequired() == 1){
				viewList.add(view);
				if(!StringUtil.isBlank(viewInfoEntity.getTips())){
					((TitleTextView) view).setHint(viewInfoEntity.getTips()+getString(R.string.approve_required_choose));
				}else{
					((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
				}
			}
		}
		if(view instanceof TitleListView){
			if(!StringUtil.isBlank(viewInfoEntity.getDescription())){
				((TitleListView) view).setTitle(viewInfoEntity.getDescription());
			}
			if(!StringUtil.isBlank(viewInfoEntity.getFieldValue())){
				((TitleListView) view).setText(viewInfoEntity.getFieldValue());
			}
			if(viewInfoEntity.getIsRequired() == 0){
				if(!StringUtil.isBlank(viewInfoEntity.getTips())){
					((TitleListView) view).setHint(viewInfoEntity.getTips());
				}
			}else if(viewInfoEntity.getIsRequired() == 1){
				viewList.add(view);
				if(!StringUtil.isBlank(viewInfoEntity.getTips())){
					((TitleListView) view).setHint(viewInfoEntity.getTips()+getString(R.string.approve_required_choose));
				}else{
					((TitleListView) view).setHint(getString(R.string.approve_required_choose));
				}
			}
		}else if(view instanceof TitleEditText){
			if(!StringUtil.isBlank(viewInfoEntity.getDescription())){
				((TitleEditText) view).setTitle(viewInfoEntity.getDescription());
			}
			if(!StringUtil.isBlank(viewInfoEntity.getFieldValue())){
				((TitleEditText) view).setText(viewInfoEntity.getFieldValue());
			}
			if(viewInfoEntity.getIsRequired() == 0){
				if(!StringUtil.isBlank(viewInfoEntity.getTips())){
					((TitleEditText) view).setContentHint(viewInfoEntity.getTips());
				}
			}else if(viewInfoEntity.getIsRequired() == 1){
				viewList.add(view);
				if(!StringUtil.isBlank(viewInfoEntity.getTips())){
					((TitleEditText) view).setContentHint(viewInfoEntity.getTips()+getString(R.string.approve_required));
				}else{
					((TitleEditText) view).setContentHint(getString(R.string.approve_required));
				}
			}
		}else if(view instanceof TitleEditTextAmount){
			if(!StringUtil.isBlank(viewInfoEntity.getDescription())){
				((TitleEditTextAmount) view).setTitle(viewInfoEntity.getDescription());
			}
			if(!StringUtil.isBlank(viewInfoEntity.getFieldValue())){
				((TitleEditTextAmount) view).setText(viewInfoEntity.getFieldValue());
			}
			if(viewInfoEntity.getIsRequired() == 0){
				if(!StringUtil.isBlank(viewInfoEntity.getTips())){
					((TitleEditTextAmount) view).setContentHint(viewInfoEntity.getTips());
				}
			}else if(viewInfoEntity.getIsRequired() == 1){
				viewList.add(view);
				if(!StringUtil.isBlank(viewInfoEntity.getTips())){
					((TitleEditTextAmount) view).setContentHint(viewInfoEntity.getTips()+getString(R.string.approve_required));
				}else{
					((TitleEditTextAmount) view).setContentHint(getString(R.string.approve_required));
				}
			}
		}else if(view instanceof VoiceEditText){
			if(!StringUtil.isBlank(viewInfoEntity.getDescription())){
				((VoiceEditText) view).setTitle(viewInfoEntity.getDescription());
			}
			if(!StringUtil.isBlank(viewInfoEntity.getFieldValue())){
				((VoiceEditText) view).setText(viewInfoEntity.getFieldValue());
			}
			if(viewInfoEntity.getIsRequired() == 0){
				if(!StringUtil.isBlank(viewInfoEntity.getTips())){
					((VoiceEditText) view).setHint(viewInfoEntity.getTips());
				}
			}else if(viewInfoEntity.getIsRequired() == 1){
				viewList.add(view);
				if(!StringUtil.isBlank(viewInfoEntity.getTips())){
					((VoiceEditText) view).setHint(viewInfoEntity.getTips()+getString(R.string.approve_required));
				}else{
					((VoiceEditText) view).setHint(getString(R.string.approve_required));
				}
			}
		}else{
			// Other view types, such as the approver or the attachment picker, are only registered
			// as required. checkNullView tests attachments by file count and the approver by name.
			if(viewInfoEntity.getIsRequired() == 1){
				viewList.add(view);
			}
		}
	}


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Results that are not RESULT_OK or carry no data are ignored. Codes 187 and 989 to 998
        // fill the reserved fields and the applicant block.
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<? extends ReimbursableSupper> reimbursables;
            BeneficiaryEntity beneficiaryEntity;
            OperatorUserEntity oue;
            switch (requestCode) {
                case 1:
                    // Loans: text lists "serial/reason", reserve1 joins the task ids,
                    // mBorrowAmount sums getAmount and ttvInvLoanAmount sums the original-currency
                    // amounts. setAmount then derives the payable total; loans of 300 and 200
                    // against a total of 1,000.00 leave 500.00 payable.
                    reimbursables = data.getParcelableArrayListExtra("CHOOSEITEM");
                    List<String> loans = Stream.of(reimbursables).map(d -> StringUtil.addStr("" + d.getSerialNo(), d.getReason(), "/")).toList();
                    mLoanForm.setText(loans);
                    mLoanForm.setReserve1(StringUtil.formTaskIdAppend(Stream.of(reimbursables).map(d -> d.getTaskId()).toList()));

                    List<BigDecimal> amount = Stream.of(reimbursables).map(d -> BigDecimalUtil.newBigdecimal(d.getAmount())).toList();
                    mBorrowAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.addDecimals(amount)));

                    List<BigDecimal> invloanamount = Stream.of(reimbursables).map(d -> BigDecimalUtil.newBigdecimal(d.getOriginalCurrencyAmt())).toList();
                    ttvInvLoanAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.addDecimals(invloanamount)));
                    setAmount();
                    break;
                case 3:
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    // The project is shown as its number and name joined with StringUtil.SLASH.
                    mProject.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 4:
                    beneficiaryEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    // The supplier shows as "code/name", and its id is kept in reserve1. The bank
                    // account field is filled from getBankAccount and the bank name field from
                    // getDepositBank.
                    ttvSupplier.setText(StringUtil.addStr(beneficiaryEntity.getCode(), beneficiaryEntity.getName(), "/"));
                    // The supplier id goes into reserve1 as given by getId, and getValuesFromKey
                    // sends it as SupplierId.
                    ttvSupplier.setReserve1(beneficiaryEntity.getId());
                    tetSupplierBankAccount.setText(beneficiaryEntity.getBankAccount());
                    tetSupplierBankName.setText(beneficiaryEntity.getDepositBank());
                    break;
                case 5:
                    // The chosen approver becomes the first handler in saveHelp and is shown with
                    // photo and gender.
                    oue = data.getParcelableExtra("CHOOSE_OFFICER");
                    saveHelp.setFirstHandlerUserId(oue.getRequestorUserId() + "");
                    saveHelp.setFirstHandlerUserName(oue.getRequestor());
                    mapprover.setApproveNameAndHead(oue.getRequestor(), oue.getPhotoGraph(), oue.getGender());
                    break;
                case 7:
                    item_client = data.getParcelableExtra("CHOOSEITEM");
                    ttvClient.setText(StringUtil.addStr(item_client.getCode(), item_client.getName(), "/"));
                    break;
                case 8:
                    //人车费申请单
                    reimbursables = data.getParcelableArrayListExtra("CHOOSEITEM");
                    List<String> appendreason = Stream.of(reimbursables).map(d -> StringUtil.addStr(d.getSerialNo(), d.getReason(), "/")).toList();
                    tlvFeeform.setText(appendreason);
                    tlvFeeform.setReserve1(StringUtil.formTaskIdAppend(Stream.of(reimbursables).map(d -> d.getTaskId()).toList()));

                    List<BigDecimal> amountlist = Stream.of(reimbursables).map(d -> BigDecimalUtil.newBigdecimal(d.getEstimatedAmount())).toList();
                    ttvEsamount.setText(BigDecimalUtil.addDecimals(amountlist));
                    break;
                case 9:
                    ArrayList<ChooseOperatorUserEntity> chosenUsers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvBnf.setText(GetNameIdUtil.getUserName(chosenUsers));
                    ttvBnf.setReserve1(GetNameIdUtil.getUserId(chosenUsers));
                    break;
                case 10:
                    //添加报销明细
                    ExpenseRecordEntity expenseRecordEntity = data.getParcelableExtra("EXPENSE_RESULT");
                    // A new record goes to the top of the list and is checked at once, so the
                    // totals include it straight away.
                    erEntities.add(0, expenseRecordEntity);
                    adapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mListView);

                    chooseEntities.add(expenseRecordEntity);
                    if (chooseEntities.size() == erEntities.size()) {
                        mSelectAll.setSelected(true);
                    }
                    setAmount();
                    break;
                case 11:
                    //编辑报销明细
                    ExpenseRecordEntity expenseRecordResultEntity = data.getParcelableExtra("EXPENSE_RESULT");
                    // The returned record takes item_choose's place at the top of the list and in
                    // chooseEntities before the totals are recomputed.
                    erEntities.remove(item_choose);
                    adapter.notifyDataSetChanged();
                    erEntities.add(0, expenseRecordResultEntity);
                    adapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mListView);

                    chooseEntities.remove(item_choose);
                    chooseEntities.add(expenseRecordResultEntity);
                    if (chooseEntities.size() == erEntities.size()) {
                        mSelectAll.setSelected(true);
                    }
                    setAmount();
                    break;
                case 12:
                    //费用类型
                    claimTypeEntity = data.getParcelableExtra("DATA");
                    ttvTypeclass.setText(claimTypeEntity.getClaimType());
                    // When the server does not control the approver field, the claim type decides:
                    // getSetApprover 1 shows the approver and makes it required, anything else
                    // hides it and drops it from viewList.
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
                case 13:
                    //招待申请单
                    reimbursables = data.getParcelableArrayListExtra("DATA");
                    List<String> entertain = Stream.of(reimbursables).map(d -> StringUtil.addStr(d.getSerialNo(), d.getReason(), "/")).toList();
                    tlvEntertain.setText(entertain);
                    tlvEntertain.setReserve1(StringUtil.formTaskIdAppend(Stream.of(reimbursables).map(d -> d.getTaskId()).toList()));

                    List<BigDecimal> entertainAmount = Stream.of(reimbursables).map(d -> BigDecimalUtil.newBigdecimal(d.getLocalCyAmount())).toList();
                    ttvEsamount.setText(BigDecimalUtil.addDecimals(entertainAmount));
                    break;
                case 14:
                    //车辆申请单
                    reimbursables = data.getParcelableArrayListExtra("DATA");
                    List<String> vehicle = Stream.of(reimbursables).map(d -> StringUtil.addStr(d.getSerialNo(), d.getReason(), "/")).toList();
                    tlvVehicle.setText(vehicle);
                    tlvVehicle.setReserve1(StringUtil.formTaskIdAppend(Stream.of(reimbursables).map(d -> d.getTaskId()).toList()));

                    List<BigDecimal> vehicleAmount = Stream.of(reimbursables).map(d -> BigDecimalUtil.newBigdecimal(d.getLocalCyAmount())).toList();
                    ttvEsamount.setText(BigDecimalUtil.addDecimals(vehicleAmount));
                    break;
                case 15:
                    ArrayList<OperatorUserEntity> dataList = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvCc.setText(IdNameUtil.getUserName(dataList));
                    ttvCc.setReserve1(IdNameUtil.getUserId(dataList));
                    break;
                case 16:
                    String description = data.getStringExtra("result");
                    mVioceEt.setText(mVioceEt.getText() + description);
                    break;
                case 17:
                    String overreason = data.getStringExtra("result");
                    vetOverreason.setText(vetOverreason.getText() + overreason);
                    break;
                case 18:
                    String reason = data.getStringExtra("result");
                    mReason.setText(mReason.getText() + reason);
                    break;
                case 20:
                    //出差申请单
                    reimbursables = data.getParcelableArrayListExtra("DATA");
                    List<String> outList = Stream.of(reimbursables).map(d -> StringUtil.addStr(d.getSerialNo(), d.getReason(), "/")).toList();
                    tlvStaffOut.setText(outList);
                    tlvStaffOut.setReserve1(StringUtil.formTaskIdAppend(Stream.of(reimbursables).map(d -> d.getTaskId()).toList()));
                    break;
                case 21:
                    //采购申请单
                    ArrayList<PurchaseEntity> purchaseEntities = data.getParcelableArrayListExtra("CHOOSEITEM");
                    List<String> strings = Stream.of(purchaseEntities).map(new com.annimon.stream.function.Function<PurchaseEntity, String>() {
                        @Override
                        public String apply(PurchaseEntity purchaseEntity) {
                            return StringUtil.addStr("" + purchaseEntity.getSerialNo(), purchaseEntity.getReason(), "/");
                        }
                    }).toList();
                    tlvPurchase.setText(strings);
                    tlvPurchase.setReserve1(StringUtil.formTaskIdAppend(Stream.of(purchaseEntities).map(d -> d.getTaskId()).toList()));
                    break;
                case 22:
                    //特殊需求申请单
                    reimbursables = data.getParcelableArrayListExtra("DATA");
                    List<String> specialDemandList = Stream.of(reimbursables).map(d -> StringUtil.addStr(d.getSerialNo(), d.getReason(), "/")).toList();
                    tlvSpecialRequirement.setText(specialDemandList);
                    tlvSpecialRequirement.setReserve1(StringUtil.formTaskIdAppend(Stream.of(reimbursables).map(d -> d.getTaskId()).toList()));
                    break;
                case 23:
                    //员工培训申请单
                    reimbursables = data.getParcelableArrayListExtra("DATA");
                    List<String> trainList = Stream.of(reimbursables).map(d -> StringUtil.addStr(d.getSerialNo(), d.getReason(), "/")).toList();
                    tlvEmployeeTraining.setText(trainList);
                    tlvEmployeeTraining.setReserve1(StringUtil.formTaskIdAppend(Stream.of(reimbursables).map(d -> d.getTaskId()).toList()));
                    break;
                case 24:
                    //收款人银行信息
                    UserBankEntity userBankEntity = data.getParcelableExtra("DATA");
                    // If the payee view's tag is a DetailsItemView, the result fills that payee
                    // row. Otherwise it fills the main payee and copies each bank field into
                    // bankInfoEntity so saving sends them.
                    if (ttvPayee != null && ttvPayee.getTag() != null && ttvPayee.getTag() instanceof DetailsItemView) {
                        DetailsItemView detailsItemView = (DetailsItemView) ttvPayee.getTag();
                        detailsItemView.setItemData(userBankEntity);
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
                        bankInfoEntity.setRoutingNumber(userBankEntity.getRoutingNumber());
                        bankInfoEntity.setSwiftCode(userBankEntity.getSwiftCode());
                        ttvBankName.setText(bankInfoEntity.getBankName());
                        ttvClearingBank.setText(bankInfoEntity.getClearingBank());
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                        ttvRoutingNumber.setText(userBankEntity.getRoutingNumber());
                        ttvSwiftCode.setText(userBankEntity.getSwiftCode());
                    }
                    break;
                case 25:
                    reimbursables = data.getParcelableArrayListExtra("DATA");
                    List<String> tlvCarDemandList = Stream.of(reimbursables).map(d -> StringUtil.addStr(d.getSerialNo(), d.getReason(), "/")).toList();
                    tlvCar.setText(tlvCarDemandList);
                    tlvCar.setReserve1(StringUtil.formTaskIdAppend(Stream.of(reimbursables).map(d -> d.getTaskId()).toList()));
                    break;
                case 28://费用记录返回
                    List<ExpenseRecordEntity> ers = data.getParcelableArrayListExtra("DATA");
                    // Imported records are placed first and checked, and the select-all mark
                    // follows the sizes of both lists.
                    erEntities.addAll(0, ers);
                    adapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mListView);
                    chooseEntities.addAll(ers);
                    if (chooseEntities.size() == erEntities.size()) {
                        mSelectAll.setSelected(true);
                    }
                    setAmount();
                    break;
                // The chosen bank replaces bankInfoEntity as a whole, so province and city come
                // from it too.
                case 30:
                    //银行信息
                    bankInfoEntity = data.getParcelableExtra("DATA");
                    ttvBankName.setText(bankInfoEntity.getBankName());
                    ttvClearingBank.setText(bankInfoEntity.getClearingBank());
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                    break;
                case 187:
                    // The reserved view named in VIEW gets the chosen name.
                    String tag = data.getStringExtra("VIEW");
                    String name = data.getStringExtra("NAME");
                    mReserved.setChooseText(tag, name);
                    break;
                //成本中心
                case 989:
                    TraCostCenterEntity traCostCenterEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(traCostCenterEntity);
                    break;
                //地点
                case 991:
                    AreaOfficeEntity areaOfficeEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(areaOfficeEntity);
                    break;
                //添加申请人
                case 992:
                    // A new applicant is loaded through setNewApplicant, which may clear the form.
                    oue = data.getParcelableExtra("CHOOSE_OFFICER");
                    setNewApplicant(oue.getRequestorUserId() + "");
                    break;
                //业务地点
                case 993:
                    if (data != null) {
                        AreaOfficeEntity officeEntity = data.getParcelableExtra("CHOOSE_ITEM");
                        fuivData.setData(officeEntity);
                    }
                    break;
                //拍照
                case 994:
                    ArrayList<String> beans = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(beans);
                    break;
                //联系方式
                case 995:
                    Bundle bundle = data.getExtras();
                    String phone = bundle.getString("CONTACT");
                    fuivData.setPhone(phone);
                    break;
                //组织单位
                case 996:
                    GroupEntity groupEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(groupEntity);
                    break;
                //事业部
                case 997:
                    if (data != null) {
                        BusDeptEntity busDeptEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(busDeptEntity);
                    }
                    break;
                //部门
                case 998:
                    if (data != null) {
                        BranchOfficeEntity branchOfficeEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(branchOfficeEntity);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isResume) {
            getFormInfo();
        }
        isResume = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
   //当前页面类型


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCostShareDetails(CostShareEntity entity) {
        csvDetails.addData(entity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOtherForms(List<FormEntity> list) {
        // Shows "serial/task name" for each linked form. reserve1 and reserve2 keep their task ids
        // and flow codes, read with StringUtil.getValueByMethod by getter name.
        tlvRelationForm.setText(Stream.of(list).map(entity -> StringUtil.addStr(entity.getSerialNo() + "", entity.getTaskName(), "/")).toList());
        tlvRelationForm.setReserve1(StringUtil.getValueByMethod(list, "getTaskId"));
        tlvRelationForm.setReserve2(StringUtil.getValueByMethod(list, "getFlowCode"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        finish();
    }

    //初始化默认数据
    public void initDefultData() {
        for (ViewInfoEntity viewInfo : mainFld) {
            if (StringUtil.getInstance().isNullStr(viewInfo.getFieldName())) {
                continue;
            }
            switch (viewInfo.getFieldName()) {
                case "AdvanceNumber":  //上游单据号
                    mLoanForm.setReserve1(viewInfo.getFieldValue());
                    break;
                case "FeeAppInfo":  //FeeAppInfo （多选） fieldDesc：申請費用類型
                    // The saved fee and loan text is shown only when reopening a form; a first
                    // application starts with these fields as initshowView left them.
                    if (pageType != 11) {
                        tlvFeeform.setText(viewInfo.getFieldValue());
                    }
                    break;
                case "FeeAppNumber":    //FeeAppNumber
                    tlvFeeform.setReserve1(viewInfo.getFieldValue());
                    break;
                case "AdvanceInfo":     //AdvanceInfo（多选）  fieldDesc:借款單號
                    if (pageType != 11) {
                        mLoanForm.setText(viewInfo.getFieldValue());
                    }
                    break;
                case "Reason":  //报账事由
                    mReason.setText(viewInfo.getFieldValue());
                    break;
                case "Currency":
                    break;
                case "NumberOfDocuments":   // NumberOfDocuments（文本框）   fieldDesc：附件張數
                    mDocNum.setText(viewInfo.getFieldValue());
                    break;
                case "ExchangeRate":
                    // A missing rate or converted amount shows "0".
                    if (viewInfo.getFieldValue() != null) {
                        ttvExchangeRate.setText(viewInfo.getFieldValue());
                    } else {
                        ttvExchangeRate.setText("0");
                    }
                    break;
                case "ExchangeRateAmount":
                    if (viewInfo.getFieldValue() != null) {
                        ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(viewInfo.getFieldValue()));
                    } else {
                        ttvExchangeRateAmount.setText("0");
                    }
                    break;
                case "ProjId":  //项目id
                    // Ids are parsed only when not blank, so a blank value keeps the current id.
                    if (!StringUtil.isBlank(viewInfo.getFieldValue())) item_projs.setId(Integer.parseInt(viewInfo.getFieldValue()));
                    break;
                case "ProjName":
                    mProject.setText(viewInfo.getFieldValue());
                    item_projs.setProjName(viewInfo.getFieldValue());
                    break;
                case "ProjMgrUserId":
                    item_projs.setProjMgrUserId(viewInfo.getFieldValue());
                    break;
                case "ProjMgr":
                    item_projs.setProjMgr(viewInfo.getFieldValue());
                    break;
                case "ClientId":
                    if (!StringUtil.isBlank(viewInfo.getFieldValue())) item_client.setId(Integer.parseInt(viewInfo.getFieldValue()));
                    break;
                case "ClientName":
                    ttvClient.setText(viewInfo.getFieldValue());
                    item_client.setName(viewInfo.getFieldValue());
                    break;
                case "TotalAmount":     //原货金額(总金额)
                    if (pageType != 11) mAmount.setText(MoneyUtils.defaultformatMoney(viewInfo.getFieldValue()));
                    break;
                case "LoanAmount":      //已借款金额
                    if (pageType != 11) mBorrowAmount.setText(MoneyUtils.defaultformatMoney(viewInfo.getFieldValue()));
                    break;
                case "OriginalActualAmount":    //原始实际金额(冲账前金額)
                    if (pageType != 11) mOriginalActualAmount.setText(MoneyUtils.defaultformatMoney(viewInfo.getFieldValue()));
                    break;
                case "ActualAmount":    //实际金额(冲账后金额)
                    if (pageType != 11) mRealAmount.setText(MoneyUtils.defaultformatMoney(viewInfo.getFieldValue()));
                    break;
                case "Remark":
                    mVioceEt.setText(viewInfo.getFieldValue());
                    break;
                case "ApprovalMode":
                    break;
                case "FirstHandlerUserId":  //单据接单人id(第一处理人ID)
                    // A non-empty first handler id is parsed into saveHelperEntity; an empty one
                    // is passed to mReserved.setReserved.
                    if (viewInfo.getFieldValue() != null && !viewInfo.getFieldValue().equals("")) {
                        saveHelperEntity.setFirstHandlerUserId(Integer.parseInt(viewInfo.getFieldValue()));
                    } else {
                        mReserved.setReserved(viewInfo);
                    }
                    break;
                case "Reserved1":   //保留字段1
                case "Reserved2":   //保留字段2
                case "Reserved3":   //保留字段3
                case "Reserved4":   //保留字段4
                case "Reserved5":   //保留字段5
                case "Reserved6":   //保留字段6
                case "Reserved7":   //保留字段7
                case "Reserved8":   //保留字段8
                case "Reserved9":   //保留字段9
                case "Reserved10":  //保留字段10
                    mReserved.setReserved(viewInfo);
                    break;
                case "TwoHandlerUserId":
                    break;
                case "TravelNumber":  //出差申請單號
                    if (!StringUtil.isBlank(viewInfo.getFieldValue())) item_tfForm.setTaskId(Integer.parseInt(viewInfo.getFieldValue()));
                    break;
                case "CapitalizedAmount":
                    break;
                case "JobTitleCode":
                    // An empty job title falls back to the requestor's job title code.
                    if (StringUtil.isBlank(viewInfo.getFieldValue())) {
                        saveHelperEntity.setJobTitleCode(operatorUser.getJobTitleCode());
                    } else {
                        saveHelperEntity.setJobTitleCode(viewInfo.getFieldValue());
                    }
                    break;
            }
        }
    }
    /** 处理投资数据
     * @param list 投资选取数据
     * @return 已选总金额
     */
    public BigDecimal MathSum(List<ExpenseRecordEntity> list) {
        BigDecimal sum = BigDecimalUtil.newBigdecimal("0.00");   //总金额
        BigDecimal noinvoiceAmount = BigDecimalUtil.newBigdecimal("0.00");   //无发票金额
        for (ExpenseRecordEntity entity : list) {
            sum = sum.add(entity.getLocalCyAmount());
            if (entity.getHasInvoice() == 0) {
                noinvoiceAmount = noinvoiceAmount.add(entity.getLocalCyAmount());
            }
        }
        if(tetNoinvoiceAmount.getVisibility()==View.VISIBLE)
        tetNoinvoiceAmount.setText(noinvoiceAmount.toString());
        return sum;
    }

    /**
     * 计算发票相关金额 发票汇总 发票扣款 发票汇总
     * @param list
     */
    public void mathInvSum(List<ExpenseRecordEntity> list) {
        String sum = "0"; // 发票汇总
        for (ExpenseRecordEntity entity : list) {
            sum = BigDecimalUtil.add(sum, entity.getInvPmtAmount());
        }
        ttvInvTotalAmount.setText(sum);
        // 默认随便填 发票扣款
        String result=BigDecimalUtil.subtract(sum, ttvInvLoanAmount.getText().replace(",", ""));
        // A negative result is found by looking for "-" in the result string.
        if(!result.contains("-")){
            // 发票实际金额
            ttvInvActualAmount.setText(result);
        }else{
            ttvInvActualAmount.setText("0");
        }
    }

    /**
     * 计算安美特原始实际金额 --- 所有费用明细的原始币种总和
     */
    public void mathSumOriginalActual() {
        //如果当前客户为安美特 则根据款类明细的原始币种总额来计算
        if (CompanyUtil.isAnMeiTe()) {
            // Runs only under this CompanyUtil check: sums getAmount of the chosen records and
            // subtracts the invoice loan, showing "0.00" when the result is negative.
            String sum = "0";
            for (ExpenseRecordEntity entity : chooseEntities) {
                sum = BigDecimalUtil.add(sum, entity.getAmount().toString());
            }
            // 默认随便填 实际金额
            String result=BigDecimalUtil.subtract(sum, ttvInvLoanAmount.getText().replace(",", ""));
            if(!result.contains("-")){
                mOriginalActualAmount.setText(result);
            }else{
                mOriginalActualAmount.setText("0.00");
            }
        }

    }

    //设置计算金额
    public void setAmount() {
        mathInvSum(chooseEntities); //维护发票扣款、发票实际金额、发票总金额
        mathSumOriginalActual();    //计算安美特原始实际金额
        BigDecimal sum = MathSum(chooseEntities);   //已选总金额
        BigDecimal BorrowAmount = BigDecimalUtil.newBigdecimal(mBorrowAmount.getText().replace(",", "")); //已借款金额
        BigDecimal RealAmount = BigDecimalUtil.newBigdecimal("0.00");   //实际金额 = TotalAmount - LoanAmount
        try {
            // compareTo returns 1 when the loan is larger than the total, and then the payable
            // amount is 0.00.
            if (BorrowAmount.compareTo(sum) == 1) {
                RealAmount = BigDecimalUtil.newBigdecimal("0.00");
            } else {
                RealAmount = sum.subtract(BorrowAmount);
            }
            //报帐金额(原货金额)和DB字段一致保留2位
            mAmount.setText(MoneyUtils.defaultformatMoney(sum.setScale(2, BigDecimal.ROUND_DOWN) + ""));
            //大写金额
            ttvCapAmount.setText(Amount2RMB.convert(mAmount.getText()));
            //实际金额
            mRealAmount.setText(MoneyUtils.defaultformatMoney(RealAmount.setScale(2, BigDecimal.ROUND_DOWN) + ""));
            // Outside the CompanyUtil check the converted amount is mAmount divided by the rate,
            // and a zero rate skips the division.
            if (!CompanyUtil.KeXing1()) {
                if (!StringUtil.isZero(ttvExchangeRate.getText())) {
                    String amount = BigDecimalUtil.divide(mAmount.getText(), ttvExchangeRate.getText().trim(), 2);
                    //外币金额 (本位币)
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(amount));
                }
            } else {
                String amount = BigDecimalUtil.multiply(mAmount.getText(), ttvExchangeRate.getText());
                //外币金额 (本位币)
                ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(amount));
            }
        } catch (ArithmeticException e) {
            // The catch block repeats the same steps as the try block.
            if (BorrowAmount.compareTo(sum) == 1) {
                RealAmount = BigDecimalUtil.newBigdecimal("0.00");
            } else {
                RealAmount = sum.subtract(BorrowAmount);
            }
            //报帐金额(原货金额)和DB字段一致保留2位
            mAmount.setText(MoneyUtils.defaultformatMoney(sum.setScale(2, BigDecimal.ROUND_DOWN) + ""));
            //大写金额
            ttvCapAmount.setText(Amount2RMB.convert(mAmount.getText()));
            //实际金额
            mRealAmount.setText(MoneyUtils.defaultformatMoney(RealAmount.setScale(2, BigDecimal.ROUND_DOWN) + ""));
            if (!CompanyUtil.KeXing1()) {
                if (!StringUtil.isZero(ttvExchangeRate.getText())) {
                    String amount = BigDecimalUtil.divide(mAmount.getText(), ttvExchangeRate.getText().trim(), 2);
                    //外币金额 (本位币)
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(amount));
                }
            } else {
                String amount = BigDecimalUtil.multiply(mAmount.getText(), ttvExchangeRate.getText());
                //外币金额 (本位币)
                ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(amount));
            }
        }
    }

    //初始化金额
    public void initAmount() {
        if (erEntities.size() < 1) {
            mAmount.setText("0.0");
            ttvCapAmount.setText(Amount2RMB.convert(mAmount.getText()));
            mRealAmount.setText("0.0");
        } else {
            //对投资数据进行判断 是否已选择 将已选择数据放入集合
            for (ExpenseRecordEntity er : erEntities) {
                if (er.isChecked()) {
                    chooseEntities.add(er);
                }
            }
            if (chooseEntities.size() == erEntities.size()) {
                mSelectAll.setSelected(true);
            }
            setAmount();    //计算金额
        }
    }

    //获取流程估状表单内容
    public void getFormInfo() {
        // 11 loads a new form by flowGuid, 22 loads the saved form by task and process id, and 33
        // and 44 first resolve procId through getProcId.
        if (pageType == 11) { //首次录入 根据流程编码获取
            firstTravelexp();
        } else if (pageType == 22) {   //修改录入 根据流程ID获取
            travelexp();
        } else if (pageType == 33 || pageType == 44) {
            getProcId();
        }
    }
    /**
     * @return 此处是做了保存草稿的数据.
     */
    public FormDataEntity getDateFromLocal() {
        // The main table always goes in, with the cost-share table; the payee detail table is
        // added only while its view is visible.
        final FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFromMainDate());
        formDataEntity.addFormDetileEntity(csvDetails.getTableData("Sa_DailyExpenseShare"));

        if (dmvDetails.getVisibility() == View.VISIBLE)
            formDataEntity.addFormDetileEntity(dmvDetails.getUserBank("Sa_DailyExpensePayeeDetail"));
        return formDataEntity;
    }

	// Builds two parallel lists: names from fieldNames with values from getValuesFromKey as
	// strings (null stays null), then extra pairs added one after another so each value sits at
	// the same index as its name. fuivData then adds the applicant fields.
	public FormMainDateEntity getFromMainDate() {
		FormMainDateEntity fromMainDataEntity = new FormMainDateEntity();
		fromMainDataEntity.setTableName("Sa_DailyExpense");
		List<String> lFiedNames = new ArrayList<>();
		for (int i = 0; i < fieldNames.length; i++) {
			lFiedNames.add(fieldNames[i]);
		}
		List lFiedValues = new ArrayList<>();
		for (String item : lFiedNames) {
			if(getValuesFromKey(item)!=null) {
				lFiedValues.add(""+getValuesFromKey(item));
			}else{
				lFiedValues.add(null);
			}
		}

		// 选填
		lFiedNames.add("CcUsersId");
		lFiedValues.add(ttvCc.getReserve1());
		lFiedNames.add("CcUsersName");
		lFiedValues.add(ttvCc.getText());
		lFiedNames.add("StaffOutNumber");
		lFiedValues.add(tlvStaffOut.getReserve1());
		lFiedNames.add("StaffOutInfo");
		lFiedValues.add(tlvStaffOut.getText());
		lFiedNames.add("VehicleNumber");
		lFiedValues.add(tlvCar.getReserve1());
		lFiedNames.add("VehicleInfo");
		lFiedValues.add(tlvCar.getText());
		lFiedNames.add("PurchaseNumber");
		lFiedValues.add(StringUtil.getIntString(tlvPurchase.getReserve1()));
		lFiedNames.add("PurchaseInfo");
		lFiedValues.add(tlvPurchase.getText());
		lFiedNames.add("SpecialRequirementsNumber");
		lFiedValues.add(StringUtil.getIntString(tlvSpecialRequirement.getReserve1()));
		lFiedNames.add("SpecialRequirementsInfo");
		lFiedValues.add(tlvSpecialRequirement.getText());
		lFiedNames.add("EmployeeTrainingNumber");
		lFiedValues.add(StringUtil.getIntString(tlvEmployeeTraining.getReserve1()));
		lFiedNames.add("EmployeeTrainingInfo");
		lFiedValues.add(tlvEmployeeTraining.getText());


		// 超期、超标准
		lFiedNames.add("isexpexpired");//超期报销
		// 1 when getOverDateExpense finds any chosen record dated outside expirationTime.
		lFiedValues.add(StringUtil.isBlank(getOverDateExpense())?"0":"1");
		lFiedNames.add("IsOverStd2");
		lFiedValues.add(getOverStd2Expense()?"1":"0");
		// 是否由本部门承担费用
		lFiedNames.add("IsDeptBearExps");
		// Only the literal "是" or "yes" saves 1.
		if (ttvIsDeptBearExps.getText().equals("是")||ttvIsDeptBearExps.getText().equals("yes")) {
			lFiedValues.add("1");
		} else {
			lFiedValues.add("0");
		}

		// 费用
		lFiedNames.add("ShareDeptIds");
		// The share and expense strings are passed through StringUtil.distinct before saving.
		lFiedValues.add(StringUtil.distinct(shareDeptIds));
		lFiedNames.add("ShareProjIds");
		lFiedValues.add(StringUtil.distinct(shareProjIds));
		// 项目经理
		lFiedNames.add("ShareProjMgrIds");
		lFiedValues.add(StringUtil.distinct(shareProjMgrIds));
		lFiedNames.add("ExpenseCodes");
		lFiedValues.add(StringUtil.distinct(expenseCodes));
		lFiedNames.add("ExpenseTypes");
		lFiedValues.add(StringUtil.distinct(expenseTypes));
		lFiedNames.add("ExpenseCats");
		lFiedValues.add(StringUtil.distinct(expenseCats));
		lFiedNames.add("ExpenseCatCodes");
		lFiedValues.add(StringUtil.distinct(expenseCatCodes));
		// 银行
		lFiedNames.add("BankName");
		lFiedValues.add(ttvClearingBank.getText());
		lFiedNames.add("BankNo");
		lFiedValues.add(bankInfoEntity.getClearingBankNo());
		lFiedNames.add("BankCode");
		lFiedValues.add(bankInfoEntity.getClearingBankCode());
		lFiedNames.add("CNAPS");
		lFiedValues.add(bankInfoEntity.getBankNo());
		lFiedNames.add("BankOutlets");
		lFiedValues.add(bankInfoEntity.getBankName());
		lFiedNames.add("BankProvinceCode");
		lFiedValues.add(bankInfoEntity.getProvinceCode());
		lFiedNames.add("BankProvince");
		lFiedValues.add(bankInfoEntity.getProvinceName());
		lFiedNames.add("BankCityCode");
		lFiedValues.add(bankInfoEntity.getCityCode());
		lFiedNames.add("BankCity");
		lFiedValues.add(bankInfoEntity.getCityName());
		// 汇率
		lFiedNames.add("ExchangeRate");
		lFiedValues.add(StringUtil.getIntString(ttvExchangeRate.getText()));
		lFiedNames.add("ExchangeRateAmount");
		lFiedValues.add(StringUtil.getIntString(ttvExchangeRateAmount.getText().replace(",", "")));
		lFiedNames.add("CurrencyCode");
		lFiedValues.add(ttvCurrency.getReserve1());
		lFiedNames.add("Currency");
		lFiedValues.add(ttvCurrency.getText());
		// 发票金额
		lFiedNames.add("InvLoanAmount");
		lFiedValues.add(StringUtil.getIntString(ttvInvLoanAmount.getText().replace(",", "")));
		lFiedNames.add("InvTotalAmount");
		lFiedValues.add(StringUtil.getIntString(ttvInvTotalAmount.getText().replace(",", "")));
		lFiedNames.add("InvActualAmount");
		lFiedValues.add(StringUtil.getIntString(ttvInvActualAmount.getText().replace(",", "")));
		// 成本分摊审批
		lFiedNames.add("IsCostCenterMgr");// 是否成本中心经理申请
		// Whether the requestor is the cost center manager, and whether they are the manager of
		// the chosen project, as reported by fuivData.
		lFiedValues.add(fuivData.isCostCenterMgr());
		lFiedNames.add("IsProjMgr");// 是否项目经理申请
		lFiedValues.add(fuivData.isProjMgr(item_projs.getProjMgrUserId()));
		lFiedNames.add("CostShareApproval1");// 成本分摊审批,一级
		lFiedValues.add(costShareApproval1);
		lFiedNames.add("CostShareApproval2");// 成本分摊审批,二级
		lFiedValues.add(costShareApproval2);
		lFiedNames.add("CostShareApproval3");// 成本分摊审批,三级
		lFiedValues.add(costShareApproval3);

		lFiedNames.add("SupplierBankAccount");// 供应商银行账号
		lFiedValues.add(tetSupplierBankAccount.getText());
		lFiedNames.add("SupplierBankName");// 供应商开户行
		lFiedValues.add(tetSupplierBankName.getText());


		// 1 when any chosen record has getHasInvoice 2.
		lFiedNames.add("SubstituteInvoice");// 是否替代发票
		lFiedValues.add(String.valueOf(substituteInvoice()));

		// 成本中心、项目经理及关联表单
		lFiedNames.add("CostCenterMgrUserIds");
		// Each of these strings is the chosen records' values joined with commas and without
		// repeats.
		lFiedValues.add(getCostCenterMgrUserIds());
		lFiedNames.add("CostCenterIds");
		lFiedValues.add(getCostCenterIds());
		lFiedNames.add("CostCenterNames");
		lFiedValues.add(getCostCenterNames());
		lFiedNames.add("ProjMgrIds");
		lFiedValues.add(getProjMgrUserIds());
		lFiedNames.add("ProjMgrs");
		lFiedValues.add(getProjMgrs());
		lFiedNames.add("RelationFormInfo");
		lFiedValues.add(tlvRelationForm.getText());
		lFiedNames.add("RelationFormTaskIds");
		lFiedValues.add(tlvRelationForm.getReserve1());
		lFiedNames.add("RelationFormFlowCodes");
		lFiedValues.add(tlvRelationForm.getReserve2());

		fromMainDataEntity.setFieldNames(lFiedNames);
		fromMainDataEntity.setFieldValues(lFiedValues);

		fuivData.getValuesByKey(fromMainDataEntity, 3);
		return fromMainDataEntity;
	}

	// Maps a field key to its current form value. Amounts have commas removed; a blank document
	// count, loan amount or original amount returns null, while a blank total returns 0. Unhandled
	// keys return null.
	private Object getValuesFromKey(String items) {
		if (!StringUtil.getInstance().isNullStr(items)) {
			switch (items) {
				case "ClaimTypeId":
					return claimTypeEntity.getId();
				case "ClaimType":
					return ttvTypeclass.getText();
				case "reason":
					return mReason.getText();
				case "numberofdocuments":
					if (mDocNum.getText().trim().equals("") || mDocNum.getText() == null) {
						return null;
					} else {
						return Integer.parseInt(mDocNum.getText());
					}
				case "totalamount":
					if (mAmount.getText().trim().equals("") || mAmount.getText() == null) {
						return 0;
					} else {
						return mAmount.getText().replace(",", "");
					}
				case "CapitalizedAmount":
					return ttvCapAmount.getText();
				case "FeeAppInfo":
					return tlvFeeform.getText();
				case "FeeAppNumber":
					return tlvFeeform.getReserve1();
				case "EntertainAppNumber":
					return StringUtil.getIntString(tlvEntertain.getReserve1());
				case "EntertainAppInfo":
					return tlvEntertain.getText();
				case "VehicleSvcAppNumber":
					return StringUtil.getIntString(tlvVehicle.getReserve1());
				case "VehicleSvcAppInfo":
					return tlvVehicle.getText();
				case "EstimatedAmount":
					if (StringUtil.isBlank(ttvEsamount.getText()))
						return null;
					return ttvEsamount.getText().replace(",", "");
				case "OverBudReason":
					return vetOverreason.getText();
				case "AdvanceNumber":
					return mLoanForm.getReserve1();
				case "AdvanceInfo":
					return mLoanForm.getText();
				case "loanamount":
					if (mBorrowAmount.getText().trim().equals("") || mBorrowAmount.getText() == null) {
						return null;
					} else {
						return mBorrowAmount.getText().replace(",", "");
					}
				case "OriginalActualAmount":
					if (mOriginalActualAmount.getText().trim().equals("") || mOriginalActualAmount.getText() == null) {
						return null;
					} else {
						return mOriginalActualAmount.getText().replace(",", "");
					}
				case "actualamount":
					// The actual amount falls back to mAmount when mRealAmount is hidden or empty.
					if (mRealAmount.getVisibility() != View.GONE && !mRealAmount.getText().equals("") && mRealAmount.getText() != null) {
						return mRealAmount.getText().replace(",", "");
					} else {
						return mAmount.getText().replace(",", "");
					}
				case "NoInvAmount":
					if (StringUtil.isBlank(tetNoinvoiceAmount.getText()))
						return null;
					return tetNoinvoiceAmount.getText();
				case "remark":
					return mVioceEt.getText();
				case "Attachments":
					return ppfvView.getAttachments();
				case "firsthandleruserid":
					return saveHelp.getFirstHandlerUserId();
				case "twohandleruserid":
					return "";
				case "firsthandlerusername":
					return saveHelp.getFirstHandlerUserName();
				case "twohandlerusername":
					return "";
				case "requestoraccount":
					return operatorUser.getRequestorAccount();
				case "requestorhrid":
					return operatorUser.getRequestorHRID();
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
					return mReserved.getValuesFromKey(items);
				case "BudgetInfo":
					return budgetInfo;
				case "projbudinfo":
					return projbudinfo;
				case "projbuddata":
					return projbuddata;
				case "overlimit":
					return overlimit;
				case "ProjId":
					return item_projs.getId();
				case "ProjName":
					return mProject.getText();
				case "ProjMgrUserId":
					return item_projs.getProjMgrUserId();
				case "ProjMgr":
					return item_projs.getProjMgr();

				// 受益人
				case "BnfId":
					return ttvBnf.getReserve1();
				case "BnfName":
					return ttvBnf.getText();

					// 客户
				case "ClientId":
					return item_client.getId() + "";
				case "ClientName":
					return ttvClient.getText();

					// 供应商
				case "SupplierId":
					return StringUtil.getIntString(ttvSupplier.getReserve1());
				case "SupplierName":
					return ttvSupplier.getText();

					// others
				case "Payee":
					return ttvMainPayee.getText();
				case "RoutingNumber":
					return ttvRoutingNumber.getText();
				case "SwiftCode":
					return ttvSwiftCode.getText();
				case "BankAccount":
					return tetBankAccount.getText();

					// 超预算、超标准
				case "IsOverBud":
					return isOverBud;
				case "IsOverStd":
					return getIsOverStd();
				default:
					break;
			}
		}
		return null;
	}

	// Returns 1 as soon as a chosen record has a numeric getOverStd above 0; blank or non-numeric
	// values count as not over.
	private int getIsOverStd() {
		for (ExpenseRecordEntity e : chooseEntities) {
			if (!StringUtil.isBlank(e.getOverStd())
					&& StringUtil.isNumeric(e.getOverStd())
					&& BigDecimalUtil.compareTo(e.getOverStd(), "0") == 1)
				return 1;
		}
		return 0;
	}

	// Joins ids with commas in list order, so ids 12 and 15 give "12,15"; a null or empty list
	// gives "".
	public  String getExpId(List<ExpenseRecordEntity> list) {
		StringBuffer expIdsBuff = new StringBuffer();
		if(null != list)
		{
			for (int i = 0; i < list.size(); i++) {
				if (i == 0)
					expIdsBuff.append(list.get(i).getId());
				else
				{
					expIdsBuff.append(",");
					expIdsBuff.append(list.get(i).getId());
				}
			}
		}
		return expIdsBuff.toString();
	}

    /**
     * 保存
     */
    public void bpmSave() {
        // Sends the draft with the applicant id, flow ids and the chosen record ids. On success it
        // opens MyApplyActivity with ISNOTSUBMIT true and closes this screen; on error the buttons
        // are enabled again.
        FormDataEntity formDataEntity = getDateFromLocal();
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, flowCode, "", taskId,
                formDataEntity.toJson(), getExpId(chooseEntities), getCommonField(), new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(RequestMsgBean requestMsgBean) {
                        TostUtil.show(requestMsgBean.getMsg());
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ISNOTSUBMIT", true);
                        startActivity(MyApplyActivity.class,bundle);
                        finish();
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        setCommitAbled();
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
    }


    public void bpmsubmit() {
        // pageType 44 submits again through bpmapprove with the action text "提交"; 33 opens
        // BackReasonActivity with the form so the return reason is entered there. Other pages call
        // bpmsubmit, and on success the review screen opens for the returned task id.
        FormDataEntity formDataEntity = getDateFromLocal();
        if (pageType == 33 || pageType == 44) {
            if (pageType == 44) {
                FormDataEntity formDataEntity2 = getDateFromLocal();
                NetAPI.bpmapprove("提交", "", taskId, procId, flowCode, formDataEntity2.toJson(),
                        getExpId(chooseEntities), "", getCommonField(), new OkHttpHelper.MsgCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(RequestMsgBean bean) {
                                TostUtil.show(bean.getMsg());
                                Bundle bundle = new Bundle();
                                bundle.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                                bundle.putInt("TYPE", 0);
                                startActivity(DailyReviewActivity.class,bundle);
                                finish();
                            }

                            @Override
                            public void onErro(String msg, Exception e) {
                                setCommitAbled();
                                TostUtil.show(msg);
                            }

                            @Override
                            public void complite() {
                                dissmisProgress();
                            }
                        }, TAG);
            } else if (pageType == 33) {//退回操作
                // The return action finishes in BackReasonActivity, so the buttons are enabled and
                // the progress closed before it opens.
                setCommitAbled();
                dissmisProgress();
                BackReasonActivity.launch(this, taskId, procId, flowCode, getDateFromLocal().toJson(),
                        getExpId(chooseEntities),"", getCommonField());
            }
        } else {
            NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, flowCode, "", taskId,
                    formDataEntity.toJson(), getExpId(chooseEntities), getCommonField(), new OkHttpHelper.MsgCallBack() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void onSuccess(RequestMsgBean bean) {
                            TostUtil.show(bean.getMsg());
                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                            bundle.putInt("TYPE", 0);
                            startActivity(DailyReviewActivity.class,bundle);
                            finish();
                        }

                        @Override
                        public void onErro(String msg, Exception e) {
                            setCommitAbled();
                            TostUtil.show(msg);
                        }

                        @Override
                        public void complite() {
                            dissmisProgress();
                        }
                    }, TAG);
        }


    }

    // Loads a new form for flowGuid and builds the screen through dealOpenForm; an error reply is
    // not shown here.
    public void firstTravelexp() {
        NetAPI.getfirstdailytravelData(flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String data) {
                Gson g = new Gson();
                ViewTraMainEntity entity = g.fromJson(data,
                        ViewTraMainEntity.class);
                if (entity != null) {
                    dealOpenForm(entity);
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

    // Loads the saved form for taskId and procId as the current user; an error is shown as a
    // toast.
    public void travelexp() {
        NetAPI.getdailytravelData(taskId, procId, Application.getApplication().getUserInfoEntity()
                .getUserId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String data) {
                Gson g = new Gson();

                ViewTraMainEntity entity = g.fromJson(data,
                        ViewTraMainEntity.class);
                if (entity != null) {
                    dealOpenForm(entity);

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
        }, TAG);
    }

    public void dealOpenForm(ViewTraMainEntity entity) {
        // Returns at once if the activity is already destroyed, because the reply can arrive after
        // the user has left.
        if (isDestroy())
            return;
        // Copies the loaded form into fields first, because the view setup below and the later
        // checks read them.
        formFields = entity.getFormFields();
        mainFld = entity.getFormFields().getMainFld();
        flowGuid = entity.getFlowGuid();
        titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
        directType = entity.getDirectType();
        operatorUser = entity.getOperatorUser();
        erEntities.addAll(entity.getExpsUser());
        tfEntities = entity.getTravelForms();
        budGetSettingEntity = entity.getBudgetSetting();
        pjsEntities = entity.getProjs();
        adformentities = entity.getAdvanceForms();
        expirationTime = entity.getExpirationTime();
        overduePeriodOfList = entity.getOverduePeriodOfList();
        deadlineDateTime = entity.getDeadlineDateTime();
        paymentTyps = entity.getPaymentTyps();
        currencyList = entity.getCurrency();
        isLimitExpirationTime = entity.getIsLimitExpirationTime();
        // Any non-zero value means a linked advance form is needed.
        isNeedAdvance = entity.getIsNeedAdvance() == 0 ? false : true;
        //是否分摊人明细总和必须等于费用金额
        isSameShareAMT = entity.getIsSameShareAMT();
        //1启用刷新
        isDataIntegrity = entity.getIsDataIntegrity();
        isConsistentAmount = entity.getIsConsistentAmount();
        // The records were added above, so the list and its height are refreshed before the totals
        // are computed.
        adapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeightBasedOnChildren(mListView);
        // A value of 1 hides the button for adding records by hand.
        if (entity.getIsShowAddExpense() == 1) {
            mAddExpense.setVisibility(View.GONE);
        }
        // A first application always starts with a borrowed amount of 0.00.
        if (pageType == 11) {
            mBorrowAmount.setText("0.00");
        }

        // Views are filled in order: applicant block, initshowView, then initDefultData, which
        // overwrites some values with parsed ones.
        fuivData.setViewData(mainFld);
        fuivData.setUserReservedData(entity.getCustoms());
        initshowView();
        initDefultData();
        if (entity.getTravelExpensePayeeDetail() == 1) {
            dmvDetails.setVisibility(View.VISIBLE);
            if (entity.getFormData() != null && entity.getFormData().getTravelExpensePayeeDetailData() != null &&
                    entity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail() != null) {
                dmvDetails.setData(formFields.getTravelExpensePayeeDetailFields(),
                        entity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail());
            } else {
                dmvDetails.setData(formFields.getTravelExpensePayeeDetailFields());
            }
        }
        if (entity.getFormData() != null && entity.getFormData().getExpenseShareData() != null) {
            csvDetails.setData(entity.getExpenseShare(), entity.getExpenseShareFields(),
                    entity.getFormData().getExpenseShareData().getSa_DailyExpenseShare());
        } else {
            csvDetails.setData(entity.getExpenseShare(), entity.getExpenseShareFields(), null);
        }
        // initAmount runs after the records were added, so chooseEntities holds the records the
        // server marked as checked.
        initAmount();

        // On a review page the amount is remembered after the totals are computed, so isDirect can
        // later tell whether it changed.
        if (pageType == 33) {
            if (mRealAmount.getVisibility() == View.VISIBLE) {
                lastAmount = mRealAmount.getText().replace(",", "");
            } else {
                lastAmount = mAmount.getText().replace(",", "");
            }
        }
        // directType 0 hides direct close; other values show it only on a review page.
        if (directType == 0) {
            direct.setVisibility(View.GONE);
        } else {
            if (pageType == 33) {
                direct.setVisibility(View.VISIBLE);
            }
        }
        if (entity.getFormRule() != null) {
            cpvTop.setData(entity.getFormRule().getClaimPolicy(), true);
            cpvBottom.setData(entity.getFormRule().getClaimPolicy(), false);
        }
        formRuleEntity = entity.getFormRule();
        if (formRuleEntity != null) {
            isHasShowAllProject = formRuleEntity.getIsHasShowAllProject();
        }
        // Defaults the claim type to the first type in the list when the field is visible and
        // empty. The loop goes on, and for the entry matching the current id it applies that
        // type's approver rule unless approvalShow is set.
        if (formRuleEntity != null && formRuleEntity.getClaimTypeList() != null && formRuleEntity.getClaimTypeList().size() > 0) {
            for (ClaimTypeEntity item : formRuleEntity.getClaimTypeList()) {
                if (ttvTypeclass.getVisibility() == View.VISIBLE && StringUtil.isBlank(ttvTypeclass.getText())) {
                    ttvTypeclass.setText(item.getClaimType());
                    claimTypeEntity.setClaimType(item.getClaimType());
                    claimTypeEntity.setId(item.getId());
                }
                if (item.getId() == claimTypeEntity.getId() && approvalShow == false) {
                    if (item.getSetApprover() == 1) {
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
        // Asks whether the applicant has an advance, which decides whether a linked loan is
        // required.
        getIsNeedAdvance();
    }


    public void getProcId() {
        // Resolves procId from the task id and then loads the form through travelexp; a blank
        // reply loads nothing.
        NetAPI.getProcId(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String s) {
                if (!StringUtil.getInstance().isNullStr(s)) {
                    procId = Integer.parseInt(s);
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
        }, TAG);
    }

    // Returns false at the first missing value, after a toast naming it. It checks the over-budget
    // reason, then the applicant views, reserved required fields and viewList in that order, and
    // the approver name last.
    public boolean checkNullView(List<View> viewList) {
        if (ttvEsamount.getVisibility() == View.VISIBLE && !StringUtil.isBlank(ttvEsamount.getText()) && !StringUtil.isZero(ttvEsamount.getText())) {
            // The over-budget reason is required only when the estimated amount (commas removed)
            // is strictly less than mAmount and the reason field is visible. An equal or greater
            // estimate skips the check, and a blank or zero estimate skips it entirely. mAmount
            // text has its commas removed too.
            if (BigDecimalUtil.newBigdecimal(ttvEsamount.getText().replace(",", "")).compareTo(BigDecimalUtil.newBigdecimal(mAmount.getText().replace(",", ""))) == -1 && vetOverreason.getVisibility() == View.VISIBLE) {
                if (StringUtil.isBlank(vetOverreason.getText())) {
                    TostUtil.show(getString(R.string.approve_please_hint) + vetOverreason.getTitle());
                    return false;
                }

            }
        }

        // The applicant's and the reserved required views are added to the passed list on each
        // call.
        if (viewList == null) viewList = new ArrayList<>();
        viewList.addAll(0, fuivData.getViewList());
        // Under this CompanyUtil check the applicant block's user reserved fields are required
        // too.
        if(CompanyUtil.isIdemiaCompany())
            viewList.addAll(fuivData.getUserReservedList());
        viewList.addAll(mReserved.getIsRequired());
        for (View view : viewList) {
            if (view instanceof TitleTextView) {
                TitleTextView ttv = (TitleTextView) view;
                if (ttv.getText() == null || ttv.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ttv.getTitle());
                    return false;
                }
            } else if (view instanceof TitleListView) {
                TitleListView ttv = (TitleListView) view;
                if (ttv.getText() == null || ttv.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ttv.getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                TitleEditText ttv = (TitleEditText) view;
                if (ttv.getText() == null || ttv.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ttv.getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditTextAmount) {
                TitleEditTextAmount ttv = (TitleEditTextAmount) view;
                if (ttv.getText() == null || ttv.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ttv.getTitle());
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                ReservedChildView reservedChildView = (ReservedChildView) view;
                if (StringUtil.isBlank(reservedChildView.getText())) {
                    TostUtil.show(reservedChildView.getToastHint());
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                VoiceEditText vet = (VoiceEditText) view;
                if (vet.getText() == null || vet.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + vet.getTitle());
                    return false;
                }


            } else if (view instanceof PhotoPickerAndFileView) {
                // Attachments are checked through the total file count of ppfvView.
                if (ppfvView.getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            }
        }
        // A visible approver must have a name, whether or not it is in viewList.
        if (mapprover.getVisibility() == View.VISIBLE && StringUtil.isBlank(mapprover.getName())) {
            TostUtil.show(getString(R.string.please_choose_approver));
            return false;
        }
        return true;
    }

    // For each chosen record whose expense code has an attachment rule and whose local amount is
    // above the rule amount, files are required when the detail files field is shown. Example: a
    // rule of 500 and a record of 650 without files is blocked; exactly 500 passes, since
    // compareTo must return 1.
    public boolean checkFormRules() {
        if (formRuleEntity != null) {
            List<ClaimAttruleEntity> list = formRuleEntity.getClaimAttRuleList();
            for (ExpenseRecordEntity er : chooseEntities) {
                if (list != null && list.size() > 0) {
                    for (ClaimAttruleEntity claim : list) {
                        if (er.getExpenseCode().equals(claim.getExpenseCode())) {
                            if (BigDecimalUtil.compareTo(er.getLocalCyAmount().toString(), claim.getAmount()) == 1) {
                                if (StringUtil.isBlank(er.getFiles())) {
                                    if (formFields.getDetailFilesFld() != null && formFields.getDetailFilesFld().size() != 0 && formFields.getDetailFilesFld().get(0).getIsShow() == 1) {
                                        TostUtil.show(er.getExpenseType() + "(" + er.getExpenseDate() + ")费用超标,请提供说明文件.");
                                        return false;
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

    // Down arrow when the amount block is open, right arrow when it is closed. setBounds is needed
    // because setCompoundDrawables draws with the bounds the drawable already has.
    public void setDrawRight(boolean isShow) {
        if (isShow) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            mAmountInfo.getTv_type2().setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAmountInfo.getTv_type2().setCompoundDrawables(null, null, drawable, null);
        }

    }
    private void getProcList() {
        // Fetches the approval history for taskId and shows it once the reply parses; a blank
        // reply leaves it hidden.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String s) {
                if (!StringUtil.getInstance().isNullStr(s)) {
                    Gson g = new Gson();
                    ProcListEntity entity = g.fromJson(s, ProcListEntity.class);
                    procList.setData(entity.getTaskProcListEntity());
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
        }, TAG);

    }

    /**
     * Returns false at the first record that fails either the overdue-period rule or the
     * expiration rule. An expirationTime of "0" skips the expiration rule, while every record
     * still gets the overdue-period check.
     */
    private boolean checkDate() {
        for (ExpenseRecordEntity model : chooseEntities) {
            // The overdue rule is applied only when the server sent periods.
            if (overduePeriodOfList != null && overduePeriodOfList.size() > 0) {
                if (!checkOverduePeriod(model)) return false;
            }
            if (expirationTime.equals("0")) continue;
            // Records without a date skip the expiration check.
            if (!StringUtil.isBlank(model.getExpenseDate()))
                if (!TimeUtile.isBig(model.getExpenseDate(), expirationTime)&&isLimitExpirationTime==1) {
                    if(UserHelper.getInstance().getUserInfoEntity().getLanguage().equals("en"))
                        TostUtil.show("Can only reimburse the cost after "+ expirationTime);
                    else
                        TostUtil.show("只能报销" + expirationTime + "之后的费用");
                    return false;
                }

        }
        return true;
    }

    // Splits the expense date on "/" into year and month. For each period whose start to end
    // months include that month, the cut-off is "year/up-to month", with year + 1 added as a
    // number when getIsNextYear is 1. The record fails when the reference month is later than the
    // cut-off.
    private boolean checkOverduePeriod(ExpenseRecordEntity model) {
        String dateTime = model.getExpenseDate();
        int year = TimeUtile.getYear(dateTime, "/");
        int month = TimeUtile.getMonth(dateTime, "/");
        for (OverduePeriodEntity entity : overduePeriodOfList) {
            int startMth = Integer.parseInt(entity.getStartMth());
            int endMth = Integer.parseInt(entity.getEndMth());
            if (month >= startMth && month <= endMth) {
                // Example: an expense in month 11 of year Y, a period 10 to 12 with up-to month 1
                // and the next-year flag set gives the cut-off "Y+1/1".
                String endTime = entity.getIsNextYear() == 1 ? year + 1 + "/" + entity.getUpToMth() : year + "/" + entity.getUpToMth();
                String targetTime = StringUtil.isBlank(deadlineDateTime) ?
                        new SimpleDateFormat("yyyy/MM").format(new Date()) : deadlineDateTime;
                // The reference is deadlineDateTime when set, else the current month, both
                // compared as "yyyy/MM".
                if (TimeUtile.isBig(TimeUtile.getYYMM(targetTime), endTime, new SimpleDateFormat("yyyy/MM"))) {
                    TostUtil.show("超过期限无法报销");
                    return false;
                }
            }
        }
        return true;
    }

    // directType 2: allowed only when lastAmount and the current amount are both present and
    // equal. directType 3: refused when lastAmount is blank or the amount grew, allowed when it
    // fell or the current amount is blank. Other values allow. Example for 3: loaded 500.00, now
    // 450.00 is allowed and 520.00 is refused.
    public boolean isDirect() {
        if (directType == 2) {
            String newAmount;
            if (mRealAmount.getVisibility() == View.VISIBLE) {
                newAmount = mRealAmount.getText().replace(",", "");
            } else {
                newAmount = mAmount.getText().replace(",", "");
            }
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(newAmount)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(newAmount)) {
                return false;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(newAmount)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(newAmount)) {
                BigDecimal oldDecimal = BigDecimalUtil.newBigdecimal(lastAmount);
                BigDecimal newDecimal = BigDecimalUtil.newBigdecimal(newAmount);
                if (oldDecimal.compareTo(newDecimal) == 0) return true;
                else return false;
            }
        } else if (directType == 3) {
            String amount = mRealAmount.getVisibility() == View.VISIBLE ? mRealAmount.getText() : mAmount.getText();
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(amount)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(amount)) {
                return true;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(amount)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(amount)) {
                BigDecimal oldDecimal = BigDecimalUtil.newBigdecimal(lastAmount.replace(",", ""));
                BigDecimal newDecimal = BigDecimalUtil.newBigdecimal(amount.replace(",", ""));
                if (oldDecimal.compareTo(newDecimal) == -1) return false;
            }
        }
        return true;
    }

    public void bpmDirect() {
        // Direct close finishes in BackReasonActivity.launch2 with the form data, so the buttons
        // are enabled and the progress closed before it opens.
        dissmisProgress();
        setCommitAbled();
        BackReasonActivity.launch2(this, flowCode, flowGuid, taskId, procId,
                getDateFromLocal().toJson(), getExpId(chooseEntities), getCommonField());
    }

    // Only under this CompanyUtil check: the first chosen record's currency code becomes the
    // reference and each chosen record must match it, with two blanks counting as a match.
    public boolean checkCurrencyInSonItem() {
        if (CompanyUtil.isAnMeiTe()) {
            String code = "0";
            for (ExpenseRecordEntity model : chooseEntities) {
                if ("0".equals(code)) code = model.getCurrencyCode();
                if ((StringUtil.isBlank(code) && StringUtil.isBlank(model.getCurrencyCode()))
                        || (!StringUtil.isBlank(code) && !StringUtil.isBlank(code) && code.equals(model.getCurrencyCode()))) {
                    continue;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    // Under the same check, asks the server whether the first chosen record's currency fits the
    // linked loans, sending "0" when nothing is chosen. "1" or "true" continues to the
    // entertainment check and any other reply is shown; without the check the flow goes straight
    // on.
    public void checkCurrencyInLoan(int type) {
        if (CompanyUtil.isAnMeiTe()) {
            Iterator<ExpenseRecordEntity> iterator = chooseEntities.iterator();
            String currencyCode = iterator.hasNext() ? iterator.next().getCurrencyCode() : "0";
            NetAPI.checkCurrencyCodeWithLoan(mLoanForm.getReserve1(), currencyCode, new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {
                    showProgress();
                }

                @Override
                public void complite() {
                }

                @Override
                public void onSuccess(String response) {
                    if ("1".equals(response) || response.equals("true")) {
                        checkEntertainment_Hospitality(type);
                    } else {
                        setCommitAbled();
                        dissmisProgress();
                        TostUtil.show(response);
                    }
                }

                @Override
                public void onErro(String msg, Exception e) {
                    setCommitAbled();
                    dissmisProgress();
                    TostUtil.show(msg);
                }
            }, TAG);
        } else {
            checkEntertainment_Hospitality(type);
        }
    }

    // Builds one entry per chosen record with its customer, date, entertainment task, type and
    // guest, and sends them for checking. Without the CompanyUtil check, or with no chosen
    // records, it moves straight to the next step.
    public void checkEntertainment_Hospitality(int type) {
        if (!CompanyUtil.isAnMeiTe()) {
            laimLimitOrProjDept(type);
            return;
        }
        List<VerifyAtoEntertainEntity> list = new ArrayList<>();
        for (ExpenseRecordEntity model : chooseEntities) {
            VerifyAtoEntertainEntity entity = new VerifyAtoEntertainEntity();
            entity.setTaskId("" + taskId);
            entity.setCustomerCode(model.getCustomerCode());
            entity.setExpenseDate(model.getExpenseDate());
            entity.setEntertainmentTaskId(model.getEntertainAppNumber_Hospitality());
            entity.setExpenseType(model.getExpenseType());
            entity.setReceptionObject(model.getReceptionObject());
            list.add(entity);
        }
        if (list.isEmpty()) {
            laimLimitOrProjDept(type);
            return;
        }
        NetAPI.checkEntertainmentStatus(new Gson().toJson(list), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onSuccess(String response) {
                if ("1".equals(response) || response.equals("true")) {
                    laimLimitOrProjDept(type);
                } else {
                    setCommitAbled();
                    TostUtil.show(response);
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                setCommitAbled();
                dissmisProgress();
            }
        }, TAG);
    }

    // Under this CompanyUtil check the project's link to the business department is checked before
    // the limit check.
    public void laimLimitOrProjDept(int type) {
        //部分公司需要验证项目和部门的绑定关系
        if (CompanyUtil.KeXing1()) {
            checkGetProjIsExistDepartment(type);
        } else {
            laimLimitJudge(type);
        }
    }

    // Sends the cost center, the total without commas, the record ids, project, loans and the
    // first linked application to the limit check. A reply that parses to an entity goes through
    // dealJudge; a null one continues through nextstep.
    public void laimLimitJudge(int type) {
        NetAPI.laimLimitJudge(taskId, "", "", "", fuivData.getCostCenterId(),
                fuivData.getCostCenter(), mAmount.getText().replace(",", ""),
                getExpId(chooseEntities), flowCode, item_projs.getId(), item_projs.getProjName(), mLoanForm.getReserve1(),
                getOtherTaskId(), getOtherFlowCode(), fuivData.getRequestorUserId(), fuivData.getRequestorDate(), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void complite() {
                    }

                    @Override
                    public void onSuccess(String response) {
                        ClaimLimitEntity entity = new Gson().fromJson(response, ClaimLimitEntity.class);
                        if (entity != null)
                            dealJudge(entity, type);
                        else
                            nextstep(type);
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        setCommitAbled();
                        dissmisProgress();
                    }
                }, TAG);
    }

    //验证项目和部门的绑定关系
    private void checkGetProjIsExistDepartment(int type) {
        // "1" or "true" continues to the limit check; any other reply is shown and the buttons are
        // enabled again.
        NetAPI.getProjIsExistDepartment(fuivData.getBusDeptId(), item_projs.getId()
                , new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if ("1".equals(response) || response.equals("true")) {
                            laimLimitJudge(type);
                        } else {
                            setCommitAbled();
                            TostUtil.show(response);
                        }
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        setCommitAbled();
                        dissmisProgress();

                    }
                }, TAG);
    }

    // Type 0 continues: any over-limit parts are recorded (overlimit, projbudinfo and projbuddata,
    // budgetInfo), isOverBud is set and nextstep runs. Types 1, 2 and 3 stop and show the claim
    // limit, cost center budget or project budget overruns; any other type only enables the
    // buttons.
    private void dealJudge(ClaimLimitEntity entity, int type) {
        if (entity != null) {
            String budbefore = "";
            switch (entity.getType()) {
                case 0:
                    if (entity.getClaimLimitJudge() != null) {
                        overlimit = entity.getClaimLimitJudge().getAmount().toString();
                        isOverBud = 1;
                    } else overlimit = "";
                    if (entity.getProjLimitJudge() != null && entity.getProjLimitJudge().getDetails() != null
                            && entity.getProjLimitJudge().getDetails().size() != 0) {
                        projbuddata = "";
                        projbudinfo = "";
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail entry : entity.getProjLimitJudge().getDetails()) {

                            // projbuddata keeps a running sum of the project overrun amounts,
                            // while projbudinfo gets one "project/type" line with its amount per
                            // entry.
                            projbuddata = BigDecimalUtil.add(projbuddata, entry.getAmount());//项目超预算金额
                            projbudinfo += StringUtil.addStr(entry.getProjName(), entry.getExpenseType(), "/") +
                                    entry.getAmount().toString() + "元;";
                        }
                        isOverBud = 1;
                    } else {
                        projbuddata = "";
                        projbudinfo = "";
                    }
                    if (entity.getBudgetLimitJudge() != null && entity.getBudgetLimitJudge().getDetails() != null
                            && entity.getBudgetLimitJudge().getDetails().size() != 0) {
                        for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity entry : entity.getBudgetLimitJudge().getDetails()) {

                            budbefore += StringUtil.addStr(entry.getCostCenter(), entry.getExpenseType(), "-") + "超出预算" + entry.getAmount() +
                                    "元;";
                        }
                        DailyExpenseActivity.budgetInfo = budbefore;
                        isOverBud = 1;
                    } else {
                        DailyExpenseActivity.budgetInfo = "";
                    }
                    nextstep(type);
                    break;
                case 1:
                    ClaimLimitEntity.ClaimLimitJudgeEntity entity2 = entity.getClaimLimitJudge();
                    String str = getString(R.string.chaochubenyuebaoixaoedu) + entity2.getAmount().toString() + "元";
                    showDialog(str);
                    break;
                case 2:
                    ClaimLimitEntity.BudgetLimitJudgeEntity entity3 = entity.getBudgetLimitJudge();
                    if (entity3 != null && entity3.getDetails() != null) {
                        for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity entry : entity3.getDetails()) {

                            budbefore += StringUtil.addStr(entry.getCostCenter(), entry.getExpenseType(), "-") + "超出预算" + entry.getAmount() +
                                    "元\n";
                        }
                    }
                    // The trailing newline is cut so the dialog does not end with an empty line.
                    showDialog(budbefore.endsWith("\n") ? budbefore.substring(0, budbefore.length() - 1) : budbefore);
                    break;
                case 3:
                    ClaimLimitEntity.ProjLimitJudgeEntity entity4 = entity.getProjLimitJudge();
                    if (entity4 != null && entity4.getDetails() != null) {
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail entry : entity4.getDetails()) {

                            budbefore += StringUtil.addStr(entry.getProjName(), entry.getExpenseType(), "/") +
                                    entry.getAmount().toString() + "元\n";
                        }
                    }
                    showDialog(budbefore.endsWith("\n") ? budbefore.substring(0, budbefore.length() - 1) : budbefore);
                    break;
                default:
                    setCommitAbled();
                    break;
            }
        } else setCommitAbled();
    }

    public void nextstep(int type) {
        // Moves on to collecting the share ids, which then leads to the cost-share approver step.
        getExpenseShareInfo(type);
    }


    // A blank message only enables the buttons and closes the progress; otherwise a one-button
    // dialog shows the message and the submit stops there.
    public void showDialog(String message) {
        if (StringUtil.isBlank(message)) {
            setCommitAbled();
            dissmisProgress();
            return;
        }
        CommonDialog dialog = new CommonDialog(this, getString(R.string.chaobiaozhuntishi), message, getString(R.string.cancel));
        setCommitAbled();
        dialog.show();
        dissmisProgress();
    }


    // Uploads the pictures first and stores the returned attachment string in ppfvView, then
    // dispatches: 0 saves, 1 or 2 submits, 3 closes directly, and any other value only enables the
    // buttons.
    public void saveImage(int type) {
        ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
            @Override
            public void uploadResult(String result) {
                ppfvView.setAttachments(result);
                if (type == 0)
                    bpmSave();
                else if (type == 1 || type == 2) {
                    bpmsubmit();
                } else if (type == 3) {
                    bpmDirect();
                } else {
                    setCommitAbled();
                }
            }
        });
    }

    // JSON with the entertainment and vehicle ids and the ids of records outside expirationTime,
    // sent with each save and submit.
    public String getCommonField() {
        CommonFieldEntity entity = new CommonFieldEntity(StringUtil.getIntString(tlvEntertain.getReserve1()),
                StringUtil.getIntString(tlvVehicle.getReserve1()));
        entity.setIsLimitIdList(getOverDateExpense());
        return new Gson().toJson(entity);
    }

    /**
     * Returns the reserved id of the first of fee form, entertainment or vehicle whose text is
     * not blank. Returns "0" when all are blank. It checks in the same order as getOtherFlowCode so
     * the id and flow code pair up.
     */
    public String getOtherTaskId() {
        if (!StringUtil.isBlank(tlvFeeform.getText())) {
            return StringUtil.getIntString(tlvFeeform.getReserve1());
        } else if (!StringUtil.isBlank(tlvEntertain.getText())) {
            return StringUtil.getIntString(tlvEntertain.getReserve1());
        } else if (!StringUtil.isBlank(tlvVehicle.getText())) {
            return StringUtil.getIntString(tlvVehicle.getReserve1());
        }
        return "0";
    }

    //tlvFeeform 为费用报销申请 tlvEntertain为招待申请流程编号 tlvVehicle为用车申请流程编号
    public String getOtherFlowCode() {
        if (!StringUtil.isBlank(tlvFeeform.getText())) {
            return "F0012";
        } else if (!StringUtil.isBlank(tlvEntertain.getText())) {
            return "F0023";
        } else if (!StringUtil.isBlank(tlvVehicle.getText())) {
            return "F0024";
        }
        return "";
    }

    /**
     * Ids are joined with ",". Records without a date are skipped. A blank value or "0" means no
     * limit and yields "".
     */
    private String getOverDateExpense() {
        if (StringUtil.isBlank(expirationTime) || expirationTime.equals("0")) return "";
        String ids = "";
        for (ExpenseRecordEntity model : chooseEntities) {
            if (!StringUtil.isBlank(model.getExpenseDate()))
                if (!TimeUtile.isBig(model.getExpenseDate(), expirationTime)) {
                    ids = StringUtil.addStr(ids, model.getId() + "", ",");
                }
        }
        return StringUtil.isBlank(ids) ? "" : ids;
    }

    // True when any chosen record has getOverStd2 above 0; null values are skipped.
    private boolean getOverStd2Expense() {
        for (ExpenseRecordEntity model : chooseEntities) {
            if (model.getOverStd2() != null && BigDecimalUtil.compareTo(model.getOverStd2(), "0") == 1)
                return true;
        }
        return false;
    }

    // Loads the new applicant's data and clears linked forms and records only when the numeric
    // requestor id actually changed, with blank or zero counting as 0. hasAdvance is refreshed
    // when the call ends, whether it succeeded or not.
    public void setNewApplicant(String newRequestUserId) {
        String oldRequestUserId = fuivData.getRequestorUserId();
        int num_oldRequestUserId = StringUtil.isBlankOrZero(oldRequestUserId) ?
                0 : Integer.valueOf(oldRequestUserId);

        NetAPI.getPerformanceUserInfo(newRequestUserId, "F0002", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {
                getIsNeedAdvance();
            }

            @Override
            public void onSuccess(String response) {
                FormCreateEntity entity = new Gson().fromJson(response, FormCreateEntity.class);
                fuivData.setUserData(entity.getOperatorUser());
                String newRequestUserIdStr = fuivData.getRequestorUserId();
                int num_newRequestUserId = StringUtil.isBlankOrZero(newRequestUserIdStr) ?
                        0 : Integer.valueOf(newRequestUserIdStr);
                if (num_oldRequestUserId != num_newRequestUserId) clearformData();
            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);
    }

    // Empties each linked-application field, then sets the loan fields from an empty list, so
    // their text, ids and borrowed amount are what those helpers give for no items. Finally it
    // drops all records and recomputes the totals.
    public void clearformData() {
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

        tlvCar.setText("");
        tlvCar.setReserve1("");

        List<ExpenseRecordEntity> loanList = new ArrayList<>();
        mLoanForm.setText(Stream.of(loanList).map(o -> StringUtil.addStr(o.getSerialNo() + "", o.getReason(), "/")).toList());
        mLoanForm.setReserve1(StringUtil.formTaskIdAppend(Stream.of(loanList).map(value -> value.getTaskId()).toList()));
        mBorrowAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.addDecimals(Stream.of(loanList).map(o -> o.getAdvanceAmount()).toList())));

        erEntities.clear();
        chooseEntities.clear();
        setAmount();
        adapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(mListView);
    }

    // Collects project, project manager and department ids from the main project, the visible
    // share rows and the server's share info for the chosen records; departments equal to the
    // requestor's are left out. It then continues to getCostShareInfo.
    public void getExpenseShareInfo(final int type) {
        if (item_projs != null && item_projs.getId() > 0) {
            shareProjIds = String.valueOf(item_projs.getId());
            shareProjMgrIds = String.valueOf(item_projs.getProjMgrUserId());
        }
        if (csvDetails.getVisibility() == View.VISIBLE && csvDetails.getDataSize() > 0) {
            for (CostShareEntity entity : csvDetails.getListData()) {
                shareProjIds = StringUtil.addStr(shareProjIds, String.valueOf(entity.getProjId()), ",");
                shareProjMgrIds = StringUtil.addStr(shareProjMgrIds, String.valueOf(entity.getProjMgrUserId()), ",");
                if (!fuivData.getRequestorDeptId().equals(String.valueOf(entity.getRequestorDeptId()))) {
                    shareDeptIds = StringUtil.addStr(shareDeptIds, String.valueOf(entity.getRequestorDeptId()), ",");
                }
            }
        }

        // These fields are emptied first, so a call after rows were removed sends only the rows
        // now chosen; StringUtil.addStr decides how an empty start value is joined.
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

        // The server reply adds its own project, manager and department ids before the approver
        // step runs.
        NetAPI.getExpenseShareInfo(flowCode, getExpId(chooseEntities), new OkHttpHelper.DefaultCallBack() {

            @Override
            public void onSuccess(String result) {
                List<ExpenseShareInfoEntity> expInfos = new Gson().fromJson(result, new TypeToken<List<ExpenseShareInfoEntity>>() {
                }.getType());
                if (expInfos != null && expInfos.size() > 0) {
                    for (ExpenseShareInfoEntity entity : expInfos) {
                        shareProjIds = StringUtil.addStr(shareProjIds, String.valueOf(entity.getProjId()), ",");
                        shareProjMgrIds = StringUtil.addStr(shareProjMgrIds, String.valueOf(entity.getProjMgrUserId()), ",");
                        if (!fuivData.getRequestorDeptId().equals(String.valueOf(entity.getRequestorDeptId()))) {
                            shareDeptIds = StringUtil.addStr(shareDeptIds, String.valueOf(entity.getRequestorDeptId()), ",");
                        }
                    }
                }
                getCostShareInfo(type);
            }

            @Override
            public void onErro(String method, Exception e) {
                setCommitAbled();//设置提交按钮可用
            }

            @Override
            public void start() {
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    // With visible share rows, asks the server for up to three approver levels before continuing;
    // without rows it continues at once. Type 1 shows progress and calls saveImage(1), type 2
    // calls saveImage(3), and any other type only enables the buttons.
    public void getCostShareInfo(final int type) {
        if (csvDetails.getVisibility() == View.VISIBLE && csvDetails.getDataSize() > 0) {

            CostShareApprovalIdEntity entity = new CostShareApprovalIdEntity();
            entity.setFlowCode("F0003");
            entity.setExpIds(getExpId(chooseEntities));
            entity.setCostShare(csvDetails.getListData());
            NetAPI.getCostShareApprovalIds(new Gson().toJson(entity), new OkHttpHelper.DefaultCallBack() {

                @Override
                public void onSuccess(String result) {
                    ApprovaldsEntity entity = new Gson().fromJson(result, ApprovaldsEntity.class);
                    costShareApproval1 = entity.getCostShareApproval1();
                    costShareApproval2 = entity.getCostShareApproval2();
                    costShareApproval3 = entity.getCostShareApproval3();

                    switch (type){
                        case 1:
                            showProgress();
                            saveImage(1);
                            break;
                        case 2:
                            saveImage(3);
                            break;
                        default:
                            setCommitAbled();
                            break;
                    }

                }

                @Override
                public void onErro(String method, Exception e) {
                    setCommitAbled();//设置提交按钮可用
                }

                @Override
                public void start() {
                }

                @Override
                public void complite() {
                }
            }, TAG);
        } else {
            switch (type){
                case 1:
                    showProgress();
                    saveImage(1);
                    break;
                case 2:
                    saveImage(3);
                    break;
                default:
                    setCommitAbled();
                    break;
            }
        }

    }

    // Example: if the third chosen record is incomplete, the toast names record 3 and submit
    // stops.
    public boolean isDataIntegrity() {
        if (isDataIntegrity == 1) {
            for (int i = 0; i < chooseEntities.size(); i++) {
                if (chooseEntities.get(i).getIsIntegrity()==1) {
                    TostUtil.show("你选择的第" + (i + 1) + "条费用明细不完整,请补充信息后再提交");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 验证应付金额(收款明细金额汇总)应该与实际支出金额一致
     *
     * @return true 一致
     */
    public boolean isConsistentAmount() {
        if (isConsistentAmount == 1) {
            if (dmvDetails != null && dmvDetails.getVisibility() == View.VISIBLE) {
                String userBankAmount = dmvDetails.getUserBankAmount();
                if (!StringUtil.isBlank(userBankAmount)) {
                    //应付金额大于0，且不等于实际支出金额
                    boolean result = (BigDecimalUtil.compareTo(userBankAmount, "0") == 1 && BigDecimalUtil.compareTo(userBankAmount,
                            mRealAmount.getText().replace(",", "")) != 0);
                    if (result) {
                        TostUtil.show("应付金额应与收款明细金额汇总一致");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * @return isHasShowAllProject 不为1或未选择成本中心时为 true
     */
    public boolean isHasShowAllProj(){
        boolean result = isHasShowAllProject != 1 || fuivData.getCostCenterId() == 0;
        return result;
    }

    // Returns 1 when any chosen record has getHasInvoice 2, else 0.
    private int substituteInvoice() {
        for (ExpenseRecordEntity entity : chooseEntities) {
            if ("2".equals(String.valueOf(entity.getHasInvoice()))) {
                return 1;
            }
        }
        return 0;
    }

    // Each new id is wrapped as "|id|" so contains matches whole ids only ("|1|" is not found in
    // "|12|"). The final replaces turn "|3||7|" into "3,7". Zero ids are skipped.
    private String getCostCenterMgrUserIds() {
        String result = "";
        for (ExpenseRecordEntity entity : chooseEntities) {

            if (entity.getCostCenterMgrUserId() != 0 && !result.contains("|" + entity.getCostCenterMgrUserId() + "|")) {
                result += "|" + entity.getCostCenterMgrUserId() + "|";
            }
        }
        return result.replace("||", ",").replace("|", "");
    }

    // Same "|value|" scheme as getCostCenterMgrUserIds, for cost center ids; zero ids are skipped.
    private String getCostCenterIds() {
        String result = "";
        for (ExpenseRecordEntity entity : chooseEntities) {
            if (entity.getCostCenterId() != 0 && !result.contains("|" + entity.getCostCenterId() + "|")) {
                result += "|" + entity.getCostCenterId() + "|";
            }
        }
        return result.replace("||", ",").replace("|", "");
    }

    // Same scheme for cost center names; blank names are skipped.
    private String getCostCenterNames() {
        String result = "";
        for (ExpenseRecordEntity entity : chooseEntities) {
            if (!StringUtil.isBlank(entity.getCostCenter()) && !result.contains("|" + entity.getCostCenter() + "|")) {
                result += "|" + entity.getCostCenter() + "|";
            }
        }
        return result.replace("||", ",").replace("|", "");
    }

    // Same scheme for project manager user ids; zero ids are skipped.
    private String getProjMgrUserIds() {
        String result = "";
        for (ExpenseRecordEntity entity : chooseEntities) {
            if (entity.getProjMgrUserId() != 0 && !result.contains("|" + entity.getProjMgrUserId() + "|")) {
                result += "|" + entity.getProjMgrUserId() + "|";
            }
        }
        return result.replace("||", ",").replace("|", "");
    }

    // Same scheme for project manager names; blank names are skipped.
    private String getProjMgrs() {
        String result = "";
        for (ExpenseRecordEntity entity : chooseEntities) {
            if (!StringUtil.isBlank(entity.getProjMgr()) && !result.contains("|" + entity.getProjMgr() + "|")) {
                result += "|" + entity.getProjMgr() + "|";
            }
        }
        return result.replace("||", ",").replace("|", "");
    }

    private void getIsNeedAdvance() {
        // Only the reply "1" sets hasAdvance; an error leaves its earlier value.
        NetAPI.getIsNeedAdvance(fuivData.getRequestorUserId2(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                hasAdvance = "1".equals(result);
            }

            @Override
            public void onErro(String method, Exception e) {
            }

            @Override
            public void start() {
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }


    /*
    * 费用提交时的发票规则校验
    * */
    private Observable<Boolean> checkFormInvRule(final int type) {
        // Emits true when the invoice audit reply is empty or flags nothing. A forced-control
        // result shows a one-button dialog and emits nothing, so the chain stops with the buttons
        // enabled. Tag 10 or tags 23 and 24 need confirming, and the confirm button emits true; a
        // network error emits an error.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                FormInvoiceAuditEntity entity = new FormInvoiceAuditEntity();
                entity.setRequirement("PriceOfContrast");
                entity.setForm(taskId, fuivData.getRequestorDate(), mAmount.getText(), "0", "", "", "");
                entity.setExp(chooseEntities, 2);

                NetAPI.checkFormInvRule(new Gson().toJson(entity), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        List<FormInvRuleResultEntity> resultEntities = new Gson().fromJson(result, new TypeToken<List<FormInvRuleResultEntity>>() {
                        }.getType());
                        if (resultEntities == null || resultEntities.size() == 0) {
                            emitter.onNext(true);
                            return;
                        }
                        String msg = "";
                        //1：强控错误，2：需确认后提交
                        int isRepeatRI = 0;
                        for (FormInvRuleResultEntity etity : resultEntities) {
                            // A forced-control error wins: isRepeatRI 1 is never lowered to 2 by
                            // later results.
                            if (etity.isHasForcedControlError()) {
                                msg = "费用金额大于关联的发票金额，请核对后再次提交\n";
                                isRepeatRI = 1;
                                continue;
                            }
                            if (etity.getTags() != null && InvoiceTagUtil.checkSupplier(etity.getTags(), 10)) {
                                if (isRepeatRI != 1) {
                                    isRepeatRI = 2;
                                    msg = "费用金额大于关联的发票金额，是否确认提交？\n";
                                }

                                continue;
                            }
                            if (etity.getTags() != null && InvoiceTagUtil.checkSupplier(etity.getTags(), 23) || InvoiceTagUtil.checkSupplier(etity.getTags(), 24)) {
                                if (isRepeatRI != 1) {
                                    isRepeatRI = 2;
                                }
                                // count ends as the 1-based position of the record whose id equals
                                // the result's flag, or the list size when none matches; a flag
                                // equal to the second record's id gives 2.
                                Integer count = 0;
                                for (ExpenseRecordEntity entity : chooseEntities) {
                                    count++;
                                    if (String.valueOf(entity.getId()).equals(etity.getFlag())) {
                                        break;
                                    }
                                }

                                // Under this CompanyUtil check one message is used for the
                                // consecutive-number tags and the scan of further results stops.
                                if (CompanyUtil.isAnMeiTe() && (InvoiceTagUtil.checkSupplier(etity.getTags(), 23) || InvoiceTagUtil.checkSupplier(etity.getTags(), 24))) {
                                    msg += "该发票与其他发票存在连号，请确认该发票具备真实的业务背景，并且您已经对此发票进行了支付";
                                    break;
                                }

                                if (InvoiceTagUtil.checkSupplier(etity.getTags(), 23)) {
                                    msg += "费用明细" + count + ":" + InvoiceTagUtil.getTagNameWithTagId(etity.getTags(), 23) + "\n";
                                }
                                if (InvoiceTagUtil.checkSupplier(etity.getTags(), 24)) {
                                    msg += "费用明细" + count + ":" + InvoiceTagUtil.getTagNameWithTagId(etity.getTags(), 24) + "\n";
                                }
                            }
                        }
                        // 1 only informs; 2 lets the user confirm, and confirming disables the
                        // buttons again before the chain goes on.
                        if (isRepeatRI == 1) {//强控错误，仅提示
                            CommonDialog commonDialog = new CommonDialog(DailyExpenseActivity.this, "发票稽核提示", msg, getString(R.string.cancel));
                            setCommitAbled();
                            commonDialog.show();
                        } else if (isRepeatRI == 2) {//确认后继续提交
                            CommonDialog commonDialog = new CommonDialog(DailyExpenseActivity.this, "发票稽核提示", msg, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                                @Override
                                public void onClick() {
                                    setCommitUnabled();
                                    emitter.onNext(true);
                                }
                            });
                            setCommitAbled();
                            commonDialog.show();
                        } else {
                            emitter.onNext(true);
                        }
                    }

                    @Override
                    public void onErro(String method, Exception e) {
                        setCommitAbled();//设置提交按钮可用
                        emitter.onError(new Throwable(method));
                    }

                    @Override
                    public void start() {
                    }

                    @Override
                    public void complite() {
                    }
                }, TAG);
            }
        });
    }



    private Observable<String> verifyExpUserAmt(final int type){
        // Save (type 0) emits "-1" at once and skips this check; with no chosen records it emits
        // "true". Otherwise the server compares the stored amounts with the current total.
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

                NetAPI.verifyExpUserAmt("F0003", getExpId(chooseEntities), mAmount.getText().replace(",", ""), "", new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(final String result) {
                        // A blank or null result, or the literal "null", means the amounts have not changed.
                        // Any other result is the current record list, and this step does not emit
                        // for it.
                        if (StringUtil.isBlank(result) || result.equals("null")) {

                            emitter.onNext("true");
                            emitter.onComplete();

                        } else {
                            CommonDialog commonDialog = new CommonDialog(DailyExpenseActivity.this, "提示", "费用明细金额已发生改变，是否更新？",
                                    getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                                @Override
                                public void onClick() {
                                    // Confirming reloads the list from the reply, keeps earlier
                                    // choices checked by id and rebuilds chooseEntities through
                                    // initAmount; the user then taps submit again.
                                    List<ExpenseRecordEntity> entities = new Gson().fromJson(result,
                                            new TypeToken<List<ExpenseRecordEntity>>() {
                                            }.getType());
                                    // Ids are wrapped in commas so a search for ",1," does not
                                    // match id 12.
                                    String currExpIds = "," + getExpId(chooseEntities) + ",";
                                    erEntities.clear();
                                    for (ExpenseRecordEntity entity : entities) {
                                        if (currExpIds.contains("," + entity.getId() + ",")) {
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
                    }

                    @Override
                    public void onErro(String method, Exception e) {
                        setCommitAbled();//设置提交按钮可用
                        emitter.onError(new Throwable(method));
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
     * 根据成本中心校验费用明细中的项目
     */
    public Observable<Boolean> checkProjByCostCenter(int type) {
        // Runs only when isHasShowAllProject is 1 and a cost center is chosen. It fetches that
        // cost center's projects and fails at the first chosen record whose non-zero project id is
        // not in the list, checked with list.contains on a new ProjsEntity holding only the id; an
        // empty list lets every record pass.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                if (isHasShowAllProject == 1 && fuivData.getCostCenterId() != 0)
                    NetAPI.getProjByCostCenter(fuivData.getCostCenterId(), new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            List<ProjsEntity> list = new Gson().fromJson(result, new TypeToken<List<ProjsEntity>>() {
                            }.getType());
                            if (list != null && list.size() != 0) {
                                for (int i = 0; i < chooseEntities.size(); i++) {
                                    if (chooseEntities.get(i).getProjId() != 0) {
                                        ProjsEntity projsEntity = new ProjsEntity();
                                        projsEntity.setId(chooseEntities.get(i).getProjId());
                                        if (!list.contains(projsEntity)) {
                                            TostUtil.show(String.format("您选择的第%s条费用明细中的项目与选择的成本中心不匹配，请重新选择", i + 1));
                                            setCommitAbled();
                                            e.onNext(false);
                                            return;
                                        }
                                    }
                                }
                            }
                            e.onNext(true);
                        }

                        @Override
                        public void onErro(String msg, Exception ex) {
                            setCommitAbled();
                            e.onError(new Throwable(msg));
                        }

                        @Override
                        public void complite() {
                            e.onComplete();
                        }

                        @Override
                        public void start() {
                        }
                    }, TAG);
                else {
                    e.onNext(true);
                    e.onComplete();
                }
            }
        });

    }

    // Chains the server checks: verifyExpUserAmt, then checkProjByCostCenter, then
    // checkFormInvRule only if the project check passed. False enables the buttons; true leads to
    // saveImage(0) for save or checkCurrencyInLoan for submit (1) and direct close (2). Errors
    // show their message.
    private void formRule(int type) {
        verifyExpUserAmt(type)
                .flatMap(new Function<String, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(String str) throws Exception {
                        // The string from verifyExpUserAmt is not used; any value it emits moves
                        // on to the project check.
                        return checkProjByCostCenter(type);
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean isOk) throws Exception {
                        return isOk ? checkFormInvRule(type) : Observable.just(false);
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isOk) throws Exception {
                        if (!isOk) {
                            setCommitAbled();
                        } else {
                            if (type == 0) {//保存
                                saveImage(0);
                            } else if (type == 1 || type == 2) {
                                checkCurrencyInLoan(type);
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setCommitAbled();
                        TostUtil.show(throwable.getMessage());
                    }
                });
    }

    @Override
    protected void initTitle() {
    }
}

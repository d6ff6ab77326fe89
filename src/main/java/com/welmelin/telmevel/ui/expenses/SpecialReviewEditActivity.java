/*
 * Shows one special-business expense claim inside an approval task and lets the approver review
 * it, adjust a few fields, then agree, return, add an approver or confirm payment. onCreate stores
 * the task id, process id, screen type and edit rights from the launch extras. The first onResume
 * calls getFormData, and dealOpenForm then fills the shared record lists, the field views and the
 * totals, after which getProcList loads the approval history. Agree and confirm-payment both go
 * through checkView, checkClaim and bpmJudgebudget, and the server's budget verdict in dealJudge
 * either stops with a dialog or moves on to nextStep. Pickers write their results back through
 * onActivityResult, and edited records come back through the EventBus subscriber getResultData.
 */
package com.welmelin.telmevel.ui.expenses;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AdvanceFormsEntity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BudGetSettingEntity;
import com.welmelin.telmevel.entity.ClaimLimitEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.CommonFieldEntity;
import com.welmelin.telmevel.entity.CostCbudEntity;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.FormRuleEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjBudEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.SaveHelperEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.entity.TravelReviewEditEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.entity.ViewTraMainEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.BudActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.adapter.MainDetailsAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.TraDaiRecordsAdapter;
import com.welmelin.telmevel.ui.work.MyApplyActivity;
import com.welmelin.telmevel.ui.work.TypeChooseActivity;
import com.welmelin.telmevel.utils.Amount2RMB;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.EditTypeUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.ChooseNewApprovalDialog;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.ListViewInScrollView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 特殊业务报销审批
 * */
public class SpecialReviewEditActivity extends BaseActivity {

    /**
     * Clicking it opens BudActivity with the cost-center, project and account-item budget lists
     * held in cbudEntity, projBudEntity and actItemBud.
     */
    TextView tvMore;
    /**
     * Cost-share view, set to cost type 3 in initView. bpmJudgebudget compares its total against
     * mAmount and also sends its rows as ExpenseShare.
     */
    CostShareView csvDetails;
    /**
     * Requestor block, filled from mainFld in dealOpenForm with clicks turned off. It supplies the
     * cost center for the budget check and the requestor id passed to the record edit screen.
     */
    FormUserInfoView fuirvData;
    TitleTextView ttvProvince;                  //开户地区
    TitleTextView ttvClearingBank;              //开户行
    TitleEditText tetBankAccount;              //银行账号
    TitleTextView ttvBankName;              //银行支行名称
    TitleTextView ttvCc;                        //知会人
    /**
     * Budget summary area. dealOpenForm shows it when at least one of the three budget lists from
     * the server is non-empty.
     */
    LinearLayout llYusuan;
    TitleTextView ttvSupplier;
    TitleEditText tetPayee;

    TitleTextView ttvCapAmount;
    TitleTextView ttvEsamount;
    TitleTextView ttvClient;            //客户
    TitleTextView ttvTypeclass;         //类型
    TitleTextView ttvIsDeptBearExps;     //是否为部门承担费用
    /**
     * When this view is visible, MathSum overwrites it with the summed amount of records whose
     * hasInvoice is 0.
     */
    TitleEditTextAmount tetNoinvoiceAmount;
    /**
     * Holds one of two strings. getFromMainDate sends "0" when the text equals the not-received
     * string and "1" for any other text.
     */
    TitleTextView ttvIsRece;    //是否有票标志

    /**
     * Its input is disabled in initView, so only text returned under request code 17 is appended
     * to it.
     */
    VoiceEditText vetOverreason;    //超标准申请
    TitleTextView ttvPmtMethod;
    TitleTextView ttvBnf;       //受益人

    /**
     * Reserve1 keeps the date the server sent, and getCommonField compares the current text
     * against it to report whether the date was changed.
     */
    TitleTextView ttvBudDate;
    /**
     * This list view and the six that follow keep the linked form number in reserve1 and its
     * description as their text.
     */
    TitleListView tlvFeeform;                   //费用申请单
    TitleListView tlvEntertain;
    TitleListView tlvVehicle;
    TitleListView tlvStaffOut;
    TitleListView tlvPurchase;
    TitleListView tlvSpecialRequirement;
    TitleListView tlvEmployeeTraining;
    PhotoPickerAndFileView ppfvView;            //附件
    private LinearLayout ll_button;

    /**
     * Lets getFormData run on the first onResume only. Without it, coming back from any picker
     * would reload the form and addAll would append every record and payee row a second time.
     */
    boolean isResume=true;
    /**
     * Stays 0 when the launch bundle lacks TASKID, and it is sent as-is in every request.
     */
    private int taskId=0;
    private Button refuse;
    private Button back;
    private Button agree;
    private Button withdraw;
    /**
     * Shown with thousands separators, so every reader strips commas before building a BigDecimal
     * from it.
     */
    private TitleTextView mAmount;          //报销总额
    private TitleTextView mAmountInfo;           //报销信息
    private VoiceEditText mReason;         //报销事由
    private TitleListView mLoanForm;        //借款信息
    /**
     * Loan deduction, subtracted from the record sum in setAmount. A blank text counts as 0.
     */
    private TitleTextView mBorrowAmount; //借款扣减
    /**
     * Record sum minus the loan deduction, floored at 0.00 by setAmount.
     */
    private TitleTextView mRealAmount;         //实付金额
    private TitleTextView mProject;             //项目名称

    private VoiceEditText mVioceEt;     //备注
    private ListViewInScrollView mListView;        //费用明细
    ListView lvPayeeDetails;//收款人明细
    private ResevedMainView mReserved;      //自定义字段
    private RelativeLayout rl_main;


    private TitleEditText mDocNum;        //单据数量
    /**
     * Expanded or collapsed by tapping mAmountInfo, and setDrawRight switches the arrow to match.
     */
    private LinearLayout mLLAmount;     //主隐藏布局

    private OperatorUserEntity operatorUser;

    private ExpenseTypeEntity expence;

    /**
     * Every detail record loaded from the server. Totals, the budget-check payload and checkClaim
     * read this whole list, and edits replace entries in it.
     */
    private List<ExpenseRecordEntity> erEntities;       //费用记录总数据
    /**
     * Records that were flagged checked at load, plus records added or edited later. It drives the
     * IsOverStd and IsOverStd2 flags and the id list sent by bpmSave.
     */
    private List<ExpenseRecordEntity> chooseEntities;   //选择数据
    /**
     * Record last tapped for editing. Request 11 and getResultData locate it by identity in
     * erEntities, so it must still be in that list when they run.
     */
    private ExpenseRecordEntity item_choose;

    private List<TravelFormsEntity> tfEntities;
    private TravelFormsEntity item_tfForm;

    private List<ProjsEntity> pjsEntities;
    private ClientEntity.ClientMain item_client;
    private ProjsEntity item_projs;                 //选择的项目

    private List<GroupEntity> groupEntities;
    private GroupEntity item_group;

    /**
     * Starts as an empty entity from initData so getTaskId can be read before any pick. A task id
     * of 0 after a pick means no loan form is linked.
     */
    private AdvanceFormsEntity item_adform;             //选择的借款单

    private TraDaiRecordsAdapter adapter;
    private MainDetailsAdapter mdAdapter;
    private ApproverView mapprover;
    private ProcListView procList;

    private BudGetSettingEntity budGetSettingEntity;
    private String expensecode;
    private FormRuleEntity formRuleEntity;
    /**
     * Passed to EditTypeUtil to decide whether the payment method, amounts and account items may
     * be edited. Defaults to 1 when ISEDIT is missing.
     */
    private int isEditType=1;               //编辑权限
    /**
     * Forwarded to the record edit screen as EDITCOSTCENTEREXPENSETYPE.
     */
    private int isAllowModCostCgyOrInvAmt;  //是否可以修改成本中心跟是否有无发票
    /**
     * Comes from the form rule. While it is 0, bpmJudgebudget refuses any total above
     * noUpdateAmount, and it stays 0 when the server sends no rule.
     */
    private int isAllowExpand;  //是否允许总金额改大
    /**
     * TotalAmount as first loaded from the server. bpmJudgebudget measures the edited total
     * against it, and the submitted Amount is this value minus the current total.
     */
    private String noUpdateAmount="";         //实时修改总额用，记录修改前的金额
    /**
     * Flow identifier from the loaded form, reused by the agree screen, payment, saving and the
     * record edit screen.
     */
    private String flowGuid;                //流程guid
    private int procId;                     //流程id
    /**
     * Cut-off date for expense dates, where the value "0" turns the date check off.
     */
    private String expirationTime;
    private final String[] fieldNames = new String[]
            {
             "jobtitlecode","jobtitle","contact","RequestorBusDeptId","RequestorBusDept",
             "reason","numberofdocuments","totalamount","capitalizedamount",
             "AdvanceNumber","AdvanceInfo","loanamount","actualamount",
             "remark","Attachments","firsthandleruserid","firsthandlerusername",
             "twohandleruserid","twohandlerusername","requestoruserid","requestoraccount",
             "requestor","requestorhrid","requestordeptid","requestordept","requestordate",
             "companyid","reserved1","reserved2","reserved3","reserved4","reserved5","reserved6",
             "reserved7","reserved8","reserved9","reserved10","currency",
             "BudgetInfo","projbudinfo","projbuddata","overlimit",
             "ProjId","ProjName","ProjMgrUserId","ProjMgr","ClientId","ClientName",
             "ExpenseCode","ParentCode","ExpenseType","ExpenseIcon",
             "IsApprovalAuthority",
                "HRID","BranchId","Branch",
                "UserReserved1","UserReserved2","UserReserved3","UserReserved4","UserReserved5",
                "FeeAppNumber","EstimatedAmount",
                "OverBudReason","FeeAppInfo"
            };


    /**
     * Copied from the ShareDeptIds field and sent back unchanged by getFromMainDate.
     */
    private String shareDeptIds="";

    private List<BranchOfficeEntity> brachlist = new ArrayList<>();

    /**
     * Filled only when dealJudge handles result type 0: project overrun lines here, and their
     * summed amount in projbuddata.
     */
    private String projbudinfo;
    private String projbuddata;
    /**
     * Budget overrun text built by dealJudge for result type 0. Because the field is static, the
     * last value survives across instances of this activity until the next type-0 result replaces
     * it.
     */
    public static String budgetInfo;//预算超标信息
    private String overlimit;//费用超标信息



    private String lastAmount;
    /**
     * Payment types from the loaded form, handed to TypeChooseActivity for selection.
     */
    private List<PaymentTypeEntity> paymentTyps;
    /**
     * Field descriptors for the main form. initshowView uses them to set visibility and titles,
     * initDefultData uses them to fill values, and fuirvData is built from them.
     */
    private List<ViewInfoEntity> mainFld;
    /**
     * Loan forms the approver may pick from under request code 1.
     */
    private List<AdvanceFormsEntity> adformentities;

    /**
     * Holds the first approver's id, name and photo. It is filled from the loaded fields, replaced
     * by the approver picker (request 5), and its id and name are sent in getFromMainDate.
     */
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    private String typeName;
    /**
     * Launch mode: 2 shows the approve, return and add-approver row, and 3 turns the withdraw
     * button into confirm payment.
     */
    private int type = 0;
    private SaveHelperEntity saveHelperEntity = new SaveHelperEntity();
    private String isApprovalAuthority;
    /**
     * When 0, a cost-share total that differs from the claim total stops submission.
     */
    private int isSameShareAMT;                     //费用分摊金额与总报销金额不一致时是否允许保存

    /**
     * Action codes passed from the agree button (1) and the confirm-payment button (2) through
     * bpmJudgebudget to nextStep.
     */
    private static final int TYPE_LOOK = 1;
    private static final int TYPE_PAY = 2;


    //必填控件集合
    private List<View> viewList = new ArrayList<>();

    /**
     * Budget-overrun flag sent as IsOverBud. It is reset to 0 on every budget-check response and
     * set to 1 by dealJudge when a type-0 result has any overrun part.
     */
    private int isOverBud= 0;

    //收款人明细
    private List<DetailEntity> formDetails = new ArrayList<>();
    //留存收款人明细的字段信息
    private List<ViewInfoEntity> detailslists = new ArrayList<>();

    /**
     * Collects the bank fields from initDefultData. The province and city names are joined with
     * "/" to form ttvProvince's text.
     */
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();
    /**
     * Budget data, replaced by whatever dealOpenForm receives (possibly null), which is why the
     * tv_more handler checks each one for null.
     */
    private CostCbudEntity cbudEntity = new CostCbudEntity();
    private CostCbudEntity actItemBud = new CostCbudEntity();
    private ProjBudEntity projBudEntity = new ProjBudEntity();

    /**
     * The extras are read before super.onCreate, so taskId, procId, type and isEditType are
     * already set for any setup it triggers, such as initView reading type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each value falls back to a default when its key is missing: 0 for the ids and type,
            // 1 for the edit flag.
            taskId = bundle.getInt("TASKID", 0);
            procId = bundle.getInt("PROCID", 0);
            type = bundle.getInt("TYPE", 0);
            isEditType = bundle.getInt("ISEDIT", 1);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     *
     * @param type
     * @param taskId
     * @param procId
     *
     */
    public static void launch(Context activity, int type, int taskId, int procId) {
        // Only the task id, process id and type are packed, so a screen opened this way gets the
        // default isEditType of 1.
        Bundle bundle = new Bundle();
        bundle.putInt("TASKID", taskId);
        bundle.putInt("PROCID", procId);
        bundle.putInt("TYPE", type);
        Intent intent = new Intent(activity, SpecialReviewEditActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected String getTag() {
        // Used as TAG for the network calls, so requests are grouped under this activity's class
        // name.
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void initView() {

        // The views below are looked up only after this layout is set; calling findViewById before
        // it would return null.
        setContentViewMy(R.layout.activity_special_review_edit);

        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        mListView = (ListViewInScrollView) findViewById(R.id.lv_costlist);
        mAmount = (TitleTextView) findViewById(R.id.ttv_expense_amount);
        mAmountInfo = (TitleTextView) findViewById(R.id.ttv_expense_info);
        // Shows the down arrow; the ttv_expense_info click handler pairs the down arrow with
        // mLLAmount being visible.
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
        ll_button = (LinearLayout) findViewById(R.id.ll_button);
        withdraw = (Button) findViewById(R.id.btn_withdraw);
        back = (Button) findViewById(R.id.btn_back);
        refuse = (Button) findViewById(R.id.btn_refuse);
        agree = (Button) findViewById(R.id.btn_agree);

        // Cost type 3 matches the COSTTYPE 3 sent to the record edit screen.
        csvDetails.setCostType(3);

        //按类型显示审批按钮或确认付款按钮
        if (type == 2) {
            // Type 2 is the approval view, so the agree, return and add-approver buttons become
            // visible.
            ll_button.setVisibility(View.VISIBLE);
        }
        if (type == 3) {
            // Type 3 reuses the withdraw button as confirm payment, and its click submits action
            // 2.
            withdraw.setVisibility(View.VISIBLE);
            withdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }

        // These inputs are made read-only here; setViewHintAndTitle later disables the content of
        // every text field it handles in the same way.
        vetOverreason.getInput().getContent().setEnabled(false);
        fuirvData.setHasClick(false);
        tetPayee.getContent().setEnabled(false);
        tetBankAccount.getContent().setEnabled(false);

    }
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // Each cast assumes the getter returns an ArrayList; a different List type would throw
            // ClassCastException here.
            case R.id.tv_more://更多
                Bundle bundle = new Bundle();
                if(cbudEntity!=null){
                    bundle.putParcelableArrayList("DATA1", (ArrayList<? extends Parcelable>) cbudEntity.getCostCBud());
                }
                if(projBudEntity!=null){
                    bundle.putParcelableArrayList("DATA2", (ArrayList<? extends Parcelable>) projBudEntity.getProjBud());
                }
                if(actItemBud!=null){
                    bundle.putParcelableArrayList("DATA3", (ArrayList<? extends Parcelable>) actItemBud.getActItemBud());
                }
                startActivity(BudActivity.class, bundle);
                break;
            case R.id.ttv_isRece:  //是否有票标志
                // Two choices in a fixed order, so options1 from the picker indexes straight into
                // this list.
                final List invoicelist = new ArrayList();
                invoicelist.add(getString(R.string.shoudao));
                invoicelist.add(getString(R.string.weishoudao));
                OptionsPickerView pvOptions  = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {

                        ttvIsRece.setText((String) invoicelist.get(options1));
                    }
                }).setTitleText(ttvIsRece.getTitle()).build();
                pvOptions.setPicker(invoicelist,null,null);
                pvOptions.show();
                break;
            case R.id.ttv_client: //客户
                // item_client always exists (created in initData), and its id is 0 until a
                // ClientId field or a pick sets it. Request code 7 brings the result back.
                ClientChooseActivity.launchForResult(this,""+item_client.getId(),7);
                break;
            case R.id.ttv_expense_info://费用信息
                // Toggles the hidden amount block and flips the arrow so it matches the new state.
                if(mLLAmount.getVisibility()==View.VISIBLE){
                    mLLAmount.setVisibility(View.GONE);
                    setDrawRight(false);
                }else{
                    mLLAmount.setVisibility(View.VISIBLE);
                    setDrawRight(true);
                }

                break;
            case R.id.btn_withdraw: //确认付款

                // Drops repeated taps so the budget check and payment are not sent twice.
                if (ClickUtil.isFastClick()) {//防止多次点击
                    return;
                }

                // The && chain stops at the first failure, so the unconfirmed-overrun message
                // appears only after the payment method check passes.
                if (checkView() &&checkClaim()) {
                    bpmJudgebudget(2);
                }
                break;
            case R.id.ttv_pmt_method:

                //支付方式选择
                Bundle bundle0 = new Bundle();
                // The current choice is passed as an integer string so TypeChooseActivity can mark
                // it. The result comes back under code 12.
                bundle0.putParcelableArrayList("type_entity", (ArrayList<? extends Parcelable>) paymentTyps);
                bundle0.putInt("choose_type", 3);
                bundle0.putString("choose", StringUtil.getIntString(ttvPmtMethod.getReserve1()));
                startActivityForResult(TypeChooseActivity.class, bundle0, 12);
                break;

            case R.id.ttv_projectname://项目名称

                Bundle b3 = new Bundle();
                b3.putInt("TYPE", 3);
                // Passes the current project id (0 if none was loaded) so the chooser can mark it.
                // The result returns under code 3.
                b3.putInt("ID", item_projs.getId());
                startActivityForResult(ProjectChooseActivity.class, b3, 3);
                break;

            case R.id.ttv_travel_application://借款单

                Bundle b2 = new Bundle();
                b2.putInt("TYPE", 6);
                // Sends the linked loan's task id and the full loan list. Request code 1 reads the
                // choice back and recomputes the totals.
                b2.putInt("CHOOSE_ITEM", item_adform.getTaskId());
                b2.putParcelableArrayList("ENTITY_LIST", (ArrayList<? extends Parcelable>) adformentities);
                startActivityForResult(TravelChooseActivity.class, b2, 1);
                break;

            case R.id.btn_refuse:  //退回

                Bundle b4 = new Bundle();
                // Ids are sent as strings along with the same flow code the rest of this screen
                // uses. A successful return under 171 closes this page.
                b4.putString(BackFormActivity.TASKID, taskId + "");
                b4.putString(BackFormActivity.PROCID, procId + "");
                b4.putString(BackFormActivity.FLOWCODE, "F0010");

                startActivityForResult(BackFormActivity.class, b4, 171);
                break;

            case R.id.btn_back:    //加签


                Bundle b5 = new Bundle();
                // Only the process id is needed to add an approver.
                b5.putString(AddApprovalerActivity.PROCID, "" + procId);
                startActivityForResult(AddApprovalerActivity.class, b5, 170);
                break;

            case R.id.btn_agree:   //同意

                // Same guard and checks as confirm payment, but it passes action 1 so nextStep
                // opens the agree screen.
                if (ClickUtil.isFastClick()) {//防止多次点击
                    return;
                }
                if (checkView() && checkClaim()) {
                    bpmJudgebudget(1);
                }
                break;
            case R.id.ttv_bud_date:    //预算追加时间
                // The picker opens on the current text, and the chosen date replaces the text
                // while reserve1 keeps the original.
                new DateTimePickerTools(this, ttvBudDate.getTitle(), ttvBudDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String time) {
                        ttvBudDate.setText(time);
                    }
                });
                break;

            default:
                break;
        }
    }


    @Override
    public void initData() {
        // Placeholder objects so later reads such as item_projs.getId() and
        // item_adform.getTaskId() work before any data arrives or any pick is made.
        item_client = new ClientEntity.ClientMain();
        erEntities = new ArrayList<ExpenseRecordEntity>();
        chooseEntities = new ArrayList<ExpenseRecordEntity>();
        tfEntities = new ArrayList<TravelFormsEntity>();
        item_tfForm = new TravelFormsEntity();
        pjsEntities = new ArrayList<ProjsEntity>();
        item_projs = new ProjsEntity();
        item_group = new GroupEntity();
        item_adform = new AdvanceFormsEntity();
        groupEntities = new ArrayList<GroupEntity>();

        // The adapter is built over erEntities; code elsewhere changes that list and then calls
        // notifyDataSetChanged to refresh the rows.
        adapter = new TraDaiRecordsAdapter(this, 3, erEntities);

        mListView.setAdapter(adapter);

        // Makes sure expence is non-null, because dealOpenForm and initDefultData write the tag
        // and the expense fields into it.
        if (expence != null) {
            expensecode = expence.getExpenseCode();
        } else {
            expence = new ExpenseTypeEntity();
        }
        //创建收款人明细的适配器
        mdAdapter = new MainDetailsAdapter(this,getString(R.string.shoukuanren1),formDetails,detailslists);
        // The adapter is bound to the payee list view before data arrives; dealOpenForm fills
        // formDetails and detailslists and then notifies it.
        mdAdapter.bindListView(lvPayeeDetails);
        lvPayeeDetails.setAdapter(mdAdapter);

    }


    @Override
    public void initListener() {
        tvMore.setOnClickListener(this);
        ttvPmtMethod.setOnClickListener(this);
        ttvBudDate.setOnClickListener(this);
        withdraw.setOnClickListener(this);
        back.setOnClickListener(this);
        refuse.setOnClickListener(this);
        agree.setOnClickListener(this);
        // The three voice buttons get empty handlers, so tapping them does nothing on this screen.
        mVioceEt.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {

            }
        });
        vetOverreason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {

            }
        });
        mReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {

            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ExpenseRecordEntity temp1;
                // A record opens for editing only when isEditType allows amount or account-item
                // edits; otherwise taps are ignored.
                if (EditTypeUtil.getAmountEdit(isEditType)||EditTypeUtil.getAccountItemEdit(isEditType)) {
                    temp1 = adapter.getItem(position);
                    item_choose = temp1;
                    //修改

                    Bundle b = new Bundle();
                    b.putString("USERID", fuirvData.getRequestorUserId());
                    b.putInt("ACTION", 2);
                    b.putInt("COSTTYPE", 3);
                    // The edit screen receives the flow and task context and the record itself.
                    // Its answer comes back under code 11 or through getResultData.
                    b.putInt("FROMTYPE", 13);
                    b.putInt("ID", temp1.getId());
                    b.putInt("TASKID", taskId);
                    b.putInt("PROCID", procId);
                    b.putInt("GRIDORDER", temp1.getGridOrder());
                    b.putInt("EDITTYPE", isEditType);
                    b.putInt("EDITCOSTCENTEREXPENSETYPE", isAllowModCostCgyOrInvAmt);
                    b.putParcelable("DATA", temp1);
                    b.putString("FLOWGUID", flowGuid);

                    startActivityForResult(ExpenseReviewEditActivity.class, b, 11);
                }
            }
        });

        adapter.setTvSureOnClickListener(new TraDaiRecordsAdapter.TvSureOnClickListener() {
            @Override
            public void isOnClick(int position) {
                //确认超标费用

                erEntities.get(position).setSure(true);
                adapter.notifyDataSetChanged();

            }
        });

        mapprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle b = new Bundle();
                OperatorUserEntity entity = new OperatorUserEntity();
                entity.setRequestor(saveHelp.getFirstHandlerUserName());
                // The stored id is parsed only when it is not blank; a non-numeric id would throw
                // NumberFormatException here.
                if(!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())){
                    entity.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                }
                b.putParcelable("CHOOSE_OFFICER", entity);
                b.putInt("TYPE", 3);
                b.putInt("OFTENUSER_TYPE", 3);
                b.putInt("KEY_TITLE", 1);
                // Request code 5 writes the chosen approver back into saveHelp and the header
                // view.
                startActivityForResult(OfficerChooseActivity.class, b, 5);
            }
        });
        procList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle b = new Bundle();
                // The first entry of the process list opens the flow diagram for this task.
                b.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, b);
            }
        });


    }

    /**
     * First pass over mainFld: each known field name sets its view's visibility and title, sets
     * display text or stores a hidden id in reserve1, and registers required fields. Names it does
     * not handle are skipped.
     */
    public void initshowView() {
        for (ViewInfoEntity e : mainFld) {
            if (!StringUtil.getInstance().isNullStr(e.getFieldName())) {
                switch (e.getFieldName()) {
                    case "IsReceiptOfInv":
                        setViewShow(e, ttvIsRece);
                        setViewHintAndTitle(e, ttvIsRece);
                        // A blank value or "1" shows received; any other value, such as "0", shows
                        // not received.
                        if (!StringUtil.isBlank(e.getFieldValue()) && !e.getFieldValue().equals("1")) {
                            ttvIsRece.setText(getString(R.string.weishoudao));
                        } else {
                            ttvIsRece.setText(getString(R.string.shoudao));
                        }
                        break;
                    case "PmtMethod":
                        setViewShow(e, ttvPmtMethod);
                        setViewHintAndTitle(e, ttvPmtMethod);
                        // The picker is locked unless EditTypeUtil allows payment-method edits.
                        ttvPmtMethod.setIsNotSelect(!EditTypeUtil.getPmtMethodEdit(isEditType) ? 1 : 0);
                        // Only a field that is shown, required and editable is added to viewList,
                        // which is how checkView decides whether the payment method must be
                        // filled.
                        if (e.getIsShow() == 1 && e.getIsRequired() == 1 && EditTypeUtil.getPmtMethodEdit(isEditType)) {
                            viewList.add(ttvPmtMethod);
                        }
                        break;
                    case "PmtMethodId":
                        ttvPmtMethod.setReserve1(e.getFieldValue());
                        break;
                    case "BudgetSubDate":
                        setViewShow(e, ttvBudDate);
                        setViewHintAndTitle(e, ttvBudDate);
                        // Reserve1 keeps the server's date so getCommonField can tell whether the
                        // user changed it.
                        ttvBudDate.setReserve1(e.getFieldValue());
                        break;
                    case "ClaimType":
                        setViewShow(e, ttvTypeclass);
                        setViewHintAndTitle(e, ttvTypeclass);
                        break;
                    case "Reason":
                        setViewShow(e, mReason);
                        setViewHintAndTitle(e, mReason);
                        break;
                    case "FeeAppNumber":
                        setViewShow(e, tlvFeeform);
                        setViewHintAndTitle(e, tlvFeeform);
                        tlvFeeform.setReserve1(e.getFieldValue());
                        break;
                    case "EntertainAppNumber":
                        setViewShow(e, tlvEntertain);
                        setViewHintAndTitle(e, tlvEntertain);
                        tlvEntertain.setReserve1(e.getFieldValue());
                        break;
                    case "EntertainAppInfo":
                        tlvEntertain.setText(e.getFieldValue());
                        break;
                    case "VehicleSvcAppNumber":
                        setViewShow(e, tlvVehicle);
                        setViewHintAndTitle(e, tlvVehicle);
                        tlvVehicle.setReserve1(e.getFieldValue());
                        break;
                    case "VehicleSvcAppInfo":
                        tlvVehicle.setText(e.getFieldValue());
                        break;
                    case "EstimatedAmount":
                        setViewShow(e, ttvEsamount);
                        setViewHintAndTitle(e, ttvEsamount);
                        break;
                    case "OverBudReason":
                        setViewShow(e, vetOverreason);
                        setViewHintAndTitle(e, vetOverreason);
                        break;
                    case "StaffOutNumber":
                        setViewShow(e, tlvStaffOut);
                        setViewHintAndTitle(e, tlvStaffOut);
                        tlvStaffOut.setReserve1(e.getFieldValue());
                        break;
                    case "StaffOutInfo":
                        tlvStaffOut.setText(e.getFieldValue());
                        break;
                    case "PurchaseNumber":
                        setViewShow(e, tlvPurchase);
                        setViewHintAndTitle(e, tlvPurchase);
                        tlvPurchase.setReserve1(e.getFieldValue());
                        break;
                    case "PurchaseInfo":
                        tlvPurchase.setText(e.getFieldValue());
                        break;
                    case "SpecialRequirementsNumber":
                        setViewShow(e, tlvSpecialRequirement);
                        setViewHintAndTitle(e, tlvSpecialRequirement);
                        tlvSpecialRequirement.setReserve1(e.getFieldValue());
                        break;
                    case "SpecialRequirementsInfo":
                        tlvSpecialRequirement.setText(e.getFieldValue());
                        break;
                    case "EmployeeTrainingNumber":
                        setViewShow(e, tlvEmployeeTraining);
                        setViewHintAndTitle(e, tlvEmployeeTraining);
                        tlvEmployeeTraining.setReserve1(e.getFieldValue());
                        break;
                    case "EmployeeTrainingInfo":
                        tlvEmployeeTraining.setText(e.getFieldValue());
                        break;
                    case "AdvanceNumber":
                        setViewShow(e, mLoanForm);
                        setViewHintAndTitle(e, mLoanForm);
                        mLoanForm.setReserve1(e.getFieldValue());
                        break;
                    case "TotalAmount":
                        setViewShow(e, mAmount);
                        setViewHintAndTitle(e, mAmount);
                        // Keeps the server total as the baseline for the increase check and for
                        // the Amount difference.
                        noUpdateAmount = e.getFieldValue();
                        break;
                    case "CapitalizedAmount":
                        setViewShow(e, ttvCapAmount);
                        setViewHintAndTitle(e, ttvCapAmount);
                        break;
                    case "LoanAmount":
                        setViewShow(e, mBorrowAmount);
                        setViewHintAndTitle(e, mBorrowAmount);
                        break;
                    case "ActualAmount":
                        setViewShow(e, mRealAmount);
                        setViewHintAndTitle(e, mRealAmount);
                        break;
                    case "NoInvAmount":
                        setViewShow(e, tetNoinvoiceAmount);
                        setViewHintAndTitle(e, tetNoinvoiceAmount);
                        break;
                    case "NumberOfDocuments":
                        setViewShow(e, mDocNum);
                        setViewHintAndTitle(e, mDocNum);
                        break;
                    case "IsDeptBearExps":
                        setViewShow(e, ttvIsDeptBearExps);
                        setViewHintAndTitle(e, ttvIsDeptBearExps);
                        // Shows "no" only when the field is visible and its value is "0"; a hidden
                        // field or any other value shows "yes".
                        if (e.getIsShow() == 1 && "0".equals(e.getFieldValue())) {
                            ttvIsDeptBearExps.setText(getString(R.string.no));
                        } else {
                            ttvIsDeptBearExps.setText(getString(R.string.yes));
                        }
                        break;
                    case "Remark":
                        setViewShow(e, mVioceEt);
                        setViewHintAndTitle(e, mVioceEt);
                        break;
                    case "Attachments":
                        setViewShow(e, ppfvView);
                        setViewHintAndTitle(e, ppfvView);
                        ppfvView.setTitle(e.getDescription());
                        // The attachment view is loaded directly from the field value.
                        ppfvView.setData(e.getFieldValue());
                        break;
                    case "ApprovalMode":
                        setViewShow(e, mapprover);
                        setViewHintAndTitle(e, mapprover);
                        break;
                    case "Reserved1":
                        mReserved.setReserved(e);
                    case "Reserved2":
                    case "Reserved3":
                    case "Reserved4":
                    case "Reserved5":
                    case "Reserved6":
                    case "Reserved7":
                    case "Reserved8":
                    case "Reserved9":
                    case "Reserved10":
                        mReserved.setReserved(e);
                        break;
                    case "ProjId":
                        setViewShow(e, mProject);
                        setViewHintAndTitle(e, mProject);
                        break;
                    case "ClientId":
                        setViewShow(e, ttvClient);
                        setViewHintAndTitle(e, ttvClient);
                        break;
                    case "BnfId":
                        setViewShow(e, ttvBnf);
                        setViewHintAndTitle(e, ttvBnf);
                        ttvBnf.setReserve1(e.getFieldValue());
                        break;
                    case "BnfName":
                        ttvBnf.setText(e.getFieldValue());
                        break;
                    case "FirstHandlerUserId":
                        // A blank value leaves any earlier approver id in saveHelp unchanged.
                        if (!StringUtil.getInstance().isNullStr(e.getFieldValue())) {
                            saveHelp.setFirstHandlerUserId(e.getFieldValue());
                        }
                        break;
                    case "FirstHandlerUserName":
                        if (!StringUtil.isBlank(e.getFieldValue())) {
                            saveHelp.setFirstHandlerUserName(e.getFieldValue());
                            mapprover.setApproverName(e.getFieldValue());
                        }
                        break;
                    case "FirstHandlerPhotoGraph":
                        if (!StringUtil.isBlank(e.getFieldValue())) {
                            saveHelp.setFirstHandlerPhotoGraph(e.getFieldValue());
                        }
                        // The header photo is set even when the value is blank, letting
                        // ApproverView handle an empty photo.
                        mapprover.setApproverHead(e);
                        break;
                    case "FirstHandlerGender":
                        mapprover.setGender(e);
                        break;
                    case "ShareDeptIds":
                        // Kept as-is so getFromMainDate can return it unchanged.
                        shareDeptIds = e.getFieldValue();
                        break;
                    case "CcUsersId":
                        ttvCc.setReserve1(e.getFieldValue());
                        break;
                    case "CcUsersName":
                        setViewShow(e, ttvCc);
                        setViewHintAndTitle(e, ttvCc);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Values of IsShow other than 0 or 1 leave the view's current visibility unchanged, and null
     * arguments are ignored.
     */
    private void setViewShow(ViewInfoEntity entity, View view) {
        if (entity != null && view != null) {
            if (entity.getIsShow() == 0) {
                view.setVisibility(View.GONE);
            } else if (entity.getIsShow() == 1) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Copies the description into the title and the value into the text, and keeps what the view
     * already shows when either is blank. Editable text views are made read-only, and their
     * required fields go to viewList. Title text and list views are never added to viewList here.
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) view).setText(entity.getFieldValue());
            }
        } else if (view instanceof TitleListView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleListView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleListView) view).setText(entity.getFieldValue());
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) view).setText(entity.getFieldValue());
            }
            // Required edit fields are recorded, although checkView only inspects the payment
            // method.
            if (entity.getIsRequired() == 1) {
                viewList.add(view);
            }
            ((TitleEditText) view).getContent().setEnabled(false);
        } else if (view instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditTextAmount) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditTextAmount) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 1) {
                viewList.add(view);
            }
            ((TitleEditTextAmount) view).getContent().setEnabled(false);
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((VoiceEditText) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 1) {
                viewList.add(view);
            }
            ((VoiceEditText) view).getInput().getContent().setEnabled(false);
        } else if (entity.getIsRequired() == 1) {
            viewList.add(view);
        }
    }

    /**
     * When there are no records the totals become 0.0 and the amount-in-words is built from that.
     * Otherwise records flagged checked are appended to chooseEntities before the totals are
     * recomputed.
     */
    public void initAmount() {
        if (erEntities.size() < 1) {
            mAmount.setText("0.0");
            ttvCapAmount.setText(Amount2RMB.convert(mAmount.getText()));
            mRealAmount.setText("0.0");
        } else {

            for (ExpenseRecordEntity e : erEntities) {
                if (e.isChecked()) {//配置是否可选
                    chooseEntities.add(e);
                }
            }

            setAmount();
        }
    }

    /**
     * Total = sum of all records. Actual = total minus loan, or 0.00 if the loan is larger, both
     * cut to two decimals with RoundingMode.DOWN. Example: sum 1234.567 and loan 1000 give total
     * 1234.56 and actual 234.56; a loan of 1500 gives actual 0.00.
     */
    public void setAmount() {

        BigDecimal sum = MathSum(erEntities);
        // The loan text is read back from the view after stripping separators, and a blank text
        // counts as 0.
        BigDecimal borow = BigDecimalUtil.newBigdecimal(StringUtil.isBlank(mBorrowAmount.getText().replace(",", ""))
                ?"0":mBorrowAmount.getText().replace(",", ""));

        BigDecimal real= BigDecimalUtil.newBigdecimal("0.00");


        BigDecimal diff = sum.subtract(borow);//暂时差的减法
        try {
            // BigDecimal.compareTo returns exactly 1 when the loan exceeds the sum, which is the
            // case that would make the payable amount negative.
            if (borow.compareTo(sum) == 1)//负数
            {
                real = BigDecimalUtil.newBigdecimal("0.00");
            } else {
                real = diff;
            }
            mAmount.setText(MoneyUtils.defaultformatMoney("" + sum.setScale(2, RoundingMode.DOWN)));
            // The amount in words is built from the formatted total text, so it always matches
            // what mAmount shows.
            ttvCapAmount.setText(Amount2RMB.convert(mAmount.getText()));
            mRealAmount.setText(MoneyUtils.defaultformatMoney("" + real.setScale(2, RoundingMode.DOWN)));

        } catch (ArithmeticException e) {

            if (borow.compareTo(sum) == 1)//负数
            {
                real = BigDecimalUtil.newBigdecimal("0.00");
            } else {
                real = diff;
            }
            mAmount.setText(MoneyUtils.defaultformatMoney("" + sum.setScale(2, RoundingMode.DOWN)));
            ttvCapAmount.setText(Amount2RMB.convert(mAmount.getText()));
            mRealAmount.setText(MoneyUtils.defaultformatMoney("" + real.setScale(2, RoundingMode.DOWN)));
        }


    }

    /**
     * Returns the sum of every record's amount and, as a side effect, writes the amount of records
     * without an invoice into tetNoinvoiceAmount when that view is visible. Example: records of
     * 100 (with invoice) and 50 (hasInvoice 0) return 150 and show 50.
     */
    public BigDecimal MathSum(List<ExpenseRecordEntity> entities) {
        BigDecimal sum = BigDecimalUtil.newBigdecimal("0.00");
        BigDecimal sum2 = BigDecimalUtil.newBigdecimal("0.00");
        for (ExpenseRecordEntity e : entities) {
            sum = sum.add(e.getAmount());
            if (e.getHasInvoice() == 0) {
                sum2 = sum2.add(e.getAmount());
            }
        }
        if (tetNoinvoiceAmount.getVisibility() == View.VISIBLE) {
            tetNoinvoiceAmount.setText(sum2.toString());
        }
        return sum;
    }

    /**
     * Checks the two amount rules, builds the review payload from the header and all records, and
     * posts it for the budget check. dealJudge or nextStep then continues with the same action
     * code.
     */
    public void bpmJudgebudget(final int action) {

        // noUpdateAmount minus the current total below zero means the total grew. Example: loaded
        // 500 and now 600 gives -100, which is blocked while isAllowExpand is 0; 400 passes.
        if(isAllowExpand == 0 && BigDecimalUtil.newBigdecimal(noUpdateAmount)
                .subtract(BigDecimalUtil.newBigdecimal(mAmount.getText().replace(",", ""))).compareTo(BigDecimalUtil.newBigdecimal("0")) == -1){
            TostUtil.show("总金额只能改小");
            return;
        }
        //判断费用分摊金额与总报销金额是否一致
        if (csvDetails.getVisibility() == View.VISIBLE &&
                isSameShareAMT == 0 && !StringUtil.isBlank(csvDetails.getTotalAmount())
                && BigDecimalUtil.compareTo(mAmount.getText().replace(",", ""),csvDetails.getTotalAmount())!=0) {
            // Reached only when the share view is visible, mismatches are disallowed, the shares
            // have a total, and that total differs from the comma-free claim total; for example
            // 1,200.00 against shares of 1000 stops here.
            TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
            return;
        }


        // The payload carries the current cost center, project, task and flow code, the displayed
        // totals and the difference from the loaded total.
        final TravelReviewEditEntity tEntity = new TravelReviewEditEntity();
        tEntity.setCostCenter(fuirvData.getCostCenter());
        tEntity.setCostCenterId(fuirvData.getCostCenterId()+"");
        tEntity.setProjId(item_projs.getId()+"");
        tEntity.setProjName(item_projs.getProjName());
        tEntity.setTaskId(taskId + "");
        tEntity.setFlowCode("F0010");
        tEntity.setTotalAmount(mAmount.getText());
        tEntity.setCapitalizedAmount(ttvCapAmount.getText());
        tEntity.setAmountPayable(mRealAmount.getText().replace(",", ""));
        // Original total minus current total, e.g. 500 - 450 gives "50"; an unchanged total gives
        // "0".
        tEntity.setAmount(BigDecimalUtil.newBigdecimal(noUpdateAmount).subtract
                (BigDecimalUtil.newBigdecimal(mAmount.getText().replace(",", ""))).toString());
        //明细 费用类型
        List<TravelReviewEditEntity.DetailForms> dForms = new ArrayList<>();
        // Each record is copied field by field into a detail form, with blank over-standard values
        // sent as "0".
        for (ExpenseRecordEntity e : erEntities) {
            TravelReviewEditEntity.DetailForms entity = new TravelReviewEditEntity.DetailForms();
            entity.setGridOrder(e.getGridOrder()+"");
            entity.setExchangeRate(e.getExchangeRate()+"");
            entity.setAmount(e.getAmount().toString());
            entity.setLocalCyAmount(e.getLocalCyAmount()+"");
            entity.setTax(e.getTax()+"");
            entity.setExclTax(e.getExclTax()+"");
            entity.setTaxRate(e.getTaxRate()+"");
            entity.setIsEdit(e.getIsEdit());
            entity.setHotelPrice(e.getHotelPrice());
            entity.setOverStd(StringUtil.isBlank(e.getOverStd())?"0":e.getOverStd());
            entity.setOverStdAmt(StringUtil.isBlank(e.getOverStdAmt())?"0":e.getOverStdAmt());
            entity.setOverStd2(StringUtil.isBlank(e.getOverStd2())?"0":e.getOverStd2());
            entity.setAccountItemCode(e.getAccountItemCode());
            entity.setAccountItem(e.getAccountItem());
            entity.setCostCenter(e.getCostCenter());
            entity.setCostCenterId(e.getCostCenterId());

            entity.setExpenseCat(e.getExpenseCat());
            entity.setExpenseCatCode(e.getExpenseCatCode());
            entity.setExpenseCode(e.getExpenseCode());
            entity.setExpenseIcon(e.getExpenseIcon());
            entity.setExpenseType(e.getExpenseType());
            entity.setInvoiceType(e.getInvoiceType());
            entity.setInvoiceTypeCode(e.getInvoiceTypeCode());
            entity.setInvoiceTypeName(e.getInvoiceTypeName());
            entity.setAirlineFuelFee(e.getAirlineFuelFee());
            entity.setAirTicketPrice(e.getAirTicketPrice());
            entity.setDevelopmentFund(e.getDevelopmentFund());
            entity.setOtherTaxes(e.getOtherTaxes());
            entity.setFuelSurcharge(e.getFuelSurcharge());

            // On the next line IsOverStd latches at 1 once any record reports 1; until then it
            // takes the current record's value.
            dForms.add(entity);
            //把标准超标提参
            tEntity.setIsOverStd((tEntity.getIsOverStd() == 1)?1:e.getIsOverStd());
        }
        //判断凭证是否不存在
        BigDecimal voucherAmout = BigDecimalUtil.newBigdecimal("0.00");
        // Records whose attachments are blank or the empty JSON array "[]" count as missing
        // vouchers. Example: 80 with "[]" and 20 with files give 80.
        for (ExpenseRecordEntity entityEr: erEntities) {
            if(!StringUtil.isBlank(entityEr.getAttachments()) && !"[]".equals(entityEr.getAttachments())){
            }else {
                voucherAmout = voucherAmout.add(entityEr.getAmount());
            }
        }
        tEntity.setNoInvAmount(voucherAmout.toString());//设置票据缺失总金额


        tEntity.setDetailForms(dForms);
        // Cost-share rows are sent as well, so the budget check covers the shared departments.
        tEntity.setExpenseShare(csvDetails.getListData());


        NetAPI.bpmJudgebudget(tEntity.toJson(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(final String result) {

                // A response that parses to an entity goes to dealJudge, which may stop with a
                // dialog. A null parse goes straight on with no overrun flag. Network errors are
                // ignored, so nothing proceeds.
                ClaimLimitEntity entity = new Gson().fromJson(result, ClaimLimitEntity.class);
                if (entity != null) {
                    // The flag is cleared first so that each check decides it afresh; dealJudge
                    // sets it to 1 again if the server reports an overrun.
                    isOverBud = 0;
                    dealJudge(entity, action,tEntity);
                } else {
                    isOverBud = 0;
                    tEntity.setIsOverBud(0);
                    nextStep(action, tEntity.toJson());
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
     * Action 1 opens the agree screen with the main form JSON, the budget-check JSON and the
     * common fields. Action 2 either opens the batch pay screen for online payment or pays
     * directly.
     */
    public void nextStep(int action, String entityJson) {

        switch (action) {
            case TYPE_LOOK://同意
                AgreeFormActivity.launchForResult(this, "F0010",taskId,procId,getDateFromLocal().toJson(),flowGuid,entityJson,getCommonField());

                break;
            case TYPE_PAY://付款

                // The user's online-pay setting picks the route: batch pay hands the task id to
                // BatchPayActivity and closes this page.
                if(UserHelper.getInstance().getUserInfoEntity().isOnlinePay()){
                    //线上付款
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", "" + taskId);
                    startActivity(BatchPayActivity.class, bundle);
                    finish();
                }else {
                    //线下付款
                    pay(entityJson);
                }

                break;
            default:
                break;
        }

    }

    /**
     * Submits the offline payment with the agree label, the same flow code and the current main
     * form data. Success shows the server message and closes the page.
     */
    public void pay(String entityJson) {

        String data = getDateFromLocal().toJson();

        NetAPI.bpmpay("同意", "F0010", "", taskId, procId, data,"",entityJson, new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean msgBean) {
                TostUtil.show(msgBean.getMsg());
                finish();
            }

            @Override
            public void onErro(String msg, Exception e) {

                // An error message of exactly "1001" opens the dialog for choosing a new approver
                // instead of showing a toast.
                if (msg.equals("1001")) {
                    ChooseNewApprovalDialog dialog = new ChooseNewApprovalDialog(SpecialReviewEditActivity.this, flowGuid, procId + "");
                    dialog.show();
                } else {
                    TostUtil.show(msg);
                }
            }

            @Override
            public void complite() {
                // The progress dialog opened in start is closed here whether the call succeeded or
                // failed.
                dissmisProgress();
            }
        }, TAG);

    }


    /**
     * Wraps the single main-table entity from getFromMainDate so it can be serialised to JSON.
     */
    public FormDataEntity getDateFromLocal() {

        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFromMainDate());

        return formDataEntity;

    }

    private Object getValuesFromKey(String key) {
        if (!StringUtil.getInstance().isNullStr(key)) {

            switch (key) {
                case "reason":
                    return mReason.getText();
                case "currency":
                case "currencycode":
                    return null;
                case "FeeAppInfo":
                    return tlvFeeform.getText();
                case "FeeAppNumber":
                    return tlvFeeform.getReserve1();
                case "EstimatedAmount":
                    return StringUtil.isBlank(ttvEsamount.getText())?null:ttvEsamount.getText().replace(",","");
                case "OverBudReason":
                    return vetOverreason.getText();
                case "remark":
                    return mVioceEt.getText();
                case "AdvanceNumber":
                    return item_adform.getTaskId();

                case "AdvanceInfo":
                    return mLoanForm.getText();
                case "totalamount":
                    return ((mAmount.getText().trim().equals("") || (mAmount.getText()==null))?0:mAmount.getText().replace(",",""));
                case "loanamount":
                    return (mBorrowAmount.getText().trim().equals("") || (mBorrowAmount.getText()==null))?null:mBorrowAmount.getText().replace(",","");
                case "actualamount":
                    return  ((mRealAmount.getText().equals("") || mRealAmount.getText()==null)?
                            mAmount.getText().replace(",",""):mRealAmount.getText().replace(",",""));
                case "ClientId":
                    return item_client.getId()+"";
                case "ClientName":
                    return ttvClient.getText();
                case "numberofdocuments":
                    return ((mDocNum.getText().trim().equals("")||(mDocNum.getText()==null))?null:Integer.parseInt(mDocNum.getText()));
                case "capitalizedamount":
                    return ttvCapAmount.getText();
                case "Attachments":
                    return  ppfvView.getAttachments();
                case "firsthandleruserid":
                    return saveHelp.getFirstHandlerUserId();
                case "firsthandlerusername":
                    return saveHelp.getFirstHandlerUserName();
                case "twohandleruserid":
                    return "";
                case "twohandlerusername":
                    return "";
                case "requestoruserid":
                    return operatorUser.getRequestorUserId();
                case "requestoraccount":
                    return operatorUser.getRequestorAccount();
                case "requestorhrid":
                    return operatorUser.getRequestorHRID();
                case "requestordeptid":
                    return item_group.getGroupId();
                case "requestordept":
                    return item_group.getGroupName();
                case "requestordate":
                    return saveHelperEntity.getRequestorDate();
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
                    return mReserved.getValuesFromKey(key);
                case "BudgetInfo":
                    return budgetInfo;
                case "projbudinfo":
                    return projbudinfo;
                case "projbuddata":
                    return projbuddata;
                case "ProjId":
                    return item_projs.getId();
                case "ProjName":
                    return mProject.getText();
                case "ProjMgrUserId":
                    return item_projs.getProjMgrUserId();
                case "ProjMgr":
                    return item_projs.getProjMgr();
                case "ExpenseCode":
                    return expence.getExpenseCode();
                case "ParentCode":
                    return expence.getParentCode();
                case "ExpenseType":
                    return expence.getExpenseType();
                case "ExpenseIcon":
                    return expence.getExpenseIcon();
                case "IsApprovalAuthority":
                    return isApprovalAuthority;
            }

        }

        return null;
    }


    /**
     * Builds two parallel lists for the main table: position i of fieldNames names the value at
     * position i of values, so both add calls must stay together. BudgetSubDate is included only
     * while its view is visible.
     */
    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity entity = new FormMainDateEntity();
        entity.setTableName("Sa_DailyExpense");

        List<String> fieldNames = new ArrayList<>();
        List values = new ArrayList<>();
        fieldNames.add("firsthandleruserid");
        values.add(saveHelp.getFirstHandlerUserId());
        fieldNames.add("firsthandlerusername");
        values.add(saveHelp.getFirstHandlerUserName());
        if (ttvBudDate.getVisibility() == View.VISIBLE) {
            fieldNames.add("BudgetSubDate");
            values.add(ttvBudDate.getText());
        }
        fieldNames.add("PmtMethod");
        values.add(ttvPmtMethod.getText());
        fieldNames.add("PmtMethodId");
        values.add(StringUtil.getIntString(ttvPmtMethod.getReserve1()));
        fieldNames.add("IsReceiptOfInv");
        // Converts the display string back to the stored flag: "0" for not received, "1"
        // otherwise.
        values.add(ttvIsRece.getText().equals(getString(R.string.weishoudao)) ? "0" : "1");
        fieldNames.add("ShareDeptIds");
        values.add(shareDeptIds);
        fieldNames.add("IsOverStd2");
        // Both over-standard flags are derived from chooseEntities, not from every loaded record.
        values.add(getOverStd2Expense() ? "1" : "0");
        fieldNames.add("IsOverStd");
        values.add(getIsOverStd() + "");
        fieldNames.add("IsOverBud");
        // Carries the result of the latest budget check, or 0 if no check has run.
        values.add(isOverBud + "");


        entity.setFieldNames(fieldNames);
        entity.setFieldValues(values);
        return entity;

    }


    /**
     * The progress shown in start stays open on success and is closed by getProcList's complite.
     * On error it is closed here after the message is shown.
     */
    public void getFormData() {

        NetAPI.getOtherformdata(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

                showProgress();
            }

            @Override
            public void onSuccess(String result) {

                ViewTraMainEntity entity = new Gson().fromJson(result, ViewTraMainEntity.class);
                if (entity != null) {
                    // The form is built first, then the approval history is fetched, so procList
                    // is filled after the main views.
                    dealOpenForm(entity);
                    getProcList();
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
                dissmisProgress();
            }

            @Override
            public void complite() {

            }
        }, TAG);

    }

    /**
     * Stores the server data, fills the record list, then runs initshowView before initAmount so
     * that tetNoinvoiceAmount's visibility is set before MathSum checks it. After that come
     * budgets, values, payees, cost share, rules and menus, and the page is shown last.
     */
    public void dealOpenForm(ViewTraMainEntity entity) {
        mainFld = entity.getFormFields().getMainFld();          //设置字段显示构建界面

        flowGuid = entity.getFlowGuid();                        //流程guid
        operatorUser = entity.getOperatorUser();                //流程主体
        // Records are appended, which is why isResume keeps this from running twice.
        erEntities.addAll(entity.getFormData().getDetail().getSa_dailyexpensedetail());//费用记录
        tfEntities = entity.getTravelForms();                   //差旅单集合
        budGetSettingEntity = entity.getBudgetSetting();
        groupEntities = entity.getGroupList();
        pjsEntities = entity.getProjs();                        //项目集合

        expirationTime = entity.getExpirationTime();

        adformentities = entity.getAdvanceForms();              //借款单集合
        expence.setTag(entity.getTag());
        paymentTyps = entity.getPaymentTyps();                  //支付方式列表
        isSameShareAMT = entity.getIsSameShareAMT();

        isAllowModCostCgyOrInvAmt=entity.getIsAllowModCostCgyOrInvAmt();//是否可以修改成本中心跟是否有无发票

        adapter.setShowInList(entity.getDetailShowFields(), entity.getExpenseCodeList());
        adapter.notifyDataSetChanged();
        // The in-scroll list needs its height set explicitly after its data changes.
        ListViewHeightUtils.setListViewHeight(mListView);

        initshowView();
        // initDefultData runs later, so when TotalAmount and ActualAmount fields exist their
        // formatted server values replace the totals computed here, while ttvCapAmount keeps the
        // words built from the computed total.
        initAmount();
        fuirvData.setViewData(mainFld);
        fuirvData.setUserReservedData(entity.getCustoms());
        this.cbudEntity =entity.getCostCBud();
        this.actItemBud =entity.getActItemBud();
        this.projBudEntity = entity.getProjBud();
        // The budget area is shown if any of the three budget lists has at least one entry,
        // checked in the order cost center, account item, project.
        if(cbudEntity!=null&& cbudEntity.getCostCBud()!=null && cbudEntity.getCostCBud().size()!=0){    //成本中心预算
            llYusuan.setVisibility(View.VISIBLE);
        }else if(actItemBud!=null&& actItemBud.getActItemBud()!=null && actItemBud.getActItemBud().size()!=0){    //成本中心科目预算
            llYusuan.setVisibility(View.VISIBLE);
        }else if(projBudEntity!=null && projBudEntity.getProjBud()!=null && projBudEntity.getProjBud().size()!=0){
            llYusuan.setVisibility(View.VISIBLE);
        }else{
            llYusuan.setVisibility(View.GONE);
        }
        initDefultData();

        //收款人明细
        if(entity.getFormData()!=null&&
                entity.getFormData().getTravelExpensePayeeDetailData()!=null&&
                entity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail()!=null){
            // Payee rows and their field definitions are added only when the server sends them;
            // the adapter is refreshed either way.
            formDetails.addAll(entity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail());
        }
        if(entity.getFormFields()!=null&&entity.getFormFields().getTravelExpensePayeeDetailFields()!=null){
            detailslists.addAll(entity.getFormFields().getTravelExpensePayeeDetailFields());
        }
        mdAdapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(lvPayeeDetails,1);

        // Saved share rows are passed when present; otherwise the view receives only the share
        // options and field definitions.
        if(entity.getFormData()!=null && entity.getFormData().getExpenseShareData()!=null){
            //费用分摊
            csvDetails.setData(entity.getExpenseShare(),entity.getExpenseShareFields(),entity.getFormData().getExpenseShareData().getSa_DailyExpenseShare());
        }else{
            //费用分摊
            csvDetails.setData(entity.getExpenseShare(),entity.getExpenseShareFields(),null);
        }
        this.formRuleEntity = entity.getFormRule();

        // Without a form rule, cost confirmation is not set on the adapter and isAllowExpand stays
        // 0, so the total cannot be raised.
        if(formRuleEntity!=null){
            adapter.setIsCheck(formRuleEntity.getCostConfirm());
            isAllowExpand = formRuleEntity.getIsAllowExpand();
        }

        setTaskMenuView(this, 2, taskId, procId, fuirvData.getApplicationName());

        if (!entity.isPrint()) {
            // Hides menu entry 2 when the server marks the form as not printable.
            setMenuGone(2);
        }

        // The received-invoice picker is enabled only when the server allows it; otherwise the
        // arrow drawable is removed so the field looks fixed.
        if(entity.getIsReceiptOfInv()==1){
            ttvIsRece.setOnClickListener(this);
        }else{

            ttvIsRece.getTv_type2().setCompoundDrawables(null,null,null,null);
        }
        titleBar.setTitle(entity.getExpenseTypeForTitle());
        // The main layout is made visible only after everything above is filled.
        rl_main.setVisibility(View.VISIBLE);
    }

    /**
     * Second pass over mainFld: it copies values into expence, the project, the client and the
     * amounts, and sets up the supplier, payee and bank views. Fields not listed are left to
     * initshowView.
     */
    public void initDefultData() {
        for (ViewInfoEntity e : mainFld) { //填充数据
            if (!StringUtil.getInstance().isNullStr(e.getFieldName())) {
                switch (e.getFieldName()) {
                    case "ParentCode":
                        expence.setParentCode(e.getFieldValue());
                        break;
                    case "ExpenseType":
                        expence.setExpenseType(e.getFieldValue());
                        break;
                    case "ExpenseCode":
                        expensecode =e.getFieldValue();
                        expence.setExpenseCode(expensecode);
                        break;
                    case "ExpenseIcon":
                        expence.setExpenseIcon(e.getFieldValue());
                        break;
                    case "FirstHandlerUserId":
                        if(e.getFieldValue()!=null && !e.getFieldValue().equals("")){
                            // A non-empty approver id must be numeric, otherwise parseInt throws
                            // NumberFormatException.
                            saveHelperEntity.setFirstHandlerUserId(Integer.parseInt(e.getFieldValue()));
                        }else {
                            mReserved.setReserved(e);
                        }
                        break;
                    case "TravelNumber":
                        if (!StringUtil.isBlank(e.getFieldValue())) {
                            item_tfForm.setTaskId(Integer.parseInt(e.getFieldValue()));
                        }
                        break;
                    case "RequestorDate":
                        break;
                    case "RequestorDeptId":
                        break;
                    case "Reason":
                        mReason.setText(e.getFieldValue());
                        break;

                    case "TotalAmount":
                        // Formatted with separators, which is why readers strip commas before
                        // parsing.
                        mAmount.setText(MoneyUtils.defaultformatMoney(e.getFieldValue()));
                        break;
                    case "LoanAmount":
                        mBorrowAmount.setText(MoneyUtils.defaultformatMoney(e.getFieldValue()));
                        break;

                    case "ProjId":
                        if (!StringUtil.isBlank(e.getFieldValue())) {
                            item_projs.setId(Integer.parseInt(e.getFieldValue()));
                        }
                        break;
                    case "ProjName":
                        mProject.setText(e.getFieldValue());
                        item_projs.setProjName(e.getFieldValue());
                        break;
                    case "ProjMgrUserId":
                        item_projs.setProjMgrUserId(e.getFieldValue());
                        break;
                    case "ProjMgr":
                        item_projs.setProjMgr(e.getFieldValue());
                        break;
                    case "ClientId":
                        if (!StringUtil.isBlank(e.getFieldValue())) {
                            item_client.setId(Integer.parseInt(e.getFieldValue()));
                        }
                        break;
                    case "ClientName":
                        ttvClient.setText(e.getFieldValue());
                        item_client.setName(e.getFieldValue());
                        break;
                    case "JobTitleCode":
                        if(StringUtil.isBlank(e.getFieldValue())){
                            // A blank job title falls back to the operator's own job title code.
                            saveHelperEntity.setJobTitleCode(operatorUser.getJobTitleCode());
                        }else{
                            saveHelperEntity.setJobTitleCode(e.getFieldValue());
                        }

                        break;
                    case "Currency":
                        break;
                    case "ActualAmount":
                        mRealAmount.setText(MoneyUtils.defaultformatMoney(e.getFieldValue()));
                        break;
                    case "CapitalizedAmount":
                        break;
                    case "AdvanceNumber"://借款单号
                        break;
                    case "AdvanceInfo"://借款单信息
                        mLoanForm.setText(e.getFieldValue());
                        break;
                    case "NumberOfDocuments"://单据数量
                        mDocNum.setText(e.getFieldValue());
                        break;
                    case "Remark"://备注
                        mVioceEt.setText(e.getFieldValue());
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
                        mReserved.setReserved(e);
                        break;
                    case "FeeAppInfo":  //费用申请单信息
                        tlvFeeform.setText(e.getFieldValue());
                        break;
                    case "CompanyId":   //公司Id
                        break;

                    case "SupplierId":
                        setViewShow(e, ttvSupplier);
                        setViewHintAndTitle(e, ttvSupplier);
                        ttvSupplier.setReserve1(e.getFieldValue());
                        break;
                    case "SupplierName":
                        ttvSupplier.setText(e.getFieldValue());
                        break;
                    case "Payee":
                        setViewShow(e, tetPayee);
                        setViewHintAndTitle(e, tetPayee);
                        break;
                    case "BankAccount":
                        setViewShow(e, tetBankAccount);
                        setViewHintAndTitle(e, tetBankAccount);
                        break;
                    case "BankName":
                        setViewShow(e, ttvClearingBank);
                        setViewHintAndTitle(e, ttvClearingBank);
                        bankInfoEntity.setClearingBank(e.getFieldValue());
                        break;
                    case "BankNo":
                        bankInfoEntity.setClearingBankNo(e.getFieldValue());
                        break;
                    case "BankCode":
                        bankInfoEntity.setClearingBankCode(e.getFieldValue());
                        break;
                    case "BankProvinceCode":
                        bankInfoEntity.setProvinceCode(e.getFieldValue());
                        break;
                    case "BankProvince":
                        bankInfoEntity.setProvinceName(e.getFieldValue());
                        // Province and city each rebuild the combined text, so whichever field
                        // arrives second completes it.
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                        break;
                    case "BankCity":
                        setViewShow(e, ttvProvince);
                        setViewHintAndTitle(e, ttvProvince);
                        bankInfoEntity.setCityName(e.getFieldValue());
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                        break;
                    case "BankCityCode":
                        bankInfoEntity.setCityCode(e.getFieldValue());
                        break;
                    case "BankOutlets":
                        setViewShow(e, ttvBankName);
                        setViewHintAndTitle(e, ttvBankName);
                        // The branch name goes into bankInfoEntity alongside the CNAPS number set
                        // below.
                        bankInfoEntity.setBankName(e.getFieldValue());
                        break;
                    case "CNAPS":
                        bankInfoEntity.setBankNo(e.getFieldValue());
                        break;

                }
            }

        }

    }

    /**
     * Joins record ids with commas and no trailing separator. Example: ids 3, 7, 9 give "3,7,9",
     * and an empty list gives "".
     */
    public String getExpId(List<ExpenseRecordEntity> entities) {

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < entities.size() && entities != null; i++) {
            if (i == 0) {
                sb.append(entities.get(i).getId());
            } else {
                sb.append(",");
                sb.append(entities.get(i).getId());
            }
        }
        return sb.toString();

    }

    /**
     * 保存草稿
     */
    public void bpmSave() {
        // Saves the current main form as a draft along with the ids of the chosen records. Success
        // opens the not-submitted list and closes this page.
        FormDataEntity entity = getDateFromLocal();

        NetAPI.bpmsave(fuirvData.getRequestorUserId2(), flowGuid, "F0010", "", taskId, entity.toJson(), getExpId(chooseEntities), new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {

                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean msgBean) {
                TostUtil.show(msgBean.getMsg());
                Bundle b = new Bundle();
                b.putBoolean("ISNOTSUBMIT", true);
                startActivity(MyApplyActivity.class, b);
                finish();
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
     * Replaces procId with the server's value when the response is not blank; the response must be
     * numeric for parseInt.
     */
    public void getProcId() {

        NetAPI.getProcId(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

                showProgress();
            }

            @Override
            public void onSuccess(String result) {

                if (!StringUtil.getInstance().isNullStr(result)) {

                    procId = Integer.parseInt(result);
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
     * 审批流程列表
     */
    private void getProcList() {

        // Fills and shows the approval history when a response arrives. complite also closes the
        // progress opened by getFormData.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

                showProgress();
            }

            @Override
            public void onSuccess(String result) {

                if (!StringUtil.getInstance().isNullStr(result)) {
                    ProcListEntity entity = new Gson().fromJson(result, ProcListEntity.class);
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
     * True shows the down arrow, meaning the amount block is expanded; false shows the right
     * arrow.
     */
    public void setDrawRight(boolean b) {

        if (b) {

            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAmountInfo.getTv_type2().setCompoundDrawables(null, null, drawable, null);

        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_right);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAmountInfo.getTv_type2().setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Results other than RESULT_OK return early. The request code then selects which picker result
     * to apply, and a return from the return screen (171) closes the page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data != null) {
            switch (requestCode) {
                case 1://选择的借款单
                    item_adform = data.getParcelableExtra("CHOOSE_ITEM");
                    // Task id 0 means the loan was cleared. Otherwise the text becomes
                    // "serial-reason" and the loan amount is deducted; e.g. a total of 1000 with a
                    // 300 loan gives 700 payable.
                    if (item_adform.getTaskId() == 0) {
                        mBorrowAmount.setText("0.00");
                        mLoanForm.setText("");
                    } else {
                        mLoanForm.setText(item_adform.getSerialNo() + "-" + item_adform.getReason());
                        mBorrowAmount.setText(MoneyUtils.defaultformatMoney(item_adform.getAdvanceAmount().toString()));
                    }
                    setAmount();
                    break;
                case 3://选择的项目名字

                    item_projs = data.getParcelableExtra("CHOOSE_ITEM");
                    // The project shows as number and name joined by StringUtil.SLASH.
                    mProject.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));

                    break;

                case 5://选择审批人
                    OperatorUserEntity temp5 = data.getParcelableExtra("CHOOSE_OFFICER");

                    // The new approver replaces the one stored in saveHelp, which getFromMainDate
                    // sends.
                    saveHelp.setFirstHandlerUserId(temp5.getRequestorUserId() + "");
                    saveHelp.setFirstHandlerUserName(temp5.getRequestor());

                    mapprover.setApproveNameAndHead(temp5.getRequestor(), temp5.getPhotoGraph(), temp5.getGender());
                    break;
                case 7: //选择客户
                    ClientEntity.ClientMain entity = data.getParcelableExtra("CHOOSE_ITEM");
                    item_client = entity;
                    // The client shows as code and name joined with "/".
                    ttvClient.setText(StringUtil.addStr(item_client.getCode(),item_client.getName(),"/"));
                    break;
                case 8:
                    break;

                case 10://新增费用明细
                    ExpenseRecordEntity added = data.getParcelableExtra("EXPENSE_RESULT");
                    // A new record goes to the top of the list and into chooseEntities, then the
                    // totals are recomputed.
                    erEntities.add(0, added);
                    adapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mListView);
                    chooseEntities.add(added);
                    setAmount();
                    break;

                case 11://修改费用明细

                    ExpenseRecordEntity temp = data.getParcelableExtra("EXPENSE_RESULT");
                    // The edited record replaces the old one and moves to the top; chooseEntities
                    // gets the new copy in place of the old one.
                    erEntities.remove(item_choose);
                    adapter.notifyDataSetChanged();
                    erEntities.add(0, temp);
                    adapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mListView);
                    chooseEntities.remove(item_choose);
                    chooseEntities.add(temp);
                    setAmount();
                    break;

                case 12:
                    PaymentTypeEntity entity0=data.getParcelableExtra("type");
                    // Text shows the pay mode, and reserve1 keeps the code sent as PmtMethodId.
                    ttvPmtMethod.setText(entity0.getPayMode());
                    ttvPmtMethod.setReserve1(entity0.getPayCode());
                    break;

                case 16:
                    String a = data.getStringExtra("result");
                    // Codes 16 to 18 append returned text to the remark, over-standard reason and
                    // reason fields.
                    mVioceEt.setText(mVioceEt.getText() + a);
                    break;
                case 17:
                    String b = data.getStringExtra("result");
                    vetOverreason.setText(vetOverreason.getText() + b);
                    break;
                case 18:
                    String res = data.getStringExtra("result");
                    mReason.setText(mReason.getText() + res);
                    break;
                case 187://自定义字段选择
                    String typeId = data.getStringExtra("VIEW");

                    String typeName = data.getStringExtra("NAME");
                    // The returned id and name go to the custom field view, which picks the field
                    // to update.
                    mReserved.setChooseText(typeId, typeName);
                    break;
                case 989:   //成本中心
                    TraCostCenterEntity costCenterEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    // A chosen cost center replaces the one in the requestor block, which the
                    // budget check then sends.
                    fuirvData.setData(costCenterEntity);
                    break;
                default:
                    break;
            }
        }

        //退回或审批完成后关闭页面
        if (resultCode == RESULT_OK) {
            // Reached only with RESULT_OK, because of the early return above.
            switch (requestCode) {
                case 171:
                    finish();
                    break;
                case 172:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Asks for approval authority with the expense code, the job title (blank if missing) and the
     * comma-free payable amount, and keeps the raw response for IsApprovalAuthority. Errors leave
     * the previous value.
     */
    public void getApprovalAuth() {
        NetAPI.getOtherapprovalauthority(expensecode, operatorUser.getJobTitleCode() == null ? "" : operatorUser.getJobTitleCode(),
                mRealAmount.getText().replace(",", ""), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        isApprovalAuthority = result;
                    }

                    @Override
                    public void onErro(String msg, Exception e) {

                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isResume) {

            // The form is loaded on the first resume only; see isResume.
            getFormData();
            isResume = false;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private boolean checkDate() {
        if (expirationTime.equals("0")) {
            return true;
        } else {
            for (ExpenseRecordEntity e : chooseEntities) {
                if (!StringUtil.isBlank(e.getExpenseDate())) {

                    if (!TimeUtile.isBig(e.getExpenseDate(), expirationTime)){
                        if(UserHelper.getInstance().getUserInfoEntity().getLanguage().equals("en")){
                            TostUtil.show("Can only reimburse the cost after " + expirationTime);
                        }else {
                            TostUtil.show("只能报销" + expirationTime + "之后的费用");
                        }

                        return false;
                    }
                }
            }

        }
        return true;
    }

    /**
     * 动态监听变化数据
     * @param entity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getResultData(ExpenseRecordEntity entity) {
        // A record pushed through EventBus is marked edited and put where item_choose sits.
        // item_choose must still be in erEntities, since an index of -1 would make set throw.
        entity.setIsEdit(1);
        erEntities.set(erEntities.indexOf(item_choose),entity);
        adapter.notifyDataSetChanged();
        setAmount();
    }

    /**
     * 费用分摊
     * @param entity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCostShareDetails(CostShareEntity entity) {
        // Cost-share rows posted through EventBus are added to the share view, which changes its
        // total for the mismatch check.
        csvDetails.addData(entity);
    }

    /**
     * A blank message returns at once without closing the progress dialog; otherwise the warning
     * dialog is shown and the progress is closed.
     */
    public void showDialog(String bud) {
        if (StringUtil.isBlank(bud)) {
            return;
        } else {
            CommonDialog cdl = new CommonDialog(this, getString(R.string.chaobiaozhuntishi),
                    bud , getString(R.string.cancel));
            cdl.show();
        }
        dissmisProgress();
    }

    /**
     * 判断预算，费用超标数据缓存变量
     */
    private void  dealJudge(ClaimLimitEntity entity,final int action,final TravelReviewEditEntity tEntity) {
        // Type 0 records the overrun details, sets the overrun flag and continues to nextStep.
        // Types 1, 2 and 3 only show a warning dialog, so the action stops there.
        if (entity != null) {
            StringBuffer sb;
            switch (entity.getType()) {
                case 0://0=费用和预算超标
                    sb = new StringBuffer();
                    if(entity.getClaimLimitJudge()!=null){
                        // A claim-limit result on type 0 stores its amount and marks the claim as
                        // over budget.
                        overlimit = entity.getClaimLimitJudge().getAmount().toString();
                        tEntity.setIsOverBud(1);
                        isOverBud = 1;
                    }else {
                        overlimit = "";
                    }
                    if (entity.getProjLimitJudge() != null && entity.getProjLimitJudge().getDetails() != null && entity.getProjLimitJudge().getDetails().size() != 0) {
                        projbuddata = "";
                        projbudinfo = "";
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail details : entity.getProjLimitJudge().getDetails()) {
                            // projbuddata accumulates the project overrun amounts, and each
                            // project adds a line "project/type" + amount + "元;" to projbudinfo.
                            projbuddata = BigDecimalUtil.add(projbuddata,details.getAmount());
                            sb.append(StringUtil.addStr(details.getProjName(), details.getExpenseType(), "/"));
                            sb.append(details.getAmount().toString());
                            sb.append("元;");
                            projbudinfo +=sb.toString();
                            // The buffer is cleared after each project line, so the budget section
                            // below starts with an empty buffer.
                            sb.delete(0, sb.length());
                        }
                        tEntity.setIsOverBud(1);
                        isOverBud = 1;
                    }else {
                        projbuddata = "";
                        projbudinfo = "";
                    }
                    if(entity.getBudgetLimitJudge()!=null && entity.getBudgetLimitJudge().getDetails()!=null && entity.getBudgetLimitJudge().getDetails().size()!=0){
                        for(ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity temp : entity.getBudgetLimitJudge().getDetails()){
                            sb.append(temp.getCostCenter());
                            sb.append("-");
                            sb.append(temp.getExpenseType());
                            sb.append("超出预算");
                            sb.append(temp.getAmount());
                            sb.append("元\n");
                        }
                        // Each cost center line ends in a newline, and this text is kept in the
                        // static budgetInfo.
                        budgetInfo = sb.toString();
                        tEntity.setIsOverBud(1);
                        isOverBud = 1;
                    }else{
                        budgetInfo = "";
                    }
                    // Type 0 carries on with the original action even when overruns were found;
                    // the flags travel in the JSON.
                    nextStep(action,tEntity.toJson());
                    break;
                case 1://1=月度费用超标
                    // Type 1 shows the monthly limit amount from the claim-limit result.
                    showDialog("超出本月报销额度"+entity.getClaimLimitJudge().getAmount().toString()+"元");
                    break;
                case 2://2=预算超标
                    sb = new StringBuffer();
                    for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity details : entity.getBudgetLimitJudge().getDetails()) {
                        sb.append(details.getCostCenter());
                        sb.append("-");
                        sb.append(details.getExpenseType());
                        sb.append("超出预算");
                        sb.append(details.getAmount());
                        sb.append("元\n");
                    }
                    //去掉末尾换行
                    if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '\n') {
                        // The last newline is trimmed so the dialog does not end with a blank
                        // line.
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    // Type 2 lists each cost center and expense type with its budget overrun.
                    showDialog(sb.toString());
                    break;
                case 3://3=项目预算超标
                    sb = new StringBuffer();
                    if (entity.getProjLimitJudge() != null && entity.getProjLimitJudge().getDetails() != null) {
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail details : entity.getProjLimitJudge().getDetails()) {
                            sb.append(StringUtil.addStr(details.getProjName(), details.getExpenseType(), "/"));
                            sb.append(details.getAmount().toString());
                            sb.append("元\n");
                        }
                    }
                    //去掉末尾换行
                    if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '\n') {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    // Type 3 lists project overruns and does nothing further when the details are
                    // missing.
                    showDialog(sb.toString());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 保存图片
     * @param action
     */
    public void saveImage(final int action){

        // Uploads the picked images, then stores the returned attachment data in the view. Only
        // action 0 goes on to save a draft; other actions just store the attachments.
        ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
            @Override
            public void uploadResult(String data) {
                //判断是否是保存草稿
                ppfvView.setAttachments(data);
                if(action == 0){
                    bpmSave();
                }
            }
        });
    }
    /**
     * 升级接口泛用字段获取
     * @return commonField JSON字符串
     */
    public String getCommonField(){
        // Builds the extra JSON for the agree screen from the two linked form numbers and a flag:
        // IsEdit is 0 when the budget date text still equals its loaded value, and 1 otherwise.
        CommonFieldEntity entity = new CommonFieldEntity();
        entity.setEntertainAppNumber(StringUtil.getIntString(tlvEntertain.getReserve1()));
        entity.setVehicleSvcAppNumber(StringUtil.getIntString(tlvVehicle.getReserve1()));
        entity.setIsEdit(ttvBudDate.getText().equals(ttvBudDate.getReserve1())?0:1);

        Gson gson = new Gson();
        String json = gson.toJson(entity);
        return json;
    }
    //判断是否设置超标准2
    private boolean getOverStd2Expense(){
        // True as soon as any chosen record has OverStd2 greater than 0, e.g. "5" gives true while
        // "0" or null gives false.
        for(ExpenseRecordEntity entity : chooseEntities){
            if(entity.getOverStd2()!=null&&BigDecimalUtil.compareTo(entity.getOverStd2(),"0")==1){
                return true;
            }
        }
        return false;
    }
    //判断是否设置超标准
    private int getIsOverStd(){
        // Returns 1 for the first chosen record whose OverStd is numeric and above 0; blank or
        // non-numeric values are skipped.
        for(ExpenseRecordEntity entity : chooseEntities){
            if(!StringUtil.isBlank(entity.getOverStd())&&StringUtil.isNumeric(entity.getOverStd())&&BigDecimalUtil.compareTo(entity.getOverStd(),"0")==1){
                return 1;
            }
        }
        return 0;
    }

    public boolean checkView(){
        // Only the payment method is enforced, and only when initshowView registered it as shown,
        // required and editable.
        if(viewList.contains(ttvPmtMethod)){
            if(StringUtil.isBlank(ttvPmtMethod.getText())){
                TostUtil.show(getString(R.string.approve_please_choose)+ ttvPmtMethod.getTitle());
                return false;
            }
        }
        return true;
    }
    public boolean checkClaim(){
        // With cost confirmation on, every record in erEntities whose OverStd is above 0 must have
        // been confirmed through the adapter; e.g. an unconfirmed "12.5" blocks submission.
        if(formRuleEntity!=null && formRuleEntity.getCostConfirm()==1){
            for(ExpenseRecordEntity entity : erEntities){
                //超标准大于0并且未确认
                if(!StringUtil.isBlank(entity.getOverStd())&&BigDecimalUtil.compareTo("0",entity.getOverStd())<0&&!entity.isSure()){
                    TostUtil.show(getString(R.string.qingquerenchaobiaofeiyong));
                    return false;
                }
            }
        }
        return true;
    }

}

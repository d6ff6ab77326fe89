/*
 * Shows a travel expense claim that is under review and lets the reviewer agree to it, confirm its
 * payment, hand it on or send it back. The step list is fetched first, and then the form data.
 * dealOpenForm stores the server response in shared fields and fills the fixed widgets from the
 * template entries in mainFld. Totals are recomputed from erEntities, which is the one list the
 * cost adapter shows and every sum reads. Agree and confirm payment build a
 * TravelReviewEditEntity, send it for a budget check, and then continue through dealJudge and
 * nextStep to the agree screen, batch payment or a direct pay call.
 */
package com.welmelin.telmevel.ui.expenses;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.welmelin.telmevel.entity.CurrencyInfoEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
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
import com.welmelin.telmevel.ui.Commom.ExpenseDetailsActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.adapter.MainDetailsAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.ExpenseRecordCurrencySumAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.ExpenseRecordSumAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.TraDaiRecordsAdapter;
import com.welmelin.telmevel.ui.work.TypeChooseActivity;
import com.welmelin.telmevel.utils.Amount2RMB;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.EditTypeUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.PickerViewUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.utils.ViewValueCheckUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.ChooseNewApprovalDialog;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.DetailsMainView;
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
 * Most state lives in fields shared across callbacks. Template values go into widget text and
 * reserve1, rows go into erEntities and chooseEntities, and flags come from the server response. A
 * picker result or an event changes these fields and then calls setAmount, so the shown amounts
 * stay consistent with the rows.
 */
public class TravelReviewEditActivity extends BaseActivity {
    @Override
    protected void initTitle() {
    }

    boolean isResume = true;
    ClaimPolicyView cpvTop;
    ClaimPolicyView cpvBottom;
    CostShareView csvDetails;
    DetailsMainView dmvDetails;
    FormUserInfoView fuivData;
    private ListViewInScrollView mListView;
    private ApproverView mapprover;
    private TitleListView mTravelForm;
    private TitleListView mAdvanceForm;
    private VoiceEditText mReason;
    private ProcListView procList;
    /**
     * back is shown only when the form can be endorsed and opens AddApprovalerActivity. refuse
     * opens BackFormActivity. agree and withdraw both run the validation and budget check, with
     * withdraw relabelled as confirm payment when type is 3.
     */
    private Button back, refuse, agree, withdraw;
    /**
     * 审批Id
     **/
    private int taskId = 0;
    private int formType = 0;
    /**
     * Holds the views that the template marks as required. checkView only looks at whether
     * ttvPmtMethod is in this list, so other entries have no effect on submission here.
     */
    private List<View> viewList = new ArrayList<>();

    /**
     * Receives JobTitleCode and RequestorDate during initDefultData; a blank job title falls back
     * to the operator user's code.
     */
    private SaveHelperEntity saveHelperEntity = new SaveHelperEntity();
    /**
     * The travel application that is chosen or defaulted. Its advance amount becomes the borrowed
     * amount whenever no advance form text is present, so setAmount depends on it indirectly
     * through mBorrowAmount.
     */
    private TravelFormsEntity item_tfForm;
    /**
     * The linked advance form. A task id of 0 in a picker result means no advance form, and the
     * borrowed amount then falls back to the travel application's advance.
     */
    private AdvanceFormsEntity item_adform;
    private TraCostCenterEntity item_tcCenter;
    /**
     * Carries the first handler's id, name and photo. getFromMainDate writes the id and name into
     * the submitted fields, and the approver head click uses them to preselect the current choice.
     */
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    private ClientEntity.ClientMain item_client;
    private OperatorUserEntity operatorUser;
    private GroupEntity item_group;
    /**
     * Many of these widgets keep two values: the text shows a display name and reserve1 keeps the
     * matching id or code from a paired template field, such as TravelType with TravelTypeId.
     */
    TitleTextView ttvStartTime, ttvEndTime, ttvClass, ttvSupplier, ttvBnf, ttvFormcity, ttvTocity,
            ttvTravelpeople, ttvRelevantDept, ttvFinancialSource, ttvPmtMethod, ttvBudDate;
    private TitleTextView mBorrowAmount;
    private TitleTextView mRealAmount;
    private TitleTextView mOriginalActualAmount;
    private TitleTextView mProject;
    TitleListView tlvCar, ttvStaffOut;
    TitleTextView ttvEsamount, ttvCorpPayAmount;
    private TitleTextView paymethodHelpView;
    TitleTextView ttvMainTotalAmount, ttvCapAmount, ttvIsDeptBearExps, ttvIsRece;
    private TitleEditText mDocNum;
    TitleTextView ttvRoutingNumber, ttvSwiftCode;
    TitleTextView ttvClearingBank, ttvProvince, ttvBankName;
    private VoiceEditText mVioceEt;
    TitleEditText ttvExchangeRateAmount, ttvExchangeRate;
    TitleTextView ttvCurrency;
    TitleTextView ttvInvTotalAmount, ttvInvLoanAmount, ttvInvActualAmount;
    TitleTextView ttvPersonAmount;
    VoiceEditText tetOverReason;
    TitleTextView ttvClaimtype;//制度
    TitleTextView ttvCc;
    TitleEditText tetPayee;
    TitleEditText tetBankAccount;
    TitleEditTextAmount tetNoinvoiceAmount;
    /**
     * 模板信息
     **/
    private List<ViewInfoEntity> mainFld;
    private List<TraCostCenterEntity> tccEntities;
    private List<TravelFormsEntity> tfEntities;
    private List<ExpenseRecordEntity> erEntities;
    private List<ExpenseRecordEntity> chooseEntities;
    private List<CurrencyInfoEntity> currencyList;
    private List<AdvanceFormsEntity> adformentities;
    private BudGetSettingEntity budGetSettingEntity;
    private List<GroupEntity> groupEntities;
    private List<ProjsEntity> pjsEntities;
    private ProjsEntity item_projs;
    /**
     * Identifies the flow of this task. It sets the title bar text and is passed to the agree
     * screen, the detail screens and the replace-approver dialog.
     */
    private String flowGuid;
    /**
     * Read by checkDate, where the text 0 turns off the date limit; any other value is compared
     * against each chosen row's expense date.
     */
    private String expirationTime;
    private List<PaymentTypeEntity> paymentTyps;
    private int directType;
    LinearLayout leaveChooseTime;
    private ResevedMainView mReserved;
    private List<BranchOfficeEntity> brachlist = new ArrayList<>();
    /**
     * The total amount as loaded from the template. bpmJudgebudget compares the current total
     * against it to block an increase and to compute the reduction sent as Amount.
     */
    private String noUpdateAmount = "";
    private String lastAmount;
    private LinearLayout mLLAmount;
    RecyclerView rvSum, rvCurrencySum;
    TextView tvSumTitle;
    RelativeLayout rlCurrencySum;
    private TitleTextView mAmountInfo;
    private LinearLayout ll_button;
    /**
     * Taken from the TYPE extra: 2 shows the approve button row, and 3 shows the withdraw button
     * relabelled as confirm payment.
     */
    private int type;
    /**
     * 所属部门Ids
     **/
    private String shareDeptIds = "";

    /**
     * overlimit, projbudinfo and projbuddata are filled only when the budget check response has
     * type 0 and describe by how much limits were exceeded.
     */
    private String overlimit;
    private String projbudinfo;
    private String projbuddata;
    PhotoPickerAndFileView ppfvView;

    private int procId;
    /**
     * The row that was opened for editing. Request code 11 and getResultData use it to find the
     * row that must be replaced.
     */
    private ExpenseRecordEntity item_choose;
    private TraDaiRecordsAdapter adapter;
    TitleTextView ttvClient;
    private List<DetailEntity> formDetails = new ArrayList<>();
    /**
     * When 0, a visible cost share must total exactly the main total before submission; any other
     * value skips that comparison.
     */
    private int isSameShareAMT;
    /**
     * When 1, the settlement details are loaded and, if payment method editing is allowed,
     * validated and submitted as a detail table.
     */
    private int expenseSettle = 0;
    /**
     * Passed to EditTypeUtil to decide whether amounts, account items and payment method may be
     * edited. It defaults to 1 when the ISEDIT extra is absent, which is always the case for
     * launch.
     */
    private int isEditType = 1;
    TextView tvMore;
    private List<ViewInfoEntity> detailslists = new ArrayList<>();
    ListView lvDetails;

    private RelativeLayout rl_main;
    private int isAllowModCostCgyOrInvAmt;//是否允许调整报销类型科目
    private MainDetailsAdapter mdAdapter;
    ListView lvPayeeDetails;
    private FormRuleEntity formRuleEntity;
    /**
     * Written as the IsOverBud submitted field. It is reset to 0 on every budget check response
     * and set to 1 when the response reports any exceeded limit.
     */
    private int isOverBud = 0;
    private String expenseCatCode = "";
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();
    /**
     * Static, so the text survives across instances. dealJudge sets it to the over-budget lines
     * for type 0 and clears it when there are none.
     */
    public static String budgetInfo;

    /**
     * cbudEntity, actItemBud and projBudEntity start as empty objects and are replaced by server
     * values, which may be null. The budget details click checks each one for null before reading
     * its list.
     */
    private CostCbudEntity cbudEntity = new CostCbudEntity();
    private CostCbudEntity actItemBud = new CostCbudEntity();
    private ProjBudEntity projBudEntity = new ProjBudEntity();
    LinearLayout llYusuan;
    /**
     * When 0, which is also its value if the form rule is null, the total may only stay the same
     * or go down compared with noUpdateAmount.
     */
    private int isAllowExpand;

    private int isConsecutiveNumbersTip;//是否需要单据连号提示；0不需要；1需要



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before delegating to super.onCreate, so these fields are set before
        // any creation code in the base class runs. Missing keys leave taskId, procId and type at
        // 0 and isEditType at 1.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            taskId = extras.getInt("TASKID", 0);
            procId = extras.getInt("PROCID", 0);
            type = extras.getInt("TYPE", 0);
            isEditType = extras.getInt("ISEDIT", 1);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the screen without an ISEDIT extra, so isEditType stays at 1.
     */
    public static void launch(Context context, int type, int taskId, int procId) {
        Bundle bundle = new Bundle();
        bundle.putInt("TASKID", taskId);
        bundle.putInt("PROCID", procId);
        bundle.putInt("TYPE", type);
        Intent intent = new Intent(context, TravelReviewEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_travel_review_edit);
        rl_main = ((RelativeLayout) findViewById(R.id.rl_main));
        mListView = (ListViewInScrollView) findViewById(R.id.lv_costlist);
        mAmountInfo = ((TitleTextView) findViewById(R.id.ttv_expense_info));
        setDrawRight(true);
        mReason = (VoiceEditText) findViewById(R.id.tet_expenses_reason);
        // 限制事由输入长度
        if (CompanyUtil.JinShengYang()) {
            // When CompanyUtil.JinShengYang() holds, the reason input is capped at 15 characters
            // by a standard length filter.
            mReason.getInput().getContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }
        mTravelForm = (TitleListView) findViewById(R.id.tlv_travel_application);
        mAdvanceForm = (TitleListView) findViewById(R.id.tlv_travel_advance);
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
        ll_button = (LinearLayout) findViewById(R.id.ll_button);
        withdraw = (Button) findViewById(R.id.btn_withdraw);
        back = (Button) findViewById(R.id.btn_back);
        refuse = (Button) findViewById(R.id.btn_refuse);
        agree = (Button) findViewById(R.id.btn_agree);

        // type decides which actions the reviewer sees. 2 reveals the agree, refuse and hand-on
        // row, and 3 reveals the single payment confirmation button.
        if (type == 2) {
            ll_button.setVisibility(View.VISIBLE);
        }
        if (type == 3) {
            withdraw.setVisibility(View.VISIBLE);
            withdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }
        // Starts the loading chain: the step list request always ends by requesting the form data,
        // and that in turn fills the rest of the screen.
        getProcList();

        // On this review screen the text inputs are read-only, including the reasons, remark,
        // payee, bank account, document count and no-invoice amount. The empty voice listeners
        // below match this.
        tetOverReason.getInput().getContent().setEnabled(false);
        mVioceEt.getInput().getContent().setEnabled(false);
        mReason.getInput().getContent().setEnabled(false);
        mReserved.setClick(false, null);
        tetNoinvoiceAmount.getContent().setEnabled(false);
        tetPayee.getContent().setEnabled(false);
        tetBankAccount.getContent().setEnabled(false);
        mDocNum.getContent().setEnabled(false);
        fuivData.setHasClick(false);

        // 汇率，保留5位小数
        InputFilter[] filters = {new EditInputFilter(9999.99999, 5)};
        ttvExchangeRate.getContent().setFilters(filters);
        // 保留2位小数
        InputFilter[] filters1 = {new EditInputFilter(999999999.99, 2)};
        ttvExchangeRateAmount.getContent().setFilters(filters1);

        // Under CompanyUtil.KeXing() both exchange fields are made editable through
        // setContentEnable with the text 1.
        if (CompanyUtil.KeXing()) {
            ttvExchangeRate.setContentEnable("1");
            ttvExchangeRateAmount.setContentEnable("1");
        }

    }


    @Override
    public void initData() {
        // Placeholder objects and empty lists are created before any data arrives. Later code adds
        // into erEntities, formDetails and detailslists instead of replacing them, because the
        // adapters hold these same list objects; a new list object would leave the adapters
        // showing the old one.
        item_client = new ClientEntity.ClientMain();
        erEntities = new ArrayList<>();
        chooseEntities = new ArrayList<ExpenseRecordEntity>();
        tfEntities = new ArrayList<>();
        item_tfForm = new TravelFormsEntity();
        tccEntities = new ArrayList<>();
        item_tcCenter = new TraCostCenterEntity();
        pjsEntities = new ArrayList<>();
        item_projs = new ProjsEntity();
        item_group = new GroupEntity();
        groupEntities = new ArrayList<>();
        item_adform = new AdvanceFormsEntity();
        // The cost list adapter is bound to erEntities, so notifyDataSetChanged after any change
        // to that list redraws the rows.
        adapter = new TraDaiRecordsAdapter(this, 1, erEntities);
        mListView.setAdapter(adapter);
        // The payee adapter reads formDetails for data and detailslists for field layout;
        // dealOpenForm fills both later with addAll.
        mdAdapter = new MainDetailsAdapter(this, getString(R.string.shoukuanren1), formDetails, detailslists);
        mdAdapter.bindListView(lvPayeeDetails);
        lvPayeeDetails.setAdapter(mdAdapter);
    }

    @Override
    public void initListener() {
        tvMore.setOnClickListener(this);
        ttvBudDate.setOnClickListener(this);
        ttvPmtMethod.setOnClickListener(this);
        withdraw.setOnClickListener(this);
        back.setOnClickListener(this);
        refuse.setOnClickListener(this);
        agree.setOnClickListener(this);
        // Recomputes the converted amount from the personal advance whenever the rate text
        // changes.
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
                // The rate is multiplied when it is zero or CompanyUtil.KeXing1() holds, and
                // divided otherwise. Sending zero to multiplication avoids a division by zero. For
                // example, 1000.00 at rate 6.5 gives 6500.00 by multiplication, or about 153.85 by
                // division to two decimals.
                if (StringUtil.isZero(s.toString()) || CompanyUtil.KeXing1()) {
                    String er_amount = BigDecimalUtil.multiply(ttvPersonAmount.getText(), s.toString());
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(er_amount));
                } else {
                    String er_amount = BigDecimalUtil.divide(ttvPersonAmount.getText(), s.toString(), 2);
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(er_amount));
                }

            }
        });

        // The voice buttons on the remark, reason and over-budget reason fields do nothing here,
        // in line with those inputs being disabled.
        mVioceEt.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
            }
        });

        mReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
            }
        });

        tetOverReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
            }
        });
        // A row opens ExpenseReviewEditActivity only when amounts or account items may be edited.
        // The row is remembered in item_choose so that request code 11 or the EventBus result can
        // replace it, and the flags sent tell that screen what it may change.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (EditTypeUtil.getAmountEdit(isEditType) || EditTypeUtil.getAccountItemEdit(isEditType)) {
                    ExpenseRecordEntity item = adapter.getItem(position);
                    item_choose = item;

                    Bundle bundle = new Bundle();
                    bundle.putString("USERID", fuivData.getRequestorUserId());
                    bundle.putInt("ACTION", 2);
                    bundle.putInt("COSTTYPE", 1);
                    bundle.putInt("FROMTYPE", 11);
                    bundle.putInt("ID", item.getId());
                    bundle.putInt("TASKID", taskId);
                    bundle.putInt("PROCID", procId);
                    bundle.putInt("GRIDORDER", item.getGridOrder());
                    bundle.putInt("EDITTYPE", isEditType);
                    bundle.putInt("EDITCOSTCENTEREXPENSETYPE", isAllowModCostCgyOrInvAmt);
                    bundle.putString("FLOWGUID", flowGuid);
                    bundle.putParcelable("DATA", item);
                    startActivityForResult(ExpenseReviewEditActivity.class, bundle, 11);
                }


            }
        });

        // Marks a row's over-standard cost as confirmed. checkClaim reads this sure flag before it
        // allows agree or confirm payment.
        adapter.setTvSureOnClickListener(new TraDaiRecordsAdapter.TvSureOnClickListener() {
            @Override
            public void isOnClick(int position) {
                erEntities.get(position).setSure(true);
                adapter.notifyDataSetChanged();
            }
        });

        // Opens the officer picker preselected with the current first handler, with result code 5.
        // The stored id is parsed only when it is not a null string; text that is not a number
        // would make parseInt throw.
        mapprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity entity = new OperatorUserEntity();
                entity.setRequestor(saveHelp.getFirstHandlerUserName());
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId()))
                    entity.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 2);
                bundle.putInt("KEY_TITLE", 1);//审核人
                startActivityForResult(OfficerChooseActivity.class, bundle, 5);
            }
        });

        // Tapping the first step of the process list opens the process picture for this task.
        procList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });


        // Handles taps on fields inside the settlement details. PmtMethod stores the tapped view
        // in paymethodHelpView so that the result for code 12 writes into that field rather than
        // ttvPmtMethod.
        dmvDetails.setOnItemClickListener(new DetailsMainView.OnItemClickListener() {
            @Override
            public void setViewOnClick(final TitleTextView view, String fileName, int position) {
                switch (fileName) {

                    case "PmtMethod":
                        paymethodHelpView = view;
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("type_entity", (ArrayList<? extends Parcelable>) paymentTyps);
                        bundle.putInt("choose_type", 3);
                        bundle.putString("choose", StringUtil.getIntString(view.getReserve1()));
                        startActivityForResult(TypeChooseActivity.class, bundle, 12);
                        break;
                    case "Currency":

                        // Shows a picker of currency names in the order of currencyList, so
                        // options1 indexes that list directly.
                        PickerViewUtil.ShowView(TravelReviewEditActivity.this, view.getTitle(),
                                Stream.of(currencyList).map(CurrencyInfoEntity::getCurrency).toList(), new PickerViewUtil.OnSelectListener() {
                                    @Override
                                    public void result(int options1, int option2, int options3, View v) {

                                        view.setText(currencyList.get(options1).getCurrency());
                                        view.setReserve1(currencyList.get(options1).getCurrencyCode());

                                        // Assumes the currency field sits in a LinearLayout. It
                                        // searches the siblings for the TitleEditText whose field
                                        // name is ExchangeRate and copies the chosen currency's
                                        // rate into it, so the rate follows the currency.
                                        LinearLayout parent = (LinearLayout) view.getParent();
                                        for (int i = 0; i < parent.getChildCount(); i++) {
                                            if (parent.getChildAt(i) instanceof TitleEditText) {
                                                String fn = ((TitleEditText) parent.getChildAt(i)).getFileName();
                                                switch (fn) {
                                                    case "ExchangeRate":
                                                        ((TitleEditText) parent.getChildAt(i)).setText(currencyList.get(options1).getExchangeRate());
                                                        break;
                                                }
                                            }
                                        }


                                    }
                                });
                        break;
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ttv_client://客户
                ClientChooseActivity.launchForResult(this, item_client.getId() + "", 8);
                break;
            case R.id.btn_back://转审
                Bundle bundles = new Bundle();
                bundles.putString(AddApprovalerActivity.PROCID, procId + "");
                startActivityForResult(AddApprovalerActivity.class, bundles, 170);
                break;
            case R.id.btn_agree://同意
                // When the consecutive-number check applies, a confirmation dialog opens instead.
                // Its confirm button calls bpmJudgebudget directly with 1, without running
                // checkView or checkClaim.
                if (checkLianHao()) {
                    isConsecutiveNumbersTipPop(1);
                    break;
                }
                // Both checks must pass before the budget check. checkView runs first, so a
                // missing payment method is reported before any unconfirmed over-standard row.
                if (checkView() && checkClaim()) {
                    bpmJudgebudget(1);
                }
                break;
            case R.id.btn_refuse://拒绝
                Bundle bundlee = new Bundle();
                bundlee.putString(BackFormActivity.TASKID, taskId + "");
                bundlee.putString(BackFormActivity.PROCID, procId + "");
                bundlee.putString(BackFormActivity.FLOWCODE, "F0002");
                startActivityForResult(BackFormActivity.class, bundlee, 171);
                break;
            case R.id.btn_withdraw://确认付款
                // Only this button is guarded against fast repeated taps, which stops a second
                // payment confirmation from starting while the first is still running.
                if (ClickUtil.isFastClick()) {
                    break;
                }
                if (checkLianHao()) {
                    isConsecutiveNumbersTipPop(2);
                    break;
                }
                if (checkView() && checkClaim()) {
                    bpmJudgebudget(2);
                }
                break;

            // The date picker writes only the text. reserve1 keeps the loaded date, and nextStep
            // compares the two to tell whether the date changed.
            case R.id.ttv_bud_date:
                new DateTimePickerTools(this, ttvBudDate.getTitle(), ttvBudDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String times) {
                        ttvBudDate.setText(times);
                    }
                });
                break;
            // Reuses the shared payment-type result path: paymethodHelpView points at the main
            // field here, so the result for code 12 lands on ttvPmtMethod.
            case R.id.ttv_pmt_method:
                paymethodHelpView = ttvPmtMethod;
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("type_entity", (ArrayList<? extends Parcelable>) paymentTyps);
                bundle.putInt("choose_type", 3);
                bundle.putString("choose", StringUtil.getIntString(ttvPmtMethod.getReserve1()));
                startActivityForResult(TypeChooseActivity.class, bundle, 12);
                break;
            // A two-option picker for whether the original invoice was received. getFromMainDate
            // turns the not-received text into 0 and any other text into 1, and the listener is
            // attached only when the form allows it.
            case R.id.ttv_isRece:
                final List invoicelist = new ArrayList();
                invoicelist.add(getString(R.string.shoudao));
                invoicelist.add(getString(R.string.weishoudao));
                OptionsPickerView build = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {

                        //返回的分别是三个级别的选中位置
                        String tx = (String) invoicelist.get(options1);
                        ttvIsRece.setText(tx);
                    }
                }).setTitleText(ttvIsRece.getTitle()).build();
                build.setPicker(invoicelist, null, null);
                build.show();
                break;
            // Opens the cost center chooser with the current center's id and the loaded center
            // list.
            case R.id.ttv_costcenter:
                Bundle bundle7 = new Bundle();
                bundle7.putInt("TYPE", 2);
                bundle7.putInt("CHOOSE_ITEM", item_tcCenter.getId());
                bundle7.putParcelableArrayList("ENTITY_LIST", (ArrayList<? extends Parcelable>) tccEntities);
                startActivityForResult(TravelChooseActivity.class, bundle7, 2);
                break;

            // Collapses or expands the amount panel and swaps the arrow icon to match.
            case R.id.ttv_expense_info:
                if (mLLAmount.getVisibility() == View.VISIBLE) {
                    mLLAmount.setVisibility(View.GONE);
                    setDrawRight(false);
                } else {
                    mLLAmount.setVisibility(View.VISIBLE);
                    setDrawRight(true);
                }
                break;
            case R.id.ttv_projectname:
                Bundle bundle8 = new Bundle();
                bundle8.putInt("TYPE", 3);
                bundle8.putInt("ID", item_projs.getId());
                startActivityForResult(ProjectChooseActivity.class, bundle8, 3);
                break;
            // Passes whichever budget lists are present to BudActivity; a null container simply
            // leaves out its key.
            case R.id.tv_more://预算详情
                Bundle bundle1 = new Bundle();

                if (cbudEntity != null)
                    bundle1.putParcelableArrayList("DATA1", (ArrayList<? extends Parcelable>) cbudEntity.getCostCBud());
                if (projBudEntity != null)
                    bundle1.putParcelableArrayList("DATA2", (ArrayList<? extends Parcelable>) projBudEntity.getProjBud());
                if (actItemBud != null)
                    bundle1.putParcelableArrayList("DATA3", (ArrayList<? extends Parcelable>) actItemBud.getActItemBud());
                startActivity(BudActivity.class, bundle1);
                break;
        }

    }


    /**
     * 根据模板信息设置当前界面相关控件的显示状态
     */
    public void initshowView() {

        // Walks the template entries and, for each known field name, sets visibility, title and
        // value on its widget. Paired entries, such as a name and its id or code, land in text and
        // reserve1 separately, so their order in mainFld does not matter, except where noted.
        // Entries without a field name are skipped.
        for (ViewInfoEntity viewInfoEntity : mainFld) {
            if (!StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldName())) {

                switch (viewInfoEntity.getFieldName()) {

                    // reserve1 keeps the loaded date as a baseline, and nextStep compares it with
                    // the date later shown to report a change.
                    case "BudgetSubDate"://申请日期（提交预算的日期）=>预算提交日期

                        setViewShow(viewInfoEntity, ttvBudDate);
                        setViewHintAndTitle(viewInfoEntity, ttvBudDate);
                        ttvBudDate.setReserve1(viewInfoEntity.getFieldValue());
                        break;

                    // setViewHintAndTitle first shows the raw value, and the lines below replace
                    // it with a label. A blank value or 1 means received, and any other value
                    // means not received.
                    case "IsReceiptOfInv"://是否收到原始发票


                        setViewShow(viewInfoEntity, ttvIsRece);
                        setViewHintAndTitle(viewInfoEntity, ttvIsRece);
                        if (StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                            ttvIsRece.setText(getString(R.string.shoudao));
                        } else if (viewInfoEntity.getFieldValue().equals("1")) {
                            ttvIsRece.setText(getString(R.string.shoudao));
                        } else {
                            ttvIsRece.setText(getString(R.string.weishoudao));
                        }

                        break;
                    case "ClaimType"://报销制度=>Reimbursement Policy

                        setViewShow(viewInfoEntity, ttvClaimtype);
                        setViewHintAndTitle(viewInfoEntity, ttvClaimtype);

                        break;
                    case "Reason"://出差事由=>Reason of Travel

                        setViewShow(viewInfoEntity, mReason);
                        setViewHintAndTitle(viewInfoEntity, mReason);

                        break;
                    case "TravelNumber":
                        setViewShow(viewInfoEntity, mTravelForm);
                        setViewHintAndTitle(viewInfoEntity, mTravelForm);

                        break;
                    case "TravelType"://字段内容
                        setViewShow(viewInfoEntity, ttvClass);
                        setViewHintAndTitle(viewInfoEntity, ttvClass);
                        ttvClass.setText(viewInfoEntity.getFieldValue());
                        break;
                    case "TravelTypeId"://字段Id
                        ttvClass.setReserve1(viewInfoEntity.getFieldValue());
                        break;
                    case "RelevantDeptId"://关联部门Id
                        ttvRelevantDept.setReserve1(viewInfoEntity.getFieldValue());
                        break;

                    case "RelevantDept"://关联部门

                        setViewShow(viewInfoEntity, ttvRelevantDept);
                        setViewHintAndTitle(viewInfoEntity, ttvRelevantDept);
                        ttvRelevantDept.setText(viewInfoEntity.getFieldValue());
                        ttvRelevantDept.setNum(viewInfoEntity.getMasterId());
                        break;
                    case "FinancialSourceId"://经费来源Id
                        ttvFinancialSource.setReserve1(viewInfoEntity.getFieldValue());
                        break;
                    case "FinancialSource"://经费来源

                        setViewShow(viewInfoEntity, ttvFinancialSource);
                        setViewHintAndTitle(viewInfoEntity, ttvFinancialSource);
                        ttvFinancialSource.setText(viewInfoEntity.getFieldValue());
                        ttvFinancialSource.setNum(viewInfoEntity.getMasterId());

                        break;
                    // The date row is only ever made visible here and never hidden, so an isShow
                    // of 0 leaves it in its layout default.
                    case "FromDate"://出发时间

                        if (viewInfoEntity.getIsShow() == 1) {
                            leaveChooseTime.setVisibility(View.VISIBLE);
                        }
                        ttvStartTime.setText(viewInfoEntity.getFieldValue());


                        break;
                    case "ToDate"://抵达时间
                        ttvEndTime.setText(viewInfoEntity.getFieldValue());
                        break;
                    case "FromCityCode"://出发地Code
                        ttvFormcity.setReserve1(viewInfoEntity.getFieldValue());
                        break;
                    case "FromCity":
                        setViewShow(viewInfoEntity, ttvFormcity);
                        setViewHintAndTitle(viewInfoEntity, ttvFormcity);

                        ttvFormcity.setText(viewInfoEntity.getFieldValue());
                        break;
                    case "ToCityCode"://目的地Code
                        ttvTocity.setReserve1(viewInfoEntity.getFieldValue());

                        break;
                    case "ToCity":
                        setViewShow(viewInfoEntity, ttvTocity);
                        setViewHintAndTitle(viewInfoEntity, ttvTocity);

                        ttvTocity.setText(viewInfoEntity.getFieldValue());
                        break;
                    case "FellowOfficersId":
                        ttvTravelpeople.setReserve1(viewInfoEntity.getFieldValue());
                        break;
                    case "FellowOfficers":
                        setViewShow(viewInfoEntity, ttvTravelpeople);
                        setViewHintAndTitle(viewInfoEntity, ttvTravelpeople);
                        ttvTravelpeople.setText(viewInfoEntity.getFieldValue());
                        break;
                    case "EstimatedAmount"://预估金额

                        setViewShow(viewInfoEntity, ttvEsamount);
                        setViewHintAndTitle(viewInfoEntity, ttvEsamount);

                        break;
                    case "OverBudReason"://超预算说明

                        setViewShow(viewInfoEntity, tetOverReason);

                        setViewHintAndTitle(viewInfoEntity, tetOverReason);

                        break;
                    // A hidden field always shows yes. A shown field shows no only when its value
                    // is exactly 0; any other value, including a blank one, shows yes.
                    case "IsDeptBearExps"://是否部门公摊

                        setViewShow(viewInfoEntity, ttvIsDeptBearExps);
                        setViewHintAndTitle(viewInfoEntity, ttvIsDeptBearExps);

                        if (viewInfoEntity.getIsShow() == 1) {
                            if ("0".equals(viewInfoEntity.getFieldValue())) {
                                ttvIsDeptBearExps.setText(getString(R.string.no));
                            } else {
                                ttvIsDeptBearExps.setText(getString(R.string.yes));
                            }
                        } else {
                            ttvIsDeptBearExps.setText(getString(R.string.yes));
                        }
                        break;
                    case "Remark"://报销以外说明=>Reimbursement of other instructions

                        setViewShow(viewInfoEntity, mVioceEt);
                        setViewHintAndTitle(viewInfoEntity, mVioceEt);

                        break;
                    // The attachments entry goes whole to the picker view, which decides for
                    // itself what to show.
                    case "Attachments"://单据附件

                        ppfvView.setData(viewInfoEntity);


                        break;
                    // The payment method is selectable only when EditTypeUtil allows editing it.
                    // It is registered as required only when it is also shown and required, and
                    // this is the only place it enters viewList, because setViewHintAndTitle does
                    // not add TitleTextView widgets.
                    case "PmtMethod"://支付方式

                        setViewShow(viewInfoEntity, ttvPmtMethod);
                        setViewHintAndTitle(viewInfoEntity, ttvPmtMethod);
                        ttvPmtMethod.setIsNotSelect(EditTypeUtil.getPmtMethodEdit(isEditType) ? 0 : 1);
                        if (viewInfoEntity.getIsShow() == 1 && viewInfoEntity.getIsRequired() == 1 && EditTypeUtil.getPmtMethodEdit(isEditType)) {
                            viewList.add(ttvPmtMethod);
                        }
                        break;
                    case "PmtMethodId"://支付方式Id
                        ttvPmtMethod.setReserve1(viewInfoEntity.getFieldValue());
                        break;

                    // The personal advance amount is later overwritten by setAmount, so the
                    // template value shows only until the totals are computed.
                    case "SumAmount"://个人垫付金额

                        setViewShow(viewInfoEntity, ttvPersonAmount);
                        setViewHintAndTitle(viewInfoEntity, ttvPersonAmount);
                        break;
                    case "CurrencyCode"://币种ID
                        setViewShow(viewInfoEntity, ttvCurrency);
                        setViewHintAndTitle(viewInfoEntity, ttvCurrency);
                        ttvCurrency.setReserve1(viewInfoEntity.getFieldValue());
                        break;
                    case "Currency"://币种
                        ttvCurrency.setText(viewInfoEntity.getFieldValue());
                        break;
                    case "ExchangeRate"://汇率

                        setViewShow(viewInfoEntity, ttvExchangeRate);
                        setViewHintAndTitle(viewInfoEntity, ttvExchangeRate);
                        ttvExchangeRate.setText(viewInfoEntity.getFieldValue());
                        break;
                    case "ExchangeRateAmount"://汇率金额

                        setViewShow(viewInfoEntity, ttvExchangeRateAmount);
                        setViewHintAndTitle(viewInfoEntity, ttvExchangeRateAmount);
                        // The converted amount is reformatted on load, and initDefultData sets it
                        // again, to 0 when the value is null.
                        ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(viewInfoEntity.getFieldValue()));
                        break;
                    case "InvLoanAmount"://发票冲销借款

                        setViewShow(viewInfoEntity, ttvInvLoanAmount);
                        setViewHintAndTitle(viewInfoEntity, ttvInvLoanAmount);
                        break;
                    case "InvTotalAmount"://发票合计金额

                        setViewShow(viewInfoEntity, ttvInvTotalAmount);
                        setViewHintAndTitle(viewInfoEntity, ttvInvTotalAmount);
                        break;
                    case "InvActualAmount"://发票实际金额

                        setViewShow(viewInfoEntity, ttvInvActualAmount);
                        setViewHintAndTitle(viewInfoEntity, ttvInvActualAmount);
                        break;
                    case "NumberOfDocuments"://单据张数

                        setViewShow(viewInfoEntity, mDocNum);
                        setViewHintAndTitle(viewInfoEntity, mDocNum);
                        break;
                    case "NoInvAmount"://无发票金额

                        setViewShow(viewInfoEntity, tetNoinvoiceAmount);
                        setViewHintAndTitle(viewInfoEntity, tetNoinvoiceAmount);

                        break;
                    case "OriginalActualAmount"://原币实际金额

                        setViewShow(viewInfoEntity, mOriginalActualAmount);
                        setViewHintAndTitle(viewInfoEntity, mOriginalActualAmount);

                        break;
                    case "ActualAmount"://实际金额=>应付金额

                        setViewShow(viewInfoEntity, mRealAmount);
                        setViewHintAndTitle(viewInfoEntity, mRealAmount);

                        break;

                    case "LoanAmount": //费用足额冲销借款金额

                        setViewShow(viewInfoEntity, mBorrowAmount);
                        setViewHintAndTitle(viewInfoEntity, mBorrowAmount);

                        break;
                    case "CapitalizedAmount": //大写金额

                        setViewShow(viewInfoEntity, ttvCapAmount);
                        setViewHintAndTitle(viewInfoEntity, ttvCapAmount);

                        break;
                    case "TotalAmount": //总金额

                        setViewShow(viewInfoEntity, ttvMainTotalAmount);
                        setViewHintAndTitle(viewInfoEntity, ttvMainTotalAmount);

                        break;
                    case "CorpPayAmount": //对公付金额

                        setViewShow(viewInfoEntity, ttvCorpPayAmount);
                        setViewHintAndTitle(viewInfoEntity, ttvCorpPayAmount);

                        break;
                    case "AdvanceNumber": //出差申请-出差预借单号

                        setViewShow(viewInfoEntity, mAdvanceForm);
                        setViewHintAndTitle(viewInfoEntity, mAdvanceForm);

                        break;
                    case "VehicleInfo"://车辆信息

                        tlvCar.setText(viewInfoEntity.getFieldValue());

                        break;
                    case "VehicleNumber"://车辆张数

                        setViewShow(viewInfoEntity, tlvCar);
                        setViewHintAndTitle(viewInfoEntity, tlvCar);
                        tlvCar.setReserve1(viewInfoEntity.getFieldValue());

                        break;
                    case "StaffOutInfo"://外出信息

                        ttvStaffOut.setText(viewInfoEntity.getFieldValue());

                        break;
                    case "StaffOutNumber"://外出人数

                        setViewShow(viewInfoEntity, ttvStaffOut);
                        setViewHintAndTitle(viewInfoEntity, ttvStaffOut);
                        ttvStaffOut.setReserve1(viewInfoEntity.getFieldValue());

                        break;


                    case "ApprovalMode": //审批模式

                        setViewShow(viewInfoEntity, mapprover);
                        setViewHintAndTitle(viewInfoEntity, mapprover);

                        break;
                    // All ten custom field names fall through to one handler, which decides by the
                    // entry itself which reserved slot it fills.
                    case "Reserved1": //自定义控件1-10

                    case "Reserved2":

                    case "Reserved3":

                    case "Reserved4":

                    case "Reserved5":

                    case "Reserved6":

                    case "Reserved7":

                    case "Reserved8":

                    case "Reserved9":

                    case "Reserved10":

                        mReserved.setReserved(viewInfoEntity);

                        break;


                    case "ProjId": //项目Id

                        setViewShow(viewInfoEntity, mProject);
                        setViewHintAndTitle(viewInfoEntity, mProject);

                        break;
                    case "ClientId": //客户Id

                        setViewShow(viewInfoEntity, ttvClient);
                        setViewHintAndTitle(viewInfoEntity, ttvClient);

                        break;
                    case "BnfId": //受益人Id

                        setViewShow(viewInfoEntity, ttvBnf);
                        setViewHintAndTitle(viewInfoEntity, ttvBnf);
                        ttvBnf.setReserve1(viewInfoEntity.getFieldValue());

                        break;
                    case "BnfName": //受益人


                        ttvBnf.setText(viewInfoEntity.getFieldValue());

                        break;
                    // The supplier id and name share one branch: the id entry controls visibility,
                    // title and reserve1, while the name entry only sets the text.
                    case "SupplierId": //供应商Id

                    case "SupplierName": //供应商

                        if (viewInfoEntity.getFieldName().equals("SupplierId")) {
                            setViewShow(viewInfoEntity, ttvSupplier);
                            setViewHintAndTitle(viewInfoEntity, ttvSupplier);

                            ttvSupplier.setReserve1(viewInfoEntity.getFieldValue());
                        } else {
                            ttvSupplier.setText(viewInfoEntity.getFieldValue());
                        }

                        break;

                    case "Payee": //收款人

                        setViewShow(viewInfoEntity, tetPayee);
                        setViewHintAndTitle(viewInfoEntity, tetPayee);

                        break;


                    case "BankAccount": //银行账户

                        setViewShow(viewInfoEntity, tetBankAccount);
                        setViewHintAndTitle(viewInfoEntity, tetBankAccount);

                        break;

                    case "BankName": //开户行

                        // The bank entries are copied into bankInfoEntity while the matching
                        // widgets are shown or hidden.
                        setViewShow(viewInfoEntity, ttvClearingBank);
                        setViewHintAndTitle(viewInfoEntity, ttvClearingBank);
                        bankInfoEntity.setClearingBank(viewInfoEntity.getFieldValue());
                        break;
                    case "BankNo": //开户行行号

                        bankInfoEntity.setClearingBankNo(viewInfoEntity.getFieldValue());
                        break;
                    case "BankCode": //开户行Code

                        bankInfoEntity.setClearingBankCode(viewInfoEntity.getFieldValue());
                        break;
                    case "BankProvinceCode": //开户省份Code

                        bankInfoEntity.setProvinceCode(viewInfoEntity.getFieldValue());
                        break;
                    // The province and city are joined with a slash. Both cases rebuild the
                    // combined text, so whichever entry comes later in mainFld shows both parts.
                    case "BankProvince": //开户省份

                        bankInfoEntity.setProvinceName(viewInfoEntity.getFieldValue());
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));

                        break;
                    case "BankCity": //开户城市

                        setViewShow(viewInfoEntity, ttvProvince);
                        setViewHintAndTitle(viewInfoEntity, ttvProvince);
                        bankInfoEntity.setCityName(viewInfoEntity.getFieldValue());
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));

                        break;
                    case "BankCityCode": //开户城市Code

                        bankInfoEntity.setCityCode(viewInfoEntity.getFieldValue());
                        break;
                    case "BankOutlets": //开户网点

                        setViewShow(viewInfoEntity, ttvBankName);
                        setViewHintAndTitle(viewInfoEntity, ttvBankName);
                        bankInfoEntity.setBankName(viewInfoEntity.getFieldValue());
                        break;
                    case "RoutingNumber": //路由号

                        setViewShow(viewInfoEntity, ttvRoutingNumber);
                        setViewHintAndTitle(viewInfoEntity, ttvRoutingNumber);
                        bankInfoEntity.setBankName(viewInfoEntity.getFieldValue());
                        break;
                    case "SwiftCode": //SWIFT码

                        setViewShow(viewInfoEntity, ttvSwiftCode);
                        setViewHintAndTitle(viewInfoEntity, ttvSwiftCode);
                        bankInfoEntity.setBankName(viewInfoEntity.getFieldValue());
                        break;
                    case "CNAPS": //银行编码

                        bankInfoEntity.setBankNo(viewInfoEntity.getFieldValue());
                        break;


                    // Only a non-empty id replaces the stored first handler, so a blank entry
                    // keeps any earlier value.
                    case "FirstHandlerUserId"://第一步流程处理人id
                        if (!StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldValue()))
                            saveHelp.setFirstHandlerUserId(viewInfoEntity.getFieldValue());
                        break;
                    case "FirstHandlerUserName":

                        if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                            saveHelp.setFirstHandlerUserName(viewInfoEntity.getFieldValue());
                            mapprover.setApproverName(viewInfoEntity.getFieldValue());
                        }

                        break;
                    // The photo is stored only when it is not blank, but the approver head is
                    // updated from the entry in every case.
                    case "FirstHandlerPhotoGraph":
                        if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                            saveHelp.setFirstHandlerPhotoGraph(viewInfoEntity.getFieldValue());
                        mapprover.setApproverHead(viewInfoEntity);
                        break;
                    case "FirstHandlerGender":

                        mapprover.setGender(viewInfoEntity);

                        break;

                    // Stored as given and sent back unchanged as the ShareDeptIds field.
                    case "ShareDeptIds":
                        shareDeptIds = viewInfoEntity.getFieldValue();
                        break;
                    case "CcUsersId":
                        ttvCc.setReserve1(viewInfoEntity.getFieldValue());
                        break;
                    case "CcUsersName":
                        setViewShow(viewInfoEntity, ttvCc);
                        setViewHintAndTitle(viewInfoEntity, ttvCc);
                        break;


                }


            }

        }

    }

    /**
     * 设置控件标题和内容，必填项加入校验列表
     */
    private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View view) {
        // Applies the description as the title and the value as the text, each only when not
        // blank, so blank template entries keep the layout's defaults. For list, edit, amount,
        // voice and other views, isRequired equal to 1 adds the view to viewList; the
        // TitleTextView branch adds nothing.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))

                ((TitleTextView) view).setText(viewInfoEntity.getFieldValue());
            if (viewInfoEntity.getIsRequired() != 0) {
                if (viewInfoEntity.getIsRequired() == 1) {

                }
            }
        } else if (view instanceof TitleListView) {

            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((TitleListView) view).setTitle(viewInfoEntity.getDescription());
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                ((TitleListView) view).setText(viewInfoEntity.getFieldValue());
            if (viewInfoEntity.getIsRequired() != 0) {
                if (viewInfoEntity.getIsRequired() == 1) {
                    viewList.add(view);
                }
            }
        } else if (view instanceof TitleEditText) {

            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((TitleEditText) view).setTitle(viewInfoEntity.getDescription());
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                ((TitleEditText) view).setText(viewInfoEntity.getFieldValue());
            if (viewInfoEntity.getIsRequired() != 0) {
                if (viewInfoEntity.getIsRequired() == 1) {
                    viewList.add(view);
                }
            }
        } else if (view instanceof TitleEditTextAmount) {

            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((TitleEditTextAmount) view).setTitle(viewInfoEntity.getDescription());
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                ((TitleEditTextAmount) view).setText(viewInfoEntity.getFieldValue());
            if (viewInfoEntity.getIsRequired() != 0) {
                if (viewInfoEntity.getIsRequired() == 1) {
                    viewList.add(view);
                }
            }
        } else if (view instanceof VoiceEditText) {

            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((VoiceEditText) view).setTitle(viewInfoEntity.getDescription());
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                ((VoiceEditText) view).setText(viewInfoEntity.getFieldValue());
            if (viewInfoEntity.getIsRequired() != 0) {
                if (viewInfoEntity.getIsRequired() == 1) {
                    viewList.add(view);
                }
            }
        } else {
            if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }

    /**
     * 根据控件显示状态设置控件显示或隐藏
     */
    private void setViewShow(ViewInfoEntity viewInfoEntity, View view) {
        // isShow of 0 hides the view and 1 shows it. Any other value, or a null entry or view,
        // leaves visibility unchanged.
        if (viewInfoEntity == null)
            return;
        if (view == null)
            return;
        int isShow = viewInfoEntity.getIsShow();
        switch (isShow) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The first switch runs only for a successful result that carries data. The second switch,
        // further down, checks only the result code, so codes 171 and 172 close the screen even
        // without data.
        if (resultCode != RESULT_OK || data == null) {
        } else {
            switch (requestCode) {
                // The officer picked for the first step replaces the stored handler, and the
                // approver widget's name, photo and gender are updated together.
                case 5:
                    OperatorUserEntity oue = (OperatorUserEntity) data.getParcelableExtra("CHOOSE_OFFICER");
                    saveHelp.setFirstHandlerUserId(oue.getRequestorUserId() + "");
                    saveHelp.setFirstHandlerUserName(oue.getRequestor());
                    mapprover.setApproveNameAndHead(oue.getRequestor(), oue.getPhotoGraph(), oue.getGender());
                    break;
                case 3:
                    item_projs = data.getParcelableExtra("CHOOSE_ITEM");
                    mProject.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));

                    break;
                case 4:
                    data.getExtras().getString("CONTACT");
                    break;
                case 6:
                    item_group = data.getParcelableExtra("CHOOSE_ITEM");
                    break;
                // A task id of 0 means no advance form is linked. The borrowed amount then falls
                // back to the travel application's advance, or 0.00 when that has no serial
                // number, and setAmount recomputes the payable amount from it.
                case 7:
                    item_adform = data.getParcelableExtra("CHOOSE_ITEM");
                    if (item_adform.getTaskId() == 0) {
                        //不挂接预借单
                        mAdvanceForm.setText("");

                        if (item_tfForm == null || StringUtil.isBlank(item_tfForm.getSerialNo())) {
                            mBorrowAmount.setText("0.00");
                        } else {
                            mBorrowAmount.setText(MoneyUtils.defaultformatMoney(item_tfForm.getAdvanceAmount().toString()));
                        }


                    } else {
                        mAdvanceForm.setText(item_adform.getSerialNo() + "-" + item_adform.getReason());
                        mBorrowAmount.setText(MoneyUtils.defaultformatMoney(item_adform.getAdvanceAmount().toString()));
                    }
                    setAmount();
                    break;
                // A newly chosen expense goes to the top of both erEntities and chooseEntities.
                // The list height is reset because the list sits inside a scroll view.
                case 10://选择了报销行案
                    ExpenseRecordEntity expenseRecordEntity = data.getParcelableExtra("EXPENSE_RESULT");
                    erEntities.add(0, expenseRecordEntity);
                    adapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mListView);
                    chooseEntities.add(expenseRecordEntity);
                    setAmount();
                    break;
                // The edited row replaces the remembered one and moves to the top. chooseEntities
                // is updated the same way, because mathSumOriginalActual sums that list.
                case 11:
                    ExpenseRecordEntity expenseRecordEntity2 = data.getParcelableExtra("EXPENSE_RESULT");
                    erEntities.remove(item_choose);
                    adapter.notifyDataSetChanged();
                    erEntities.add(0, expenseRecordEntity2);
                    adapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeightBasedOnChildren(mListView);
                    chooseEntities.remove(item_choose);
                    chooseEntities.add(expenseRecordEntity2);
                    setAmount();
                    break;
                // Writes the chosen payment mode into whichever field started the pick: the main
                // field or a settlement detail field.
                case 12:
                    PaymentTypeEntity payent = data.getParcelableExtra("type");
                    paymethodHelpView.setText(payent.getPayMode());
                    paymethodHelpView.setReserve1(payent.getPayCode());
                    break;
                // Request codes 16, 17 and 18 append returned text to the remark, over-budget
                // reason and reason respectively, rather than replacing it.
                case 16:
                    String remarkResult = data.getStringExtra("result");
                    mVioceEt.setText(mVioceEt.getText() + remarkResult);
                    break;
                case 17:
                    String summaryResult = data.getStringExtra("result");
                    tetOverReason.setText(tetOverReason.getText() + summaryResult);
                    break;
                case 18:
                    String reasonResult = data.getStringExtra("result");
                    mReason.setText(mReason.getText() + reasonResult);
                    break;
                case 8:
                    item_client = data.getParcelableExtra("CHOOSE_ITEM");
                    ttvClient.setText(StringUtil.addStr(item_client.getCode(), item_client.getName(), "/"));
                    break;
                // A chosen travel application sets the estimated amount. It drives the borrowed
                // amount and the totals only when no advance form is shown or filled in; otherwise
                // only its label changes.
                case 1:
                    item_tfForm = data.getParcelableExtra("CHOOSE_ITEM");
                    ttvEsamount.setText(item_tfForm.getEstimatedAmount().toString());
                    if (mAdvanceForm.getVisibility() == View.GONE || StringUtil.isBlank(mAdvanceForm.getText())) {
                        if (item_tfForm.getTaskId() == 0) {
                            mBorrowAmount.setText("0.00");
                            mTravelForm.setText("");
                        } else {
                            mTravelForm.setText(item_tfForm.getSerialNo() + "-" + item_tfForm.getReason());
                            mBorrowAmount.setText(MoneyUtils.defaultformatMoney(item_tfForm.getAdvanceAmount().toString()));
                        }
                        setAmount();
                    } else {
                        if (item_tfForm.getTaskId() == 0) {
                            mTravelForm.setText("");
                        } else {
                            mTravelForm.setText(item_tfForm.getSerialNo() + "-" + item_tfForm.getReason());
                        }
                    }
                    break;
                case 187:
                    String messages = data.getStringExtra("VIEW");
                    String messagesName = data.getStringExtra("NAME");
                    mReserved.setChooseText(messages, messagesName);
                    break;
                // A cost center chosen here goes to the user info view, which keeps its own cost
                // center state for submission.
                case 989:
                    TraCostCenterEntity ce = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setData(ce);
                    break;

            }
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 171:

                    finish();
                    break;
                case 172:

                    finish();
                    break;

            }
        }
    }

    /**
     * A second pass over mainFld that loads stored values. dealOpenForm calls it after
     * initshowView, so these values override what that pass showed. Within this pass, LoanAmount
     * reads the advance form text, so it depends on AdvanceInfo coming earlier in the list.
     */
    public void initDefultData() {
        for (ViewInfoEntity viewInfoEntity : mainFld) {
            if (!StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldName())) {
                switch (viewInfoEntity.getFieldName()) {
                    case "TravelInfo"://出差申请

                        mTravelForm.setText(viewInfoEntity.getFieldValue());

                        break;
                    case "AdvanceInfo":
                        mAdvanceForm.setText(viewInfoEntity.getFieldValue());

                        break;
                    case "Reason":
                        mReason.setText(viewInfoEntity.getFieldValue());

                        break;
                    case "Currency"://币种
                        break;

                    // A null rate is shown as 0, which setAmount treats as zero and so skips the
                    // division.
                    case "ExchangeRate":
                        if (viewInfoEntity.getFieldValue() != null) {
                            ttvExchangeRate.setText(viewInfoEntity.getFieldValue());
                        } else {
                            ttvExchangeRate.setText("0");
                        }
                        break;
                    case "ExchangeRateAmount":
                        if (viewInfoEntity.getFieldValue() != null) {
                            ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(viewInfoEntity.getFieldValue()));
                        } else {
                            ttvExchangeRateAmount.setText("0");
                        }
                        break;
                    case "ProjName":

                        mProject.setText(viewInfoEntity.getFieldValue());
                        item_projs.setProjName(viewInfoEntity.getFieldValue());
                        break;
                    case "ProjMgrUserId":
                        item_projs.setProjMgrUserId(viewInfoEntity.getFieldValue());
                        break;
                    case "ProjMgr":
                        item_projs.setProjMgr(viewInfoEntity.getFieldValue());
                        break;
                    case "NumberOfDocuments": //单据张数

                        mDocNum.setText(viewInfoEntity.getFieldValue());
                        break;
                    // The loaded total is kept as the baseline for the increase check and for the
                    // reduction computed in bpmJudgebudget.
                    case "TotalAmount": //报销费用合计

                        ttvMainTotalAmount.setText(viewInfoEntity.getFieldValue());
                        noUpdateAmount = viewInfoEntity.getFieldValue();
                        break;
                    // The loaded loan amount is stored on the advance form when advance form text
                    // is present, and on the travel application otherwise. This matches how the
                    // result handlers later choose which one supplies the borrowed amount.
                    case "LoanAmount": //冲销费用借款金额

                        if (!StringUtil.isBlank(mAdvanceForm.getText())) {
                            mBorrowAmount.setText(MoneyUtils.defaultformatMoney(viewInfoEntity.getFieldValue()));
                            item_adform.setAdvanceAmount(BigDecimalUtil.newBigdecimal(viewInfoEntity.getFieldValue()));
                        } else {

                            mBorrowAmount.setText(MoneyUtils.defaultformatMoney(viewInfoEntity.getFieldValue()));
                            item_tfForm.setAdvanceAmount(BigDecimalUtil.newBigdecimal(viewInfoEntity.getFieldValue()));


                        }


                        break;
                    case "OriginalActualAmount"://原币实付金额
                        mOriginalActualAmount.setText(MoneyUtils.defaultformatMoney(viewInfoEntity.getFieldValue()));
                        break;
                    case "ActualAmount": //报销费用实际金额(应付金额)

                        mRealAmount.setText(MoneyUtils.defaultformatMoney(viewInfoEntity.getFieldValue()));

                        break;
                    case "Remark": //报销以外说明

                        mVioceEt.setText(viewInfoEntity.getFieldValue());
                        break;


                    case "ApprovalMode": //审批模式

                        break;
                    case "Reserved1": //自定义控件1-10

                    case "Reserved2":

                    case "Reserved3":

                    case "Reserved4":

                    case "Reserved5":

                    case "Reserved6":

                    case "Reserved7":

                    case "Reserved8":

                    case "Reserved9":

                    case "Reserved10":


                        mReserved.setReserved(viewInfoEntity);

                        break;

                    // A blank job title falls back to the operator user's code, so operatorUser
                    // must already be set, as dealOpenForm does before this pass.
                    case "JobTitleCode":
                        if (StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                            saveHelperEntity.setJobTitleCode(operatorUser.getJobTitleCode());
                        else
                            saveHelperEntity.setJobTitleCode(viewInfoEntity.getFieldValue());
                        break;
                    case "RequestorDate":

                        saveHelperEntity.setRequestorDate(viewInfoEntity.getFieldValue());
                        break;
                    // The project id and client id are parsed only when not blank; parseInt would
                    // throw on text that is not a number.
                    case "ProjId": //项目Id

                        if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                            item_projs.setId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                        break;

                    case "ClientId": //客户Id

                        if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                            item_client.setId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                        break;

                    case "ClientName": //客户名称
                        ttvClient.setText(viewInfoEntity.getFieldValue());
                        item_client.setName(viewInfoEntity.getFieldValue());
                        break;

                }


            }
        }

    }

    /**
     * 合计费用明细金额，返回个人垫付金额
     *
     * @param list_det
     * @return 个人垫付金额
     */
    public BigDecimal MathSum(List<ExpenseRecordEntity> list_det) {


        // Makes one pass over the rows and adds each amount to the total. Rows with pay type 2
        // count as corporate and all others as personal, and rows without an invoice are also
        // added to the no-invoice sum. For example, 100 personal with an invoice plus 50 corporate
        // without one gives a total of 150, corporate 50, personal 100 and no-invoice 50.
        BigDecimal totalDecimal = BigDecimalUtil.newBigdecimal("0.00");//合计

        BigDecimal thDecimal = BigDecimalUtil.newBigdecimal("0.00");//个人垫付金额
        BigDecimal ghDecimal = BigDecimalUtil.newBigdecimal("0.00");//公司支付
        BigDecimal noDecimal = BigDecimalUtil.newBigdecimal("0.00");//无发票费用
        for (ExpenseRecordEntity res : list_det) {
            totalDecimal = totalDecimal.add(res.getAmount());


            if (res.getPayTypeId() == 2) {//对公
                ghDecimal = ghDecimal.add(res.getAmount());
            } else { //个人
                thDecimal = thDecimal.add(res.getAmount());
            }
            if (res.getHasInvoice() == 0) {
                noDecimal = noDecimal.add(res.getAmount());
            }
        }
        // The no-invoice sum is written only when that field is visible, while the corporate
        // amount, total and capitalized amount are always written.
        if (tetNoinvoiceAmount.getVisibility() == View.VISIBLE)
            tetNoinvoiceAmount.setText(noDecimal.toString());

        ttvCorpPayAmount.setText(ghDecimal.toString());//显示对公付金额
        ttvMainTotalAmount.setText(totalDecimal.toString());//总金额;
        // The capitalized amount is derived from the total's text just written, so it always
        // matches the shown total.
        ttvCapAmount.setText(Amount2RMB.convert(ttvMainTotalAmount.getText()));
        return thDecimal;

    }

    /**
     * Adds each row's invoice payment amount, then subtracts the invoice loan text with commas
     * removed. For example, a sum of 800 with a loan of 300 gives 500, while a loan of 1,000.00
     * gives minus 200, which is shown as 0.
     */
    public void mathInvSum(List<ExpenseRecordEntity> list_det) {

        String sum = "0";
        for (ExpenseRecordEntity res : list_det) {
            sum = BigDecimalUtil.add(sum, res.getInvPmtAmount());
        }
        ttvInvTotalAmount.setText(sum);
        String sym = BigDecimalUtil.subtract(sum, ttvInvLoanAmount.getText().replace(",", ""));
        // A negative result is recognised by a minus sign in the text and is then floored to 0.
        if (!sym.contains("-")) {
            ttvInvActualAmount.setText(sym);
        } else {
            ttvInvActualAmount.setText("0");
        }


    }

    /**
     * Only when CompanyUtil.isAnMeiTe() holds, this sums chooseEntities, which holds only the rows
     * added or edited on this screen, not the rows loaded from the server.
     */
    public void mathSumOriginalActual() {
        if (CompanyUtil.isAnMeiTe()) {
            String sum = "0";
            for (ExpenseRecordEntity res : chooseEntities) {
                sum = BigDecimalUtil.add(sum, res.getAmount().toString());
            }
            mOriginalActualAmount.setText(sum);
        }


    }

    /**
     * Recomputes all derived amounts in a fixed order. Invoice and original sums come first, then
     * MathSum writes the totals and returns the personal amount. The borrowed amount is read from
     * its text with commas removed, and blank text counts as 0. The payable amount is the personal
     * amount minus the borrowed amount, floored at 0.00.
     */
    public void setAmount() {
        mathInvSum(erEntities);
        mathSumOriginalActual();
        BigDecimal thDecimal = MathSum(erEntities);
        BigDecimal borrowAmount = BigDecimalUtil.newBigdecimal(StringUtil.isBlank(mBorrowAmount.getText().replace(",", "")) ? "0" : mBorrowAmount.getText().replace(",", ""));
        BigDecimal actDecimal = BigDecimalUtil.newBigdecimal("0.00");
        try {

            // compareTo returns 1 when the borrowed amount is larger. For example, personal
            // 1200.50 with borrowed 1000 gives 200.50, while borrowed 1500 gives 0.00.
            actDecimal = borrowAmount.compareTo(thDecimal) == 1 ? BigDecimalUtil.newBigdecimal("0.00") : thDecimal.subtract(borrowAmount);

            // setScale with DOWN truncates rather than rounds, so 200.509 shows as 200.50.
            ttvPersonAmount.setText(MoneyUtils.defaultformatMoney(thDecimal.setScale(2, RoundingMode.DOWN) + ""));


            // The converted amount is computed from the formatted personal amount. It is
            // multiplied under CompanyUtil.KeXing1() and otherwise divided, but only when the rate
            // is not zero; a zero rate leaves the converted field unchanged.
            if (CompanyUtil.KeXing1()) {
                // 汇率金额 = 个人垫付金额 * 汇率
                String er_amount = BigDecimalUtil.multiply(ttvPersonAmount.getText(), ttvExchangeRate.getText());
                ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(er_amount));
            } else {
                if (!StringUtil.isZero(ttvExchangeRate.getText())) {
                    String er_amount = BigDecimalUtil.divide(ttvPersonAmount.getText(), ttvExchangeRate.getText().trim(), 2);
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(er_amount));
                }
            }


            mRealAmount.setText(MoneyUtils.defaultformatMoney(actDecimal.setScale(2, RoundingMode.DOWN) + ""));
        } catch (ArithmeticException e) {
            actDecimal = borrowAmount.compareTo(thDecimal) == 1 ? BigDecimalUtil.newBigdecimal("0.00") : thDecimal.subtract(borrowAmount);

            ttvPersonAmount.setText(MoneyUtils.defaultformatMoney(thDecimal.setScale(2, RoundingMode.DOWN) + ""));
            if (CompanyUtil.KeXing1()) {
                // 汇率金额 = 个人垫付金额 * 汇率
                String er_amount = BigDecimalUtil.multiply(ttvPersonAmount.getText(), ttvExchangeRate.getText());
                ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(er_amount));
            } else {
                if (!StringUtil.isZero(ttvExchangeRate.getText())) {
                    String er_amount = BigDecimalUtil.divide(ttvPersonAmount.getText(), ttvExchangeRate.getText().trim(), 2);
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(er_amount));
                }
            }

            mRealAmount.setText(MoneyUtils.defaultformatMoney(actDecimal.setScale(2, RoundingMode.DOWN) + ""));
        }


    }


    /*
     * 初始化金额控件
     */
    public void initAmount() {
        //没有费用明细时金额置零，否则重新计算
        if (erEntities.size() < 1) {
            // With no rows every amount is set to zero and the capitalized text is rebuilt. The
            // borrowed amount is left as loaded.
            ttvPersonAmount.setText("0.0");
            ttvCorpPayAmount.setText("0.0");
            ttvMainTotalAmount.setText("0.00");
            ttvCapAmount.setText(Amount2RMB.convert(ttvMainTotalAmount.getText()));
            mRealAmount.setText("0.0");
        } else {
            setAmount();
        }
    }


    /**
     * Checks only apply when the form rule exists and its cost confirmation flag is 1. Any row
     * whose over-standard value is above 0 and that has not been confirmed blocks submission with
     * a message; for example, 35.00 over without a confirmation blocks until the row's confirm
     * control is tapped.
     */
    public boolean checkClaim() {
        if (formRuleEntity == null || formRuleEntity.getCostConfirm() != 1) {
            return true;
        }
        for (ExpenseRecordEntity expenseRecordEntity2 : erEntities) {
            if (!StringUtil.isBlank(expenseRecordEntity2.getOverStd())) {
                if (BigDecimalUtil.compareTo("0", expenseRecordEntity2.getOverStd()) < 0 && !expenseRecordEntity2.isSure()) {
                    TostUtil.show(getString(R.string.qingquerenchaobiaofeiyong));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns true only when CompanyUtil.isAnMeiTe() holds, the tip flag is 1, and some row's tag
     * text contains 23 or 24. The test is a substring match on the tag text.
     */
    public boolean checkLianHao() {
        if (CompanyUtil.isAnMeiTe() && isConsecutiveNumbersTip == 1) {
            for (ExpenseRecordEntity expenseRecordEntity2 : erEntities) {
                if (expenseRecordEntity2.getTagId().contains("23") || expenseRecordEntity2.getTagId().contains("24")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * type is passed through to bpmJudgebudget: 1 continues to agree and 2 continues to confirm
     * payment. Cancel does nothing.
     */
    public void isConsecutiveNumbersTipPop(int type) {
        CommonDialog commonDialog = new CommonDialog(this, "发票稽核提示", "该发票与其他发票存在连号，请确认该发票具备真实的业务背景，并且您已经对此发票进行了支付", getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
                bpmJudgebudget(type);
            }
        });
        commonDialog.show();
    }

    public void bpmJudgebudget(int type) {
        // 不允许扩大时总金额只能改小
        if (isAllowExpand == 0 && BigDecimalUtil.newBigdecimal(noUpdateAmount).subtract(BigDecimalUtil.newBigdecimal(ttvMainTotalAmount.getText().replace(",", ""))).compareTo(BigDecimalUtil.newBigdecimal("0")) == -1) {
            TostUtil.show("总金额只能改小");
            return;
        }
        // When the cost share is visible, isSameShareAMT is 0 and the share has a total, the share
        // total must equal the main total exactly.
        if (csvDetails.getVisibility() == View.VISIBLE && isSameShareAMT == 0 && !StringUtil.isBlank(csvDetails.getTotalAmount())) {
            if (BigDecimalUtil.compareTo(ttvMainTotalAmount.getText().replace(",", ""), csvDetails.getTotalAmount()) !=
                    0) {
                TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
                return;
            }
        }
        // Amounts are taken from the widget text with thousands separators removed, so the server
        // receives plain numbers.
        TravelReviewEditEntity entity = new TravelReviewEditEntity();
        entity.setCostCenter(fuivData.getCostCenter());
        entity.setCostCenterId(fuivData.getCostCenterId() + "");
        entity.setProjId(item_projs.getId() + "");
        entity.setProjName(item_projs.getProjName());
        entity.setTaskId(taskId + "");
        entity.setFlowCode("F0002");
        entity.setIsOverStd2("0");
        entity.setTotalAmount(ttvMainTotalAmount.getText().replace(",", ""));
        entity.setCapitalizedAmount(ttvCapAmount.getText());
        entity.setSumAmount(StringUtil.getIntString(ttvPersonAmount.getText().replace(",", "")));
        entity.setCorpPayAmount(StringUtil.getIntString(ttvCorpPayAmount.getText().replace(",", "")));
        entity.setAmountPayable(mRealAmount.getText().replace(",", ""));
        // Amount is the reduction from the loaded total. For example, loaded 1000 and current 800
        // sends 200.
        entity.setAmount(BigDecimalUtil.newBigdecimal(noUpdateAmount).subtract(BigDecimalUtil.newBigdecimal(ttvMainTotalAmount.getText().replace(",", ""))).toString());
        entity.setInvTotalAmount(ttvInvTotalAmount.getText().replace(",", ""));
        entity.setInvLoanAmount(ttvInvLoanAmount.getText().replace(",", ""));
        entity.setInvActualAmount(ttvInvActualAmount.getText().replace(",", ""));

        List<TravelReviewEditEntity.DetailForms> forms = new ArrayList<>();

        // Copies each row into a detail form. Blank over-standard fields are sent as 0 so the
        // server always receives a number.
        for (ExpenseRecordEntity exp: erEntities
                ) {
            TravelReviewEditEntity.DetailForms detailForms = new TravelReviewEditEntity.DetailForms();
            detailForms.setGridOrder(exp.getGridOrder() + "");
            detailForms.setExchangeRate(exp.getExchangeRate() + "");
            detailForms.setAmount(exp.getAmount().toString());
            detailForms.setLocalCyAmount(exp.getLocalCyAmount() + "");
            detailForms.setTax(exp.getTax() + "");
            detailForms.setExclTax(exp.getExclTax() + "");
            detailForms.setTaxRate(exp.getTaxRate() + "");
            detailForms.setIsEdit(exp.getIsEdit());
            detailForms.setHotelPrice(exp.getHotelPrice());
            detailForms.setOverStd(StringUtil.isBlank(exp.getOverStd()) ? "0" : exp.getOverStd());
            detailForms.setOverStdAmt(StringUtil.isBlank(exp.getOverStdAmt()) ? "0" : exp.getOverStdAmt());
            detailForms.setOverStd2(StringUtil.isBlank(exp.getOverStd2()) ? "0" : exp.getOverStd2());
            detailForms.setAccountItemCode(exp.getAccountItemCode());
            detailForms.setAccountItem(exp.getAccountItem());
            detailForms.setInvCyPmtExchangeRate(exp.getInvCyPmtExchangeRate());
            detailForms.setInvoiceNo(exp.getInvoiceNo());
            detailForms.setInvPmtAmount(exp.getInvPmtAmount());
            detailForms.setInvPmtTax(exp.getInvPmtTax());
            detailForms.setInvPmtAmountExclTax(exp.getInvPmtAmountExclTax());
            detailForms.setCostCenter(exp.getCostCenter());
            detailForms.setCostCenterId(exp.getCostCenterId());
            detailForms.setExpenseCat(exp.getExpenseCat());
            detailForms.setExpenseCatCode(exp.getExpenseCatCode());
            detailForms.setExpenseCode(exp.getExpenseCode());
            detailForms.setExpenseIcon(exp.getExpenseIcon());
            detailForms.setExpenseType(exp.getExpenseType());
            detailForms.setExpenseItemCat(exp.getExpenseItemCat());
            detailForms.setExpenseItemCatCode(exp.getExpenseItemCatCode());
            detailForms.setExpenseItemCode(exp.getExpenseItemCode());
            detailForms.setExpenseItemType(exp.getExpenseItemType());
            detailForms.setInvoiceType(exp.getInvoiceType());
            detailForms.setInvoiceTypeCode(exp.getInvoiceTypeCode());
            detailForms.setInvoiceTypeName(exp.getInvoiceTypeName());
            detailForms.setAirlineFuelFee(exp.getAirlineFuelFee());
            detailForms.setAirTicketPrice(exp.getAirTicketPrice());
            detailForms.setDevelopmentFund(exp.getDevelopmentFund());
            detailForms.setOtherTaxes(exp.getOtherTaxes());
            detailForms.setFuelSurcharge(exp.getFuelSurcharge());
            detailForms.setStartMeter(exp.getStartMeter());
            detailForms.setEndMeter(exp.getEndMeter());
            detailForms.setMileage(exp.getMileage());
            detailForms.setFuelBills(exp.getFuelBills());
            detailForms.setPontage(exp.getPontage());
            detailForms.setParkingFee(exp.getParkingFee());
            forms.add(detailForms);
            // IsOverStd sticks once it is 1; otherwise it takes the current row's value, so rows
            // with 0, 1, 0 end at 1.
            entity.setIsOverStd(entity.getIsOverStd()==1?1:exp.getIsOverStd());
            // IsOverStd2 becomes 1 as soon as any row's second over-standard amount is above 0.
            if (detailForms.getOverStd2() != null && BigDecimalUtil.compareTo(detailForms.getOverStd2(), "0") == 1) {
                entity.setIsOverStd2("1");
            }
        }

        // NoInvAmount here counts rows with blank attachments or an empty JSON array, which is a
        // different rule from MathSum's has-invoice flag.
        BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal("0.00");
        for (ExpenseRecordEntity exp : erEntities) {
            if(StringUtil.isBlank(exp.getAttachments()) || "[]".equals(exp.getAttachments())){
                bigDecimal = bigDecimal.add(exp.getAmount());
            }
        }
        entity.setNoInvAmount(bigDecimal.toString());
        entity.setDetailForms(forms);
        entity.setExpenseShare(csvDetails.getListData());
        // The server reply is parsed into a limit result. A null result goes straight to nextStep
        // with no over-budget flag. A failed request ends here, because onErro shows nothing and
        // nextStep is not reached.
        NetAPI.bpmJudgebudget(entity.toJson(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                ClaimLimitEntity entity1 = new Gson().fromJson(result, ClaimLimitEntity.class);

                if (entity1 != null) {
                    isOverBud = 0;
                    dealJudge(entity1, type, entity);
                } else {
                    entity.setIsOverBud(0);
                    isOverBud = 0;
                    nextStep(type, entity.toJson());
                }
            }

            @Override
            public void onErro(String message, Exception ex) {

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
     * Chooses by the reply's type. Type 0 records any exceeded limits as flags and continues.
     * Types 1, 2 and 3 show a dialog describing the monthly limit, budget or project overrun and
     * stop. Any other type does nothing.
     */
    private void dealJudge(ClaimLimitEntity entity1, int type, TravelReviewEditEntity entity) {
        String dialogText = "";
        if (entity1 != null) {

            switch (entity1.getType()) {
                case 0:
                    if (entity1.getClaimLimitJudge() != null) {
                        // A present claim limit reading marks the form as over budget even though
                        // type 0 lets it continue.
                        overlimit = entity1.getClaimLimitJudge().getAmount().toString();
                        entity.setIsOverBud(1);
                        isOverBud = 1;
                    } else {
                        overlimit = "";
                    }
                    if (entity1.getProjLimitJudge() == null || entity1.getProjLimitJudge().getDetails() == null || entity1.getProjLimitJudge().getDetails().size() == 0) {
                        projbuddata = "";
                        projbudinfo = "";
                    } else {
                        projbuddata = "";
                        projbudinfo = "";
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail d : entity1.getProjLimitJudge().getDetails()) {
                            projbuddata = BigDecimalUtil.add(projbuddata, d.getAmount());
                            projbudinfo += StringUtil.addStr(d.getProjName(), d.getExpenseType(), "/") + d.getAmount().toString() + "元;";
                        }
                        entity.setIsOverBud(1);
                        isOverBud = 1;
                    }

                    if (entity1.getBudgetLimitJudge() == null || entity1.getBudgetLimitJudge().getDetails() == null || entity1.getBudgetLimitJudge().getDetails().size() == 0) {
                        budgetInfo = "";
                    } else {
                        // Each budget line has the form cost center, expense type and amount, one
                        // per line; the text is kept in the static budgetInfo.
                        for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity d : entity1.getBudgetLimitJudge().getDetails()) {
                            dialogText += d.getCostCenter() + "-" + d.getExpenseType() + "超出预算" + d.getAmount() + "元" + "\n";
                        }
                        budgetInfo = dialogText;
                        entity.setIsOverBud(1);
                        isOverBud = 1;
                    }
                    nextStep(type, entity.toJson());
                    break;
                case 1:
                    // Type 1 reads the claim limit reading without a null check, so the reply must
                    // carry it for this type.
                    dialogText = "超出本月报销额度" + entity1.getClaimLimitJudge().getAmount().toString() + "元";
                    showDialog(dialogText);
                    break;
                case 2:
                    for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity d : entity1.getBudgetLimitJudge().getDetails()) {
                        dialogText += d.getCostCenter() + "-" + d.getExpenseType() + "超出预算" + d.getAmount() + "元" + "\n";
                    }
                    // The trailing newline is cut off so the dialog text does not end with a blank
                    // line. With no details the text stays blank, and showDialog shows nothing.
                    if (dialogText.endsWith("\n")) {
                        dialogText = dialogText.substring(0, dialogText.length() - 1);
                    }
                    showDialog(dialogText);
                    break;
                case 3:
                    if (entity1.getProjLimitJudge() != null && entity1.getProjLimitJudge().getDetails() != null) {
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail d : entity1.getProjLimitJudge().getDetails()) {
                            dialogText += StringUtil.addStr(d.getProjName(), d.getExpenseType(), "/") + d.getAmount().toString() + "元" + "\n";
                        }
                    }
                    if (dialogText.endsWith("\n")) {
                        dialogText = dialogText.substring(0, dialogText.length() - 1);
                    }
                    showDialog(dialogText);
                    break;
            }
        }
    }


    /**
     * type 1 opens the agree screen with the form fields, the entity JSON and a change flag that
     * is 0 when the budget date still equals its loaded value and 1 otherwise. type 2 goes to
     * batch payment when online pay is on, and calls pay directly otherwise.
     */
    public void nextStep(int type, String entity) {
        switch (type) {
            case 1:
                AgreeFormActivity.launchForResult(this, "F0002", taskId, procId, getDateFromLocal().toJson(), flowGuid, entity, new Gson().toJson(new CommonFieldEntity(ttvBudDate.getText().equals(ttvBudDate.getReserve1()) ? 0 : 1)));
                break;
            case 2:
                // With online pay the screen hands over to BatchPayActivity with the task id and
                // closes itself.
                if (UserHelper.getInstance().getUserInfoEntity().isOnlinePay()) {
                    Bundle bundlez = new Bundle();
                    bundlez.putString("ID", taskId + "");
                    startActivity(BatchPayActivity.class, bundlez);
                    finish();
                } else {
                    pay(entity);
                }
                break;
        }
    }


    /**
     * Submits the approval with the form fields and the entity JSON. Progress is shown in start
     * and hidden in complite, and success shows the server message and closes the screen.
     */
    public void pay(String entity) {
        FormDataEntity formDataEntity = getDateFromLocal();
        NetAPI.bpmpay("同意", "F0002", "", taskId, procId, formDataEntity.toJson(), "", entity, new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onErro(String message, Exception ex) {
                // The error text 1001 opens the dialog for choosing a new approver for this flow
                // and process; other errors are shown as they are.
                if (message.equals("1001")) {
                    //审批不生效弹出更换审批弹窗
                    ChooseNewApprovalDialog dialog = new ChooseNewApprovalDialog(TravelReviewEditActivity.this, flowGuid, procId + "");
                    dialog.show();
                } else {
                    TostUtil.show(message);
                }
            }

            @Override
            public void onSuccess(RequestMsgBean data) {
                TostUtil.show(data.getMsg());
                finish();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);

    }

    /**
     * The main field table is always included. The settlement detail table is added only when
     * settlement is on and payment method editing is allowed, the same condition that checkView
     * uses to validate it.
     */
    public FormDataEntity getDateFromLocal() {
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFromMainDate());
        if (expenseSettle == 1 && EditTypeUtil.getPmtMethodEdit(isEditType)) {
            formDataEntity.addFormDetileEntity(dmvDetails.getExpenseSettle("Sa_TravelExpenseSettle"));
        }
        return formDataEntity;

    }

    /**
     * Builds two parallel lists, so each name must be added directly before its value to keep the
     * positions aligned. BudgetSubDate is sent only when its field is visible.
     */
    public FormMainDateEntity getFromMainDate() {

        FormMainDateEntity mainEntity = new FormMainDateEntity();
        mainEntity.setTableName("Sa_TravelExpense");

        List<String> filedNames = new ArrayList<>();
        List<String> fileValues = new ArrayList<>();

        filedNames.add("firsthandleruserid");
        fileValues.add(saveHelp.getFirstHandlerUserId());
        filedNames.add("firsthandlerusername");
        fileValues.add(saveHelp.getFirstHandlerUserName());

        if (ttvBudDate.getVisibility() == View.VISIBLE) {
            filedNames.add("BudgetSubDate");
            fileValues.add(ttvBudDate.getText());
        }
        filedNames.add("PmtMethod");
        fileValues.add(ttvPmtMethod.getText());
        filedNames.add("PmtMethodId");
        fileValues.add(StringUtil.getIntString(ttvPmtMethod.getReserve1()));
        filedNames.add("IsReceiptOfInv");
        // The received-invoice field is derived from the shown label: the not-received text gives
        // 0 and anything else gives 1.
        fileValues.add(ttvIsRece.getText().equals(getString(R.string.weishoudao)) ? "0" : "1");

        filedNames.add("ShareDeptIds");//所属部门Ids
        fileValues.add(shareDeptIds);

        filedNames.add("IsOverStd2");
        // Both over-standard flags are recomputed from the current rows rather than taken from the
        // entity built in bpmJudgebudget.
        fileValues.add(getOverStd2Expense()?"1":"0");

        filedNames.add("IsOverStd");
        fileValues.add(getIsOverStd()+"");

        filedNames.add("IsOverBud");
        fileValues.add(isOverBud+"");

        filedNames.add("ExchangeRate");
        fileValues.add(StringUtil.getIntString(ttvExchangeRate.getText()));
        filedNames.add("ExchangeRateAmount");
        fileValues.add(StringUtil.getIntString(ttvExchangeRateAmount.getText().replace(",", "")));

        mainEntity.setFieldNames(filedNames);
        mainEntity.setFieldValues(fileValues);


        return mainEntity;
    }

    /**
     * Joins the row ids with commas; for example, ids 3, 7 and 9 give 3,7,9, and an empty list
     * gives an empty text.
     */
    public String getExpId(List<ExpenseRecordEntity> list_ed) {

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list_ed.size(); i++) {
            if (list_ed != null) {
                if (i == 0) {
                    sb.append(list_ed.get(i).getId());
                } else {
                    sb.append(",");
                    sb.append(list_ed.get(i).getId());
                }
            } else {
                break;
            }
        }
        return sb.toString();
    }


    /**
     * 通过taskId获取procId
     */
    public void getProcId() {
        // On a non-empty result the text is parsed as the process id and the form data is loaded
        // with it. An empty result leads to no further request.
        NetAPI.getProcId(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {
                    procId = Integer.parseInt(result);
                    getFormData();
                }
            }

            @Override
            public void onErro(String message, Exception ex) {
                dissmisProgress();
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
        // A non-null parse hands the response to dealOpenForm; an error shows the message and
        // hides the progress.
        NetAPI.getformdata(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                ViewTraMainEntity viewDetailsMainEntity = new Gson().fromJson(result, ViewTraMainEntity.class);

                if (viewDetailsMainEntity != null) {
                    dealOpenForm(viewDetailsMainEntity);
                    flowGuid = viewDetailsMainEntity.getFlowGuid();
                }

            }

            @Override
            public void onErro(String message, Exception ex) {
                TostUtil.show(message);
                dissmisProgress();
            }

            @Override
            public void complite() {

            }
        }, TAG);

    }

    /**
     * The order matters. mainFld is set first, rows are added into the existing list, initshowView
     * and then initDefultData apply the template, and initAmount runs once rows and borrowed
     * amounts are in place. The main layout is made visible only at the end, so the screen appears
     * once it is filled.
     */
    public void dealOpenForm(ViewTraMainEntity viewDetailsMainEntity) {
        mainFld = viewDetailsMainEntity.getFormFields().getMainFld();

        flowGuid = viewDetailsMainEntity.getFlowGuid();
        titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
        directType = viewDetailsMainEntity.getDirectType();
        operatorUser = viewDetailsMainEntity.getOperatorUser();
        // Rows are added into the list the adapter already holds instead of replacing it, which
        // keeps the adapter in sync.
        erEntities.addAll(viewDetailsMainEntity.getFormData().getDetail().getSa_travelexpensedetail());
        tfEntities = viewDetailsMainEntity.getTravelForms();
        adformentities = viewDetailsMainEntity.getAdvanceForms();
        budGetSettingEntity = viewDetailsMainEntity.getBudgetSetting();
        groupEntities = viewDetailsMainEntity.getGroupList();
        tccEntities = viewDetailsMainEntity.getCostCenter();
        pjsEntities = viewDetailsMainEntity.getProjs();
        expirationTime = viewDetailsMainEntity.getExpirationTime();
        paymentTyps = viewDetailsMainEntity.getPaymentTyps();
        currencyList = viewDetailsMainEntity.getCurrency();
        isSameShareAMT = viewDetailsMainEntity.getIsSameShareAMT();
        expenseSettle = viewDetailsMainEntity.getExpenseSettle();
        isAllowModCostCgyOrInvAmt = viewDetailsMainEntity.getIsAllowModCostCgyOrInvAmt();
        isConsecutiveNumbersTip = viewDetailsMainEntity.getIsConsecutiveNumbersTip();
        // Without a form rule isAllowExpand stays 0, so the total then may not grow.
        if (viewDetailsMainEntity.getFormRule() != null)
            isAllowExpand = viewDetailsMainEntity.getFormRule().getIsAllowExpand();
        adapter.setShowInList(viewDetailsMainEntity.getDetailShowFields(), viewDetailsMainEntity.getExpenseCodeList());
        adapter.notifyDataSetChanged();
        formRuleEntity = viewDetailsMainEntity.getFormRule();

        ListViewHeightUtils.setListViewHeight(mListView);
        // The per-currency summary appears only when the server flag is 1; the per-expense summary
        // below is always shown.
        if (viewDetailsMainEntity.getIsShowCurrencySum() == 1) {
            rlCurrencySum.setVisibility(View.VISIBLE);
            rvCurrencySum.setLayoutManager(new LinearLayoutManager(this,
                    RecyclerView.VERTICAL, false));
            ExpenseRecordCurrencySumAdapter sumAdapter = new ExpenseRecordCurrencySumAdapter(
                    R.layout.item_currency_sum, viewDetailsMainEntity.getExpUserCurrencySum());
            rvCurrencySum.setAdapter(sumAdapter);
        }

        rvSum.setVisibility(View.VISIBLE);
        tvSumTitle.setVisibility(View.VISIBLE);
        rvSum.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        ExpenseRecordSumAdapter sumAdapter = new ExpenseRecordSumAdapter(
                R.layout.item_expense_sum, viewDetailsMainEntity.getFormData().getDetail().getSa_travelexpenseSummary());
        sumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for one summary row. It passes the amount when the
                // user's multi-currency payment flag is 0, and the invoice payment amount
                // otherwise.
                ExpenseDetailsActivity.launch(TravelReviewEditActivity.this, taskId, sumAdapter.getData().get(position).getExpenseType()
                        , sumAdapter.getData().get(position).getExpenseCat(), "F0002",
                        UserHelper.getInstance().getUserInfoEntity().getMultiCyPayment() == 0 ? sumAdapter.getData().get(position).getAmount().toString() : sumAdapter.getData().get(position).getInvPmtAmount(), procId + "", flowGuid);
            }
        });
        rvSum.setAdapter(sumAdapter);

        initshowView();
        initDefultData();
        fuivData.setViewData(mainFld);
        fuivData.setUserReservedData(viewDetailsMainEntity.getCustoms());
        cbudEntity = viewDetailsMainEntity.getCostCBud();
        actItemBud = viewDetailsMainEntity.getActItemBud();
        projBudEntity = viewDetailsMainEntity.getProjBud();
        // The budget panel is shown when any one of the three budget lists has at least one entry.
        if ((cbudEntity != null && cbudEntity.getCostCBud() != null && cbudEntity.getCostCBud().size() != 0)
                || (actItemBud != null && actItemBud.getActItemBud() != null && actItemBud.getActItemBud().size() != 0)
                || (projBudEntity != null && projBudEntity.getProjBud() != null && projBudEntity.getProjBud().size() != 0)) {
            llYusuan.setVisibility(View.VISIBLE);
        } else {
            llYusuan.setVisibility(View.GONE);
        }
        initAmount();
        if (formRuleEntity != null)
            adapter.setIsCheck(formRuleEntity.getCostConfirm());
        // The received-invoice field becomes tappable only when allowed; otherwise its arrow icon
        // is removed to show it is fixed.
        if (viewDetailsMainEntity.getIsReceiptOfInv() == 1) {
            ttvIsRece.setOnClickListener(this);
        } else {
            ttvIsRece.getTv_type2().setCompoundDrawables(null, null, null, null);
        }

        if (viewDetailsMainEntity.isCanEndorse()) {
            back.setVisibility(View.VISIBLE);
        }

        // Saved share rows are passed when the form data has them, and null is passed otherwise,
        // so the share view starts empty.
        if (viewDetailsMainEntity.getFormData() != null && viewDetailsMainEntity.getFormData().getExpenseShareData() != null)
            csvDetails.setData(viewDetailsMainEntity.getExpenseShare(), viewDetailsMainEntity.getExpenseShareFields(), viewDetailsMainEntity.getFormData().getExpenseShareData().getSa_TravelExpenseShare());
        else
            csvDetails.setData(viewDetailsMainEntity.getExpenseShare(), viewDetailsMainEntity.getExpenseShareFields(), null);

        if (viewDetailsMainEntity.getFormData() != null && viewDetailsMainEntity.getFormData().getTravelExpensePayeeDetailData() != null && viewDetailsMainEntity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail() != null) {
            formDetails.addAll(viewDetailsMainEntity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail());
        }
        if (viewDetailsMainEntity.getFormFields() != null && viewDetailsMainEntity.getFormFields().getTravelExpensePayeeDetailFields() != null) {
            detailslists.addAll(viewDetailsMainEntity.getFormFields().getTravelExpensePayeeDetailFields());
        }
        mdAdapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(lvPayeeDetails, 1);
        if (viewDetailsMainEntity.getFormRule() != null) {
            cpvTop.setData(viewDetailsMainEntity.getFormRule().getClaimPolicy(), true);
            cpvBottom.setData(viewDetailsMainEntity.getFormRule().getClaimPolicy(), false);
        }

        // With settlement on, an editable payment method gives the editable detail view, using
        // saved rows when there are any. Otherwise a read-only list is shown, but only when both
        // fields and rows exist.
        if (expenseSettle == 1) {
            if (EditTypeUtil.getPmtMethodEdit(isEditType)) {
                dmvDetails.setVisibility(View.VISIBLE);
                List<ViewInfoEntity> detailsList = null;
                if (viewDetailsMainEntity.getFormFields() != null && viewDetailsMainEntity.getFormFields().getExpenseSettleFields() != null) {
                    detailsList = viewDetailsMainEntity.getFormFields().getExpenseSettleFields();
                }
                List<DetailEntity> detailEntities = null;
                if (viewDetailsMainEntity.getFormData() != null && viewDetailsMainEntity.getFormData().getDetail() != null && viewDetailsMainEntity.getFormData().getDetail().getSa_TravelExpenseSettle() != null) {
                    detailEntities = viewDetailsMainEntity.getFormData().getDetail().getSa_TravelExpenseSettle();
                }
                if (detailEntities == null || detailEntities.size() == 0) {
                    dmvDetails.setData(detailsList);
                } else {
                    dmvDetails.setData(detailsList, detailEntities);
                }
            } else {
                List<ViewInfoEntity> detailsList = null;
                if (viewDetailsMainEntity.getFormFields() != null && viewDetailsMainEntity.getFormFields().getExpenseSettleFields() != null) {
                    detailsList = viewDetailsMainEntity.getFormFields().getExpenseSettleFields();
                }
                List<DetailEntity> detailEntities = null;
                if (viewDetailsMainEntity.getFormData() != null && viewDetailsMainEntity.getFormData().getDetail() != null && viewDetailsMainEntity.getFormData().getDetail().getSa_TravelExpenseSettle() != null) {
                    detailEntities = viewDetailsMainEntity.getFormData().getDetail().getSa_TravelExpenseSettle();
                }
                if (detailsList != null && detailEntities != null) {
                    lvDetails.setVisibility(View.VISIBLE);
                    MainDetailsAdapter adapter = new MainDetailsAdapter(this, getString(R.string.jiesuanxinxi), detailEntities, detailsList);
                    lvDetails.setAdapter(adapter);
                    adapter.bindListView(lvDetails);
                    ListViewHeightUtils.setListViewHeight(lvDetails, 1);
                }
            }
        }

        setTaskMenuView(this, 2, taskId, procId, fuivData.getApplicationName());
        // The print menu entry is hidden when the response does not allow printing.
        if (!viewDetailsMainEntity.isPrint()) {
            setMenuGone(2);
        }
        rl_main.setVisibility(View.VISIBLE);
    }

    /**
     * 设置特殊的下拉标志
     *
     * @param b
     */
    public void setDrawRight(boolean b) {
        // A down arrow marks the amount panel as expanded and a right arrow marks it as collapsed.
        // setBounds is required because setCompoundDrawables draws a drawable using its own
        // bounds.
        if (b) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAmountInfo.getTv_type2().setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAmountInfo.getTv_type2().setCompoundDrawables(null, null, drawable, null);
        }


    }

    /**
     * 获取当前流程进行步骤
     **/
    private void getProcList() {
        // Form data is loaded after the step list request, even when the result is empty. On
        // error the message is shown and the form data is still loaded.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                ProcListEntity pent = null;
                if (!StringUtil.getInstance().isNullStr(result)) {
                    pent = new Gson().fromJson(result, ProcListEntity.class);
                    procList.setData(pent.getTaskProcListEntity());
                    procList.setVisibility(View.VISIBLE);
                }
                getFormData();
            }

            @Override
            public void onErro(String message, Exception ex) {
                TostUtil.show(message);
                getFormData();
            }


            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }


    /**
     * Payment method is enforced only when it was registered as required. Settlement fields are
     * validated only when settlement is on and the payment method may be edited.
     */
    public boolean checkView() {
        if (viewList.contains(ttvPmtMethod)) {
            if (StringUtil.isBlank(ttvPmtMethod.getText())) {
                TostUtil.show(getString(R.string.approve_please_choose) + ttvPmtMethod.getTitle());
                return false;
            }
        }
        if (expenseSettle == 1 && EditTypeUtil.getPmtMethodEdit(isEditType)) {
            return ViewValueCheckUtil.isNotNull(this, dmvDetails.getViewList());
        } else {
            return true;
        }
    }

    /**
     * Checks only the rows chosen on this screen. The text 0 turns off the limit. Each dated row
     * must be later than expirationTime according to TimeUtile.isBig, otherwise a message in
     * English or Chinese, chosen by the user's language, blocks it.
     */
    private boolean checkDate() {
        if (expirationTime.equals("0")) {
            return true;
        }
        for (ExpenseRecordEntity exEntity : chooseEntities) {
            if (!StringUtil.isBlank(exEntity.getExpenseDate())) {
                if (TimeUtile.isBig(exEntity.getExpenseDate(), (expirationTime))) {
                    continue;
                } else {
                    if (UserHelper.getInstance().getUserInfoEntity().getLanguage().equals("en"))
                        TostUtil.show(("Can only reimburse the cost after " + expirationTime));
                    else
                        TostUtil.show(("只能报销" + expirationTime + "之后的费用"));
                    return false;
                }
            }

        }
        return true;

    }

    /**
     * Blank text shows nothing. Otherwise a cancel-only notice appears and the progress indicator
     * is hidden.
     */
    public void showDialog(String dialogText) {
        if (StringUtil.isBlank(dialogText))
            return;
        CommonDialog dialog = new CommonDialog(this, getString(R.string.chaobiaozhuntishi), dialogText, getString(R.string.cancel));
        dialog.show();
        dissmisProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delivered on the main thread by EventBus. The returned row replaces item_choose at its
     * position and is marked as edited, then the totals are recomputed. item_choose must still be
     * in erEntities: indexOf gives minus 1 otherwise, and List.set throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getResultData(ExpenseRecordEntity result) {
        result.setIsEdit(1);
        erEntities.set(erEntities.indexOf(item_choose), result);
        adapter.notifyDataSetChanged();
        setAmount();
    }

    /**
     * Cost share rows posted through EventBus are appended to the share view on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCostShareDetails(CostShareEntity entity) {
        csvDetails.addData(entity);
    }

    /**
     * True as soon as any row's second over-standard amount compares above 0; null values are
     * skipped.
     */
    private boolean getOverStd2Expense(){
        for (ExpenseRecordEntity expenseRecordEntity2 : erEntities) {
            if (expenseRecordEntity2.getOverStd2() != null && BigDecimalUtil.compareTo(expenseRecordEntity2.getOverStd2(),"0")==1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 1 when any row's over-standard value is non-blank, numeric and above 0. Non-numeric
     * text is skipped rather than compared.
     */
    private int getIsOverStd(){
        for (ExpenseRecordEntity expenseRecordEntity2 : erEntities) {
            if (!StringUtil.isBlank(expenseRecordEntity2.getOverStd())&&StringUtil.isNumeric(expenseRecordEntity2.getOverStd())&&BigDecimalUtil.compareTo(expenseRecordEntity2.getOverStd(),"0")==1) {
                return 1;
            }
        }
        return 0;
    }
}

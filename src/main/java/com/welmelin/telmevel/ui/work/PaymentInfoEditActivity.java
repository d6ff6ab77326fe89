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

public class PaymentInfoEditActivity extends BaseActivity {

    private String cat;
    private String catcode;
    private List<ViewInfoEntity> lists;
    private int procId;
    private FormSaveHelpEntity saveHelp;
    private ApproverView approver;
    private TitleEditText account;
    private String accountName;
    private ResevedMainView reserved;
    private LinearLayout picture;
    private TitleTextView dept;
    private TitleTextView costCenter;
    private TitleTextView projectName;
    private ProcListView procList;
    private ScrollView SLView;

    private String bankName;
    private String bankAccount;
    private TitleTextView costType;
    private int isAllowModCostCgyOrInvAmt;

    private LinearLayout ll_button;
    private Button withdraw, back, agree, refuse;
    private int isEditType;
    private int type;

    ContractInfoAdapter contractInfoAdapter;
    ContractInfo2Adapter contractInfo2Adapter;
    PaymentDetailsAdapter paymentDetailsAdapter;
    PurchaseInfoAdapter purchaseInfoAdapter;
    private PaymentTypeEntity paymentTypeEntity;
    private List<PaymentTypeEntity> paymentTypeEntities;


    private TitleTextView company;
    private TitleTextView date;
    private TitleTextView mType;
    private VoiceEditText reason;
    private TitleEditTextFuAmount money;



    private BeneficiaryEntity beneficiaryEntity;
    private String flowguid;
    private SelectPop pop;

    /**
     * These look like request codes for picker results. Each value must stay distinct from the
     * others, and from CURRENCY (11), so that a result can be routed back to the field it belongs
     * to.
     */
    public static final int PAYMODE_TYPE = 0;
    public static final int CHOOSE_APPROVER = 1;

    public static final int CHOOSE_DEPT = 2;
    public static final int COST_CENTER = 3;
    public static final int PROJECT_NAME = 4;
    public static final int COST_TYPE = 5;
    private ProjsEntity projsEntity;
    private List<ProjsEntity> projsEntityList;
    private SimpleAdapter sim_adapter;
    private ArrayList<Map<String, Object>> data_list;
    private int projectActivityLv1;
    private int projectActivityLv2;
    private String projectActivityLv1Name;
    private String projectActivityLv2Name;
    private BudGetSettingEntity budGetSetting;
    private List<ExpenseTypeEntity> expenseCodetities;
    private String overlimit;
    public static String budgetInfo;
    private String projbudinfo;
    private String projbuddata;
    private String typeIcon;
    private int directType;
    private OperatorUserEntity operatorUser;
    private boolean isCashier;
    private int isSameShareAMT;
    RelativeLayout rlDeptModel;
    private GridViewInScrollView mGridView;
    private FormCreateEntity entity;
    private String imgentitylist;
    private List<GroupEntity> deptList;
    private String invoiceTypeCode;
    private String lastAmount;
    private TypeHelper typehelper;

    /**
     * This value must not collide with the public request codes 0 to 5 declared above.
     */
    private final int CURRENCY = 11;
    private String currencyCode;
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    LinearLayout llYusuan;
    private ArrayList<String> options1Items;

    ClaimPolicyView cpvBottom;
    ClaimPolicyView cpvTop;
    CostShareView csvDetails;
    FormUserInfoView fuivData;
    LinearLayout llContractDetails;
    LinearLayout llForeign;
    LinearLayout llPurDetails;
    LinearLayout llShuie;
    ListView lvPaymentExpDetails;
    List<PayMentPurDetailsEntity> payMentPurDetailsEntities;
    List<ContractEntity> paymentContDetailDtoList;
    TitleTextView paymentCurrency;
    TitleEditText paymentExchange;
    List<DetailEntity> paymentExpDetails;
    TitleTextView paymentLocalAmount;
    List<ViewInfoEntity> paymentViewList;
    PhotoPickerAndFileView ppfvView;
    PhotoPickerAndFileView ppfvView1;
    RecyclerView rvContractInfo;
    RecyclerView rvContractInfo2;
    RecyclerView rvPurchaseInfo;
    RecyclerView rvSum;
    SelectEditText setHasRelateToInvoice;
    SelectEditText setHasinvoice;
    TitleEditTextAmount tetAirTicketPrice;
    TitleEditText tetAirlineFuelFee;
    TitleEditTextAmount tetDevelopmentFund;
    TitleEditText tetForeignBankAccount;
    TitleEditText tetForeignBankAddr;
    TitleEditText tetForeignBankCode;
    TitleEditText tetForeignBankName;
    TitleEditText tetForeignClient;
    TitleEditText tetForeignClientAddr;
    TitleEditText tetForeignIbanAddress;
    TitleEditText tetForeignIbanNo;
    TitleEditTextAmount tetFuelSurcharge;
    TitleEditTextAmount tetOtherTaxes;
    TitleEditTextAmount tetRefAmount;
    TitleEditTextAmount tetRefNoshuie;
    TitleEditTextAmount tetRefShuie;
    TitleEditText tetShuilv;
    TitleListView tlvFeeform;
    TitleListView tlvPaymentForm;
    TitleListView tlvRelationForm;
    TitleTextView ttvAcceconclusion;
    TitleTextView ttvAccountItem;
    TitleTextView ttvApplicant;
    TitleTextView ttvApplicationType;
    TitleTextView ttvBankName;
    TitleTextView ttvBnf;
    TitleTextView ttvBudDate;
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
    TitleTextView ttvExpenseBranchId;
    TitleTextView ttvExpenseHrid;
    TitleTextView ttvHeTongform;
    TitleTextView ttvHeadOffice;
    TitleTextView ttvInvoiceType;
    TitleTextView ttvIsDeptBearExps;
    TitleTextView ttvIsPayment;
    TitleTextView ttvIsRece;
    TitleTextView ttvLastAmount;
    TitleTextView ttvNoshuie;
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
    TitleEditText ttvShuie;
    TitleTextView ttvThisAmount;
    TitleTextView ttvVmsCode;
    TextView tvMore;
    TextView tvSumTitle;
    UserReservedView urvReserved;
    VoiceEditText vetDesc;
    VoiceEditText vetOverreason;
    VoiceEditText vetRemark;

    private int typeShow = 1;
    private String typeName = "";

    private String typeCode = "";
    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    private ArrayList<String> leftData = new ArrayList<>();
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();
    /**
     * Stays 0 unless the launching Intent carries TASKID.
     */
    private int taskID = 0;
    private List<View> viewList = new ArrayList<>();
    private List<FeeEntity> feelist = new ArrayList<>();
    private FeeEntity item_fee = new FeeEntity();
    private List<ContractEntity> contractlist = new ArrayList<>();
    private ContractEntity item_contract = new ContractEntity();
    private List<BranchOfficeEntity> brachlist = new ArrayList<>();
    private String lastBankNo = "";
    private String noUpdateAmount = "";
    private String shareDeptIds = "";
    private int isOverBud;

    private BankInfoEntity bankInfoEntity = new BankInfoEntity();
    private List<InvoiceTypesEntity> invoiceTypes = new ArrayList<>();
    private List<TaxRatesEntiy> taxRates = new ArrayList<>();
    private int isAllowExpand = 0;

    private CostCbudEntity cbudEntity = new CostCbudEntity();

    private CostCbudEntity actItemBud = new CostCbudEntity();
    private ProjBudEntity projBudEntity = new ProjBudEntity();
    private int specificexaminer = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate so that type, isEditType and the ids are
        // already set if the base class builds the view during that call. initView depends on type
        // and isEditType. With no extras, all four keep their field defaults: type and the ids are
        // 0 and isEditType is 0 rather than 1.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskID = bundle.getInt("TASKID");
            procId = bundle.getInt("PROCID");
            type = bundle.getInt("TYPE");
            // ISEDIT defaults to 1 when the key is absent. launch never puts ISEDIT, so every
            // screen opened through launch gets 1 here. That value then decides through
            // EditTypeUtil.getAmountEdit whether the amount fields stay editable.
            isEditType = bundle.getInt("ISEDIT", 1);
        }
        super.onCreate(savedInstanceState);

    }


    /**
     * Starts this screen with only TASKID, PROCID and TYPE in the extras. ISEDIT therefore falls
     * back to its default of 1. A caller that needs another edit mode has to build its own Intent.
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
        return this.getLocalClassName();
    }


    @Override
    public void initView() {
        // The content view must be set before any findViewById call below, otherwise every lookup
        // returns null.
        setContentViewMy(R.layout.activity_payment_info_edit);
        SLView = (ScrollView)findViewById(R.id.sv_main);

        reason = (VoiceEditText) findViewById(R.id.payment_reason);
        // This applies to one company only. setFilters replaces the whole filter array, so any
        // filter the widget had installed on these inputs is dropped. Worked example: the reason
        // is capped at 15 characters and both address fields at 1000.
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
        // The flag on the account input is turned off here. Further down, the same input is also
        // disabled.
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
        // Type 2 shows the whole approval button bar (withdraw, back, refuse, agree). Type 3 shows
        // only the withdraw button, relabelled as confirm payment. Any other type leaves the
        // buttons as the layout declares them.
        if (type == 2) {
            ll_button.setVisibility(View.VISIBLE);
        }
        if (type == 3) {
            withdraw.setVisibility(View.VISIBLE);
            withdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }

        // Every free-text field on this screen is display only. Input is disabled and the voice
        // button is hidden, so the text cannot be changed by typing or by dictation.
        reason.getInput().getContent().setEnabled(false);//不可编辑
        reason.getVoice().setVisibility(View.GONE); //隐藏语音

        vetOverreason.getInput().getContent().setEnabled(false);//不可编辑
        vetOverreason.getVoice().setVisibility(View.GONE); //隐藏语音

        vetDesc.getInput().getContent().setEnabled(false);//不可编辑
        vetDesc.getVoice().setVisibility(View.GONE); //隐藏语音

        vetRemark.getInput().getContent().setEnabled(false);//不可编辑
        vetRemark.getVoice().setVisibility(View.GONE); //隐藏语音

        // User info, bank account and reserved fields are also locked, because this screen shows
        // an existing form rather than collecting new input.
        fuivData.setHasClick(false);
        account.getContent().setEnabled(false);
        reserved.setClick(false, null);

        // Each of these fields gets the same "1" argument. The reference amount and tax fields and
        // the foreign bank and client fields are set this way for every company and edit mode.
        tetRefAmount.setContentEnable("1");
        tetRefShuie.setContentEnable("1");
        tetRefNoshuie.setContentEnable("1");
        tetForeignBankAccount.setContentEnable("1");
        tetForeignBankAddr.setContentEnable("1");
        // For one company the foreign bank code is skipped. Its enabled state is left as the
        // layout and widget define it.
        if (!CompanyUtil.KeXing()) {
            tetForeignBankCode.setContentEnable("1");
        }
        tetForeignBankName.setContentEnable("1");
        tetForeignClient.setContentEnable("1");
        tetForeignClientAddr.setContentEnable("1");
        tetForeignIbanNo.setContentEnable("1");
        tetForeignIbanAddress.setContentEnable("1");

        // The amount, exchange rate, tax rate and tax amount get the "1" argument only when
        // getAmountEdit rejects the current isEditType. Otherwise these four stay as the widget
        // sets them, which is the one place where isEditType changes what can be edited here.
        if (!EditTypeUtil.getAmountEdit(isEditType)) {
            money.setContentEnable("1");
            paymentExchange.setContentEnable("1");
            tetShuilv.setContentEnable("1");
            ttvShuie.setContentEnable("1");
        }


    }

}

package com.welmelin.telmevel.ui.work;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.BudGetSettingEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.ContractPmtTypsEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.InvoiceTypesEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.OverduePeriodEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.PurchaseListEntity;
import com.welmelin.telmevel.entity.TaxRatesEntiy;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.work.adapter.PaymentFeeAdapter;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.DetailsRecyclerview;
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
import com.welmelin.telmevel.widget.VoiceEditText;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentActivity extends BaseActivity {

    public static final int PAYMODE_TYPE = 0;

    public static final int CHOOSE_APPROVER = 1;//选择审签人

    public static final int CHOOSE_DEPT = 2;//选择部门

    public static final int COST_CENTER = 3;

    public static final int PROJECT_NAME = 4;  //选择项目名称

    public static final int COST_TYPE = 5; //费用类型

    /**
     * Private, unlike the public request codes above; its value 11 does not collide with 0 to 5.
     */
    private final int CURRENCY = 11;//选择币种
    LinearLayout llForeign; //外币
    /**
     * 表单数据对象
     */
    private FormCreateEntity entity;

    DetailsRecyclerview drPaymentFee;

    TitleTextView ttvContractOutDate;
    TitleTextView ttvContractOutDateEnd;
    LinearLayout llContract; //合同
    /**
     * 暂存对象
     */
    private FormSaveHelpEntity saveHelp;

    CostShareView csvDetails;
    ClaimPolicyView cpvBottom;
    ClaimPolicyView cpvTop;
    FormUserInfoView fuivData;
    TitleListView tlvPaymentForm, tlvRelationForm, tlvFeeform;
    TitleTextView ttvHeTongform;

    /**
     * 申请类型对象
     */
    private PaymentTypeEntity paymentTypeEntity;
    /**
     * 业务对象
     */
    private ProjsEntity projsEntity;
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    private String currencyCode;
    private List<TaxRatesEntiy> taxRates;

    private List<PaymentTypeEntity> paymentTypeEntities;
    private List<ContractPmtTypsEntity> contractPmtTypsEntities;

    private SelectPop pop;

    private OperatorUserEntity operatorUser;
    private TypeHelper typehelper;
    private List<ExpenseTypeEntity> expenseCodetities;
    private VoiceEditText reason;
    private TitleEditTextFuAmount money;
    VoiceEditText vetOverreason;

    /**
     * Static, so a single value is shared by every PaymentActivity instance and stays set after
     * this screen is closed.
     */
    public static String budgetInfo;

    private TitleTextView type;
    private TitleTextView date,  projectName, costType;

    private TitleTextView account;
    private ProcListView procList;
    private ApproverView approver;
    private Button save;
    private Button commit;
    private ScrollView SLView;


    private List<ViewInfoEntity> lists;
    private ResevedMainView reserved;

    /**
     * 合同保存对象
     */
    private List<ContractEntity> contractEntityList;
    //暂存数据里的合同信息
    private List<ContractEntity> paymentContDetailDtoList;
    private BudGetSettingEntity budGetSetting;
    private ProjsEntity projInfo;
    private String projbudinfo, projbuddata;

    private String typeIcon;
    private List<OverduePeriodEntity> overduePeriodOfList;
    private ArrayList<Map<String, Object>> data_list;
    private SimpleAdapter sim_adapter;
    private ArrayList<String> options1Items;
    private GridViewInScrollView mGridView;
    private int isDataIntegrity;
    private int isLimitExpirationTime;
    private String expirationTime;
    private String deadlineDateTime;
    private String cat;
    private String catcode;

    private String expenseTypes;//费用类型
    private String expenseCodes;//费用菜单
    private String overlimit;
    private int isHasShowAllProject;
    private int isContractPaymentMethod;
    private int isPaymentShareRequire;
    private int isRelatedMorePaymentApp;
    private int isSameAmount;
    private int isSameShareAMT;
    private String lastAmount;
    private int pageType;
    private String flowguid;
    private int directType;

    private int projectActivityLv1;
    private String projectActivityLv1Name;
    private int projectActivityLv2;
    private String projectActivityLv2Name;
    private String bankName;
    private String bankAccount;
    private String accountName;


    /**
     * Created with the activity, so these are never null before a contract or purchase is picked.
     */
    private ContractEntity item_contract = new ContractEntity();
    private PurchaseListEntity item_purchase = new PurchaseListEntity();
    SelectEditText setHasinvoice;
    SelectEditText setHasRelateToInvoice;
    TextView ttvCategoryHint;
    TitleTextView ttvRelateContNo,//合同编号
            ttvRelateContAmountPaid,//已付款金额
            ttvRelateContTotalAmount;//总金额


    TitleEditText ttvShuie;
    TitleEditText tetShuilv;
    TitleEditTextAmount tetRefShuie, tetRefNoshuie, tetRefAmount;
    TitleEditTextAmount tetDevelopmentFund; //发展基金（SCT）：
    TitleEditTextAmount tetAirTicketPrice; //机票价格
    TitleEditTextAmount tetFuelSurcharge; //燃油附加费
    TitleEditTextAmount tetOtherTaxes; //其它税金

    TitleEditText tetAirlineFuelFee; //航空燃油费

    TitleEditText tetForeignClient; //国外客户名称
    TitleEditText tetForeignClientAddr; //国外客户地址
    TitleEditText tetForeignBankName; //开户银行名称
    TitleEditText tetForeignBankAddr; //开户银行地址
    TitleEditText tetForeignBankAccount; //银行账号
    TitleEditText tetForeignIbanAddress; //IBAN地址
    TitleEditText tetForeignIbanNo; //IBAN编号
    TitleEditText tetForeignBankCode; //银行代码
    TitleTextView ttvRefInvoiceType;
    TitleTextView ttvRefShuilv;
    TitleTextView paymentCurrency; //付款币种（外币）
    TitleEditText paymentExchange; //汇率（外币）
    TitleTextView paymentLocalAmount; //折合本币金额（外币）

    private List<InvoiceTypesEntity> invoiceTypes;
    private List<ViewInfoEntity> paymentFeeViewList;
    PaymentFeeAdapter paymentFeeAdapter;
    List<DetailEntity> paymentFeeList;
    /**
     * 总行名称
     */
    TitleTextView ttvHeadOffice;
    /**
     * 收款人
     */
    TitleTextView ttvBeneficiary;

    TitleTextView ttvProjActivity;
    TitleTextView ttvProvince;
    TitleTextView ttvPayway;
    TitleTextView ttvClient;

    TitleTextView ttvInvoiceType;
    TitleTextView ttvAccountItem;
    TitleTextView ttvApplicationType;
    TitleTextView ttvBankName;
    TitleTextView ttvCc;
    TitleTextView ttvClearingBank;
    TitleTextView ttvIsDeptBearExps;
    TitleTextView ttvIsPayment;
    TitleTextView ttvVmsCode;

    /**
     * Starts at 1; the other type fields start empty, so nothing is selected until a type is
     * chosen.
     */
    private int typeShow = 1;
    private int isShowExpenseDesc = 0;
    private String typeName = "";
    private String typeCode = "";
    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();

    TitleTextView ttvPayType; // 付款方式
    TitleTextView ttvNoshuie, ttvEsamount;
    TextView tvNo, tvAmount, tvDate;
    VoiceEditText vetDesc, vetRemark;
    private ArrayList<String> leftData = new ArrayList<>();
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData =
            new HashMap<>();


    private int taskID = 0;
    private int procId = 0;
    LinearLayout llShuie; //税前税后
    PhotoPickerAndFileView ppfvView;
    PhotoPickerAndFileView ppfvView1;
    TitleTextView ttvPurchase, ttvBnf;
    Button direct;       //直接生成采购订单

    private List<View> viewList = new ArrayList<>();
    private int isOverBud = 0;
    TitleTextView ttvCapAmount;//资本化金额

    /**
     * Each entry is a form field key name, kept in one array so the full set of saved fields can
     * be seen in a single place.
     */
    private final String[] fieldNames = new String[]{"Reason", "PaymentTypId", "PaymentTyp", "TotalAmount",
            "CapitalizedAmount", "CurrencyCode", "Currency", "ExchangeRate", "LocalCyAmount", "PayMode", "PayCode",
            "PaymentDate", "Beneficiary", "BankAccount", "Attachments", "Files", "FirstHandlerUserId",
            "FirstHandlerUserName", "TaxRate", "Tax", "ExclTax", "RequestorAccount", "CompanyId", "TwohandlerUserId",
            "TwohandlerUserName", "BankHeadOffice", "PurchaseNumber", "PurchaseInfo", "PurOverAmount", "PurAmount",
            "BnfId", "BnfName", "ProjId", "ProjName", "ProjMgrUserId", "ProjMgr", "ExpenseCatCode", "ExpenseCat",
            "ExpenseCode", "ExpenseType", "ExpenseIcon", "BeneficiaryId", "BudgetInfo", "projbudinfo", "projbuddata",
            "Reserved1", "Reserved2", "Reserved3", "Reserved4", "Reserved5", "Reserved6", "Reserved7", "Reserved8",
            "Reserved9", "Reserved10", "HasInvoice", "NoInvReason", "ExpenseDesc", "Remark", "FeeAppNumber",
            "EstimatedAmount", "FeeAppInfo", "OverBudReason", "ContractName", "ContractNo", "ContractAppNumber",
            "ContractAmount", "ContractOverAmount", "IsOverBud"};
    private String lastBankNo = "";
    private String vmsCode = "";
    private String expenseCatCodes = "";
    private String expenseCats = "";
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();
    private String invoiceTypeCode = "";
    private String costShareApproval1 = "";
    private String costShareApproval2 = "";
    private String costShareApproval3 = "";
    private int supplierNoDifference = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are copied into fields before super.onCreate, so pageType, taskID, procId and
        // flowguid already hold their values by the time initData reads pageType.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskID = bundle.getInt("TASKID");
            procId = bundle.getInt("PROCID");
            // With extras present but no PAGETYPE key, pageType becomes 11; with no extras at all
            // it stays at its field default of 0.
            pageType = bundle.getInt("PAGETYPE", 11);
            flowguid = bundle.getString("FLOWGUID");
        }
        // Keep this call after the extras are read, or any setup it triggers will see pageType as
        // 0.
        super.onCreate(savedInstanceState);
    }


    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_payment);

        SLView = (ScrollView) findViewById(R.id.sv_main);
        save = (Button) findViewById(R.id.btn_save);
        commit = (Button) findViewById(R.id.btn_commit);
        reason = (VoiceEditText) findViewById(R.id.payment_reason);
        tetForeignClientAddr = (TitleEditText) findViewById(R.id.tet_foreign_client_addr);
        tetForeignBankAddr = (TitleEditText) findViewById(R.id.tet_foreign_bank_addr);
        // company-specific input length limits
        if (CompanyUtil.JinShengYang()) {
            // For this company only, the reason is held to 15 characters; setFilters drops any
            // filters the field already had.
            reason.getInput().getContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            // Both address fields get a 1000-character cap for this company; on other companies
            // their filters are left untouched.
            tetForeignClientAddr.getContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
            tetForeignBankAddr.getContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        }
        money = (TitleEditTextFuAmount) findViewById(R.id.payment_money);
        type = (TitleTextView) findViewById(R.id.payment_type);
        date = (TitleTextView) findViewById(R.id.payment_date);
        account = (TitleTextView) findViewById(R.id.bank_account);

        procList = (ProcListView) findViewById(R.id.list);
        approver = (ApproverView) findViewById(R.id.approver);

        reserved = (ResevedMainView) findViewById(R.id.reserved);

        projectName = (TitleTextView) findViewById(R.id.projectName);
        costType = (TitleTextView) findViewById(R.id.cost_type);
        mGridView = (GridViewInScrollView) findViewById(R.id.gv_costtype);
        //显示导入按钮
        drPaymentFee.setImportVisible();
        tetAirlineFuelFee.setContentEnable("1");
    }


    /**
     * The three buttons are always switched together, so commit, direct and save never differ in
     * enabled state.
     */
    private void setCommitAbled() {
        commit.setEnabled(true);
        direct.setEnabled(true);
        save.setEnabled(true);
    }

    /**
     * Counterpart of setCommitAbled; it disables the same three buttons at once.
     */
    private void setCommitUnAbled() {
        commit.setEnabled(false);
        direct.setEnabled(false);
        save.setEnabled(false);
    }


    @Override
    public void initData() {
        // Page type 33 hides the save button and also loads the process list right away.
        if (pageType == 33) {
            save.setVisibility(View.GONE);
            getProcList();
        }
        // Page type 44 hides the save button only, without loading the process list.
        if (pageType == 44) {
            save.setVisibility(View.GONE);
        }
        saveHelp = new FormSaveHelpEntity();
        paymentTypeEntity = new PaymentTypeEntity();
        projsEntity = new ProjsEntity();
        currencies = new ArrayList<>();
        typehelper = new TypeHelper(this);
        expenseCodetities = new ArrayList<>();
        // setFilters replaces every filter already on the exchange-rate field, so this
        // EditInputFilter becomes its only input rule.
        InputFilter[] filters = {new EditInputFilter(9999.99999, 5)};
        paymentExchange.getContent().setFilters(filters);

        paymentFeeList = new ArrayList<>();
        paymentFeeViewList = new ArrayList<>();
        // The adapter is given these two list instances, so later edits should change their
        // contents rather than assign new lists to the fields.
        paymentFeeAdapter = new PaymentFeeAdapter(paymentFeeList,paymentFeeViewList);
        paymentFeeAdapter.setTitle(getString(R.string.feiyongmingxi));
        drPaymentFee.setAdapter(paymentFeeAdapter);

        // Called last, after the helpers, currency list and fee adapter above exist, so the data
        // it loads has somewhere to go.
        getData();
    }

}

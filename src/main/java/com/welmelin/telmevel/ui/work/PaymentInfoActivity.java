/*
 * Shows a submitted payment application for viewing and approval, and sends the viewer's approval
 * actions back to the server. Loading runs as a chain: initData calls getProcList, which fills the
 * approval history. It then calls getFormData directly, or for type 1 and 4 calls canrecall first,
 * which goes on to getFormData whether its request succeeds or fails. getFormData parses the form
 * into entity and runs initViewShow, which maps each configured field onto a view and stores ids
 * in reserve slots. showTax runs next and reads those slots. The launch value type decides which
 * buttons appear, and the actions recall, pay and agree post data that getFromMainDate builds from
 * shared fields such as saveHelpEntity, bankInfoEntity and shareDeptIds.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.CostCbudEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PayMentPurDetailsEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjBudEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.BudActivity;
import com.welmelin.telmevel.ui.Commom.ClearingBankActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.ui.Commom.adapter.PaymentShareListAdapter;
import com.welmelin.telmevel.ui.expenses.BatchPayActivity;
import com.welmelin.telmevel.ui.work.adapter.ContractInfo2Adapter;
import com.welmelin.telmevel.ui.work.adapter.ContractInfoAdapter;
import com.welmelin.telmevel.ui.work.adapter.PaymentDetailsAdapter;
import com.welmelin.telmevel.ui.work.adapter.PurchaseInfoAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.BudgetInfoView;
import com.welmelin.telmevel.widget.ChooseNewApprovalDialog;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.SignInfoView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 付款申请信息
 *
 */
public class PaymentInfoActivity extends BaseActivity {

    /**
     * Ids and screen mode taken from the launch extras in onCreate; all three stay 0 when no
     * extras are given. type 2 shows the action bar, type 3 turns the withdraw button into the
     * payment action, and types 1 and 4 run the recall check before the form loads. Only type 1
     * can show the urge button.
     */
    private int taskID,proID,type;

    /**
     * Becomes visible only when getProcList receives a non-empty history; it is scrolled back to
     * the top after each history response.
     */
    private ScrollView scrollView;

    /**
     * Container for the back, refuse and agree buttons, made visible only when type is 2.
     */
    private LinearLayout ll_button;
    /**
     * withdraw serves two roles: it recalls the form when canrecall allows it for types 1 and 4,
     * and it pays when type is 3. back is shown only when the loaded form reports it can be
     * endorsed.
     */
    private Button withdraw,back,refuse,agree;
    /**
     * Approver header. The ApprovalMode field sets its visibility, but only in type 2. Tapping its
     * head opens the officer picker, whose result is written into saveHelpEntity.
     */
    private ApproverView approver;
    /**
     * Approval history list, filled by getProcList; tapping its first item opens the process
     * picture for taskID.
     */
    private ProcListView procList;
    /**
     * Attachment viewers: ppfvView gets the Attachments field and ppfvView1 gets the Files field.
     */
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.ppfv_view1)
    PhotoPickerAndFileView ppfvView1;

    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.ttv_proj_activity)
    TitleTextView ttvProjActivity;
    @BindView(R.id.ttv_bnf)
    TitleTextView ttvBnf;
    @BindView(R.id.ttv_reason)
    TitleTextView ttvReason;
    @BindView(R.id.ttv_pay_type)
    TitleTextView ttvPayType;
    @BindView(R.id.ttv_payment_bank)
    TitleTextView ttvPaymentBank;
    /**
     * reserve1 holds the PaymentNumber value and the text holds PaymentInfo, because the two
     * fields arrive as separate entries.
     */
    @BindView(R.id.tlv_payment_form)
    TitleListView tlvPaymentForm;
    /**
     * reserve1 holds the FeeAppNumber value, which both recall and the refuse screen send to the
     * server.
     */
    @BindView(R.id.tlv_review_feeform)
    TitleListView tlvReviewFeeform;
    @BindView(R.id.ttv_yujiamount)
    TitleTextView ttvYujiamount;
    @BindView(R.id.ttv_amount)
    TitleTextView ttvAmount;
    @BindView(R.id.ttv_cap_amount)
    TitleTextView ttvCapAmount;
    @BindView(R.id.ttv_currency)
    TitleTextView ttvCurrency;
    @BindView(R.id.ttv_exchangerate)
    TitleTextView ttvExchangerate;
    @BindView(R.id.ttv_bamount)
    TitleTextView ttvBamount;
    @BindView(R.id.ttv_remark)
    TitleTextView ttvRemark;
    @BindView(R.id.ttv_desc)
    TitleTextView ttvDesc;
    @BindView(R.id.ttv_account_item)
    TitleTextView ttvAccountItem;
    @BindView(R.id.ttv_client)
    TitleTextView ttvClient;
    @BindView(R.id.ttv_cost_type)
    TitleTextView ttvCostType;
    @BindView(R.id.ttv_invoice_type)
    TitleTextView ttvInvoiceType;
    @BindView(R.id.ttv_airline_fuel_fee)
    TitleTextView ttvAirlineFuelFee;
    @BindView(R.id.ttv_air_ticket_price)
    TitleTextView ttvAirTicketPrice;
    @BindView(R.id.ttv_development_fund)
    TitleTextView ttvDevelopmentFund;
    @BindView(R.id.ttv_fuel_surcharge)
    TitleTextView ttvFuelSurcharge;
    @BindView(R.id.ttv_other_taxes)
    TitleTextView ttvOtherTaxes;
    @BindView(R.id.ttv_shuilv)
    TitleTextView ttvShuilv;
    @BindView(R.id.ttv_shuie)
    TitleTextView ttvShuie;
    @BindView(R.id.ttv_noshuie)
    TitleTextView ttvNoshuie;
    @BindView(R.id.ttv_payway)
    TitleTextView ttvPayway;
    @BindView(R.id.ttv_acceconclusion)
    TitleTextView ttvAcceconclusion;
    @BindView(R.id.ttv_pay_date)
    TitleTextView ttvPayDate;
    /**
     * Holds the related contract id in num and its flow code in reserve1, taken from separate
     * fields; a tap opens that form only when both are present.
     */
    @BindView(R.id.ttv_relate_cont_no)
    TitleTextView ttvRelateContNo;
    @BindView(R.id.ttv_relate_cont_total_amount)
    TitleTextView ttvRelateContTotalAmount;
    @BindView(R.id.ttv_relate_cont_amount_paid)
    TitleTextView ttvRelateContAmountPaid;
    /**
     * reserve1 holds the PurchaseNumber value; a tap opens that purchase form when it parses to a
     * nonzero id.
     */
    @BindView(R.id.ttv_purchase)
    TitleTextView ttvPurchase;
    @BindView(R.id.ttv_purchase_amount)
    TitleTextView ttvPurchaseAmount;
    /**
     * Filled from LocalCyAmount and later subtracted from PurOverAmount to produce ttvLastAmount,
     * so LocalCyAmount must come before PurOverAmount in the field list.
     */
    @BindView(R.id.ttv_this_amount)
    TitleTextView ttvThisAmount;
    @BindView(R.id.ttv_last_amount)
    TitleTextView ttvLastAmount;
    /**
     * reserve1 holds the ContractAppNumber value; it is used to open the contract form and is
     * passed to the refuse screen.
     */
    @BindView(R.id.ttv_contract_name)
    TitleTextView ttvContractName;
    @BindView(R.id.ttv_contract_amount)
    TitleTextView ttvContractAmount;
    /**
     * Filled from LocalCyAmount; ContractOverAmount subtracts it to get the remaining amount, so
     * the field order matters here too.
     */
    @BindView(R.id.ttv_contract_this_amount)
    TitleTextView ttvContractThisAmount;
    @BindView(R.id.ttv_contract_last_amount)
    TitleTextView ttvContractLastAmount;
    @BindView(R.id.ttv_contract_paid_amount)
    TitleTextView ttvContractPaidAmount;
    @BindView(R.id.ttv_contract_out_date)
    TitleTextView ttvContractOutDate;
    @BindView(R.id.ttv_contract_out_date_end)
    TitleTextView ttvContractOutDateEnd;
    @BindView(R.id.ttv_contract_payway)
    TitleTextView ttvContractPayway;
    /**
     * Its check id is passed to the expense detail screen when a detail row is tapped; a blank
     * value defaults to 1.
     */
    @BindView(R.id.set_hasRelateToInvoice)
    SelectEditText setHasRelateToInvoice;
    @BindView(R.id.set_hasinvoice)
    SelectEditText setHasinvoice;
    /**
     * Holds the Reserved1 to Reserved10 entries; only Reserved1 makes it visible.
     */
    private FormCheckHeadView reserved;
    @BindView(R.id.ttv_beneficiary)
    TitleTextView ttvBeneficiary;
    @BindView(R.id.ttv_bankaccount)
    TitleTextView ttvBankaccount;
    @BindView(R.id.ttv_foreign_client)
    TitleTextView ttvForeignClient;
    @BindView(R.id.ttv_foreign_client_addr)
    TitleTextView ttvForeignClientAddr;
    @BindView(R.id.ttv_isDeptBearExps)
    TitleTextView ttvIsDeptBearExps;
    /**
     * Header block that takes the serial number, the approval status from the history, and the
     * main fields. It also supplies the approver name used for the task menu.
     */
    @BindView(R.id.fuirv_data)
    FormUserInfoReView fuirvData;
    /**
     * Cost-share table, used only when the form's share model is 0.
     */
    @BindView(R.id.csv_details)
    CostShareView csvDetails;
    /**
     * Budget section, shown only when at least one of the cost, activity-item or project budget
     * lists is non-empty.
     */
    @BindView(R.id.ll_yusuan)
    LinearLayout llYusuan;
    private BudgetInfoView budgetInfoView;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    /**
     * Shown only for type 1, when the history status is neither 4 nor 6 and the application-wide
     * urge flag equals 1.
     */
    @BindView(R.id.btn_urge)
    Button btnUrge;
    /**
     * Foreign-payment block, shown when the displayed currency has a standard-money value other
     * than 1, or whenever CompanyUtil.KeXing() returns true.
     */
    @BindView(R.id.ll_foreign)
    LinearLayout llForeign;
    @BindView(R.id.sivInfo)
    SignInfoView sivInfo;
    @BindView(R.id.cpv_top)
    ClaimPolicyView cpvTop;
    @BindView(R.id.cpv_bottom)
    ClaimPolicyView cpvBottom;
    @BindView(R.id.ttv_foreign_bank_name)
    TitleTextView ttvForeignBankName;
    @BindView(R.id.ttv_foreign_bank_addr)
    TitleTextView ttvForeignBankAddr;
    @BindView(R.id.ttv_foreign_bank_account)
    TitleTextView ttvForeignBankAccount;
    @BindView(R.id.ttv_foreign_bank_code)
    TitleTextView ttvForeignBankCode;
    @BindView(R.id.ttv_foreign_IBAN_no)
    TitleTextView ttvForeignIBanNo;
    @BindView(R.id.ttv_foreign_IBAN_address)
    TitleTextView ttvForeignIBanAddress;
    /**
     * Shows the DepositBank value. For a cashier its text is posted back as DepositBank.
     */
    @BindView(R.id.ttv_clearing_bank)
    TitleTextView ttvClearingBank;
    /**
     * Editable account field, used instead of ttvBankaccount only when the viewer is the cashier;
     * getFromMainDate reads it back.
     */
    @BindView(R.id.tet_bankaccount)
    TitleEditText tetBankAccount;
    @BindView(R.id.ttv_bank_head_office)
    TitleTextView ttvBankHeadOffice;
    @BindView(R.id.ttv_province)
    TitleTextView ttvProvince;
    @BindView(R.id.ttv_vms_code)
    TitleTextView ttvVmsCode;
    @BindView(R.id.ttv_ref_amount)
    TitleTextView ttvRefAmount;
    @BindView(R.id.ttv_ref_invoice_type)
    TitleTextView ttvRefInvoiceType;
    @BindView(R.id.ttv_ref_shuilv)
    TitleTextView ttvRefShuilv;
    @BindView(R.id.ttv_ref_shuie)
    TitleTextView ttvRefShuie;
    @BindView(R.id.ttv_ref_noshuie)
    TitleTextView ttvRefNoshuie;
    @BindView(R.id.ttv_is_payment)
    TitleTextView ttvIsPayment;
    @BindView(R.id.ttv_isRece)
    TitleTextView ttvIsRece;
    /**
     * Clearing bank picker trigger. It is clickable only for the cashier; otherwise its right
     * drawable is removed.
     */
    @BindView(R.id.ttv_bank_name)
    TitleTextView ttvBankName;
    /**
     * Contract list used when the form's contract payment method is 1; rvContractInfo2 is used
     * when it is 0.
     */
    @BindView(R.id.rv_contract_info)
    RecyclerView rvContractInfo;
    @BindView(R.id.rv_contract_info2)
    RecyclerView rvContractInfo2;
    @BindView(R.id.rv_consumption_info)
    RecyclerView rvPurchaseInfo;
    @BindView(R.id.ll_purDetails)
    LinearLayout llPurDetails;
    @BindView(R.id.ll_contract_details)
    LinearLayout llContractDetails;
    /**
     * Department share summary list, used only when the share model is 1.
     */
    @BindView(R.id.rv_sum)
    RecyclerView rvSum;
    ContractInfoAdapter contractInfoAdapter;
    ContractInfo2Adapter contractInfo2Adapter;
    PurchaseInfoAdapter purchaseInfoAdapter;
    @BindView(R.id.ttv_applicationType)
    TitleTextView ttvApplicationType;
    /**
     * reserve1 holds the related task ids and reserve2 their flow codes.
     */
    @BindView(R.id.tlv_relationForm)
    TitleListView tlvRelationForm;
    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.tv_sum_title)
    TextView tvSumTitle;

    /**
     * Wrapper for rvSum, made visible only for share model 1.
     */
    @BindView(R.id.rl_dept_model)
    RelativeLayout rlDeptModel;

    /**
     * Parsed form response. It is kept after parsing because the share-list click handler reads
     * expShares and the share fields from it.
     */
    private FormCreateEntity entity;
    /**
     * Main field definitions from the form, walked by initViewShow.
     */
    private List<ViewInfoEntity> lists;

    /**
     * Expense codes against which showTax looks up the selected cost type.
     */
    private List<ExpenseTypeEntity> expenseCodetities;
    /**
     * Server flag that switches the bank fields to editable views and adds the bank values to the
     * posted data.
     */
    private boolean isCashier;
    /**
     * Flow code sent with the recall, urge, refuse and agree requests.
     */
    private String flowCode = "F0009";
    private String name;

    /**
     * Flow id from the form, used for the page title, the agree screen and the new-approver
     * dialog.
     */
    private String flowGuid;
    private ProcListEntity procListEntity;
    /**
     * Holds the chosen first handler; the approver picker writes it, and getValuesFromKey reads it
     * when the form data is built.
     */
    private FormSaveHelpEntity saveHelpEntity = new FormSaveHelpEntity();
    private String overInfo = "";
    /**
     * Budget holders start as empty objects so the tv_more handler has something to read before
     * the form loads. getFormData then replaces them with the server values, which may be null, so
     * every read checks for null.
     */
    private CostCbudEntity cbudEntity = new CostCbudEntity();
    private CostCbudEntity actItemBud = new CostCbudEntity();
    private ProjBudEntity projBudEntity = new ProjBudEntity();
    private int contracyId = 0;
    /**
     * ShareDeptIds value, posted back unchanged in the form data.
     */
    private String shareDeptIds = "";

    /**
     * Collects the bank fields as initViewShow meets them and is replaced by the clearing bank
     * picker result. Its values are posted when the viewer is the cashier.
     */
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();
    /**
     * Category and type are kept separately so the cost type text can be rebuilt as
     * "category/type" whichever of the two fields arrives first.
     */
    private String expenseCat="";
    private String expenseType="";
    /**
     * Request code for the officer picker; onActivityResult matches it to store the chosen
     * approver.
     */
    public static final int CHOOSE_APPROVER=0;

    /**
     * Project activity levels. The text is built from both level names when ProjectActivityLv2Name
     * arrives, so level 1's name must come earlier in the list.
     */
    private int projectActivityLv1;
    private String projectActivityLv1Name;
    private int projectActivityLv2;
    private String projectActivityLv2Name;
    /**
     * Shared by both contract adapters at creation; getFormData later reassigns it from the
     * response and pushes it to one adapter with setNewData.
     */
    List<ContractEntity> paymentContDetailDtoList;
    /**
     * Initial backing list for the purchase adapter, which later receives the form's purchase
     * details through setNewData.
     */
    List<PayMentPurDetailsEntity> payMentPurDetailsEntities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so taskID, proID and type are already set for
        // anything the base class runs from onCreate.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            taskID = bundle.getInt("TASKID");
            proID= bundle.getInt("PROCID");
            type = bundle.getInt("TYPE");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        // Returns the local class name; the network calls pass it as their tag.
        return this.getLocalClassName();
    }


    @Override
    protected void initTitle() {
    }

    @Override
    public void initView() {
        // Inflates the layout, then looks up the views that are not bound by annotation.
        setContentViewMy(R.layout.activity_payment_info);
        scrollView = findViewById(R.id.scrollView);
        ll_button = findViewById(R.id.ll_button);
        withdraw = findViewById(R.id.btn_withdraw);
        back=findViewById(R.id.btn_back);
        refuse=findViewById(R.id.btn_refuse);
        agree=findViewById(R.id.btn_agree);
        procList = findViewById(R.id.list);
        reserved = findViewById(R.id.reserved);
        approver = findViewById(R.id.approver);
        budgetInfoView=findViewById(R.id.budgetinfo);
    }

    @Override
    public void initData() {
        // The lists are created here, before the adapters that wrap them.
        paymentContDetailDtoList =new ArrayList<>();
        payMentPurDetailsEntities=new ArrayList<>();
        rvContractInfo.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvContractInfo.addItemDecoration(new RecycleDrividerView(this,LinearLayoutManager.VERTICAL,R.drawable.linearlayout_divider));
        // Both contract adapters start on the same list instance, paymentContDetailDtoList.
        contractInfoAdapter =new ContractInfoAdapter(R.layout.item_contract_info, paymentContDetailDtoList);
        rvContractInfo.setAdapter(contractInfoAdapter);

        rvContractInfo2.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvContractInfo2.addItemDecoration(new RecycleDrividerView(this,LinearLayoutManager.VERTICAL,R.drawable.linearlayout_divider));
        contractInfo2Adapter =new ContractInfo2Adapter(R.layout.item_purchase_info, paymentContDetailDtoList);
        rvContractInfo2.setAdapter(contractInfo2Adapter);

        rvPurchaseInfo.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvPurchaseInfo.addItemDecoration(new RecycleDrividerView(this,LinearLayoutManager.VERTICAL,R.drawable.linearlayout_divider));
        purchaseInfoAdapter =new PurchaseInfoAdapter(R.layout.item_purchase_info, payMentPurDetailsEntities);
        rvPurchaseInfo.setAdapter(purchaseInfoAdapter);


        // For type 3 the withdraw button is shown at once and relabelled as the payment
        // confirmation; onClick then routes it to payment instead of recall.
        if(type==3){
            withdraw.setVisibility(View.VISIBLE);
            withdraw.setText(R.string.apply_filter_approve_confirm_payment);
        }
        // For type 2 the approve, refuse and back bar is shown.
        if(type==2){
            ll_button.setVisibility(View.VISIBLE);
        }
        // Expense detail rows start empty and are filled by getFormData. bindListView links the
        // adapter to the list view before the adapter is set.
        paymentExpDetails=new ArrayList<>();
        paymentDetailsAdapter =new PaymentDetailsAdapter(this,getString(R.string.feiyongmingxi),paymentExpDetails);
        paymentDetailsAdapter.bindListView(lvPaymentExpDetails);
        lvPaymentExpDetails.setAdapter(paymentDetailsAdapter);
        // Starts the loading chain: history first, then the recall check or the form itself.
        getProcList();
    }

    @Override
    public void initListener() {
        ttvPurchase.setOnClickListener(this);
        ttvRelateContNo.setOnClickListener(this);
        ttvContractName.setOnClickListener(this);
        btnUrge.setOnClickListener(this);
        withdraw.setOnClickListener(this);
        back.setOnClickListener(this);
        refuse.setOnClickListener(this);
        agree.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        // Opens the officer picker preset with the current first handler. The result comes back
        // under CHOOSE_APPROVER and updates saveHelpEntity and the header.
        approver.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                OperatorUserEntity operatorUserEntity=new OperatorUserEntity();
                operatorUserEntity.setRequestor(saveHelpEntity.getFirstHandlerUserName());
                // The id is parsed only when non-blank, because the handler may not be chosen yet;
                // the name is set either way.
                if(!StringUtil.getInstance().isNullStr(saveHelpEntity.getFirstHandlerUserId()))
                    operatorUserEntity.setRequestorUserId(Integer.parseInt(saveHelpEntity.getFirstHandlerUserId()));
                bundle.putParcelable("CHOOSE_OFFICER",operatorUserEntity);
                bundle.putInt("TYPE",4);
                bundle.putInt("OFTENUSER_TYPE",9);
                bundle.putInt("KEY_TITLE",1);
                startActivityForResult(OfficerChooseActivity.class,bundle,CHOOSE_APPROVER);
            }
        });
        // A tap on the first history item opens the process picture for this task.
        procList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle=new Bundle();
                bundle.putInt("ID",taskID);
                startActivity(ProcesspicActivity.class,bundle);
            }
        });


        // Opens one expense detail row with the detail field definitions and the current
        // invoice-relation choice, so the detail screen can lay out its fields the same way.
        lvPaymentExpDetails.setOnItemClickListener((parent, view, position, id) -> {
            PaymentExpDetailActivity.launch(this, paymentViewList, paymentExpDetails.get(position),setHasRelateToInvoice.getCheckId());

        });
    }


    @Override
    public void onClick(View v) {
        // Handles the buttons and the tappable rows; each form link opens only when its stored id
        // is present and nonzero.
        switch (v.getId()){
            // The back button opens the approver-adding screen with request code 170.
            case R.id.btn_back:
                Bundle b=new Bundle();
                b.putString(AddApprovalerActivity.PROCID,proID+"");
                startActivityForResult(AddApprovalerActivity.class,b,170);
                break;
            // Refuse passes the task, process and flow ids plus the fee form number and contract
            // number held in reserve slots; a successful result under 171 closes this screen.
            case R.id.btn_refuse:
                Bundle c=new Bundle();
                c.putString(BackFormActivity.TASKID,taskID+"");
                c.putString(BackFormActivity.PROCID,proID+"");
                c.putString(BackFormActivity.FLOWCODE,flowCode);
                c.putString(BackFormActivity.ID1,tlvReviewFeeform.getReserve1());
                c.putString(BackFormActivity.ID2,ttvContractName.getReserve1());
                startActivityForResult(BackFormActivity.class,c,171);
                break;
            // Passes whichever of the three budget lists exist to the budget screen; a key is
            // omitted when its holder is null.
            case R.id.tv_more:
                Bundle bundle=new Bundle();
                if(cbudEntity!=null){
                    bundle.putParcelableArrayList("DATA1", (ArrayList<? extends Parcelable>) cbudEntity.getCostCBud());
                }
                if(projBudEntity!=null){
                    bundle.putParcelableArrayList("DATA2", (ArrayList<? extends Parcelable>) projBudEntity.getProjBud());
                }
                if(actItemBud!=null){
                    bundle.putParcelableArrayList("DATA3", (ArrayList<? extends Parcelable>) actItemBud.getActItemBud());
                }
                startActivity(BudActivity.class,bundle);
                break;
            case R.id.ttv_purchase:
                // Parses the stored purchase number and opens that form under the fixed flow code
                // only when the number is non-blank and not 0.
                if (!StringUtil.isBlank(ttvPurchase.getReserve1()) && Integer.parseInt(ttvPurchase.getReserve1()) != 0) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("TASKID", Integer.parseInt(ttvPurchase.getReserve1()));
                    bundle1.putInt("TYPE", 0);
                    ProcessUtil.processNextTo(this, "F0005", 2, bundle1);
                }
                break;
            case R.id.ttv_relate_cont_no:
                // The related contract uses its stored num as the task id and its stored flow code
                // as the flow to open, so both fields must have arrived.
                if (!StringUtil.isBlank(ttvRelateContNo.getReserve1()) && ttvRelateContNo.getNum() != 0) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("TASKID", ttvRelateContNo.getNum());
                    bundle1.putInt("TYPE", 0);
                    ProcessUtil.processNextTo(this, ttvRelateContNo.getReserve1(), 2, bundle1);
                }
                break;
            case R.id.ttv_contract_name:
                // Same rule as the purchase link, applied to the stored contract number and its
                // fixed flow code.
                if (!StringUtil.isBlank(ttvContractName.getReserve1()) && Integer.parseInt(ttvContractName.getReserve1()) != 0) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("TASKID", Integer.parseInt(ttvContractName.getReserve1()));
                    bundle1.putInt("TYPE", 0);
                    ProcessUtil.processNextTo(this, "F0013", 2, bundle1);
                }
                break;
            case R.id.btn_withdraw:
                // Ignores repeated taps in quick succession, so one tap starts at most one recall
                // or payment.
                if (ClickUtil.isFastClick())
                    return;
                // In type 3 the button pays; in every other mode it recalls.
                if(type==3){
                    // When the user profile allows online payment, the batch payment screen takes
                    // over and this screen closes; otherwise pay() posts the payment directly.
                    if (UserHelper.getInstance().getUserInfoEntity().isOnlinePay()) {
                        Bundle bundle1=new Bundle();
                        bundle1.putString("ID",taskID+"");
                        startActivity(BatchPayActivity.class,bundle1);
                        finish();
                    } else {
                        pay();
                    }
                }else recall();
                break;
            case R.id.btn_agree:
                // Sends the current form data as JSON along with the task, process and flow ids to
                // the agree screen.
                AgreeFormActivity.launchForResult(this, flowCode, taskID, proID, getDateFormLocal().toJson(), flowGuid);
                break;
            case R.id.ttv_bank_name:
                // The bank picker result arrives under request code 30 and refills the bank name,
                // clearing bank and province/city rows.
                ClearingBankActivity.launchForResult(this, 30);
                break;
            case R.id.ttv_isRece:
                // Two fixed choices; getFromMainDate later maps the selected text back to "0" or
                // "1".
                List invoicelist = new ArrayList<>();
                invoicelist.add(getString(R.string.shoudao));
                invoicelist.add(getString(R.string.weishoudao));

                // Only the first picker level is used, and its index selects the text shown in
                // ttvIsRece.
                OptionsPickerView pvInvoice = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        ttvIsRece.setText((String) invoicelist.get(options1));
                    }
                }).setTitleText(ttvIsRece.getTitle()).build();
                pvInvoice.setPicker(invoicelist, null, null);
                pvInvoice.show();
                break;
            case R.id.btn_urge:
                // Opens the urge screen for this task and flow.
                UrgeActivity.launchForResult(this, taskID, flowCode);
                break;
            default:
                break;
        }
    }




    private void recall() {
        // Posts the recall with the fee form number and contracyId. Mode 1 is sent for type 1 and
        // mode 2 for every other type.
        NetAPI.recall(flowCode, taskID, tlvReviewFeeform.getReserve1(),contracyId,type==1?1:2, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                // A non-empty reply means the recall produced something to reopen; an empty reply
                // just closes the screen.
                if(!(StringUtil.getInstance().isNullStr(json))){

                    // For type 4 the screen closes without opening the edit page.
                    if(type==4){
                        finish();
                    }else{
                        // The reply is parsed as an integer and passed as PROCID to
                        // PaymentActivity, with page type 44, alongside the current taskID.
                        int taskid_=Integer.parseInt(json);
                        Bundle b=new Bundle();
                        b.putInt("TASKID",taskID);
                        b.putInt("PROCID",taskid_);
                        b.putInt("PAGETYPE",44);
                        startActivity(PaymentActivity.class,b);
                        finish();
                    }

                }else {
                    finish();
                }
            }

            @Override
            public void onErro(String erromsg, Exception e) {
                TostUtil.show(erromsg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, this.TAG);
    }


    public void pay() {
        FormDataEntity data = getDateFormLocal();
        String datastr = data.toJson();
        // Posts the payment with a fixed comment, the fixed flow code and the current form data
        // JSON.
        NetAPI.bpmpay("同意", "F0009", "", taskID, proID, datastr, "", "", new OkHttpHelper.MsgCallBack() {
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
            public void onErro(String erromsg, Exception e) {
                // An error message of exactly "1001" opens the dialog for choosing a new approver;
                // any other message is shown as a toast.
                if(erromsg.equals("1001")){
                    ChooseNewApprovalDialog chooseNewApprovalDialog=new ChooseNewApprovalDialog(PaymentInfoActivity.this, flowGuid, proID + "");
                    chooseNewApprovalDialog.show();
                }else {
                    TostUtil.show(erromsg);
                }
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }


    /**
     * Expense detail rows, filled from the form data in getFormData.
     */
    List<DetailEntity> paymentExpDetails;
    /**
     * Field definitions for the detail rows, passed to the detail screen when a row is tapped.
     */
    List<ViewInfoEntity> paymentViewList;

    /**
     * Adapter and list for the expense detail rows; the list is shown only when the form has
     * detail data.
     */
    PaymentDetailsAdapter paymentDetailsAdapter;
    @BindView(R.id.lv_payment_exp_details)
    ListView lvPaymentExpDetails;


    /**
     * Loads the form and fills every part of the screen from it. The order of steps matters:
     * initViewShow must run before showTax and before the currency check, because those read the
     * text and reserve values it sets. It also runs before the contract and purchase blocks, which
     * restyle rows it has already filled.
     */
    private void getFormData() {
        //表单详情
        NetAPI.getPaymentAppFormData(taskID,proID, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                // A reply that arrives after the screen is gone is dropped before any view is
                // touched.
                if (isDestroy()) {
                    return;
                }
                if (!(StringUtil.getInstance().isNullStr(json))) {
                    Gson g = new Gson();
                    // An empty reply leaves the screen as it is, with no fields filled.
                    entity = g.fromJson(json, FormCreateEntity.class);

                    expenseCodetities = entity.getExpenseCodeList();
                    isCashier = entity.isCashier();
                    lists = entity.getFormFields().getMainFld();
                    fuirvData.setFormNumber(entity.getSerialNo());
                    flowGuid = entity.getFlowGuid();
                    // The title is derived from the flow id, not from a fixed string.
                    titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                    sivInfo.setData(entity.getSignInfo());

                    // initViewShow fills the field views and reserve slots; showTax then uses the
                    // cost type code, invoice type number and visibility flags stored there.
                    initViewShow();
                    showTax();
                    fuirvData.setViewData(lists);
                    fuirvData.setUserReservedData(entity.getCustoms());
                    // The server budget values replace the placeholders and may be null, which the
                    // visibility check below and the tv_more handler both allow for.
                    cbudEntity=entity.getCostCBud();
                    actItemBud=entity.getActItemBud();
                    projBudEntity=entity.getProjBud();

                    paymentContDetailDtoList= entity.getPaymentContDetailDtoList();
                    // The budget section is shown when any holder has a non-empty list. For
                    // example, a null cost budget and an empty project list, combined with one
                    // activity-item entry, still show it.
                    if ((cbudEntity!=null&&cbudEntity.getCostCBud()!=null&&cbudEntity.getCostCBud().size()!=0)||(actItemBud!=null&&actItemBud.getActItemBud()!=null&&actItemBud.getActItemBud().size()!=0)||(projBudEntity!=null&&projBudEntity.getProjBud()!=null&&projBudEntity.getProjBud().size()!=0)){
                        llYusuan.setVisibility(View.VISIBLE);
                    }else{
                        llYusuan.setVisibility(View.GONE);
                    }

                    // The back button is only ever shown here; without this flag it keeps its
                    // layout visibility.
                    if (entity.isCanEndorse())
                        back.setVisibility(View.VISIBLE);


                    // Share model 0 fills the cost-share table, passing the saved share rows only
                    // when the form data has them. Model 1 shows the department summary list
                    // instead; any other value shows neither.
                    if (entity.getShowShareModel() == 0) {
                        if (entity.getFormData() != null && entity.getFormData().getExpenseShareData() != null)
                            csvDetails.setData(entity.getExpenseShare(), entity.getExpenseShareFields(), entity.getFormData().getExpenseShareData().getSa_PaymentAppShare());
                        else csvDetails.setData(entity.getExpenseShare(), entity.getExpenseShareFields(), null);
                    } else if (entity.getShowShareModel() == 1) {
                        rlDeptModel.setVisibility(View.VISIBLE);
                        rvSum.setLayoutManager(new LinearLayoutManager(PaymentInfoActivity.this, LinearLayoutManager.VERTICAL, false));
                        PaymentShareListAdapter paymentShareListAdapter = new PaymentShareListAdapter(R.layout.item_expense_sum, entity.getExpShares());
                        paymentShareListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Opens the share rows of the tapped department, taking the id
                                // from entity at click time.
                                PaymentShareListActivity.launch(PaymentInfoActivity.this, taskID, entity.getExpShares().get(position).getRequestorDeptId(), entity.getExpenseShareFields());
                            }
                        });
                        rvSum.setAdapter(paymentShareListAdapter);
                    }
                    paymentViewList = entity.getPaymentExpDetailFields();
                    // Each nested level is checked for null. Without data the list keeps its
                    // layout visibility, and the adapter is still refreshed.
                    if(entity.getFormData()!=null &&entity.getFormData().getPaymentExpDetailDaTa() !=null&& entity.getFormData().getPaymentExpDetailDaTa().getSa_PaymentExpDetail()!=null) {
                        paymentExpDetails.addAll(entity.getFormData().getPaymentExpDetailDaTa().getSa_PaymentExpDetail());
                        lvPaymentExpDetails.setVisibility(View.VISIBLE);
                    }
                    // The list height is set after the data change so it reflects the rows just
                    // added.
                    paymentDetailsAdapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(lvPaymentExpDetails, 1);

                    //付款合同
                    if(entity.getIsContractPaymentMethod()==1 && paymentContDetailDtoList!=null && paymentContDetailDtoList.size()!=0){
                        contractInfoAdapter.setNewData(paymentContDetailDtoList);
                        rvContractInfo.setVisibility(View.VISIBLE);
                    }

                    // For method 0 the contract block is shown and its four amount rows get the
                    // form_moudle background.
                    if(entity.getIsContractPaymentMethod()==0 && paymentContDetailDtoList!=null && paymentContDetailDtoList.size()!=0){
                        contractInfo2Adapter.setNewData(paymentContDetailDtoList);
                        llContractDetails.setVisibility(View.VISIBLE);
                        ttvContractAmount.getLl_content().setBackgroundResource(R.color.form_moudle);
                        ttvContractThisAmount.getLl_content().setBackgroundResource(R.color.form_moudle);;
                        ttvContractLastAmount.getLl_content().setBackgroundResource(R.color.form_moudle);;
                        ttvContractPaidAmount.getLl_content().setBackgroundResource(R.color.form_moudle);;
                    }

                    //付款采购明细
                    if(entity.getPaymentPurDetails()!=null &&entity.getPaymentPurDetails().size()>0){
                        // Purchase details are shown only when present, and their four amount rows
                        // get the same background.
                        llPurDetails.setVisibility(View.VISIBLE);
                        purchaseInfoAdapter.setNewData(entity.getPaymentPurDetails());
                        ttvPurchase.getLl_content().setBackgroundResource(R.color.form_moudle);
                        ttvPurchaseAmount.getLl_content().setBackgroundResource(R.color.form_moudle);
                        ttvThisAmount.getLl_content().setBackgroundResource(R.color.form_moudle);
                        ttvLastAmount.getLl_content().setBackgroundResource(R.color.form_moudle);
                    }

                    // Type 2 gets task menu mode 2 and all other types get mode 1; both use the
                    // approver name from the header block.
                    if (type == 2) {
                        setTaskMenuView(PaymentInfoActivity.this, 2, taskID, proID, fuirvData.getApproveName());
                    } else
                        setTaskMenuView(PaymentInfoActivity.this, 1, taskID, proID, fuirvData.getApproveName());
                    // Menu entry 2 is removed when the form reports it cannot be printed.
                    if(!entity.isPrint())
                        setMenuGone(2);
                    // The received-invoice row is editable only when the form enables it and the
                    // screen is in type 2; otherwise its drawable is removed so it reads as plain
                    // text.
                    if(entity.getIsReceiptOfInv()==1 && type==2)
                        ttvIsRece.setOnClickListener(PaymentInfoActivity.this);
                    else ttvIsRece.getTv_type2().setCompoundDrawables(null,null,null,null);



                    //有报销政策规则
                    if (entity.getFormRule()!=null){
                        // The same claim policy fills the top and bottom views; the boolean tells
                        // them apart.
                        cpvTop.setData(entity.getFormRule().getClaimPolicy(),true);
                        cpvBottom.setData(entity.getFormRule().getClaimPolicy(),false);
                    }

                    //判断币种是否是外币
                    if(entity.getCurrencies()!=null && entity.getCurrencies().size()>0){
                        // Looks for the currency whose name equals the displayed currency text.
                        // For example, text "USD" with a stdMoney of 7 shows the foreign block,
                        // while a stdMoney of 1 leaves it hidden.
                        for (NewExpenseHintEntity.CurrencysEntity currency : entity.getCurrencies()) {
                            if(currency.getCurrency().equals(ttvCurrency.getText()) && currency.getStdMoney()!=1){
                                llForeign.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                    // When CompanyUtil.KeXing() is true the foreign block is shown regardless of
                    // currency, but its client, address, bank name, account, bank address and both
                    // IBAN rows are hidden; the SWIFT code row keeps its visibility.
                    if(CompanyUtil.KeXing()){
                        llForeign.setVisibility(View.VISIBLE);
                        ttvForeignClient.setVisibility(View.GONE);
                        ttvForeignClientAddr.setVisibility(View.GONE);
                        ttvForeignBankName.setVisibility(View.GONE);
                        ttvForeignBankAccount.setVisibility(View.GONE);
                        ttvForeignBankAddr.setVisibility(View.GONE);
                        ttvForeignIBanNo.setVisibility(View.GONE);
                        ttvForeignIBanAddress.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void onErro(String erromsg, Exception e) {
                TostUtil.show(erromsg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    //审批流程
    private void getProcList() {
        // Loads the approval history, then continues the chain. This runs even when the reply is
        // empty, but not when the request fails.
        NetAPI.getProcList(taskID, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String json) {
                // Stops if the screen has been destroyed while the request was running.
                if (isDestroy()) {
                    return;
                }
                if (!(StringUtil.getInstance().isNullStr(json))) {
                    // Fills the history list and passes its status code to the header block.
                    procListEntity = new Gson().fromJson(json, ProcListEntity.class);
                    procList.setData(procListEntity.getTaskProcListEntity());
                    scrollView.setVisibility(View.VISIBLE);
                    int statusCode = procListEntity.getStatusCode();
                    fuirvData.setStatus(statusCode);
                    // The urge button appears only in type 1, for statuses other than 4 and 6, and
                    // only when the application urge flag is 1.
                    if (type == 1 && statusCode != 4 && statusCode != 6 && Application.getApplication().getIsUrge() == 1) {
                        btnUrge.setVisibility(View.VISIBLE);
                    }
                }
                scrollView.scrollTo(0, 0);
                // Types 1 and 4 must first learn whether recall is allowed; canrecall then loads
                // the form itself.
                if (type != 1 && type != 4) {
                    getFormData();
                } else {
                    canrecall();
                }
            }

            @Override
            public void onErro(String erromsg, Exception e) {
                TostUtil.show(erromsg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            // No progress indicator is shown for this request, yet complite still dismisses it.
            @Override
            public void start() {
            }
        }, TAG);
    }

    /**
     * Results count only when they are RESULT_OK and carry data. Codes 171, 172, 174 and 175 close
     * the screen, 30 applies the chosen bank, and CHOOSE_APPROVER stores the new first handler.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK&&data!=null){
            switch (requestCode){
                case 171:
                    finish();
                    break;
                case 172:
                    finish();
                    break;
                case 174:
                case 175:
                    finish();
                    break;
                case 30:
                    // The picked bank replaces the whole holder, so the codes read in
                    // getFromMainDate come from the picker rather than from the loaded form.
                    bankInfoEntity = data.getParcelableExtra("DATA");
                    ttvBankName.setText(bankInfoEntity.getBankName());
                    ttvClearingBank.setText(bankInfoEntity.getClearingBank());
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(),bankInfoEntity.getCityName(),"/"));
                    break;
                case CHOOSE_APPROVER:
                    OperatorUserEntity localApprover=data.getParcelableExtra("CHOOSE_OFFICER");
                    // The user id is kept as a string because getFromMainDate posts it as text.
                    saveHelpEntity.setFirstHandlerUserId(""+localApprover.getRequestorUserId());
                    saveHelpEntity.setFirstHandlerUserName(localApprover.getRequestor());
                    // The header is refreshed with the chosen person's name, photo and gender.
                    approver.setApproveNameAndHead(localApprover.getRequestor(),localApprover.getPhotoGraph(),localApprover.getGender());
                    break;
            }
        }
    }



    /**
     * 设置航旅view
     */
    private void setFlightView(int visibilit){
        // Shows or hides the five flight cost rows. Hiding them also clears their text, so no
        // stale values remain on screen.
        ttvAirlineFuelFee.setVisibility(visibilit);
        ttvAirTicketPrice.setVisibility(visibilit);
        ttvDevelopmentFund.setVisibility(visibilit);
        ttvFuelSurcharge.setVisibility(visibilit);
        ttvOtherTaxes.setVisibility(visibilit);

        if(visibilit==View.GONE){
            ttvAirlineFuelFee.setText("");
            ttvAirTicketPrice.setText("");
            ttvDevelopmentFund.setText("");
            ttvFuelSurcharge.setText("");
            ttvOtherTaxes.setText("");
        }
    }


    //设置试图显示隐藏
    private void initViewShow() {
        // Walks the main field list and dispatches on each field name. Most cases apply visibility
        // and title, then keep the value as text or in a reserve slot. Some cases depend on
        // earlier entries: the tax rows check the invoice type text, the remaining amounts
        // subtract ttvThisAmount and ttvContractThisAmount, and the bank province/city text joins
        // both names. A blank field name is skipped.
        if (lists != null) {
            for (int i = 0; i < lists.size(); i++) {
                ViewInfoEntity entityTemp = lists.get(i);
                if (!StringUtil.getInstance().isNullStr(entityTemp.getFieldName())) {
                    switch (entityTemp.getFieldName()) {
                        case "ApplicationType":
                            setViewShow(entityTemp, ttvApplicationType);
                            setViewHintAndTitle(entityTemp, ttvApplicationType);
                            // Only "1" counts as a project application; any other value, including
                            // blank, shows the non-project text and stores "0".
                            if ("1".equals(entityTemp.getFieldValue())) {
                                ttvApplicationType.setText(getString(R.string.xiangmu));
                                ttvApplicationType.setReserve1("1");
                            } else {
                                ttvApplicationType.setText(getString(R.string.feixiangmu));
                                ttvApplicationType.setReserve1("0");
                            }
                            break;
                        case "IsPayment":
                            setViewShow(entityTemp, ttvIsPayment);
                            setViewHintAndTitle(entityTemp, ttvIsPayment);
                            if ("1".equals(entityTemp.getFieldValue())) {
                                ttvIsPayment.setText(getString(R.string.yes));
                                ttvIsPayment.setReserve1("1");
                            } else {
                                ttvIsPayment.setText(getString(R.string.no));
                                ttvIsPayment.setReserve1("0");
                            }
                            break;
                        case "RefInvoiceAmount":
                            setViewShow(entityTemp, ttvRefAmount);
                            setViewHintAndTitle(entityTemp, ttvRefAmount);
                            break;
                        case "RefInvoiceType":
                            setViewShow(entityTemp, ttvRefInvoiceType);
                            setViewHintAndTitle(entityTemp, ttvRefInvoiceType);
                            break;
                        case "RefInvoiceTypeName":
                            // Name fields only set the text; visibility and title come from the
                            // matching id field, wherever it appears in the list.
                            ttvRefInvoiceType.setText(entityTemp.getFieldValue());
                            break;
                        case "RefTaxRate":
                            setViewShow(entityTemp, ttvRefShuilv);
                            setViewHintAndTitle(entityTemp, ttvRefShuilv);
                            break;
                        case "RefTax":
                            setViewShow(entityTemp, ttvRefShuie);
                            setViewHintAndTitle(entityTemp, ttvRefShuie);
                            break;
                        case "RefExclTax":
                            setViewShow(entityTemp, ttvRefNoshuie);
                            setViewHintAndTitle(entityTemp, ttvRefNoshuie);
                            break;
                        case "Reason":
                            setViewShow(entityTemp, ttvReason);
                            setViewHintAndTitle(entityTemp, ttvReason);
                            break;
                        case "PaymentTypId":
                            setViewShow(entityTemp, ttvPayType);
                            setViewHintAndTitle(entityTemp, ttvPayType);
                            // The payment type id is kept in reserve1 while the separate
                            // PaymentTyp field supplies the text.
                            ttvPayType.setReserve1(entityTemp.getFieldValue());
                            break;
                        case "PaymentTyp":
                            ttvPayType.setText(entityTemp.getFieldValue());
                            break;
                        case "PayBankName":
                            setViewShow(entityTemp, ttvPaymentBank);
                            setViewHintAndTitle(entityTemp, ttvPaymentBank);
                            break;
                        case "PaymentNumber":
                            setViewShow(entityTemp, tlvPaymentForm);
                            setViewHintAndTitle(entityTemp, tlvPaymentForm);
                            tlvPaymentForm.setReserve1(entityTemp.getFieldValue());
                            break;
                        case "PaymentInfo":
                            tlvPaymentForm.setText(entityTemp.getFieldValue());
                            break;
                        case "FeeAppNumber":
                            setViewShow(entityTemp, tlvReviewFeeform);
                            setViewHintAndTitle(entityTemp, tlvReviewFeeform);
                            tlvReviewFeeform.setReserve1(entityTemp.getFieldValue());
                            break;
                        case "FeeAppInfo":
                            tlvReviewFeeform.setText(entityTemp.getFieldValue());
                            break;
                        case "EstimatedAmount":
                            setViewShow(entityTemp, ttvYujiamount);
                            setViewHintAndTitle(entityTemp, ttvYujiamount);
                            break;
                        case "LocalCyAmount":
                            setViewShow(entityTemp, ttvAmount);
                            setViewHintAndTitle(entityTemp, ttvAmount);
                            // The local amount also fills the "this payment" rows of the purchase
                            // and contract blocks, formatted by MoneyUtils.
                            ttvThisAmount.setText(MoneyUtils.defaultformatMoney(entityTemp.getFieldValue()));
                            ttvContractThisAmount.setText(MoneyUtils.defaultformatMoney(entityTemp.getFieldValue()));
                            break;
                        case "CapitalizedAmount":
                            setViewShow(entityTemp, ttvCapAmount);
                            setViewHintAndTitle(entityTemp, ttvCapAmount);
                            break;
                        case "Currency":
                            ttvCurrency.setText(entityTemp.getFieldValue());
                            break;
                        case "CurrencyCode":
                            setViewShow(entityTemp, ttvCurrency);
                            setViewHintAndTitle(entityTemp, ttvCurrency);
                            break;
                        case "ExchangeRate":
                            setViewShow(entityTemp, ttvExchangerate);
                            setViewHintAndTitle(entityTemp, ttvExchangerate);
                            break;
                        case "TotalAmount":
                            setViewShow(entityTemp, ttvBamount);
                            setViewHintAndTitle(entityTemp, ttvBamount);
                            break;
                        case "PurAmount":
                            ttvPurchaseAmount.setText(MoneyUtils.defaultformatMoney(entityTemp.getFieldValue()));
                            break;
                        case "PurOverAmount":
                            // Remaining purchase amount = PurOverAmount minus this amount, with
                            // commas stripped first. For example, "5000" minus "1,200.00" read as
                            // "1200.00" gives 3800, which is formatted again.
                            ttvLastAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.subtract(entityTemp.getFieldValue(), ttvThisAmount.getText().replace(",", ""))));
                            break;
                        case "ExpenseDesc":
                            setViewShow(entityTemp, ttvDesc);
                            setViewHintAndTitle(entityTemp, ttvDesc);
                            break;
                        case "AccountItemCode":
                            ttvAccountItem.setReserve1(entityTemp.getFieldValue());
                            break;
                        case "AccountItem":
                            setViewShow(entityTemp, ttvAccountItem);
                            setViewHintAndTitle(entityTemp, ttvAccountItem);
                            break;
                        case "InvoiceType":
                            setViewShow(entityTemp, ttvInvoiceType);
                            setViewHintAndTitle(entityTemp, ttvInvoiceType);
                            // reserve1 stores the isShow flag as text so showTax can tell whether
                            // the invoice row may be shown. num stores the invoice type value,
                            // where 0 means none selected.
                            ttvInvoiceType.setReserve1(entityTemp.getIsShow()+"");
                            ttvInvoiceType.setNum(StringUtil.getInt(entityTemp.getFieldValue()));
                            break;
                        case "InvoiceTypeCode":
                            // Only invoice type code "1004" shows the flight cost rows; any other
                            // code leaves them as laid out.
                            if("1004".equals(entityTemp.getFieldValue())){
                                setFlightView(View.VISIBLE);
                            }
                            break;
                        case "AirlineFuelFee":
                            ttvAirlineFuelFee.setText(entityTemp.getFieldValue());
                            break;
                        case "AirTicketPrice":
                            ttvAirTicketPrice.setText(entityTemp.getFieldValue());
                            break;
                        case "DevelopmentFund":
                            ttvDevelopmentFund.setText(entityTemp.getFieldValue());
                            break;
                        case "FuelSurcharge":
                            ttvFuelSurcharge.setText(entityTemp.getFieldValue());
                            break;
                        case "OtherTaxes":
                            ttvOtherTaxes.setText(entityTemp.getFieldValue());
                            break;
                        case "InvoiceTypeName":
                            ttvInvoiceType.setText(entityTemp.getFieldValue());
                            break;
                        case "TaxRate":
                            setViewShow(entityTemp, ttvShuilv);
                            setViewHintAndTitle(entityTemp, ttvShuilv);
                            ttvShuilv.setReserve1(entityTemp.getIsShow()+"");
                            // The tax rows are hidden when the invoice text equals the
                            // zengzhishuipupiao string. This relies on InvoiceTypeName appearing
                            // earlier in the list.
                            if(ttvInvoiceType.getText().equals(getString(R.string.zengzhishuipupiao))){
                                ttvShuilv.setVisibility(View.GONE);
                            }
                            break;
                        case "Tax":
                            setViewShow(entityTemp, ttvShuie);
                            setViewHintAndTitle(entityTemp, ttvShuie);
                            ttvShuie.setReserve1(entityTemp.getIsShow()+"");
                            if(ttvInvoiceType.getText().equals(getString(R.string.zengzhishuipupiao))){
                                ttvShuie.setVisibility(View.GONE);
                            }
                            break;
                        case "ExclTax":
                            setViewShow(entityTemp, ttvNoshuie);
                            setViewHintAndTitle(entityTemp, ttvNoshuie);
                            ttvNoshuie.setReserve1(entityTemp.getIsShow()+"");
                            if(ttvInvoiceType.getText().equals(getString(R.string.zengzhishuipupiao))){
                                ttvNoshuie.setVisibility(View.GONE);
                            }
                            break;
                        case "PayMode":
                            setViewShow(entityTemp, ttvPayway);
                            setViewHintAndTitle(entityTemp, ttvPayway);
                            break;
                        case "AcceconclusionId":
                            setViewShow(entityTemp, ttvAcceconclusion);
                            setViewHintAndTitle(entityTemp, ttvAcceconclusion);
                            ttvAcceconclusion.setReserve1(entityTemp.getFieldValue());
                            break;
                        case "AcceconclusionName":
                            ttvAcceconclusion.setText(entityTemp.getFieldValue());
                            break;
                        case "PaymentDate":
                            setViewShow(entityTemp, ttvPayDate);
                            setViewHintAndTitle(entityTemp, ttvPayDate);
                            break;
                        case "RelateContNo":
                            setViewShow(entityTemp, ttvRelateContNo);
                            setViewHintAndTitle(entityTemp, ttvRelateContNo);
                            ttvRelateContNo.setNum(StringUtil.getInt(entityTemp.getFieldValue()));
                            break;
                        case "RelateContInfo":
                            ttvRelateContNo.setText(entityTemp.getFieldValue());
                            break;
                        case "RelateContFlowCode":
                            ttvRelateContNo.setReserve1(entityTemp.getFieldValue());
                            break;
                        case "RelateContTotalAmount":
                            setViewShow(entityTemp, ttvRelateContTotalAmount);
                            setViewHintAndTitle(entityTemp, ttvRelateContTotalAmount);
                            break;
                        case "RelateContAmountPaid":
                            setViewShow(entityTemp, ttvRelateContAmountPaid);
                            setViewHintAndTitle(entityTemp, ttvRelateContAmountPaid);
                            break;
                        case "PurchaseNumber":
                            setViewShow(entityTemp, ttvPurchase);
                            setViewHintAndTitle(entityTemp, ttvPurchase);
                            ttvPurchase.setReserve1(entityTemp.getFieldValue());
                            break;
                        case "PurchaseInfo":
                            ttvPurchase.setText(entityTemp.getFieldValue());
                            break;
                        case "ContractName":
                            setViewShow(entityTemp, ttvContractName);
                            setViewHintAndTitle(entityTemp, ttvContractName);
                            break;
                        case "ContractAppNumber":
                            ttvContractName.setReserve1(entityTemp.getFieldValue());
                            break;
                        case "ContractAmount":
                            ttvContractAmount.setText(MoneyUtils.defaultformatMoney(entityTemp.getFieldValue()));
                            break;
                        case "ContractOverAmount":
                            // Remaining contract amount = ContractOverAmount minus this payment;
                            // paid so far = contract amount minus ContractOverAmount. For example,
                            // a contract of 10000, over-amount 6000 and this payment 1000 give
                            // remaining 5000 and paid 4000.
                            ttvContractLastAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.subtract(entityTemp.getFieldValue() , ttvContractThisAmount.getText().replace(",", ""))));
                            ttvContractPaidAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.subtract(ttvContractAmount.getText().replace(",",""),entityTemp.getFieldValue())));
                            break;
                        case "ContEffectiveDate":
                            setViewShow(entityTemp, ttvContractOutDate);
                            setViewHintAndTitle(entityTemp, ttvContractOutDate);
                            break;
                        case "ContExpiryDate":
                            setViewShow(entityTemp, ttvContractOutDateEnd);
                            setViewHintAndTitle(entityTemp, ttvContractOutDateEnd);
                            break;
                        case "ContPmtTyp":
                            setViewShow(entityTemp, ttvContractPayway);
                            setViewHintAndTitle(entityTemp, ttvContractPayway);
                            break;
                        case "ContPmtTypId":
                            ttvContractPayway.setReserve1(entityTemp.getFieldValue());
                            break;
                        case "ClientName":
                            setViewShow(entityTemp, ttvClient);
                            setViewHintAndTitle(entityTemp, ttvClient);
                            break;
                        case "ClientId":
                            ttvClient.setReserve1(entityTemp.getFieldValue());
                            break;
                        case "ExpenseCat":
                            expenseCat=entityTemp.getFieldValue();
                            // Both the category and type cases rebuild the joined "category/type"
                            // text, so the result is the same in either order.
                            ttvCostType.setText(StringUtil.addStr(expenseCat,expenseType,"/"));
                            break;
                        case "ExpenseCode":
                            setViewShow(entityTemp, ttvCostType);
                            setViewHintAndTitle(entityTemp, ttvCostType);
                            ttvCostType.setReserve1(entityTemp.getFieldValue());
                            break;
                        case "ExpenseType":
                            expenseType=entityTemp.getFieldValue();
                            ttvCostType.setText(StringUtil.addStr(expenseCat,expenseType,"/"));
                            break;
                        case "HasRelateToInvoice":
                            setViewShow(entityTemp, setHasRelateToInvoice);
                            setViewHintAndTitle(entityTemp, setHasRelateToInvoice);
                            setHasRelateToInvoice.setTitle(entityTemp.getDescription());
                            // A blank value defaults the choice to 1; otherwise the value is
                            // parsed as an integer id.
                            if(StringUtil.isBlank(entityTemp.getFieldValue()))
                                setHasRelateToInvoice.setCheckId(1);
                            else setHasRelateToInvoice.setCheckId(Integer.parseInt(entityTemp.getFieldValue()));

                            break;
                        case "HasInvoice":
                            setViewShow(entityTemp, setHasinvoice);
                            setViewHintAndTitle(entityTemp, setHasinvoice);
                            setHasinvoice.setTitle(entityTemp.getDescription());
                            if(StringUtil.isBlank(entityTemp.getFieldValue()))
                                setHasinvoice.setCheckId(1);
                            else setHasinvoice.setCheckId(Integer.parseInt(entityTemp.getFieldValue()));
                            break;
                        case "NoInvReason":
                            setHasinvoice.setTvReason(entityTemp.getFieldValue());
                            break;
                        // Only the title is set here, and the text becomes yes only for "1".
                        case "IsDeptBearExps":
                            setViewShow(entityTemp, ttvIsDeptBearExps);
                            ttvIsDeptBearExps.setTitle(entityTemp.getDescription());
                            if ("1".equals(entityTemp.getFieldValue()))
                                ttvIsDeptBearExps.setText(getString(R.string.yes));
                            else ttvIsDeptBearExps.setText(getString(R.string.no));
                            break;
                        case "Remark":
                            setViewShow(entityTemp, ttvRemark);
                            setViewHintAndTitle(entityTemp, ttvRemark);
                            // Multi-line display is turned on so long remarks wrap.
                            ttvRemark.getTv_type2().setSingleLine(false);
                            break;
                        case "Beneficiary":
                            setViewShow(entityTemp, ttvBeneficiary);
                            setViewHintAndTitle(entityTemp, ttvBeneficiary);
                            break;
                        case "VmsCode":
                            setViewShow(entityTemp, ttvVmsCode);
                            setViewHintAndTitle(entityTemp, ttvVmsCode);
                            ttvVmsCode.setText(entityTemp.getFieldValue());
                            break;
                        case "DepositBank":
                            setViewShow(entityTemp, ttvClearingBank);
                            setViewHintAndTitle(entityTemp, ttvClearingBank);
                            // The clearing bank name goes into bankInfoEntity so it is posted even
                            // if the cashier never opens the picker. The cashier check below also
                            // decides whether ttvBankName can be tapped.
                            bankInfoEntity.setClearingBank(entityTemp.getFieldValue());
                            //如果是出纳显示
                            if (isCashier) {
                                ttvBankName.setOnClickListener(PaymentInfoActivity.this);
                            } else {
                                ttvBankName.setNodrawRight();
                            }
                            break;
                        case "BankNo":
                            bankInfoEntity.setClearingBankNo(entityTemp.getFieldValue());
                            break;
                        case "BankCode":
                            bankInfoEntity.setClearingBankCode(entityTemp.getFieldValue());
                            break;
                        case "BankCity":
                            setViewShow(entityTemp, ttvProvince);
                            setViewHintAndTitle(entityTemp, ttvProvince);
                            bankInfoEntity.setCityName(entityTemp.getFieldValue());
                            // Province and city can arrive in either order, and both cases rebuild
                            // the "province/city" text from bankInfoEntity.
                            ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                            break;
                        case "BankProvinceCode":
                            bankInfoEntity.setProvinceCode(entityTemp.getFieldValue());
                            break;
                        case "BankProvince":
                            bankInfoEntity.setProvinceName(entityTemp.getFieldValue());
                            ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                            break;
                        case "BankCityCode":
                            bankInfoEntity.setCityCode(entityTemp.getFieldValue());
                            break;
                        case "BankOutlets":
                            setViewShow(entityTemp, ttvBankName);
                            setViewHintAndTitle(entityTemp, ttvBankName);
                            bankInfoEntity.setBankName(entityTemp.getFieldValue());
                            break;
                        case "CNAPS":
                            bankInfoEntity.setBankNo(entityTemp.getFieldValue());
                            break;
                        case "BankAccount":
                            //如果是出纳显示
                            if (isCashier) {
                                // The cashier gets the editable account view, anyone else the
                                // read-only one. Both show the value through
                                // StringUtil.bankAccountStr.
                                setViewShow(entityTemp, tetBankAccount);
                                setViewHintAndTitle(entityTemp, tetBankAccount);
                                tetBankAccount.setText(StringUtil.bankAccountStr(entityTemp.getFieldValue()));
                            } else {
                                setViewShow(entityTemp, ttvBankaccount);
                                setViewHintAndTitle(entityTemp, ttvBankaccount);
                                ttvBankaccount.setText(StringUtil.bankAccountStr(entityTemp.getFieldValue()));
                            }
                            break;
                        case "BankHeadOffice":
                            setViewShow(entityTemp, ttvBankHeadOffice);
                            setViewHintAndTitle(entityTemp, ttvBankHeadOffice);
                            break;
                        case "IbanClientName":
                            setViewShow(entityTemp, ttvForeignClient);
                            setViewHintAndTitle(entityTemp, ttvForeignClient);
                            break;
                        case "IbanClientAddr":
                            setViewShow(entityTemp, ttvForeignClientAddr);
                            setViewHintAndTitle(entityTemp, ttvForeignClientAddr);
                            break;
                        case "IbanName":
                            setViewShow(entityTemp, ttvForeignBankName);
                            setViewHintAndTitle(entityTemp, ttvForeignBankName);
                            break;
                        case "IbanAccount":
                            setViewShow(entityTemp, ttvForeignBankAccount);
                            setViewHintAndTitle(entityTemp, ttvForeignBankAccount);
                            ttvForeignBankAccount.setText(StringUtil.bankAccountStr(entityTemp.getFieldValue()));
                            break;
                        case "IbanAddr":
                            setViewShow(entityTemp, ttvForeignBankAddr);
                            setViewHintAndTitle(entityTemp, ttvForeignBankAddr);
                            break;
                        case "IbanSwiftCode":
                            setViewShow(entityTemp, ttvForeignBankCode);
                            setViewHintAndTitle(entityTemp, ttvForeignBankCode);
                            break;
                        case "IbanNo":
                            setViewShow(entityTemp, ttvForeignIBanNo);
                            setViewHintAndTitle(entityTemp, ttvForeignIBanNo);
                            break;
                        case "IbanADDRESS":
                            setViewShow(entityTemp, ttvForeignIBanAddress);
                            setViewHintAndTitle(entityTemp, ttvForeignIBanAddress);
                            break;
                        case "BnfId":
                            setViewShow(entityTemp, ttvBnf);
                            setViewHintAndTitle(entityTemp, ttvBnf);
                            ttvBnf.setReserve1(entityTemp.getFieldValue());
                            break;
                        case "BnfName":
                            ttvBnf.setText(entityTemp.getFieldValue());
                            break;
                        case "ProjId":
                            setViewShow(entityTemp, ttvProj);
                            setViewHintAndTitle(entityTemp, ttvProj);
                            break;
                        case "ProjName":
                            ttvProj.setText(entityTemp.getFieldValue());
                            break;
                        case "ProjectActivityLv1":
                            projectActivityLv1=StringUtil.getInt(entityTemp.getFieldValue());
                            break;
                        case "ProjectActivityLv1Name":
                            setViewShow(entityTemp, ttvProjActivity);
                            setViewHintAndTitle(entityTemp, ttvProjActivity);
                            projectActivityLv1Name=entityTemp.getFieldValue();
                            break;
                        case "ProjectActivityLv2":
                            projectActivityLv2=StringUtil.getInt(entityTemp.getFieldValue());
                            break;
                        case "ProjectActivityLv2Name":
                            projectActivityLv2Name=entityTemp.getFieldValue();
                            // Builds "lv1/lv2" from the stored names, so ProjectActivityLv1Name
                            // must come before this field to appear.
                            ttvProjActivity.setText(StringUtil.addStr(projectActivityLv1Name,projectActivityLv2Name,"/"));
                            break;
                        case "Attachments":
                            ppfvView.setData(entityTemp);
                            break;
                        case "Files":
                            ppfvView1.setData(entityTemp);
                            break;
                        case "Reserved1":
                            // Only Reserved1 makes the reserved block visible; Reserved2 to
                            // Reserved10 just add entries to it.
                            reserved.setVisibility(View.VISIBLE);
                            reserved.addEntry(entityTemp);
                            break;
                        case "Reserved2":
                            reserved.addEntry(entityTemp);
                            break;
                        case "Reserved3":
                            reserved.addEntry(entityTemp);
                            break;
                        case "Reserved4":
                            reserved.addEntry(entityTemp);
                            break;
                        case "Reserved5":
                            reserved.addEntry(entityTemp);
                            break;
                        case "Reserved6":
                            reserved.addEntry(entityTemp);
                            break;
                        case "Reserved7":
                            reserved.addEntry(entityTemp);
                            break;
                        case "Reserved8":
                            reserved.addEntry(entityTemp);
                            break;
                        case "Reserved9":
                            reserved.addEntry(entityTemp);
                            break;
                        case "Reserved10":
                            reserved.addEntry(entityTemp);
                            break;
                        case "ApprovalMode":
                            // The approver header is configurable only in type 2; in other types
                            // this field is ignored.
                            if (type == 2) {
                                if (entityTemp.getIsShow() == 1) {
                                    approver.setVisibility(View.VISIBLE);
                                } else {
                                    approver.setVisibility(View.GONE);
                                }
                            }
                            break;
                        case "CcUsersId":
                            ttvCc.setReserve1(entityTemp.getFieldValue());
                            break;
                        case "ShareDeptIds":
                            shareDeptIds = entityTemp.getFieldValue();
                            break;
                        case "CcUsersName":
                            setViewShow(entityTemp, ttvCc);
                            ttvCc.setTitle(entityTemp.getDescription());
                            ttvCc.setText(entityTemp.getFieldValue());
                            break;
                        case "IsReceiptOfInv":
                            setViewShow(entityTemp, ttvIsRece);
                            setViewHintAndTitle(entityTemp, ttvIsRece);
                            // A blank value or "1" reads as received; any other non-blank value
                            // reads as not received.
                            if (!StringUtil.isBlank(entityTemp.getFieldValue()) &&!entityTemp.getFieldValue().equals("1"))
                                ttvIsRece.setText(getString(R.string.weishoudao));
                            else ttvIsRece.setText(getString(R.string.shoudao));
                            break;
                        case "RelationFormInfo":
                            setViewShow(entityTemp, tlvRelationForm);
                            tlvRelationForm.setTitle(entityTemp.getDescription());
                            tlvRelationForm.setText(entityTemp.getFieldValue());
                            break;
                        case "RelationFormTaskIds":
                            tlvRelationForm.setReserve1(entityTemp.getFieldValue());
                            break;
                        case "RelationFormFlowCodes":
                            // The related task ids and flow codes are kept in separate reserve
                            // slots, index-matched by whatever reads them.
                            tlvRelationForm.setReserve2(entityTemp.getFieldValue());
                            break;

                    }
                }
            }
        }
    }

    //设置配置view显示隐藏
    private void setViewShow(ViewInfoEntity entityTemp, View view) {
        // Null arguments are ignored. isShow 0 hides the view and 1 shows it; any other value
        // leaves the layout's visibility unchanged.
        if (entityTemp == null || view == null)
            return;
        switch (entityTemp.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    //设置配置view提示语
    private void setViewHintAndTitle(ViewInfoEntity entityTemp, View view) {
        // Overwrites the title and text only when the field gives a non-blank value, so layout
        // defaults survive blank fields. Views of any other type are left alone, which is why
        // SelectEditText callers set their title themselves.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entityTemp.getDescription()))
                ((TitleTextView) view).setTitle(entityTemp.getDescription());
            if (!StringUtil.isBlank(entityTemp.getFieldValue()))
                ((TitleTextView) view).setText(entityTemp.getFieldValue());
        } else if (view instanceof TitleListView) {
            if (!StringUtil.isBlank(entityTemp.getDescription()))
                ((TitleListView) view).setTitle(entityTemp.getDescription());
            if (!StringUtil.isBlank(entityTemp.getFieldValue()))
                ((TitleListView) view).setText(entityTemp.getFieldValue());
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(entityTemp.getDescription()))
                ((TitleEditText) view).setTitle(entityTemp.getDescription());
            if (!StringUtil.isBlank(entityTemp.getFieldValue()))
                ((TitleEditText) view).setText(entityTemp.getFieldValue());
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entityTemp.getDescription()))
                ((VoiceEditText) view).setTitle(entityTemp.getDescription());
            if (!StringUtil.isBlank(entityTemp.getFieldValue()))
                ((VoiceEditText) view).setText(entityTemp.getFieldValue());
        }

    }

    public void canrecall() {
        // Asks whether the form can still be recalled, sending mode 1 for type 1 and mode 2
        // otherwise. Its callback always continues with getFormData.
        NetAPI.canRecall(flowCode, taskID, type==1?1:2, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {

                // Only the exact reply "true" allows recall.
                boolean canRecall = json.equals("true");
                // Callers only reach this for types 1 and 4. The check keeps the button hidden for
                // any other type, and a "false" reply leaves it at its current visibility.
                if (type==1||type==4) {
                    if (canRecall)
                        withdraw.setVisibility(View.VISIBLE);
                }

                // The form is loaded after the recall check, also when it fails, where the message
                // is shown first.
                getFormData();

            }

            @Override
            public void onErro(String erromsg, Exception e) {
                // The progress is dismissed here because complite does nothing. On success it
                // stays up until getFormData's own callback dismisses it.
                dissmisProgress();
                TostUtil.show(erromsg);
                getFormData();
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    //判断是否展示发票类型及税额
    public void showTax() {
        // Decides whether the invoice type and tax rows appear for the chosen cost type code. It
        // reads values initViewShow stored: the code in ttvCostType, the invoice value in num, and
        // the isShow flags in each row's reserve1.
        String expenseCode = ttvCostType.getReserve1();
        if (expenseCodetities != null && expenseCodetities.size() > 0&&!StringUtil.isBlank(expenseCode)) {
            for (ExpenseTypeEntity typeEntity : expenseCodetities) {
                // The first matching expense code decides and returns. Each non-matching entry
                // checked before it hides all four rows, so if nothing matches they all end
                // hidden.
                if (typeEntity.getExpenseCode().equals(expenseCode)) {
                    // Invoice value 0 shows the invoice row only if it is configured visible, and
                    // clears and hides the tax rows.
                    if(ttvInvoiceType.getNum()==0){
                        if(ttvInvoiceType.getReserve1()!=null&&ttvInvoiceType.getReserve1().equals("1"))
                            ttvInvoiceType.setVisibility(View.VISIBLE);;
                        ttvShuilv.setText("");
                        ttvShuie.setText("");
                        ttvShuilv.setVisibility(View.GONE);
                        ttvShuie.setVisibility(View.GONE);
                        ttvNoshuie.setVisibility(View.GONE);
                    }else{
                        // A nonzero invoice value shows each row whose stored isShow is "1". A
                        // blank invoice text defaults to the zengzhishuizhuanpiao string.
                        if(ttvInvoiceType.getReserve1()!=null&&ttvInvoiceType.getReserve1().equals("1")){
                            ttvInvoiceType.setVisibility(View.VISIBLE);
                            if(StringUtil.isBlank(ttvInvoiceType.getText()))
                                ttvInvoiceType.setText(getString(R.string.zengzhishuizhuanpiao));
                        }
                        if(ttvShuilv.getReserve1()!=null&&ttvShuilv.getReserve1().equals("1"))
                            ttvShuilv.setVisibility(View.VISIBLE);
                        if(ttvShuie.getReserve1()!=null&&ttvShuie.getReserve1().equals("1"))
                            ttvShuie.setVisibility(View.VISIBLE);
                        if(ttvNoshuie.getReserve1()!=null&&ttvNoshuie.getReserve1().equals("1"))
                            ttvNoshuie.setVisibility(View.VISIBLE);
                    }

                    return;
                }

                // Runs for each entry whose code does not match.
                ttvInvoiceType.setVisibility(View.GONE);
                ttvShuilv.setVisibility(View.GONE);
                ttvShuie.setVisibility(View.GONE);
                ttvNoshuie.setVisibility(View.GONE);
            }
        } else {
            // With no expense codes or no cost type, only the rate text is cleared and all four
            // rows are hidden.
            ttvShuilv.setText("");
            ttvInvoiceType.setVisibility(View.GONE);
            ttvShuilv.setVisibility(View.GONE);
            ttvShuie.setVisibility(View.GONE);
            ttvNoshuie.setVisibility(View.GONE);
        }
    }

    public FormDataEntity getDateFormLocal() {
        // Wraps the main table entry built by getFromMainDate. pay and the agree screen both post
        // the result as JSON.
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFromMainDate());
        return formDataEntity;
    }

    public FormMainDateEntity getFromMainDate() {
        // Builds parallel key and value lists for the Sa_PaymentApp table. Every key must be added
        // together with its value so the indexes stay aligned.
        FormMainDateEntity mainDateEntity = new FormMainDateEntity();
        mainDateEntity.setTableName("Sa_PaymentApp");
        //填写用户
        List<String> keyList = new ArrayList<>();
        keyList.add("FirstHandlerUserId");
        keyList.add("FirstHandlerUserName");

        // Raw list, because values are strings or null.
        List valueList = new ArrayList<>();
        for (String key : keyList) {
            Object o = getValuesFromKey(key);
            // The first handler values are converted to strings, with null kept as null, so an
            // unchosen approver is posted as null.
            valueList.add(o == null ? null : o + "");
        }
        keyList.add("IsReceiptOfInv");
        // Only the not-received text maps to "0"; any other text, including the received label,
        // maps to "1".
        valueList.add(ttvIsRece.getText().equals(getString(R.string.weishoudao)) ? "0" : "1");
        keyList.add("ShareDeptIds");
        valueList.add(shareDeptIds);
        // Bank fields are posted only for the cashier, taken from the editable account view, the
        // clearing bank row and bankInfoEntity.
        if (isCashier) {
            keyList.add("BankAccount");
            valueList.add(tetBankAccount.getText());
            keyList.add("DepositBank");
            valueList.add(ttvClearingBank.getText());
            keyList.add("BankNo");
            valueList.add(bankInfoEntity.getClearingBankNo());
            keyList.add("BankCode");
            valueList.add(bankInfoEntity.getClearingBankCode());
            keyList.add("CNAPS");
            valueList.add(bankInfoEntity.getBankNo());
            keyList.add("BankOutlets");
            valueList.add(bankInfoEntity.getBankName());
            keyList.add("BankProvinceCode");
            valueList.add(bankInfoEntity.getProvinceCode());
            keyList.add("BankProvince");
            valueList.add(bankInfoEntity.getProvinceName());
            keyList.add("BankCityCode");
            valueList.add(bankInfoEntity.getCityCode());
            keyList.add("BankCity");
            valueList.add(bankInfoEntity.getCityName());
        }

        // The two lists go out as separate arrays, so the order built above is what the server
        // pairs by.
        mainDateEntity.setFieldNames(keyList);
        mainDateEntity.setFieldValues(valueList);


        return mainDateEntity;
    }

    //从本地获取对应的key值
    private Object getValuesFromKey(String key) {
        // Returns the first handler id or name from saveHelpEntity; any other key, or a blank key,
        // returns null.
        if (!StringUtil.getInstance().isNullStr(key))
            switch (key) {
                case "FirstHandlerUserId":
                    return saveHelpEntity.getFirstHandlerUserId();
                case "FirstHandlerUserName":
                    return saveHelpEntity.getFirstHandlerUserName();
            }
        return null;
    }

}

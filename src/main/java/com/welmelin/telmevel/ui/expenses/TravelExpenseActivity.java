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

public class TravelExpenseActivity extends BaseActivity {

    private TextView mAddExpense;
    private TextView mSelectAll;
    TextView tvImportExpense;
    private TitleTextView mProject;
    private VoiceEditText mReason;
    private Button save;
    private Button commit;
    Button direct;
    private VoiceEditText mVioceEt;

    private TravelExpenseRecordsAdapter adapter;
    private ListView mListView;

    private RelativeLayout rl_main;

    private List<ExpenseRecordEntity> erEntities;
    /**
     * The record last opened for editing.
     */
    private ExpenseRecordEntity item_choose;//选中项的item

    /**
     * The subset of erEntities that is currently checked; it holds the same object references.
     */
    private List<ExpenseRecordEntity> chooseEntities;

    private TitleTextView mBorrowAmount;
    private TitleTextView mAmountInfo;
    private TitleTextView mRealAmount;
    private TitleEditText mDocNum;
    private TitleTextView mOriginalActualAmount;
    //金额基本信息
    private LinearLayout mLLAmount;

    private ResevedMainView mReserved;
    private ProcListView procList;
    private ApproverView mapprover;

    private int pageType;
    private int procId;
    private int taskId = 0;
    private int formType = 0;
    private String flowGuid;

    private int isSameShareAMT;


    /**
     * Static, so the value is shared by every instance of this activity and kept across them.
     */
    public static String budgetInfo;

    private String expirationTime;
    private String deadlineDateTime;
    private String overlimit;
    private int travelTimeParams;//出差天数
    private int isConsistentAmount;


    private boolean approvalShow = false;
    private SaveHelperEntity saveHelperEntity = new SaveHelperEntity();
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();

    /**
     * The flow code for this form type.
     */
    private static String flowCode = "F0002";

    private OperatorUserEntity operatorUser;

    /**
     * 是否是重新编辑的标识
     */
    private int travelStatus = 0;
    private int isLimitExpirationTime;//是否限制报销天数
    private int isTravelEdit;//是否重新编辑


    private List<BranchOfficeEntity> brachlist = new ArrayList<>();

    TitleTextView ttvInvTotalAmount;
    TitleTextView ttvInvLoanAmount;
    TitleTextView ttvInvActualAmount;
    ClaimPolicyView cpvTop;
    ClaimPolicyView cpvBottom;
    CostShareView csvDetails;
    DetailsMainView dmvDetails;
    PhotoPickerAndFileView ppfvView;
    LinearLayout leaveChooseTime;
    FormUserInfoView fuivData;
    TitleEditText tetBankAccount;
    TitleEditTextAmount tetNoinvoiceAmount;
    VoiceEditText tetOverReason;
    TitleListView tlvAdvanceForm;
    TitleListView tlvCar;
    TitleListView tlvStaffOut;
    TitleListView tlvTravelForm;
    TitleTextView ttvBankName;
    TitleTextView ttvBnf;
    TitleTextView ttvCapAmount;
    TitleTextView ttvCc;
    TitleTextView ttvClass;
    TitleTextView ttvClearingBank;
    TitleTextView ttvClient;
    TitleTextView ttvCorpPayAmount;
    TitleTextView ttvCurrency;
    TitleTextView ttvEndTime;
    TitleTextView ttvEsamount;
    TitleEditText ttvExchangeRate;
    TitleEditText ttvExchangeRateAmount;
    TitleTextView ttvFinancialSource;
    TitleTextView ttvFormcity;
    TitleTextView ttvIsDeptBearExps;
    TitleTextView ttvMainPayee;
    TitleTextView ttvPersonAmount;
    TitleTextView ttvProvince;
    TitleTextView ttvRelevantDept;
    TitleTextView ttvRoutingNumber;
    TitleTextView ttvStartTime;
    TitleTextView ttvSupplier;
    TitleTextView ttvSwiftCode;
    TitleTextView ttvTocity;
    TitleTextView ttvTotalAmount;
    TitleTextView ttvTravelpeople;
    TitleTextView ttvTypeclass;
    boolean isResume = true;
    private FormRuleEntity formRuleEntity;
    /**
     * These are the form field keys this screen works with; the order and spelling must match the
     * keys the form data uses.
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
    private ViewControllerEAAEntity formFields;
    /**
     * Default branch office id.
     */
    private int branchId;//用于存放默认的分公司id
    private int directType;

    private BudGetSettingEntity budGetSettingEntity;

    private ClientEntity.ClientMain item_client;
    private String projbuddata;
    private String projbudinfo;

    private ArrayList<TravelFormsEntity> travelFormList;
    private ArrayList<AdvanceFormsEntity> advanceFormList;
    private ProjsEntity item_projs;
    private int isHasShowAllProject;
    private boolean isNeedAdvance;
    private int isOverBud = 0;
    /**
     * Whether the form has an advance field.
     */
    private boolean hasAdvance = false;//是否有预支字段

    private String lastAmount;
    private List<ViewInfoEntity> mainFld;
    private List<OverduePeriodEntity> overduePeriodOfList;
    private List<PaymentTypeEntity> paymentTyps;
    private String reversalType;
    private List<View> viewList = new ArrayList<>();
    private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity();
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();
    private String shareProjIds = "";
    private String shareProjMgrIds = "";
    private String shareDeptIds = "";
    private String expenseCodes = "";
    private String expenseTypes = "";
    private String expenseCatCodes = "";
    private String expenseCats = "";
    private String costShareApproval1 = "";
    private String costShareApproval2 = "";
    private String costShareApproval3 = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Extras are read before super.onCreate so that pageType, taskId, procId and flowGuid are
        // set before BaseActivity.onCreate runs. initView reads pageType if it is called from
        // there. A missing bundle leaves pageType at 0, not the default of 11.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Defaults to 11 when the key is absent. 33 and 44 hide the save button in initView.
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
        setContentViewMy(R.layout.activity_travelexpenses);

        rl_main = (RelativeLayout) findViewById(R.id.rl_main);

        mListView = (ListView) findViewById(R.id.lv_costlist);

        mAmountInfo = (TitleTextView) findViewById(R.id.ttv_expense_info);
        setDrawRight(true);
        mReason = (VoiceEditText) findViewById(R.id.tet_expenses_reason);
        // For this company the reason is capped at 15 characters.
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

        InputFilter[] filters = {new EditInputFilter(9999.99999, 5)};
        ttvExchangeRate.getContent().setFilters(filters);
        InputFilter[] filters1 = {new EditInputFilter(999.99, 2)};
        ttvExchangeRateAmount.getContent().setFilters(filters1);
        // For this company both exchange-rate fields are set to enabled through
        // setContentEnable("1").
        if (CompanyUtil.KeXing()) {
            ttvExchangeRate.setContentEnable("1");
            ttvExchangeRateAmount.setContentEnable("1");
        }
        // Page type 33 has no save button, and the process list is loaded at once.
        if (pageType == 33) {
            save.setVisibility(View.GONE);
            getProcList();
        }
        if (pageType == 44) {
            save.setVisibility(View.GONE);
        }
    }

    /**
     * All three action buttons are switched together so that none can be pressed while the others
     * are disabled.
     */
    private void setCommitAbled() {
        save.setEnabled(true);
        commit.setEnabled(true);
        direct.setEnabled(true);
    }

    private void setCommitUnabled() {
        save.setEnabled(false);
        commit.setEnabled(false);
        direct.setEnabled(false);
    }


    private int isDataIntegrity;
    private List<ViewInfoEntity> costShareList;


    @Override
    public void initData() {
        item_client = new ClientEntity.ClientMain();
        travelFormList = new ArrayList<>();
        advanceFormList = new ArrayList<>();
        erEntities = new ArrayList<>();
        costShareList=new ArrayList<>();
        chooseEntities = new ArrayList<>();
        item_projs = new ProjsEntity();
        // The adapter is built on erEntities itself, so later changes to that list show after
        // notifyDataSetChanged.
        adapter = new TravelExpenseRecordsAdapter(this, erEntities);
        mListView.setAdapter(adapter);
    }

    List<CurrencyInfoEntity> currencyList;

    @Override
    public void initListener() {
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
                // Runs on every edit, so a partially typed rate recomputes the converted amount
                // each time.
                if (!StringUtil.isZero(s.toString()) && !CompanyUtil.KeXing1()) {
                    // A non-zero rate divides the person amount by it, rounded to 2 decimals: 100
                    // at rate 6.5 gives 15.38. This branch is skipped when KeXing1() holds.
                    String ss = BigDecimalUtil.divide(ttvPersonAmount.getText(), s.toString(), 2);
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney(ss));
                } else {
                    // Reached on a zero rate or when KeXing1() holds; the amount is then the
                    // person amount times the rate, so a zero rate yields zero rather than a
                    // division by zero.
                    String v = BigDecimalUtil.multiply(ttvPersonAmount.getText(), s.toString());
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney(v));
                }
            }
        });
        mVioceEt.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Request codes 16, 18 and 17 tell apart the speech results for the remark, the
                // reason and the over-budget reason.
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

        adapter.setOnCheckListener(new TravelExpenseRecordsAdapter.OnCheckListener() {
            @Override
            public void onCheckList(int position, ImageView sender, ExpenseRecordEntity item, boolean isChecked) {
                // isChecked is the row's state before this tap, so true means the row is being
                // unchecked. chooseEntities and the row's checked flag must change together, or
                // setAmount works from a mismatched selection.
                if (isChecked) {
                    chooseEntities.remove(item);
                    erEntities.get(position).setChecked(false);
                    adapter.notifyDataSetChanged();
                    mSelectAll.setSelected(false);
                } else {
                    erEntities.get(position).setChecked(true);
                    adapter.notifyDataSetChanged();
                    chooseEntities.add(item);
                    // Select-all lights up only when every row is chosen. Comparing sizes assumes
                    // an item is never added to chooseEntities twice.
                    if (chooseEntities.size() == erEntities.size()) {
                        mSelectAll.setSelected(true);
                    }
                }

                // Totals are recomputed after every toggle so the amount fields follow the current
                // selection.
                setAmount();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                ExpenseRecordEntity item = adapter.getItem(position);
                // The tapped record is kept in item_choose so that the result of request 11 can be
                // matched to it.
                item_choose = item;
                Bundle bundle = new Bundle();
                bundle.putInt("ACTION", 2);
                bundle.putInt("COSTTYPE", 1);
                bundle.putInt("FROMTYPE", 11);
                bundle.putInt("ID", item.getId());
                bundle.putString("USERID", fuivData.getRequestorUserId());
                bundle.putString("USER", fuivData.getApplicationName());
                // The cost center id is passed only when isHasShowAllProject is 1; otherwise 0 is
                // sent.
                bundle.putInt("COSTCENTERID", isHasShowAllProject == 1 ? fuivData.getCostCenterId() : 0);
                // TASKID is passed as a string here, while onCreate reads it as an int.
                bundle.putString("TASKID", taskId + "");

                startActivityForResult(NewExpenseActivity.class, bundle, 11);

            }
        });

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

                        // The entity is taken out of the selection before it leaves erEntities;
                        // after erEntities.remove(position) this index would point at another row.
                        if (erEntities.get(position).isChecked()) {
                            chooseEntities.remove(erEntities.get(position));
                        }
                        erEntities.remove(position);
                        adapter.notifyDataSetChanged();
                        // The list height is recalculated after removal, because the ListView's
                        // height is set from its rows.
                        ListViewHeightUtils.setListViewHeight(mListView);
                        // Totals are recalculated without the deleted row.
                        setAmount();
                    }
                }).show();
                // Returning true consumes the long click, so the item-click handler does not also
                // open the record.
                return true;
            }
        });

        mapprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                OperatorUserEntity item = new OperatorUserEntity();
                item.setRequestor(saveHelp.getFirstHandlerUserName());
                // The id is parsed only when present; a non-numeric stored id would throw
                // NumberFormatException.
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())) {
                    item.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", item);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 2);
                bundle.putInt("KEY_TITLE", 1);
                // Request code 5 carries the chosen first handler back.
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

        // 领用人银行账号
        dmvDetails.setOnItemClickListener(new DetailsMainView.OnItemClickListener() {
            @Override
            public void setViewOnClick(TitleTextView sender, String columnName, int index) {
                // Only the "Payee" column opens the bank chooser; taps on other columns are
                // ignored.
                if (columnName.equals("Payee")) {
                    // The tapped field is kept so the bank account chosen under request 24 can be
                    // written back into it.
                    ttvPayee = sender;
                    UserBankChooseActivity.launchForResult(TravelExpenseActivity.this,
                            sender.getText(), 24);
                }
            }
        });
    }

    private TitleTextView ttvPayee;

}

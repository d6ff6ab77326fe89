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

public class DailyExpenseActivity extends BaseActivity {


    TextView tvImportExpense;
    private TitleTextView ttvPayee;
    TitleListView tlvFeeform, tlvRelationForm, tlvEntertain, tlvVehicle, tlvCar, tlvStaffOut, tlvPurchase, tlvSpecialRequirement, tlvEmployeeTraining;
    TitleTextView ttvTypeclass, ttvCc, ttvBnf, ttvProvince, ttvCurrency, ttvClient, ttvSupplier, ttvIsDeptBearExps, ttvMainPayee,
            ttvBankName, ttvClearingBank, ttvSwiftCode, ttvRoutingNumber;
    TitleEditText tetSupplierBankName, tetBankAccount, tetSupplierBankAccount;
    List<CurrencyInfoEntity> currencyList;
    TitleTextView ttvInvTotalAmount, ttvInvActualAmount, ttvInvLoanAmount, ttvCapAmount;
    TitleTextView ttvEsamount;
    TitleEditTextAmount tetNoinvoiceAmount;//不含发票金额

    TitleEditText ttvExchangeRate, ttvExchangeRateAmount;
    CostShareView csvDetails;
    PhotoPickerAndFileView ppfvView;
    FormUserInfoView fuivData;
    ClaimPolicyView cpvTop, cpvBottom;
    DetailsMainView dmvDetails;
    private ViewControllerEAAEntity formFields; //控件
    private FormRuleEntity formRuleEntity;//规则
    private OperatorUserEntity operatorUser;//启动流程公共类
    private List<OverduePeriodEntity> overduePeriodOfList;//逾期期间列表
    private List<ViewInfoEntity> mainFld; //IPolicy 控件
    private ApproverView mapprover;
    private ResevedMainView mReserved;
    private VoiceEditText mVioceEt, mReason;
    VoiceEditText vetOverreason; // 超标原因
    private TextView mSelectAll, mAddExpense;
    private List<PaymentTypeEntity> paymentTyps;
    private RelativeLayout rl_main;
    private ProcListView procList;
    private LinearLayout mLLAmount;
    private TitleTextView mAmount, mAmountInfo, mOriginalActualAmount, mBorrowAmount, mRealAmount, mProject;
    private ListView mListView;
    Button direct;
    private Button save, commit;
    private TitleEditText mDocNum;
    private TitleListView mLoanForm;
    private List<ExpenseRecordEntity> erEntities;
    private TravelExpenseRecordsAdapter adapter;
    private ClientEntity.ClientMain item_client;
    private List<TravelFormsEntity> tfEntities;
    private TravelFormsEntity item_tfForm;
    boolean isResume = true;
    private List<ProjsEntity> pjsEntities;
    private ProjsEntity item_projs;
    private ExpenseRecordEntity item_choose;

    private String lastAmount;
    public static String budgetInfo;
    private BudGetSettingEntity budGetSettingEntity;
    private String expirationTime, deadlineDateTime;
    private String projbudinfo;
    private String projbuddata;
    private String overlimit;
    private int isDataIntegrity;
    private int isSameShareAMT;
    private int isLimitExpirationTime;
    private int isConsistentAmount;
    /*
     * pageType      11 首次申请， 22 被驳回修改， 33 待办查看， 44 申请记录
     * */
    private int pageType;
    private int taskId = 0;  //待办
    private int procId = 0;  //申请记录
    private boolean approvalShow = false;
    private int directType;
    private int isHasShowAllProject;
    private String flowGuid;
    /**
     * This flow code identifies the daily expense claim flow. It is static, so every instance
     * shares it.
     */
    private static String flowCode = "F0003";//日常费用报销
    private boolean isNeedAdvance;//是否预借费用单

    private List<View> viewList = new ArrayList<>();
    private SaveHelperEntity saveHelperEntity = new SaveHelperEntity();
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity(); //索赔类型
    private List<ExpenseRecordEntity> chooseEntities;
    private List<AdvanceFormsEntity> adformentities;
    /**
     * These are the form field keys the screen works with. The order and spelling must match what
     * the form rules expect.
     */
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
    /**
     * isOverBud starts at 0, meaning not over budget.
     */
    private int isOverBud = 0;
    private boolean hasAdvance = false;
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

        // The extras are read before super.onCreate so pageType, taskId, procId and flowGuid are
        // already set when the base class setup runs. initView branches on pageType.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without an extras bundle, pageType stays 0 and matches none of the 11/22/33/44
            // cases. With a bundle but no PAGETYPE key, it defaults to 11 (first application).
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
        // JinShengYang limits the expense reason to 15 characters.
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
        // The exchange rate field accepts up to five decimals.
        InputFilter[] filters = {new EditInputFilter(9999.99999, 5)};
        ttvExchangeRate.getContent().setFilters(filters);
        // The converted amount field accepts up to two decimals.
        InputFilter[] filters1 = {new EditInputFilter(999.99, 2)};
        ttvExchangeRateAmount.getContent().setFilters(filters1);

        // KeXing passes "1" to setContentEnable on both exchange fields.
        if (CompanyUtil.KeXing()) {
            ttvExchangeRate.setContentEnable("1");
            ttvExchangeRateAmount.setContentEnable("1");
        }

        // Viewing a to-do (33) hides saving and loads the approval history.
        if (pageType == 33) {
            save.setVisibility(View.GONE);
            getProcList();
        }
        // An application record (44) also hides saving.
        if (pageType == 44) {

            save.setVisibility(View.GONE);

        }

    }

    /**
     * The three action buttons are always enabled and disabled together.
     */
    private void setCommitAbled() {
        direct.setEnabled(true);
        save.setEnabled(true);
        commit.setEnabled(true);
    }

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
        // The adapter shares the erEntities list, so changes to that list show after
        // notifyDataSetChanged.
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
        mVioceEt.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Request codes 16, 17 and 18 tell the shared speech screen's result apart: 16 is
                // the remark, 17 is the over-standard reason and 18 is the expense reason.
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
                // A zero rate switches to multiplication, which avoids dividing by zero. For
                // example, amount 100 with rate 0 gives 0. The KeXing1 company always multiplies,
                // so 100 at rate 7 gives 700.
                if (StringUtil.isZero(s.toString()) || CompanyUtil.KeXing1()) {//汇率为零或特定公司：按乘法计算
                    String money = BigDecimalUtil.multiply(mAmount.getText(), s.toString());
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney(money));
                } else {//正常处理
                    // Otherwise the amount is divided by the rate and rounded to 2 places. For
                    // example, 100 / 7 gives 14.29.
                    String money = BigDecimalUtil.divide(mAmount.getText(), s.toString(), 2);
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney(money));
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
                    // Select-all lights up only when every row is chosen. It relies on
                    // chooseEntities never holding the same item twice.
                    if (chooseEntities.size() == erEntities.size()) {
                        mSelectAll.setSelected(true);
                    }
                }
                // The totals are recomputed after every toggle, so the amount always matches the
                // current selection.
                setAmount();
            }
        });


        /*查看明细*/
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ExpenseRecordEntity ere = adapter.getItem(position);
                item_choose = ere;
                Bundle bundle = new Bundle();
                bundle.putInt("ACTION", 2);
                bundle.putInt("COSTTYPE", 2);
                bundle.putInt("FROMTYPE", 12);
                bundle.putInt("ID", ere.getId());
                // The cost center is passed only when isHasShowAllProject is 1. Otherwise 0 is
                // sent.
                bundle.putInt("COSTCENTERID", isHasShowAllProject == 1 ? fuivData.getCostCenterId() : 0);
                // TASKID is sent as a string here, unlike the int ID beside it.
                bundle.putString("TASKID", "" + taskId);
                // Request code 11 marks a return from the expense detail screen. item_choose holds
                // the row that was opened.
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
                        // A checked row is dropped from chooseEntities before
                        // erEntities.remove(position) runs. After that the index no longer refers
                        // to this row.
                        if (erEntities.get(position).isChecked()) {
                            chooseEntities.remove(erEntities.get(position));
                        }
                        erEntities.remove(position);
                        adapter.notifyDataSetChanged();
                        // The list height is recalculated so the view shrinks to the new row count
                        // after a deletion.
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
                // The id is parsed only when it is non-empty. A non-numeric id would still throw
                // NumberFormatException.
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())) {
                    operatorUser.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", operatorUser);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 3);
                bundle.putInt("KEY_TITLE", 1);
                // Request code 5 identifies the approver chosen on the officer screen.
                startActivityForResult(OfficerChooseActivity.class, bundle, 5);

            }
        });

        procList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                // The process picture is keyed by taskId, so it only has meaning for a to-do
                // entry.
                startActivity(ProcesspicActivity.class, bundle);
            }
        });

        /*
          点击 付款方式 期初值对应的账户信息
         */
        dmvDetails.setOnItemClickListener(new DetailsMainView.OnItemClickListener() {
            @Override
            public void setViewOnClick(TitleTextView view, String itemMark, int viewLocation) {
                // Only the Payee item opens the bank chooser. The tapped view is kept in ttvPayee
                // so the result for request code 24 can be written back to it.
                if (itemMark.equals("Payee")) {
                    ttvPayee = view;
                    UserBankChooseActivity.launchForResult(DailyExpenseActivity.this, ttvPayee.getText(), 24);
                }
            }
        });

    }

}

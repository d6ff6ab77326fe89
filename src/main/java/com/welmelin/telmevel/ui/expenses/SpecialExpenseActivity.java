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

public class SpecialExpenseActivity extends BaseActivity {

    /**
     * Static, so the value is shared across every instance of this activity and outlives any
     * single screen.
     */
    public static String budgetInfo;
    /**
     * Flow code for this form type; it is static and shared across instances.
     */
    private static String flowCode = "F0010";
    CostShareView csvDetails;
    Button direct;
    DetailsMainView dmvDetails;
    FormUserInfoView fuivData;
    PhotoPickerAndFileView ppfvView;
    TitleTextView ttvBankName, ttvClient, ttvSupplier, ttvCc, ttvClearingBank, ttvEsamount;
    private TitleTextView ttvPayee;
    TitleListView tlvFeeform, tlvEntertain, tlvVehicle, tlvStaffOut, tlvPurchase, tlvSpecialRequirement, tlvEmployeeTraining;
    TextView tvImportExpense;
    private TextView mAddExpense;
    private TextView mSelectAll;

    private Button commit, save;
    private RelativeLayout rl_main;
    private VoiceEditText mReason;
    private VoiceEditText mVioceEt;
    VoiceEditText vetOverreason;
    private TitleTextView mAmount;
    private TitleTextView mAmountInfo;
    private LinearLayout mLLAmount;
    private TitleTextView mBorrowAmount;
    private TitleTextView mRealAmount;
    private TitleListView mLoanForm;
    private TitleTextView mProject;
    private TitleEditText mDocNum;

    TitleTextView ttvBnf, ttvCapAmount, ttvTypeclass, ttvProvince, ttvIsDeptBearExps, ttvMainPayee;
    TitleEditTextAmount tetNoinvoiceAmount;
    TitleEditText tetBankAccount;
    private ListView mListView;
    private ProcListView procList;
    private ResevedMainView mReserved;
    private ApproverView mapprover;

    private boolean approvalShow = false; // 是否需要审批
    private List<ExpenseRecordEntity> chooseEntities; // 选中的
    private List<ExpenseRecordEntity> erEntities; // 临时保存
    private List<ViewInfoEntity> mainFld;
    private DailyExpenseRecordsAdapter adapter;

    private OperatorUserEntity operatorUser;
    boolean isResume = true;
    private ClientEntity.ClientMain item_client; // 客户
    private int pageType;
    private String typeName, flowGuid;
    private ExpenseTypeEntity expence;
    private String expensecode;

    private TravelFormsEntity item_tfForm; // 差旅单
    private List<TravelFormsEntity> tfEntities;
    private TraCostCenterEntity item_tcCenter; // 成本中心
    private List<TraCostCenterEntity> tccEntities;
    private ProjsEntity item_projs; // 项目
    private List<ProjsEntity> pjsEntities;
    private ExpenseRecordEntity item_choose; // 选中的

    // 流程框用
    private int taskId = 0;
    private int procId;

    private String isApprovalAuthority;
    private BudGetSettingEntity budGetSettingEntity;
    private int directType;
    private boolean isNeedAdvance;
    private String lastAmount;

    /**
     * A value that turns the data-integrity check on or off.
     */
    private int isDataIntegrity;// 是否校验数据完整性

    /**
     * A value that controls whether capitalised plus non-capitalised amounts must add up to the
     * total.
     */
    private int isConsistentAmount;// 是否需要资本化金额与非资本化金额之和与总金额一致

    private String projbudinfo;
    private String projbuddata;
    private String overlimit;

    /**
     * Values that control the submission deadline limit.
     */
    private int isLimitExpirationTime; // 是否启用限制定期限提交/
    private String expirationTime; // 限制提交时间
    private String deadlineDateTime; // 可提交时间
    private List<OverduePeriodEntity> overduePeriodOfList;

    private List<View> viewList = new ArrayList<View>();

    private SaveHelperEntity saveHelperEntity = new SaveHelperEntity();

    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    private int isHasShowAllProject;
    private int isSameShareAMT;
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

    private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity();
    /**
     * Over-budget flag; it starts at 0.
     */
    private int isOverBud = 0;
    private List<PaymentTypeEntity> paymentTyps;
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();


    /* 成本 */
    private String shareProjIds = "";// 按项目分摊，格式是“111,222,333”
    private String shareProjMgrIds = "";// 按项目分摊时项目经理id，格式是“111,222,333”
    private String shareDeptIds = "";// 按部门分摊时，格式是“111,222,333”

    private String expenseCodes = "";
    private String expenseTypes = "";
    private String expenseCatCodes = "";
    private String expenseCats = "";// 按二级分类分摊，格式是“111,222,333”

    /**
     * The three costShareApproval strings hold the ids picked in the first, second and third
     * choice rounds, in the same comma-joined form.
     */
    private String costShareApproval1 = "";//1次选择，格式是“111,222,333”
    private String costShareApproval2 = "";//2次选择，格式是“111,222,333”
    private String costShareApproval3 = "";//3次选择，格式是“111,222,333”

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Intent extras are read before super.onCreate because the base activity's onCreate
        // presumably runs initView/initData/initListener, which branch on pageType and expence;
        // reading them afterwards would leave those at defaults during setup.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // pageType defaults to 11 when the extra is absent; 33 hides the save button and loads
            // the process list, 44 only hides the save button.
            pageType = b.getInt("PAGETYPE", 11);
            taskId = b.getInt("TASKID", 0);
            procId = b.getInt("PROCID", 0);
            expence = b.getParcelable("EXPENSE");
            expensecode = b.getString("EXPENSECODE");
            typeName = b.getString("name");
            flowGuid = b.getString("FLOWGUID");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        // Uses the activity's class name relative to the package as its tag.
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
        // csvDetails is used here but is not assigned in this method, so it must be bound before
        // initView runs or this call throws NullPointerException.
        csvDetails.setCostType(3);

        // 33 means the form is being handled as an approval task, so saving is hidden and the
        // approval process list is loaded.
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
        item_client = new ClientEntity.ClientMain();
        erEntities = new ArrayList<ExpenseRecordEntity>();
        chooseEntities = new ArrayList<ExpenseRecordEntity>();

        tfEntities = new ArrayList<>();
        item_tfForm = new TravelFormsEntity();

        tccEntities = new ArrayList<>();
        item_tcCenter = new TraCostCenterEntity();

        pjsEntities = new ArrayList<>();
        item_projs = new ProjsEntity();

        // The adapter shares erEntities by reference, so changes to that list appear after
        // notifyDataSetChanged.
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
        // The applicant is kept fixed on this form.
        fuivData.setmApplicantListener(true);// 设置申请人不变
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


        mVioceEt.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {

            @Override
            public void vioceOnClickListener() {
                // Request codes 0x10, 0x11 and 0x12 tell apart which voice field (remark,
                // over-budget reason, expense reason) receives the recognised text.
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
                if (isSelect) {
                    // isSelect is the row's state before the tap, so true means the user is
                    // unchecking it: remove it from chooseEntities and clear the select-all
                    // marker.
                    chooseEntities.remove(data);
                    erEntities.get(position).setChecked(false);
                    adapter.notifyDataSetChanged();
                    mSelectAll.setSelected(false);
                } else {
                    erEntities.get(position).setChecked(true);
                    adapter.notifyDataSetChanged();
                    chooseEntities.add(data);
                    // Select-all lights up only when every row is chosen; with duplicate entities
                    // in chooseEntities the sizes could match early, so each record must be added
                    // at most once.
                    if (chooseEntities.size() == erEntities.size()) {
                        mSelectAll.setSelected(true);
                    }

                }
                // The amount is recomputed on every toggle so the totals always reflect the
                // current chooseEntities.
                setAmount();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                ExpenseRecordEntity item = adapter.getItem(position);
                item_choose = item;
                Bundle b = new Bundle();
                b.putInt("ACTION", 2);
                b.putInt("COSTTYPE", 3);
                b.putInt("FROMTYPE", 13);
                b.putInt("ID", item.getId());
                // The applicant's cost center is passed only when isHasShowAllProject is 1;
                // otherwise 0 is sent.
                b.putInt("COSTCENTERID", isHasShowAllProject == 1 ? fuivData.getCostCenterId() : 0);
                // TASKID is sent as a string here, although ProcesspicActivity receives it as an
                // int under "ID".
                b.putString("TASKID", taskId + "");
                // Request code 11 identifies the return from editing an existing record (ACTION
                // 2).
                startActivityForResult(NewExpenseActivity.class, b, 11);
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           final int position, long id) {
                new CommonDialog(SpecialExpenseActivity.this, null,
                        getString(R.string.delete_message), getString(R.string.cancel),
                        getString(R.string.sure), new CommonDialog.onDialogBtnClick() {

                    @Override
                    public void onClick() {
                        // A checked row is dropped from chooseEntities before being removed from
                        // erEntities; removing it afterwards would need the entity, which position
                        // no longer points to.
                        if (erEntities.get(position).isChecked()) {
                            // Removal from chooseEntities matches by equals, so it depends on
                            // ExpenseRecordEntity's equality.
                            chooseEntities.remove(erEntities.get(position));
                        }
                        // erEntities.remove(int) removes by index, so position must still match
                        // the row shown when the dialog was opened.
                        erEntities.remove(position);
                        adapter.notifyDataSetChanged();
                        // The list height is recalculated after a delete, likely because the
                        // ListView is sized to its content inside a scrolling parent and would
                        // otherwise keep the old height.
                        ListViewHeightUtils.setListViewHeight(mListView);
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
                item_operator.setRequestor(saveHelp.getFirstHandlerUserName());
                // The first handler's user id is parsed only when it is non-empty; a non-numeric
                // id would throw NumberFormatException here.
                if (!StringUtil.getInstance().isNullStr(
                        saveHelp.getFirstHandlerUserId())) {
                    item_operator.setRequestorUserId(Integer
                            .parseInt(saveHelp.getFirstHandlerUserId()));
                }

                bOfficer.putParcelable("CHOOSE_OFFICER", item_operator);
                bOfficer.putInt("TYPE", 3);
                bOfficer.putInt("OFTENUSER_TYPE", 3);
                bOfficer.putInt("KEY_TITLE", 1);
                // Request code 5 identifies the approver pick.
                startActivityForResult(OfficerChooseActivity.class, bOfficer, 5);

            }
        });

        procList.setFirstItemClick(new ProcListView.FirstItemClick() {

            @Override
            public void isFistItem() {
                Bundle b = new Bundle();
                // The process picture is keyed by taskId.
                b.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, b);

            }
        });
        dmvDetails.setOnItemClickListener(new DetailsMainView.OnItemClickListener() {
            @Override
            public void setViewOnClick(TitleTextView ttvData, String itemData, int position) {
                // Only the "Payee" detail field opens a chooser; the tapped view is kept in
                // ttvPayee so the result for request 24 can be written back into it.
                if (itemData.equals("Payee")) {
                    ttvPayee = ttvData;
                    UserBankChooseActivity.launchForResult(SpecialExpenseActivity.this,
                            ttvData.getText(), 24);
                }
            }
        });
    }


}

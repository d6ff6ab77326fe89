/*
 * Drives an Android screen for filling in and sending a fee application form built from a
 * server-supplied field list. On creation it reads task, process, page-type and flow ids from the
 * intent, then getFormData fetches the form definition; initShowView routes each field to a
 * widget, setting visibility, title, hint and value, and collects required widgets in viewList.
 * Picker dialogs and child screens return choices through onActivityResult, which stores ids in
 * widget reserve values or the item_ fields. Commit and direct-submit run checkText, then
 * laimLimitJudge, whose result either shows a limit dialog or goes on through nextStep and
 * saveImage to save, submit, approve or direct completion. Each of those sends getDateFormLocal as
 * JSON, built from parallel key and value lists in getFormMainDate, while text watchers keep the
 * local-currency amount equal to amount times exchange rate.
 */
package com.welmelin.telmevel.ui.expenses;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.ClaimLimitEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FeeEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormCreateFeeEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.FeeChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.ui.work.MyApplyActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.DateAndTimeView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 费用申请单填写界面
 */
public class FeeActivity extends BaseActivity {


    /* *
     *控件
     **/
    @BindView(R.id.ttv_applicationType)
    TitleTextView ttvApplicationType;
    @BindView(R.id.ttv_feeApp)
    TitleTextView ttvFeeApp;
    @BindView(R.id.ttv_business_mgr)
    TitleTextView ttvBusinessMgr;
    @BindView(R.id.ttv_business_owner)
    TitleTextView ttvBusinessOwner;
    @BindView(R.id.ttv_formScope)
    TitleTextView ttvFormScope;
    @BindView(R.id.ttv_isDeptBearExps)
    TitleTextView ttvIsDeptBearExps;
    @BindView(R.id.ttv_ishasinvoice)
    TitleTextView ttvIshasinvoice;
    @BindView(R.id.ttv_capexAmount)
    TitleTextView ttvCapexAmount;
    @BindView(R.id.ttv_costAmount)
    TitleTextView ttvCostAmount;
    @BindView(R.id.fuiv_data)
    FormUserInfoView fuivData;
    @BindView(R.id.tet_FeeReason)
    VoiceEditText tetFeeReason;
    @BindView(R.id.ttv_expensetype)
    TitleTextView ttvExpensetype;
    @BindView(R.id.tet_feetext)
    TitleEditText tetFeetext;
    @BindView(R.id.ttv_projectName)
    TitleTextView ttvProjectName;
    @BindView(R.id.ttv_client)
    TitleTextView ttvClient;
    @BindView(R.id.ttv_supplier)
    TitleTextView ttvSupplier;
    @BindView(R.id.ttv_amount)
    TitleEditTextAmount ttvAmount;
    @BindView(R.id.ttv_currency)
    TitleTextView ttvCurrency;
    @BindView(R.id.tet_exchange)
    TitleEditText tetExchange;
    @BindView(R.id.ttv_localamount)
    TitleTextView ttvLocalamount;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    @BindView(R.id.travelexpensesRemark)
    VoiceEditText travelexpensesRemark;
    @BindView(R.id.approver)
    ApproverView approver;
    @BindView(R.id.reserved)
    ResevedMainView reserved;
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.ttv_noshuie)
    TitleTextView ttvNoshuie;
    @BindView(R.id.ttv_Shuie)
    TitleEditText ttvShuie;
    @BindView(R.id.proc_list)
    ProcListView procList;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_direct)
    Button btnDirect;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.dmv_costDetails)
    DetailsMainView dmvCostDetails;
    @BindView(R.id.svMain)
    ScrollView svMain;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    /*各种变量*/
    public static final int CHOOSE_APPROVER = 0x01;
    /**
     * taskId, procId, pageType and flowguid come from the launching intent; flowguid is later
     * replaced by the value the form response returns.
     */
    private int taskId;
    private int procId;
    /**
     * Page type 33 hides the save button, loads the process list and can show the direct button;
     * 44 hides save; both route a commit to approveForm instead of submitForm.
     */
    private int pageType;
    private String flowguid;
    /**
     * Set from the form response: 0 hides the direct-submit button, while 2 and 3 choose the
     * amount rule applied by isDirect; any other value lets isDirect pass.
     */
    private int directType;//是否能直接提交的类型

    private FormCreateEntity entity;
    private List<ViewInfoEntity> lists;
    private OperatorUserEntity operatorUser;
    /**
     * Replaced by an empty list when the response has no currencies, so the currency picker and
     * default-currency loop never see null after a load.
     */
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    /**
     * Current client, project and supplier selections; they start as empty objects so their id
     * getters work before anything is chosen, and their ids are passed back to the choose screens
     * as the preselection.
     */
    private ClientEntity.ClientMain item_client;
    private ProjsEntity item_projs;
    private BeneficiaryEntity item_supplier;
    /**
     * Raw EstimatedAmount value from the loaded form, kept for isDirect to compare against the
     * amount the user leaves in the field.
     */
    private String lastAmount;//原始费用金额
    private List<ViewInfoEntity> detailsLists;//明细列表
    /**
     * Saved detail rows from the response, or null when the response has no form data, which
     * selects the setData overload used for the detail view.
     */
    private List<DetailEntity> detaildata;

    /*****
     *其他
     *****/
    private SelectPop pop;
    private SelectPop popDetails;
    /**
     * Chosen expense type; filled first from the loaded field values and later from the type popup
     * or EventBus event, then sent back under ExpenseCode, ExpenseType, ExpenseIcon,
     * ExpenseCatCode and ExpenseCat.
     */
    private String typeName = "";
    private String typeCode = "";
    private String typeIcon;
    private int typeShow = 1;
    private String cat;
    private String catcode;
    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    /**
     * Full type list from initCostType; leftData holds group names in response order and rightData
     * maps each group name to its child types for SelectPop.
     */
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    private ArrayList<String> leftData = new ArrayList<>();
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();
    private SimpleAdapter sim_adapter;
    private ArrayList<Map<String, Object>> data_list;
    /**
     * Carries approver id and name plus requestor account, HR id, company id and last advance
     * amount from the loaded form to the payload built by getValuesFromKey.
     */
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    /**
     * Set to 1 by dealJudge when a limit check of type 0 reports any over-limit section, and sent
     * as the IsOverBud field.
     */
    private int isOverBud = 0;
    private String overlimit;
    private String projbudinfo;
    private String projbuddata;
    /**
     * Static, so the budget text written by dealJudge is shared by every instance of this screen
     * and read back for the BudgetInfo field.
     */
    public static String budgetInfo;
    private TypeHelper typehelper;
    /**
     * The TitleTextView that the last showTypeView call targets, either the main expense type
     * field or a detail row, so the EventBus handler knows where to write.
     */
    private TitleTextView snapView;


    //显示在界面上必填的VIew
    private List<View> viewList = new ArrayList<>();


    @Override
    protected void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID");
            procId = bundle.getInt("PROCID");
            // Falls back to 11 when the bundle lacks PAGETYPE, which takes neither the 33 nor the
            // 44 path.
            pageType = bundle.getInt("PAGETYPE", 11);
            flowguid = bundle.getString("FLOWGUID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_fee);
        // For page type 33 the process list is requested at once, alongside the form load started
        // in initData.
        if (pageType == 33) {
            btnSave.setVisibility(View.GONE);
            getProcList();
        }
        if(pageType == 44){
            btnSave.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

        item_client = new ClientEntity.ClientMain();
        item_projs = new ProjsEntity();
        item_supplier = new BeneficiaryEntity();
        typehelper = new TypeHelper(FeeActivity.this);

        currencies = new ArrayList<>();
        detailsLists = new ArrayList<>();
        detaildata = new ArrayList<>();


        // Input filters go on the inner EditText of the exchange rate and amount fields, with
        // separate limits and decimal places for each.
        InputFilter[] filters = {new EditInputFilter(9999.99999, 5)};            //汇率
        tetExchange.getContent().setFilters(filters);
        InputFilter[] filters1 = {new EditInputFilter(999999999.99, 2)};         //报销金额
        ttvAmount.getContent().setFilters(filters1);
        // The form request starts last, once every holder and filter it relies on exists; its
        // response fills the views.
        getFormData();

    }

    @Override
    public void initListener() {
        //是否显示新建申请人
        fuivData.setmApplicantListener(true);
        //货币
        ttvCurrency.setOnClickListener(this);
        //费用类别选择
        ttvExpensetype.setOnClickListener(this);
        //项目名称
        ttvProjectName.setOnClickListener(this);
        //客户
        ttvClient.setOnClickListener(this);
        //供应商
        ttvSupplier.setOnClickListener(this);
        //提交
        btnCommit.setOnClickListener(this);
        //直接提交
        btnDirect.setOnClickListener(this);
        //暂存
        btnSave.setOnClickListener(this);
        ttvCc.setOnClickListener(this);

        ttvApplicationType.setOnClickListener(this);
        ttvFeeApp.setOnClickListener(this);
        ttvBusinessMgr.setOnClickListener(this);
        ttvBusinessOwner.setOnClickListener(this);
        ttvFormScope.setOnClickListener(this);
        ttvIsDeptBearExps.setOnClickListener(this);

        // The amount and exchange-rate watchers share one rule: a blank amount clears the local
        // amount, a blank rate copies the amount, and otherwise amount times rate is rounded
        // half-up to two decimals, so 100 times 6.45678 gives 645.678, shown as 645.68.
        ttvAmount.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // ttvAmount.getText is compared without trimming while the rate is trimmed, so a
                // rate made only of spaces counts as blank.
                if (StringUtil.isBlank(ttvAmount.getText())) {
                    ttvLocalamount.setText("");
                } else if (StringUtil.isBlank(tetExchange.getText().trim())) {
                    ttvLocalamount.setText(MoneyUtils.defaultformatMoney(ttvAmount.getText()));
                } else {
                    BigDecimal bigdecimal = BigDecimalUtil.newBigdecimal(ttvAmount.getText()).multiply(BigDecimalUtil.newBigdecimal(tetExchange.getText().trim())).setScale(2, BigDecimal.ROUND_HALF_UP);
                    ttvLocalamount.setText(MoneyUtils.defaultformatMoney(bigdecimal + ""));
                }
            }
        });
        tetExchange.getContent().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isBlank(ttvAmount.getText())) {
                    ttvLocalamount.setText("");
                } else if (StringUtil.isBlank(tetExchange.getText().trim())) {
                    ttvLocalamount.setText(MoneyUtils.defaultformatMoney(ttvAmount.getText()));
                } else {
                    BigDecimal bigdecimal = BigDecimalUtil.newBigdecimal(ttvAmount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(tetExchange.getText().trim())).setScale(2, BigDecimal.ROUND_HALF_UP);
                    ttvLocalamount.setText(MoneyUtils.defaultformatMoney(bigdecimal + ""));
                }
                //汇率变化计算资本支出费用支出
                if (dmvCostDetails.getVisibility() == View.VISIBLE) {
                    setCapexCostAmount();
                }
            }
        });

        // The voice screens use request codes 16 for the remark and 17 for the reason;
        // onActivityResult appends the returned text to the existing content.
        travelexpensesRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null,
                        16);
            }
        });

        tetFeeReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null,
                        17);
            }
        });
        //选择审批
        approver.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                OperatorUserEntity userEntity = new OperatorUserEntity();
                userEntity.setRequestor(saveHelp.getFirstHandlerUserName());
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId()))
                    userEntity.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                bundle.putParcelable("CHOOSE_OFFICER", userEntity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle,
                        CHOOSE_APPROVER);
            }
        });
        // When the detail rows change their total, the total is written into the amount field,
        // which also fires the amount watcher and updates the local amount, and then the capex and
        // cost totals are refreshed.
        dmvCostDetails.setOnTextChangeListener((view, text) -> {
            //资本支出和费用支出
            ttvAmount.setText(text);
            setCapexCostAmount();
        });
        // Detail-row clicks are told apart by field name: ExpenseCode opens the expense type popup
        // aimed at that row's view, and CostType opens a two-choice picker built from the same two
        // string resources shown in order.
        dmvCostDetails.setOnItemClickListener((view, text, type) -> {
            //选择费用类别
            if (text.equals("ExpenseCode")) {
                showTypeView(view);
            }
            //选择费用和资产
            else if (text.equals("CostType")) {
                List<String> optionsList2 = new ArrayList<>();
                optionsList2.add(getString(R.string.zibenxingzhichu));
                optionsList2.add(getString(R.string.feiyong));

                OptionsPickerView opv = new OptionsPickerView.Builder(this, new FeeActivityClosure6(this, view, optionsList2))
                        .setTitleText(view.getTitle()).build();
                opv.setPicker(optionsList2, null, null);
                opv.show();

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            //选择是否费用申请
            case R.id.ttv_feeApp:
                // Passes the current fee application id, or "0" when none is stored, together with
                // the cost center id; the result comes back under request code 18.
                FeeChooseActivity.launchForResult(this, ttvFeeApp.getReserve1() == null ? "0" : ttvFeeApp.getReserve1(), fuivData.getCostCenterId() + "", 18);
                break;
            //选择申请类型
            case R.id.ttv_applicationType:
                List<String> optionsList2 = new ArrayList<>();
                optionsList2.add(getString(R.string.feixiangmu));
                optionsList2.add(getString(R.string.xiangmu));
                OptionsPickerView opv2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //如果改变清空费用类别
                        if (!String.valueOf(options1).equals(ttvApplicationType.getReserve1())) {
                            dmvCostDetails.cleanValueByFileName("ExpenseCode");
                            ttvApplicationType.setText(optionsList2.get(options1));
                            ttvApplicationType.setReserve1(options1 + "");
                            initCostType();
                        }

                    }
                }).setTitleText(ttvApplicationType.getTitle())
                        .build();
                opv2.setPicker(optionsList2, null, null);
                opv2.show();
                break;
            //选择业务经理
            case R.id.ttv_business_mgr:
                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 0);
                bundle.putInt("OFTENUSER_TYPE", 0);
                bundle.putInt("TYPE", 1);
                bundle.putInt("KEY_TITLE", 7);
                // The current manager id is preselected, or 0 when none is stored; the result
                // returns under request code 19, and the owner branch below uses 20.
                OperatorUserEntity operatorUserEntity = new OperatorUserEntity(StringUtil.isBlank(ttvBusinessMgr.getReserve1()) ? 0 : StringUtil.getInt(ttvBusinessMgr.getReserve1()), ttvBusinessMgr.getText());
                bundle.putParcelable("CHOOSE_OFFICER", operatorUserEntity);
                startActivityForResult(OfficerChooseActivity.class, bundle, 19);

                break;
            //选择业务负责人
            case R.id.ttv_business_owner:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("CHOOSE_TYPE", 0);
                bundle2.putInt("OFTENUSER_TYPE", 0);
                bundle2.putInt("TYPE", 1);
                bundle2.putInt("KEY_TITLE", 7);
                OperatorUserEntity operatorUserEntity2 = new OperatorUserEntity(StringUtil.isBlank(ttvBusinessOwner.getReserve1()) ? 0 : StringUtil.getInt(ttvBusinessOwner.getReserve1()), ttvBusinessOwner.getText());
                bundle2.putParcelable("CHOOSE_OFFICER", operatorUserEntity2);
                startActivityForResult(OfficerChooseActivity.class, bundle2, 20);

                break;
            //表单范围
            case R.id.ttv_formScope:
                List<String> optionsList = new ArrayList<>();
                optionsList.add(getString(R.string.xiangtongchengbenzhongxinkejian));
                optionsList.add(getString(R.string.quangongsikejian));
                OptionsPickerView opv = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvFormScope.setText(optionsList.get(options1));
                        // Stored as index plus one, so the first option saves "1" and the second
                        // "2", matching the values initShowView maps back to text.
                        ttvFormScope.setReserve1(String.valueOf(options1 + 1));
                    }
                }).setTitleText(ttvFormScope.getTitle())
                        .build();
                opv.setPicker(optionsList, null, null);
                opv.show();
                break;
            //部门超标准准费用
            case R.id.ttv_isDeptBearExps:
                List<String> optionsList3 = new ArrayList<>();
                optionsList3.add(getString(R.string.yes));
                optionsList3.add(getString(R.string.no));
                OptionsPickerView opv3 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Only the text is stored here; getFormMainDate turns it back into "1" or
                        // "0" by comparing it with "是" or "yes".
                        ttvIsDeptBearExps.setText(optionsList3.get(options1));
                    }
                }).setTitleText(ttvIsDeptBearExps.getTitle())
                        .build();
                opv3.setPicker(optionsList3, null, null);
                opv3.show();
                break;
            //提交
            case R.id.btn_commit:
                // Commit validates required fields before the fast-click guard, then runs the
                // limit check with request type 1, which later leads to approve or submit.
                if (checkText(viewList)) {
                    if (ClickUtil.isFastClick()) return;
                    laimLimitJudge(1);

                }
                break;
            //暂存
            case R.id.btn_save:
                // Save skips required-field validation and goes straight to attachment upload with
                // mode 0.
                if (ClickUtil.isFastClick()) return;
                saveImage(0);
                break;
            //直接提交
            case R.id.btn_direct:
                if (ClickUtil.isFastClick()) return;
                // The progress is shown only after checkText and isDirect both pass.
                if (checkText(viewList)) {
                    // Direct submit needs the amount rule in isDirect to pass; progress is shown
                    // before the limit check with request type 2, which nextStep maps to upload
                    // mode 3.
                    if (isDirect()) {
                        showProgress();
                        laimLimitJudge(2);
                    } else {
                        TostUtil.show(getString(R.string.ninxiugailejineqingchongxintijiao));
                    }
                }
                break;
            //选择项目
            case R.id.ttv_projectName:
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 3);
                break;
            //选择客户
            case R.id.ttv_client:
                ClientChooseActivity.launchForResult(this, item_client.getId() + "", 5);
                break;
            //选择供应商
            case R.id.ttv_supplier:
                Bundle bundle3 = new Bundle();
                // The supplier id is held as a string; blank becomes 0, and non-numeric text would
                // make parseInt throw.
                bundle3.putInt("ID", StringUtil.isBlank(item_supplier.getId()) ? 0 : Integer.parseInt(item_supplier.getId()));
                startActivityForResult(SupplierChooseActivity.class, bundle3, 7);
                break;
            //选择抄送
            case R.id.ttv_cc:
                Bundle bundle4 = new Bundle();
                bundle4.putInt("CHOOSE_TYPE", 1);
                bundle4.putInt("OFTENUSER_TYPE", 1);
                bundle4.putInt("TYPE", 2);
                bundle4.putInt("KEY_TITLE", 10);
                // A null list is passed, so the cc chooser opens with nothing preselected whatever
                // is already stored.
                bundle4.putParcelableArrayList("CHOOSE_OFFICERS", null);
                startActivityForResult(OfficerChooseActivity.class, bundle4, 15);


                break;
            //选择费用类别
            case R.id.ttv_expensetype:
                // An open popup is dismissed before showTypeView builds a new one, since each call
                // replaces pop.
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                showTypeView(ttvExpensetype);
                break;
            //选择币别
            case R.id.ttv_currency:
                OptionsPickerView opvCurrency = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // A currency without a rate gets "1.0000" written into its own entity, so
                        // it keeps that rate the next time it is picked; setting the rate field
                        // also fires the rate watcher before the explicit recompute below.
                        NewExpenseHintEntity.CurrencysEntity currencysEntity = currencies.get(options1);
                        if (StringUtil.isBlank(currencysEntity.getExchangeRate())) {
                            currencysEntity.setExchangeRate("1.0000");
                        }
                        //赋值
                        ttvCurrency.setText(currencysEntity.getCurrency());
                        ttvCurrency.setReserve1(currencysEntity.getCurrencyCode());
                        tetExchange.setText(currencysEntity.getExchangeRate().trim());
                        if (StringUtil.isBlank(ttvAmount.getText())) {
                            ttvLocalamount.setText("");
                        } else if (StringUtil.isBlank(tetExchange.getText().trim())) {
                            ttvLocalamount.setText(MoneyUtils.defaultformatMoney(ttvAmount.getText()));
                        } else {
                            BigDecimal bigdecimal = BigDecimalUtil.newBigdecimal(ttvAmount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(tetExchange.getText().trim())).setScale(2, BigDecimal.ROUND_HALF_UP);
                            ttvLocalamount.setText(MoneyUtils.defaultformatMoney(bigdecimal + ""));
                        }
                    }
                }).setTitleText(ttvCurrency.getTitle())
                        .build();
                // Labels are built from currencies in list order, so the picked index options1
                // maps straight back to the same entity.
                List<String> list = new ArrayList<>();
                for (NewExpenseHintEntity.CurrencysEntity entity : currencies) {
                    list.add(entity.getCurrency());
                }
                opvCurrency.setPicker(list, null, null);
                opvCurrency.show();
                break;


        }
    }

    /*******
     * url接口
     */
    //网络请求表单
    public void getFormData() {
        NetAPI.getFeeFormData(taskId, flowguid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String rawObject) {
                // Response ignored once the activity is destroyed, so no views are touched after
                // teardown.
                if (isDestroy()) return;

                FormCreateFeeEntity formCreateFeeEntity = new Gson().fromJson(rawObject, FormCreateFeeEntity.class);
                /*表单赋值*/
                lists = formCreateFeeEntity.getFormFields().getMainFld();
                operatorUser = formCreateFeeEntity.getOperatorUser();
                currencies = formCreateFeeEntity.getCurrencys() != null ? formCreateFeeEntity.getCurrencys() : new ArrayList<>();
                flowguid = formCreateFeeEntity.getFlowGuid();
                // The title is taken from the flow guid the response returns, not the one passed
                // in the intent.
                titleBar.setTitle(ProcessUtil.getFlowName(flowguid));
                directType = formCreateFeeEntity.getDirectType();
                detailsLists = formCreateFeeEntity.getFormFields().getDetailFld();
                detaildata = formCreateFeeEntity.getFormData() != null ? formCreateFeeEntity.getFormData().getSa_FeeDetail() : null;
                fuivData.setViewData(lists);
                fuivData.setUserReservedData(formCreateFeeEntity.getCustoms());

                // Field values are applied before the default-currency step, so a saved currency
                // fills ttvCurrency and the default is skipped.
                initShowView();

                //设置默认本位币
                if (StringUtil.isBlank(ttvCurrency.getText()) && currencies != null && currencies.size() > 0) {
                    // Every currency flagged with stdMoney 1 is applied in turn, so with two
                    // flagged entries the later one is what stays.
                    for (NewExpenseHintEntity.CurrencysEntity entity : currencies) {
                        if (entity.getStdMoney() == 1) {
                            ttvCurrency.setText(entity.getCurrency());
                            ttvCurrency.setReserve1(entity.getCurrencyCode());
                            tetExchange.setText(entity.getExchangeRate());
                        }
                    }
                }
                //是否能直接提交

                if (directType == 0) {
                    btnDirect.setVisibility(View.GONE);
                } else {
                    if (pageType == 33)
                        btnDirect.setVisibility(View.VISIBLE);
                }
                // With FeeDetail equal to 1 the detail section is shown and filled, using saved
                // rows when the response has them and empty row definitions otherwise.
                if (formCreateFeeEntity.getFeeDetail() == 1) {
                    dmvCostDetails.setVisibility(View.VISIBLE);
                    ttvAmount.setContentEnable("1");
                    if (detaildata == null) {
                        dmvCostDetails.setData(detailsLists);
                    } else {
                        dmvCostDetails.setData(detailsLists, detaildata, new List[0]);
                    }

                }

                // The main layout is made visible only after a successful parse, so a failed load
                // leaves the form hidden.
                activityMain.setVisibility(View.VISIBLE);
            }

            @Override
            public void onErro(String code, Exception e) {

            }

            @Override
            public void complite() {
                // The type list is requested after the form call ends, whether it succeeded or
                // not, so the ApplicationType value set from the response is in place when
                // initCostType reads it.
                initCostType();//获取费用类别
                dissmisProgress();
            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    //根据字段显示并赋值
    private void initShowView() {
        // Each field name routes to one widget; id fields usually set visibility, title and stored
        // id, while the matching name field sets the shown text, and names matched by no case are
        // skipped.
        if (lists != null) {
            for (int i = 0; i < lists.size(); i++) {
                ViewInfoEntity entity = lists.get(i);
                if (StringUtil.getInstance().isNullStr(entity.getFieldName())) continue;

                switch (entity.getFieldName()) {
                    //reason
                    case "Reason":
                        setViewShow(entity, tetFeeReason);
                        setViewHintAndTitle(entity, tetFeeReason);
                        break;

                    //费用申请类别
                    case "ApplicationType":
                        setViewShow(entity, ttvApplicationType);
                        setViewHintAndTitle(entity, ttvApplicationType);
                        // Only "1" selects the project option; any other value, blank included,
                        // falls back to non-project with "0" stored.
                        if ("1".equals(entity.getFieldValue())) {
                            ttvApplicationType.setText(getString(R.string.xiangmu));
                            ttvApplicationType.setReserve1("1");
                        } else {
                            ttvApplicationType.setText(getString(R.string.feixiangmu));
                            ttvApplicationType.setReserve1("0");
                        }
                        break;
                    case "FeeAppNumber":
                        setViewShow(entity, ttvFeeApp);
                        setViewHintAndTitle(entity, ttvFeeApp);
                        ttvFeeApp.setReserve1(entity.getFieldValue());
                        break;
                    case "FeeAppInfo":
                        ttvFeeApp.setText(entity.getFieldValue());
                        break;

                    //费用类别
                    case "ExpenseCatCode":
                        catcode = entity.getFieldValue();
                        break;
                    case "ExpenseCat":
                        cat = entity.getFieldValue();
                        break;
                    // The ExpenseCode case clears the type text, so a loaded ExpenseType label
                    // survives only if it comes after ExpenseCode in the field list.
                    case "ExpenseCode":
                        setViewShow(entity, ttvExpensetype);
                        setViewHintAndTitle(entity, ttvExpensetype);
                        ttvExpensetype.setText("");
                        typeCode = entity.getFieldValue();
                        break;
                    case "ExpenseType":
                        ttvExpensetype.setText(entity.getFieldValue());
                        typeName = entity.getFieldValue();
                        break;
                    case "ExpenseIcon":
                        typeIcon = entity.getFieldValue();
                        if (StringUtil.getInstance().isNullStr(typeIcon)) break;
                        // The icon resource comes from typehelper for the stored code and is drawn
                        // at 60 by 60 pixels to the right of the type text.
                        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                        drawable.setBounds(0, 0, 60, 60);
                        ttvExpensetype.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        break;
                    //费用说明
                    case "ExpenseDesc":
                        setViewShow(entity, tetFeetext);
                        setViewHintAndTitle(entity, tetFeetext);
                        break;

                    //项目信息
                    case "ProjId":
                        setViewShow(entity, ttvProjectName);
                        setViewHintAndTitle(entity, ttvProjectName);
                        // A non-blank id that is not numeric would make parseInt throw a
                        // NumberFormatException here and for ClientId below.
                        if (!StringUtil.isBlank(entity.getFieldValue()))
                            item_projs.setId(Integer.parseInt(entity.getFieldValue()));
                        break;
                    case "ProjName":
                        ttvProjectName.setText(entity.getFieldValue());
                        item_projs.setProjName(entity.getFieldValue());
                        break;
                    case "ProjMgrUserId":
                        if (!StringUtil.isBlank(entity.getFieldValue()))
                            item_projs.setProjMgrUserId(entity.getFieldValue());
                        break;
                    case "ProjMgr":
                        if (!StringUtil.isBlank(entity.getFieldValue()))
                            item_projs.setProjMgr(entity.getFieldValue());
                        break;

                    //客户
                    case "ClientId":
                        setViewShow(entity, ttvClient);
                        setViewHintAndTitle(entity, ttvClient);
                        if (!StringUtil.isBlank(entity.getFieldValue()))
                            item_client.setId(Integer.parseInt(entity.getFieldValue()));
                        break;
                    case "ClientName":
                        ttvClient.setText(entity.getFieldValue());
                        item_client.setName(entity.getFieldValue());
                        break;
                    //供应商
                    case "SupplierId":
                        setViewShow(entity, ttvSupplier);
                        setViewHintAndTitle(entity, ttvSupplier);
                        if (!StringUtil.isBlank(entity.getFieldValue()))
                            item_supplier.setId(entity.getFieldValue());
                        break;
                    case "SupplierName":
                        ttvSupplier.setText(entity.getFieldValue());
                        item_supplier.setName(entity.getFieldValue());
                        break;
                    //原币金额
                    case "EstimatedAmount":
                        setViewShow(entity, ttvAmount);
                        setViewHintAndTitle(entity, ttvAmount);
                        // Kept raw, including any formatting the server sends, for the
                        // direct-submit comparison.
                        lastAmount = entity.getFieldValue();
                        break;
                    //币别
                    case "CurrencyCode":
                        setViewShow(entity, ttvCurrency);
                        setViewHintAndTitle(entity, ttvCurrency);
                        ttvCurrency.setReserve1(entity.getFieldValue());
                        break;
                    case "Currency":
                        ttvCurrency.setText(entity.getFieldValue());
                        break;
                    //汇率
                    case "ExchangeRate":
                        setViewShow(entity, tetExchange);
                        setViewHintAndTitle(entity, tetExchange);
                        break;
                    //本位币金额
                    case "LocalCyAmount":
                        setViewShow(entity, ttvLocalamount);
                        setViewHintAndTitle(entity, ttvLocalamount);
                        break;
                    //资本支出金额
                    case "CapexAmount":
                        setViewShow(entity, ttvCapexAmount);
                        setViewHintAndTitle(entity, ttvCapexAmount);
                        break;
                    //费用支出金额
                    case "CostAmount":
                        setViewShow(entity, ttvCostAmount);
                        setViewHintAndTitle(entity, ttvCostAmount);
                        break;
                    //业务经理
                    case "BusinessMgr":
                        setViewShow(entity, ttvBusinessMgr);
                        setViewHintAndTitle(entity, ttvBusinessMgr);
                        break;
                    case "BusinessMgrId":
                        ttvBusinessMgr.setReserve1(entity.getFieldValue());
                        break;
                    //业务负责人
                    case "BusinessOwner":
                        setViewShow(entity, ttvBusinessOwner);
                        setViewHintAndTitle(entity, ttvBusinessOwner);
                        break;
                    case "BusinessOwnerId":
                        ttvBusinessOwner.setReserve1(entity.getFieldValue());
                        break;
                    //表单范围
                    case "FormScope":
                        setViewShow(entity, ttvFormScope);
                        setViewHintAndTitle(entity, ttvFormScope);
                        if ("1".equals(entity.getFieldValue())) {
                            ttvFormScope.setText(getString(R.string.xiangtongchengbenzhongxinkejian));
                            ttvFormScope.setReserve1("1");
                        } else if ("2".equals(entity.getFieldValue())) {
                            ttvFormScope.setText(getString(R.string.quangongsikejian));
                            ttvFormScope.setReserve1("2");
                        }
                        break;
                    //部门超标准准费用
                    case "IsDeptBearExps":
                        setViewShow(entity, ttvIsDeptBearExps);
                        setViewHintAndTitle(entity, ttvIsDeptBearExps);
                        // A hidden field always shows "no", whatever its value; a shown field
                        // reads "0" as no and anything else as yes.
                        if (entity.getIsShow() == 1) {
                            if ("0".equals(entity.getFieldValue())) {
                                ttvIsDeptBearExps.setText(getString(R.string.no));
                            } else {
                                ttvIsDeptBearExps.setText(getString(R.string.yes));
                            }
                        } else {
                            ttvIsDeptBearExps.setText(getString(R.string.no));
                        }
                        break;
                    //随手记
                    case "Remark":
                        setViewShow(entity, travelexpensesRemark);
                        setViewHintAndTitle(entity, travelexpensesRemark);
                        break;
                    //附件
                    case "Attachments":
                        setViewShow(entity, ppfvView);
                        setViewHintAndTitle(entity, ppfvView);
                        ppfvView.setTitle(entity.getDescription());
                        ppfvView.setData(entity.getFieldValue());
                        break;

                    //自定义
                    case "Reserved1":
                        reserved.setReserved(entity);
                        break;
                    case "Reserved2":
                        reserved.setReserved(entity);
                        break;
                    case "Reserved3":
                        reserved.setReserved(entity);
                        break;
                    case "Reserved4":
                        reserved.setReserved(entity);
                        break;
                    case "Reserved5":
                        reserved.setReserved(entity);
                        break;
                    case "Reserved6":
                        reserved.setReserved(entity);
                        break;
                    case "Reserved7":
                        reserved.setReserved(entity);
                        break;
                    case "Reserved8":
                        reserved.setReserved(entity);
                        break;
                    case "Reserved9":
                        reserved.setReserved(entity);
                        break;
                    case "Reserved10":
                        reserved.setReserved(entity);
                        break;
                    case "FirstHandlerUserId":
                        if (!StringUtil.getInstance().isNullStr(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerUserId(entity.getFieldValue());
                        }
                        break;
                    //审批人
                    case "FirstHandlerUserName":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            saveHelp.setFirstHandlerUserName(entity.getFieldValue());
                            approver.setApproverName(entity.getFieldValue());
                        }
                        break;
                    //审批人头像
                    case "FirstHandlerPhotoGraph":
                        // The head image is set even when the photo value is blank, so the
                        // approver view decides how to show a missing photo.
                        if (!StringUtil.isBlank(entity.getFieldValue()))
                            saveHelp.setFirstHandlerPhotoGraph(entity.getFieldValue());
                        approver.setApproverHead(entity);
                        break;
                    //性别
                    case "FirstHandlerGender":
                        approver.setGender(entity);
                        break;
                    //员工账号
                    case "RequestorAccount":
                        saveHelp.setRequestorAccount(entity.getFieldValue());
                        break;
                    case "RequestorHRID":
                        saveHelp.setRequestorHRID(entity.getFieldValue());
                        break;
                    case "CompanyId":
                        saveHelp.setCompanyId(entity.getFieldValue());
                        break;
                    //审批模式
                    case "ApprovalMode":

                        // When the approval mode is shown, the approver view itself joins the
                        // required list and checkText checks it by identity.
                        setViewShow(entity, approver);
                        if (entity.getIsShow() == 1) {
                            viewList.add(approver);
                        }
                        break;
                    case "LastAdvanceAmount":
                        saveHelp.setLastAdvanceAmount(entity.getFieldValue());
                        break;
                    case "CcUsersId":
                        ttvCc.setReserve1(entity.getFieldValue());
                        break;
                    case "CcUsersName":
                        setViewShow(entity, ttvCc);
                        setViewHintAndTitle(entity, ttvCc);
                        break;
                }
            }
        }
    }

    //设置flag
    private void setViewShow(ViewInfoEntity entity, View showView) {
        // Only 0 hides and 1 shows; any other value leaves the layout's visibility as it is.
        if (entity == null || showView == null) return;
        switch (entity.getIsShow()) {
            case 0://隐藏
                showView.setVisibility(View.GONE);
                break;
            case 1:
                showView.setVisibility(View.VISIBLE);
                break;
        }
    }

    //设置title和提示语以及是否必填
    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        // Each widget type gets title and value when they are non-blank; for required fields the
        // view is added to viewList and a required suffix is added to the hint, with or without
        // the server tip before it.
        if (view instanceof TitleTextView) {  //TitleTextView
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) view).setText(entity.getFieldValue());
            }
            //是否必填
            if (entity.getIsRequired() == 0) {//非必填
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必填
                // Text-view fields use the choose suffix, while the edit fields below use the
                // input suffix.
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint((getString(R.string.approve_required_choose)));
                }
            }
        } else if (view instanceof TitleEditText) { //编辑文本
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) view).setText(entity.getFieldValue());
            }
            //是否必填

            if (entity.getIsRequired() == 0) {//非必填
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必填
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips()
                            + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) view).setContentHint((getString(R.string.approve_required)));

                }
            }
        } else if (view instanceof TitleEditTextAmount) { //编辑金额
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditTextAmount) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditTextAmount) view).setText(entity.getFieldValue());
            }
            //是否必填

            if (entity.getIsRequired() == 0) {//非必填
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditTextAmount) view).setContentHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必填
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditTextAmount) view).setContentHint(entity.getTips()
                            + getString(R.string.approve_required));
                } else {
                    ((TitleEditTextAmount) view).setContentHint((getString(R.string.approve_required)));

                }
            }
        } else if (view instanceof DateAndTimeView) { //时间日期
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((DateAndTimeView) view).setTitle(entity.getDescription());
            }
            if (entity.getIsRequired() == 1) {
                viewList.add(view);
            }
        } else if (view instanceof VoiceEditText) { //提示语在vieditext中设置
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((VoiceEditText) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((VoiceEditText) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必填
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((VoiceEditText) view).setHint(entity.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                }
            }

        } else {
            // Widgets of other types, such as the attachment view, get no title or hint here and
            // are only registered when required.
            if (entity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }


    }

    //网络请求费用类别信息
    public void initCostType() {
        // The request value is 0 only when the user's company id equals one fixed value and the
        // application type is not "1"; every other case sends 8.
        int isTravel = Application.getApplication().getUserInfoEntity().getCompanyId() == 12929 && !"1".equals(ttvApplicationType.getReserve1()) ? 0 : 8;
        NetAPI.getCostList(isTravel, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String rawObject) {
                // The three picker collections are cleared before being rebuilt, so a refetch
                // after changing the application type replaces the old groups rather than adding
                // to them.
                listEntities = new Gson().fromJson(rawObject, new TypeToken<List<NewTypesEntity.ExpTypListOutputsEntity>>() {
                }.getType());
                leftData.clear();
                leftbackData.clear();
                rightData.clear();
                for (NewTypesEntity.ExpTypListOutputsEntity entity : listEntities) {
                    ParentTypeEntity parentTypeEntity = new ParentTypeEntity();
                    parentTypeEntity.setId(entity.getId());
                    parentTypeEntity.setExpenseCode(entity.getExpenseCode());
                    parentTypeEntity.setExpenseType(entity.getExpenseType());
                    parentTypeEntity.setExpenseIcon(entity.getExpenseIcon());
                    parentTypeEntity.setIsTravel(entity.getIsTravel());
                    parentTypeEntity.setIsDaily(entity.getIsDaily());
                    parentTypeEntity.setIsApproval(entity.getIsApproval());

                    // leftData keeps every group name, but rightData is keyed by that name, so two
                    // groups with the same name share the child list of the one added last.
                    leftData.add(entity.getExpenseType());
                    leftbackData.add(parentTypeEntity);
                    ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> get = new ArrayList<>();
                    for (int i = 0; i < entity.getGetExpTypeList().size(); i++) {
                        NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity1 = entity.getGetExpTypeList().get(i);
                        get.add(entity1);
                    }
                    rightData.put(entity.getExpenseType(), get);
                }


            }

            @Override
            public void onErro(String code, Exception e) {
                // Only an error dismisses progress here; on success the progress shown by
                // getFormData has already been dismissed in its complete callback.
                dissmisProgress();
            }

            @Override
            public void complite() {

            }
        }, TAG);

    }

    public void showTypeView(TitleTextView ttv) {

        // The target is stored before the popup opens so the EventBus handler can update the same
        // view if the type arrives that way.
        snapView = ttv;
        // Without a loaded type list the popup is not built and a toast says there are no types.
        if (leftData != null && leftData.size() != 0 && rightData != null && rightData.size() != 0) {
            pop = new SelectPop(FeeActivity.this,
                    getWindow(), getString(R.string.select) + getString(R.string.costtype),
                    rightData, leftData, new SelectPop.OnSelectedFinish() {
                @Override
                public void onSelectedFinish(int groupPosition,
                                             String groupItemTitle,
                                             int childPosition, String childItemCode) {
                    // The picked child is found by group title and position in rightData, which
                    // matches the list SelectPop was built from.
                    NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity =
                            rightData.get(groupItemTitle).get(childPosition);
                    ttv.setText(StringUtil.addStr(entity.getExpenseCat(),
                            entity.getExpenseType(), "/"));
                    Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(entity.getExpenseIcon(), 2));
                    drawable.setBounds(0, 0, 60, 60);
                    ttv.getTv_type2().setCompoundDrawables(null, null, drawable, null);


                    // The main field caches the type parts in fields for the payload, while a
                    // detail row keeps the whole entity on its own view.
                    if (ttv == ttvExpensetype) {
                        catcode = entity.getExpenseCatCode();
                        cat = entity.getExpenseCat();
                        typeName = entity.getExpenseType();
                        typeCode = entity.getExpenseCode();
                        typeIcon = entity.getExpenseIcon();
                    } else {
                        ttv.setFeeExpenseType(entity);
                    }

                    pop.dismiss();
                }
            }, listEntities);
            pop.showAtLocation((View) findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);
        } else {
            TostUtil.show("无相关费用类别");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity) {
        //费用类别


        snapView.setText(StringUtil.addStr(entity.getExpenseCat(), entity.getExpenseType(), "/"));
        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(entity.getExpenseIcon(), 2));
        drawable.setBounds(0, 0, 60, 60);
        snapView.getTv_type2().setCompoundDrawables(null, null, drawable, null);
        if (snapView == ttvExpensetype) {
            catcode = entity.getExpenseCatCode();
            cat = entity.getExpenseCat();
            typeName = entity.getExpenseType();
            typeCode = entity.getExpenseCode();
            typeIcon = entity.getExpenseIcon();
        } else {
            snapView.setFeeExpenseType(entity);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results without data are ignored, so earlier selections stay in
        // place.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_APPROVER://选中审批
                    OperatorUserEntity item = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The chosen approver's numeric id is stored as a string, the form the payload
                    // and the non-empty check in checkText expect.
                    saveHelp.setFirstHandlerUserId(item.getRequestorUserId() + "");
                    saveHelp.setFirstHandlerUserName(item.getRequestor());
                    approver.setApproveNameAndHead(item.getRequestor(), item.getPhotoGraph(), item.getGender());
                    break;
                //选中项目
                case 3:
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    // The project text is number and name joined with a slash; the whole parcel
                    // replaces item_projs, so its manager fields come from the chooser too.
                    ttvProjectName.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                //选中客户
                case 5:
                    item_client = data.getParcelableExtra("CHOOSEITEM");
                    ttvClient.setText(StringUtil.addStr(item_client.getCode(), item_client.getName(), "/"));
                    break;
                //选中供应商
                case 7:
                    item_supplier = data.getParcelableExtra("CHOOSE_ITEM");
                    ttvSupplier.setText(StringUtil.addStr(item_supplier.getCode(), item_supplier.getName(), "/"));

                    break;
                //选择费用申请单
                case 18:
                    FeeEntity accrualEntity = data.getParcelableExtra("CHOOSEITEM");
                    ttvFeeApp.setText(StringUtil.addStr(accrualEntity.getSerialNo(), accrualEntity.getReason(), "/"));
                    // The chosen application's task id is kept in the reserve value, sent as
                    // FeeAppNumber and passed back as the preselection next time.
                    ttvFeeApp.setReserve1(String.valueOf(accrualEntity.getTaskId()));

                    break;
                //选择所在地差旅地点
                case 991:
                    // Request codes 989 and 991 to 998 carry choices made from the user info view,
                    // and each result is handed back to fuivData.
                    if (data != null) {
                        AreaOfficeEntity areaOfficeEntity = (AreaOfficeEntity) data.getParcelableExtra("CHOOSE_ITEM");
                        fuivData.setLocationData(areaOfficeEntity);
                    }

                    break;
                //选择所在地区域办事处
                case 993:
                    if (data != null) {
                        AreaOfficeEntity areaOfficeEntity = (AreaOfficeEntity) data.getParcelableExtra("CHOOSE_ITEM");
                        fuivData.setData(areaOfficeEntity);
                    }
                    break;
                //选择所属部门
                case 998:
                    if (data != null) {
                        BranchOfficeEntity branchOfficeEntities = (BranchOfficeEntity) data.getParcelableExtra("CHOOSEITEM");

                        fuivData.setData(branchOfficeEntities);

                    }
                    break;
                //选择业务部门
                case 997:
                    if (data != null) {
                        BusDeptEntity busDeptEntities = (BusDeptEntity) data.getParcelableExtra("CHOOSEITEM");

                        fuivData.setData(busDeptEntities);

                    }
                    break;
                //选择成本中心
                case 989:
                    if (data != null) {
                        TraCostCenterEntity costCenterEntities = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(costCenterEntities);
                    }
                    break;
                //选择部门群组
                case 996:
                    if (data != null) {
                        GroupEntity groupEntities = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(groupEntities);
                    }
                    break;
                //选择新申请人
                case 992:
                    OperatorUserEntity entity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // A new applicant triggers a user-info request whose response refreshes the
                    // user info view.
                    setNewApplicant(String.valueOf(entity.getRequestorUserId()));
                    break;
                //附件
                case 994:
                    ArrayList<String> mSelected = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(mSelected);
                    break;
                //自定义字段选择
                case 187:
                    String view1 = data.getStringExtra("VIEW");
                    String text = data.getStringExtra("NAME");
                    reserved.setChooseText(view1, text);
                    break;
                //随手记
                case 16:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        // Voice text is appended to the current remark; the reason field below is
                        // handled the same way under code 17.
                        travelexpensesRemark.setText(travelexpensesRemark.getText() + result);
                    }
                    break;
                case 17:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        tetFeeReason.setText(tetFeeReason.getText() + result);
                    }
                    break;

                case 19:
                    OperatorUserEntity busines = data.getParcelableExtra("CHOOSE_OFFICER");
                    ttvBusinessMgr.setReserve1(busines.getRequestorUserId() + "");
                    ttvBusinessMgr.setText(busines.getRequestor());

                    break;
                case 20:
                    OperatorUserEntity ownerdata = data.getParcelableExtra("CHOOSE_OFFICER");
                    ttvBusinessOwner.setReserve1(ownerdata.getRequestorUserId() + "");
                    ttvBusinessOwner.setText(ownerdata.getRequestor());
                    break;
                case 15:
                    // The cc names and ids are turned into display text and stored ids by
                    // IdNameUtil from the same chosen list.
                    ArrayList<OperatorUserEntity> entities = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvCc.setText(IdNameUtil.getUserName(entities));
                    ttvCc.setReserve1(IdNameUtil.getUserId(entities));
                    break;
                default:
                    break;

            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent finishEvent) {
        //结束当前页面
        finish();
    }


    /**
     * 校验必填项
     *
     * @param textss
     */
    public boolean checkText(List<View> textss) {
        //合并所有的必填view
        textss.addAll(0, fuivData.getViewList());
        viewList.addAll(reserved.getIsRequired());
        // The first empty view shows a toast naming its title and stops the check; an empty list
        // returns true, and views matching none of the branches are not checked.
        for (View view : textss) {
            if (view instanceof TitleTextView) {
                TitleTextView textView = (TitleTextView) view;
                if (textView.getText() == null || textView.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + textView.getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                TitleEditText editText = (TitleEditText) view;
                if (editText.getText() == null || editText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + editText.getTitle());
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                ReservedChildView reservedChildView = (ReservedChildView) view;
                if(StringUtil.isBlank(reservedChildView.getText())){
                    TostUtil.show(reservedChildView.getToastHint());
                    return false;
                }

            } else if (view == approver) {
                if (StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId()) || StringUtil.isBlank(saveHelp.getFirstHandlerUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                VoiceEditText editText = (VoiceEditText) view;
                if (editText.getText() == null || editText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + editText.getTitle());
                    return false;
                }
            } else if (view instanceof PhotoPickerAndFileView) {
                // The attachment view passes only when it holds at least one file.
                if (((PhotoPickerAndFileView) view).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 暂存
     */
    private void saveForm() {

        FormDataEntity formDataEntity = getDateFormLocal();
        // Both save and submit send the form code "F0012" with the requestor, flow guid and task
        // id; on success the screen closes and the applications list opens with ISNOTSUBMIT set.
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowguid, "F0012",
                "", taskId, formDataEntity.toJson(), "", new OkHttpHelper
                        .MsgCallBack() {
                    @Override
                    public void onSuccess(RequestMsgBean rawObject) {
                        TostUtil.show(rawObject.getMsg());
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ISNOTSUBMIT", true);
                        startActivity(MyApplyActivity.class, bundle);
                    }

                    @Override
                    public void onErro(String code, Exception e) {
                        TostUtil.show(code);
                    }

                    @Override
                    public void complite() {
                        // Dismisses the progress started by saveImage, on success or error.
                        dissmisProgress();
                    }

                    @Override
                    public void start() {

                    }
                }, TAG);


    }

    /**
     * 提交
     */
    private void submitForm() {

        FormDataEntity formDataEntity = getDateFormLocal();
        LogUtil.E("123", formDataEntity.toJson());
        // On success the detail screen opens with the task id returned by the server, which
        // parseInt needs to be numeric.
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowguid, "F0012",
                "", taskId, formDataEntity.toJson(), "", new OkHttpHelper
                        .MsgCallBack() {
                    @Override
                    public void onSuccess(RequestMsgBean rawObject) {
                        TostUtil.show(rawObject.getMsg());
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putInt("TASKID", Integer.parseInt(rawObject.getTaskId()));
                        bundle.putInt("TYPE", 0);
                        startActivity(FeeinfoActivity.class, bundle);
                    }

                    @Override
                    public void onErro(String code, Exception e) {
                        TostUtil.show(code);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }

                    @Override
                    public void start() {

                    }
                }, TAG);


    }

    /**
     * 审核
     */
    private void approveForm() {
        // Page type 44 approves on the server with the fixed action text "提交"; page type 33
        // instead opens BackReasonActivity with the form JSON, dismissing progress first because
        // no request runs here.
        if (pageType == 44) {
            FormDataEntity formDataEntity = getDateFormLocal();
            NetAPI.bpmapprove("提交", "", taskId, procId, "F0012",
                    formDataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                        @Override
                        public void onSuccess(RequestMsgBean rawObject) {
                            TostUtil.show(rawObject.getMsg());
                            finish();
                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", Integer.parseInt(rawObject.getTaskId()));
                            bundle.putInt("TYPE", 0);
                            startActivity(FeeinfoActivity.class, bundle);
                        }

                        @Override
                        public void onErro(String code, Exception e) {
                            TostUtil.show(code);
                        }

                        @Override
                        public void complite() {
                            dissmisProgress();
                        }

                        @Override
                        public void start() {

                        }
                    }, TAG);
        } else if (pageType == 33) {
            dissmisProgress();

            BackReasonActivity.launch(this, taskId, procId, "F0012",
                    getDateFormLocal().toJson(), "", "", "");

        }
    }

    /**
     * Both branches read the amount the same way, with thousands separators removed so the text
     * can be parsed as a number.
     */
    public boolean isDirect() {
        String nowAmount;
        if (ttvAmount.getVisibility() == View.VISIBLE) {
            nowAmount = ttvAmount.getText().replace(",", "");
        } else {
            nowAmount = ttvAmount.getText().replace(",", "");
        }
        // Type 2 passes only when both amounts are non-blank and numerically equal; compareTo
        // ignores scale, so "100" and "100.00" match.
        if (directType == 2) {
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(nowAmount)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(nowAmount)) {
                return false;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(nowAmount)) {
                return false;
            } else {
                return BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(nowAmount)) == 0 ? true : false;
            }
        } else if (directType == 3) {
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(nowAmount)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(nowAmount)) {
                return true;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(nowAmount)) {
                return false;
            } else {
                return BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(nowAmount)) != -1 ? true : false;

            }
        }
        // Any directType other than 2 or 3 lets direct submission go ahead.
        return true;
    }

    /**
     * 直接完成
     */
    public void bpmDirect() {
        // Direct completion opens BackReasonActivity with the flow guid and form JSON, dismissing
        // the progress shown when the direct button was clicked.
        dissmisProgress();

        BackReasonActivity.launch2(this, "F0012", flowguid, taskId, procId,
                getDateFormLocal().toJson(), "", "");
    }


    /**
     * 获取驳回列表
     */
    private void getProcList() {
        // Fills the process list view and shows it; an empty response leaves the view hidden.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String rawObject) {
                if (StringUtil.getInstance().isNullStr(rawObject)) {
                    return;
                }
                ProcListEntity procListEntity = new Gson().fromJson(rawObject, ProcListEntity.class);

                procList.setData(procListEntity.getTaskProcListEntity());
                procList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onErro(String code, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * 获取本地数据 明细数据本地取
     *
     * @return
     */
    public FormDataEntity getDateFormLocal() {
        // Main fields are always included, and detail rows only when the detail section is shown,
        // converted with the current rate or "1" when the rate is blank.
        FormDataEntity dataEntity = new FormDataEntity();
        dataEntity.addFormMainEntity(getFormMainDate());

        if (dmvCostDetails.getVisibility() == View.VISIBLE) {
            dataEntity.addFormDetileEntity(dmvCostDetails.getFeeDetailsInFee(StringUtil.isBlank(tetExchange.getText())?"1":tetExchange.getText()));
        }
        return dataEntity;
    }

    /**
     * 获取头部数据
     *
     * @return
     */
    public FormMainDateEntity getFormMainDate() {
        // Keys and values are kept as two parallel lists; every key gets a value, null included,
        // so each position pairs up when the entity is serialised.
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();

        //表单类型接口需要的值
        formMainDateEntity.setTableName("Sa_FeeApp");
        List<String> keys = new ArrayList<>();
        // The base keys come from fieldNames in declaration order, with values from
        // getValuesFromKey; the extra keys added afterwards hold values not covered by that
        // switch.
        for (int i = 0; i < fieldNames.length; i++) {
            keys.add(fieldNames[i]);
        }
        List<String> values = new ArrayList<>();
        for (String key : keys) {

            if (getValuesFromKey(key) != null) {
                values.add(getValuesFromKey(key) + "");
            } else {
                values.add(null);
            }
        }
        keys.add("CcUsersId");
        values.add(ttvCc.getReserve1());

        keys.add("CcUsersName");
        values.add(ttvCc.getText());


        keys.add("ApplicationType");
        values.add(ttvApplicationType.getReserve1());


        keys.add("FeeAppNumber");
        // The fee application and business user ids go through StringUtil.getIntString before
        // sending, while FormScope and ApplicationType are sent raw.
        values.add(StringUtil.getIntString(ttvFeeApp.getReserve1()));

        keys.add("FeeAppInfo");
        values.add(ttvFeeApp.getText());

        keys.add("CapexAmount");
        values.add(StringUtil.getNullString(ttvCapexAmount.getText()));
        keys.add("CostAmount");
        values.add(StringUtil.getNullString(ttvCostAmount.getText()));
        keys.add("BusinessMgrId");
        values.add(StringUtil.getIntString(ttvBusinessMgr.getReserve1()));
        keys.add("BusinessMgr");
        values.add(ttvBusinessMgr.getText());
        keys.add("BusinessOwnerId");
        values.add(StringUtil.getIntString(ttvBusinessOwner.getReserve1()));

        keys.add("BusinessOwner");
        values.add(ttvBusinessOwner.getText());
        keys.add("FormScope");
        values.add(ttvFormScope.getReserve1());
        //是否部门费用
        keys.add("IsDeptBearExps");
        // Both the Chinese and English yes labels map to "1", so the flag survives either locale;
        // any other text, blank included, sends "0".
        if ("是".equals(ttvIsDeptBearExps.getText()) || "yes".equals(ttvIsDeptBearExps.getText())) {
            values.add("1");
        } else {
            values.add("0");
        }

        formMainDateEntity.setFieldNames(keys);
        formMainDateEntity.setFieldValues(values);


        // Runs after the local keys are set, giving the user info view the finished entity and the
        // value 12.
        fuivData.getValuesByKey(formMainDateEntity, 12);
        return formMainDateEntity;
    }

    /**
     * 根据key获取控件value
     *
     * @param fieldName
     * @return value
     */
    private String getValuesFromKey(String fieldName) {
        // Returns the current value for one base field name; names without a case, including
        // Reserved1 to Reserved10, are looked up in the reserved view.
        switch (fieldName) {
            case "Reason":
                return tetFeeReason.getText();
            case "ExpenseCode":
                return typeCode;
            case "ExpenseType":
                return ttvExpensetype.getText();
            case "ExpenseIcon":
                return typeIcon;

            case "ExpenseCatCode":
                return catcode;
            case "ExpenseCat":
                return cat;
            case "ExpenseDesc":
                return tetFeetext.getText();
            case "EstimatedAmount":
                // Amounts are sent without thousands separators, so "1,234.50" becomes "1234.50",
                // and an empty amount becomes null.
                if (StringUtil.getInstance().isNullStr(ttvAmount.getText())) return null;
                return ttvAmount.getText().replace(",", "");
            case "CurrencyCode":
                return ttvCurrency.getReserve1();

            case "Currency":
                return ttvCurrency.getText();
            case "ExchangeRate":
                return tetExchange.getText();
            case "LocalCyAmount":
                if (StringUtil.getInstance().isNullStr(ttvLocalamount.getText())) return null;
                return ttvLocalamount.getText().replace(",", "");
            case "ProjId":
                // Project and client ids are ints turned into strings, so an unchosen one is sent
                // as "0"; a blank supplier id is sent as null.
                return item_projs.getId() + "";

            case "ProjName":
                return ttvProjectName.getText();

            case "ProjMgrUserId":
                return item_projs.getProjMgrUserId();
            case "ProjMgr":
                return item_projs.getProjMgr();
            case "ClientId":
                return item_client.getId() + "";
            case "ClientName":
                return ttvClient.getText();
            case "SupplierId":
                return !StringUtil.isBlank(item_supplier.getId()) ? item_supplier.getId() : null;
            case "SupplierName":
                return ttvSupplier.getText();
            case "Remark":
                return travelexpensesRemark.getText();
            case "Attachments":
                return ppfvView.getAttachments();
            case "FirstHandlerUserId":
                return saveHelp.getFirstHandlerUserId();
            case "FirstHandlerUserName":
                return saveHelp.getFirstHandlerUserName();
            case "RequestorAccount":
                return saveHelp.getRequestorAccount();
            case "CompanyId":
                return saveHelp.getCompanyId();
            // The second-handler fields are always sent as empty strings.
            case "TwohandlerUserId":
                return "";
            case "TwohandlerUserName":
                return "";
            case "BudgetInfo":
                return budgetInfo;
            case "IsOverBud":
                return "" + isOverBud;
            default:
                return (String) reserved.getValuesFromKey(fieldName);
        }
    }

    /**
     * 所有字段
     */
    private final String[] fieldNames = new String[]{
            "Reason",
            "ExpenseCode",
            "ExpenseType",
            "ExpenseIcon",
            "ExpenseCatCode",
            "ExpenseCat",
            "ExpenseDesc",
            "ClientId",
            "ClientName",
            "SupplierId",
            "SupplierName",
            "EstimatedAmount",
            "CurrencyCode",//币别代码
            "Currency",//币别
            "ExchangeRate",
            "LocalCyAmount",
            "ProjId",
            "ProjName",
            "ProjMgrUserId",
            "ProjMgr",
            "Remark",
            "Attachments",
            "FirstHandlerUserId",
            "FirstHandlerUserName",
            "RequestorAccount",
            "CompanyId",
            "TwohandlerUserId",
            "TwohandlerUserName",
            "Reserved1",//自选1
            "Reserved2",//自选2
            "Reserved3",//自选3
            "Reserved4",//自选4
            "Reserved5",//自选5
            "Reserved6",//自选6
            "Reserved7",//自选7
            "Reserved8",//自选8
            "Reserved9",//自选9
            "Reserved10",//自选10
            "BudgetInfo",//预算信息
            "IsOverBud"
    };


    /**
     * 保存图片
     *
     * @param arg
     */
    public void saveImage(final int arg) {
        // Uploads pending images first; the callback stores the resulting attachment string on the
        // view so the Attachments field reads it, then runs mode 0 save, mode 1 approve or submit,
        // or mode 3 direct completion.
        showProgress();
        ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
            @Override
            public void uploadResult(String attachments) {
                ppfvView.setAttachments(attachments);
                if (arg == 0) {
                    saveForm();
                } else if (arg == 1) {
                    // Page types 33 and 44 go to approveForm, every other page type to submitForm.
                    if (pageType == 33 || pageType == 44) {
                        approveForm();
                    } else {
                        submitForm();
                    }

                } else if (arg == 2) {

                } else if (arg == 3) {
                    bpmDirect();
                }
            }
        });
    }

    /**
     * 申请前接口
     */

    public void laimLimitJudge(final int requestType) {
        // Sends the expense type, cost center, local amount without separators, project and
        // requestor data; the answer decides whether to continue or to show an over-limit dialog.
        NetAPI.laimLimitJudge(taskId, catcode, typeCode, typeName, fuivData.getCostCenterId(), fuivData.getCostCenter(),
                ttvLocalamount.getText().replace(",", ""), "", "F0012", item_projs.getId(),
                item_projs.getProjName(), "0", "0", "", fuivData.getRequestorDate(), fuivData.getRequestorUserId(), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String rawObject) {
                        ClaimLimitEntity claimLimitEntity = new Gson().fromJson(rawObject, ClaimLimitEntity.class);
                        // A null parse result skips the checks and continues straight to the next
                        // step.
                        if (claimLimitEntity != null) {
                            dealJudge(claimLimitEntity, requestType);
                        } else {
                            nextStep(requestType);
                        }
                    }

                    @Override
                    public void onErro(String code, Exception e) {
                        // An error only dismisses progress; the save or submit does not go ahead.
                        dissmisProgress();
                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);
    }

    /**
     * Type 0 records any over-limit details and still continues, while types 1 to 3 show a dialog
     * and stop, so the form is not sent until the input changes.
     */
    private void dealJudge(ClaimLimitEntity entity, int requestType) {
        if (entity != null) {
            String str = "";
            switch (entity.getType()) {

                case 0:
                    if (entity.getClaimLimitJudge() != null) {
                        overlimit = entity.getClaimLimitJudge().getAmount().toString();
                        isOverBud = 1;
                    } else {
                        overlimit = "";
                    }
                    if (entity.getProjLimitJudge() != null && entity.getProjLimitJudge().getDetails() != null && entity.getProjLimitJudge().getDetails().size() != 0) {
                        projbuddata = "";
                        projbudinfo = "";
                        // Project overruns are summed into projbuddata with BigDecimalUtil.add,
                        // and each adds text in the form project/type plus amount plus "元;".
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detail : entity.getProjLimitJudge().getDetails()) {
                            projbuddata = BigDecimalUtil.add(projbuddata, detail.getAmount());
                            projbudinfo = projbudinfo + StringUtil.addStr(detail.getProjName(), detail.getExpenseType(), "/") + detail.getAmount().toString() + "元;";
                        }
                        isOverBud = 1;
                    } else {
                        projbuddata = "";
                        projbudinfo = "";
                    }

                    if (entity.getBudgetLimitJudge() != null && entity.getBudgetLimitJudge().getDetails() != null && entity.getBudgetLimitJudge().getDetails().size() != 0) {
                        for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity details : entity.getBudgetLimitJudge().getDetails()) {
                            // Each budget detail adds a line of cost center, dash, type, "超出预算",
                            // amount and "元", so two details give two lines.
                            str = str + StringUtil.addStr(details.getCostCenter(), details.getExpenseType(), "-") + "超出预算" + details.getAmount() + "元\n";
                        }
                        budgetInfo = str;
                        isOverBud = 1;
                    } else {
                        budgetInfo = "";
                    }
                    nextStep(requestType);
                    break;
                case 1://提示+本月多少
                    showDialog("超出本月报销额度" + entity.getClaimLimitJudge().getAmount().toString() + "元");
                    break;
                case 2://提示超出预算
                    for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity details : entity.getBudgetLimitJudge().getDetails()) {
                        str = str + StringUtil.addStr(details.getCostCenter(), details.getExpenseType(), "-") + "超出预算" + details.getAmount() + "元\n";
                    }
                    // The trailing newline is removed before showing; case 3 with no project
                    // details builds an empty message, which showDialog ignores, so nothing is
                    // shown and nothing continues.
                    showDialog(str.endsWith("\n") ? str.substring(0, str.length() - 1) : str);
                    break;
                case 3://针对项目 对项目进行判断
                    if (entity.getProjLimitJudge() != null && entity.getProjLimitJudge().getDetails() != null) {
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detail : entity.getProjLimitJudge().getDetails()) {
                            str = str + StringUtil.addStr(detail.getProjName(), detail.getExpenseType(), "/") + detail.getAmount().toString() + "元\n";
                        }
                    }
                    showDialog(str.endsWith("\n") ? str.substring(0, str.length() - 1) : str);
                    break;
            }
        }
    }


    /**
     * 下一步
     */

    public void nextStep(int requestType) {
        // Request type 1 shows progress and uploads for approve or submit, and type 2 maps to
        // upload mode 3 for direct completion; type 0 and any other value do nothing.
        switch (requestType) {
            case 0:

                break;
            case 1:
                showProgress();
                saveImage(1);
                break;
            case 2:
                saveImage(3);
                break;
            default:
                break;

        }
    }

    public void showDialog(String message) {
        // A blank message returns before the dialog and before progress is dismissed.
        if (StringUtil.isBlank(message)) return;
        // The dialog has only a cancel button, so showing it ends the flow until the user acts
        // again.
        final CommonDialog dialog = new CommonDialog(this, getString(R.string.chaobiaozhuntishi), message, getString(R.string.cancel));
        dialog.show();
        dissmisProgress();

    }

    //获取新申请人信息并更新表单
    public void setNewApplicant(String userId) {

        // Loads the chosen user's data for form code "F0012" and refreshes the user info view with
        // the returned operator user; errors are ignored.
        NetAPI.getPerformanceUserInfo(userId, "F0012", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String rawObject) {
                //更新表单
                FormCreateEntity createEntity = new Gson().fromJson(rawObject, FormCreateEntity.class);
                fuivData.setUserData(createEntity.getOperatorUser());
            }

            @Override
            public void onErro(String code, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * 更新资本和费用(内)
     */

    final void setCapexCostAmount() {
        // The detail view returns capex first and cost second; each is multiplied by the exchange
        // rate, or by "1" when the rate is blank, so capex 200 at rate 6.5 becomes 1300.
        String[] values = dmvCostDetails.getCostTypeAmount();
        ttvCapexAmount.setText(BigDecimalUtil.multiply(values[0], StringUtil.isBlank(tetExchange.getText()) ? "1" : tetExchange.getText()));
        ttvCostAmount.setText(BigDecimalUtil.multiply(values[1], StringUtil.isBlank(tetExchange.getText()) ? "1" : tetExchange.getText()));
    }

}

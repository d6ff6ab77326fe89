/*
 * Runs the screen for creating a cash-advance form with code F0006, saving it as a draft,
 * submitting it, and, when pageType is 33 or 44, approving, rejecting or passing it directly.
 * Startup is chained: initData requests the expense-category tree, and only when that request
 * completes does getAdvanceData load the form. The form's field list then drives initShowView,
 * which shows, hides, labels and fills each widget and collects required widgets in viewList.
 * Picker results come back through onActivityResult or EventBus subscribers. Submitting runs
 * checkText, the limit check, the image upload and finally one network call chosen by pageType.
 */
package com.welmelin.telmevel.ui.work;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AdvanceTypeEntity;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.ClaimLimitEntity;
import com.welmelin.telmevel.entity.FeeEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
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
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.entity.UserBankEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.AdvanceTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.ClearingBankActivity;
import com.welmelin.telmevel.ui.Commom.FeeChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.TravelFormChooseActivity;
import com.welmelin.telmevel.ui.Commom.UserBankChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.Amount2RMB;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.DateAndTimeView;
import com.welmelin.telmevel.widget.DetailsItemView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleListView;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the form's state in three places: the widgets, the helper objects saveHelp, projsEntity
 * and bankInfoEntity for values that have no widget of their own, and plain fields such as
 * typeCode, catcode, lastAmount and directType. getFormMainDate reads all of these back through
 * getValuesFromKey when it builds the payload, so any value shown on screen must also be reachable
 * from there.
 */
public class AdvanceActivity extends BaseActivity {
    /**
     * These are request codes for startActivityForResult and are matched in onActivityResult.
     * CHOOSE_DEPT has the same value 1 as the travel-form case there, so a result sent back with
     * code 1 is always treated as travel forms.
     */
    public static final int CHOOSE_APPROVER = 0;
    public static final int CHOOSE_DEPT = 1;
    public static final int PROJECT_NAME = 2;
    public static final int CHOOSE_TYPE = 4;
    GridViewInScrollView gvCategory;
    TextView ttvCategoryHint;
    TitleTextView ttvCc;
    TitleTextView ttvCategory;
    TitleTextView ttvCurrency;
    TitleTextView ttvBamount;
    TitleTextView ttvCapAmount;
    TitleTextView ttvSupplier;
    TitleTextView ttvDepositBank;
    TitleEditText tetBankAccount;
    TitleTextView ttvProvince;
    TitleTextView ttvPayee;
    TitleEditText tetHuilv;
    TitleTextView ttvBankOutlets;
    TitleTextView ttvRoutingNumber;
    TitleEditText tetSwiftCode;
    TitleEditText tetCnaps;
    // 拨款日期
    private TitleTextView date;
    // 是否可借款
    private boolean canAdvance;
    // 原借款金额
    private String lastAmount;
    private Button save, commit;
    Button direct;
    // 审批人
    private ApproverView approver;
    // 备注
    VoiceEditText vetRemark;
    // 原因
    private VoiceEditText reason;
    // 本地金额(人民币)
    private TitleEditText amount;
    // 项目名称
    private TitleTextView projName;
    // 借款类型
    private TitleTextView type;
    // 动态添加类别
    private ArrayList<Map<String, Object>> data_list;
    private SimpleAdapter sim_adapter;
    private GridViewInScrollView mGridView;
    // 审批流查询情况
    private ProcListView procList;
    private int typeShow = 1;
    /**
     * Copied from the loaded form in getAdvanceData and passed unchanged to the travel-form
     * picker.
     */
    private int advanceTravelStatus;

    // 常规
    PhotoPickerAndFileView ppfvView;
    /**
     * Owns the ten ReservedN fields: it fills them from the form, reports which of them are
     * required for checkText, and supplies their values through getValuesFromKey's default branch.
     */
    private ResevedMainView reserved;
    /**
     * Reserve1 holds the chosen travel-form task ids joined into one string, and the visible text
     * lists the forms. Both are sent in the payload, and the ids also go to the limit check.
     */
    TitleListView tlvTravelForm;
    TitleListView tlvFeeform;
    /**
     * The shared applicant header. It contributes its own required views to checkText, adds its
     * own fields to the payload, and receives the results for request codes 989 to 998.
     */
    FormUserInfoView fuivData;
    private OperatorUserEntity operatorUser;
    /**
     * The whole loaded form, which replaces any earlier value each time getAdvanceData succeeds.
     */
    private FormCreateEntity entity;
    /**
     * Starts empty and is filled either field by field from the loaded form or as a whole from the
     * project picker. Its id, name and manager fields are then sent in the payload and in the
     * limit check.
     */
    private ProjsEntity projsEntity;
    // 超额金额(本地金额/人民币金额)
    private String overlimit;
    // 超额后验数据
    private String projbuddata;
    // 预算后验数据
    public static String budgetInfo;
    // 超额后验数据
    private String projbudinfo;
    // 流程GUID
    private String flowguid;
    //直接通过/直接驳回/无
    private int directType;

    /**
     * Holds bank names and codes that have no widget of their own. It is filled from the loaded
     * form and from the supplier and payee picks, and the bank pick replaces it completely.
     * getFormMainDate reads BankCode, BankNo, the province and city fields back from it.
     */
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();

    //保存的时候需要存的帮助实体类
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();

    // 传递进来的ID
    private int taskID = 0;
    /**
     * procId is passed with taskID to the approve, reject and direct calls. Both stay 0 when the
     * screen is opened without extras.
     */
    private int procId = 0;

    // 申请列表过来的判断类型
    private int pageType;

    //费用类别
    private String typeCode = "";
    private String typeName = "";
    private String typeIcon;
    private String catcode;
    private String cat;
    /**
     * Sets the fixed order of the main-table keys. getFormMainDate pairs each name with
     * getValuesFromKey, so a name added here needs a matching case there; otherwise its value is
     * asked of the reserved view.
     */
    private final String[] fieldNames = {
            "Reason",// 原因
            "LocalCyAmount",//本币金额
            "CapitalizedAmount",//本币大写
            "CurrencyCode",//币别代码
            "Currency",//币别
            "ExchangeRate",//汇率
            "Amount",//本地金额
            "RepayDate",// 拨款日期
            "FirstHandlerUserId",// 审批人用户ID
            "FirstHandlerUserName",// 审批人用户名称
            "BudgetInfo",// “差多少金额，差多少金额，预算不足需展示原因，【”
            "IsOverBud",// 是否超预算 整数 1是 0否
            "RequestorAccount",// 申请人岗位
            "CompanyId",// 选择该申请人公司ID
            "TwohandlerUserId",// 二审批人用户ID
            "TwohandlerUserName",// 二审批人用户名称
            "Reserved1",//自定义项1
            "Reserved2",//自定义项2
            "Reserved3",//自定义项3
            "Reserved4",//自定义项4
            "Reserved5",//自定义项5
            "Reserved6",//自定义项6
            "Reserved7",//自定义项7
            "Reserved8",//自定义项8
            "Reserved9",//自定义项9
            "Reserved10",//自定义项10
            "Remark",
            "Attachments",//附件
            "ProjId",//项目ID
            "ProjName",//项目名称
            "ProjMgrUserId",//项目经理用户ID
            "ProjMgr",// 项目经理名称
            "LastAdvanceAmount",// 上次借款金额
            "Type",// 借款类型
            "TypeId",// 借款类型ID
            "TravelNumber",// 出差单ID
            "TravelInfo",// 出差单信息
            "FeeAppInfo",// 费用申请信息
            "FeeAppNumber",// 费用申请ID
            "ExpenseCode",// 费用类别编码
            "ExpenseType",// 费用类别名称
            "ExpenseIcon",// 费用类别图标
            //费用类别
            "ExpenseCatCode",
            "ExpenseCat",

    };

    /**
     * Lists the widgets that must be filled before submitting. Entries come from the required
     * fields of the loaded form, from ApprovalMode and from checkText itself. checkText walks the
     * list in order and stops at the first empty widget.
     */
    private List<View> viewList = new ArrayList<>();

    @Override
    protected String getTag() {
        // getLocalClassName returns the class name relative to the app package, for example
        // ui.work.AdvanceActivity.
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            taskID = bundle.getInt("TASKID");
            procId = bundle.getInt("PROCID");
            // PAGETYPE defaults to 11 when missing. The values 33 and 44 hide the save button, and
            // submitting then goes through approveForm instead of submitForm.
            pageType = bundle.getInt("PAGETYPE", 11);
            flowguid = bundle.getString("FLOWGUID");
        }

        // The extras are read first, so taskID, procId, pageType and flowguid already hold their
        // values when super.onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_advance);
        type = findViewById(R.id.advanc_type);
        save = findViewById(R.id.btn_save);
        commit = findViewById(R.id.btn_commit);
        amount = findViewById(R.id.advance_money);
        // The amount field gets a decimal number keyboard. EditInputFilter is given a ceiling of
        // 999999999.99 and 2 decimal places.
        amount.getContent().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] filters = {new EditInputFilter(999999999.99, 2)};
        amount.getContent().setFilters(filters);
        reason = findViewById(R.id.advance_reason);
        // The reason is limited to 15 characters only when the CompanyUtil check returns true;
        // otherwise its length is not limited here.
        if (CompanyUtil.JinShengYang()) {
            reason.getInput().getContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }
        procList = findViewById(R.id.list);
        approver = findViewById(R.id.approver);
        reserved = findViewById(R.id.reserved);
        date = findViewById(R.id.repay_date);
        projName = findViewById(R.id.projectName);
    }

    @Override
    public void initData() {
        //财务查询情况
        if (pageType == 33) {
            save.setVisibility(View.GONE);
            // Only pageType 33 loads and shows the approval history list. In every other mode the
            // list keeps its layout visibility.
            getProcList();
        }
        if (pageType == 44) {
            save.setVisibility(View.GONE);
        }
        // typehelper must exist before any category icon is drawn. That happens in initShowView,
        // showTypeView and getExpenseType, all of which run after this line.
        typehelper = new TypeHelper(this);
        projsEntity = new ProjsEntity();
        currencies = new ArrayList<>();
        //汇率 小数位数限制
        InputFilter[] filters1 = {new EditInputFilter(9999.99999, 5)};
        tetHuilv.getContent().setFilters(filters1);
        // This starts the chained load. The completion callback of the category request calls
        // getAdvanceData, so the form is fetched only after the category request has ended,
        // whether it succeeded or failed.
        initCostType();

    }

    @Override
    public void initListener() {
        type.setOnClickListener(this);
        save.setOnClickListener(this);
        commit.setOnClickListener(this);
        direct.setOnClickListener(this);
        date.setOnClickListener(this);
        projName.setOnClickListener(this);
        ttvCurrency.setOnClickListener(this);
        ttvCategory.setOnClickListener(this);
        tlvTravelForm.setOnClickListener(this);
        // Turns on the applicant-change handling of the header. A switched applicant comes back
        // under request code 992 and reloads the header's user data through setNewApplicant.
        fuivData.setmApplicantListener(true);
        tlvFeeform.setOnClickListener(this);
        ttvCc.setOnClickListener(this);
        ttvSupplier.setOnClickListener(this);
        ttvDepositBank.setOnClickListener(this);
        ttvPayee.setOnClickListener(this);
        // The converted amount is recomputed on every edit as amount × rate, rounded to 2 places
        // with HALF_UP. For example, 12.34 × 7.12345 = 87.903373, which shows as 87.90. With a
        // blank rate the amount is shown formatted but not multiplied; a blank amount clears the
        // result.
        amount.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (StringUtil.isBlank(amount.getText())) {
                    ttvBamount.setText("");//本币金额
                } else {
                    if (StringUtil.isBlank(tetHuilv.getText())) {
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(amount.getText()));
                    } else {
                        // BigDecimal keeps the product exact before rounding, so no float error
                        // enters the shown amount. The value is formatted for display, and
                        // getValuesFromKey strips the commas again.
                        BigDecimal bamount = BigDecimalUtil.newBigdecimal(amount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(bamount + ""));
                    }
                }

                // The uppercase text is built from the raw entered amount, not the converted one.
                // Only this watcher sets it, so changing the rate leaves it as it was.
                ttvCapAmount.setText(Amount2RMB.convert(s.toString()));

            }
        });
        // This uses the same conversion as the amount watcher, so editing either the amount or the
        // rate keeps the converted amount current.
        tetHuilv.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isBlank(amount.getText())) {
                    ttvBamount.setText("");//本币金额
                } else {
                    if (StringUtil.isBlank(tetHuilv.getText())) {
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(amount.getText()));
                    } else {
                        BigDecimal bamount = BigDecimalUtil.newBigdecimal(amount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        ttvBamount.setText(MoneyUtils.defaultformatMoney(bamount + ""));
                    }
                }
            }
        });


        // Request codes 16 and 17 tell onActivityResult whether recognized speech is appended to
        // the reason or to the remark.
        reason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });
        // Opens the officer picker with the current approver already selected. The result returns
        // under CHOOSE_APPROVER.
        approver.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity operator = new OperatorUserEntity();
                operator.setRequestor(saveHelp.getFirstHandlerUserName());
                // parseInt requires FirstHandlerUserId to be numeric whenever it is not empty; an
                // empty id simply leaves the operator without an id.
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())) {
                    operator.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", operator);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 6);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });

        // Tapping the first history entry opens the process diagram for this task id.
        procList.setFirstItemClick(new ProcListView.FirstItemClick() {

            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskID);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.advanc_type:
                // 借款类型
                AdvanceTypeChooseActivity.launch(this, type.getText());
                break;
            case R.id.btn_save:
                // When ClickUtil.isFastClick returns true, the tap does nothing, so a quick double
                // press does not send the request twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Saving a draft skips checkText and the limit check. Images are uploaded first,
                // and the form is built inside the callback so that Attachments holds the uploaded
                // references.
                ppfvView.getUploadImages(imgs -> {
                    ppfvView.setAttachments(imgs);
                    saveForm(getDateFormLocal());
                });

                break;
            case R.id.btn_commit:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // canAdvance is true only when the loaded CanAdvance value was 0. Otherwise a
                // toast asks the user to repay first, and nothing is checked or sent.
                if (!canAdvance) {//0才可以
                    TostUtil.show(getString(R.string.qinghuanqingjiekuanhouzaijiekuan));
                    return;
                }
                // The limit check runs only once every required widget is filled. The value 1
                // makes nextStep submit the form, or approve it in modes 33 and 44.
                if (checkText(viewList)) {
                    laimLimitJudge(1);//报销额度预判接口
                }
                break;
            case R.id.btn_direct:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (!canAdvance) {//0才可以
                    TostUtil.show(getString(R.string.qinghuanqingjiekuanhouzaijiekuan));
                    return;
                }
                if (checkText(viewList)) {
                    // A direct pass or reject also requires isDirect to accept the amount change
                    // for the current directType. If it does not, a toast reports that the amount
                    // was changed and asks for a normal resubmit.
                    if (isDirect()) {//弹出没修改过的提示
                        laimLimitJudge(2);//报销额度预判接口
                    } else {
                        TostUtil.show(getString(R.string.ninxiugailejineqingchongxintijiao));
                    }

                }
                break;
            // The current project id is passed to the picker, and the chosen project returns under
            // PROJECT_NAME.
            case R.id.projectName:
                //项目名称
                ProjectChooseActivity.launchForResult(this, projsEntity.getId(), AdvanceActivity.PROJECT_NAME);
                break;
            // Any category pop that is still open is dismissed first, because showTypeView always
            // builds and shows a new one.
            case R.id.ttv_category:
                //类别
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                showTypeView(ttvCategory);
                break;
            // The date picker starts from the current text, and the chosen date is written
            // straight back into the field.
            case R.id.repay_date:
                //拨款日期
                new DateTimePickerTools(this, date.getTitle(), date.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String str) {
                        date.setText(str);
                    }
                });
                break;
            // Passes the selected ids from Reserve1 as an int string, together with
            // advanceTravelStatus, the applicant id and flowguid. Results are handled under
            // request code 1.
            case R.id.tlv_travelForm:
                //出差单
                TravelFormChooseActivity.launchForResult(this, StringUtil.getIntString(tlvTravelForm.getReserve1()), 2, advanceTravelStatus, fuivData.getRequestorUserId(), flowguid, 1);

                break;
            // Passes the selected fee-form ids and the applicant id. The chosen forms are handled
            // under request code 8.
            case R.id.tlv_feeform:
                //费用申请单
                FeeChooseActivity.launchForResult(this, StringUtil.getIntString(tlvFeeform.getReserve1()), 2, 2, fuivData.getRequestorUserId(), 8);
                break;
            case R.id.ttv_cc:
                // Opens the officer picker for copy recipients with no preselected list. The
                // result is handled under request code 15.
                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 10);
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList) null);
                startActivityForResult(OfficerChooseActivity.class, bundle, 15);
                break;
            // Builds a one-column picker over currencies each time it is tapped, so the list
            // always reflects the latest loaded currencies.
            case R.id.ttv_currency:
                //币别
                OptionsPickerView builder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes currencies directly, so the name list below must be
                        // built in the same order.
                        NewExpenseHintEntity.CurrencysEntity currency = currencies.get(options1);
                        // A blank rate is replaced with 1.0000 on the list entry itself, so later
                        // picks of the same currency also see 1.0000.
                        if (StringUtil.isBlank(currency.getExchangeRate())) {
                            currency.setExchangeRate("1.0000");
                        }
                        ttvCurrency.setText(currency.getCurrency());
                        ttvCurrency.setReserve1(currency.getCurrencyCode());
                        tetHuilv.setText(currency.getExchangeRate().trim());

                        // Recomputes the converted amount with the new rate, using the same
                        // formula and rounding as the two watchers.
                        if (StringUtil.isBlank(amount.getText())) {
                            ttvBamount.setText("");//本币金额
                        } else {
                            if (StringUtil.isBlank(tetHuilv.getText())) {
                                ttvBamount.setText(MoneyUtils.defaultformatMoney(amount.getText()));
                            } else {
                                BigDecimal bamount = BigDecimalUtil.newBigdecimal(amount.getText().toString()).multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                                ttvBamount.setText(MoneyUtils.defaultformatMoney(bamount + ""));
                            }
                        }
                    }

                }).setTitleText(ttvCurrency.getTitle()).build();
                // Names are added in list order so that each position in the picker matches the
                // same index in currencies.
                List<String> currencyList = new ArrayList<>();
                for (NewExpenseHintEntity.CurrencysEntity currencysEntity : currencies) {
                    currencyList.add(currencysEntity.getCurrency());
                }
                builder.setPicker(currencyList, null, null);
                builder.show();
                break;
            // The current supplier id from Reserve1 is passed along. The pick returns under code
            // 18 and also fills the bank fields.
            case R.id.ttv_supplier:
                //供应商
                SupplierChooseActivity.launchForResult(this, ttvSupplier.getReserve1(), 18);
                break;
            // The pick returns under code 24 and fills the payee, the account and the hidden bank
            // data.
            case R.id.ttv_payee:
                //收款人
                UserBankChooseActivity.launchForResult(this, ttvPayee.getText(), 24);
                break;
            // The pick returns under code 19 and replaces bankInfoEntity completely.
            case R.id.ttv_depositBank:
                //开户行
                ClearingBankActivity.launchForResult(this, 19);
                break;
        }
    }

    /**
     * Saves the form as a draft through bpmsave with form code F0006, the applicant, flowguid and
     * taskID, which is 0 for a new form. Errors only show a toast and keep the screen open so the
     * user can retry.
     */
    private void saveForm(FormDataEntity entity) {

        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowguid, "F0006", "", taskID, entity.toJson(), "", new OkHttpHelper.MsgCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean bean) {
                TostUtil.show(bean.getMsg());
                // This screen closes before the application list opens; ISNOTSUBMIT true is passed
                // along with it.
                finish();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ISNOTSUBMIT", true);
                startActivity(MyApplyActivity.class, bundle);
            }

            @Override
            public void onErro(String errMessage, Exception e) {
                TostUtil.show(errMessage);
            }

            @Override
            public void complite() {
                dissmisProgress();

            }


        }, TAG);
    }

    /**
     * Submits the form for approval. On success the screen closes and the detail screen opens for
     * the task id in the response, with TYPE 0.
     */
    private void submitForm(FormDataEntity entity) {

        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowguid, "F0006", "", taskID, entity.toJson(), "", new OkHttpHelper.MsgCallBack() {


            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean bean) {
                TostUtil.show(bean.getMsg());
                finish();
                Bundle bundle = new Bundle();
                // Integer.parseInt requires the task id returned by the server to be numeric;
                // otherwise it throws here, after finish has already been called.
                bundle.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                bundle.putInt("TYPE", 0);//借款
                startActivity(AdvanceInfoActivity.class, bundle);
            }

            @Override
            public void onErro(String errMessage, Exception e) {
                TostUtil.show(errMessage);
            }

            @Override
            public void complite() {
                dissmisProgress();

            }


        }, TAG);
    }

    /**
     * Called only from saveImage when pageType is 33 or 44. Any other pageType falls through both
     * branches and sends nothing.
     */
    private void approveForm() {

        if (pageType == 44) {
            FormDataEntity data = getDateFormLocal();

            // Mode 44 posts the edited form with a fixed action text, taskID and procId, and opens
            // the detail screen on success.
            NetAPI.bpmapprove("提交", "", taskID, procId, "F0006", data.toJson(), "", new OkHttpHelper.MsgCallBack() {


                @Override
                public void start() {
                    showProgress();
                }

                @Override
                public void onSuccess(RequestMsgBean bean) {
                    TostUtil.show(bean.getMsg());
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                    bundle.putInt("TYPE", 0);//借款
                    startActivity(AdvanceInfoActivity.class, bundle);
                }

                @Override
                public void onErro(String errMessage, Exception e) {
                    TostUtil.show(errMessage);
                }

                @Override
                public void complite() {
                    dissmisProgress();

                }


            }, TAG);
        } else if (pageType == 33) {//驳回
            // Mode 33 makes no request here. The progress shown earlier is dismissed because no
            // callback will do it, and BackReasonActivity is opened with the form JSON.
            dissmisProgress();
            BackReasonActivity.launch(this, taskID, procId, "F0006", getDateFormLocal().toJson(), "", "", "");
        }
    }

    /**
     * Loads the form for taskID, procId and flowguid and applies it. Order matters here: the field
     * list and currencies are stored before initShowView, while the default currency, lastAmount
     * and the direct button are set only after initShowView has filled the widgets.
     */
    private void getAdvanceData() {
        NetAPI.getAdvanceData(taskID, procId, flowguid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // The response may arrive after the screen is gone. In that case no widget is
                // touched.
                if (isDestroy()) {
                    return;
                }
                if (!StringUtil.getInstance().isNullStr(result)) {
                    Gson gson = new Gson();
                    entity = gson.fromJson(result, FormCreateEntity.class);
                    // advanceTravelStatus, lists, operatorUser and directType are all taken from
                    // this one parsed response, so they always match each other.
                    advanceTravelStatus = entity.getAdvanceTravelStatus();
                    lists = entity.getFormFields().getMainFld();
                    operatorUser = entity.getOperatorUser();
                    // A missing currency list becomes an empty list, so the picker and the default
                    // lookup can iterate it without a null check.
                    currencies = entity.getCurrencies() != null ? entity.getCurrencies() : new ArrayList<>();
                    // flowguid is replaced with the server's value. Later save, submit, direct and
                    // travel-picker calls send this value, not the one from the intent.
                    flowguid = entity.getFlowGuid();
                    titleBar.setTitle(ProcessUtil.getFlowName(flowguid));
                    directType = entity.getDirectType();
                    fuivData.setViewData(lists);
                    fuivData.setUserReservedData(entity.getCustoms());
                    //是否可借款
                    canAdvance = (entity.getCanAdvance() == 0);
                    // canAdvance is already set by this point, and the commit and direct handlers
                    // read it later.
                    initShowView();
                    // 默认币别
                    if (StringUtil.isBlank(ttvCurrency.getText()) && currencies != null && currencies.size() > 0) {
                        // Runs only when the form set no currency. The entry with StdMoney 1
                        // becomes the default; the loop does not stop at the first match, so if
                        // several entries have it, the last one wins.
                        for (NewExpenseHintEntity.CurrencysEntity currency : currencies) {
                            if (currency.getStdMoney() == 1) {
                                ttvCurrency.setText(currency.getCurrency());//币别
                                ttvCurrency.setReserve1(currency.getCurrencyCode());
                                tetHuilv.setText(currency.getExchangeRate());
                            }
                        }
                    }

                    //财务查询才有的，用于判断不修改驳回、直接通过
                    if (pageType == 33) {
                        // lastAmount is the baseline for isDirect. It takes the converted amount
                        // when that widget is visible and the entered amount otherwise, which
                        // matches how isDirect picks the current value.
                        if (ttvBamount.getVisibility() == View.VISIBLE) {
                            lastAmount = ttvBamount.getText();
                        } else {
                            lastAmount = amount.getText();
                        }

                    }

                    //直接通过/直接驳回
                    if (directType == 0) {//无
                        // directType 0 hides the direct button in every mode. Any other value
                        // shows it only in mode 33, and elsewhere the button keeps its layout
                        // visibility.
                        direct.setVisibility(View.GONE);
                    } else if (pageType == 33) {//有
                        direct.setVisibility(View.VISIBLE);
                    }

                }

            }

            @Override
            public void onErro(String errMessage, Exception e) {
                TostUtil.show(errMessage);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void start() {
                showProgress();
            }
        }, TAG);
    }

    private List<ViewInfoEntity> lists;

    /**
     * Applies each server field to its widget by FieldName. Entries with an empty name are
     * skipped, and names with no case are ignored. Some cases depend on the order of lists:
     * ExpenseCode clears the category text, so ExpenseType must come after it for its text to
     * stay. BankProvince and BankCity each rebuild the joined province/city text, so it is
     * complete once both have been seen.
     */
    private void initShowView() {
        if (lists == null) {
            return;
        }
        for (int i = 0; i < lists.size(); i++) {
            ViewInfoEntity entity = lists.get(i);
            if (StringUtil.getInstance().isNullStr(entity.getFieldName())) {
                continue;
            }

            switch (entity.getFieldName()) {
                case "TypeId"://借款类型ID
                    // A blank TypeId becomes 0. A non-numeric value makes parseInt throw, and the
                    // remaining fields are then never applied.
                    type.setNum(StringUtil.isBlank(entity.getFieldValue()) ? 0 : Integer.parseInt(entity.getFieldValue()));
                    break;
                case "Type"://借款类型
                    setViewShow(entity, type);
                    setViewHintAndTitle(entity, type);
                    break;
                case "Reason"://原因
                    setViewShow(entity, reason);
                    setViewHintAndTitle(entity, reason);
                    break;
                case "LocalCyAmount"://本币金额
                    setViewShow(entity, amount);
                    setViewHintAndTitle(entity, amount);
                    break;
                case "CapitalizedAmount"://本币大写
                    setViewShow(entity, ttvCapAmount);
                    setViewHintAndTitle(entity, ttvCapAmount);
                    break;
                case "CurrencyCode"://币别代码
                    setViewShow(entity, ttvCurrency);
                    setViewHintAndTitle(entity, ttvCurrency);
                    // The currency code is kept in Reserve1, while the separate Currency case sets
                    // the name that is shown.
                    ttvCurrency.setReserve1(entity.getFieldValue());
                    break;
                case "ExchangeRate"://汇率
                    setViewShow(entity, tetHuilv);
                    setViewHintAndTitle(entity, tetHuilv);
                    break;
                case "Amount"://本地金额
                    setViewShow(entity, ttvBamount);
                    setViewHintAndTitle(entity, ttvBamount);
                    break;
                case "Currency"://币别
                    ttvCurrency.setText(entity.getFieldValue());
                    break;
                case "RepayDate"://拨款日期
                    setViewShow(entity, date);
                    setViewHintAndTitle(entity, date);
                    break;
                case "FirstHandlerUserId"://审批人用户ID
                    if (!StringUtil.getInstance().isNullStr(entity.getFieldValue())) {
                        saveHelp.setFirstHandlerUserId(entity.getFieldValue());
                    }
                    break;
                case "FirstHandlerUserName"://审批人用户名称
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        saveHelp.setFirstHandlerUserName(entity.getFieldValue());
                        approver.setApproverName(entity.getFieldValue());
                    }
                    break;
                case "ApprovalMode":
                    setViewShow(entity, approver);
                    // The approver becomes required only when ApprovalMode is shown. checkText
                    // then checks the id and name in saveHelp rather than any text in the widget.
                    if (entity.getIsShow() == 1) {
                        viewList.add(approver);
                    }
                    break;
                case "RequestorAccount"://申请人岗位
                    saveHelp.setRequestorAccount(entity.getFieldValue());
                    break;
                case "CompanyId"://选择该申请人公司ID
                    saveHelp.setCompanyId(entity.getFieldValue());
                    break;
                case "Reserved1"://自定义项1
                case "Reserved2"://自定义项2
                case "Reserved3"://自定义项3
                case "Reserved4"://自定义项4
                case "Reserved5"://自定义项5
                case "Reserved6"://自定义项6
                case "Reserved7"://自定义项7
                case "Reserved8"://自定义项8
                case "Reserved9"://自定义项9
                case "Reserved10":
                    // All ten reserved keys go to the same view, which keeps each entry by its
                    // key.
                    reserved.setReserved(entity);
                    break;
                case "Remark"://备注
                    setViewShow(entity, vetRemark);
                    setViewHintAndTitle(entity, vetRemark);
                    break;
                case "Attachments"://附件
                    setViewShow(entity, ppfvView);
                    setViewHintAndTitle(entity, ppfvView);
                    ppfvView.setTitle(entity.getDescription());
                    // The stored attachment value is loaded into the picker, so files that were
                    // saved before appear again and are counted by checkText.
                    ppfvView.setData(entity.getFieldValue());
                    break;
                case "FirstHandlerPhotoGraph":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        saveHelp.setFirstHandlerPhotoGraph(entity.getFieldValue());
                    }
                    approver.setApproverHead(entity);
                    break;
                case "FirstHandlerGender":
                    approver.setGender(entity);
                    break;
                case "ProjName"://项目名称
                    projName.setText(entity.getFieldValue());
                    projsEntity.setProjName(entity.getFieldValue());
                    break;
                case "ProjId"://项目ID
                    setViewShow(entity, projName);
                    setViewHintAndTitle(entity, projName);
                    // The project id is parsed only when it is present. Otherwise projsEntity
                    // keeps its default id, and that default is sent in the payload and the limit
                    // check.
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        projsEntity.setId(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "ProjMgrUserId"://项目经理用户ID
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        projsEntity.setProjMgrUserId(entity.getFieldValue());
                    }
                    break;
                case "ProjMgr":// 项目经理名称
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        projsEntity.setProjMgr(entity.getFieldValue());
                    }
                    break;
                case "LastAdvanceAmount":// 上次借款金额
                    saveHelp.setLastAdvanceAmount(entity.getFieldValue());
                    //超额预警最近一次借款金额保存
                    break;
                case "TravelNumber":// 出差单ID
                    setViewShow(entity, tlvTravelForm);
                    setViewHintAndTitle(entity, tlvTravelForm);
                    tlvTravelForm.setReserve1(entity.getFieldValue());
                    break;

                case "TravelInfo":// 出差单信息
                    tlvTravelForm.setText(entity.getFieldValue());
                    break;

                case "FeeAppInfo":// 费用申请信息
                    // The fee-application text is shown only when pageType is not the default 11;
                    // the id in FeeAppNumber is still stored in every mode.
                    if (pageType != 11) {
                        tlvFeeform.setText(entity.getFieldValue());
                    }
                    break;

                case "FeeAppNumber":// 费用申请ID
                    setViewShow(entity, tlvFeeform);
                    setViewHintAndTitle(entity, tlvFeeform);
                    // An empty fee-application id is stored as "0" in Reserve1.
                    if (StringUtil.isBlank(entity.getFieldValue())) {
                        tlvFeeform.setReserve1("0");
                    } else {
                        tlvFeeform.setReserve1(entity.getFieldValue());
                    }
                    break;

                //最新费用类别相关
                case "ExpenseCode"://费用类别编码
                    setViewShow(entity, ttvCategory);
                    setViewHintAndTitle(entity, ttvCategory);
                    // The category text is cleared here and filled again by the ExpenseType case.
                    // typeCode keeps the code that is sent in the payload.
                    ttvCategory.setText("");
                    typeCode = entity.getFieldValue();
                    break;
                case "ExpenseType"://费用类别
                    ttvCategory.setText(entity.getFieldValue());
                    typeName = entity.getFieldValue();
                    break;
                case "ExpenseIcon"://费用类别图标
                    typeIcon = entity.getFieldValue();
                    if (!StringUtil.getInstance().isNullStr(typeIcon)) {
                        // TypeHelper maps the icon code to a drawable, which is drawn at 60 × 60
                        // px to the right of the category text.
                        Drawable drawable2 = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                        drawable2.setBounds(0, 0, 60, 60);
                        ttvCategory.getTv_type2().setCompoundDrawables(null, null, drawable2, null);
                    }
                    break;
                case "ExpenseCatCode":
                    catcode = entity.getFieldValue();
                    break;
                case "ExpenseCat":
                    cat = entity.getFieldValue();
                    break;

                case "SwiftCode":
                    setViewShow(entity, tetSwiftCode);
                    setViewHintAndTitle(entity, tetSwiftCode);
                    break;
                case "CNAPS":
                    setViewShow(entity, tetCnaps);
                    setViewHintAndTitle(entity, tetCnaps);
                    // The CNAPS value from the form also goes into bankInfoEntity's bank number.
                    // The payload, however, reads the CNAPS text from the widget.
                    bankInfoEntity.setBankNo(entity.getFieldValue());
                    break;
                case "DepositBank":
                    setViewShow(entity, ttvDepositBank);
                    setViewHintAndTitle(entity, ttvDepositBank);
                    bankInfoEntity.setClearingBank(entity.getFieldValue());
                    break;
                case "BankNo":
                    bankInfoEntity.setClearingBankNo(entity.getFieldValue());
                    break;
                case "BankCode":
                    bankInfoEntity.setClearingBankCode(entity.getFieldValue());
                    break;
                case "BankCity":
                    setViewShow(entity, ttvProvince);
                    setViewHintAndTitle(entity, ttvProvince);
                    bankInfoEntity.setCityName(entity.getFieldValue());
                    // The province and city are joined with "/", for example Province/City, so the
                    // shown text is complete once both cases have run.
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                    break;
                case "BankProvinceCode":
                    bankInfoEntity.setProvinceCode(entity.getFieldValue());
                    break;
                case "BankProvince":
                    bankInfoEntity.setProvinceName(entity.getFieldValue());
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                    break;
                case "BankCityCode":
                    bankInfoEntity.setCityCode(entity.getFieldValue());
                    break;
                case "BankOutlets":
                    setViewShow(entity, ttvBankOutlets);
                    setViewHintAndTitle(entity, ttvBankOutlets);
                    bankInfoEntity.setBankName(entity.getFieldValue());
                    break;
                case "RoutingNumber":
                    setViewShow(entity, ttvRoutingNumber);
                    setViewHintAndTitle(entity, ttvRoutingNumber);
                    break;
                case "Payee":
                    setViewShow(entity, ttvPayee);
                    setViewHintAndTitle(entity, ttvPayee);
                    break;
                case "BankAccount":
                    setViewShow(entity, tetBankAccount);
                    setViewHintAndTitle(entity, tetBankAccount);

                    break;
                case "SupplierName":
                    setViewShow(entity, ttvSupplier);
                    setViewHintAndTitle(entity, ttvSupplier);
                    break;
                case "SupplierId":
                    ttvSupplier.setReserve1(entity.getFieldValue());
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

    /**
     * An IsShow of 0 hides the view with GONE, and 1 shows it. Any other value leaves the layout's
     * visibility unchanged, and a null entry or view is ignored.
     */
    private void setViewShow(ViewInfoEntity entity, View view) {
        if (entity == null || view == null) {
            return;
        }
        // Hidden widgets can still be added to viewList by setViewHintAndTitle when they are
        // required, because visibility and the required flag are handled separately.
        switch (entity.getIsShow()) {
            case 0://隐藏
                view.setVisibility(View.GONE);
                break;
            case 1://显示
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fills a widget according to its class. The title comes from Description, the text from
     * FieldValue when it is not blank, and the hint from Tips. IsRequired 1 adds the widget to
     * viewList and appends the required marker to the hint, or uses the marker alone when Tips is
     * blank. The instanceof checks are tried in this order.
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {//非必填
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必填
                // A widget registered here is checked by checkText before submitting. Calling this
                // method twice for the same widget adds it twice.
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.please_choose_true));
                }
            }
        } else if (view instanceof TitleListView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleListView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleListView) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {//非必填
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleListView) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必填
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleListView) view).setHint(entity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleListView) view).setHint(getString(R.string.please_choose_true));
                }
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {//非必填
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必填
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips() + this.getString(R.string.approve_required));
                } else {
                    ((TitleEditText) view).setContentHint(this.getString(R.string.approve_required));
                }
            }
        } else if (view instanceof DateAndTimeView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((DateAndTimeView) view).setTitle(entity.getDescription());
            }
            // For a date view only the title and the required flag are applied; no value or hint
            // is set.
            if (entity.getIsRequired() == 1) {//必填
                viewList.add(view);
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((VoiceEditText) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {//非必填
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((VoiceEditText) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必填
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((VoiceEditText) view).setHint(entity.getTips() + this.getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) view).setHint(this.getString(R.string.approve_required));
                }
            }
        } else if (entity.getIsRequired() == 1) {//必填
            // A view of any other type is only registered when required, with no title or text
            // set. checkText then handles it through its own branches, such as the one for the
            // attachments view.
            viewList.add(view);
        }
    }


    /**
     * 必填项检查
     */
    public boolean checkText(List<View> mustDoViews) {

        //公共表头添加进来
        mustDoViews.addAll(0, fuivData.getViewList());
        // Header views are inserted at the front, so they are checked before the form's own
        // fields. The reserved view's required children are appended to viewList, the list passed
        // in from onClick, so they are checked last.
        viewList.addAll(reserved.getIsRequired());
        // Checking stops at the first empty widget, with a toast built from its title. The order
        // of the list therefore decides which missing field the user is told about first.
        for (View view : mustDoViews) {
            if (view instanceof TitleTextView) {
                TitleTextView tv = (TitleTextView) view;
                // The text is compared with the empty string, so text made only of spaces counts
                // as filled. Reserved children use isBlank and reject such text.
                if (tv.getText() == null || tv.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + tv.getTitle());
                    return false;
                }

            } else if (view instanceof TitleEditText) {
                TitleEditText et = (TitleEditText) view;
                if (et.getText() == null || et.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + et.getTitle());
                    return false;
                }

            } else if (view instanceof DateAndTimeView) {
                DateAndTimeView dt = (DateAndTimeView) view;
                if (dt.getDateAndTime() == null) {
                    TostUtil.show(getString(R.string.approve_please_choose) + dt.getTitle() + getString(R.string.date));
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                ReservedChildView reserved = (ReservedChildView) view;
                if (StringUtil.isBlank(reserved.getText())) {
                    TostUtil.show(reserved.getToastHint());
                    return false;
                }


            } else if (view == approver) {//审批人
                // The approver counts as missing when either the saved id or the saved name is
                // empty.
                if (StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId()) || StringUtil.isBlank(saveHelp.getFirstHandlerUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                VoiceEditText vet = (VoiceEditText) view;
                if (vet.getText() == null || vet.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + vet.getTitle());
                    return false;
                }

            } else if (view instanceof PhotoPickerAndFileView) {
                // Attachments count as missing only when the picker holds no files at all.
                if (((PhotoPickerAndFileView) view).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            }

        }

        return true;
    }


    /**
     * 得到本地内容
     */
    public FormDataEntity getDateFormLocal() {
        // Wraps the single main-table entity. Save, submit, approve, reject and direct all send
        // this JSON.
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFormMainDate());
        return formDataEntity;
    }

    /**
     * 主表数据 固定6
     */
    public FormMainDateEntity getFormMainDate() {
        // Builds two parallel lists of field names and values, which must stay the same length and
        // in the same order, since one value pairs with one name.
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        // The main table name is fixed for every payload built here.
        formMainDateEntity.setTableName("Sa_ExpAdvance");

        List<String> fieldname = new ArrayList<>();
        for (int i = 0; i < fieldNames.length; i++) {
            fieldname.add(fieldNames[i]);
        }
        List fieldvalue = new ArrayList<>();
        for (int i = 0; i < fieldname.size(); i++) {
            // A value from the fixed key list is turned into a string, and null stays null. For
            // example, TypeId 3 is sent as "3", while an empty amount is sent as null.
            if (getValuesFromKey(fieldname.get(i)) != null) {
                fieldvalue.add(getValuesFromKey(fieldname.get(i)) + "");
            } else {
                fieldvalue.add(null);
            }
        }
        // The extra keys below are appended after the fixed list with their values as returned,
        // without the string conversion used above.
        fieldname.add("CcUsersId");
        fieldvalue.add(ttvCc.getReserve1());
        fieldname.add("CcUsersName");
        fieldvalue.add(ttvCc.getText());
        fieldname.add("IsCostCenterMgr");
        // Manager flags are computed at send time. The project-manager flag uses the manager id of
        // the project currently held in projsEntity.
        fieldvalue.add(fuivData.isCostCenterMgr());
        fieldname.add("IsProjMgr");
        fieldvalue.add(fuivData.isProjMgr(projsEntity.getProjMgrUserId()));

        fieldname.add("SupplierId");
        fieldvalue.add(StringUtil.getIntString(ttvSupplier.getReserve1()));
        fieldname.add("SupplierName");
        fieldvalue.add(ttvSupplier.getText());
        fieldname.add("Payee");
        fieldvalue.add(ttvPayee.getText());
        fieldname.add("BankAccount");
        fieldvalue.add(tetBankAccount.getText());
        fieldname.add("DepositBank");
        fieldvalue.add(ttvDepositBank.getText());
        fieldname.add("BankCode");//清算银行代码
        fieldvalue.add(bankInfoEntity.getClearingBankCode());
        fieldname.add("BankNo");// 清算行行号
        fieldvalue.add(bankInfoEntity.getClearingBankNo());
        fieldname.add("BankOutlets");
        fieldvalue.add(ttvBankOutlets.getText());
        fieldname.add("BankProvinceCode");// 开户省份代码
        fieldvalue.add(bankInfoEntity.getProvinceCode());

        fieldname.add("BankProvince");
        fieldvalue.add(bankInfoEntity.getProvinceName());
        fieldname.add("BankCity");
        fieldvalue.add(bankInfoEntity.getCityName());
        fieldname.add("BankCityCode");// 开户城市代码
        fieldvalue.add(bankInfoEntity.getCityCode());

        fieldname.add("RoutingNumber");
        fieldvalue.add(ttvRoutingNumber.getText());
        fieldname.add("SwiftCode");
        fieldvalue.add(tetSwiftCode.getText());
        fieldname.add("CNAPS");
        fieldvalue.add(tetCnaps.getText());

        formMainDateEntity.setFieldNames(fieldname);
        formMainDateEntity.setFieldValues(fieldvalue);
        // The header view appends its own fields to this entity, using the number 6.
        fuivData.getValuesByKey(formMainDateEntity, 6);
        return formMainDateEntity;
    }

    /**
     * Maps one payload key to its current value. A blank key yields null, and keys without a case
     * are asked of the reserved view.
     */
    private Object getValuesFromKey(String key) {
        if (StringUtil.getInstance().isNullStr(key)) {
            return null;
        }
        switch (key) {
            case "Reason":
                return reason.getText();
            case "LocalCyAmount":
                // LocalCyAmount is the amount as typed, or null when the field is empty.
                if (StringUtil.getInstance().isNullStr(amount.getText())) {
                    return null;
                } else {
                    return amount.getText();
                }
            case "CapitalizedAmount":
                return ttvCapAmount.getText();
            case "CurrencyCode"://币别代码
                return ttvCurrency.getReserve1();
            case "Currency"://币别
                return ttvCurrency.getText();
            case "ExchangeRate"://汇率
                return tetHuilv.getText();
            // Amount is the converted value shown on screen with its thousands separators removed.
            // For example, 1,234.50 is sent as 1234.50.
            case "Amount":
                if (StringUtil.getInstance().isNullStr(ttvBamount.getText())) {
                    return null;
                } else {
                    return ttvBamount.getText().replace(",", "");
                }
            case "RepayDate": {
                if (StringUtil.getInstance().isNullStr(date.getText())) {
                    return null;
                } else {
                    return date.getText();
                }
            }
            case "Type":
                return type.getText();
            case "TypeId":
                // The type id comes from the widget's number, which is set when the form loads, by
                // the type event and from the TypeId field.
                return type.getNum();
            case "Remark":
                return vetRemark.getText();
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
            // Both second-approver keys are always sent as empty strings.
            case "TwohandlerUserId":
            case "TwohandlerUserName":
                return "";
            //费用申请信息
            case "FeeAppInfo":
                return tlvFeeform.getText();
            //费用申请ID
            case "FeeAppNumber":
                // Fee and travel ids are passed through StringUtil.getIntString before sending.
                return StringUtil.getIntString(tlvFeeform.getReserve1());
            //费用类别编码
            case "ExpenseCode":

                return typeCode;
            // 费用类别名称
            case "ExpenseType":
                return ttvCategory.getText();
            //费用类别图标
            case "ExpenseIcon":
                return typeIcon;
            case "TravelNumber":
                return StringUtil.getIntString(tlvTravelForm.getReserve1());
            case "TravelInfo":
                return tlvTravelForm.getText();
            case "ExpenseCatCode":
                return catcode;
            case "ExpenseCat":
                return cat;
            case "LastAdvanceAmount":// 上次借款金额
                return saveHelp.getLastAdvanceAmount();
            case "ProjId":
                return projsEntity.getId();
            case "ProjName":
                return projName.getText();
            case "ProjMgrUserId":
                return projsEntity.getProjMgrUserId();
            case "ProjMgr":
                return projsEntity.getProjMgr();
            case "BudgetInfo":// “差多少金额，差多少金额，预算不足需展示原因，【”
                // budgetInfo is static, so the text written by dealJudge is shared by every
                // instance and remains until the next limit check overwrites it.
                return budgetInfo;
            case "IsOverBud":// 是否超预算 整数 1是 0否
                // Sent as "0" or "1". dealJudge sets it to 1 whenever a type-0 result reports an
                // excess.
                return "" + isOverBud;
            default:
                // This default branch serves Reserved1 to Reserved10 and any other key that has no
                // case here.
                return reserved.getValuesFromKey(key);
        }


    }

    /**
     * Every result is dropped unless it is RESULT_OK with data. Each request code then writes the
     * returned pick into its widget and its backing state.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case CHOOSE_APPROVER:
                OperatorUserEntity userEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                // The approver id is stored as a string. checkText and the payload both read the
                // id and the name from saveHelp.
                saveHelp.setFirstHandlerUserId(userEntity.getRequestorUserId() + "");
                saveHelp.setFirstHandlerUserName(userEntity.getRequestor());
                approver.setApproveNameAndHead(userEntity.getRequestor(), userEntity.getPhotoGraph(),
                        userEntity.getGender());
                break;
            case PROJECT_NAME:
                // projsEntity is replaced as a whole by the pick, so the manager ids sent later
                // come from the chosen project.
                projsEntity = data.getParcelableExtra("CHOOSEITEM");
                // The shown name joins the project number and name with a slash, for example
                // P01/Name.
                projName.setText(StringUtil.splitStr(StringUtil.SLASH,projsEntity.getNo(),projsEntity.getProjName()));
                break;
            case CHOOSE_TYPE://借款类型
                Bundle bundle = data.getExtras();
                String str = bundle.getString("type");
                // The type name is taken from the "type" extra. Only the text is updated here, not
                // the type id.
                type.setText(str);

                break;
            case 8: {
                //费用申请单
                ArrayList<FeeEntity> feeEntities = data.getParcelableArrayListExtra("CHOOSEITEM");
                // Each chosen fee form is shown as serialNo/reason.
                tlvFeeform.setText(Stream.of(feeEntities).map(e -> StringUtil.addStr(e.getSerialNo(), e.getReason(), "/")).toList());
                // The task ids of the chosen forms are joined into Reserve1. That string is sent
                // in the payload and passed back to the picker next time.
                tlvFeeform.setReserve1(StringUtil.formTaskIdAppend(Stream.of(feeEntities).map(e -> e.getTaskId()).toList()));
            }
            break;
            case 1: {
                //出差单
                ArrayList<TravelFormsEntity> entities = data.getParcelableArrayListExtra("CHOOSEITEM");
                tlvTravelForm.setText(Stream.of(entities).map(e -> StringUtil.addStr(e.getSerialNo(), e.getReason(), "/")).toList());
                tlvTravelForm.setReserve1(StringUtil.formTaskIdAppend(Stream.of(entities).map(e -> e.getTaskId()).toList()));
            }
            break;
            case 15:
                //抄送人
                ArrayList<OperatorUserEntity> entities = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                // The copy recipients' names become the text, and their ids go to Reserve1, which
                // is sent as CcUsersId.
                ttvCc.setText(IdNameUtil.getUserName(entities));
                ttvCc.setReserve1(IdNameUtil.getUserId(entities));
                break;
            case 18:
                //供应商
                BeneficiaryEntity entity = data.getParcelableExtra("CHOOSE_ITEM");
                // Picking a supplier fills the visible bank fields and bankInfoEntity from the
                // same entity, so the shown and the hidden bank data stay the same.
                ttvSupplier.setText(entity.getName());
                ttvSupplier.setReserve1(entity.getId());
                ttvDepositBank.setText(entity.getDepositBank());
                tetBankAccount.setText(entity.getBankAccount());
                tetSwiftCode.setText(entity.getSwiftCode());
                tetCnaps.setText(entity.getCnaps());
                ttvBankOutlets.setText(entity.getBankOutlets());
                ttvProvince.setText(StringUtil.addStr(entity.getBankProvince(), entity.getBankCity(), "/"));

                // The clearing-bank codes and the province and city codes have no widget, so they
                // live only in bankInfoEntity.
                bankInfoEntity.setClearingBank(entity.getDepositBank());
                bankInfoEntity.setClearingBankNo(entity.getBankNo());
                bankInfoEntity.setClearingBankCode(entity.getBankCode());
                bankInfoEntity.setBankNo(entity.getCnaps());
                bankInfoEntity.setBankName(entity.getBankOutlets());
                bankInfoEntity.setProvinceCode(entity.getBankProvinceCode());
                bankInfoEntity.setProvinceName(entity.getBankProvince());
                bankInfoEntity.setCityCode(entity.getBankCityCode());
                bankInfoEntity.setCityName(entity.getBankCity());

                break;
            case 19:
                //开户行
                BankInfoEntity bankInfo = (BankInfoEntity) data.getParcelableExtra("DATA");
                // The picked bank replaces bankInfoEntity as a whole, so every hidden bank code
                // afterwards comes from this pick.
                bankInfoEntity = bankInfo;
                ttvDepositBank.setText(bankInfo.getClearingBank());
                ttvBankOutlets.setText(bankInfo.getBankName());
                ttvProvince.setText(StringUtil.addStr(bankInfo.getProvinceName(), bankInfo.getCityName(), "/"));
                break;
            case 24:
                //收款人
                UserBankEntity bankEntity = (UserBankEntity) data.getParcelableExtra("DATA");
                // When the payee view carries a DetailsItemView as its tag, the pick goes to that
                // item only, and the form's own payee and bank fields stay unchanged.
                if (ttvPayee != null && ttvPayee.getTag() != null && ttvPayee.getTag() instanceof DetailsItemView) {
                    ((DetailsItemView) ttvPayee.getTag()).setItemData(bankEntity);
                } else {
                    ttvPayee.setText(bankEntity.getPayee());
                    tetBankAccount.setText(bankEntity.getBankAccount());
                    bankInfoEntity.setBankName(bankEntity.getBankOutlets());
                    bankInfoEntity.setBankNo(bankEntity.getCnaps());
                    bankInfoEntity.setClearingBank(bankEntity.getDepositBank());
                    bankInfoEntity.setClearingBankNo(bankEntity.getBankNo());
                    bankInfoEntity.setClearingBankCode(bankEntity.getBankCode());
                    bankInfoEntity.setProvinceName(bankEntity.getBankProvince());
                    bankInfoEntity.setProvinceCode(bankEntity.getBankProvinceCode());
                    bankInfoEntity.setCityName(bankEntity.getBankCity());
                    bankInfoEntity.setCityCode(bankEntity.getBankCityCode());
                    bankInfoEntity.setDepositBank(bankEntity.getDepositBank());
                    bankInfoEntity.setRoutingNumber(bankEntity.getRoutingNumber());
                    bankInfoEntity.setSwiftCode(bankEntity.getSwiftCode());
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                    ttvRoutingNumber.setText(bankEntity.getRoutingNumber());
                    tetSwiftCode.setText(bankEntity.getSwiftCode());
                }
                break;
            // Request codes 989 to 998 carry header picks such as office, cost center, group and
            // department. Each result is handed to fuivData.
            case 993:
                AreaOfficeEntity office = (AreaOfficeEntity) data.getParcelableExtra("CHOOSE_ITEM");
                fuivData.setData(office);
                break;

            case 989:
                TraCostCenterEntity costCenterEntity = (TraCostCenterEntity) data.getParcelableExtra("CHOOSEITEM");
                fuivData.setData(costCenterEntity);
                break;
            case 996:
                GroupEntity groupEntity = (GroupEntity) data.getParcelableExtra("CHOOSEITEM");
                fuivData.setData(groupEntity);
                break;
            case 991:
                AreaOfficeEntity areaOfficeEntity = (AreaOfficeEntity) data.getParcelableExtra("CHOOSE_ITEM");
                fuivData.setLocationData(areaOfficeEntity);
                break;

            case 998:
                if (null != data) {
                    BranchOfficeEntity branchOfficeEntity = (BranchOfficeEntity) data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(branchOfficeEntity);
                }
                break;

            case 997:
                if (null != data) {
                    BusDeptEntity busDeptEntity = (BusDeptEntity) data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(busDeptEntity);
                }
                break;
            case 992:
                //切换申请人

                OperatorUserEntity entityUser = (OperatorUserEntity) data.getParcelableExtra("CHOOSE_OFFICER");
                // Switching the applicant sends only the new user id, and the header's user data
                // is reloaded from the server.
                setNewApplicant(String.valueOf(entityUser.getRequestorUserId()));
                break;
            case 994:
                //图片选择
                ArrayList<String> picUrls = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // The selected photo paths are added to the attachment picker. They are uploaded
                // only when the form is saved or submitted.
                ppfvView.setPics(picUrls);
                break;

            case 16:
                //语音
                if (data != null) {
                    String result = data.getStringExtra("result");
                    // Recognized text is appended to what is already typed rather than replacing
                    // it.
                    reason.setText(reason.getText() + result);
                }
                break;
            case 17:
                //语音
                if (data != null) {
                    String result = data.getStringExtra("result");
                    vetRemark.setText(vetRemark.getText() + result);
                }
                break;

            case 187:
                //自定义项
                String view = data.getStringExtra("VIEW");
                String names = data.getStringExtra("NAME");
                // The reserved view finds its target child by the returned VIEW key and sets the
                // chosen names on it.
                reserved.setChooseText(view, names);
                break;
        }

    }

    /**
     * Sets both the type name and its id. The CHOOSE_TYPE result, by contrast, sets only the name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAdvanceType(AdvanceTypeEntity entity) {
        type.setText(entity.getType());
        type.setNum(entity.getId());

    }

    /**
     * Any FinishEvent posted while this screen is subscribed closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        this.finish();
    }

    //获取审批流查询情况
    private void getProcList() {
        // Shows the approval history only for a non-empty response. Errors are ignored apart from
        // the progress dismissal in complite.
        NetAPI.getProcList(taskID, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void onSuccess(String result) {
                // The list becomes visible only after data is set, so it never appears empty.
                if (!StringUtil.getInstance().isNullStr(result)) {
                    Gson gson = new Gson();
                    ProcListEntity entity = gson.fromJson(result, ProcListEntity.class);
                    procList.setData(entity.getTaskProcListEntity());
                    procList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onErro(String errMessage, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    //直接通过判断
    public boolean isDirect() {
        // Decides whether a direct pass or reject may go ahead by comparing the current amount
        // with lastAmount. directType 2 needs both amounts present and numerically equal, so 500
        // and 500.00 pass. directType 3 allows the amount to drop or be cleared: with last 500, a
        // current 300 passes while 600 fails. Any other directType always returns true.
        String nowAmount;
        // This picks the same field as the capture of lastAmount, so both sides measure the same
        // quantity. Commas are stripped from the formatted converted text before parsing.
        if (ttvBamount.getVisibility() == View.VISIBLE) {
            nowAmount = ttvBamount.getText().replace(",", "");
        } else {
            nowAmount = amount.getText();
        }
        // Under directType 2, only an unchanged amount lets the direct action proceed. Both blank,
        // blank to a value and a value to blank all return false.
        if (directType == 2) {
            boolean flag = true;
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(nowAmount)) {
                flag = false;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(nowAmount)) {//从无到有
                flag = false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(nowAmount)) {//从有到无
                flag = false;
            } else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(nowAmount)) {//有 有
                flag = (BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(nowAmount)) == 0);
            }
            return flag;
        } else if (directType == 3) {
            // Under directType 3 the flag starts true, so any decrease or an equal amount passes,
            // while an increase or blank to a value fails.
            boolean flag2 = true;
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(nowAmount)) {
                flag2 = false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(nowAmount)) {//从有到无
                flag2 = true;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(nowAmount)) {//从无到有
                flag2 = false;
            } else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(nowAmount)) {//有 有
                // compareTo returns -1 only when lastAmount is smaller, meaning the amount went
                // up. For example, 300 against 500 gives -1, so the result is false.
                if (BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(nowAmount)) == -1) {
                    flag2 = false;
                }
            }
            return flag2;
        }
        // Any directType other than 2 or 3 places no rule on the amount.
        return true;
    }

    /**
     * Dismisses the progress shown by the limit check, because no request follows here. It then
     * opens the direct-action screen with flowguid, taskID, procId and the form JSON.
     */
    public void bpmDirect() {
        dissmisProgress();
        BackReasonActivity.launch2(this, "F0006",flowguid,taskID, procId, getDateFormLocal().toJson(), "", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /************************
     * 费用类别
     *************************************/

    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    /**
     * Holds the category pop that is currently open. onClick dismisses it before showTypeView
     * builds a new one.
     */
    private SelectPop pop;
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();

    /**
     * leftData holds the parent type names in server order, and leftbackData holds the matching
     * parent entities at the same positions.
     */
    private ArrayList<String> leftData = new ArrayList<String>();
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<ParentTypeEntity>();
    /**
     * Maps each parent type name to its children. If two parents share a name, the later one's
     * children replace the earlier ones, while leftData keeps both names.
     */
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();
    private TypeHelper typehelper;

    private List<NewExpenseHintEntity.CurrencysEntity> currencies;

    /**
     * Requests the category tree and rebuilds the three category collections. start shows no
     * progress, and complite always calls getAdvanceData, so the form loads even when this request
     * fails.
     */
    public void initCostType() {
        NetAPI.getCostList(0, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                listEntities = gson.fromJson(result, new TypeToken<List<NewTypesEntity.ExpTypListOutputsEntity>>() {
                }.getType());

                // The collections are cleared first, so a repeated load replaces the categories
                // rather than appending to them.
                leftData.clear();
                leftbackData.clear();
                rightData.clear();
                for (NewTypesEntity.ExpTypListOutputsEntity listEntity : listEntities) {
                    ParentTypeEntity parentTypeEntity = new ParentTypeEntity();
                    parentTypeEntity.setId(listEntity.getId());
                    parentTypeEntity.setExpenseCode(listEntity.getExpenseCode());
                    parentTypeEntity.setExpenseType(listEntity.getExpenseType());
                    parentTypeEntity.setExpenseIcon(listEntity.getExpenseIcon());
                    parentTypeEntity.setIsTravel(listEntity.getIsTravel());
                    parentTypeEntity.setIsDaily(listEntity.getIsDaily());
                    parentTypeEntity.setIsApproval(listEntity.getIsApproval());
                    leftData.add(listEntity.getExpenseType());
                    leftbackData.add(parentTypeEntity);
                    ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> list = new ArrayList<>();
                    // Children are copied one by one into a new list that rightData owns.
                    for (int j = 0; j < listEntity.getGetExpTypeList().size(); j++) {
                        list.add(listEntity.getGetExpTypeList().get(j));
                    }
                    // The key is the parent's type name, and this is the same title the pop hands
                    // back when a child is chosen.
                    rightData.put(listEntity.getExpenseType(), list);

                }


            }

            @Override
            public void onErro(String errMessage, Exception e) {
                dissmisProgress();
            }

            @Override
            public void start() {
            }

            @Override
            public void complite() {
                // This call is the only place in this class where the form data is requested,
                // which makes the category request a required first step.
                getAdvanceData();
            }
        }, TAG);
    }

    /**
     * getExpenseType shows the category description only when this equals 1 and the description is
     * not blank.
     */
    private int isShowExpenseDesc = 0;

    /**
     * 显示类别View
     *
     * @param ttv 选择类别的TitleTextView
     */
    public void showTypeView(final TitleTextView ttv) {
        // When no categories are loaded, a toast is shown instead of the pop.
        if (leftData == null || leftData.size() == 0 || rightData == null || rightData.size() == 0) {
            TostUtil.show("无相关费用类别");
            return;
        }
        // The pop receives the parent names, the child map and the raw list, and reports a choice
        // as a parent title plus a child index.
        pop = new SelectPop(this, this.getWindow(), "", rightData, leftData, new SelectPop.OnSelectedFinish() {
            @Override
            public void onSelectedFinish(int parentIndex, String title, int childIndex, String content) {
                // The child is looked up by the parent title in rightData and then by childIndex
                // in that list, so the pop's indices must match rightData's order.
                ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> childList = rightData.get(title);
                NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity = childList.get(childIndex);
                ttv.setText(entity.getExpenseType());
                Drawable drawable2 = getResources().getDrawable(typehelper.getIcByCode(entity.getExpenseIcon(), 2));
                drawable2.setBounds(0, 0, 60, 60);
                ttv.getTv_type2().setCompoundDrawables(null, null, drawable2, null);
                // Only the main category widget updates the stored codes that the payload reads.
                // Any other TitleTextView keeps the choice through setFeeExpenseType.
                if (ttv == ttvCategory) {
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
        // The pop is anchored to the bottom of the root layout.
        pop.showAtLocation((View) findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Applies a category chosen elsewhere and delivered as an EventBus event on the main thread.
     * It shows the category and type joined by a slash, for example Travel/Taxi, and stores every
     * code that the payload sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity event) {
        ttvCategory.setText(event.getExpenseCat()+"/"+event.getExpenseType());
        catcode = event.getExpenseCatCode();
        cat = event.getExpenseCat();
        typeName = event.getExpenseType();
        typeCode = event.getExpenseCode();
        typeIcon = event.getExpenseIcon();
        // With a blank description, or with isShowExpenseDesc other than 1, the hint is cleared
        // and removed from the layout.
        if (isShowExpenseDesc == 1 && !StringUtil.isBlank(event.getExpenseDesc())) {
            ttvCategoryHint.setText(event.getExpenseDesc());
            ttvCategoryHint.setVisibility(View.VISIBLE);
        } else {
            ttvCategoryHint.setText("");
            ttvCategoryHint.setVisibility(View.GONE);
        }
        // The icon code is mapped through TypeHelper and drawn at 60 × 60 px, as in initShowView.
        Drawable drawable2 = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
        drawable2.setBounds(0, 0, 60, 60);
        ttvCategory.getTv_type2().setCompoundDrawables(null, null, drawable2, null);
    }

    /**
     * Stays 1 once dealJudge has set it, and is sent as IsOverBud in the payload.
     */
    private int isOverBud = 0;//是否超预算 1是 0否

    //额度预判接口
    public void laimLimitJudge(final int what) {
        // Asks the server whether the converted amount, with commas stripped, fits the claim,
        // budget and project limits for the cost center, project, travel forms and applicant. what
        // (1 or 2) is carried through to dealJudge or nextStep.
        NetAPI.laimLimitJudge(taskID, "", "", "",
                fuivData.getCostCenterId(), fuivData.getCostCenter(), ttvBamount.getText().replace(",", ""), "", "F0006",
                projsEntity.getId(), projsEntity.getProjName(),
                "0", StringUtil.getIntString(tlvTravelForm.getReserve1()), "",
                fuivData.getRequestorUserId(), fuivData.getRequestorDate(),
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        ClaimLimitEntity entity = gson.fromJson(result, ClaimLimitEntity.class);
                        // When the parsed result is null, the flow continues as if there were no
                        // limit issue.
                        if (entity != null) {
                            dealJudge(entity, what);
                        } else {
                            nextStep(what);
                        }
                    }

                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onErro(String errMessage, Exception e) {
                        // A request error only hides the progress, and the submit stops there with
                        // no toast.
                        dissmisProgress();
                    }

                    @Override
                    public void complite() {
                    }
                }, TAG);
    }

    //额度预判接口处理
    private void dealJudge(ClaimLimitEntity entity, int what) {
        // Type 0 is a post-check: any excess is recorded on the form and the flow continues with
        // nextStep. Types 1, 2 and 3 are pre-checks: a dialog lists the excess, and the submit
        // ends there.
        if (entity != null) {
            String alertString = "";
            // An unknown type matches no case, so neither a dialog nor the next step follows.
            switch (entity.getType()) {
                case 0:
                    //后验
                    //报销后验
                    if (entity.getClaimLimitJudge() != null) {
                        // overlimit holds the claim excess as text, or "" when there is no claim
                        // excess.
                        overlimit = entity.getClaimLimitJudge().getAmount().toString();
                        isOverBud = 1;
                    } else {
                        overlimit = "";
                    }
                    //项目后验
                    if (entity.getProjLimitJudge() != null && entity.getProjLimitJudge().getDetails() != null && entity.getProjLimitJudge().getDetails().size() != 0) {
                        projbudinfo = "";
                        projbuddata = "";
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detail : entity.getProjLimitJudge().getDetails()) {
                            // projbudinfo lists project/type and its amount for each detail.
                            // projbuddata adds up the amounts with BigDecimalUtil.add, starting
                            // from an empty string.
                            projbudinfo = projbudinfo + StringUtil.addStr(detail.getProjName(), detail.getExpenseType(), "/") + detail.getAmount().toString() + "元;";
                            projbuddata = BigDecimalUtil.add(projbuddata, detail.getAmount());
                        }
                        isOverBud = 1;
                    } else {
                        projbudinfo = "";
                        projbuddata = "";
                    }

                    // 预算
                    if (entity.getBudgetLimitJudge() != null && entity.getBudgetLimitJudge().getDetails() != null && entity.getBudgetLimitJudge().getDetails().size() != 0) {
                        // Each budget detail adds one line made of cost center, a dash, expense
                        // type, the over-budget phrase, the amount and a newline. All lines are
                        // stored in the static budgetInfo.
                        for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity details : entity.getBudgetLimitJudge().getDetails()) {
                            alertString = alertString + StringUtil.addStr(details.getCostCenter(), details.getExpenseType(), "-") + "超出预算" + details.getAmount() + "元\n";
                        }
                        budgetInfo = alertString;
                        isOverBud = 1;
                    } else {
                        budgetInfo = "";
                    }
                    // The post-check never blocks; the flow always continues to nextStep here.
                    nextStep(what);
                    break;
                // A claim pre-check shows the monthly excess and stops the submit.
                case 1:
                    //报销预判
                    showDialog("超出本月报销额度" + entity.getClaimLimitJudge().getAmount().toString() + "元");
                    break;
                // A budget pre-check builds the same lines as the post-check and shows them
                // instead of storing them.
                case 2:
                    //预算预判
                    for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity details : entity.getBudgetLimitJudge().getDetails()) {
                        alertString = alertString + StringUtil.addStr(details.getCostCenter(), details.getExpenseType(), "-") + "超出预算" + details.getAmount() + "元\n";
                    }
                    // The trailing newline is trimmed before display, so two lines "A\nB\n" show
                    // as "A\nB".
                    showDialog(alertString.endsWith("\n") ? alertString.substring(0, alertString.length() - 1) : alertString);
                    break;
                // A project pre-check shows project/type with its amount per line. With no details
                // the message is empty, and showDialog then shows nothing.
                case 3:
                    //项目预判
                    if (entity.getProjLimitJudge() != null && entity.getProjLimitJudge().getDetails() != null) {
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detail : entity.getProjLimitJudge().getDetails()) {
                            alertString = alertString + StringUtil.addStr(detail.getProjName(), detail.getExpenseType(), "/") + detail.getAmount().toString() + "元\n";
                        }
                    }
                    showDialog(alertString.endsWith("\n") ? alertString.substring(0, alertString.length() - 1) : alertString);
                    break;
            }
        }
    }

    /**
     * what 1 means submit or approve, and what 2 means a direct pass or reject. Any other value
     * does nothing.
     */
    public void nextStep(int what) {
        switch (what) {
            // 1：提交 2.直接驳回/直接通过
            case 1:
                // Progress is shown again so it covers the image upload before the form request.
                showProgress();
                saveImage(1);
                break;
            case 2:
                saveImage(2);
                break;

        }

    }

    /**
     * Attachments are uploaded first, and the request is built inside the callback so that the
     * payload carries the uploaded references.
     */
    private void saveImage(int what) {
        ppfvView.getUploadImages(imgs -> {
            ppfvView.setAttachments(imgs);
            if (what == 1) {
                // Modes 33 and 44 go to approveForm, and every other mode submits as a new form.
                if (pageType == 33 || pageType == 44) {
                    approveForm();
                } else {
                    submitForm(getDateFormLocal());
                }
            } else if (what == 2) {
                bpmDirect();
            }
        });
    }

    /**
     * Blank messages are ignored. Otherwise a dialog with only a cancel button is shown and the
     * progress is hidden, so nothing is submitted.
     */
    public void showDialog(String message) {
        if (StringUtil.isBlank(message)) {
            return;
        }
        CommonDialog mDialogSubmitPass = new CommonDialog(this, getString(R.string.chaobiaozhuntishi), message, getString(R.string.cancel));
        mDialogSubmitPass.show();
        // The progress is dismissed after the dialog is shown, because a pre-check ends the submit
        // flow here.
        dissmisProgress();


    }

    /**
     * 切换申请人后重新获取申请人信息
     *
     * @param entityNew 申请人用户ID
     */
    public void setNewApplicant(String entityNew) {
        // Reloads the applicant's user info for form code F0006 and pushes it into the header.
        // Errors are ignored, and no progress is shown.
        NetAPI.getPerformanceUserInfo(entityNew, "F0006", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                FormCreateEntity entity = gson.fromJson(result, FormCreateEntity.class);
                // Only the operator user from the response is used; the rest of the form stays as
                // it is.
                fuivData.setUserData(entity.getOperatorUser());
            }

            @Override
            public void start() {

            }

            @Override
            public void onErro(String errMessage, Exception e) {
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

}

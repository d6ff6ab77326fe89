/*
 * Shows a daily expense application form and saves or submits it, building the form from a
 * ViewConMainEntity passed in the launching intent. onCreate copies the entity's field config,
 * users, currencies, cost centers and budget settings into fields. initView binds the
 * TitleEditextView fields and hosts a DailyRecordsFragment, initshowView applies per-field
 * visibility, titles and hints, and initData spreads stored values over the visible fields,
 * applyUserInfoEntity and saveHelper. Records picked in the fragment come back through
 * setresultListener and set the total. Save and commit read everything back through
 * getValuesFromKey into one Sa_DailyExpense row; commit first checks the required views and, when
 * budgeting is on, runs a budget check whose overrun text can be sent along. PageType 103 hides
 * saving and turns submit into an approve request.
 */
package com.welmelin.telmevel.ui.recordsofconsumption;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.entity.BackNewsEntity;
import com.welmelin.telmevel.entity.BudGetSettingEntity;
import com.welmelin.telmevel.entity.BudgetDetail;
import com.welmelin.telmevel.entity.ConsumptionEntity;
import com.welmelin.telmevel.entity.CostCenterEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.ExpTYpsEntity;
import com.welmelin.telmevel.entity.FromDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.entity.ViewConMainEntity;
import com.welmelin.telmevel.entity.ViewControllerEAAEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.recordsofconsumption.fragment.DailyRecordsFragment;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.TitleEditextView;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 日常费用申请
 */

public class DailyEAActivity extends BaseActivity implements DailyRecordsFragment.SelectRecodes {

    /**
     * Extras key under which the launcher must put a ViewConMainEntity; when it is missing or of
     * another type, onCreate assigns nothing.
     */
    public static final String KEY_CREAT = "DAILYLEAA";
    //日常费用表单字段
    private TitleEditextView reason,
            requestorUserId,
            contact,
            requestorDeptId,
            jobTitleCode,
            currencyCode,
            numberOfDocuments,
            totalAmount,
            remark,
            reserved1, reserved2, reserved3, reserved4, reserved5, reserved6, reserved7, reserved8, reserved9, reserved10,
            approvaler;
    //用户信息
    private UserInfoEntity userinfo;
    //头部表单信息
    private List<TravelFormsEntity> trforms;

    //提交，保存按钮
    private Button btncommit, btnsave;
    //获取明细字段的类
    private TravelFormsEntity result;
    //不同状态显示逻辑判断
    private int PageType;
    /**
     * Read from the extras only when PageType is 103, and sent only by the approve branch of
     * bpmsubmit; otherwise it stays 0.
     */
    private int ProcId;
    //获取支出类型
    private List<ExpTYpsEntity> expTYpsEntity;
    //默认指派人
    private UserInfoEntity applyUserInfoEntity = new Gson().fromJson(new Gson().toJson(Application.getApplication().getUserInfoEntity()), UserInfoEntity.class);
    /**
     * applyUserInfoEntity above is made by a Gson toJson/fromJson round trip, so it is a separate
     * object and initData's setters change only this screen's copy. approvaluserentity starts as
     * the application's own user object and is replaced by the approver picked in
     * onActivityResult.
     */
    private UserInfoEntity approvaluserentity = Application.getApplication().getUserInfoEntity();
    //获取字段显示类
    private ViewControllerEAAEntity viewInfo;
    //按钮显示逻辑需求，判断哪些是必填字段。
    private List<View> views = new ArrayList<>();
    //主表实体类
    private ViewConMainEntity eaaEntity;
    private FrameLayout frameLayout;
    /**
     * Created in initView only when viewInfo is non-null; it reports the picked records back
     * through setresultListener.
     */
    DailyRecordsFragment dailyRecodesFragment;
    //已选择的消费记录
    private List<ConsumptionEntity> conemtity;
    /**
     * Holds the last comma-joined id string built by getExpId; every call overwrites it.
     */
    private String Expids;
    //成本中心
    private List<CostCenterEntity> costCenterEntity;
    //预算设置
    private BudGetSettingEntity budGetSettingEntity;
    /**
     * Taken from the "TaskId" extra, where Bundle.getInt gives 0 when it is absent; it is sent
     * with save, submit and approve requests.
     */
    private int TaskId = 0;
    /**
     * Holds values that are sent but not shown: job title code, currency code, capitalized amount,
     * handler ids and names, and request date. initData and the two pickers fill it, and
     * getValuesFromKey reads it.
     */
    SaveHelper saveHelper = new SaveHelper();
    /**
     * The 35 column names sent, in order. getFromMainDate pairs each one with what
     * getValuesFromKey returns for it, so a name added here needs a matching case there or it is
     * sent as null. Matching is exact and case-sensitive, as with "BudgetInfo" next to the
     * lower-case names.
     */
    private final String[] fieldNames = {"jobtitlecode", "jobtitle", "contact", "reason", "currencycode",
            "numberofdocuments", "totalamount", "capitalizedamount", "remark", "firsthandleruserid",
            "firsthandlerusername", "twohandleruserid", "twohandlerusername", "operatoruserid",
            "operator", "requestoruserid", "requestoraccount", "requestor", "requestorhrid",
            "requestordeptid", "requestordept", "requestordate", "companyid", "reserved1", "reserved2",
            "reserved3", "reserved4", "reserved5", "reserved6", "reserved7", "reserved8", "reserved9", "reserved10","currency","BudgetInfo"};

    /**
     * The extras are read and every field assigned before super.onCreate is called, so any setup
     * it triggers finds viewInfo, PageType and the entity lists already set. super.onCreate is
     * reached only when the KEY_CREAT extra is a ViewConMainEntity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getParcelable(KEY_CREAT) instanceof ViewConMainEntity) {
                eaaEntity = bundle.getParcelable(KEY_CREAT);
                viewInfo = eaaEntity.getFormFields();
                operatorUser = eaaEntity.getOperatorUser();
                // userinfo is the logged-in user and supplies the default job title and the
                // operator id and name sent with the form; operatorUser supplies the fallback
                // department and contact.
                userinfo = Application.getApplication().getUserInfoEntity();
                trforms = eaaEntity.getTravelForms();
                currencyEntityList = eaaEntity.getCurrency();
                expTYpsEntity = eaaEntity.getExpTyps();
                costCenterEntity = eaaEntity.getCostCenter();
                //预算
                budGetSettingEntity = eaaEntity.getBudgetSetting();

                PageType = bundle.getInt("PageType");
                TaskId = bundle.getInt("TaskId");
                // Only PageType 103 reads a ProcId, which the approve request in bpmsubmit needs.
                if (PageType == 103) {
                    ProcId = bundle.getInt("ProcId");
                }

                super.onCreate(savedInstanceState);
            }
        }
    }

    @Override
    protected void initTitle() {
        // The back icon finishes the screen directly, without saving or asking.
        titleBar.setTitle(getString(R.string.dailyea));
        titleBar.setLeftViewDraw(R.mipmap.ic_back_white);
        titleBar.setLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // The layout must be set before the findViewById calls below, which all look up views in
        // it.
        setContentViewMy(R.layout.activity_daily_ea);
        reason = (TitleEditextView) findViewById(R.id.ttv_tr_reason);
        requestorUserId = (TitleEditextView) findViewById(R.id.ttv_tr_requestoruserid);
        contact = (TitleEditextView) findViewById(R.id.ttv_tr_contact);
        requestorDeptId = (TitleEditextView) findViewById(R.id.ttv_tr_department);
        jobTitleCode = (TitleEditextView) findViewById(R.id.ttv_daily_job);
        currencyCode = (TitleEditextView) findViewById(R.id.ttv_tr_currencyCode);
        numberOfDocuments = (TitleEditextView) findViewById(R.id.ttv_bill_amount);
        totalAmount = (TitleEditextView) findViewById(R.id.ttv_moneyamount);
        remark = (TitleEditextView) findViewById(R.id.ttv_remarks);
        reserved1 = (TitleEditextView) findViewById(R.id.ttv_bstal_reserved1);
        reserved2 = (TitleEditextView) findViewById(R.id.ttv_bstal_reserved2);
        reserved3 = (TitleEditextView) findViewById(R.id.ttv_bstal_reserved3);
        reserved4 = (TitleEditextView) findViewById(R.id.ttv_bstal_reserved4);
        reserved5 = (TitleEditextView) findViewById(R.id.ttv_bstal_reserved5);
        reserved6 = (TitleEditextView) findViewById(R.id.ttv_bstal_reserved6);
        reserved7 = (TitleEditextView) findViewById(R.id.ttv_bstal_reserved7);
        reserved8 = (TitleEditextView) findViewById(R.id.ttv_bstal_reserved8);
        reserved9 = (TitleEditextView) findViewById(R.id.ttv_bstal_reserved9);
        reserved10 = (TitleEditextView) findViewById(R.id.ttv_bstal_reserved10);
        approvaler = (TitleEditextView) findViewById(R.id.ttv_first_approvaler);
        btncommit = (Button) findViewById(R.id.btn_bsta_commit);
        btnsave = (Button) findViewById(R.id.btn_bsta_save);
        // The separator next to the save button; it is hidden and shown together with that button.
        line=findViewById(R.id.save_line_submit);


        // With PageType 103 there is no save, only commit, and commit then sends an approve
        // request instead of a submit.
        if(PageType== 103){
            btnsave.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }else {
            btnsave.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        // Without field config no visibility pass runs and no records fragment is added, and
        // initData also returns early, so the form keeps its layout defaults.
        if (viewInfo != null) {
            initshowView();
           // The fragment receives the entity's expense users, PageType and cost centers, and this
           // activity is its SelectRecodes listener.
           dailyRecodesFragment = new DailyRecordsFragment(this, eaaEntity.getExpsUser(), PageType,costCenterEntity);
            getSupportFragmentManager().beginTransaction().replace(R.id.fram_childfragment, dailyRecodesFragment).commit();
        } else {
            LogUtil.E("消费记录======null", "=====null====");
        }
    }

    /**
     * 控件显示与否
     */
    public void initshowView() {

        // Visits each main-field config once; entries with empty names and names without a case
        // here are ignored. Each case first calls setViewVisible, which may set a title and hint,
        // and may then overwrite the hint, so whichever hint is set last is kept. For example, a
        // required, shown "Reason" with tips "Enter reason" ends with "Enter reason" followed by
        // the isRequired text.
        for (ViewInfoEntity v : viewInfo.getMainFld()) {
            if (!StringUtil.getInstance().isNullStr(v.getFieldName())) {
                switch (v.getFieldName()) {
                    case "Reason":
                        setViewVisible(v, reason, false);
                        if (v.getIsRequired() == 1) {
                            reason.setEdthint(v.getTips() + getResources().getString(R.string.isRequired));
                        } else
                            reason.setEdthint(v.getTips());
                        break;
                    case "RequestorUserId":
                        setViewVisible(v, requestorUserId, false);
                        break;
                    case "Contact":
                        setViewVisible(v, contact, false);
                        if (v.getIsRequired() == 1) {
                            contact.setEdthint(v.getTips() + getResources().getString(R.string.isRequired));
                        } else
                            contact.setEdthint(v.getTips());

                        break;

                    case "RequestorDeptId":
                        // The department uses setViewVisible2, which can make the view visible but
                        // never hides it, and which sets its title from the description whatever
                        // IsShow is.
                        setViewVisible2(v, requestorDeptId, false);
                        break;
                    case "JobTitleCode":
                        setViewVisible(v, jobTitleCode, false);
                        break;

                    case "CurrencyCode":
                        setViewVisible(v, currencyCode, false);
                        break;
                    case "TotalAmount":
                        setViewVisible(v, totalAmount, false);
                        break;

                    case "NumberOfDocuments":
                        setViewVisible(v, numberOfDocuments, false);
                        if (v.getIsRequired() == 1) {
                            numberOfDocuments.setEdthint(v.getTips() + getResources().getString(R.string.isRequired));
                        } else
                            numberOfDocuments.setEdthint(v.getTips());

                        break;
                    case "Remark":
                        setViewVisible(v, remark, false);
                        if (v.getIsRequired() == 1) {
                            remark.setEdthint(v.getTips() + getResources().getString(R.string.isRequired));
                        } else
                            remark.setEdthint(v.getTips());
                        break;

                    case "ApprovalMode":
                        setViewVisible(v, approvaler, false);
                        // For the approver the required marker follows IsShow rather than
                        // IsRequired. This matches setViewVisible, which adds a shown approver to
                        // the required views.
                        if (v.getIsShow() == 1) {
                            approvaler.setEdthint(getString(R.string.first_approvaler_hint) + getResources().getString(R.string.isRequired));
                        } else
                            approvaler.setEdthint(getString(R.string.first_approvaler_hint));
                        break;

                    case "Reserved1":
                        setViewVisible(v, reserved1, false);
                        if (v.getIsRequired() == 1) {
                            // A required reserved field gets only the isRequired text as its hint,
                            // replacing the tips that setViewVisible may have set; a field that is
                            // not required keeps the tips hint.
                            reserved1.setEdthint(getResources().getString(R.string.isRequired));
                        }
                        break;

                    case "Reserved2":
                        setViewVisible(v, reserved2, false);
                        if (v.getIsRequired() == 1) {
                            reserved2.setEdthint(getResources().getString(R.string.isRequired));
                        }
                        break;

                    case "Reserved3":
                        setViewVisible(v, reserved3, false);
                        if (v.getIsRequired() == 1) {
                            reserved3.setEdthint(getResources().getString(R.string.isRequired));
                        }
                        break;

                    case "Reserved4":
                        setViewVisible(v, reserved4, false);
                        if (v.getIsRequired() == 1) {
                            reserved4.setEdthint(getResources().getString(R.string.isRequired));
                        }
                        break;

                    case "Reserved5":
                        setViewVisible(v, reserved5, false);
                        if (v.getIsRequired() == 1) {
                            reserved5.setEdthint(getResources().getString(R.string.isRequired));
                        }
                        break;

                    case "Reserved6":
                        setViewVisible(v, reserved6, false);
                        if (v.getIsRequired() == 1) {
                            reserved6.setEdthint(getResources().getString(R.string.isRequired));
                        }
                        break;


                    case "Reserved7":
                        setViewVisible(v, reserved7, false);
                        if (v.getIsRequired() == 1) {
                            reserved7.setEdthint(getResources().getString(R.string.isRequired));
                        }
                        break;
                    case "Reserved8":
                        setViewVisible(v, reserved8, false);
                        if (v.getIsRequired() == 1) {
                            reserved8.setEdthint(getResources().getString(R.string.isRequired));
                        }
                        break;
                    case "Reserved9":
                        setViewVisible(v, reserved9, false);
                        if (v.getIsRequired() == 1) {
                            reserved9.setEdthint(getResources().getString(R.string.isRequired));
                        }
                        break;

                    case "Reserved10":
                        setViewVisible(v, reserved10, false);
                        if (v.getIsRequired() == 1) {
                            reserved10.setEdthint(getResources().getString(R.string.isRequired));
                        }
                        break;

                }
            }
        }


    }

    /**
     * 控制所有view的显示
     *
     * @param info
     * @param v
     * @param isAddTag 未使用
     */
    public void setViewVisible(ViewInfoEntity info, View v, boolean isAddTag) {
        // Required fields are added to views before visibility is decided, so a hidden required
        // field still takes part in checkText. A shown ApprovalMode is added again below, so a
        // required, shown approver sits in views twice and is simply checked twice.
        if (info == null || v == null) return;
        if (info.getIsRequired() == 1)
            views.add(v);
        // IsShow 1 shows the view; 0 and any other value hide it.
        switch (info.getIsShow()) {
            case 0:
                v.setVisibility(View.GONE);
                break;
            case 1:
                v.setVisibility(View.VISIBLE);
                if (info.getFieldName().equals("ApprovalMode"))
                    views.add(v);
                if (v instanceof TitleEditextView) {
                    // Title and hint come from the config only when the description is non-empty.
                    // The approver instead always gets fixed string resources.
                    if (info.getDescription() != null && !info.getDescription().equals("") && !info.getFieldName().equals("ApprovalMode")) {
                        ((TitleEditextView) v).setTitle(info.getDescription());
                        ((TitleEditextView) v).setEdthint(info.getTips());

                    }

                    if (info.getFieldName().equals("ApprovalMode")) {
                        ((TitleEditextView) v).setTitle(getString(R.string.first_approvaler));
                        ((TitleEditextView) v).setEdthint(getString(R.string.first_approvaler_hint));

                    }

                }

                break;
            default:
                v.setVisibility(View.GONE);
                break;
        }


    }


    /**
     * Unlike setViewVisible, IsShow 0 leaves the visibility from the layout unchanged. The cast
     * requires v to be a TitleEditextView.
     */
    public void setViewVisible2(ViewInfoEntity info, View v, boolean isAddTag) {
        if (info == null || v == null) return;
        if (info.getIsRequired() == 1)
            views.add(v);
        if (info.getIsShow() == 1) {
            v.setVisibility(View.VISIBLE);
        }
        if (info.getDescription() != null && !info.getDescription().equals("")) {
            ((TitleEditextView) v).setTitle(info.getDescription());


        }


    }


    @Override
    public void initData() {

        if (viewInfo == null) {
            return;
        }
        // Each entry's FieldValue goes to a visible field, to applyUserInfoEntity (requestor
        // identity sent later) or to saveHelper (hidden values sent later). Entries are applied in
        // list order, so a later entry touching the same target wins; for example, an empty
        // "CurrencyCode" after "Currency" rewrites the currency text.
        for (int i = 0; i < viewInfo.getMainFld().size(); i++) {
            ViewInfoEntity viewInfoEntity = viewInfo.getMainFld().get(i);
            // Entries with an empty field name are skipped, as in initshowView.
            if (StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldName())) {
                continue;
            }
            switch (viewInfoEntity.getFieldName()) {
                case "RequestorDept":
                    // A stored department name is shown and kept in applyUserInfoEntity. Otherwise
                    // the operator's department is only shown, and applyUserInfoEntity keeps the
                    // value copied from the logged-in user.
                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals("")) {
                        requestorDeptId.setEdtText(viewInfoEntity.getFieldValue());
                        applyUserInfoEntity.setRequestorDept(viewInfoEntity.getFieldValue());
                    } else {
                        requestorDeptId.setEdtText(operatorUser.getRequestorDept());
                    }
                    break;
                case "JobTitle":
                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals(""))
                        jobTitleCode.setEdtText(viewInfoEntity.getFieldValue());
                    else jobTitleCode.setEdtText(userinfo.getJobTitle());
                    break;

                case "Contact":
                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals("")) {
                        contact.setEdtText(viewInfoEntity.getFieldValue());
                        applyUserInfoEntity.setContact(viewInfoEntity.getFieldValue());
                    } else
                        contact.setEdtText(operatorUser.getContact());
                    break;
                case "Requestor":
                    // The requestor's display name goes into the requestorUserId field, whose text
                    // is later sent under "requestor".
                    requestorUserId.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                case "RequestorUserId":
                    // The value is parsed with Integer.parseInt, so it must be a decimal integer
                    // string.
                    applyUserInfoEntity.setRequestorUserId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                    break;
                case "Reason":
                    reason.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                case "Currency":
                    // An empty Currency falls back to the renminbi string resource, for display
                    // only.
                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals(""))
                        currencyCode.setEdtText(viewInfoEntity.getFieldValue());
                    else
                        currencyCode.setEdtText(getString(R.string.renminbi));
                    break;
                case "NumberOfDocuments":
                    numberOfDocuments.setEdtText(viewInfoEntity.getFieldValue());

                    break;
                case "TotalAmount":
                    // The stored total is shown through MoneyUtils.defaultformatMoney2; once the
                    // fragment reports records, setAmount replaces it with their sum.
                    totalAmount.setEdtText(MoneyUtils.defaultformatMoney2(viewInfoEntity.getFieldValue()));
                    break;

                case "Remark":
                    remark.setEdtText(viewInfoEntity.getFieldValue());
                    break;

                case "FirstHandlerUserName":

                    // An empty stored approver name leaves the field empty, so checkText will ask
                    // for an approver.
                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals("")) {
                        approvaler.setEdtText(viewInfoEntity.getFieldValue());
                    }
                    break;

                case "Reserved1":
                    reserved1.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                case "Reserved2":
                    reserved2.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                case "Reserved3":
                    reserved3.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                case "Reserved4":
                    reserved4.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                case "Reserved5":
                    reserved5.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                case "Reserved6":
                    reserved6.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                case "Reserved7":
                    reserved7.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                case "Reserved8":
                    reserved8.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                case "Reserved9":
                    reserved9.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                case "Reserved10":
                    reserved10.setEdtText(viewInfoEntity.getFieldValue());
                    break;

                case "JobTitleCode":
                    applyUserInfoEntity.setJobTitleCode(viewInfoEntity.getFieldValue());
                    // The code is stored both on applyUserInfoEntity, which is handed to the
                    // approver picker, and in saveHelper, which is what gets sent.
                    saveHelper.setJobTitleCode(viewInfoEntity.getFieldValue());
                    break;

                case "CurrencyCode":
                    // An empty code falls back to "CNY" and its display text, overriding any
                    // Currency text set earlier in the loop.
                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals("")) {
                        saveHelper.setCurrencyCode(viewInfoEntity.getFieldValue());
                    } else {
                        saveHelper.setCurrencyCode("CNY");
                        currencyCode.setEdtText("人民币");
                    }
                    break;
                case "CapitalizedAmount":
                    saveHelper.setCapitalizedAmount(viewInfoEntity.getFieldValue());
                    break;
                case "FirstHandlerUserId":
                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals("")) {
                        // An empty handler id becomes 0; a non-empty one must parse as an int.
                        saveHelper.setFirstHandlerUserId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                    } else {
                        saveHelper.setFirstHandlerUserId(0);
                    }
                    break;
                case "TwoHandlerUserId":
                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals("")) {
                        saveHelper.setTwoHandlerUserId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                    } else {
                        saveHelper.setTwoHandlerUserId(0);
                    }
                    break;
                case "TwoHandlerUserName":
                    saveHelper.setTwoHandlerUserName(viewInfoEntity.getFieldValue());
                    break;

                case "RequestorAccount":
                    applyUserInfoEntity.setRequestorAccount(viewInfoEntity.getFieldValue());
                    break;
                case "RequestorHRID":
                    applyUserInfoEntity.setRequestorHRID(viewInfoEntity.getFieldValue());
                    break;
                case "RequestorDeptId":
                    // Null, empty or "0" map to 0 here.
                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals("0") && !viewInfoEntity.getFieldValue().equals("")) {
                        applyUserInfoEntity.setRequestorDeptId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                    } else {
                        applyUserInfoEntity.setRequestorDeptId(0);
                    }
                    break;
                case "RequestorDate":
                    saveHelper.setRequestorDate(viewInfoEntity.getFieldValue());
                    break;
                case "CompanyId":
                    if (viewInfoEntity.getFieldValue() != null && !viewInfoEntity.getFieldValue().equals("")) {
                        applyUserInfoEntity.setCompanyId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                    } else {
                        applyUserInfoEntity.setCompanyId(0);
                    }
                    break;

                // These names are recognised but leave nothing to store.
                case "TravelInfo":
                case "TravelNumber":
                case "ApprovalMode":

                    break;
            }
        }


    }

    @Override
    public void initListener() {
        // All four clicks go to this activity's onClick, which dispatches on the view id.
        btnsave.setOnClickListener(this);
        btncommit.setOnClickListener(this);
        currencyCode.setOnClickListener(this);
        approvaler.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bsta_save:

                // The tap is ignored when ClickUtil.isFastClick returns true.
                if (!ClickUtil.isFastClick()) {


                    // Saving skips both checkText and the budget check. It sends the form row and
                    // the comma-joined record ids with flow code "F0003" and TaskId, shows
                    // progress from start to complite, and on success shows the server message and
                    // closes.
                    FromDataEntity dateFromLocal = getDateFromLocal();
                    NetAPI.bpmsave(Application.getApplication().getUserInfoEntity().getUserId(),
                            eaaEntity.getFlowGuid(), "F0003", "", TaskId, dateFromLocal.toJson(), getExpId(conemtity), new OkHttpHelper.MsgCallBack() {
                                @Override
                                public void start() {
                                    showProgress();
                                }

                                @Override
                                public void onSuccess(RequestMsgBean result) {
                                    TostUtil.show(result.getMsg());
                                    finish();
                                }

                                @Override
                                public void onErro(String request, Exception e) {
                                    TostUtil.show(request);
                                }

                                @Override
                                public void complite() {
                                    dissmisProgress();
                                }
                            }, TAG);
                }

                break;
            case R.id.btn_bsta_commit:

                if (!ClickUtil.isFastClick()) {
                    // Clearing budgetInfo on every commit means overrun text from an earlier check
                    // is sent only if this commit's check produces it again.
                    budgetInfo=null;
                    // Nothing is sent until every view in views has text; checkText shows a dialog
                    // for the first empty one.
                    if (checkText(views)){

                        //根据是否需要预算。1、进行预算验证请求。验证成功后，进行提交。2、直接进行提交的请求。
                        if (budGetSettingEntity.getHasBudget() == 0) {
                            //直接提交的点击事件
                            bpmsubmit();

                        } else if (budGetSettingEntity.getHasBudget() == 1) {
                            // With budgeting on, at least one record must be picked. HasBudget
                            // values other than 0 and 1 make commit do nothing.
                            if (conemtity.size()==0){
                                TostUtil.show("消费记录不能为空");
                                return;
                            }
                            //预算验证
                            NetAPI.dailylexpVerifybudget(getExpId(conemtity), 0, "", new OkHttpHelper.DefaultCallBack() {
                                @Override
                                public void start() {

                                }

                                @Override
                                public void onSuccess(String result) {

                                    BackNewsEntity backNewsEntity = new Gson().fromJson(result, BackNewsEntity.class);
                                    if (backNewsEntity.isSuccess())

                                    {
                                        bpmsubmit();

                                    } else {
                                        todoNextSubmit(backNewsEntity.getDetails(), budGetSettingEntity);
                                    }
                                }

                                @Override
                                public void onErro(String request, Exception e) {
                                    // A failed check request only logs and shows a message;
                                    // nothing is submitted.
                                    LogUtil.E("验证失败", request + "====" + e);
                                    TostUtil.show("验证失败");
                                }

                                @Override
                                public void complite() {

                                }
                            }, TAG);
                        }
                    }
                }

                break;

            case R.id.ttv_tr_currencyCode:
             /*
             * 跳转到选择币种页面
             */
                Bundle data = new Bundle();
                // The picker receives the entity's currency list and the current display text, and
                // its answer comes back under KEY_CHOOSECURRENCY.
                data.putParcelableArrayList(ChooseCurrencyActivity.DEFAULT_VALUE, (ArrayList<? extends Parcelable>) currencyEntityList);
                data.putString(ChooseCurrencyActivity.CHOOSE_VALUE,currencyCode.getText());
                startActivityForResult(ChooseCurrencyActivity.class, data, KEY_CHOOSECURRENCY);
                break;

            case R.id.ttv_first_approvaler:
            /*
            跳转到选择审批人的界面
             */

                Bundle approverBundle = new Bundle();
                // The picker receives applyUserInfoEntity, so the requestor values set in initData
                // go with it; action 3 and type 2 are passed as given. The answer comes back under
                // KEY_CHOOSEAPPROVALMODE.
                approverBundle.putParcelable("requestuserid", applyUserInfoEntity);
                approverBundle.putInt("action", 3);
                approverBundle.putInt("type", 2);
                startActivityForResult(ChooseOfficersActivity.class, approverBundle, KEY_CHOOSEAPPROVALMODE);

                break;

            default:
                break;
        }


    }

    /**
     * 组装上传日常消费记录
     */

    public FromDataEntity getDateFromLocal() {
        // The request body holds one main-table entry from getFromMainDate. It is rebuilt on every
        // call, so it reflects the field texts at the moment of saving or submitting.
        FromDataEntity fromDataEntity = new FromDataEntity();
        FormMainDateEntity fromMainDateEntity = getFromMainDate();
        fromDataEntity.addFromMainEntity(fromMainDateEntity);
        return fromDataEntity;
    }

    /**
     * @return 组装的参数entity
     */
    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity fromMainDateEntity = new FormMainDateEntity();
        // Every value in this entry is written to the "Sa_DailyExpense" table.
        fromMainDateEntity.setTableName("Sa_DailyExpense");
        List<String> key = new ArrayList<>();
        for (int i = 0; i < fieldNames.length; i++) {
            key.add(fieldNames[i]);
        }
        fromMainDateEntity.setFieldNames(key);
        List<String> valuse = new ArrayList<>();
        // Exactly one value is added per key, which keeps names and values aligned by index.
        // Non-null values are sent as strings (Integer 0 becomes "0") and null stays null.
        // getValuesFromKey is called twice per key, which is harmless because it only reads fields
        // and view texts.
        for (String k : key) {
            if (getValuesFromKey(k) != null) {
                valuse.add(getValuesFromKey(k) + "");
            }else {
                valuse.add(null);
            }
        }
        fromMainDateEntity.setFieldValues(valuse);
        return fromMainDateEntity;
    }

    private Object budgetInfo=null;

    /**
     * @param key 字段名称
     * @返回值 Object：字段对应的值
     */
    private Object getValuesFromKey(String key) {
        // Blank keys and keys without a case return null, which getFromMainDate then sends as
        // null.
        if (StringUtil.getInstance().isNullStr(key)) return null;
        switch (key) {
            case "jobtitlecode":
                return saveHelper.getJobTitleCode();
            case "jobtitle":
                return jobTitleCode.getText();
            case "contact":
                return contact.getText();
            case "reason":
                return reason.getText();
            case "currencycode":
                // While the currency field is null, the code held in saveHelper is sent; the
                // currency picker updates that code.
                return currency == null ? saveHelper.getCurrencyCode() : currency.getCurrencyCode();
            case "currency":
                return currencyCode.getText();
            case "numberofdocuments":
                // Non-blank text must be an integer and is sent as a number, so "3" sends 3; blank
                // text sends 0.
                return !numberOfDocuments.getText().trim().equals("") && numberOfDocuments.getText() != null ? Integer.parseInt(numberOfDocuments.getText()) : 0;
            case "totalamount":
                // The total is sent as shown, for example "12.35", or 0 when blank.
                return !totalAmount.getText().trim().equals("") && totalAmount.getText() != null ? totalAmount.getText() : 0;
            case "capitalizedamount":
                return saveHelper.getCapitalizedAmount();
            case "remark":
                return remark.getText();
            case "firsthandleruserid":
                // The loaded approver id, or the chosen approver's id once one is picked.
                return saveHelper.getFirstHandlerUserId();
            case "firsthandlerusername":
                return approvaler.getText();
            case "twohandleruserid":
                return saveHelper.getTwoHandlerUserId();
            case "twohandlerusername":
                return saveHelper.getTwoHandlerUserName();
            case "operatoruserid":
                // Operator id and name come from the logged-in user, while the requestor values
                // come from applyUserInfoEntity as filled by initData.
                return userinfo.getUserId();
            case "operator":
                return userinfo.getUserDspName();
            case "requestoruserid":
                return applyUserInfoEntity.getRequestorUserId();
            case "requestoraccount":
                return applyUserInfoEntity.getRequestorAccount();
            case "requestor":
                return requestorUserId.getText();
            case "requestorhrid":
                return applyUserInfoEntity.getRequestorHRID();
            case "requestordeptid":
                return applyUserInfoEntity.getRequestorDeptId();
            case "requestordept":
                return applyUserInfoEntity.getRequestorDept();
            case "requestordate":
                return saveHelper.getRequestorDate();
            case "companyid":
                return applyUserInfoEntity.getCompanyId();
            case "reserved1":
                return reserved1.getText();
            case "reserved2":
                return reserved2.getText();
            case "reserved3":
                return reserved3.getText();
            case "reserved4":
                return reserved4.getText();
            case "reserved5":
                return reserved5.getText();
            case "reserved6":
                return reserved6.getText();
            case "reserved7":
                return reserved7.getText();
            case "reserved8":
                return reserved8.getText();
            case "reserved9":
                return reserved9.getText();
            case "reserved10":
                return reserved10.getText();
            case "BudgetInfo":
                return budgetInfo;


        }
        return null;
    }

    /**
     * 获取被选择的消费记录组装ID
     *
     * @return
     */

    public String getExpId(List<ConsumptionEntity> consumptionEntityList) {
        // Ids are joined with commas in list order: ids 7, 9 and 12 give "7,9,12", a single record
        // gives "7" and an empty list gives "". The result is also stored in Expids.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < consumptionEntityList.size() && consumptionEntityList != null; i++) {
            if (i == 0) {
                buffer.append(consumptionEntityList.get(i).getId());
            } else {
                buffer.append(',').append(consumptionEntityList.get(i).getId());
            }
        }
        Expids = buffer.toString();
        return Expids;
    }


    private UserInfoEntity operatorUser;
    /**
     * Request codes for the pickers; onActivityResult tells the answers apart by these values, so
     * the codes in use must differ (0x00002 is 2 and 0x0000e is 14).
     */
    private final int KEY_CHOOSEUSER = 0x0001;
    public final  int KEY_CHOOSEAPPROVALMODE = 0x00002;
    private final  int KEY_CHOOSECURRENCY  = 0x0000e;
    private final  int CHOOSE_CODE = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an intent are ignored, which leaves the form
        // unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {


                case KEY_CHOOSEAPPROVALMODE:
                    UserInfoEntity approvalmode = null;
                    if (data != null) {
                        // The picker must return the user under "USER"; anything else leaves the
                        // current approver as it was.
                        Parcelable parcelable = data.getExtras().getParcelable("USER");
                        if (parcelable != null && parcelable instanceof UserInfoEntity) {
                            approvalmode = (UserInfoEntity) parcelable;
                        }

                        if (approvalmode != null) {
                            // The picked approver's id is what firsthandleruserid sends.
                            approvaluserentity = approvalmode;
                            // The field shows the picked user's requestor name, and that user's
                            // requestor user id becomes the first handler id that is sent.
                            approvaler.setEdtText(approvaluserentity.getRequestor());
                            saveHelper.setFirstHandlerUserId(approvaluserentity.getRequestorUserId());
                        }
                    } else {

                        TostUtil.show("No date");
                    }
                    break;



                case KEY_CHOOSECURRENCY:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        Parcelable currency = bundle.getParcelable(ChooseCurrencyActivity.CHOOSE_VALUE);
                        // A result that is not a NewExpenseHintEntity.CurrencysEntity keeps the previous currencyEntity.
                        // If one was chosen before, that older choice is shown again.
                        if (currency != null && currency instanceof NewExpenseHintEntity.CurrencysEntity) {
                            currencyEntity = (NewExpenseHintEntity.CurrencysEntity) currency;
                        }
                        if (currencyEntity!= null) {
                            currencyCode.setEdtText(currencyEntity.getCurrency());
                            // The display text and the code that is sent are updated together from
                            // the same currency entity.
                            saveHelper.setCurrencyCode(currencyEntity.getCurrencyCode());
                        }
                    }
                    break;
            }
        }

    }

    private NewExpenseHintEntity.CurrencysEntity currencyEntity, currency;
    List<NewExpenseHintEntity.CurrencysEntity> currencyEntityList;

    /**
     * Receives the fragment's full current selection, which replaces the previous list rather than
     * adding to it, and then recomputes the total. A null list keeps the previous selection and
     * total.
     */
    @Override
    public void setresultListener(List<ConsumptionEntity> list) {
        if (list != null) {

            if (conemtity == null) {
                // The list is created on the first callback and reused afterwards.
                conemtity = new ArrayList<>();
            }
            conemtity.clear();
            conemtity.addAll(list);
            LogUtil.E("已被选择的消费记录", "===" + conemtity.toString());
            setAmount();
        } else {
            LogUtil.E("消费记录失败", "===");
        }
    }

    /**
     * Adds each record's BigDecimal amount exactly, with no rounding; an empty list gives 0.
     */
    public BigDecimal MathSum(List<ConsumptionEntity> list) {
        BigDecimal sum = new BigDecimal("0");
        for (ConsumptionEntity entity : list) {
            sum = sum.add(entity.getAmount());
        }
        return sum;
    }

    public void setAmount() {
        BigDecimal t = MathSum(conemtity);
        // The sum is cut, not rounded, to two decimals: 12.345 + 0.009 = 12.354 shows "12.35",
        // 1.999 shows "1.99", and an empty selection shows "0.00".
        totalAmount.setEdtText(t.setScale(2, RoundingMode.DOWN) + "");
    }

    /**
     * 根据页面状态进行提交的不同请求
     */

    public void bpmsubmit() {

        FromDataEntity dateFromLocal1 = getDateFromLocal();
        // Both branches send a freshly built form and the current record ids and differ only in
        // the request. For PageTypes other than 103 this is a submit with the user id, flow GUID,
        // "F0003" and TaskId.
        if (PageType != 103) {
            NetAPI.bpmsubmit(Application.getApplication().getUserInfoEntity().getUserId(),
                    eaaEntity.getFlowGuid(), "F0003", "",
                    TaskId, dateFromLocal1.toJson(), getExpId(conemtity), new OkHttpHelper.MsgCallBack() {
                        @Override
                        public void start() {
                            showProgress();
                        }

                        @Override
                        public void onSuccess(RequestMsgBean result) {
                            TostUtil.show(result.getMsg());
                            finish();
                        }

                        @Override
                        public void onErro(String request, Exception e) {
                            TostUtil.show(request);
                        }

                        @Override
                        public void complite() {
                            dissmisProgress();
                        }
                    }, TAG);

        } else if (PageType == 103) {
            // PageType 103 sends an approve request with the commit label, TaskId and ProcId
            // instead. Both branches show the server message and close on success, and show the
            // error text on failure.
            FromDataEntity dateFromLocal2 = getDateFromLocal();
            NetAPI.bpmapprove(getString(R.string.commit), "", TaskId, ProcId, "F0003", dateFromLocal2.toJson(), getExpId(conemtity),
                    new OkHttpHelper.MsgCallBack() {
                        @Override
                        public void start() {
                            showProgress();
                        }

                        @Override
                        public void onSuccess(RequestMsgBean result) {
                            TostUtil.show(result.getMsg());
                            finish();
                        }

                        @Override
                        public void onErro(String request, Exception e) {
                            TostUtil.show(request);
                        }

                        @Override
                        public void complite() {
                            dissmisProgress();
                        }
                    }, TAG);


        }

    }

    /**
     * 显示超出预算的记录
     */
    public void todoNextSubmit(List<BudgetDetail> list, BudGetSettingEntity budGetSettingEntity) {
        // Each BudgetDetail becomes one line: expense type plus cost center when both are
        // non-empty, only the expense type when the cost center is empty, and otherwise the cost
        // center; each is followed by hint2, the amount and hint3. msg adds a "1.", "2." prefix
        // for the dialog list, and budmsg holds the same lines without it.
        ListView listView = new ListView(this);
        String[] msg = new String[list.size()];
        String[] budmsg=new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            String hint1 = (i + 1) + ".";
            String hint2 = getResources().getString(R.string.hint_text2);
            String hint3 = getResources().getString(R.string.hint_text3);

            if (list.get(i).getExpenseType() != null && !list.get(i).getExpenseType().equals("")) {
                if (list.get(i).getCostCenter() != null && !list.get(i).getCostCenter().equals("")) {
                    msg[i] = hint1 + list.get(i).getExpenseType() + list.get(i).getCostCenter() + hint2 + list.get(i).getAmount() + hint3;
                    budmsg[i]=list.get(i).getExpenseType() + list.get(i).getCostCenter() + hint2 + list.get(i).getAmount() + hint3;
                } else {
                    msg[i] = hint1  + list.get(i).getExpenseType() + hint2 + list.get(i).getAmount() + hint3;
                    budmsg[i]=list.get(i).getExpenseType() + hint2 + list.get(i).getAmount() + hint3;
                }
            } else {
                msg[i] = hint1 + list.get(i).getCostCenter() + hint2 + list.get(i).getAmount() + hint3;
                budmsg[i]=list.get(i).getCostCenter() + hint2 + list.get(i).getAmount() + hint3;
            }
        }
        // The unprefixed lines are joined with ";" into budgetInfo, so "A" and "B" become "A;B";
        // an empty list leaves budgetInfo null.
        for(int i=0;i<budmsg.length;i++) {
            if (i == 0) {
                budgetInfo = budmsg[i];
            } else {
                budgetInfo = budgetInfo + ";" + budmsg[i];
            }
        }

        // The numbered lines are shown one per row of the list placed inside the dialog.
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, msg);
        listView.setAdapter(arrayAdapter);
        // LimitMode 0 offers cancel and confirm, and confirm calls bpmsubmit, which now sends
        // budgetInfo with the form. Any other LimitMode builds the dialog with only the cancel
        // label and no click callback, so the submit stops here.
        if (budGetSettingEntity.getLimitMode() == 0) {
            CommonDialog dialog = new CommonDialog(this, listView, getString(R.string.dialog_title),
                    getString(R.string.cancel),
                    null,
                    getString(R.string.sure),
                    null,
                    null,
                    new CommonDialog.onDialogBtnClick() {
                        @Override
                        public void onClick() {
                            bpmsubmit();
                        }
                    });
            dialog.show();

        } else {
            CommonDialog dialog = new CommonDialog(this, listView, getString(R.string.dialog_title),
                    null,
                    null,
                    getString(R.string.cancel),
                    null,
                    null,
                    null);
            dialog.show();
        }

    }

    /**
     * Views are checked in the order they were added to views. The first one whose text is null or
     * empty opens a dialog naming its title, and the method returns false. Whitespace-only text
     * counts as filled, and an empty list returns true.
     */
    public boolean checkText(List<View> viewlist) {
        for (View view : viewlist) {
            if (view instanceof TitleEditextView) {
                if (((TitleEditextView) view).getText() == null || ((TitleEditextView) view).getText().equals("")) {
                    showDialog(null, getString(R.string.check_enter_message) + ((TitleEditextView) view).getTitle().toString(), "确定");
                    return false;
                }

            } else if (view == approvaler) {
                if (((TitleEditextView) view).getText() == null || ((TitleEditextView) view).getText().equals("")) {
                    showDialog(null, getString(R.string.choose_approvaler), getString(R.string.isok));
                    return false;
                }

            }
        }

        return true;
    }
    /**
     * The separator beside the save button, hidden together with it when PageType is 103.
     */
    private   View line;

}

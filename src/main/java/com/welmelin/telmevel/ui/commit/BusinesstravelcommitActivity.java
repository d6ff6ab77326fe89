/*
 * Shows a travel expense form that arrives as a parcelable in the launching intent, and lets the
 * user act on it according to a page type. onCreate reads the page type, the ids and the form from
 * the extras before calling super.onCreate. initView and initShowView bind the views and apply
 * per-field visibility and titles from the form's field metadata, and initData and initDefaultData
 * fill the text and the detail list. onClick sends approve, return and reject through a comment
 * dialog and pay directly, each as a NetAPI call; on success it shows the server message and
 * finishes. The approver picked in ChooseOfficersActivity is kept in approvalmode and becomes the
 * main-table values in the form JSON sent with approve and pay.
 */
package com.welmelin.telmevel.ui.commit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.FromDataEntity;
import com.welmelin.telmevel.entity.FromDefaultDataEntity;
import com.welmelin.telmevel.entity.FormDetailDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.entity.ViewConMainEntity;
import com.welmelin.telmevel.entity.ViewControllerEAAEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.commit.adapter.TraAndDailyListAdappter;
import com.welmelin.telmevel.ui.recordsofconsumption.ChooseOfficersActivity;
import com.welmelin.telmevel.ui.recordsofconsumption.SingleCostRecordActivity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.uitle.TypeHelper;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.TitleEditextView;

import java.util.ArrayList;
import java.util.List;

public class BusinesstravelcommitActivity extends BaseActivity {

    /**
     * One view per main form field. initShowView sets their visibility and titles and
     * initDefaultData sets their text, both by matching the metadata field name.
     */
    private TitleEditextView contact, reason, requestorUserId, requestorDeptId, jobTitleCode,
            travelNumber, currencyCode, numberOfDocuments, totalAmount,
            loanAmount, actualAmount, remark, reserved1, reserved2, reserved3, reserved4,
            reserved5, reserved6, reserved7, reserved8, reserved9, reserved10, approvaler, approvaler2;
    private View dividingline;
    public static final String KEY_CREAT = "TRAVELAPP";
    /**
     * Extras key for the ViewConMainEntity form; onCreate takes it only when the stored value has
     * that type.
     */
    public static String CHECHK = "checked";
    /**
     * The whole form as received. It stays null when the extra is absent or of another type, and
     * then initShowView is not run.
     */
    private ViewConMainEntity creatcheck;
    /**
     * Travel expense detail rows taken from the form's Sa_travelexpensedetail detail list; the
     * list adapter shows them.
     */
    private List<ExpenseRecordEntity> datas;
    /**
     * Field metadata (name, isShow flag, description, value). Its main fields drive both
     * visibility and initial text.
     */
    private ViewControllerEAAEntity viewInfo;
    private ListView listview;
    private TextView approvalrecords, isbudget;
    private Button btnback, btnrefuse, btnagree, topay;
    /**
     * Page mode from the PageType extra: 101 gives 0, 201 gives 2, 202 gives 1, 203 gives 3 and
     * 204 gives 4. It decides which action controls are visible.
     */
    private int type;
    /**
     * Approver picked on ChooseOfficersActivity. Its id and name are sent as FirstHandlerUserId
     * and FirstHandlerUserName, with 0 and "" sent while it is null.
     */
    private UserInfoEntity approvalmode;
    /**
     * Request code that ties the approver picker's result back to onActivityResult.
     */
    private final int KEY_CHOOSETWOAPPROVALMODE = 2;
    private LinearLayout linearLayout;
    private TypeHelper helper;
    private FromDefaultDataEntity defaultDataEntity;
    /**
     * Task the page acts on. It is read for every listed page type and passed to each NetAPI call
     * and to the records screen.
     */
    private int taskId;
    /**
     * Set only for page types 201 and 203; for the others it keeps its default of 0 when sent.
     */
    private int procId;
    private FromDataEntity dateFromLocal;
    /**
     * Set only for page types 201 and 203; approve and return send it with the request.
     */
    private String flowCode;
    private FormDetailDataEntity fromDetailDate;
    private String[] fieldNames = new String[]{"TwoHandlerUserId", "TowHandlerUserName"};
    /**
     * Set to true once a field named TwoHandlerUserName is made visible through setViewVisible.
     */
    private boolean flag;
    /**
     * Budget text from the BudgetInfo field, handed to OverBudgetActivity. It stays null when that
     * field is empty or never arrives.
     */
    private String budgetinfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate so that type, the ids and the form are already
        // set for whatever the base class runs during creation. A PageType outside the listed
        // cases leaves type at 0, which gives the read-only application layout.
        Bundle bundle = getIntent().getExtras();
        switch (bundle.getInt("PageType")) {
            case 101:
                type = 0;
                taskId = bundle.getInt("TaskId");
                break;
            case 201:
                type = 2;
                procId = bundle.getInt("ProcId");
                taskId = bundle.getInt("TaskId");
                flowCode = bundle.getString("flowCode");
                break;
            case 202:
                type = 1;
                taskId = bundle.getInt("TaskId");
                break;
            case 203:
                type = 3;
                procId = bundle.getInt("ProcId");
                taskId = bundle.getInt("TaskId");
                flowCode = bundle.getString("flowCode");
                break;
            case 204:
                type = 4;
                taskId = bundle.getInt("TaskId");
                break;
        }
        // The detail rows come from the form data's detail part, and the field metadata comes from
        // its form fields.
        if (bundle != null && bundle.getParcelable(CHECHK) instanceof ViewConMainEntity) {
            creatcheck = bundle.getParcelable(CHECHK);
            viewInfo = creatcheck.getFormFields();
            datas = creatcheck.getFormData().getDetail().getSa_travelexpensedetail();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        // Title bar with a back arrow whose tap only finishes this activity.
        titleBar.setTitle(getString(R.string.travel_reimbursement));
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
        // The approval panel (back, refuse, agree) is shown only for type 2 and the pay button
        // only for type 3. Types 0, 1 and 4 hide both, so those pages are view-only.
        setContentViewMy(R.layout.activity_commit_traveleainfo);
        reason = (TitleEditextView) findViewById(R.id.ttv_tr_reason);
        requestorUserId = (TitleEditextView) findViewById(R.id.ttv_tr_requestoruserid);
        contact = (TitleEditextView) findViewById(R.id.ttv_tr_contact);
        requestorDeptId = (TitleEditextView) findViewById(R.id.ttv_tr_department);
        jobTitleCode = (TitleEditextView) findViewById(R.id.ttv_tr_job);
        travelNumber = (TitleEditextView) findViewById(R.id.ttv_trbusinesstravelapply);
        currencyCode = (TitleEditextView) findViewById(R.id.ttv_tr_currencyCode);
        numberOfDocuments = (TitleEditextView) findViewById(R.id.ttv_bill_amount);
        totalAmount = (TitleEditextView) findViewById(R.id.ttv_moneyamount);
        loanAmount = (TitleEditextView) findViewById(R.id.ttv_subtract_money_amount);
        actualAmount = (TitleEditextView) findViewById(R.id.ttv_amount_payable);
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
        approvaler2 = (TitleEditextView) findViewById(R.id.ttv_two_approvaler);
        listview = (ListView) findViewById(R.id.bcommit_listview);
        linearLayout = (LinearLayout) findViewById(R.id.ll_travelapproval);
        btnback = (Button) findViewById(R.id.btn_approval_back);
        btnrefuse = (Button) findViewById(R.id.btn_approval_refuse);
        btnagree = (Button) findViewById(R.id.btn_approval_agree);
        approvalrecords = (TextView) findViewById(R.id.tv_bstal_auditrecord);
        topay = (Button) findViewById(R.id.btn_agree_topay);
        isbudget = (TextView) findViewById(R.id.tv_bstal_budgetinfo);
        if (type == 0) {//申请界面
            linearLayout.setVisibility(View.GONE);
            topay.setVisibility(View.GONE);
        } else if (type == 1 || type == 4) {//申请中
            linearLayout.setVisibility(View.GONE);
            topay.setVisibility(View.GONE);
        } else if (type == 2) {//待审核
            linearLayout.setVisibility(View.VISIBLE);
            topay.setVisibility(View.GONE);
        } else if (type == 3) {//已审核
            topay.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
        }
        // Metadata is applied only when a form was received; otherwise every view keeps its layout
        // defaults.
        if (this.creatcheck != null) {
            initShowView();
        }
    }

    private void initShowView() {
        // Each main field entry is applied to the view with the matching name. Names with no case
        // here leave their views as laid out, and RequestorDeptId goes through setViewVisible2,
        // which can show the view but never hides it.
        for (final ViewInfoEntity v : viewInfo.getMainFld()) {
            // Empty names are skipped because a switch on a null String throws.
            if (StringUtil.getInstance().isNullStr(v.getFieldName())) {//根据类型的不同给textview赋值
                continue;
            }
            switch (v.getFieldName()) {
                case "Reason":
                    setViewVisible(v, reason, false);
                    break;
                case "RequestorUserId":
                    setViewVisible(v, requestorUserId, false);//申请人
                    break;
                case "Contact":
                    setViewVisible(v, contact, false);//联系方式
                    break;
                case "RequestorDeptId":
                    setViewVisible2(v, requestorDeptId, false);//申请人部门
                    break;
                case "JobTitleCode":
                    setViewVisible(v, jobTitleCode, false);//职位
                    break;
                case "TravelNumber":
                    setViewVisible(v, travelNumber, false);//差旅号
                    break;
                case "CurrencyCode":
                    setViewVisible(v, currencyCode, false);//币种
                    break;
                case "TotalAmount":
                    setViewVisible(v, totalAmount, false);//差旅总额
                    break;
                case "LoanAmount":
                    setViewVisible(v, loanAmount, false);//借款金额
                    break;
                case "ActualAmount":
                    setViewVisible(v, actualAmount, false);//应付金额
                    break;
                case "NumberOfDocuments":
                    setViewVisible(v, numberOfDocuments, false);//单据数
                    break;
                case "Remark":
                    setViewVisible(v, remark, false);//备注
                    break;
                // The ApprovalMode entry controls approvaler2 only on the pending-approval page.
                // There setViewVisible also gives it the approver title and hint, because the
                // entry's name is ApprovalMode.
                case "ApprovalMode"://两级审批
                    if (type == 2) {
                        setViewVisible(v, approvaler2, false);
                    }
                    break;
                case "Reserved1":
                    setViewVisible(v, reserved1, false);//预留字段1；
                    break;
                case "Reserved2":
                    setViewVisible(v, reserved2, false);//预留字段2；
                    break;
                case "Reserved3":
                    setViewVisible(v, reserved3, false);//预留字段3；
                    break;
                case "Reserved4":
                    setViewVisible(v, reserved4, false);//预留字段4；
                    break;
                case "Reserved5":
                    setViewVisible(v, reserved5, false);//预留字段5；
                    break;
                case "Reserved6":
                    setViewVisible(v, reserved6, false);//预留字段6；
                    break;
                case "Reserved7":
                    setViewVisible(v, reserved7, false);//预留字段7；
                    break;
                case "Reserved8":
                    setViewVisible(v, reserved8, false);//预留字段8；
                    break;
                case "Reserved9":
                    setViewVisible(v, reserved9, false);//预留字段9；
                    break;
                case "Reserved10":
                    setViewVisible(v, reserved10, false);//预留字段10；
                    break;
                case "BudgetInfo"://预算信息
                    // For example, a value of "over 500" shows the budget link and keeps that text
                    // for the link's tap; an empty value hides the link and clears budgetinfo to
                    // null.
                    if (!StringUtil.getInstance().isNullStr(v.getFieldValue())) {
                        isbudget.setVisibility(View.VISIBLE);
                        budgetinfo = v.getFieldValue();
                    } else {
                        isbudget.setVisibility(View.GONE);
                        budgetinfo = null;
                    }
                    break;
            }
        }
    }

    /*设置界面的显示*/
    public void setViewVisible(ViewInfoEntity info, View v, boolean isAddTag) {
        // Applies the isShow flag: 1 shows the view, while 0 or any other value hides it. A null
        // entry or view changes nothing.
        if (info == null || v == null) {
            return;
        }
        switch (info.getIsShow()) {
            case 0:
                v.setVisibility(View.GONE);
                break;
            case 1:
                // A TwoHandlerUserName entry on the application page returns before anything is
                // set, so its view keeps its layout state. On type 1 the view is shown but made
                // unclickable and loses its right-hand drawable.
                if (type == 0 && info.getFieldName().equals("TwoHandlerUserName")) {
                    return;
                } else if (type == 1 && info.getFieldName().equals("TwoHandlerUserName")) {
                    v.setClickable(false);
                    ((TitleEditextView) v).setDrawable_rigth(null);
                }
                v.setVisibility(View.VISIBLE);
                if (info.getFieldName().equals("TwoHandlerUserName"))
                    flag = true;
                // The approver title and hint are set before the description step below, so a
                // non-empty description then replaces that title.
                if (info.getFieldName().equals("ApprovalMode")) {
                    ((TitleEditextView) v).setTitle(R.string.approvaler);
                    ((TitleEditextView) v).setEdthint(getString(R.string.first_approvaler_hint));
                }
                if (v instanceof TitleEditextView) {
                    // With isAddTag the title is hidden and the field value becomes the hint.
                    // Every call in this class passes false, so the description path is the one
                    // used.
                    if (isAddTag) {
                        ((TitleEditextView) v).setTitleVisible(View.GONE);
                        ((TitleEditextView) v).setEdthint(info.getFieldValue());
                    } else {
                        if (info.getDescription() != null && !info.getDescription().equals("")) {
                            ((TitleEditextView) v).setTitle(info.getDescription());
                        }
                    }
                }
                break;
            default:
                v.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Unlike setViewVisible, this only ever shows the view (isShow 1) and never hides it, and it
     * ignores isAddTag. A non-empty description always becomes the title, and the view is cast to
     * TitleEditextView without a check.
     */
    public void setViewVisible2(ViewInfoEntity info, View v, boolean isAddTag) {
        if (info == null || v == null) {
            return;
        } else {
            if (info.getIsShow() == 1) {
                v.setVisibility(View.VISIBLE);
            }
            if (info.getDescription() != null && !info.getDescription().equals("")) {
                ((TitleEditextView) v).setTitle(info.getDescription());
            }
        }
    }

    @Override
    public void initData() {
        // The helper is prepared before it reaches the adapter, which also gets the detail rows
        // and page type 1.
        helper = new TypeHelper(this);
        helper.prepare();
        final TraAndDailyListAdappter adappter = new TraAndDailyListAdappter(BusinesstravelcommitActivity.this, datas, helper);
        adappter.setPageType(1);
        listview.setAdapter(adappter);
        // This must follow setAdapter because it measures the adapter's rows. It fixes the list's
        // height to hold every row at once.
        setListViewHeight(listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap opens that row's record in SingleCostRecordActivity under "see_key", with
                // the approval label passed under "theclass".
                ExpenseRecordEntity entity = adappter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("theclass", getResources().getString(R.string.approval_text));
                bundle.putParcelable("see_key", entity);
                startActivity(SingleCostRecordActivity.class, bundle);
            }
        });
        // Default text needs the field metadata, so it is skipped when no form was received.
        if (viewInfo != null) {
            initDefaultData();
        }
    }

    private void initDefaultData() {
        // Fills the views' text from the field values. Several names here differ from those in
        // initShowView (RequestorDept, JobTitle, TravelInfo, Currency, Requestor), so a view's
        // visibility and its text can come from different entries of the same list.
        for (int i = 0; i < viewInfo.getMainFld().size(); i++) {
            ViewInfoEntity viewInfoEntity = viewInfo.getMainFld().get(i);
            // Entries with an empty field name are skipped, as in initShowView, because switch on
            // a String dereferences it.
            if (StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldName())) {
                continue;
            }
            switch (viewInfoEntity.getFieldName()) {
                case "RequestorDept":
                    requestorDeptId.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                case "JobTitle":
                    jobTitleCode.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                case "Contact":
                    contact.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                case "Requestor":
                    requestorUserId.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                case "TravelInfo":
                    travelNumber.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                case "Reason":
                    reason.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                case "Currency":
                    currencyCode.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                case "NumberOfDocuments":
                    numberOfDocuments.setEdtText(viewInfoEntity.getFieldValue());
                    break;
                case "TotalAmount":
                    // The three amount fields are shown through MoneyUtils.defaultformatMoney2;
                    // the other fields are shown as received.
                    totalAmount.setEdtText(MoneyUtils.defaultformatMoney2(viewInfoEntity.getFieldValue()));
                    break;
                case "LoanAmount":
                    loanAmount.setEdtText(MoneyUtils.defaultformatMoney2(viewInfoEntity.getFieldValue()));
                    break;
                case "ActualAmount":
                    actualAmount.setEdtText(MoneyUtils.defaultformatMoney2(viewInfoEntity.getFieldValue()));
                    break;
                case "Remark":
                    remark.setEdtText(viewInfoEntity.getFieldValue());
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
            }
        }
    }

    @Override
    public void initListener() {
        // The three approval buttons get listeners even while their panel is hidden. The click
        // router in onClick handles them all.
        btnback.setOnClickListener(this);
        btnagree.setOnClickListener(this);
        btnrefuse.setOnClickListener(this);
        // On type 1 the approver picker cannot be opened, because approvaler2 gets no listener.
        if (type != 1) {
            approvaler2.setOnClickListener(this);
        }
        approvalrecords.setOnClickListener(this);
        topay.setOnClickListener(this);
        isbudget.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back, refuse and agree all open the same comment dialog. showDialogToDo then picks the
        // request by comparing the title with these same string resources, so the three strings
        // must stay distinct.
        switch (v.getId()) {
            case R.id.btn_approval_back://退回
                showDialogToDo(getResources().getString(R.string.request_back));
                break;
            case R.id.btn_approval_refuse://拒绝
                showDialogToDo(getResources().getString(R.string.request_refause));
                break;
            case R.id.btn_approval_agree://审批
                showDialogToDo(getResources().getString(R.string.request_agree));
                break;
            case R.id.btn_agree_topay:
                // Pay skips the dialog. It sends the form JSON to bpmpay with the agree label and
                // an empty comment. On success it shows the server message and finishes; on error
                // it shows the error text and stays open.
                String formData = getDateFromLocal();
                NetAPI.bpmpay(getString(R.string.request_agree), "", taskId, procId, formData, "", new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void onSuccess(RequestMsgBean result) {
                        TostUtil.show(result.getMsg());
                        BusinesstravelcommitActivity.this.finish();
                    }

                    @Override
                    public void onErro(String request, Exception e) {
                        TostUtil.show(request);
                    }

                    @Override
                    public void complite() {
                    }
                }, getClass().getName());
                break;
            case R.id.tv_bstal_auditrecord:
                // The audit record screen is keyed by taskId alone.
                Bundle bundle = new Bundle();
                bundle.putInt("TaskId", taskId);
                startActivity(ApprovalRecordsActivity.class, bundle);
                break;
            case R.id.tv_bstal_budgetinfo:
                // Passes the text saved by initShowView, which is null when the form had no
                // BudgetInfo value.
                Bundle budgetBundle = new Bundle();
                budgetBundle.putString("budgetinfo", budgetinfo);
                startActivity(OverBudgetActivity.class, budgetBundle);
                break;
            case R.id.ttv_two_approvaler:
                Bundle bundle0 = new Bundle();
                // Opens the officer picker with the current user as requestuserid, action 3 and
                // type 2. The chosen user returns under KEY_CHOOSETWOAPPROVALMODE.
                bundle0.putParcelable("requestuserid", Application.getApplication().getUserInfoEntity());
                bundle0.putInt("action", 3);
                bundle0.putInt("type", 2);
                startActivityForResult(ChooseOfficersActivity.class, bundle0, KEY_CHOOSETWOAPPROVALMODE);
                break;
        }
    }

    public String getDateFromLocal() {
        // Only main-table data goes into the payload; no detail rows are added here. The result is
        // the entity's own toJson output.
        FromDataEntity fromDataEntity = new FromDataEntity();
        FormMainDateEntity fromMainDateEntity = getFromMainDate();
        fromDataEntity.addFromMainEntity(fromMainDateEntity);
        String json = fromDataEntity.toJson();
        return json;
    }

    public FormMainDateEntity getFromMainDate() {//获取主表数据
        FormMainDateEntity fromMainDateEntity = new FormMainDateEntity();
        // The two field names and their values are built in the same order, so the name at each
        // index matches the value at that index. For example, with no approver picked the values
        // become "0" and "" (0 + "" gives "0"); with an approver of id 15 named A they become "15"
        // and "A".
        fromMainDateEntity.setTableName("Sa_TravelExpense");//以下数据，设置为固定值即可
        List<String> key = new ArrayList<>();
        key.add("FirstHandlerUserId");
        key.add("FirstHandlerUserName");
        fromMainDateEntity.setFieldNames(key);
        List<String> valuse = new ArrayList<>();
        for (String k : key) {
            Object obj = getValuesFromKey(k);
            if (obj != null) {
                valuse.add(obj + "");
            } else {
                valuse.add(null);
            }
        }
        fromMainDateEntity.setFieldValues(valuse);
        return fromMainDateEntity;
    }

    /**
     * Maps a field name to the picked approver's id or name, falling back to 0 or "" while none is
     * picked. Any other name, or an empty one, gives null, which getFromMainDate stores as a null
     * value.
     */
    private Object getValuesFromKey(String key) {
        if (!StringUtil.getInstance().isNullStr(key)) {
            switch (key) {
                case "FirstHandlerUserId"://一级审批人用户id
                    return approvalmode!=null?approvalmode.getRequestorUserId():0;
                case "FirstHandlerUserName"://一级审批人用户名字
                    return approvalmode==null?"":approvalmode.getRequestor();
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an intent are ignored, so the earlier pick stays.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case KEY_CHOOSETWOAPPROVALMODE://二级审批部分
                if (data != null) {
                    Parcelable parcelable = data.getExtras().getParcelable("USER");
                    // Only a UserInfoEntity under "USER" replaces the pick. Otherwise the previous
                    // approver, if any, is written back to the field unchanged.
                    if (parcelable != null && parcelable instanceof UserInfoEntity) {
                        approvalmode = (UserInfoEntity) parcelable;
                    }
                    if (approvalmode != null) {
                        approvaler2.setEdtText(approvalmode.getRequestor());
                    }
                } else {
                    TostUtil.show("No date");
                }
                break;
        }
    }

    public void showDialogToDo(final String title) {
        // The comment box is multi-line and top-aligned. Its text is read only when the confirm
        // button is tapped.
        final EditText editText = new EditText(BusinesstravelcommitActivity.this);
        editText.setSingleLine(false);
        editText.setBackgroundColor(getResources().getColor(R.color.gray_light_wave));
        editText.setGravity(Gravity.TOP);
        editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setPadding(20, 20, 20, 20);
        final CommonDialog commonDialog = new CommonDialog(BusinesstravelcommitActivity.this, editText, title, getResources().getString(R.string.cancel), null, getResources().getString(R.string.sure), null, null, new CommonDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
                // Agree sends the comment, flowCode and form JSON to bpmapprove. Back sends the
                // comment, taskId, flowCode and procId to bpmrecede. Refuse sends the comment,
                // taskId and procId to bpmreject, with no form data. Each success shows the server
                // message and finishes; each error shows the error text.
                if (title.equals(getResources().getString(R.string.request_agree))) {
                    String formData = getDateFromLocal();
                    NetAPI.bpmapprove(getString(R.string.request_agree), editText.getText().toString(), taskId, procId, flowCode, formData, "", new OkHttpHelper.MsgCallBack() {
                        @Override
                        public void start() {
                        }

                        @Override
                        public void onSuccess(RequestMsgBean result) {
                            TostUtil.show(result.getMsg());
                            BusinesstravelcommitActivity.this.finish();
                        }

                        @Override
                        public void onErro(String request, Exception e) {
                            TostUtil.show(request);
                        }

                        @Override
                        public void complite() {
                        }
                    }, getClass().getName());
                } else if (title.equals(getResources().getString(R.string.request_back))) {
                    NetAPI.bpmrecede(editText.getText().toString(), taskId, flowCode, procId, new OkHttpHelper.MsgCallBack() {
                        @Override
                        public void start() {
                        }

                        @Override
                        public void onSuccess(RequestMsgBean result) {
                            TostUtil.show(result.getMsg());
                            BusinesstravelcommitActivity.this.finish();
                        }

                        @Override
                        public void onErro(String request, Exception e) {
                            TostUtil.show(request);
                        }

                        @Override
                        public void complite() {
                        }
                    }, getClass().getName());
                } else if (title.equals(getResources().getString(R.string.request_refause))) {
                    NetAPI.bpmreject(editText.getText().toString(), taskId, procId, new OkHttpHelper.MsgCallBack() {
                        @Override
                        public void start() {
                        }

                        @Override
                        public void onSuccess(RequestMsgBean result) {
                            TostUtil.show(result.getMsg());
                            BusinesstravelcommitActivity.this.finish();
                        }

                        @Override
                        public void onErro(String request, Exception e) {
                            TostUtil.show(request);
                        }

                        @Override
                        public void complite() {
                        }
                    }, getClass().getName());
                }
            }
        });
        // Agree can be confirmed with an empty comment. Back and refuse start with a disabled,
        // greyed confirm button, so they need a comment first.
        if (title.equals(getResources().getString(R.string.request_agree))) {
            editText.setHint(getResources().getString(R.string.edit_hint_agreee));
            commonDialog.getrightbtn().setClickable(true);
        } else if (title.equals(getResources().getString(R.string.request_back))) {
            commonDialog.getrightbtn().setClickable(false);
            commonDialog.getrightbtn().setTextColor(getResources().getColor(R.color.text_hint_gray));
            editText.setHint(getResources().getString(R.string.edit_hint_backorrefause));
        } else if (title.equals(getResources().getString(R.string.request_refause))) {
            commonDialog.getrightbtn().setClickable(false);
            commonDialog.getrightbtn().setTextColor(getResources().getColor(R.color.text_hint_gray));
            editText.setHint(getResources().getString(R.string.edit_hint_recejectorrefause));
        }
        commonDialog.show();
        // The watcher is added after show and acts only on later edits.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text disables confirm again for back and refuse, while
                // agree stays enabled. For example, typing "  " on refuse keeps it grey, and
                // typing "ok" enables it and turns it black.
                if (s.length() == 0 || s.toString().trim().equals("")) {
                    if (!title.equals(getResources().getString(R.string.request_agree))) {
                        commonDialog.getrightbtn().setClickable(false);
                        commonDialog.getrightbtn().setTextColor(getResources().getColor(R.color.text_hint_gray));
                    }
                } else {
                    commonDialog.getrightbtn().setClickable(true);
                    commonDialog.getrightbtn().setTextColor(getResources().getColor(R.color.text_black));
                }
            }
        });
    }

    public void setListViewHeight(ListView listView) {
        // Without an adapter the height is left unchanged.
        ListAdapter listAdapter = listView.getAdapter();
        if (null != listAdapter) {
            int totalHeight = 0;
            int len = listAdapter.getCount();
            // Each row is built fresh with no recycled view. It is measured with spec 0, which is
            // UNSPECIFIED, so it reports its natural height.
            for (int i = 0; i < len; i++) {
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // The total is all row heights plus one divider between each pair of rows. For
            // example, three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px.
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }
}

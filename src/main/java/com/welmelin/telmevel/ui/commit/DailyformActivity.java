/*
 * Shows a daily expense form passed in by the caller and lets the current user act on it, with the
 * page-type extra deciding which actions appear. onCreate copies the extras into fields before
 * calling super.onCreate, so anything the base class runs from there already sees type, the ids
 * and the form entity. initView then shows or hides widgets from the form's field configuration,
 * initData fills the expense-detail list and the field values, and initListener routes every click
 * to onClick. Agree and pay send a JSON form carrying the second approver picked through
 * ChooseOfficersActivity (kept in approvalmode), while return and reject send only the typed
 * comment. Every request that succeeds shows the server message and closes the screen; a failed
 * one shows the error and leaves the screen open.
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

public class DailyformActivity extends BaseActivity
{

    /**
     * Screen mode taken from the PageType extra: 101 gives 0, 202 gives 1, 201 gives 2, 203 gives
     * 3 and 204 gives 4; any other value leaves it at 0. It controls which action areas are
     * visible and how the second-approver field behaves.
     */
    private int               type;
    private LinearLayout      linearLayout;

    private TextView          approvalrecords;
    Button                    btnback, btnrefuse, btnagree;
    private View              dividingline;
    /**
     * User returned by the approver picker, or null until a result arrives; getValuesFromKey reads
     * its id and name into the submitted form.
     */
    private UserInfoEntity    approvalmode;
    private TitleEditextView  approvaler;
    private TitleEditextView  approvaler2;
    private TypeHelper        helper;
    /**
     * Request code passed to the approver picker; onActivityResult only handles a result when the
     * code matches this one.
     */
    private final int         KEY_CHOOSETWOAPPROVALMODE     = 2;//选择审批人
    /**
     * Holds the BudgetInfo field value once initShowView has run, or null when that value is
     * blank; it is forwarded unchanged to OverBudgetActivity.
     */
    private String            budgetinfo                    = null;

    /**个人审批单基础Form字段*/
    private TitleEditextView  reason;                                                      //事由
    private TitleEditextView  reserved1;                                                   //自定义1
    private TitleEditextView  reserved2;
    private TitleEditextView  reserved3;
    private TitleEditextView  reserved4;
    private TitleEditextView  reserved5;
    private TitleEditextView  reserved6;
    private TitleEditextView  reserved7;
    private TitleEditextView  reserved8;
    private TitleEditextView  reserved9;
    private TitleEditextView  reserved10;
    private TitleEditextView  contact;
    private TitleEditextView  jobTitleCode;                                                // 岗位                                                       
    private TitleEditextView  currencyCode;                                                // 币种                                                 
    private TitleEditextView  requestorDeptId;                                             // 部门
    private TitleEditextView  numberOfDocuments;                                           //单据数量              
    private TitleEditextView  totalAmount;                                                 // 总计                           
    private TitleEditextView  remark;                                                      // 备注                               
    private TitleEditextView  requestorUserId;                                             //申请人     
    private Button            topay;                                                     //去支付按钮
    private TextView          isbudget;                                                    //预算标识
    private String[]          fieldNames                    = new String[] { "TwoHandlerUserId","TowHandlerUserName" };
    /**
     * Extras key under which the caller must place a ViewConMainEntity; no other type is read from
     * it.
     */
    public static String      CHECHK                        = "checked";
    /**
     * Both are read from the extras; procId is set only for PageType 201 and 203 and stays 0 for
     * the others.
     */
    private int               taskId, procId;
    /**
     * Field configuration whose main-field list drives both visibility (initShowView) and the text
     * values (initDefaultData).
     */
    private ViewControllerEAAEntity viewInfo;                                              //配置文件实体类
    public static final String      KEY_CREAT  = "TRAVELAPP";
    private FromDataEntity          dateFromLocal;
    private FormDetailDataEntity    fromDetailDate;
    /**
     * Set to true when setViewVisible shows a TwoHandlerUserName field.
     */
    private boolean                 flag;
    /**
     * Read only for PageType 201 and 203, otherwise null; it is sent with the agree and return
     * requests.
     */
    private String                  flowCode;
    private TraAndDailyListAdappter adappter;
    /**
     * Expense detail rows taken from the passed form; they become the list adapter's data.
     */
    private List<ExpenseRecordEntity> datas;
    private ListView                listview;
    private ViewConMainEntity       creatcheck;                                             //查看信息类
    private FromDefaultDataEntity   defaultDataEntity;                                      //默认值类

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // bundle is dereferenced here directly, so the activity expects to be started with extras.
        switch (bundle.getInt("PageType"))
        {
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
            default:
                break;
        }
        // Any other parcelable under CHECHK leaves creatcheck, viewInfo and datas null, and
        // initView and initData then skip their form-driven setup.
        if (bundle != null && bundle.getParcelable(CHECHK) instanceof ViewConMainEntity)
        {
            creatcheck = (ViewConMainEntity) bundle.getParcelable(CHECHK);
            viewInfo = creatcheck.getFormFields();
            // Detail rows come from the form data's daily-expense detail list, not from the field
            // configuration.
            datas = creatcheck.getFormData().getDetail().getSa_dailyexpensedetail();
        }
        // Called only after the fields above are assigned, so initialization driven by the base
        // class reads the final values.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle()
    {
        titleBar.setTitle(getString(R.string.dailyea));
        titleBar.setLeftViewDraw(R.mipmap.ic_back_white);
        // Back only finishes the activity and sets no result.
        titleBar.setLeftViewClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                DailyformActivity.this.finish();
            }
        });
    }

    @Override
    public void initView()
    {
        setContentViewMy(R.layout.activity_dailyform);
        reason = (TitleEditextView) findViewById(R.id.ttv_tr_reason);
        requestorUserId = (TitleEditextView) findViewById(R.id.ttv_tr_requestoruserid);
        contact = (TitleEditextView) findViewById(R.id.ttv_tr_contact);
        requestorDeptId = (TitleEditextView) findViewById(R.id.ttv_tr_department);
        jobTitleCode = (TitleEditextView) findViewById(R.id.ttv_tr_job);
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
        approvaler2 = (TitleEditextView) findViewById(R.id.ttv_two_approvaler);
        listview = (ListView) findViewById(R.id.bcommit_listview);
        linearLayout = (LinearLayout) findViewById(R.id.ll_travelapproval);
        btnback = (Button) findViewById(R.id.btn_approval_back);
        btnrefuse = (Button) findViewById(R.id.btn_approval_refuse);
        btnagree = (Button) findViewById(R.id.btn_approval_agree);
        approvalrecords = (TextView) findViewById(R.id.tv_bstal_auditrecord);
        topay = (Button) findViewById(R.id.btn_agree_topay);
        isbudget = (TextView) findViewById(R.id.tv_bstal_budgetinfo);
        // Types 0, 1 and 4 hide both the approve/return/reject row and the pay button; type 2
        // shows only the row, type 3 shows only the pay button.
        if (type == 0)//申请人
        {
            linearLayout.setVisibility(View.GONE);
            topay.setVisibility(View.GONE);
        }
        else if (type == 1 || type == 4)// 已审批 or 已支付
        {
            linearLayout.setVisibility(View.GONE);
            topay.setVisibility(View.GONE);
        }
        else if (type == 2)// 审批人
        {
            linearLayout.setVisibility(View.VISIBLE);
            topay.setVisibility(View.GONE);
        }
        else if (type == 3)
        {
            topay.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
        }
        // Without a passed form there is no field configuration, so widgets keep the visibility
        // set by the layout.
        if (creatcheck != null)
        {
            initShowView();
        }
    }

    /**
     * Walks the main-field list and sends each known field name to its widget, always with
     * isAddTag false, so a non-empty description replaces the widget title. Blank names are
     * skipped and unknown names are ignored.
     */
    private void initShowView()//查看初始化界面
    {
        for (ViewInfoEntity v : viewInfo.getMainFld())
        {
            if (StringUtil.getInstance().isNullStr(v.getFieldName()))
                continue;
            switch (v.getFieldName())
            {
                case "Reason":
                {
                    setViewVisible(v, reason, false);
                }
                    break;
                case "RequestorUserId":
                {
                    setViewVisible(v, requestorUserId, false);
                }
                    break;
                case "Contact":
                {
                    setViewVisible(v, contact, false);
                }
                    break;
                case "RequestorDeptId":
                {
                    // Department goes through setViewVisible2, which can show the widget and
                    // retitle it but never hides it.
                    setViewVisible2(v, requestorDeptId, false);
                }
                    break;
                case "JobTitleCode":
                {
                    setViewVisible(v, jobTitleCode, false);
                }
                    break;

                case "CurrencyCode":
                {
                    setViewVisible(v, currencyCode, false);
                }
                    break;
                case "TotalAmount":
                {
                    setViewVisible(v, totalAmount, false);
                }
                    break;
                case "NumberOfDocuments":
                {
                    setViewVisible(v, numberOfDocuments, false);
                }
                    break;
                case "Remark":
                {
                    setViewVisible(v, remark, false);
                }
                    break;
                case "ApprovalMode":
                {
                    // Only type 2 applies the ApprovalMode configuration to the second-approver
                    // widget; in other modes that widget keeps its layout visibility.
                    if (type == 2)
                    {
                        setViewVisible(v, approvaler2, false);
                    }
                }
                    break;
                case "Reserved1":
                {
                    setViewVisible(v, reserved1, false);
                }
                    break;
                case "Reserved2":
                {
                    setViewVisible(v, reserved2, false);
                }
                    break;
                case "Reserved3":
                {
                    setViewVisible(v, reserved3, false);
                }
                    break;
                case "Reserved4":
                {
                    setViewVisible(v, reserved4, false);
                }
                    break;
                case "Reserved5":
                {
                    setViewVisible(v, reserved5, false);
                }
                    break;
                case "Reserved6":
                {
                    setViewVisible(v, reserved6, false);
                }
                    break;
                case "Reserved7":
                {
                    setViewVisible(v, reserved7, false);
                }
                    break;
                case "Reserved8":
                {
                    setViewVisible(v, reserved8, false);
                }
                    break;
                case "Reserved9":
                {
                    setViewVisible(v, reserved9, false);
                }
                    break;
                case "Reserved10":
                {
                    setViewVisible(v, reserved10, false);
                }
                    break;
                case "BudgetInfo":
                {
                    // A non-blank BudgetInfo value shows the budget link and stores the value for
                    // the click handler; a blank one hides the link and clears the stored value.
                    if (!StringUtil.getInstance().isNullStr(v.getFieldValue()))
                    {
                        isbudget.setVisibility(View.VISIBLE);
                        budgetinfo = v.getFieldValue();
                    }
                    else
                    {
                        isbudget.setVisibility(View.GONE);
                        budgetinfo = null;
                    }
                }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * An isShow of 0, or any value other than 1, hides the view. An isShow of 1 shows it with
     * per-field adjustments. For example, isShow 1 on field Reason with description "Purpose"
     * makes the view visible with the title "Purpose".
     */
    public void setViewVisible(ViewInfoEntity info, View v, boolean isAddTag)//设置控件是否显示
    {
        if (info == null || v == null)
        {
            return;
        }
        switch (info.getIsShow())
        {
            case 0:
                v.setVisibility(View.GONE);
                break;
            case 1:
                // In type 0 a TwoHandlerUserName entry returns before setVisibility, so the view
                // keeps whatever visibility it already had.
                if (type == 0 && info.getFieldName().equals("TwoHandlerUserName"))
                {
                    return;
                }
                else if (type == 1 && info.getFieldName().equals("TwoHandlerUserName"))
                {
                    v.setClickable(false);
                    ((TitleEditextView) v).setDrawable_rigth(null);
                }
                v.setVisibility(View.VISIBLE);
                if (info.getFieldName().equals("TwoHandlerUserName"))
                {
                    flag = true;
                }
                // ApprovalMode receives a fixed title and hint here, but a non-empty description
                // further down overwrites that title because isAddTag is false.
                if (info.getFieldName().equals("ApprovalMode"))
                {
                    ((TitleEditextView) v).setTitle(R.string.approvaler);
                    ((TitleEditextView) v).setEdthint(getString(R.string.first_approvaler_hint));
                }
                // Only TitleEditextView instances get a title or hint; any other view is only
                // shown.
                if (v instanceof TitleEditextView)
                {
                    // With isAddTag true the title is hidden and the configured value appears as
                    // the hint instead; every call in this activity passes false.
                    if (isAddTag)
                    {
                        ((TitleEditextView) v).setTitleVisible(View.GONE);
                        ((TitleEditextView) v).setEdthint(info.getFieldValue());
                    }
                    else
                        if (info.getDescription() != null && !info.getDescription().equals(""))
                        {
                            ((TitleEditextView) v).setTitle(info.getDescription());
                        }

                }
                break;
            default:
                v.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Unlike setViewVisible, an isShow other than 1 leaves the visibility unchanged, so the
     * department widget can only be shown and never hidden by the configuration. The view is cast
     * to TitleEditextView for the title, so callers must pass one.
     */
    public void setViewVisible2(ViewInfoEntity info, View v, boolean isAddTag)//部门是否显示
    {
        if (info == null || v == null)
        {
            return;
        }
        if (info.getIsShow() == 1)
        {
            v.setVisibility(View.VISIBLE);
        }
        if (info.getDescription() != null &&!info.getDescription().equals(""))
        {
            ((TitleEditextView) v).setTitle(info.getDescription());
        }
    }
    @Override
    public void initData()
    {
        // The helper is prepared before it is handed to the adapter that uses it.
        helper = new TypeHelper(this);
        helper.prepare();
        adappter = new TraAndDailyListAdappter(DailyformActivity.this, datas, helper);
        adappter.setPageType(1);
        listview.setAdapter(adappter);
        // Must follow setAdapter because it reads the adapter back from the ListView; it sets the
        // list height to the full height of its rows.
        setListViewHeight(listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)//查看明细
            {
                // Tapping a row opens the single-record screen for that entity under "see_key",
                // with the daily-expense label under "theclass".
                ExpenseRecordEntity entity = adappter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("theclass", getResources().getString(R.string.daily_text));
                bundle.putParcelable("see_key", entity);
                startActivity(SingleCostRecordActivity.class, bundle);

            }

        });
        // Field values are filled only when a form configuration was passed in.
        if (viewInfo != null)
        {
            initDefaultData();
        }

    }

    /**
     * Fills widget text from the same main-field list initShowView uses, but several names differ:
     * department, job, requestor and currency match on RequestorDept, JobTitle, Requestor and
     * Currency here, while visibility matched on RequestorDeptId, JobTitleCode, RequestorUserId
     * and CurrencyCode. Unmatched names are ignored.
     */
    private void initDefaultData()//默认值加载
    {
        for (int i = 0; i < viewInfo.getMainFld().size(); i++)
        {
            ViewInfoEntity viewInfoEntity = viewInfo.getMainFld().get(i);
            if (StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldName()))
                continue;
            switch (viewInfoEntity.getFieldName())
            {
                case "RequestorDept"://部门
                {
                    requestorDeptId.setEdtText(viewInfoEntity.getFieldValue());
                }
                    break;
                case "JobTitle"://岗位
                {
                    jobTitleCode.setEdtText(viewInfoEntity.getFieldValue());
                }
                    break;
                case "Contact"://联系电话
                {
                    contact.setEdtText(viewInfoEntity.getFieldValue());
                }
                    break;
                case "Requestor"://申请人
                {
                    requestorUserId.setEdtText(viewInfoEntity.getFieldValue());
                }
                    break;
                case "Reason"://事由
                {
                    reason.setEdtText(viewInfoEntity.getFieldValue());
                }
                    break;
                case "Currency"://币种
                {
                    currencyCode.setEdtText(viewInfoEntity.getFieldValue());
                }
                    break;
                case "NumberOfDocuments"://单据数量
                {
                    numberOfDocuments.setEdtText(viewInfoEntity.getFieldValue());
                }
                    break;
                case "TotalAmount"://总计 
                {
                    // The total alone passes through MoneyUtils.defaultformatMoney2 before
                    // display; every other value is shown exactly as received.
                    totalAmount.setEdtText(MoneyUtils.defaultformatMoney2(viewInfoEntity.getFieldValue()));
                }
                    break;
                case "Remark"://备注
                {
                    remark.setEdtText(viewInfoEntity.getFieldValue());
                }
                    break;
                case "Reserved1":
                {
                    reserved1.setEdtText(viewInfoEntity.getFieldValue());
                }
                    break;
                case "Reserved2":
                {
                    reserved2.setEdtText(viewInfoEntity.getFieldValue());
                }
                    break;
                case "Reserved3":
                {
                    reserved3.setEdtText(viewInfoEntity.getFieldValue());
                }
                    break;
                case "Reserved4":
                {
                    reserved4.setEdtText(viewInfoEntity.getFieldValue());
                }
                    break;
                case "Reserved5":
                {
                    reserved5.setEdtText(viewInfoEntity.getFieldValue());
                }
                    break;
                case "Reserved6":
                {
                    reserved6.setEdtText(viewInfoEntity.getFieldValue());
                }
                    break;
                case "Reserved7":
                {
                    reserved7.setEdtText(viewInfoEntity.getFieldValue());
                }
                    break;
                case "Reserved8":
                {
                    reserved8.setEdtText(viewInfoEntity.getFieldValue());
                }
                    break;
                case "Reserved9":
                {
                    reserved9.setEdtText(viewInfoEntity.getFieldValue());
                }
                    break;
                case "Reserved10":
                {
                    reserved10.setEdtText(viewInfoEntity.getFieldValue());
                }
                    break;
            }

        }

    }

    @Override
    public void initListener()
    {
        // The activity is the shared listener, so every click goes through the onClick switch by
        // view id.
        btnback.setOnClickListener(this);
        btnagree.setOnClickListener(this);
        btnrefuse.setOnClickListener(this);
        // In type 1 the second-approver field gets no listener, which matches setViewVisible
        // making it non-clickable in that mode.
        if (type != 1)
            approvaler2.setOnClickListener(this);
        approvalrecords.setOnClickListener(this);
        topay.setOnClickListener(this);
        isbudget.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_approval_back://审批人点退回
                // The dialog title string later picks the request to send, so these resources must
                // match the comparisons inside showDialogToDo.
                showDialogToDo(getResources().getString(R.string.request_back));
                break;
            case R.id.btn_approval_refuse://审批人点拒绝
                showDialogToDo(getResources().getString(R.string.request_refause));
                break;
            case R.id.btn_approval_agree://审批点同意
                showDialogToDo(getResources().getString(R.string.request_agree));
                break;
            case R.id.btn_agree_topay://点击支付【财务点击】
                // Payment sends the same form JSON as agree, built from the chosen second
                // approver, with empty strings for the comment and the last argument.
                String formData = getDateFromLocal();
                NetAPI.bpmpay(getString(R.string.request_agree), "", taskId, procId, formData, "", new OkHttpHelper.MsgCallBack()
                {
                    @Override
                    public void start()
                    {
                    }

                    @Override
                    public void onSuccess(RequestMsgBean t)
                    {
                        TostUtil.show(t.getMsg());
                        // Closes only on success; on error the message is shown and the screen
                        // stays open so the action can be tried again.
                        DailyformActivity.this.finish();
                    }

                    @Override
                    public void onErro(String request, Exception e)
                    {
                        TostUtil.show(request);
                    }

                    @Override
                    public void complite()
                    {
                    }

                }, getClass().getName());
                break;
            case R.id.tv_bstal_auditrecord://审批记录
            {
                Bundle bundle = new Bundle();
                // The audit record screen gets only the task id.
                bundle.putInt("TaskId", taskId);
                startActivity(ApprovalRecordsActivity.class, bundle);
            }
                break;
            case R.id.tv_bstal_budgetinfo://预算信息
            {
                Bundle bundle = new Bundle();
                // budgetinfo can be null here when the form had no budget value.
                bundle.putString("budgetinfo", budgetinfo);
                startActivity(OverBudgetActivity.class, bundle);

            }
                break;
            case R.id.ttv_two_approvaler://审批人
            {
                Bundle bundle = new Bundle();
                // Passes the logged-in user together with action 3 and type 3; the chosen user
                // comes back in onActivityResult under this request code.
                bundle.putParcelable("requestuserid", Application.getApplication().getUserInfoEntity());
                bundle.putInt("action", 3);
                bundle.putInt("type", 3);
                startActivityForResult(ChooseOfficersActivity.class, bundle, KEY_CHOOSETWOAPPROVALMODE);
            }
                break;
            default:
                break;
        }
    }

    /**
     * Wraps the single main-table entity in a FromDataEntity and serializes it with toJson; agree
     * and pay both send this string.
     */
    public String getDateFromLocal()//获取数据
    {
        FromDataEntity entity = new FromDataEntity();
        FormMainDateEntity mainDateEntity = getFromMainDate();
        entity.addFromMainEntity(mainDateEntity);
        String json = entity.toJson();
        return json;
    }

    /**
     * Builds the Sa_DailyExpense row as two parallel lists in matching order: the field names and
     * their values. Each non-null value is turned into a string. With no approver chosen the
     * values are "0" and "". With a chosen user of id 15 named Li they are "15" and "Li".
     */
    public FormMainDateEntity getFromMainDate()
    {
        FormMainDateEntity mainDateEntity = new FormMainDateEntity();
        mainDateEntity.setTableName("Sa_DailyExpense");
        List<String> key = new ArrayList<String>();
        key.add("FirstHandlerUserId");
        key.add("FirstHandlerUserName");
        mainDateEntity.setFieldNames(key);
        List<String> valuse = new ArrayList<String>();
        for (String k : key)
        {
            // getValuesFromKey is called a second time when the value is added; it reads only
            // approvalmode, so both calls return the same value.
            if (getValuesFromKey(k) != null)
            {
                valuse.add("" + getValuesFromKey(k));
            }
            else
            {
                // A null from the lookup is kept as a null entry, so the values list always stays
                // the same length as the key list.
                valuse.add(null);
            }
        }
        mainDateEntity.setFieldValues(valuse);
        return mainDateEntity;
    }

    private Object getValuesFromKey(String key)
    {
        if (StringUtil.getInstance().isNullStr(key))
        {
            return null;
        }
        switch (key)
        {
            case "FirstHandlerUserId":
            {
                // Falls back to 0 rather than null, so the id slot is never empty when no approver
                // has been chosen.
                return approvalmode != null ? approvalmode.getRequestorUserId() : 0;
            }

            case "FirstHandlerUserName":
            {
                // Falls back to an empty string when no approver has been chosen.
                return approvalmode == null ? "" : approvalmode.getRequestor();
            }

        }
        // Keys other than the two handler fields give null.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The base class handles the result first; this override only reacts to RESULT_OK with
        // data.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null)
        {
            switch (requestCode)
            {

                case KEY_CHOOSETWOAPPROVALMODE:
                {
                    if (data != null)
                    {
                        // Only a UserInfoEntity under "USER" replaces the stored approver. Any
                        // other value keeps the previous choice, and that earlier name is written
                        // to the field again.
                        Parcelable parcelable = data.getExtras().getParcelable("USER");
                        if (parcelable != null && parcelable instanceof UserInfoEntity)
                            approvalmode = (UserInfoEntity) parcelable;
                        if (approvalmode != null)
                            approvaler2.setEdtText(approvalmode.getRequestor());
                    }
                    else
                    {
                        TostUtil.show("No date");
                    }
                }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Builds a multi-line comment box inside a CommonDialog titled with the chosen action. When
     * the right button is pressed, the title is compared with the agree, return and reject strings
     * to pick the request. Agree sends the comment together with the form JSON, taskId, procId and
     * flowCode; return sends the comment, taskId, flowCode and procId; reject sends the comment,
     * taskId and procId.
     */
    public void showDialogToDo(final String title)
    {
        final EditText editText = new EditText(this);
        editText.setSingleLine(false);
        editText.setBackgroundColor(getResources().getColor(R.color.gray_light_wave));
        // Top gravity keeps typed text at the top of the box while it grows over several lines.
        editText.setGravity(Gravity.TOP);
        editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setPadding(20, 20, 20, 20);
        final CommonDialog commonDialog = new CommonDialog(this, editText, title, getResources().getString(R.string.cancel), null,
                getResources().getString(R.string.sure), null, null, new CommonDialog.onDialogBtnClick()
                {
                    @Override
                    public void onClick()
                    {
                        if (title.equals(getResources().getString(R.string.request_agree)))//同意
                        {
                            String formData = getDateFromLocal();
                            NetAPI.bpmapprove(getString(R.string.request_agree), editText.getText().toString(), taskId, procId, flowCode, formData, "",
                                    new OkHttpHelper.MsgCallBack()
                                    {
                                        @Override
                                        public void start()
                                        {
                                        }

                                        @Override
                                        public void onSuccess(RequestMsgBean t)
                                        {
                                            TostUtil.show(t.getMsg());
                                            DailyformActivity.this.finish();
                                        }

                                        @Override
                                        public void onErro(String request, Exception e)
                                        {
                                            TostUtil.show(request);
                                        }

                                        @Override
                                        public void complite()
                                        {
                                        }

                                    }, getClass().getName());
                        }
                        else if (title.equals(getResources().getString(R.string.request_back)))
                        {
                            // Return carries no form data, so any second approver that was picked
                            // is not sent.
                            NetAPI.bpmrecede(editText.getText().toString(), taskId, flowCode, procId, new OkHttpHelper.MsgCallBack()
                            {
                                @Override
                                public void start()
                                {
                                }

                                @Override
                                public void onSuccess(RequestMsgBean t)
                                {
                                    TostUtil.show(t.getMsg());
                                    DailyformActivity.this.finish();
                                }

                                @Override
                                public void onErro(String request, Exception e)
                                {
                                    TostUtil.show(request);
                                }

                                @Override
                                public void complite()
                                {
                                }

                            }, getClass().getName());
                        }
                        else if (title.equals(getResources().getString(R.string.request_refause)))
                        {
                            // Reject sends neither flowCode nor form data.
                            NetAPI.bpmreject(editText.getText().toString(), taskId, procId, new OkHttpHelper.MsgCallBack()
                            {
                                @Override
                                public void start()
                                {
                                }

                                @Override
                                public void onSuccess(RequestMsgBean t)
                                {
                                    TostUtil.show(t.getMsg());
                                    DailyformActivity.this.finish();
                                }

                                @Override
                                public void onErro(String request, Exception e)
                                {
                                    TostUtil.show(request);
                                }

                                @Override
                                public void complite()
                                {
                                }

                            }, getClass().getName());
                        }
                    }
                });
        // Agree can be confirmed without a comment; return and reject start with a disabled,
        // greyed confirm button.
        if (title.equals(getResources().getString(R.string.request_agree)))//同意
        {
            editText.setHint(getResources().getString(R.string.edit_hint_agreee));
            commonDialog.getrightbtn().setClickable(true);
        }
        else if (title.equals(getResources().getString(R.string.request_back)))//退回
        {
            commonDialog.getrightbtn().setClickable(false);
            commonDialog.getrightbtn().setTextColor(getResources().getColor(R.color.text_hint_gray));
            editText.setHint(getResources().getString(R.string.edit_hint_backorrefause));
        }
        else if (title.equals(getResources().getString(R.string.request_refause)))//拒绝
        {
            commonDialog.getrightbtn().setClickable(false);
            commonDialog.getrightbtn().setTextColor(getResources().getColor(R.color.text_hint_gray));
            editText.setHint(getResources().getString(R.string.edit_hint_recejectorrefause));
        }
        // The watcher is added after show, so it only reacts to text the user types afterwards.
        commonDialog.show();
        editText.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Text made only of whitespace counts as empty. For return and reject that
                // disables the button again, while agree stays enabled. For example, typing two
                // spaces in the reject dialog keeps it disabled, and typing "no" enables it and
                // turns the text black.
                if (s.length() == 0 || s.toString().trim().equals(""))
                {
                    if (!title.equals(getResources().getString(R.string.request_agree)))//同意
                    {
                        commonDialog.getrightbtn().setClickable(false);
                        commonDialog.getrightbtn().setTextColor(getResources().getColor(R.color.text_hint_gray));
                    }
                }
                else
                {
                    commonDialog.getrightbtn().setClickable(true);
                    commonDialog.getrightbtn().setTextColor(getResources().getColor(R.color.text_black));
                }
            }
        });
    }

    /**
     * Sets the ListView to the combined height of all its rows so that every row is shown at once.
     * For example, three rows of 100px with a 2px divider give 300 + 2 × 2 = 304px.
     */
    public void setListViewHeight(ListView listView)//适配不同的明细条数
    {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null)
        {
            int totalHeight = 0;
            int len = listAdapter.getCount();
            for (int i = 0; i < len; i++)
            {
                // A null convertView makes the adapter build a fresh row for each measurement
                // instead of reusing one.
                View listItem = listAdapter.getView(i, null, listView);
                // Measuring with (0, 0) uses UNSPECIFIED in both directions, so each row reports
                // its natural height.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // The divider height is added once per gap between rows, which is one fewer than the
            // row count.
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        }

    }

}

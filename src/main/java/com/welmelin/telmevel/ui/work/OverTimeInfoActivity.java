package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.OvertimeHistoryEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.ui.Commom.adapter.MainDetailsAdapter;
import com.welmelin.telmevel.ui.work.adapter.OverTimeHistoryAdapter;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringChangeUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class OverTimeInfoActivity extends BaseActivity {


    public static final int CHOOSE_APPROVER = 0x00;
    @BindView(R.id.plv_list)
    ProcListView plvList;
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.btn_urge)
    Button btnUrge;
    @BindView(R.id.ttv_client)
    TitleTextView ttvClient;
    @BindView(R.id.ttv_reason)
    TitleTextView ttvReason;
    @BindView(R.id.ttv_remark)
    TitleTextView ttvRemark;
    @BindView(R.id.ttv_supplier)
    TitleTextView ttvSupplier;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.fuirv_data)
    FormUserInfoReView fuirvData;
    @BindView(R.id.tv_over_time_hint)
    TextView tvOverTimeHint;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.ttv_from_date)
    TitleTextView ttvFromDate;
    @BindView(R.id.ttv_to_date)
    TitleTextView ttvToDate;
    @BindView(R.id.ttv_total_time)
    TitleTextView ttvTotalTime;
    @BindView(R.id.ttv_type)
    TitleTextView ttvType;
    @BindView(R.id.ttv_accounting_mode)
    TitleTextView ttvAccountingMode;
    @BindView(R.id.overtime_details)
    ListView overtimeDetails;
    @BindView(R.id.fchv_reseved)
    FormCheckHeadView fchvReseved;
    @BindView(R.id.av_approver)
    ApproverView avApprover;
    @BindView(R.id.rv_records)
    RecyclerView rvRecords;
    @BindView(R.id.ll_records)
    LinearLayout llRecords;
    @BindView(R.id.tv_total_over_time)
    TextView tvTotalOverTime;
    @BindView(R.id.ttv_exchange_holiday)
    TitleTextView ttvExchangeHoliday;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;

    private int type;
    private int taskId;
    private int procId;
    private String flowGuid;

    private List<DetailEntity> detailEntityList;
    private MainDetailsAdapter adapter;
    private List<ViewInfoEntity> viewInfoEntities;

    @Override
    protected void initTitle() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate because the base class is expected to run
        // initView/initData from there, and those read type, taskId and procId; with no extras all
        // three stay 0, which matches none of the type branches.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID", 0);
            procId = bundle.getInt("PROCID", 0);
            type = bundle.getInt("TYPE", 0);
        }
        // Must stay after the extras are read, otherwise initView and getProcList would see type
        // and taskId as 0.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_over_time_info);

        if (type == 2) {
            llButton.setVisibility(View.VISIBLE);
        }
        if (type == 3) {
            btnWithdraw.setVisibility(View.VISIBLE);
            btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }


    }

    @Override
    public void initData() {
        getProcList();
        detailEntityList = new ArrayList<>();
        viewInfoEntities = new ArrayList<>();
        adapter = new MainDetailsAdapter(this, getString(R.string.jiabanmingxi), detailEntityList, viewInfoEntities);
        adapter.bindListView(overtimeDetails);
        overtimeDetails.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        btnUrge.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        btnRefuse.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity operatorUserEntity = new OperatorUserEntity();
                operatorUserEntity.setRequestor(avApprover.getUserName());
                // Only a non-empty user id is parsed; a non-numeric id throws here.
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
                    operatorUserEntity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", operatorUserEntity);
                bundle.putInt("TYPE", 4);
                bundle.putInt("OFTENUSER_TYPE", 5);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
        plvList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_urge: { //催审
                UrgeActivity.launchForResult(this, taskId, "F0017");
            }
            break;
            case R.id.btn_back: { //转审
                Bundle bundle = new Bundle();
                bundle.putString(AddApprovalerActivity.PROCID, "" + procId);
                // Request code 170 is not handled in onActivityResult, so the page stays open
                // after a transfer. Refuse uses 171, which finishes the page.
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
            }
            break;
            case R.id.btn_agree: {//同意
                // The approver chosen on this screen is sent as JSON built by getDateFormLocal, so
                // avApprover must be filled before agreeing.
                AgreeFormActivity.launchForResult(this, "F0017", taskId, procId, getDateFormLocal().toJson(), flowGuid);
            }
            break;
            case R.id.btn_refuse: {//驳回
                Bundle bundle = new Bundle();
                bundle.putString(BackFormActivity.TASKID, "" + taskId);
                bundle.putString(BackFormActivity.PROCID, "" + procId);
                bundle.putString(BackFormActivity.FLOWCODE, "F0017");
                startActivityForResult(BackFormActivity.class, bundle, 171);
            }
            break;
            case R.id.btn_withdraw: {//撤回，确认付款
                // Guards against a double tap sending two recall requests.
                if (ClickUtil.isFastClick())
                    return;
                // The second argument is 1 only for type 1, and 2 for every other type. This is
                // the same rule canrecall uses, so the check and the action agree.
                NetAPI.recall("F0017", taskId, (type == 1) ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String res) {
                        if (!StringUtil.getInstance().isNullStr(res)) {
                            // For type 3 and type 4 the call only closes the page. For other types a
                            // non-empty body is parsed as the new proc id, so a non-numeric body
                            // throws NumberFormatException.
                            if (type == 3 || type == 4) {
                                finish();
                            } else {//撤回功能,重新打开界面(修改Id)
                                int newProcId = Integer.parseInt(res);
                                Bundle bundle = new Bundle();
                                bundle.putInt("TASKID", taskId);
                                bundle.putInt("PROCID", newProcId);
                                // Reopens the editing screen on the new proc id, with PAGETYPE 44,
                                // and closes this one so the stale proc id is not reused.
                                bundle.putInt("PAGETYPE", 44);
                                startActivity(OverTimeActivity.class, bundle);
                                finish();
                            }
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onErro(String res, Exception msg) {
                        TostUtil.show(res);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
            }
            break;
        }
    }

    /***
     * 获取流程进度列表
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String res) {
                if (!StringUtil.getInstance().isNullStr(res)) {
                    Gson gson = new Gson();
                    ProcListEntity entity = gson.fromJson(res, ProcListEntity.class);
                    plvList.setData(entity.getTaskProcListEntity());
                    int statusCode = entity.getStatusCode();
                    fuirvData.setStatus(statusCode);//设置审批状态
                    // Urge shows only for type 1, when statusCode is neither 4 nor 6 and the
                    // application-wide urge flag equals 1.
                    boolean isCanUrge = (type == 1) && !(statusCode == 4 || statusCode == 6) && Application.getApplication().getIsUrge() == 1;
                    if (isCanUrge) {
                        btnUrge.setVisibility(View.VISIBLE);
                    }
                }
                // Requests are chained in order: process list, then the recall check only when
                // type is 1, then the form data. Every other type goes straight to the form data.
                // This still runs when the body is empty, so the form always loads.
                if (type == 1) {
                    canrecall();
                } else {
                    getFormData();
                }
            }

            @Override
            public void onErro(String res, Exception msg) {
                TostUtil.show(res);
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * 判断是否能够撤回
     */
    public void canrecall() {
        NetAPI.canRecall("F0017", taskId, (type == 1) ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String res) {
                // Any body other than the exact text "true" leaves the withdraw button hidden.
                // getFormData is still called so the page fills in; on error the message is shown
                // and it is called too.
                boolean isEnableUndo = res.equals("true");
                // Inside this chain type is always 1 here, because canrecall is only reached from
                // getProcList when type == 1.
                boolean isCanRecall = (type == 1 || type == 4) && isEnableUndo;
                if (isCanRecall)
                    btnWithdraw.setVisibility(View.VISIBLE);
                getFormData();
            }

            @Override
            public void onErro(String res, Exception msg) {
                dissmisProgress();
                TostUtil.show(res);
                getFormData();
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    /**
     * 获取表单数据
     */
    public void getFormData() {
        NetAPI.getOverTimeFormData("" + taskId, "" + procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                FormCreateEntity formCreateEntity = gson.fromJson(res, FormCreateEntity.class);
                List<ViewInfoEntity> infos = formCreateEntity.getFormFields() != null ? formCreateEntity.getFormFields().getMainFld() : null;
                initViewShow(infos);
                setOverTimeHistory(formCreateEntity.getOvertimeHistoryOutput());

                flowGuid = formCreateEntity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));

                // Rows are appended, not replaced, so calling getFormData twice would duplicate
                // detail rows.
                if (formCreateEntity.getFormData() != null && formCreateEntity.getFormData().getSa_OvertimeDetail() != null) {
                    detailEntityList.addAll(formCreateEntity.getFormData().getSa_OvertimeDetail());
                }
                if (formCreateEntity.getFormFields() != null && formCreateEntity.getFormFields().getDetailFld() != null) {
                    viewInfoEntities.addAll(formCreateEntity.getFormFields().getDetailFld());
                }
                adapter.notifyDataSetChanged();

                if (formCreateEntity.isCanEndorse()) {
                    btnBack.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                fuirvData.setViewData(infos);
                fuirvData.setUserReservedData(formCreateEntity.getCustoms());
                fuirvData.setFormNumber(formCreateEntity.getSerialNo());
                fuirvData.setOverTimeType(formCreateEntity.getIsBeforehand());
                // Must run after setViewData, because the approver name comes from the main fields
                // just applied.
                setTaskMenuView(OverTimeInfoActivity.this, type, taskId, procId
                        , fuirvData.getApproveName());
                // Menu entry 2 is hidden when printing is not allowed.
                if (!formCreateEntity.isPrint()) {
                    setMenuGone(2);
                }
            }

            @Override
            public void onErro(String res, Exception msg) {

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    public void initViewShow(List<ViewInfoEntity> listView) {
        // A null or empty field list leaves every view in its layout default.
        if (listView == null || listView.size() == 0) {
            return;
        }
        //根据实体类里面的字段去配置显示内容
        for (ViewInfoEntity entity : listView) {
            // A null field name throws in a string switch. Unknown names are ignored.
            switch (entity.getFieldName()) {
                //事由
                case "Reason":
                    setViewShow(entity, ttvReason);
                    setViewHintAndTitle(entity, ttvReason);
                    break;
                //客户Id
                case "ClientId":
                    setViewShow(entity, ttvClient);
                    setViewHintAndTitle(entity, ttvClient);
                    break;
                //客户名字
                case "ClientName":
                    ttvClient.setText(entity.getFieldValue());
                    break;
                //供应商Id
                case "SupplierId":
                    setViewShow(entity, ttvSupplier);
                    setViewHintAndTitle(entity, ttvSupplier);
                    break;
                //供应商名字
                case "SupplierName":
                    ttvSupplier.setText(entity.getFieldValue());
                    break;
                //项目id
                case "ProjId":
                    setViewShow(entity, ttvProj);
                    setViewHintAndTitle(entity, ttvProj);
                    break;
                //项目名字
                case "ProjName":
                    ttvProj.setText(entity.getFieldValue());
                    break;
                //项目经理，不显示
                case "ProjMgrUserId":
                    break;
                //项目经理，不显示
                case "ProjMgr":
                    break;
                //备注
                case "Remark":
                    setViewShow(entity, ttvRemark);
                    setViewHintAndTitle(entity, ttvRemark);
                    break;
                //附件
                case "Attachments":
                    ppfvView.setData(entity);
                    break;
                //业务明细-保留
                case "Reserved1":
                    fchvReseved.setVisibility(View.VISIBLE);
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved2":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved3":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved4":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved5":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved6":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved7":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved8":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved9":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved10":
                    fchvReseved.addEntry(entity);
                    break;
                //开始时间
                case "FromDate":
                    setViewShow(entity, ttvFromDate);
                    setViewHintAndTitle(entity, ttvFromDate);
                    break;
                //结束时间
                case "ToDate":
                    setViewShow(entity, ttvToDate);
                    setViewHintAndTitle(entity, ttvToDate);
                    break;
                //合计时长
                case "TotalTime":
                    setViewShow(entity, ttvTotalTime);
                    setViewHintAndTitle(entity, ttvTotalTime);
                    break;
                //加班类型
                case "Type": {
                    setViewShow(entity, ttvType);
                    setViewHintAndTitle(entity, ttvType);
                    // The raw value is first set by setViewHintAndTitle, then replaced by its
                    // display string.
                    ttvType.setText(StringChangeUtil.getOverTimeStr(this, entity.getFieldValue()));
                    break;
                }
                //核算模式Id
                case "AccountingModeId": {
                    setViewShow(entity, ttvAccountingMode);
                    setViewHintAndTitle(entity, ttvAccountingMode);
                    // The raw mode id is kept in reserve1 so ExchangeHoliday can read it later.
                    ttvAccountingMode.setReserve1(entity.getFieldValue());
                    ttvAccountingMode.setText(StringChangeUtil.getOverTimeModeStr(this, entity.getFieldValue()));
                    break;
                }
                case "ExchangeHoliday":
                    // Depends on AccountingModeId appearing earlier in the list; otherwise
                    // reserve1 is not yet set and the view is hidden. It is visible only when the
                    // mode id is "2".
                    if (entity.getIsShow() == 1) {
                        ttvExchangeHoliday.setVisibility("2".equals(ttvAccountingMode.getReserve1()) ? View.VISIBLE : View.GONE);
                    }
                    setViewHintAndTitle(entity, ttvExchangeHoliday);
                    ttvExchangeHoliday.setText(entity.getFieldValue());
                    break;

                //核算模式，不显示
                case "AccountingMode": {
                    break;
                }

                case "ApprovalMode": {
                    // The approver view is only toggled for type 2, which is also the only type
                    // that shows the action buttons.
                    if (type == 2) {
                        if (entity.getIsShow() == 1) {
                            avApprover.setVisibility(View.VISIBLE);
                        } else {
                            avApprover.setVisibility(View.GONE);
                        }
                    }
                }
                break;
                case "CcUsersId":
                    // The id lists are kept in reserve1, and the visible text comes from
                    // CcUsersName.
                    ttvCc.setReserve1(entity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(entity, ttvCc);
                    ttvCc.setTitle(entity.getDescription());
                    ttvCc.setText(entity.getFieldValue());
                    break;

            }
        }
    }

    private void setViewShow(ViewInfoEntity entity, View view) {
        if (entity != null && view != null) {
            // 0 hides, 1 shows, and 2 or any other value leaves visibility as the layout set it.
            switch (entity.getIsShow()) {
                case 0:
                    view.setVisibility(View.GONE);
                    break;
                case 1:
                    view.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    break;
            }
        }

    }


    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        // Blank descriptions or values never clear existing text, so earlier values survive. Other
        // view types are ignored.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) view).setText(entity.getFieldValue());
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) view).setText(entity.getFieldValue());
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((VoiceEditText) view).setText(entity.getFieldValue());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the current approver unchanged.
        if (resultCode != RESULT_OK || data == null)
            return;
        switch (requestCode) {
            case CHOOSE_APPROVER: {
                OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                // The id is stored as a string; an id of 0 becomes "0", not empty.
                avApprover.setUsetId(operatorUserEntity.getRequestorUserId() + "");
                avApprover.setUserName(operatorUserEntity.getRequestor());
                avApprover.setApproveNameAndHead(operatorUserEntity.getRequestor(), operatorUserEntity.getPhotoGraph(),operatorUserEntity.getGender());
                break;
            }
            // These results mean the form left this user's hands, so the page closes. 170 and
            // CHOOSE_APPROVER do not close it.
            case 171:
            case 172:
            case 174:
            case 175:
            {
                finish();
                break;
            }
        }
    }

    /**
     * Only the first handler's id and name are sent, in the table Sa_OvertimeApp; names and values
     * are paired by position.
     */
    public FormDataEntity getDateFormLocal() {
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFromMainDate());
        return formDataEntity;
    }

    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        formMainDateEntity.setTableName("Sa_OvertimeApp");
        List<String> fieldName = new ArrayList<>();
        List<String> fieldValue = new ArrayList<>();
        fieldName.add("FirstHandlerUserId");
        // An unset approver gives an empty or null id in the payload.
        fieldValue.add(avApprover.getUsetId());
        fieldName.add("FirstHandlerUserName");
        fieldValue.add(avApprover.getUserName());
        formMainDateEntity.setFieldNames(fieldName);
        formMainDateEntity.setFieldValues(fieldValue);
        return formMainDateEntity;
    }

    /**
     * 显示加班记录列表、合计加班时长及加班时长提示
     *
     * @param items        加班记录数据
     */
    public void setOverTimeHistory(OvertimeHistoryEntity items) {
        // Without a history object the records block stays hidden.
        if (items != null) {
            llRecords.setVisibility(View.VISIBLE);
            rvRecords.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // A divider is added on every call, so a second call would stack dividers.
            rvRecords.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line));
            OverTimeHistoryAdapter overTimeHistoryAdapter = new OverTimeHistoryAdapter(R.layout.item_overtime_history, items.getOvertimeHistoryDtos());
            rvRecords.setAdapter(overTimeHistoryAdapter);

            // Always two decimals; for example 3.5 shows as "3.50" and 12 as "12.00".
            DecimalFormat df = new DecimalFormat("######0.00");
            tvTotalOverTime.setText(String.valueOf(df.format(items.getTotalTime())));

            // The excess hours are rendered in red and enlarged twice through the big tag, which
            // Html.fromHtml honours.
            String htmlString = "本月最多加班时间为" + items.getMonthParamValue() +
                    "小时,超过加班时长<font color='red'><big><big>" +
                    df.format(items.getOvertime()) +
                    "</big></big></font>小时.<br/>每天最多加班时间为" +
                    items.getTimeParamValue() + "小时.";
            tvOverTimeHint.setText(Html.fromHtml(htmlString));
        }
    }

}

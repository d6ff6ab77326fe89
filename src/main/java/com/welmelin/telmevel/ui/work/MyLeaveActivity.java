/*
 * Drives a leave-request form. It loads the form definition for a task from the server, shows or
 * hides each widget according to the returned field list, and lets the user pick a leave type,
 * project, dates, approver and copy recipients. The leave type and the start and end dates feed
 * two server lookups, the holiday balance and the work calendar. Their cached results are used to
 * recompute the total days. Save, submit, approve and direct send all upload attachments first,
 * then flatten the form into a main-table row plus per-day detail columns and post it under the
 * flow code "F0004". The pageType from the launch extras decides which buttons show and which path
 * commit takes.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormDetailDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.LeaveDetailEntity;
import com.welmelin.telmevel.entity.LeaveHolidayDaysInfoEntity;
import com.welmelin.telmevel.entity.LeaveTypeEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.entity.WorkCalendarEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.LeaveTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.DateAndTimeView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：请假申请
 */
public class MyLeaveActivity extends BaseActivity {

    /**
     * Holds the control-type strings that FromDate's ctrlTyp is compared against. Only
     * leaveHalfday is ever checked, so any other control type puts both date fields into full
     * date-and-time mode.
     */
    @interface LeaveDateType {
        String leaveTime = "leavetime";//请假时间
        String leaveHalfday = "leavehalfday";//请假半天
    }

    private Button save, commit;
    /**
     * ttvStartTime's reserve1 slot holds the date control type that every half-day check reads.
     * ttvCc's reserve1 holds the ids of the copied users, which are sent as CcUsersId.
     */
    TitleTextView ttvProjectName, ttvStartTime, ttvEndTime, ttvCc;
    Button direct;
    ClaimPolicyView cpvTop, cpvBottom;

    /**
     * The leave type name shown here is also sent as LeaveType and used as the label of the
     * balance hint when the type is not a lieu type.
     */
    private TitleTextView type;
    //请假天数
    private TitleEditText total_day;
    /**
     * Last form definition returned by getLeaveData; only its reply callback reads it.
     */
    private FormCreateEntity entity;
    //请假事由
    private VoiceEditText leave_reason;
    //流程ID
    private String flowguid;
    private OperatorUserEntity operatorUser;
    //申请人
    FormUserInfoView fuivData;
    //审批人
    private ApproverView approver;
    //附件
    PhotoPickerAndFileView ppfvView;
    //流程进度列表
    private ProcListView procList;
    //预留方面
    private ResevedMainView reserved;

    //上班时间
    private String stdStartTime;
    //下班时间
    private String stdEndTime;
    /**
     * Leave balance for the chosen type. It is seeded from the form's fields in initShowView when
     * pageType is not 11 and replaced whole by each getHolidayDaysInfo reply. The commit and
     * direct checks and the main-table values read it.
     */
    private LeaveHolidayDaysInfoEntity holidayDaysInfoEntity;
    //假期数据
    TextView tvLeaveHint;
    /**
     * Calendar exceptions for the current date range, replaced by each getWorkCalendarByDate
     * reply. The recounts in getLeaveType and setNewApplicant reuse whatever was last cached
     * instead of fetching again.
     */
    private List<WorkCalendarEntity> workCalendarEntities;
    /**
     * Server field descriptors for the main table; initShowView walks them in the order given.
     */
    private List<ViewInfoEntity> lists;
    /**
     * Carries values that have no widget of their own: the first approver's id, name and photo,
     * and the requestor account and company id. All of them are echoed back into the main table.
     */
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    /**
     * 本地字段
     */
    private final String[] fieldNames = {
            "LeaveType",             // 假期类型
            "LeaveCode",             // 假期类型编号
            "LeaveTypeId",           // 假期类型id
            "LeaveDays",             // 可休假天数
            "RemainingDays",         // 剩余天数
            "ApprovalDays",          // 审批中天数
            "UsedDays",              // 已休天数
            "Cycle",                 // 上下限制
            "LeaveInLieu",           // 可否调休
            "WorkType",              // 加班工作二次类型
            "YearLeaveDay",          // 年休天数
            "LimitDay",              // 是否限制
            "FromDate",              // 开始时间
            "FromTime",              // 开始时段（上午下午）
            "ToDate",                // 结束时间
            "ToTime",                // 结束时段（上午下午）
            "TotalDays",             // 总计天数
            "Reason",                // 请假事由
            "ProjId",                // 项目id
            "ProjName",              // 项目名称
            "ProjMgrUserId",         // 项目经理id
            "ProjMgr",               // 项目经理名称
            "Attachments",           // 附件
            "FirstHandlerUserId",    // 初审批人id
            "FirstHandlerUserName",  // 初审批人姓名
            "RequestorAccount",      // 申请人帐号
            "CompanyId",             // 申请人公司id
            "TwohandlerUserId",      // 二审批人id
            "TwohandlerUserName",    // 二审批人姓名
            "Reserved1",             // 预留字段1
            "Reserved2",             // 预留字段2
            "Reserved3",             // 预留字段3
            "Reserved4",             // 预留字段4
            "Reserved5",             // 预留字段5
            "Reserved6",             // 预留字段6
            "Reserved7",             // 预留字段7
            "Reserved8",             // 预留字段8
            "Reserved9",             // 预留字段9
            "Reserved10",            // 预留字段10
    };

    //校验字段
    private List<View> viewList = new ArrayList<>();
    /**
     * Launch mode from the "PAGETYPE" extra. It defaults to 11 when extras exist but lack the key,
     * and stays 0 when there are no extras at all. Values 33 and 44 hide Save and send commit
     * through approveForm. Any value other than 11 lets initShowView copy the leave-type metadata
     * from the form.
     */
    private int pageType;
    /**
     * Current leave type. It starts empty, is partly filled from the form in initShowView, and is
     * replaced whole when a LeaveTypeEntity event arrives. A type of 1 switches day counting to
     * the work calendar, and its cycle and limitDay drive the commit checks.
     */
    private LeaveTypeEntity leaveTypeEntity = new LeaveTypeEntity();
    /**
     * Leave types offered by the form; they are only checked for emptiness when LeaveType has no
     * value.
     */
    private List<LeaveTypeEntity> leaveTypeEntities;
    /**
     * Selected project. It is filled field by field from the form or replaced by the chooser
     * result, and is read back for ProjId, ProjMgr and ProjMgrUserId.
     */
    private ProjsEntity item_projs;
    /**
     * Task and process ids from the extras, 0 when absent. They key the form load, the process
     * list and every send call.
     */
    private int taskID, procId;

    /**
     * Request code for picking the first approver. Its value 1 differs from every literal request
     * code handled in onActivityResult.
     */
    public static final int CHOOSE_APPROVER = 0x0001;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so that taskID, procId, pageType and flowguid are
        // already set for anything super.onCreate runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskID = bundle.getInt("TASKID");
            procId = bundle.getInt("PROCID");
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
        // Binds the widgets this method looks up in the layout.
        setContentViewMy(R.layout.activity_my_leave);
        save = (Button) findViewById(R.id.btn_save);
        commit = (Button) findViewById(R.id.btn_commit);
        type = (TitleTextView) findViewById(R.id.leave_type);
        total_day = (TitleEditText) findViewById(R.id.leave_total_day);
        //设置数值的长度
        InputFilter[] filters = {new EditInputFilter(999.99, 2)};
        // The days field gets an EditInputFilter built with 999.99 and 2, so every typed total
        // passes through that filter.
        total_day.getContent().setFilters(filters);
        leave_reason = (VoiceEditText) findViewById(R.id.leave_reason);
        procList = (ProcListView) findViewById(R.id.list);
        approver = (ApproverView) findViewById(R.id.approver);
        reserved = (ResevedMainView) findViewById(R.id.reserved);
    }

    @Override
    public void initData() {
        // item_projs has to exist before initShowView fills it. The calendar list and the balance
        // entity are also created here, so initShowView and the recounts have non-null targets
        // before the first reply arrives.
        item_projs = new ProjsEntity();
        // pageType 33 hides Save and also loads the process progress list; 44 only hides Save.
        if (pageType == 33) {
            save.setVisibility(View.GONE);
            getProcList();
        }
        if (pageType == 44) {
            save.setVisibility(View.GONE);
        }
        //工作日历数据
        workCalendarEntities = new ArrayList<>();
        //表头数据
        holidayDaysInfoEntity = new LeaveHolidayDaysInfoEntity();
        // The form load runs last. Its reply drives initShowView, and initShowView issues the
        // first calendar request.
        getLeaveData();
    }

    @Override
    public void initListener() {
        // Wires every clickable field and button to onClick. It also adds three inline listeners:
        // voice input, approver picking and the first process-list item.
        fuivData.setmApplicantListener(true);
        save.setOnClickListener(this);
        commit.setOnClickListener(this);
        direct.setOnClickListener(this);
        type.setOnClickListener(this);
        ttvProjectName.setOnClickListener(this);
        ttvStartTime.setOnClickListener(this);
        ttvEndTime.setOnClickListener(this);
        ttvCc.setOnClickListener(this);
        //语音输入监听
        leave_reason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Request code 16 brings the recognised text back to onActivityResult, which
                // appends it to the reason.
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
        approver.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                OperatorUserEntity item = new OperatorUserEntity();
                // The current approver is handed to the chooser as the preselected officer. The id
                // is parsed only when present, and a non-numeric id would throw
                // NumberFormatException here.
                item.setRequestor(saveHelp.getFirstHandlerUserName());
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())) {
                    item.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", item);
                // TYPE 3, OFTENUSER_TYPE 4 and KEY_TITLE 1 are passed unchanged for
                // OfficerChooseActivity to read.
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
        procList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                // Tapping the first process-list entry opens the process picture for this task id.
                bundle.putInt("ID", taskID);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Routes clicks from the buttons and the title fields. The three send buttons end in
        // saveImage with action 0 for save, 1 for submit, 2 for approve or 3 for direct send.
        switch (view.getId()) {
            case R.id.btn_save:
                // Save skips validation and the balance checks entirely; a fast repeat click is
                // dropped before the progress indicator appears.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                showProgress();
                saveImage(0);
                break;
            case R.id.btn_commit:
                // Commit validates required fields first. checkText shows a toast for the first
                // failing view and returns false, which ends the click.
                if (checkText(viewList)) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    // With cycle 0 and limitDay 1, the request stops with a toast when
                    // BigDecimalUtil.compareTo returns 1 both for the entitlement against "0" and
                    // for the typed days against the remaining days.
                    if (leaveTypeEntity.getCycle() == 0 && leaveTypeEntity.getLimitDay() == 1) {
                        if (BigDecimalUtil.compareTo(holidayDaysInfoEntity.getTotalDays(), "0") == 1
                                && BigDecimalUtil.compareTo(total_day.getText(), holidayDaysInfoEntity.getRemainingDays()) == 1) {
                            TostUtil.show(getString(R.string.qingjiatianshubunengdayushengyutianshu));
                            return;
                        }
                    } else if (leaveTypeEntity.getCycle() == 1) {
                        if (BigDecimalUtil.compareTo(holidayDaysInfoEntity.getUsedDays(), "0") == 1
                                || BigDecimalUtil.compareTo(holidayDaysInfoEntity.getApprovalDays(), "0") == 1) {
                            TostUtil.show(type.getText() + getString(R.string.bunengchongfushenqing));
                            return;
                        }
                    }
                    // Pages 33 and 44 send through approveForm; every other page type submits.
                    if (pageType == 33 || pageType == 44) {
                        saveImage(2);
                    } else {
                        saveImage(1);
                    }
                }
                break;
            // Direct send runs the same balance checks as commit, but tests for a fast click
            // before validating rather than after.
            case R.id.btn_direct:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (checkText(viewList)) {
                    if (leaveTypeEntity.getCycle() == 0 && leaveTypeEntity.getLimitDay() == 1) {
                        if (BigDecimalUtil.compareTo(holidayDaysInfoEntity.getTotalDays(), "0") == 1
                                && BigDecimalUtil.compareTo(total_day.getText(), holidayDaysInfoEntity.getRemainingDays()) == 1) {
                            TostUtil.show(getString(R.string.qingjiatianshubunengdayushengyutianshu));
                            return;
                        }
                    } else if (leaveTypeEntity.getCycle() == 1) {
                        if (BigDecimalUtil.compareTo(holidayDaysInfoEntity.getUsedDays(), "0") == 1
                                || BigDecimalUtil.compareTo(holidayDaysInfoEntity.getApprovalDays(), "0") == 1) {
                            TostUtil.show(type.getText() + getString(R.string.bunengchongfushenqing));
                            return;
                        }
                    }
                    // The progress indicator is shown only once every check has passed.
                    showProgress();
                    saveImage(3);
                }
                break;
            case R.id.leave_type:
                // The chooser receives the current type name. A chosen type is handled by
                // getLeaveType, which subscribes to LeaveTypeEntity events.
                LeaveTypeChooseActivity.launch(this, type.getText());
                break;
            case R.id.ttv_projectName:
                // Request code 3 returns the chosen project to onActivityResult; the current
                // project id is passed along.
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 3);
                break;
            case R.id.ttv_start_time:
                // Half-day mode is read from the start field for both pickers, so the start and
                // end fields always use the same kind of picker.
                if (LeaveDateType.leaveHalfday.equals(ttvStartTime.getReserve1())) {
                    new DateTimePickerTools(this, ttvStartTime.getTitle(), ttvStartTime.getText(), new DateTimePickerTools.DateAmPmPickerListener() {
                        @Override
                        public void dateAmOrPm(String datetime) {
                            // A changed start refetches the balance, which is looked up by start
                            // date, and refetches the calendar with isSum true so the total is
                            // recomputed. Picking the same value does nothing.
                            if (!ttvStartTime.getText().equals(datetime)) {
                                ttvStartTime.setText(datetime);
                                getHolidayDaysInfo(leaveTypeEntity.getLeaveCode());
                                getWorkCalendarByDate(TimeUtile.getYYMMDD(ttvStartTime.getText()), TimeUtile.getYYMMDD(ttvEndTime.getText()), true);
                            }
                        }
                    });
                } else {
                    // Full mode picks a date and time in one text, which later feeds
                    // TimeUtile.getLeaveDays.
                    new DateTimePickerTools(this, ttvStartTime.getTitle(), ttvStartTime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                        @Override
                        public void singleDateTimePicker(String dateTime) {
                            if (!ttvStartTime.getText().equals(dateTime)) {
                                ttvStartTime.setText(dateTime);
                                getHolidayDaysInfo(leaveTypeEntity.getLeaveCode());
                                getWorkCalendarByDate(TimeUtile.getYYMMDD(ttvStartTime.getText()), TimeUtile.getYYMMDD(ttvEndTime.getText()), true);
                            }
                        }
                    });
                }
                break;
            case R.id.ttv_end_time:
                if (LeaveDateType.leaveHalfday.equals(ttvStartTime.getReserve1())) {
                    new DateTimePickerTools(this, ttvEndTime.getTitle(), ttvEndTime.getText(), new DateTimePickerTools.DateAmPmPickerListener() {
                        @Override
                        public void dateAmOrPm(String datetime) {
                            // A changed end only refetches the calendar, because the balance
                            // lookup does not use the end date.
                            if (!ttvEndTime.getText().equals(datetime)) {
                                ttvEndTime.setText(datetime);
                                getWorkCalendarByDate(TimeUtile.getYYMMDD(ttvStartTime.getText()), TimeUtile.getYYMMDD(ttvEndTime.getText()), true);
                            }
                        }
                    });
                } else {
                    new DateTimePickerTools(this, ttvEndTime.getTitle(), ttvEndTime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                        @Override
                        public void singleDateTimePicker(String dateTime) {
                            if (!ttvEndTime.getText().equals(dateTime)) {
                                ttvEndTime.setText(dateTime);
                                getWorkCalendarByDate(TimeUtile.getYYMMDD(ttvStartTime.getText()), TimeUtile.getYYMMDD(ttvEndTime.getText()), true);
                            }
                        }
                    });
                }
                break;
            case R.id.ttv_cc:
                // Copy recipients are picked with request code 15 and no preselection. The result
                // puts the names into the text and the ids into reserve1.
                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 10);
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", null);
                startActivityForResult(OfficerChooseActivity.class, bundle,
                        15);
                break;
        }
    }

    /***
     * 保存数据
     */
    private void saveForm() {
        FormDataEntity dataEntity = getDateFormLocal();
        // Saves a draft by posting the flattened form with the applicant id, flow guid, flow code
        // "F0004" and task id. The empty strings are passed as given.
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowguid, "F0004", "",
                taskID, dataEntity.toJson(), "",
                new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(RequestMsgBean info) {
                        TostUtil.show(info.getMsg());
                        // On success this screen closes and MyApplyActivity opens with ISNOTSUBMIT
                        // true. The progress indicator shown by saveImage is dismissed in
                        // complite, whether the call succeeds or fails.
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ISNOTSUBMIT", true);
                        startActivity(MyApplyActivity.class, bundle);
                    }

                    @Override
                    public void onErro(String message, Exception e) {
                        TostUtil.show(message);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
    }

    /***
     * 提交表单
     */
    private void submitForm() {
        FormDataEntity dataEntity = getDateFormLocal();
        // Submits for approval with the same arguments as saveForm, after logging the JSON
        // payload.
        LogUtil.E("123", dataEntity.toJson());
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowguid, "F0004", "",
                taskID, dataEntity.toJson(), "",
                new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(RequestMsgBean info) {
                        TostUtil.show(info.getMsg());
                        finish();
                        Bundle bundle = new Bundle();
                        // The new task id comes back as a string and is parsed to int for
                        // MyLeaveInfoActivity. A non-numeric value would throw
                        // NumberFormatException inside the callback.
                        bundle.putInt("TASKID", Integer.parseInt(info.getTaskId()));
                        bundle.putInt("TYPE", 0);
                        startActivity(MyLeaveInfoActivity.class, bundle);
                    }

                    @Override
                    public void onErro(String message, Exception e) {
                        TostUtil.show(message);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
    }

    /**
     * 同意
     */
    private void approveForm() {
        // Only reached through saveImage(2), which commit uses for pages 33 and 44, so exactly one
        // branch runs. Page 44 approves directly with the form JSON and the literal action text,
        // then shows the result screen on success.
        if (pageType == 44) {
            FormDataEntity dataEntity = getDateFormLocal();
            NetAPI.bpmapprove("提交", "", taskID, procId, "F0004", dataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                @Override
                public void start() {

                }

                @Override
                public void onSuccess(RequestMsgBean info) {
                    TostUtil.show(info.getMsg());
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", Integer.parseInt(info.getTaskId()));
                    bundle.putInt("TYPE", 0);
                    startActivity(MyLeaveInfoActivity.class, bundle);
                }

                @Override
                public void onErro(String message, Exception e) {
                    TostUtil.show(message);
                }

                @Override
                public void complite() {
                    dissmisProgress();
                }
            }, TAG);
        } else if (pageType == 33) {
            // Page 33 dismisses the progress indicator itself, since no request follows, and hands
            // the form JSON with the task and process ids to BackReasonActivity.
            dissmisProgress();
            BackReasonActivity.launch(this, taskID, procId, "F0004", getDateFormLocal().toJson(), "", "", "");
        }
    }

    /**
     * 获取请假表单数据，然后在onSuccess里面初始化控件信息
     */
    private void getLeaveData() {
        // Loads the form definition for the task, process and flow guid. An empty reply leaves
        // every widget as laid out, and errors only show a toast.
        NetAPI.getLeaveData(taskID, procId, flowguid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                if (!StringUtil.getInstance().isNullStr(json)) {
                    // The whole reply is parsed into FormCreateEntity, and its main fields become
                    // the list that initShowView walks.
                    entity = new Gson().fromJson(json, FormCreateEntity.class);
                    lists = entity.getFormFields().getMainFld();
                    operatorUser = entity.getOperatorUser();
                    // The flow guid from the server replaces the one from the extras, so later
                    // save and submit calls use the server's value. The title is derived from that
                    // value.
                    flowguid = entity.getFlowGuid();
                    titleBar.setTitle(ProcessUtil.getFlowName(flowguid));
                    // The standard start and end times are later appended to dates to mark each
                    // working day's limits for TimeUtile.getLeaveDays.
                    stdStartTime = entity.getStartTime();
                    stdEndTime = entity.getEndTime();
                    if (entity.getLeaveTyps() != null) {
                        leaveTypeEntities = entity.getLeaveTyps();
                    }
                    // The applicant view gets the same field list and the custom data before the
                    // local widgets are set up.
                    fuivData.setViewData(lists);
                    fuivData.setUserReservedData(entity.getCustoms());
                    initShowView();
                    // Direct send is hidden when directType is 0. Otherwise it is made visible
                    // only on page 33, and on other pages it keeps its layout visibility.
                    if (entity.getDirectType() == 0) {
                        direct.setVisibility(View.GONE);
                    } else {
                        if (pageType == 33) {
                            direct.setVisibility(View.VISIBLE);
                        }
                    }
                    // The claim policy is shown twice, with true for the top view and false for
                    // the bottom view.
                    if (entity.getFormRule() != null) {
                        cpvTop.setData(entity.getFormRule().getClaimPolicy(), true);
                        cpvBottom.setData(entity.getFormRule().getClaimPolicy(), false);
                    }
                }
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String message, Exception e) {
                TostUtil.show(message);
            }
        }, TAG);
    }

    /**
     * 初始化必须显示的控件
     */
    private void initShowView() {
        // Applies each server field descriptor to its widget by FieldName, so the descriptor order
        // matters. FromDate sets the control type that FromTime, ToDate and ToTime read, and gives
        // the start text that FromTime appends to. LeaveDays, LeaveInLieu, UsedDays and
        // RemainingDays must come before LimitDay for its hint to show their values. Blank and
        // unknown names are skipped.
        if (lists == null) return;
        for (int i = 0; i < lists.size(); i++) {
            ViewInfoEntity item = lists.get(i);
            if (!StringUtil.getInstance().isNullStr(item.getFieldName())) {
                switch (item.getFieldName()) {
                    case "LeaveType":
                        //请假类型
                        setViewShow(item, type);
                        setViewHintAndTitle(item, type);
                        // A blank LeaveType with a non-empty type list skips storing the name.
                        // Otherwise the value, even a blank one, becomes the type name.
                        if (StringUtil.getInstance().isNullStr(item.getFieldValue())) {
                            if (leaveTypeEntities != null && leaveTypeEntities.size() > 0) {
                                continue;
                            }
                        }
                        leaveTypeEntity.setLeaveType(item.getFieldValue());
                        break;
                    case "Reason":
                        //请假原因
                        setViewShow(item, leave_reason);
                        setViewHintAndTitle(item, leave_reason);
                        break;
                    case "FromDate":
                        //开始时间
                        setViewShow(item, ttvStartTime);
                        setViewHintAndTitle(item, ttvStartTime);
                        // The control type kept in reserve1 decides half-day mode for both date
                        // fields from here on.
                        ttvStartTime.setReserve1(item.getCtrlTyp());
                        // A blank start defaults to now: date only in half-day mode, otherwise
                        // date with hours and minutes.
                        if (StringUtil.isBlank(item.getFieldValue())) {
                            if (LeaveDateType.leaveHalfday.equals(ttvStartTime.getReserve1())) {
                                ttvStartTime.setText(new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
                            } else {
                                ttvStartTime.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date()));
                            }
                        }
                        break;
                    case "FromTime":
                        //开始时间上下午
                        if (LeaveDateType.leaveHalfday.equals(ttvStartTime.getReserve1())) {
                            String time;
                            if (!StringUtil.isBlank(item.getFieldValue())) {
                                switch (item.getFieldValue()) {
                                    case "1":
                                        time = getString(R.string.AM);
                                        break;
                                    case "2":
                                        time = getString(R.string.PM);
                                        break;
                                    default:
                                        time = getString(R.string.AM);
                                        break;
                                }
                            } else {
                                time = getString(R.string.AM);
                            }
                            ttvStartTime.setText(ttvStartTime.getText() + " " + time);
                        }
                        break;
                    case "ToDate":
                        //结束时间
                        setViewShow(item, ttvEndTime);
                        setViewHintAndTitle(item, ttvEndTime);
                        // A blank end defaults to now in the same format as the start.
                        if (StringUtil.isBlank(item.getFieldValue())) {
                            if (LeaveDateType.leaveHalfday.equals(ttvStartTime.getReserve1())) {
                                ttvEndTime.setText(new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
                            } else {
                                ttvEndTime.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date()));
                            }
                        }
                        // Once both dates are set, the calendar is fetched with isSum false. The
                        // cached calendar fills in, but the total keeps the value loaded from the
                        // form.
                        getWorkCalendarByDate(TimeUtile.getYYMMDD(ttvStartTime.getText()), TimeUtile.getYYMMDD(ttvEndTime.getText()), false);
                        break;
                    case "ToTime":
                        //结束时间上下午
                        if (LeaveDateType.leaveHalfday.equals(ttvStartTime.getReserve1())) {
                            String time;
                            if (!StringUtil.isBlank(item.getFieldValue())) {
                                switch (item.getFieldValue()) {
                                    case "1":
                                        time = getString(R.string.AM);
                                        break;
                                    case "2":
                                        time = getString(R.string.PM);
                                        break;
                                    default:
                                        time = getString(R.string.AM);
                                        break;
                                }
                            } else {
                                time = getString(R.string.AM);
                            }
                            ttvEndTime.setText(ttvEndTime.getText() + " " + time);
                        }
                        break;
                    case "TotalDays":
                        //总天数
                        setViewShow(item, total_day);
                        setViewHintAndTitle(item, total_day);
                        // MoneyUtils.endNoZero reformats the loaded total. Read-only forms then
                        // disable typing in the days field.
                        total_day.setText(MoneyUtils.endNoZero(total_day.getText()));
                        if (item.getIsReadOnly() == 1) {
                            total_day.getContent().setEnabled(false);
                        }
                        break;
                    case "LeaveTypeId":
                        //假期类型Id
                        if (pageType != 11) {
                            leaveTypeEntity.setId(Integer.parseInt(StringUtil.getIntString(item.getFieldValue())));
                        }
                        break;
                    case "Attachments":
                        //附件
                        setViewShow(item, ppfvView);
                        setViewHintAndTitle(item, ppfvView);
                        // The attachment view takes the description as its title and the stored
                        // value as its existing files.
                        ppfvView.setTitle(item.getDescription());
                        ppfvView.setData(item.getFieldValue());
                        break;
                    case "LeaveCode":
                        //假期编码
                        if (pageType != 11) {
                            leaveTypeEntity.setLeaveCode(item.getFieldValue());
                        }
                        break;
                    case "LeaveDays":
                        //可休假天数
                        if (pageType != 11) {
                            holidayDaysInfoEntity.setTotalDays(StringUtil.getIntString(item.getFieldValue()));
                        }
                        break;
                    case "Cycle":
                        //上下限制
                        if (pageType != 11) {
                            // Cycle is written to both the balance and the leave type, because the
                            // commit checks read it from the leave type.
                            holidayDaysInfoEntity.setCycle(Integer.parseInt(StringUtil.getIntString(item.getFieldValue())));
                            leaveTypeEntity.setCycle(Integer.parseInt(StringUtil.getIntString(item.getFieldValue())));
                        }
                        break;
                    case "LeaveInLieu":
                        //可否调休
                        if (pageType != 11) {
                            holidayDaysInfoEntity.setLeaveInLieu(Integer.parseInt(StringUtil.getIntString(item.getFieldValue())));
                        }
                        break;
                    case "RemainingDays":
                        //剩余天数
                        if (pageType != 11) {
                            holidayDaysInfoEntity.setRemainingDays(StringUtil.getIntString(item.getFieldValue()));
                        }
                        break;
                    case "ApprovalDays":
                        //审批中天数
                        if (pageType != 11) {
                            holidayDaysInfoEntity.setApprovalDays(StringUtil.getIntString(item.getFieldValue()));
                        }
                        break;
                    case "UsedDays":
                        //已休天数
                        if (pageType != 11) {
                            holidayDaysInfoEntity.setUsedDays(StringUtil.getIntString(item.getFieldValue()));
                        }
                        break;
                    case "LimitDay":
                        //是否限制
                        if (pageType != 11) {
                            holidayDaysInfoEntity.setLimitDay(StringUtil.getIntString(item.getFieldValue()));
                            leaveTypeEntity.setLimitDay(Integer.parseInt(StringUtil.getIntString(item.getFieldValue())));
                            // The balance hint appears only when the entitlement compares as 1
                            // against "0". Its label is the tiaoxiu string when LeaveInLieu is 1,
                            // otherwise the leave type text, followed by total, used and remaining
                            // days.
                            if (BigDecimalUtil.compareTo(holidayDaysInfoEntity.getTotalDays(), "0") == 1) {
                                tvLeaveHint.setVisibility(View.VISIBLE);
                                tvLeaveHint.setText(Html.fromHtml((holidayDaysInfoEntity.getLeaveInLieu() == 1 ?
                                        getString(R.string.tiaoxiu) : type.getText()) + getString(R.string.tianshu) +
                                        ":<font color=black>" + holidayDaysInfoEntity.getTotalDays() +
                                        "</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                                        getString(R.string.yiyongtianshu) +
                                        ":<font color='black'>" + holidayDaysInfoEntity.getUsedDays() +
                                        "</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                                        getString(R.string.shengyutianshu) +
                                        ":<font color='black'>" + holidayDaysInfoEntity.getRemainingDays()));
                            } else {
                                tvLeaveHint.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case "WorkType":
                        //加班工作二次类型
                        if (pageType != 11) {
                            // WorkType becomes the leave type's type, and a type of 1 makes
                            // getWorkDay count by the work calendar.
                            holidayDaysInfoEntity.setWorkType(Integer.parseInt(StringUtil.getIntString(item.getFieldValue())));
                            leaveTypeEntity.setType(Integer.parseInt(StringUtil.getIntString(item.getFieldValue())));
                        }
                        break;
                    case "ProjName":
                        // The project fields fill item_projs piece by piece. ProjId decides the
                        // project field's visibility and whether it is required.
                        ttvProjectName.setText(item.getFieldValue());
                        item_projs.setProjName(item.getFieldValue());
                        break;
                    case "ProjMgr":
                        if (!StringUtil.isBlank(item.getFieldValue())) {
                            item_projs.setProjMgr(item.getFieldValue());
                        }
                        break;
                    case "ProjMgrUserId":
                        if (!StringUtil.isBlank(item.getFieldValue())) {
                            item_projs.setProjMgrUserId(item.getFieldValue());
                        }
                        break;
                    case "ProjId":
                        //项目ID
                        setViewShow(item, ttvProjectName);
                        setViewHintAndTitle(item, ttvProjectName);
                        // A non-numeric ProjId would throw NumberFormatException.
                        if (!StringUtil.isBlank(item.getFieldValue()))
                            item_projs.setId(Integer.parseInt(item.getFieldValue()));
                        break;
                    case "RequestorAccount":
                        //申请人账号
                        saveHelp.setRequestorAccount(item.getFieldValue());
                        break;
                    case "CompanyId":
                        //申请人公司id
                        saveHelp.setCompanyId(item.getFieldValue());
                        break;
                    //预留字段
                    case "Reserved1":
                        // Each reserved slot is handed to the reserved view, which also answers
                        // for these keys in getValuesFromKey.
                        reserved.setReserved(item);
                        break;
                    case "Reserved2":
                        reserved.setReserved(item);
                        break;
                    case "Reserved3":
                        reserved.setReserved(item);
                        break;
                    case "Reserved4":
                        reserved.setReserved(item);
                        break;
                    case "Reserved5":
                        reserved.setReserved(item);
                        break;
                    case "Reserved6":
                        reserved.setReserved(item);
                        break;
                    case "Reserved7":
                        reserved.setReserved(item);
                        break;
                    case "Reserved8":
                        reserved.setReserved(item);
                        break;
                    case "Reserved9":
                        reserved.setReserved(item);
                        break;
                    case "Reserved10":
                        reserved.setReserved(item);
                        break;
                    case "FirstHandlerGender":
                        approver.setGender(item);
                        break;
                    case "FirstHandlerPhotoGraph":
                        // The first approver's photo, id and name are kept in saveHelp and shown
                        // on the approver view. Blank values leave earlier ones in place.
                        if (!StringUtil.isBlank(item.getFieldValue())) {
                            saveHelp.setFirstHandlerPhotoGraph(item.getFieldValue());
                        }
                        approver.setApproverHead(item);
                        break;
                    case "FirstHandlerUserId":
                        //初审批人
                        if (!StringUtil.getInstance().isNullStr(item.getFieldValue())) {
                            saveHelp.setFirstHandlerUserId(item.getFieldValue());
                        }
                        break;
                    case "FirstHandlerUserName":
                        //初审批人
                        if (!StringUtil.isBlank(item.getFieldValue())) {
                            saveHelp.setFirstHandlerUserName(item.getFieldValue());
                            approver.setApproverName(item.getFieldValue());
                        }
                        break;
                    case "ApprovalMode":
                        //审批方式
                        setViewShow(item, approver);
                        // A shown approval mode makes the approver required. checkText then
                        // insists on both an approver id and a name.
                        if (item.getIsShow() == 1) {
                            viewList.add(approver);
                        }
                        break;
                    case "CcUsersId":
                        // The copy recipients' ids stay in the cc field's reserve1 until
                        // getFormMainDate sends them.
                        ttvCc.setReserve1(item.getFieldValue());
                        break;
                    case "CcUsersName":
                        setViewShow(item, ttvCc);
                        setViewHintAndTitle(item, ttvCc);
                        break;
                }
            }
        }
    }

    /**
     * 显示/隐藏
     *
     * @param item
     * @param view
     */
    private void setViewShow(ViewInfoEntity item, View view) {
        // IsShow 0 hides the view and 1 shows it. Any other value, or a null argument, leaves
        // visibility unchanged.
        if (item != null && view != null) {
            switch (item.getIsShow()) {
                case 0:
                    view.setVisibility(View.GONE);
                    break;
                case 1:
                    view.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 设置hint和title
     *
     * @param item
     * @param view
     */
    private void setViewHintAndTitle(ViewInfoEntity item, View view) {
        // Copies the description, value and tips onto the widget type it recognises, and adds the
        // view to viewList when IsRequired is 1. Blank descriptions and values never overwrite
        // what the widget already holds.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(item.getDescription()))
                ((TitleTextView) view).setTitle(item.getDescription());
            if (!StringUtil.isBlank(item.getFieldValue()))
                ((TitleTextView) view).setText(item.getFieldValue());
            switch (item.getIsRequired()) {
                case 0:
                    if (!StringUtil.isBlank(item.getTips()))
                        ((TitleTextView) view).setHint(item.getTips());
                    break;
                case 1:
                    // Required title-text fields fall back to the approve_please_choose hint.
                    // Required edit fields instead get approve_required, appended to the tips when
                    // there are any.
                    viewList.add(view);
                    if (!StringUtil.isBlank(item.getTips()))
                        ((TitleTextView) view).setHint(item.getTips());
                    else
                        ((TitleTextView) view).setHint(getString(R.string.approve_please_choose));
                    break;
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(item.getDescription()))
                ((TitleEditText) view).setTitle(item.getDescription());
            if (!StringUtil.isBlank(item.getFieldValue()))
                ((TitleEditText) view).setText(item.getFieldValue());
            switch (item.getIsRequired()) {
                case 0:
                    if (!StringUtil.isBlank(item.getTips()))
                        ((TitleEditText) view).setContentHint(item.getTips());
                    break;
                case 1:
                    viewList.add(view);
                    if (!StringUtil.isBlank(item.getTips()))
                        ((TitleEditText) view).setContentHint(item.getTips() + getString(R.string.approve_required));
                    else
                        ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                    break;
            }
        } else if (view instanceof DateAndTimeView) {
            if (!StringUtil.isBlank(item.getDescription()))
                ((DateAndTimeView) view).setTitle(item.getDescription());
            if (!StringUtil.isBlank(item.getFieldValue()))
                ((DateAndTimeView) view).setDateAndTime(item.getFieldValue());
            if (item.getIsRequired() == 1) {
                viewList.add(view);
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(item.getDescription()))
                ((VoiceEditText) view).setTitle(item.getDescription());
            if (!StringUtil.isBlank(item.getFieldValue()))
                ((VoiceEditText) view).setText(item.getFieldValue());
            switch (item.getIsRequired()) {
                case 0:
                    if (!StringUtil.isBlank(item.getTips()))
                        ((VoiceEditText) view).setHint(item.getTips());
                    break;
                case 1:
                    viewList.add(view);
                    if (!StringUtil.isBlank(item.getTips()))
                        ((VoiceEditText) view).setHint(item.getTips() + getString(R.string.approve_required));
                    else
                        ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                    break;
            }
        } else {
            // Views of any other type, such as the attachment view, are only registered for
            // validation.
            if (item.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }

    /**
     * Builds the payload used by every send path: one main-table entity and one detail entity,
     * both computed from the widgets at call time.
     */
    public FormDataEntity getDateFormLocal() {
        FormDataEntity dataEntity = new FormDataEntity();
        dataEntity.addFormMainEntity(getFormMainDate());
        dataEntity.addFormDetileEntity(getFormDetailDate());
        return dataEntity;
    }

    /**
     * Produces two parallel lists for table Sa_LeaveApp. The field names follow fieldNames order,
     * then CcUsersId, CcUsersName, IsCostCenterMgr and IsProjMgr, and each value sits at the same
     * index as its name.
     */
    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity entity = new FormMainDateEntity();
        entity.setTableName("Sa_LeaveApp");
        List<String> field_list = new ArrayList<>();
        for (int i = 0; i < fieldNames.length; i++) {
            field_list.add(fieldNames[i]);
        }
        //验证预留字段和新增字段（共同点是表单中没有）
        List<Object> value_list = new ArrayList<>();
        for (String key : field_list) {
            // Non-null values become strings through "" + and null stays null. getValuesFromKey
            // runs twice for each kept value, so every read and getYearLeaveDay's work happen
            // twice.
            if (getValuesFromKey(key) != null) {
                value_list.add("" + getValuesFromKey(key));
            } else {
                value_list.add(null);
            }
        }
        // The four appended values are added as returned, without string conversion.
        field_list.add("CcUsersId");
        value_list.add(ttvCc.getReserve1());
        field_list.add("CcUsersName");
        value_list.add(ttvCc.getText());
        field_list.add("IsCostCenterMgr");
        value_list.add(fuivData.isCostCenterMgr());
        field_list.add("IsProjMgr");
        value_list.add(fuivData.isProjMgr(item_projs.getProjMgrUserId()));
        entity.setFieldNames(field_list);
        entity.setFieldValues((List) value_list);
        //动态添加字段
        fuivData.getValuesByKey(entity, 4);
        return entity;
    }

    /**
     * Maps a main-table field name to its current value by reading the widgets, the leave-type and
     * balance entities and saveHelp. Names not listed, such as Reserved1 to Reserved10, go to the
     * reserved view. A blank key yields null.
     */
    private Object getValuesFromKey(String key) {
        if (StringUtil.getInstance().isNullStr(key)) {
            return null;
        }
        switch (key) {
            case "ProjId":
                return item_projs.getId() + "";
            case "ProjMgr":
                return item_projs.getProjMgr();
            case "ProjMgrUserId":
                return item_projs.getProjMgrUserId();
            case "ProjName":
                return ttvProjectName.getText();
            case "LeaveType":
                return type.getText();
            case "LeaveCode":
                return leaveTypeEntity.getLeaveCode();
            case "LeaveTypeId":
                return leaveTypeEntity.getId();
            case "LeaveDays":
                return holidayDaysInfoEntity.getTotalDays();
            case "RemainingDays":
                return holidayDaysInfoEntity.getRemainingDays();
            case "ApprovalDays":
                return holidayDaysInfoEntity.getApprovalDays();
            case "UsedDays":
                return holidayDaysInfoEntity.getUsedDays();
            case "Cycle":
                return holidayDaysInfoEntity.getCycle();
            case "LeaveInLieu":
                return holidayDaysInfoEntity.getLeaveInLieu();
            case "WorkType":
                return leaveTypeEntity.getType();
            case "YearLeaveDay":
                // YearLeaveDay is null when start and end fall in the same year, and a result of
                // "0" is sent as an empty string.
                String YearLeaveDay = getYearLeaveDay();
                if ("0".equals(YearLeaveDay)) {
                    return "";
                }
                return YearLeaveDay;
            case "LimitDay":
                return holidayDaysInfoEntity.getLimitDay();
            case "FromDate":
                // Half-day texts hold "date period", so the date is the part before the first
                // space. The period is encoded as 1 for AM and 2 otherwise, and full mode sends
                // the whole text with period 0, matching the decoding in initShowView.
                if (LeaveDateType.leaveHalfday.equals(ttvStartTime.getReserve1())) {
                    return ttvStartTime.getText().split(" ")[0];
                } else {
                    return ttvStartTime.getText();
                }
            case "FromTime":
                if (LeaveDateType.leaveHalfday.equals(ttvStartTime.getReserve1())) {
                    return TimeUtile.isAM(ttvStartTime.getText()) ? 1 : 2;
                } else {
                    return 0;
                }
            case "ToDate":
                if (LeaveDateType.leaveHalfday.equals(ttvStartTime.getReserve1())) {
                    return ttvEndTime.getText().split(" ")[0];
                } else {
                    return ttvEndTime.getText();
                }
            case "ToTime":
                if (LeaveDateType.leaveHalfday.equals(ttvStartTime.getReserve1())) {
                    return TimeUtile.isAM(ttvEndTime.getText()) ? 1 : 2;
                } else {
                    return 0;
                }
            case "TotalDays":
                // An empty total is sent as null rather than as an empty string.
                return StringUtil.getInstance().isNullStr(total_day.getText()) ? null : total_day.getText();
            case "Reason":
                return leave_reason.getText();
            case "Attachments":
                return ppfvView.getAttachments();
            case "FirstHandlerUserId":
                return saveHelp.getFirstHandlerUserId();
            case "FirstHandlerUserName":
                return saveHelp.getFirstHandlerUserName();
            case "TwohandlerUserId":
                // The second approver is always sent as empty strings.
                return "";
            case "TwohandlerUserName":
                return "";
            case "RequestorAccount":
                return saveHelp.getRequestorAccount();
            case "CompanyId":
                return saveHelp.getCompanyId();
            default:
                //预留字段
                return reserved.getValuesFromKey(key);
        }
    }

    /**
     * Builds the per-day table Sa_WorkTimeDetail in column form: one value list per field, in
     * field_list order, each holding one entry per row from getSingleLeaveDay. For example, three
     * leave days give eight lists of three values, and the i-th entry of each list forms day i. No
     * leave days give eight empty lists.
     */
    public FormDetailDataEntity getFormDetailDate() {
        FormDetailDataEntity entity = new FormDetailDataEntity();
        entity.setTableName("Sa_WorkTimeDetail");
        List<String> field_list = new ArrayList<>();
        field_list.add("UserId");
        field_list.add("ObjectId");
        field_list.add("WtYear");
        field_list.add("WtMonth");
        field_list.add("WtDate");
        field_list.add("TimeUnit");
        field_list.add("TotalTime");
        field_list.add("FlowCode");
        List<List<Object>> value_list = new ArrayList<>();
        List<Object> value_list0 = new ArrayList<>();
        List<Object> value_list1 = new ArrayList<>();
        List<Object> value_list2 = new ArrayList<>();
        List<Object> value_list3 = new ArrayList<>();
        List<Object> value_list4 = new ArrayList<>();
        List<Object> value_list5 = new ArrayList<>();
        List<Object> value_list6 = new ArrayList<>();
        List<Object> value_list7 = new ArrayList<>();
        List<LeaveDetailEntity> entities = getSingleLeaveDay();
        for (int i = 0; i < entities.size(); i++) {
            value_list0.add(entities.get(i).getUserId());
            value_list1.add(entities.get(i).getObjectId());
            value_list2.add(entities.get(i).getWtYear());
            value_list3.add(entities.get(i).getWtMonth());
            value_list4.add(entities.get(i).getWtDate());
            value_list5.add(entities.get(i).getTimeUnit());
            value_list6.add(entities.get(i).getTotalTime());
            value_list7.add(entities.get(i).getFlowCode());
        }
        value_list.add(value_list0);
        value_list.add(value_list1);
        value_list.add(value_list2);
        value_list.add(value_list3);
        value_list.add(value_list4);
        value_list.add(value_list5);
        value_list.add(value_list6);
        value_list.add(value_list7);
        entity.setFieldNames(field_list);
        entity.setFieldBigValues(value_list);
        return entity;
    }

    /**
     * Validates the list in order and stops at the first failure with a toast. The applicant
     * view's required views are put at the front and the reserved view's required children at the
     * end. Each widget type has its own emptiness test.
     */
    public boolean checkText(List<View> list) {
        list.addAll(0, fuivData.getViewList());
        viewList.addAll(reserved.getIsRequired());
        for (View v : list) {
            if (v instanceof TitleTextView) {
                TitleTextView vs = (TitleTextView) v;
                if (vs.getText() == null || vs.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + vs.getTitle());
                    return false;
                }
            } else if (v instanceof TitleEditText) {
                TitleEditText vs = (TitleEditText) v;
                if (vs.getText() == null || vs.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + vs.getTitle());
                    return false;
                }
                if (v == total_day) {
                    // Float.parseFloat throws NumberFormatException on text that is not a number.
                    // Both "0" and "0.00" fail this check.
                    if (Float.parseFloat(total_day.getText()) == 0) {
                        TostUtil.show(total_day.getTitle() + getString(R.string.report_leave_days_required));
                        return false;
                    }
                }
            } else if (v instanceof DateAndTimeView) {
                DateAndTimeView vs = (DateAndTimeView) v;
                if (vs.getDateAndTime() == null) {
                    TostUtil.show(getString(R.string.approve_please_choose) + vs.getTitle());
                    return false;
                } else {
                    // A date-and-time widget that has a value also requires the end text to be
                    // strictly later than the start text, as checkDate decides.
                    if (!checkDate(ttvStartTime.getText(), ttvEndTime.getText())) {
                        TostUtil.show(getString(R.string.report_leave_date_compare));
                        return false;
                    }
                }
            } else if (v instanceof ReservedChildView) {
                ReservedChildView vs = (ReservedChildView) v;
                if (StringUtil.isBlank(vs.getText())) {
                    TostUtil.show(vs.getToastHint());
                    return false;
                }
            } else if (v instanceof PhotoPickerAndFileView) {
                PhotoPickerAndFileView vs = (PhotoPickerAndFileView) v;
                // The attachment view passes only when it holds at least one file.
                if (vs.getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + vs.getTitle());
                    return false;
                }
            } else if (v == approver) {
                // The approver passes only when saveHelp holds both an id and a name.
                if (StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId()) || StringUtil.isBlank(saveHelp.getFirstHandlerUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (v instanceof VoiceEditText) {
                VoiceEditText vs = (VoiceEditText) v;
                if (vs.getText() == null || vs.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + vs.getTitle());
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data is handled, and each request code reads its own extra key.
        // Codes 3, 15, 16 and CHOOSE_APPROVER come from launches in this class; the others deliver
        // picks for the applicant view, the reserved view or the attachment view.
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case 3:
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    // The shown project text joins the number and name with StringUtil.SLASH, and
                    // that text is what ProjName sends.
                    ttvProjectName.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 16:
                    String content = data.getStringExtra("result");
                    // Recognised speech is appended to the reason typed so far instead of
                    // replacing it.
                    leave_reason.setText(leave_reason.getText() + content);
                    break;
                case 187:
                    String keyName = data.getStringExtra("VIEW");
                    String text = data.getStringExtra("NAME");
                    reserved.setChooseText(keyName, text);
                    break;
                case 989:
                    TraCostCenterEntity entity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(entity);
                    break;
                case 992:
                    OperatorUserEntity item = data.getParcelableExtra("CHOOSE_OFFICER");
                    // A new applicant triggers a fresh user lookup and a recount in
                    // setNewApplicant.
                    setNewApplicant(String.valueOf(item.getRequestorUserId()));
                    break;
                case 993:
                    if (data != null) {
                        AreaOfficeEntity items = data.getParcelableExtra("CHOOSE_ITEM");
                        fuivData.setData(items);
                    }
                    break;
                case 998:
                    if (data != null) {
                        BranchOfficeEntity area = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(area);
                    }
                    break;
                case 991:
                    AreaOfficeEntity parcelableExtra = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(parcelableExtra);
                    break;
                case 997:
                    if (data != null) {
                        BusDeptEntity dept = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(dept);
                    }
                    break;
                case 996:
                    GroupEntity user = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(user);
                    break;
                case CHOOSE_APPROVER:
                    OperatorUserEntity userEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The chosen approver replaces saveHelp's id and name, which checkText and the
                    // main table both read.
                    saveHelp.setFirstHandlerUserId(userEntity.getRequestorUserId() + "");
                    saveHelp.setFirstHandlerUserName(userEntity.getRequestor());
                    approver.setApproveNameAndHead(userEntity.getRequestor(), userEntity.getPhotoGraph(), userEntity.getGender());
                    break;
                case 994:
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(selectedPhotos);
                    break;
                case 15:
                    ArrayList<OperatorUserEntity> list = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    // Names go into the visible text and ids into reserve1, which are sent as
                    // CcUsersName and CcUsersId.
                    ttvCc.setText(IdNameUtil.getUserName(list));
                    ttvCc.setReserve1(IdNameUtil.getUserId(list));
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLeaveType(LeaveTypeEntity entity) {
        // Receives a chosen leave type on the main thread through EventBus and replaces the
        // current type whole. The balance is refetched for its code, and the total is recomputed
        // at once from the cached calendar, because a type of 1 changes which dates count.
        leaveTypeEntity = entity;
        type.setText(entity.getLeaveType());
        //请求获取这个假期类型的假期数据
        getHolidayDaysInfo(leaveTypeEntity.getLeaveCode());
        //根据不同假期计算方式计算总的假期时间
        if (LeaveDateType.leaveHalfday.equals(ttvStartTime.getReserve1())) {
            total_day.setText(getLeaveDayByHalfDay(getWorkDay(workCalendarEntities)));
        } else {
            total_day.setText(getLeaveDay(getWorkDay(workCalendarEntities)));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        // Any FinishEvent posted on the bus closes this screen.
        finish();
    }

    public void saveImage(final int action) {
        // Shows progress, lets the attachment view upload its images, stores the returned
        // attachment string, then runs the step for the action. Each step reads the stored
        // attachments through getDateFormLocal, so it has to run only after the upload result
        // arrives. An action outside 0 to 3 runs nothing and leaves the progress indicator
        // showing.
        showProgress();
        ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
            @Override
            public void uploadResult(String filter) {
                ppfvView.setAttachments(filter);
                if (action == 0) {
                    saveForm();
                } else if (action == 1) {
                    submitForm();
                } else if (action == 2) {
                    approveForm();
                } else if (action == 3) {
                    bpmDirect();
                }
            }
        });
    }

    public boolean checkDate(String date1, String date2) {
        if (date1 == null
                || StringUtil.getInstance().isNullStr(date1))
            return false;
        if (StringUtil.getInstance().isNullStr(date2))
            return false;
        // Strips slashes, whitespace and colons and compares the remaining digits as numbers, so
        // "yyyy/MM/dd HH:mm" becomes yyyyMMddHHmm, and the end must be strictly later. Blank or
        // null inputs return false, and any other non-digit character makes Long.parseLong throw.
        long d1 = Long.parseLong(date1.replaceAll("[/\\s:]", ""));
        long d2 = Long.parseLong(date2.replaceAll("[/\\s:]", ""));
        return d2 > d1;
    }

    /**
     * 获取流程进度列表
     */
    private void getProcList() {
        // Fetches the process progress entries for the task and makes the list visible once data
        // arrives. An empty reply or an error leaves the list as it was.
        NetAPI.getProcList(taskID, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                if (!StringUtil.getInstance().isNullStr(json)) {
                    ProcListEntity entity = new Gson().fromJson(json, ProcListEntity.class);
                    procList.setData(entity.getTaskProcListEntity());
                    procList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String message, Exception e) {

            }
        }, TAG);
    }

    /***
     * 直接提交表单
     */
    public void bpmDirect() {
        // Dismisses progress itself, since no request runs here. It passes the flow code, flow
        // guid, task and process ids and form JSON to BackReasonActivity.launch2.
        dissmisProgress();
        BackReasonActivity.launch2(this, "F0004", flowguid, taskID, procId, getDateFormLocal().toJson(),
                "", "");
    }

    /****************************************************************/
    /************************获取假期天数****************************/
    /****************************************************************/

    public void getHolidayDaysInfo(String leaveCode) {
        // Fetches the balance for the applicant, the leave code and the start text, and replaces
        // holidayDaysInfoEntity whole. Errors are ignored, so the previous balance stays.
        NetAPI.getHolidayDaysInfo(fuivData.getRequestorUserId(), leaveCode, ttvStartTime.getText(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                holidayDaysInfoEntity = new Gson().fromJson(json, LeaveHolidayDaysInfoEntity.class);
                // The hint is rebuilt like the one in initShowView and shown only when TotalDays
                // compares as 1 against "0"; otherwise it is hidden.
                if (BigDecimalUtil.compareTo(holidayDaysInfoEntity.getTotalDays(), "0") == 1) {
                    tvLeaveHint.setVisibility(View.VISIBLE);
                    tvLeaveHint.setText(Html.fromHtml((holidayDaysInfoEntity.getLeaveInLieu() == 1 ?
                            getString(R.string.tiaoxiu) : type.getText()) + getString(R.string.tianshu) +
                            ":<font color=black>" + holidayDaysInfoEntity.getTotalDays() + "</font>" +
                            "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                            getString(R.string.yiyongtianshu) +
                            ":<font color='black'>" + holidayDaysInfoEntity.getUsedDays() +
                            "</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                            getString(R.string.shengyutianshu) +
                            ":<font color='black'>" + holidayDaysInfoEntity.getRemainingDays()));
                } else {
                    tvLeaveHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErro(String message, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    public void getWorkCalendarByDate(String dateStar, String dateEnd, boolean isSum) {
        // Skips the request when TimeUtile.isBig holds for the start and end dates read from the
        // fields, leaving the cached calendar and total unchanged. Callers pass those same dates
        // as dateStar and dateEnd.
        if (TimeUtile.isBig(TimeUtile.getYYMMDD(ttvStartTime.getText()),
                TimeUtile.getYYMMDD(ttvEndTime.getText()), new SimpleDateFormat("yyyy/MM/dd")))
            return;
        NetAPI.getWorkCalendarByDate(fuivData.getRequestorUserId(), dateStar, dateEnd, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                // The reply replaces the cached calendar. With isSum true the total is recomputed
                // in the mode set by the start field, and errors are ignored.
                workCalendarEntities = new Gson().fromJson(json, new TypeToken<List<WorkCalendarEntity>>() {
                }.getType());
                if (isSum) {
                    if (LeaveDateType.leaveHalfday.equals(ttvStartTime.getReserve1())) {
                        total_day.setText(getLeaveDayByHalfDay(getWorkDay(workCalendarEntities)));
                    } else {
                        total_day.setText(getLeaveDay(getWorkDay(workCalendarEntities)));
                    }
                }
            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String message, Exception e) {

            }
        }, TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 根据日历中的数据获取对应的日期
     *
     * @return 返回对应的上班的日期
     */
    public List<Date> getWorkDay(List<WorkCalendarEntity> workCalendarEntities) {
        List<Date> dates = new ArrayList<>();
        // For leave types with type 1, the date range is narrowed by TimeUtile.findWorkDates. Each
        // calendar entry with wcType 0 then adds its date, and any other wcType removes it.
        // Matching relies on Date.equals, so the millisecond values must agree exactly. Other
        // types count every date of the range.
        if (leaveTypeEntity.getType() == 1) {
            dates = TimeUtile.findDates(new Date(TimeUtile.getYYMMDD(ttvStartTime.getText())), new Date(TimeUtile.getYYMMDD(ttvEndTime.getText())));
            dates = TimeUtile.findWorkDates(dates);
            for (int i = 0; i < workCalendarEntities.size(); i++) {
                if (workCalendarEntities.get(i).getWcType() == 0) {
                    if (!dates.contains(new Date(workCalendarEntities.get(i).getWcDate()))) {
                        dates.add(new Date(workCalendarEntities.get(i).getWcDate()));
                    }
                } else {
                    if (dates.contains(new Date(workCalendarEntities.get(i).getWcDate()))) {
                        dates.remove(new Date(workCalendarEntities.get(i).getWcDate()));
                    }
                }
            }
        } else {
            dates = TimeUtile.findDates(new Date(TimeUtile.getYYMMDD(ttvStartTime.getText())), new Date(TimeUtile.getYYMMDD(ttvEndTime.getText())));
        }
        // Sorting matters because the counters treat the first entry as the start day and the last
        // as the end day.
        dates = sort(dates);
        return dates;
    }

    /**
     * 根据日历中的数据计算请假时间
     *
     * @return 请假天数
     */
    public String getLeaveDay(List<Date> workCalendarEntities) {
        // Counts days from a sorted date list. If the first date is the start date, it adds
        // TimeUtile.getLeaveDays from the start time to midnight of the next day, within that
        // day's standard hours. If the last date is the end date, it adds the result from midnight
        // to the end time. Every other date adds 1, and an empty list yields "0".
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy/MM/dd");
        String days = "0";
        String totalDay = "0";
        if (workCalendarEntities.size() == 1) {
            // With a single date, the start day's span ends at the end time when both fall on the
            // same day, and at the next midnight otherwise.
            if (dfs.format(workCalendarEntities.get(0)).equals(TimeUtile.getYYMMDD(ttvStartTime.getText()))) {
                days = TimeUtile.getLeaveDays(ttvStartTime.getText(), TimeUtile.getYYMMDD(ttvEndTime.getText()).equals
                        (TimeUtile.getYYMMDD(ttvStartTime.getText())) ? ttvEndTime.getText() : TimeUtile.getSpecifiedDayAfter
                        (TimeUtile.getYYMMDD(ttvStartTime.getText())) + " 00:00", TimeUtile.getYYMMDD(ttvStartTime.getText())
                        + " " + stdStartTime, TimeUtile.getYYMMDD(ttvStartTime.getText()) + " " + stdEndTime);
                totalDay = BigDecimalUtil.add(totalDay, days);
            } else if (dfs.format(workCalendarEntities.get(workCalendarEntities.size() - 1)).equals
                    (TimeUtile.getYYMMDD(ttvEndTime.getText()))) {
                days = TimeUtile.getLeaveDays(TimeUtile.getYYMMDD(ttvEndTime.getText()) + " 00:00", ttvEndTime.getText(),
                        TimeUtile.getYYMMDD(ttvEndTime.getText()) + " " + stdStartTime, TimeUtile.getYYMMDD(ttvEndTime.getText())
                                + " " + stdEndTime);
                totalDay = BigDecimalUtil.add(totalDay, days);
            } else {
                // A single date that is neither the start nor the end date counts as one full day.
                totalDay = BigDecimalUtil.add(totalDay, "1");
            }
        } else {
            for (int j = 0; j < workCalendarEntities.size(); j++) {
                if (j == 0) {
                    if (dfs.format(workCalendarEntities.get(0)).equals(TimeUtile.getYYMMDD(ttvStartTime.getText()))) {
                        days = TimeUtile.getLeaveDays(ttvStartTime.getText(),
                                TimeUtile.getSpecifiedDayAfter(TimeUtile.getYYMMDD(ttvStartTime.getText())) + " 00:00",
                                TimeUtile.getYYMMDD(ttvStartTime.getText()) + " " + stdStartTime,
                                TimeUtile.getYYMMDD(ttvStartTime.getText()) + " " + stdEndTime);
                        totalDay = BigDecimalUtil.add(totalDay, days);
                    } else {
                        //如果开始提交不是当天的天数,就按照默认按照正常的工作日的时间开始计算
                        totalDay = BigDecimalUtil.add(totalDay, "1");
                    }
                } else if (j == workCalendarEntities.size() - 1) {
                    if (dfs.format(workCalendarEntities.get(workCalendarEntities.size() - 1)).equals(TimeUtile.getYYMMDD(ttvEndTime.getText()))) {
                        days = TimeUtile.getLeaveDays(TimeUtile.getYYMMDD(ttvEndTime.getText()) + " 00:00", ttvEndTime.getText(),
                                TimeUtile.getYYMMDD(ttvEndTime.getText()) + " " + stdStartTime,
                                TimeUtile.getYYMMDD(ttvEndTime.getText()) + " " + stdEndTime);
                        totalDay = BigDecimalUtil.add(totalDay, days);
                    } else {
                        //如果结束时间不是当天的时间,就按照默认按照正常的工作日的时间开始计算
                        totalDay = BigDecimalUtil.add(totalDay, "1");
                    }
                } else {
                    totalDay = BigDecimalUtil.add(totalDay, "1");
                }
            }
        }
        LogUtil.E("计算时间", totalDay);
        return totalDay;
    }

    /**
     * 根据日历中的数据和日期获取请假的详情，分成单天的情况，放入list中返回
     *
     * @return 返回整合单天的list
     */
    public List<LeaveDetailEntity> getSingleLeaveDay() {
        // Builds one detail row per counted day. It always uses the time-based partial-day rules
        // of getLeaveDay, even in half-day mode. Each row carries the user and company from the
        // application's user info, the leave type id as ObjectId, time unit 0 and flow code
        // "F0004".
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy/MM/dd");
        List<LeaveDetailEntity> leaveDetailEntities = new ArrayList<>();
        List<Date> workDays = new ArrayList<>();
        // Only type 1 goes through getWorkDay and its sort; other types take TimeUtile.findDates
        // as returned.
        if (leaveTypeEntity.getType() == 1) {
            workDays = getWorkDay(workCalendarEntities);
        } else {
            workDays = TimeUtile.findDates(new Date(TimeUtile.getYYMMDD(ttvStartTime.getText())), new Date(TimeUtile.getYYMMDD(ttvEndTime.getText())));
        }
        // A single day takes the start-day span if it is the start date, else the end-day span if
        // it is the end date, else a full "1". Zero days produce no rows.
        if (workDays.size() == 1) {
            LeaveDetailEntity leaveDetailEntity = new LeaveDetailEntity();
            leaveDetailEntity.setTimeUnit(0);
            leaveDetailEntity.setUserId(Application.getApplication().getUserInfoEntity().getUserId());
            leaveDetailEntity.setObjectId(leaveTypeEntity.getId());
            leaveDetailEntity.setCompanyId(Application.getApplication().getUserInfoEntity().getCompanyId());
            leaveDetailEntity.setFlowCode("F0004");
            if (dfs.format(workDays.get(0)).equals(TimeUtile.getYYMMDD(ttvStartTime.getText()))) {
                leaveDetailEntity.setWtYear(TimeUtile.getYear(ttvStartTime.getText(), "/"));
                leaveDetailEntity.setWtMonth(TimeUtile.getMonth(ttvStartTime.getText(), "/"));
                leaveDetailEntity.setWtDate(TimeUtile.getYYMMDD(ttvStartTime.getText()));
                leaveDetailEntity.setTotalTime(TimeUtile.getLeaveDays(ttvStartTime.getText(),
                        TimeUtile.getYYMMDD(ttvEndTime.getText()).equals(TimeUtile.getYYMMDD(ttvStartTime.getText())) ?
                                ttvEndTime.getText() : TimeUtile.getSpecifiedDayAfter(TimeUtile.getYYMMDD(ttvStartTime.getText()))
                                + " 00:00", TimeUtile.getYYMMDD(ttvStartTime.getText()) + " " + stdStartTime,
                        TimeUtile.getYYMMDD(ttvStartTime.getText()) + " " + stdEndTime));
            } else if (dfs.format(workDays.get(workDays.size() - 1)).equals(TimeUtile.getYYMMDD(ttvEndTime.getText()))) {
                leaveDetailEntity.setWtYear(TimeUtile.getYear(ttvEndTime.getText(), "/"));
                leaveDetailEntity.setWtMonth(TimeUtile.getMonth(ttvEndTime.getText(), "/"));
                leaveDetailEntity.setWtDate(TimeUtile.getYYMMDD(ttvEndTime.getText()));
                leaveDetailEntity.setTotalTime(TimeUtile.getLeaveDays(TimeUtile.getYYMMDD(ttvEndTime.getText()) + " 00:00",
                        ttvEndTime.getText(), TimeUtile.getYYMMDD(ttvEndTime.getText()) + " " + stdStartTime,
                        TimeUtile.getYYMMDD(ttvEndTime.getText()) + " " + stdEndTime));
            } else {
                // Year, month and date of a full day come from the calendar date itself formatted
                // as yyyy/MM/dd, not from either date field.
                leaveDetailEntity.setWtYear(TimeUtile.getYear(dfs.format(workDays.get(0)), "/"));
                leaveDetailEntity.setWtMonth(TimeUtile.getMonth(dfs.format(workDays.get(0)), "/"));
                leaveDetailEntity.setWtDate(dfs.format(workDays.get(0)));
                leaveDetailEntity.setTotalTime("1");
            }
            leaveDetailEntities.add(leaveDetailEntity);
        } else if (workDays.size() > 1) {
            for (int j = 0; j < workDays.size(); j++) {
                LeaveDetailEntity leaveDetailEntity = new LeaveDetailEntity();
                leaveDetailEntity.setTimeUnit(0);
                leaveDetailEntity.setUserId(Application.getApplication().getUserInfoEntity().getUserId());
                leaveDetailEntity.setObjectId(leaveTypeEntity.getId());
                leaveDetailEntity.setCompanyId(Application.getApplication().getUserInfoEntity().getCompanyId());
                leaveDetailEntity.setFlowCode("F0004");
                // The first row gets the partial start span only if it falls on the start date,
                // and the last row gets the partial end span only if it falls on the end date.
                if (j == 0) {
                    if (dfs.format(workDays.get(0)).equals(TimeUtile.getYYMMDD(ttvStartTime.getText()))) {
                        leaveDetailEntity.setWtYear(TimeUtile.getYear(ttvStartTime.getText(), "/"));
                        leaveDetailEntity.setWtMonth(TimeUtile.getMonth(ttvStartTime.getText(), "/"));
                        leaveDetailEntity.setWtDate(TimeUtile.getYYMMDD(ttvStartTime.getText()));
                        leaveDetailEntity.setTotalTime(TimeUtile.getLeaveDays(ttvStartTime.getText(), TimeUtile.getSpecifiedDayAfter(TimeUtile.getYYMMDD(ttvStartTime.getText())) + " 00:00",
                                TimeUtile.getYYMMDD(ttvStartTime.getText()) + " " + stdStartTime,
                                TimeUtile.getYYMMDD(ttvStartTime.getText()) + " " + stdEndTime));
                    } else {
                        leaveDetailEntity.setTotalTime("1");
                        leaveDetailEntity.setWtYear(TimeUtile.getYear(dfs.format(workDays.get(0)), "/"));
                        leaveDetailEntity.setWtMonth(TimeUtile.getMonth(dfs.format(workDays.get(0)), "/"));
                        leaveDetailEntity.setWtDate(dfs.format(workDays.get(0)));
                    }
                } else if (j == workDays.size() - 1) {
                    if (dfs.format(workDays.get(workDays.size() - 1)).equals(TimeUtile.getYYMMDD(ttvEndTime.getText()))) {
                        leaveDetailEntity.setTotalTime(TimeUtile.getLeaveDays(TimeUtile.getYYMMDD(ttvEndTime.getText()) + " 00:00",
                                ttvEndTime.getText(), TimeUtile.getYYMMDD(ttvEndTime.getText()) + " " + stdStartTime,
                                TimeUtile.getYYMMDD(ttvEndTime.getText()) + " " + stdEndTime));
                        leaveDetailEntity.setWtYear(TimeUtile.getYear(ttvEndTime.getText(), "/"));
                        leaveDetailEntity.setWtMonth(TimeUtile.getMonth(ttvEndTime.getText(), "/"));
                        leaveDetailEntity.setWtDate(TimeUtile.getYYMMDD(ttvEndTime.getText()));
                    } else {
                        leaveDetailEntity.setTotalTime("1");
                        leaveDetailEntity.setWtYear(TimeUtile.getYear(dfs.format(workDays.get(j)), "/"));
                        leaveDetailEntity.setWtMonth(TimeUtile.getMonth(dfs.format(workDays.get(j)), "/"));
                        leaveDetailEntity.setWtDate(dfs.format(workDays.get(j)));
                    }
                } else {
                    leaveDetailEntity.setTotalTime("1");
                    leaveDetailEntity.setWtYear(TimeUtile.getYear(dfs.format(workDays.get(j)), "/"));
                    leaveDetailEntity.setWtMonth(TimeUtile.getMonth(dfs.format(workDays.get(j)), "/"));
                    leaveDetailEntity.setWtDate(dfs.format(workDays.get(j)));
                }
                leaveDetailEntities.add(leaveDetailEntity);
            }
        }
        return leaveDetailEntities;
    }

    /**
     * 按半天计算请假时间
     *
     * @return 请假天数
     */
    public String getLeaveDayByHalfDay(List<Date> workCalendarEntities) {
        // Counts days in half-day steps. It returns "0" when TimeUtile.isBig holds for the dates,
        // or when start and end share a date with the start in the afternoon and the end in the
        // morning. On the start date a morning start adds 1 and an afternoon start adds 0.5; on
        // the end date a morning end adds 0.5 and an afternoon end adds 1; other dates add 1.
        if (TimeUtile.isBig(TimeUtile.getYYMMDD(ttvStartTime.getText()),
                TimeUtile.getYYMMDD(ttvEndTime.getText()),
                new SimpleDateFormat("yyyy/MM/dd"))) {
            return "0";
        }
        if (TimeUtile.getYYMMDD(ttvStartTime.getText()).equals(
                TimeUtile.getYYMMDD(ttvEndTime.getText()))
                && !TimeUtile.isAM(ttvStartTime.getText())
                && TimeUtile.isAM(ttvEndTime.getText())) {
            return "0";
        }
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy/MM/dd");
        String days = "0";
        String totalDay = "0";
        // For example, an afternoon start, a morning end and three counted days give 0.5 + 1 + 0.5
        // = "2". On a single shared date, identical texts give 0.5 and a morning-to-afternoon span
        // gives 1.
        if (workCalendarEntities.size() == 1) {
            if (dfs.format(workCalendarEntities.get(0)).equals(TimeUtile.getYYMMDD(ttvStartTime.getText()))) {
                if (TimeUtile.getYYMMDD(ttvStartTime.getText()).equals(TimeUtile.getYYMMDD(ttvEndTime.getText()))) {
                    days = ttvStartTime.getText().equals(ttvEndTime.getText()) ? "0.5" : "1";
                    totalDay = BigDecimalUtil.add(totalDay, days);
                } else {
                    days = TimeUtile.isAM(ttvStartTime.getText()) ? "1" : "0.5";
                    totalDay = BigDecimalUtil.add(totalDay, days);
                }

            } else if (dfs.format(workCalendarEntities.get(workCalendarEntities.size() - 1)).
                    equals(TimeUtile.getYYMMDD(ttvEndTime.getText()))) {
                days = TimeUtile.isAM(ttvEndTime.getText()) ? "0.5" : "1";
                totalDay = BigDecimalUtil.add(totalDay, days);
            } else {
                totalDay = BigDecimalUtil.add(totalDay, "1");
            }
        } else {
            for (int j = 0; j < workCalendarEntities.size(); j++) {
                if (j == 0) {
                    if (dfs.format(workCalendarEntities.get(0)).equals(TimeUtile.getYYMMDD(ttvStartTime.getText()))) {
                        days = TimeUtile.isAM(ttvStartTime.getText()) ? "1" : "0.5";
                        totalDay = BigDecimalUtil.add(totalDay, days);
                    } else {
                        totalDay = BigDecimalUtil.add(totalDay, "1");
                    }
                } else if (j == workCalendarEntities.size() - 1) {
                    if (dfs.format(workCalendarEntities.get(workCalendarEntities.size() - 1)).equals(TimeUtile.getYYMMDD(ttvEndTime.getText()))) {
                        days = TimeUtile.isAM(ttvEndTime.getText()) ? "0.5" : "1";
                        totalDay = BigDecimalUtil.add(totalDay, days);
                    } else {

                        totalDay = BigDecimalUtil.add(totalDay, "1");
                    }
                } else {
                    totalDay = BigDecimalUtil.add(totalDay, "1");
                }
            }
        }
        LogUtil.E("计算时间", totalDay);
        return totalDay;
    }

    /**
     * 获取当前请假时间中每一年的休假时间，
     * 并且以逗号隔开,例如（2,3,5）表示从请假时间的第一年到最后一年每一年的天数，
     * 中间如果出现某一年没有请假时间的则返回0
     *
     * @return 以逗号隔开的每年的休假时间
     */
    public String getYearLeaveDay() {
        // Returns null when start and end share the text before the first "/". Otherwise, for each
        // year from start to end inclusive, it sums the TotalTime of that year's getSingleLeaveDay
        // rows, using "0" for years with no rows, and joins the parts with "," through
        // StringUtil.addStr. For example, sums of 2, nothing and 1.5 over three years give the
        // parts 2, 0 and 1.5. A non-numeric year throws NumberFormatException.
        if (Integer.parseInt(ttvEndTime.getText().split("/")[0])
                == Integer.parseInt(ttvStartTime.getText().split("/")[0])) {
            return null;
        }
        int end = Integer.parseInt(ttvEndTime.getText().split("/")[0]);
        int star = Integer.parseInt(ttvStartTime.getText().split("/")[0]);
        String totalDay = "";
        for (int i = star; i <= end; i++) {
            int finalI = i;
            // getSingleLeaveDay is rebuilt once per year in the range, and each time its rows are
            // filtered by WtYear.
            List<LeaveDetailEntity> workCalendarEntities = Stream.of(getSingleLeaveDay())
                    .filter(entity -> entity.getWtYear() == finalI).collect(Collectors.toList());
            if (workCalendarEntities.size() > 0) {
                String days = "0";
                for (LeaveDetailEntity entity : workCalendarEntities) {
                    days = BigDecimalUtil.add(days, entity.getTotalTime());
                }
                totalDay = StringUtil.addStr(totalDay, days, ",");
            } else {
                totalDay = StringUtil.addStr(totalDay, "0", ",");
            }
        }
        return totalDay;
    }

    /**
     * Bubble sort in place, ascending by getTime; after pass i the last i+1 entries are in their
     * final order. For example, [c, a, b] with a < b < c becomes [a, b, c]. The same list object
     * is returned.
     */
    public List<Date> sort(List<Date> s) {//冒泡算法排序
        for (int i = 0; i < s.size() - 1; i++) {
            for (int j = 0; j < s.size() - i - 1; j++) {
                Date temp;
                if (s.get(j + 1).getTime() < s.get(j).getTime()) {
                    temp = s.get(j);
                    s.set(j, s.get(j + 1));
                    s.set(j + 1, temp);
                }
            }
        }
        return s;
    }

    /**
     * 更改申请人后获取申请人信息，并重新计算假期数据和请假天数
     *
     * @param userId
     */
    public void setNewApplicant(String userId) {
        // Fetches the new applicant's user data for flow "F0004" and hands it to the applicant
        // view.
        NetAPI.getPerformanceUserInfo(userId, "F0004", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                FormCreateEntity formCreateEntity = new Gson().fromJson(json, FormCreateEntity.class);
                fuivData.setUserData(formCreateEntity.getOperatorUser());
                // The balance is refetched for the new applicant, and the total is recomputed at
                // once from the cached calendar, which is not refetched for the new user.
                getHolidayDaysInfo(leaveTypeEntity.getLeaveCode());
                //根据不同假期计算方式计算总的假期时间
                if (LeaveDateType.leaveHalfday.equals(ttvStartTime.getReserve1())) {
                    total_day.setText(getLeaveDayByHalfDay(getWorkDay(workCalendarEntities)));
                } else {
                    total_day.setText(getLeaveDay(getWorkDay(workCalendarEntities)));
                }
            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String message, Exception e) {
            }
        }, TAG);
    }

}

/*
 * Shows one submitted leave request and, depending on the TYPE extra, lets the user recall it,
 * urge it, approve, refuse or endorse it, or pick the next approver. Loading runs as a chain of
 * requests: initData calls getProcList, whose success handler goes through canrecall when type is
 * 1 and then getFormData, which parses the form and hands its fields to initViewShow. initViewShow
 * depends on field order, because the time, leave-balance and project entries read views and
 * values that earlier fields set. The first handler picked in OfficerChooseActivity is kept in
 * saveHelpEntity and sent out through getDateFormLocal when the approve screen is opened.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.LeaveHolidayDaysInfoEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.DateAndTimeView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens launched from here report back through onActivityResult, and most of them close this
 * screen when they return RESULT_OK with data.
 */
public class MyLeaveInfoActivity extends BaseActivity {

    /**
     * Request code for OfficerChooseActivity; onActivityResult matches on it to take the chosen
     * first handler.
     */
    public static final int CHOOSE_APPROVER = 0;
    LinearLayout llLeaveInfo;
    TextView tvTotalDayTitle;
    TextView tvTotalDay;
    TextView tvUseDay;
    TextView tvLastDay;
    FormUserInfoReView fuirvData;
    Button btnUrge;
    PhotoPickerAndFileView ppfvView;
    private LinearLayout ll_button;
    private Button withdraw;
    private TitleTextView ttvLeaveType;
    FormCheckHeadView formOther;
    private TitleTextView ttvFromDate;
    private FormCheckHeadView reserved;
    private TitleTextView ttvToDate;
    TitleTextView ttvProjectName;
    TitleTextView ttvCc;
    TitleTextView ttvRemark;
    private DateAndTimeView start;
    private DateAndTimeView end;
    /**
     * Taken from the TYPE extra and checked throughout. 1 allows urge and the recall check, 2
     * shows the approval buttons and the approver picker, 3 shows the withdraw button with other
     * text, and 4 makes a successful recall just close the screen.
     */
    private int type;
    private int taskID;
    private int proID;
    /**
     * Flow code sent with the recall, can-recall, refuse, agree and urge calls.
     */
    private String flowCode = "F0004";
    private FormCreateEntity entity;
    private List<ViewInfoEntity> lists;
    private String flowGuid;
    private ApproverView approver;
    private ProcListView procList;
    private ProcListEntity procListEntity;
    private ScrollView scrollView;
    /**
     * Created fresh in initData and filled by initViewShow from the balance fields, so LimitDay
     * can show totals gathered from earlier fields.
     */
    private LeaveHolidayDaysInfoEntity holidayDaysInfoEntity;
    /**
     * Holds the chosen first handler's id and name. It is read to prefill the picker, written in
     * onActivityResult, and read again by getValuesFromKey when the agree payload is built.
     */
    private FormSaveHelpEntity saveHelpEntity = new FormSaveHelpEntity();
    private Button agree, refuse;
    private Button back;

    @Override
    protected void initTitle() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so any init method reached from there already
        // sees taskID, proID and type. A missing bundle leaves all three at 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskID = bundle.getInt("TASKID");
            proID = bundle.getInt("PROCID");
            type = bundle.getInt("TYPE");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void initView() {
        // Views are bound here and used from initData on, so this has to run before initData and
        // initListener.
        setContentViewMy(R.layout.activity_myleaveinfo);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        ll_button = (LinearLayout) findViewById(R.id.ll_button);
        withdraw = (Button) findViewById(R.id.btn_withdraw);
        back = (Button) findViewById(R.id.btn_back);
        refuse = (Button) findViewById(R.id.btn_refuse);
        agree = (Button) findViewById(R.id.btn_agree);
        procList = (ProcListView) findViewById(R.id.list);
        reserved = (FormCheckHeadView) findViewById(R.id.reserved);
        start = (DateAndTimeView) findViewById(R.id.start_date);
        end = (DateAndTimeView) findViewById(R.id.end_date);
        approver = (ApproverView) findViewById(R.id.approver);
        formOther.hideApprover();
    }

    @Override
    public void initData() {
        holidayDaysInfoEntity = new LeaveHolidayDaysInfoEntity();
        // Both date views get the same padding (10 on the first side, 15 on the others) so their
        // rows line up.
        start.setViewPadding(10, 15, 15, 15);
        end.setViewPadding(10, 15, 15, 15);
        // The approval button row is shown only for type 2, and the back button inside it is made
        // visible later, only when the form allows endorsing.
        if (type == 2) {
            ll_button.setVisibility(View.VISIBLE);
        }

        if (type == 3) {
            withdraw.setVisibility(View.VISIBLE);
            withdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }

        // Starts the loading chain. Everything else shown on the screen waits for getProcList's
        // response.
        getProcList();
    }

    @Override
    public void initListener() {
        btnUrge.setOnClickListener(this);
        withdraw.setOnClickListener(this);
        back.setOnClickListener(this);
        refuse.setOnClickListener(this);
        agree.setOnClickListener(this);
        approver.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选人
                Bundle bundle = new Bundle();
                // Prefills the picker with the current first handler. The id is parsed only when
                // non-empty, so a screen with no pick yet sends only the name, which may be null.
                OperatorUserEntity curOperator = new OperatorUserEntity();
                curOperator.setRequestor(saveHelpEntity.getFirstHandlerUserName());
                if (!StringUtil.getInstance().isNullStr(saveHelpEntity.getFirstHandlerUserId())) {
                    curOperator.setRequestorUserId(Integer.parseInt(saveHelpEntity.getFirstHandlerUserId()));
                }

                bundle.putParcelable("CHOOSE_OFFICER", curOperator);
                // TYPE 4, OFTENUSER_TYPE 4 and KEY_TITLE 1 are passed as plain values, and the
                // result returns under CHOOSE_APPROVER.
                bundle.putInt("TYPE", 4);
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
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
            case R.id.btn_back:
                // The endorse flow takes proID as a string and uses request code 170.
                // onActivityResult has no case for 170, so its result leaves this screen open.
                Bundle bundle4 = new Bundle();
                bundle4.putString(AddApprovalerActivity.PROCID, proID + "");
                startActivityForResult(AddApprovalerActivity.class, bundle4, 170);
                break;
            case R.id.btn_refuse:
                // Refuse sends task id, process id and flow code as strings under code 171, and a
                // successful return closes this screen.
                Bundle bundle2 = new Bundle();
                bundle2.putString(BackFormActivity.TASKID, taskID + "");
                bundle2.putString(BackFormActivity.PROCID, proID + "");
                bundle2.putString(BackFormActivity.FLOWCODE, flowCode);
                startActivityForResult(BackFormActivity.class, bundle2, 171);
                break;
            case R.id.btn_withdraw:
                // The recall request is skipped while ClickUtil.isFastClick() returns true, so a
                // repeated tap does not send a second recall.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The view mode is 1 for type 1 and 2 for every other type, the same mapping
                // canrecall uses.
                NetAPI.recall(flowCode, taskID, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String json) {
                        // A non-empty body, when type is not 4, is parsed as the new process id,
                        // and MyLeaveActivity is opened with PAGETYPE 44 before this screen
                        // closes. An empty body or type 4 just closes the screen.
                        if (!StringUtil.getInstance().isNullStr(json)) {
                            if (type == 4) {
                                finish();
                            } else {
                                int procid = Integer.parseInt(json);
                                Bundle bundle4 = new Bundle();
                                bundle4.putInt("TASKID", taskID);
                                bundle4.putInt("PROCID", procid);
                                bundle4.putInt("PAGETYPE", 44);
                                startActivity(MyLeaveActivity.class, bundle4);
                                finish();
                            }
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onErro(String erro, Exception e) {
                        TostUtil.show(erro);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);

                break;
            case R.id.btn_agree:
                // The agree screen receives the main-table JSON from getDateFormLocal, so any
                // approver picked on this screen travels with the approval.
                AgreeFormActivity.launchForResult(this, flowCode, taskID, proID, getDateFormLocal().toJson(), flowGuid);
                break;
            case R.id.btn_urge:
                UrgeActivity.launchForResult(this, taskID, flowCode);
                break;
        }
    }

    /**
     * Called only at the end of the loading chain, from getProcList's success for types other than
     * 1, or from canrecall in both its success and error paths.
     */
    private void getFormData() {
        NetAPI.getLeaveFormData(taskID, proID, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                // Stops here if the activity was destroyed while the request ran, so no views or
                // menus are touched after that.
                if (isDestroy()) return;
                if (!StringUtil.getInstance().isNullStr(json)) {
                    entity = new Gson().fromJson(json, FormCreateEntity.class);
                    lists = entity.getFormFields().getMainFld();
                    // initViewShow runs before fuirvData.setViewData, so the leave-specific views
                    // are built from the same lists object that is passed on afterwards.
                    fuirvData.setFormNumber(entity.getSerialNo());
                    flowGuid = entity.getFlowGuid();
                    titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                    initViewShow();

                    fuirvData.setViewData(lists);
                    fuirvData.setUserReservedData(entity.getCustoms());
                    // The task menu is built in mode 2 for type 2 and in mode 1 for every other
                    // type, with the approver name taken from fuirvData.
                    if (type == 2) {
                        setTaskMenuView(MyLeaveInfoActivity.this, 2, taskID, proID, fuirvData.getApproveName());
                    } else {
                        setTaskMenuView(MyLeaveInfoActivity.this, 1, taskID, proID, fuirvData.getApproveName());
                    }

                    // Menu entry 2 is hidden when the form says printing is not allowed. The back
                    // button is shown only when the form allows endorsing.
                    if (!entity.isPrint()) {
                        setMenuGone(2);
                    }

                    if (entity.isCanEndorse()) {
                        back.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(erro);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * The first request in the chain. Its start shows nothing, and its complite dismisses whatever
     * progress dialog is open.
     */
    private void getProcList() {
        NetAPI.getProcList(taskID, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String json) {
                // With an empty body the list stays empty and the scroll view keeps its previous
                // visibility, but the scroll reset and the next step in the chain still run.
                if (!StringUtil.getInstance().isNullStr(json)) {
                    procListEntity = new Gson().fromJson(json, ProcListEntity.class);
                    procList.setData(procListEntity.getTaskProcListEntity());
                    scrollView.setVisibility(View.VISIBLE);
                    int status = procListEntity.getStatusCode();
                    fuirvData.setStatus(status);
                    // The urge button needs all three conditions: type 1, a status other than 4 or
                    // 6, and the application-wide urge flag equal to 1. For example, type 1 with
                    // status 4 keeps it hidden.
                    boolean isUrge = type == 1 && status != 4 && status != 6 && Application.getApplication().getIsUrge() == 1;
                    if (isUrge) {
                        btnUrge.setVisibility(View.VISIBLE);
                    }
                }
                scrollView.scrollTo(0, 0);

                // Type 1 asks whether recall is allowed before loading the form, and other types
                // go straight to getFormData.
                if (type == 1) {
                    canrecall();
                } else {
                    getFormData();
                }
            }

            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(erro);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for every request code, including
        // the approver pick.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case CHOOSE_APPROVER:
                OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                // The id is stored as a string, and the name, photo and gender update the approver
                // header. A later tap on that header prefills the picker with this choice.
                saveHelpEntity.setFirstHandlerUserId(operatorUserEntity.getRequestorUserId() + "");
                saveHelpEntity.setFirstHandlerUserName(operatorUserEntity.getRequestor());
                approver.setApproveNameAndHead(operatorUserEntity.getRequestor(), operatorUserEntity.getPhotoGraph(), operatorUserEntity.getGender());
                break;
            // Requests 171, 172, 174 and 175 all close this screen on success, while 170 and any
            // other code fall through to default.
            case 171:
                finish();
                break;
            case 172:
                finish();
                break;
            case 174:
            case 175:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the leave section from the form's main fields in list order. Entries with an empty
     * field name are skipped, and names not listed are ignored.
     */
    private void initViewShow() {
        if (lists == null) {
            return;
        }
        for (int i = 0; i < lists.size(); i++) {
            ViewInfoEntity viewInfoEntity = lists.get(i);
            if (StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldName())) {
                continue;
            }
            switch (viewInfoEntity.getFieldName()) {
                case "LeaveType":
                    // addEntry with false returns the created TitleTextView, which is kept so
                    // later time and balance fields can change it.
                    ttvLeaveType = formOther.addEntry(viewInfoEntity, false);
                    break;
                case "FromDate":
                    ttvFromDate = formOther.addEntry(viewInfoEntity, false);
                    // The from-date control type is stored on the view, and FromTime and ToTime
                    // both read it from ttvFromDate to decide on the half-day suffix.
                    ttvFromDate.setReserve1(viewInfoEntity.getCtrlTyp());
                    break;
                case "FromTime":
                    // In half-day mode a value of "1" appends the AM string and "2" the PM string.
                    // A blank or other value also falls back to AM, so a value of "3" still shows
                    // AM.
                    if (LeaveDateType.leaveHalfday.equals(ttvFromDate.getReserve1())) {
                        String strDate = getString(R.string.AM);
                        if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                            switch (viewInfoEntity.getFieldValue()) {
                                case "1":
                                    strDate = getString(R.string.AM);
                                    break;
                                case "2":
                                    strDate = getString(R.string.PM);
                                    break;
                            }
                        }

                        // The suffix is appended to whatever the date view already shows, with a
                        // space between them.
                        ttvFromDate.setText(ttvFromDate.getText() + " " + strDate);

                    }
                    break;
                case "ToDate":
                    ttvToDate = formOther.addEntry(viewInfoEntity, false);
                    break;
                case "ToTime":
                    // The end time is also checked against the from-date control type, not the
                    // to-date one, and the suffix is appended to ttvToDate.
                    if (LeaveDateType.leaveHalfday.equals(ttvFromDate.getReserve1())) {
                        String strDate = getString(R.string.AM);
                        if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                            switch (viewInfoEntity.getFieldValue()) {
                                case "1":
                                    strDate = getString(R.string.AM);
                                    break;
                                case "2":
                                    strDate = getString(R.string.PM);
                                    break;
                            }
                        }
                        ttvToDate.setText(ttvToDate.getText() + " " + strDate);
                    }
                    break;
                case "TotalDays":
                    // A non-blank count gets the day unit appended before display. For example "3"
                    // becomes "3" followed by the day string, and a blank value is added
                    // unchanged.
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        viewInfoEntity.setFieldValue(viewInfoEntity.getFieldValue() + getString(R.string.day));
                    }
                    formOther.addEntry(viewInfoEntity);
                    break;
                case "WorkType":
                    // Integer fields go through getIntString before Integer.parseInt, and are
                    // stored for the balance display built under LimitDay.
                    holidayDaysInfoEntity.setWorkType(Integer.parseInt(StringUtil.getIntString(viewInfoEntity.getFieldValue())));
                    break;
                case "Cycle":
                    holidayDaysInfoEntity.setCycle(Integer.parseInt(StringUtil.getIntString(viewInfoEntity.getFieldValue())));
                    break;
                case "LeaveInLieu":
                    holidayDaysInfoEntity.setLeaveInLieu(Integer.parseInt(StringUtil.getIntString(viewInfoEntity.getFieldValue())));
                    break;
                case "LeaveDays":
                    // The day counts are kept as strings and compared as decimals later, so a
                    // value such as "1.5" is kept without rounding.
                    holidayDaysInfoEntity.setTotalDays(StringUtil.getIntString(viewInfoEntity.getFieldValue()));
                    break;
                case "ApprovalDays":
                    holidayDaysInfoEntity.setApprovalDays(StringUtil.getIntString(viewInfoEntity.getFieldValue()));
                    break;
                case "UsedDays":
                    holidayDaysInfoEntity.setUsedDays(StringUtil.getIntString(viewInfoEntity.getFieldValue()));
                    break;
                case "RemainingDays":
                    holidayDaysInfoEntity.setRemainingDays(StringUtil.getIntString(viewInfoEntity.getFieldValue()));
                    break;
                case "LimitDay":
                    holidayDaysInfoEntity.setLimitDay(StringUtil.getIntString(viewInfoEntity.getFieldValue()));
                    // LimitDay builds the balance panel from values stored by earlier fields, so
                    // LeaveDays, UsedDays, RemainingDays, LeaveInLieu and LeaveType must come
                    // before it in the list. A result of 1 from the comparison with "0" shows the
                    // panel, and any other result hides it.
                    int result = BigDecimalUtil.compareTo(holidayDaysInfoEntity.getTotalDays(), "0");
                    if (result == 1) {
                        llLeaveInfo.setVisibility(View.VISIBLE);
                        // When LeaveInLieu is 1 the title uses the tiaoxiu string, otherwise the
                        // leave type text shown above. In both cases the tianshu string is
                        // appended.
                        String tiaoxiu = holidayDaysInfoEntity.getLeaveInLieu() == 1 ? getString(R.string.tiaoxiu) : String.valueOf(ttvLeaveType.getText());
                        tvTotalDayTitle.setText(tiaoxiu + getString(R.string.tianshu));
                        tvTotalDay.setText(holidayDaysInfoEntity.getTotalDays());
                        tvUseDay.setText(holidayDaysInfoEntity.getUsedDays());
                        tvLastDay.setText(holidayDaysInfoEntity.getRemainingDays());
                    } else {
                        llLeaveInfo.setVisibility(View.GONE);
                    }
                    break;
                case "YearLeaveDay":

                    break;
                case "Reason":
                    // Visibility follows isShow, and the title and text are then overwritten from
                    // the field even when they are blank.
                    setViewShow(viewInfoEntity, ttvRemark);
                    ttvRemark.setTitle(viewInfoEntity.getDescription());
                    ttvRemark.setText(viewInfoEntity.getFieldValue());
                    break;
                case "Attachments":
                    ppfvView.setData(viewInfoEntity);
                    break;
                case "Reserved1":
                    // Only Reserved1 makes the reserved section visible. Reserved2 to Reserved10
                    // add entries to it but rely on Reserved1 for visibility.
                    reserved.setVisibility(View.VISIBLE);
                    reserved.addEntry(viewInfoEntity);
                    break;
                case "Reserved2":
                    reserved.addEntry(viewInfoEntity);
                    break;
                case "Reserved3":
                    reserved.addEntry(viewInfoEntity);
                    break;
                case "Reserved4":
                    reserved.addEntry(viewInfoEntity);
                    break;
                case "Reserved5":
                    reserved.addEntry(viewInfoEntity);
                    break;
                case "Reserved6":
                    reserved.addEntry(viewInfoEntity);
                    break;
                case "Reserved7":
                    reserved.addEntry(viewInfoEntity);
                    break;
                case "Reserved8":
                    reserved.addEntry(viewInfoEntity);
                    break;
                case "Reserved9":
                    reserved.addEntry(viewInfoEntity);
                    break;
                case "Reserved10":
                    reserved.addEntry(viewInfoEntity);
                    break;
                case "ProjId":
                    // ProjId sets visibility, title and value through the shared helpers. ProjName
                    // then replaces the text, so the name shown is whatever ProjName holds when it
                    // comes later.
                    setViewShow(viewInfoEntity, ttvProjectName);
                    setViewHintAndTitle(viewInfoEntity, ttvProjectName);
                    break;
                case "ProjName":
                    ttvProjectName.setText(viewInfoEntity.getFieldValue());
                    break;
                case "ApprovalMode":
                    // The approver picker responds to isShow only for type 2. For other types its
                    // visibility is left as the layout set it.
                    if (type == 2) {
                        if (viewInfoEntity.getIsShow() == 1) {
                            approver.setVisibility(View.VISIBLE);
                        } else {
                            approver.setVisibility(View.GONE);
                        }
                    }

                    break;
                case "CcUsersId":
                    // The CC user ids are kept on the view's reserve1 slot, while the names shown
                    // come from CcUsersName.
                    ttvCc.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(viewInfoEntity, ttvCc);
                    ttvCc.setTitle(viewInfoEntity.getDescription());
                    ttvCc.setText(viewInfoEntity.getFieldValue());
                    break;
                default:
            }
        }
    }

    /**
     * isShow 0 hides the view and 1 shows it. Any other value, or a null argument, leaves the
     * visibility unchanged.
     */
    private void setViewShow(ViewInfoEntity info, View view) {
        if (info == null || view == null) {
            return;
        }
        switch (info.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }


    /**
     * Fills a field view by its concrete widget type. A blank description or value keeps the
     * view's existing title or text, and views of other types are left untouched.
     */
    private void setViewHintAndTitle(ViewInfoEntity info, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(info.getDescription())) {
                ((TitleTextView) view).setTitle(info.getDescription());
            }

            if (!StringUtil.isBlank(info.getFieldValue())) {
                ((TitleTextView) view).setText(info.getFieldValue());
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(info.getDescription())) {
                ((TitleEditText) view).setTitle(info.getDescription());
            }

            if (!StringUtil.isBlank(info.getFieldValue())) {
                ((TitleEditText) view).setText(info.getFieldValue());
            }

            // For TitleEditText, isRequired 1 appends the required marker to the tips, or uses the
            // marker alone when the tips are blank. isRequired 0 uses the tips only when
            // non-blank, and other values leave the hint as it is.
            if (info.getIsRequired() == 0) {
                if (!StringUtil.isBlank(info.getTips())) {
                    ((TitleEditText) view).setContentHint(info.getTips());
                }
            } else if (info.getIsRequired() == 1) {
                if (!StringUtil.isBlank(info.getTips())) {
                    ((TitleEditText) view).setContentHint(info.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (view instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(info.getDescription())) {
                ((TitleEditTextAmount) view).setTitle(info.getDescription());
            }

            if (!StringUtil.isBlank(info.getFieldValue())) {
                ((TitleEditTextAmount) view).setText(info.getFieldValue());
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(info.getDescription())) {
                ((VoiceEditText) view).setTitle(info.getDescription());
            }
            if (!StringUtil.isBlank(info.getFieldValue())) {
                ((VoiceEditText) view).setText(info.getFieldValue());
            }
        }
    }

    /**
     * Asks the server whether this task can still be recalled, using view mode 1 for type 1 and 2
     * otherwise.
     */
    public void canrecall() {
        int viewMode = type == 1 ? 1 : 2;
        NetAPI.canRecall(flowCode, taskID, viewMode, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                // Only the exact body "true" counts as allowed. Any other text, such as "True" or
                // "false", keeps the withdraw button hidden.
                boolean isCanrecall = json.equals("true");
                if ((type == 1 || type == 4) && isCanrecall) {
                    withdraw.setVisibility(View.VISIBLE);
                }
                // The progress indicator started here is never dismissed, because complite is
                // empty. getFormData's own complite closes the dialog. On error the dialog is
                // dismissed, the message shown and the form still loaded.
                getFormData();
            }

            @Override
            public void onErro(String erro, Exception e) {
                // On error the dialog is dismissed and the message shown, but the form is still
                // loaded.
                dissmisProgress();
                TostUtil.show(erro);
                getFormData();
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    //	///////////////////////////////////////返回数据//////////////////////////////////////////////////////////
    public FormDataEntity getDateFormLocal() {
        // Wraps the main-table entity in a FormDataEntity. The agree button serialises the result
        // with toJson.
        FormDataEntity formDataEntity = new FormDataEntity();
        FormMainDateEntity dataEntity = getFromMainDate();
        formDataEntity.addFormMainEntity(dataEntity);
        return formDataEntity;
    }

    //主表信息
    public FormMainDateEntity getFromMainDate() {
        // Builds the Sa_LeaveApp row with two fields, FirstHandlerUserId and FirstHandlerUserName.
        // Names and values line up by index in the two lists.
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        formMainDateEntity.setTableName("Sa_LeaveApp");
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("FirstHandlerUserId");
        fieldNames.add("FirstHandlerUserName");
        formMainDateEntity.setFieldNames(fieldNames);
        List<String> fieldVles = new ArrayList<>();
        for (String s : fieldNames) {
            Object values = getValuesFromKey(s);
            // A non-null value is turned into a string by concatenation, and a null value is added
            // as null so the value list keeps one slot per field name.
            if (values != null) {
                values = values + "";
            }
            fieldVles.add((String) values);

        }
        formMainDateEntity.setFieldValues(fieldVles);
        return formMainDateEntity;
    }

    /**
     * Maps the two known field names to saveHelpEntity. An empty key or any other name returns
     * null.
     */
    private Object getValuesFromKey(String s) {
        Object values = null;
        if (!StringUtil.getInstance().isNullStr(s)) {
            switch (s) {
                case "FirstHandlerUserId":
                    values = saveHelpEntity.getFirstHandlerUserId();
                    break;
                case "FirstHandlerUserName":
                    values = saveHelpEntity.getFirstHandlerUserName();
                    break;
            }
        }
        return values;
    }

    /**
     * Control-type strings compared against the value stored on the from-date view. Only
     * leaveHalfday is checked in initViewShow.
     */
    @interface LeaveDateType {

        String leaveHalfday = "leavehalfday";
        String leaveTime = "leavetime";
    }

}

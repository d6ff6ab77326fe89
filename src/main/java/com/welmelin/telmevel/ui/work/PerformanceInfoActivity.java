/*
 * Shows one performance appraisal form inside an approval flow and lets the handler act on it.
 * onCreate reads task id, proc id and page type from the extras before the base lifecycle runs.
 * Loading is a chain: getProcList fills the process history and status, then runs canrecall on
 * type 1 pages (which may reveal withdraw) or goes straight to getFormData. getFormData lays out
 * the fields, builds the score adapter and the task menu. Each score edit in the adapter triggers
 * sumTotalScores, and getDateFormLocal packs the approver, leader total, comment and per-item
 * leader scores as JSON for AgreeFormActivity.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormDetailDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PerformanceDetailItemEntity;
import com.welmelin.telmevel.entity.PerformanceDetailsEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.ui.work.adapter.PerFormanceDetailsAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 绩效考核单详情；审批时（TYPE 2）上级可评分并填写上级评语
 */
public class PerformanceInfoActivity extends BaseActivity {

    /**
     * Request code for the approver picker, matched in onActivityResult.
     */
    public static final int CHOOSE_APPROVER = 0;
    private int taskId;
    private int procId;
    /**
     * Page mode from the TYPE extra: 1 enables the urge and withdraw checks, 2 shows the action
     * buttons and makes leader scores and comment editable, and 4 keeps a withdraw from reopening
     * the form.
     */
    private int type;
    /**
     * Set only in getFormData; it names the flow in the title and is forwarded on agree, so it is
     * null until the form data has loaded.
     */
    private String flowGuid;
    /**
     * performanceMode 0 hides leader score and comment, 1 hides self score and comment, any other
     * value shows both; performanceTime picks the period shown, 0 year, 1 quarter, 2 month.
     */
    private int performanceMode, performanceTime;

    TitleTextView ttvOperatorUser;
    TitleTextView ttvOperatorDept;
    FormUserInfoReView fuirvData;
    RecyclerView rvPerformance;
    TextView tvSelfscore;
    TextView tvSelfscoreHint;
    LinearLayout llSelfScore;
    TextView tvLeaderscore;
    TextView tvLeaderscoreHint;
    LinearLayout llLeaderScore;
    LinearLayout llScore;
    TitleTextView ttvPerformanceDate;
    VoiceEditText vetSelfComment;
    VoiceEditText vetLeaderComment;
    TitleTextView ttvRemark;
    PhotoPickerAndFileView ppfvView;
    FormCheckHeadView fchvReseved;
    ApproverView avApprover;
    ProcListView plvList;
    Button btnWithdraw;
    Button btnBack;
    Button btnRefuse;
    Button btnAgree;
    LinearLayout llButton;
    TitleTextView ttvSelfComment;
    TitleTextView ttvLeaderComment;
    Button btnUrge;
    TitleTextView ttvCc;

    /**
     * Created in getFormData and null before that, which getDateFormLocal checks for;
     * sumTotalScores runs only from this adapter's own listener.
     */
    private PerFormanceDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so taskId, procId and type are set before anything
        // it triggers; with no extras all three stay 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID", 0);
            procId = bundle.getInt("PROCID", 0);
            type = bundle.getInt("TYPE", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    /**
     * The title is set later in getFormData from the flow name.
     */
    @Override
    protected void initTitle() {

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_performance_info);
        // Action buttons appear only while approving.
        if (type == 2) {
            llButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        rvPerformance.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts the load chain; the process list comes first because the type decides whether the
        // recall check runs before the form data.
        getProcList();
    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(this);
        btnUrge.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        btnRefuse.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
        // The speech result returns under request code 18 and is appended to the leader comment.
        vetLeaderComment.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 18);
            }
        });
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                OperatorUserEntity operatorUserEntity = new OperatorUserEntity();
                operatorUserEntity.setRequestor(avApprover.getUserName());
                // A blank id means no approver is chosen yet, so the picker gets a name but no
                // preselected id.
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
                    operatorUserEntity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", operatorUserEntity);
                bundle.putInt("TYPE", 4);
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
        plvList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                // Tapping the first process entry opens the process diagram for this task.
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_urge:
                // F0022 is the flow code passed to every workflow call in this activity.
                UrgeActivity.launchForResult(this, taskId, "F0022");
                break;
            case R.id.btn_back:
                Bundle bundle = new Bundle();
                bundle.putString(AddApprovalerActivity.PROCID, "" + procId);
                // Request code 170 is not among those that close this page in onActivityResult, so
                // the page stays open after adding an approver.
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;
            case R.id.btn_refuse:
                bundle = new Bundle();
                bundle.putString(BackFormActivity.TASKID, "" + taskId);
                bundle.putString(BackFormActivity.PROCID, "" + procId);
                bundle.putString(BackFormActivity.FLOWCODE, "F0022");
                // Request code 171 closes this page when BackFormActivity returns RESULT_OK.
                startActivityForResult(BackFormActivity.class, bundle, 171);
                break;
            case R.id.btn_agree:
                // The form data is serialized at the moment of the tap, so it carries the current
                // leader scores, total and comment.
                AgreeFormActivity.launchForResult(this, "F0022", taskId, procId, getDateFormLocal().toJson(), flowGuid);
                break;
            case R.id.btn_withdraw:
                // Rapid repeat taps are dropped so only one recall request goes out.
                if (ClickUtil.isFastClick())
                    return;
                // The mode argument is 1 for type 1 and 2 for any other type, the same mapping
                // canrecall uses.
                NetAPI.recall("F0022", taskId, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // A non-blank response is taken as the new proc id and opens
                        // PerformanceActivity with page type 44; on type 4 or a blank response the
                        // page just closes.
                        if (!StringUtil.getInstance().isNullStr(response) && type != 4) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", taskId);
                            bundle.putInt("PROCID", Integer.parseInt(response));
                            bundle.putInt("PAGETYPE", 44);
                            startActivity(PerformanceActivity.class, bundle);
                        }
                        finish();
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
                break;
            default:
                break;
        }
    }

    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                if (!StringUtil.getInstance().isNullStr(response)) {
                    ProcListEntity procListEntity = new Gson().fromJson(response, ProcListEntity.class);
                    plvList.setData(procListEntity.getTaskProcListEntity());
                    int status = procListEntity.getStatusCode();
                    fuirvData.setStatus(status);
                    // Urge is offered only on type 1 pages, when the app-wide urge flag is 1 and
                    // the status is neither 4 nor 6.
                    if (type == 1 && status != 4 && status != 6 && Application.getApplication().getIsUrge() == 1) {
                        btnUrge.setVisibility(View.VISIBLE);
                    }
                }
                // This runs even when the response is blank, so the form data is still fetched; on
                // error the chain stops and no form data loads.
                if (type == 1)
                    canrecall();
                else
                    getFormData();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * The progress shown in start stays open because complite does nothing; getFormData's complite
     * closes it, or onErro closes it directly, and getFormData follows either way.
     */
    public void canrecall() {
        NetAPI.canRecall("F0022", taskId, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void complite() {

            }

            @Override
            public void onSuccess(String response) {
                // The answer is compared with the literal text true; anything else leaves withdraw
                // hidden.
                if (response.equals("true"))
                    btnWithdraw.setVisibility(View.VISIBLE);
                getFormData();
            }

            @Override
            public void onErro(String msg, Exception e) {
                dissmisProgress();
                TostUtil.show(msg);
                getFormData();
            }
        }, TAG);
    }

    /**
     * 获取绩效考核表单数据
     */
    public void getFormData() {
        NetAPI.getPerformanceFormData("" + taskId, "" + procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onSuccess(String response) {
                FormCreateEntity formCreateEntity = new Gson().fromJson(response, FormCreateEntity.class);
                // Mode and time must be stored before initViewShow, which reads both to pick the
                // fields.
                performanceTime = formCreateEntity.getPerformanceTime();
                performanceMode = formCreateEntity.getPerformanceMode();
                initViewShow(formCreateEntity.getFormFields().getMainFld());
                flowGuid = formCreateEntity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                if (formCreateEntity.isCanEndorse()) {
                    btnBack.setVisibility(View.VISIBLE);
                }
                // The main fields also feed the user info block, whose approver name is later
                // passed to the task menu.
                fuirvData.setViewData(formCreateEntity.getFormFields().getMainFld());
                fuirvData.setUserReservedData(formCreateEntity.getCustoms());
                fuirvData.setFormNumber(formCreateEntity.getSerialNo());
                // 审批时上级评分（type 2），其他只读显示
                adapter = new PerFormanceDetailsAdapter(R.layout.item_performance_details, type == 2 ? 2 : 4,
                        performanceMode, formCreateEntity.getPerformanceDetails(),
                        new PerFormanceDetailsAdapter.DetailsScoresChangeListener() {
                            @Override
                            public void change() {
                                sumTotalScores();
                            }
                        });
                // Each score change in the adapter calls sumTotalScores, so the leader total stays
                // in step with the item scores.
                rvPerformance.setAdapter(adapter);
                // The task menu uses the approver name just set on fuirvData; a non-printable form
                // then has menu entry 2 hidden.
                setTaskMenuView(PerformanceInfoActivity.this, type, taskId, procId, fuirvData.getApproveName());
                if (!formCreateEntity.isPrint())
                    setMenuGone(2);
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }
        }, TAG);
    }

    /**
     * Walks the main fields once and routes each name to its view, ignoring unknown names; the
     * score totals are written even when their rows stay hidden, so getDateFormLocal can still
     * read the leader total.
     */
    public void initViewShow(List<ViewInfoEntity> viewInfoEntities) {
        if (viewInfoEntities == null || viewInfoEntities.size() == 0) {
            return;
        }
        for (ViewInfoEntity viewInfoEntity : viewInfoEntities) {
            switch (viewInfoEntity.getFieldName()) {
                case "SelfTotalScore":
                    // 模式1 只有上级评分
                    if (performanceMode != 1 && viewInfoEntity.getIsShow() == 1) {
                        llSelfScore.setVisibility(View.VISIBLE);
                        tvSelfscoreHint.setText(viewInfoEntity.getDescription());
                    }
                    tvSelfscore.setText(viewInfoEntity.getFieldValue());
                    break;
                case "LeaderTotalScore":
                    if (performanceMode != 0 && viewInfoEntity.getIsShow() == 1) {
                        llLeaderScore.setVisibility(View.VISIBLE);
                        tvLeaderscoreHint.setText(viewInfoEntity.getDescription());
                    }
                    tvLeaderscore.setText(viewInfoEntity.getFieldValue());
                    break;
                case "PerformanceMth":
                    // Only the period field matching performanceTime is shown, and only when it
                    // has a value; all three share ttvPerformanceDate, so at most one of them
                    // writes it.
                    if (performanceTime == 2 && !StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        setViewShow(viewInfoEntity, ttvPerformanceDate);
                        ttvPerformanceDate.setTitle(viewInfoEntity.getDescription());
                        ttvPerformanceDate.setText(viewInfoEntity.getFieldValue() + getString(R.string.report_month));
                    }
                    break;
                case "PerformanceYear":
                    if (performanceTime == 0 && !StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        setViewShow(viewInfoEntity, ttvPerformanceDate);
                        ttvPerformanceDate.setTitle(viewInfoEntity.getDescription());
                        ttvPerformanceDate.setText(viewInfoEntity.getFieldValue() + getString(R.string.report_year));
                    }
                    break;
                case "PerformanceQuarter":
                    if (performanceTime == 1 && !StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        setViewShow(viewInfoEntity, ttvPerformanceDate);
                        ttvPerformanceDate.setTitle(viewInfoEntity.getDescription());
                        String[] quarters = {getString(R.string.diyijidu), getString(R.string.dierjidu),
                                getString(R.string.disanjidu), getString(R.string.disijidu)};
                        // Values 1 to 4 map to the four quarter strings, e.g. 3 shows the third;
                        // any other value leaves the date text unset while the title is still
                        // shown.
                        int quarter = StringUtil.getInt(viewInfoEntity.getFieldValue());
                        if (quarter >= 1 && quarter <= 4) {
                            ttvPerformanceDate.setText(quarters[quarter - 1]);
                        }
                    }
                    break;
                case "SelfComment":
                    if (performanceMode != 1) {
                        setViewShow(viewInfoEntity, ttvSelfComment);
                        setViewHintAndTitle(viewInfoEntity, ttvSelfComment);
                    }
                    break;
                case "LeaderComment":
                    if (performanceMode != 0) {
                        // 审批时上级可填写评语
                        if (type == 2) {
                            setViewShow(viewInfoEntity, vetLeaderComment);
                            vetLeaderComment.setTitle(viewInfoEntity.getDescription());
                            vetLeaderComment.setText(viewInfoEntity.getFieldValue());
                        } else {
                            setViewShow(viewInfoEntity, ttvLeaderComment);
                            setViewHintAndTitle(viewInfoEntity, ttvLeaderComment);
                        }
                    }
                    break;
                case "Remark":
                    setViewShow(viewInfoEntity, ttvRemark);
                    setViewHintAndTitle(viewInfoEntity, ttvRemark);
                    break;
                case "Attachments":
                    ppfvView.setData(viewInfoEntity);
                    break;
                case "Reserved1":
                    // Only Reserved1 makes the reserved header visible; Reserved2 to Reserved10
                    // only add entries and otherwise rely on the view's existing visibility.
                    fchvReseved.setVisibility(View.VISIBLE);
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                case "Reserved2":
                case "Reserved3":
                case "Reserved4":
                case "Reserved5":
                case "Reserved6":
                case "Reserved7":
                case "Reserved8":
                case "Reserved9":
                case "Reserved10":
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                case "ApprovalMode":
                    if (type == 2) {
                        // The approver picker follows isShow only while approving; on other types
                        // its visibility is left unchanged.
                        avApprover.setVisibility(viewInfoEntity.getIsShow() == 1 ? View.VISIBLE : View.GONE);
                    }
                    break;
                case "CcUsersId":
                    // The cc user ids are kept in reserve1 of the same view that shows the cc
                    // names.
                    ttvCc.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(viewInfoEntity, ttvCc);
                    setViewHintAndTitle(viewInfoEntity, ttvCc);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置视图是否显示
     */
    private void setViewShow(ViewInfoEntity viewInfoEntity, View view) {
        // Any isShow value other than 0 or 1 leaves the current visibility unchanged.
        if (viewInfoEntity.getIsShow() == 0) {
            view.setVisibility(View.GONE);
        } else if (viewInfoEntity.getIsShow() == 1) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置标题和内容
     */
    private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, TitleTextView view) {
        // A blank description or value leaves the layout's title or text in place.
        if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
            view.setTitle(viewInfoEntity.getDescription());
        }
        if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
            view.setText(viewInfoEntity.getFieldValue());
        }
    }

    /**
     * 计算上级评分总分
     */
    public void sumTotalScores() {
        // Starts from "0" and adds weight times leader score for every item across all groups;
        // e.g. weights 0.4 and 0.6 with scores 80 and 90 give 32 + 54 = 86.
        String totalScore = "0";
        for (PerformanceDetailsEntity entity : adapter.getData()) {
            for (PerformanceDetailItemEntity item : entity.getPerformanceDetailItem()) {
                totalScore = BigDecimalUtil.add(totalScore, BigDecimalUtil.multiply(item.getItemWeight(), String.valueOf(item.getLeaderScore())));
            }
        }
        // Rounds up to two decimals, so 86.123 shows as 86.13 and 86 shows as 86.00.
        tvLeaderscore.setText(BigDecimalUtil.newBigdecimal(totalScore).setScale(2, RoundingMode.UP) + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results change nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case CHOOSE_APPROVER:
                OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                avApprover.setUsetId(operatorUserEntity.getRequestorUserId() + "");
                avApprover.setUserName(operatorUserEntity.getRequestor());
                avApprover.setApproveNameAndHead(operatorUserEntity.getRequestor(), operatorUserEntity.getPhotoGraph(), operatorUserEntity.getGender());
                break;
            case 18:
                // Appends the recognized text to what is already typed instead of replacing it.
                vetLeaderComment.setText(vetLeaderComment.getText() + data.getStringExtra("result"));
                break;
            // These request codes close the page after a successful workflow action.
            case 171:
            case 172:
            case 174:
            case 175:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 审批提交的数据：审批人、上级评分和评语
     */
    public FormDataEntity getDateFormLocal() {
        // Builds one main-table record and one detail record set; the main names and values are
        // parallel lists, so each pair of adds must stay together.
        FormDataEntity entity = new FormDataEntity();
        FormMainDateEntity mainDateEntity = new FormMainDateEntity();
        mainDateEntity.setTableName("Sa_PerformanceApp");
        List<String> fieldNames = new ArrayList<>();
        List<String> fieldValues = new ArrayList<>();
        fieldNames.add("FirstHandlerUserId");
        fieldValues.add(avApprover.getUsetId());
        fieldNames.add("FirstHandlerUserName");
        fieldValues.add(avApprover.getUserName());
        fieldNames.add("LeaderTotalScore");
        // A blank leader total is sent as 0.
        fieldValues.add(StringUtil.isBlank(tvLeaderscore.getText().toString()) ? "0" : tvLeaderscore.getText().toString());
        fieldNames.add("LeaderComment");
        fieldValues.add(vetLeaderComment.getText());
        mainDateEntity.setFieldNames(fieldNames);
        mainDateEntity.setFieldValues(fieldValues);
        entity.addFormMainEntity(mainDateEntity);

        FormDetailDataEntity detailDataEntity = new FormDetailDataEntity();
        detailDataEntity.setTableName("Sa_PerformanceDetail");
        // The detail data is column-wise: values holds one list per name in names order, item ids
        // then leader scores, with one entry per item across all groups.
        List<String> names = new ArrayList<>();
        names.add("itemId");
        names.add("leaderScore");
        List<Object> itemIds = new ArrayList<>();
        List<Object> leaderScores = new ArrayList<>();
        // Before getFormData has built the adapter, both columns stay empty.
        if (adapter != null) {
            for (PerformanceDetailsEntity details : adapter.getData()) {
                for (PerformanceDetailItemEntity item : details.getPerformanceDetailItem()) {
                    itemIds.add(item.getItemId());
                    leaderScores.add(item.getLeaderScore());
                }
            }
        }
        List<List<Object>> values = new ArrayList<>();
        values.add(itemIds);
        values.add(leaderScores);
        detailDataEntity.setFieldNames(names);
        detailDataEntity.setFieldBigValues(values);
        entity.addFormDetileEntity(detailDataEntity);
        return entity;
    }
}

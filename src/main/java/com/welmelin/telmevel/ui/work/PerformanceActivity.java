/*
 * Shows the performance appraisal form, lets the user fill it in, and sends it to the workflow
 * server as a save, submit, approve or direct hand-off. onCreate reads the task, step, type and
 * page-type extras. getFormData then loads the form and passes its field list to initViewShow,
 * which shows, labels and pre-fills each widget and registers required ones in viewList. The
 * detail rows feed sumTotalScores through the adapter's change listener. On a button press,
 * checkText validates viewList, the attachments are uploaded, and getDataFormLocal builds the
 * main-table and detail-table payload for the chosen server call. Picker screens report back
 * through onActivityResult, keyed by request code.
 */
package com.welmelin.telmevel.ui.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormDetailDataEntity;
import com.welmelin.telmevel.entity.FormEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PerformanceDetailItemEntity;
import com.welmelin.telmevel.entity.PerformanceDetailsEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.ui.work.adapter.PerFormanceDetailsAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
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

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PerformanceActivity extends BaseActivity {

    /**
     * Request code for the approver picker opened from the approver head; onActivityResult uses it
     * to write the chosen user back into avApprover.
     */
    public static final int CHOOSE_APPROVER = 1;
    private FormEntity formEntity;
    @BindView(R.id.rv_reserved)
    ResevedMainView rvReserved;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.fuiv_data)
    FormUserInfoView fuivData;
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.llScore)
    LinearLayout llScore;
    @BindView(R.id.tvSelfscoreHint)
    TextView tvSelfscoreHint;
    @BindView(R.id.tvSelfscore)
    TextView tvSelfscore;
    @BindView(R.id.llSelfScore)
    LinearLayout llSelfScore;
    @BindView(R.id.rvPerformance)
    RecyclerView rvPerformance;
    @BindView(R.id.vetSelfComment)
    VoiceEditText vetSelfComment;
    @BindView(R.id.tvLeaderscoreHint)
    TextView tvLeaderscoreHint;
    @BindView(R.id.tvLeaderscore)
    TextView tvLeaderscore;
    @BindView(R.id.llLeaderScore)
    LinearLayout llLeaderScore;
    @BindView(R.id.vetLeaderComment)
    VoiceEditText vetLeaderComment;
    @BindView(R.id.ttv_performance_date)
    TitleTextView ttvPerformanceDate;
    @BindView(R.id.vetRemark)
    VoiceEditText vetRemark;
    @BindView(R.id.ttvOperatorDept)
    TitleTextView ttvOperatorDept;
    @BindView(R.id.ttvOperatorUser)
    TitleTextView ttvOperatorUser;
    @BindView(R.id.avApprover)
    ApproverView avApprover;
    @BindView(R.id.btn_direct)
    Button btnDirect;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    @BindView(R.id.plvList)
    ProcListView plvList;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    /**
     * 操作表单常用信息
     */
    private String companyId;
    /**
     * Starts as the FLOWGUID extra, is replaced by the server's value once the form loads, and is
     * then sent with save, submit and direct calls.
     */
    private String flowGuid;
    private String typeName;
    /**
     * performanceMode picks whose scores count: 1 uses leader scores and shows the leader row,
     * while 0 and 2 use self scores and show the self row. performanceTime picks the period: 0 is
     * year, 1 is quarter, 2 is month. Both stay 0 until getFormData succeeds.
     */
    private int performanceMode, performanceTime;
    private int typeId;
    /**
     * Built only inside getFormData's success callback, so sumTotalScores and
     * getPerformanceDetailsData must not run before the form has loaded.
     */
    private PerFormanceDetailsAdapter adapter;
    private TitleTextView snapView;
    /**
     * 保存所有控件 方便检查是否为空
     */
    private List<View> viewList;
    /**
     * Widgets that checkText must find non-empty. setViewHintAndTitle adds them when a field is
     * required, initViewShow adds avApprover when approval is shown, and checkText adds the
     * applicant and reserved-field widgets.
     */
    private List<PerformanceDetailsEntity> detailsEntities;

    /**
     * taskId and procId arrive as extras (0 when absent) and go to every server call that
     * identifies the workflow task and step.
     */
    private int taskId;
    private int procId;
    /**
     * Chooses the screen's behaviour. The default 11 keeps the extras' type id and name. 33 hides
     * save, loads the process list, may show the direct button and routes commit through
     * BackReasonActivity. 44 hides save and approves directly.
     */
    private int pageType;

    /**
     * The extras are copied into fields before the base class's onCreate runs, so anything it
     * triggers already sees pageType and the ids. With no extras bundle, every field keeps its
     * Java default and pageType stays 0, not 11.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID");
            procId = bundle.getInt("PROCID");
            pageType = bundle.getInt("PAGETYPE", 11);
            typeId = bundle.getInt("TYPEID");
            typeName = bundle.getString("TYPENAME");
            flowGuid = bundle.getString("FLOWGUID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    /**
     * Inflates the layout and then adjusts it by pageType. Only 33 also fetches the process
     * history shown in plvList.
     */
    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_performance);
        if (pageType == 33) {
            btnSave.setVisibility(View.GONE);
            getProcList();
        }
        if (pageType == 44) {
            btnSave.setVisibility(View.GONE);
        }
    }

    /**
     * The lists are created before getFormData is called, because its callback fills viewList and
     * reads the widgets. The layout manager is set here and the adapter is attached later, when
     * the data arrives.
     */
    @Override
    public void initData() {
        viewList = new ArrayList<>();
        formEntity = new FormEntity();
        detailsEntities = new ArrayList<>();
        rvPerformance.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getFormData();
    }

    /**
     * Wires the voice buttons and the approver head to picker screens, plus the process list's
     * first row. Each request code used here is matched in onActivityResult.
     */
    @Override
    public void initListener() {
        // Request codes 16, 17 and 18 map to remark, self comment and leader comment.
        // onActivityResult appends the recognised text to whichever field matches the code.
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
        vetSelfComment.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });
        vetLeaderComment.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 18);
            }
        });
        // Passes the current approver to the picker so it can show the existing choice. The id is
        // parsed only when non-empty, because Integer.parseInt would throw on an empty id.
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity entity = new OperatorUserEntity();
                entity.setRequestor(avApprover.getUserName());
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
                    entity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
        // Tapping the first entry of the process list opens the process diagram for this task id.
        plvList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });

    }

    /**
     * ButterKnife routes these five views here. Commit and direct validate before uploading, while
     * save uploads without validation, so drafts may be incomplete.
     */
    @OnClick({R.id.btn_commit, R.id.btn_save, R.id.btn_direct, R.id.ttv_performance_date, R.id.ttv_cc})
    public void onViewClicked(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            // The carbon-copy picker is opened with no preselected users and request code 15. The
            // result writes names into the text and ids into reserve1.
            case R.id.ttv_cc:
                bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 10);
                ArrayList<OperatorUserEntity> userEntes = null;
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", userEntes);
                startActivityForResult(OfficerChooseActivity.class, bundle, 15);
                break;
            case R.id.btn_direct:
                // isFastClick returns early on rapid repeat taps, so a double tap does not start
                // two uploads and two server calls.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (checkText(viewList)) {
                    // Attachments are uploaded first, and the form is built only inside the
                    // callback, so the payload carries the uploaded attachment string set by
                    // setAttachments.
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String uploadResult) {
                            ppfvView.setAttachments(uploadResult);
                            bpmDirect();
                        }
                    });
                }
                break;
            case R.id.ttv_performance_date:
                chooseYYYYMMDD(ttvPerformanceDate, performanceTime);
                break;
            case R.id.btn_commit:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String uploadResult) {
                            ppfvView.setAttachments(uploadResult);
                            // Both approval page types go through approveForm, which splits them
                            // again. Every other page type creates or resubmits through
                            // submitForm.
                            if (pageType == 33 || pageType == 44) {
                                approveForm();
                            } else {
                                submitForm();
                            }
                        }
                    });
                }
                break;
            case R.id.btn_save:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Save skips checkText, so a partly filled form can still be stored.
                ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                    @Override
                    public void uploadResult(String uploadResult) {
                        ppfvView.setAttachments(uploadResult);
                        saveForm();
                    }
                });
                break;
        }
    }

    /**
     * Results are handled only when the picker returned RESULT_OK with an Intent. A cancelled
     * picker leaves every field as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    // Updates the id, the name and the avatar shown, so checkText's approver check
                    // and the FirstHandler payload fields both see the new choice.
                    case CHOOSE_APPROVER:
                        OperatorUserEntity userEntite = data.getParcelableExtra("CHOOSE_OFFICER");
                        avApprover.setUsetId(userEntite.getRequestorUserId() + "");
                        avApprover.setUserName(userEntite.getRequestor());
                        avApprover.setApproveNameAndHead(userEntite.getRequestor(), userEntite.getPhotoGraph(), userEntite.getGender());
                        break;
                    // Writes the chosen name as text and the NAMEID extra into reserve1. A missing
                    // NAMEID becomes "0".
                    case 3:
                        snapView.setText(data.getStringExtra("NAME"));
                        snapView.setReserve1(data.getIntExtra("NAMEID", 0) + "");
                        break;
                    case 187:
                        // 自定义字段
                        String VIEW = data.getStringExtra("VIEW");
                        String NAME = data.getStringExtra("NAME");
                        rvReserved.setChooseText(VIEW, NAME);
                        break;
                    // A new applicant triggers setNewApplicant, which reloads the applicant's user
                    // data and the period fields from the server.
                    case 992:  // 申请人
                        OperatorUserEntity user = data.getParcelableExtra("CHOOSE_OFFICER");
                        setNewApplicant(String.valueOf(user.getRequestorUserId()));
                        break;
                    case 991:
                        // 搜索选择界面
                        AreaOfficeEntity areaOfficeEntity = data.getParcelableExtra("CHOOSE_ITEM");
                        fuivData.setLocationData(areaOfficeEntity);
                        break;
                    case 993:
                        // 搜索选择界面
                        AreaOfficeEntity iteme = (AreaOfficeEntity) data.getParcelableExtra("CHOOSE_ITEM");
                        fuivData.setData(iteme);
                        break;
                    case 997:  // 选择归属的数据
                        if (data != null) {
                            BusDeptEntity bus = (BusDeptEntity) data.getParcelableExtra("CHOOSEITEM");
                            fuivData.setData(bus);
                        }
                        break;
                    case 998:  // 选择归属的数据
                        if (data != null) {
                            BranchOfficeEntity branchOfficeEntity = (BranchOfficeEntity) data.getParcelableExtra("CHOOSEITEM");
                            fuivData.setData(branchOfficeEntity);
                        }
                        break;
                    case 996:  // 团队名称
                        GroupEntity groupEntity = (GroupEntity) data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(groupEntity);
                        break;
                    // Photo paths chosen in the picker are handed to the attachment view. They are
                    // uploaded later, when a button is pressed.
                    case 994:  // 图片上传
                        ArrayList<String> photopaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        ppfvView.setPics(photopaths);
                        break;
                    // Appends rather than replaces, so several dictations build up one text. For
                    // example, "Met targets" followed by ", late once" gives "Met targets, late
                    // once".
                    case 16:
                        if (data != null) {
                            String plantext = data.getStringExtra("result");
                            vetRemark.setText(vetRemark.getText() + plantext);
                        }
                        break;
                    case 17:
                        if (data != null) {
                            String plantext = data.getStringExtra("result");
                            vetSelfComment.setText(vetSelfComment.getText() + plantext);
                        }
                        break;
                    case 18:
                        if (data != null) {
                            String plantext = data.getStringExtra("result");
                            vetLeaderComment.setText(vetLeaderComment.getText() + plantext);
                        }
                        break;
                    // IdNameUtil turns the picked user list into a display string for the text and
                    // an id string for reserve1. getFormMainDate sends these as CcUsersName and
                    // CcUsersId.
                    case 15:
                        ArrayList<OperatorUserEntity> userEntites =
                                data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                        ttvCc.setText(IdNameUtil.getUserName(userEntites));
                        ttvCc.setReserve1(IdNameUtil.getUserId(userEntites));
                        break;
                }
            }
        }
    }

    /**
     * EventBus delivers FinishEvent on the main thread, and this screen then closes whatever state
     * the form is in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        finish();
    }

    /**
     * 获取绩效考核表单数据
     */
    public void getFormData() {

        // Loads the form definition and current values for this task, step, type and flow. The
        // callback is the only place that fills the widgets and creates the adapter.
        NetAPI.getPerformanceData(taskId + "", procId + "", typeId, flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                FormCreateEntity createEntity = gson.fromJson(result, FormCreateEntity.class);
                // The period and scoring mode must be stored before initViewShow, because its
                // switch reads both to decide which rows and period field to show.
                performanceTime = createEntity.getPerformanceTime();
                performanceMode = createEntity.getPerformanceMode();
                // In leader-scoring mode the applicant view gets its applicant listener switched
                // on through setmApplicantListener(true).
                if (performanceMode == 1 ) {
                    fuivData.setmApplicantListener(true);
                }
                // initViewShow runs before fuivData.setViewData on the same field list, so this
                // class's widgets are configured first.
                initViewShow(createEntity.getFormFields().getMainFld());
                fuivData.setViewData(createEntity.getFormFields().getMainFld());
                fuivData.setUserReservedData(createEntity.getCustoms());
                flowGuid = createEntity.getFlowGuid();
                // The title comes from the flow id returned by the server, not from the extra,
                // because flowGuid was just overwritten.
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                // The change listener recalculates the total whenever a detail score changes, so
                // the total row always tracks the rows shown.
                adapter = new PerFormanceDetailsAdapter(R.layout.item_performance_details, 1, createEntity.getPerformanceMode(), createEntity.getPerformanceDetails(), new PerFormanceDetailsAdapter.DetailsScoresChangeListener() {
                    @Override
                    public void change() {
                        PerformanceActivity.this.sumTotalScores();
                    }
                });
                rvPerformance.setAdapter(adapter);
                // Called once after attaching the adapter so the loaded scores produce a total at
                // once, before any edit.
                sumTotalScores();
                // DirectType 0 always hides the direct button. Any other value shows it only on
                // page type 33 and otherwise leaves the layout's default visibility.
                if (createEntity.getDirectType() == 0) {
                    btnDirect.setVisibility(View.GONE);
                }else if(pageType== 33){
                    // 只有审批时才显示
                    btnDirect.setVisibility(View.VISIBLE);
                }
            }

            // A form that cannot load cannot be filled, so the error is shown and the screen
            // closes.
            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(erro);
                finish();
            }

            @Override
            public void complite() {

            }
        }, TAG);

    }

    /**
     * 根据后台配置显示View内容
     *
     * @param mainFld
     */
    public void initViewShow(List<ViewInfoEntity> mainFld) {
        // An empty or null field list leaves every widget in its layout default and adds nothing
        // to viewList.
        if (mainFld == null || mainFld.size() == 0) {
            return;
        }
        for (ViewInfoEntity tempViewInfo : mainFld) {
            // Each server field name configures at most one widget. Names not listed here are
            // ignored by this method.
            switch (tempViewInfo.getFieldName()) {
                case "TypeId":
                    // With page type 11 the type id and name from the launching Intent win. Other
                    // page types take them from the stored form, parsed through getIntString.
                    if (pageType != 11) {
                        typeId = Integer.parseInt(StringUtil.getIntString(tempViewInfo.getFieldValue()));
                    }
                    break;
                case "TypeName":
                    if (pageType != 11) {
                        typeName = tempViewInfo.getFieldValue();
                    }
                    break;
                case "SelfTotalScore": {
                    // 模式是1 隐藏自评分
                    if ((performanceMode == 0 || performanceMode == 2) && tempViewInfo.getIsShow() == 1) {
                        llSelfScore.setVisibility(View.VISIBLE);
                        tvSelfscoreHint.setText(tempViewInfo.getDescription());
                    }
                    // The score text is set even when the row stays hidden, because
                    // getFormMainDate later reads both score texts for the payload.
                    tvSelfscore.setText(tempViewInfo.getFieldValue());
                    break;
                }
                case "LeaderTotalScore": {
                    if (performanceMode == 1 && tempViewInfo.getIsShow() == 1) {
                        llLeaderScore.setVisibility(View.VISIBLE);
                        tvLeaderscoreHint.setText(tempViewInfo.getDescription());
                    }
                    tvLeaderscore.setText(tempViewInfo.getFieldValue());
                    break;
                }
                // Only the field that matches performanceTime configures the shared date view:
                // month for 2, year for 0, quarter for 1. Its value goes to reserve1, which
                // getFormMainDate reads back.
                case "PerformanceMth":
                    if (performanceTime == 2) {
                        setViewShow(tempViewInfo, ttvPerformanceDate);
                        setViewHintAndTitle(tempViewInfo, ttvPerformanceDate);
                        ttvPerformanceDate.setReserve1(tempViewInfo.getFieldValue());
                        if (!StringUtil.isBlank(tempViewInfo.getFieldValue())) {
                            ttvPerformanceDate.setText(tempViewInfo.getFieldValue() + getString(R.string.report_month));
                        }
                    }
                    break;
                case "PerformanceYear":
                    if (performanceTime == 0) {
                        setViewShow(tempViewInfo, ttvPerformanceDate);
                        setViewHintAndTitle(tempViewInfo, ttvPerformanceDate);
                        if (!StringUtil.isBlank(tempViewInfo.getFieldValue())) {
                            ttvPerformanceDate.setText(tempViewInfo.getFieldValue() + getString(R.string.report_year));
                        }
                    }
                    // The year is stored in num for every period type, since month and quarter
                    // forms also send PerformanceYear. A blank value is passed through
                    // StringUtil.getIntString before Integer.parseInt.
                    ttvPerformanceDate.setNum(Integer.parseInt(StringUtil.getIntString(tempViewInfo.getFieldValue())));
                    break;
                case "PerformanceQuarter":
                    if (performanceTime == 1) {
                        setViewShow(tempViewInfo, ttvPerformanceDate);
                        setViewHintAndTitle(tempViewInfo, ttvPerformanceDate);
                        ttvPerformanceDate.setReserve1(tempViewInfo.getFieldValue());
                        if (!StringUtil.isBlank(tempViewInfo.getFieldValue())) {
                            // Quarter values "1" to "4" become the matching string resources. Any
                            // other value keeps the reserve1 value but leaves the text unchanged.
                            switch (tempViewInfo.getFieldValue()) {
                                case "1":
                                    ttvPerformanceDate.setText(getString(R.string.diyijidu));
                                    break;
                                case "2":
                                    ttvPerformanceDate.setText(getString(R.string.dierjidu));
                                    break;
                                case "3":
                                    ttvPerformanceDate.setText(getString(R.string.disanjidu));
                                    break;
                                case "4":
                                    ttvPerformanceDate.setText(getString(R.string.disijidu));
                                    break;
                            }
                        }
                    }
                    break;
                // Self comment is configured only in modes 0 and 2, and leader comment only in
                // mode 1. The other box keeps its layout visibility and is never registered as
                // required.
                case "SelfComment": {
                    if (performanceMode == 0 || performanceMode == 2) {
                        setViewShow(tempViewInfo, vetSelfComment);
                        setViewHintAndTitle(tempViewInfo, vetSelfComment);
                    }
                    break;
                }
                case "LeaderComment": {
                    if (performanceMode == 1) {
                        setViewShow(tempViewInfo, vetLeaderComment);
                        setViewHintAndTitle(tempViewInfo, vetLeaderComment);
                    }
                    break;
                }
                case "Remark":
                    setViewShow(tempViewInfo, vetRemark);
                    setViewHintAndTitle(tempViewInfo, vetRemark);
                    break;
                // The attachment view gets its title and existing files here, and
                // setViewHintAndTitle adds it to viewList when it is required. checkText then
                // requires at least one file.
                case "Attachments":
                    //附件
                    setViewShow(tempViewInfo, ppfvView);
                    setViewHintAndTitle(tempViewInfo, ppfvView);
                    ppfvView.setTitle(tempViewInfo.getDescription());
                    ppfvView.setData(tempViewInfo.getFieldValue());
                    break;
                // Only Reserved1 makes the reserved-field container visible in this method. The
                // other nine only pass their configuration to it.
                case "Reserved1":
                    //自定义字段
                    rvReserved.setVisibility(View.VISIBLE);
                    rvReserved.setReserved(tempViewInfo);
                    break;
                case "Reserved2":
                    //自定义字段
                    rvReserved.setReserved(tempViewInfo);
                    break;
                case "Reserved3":
                    //自定义字段
                    rvReserved.setReserved(tempViewInfo);
                    break;
                case "Reserved4":
                    //自定义字段
                    rvReserved.setReserved(tempViewInfo);
                    break;
                case "Reserved5":
                    //自定义字段
                    rvReserved.setReserved(tempViewInfo);
                    break;
                case "Reserved6":
                    //自定义字段
                    rvReserved.setReserved(tempViewInfo);
                    break;
                case "Reserved7":
                    //自定义字段
                    rvReserved.setReserved(tempViewInfo);
                    break;
                case "Reserved8":
                    //自定义字段
                    rvReserved.setReserved(tempViewInfo);
                    break;
                case "Reserved9":
                    //自定义字段
                    rvReserved.setReserved(tempViewInfo);
                    break;
                case "Reserved10":
                    //自定义字段
                    rvReserved.setReserved(tempViewInfo);
                    break;
                // Kept only to be sent back unchanged as the CompanyId payload field.
                case "CompanyId":
                    companyId = tempViewInfo.getFieldValue();
                    break;
                // The FirstHandler fields pre-fill the approver. The id and name are set
                // separately, and only when non-empty, so a blank server value keeps what the
                // widget already had.
                case "FirstHandlerUserId":
                    if (!StringUtil.getInstance().isNullStr(tempViewInfo.getFieldValue())) {
                        avApprover.setUsetId(tempViewInfo.getFieldValue());
                    }
                    break;
                case "FirstHandlerUserName":
                    if (!StringUtil.isBlank(tempViewInfo.getFieldValue())) {
                        avApprover.setUserName(tempViewInfo.getFieldValue());
                        avApprover.setApproverName(tempViewInfo.getFieldValue());
                    }
                    break;
                case "FirstHandlerPhotoGraph":
                    avApprover.setApproverHead(tempViewInfo);
                    break;
                case "FirstHandlerGender":
                    avApprover.setGender(tempViewInfo);
                    break;
                // Whether the approver must be chosen follows isShow here, not isRequired. When it
                // is shown, avApprover joins viewList and checkText requires both its id and its
                // name.
                case "ApprovalMode":
                    //审批模式
                    setViewShow(tempViewInfo, avApprover);
                    if (tempViewInfo.getIsShow() == 1) {
                        viewList.add(avApprover);
                    }
                    break;
                // The stored cc ids go into reserve1, and the names are filled by
                // setViewHintAndTitle under CcUsersName. The two must be kept in step for the
                // payload.
                case "CcUsersId":
                    //抄送人id
                    ttvCc.setReserve1(tempViewInfo.getFieldValue());
                    break;
                case "CcUsersName":
                    //抄送人
                    setViewShow(tempViewInfo, ttvCc);
                    setViewHintAndTitle(tempViewInfo, ttvCc);
                    break;
            }
        }
    }

    /**
     * 设置指定View是否显示
     *
     * @param mVInfo
     * @param tv
     */
    private void setViewShow(ViewInfoEntity mVInfo, View tv) {
        // A null entity or view does nothing. isShow values other than 0 and 1 also leave the
        // current visibility unchanged.
        if (mVInfo == null || tv == null) {
            return;
        }
        switch (mVInfo.getIsShow()) {
            case 0:
                tv.setVisibility(View.GONE);
                break;
            case 1:
                tv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 控件设置 hint 和 title
     */
    private void setViewHintAndTitle(ViewInfoEntity mVInfo, View tv) {
        // Applies the same rule to each widget type: a non-blank description becomes the title, a
        // non-blank value becomes the text, and isRequired decides the hint and whether the widget
        // joins viewList. Unlike setViewShow, mVInfo must be non-null.
        if (tv instanceof TitleTextView) {
            if (!StringUtil.isBlank(mVInfo.getDescription())) {
                ((TitleTextView) tv).setTitle(mVInfo.getDescription());
            }
            if (!StringUtil.isBlank(mVInfo.getFieldValue())) {
                ((TitleTextView) tv).setText(mVInfo.getFieldValue());
            }
            // Optional fields use the plain tips as hint. Required fields join viewList and get a
            // required suffix, or the suffix alone when there are no tips. Other isRequired values
            // do neither.
            if (mVInfo.getIsRequired() == 0) {
                //非必填
                if (!StringUtil.isBlank(mVInfo.getTips())) {
                    ((TitleTextView) tv).setHint(mVInfo.getTips());
                }
            } else if (mVInfo.getIsRequired() == 1) {
                //必填
                viewList.add(tv);
                if (!StringUtil.isBlank(mVInfo.getTips())) {
                    ((TitleTextView) tv).setHint(mVInfo.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) tv).setHint(getString(R.string.approve_required_choose));
                }
            }
        } else if (tv instanceof TitleEditText) {
            if (!StringUtil.isBlank(mVInfo.getDescription())) {
                ((TitleEditText) tv).setTitle(mVInfo.getDescription());
            }
            if (!StringUtil.isBlank(mVInfo.getFieldValue())) {
                ((TitleEditText) tv).setText(mVInfo.getFieldValue());
            }
            if (mVInfo.getIsRequired() == 0) {
                //非必填
                if (!StringUtil.isBlank(mVInfo.getTips())) {
                    ((TitleEditText) tv).setContentHint(mVInfo.getTips());
                }
            } else if (mVInfo.getIsRequired() == 1) {
                //必填
                viewList.add(tv);
                if (!StringUtil.isBlank(mVInfo.getTips())) {
                    ((TitleEditText) tv).setContentHint(mVInfo.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) tv).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (tv instanceof DateAndTimeView) {
            if (!StringUtil.isBlank(mVInfo.getDescription())) {
                ((DateAndTimeView) tv).setTitle(mVInfo.getDescription());
            }
            if (!StringUtil.isBlank(mVInfo.getFieldValue())) {
                ((DateAndTimeView) tv).setDateAndTime(mVInfo.getFieldValue());
            }
            //暂时不设置 hint 必填用viewlist 判断空和setdate 方法
            if (mVInfo.getIsRequired() == 1) {
                // Date widgets get no hint. Being required only adds them to viewList, and
                // checkText has no branch for this type.
                viewList.add(tv);
            }
        } else if (tv instanceof VoiceEditText) {
            if (!StringUtil.isBlank(mVInfo.getDescription())) {
                ((VoiceEditText) tv).setTitle(mVInfo.getDescription());
            }
            if (!StringUtil.isBlank(mVInfo.getFieldValue())) {
                ((VoiceEditText) tv).setText(mVInfo.getFieldValue());
            }
            if (mVInfo.getIsRequired() == 0) {
                //非必填
                if (!StringUtil.isBlank(mVInfo.getTips())) {
                    ((VoiceEditText) tv).setHint(mVInfo.getTips());
                }
            } else if (mVInfo.getIsRequired() == 1) {
                //必填
                viewList.add(tv);
                if (!StringUtil.isBlank(mVInfo.getTips())) {
                    ((VoiceEditText) tv).setHint(mVInfo.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) tv).setHint(getString(R.string.approve_required));
                }
            }
        } else {
            // Widgets of any other type, such as the attachment view, only take part in
            // validation.
            if (mVInfo.getIsRequired() == 1) {
                //必填
                viewList.add(tv);
            }
        }
    }

    private void getProcList() {
        // The progress indicator opens in start and closes in complite. The list view is shown
        // only when the result is non-empty, and a failed call leaves it hidden without a message.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {
                    Gson gson = new Gson();
                    ProcListEntity data = gson.fromJson(result, ProcListEntity.class);
                    plvList.setData(data.getTaskProcListEntity());
                    plvList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * 保证提交数据不为空
     */
    public boolean checkText(List<View> list) {
        // The applicant section's widgets are put at the front, so its fields are checked before
        // this form's own fields.
        list.addAll(0, fuivData.getViewList());
        viewList.addAll(rvReserved.getIsRequired());
        // Checks run in list order and stop at the first empty widget, so the user is told about
        // one field at a time. The toast prefixes the widget's title with a choose or enter
        // message.
        for (View view : list) {
            if (view instanceof TitleTextView) {
                TitleTextView titleTextView = (TitleTextView) view;
                if (titleTextView.getText() == null || titleTextView.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + titleTextView.getTitle());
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
                if (StringUtil.isBlank(reservedChildView.getText())) {
                    TostUtil.show(reservedChildView.getToastHint());
                    return false;
                }
            } else if (view == avApprover) {
                if (StringUtil.getInstance().isNullStr(avApprover.getUsetId()) || StringUtil.isBlank(avApprover.getUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                VoiceEditText voiceEditText = (VoiceEditText) view;
                if (voiceEditText.getText() == null || voiceEditText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + voiceEditText.getTitle());
                    return false;
                }
            } else if (view instanceof PhotoPickerAndFileView) {
                // The attachment view counts as empty when getAllFileSize is 0. Any other widget
                // type falls through and passes.
                if (((PhotoPickerAndFileView) view).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            }
        }
        // Reached only when every listed widget had content.
        return true;
    }

    /**
     * The server payload is one main-table entity and one detail-table entity, built from the
     * widgets' current state at call time.
     */
    public FormDataEntity getDataFormLocal() {
        FormDataEntity dataEntity = new FormDataEntity();

        FormMainDateEntity mainDateEntity = getFormMainDate();
        dataEntity.addFormMainEntity(mainDateEntity);

        FormDetailDataEntity formDetailDataEntity = getPerformanceDetailsData();
        dataEntity.addFormDetileEntity(formDetailDataEntity);
        return dataEntity;
    }

    /**
     * The main table is sent as two parallel lists, so every names.add must be followed by exactly
     * one values.add. Otherwise each later field would be sent with the wrong value.
     */
    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity mainDateEntity = new FormMainDateEntity();
        mainDateEntity.setTableName("Sa_PerformanceApp");

        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();

        names.add("TypeId");
        values.add(typeId + "");
        names.add("TypeName");
        values.add(typeName);
        // PerformanceType carries performanceTime, the period mode 0, 1 or 2.
        names.add("PerformanceType");
        values.add(performanceTime + "");
        names.add("SelfTotalScore");
        // Blank score texts are sent as "0". Otherwise the text from sumTotalScores is sent as
        // shown, for example "87.00".
        values.add(StringUtil.isBlank(tvSelfscore.getText().toString()) ? "0" : tvSelfscore.getText().toString());
        names.add("LeaderTotalScore");
        values.add(StringUtil.isBlank(tvLeaderscore.getText().toString()) ? "0" : tvLeaderscore.getText().toString());
        names.add("PerformanceMth");
        // Only the active period sends its number from reserve1; the inactive ones send "0". For
        // example, a quarter form with Q3 chosen sends PerformanceMth "0" and PerformanceQuarter
        // "3".
        if (performanceTime == 2) {
            values.add(StringUtil.getIntString(ttvPerformanceDate.getReserve1()));
        } else {
            values.add("0");
        }
        names.add("PerformanceQuarter");
        if (performanceTime == 1) {
            values.add(StringUtil.getIntString(ttvPerformanceDate.getReserve1()));
        } else {
            values.add("0");
        }
        names.add("PerformanceYear");
        // The year always comes from num, whichever period is active, so it must be set by
        // initViewShow, the picker or setNewApplicant.
        values.add(StringUtil.getIntString(ttvPerformanceDate.getNum() + ""));
        names.add("SelfComment");
        values.add(vetSelfComment.getText());
        names.add("LeaderComment");
        values.add(vetLeaderComment.getText());
        names.add("Remark");
        values.add(vetRemark.getText());
        names.add("Attachments");
        values.add(ppfvView.getAttachments());
        names.add("CompanyId");
        values.add(companyId);
        //自定义字段
        names.add("Reserved1");
        // getValuesFromKey returns Object and is cast to String, so the reserved view must return
        // a String or null for each key.
        values.add((String) rvReserved.getValuesFromKey("Reserved1"));
        names.add("Reserved2");
        values.add((String) rvReserved.getValuesFromKey("Reserved2"));
        names.add("Reserved3");
        values.add((String) rvReserved.getValuesFromKey("Reserved3"));
        names.add("Reserved4");
        values.add((String) rvReserved.getValuesFromKey("Reserved4"));
        names.add("Reserved5");
        values.add((String) rvReserved.getValuesFromKey("Reserved5"));
        names.add("Reserved6");
        values.add((String) rvReserved.getValuesFromKey("Reserved6"));
        names.add("Reserved7");
        values.add((String) rvReserved.getValuesFromKey("Reserved7"));
        names.add("Reserved8");
        values.add((String) rvReserved.getValuesFromKey("Reserved8"));
        names.add("Reserved9");
        values.add((String) rvReserved.getValuesFromKey("Reserved9"));
        names.add("Reserved10");
        values.add((String) rvReserved.getValuesFromKey("Reserved10"));
        //审批人相关信息
        names.add("FirstHandlerUserId");
        values.add(avApprover.getUsetId());
        names.add("FirstHandlerUserName");
        values.add(avApprover.getUserName());
        names.add("CcUsersId");
        values.add(ttvCc.getReserve1());
        names.add("CcUsersName");
        values.add(ttvCc.getText());

        // The lists are attached before fuivData.getValuesByKey is called with 22, so the entity
        // already holds this class's fields when it is handed over.
        mainDateEntity.setFieldNames(names);
        mainDateEntity.setFieldValues(values);

        fuivData.getValuesByKey(mainDateEntity, 22);
        return mainDateEntity;
    }

    /**
     * The detail table is sent column by column. names holds nine column names, and values holds
     * nine lists, each with one entry per detail item.
     */
    public FormDetailDataEntity getPerformanceDetailsData() {
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        formDetailDataEntity.setTableName("Sa_PerformanceDetail");

        List<String> names = new ArrayList<>();
        names.add("weightId");
        names.add("weightName");
        names.add("weight");
        names.add("itemId");
        names.add("itemName");
        names.add("stdScore");
        names.add("selfScore");
        names.add("leaderScore");
        names.add("itemWeight");
        // value1 to value9 follow the order of names, from weightId to itemWeight. Changing one
        // order without the other would shift every column.
        List<List<Object>> values = new ArrayList<>();
        List<Object> value1 = new ArrayList<>();
        List<Object> value2 = new ArrayList<>();
        List<Object> value3 = new ArrayList<>();
        List<Object> value4 = new ArrayList<>();
        List<Object> value5 = new ArrayList<>();
        List<Object> value6 = new ArrayList<>();
        List<Object> value7 = new ArrayList<>();
        List<Object> value8 = new ArrayList<>();
        List<Object> value9 = new ArrayList<>();
        // Items are flattened across every group in display order. For example, groups with 3 and
        // 2 items give five entries in each column list, and index 4 in every list is the second
        // group's last item.
        if (adapter.getData() != null) {

            List<PerformanceDetailsEntity> detailsEntities = adapter.getData();
            for (PerformanceDetailsEntity entity :
                    detailsEntities) {
                List<PerformanceDetailItemEntity> detailItemEntities = entity.getPerformanceDetailItem();
                for (PerformanceDetailItemEntity detailItemEntity :
                        detailItemEntities) {
                    value1.add(detailItemEntity.getWeightId());
                    value2.add(detailItemEntity.getWeightName());
                    value3.add(detailItemEntity.getWeight());
                    value4.add(detailItemEntity.getItemId());
                    value5.add(detailItemEntity.getItemName());
                    value6.add(detailItemEntity.getStdScore());
                    value7.add(detailItemEntity.getSelfScore());
                    value8.add(detailItemEntity.getLeaderScore());
                    value9.add(detailItemEntity.getItemWeight());
                }
            }
        }

        // The nine column lists are always added, even when empty, so the server gets matching
        // names and columns with zero rows.
        values.add(value1);
        values.add(value2);
        values.add(value3);
        values.add(value4);
        values.add(value5);
        values.add(value6);
        values.add(value7);
        values.add(value8);
        values.add(value9);

        formDetailDataEntity.setFieldNames(names);
        formDetailDataEntity.setFieldBigValues(values);
        return formDetailDataEntity;
    }

    private void saveForm() {
        FormDataEntity dataEntity = getDataFormLocal();
        // The applicant's user id is parsed as an int, so fuivData must hold a numeric requestor
        // id. The payload is serialised with toJson at call time.
        NetAPI.bpmsave(Integer.parseInt(fuivData.getRequestorUserId()), flowGuid,
                "F0022", "", taskId, dataEntity.toJson()
                , "", new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(RequestMsgBean msg) {
                        // On success the form closes and the applicant's list screen opens with
                        // ISNOTSUBMIT set to true.
                        TostUtil.show(msg.getMsg());
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ISNOTSUBMIT", true);
                        startActivity(MyApplyActivity.class, bundle);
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

    private void submitForm() {
        FormDataEntity dataEntity = getDataFormLocal();
        NetAPI.bpmsubmit(Integer.parseInt(fuivData.getRequestorUserId()), flowGuid,
                "F0022", "", taskId, dataEntity.toJson()
                , "", new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(RequestMsgBean msg) {
                        TostUtil.show(msg.getMsg());
                        finish();
                        Bundle bundle = new Bundle();
                        // The task id returned by the server opens the read-only performance
                        // screen with TYPE 0. It must be numeric, or Integer.parseInt throws
                        // inside the callback.
                        bundle.putInt("TASKID", Integer.parseInt(msg.getTaskId()));
                        bundle.putInt("TYPE", 0);
                        startActivity(PerformanceInfoActivity.class, bundle);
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

    private void approveForm() {
        // Page type 44 approves at once with the fixed action label and the built payload. Page
        // type 33 instead passes the payload to BackReasonActivity, which handles the approval
        // itself.
        if (pageType == 44) {
            FormDataEntity dataEntity = getDataFormLocal();
            NetAPI.bpmapprove("提交", "", taskId, procId,
                    "F0022", dataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void onSuccess(RequestMsgBean msg) {
                            TostUtil.show(msg.getMsg());
                            finish();
                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", Integer.parseInt(msg.getTaskId()));
                            bundle.putInt("TYPE", 0);
                            startActivity(PerformanceInfoActivity.class, bundle);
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

        } else if (pageType == 33) {
            // No request runs here, so any open progress indicator is closed before the next
            // screen is launched.
            dissmisProgress();
            BackReasonActivity.launch(this, taskId, procId, "F0022", getDataFormLocal().toJson(), "",
                    "", "");
        }
    }

    /**
     * Hands off to the second BackReasonActivity entry point with the flow id and the serialised
     * payload. This screen sends nothing itself.
     */
    public void bpmDirect() {
        dissmisProgress();
        BackReasonActivity.launch2(this, "F0022", flowGuid, taskId, procId, getDataFormLocal().toJson(), "",
                "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clicks are handled through onViewClicked, so this required override does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Left empty because the title is set from the flow name once getFormData succeeds.
     */
    @Override
    protected void initTitle() {
    }

    /**
     * 计算总分数
     */
    public void sumTotalScores() {
        // The total is kept as a decimal string through BigDecimalUtil and starts at "0", so no
        // items give "0.00".
        String totalScore = "0";
        // Reads the adapter's live data, so it reflects scores as they were just edited. The
        // adapter must already exist.
        for (PerformanceDetailsEntity entity :
                adapter.getData()) {
            List<PerformanceDetailItemEntity> detailItemEntities = entity.getPerformanceDetailItem();
            for (PerformanceDetailItemEntity detailItemEntity :
                    detailItemEntities) {
                // Each item adds itemWeight times the score for the current mode: the leader score
                // in mode 1, otherwise the self score. For example, weights 0.3 and 0.7 with
                // scores 80 and 90 give 24 + 63 = 87.
                totalScore = BigDecimalUtil.add(totalScore, BigDecimalUtil.multiply(detailItemEntity.getItemWeight(),String.valueOf(performanceMode == 1 ?detailItemEntity.getLeaderScore():detailItemEntity.getSelfScore())));
            }
        }
        // Only the score row for the current mode is updated. setScale(2, RoundingMode.UP) rounds
        // away from zero, so 86.123 becomes "86.13" and 87 becomes "87.00".
        if (performanceMode == 1) {
            tvLeaderscore.setText(BigDecimalUtil.newBigdecimal(totalScore).setScale(2, RoundingMode.UP) + "");
        } else {
            tvSelfscore.setText(BigDecimalUtil.newBigdecimal(totalScore).setScale(2, RoundingMode.UP) + "");
        }

    }

    /**
     * Builds a picker whose first column is the years 2017 to 2025, nine entries. Month and
     * quarter modes add a second column, and the choice is written into the given date view.
     */
    public void chooseYYYYMMDD(final TitleTextView ttvDate, final int performanceTime) {
        final List<String> year = new ArrayList<String>();
        final List<List<String>> second = new ArrayList<>();

        List<String> subItems = new ArrayList<>();
        // Year mode gets no second column. Quarter mode gets four labels and month mode twelve
        // labels such as "1" plus the month suffix.
        if (performanceTime == 0) {
            subItems = null;
        } else if (performanceTime == 1) {
            subItems.add(getString(R.string.diyijidu));
            subItems.add(getString(R.string.dierjidu));
            subItems.add(getString(R.string.disanjidu));
            subItems.add(getString(R.string.disijidu));
        } else if (performanceTime == 2) {
            for (int i = 1; i <= 12; i++) {
                subItems.add(i + getString(R.string.report_month));
            }
        }
        // Each year points to the same sub-item list, since every year offers the same quarters or
        // months.
        for (int y = 2017; y <= 2025; y++) {
            year.add(y + "");
            if (subItems != null) {
                second.add(subItems);
            }

        }
        final List<List<String>> finalSecond;
        // In year mode second stays empty and finalSecond becomes null, so setPicker shows one
        // column.
        if (second.size() != 0) {
            finalSecond = second;
        } else {
            finalSecond = null;
        }

        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (performanceTime == 0) {
                    // In year mode reserve1 becomes the year's index plus one (2019 gives "3"),
                    // and num gets the year itself. getFormMainDate sends only num for the year.
                    ttvDate.setText(year.get(options1) + getString(R.string.report_year));
                    ttvDate.setReserve1((options1 + 1) + "");
                    ttvDate.setNum(Integer.parseInt(year.get(options1).replace(getString(R.string.report_year), "")));
                } else {
                    // In quarter or month mode the text is the chosen label and reserve1 is its
                    // position plus one. For example, the third quarter gives option2 2 and
                    // reserve1 "3", and the chosen year goes into num.
                    ttvDate.setText(finalSecond.get(options1).get(option2));
                    ttvDate.setReserve1((option2 + 1) + "");
                    ttvDate.setNum(Integer.parseInt(year.get(options1).replace(getString(R.string.report_year), "")));
                }

            }
        }).setTitleText(ttvDate.getTitle()).build();

        // The third column is always null, so at most two columns are shown.
        pickerView.setPicker(year, finalSecond, null);
        pickerView.show();
    }

    /**
     * 改变申请人时 刷新对应的指标
     */
    public void setNewApplicant(String id) {
        // Asks the server for the new applicant's user data and period values for this form, then
        // updates only those parts of the screen.
        NetAPI.getPerformanceUserInfo(id, "F0022", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                FormCreateEntity createEntity = gson.fromJson(result, FormCreateEntity.class);
                // The applicant's user data is applied before the field check, so it is updated
                // even when the reply has no field list.
                fuivData.setUserData(createEntity.getOperatorUser());
                if (createEntity.getFormFields() == null || createEntity.getFormFields().getMainFld() == null) {
                    return;
                }
                // Mirrors initViewShow's period handling but touches only the date view's text,
                // reserve1 and num. Visibility, hints and viewList are left as the first load set
                // them.
                for (ViewInfoEntity tempViewInfo : createEntity.getFormFields().getMainFld()) {
                    switch (tempViewInfo.getFieldName()) {
                        case "PerformanceMth":
                            if (performanceTime == 2) {
                                ttvPerformanceDate.setReserve1(tempViewInfo.getFieldValue());
                                if (!StringUtil.isBlank(tempViewInfo.getFieldValue())) {
                                    ttvPerformanceDate.setText(tempViewInfo.getFieldValue() + getString(R.string.report_month));
                                }
                            }
                            break;
                        case "PerformanceYear":
                            if (performanceTime == 0) {
                                if (!StringUtil.isBlank(tempViewInfo.getFieldValue())) {
                                    ttvPerformanceDate.setText(tempViewInfo.getFieldValue() + getString(R.string.report_year));
                                }
                            }
                            // The year goes into num for every period type, as in initViewShow, so
                            // the payload's PerformanceYear follows the new applicant.
                            ttvPerformanceDate.setNum(Integer.parseInt(StringUtil.getIntString(tempViewInfo.getFieldValue())));
                            break;
                        case "PerformanceQuarter":
                            if (performanceTime == 1) {
                                ttvPerformanceDate.setReserve1(tempViewInfo.getFieldValue());
                                if (!StringUtil.isBlank(tempViewInfo.getFieldValue())) {
                                    switch (tempViewInfo.getFieldValue()) {
                                        case "1":
                                            ttvPerformanceDate.setText(getString(R.string.diyijidu));
                                            break;
                                        case "2":
                                            ttvPerformanceDate.setText(getString(R.string.dierjidu));
                                            break;
                                        case "3":
                                            ttvPerformanceDate.setText(getString(R.string.disanjidu));
                                            break;
                                        case "4":
                                            ttvPerformanceDate.setText(getString(R.string.disijidu));
                                            break;
                                    }
                                }
                            }
                            break;
                    }
                }
            }

            // A failed lookup is ignored, and the form keeps the previous applicant's period
            // values.
            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

}

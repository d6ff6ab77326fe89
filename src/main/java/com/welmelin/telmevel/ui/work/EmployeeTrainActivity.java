/*
 * Runs the employee-training request form of an approval workflow: it loads the form definition,
 * shows and fills the fields, validates required input, and sends the form to be saved, submitted,
 * approved or approved directly. The intent extras set the task, process, page type and flow GUID.
 * initData then calls getFormData, whose response feeds initViewShow; that method sets each
 * widget's visibility, title, value and hint, and collects required widgets in viewList. Child
 * pickers return through onActivityResult, keyed by request code, and write into the widgets,
 * saveHelp and projsEntity. Every send path first uploads attachments, then checkText guards the
 * commit and direct paths, and getDateFormLocal builds the JSON payload from the current widget
 * state.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.DetailsItemView;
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 员工培训
 */

public class EmployeeTrainActivity extends BaseActivity {
    /**
     * Each bound widget below matches one server field name, both in initViewShow, which reads the
     * field descriptors, and in getFormMainDate, which writes the values back. Any new field must
     * be added in both places.
     */
    @BindView(R.id.tet_train_name)
    TitleEditText tetTrainName;
    @BindView(R.id.tet_train_institution)
    TitleEditText tetTrainInstitution;
    @BindView(R.id.tet_train_mode)
    TitleEditText tetTrainMode;
    @BindView(R.id.tet_train_location)
    TitleEditText tetTrainLocation;
    @BindView(R.id.ttv_start_date)
    TitleTextView ttvStartDate;
    @BindView(R.id.ttv_end_date)
    TitleTextView ttvEndDate;
    @BindView(R.id.tet_days)
    TitleEditText tetDays;
    @BindView(R.id.tet_train_fee)
    TitleEditText tetTrainFee;
    @BindView(R.id.vet_train_content)
    VoiceEditText vetTrainContent;
    @BindView(R.id.tet_assessment_method)
    TitleEditText tetAssessmentMethod;
    @BindView(R.id.tet_train_certificat)
    TitleEditText tetTrainCertificat;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.vet_remark)
    VoiceEditText vetRemark;
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.av_approver)
    ApproverView avApprover;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    /**
     * Approval-record list. It becomes visible only after getProcList returns a non-empty
     * response, and getProcList is called only when pageType is 33.
     */
    @BindView(R.id.plv_list)
    ProcListView plvList;
    /**
     * Applicant block. It also supplies required views to checkText, the requestor id for save and
     * submit, and extra key/value pairs that are appended in getFormMainDate.
     */
    @BindView(R.id.fuiv_data)
    FormUserInfoView fuivData;
    /**
     * Trainee detail rows. getFormData shows them only when the server flag is 1, and
     * getDateFormLocal sends their data only while the view is visible.
     */
    @BindView(R.id.dmv_details)
    DetailsMainView dmvDetails;
    /**
     * Container for the custom fields Reserved1 to Reserved10. initViewShow makes it visible only
     * when a Reserved1 descriptor arrives.
     */
    @BindView(R.id.rv_reserved)
    ResevedMainView rvReserved;
    /**
     * Cc picker. The display text holds the names and reserve1 holds the matching ids, and both
     * are sent as CcUsersName and CcUsersId.
     */
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    /**
     * Request code for the approver picker. The approver head's click handler sends it and
     * onActivityResult matches it.
     */
    public static final int CHOOSE_APPROVER = 1;
    /**
     * Hidden when the form reports directType 0. Otherwise getFormData shows it only when pageType
     * is 33.
     */
    @BindView(R.id.btn_direct)
    Button btnDirect;
    /**
     * taskId and procId come from the extras and go unchanged into every form, record, save,
     * submit and approve call.
     */
    private int taskId;
    private int procId;
    /**
     * Selects the mode of the page. 33 hides Save, loads the approval record and sends Commit
     * through BackReasonActivity. 44 hides Save and sends Commit to bpmapprove. Any other value
     * submits a new request. It stays 0 when the intent has no extras.
     */
    private int pageType;
    /**
     * Flow code sent with save, submit, approve, direct and applicant-info requests.
     */
    public static final String flowCode = "F0028";

    /**
     * Starts as the intent value and is replaced by the GUID in the getFormData response. That
     * value then sets the title and is sent with save, submit and direct.
     */
    private String flowGuid;
    private String lastAmount;
    /**
     * Main field descriptors from the last form response. The field is null until getFormData
     * succeeds, and initViewShow returns early while it is null.
     */
    private List<ViewInfoEntity> lists;
    /**
     * Holds approver id, name and photo, requestor account and HRID, and company id. initViewShow
     * and the approver picker fill it, and checkText and getFormMainDate read it.
     */
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    /**
     * The project currently chosen. Its id is passed to the project picker as the preselected
     * item, and its id and manager fields are written back as ProjId, ProjMgrUserId and ProjMgr.
     */
    private ProjsEntity projsEntity = new ProjsEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are copied before super.onCreate so that any setup the base class starts can
        // already read them. Without extras, taskId and procId stay 0, pageType stays 0 and
        // flowGuid stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.taskId = bundle.getInt("TASKID");
            this.procId = bundle.getInt("PROCID");
            // The default 11 applies only when extras exist but carry no PAGETYPE key.
            this.pageType = bundle.getInt("PAGETYPE", 11);
            this.flowGuid = bundle.getString("FLOWGUID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        // Returns the class name relative to the application package, for the base class.
        return getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_employee_train);
        // The layout must be set before the bound widgets are touched. For page type 33, Save is
        // hidden and the approval history is fetched at the same time as the form.
        if (pageType == 33) {
            btnSave.setVisibility(View.GONE);
            getProcList();
        }
        if (pageType == 44) {
            btnSave.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Only starts the request. All widgets are filled later, in the response callback.
        getFormData();
    }

    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);
        // Tapping a trainee row stores its TitleTextView in staffUser and opens the single-choice
        // person picker with request code 3. The result is written back through the
        // DetailsItemView kept in that view's tag.
        dmvDetails.setOnItemClickListener(new DetailsMainView.OnItemClickListener() {
            @Override
            public void setViewOnClick(TitleTextView ttv, String nameKey, int position) {
                staffUser = ttv;
                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 0);
                bundle.putInt("OFTENUSER_TYPE", 0);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 16);//员工姓名
                startActivityForResult(OfficerChooseActivity.class, bundle, 3);
            }
        });
        // Each voice button uses its own request code, 17 for content and 16 for remark, so
        // onActivityResult can append the recognized text to the right field.
        vetTrainContent.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class,null,17);
            }
        });
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class,null,16);
            }
        });
        // The current approver is passed as the picker's preselected person. The id is parsed only
        // when it is non-empty, and Integer.parseInt throws NumberFormatException on a non-numeric
        // id.
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {//审批人切换
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity entity = new OperatorUserEntity();
                entity.setRequestor(saveHelp.getFirstHandlerUserName());
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())) {
                    entity.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", entity);//审批人
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
    }

    /**
     * Every action button first checks ClickUtil.isFastClick and returns at once on a repeated
     * tap. The picker fields open child screens and do nothing else here.
     */
    @OnClick({R.id.btn_save, R.id.btn_commit, R.id.btn_direct, R.id.ttv_proj, R.id.ttv_cc, R.id.ttv_start_date, R.id.ttv_end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Save skips validation. saveForm runs inside the upload callback, so the saved form
            // carries the attachment string returned by the upload.
            case R.id.btn_save:
                if (ClickUtil.isFastClick()) return;
                showProgress();
                ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                    @Override
                    public void uploadResult(String attachments) {
                        ppfvView.setAttachments(attachments);
                        saveForm();
                    }
                });
                break;
            case R.id.btn_commit:
                if (ClickUtil.isFastClick()) return;
                showProgress();
                // showProgress is called before the check, and a failed checkText dismisses it
                // again before returning.
                if (checkText(viewList)) {
                    // Once the upload is done, page types 33 and 44 go to approveForm and every
                    // other page type submits a new request. Progress stays on until the network
                    // callback or approveForm dismisses it.
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String attachments) {
                            ppfvView.setAttachments(attachments);
                            if (pageType != 33 && pageType != 44) {
                                submitForm();
                            } else {
                                approveForm();
                            }
                        }
                    });
                } else {
                    dissmisProgress();
                }
                break;
            case R.id.btn_direct:
                if (ClickUtil.isFastClick()) return;
                // Validation runs before the progress is shown, so a failed check needs no
                // dismissal. bpmDirect dismisses the progress after the upload.
                if (checkText(viewList)) {
                    showProgress();
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String attachments) {
                            ppfvView.setAttachments(attachments);
                            bpmDirect();
                        }
                    });
                }
                break;
            case R.id.ttv_proj:
                // Request code 7. The current project id lets the picker preselect the existing
                // project.
                ProjectChooseActivity.launchForResult(this, projsEntity.getId(), 7);
                break;
            case R.id.ttv_cc:
                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);//多选
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 10);//抄送人
                // Passing null means the picker opens with no one preselected, even when cc users
                // are already set. The result under code 15 replaces both names and ids.
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<? extends
                        Parcelable>) null);//默认选择null不默认选中
                startActivityForResult(OfficerChooseActivity.class, bundle, 15);
                break;
            case R.id.ttv_start_date:
                // The dialog is seeded with the field title and current text. The chosen string
                // replaces the text as it is, with no comparison against the other date.
                new DateTimePickerTools(EmployeeTrainActivity.this, ttvStartDate.getTitle(), ttvStartDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String dateText) {
                        ttvStartDate.setText(dateText);
                    }
                });
                break;
            case R.id.ttv_end_date:
                new DateTimePickerTools(EmployeeTrainActivity.this, ttvEndDate.getTitle(), ttvEndDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String dateText) {
                        ttvEndDate.setText(dateText);
                    }
                });
                break;
        }
    }

    /**
     * The trainee-row widget last tapped. It is null until a row is tapped, and case 3 of
     * onActivityResult reads it.
     */
    private TitleTextView staffUser;//员工姓名控件

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled only when they are RESULT_OK with data. Cancelled pickers leave
        // every field unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 2:
                    ppfvView.setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    break;
                case CHOOSE_APPROVER: {
                    OperatorUserEntity entity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The id becomes a string by concatenation; for example, 42 becomes "42". That
                    // string is what checkText tests and what FirstHandlerUserId sends.
                    saveHelp.setFirstHandlerUserId("" + entity.getRequestorUserId());
                    saveHelp.setFirstHandlerUserName(entity.getRequestor());
                    avApprover.setApproveNameAndHead(entity.getRequestor(), entity.getPhotoGraph(), entity.getGender());
                    break;
                }
                case 15: {
                    ArrayList<OperatorUserEntity> users = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvCc.setText(IdNameUtil.getUserName(users));
                    ttvCc.setReserve1(IdNameUtil.getUserId(users));
                    break;
                }
                case 7:
                    // Replaces projsEntity as a whole, so the manager id and name sent later come
                    // from the chosen project. The text shows number and name joined by
                    // StringUtil.SLASH.
                    projsEntity = data.getParcelableExtra("CHOOSEITEM");
                    ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, projsEntity.getNo(), projsEntity.getProjName()));
                    break;
                // Codes 991, 993, 998, 996, 997 and 989 come from pickers opened by the applicant
                // block, and each result is handed back to fuivData.
                case 991:
                    AreaOfficeEntity locationEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(locationEntity);
                    break;
                case 992: {
                    OperatorUserEntity entity2 = data.getParcelableExtra("CHOOSE_OFFICER");
                    // A new applicant only triggers a fetch. fuivData updates when
                    // setNewApplicant's response arrives.
                    setNewApplicant(String.valueOf(entity2.getRequestorUserId()));
                    break;
                }
                case 993:
                    AreaOfficeEntity areaEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setData(areaEntity);
                    break;
                case 998:
                    if (data != null) {
                        BranchOfficeEntity branchOfficeEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(branchOfficeEntity);
                    }
                    break;
                case 996:
                    GroupEntity groupEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(groupEntity);
                    break;
                case 997:
                    if (data != null) {
                        BusDeptEntity deptEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(deptEntity);
                    }
                    break;
                case 989:
                    TraCostCenterEntity companyEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(companyEntity);
                    break;
                // A custom reserved field returns the view key and the chosen name, and rvReserved
                // routes the name to the matching child.
                case 187: {//可选自定义字段
                    String view = data.getStringExtra("VIEW");
                    String name = data.getStringExtra("NAME");
                    rvReserved.setChooseText(view, name);
                    break;
                }
                case 17:
                    if(data!=null){
                        String test = data.getStringExtra("result");
                        // Recognized speech is appended, not replaced; for example, "abc" plus
                        // result "def" gives "abcdef".
                        vetTrainContent.setText(vetTrainContent.getText()+test);
                    }
                    break;
                case 16:
                    if(data!=null){
                        String test = data.getStringExtra("result");
                        vetRemark.setText(vetRemark.getText()+test);
                    }
                    break;
                case 3:
                    OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The chosen person is written back only when the tapped widget carries a
                    // DetailsItemView tag. Otherwise the result is dropped.
                    if (this.staffUser != null && staffUser.getTag() != null && staffUser.getTag() instanceof DetailsItemView) {
                        DetailsItemView detailsItemView = (DetailsItemView) staffUser.getTag();
                        detailsItemView.setItemData(operatorUserEntity);
                    }
                    break;
            }
        }
    }

    /**
     * Closes the page whenever a FinishEvent is posted. It runs on the main thread because of
     * ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent finishEvent) {
        finish();
    }

    /**
     * 审批记录
     */
    private void getProcList() {
        // Shows progress on start and hides it on completion. An empty response, or an error,
        // leaves the list hidden.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                if (!StringUtil.getInstance().isNullStr(json)) {
                    ProcListEntity plEntity = new Gson().fromJson(json, ProcListEntity.class);
                    plvList.setData(plEntity.getTaskProcListEntity());
                    plvList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErro(String errMsg, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * 取得学习培训管理表单数据
     */
    private void getFormData() {
        // Runs without a progress indicator, and the error callback is empty, so a failed load
        // leaves the widgets as laid out.
        NetAPI.getEmployeeTrainData(taskId, procId, flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String json) {
                FormCreateEntity entity = new Gson().fromJson(json, FormCreateEntity.class);
                // lists must be set before initViewShow runs, because initViewShow reads only this
                // field.
                lists = entity.getFormFields().getMainFld();
                //关联员工、表单名称的显示，自定义
                initViewShow();
                //员工、自定义字段信息的显示
                fuivData.setViewData(entity.getFormFields().getMainFld());
                fuivData.setUserReservedData(entity.getCustoms());
                //流程GUID
                flowGuid = entity.getFlowGuid();
                //操作标题设置
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                //下属受训人员的显示、值
                if (entity.getEmployeeTrainingStaff() == 1) {
                    dmvDetails.setVisibility(View.VISIBLE);
                    if (entity.getFormData() == null || entity.getFormData().getSa_EmployeeTrainingStaff() == null || entity.getFormData().getSa_EmployeeTrainingStaff().size() == 0) {
                        dmvDetails.setData(entity.getFormFields().getDetailFld());
                    } else {
                        dmvDetails.setData(entity.getFormFields().getDetailFld(), entity.getFormData().getSa_EmployeeTrainingStaff(), new List[0]);
                    }
                }
                // Direct approval needs both a non-zero directType and page type 33. Any other
                // page type leaves the button's layout visibility unchanged.
                if (entity.getDirectType() == 0) {//没有直接审批权限
                    btnDirect.setVisibility(View.GONE);
                } else {
                    if (pageType == 33) {
                        btnDirect.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onErro(String errMsg, Exception e) {

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * 界面控制
     */
    private void initViewShow() {
        if (lists == null) {
            return;
        }
        // Descriptors are handled in list order, so a later descriptor for the same widget
        // overrides an earlier one. Blank field names are skipped and unknown names fall to the
        // default branch.
        for (int i = 0; i < lists.size(); i++) {
            ViewInfoEntity entity = lists.get(i);
            if (StringUtil.getInstance().isNullStr(entity.getFieldName())) {
                continue;
            }
            switch (entity.getFieldName()) {
                case "TrainingName"://培训名称
                    setViewShow(entity, tetTrainName);
                    setViewHintAndTitle(entity, tetTrainName);
                    break;
                case "TrainingInstitution"://培训机构
                    setViewShow(entity, tetTrainInstitution);
                    setViewHintAndTitle(entity, tetTrainInstitution);
                    break;
                case "TrainingMode"://培训形式
                    setViewShow(entity, tetTrainMode);
                    setViewHintAndTitle(entity, tetTrainMode);
                    break;
                case "TrainingLocation"://培训地点
                    setViewShow(entity, tetTrainLocation);
                    setViewHintAndTitle(entity, tetTrainLocation);
                    break;
                case "StartDate"://开始日期
                    setViewShow(entity, ttvStartDate);
                    setViewHintAndTitle(entity, ttvStartDate);
                    break;
                case "EndDate"://结束日期
                    setViewShow(entity, ttvEndDate);
                    setViewHintAndTitle(entity, ttvEndDate);
                    break;
                case "Days"://时长
                    setViewShow(entity, tetDays);
                    setViewHintAndTitle(entity, tetDays);
                    break;
                case "TrainingFee"://培训费用
                    setViewShow(entity, tetTrainFee);
                    setViewHintAndTitle(entity, tetTrainFee);
                    break;
                case "TrainingContent"://培训内容
                    setViewShow(entity, vetTrainContent);
                    setViewHintAndTitle(entity, vetTrainContent);
                    break;
                case "AssessmentMethod": //考核/考试形式
                    setViewShow(entity, tetAssessmentMethod);
                    setViewHintAndTitle(entity, tetAssessmentMethod);
                    break;
                case "TrainingCertificate"://培训证书
                    setViewShow(entity, tetTrainCertificat);
                    setViewHintAndTitle(entity, tetTrainCertificat);
                    break;
                case "ProjId"://项目ID
                    setViewShow(entity, ttvProj);
                    setViewHintAndTitle(entity, ttvProj);
                    // The project id is parsed only when it is non-blank, and a non-numeric value
                    // makes Integer.parseInt throw. The project widget takes its title and hint
                    // from this descriptor.
                    if (!StringUtil.isBlank(entity.getFieldValue())) projsEntity.setId(Integer.parseInt(entity.getFieldValue()));
                    break;
                // The name, manager id and manager fields only fill projsEntity or the text and do
                // not change visibility. They are sent back unchanged unless the project picker
                // replaces projsEntity.
                case "ProjName":
                    ttvProj.setText(entity.getFieldValue());
                    projsEntity.setProjName(entity.getFieldValue());
                    break;
                case "ProjMgrUserId":
                    if (!StringUtil.isBlank(entity.getFieldValue())) projsEntity.setProjMgrUserId(entity.getFieldValue());
                    break;
                case "ProjMgr":
                    projsEntity.setProjMgr(entity.getFieldValue());
                    break;
                case "Remark"://备注
                    setViewShow(entity, vetRemark);
                    setViewHintAndTitle(entity, vetRemark);
                    break;
                case "Attachments"://附件
                    setViewShow(entity, ppfvView);
                    setViewHintAndTitle(entity, ppfvView);
                    ppfvView.setTitle(entity.getDescription());
                    ppfvView.setData(entity.getFieldValue());
                    break;
                // Only Reserved1 makes the custom-field container visible. The other slots only
                // hand their descriptor to rvReserved.
                case "Reserved1":
                    rvReserved.setReserved(entity);
                    rvReserved.setVisibility(View.VISIBLE);
                    break;
                case "Reserved2":
                    rvReserved.setReserved(entity);
                    break;
                case "Reserved3":
                    rvReserved.setReserved(entity);
                    break;
                case "Reserved4":
                    rvReserved.setReserved(entity);
                    break;
                case "Reserved5":
                    rvReserved.setReserved(entity);
                    break;
                case "Reserved6":
                    rvReserved.setReserved(entity);
                    break;
                case "Reserved7":
                    rvReserved.setReserved(entity);
                    break;
                case "Reserved8":
                    rvReserved.setReserved(entity);
                    break;
                case "Reserved9":
                    rvReserved.setReserved(entity);
                    break;
                case "Reserved10":
                    rvReserved.setReserved(entity);
                    break;
                case "FirstHandlerUserId"://办理人Id
                    // The approver id and name are stored only when non-empty, so the server can
                    // leave the approver unset and make the user pick one.
                    if (!StringUtil.getInstance().isNullStr(entity.getFieldValue())) {
                        saveHelp.setFirstHandlerUserId(entity.getFieldValue());
                    }
                    break;
                case "FirstHandlerUserName"://办理人名称
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        saveHelp.setFirstHandlerUserName(entity.getFieldValue());
                        avApprover.setApproverName(entity.getFieldValue());
                    }
                    break;
                case "FirstHandlerPhotoGraph"://办理人头像
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        saveHelp.setFirstHandlerPhotoGraph(entity.getFieldValue());
                    }
                    // The head is set from the descriptor even when the photo value is blank.
                    avApprover.setApproverHead(entity);
                    break;
                case "FirstHandlerGender"://办理人性别
                    avApprover.setGender(entity);
                    break;
                case "RequestorAccount":
                    saveHelp.setRequestorAccount(entity.getFieldValue());
                    break;
                case "RequestorHRID":
                    saveHelp.setRequestorHRID(entity.getFieldValue());
                    break;
                case "CompanyId":
                    saveHelp.setCompanyId(entity.getFieldValue());
                    break;
                case "ApprovalMode"://审批人
                    // The approval-mode flag decides whether the approver block is shown. When it
                    // is shown, the block is added to viewList so checkText requires both an
                    // approver id and a name.
                    setViewShow(entity, avApprover);
                    if (entity.getIsShow() == 1){
                        viewList.add(avApprover);
                    }
                    break;
                case "CcUsersId"://抄送人Id
                    // Cc ids go straight into reserve1. CcUsersName supplies the visible title,
                    // hint and text.
                    ttvCc.setReserve1(entity.getFieldValue());
                    break;
                case "CcUsersName"://抄送人名称
                    setViewShow(entity, ttvCc);
                    setViewHintAndTitle(entity, ttvCc);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 控制界面现实
     */
    private void setViewShow(ViewInfoEntity entity, View view) {
        // An isShow value other than 0 or 1 leaves the widget's current visibility unchanged.
        if (entity == null || view == null) {
            return;
        }
        switch (entity.getIsShow()) {
            case 0://不显示
                view.setVisibility(View.GONE);
                break;
            case 1://显示
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Required widgets gathered from the descriptors. checkText walks this list to block commit
     * and direct approval.
     */
    private List<View> viewList = new ArrayList<>();

    /**
     * 设置显示的提示文字以及值
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        // Title and value are replaced only when the server sends non-blank text, so blank fields
        // keep what the layout shows. A required field joins viewList and gets a hint with a
        // required suffix: picker fields take approve_required_choose and input fields take
        // approve_required.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((TitleTextView) view).setTitle(entity.getDescription());
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((TitleTextView) view).setText(entity.getFieldValue());
            switch (entity.getIsRequired()) {
                case 0://非必填
                    if (!StringUtil.isBlank(entity.getTips()))
                        ((TitleTextView) view).setHint(entity.getTips());
                    break;
                case 1:
                    //必填
                    viewList.add(view);
                    if (!StringUtil.isBlank(entity.getTips())) {
                        ((TitleTextView) view).setHint(entity.getTips() + getString(R.string.approve_required_choose));
                    } else {
                        ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
                    }
                    break;
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((TitleEditText) view).setTitle(entity.getDescription());
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((TitleEditText) view).setText(entity.getFieldValue());
            switch (entity.getIsRequired()) {
                case 0://非必填
                    if (!StringUtil.isBlank(entity.getTips()))
                        ((TitleEditText) view).setContentHint(entity.getTips());
                    break;
                case 1://必填
                    viewList.add(view);
                    if (!StringUtil.isBlank(entity.getTips())) {
                        ((TitleEditText) view).setContentHint(entity.getTips() + getString(R.string.approve_required));
                    } else {
                        ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                    }
                    break;
            }
        } else if (view instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((TitleEditTextAmount) view).setTitle(entity.getDescription());
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((TitleEditTextAmount) view).setText(entity.getFieldValue());
            switch (entity.getIsRequired()) {
                case 0://非必填
                    if (!StringUtil.isBlank(entity.getTips()))
                        ((TitleEditTextAmount) view).setContentHint(entity.getTips());
                    break;
                case 1://必填
                    viewList.add(view);
                    if (!StringUtil.isBlank(entity.getTips())) {
                        ((TitleEditTextAmount) view).setContentHint(entity.getTips() + getString(R.string.approve_required));
                    } else {
                        ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                    }
                    break;
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((VoiceEditText) view).setTitle(entity.getDescription());
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((VoiceEditText) view).setText(entity.getFieldValue());
            switch (entity.getIsRequired()) {
                case 0://非必填
                    if (!StringUtil.isBlank(entity.getTips()))
                        ((VoiceEditText) view).setHint(entity.getTips());
                    break;
                case 1://必填
                    viewList.add(view);
                    if (!StringUtil.isBlank(entity.getTips())) {
                        ((VoiceEditText) view).setHint(entity.getTips() + getString(R.string.approve_required));
                    } else {
                        ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                    }
                    break;
            }
        } else if (entity.getIsRequired() == 1) {
            viewList.add(view);
        }
    }

    public void setNewApplicant(String requestorUserId) {
        // Looks up the newly chosen applicant under this form's flow code and fills the applicant
        // block with the returned operator user. No progress is shown and errors are ignored.
        NetAPI.getPerformanceUserInfo(requestorUserId, flowCode, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String json) {
                FormCreateEntity entity = new Gson().fromJson(json, FormCreateEntity.class);
                fuivData.setUserData(entity.getOperatorUser());
            }

            @Override
            public void onErro(String errMsg, Exception e) {

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * 检查必填
     */
    public boolean checkText(List<View> list) {
        // Each addAll inserts at index 0, so the trainee-detail views end up first, then the
        // applicant views, then the list's own entries. Both callers here pass viewList, so the
        // reserved required views added to viewList are checked in this same loop.
        list.addAll(0, fuivData.getViewList());
        list.addAll(0, dmvDetails.getViewList());
        viewList.addAll(rvReserved.getIsRequired());
        // Stops at the first empty widget and shows a message built from a prompt string plus that
        // widget's title, so the user sees one problem at a time.
        for (View view : list) {
            if (view instanceof TitleTextView) {
                TitleTextView v = (TitleTextView) view;
                // Text fields count as empty only when null or exactly "". Reserved children use
                // StringUtil.isBlank instead.
                if (v.getText() == null || v.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + v.getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                TitleEditText v = (TitleEditText) view;
                if (v.getText() == null || v.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + v.getTitle());
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                VoiceEditText v = (VoiceEditText) view;
                if (v.getText() == null || v.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + v.getTitle());
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                ReservedChildView v = (ReservedChildView) view;
                if (StringUtil.isBlank(v.getText())) {
                    TostUtil.show(v.getToastHint());
                    return false;
                }
            } else if (view == avApprover) {
                if (StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())
                        || StringUtil.isBlank(saveHelp.getFirstHandlerUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (view instanceof PhotoPickerAndFileView) {
                // A required attachment field passes only when it holds at least one file.
                if (((PhotoPickerAndFileView) view).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 表单暂时保存	（保存）
     */
    private void saveForm() {
        FormDataEntity formDataEntity = getDateFormLocal();
        // Saves with an empty comment and extra arguments. On success the page closes and
        // MyApplyActivity opens with ISNOTSUBMIT set. complite dismisses the progress shown when
        // Save was tapped.
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, flowCode, "", taskId, formDataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(RequestMsgBean msg) {
                TostUtil.show(msg.getMsg());
                EmployeeTrainActivity.this.finish();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ISNOTSUBMIT", true);
                startActivity(MyApplyActivity.class, bundle);
            }

            @Override
            public void onErro(String errMsg, Exception e) {
                TostUtil.show(errMsg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * 表单提交	（提交）
     */
    private void submitForm() {
        FormDataEntity formDataEntity = getDateFormLocal();
        // On success, the task id returned by the server is parsed to an int and used to open the
        // detail page. A non-numeric id makes Integer.parseInt throw.
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, flowCode, "", taskId, formDataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(RequestMsgBean msg) {
                TostUtil.show(msg.getMsg());
                EmployeeTrainActivity.this.finish();
                Bundle bundle = new Bundle();
                bundle.putInt("TASKID", Integer.parseInt(msg.getTaskId()));
                bundle.putInt("TYPE", 0);
                startActivity(EmployeeTrainInfoActivity.class, bundle);
            }

            @Override
            public void onErro(String errMsg, Exception e) {
                TostUtil.show(errMsg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * 表单审批	（审批）
     */
    private void approveForm() {
        // Page type 44 posts the approval here and opens the task detail page. Page type 33 hands
        // the form JSON to BackReasonActivity, which finishes the approval there.
        if (pageType == 44) {
            FormDataEntity formDataEntity = getDateFormLocal();
            NetAPI.bpmapprove("提交", "", taskId, procId, flowCode, formDataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                @Override
                public void start() {

                }

                @Override
                public void onSuccess(RequestMsgBean msg) {
                    TostUtil.show(msg.getMsg());
                    EmployeeTrainActivity.this.finish();
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", Integer.parseInt(msg.getTaskId()));
                    bundle.putInt("TYPE", 0);
                    startActivity(EmployeeTrainInfoActivity.class, bundle);
                }

                @Override
                public void onErro(String errMsg, Exception e) {
                    TostUtil.show(errMsg);
                }

                @Override
                public void complite() {
                    dissmisProgress();
                }
            }, TAG);
        } else if (pageType == 33) {
            // The progress is dismissed before opening the reason screen, as bpmDirect does.
            dissmisProgress();
            BackReasonActivity.launch(this, taskId, procId, flowCode, getDateFormLocal().toJson(), "", "", "");
        }
    }

    /**
     * Dismisses the progress started in onViewClicked, then hands the current payload, flow GUID
     * and ids to BackReasonActivity.launch2.
     */
    public void bpmDirect() {
        dissmisProgress();
        BackReasonActivity.launch2(this, flowCode, flowGuid, taskId, procId, getDateFormLocal().toJson(), "", "");
    }

    /**
     * The main table is always included. The detail table Sa_EmployeeTrainingStaff is added only
     * while the trainee rows are visible, which follows the server flag read in getFormData.
     */
    public FormDataEntity getDateFormLocal() {
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFormMainDate());
        if (dmvDetails.getVisibility() == View.VISIBLE) {
            formDataEntity.addFormDetileEntity(dmvDetails.getEmloyeeStaff("Sa_EmployeeTrainingStaff"));
        }
        return formDataEntity;
    }

    /**
     * Left empty. The title is set from the flow GUID when the form response arrives.
     */
    @Override
    protected void initTitle() {

    }

    /**
     * Names and values are two parallel lists matched by index, so each field must add exactly one
     * entry to each list, in the same order.
     */
    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity date = new FormMainDateEntity();
        date.setTableName("Sa_EmployeeTraining");
        List<String> fiedldName = new ArrayList<>();
        List<String> fiedldValue = new ArrayList<>();
        fiedldName.add("TrainingName");
        fiedldValue.add(tetTrainName.getText());
        fiedldName.add("TrainingInstitution");
        fiedldValue.add(tetTrainInstitution.getText());
        fiedldName.add("TrainingMode");
        fiedldValue.add(tetTrainMode.getText());
        fiedldName.add("TrainingLocation");
        fiedldValue.add(tetTrainLocation.getText());
        fiedldName.add("StartDate");
        // Dates go through StringUtil.getNullString, and Days and TrainingFee go through
        // StringUtil.getIntString, so these values are normalized by those helpers before they are
        // sent.
        fiedldValue.add(StringUtil.getNullString(ttvStartDate.getText()));
        fiedldName.add("EndDate");
        fiedldValue.add(StringUtil.getNullString(ttvEndDate.getText()));
        fiedldName.add("Days");
        fiedldValue.add(StringUtil.getIntString(tetDays.getText()));
        fiedldName.add("TrainingFee");
        fiedldValue.add(StringUtil.getIntString(tetTrainFee.getText()));
        fiedldName.add("TrainingContent");
        fiedldValue.add(vetTrainContent.getText());
        fiedldName.add("AssessmentMethod");
        fiedldValue.add(tetAssessmentMethod.getText());
        fiedldName.add("TrainingCertificate");
        fiedldValue.add(tetTrainCertificat.getText());
        fiedldName.add("ProjId");
        // The id is sent as a string in whatever state projsEntity holds, whether set from the
        // descriptor or from the project picker.
        fiedldValue.add("" + projsEntity.getId());
        fiedldName.add("ProjName");
        fiedldValue.add(ttvProj.getText());
        fiedldName.add("ProjMgrUserId");
        fiedldValue.add(projsEntity.getProjMgrUserId());
        fiedldName.add("ProjMgr");
        fiedldValue.add(projsEntity.getProjMgr());
        fiedldName.add("Remark");
        fiedldValue.add(vetRemark.getText());
        fiedldName.add("Attachments");
        fiedldValue.add(ppfvView.getAttachments());
        fiedldName.add("CompanyId");
        fiedldValue.add(saveHelp.getCompanyId());
        fiedldName.add("Reserved1");
        fiedldValue.add((String) rvReserved.getValuesFromKey("Reserved1"));
        fiedldName.add("Reserved2");
        fiedldValue.add((String) rvReserved.getValuesFromKey("Reserved2"));
        fiedldName.add("Reserved3");
        fiedldValue.add((String) rvReserved.getValuesFromKey("Reserved3"));
        fiedldName.add("Reserved4");
        fiedldValue.add((String) rvReserved.getValuesFromKey("Reserved4"));
        fiedldName.add("Reserved5");
        fiedldValue.add((String) rvReserved.getValuesFromKey("Reserved5"));
        fiedldName.add("Reserved6");
        fiedldValue.add((String) rvReserved.getValuesFromKey("Reserved6"));
        fiedldName.add("Reserved7");
        fiedldValue.add((String) rvReserved.getValuesFromKey("Reserved7"));
        fiedldName.add("Reserved8");
        fiedldValue.add((String) rvReserved.getValuesFromKey("Reserved8"));
        fiedldName.add("Reserved9");
        fiedldValue.add((String) rvReserved.getValuesFromKey("Reserved9"));
        fiedldName.add("Reserved10");
        fiedldValue.add((String) rvReserved.getValuesFromKey("Reserved10"));
        fiedldName.add("FirstHandlerUserId");
        fiedldValue.add(saveHelp.getFirstHandlerUserId());
        fiedldName.add("FirstHandlerUserName");
        fiedldValue.add(saveHelp.getFirstHandlerUserName());
        fiedldName.add("RequestorAccount");
        fiedldValue.add(saveHelp.getRequestorAccount());
        fiedldName.add("CcUsersId");
        // Cc ids come from reserve1, which is filled by the CcUsersId descriptor or by the cc
        // picker result.
        fiedldValue.add(ttvCc.getReserve1());
        fiedldName.add("CcUsersName");
        fiedldValue.add(ttvCc.getText());
        //公共处理
        fiedldName.add("IsCostCenterMgr");
        // Both manager flags come from the applicant block. The project-manager flag is computed
        // against the current project's manager user id.
        fiedldValue.add(fuivData.isCostCenterMgr());
        fiedldName.add("IsProjMgr");
        fiedldValue.add(fuivData.isProjMgr(projsEntity.getProjMgrUserId()));
        date.setFieldNames(fiedldName);
        date.setFieldValues(fiedldValue);
        // The applicant block appends its own fields to the same entity, with the argument 28.
        fuivData.getValuesByKey(date, 28);
        return date;
    }

    /**
     * Left empty; button clicks go through onViewClicked.
     */
    @Override
    public void onClick(View v) {

    }
}

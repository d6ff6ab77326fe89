/*
 * Screen for filling in and sending a cancellation request against an earlier form, or for
 * handling such a request during approval. On creation it reads task, procedure, page type and
 * flow ids from the intent, then getFormData loads the field list from the server. initViewShow
 * walks that list, showing or hiding widgets, copying values into formEntity and item_projs, and
 * registering required widgets in viewList. Pickers started from clicks report back through
 * onActivityResult, or through the getForm event subscriber for the chosen form. Save, commit and
 * direct each upload attachments first; getFormMainDate then gathers every widget's value into one
 * Sa_CancellationApp record, which is saved, submitted, approved or handed to BackReasonActivity
 * depending on pageType.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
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
import com.welmelin.telmevel.ui.Commom.FormsChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:取消申请
 */
public class CanCellationActivity extends BaseActivity {
    /**
     * Procedure id from the intent extras; passed to the data load, to bpmapprove and to both
     * BackReasonActivity launches.
     */
    private int procId;
    /**
     * Task id from the intent extras; used for the data load, the process list, the process
     * picture and every save, submit and approve call.
     */
    private int taskId;
    /**
     * Selects the screen mode: 33 and 44 hide the save button and send commit through approveForm,
     * 33 also loads the process list and may show the direct button, and any other value (11 when
     * the extra is missing) submits a new request.
     */
    private int pageType;
    /**
     * Filled only from the CompanyId field in initViewShow and sent back unchanged in
     * getFormMainDate; stays null if the server sends no such field.
     */
    private String companyId;
    /**
     * Starts as the FLOWGUID extra but is overwritten by the flow id in the getFormData response,
     * so later save, submit and direct calls use the server's value.
     */
    private String flowGuid;
    /**
     * Request code for the approver picker; onActivityResult reads the picked user back under the
     * same key, "CHOOSE_OFFICER".
     */
    public static final int CHOOSE_APPROVER = 1;
    /**
     * Shows the flow name of the form being cancelled, set from the FlowName field or from a
     * FormEntity received in getForm.
     */
    TitleTextView ttvFormNamee;

    /**
     * Holds the CC user names as text and the matching user ids in reserve1; both are sent as
     * CcUsersName and CcUsersId.
     */
    TitleTextView ttvCc;
    /**
     * Shows the form being cancelled; tapping it opens FormsChooseActivity, and its text is sent
     * as FormReason.
     */
    TitleTextView ttvForm;
    TitleTextView ttvProj;
    VoiceEditText vetReason;
    VoiceEditText vetRemark;
    PhotoPickerAndFileView ppfvView;
    Button btnSave;
    Button btnCommit;
    Button btnDirect;
    FormUserInfoView fuivData;
    ResevedMainView rvReserved;
    ApproverView avApprover;
    ProcListView plvList;
    LinearLayout llButton;

    /**
     * Describes the form being cancelled; built from server fields in initViewShow and replaced as
     * a whole when getForm receives a chosen form.
     */
    private FormEntity formEntity;
    /**
     * Project linked to the request; its id, manager id and manager name come from server fields
     * or from the project picker (request code 4).
     */
    private ProjsEntity item_projs;
    /**
     * Widgets that must be filled before commit or direct; filled by setViewHintAndTitle and the
     * ApprovalMode case, and read by checkText.
     */
    private List<View> viewList;
    private TitleTextView snapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so these fields are already set when any setup
        // started by the base class runs.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            taskId = extras.getInt("TASKID");
            procId = extras.getInt("PROCID");
            // Without a PAGETYPE extra the screen falls to the default branch and submits a new
            // request.
            pageType = extras.getInt("PAGETYPE", 11);
            flowGuid = extras.getString("FLOWGUID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void initView() {
        // The layout must be set before the button visibility changes below, which act on its
        // views.
        setContentViewMy(R.layout.activity_can_cellation);
        // Mode 33 hides save and fetches the process history; mode 44 only hides save.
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
        // These objects are created before getFormData, because its success callback writes server
        // values into them through initViewShow.
        viewList = new ArrayList<>();
        formEntity = new FormEntity();
        item_projs = new ProjsEntity();
        getFormData();
    }

    @Override
    public void initListener() {
        // Turns on the applicant-change listener of the user info widget; a changed applicant
        // comes back under request code 992.
        fuivData.setmApplicantListener(true);
        // Voice input for the remark uses request code 16 and for the reason code 17;
        // onActivityResult appends the recognised text to the matching field.
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
        vetReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current approver is passed in so the picker can show it as preselected; the
                // id is parsed only when it is not a null-like string, so an empty approver sends
                // no id.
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
        // Tapping the first entry of the process list opens the process picture for this task.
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
     * Each action button first drops clicks that ClickUtil treats as too fast, then uploads
     * pending images and only in the upload callback stores the returned attachment string and
     * sends the form, so the request always carries the uploaded attachments.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Saving a draft skips checkText, so required fields may still be empty.
            case R.id.btn_save:
                if (ClickUtil.isFastClick())
                    return;
                ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                    @Override
                    public void uploadResult(String uploadPics) {
                        ppfvView.setAttachments(uploadPics);
                        saveForm();
                    }
                });

                break;
            case R.id.btn_commit:
                if (ClickUtil.isFastClick())
                    return;
                // Commit validates first; in modes 33 and 44 it runs the approval path, otherwise
                // it submits a new request.
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String uploadPics) {
                            ppfvView.setAttachments(uploadPics);
                            if (pageType == 33 || pageType == 44) {
                                approveForm();
                            } else {
                                submitForm();
                            }
                        }
                    });
                }
                break;
            case R.id.btn_direct:
                if (ClickUtil.isFastClick())
                    return;
                // Direct send validates like commit, then hands the form to BackReasonActivity
                // through bpmDirect.
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String uploadPics) {
                            ppfvView.setAttachments(uploadPics);
                            bpmDirect();
                        }
                    });
                }
                break;
            case R.id.ttv_form:

                // The form picker gets the flow id and the task id of the current formEntity; a
                // chosen form is handled by getForm as a FormEntity event.
                FormsChooseActivity.launch(this, flowGuid, "" + formEntity.getTaskId());
                break;
            case R.id.ttv_cc:
                // Opens the officer picker for CC users under request code 15; a null list is
                // passed, so no users are preselected.
                Bundle ccBundle = new Bundle();
                ccBundle.putInt("CHOOSE_TYPE", 1);
                ccBundle.putInt("OFTENUSER_TYPE", 1);
                ccBundle.putInt("TYPE", 2);
                ccBundle.putInt("KEY_TITLE", 10);
                ccBundle.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList) null);
                startActivityForResult(OfficerChooseActivity.class, ccBundle, 15);
                break;
            case R.id.ttv_proj:
                // Passes the current project id so the picker can mark it; the result comes back
                // under request code 4.
                ProjectChooseActivity.launchForResult(CanCellationActivity.this, item_projs.getId(), 4);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only when the picker returned RESULT_OK with data; cancelled pickers
        // leave every field unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_APPROVER: {
                    OperatorUserEntity entity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The id is kept as a string in the widget, so an int id of 12 becomes "12".
                    avApprover.setUsetId(entity.getRequestorUserId() + "");
                    avApprover.setUserName(entity.getRequestor());
                    avApprover.setApproveNameAndHead(entity.getRequestor(), entity.getPhotoGraph(), entity.getGender());
                    break;
                }
                case 15: {
                    // The picked CC users are split into a name string for display and an id
                    // string kept in reserve1, both built by IdNameUtil.
                    ArrayList<OperatorUserEntity> entities = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvCc.setText(IdNameUtil.getUserName(entities));
                    ttvCc.setReserve1(IdNameUtil.getUserId(entities));
                    break;
                }
                case 3:
                    snapView.setText(data.getStringExtra("NAME"));
                    // A missing NAMEID extra becomes "0".
                    snapView.setReserve1("" + data.getIntExtra("NAMEID", 0));
                    break;
                case 4:

                    // The whole project object is replaced, so a manager id or name read from the
                    // server earlier is dropped for whatever the picker returns.
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    ttvProj.setText(StringUtil.splitStr(
                            StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 16:
                    if (data != null) {
                        String content = data.getStringExtra("result");
                        // Recognised speech is appended to existing text: "Done" plus " today"
                        // gives "Done today".
                        vetRemark.setText(vetRemark.getText() + content);
                    }
                    break;
                case 17:
                    if (data != null) {
                        String content = data.getStringExtra("result");
                        vetReason.setText(vetReason.getText() + content);
                    }
                    break;
                // Codes 187 and 989 to 998 are not started in this class; their results are passed
                // straight to the reserved-field, user-info or attachment widget that uses them.
                case 187:
                    String values = data.getStringExtra("VIEW");
                    String keys = data.getStringExtra("NAME");
                    rvReserved.setChooseText(values, keys);
                    break;
                case 989:
                    TraCostCenterEntity costCenterItem = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(costCenterItem);
                    break;
                case 991:
                    AreaOfficeEntity areaOfficeItem = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(areaOfficeItem);
                    break;
                case 993:
                    AreaOfficeEntity areaItem = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setData(areaItem);
                    break;
                case 994:
                    ArrayList<String> uploadList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(uploadList);
                    break;
                case 996:
                    GroupEntity chooseGroupItem = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(chooseGroupItem);
                    break;
                case 997:
                    if (data != null) {
                        BusDeptEntity businessDeptItem = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(businessDeptItem);
                    }
                    break;
                case 998:
                    if (data != null) {
                        BranchOfficeEntity branchOfficeItem = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(branchOfficeItem);
                    }
                    break;
                case 992:
                    OperatorUserEntity entity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // A new applicant triggers a server lookup in setNewApplicant that refreshes
                    // the user info widget.
                    setNewApplicant(String.valueOf(entity.getRequestorUserId()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives a chosen form on the main thread and replaces formEntity, so later saves send its
     * task id, serial number, flow code and flow name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getForm(FormEntity entity) {
        formEntity = entity;
        // The displayed text is built by StringUtil.addStr from the serial number and task name
        // with a slash separator.
        ttvForm.setText(StringUtil.addStr(entity.getSerialNo(), entity.getTaskName(), "/"));
        ttvFormNamee.setText(entity.getFlowName());
    }

    /**
     * Any FinishEvent on the bus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        finish();
    }

    /**
     * 获取表单数据
     */
    public void getFormData() {
        // The success callback parses a FormCreateEntity; the error, start and complete callbacks
        // do nothing, so a failed load shows no message and no progress.
        NetAPI.getCanCellationData(taskId + "", procId + "", flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String json) {
                FormCreateEntity formCreateEntity = new Gson().fromJson(json, FormCreateEntity.class);
                //判断显示字段
                initViewShow(formCreateEntity.getFormFields().getMainFld());
                // The same main field list also goes to the user info widget, together with the
                // custom user fields.
                fuivData.setViewData(formCreateEntity.getFormFields().getMainFld());
                fuivData.setUserReservedData(formCreateEntity.getCustoms());
                flowGuid = formCreateEntity.getFlowGuid();
                // The title comes from the flow id returned by the server, not the one in the
                // intent.
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                //能否直送
                if (formCreateEntity.getDirectType() == 0) {
                    btnDirect.setVisibility(View.GONE);
                } else if (pageType == 33) {
                    btnDirect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErro(String msg, Exception e) {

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
     * 判断是否显示
     */
    public void initViewShow(List<ViewInfoEntity> entityList) {
        // A null or empty list leaves all widgets as the layout and the earlier steps set them.
        if (entityList == null || entityList.size() == 0) return;
        for (ViewInfoEntity entity : entityList) {
            // Each field name feeds one widget or one model object; unknown names are ignored, so
            // new server fields have no effect until a case is added here.
            switch (entity.getFieldName()) {
                case "FormReason":
                    // Both FormReason and FormSerialNo write text to ttvForm, so whichever comes
                    // later in the list wins; with the reason first and a non-blank serial number
                    // after it, the serial number is shown.
                    ttvForm.setText(entity.getFieldValue());
                    formEntity.setTaskName(entity.getFieldValue());
                    break;
                case "FlowCode":
                    formEntity.setFlowCode(entity.getFieldValue());
                    break;
                case "FormTaskId":
                    // A blank task id becomes 0; any other value must be a decimal integer, since
                    // it is parsed with Integer.parseInt.
                    formEntity.setTaskId(StringUtil.isBlank(entity.getFieldValue()) ? 0 : Integer.parseInt(entity.getFieldValue()));
                    break;
                case "FormSerialNo":
                    setViewShow(entity, ttvForm);
                    setViewHintAndTitle(entity, ttvForm);
                    formEntity.setSerialNo(entity.getFieldValue());
                    break;
                case "FlowName":
                    setViewShow(entity, ttvFormNamee);
                    setViewHintAndTitle(entity, ttvFormNamee);
                    formEntity.setFlowName(entity.getFieldValue());
                    break;
                case "ProjId":
                    setViewShow(entity, ttvProj);
                    setViewHintAndTitle(entity, ttvProj);
                    // A blank project id leaves the id set earlier in place, the default of a new
                    // ProjsEntity unless a picker has set one.
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        item_projs.setId(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "ProjName":
                    ttvProj.setText(entity.getFieldValue());
                    item_projs.setProjName(entity.getFieldValue());
                    break;
                case "ProjMgrUserId":
                    // Manager id and name are copied only when not blank, so an empty server value
                    // does not clear a value already held.
                    if (!StringUtil.isBlank(entity.getFieldValue()))
                        item_projs.setProjMgrUserId(entity.getFieldValue());

                    break;
                case "ProjMgr":
                    if (!StringUtil.isBlank(entity.getFieldValue()))
                        item_projs.setProjMgr(entity.getFieldValue());

                    break;
                case "Reason":
                    setViewShow(entity, vetReason);
                    setViewHintAndTitle(entity, vetReason);
                    break;
                case "Remark":
                    setViewShow(entity, vetRemark);
                    setViewHintAndTitle(entity, vetRemark);
                    break;
                case "Attachments":
                    setViewShow(entity, ppfvView);
                    setViewHintAndTitle(entity, ppfvView);
                    ppfvView.setTitle(entity.getDescription());
                    ppfvView.setData(entity.getFieldValue());
                    break;

                // Only Reserved1 makes the reserved block visible; Reserved2 to Reserved10 only
                // add their definitions to it.
                case "Reserved1":
                    rvReserved.setVisibility(View.VISIBLE);
                    rvReserved.setReserved(entity);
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
                case "CompanyId":
                    companyId = entity.getFieldValue();
                    break;
                case "FirstHandlerUserId":
                    // Approver id, name, photo and gender come as separate fields and are merged
                    // into the approver widget one by one.
                    if (!StringUtil.getInstance().isNullStr(entity.getFieldValue())) {
                        avApprover.setUsetId(entity.getFieldValue());
                    }
                    break;
                case "FirstHandlerUserName":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        avApprover.setUserName(entity.getFieldValue());
                        avApprover.setApproverName(entity.getFieldValue());
                    }
                    break;
                case "FirstHandlerPhotoGraph":
                    avApprover.setApproverHead(entity);
                    break;
                case "FirstHandlerGender":
                    avApprover.setGender(entity);
                    break;
                case "ApprovalMode":
                    // The approver does not go through setViewHintAndTitle, so it is added to
                    // viewList here, and only when shown.
                    setViewShow(entity, avApprover);
                    if (entity.getIsShow() == 1) {
                        viewList.add(avApprover);
                    }
                    break;
                case "CcUsersId":
                    // The CC ids go into reserve1, matching how the picker result for request code
                    // 15 is stored.
                    ttvCc.setReserve1(entity.getFieldValue());
                    break;

                case "CcUsersName":
                    setViewShow(entity, ttvCc);
                    setViewHintAndTitle(entity, ttvCc);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Visibility follows isShow: 0 hides the view, 1 shows it, and any other value leaves it
     * unchanged. A null entity or view is ignored.
     */
    private void setViewShow(ViewInfoEntity viewInfoEntity, View view) {
        if (viewInfoEntity == null || view == null)
            return;
        switch (viewInfoEntity.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Applies the server's description as title and its value as text, each only when not blank,
     * then handles isRequired: 0 sets the plain tip as hint, 1 adds the view to viewList and adds
     * the required marker to the hint. For example a required reason with tip "Enter reason" gets
     * that tip followed by the approve_required string; with no tip it gets the string alone.
     */
    private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                ((TitleTextView) view).setText(viewInfoEntity.getFieldValue());
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips()))
                    ((TitleTextView) view).setHint(viewInfoEntity.getTips());
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips()))
                    ((TitleTextView) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required_choose));
                else
                    ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((TitleEditText) view).setTitle(viewInfoEntity.getDescription());
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                ((TitleEditText) view).setText(viewInfoEntity.getFieldValue());
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips()))
                    ((TitleEditText) view).setContentHint(viewInfoEntity.getTips());
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips()))
                    ((TitleEditText) view).setContentHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                else
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
            }
        } else if (view instanceof DateAndTimeView) {
            // Date views get no hint; a required one is only registered for checking.
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((DateAndTimeView) view).setTitle(viewInfoEntity.getDescription());
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                ((DateAndTimeView) view).setDateAndTime(viewInfoEntity.getFieldValue());
            if (viewInfoEntity.getIsRequired() == 1)
                viewList.add(view);
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((VoiceEditText) view).setTitle(viewInfoEntity.getDescription());
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                ((VoiceEditText) view).setText(viewInfoEntity.getFieldValue());
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips()))
                    ((VoiceEditText) view).setHint(viewInfoEntity.getTips());
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips()))
                    ((VoiceEditText) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                else
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
            }
        } else {
            // Other widget types, such as the attachment view, only get registered when required;
            // their title is set by the caller.
            if (viewInfoEntity.getIsRequired() == 1)
                viewList.add(view);
        }
    }

    /**
     * Runs only in mode 33; progress is shown from start to complete, and the list becomes visible
     * only when the response body is not a null-like string.
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onSuccess(String json) {
                if (!StringUtil.getInstance().isNullStr(json)) {
                    ProcListEntity entity = new Gson().fromJson(json, ProcListEntity.class);
                    plvList.setData(entity.getTaskProcListEntity());
                    plvList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);
    }

    /**
     * Adds the user info widget's views at the front and the reserved block's required views at
     * the end, then checks every view in order and stops at the first empty one with a toast
     * naming its title. A view only blocks when its type matches a branch below, and the approver
     * needs both a user id and a name.
     */
    public boolean checkText(List<View> viewList) {
        viewList.addAll(0, fuivData.getViewList());
        this.viewList.addAll(rvReserved.getIsRequired());

        for (View view : viewList) {
            if (view instanceof TitleTextView) {
                if (((TitleTextView) view).getText() == null ||
                        ((TitleTextView) view).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((TitleTextView) view).getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                if (((TitleEditText) view).getText() == null ||
                        ((TitleEditText) view).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((TitleEditText) view).getTitle());
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                if (StringUtil.isBlank(((ReservedChildView) view).getText())) {
                    TostUtil.show(((ReservedChildView) view).getToastHint());
                    return false;
                }
            } else if (view == avApprover) {
                if (StringUtil.getInstance().isNullStr(
                        avApprover.getUsetId()) ||
                        StringUtil.isBlank(avApprover.getUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                if (((VoiceEditText) view).getText() == null ||
                        ((VoiceEditText) view).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((VoiceEditText) view).getTitle());
                    return false;
                }
            } else if (view instanceof PhotoPickerAndFileView) {
                // An attachment field counts as filled only when the widget reports at least one
                // file.
                if (((PhotoPickerAndFileView) view).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Wraps the single main-table record from getFormMainDate; every save, submit, approve and
     * direct path sends this object's JSON.
     */
    public FormDataEntity getDataFormLocal() {
        FormDataEntity form = new FormDataEntity();

        FormMainDateEntity formMainDateEntity = getFormMainDate();
        form.addFormMainEntity(formMainDateEntity);
        return form;
    }

    /**
     * Builds two parallel lists in which the field name at index i belongs to the value at index
     * i, so every add to fieldNames must be followed by exactly one add to values or all later
     * pairs shift.
     */
    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity date = new FormMainDateEntity();
        date.setTableName("Sa_CancellationApp");
        List<String> fieldNames = new ArrayList<>();
        List<String> values = new ArrayList<>();

        fieldNames.add("Reason");
        values.add(vetReason.getText());
        fieldNames.add("FormReason");
        values.add(ttvForm.getText());
        fieldNames.add("FormTaskId");
        // The task id comes from formEntity, so a form chosen through getForm replaces the one
        // loaded from the server.
        values.add(formEntity.getTaskId() + "");
        fieldNames.add("FormSerialNo");
        values.add(StringUtil.getIntString(formEntity.getSerialNo()));
        fieldNames.add("FlowCode");
        values.add(formEntity.getFlowCode());
        fieldNames.add("FlowName");
        values.add(formEntity.getFlowName());
        fieldNames.add("ProjId");
        // The project id is sent as a string, so a project never set sends the default id of a new
        // ProjsEntity.
        values.add(item_projs.getId() + "");
        fieldNames.add("ProjName");
        values.add(ttvProj.getText());
        fieldNames.add("ProjMgrUserId");
        values.add(item_projs.getProjMgrUserId());
        fieldNames.add("ProjMgr");
        values.add(item_projs.getProjMgr());
        fieldNames.add("IsCostCenterMgr");
        // The two manager flags come from the user info widget; the project one compares against
        // the current project's manager id.
        values.add(fuivData.isCostCenterMgr());
        fieldNames.add("IsProjMgr");
        values.add(fuivData.isProjMgr(item_projs.getProjMgrUserId()));
        fieldNames.add("Remark");
        values.add(vetRemark.getText());

        fieldNames.add("Attachments");
        values.add(ppfvView.getAttachments());

        fieldNames.add("CompanyId");
        values.add(companyId);

        fieldNames.add("Reserved1");
        // Each reserved value is cast to String, so the reserved block must store strings under
        // these keys.
        values.add((String) rvReserved.getValuesFromKey("Reserved1"));

        fieldNames.add("Reserved2");
        values.add((String) rvReserved.getValuesFromKey("Reserved2"));

        fieldNames.add("Reserved3");
        values.add((String) rvReserved.getValuesFromKey("Reserved3"));

        fieldNames.add("Reserved4");
        values.add((String) rvReserved.getValuesFromKey("Reserved4"));

        fieldNames.add("Reserved5");
        values.add((String) rvReserved.getValuesFromKey("Reserved5"));

        fieldNames.add("Reserved6");
        values.add((String) rvReserved.getValuesFromKey("Reserved6"));

        fieldNames.add("Reserved7");
        values.add((String) rvReserved.getValuesFromKey("Reserved7"));

        fieldNames.add("Reserved8");
        values.add((String) rvReserved.getValuesFromKey("Reserved8"));

        fieldNames.add("Reserved9");
        values.add((String) rvReserved.getValuesFromKey("Reserved9"));

        fieldNames.add("Reserved10");
        values.add((String) rvReserved.getValuesFromKey("Reserved10"));

        fieldNames.add("FirstHandlerUserId");
        values.add(avApprover.getUsetId());

        fieldNames.add("FirstHandlerUserName");
        values.add(avApprover.getUserName());

        fieldNames.add("CcUsersId");
        values.add(ttvCc.getReserve1());

        fieldNames.add("CcUsersName");
        values.add(ttvCc.getText());
        date.setFieldNames(fieldNames);
        date.setFieldValues(values);
        // After the fixed fields, the user info widget adds its own fields to the same record.
        fuivData.getValuesByKey(date, 20);
        return date;
    }

    /**
     * 保存表单
     */
    private void saveForm() {

        FormDataEntity entity = getDataFormLocal();
        // Saves a draft for the applicant id taken from the user info widget; on success it closes
        // this screen and opens MyApplyActivity with ISNOTSUBMIT set. Failures only show the
        // message.
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, "F0020", "", taskId,
                entity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void onSuccess(RequestMsgBean bean) {
                        TostUtil.show(bean.getMsg());
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ISNOTSUBMIT", true);
                        startActivity(MyApplyActivity.class, bundle);
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        TostUtil.show(msg);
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
     * 提交表单
     */
    private void submitForm() {
        FormDataEntity entity = getDataFormLocal();
        // Submits the new request; on success it closes this screen and opens
        // CanCellationInfoActivity for the returned task, whose id must be a decimal integer
        // string because it is parsed with Integer.parseInt.
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, "F0020", "", taskId,
                entity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void onSuccess(RequestMsgBean bean) {
                        TostUtil.show(bean.getMsg());
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                        bundle.putInt("TYPE", 0);
                        startActivity(CanCellationInfoActivity.class, bundle);
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        TostUtil.show(msg);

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
     * 审批单据
     */
    private void approveForm() {
        // Mode 44 approves directly through bpmapprove with the task and procedure ids; mode 33
        // hides any progress and opens BackReasonActivity with the form JSON instead. Other modes
        // do nothing here, as onViewClicked only calls this for 33 and 44.
        if (pageType == 44) {
            FormDataEntity entity2 = getDataFormLocal();
            NetAPI.bpmapprove("\u63d0\u4ea4", "", taskId, procId, "F0020",
                    entity2.toJson(), "", new OkHttpHelper.MsgCallBack() {
                        @Override
                        public void onSuccess(RequestMsgBean bean) {
                            TostUtil.show(bean.getMsg());
                            finish();
                            Bundle bundle = new Bundle();
                            // As in submitForm, the returned task id is parsed as an integer to
                            // open the info screen.
                            bundle.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                            bundle.putInt("TYPE", 0);
                            startActivity(CanCellationInfoActivity.class, bundle);
                        }

                        @Override
                        public void onErro(String msg, Exception e) {
                            TostUtil.show(msg);
                        }

                        @Override
                        public void start() {
                        }

                        @Override
                        public void complite() {
                            dissmisProgress();
                        }
                    }, TAG);
        } else if (pageType == 33) {
            dissmisProgress();
            BackReasonActivity.launch(this, taskId, procId, "F0020", getDataFormLocal().toJson(), "", "", "");
        }
    }

    /**
     * 直送
     */
    public void bpmDirect() {
        // Hides any progress, then hands the form JSON, flow id, task id and procedure id to
        // BackReasonActivity for direct sending.
        dissmisProgress();
        BackReasonActivity.launch2(this, "F0020", flowGuid, taskId, procId, getDataFormLocal().toJson(), "", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取新申请人信息
     */
    public void setNewApplicant(String ApplicantId) {
        // Looks up the chosen applicant by id and puts the returned operator user into the user
        // info widget; errors are ignored, so a failed lookup leaves the old applicant shown.
        NetAPI.getPerformanceUserInfo(ApplicantId, "F0020", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                FormCreateEntity entity = new Gson().fromJson(json, FormCreateEntity.class);
                fuivData.setUserData(entity.getOperatorUser());
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    @Override
    protected void initTitle() {
    }

    @Override
    public void onClick(View view) {

    }
}

/*
 * A seal-application form screen. getFormData loads the form's field list from the server, and
 * initViewShow uses it to show or hide each widget, fill in saved values and record required
 * widgets in viewList. The user fills fields directly or through child activities whose results
 * come back in onActivityResult. On commit, save or direct, checkText validates the form and the
 * attachments are uploaded. getDataFormLocal then builds the payload from the widgets and the
 * shared state (projsEntity, id, companyId, flowGuid). pageType selects the path: 33 and 44
 * approve an existing task, and any other value submits a new one.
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
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.TreeAuxiliaryEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.DateAndTimeView;
import com.welmelin.telmevel.widget.DetailsMainView;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 用印申请
 */
public class SealActivity extends BaseActivity {
    /**
     * Flow identifier from the launching intent. It is sent to getSealData, then replaced by the
     * value the server returns, and that value feeds the title, save, submit and direct calls.
     */
    private String flowGuid;
    @BindView(R.id.dmv_details)
    DetailsMainView dmvDetails;
    @BindView(R.id.av_approver)
    ApproverView avApprover;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_button)
    LinearLayout llButton;

    /**
     * Task and process ids from the intent extras "TASKID" and "PROCID". They stay 0 when the
     * activity starts without extras, and they are passed unchanged to the load, proc-list, save,
     * submit, approve and direct calls.
     */
    private int taskId;
    private int procId;
    /**
     * The id of the last node in the tree chosen for ChapterWithType, sent as ChapterWithTypeId.
     * It stays 0 until a choice is made or a saved id is loaded.
     */
    private int id;
    @BindView(R.id.tet_sealName)
    TitleEditText tetSealName;
    @BindView(R.id.ttv_file_type)
    TitleTextView ttvFileType;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.vet_remark)
    VoiceEditText vetRemark;
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.ttv_sealDate)
    TitleTextView ttvSealDate;

    @BindView(R.id.fuiv_data)
    FormUserInfoView fuivData;

    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;

    // 选择审批人
    public static final int CHOOSE_APPROVER = 1;
    @BindView(R.id.rv_reserved)
    ResevedMainView rvReserved;
    @BindView(R.id.plv_list)
    ProcListView plvList;
    @BindView(R.id.ttv_chapter_with_type)
    TitleTextView ChapterWithType;
    @BindView(R.id.btn_direct)
    Button btnDirect;

    /**
     * The detail-row field whose picker is open. It is set in the dmvDetails click listener and
     * written to when request code 3 returns, so that result lands on the row the user tapped.
     */
    private TitleTextView snapView;
    /**
     * Mode from the "PAGETYPE" extra, defaulting to 11. With 33 the save button is hidden, the
     * proc list is loaded and commit goes through BackReasonActivity. With 44 the save button is
     * hidden and commit calls bpmapprove. Any other value submits a new form.
     */
    private int pageType;
    /**
     * Raw CompanyId value from the loaded form. It is not shown anywhere and is only echoed back
     * in the saved field list.
     */
    private String companyId;

    /**
     * Project state sent with the form. initViewShow fills its id, name, manager id and manager
     * name field by field, and request code 7 replaces the whole object with the picked project.
     */
    private ProjsEntity projsEntity = new ProjsEntity();

    /**
     * Widgets that must be non-empty before commit, save or direct. setViewHintAndTitle and the
     * ApprovalMode case add to it while the form loads, and checkText adds the fuivData,
     * dmvDetails and reserved widgets before checking.
     */
    private List<View> viewList;

    /**
     * Routes clicks. The three action buttons validate and then upload attachments, while the
     * remaining views open pickers whose request codes match the cases in onActivityResult.
     */
    @OnClick({R.id.ttv_chapter_with_type, R.id.btn_commit, R.id.btn_save, R.id.btn_direct, R.id.ttv_cc, R.id.ttv_sealDate, R.id.ttv_file_type, R.id.ttv_proj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // A fast repeated tap is dropped here, before validation and upload run, so one
                // tap cannot send the form twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (checkText(viewList)) {
                    // When CompanyUtil.isGeLaMo() is true, the server's cost-center check must
                    // pass before any upload or send. Otherwise the upload starts at once.
                    if (CompanyUtil.isGeLaMo()) {
                        isCompanyCostCenter();
                    } else {
                        // Attachments upload first. The returned ids are stored on ppfvView so
                        // that getFormMainDate reads them as the Attachments value.
                        ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                            @Override
                            public void uploadResult(String ids) {
                                ppfvView.setAttachments(ids);
                                // Pages 33 and 44 act on an existing task through approveForm, and
                                // every other page type submits a new one.
                                if (pageType == 33 || pageType == 44) {
                                    approveForm();
                                } else {
                                    submitForm();
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.btn_save:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Save runs the same validation and upload as commit but always ends in saveForm,
                // with no cost-center check.
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String ids) {
                            ppfvView.setAttachments(ids);
                            saveForm();
                        }
                    });
                }
                break;
            case R.id.ttv_file_type:
                // Opens the master-data picker with the current title, master id and text. The
                // result returns as request code 2 and sets both the name and the id kept in
                // reserve1.
                MasterActivity.launchForResult(this, ttvFileType.getTitle(), ttvFileType.getNum(), ttvFileType.getText(), 2);
                break;
            case R.id.ttv_proj:
                // The current project id is passed so the chooser can show the existing choice.
                // The pick comes back as request code 7.
                ProjectChooseActivity.launchForResult(this, projsEntity.getId(), 7);
                break;
            case R.id.ttv_sealDate:
                // The picked date string is written straight into the field, and getFormMainDate
                // later sends it as SealDate.
                new DateTimePickerTools(this, ttvSealDate.getTitle(), ttvSealDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String changeTime) {
                        ttvSealDate.setText(changeTime);
                    }
                });
                break;
            case R.id.ttv_cc:
                // Opens the officer chooser for carbon-copy users with no preselected list. The
                // result arrives as request code 15.
                Bundle console1 = new Bundle();
                console1.putInt("CHOOSE_TYPE", 1);
                console1.putInt("OFTENUSER_TYPE", 1);
                console1.putInt("TYPE", 2);
                console1.putInt("KEY_TITLE", 10);
                console1.putParcelableArrayList("CHOOSE_OFFICERS", null);
                startActivityForResult(OfficerChooseActivity.class, console1, 15);
                break;
            case R.id.btn_direct:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The direct button validates and uploads like the others, then hands off to
                // bpmDirect.
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String ids) {
                            ppfvView.setAttachments(ids);
                            bpmDirect();
                        }
                    });
                }
                break;
            case R.id.ttv_chapter_with_type:
                // Opens the tree picker. Request code 25 returns the chosen path, and only its
                // last node's id is kept.
                TreeAuxiliaryActivity.launchForResult(this, 25);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server whether the applicant's branch, cost center and project fit together. Only
     * the exact reply "true" continues to upload and approve or submit. Any other reply is shown
     * as a toast and nothing is sent.
     */
    private void isCompanyCostCenter() {
        NetAPI.isCompanyCostCenter(fuivData.getBranchId(), fuivData.getCostCenterId(), projsEntity.getId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // The reply is compared as plain text, so "True" or a JSON boolean wrapped in
                // quotes would count as a refusal.
                if (result.equals("true")) {
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String ids) {
                            ppfvView.setAttachments(ids);
                            if (pageType == 33 || pageType == 44) {
                                approveForm();
                            } else {
                                submitForm();
                            }
                        }
                    });
                } else {
                    TostUtil.show(result);
                }
            }

            @Override
            public void onErro(String eroMsg, Exception e) {
                TostUtil.show(eroMsg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read ahead of super.onCreate. Without extras, pageType stays 0 and the ids
        // stay 0. When extras exist but have no "PAGETYPE", pageType becomes 11, so commit calls
        // submitForm.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            taskId = bundle.getInt("TASKID");
            procId = bundle.getInt("PROCID");
            pageType = bundle.getInt("PAGETYPE", 11);
            flowGuid = bundle.getString("FLOWGUID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void initView() {
        // Inflates the layout, then adjusts the buttons for the page mode. Pages 33 and 44 cannot
        // save a draft, and only page 33 loads the processing history.
        setContentViewMy(R.layout.activity_seal);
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
        // viewList is created before getFormData, because the network callback fills it through
        // initViewShow.
        viewList = new ArrayList<>();
        getFormData();
    }

    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);
        // The microphone on the remark field opens speech input, and the recognised text is
        // appended when request code 16 returns.
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });

        // Tapping the approver head opens the chooser with the current approver as the preselected
        // officer. The result returns under CHOOSE_APPROVER.
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                OperatorUserEntity operatorUserEntity = new OperatorUserEntity();
                operatorUserEntity.setRequestor(avApprover.getUserName());
                // The user id is parsed only when present, so an approver with no id yet is sent
                // without one instead of failing Integer.parseInt.
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
                    operatorUserEntity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", operatorUserEntity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });

        // Tapping the first entry of the processing list opens the process diagram for this task.
        plvList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });

        // The tapped detail field is remembered in snapView before the picker opens, because the
        // result (request code 3) carries no reference to the row.
        dmvDetails.setOnItemClickListener(new DetailsMainView.OnItemClickListener() {
            @Override
            public void setViewOnClick(TitleTextView view, String selectType, int selectPosition) {
                snapView = view;
                MasterActivity.launchForResult(SealActivity.this, selectType, selectPosition, view.getText(), 3);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent leaves every field as it was.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 2:
                    ttvFileType.setText(data.getStringExtra("NAME"));
                    ttvFileType.setReserve1(data.getIntExtra("NAMEID", 0) + "");
                    break;
                // Writes the chosen name and id onto the detail field recorded in snapView.
                case 3:
                    snapView.setText(data.getStringExtra("NAME"));
                    snapView.setReserve1(data.getIntExtra("NAMEID", 0) + "");
                    break;
                case 7:
                    // The whole project entity is replaced, so the manager id and name sent later
                    // come from the pick and not from the loaded form. The label joins number and
                    // name with StringUtil.SLASH.
                    projsEntity = data.getParcelableExtra("CHOOSEITEM");
                    ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH,
                            projsEntity.getNo(), projsEntity.getProjName()));
                    break;
                case 25:
                    List<TreeAuxiliaryEntity> mTreeNodes;
                    mTreeNodes = data.getParcelableArrayListExtra("list");
                    if (mTreeNodes != null && mTreeNodes.size() > 0) {
                        // Only the deepest chosen node counts. For example, a three-node path
                        // gives num = 2, and id becomes that node's id, while the shown text is
                        // the "value" extra.
                        int num = mTreeNodes.size() - 1;
                        id = mTreeNodes.get(num).getId();
                        String value = data.getStringExtra("value");
                        ChapterWithType.setText(value);
                    } else {
                        TostUtil.show("请查看是否规范");
                    }
                    break;
                case 16:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        // Speech text is appended to the current remark instead of replacing it.
                        vetRemark.setText(vetRemark.getText() + result);
                    }
                    break;
                case CHOOSE_APPROVER:
                    // Stores the chosen approver's id as a string, together with the name, photo
                    // and gender shown in the approver header.
                    OperatorUserEntity OperatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    avApprover.setUsetId(OperatorUserEntity.getRequestorUserId() + "");
                    avApprover.setUserName(OperatorUserEntity.getRequestor());
                    avApprover.setApproveNameAndHead(OperatorUserEntity.getRequestor(), OperatorUserEntity.getPhotoGraph(), OperatorUserEntity.getGender());
                    break;
                // Organisation pickers that return a GroupEntity, BusDeptEntity,
                // BranchOfficeEntity or TraCostCenterEntity under "CHOOSEITEM" all go to
                // fuivData.setData.
                case 996:
                    GroupEntity GroupEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(GroupEntity);
                    break;
                case 997:
                    if (data != null) {
                        BusDeptEntity busDeptEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(busDeptEntity);
                    }
                    break;
                case 998:
                    if (data != null) {
                        BranchOfficeEntity groupEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(groupEntity);
                    }
                    break;
                case 989:
                    TraCostCenterEntity costCenter = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(costCenter);
                    break;
                case 991:
                    AreaOfficeEntity areaOfficeEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(areaOfficeEntity);
                    break;
                case 993:
                    AreaOfficeEntity areaOffice = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setData(areaOffice);
                    break;
                case 992:
                    // A new applicant was chosen, and setNewApplicant reloads that user's details
                    // from the server.
                    OperatorUserEntity OOE = data.getParcelableExtra("CHOOSE_OFFICER");
                    int uid = OOE.getRequestorUserId();
                    setNewApplicant(String.valueOf(uid));
                    break;
                case 15:
                    // The names become the field's text and the joined ids go into reserve1.
                    // getFormMainDate sends them as CcUsersName and CcUsersId.
                    ArrayList<OperatorUserEntity> ccuser = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvCc.setText(IdNameUtil.getUserName(ccuser));
                    ttvCc.setReserve1(IdNameUtil.getUserId(ccuser));
                    break;
                case 994:
                    // Selected photo paths are given to ppfvView, and they are uploaded on the
                    // next commit, save or direct.
                    ppfvView.setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    break;
                case 187:
                    // The reserved-field chooser returns which reserved view to fill and the
                    // chosen name.
                    String view = data.getStringExtra("VIEW");
                    String name = data.getStringExtra("NAME");
                    rvReserved.setChooseText(view, name);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * EventBus delivers FinishEvent on the main thread, and the activity closes when one arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent finishEvent) {
        finish();
    }

    /**
     * Loads the form definition and saved values for this task and flow, then builds the screen
     * from them. Errors are ignored, so a failed load leaves the layout as inflated.
     */
    public void getFormData() {
        NetAPI.getSealData(taskId + "", procId + "", flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                FormCreateEntity formCreateEntity = new Gson().fromJson(result, FormCreateEntity.class);
                List<ViewInfoEntity> viewInfoEntityList = formCreateEntity.getFormFields().getMainFld();
                initViewShow(viewInfoEntityList);
                fuivData.setViewData(viewInfoEntityList);
                fuivData.setUserReservedData(formCreateEntity.getCustoms());
                // flowGuid is overwritten with the server's value before the title is set, so
                // later calls use the server's flow.
                flowGuid = formCreateEntity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                // The detail table appears only when sealDetail is 1. It starts empty when the
                // form has no saved Sa_SealDetail rows, and otherwise it is filled with those
                // rows.
                if (formCreateEntity.getSealDetail() == 1) {
                    dmvDetails.setVisibility(View.VISIBLE);
                    if(formCreateEntity.getFormData() == null ||
                            formCreateEntity.getFormData().getSa_SealDetail() == null ||
                            formCreateEntity.getFormData().getSa_SealDetail().size() == 0) {
                        dmvDetails.setData(formCreateEntity.getFormFields().getDetailFld());
                    }else{
                        dmvDetails.setData(formCreateEntity.getFormFields().getDetailFld(),
                                formCreateEntity.getFormData().getSa_SealDetail());
                    }
                }
                // DirectType 0 always hides the direct button. A nonzero value shows it only on
                // page 33 and leaves it as laid out on other pages.
                if(formCreateEntity.getDirectType() == 0){
                    btnDirect.setVisibility(View.GONE);
                }else if(pageType == 33){
                    btnDirect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String eroMsg, Exception e) {

            }
        }, TAG);
    }

    /**
     * Maps each server field by name onto its widget or onto projsEntity, id or companyId. Unknown
     * names are skipped, and an empty or null list returns before anything changes.
     */
    public void initViewShow(List<ViewInfoEntity> formFormatLst) {
        if (formFormatLst == null || formFormatLst.size() == 0) {
            return;
        }

        for (ViewInfoEntity viewInfoEntity : formFormatLst) {
            switch (viewInfoEntity.getFieldName()) {
                case "SealDate":
                    setViewShow(viewInfoEntity, ttvSealDate);
                    setViewHintAndTitle(viewInfoEntity, ttvSealDate);
                    break;
                case "SealName":
                    setViewShow(viewInfoEntity, tetSealName);
                    setViewHintAndTitle(viewInfoEntity, tetSealName);
                    break;
                // The order in the list matters here. setViewHintAndTitle first puts the
                // FileTypeId value, an id, into the text. The later FileType entry then overwrites
                // it with the name. If FileType came first, the id would stay as the visible text.
                case "FileTypeId":
                    setViewShow(viewInfoEntity, ttvFileType);
                    setViewHintAndTitle(viewInfoEntity, ttvFileType);
                    ttvFileType.setNum(viewInfoEntity.getMasterId());
                    ttvFileType.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "FileType":
                    ttvFileType.setText(viewInfoEntity.getFieldValue());
                    break;
                // The same pairing applies to projects. ProjId sets the id and may put the id into
                // the text, and ProjName then replaces the text. A blank ProjId leaves
                // projsEntity's id unchanged.
                case "ProjId":
                    setViewShow(viewInfoEntity, ttvProj);
                    setViewHintAndTitle(viewInfoEntity, ttvProj);
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                        projsEntity.setId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                    break;
                case "ProjName":
                    ttvProj.setText(viewInfoEntity.getFieldValue());
                    projsEntity.setProjName(viewInfoEntity.getFieldValue());
                    break;
                case "ProjMgrUserId":
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                        projsEntity.setProjMgrUserId(viewInfoEntity.getFieldValue());
                    break;
                case "ProjMgr":
                    projsEntity.setProjMgr(viewInfoEntity.getFieldValue());
                    break;
                case "Remark":
                    setViewShow(viewInfoEntity, vetRemark);
                    setViewHintAndTitle(viewInfoEntity, vetRemark);
                    break;
                case "ChapterWithType":
                    setViewShow(viewInfoEntity, ChapterWithType);
                    setViewHintAndTitle(viewInfoEntity, ChapterWithType);
                    break;
                // Restores the saved tree-node id, so a form reopened without a new choice sends
                // the same ChapterWithTypeId back.
                case "ChapterWithTypeId":
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                        id = Integer.parseInt(viewInfoEntity.getFieldValue());
                    break;
                case "Attachments":
                    setViewShow(viewInfoEntity, ppfvView);
                    setViewHintAndTitle(viewInfoEntity, ppfvView);
                    ppfvView.setTitle(viewInfoEntity.getDescription());
                    ppfvView.setData(viewInfoEntity.getFieldValue());
                    break;
                // Only Reserved1 makes the reserved container visible. Reserved2 to Reserved10 are
                // passed in but never change its visibility.
                case "Reserved1":
                    rvReserved.setVisibility(View.VISIBLE);
                    rvReserved.setReserved(viewInfoEntity);
                    break;
                case "Reserved2":
                    rvReserved.setReserved(viewInfoEntity);
                    break;
                case "Reserved3":
                    rvReserved.setReserved(viewInfoEntity);
                    break;
                case "Reserved4":
                    rvReserved.setReserved(viewInfoEntity);
                    break;
                case "Reserved5":
                    rvReserved.setReserved(viewInfoEntity);
                    break;
                case "Reserved6":
                    rvReserved.setReserved(viewInfoEntity);
                    break;
                case "Reserved7":
                    rvReserved.setReserved(viewInfoEntity);
                    break;
                case "Reserved8":
                    rvReserved.setReserved(viewInfoEntity);
                    break;
                case "Reserved9":
                    rvReserved.setReserved(viewInfoEntity);
                    break;
                case "Reserved10":
                    rvReserved.setReserved(viewInfoEntity);
                    break;
                // CompanyId is kept unchanged and returned in getFormMainDate.
                case "CompanyId":
                    companyId = viewInfoEntity.getFieldValue();
                    break;
                // The first-handler fields restore a saved approver. The id and name are set only
                // when non-blank, and the photo and gender entities go straight to the view.
                case "FirstHandlerUserId":
                    if (!StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldValue())) {
                        avApprover.setUsetId(viewInfoEntity.getFieldValue());
                    }
                    break;
                case "FirstHandlerUserName":
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        avApprover.setUserName(viewInfoEntity.getFieldValue());
                        avApprover.setApproverName(viewInfoEntity.getFieldValue());
                    }
                    break;
                case "FirstHandlerPhotoGraph":
                    avApprover.setApproverHead(viewInfoEntity);
                    break;
                case "FirstHandlerGender":
                    avApprover.setGender(viewInfoEntity);
                    break;
                // The approver view is added to the required list whenever it is shown, and
                // checkText then demands both an id and a name.
                case "ApprovalMode":
                    setViewShow(viewInfoEntity, avApprover);
                    if (viewInfoEntity.getIsShow() == 1) {
                        viewList.add(avApprover);
                    }
                    break;
                case "CcUsersId":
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
     * isShow 0 hides the view and 1 shows it. Any other value, or a null entity or view, leaves
     * the visibility unchanged.
     */
    private void setViewShow(ViewInfoEntity viewInfoEntity, View view) {
        if (viewInfoEntity == null || view == null) {
            return;
        }
        switch (viewInfoEntity.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Sets title, value and hint by widget type. A required flag of 1 adds the view to viewList
     * and appends the required suffix to the hint. A flag of 0 uses the tips alone, and other
     * values set no hint.
     */
    private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                ((TitleTextView) view).setText(viewInfoEntity.getFieldValue());
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleTextView) view).setHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {
                // TitleTextView fields are picked, not typed, so their suffix is
                // approve_required_choose, while the text inputs below use approve_required.
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleTextView) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
                }
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((TitleEditText) view).setTitle(viewInfoEntity.getDescription());
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                ((TitleEditText) view).setText(viewInfoEntity.getFieldValue());
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleEditText) view).setContentHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleEditText) view).setContentHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (view instanceof DateAndTimeView) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((DateAndTimeView) view).setTitle(viewInfoEntity.getDescription());
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                ((DateAndTimeView) view).setDateAndTime(viewInfoEntity.getFieldValue());
            if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((VoiceEditText) view).setTitle(viewInfoEntity.getDescription());
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                ((VoiceEditText) view).setText(viewInfoEntity.getFieldValue());
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((VoiceEditText) view).setHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((VoiceEditText) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                }
            }
        } else {
            // Widgets of any other type, such as the attachment view, get no title or hint here
            // and are only recorded as required.
            if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }

    /**
     * Loads the processing history for this task, which initView requests only on page 33. The
     * list is shown only for a non-empty reply, and errors leave it hidden.
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {
                    ProcListEntity procListEntity = new Gson().fromJson(result, ProcListEntity.class);
                    plvList.setData(procListEntity.getTaskProcListEntity());
                    plvList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErro(String eroMsg, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }


    /**
     * Returns false at the first empty required widget and shows a toast naming its title. Each
     * widget type has its own emptiness test, and views of types not matched below never block.
     */
    public boolean checkText(List<View> views) {
        // Both inserts go to the front, so the details come first. For example, [A] becomes [F, A]
        // after the fuivData views and [D, F, A] after the dmvDetails views. The reserved views
        // are appended at the end, so they are checked last.
        views.addAll(0, fuivData.getViewList());
        views.addAll(0, dmvDetails.getViewList());
        viewList.addAll(rvReserved.getIsRequired());
        for (View view : views) {
            if (view instanceof TitleTextView) {
                TitleTextView ttv = (TitleTextView) view;
                if (ttv.getText() == null || ttv.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose)+ttv.getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                TitleEditText ted = (TitleEditText) view;
                if (ted.getText() == null || ted.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint)+ted.getTitle());
                    return false;
                }
            } else if(view instanceof ReservedChildView){
                ReservedChildView ted = (ReservedChildView) view;
                if(StringUtil.isBlank(ted.getText())){
                    TostUtil.show(ted.getToastHint());
                    return false;
                }
            } else if (view == avApprover) {
                if (StringUtil.getInstance().isNullStr(avApprover.getUsetId()) || StringUtil.isBlank(avApprover.getUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                VoiceEditText ted = (VoiceEditText) view;
                if (ted.getText() == null || ted.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint)+ted.getTitle());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds the payload for every server call. It contains the main table row, plus the detail
     * rows only while the detail table is visible, so hidden details are never sent.
     */
    public FormDataEntity getDataFormLocal() {
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFormMainDate());
        if (dmvDetails.getVisibility() == View.VISIBLE) {
            formDataEntity.addFormDetileEntity(dmvDetails.getSealDetailData());
        }
        return formDataEntity;
    }

    /**
     * Builds the Sa_SealApp row as two parallel lists in which each name is followed by its value
     * at the same index. Any new field must add to both lists together, or every later value
     * shifts to the wrong name.
     */
    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        formMainDateEntity.setTableName("Sa_SealApp");
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();

        names.add("SealDate");
        // A blank seal date is sent as null instead of an empty string.
        values.add(StringUtil.isBlank(ttvSealDate.getText()) ? null : ttvSealDate.getText());
        names.add("SealName");
        values.add(tetSealName.getText());
        names.add("FileTypeId");
        // A file type that was never picked is sent as "0".
        values.add(StringUtil.isBlank(ttvFileType.getReserve1()) ? "0" : ttvFileType.getReserve1());
        names.add("FileType");
        values.add(ttvFileType.getText());
        names.add("ProjId");
        values.add(projsEntity.getId() + "");
        names.add("ProjName");
        values.add(ttvProj.getText());
        names.add("ProjMgrUserId");
        values.add(projsEntity.getProjMgrUserId());
        names.add("ProjMgr");
        values.add(projsEntity.getProjMgr());
        names.add("Remark");
        values.add(vetRemark.getText());
        names.add("Attachments");
        values.add(ppfvView.getAttachments());
        names.add("CompanyId");
        values.add(companyId);
        names.add("Reserved1");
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
        names.add("FirstHandlerUserId");
        values.add(avApprover.getUsetId());
        names.add("FirstHandlerUserName");
        values.add(avApprover.getUserName());
        names.add("CcUsersId");
        values.add(ttvCc.getReserve1());
        names.add("CcUsersName");
        values.add(ttvCc.getText());
        names.add("ChapterWithType");
        values.add(ChapterWithType.getText());
        names.add("ChapterWithTypeId");
        // The tree-node id is sent as its decimal string, which is "0" until a node is chosen or a
        // saved id is loaded.
        values.add(String.valueOf(id));
        formMainDateEntity.setFieldNames(names);
        formMainDateEntity.setFieldValues(values);
        // fuivData appends its applicant and organisation fields to the same lists after the
        // fields above.
        fuivData.getValuesByKey(formMainDateEntity, 15);
        return formMainDateEntity;
    }


    /**
     * Saves a draft with the same form code "F0015" that every server call here uses. On success
     * it shows the message, closes this screen and opens MyApplyActivity with ISNOTSUBMIT true.
     */
    private void saveForm() {
        FormDataEntity formDataEntity = getDataFormLocal();
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid,
                "F0015", "", taskId, formDataEntity.toJson(), "",//保存
                new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void onSuccess(RequestMsgBean rmb) {
                        TostUtil.show(rmb.getMsg());
                        // finish is called before the next activity starts. That is allowed
                        // because the start is queued and this activity closes afterwards.
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ISNOTSUBMIT", true);
                        startActivity(MyApplyActivity.class, bundle);
                    }

                    @Override
                    public void onErro(String eroMsg, Exception e) {
                        TostUtil.show(eroMsg);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }

                    @Override
                    public void start() {

                    }
                }, TAG);
    }


    /**
     * Submits a new application and shows a progress dialog while it runs. On success it opens the
     * seal detail screen for the task id the server returns.
     */
    private void submitForm() {
        FormDataEntity formDataEntity = getDataFormLocal();
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid,
                "F0015", "", taskId, formDataEntity.toJson(), "",//提交

                new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(RequestMsgBean rmb) {
                        TostUtil.show(rmb.getMsg());
                        finish();
                        Bundle bundle = new Bundle();
                        // The returned task id is a string and is parsed to an int for the
                        // "TASKID" extra.
                        bundle.putInt("TASKID", Integer.parseInt(rmb.getTaskId()));
                        bundle.putInt("TYPE", 0);
                        startActivity(SealInfoActivity.class, bundle);
                    }

                    @Override
                    public void onErro(String eroMsg, Exception e) {
                        TostUtil.show(eroMsg);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
    }

    /**
     * Acts on an existing task. Page 44 sends the form as an approval with the action "提交". Page
     * 33 makes no call here and opens BackReasonActivity with the form JSON instead.
     */
    private void approveForm() {
        if (pageType == 44) {
            FormDataEntity formDataEntity = getDataFormLocal();
            NetAPI.bpmapprove("提交", "", taskId, procId,
                    "F0015", formDataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {

                        @Override
                        public void onSuccess(RequestMsgBean rmb) {
                            TostUtil.show(rmb.getMsg());
                            finish();
                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", Integer.parseInt(rmb.getTaskId()));
                            bundle.putInt("TYPE", 0);
                            startActivity(SealInfoActivity.class, bundle);
                        }

                        @Override
                        public void onErro(String eroMsg, Exception e) {
                            TostUtil.show(eroMsg);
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
            // Closes any progress dialog left from the cost-center check before leaving for
            // BackReasonActivity.
            dissmisProgress();
            BackReasonActivity.launch(this, taskId, procId,
                    "F0015", getDataFormLocal().toJson(), "", "", "");
        }
    }

    /**
     * Sends the current form to BackReasonActivity.launch2 together with flowGuid, taskId and
     * procId.
     */
    public void bpmDirect() {
        BackReasonActivity.launch2(this, "F0015", flowGuid, taskId, procId, getDataFormLocal().toJson(), "", "");
    }

    /**
     * Fetches the chosen applicant's details for form "F0015" and passes the returned operator
     * user to fuivData. A failed request changes nothing.
     */
    public void setNewApplicant(String userId) {
        NetAPI.getPerformanceUserInfo(userId, "F0015", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                FormCreateEntity formCreateEntity = new Gson().fromJson(result, FormCreateEntity.class);
                fuivData.setUserData(formCreateEntity.getOperatorUser());
            }

            @Override
            public void onErro(String eroMsg, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }
}

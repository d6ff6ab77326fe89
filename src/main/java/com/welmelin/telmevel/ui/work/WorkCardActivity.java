/*
 * Runs the work-card application form: it loads the form layout and saved values from the server,
 * applies them to the widgets, and sends the edited form back as one record for the
 * "Sa_WorkCardApp" table. getFormData fills the widgets through initViewShow, and initViewShow
 * fills viewList, the list of required views that checkText later walks. Pickers and voice input
 * run as child activities, and onActivityResult routes their results back into the widgets by
 * request code. Save skips validation, while commit and direct run checkText first; every path
 * then uploads attachments before the form is built by getFormMainDate and posted with flow code
 * "F0021". pageType decides whether commit submits a new form or goes through approveForm, and
 * whether save, the process list and the direct button are shown.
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
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 工卡申请
 */

public class WorkCardActivity extends BaseActivity {

    @BindView(R.id.fuiv_data)
    FormUserInfoView        fuivData;
    @BindView(R.id.ttv_workcard_date)
    TitleTextView           ttvWorkcardDate;
    @BindView(R.id.vet_reason)
    VoiceEditText           vetReason;
    @BindView(R.id.ttv_witness)
    TitleTextView           ttvWitness;
    @BindView(R.id.ttv_cc)
    TitleTextView           ttvCc;
    @BindView(R.id.ttv_costCenter)
    TitleTextView           ttvCostCenter;
    @BindView(R.id.rv_reserved)
    ResevedMainView         rvReserved;
    @BindView(R.id.avApprover)
    ApproverView            avApprover;
    @BindView(R.id.vet_remark)
    VoiceEditText           vetRemark;
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView  ppfvView;
    @BindView(R.id.plv_list)
    ProcListView            plvList;
    @BindView(R.id.btn_save)
    Button                  btnSave;
    @BindView(R.id.btn_commit)
    Button                  btnCommit;
    @BindView(R.id.ll_button)
    LinearLayout            llButton;
    @BindView(R.id.btn_direct)
    Button                  btnDirect;
    /**
     * Current witness selection. It is sent back to the chooser as the preselected list and is
     * replaced by the chooser's result under request code 2.
     */
    private List<OperatorUserEntity>      isChooseUsers      = new ArrayList<>();
    /**
     * Filled from the form's "CompanyId" field when the form loads, and written back unchanged
     * under the same key when the form is built.
     */
    private String                        companyId;
    /**
     * Starts as the "FLOWGUID" extra. It is then replaced by the server's value in getFormData, so
     * the title, save, submit and direct calls use the server's flow id.
     */
    private String                        flowGuid;
    /**
     * taskId and procId are 0 when their extras are missing, because Bundle.getInt defaults to 0;
     * getFormData then sends "0" for them.
     */
    private int                           taskId;
    private int                           procId;
    /**
     * Falls back to 11 when the bundle lacks "PAGETYPE", but stays 0 when there is no bundle at
     * all. Only 33 and 44 change behaviour: both hide save and send commit to approveForm, and 33
     * also loads the process list and can show the direct button.
     */
    private int                           pageType;
    /**
     * Views that must be filled before commit or direct. Entries are added in setViewHintAndTitle
     * and for ApprovalMode, and checkText scans them in order.
     */
    private List<View>                    viewList; // 必填非空判断
    /**
     * Request code for the first-contact picker; onActivityResult matches on the same constant.
     */
    public static final int               CHOOSE_APPROVER    = 1;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so that pageType and the ids are already set
        // if the base class runs initView or initData during creation.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID");
            procId = bundle.getInt("PROCID");
            pageType = bundle.getInt("PAGETYPE", 11);
            flowGuid = bundle.getString("FLOWGUID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void initView() {
        // The layout must be set before btnSave is touched below.
        setContentViewMy(R.layout.activity_work_card);
        if (pageType == 33) {
            btnSave.setVisibility(View.GONE);
            // Only pageType 33 loads the process list; other types leave plvList in its layout
            // state.
            getProcList();
        }
        if (pageType == 44) {
            btnSave.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // viewList is created before the form request starts, because the response callback adds
        // required views to it.
        viewList = new ArrayList<>();
        getFormData();
    }

    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);
        vetRemark.setVioceOnClickListener(
                new VoiceEditText.VioceOnClickListener() {
                    @Override
                    public void vioceOnClickListener() {
                        // Request code 16 appends the recognised speech to the remark field, and
                        // 17 appends it to the reason field.
                        startActivityForResult(VioceSpeechActivity.class, null, 16);
                    }
                }
        );
        vetReason.setVioceOnClickListener(
                new VoiceEditText.VioceOnClickListener() {
                    @Override
                    public void vioceOnClickListener() {
                        startActivityForResult(VioceSpeechActivity.class, null, 17);
                    }
                }
        );
        avApprover.getHead().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 选择第一联系人，将当前已选人员作为默认选中人员
                        Bundle bundle = new Bundle();
                        // Builds a preselected person from the current approver. The id is parsed
                        // only when one is present, and Integer.parseInt would throw
                        // NumberFormatException if the stored id were not numeric.
                        OperatorUserEntity choosePerson = new OperatorUserEntity();
                        choosePerson.setRequestor(avApprover.getUserName());
                        if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
                            choosePerson.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                        }
                        bundle.putParcelable("CHOOSE_OFFICER", choosePerson);
                        bundle.putInt("TYPE", 3);
                        bundle.putInt("OFTENUSER_TYPE", 4);
                        bundle.putInt("KEY_TITLE", 1);
                        startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
                    }
                }
        );
        plvList.setFirstItemClick(
                new ProcListView.FirstItemClick() {
                    @Override
                    public void isFistItem() {
                        // Tapping the first item of the process list opens the process picture for
                        // this taskId.
                        Bundle bundle = new Bundle();
                        bundle.putInt("ID", taskId);
                        startActivity(ProcesspicActivity.class, bundle);
                    }
                }
        );
    }

    @Override
    public void onClick(View view) {}

    @OnClick({R.id.btn_save, R.id.btn_commit,R.id.btn_direct, R.id.ttv_witness, R.id.ttv_cc, R.id.ttv_workcard_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Fast-click guard: a repeated tap inside ClickUtil's window returns without
                // starting a second upload or request.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Saving skips checkText, so a draft can be stored with required fields empty. The
                // upload runs first, and its attachment string is stored on ppfvView before
                // saveForm reads it through getAttachments.
                ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                    @Override
                    public void uploadResult(String attachmentValues) {
                        ppfvView.setAttachments(attachmentValues);
                        saveForm();
                    }
                });
                break;
            case R.id.btn_commit:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // 校验必填信息
                if (checkText(viewList)) {
                    // 上传图片 -- 上传完成方可执行下面内容
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String attachmentValues) {
                            ppfvView.setAttachments(attachmentValues);
                            // The same commit button approves when pageType is 33 or 44 and
                            // submits a new application otherwise.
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
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // 校验必填信息
                if (checkText(viewList)) {
                    // 上传图片 -- 上传完成方可执行下面内容
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String attachmentValues) {
                            ppfvView.setAttachments(attachmentValues);
                                bpmDirect();
                        }
                    });
                }
                break;
            case R.id.ttv_witness// 见证人
                    : {
                    Bundle bundle = new Bundle();
                    bundle.putInt("CHOOSE_TYPE", 1);
                    bundle.putInt("OFTENUSER_TYPE", 1);
                    bundle.putInt("TYPE", 2);
                    bundle.putInt("KEY_TITLE", 12);
                    // The current witnesses are passed as preselected. The raw cast holds because
                    // the field is only ever assigned ArrayList values: its initial value and the
                    // getParcelableArrayListExtra result.
                    bundle.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList) isChooseUsers);
                    startActivityForResult(OfficerChooseActivity.class, bundle, 2);
                    break;
                }
            case R.id.ttv_cc// 抄送人
                    : {
                    Bundle bundle = new Bundle();
                    bundle.putInt("CHOOSE_TYPE", 1);
                    bundle.putInt("OFTENUSER_TYPE", 1);
                    bundle.putInt("TYPE", 2);
                    bundle.putInt("KEY_TITLE", 10);
                    // The CC picker gets no preselection; its result is written straight to ttvCc
                    // under request code 15.
                    bundle.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList) null);
                    startActivityForResult(OfficerChooseActivity.class, bundle, 15);
                    break;
                }
            case R.id.ttv_workcard_date: // 工卡日期
                // The picker starts from the field's current title and text, and the chosen string
                // replaces the field text.
                new DateTimePickerTools(this, ttvWorkcardDate.getTitle(), ttvWorkcardDate.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String times) {
                        ttvWorkcardDate.setText(times);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without an Intent change nothing.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case CHOOSE_APPROVER: // 第一联系人
                    OperatorUserEntity fendPerson = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The numeric id is stored as text, e.g. 1024 becomes "1024"; checkText later
                    // requires both this id and the name to be non-empty.
                    avApprover.setUsetId(fendPerson.getRequestorUserId() + "");
                    avApprover.setUserName(fendPerson.getRequestor());
                    avApprover.setApproveNameAndHead(fendPerson.getRequestor(),fendPerson.getPhotoGraph(),fendPerson.getGender());
                    break;
                // Codes 991, 998, 997, 993, 989 and 996 all hand the picked entity to fuivData.
                // 991 goes to setLocationData and the rest go to setData, whose overloads take the
                // different entity types.
                case 991:
                    AreaOfficeEntity branch = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(branch);
                    break;
                case 998:
                    if (data != null) {
                        BranchOfficeEntity branchOffice = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(branchOffice);
                    }
                    break;
                case 997:
                    if (data != null) {
                        BusDeptEntity subordinate = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(subordinate);
                    }
                    break;
                case 993:
                    AreaOfficeEntity location = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setData(location);
                    break;
                case 187: // 保留字段选择
                    // Code 187 passes the picked value and code to the reserved-field block, which
                    // matches them to the child view that asked.
                    String timeStr1 = data.getStringExtra("VIEW");
                    String code = data.getStringExtra("NAME");
                    rvReserved.setChooseText(timeStr1,code);
                    break;
                case 994: // 选择图片
                    ppfvView.setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    break;
                case 989: // 成本中心
                    TraCostCenterEntity costCenter = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(costCenter);
                    break;
                case 996:
                    GroupEntity group = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(group);
                    break;
                case 2: // 见证人
                    // Replaces the whole witness list. getUserName also rewrites the witness id
                    // string, so names and ids stay in the same order.
                    isChooseUsers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvWitness.setText(getUserName(isChooseUsers));
                    break;
                case 992: // 新申请人
                    OperatorUserEntity person = data.getParcelableExtra("CHOOSE_OFFICER");
                    // Picking a new applicant reloads that person's data through setNewApplicant
                    // instead of using the picked entity directly.
                    setNewApplicant(String.valueOf(person.getRequestorUserId()));
                    break;
                case 15: // 抄送人
                    ArrayList<OperatorUserEntity> users = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    // CC names go in the visible text and the matching ids go in reserve1;
                    // getFormMainDate sends these as CcUsersName and CcUsersId.
                    ttvCc.setText(IdNameUtil.getUserName(users));
                    ttvCc.setReserve1(IdNameUtil.getUserId(users));
                    break;
                case 16:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        // Recognised speech is added to the end of the existing text, e.g. "late
                        // bus" + " again" gives "late bus again".
                        vetRemark.setText(vetRemark.getText() + result);
                    }
                    break;
                case 17:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        vetReason.setText(vetReason.getText() + result);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Any posted FinishEvent closes this screen; it is handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        finish();
    }

    /**
     * Joins the requestor names with commas, returns them, and writes the matching ids to
     * ttvWitness.reserve1 as a side effect. For two users named A (id 3) and B (id 5) it returns
     * "A,B" and stores "3,5". A null or empty list clears reserve1 and returns "".
     */
    public String getUserName(List<OperatorUserEntity> users) {
        String wintessName = "";
        String wintessNameId = "";
        if (users == null || users.size() < 1) {
            ttvWitness.setReserve1("");
            return wintessName;
        }
        for (int i = 0; i < users.size(); i++) {
            if (i == 0) {
                wintessName += users.get(i).getRequestor();
                wintessNameId += users.get(i).getRequestorUserId();
            } else {
                wintessName += "," + users.get(i).getRequestor();
                wintessNameId += "," + users.get(i).getRequestorUserId();
            }
        }
        ttvWitness.setReserve1(wintessNameId);
        return wintessName;
    }

    /*****************************************************************************************************/
    /******************************************数据处理逻辑***************************************************/
    /*****************************************************************************************************/

    public void getFormData() {
        // The ids go as strings (e.g. taskId 0 gives "0"), and TAG ties the request to this
        // screen. Errors are ignored and no progress is shown, so a failed load leaves the layout
        // defaults in place.
        NetAPI.getWorkCardData(taskId + "", procId + "", flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                FormCreateEntity entity = new Gson().fromJson(result,FormCreateEntity.class);
                // initViewShow runs before fuivData gets the same field list, so the required
                // views of this form are registered first; checkText later puts fuivData's own
                // views in front of them.
                initViewShow(entity.getFormFields().getMainFld());
                fuivData.setViewData(entity.getFormFields().getMainFld());
                fuivData.setUserReservedData(entity.getCustoms());
                // From here on the server's flow id replaces the one from the extras, and the
                // title is derived from it.
                flowGuid = entity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                // A directType of 0 hides the direct button. Any other value shows it only for
                // pageType 33 and otherwise leaves the layout visibility as it is.
                if(entity.getDirectType()==0){
                    btnDirect.setVisibility(View.GONE);
                } else {
                    //直办
                    if(pageType==33){
                        btnDirect.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String errormsg, Exception exception) {

            }
        },TAG);
    }

    /**
     * Maps each server field to its widget by field name; names not listed are ignored. A null
     * field name would throw NullPointerException in the string switch. Because
     * setViewHintAndTitle also writes the WitnessId value as text, the witness text ends up as
     * whichever of WitnessId or WitnessName comes later in the list.
     */
    public void initViewShow(List<ViewInfoEntity> data){
        if(data==null||data.size()==0) return;
        for(ViewInfoEntity entity: data){
            switch (entity.getFieldName()) {
                case "TimeCard":
                    setViewShow(entity,ttvWorkcardDate);
                    setViewHintAndTitle(entity,ttvWorkcardDate);
                    break;
                case "Reason":
                    setViewShow(entity,vetReason);
                    setViewHintAndTitle(entity,vetReason);
                    break;
                case "WitnessId":
                    setViewShow(entity,ttvWitness);
                    setViewHintAndTitle(entity,ttvWitness);
                    // The id string goes in reserve1, so getFormMainDate can send it as WitnessId
                    // even if the witness is never re-picked.
                    ttvWitness.setReserve1(entity.getFieldValue());
                    break;
                case "WitnessName":
                    ttvWitness.setText(entity.getFieldValue());
                    break;
                case "CostCenterId":
                    ttvCostCenter.setReserve1(entity.getFieldValue());
                    break;
                case "CostCenter":  //成本中心
                    ttvCostCenter.setText(entity.getFieldValue());
                    break;
                case "Remark": //描述
                    setViewShow(entity,vetRemark);
                    setViewHintAndTitle(entity,vetRemark);
                    break;
                case "Attachments": //佐证附件
                    setViewShow(entity,ppfvView);
                    setViewHintAndTitle(entity,ppfvView);
                    ppfvView.setTitle(entity.getDescription());
                    ppfvView.setData(entity.getFieldValue());
                    break;
                case "Reserved1":
                    // Only Reserved1 makes the reserved block visible; Reserved2 to Reserved10 are
                    // passed in but rely on that.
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
                    // The approver id and name are only overwritten by non-empty values, so a
                    // blank server value keeps whatever the widget already holds.
                    if(!StringUtil.getInstance().isNullStr(entity.getFieldValue())){
                        avApprover.setUsetId(entity.getFieldValue());
                    }
                    break;
                case "FirstHandlerUserName":
                    if(!StringUtil.isBlank(entity.getFieldValue())){
                        avApprover.setUserName(entity.getFieldValue());
                        avApprover.setApproverName(entity.getFieldValue());
                    }
                    break;
                case "FirstHandlerPhotoGraph":
                    // 设置审批人头像
                    avApprover.setApproverHead(entity);
                    break;
                case "FirstHandlerGender":
                    avApprover.setGender(entity);
                    break;
                case "ApprovalMode":
                    setViewShow(entity,avApprover);
                    // The approver is added to viewList only when shown; checkText finds it by
                    // identity and needs both its id and its name.
                    if(entity.getIsShow()==1) viewList.add(avApprover);
                    break;
                case "CcUsersId":
                    ttvCc.setReserve1(entity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(entity,ttvCc);
                    setViewHintAndTitle(entity,ttvCc);
                    break;
            }
        }
    }

    /**
     * Only isShow 0 or 1 changes visibility; any other value, or a null entity or view, leaves the
     * view unchanged.
     */
    private void setViewShow(ViewInfoEntity entity, View view) {
        if(entity==null||view==null) return;
        switch (entity.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Applies title, value and hint by widget type, and adds views whose isRequired is 1 to
     * viewList. The branches are checked in order, so a widget is handled by the first type it
     * matches. isRequired 0 only sets a plain hint; other values leave both the hint and viewList
     * unchanged.
     */
    private void setViewHintAndTitle(ViewInfoEntity entity,View view){
        if(view instanceof TitleTextView){
            if(!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) view).setTitle(entity.getDescription());
            }
            if(!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) view).setText(entity.getFieldValue());
            }
            if(entity.getIsRequired()==0){
                // 不是必填字段
                if(!StringUtil.isBlank(entity.getTips())){
                    ((TitleTextView) view).setHint(entity.getTips());
                }
            } else if(entity.getIsRequired()==1){
                //是必填字段
                viewList.add(view);
                // For a required picker the hint becomes the tips text followed by the "required,
                // choose" string, or that string alone when tips is blank.
                if(!StringUtil.isBlank(entity.getTips())){
                    ((TitleTextView) view).setHint(entity.getTips()+getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
                }
            }
        } else if(view instanceof TitleEditText){
            if(!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) view).setTitle(entity.getDescription());
            }
            if(!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) view).setText(entity.getFieldValue());
            }
            if(entity.getIsRequired()==0){
                // 不是必填字段
                if(!StringUtil.isBlank(entity.getTips())){
                    ((TitleEditText) view).setContentHint(entity.getTips());
                }
            } else if(entity.getIsRequired()==1){
                //是必填字段
                viewList.add(view);
                // Text inputs use the "required" string instead of the picker wording, with the
                // same tips-then-suffix rule.
                if(!StringUtil.isBlank(entity.getTips())){
                    ((TitleEditText) view).setContentHint(entity.getTips()+getString(R.string.approve_required));
                } else {
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if(view instanceof DateAndTimeView){
            if(!StringUtil.isBlank(entity.getDescription())) {
                ((DateAndTimeView) view).setTitle(entity.getDescription());
            }
            if(!StringUtil.isBlank(entity.getFieldValue())) {
                ((DateAndTimeView) view).setDateAndTime(entity.getFieldValue());
            }
            // Date-and-time views get no hint; only their title, value and required flag are
            // applied.
            if(entity.getIsRequired()==1){
                //是必填字段
                viewList.add(view);
            }
        } else if(view instanceof VoiceEditText){
            if(!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) view).setTitle(entity.getDescription());
            }
            if(!StringUtil.isBlank(entity.getFieldValue())) {
                ((VoiceEditText) view).setText(entity.getFieldValue());
            }
            if(entity.getIsRequired()==0){
                // 不是必填字段
                if(!StringUtil.isBlank(entity.getTips())){
                    ((VoiceEditText) view).setHint(entity.getTips());
                }
            } else if(entity.getIsRequired()==1){
                //是必填字段
                viewList.add(view);
                if(!StringUtil.isBlank(entity.getTips())){
                    ((VoiceEditText) view).setHint(entity.getTips()+getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                }
            }
        } else if(entity.getIsRequired()==1){
            //是必填字段
            viewList.add(view);
        }
    }

    /*****************************************************************************************************/
    /**************************************签请流程逻辑***************************************************/
    /******************************************************************************************************/

    private void getProcList() {
        // Shows progress for the request. The list is filled and shown only when the response is
        // non-empty, and errors leave it hidden.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {
                    ProcListEntity entity = new Gson().fromJson(result, ProcListEntity.class);
                    plvList.setData(entity.getTaskProcListEntity());
                    plvList.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String errormsg, Exception exception) {

            }
        }, TAG);

    }

    /**
     * Returns true only when every required view has content. At the first empty one it shows a
     * toast naming that field and returns false, so the order of the list decides which message
     * appears.
     */
    public boolean checkText(List<View> list){
        // Callers pass viewList itself, so the applicant-section views are inserted at the front
        // and the reserved-field views are appended at the end of the same list.
        list.addAll(0,fuivData.getViewList());
        viewList.addAll(rvReserved.getIsRequired());
        for(View view:list){
            if(view instanceof TitleTextView){
                TitleTextView titleTextView = (TitleTextView) view;
                // Title-text and edit fields count as empty only when their text is null or
                // exactly "", while reserved child fields use isBlank.
                if(titleTextView.getText()==null||titleTextView.getText().equals("")){
                    TostUtil.show(getString(R.string.approve_please_choose)+titleTextView.getTitle());
                    return false;
                }
            } else if(view instanceof TitleEditText){
                TitleEditText titleEditText = (TitleEditText) view;
                if(titleEditText.getText()==null||titleEditText.getText().equals("")){
                    TostUtil.show(getString(R.string.approve_please_hint)+titleEditText.getTitle());
                    return false;
                }
            } else if(view instanceof ReservedChildView){
                ReservedChildView reservedChildView = (ReservedChildView) view;
                if(StringUtil.isBlank(reservedChildView.getText())){
                    TostUtil.show(reservedChildView.getToastHint());
                    return false;
                }
            } else if(view instanceof PhotoPickerAndFileView){
                // A required attachment field needs at least one file, counting both local
                // pictures and existing files through getAllFileSize.
                if(((PhotoPickerAndFileView) view).getAllFileSize()==0){
                    TostUtil.show(getString(R.string.approve_please_choose)+((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            } else if(view==avApprover){
                if(StringUtil.getInstance().isNullStr(avApprover.getUsetId())||StringUtil.isBlank(avApprover.getUserName())){
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if(view instanceof VoiceEditText){
                VoiceEditText voiceEditText = (VoiceEditText) view;
                if(voiceEditText.getText()==null||voiceEditText.getText().equals("")){
                    TostUtil.show(getString(R.string.approve_please_hint)+voiceEditText.getTitle());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The record holds a single main-table entity and no detail rows.
     */
    public FormDataEntity getDataFormLocal() {
        FormDataEntity dataEntity = new FormDataEntity();
        dataEntity.addFormMainEntity(getFormMainDate());
        return dataEntity;
    }

    /**
     * keys and values are parallel lists: the value at each index belongs to the key at the same
     * index. Any new field must be added to both lists at the same point.
     */
    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity entity = new FormMainDateEntity();
        entity.setTableName("Sa_WorkCardApp"); // 工卡
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        keys.add("TimeCard"); // 工卡日期
        values.add(StringUtil.getNullString(ttvWorkcardDate.getText()));
        keys.add("Reason"); // 申请原因
        values.add(vetReason.getText());
        keys.add("WitnessId"); // 见证人id
        values.add(ttvWitness.getReserve1());
        keys.add("WitnessName"); // 见证人
        values.add(ttvWitness.getText());
        keys.add("Remark"); // 描述
        values.add(vetRemark.getText());
        keys.add("Attachments"); // 佐证附件
        values.add(ppfvView.getAttachments());
        keys.add("CompanyId"); // 公司
        values.add(companyId);
        keys.add("Reserved1"); // 保留字段1
        // Each reserved value is cast to String, so a non-String value from rvReserved would throw
        // ClassCastException here.
        values.add((String) rvReserved.getValuesFromKey("Reserved1"));
        keys.add("Reserved2"); // 保留字段2
        values.add((String) rvReserved.getValuesFromKey("Reserved2"));
        keys.add("Reserved3"); // 保留字段3
        values.add((String) rvReserved.getValuesFromKey("Reserved3"));
        keys.add("Reserved4"); // 保留字段4
        values.add((String) rvReserved.getValuesFromKey("Reserved4"));
        keys.add("Reserved5"); // 保留字段5
        values.add((String) rvReserved.getValuesFromKey("Reserved5"));
        keys.add("Reserved6"); // 保留字段6
        values.add((String) rvReserved.getValuesFromKey("Reserved6"));
        keys.add("Reserved7"); // 保留字段7
        values.add((String) rvReserved.getValuesFromKey("Reserved7"));
        keys.add("Reserved8"); // 保留字段8
        values.add((String) rvReserved.getValuesFromKey("Reserved8"));
        keys.add("Reserved9"); // 保留字段9
        values.add((String) rvReserved.getValuesFromKey("Reserved9"));
        keys.add("Reserved10"); // 保留字段10
        values.add((String) rvReserved.getValuesFromKey("Reserved10"));
        keys.add("FirstHandlerUserId"); // 第一联系人
        values.add(avApprover.getUsetId());
        keys.add("FirstHandlerUserName"); // 第一联系人姓名
        values.add(avApprover.getUserName());
        keys.add("CcUsersId"); // 抄送人id
        values.add(ttvCc.getReserve1());
        keys.add("CcUsersName"); // 抄送人
        values.add(ttvCc.getText());
        keys.add("IsCostCenterMgr");
        values.add(fuivData.isCostCenterMgr()); // 是否是成本中心主管
        entity.setFieldNames(keys);
        entity.setFieldValues(values);
        // Called after both lists are set on the entity; the fuivData call gets the entity
        // together with 21.
        fuivData.getValuesByKey(entity, 21);
        return entity;
    }

    //保存
    private void saveForm() {
        // Saves as a draft. On success it closes this screen and opens MyApplyActivity with
        // ISNOTSUBMIT true; on failure it shows the server message and stays open. complite
        // dismisses the progress dialog even though start does not show one.
        FormDataEntity nmasterDate = getDataFormLocal();
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, "F0021","", taskId, nmasterDate.toJson(), "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void onSuccess(RequestMsgBean msg) {
                TostUtil.show(msg.getMsg());
                finish();
                // 先关闭当前页面，再进入我的申请。
                Bundle bundle = new Bundle();
                bundle.putBoolean("ISNOTSUBMIT", true);
                startActivity(MyApplyActivity.class, bundle);
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String errormsg, Exception exception) {
                TostUtil.show(errormsg);
            }
        }, TAG);
    }

    //提交
    private void submitForm() {
        // Submits the application. On success the response's task id is parsed with
        // Integer.parseInt, which throws NumberFormatException if the id is not numeric, and the
        // work-card detail screen opens with TYPE 0.
        FormDataEntity nmasterDate = getDataFormLocal();
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, "F0021","", taskId, nmasterDate.toJson(), "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void onSuccess(RequestMsgBean msg) {
                TostUtil.show(msg.getMsg());
                finish();
                Bundle bundle = new Bundle();
                bundle.putInt("TASKID", Integer.parseInt(msg.getTaskId()));
                bundle.putInt("TYPE", 0);
                startActivity(WorkCardInfoActivity.class, bundle);
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String errormsg, Exception exception) {
                TostUtil.show(errormsg);
            }
        }, TAG);
    }

    //审批
    private void approveForm() {
        // pageType 44 posts the approval directly with the action text "提交" and the current form
        // JSON, then opens the detail screen for the returned task. pageType 33 makes no request
        // here and hands the form JSON to BackReasonActivity instead.
        if (pageType == 44) {
            FormDataEntity nmasterDate = getDataFormLocal();
            NetAPI.bpmapprove("提交", "", taskId, procId, "F0021", nmasterDate.toJson(), "", new OkHttpHelper.MsgCallBack() {
                @Override
                public void onSuccess(RequestMsgBean msg) {
                    TostUtil.show(msg.getMsg());
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", Integer.parseInt(msg.getTaskId()));
                    bundle.putInt("TYPE", 0);
                    startActivity(WorkCardInfoActivity.class, bundle);
                }

                @Override
                public void start() {

                }

                @Override
                public void complite() {
                    dissmisProgress();
                }

                @Override
                public void onErro(String errormsg, Exception exception) {
                    TostUtil.show(errormsg);
                }
            }, TAG);

        } else if(pageType==33){
            dissmisProgress();
            BackReasonActivity.launch(this, taskId, procId, "F0021", getDataFormLocal().toJson(), "", "", "");
        }
    }

    //直接办理
    public void bpmDirect(){
        // Makes no request here: the flow id, task, process and form JSON are handed to
        // BackReasonActivity.launch2, which runs the direct handling.
        dissmisProgress();
        BackReasonActivity.launch2(this, "F0021", flowGuid,taskId,procId, getDataFormLocal().toJson(), "", "");
    }

    // 更换新的申请人
    public void setNewApplicant(String operatorId) {
        // Loads the chosen operator's user data for flow "F0021" and shows it in the applicant
        // section. Errors are ignored and no progress is shown, so a failed load keeps the
        // previous applicant.
        NetAPI.getPerformanceUserInfo(operatorId, "F0021", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                FormCreateEntity entity = new Gson().fromJson(result,FormCreateEntity.class);
                fuivData.setUserData(entity.getOperatorUser());
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String errormsg, Exception exception) {

            }
        }, TAG);
    }

}

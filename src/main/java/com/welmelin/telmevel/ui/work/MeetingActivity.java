/*
 * Drives a meeting-application form: it asks the server for the form's field layout and stored
 * values, configures and fills its widgets from that answer, and lets the user fill in the rest
 * through chooser screens, a picker and voice input. Chooser results come back through
 * onActivityResult or, for the meeting room, through an EventBus MeetingRoomEvent, and are kept as
 * display text plus an id in each TitleTextView's reserve1. The save, commit and direct buttons
 * first upload attachments, then build one FormDataEntity from the widgets with getFormMainDate
 * and send it along with a room/time JSON. The page type taken from the launching intent decides
 * whether commit submits a new request, approves directly, or opens a reason screen. Required
 * widgets gathered while the layout is applied are checked by checkText before commit and direct,
 * but not before save.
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
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.CommonFieldEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.event.MeetingRoomEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.ui.Commom.MeetingRoomChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.PickerViewUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringChangeUtil;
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
 * 类功能描述：会议申请单
 */
public class MeetingActivity extends BaseActivity {
    /**
     * Serves both as the request code for the approver chooser and as its KEY_TITLE extra, so the
     * chooser's result lands in the matching onActivityResult case.
     */
    public static final int CHOOSE_APPROVER = 1;
    @BindView(R.id.dmv_details)
    DetailsMainView dmvDetails;
    @BindView(R.id.pps_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.av_approver)
    ApproverView avApprover;
    @BindView(R.id.fuiv_data)
    FormUserInfoView fuivData;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    @BindView(R.id.vet_remark)
    VoiceEditText vetRemark;
    @BindView(R.id.rv_reserved)
    ResevedMainView rvReserved;
    @BindView(R.id.tet_meeting_name)
    TitleEditText tetMeetingName;//会议名称
    @BindView(R.id.tet_meeting_toolsName)
    TitleEditText tetMeetingToolsName;//会议设备
    @BindView(R.id.lv_list)
    ProcListView plvList;//申请步骤
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.tet_meeting_num)
    TitleEditText tetMeetingerNum;//占用人数
    @BindView(R.id.btn_direct)
    Button btnDirect;
    @BindView(R.id.ttv_meeting_roomName)
    TitleTextView ttvMeetingRoomName;//会议室名称
    @BindView(R.id.ttv_meetinger)
    TitleTextView ttvMeetinger;//申请人员
    @BindView(R.id.ttv_client)
    TitleTextView ttvClient;//客户
    @BindView(R.id.ttv_supplier)
    TitleTextView ttvSupplier;//合作伙伴
    @BindView(R.id.ttv_meeting_type)//会议类别
            TitleTextView ttvMeetingType;//会议类型
    @BindView(R.id.ttv_meeting_start)//开始时间
            TitleTextView ttvMeetingStart;
    @BindView(R.id.ttv_meeting_end)//结束时间
            TitleTextView ttvMeetingEnd;
    @BindView(R.id.ttv_meeting_open)//是否公开
            TitleTextView ttvMeetingOpen;
    /**
     * Currently selected applicants; handed back to the officer chooser as its preselection and
     * replaced whole when the chooser returns (request code 7).
     */
    private List<OperatorUserEntity> isChooseUsers = new ArrayList<>();
    /**
     * Task, step and page type come from the launching intent; taskId is also sent back with every
     * save, submit and approve call and used to load the process steps.
     */
    private int taskId;
    private int procId;
    /**
     * 33 and 44 switch the screen into approval behaviour (save hidden, commit routed to
     * approveForm); any other value, including the default of 11, means a fresh or saved
     * application.
     */
    private int pageType;
    /**
     * Views the server marked as required (plus the approver when its mode is shown); filled by
     * initViewShow through setViewHintAndTitle and walked by checkText before commit or direct.
     */
    private List<View> viewList;
    /**
     * Options for the public/not-public picker; index 0 is the public string and index 1 the
     * not-public one, and the picker's selected index is read straight out of this list.
     */
    private ArrayList<String> types;
    /**
     * Starts as the intent extra but is overwritten with the server's value once the form loads,
     * and that value is what save, direct and the title bar use afterwards.
     */
    private String flowGuid;
    /**
     * Project selection; seeded from the ProjId/ProjName/ProjMgr fields of the loaded form or
     * replaced whole by the project chooser, and its id and manager fields are written back in
     * getFormMainDate.
     */
    private ProjsEntity item_projs;
    /**
     * Taken from the CompanyId field of the loaded form and written back unchanged in
     * getFormMainDate.
     */
    private String companyId;
    private TitleTextView snapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before the superclass call so the fields already hold their values
        // during whatever setup that call performs; with no extras at all pageType stays 0 instead
        // of 11, and missing keys give 0 for the ids and null for FLOWGUID.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            taskId = extras.getInt("TASKID");
            procId = extras.getInt("PROCID");
            pageType = extras.getInt("PAGETYPE", 11);
            flowGuid = extras.getString("FLOWGUID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        // Supplies the tag for this screen; the network calls below pass this.TAG so requests can
        // be tied to the activity.
        return MeetingActivity.this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
    }


    @Override
    public void initView() {
        // Page type 33 hides save and also loads the process steps; 44 hides save only. The commit
        // button then goes to approveForm for both values.
        setContentViewMy(R.layout.activity_meeting);
        if (pageType == 33) {//审批
            btnSave.setVisibility(View.GONE);
            getProcList();
        }
        if (pageType == 44) {
            btnSave.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // viewList must exist before getFormData's callback runs initViewShow, which adds required
        // views to it; item_projs likewise must be non-null before ProjId or ProjName fields are
        // applied.
        viewList = new ArrayList<>();
        item_projs = new ProjsEntity();
        types = new ArrayList<>();
        types.add(getString(R.string.gongkai));
        types.add(getString(R.string.bugongkai));
        // Starts the asynchronous form load; every widget is filled from its success callback.
        getFormData();
    }

    @Override
    public void initListener() {

        // Voice input result returns under request code 16 and is appended to the remark text in
        // onActivityResult.
        fuivData.setmApplicantListener(true);
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {//语音备注的点击事件
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current approver so the chooser can preselect them; the id is only
                // parsed when it is non-empty, so an unset approver sends an entity carrying just
                // the name. The choice comes back under CHOOSE_APPROVER.
                Bundle bundle = new Bundle();
                OperatorUserEntity operatorUserEntity = new OperatorUserEntity();
                operatorUserEntity.setRequestor(avApprover.getUserName());
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
                    operatorUserEntity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", operatorUserEntity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", CHOOSE_APPROVER);

                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
        plvList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                // Tapping the first step of the process list opens the process diagram for this
                // task.
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });
    }

    @OnClick({R.id.btn_save, R.id.btn_commit, R.id.ttv_meeting_roomName,
            R.id.ttv_meeting_type, R.id.ttv_meetinger,
            R.id.ttv_client, R.id.ttv_supplier, R.id.ttv_proj, R.id.ttv_meeting_open,
            R.id.btn_direct, R.id.ttv_cc})
    public void onViewClicked(View view) {
        // Each of save, commit and direct is guarded against rapid repeat taps and then waits for
        // the attachment upload, storing the returned attachment string in ppfvView before
        // building the form so getFormMainDate reads the uploaded value rather than local file
        // paths.
        switch (view.getId()) {
            case R.id.btn_save:
                if (ClickUtil.isFastClick()) return;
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
                // Commit and direct validate required fields before uploading anything; save goes
                // straight to the upload and saveForm without validation.
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String attachments) {
                            ppfvView.setAttachments(attachments);
                            // Approval page types approve; everything else submits a new request.
                            if (pageType == 33 ||
                                    pageType == 44) {
                                approveForm();
                            } else {
                                submitForm();
                            }
                        }
                    });
                }
                break;
            case R.id.btn_direct:
                if (ClickUtil.isFastClick()) return;
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String attachments) {
                            ppfvView.setAttachments(attachments);
                            bpmDirect();
                        }
                    });
                }
                break;
            // Opened without a result code: the chosen room, start and end times come back as a
            // MeetingRoomEvent handled by getMeetingRoom.
            case R.id.ttv_meeting_roomName://点击选择会议室
                startActivity(MeetingRoomChooseActivity.class);
                break;

            case R.id.ttv_meetinger://点击选择申请人员
                // Multi-select chooser for applicants; the current list is passed as preselection
                // and the result returns under request code 7.
                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);//常用人员
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 15);
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<OperatorUserEntity>) isChooseUsers);
                startActivityForResult(OfficerChooseActivity.class, bundle, 7);
                break;
            case R.id.ttv_client:
                // The current client id string is passed so the chooser can mark it; the result
                // comes back under code 3.
                ClientChooseActivity.launchForResult(this, ttvClient.getReserve1(), 3);
                break;
            case R.id.ttv_supplier:
                Bundle bundle3 = new Bundle();
                // A blank supplier id is sent as 0, otherwise the stored id string is parsed as an
                // int; the result returns under code 4.
                bundle3.putInt("ID",
                        StringUtil.isBlank(ttvSupplier.getReserve1()) ? 0 : Integer.parseInt(ttvSupplier.getReserve1()));
                startActivityForResult(SupplierChooseActivity.class, bundle3, 4);
                break;
            case R.id.ttv_meeting_type://点击选择会议类型
                // Passes the field title, the master id set from the TypeId field, and the current
                // text; the chosen name and id return under code 2.
                MasterActivity.launchForResult(this, ttvMeetingType.getTitle(), ttvMeetingType.getNum(), ttvMeetingType.getText(), 2);
                break;
            case R.id.ttv_proj:
                // Passes the current project id (0 when none was loaded) and expects the chosen
                // project under code 6.
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 6);
                break;
            case R.id.ttv_meeting_open://点击选择是否公开
                // The picker writes the chosen display string into the field; it is turned back
                // into a stored code by StringChangeUtil.getMeetingOpenType when the form is
                // built.
                PickerViewUtil.ShowView(MeetingActivity.this, ttvMeetingOpen.getTitle(), types, new PickerViewUtil.OnSelectListener() {
                    @Override
                    public void result(int optionsPosition, int options2, int options3, View view) {
                        ttvMeetingOpen.setText(types.get(optionsPosition));
                    }
                });
                break;
            case R.id.ttv_cc:
                // CC chooser starts with no preselection (an explicit null list) and returns under
                // code 15.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("CHOOSE_TYPE", 1);
                bundle2.putInt("OFTENUSER_TYPE", 1);
                bundle2.putInt("TYPE", 2);
                bundle2.putInt("KEY_TITLE", 10);
                bundle2.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<OperatorUserEntity>) null);
                startActivityForResult(OfficerChooseActivity.class, bundle2, 15);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives the meeting-room choice on the main thread: the room name becomes the text, its id
     * goes into reserve1 for RoomId, and the chooser's start and end times overwrite the date
     * fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMeetingRoom(MeetingRoomEvent event) {
        ttvMeetingRoomName.setText(event.getRoomName());
        ttvMeetingRoomName.setReserve1(event.getRoomId());//默认给会议室主键
        ttvMeetingStart.setText(event.getStartDate());
        ttvMeetingEnd.setText(event.getEndDate());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled choosers and empty results are ignored entirely, so the inner null checks on
        // data never see null.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 7://选择的申请人员的结果
                    // Applicant names are shown comma-joined, ids comma-joined in reserve1, and
                    // the head count field is filled with the list size; for example three chosen
                    // users give "3", while an empty or null list clears the count to "".
                    isChooseUsers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvMeetinger.setText(getUserName(isChooseUsers));
                    ttvMeetinger.setReserve1(getUserId(isChooseUsers));
                    tetMeetingerNum.setText(isChooseUsers == null || isChooseUsers.size() <= 0 ? "" : isChooseUsers.size() + "");
                    break;
                // Request codes 994, 996, 991, 998, 997, 993 and 187 are not started by this
                // class's click handler; their results are simply forwarded to the photo view, the
                // user-info view or the reserved-fields view.
                case 994://选择的图片
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(photos);
                    break;
                case 15://抄送人员的结果
                    // CC people use the shared IdNameUtil helpers instead of this class's
                    // getUserName/getUserId, and this selection is not kept as a list here, so
                    // reopening the CC chooser starts empty.
                    ArrayList<OperatorUserEntity> list = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvCc.setText(IdNameUtil.getUserName(list));
                    ttvCc.setReserve1(IdNameUtil.getUserId(list));
                    break;
                case 996://小组选择的数据
                    GroupEntity launchGroup = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(launchGroup);
                    break;
                case 991:// 申请人地点类型选择
                    AreaOfficeEntity item_ao = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(item_ao);
                    break;
                case 998://分公司类型选择
                    if (data != null) {
                        BranchOfficeEntity branchOffice = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(branchOffice);
                    }
                    break;
                case 997://业务部门选择申请
                    if (data != null) {
                        BusDeptEntity busDeptEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(busDeptEntity);
                    }
                    break;
                case 993:
                    AreaOfficeEntity areaOffice = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setData(areaOffice);
                    //点击选择公司地点
                    break;
                case CHOOSE_APPROVER://选择的审批人的结果
                    // The approver's id is stored as a string, e.g. user 42 becomes "42", matching
                    // the form field FirstHandlerUserId written on submit.
                    OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    avApprover.setUsetId(operatorUserEntity.getRequestorUserId() + "");
                    avApprover.setUserName(operatorUserEntity.getRequestor());
                    avApprover.setApproveNameAndHead(operatorUserEntity.getRequestor(),
                            operatorUserEntity.getPhotoGraph(), operatorUserEntity.getGender());
                    break;
                case 16:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        // Recognised speech is appended to whatever remark text is already there
                        // rather than replacing it.
                        vetRemark.setText(vetRemark.getText() + result);
                    }
                    break;
                case 992:
                    // A newly chosen applicant triggers a server lookup that refreshes the
                    // applicant block through setNewApplicant.
                    OperatorUserEntity operatorUser = data.getParcelableExtra("CHOOSE_OFFICER");
                    String id = String.valueOf(operatorUser.getRequestorUserId());
                    setNewApplicant(id);
                    break;
                case 2://会议类型
                    ttvMeetingType.setText(data.getStringExtra("NAME"));
                    // A missing NAMEID is stored as "0".
                    ttvMeetingType.setReserve1(data.getIntExtra("NAMEID", 0) + "");
                    break;
                case 3://选择客户
                    ClientEntity.ClientMain item = data.getParcelableExtra("CHOOSEITEM");
                    // Shown as code and name joined by a slash, with the numeric id kept in
                    // reserve1 for ClientId.
                    ttvClient.setText(StringUtil.addStr(item.getCode(), item.getName(), "/"));
                    ttvClient.setReserve1(item.getId() + "");
                    break;
                case 4://选择合作伙伴
                    BeneficiaryEntity item2 = data.getParcelableExtra("CHOOSE_ITEM");
                    ttvSupplier.setText(StringUtil.addStr(item2.getCode(), item2.getName(), "/"));
                    ttvSupplier.setReserve1(item2.getId());
                    break;
                case 6://选择项目
                    // Replaces the whole project object, so the manager id and name later written
                    // to the form come from the chosen project rather than from the loaded form.
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 187:
                    String view = data.getStringExtra("VIEW");
                    String name = data.getStringExtra("NAME");
                    rvReserved.setChooseText(view, name);
                    break;

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent FinishEvent) {
        // Any FinishEvent posted on the bus closes this screen.
        finish();
    }

    /**
     * Joins requestor names with commas and no spaces, e.g. users "Li" and "Wang" give "Li,Wang";
     * a null or empty list gives "".
     */
    public String getUserName(List<OperatorUserEntity> users) {
        String userName = "";
        if (users == null || users.size() < 1) {
            return userName;
        }
        for (int i = 0; i < users.size(); i++) {
            if (i == 0) {
                userName = userName + users.get(i).getRequestor();
            } else {
                userName = userName + "," + users.get(i).getRequestor();
            }
        }
        return userName;
    }

    /**
     * Same joining as getUserName but with numeric user ids, e.g. ids 5 and 7 give "5,7"; the
     * result is what StaffId carries in reserve1.
     */
    public String getUserId(List<OperatorUserEntity> users) {
        String userId = "";
        if (users == null || users.size() < 1) {
            return userId;
        }
        for (int i = 0; i < users.size(); i++) {
            if (i == 0) {
                userId = userId + users.get(i).getRequestorUserId();
            } else {
                userId = userId + "," + users.get(i).getRequestorUserId();
            }
        }
        return userId;
    }

    public void getFormData() {//拿取数据
        // taskId and procId are sent as strings, so an activity opened without extras sends "0"
        // for both and a null flow guid.
        NetAPI.getMeetingData(taskId + "", procId + "", flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String result) {
                // Layout is applied first so required views are collected, then the applicant
                // block gets the same field list and the custom user fields.
                FormCreateEntity formCreateEntity = new Gson().fromJson(result, FormCreateEntity.class);
                initViewShow(formCreateEntity.getFormFields().getMainFld());
                fuivData.setViewData(formCreateEntity.getFormFields().getMainFld());
                fuivData.setUserReservedData(formCreateEntity.getCustoms());
                // From here on flowGuid is the server's value; it picks the title text and is sent
                // with save and direct.
                flowGuid = formCreateEntity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                // Meeting details are shown only when the flag equals 1; existing detail rows are
                // filled in when the form data has a non-empty detail list, otherwise the detail
                // view gets only its field definitions.
                if (formCreateEntity.getMeetingDetail() == 1) {//显示会议明细
                    dmvDetails.setVisibility(View.VISIBLE);
                    if (formCreateEntity.getFormData() != null && formCreateEntity.getFormData().getSa_MeetingDetail() != null
                            && formCreateEntity.getFormData().getSa_MeetingDetail().size() != 0) {
                        dmvDetails.setData(formCreateEntity.getFormFields().getDetailFld(), formCreateEntity.getFormData().getSa_MeetingDetail());
                    } else {
                        dmvDetails.setData(formCreateEntity.getFormFields().getDetailFld());
                    }
                }
                // A direct type of 0 hides the direct button; for any other value it is made
                // visible only on page type 33, and other page types leave it as the layout set
                // it.
                if (formCreateEntity.getDirectType() == 0) {
                    btnDirect.setVisibility(View.GONE);
                } else {
                    if (pageType == 33) {
                        btnDirect.setVisibility(View.VISIBLE);
                    }
                }
            }

            // A failed load is silent: no message is shown and the widgets stay as the layout
            // defined them.
            @Override
            public void onErro(String error, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, this.TAG);
    }

    /*设置不同的显示类型*/
    public void initViewShow(List<ViewInfoEntity> viewInfoEntityList) {
        // A null or empty field list leaves every widget untouched.
        if (viewInfoEntityList == null || viewInfoEntityList.size() == 0) {
            return;
        }

        for (ViewInfoEntity entity : viewInfoEntityList
                ) {
            // Each server field name maps to one widget; unknown names fall through and are
            // ignored. Id fields usually go into reserve1 while the matching name field sets the
            // text.
            switch (entity.getFieldName()) {
                case "Name":
                    setViewShow(entity, tetMeetingName);
                    setViewHintAndTitle(entity, tetMeetingName);
                    break;
                case "RoomName":
                    ttvMeetingRoomName.setText(entity.getFieldValue());
                    break;
                case "FromDate":
                    setViewShow(entity, ttvMeetingStart);
                    setViewHintAndTitle(entity, ttvMeetingStart);
                    break;
                case "ToDate":
                    setViewShow(entity, ttvMeetingEnd);
                    setViewHintAndTitle(entity, ttvMeetingEnd);
                    break;
                case "StaffId":
                    // setViewHintAndTitle puts a non-blank field value into the text, so after
                    // StaffId the visible text is the id until StaffName is handled; the shown
                    // text is whichever of the two entries comes later in the list. Client,
                    // supplier and type pairs behave the same way.
                    setViewShow(entity, ttvMeetinger);
                    setViewHintAndTitle(entity, ttvMeetinger);
                    ttvMeetinger.setReserve1(entity.getFieldValue());
                    break;
                case "StaffName":
                    ttvMeetinger.setText(entity.getFieldValue());
                    break;
                case "MeetingNum":
                    setViewShow(entity, tetMeetingerNum);
                    setViewHintAndTitle(entity, tetMeetingerNum);
                    break;
                case "Equipment":
                    setViewShow(entity, tetMeetingToolsName);
                    setViewHintAndTitle(entity, tetMeetingToolsName);
                    break;
                case "OpenMethod":
                    setViewShow(entity, ttvMeetingOpen);
                    setViewHintAndTitle(entity, ttvMeetingOpen);
                    // The stored open-method value is converted into its display string, replacing
                    // the raw value that setViewHintAndTitle may have written.
                    ttvMeetingOpen.setText(StringChangeUtil.getMeetingOpenStr(this, entity.getFieldValue()));
                    break;
                case "ClientId":
                    setViewShow(entity, ttvClient);
                    setViewHintAndTitle(entity, ttvClient);
                    ttvClient.setReserve1(entity.getFieldValue());
                    break;
                case "ClientName":
                    ttvClient.setText(entity.getFieldValue());
                    break;
                case "SupplierId":
                    setViewShow(entity, ttvSupplier);
                    setViewHintAndTitle(entity, ttvSupplier);
                    ttvSupplier.setReserve1(entity.getFieldValue());
                    break;
                case "SupplierName":
                    ttvSupplier.setText(entity.getFieldValue());
                    break;
                case "ProjId":
                    setViewShow(entity, ttvProj);
                    setViewHintAndTitle(entity, ttvProj);
                    ttvProj.setReserve1(entity.getFieldValue());
                    // A blank project id becomes 0, otherwise the value is parsed as an int; that
                    // id is what the project chooser receives as the current selection.
                    item_projs.setId(StringUtil.isBlank(entity.getFieldValue()) ? 0 : Integer.parseInt(entity.getFieldValue()));
                    break;
                case "ProjName":
                    ttvProj.setText(entity.getFieldValue());
                    item_projs.setProjName(entity.getFieldValue());
                    break;
                case "ProjMgrUserId":
                    // A blank manager id is kept as "0" so getFormMainDate always has a string to
                    // convert.
                    item_projs.setProjMgrUserId(StringUtil.isBlank(entity.getFieldValue()) ? "0" :
                            entity.getFieldValue());
                    break;
                case "ProjMgr":
                    item_projs.setProjMgr(entity.getFieldValue());
                    break;
                case "Remark":
                    setViewShow(entity, vetRemark);
                    setViewHintAndTitle(entity, vetRemark);
                    break;
                // The attachment view gets its title from the description and its existing files
                // from the field value; as a required field it is checked by file count in
                // checkText.
                case "Attachments":
                    setViewShow(entity, ppfvView);
                    setViewHintAndTitle(entity, ppfvView);
                    ppfvView.setTitle(entity.getDescription());
                    ppfvView.setData(entity.getFieldValue());
                    break;
                case "Reserved1": {
                    // Only Reserved1 makes the custom-field block visible; the other reserved
                    // fields are handed over without touching visibility.
                    rvReserved.setVisibility(View.VISIBLE);
                    rvReserved.setReserved(entity);
                }
                break;
                case "Reserved2": {
                    rvReserved.setReserved(entity);
                }
                break;
                case "Reserved3": {
                    rvReserved.setReserved(entity);
                }
                break;
                case "Reserved4": {
                    rvReserved.setReserved(entity);
                }
                break;
                case "Reserved5": {
                    rvReserved.setReserved(entity);
                }
                break;
                case "Reserved6": {
                    rvReserved.setReserved(entity);
                }
                break;
                case "Reserved7": {
                    rvReserved.setReserved(entity);
                }
                break;
                case "Reserved8": {
                    rvReserved.setReserved(entity);
                }
                break;
                case "Reserved9": {
                    rvReserved.setReserved(entity);
                }
                break;
                case "Reserved10": {
                    rvReserved.setReserved(entity);
                }
                break;
                case "CompanyId": {
                    companyId = entity.getFieldValue();
                }
                break;
                case "FirstHandlerUserId": {
                    // Approver id and name are applied only when non-empty, so a blank server
                    // value keeps any approver already set.
                    if (!StringUtil.getInstance().isNullStr(entity.getFieldValue())) {
                        avApprover.setUsetId(entity.getFieldValue());
                    }
                }
                break;
                case "FirstHandlerUserName": {
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        avApprover.setUserName(entity.getFieldValue());
                        avApprover.setApproverName(entity.getFieldValue());
                    }
                }
                break;
                case "FirstHandlerPhotoGraph": {
                    avApprover.setApproverHead(entity);
                }
                break;
                case "FirstHandlerGender": {
                    avApprover.setGender(entity);
                }
                break;
                case "ApprovalMode": {
                    // The approver view is shown or hidden by this field and, when shown, added to
                    // the required list; checkText recognises it by identity rather than by type.
                    setViewShow(entity, avApprover);
                    if (entity.getIsShow() == 1) {
                        viewList.add(avApprover);
                    }
                }
                break;
                case "CcUsersId": {
                    ttvCc.setReserve1(entity.getFieldValue());
                }
                break;
                case "CcUsersName": {
                    setViewShow(entity, ttvCc);
                    setViewHintAndTitle(entity, ttvCc);
                }
                break;
                case "Type":
                    ttvMeetingType.setText(entity.getFieldValue());
                    break;
                case "TypeId":
                    setViewShow(entity, ttvMeetingType);
                    setViewHintAndTitle(entity, ttvMeetingType);
                    ttvMeetingType.setReserve1(entity.getFieldValue());
                    // The master id and field name stored here are what the type chooser receives
                    // when the field is tapped.
                    ttvMeetingType.setNum(entity.getMasterId());
                    ttvMeetingType.setFileName(entity.getFieldName());
                    break;
                case "RoomId":
                    setViewShow(entity, ttvMeetingRoomName);
                    setViewHintAndTitle(entity, ttvMeetingRoomName);
                    ttvMeetingRoomName.setReserve1(entity.getFieldValue());
                    break;
            }
        }
    }

    /*显示隐藏*/
    private void setViewShow(ViewInfoEntity viewInfoEntity, View v) {
        // A null entity or view is ignored. isShow 0 hides the view, 1 shows it, and any other
        // value leaves its visibility as it was.
        if (viewInfoEntity == null || v == null) {
            return;
        }
        switch (viewInfoEntity.getIsShow()) {
            case 0://隐藏
                v.setVisibility(View.GONE);
                break;
            case 1://显示
                v.setVisibility(View.VISIBLE);
                break;
        }
    }

    /*设置标题显示内容*/
    private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View v) {
        // For every supported widget: a non-blank description becomes the title and a non-blank
        // value the content. When isRequired is 0 a non-blank tip becomes the hint; when it is 1
        // the view is added to viewList and the hint is the tip followed by the required suffix,
        // or just the suffix when there is no tip.
        if (v instanceof TitleTextView) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleTextView) v).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleTextView) v).setText(viewInfoEntity.getFieldValue());
            }
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleTextView) v).setHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(v);
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleTextView) v).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) v).setHint(getString(R.string.approve_required_choose));
                }
            }

        } else if (v instanceof TitleEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleEditText) v).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleEditText) v).setText(viewInfoEntity.getFieldValue());
            }
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleEditText) v).setContentHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(v);
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleEditText) v).setContentHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) v).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (v instanceof DateAndTimeView) {
            // Date widgets take their value through setDateAndTime and only record the required
            // flag; no hint is set.
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((DateAndTimeView) v).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((DateAndTimeView) v).setDateAndTime(viewInfoEntity.getFieldValue());
            }
            if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(v);
            }
        } else if (v instanceof VoiceEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((VoiceEditText) v).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((VoiceEditText) v).setText(viewInfoEntity.getFieldValue());
            }
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((VoiceEditText) v).setHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(v);
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((VoiceEditText) v).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) v).setHint(getString(R.string.approve_required));
                }
            }
        } else {// 其他组件只记录必填项
            // Any other view, such as the attachment view, is only recorded as required so
            // checkText can validate it.
            if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(v);
            }
        }
    }

    /**
     * Loads the task's process steps for the approval page; a progress dialog is shown from start
     * until complete, whether the call succeeds or fails.
     */
    private void getProcList() {//拿取一开始的步骤
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // An empty response leaves the step list hidden; otherwise it is filled and made
                // visible.
                if (!StringUtil.getInstance().isNullStr(result)) {
                    ProcListEntity mProcListEntity = new Gson().fromJson(result, ProcListEntity.class);
                    plvList.setData(mProcListEntity.getTaskProcListEntity());
                    plvList.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onErro(String error, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, this.TAG);
    }

    /**
     * Validation runs in list order and stops at the first empty field with a toast naming it. The
     * list passed in is changed in place: detail views end up first, then applicant views, then
     * the collected required views, and the reserved block's required views are appended to
     * viewList (the same list that callers pass).
     */
    public boolean checkText(List<View> views) {
        views.addAll(0, fuivData.getViewList());
        views.addAll(0, dmvDetails.getViewList());
        viewList.addAll(rvReserved.getIsRequired());
        for (View view : views) {
            if (view instanceof TitleTextView) {
                TitleTextView titleTextView = (TitleTextView) view;
                // Empty means null or exactly "", so a value of only spaces passes here, whereas
                // the reserved fields use isBlank.
                if (titleTextView.getText() == null || titleTextView.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + titleTextView.getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                TitleEditText titleEditText = (TitleEditText) view;
                if (titleEditText.getText() == null || titleEditText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + titleEditText.getTitle());
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                ReservedChildView reservedChildView = (ReservedChildView) view;
                if (StringUtil.isBlank(reservedChildView.getText())) {
                    TostUtil.show(reservedChildView.getToastHint());
                    return false;
                }
            } else if (view == avApprover) { //审核人
                // The approver counts as missing when either the id or the name is empty.
                if (StringUtil.getInstance().isNullStr(avApprover.getUsetId()) ||
                        StringUtil.isBlank(avApprover.getUserName())) {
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
                // The attachment view is required only through the file count, so it passes once
                // at least one file is present.
                if (((PhotoPickerAndFileView) view).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            }
        }
        return true;
    }

    public FormDataEntity getDataFormLocal() {

        // Holds one main-table record and, only when the details view is visible (the server's
        // detail flag was 1), the meeting detail rows.
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFormMainDate());
        if (dmvDetails.getVisibility() == View.VISIBLE) {
            formDataEntity.addFormDetileEntity(dmvDetails.getMeetingData());
        }
        return formDataEntity;
    }

    public FormMainDateEntity getFormMainDate() {
        // Field names and values are two parallel lists matched by position, so every name added
        // must be followed by exactly one value; adding or dropping one on only one side shifts
        // every following pair.
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        formMainDateEntity.setTableName("Sa_MeetingApp");
        List<String> fieldNames = new ArrayList<>();
        List<String> fieldValues = new ArrayList<>();
        fieldNames.add("Name");
        fieldValues.add(tetMeetingName.getText());
        //会议类型
        fieldNames.add("TypeId");
        // Id strings from reserve1 go through getIntString before being sent, as do the room,
        // staff, client, supplier and project ids below.
        fieldValues.add(StringUtil.getIntString(ttvMeetingType.getReserve1()));
        fieldNames.add("Type");
        fieldValues.add(ttvMeetingType.getText());
        //公司会议室
        fieldNames.add("RoomId");
        fieldValues.add(StringUtil.getIntString(ttvMeetingRoomName.getReserve1()));
        fieldNames.add("RoomName");
        fieldValues.add(ttvMeetingRoomName.getText());
        //选择开始时间
        fieldNames.add("FromDate");
        // Blank start or end times and a blank head count are sent as null rather than an empty
        // string.
        fieldValues.add(StringUtil.isBlank(ttvMeetingStart.getText()) ? null : ttvMeetingStart.getText());
        //选择结束时间
        fieldNames.add("ToDate");
        fieldValues.add(StringUtil.isBlank(ttvMeetingEnd.getText()) ? null : ttvMeetingEnd.getText());
        //会议申请人员
        fieldNames.add("StaffId");
        fieldValues.add(StringUtil.getIntString(ttvMeetinger.getReserve1()));
        fieldNames.add("StaffName");
        fieldValues.add(ttvMeetinger.getText());
        //占用人数
        fieldNames.add("MeetingNum");
        fieldValues.add(StringUtil.isBlank(tetMeetingerNum.getText()) ? null : tetMeetingerNum.getText());
        //会议设备
        fieldNames.add("Equipment");
        fieldValues.add(tetMeetingToolsName.getText());

        fieldNames.add("OpenMethod");
        // Turns the display text chosen in the picker back into the stored open-method value.
        fieldValues.add(StringChangeUtil.getMeetingOpenType(this, ttvMeetingOpen.getText()));

        fieldNames.add("ClientId");
        fieldValues.add(StringUtil.getIntString(ttvClient.getReserve1()));
        fieldNames.add("ClientName");
        fieldValues.add(ttvClient.getText());

        fieldNames.add("SupplierId");
        fieldValues.add(StringUtil.getIntString(ttvSupplier.getReserve1()));
        fieldNames.add("SupplierName");
        fieldValues.add(ttvSupplier.getText());

        fieldNames.add("ProjId");
        fieldValues.add(StringUtil.getIntString(item_projs.getId() + ""));
        fieldNames.add("ProjName");
        fieldValues.add(ttvProj.getText());
        fieldNames.add("ProjMgrUserId");
        fieldValues.add(StringUtil.getIntString(item_projs.getProjMgrUserId()));
        fieldNames.add("ProjMgr");
        fieldValues.add(item_projs.getProjMgr());

        fieldNames.add("Remark");
        fieldValues.add(vetRemark.getText());
        fieldNames.add("Attachments");
        fieldValues.add(ppfvView.getAttachments());
        fieldNames.add("CompanyId");
        fieldValues.add(companyId);
        //用户自定义字段
        fieldNames.add("Reserved1");
        // Each reserved value is read from the custom-field block by key and cast to String, so
        // that block must return a String or null for these keys.
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved1"));

        fieldNames.add("Reserved2");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved2"));

        fieldNames.add("Reserved3");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved3"));

        fieldNames.add("Reserved4");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved4"));

        fieldNames.add("Reserved5");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved5"));

        fieldNames.add("Reserved6");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved6"));

        fieldNames.add("Reserved7");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved7"));

        fieldNames.add("Reserved8");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved8"));

        fieldNames.add("Reserved9");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved9"));

        fieldNames.add("Reserved10");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved10"));
        //审核人
        fieldNames.add("FirstHandlerUserId");
        fieldValues.add(avApprover.getUsetId());
        fieldNames.add("FirstHandlerUserName");
        fieldValues.add(avApprover.getUserName());
        //抄送人
        fieldNames.add("CcUsersId");
        fieldValues.add(ttvCc.getReserve1());

        fieldNames.add("CcUsersName");
        fieldValues.add(ttvCc.getText());

        formMainDateEntity.setFieldNames(fieldNames);
        formMainDateEntity.setFieldValues(fieldValues);
        // After the fixed fields, the applicant block adds its own name/value pairs to the same
        // entity.
        fuivData.getValuesByKey(formMainDateEntity, 18);
        return formMainDateEntity;
    }


    public String getRoomIdStr() {
        // Bundles room id, start and end time as JSON; it travels with every save, submit, approve
        // and direct call alongside the form.
        CommonFieldEntity commonFieldEntity = new CommonFieldEntity();
        commonFieldEntity.setRoomId(StringUtil.getIntString(ttvMeetingRoomName.getReserve1()));
        commonFieldEntity.setStartTime(StringUtil.getNullString(ttvMeetingStart.getText()));
        commonFieldEntity.setEndTime(StringUtil.getNullString(ttvMeetingEnd.getText()));
        return new Gson().toJson(commonFieldEntity);
    }

    private void saveForm() {
        FormDataEntity formDataEntity = getDataFormLocal();
        // Saves as a draft without the required-field check. On success the screen closes and the
        // user's application list opens with ISNOTSUBMIT set; errors only show a toast.
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, "F0018", "", taskId, formDataEntity.toJson(), "", getRoomIdStr(), new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(RequestMsgBean data) {
                TostUtil.show(data.getMsg());
                finish();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ISNOTSUBMIT", true);
                startActivity(MyApplyActivity.class, bundle);
            }

            @Override
            public void onErro(String error, Exception e) {
                TostUtil.show(error);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, this.TAG);
    }

    private void submitForm() {
        FormDataEntity formDataEntity = getDataFormLocal();
        // Sends the same form payload as saveForm through the submit call; on success the new task
        // id from the response is parsed as an int and the meeting detail screen opens with TYPE
        // 0.
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, "F0018", "",
                taskId, formDataEntity.toJson(), "", getRoomIdStr(), new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(RequestMsgBean data) {
                        TostUtil.show(data.getMsg());
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putInt("TASKID", Integer.parseInt(data.getTaskId()));
                        bundle.putInt("TYPE", 0);
                        startActivity(MeetingInfoActivity.class, bundle);
                    }

                    @Override
                    public void onErro(String error, Exception e) {
                        TostUtil.show(error);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, this.TAG);
    }

    private void approveForm() {
        // Page type 44 sends the form straight to the approve call with the literal action label
        // and the current task and step ids, then opens the meeting detail screen for the returned
        // task.
        if (pageType == 44) {
            FormDataEntity formDataEntity = getDataFormLocal();
            NetAPI.bpmapprove("提交", "", taskId, procId, "F0018", formDataEntity.toJson(), "", "", getRoomIdStr(), new OkHttpHelper.MsgCallBack() {
                @Override
                public void start() {

                }

                @Override
                public void onSuccess(RequestMsgBean data) {
                    TostUtil.show(data.getMsg());
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", Integer.parseInt(data.getTaskId()));
                    bundle.putInt("TYPE", 0);
                    startActivity(MeetingInfoActivity.class, bundle);
                }

                @Override
                public void onErro(String error, Exception e) {
                    TostUtil.show(error);
                }

                @Override
                public void complite() {
                    dissmisProgress();
                }
            }, this.TAG);
        } else if (pageType == 33) {
            dissmisProgress();
            BackReasonActivity.launch(this, taskId, procId, "F0018", getDataFormLocal().toJson(), "", "", getRoomIdStr());
        }
    }

    /**
     * Like the 33 branch of approveForm, but opens the reason screen's second entry point and also
     * passes the flow guid loaded from the server.
     */
    public void bpmDirect() {
        dissmisProgress();
        BackReasonActivity.launch2(this, "F0018", flowGuid, taskId, procId, getDataFormLocal().toJson(), "", getRoomIdStr());
    }

    /**
     * Fetches the operator data for the chosen applicant id and loads it into the applicant block;
     * failures are ignored and the block keeps its previous values.
     */
    public void setNewApplicant(String id) {
        NetAPI.getPerformanceUserInfo(id, "F0018", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                FormCreateEntity formCreateEntity = new Gson().fromJson(result, FormCreateEntity.class);
                fuivData.setUserData(formCreateEntity.getOperatorUser());
            }

            @Override
            public void onErro(String error, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    @Override
    public void onClick(View v) {

    }

}

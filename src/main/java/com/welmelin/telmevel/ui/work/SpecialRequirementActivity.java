/*
 * Android screen that loads a special-requirement form definition from the server, lays its fields
 * onto fixed widgets, collects picker results, validates the required entries and sends the form
 * as JSON to save, submit or approval calls. getFormData fills lists and then initViewShow, which
 * shows or hides each widget and records required widgets in viewList; checkText later reads a
 * copy of that list. pageType chooses the mode: 33 is approval (process history, optional direct
 * approval), 44 is resubmission, and any other value is a new application. Shared state such as
 * saveHelp, projsEntity, toCities and isChooseUsers links the pickers to getFormMainDate, which
 * builds the outgoing field lists.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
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
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.CityChooseActivity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.TravelFormChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The screen's mode comes from pageType. 33 and 44 hide the save button and send commit through
 * approveForm, and 33 also loads the process history. Any other value, including the default 11,
 * commits through submitForm.
 */
public class SpecialRequirementActivity extends BaseActivity {

    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.ppfv_View)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.plv_list)
    ProcListView plvList;
    @BindView(R.id.rv_reserved)
    ResevedMainView rvReserved;
    @BindView(R.id.tet_reason)
    TitleEditText tetReason;
    @BindView(R.id.ttv_departureDate)
    TitleTextView ttvDepartureDate;
    @BindView(R.id.ttv_returnDate)
    TitleTextView ttvReturnDate;
    @BindView(R.id.vet_remark)
    VoiceEditText vetRemark;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.fuiv_data)
    FormUserInfoView fuivData;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ttv_travel)
    TitleTextView ttvTravel;
    @BindView(R.id.ttv_travel_city)
    TitleTextView ttvTravelCity;
    @BindView(R.id.ttv_travel_user)
    TitleTextView ttvTravelUser;
    @BindView(R.id.dmv_details)
    DetailsMainView dmvDetails;
    @BindView(R.id.btn_direct)
    Button btnDirect;

    /**
     * Flow code sent with every save, submit, approve and direct-approve call and with the
     * applicant lookup in setNewApplicant.
     */
    public static final String flowCode = "F0027";
    @BindView(R.id.av_approver)
    ApproverView avApprover;
    /**
     * Task id from the launching intent; it stays 0 when the intent has no extras. It goes into
     * the process list query, the form query and every save, submit and approve request.
     */
    private int taskId;
    private int procId;
    /**
     * Mode switch described on the class: 11 when extras exist without PAGETYPE, 0 when the intent
     * has no extras at all.
     */
    private int pageType;
    /**
     * Starts as the launch value and is replaced by the server's value in getFormData, so all
     * later requests and the travel chooser use what the server returned.
     */
    private String flowGuid;
    /**
     * Main-table field descriptors from the last getFormData response; initViewShow walks them in
     * order.
     */
    private List<ViewInfoEntity> lists;
    /**
     * Views that must be filled before commit or direct approval; setViewHintAndTitle and the
     * ApprovalMode case add to it, and checkText works on a copy.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Holds values that have no widget of their own: the chosen first approver, requestor account
     * and HR id, and company id. It is filled from server fields and the approver chooser, and
     * read by checkText and getFormMainDate.
     */
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    /**
     * Detail row tapped last; the request code 4 result is written into it, so it has to be set
     * before MasterActivity returns.
     */
    private TitleTextView stdTypeView;
    /**
     * Cities last picked in CityChooseActivity; passed back as the preselection on the next open
     * and joined into the travel city text and codes.
     */
    private List<CityInfoEntity> toCities = new ArrayList<>();
    /**
     * Travel companions last picked in the officer chooser; passed back as the preselection and
     * joined into the companion row's names and ids.
     */
    private List<OperatorUserEntity> isChooseUsers = new ArrayList<>();
    public static final int CHOOSE_APPROVER = 1;
    /**
     * 1 means the two date rows use a date-only picker, and any other value uses the date-and-time
     * listener. It stays 1 until getFormData copies the server's value.
     */
    private int travelTimeParams = 1;
    /**
     * Selected project. Its id comes from the form fields or the project chooser, and
     * getFormMainDate sends its id, manager id and manager.
     */
    private ProjsEntity projsEntity = new ProjsEntity();
    private String lastAmount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate. initView and initData depend on pageType, taskId,
        // procId and flowGuid, so this order keeps those fields set in case the base class runs
        // them during its own creation.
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
        // getLocalClassName gives the class name relative to the application package.
        return this.getLocalClassName();
    }

    @Override
    public void initView() {

        // Only modes 33 and 44 change the buttons here. Only approval mode fetches and shows the
        // process history.
        setContentViewMy(R.layout.activity_special_requirement);
        //重新编辑和审批接口，区分逻辑修改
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
        // Everything on the form depends on this response. Its error callback is empty, so a
        // failed request leaves the widgets as the layout defines them.
        getFormData();
    }

    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);

        // Tapping a detail row remembers the row in stdTypeView and opens MasterActivity for that
        // row's view id with 4. onActivityResult then writes the chosen NAME back into that same
        // row.
        dmvDetails.setOnItemClickListener(new DetailsMainView.OnItemClickListener() {
            @Override
            public void setViewOnClick(TitleTextView tv, String viewId, int isRequired) {
                stdTypeView = tv;
                MasterActivity.launchForResult(SpecialRequirementActivity.this, viewId,
                        isRequired,
                        tv.getText(), 4);
            }
        });

        // The voice button opens speech input with request code 16; the recognized text is
        // appended to the remark rather than replacing it.
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });

        // Tapping the approver head opens the officer chooser preselected with the approver
        // already held in saveHelp. The pick returns under CHOOSE_APPROVER.
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity userEntity = new OperatorUserEntity();
                userEntity.setRequestor(saveHelp.getFirstHandlerUserName()); //上次已经选择的上级主管
                // The approver id is kept as a string and parsed only when present; a non-numeric
                // value would make parseInt throw here.
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId()))
                    userEntity.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                bundle.putParcelable("CHOOSE_OFFICER", userEntity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
    }

    @OnClick({R.id.btn_commit, R.id.ttv_departureDate, R.id.ttv_returnDate,
            R.id.btn_save, R.id.ttv_proj, R.id.ttv_cc, R.id.ttv_travel, R.id.ttv_travel_city, R.id.ttv_travel_user,
            R.id.btn_direct})
    public void onViewClicked(View view) {
        // One handler serves the date rows, the three action buttons and the chooser rows; each
        // chooser passes its current selection and a request code that onActivityResult switches
        // on.
        switch (view.getId()) {
            case R.id.ttv_departureDate:
                // travelTimeParams 1 opens the single-date picker listener; any other value uses
                // the date-time listener, and either one writes its string straight into the row.
                if (travelTimeParams == 1) {
                    new DateTimePickerTools(this, ttvDepartureDate.getTitle(), ttvDepartureDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                        @Override
                        public void singleDatePicker(String date_yyyy_MM_dd) {
                            ttvDepartureDate.setText(date_yyyy_MM_dd);
                        }
                    });
                } else {
                    new DateTimePickerTools(this, ttvDepartureDate.getTitle(), ttvDepartureDate.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                        @Override
                        public void singleDateTimePicker(String date_yyyy_MM_dd_hh_mm) {
                            ttvDepartureDate.setText(date_yyyy_MM_dd_hh_mm);
                        }
                    });
                }

                break;
            case R.id.ttv_returnDate:
                // Same picker choice as the departure row, writing into the return row.
                if (travelTimeParams == 1) {
                    new DateTimePickerTools(this, ttvReturnDate.getTitle(), ttvReturnDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                        @Override
                        public void singleDatePicker(String date_yyyy_MM_dd) {
                            ttvReturnDate.setText(date_yyyy_MM_dd);
                        }
                    });
                } else {
                    new DateTimePickerTools(this, ttvReturnDate.getTitle(), ttvReturnDate.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                        @Override
                        public void singleDateTimePicker(String date_yyyy_MM_dd_hh_mm) {
                            ttvReturnDate.setText(date_yyyy_MM_dd_hh_mm);
                        }
                    });
                }
                break;

            case R.id.btn_commit:
                // A tap that ClickUtil.isFastClick flags is dropped, so a quick double tap does
                // not send the form twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Validation runs first, then images upload, and the returned attachment string is
                // stored in ppfvView before the form is built. The order matters because
                // getFormMainDate reads Attachments from ppfvView.
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(s -> {
                        ppfvView.setAttachments(s);
                        // Both approval modes go through approveForm; every other mode goes
                        // through submitForm.
                        if (pageType == 33 || pageType == 44) {
                            approveForm();
                        } else {
                            submitForm();
                        }
                    });
                }
                break;

            case R.id.btn_direct:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Direct approval uses the same validation and upload steps as commit before
                // handing off in bpmDirect.
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(s -> {
                        ppfvView.setAttachments(s);
                        bpmDirect();
                    });
                }
                break;
            case R.id.btn_save:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Saving skips checkText, so a draft can be stored with required fields still
                // empty; attachments are uploaded first all the same.
                ppfvView.getUploadImages(s -> {
                    ppfvView.setAttachments(s);
                    saveForm();
                });

                break;

            case R.id.ttv_cc:
                // The CC chooser gets no preselection, so earlier CC picks do not come back
                // marked. Its result arrives under 15 and replaces the CC names and ids.
                Bundle ccBundle = new Bundle();
                ccBundle.putInt("CHOOSE_TYPE", 1);
                ccBundle.putInt("OFTENUSER_TYPE", 1);
                ccBundle.putInt("TYPE", 2);
                ccBundle.putInt("KEY_TITLE", 10);
                ccBundle.putParcelableArrayList("CHOOSE_OFFICERS", null);
                startActivityForResult(OfficerChooseActivity.class, ccBundle, 15);
                break;

            case R.id.ttv_proj:
                // Passes the current project id; the CHOOSEITEM project returned under 7 replaces
                // projsEntity.
                ProjectChooseActivity.launchForResult(this, projsEntity.getId(), 7);
                break;
            case R.id.ttv_travel:
                // Sends the current travel task id from reserve1, the applicant's user id and
                // flowGuid. A chosen travel form fills the travel, companion, city and date rows
                // in the code 3 branch.
                TravelFormChooseActivity.launchForResult(SpecialRequirementActivity.this,
                        ttvTravel.getReserve1(), 1,
                        3,
                        fuivData.getRequestorUserId(),
                        flowGuid,
                        3);
                break;
            case R.id.ttv_travel_city:
                // The cast holds because toCities only ever holds the ArrayList created at its
                // declaration or one returned by getParcelableArrayListExtra. The result comes
                // back under 5.
                Bundle toCitiesBundle = new Bundle();
                toCitiesBundle.putInt("CHOOSE_TYPE", 1);
                toCitiesBundle.putInt("OFTENCITY_TYPE", 2);
                toCitiesBundle.putParcelableArrayList("CHOOSE_CITIES", (ArrayList<CityInfoEntity>) toCities);
                startActivityForResult(CityChooseActivity.class, toCitiesBundle, 5);

                break;
            case R.id.ttv_travel_user:

                // Same preselection pattern for travel companions, backed by isChooseUsers; the
                // result comes back under 6.
                Bundle specialAffectsBundle = new Bundle();
                specialAffectsBundle.putInt("CHOOSE_TYPE", 1);
                specialAffectsBundle.putInt("OFTENUSER_TYPE", 1);
                specialAffectsBundle.putInt("TYPE", 2);
                specialAffectsBundle.putInt("KEY_TITLE", 5);
                specialAffectsBundle.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<OperatorUserEntity>) isChooseUsers);
                startActivityForResult(OfficerChooseActivity.class, specialAffectsBundle, 6);

                break;
            default:
                break;
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void onClick(View view) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful returns that carry an Intent are handled; a cancelled chooser leaves
        // every field unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                //回传图片
                case 2:
                    // Selected photo paths go to the picker view, which includes them in the next
                    // upload.
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(selectedPhotos);
                    break;

                // 回传文本
                case 16:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        // Appending lets repeated dictation build up the remark step by step.
                        vetRemark.setText(vetRemark.getText() + result);
                    }
                    break;
                //成本中心
                case 989:
                    // Codes 989 through 991 carry applicant-related picks that go to fuivData. 993
                    // and 991 read the CHOOSE_ITEM key, while 989, 998, 997 and 996 read
                    // CHOOSEITEM.
                    TraCostCenterEntity costCenterEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(costCenterEntity);
                    break;

                case 7:
                    // projsEntity is replaced as a whole, so the manager id and manager sent later
                    // come from the chooser's entity. The row shows number and name joined by
                    // StringUtil.SLASH.
                    projsEntity = data.getParcelableExtra("CHOOSEITEM");
                    ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, projsEntity.getNo(), projsEntity.getProjName()));
                    break;
                case 998:
                    //申请人区域分公司id
                    if (data != null) {
                        BranchOfficeEntity branchOfficeEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(branchOfficeEntity);
                    }
                    break;
                case 997:
                    //申请人所属事业部id
                    if (data != null) {
                        BusDeptEntity busDeptEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(busDeptEntity);
                    }
                    break;
                case 996:
                    GroupEntity bigGroupEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(bigGroupEntity);
                    break;

                case 993:
                    AreaOfficeEntity locationEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setData(locationEntity);
                    break;
                case 992:
                    // A new applicant is only known by id here; setNewApplicant fetches that
                    // user's details for this flow.
                    OperatorUserEntity userEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    //更换申请人
                    setNewApplicant(String.valueOf(userEntity.getRequestorUserId()));
                    break;
                case 991:
                    AreaOfficeEntity locationEntity1 = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(locationEntity1);
                    break;

                case 4:
                    String name = data.getStringExtra("NAME");
                    // Writes into the detail row remembered when MasterActivity was opened.
                    stdTypeView.setText(name);
                    break;
                case 15:
                    ArrayList<OperatorUserEntity> userEntities = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    // The visible text holds the names and reserve1 holds the ids. getFormMainDate
                    // sends reserve1 as CcUsersId and the text as CcUsersName.
                    ttvCc.setText(IdNameUtil.getUserName(userEntities));
                    ttvCc.setReserve1(IdNameUtil.getUserId(userEntities));
                    break;

                case CHOOSE_APPROVER:// 选择直接上级回调
                    OperatorUserEntity userEntity1 = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The numeric id is stored as a string, e.g. 1024 becomes "1024", the same
                    // form in which initViewShow stores FirstHandlerUserId from the server.
                    saveHelp.setFirstHandlerUserId(userEntity1.getRequestorUserId() + "");
                    saveHelp.setFirstHandlerUserName(userEntity1.getRequestor());
                    avApprover.setApproveNameAndHead(userEntity1.getRequestor(), userEntity1.getPhotoGraph(), userEntity1.getGender());
                    break;
                case 3:
                    //差旅单回调
                    TravelFormsEntity entity = data.getParcelableExtra("CHOOSEITEM");
                    // A chosen travel form fills five rows at once. The travel row's reserve1
                    // keeps the form's task id (later sent as TravelNumber), and the companion and
                    // city ids go into the reserve1 of their rows.
                    ttvTravel.setText(StringUtil.addStr(entity.getSerialNo(), entity.getReason(), "/"));
                    ttvTravel.setReserve1(entity.getTaskId() + "");
                    ttvTravelUser.setText(entity.getFellowOfficers());
                    ttvTravelUser.setReserve1(entity.getFellowOfficersId());
                    ttvTravelCity.setText(entity.getToCity());
                    ttvTravelCity.setReserve1(entity.getToCityCode());
                    ttvDepartureDate.setText(entity.getFromDateStr());
                    ttvReturnDate.setText(entity.getToDateStr());
                    break;
                case 187:     //自定义字段
                    String viewId = data.getStringExtra("VIEW");
                    String name1 = data.getStringExtra("NAME");
                    // Custom-field picks reach the matching reserved entry through the VIEW id the
                    // chooser returns.
                    rvReserved.setChooseText(viewId, name1);
                    break;
                case 6:
                    // The returned list replaces the stored selection; names are shown and the
                    // comma-joined ids go into reserve1 for TravelUserId.
                    isChooseUsers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvTravelUser.setText(getUserName(isChooseUsers));
                    ttvTravelUser.setReserve1(getUserId(isChooseUsers));
                    break;
                case 5:
                    toCities = data.getParcelableArrayListExtra("CHOOSE_CITIES");
                    // Same for cities: names are shown and the comma-joined codes go into reserve1
                    // for TravelCityCode.
                    ttvTravelCity.setText(getCityName(toCities));
                    ttvTravelCity.setReserve1(getCityCode(toCities));
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Closes this screen whenever a FinishEvent is posted, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        finish();
    }

    /**
     * 获取流程列表
     */
    private void getProcList() {
        // Loads the approval history for taskId behind a progress dialog; the list stays hidden if
        // the response is empty, and nothing is shown on error.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String s) {
                if (!StringUtil.getInstance().isNullStr(s)) {
                    ProcListEntity procListEntity = new Gson().fromJson(s, ProcListEntity.class);
                    plvList.setData(procListEntity.getTaskProcListEntity());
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
     * 申请/查看详情
     */
    private void getFormData() {
        // Loads the form definition and current values for this task, procedure and flow; nothing
        // is drawn before this succeeds.
        NetAPI.getSpecialRequirementData(taskId, procId, flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String s) {
                FormCreateEntity createEntity = new Gson().fromJson(s, FormCreateEntity.class);
                // Set before initViewShow and before any date picker can open, so the pickers
                // follow the server's time mode.
                travelTimeParams = createEntity.getTravelTimeParams();
                // lists must be assigned before initViewShow, which reads it instead of taking a
                // parameter.
                lists = createEntity.getFormFields().getMainFld();
                initViewShow();
                // 设置员工信息（审批）
                fuivData.setViewData(createEntity.getFormFields().getMainFld());
                //设置自定义字段的值数据
                fuivData.setUserReservedData(createEntity.getCustoms());
                //设置流程guid
                flowGuid = createEntity.getFlowGuid();
                //设置标题
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                //设置明细
                if (createEntity.getSpecialOverStdDetail() == 1) {
                    // The detail section is shown only when the server sets SpecialOverStdDetail
                    // to 1. getDateFormLocal sends detail rows only while this view is visible, so
                    // the flag also decides whether details are saved.
                    dmvDetails.setVisibility(View.VISIBLE);
                    // Existing rows are loaded only when the response carries a non-empty detail
                    // list; otherwise the view gets the field layout alone.
                    if (createEntity.getFormData() != null && createEntity.getFormData().getSa_SpecialOverStdDetail() != null && createEntity.getFormData().getSa_SpecialOverStdDetail().size() != 0)
                        dmvDetails.setData(createEntity.getFormFields().getDetailFld(), createEntity.getFormData().getSa_SpecialOverStdDetail());
                    else
                        dmvDetails.setData(createEntity.getFormFields().getDetailFld());


                }
                //显示是否审批按钮
                if (createEntity.getDirectType() == 0) {
                    // directType 0 always hides direct approval. A non-zero value shows it only in
                    // mode 33, and in other modes the button keeps the visibility from the layout.
                    btnDirect.setVisibility(View.GONE);
                } else {
                    if (pageType == 33) {//审批的时候显示直接审批按钮
                        btnDirect.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    private void initViewShow() {
        // Maps each server field onto its widget by field name; unknown names are ignored and
        // entries with an empty name are skipped. Fields are applied in list order, which matters
        // where two entries write the same widget.
        if (lists != null)
            for (int i = 0; i < lists.size(); i++) {
                ViewInfoEntity viewInfoEntity = lists.get(i);
                if (!StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldName())) {
                    switch (viewInfoEntity.getFieldName()) {
                        case "Reason":
                            setViewShow(viewInfoEntity, tetReason);
                            setViewHintAndTitle(viewInfoEntity, tetReason);
                            break;
                        case "TravelNumber":
                            setViewShow(viewInfoEntity, ttvTravel);
                            setViewHintAndTitle(viewInfoEntity, ttvTravel);
                            // TravelNumber puts the linked travel form's task id in reserve1.
                            // setViewHintAndTitle just above also shows that value as text, and a
                            // TravelInfo entry later in the list replaces the text with its
                            // description.
                            ttvTravel.setReserve1(viewInfoEntity.getFieldValue());
                            break;
                        case "TravelInfo":
                            ttvTravel.setText(viewInfoEntity.getFieldValue());
                            break;
                        case "TravelCityCode":
                            // Id-only fields fill reserve1 without touching visibility; the
                            // matching name field controls whether the row is shown.
                            ttvTravelCity.setReserve1(viewInfoEntity.getFieldValue());
                            break;
                        case "TravelCityName":
                            setViewShow(viewInfoEntity, ttvTravelCity);
                            setViewHintAndTitle(viewInfoEntity, ttvTravelCity);
                            break;
                        case "TravelUserId":
                            ttvTravelUser.setReserve1(viewInfoEntity.getFieldValue());
                            break;
                        case "TravelUserName":
                            setViewShow(viewInfoEntity, ttvTravelUser);
                            setViewHintAndTitle(viewInfoEntity, ttvTravelUser);
                            break;
                        case "DepartureDate":
                            setViewShow(viewInfoEntity, ttvDepartureDate);
                            setViewHintAndTitle(viewInfoEntity, ttvDepartureDate);
                            break;
                        case "ReturnDate":
                            setViewShow(viewInfoEntity, ttvReturnDate);
                            setViewHintAndTitle(viewInfoEntity, ttvReturnDate);
                            break;
                        case "ProjId":
                            setViewShow(viewInfoEntity, ttvProj);
                            setViewHintAndTitle(viewInfoEntity, ttvProj);
                            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                                // A non-blank ProjId has to be numeric or parseInt throws. The id
                                // is also shown as the row text until a later ProjName entry
                                // replaces it.
                                projsEntity.setId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                            }
                            break;
                        case "ProjName":
                            ttvProj.setText(viewInfoEntity.getFieldValue());
                            projsEntity.setProjName(viewInfoEntity.getFieldValue());
                            break;
                        case "ProjMgrUserId":
                            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                                projsEntity.setProjMgrUserId(viewInfoEntity.getFieldValue());
                            }

                            break;
                        case "ProjMgr":
                            projsEntity.setProjMgr(viewInfoEntity.getFieldValue());
                            break;
                        case "Remark":
                            setViewShow(viewInfoEntity, vetRemark);
                            setViewHintAndTitle(viewInfoEntity, vetRemark);
                            break;

                        case "Attachments":
                            setViewShow(viewInfoEntity, ppfvView);
                            setViewHintAndTitle(viewInfoEntity, ppfvView);
                            ppfvView.setTitle(viewInfoEntity.getDescription());
                            ppfvView.setData(viewInfoEntity.getFieldValue());
                            break;
                        case "Reserved1":
                            // Only Reserved1 makes the custom-field block visible; Reserved2 to
                            // Reserved10 are handed to it without changing its visibility.
                            rvReserved.setReserved(viewInfoEntity);
                            rvReserved.setVisibility(View.VISIBLE);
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

                        case "FirstHandlerUserId":
                            // The approver id is kept only when present, so an empty server value
                            // leaves any earlier value in saveHelp untouched.
                            if (!StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldValue()))
                                saveHelp.setFirstHandlerUserId(viewInfoEntity.getFieldValue());
                            break;
                        case "FirstHandlerUserName":
                            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                                saveHelp.setFirstHandlerUserName(viewInfoEntity.getFieldValue());
                                avApprover.setApproverName(viewInfoEntity.getFieldValue());
                            }

                            break;

                        case "FirstHandlerPhotoGraph":
                            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                                saveHelp.setFirstHandlerPhotoGraph(viewInfoEntity.getFieldValue());
                            avApprover.setApproverHead(viewInfoEntity);
                            break;

                        case "FirstHandlerGender":
                            avApprover.setGender(viewInfoEntity);
                            break;
                        case "RequestorAccount":
                            // Requestor data without a widget is held in saveHelp; getFormMainDate
                            // writes RequestorAccount and CompanyId back into the form.
                            saveHelp.setRequestorAccount(viewInfoEntity.getFieldValue());
                            break;
                        case "RequestorHRID":
                            saveHelp.setRequestorHRID(viewInfoEntity.getFieldValue());
                            break;
                        case "CompanyId":
                            saveHelp.setCompanyId(viewInfoEntity.getFieldValue());
                            break;
                        case "ApprovalMode":
                            // The approver counts as required whenever it is shown, based on
                            // isShow rather than isRequired. checkText recognizes avApprover by
                            // identity and checks saveHelp instead of any text.
                            setViewShow(viewInfoEntity, avApprover);
                            // 直接上级显示时为必填
                            if (viewInfoEntity.getIsShow() == 1)
                                viewList.add(avApprover);
                            break;


                        case "CcUsersId":
                            // CC ids go to reserve1 only; CcUsersName decides visibility and the
                            // shown names.
                            ttvCc.setReserve1(viewInfoEntity.getFieldValue());
                            break;
                        case "CcUsersName":
                            setViewShow(viewInfoEntity, ttvCc);
                            setViewHintAndTitle(viewInfoEntity, ttvCc);
                            break;


                    }
                }
            }
    }


    private void setViewShow(ViewInfoEntity viewInfoEntity, View view) {
        // Null input is ignored. isShow 0 hides the view with GONE so it takes no space, 1 shows
        // it, and any other value keeps its current visibility.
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
     * 设置条目描述和提示语
     */
    private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View view) {
        // Each supported widget gets the same steps: a non-blank description becomes the title, a
        // non-blank value becomes the text, and the tip becomes the hint. isRequired 1 also adds
        // the view to viewList and appends a required marker, e.g. tip "Pick a date" plus
        // approve_required_choose, or the marker alone when the tip is blank. Other isRequired
        // values set no hint.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                ((TitleTextView) view).setText(viewInfoEntity.getFieldValue());
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips()))
                    ((TitleTextView) view).setHint(viewInfoEntity.getTips());
            } else if (viewInfoEntity.getIsRequired() == 1) {
                // Selection rows get approve_required_choose, while the typed inputs below get
                // approve_required.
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

        } else if (view instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((TitleEditTextAmount) view).setTitle(viewInfoEntity.getDescription());
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                ((TitleEditTextAmount) view).setText(viewInfoEntity.getFieldValue());
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips()))
                    ((TitleEditTextAmount) view).setContentHint(viewInfoEntity.getTips());
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips()))
                    ((TitleEditTextAmount) view).setContentHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                else
                    ((TitleEditTextAmount) view).setContentHint(getString(R.string.approve_required));
            }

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
            // Other views, such as the attachment picker, only register as required; the
            // Attachments case sets their title and data separately.
            if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }


    /**
     * 选择申请人时获取新的申请人信息
     */
    public void setNewApplicant(String userId) {
        // Fetches the chosen user's personnel data for this flow and gives the operator user to
        // fuivData. The error callback is empty, so on failure the previous applicant details stay
        // on screen.
        NetAPI.getPerformanceUserInfo(userId, flowCode, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String s) {
                FormCreateEntity addWorkEntity = new Gson().fromJson(s, FormCreateEntity.class);
                //设置选中的员工人事信息
                fuivData.setUserData(addWorkEntity.getOperatorUser());
            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * 检查文本输入框中的内容是否为空
     *
     * @return 为空返回false, 否则返回true
     */
    public boolean checkText(List<View> viewList) {
        //将员工信息和明细的数据加入进来
        viewList = new ArrayList<>(viewList);
        // The copy made just above keeps the member list from growing on every commit. Applicant
        // and detail views are both inserted at index 0, so the order ends up as detail views,
        // applicant views, this screen's own required views, then the required custom fields.
        viewList.addAll(0, fuivData.getViewList());
        viewList.addAll(0, dmvDetails.getViewList());
        viewList.addAll(rvReserved.getIsRequired());

        // Stops at the first empty view and shows a toast naming it, so one tap reports only one
        // missing entry.
        for (View child : viewList) {
            if (child instanceof TitleTextView) {
                TitleTextView item = ((TitleTextView) child);
                if (item.getText() == null || item.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + item.getTitle());
                    return false;
                }
            } else if (child instanceof TitleEditText) {
                TitleEditText tet = ((TitleEditText) child);
                if (tet.getText() == null || tet.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + tet.getTitle());
                    return false;
                }
            } else if (child instanceof ReservedChildView) {
                if (StringUtil.isBlank(((ReservedChildView) child).getText())) {
                    TostUtil.show(((ReservedChildView) child).getToastHint());
                    return false;
                }
            } else if (child == avApprover) {
                if (StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId()) ||
                        StringUtil.isBlank(saveHelp.getFirstHandlerUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (child instanceof VoiceEditText) {
                VoiceEditText tet = ((VoiceEditText) child);
                if (tet.getText() == null || tet.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + tet.getTitle());
                    return false;
                }
            } else if (child instanceof PhotoPickerAndFileView) {
                // An attachment row counts as empty when getAllFileSize returns 0.
                if (((PhotoPickerAndFileView) child).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) child).getTitle());
                    return false;
                }
            }
        }
        // Reached only when no view in the combined list is empty, including when the list has no
        // entries.
        return true;

    }

    /**
     * 暂存
     */
    private void saveForm() {
        // Builds the JSON from the current widgets and stores it as a draft for the applicant from
        // fuivData.
        FormDataEntity entity = getDateFormLocal();

        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, flowCode, "", taskId,
                entity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(RequestMsgBean msgBean) {

                        TostUtil.show(msgBean.getMsg());
                        // finish comes before startActivity; the next screen still opens, because
                        // finish only marks this activity to close. MyApplyActivity gets
                        // ISNOTSUBMIT true.
                        SpecialRequirementActivity.this.finish();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ISNOTSUBMIT", true);
                        startActivity(MyApplyActivity.class, bundle);

                    }

                    @Override
                    public void onErro(String erro, Exception e) {
                        // Server errors appear as a toast and the screen stays open, so the user
                        // can try again.
                        TostUtil.show(erro);
                    }

                    @Override
                    public void complite() {
                        // The progress dialog is dismissed in complite, so it closes on success
                        // and on failure alike.
                        dissmisProgress();
                    }
                }, TAG);
    }

    /**
     * 提交
     */
    private void submitForm() {
        // Submits the form for approval; on success the new task's detail screen replaces this
        // one.
        FormDataEntity entity = getDateFormLocal();
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, flowCode, "", taskId,
                entity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(RequestMsgBean msgBean) {

                        TostUtil.show(msgBean.getMsg());

                        SpecialRequirementActivity.this.finish();

                        Bundle bundle = new Bundle();
                        // The returned taskId must be numeric text or parseInt throws. The detail
                        // screen opens in TYPE 0 for that task.
                        bundle.putInt("TASKID", Integer.parseInt(msgBean.getTaskId()));
                        bundle.putInt("TYPE", 0);
                        startActivity(SpecialRequirementInfoActivity.class, bundle);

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
     * 变更审批
     */
    private void approveForm() {
        // Mode 44 resubmits at once with the fixed action label, taskId and procId, then opens the
        // detail screen as submitForm does.
        if (pageType == 44) {
            FormDataEntity entity = getDateFormLocal();
            NetAPI.bpmapprove("提交", "", taskId, procId, flowCode,
                    entity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void onSuccess(RequestMsgBean msgBean) {
                            TostUtil.show(msgBean.getMsg());
                            SpecialRequirementActivity.this.finish();
                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", Integer.parseInt(msgBean.getTaskId()));
                            bundle.putInt("TYPE", 0);
                            startActivity(SpecialRequirementInfoActivity.class, bundle);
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
            // Mode 33 sends no request here and instead passes the current form JSON to
            // BackReasonActivity.
            BackReasonActivity.launch(this, taskId, procId, flowCode,
                    getDateFormLocal().toJson(), "", "", "");
        }


    }

    /**
     * 直接审批
     */
    public void bpmDirect() {
        // Dismisses any progress dialog, then passes flowGuid, the ids and the current form JSON
        // to BackReasonActivity.launch2.
        dissmisProgress();
        BackReasonActivity.launch2(this, flowCode, flowGuid, taskId, procId,
                getDateFormLocal().toJson(), "", "");
    }

    /**
     * 返回表单数据类（主从）
     */
    public FormDataEntity getDateFormLocal() {
        // The main table is always included. Detail rows under Sa_SpecialOverStdDetail are added
        // only while the detail view is visible, which getFormData sets when the server flag is 1.
        FormDataEntity form = new FormDataEntity();
        form.addFormMainEntity(getFormMainDate());
        if (dmvDetails.getVisibility() == View.VISIBLE)
            form.addFormDetileEntity(dmvDetails.getOverStd("Sa_SpecialOverStdDetail"));
        return form;
    }

    /**
     * 返回主表表单
     */
    public FormMainDateEntity getFormMainDate() {
        // Reads every value straight from the widgets and shared state at call time, so it
        // reflects choices made after the form loaded.
        FormMainDateEntity main = new FormMainDateEntity();
        //保存表名
        main.setTableName("Sa_SpecialRequirements");
        // Names and values are parallel lists: fieldValues.get(i) belongs to fieldNames.get(i), so
        // each add to one list needs an add to the other at the same point.
        List<String> fieldNames = new ArrayList<>();
        List<String> fieldValues = new ArrayList<>();

        //申请事由
        fieldNames.add("Reason");
        fieldValues.add(tetReason.getText());
        // TravelNumber is the travel form's task id kept in reserve1, filled by the travel chooser
        // or by the TravelNumber field.
        fieldNames.add("TravelNumber");
        fieldValues.add(StringUtil.getIntString(ttvTravel.getReserve1()));
        fieldNames.add("TravelInfo");
        fieldValues.add(ttvTravel.getText());
        fieldNames.add("TravelCityCode");
        // Ids come from each row's reserve1 and names from its text, e.g. cities 010 and 021 give
        // TravelCityCode "010,021".
        fieldValues.add(ttvTravelCity.getReserve1());
        fieldNames.add("TravelCityName");
        fieldValues.add(ttvTravelCity.getText());
        fieldNames.add("TravelUserId");
        fieldValues.add(ttvTravelUser.getReserve1());
        fieldNames.add("TravelUserName");
        fieldValues.add(ttvTravelUser.getText());
        fieldNames.add("DepartureDate");
        // Both dates pass through StringUtil.getNullString before being sent.
        fieldValues.add(StringUtil.getNullString(ttvDepartureDate.getText()));
        fieldNames.add("ReturnDate");
        fieldValues.add(StringUtil.getNullString(ttvReturnDate.getText()));
        //所属项目Id
        fieldNames.add("ProjId");
        // ProjId is projsEntity's id turned into text by concatenation; it comes from the form
        // fields or the project chooser.
        fieldValues.add(projsEntity.getId() + "");
        //所属项目
        fieldNames.add("ProjName");
        fieldValues.add(ttvProj.getText());

        // The manager id and name come from projsEntity only, set either by initViewShow or by the
        // project chooser.
        fieldNames.add("ProjMgrUserId");
        fieldValues.add(projsEntity.getProjMgrUserId());
        //项目经理
        fieldNames.add("ProjMgr");
        fieldValues.add(projsEntity.getProjMgr());
        //备注
        fieldNames.add("Remark");
        fieldValues.add(vetRemark.getText());
        //相关附件
        fieldNames.add("Attachments");
        fieldValues.add(ppfvView.getAttachments());
        //公司编码
        fieldNames.add("CompanyId");
        fieldValues.add(saveHelp.getCompanyId());

        //自定义字段
        fieldNames.add("Reserved1");
        // Reserved1 to Reserved10 are always sent, each cast to String from rvReserved's stored
        // value; a non-String value would fail the cast.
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


        // The approver comes from saveHelp, filled by the server fields or the CHOOSE_APPROVER
        // result.
        fieldNames.add("FirstHandlerUserId");
        fieldValues.add(saveHelp.getFirstHandlerUserId());
        fieldNames.add("FirstHandlerUserName");
        fieldValues.add(saveHelp.getFirstHandlerUserName());

        // RequestorAccount is sent back as the server gave it.
        fieldNames.add("RequestorAccount");
        fieldValues.add(saveHelp.getRequestorAccount());

        //抄报人
        fieldNames.add("CcUsersId");
        fieldValues.add(ttvCc.getReserve1());
        fieldNames.add("CcUsersName");
        fieldValues.add(ttvCc.getText());


        // After both lists are set on main, fuivData adds the applicant fields to the same entity.
        main.setFieldNames(fieldNames);
        main.setFieldValues(fieldValues);
        //申请人信息
        fuivData.getValuesByKey(main, 27);
        return main;
    }


    /**
     * Joins city names with commas and no spaces, e.g. Paris then Lyon gives "Paris,Lyon"; a null
     * or empty list gives "".
     */
    public String getCityName(List<CityInfoEntity> cityInfoEntities) {
        String cityName = "";
        if (cityInfoEntities == null || cityInfoEntities.size() < 1) {
        } else {
            for (int i = 0; i < cityInfoEntities.size(); i++) {
                if (i == 0) {
                    cityName = cityName + cityInfoEntities.get(i).getCityName();
                } else {
                    cityName = cityName + "," + cityInfoEntities.get(i).getCityName();
                }
            }
        }
        return cityName;
    }

    /**
     * Same join over city codes; the result goes into the city row's reserve1 and is sent as
     * TravelCityCode.
     */
    public String getCityCode(List<CityInfoEntity> cityInfoEntities) {
        String cityCode = "";
        if (cityInfoEntities == null || cityInfoEntities.size() < 1) {
        } else {
            for (int i = 0; i < cityInfoEntities.size(); i++) {
                if (i == 0) {
                    cityCode = cityCode + cityInfoEntities.get(i).getCityCode();
                } else {
                    cityCode = cityCode + "," + cityInfoEntities.get(i).getCityCode();
                }
            }
        }
        return cityCode;
    }

    /**
     * Same join over getRequestor of each user; it becomes the companion row's text and is sent as
     * TravelUserName.
     */
    public String getUserName(List<OperatorUserEntity> cityInfoEntities) {
        String cityName = "";
        if (cityInfoEntities == null || cityInfoEntities.size() < 1) {
        } else {
            for (int i = 0; i < cityInfoEntities.size(); i++) {
                if (i == 0) {
                    cityName = cityName + cityInfoEntities.get(i).getRequestor();
                } else {
                    cityName = cityName + "," + cityInfoEntities.get(i).getRequestor();
                }
            }
        }
        return cityName;
    }

    /**
     * Joins getRequestorUserId values, e.g. 12 and 34 give "12,34"; a null or empty list gives "",
     * and the result is kept in reserve1 and sent as TravelUserId.
     */
    public String getUserId(List<OperatorUserEntity> cityInfoEntities) {
        String cityCode = "";
        if (cityInfoEntities == null || cityInfoEntities.size() < 1) {
        } else {
            for (int i = 0; i < cityInfoEntities.size(); i++) {
                if (i == 0) {
                    cityCode = cityCode + cityInfoEntities.get(i).getRequestorUserId();
                } else {
                    cityCode = cityCode + "," + cityInfoEntities.get(i).getRequestorUserId();
                }
            }
        }
        return cityCode;
    }
}

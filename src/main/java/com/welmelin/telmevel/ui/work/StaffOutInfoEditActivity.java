/*
 * A workflow screen for one task of flow code F0016. It loads a form of trip details (out type,
 * planned and actual times, location, visit target, client, supplier, project, companions, four
 * fees, approver) and lets the user act on it. initData loads the process history first and then
 * the form fields. initViewShow shows, labels and fills each widget from the server's field list,
 * and collects the required widgets in viewList. User choices come back through onActivityResult
 * keyed by request code. getDataFormLocal rebuilds the form as parallel name/value lists for the
 * agree step. The TYPE extra decides which action buttons appear and how recall behaves.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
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
 * Activity that displays and edits an existing F0016 task and sends agree, refuse, endorse and
 * recall actions for it.
 */
public class StaffOutInfoEditActivity extends BaseActivity {

    /**
     * Applicant section. It takes cost-center, office, department, group, area and location
     * choices from onActivityResult, adds its own required views in checkText, and appends its own
     * values to the saved entity in getFormMainDate.
     */
    FormUserInfoView fuivData;

    /**
     * Process history list. It stays hidden until getProcList gets a non-empty result, and tapping
     * its first item opens the process picture for taskId.
     */
    ProcListView plvList;
    PhotoPickerAndFileView ppfvView;
    Button btnAgree;
    Button btnRefuse;
    Button btnWithdraw;
    /**
     * Task id, process id and screen mode from the intent extras; each is 0 when its extra is
     * absent.
     */
    private int taskId;
    private int procId;
    /**
     * Screen mode. 2 shows the button row, 3 shows the withdraw button relabelled as a payment
     * confirmation, 1 sends recall mode 1 (every other value sends 2), and 4 makes a successful
     * recall simply close the screen.
     */
    private int type;
    TitleTextView ttvOutType;
    TitleTextView ttvStartTime;
    TitleTextView ttvEndTime;
    TitleEditText tetOutTime;
    TitleTextView ttvActualStartTime;
    TitleTextView ttvActualEndTime;
    TitleEditText tetActualOutTime;
    TitleEditText tetOutLocation;
    TitleTextView ttvClient;
    TitleTextView ttvSupplier;
    TitleTextView ttvProj;
    TitleTextView ttvOuter;
    TitleTextView ttvTotalBudget;
    /**
     * Holds the Reserved1 to Reserved10 fields; only a Reserved1 entry from the server makes it
     * visible.
     */
    ResevedMainView rvReserved;
    /**
     * First handler of the approval. Its user id is kept as a string and is parsed to int only
     * when the chooser is opened.
     */
    ApproverView avApprover;
    TitleEditText tetCityTransFee;
    TitleEditText tetEntertainmentFee;
    TitleEditText tetMealFee;
    TitleEditText tetOtherFee;
    VoiceEditText vetReason;
    VoiceEditText vetRemark;
    LinearLayout llButton;
    Button btnBack;
    TitleEditText tetOutClient;

    /**
     * Companions picked with request 7. The list is handed back to the chooser as the current
     * selection on the next open, and it is replaced whole by each result.
     */
    private List<OperatorUserEntity> isChooseUsers = new ArrayList<>();

    /**
     * Required views gathered while the form loads. It is created in initData before the first
     * request, so additions from the response callbacks find a list to add to.
     */
    private List<View> viewList;
    /**
     * Current project. It starts empty and is filled field by field by initViewShow, then replaced
     * whole by a request-6 result. Its id and manager id, not ttvProj, feed ProjId, ProjMgrUserId
     * and IsProjMgr when saving.
     */
    private ProjsEntity item_projs;
    /**
     * Flow GUID from the form response. It sets the title and is passed to the agree screen.
     */
    private String flowGuid;
    /**
     * Value of the form's CompanyId field, sent back unchanged; it stays null if the response had
     * no such field.
     */
    private String companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate. initView branches on type, so the fields must
        // already hold their values when the base setup runs.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            taskId = extra.getInt("TASKID", 0);
            procId = extra.getInt("PROCID", 0);
            type = extra.getInt("TYPE", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    /**
     * Request code for the approver chooser. It must match the code passed when the approver head
     * is tapped, and it is the case label used in onActivityResult.
     */
    public static final int CHOOSE_APPROVER = 1;

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_staff_out_info_edit);
        // Mode 2 reveals the whole button row.
        if (type == 2) {
            llButton.setVisibility(View.VISIBLE);
        }
        // In mode 3 only the withdraw button is shown, with a different label, but it still runs
        // the recall request in onViewClicked.
        if (type == 3) {
            btnWithdraw.setVisibility(View.VISIBLE);
            btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }

    }

    @Override
    public void initData() {
        viewList = new ArrayList<>();
        item_projs = new ProjsEntity();
        // Only the planned out-time field gets this filter. The actual out time and the four fees
        // are not filtered here.
        InputFilter[] filters = {new EditInputFilter(9999.99, 2)};
        tetOutTime.getContent().setFilters(filters);
        // The process list loads first, and it then requests the form data in its onSuccess or
        // its onErro, so the form is filled either way.
        getProcList();

    }

    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);
        // Each of the four fee fields recomputes the total budget after every edit. The total is
        // always derived from all four current texts, never kept as a running sum.
        tetCityTransFee.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sumAmount();
            }
        });
        tetEntertainmentFee.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sumAmount();
            }
        });
        tetMealFee.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sumAmount();
            }
        });
        tetOtherFee.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sumAmount();
            }
        });
        vetReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Request code 16 routes the speech result to the reason field, where it is
                // appended to the existing text.
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Request code 17 does the same for the remark field.
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });
        // Opens the single-officer chooser with the current approver preselected and returns
        // through CHOOSE_APPROVER.
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity approver = new OperatorUserEntity();
                approver.setRequestor(avApprover.getUserName());
                // The id is parsed only when non-empty, so an unset approver opens the chooser
                // with no id. A non-numeric id would throw NumberFormatException here.
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())){
                    approver.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", approver);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 4);
                //title
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, 1);
            }
        });
        // Tapping the first history entry opens the process diagram for this task id.
        plvList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Handles every action button and picker row by view id. Pickers return through
     * onActivityResult with the request code chosen here (1, 2, 3, 4, 6, 7, 170, 171), while the
     * date pickers update their rows in place.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                // The images are uploaded first and their URLs stored as attachments before the
                // form is serialized. getFormMainDate reads ppfvView.getAttachments(), so
                // reversing this order would send the attachments from before the upload.
                ppfvView.getUploadImages(urls -> {
                    ppfvView.setAttachments(urls);
                    AgreeFormActivity.launchForResult(StaffOutInfoEditActivity.this, "F0016", taskId, procId, getDataFormLocal().toJson(), flowGuid);
                });
                break;
            case R.id.btn_back:
                Bundle bundle = new Bundle();
                // Endorse (add approver) is sent with procId as a string under request code 170.
                bundle.putString(AddApprovalerActivity.PROCID, procId + "");
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;
            case R.id.btn_refuse:
                // Refuse sends task id, process id and flow code as strings. A successful result
                // for 171 closes this screen in onActivityResult.
                bundle = new Bundle();
                bundle.putString(BackFormActivity.TASKID, taskId + "");
                bundle.putString(BackFormActivity.PROCID, procId + "");
                bundle.putString(BackFormActivity.FLOWCODE, "F0016");
                startActivityForResult(BackFormActivity.class, bundle, 171);
                break;
            case R.id.btn_withdraw:
                if (ClickUtil.isFastClick()) {   //防止短时间内点击多次
                    return;
                }
                // Recall mode is 1 only when type is 1; every other type sends 2.
                NetAPI.recall("F0016", taskId, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The result decides what follows. With an empty result, or in mode 4, the
                        // screen just closes. Otherwise the result is parsed as the new process id
                        // and the edit screen opens with PAGETYPE 44. A non-numeric result would
                        // throw in parseInt.
                        if (StringUtil.getInstance().isNullStr(result)) {
                            finish();
                        } else {
                            if (type == 4) {
                                finish();
                            } else {
                                int procid = Integer.parseInt(result);
                                Bundle bundle = new Bundle();
                                bundle.putInt("TASKID", taskId);
                                bundle.putInt("PROCID", procid);
                                bundle.putInt("PAGETYPE", 44);
                                startActivity(StaffOutActivity.class, bundle);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onErro(String message, Exception e) {
                        TostUtil.show(message);
                    }

                    @Override
                    public void complite() {
                        // The progress dialog is shown in start and hidden here, whether the
                        // recall succeeded or failed.
                        dissmisProgress();
                    }
                }, TAG);
                break;
            case R.id.ttv_actual_end_time:
                // After the actual end time is picked, the actual hours are recomputed from both
                // texts. hourBetween can receive an empty start if only the end has been chosen.
                new DateTimePickerTools(this, ttvActualEndTime.getTitle(), ttvActualEndTime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String date) {
                        ttvActualEndTime.setText(date);
                        tetActualOutTime.setText(TimeUtile.hourBetween(ttvActualStartTime.getText(), ttvActualEndTime.getText()));
                    }
                });
                break;
            case R.id.ttv_actual_start_time:
                // This is the mirror of the actual-end case and fills the same actual-hours field.
                new DateTimePickerTools(this, ttvActualStartTime.getTitle(), ttvActualStartTime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String date) {
                        ttvActualStartTime.setText(date);
                        tetActualOutTime.setText(TimeUtile.hourBetween(ttvActualStartTime.getText(), ttvActualEndTime.getText()));
                    }
                });
                break;
            case R.id.ttv_client:
                // The current client id from reserve1 is passed so the chooser can mark it; the
                // result comes back as request 3.
                ClientChooseActivity.launchForResult(this, ttvClient.getReserve1(), 3);
                break;
            case R.id.ttv_end_time:
                new DateTimePickerTools(this, ttvEndTime.getTitle(), ttvEndTime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String date) {
                        ttvEndTime.setText(date);
                        tetOutTime.setText(TimeUtile.hourBetween(ttvStartTime.getText(), ttvEndTime.getText()));
                    }
                });
                break;
            case R.id.ttv_out_type:
                //外出类型
                MasterActivity.launchForResult(this, ttvOutType.getTitle(), ttvOutType.getNum(), ttvOutType.getText(), 2);
                break;
            case R.id.ttv_outer:
                // Companions are a multi-choice officer pick. The current selection goes in as
                // CHOOSE_OFFICERS, and the result comes back as request 7.
                bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 9);
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList) isChooseUsers);
                startActivityForResult(OfficerChooseActivity.class, bundle, 7);
                break;
            case R.id.ttv_proj:
                // The chooser gets the current project id, 0 when none is loaded or picked.
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 6);
                break;
            case R.id.ttv_start_time:
                new DateTimePickerTools(this, ttvStartTime.getTitle(), ttvStartTime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String date) {
                        ttvStartTime.setText(date);
                        tetOutTime.setText(TimeUtile.hourBetween(ttvStartTime.getText(), ttvEndTime.getText()));
                    }
                });
                break;
            case R.id.ttv_supplier:
                bundle = new Bundle();
                // A blank supplier reserve1 is sent as id 0; otherwise it is parsed as an int, and
                // non-numeric text would throw.
                bundle.putInt("ID", StringUtil.isBlank(ttvSupplier.getReserve1()) ? 0 : Integer.parseInt(ttvSupplier.getReserve1()));
                startActivityForResult(SupplierChooseActivity.class, bundle, 4);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without an intent, are ignored. The data != null checks
        // inside the cases below are therefore always true.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_APPROVER:
                    // The approver view gets the id as a string, the name, and the name with photo
                    // and gender for the head display.
                    OperatorUserEntity user = data.getParcelableExtra("CHOOSE_OFFICER");
                    avApprover.setUsetId(user.getRequestorUserId() + "");
                    avApprover.setUserName(user.getRequestor());
                    avApprover.setApproveNameAndHead(user.getRequestor(), user.getPhotoGraph(), user.getGender());
                    break;
                case 2:
                    ttvOutType.setText(data.getStringExtra("NAME"));
                    // The out-type id is stored as text in reserve1; a missing NAMEID becomes "0".
                    ttvOutType.setReserve1(data.getIntExtra("NAMEID", 0) + "");
                    break;
                case 7:
                    // The companion list is replaced. The names and ids are joined with commas
                    // into the text and reserve1 respectively.
                    isChooseUsers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvOuter.setText(getUserName(isChooseUsers));
                    ttvOuter.setReserve1(getUserId(isChooseUsers));
                    break;
                case 3:
                    ClientEntity.ClientMain clientMain = data.getParcelableExtra("CHOOSEITEM");
                    // The client shows as code and name joined by "/", and its id goes to reserve1
                    // for saving as ClientId.
                    ttvClient.setText(StringUtil.addStr(clientMain.getCode(),clientMain.getName(),"/"));
                    ttvClient.setReserve1(clientMain.getId() + "");
                    break;
                case 4:
                    BeneficiaryEntity beneficiaryEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    ttvSupplier.setText(StringUtil.addStr(beneficiaryEntity.getCode(),beneficiaryEntity.getName(),"/"));
                    ttvSupplier.setReserve1(beneficiaryEntity.getId());
                    break;
                case 6:
                    // The project object is replaced whole, so the manager fields saved later come
                    // from the chooser's item. ttvProj's reserve1 is not updated here.
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 16:
                    if (data != null) {
                        String reason = data.getStringExtra("result");
                        vetReason.setText(vetReason.getText() + reason);
                    }
                    break;
                case 17:
                    if (data != null) {
                        String remark = data.getStringExtra("result");
                        vetRemark.setText(vetRemark.getText() + remark);
                    }
                    break;
                // These codes come from screens that complete an action on the task, so this
                // screen closes once they report success.
                case 171:
                case 172:
                case 174:
                    finish();
                    break;
                case 187:
                    // VIEW names which reserved child the chosen text belongs to.
                    String v_name = data.getStringExtra("VIEW");
                    String v_text = data.getStringExtra("NAME");
                    rvReserved.setChooseText(v_name, v_text);
                    break;
                case 989://费用中心
                    TraCostCenterEntity costCenter = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(costCenter);
                    break;
                case 998://办事处
                    if (data != null) {
                        BranchOfficeEntity branchOfficeEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(branchOfficeEntity);
                    }
                    break;
                case 997://事业部
                    if (data != null) {
                        BusDeptEntity busDeptEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(busDeptEntity);
                    }
                    break;
                case 996:
                    GroupEntity groupEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(groupEntity);
                    break;
                case 994:
                    ppfvView.setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    break;
                case 992:
                    // Only the new applicant's id is used here; setNewApplicant fetches the full
                    // user info.
                    OperatorUserEntity newApplicantEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    String userId =  newApplicantEntity.getRequestorUserId()+"";
                    setNewApplicant(userId);
                    break;
                case 991:
                    AreaOfficeEntity locationEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(locationEntity);
                    break;
                case 993:
                    AreaOfficeEntity areaOfficeEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setData(areaOfficeEntity);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Closes this screen when a FinishEvent is posted, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        finish();
    }

    /**
     * Joins the requestor names with commas, for example [Ann, Bo, Cy] gives "Ann,Bo,Cy". A null
     * or empty list gives "".
     */
    public String getUserName(List<OperatorUserEntity> isChooseUsers) {
        String str = "";
        if (isChooseUsers != null && isChooseUsers.size() >= 1) {
            for (int i = 0; i < isChooseUsers.size(); i++) {
                if (i == 0) {
                    str += isChooseUsers.get(i).getRequestor();
                } else {
                    str += "," + isChooseUsers.get(i).getRequestor();
                }
            }
        }
        return str;
    }

    /**
     * Joins the user ids the same way, for example ids 5 and 12 give "5,12", in the same order as
     * getUserName.
     */
    public String getUserId(List<OperatorUserEntity> isChooseUsers) {
        String ids = "";
        if (isChooseUsers != null && isChooseUsers.size() >= 1) {
            for (int i = 0; i < isChooseUsers.size(); i++) {
                if (i == 0) {
                    ids += isChooseUsers.get(i).getRequestorUserId();
                } else {
                    ids += "," + isChooseUsers.get(i).getRequestorUserId();
                }
            }
        }
        return ids;
    }

    /**
     * Fetches the form for this task and process and fills the screen. initViewShow runs first so
     * the widgets and viewList are set before the applicant section, task menu and buttons. The
     * print menu entry is hidden when the form is not printable, and endorse is shown only when
     * the form allows it.
     */
    public void getFormData() {
        NetAPI.getStaffOutFormData(taskId + "", procId + "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                FormCreateEntity formCreateEntity = new Gson().fromJson(result, FormCreateEntity.class);

                initViewShow(formCreateEntity.getFormFields().getMainFld());

                flowGuid = formCreateEntity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));

                fuivData.setViewData(formCreateEntity.getFormFields().getMainFld());
                fuivData.setUserReservedData(formCreateEntity.getCustoms());

                // The applicant name passed here is read from fuivData after setViewData, so this
                // must stay below that call.
                setTaskMenuView(StaffOutInfoEditActivity.this, type, taskId, procId, fuivData.getApplicationName());
                if (!formCreateEntity.isPrint()) {
                    setMenuGone(2);
                }
                if (formCreateEntity.isCanEndorse()) {
                    btnBack.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void start() {
            }

            @Override
            public void complite() {
            }

            @Override
            public void onErro(String message, Exception e) {
                TostUtil.show(message);
            }
        }, TAG);
    }

    /**
     * Walks the server's field list and routes each entry by field name. Names not listed are
     * ignored, and an empty or null list changes nothing. For ids paired with names (out type,
     * client, supplier, project, companions), setViewHintAndTitle first writes the raw id into the
     * text, and the later name entry overwrites it. So the name entry must come after its id entry
     * in the list.
     */
    public void initViewShow(List<ViewInfoEntity> infoEntities) {
        if (infoEntities == null || infoEntities.size() == 0) {
            return;
        }
        for (ViewInfoEntity info : infoEntities) {
            switch (info.getFieldName()) {
                case "Reason":
                    setViewShow(info, vetReason);
                    setViewHintAndTitle(info, vetReason);
                    break;
                case "OutTypeId":
                    setViewShow(info, ttvOutType);
                    setViewHintAndTitle(info, ttvOutType);
                    // The master id is kept so the out-type picker can load the right list.
                    ttvOutType.setNum(info.getMasterId());
                    ttvOutType.setReserve1(info.getFieldValue());
                    break;
                case "OutType":
                    ttvOutType.setText(info.getFieldValue());
                    break;
                case "FromDate":
                    setViewShow(info, ttvStartTime);
                    setViewHintAndTitle(info, ttvStartTime);
                    break;
                case "ToDate":
                    setViewShow(info, ttvEndTime);
                    setViewHintAndTitle(info, ttvEndTime);
                    break;
                case "OutTime":
                    setViewShow(info, tetOutTime);
                    setViewHintAndTitle(info, tetOutTime);
                    break;
                case "ActualFromDate":
                    setViewShow(info, ttvActualStartTime);
                    setViewHintAndTitle(info, ttvActualStartTime);
                    break;
                case "ActualToDate":
                    setViewShow(info, ttvActualEndTime);
                    setViewHintAndTitle(info, ttvActualEndTime);
                    break;
                case "ActualOutTime":
                    setViewShow(info, tetActualOutTime);
                    setViewHintAndTitle(info, tetActualOutTime);
                    break;
                case "OutLocation":
                    setViewShow(info, tetOutLocation);
                    setViewHintAndTitle(info, tetOutLocation);
                    break;
                case "VisitObject":
                    setViewShow(info, tetOutClient);
                    setViewHintAndTitle(info, tetOutClient);
                    break;
                case "ClientId":
                    setViewShow(info, ttvClient);
                    setViewHintAndTitle(info, ttvClient);
                    ttvClient.setReserve1(info.getFieldValue());
                    break;
                case "ClientName":
                    ttvClient.setText(info.getFieldValue());
                    break;
                case "SupplierId":
                    setViewShow(info, ttvSupplier);
                    setViewHintAndTitle(info, ttvSupplier);
                    ttvSupplier.setReserve1(info.getFieldValue());
                    break;
                case "SupplierName":
                    ttvSupplier.setText(info.getFieldValue());
                    break;
                case "ProjId":
                    setViewShow(info, ttvProj);
                    setViewHintAndTitle(info, ttvProj);
                    ttvProj.setReserve1(info.getFieldValue());
                    // A blank project id becomes 0; a non-numeric value would throw in parseInt.
                    item_projs.setId(StringUtil.isBlank(info.getFieldValue()) ? 0 : Integer.parseInt(info.getFieldValue()));
                    break;
                case "ProjName":
                    ttvProj.setText(info.getFieldValue());
                    item_projs.setProjName(info.getFieldValue());
                    break;
                case "ProjMgrUserId":
                    // A blank manager id is stored as "0", so IsProjMgr compares against "0" when
                    // no manager is given.
                    item_projs.setProjMgrUserId(StringUtil.isBlank(info.getFieldValue()) ? "0" : info.getFieldValue());
                    break;
                case "ProjMgr":
                    item_projs.setProjMgr(info.getFieldValue());
                    break;
                case "EntourageId":
                    setViewShow(info, ttvOuter);
                    setViewHintAndTitle(info, ttvOuter);
                    ttvOuter.setReserve1(info.getFieldValue());
                    break;
                case "Entourage":
                    ttvOuter.setText(info.getFieldValue());
                    break;
                case "CityTransFee":
                    setViewShow(info, tetCityTransFee);
                    setViewHintAndTitle(info, tetCityTransFee);
                    break;
                case "EntertainmentFee":
                    setViewShow(info, tetEntertainmentFee);
                    setViewHintAndTitle(info, tetEntertainmentFee);
                    break;
                case "MealFee":
                    setViewShow(info, tetMealFee);
                    setViewHintAndTitle(info, tetMealFee);
                    break;
                case "OtherFee":
                    setViewShow(info, tetOtherFee);
                    setViewHintAndTitle(info, tetOtherFee);
                    break;
                case "TotalBudget":
                    setViewShow(info, ttvTotalBudget);
                    setViewHintAndTitle(info, ttvTotalBudget);
                    break;
                case "Remark":
                    setViewShow(info, vetRemark);
                    setViewHintAndTitle(info, vetRemark);
                    break;
                case "Attachments":
                    setViewShow(info, ppfvView);
                    ppfvView.setTitle(info.getDescription());
                    ppfvView.setData(info.getFieldValue());
                    setViewHintAndTitle(info, ppfvView);
                    break;
                case "CompanyId":
                    companyId = info.getFieldValue();
                    break;
                case "Reserved1":
                    // Only Reserved1 makes the reserved block visible; Reserved2 to Reserved10
                    // just add their fields to it.
                    rvReserved.setVisibility(View.VISIBLE);
                    rvReserved.setReserved(info);
                    break;
                case "Reserved2":
                    rvReserved.setReserved(info);
                    break;
                case "Reserved3":
                    rvReserved.setReserved(info);
                    break;
                case "Reserved4":
                    rvReserved.setReserved(info);
                    break;
                case "Reserved5":
                    rvReserved.setReserved(info);
                    break;
                case "Reserved6":
                    rvReserved.setReserved(info);
                    break;
                case "Reserved7":
                    rvReserved.setReserved(info);
                    break;
                case "Reserved8":
                    rvReserved.setReserved(info);
                    break;
                case "Reserved9":
                    rvReserved.setReserved(info);
                    break;
                case "Reserved10":
                    rvReserved.setReserved(info);
                    break;
                case "FirstHandlerUserId":
                    // The approver id and name are written only when the server sends a value, so
                    // an earlier value is kept otherwise.
                    if (!StringUtil.getInstance().isNullStr(info.getFieldValue())){
                        avApprover.setUsetId(info.getFieldValue());
                    }
                    break;
                case "FirstHandlerUserName":
                    if (!StringUtil.isBlank(info.getFieldValue())) {
                        avApprover.setUserName(info.getFieldValue());
                        avApprover.setApproverName(info.getFieldValue());
                    }
                    break;
                case "FirstHandlerPhotoGraph":
                    avApprover.setApproverHead(info);
                    break;
                case "FirstHandlerGender":
                    avApprover.setGender(info);
                    break;
                case "ApprovalMode":
                    // ApprovalMode only toggles the approver's visibility. When shown, the
                    // approver becomes required, and checkText recognises it by identity.
                    setViewShow(info, avApprover);
                    if (info.getIsShow() == 1) {
                        viewList.add(avApprover);
                    }
                    break;
            }

        }
    }

    //    是否可见
    private void setViewShow(ViewInfoEntity info, View view) {
        if (info == null || view == null) {
            return;
        }
        switch (info.getIsShow()) {
            case 0://不可见
                view.setVisibility(View.GONE);
                break;
            case 1://可见
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    //    设置是否必填和Hint
    private void setViewHintAndTitle(ViewInfoEntity info, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(info.getDescription())) {
                ((TitleTextView) view).setTitle(info.getDescription());
            }
            if (!StringUtil.isBlank(info.getFieldValue())) {
                ((TitleTextView) view).setText(info.getFieldValue());
            }
            if (info.getIsRequired() == 0) {
                if (!StringUtil.isBlank(info.getTips())) {
                    ((TitleTextView) view).setHint(info.getTips());
                }
            } else if (info.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(info.getTips())) {
                    ((TitleTextView) view).setHint(info.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
                }
            }
            ((TitleTextView) view).setContentEnable(info.getIsOnlyRead());
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(info.getDescription())) {
                ((TitleEditText) view).setTitle(info.getDescription());
            }
            if (!StringUtil.isBlank(info.getFieldValue())) {
                ((TitleEditText) view).setText(info.getFieldValue());
            }
            if (info.getIsRequired() == 0) {
                if (!StringUtil.isBlank(info.getTips())) {
                    ((TitleEditText) view).setContentHint(info.getTips());
                }
            } else if (info.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(info.getTips())) {
                    ((TitleEditText) view).setContentHint(info.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                }
            }
            ((TitleEditText) view).setContentEnable(info.getIsOnlyRead());
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(info.getDescription())) {
                ((VoiceEditText) view).setTitle(info.getDescription());
            }
            if (!StringUtil.isBlank(info.getFieldValue())) {
                ((VoiceEditText) view).setText(info.getFieldValue());
            }
            if (info.getIsRequired() == 0) {
                if (!StringUtil.isBlank(info.getTips())) {
                    ((VoiceEditText) view).setHint(info.getTips());
                }
            } else if (info.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(info.getTips())) {
                    ((VoiceEditText) view).setHint(info.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                }
            }
            ((VoiceEditText) view).setContentEnable(info.getIsOnlyRead());
        } else if (view instanceof PhotoPickerAndFileView) {
            ((PhotoPickerAndFileView) view).setContentEnable(info.getIsOnlyRead());
            // The photo picker gets no title or value here; initViewShow sets both before calling
            // this.
            if (info.getIsRequired() == 1) {
                viewList.add(view);
            }
        } else if (info.getIsRequired() == 1) {
            viewList.add(view);
        }
    }

    /**
     * Loads the approval history, then the form. The form request starts from inside this
     * callback, so the two requests run one after the other rather than in parallel.
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {

                // An empty result leaves the history list hidden.
                if (!StringUtil.getInstance().isNullStr(result)) {
                    ProcListEntity procListEntity = new Gson().fromJson(result, ProcListEntity.class);
                    plvList.setData(procListEntity.getTaskProcListEntity());
                    plvList.setVisibility(View.VISIBLE);
                }
                getFormData();

            }

            @Override
            public void onErro(String message, Exception e) {
                TostUtil.show(message);
                // The form still loads after a history error, so the screen is filled either way.
                getFormData();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Checks the given required views in order and stops at the first empty one with a toast
     * naming it, returning false; otherwise it returns true. It first inserts fuivData's views at
     * the front of list and appends the reserved block's required views to viewList. Both
     * additions change those lists in place.
     */
    public boolean checkText(List<View> list) {
        list.addAll(0, fuivData.getViewList());
        viewList.addAll(rvReserved.getIsRequired());
        for (View view : list) {
            if (view instanceof TitleTextView) {
                if (((TitleTextView) view).getText() == null || ((TitleTextView) view).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((TitleTextView) view).getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                if (((TitleEditText) view).getText() == null || ((TitleEditText) view).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((TitleEditText) view).getTitle());
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                if (StringUtil.isBlank(((ReservedChildView) view).getText())) {
                    TostUtil.show(((ReservedChildView) view).getToastHint());
                    return false;
                }
            } else if (view == avApprover) {
                if (StringUtil.getInstance().isNullStr(avApprover.getUsetId()) || StringUtil.isBlank(avApprover.getUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                if (((VoiceEditText) view).getText() == null || ((VoiceEditText) view).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((VoiceEditText) view).getTitle());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Wraps the single main-table record in the form entity that the agree screen receives as
     * JSON.
     */
    public FormDataEntity getDataFormLocal() {
        FormDataEntity formDataEntity = new FormDataEntity();
        FormMainDateEntity mainDateEntity = getFormMainDate();
        formDataEntity.addFormMainEntity(mainDateEntity);
        return formDataEntity;
    }

    /**
     * Builds the record for table Sa_StaffOutApp as two parallel lists: the value at each index
     * belongs to the name at the same index. Adding or removing a field must therefore touch both
     * lists together. Blank dates become null, id and amount texts go through getIntString, and
     * fuivData appends its own pairs at the end.
     */
    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        formMainDateEntity.setTableName("Sa_StaffOutApp");


        List<String> fieldNames = new ArrayList<>();
        List fieldValues = new ArrayList<>();


        fieldNames.add("Reason");
        fieldValues.add(vetReason.getText());

        fieldNames.add("OutTypeId");
        // A blank out-type id is sent as "0".
        fieldValues.add(StringUtil.isBlank(ttvOutType.getReserve1()) ? "0" : ttvOutType.getReserve1());

        fieldNames.add("OutType");
        fieldValues.add(ttvOutType.getText());

        fieldNames.add("FromDate");
        // A blank start date is sent as null rather than an empty string.
        fieldValues.add(StringUtil.isBlank(ttvStartTime.getText()) ? null : ttvStartTime.getText());

        fieldNames.add("ToDate");
        fieldValues.add(StringUtil.getNullString(ttvEndTime.getText()));

        fieldNames.add("OutTime");
        fieldValues.add(tetOutTime.getText());

        fieldNames.add("ActualFromDate");
        fieldValues.add(StringUtil.isBlank(ttvActualStartTime.getText()) ? null : ttvActualStartTime.getText());

        fieldNames.add("ActualToDate");
        fieldValues.add(StringUtil.getNullString(ttvActualEndTime.getText()));

        fieldNames.add("ActualOutTime");
        fieldValues.add(tetActualOutTime.getText());

        fieldNames.add("OutLocation");
        fieldValues.add(tetOutLocation.getText());

        fieldNames.add("VisitObject");
        fieldValues.add(tetOutClient.getText());


        fieldNames.add("ClientId");
        fieldValues.add(StringUtil.getIntString(ttvClient.getReserve1()));

        fieldNames.add("ClientName");
        fieldValues.add(ttvClient.getText());

        fieldNames.add("SupplierId");
        fieldValues.add(StringUtil.getIntString(ttvSupplier.getReserve1()));

        fieldNames.add("SupplierName");
        fieldValues.add(ttvSupplier.getText());

        fieldNames.add("ProjId");
        // ProjId comes from item_projs, which initViewShow and the request-6 result keep up to
        // date, not from ttvProj.
        fieldValues.add(StringUtil.getIntString(item_projs.getId() + ""));

        fieldNames.add("ProjName");
        fieldValues.add(ttvProj.getText());

        fieldNames.add("ProjMgrUserId");
        fieldValues.add(StringUtil.getIntString(item_projs.getProjMgrUserId()));

        fieldNames.add("ProjMgr");
        fieldValues.add(item_projs.getProjMgr());
        
        fieldNames.add("EntourageId");
        fieldValues.add(ttvOuter.getReserve1());

        fieldNames.add("Entourage");
        fieldValues.add(ttvOuter.getText());

        fieldNames.add("CityTransFee");
        fieldValues.add(StringUtil.getIntString(tetCityTransFee.getText()));

        fieldNames.add("EntertainmentFee");
        fieldValues.add(StringUtil.getIntString(tetEntertainmentFee.getText()));

        fieldNames.add("MealFee");
        fieldValues.add(StringUtil.getIntString(tetMealFee.getText()));

        fieldNames.add("OtherFee");
        fieldValues.add(StringUtil.getIntString(tetOtherFee.getText()));

        fieldNames.add("TotalBudget");
        // Thousands separators are removed first, so a total shown as "1,234.50" is passed on as
        // "1234.50".
        fieldValues.add(StringUtil.getIntString(ttvTotalBudget.getText().replace(",","")));

        fieldNames.add("Remark");
        fieldValues.add(vetRemark.getText());

        fieldNames.add("Attachments");
        fieldValues.add(ppfvView.getAttachments());

        fieldNames.add("CompanyId");
        fieldValues.add(companyId);

        fieldNames.add("Reserved1");
        // Each reserved value is cast to String, so getValuesFromKey must return a String or null
        // for these keys, or a ClassCastException follows.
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

        fieldNames.add("FirstHandlerUserId");
        fieldValues.add(avApprover.getUsetId());

        fieldNames.add("FirstHandlerUserName");
        fieldValues.add(avApprover.getUserName());

        fieldNames.add("IsCostCenterMgr");
        fieldValues.add(fuivData.isCostCenterMgr());

        fieldNames.add("IsProjMgr");
        // The project-manager flag compares the current project's manager id against the applicant
        // inside fuivData.
        fieldValues.add(fuivData.isProjMgr(item_projs.getProjMgrUserId()));

        formMainDateEntity.setFieldNames(fieldNames);
        formMainDateEntity.setFieldValues(fieldValues);

        // Runs after setFieldNames and setFieldValues, so fuivData adds its fields to the lists
        // already attached to the entity.
        fuivData.getValuesByKey(formMainDateEntity, 16);

        return formMainDateEntity;
    }

    /**
     * Adds the four fee texts with BigDecimalUtil and shows the result as the total budget. It
     * runs from each fee watcher, so the total follows every keystroke.
     */
    public void sumAmount() {
        ttvTotalBudget.setText(BigDecimalUtil.add(new String[]{tetCityTransFee.getText(),
                tetEntertainmentFee.getText(),
                tetMealFee.getText(),
                tetOtherFee.getText()}));
    }

    /**
     * Fetches the chosen user's info for flow F0016 and refills the applicant section from the
     * response's operator user. Errors are dropped without a message.
     */
    public void setNewApplicant(String userId) {
        //新申请人
        NetAPI.getPerformanceUserInfo(userId, "F0016", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                FormCreateEntity entity = new Gson().fromJson(result, FormCreateEntity.class);
                fuivData.setUserData(entity.getOperatorUser());
            }

            @Override
            public void onErro(String message, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }
}

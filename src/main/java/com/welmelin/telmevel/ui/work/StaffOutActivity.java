/*
 * Loads, edits and sends a staff-out request form driven by a server field list. getFormData
 * fetches the form, and initViewShow maps each field entry onto one widget. That mapping sets the
 * widget's visibility, title, value and hint, and registers required widgets in viewList. Pickers
 * and voice input write their choices back through onActivityResult, mostly as visible text plus
 * an id in reserve1. Save, submit, approve and direct-submit each upload attachments first, then
 * call getFormMainDate to read every widget back into name/value pairs. pageType picks the mode:
 * 33 and 44 hide Save and send Commit through approveForm, 33 also loads the process list, and
 * other values use submitForm.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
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
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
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
 * Screen state is split between the bound views, which hold text and ids, and a few fields:
 * item_projs for the project, isChooseUsers for the people picked, and viewList for required
 * views.
 */
public class StaffOutActivity extends BaseActivity {
    @BindView(R.id.tev_reason)
    VoiceEditText vetReason;
    @BindView(R.id.ttv_out_type)
    TitleTextView ttvOutType;
    @BindView(R.id.ttv_start_time)
    TitleTextView ttvStartTime;
    @BindView(R.id.ttv_end_time)
    TitleTextView ttvEndTime;
    @BindView(R.id.tet_out_time)
    TitleEditText tetOutTime;
    @BindView(R.id.ttv_actual_start_time)
    TitleTextView ttvActualStartTime;
    @BindView(R.id.ttv_actual_end_time)
    TitleTextView ttvActualEndTime;
    @BindView(R.id.tet_actual_out_time)
    TitleEditText tetActualOutTime;
    @BindView(R.id.tet_out_location)
    TitleEditText tetOutLocation;
    @BindView(R.id.tet_out_client)
    TitleEditText tetOutClient;
    @BindView(R.id.ttv_client)
    TitleTextView ttvClient;
    @BindView(R.id.ttv_supplier)
    TitleTextView ttvSupplier;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.ttv_outer)
    TitleTextView ttvOuter;
    @BindView(R.id.fuiv_data)
    FormUserInfoView fuivData;
    @BindView(R.id.tet_city_trans_fee)
    TitleEditText tetCityTransFee;
    @BindView(R.id.tet_entertainment_fee)
    TitleEditText tetEntertainmentFee;
    @BindView(R.id.tet_meal_fee)
    TitleEditText tetMealFee;
    @BindView(R.id.tet_other_fee)
    TitleEditText tetOtherFee;
    @BindView(R.id.ttv_total_budget)
    TitleTextView ttvTotalBudget;
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tev_remark)
    VoiceEditText vetRemark;
    @BindView(R.id.avApprover)
    ApproverView avApprover;
    @BindView(R.id.plv_list)
    ProcListView plvList;
    @BindView(R.id.rv_reserved)
    ResevedMainView rvReserved;
    @BindView(R.id.btn_direct)
    Button btnDirect;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    /**
     * Filled from the CompanyId form field and sent back unchanged under the same name.
     */
    private String companyId;
    /**
     * Mode switch read from the PAGETYPE extra and 11 when that extra is absent. Only 33 and 44
     * are tested anywhere, so every other value gets the new-application behaviour.
     */
    private int pageType;
    /**
     * Holds the project id, name and manager used by getFormMainDate. The ProjId sent comes from
     * here, not from ttvProj's reserve1.
     */
    private ProjsEntity item_projs;
    private int taskId;
    private int procId;
    /**
     * Starts from the FLOWGUID extra and is replaced by the flow guid in the form-data response.
     * Save, submit and direct-submit send the replaced value.
     */
    private String flowGuid;
    /**
     * Last result of the people picker (request 7), passed back to that picker as its preselection
     * on the next open.
     */
    private List<OperatorUserEntity> isChooseUsers = new ArrayList<>();


    /**
     * Used both as the request code and as KEY_TITLE when opening the approver picker.
     * onActivityResult matches it against the code 1.
     */
    public static final int CHOOSE_APPROVER = 0x01;
    /**
     * Views that checkText must find non-empty: fields flagged required, and avApprover when
     * ApprovalMode is shown. Created in initData and filled from the form-data callback.
     */
    private List<View> viewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the setup hooks the base class may run
        // from there already see taskId, procId, pageType and flowGuid.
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
        // Returns the activity's local class name as its tag.
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void initView() {
        // Mode 33 also fetches the process history. Modes 33 and 44 both hide Save, so those pages
        // can only commit or direct-submit.
        setContentViewMy(R.layout.activity_staff_out);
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
        viewList = new ArrayList<>();
        item_projs = new ProjsEntity();
        // The planned-duration field gets an EditInputFilter built from 9999.99 and 2. The same
        // filter does not reach tetActualOutTime.
        InputFilter[] filters = {new EditInputFilter(9999.99, 2)};
        tetOutTime.getContent().setFilters(filters);
        // Must run after viewList and item_projs exist, because the async callback of getFormData
        // writes into both.
        getFormData();
    }

    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);
        // Each of the four fee fields has the same watcher. Any edit to any of them re-runs
        // sumAmount, so the total always reflects the current text of all four.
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
                // Request code 16 appends the recognised text to the reason field. The remark
                // field below uses 17.
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });

        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });

        // Opens the officer picker with the current approver as preselection. The stored id is
        // parsed only when it is not a null string, and a non-numeric id would throw
        // NumberFormatException here.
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
                bundle.putInt("KEY_TITLE", CHOOSE_APPROVER);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });

        // A tap on the first process-list item opens the process picture for this task id.
        plvList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });
    }

    @OnClick({R.id.btn_commit, R.id.ttv_out_type, R.id.ttv_client, R.id.ttv_supplier, R.id.ttv_proj, R.id.ttv_outer,
            R.id.btn_save, R.id.btn_direct, R.id.ttv_start_time, R.id.ttv_end_time, R.id.ttv_cc,
            R.id.ttv_actual_start_time, R.id.ttv_actual_end_time})
    public void onViewClicked(View view) {

        // Each picker is launched with its own request code, and onActivityResult uses that code
        // to decide which view to update: 2 type, 3 client, 4 supplier, 6 project, 7 people, 15
        // cc.
        switch (view.getId()) {
            case R.id.ttv_cc:
                // The cc picker is always opened with a null preselection, so earlier cc choices
                // are not shown as already ticked.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("CHOOSE_TYPE", 1);
                bundle1.putInt("OFTENUSER_TYPE", 1);
                bundle1.putInt("TYPE", 2);
                bundle1.putInt("KEY_TITLE", 10);
                bundle1.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<? extends Parcelable>) null);
                startActivityForResult(OfficerChooseActivity.class, bundle1, 15);
                break;
            case R.id.ttv_start_time:
                // After a start or end time is picked, the planned duration is recomputed from
                // both current texts via TimeUtile.hourBetween. The ttv_end_time case and the
                // actual-time pair below do the same for their own fields.
                new DateTimePickerTools(StaffOutActivity.this, ttvStartTime.getTitle(), ttvStartTime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String time) {
                        ttvStartTime.setText(time);
                        tetOutTime.setText(TimeUtile.hourBetween(ttvStartTime.getText(), ttvEndTime.getText()));
                    }
                });
                break;
            case R.id.ttv_end_time:
                new DateTimePickerTools(StaffOutActivity.this, ttvEndTime.getTitle(), ttvEndTime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String time) {
                        ttvEndTime.setText(time);
                        tetOutTime.setText(TimeUtile.hourBetween(ttvStartTime.getText(), ttvEndTime.getText()));
                    }
                });
                break;
            case R.id.ttv_actual_start_time:
                new DateTimePickerTools(StaffOutActivity.this, ttvActualStartTime.getTitle(), ttvActualStartTime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String time) {
                        ttvActualStartTime.setText(time);
                        tetActualOutTime.setText(TimeUtile.hourBetween(ttvActualStartTime.getText(), ttvActualEndTime.getText()));
                    }
                });
                break;
            case R.id.ttv_actual_end_time:
                new DateTimePickerTools(StaffOutActivity.this, ttvActualEndTime.getTitle(), ttvActualEndTime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String time) {
                        ttvActualEndTime.setText(time);
                        tetActualOutTime.setText(TimeUtile.hourBetween(ttvActualStartTime.getText(), ttvActualEndTime.getText()));
                    }
                });
                break;

            case R.id.btn_direct:
                // When ClickUtil.isFastClick reports true the tap is dropped, so a second upload
                // and request are not started. Save and Commit use the same guard.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Direct submit validates first, then uploads attachments. bpmDirect runs only
                // inside the upload callback, so getAttachments already returns the new url string
                // when the form is read.
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String url) {
                            ppfvView.setAttachments(url);
                            bpmDirect();
                        }
                    });
                }
                break;
            case R.id.ttv_proj:
                //项目档案
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 6);
                break;
            case R.id.ttv_out_type:
                //外出类型
                MasterActivity.launchForResult(this, ttvOutType.getTitle(), ttvOutType.getNum(), ttvOutType.getText(), 2);
                break;
            case R.id.ttv_client:
                //客户档案
                ClientChooseActivity.launchForResult(this, ttvClient.getReserve1(), 3);
                break;
            case R.id.ttv_supplier:
                //选择受益人
                Bundle bundle = new Bundle();
                // A blank supplier id is sent as 0. A non-numeric reserve1 would throw
                // NumberFormatException.
                bundle.putInt("ID", StringUtil.isBlank(ttvSupplier.getReserve1()) ? 0 : Integer.parseInt(ttvSupplier.getReserve1()));
                startActivityForResult(SupplierChooseActivity.class, bundle, 4);
                break;
            case R.id.ttv_outer:
                //常用选人--外勤人员
                Bundle bundle2 = new Bundle();
                bundle2.putInt("CHOOSE_TYPE", 1);
                bundle2.putInt("OFTENUSER_TYPE", 1);
                bundle2.putInt("TYPE", 2);
                bundle2.putInt("KEY_TITLE", 9);
                bundle2.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<? extends Parcelable>) isChooseUsers);
                startActivityForResult(OfficerChooseActivity.class, bundle2, 7);
                break;
            case R.id.btn_save:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Save skips checkText, so a draft can be stored with required fields still empty.
                // The attachment upload still comes first.
                ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                    @Override
                    public void uploadResult(String url) {
                        ppfvView.setAttachments(url);
                        saveForm();
                    }
                });
                break;
            case R.id.btn_commit:
                //提交
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Commit requires every view in viewList to pass checkText. After the upload,
                // modes 33 and 44 go to approveForm and every other mode to submitForm.
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String url) {
                            ppfvView.setAttachments(url);
                            if (pageType == 33 || pageType == 44) {
                                approveForm();
                            } else {
                                submitForm();
                            }
                        }
                    });

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Results are applied only for RESULT_OK with a non-null intent, so a cancelled picker
        // leaves every field as it was. That outer check also makes the inner intent != null tests
        // always true.
        if (resultCode == RESULT_OK && intent != null) {
            switch (requestCode) {
                // The chosen officer's id triggers a fresh fetch of that user's data, which then
                // refills the applicant block.
                case 992:
                    final OperatorUserEntity object = intent.getParcelableExtra("CHOOSE_OFFICER");
                    setNewApplicant("" + object.getRequestorUserId());
                    break;
                case 3:
                    ClientEntity.ClientMain entity2 = intent.getParcelableExtra("CHOOSEITEM");
                    // Shows the client as code and name joined by a slash, and keeps the id in
                    // reserve1 for getFormMainDate.
                    ttvClient.setText(StringUtil.addStr(entity2.getCode(), entity2.getName(), "/"));
                    ttvClient.setReserve1(entity2.getId() + "");
                    break;
                case 4:
                    BeneficiaryEntity entity = intent.getParcelableExtra("CHOOSE_ITEM");
                    ttvSupplier.setText(StringUtil.addStr(entity.getCode(), entity.getName(), "/"));
                    ttvSupplier.setReserve1(entity.getId());
                    break;
                case 6:
                    // Replaces the whole project object, so the manager id and name sent later
                    // come from the newly chosen project.
                    item_projs = intent.getParcelableExtra("CHOOSEITEM");
                    ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 2:
                    ttvOutType.setText(intent.getStringExtra("NAME"));
                    // A missing NAMEID is stored as "0", the same value getFormMainDate sends when
                    // the type id is blank.
                    ttvOutType.setReserve1(intent.getIntExtra("NAMEID", 0) + "");

                    break;
                case CHOOSE_APPROVER:
                    OperatorUserEntity entity1 = intent.getParcelableExtra("CHOOSE_OFFICER");
                    // The approver id and name set here are what checkText tests and what
                    // getFormMainDate sends as FirstHandlerUserId and FirstHandlerUserName.
                    avApprover.setUsetId(entity1.getRequestorUserId() + "");
                    avApprover.setUserName(entity1.getRequestor());
                    avApprover.setApproveNameAndHead(entity1.getRequestor(), entity1.getPhotoGraph(), entity1.getGender());
                    break;
                case 7:
                    // The list is kept so the next picker launch can preselect it. Names and ids
                    // are joined with commas into text and reserve1.
                    isChooseUsers = intent.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvOuter.setText(getUserName(isChooseUsers));
                    ttvOuter.setReserve1(getUserId(isChooseUsers));
                    break;
                case 17:
                    if (intent != null) {
                        String voice = intent.getStringExtra("result");
                        // Recognised speech is appended to the existing remark rather than
                        // replacing it. For example, "Met client" plus " at noon" gives "Met
                        // client at noon".
                        vetRemark.setText(vetRemark.getText() + voice);
                    }
                    break;
                case 989:
                    TraCostCenterEntity traCostCenterEntity = intent.getParcelableExtra("CHOOSEITEM");
                    // Results 989, 993, 997, 996 and 998 each carry one organisation entity, and
                    // each is handed to fuivData.setData.
                    fuivData.setData(traCostCenterEntity);
                    break;
                case 993:
                    AreaOfficeEntity areaOfficeEntity = intent.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setData(areaOfficeEntity);
                    break;
                case 997:
                    if (intent != null) {
                        BusDeptEntity busDeptEntity = intent.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(busDeptEntity);
                    }
                    break;
                case 996:
                    GroupEntity groupEntity = intent.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(groupEntity);
                    break;
                case 998:
                    if (intent != null) {
                        BranchOfficeEntity branchOfficeEntity = intent.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(branchOfficeEntity);
                    }
                    break;
                case 994:
                    ArrayList<String> imagePaths = intent.getStringArrayListExtra("SELECTED_PHOTOS");
                    // The selected photo paths replace the picker's list of images.
                    ppfvView.setPics(imagePaths);
                    break;

                case 991:
                    AreaOfficeEntity officeEntity = intent.getParcelableExtra("CHOOSE_ITEM");
                    // Same entity type as 993, but routed to setLocationData instead of setData.
                    fuivData.setLocationData(officeEntity);
                    break;
                case 15:
                    ArrayList<OperatorUserEntity> officerUser1 =
                            intent.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvCc.setText(IdNameUtil.getUserName(officerUser1));
                    ttvCc.setReserve1(IdNameUtil.getUserId(officerUser1));
                    break;
                case 16:
                    if (intent != null) {
                        String voice = intent.getStringExtra("result");
                        vetReason.setText(vetReason.getText() + voice);
                    }
                    break;
                case 187:
                    String reservedId = intent.getStringExtra("VIEW");
                    String reservedNmae = intent.getStringExtra("NAME");
                    // A reserved-field pick carries the target view key and the chosen name, and
                    // the reserved block puts the name on that view.
                    rvReserved.setChooseText(reservedId, reservedNmae);
                    break;
            }


        }
    }

    /**
     * Runs on the main thread and closes this screen whenever a FinishEvent is delivered to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        finish();
    }

    /**
     * 拼接选中联系人姓名
     *
     * @param mAList 选中的联系人
     * @return 逗号分隔的姓名
     */
    public String getUserName(List<OperatorUserEntity> mAList) {
        // Joins the requestor names with commas and no spaces. For three users A, B and C the loop
        // gives "A" then "A,B" then "A,B,C". A null or empty list gives "".
        String requestor = "";
        if (mAList != null) {
            if (mAList.size() >= 1) {
                for (int i = 0; i < mAList.size(); i++) {
                    if (i == 0) {
                        requestor += mAList.get(i).getRequestor();
                    } else {
                        requestor += "," + mAList.get(i).getRequestor();
                    }
                }
            }
        }
        return requestor;
    }

    /**
     * 拼接选中联系人id
     *
     * @param mAList 选中的联系人
     * @return 逗号分隔的id
     */
    public String getUserId(List<OperatorUserEntity> mAList) {
        // Same join as getUserName but over the numeric user ids. For ids 5 and 8 it gives "5,8".
        String requestor = "";
        if (mAList != null) {
            if (mAList.size() >= 1) {
                for (int i = 0; i < mAList.size(); i++) {
                    if (i == 0) {
                        requestor += mAList.get(i).getRequestorUserId();
                    } else {
                        requestor += "," + mAList.get(i).getRequestorUserId();
                    }
                }
            }
        }
        return requestor;
    }


    public void getFormData() {
        // Asks the server for the form layout and values of this task, process and flow guid.
        // taskId and procId are sent as strings.
        NetAPI.getStaffOutData(taskId + "", procId + "", flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                FormCreateEntity createEntity = new Gson().fromJson(response, FormCreateEntity.class);
                // initViewShow runs before fuivData gets its data, and both read the same main
                // field list.
                initViewShow(createEntity.getFormFields().getMainFld());
                fuivData.setViewData(createEntity.getFormFields().getMainFld());
                fuivData.setUserReservedData(createEntity.getCustoms());
                // The guid from the response replaces the launch value. The title comes from it,
                // and later save, submit and direct calls send it.
                flowGuid = createEntity.getFlowGuid();

                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                //directType 为 0 时隐藏直接提交按钮
                if (createEntity.getDirectType() == 0) {
                    btnDirect.setVisibility(View.GONE);
                } else {
                    if (pageType == 33) {
                        btnDirect.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onErro(String s, Exception e) {

            }


            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    public void initViewShow(List<ViewInfoEntity> list) {
        // A null or empty list returns at once, which leaves viewList empty and lets checkText
        // pass on the other views alone.
        if (list == null || list.size() == 0) {
            return;
        }
        for (ViewInfoEntity entity : list) {
            // Field pairs share one view: the id entry stores the id in reserve1, and the name
            // entry sets the text. setViewHintAndTitle writes the id as text first, so the name
            // entry must come after it in the list for the name to be shown.
            switch (entity.getFieldName()) {
                case "Reason":
                    setViewShow(entity, vetReason);
                    setViewHintAndTitle(entity, vetReason);
                    break;
                case "OutTypeId":
                    setViewShow(entity, ttvOutType);
                    setViewHintAndTitle(entity, ttvOutType);
                    // The master id goes into num and is passed back to MasterActivity when the
                    // type picker is opened.
                    ttvOutType.setNum(entity.getMasterId());
                    ttvOutType.setReserve1(entity.getFieldValue());
                    break;
                case "OutType":
                    ttvOutType.setText(entity.getFieldValue());
                    break;
                case "FromDate":
                    setViewShow(entity, ttvStartTime);
                    setViewHintAndTitle(entity, ttvStartTime);
                    break;
                case "ToDate":
                    setViewShow(entity, ttvEndTime);
                    setViewHintAndTitle(entity, ttvEndTime);
                    break;
                case "OutTime":
                    setViewShow(entity, tetOutTime);
                    setViewHintAndTitle(entity, tetOutTime);
                    break;

                case "ActualFromDate":
                    setViewShow(entity, ttvActualStartTime);
                    setViewHintAndTitle(entity, ttvActualStartTime);
                    break;
                case "ActualToDate":
                    setViewShow(entity, ttvActualEndTime);
                    setViewHintAndTitle(entity, ttvActualEndTime);
                    break;
                case "ActualOutTime":
                    setViewShow(entity, tetActualOutTime);
                    setViewHintAndTitle(entity, tetActualOutTime);
                    break;

                case "OutLocation":
                    setViewShow(entity, tetOutLocation);
                    setViewHintAndTitle(entity, tetOutLocation);
                    break;
                case "VisitObject":
                    setViewShow(entity, tetOutClient);
                    setViewHintAndTitle(entity, tetOutClient);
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
                    // A blank ProjId becomes 0 on item_projs. A non-blank value that is not an
                    // integer would throw NumberFormatException.
                    item_projs.setId(StringUtil.isBlank(entity.getFieldValue()) ? 0 : Integer.parseInt(entity.getFieldValue()));
                    break;
                case "ProjName":
                    ttvProj.setText(entity.getFieldValue());
                    item_projs.setProjName(entity.getFieldValue());
                    break;
                case "ProjMgrUserId":
                    // A blank manager id is stored as "0", so isProjMgr and getFormMainDate never
                    // get a blank from this field.
                    item_projs.setProjMgrUserId(StringUtil.isBlank(entity.getFieldValue()) ? "0" : entity.getFieldValue());
                    break;
                case "ProjMgr":
                    item_projs.setProjMgr(entity.getFieldValue());
                    break;
                case "EntourageId":
                    setViewShow(entity, ttvOuter);
                    setViewHintAndTitle(entity, ttvOuter);
                    ttvOuter.setReserve1(entity.getFieldValue());
                    break;
                case "Entourage":
                    ttvOuter.setText(entity.getFieldValue());
                    break;
                case "CityTransFee":
                    setViewShow(entity, tetCityTransFee);
                    setViewHintAndTitle(entity, tetCityTransFee);
                    break;
                case "EntertainmentFee":
                    setViewShow(entity, tetEntertainmentFee);
                    setViewHintAndTitle(entity, tetEntertainmentFee);
                    break;
                case "MealFee":
                    setViewShow(entity, tetMealFee);
                    setViewHintAndTitle(entity, tetMealFee);
                    break;
                case "OtherFee":
                    setViewShow(entity, tetOtherFee);
                    setViewHintAndTitle(entity, tetOtherFee);
                    break;
                case "TotalBudget":
                    setViewShow(entity, ttvTotalBudget);
                    setViewHintAndTitle(entity, ttvTotalBudget);
                    break;
                case "Remark":
                    setViewShow(entity, vetRemark);
                    setViewHintAndTitle(entity, vetRemark);
                    break;
                // The description is set as the picker title a second time, and the field value
                // preloads the existing attachments.
                case "Attachments":
                    setViewShow(entity, ppfvView);
                    setViewHintAndTitle(entity, ppfvView);
                    ppfvView.setTitle(entity.getDescription());
                    ppfvView.setData(entity.getFieldValue());
                    break;
                // Only Reserved1 makes the reserved block visible. Reserved2 to Reserved10 just
                // add their entry to it, so without Reserved1 the block keeps its layout
                // visibility.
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
                    // The approver id and name are each applied only when present, so a blank
                    // value does not clear a current choice.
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
                // The approver view is registered for validation when it is shown, not when it is
                // marked required, so a shown approver must always be filled before commit.
                case "ApprovalMode":
                    setViewShow(entity, avApprover);
                    if (entity.getIsShow() == 1) {
                        viewList.add(avApprover);
                    }
                    break;
                case "CcUsersId":
                    // Only the id is set here; the visible cc names come from the CcUsersName
                    // entry through setViewHintAndTitle.
                    ttvCc.setReserve1(entity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(entity, ttvCc);
                    setViewHintAndTitle(entity, ttvCc);
                    break;

            }
        }

    }


    private void setViewShow(ViewInfoEntity entity, View view) {
        // isShow 0 hides the view and 1 shows it. Any other value leaves the visibility from the
        // layout.
        if (entity == null || view == null) {
            return;
        }
        switch (entity.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {

        // Title and value are applied only when non-blank, so the layout text stays in place when
        // the server sends nothing. isRequired 1 registers the view in viewList and adds a
        // required suffix to the hint.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) view).setText(entity.getFieldValue());
            }
            // A hint for a text view uses approve_required_choose. For example, tips "Pick a type"
            // becomes "Pick a type" followed by that resource string, or the resource alone when
            // tips are blank.
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                // Registration happens during the first load only. It is what lets checkText later
                // block commit while this field is empty.
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
                }
            }
        } else if (view instanceof TitleEditText) {

            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) view).setTitle(entity.getDescription());

            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) view).setText(entity.getFieldValue());
            }

            // Edit fields use approve_required as the suffix, and the hint goes on the content
            // through setContentHint.
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (view instanceof DateAndTimeView) {
            // Date-time views get a title, a value and required registration, but no hint.
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((DateAndTimeView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((DateAndTimeView) view).setDateAndTime(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 1) {
                viewList.add(view);
            }
        } else if (view instanceof VoiceEditText) {
            // Voice fields follow the same hint rules as the edit fields, using approve_required.
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) view).setTitle(entity.getDescription());

            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((VoiceEditText) view).setText(entity.getFieldValue());
            }

            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((VoiceEditText) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((VoiceEditText) view).setHint(entity.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                }
            }
        } else {
            // Any other view type, such as the attachment picker, only gets registered when
            // required. checkText then tests it by its own type.
            if (entity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }

    private void getProcList() {
        // Fetches the task's process history for mode 33, with a progress dialog shown in start
        // and dismissed in complite.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {
                // A blank response leaves the list hidden. A non-blank one is parsed, shown and
                // made visible.
                if (!StringUtil.getInstance().isNullStr(response)) {
                    ProcListEntity entity = new Gson().fromJson(response, ProcListEntity.class);
                    plvList.setData(entity.getTaskProcListEntity());
                    plvList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErro(String s, Exception e) {


            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }


    /**
     * Called with viewList itself. It prepends the applicant-info views, appends the reserved
     * block's required views, then checks the views in that order. The first empty one shows a
     * toast naming its title and returns false, so only one message appears per tap.
     */
    public boolean checkText(List<View> list) {
        list.addAll(0, fuivData.getViewList());
        viewList.addAll(rvReserved.getIsRequired());
        for (View v : list) {
            if (v instanceof TitleTextView) {
                TitleTextView view = (TitleTextView) v;
                // Text and edit views fail only on null or exactly "", so a value of spaces
                // passes. Reserved child views use isBlank instead.
                if (view.getText() == null || view.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + view.getTitle());
                    return false;
                }
            } else if (v instanceof TitleEditText) {
                TitleEditText view = (TitleEditText) v;
                if (view.getText() == null || view.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + view.getTitle());
                    return false;
                }
            } else if (v instanceof ReservedChildView) {
                ReservedChildView view = (ReservedChildView) v;
                if (StringUtil.isBlank(view.getText())) {
                    TostUtil.show(view.getToastHint());
                    return false;
                }
            } else if (v == avApprover) {
                if (StringUtil.getInstance().isNullStr(avApprover.getUsetId()) || StringUtil.isBlank(avApprover.getUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (v instanceof VoiceEditText) {
                VoiceEditText view = (VoiceEditText) v;
                if (view.getText() == null || view.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + view.getTitle());
                    return false;
                }
            } else if (v instanceof PhotoPickerAndFileView) {
                // The attachment picker fails only when it holds no files at all.
                if (((PhotoPickerAndFileView) v).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) v).getTitle());
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Wraps the single main-table entry into the form container that the save, submit, approve and
     * direct paths turn into JSON.
     */
    public FormDataEntity getDataFormLocal() {
        FormDataEntity dataEntity = new FormDataEntity();
        FormMainDateEntity mainDateEntity = getFormMainDate();
        dataEntity.addFormMainEntity(mainDateEntity);
        return dataEntity;
    }


    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        // Names and values go into two parallel lists, and index i of one belongs to index i of
        // the other. Every name must be added together with its value, or every later pair shifts.
        formMainDateEntity.setTableName("Sa_StaffOutApp");
        List<String> fieldNames = new ArrayList<>();
        List<String> fieldValues = new ArrayList<>();
        //外出事由
        fieldNames.add("Reason");
        fieldValues.add(vetReason.getText());
        //外出类型ID
        fieldNames.add("OutTypeId");
        // A blank type id is sent as "0" rather than empty.
        fieldValues.add(StringUtil.isBlank(ttvOutType.getReserve1()) ? "0" : ttvOutType.getReserve1());
        //外出类型
        fieldNames.add("OutType");
        fieldValues.add(ttvOutType.getText());
        //计划外出开始时间
        fieldNames.add("FromDate");
        // A blank planned start is sent as null. The end date goes through
        // StringUtil.getNullString, and the actual dates follow the same pattern.
        fieldValues.add(StringUtil.isBlank(ttvStartTime.getText()) ? null : ttvStartTime.getText());
        //计划外出结束时间
        fieldNames.add("ToDate");
        fieldValues.add(StringUtil.getNullString(ttvEndTime.getText()));
        //计划总外出时长
        fieldNames.add("OutTime");
        fieldValues.add(tetOutTime.getText());
        //实际外出开始时间
        fieldNames.add("ActualFromDate");
        fieldValues.add(StringUtil.isBlank(ttvActualStartTime.getText()) ? null : ttvActualStartTime.getText());
        //实际外出结束时间
        fieldNames.add("ActualToDate");
        fieldValues.add(StringUtil.getNullString(ttvActualEndTime.getText()));
        //实际总外出时长
        fieldNames.add("ActualOutTime");
        fieldValues.add(tetActualOutTime.getText());
        //外出地点
        fieldNames.add("OutLocation");
        fieldValues.add(tetOutLocation.getText());
        //拜访对象
        fieldNames.add("VisitObject");
        fieldValues.add(tetOutClient.getText());
        //客户ID
        fieldNames.add("ClientId");
        fieldValues.add(StringUtil.getIntString(ttvClient.getReserve1()));
        //客户
        fieldNames.add("ClientName");
        fieldValues.add(ttvClient.getText());
        //供应商ID
        fieldNames.add("SupplierId");
        fieldValues.add(StringUtil.getIntString(ttvSupplier.getReserve1()));
        //供应商
        fieldNames.add("SupplierName");
        fieldValues.add(ttvSupplier.getText());
        //外出项目ID
        fieldNames.add("ProjId");
        // The project id comes from item_projs, which initViewShow or the project picker set, not
        // from the view's reserve1.
        fieldValues.add(StringUtil.getIntString(item_projs.getId() + ""));
        //外出项目
        fieldNames.add("ProjName");
        fieldValues.add(ttvProj.getText());
        //负责人ID
        fieldNames.add("ProjMgrUserId");
        fieldValues.add(StringUtil.getIntString(item_projs.getProjMgrUserId()));
        //负责人
        fieldNames.add("ProjMgr");
        fieldValues.add(item_projs.getProjMgr());
        //人员ID
        fieldNames.add("EntourageId");
        fieldValues.add(ttvOuter.getReserve1());
        //人员
        fieldNames.add("Entourage");
        fieldValues.add(ttvOuter.getText());
        //城市交通费
        fieldNames.add("CityTransFee");
        // Each fee is passed through StringUtil.getIntString before sending.
        fieldValues.add(StringUtil.getIntString(tetCityTransFee.getText()));
        //交际应酬费
        fieldNames.add("EntertainmentFee");
        fieldValues.add(StringUtil.getIntString(tetEntertainmentFee.getText()));
        //餐饮费
        fieldNames.add("MealFee");
        fieldValues.add(StringUtil.getIntString(tetMealFee.getText()));
        //其他费用
        fieldNames.add("OtherFee");
        fieldValues.add(StringUtil.getIntString(tetOtherFee.getText()));
        //预算总费用
        fieldNames.add("TotalBudget");
        // Thousands separators are removed before the total is converted. For example, "1,234.50"
        // becomes "1234.50" first.
        fieldValues.add(StringUtil.getIntString(ttvTotalBudget.getText().replace(",", "")));
        //备注
        fieldNames.add("Remark");
        fieldValues.add(vetRemark.getText());
        //附件
        fieldNames.add("Attachments");
        fieldValues.add(ppfvView.getAttachments());
        //公司ID
        fieldNames.add("CompanyId");
        fieldValues.add(companyId);
        //自定义字段
        fieldNames.add("Reserved1");
        // Each reserved value is cast to String, so getValuesFromKey must return a String or null
        // for these keys; any other type throws ClassCastException.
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
        fieldNames.add("CcUsersId");
        fieldValues.add(ttvCc.getReserve1());
        fieldNames.add("CcUsersName");
        fieldValues.add(ttvCc.getText());

        //成本中心负责人
        fieldNames.add("IsCostCenterMgr");
        // Both flags come from the applicant block. The project one is tested against the manager
        // id of the current item_projs.
        fieldValues.add(fuivData.isCostCenterMgr());
        //项目经理
        fieldNames.add("IsProjMgr");
        fieldValues.add(fuivData.isProjMgr(item_projs.getProjMgrUserId()));

        formMainDateEntity.setFieldNames(fieldNames);
        formMainDateEntity.setFieldValues(fieldValues);

        // Runs last so the applicant block sees the entity after every pair above has been set on
        // it.
        fuivData.getValuesByKey(formMainDateEntity, 16);

        return formMainDateEntity;
    }

    private void saveForm() {
        FormDataEntity entity = getDataFormLocal();
        // Stores the form as a draft for the current applicant id and flow guid, then opens the
        // application list with ISNOTSUBMIT set. Unlike submit, no progress dialog is shown in
        // start.
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, "F0016", "", taskId, entity.toJson(), "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void onSuccess(RequestMsgBean response) {
                TostUtil.show(response.getMsg());
                finish();
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("ISNOTSUBMIT", true);
                startActivity(MyApplyActivity.class, bundle1);
            }

            @Override
            public void start() {

            }

            @Override
            public void onErro(String s, Exception e) {
                TostUtil.show(s);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    private void submitForm() {
        FormDataEntity entity = getDataFormLocal();
        // Sends the form for processing. On success the screen closes and the detail view opens
        // for the task id in the response; a non-numeric id there would throw
        // NumberFormatException.
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, "F0016", "", taskId, entity.toJson(), "", new OkHttpHelper.MsgCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean response) {
                TostUtil.show(response.getMsg());
                finish();
                Bundle bundle = new Bundle();
                bundle.putInt("TASKID", Integer.parseInt(response.getTaskId()));
                bundle.putInt("TYPE", 0);
                startActivity(StaffOutInfoActivity.class, bundle);
            }

            @Override
            public void onErro(String s, Exception e) {
                TostUtil.show(s);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }


        }, TAG);
    }

    private void approveForm() {
        // Mode 44 sends the edited form straight through bpmapprove with this task and process.
        // Mode 33 makes no request here and hands the same form JSON to BackReasonActivity
        // instead. Other modes do nothing, since Commit routes only 33 and 44 here.
        if (pageType == 44) {
            FormDataEntity entity = getDataFormLocal();
            NetAPI.bpmapprove("提交", "", taskId, procId, "F0016", entity.toJson(), "", new OkHttpHelper.MsgCallBack() {

                @Override
                public void start() {
                    showProgress();
                }

                @Override
                public void onSuccess(RequestMsgBean response) {
                    TostUtil.show(response.getMsg());
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", Integer.parseInt(response.getTaskId()));
                    bundle.putInt("TYPE", 0);
                    startActivity(StaffOutInfoActivity.class, bundle);
                }

                @Override
                public void onErro(String s, Exception e) {
                    TostUtil.show(s);
                }

                @Override
                public void complite() {
                    dissmisProgress();
                }

            }, TAG);
        } else if (pageType == 33) {
            dissmisProgress();
            BackReasonActivity.launch(this, taskId, procId, "F0016", getDataFormLocal().toJson(), "", "", "");
        }
    }

    public void bpmDirect() {
        // Does not call the server itself; it hands the form JSON and the flow guid to
        // BackReasonActivity.launch2, which finishes the direct submit.
        dissmisProgress();
        BackReasonActivity.launch2(this, "F0016", flowGuid, taskId, procId, getDataFormLocal().toJson(), "", "");
    }


    public void sumAmount() {
        String CityTransFee = tetCityTransFee.getText();
        String EntertainmentFee = tetEntertainmentFee.getText();
        String MealFee = tetMealFee.getText();
        String OtherFee = tetOtherFee.getText();

        // The four raw texts, blanks included, go together to BigDecimalUtil.add, and its result
        // becomes the total text. For example, 12.5, 30, 8 and 0 are added in one call.
        ttvTotalBudget.setText(BigDecimalUtil.add(new String[]{CityTransFee, EntertainmentFee, MealFee, OtherFee}));
    }

    @Override
    public void onClick(View v) {

    }

    public void setNewApplicant(final String userId) {
        // Loads the chosen user's data for this form and pushes the operator user into the
        // applicant block. Errors are ignored, so a failed fetch leaves the earlier applicant data
        // shown.
        NetAPI.getPerformanceUserInfo(userId, "F0016", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                FormCreateEntity createEntity = new Gson().fromJson(response, FormCreateEntity.class);
                fuivData.setUserData(createEntity.getOperatorUser());
            }

            @Override
            public void onErro(String s, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }
}

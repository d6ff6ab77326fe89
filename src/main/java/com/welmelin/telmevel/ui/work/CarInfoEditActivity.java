/*
 * Shows and edits a vehicle-use application inside an approval task for flow code F0014, then
 * sends it on for approval. Loading runs as a chain of network calls: the process list is fetched
 * first, its non-empty result triggers the recall check, and both the success and error paths of
 * that check fetch the form definition. The server's field list decides which widgets are shown,
 * what they hold and which are required. Picker results and text watchers keep the widgets, the
 * fee total and the self-drive allowance current. On approval, required views are checked, the
 * car's availability is confirmed, attachments are uploaded, and the widget values are packed into
 * a main table row plus an optional staff detail table.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.CarInfoEntity;
import com.welmelin.telmevel.entity.CarTypeEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.ExpenseStdEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormDetailDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.StdSelfDriveDtoListEntity;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.TravelFormChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.ui.Commom.car.CarListActivity;
import com.welmelin.telmevel.ui.Commom.car.CarTypeChooseActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用车申请
 */
public class CarInfoEditActivity extends BaseActivity {

    /**
     * Request code for the approver picker opened from the approver head; onActivityResult copies
     * the chosen person into saveHelp and the approver view.
     */
    public static final int CHOOSE_APPROVER = 1;
    public static final int PAYMODE_TYPE = 0;
    FormUserInfoView fuivData;
    VoiceEditText tetCarReason;
    TitleTextView ttvStartTime;
    TitleTextView ttvEndTime;
    TitleTextView ttvCarPeople;
    TitleTextView ttvCarType;
    TitleEditText tetInitialMileage;
    TitleEditText tetEndMileage;
    TitleEditText tetMileage;
    TitleTextView ttvPteCarAllowance;
    TitleEditText tetFuelBills;
    TitleEditText tetPontage;
    TitleEditText tetParkingFee;
    TitleEditText tetOtherFee;
    TitleTextView ttvTotalBudget;
    TitleEditText tetStartPlace;
    TitleEditText tetEndPlace;
    /**
     * Set from the TYPE extra, 0 when absent. 2 shows the approval button bar, 3 shows the
     * withdraw button with a confirm-payment label, and 1 or 4 let the withdraw button recall the
     * form when canrecall reports true.
     */
    private int type;
    TitleTextView ttvIsPassNight;
    TitleListView tlvTravelForm;
    TitleEditText tetDispatcherReview;
    TitleTextView ttvCarNo;
    TitleEditText tetDriver;
    TitleEditText tetDriverTel;
    TitleTextView ttvEntourage; PhotoPickerAndFileView ppfvView;
    VoiceEditText vetRemark;
    RelativeLayout activityMain;
    ProcListView procList;
    ScrollView svMain; TitleTextView ttvCc;
    LinearLayout llButton;
    Button btnWithdraw;
    Button btnAgree; Button btnBack;
    Button btnRefuse;
    ApproverView approver;
    ResevedMainView reserved;
    TitleTextView ttvClient;
    TitleTextView ttvSupplier;
    TitleTextView ttvProj;
    /**
     * Current client, project and supplier. initData creates empty instances so onClick and
     * getValuesFromKey can call their getters before any pick; initShowView stores server ids into
     * them, and picker results replace them outright.
     */
    private ClientEntity.ClientMain item_client;
    private ProjsEntity item_projs;
    private BeneficiaryEntity item_supplier;
    /**
     * Holds the approver's id, name and photo, the requestor account, the company id and the last
     * advance amount. initShowView and the approver picker fill it; getValuesFromKey and checkText
     * read it back.
     */
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    /**
     * Both come from extras and stay 0 when missing. taskId keys every network call; procId goes
     * to the agree, add-approver and return screens.
     */
    private int taskId;
    private int procId;
    /**
     * Main field descriptors from the form definition; getFormData replaces this list before
     * initShowView walks it.
     */
    private List<ViewInfoEntity> lists;
    /**
     * Views that must be filled before approval. setViewHintAndTitle adds each view whose field
     * has isRequired 1, ApprovalMode adds the approver when shown, and checkText walks the list in
     * order.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Vehicle staff chosen in the picker for request 4, and only that result fills it. It feeds
     * VehicleStaffId in the main row, and getDateFormLocal adds the staff detail table only when
     * it is non-empty.
     */
    private List<OperatorUserEntity> isChooseUsers = new ArrayList<>();
    /**
     * Operator from the form definition; getFormDetailDate writes its requestor id into every
     * staff detail row, so it must be loaded before a save that has staff.
     */
    private OperatorUserEntity operatorUser;
    /**
     * Flow guid from the form definition; it sets the title and is passed to the travel form
     * chooser and the agree screen.
     */
    private String flowguid;
    private int directType;
    /**
     * Self-drive allowance standard from the form definition. While it is null, setAllowanceAmount
     * leaves the allowance empty.
     */
    private ExpenseStdEntity stdSelfDrive;
    /**
     * Sent to the travel form chooser so it can filter the trips it offers.
     */
    private int vehicleTravelStatus ;
    private List<UserInfoEntity> userInfoEntities = new ArrayList<>();
    /**
     * The first 31 field names of the main row, in the order their values are added.
     * getValuesFromKey supplies each value; Reserved1 to Reserved10 fall through to the reserved
     * view, and the two Twohandler fields are always empty strings.
     */
    private final String[] fieldNames
            = {"Reason", "ClientId", "ClientName", "SupplierId", "SupplierName", "VehicleDate", "BackDate", "VehicleStaff",
            "VehicleStaffId", "BackCity", "DepartCity", "ProjId", "ProjName", "ProjMgrUserId", "ProjMgr", "FirstHandlerUserId",
            "FirstHandlerUserName", "RequestorAccount", "CompanyId", "TwohandlerUserId", "TwohandlerUserName", "Reserved1", "Reserved2",
            "Reserved3", "Reserved4", "Reserved5", "Reserved6", "Reserved7", "Reserved8", "Reserved9", "Reserved10"};
    private List<BranchOfficeEntity> brachlist = new ArrayList<>();
    private String lastAmount;

    /**
     * The extras are read before super.onCreate, so any setup that the superclass triggers already
     * sees the task, process and type values.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys default to 0, so a launch without extras loads task 0 with type 0 and
            // shows none of the type-specific buttons.
            taskId = extras.getInt("TASKID", 0);
            procId = extras.getInt("PROCID", 0);
            type = extras.getInt("TYPE", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override protected String getTag() {
        return getLocalClassName();
    }

    /**
     * Button visibility depends on type, which onCreate has already read; the withdraw button for
     * types 1 and 4 is revealed later by canrecall.
     */
    @Override public void initView() {
        setContentViewMy(R.layout.activity_car_info_edit);
        if (type == 2) {
            llButton.setVisibility(View.VISIBLE);
        }
        if(type == 3){
            btnWithdraw.setVisibility(View.VISIBLE);
            btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }
    }

    /**
     * Left empty because the title is only known after getFormData resolves the flow guid.
     */
    @Override protected void initTitle() {
    }

    /**
     * Creates the empty selection holders first, because getProcList starts the loading chain that
     * ends in initShowView writing ids into them.
     */
    @Override public void initData() {
        lists = new ArrayList<>();
        item_client = new ClientEntity.ClientMain();
        item_projs = new ProjsEntity();
        item_supplier = new BeneficiaryEntity();
        getProcList();
    }

    @Override public void initListener() {
        // Passes true to the applicant block; the picked applicant comes back under request 992,
        // which reloads the user's data through setNewApplicant.
        fuivData.setmApplicantListener(true); ttvProj.setOnClickListener(this);
        ttvClient.setOnClickListener(this);
        ttvSupplier.setOnClickListener(this);
        ttvStartTime.setOnClickListener(this);
        ttvEndTime.setOnClickListener(this);
        ttvCarPeople.setOnClickListener(this);
        ttvCarType.setOnClickListener(this);
        ttvIsPassNight.setOnClickListener(this);
        tlvTravelForm.setOnClickListener(this);
        ttvCarNo.setOnClickListener(this);
        ttvEntourage.setOnClickListener(this);
        ttvCc.setOnClickListener(this);
        // Voice input for the reason uses request 16 and for the remark request 17;
        // onActivityResult appends the recognised text to what is already typed.
        tetCarReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });
        // Opens the approver picker preselected with the current first handler. The picker returns
        // CHOOSE_OFFICER under CHOOSE_APPROVER.
        approver.getHead().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity item = new OperatorUserEntity();
                item.setRequestor(saveHelp.getFirstHandlerUserName());
                // The id is parsed only when present, since an empty string would make
                // Integer.parseInt throw; a non-numeric id would still throw here.
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())) {
                    item.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", item);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
        // Each of the four fee inputs recalculates the total budget after every edit, so the total
        // never lags behind a single keystroke.
        tetFuelBills.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                sumAmount();
            }
        });
        tetParkingFee.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                sumAmount();
            }
        });
        tetPontage.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                sumAmount();
            }
        });
        tetOtherFee
                .getContent()
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override public void afterTextChanged(Editable s) {
                        sumAmount();
                    }
                });
        // End mileage stands in for the distance only while the mileage field is blank; once
        // mileage is typed, that watcher drives the allowance instead.
        tetEndMileage.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isBlank(tetMileage.getText())){
                    setAllowanceAmount(tetEndMileage);
                }
            }
        });
        // Every mileage edit recalculates the self-drive allowance from the band table in
        // stdSelfDrive.
        tetMileage.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setAllowanceAmount(tetMileage);
            }
        });
    }

    /**
     * Dispatches clicks from the field views to pickers and dialogs. Each picker result returns
     * through onActivityResult under the request code given here.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ttv_car_people:
                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 5);
                // Passes the current staff list so the picker opens with them already ticked; its
                // result under request 4 replaces isChooseUsers.
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList) isChooseUsers);
                startActivityForResult(OfficerChooseActivity.class, bundle, 4);
                break;
            case R.id.ttv_proj:
                // Request 3 sends the current project id so the chooser can mark it; the result
                // replaces item_projs.
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 3);
                break;
            case R.id.ttv_client:
                ClientChooseActivity.launchForResult(this, item_client.getId() + "", 5);
                break;
            case R.id.ttv_supplier:
                Bundle b = new Bundle();
                // A blank supplier id is sent as 0, so the chooser opens with nothing selected
                // instead of failing in parseInt.
                b.putInt("ID", StringUtil.isBlank(item_supplier.getId()) ? 0 :
                        Integer.parseInt(item_supplier.getId()));
                startActivityForResult(SupplierChooseActivity.class, b, 7);
                break;
            case R.id.ttv_isPassNight:
                List<String> isPassNights = new ArrayList<>();
                isPassNights.add(getString(R.string.yes));
                isPassNights.add(getString(R.string.no));
                // Index 0 is the yes string and index 1 the no string; the picked text is stored
                // as-is and later turned into 1 or 0 by comparing it with the yes string.
                OptionsPickerView isPassNightPop
                        = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override public void onOptionsSelect(int options1, int option2,
                                                          int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        ttvIsPassNight.setText(isPassNights.get(options1));
                    }
                }).setTitleText(ttvIsPassNight.getTitle()).build();

                isPassNightPop.setPicker(isPassNights, null, null);//添加数据源
                isPassNightPop.show(); //弹出
                break;
            case R.id.ttv_car_type:
                // Sends the current type name for preselection; request 11 sets the type's name,
                // id and flag and recalculates the allowance.
                CarTypeChooseActivity.launchForResult(this,ttvCarType.getText(),11);
                break;
            case R.id.ttv_start_time:
                // Opens a date-time picker seeded with the current text; a blank start date is
                // later saved as null by getValuesFromKey.
                new DateTimePickerTools(CarInfoEditActivity.this, ttvStartTime.getTitle(),
                        ttvStartTime.getText(),
                        new DateTimePickerTools.SingleDateTimePickerListener() {
                            @Override
                            public void singleDateTimePicker(String value) {
                                ttvStartTime.setText(value);
                            }
                        });
                break;
            case R.id.ttv_end_time:
                new DateTimePickerTools(CarInfoEditActivity.this, ttvEndTime.getTitle(),
                        ttvEndTime.getText(),
                        new DateTimePickerTools.SingleDateTimePickerListener() {
                            @Override
                            public void singleDateTimePicker(String value) {
                                ttvEndTime.setText(value);
                            }
                        });
                break;
            case R.id.tlv_travel_form:
                // The chooser receives the selected travel task ids, the travel status, the
                // applicant's user id and the flow guid; request 10 returns the chosen travel
                // forms.
                TravelFormChooseActivity
                        .launchForResult(this, tlvTravelForm.getReserve1(), 2,vehicleTravelStatus,fuivData.getRequestorUserId(),flowguid,10);
                break;
            case R.id.ttv_entourage:
                //随行人
                List<OperatorUserEntity> entourage = new ArrayList<>();
                // Rebuilds the preselection from the comma-separated ids kept in Reserve1. For
                // example, "12,,34" yields users 12 and 34, because blank pieces are skipped; a
                // non-numeric piece makes Integer.valueOf throw.
                String[] ids =ttvEntourage.getReserve1().split(",");
                if(ids != null && ids.length != 0){
                    for (String id :ids){
                        if (!StringUtil.isBlank(id)){
                            OperatorUserEntity user = new OperatorUserEntity();
                            user.setUserId(id);
                            user.setRequestorUserId(Integer.valueOf(id));
                            entourage.add(user);
                        }
                    }
                }
                Bundle bundle1 = new Bundle();
                bundle1.putInt("CHOOSE_TYPE", 1);
                bundle1.putInt("OFTENUSER_TYPE", 1);
                bundle1.putInt("TYPE", 2);
                bundle1.putInt("KEY_TITLE", 5);
                bundle1.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList) entourage);
                startActivityForResult(OfficerChooseActivity.class, bundle1, 8);
                break;
            case R.id.ttv_car_no:
                // Request 9 returns the car that fills the plate text and its description in
                // Reserve1.
                CarListActivity.launchForResult(this,taskId,3,9);
                break;
            case R.id.ttv_cc:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("CHOOSE_TYPE", 1);
                bundle2.putInt("OFTENUSER_TYPE", 1);
                bundle2.putInt("TYPE", 2);
                bundle2.putInt("KEY_TITLE", 10);
                // CC selection always opens with no preselection, and its result under request 15
                // overwrites both the names and the ids.
                bundle2.putParcelableArrayList("CHOOSE_OFFICERS", null);
                startActivityForResult(OfficerChooseActivity.class, bundle2, 15);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the bottom action buttons; the agree path validates first and lets checkCarDate
     * finish the submission asynchronously.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                // Validation stops at the first empty required view and shows a toast naming it,
                // so checkCarDate runs only when every required field is filled.
                if (checkText(viewList)) {
                    //先检查车辆是否可用
                    checkCarDate();
                }
                break;
            case R.id.btn_back:
                Bundle budle1 = new Bundle();
                budle1.putString(AddApprovalerActivity.PROCID, procId + "");
                // Request 170 adds an approver for this process; onActivityResult does not finish
                // the screen for this code.
                startActivityForResult(AddApprovalerActivity.class, budle1, 170);
                break;
            case R.id.btn_refuse:
                Bundle budle = new Bundle();
                // Request 171 opens the return screen with task, process and flow code;
                // onActivityResult finishes this screen when it returns OK.
                budle.putString(BackFormActivity.TASKID, taskId + "");
                budle.putString(BackFormActivity.PROCID, procId + "");
                budle.putString(BackFormActivity.FLOWCODE, "F0014");
                startActivityForResult(BackFormActivity.class, budle, 171);
                break;
            case R.id.btn_withdraw:
                // Ignores a second tap in quick succession so the recall request is not sent
                // twice.
                if (ClickUtil.isFastClick()) return;
                // Type 3 also shows this button, but only types 1 and 4 recall here.
                if(type == 1 || type == 4){
                    rebackForm();
                }
                break;
        }
    }

    /**
     * Loads the form definition and values for this task and process, then builds the screen from
     * them; canrecall calls it on both its success and error paths.
     */
    public void getFormData() {
        NetAPI.getCarFormDataReView(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {
                    FormCreateEntity entity = new Gson().fromJson(result, FormCreateEntity.class);
                    // Each value stored here is read later: the travel status by the travel
                    // chooser, the operator by the staff detail rows, the flow guid by the title
                    // and the agree screen, and the allowance standard by setAllowanceAmount.
                    vehicleTravelStatus = entity.getVehicleTravelStatus();
                    List<ViewInfoEntity> mainFld = entity.getFormFields().getMainFld();
                    lists = mainFld;
                    operatorUser = entity.getOperatorUser();
                    flowguid = entity.getFlowGuid();
                    titleBar.setTitle(ProcessUtil.getFlowName(flowguid));
                    directType = entity.getDirectType();
                    stdSelfDrive = entity.getStdSelfDrive();
                    //根据不同的字段来显示View
                    initShowView();
                    // The applicant block is filled from the same field list after initShowView
                    // has set up the form's own widgets.
                    fuivData.setViewData(lists);
                    fuivData.setUserReservedData(entity.getCustoms());
                    // Builds the task menu from the type, task, process and applicant name.
                    setTaskMenuView(CarInfoEditActivity.this, type, taskId, procId, fuivData.getApplicationName());
                    // When the form is not printable, menu item 2 is hidden.
                    if(!entity.isPrint()) {
                        setMenuGone(2);
                    }
                    // Endorsement permission reveals the add-approver button.
                    if (entity.isCanEndorse()) {
                        btnBack.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onErro(String result, Exception e) {
                // Only the progress dialog is cleared on failure, so the form stays empty.
                dissmisProgress();
            }

            @Override public void start() {
            }

            @Override public void complite() {
            }
        }, TAG);
    }

    /**
     * Applies each server field to its widget by field name. Some names come in pairs: the display
     * field sets visibility, title and text, while its id partner goes into Reserve1 or a
     * selection holder. Because the display field's own value is first written as text, a partner
     * name that comes later in the list replaces it, as with VehicleStaffId then VehicleStaff,
     * ClientId then ClientName, and TravelNumber then TravelInfo.
     */
    private void initShowView() {
        if (lists != null) {
            for (int i = 0; i < lists.size(); i++) {
                ViewInfoEntity viewInfo = lists.get(i);
                // Entries without a field name are skipped, since a switch on a null string would
                // throw.
                if (StringUtil.getInstance().isNullStr(viewInfo.getFieldName())) continue;
                switch (viewInfo.getFieldName()) {
                    case "Reason":
                        setViewShow(viewInfo, tetCarReason);
                        setViewHintAndTitle(viewInfo, tetCarReason);
                        break;
                    case "VehicleType":
                        setViewShow(viewInfo, ttvCarType);
                        setViewHintAndTitle(viewInfo, ttvCarType);
                        break;
                    case "VehicleTypeId":
                        // The car type id lives in Reserve1 and is written back as VehicleTypeId
                        // through getIntString when the form is saved.
                        ttvCarType.setReserve1(viewInfo.getFieldValue());
                        break;
                    case "VehicleTypeFlag":
                        // A type flag of 1 reveals the allowance field; it is only shown here,
                        // never hidden, so the layout's default visibility applies otherwise.
                        ttvCarType.setNum(StringUtil.getInt(viewInfo.getFieldValue()));
                        if(ttvCarType.getNum() == 1){
                            ttvPteCarAllowance.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "DepartCity":
                        setViewShow(viewInfo, tetStartPlace);
                        setViewHintAndTitle(viewInfo, tetStartPlace);
                        break;
                    case "BackCity":
                        setViewShow(viewInfo, tetEndPlace);
                        setViewHintAndTitle(viewInfo, tetEndPlace);
                        break;
                    case "VehicleDate":
                        setViewShow(viewInfo, ttvStartTime);
                        setViewHintAndTitle(viewInfo, ttvStartTime);
                        break;
                    case "BackDate":
                        setViewShow(viewInfo, ttvEndTime);
                        setViewHintAndTitle(viewInfo, ttvEndTime);
                        break;
                    case "VehicleStaffId":
                        setViewShow(viewInfo, ttvCarPeople);
                        setViewHintAndTitle(viewInfo, ttvCarPeople);
                        break;
                    case "VehicleStaff":
                        ttvCarPeople.setText(viewInfo.getFieldValue());
                        break;
                    case "InitialMileage":
                        setViewShow(viewInfo, tetInitialMileage);
                        setViewHintAndTitle(viewInfo, tetInitialMileage);
                        break;
                    case "EndMileage":
                        setViewShow(viewInfo, tetEndMileage);
                        setViewHintAndTitle(viewInfo, tetEndMileage);
                        break;
                    case "Mileage":
                        setViewShow(viewInfo, tetMileage);
                        setViewHintAndTitle(viewInfo, tetMileage);
                        break;
                    case "PteCarAllowance":
                        setViewHintAndTitle(viewInfo, ttvPteCarAllowance);
                        break;
                    case "FuelBills":
                        setViewShow(viewInfo, tetFuelBills);
                        setViewHintAndTitle(viewInfo, tetFuelBills);
                        break;
                    case "Pontage":
                        setViewShow(viewInfo, tetPontage);
                        setViewHintAndTitle(viewInfo, tetPontage);
                        break;
                    case "ParkingFee":
                        setViewShow(viewInfo, tetParkingFee);
                        setViewHintAndTitle(viewInfo, tetParkingFee);
                        break;
                    case "OtherFee":
                        setViewShow(viewInfo, tetOtherFee);
                        setViewHintAndTitle(viewInfo, tetOtherFee);
                        break;
                    case "TotalBudget":
                        setViewShow(viewInfo, ttvTotalBudget);
                        setViewHintAndTitle(viewInfo, ttvTotalBudget);
                        break;
                    case "IsPassNight":
                        setViewShow(viewInfo, ttvIsPassNight);
                        setViewHintAndTitle(viewInfo, ttvIsPassNight);
                        // Only the exact value "1" reads as yes; blank or any other value shows
                        // no, replacing whatever setViewHintAndTitle wrote.
                        if (!StringUtil.isBlank(viewInfo.getFieldValue()) && viewInfo.getFieldValue().equals("1")){
                            ttvIsPassNight.setText(getString(R.string.yes));
                        }else {
                            ttvIsPassNight.setText(getString(R.string.no));
                        }
                        break;
                    case "TravelNumber":
                        setViewShow(viewInfo, tlvTravelForm);
                        setViewHintAndTitle(viewInfo, tlvTravelForm);
                        // The travel task ids are kept in Reserve1 so they can be preselected in
                        // the chooser and saved as TravelNumber.
                        tlvTravelForm.setReserve1(viewInfo.getFieldValue());
                        break;
                    case "TravelInfo":
                        tlvTravelForm.setText(viewInfo.getFieldValue());
                        break;
                    case "DispatcherReview":
                        setViewShow(viewInfo, tetDispatcherReview);
                        setViewHintAndTitle(viewInfo, tetDispatcherReview);
                        break;
                    case "CarNo":
                        setViewShow(viewInfo, ttvCarNo);
                        setViewHintAndTitle(viewInfo, ttvCarNo);
                        break;
                    case "CarDesc":
                        ttvCarNo.setReserve1(viewInfo.getFieldValue());
                        break;
                    case "Driver":
                        setViewShow(viewInfo, tetDriver);
                        setViewHintAndTitle(viewInfo, tetDriver);
                        break;
                    case "DriverTel":
                        setViewShow(viewInfo, tetDriverTel);
                        setViewHintAndTitle(viewInfo, tetDriverTel);
                        break;
                    case "Entourage":
                        setViewShow(viewInfo, ttvEntourage);
                        setViewHintAndTitle(viewInfo, ttvEntourage);
                        break;
                    case "EntourageId":
                        ttvEntourage.setReserve1(viewInfo.getFieldValue());
                        break;
                    case "Remark":
                        setViewShow(viewInfo, vetRemark);
                        setViewHintAndTitle(viewInfo, vetRemark);
                        break;
                    case "Attachments":
                        setViewShow(viewInfo, ppfvView);
                        // The attachment view gets its title and existing files directly, because
                        // setViewHintAndTitle only sets enablement and the required flag for this
                        // view type.
                        ppfvView.setTitle(viewInfo.getDescription());
                        ppfvView.setData(viewInfo.getFieldValue());
                        setViewHintAndTitle(viewInfo, ppfvView);
                        break;
                    case "CcUsersId":
                        ttvCc.setReserve1(viewInfo.getFieldValue());
                        break;
                    case "CcUsersName":
                        setViewShow(viewInfo, ttvCc);
                        setViewHintAndTitle(viewInfo, ttvCc);
                        break;

                    case "FirstHandlerUserId":
                        if (!StringUtil.getInstance().isNullStr(viewInfo.getFieldValue())) {
                            // Only a non-empty id is stored, so an unset server value leaves
                            // saveHelp without an approver and checkText can report it.
                            saveHelp.setFirstHandlerUserId(viewInfo.getFieldValue());
                        }
                        break;
                    case "FirstHandlerUserName":
                        if (!StringUtil.isBlank(viewInfo.getFieldValue())) {
                            saveHelp.setFirstHandlerUserName(viewInfo.getFieldValue());
                            approver.setApproverName(viewInfo.getFieldValue());
                        }
                        break;
                    case "FirstHandlerPhotoGraph":
                        if (!StringUtil.isBlank(viewInfo.getFieldValue())) {
                            saveHelp.setFirstHandlerPhotoGraph(viewInfo.getFieldValue());
                        }
                        approver.setApproverHead(viewInfo);
                        break;
                    case "FirstHandlerGender":
                        approver.setGender(viewInfo);
                        break;
                    case "RequestorAccount":
                        saveHelp.setRequestorAccount(viewInfo.getFieldValue());
                        break;
                    case "CompanyId":
                        saveHelp.setCompanyId(viewInfo.getFieldValue());
                        break;
                    // The approver is never passed to setViewHintAndTitle, so it is added to the
                    // required list here, and only when the field is shown; checkText then tests
                    // saveHelp rather than the view's text.
                    case "ApprovalMode":
                        setViewShow(viewInfo, approver);
                        if (viewInfo.getIsShow() == 1) {
                            viewList.add(approver);
                        }
                        break;
                    case "ClientId":
                        setViewShow(viewInfo,ttvClient);
                        setViewHintAndTitle(viewInfo, ttvClient);
                        if (!StringUtil.isBlank(viewInfo.getFieldValue())){
                            // The client id must be numeric; a non-numeric value would make
                            // parseInt throw and stop the loop.
                            item_client.setId(Integer.parseInt(viewInfo.getFieldValue()));
                        }
                        break;
                    case "ClientName":
                        ttvClient.setText(viewInfo.getFieldValue());
                        break;
                    case "SupplierId":
                        setViewShow(viewInfo,ttvSupplier);
                        setViewHintAndTitle(viewInfo, ttvSupplier);
                        if (!StringUtil.isBlank(viewInfo.getFieldValue())){
                            item_supplier.setId(viewInfo.getFieldValue());
                        }
                        break;
                    case "SupplierName":
                        ttvSupplier.setText(viewInfo.getFieldValue());
                        break;
                    case "ProjId":
                        setViewShow(viewInfo,ttvProj);
                        setViewHintAndTitle(viewInfo, ttvProj);
                        if (!StringUtil.isBlank(viewInfo.getFieldValue())){
                            item_projs.setId(Integer.parseInt(viewInfo.getFieldValue()));
                        }
                        break;
                    case "ProjName":
                        ttvProj.setText(viewInfo.getFieldValue());
                        item_projs.setProjName(viewInfo.getFieldValue());
                        break;
                    case "ProjMgrUserId":
                        if (!StringUtil.isBlank(viewInfo.getFieldValue())){
                            item_projs.setProjMgrUserId(viewInfo.getFieldValue());
                        }
                        break;
                    case "ProjMgr":
                        if (!StringUtil.isBlank(viewInfo.getFieldValue())){
                            item_projs.setProjMgr(viewInfo.getFieldValue());
                        }
                        break;
                    // All ten reserved fields are handed to the reserved view, which keeps them
                    // and returns their values through getValuesFromKey's default branch.
                    case "Reserved1":
                    case "Reserved2":
                    case "Reserved3":
                    case "Reserved4":
                    case "Reserved5":
                    case "Reserved6":
                    case "Reserved7":
                    case "Reserved8":
                    case "Reserved9":
                    case "Reserved10":
                        reserved.setReserved(viewInfo);
                        break;
                    case "LastAdvanceAmount":
                        // Stored only for saving; no widget shows it on this screen.
                        saveHelp.setLastAdvanceAmount(viewInfo.getFieldValue());
                        break;
                }
            }
        }
    }

    /**
     * An isShow of 0 hides the view and 1 shows it; any other value, or a null argument, leaves
     * the visibility as the layout set it.
     */
    private void setViewShow(ViewInfoEntity unReservedViewInfo, View view) {
        if (unReservedViewInfo == null || view == null) return;
        switch (unReservedViewInfo.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Applies title, value, hint, read-only state and the required flag for each widget type.
     * Blank description or value keeps the layout's default. An isRequired of 1 adds the view to
     * viewList and adds a required suffix to the hint; 0 keeps the tips as the plain hint.
     */
    private void setViewHintAndTitle(ViewInfoEntity unReservedViewInfo, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(unReservedViewInfo.getDescription())) {
                ((TitleTextView) view).setTitle(unReservedViewInfo.getDescription());
            }
            if (!StringUtil.isBlank(unReservedViewInfo.getFieldValue())) {
                ((TitleTextView) view).setText(unReservedViewInfo.getFieldValue());
            }
            if (unReservedViewInfo.getIsRequired() == 0) {
                if (!StringUtil.isBlank(unReservedViewInfo.getTips())) {
                    ((TitleTextView) view).setHint(unReservedViewInfo.getTips());
                }
            } else if (unReservedViewInfo.getIsRequired() == 1) {
                // For choice views, a required field without tips still gets a generic
                // please-choose hint.
                viewList.add(view);
                if (!StringUtil.isBlank(unReservedViewInfo.getTips())) {
                    ((TitleTextView) view).setHint(
                            unReservedViewInfo.getTips() + getString((R.string.approve_required_choose)));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.please_choose_true));
                }
            }
            ((TitleTextView) view).setContentEnable(unReservedViewInfo.getIsOnlyRead());
        } else if (view instanceof TitleListView) {
            if (!StringUtil.isBlank(unReservedViewInfo.getDescription())) {
                ((TitleListView) view).setTitle(unReservedViewInfo.getDescription());
            }
            if (!StringUtil.isBlank(unReservedViewInfo.getFieldValue())) {
                ((TitleListView) view).setText(unReservedViewInfo.getFieldValue());
            }
            if (unReservedViewInfo.getIsRequired() == 0) {
                if (!StringUtil.isBlank(unReservedViewInfo.getTips())) {
                    ((TitleListView) view).setHint(unReservedViewInfo.getTips());
                }
            } else if (unReservedViewInfo.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(unReservedViewInfo.getTips())) {
                    ((TitleListView) view).setHint(
                            unReservedViewInfo.getTips() + getString((R.string.approve_required_choose)));
                } else {
                    ((TitleListView) view).setHint(getString(R.string.please_choose_true));
                }
            }
            ((TitleListView) view).setContentEnable(unReservedViewInfo.getIsOnlyRead());
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(unReservedViewInfo.getDescription())) {
                ((TitleEditText) view).setTitle(unReservedViewInfo.getDescription());
            }
            if (!StringUtil.isBlank(unReservedViewInfo.getFieldValue())) {
                ((TitleEditText) view).setText(unReservedViewInfo.getFieldValue());
            }
            if (unReservedViewInfo.getIsRequired() == 0) {
                if (!StringUtil.isBlank(unReservedViewInfo.getTips())) {
                    ((TitleEditText) view).setContentHint(unReservedViewInfo.getTips());
                }
            } else if (unReservedViewInfo.getIsRequired() == 1) {
                // For text inputs, a required field without tips keeps its existing hint; only the
                // required registration happens.
                viewList.add(view);
                if (!StringUtil.isBlank(unReservedViewInfo.getTips())) {
                    ((TitleEditText) view).setContentHint(unReservedViewInfo.getTips() + getString((R.string.approve_required)));
                }
            }
            ((TitleEditText) view).setContentEnable(unReservedViewInfo.getIsOnlyRead());
        } else if (view instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(unReservedViewInfo.getDescription())) {
                ((TitleEditTextAmount) view).setTitle(unReservedViewInfo.getDescription());
            }
            if (!StringUtil.isBlank(unReservedViewInfo.getFieldValue())) {
                ((TitleEditTextAmount) view).setText(unReservedViewInfo.getFieldValue());
            }
            if (unReservedViewInfo.getIsRequired() == 0) {
                if (!StringUtil.isBlank(unReservedViewInfo.getTips())) {
                    ((TitleEditTextAmount) view).setContentHint(unReservedViewInfo.getTips());
                }
            } else if (unReservedViewInfo.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(unReservedViewInfo.getTips())) {
                    ((TitleEditTextAmount) view).setContentHint(unReservedViewInfo.getTips() + getString((R.string.approve_required)));
                }
            }
            ((TitleEditTextAmount) view).setContentEnable(unReservedViewInfo.getIsOnlyRead());
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(unReservedViewInfo.getDescription())) {
                ((VoiceEditText) view).setTitle(unReservedViewInfo.getDescription());
            }
            if (!StringUtil.isBlank(unReservedViewInfo.getFieldValue())) {
                ((VoiceEditText) view).setText(unReservedViewInfo.getFieldValue());
            }
            if (unReservedViewInfo.getIsRequired() == 0) {
                if (!StringUtil.isBlank(unReservedViewInfo.getTips())) {
                    ((VoiceEditText) view).setHint(unReservedViewInfo.getTips());
                }
            } else if (unReservedViewInfo.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(unReservedViewInfo.getTips())) {
                    ((VoiceEditText) view).setHint(unReservedViewInfo.getTips() + getString((R.string.approve_required)));
                }else {
                    ((VoiceEditText) view).setHint(getString((R.string.approve_required)));
                }
            }
            ((VoiceEditText) view).setContentEnable(unReservedViewInfo.getIsOnlyRead());
        } else if (view instanceof PhotoPickerAndFileView) {
            ((PhotoPickerAndFileView) view).setContentEnable(unReservedViewInfo.getIsOnlyRead());
            // Attachments are only registered as required here; checkText then demands at least
            // one file.
            if (unReservedViewInfo.getIsRequired() == 1) {
                viewList.add(view);
            }
        } else {
            // Any other view, such as the approver, is only registered when required, with no
            // title or hint handling.
            if (unReservedViewInfo.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }

    /**
     * Routes each picker result by request code into the matching widget and selection holder.
     * Cancelled results and results without data are ignored before any code is checked.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (data == null) return;
            if (requestCode == CHOOSE_APPROVER) {
                OperatorUserEntity operatorUserEntity =
                        data.getParcelableExtra("CHOOSE_OFFICER");
                // The approver's id is kept as a string because saveHelp and the saved row both
                // use string ids.
                saveHelp.setFirstHandlerUserId(operatorUserEntity.getRequestorUserId() + "");
                saveHelp.setFirstHandlerUserName(operatorUserEntity.getRequestor());
                approver.setApproveNameAndHead(operatorUserEntity.getRequestor(), operatorUserEntity.getPhotoGraph(), operatorUserEntity.getGender());
            } else if (requestCode == 3) {
                item_projs =
                        data.getParcelableExtra("CHOOSEITEM");
                // The project text is shown as the project number and name joined with a slash.
                ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
            } else if (requestCode == 993) {
                // Codes 991 to 998 and 187 are not started by this class's own listeners; their
                // results update the applicant block's organisation and location, the photo list,
                // the new applicant and the reserved choice fields.
                if (data != null) {
                    AreaOfficeEntity branch =
                            data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setData(branch);
                }
            } else if (requestCode == 997) {
                if (data != null) {
                    BusDeptEntity branch =
                            data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(branch);
                }
            } else if (requestCode == 998) {
                if (data != null) {
                    BranchOfficeEntity branch =
                            data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(branch);
                }
            } else if (requestCode == 996) {
                GroupEntity item
                        = data.getParcelableExtra("CHOOSEITEM");
                fuivData.setData(item);
            } else if (requestCode == 994) {
                ArrayList<String> ImgUrls = data.getStringArrayListExtra("SELECTED_PHOTOS");
                ppfvView.setPics(ImgUrls);
            } else if (requestCode == 992) {
                OperatorUserEntity user =
                        data.getParcelableExtra("CHOOSE_OFFICER");
                // A changed applicant reloads that user's details for flow F0014 through
                // setNewApplicant.
                setNewApplicant(String.valueOf(user.getRequestorUserId()));
            } else if (requestCode == 991) {
                AreaOfficeEntity items = data.getParcelableExtra("CHOOSE_ITEM");
                fuivData.setLocationData(items);
            } else if (requestCode == 187) {
                String viewId = data.getStringExtra("VIEW");
                String twoHandleName = data.getStringExtra("NAME");
                reserved.setChooseText(viewId,twoHandleName);
            } else if (requestCode == 4) {
                isChooseUsers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                // Names are joined with commas by getUserName; the chosen list also becomes the
                // source for VehicleStaffId and the detail rows.
                ttvCarPeople
                        .setText(getUserName(isChooseUsers));
            } else if (requestCode == 174 || requestCode == 171 || requestCode == 172) {
                // A completed return or other closing action ends this screen, since the task has
                // moved on.
                finish();
            }else if(requestCode == 7){
                item_supplier =
                        data.getParcelableExtra("CHOOSE_ITEM");
                // Supplier and client texts are the code and name joined with a slash.
                ttvSupplier.setText(StringUtil.addStr(item_supplier.getCode(),item_supplier.getName(),"/"));
            }else if (requestCode == 5){
                item_client =
                        data.getParcelableExtra("CHOOSEITEM");
                ttvClient.setText(StringUtil.addStr(item_client.getCode(),item_client.getName(),"/"));
            }else if(requestCode == 8){
                //随行人
                List<OperatorUserEntity> entourage = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                // The entourage's names become the text and their ids are stored in Reserve1 in
                // the same order, which the next click parses back into a preselection.
                ttvEntourage.setText(getUserName(entourage));
                ttvEntourage.setReserve1(getUserId(entourage));
            }else if(requestCode == 11){
                CarTypeEntity item =
                        data.getParcelableExtra(CarTypeChooseActivity.RESULT);
                ttvCarType.setText(item.getName());
                ttvCarType.setReserve1(item.getId()+"");
                ttvCarType.setNum(item.getType());
                // The allowance is shown only for type flag 1, and is recalculated from the
                // mileage field because the new type may use a different standard.
                ttvPteCarAllowance.setVisibility(item.getType() == 1 ? View.VISIBLE :View.GONE);
                setAllowanceAmount(tetMileage);
            }else if(requestCode == 10){
                List<TravelFormsEntity> entitys = data.getParcelableArrayListExtra("CHOOSEITEM");
                // Each chosen travel form is shown as serial number and reason; their task ids are
                // joined into Reserve1 for saving as TravelNumber.
                tlvTravelForm.setText(Stream.of(entitys).map(entity -> {
                    return StringUtil.addStr(entity.getSerialNo(),entity.getReason(),"/");
                }).toList());
                tlvTravelForm.setReserve1(StringUtil.formTaskIdAppend(Stream.of(entitys).map(entity -> {
                    return entity.getTaskId();
                }).toList()));
            }else if(requestCode == 9){
                CarInfoEntity car = data.getParcelableExtra("RESULT");
                ttvCarNo.setText(StringUtil.addStr(car.getCarNo(),car.getCarModel(),"/"));
                // The car description is kept in Reserve1 and saved as CarDesc, while the
                // plate/model text is saved as CarNo.
                ttvCarNo.setReserve1(car.getCarDesc());
            }else if(requestCode == 15){
                List<OperatorUserEntity> cc = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                ttvCc.setText(IdNameUtil.getUserName(cc));
                ttvCc.setReserve1(IdNameUtil.getUserId(cc));
            }else if(requestCode == 16){
                if(data != null){
                    String vioceStr = data.getStringExtra("result");
                    // Recognised speech is appended to the existing reason rather than replacing
                    // it.
                    tetCarReason.setText(tetCarReason.getText() + vioceStr);
                }
            }else if(requestCode == 17){
                if(data != null){
                    String vioceStr = data.getStringExtra("result");
                    vetRemark.setText(vetRemark.getText() + vioceStr);
                }
            }
        }
    }

    /**
     * Finishes this screen on the main thread whenever a FinishEvent reaches this subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        finish();
    }

    /**
     * Joins the requestor names with commas, with no trailing separator; a null or empty list
     * gives "". For example, names A and B give "A,B".
     */
    public String getUserName(List<OperatorUserEntity> list) {
        String name = "";
        if (list == null || list.size() < 1) return name;
        for (int k = 0; k < list.size(); k++) {
            if (k == 0) {
                name += list.get(k).getRequestor();
            } else {
                name += "," + list.get(k).getRequestor();
            }
        }
        return name;
    }

    /**
     * Joins requestor user ids with commas in list order; a null or empty list gives "". For
     * example, ids 12 and 34 give "12,34".
     */
    public String getUserId(List<OperatorUserEntity> list) {
        String userEid = "";
        if (list == null || list.size() < 1) return userEid;
        for (int k = 0; k < list.size(); k++) {
            if (k == 0) {
                userEid += list.get(k).getRequestorUserId();
            } else {
                userEid += "," + list.get(k).getRequestorUserId();
            }
        }
        return userEid;
    }

    /**
     * First step of the loading chain: shows progress, fills the process list view, then calls
     * canrecall. An empty result or an error ends the chain, so the form itself is never loaded in
     * that case.
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {
                    ProcListEntity entity = new Gson().fromJson(result, ProcListEntity.class);
                    procList.setData(entity.getTaskProcListEntity());
                    procList.setVisibility(View.VISIBLE);
                    canrecall();
                }
            }

            @Override public void complite() {
                dissmisProgress();
            }

            @Override public void onErro(String result, Exception e) {
            }
        }, TAG);
    }

    /**
     * Merges the applicant block's views at the front and the reserved view's required views at
     * the end, then checks in order. The first empty view shows a toast with its title and returns
     * false; true means every view passed. Each call adds these views to viewList again.
     */
    public boolean checkText(List<View> viewList) {
        viewList.addAll(0, fuivData.getViewList());
        this.viewList.addAll(reserved.getIsRequired());
        for (View view : viewList) {
            if (view instanceof TitleTextView) {
                TitleTextView ttv = (TitleTextView) view;
                // A text view counts as empty only when its text is null or exactly ""; whitespace
                // passes.
                if (ttv.getText() == null || ttv.getText().equals("")) {
                    TostUtil.show(
                            getString(R.string.approve_please_choose) + (((TitleTextView) view).getTitle()));
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                TitleEditText tet = (TitleEditText) view;
                if (tet.getText() == null || tet.getText().equals("")) {
                    TostUtil.show(
                            getString(R.string.approve_please_hint) + (((TitleEditText) view).getTitle()));
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                ReservedChildView choose = (ReservedChildView) view;
                if (StringUtil.isBlank(choose.getText())) {
                    TostUtil.show(choose.getToastHint());
                    return false;
                }
            } else if (view == approver) {
                if (StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())
                        || StringUtil.isBlank(saveHelp.getFirstHandlerUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            }else if(view instanceof VoiceEditText){
                VoiceEditText ttv = (VoiceEditText) view;
                if (ttv.getText() == null || ttv.getText().equals("")) {
                    TostUtil.show(
                            getString(R.string.approve_please_hint) + (((VoiceEditText) view).getTitle()));
                    return false;
                }
            } else if (view instanceof PhotoPickerAndFileView) {
                // An attachment view with zero files fails, using the file count rather than any
                // text.
                if (((PhotoPickerAndFileView) view).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Wraps the main row and, only when staff were picked, one staff detail table for the agree
     * screen.
     */
    public FormDataEntity getDateFormLocal() {
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFormMainDate());
        if(isChooseUsers != null && isChooseUsers.size() >0){
            formDataEntity.addFormDetileEntity(getFormDetailDate());
        }
        return formDataEntity;
    }

    /**
     * Builds the main row for table Sa_VehicleApp as two parallel lists: the i-th value belongs to
     * the i-th name, so names and values must always be added in pairs. The fixed names come
     * first, then the vehicle, cost and travel fields read straight from the widgets, and finally
     * the applicant block adds its own fields.
     */
    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity formMainDate = new FormMainDateEntity();
        formMainDate.setTableName("Sa_VehicleApp");
        ArrayList<String> fiedNames = new ArrayList<>();
        for(int k = 0;k < fieldNames.length;k++){
            fiedNames.add(fieldNames[k]);
        }
        List<String> fiedValues = new ArrayList<>();

        for (String key:fiedNames){
            // Each key is looked up twice; a null lookup is kept as a null value so later pairs
            // stay aligned.
            if (getValuesFromKey(key) != null){
                fiedValues.add(getValuesFromKey(key)+"");
            }else {
                fiedValues.add(null);
            }

        }
        //车辆
        fiedNames.add("VehicleType");
        fiedValues.add(ttvCarType.getText());
        //车辆id
        fiedNames.add("VehicleTypeId");
        // The car type id and the money fields go through getIntString before saving.
        fiedValues.add(StringUtil.getIntString(ttvCarType.getReserve1()));
        //车辆类型
        fiedNames.add("VehicleTypeFlag");
        fiedValues.add(ttvCarType.getNum()+"");
        //初始
        fiedNames.add("InitialMileage");
        fiedValues.add(tetInitialMileage.getText());
        //结束
        fiedNames.add("EndMileage");
        fiedValues.add(tetEndMileage.getText());
        fiedNames.add("Mileage");
        fiedValues.add(tetMileage.getText());
        //补助金额
        fiedNames.add("PteCarAllowance");
        fiedValues.add(StringUtil.getIntString(ttvPteCarAllowance.getText()));

        //加油费用
        fiedNames.add("FuelBills");
        fiedValues.add(StringUtil.getIntString(tetFuelBills.getText()));
        //过路费用
        fiedNames.add("Pontage");
        fiedValues.add(StringUtil.getIntString(tetPontage.getText()));
        //停车费用
        fiedNames.add("ParkingFee");
        fiedValues.add(StringUtil.getIntString(tetParkingFee.getText()));
        //其他费用
        fiedNames.add("OtherFee");
        fiedValues.add(StringUtil.getIntString(tetOtherFee.getText()));
        //总预算
        fiedNames.add("TotalBudget");
        // Thousands separators are removed first, so a displayed total such as "1,250.50" reaches
        // getIntString as "1250.50".
        fiedValues.add(StringUtil.getIntString(ttvTotalBudget.getText().replace(",","")));
        //是否留宿
        fiedNames.add("IsPassNight");
        // Saved as "1" only when the text equals the yes string; blank or no both become "0".
        fiedValues.add(ttvIsPassNight.getText().equals(getString(R.string.yes)) ? "1":"0");
        //出差单ID
        fiedNames.add("TravelNumber");
        fiedValues.add(tlvTravelForm.getReserve1());
        //出差单
        fiedNames.add("TravelInfo");
        fiedValues.add(tlvTravelForm.getText());
        //派车意见
        fiedNames.add("DispatcherReview");
        fiedValues.add(tetDispatcherReview.getText());
        //车牌
        fiedNames.add("CarNo");
        fiedValues.add(ttvCarNo.getText());
        //车辆描述
        fiedNames.add("CarDesc");
        fiedValues.add(ttvCarNo.getReserve1());
        //驾驶员
        fiedNames.add("Driver");
        fiedValues.add(tetDriver.getText());
        //接车电话
        fiedNames.add("DriverTel");
        fiedValues.add(tetDriverTel.getText());
        //随行人
        fiedNames.add("Entourage");
        fiedValues.add(ttvEntourage.getText());
        //随行人
        fiedNames.add("EntourageId");
        fiedValues.add(ttvEntourage.getReserve1());
        //备注
        fiedNames.add("Remark");
        fiedValues.add(vetRemark.getText());
        //附件
        fiedNames.add("Attachments");
        fiedValues.add(ppfvView.getAttachments());

        fiedNames.add("CcUsersId");
        fiedValues.add(ttvCc.getReserve1());

        fiedNames.add("CcUsersName");
        fiedValues.add(ttvCc.getText());

        formMainDate.setFieldNames(fiedNames);
        formMainDate.setFieldValues(fiedValues);
        // Called last, after the lists are set on the entity, with 14 as its second argument.
        fuivData.getValuesByKey(formMainDate, 14);
        return formMainDate;
    }

    /**
     * Maps a fixed field name to the value in the matching widget or holder. Dates and the
     * supplier id come back as null when blank; the Twohandler fields are always empty; every
     * other name goes to the reserved view.
     */
    private String getValuesFromKey(String key) {
        switch (key) {
             case "Reason":
                return tetCarReason.getText();
            case "VehicleDate":
                return !StringUtil.isBlank(ttvStartTime.getText()) ? ttvStartTime.getText() :null;
            case "BackDate":
                return !StringUtil.isBlank(ttvEndTime.getText()) ? ttvEndTime.getText() :null;
            case "DepartCity":
                return tetStartPlace.getText();
            case "BackCity":
                return tetEndPlace.getText();
            case "VehicleStaffId":
                return getUserId(isChooseUsers);
            case "VehicleStaff":
                return ttvCarPeople.getText();
            case "ProjId":
                // The project and client ids are turned into text by string concatenation, so
                // whatever the holder's id prints, including an unset id, is saved.
                return item_projs.getId()+"";
            case "ProjName":
                return ttvProj.getText();
            case "ProjMgrUserId":
                return item_projs.getProjMgrUserId();
            case "ProjMgr":
                return item_projs.getProjMgr();
            case "ClientId":
                return item_client.getId()+"";
            case "ClientName":
                return ttvClient.getText();
            case "SupplierId":
                return !StringUtil.isBlank(item_supplier.getId())
                        ?item_supplier.getId():null;
            case "SupplierName":
                return ttvSupplier.getText();
            case "FirstHandlerUserId":
                return saveHelp.getFirstHandlerUserId();
            case "FirstHandlerUserName":
                return saveHelp.getFirstHandlerUserName();
            case "RequestorAccount":
                return saveHelp.getRequestorAccount();
            case "CompanyId":
                return saveHelp.getCompanyId();
            case "TwohandlerUserId":
            case "TwohandlerUserName":
                return "";
            default:
                // Reserved1 to Reserved10 and any other name are read from the reserved view,
                // whose result is cast to String.
                return (String) reserved.getValuesFromKey(key);
        }
    }

    /**
     * Builds one Sa_VehicleStaffDetail table in column form: three parallel lists, one entry per
     * chosen staff member. For two staff with ids 12 and 34, UserId is ["12","34"], UserDspName
     * holds their names, and RequestorUserId repeats the operator's id twice.
     */
    public List<FormDetailDataEntity> getFormDetailDate() {
        List<FormDetailDataEntity> entities = new ArrayList<>();
        FormDetailDataEntity entity = new FormDetailDataEntity();
        entity.setTableName("Sa_VehicleStaffDetail");
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("UserId");fieldNames.add("UserDspName");fieldNames.add("RequestorUserId");
        List<List<Object>> fieldValue =  new ArrayList<>();
        List<Object> userIds =  new ArrayList<>();
        List<Object> userDspName =  new ArrayList<>();
        List<Object> requestorUserId =  new ArrayList<>();

        for (OperatorUserEntity user :isChooseUsers){
            userIds.add(user.getRequestorUserId()+"");
            userDspName.add(user.getRequestor());
            requestorUserId.add(operatorUser.getRequestorUserId()+"");
        }

        fieldValue.add(userIds);
        fieldValue.add(userDspName);
        fieldValue.add(requestorUserId);
        entity.setFieldNames(fieldNames);
        entity.setFieldBigValues(fieldValue);
        entities.add(entity);
        return entities;
    }


    //重新计算金额
    public void sumAmount(){
        // The total is the sum of fuel, parking, toll and other fees as computed by
        // BigDecimalUtil.add on the raw texts; each fee watcher calls this.
        String[] strings = new String[]{
                tetFuelBills.getText(),tetParkingFee.getText(),tetPontage.getText(),tetOtherFee.getText()
        };
        ttvTotalBudget.setText(BigDecimalUtil.add(strings));
    }

    //申请人改变啦
    public void setNewApplicant(String userId){
        // Fetches the newly chosen applicant's details for flow F0014 and refreshes the applicant
        // block; failures leave the old data in place.
        NetAPI.getPerformanceUserInfo(userId, "F0014", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                FormCreateEntity entity = new Gson().fromJson(result, FormCreateEntity.class);
                fuivData.setUserData(entity.getOperatorUser());
            }

            @Override public void complite() {

            }

            @Override public void onErro(String result, Exception e) {

            }

            @Override public void start() {

            }
        }, TAG);
    }

    /**
     * Middle step of the loading chain. It asks whether the task can be recalled, sending 1 for
     * type 1 and 2 for any other type; the withdraw button appears only for types 1 and 4 when the
     * answer is "true".
     */
    public void canrecall(){
        NetAPI.canRecall("F0014",taskId,
                type == 1 ? 1:2
                , new OkHttpHelper.DefaultCallBack(){
                    @Override public void start() {
                        showProgress();
                    }

                    @Override public void onSuccess(String result) {
                        boolean isLast = (result.equals("true"));
                        if(type == 1 || type == 4){
                            if(isLast){
                                btnWithdraw.setVisibility(View.VISIBLE);
                            }
                        }
                        // The form data is requested here even when recall is not possible, and
                        // also when canrecall fails.
                        getFormData();
                    }

                    @Override public void onErro(String result, Exception e) {
                        dissmisProgress();
                        getFormData();
                    }

                    @Override public void complite() {
                        dissmisProgress();
                    }
                },TAG);
    }

    /**
     * Recalls the form for flow F0014, sending 1 for type 1 and 2 otherwise. Type 4 just closes
     * this screen, an empty result also closes it, and any other result reopens the form through
     * CarActivity.
     */
    public void rebackForm(){
        NetAPI.recall("F0014",taskId,
                type == 1 ? 1:2
                , new OkHttpHelper.DefaultCallBack(){
                    @Override public void start() {
                        showProgress();
                    }

                    @Override public void onSuccess(String result) {
                        if(!StringUtil.getInstance().isNullStr(result)){
                            if(type == 4){
                                finish();
                                return;
                            }
                            // The result is the new process id; this local hides the field, and it
                            // is passed with the same task and page type 44 to the reopened form.
                            int procId = Integer.parseInt(result);
                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", taskId);
                            bundle.putInt("PROCID", procId);
                            bundle.putInt("PAGETYPE", 44);
                            startActivity(CarActivity.class,bundle);
                            finish();
                        }else{
                            finish();
                        }
                    }

                    @Override public void complite() {
                        dissmisProgress();
                    }

                    @Override public void onErro(String result, Exception e) {

                    }
                },TAG);
    }

    //计算津贴
    public void setAllowanceAmount(TitleEditText start){
        // Works out the self-drive allowance from the given mileage field. A positive flat amount
        // wins; with no bands the flat amount is used as-is; otherwise the first band whose lower
        // bound is below the mileage and whose upper bound is not below it wins. With bands 0–100
        // paying 50 and 100–300 paying 80, a mileage of 150 gives 80.
        ttvPteCarAllowance.setText("");
        if(stdSelfDrive != null){
            // compareTo returning 1 means the flat amount is greater than zero.
            if(stdSelfDrive.getAmount().compareTo(BigDecimalUtil.newBigdecimal("0")) == 1){
                ttvPteCarAllowance.setText(stdSelfDrive.getAmount().toString());
            }else{
                //如果List为0或者不存在，即可
                if(stdSelfDrive.getStdSelfDriveDtoList() == null ||
                        stdSelfDrive.getStdSelfDriveDtoList().size() <=0){
                    ttvPteCarAllowance.setText(stdSelfDrive.getAmount().toString());
                }else{
                    //取出英里数
                    for(StdSelfDriveDtoListEntity entity :stdSelfDrive.getStdSelfDriveDtoList()){
                        // The lower bound must be strictly below the mileage while the upper bound
                        // may equal it, so a mileage exactly on a shared bound falls into the
                        // lower band.
                        if(BigDecimalUtil.compareTo(entity.getMileageFrom()+"",start.getText()) == -1
                                && BigDecimalUtil.compareTo(entity.getMileageTo()+"",start.getText()) != -1){
                            ttvPteCarAllowance.setText(entity.getAmount());
                            break;
                        }
                    }
                    // When no band matched, a blank mileage takes the first band's amount, and any
                    // other mileage takes the last band's. With the bands above, 500 gives 80.
                    if(StringUtil.isBlank(ttvPteCarAllowance.getText())){
                        if(StringUtil.isBlank(start.getText())){
                            ttvPteCarAllowance.setText(stdSelfDrive.getStdSelfDriveDtoList().get(0).getAmount());
                        }else{
                            ttvPteCarAllowance.setText(stdSelfDrive.getStdSelfDriveDtoList()
                                    .get(stdSelfDrive.getStdSelfDriveDtoList().size() -1).getAmount());
                        }
                    }
                }
            }
        }
    }

    /**
     * Last step of the agree path: asks the server whether the chosen car is free for the start
     * and end times of this task; only a "true" answer continues to submission.
     */
    private void checkCarDate(){
        NetAPI.getVehicleIsUsed(taskId,ttvCarNo.getText(),ttvStartTime.getText(),ttvEndTime.getText(),
                new OkHttpHelper.DefaultCallBack(){
                    @Override public void onSuccess(String result) {
                        if("true".equals(result)){
                            // Inside this callback, lists is the uploaded attachment list, not the
                            // field. It is stored on the attachment view before the form is built,
                            // so the saved Attachments value includes the uploaded files.
                            ppfvView.getUploadImages(lists -> {
                                ppfvView.setAttachments(lists);
                                FormDataEntity entity = getDateFormLocal();
                                // The agree screen receives the flow code, task, process,
                                // serialised form data and flow guid.
                                AgreeFormActivity.launchForResult(CarInfoEditActivity.this, "F0014",taskId, procId, entity.toJson(),flowguid);
                            });

                        }else{
                            // Any answer other than "true" stops submission and shows a toast;
                            // network errors are silently ignored.
                            TostUtil.show("车辆已被预订");
                        }
                    }

                    @Override public void complite() {

                    }

                    @Override public void onErro(String result, Exception e) {

                    }

                    @Override public void start() {

                    }
                },TAG);
    }
}

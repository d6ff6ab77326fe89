/*
 * Drives a vehicle-use form screen: it loads a form definition from the server, shows and fills
 * only the fields that definition lists, collects the user's entries, and sends them to save,
 * submit, approve or direct-handle endpoints. getFormData feeds the returned field list to
 * initShowView, which binds each field name to one widget and records required widgets in
 * viewList. Pickers started from onClick return through onActivityResult, which writes the chosen
 * text and ids back into those widgets. On send, checkText validates viewList, checkCarDate asks
 * the server whether the car is free, and getDateFormLocal rebuilds parallel field-name and value
 * lists from the widgets.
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
import com.welmelin.telmevel.entity.DetailEntity;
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
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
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
import com.welmelin.telmevel.utils.LogUtil;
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
 * One activity serves several page modes chosen by the PAGETYPE extra. Most of its state is the
 * widgets themselves, since outgoing values are read back from them when a form is built.
 */
public class CarActivity extends BaseActivity {

    public static final int                  PAYMODE_TYPE   = 0;
    //审批人
    public static final int                  CHOOSE_APPROVER = 1;

    RelativeLayout                           activityMain;
    PhotoPickerAndFileView                   ppfvView;
    LinearLayout                             llButton;
    Button                                   btnCommit;
    Button                                   btnDirect;
    Button                                   btnSave;
    ScrollView                               svMain;
    ProcListView                             procList;
    FormUserInfoView                         fuivData;
    TitleTextView                            ttvProj;
    TitleTextView                            ttvClient;
    TitleTextView                            ttvSupplier;
    TitleListView                            tlvTravelForm;
    TitleTextView                            ttvStartTime;
    TitleTextView                            ttvEndTime;
    TitleTextView                            ttvCarPeople;
    TitleTextView                            ttvIsPassNight;
    TitleEditText                            tetStartPlace;
    TitleEditText                            tetEndPlace;
    VoiceEditText                            tetCarReason;
    TitleEditText                            tetInitialMileage;
    TitleEditText                            tetEndMileage;
    TitleEditText                            tetMileage;
    TitleTextView                            ttvCarType;
    TitleTextView                            ttvCarNo;
    TitleEditText                            tetDriver;
    TitleEditText                            tetDriverTel;
    TitleTextView                            ttvEntourage;
    /**
     * taskId, procId, flowguid and pageType come from the launching intent; getFormData later
     * replaces flowguid with the server's value.
     */
    private int                             taskId;
    private int                             procId;
    private String                           flowguid;
    /**
     * Defaults to 11 when the extras bundle lacks PAGETYPE; the values 33 and 44 hide the save
     * button and send the commit button to approveForm instead of submitForm.
     */
    private int                             pageType;
    /**
     * Set from the server response and passed through unchanged to the travel-form chooser.
     */
    private int                             vehicleTravelStatus;
    ResevedMainView                          reserved;
    ApproverView                             approver;
    TitleTextView                            ttvTotalBudget;
    TitleEditText                            tetFuelBills;
    TitleEditText                            tetPontage;
    TitleEditText                            tetParkingFee;
    TitleEditText                            tetOtherFee;
    VoiceEditText                            vetRemark;
    TitleTextView                            ttvCc;
    /**
     * Set from the server response; 0 hides the direct button, any other value shows it only when
     * pageType is 33.
     */
    private int                                                          directType;

    TitleEditText                            tetDispatcherReview;
    TitleTextView                            ttvPteCarAllowance;

    private OperatorUserEntity               operatorUser;
    /**
     * Mileage-based allowance standard from the server; setAllowanceAmount does nothing while it
     * is null.
     */
    private ExpenseStdEntity                 stdSelfDrive;
    /**
     * Holds values that have no widget of their own (approver id, name and photo, account, company
     * id, last advance amount) so getValuesFromKey can read them back.
     */
    private FormSaveHelpEntity               saveHelp                = new FormSaveHelpEntity();
    /**
     * Field definitions from the server; initShowView walks it once, and it is replaced on each
     * successful load.
     */
    private List<ViewInfoEntity>             lists;
    /**
     * Required widgets collected by setViewHintAndTitle and by the ApprovalMode case; checkText
     * walks this list in order and stops at the first empty one.
     */
    private List<View>                       viewList                = new ArrayList<>();
    /**
     * Participants chosen for the car; each entry becomes one row in the detail table built by
     * getFormDetailDate, and its ids also fill VehicleStaffId.
     */
    private List<OperatorUserEntity>         isChooseUsers           = new ArrayList<>();
    private List<UserInfoEntity>             userInfoEntities        = new ArrayList<>();
    /**
     * Current project, client and supplier; initData creates empty instances so getters such as
     * getId work before anything is chosen.
     */
    private ClientEntity.ClientMain          item_client;
    private ProjsEntity                      item_projs;
    private BeneficiaryEntity                 item_supplier;
    private                 String                                                   lastAmount;
    private List<BranchOfficeEntity> brachlist = new ArrayList<BranchOfficeEntity>();




    @Override
    protected void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so taskId, procId, pageType and flowguid are
        // already set when the base class starts its own setup.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID", 0);
            procId = bundle.getInt("PROCID", 0);
            pageType = bundle.getInt("PAGETYPE", 11);
            flowguid = bundle.getString("FLOWGUID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_car);
        // For pageType 33 the save button is removed and the approval history is loaded; for 44
        // only the save button is removed.
        if (pageType == 33) {
            btnSave.setVisibility(View.GONE);
            getProcList();
        }
        if (pageType == 44) btnSave.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Fresh empty holders are created before the form request so later getters find objects
        // rather than null.
        lists = new ArrayList<>();
        item_client = new ClientEntity.ClientMain();
        item_projs = new ProjsEntity();
        item_supplier = new BeneficiaryEntity();
        getFormData();
    }

    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);
        ttvProj.setOnClickListener(this);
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
        btnCommit.setOnClickListener(this);
        btnDirect.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        ttvCc.setOnClickListener(this);

        // Request code 16 returns recognised speech that onActivityResult appends to the reason
        // text.
        tetCarReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 16);

            }
        });
        // Opens the officer picker with the current approver preset, so the picker can show who is
        // already chosen.
        approver.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity oue = new OperatorUserEntity();
                oue.setRequestor(saveHelp.getFirstHandlerUserName());
                // The id is only parsed when present; a non-numeric id would make Integer.parseInt
                // throw NumberFormatException.
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())) {
                    oue.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", oue);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });

        // Each of the four fee fields recomputes the total after every edit, so the total always
        // reflects the latest value of all four.
        tetFuelBills.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s2) {
                sumAmount();
            }
        });
        tetParkingFee.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s2) {
                sumAmount();

            }
        });
        tetPontage.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s2) {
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
            public void afterTextChanged(Editable s2) {
                sumAmount();
            }
        });
        // Request code 17 returns recognised speech that onActivityResult appends to the remark
        // text.
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 17);

            }
        });

        // Both mileage fields recompute the allowance, each passing itself, so the allowance
        // follows whichever of the two was edited last.
        tetEndMileage.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s2) {
                setAllowanceAmount(tetEndMileage);
            }
        });

        tetMileage.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s2) {
                setAllowanceAmount(tetMileage);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        // Dispatches by view id; most branches start a picker whose result arrives in
        // onActivityResult under the request code passed here.
        switch (v.getId()) {
            case R.id.ttv_proj:
                // Passes the current project id so the chooser can mark it; request code 3.
                ProjectChooseActivity.launchForResult(this,item_projs.getId(),3);
                break;
            case R.id.ttv_client:
                // The client id is sent as a string built by concatenation; request code 5.
                ClientChooseActivity.launchForResult(this,item_client.getId()+"",5);
                break;
            case R.id.ttv_supplier: //供应商
                bundle = new Bundle();
                // A blank supplier id is sent as 0; a non-blank, non-numeric id would throw
                // NumberFormatException.
                bundle.putInt("ID", !StringUtil.isBlank(item_supplier.getId()) ? Integer.parseInt(item_supplier.getId()) : 0);
                startActivityForResult(SupplierChooseActivity.class, bundle, 7);
                break;
            case R.id.ttv_start_time: //开始时间

                // The picker starts from the current text and writes the chosen date-time string
                // straight back into the same field.
                new DateTimePickerTools(CarActivity.this, ttvStartTime.getTitle(), ttvStartTime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {

                    @Override
                    public void singleDateTimePicker(String dateTime) {
                        ttvStartTime.setText(dateTime);
                    }
                });
                break;
            case R.id.ttv_end_time: //结束时间
                new DateTimePickerTools(CarActivity.this, ttvEndTime.getTitle(), ttvEndTime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {

                    @Override
                    public void singleDateTimePicker(String dateTime) {
                        ttvEndTime.setText(dateTime);
                    }
                });
                break;
            case R.id.ttv_car_people: //参与人员
                bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 5);
                // The current participant list is passed so the picker opens with them selected;
                // request code 4 replaces the whole list.
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<OperatorUserEntity>) isChooseUsers);
                startActivityForResult(OfficerChooseActivity.class, bundle, 4);
                break;
            case R.id.ttv_car_type: //车辆类型
                // The current type name is passed as the preset; request code 11 updates name, id,
                // type flag and the allowance.
                CarTypeChooseActivity.launchForResult(this,ttvCarType.getText(),11);
                break;
            case R.id.ttv_isPassNight: //是否需要过夜
                List<String> isPassNights = new ArrayList<>();
                isPassNights.add(getString(R.string.yes));
                isPassNights.add(getString(R.string.no));
                // Index 0 is yes and index 1 is no; getFormMainDate later turns the shown text
                // back into "1" or "0" by comparing with the yes string.
                OptionsPickerView mOptionsPickerViewRefundType = new OptionsPickerView.Builder(CarActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View view) {
                        //返回的分别是三个级别的选中位置
                        ttvIsPassNight.setText(isPassNights.get(options1));
                    }
                }).setTitleText(ttvIsPassNight.getTitle()).build();



                mOptionsPickerViewRefundType.setPicker(isPassNights,null,null);
                mOptionsPickerViewRefundType.show();
                break;
            case R.id.tlv_travel_form: //出差申请单
                // The chooser receives the stored task ids, the travel status from the server, the
                // applicant id and the flow guid; the selection returns under request code 10.
                TravelFormChooseActivity.launchForResult(this,tlvTravelForm.getReserve1(),2,vehicleTravelStatus,
                        fuivData.getRequestorUserId(),flowguid,10);
                break;
            case R.id.ttv_car_no: //车牌号
                // Request code 9 returns a car whose number, model and description fill the car
                // field.
                CarListActivity.launchForResult(this,taskId,3,9);
                break;
            case R.id.ttv_entourage: //随行人员
                List<OperatorUserEntity> entures = new ArrayList<>();
                // The stored entourage ids are rebuilt into user objects so the picker opens
                // preselected; for example "12,,7" yields two users, 12 and 7, because blank
                // pieces are skipped.
                String[] enturageStrs = ttvEntourage.getReserve1().split(",");
                if (enturageStrs != null && enturageStrs.length != 0)
                    for (String enturageStr : enturageStrs) {
                        if (!StringUtil.isBlank(enturageStr)) {
                            OperatorUserEntity entureUser = new OperatorUserEntity();
                            entureUser.setUserId(enturageStr);
                            // A non-numeric piece makes Integer.valueOf throw
                            // NumberFormatException.
                            entureUser.setRequestorUserId(Integer.valueOf(enturageStr));
                            entures.add(entureUser);
                        }
                    }

                bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 5);
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<OperatorUserEntity>) entures);
                startActivityForResult(OfficerChooseActivity.class, bundle, 8);
                break;
            case R.id.ttv_cc:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("CHOOSE_TYPE", 1);
                bundle2.putInt("OFTENUSER_TYPE", 1);
                bundle2.putInt("TYPE", 2);
                bundle2.putInt("KEY_TITLE", 10);
                // The cc picker always opens with no preset selection; results arrive under
                // request code 15.
                bundle2.putParcelableArrayList("CHOOSE_OFFICERS", null);
                startActivityForResult(OfficerChooseActivity.class, bundle2, 15);
                break;
            case R.id.btn_save:
                // A rapid repeat tap is ignored so the form is not sent twice.
                if(ClickUtil.isFastClick()) return;
                // Attachments are uploaded first and their returned paths stored on the view, so
                // saveForm sends the uploaded references rather than local files.
                ppfvView.getUploadImages(srcPaths -> {
                    ppfvView.setAttachments(srcPaths);
                    saveForm();
                });
                break;
            case R.id.btn_commit:
                if(ClickUtil.isFastClick()) return;
                // Commit and direct both validate required fields, then check car availability;
                // the int passed tells checkCarDate which send path to take.
                if (checkText(viewList)) {
                    checkCarDate(2);
                }
                break;
            case R.id.btn_direct:
                if(ClickUtil.isFastClick()) return;
                if (checkText(viewList)) {
                    checkCarDate(1);
                }
                break;
            default:
                break;
        }
    }

    //获取表单数据
    public void getFormData() {
        // Loads the form definition and current values; every later step depends on this response,
        // and the main layout stays hidden until it succeeds.
        NetAPI.getCarFormData(taskId, procId,flowguid, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {

            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void onSuccess(String response) {
                // Gson returns null for an empty response, in which case nothing is shown.
                FormCreateEntity formCreateEntity = new Gson().fromJson(response,FormCreateEntity.class);
                if (formCreateEntity != null) {
                    // These fields are set before initShowView, so stdSelfDrive, flowguid and
                    // directType are already in place when the widgets are filled.
                    lists = formCreateEntity.getFormFields().getMainFld();
                    vehicleTravelStatus = formCreateEntity.getVehicleTravelStatus();
                    operatorUser = formCreateEntity.getOperatorUser();
                    flowguid = formCreateEntity.getFlowGuid();
                    titleBar.setTitle(ProcessUtil.getFlowName(flowguid));
                    directType = formCreateEntity.getDirectType();
                    fuivData.setViewData(lists);
                    fuivData.setUserReservedData(formCreateEntity.getCustoms());
                    stdSelfDrive = formCreateEntity.getStdSelfDrive();
                    initShowView();
                    activityMain.setVisibility(View.VISIBLE);
                    // When directType is non-zero and pageType is not 33, the direct button keeps
                    // whatever visibility the layout gives it.
                    if (directType == 0) {
                        btnDirect.setVisibility(View.GONE);
                    } else if (pageType == 33) {
                        btnDirect.setVisibility(View.VISIBLE);
                    }

                    // Existing participant rows are turned back into selected users, so a reopened
                    // form keeps them and resubmits them as detail rows.
                    if (formCreateEntity.getFormData() != null) {
                        List<DetailEntity> sa_VehicleStaffDetail = formCreateEntity.getFormData().getSa_VehicleStaffDetail();
                        if(sa_VehicleStaffDetail != null && sa_VehicleStaffDetail.size()  > 0) {
                            for(DetailEntity detailEntity : sa_VehicleStaffDetail) {
                                OperatorUserEntity oue = new OperatorUserEntity();
                                oue.setRequestor(detailEntity.getUserDspName());
                                // A blank user id becomes 0; any other non-numeric id throws
                                // NumberFormatException.
                                oue.setRequestorUserId(Integer.parseInt(StringUtil.isBlank(detailEntity.getUserId()) ? "0" : detailEntity.getUserId()));
                                isChooseUsers.add(oue);
                            }
                        }

                    }

                    activityMain.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /*****
     *
     * 步骤1：显示以及添加所有不是固定的View
     */
    private void initShowView() {
        // Fields are handled in server order, so when two entries touch the same widget the later
        // one wins; for example VehicleStaff sets the text that VehicleStaffId may also have set.
        if(lists == null) return;
        for (int i = 0; i < lists.size(); i++) {
            ViewInfoEntity viewInfoEntity = lists.get(i);
            // Entries without a field name are skipped since the switch needs one.
            if (StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldName())) continue;
            switch (viewInfoEntity.getFieldName()) {
                case "Reason": //事由
                    setViewShow(viewInfoEntity, tetCarReason);
                    setViewHintAndTitle(viewInfoEntity, tetCarReason);
                    break;
                case "VehicleType": //车型名称
                    setViewShow(viewInfoEntity, ttvCarType);
                    setViewHintAndTitle(viewInfoEntity, ttvCarType);
                    break;
                // Id-style fields are stored in the partner widget's reserve slot instead of being
                // shown; getFormMainDate reads them back from there.
                case "VehicleTypeId": //车型代码
                    ttvCarType.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "VehicleTypeFlag": //车型标识
                    // A flag of 1 shows the allowance row; other values leave its visibility as
                    // the layout set it.
                    ttvCarType.setNum(StringUtil.getInt(viewInfoEntity.getFieldValue()));
                    if(ttvCarType.getNum() == 1) {
                        ttvPteCarAllowance.setVisibility(View.VISIBLE);
                    }
                    break;
                case "DepartCity": //起始地点
                    setViewShow(viewInfoEntity, tetStartPlace);
                    setViewHintAndTitle(viewInfoEntity, tetStartPlace);
                    break;
                case "BackCity": //目的地点
                    setViewShow(viewInfoEntity, tetEndPlace);
                    setViewHintAndTitle(viewInfoEntity, tetEndPlace);
                    break;
                case "VehicleDate": //开始时间
                    setViewShow(viewInfoEntity, ttvStartTime);
                    setViewHintAndTitle(viewInfoEntity, ttvStartTime);
                    break;
                case "BackDate": //结束时间
                    setViewShow(viewInfoEntity, ttvEndTime);
                    setViewHintAndTitle(viewInfoEntity, ttvEndTime);
                    break;
                case "VehicleStaffId":
                    setViewShow(viewInfoEntity, ttvCarPeople);
                    setViewHintAndTitle(viewInfoEntity, ttvCarPeople);
                    break;
                // Sets only the displayed names; the ids come from isChooseUsers, which
                // getFormData fills from the detail rows.
                case "VehicleStaff":
                    ttvCarPeople.setText(viewInfoEntity.getFieldValue());
                    break;
                case "InitialMileage": //初始里程数
                    setViewShow(viewInfoEntity, tetInitialMileage);
                    setViewHintAndTitle(viewInfoEntity, tetInitialMileage);
                    break;
                case "EndMileage": //结束里程数
                    setViewShow(viewInfoEntity, tetEndMileage);
                    setViewHintAndTitle(viewInfoEntity, tetEndMileage);
                    break;
                case "Mileage": //里程数
                    setViewShow(viewInfoEntity, tetMileage);
                    setViewHintAndTitle(viewInfoEntity, tetMileage);
                    break;
                case "PteCarAllowance": //专车补助
                    setViewHintAndTitle(viewInfoEntity, ttvPteCarAllowance);
                    break;
                case "FuelBills": //加油费
                    setViewShow(viewInfoEntity, tetFuelBills);
                    setViewHintAndTitle(viewInfoEntity, tetFuelBills);
                    break;
                case "Pontage": //过路过桥费
                    setViewShow(viewInfoEntity, tetPontage);
                    setViewHintAndTitle(viewInfoEntity, tetPontage);
                    break;
                case "ParkingFee": //停车费
                    setViewShow(viewInfoEntity, tetParkingFee);
                    setViewHintAndTitle(viewInfoEntity, tetParkingFee);
                    break;
                case "OtherFee": //其他费用
                    setViewShow(viewInfoEntity, tetOtherFee);
                    setViewHintAndTitle(viewInfoEntity, tetOtherFee);
                    break;
                case "TotalBudget":
                    setViewShow(viewInfoEntity, ttvTotalBudget);
                    setViewHintAndTitle(viewInfoEntity, ttvTotalBudget);
                    break;
                case "IsPassNight":
                    setViewShow(viewInfoEntity, ttvIsPassNight);
                    setViewHintAndTitle(viewInfoEntity, ttvIsPassNight);
                    // Only the exact value "1" shows yes; blank, null or any other value shows no.
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()) && viewInfoEntity.getFieldValue().equals("1")) {
                        ttvIsPassNight.setText(getString(R.string.yes));
                    }else{
                        ttvIsPassNight.setText(getString(R.string.no));
                    }
                    break;
                case "TravelNumber":
                    setViewShow(viewInfoEntity, tlvTravelForm);
                    setViewHintAndTitle(viewInfoEntity, tlvTravelForm);
                    // The stored task ids are kept in the reserve slot so the chooser can
                    // preselect them and the save sends them as TravelNumber.
                    tlvTravelForm.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "TravelInfo":
                    tlvTravelForm.setText(viewInfoEntity.getFieldValue());
                    break;
                case "DispatcherReview": //调度意见
                    setViewShow(viewInfoEntity, tetDispatcherReview);
                    setViewHintAndTitle(viewInfoEntity, tetDispatcherReview);
                    break;
                case "CarNo": //车辆号码
                    setViewShow(viewInfoEntity, ttvCarNo);
                    setViewHintAndTitle(viewInfoEntity, ttvCarNo);
                    break;
                case "CarDesc": //车辆描述
                    ttvCarNo.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "Driver": //驾驶员
                    setViewShow(viewInfoEntity, tetDriver);
                    setViewHintAndTitle(viewInfoEntity, tetDriver);
                    break;
                case "DriverTel": //联系电话
                    setViewShow(viewInfoEntity, tetDriverTel);
                    setViewHintAndTitle(viewInfoEntity, tetDriverTel);
                    break;
                case "Entourage": //随行人员
                    setViewShow(viewInfoEntity, ttvEntourage);
                    setViewHintAndTitle(viewInfoEntity, ttvEntourage);
                    break;
                case "EntourageId": //随行人员
                    ttvEntourage.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "Remark": //备注
                    setViewShow(viewInfoEntity, vetRemark);
                    setViewHintAndTitle(viewInfoEntity, vetRemark);
                    break;
                case "Attachments": //附件
                    setViewShow(viewInfoEntity, ppfvView);
                    setViewHintAndTitle(viewInfoEntity, ppfvView);
                    ppfvView.setTitle(viewInfoEntity.getDescription());
                    ppfvView.setData(viewInfoEntity.getFieldValue());
                    break;
                // All ten reserved fields go to the reserved view, which builds its own widgets
                // and later answers getValuesFromKey for the same keys.
                case "Reserved1":
                    reserved.setReserved(viewInfoEntity);
                    break;
                case "Reserved2":
                    reserved.setReserved(viewInfoEntity);
                    break;
                case "Reserved3":
                    reserved.setReserved(viewInfoEntity);
                    break;
                case "Reserved4":
                    reserved.setReserved(viewInfoEntity);
                    break;
                case "Reserved5":
                    reserved.setReserved(viewInfoEntity);
                    break;
                case "Reserved6":
                    reserved.setReserved(viewInfoEntity);
                    break;
                case "Reserved7":
                    reserved.setReserved(viewInfoEntity);
                    break;
                case "Reserved8":
                    reserved.setReserved(viewInfoEntity);
                    break;
                case "Reserved9":
                    reserved.setReserved(viewInfoEntity);
                    break;
                case "Reserved10":
                    reserved.setReserved(viewInfoEntity);
                    break;
                // An empty approver id leaves any earlier value in saveHelp untouched.
                case "FirstHandlerUserId": //审批人
                    if (!StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldValue())) {
                        saveHelp.setFirstHandlerUserId(viewInfoEntity.getFieldValue());
                    }
                    break;
                case "FirstHandlerUserName": //审批人姓名
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        saveHelp.setFirstHandlerUserName(viewInfoEntity.getFieldValue());
                        approver.setApproverName(viewInfoEntity.getFieldValue());
                    }
                    break;
                case "FirstHandlerPhotoGraph": //审批人头像
                    // The photo is only stored when present, but the header is updated in either
                    // case so it can fall back on its own default.
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                        saveHelp.setFirstHandlerPhotoGraph(viewInfoEntity.getFieldValue());
                    approver.setApproverHead(viewInfoEntity);
                    break;
                case "FirstHandlerGender":
                    approver.setGender(viewInfoEntity);
                    break;
                case "RequestorAccount":   //工号
                    saveHelp.setRequestorAccount(viewInfoEntity.getFieldValue());
                    break;
                case "CompanyId": //企业代码
                    saveHelp.setCompanyId(viewInfoEntity.getFieldValue());
                    break;
                case "ApprovalMode": //审批方式
                    setViewShow(viewInfoEntity, approver);
                    // The approver header is not one of the title widgets, so it is added here
                    // directly; checkText checks it against saveHelp instead of text.
                    if (viewInfoEntity.getIsShow() == 1) viewList.add(approver);
                    break;
                case "ProjId":
                    setViewShow(viewInfoEntity, ttvProj);
                    setViewHintAndTitle(viewInfoEntity, ttvProj);
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        // A non-numeric project id would throw NumberFormatException; blank leaves
                        // the id from initData.
                        item_projs.setId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                    }
                    break;
                case "ProjName":
                    ttvProj.setText(viewInfoEntity.getFieldValue());
                    item_projs.setProjName(viewInfoEntity.getFieldValue());
                    break;
                case "ProjMgrUserId":
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        item_projs.setProjMgrUserId(viewInfoEntity.getFieldValue());
                    }
                    break;
                case "ProjMgr":
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        item_projs.setProjMgr(viewInfoEntity.getFieldValue());
                    }
                    break;
                case "LastAdvanceAmount":
                    saveHelp.setLastAdvanceAmount(viewInfoEntity.getFieldValue());
                    break;
                case "CcUsersId":
                    ttvCc.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(viewInfoEntity, ttvCc);
                    setViewHintAndTitle(viewInfoEntity, ttvCc);
                    break;
                case "ClientId":
                    setViewShow(viewInfoEntity, ttvClient);
                    setViewHintAndTitle(viewInfoEntity, ttvClient);
                    // Client and supplier ids are kept in their holder objects, which the pickers
                    // and getValuesFromKey read.
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())){
                        item_client.setId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                    }
                    break;
                case "ClientName":
                    ttvClient.setText(viewInfoEntity.getFieldValue());
                    break;
                case "SupplierId":
                    setViewShow(viewInfoEntity, ttvSupplier);
                    setViewHintAndTitle(viewInfoEntity, ttvSupplier);
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                        item_supplier.setId(viewInfoEntity.getFieldValue());

                    break;
                case "SupplierName":
                    ttvSupplier.setText(viewInfoEntity.getFieldValue());
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Only 0 and 1 change visibility; any other value leaves the view as it was.
     */
    private void setViewShow(ViewInfoEntity viewInfoEntity, View view) {
        if (viewInfoEntity == null || view == null) return;
        switch (viewInfoEntity.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /***
     * 设置view的Title，Hint，添加文本等
     */
    private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View view) {
        // Sets title, text and hint by widget type, and adds the widget to viewList when the field
        // is required; the same shape repeats for each supported type.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleTextView) view).setText(viewInfoEntity.getFieldValue());
            }
            // Optional fields show the server tip as the hint; required ones add a required
            // suffix, or a default prompt when there is no tip.
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleTextView) view).setHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleTextView) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.please_choose_true));
                }
            }
        } else if (view instanceof TitleListView) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((TitleListView) view).setTitle(viewInfoEntity.getDescription());
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleListView) view).setText(viewInfoEntity.getFieldValue());
            }
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleListView) view).setHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleListView) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleListView) view).setHint(getString(R.string.please_choose_true));
                }
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((TitleEditText) view).setTitle(viewInfoEntity.getDescription());
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleEditText) view).setText(viewInfoEntity.getFieldValue());
            }
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleEditText) view).setContentHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {
                // For edit fields without a tip, a required field keeps its existing hint.
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips()))
                    ((TitleEditText) view).setContentHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
            }

        } else if (view instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((TitleEditTextAmount) view).setTitle(viewInfoEntity.getDescription());
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleEditTextAmount) view).setText(viewInfoEntity.getFieldValue());
            }
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleEditTextAmount) view).setContentHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips()))
                    ((TitleEditTextAmount) view).setContentHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
            }
        } else if (view instanceof DateAndTimeView) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((DateAndTimeView) view).setTitle(viewInfoEntity.getDescription());
            // A date-time view only takes a title and the required flag; its value is not set
            // here.
            if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }  else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((VoiceEditText) view).setTitle(viewInfoEntity.getDescription());
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((VoiceEditText) view).setText(viewInfoEntity.getFieldValue());
            }
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((VoiceEditText) view).setHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips()))
                    ((VoiceEditText) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                else
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
            }
        } else {
            // Any other widget, such as the attachment view, only joins viewList when required.
            if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results other than RESULT_OK, or with no data intent, change nothing.
        if (resultCode == RESULT_OK){
            if (intent == null) {
                return;
            }
            if (requestCode == 3) {//请求到对象
                ProjsEntity item = intent.getParcelableExtra("CHOOSEITEM");

                // The picker's item replaces the whole project, so its id, manager id and manager
                // name all come from the new choice.
                item_projs = item;
                ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH,item.getNo(),item.getProjName()));

            }else if(requestCode == 5){
                ClientEntity.ClientMain item = intent.getParcelableExtra("CHOOSEITEM");
                item_client = item;
                ttvClient.setText(StringUtil.addStr(item.getCode(), item.getName(), "/"));
            }else if(requestCode == 10){  //出差申请单
                ArrayList<TravelFormsEntity> item = intent.getParcelableArrayListExtra("CHOOSEITEM");
                // The text becomes one "serial/reason" entry per chosen form, and the reserve slot
                // the combined task ids.
                tlvTravelForm.setText(Stream.of(item)
                    .map(value -> StringUtil.addStr(value.getSerialNo(),value.getReason(),"/"))
                    .toList());
                tlvTravelForm.setReserve1(StringUtil.formTaskIdAppend(Stream.of(item).map(value -> value.getTaskId()).toList()));
            }else if (requestCode == 9) { //车牌号
                CarInfoEntity item = intent.getParcelableExtra("RESULT");
                ttvCarNo.setText(StringUtil.addStr(item.getCarNo(),item.getCarModel(),"/"));
                ttvCarNo.setReserve1(item.getCarDesc());
            }else if(requestCode == 11){  //车型代码
                // The type flag decides whether the allowance row shows, then the allowance is
                // recomputed from the end mileage field.
                CarTypeEntity item = intent.getParcelableExtra(CarTypeChooseActivity.RESULT);
                ttvCarType.setText(item.getName());
                ttvCarType.setReserve1(item.getId()+"");
                ttvCarType.setNum(item.getType());
                //如果是专车
                ttvPteCarAllowance.setVisibility(item.getType() == 1 ? View.VISIBLE : View.GONE);

                //设置补贴
                setAllowanceAmount(tetEndMileage);
            }else if (requestCode == 8) { //随行人员
                List<OperatorUserEntity> item = intent.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                ttvEntourage.setText(getUserName(item));
                ttvEntourage.setReserve1(getUserId(item));
            } else if (requestCode == 4) { //参与人员
                // The returned list replaces the participants, which also changes the detail rows
                // and VehicleStaffId sent later.
                isChooseUsers = intent.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                ttvCarPeople.setText(getUserName(isChooseUsers));

            }else if(requestCode == 7){
                item_supplier = intent.getParcelableExtra("CHOOSE_ITEM");
                ttvSupplier.setText(StringUtil.addStr(item_supplier.getCode(), item_supplier.getName(), "/"));
            } else if (requestCode == CHOOSE_APPROVER) {
                OperatorUserEntity oue = intent.getParcelableExtra("CHOOSE_OFFICER");
                saveHelp.setFirstHandlerUserId(oue.getRequestorUserId() + "");
                saveHelp.setFirstHandlerUserName(oue.getRequestor());
                approver.setApproveNameAndHead(oue.getRequestor(), oue.getPhotoGraph(), oue.getGender());
            } else if (requestCode == 187) {
                String requestCodeNew = intent.getStringExtra("VIEW");
                String item = intent.getStringExtra("NAME");
                reserved.setChooseText(requestCodeNew, item);
            } else if (requestCode == 994) {
                ArrayList<String> paths = intent.getStringArrayListExtra("SELECTED_PHOTOS");
                ppfvView.setPics(paths);
            }else if(requestCode == 989){
                TraCostCenterEntity item = intent.getParcelableExtra("CHOOSEITEM");
                fuivData.setData(item);
            }else if(requestCode == 992){//申请人
                // Changing the applicant reloads that person's details from the server before
                // updating the user-info view.
                setNewApplicant(String.valueOf(((OperatorUserEntity) intent.getParcelableExtra("CHOOSE_OFFICER")).getRequestorUserId()));
            }else if(requestCode == 991) {
                AreaOfficeEntity item = intent.getParcelableExtra("CHOOSE_ITEM");
                fuivData.setLocationData(item);
            }else if(requestCode == 993) {
                AreaOfficeEntity item = intent.getParcelableExtra("CHOOSE_ITEM");
                fuivData.setData(item);
            }else if(requestCode == 998) {
                BranchOfficeEntity item = intent.getParcelableExtra("CHOOSEITEM");
                fuivData.setData(item);
            }else if(requestCode == 997) {
                if(intent != null){
                    BusDeptEntity item = intent.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(item);
                }
            }else if(requestCode == 996) {
                GroupEntity  item = intent.getParcelableExtra("CHOOSEITEM");
                fuivData.setData(item);
            }else if(requestCode == 15) {
                List<OperatorUserEntity> ccUsers = intent.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                ttvCc.setText(IdNameUtil.getUserName(ccUsers));
                ttvCc.setReserve1(IdNameUtil.getUserId(ccUsers));
            }else if (requestCode == 16) {//语音识别文字返回
                if (intent != null) {
                    String str = intent.getStringExtra("result");
                    tetCarReason.setText(tetCarReason.getText() + str);
                }
            }else if (requestCode == 17) {//语音识别文字返回
                if (intent != null) {
                    String str = intent.getStringExtra("result");
                    vetRemark.setText(vetRemark.getText() + str);
                }
            }
        }

    }
    /**
     * Finishes this screen when a FinishEvent is posted; the handler runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        finish();
    }

    /***
     * 获取名称字符串，以逗号分隔
     */
    public String getUserName(List<OperatorUserEntity> items) {
        // Joins requestor names with commas; for items A and B the result is "A,B", and null or
        // empty input gives "".
        String names = "";
        if (items == null || items.size() < 1) return names;
        for (int i = 0; i < items.size(); i++) {
            if (i == 0) names = names + items.get(i).getRequestor();
            else names = names + "," + items.get(i).getRequestor();
        }
        return names;
    }

    /***
     * 获取id字符串，以逗号分隔
     */
    public String getUserId(List<OperatorUserEntity> items) {
        // Same join over requestor ids; for ids 12 and 7 the result is "12,7", and null or empty
        // input gives "".
        String ids = "";
        if (items == null || items.size() < 1) return ids;
        for (int i = 0; i < items.size(); i++) {
            if (i == 0) ids = ids + items.get(i).getRequestorUserId();
            else ids = ids + "," + items.get(i).getRequestorUserId();
        }
        return ids;
    }

    private void saveForm() {
        // Saves the current entries as a draft under the applicant and flow guid; the form JSON is
        // rebuilt from the widgets at call time.
        FormDataEntity formdata = getDateFormLocal();
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowguid,
                "F0014", "", taskId,
                formdata.toJson(),
                 "", new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void onSuccess(RequestMsgBean requestMsgBean) {
                        TostUtil.show(requestMsgBean.getMsg());
                        // On success the screen closes and the applications list opens with
                        // ISNOTSUBMIT set.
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
        // Submits the form and, on success, opens the info screen for the task id the server
        // returns.
        FormDataEntity formdata = getDateFormLocal();
        LogUtil.E("123",formdata.toJson());
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(),flowguid,"F0014","", taskId,
                formdata.toJson(),
                "",
                new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void onSuccess(RequestMsgBean requestMsgBean) {
                        TostUtil.show(requestMsgBean.getMsg());
                        finish();
                        Bundle bundle = new Bundle();
                        // The returned task id must be numeric, otherwise Integer.parseInt throws
                        // NumberFormatException.
                        bundle.putInt("TASKID", Integer.parseInt(requestMsgBean.getTaskId()));
                        bundle.putInt("TYPE", 0);
                        startActivity(CarInfoActivity.class, bundle);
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

        // Only pageType 44 calls the approve endpoint directly with the fixed action label;
        // pageType 33 hands the form JSON to BackReasonActivity instead, and any other pageType
        // does nothing here.
        if (pageType == 44) {
            FormDataEntity formdata = getDateFormLocal();
            NetAPI.bpmapprove("提交", "", taskId, procId,
                    "F0014", formdata.toJson(), "", new OkHttpHelper.MsgCallBack() {
                        @Override
                        public void start() {
                        }

                        @Override
                        public void onSuccess(RequestMsgBean requestMsgBean) {
                            TostUtil.show(requestMsgBean.getMsg());
                            finish();
                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", Integer.parseInt(requestMsgBean.getTaskId()));
                            bundle.putInt("TYPE", 0);
                            startActivity(CarInfoActivity.class, bundle);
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
            dissmisProgress();
            BackReasonActivity.launch(this,taskId,procId,"F0014",getDateFormLocal().toJson(),"","","");
        }
    }

    public void bpmDirect() {
        // Direct handling is not sent from here; the form JSON and ids go to BackReasonActivity,
        // which collects the reason.
        dissmisProgress();
        BackReasonActivity.launch2(this,"F0014",flowguid,taskId,procId,getDateFormLocal().toJson(),"","");
    }

    private void getProcList() {
        // Loads the approval history shown for pageType 33; an empty response leaves the history
        // view hidden.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void onSuccess(String response) {
                if (!StringUtil.getInstance().isNullStr(response)) {
                    ProcListEntity procListEntity = new Gson().fromJson(response, ProcListEntity.class);
                    procList.setData(procListEntity.getTaskProcListEntity());
                    procList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /***
     * 提交表单之前，检查是否输入有内容
     */
    public boolean checkText(List<View> listView) {
        // Adds the user-info widgets at the front of the given list and the reserved view's
        // required widgets at the end of viewList; both changes stay in the lists after the check.
        listView.addAll(0, fuivData.getViewList());
        viewList.addAll(reserved.getIsRequired());
        // Walks the list in order and stops at the first empty required widget, showing a toast
        // named after its title.
        for (View view : listView) {
            if (view instanceof TitleTextView) {
                TitleTextView textView = (TitleTextView) view;
                if (textView.getText() == null || textView.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + textView.getTitle());
                    return false;
                }
            } else if (view instanceof TitleListView) {
                TitleListView textView = (TitleListView) view;
                if (textView.getText() == null || textView.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + textView.getTitle());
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
            } else if (view == approver) {
                if (StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId()) || StringUtil.isBlank(saveHelp.getFirstHandlerUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                VoiceEditText editText = (VoiceEditText) view;
                if (editText.getText() == null || editText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + editText.getTitle());
                    return false;
                }
            } else if (view instanceof PhotoPickerAndFileView) {
                // A required attachment view needs at least one file.
                if (((PhotoPickerAndFileView) view).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            }
        }
        return true;
    }

    public FormDataEntity getDateFormLocal() {
        // Builds the payload sent by every send path: one main-table entry, plus the participant
        // detail table only when at least one participant is chosen.
        FormDataEntity formDataEntity = new FormDataEntity();
        /***
         * 1 获取到主表单
         */
        formDataEntity.addFormMainEntity(getFormMainDate());
        /***
         * 2 获取到细表日期
         */
        if (isChooseUsers != null && isChooseUsers.size() > 0) {
            formDataEntity.addFormDetileEntity(getFormDetailDate());
        }
        return formDataEntity;
    }

    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        // Names and values are kept as two parallel lists, so each value must be added at the same
        // position as its name.
        formMainDateEntity.setTableName("Sa_VehicleApp");
        /***
         * 获取通用的一些值
         */
        List<String> fileds = new ArrayList<>();
        // The base field names come from fieldNames, in that order, and each value is looked up by
        // key.
        for (int i = 0; i < fieldNames.length; i++) {
            fileds.add(fieldNames[i]);
        }
        List<String> values = new ArrayList<>();
        for (String key : fileds) {
            // A null lookup is added as null rather than skipped, so positions in the two lists
            // stay aligned.
            if (getValuesFromKey(key) != null) {
                values.add(getValuesFromKey(key) + "");
            } else {
                values.add(null);
            }
        }
        /***
         * 获取自定义的值（可直接添加，也可使用方法）
         */
        fileds.add("VehicleType");
        // Fields tied to a single widget are appended by hand after the base fields.
        values.add(ttvCarType.getText());
        fileds.add("VehicleTypeId");
        values.add(StringUtil.getIntString(ttvCarType.getReserve1()));
        fileds.add("VehicleTypeFlag");
        values.add(ttvCarType.getNum()+"");
        fileds.add("InitialMileage");
        values.add(tetInitialMileage.getText());
        fileds.add("EndMileage");
        values.add(tetEndMileage.getText());
        fileds.add("Mileage");
        values.add(tetMileage.getText());
        fileds.add("PteCarAllowance");
        values.add(StringUtil.getIntString(ttvPteCarAllowance.getText()));
        fileds.add("FuelBills");
        values.add(StringUtil.getIntString(tetFuelBills.getText()));
        fileds.add("Pontage");
        values.add(StringUtil.getIntString(tetPontage.getText()));
        fileds.add("ParkingFee");
        values.add(StringUtil.getIntString(tetParkingFee.getText()));
        fileds.add("OtherFee");
        values.add(StringUtil.getIntString(tetOtherFee.getText()));
        fileds.add("TotalBudget");
        // Commas are removed from the total before it goes through getIntString.
        values.add(StringUtil.getIntString(ttvTotalBudget.getText().replace(",","")));
        fileds.add("IsPassNight");
        // Only the exact yes string gives "1"; anything else, including an empty field, gives "0".
        values.add(ttvIsPassNight.getText().equals(getString(R.string.yes)) ? "1" : "0");
        fileds.add("TravelNumber");
        values.add(tlvTravelForm.getReserve1());
        fileds.add("TravelInfo");
        values.add(tlvTravelForm.getText());
        fileds.add("DispatcherReview");
        values.add(tetDispatcherReview.getText());
        fileds.add("CarNo");
        values.add(ttvCarNo.getText());
        fileds.add("CarDesc");
        values.add(ttvCarNo.getReserve1());
        fileds.add("Driver");
        values.add(tetDriver.getText());
        fileds.add("DriverTel");
        values.add(tetDriverTel.getText());
        fileds.add("Entourage");
        values.add(ttvEntourage.getText());
        fileds.add("EntourageId");
        values.add(ttvEntourage.getReserve1());
        fileds.add("Remark");
        values.add(vetRemark.getText());
        fileds.add("Attachments");
        values.add(ppfvView.getAttachments());
        fileds.add("CcUsersId");
        values.add(ttvCc.getReserve1());
        fileds.add("CcUsersName");
        values.add(ttvCc.getText());
        /***
         * 为主表单赋值
         */
        formMainDateEntity.setFieldNames(fileds);
        formMainDateEntity.setFieldValues(values);
        /***
         * 获取用户自定义的一些值
         */
        fuivData.getValuesByKey(formMainDateEntity,14);
        // Before returning, the user-info view adds its own values to the same entry, with 14
        // passed as its parameter.
        return formMainDateEntity;
    }

    private String getValuesFromKey(String key) {
        // Maps a base field name to its current value; keys without a case, which include
        // Reserved1 to Reserved10, go to the reserved view.
        switch (key) {
            case "Reason":
                return tetCarReason.getText(); //事由
            case "DepartCity":
                return tetStartPlace.getText(); //起始地点
            case "BackCity":
                return tetEndPlace.getText(); //目的地
            case "VehicleDate":
                // A blank start or end time returns null, so the field is sent as null instead of
                // an empty string.
                return !(StringUtil.isBlank(ttvStartTime.getText())) ? ttvStartTime.getText() : null; //开始时间
            case "BackDate":
                return !(StringUtil.isBlank(ttvEndTime.getText())) ? ttvEndTime.getText() : null;//结束时间
            case "VehicleStaff":
                return ttvCarPeople.getText();
            case "VehicleStaffId":
                return getUserId(isChooseUsers);
            case "ProjId":  //项目代码
                // Project and client ids are always strings built by concatenation, so they are
                // never null here.
                return item_projs.getId()+"";
            case "ProjName":  //项目名称
                return ttvProj.getText();
            case "ProjMgrUserId": //项目经理代码
                return item_projs.getProjMgrUserId();
            case "ProjMgr": //项目经理名称
                return item_projs.getProjMgr();
            case "ClientId":
                return item_client.getId()+"";
            case "ClientName":
                return ttvClient.getText();
            case "SupplierId":
                // A blank supplier id returns null.
                return !StringUtil.isBlank(item_supplier.getId()) ? item_supplier.getId() : null;
            case "SupplierName":
                return ttvSupplier.getText();
            case "FirstHandlerUserId": //审批人
                return saveHelp.getFirstHandlerUserId();
            case "FirstHandlerUserName":  //审批人姓名
                return saveHelp.getFirstHandlerUserName();
            case "RequestorAccount": //工号
                return saveHelp.getRequestorAccount();
            case "CompanyId": //企业代码
                return saveHelp.getCompanyId();
            case "TwohandlerUserId": //二级主管代码
                return "";
            case "TwohandlerUserName": //二级主管
                return "";
            default:
                // The reserved view's value is cast to String, so a non-string value would throw
                // ClassCastException.
                return (String) reserved.getValuesFromKey(key);
        }
    }

    public List<FormDetailDataEntity> getFormDetailDate() {
        /***
         * 用车人员明细表
         */
        List<FormDetailDataEntity> formDetailDataEntities = new ArrayList<>();
        FormDetailDataEntity formDetailDataEntity = new FormDetailDataEntity();
        // Builds one detail table whose values are three columns of equal length, one entry per
        // participant; two participants give three columns of two entries each.
        formDetailDataEntity.setTableName("Sa_VehicleStaffDetail");
        List<String> fieldStrings = new ArrayList<>();
        fieldStrings.add("UserId");
        fieldStrings.add("UserDspName");
        fieldStrings.add("RequestorUserId");
        List<List<Object>> values = new ArrayList<>();
        List<Object> users = new ArrayList<>();
        List<Object> userNames = new ArrayList<>();
        List<Object> operators = new ArrayList<>();
        for (OperatorUserEntity operatorUserEntity : isChooseUsers) {
            users.add(operatorUserEntity.getRequestorUserId()+"");
            userNames.add(operatorUserEntity.getRequestor());
            // The third column repeats the operator's id for every row; operatorUser comes from
            // getFormData, so a null operator throws here.
            operators.add(operatorUser.getRequestorUserId()+"");
        }
        values.add(users);
        values.add(userNames);
        values.add(operators);
        formDetailDataEntity.setFieldNames(fieldStrings);
        formDetailDataEntity.setFieldBigValues(values);
        formDetailDataEntities.add(formDetailDataEntity);
        return formDetailDataEntities;
    }

    /**
     * The order of these names is the order of the base fields in the main-table payload; fields
     * handled by hand in getFormMainDate are not listed here.
     */
    private final String[] fieldNames = new String[]{
            "Reason",
            "ClientId",
            "ClientName",
            "SupplierId",
            "SupplierName",
            "VehicleDate",
            "BackDate",
            "VehicleStaff",
            "VehicleStaffId",
            "BackCity",
            "DepartCity",
            "ProjId",
            "ProjName",
            "ProjMgrUserId",
            "ProjMgr",
            "FirstHandlerUserId",
            "FirstHandlerUserName",
            "RequestorAccount",
            "CompanyId",
            "TwohandlerUserId",
            "TwohandlerUserName",

            "Reserved1",
            "Reserved2",
            "Reserved3",
            "Reserved4",
            "Reserved5",
            "Reserved6",
            "Reserved7",
            "Reserved8",
            "Reserved9",
            "Reserved10"
    };
    public void sumAmount() {
        // Sums fuel, parking, toll and other fees as decimal strings and shows the result as the
        // total budget; this runs after each edit of any of the four.
        String travelExpense = BigDecimalUtil.add(new String[]{tetFuelBills.getText(),tetParkingFee.getText(),tetPontage.getText(),tetOtherFee.getText()});
        ttvTotalBudget.setText(travelExpense);
    }


    public void setNewApplicant(String operatorId) {
        // Fetches the new applicant's data for this form type and passes the operator user to the
        // user-info view.
        NetAPI.getPerformanceUserInfo(operatorId, "F0014", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void onSuccess(String response) {
                FormCreateEntity formCreateEntity = new Gson().fromJson(response,FormCreateEntity.class);
                // Gson returns null for an empty response, and this line would then throw
                // NullPointerException.
                fuivData.setUserData(formCreateEntity.getOperatorUser());
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }


    /**
     * 按里程设置专车补助金额
     */
    public void setAllowanceAmount(TitleEditText view) {
        // The allowance is cleared first so a value from an earlier mileage never survives a
        // recomputation.
        ttvPteCarAllowance.setText("");
        // A fixed amount above zero wins outright; otherwise, with no tiers, the fixed amount is
        // shown as it is.
        if(stdSelfDrive != null) {
            //set固定补助金额
            if (stdSelfDrive.getAmount().compareTo(BigDecimalUtil.newBigdecimal("0")) == 1) {
                ttvPteCarAllowance.setText(stdSelfDrive.getAmount().toString());
                return;
            }
            if(stdSelfDrive.getStdSelfDriveDtoList() == null || stdSelfDrive.getStdSelfDriveDtoList().size() <= 0) {
                ttvPteCarAllowance.setText(stdSelfDrive.getAmount().toString());
                return;
            }
            // Takes the first tier whose MileageFrom compares as -1 against the entered mileage
            // and whose MileageTo does not compare as -1; later tiers are not checked.
            for (StdSelfDriveDtoListEntity std : stdSelfDrive.getStdSelfDriveDtoList()) {
                if (BigDecimalUtil.compareTo(std.getMileageFrom() + "", view.getText()) == -1
                        && BigDecimalUtil.compareTo(std.getMileageTo()+"", view.getText()) != -1 )  {
                    ttvPteCarAllowance.setText(std.getAmount());
                    break;
                }
            }

            // With no matching tier, a blank mileage gets the first tier's amount and any other
            // mileage the last tier's; for three tiers and an unmatched value of 500, the third
            // tier's amount is shown.
            if(StringUtil.isBlank(ttvPteCarAllowance.getText())) {
                if(StringUtil.isBlank(view.getText())) {
                    ttvPteCarAllowance.setText(stdSelfDrive.getStdSelfDriveDtoList().get(0).getAmount());
                }
                else {
                    ttvPteCarAllowance.setText(stdSelfDrive.getStdSelfDriveDtoList().get(stdSelfDrive.getStdSelfDriveDtoList().size() -1 ).getAmount());
                }
            }
        }
    }

    /***
     * 检查车辆是否已经被预定了
     */
    private void checkCarDate(int btnType) {
        // Sends the car number and the start and end times so the server can check for bookings;
        // btnType picks the send path that follows.
        NetAPI.getVehicleIsUsed(taskId, ttvCarNo.getText(), ttvStartTime.getText(), ttvEndTime.getText(),new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {

            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void onSuccess(String response) {
                // Only the exact response "true" proceeds; any other text shows the booked-car
                // toast.
                if("true".equals(response)) {
                    ppfvView.getUploadImages(srcPaths -> {
                        ppfvView.setAttachments(srcPaths);
                        // After the attachments upload, 1 runs direct handling and 2 runs approve
                        // for pageType 33 or 44, else submit.
                        if(btnType == 1) {
                            bpmDirect();
                        }
                        else if(btnType == 2) {
                            if (pageType == 33 || pageType == 44) {
                                approveForm();
                            } else {
                                submitForm();
                            }
                        }
                    });
                }
                else {
                    TostUtil.show("车辆已被预订");
                }
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }
}

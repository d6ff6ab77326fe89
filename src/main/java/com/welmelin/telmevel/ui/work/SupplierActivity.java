/*
 * Lets a user fill in, save, submit, approve or directly forward a supplier application form whose
 * fields the server configures. getFormData fetches the form definition and any stored values, and
 * initViewShow routes each field entry to its widget, showing or hiding it, setting titles and
 * hints, and recording required widgets in viewList and bank details in bankInfoEntity. Button
 * taps validate viewList through checkText, upload attachments, then build the request body with
 * getFormMainDate and send it by the route pageType selects. Picker and chooser screens return
 * through onActivityResult by request code, and the supplier category arrives over the event bus.
 * viewList must exist before the form response is handled, because the field-mapping methods add
 * to it.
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
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.SupplierCatEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.ClearingBankActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.SupplierCatChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.PickerViewUtil;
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

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * pageType decides the submit route: 33 and 44 send the form through approveForm, other values
 * through submitForm.
 */
public class SupplierActivity extends BaseActivity {

    /**
     * Request code shared by the approver-head click and the matching onActivityResult branch.
     */
    public static final int CHOOSE_APPROVER = 1;
    /**
     * Flow code sent with every save, submit, approve, direct and user-info request made here.
     */
    private final String FLOWCODE = "F0026";
    private TitleTextView snapView;
    /**
     * Widgets whose values checkText requires: filled by setViewHintAndTitle and the ApprovalMode
     * case, then extended inside checkText itself.
     */
    private List<View> viewList;


    private int taskId;
    /**
     * Read from the launching intent: 33 hides Save and loads the process list, 44 hides Save, and
     * 11 is the default when the extra is absent.
     */
    private int pageType;
    private String flowGuid, companyId;
    private int procId;


    private List<SupplierCatEntity> catEntities;
    /**
     * Holds the bank codes and names sent with the form. It is seeded field by field from the
     * loaded form and replaced whole when a bank is picked, so getFormMainDate sends whichever
     * came last.
     */
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();
    /**
     * Server flag read in getFormData; only when it equals 1 does the SupplierCode entry configure
     * the code widgets.
     */
    private int suppCodeIsSystem=0;
    /**
     * Picker options for detail fields named "Sex": index 0 is the boy string and index 1 the girl
     * string.
     */
    private ArrayList<String> types;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the ids and pageType already hold their
        // values for anything the base class runs during creation. A missing bundle leaves
        // pageType at 0, which takes the plain submit route.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            taskId = bundle.getInt("TASKID");
            procId = bundle.getInt("PROCID");
            // A bundle without PAGETYPE yields 11, which behaves like a new application: Save
            // stays visible and Commit calls submitForm.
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
    protected void initTitle() {
    }

    @Override
    public void initView() {
        // The layout must be set before btnSave is touched below, since the bound views come from
        // it.
        setContentViewMy(R.layout.activity_supplier);
        //我的申请 需要做的事情
        if (pageType == 33) {
            btnSave.setVisibility(View.GONE);
            getProcList();
        }
        //待办事项 需要做的事情
        if (pageType == 44) {

            // A to-do approval (44) hides Save but loads no process list here.
            btnSave.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Created before getFormData so the response handler can add required widgets to it.
        viewList = new ArrayList<>();

        // Order matters: the picker returns option1 as an index into this list, so 0 selects the
        // first string added.
        types = new ArrayList<>();
        types.add(getString(R.string.boy));
        types.add(getString(R.string.girl));

        getFormData();
    }


    /**
     * Approver widget whose user id and name fill FirstHandlerUserId and FirstHandlerUserName.
     * checkText matches it by identity when ApprovalMode is shown.
     */
    ApproverView avApprover;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_direct)
    Button btnDirect;
    @BindView(R.id.tet_supplier_name)
    TitleEditText tetSupplierName;
    @BindView(R.id.tet_supplier_no)
    TitleEditText tetSupplierNo;
    @BindView(R.id.ttv_supplier_last_no)
    TitleTextView ttvSupplierLastNo;
    @BindView(R.id.ttv_supplier_type)
    TitleTextView ttvSupplierType;
    @BindView(R.id.tet_vms_code)
    TitleEditText tetVmsCode;
    @BindView(R.id.ttv_clearing_bank)
    TitleTextView ttvClearingBank;
    @BindView(R.id.tet_clearing_bank)
    TitleEditText tetClearingBank;
    @BindView(R.id.ttv_bank_name)
    TitleTextView ttvBankName;
    @BindView(R.id.ttv_province)
    TitleTextView ttvProvince;
    @BindView(R.id.tet_bank_account)
    TitleEditText tetBankAccount;
    @BindView(R.id.tet_inv_contacts)
    TitleEditText tetInvContacts;
    @BindView(R.id.tet_inv_tel)
    TitleEditText tetInvTel;
    @BindView(R.id.tet_inv_address)
    TitleEditText tetInvAddress;
    @BindView(R.id.tet_inv_zip_code)
    TitleEditText tetInvZipCode;
    @BindView(R.id.dmv_details)
    DetailsMainView dmvDetails;
    @BindView(R.id.rv_reserved)
    ResevedMainView rvReserved;
    @BindView(R.id.tet_remark)
    VoiceEditText vetRemark;
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.fuiv_data)
    FormUserInfoView fuivData;
    @BindView(R.id.lv_plist)
    ProcListView plvList;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;


    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);
        // Detail rows report taps with the tapped TitleTextView, so the chosen text is written
        // straight back into that row's view.
        dmvDetails.setOnItemClickListener(new DetailsMainView.OnItemClickListener() {
            @Override
            public void setViewOnClick(TitleTextView view, String keyCode, int position) {
                // Only fields whose file name is "Sex" get a picker; taps on other detail fields
                // are ignored here. Choosing option 1 writes the second entry of types.
                if (view.getFileName().equals("Sex")) {
                    PickerViewUtil.ShowView(SupplierActivity.this, view.getTitle(), types, new PickerViewUtil.OnSelectListener() {
                        @Override
                        public void result(int option1, int option2, int option3, View v) {
                            view.setText(types.get(option1));
                        }
                    });
                }
            }
        });

        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Request code 17 routes the recognised speech to the branch that appends it to
                // the remark.
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });


        // Opens the officer chooser with the current approver preselected. The id is parsed only
        // when non-empty, because Integer.parseInt throws on an empty string.
        avApprover.getHead().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            OperatorUserEntity operatorUserEntity = new OperatorUserEntity();
            operatorUserEntity.setRequestor(avApprover.getUserName());
            if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
                operatorUserEntity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
            }
            bundle.putParcelable("CHOOSE_OFFICER", operatorUserEntity);
            bundle.putInt("TYPE", 3);
            bundle.putInt("OFTENUSER_TYPE", 4);
            bundle.putInt("KEY_TITLE", 1);
            startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
        });
        // Tapping the first process-list item opens the process diagram for the same taskId.
        plvList.setFirstItemClick(() -> {
            Bundle bundle1 = new Bundle();
            bundle1.putInt("ID", taskId);
            startActivity(ProcesspicActivity.class, bundle1);
        });

    }


    @OnClick({R.id.btn_commit, R.id.btn_direct, R.id.btn_save, R.id.ttv_bank_name, R.id.ttv_supplier_type})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // Taps that come too soon after the previous one are dropped, so one press cannot
                // send the form twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Validation happens before the upload. The upload result is stored with
                // setAttachments before the form is built, because getFormMainDate reads
                // ppfvView.getAttachments for the Attachments field.
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String bl) {
                            ppfvView.setAttachments(bl);
                            // Existing applications and to-do approvals go through approveForm; a
                            // new application is submitted.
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
                // Direct forwarding needs the same required-field check as Commit, and the
                // attachments are uploaded first for the same reason.
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String bl) {
                            ppfvView.setAttachments(bl);
                            // 直接请求
                            bpmDirect();
                        }
                    });
                }
                break;
            case R.id.btn_save:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Save skips checkText, so a form with required fields still empty can be stored.
                ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                    @Override
                    public void uploadResult(String bl) {
                        ppfvView.setAttachments(bl);
                        saveForm();

                    }
                });
                break;
            case R.id.ttv_bank_name:
                // Request code 2 returns the chosen bank to the bank branch of onActivityResult.
                ClearingBankActivity.launchForResult(this, 2);
                break;
            case R.id.ttv_supplier_type:
                // The current category id is passed in, and the choice comes back through the
                // supplierCat bus subscriber rather than onActivityResult.
                SupplierCatChooseActivity.launch(this, ttvSupplierType.getReserve1());
                break;
            case R.id.ttv_cc:
                Bundle bundel = new Bundle();
                bundel.putInt("CHOOSE_TYPE", 1);
                bundel.putInt("OFTENUSER_TYPE", 1);
                bundel.putInt("TYPE", 2);
                bundel.putInt("KEY_TITLE", 10);
                bundel.putParcelableArrayList("CHOOSE_OFFICERS", null);
                // Request code 15 returns the chosen copy recipients to the cc branch.
                startActivityForResult(OfficerChooseActivity.class, bundel, 15);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed results that carry an intent are handled; cancelled choosers leave every
        // field unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_APPROVER:
                    OperatorUserEntity userEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The numeric user id is turned into a string by concatenation, matching the
                    // string form that checkText and getFormMainDate use.
                    avApprover.setUsetId(userEntity.getRequestorUserId() + "");
                    avApprover.setUserName(userEntity.getRequestor());
                    avApprover.setApproveNameAndHead(userEntity.getRequestor(), userEntity.getPhotoGraph(), userEntity.getGender());
                    break;
                case 2:
                    // The whole entity is replaced, so codes loaded from the form (province code,
                    // city code, CNAPS and the like) give way to the new bank's values.
                    bankInfoEntity = data.getParcelableExtra("DATA");
                    ttvBankName.setText(bankInfoEntity.getBankName());
                    // The same KeXing test as in initViewShow and getFormMainDate picks the
                    // editable or read-only clearing-bank widget, so display and upload use the
                    // same widget.
                    if (CompanyUtil.KeXing()) {
                        tetClearingBank.setText(bankInfoEntity.getClearingBank());
                    } else {
                        ttvClearingBank.setText(bankInfoEntity.getClearingBank());
                    }
                    // Rebuilds the combined province and city text from the newly chosen bank.
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                    break;
                case 7://职务选择
                    snapView.setText(data.getStringExtra("NAME"));
                    // The chosen id is kept as a string in reserve1, and it becomes "0" when the
                    // result carries no NAMEID.
                    snapView.setReserve1(data.getIntExtra("NAMEID", 0) + "");

                    break;
                case 994:
                    ArrayList<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(list);
                    break;
                case 17:
                    if (data != null) {
                        String str = data.getStringExtra("result");
                        // Recognised speech is appended to the existing remark instead of
                        // replacing it.
                        vetRemark.setText(vetRemark.getText() + str);
                    }
                    break;
                case 187:
                    String view = data.getStringExtra("VIEW");
                    String name = data.getStringExtra("NAME");
                    // A reserved custom field's choice is handed to the reserved view, keyed by
                    // the view name it returned.
                    rvReserved.setChooseText(view, name);
                    break;
                case 992:
                    OperatorUserEntity officer = data.getParcelableExtra("CHOOSE_OFFICER");
                    // A newly chosen applicant triggers a server lookup whose user data replaces
                    // the applicant section.
                    setNewApplicant(String.valueOf(officer.getRequestorUserId()));
                    break;
                case 993:
                    // Request codes 993, 998, 997 and 996 return an organisation unit at different
                    // levels, and each is passed to the applicant-info view.
                    AreaOfficeEntity compeny = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setData(compeny);
                    break;
                case 998:
                    if (data != null) {
                        BranchOfficeEntity branch = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(branch);
                    }
                    break;
                case 997:
                    if (data != null) {
                        BusDeptEntity bus = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(bus);
                    }
                    break;
                case 996:
                    GroupEntity groupEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(groupEntity);
                    break;

                case 991:
                    AreaOfficeEntity area = data.getParcelableExtra("CHOOSE_ITEM");
                    // Request code 991 sets the location through a separate setter, although it
                    // carries the same entity type as 993.
                    fuivData.setLocationData(area);
                    break;

                case 15:
                    ArrayList<OperatorUserEntity> officers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    // Names are shown as text while the ids go into reserve1, which
                    // getFormMainDate sends as CcUsersId.
                    ttvCc.setText(IdNameUtil.getUserName(officers));
                    ttvCc.setReserve1(IdNameUtil.getUserId(officers));
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Called on the main thread with a category posted on the event bus; the name is displayed and
     * the id stored in reserve1 for SupplierCatId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void supplierCat(SupplierCatEntity entity) {
        ttvSupplierType.setText(entity.getName());
        ttvSupplierType.setReserve1(entity.getId() + "");
    }

    /**
     * Any FinishEvent posted on the bus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取数据
     */
    public void getFormData() {
        // Loads the form definition, existing values, supplier categories and flags for this task
        // and process. Errors are silently ignored, leaving the layout defaults.
        NetAPI.getSupplierData(taskId, procId, flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String json) {
                // A response that arrives after the screen began closing is dropped, so no views
                // of a finishing activity are updated.
                if (isFinishing()) {
                    return;
                }
                FormCreateEntity data = new Gson().fromJson(json, FormCreateEntity.class);
                catEntities = data.getSupplierCats();
                ttvSupplierLastNo.setText(data.getLastSupplierCode());
                // Must be set before initViewShow, whose SupplierCode case reads it.
                suppCodeIsSystem=data.getSuppCodeIsSystem();
                initViewShow(data.getFormFields().getMainFld());
                fuivData.setViewData(data.getFormFields().getMainFld());
                fuivData.setUserReservedData(data.getCustoms());
                // The server's flow guid replaces the one from the intent; it drives the title and
                // is sent by save, submit and direct requests.
                flowGuid = data.getFlowGuid();
                //设置标题栏
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));

                // The detail table appears only when the flag is 1. Existing rows are shown when
                // present, otherwise an empty table is built from the detail field definitions.
                // Its visibility later decides whether getDataFormLocal sends detail rows.
                if (data.getSupplierDetail() == 1)   //显示子表
                {
                    dmvDetails.setVisibility(View.VISIBLE);
                    if (data.getFormData() != null && data.getFormData().getSa_SupplierDetail() != null && data.getFormData().getSa_SupplierDetail().size() != 0) {
                        dmvDetails.setData(data.getFormFields().getDetailFld(), data.getFormData().getSa_SupplierDetail());
                    } else {
                        dmvDetails.setData(data.getFormFields().getDetailFld());
                    }
                }
                // A direct type of 0 always hides the direct button; otherwise only pageType 33
                // forces it visible, and other page types keep the layout's setting.
                if (data.getDirectType()== 0){
                    btnDirect.setVisibility(View.GONE);
                }else if (pageType == 33){
                    btnDirect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void complite() {
            }

            @Override
            public void onErro(String msg, Exception e) {
            }
        }, TAG);
    }


    /**
     * Each entry is matched by field name to its widget or to a bankInfoEntity property; names not
     * listed are ignored. A null or empty list changes nothing.
     */
    public void initViewShow(List<ViewInfoEntity> entities) {
        if (entities == null || entities.size() == 0) {
            return;
        }

        for (ViewInfoEntity entity : entities) {
            switch (entity.getFieldName()) {
                case "SupplierName":
                    setViewShow(entity, tetSupplierName);
                    setViewHintAndTitle(entity, tetSupplierName);
                    break;
                case "SupplierCode":
                    // With the code not generated by the system, neither the code input nor the
                    // last-used code is configured, so both keep their layout visibility.
                    if(suppCodeIsSystem==1){
                        setViewShow(entity, tetSupplierNo);
                        setViewShow(entity, ttvSupplierLastNo);
                        setViewHintAndTitle(entity, tetSupplierNo);
                    }
                    break;
                case "SupplierCat":
                    setViewShow(entity, ttvSupplierType);
                    setViewHintAndTitle(entity, ttvSupplierType);
                    ttvSupplierType.setText(entity.getFieldValue());
                    break;
                // The category id comes in its own entry and is kept in reserve1, separate from
                // the displayed category name.
                case "SupplierCatId":
                    ttvSupplierType.setReserve1(entity.getFieldValue());
                    break;
                case "VmsCode":
                    setViewShow(entity, tetVmsCode);
                    setViewHintAndTitle(entity, tetVmsCode);
                    break;
                case "InvBankName":
                    if (CompanyUtil.KeXing()) {
                        setViewShow(entity, tetClearingBank);
                        setViewHintAndTitle(entity, tetClearingBank);
                    } else {
                        setViewShow(entity, ttvClearingBank);
                        setViewHintAndTitle(entity, ttvClearingBank);
                    }
                    // Bank values are copied into bankInfoEntity so that getFormMainDate sends
                    // them back unchanged unless a new bank is chosen.
                    bankInfoEntity.setClearingBank(entity.getFieldValue());
                    break;
                // These bank entries carry no visible widget of their own; they only feed
                // bankInfoEntity.
                case "BankNo":
                    bankInfoEntity.setClearingBankNo(entity.getFieldValue());
                    break;
                case "BankCode":
                    bankInfoEntity.setClearingBankCode(entity.getFieldValue());
                    break;
                case "CNAPS":
                    bankInfoEntity.setBankNo(entity.getFieldValue());
                    break;
                case "BankOutlets":
                    setViewShow(entity, ttvBankName);
                    setViewHintAndTitle(entity, ttvBankName);
                    bankInfoEntity.setBankName(entity.getFieldValue());
                    break;
                case "BankProvinceCode":
                    bankInfoEntity.setProvinceCode(entity.getFieldValue());
                    break;
                case "BankProvince":
                    bankInfoEntity.setProvinceName(entity.getFieldValue());
                    // The combined province and city text is rebuilt at both the province and the
                    // city entries, so it is correct whichever of the two arrives last.
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                    break;
                case "BankCityCode":
                    bankInfoEntity.setCityCode(entity.getFieldValue());
                    break;
                case "BankCity":
                    setViewShow(entity, ttvProvince);
                    setViewHintAndTitle(entity, ttvProvince);
                    bankInfoEntity.setCityName(entity.getFieldValue());
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                    break;
                case "InvBankAccount":
                    setViewShow(entity, tetBankAccount);
                    setViewHintAndTitle(entity, tetBankAccount);
                    break;
                case "InvContacts":
                    setViewShow(entity, tetInvContacts);
                    setViewHintAndTitle(entity, tetInvContacts);
                    break;
                case "InvTel":
                    setViewShow(entity, tetInvTel);
                    setViewHintAndTitle(entity, tetInvTel);
                    break;
                case "InvAddr":
                    setViewShow(entity, tetInvAddress);
                    setViewHintAndTitle(entity, tetInvAddress);
                    break;
                case "InvZipCode":
                    setViewShow(entity, tetInvZipCode);
                    setViewHintAndTitle(entity, tetInvZipCode);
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
                case "Reserved1":
                    // Only Reserved1 makes the reserved section visible; Reserved2 to Reserved10
                    // just add their fields to it.
                    rvReserved.setVisibility(View.VISIBLE);
                    rvReserved.setReserved(entity);
                    break;
                case "Reserved2":
                case "Reserved3":
                case "Reserved4":
                case "Reserved5":
                case "Reserved6":
                case "Reserved7":
                case "Reserved8":
                case "Reserved9":
                case "Reserved10":
                    rvReserved.setReserved(entity);
                    break;
                case "CompanyId":
                    companyId = entity.getFieldValue();
                    break;
                case "FirstHandlerUserId":
                    // An empty id is skipped so it cannot overwrite an id already set on the
                    // widget.
                    if (!StringUtil.getInstance().isNullStr(entity.getFieldValue())) {
                        avApprover.setUsetId(entity.getFieldValue());
                    }
                    break;
                case "FirstHandlerUserName":
                    //前一级处理人的职务名称或姓名不为空就显示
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
                // The approver widget has no title or hint handling. It is added to viewList
                // directly when shown, and checkText then demands both an id and a name.
                case "ApprovalMode":
                    setViewShow(entity, avApprover);
                    if (entity.getIsShow() == 1) {
                        viewList.add(avApprover);
                    }
                    break;
                case "CcUsersId":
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
     * An isShow of 0 hides the widget, 1 shows it, and any other value leaves its current
     * visibility. Null arguments are ignored.
     */
    private void setViewShow(ViewInfoEntity entity, View view) {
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
            default:
                break;
        }
    }

    /**
     * Applies title, current value and hint by widget type. A required entry (isRequired 1) also
     * adds the widget to viewList, and a required-marker string is appended to its hint. For
     * example, tips "Tax number" on a required TitleEditText gives the hint "Tax number" followed
     * by approve_required.
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        if (view instanceof TitleTextView) {
            //title
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) view).setTitle(entity.getDescription());
            }
            //text
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) view).setText(entity.getFieldValue());
            }
            //hint
            if (entity.getIsRequired() == 0) {
                // Optional fields show the server tips unchanged, or keep the layout hint when the
                // tips are blank.
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                // TitleTextView fields are picked rather than typed, so their required marker uses
                // the choose string, while text inputs use approve_required.
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
                }
            }
        } else if (view instanceof TitleEditText) {
            //title
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) view).setTitle(entity.getDescription());
            }
            //text
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) view).setText(entity.getFieldValue());
            }
            //hint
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
            //title
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((DateAndTimeView) view).setTitle(entity.getDescription());
            }
            //datetime
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((DateAndTimeView) view).setDateAndTime(entity.getFieldValue());
            }
            //viewlist
            if (entity.getIsRequired() == 1) {
                // Date fields get no hint handling; being required only registers them for
                // checkText.
                viewList.add(view);
            }
        } else if (view instanceof VoiceEditText) {
            //title
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) view).setTitle(entity.getDescription());
            }
            //text
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((VoiceEditText) view).setText(entity.getFieldValue());
            }
            //hint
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
            // Other widgets, such as the attachment picker, are only registered when required;
            // their titles are set by the caller.
            if (entity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }

    /**
     * Shows progress while fetching the task's process history. A non-empty response is parsed and
     * the list made visible, and failures are ignored.
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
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
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String msg, Exception e) {
            }
        }, TAG);
    }


    /**
     * Both callers pass viewList, so the detail views and then the applicant views are inserted at
     * the front, and the reserved required views are appended. The check therefore runs detail
     * fields first, then applicant fields, then form fields in load order. Each call adds these
     * views again, so later taps check some views more than once.
     */
    public boolean checkText(List<View> list) {
        list.addAll(0, fuivData.getViewList());
        list.addAll(0, dmvDetails.getViewList());
        viewList.addAll(rvReserved.getIsRequired());
        // The first empty field stops the check with a toast naming it, so only one problem is
        // reported per tap.
        for (View view : list) {
            if (view instanceof TitleTextView) {
                TitleTextView textView = (TitleTextView) view;
                // Only a null or exactly empty text counts as missing for title text, edit text
                // and voice fields, whereas reserved fields use StringUtil.isBlank.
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
                ReservedChildView childView = (ReservedChildView) view;
                if (StringUtil.isBlank(childView.getText())) {
                    TostUtil.show(childView.getToastHint());
                    return false;
                }

            } else if (view instanceof PhotoPickerAndFileView) {
                // A required attachment field needs at least one picked file.
                if (((PhotoPickerAndFileView) view).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            } else if (view == avApprover) {
                if (StringUtil.getInstance().isNullStr(avApprover.getUsetId()) || StringUtil.isBlank(avApprover.getUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                VoiceEditText editText = (VoiceEditText) view;
                if (editText.getText() == null || editText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + editText.getTitle());
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * The main table is always included; detail rows are added only while the detail table is
     * visible, which happens when the form reported supplierDetail 1.
     */
    public FormDataEntity getDataFormLocal() {
        FormDataEntity entity = new FormDataEntity();
        entity.addFormMainEntity(getFormMainDate());
        if (dmvDetails.getVisibility() == View.VISIBLE) {
            entity.addFormDetileEntity(dmvDetails.getSupplierContract("Sa_SupplierDetail"));
        }
        return entity;
    }

    /**
     * Builds two parallel lists in which names[i] labels values[i], so every add to one list must
     * be matched by an add to the other in the same position. For example, index 0 pairs
     * SupplierName with the supplier-name input.
     */
    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity entity = new FormMainDateEntity();
        entity.setTableName("Sa_SupplierApp");
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();

        names.add("SupplierName");
        values.add(tetSupplierName.getText());

        names.add("SupplierCode");
        values.add(tetSupplierNo.getText());

        names.add("SupplierCatId");
        values.add(StringUtil.getIntString(ttvSupplierType.getReserve1()));

        names.add("SupplierCat");
        values.add(ttvSupplierType.getText());

        names.add("VmsCode");
        values.add(tetVmsCode.getText());

        // Uses the same KeXing choice as initViewShow, so the clearing-bank value is read from the
        // widget that was configured and shown.
        if (CompanyUtil.KeXing()) {
            names.add("InvBankName");
            values.add(tetClearingBank.getText());
        } else {
            names.add("InvBankName");
            values.add(ttvClearingBank.getText());
        }
        // The bank code fields come from bankInfoEntity, not from widgets, so they reflect the
        // last bank chosen or the values loaded with the form.
        names.add("BankNo");
        values.add(bankInfoEntity.getClearingBankNo());

        names.add("BankCode");
        values.add(bankInfoEntity.getClearingBankCode());

        names.add("CNAPS");
        values.add(bankInfoEntity.getBankNo());

        names.add("BankOutlets");
        values.add(bankInfoEntity.getBankName());

        names.add("BankProvinceCode");
        values.add(bankInfoEntity.getProvinceCode());

        names.add("BankProvince");
        values.add(bankInfoEntity.getProvinceName());

        names.add("BankCityCode");
        values.add(bankInfoEntity.getCityCode());

        names.add("BankCity");
        values.add(bankInfoEntity.getCityName());

        names.add("InvBankAccount");
        values.add(tetBankAccount.getText());

        names.add("InvContacts");
        values.add(tetInvContacts.getText());

        names.add("InvTel");
        values.add(tetInvTel.getText());

        names.add("InvAddr");
        values.add(tetInvAddress.getText());

        //邮政编码
        names.add("InvZipCode");
        values.add(tetInvZipCode.getText());

        names.add("Remark");
        values.add(vetRemark.getText());

        names.add("Attachments");
        values.add(ppfvView.getAttachments());

        // companyId is only what the form's CompanyId entry supplied; it stays null if that entry
        // never arrived.
        names.add("CompanyId");
        values.add(companyId);
        //10个自定义字段
        names.add("Reserved1");
        // Each reserved value is cast to String, so a reserved widget must store strings under
        // these keys.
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
        // The approver id and name are sent even when ApprovalMode is hidden, as whatever the
        // widget holds.
        values.add(avApprover.getUsetId());

        names.add("FirstHandlerUserName");
        values.add(avApprover.getUserName());

        names.add("CcUsersId");
        values.add(ttvCc.getReserve1());

        names.add("CcUsersName");
        values.add(ttvCc.getText());


        entity.setFieldNames(names);
        entity.setFieldValues(values);
        // The applicant-info view appends its own field names and values to the same entity after
        // the main fields.
        fuivData.getValuesByKey(entity, 26);
        return entity;
    }


    /**
     * Sends the form as a draft without validation. On success the screen closes and
     * MyApplyActivity opens with ISNOTSUBMIT set, while failures just show the server message.
     */
    private void saveForm() {
        FormDataEntity entity = getDataFormLocal();
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, FLOWCODE, "", taskId, entity.toJson(), "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void onSuccess(RequestMsgBean msg) {
                TostUtil.show(msg.getMsg());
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
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void start() {
            }
        }, TAG);
    }


    /**
     * Submits a new application with a progress indicator. On success the screen is replaced by
     * SupplierInfoActivity for the returned task, whose id must be numeric because
     * Integer.parseInt throws otherwise.
     */
    private void submitForm() {
        FormDataEntity entity = getDataFormLocal();
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, FLOWCODE, "", taskId, entity.toJson(), "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean msg) {
                TostUtil.show(msg.getMsg());
                finish();
                Bundle bundle = new Bundle();
                bundle.putInt("TASKID", Integer.parseInt(msg.getTaskId()));
                bundle.putInt("TYPE", 0);
                startActivity(SupplierInfoActivity.class, bundle);
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }


    private void approveForm() {

        // A to-do approval (44) sends the edited form straight to the approve call with a fixed
        // action text, and on success opens the task's detail screen like submitForm does.
        if (pageType == 44) {
            FormDataEntity entity = getDataFormLocal();
            NetAPI.bpmapprove("提交", "", taskId, procId, FLOWCODE, entity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                @Override
                public void start() {
                    showProgress();
                }

                @Override
                public void onSuccess(RequestMsgBean msg) {
                    TostUtil.show( msg.getMsg());
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", Integer.parseInt(msg.getTaskId()));
                    bundle.putInt("TYPE", 0);
                    startActivity(SupplierInfoActivity.class, bundle);
                }

                @Override
                public void onErro(String msg, Exception e) {
                    TostUtil.show(msg);
                }

                @Override
                public void complite() {
                    dissmisProgress();
                }
            }, TAG);
        } else if (pageType == 33) {
            dissmisProgress();
            BackReasonActivity.launch(this, taskId, procId, FLOWCODE, getDataFormLocal().toJson(), "", "", "");
        }
    }

    // 直接请求
    public void bpmDirect() {
        // Direct forwarding is also handed to BackReasonActivity along with the flow guid, task,
        // process and form JSON. Any progress indicator is dismissed first, since this screen
        // sends no request of its own.
        dissmisProgress();
        BackReasonActivity.launch2(this, FLOWCODE, flowGuid, taskId, procId, getDataFormLocal().toJson(), "", "");
    }

    /**
     * Fetches the profile of the applicant chosen under request code 992 and shows it in the
     * applicant section. Failures are ignored, leaving the previous applicant data in place.
     */
    public void setNewApplicant(String u) {
        NetAPI.getPerformanceUserInfo(u, FLOWCODE, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String json) {
                FormCreateEntity form = new Gson().fromJson(json, FormCreateEntity.class);
                fuivData.setUserData(form.getOperatorUser());
            }

            @Override
            public void complite() {
            }

            @Override
            public void onErro(String msg, Exception e) {
            }
        }, TAG);
    }

}

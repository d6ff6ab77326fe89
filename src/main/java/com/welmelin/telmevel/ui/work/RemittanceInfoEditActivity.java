package com.welmelin.telmevel.ui.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.ContractInvoiceEntity;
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
import com.welmelin.telmevel.ui.Commom.CommonContractChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.Amount2RMB;
import com.welmelin.telmevel.utils.ClickUtil;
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
 * 付款申请
 */
public class RemittanceInfoEditActivity extends BaseActivity {

    /**
     * Each bound widget is later shown, hidden, titled and filled by initViewShow according to the
     * field definition whose server field name matches it, and read back by getFormMainDate under
     * that same name.
     */
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.plv_list)
    ProcListView plvList;
    @BindView(R.id.fuiv_data)
    FormUserInfoView fuivData;
    @BindView(R.id.tet_reason)
    TitleEditText tetReason;
    @BindView(R.id.ttv_contract)
    TitleTextView ttvContract;
    @BindView(R.id.tet_contract_amount)
    TitleEditText tetContractAmount;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.ttv_supplier)
    TitleTextView ttvSupplier;
    @BindView(R.id.tet_bank_name)
    TitleEditText tetBankName;
    @BindView(R.id.tet_bank_account)
    TitleEditText tetBankAccount;
    @BindView(R.id.tet_project_process)
    TitleEditText tetProjectProcess;
    @BindView(R.id.tet_settlement_status)
    TitleEditText tetSettlementStatus;
    @BindView(R.id.tet_claim_amount)
    TitleEditText tetClaimAmount;
    /**
     * Filled by the watcher on the claim amount input or by the loaded form, and sent back as the
     * CapitalizedAmount field; the approval and payment capitalized views follow the same pattern
     * with their own inputs.
     */
    @BindView(R.id.ttv_claim_capitalizedAmount)
    TitleTextView ttvClaimCapitalizedAmount;
    @BindView(R.id.tet_total_receivables)
    TitleEditText tetTotalReceivables;
    @BindView(R.id.tet_total_deduction)
    TitleEditText tetTotalDeduction;
    @BindView(R.id.tet_accumulative_invoice)
    TitleEditText tetAccumulativeInvoice;
    @BindView(R.id.tet_formality_compliance)
    TitleEditText tetFormalityCompliance;
    @BindView(R.id.tet_approval_amount)
    TitleEditText tetApprovalAmount;
    @BindView(R.id.ttv_approval_capitalizedAmount)
    TitleTextView ttvApprovalCapitalizedAmount;
    @BindView(R.id.tet_payment_amount)
    TitleEditText tetPaymentAmount;
    @BindView(R.id.ttv_payment_capitalizedAmount)
    TitleTextView ttvPaymentCapitalizedAmount;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    @BindView(R.id.avApprover)
    ApproverView avApprover;
    @BindView(R.id.vet_remark)
    VoiceEditText vetRemark;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_urge)
    Button btnUrge;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.fl_button)
    FrameLayout flButton;
    /**
     * Holds the Reserved1 to Reserved10 custom fields; it becomes visible only when a Reserved1
     * definition arrives, and its values and required children are read back by getFormMainDate
     * and checkText.
     */
    @BindView(R.id.rv_reserved)
    ResevedMainView rvReserved;

    /**
     * Page mode from the TYPE extra, 0 when absent: 2 shows the refuse and agree buttons, 3 shows
     * the withdraw button relabelled for payment confirmation, recall sends mode 1 only for 1, and
     * after a successful recall 4 just closes the page.
     */
    private int type;
    /**
     * Required widgets in the order they are checked, filled as the form loads by
     * setViewHintAndTitle and the ApprovalMode case, then extended by checkText with the applicant
     * and reserved views.
     */
    private List<View> viewList;

    /**
     * 审批人选择
     */
    public static final int CHOOSE_APPROVER = 1;

    /**
     * Identify the task and its process; both come from the intent, default to 0, and are sent
     * with the server calls and child screens of this page.
     */
    private int taskId, procId;
    /**
     * Flow identifier from the loaded form; it selects the page title and is passed to the agree
     * screen, so it stays null until getFormData succeeds.
     */
    private String flowGuid;
    /**
     * Copied from the CompanyId field of the loaded form and sent back unchanged as CompanyId; it
     * stays null if the form has no such field.
     */
    private String companyId;
    /**
     * Project of the form. It starts empty in initData, is filled field by field from the loaded
     * form or a chosen contract, and is replaced whole by the project picker; getFormMainDate
     * reads its id, manager and manager user id.
     */
    private ProjsEntity item_projs;

    @Override
    protected void initTitle() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so taskId, procId and type are already set
        // when any setup the base class runs from there reads them; with no extras all three stay
        // 0.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID", 0);
            procId = bundle.getInt("PROCID", 0);
            type = bundle.getInt("TYPE", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        // Returns the activity's class name relative to the application package.
        return getLocalClassName();
    }

    @Override
    public void initView() {
        // Inflates the form layout, then picks the bottom buttons from type; any other type leaves
        // the layout's own visibility.
        setContentViewMy(R.layout.activity_remittance_info_edit);
        //审核
        if (type == 2) {
            // Review mode shows the refuse and agree buttons.
            llButton.setVisibility(View.VISIBLE);
        }
        // Type 3 reuses the withdraw button with the payment-confirmation label; its click still
        // runs the recall request.
        if (type == 3) {
            btnWithdraw.setVisibility(View.VISIBLE);
            btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }
    }

    @Override
    public void initData() {
        // The required-view list and an empty project holder are created before the first request,
        // since the form-loading callbacks write into both.
        viewList = new ArrayList<>();
        item_projs = new ProjsEntity();


        // Starts the load chain: process list first, then the form data from inside its callback.
        getProcList();
    }

    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);
        // Each of the three amount inputs rewrites its capitalized twin after every change, so the
        // twin always follows the current text; whatever Amount2RMB.convert returns, also for
        // empty or partial input, is shown as is.
        tetClaimAmount.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ttvClaimCapitalizedAmount.setText(Amount2RMB.convert(s.toString()));
            }
        });

        tetApprovalAmount.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ttvApprovalCapitalizedAmount.setText(Amount2RMB.convert(s.toString()));
            }
        });

        tetPaymentAmount.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ttvPaymentCapitalizedAmount.setText(Amount2RMB.convert(s.toString()));
            }
        });

        // Opens the speech screen with request code 17; onActivityResult appends the returned text
        // to the remark instead of replacing it.
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });

        // Tapping the approver head opens the officer chooser with the current approver
        // preselected; the chosen officer returns under CHOOSE_APPROVER, which is also passed as
        // the screen's KEY_TITLE.
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                OperatorUserEntity item = new OperatorUserEntity();
                item.setRequestor(avApprover.getUserName());
                // The user id is set only when the approver view holds one, so a form without an
                // approver sends a preselection carrying just the name.
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
                    item.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", item);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", CHOOSE_APPROVER);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });

        // Tapping the first row of the process list opens the process diagram for this task id.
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
     * Handles every clickable widget of the form; the request codes chosen here are matched again
     * in onActivityResult.
     */
    @OnClick({R.id.btn_refuse, R.id.btn_back, R.id.btn_agree, R.id.ttv_contract, R.id.ttv_proj, R.id.ttv_supplier, R.id.btn_withdraw, R.id.ttv_cc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                // Approval stops at the first empty required widget, which checkText reports with
                // a toast.
                if (!checkText(viewList)) break;
                // Attachments are uploaded before the form is packed, so the JSON built inside the
                // callback carries the upload result stored by setAttachments. AgreeFormActivity
                // then gets the flow code, task id, process id, that JSON and flowGuid.
                ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                    @Override
                    public void uploadResult(String result) {
                        ppfvView.setAttachments(result);
                        AgreeFormActivity.launchForResult(RemittanceInfoEditActivity.this, "F0032", taskId, procId, getDataFormLocal().toJson(), flowGuid);
                    }
                });

                break;
            // Opens the add-approver screen with the process id as a string under request code
            // 170; 170 is not among the codes that close this page in onActivityResult, so the
            // form stays open afterwards.
            case R.id.btn_back:
                Bundle bundle = new Bundle();
                bundle.putString(AddApprovalerActivity.PROCID, procId + "");
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;
            // Sends the task back through BackFormActivity with task id, process id and flow code;
            // a successful result under 171 closes this page.
            case R.id.btn_refuse:
                Bundle bundle1 = new Bundle();
                bundle1.putString(BackFormActivity.TASKID, taskId + "");
                bundle1.putString(BackFormActivity.PROCID, procId + "");
                bundle1.putString(BackFormActivity.FLOWCODE, "F0032");
                startActivityForResult(BackFormActivity.class, bundle1, 171);
                break;
            // Passes the current supplier id, converted with StringUtil.getInt, as the chooser's
            // ID; the chosen supplier arrives under 16.
            case R.id.ttv_supplier:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("ID", StringUtil.getInt(ttvSupplier.getReserve1()));
                startActivityForResult(SupplierChooseActivity.class, bundle2, 16);
                break;
            // The current contract number is passed as preselection; the chosen contract returns
            // under 13 and fills contract and project fields together.
            case R.id.ttv_contract:
                CommonContractChooseActivity.launchForResult(this, ttvContract.getReserve1(), 0, 13);
                break;
            // Uses the id held in item_projs, so a project set by the loaded form or by a chosen
            // contract is preselected.
            case R.id.ttv_proj:
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 14);
                break;
            // Opens the officer chooser for copy-to users with no preselected list; the result
            // under 15 replaces both names and ids.
            case R.id.ttv_cc:
                Bundle bundle3 = new Bundle();
                ArrayList<OperatorUserEntity> choose1 = null;
                bundle3.putInt("CHOOSE_TYPE", 1);
                bundle3.putInt("OFTENUSER_TYPE", 1);
                bundle3.putInt("TYPE", 2);
                bundle3.putInt("KEY_TITLE", 10);
                bundle3.putParcelableArrayList("CHOOSE_OFFICERS", choose1);
                startActivityForResult(OfficerChooseActivity.class, bundle3, 15);
                break;
            case R.id.btn_withdraw:
                // Rapid repeated taps are ignored so only one recall request goes out.
                if (ClickUtil.isFastClick())
                    return;
                // Recall mode is 1 for type 1 and 2 for every other type; the progress dialog is
                // shown in start and dismissed in complite.
                NetAPI.recall("F0032", taskId, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // A non-empty response is read as a new process id, except for type 4,
                        // which just closes. Example: response 57 with type 3 opens
                        // RemittanceActivity with the same TASKID, PROCID 57 and PAGETYPE 44, then
                        // closes this page; an empty response only closes it.
                        if (!StringUtil.getInstance().isNullStr(s)) {
                            if (type == 4) {
                                finish();
                                return;
                            }
                            // This local procId shadows the field, which keeps the old process id.
                            int procId = Integer.parseInt(s);
                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", taskId);
                            bundle.putInt("PROCID", procId);
                            bundle.putInt("PAGETYPE", 44);
                            startActivity(RemittanceActivity.class, bundle);
                            finish();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onErro(String erroMessage, Exception e) {
                        TostUtil.show(erroMessage);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);

                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a non-null intent is handled, so cancelled pickers change nothing.
        if (resultCode == Activity.RESULT_OK && null != data) {
            switch (requestCode) {
                // These codes close the page once the child screen reports success; 171 is the
                // refuse button's code.
                case 174:
                case 172:
                case 171:
                    finish();
                    return;
                // Stores the chosen approver's id, name, photo and gender in the approver view,
                // which checkText and getFormMainDate read back.
                case CHOOSE_APPROVER:
                    OperatorUserEntity entity = data.getParcelableExtra("CHOOSE_OFFICER");
                    avApprover.setUsetId(entity.getRequestorUserId() + "");
                    avApprover.setUserName(entity.getRequestor());
                    avApprover.setApproveNameAndHead(entity.getRequestor(), entity.getPhotoGraph(), entity.getGender());
                    break;
                // Recognized speech is appended to the existing remark text.
                case 17:
                    if (data != null) {
                        String text = data.getStringExtra("result");
                        vetRemark.setText(vetRemark.getText() + text);
                    }
                    break;
                // The selected photo paths replace the picker's current pictures.
                case 994:
                    ArrayList<String> selected = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(selected);
                    break;
                // Location, branch, department, cost center and group picks are handed to the user
                // info view according to their entity type.
                case 991:
                    AreaOfficeEntity areaOfficeEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(areaOfficeEntity);
                    break;
                // A chosen contract fills contract name, number, application number and amount,
                // and also the project label and its reserve id; item_projs is updated field by
                // field, so its other values are kept.
                case 13:
                    ContractInvoiceEntity projsEntity = data.getParcelableExtra("DATA");
                    ttvContract.setText(projsEntity.getContractName());
                    ttvContract.setReserve1(projsEntity.getContractNo());
                    ttvContract.setNum(projsEntity.getTaskId());
                    tetContractAmount.setText(projsEntity.getTotalAmount());
                    ttvProj.setText(projsEntity.getProjName());
                    ttvProj.setReserve1(projsEntity.getProjId() + "");
                    item_projs.setProjName(projsEntity.getProjName());
                    item_projs.setId(projsEntity.getProjId());
                    item_projs.setProjMgr(projsEntity.getProjMgr());
                    item_projs.setProjMgrUserId(projsEntity.getProjMgrUserId() + "");
                    break;
                // Replaces item_projs with the chosen project; only the label is refreshed, joined
                // from number and name by StringUtil.splitStr, while ttvProj's reserve value is
                // left as it was.
                case 14:
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                // Copy-to users: their names become the visible text and their ids go into
                // reserve1, both built by IdNameUtil.
                case 15:
                    ArrayList<OperatorUserEntity> choose_officers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvCc.setText(IdNameUtil.getUserName(choose_officers));
                    ttvCc.setReserve1(IdNameUtil.getUserId(choose_officers));
                    break;
                // A chosen supplier sets the label from its code and name, keeps its id in
                // reserve1 and overwrites bank name and account.
                case 16:
                    BeneficiaryEntity beneficiaryEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    ttvSupplier.setText(StringUtil.addStr(beneficiaryEntity.getCode(), beneficiaryEntity.getName(), "/"));
                    ttvSupplier.setReserve1(beneficiaryEntity.getId());
                    tetBankName.setText(beneficiaryEntity.getDepositBank());
                    tetBankAccount.setText(beneficiaryEntity.getBankAccount());
                    break;
                case 993:
                    AreaOfficeEntity branchOfficeEntityP = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setData(branchOfficeEntityP);
                    break;
                // A new applicant id starts a server lookup in setNewApplicant; the user info view
                // changes only when that call succeeds.
                case 992:
                    OperatorUserEntity userEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    setNewApplicant(String.valueOf(userEntity.getRequestorUserId()));
                    break;
                case 998:
                    if (null != data) {
                        BranchOfficeEntity branchOfficeEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(branchOfficeEntity);
                    }
                    break;
                case 997:
                    if (null != data) {
                        BusDeptEntity branchOfficeEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(branchOfficeEntity);
                    }
                    break;
                case 989:
                    TraCostCenterEntity traCostCenterEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(traCostCenterEntity);
                    break;
                case 996:
                    GroupEntity groupEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(groupEntity);
                    break;
                // Passes the reserved-field choice, its view key and name, to the reserved view.
                case 187:
                    String view = data.getStringExtra("VIEW");
                    String name = data.getStringExtra("NAME");
                    rvReserved.setChooseText(view, name);
                    break;
            }
        }
    }

    /**
     * EventBus subscriber on the main thread: any FinishEvent it receives closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        finish();
    }

    /**
     * Loads the saved form. It sets field visibility and values, the title from flowGuid, the task
     * menu, the print menu item and the endorse button. On error the message is shown and the
     * page closes.
     */
    public void getFormData() {
        NetAPI.getRemittanceFormData(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String erroMessage) {
                // Field layout and values are applied before flowGuid is read, and the user info
                // view is filled before setTaskMenuView reads the applicant name from it.
                FormCreateEntity formCreateEntity = new Gson().fromJson(erroMessage, FormCreateEntity.class);
                initViewShow(formCreateEntity.getFormFields().getMainFld());
                flowGuid = formCreateEntity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                fuivData.setViewData(formCreateEntity.getFormFields().getMainFld());
                fuivData.setUserReservedData(formCreateEntity.getCustoms());
                setTaskMenuView(RemittanceInfoEditActivity.this, type, taskId, procId, fuivData.getApplicationName());
                // Menu item 2 is hidden when printing is not allowed, and the add-approver button
                // is shown only when the form allows endorsing.
                if (!formCreateEntity.isPrint()) {
                    setMenuGone(2);
                }
                if (formCreateEntity.isCanEndorse()) {
                    btnBack.setVisibility(View.VISIBLE);
                }
            }

            // A load failure closes the page after the toast, since there is no form to edit.
            @Override
            public void onErro(String erroMessage, Exception e) {
                TostUtil.show(erroMessage);
                finish();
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
     * Walks each field definition and dispatches on its field name; unknown names are ignored, and
     * an empty or null list leaves the layout as inflated.
     */
    public void initViewShow(List<ViewInfoEntity> viewInfoEntities) {
        if (viewInfoEntities == null || viewInfoEntities.size() == 0) {
            return;
        }
        for (ViewInfoEntity viewInfoEntity : viewInfoEntities) {
            switch (viewInfoEntity.getFieldName()) {
                case "Reason":
                    setViewShow(viewInfoEntity, tetReason);
                    setViewHintAndTitle(viewInfoEntity, tetReason);
                    break;
                case "ContractName":
                    setViewShow(viewInfoEntity, ttvContract);
                    setViewHintAndTitle(viewInfoEntity, ttvContract);
                    break;
                // Some fields have no widget of their own and are kept as hidden values on a
                // related view: ContractAppNumber and ContractNo on the contract view, SupplierId
                // on the supplier view, CcUsersId on the copy-to view; getFormMainDate reads them
                // back from the same places.
                case "ContractAppNumber":
                    ttvContract.setNum(StringUtil.getInt(viewInfoEntity.getFieldValue()));
                    break;
                case "ContractNo":
                    ttvContract.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "ContractAmount":
                    setViewShow(viewInfoEntity, tetContractAmount);
                    setViewHintAndTitle(viewInfoEntity, tetContractAmount);
                    break;
                // A blank ProjId leaves item_projs at its default id; a non-blank one is parsed as
                // an integer.
                case "ProjId":
                    setViewShow(viewInfoEntity, ttvProj);
                    setViewHintAndTitle(viewInfoEntity, ttvProj);
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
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
                case "SupplierId":
                    ttvSupplier.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "SupplierName":
                    setViewShow(viewInfoEntity, ttvSupplier);
                    setViewHintAndTitle(viewInfoEntity, ttvSupplier);
                    // The text is set again after setViewHintAndTitle, so an empty SupplierName
                    // also clears the label, which setViewHintAndTitle alone would not do because
                    // it skips blank values.
                    ttvSupplier.setText(viewInfoEntity.getFieldValue());
                    break;
                case "BankName":
                    setViewShow(viewInfoEntity, tetBankName);
                    setViewHintAndTitle(viewInfoEntity, tetBankName);
                    break;
                case "BankAccount":
                    setViewShow(viewInfoEntity, tetBankAccount);
                    setViewHintAndTitle(viewInfoEntity, tetBankAccount);
                    break;
                case "ProjectProgress":
                    setViewShow(viewInfoEntity, tetProjectProcess);
                    setViewHintAndTitle(viewInfoEntity, tetProjectProcess);
                    break;
                case "SettlementStatus":
                    setViewShow(viewInfoEntity, tetSettlementStatus);
                    setViewHintAndTitle(viewInfoEntity, tetSettlementStatus);
                    break;
                case "ClaimAmount":
                    setViewShow(viewInfoEntity, tetClaimAmount);
                    setViewHintAndTitle(viewInfoEntity, tetClaimAmount);
                    break;
                case "CapitalizedAmount":
                    setViewShow(viewInfoEntity, ttvClaimCapitalizedAmount);
                    setViewHintAndTitle(viewInfoEntity, ttvClaimCapitalizedAmount);
                    break;
                case "TotalReceivables":
                    setViewShow(viewInfoEntity, tetTotalReceivables);
                    setViewHintAndTitle(viewInfoEntity, tetTotalReceivables);
                    break;
                case "TotalDeduction":
                    setViewShow(viewInfoEntity, tetTotalDeduction);
                    setViewHintAndTitle(viewInfoEntity, tetTotalDeduction);
                    break;
                case "AccumulativeInvoice":
                    setViewShow(viewInfoEntity, tetAccumulativeInvoice);
                    setViewHintAndTitle(viewInfoEntity, tetAccumulativeInvoice);
                    break;
                case "FormalityCompliance":
                    setViewShow(viewInfoEntity, tetFormalityCompliance);
                    setViewHintAndTitle(viewInfoEntity, tetFormalityCompliance);
                    break;
                case "ApprovalAmount":
                    setViewShow(viewInfoEntity, tetApprovalAmount);
                    setViewHintAndTitle(viewInfoEntity, tetApprovalAmount);
                    break;
                case "ApprovalCapitalizedAmount":
                    setViewShow(viewInfoEntity, ttvApprovalCapitalizedAmount);
                    setViewHintAndTitle(viewInfoEntity, ttvApprovalCapitalizedAmount);
                    break;
                case "PaymentAmount":
                    setViewShow(viewInfoEntity, tetPaymentAmount);
                    setViewHintAndTitle(viewInfoEntity, tetPaymentAmount);
                    break;
                case "PaymentCapitalizedAmount":
                    setViewShow(viewInfoEntity, ttvPaymentCapitalizedAmount);
                    setViewHintAndTitle(viewInfoEntity, ttvPaymentCapitalizedAmount);
                    break;
                case "Remark":
                    setViewShow(viewInfoEntity, vetRemark);
                    setViewHintAndTitle(viewInfoEntity, vetRemark);
                    break;
                // Title and existing attachments are set here because setViewHintAndTitle only
                // applies the read-only state and required flag to this view type.
                case "Attachments":
                    setViewShow(viewInfoEntity, ppfvView);
                    ppfvView.setTitle(viewInfoEntity.getDescription());
                    ppfvView.setData(viewInfoEntity.getFieldValue());
                    setViewHintAndTitle(viewInfoEntity, ppfvView);
                    break;
                // Only Reserved1 makes the reserved block visible; Reserved2 to Reserved10 are
                // handed over without changing its visibility.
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
                // Kept only so getFormMainDate can send it back.
                case "CompanyId":
                    companyId = viewInfoEntity.getFieldValue();
                    break;
                // The first-handler fields preload the approver; id and name are applied only when
                // non-empty, so a stored approver is not wiped by blank values.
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
                // The approver view is added to viewList directly when shown, since it never goes
                // through setViewHintAndTitle; checkText recognizes it by identity.
                case "ApprovalMode":
                    setViewShow(viewInfoEntity, avApprover);
                    if (viewInfoEntity.getIsShow() == 1) {
                        viewList.add(avApprover);
                    }
                    break;

                // The copy-to ids ride on the view's reserve value while the names are set as its
                // text through setViewHintAndTitle.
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
     * 设置View是否显示
     *
     * @param viewInfoEntity
     * @param view
     */
    private void setViewShow(ViewInfoEntity viewInfoEntity, View view) {
        if (viewInfoEntity == null)
            return;
        if (view == null)
            return;
        // Visibility follows isShow: 0 hides with GONE, 1 shows; any other value leaves the view
        // unchanged.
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
     * 统一设置数据
     */
    private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View view) {
        // For each widget type this sets title and value when non-blank, the hint, and the
        // read-only state, and records required widgets in viewList. A required TitleEditText with
        // tips gets the hint tips followed by the approve_required string, and with blank tips
        // that string alone; text views use approve_required_choose instead. isRequired values
        // other than 0 and 1 change neither hint nor list.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleTextView) view).setText(viewInfoEntity.getFieldValue());
            }
            // Optional fields only receive the server tips as their hint.
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleTextView) view).setHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleTextView) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
                }
            }
            ((TitleTextView) view).setContentEnable(viewInfoEntity.getIsOnlyRead());
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleEditText) view).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleEditText) view).setText(viewInfoEntity.getFieldValue());
            }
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
            ((TitleEditText) view).setContentEnable(viewInfoEntity.getIsOnlyRead());
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((VoiceEditText) view).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((VoiceEditText) view).setText(viewInfoEntity.getFieldValue());
            }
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
            ((VoiceEditText) view).setContentEnable(viewInfoEntity.getIsOnlyRead());
        } else if (view instanceof PhotoPickerAndFileView) {
            ((PhotoPickerAndFileView) view).setContentEnable(viewInfoEntity.getIsOnlyRead());
            // Attachment widgets only take the read-only state and the required flag here.
            if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
            }
        } else {
            // Any other widget is only recorded when required.
            if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }


    /**
     * Shows the progress dialog for the process list request, which complite dismisses.
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {

                showProgress();
            }

            @Override
            public void onSuccess(String erroMessage) {
                // An empty body leaves the process list's visibility as it was.
                if (!StringUtil.getInstance().isNullStr(erroMessage)) {
                    ProcListEntity procListEntity = new Gson().fromJson(erroMessage, ProcListEntity.class);
                    plvList.setData(procListEntity.getTaskProcListEntity());
                    plvList.setVisibility(View.VISIBLE);
                }
                // The form data is requested after the process list call, even when its body is
                // empty. If the process list call fails, the message is shown and the form data is
                // still requested.
                getFormData();
            }

            @Override
            public void onErro(String erroMessage, Exception e) {
                TostUtil.show(erroMessage);
                getFormData();
            }

            @Override
            public void complite() {

                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Checks required widgets in list order, stops at the first empty one with a toast naming it,
     * and returns true only when every one passes.
     */
    public boolean checkText(List<View> viewList) {
        // The applicant info views are inserted at the front of the passed list and the reserved
        // view's required children are appended to the field; when called with the field itself,
        // as the agree button does, both go into one list, so applicant fields are checked first
        // and reserved ones last.
        viewList.addAll(0, fuivData.getViewList());

        this.viewList.addAll(rvReserved.getIsRequired());

        View view;
        for (int i = 0; i < viewList.size(); i++) {
            view = viewList.get(i);
            if (view instanceof TitleTextView) {
                TitleTextView titleTextView = (TitleTextView) view;
                // Text and edit fields count as empty only when null or exactly empty, while
                // reserved children use StringUtil.isBlank.
                if (titleTextView.getText() == null || titleTextView.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + titleTextView.getTitle());
                    return false;
                }

            } else if (view instanceof TitleEditText) {
                TitleEditText titleTextView = (TitleEditText) view;
                if (titleTextView.getText() == null || titleTextView.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + titleTextView.getTitle());
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                ReservedChildView reservedChildView = (ReservedChildView) view;
                if (StringUtil.isBlank(reservedChildView.getText())) {
                    TostUtil.show(reservedChildView.getToastHint());
                    return false;
                }
            } else if (view == avApprover) {
                // The approver needs both a user id and a name.
                if (StringUtil.getInstance().isNullStr(avApprover.getUsetId()) || StringUtil.isBlank(avApprover.getUserName())) {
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
                // Attachment widgets need at least one file, counted by getAllFileSize.
                if (((PhotoPickerAndFileView) view).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Wraps the single main-table record into the form entity that is turned into JSON for
     * approval.
     */
    public FormDataEntity getDataFormLocal() {
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFormMainDate());
        return formDataEntity;
    }

    /**
     * Builds two parallel lists, names and values, where index i of one belongs to index i of the
     * other, so each added name must be followed by exactly one value; the table name is fixed.
     */
    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity formDataMainEntity = new FormMainDateEntity();
        formDataMainEntity.setTableName("Sa_RemittanceApp");
        List<String> stringList = new ArrayList<>();
        List<String> list = new ArrayList<>();
        stringList.add("Reason");
        list.add(tetReason.getText());
        stringList.add("ContractName");
        list.add(ttvContract.getText());
        stringList.add("ContractAppNumber");
        list.add(ttvContract.getNum() + "");
        stringList.add("ContractNo");
        list.add(ttvContract.getReserve1());
        stringList.add("ContractAmount");
        // Numeric fields go through StringUtil.getIntString before sending, while text fields are
        // sent as displayed.
        list.add(StringUtil.getIntString(tetContractAmount.getText()));
        stringList.add("ProjId");
        // ProjId comes from item_projs rather than from ttvProj's reserve value, so the project
        // picker's choice is what gets sent.
        list.add(StringUtil.getIntString(item_projs.getId() + ""));
        stringList.add("ProjName");
        list.add(ttvProj.getText());
        stringList.add("ProjMgrUserId");
        list.add(StringUtil.getIntString(item_projs.getProjMgrUserId()));
        stringList.add("ProjMgr");
        list.add(item_projs.getProjMgr());
        stringList.add("SupplierId");
        list.add(StringUtil.getIntString(ttvSupplier.getReserve1()));
        stringList.add("SupplierName");
        list.add(ttvSupplier.getText());
        stringList.add("BankName");
        list.add(tetBankName.getText());
        stringList.add("BankAccount");
        list.add(tetBankAccount.getText());
        stringList.add("ProjectProgress");
        list.add(tetProjectProcess.getText());
        stringList.add("SettlementStatus");
        list.add(tetSettlementStatus.getText());
        stringList.add("ClaimAmount");
        list.add(StringUtil.getIntString(tetClaimAmount.getText()));
        stringList.add("CapitalizedAmount");
        list.add(ttvClaimCapitalizedAmount.getText());
        stringList.add("TotalReceivables");
        list.add(StringUtil.getIntString(tetTotalReceivables.getText()));
        stringList.add("TotalDeduction");
        list.add(StringUtil.getIntString(tetTotalDeduction.getText()));
        stringList.add("AccumulativeInvoice");
        list.add(StringUtil.getIntString(tetAccumulativeInvoice.getText()));
        stringList.add("FormalityCompliance");
        list.add(tetFormalityCompliance.getText());
        stringList.add("ApprovalAmount");
        list.add(StringUtil.getIntString(tetApprovalAmount.getText()));
        stringList.add("ApprovalCapitalizedAmount");
        list.add(ttvApprovalCapitalizedAmount.getText());
        stringList.add("PaymentAmount");
        list.add(StringUtil.getIntString(tetPaymentAmount.getText()));
        stringList.add("PaymentCapitalizedAmount");
        list.add(ttvPaymentCapitalizedAmount.getText());
        stringList.add("Remark");
        list.add(vetRemark.getText());
        stringList.add("Attachments");
        list.add(ppfvView.getAttachments());
        stringList.add("CompanyId");
        list.add(companyId);

        // Reserved values are fetched by key from the reserved view and cast to String.
        stringList.add("Reserved1");
        list.add((String) rvReserved.getValuesFromKey("Reserved1"));
        stringList.add("Reserved2");
        list.add((String) rvReserved.getValuesFromKey("Reserved2"));
        stringList.add("Reserved3");
        list.add((String) rvReserved.getValuesFromKey("Reserved3"));
        stringList.add("Reserved4");
        list.add((String) rvReserved.getValuesFromKey("Reserved4"));
        stringList.add("Reserved5");
        list.add((String) rvReserved.getValuesFromKey("Reserved5"));
        stringList.add("Reserved6");
        list.add((String) rvReserved.getValuesFromKey("Reserved6"));
        stringList.add("Reserved7");
        list.add((String) rvReserved.getValuesFromKey("Reserved7"));
        stringList.add("Reserved8");
        list.add((String) rvReserved.getValuesFromKey("Reserved8"));
        stringList.add("Reserved9");
        list.add((String) rvReserved.getValuesFromKey("Reserved9"));
        stringList.add("Reserved10");
        list.add((String) rvReserved.getValuesFromKey("Reserved10"));

        // The approver id and name come from the approver view, set either by the loaded form or
        // by the approver picker.
        stringList.add("FirstHandlerUserId");
        list.add(avApprover.getUsetId());
        stringList.add("FirstHandlerUserName");
        list.add(avApprover.getUserName());

        stringList.add("CcUsersId");
        list.add(ttvCc.getReserve1());

        stringList.add("CcUsersName");
        list.add(ttvCc.getText());

        // Both lists are set before the entity is handed to the user info view with 32, so that
        // view receives the complete field lists.
        formDataMainEntity.setFieldNames(stringList);
        formDataMainEntity.setFieldValues(list);
        fuivData.getValuesByKey(formDataMainEntity, 32);

        return formDataMainEntity;
    }

    /**
     * Looks up the chosen applicant for flow code F0032 and refreshes the user info view with the
     * returned operator user; errors are ignored, so the previous applicant stays shown.
     */
    public void setNewApplicant(String userId) {
        NetAPI.getPerformanceUserInfo(userId, "F0032", new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String erroMessage) {
                FormCreateEntity formCreateEntity = new Gson().fromJson(erroMessage, FormCreateEntity.class);
                fuivData.setUserData(formCreateEntity.getOperatorUser());
            }

            @Override
            public void onErro(String erroMessage, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }
}

/*
 * Shows a settlement slip form inside an approval flow, where the current approver can agree,
 * refuse, forward or recall it. Startup is a fixed chain: the intent's ids are read, initData asks
 * for the process list, and that callback always goes on to request the form data. That form data
 * drives initViewShow, which fills widgets, sets visibility and collects required views into
 * viewList. Picker screens return through onActivityResult by request code, and item_projs is
 * shared between the pickers and submission. Agreeing uploads the three attachment views in turn,
 * then serializes every field into parallel name/value lists for AgreeFormActivity.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.welmelin.telmevel.entity.TaxRatesEntiy;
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
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.Amount2RMB;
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
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 结算单
 */
public class SettlementInfoEditActivity extends BaseActivity {


    /**
     * Task id from the launching intent, 0 when absent; it is sent with every network call and
     * passed to every child screen that needs the task.
     */
    private int taskId;
    /**
     * Process id from the intent; refuse and forward send it as text, and agree sends it as an
     * int.
     */
    private int procId;
    /**
     * Page mode from the intent. 2 reveals the approval button row, 3 shows the withdraw button
     * with a confirm-payment label, and 4 makes a successful recall just close. Recall sends mode
     * 1 only when this is 1 and mode 2 otherwise.
     */
    private int type;

    FormUserInfoView fuivData;
    TitleEditText tetEpcName;
    TitleEditText tetSubcontractorName;
    TitleTextView ttvContract;
    TitleEditText tetContractAmount;
    TitleTextView ttvProj;
    TitleTextView ttvStartDate;
    TitleTextView ttvEndDate;
    TitleTextView ttvAcceptDate;
    TitleTextView ttvSettlementDate;
    TitleEditText tetDeductionAmount;
    PhotoPickerAndFileView ppfvDeduction;
    TitleEditText tetSettlementAmount;
    PhotoPickerAndFileView ppfvSettlement;
    TitleEditText tetTotalAmount;
    TitleTextView ttvCapitalizedAmount;
    VoiceEditText vetRemark;
    PhotoPickerAndFileView ppfvView;
    TitleTextView ttvCc;
    ResevedMainView rvReserved;
    LinearLayout llButton;
    /**
     * Views that must be non-empty before submission, filled by setViewHintAndTitle and the
     * ApprovalMode case; it is created in initData, before any form data can arrive.
     */
    private List<View> viewList;
    /**
     * Set from the form response and used both for the title and as the flow argument to
     * AgreeFormActivity, so it stays null until form data has loaded.
     */
    private String flowGuid;
    ApproverView avApprover;
    /**
     * Read from the CompanyId form field and sent back unchanged under the same name on submit.
     */
    private String companyId;
    ProcListView plvList;
    private List<TaxRatesEntiy> taxRates;
    /**
     * The project currently chosen. The server's ProjId/ProjName/ProjMgr fields and the contract
     * picker fill it in place, and the project picker replaces it outright; submission reads
     * ProjId, ProjMgrUserId and ProjMgr from it rather than from the visible text.
     */
    private ProjsEntity item_projs;
    Button btnAgree;
    Button btnRefuse;
    Button btnBack;
    Button btnWithdraw;
    Button btnUrge;
    FrameLayout flButton;
    /**
     * Request code for the approver chooser; onActivityResult handles it in the requestCode == 1
     * branch.
     */
    public static final int CHOOSE_APPROVER = 1;

    @Override
    protected String getTag() {
        // Tag built from the class name relative to the package.
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Extras are read before super.onCreate so that taskId, procId and type already hold their
        // values for anything that super.onCreate triggers; a missing bundle leaves all three at
        // 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID", 0);
            procId = bundle.getInt("PROCID", 0);
            type = bundle.getInt("TYPE", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_settlement_info_edit);

        // Only types 2 and 3 change button visibility here; every other type keeps the layout's
        // defaults.
        if (type == 2) {
            llButton.setVisibility(View.VISIBLE);
        }

        if(type == 3){
            btnWithdraw.setVisibility(View.VISIBLE);
            // In type 3 the withdraw button gets a confirm-payment label, but its click still runs
            // the recall call with mode 2.
            btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }
    }

    @Override
    public void initData() {
        // Both objects are created before the network chain starts, because the form-data callback
        // adds to viewList and writes into item_projs.
        viewList = new ArrayList<>();
        item_projs = new ProjsEntity();
        // Starts the load chain: getProcList requests the form data from both its success and
        // error callbacks, so the form loads whether or not the process list does.
        getProcList();
    }

    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);

        // Each edit of the total amount rewrites the capitalized-amount view with
        // Amount2RMB.convert of the new text, and that displayed text is what gets submitted as
        // CapitalizedAmount.
        tetTotalAmount.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ttvCapitalizedAmount.setText(Amount2RMB.convert(s.toString()));
            }
        });

        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Request code 17 comes back to onActivityResult, which appends the recognised
                // text to the remark.
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });

        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                // The current approver goes to the chooser as a preset; the user id is parsed only
                // when it is not a null-string, and Integer.parseInt throws if it holds
                // non-digits.
                OperatorUserEntity entity = new OperatorUserEntity();
                entity.setRequestor(avApprover.getUserName());
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId()))
                    entity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));

                bundle.putParcelable("CHOOSE_OFFICER", entity);
                // Chooser options for picking one approver; the pick returns under CHOOSE_APPROVER
                // as a CHOOSE_OFFICER parcelable.
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", 1);

                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });

        // 进度
        plvList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                // Tapping the first entry of the process list opens the process diagram for this
                // task.
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });

    }


    /**
     * Dispatches taps by view id. Each picker opens with its own request code, which
     * onActivityResult uses to route the result back to the matching field.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ttv_contract: // 合同名称
                // Passes the stored contract number so the chooser knows the current contract; the
                // result returns under code 13 and fills the contract and project fields.
                CommonContractChooseActivity.launchForResult(this, ttvContract.getReserve1(), 0, 13);
                break;
            case R.id.ttv_proj:   // 项目
                // Passes the current project id; the result returns under code 14 and replaces
                // item_projs.
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 14);
                break;
            case R.id.ttv_start_date: // 开始时间
                // Each date picker opens on the view's current text, and the chosen date goes
                // straight into the view; nothing compares start, end, acceptance and settlement
                // dates with each other.
                new DateTimePickerTools(this, ttvStartDate.getTitle(), ttvStartDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        ttvStartDate.setText(date);
                    }
                });
                break;
            case R.id.ttv_end_date: // 结束时间
                new DateTimePickerTools(this, ttvEndDate.getTitle(), ttvEndDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        ttvEndDate.setText(date);
                    }
                });
                break;
            case R.id.ttv_accept_date: // 验收时间
                new DateTimePickerTools(this, ttvAcceptDate.getTitle(), ttvAcceptDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        ttvAcceptDate.setText(date);
                    }
                });
                break;
            case R.id.ttv_settlement_date: // 结算时间
                new DateTimePickerTools(this, ttvSettlementDate.getTitle(), ttvSettlementDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        ttvSettlementDate.setText(date);
                    }
                });
                break;
            case R.id.ttv_cc:
                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 10);
                // Opens the multi-select officer chooser with no preset list; result 15 replaces
                // both the shown names and the stored ids.
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<? extends Parcelable>) null);
                startActivityForResult(OfficerChooseActivity.class, bundle, 15);
                break;

            case R.id.btn_back: // 转批
                // Reuses the bundle variable declared in the ttv_cc case, since all cases share
                // one switch scope; the forward screen receives procId as a string.
                bundle = new Bundle();
                bundle.putString(AddApprovalerActivity.PROCID, procId + "");
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;
            case R.id.btn_agree:
                // The three attachment uploads are nested so they run one after another:
                // deduction, then settlement, then general. Each callback stores its upload result
                // before the next starts, so getDataFormLocal, called only in the innermost
                // callback, reads all three uploaded values. If any upload never calls back, the
                // agree screen never opens.
                ppfvDeduction.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                    @Override
                    public void uploadResult(String images) {
                        ppfvDeduction.setAttachments(images);
                        ppfvSettlement.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                            @Override
                            public void uploadResult(String images) {
                                ppfvSettlement.setAttachments(images);
                                ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                                    @Override
                                    public void uploadResult(String images) {
                                        ppfvView.setAttachments(images);
                                        // The same flow code is used for refuse, recall and the
                                        // applicant lookup; the form is sent as JSON along with
                                        // taskId, procId and flowGuid.
                                        AgreeFormActivity.launchForResult(SettlementInfoEditActivity.this,
                                                "F0031",taskId,procId,getDataFormLocal().toJson(),flowGuid);
                                    }
                                });

                            }
                        });
                    }
                });
                break;
            case R.id.btn_refuse:
                // Refuse passes the ids as strings; RESULT_OK under code 171 makes
                // onActivityResult close this screen.
                bundle = new Bundle();
                bundle.putString(BackFormActivity.TASKID, taskId + "");
                bundle.putString(BackFormActivity.PROCID, procId + "");
                bundle.putString(BackFormActivity.FLOWCODE, "F0031");
                startActivityForResult(BackFormActivity.class, bundle, 171);
                break;

            case R.id.btn_withdraw:    //待提交撤回
                // Drops rapid repeat taps so the recall request is not sent twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                NetAPI.recall("F0031", taskId, type==1? 1:2, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // A non-empty result is parsed as the new process id, and the slip reopens
                        // in SettlementActivity with PAGETYPE 44 for the same task.
                        // Integer.parseInt throws on a non-numeric reply. Type 4 and an empty
                        // reply just close the screen.
                        if(!StringUtil.getInstance().isNullStr(result)){
                            if(type == 4){
                                finish();
                            }else {
                                // This local procId shadows the field and only feeds the reopened
                                // screen's bundle.
                                int procId = Integer.parseInt(result);
                                Bundle bundle = new Bundle();
                                bundle.putInt("TASKID", taskId);
                                bundle.putInt("PROCID", procId);
                                bundle.putInt("PAGETYPE", 44);
                                startActivity(SettlementActivity.class, bundle);
                                finish();
                            }

                        }else {
                            finish();
                        }
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        // On failure the message is shown and the screen stays open; complite
                        // hides the progress in both cases.
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
                break;

        }

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data is handled, so a cancelled picker leaves every field as it was.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 13) {   // 合同
                // A contract choice fills name, number, app number, amount and project. It also
                // copies the project into item_projs, so a later project picker opens on it and
                // submission sends its id and manager.
                ContractInvoiceEntity invoiceEntity = data.getParcelableExtra("DATA");
                ttvContract.setText(invoiceEntity.getContractName());
                ttvContract.setReserve1(invoiceEntity.getContractNo());
                ttvContract.setNum(invoiceEntity.getTaskId());
                tetContractAmount.setText(invoiceEntity.getTotalAmount());
                ttvProj.setText(invoiceEntity.getProjName());
                ttvProj.setReserve1(invoiceEntity.getProjId()+"");

                item_projs.setProjName(invoiceEntity.getProjName());
                item_projs.setId(invoiceEntity.getProjId());
                item_projs.setProjMgr(invoiceEntity.getProjMgr());
                item_projs.setProjMgrUserId(invoiceEntity.getProjMgrUserId()+"");


            } else if (requestCode == 14) { // 项目
                // The returned project object replaces item_projs entirely. The visible text
                // becomes number and name joined by StringUtil.SLASH, and that joined text is what
                // is submitted as ProjName.
                this.item_projs = data.getParcelableExtra("CHOOSEITEM");
                ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH,item_projs.getNo(),item_projs.getProjName()));
            } else if (requestCode == 15) {  // 抄送人
                // Copy recipients are shown by name, with their ids kept in reserve1;
                // getFormMainDate sends these as CcUsersName and CcUsersId.
                ArrayList users = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                ttvCc.setText(IdNameUtil.getUserName(users));
                ttvCc.setReserve1(IdNameUtil.getUserId(users));
            } else if (requestCode == 1) { // 选择审核人
                OperatorUserEntity entity = data.getParcelableExtra("CHOOSE_OFFICER");
                // The approver id is stored as a string and later sent unchanged as
                // FirstHandlerUserId.
                avApprover.setUsetId("" + entity.getRequestorUserId());
                avApprover.setUserName(entity.getRequestor());
                avApprover.setApproveNameAndHead(entity.getRequestor(), entity.getPhotoGraph(), entity.getGender());
            } else if (requestCode == 17) { // 语音识别返回
                if (data != null) {
                    String vioceText = data.getStringExtra("result");
                    // Recognised speech is appended to the existing remark with no separator, so
                    // "a" followed by "b" becomes "ab".
                    vetRemark.setText(vetRemark.getText() + vioceText);
                }
            } else if (requestCode == 187) {  // 预留信息
                // A reserved-field choice comes back as an id under VIEW and a name under NAME,
                // and both are handed to rvReserved.
                String usetId = data.getStringExtra("VIEW");
                String userName = data.getStringExtra("NAME");
                rvReserved.setChooseText(usetId, userName);
            } else if (requestCode == 989) {
                // The organisational pickers (codes 989, 996, 997, 998, 993) all hand their
                // returned entity to fuivData.setData, which holds the applicant block.
                TraCostCenterEntity centerEntity = data.getParcelableExtra("CHOOSEITEM");
                fuivData.setData(centerEntity);
            } else if (requestCode == 992) { // 申请人选择
                OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                // Picking a new applicant triggers a network lookup, whose result refills the
                // applicant block.
                setNewApplicant("" + operatorUserEntity.getRequestorUserId());
            } else if (requestCode == 996) {    // 组织
                GroupEntity groupEntity = data.getParcelableExtra("CHOOSEITEM");
                fuivData.setData(groupEntity);
            } else if (requestCode == 997) {    // 事业部
                if (data != null) {
                    BusDeptEntity busDeptEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(busDeptEntity);
                }
            } else if (requestCode == 998) {  // 区域公司
                if (data != null) {
                    BranchOfficeEntity branchOfficeEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(branchOfficeEntity);
                }
            } else if (requestCode == 991) {
                // Code 991 goes to setLocationData, while 993 carries the same CHOOSE_ITEM type
                // but goes to setData.
                AreaOfficeEntity areaOfficeEntity = data.getParcelableExtra("CHOOSE_ITEM");
                fuivData.setLocationData(areaOfficeEntity);
            } else if (requestCode == 993) {
                AreaOfficeEntity areaOfficeEntity = data.getParcelableExtra("CHOOSE_ITEM");
                fuivData.setData(areaOfficeEntity);
            } else if (requestCode == 9) {
                // Photo selections are routed by code: 9 to the deduction attachments, 10 to the
                // settlement attachments and 994 to the general attachments.
                ppfvDeduction.setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
            } else if (requestCode == 10) {
                ppfvSettlement.setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
            } else if (requestCode == 994) {
                ppfvView.setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
            } else if (requestCode == 171 || requestCode == 172 || requestCode == 174) {
                finish();
            }
        }

    }

    /**
     * Any FinishEvent posted to this subscriber closes the screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        finish();
    }

    /**
     * 获取表单界面详情
     */
    public void getFormData() {
        // Loads the form definition and values. An error shows the message and closes the screen,
        // because nothing can be shown without the field list.
        NetAPI.getSettlementFormData(taskId,procId,new OkHttpHelper.DefaultCallBack(){
            @Override
            public void complite() {

            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
                finish();
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                FormCreateEntity formCreateEntity = gson.fromJson(result,FormCreateEntity.class);
                taxRates = formCreateEntity.getTaxRates();
                // Widgets are filled before fuivData gets the same main field list, so both see
                // identical server values.
                initViewShow(formCreateEntity.getFormFields().getMainFld());
                flowGuid = formCreateEntity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                fuivData.setViewData(formCreateEntity.getFormFields().getMainFld());
                fuivData.setUserReservedData(formCreateEntity.getCustoms());
                // Runs after fuivData.setViewData so that getApplicationName returns the applicant
                // name just loaded.
                setTaskMenuView(SettlementInfoEditActivity.this,type,taskId,procId,fuivData.getApplicationName());
                // The print menu item is hidden for forms the server marks as not printable, and
                // the forward button appears only when endorsing is allowed.
                if(!formCreateEntity.isPrint()){
                    setMenuGone(2);
                }

                if(formCreateEntity.isCanEndorse()){
                    btnBack.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void start() {

            }
        },TAG);
    }


    /**
     * Maps each server field, by name, onto its widget or onto hidden state (contract number,
     * project, company, approver, copy ids). Names not listed are ignored, and a null or empty
     * list changes nothing. Required views collect in viewList in the order the fields arrive.
     */
    public void initViewShow(List<ViewInfoEntity> infoList) {
        if (infoList == null || infoList.size() == 0) {
            return;
        }

        for (ViewInfoEntity info : infoList) {
            switch (info.getFieldName()) {
                case "EpcName":
                    setViewShow(info, tetEpcName);
                    setViewHintAndTitle(info, tetEpcName);
                    break;
                case "SubcontractorName":
                    setViewShow(info, tetSubcontractorName);
                    setViewHintAndTitle(info, tetSubcontractorName);
                    break;
                case "ContractName":
                    setViewShow(info, ttvContract);
                    setViewHintAndTitle(info, ttvContract);
                    break;
                case "ContractAppNumber":
                    // The contract's app number and number are not shown; they are held on
                    // ttvContract and sent back as ContractAppNumber and ContractNo.
                    ttvContract.setNum(StringUtil.getInt(info.getFieldValue()));
                    break;
                case "ContractNo":
                    ttvContract.setReserve1(info.getFieldValue());
                    break;
                case "ContractAmount":
                    setViewShow(info, tetContractAmount);
                    setViewHintAndTitle(info, tetContractAmount);
                    break;
                case "ProjId":
                    setViewShow(info, ttvProj);
                    setViewHintAndTitle(info, ttvProj);
                    // The id is parsed only when non-blank; Integer.parseInt throws on a
                    // non-numeric value.
                    if (!StringUtil.isBlank(info.getFieldValue()))
                        item_projs.setId(Integer.parseInt(info.getFieldValue()));

                    break;
                case "ProjName":
                    // Both ProjId and ProjName write ttvProj's text, so whichever arrives later in
                    // the list decides what is shown.
                    ttvProj.setText(info.getFieldValue());
                    item_projs.setProjName(info.getFieldValue());
                    break;
                case "ProjMgrUserId":
                    if (!StringUtil.isBlank(info.getFieldValue()))
                        item_projs.setProjMgrUserId(info.getFieldValue());
                    break;
                case "ProjMgr":
                    if (!StringUtil.isBlank(info.getFieldValue()))
                        item_projs.setProjMgr(info.getFieldValue());
                    break;
                case "StartDate":
                    setViewShow(info, ttvStartDate);
                    setViewHintAndTitle(info, ttvStartDate);
                    break;
                case "EndDate":
                    setViewShow(info, ttvEndDate);
                    setViewHintAndTitle(info, ttvEndDate);
                    break;
                case "AcceptanceDate":
                    setViewShow(info, ttvAcceptDate);
                    setViewHintAndTitle(info, ttvAcceptDate);
                    break;
                case "SettlementDate":
                    setViewShow(info, ttvSettlementDate);
                    setViewHintAndTitle(info, ttvSettlementDate);
                    break;
                case "DeductionAmount":
                    setViewShow(info, tetDeductionAmount);
                    setViewHintAndTitle(info, tetDeductionAmount);
                    break;
                case "DeductionAttachment":
                    // Attachment views get their title and existing files here;
                    // setViewHintAndTitle then only sets read-only state and registers them as
                    // required.
                    setViewShow(info, ppfvDeduction);
                    ppfvDeduction.setTitle(info.getDescription());
                    ppfvDeduction.setData(info.getFieldValue());
                    setViewHintAndTitle(info, ppfvDeduction);
                    break;
                case "SettlementPrice":
                    setViewShow(info, tetSettlementAmount);
                    setViewHintAndTitle(info, tetSettlementAmount);
                    break;
                case "SettlementAttachment":
                    setViewShow(info, ppfvSettlement);
                    ppfvSettlement.setTitle(info.getDescription());
                    ppfvSettlement.setData(info.getFieldValue());
                    setViewHintAndTitle(info, ppfvSettlement);
                    break;
                case "TotalAmount":
                    setViewShow(info, tetTotalAmount);
                    setViewHintAndTitle(info, tetTotalAmount);
                    break;
                case "CapitalizedAmount":
                    setViewShow(info, ttvCapitalizedAmount);
                    setViewHintAndTitle(info, ttvCapitalizedAmount);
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
                case "Reserved1":
                    // Only Reserved1 makes the reserved block visible; the other slots are just
                    // handed to it.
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
                case "CompanyId":    // 公司编号
                    companyId = info.getFieldValue();
                    break;
                case "FirstHandlerUserId":
                    // Approver fields come as separate entries and each sets one part of
                    // avApprover; id and name are skipped when empty, so a blank value keeps
                    // whatever was set before.
                    if (!StringUtil.getInstance().isNullStr(info.getFieldValue()))
                        avApprover.setUsetId(info.getFieldValue());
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
                    // ApprovalMode sets the approver view's visibility; only when it is shown is
                    // the view added to viewList, where checkText tests it by identity.
                    setViewShow(info, avApprover);
                    if(info.getIsShow()==1)
                        viewList.add(((View) avApprover));
                    break;
                case "CcUsersId":
                    // The copy ids go into reserve1, and the names arrive separately under
                    // CcUsersName.
                    ttvCc.setReserve1(info.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(info, ttvCc);
                    setViewHintAndTitle(info, ttvCc);
                    break;
            }
        }
    }


    /**
     * isShow 0 hides the view and 1 shows it; any other value leaves visibility alone, and a null
     * argument does nothing.
     */
    private void setViewShow(ViewInfoEntity info, View view) {
        if (info == null || view == null)
            return;

        switch (info.getIsShow()) {
            case 0: // 不显示
                view.setVisibility(View.GONE);
                break;
            case 1: // 显示
                view.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * For each widget type: a non-blank description becomes the title, a non-blank value becomes
     * the content (a blank value keeps the current content), and tips become the hint. A required
     * field is added to viewList and gets a required suffix on its hint. Example: tips "Amount" on
     * a required TitleEditText gives the hint "Amount" plus the approve_required string.
     * TitleTextView uses the choose-style suffix instead.
     */
    private void setViewHintAndTitle(ViewInfoEntity info, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(info.getDescription()))
                ((TitleTextView) view).setTitle(info.getDescription());
            if (!StringUtil.isBlank(info.getFieldValue()))
                ((TitleTextView) view).setText(info.getFieldValue());
            if (info.getIsRequired() == 0) {
                if (!StringUtil.isBlank(info.getTips()))
                    ((TitleTextView) view).setHint(info.getTips());
            } else if (info.getIsRequired() == 1) { // 必填
                viewList.add(view);
                if (!StringUtil.isBlank(info.getTips()))
                    ((TitleTextView) view).setHint(info.getTips() + getString(R.string.approve_required_choose));
                else
                    ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
            }

            ((TitleTextView) view).setContentEnable(info.getIsOnlyRead());

        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(info.getDescription()))
                ((TitleEditText) view).setTitle(info.getDescription());
            if (!StringUtil.isBlank(info.getFieldValue()))
                ((TitleEditText) view).setText(info.getFieldValue());
            if (info.getIsRequired() == 0) {
                if (!StringUtil.isBlank(info.getTips()))
                    ((TitleEditText) view).setContentHint(info.getTips());
            } else if (info.getIsRequired() == 1) { // 必填
                viewList.add(view);
                if (!StringUtil.isBlank(info.getTips()))
                    ((TitleEditText) view).setContentHint(info.getTips() + getString(R.string.approve_required));
                else
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
            }
            ((TitleEditText) view).setContentEnable(info.getIsOnlyRead());

        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(info.getDescription()))
                ((VoiceEditText) view).setTitle(info.getDescription());
            if (!StringUtil.isBlank(info.getFieldValue()))
                ((VoiceEditText) view).setText(info.getFieldValue());
            if (info.getIsRequired() == 0) {
                if (!StringUtil.isBlank(info.getTips()))
                    ((VoiceEditText) view).setHint(info.getTips());
            } else if (info.getIsRequired() == 1) { // 必填
                viewList.add(view);
                if (!StringUtil.isBlank(info.getTips()))
                    ((VoiceEditText) view).setHint(info.getTips() + getString(R.string.approve_required));
                else
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
            }

            ((VoiceEditText) view).setContentEnable(info.getIsOnlyRead());

        } else if (view instanceof PhotoPickerAndFileView) {
            ((PhotoPickerAndFileView) view).setContentEnable(info.getIsOnlyRead());
            // Photo views only get their read-only state here; their title and files are set by
            // the caller.
            if (info.getIsRequired() == 1)
                viewList.add(view);
        } else {
            // Any other widget type is only registered as required.
            if (info.getIsRequired() == 1)
                viewList.add(view);
        }

    }

    @Override
    protected void initTitle() {

    }

    /**
     * Shows progress when the request starts and hides it on completion. The process list becomes
     * visible only when the reply is non-empty, and the form data is requested on both success and
     * failure.
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
                getFormData();
            }

            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {
                    Gson gson = new Gson();
                    ProcListEntity listEntity = gson.fromJson(result, ProcListEntity.class);
                    plvList.setData(listEntity.getTaskProcListEntity());
                    plvList.setVisibility(View.VISIBLE);
                }
                getFormData();
            }

            @Override
            public void start() {
                showProgress();
            }
        }, TAG);
    }


    /**
     * Adds the applicant block's views at the front of the list it was given and the reserved
     * block's required views to the field list, then checks them in order. The first empty one
     * shows a toast naming its title and returns false. Text views count as empty when null or "",
     * reserved children when blank, and the approver when the id is a null-string or the name is
     * blank. Each call appends these views again.
     */
    public boolean checkText(List<View> viewList) {
        viewList.addAll(0, fuivData.getViewList());
        this.viewList.addAll(rvReserved.getIsRequired());

        for (View checkView : viewList) {
            if (checkView instanceof TitleTextView) {
                TitleTextView textView = (TitleTextView) checkView;
                if (textView.getText() == null || textView.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + textView.getTitle());
                    return false;
                }
            } else if (checkView instanceof TitleEditText) {
                TitleEditText titleEditText = (TitleEditText) checkView;
                if (titleEditText.getText() == null || titleEditText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + titleEditText.getTitle());
                    return false;
                }
            } else if(checkView instanceof ReservedChildView){
                ReservedChildView childView = (ReservedChildView) checkView;
                if(StringUtil.isBlank(childView.getText())){
                    TostUtil.show(childView.getToastHint());
                    return false;
                }
            }else if(checkView == avApprover){
                if(StringUtil.getInstance().isNullStr(avApprover.getUsetId())|| StringUtil.isBlank(avApprover.getUserName())){
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            }else if(checkView instanceof VoiceEditText){
                VoiceEditText voiceEditText = (VoiceEditText) checkView;
                if (voiceEditText.getText() == null || voiceEditText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + voiceEditText.getTitle());
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * Wraps the single main-table entity; the agree flow converts it to JSON.
     */
    public FormDataEntity getDataFormLocal() {
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFormMainDate());
        return formDataEntity;
    }

    /**
     * Builds parallel lists for table Sa_SettlementSlip, where fieldNames[i] pairs with values[i],
     * so every add must come in a pair in the same order. Amounts are normalised with
     * getIntString, dates with getNullString, and the remaining values are sent as displayed or
     * stored.
     */
    public   FormMainDateEntity getFormMainDate(){
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        formMainDateEntity.setTableName("Sa_SettlementSlip");
        List<String> fieldNames = new ArrayList<>();
        List<String> values = new ArrayList<>();

        fieldNames.add("EpcName");
        values.add(tetEpcName.getText());

        fieldNames.add("SubcontractorName");
        values.add(tetSubcontractorName.getText());

        fieldNames.add("ContractName");
        values.add(ttvContract.getText());

        fieldNames.add("ContractAppNumber");
        // The app number is turned into text by concatenation, so the number 0 is sent as "0".
        values.add(ttvContract.getNum()+"");

        fieldNames.add("ContractNo");
        values.add(ttvContract.getReserve1());

        fieldNames.add("ContractAmount");
        values.add(StringUtil.getIntString(tetContractAmount.getText()));

        fieldNames.add("ProjId");
        // The project id comes from item_projs, not from ttvProj, and is turned into text before
        // the same normalisation the amounts use.
        values.add(StringUtil.getIntString(item_projs.getId()+""));

        fieldNames.add("ProjName");
        values.add(ttvProj.getText());

        fieldNames.add("ProjMgrUserId");
        values.add(StringUtil.getIntString(item_projs.getProjMgrUserId()));


        fieldNames.add("ProjMgr");
        values.add(item_projs.getProjMgr());

        fieldNames.add("StartDate");
        values.add(StringUtil.getNullString(ttvStartDate.getText()));

        fieldNames.add("EndDate");
        values.add(StringUtil.getNullString(ttvEndDate.getText()));

        fieldNames.add("AcceptanceDate");
        values.add(StringUtil.getNullString(ttvAcceptDate.getText()));

        fieldNames.add("SettlementDate");
        values.add(StringUtil.getNullString(ttvSettlementDate.getText()));

        fieldNames.add("DeductionAmount");
        values.add(StringUtil.getIntString(tetDeductionAmount.getText()));

        fieldNames.add("DeductionAttachment");
        values.add(ppfvDeduction.getAttachments());

        fieldNames.add("SettlementPrice");
        values.add(StringUtil.getIntString(tetSettlementAmount.getText()));

        fieldNames.add("SettlementAttachment");
        values.add(ppfvSettlement.getAttachments());

        fieldNames.add("TotalAmount");
        values.add(StringUtil.getIntString(tetTotalAmount.getText()));

        fieldNames.add("CapitalizedAmount");
        // Sent exactly as shown, which is the text the total-amount watcher last wrote.
        values.add(ttvCapitalizedAmount.getText());

        fieldNames.add("Remark");
        values.add(vetRemark.getText());

        fieldNames.add("Attachments");
        values.add(ppfvView.getAttachments());


        fieldNames.add("CompanyId");
        values.add(companyId);

        fieldNames.add("Reserved1");
        // Every reserved slot from 1 to 10 is read by key and sent, whether or not the server
        // defined that slot.
        values.add((String) rvReserved.getValuesFromKey("Reserved1"));
        fieldNames.add("Reserved2");
        values.add((String) rvReserved.getValuesFromKey("Reserved2"));
        fieldNames.add("Reserved3");
        values.add((String) rvReserved.getValuesFromKey("Reserved3"));
        fieldNames.add("Reserved4");
        values.add((String) rvReserved.getValuesFromKey("Reserved4"));
        fieldNames.add("Reserved5");
        values.add((String) rvReserved.getValuesFromKey("Reserved5"));
        fieldNames.add("Reserved6");
        values.add((String) rvReserved.getValuesFromKey("Reserved6"));
        fieldNames.add("Reserved7");
        values.add((String) rvReserved.getValuesFromKey("Reserved7"));
        fieldNames.add("Reserved8");
        values.add((String) rvReserved.getValuesFromKey("Reserved8"));
        fieldNames.add("Reserved9");
        values.add((String) rvReserved.getValuesFromKey("Reserved9"));
        fieldNames.add("Reserved10");
        values.add((String) rvReserved.getValuesFromKey("Reserved10"));

        fieldNames.add("FirstHandlerUserId");
        values.add(avApprover.getUsetId());
        fieldNames.add("FirstHandlerUserName");
        values.add(avApprover.getUserName());


        fieldNames.add("CcUsersId");
        values.add(ttvCc.getReserve1());
        fieldNames.add("CcUsersName");
        values.add(ttvCc.getText());

        formMainDateEntity.setFieldNames(fieldNames);
        formMainDateEntity.setFieldValues(values);
        // The applicant block appends its own fields to the same entity after the main ones.
        fuivData.getValuesByKey(formMainDateEntity,31);
        return formMainDateEntity;
    }

    /**
     * 获取申请人信息
     */
    public void setNewApplicant(String userId) {
        // Fetches the chosen applicant's data under the same flow code and hands its operator user
        // to the applicant block. No progress is shown, and a failed request shows nothing and
        // leaves the applicant unchanged.
        NetAPI.getPerformanceUserInfo(userId, "F0031", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void complite() {

            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                FormCreateEntity formCreateEntity = gson.fromJson(result,FormCreateEntity.class);
                fuivData.setUserData(formCreateEntity.getOperatorUser());
            }

            @Override
            public void start() {

            }


        }, TAG);
    }

}

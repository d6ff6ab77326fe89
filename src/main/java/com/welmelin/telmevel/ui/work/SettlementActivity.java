/*
 * Drives a settlement-slip form screen. It loads the form definition and its values from the
 * server, then shows, hides, labels and fills each widget field by field. The user can save a
 * draft, submit, approve or pass the form on directly. Field data flows from getFormData through
 * initViewShow and setViewHintAndTitle into the widgets, and the widgets that must be filled are
 * collected in viewList for checkText. Pickers opened from onClick return through
 * onActivityResult, which writes the choices back into widgets and item_projs. Every send path
 * first uploads the three attachment views one after another, then getFormMainDate turns all
 * widgets into paired name and value lists sent as JSON.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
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

public class SettlementActivity extends BaseActivity {

    PhotoPickerAndFileView ppfvView;//附件view
    PhotoPickerAndFileView ppfvSettlement;//结算单附件
    PhotoPickerAndFileView ppfvDeduction;//扣款附件
    FormUserInfoView fuivData;//申请人信息
    TitleEditText tetEpcName;//EPC单位
    TitleEditText tetSubcontractorName;//分包商单位
    /**
     * Besides the visible contract name, this view carries the contract number in reserve1 and the
     * contract application number in num. Both are filled either by initViewShow or by a contract
     * pick (request code 13), and both are read back by getFormMainDate.
     */
    TitleTextView ttvContract;//合同
    TitleEditText tetContractAmount;//合同金额(元)
    TitleTextView ttvProj;//项目
    /**
     * Shows the chosen cc user names, while reserve1 holds their ids. The ids come from the
     * CcUsersId field or from a pick returned under request code 15, and both values are sent as
     * CcUsersId and CcUsersName.
     */
    TitleTextView ttvCc;//传阅人
    TitleTextView ttvStartDate;//工程开工日期
    TitleTextView ttvEndDate;//工程结束日期
    TitleTextView ttvAcceptDate;//竣工验收日期
    TitleTextView ttvSettlementDate;//结算单日期
    TitleEditText tetDeductionAmount;//扣款总金额
    TitleEditText tetSettlementAmount;//结算单金额
    /**
     * The text watcher added in initListener rewrites ttvCapitalizedAmount from this field on
     * every edit, so the capitalized amount always follows the total that is typed or loaded.
     */
    TitleEditText tetTotalAmount;//总金额（元）
    TitleTextView ttvCapitalizedAmount;//大写
    VoiceEditText vetRemark;//备注
    Button btnSave;
    Button btnCommit;
    ApproverView avApprover;//审批人
    ProcListView plvList;//审批流程
    Button btnDirect;//直接提交
    /**
     * Hosts the Reserved1 to Reserved10 fields. It becomes visible only when a Reserved1 field
     * arrives, and checkText appends its required children to the views it validates.
     */
    ResevedMainView rvReserved;//自定义字段
    LinearLayout llButton;

    /**
     * Views that must be filled before commit or direct send. setViewHintAndTitle and the
     * ApprovalMode case add views to it, checkText extends and walks it, and it stays empty until
     * the form data response has been applied.
     */
    private List<View> viewList;

    /**
     * Project currently bound to the form. Its id, manager id and manager name are what
     * getFormMainDate sends, not the project view's text. A project pick replaces the whole
     * object, while a contract pick or loaded fields only overwrite single properties.
     */
    private ProjsEntity item_projs = new ProjsEntity();


    private int taskId;
    private int procId;
    /**
     * Chooses the screen mode. 33 and 44 hide the save button and send commit through approveForm;
     * 33 also loads the process list and may show the direct button. Any other value sends commit
     * through submitForm.
     */
    private int pageType;
    private String companyId;
    /**
     * Starts as the extra passed in. It is then replaced by the flow guid in the form data
     * response, and that value is used for the title and the save, submit and direct calls.
     */
    private String flowGuid;
    /**
     * Fixed flow code passed unchanged to every save, submit, approve, direct and applicant lookup
     * call made here.
     */
    private final String flowcode = "F0031";
    /**
     * Request code for the approver picker; onActivityResult matches this value to update
     * avApprover.
     */
    public static final int CHOOSE_APPROVER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so taskId, procId, pageType and flowGuid already
        // hold their values for whatever setup the base class performs. Without any extras the
        // ints stay 0, so pageType is 0 rather than the default 11 used when only that key is
        // missing.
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
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void initView() {
        // The save button is hidden for both review modes. Only mode 33 requests the approval
        // process list, which fills plvList once it arrives.
        setContentViewMy(R.layout.activity_settlement);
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
        // viewList must exist before getFormData's response reaches initViewShow, which adds
        // required views to it from inside the asynchronous callback.
        viewList = new ArrayList<>();
        getFormData();
    }

    @Override
    public void initListener() {

        fuivData.setmApplicantListener(true);
        // Keeps the capitalized amount in step with the total. Only afterTextChanged acts,
        // converting the full current text on each change, including text set by
        // setViewHintAndTitle when the form loads.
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
        // The voice screen is started with request code 17. Its recognized text is appended to the
        // remark in onActivityResult.
        vetRemark.setVioceOnClickListener(() -> SettlementActivity.this.startActivityForResult(VioceSpeechActivity.class, null, 17));

        // Opens the officer picker preloaded with the current approver. The user id is parsed as
        // an int only when it is not a null string, so a form without an approver still opens the
        // picker with just the name. The result returns under CHOOSE_APPROVER.
        avApprover.getHead().setOnClickListener((v) -> {
            Bundle bundle1 = new Bundle();
            OperatorUserEntity officer = new OperatorUserEntity();
            officer.setRequestor(avApprover.getUserName());
            if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())){
                officer.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));

            }
            bundle1.putParcelable("CHOOSE_OFFICER", officer);
            bundle1.putInt("TYPE", 3);
            bundle1.putInt("OFTENUSER_TYPE", 4);
            bundle1.putInt("KEY_TITLE", 1);
            startActivityForResult(OfficerChooseActivity.class, bundle1, CHOOSE_APPROVER);
        });
        // Tapping the first process entry opens the process picture screen for the same taskId.
        plvList.setFirstItemClick(() -> {
            Bundle bundle1 = new Bundle();
            bundle1.putInt("ID", taskId);
            startActivity(ProcesspicActivity.class, bundle1);
        });
    }

    @Override
    public void onClick(View view) {
        // Each case keys on the id of the view that was tapped; unknown ids fall to the empty
        // default.
        switch (view.getId()) {
            case R.id.btn_save:
                // Rapid repeat taps are dropped, so one burst of taps cannot start two
                // upload-and-send chains.
                if (ClickUtil.isFastClick()) {
                    return;
                } else {
                    // Saving skips checkText, so a draft can be incomplete. The deduction,
                    // settlement and general attachments are uploaded in that order, each callback
                    // storing its result before the next upload starts, and saveForm runs only
                    // after all three have been stored because getFormMainDate reads them.
                    ppfvDeduction.getUploadImages(s -> {
                        ppfvDeduction.setAttachments(s);
                        ppfvSettlement.getUploadImages(s1 -> {
                            ppfvSettlement.setAttachments(s1);
                            ppfvView.getUploadImages(s2 -> {
                                ppfvView.setAttachments(s2);
                                saveForm();
                            });
                        });
                    });
                }

                break;
            case R.id.btn_commit:
                if (ClickUtil.isFastClick()) {
                    return;
                } else {
                    // Commit validates first. It then runs the same three nested uploads as save
                    // and only afterwards chooses approveForm for modes 33 and 44, or submitForm
                    // for any other mode.
                    if (checkText(viewList)) {
                        ppfvDeduction.getUploadImages(s -> {
                            ppfvDeduction.setAttachments(s);
                            ppfvSettlement.getUploadImages(s1 -> {
                                ppfvSettlement.setAttachments(s1);
                                ppfvView.getUploadImages(s2 -> {
                                    ppfvView.setAttachments(s2);
                                    if (pageType == 33 || pageType == 44) {
                                        approveForm();
                                    } else {
                                        submitForm();
                                    }
                                });
                            });
                        });

                    }
                }

                break;
            case R.id.ttv_cc:
                // Opens the multi-select officer picker for cc users with no preselected officers.
                // The chosen list comes back under request code 15.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("CHOOSE_TYPE", 1);
                bundle1.putInt("OFTENUSER_TYPE", 1);
                bundle1.putInt("TYPE", 2);
                bundle1.putInt("KEY_TITLE", 10);
                bundle1.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList) null);
                startActivityForResult(OfficerChooseActivity.class, bundle1, 15);
                break;
            case R.id.ttv_proj:
                // Passes the current project id so the picker can mark it; the choice returns
                // under request code 14 and replaces item_projs.
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 14);
                break;
            case R.id.ttv_contract:
                // Passes the current contract number held in reserve1; the chosen contract returns
                // under request code 13.
                CommonContractChooseActivity.launchForResult(this, ttvContract.getReserve1(), 0, 13);
                break;
            case R.id.ttv_start_date:

                // Each date field opens a picker seeded with its own title and current text, and
                // writes the picked date string straight back into that same view.
                new DateTimePickerTools(this
                        , ttvStartDate.getTitle()
                        , ttvStartDate.getText()
                        , new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        ttvStartDate.setText(date);
                    }
                }
                );
                break;

            case R.id.ttv_end_date:
                new DateTimePickerTools(this
                        , ttvEndDate.getTitle()
                        , ttvEndDate.getText()
                        , new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        ttvEndDate.setText(date);
                    }
                }
                );
                break;
            case R.id.ttv_accept_date:
                new DateTimePickerTools(this
                        , ttvAcceptDate.getTitle()
                        , ttvAcceptDate.getText()
                        , new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        ttvAcceptDate.setText(date);
                    }
                }
                );
                break;
            case R.id.ttv_settlement_date:
                new DateTimePickerTools(this
                        , ttvSettlementDate.getTitle()
                        , ttvSettlementDate.getText()
                        , new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        ttvSettlementDate.setText(date);
                    }
                }
                );
                break;

            case R.id.btn_direct:
                // Direct send validates and uploads exactly like commit, then hands the form to
                // bpmDirect instead of a submit or approve call.
                if (ClickUtil.isFastClick()) {
                    return;
                } else {
                    if (checkText(viewList)) {
                        ppfvDeduction.getUploadImages(s -> {
                            ppfvDeduction.setAttachments(s);
                            ppfvSettlement.getUploadImages(s1 -> {
                                ppfvSettlement.setAttachments(s1);
                                ppfvView.getUploadImages(s2 -> {
                                    ppfvView.setAttachments(s2);
                                    bpmDirect();
                                });

                            });
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without an Intent are ignored before any case is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        String reValue = "";
        switch (requestCode) {
            case CHOOSE_APPROVER:
                // Stores the approver's id as a string alongside the name, photo and gender, so
                // checkText's approver check passes once a pick is made.
                OperatorUserEntity approver = data.getParcelableExtra("CHOOSE_OFFICER");
                avApprover.setUsetId(approver.getRequestorUserId() + "");
                avApprover.setUserName(approver.getRequestor());
                avApprover.setApproveNameAndHead(approver.getRequestor(), approver.getPhotoGraph(), approver.getGender());
                break;
            case 15:
                // Names and ids are both derived from the same returned list, so the shown names
                // and the stored ids stay aligned.
                ArrayList list = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                String name = IdNameUtil.getUserName(list);
                ttvCc.setText(name);
                ttvCc.setReserve1(IdNameUtil.getUserId(list));
                break;
            case 14:
                // The picked project replaces item_projs entirely. The view shows its number and
                // name joined by a slash, for example number P1 and name Road giving the text
                // "P1/Road" if splitStr joins its arguments in order.
                item_projs = data.getParcelableExtra("CHOOSEITEM");
                reValue = StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(),
                        item_projs.getProjName());
                ttvProj.setText(reValue);
                break;
            // Codes 996, 998, 997, 989 and 993 each return an organisation or cost centre entity
            // under the CHOOSEITEM or CHOOSE_ITEM key and pass it to fuivData; 991 sets its
            // location data instead.
            case 996:
                GroupEntity groupEntity = data.getParcelableExtra("CHOOSEITEM");
                fuivData.setData(groupEntity);


                break;
            case 998:
                if (data != null) {
                    BranchOfficeEntity entity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(entity);
                }
                break;
            case 997:
                if (data != null) {
                    BusDeptEntity entity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(entity);
                }
                break;
            case 989:
                TraCostCenterEntity costCenterEntity = data.getParcelableExtra("CHOOSEITEM");
                fuivData.setData(costCenterEntity);
                break;
            // A contract pick also fills the contract amount and the project: it shows the project
            // name, keeps its id in reserve1, and copies name, id and manager into item_projs,
            // which is what getFormMainDate sends.
            case 13:
                ContractInvoiceEntity contractEntity = data.getParcelableExtra("DATA");
                ttvContract.setText(contractEntity.getContractName());
                ttvContract.setReserve1(contractEntity.getContractNo());
                ttvContract.setNum(contractEntity.getTaskId());
                tetContractAmount.setText(contractEntity.getTotalAmount());
                ttvProj.setText(contractEntity.getProjName());
                ttvProj.setReserve1(contractEntity.getProjId() + "");

                item_projs.setProjName(contractEntity.getProjName());
                item_projs.setId(contractEntity.getProjId());
                item_projs.setProjMgr(contractEntity.getProjMgr());
                item_projs.setProjMgrUserId(contractEntity.getProjMgrUserId() + "");

                break;
            case 992:
                OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                // Only the new applicant's id is taken here; setNewApplicant then fetches that
                // user's details and updates fuivData.
                setNewApplicant(String.valueOf(operatorUserEntity.getRequestorUserId()));
                break;
            case 991:
                AreaOfficeEntity areaEntity = data.getParcelableExtra("CHOOSE_ITEM");
                fuivData.setLocationData(areaEntity);
                break;
            case 993:
                AreaOfficeEntity areaOffice = data.getParcelableExtra("CHOOSE_ITEM");
                fuivData.setData(areaOffice);
                break;
            case 994:
                // Photo results are routed by request code: 994 goes to the general attachments, 9
                // to the deduction attachments and 10 to the settlement attachments.
                ppfvView.setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                break;
            case 9:
                ppfvDeduction.setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                break;
            case 10:
                ppfvSettlement.setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                break;
            case 187:
                // A reserved-field picker returns the key of the view it belongs to and the chosen
                // name, and rvReserved writes the name into the matching child.
                String reKey = data.getStringExtra("VIEW");
                reValue = data.getStringExtra("NAME");

                rvReserved.setChooseText(reKey, reValue);
                break;
            case 17:
                if (data != null) {
                    // Recognized speech is appended after the existing remark instead of replacing
                    // it.
                    String voiceData = data.getStringExtra("result");
                    vetRemark.setText(vetRemark.getText() + voiceData);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread and closes this screen whenever a FinishEvent is posted.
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
     * 获取表单数据
     */
    public void getFormData() {
        // The response is ignored if the screen is already finishing. Errors are swallowed, so a
        // failed load leaves the layout's default widgets in place.
        NetAPI.getSettlementData(taskId, procId, flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                if (isFinishing())
                    return;
                // The main fields are applied by initViewShow first, then handed to fuivData
                // together with the custom user data.
                FormCreateEntity entity = new Gson().fromJson(response, FormCreateEntity.class);
                initViewShow(entity.getFormFields().getMainFld());
                fuivData.setViewData(entity.getFormFields().getMainFld());
                fuivData.setUserReservedData(entity.getCustoms());
                // The server's flow guid replaces the one from the extras and decides the title
                // shown in the title bar.
                flowGuid = entity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                // Direct type 0 always hides the direct button. Any other value shows it only in
                // mode 33 and otherwise leaves the layout's visibility as it is.
                if (entity.getDirectType() == 0) {
                    btnDirect.setVisibility(View.GONE);
                } else if (pageType == 33) {
                    btnDirect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void start() {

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
     * 配置表单数据展示
     */
    public void initViewShow(List<ViewInfoEntity> list) {

        // An empty or missing field list leaves every widget as laid out and adds nothing to
        // viewList.
        if (list == null || list.size() == 0) {
            return;
        }

        for (ViewInfoEntity entity : list) {
            // Each field is matched by its exact name, and names with no case are skipped. Several
            // fields only fill hidden properties, such as the contract number or approver id,
            // instead of a widget of their own.
            switch (entity.getFieldName()) {
                case "EpcName":
                    setViewShow(entity, tetEpcName);
                    setViewHintAndTitle(entity, tetEpcName);
                    break;
                case "SubcontractorName":
                    setViewShow(entity, tetSubcontractorName);
                    setViewHintAndTitle(entity, tetSubcontractorName);
                    break;
                case "ContractName":
                    setViewShow(entity, ttvContract);
                    setViewHintAndTitle(entity, ttvContract);
                    break;
                case "ContractNo":
                    // Contract number and application number have no widget of their own; they
                    // ride on ttvContract so getFormMainDate can send them back.
                    ttvContract.setReserve1(entity.getFieldValue());
                    break;
                case "ContractAppNumber":
                    ttvContract.setNum(StringUtil.getInt(entity.getFieldValue()));
                    break;
                case "ContractAmount":
                    setViewShow(entity, tetContractAmount);
                    setViewHintAndTitle(entity, tetContractAmount);
                    break;
                // setViewHintAndTitle shows ProjId's value as text, and the ProjName case later
                // overwrites it. The project view therefore ends up with whichever of the two
                // comes later in the list. The id is parsed only when not blank.
                case "ProjId":
                    setViewShow(entity, ttvProj);
                    setViewHintAndTitle(entity, ttvProj);
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        item_projs.setId(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "ProjName":
                    ttvProj.setText(entity.getFieldValue());
                    item_projs.setProjName(entity.getFieldValue());
                    break;
                case "ProjMgrUserId":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        item_projs.setProjMgrUserId(entity.getFieldValue());
                    }
                    break;
                case "ProjMgr":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        item_projs.setProjMgr(entity.getFieldValue());
                    }
                    break;
                case "StartDate":
                    setViewShow(entity, ttvStartDate);
                    setViewHintAndTitle(entity, ttvStartDate);
                    break;
                case "EndDate":
                    setViewShow(entity, ttvEndDate);
                    setViewHintAndTitle(entity, ttvEndDate);
                    break;
                case "AcceptanceDate":
                    setViewShow(entity, ttvAcceptDate);
                    setViewHintAndTitle(entity, ttvAcceptDate);
                    break;
                case "SettlementDate":
                    setViewShow(entity, ttvSettlementDate);
                    setViewHintAndTitle(entity, ttvSettlementDate);
                    break;
                case "DeductionAmount":
                    setViewShow(entity, tetDeductionAmount);
                    setViewHintAndTitle(entity, tetDeductionAmount);
                    break;
                // Attachment fields set title and existing files directly. Passing the view to
                // setViewHintAndTitle only adds it to viewList when required, and checkText then
                // demands at least one file.
                case "DeductionAttachment":
                    setViewShow(entity, ppfvDeduction);
                    ppfvDeduction.setTitle(entity.getDescription());
                    ppfvDeduction.setData(entity.getFieldValue());
                    setViewHintAndTitle(entity, ppfvDeduction);

                    break;
                case "SettlementPrice":
                    setViewShow(entity, tetSettlementAmount);
                    setViewHintAndTitle(entity, tetSettlementAmount);
                    break;
                case "SettlementAttachment":
                    setViewShow(entity, ppfvSettlement);
                    ppfvSettlement.setTitle(entity.getDescription());
                    ppfvSettlement.setData(entity.getFieldValue());
                    setViewHintAndTitle(entity, ppfvSettlement);

                    break;
                case "TotalAmount":
                    setViewShow(entity, tetTotalAmount);
                    setViewHintAndTitle(entity, tetTotalAmount);
                    break;
                case "CapitalizedAmount":
                    setViewShow(entity, ttvCapitalizedAmount);
                    setViewHintAndTitle(entity, ttvCapitalizedAmount);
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
                // Only Reserved1 makes the reserved block visible, so the other reserved fields
                // fill a hidden view unless Reserved1 is also present.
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
                // The company id is kept only to be sent back unchanged in getFormMainDate.
                case "CompanyId":
                    companyId = entity.getFieldValue();
                    break;
                // The approver id, name, photo and gender fields preset the approver so a saved or
                // returned form keeps its first handler.
                case "FirstHandlerUserId":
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
                // The approver is added to viewList only when the approval mode is shown, and only
                // then does checkText require an approver.
                case "ApprovalMode":
                    setViewShow(entity, avApprover);
                    if (entity.getIsShow() == 1) {
                        viewList.add(avApprover);
                    }
                    break;
                // CcUsersId only stores ids in ttvCc's reserve1, while CcUsersName drives the cc
                // view's visibility, title, text and required state.
                case "CcUsersId":
                    ttvCc.setReserve1(entity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(entity, ttvCc);
                    setViewHintAndTitle(entity, ttvCc);
                    break;
            }
        }
    }

    /**
     * 设置表单显示隐藏
     */
    private void setViewShow(ViewInfoEntity entity, View view) {

        // An isShow of 0 hides the view and 1 shows it. Any other value, or a null entity or view,
        // keeps the visibility already set.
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
     * 设置标题、内容和提示
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {

        // Each widget type gets the description as title and the field value as text, each only
        // when not blank. A required field (isRequired 1) is added to viewList and gets a required
        // suffix on its hint, with or without the server tips in front.
        if (view instanceof TitleTextView) {

            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) view).setText(entity.getFieldValue());
            }
            // Picker-style text views use the "choose" required suffix, while the editable types
            // below use the plain required suffix.
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                // The view is registered for validation here; checkText later treats an empty
                // text, and not one that is only blank, as missing.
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
            // Any other view type, such as the attachment pickers, gets no title or hint here; it
            // is only registered when required.
            if (entity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }

    }

    private void getProcList() {

        // Shows progress while loading. The process list appears only for a non-empty response,
        // and errors leave it hidden.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {
                if (!StringUtil.getInstance().isNullStr(response)) {
                    ProcListEntity entity = new Gson().fromJson(response, ProcListEntity.class);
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

    public boolean checkText(List<View> list) {
        // The caller passes viewList itself, so the applicant views are put in front and the
        // reserved required views appended to that same list. Both additions remain after the
        // call, so later calls check views already checked before.
        list.addAll(0, fuivData.getViewList());
        viewList.addAll(rvReserved.getIsRequired());
        // Views are checked in list order. The first one found empty shows a toast naming it and
        // stops the check, so only one problem is reported per tap.
        for (View view : list) {
            if (view instanceof TitleTextView) {
                TitleTextView titleTextView = (TitleTextView) view;
                // Text and edit views count as empty only when the text is null or exactly "", so
                // a text of spaces passes; reserved children use isBlank instead.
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
                ReservedChildView titleTextView = (ReservedChildView) view;
                if (StringUtil.isBlank(titleTextView.getText())) {
                    TostUtil.show(titleTextView.getToastHint());
                    return false;
                }
            } else if (view == avApprover) {
                if (StringUtil.getInstance().isNullStr(avApprover.getUsetId())
                        || (StringUtil.isBlank(avApprover.getUserName()))) {
                    TostUtil.show((getString(R.string.please_choose_approver)));
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                VoiceEditText titleEditText = (VoiceEditText) view;
                if (titleEditText.getText() == null || titleEditText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + titleEditText.getTitle());
                    return false;
                }
            } else if (view instanceof PhotoPickerAndFileView) {
                // An attachment view counts as filled when it holds at least one file.
                if (((PhotoPickerAndFileView) view).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            }
        }
        // Reaching the end means every registered view held a value.
        return true;
    }

    public FormDataEntity getDataFormLocal() {
        FormDataEntity formDataV2Entity = new FormDataEntity();
        formDataV2Entity.addFormMainEntity(getFormMainDate());

        return formDataV2Entity;
    }

    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity formMainDateV2Entity = new FormMainDateEntity();
        // Field names and values are built as two parallel lists: index i of fielList names the
        // value at index i of valList, so any added field must be pushed to both lists at the same
        // point.
        formMainDateV2Entity.setTableName("Sa_SettlementSlip");
        List<String> fielList = new ArrayList<>();
        List<String> valList = new ArrayList<>();
        fielList.add("EpcName");
        valList.add(tetEpcName.getText());
        fielList.add("SubcontractorName");
        valList.add(tetSubcontractorName.getText());
        fielList.add("ContractName");
        valList.add(ttvContract.getText());
        fielList.add("ContractAppNumber");
        valList.add(ttvContract.getNum() + "");
        fielList.add("ContractNo");
        valList.add(ttvContract.getReserve1());
        fielList.add("ContractAmount");
        valList.add(StringUtil.getIntString(tetContractAmount.getText()));
        fielList.add("ProjId");
        // The project id, manager id and manager name come from item_projs, so they reflect the
        // last project or contract pick rather than the project view's text.
        valList.add(StringUtil.getIntString(item_projs.getId() + ""));
        fielList.add("ProjName");
        valList.add(ttvProj.getText());
        fielList.add("ProjMgrUserId");
        valList.add(StringUtil.getIntString(item_projs.getProjMgrUserId()));
        fielList.add("ProjMgr");
        valList.add(item_projs.getProjMgr());
        fielList.add("StartDate");
        valList.add(StringUtil.getNullString(ttvStartDate.getText()));
        fielList.add("EndDate");
        valList.add(StringUtil.getNullString(ttvEndDate.getText()));
        fielList.add("AcceptanceDate");
        valList.add(StringUtil.getNullString(ttvAcceptDate.getText()));
        fielList.add("SettlementDate");
        valList.add(StringUtil.getNullString(ttvSettlementDate.getText()));
        fielList.add("DeductionAmount");
        valList.add(StringUtil.getIntString(tetDeductionAmount.getText()));
        fielList.add("DeductionAttachment");
        // Attachment strings are those stored by the upload callbacks in onClick, so this must run
        // after those uploads finish for new files to be included.
        valList.add(ppfvDeduction.getAttachments());
        fielList.add("SettlementPrice");
        valList.add(StringUtil.getIntString(tetSettlementAmount.getText()));
        fielList.add("SettlementAttachment");
        valList.add(ppfvSettlement.getAttachments());

        fielList.add("TotalAmount");
        valList.add(StringUtil.getIntString(tetTotalAmount.getText()));
        fielList.add("CapitalizedAmount");
        valList.add(ttvCapitalizedAmount.getText());
        fielList.add("Remark");
        valList.add(vetRemark.getText());
        fielList.add("Attachments");
        valList.add(ppfvView.getAttachments());
        fielList.add("CompanyId");
        valList.add(companyId);
        fielList.add("Reserved1");
        // Each reserved value is fetched by its key and cast to String; a key with no value
        // contributes whatever getValuesFromKey returns.
        valList.add((String) rvReserved.getValuesFromKey("Reserved1"));
        fielList.add("Reserved2");
        valList.add((String) rvReserved.getValuesFromKey("Reserved2"));
        fielList.add("Reserved3");
        valList.add((String) rvReserved.getValuesFromKey("Reserved3"));
        fielList.add("Reserved4");
        valList.add((String) rvReserved.getValuesFromKey("Reserved4"));
        fielList.add("Reserved5");
        valList.add((String) rvReserved.getValuesFromKey("Reserved5"));
        fielList.add("Reserved6");
        valList.add((String) rvReserved.getValuesFromKey("Reserved6"));
        fielList.add("Reserved7");
        valList.add((String) rvReserved.getValuesFromKey("Reserved7"));
        fielList.add("Reserved8");
        valList.add((String) rvReserved.getValuesFromKey("Reserved8"));
        fielList.add("Reserved9");
        valList.add((String) rvReserved.getValuesFromKey("Reserved9"));
        fielList.add("Reserved10");
        valList.add((String) rvReserved.getValuesFromKey("Reserved10"));
        fielList.add("FirstHandlerUserId");
        valList.add(avApprover.getUsetId());
        fielList.add("FirstHandlerUserName");
        valList.add(avApprover.getUserName());
        fielList.add("CcUsersId");
        valList.add(ttvCc.getReserve1());
        fielList.add("CcUsersName");
        valList.add(ttvCc.getText());

        // After the widget fields are set, fuivData adds its own applicant fields to the same
        // entity.
        formMainDateV2Entity.setFieldNames(fielList);
        formMainDateV2Entity.setFieldValues(valList);
        fuivData.getValuesByKey(formMainDateV2Entity, 31);
        return formMainDateV2Entity;
    }

    private void saveForm() {
        FormDataEntity tmpFormDataV2Entity = getDataFormLocal();
        // Saves the current form as a draft with the applicant id, flow guid and taskId. On
        // success the screen closes and opens the apply list with ISNOTSUBMIT set to true.
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, flowcode, "", taskId,
                tmpFormDataV2Entity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(RequestMsgBean bean) {
                        // The server's message is shown before the screen finishes and the next
                        // screen is started.
                        TostUtil.show(bean.getMsg());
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
                }, TAG);
    }

    private void submitForm() {
        FormDataEntity tmpFormDataV2Entity = getDataFormLocal();
        // Submits the form. On success it opens the settlement detail screen for the task id in
        // the response, parsed as an int, in type 0.
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, flowcode, "", taskId,
                tmpFormDataV2Entity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(RequestMsgBean bean) {
                        TostUtil.show(bean.getMsg());
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                        bundle.putInt("TYPE", 0);
                        startActivity(SettlementInfoActivity.class, bundle);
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

        // Mode 44 approves straight away with a fixed action label, taskId and procId, then opens
        // the detail screen like submitForm. Mode 33 posts nothing itself.
        if (pageType == 44) {
            FormDataEntity tmpFormDataV2Entity = getDataFormLocal();
            NetAPI.bpmapprove("提交", "", taskId, procId, flowcode,
                    tmpFormDataV2Entity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void onSuccess(RequestMsgBean bean) {
                            TostUtil.show(bean.getMsg());
                            finish();
                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                            bundle.putInt("TYPE", 0);
                            startActivity(SettlementInfoActivity.class, bundle);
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
            // In mode 33 the serialized form is handed to BackReasonActivity together with taskId,
            // procId and flowcode, and that screen continues the action.
            dissmisProgress();
            BackReasonActivity.launch(this, taskId, procId, flowcode, getDataFormLocal().toJson(),"", "", "");
        }
    }

    public void bpmDirect() {
        // Direct send posts nothing here; it passes flow code, flow guid, taskId, procId and the
        // serialized form to BackReasonActivity.launch2.
        dissmisProgress();

        BackReasonActivity.launch2(this, flowcode, flowGuid, taskId, procId,
                getDataFormLocal().toJson(), ""
                , "");
    }

    public void setNewApplicant(String id) {
        // Looks up the chosen user for this flow code and loads the returned operator into
        // fuivData. The response is applied without checking whether the screen is finishing, and
        // errors are ignored.
        NetAPI.getPerformanceUserInfo(id, flowcode, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String response) {
                FormCreateEntity entity = new Gson().fromJson(response, FormCreateEntity.class);
                fuivData.setUserData(entity.getOperatorUser());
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

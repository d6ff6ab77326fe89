package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 结算单审批 查看页面
 */
public class SettlementInfoActivity extends BaseActivity {

    public static final int CHOOSE_APPROVER = 0;
    private final String FLOWCODE = "F0031";
    private String flowGuid;
    @BindView(R.id.ttv_epcName)
    TitleTextView ttvEpcName;
    @BindView(R.id.ttv_subcontractorName)
    TitleTextView ttvSubcontractorName;
    @BindView(R.id.ttv_contract)
    TitleTextView ttvContract;
    @BindView(R.id.ttv_contractAmount)
    TitleTextView ttvContractAmount;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.fuirv_data)
    FormUserInfoReView fuirvData;
    @BindView(R.id.ttv_startDate)
    TitleTextView ttvStartDate;
    @BindView(R.id.ttv_endDate)
    TitleTextView ttvEndDate;
    @BindView(R.id.ttv_acceptDate)
    TitleTextView ttvAcceptDate;
    @BindView(R.id.ttv_settlementDate)
    TitleTextView ttvSettlementDate;
    @BindView(R.id.ttv_deductionAmount)
    TitleTextView ttvDeductionAmount;
    @BindView(R.id.ppfv_deduction)
    PhotoPickerAndFileView ppfvDeduction;
    @BindView(R.id.ttv_settlementAmount)
    TitleTextView ttvSettlementAmount;
    @BindView(R.id.ppfv_settlement)
    PhotoPickerAndFileView ppfvSettlement;
    @BindView(R.id.ttv_totalAmount)
    TitleTextView ttvTotalAmount;
    @BindView(R.id.ttv_capitalizedAmount)
    TitleTextView ttvCapitalizedAmount;
    @BindView(R.id.plv_list)
    ProcListView plvList;
    @BindView(R.id.btn_urge)
    Button btnUrge;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.av_approver)
    ApproverView avApprover;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.ttv_Remark)
    TitleTextView ttvRemark;

    @BindView(R.id.fchv_reseved)
    FormCheckHeadView fchvReseved;

    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    private int taskId;
    private int procId;

    private ProjsEntity item_projs = new ProjsEntity();
    private int type;

    @Override
    protected void initTitle() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate so that taskId, procId and type are already
        // set when any base-class setup runs. initView reads type to decide which buttons to show.
        // A missing extra leaves the value at 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            taskId = extras.getInt("TASKID", 0);
            procId = extras.getInt("PROCID", 0);
            type = extras.getInt("TYPE", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        setContentViewMy(R.layout.activity_settlement_info);

        // Type 2 shows the approval action bar.
        if (type == 2) {
            llButton.setVisibility(View.VISIBLE);
        }

        // Type 3 reuses the withdraw button as a confirm-payment button. Its click still goes
        // through the recall request.
        if (type == 3) {
            btnWithdraw.setVisibility(View.VISIBLE);
            btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }

    }

    @Override
    public void initData() {
        getProcList();
    }

    @Override
    protected String getTag() {
        // The local class name is used as the request tag for the network calls made from this
        // page.
        return this.getLocalClassName();
    }

    @Override
    public void initListener() {
        btnUrge.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        btnRefuse.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity userEntity = new OperatorUserEntity();
                userEntity.setRequestor(avApprover.getUserName());
                // The approver id is parsed only when it is non-empty, and it must then be numeric
                // or parseInt throws. With an empty id, the chooser opens without a preselected
                // user id.
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())){
                    userEntity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", userEntity);
                bundle.putInt("TYPE", 4);
                bundle.putInt("OFTENUSER_TYPE", 5);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
        plvList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle b = new Bundle();
                b.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, b);
            }
        });
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            //加签
            case R.id.btn_back:
                bundle = new Bundle();
                bundle.putString(AddApprovalerActivity.PROCID, procId + "");
                // Request code 170 is not handled in onActivityResult, so this page stays open
                // after adding an approver.
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;
            //驳回
            case R.id.btn_refuse:
                bundle = new Bundle();
                bundle.putString(BackFormActivity.TASKID, taskId + "");
                bundle.putString(BackFormActivity.PROCID, procId + "");
                bundle.putString(BackFormActivity.FLOWCODE, FLOWCODE);
                startActivityForResult(BackFormActivity.class, bundle, 171);
                break;
            //同意
            case R.id.btn_agree:
                AgreeFormActivity.launchForResult(this, FLOWCODE, taskId, procId, getDateFormLocal().toJson(), flowGuid);
                break;
            //我的流程进行撤回
            case R.id.btn_withdraw:
                // Rapid repeat taps are dropped so that one recall is not sent twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Only type 1 sends recall mode 1. Every other type, including 3, where this
                // button reads as confirm payment, and 4, sends mode 2.
                NetAPI.recall(FLOWCODE, taskId, type == 1 ? 1 : 2,
                        new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {
                                showProgress();
                            }

                            @Override
                            public void onSuccess(String result) {
                                // A non-empty result is taken as the id of the new process. It
                                // must be numeric, because Integer.parseInt throws otherwise. An
                                // empty result, or type 4, only closes this page.
                                if (!StringUtil.getInstance().isNullStr(result)) {
                                    if (type == 4) {
                                        finish();
                                        return;
                                    }
                                    int id = Integer.parseInt(result);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("TASKID", taskId);
                                    bundle.putInt("PROCID", id);
                                    bundle.putInt("PAGETYPE", 44);
                                    // The recalled form reopens in the edit page with PAGETYPE 44
                                    // and the new PROCID, but it keeps the same TASKID.
                                    startActivity(SettlementActivity.class, bundle);
                                    finish();
                                    return;
                                }
                                finish();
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


                break;
            //催办
            case R.id.btn_urge:
                UrgeActivity.launchForResult(this, taskId, FLOWCODE);
                break;
            case R.id.ttv_contract:
                if (ttvContract.getNum() > 0) {
                    bundle = new Bundle();
                    bundle.putInt("TYPE", 0);
                    bundle.putInt("TASKID", ttvContract.getNum());
                    startActivity(ContractInfoActivity.class, bundle);
                }
                break;
        }

    }

    /**
     * 获取审批流程列表；
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {
                    ProcListEntity entity = new Gson().fromJson(result, ProcListEntity.class);
                    plvList.setData(entity.getTaskProcListEntity());

                    int statusCode = entity.getStatusCode();
                    fuirvData.setStatus(statusCode);

                    //催办按钮的显示隐藏逻辑；
                    boolean isShowUrge = (type == 1) &&
                            (statusCode != 4) &&
                            (statusCode != 6) &&
                            (Application.getApplication().getIsUrge() == 1);

                    if (isShowUrge) {
                        btnUrge.setVisibility(View.VISIBLE);
                    }
                }
                // Loading runs in a fixed order: process list, then for type 1 the recall check,
                // then form data. For type 1, getFormData is reached only through a successful
                // canrecall, so if that check fails the form is never filled. This branch runs
                // even when the process list result is empty.
                if (type == 1) {
                    //查询是否能进行撤回
                    canrecall();
                } else {
                    //获取表单数据
                    getFormData();
                }
            }

            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(erro);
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

    public void canrecall() {
        NetAPI.canRecall(FLOWCODE, taskId, type == 1 ? 1 : 2,
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The result is compared as the literal text "true". Any other text hides
                        // nothing but does not show the withdraw button. A null result would throw
                        // here.
                        boolean flag = result.equals("true");

                        // The withdraw button appears only for type 1 or 4 and only when the
                        // server allows a recall. For every type, getFormData still runs
                        // afterward.
                        if (type == 1 || type == 4) {
                            if (flag) {
                                btnWithdraw.setVisibility(View.VISIBLE);
                            }
                        }
                        getFormData();
                    }

                    @Override
                    public void onErro(String erro, Exception e) {
                        dissmisProgress();
                        TostUtil.show(erro);
                        getFormData();
                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);
    }

    public void getFormData() {
        NetAPI.getSettlementFormData(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                FormCreateEntity formDataMap;
                formDataMap = new Gson().fromJson(result, FormCreateEntity.class);
                // The fields must be filled before flowGuid is stored. The agree button passes
                // flowGuid on, so it is null until this response arrives.
                initViewShow(formDataMap.getFormFields().getMainFld());
                flowGuid = formDataMap.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                if (formDataMap.isCanEndorse()) {
                    btnBack.setVisibility(View.VISIBLE);
                }
                //填充审批完，返回信息。
                fuirvData.setViewData(formDataMap.getFormFields().getMainFld());
                fuirvData.setUserReservedData(formDataMap.getCustoms());
                fuirvData.setFormNumber(formDataMap.getSerialNo());
                // This must run after setViewData, because it reads the approver name that
                // setViewData fills in.
                setTaskMenuView(SettlementInfoActivity.this, type,
                        taskId, procId, fuirvData.getApproveName());
                if (formDataMap.isPrint() == false) {
                    setMenuGone(2);
                }
            }

            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(erro);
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
     * Applies server field definitions to the matching views by field name. Names without a case
     * are ignored, and a null or empty list changes nothing.
     */
    public void initViewShow(List<ViewInfoEntity> entity) {
        if (entity == null || entity.size() == 0) {
            return;
        }
        for (ViewInfoEntity item : entity) {
            switch (item.getFieldName()) {
                case "EpcName":
                    setViewShow(item, ttvEpcName);
                    setViewHintAndTitle(item, ttvEpcName);
                    break;
                case "SubcontractorName":
                    setViewShow(item, ttvSubcontractorName);
                    setViewHintAndTitle(item, ttvSubcontractorName);
                    break;
                case "ContractName":
                    setViewShow(item, ttvContract);
                    setViewHintAndTitle(item, ttvContract);
                    break;
                case "ContractAppNumber":
                    // The contract id is kept as a number on the contract view. The contract
                    // details page opens only when that number is above 0, so a missing or zero
                    // value disables the link.
                    ttvContract.setNum(StringUtil.getInt(item.getFieldValue()));
                    break;
                case "ContractNo":
                    ttvContract.setReserve1(item.getFieldValue());
                    break;
                case "ContractAmount":
                    setViewShow(item, ttvContractAmount);
                    setViewHintAndTitle(item, ttvContractAmount);
                    break;
                case "ProjName":
                    ttvProj.setText(item.getFieldValue());
                    item_projs.setProjName(item.getFieldValue());
                    break;
                // A non-blank ProjId must be numeric, or parseInt throws and stops the remaining
                // fields from being applied.
                case "ProjId":
                    setViewShow(item, ttvProj);
                    setViewHintAndTitle(item, ttvProj);
                    if (!StringUtil.isBlank(item.getFieldValue())) {
                        item_projs.setId(Integer.parseInt(item.getFieldValue()));
                    }
                    break;
                case "ProjMgrUserId":
                    if (!StringUtil.isBlank(item.getFieldValue())) {
                        item_projs.setProjMgrUserId(item.getFieldValue());
                    }
                    break;
                case "ProjMgr":
                    if (!StringUtil.isBlank(item.getFieldValue())) {
                        item_projs.setProjMgr(item.getFieldValue());
                    }
                    break;
                case "StartDate":
                    setViewShow(item, ttvStartDate);
                    setViewHintAndTitle(item, ttvStartDate);
                    break;
                case "EndDate":
                    setViewShow(item, ttvEndDate);
                    setViewHintAndTitle(item, ttvEndDate);
                    break;
                case "AcceptanceDate":
                    setViewShow(item, ttvAcceptDate);
                    setViewHintAndTitle(item, ttvAcceptDate);
                    break;
                case "SettlementDate":
                    setViewShow(item, ttvSettlementDate);
                    setViewHintAndTitle(item, ttvSettlementDate);
                    break;

                case "DeductionAmount":
                    setViewShow(item, ttvDeductionAmount);
                    setViewHintAndTitle(item, ttvDeductionAmount);
                    break;
                case "DeductionAttachment":
                    setViewShow(item, ppfvDeduction);
                    setViewHintAndTitle(item, ppfvDeduction);
                    ppfvDeduction.setTitle(item.getDescription());
                    ppfvDeduction.setData(item.getFieldValue());
                    break;
                case "SettlementPrice":
                    setViewShow(item, ttvSettlementAmount);
                    setViewHintAndTitle(item, ttvSettlementAmount);
                    break;
                case "SettlementAttachment":
                    setViewShow(item, ppfvSettlement);
                    setViewHintAndTitle(item, ppfvSettlement);
                    ppfvSettlement.setTitle(item.getDescription());
                    ppfvSettlement.setData(item.getFieldValue());
                    break;
                case "TotalAmount":
                    setViewShow(item, ttvTotalAmount);
                    setViewHintAndTitle(item, ttvTotalAmount);
                    break;
                case "CapitalizedAmount":
                    setViewShow(item, ttvCapitalizedAmount);
                    setViewHintAndTitle(item, ttvCapitalizedAmount);
                    break;
                case "Remark":
                    setViewShow(item, ttvRemark);
                    setViewHintAndTitle(item, ttvRemark);
                    break;
                case "Attachments":
                    ppfvView.setData(item);
                    break;
                case "Reserved1":
                    // Only Reserved1 makes the reserved header visible. Reserved2 to Reserved10
                    // add entries but leave the visibility as it is, so without Reserved1 those
                    // entries stay hidden.
                    fchvReseved.setVisibility(View.VISIBLE);
                    fchvReseved.addEntry(item);
                    break;
                case "Reserved2":
                    fchvReseved.addEntry(item);
                    break;
                case "Reserved3":
                    fchvReseved.addEntry(item);
                    break;
                case "Reserved4":
                    fchvReseved.addEntry(item);
                    break;

                case "Reserved5":
                    fchvReseved.addEntry(item);
                    break;

                case "Reserved6":
                    fchvReseved.addEntry(item);
                    break;

                case "Reserved7":
                    fchvReseved.addEntry(item);
                    break;

                case "Reserved8":
                    fchvReseved.addEntry(item);
                    break;

                case "Reserved9":
                    fchvReseved.addEntry(item);
                    break;

                case "Reserved10":
                    fchvReseved.addEntry(item);
                    break;
                // The approver picker is shown or hidden from the field's isShow only on approval
                // pages (type 2). Other types keep the layout default.
                case "ApprovalMode":
                    if (type == 2) {
                        if (item.getIsShow() == 1) {
                            avApprover.setVisibility(View.VISIBLE);
                        } else {
                            avApprover.setVisibility(View.GONE);
                        }
                    }

                    break;

                case "CcUsersId":
                    ttvCc.setReserve1(item.getFieldValue());
                    break;

                // Both the title and the text are set here even when blank, unlike
                // setViewHintAndTitle, which skips blank values.
                case "CcUsersName":
                    setViewShow(item, ttvCc);
                    ttvCc.setTitle(item.getDescription());
                    ttvCc.setText(item.getFieldValue());
                    break;

            }
        }
    }

    /**
     * isShow 0 hides the view and 1 shows it. Any other value leaves the current visibility
     * unchanged.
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
        }
    }

    /**
     * A blank description or value leaves the view's existing title or text in place rather than
     * clearing it. Views of other types are left untouched.
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) view).setText(entity.getFieldValue());
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) view).setText(entity.getFieldValue());
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((VoiceEditText) view).setText(entity.getFieldValue());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or carry no data are ignored. In that case the page stays
        // open, and a previously chosen approver is kept.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_APPROVER:
                    OperatorUserEntity userEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The chosen user id is stored as text, for example 1023 becomes "1023".
                    // getFromMainDate later sends it back as FirstHandlerUserId.
                    avApprover.setUsetId(userEntity.getRequestorUserId() + "");
                    avApprover.setUserName(userEntity.getRequestor());
                    avApprover.setApproveNameAndHead(userEntity.getRequestor(), userEntity.getPhotoGraph(), userEntity.getGender());
                    break;
                // 驳回
                case 171:
                case 172:
                case 174:
                case 175:
                    finish();
                    break;

            }
        }
    }


    /**
     * Builds the form data that is sent with an approval. It holds one main-table entry.
     */
    public FormDataEntity getDateFormLocal() {
        FormDataEntity dataEntity = new FormDataEntity();
        dataEntity.addFormMainEntity(getFromMainDate());
        return dataEntity;
    }

    /**
     * Only the handler chosen in the approver picker is sent. If none was chosen, the values are
     * whatever the picker currently holds. Names and values are paired by index, so they must be
     * added in the same order.
     */
    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity mainDateEntity = new FormMainDateEntity();
        mainDateEntity.setTableName("Sa_SettlementSlip");
        List<String> nameList = new ArrayList<>();
        List<String> valueList = new ArrayList<>();

        //处理人
        nameList.add("FirstHandlerUserId");
        valueList.add(avApprover.getUsetId());
        nameList.add("FirstHandlerUserName");
        valueList.add(avApprover.getUserName());


        mainDateEntity.setFieldNames(nameList);
        mainDateEntity.setFieldValues(valueList);

        return mainDateEntity;
    }
}

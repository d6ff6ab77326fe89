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

/**
 * 工卡申请单详情
 */
public class WorkCardInfoActivity extends BaseActivity{

    private int taskId;
    private int procId;
    private int type;
    private String flowGuid;
    FormUserInfoReView fuirvData;
    TitleTextView ttvWorkcardDate;
    TitleTextView ttvReason;
    TitleTextView ttvCostCenter;
    TitleTextView ttvWitness;
    TitleTextView ttvRemark;
    PhotoPickerAndFileView ppfvView;
    FormCheckHeadView fchvReseved;
    ApproverView avApprover;
    ProcListView plvList;
    Button btnWithdraw;
    Button btnBack;
    Button btnRefuse;
    Button btnAgree;
    LinearLayout llButton;
    Button btnUrge;
    TitleTextView ttvCc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID", 0);
            procId = bundle.getInt("PROCID", 0);
            type = bundle.getInt("TYPE", 0);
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
        setContentViewMy(R.layout.activity_work_card_info);
        if (type == 2) {
            llButton.setVisibility(View.VISIBLE);
        }
        if(type==3){//待结单
            btnWithdraw.setVisibility(View.VISIBLE);
            btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));

        }
    }

    @Override
    public void initData() {
        getProcList();
    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(this);
        btnUrge.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        btnRefuse.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                OperatorUserEntity operatorUserEntity = new OperatorUserEntity();
                operatorUserEntity.setRequestor(avApprover.getUserName());
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
                    operatorUserEntity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", operatorUserEntity);
                bundle.putInt("TYPE", 4);
                bundle.putInt("OFTENUSER_TYPE", 5);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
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
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_urge:
                UrgeActivity.launchForResult(this, taskId, "F0021");
                break;
            case R.id.btn_back:
                Bundle bundle = new Bundle();
                bundle.putString(AddApprovalerActivity.PROCID, "" + procId);
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;
            case R.id.btn_refuse:
                bundle = new Bundle();
                bundle.putString(BackFormActivity.TASKID, "" + taskId);
                bundle.putString(BackFormActivity.PROCID, "" + procId);
                bundle.putString(BackFormActivity.FLOWCODE, "F0021");
                startActivityForResult(BackFormActivity.class, bundle, 171);
                break;
            case R.id.btn_agree:
                AgreeFormActivity.launchForResult(this, "F0021", taskId, procId, getDateFormLocal().toJson(), flowGuid);
                break;
            case R.id.btn_withdraw:
                if (ClickUtil.isFastClick())
                    return;
                NetAPI.recall("F0021", taskId, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (!StringUtil.getInstance().isNullStr(response)) {
                            if (type == 4) {
                                finish();
                                return;
                            }
                            int newTaskID = Integer.parseInt(response);
                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", taskId);
                            bundle.putInt("PROCID", newTaskID);
                            bundle.putInt("PAGETYPE", 44);
                            startActivity(WorkCardActivity.class, bundle);
                            finish();
                        }
                        else
                            finish();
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
                break;
        }

    }

    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {

                if (!StringUtil.getInstance().isNullStr(response)) {
                    ProcListEntity procListEntity = new Gson().fromJson(response, ProcListEntity.class);
                    plvList.setData(procListEntity.getTaskProcListEntity());
                    int status=procListEntity.getStatusCode();
                    fuirvData.setStatus(status);
                    boolean canUrge=false;
                    if(type==1){
                        if(status!=4&&status!=6)
                        {
                            if(Application.getApplication().getIsUrge()==1)
                                canUrge=true;
                        }
                    }
                    if(canUrge){
                        btnUrge.setVisibility(View.VISIBLE);
                    }
                }
                if(type==1)
                    canrecall();
                else
                    getFormData();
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
    public void canrecall(){
        NetAPI.canRecall("F0021", taskId, type==1?1:2 , new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void complite() {

            }

            @Override
            public void onSuccess(String response) {

                boolean result = response.equals("true");
                if ((type==1||type==4)&&result)
                    btnWithdraw.setVisibility(View.VISIBLE);
                getFormData();
            }

            @Override
            public void onErro(String msg, Exception e) {
                dissmisProgress();
                TostUtil.show(msg);
                getFormData();
            }
        }, TAG);
    }


    public void getFormData() {
        NetAPI.getWorkCardFormData("" + taskId, "" + procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {
            }

            @Override
            public void onSuccess(String response) {
                FormCreateEntity formCreateEntity = new Gson().fromJson(response, FormCreateEntity.class);
                initViewShow(formCreateEntity.getFormFields().getMainFld());
                flowGuid = formCreateEntity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                if (formCreateEntity.isCanEndorse()) {
                    btnBack.setVisibility(View.VISIBLE);
                }
                fuirvData.setViewData(formCreateEntity.getFormFields().getMainFld());
                fuirvData.setUserReservedData(formCreateEntity.getCustoms());
                fuirvData.setFormNumber(formCreateEntity.getSerialNo());
                setTaskMenuView(WorkCardInfoActivity.this, type, taskId, procId, fuirvData.getApproveName());
                if (!formCreateEntity.isPrint())
                    setMenuGone(2);
            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);
    }

    public void initViewShow(List<ViewInfoEntity> viewInfoEntities) {
        if (viewInfoEntities == null || viewInfoEntities.size() == 0) {
            return;
        }
        for (ViewInfoEntity viewInfoEntity : viewInfoEntities) {
            switch (viewInfoEntity.getFieldName()) {
                case "Reason":
                    setViewShow(viewInfoEntity, ttvReason);
                    setViewHintAndTitle(viewInfoEntity, ttvReason);
                    break;
                case "TimeCard":
                setViewShow(viewInfoEntity, ttvWorkcardDate);
                    setViewHintAndTitle(viewInfoEntity, ttvWorkcardDate);
                    break;
                case "WitnessId":
                    setViewShow(viewInfoEntity, ttvWitness);
                    setViewHintAndTitle(viewInfoEntity, ttvWitness);
                    break;
                case "WitnessName":
                    ttvWitness.setText(viewInfoEntity.getFieldValue());
                    break;
                case "CostCenterId":
                    ttvCostCenter.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "CostCenter":
                    ttvCostCenter.setText(viewInfoEntity.getFieldValue());
                    break;
                case "Remark":
                    setViewShow(viewInfoEntity, ttvRemark);
                    setViewHintAndTitle(viewInfoEntity, ttvRemark);
                    break;
                case "Attachments":
                    if (null != ppfvView) {
                        ppfvView.setData(viewInfoEntity);
                    }
                    break;
                case "Reserved1":
                    fchvReseved.setVisibility(View.VISIBLE);
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                case "Reserved2":
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                case "Reserved3":
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                case "Reserved4":
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                case "Reserved5":
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                case "Reserved6":
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                case "Reserved7":
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                case "Reserved8":
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                case "Reserved9":
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                case "Reserved10":
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                case "ApprovalMode":
                    if(type==2){
                        if (viewInfoEntity.getIsShow() == 1)
                            avApprover.setVisibility(View.VISIBLE);
                        else
                            avApprover.setVisibility(View.GONE);
                    }
                    break;
                case "CcUsersId":
                    ttvCc.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(viewInfoEntity,ttvCc);
                    ttvCc.setTitle(viewInfoEntity.getDescription());
                    ttvCc.setText(viewInfoEntity.getFieldValue());
                    break;
                default:
                    break;
            }
        }

    }
    /**
     * 设置视图是否显示
     */
    private void setViewShow(ViewInfoEntity viewInfoEntity,View view) {
        if (viewInfoEntity == null || view == null)
            return;
        switch (viewInfoEntity.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
            case 2:
                break;
            default:
                break;
        }
    }

    /**
     * 设置输入框提示或者标题
     */
    private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View view) {

        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleTextView) view).setText(viewInfoEntity.getFieldValue());
            }
        }
        else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleEditText) view).setTitle(viewInfoEntity.getDescription());

            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleEditText) view).setText(viewInfoEntity.getFieldValue());

            }
        }
        else if(view instanceof VoiceEditText){
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((VoiceEditText) view).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((VoiceEditText) view).setText(viewInfoEntity.getFieldValue());
            }
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case CHOOSE_APPROVER:
                OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                avApprover.setUsetId(operatorUserEntity.getRequestorUserId() + "");
                avApprover.setUserName(operatorUserEntity.getRequestor());
                avApprover.setApproveNameAndHead(operatorUserEntity.getRequestor(), operatorUserEntity.getPhotoGraph(), operatorUserEntity.getGender());
                break;
            case 171:
            case 172:
            case 174:
            case 175:
                finish();
                break;
        }
    }
    public static final int CHOOSE_APPROVER = 0;
    public FormDataEntity getDateFormLocal() {
        FormDataEntity entity = new FormDataEntity();
        entity.addFormMainEntity(getFromMainDate());
        return entity;
    }

    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity entity = new FormMainDateEntity();
        entity.setTableName("Sa_WorkCardApp");
        List<String> fieldNames = new ArrayList<>();
        List<String> fieldValues = new ArrayList<>();
        fieldNames.add("FirstHandlerUserId");
        fieldValues.add(avApprover.getUsetId());
        fieldNames.add("FirstHandlerUserName");
        fieldValues.add(avApprover.getUserName());
        entity.setFieldNames(fieldNames);
        entity.setFieldValues(fieldValues);
        return entity;
    }

}

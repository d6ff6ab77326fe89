package com.welmelin.telmevel.ui.work;

import android.app.Activity;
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

public class CanCellationInfoActivity extends BaseActivity {

    public static final int CHOOSE_APPROVER = 0;  //选择审批人

    ProcListView plvList;
    TitleTextView ttvFormNamee;
    TitleTextView ttvForm;
    TitleTextView ttvProj;
    TitleTextView ttvReason;
    TitleTextView ttvRemark;
    PhotoPickerAndFileView ppfvView;
    FormCheckHeadView fchvReseved;
    FormUserInfoReView fuirvData;
    TitleTextView ttvCc;
    LinearLayout llButton;
    Button btnAgree;
    Button btnBack;
    Button btnRefuse;
    Button btnUrge;
    Button btnWithdraw;
    ApproverView avApprover;
    private int type;
    private int taskId;
    private int procId;
    private String flowGuid;

    @Override
    protected void initTitle() {

    }

    protected void onCreate(Bundle savedInstanceState) {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            this.taskId = b.getInt("TASKID", 0);
            this.procId = b.getInt("PROCID", 0);
            this.type = b.getInt("TYPE", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_can_cellation_info);
        if (this.type == 2) {
            llButton.setVisibility(View.VISIBLE);
        }
        if (this.type == 3) {
            btnWithdraw.setVisibility(View.VISIBLE);
            btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));/*确认已付款*/
        }
    }

    @Override
    public void initData() {
        getProcList();
    }

    @Override
    public void initListener() {
        ttvForm.setOnClickListener(this);
        btnUrge.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        btnRefuse.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                OperatorUserEntity entity = new OperatorUserEntity();
                entity.setRequestor(avApprover.getUserName());
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
                    entity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }
                b.putParcelable("CHOOSE_OFFICER", entity);
                b.putInt("TYPE", 4);
                b.putInt("OFTENUSER_TYPE", 5);/*销案*/
                b.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, b, CHOOSE_APPROVER);
            }
        });
        /**
         * 点击第一个箭头跳转到流程页面
         */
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ttv_form:
                /**
                 * 跳转页面方法
                 */
                if (ttvForm.getNum() != 0) {
                    Bundle b = new Bundle();
                    b.putInt("TASKID", ttvForm.getNum());
                    b.putInt("TYPE", 0);
                    ProcessUtil.processNextTo(this, ttvForm.getReserve1(), 2, b);
                }
                break;
            case R.id.btn_urge:
                //催办
                UrgeActivity.launchForResult(this, taskId, "F0020");
                break;
            case R.id.btn_back:
                //加签
                Bundle b = new Bundle();
                b.putString(AddApprovalerActivity.PROCID, procId + "");
                startActivityForResult(AddApprovalerActivity.class, b, 170);
                break;
            case R.id.btn_refuse:
                //退签
                Bundle bb = new Bundle();
                bb.putString(BackFormActivity.TASKID, taskId + "");
                bb.putString(BackFormActivity.PROCID, procId + "");
                bb.putString(BackFormActivity.FLOWCODE, "F0020");
                startActivityForResult(BackFormActivity.class, bb, 171);
                break;
            case R.id.btn_agree:
                //同意
                {
                    AgreeFormActivity.launchForResult(this, "F0020", taskId, procId, getDateFormLocal().toJson(), flowGuid);
                }


                break;
            case R.id.btn_withdraw:
                //  撤回
                if (ClickUtil.isFastClick()) {
                    return;
                }
                int recallType = type == 1 ? 1 : 2;
                NetAPI.recall("F0020", taskId, recallType, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (!StringUtil.getInstance().isNullStr(data)) {
                            if (type == 4) {
                                finish();
                                return;
                            }
                            int newProProId = Integer.parseInt(data);
                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", taskId);
                            bundle.putInt("PROCID", newProProId);
                            bundle.putInt("PAGETYPE", 44);
                            startActivity(CanCellationActivity.class, bundle);
                            finish();
                        } else {
                            finish();
                        }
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
            public void onSuccess(String data) {
                if (!StringUtil.getInstance().isNullStr(data)) {
                    ProcListEntity procListEntity = new Gson().fromJson(data, ProcListEntity.class);
                    plvList.setData(procListEntity.getTaskProcListEntity());
                    int status = procListEntity.getStatusCode();
                    fuirvData.setStatus(status);
                    boolean isShowBtnUrge = (type == 1 && status != 4 && status != 6 && Application.getApplication().getIsUrge() == 1);
                    if (isShowBtnUrge)
                        btnUrge.setVisibility(View.VISIBLE);
                }
                // 判断是否可以完成撤回
                if (type == 1 || type == 4) {
                    canrecall();
                } else {
                    getFormData();
                }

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

    /**
     * 判断是否可以完成撤回
     */
    public void canrecall() {
        int recallType = type == 1 ? 1 : 2;
        NetAPI.canRecall("F0020", taskId, recallType, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String data) {
                boolean isCanRecall = data.equals("true") ? true : false;
                if ((type == 1 || type == 4)
                        && isCanRecall) {
                    btnWithdraw.setVisibility(View.VISIBLE);
                }
                getFormData();
            }

            @Override
            public void onErro(String msg, Exception e) {
                dissmisProgress();
                TostUtil.show(msg);
                getFormData();
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    public void getFormData() {
        NetAPI.getCanCellationFormData(taskId + "", procId + "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String data) {
                FormCreateEntity entity = new Gson().fromJson(data, FormCreateEntity.class);
                initViewShow(entity.getFormFields().getMainFld());
                flowGuid = entity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                if (entity.isCanEndorse()) {
                    btnBack.setVisibility(View.VISIBLE);
                }
                fuirvData.setViewData(entity.getFormFields().getMainFld());
                fuirvData.setUserReservedData(entity.getCustoms());
                fuirvData.setFormNumber(entity.getSerialNo());
                setTaskMenuView(CanCellationInfoActivity.this, type, taskId, procId, fuirvData.getApproveName());
                if (!entity.isPrint()) {
                    setMenuGone(2);
                }
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }


    public void initViewShow(List<ViewInfoEntity> viewList) {
        if (null == viewList || viewList.size() == 0) {
            return;
        }
        for (ViewInfoEntity entity : viewList) {
            switch (entity.getFieldName()) {
                case "FormReason":
                    ttvForm.setText(entity.getFieldValue());
                    break;
                case "Reason":
                    setViewShow(entity, ttvReason);
                    setViewHintAndTitle(entity, ttvReason);
                    break;
                case "ProjName":
                    ttvProj.setText(entity.getFieldValue());
                    break;
                case "ProjId":
                    setViewShow(entity, ttvProj);
                    setViewHintAndTitle(entity, ttvProj);
                    break;
                case "Remark":
                    setViewShow(entity, ttvRemark);
                    setViewHintAndTitle(entity, ttvRemark);
                    break;
                case "FormTaskId":
                    ttvForm.setNum(StringUtil.isBlank(entity.getFieldValue()) ? 0 : Integer.parseInt(entity.getFieldValue()));
                    break;
                case "FlowCode":
                    ttvForm.setReserve1(entity.getFieldValue());
                    break;
                case "FormSerialNo":
                    setViewShow(entity, ttvForm);
                    setViewHintAndTitle(entity, ttvForm);
                    break;
                case "Attachments":
                    ppfvView.setData(entity);
                    break;
                case "CcUsersName":
                    setViewShow(entity, ttvCc);
                    ttvCc.setTitle(entity.getDescription());
                    ttvCc.setText(entity.getFieldValue());
                    break;
                case "FlowName":
                    setViewShow(entity, ttvFormNamee);
                    setViewHintAndTitle(entity, ttvFormNamee);
                    break;
                case "CcUsersId":
                    ttvCc.setReserve1(entity.getFieldValue());
                    break;
                case "ApprovalMode":
                    if (type == 2) {
                        if (entity.getIsShow() == 1) {
                            avApprover.setVisibility(View.VISIBLE);
                        } else {
                            avApprover.setVisibility(View.GONE);
                        }
                    }
                    break;
                case "Reserved1":
                    fchvReseved.setVisibility(View.VISIBLE);
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved2":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved3":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved4":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved5":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved6":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved7":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved8":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved9":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved10":
                    fchvReseved.addEntry(entity);
                    break;
            }
        }
    }


    /**
     * 是否显示
     *
     * @param entity
     * @param view
     */
    private void setViewShow(ViewInfoEntity entity, View view) {
        if (null == entity || null == view) {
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
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((TitleTextView) view).setTitle(entity.getDescription());
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((TitleTextView) view).setText(entity.getFieldValue());
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((TitleEditText) view).setTitle(entity.getDescription());
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((TitleEditText) view).setText(entity.getFieldValue());
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((VoiceEditText) view).setTitle(entity.getDescription());
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((VoiceEditText) view).setText(entity.getFieldValue());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_APPROVER: {
                    OperatorUserEntity entity = data.getParcelableExtra("CHOOSE_OFFICER");
                    avApprover.setUsetId(entity.getRequestorUserId() + "");
                    avApprover.setUserName(entity.getRequestor());
                    avApprover.setApproveNameAndHead(entity.getRequestor(), entity.getPhotoGraph(), entity.getGender());
                    break;
                }
                case 171://退签
                case 172:
                case 174:
                case 175:
                    finish();
                    break;
            }
        }
    }

    public FormDataEntity getDateFormLocal() {
        FormDataEntity dataEntity = new FormDataEntity();
        FormMainDateEntity entity = getFromMainDate();
        dataEntity.addFormMainEntity(entity);
        return dataEntity;
    }


    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity mainDateEntity = new FormMainDateEntity();
        mainDateEntity.setTableName("Sa_CancellationApp");
        List<String> fileds = new ArrayList<>();
        List<String> values = new ArrayList<>();
        fileds.add("FirstHandlerUserId");
        values.add(avApprover.getUsetId());
        fileds.add("FirstHandlerUserName");
        values.add(avApprover.getUserName());
        mainDateEntity.setFieldNames(fileds);
        mainDateEntity.setFieldValues(values);
        return mainDateEntity;
    }
}

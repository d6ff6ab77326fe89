package com.welmelin.telmevel.ui.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.DetailEntity;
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
import com.welmelin.telmevel.ui.Commom.adapter.MainDetailsAdapter;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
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

public class EmployeeTrainInfoActivity extends BaseActivity {
    @BindView(R.id.ttv_trainName)
    TitleTextView ttvTrainName;
    @BindView(R.id.ttv_trainInstitution)
    TitleTextView ttvTrainInstitution;
    @BindView(R.id.ttv_trainMode)
    TitleTextView ttvTrainMode;
    @BindView(R.id.ttv_trainLocation)
    TitleTextView ttvTrainLocation;
    @BindView(R.id.ttv_startDate)
    TitleTextView ttvStartDate;
    @BindView(R.id.ttv_endDate)
    TitleTextView ttvEndDate;
    @BindView(R.id.ttv_days)
    TitleTextView ttvDays;
    @BindView(R.id.ttv_trainFee)
    TitleTextView ttvTrainFee;
    @BindView(R.id.ttv_trainContent)
    TitleTextView ttvTrainContent;
    @BindView(R.id.plv_list)
    ProcListView plvList;
    @BindView(R.id.ttv_assessmentMethod)
    TitleTextView ttvAssessmentMethod;
    @BindView(R.id.ttv_trainCertificat)
    TitleTextView ttvTrainCertificat;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.lv_staffDetails)
    ListView lvStaffDetails;
    @BindView(R.id.fchv_reseved)
    FormCheckHeadView fchvReseved;
    @BindView(R.id.fuirv_data)
    FormUserInfoReView fuirvData;
    @BindView(R.id.av_approver)
    ApproverView avApprover;
    @BindView(R.id.btn_urge)
    Button btnUrge;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.ttv_remark)
    TitleTextView ttvRemark;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    private int taskId;
    private int procId;
    private int type;
    private final String flowCode = "F0028";
    private MainDetailsAdapter adapter;
    private List<DetailEntity> formDetails = new ArrayList<>();
    private List<ViewInfoEntity> detailslists = new ArrayList<>();
    private String flowGuid;
    private boolean loadmore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            taskId = extras.getInt("TASKID", 0);
            procId = extras.getInt("PROCID", 0);
            type = extras.getInt("TYPE", 0);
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
        setContentViewMy(R.layout.activity_employee_train_info);
        if (type == 2) {
            llButton.setVisibility(View.VISIBLE);
        }

        if (type == 3) {
            btnWithdraw.setVisibility(View.VISIBLE);
            btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }
    }

    @Override
    public void initData() {
        adapter = new MainDetailsAdapter(this, getString(R.string.canxunrenyuan), formDetails, detailslists);
        adapter.bindListView(lvStaffDetails);
        lvStaffDetails.setAdapter(adapter);
        getProcList();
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


    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                if (!StringUtil.getInstance().isNullStr(response)) {
                    ProcListEntity data = new Gson().fromJson(response, ProcListEntity.class);
                    plvList.setData(data.getTaskProcListEntity());
                    int statusCode = data.getStatusCode();
                    fuirvData.setStatus(statusCode);
                    boolean canUrge = type == 1 && statusCode != 4 && statusCode != 6 && Application.getApplication().getIsUrge() == 1;
                    if (canUrge) {
                        btnUrge.setVisibility(View.VISIBLE);
                    }
                }
                if (type == 1 || type == 4) {
                    canrecall();
                } else {
                    getFormData();
                }
            }

            @Override
            public void onErro(String toast, Exception e) {
                TostUtil.show(toast);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                Bundle bundle = new Bundle();
                bundle.putString(AddApprovalerActivity.PROCID, procId + "");
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;
            case R.id.btn_agree:
                AgreeFormActivity.launchForResult(this, flowCode, taskId, procId, getDateFormLocal().toJson(), flowGuid);
                break;
            case R.id.btn_refuse:
                Bundle bundle2 = new Bundle();
                bundle2.putString(BackFormActivity.TASKID, taskId + "");
                bundle2.putString(BackFormActivity.PROCID, procId + "");
                bundle2.putString(BackFormActivity.FLOWCODE, flowCode);
                startActivityForResult(BackFormActivity.class, bundle2, 171);
                break;
            case R.id.btn_urge:
                UrgeActivity.launchForResult(this, taskId, flowCode);
                break;
            case R.id.btn_withdraw:
                if (ClickUtil.isFastClick())
                    return;
                NetAPI.recall(flowCode, taskId, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (StringUtil.getInstance().isNullStr(response)) {
                            finish();
                        } else {
                            if (type == 4) {
                                finish();
                            } else {
                                int procId1 = Integer.parseInt(response);
                                Bundle bundle = new Bundle();
                                bundle.putInt("TASKID", taskId);
                                bundle.putInt("PROCID", procId1);
                                bundle.putInt("PAGETYPE", 44);
                                startActivity(EmployeeTrainActivity.class, bundle);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onErro(String toast, Exception e) {
                        TostUtil.show(toast);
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

    public void canrecall() {
        NetAPI.canRecall(flowCode, taskId, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {
                boolean canRecall = response.equals("true");
                if ((type == 1 || type == 4) && canRecall) {
                    btnWithdraw.setVisibility(View.VISIBLE);
                }
                getFormData();
            }

            @Override
            public void onErro(String toast, Exception e) {
                dissmisProgress();
                TostUtil.show(toast);
                getFormData();
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    public void getFormData() {
        NetAPI.getEmployeeTrainFormData(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                FormCreateEntity fromData = new Gson().fromJson(response, FormCreateEntity.class);
                List<ViewInfoEntity> infos = fromData.getFormFields() != null ? fromData.getFormFields().getMainFld() : null;
                initViewShow(infos);
                flowGuid = fromData.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                if (fromData.isCanEndorse()) {
                    btnBack.setVisibility(View.VISIBLE);
                }
                if (fromData.getFormData() != null && fromData.getFormData().getSa_EmployeeTrainingStaff() != null) {
                    formDetails.addAll(fromData.getFormData().getSa_EmployeeTrainingStaff());
                }
                if (fromData.getFormFields() != null && fromData.getFormFields().getDetailFld() != null) {
                    detailslists.addAll(fromData.getFormFields().getDetailFld());
                }

                adapter.notifyDataSetChanged();
                ListViewHeightUtils.setListViewHeight(lvStaffDetails, 1);
                fuirvData.setViewData(infos);
                fuirvData.setUserReservedData(fromData.getCustoms());
                fuirvData.setFormNumber(fromData.getSerialNo());
                setTaskMenuView(EmployeeTrainInfoActivity.this, type, taskId, procId, fuirvData.getApproveName());
                if (!fromData.isPrint()) {
                    setMenuGone(2);
                }

            }

            @Override
            public void onErro(String toast, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }


    public void initViewShow(List<ViewInfoEntity> viewInfoEntities) {
        if (viewInfoEntities == null || viewInfoEntities.size() == 0) {
            return;
        }

        for (ViewInfoEntity v : viewInfoEntities) {
            switch (v.getFieldName()) {
                case "TrainingName":
                    setViewShow(v, ttvTrainName);
                    setViewHintAndTitle(v, ttvTrainName);
                    break;
                case "TrainingInstitution":
                    setViewShow(v, ttvTrainInstitution);
                    setViewHintAndTitle(v, ttvTrainInstitution);
                    break;
                case "TrainingMode":
                    setViewShow(v, ttvTrainMode);
                    setViewHintAndTitle(v, ttvTrainMode);
                    break;
                case "TrainingLocation":
                    setViewShow(v, ttvTrainLocation);
                    setViewHintAndTitle(v, ttvTrainLocation);
                    break;
                case "StartDate":
                    setViewShow(v, ttvStartDate);
                    setViewHintAndTitle(v, ttvStartDate);
                    break;
                case "EndDate":
                    setViewShow(v, ttvEndDate);
                    setViewHintAndTitle(v, ttvEndDate);
                    break;
                case "Days":
                    setViewShow(v, ttvDays);
                    setViewHintAndTitle(v, ttvDays);
                    break;
                case "TrainingFee":
                    setViewShow(v, ttvTrainFee);
                    setViewHintAndTitle(v, ttvTrainFee);
                    break;
                case "TrainingContent":
                    setViewShow(v, ttvTrainContent);
                    setViewHintAndTitle(v, ttvTrainContent);
                    break;

                case "AssessmentMethod":
                    setViewShow(v, ttvAssessmentMethod);
                    setViewHintAndTitle(v, ttvAssessmentMethod);
                    break;
                case "TrainingCertificate":
                    setViewShow(v, ttvTrainCertificat);
                    setViewHintAndTitle(v, ttvTrainCertificat);
                    break;
                case "ProjId":
                    setViewShow(v, ttvProj);
                    setViewHintAndTitle(v, ttvProj);
                    ttvProj.setReserve1(v.getFieldValue());
                    break;
                case "ProjName":
                    ttvProj.setText(v.getFieldValue());
                    break;
                case "Remark":
                    setViewShow(v, ttvRemark);
                    setViewHintAndTitle(v, ttvRemark);
                    break;
                case "Attachments":
                    ppfvView.setData(v);
                    break;
                case "Reserved1":
                    fchvReseved.setVisibility(View.VISIBLE);
                    fchvReseved.addEntry(v);
                    break;
                case "Reserved2":
                    fchvReseved.addEntry(v);
                    break;
                case "Reserved3":
                    fchvReseved.addEntry(v);
                    break;
                case "Reserved4":
                    fchvReseved.addEntry(v);
                    break;
                case "Reserved5":
                    fchvReseved.addEntry(v);
                    break;
                case "Reserved6":
                    fchvReseved.addEntry(v);
                    break;
                case "Reserved7":
                    fchvReseved.addEntry(v);
                    break;
                case "Reserved8":
                    fchvReseved.addEntry(v);
                    break;
                case "Reserved9":
                    fchvReseved.addEntry(v);
                    break;
                case "Reserved10":
                    fchvReseved.addEntry(v);
                    break;
                case "ApprovalMode":
                    if (type == 2) {
                        if (v.getIsShow() == 1) {
                            avApprover.setVisibility(View.VISIBLE);
                        } else {
                            avApprover.setVisibility(View.GONE);
                        }
                    }
                    break;
                case "CcUsersId":
                    ttvCc.setReserve1(v.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(v, ttvCc);
                    ttvCc.setTitle(v.getDescription());
                    ttvCc.setText(v.getFieldValue());
                    break;
                default:
                    break;
            }
        }

    }

    private void setViewShow(ViewInfoEntity info, View view) {
        if (null == info || null == view)
            return;
        switch (info.getIsShow()) {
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


    private void setViewHintAndTitle(ViewInfoEntity info, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(info.getDescription())) {
                ((TitleTextView) view).setTitle(info.getDescription());
            }
            if (!StringUtil.isBlank(info.getFieldValue())) {
                ((TitleTextView) view).setText(info.getFieldValue());
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(info.getDescription())) {
                ((TitleEditText) view).setTitle(info.getDescription());
            }
            if (!StringUtil.isBlank(info.getFieldValue())) {
                ((TitleEditText) view).setText(info.getFieldValue());
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(info.getDescription())) {
                ((VoiceEditText) view).setTitle(info.getDescription());
            }
            if (!StringUtil.isBlank(info.getFieldValue())) {
                ((VoiceEditText) view).setText(info.getFieldValue());
            }
        }
    }

    public static final int CHOOSE_APPROVER = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_APPROVER:
                    OperatorUserEntity user = data.getParcelableExtra("CHOOSE_OFFICER");
                    avApprover.setUsetId("" + user.getRequestorUserId());
                    avApprover.setUserName(user.getRequestor());
                    avApprover.setApproveNameAndHead(user.getRequestor(), user.getPhotoGraph(), user.getGender());
                    break;
                case 171:
                case 172:
                case 174:
                case 175:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    public FormDataEntity getDateFormLocal() {
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFromMainDate());
        return formDataEntity;
    }


    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        formMainDateEntity.setTableName("Sa_EmployeeTraining");
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();

        names.add("FirstHandlerUserId");
        values.add(avApprover.getUsetId());
        names.add("FirstHandlerUserName");
        values.add(avApprover.getUserName());

        formMainDateEntity.setFieldNames(names);
        formMainDateEntity.setFieldValues(values);
        return formMainDateEntity;
    }
}

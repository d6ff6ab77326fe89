package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
import com.welmelin.telmevel.entity.TravelReviewEditEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.ui.work.adapter.AccruedDetailAdapter;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class AccruedInfoActivity extends BaseActivity {
    private final String flowCode = "F0039";
    @BindView(R.id.fchv_reseved)
    FormCheckHeadView fchvReseved;
    @BindView(R.id.ttv_ttem_code)
    TitleTextView ttvRemark;
    @BindView(R.id.ttv_total_amount)
    TitleTextView ttvTotalAmount;
    @BindView(R.id.ttv_reason)
    TitleTextView ttvReason;
    @BindView(R.id.ppfv_suppli_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.plv_list)

    ProcListView plvList;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_urge)
    Button btnUrge;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.rv_details)
    RecyclerView rvDetails;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.fuirv_data)
    FormUserInfoReView fuirvData;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;

    @BindView(R.id.av_approver)
    ApproverView avApprover;
    @BindView(R.id.ll_bottom)
    LinearLayout llButton;
    @BindView(R.id.fl_button)
    FrameLayout flButton;

    private AccruedDetailAdapter accruedDetailAdapter;
    private List<DetailEntity> detailEntityList;
    public final static int CHOOSE_APPROVER = 0;
    private int type;
    private int taskId;
    private int procId;
    private int status;
    private int paystatus;
    private int isEditType = 0;
    private String flowGuid;
    private List<ViewInfoEntity> viewInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID", 0);
            procId = bundle.getInt("PROCID", 0);
            type = bundle.getInt("TYPE", 0);
            isEditType = bundle.getInt("ISEDIT", 0);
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
        setContentViewMy(R.layout.activity_accrued_info);
        rvDetails.setLayoutManager(new LinearLayoutManager(this));
        rvDetails.addItemDecoration(new RecycleDrividerView(this));
        if (type == 2) {
            llButton.setVisibility(View.VISIBLE);
        }
        if(type==3){
            btnWithdraw.setVisibility(View.VISIBLE);
            btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));

        }
    }

    @Override
    public void initData() {
        getProcList();
        detailEntityList = new ArrayList<>();
        accruedDetailAdapter = new AccruedDetailAdapter(detailEntityList);
        rvDetails.setAdapter(accruedDetailAdapter);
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

        accruedDetailAdapter.setOnItemClickListener(((adapter, view, position) -> {
            DetailEntity detailEntity = detailEntityList.get(position);
            detailEntity.setPosition(position);
            AccruedDetailInfoActivity.launchForResult(AccruedInfoActivity.this, isEditType,detailEntity,viewInfos,1);
        }));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Bundle bundle ;
        switch (id) {
            case R.id.btn_back:
                bundle = new Bundle();
                bundle.putString(AddApprovalerActivity.PROCID, procId + "");
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;
            case R.id.btn_urge:
                UrgeActivity.launchForResult(AccruedInfoActivity.this, taskId, flowCode);
                break;
            case R.id.btn_agree:
                AgreeFormActivity.launchForResult(AccruedInfoActivity.this, "F0039", taskId, procId, getDateFormLocal().toJson(), flowGuid, getAccountItemData(), "");
                break;
            case R.id.btn_refuse:
                bundle = new Bundle();
                bundle.putString(BackFormActivity.TASKID, taskId + "");
                bundle.putString(BackFormActivity.PROCID, procId + "");
                bundle.putString(BackFormActivity.FLOWCODE, flowCode);
                startActivityForResult(BackFormActivity.class, bundle, 171);
                break;
            case R.id.btn_withdraw:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                NetAPI.recall(flowCode, taskId, type != 1 ? 2 : 1, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (!StringUtil.getInstance().isNullStr(response)) {
                            if (type == 4) {
                                finish();
                            } else {
                                int taskId = Integer.parseInt(response);
                                Bundle bundle = new Bundle();
                                bundle.putInt("TASKID", AccruedInfoActivity.this.taskId);
                                bundle.putInt("PROCID", taskId);
                                bundle.putInt("PAGETYPE", 44);
                                startActivity(AccruedActivity.class, bundle);
                                finish();
                            }
                        } else {
                            finish();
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
                }, TAG);
                break;
            default:
                break;
        }
    }

    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                if (!StringUtil.getInstance().isNullStr(response)) {
                    ProcListEntity procListEntity = new Gson().fromJson(response, ProcListEntity.class);
                    //设置流程图
                    plvList.setData(procListEntity.getTaskProcListEntity());
                    int status = procListEntity.getStatusCode();
                    fuirvData.setStatus(status);
                    boolean canUrge = (type == 1
                            && status != 4
                            && status != 6
                            && Application.getApplication().getIsUrge() == 1);
                    if (canUrge) {
                        btnUrge.setVisibility(View.VISIBLE);
                    }

                }
                if (type == 1) {
                    //判断能不能撤回
                    canrecall();
                } else {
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

    /**
     * 判断能不能撤回
     */
    public void canrecall() {
        NetAPI.canRecall(flowCode, taskId, type != 1 ? 2 : 1, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {
                boolean hadrecall = response.equals("true");
                if (type == 1 || type == 4) {
                    if (hadrecall) {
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
        NetAPI.getAccruedFormData(taskId + "", procId + "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                FormCreateEntity formCreateEntity = new Gson().fromJson(response, FormCreateEntity.class);
                initViewShow(formCreateEntity.getFormFields().getMainFld());
                flowGuid = formCreateEntity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                viewInfos = formCreateEntity.getFormFields().getDetailFld();
                if (formCreateEntity.getFormData() != null) {
                    detailEntityList.addAll(formCreateEntity.getFormData().getSa_AccruedExpDetail());
                    accruedDetailAdapter.notifyDataSetChanged();
                }
                if (formCreateEntity.isCanEndorse()) {
                    btnBack.setVisibility(View.VISIBLE);
                }
                fuirvData.setViewData(formCreateEntity.getFormFields().getMainFld());
                fuirvData.setUserReservedData(formCreateEntity.getCustoms());
                fuirvData.setFormNumber(formCreateEntity.getSerialNo());

                setTaskMenuView(AccruedInfoActivity.this, type,
                        taskId, procId, fuirvData.getApproveName());
                if (!formCreateEntity.isPrint()) {
                    setMenuGone(2);
                }
            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {

            }

            @Override
            public void start() {

            }
        }, TAG);
    }


    public void initViewShow(List<ViewInfoEntity> viewInfos) {
        if (viewInfos == null || viewInfos.size() == 0) {
            return;
        }
        for (ViewInfoEntity vi : viewInfos) {
            switch (vi.getFieldName()) {
                case "Remark":
                    setViewShow(vi, ttvRemark);
                    setViewHintAndTitle(vi, ttvRemark);
                    break;
                case "Attachments":
                    ppfvView.setData(vi);
                    break;
                case "Reason":
                    setViewShow(vi, ttvReason);
                    setViewHintAndTitle(vi, ttvReason);
                    break;
                case "TotalAmount":
                    setViewShow(vi, ttvTotalAmount);
                    setViewHintAndTitle(vi, ttvTotalAmount);
                    break;
                case "Reserved1":
                    fchvReseved.setVisibility(View.VISIBLE);
                    fchvReseved.addEntry(vi);
                    break;
                case "Reserved2":
                    fchvReseved.addEntry(vi);
                    break;
                case "Reserved3":
                    fchvReseved.addEntry(vi);
                    break;
                case "Reserved4":
                    fchvReseved.addEntry(vi);
                    break;
                case "Reserved5":
                    fchvReseved.addEntry(vi);
                    break;
                case "Reserved6":
                    fchvReseved.addEntry(vi);
                    break;
                case "Reserved7":
                    fchvReseved.addEntry(vi);
                    break;
                case "Reserved8":
                    fchvReseved.addEntry(vi);
                    break;
                case "Reserved9":
                    fchvReseved.addEntry(vi);
                    break;
                case "Reserved10":
                    fchvReseved.addEntry(vi);
                    break;
                case "ApprovalMode":
                    if (type == 2) {
                        if (vi.getIsShow() == 1) {
                            avApprover.setVisibility(View.VISIBLE);
                        } else {
                            avApprover.setVisibility(View.GONE);
                        }
                    }
                    break;
                case "CcUsersId":
                    ttvCc.setReserve1(vi.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(vi, ttvCc);
                    ttvCc.setTitle(vi.getDescription());
                    ttvCc.setText(vi.getFieldValue());
                    break;
                default:
                    break;
            }
        }
    }

    private void setViewShow(ViewInfoEntity vi, View view) {
        if (vi == null || view == null) {
            return;
        }
        switch (vi.getIsShow()) {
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
     * 设置标题和hint
     *
     * @param vi
     * @param view
     */
    private void setViewHintAndTitle(ViewInfoEntity vi, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(vi.getDescription())) {
                ((TitleTextView) view).setTitle(vi.getDescription());
            }
            if (!StringUtil.isBlank(vi.getFieldValue())) {
                ((TitleTextView) view).setText(vi.getFieldValue());
            }
        } else if (view instanceof TitleEditText) {

            if (!StringUtil.isBlank(vi.getDescription())) {
                ((TitleEditText) view).setTitle(vi.getDescription());
            }
            if (!StringUtil.isBlank(vi.getFieldValue())) {
                ((TitleEditText) view).setText(vi.getFieldValue());
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(vi.getDescription())) {
                ((VoiceEditText) view).setTitle(vi.getDescription());
            }
            if (!StringUtil.isBlank(vi.getFieldValue())) {
                ((VoiceEditText) view).setText(vi.getFieldValue());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case 0:
                    OperatorUserEntity entity = data.getParcelableExtra("CHOOSE_OFFICER");
                    avApprover.setUsetId(entity.getRequestorUserId() + "");
                    avApprover.setUserName(entity.getRequestor());
                    avApprover.setApproveNameAndHead(entity.getRequestor(), entity.getPhotoGraph(), entity.getGender());
                    break;
                case 171:
                case 172:
                case 174:
                case 175:
                    finish();
                    break;
                case 1:
                    DetailEntity detailEntity = data.getParcelableExtra("DATA");
                    detailEntityList.remove(detailEntity.getPosition());
                    detailEntityList.add(detailEntity.getPosition(), detailEntity);
                    accruedDetailAdapter.notifyDataSetChanged();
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
        formMainDateEntity.setTableName("Sa_AccruedApp");
        List<String> fileds = new ArrayList<>();
        List<String> values = new ArrayList<>();

        fileds.add("FirstHandlerUserId");
        values.add(avApprover.getUsetId());

        fileds.add("FirstHandlerUserName");
        values.add(avApprover.getUserName());
        formMainDateEntity.setFieldNames(fileds);
        formMainDateEntity.setFieldValues(values);
        return formMainDateEntity;
    }

    /**
     * 获取表体
     *
     * @return
     */
    public String getAccountItemData() {
        if (isEditType > 0) {
            TravelReviewEditEntity entity = new TravelReviewEditEntity();
            List<TravelReviewEditEntity.DetailForms> detailForms = new ArrayList<>();
            for (DetailEntity detailEntity : detailEntityList) {
                TravelReviewEditEntity.DetailForms detailForm = new TravelReviewEditEntity.DetailForms();
                detailForm.setGridOrder(detailEntity.getGridOrder() + "");
                detailForm.setAccountItem(detailEntity.getAccountItem());
                detailForm.setAccountItemCode(detailEntity.getAccountItemCode());
                detailForms.add(detailForm);
            }
            entity.setDetailForms(detailForms);
            return new Gson().toJson(entity);
        }

        return "";
    }
}

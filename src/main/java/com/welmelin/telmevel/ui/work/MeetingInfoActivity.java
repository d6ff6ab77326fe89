package com.welmelin.telmevel.ui.work;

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
import com.welmelin.telmevel.ui.expenses.adapter.FeeDetailsAdapter;
import com.welmelin.telmevel.ui.work.adapter.DetailAdapter;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringChangeUtil;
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

public class MeetingInfoActivity extends BaseActivity {
    public static final int CHOOSE_APPROVER=0;
    @BindView(R.id.proc_list)//节点
    ProcListView plvList;
    @BindView(R.id.up_approvals)
    ApproverView avApprover;//选择审批人
    @BindView(R.id.ttv_mettingName)
    TitleTextView ttvMeetingName;//名称
    @BindView(R.id.ttv_meetingType)
    TitleTextView ttvMeetingType;//类型
    @BindView(R.id.ttv_meetingRoomName)
    TitleTextView ttvMeetingRoomName;//会议室
    @BindView(R.id.ttv_meetingStart)
    TitleTextView ttvMeetingStart;//开始
    @BindView(R.id.ttv_meetingEnd)
    TitleTextView ttvMeetingEnd;//结束
    @BindView(R.id.ttv_meetinger)
    TitleTextView ttvMeetinger;//参会人员
    @BindView(R.id.ttv_mettingerNum)
    TitleTextView ttvMeetingerNum;//参会人员数
    @BindView(R.id.ttv_toolsName)
    TitleTextView ttvMeetingToolsName;//所需工具
    @BindView(R.id.ttv_meetingOpen)
    TitleTextView ttvMeetingOpen;
    @BindView(R.id.ttv_client)
    TitleTextView ttvClient;// 客户名称
    @BindView(R.id.ttv_supplier)
    TitleTextView ttvSupplier;// 供应商名称
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;// 所属项目
    @BindView(R.id.ttv_remark)
    TitleTextView ttvRemark;// 备注
    @BindView(R.id.ccTo)
    TitleTextView ttvCc;
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.llayout_two)
    FormCheckHeadView fchvReseved;// 自定义字段
    @BindView(R.id.fuirv_data)
    FormUserInfoReView fuirvData;// 状态数据
    @BindView(R.id.lv_up_meetingDetails)
    ListView meetingDetails;
    private String flowGuid;//流程id
    private DetailAdapter adapter;
    private List<DetailEntity> detailEntityList;
    private int taskId;
    private int procId;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_urge)
    Button btnUrge;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    private int type;
    private boolean loadmore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {// 界面跳转
            taskId = bundle.getInt("TASKID", 0);
            procId = bundle.getInt("PROCID", 0);
            type = bundle.getInt("TYPE", 0);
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
        setContentViewMy(R.layout.activity_meeting_info);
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
        getProcList();
        detailEntityList = new ArrayList<DetailEntity>();
        adapter = new DetailAdapter(MeetingInfoActivity.this, detailEntityList, 5);
        meetingDetails.setAdapter(adapter);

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
        adapter.setOocListener(new FeeDetailsAdapter.OpenOrCloseListener() {
            @Override
            public void setOpen() {
                if (loadmore) {
                    ListViewHeightUtils.setListViewHeight(meetingDetails);
                    loadmore = false;
                } else {
                    ListViewHeightUtils.setListViewHeight(meetingDetails, 1);
                    loadmore = true;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                Bundle bundle = new Bundle();
                bundle.putString(AddApprovalerActivity.PROCID, procId + "");
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;
            case R.id.btn_urge:
                UrgeActivity.launchForResult(MeetingInfoActivity.this, taskId, "F0018");
                break;
            case R.id.btn_refuse:
                bundle = new Bundle();
                bundle.putString(BackFormActivity.TASKID, "" + taskId);
                bundle.putString(BackFormActivity.PROCID, "" + procId);
                bundle.putString(BackFormActivity.FLOWCODE, "F0018");
                startActivityForResult(BackFormActivity.class, bundle, 171);
                break;
            case R.id.btn_agree:
                AgreeFormActivity.launchForResult(this, "F0018", taskId, procId, getDateFormLocal().toJson(), flowGuid);
                break;
            case R.id.btn_withdraw:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                NetAPI.recall("F0018", taskId, type != 1 ? 2 : 1, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String json) {
                        if (!StringUtil.getInstance().isNullStr(json)) {
                            if (type == 4) {
                                finish();
                                return;
                            }
                            int procId = Integer.parseInt(json);
                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", taskId);
                            bundle.putInt("PROCID", procId);
                            bundle.putInt("PAGETYPE", 44);
                            startActivity(MeetingActivity.class, bundle);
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
            public void onSuccess(String json) {
                if (!StringUtil.getInstance().isNullStr(json)) {
                    ProcListEntity data = new Gson().fromJson(json, ProcListEntity.class);
                    plvList.setData(data.getTaskProcListEntity());
                    int status = data.getStatusCode();
                    fuirvData.setStatus(status);
                    boolean isUrge = (type == 1 && status != 4 && status != 6 && Application.getApplication().getIsUrge() == 1);
                    if (isUrge) {
                        btnUrge.setVisibility(View.VISIBLE);
                    }
                }
                if (type == 1) {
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

    public void canrecall() {
        NetAPI.canRecall("F0018", taskId, type != 1 ? 2 : 1, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                boolean isRecall = json.equals("true");
                if ((type == 1 || type == 2) && isRecall) {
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
        NetAPI.getMeetingFormData(taskId + "", procId + "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String json) {
                FormCreateEntity data = new Gson().fromJson(json, FormCreateEntity.class);
                initViewShow(data.getFormFields().getMainFld());
                flowGuid = data.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));

                if (data.getFormData() != null && data.getFormData().getSa_MeetingDetail() != null) {
                    detailEntityList.addAll(data.getFormData().getSa_MeetingDetail());
                }
                adapter.setViewList(data.getFormFields().getDetailFld());
                if (detailEntityList == null || detailEntityList.size() < 2) {
                    adapter.setTitleType(2);
                }
                if (data.isCanEndorse()) {
                    btnBack.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                fuirvData.setViewData(data.getFormFields().getMainFld());
                fuirvData.setUserReservedData(data.getCustoms());
                fuirvData.setFormNumber(data.getSerialNo());
                setTaskMenuView(MeetingInfoActivity.this, type, taskId, procId, fuirvData.getApproveName());//底部按钮显示
                if (!data.isPrint()) {
                    setMenuGone(2);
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

    public void initViewShow(List<ViewInfoEntity> entityList){
        if(entityList == null || entityList.size() == 0) return;
        ViewInfoEntity entity;
        for (int i = 0; i < entityList.size(); i++) {
            entity = entityList.get(i);
            String fieldName = entity.getFieldName();
            switch (fieldName){
                case "Name":
                    setViewShow(entity, ttvMeetingName);
                    setViewHintAndTitle(entity, ttvMeetingName);
                    break;
                case "TypeId":
                    setViewShow(entity, ttvMeetingType);
                    setViewHintAndTitle(entity, ttvMeetingType);
                    ttvMeetingType.setReserve1(entity.getFieldValue());
                    ttvMeetingType.setNum(entity.getMasterId());
                    break;
                case "Type":
                    ttvMeetingType.setText(entity.getFieldValue());
                    break;
                case "RoomId":
                    setViewShow(entity, ttvMeetingRoomName);
                    setViewHintAndTitle(entity, ttvMeetingRoomName);
                    ttvMeetingRoomName.setReserve1(entity.getFieldValue());
                    break;
                case "RoomName":
                    ttvMeetingRoomName.setText(entity.getFieldValue());
                    break;
                case "FromDate":
                    setViewShow(entity, ttvMeetingStart);
                    setViewHintAndTitle(entity, ttvMeetingStart);
                    break;
                case "ToDate":
                    setViewShow(entity, ttvMeetingEnd);
                    setViewHintAndTitle(entity, ttvMeetingEnd);
                    break;
                case "StaffId":
                    setViewShow(entity, ttvMeetinger);
                    setViewHintAndTitle(entity, ttvMeetinger);
                    ttvMeetinger.setReserve1(entity.getFieldValue());
                    break;
                case "StaffName":
                    ttvMeetinger.setText(entity.getFieldValue());
                    break;
                case "MeetingNum":
                    setViewShow(entity, ttvMeetingerNum);
                    setViewHintAndTitle(entity, ttvMeetingerNum);
                    break;
                case "Equipment":
                    setViewShow(entity, ttvMeetingToolsName);
                    setViewHintAndTitle(entity, ttvMeetingToolsName);
                    break;
                case "OpenMethod":
                    setViewShow(entity, ttvMeetingOpen);
                    setViewHintAndTitle(entity, ttvMeetingOpen);
                    ttvMeetingOpen.setText(StringChangeUtil.getMeetingOpenStr(this, entity.getFieldValue()));
                    break;
                case "ClientId":
                    setViewShow(entity, ttvClient);
                    setViewHintAndTitle(entity, ttvClient);
                    break;
                case "ClientName":
                    ttvClient.setText(entity.getFieldValue());
                    break;
                case "SupplierId":
                    setViewShow(entity, ttvSupplier);
                    setViewHintAndTitle(entity, ttvSupplier);
                    break;
                case "SupplierName":
                    ttvSupplier.setText(entity.getFieldValue());
                    break;
                case "ProjId":
                    setViewShow(entity, ttvProj);
                    setViewHintAndTitle(entity, ttvProj);
                    break;
                case "ProjName":
                    ttvProj.setText(entity.getFieldValue());
                    break;
                case "Remark":
                    setViewShow(entity, ttvRemark);
                    setViewHintAndTitle(entity, ttvRemark);
                    break;
                case "Attachments":
                    ppfvView.setData(entity);
                    break;
                case "Reserved1":
                    fchvReseved.setVisibility(View.VISIBLE);
                case "Reserved2":
                case "Reserved3":
                case "Reserved4":
                case "Reserved5":
                case "Reserved6":
                case "Reserved7":
                case "Reserved8":
                case "Reserved9":
                case "Reserved10":
                    fchvReseved.addEntry(entity);
                    break;
                case "ApprovalMode":
                        if (type == 2) {
                            if (entity.getIsShow()==1) {
                                avApprover.setVisibility(View.VISIBLE);
                            } else {
                                avApprover.setVisibility(View.GONE);
                            }
                        }
                    break;
                case "CcUsersId":
                    ttvCc.setReserve1(entity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(entity,ttvCc);
                    ttvCc.setTitle(entity.getDescription());
                    ttvCc.setText(entity.getFieldValue());
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 设置控件显示
     * @param entity
     * @param view
     */
    private void setViewShow(ViewInfoEntity entity, View view){
        if(entity == null || view == null) return;
        switch (entity.getIsShow()){
            case 0://隐藏
                view.setVisibility(View.GONE);
                break;
            case 1://显示
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     *设置标题和属性
     * @param entity
     * @param view
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, View view){
        if(view instanceof TitleTextView){
            TitleTextView titleTextView = ((TitleTextView) view);
            if(!StringUtil.isBlank(entity.getDescription())){
                titleTextView.setTitle(entity.getDescription());
            }
            if(!StringUtil.isBlank(entity.getFieldValue())){
                titleTextView.setText(entity.getFieldValue());
            }
        }else if(view instanceof TitleEditText){
            TitleEditText titleEditText = ((TitleEditText) view);
            if(!StringUtil.isBlank(entity.getDescription())){
                titleEditText.setTitle(entity.getDescription());
            }
            if(!StringUtil.isBlank(entity.getFieldValue())){
                titleEditText.setText(entity.getFieldValue());
            }
        }else if(view instanceof VoiceEditText){
            VoiceEditText voiceEditText = (VoiceEditText) view;
            if(!StringUtil.isBlank(entity.getDescription())){
                voiceEditText.setTitle(entity.getDescription());
            }
            if(!StringUtil.isBlank(entity.getFieldValue())){
                voiceEditText.setText(entity.getFieldValue());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_APPROVER:
                    OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    avApprover.setUsetId(operatorUserEntity.getRequestorUserId() + "");
                    avApprover.setUserName(operatorUserEntity.getRequestor());
                    avApprover.setApproveNameAndHead(operatorUserEntity.getRequestor(), operatorUserEntity.getPhotoGraph(), operatorUserEntity.getGender());
                    break;
                case 172:
                    finish();
                    break;
                case 171:
                    finish();
                    break;
                case 174:
                case 175:
                    finish();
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
        formMainDateEntity.setTableName("Sa_MeetingApp");
        List<String> fieldNames = new ArrayList<>();
        List<String> fieldValues = new ArrayList<>();
        fieldNames.add("FirstHandlerUserId");
        fieldValues.add(avApprover.getUsetId());
        fieldNames.add("FirstHandlerUserName");
        fieldValues.add(avApprover.getUserName());
        formMainDateEntity.setFieldNames(fieldNames);
        formMainDateEntity.setFieldValues(fieldValues);
        return formMainDateEntity;
    }
}

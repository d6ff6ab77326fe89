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
import com.welmelin.telmevel.entity.BankInfoEntity;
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

public class SupplierInfoActivity extends BaseActivity {
    private final String FLOWCODE = "F0026";
    private int isMgr = 0;    //是否是流程管理员
    @BindView(R.id.pvl_list)
    ProcListView plvList;    //流程
    @BindView(R.id.fuirv_data)
    FormUserInfoReView fuirvData;   //基本信息
    @BindView(R.id.ttv_supplier_name)
    TitleTextView ttvSupplierName;  //供应商名称
    @BindView(R.id.ttv_supplier_no)
    TitleTextView ttvSupplierNo;   //供应商编号
    @BindView(R.id.ttv_supplier_type)
    TitleTextView ttvSupplierType;   //供应商分类
    @BindView(R.id.ttv_vms_code)
    TitleTextView ttvVmsCode;   //VMS编码
    @BindView(R.id.ttv_bank_name)
    TitleTextView ttvBankName;   //银行网点
    @BindView(R.id.ttv_clearing_bank)
    TitleTextView ttvClearingBank;  //开户总行
    @BindView(R.id.ttv_province)
    TitleTextView ttvProvince;   //所在省市
    @BindView(R.id.ttv_bank_account)
    TitleTextView ttvBankAccount;   //银行账号
    @BindView(R.id.ttv_contract)
    TitleTextView ttvContract;   //供应商联系人
    @BindView(R.id.ttv_contract_tel)
    TitleTextView ttvContractTel;  //联系方式
    @BindView(R.id.ttv_contract_address)
    TitleTextView ttvContractAddress;  //地址
    @BindView(R.id.ttv_contract_zip_code)
    TitleTextView ttvContractZipCode;   //邮政编码
    @BindView(R.id.ttv_remark)
    TitleTextView ttvRemark;  //备注
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;   //附件
    @BindView(R.id.fchv_reseved)
    FormCheckHeadView fchvReseved;     //自定义字段
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.btn_urge)
    Button btnUrge;      //催办
    @BindView(R.id.btn_back)
    Button btnBack;     //转审
    @BindView(R.id.btn_agree)
    Button btnAgree;     //同意
    @BindView(R.id.btn_refuse)
    Button btnRefuse;    //拒绝
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;  //撤销
    @BindView(R.id.av_approver)
    ApproverView avApprover;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;  //抄送
    @BindView(R.id.lv_fee_details)
    ListView lvFeeDetails;
    public static final int CHOOSE_APPROVER = 0;

    private MainDetailsAdapter adapter;

    private int taskId;
    private int procId;
    private int type; //申请，待办，我的申请，抄送 1, 2, 3, 4

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    private String flowGuid;
    private List<DetailEntity> formDetails = new ArrayList<>();
    private List<ViewInfoEntity> detailslists = new ArrayList<>();
    private boolean loadmore = true;
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();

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
    public void initView() {
        setContentViewMy(R.layout.activity_supplier_info);
        if (type == 2) {
            llButton.setVisibility(View.VISIBLE);
        }
        if (type == 3) {
            btnWithdraw.setVisibility(View.VISIBLE);
            btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void initData() {
        adapter = new MainDetailsAdapter(this, getString(R.string.lianxiren), formDetails, detailslists);
        adapter.bindListView(lvFeeDetails);
        lvFeeDetails.setAdapter(adapter);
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
                OperatorUserEntity detailsEntity = new OperatorUserEntity();
                detailsEntity.setRequestor(avApprover.getUserName());
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
                    detailsEntity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", detailsEntity);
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                AgreeFormActivity.launchForResult(SupplierInfoActivity.this, FLOWCODE, taskId, procId, getDateFormLocal().toJson(), flowGuid);
                break;
            case R.id.btn_back:
                Bundle bundle = new Bundle();
                bundle.putString(AddApprovalerActivity.PROCID, procId + "");
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;
            case R.id.btn_refuse:
                Bundle bundle1 = new Bundle();
                bundle1.putString(BackFormActivity.TASKID, taskId + "");
                bundle1.putString(BackFormActivity.PROCID, procId + "");
                bundle1.putString(BackFormActivity.FLOWCODE, FLOWCODE);
                startActivityForResult(BackFormActivity.class, bundle1, 171);
                break;
            case R.id.btn_urge:
                UrgeActivity.launchForResult(SupplierInfoActivity.this, taskId, FLOWCODE);
                break;
            case R.id.btn_withdraw:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                int index;
                if (type == 1) {
                    index = 1;
                } else {
                    index = 2;
                }
                NetAPI.recall(FLOWCODE, taskId, index, new OkHttpHelper.DefaultCallBack() {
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
                                int procId = Integer.parseInt(response);
                                Bundle bundle = new Bundle();
                                bundle.putInt("TASKID", taskId);
                                bundle.putInt("PROCID", procId);
                                bundle.putInt("PAGETYPE", 44);
                                startActivity(SupplierActivity.class, bundle);
                                finish();
                            }
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onErro(String message, Exception e) {
                        TostUtil.show(message);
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
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                if (!StringUtil.getInstance().isNullStr(response)) {
                    ProcListEntity procListEntity = new Gson().fromJson(response, ProcListEntity.class);
                    plvList.setData(procListEntity.getTaskProcListEntity());
                    int status = procListEntity.getStatusCode();
                    fuirvData.setStatus(status);
                    boolean isShowUrge = type == 1 && status != 4 && status != 6 && Application.getApplication().getIsUrge() == 1;
                    if (isShowUrge) {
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
            public void onErro(String message, Exception e) {
                TostUtil.show(message);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    public void canrecall() {
        int index;
        if (type == 1) {
            index = 1;
        } else {
            index = 2;
        }
        NetAPI.canRecall(FLOWCODE, taskId, index, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {
                boolean isCanRecall = response.equals("true");
                if ((type == 1) || type == 4) {
                    if (isCanRecall)
                        btnWithdraw.setVisibility(View.VISIBLE);
                }
                getFormData();
            }

            @Override
            public void onErro(String message, Exception e) {
                dissmisProgress();
                TostUtil.show(message);
                getFormData();
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    public void getFormData() {
        NetAPI.getSupplierFormData(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String response) {
                FormCreateEntity formCreateEntity = new Gson().fromJson(response, FormCreateEntity.class);
                isMgr = formCreateEntity.getIsMgr();
                List<ViewInfoEntity> mainFld = formCreateEntity.getFormFields() != null ? formCreateEntity.getFormFields().getMainFld() : null;
                initViewShow(mainFld);
                flowGuid = formCreateEntity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                if (formCreateEntity.isCanEndorse()) {
                    btnBack.setVisibility(View.VISIBLE);
                }
                if (formCreateEntity.getFormData() != null && formCreateEntity.getFormData().getSa_SupplierDetail() != null) {
                    formDetails.addAll(formCreateEntity.getFormData().getSa_SupplierDetail());
                }
                if (formCreateEntity.getFormFields() != null && formCreateEntity.getFormFields().getDetailFld() != null) {
                    detailslists.addAll(formCreateEntity.getFormFields().getDetailFld());
                }
                adapter.notifyDataSetChanged();
                ListViewHeightUtils.setListViewHeight(lvFeeDetails, 1);
                fuirvData.setViewData(mainFld);
                fuirvData.setUserReservedData(formCreateEntity.getCustoms());
                fuirvData.setFormNumber(formCreateEntity.getSerialNo());
                setTaskMenuView(SupplierInfoActivity.this, type, taskId, procId, fuirvData.getApproveName());
                if (!formCreateEntity.isPrint()) {
                    setMenuGone(2);
                }
            }

            @Override
            public void onErro(String message, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    public void initViewShow(List<ViewInfoEntity> result) {
        if (result == null || result.size() == 0) {
            return;
        }
        for (ViewInfoEntity viewInfoEntity : result) {
            switch (viewInfoEntity.getFieldName()) {
                case "SupplierName": //供应商名称
                    setViewShow(viewInfoEntity, ttvSupplierName);
                    setViewHintAndTitle(viewInfoEntity, ttvSupplierName);
                    break;
                case "SupplierCode": //供应商编号
                    setViewShow(viewInfoEntity, ttvSupplierNo);
                    setViewHintAndTitle(viewInfoEntity, ttvSupplierNo);
                    break;
                case "SupplierCatId": //供应商分类id
                    ttvSupplierType.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "SupplierCat": //供应商分类
                    setViewShow(viewInfoEntity, ttvSupplierType);
                    setViewHintAndTitle(viewInfoEntity, ttvSupplierType);
                    ttvSupplierType.setText(viewInfoEntity.getFieldValue());
                    break;
                case "VmsCode": //vms编码
                    setViewShow(viewInfoEntity, ttvVmsCode);
                    setViewHintAndTitle(viewInfoEntity, ttvVmsCode);
                    break;
                case "InvBankName": //开户总行
                    setViewShow(viewInfoEntity, ttvClearingBank);
                    setViewHintAndTitle(viewInfoEntity, ttvClearingBank);
                    bankInfoEntity.setClearingBank(viewInfoEntity.getFieldValue());
                    break;
                case "BankNo": //开户总行联行号
                    bankInfoEntity.setClearingBankNo(viewInfoEntity.getFieldValue());
                    break;
                case "BankCode": //开户总行编号
                    bankInfoEntity.setClearingBankCode(viewInfoEntity.getFieldValue());
                    break;
                case "BankCity": //开户市名称
                    setViewShow(viewInfoEntity, ttvProvince);
                    setViewHintAndTitle(viewInfoEntity, ttvProvince);
                    bankInfoEntity.setCityName(viewInfoEntity.getFieldValue());
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                    break;
                case "BankProvinceCode": //开户省编号
                    bankInfoEntity.setProvinceCode(viewInfoEntity.getFieldValue());
                    break;
                case "BankProvince": //开户省名称
                    bankInfoEntity.setProvinceName(viewInfoEntity.getFieldValue());
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                    break;
                case "BankCityCode": //开户市编号
                    bankInfoEntity.setCityCode(viewInfoEntity.getFieldValue());
                    break;
                case "BankOutlets": //银行网点
                    setViewShow(viewInfoEntity, ttvBankName);
                    setViewHintAndTitle(viewInfoEntity, ttvBankName);
                    bankInfoEntity.setBankName(viewInfoEntity.getFieldValue());
                    break;
                case "CNAPS": //网点号
                    bankInfoEntity.setBankNo(viewInfoEntity.getFieldValue());
                    break;
                case "InvBankAccount": //供应商银行账号
                    setViewShow(viewInfoEntity, ttvBankAccount);
                    setViewHintAndTitle(viewInfoEntity, ttvBankAccount);
                    ttvBankAccount.setText(StringUtil.bankAccountStr(viewInfoEntity.getFieldValue()));
                    break;
                case "InvContacts": //供应商联系人
                    setViewShow(viewInfoEntity, ttvContract);
                    setViewHintAndTitle(viewInfoEntity, ttvContract);
                    break;
                case "InvTel": //供应商联系方式
                    setViewShow(viewInfoEntity, ttvContractTel);
                    setViewHintAndTitle(viewInfoEntity, ttvContractTel);
                    break;
                case "InvAddr": //供应商地址
                    setViewShow(viewInfoEntity, ttvContractAddress);
                    setViewHintAndTitle(viewInfoEntity, ttvContractAddress);
                    break;
                case "InvZipCode": //供应商邮编
                    setViewShow(viewInfoEntity, ttvContractZipCode);
                    setViewHintAndTitle(viewInfoEntity, ttvContractZipCode);
                    break;
                case "Remark": //备注
                    setViewShow(viewInfoEntity, ttvRemark);
                    setViewHintAndTitle(viewInfoEntity, ttvRemark);
                    break;
                case "Attachments": //附件
                    ppfvView.setData(viewInfoEntity);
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
                    if (type == 2) {
                        if (viewInfoEntity.getIsShow() == 1) {
                            avApprover.setVisibility(View.VISIBLE);
                        } else {
                            avApprover.setVisibility(View.GONE);
                        }
                    }
                    break;
                case "CcUsersId":
                    ttvCc.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(viewInfoEntity, ttvCc);
                    ttvCc.setTitle(viewInfoEntity.getDescription());
                    ttvCc.setText(viewInfoEntity.getFieldValue());
                    break;
                default:
                    break;
            }
        }
    }

    private void setViewShow(ViewInfoEntity entity, View control) {
        if (entity == null || control == null) return;
        int isShow = entity.getIsShow();
        switch (isShow) {
            case 0://不展示
                control.setVisibility(View.GONE);
                break;
            case 1://展示
                control.setVisibility(View.VISIBLE);
                break;
        }
    }


    private void setViewHintAndTitle(ViewInfoEntity entity, View control) {
        if (control instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) control).setTitle(entity.getDescription());
            }

            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) control).setText(entity.getFieldValue());
            }
        } else if (control instanceof TitleEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) control).setTitle(entity.getDescription());
            }

            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) control).setText(entity.getFieldValue());
            }
        } else if (control instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) control).setTitle(entity.getDescription());
            }

            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((VoiceEditText) control).setText(entity.getFieldValue());
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_APPROVER: // 选择审批人
                    OperatorUserEntity userEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    avApprover.setUsetId("" + userEntity.getRequestorUserId());
                    avApprover.setUserName(userEntity.getRequestor());
                    avApprover.setApproveNameAndHead(userEntity.getRequestor(), userEntity.getPhotoGraph(), userEntity.getGender());
                    break;
                case 171:// 拒绝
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
        formMainDateEntity.setTableName("Sa_SupplierApp");
        List<String> nameList = new ArrayList<>();
        List<String> valuseList = new ArrayList<>();
        nameList.add("FirstHandlerUserId");
        valuseList.add(avApprover.getUsetId());
        nameList.add("FirstHandlerUserName");
        valuseList.add(avApprover.getUserName());
        formMainDateEntity.setFieldNames(nameList);
        formMainDateEntity.setFieldValues(valuseList);
        return formMainDateEntity;
    }

}

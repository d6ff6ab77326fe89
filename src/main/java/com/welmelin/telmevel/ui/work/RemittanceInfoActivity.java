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
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.InvoiceRegItemEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.RemittanceItemEntity;
import com.welmelin.telmevel.entity.SettlementItemEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.ui.work.adapter.InvoiceRegItemAdapter;
import com.welmelin.telmevel.ui.work.adapter.RemittanceItemAdapter;
import com.welmelin.telmevel.ui.work.adapter.SettlementItemAdapter;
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

public class RemittanceInfoActivity extends BaseActivity {
    public static final int CHOOSE_APPROVER = 0;
    @BindView(R.id.ttv_contract)
    TitleTextView ttvContract;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.ttv_settlement_status)
    TitleTextView ttvSettlementStatus;
    @BindView(R.id.ttv_bank_name)
    TitleTextView ttvBankName;
    @BindView(R.id.ttv_bank_account)
    TitleTextView ttvBankAccount;
    @BindView(R.id.ttv_supplier)
    TitleTextView ttvSupplier;
    @BindView(R.id.ttv_contract_amount)
    TitleTextView ttvContractAmount;
    @BindView(R.id.ttv_project_progress)
    TitleTextView ttvProjectProcess;
    @BindView(R.id.ttv_claim_amount)
    TitleTextView ttvClaimAmount;
    @BindView(R.id.ttv_claim_capitalized_amount)
    TitleTextView ttvClaimCapitalizedAmount;
    @BindView(R.id.ttv_total_receivables)
    TitleTextView ttvTotalReceivables;
    @BindView(R.id.ttv_total_deduction)
    TitleTextView ttvTotalDeduction;
    @BindView(R.id.ttv_accumulative_invoice)
    TitleTextView ttvAccumulativeInvoice;
    @BindView(R.id.ttv_formality_compliance)
    TitleTextView ttvFormalityCompliance;
    @BindView(R.id.ttv_approval_amount)
    TitleTextView ttvApprovalAmount;
    @BindView(R.id.ttv_approval_capitalized_amount)
    TitleTextView ttvApprovalCapitalizedAmount;
    @BindView(R.id.ttv_payment_amount)
    TitleTextView ttvPaymentAmount;
    @BindView(R.id.ttv_payment_capitalized_amount)
    TitleTextView ttvPaymentCapitalizedAmount;
    @BindView(R.id.plv_list)
    ProcListView plvList;
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.ppfv_settlement)
    PhotoPickerAndFileView ppfvSettlement;
    TitleTextView ttvSettlementAmount;
    TitleTextView ttvTotalAmount;
    TitleTextView ttvCapitalizedAmount;
    @BindView(R.id.ppfv_deduction)
    PhotoPickerAndFileView ppfvDeduction;
    @BindView(R.id.btn_urge)
    Button btnUrge;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.fuirv_data)
    FormUserInfoReView fuirvData;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.lv_invoice_reg)
    ListView lvInvoiceReg;
    @BindView(R.id.lv_settlement)
    ListView lvSettlement;
    @BindView(R.id.lv_remittance)
    ListView lvRemittance;
    @BindView(R.id.fchv_reseved)
    FormCheckHeadView fchvReseved;
    @BindView(R.id.avApprover)
    ApproverView avApprover;
    @BindView(R.id.ttv_reason)
    TitleTextView ttvReason;
    @BindView(R.id.ttv_remark)
    TitleTextView ttvRemark;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    private final String FLOWCODE = "F0032";

    private int taskId;
    private int procId;
    private int type;
    private ProjsEntity item_projs = new ProjsEntity();
    private String flowGuid;

    @Override
    protected void initTitle() {

    }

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
        return getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_remittance_info);
        if (type == 2) {  //待审批进入页面
            llButton.setVisibility(View.VISIBLE);
        }
        if (type == 3) {
            btnWithdraw.setVisibility(View.VISIBLE);
            btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));  //修改撤回为付款确认
        }
    }


    @Override
    public void initData() {
        getProcList();
    }

    @Override
    public void initListener() {
        ttvContract.setOnClickListener(this);
        btnUrge.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        btnRefuse.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle1 = new Bundle();
                OperatorUserEntity operatorUserEntity = new OperatorUserEntity();
                operatorUserEntity.setRequestor(avApprover.getUserName());
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
                    operatorUserEntity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }
                bundle1.putParcelable("CHOOSE_OFFICER", operatorUserEntity);
                bundle1.putInt("TYPE", 4);
                bundle1.putInt("OFTENUSER_TYPE", 5);
                bundle1.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle1, CHOOSE_APPROVER);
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
            case R.id.ttv_contract:  //点击进入合同详情
                if (ttvContract.getNum() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TYPE", 0);
                    bundle.putInt("TASKID", ttvContract.getNum());
                    startActivity(ContractInfoActivity.class, bundle);
                }
                break;
            case R.id.btn_urge:
                UrgeActivity.launchForResult(this, taskId, FLOWCODE);
                break;
            case R.id.btn_back:
                Bundle bundle = new Bundle();
                bundle.putString(AddApprovalerActivity.PROCID, procId + "");
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;
            case R.id.btn_agree:
                AgreeFormActivity.launchForResult(this, FLOWCODE, taskId, procId, getDateFormLocal().toJson(), flowGuid);
                break;
            case R.id.btn_refuse:
                Bundle bundleRefuse = new Bundle();
                bundleRefuse.putString(BackFormActivity.TASKID, "" + taskId);
                bundleRefuse.putString(BackFormActivity.PROCID, procId + "");
                bundleRefuse.putString(BackFormActivity.FLOWCODE, FLOWCODE);
                startActivityForResult(BackFormActivity.class, bundleRefuse, 171);
                break;
            case R.id.btn_withdraw:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                NetAPI.recall(FLOWCODE, taskId, type != 1 ? 2 : 1, new OkHttpHelper.DefaultCallBack() {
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
                            int id = Integer.parseInt(json);
                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", taskId);
                            bundle.putInt("PROCID", id);
                            bundle.putInt("PAGETYPE", 44);
                            startActivity(RemittanceActivity.class, bundle);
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

    private void getProcList() {   //流程图
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
                   @Override
                   public void onSuccess(String json) {
                       if (!StringUtil.getInstance().isNullStr(json)) {
                           ProcListEntity mProcListEntity = new Gson().fromJson(json, ProcListEntity.class);
                           plvList.setData(mProcListEntity.getTaskProcListEntity());
                           int status = mProcListEntity.getStatusCode();
                           fuirvData.setStatus(status);
                           boolean isVisiable = type == 1 && (status != 4 && status != 6) && Application.getApplication().getIsUrge() == 1;
                           if (isVisiable) {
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

                   @Override
                   public void start() {

                   }
               }
                , TAG);
    }

    public void canrecall() {
        NetAPI.canRecall(FLOWCODE, taskId, type != 1 ? 2 : 1, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                boolean value = json.equals("true");
                if ((type == 1 || type == 4) && value) {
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
        NetAPI.getRemittanceFormData(taskId, procId, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void onSuccess(String json) {
                FormCreateEntity mFormCreateEntity = new Gson().fromJson(json, FormCreateEntity.class);
                initViewShow(mFormCreateEntity.getFormFields().getMainFld());
                flowGuid = mFormCreateEntity.getFlowGuid();
                String flowTypeTitle = ProcessUtil.getFlowName(flowGuid);
                titleBar.setTitle(flowTypeTitle);

                if (mFormCreateEntity.isCanEndorse()) {  //是否有加签权限
                    btnBack.setVisibility(View.VISIBLE);
                }

                // 设置表单信息，---复杂控件
                fuirvData.setViewData(mFormCreateEntity.getFormFields().getMainFld());
                fuirvData.setUserReservedData(mFormCreateEntity.getCustoms());
                fuirvData.setFormNumber(mFormCreateEntity.getSerialNo());

                setTaskMenuView(RemittanceInfoActivity.this, type, taskId, procId, fuirvData.getApproveName());

                if (!mFormCreateEntity.isPrint()) {
                    setMenuGone(2);
                }

                //根据数据列表，动态创建列表展示
                List<InvoiceRegItemEntity> invoiceRegAppInfo = mFormCreateEntity.getInvoiceRegAppInfo();
                InvoiceRegItemAdapter invoiceRegItemAdapter = new InvoiceRegItemAdapter(RemittanceInfoActivity.this, invoiceRegAppInfo);
                invoiceRegItemAdapter.bindListView(lvInvoiceReg);
                lvInvoiceReg.setAdapter(invoiceRegItemAdapter);
                invoiceRegItemAdapter.notifyDataSetChanged();

                //根据数据列表，动态创建列表展示
                List<SettlementItemEntity> settlementSlipInfo = mFormCreateEntity.getSettlementSlipInfo();
                SettlementItemAdapter settlementItemAdapter = new SettlementItemAdapter(RemittanceInfoActivity.this, settlementSlipInfo);
                settlementItemAdapter.bindListView(lvSettlement);
                lvSettlement.setAdapter(settlementItemAdapter);
                settlementItemAdapter.notifyDataSetChanged();

                //根据数据列表，动态创建列表展示
                List<RemittanceItemEntity> remittanceAppInfo = mFormCreateEntity.getRemittanceAppInfo();
                RemittanceItemAdapter remittanceItemAdapterm = new RemittanceItemAdapter(RemittanceInfoActivity.this, remittanceAppInfo);
                remittanceItemAdapterm.bindListView(lvRemittance);
                lvRemittance.setAdapter(remittanceItemAdapterm);
                remittanceItemAdapterm.notifyDataSetChanged();
            }

            @Override
            public void complite() {


            }

            @Override
            public void onErro(String msg, Exception e) {


            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    public void initViewShow(List<ViewInfoEntity> viewInfoEntities) {
        if (viewInfoEntities == null || viewInfoEntities.size() == 0) {
            return;
        }
        for (ViewInfoEntity mViewInfoEntity : viewInfoEntities) {
            switch (mViewInfoEntity.getFieldName()) {
                case "Reason":
                    setViewShow(mViewInfoEntity, ttvReason);
                    setViewHintAndTitle(mViewInfoEntity, ttvReason);
                    break;
                case "ContractName":
                    setViewShow(mViewInfoEntity, ttvContract);
                    setViewHintAndTitle(mViewInfoEntity, ttvContract);
                    break;
                case "ContractAppNumber":
                    int value = StringUtil.getInt(mViewInfoEntity.getFieldValue());
                    ttvContract.setNum(value);
                    break;
                case "ContractNo":
                    ttvContract.setReserve1(mViewInfoEntity.getFieldValue());
                    break;
                case "ContractAmount":
                    setViewShow(mViewInfoEntity, ttvContractAmount);
                    setViewHintAndTitle(mViewInfoEntity, ttvContractAmount);
                    break;
                case "ProjId":
                    setViewShow(mViewInfoEntity, ttvProj);
                    setViewHintAndTitle(mViewInfoEntity, ttvProj);
                    String fieldValue = mViewInfoEntity.getFieldValue();
                    if (!StringUtil.isBlank(fieldValue)) {
                        item_projs.setId(Integer.parseInt(fieldValue));
                    }

                    break;
                case "ProjName":
                    ttvProj.setText(mViewInfoEntity.getFieldValue());
                    item_projs.setProjName(mViewInfoEntity.getFieldValue());
                    break;
                case "ProjMgrUserId":
                    if (!StringUtil.isBlank(mViewInfoEntity.getFieldValue())) {
                        item_projs.setProjMgrUserId(mViewInfoEntity.getFieldValue());
                    }
                    break;
                case "ProjMgr":
                    if (!StringUtil.isBlank(mViewInfoEntity.getFieldValue())) {
                        item_projs.setProjMgr(mViewInfoEntity.getFieldValue());
                    }
                    break;
                case "SupplierId":
                    ttvSupplier.setReserve1(mViewInfoEntity.getFieldValue());
                    break;
                case "SupplierName":
                    setViewShow(mViewInfoEntity, ttvSupplier);
                    setViewHintAndTitle(mViewInfoEntity, ttvSupplier);
                    ttvSupplier.setText(mViewInfoEntity.getFieldValue());
                    break;
                case "BankName":
                    setViewShow(mViewInfoEntity, ttvBankName);
                    setViewHintAndTitle(mViewInfoEntity, ttvBankName);
                    break;
                case "BankAccount":
                    setViewShow(mViewInfoEntity, ttvBankAccount);
                    setViewHintAndTitle(mViewInfoEntity, ttvBankAccount);
                    ttvBankAccount.setText(StringUtil.bankAccountStr(mViewInfoEntity.getFieldValue()));
                    break;
                case "SettlementStatus":
                    setViewShow(mViewInfoEntity, ttvSettlementStatus);
                    setViewHintAndTitle(mViewInfoEntity, ttvSettlementStatus);
                    break;
                case "ProjectProgress":
                    setViewShow(mViewInfoEntity, ttvProjectProcess);
                    setViewHintAndTitle(mViewInfoEntity, ttvProjectProcess);
                    break;
                case "ClaimAmount":
                    setViewShow(mViewInfoEntity, ttvClaimAmount);
                    setViewHintAndTitle(mViewInfoEntity, ttvClaimAmount);
                    break;
                case "CapitalizedAmount":
                    setViewShow(mViewInfoEntity, ttvClaimCapitalizedAmount);
                    setViewHintAndTitle(mViewInfoEntity, ttvClaimCapitalizedAmount);
                    break;
                case "TotalReceivables":
                    setViewShow(mViewInfoEntity, ttvTotalReceivables);
                    setViewHintAndTitle(mViewInfoEntity, ttvTotalReceivables);
                    break;
                case "TotalDeduction":
                    setViewShow(mViewInfoEntity, ttvTotalDeduction);
                    setViewHintAndTitle(mViewInfoEntity, ttvTotalDeduction);
                    break;
                case "AccumulativeInvoice":
                    setViewShow(mViewInfoEntity, ttvAccumulativeInvoice);
                    setViewHintAndTitle(mViewInfoEntity, ttvAccumulativeInvoice);
                    break;
                case "FormalityCompliance":
                    setViewShow(mViewInfoEntity, ttvFormalityCompliance);
                    setViewHintAndTitle(mViewInfoEntity, ttvFormalityCompliance);
                    break;
                case "ApprovalAmount":
                    setViewShow(mViewInfoEntity, ttvApprovalAmount);
                    setViewHintAndTitle(mViewInfoEntity, ttvApprovalAmount);
                    break;
                case "ApprovalCapitalizedAmount":
                    setViewShow(mViewInfoEntity, ttvApprovalCapitalizedAmount);
                    setViewHintAndTitle(mViewInfoEntity, ttvApprovalCapitalizedAmount);
                    break;
                case "PaymentAmount":
                    setViewShow(mViewInfoEntity, ttvPaymentAmount);
                    setViewHintAndTitle(mViewInfoEntity, ttvPaymentAmount);
                    break;
                case "PaymentCapitalizedAmount":
                    setViewShow(mViewInfoEntity, ttvPaymentCapitalizedAmount);
                    setViewHintAndTitle(mViewInfoEntity, ttvPaymentCapitalizedAmount);
                    break;
                case "Remark":
                    setViewShow(mViewInfoEntity, ttvRemark);
                    setViewHintAndTitle(mViewInfoEntity, ttvRemark);
                    break;
                case "Attachments":  //附件
                    ppfvView.setData(mViewInfoEntity);
                    break;
                case "Reserved1":  //用户自定义字段
                    fchvReseved.setVisibility(View.VISIBLE);  //设置表单可见
                    fchvReseved.addEntry(mViewInfoEntity);
                    break;
                case "Reserved2":
                    fchvReseved.addEntry(mViewInfoEntity);
                    break;
                case "Reserved3":
                    fchvReseved.addEntry(mViewInfoEntity);
                    break;
                case "Reserved4":
                    fchvReseved.addEntry(mViewInfoEntity);
                    break;
                case "Reserved5":
                    fchvReseved.addEntry(mViewInfoEntity);
                    break;
                case "Reserved6":
                    fchvReseved.addEntry(mViewInfoEntity);
                    break;
                case "Reserved7":
                    fchvReseved.addEntry(mViewInfoEntity);
                    break;
                case "Reserved8":
                    fchvReseved.addEntry(mViewInfoEntity);
                    break;
                case "Reserved9":
                    fchvReseved.addEntry(mViewInfoEntity);
                    break;
                case "Reserved10":
                    fchvReseved.addEntry(mViewInfoEntity);
                    break;
                case "ApprovalMode":  //审批方式选择
                    if (type == 2) {
                        if (mViewInfoEntity.getIsShow() == 1) {
                            avApprover.setVisibility(View.VISIBLE);
                        } else {
                            avApprover.setVisibility(View.GONE);
                        }
                    }
                    break;
                case "CcUsersId":
                    ttvCc.setReserve1(mViewInfoEntity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(mViewInfoEntity, ttvCc);
                    ttvCc.setTitle(mViewInfoEntity.getDescription());
                    ttvCc.setText(mViewInfoEntity.getFieldValue());
                    break;
                default:
                    break;
            }
        }

    }

    private void setViewShow(ViewInfoEntity viewInfoEntity, View view) {
        if (viewInfoEntity == null || view == null) {
            return;
        }
        int viewInfo = viewInfoEntity.getIsShow();
        switch (viewInfo) {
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

    private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View view) {
        if (view instanceof TitleTextView) {
            if (StringUtil.isBlank(viewInfoEntity.getDescription()) == false) {
                ((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
            }
            if (StringUtil.isBlank(viewInfoEntity.getFieldValue()) == false) {
                ((TitleTextView) view).setText(viewInfoEntity.getFieldValue());
            }
        } else if (view instanceof TitleEditText) {
            if (StringUtil.isBlank(viewInfoEntity.getDescription()) == false) {
                ((TitleEditText) view).setTitle(viewInfoEntity.getDescription());
            }
            if (StringUtil.isBlank(viewInfoEntity.getFieldValue()) == false) {
                ((TitleEditText) view).setText(viewInfoEntity.getFieldValue());
            }
        } else if (view instanceof VoiceEditText) {
            if (StringUtil.isBlank(viewInfoEntity.getDescription()) == false) {
                ((VoiceEditText) view).setTitle(viewInfoEntity.getDescription());
            }
            if (StringUtil.isBlank(viewInfoEntity.getFieldValue()) == false) {
                ((VoiceEditText) view).setText(viewInfoEntity.getFieldValue());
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
                case 171:
                case 172:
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
        formMainDateEntity.setTableName("Sa_RemittanceApp");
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

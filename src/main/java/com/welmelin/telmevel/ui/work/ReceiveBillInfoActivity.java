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
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ReceiveHistoryEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.ui.work.adapter.ReceiveHistoryAdapter;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ReceiveBillInfoActivity extends BaseActivity {

    public static final int CHOOSE_APPROVER = 0;

    @BindView(R.id.ttv_reason)
    TitleTextView ttvReason;
    @BindView(R.id.ttv_amount)
    TitleTextView ttvAmount;
    @BindView(R.id.ttv_ccapital_amount)
    TitleTextView ttvCapAmount;
    @BindView(R.id.ttv_currency)
    TitleTextView ttvCurrency;
    @BindView(R.id.ttv_exchang_rate)
    TitleTextView ttvHuilv;
    @BindView(R.id.ttv_local_cyAmount)
    TitleTextView ttvBamount;
    @BindView(R.id.ttv_receive_date)
    TitleTextView ttvReceiveDate;
    @BindView(R.id.ttv_receive_method)
    TitleTextView ttvReceiveType;
    @BindView(R.id.ttv_receive_type)
    TitleTextView ttvType;
    @BindView(R.id.ttv_contract_no)
    TitleTextView ttvContractName;
    @BindView(R.id.ttv_proj_no)
    TitleTextView ttvProj;
    @BindView(R.id.tlv_invoice_form)
    TitleListView tlvInvoiceForm;
    @BindView(R.id.ttv_client_no)
    TitleTextView ttvClient;
    @BindView(R.id.ttv_bank_name)
    TitleTextView ttvBankNamme;
    @BindView(R.id.ttv_bank_account)
    TitleTextView ttvBankAccount;
    @BindView(R.id.ttv_Remark)
    TitleTextView ttvRemark;
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.fchv_reseved)
    FormCheckHeadView fchvReseved;
    @BindView(R.id.btn_urge)
    Button btnUrge;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.ttv_contrac_amount)
    TitleTextView ttvContractAmount;
    @BindView(R.id.ttv_contract_paidamount)
    TitleTextView ttvContractPaidAmount;
    @BindView(R.id.ttv_contract_unpayamount)
    TitleTextView ttvContractUnpayAmount;
    @BindView(R.id.ttv_contract_valid)
    TitleTextView ttvContractValid;
    @BindView(R.id.ttv_contract_valid_end)
    TitleTextView ttvContractValidEnd;
    @BindView(R.id.ppfv_view1)
    PhotoPickerAndFileView ppfvView1;
    @BindView(R.id.ppfv_view2)
    PhotoPickerAndFileView ppfvView2;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    @BindView(R.id.av_approver)
    ApproverView avApprover;
    @BindView(R.id.fuirv_data)
    FormUserInfoReView fuirvData;
    @BindView(R.id.plv_list)
    ProcListView plvList;
    @BindView(R.id.rv_receive_bill)
    ListView rvReceiveBill;

    private ReceiveHistoryAdapter receiveHistoryAdapter;
    private List<ReceiveHistoryEntity> historyEntities;

    private int taskId;
    private int procId;
    private int type;

    private String flowGuid;

    private boolean loadmore = true;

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
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_receive_bill_info);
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
        historyEntities = new ArrayList<>();
        receiveHistoryAdapter = new ReceiveHistoryAdapter(this, historyEntities);
        rvReceiveBill.setAdapter(receiveHistoryAdapter);

        getProcList();
    }

    @Override
    public void initListener() {

        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity entity = new OperatorUserEntity();
                entity.setRequestor(avApprover.getUserName());

                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
                    entity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }

                bundle.putParcelable("CHOOSE_OFFICER", entity);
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

        receiveHistoryAdapter.setOocListener(new ReceiveHistoryAdapter.OpenOrCloseListener() {
            @Override
            public void setOpen() {
                if (loadmore) {
                    //全部
                    ListViewHeightUtils.setListViewHeight(rvReceiveBill);
                    loadmore = false;
                } else {
                    ListViewHeightUtils.setListViewHeight(rvReceiveBill, 1);
                    loadmore = true;
                }
            }
        });
    }

    @OnClick({R.id.btn_agree, R.id.btn_refuse, R.id.btn_urge, R.id.btn_back, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree: //同意
                AgreeFormActivity.launchForResult(this, "F0025", taskId, procId, getDateFormLocal().toJson(), flowGuid);
                break;
            case R.id.btn_back: //加签
                Bundle b = new Bundle();
                b.putString(AddApprovalerActivity.PROCID, "" + procId);

                startActivityForResult(AddApprovalerActivity.class, b, 170);
                break;
            case R.id.btn_refuse: //退回
                Bundle bundle = new Bundle();
                bundle.putString(BackFormActivity.TASKID, "" + taskId);
                bundle.putString(BackFormActivity.PROCID, "" + procId);
                bundle.putString(BackFormActivity.FLOWCODE, "F0025");
                startActivityForResult(BackFormActivity.class, bundle, 171);
                break;
            case R.id.btn_urge: //催办
                UrgeActivity.launchForResult(this, taskId, "F0025");
                break;
            case R.id.btn_withdraw:

                if (ClickUtil.isFastClick()) {
                    return;
                }

                //撤回
                int recallType;
                if (type != 1) {
                    recallType = 2;
                } else {
                    recallType = 1;
                }

                NetAPI.recall("F0025", taskId, recallType, new OkHttpHelper.DefaultCallBack() {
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
                                //提交一个流程
                                int newTaskId = Integer.parseInt(response);
                                Bundle b = new Bundle();
                                b.putInt("TASKID", taskId);
                                b.putInt("PROCID", newTaskId);
                                b.putInt("PAGETYPE", 44);
                                startActivity(ReceiveBillActivity.class, b);
                                finish();
                            }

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
                    Gson gson = new Gson();
                    ProcListEntity procListEntity = gson.fromJson(response, ProcListEntity.class);
                    plvList.setData(procListEntity.getTaskProcListEntity());

                    int status = procListEntity.getStatusCode();
                    fuirvData.setStatus(status);
                    boolean isShowUrge = status != 4 && status != 6 && Application.getApplication().getIsUrge() == 1;

                    if ((type == 1) && isShowUrge) {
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
            public void onErro(String erro, Exception e) {
                TostUtil.show(erro);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    public void canrecall() {
        NetAPI.canRecall("F0025", taskId, type != 1 ? 2 : 1, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {

                boolean canWithdraw = response.equals("true");

                if ((type == 1 || type == 4) && canWithdraw) {
                    btnWithdraw.setVisibility(View.VISIBLE);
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
        NetAPI.getReceiveFormData(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                FormCreateEntity formCreateEntity = gson.fromJson(response, FormCreateEntity.class);
                initViewShow(formCreateEntity.getFormFields().getMainFld());

                flowGuid = formCreateEntity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));

                if (formCreateEntity.isCanEndorse()) {
                    btnBack.setVisibility(View.VISIBLE);
                }

                if (formCreateEntity.getReceiveBillHistory() != null && formCreateEntity.getReceiveBillHistory().size() > 0) {
                    rvReceiveBill.setVisibility(View.VISIBLE);
                    historyEntities.clear();
                    historyEntities.addAll(formCreateEntity.getReceiveBillHistory());
                    receiveHistoryAdapter.notifyDataSetChanged();
                } else {
                    rvReceiveBill.setVisibility(View.GONE);
                    historyEntities.clear();
                    receiveHistoryAdapter.notifyDataSetChanged();
                }

                fuirvData.setViewData(formCreateEntity.getFormFields().getMainFld());
                fuirvData.setUserReservedData(formCreateEntity.getCustoms());
                fuirvData.setFormNumber(formCreateEntity.getSerialNo());
                setTaskMenuView(ReceiveBillInfoActivity.this, type, taskId, procId, fuirvData.getApproveName());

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
        }, TAG);
    }

    public void initViewShow(List<ViewInfoEntity> lists) {
        if (lists != null && lists.size() != 0) {
            for (ViewInfoEntity viewInfoEntity : lists) {
                switch (viewInfoEntity.getFieldName()) {
                    case "Reason":
                        setViewShow(viewInfoEntity, ttvReason);
                        setViewHintAndTitle(viewInfoEntity, ttvReason);
                        break;
                    case "Amount":
                        setViewShow(viewInfoEntity, ttvAmount);
                        setViewHintAndTitle(viewInfoEntity, ttvAmount);
                        break;
                    case "CapitalizedAmount":
                        setViewShow(viewInfoEntity, ttvCapAmount);
                        setViewHintAndTitle(viewInfoEntity, ttvCapAmount);
                        break;
                    case "CurrencyCode":
                        setViewShow(viewInfoEntity, ttvCurrency);
                        setViewHintAndTitle(viewInfoEntity, ttvCurrency);
                        ttvCurrency.setReserve1(viewInfoEntity.getFieldValue());
                        break;
                    case "Currency":
                        ttvCurrency.setText(viewInfoEntity.getFieldValue());
                        break;
                    case "ExchangeRate":
                        setViewShow(viewInfoEntity, ttvHuilv);
                        setViewHintAndTitle(viewInfoEntity, ttvHuilv);
                        break;
                    case "LocalCyAmount":
                        setViewShow(viewInfoEntity, ttvBamount);
                        setViewHintAndTitle(viewInfoEntity, ttvBamount);
                        break;
                    case "ReceiveDate":
                        setViewShow(viewInfoEntity, ttvReceiveDate);
                        setViewHintAndTitle(viewInfoEntity, ttvReceiveDate);
                        if (StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                            ttvReceiveDate.setText(TimeUtile.CurrentDataFromat("yyyy/MM/dd"));
                        }
                        break;
                    case "ReceiveMethod":
                        setViewShow(viewInfoEntity, ttvReceiveType);
                        setViewHintAndTitle(viewInfoEntity, ttvReceiveType);
                        break;
                    case "ReceiveType":
                        setViewShow(viewInfoEntity, ttvType);
                        setViewHintAndTitle(viewInfoEntity, ttvType);
                        ttvType.setNum(viewInfoEntity.getMasterId());
                        break;
                    case "ReceiveTypeId":
                        ttvType.setReserve1(viewInfoEntity.getFieldValue());
                        break;
                    case "ContractNo":
                        if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                            ttvContractName.setReserve1(viewInfoEntity.getFieldValue());
                        }
                        break;
                    case "ContractAppNumber":
                        if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                            ttvContractName.setNum(Integer.parseInt(viewInfoEntity.getFieldValue()));
                        }

                        if (ttvContractName.getNum() != 0) {
                            ttvContractName.setOnClickListener(v -> {
                                Bundle bundle = new Bundle();
                                bundle.putInt("TASKID", ttvContractName.getNum());
                                bundle.putInt("TYPE", 0);
                                ProcessUtil.processNextTo(ReceiveBillInfoActivity.this, "F0013", 2, bundle);
                            });
                        }
                        break;
                    case "ContractName":
                        setViewShow(viewInfoEntity, ttvContractName);
                        setViewHintAndTitle(viewInfoEntity, ttvContractName);
                        ttvContractName.setText(viewInfoEntity.getFieldValue());
                        break;
                    case "ProjId":
                        setViewShow(viewInfoEntity, ttvProj);
                        setViewHintAndTitle(viewInfoEntity, ttvProj);
                        ttvProj.setReserve1(viewInfoEntity.getFieldValue());
                        break;
                    case "ProjName":
                        ttvProj.setText(viewInfoEntity.getFieldValue());
                        break;
                    case "ContEffectiveDate":
                        setViewShow(viewInfoEntity, ttvContractValid);
                        setViewHintAndTitle(viewInfoEntity, ttvContractValid);
                        break;
                    case "ContExpiryDate":
                        setViewShow(viewInfoEntity, ttvContractValidEnd);
                        setViewHintAndTitle(viewInfoEntity, ttvContractValidEnd);
                        break;
                    case "ContAmount":
                        setViewShow(viewInfoEntity, ttvContractAmount);
                        setViewHintAndTitle(viewInfoEntity, ttvContractAmount);
                        ttvContractAmount.setText(MoneyUtils.defaultformatMoney(viewInfoEntity.getFieldValue()));
                        break;
                    case "RepaidAmount":
                        setViewShow(viewInfoEntity, ttvContractPaidAmount);
                        setViewHintAndTitle(viewInfoEntity, ttvContractPaidAmount);
                        ttvContractPaidAmount.setText(MoneyUtils.defaultformatMoney(viewInfoEntity.getFieldValue()));
                        break;
                    case "UnpaidAmount":
                        setViewShow(viewInfoEntity, ttvContractUnpayAmount);
                        setViewHintAndTitle(viewInfoEntity, ttvContractUnpayAmount);
                        ttvContractUnpayAmount.setText(MoneyUtils.defaultformatMoney(viewInfoEntity.getFieldValue()));
                        break;
                    case "InvoiceAppNumber":
                        setViewShow(viewInfoEntity, tlvInvoiceForm);
                        setViewHintAndTitle(viewInfoEntity, tlvInvoiceForm);
                        tlvInvoiceForm.setReserve1(viewInfoEntity.getFieldValue());
                        break;
                    case "InvoiceAppInfo":
                        tlvInvoiceForm.setText(viewInfoEntity.getFieldValue());
                        break;
                    case "ClientId":
                        setViewShow(viewInfoEntity, ttvClient);
                        setViewHintAndTitle(viewInfoEntity, ttvClient);
                        ttvClient.setReserve1(viewInfoEntity.getFieldValue());
                        break;
                    case "ClientName":
                        ttvClient.setText(viewInfoEntity.getFieldValue());
                        break;
                    case "BankName":
                        setViewShow(viewInfoEntity, ttvBankNamme);
                        setViewHintAndTitle(viewInfoEntity, ttvBankNamme);
                        break;
                    case "BankAccount":
                        setViewShow(viewInfoEntity, ttvBankAccount);
                        setViewHintAndTitle(viewInfoEntity, ttvBankAccount);
                        ttvBankAccount.setText(StringUtil.bankAccountStr(viewInfoEntity.getFieldValue()));
                        break;
                    case "Remark":
                        setViewShow(viewInfoEntity, ttvRemark);
                        setViewHintAndTitle(viewInfoEntity, ttvRemark);
                        break;
                    case "Attachments":
                        setViewShow(viewInfoEntity, ppfvView);
                        setViewHintAndTitle(viewInfoEntity, ppfvView);
                        ppfvView.setTitle(viewInfoEntity.getDescription());
                        ppfvView.setData(viewInfoEntity.getFieldValue());
                        break;
                    case "Reserved1":
                    case "Reserved2":
                    case "Reserved3":
                    case "Reserved4":
                    case "Reserved5":
                    case "Reserved6":
                    case "Reserved7":
                    case "Reserved8":
                    case "Reserved9":
                    case "Reserved10":
                        fchvReseved.setVisibility(View.VISIBLE);
                        fchvReseved.addEntry(viewInfoEntity);
                        break;
                    case "ApprovalMode":
                        if (type == 2) {
                            setViewShow(viewInfoEntity, avApprover);
                        }
                        break;
                    case "CompanyId":
                        break;
                    case "CcUsersId":
                        ttvCc.setReserve1(viewInfoEntity.getFieldValue());
                        break;
                    case "CcUsersName":
                        setViewShow(viewInfoEntity, ttvCc);
                        ttvCc.setTitle(viewInfoEntity.getDescription());
                        ttvCc.setText(viewInfoEntity.getFieldValue());
                        break;
                }
            }
        }
    }

    private void setViewShow(ViewInfoEntity viewInfoEntity, View view) {
        if (viewInfoEntity == null || view == null) {
            return;
        }
        switch (viewInfoEntity.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleTextView) view).setText(viewInfoEntity.getFieldValue());
            }
        } else if (view instanceof TitleListView) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleListView) view).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleListView) view).setText(viewInfoEntity.getFieldValue());
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleEditText) view).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleEditText) view).setText(viewInfoEntity.getFieldValue());
            }
        } else if (view instanceof VoiceEditText) {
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
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_APPROVER:
                    OperatorUserEntity userEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    avApprover.setUsetId("" + userEntity.getRequestorUserId());
                    avApprover.setUserName(userEntity.getRequestor());
                    avApprover.setApproveNameAndHead(userEntity.getRequestor(), userEntity.getPhotoGraph(), userEntity.getGender());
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

    @Override
    public void onClick(View view) {

    }

    public FormDataEntity getDateFormLocal() {
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFromMainDate());
        return formDataEntity;
    }

    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        formMainDateEntity.setTableName("Sa_ReceiveBill");
        List<String> fieldName = new ArrayList<>();
        List<String> fieldValue = new ArrayList<>();
        fieldName.add("FirstHandlerUserId");
        fieldValue.add(avApprover.getUsetId());
        fieldName.add("FirstHandlerUserName");
        fieldValue.add(avApprover.getUserName());
        formMainDateEntity.setFieldNames(fieldName);
        formMainDateEntity.setFieldValues(fieldValue);
        return formMainDateEntity;
    }
}

package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.InvoiceByContractEntity;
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
import com.welmelin.telmevel.ui.work.adapter.InvHistoryAdapter;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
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

/**
 * 开票申请页面
 */
public class InvoiceOutInfoActivity extends BaseActivity {
    @BindView(R.id.tetPayBackAmount)
    TitleEditText tetPayBackAmount;
    @BindView(R.id.ttv_payBack)
    TitleTextView ttvPayBack;
    @BindView(R.id.ttvPayBackRe)
    TitleTextView ttvPayBackRe;
    @BindView(R.id.ttvPayBackAmount)
    TitleTextView ttvPayBackAmount;
    @BindView(R.id.ttv_int_date)
    TitleTextView ttvIntDate;
    @BindView(R.id.ttvIntDateRe)
    TitleTextView ttvIntDateRe;
    @BindView(R.id.tetInvNumber)
    TitleEditText tetInvNumber;
    @BindView(R.id.ttvInvNumber)
    TitleTextView ttvInvNumber;
    @BindView(R.id.ppfvView1)
    PhotoPickerAndFileView ppfvView1;
    @BindView(R.id.ppfvView2)
    PhotoPickerAndFileView ppfvView2;
    @BindView(R.id.ttvReason)
    TitleTextView ttvReason;
    @BindView(R.id.ttv_contract_name)
    TitleTextView ttvContractName;
    @BindView(R.id.ttvProj)
    TitleTextView ttvProj;
    @BindView(R.id.ttvContractDate)
    TitleTextView ttvContractDate;
    @BindView(R.id.ttvContractValid)
    TitleTextView ttvContractValid;
    @BindView(R.id.ttvContractValidEnd)
    TitleTextView ttvContractValidEnd;
    @BindView(R.id.ttvContractAmount)
    TitleTextView ttvContractAmount;
    @BindView(R.id.ttvContractPaidAmount)
    TitleTextView ttvContractPaidAmount;
    @BindView(R.id.ttvContractUnpayAmount)
    TitleTextView ttvContractUnpayAmount;
    @BindView(R.id.tlvReceiveBill)
    TitleListView tlvReceiveBill;
    @BindView(R.id.ttvClient)
    TitleTextView ttvClient;
    @BindView(R.id.ttvTaxNo)
    TitleTextView ttvTaxNo;
    @BindView(R.id.ttvBankNamme)
    TitleTextView ttvBankNamme;
    @BindView(R.id.ttvBankAccount)
    TitleTextView ttvBankAccount;
    @BindView(R.id.ttvClientAddress)
    TitleTextView ttvClientAddress;
    @BindView(R.id.ttvClientPhone)
    TitleTextView ttvClientPhone;
    @BindView(R.id.ttvConsignee)
    TitleTextView ttvConsignee;
    @BindView(R.id.ttvConsigneePhone)
    TitleTextView ttvConsigneePhone;
    @BindView(R.id.ttvConsigneeAddress)
    TitleTextView ttvConsigneeAddress;
    @BindView(R.id.ttvConsigneeZipCode)
    TitleTextView ttvConsigneeZipCode;
    @BindView(R.id.ttvInvoiceCat)
    TitleTextView ttvInvoiceCat;
    @BindView(R.id.ttvInvoiceDetail)
    TitleTextView ttvInvoiceDetail;
    @BindView(R.id.ttvExpensecode)
    TitleTextView ttvExpensecode;
    @BindView(R.id.ttvAmount)
    TitleTextView ttvAmount;
    @BindView(R.id.ttvInvoiceType)
    TitleTextView ttvInvoiceType;
    @BindView(R.id.ttvShuilv)
    TitleTextView ttvShuilv;
    @BindView(R.id.ttvInvoiceStart)
    TitleTextView ttvInvoiceStart;
    @BindView(R.id.ttvInvoiceDate)
    TitleTextView ttvInvoiceDate;
    @BindView(R.id.ttvContent)
    TitleTextView ttvContent;
    @BindView(R.id.ppfvView)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.ttvPayDate)
    TitleTextView ttvPayDate;
    @BindView(R.id.ttvRemark)
    TitleTextView ttvRemark;
    @BindView(R.id.fchvReseved)
    FormCheckHeadView fchvReseved;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.btn_urge)
    Button btnUrge;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    private int taskId;
    private int procId;
    private int type;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.fuirvData)
    FormUserInfoReView fuirvData;
    @BindView(R.id.plvList)
    ProcListView plvList;
    @BindView(R.id.avApprover)
    ApproverView avApprover;
    @BindView(R.id.ttvCc)
    TitleTextView ttvCc;
    @BindView(R.id.tvTitleHint)
    TextView tvTitleHint;
    private String flowGuid;

    public static final int CHOOSE_APPROVER = 0;
    private int isMgr = 0;//是否是高效理财收票人  0，不是  1，是
    //合同数据
    private String expenseCat = "";//费用大类
    private String expenseType = "";//费用小类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent extras are read before super.onCreate so that taskId, procId and type are
        // already set if the base class builds the views and starts loading during its own
        // onCreate. Missing extras leave all three at 0.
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
    public void initView() {
        setContentViewMy(R.layout.activity_invoice_out_info);
        // The cap is 9.999999999E07, that is 99,999,999.99, with at most 2 decimal places.
        EditInputFilter mEditInputFilter = new EditInputFilter(9.999999999E07, 2);
        InputFilter[] filter = new InputFilter[1];
        filter[0] = mEditInputFilter;
        tetPayBackAmount.getContent().setFilters(filter);
        // Type 2 shows the approval buttons. Type 3 reuses the withdraw button as the
        // confirm-payment action.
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
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void initListener() {
        btnUrge.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        btnRefuse.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
        ttvPayBack.setOnClickListener(this);
        ttvIntDate.setOnClickListener(this);
        ttvContractName.setOnClickListener(this);
        //审核人选择
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity userEntity = new OperatorUserEntity();
                userEntity.setRequestor(avApprover.getUserName());
                // The current approver id is parsed only when it is non-blank. A non-numeric id
                // would throw here.
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
                    userEntity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", userEntity);
                bundle.putInt("TYPE", 4);
                bundle.putInt("OFTENUSER_TYPE", 5);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });

        // Clicking the first process item opens the flow chart for this task.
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
        switch (v.getId()) {
            case R.id.btn_urge: //催办
                UrgeActivity.launchForResult(this, taskId, "F0019");
                break;
            case R.id.btn_back: //转审
                Bundle bundle1 = new Bundle();
                bundle1.putString(AddApprovalerActivity.PROCID, procId + "");
                // 170 is the request code for the endorse page. It is not among the codes that
                // close this page on return.
                startActivityForResult(AddApprovalerActivity.class, bundle1, 170);
                break;
            case R.id.btn_agree://同意
                // When the invoice-file picker is editable, its images are uploaded first and the
                // attachment string is stored. Only then is the agree page opened, so
                // getFromMainDate reads the uploaded attachments rather than the old ones.
                if (isMgr == 1 && ppfvView1.getVisibility() == View.VISIBLE) {
                    ppfvView1.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
                        @Override
                        public void uploadResult(String imgPaths) {
                            ppfvView1.setAttachments(imgPaths);
                            AgreeFormActivity.launchForResult(InvoiceOutInfoActivity.this, "F0019", taskId, procId, getDateFormLocal().toJson(), flowGuid);
                        }
                    });
                } else {
                    AgreeFormActivity.launchForResult(this, "F0019", taskId, procId, getDateFormLocal().toJson(), flowGuid);
                }
                break;
            case R.id.btn_refuse://拒绝
                Bundle bundle6 = new Bundle();
                bundle6.putString(BackFormActivity.TASKID, taskId + "");
                bundle6.putString(BackFormActivity.PROCID, procId + "");
                bundle6.putString(BackFormActivity.FLOWCODE, "F0019");
                startActivityForResult(BackFormActivity.class, bundle6, 171);
                break;
            case R.id.btn_withdraw:
                // Repeated fast taps are dropped so the recall request is not sent twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The recall kind is 1 when the viewer is the applicant (type 1) and 2 for every
                // other type.
                NetAPI.recall("F0019", taskId, (type == 1) ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // An empty result only closes the page. For type 4 the page also just
                        // closes. Otherwise the result is parsed as the new process id, and the
                        // edit page is reopened with PAGETYPE 44 before this page finishes.
                        if (!StringUtil.getInstance().isNullStr(result)) {
                            if (type == 4) {
                                finish();
                            } else {
                                // Integer.parseInt throws if the non-empty result is not a plain
                                // integer.
                                int newProcId = Integer.parseInt(result);
                                Bundle bundle = new Bundle();
                                bundle.putInt("TASKID", taskId);
                                bundle.putInt("PROCID", newProcId);
                                bundle.putInt("PAGETYPE", 44);
                                startActivity(InvoiceOutActivity.class, bundle);
                                finish();
                            }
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
            case R.id.ttv_contract_name://合同
                // 0 means no contract task id was delivered, so clicking does nothing.
                if (ttvContractName.getNum() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", ttvContractName.getNum());
                    bundle.putInt("TYPE", 0);
                    ProcessUtil.processNextTo(this, "F0013", 2, bundle);
                }
                break;
            case R.id.ttv_int_date://开票日期
                new DateTimePickerTools(this, ttvIntDate.getTitle(), ttvIntDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        ttvIntDate.setText(date);
                    }
                });
                break;
            case R.id.ttv_payBack: //回款
                //条件选择器
                final List<String> payBack = new ArrayList<>();
                payBack.add(getString(R.string.yihuikuan));
                payBack.add(getString(R.string.weihuikuan));
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvPayBack.setText(payBack.get(options1));
                    }
                }).setTitleText(ttvPayBack.getTitle()).build();
                pvOptions.setPicker(payBack, null, null);
                pvOptions.show();
                break;
        }

    }

    //取得列表
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {
                    ProcListEntity entity = new Gson().fromJson(result, ProcListEntity.class);
                    plvList.setData(entity.getTaskProcListEntity());
                    int status = entity.getStatusCode();
                    fuirvData.setStatus(status);
                    // Urging is offered only to the applicant (type 1), only while the status is
                    // neither 4 nor 6, and only when the app-wide urge switch equals 1.
                    boolean canUrge = type == 1 && status != 4 && status != 6 && Application.getApplication().getIsUrge() == 1;
                    if (canUrge) {//申请人
                        btnUrge.setVisibility(View.VISIBLE);
                    }
                }
                // The loads run in a fixed chain: process list, then (for type 1 only) the recall
                // check, then the form data. getFormData is reached from both branches, so the
                // form always loads after the process list has answered.
                if (type == 1) {
                    canrecall();
                } else {//抄送和审批任务不能取消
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
        }, TAG);
    }

    public void canrecall() {
        NetAPI.canRecall("F0019", taskId, (type == 1) ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // Only the exact string "true" counts as recallable. The withdraw button is shown
                // only for types 1 and 4.
                boolean isTure = result.equals("true");
                if ((type == 1 || type == 4) && isTure) {
                    btnWithdraw.setVisibility(View.VISIBLE);
                }
                getFormData();
            }

            @Override
            public void onErro(String msg, Exception e) {
                // On error the message is shown and the form data is still loaded.
                dissmisProgress();
                TostUtil.show(msg);
                getFormData();
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    //获取FORMDATA
    public void getFormData() {
        NetAPI.getInvoiceOutFormData(taskId + "", procId + "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                FormCreateEntity formCreateEntity = new Gson().fromJson(result, FormCreateEntity.class);
                // isMgr must be assigned before initViewShow runs, because the Payback,
                // PaybackAccount, InvNumber, InvDate and InvFiles cases choose between the
                // editable and read-only views based on it.
                isMgr = formCreateEntity.getIsMgr();
                initViewShow(formCreateEntity.getFormFields().getMainFld());
                flowGuid = formCreateEntity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                // Endorsing (the "back" button, labelled 转审) is shown only when the server allows
                // it.
                if (formCreateEntity.isCanEndorse()) {
                    btnBack.setVisibility(View.VISIBLE);
                }
                // The history list is shown only when it is non-empty. Otherwise the section is
                // hidden.
                if (formCreateEntity.getInvoiceHistorys() != null && formCreateEntity.getInvoiceHistorys().size() > 0) {
                    llHistory.setVisibility(View.VISIBLE);
                    rvHistory.setLayoutManager(new LinearLayoutManager(InvoiceOutInfoActivity.this, LinearLayoutManager.VERTICAL, false));
                    InvHistoryAdapter invHistoryAdapter = new InvHistoryAdapter(R.layout.item_inv_history, formCreateEntity.getInvoiceHistorys());
                    rvHistory.setAdapter(invHistoryAdapter);
                } else {
                    llHistory.setVisibility(View.GONE);
                }
                fuirvData.setViewData(formCreateEntity.getFormFields().getMainFld());
                fuirvData.setUserReservedData(formCreateEntity.getCustoms());
                fuirvData.setFormNumber(formCreateEntity.getSerialNo());
                setTaskMenuView(InvoiceOutInfoActivity.this, type, taskId, procId, fuirvData.getApproveName());
                // Printing is disabled by hiding menu entry 2 when the form does not allow it.
                if (!formCreateEntity.isPrint()) {
                    setMenuGone(2);
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
            }

            @Override
            public void complite() {

            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    public void initViewShow(List<ViewInfoEntity> viewInfoEntityList) {
        // A null or empty field list leaves every view in its layout default state.
        if (viewInfoEntityList == null || viewInfoEntityList.size() == 0) {
            return;
        }
        for (ViewInfoEntity viewInfoEntity : viewInfoEntityList) {
            switch (viewInfoEntity.getFieldName()) {
                //原因
                case "Reason":
                    setViewShow(viewInfoEntity, ttvReason);
                    setViewHintAndTitle(viewInfoEntity, ttvReason);
                    break;
                //合同
                case "ContractName":
                    setViewShow(viewInfoEntity, ttvContractName);
                    setViewHintAndTitle(viewInfoEntity, ttvContractName);
                    ttvContractName.setText(viewInfoEntity.getFieldValue());
                    break;
                //合同ID
                case "ContractNo":
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        ttvContractName.setReserve1(viewInfoEntity.getFieldValue());
                    }
                    break;
                case "ContractAppNumber":
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        // A non-blank value is parsed to the linked contract's task id. A value
                        // that is not an integer throws here. The click handler treats 0 as "no
                        // linked contract".
                        ttvContractName.setNum(Integer.parseInt(viewInfoEntity.getFieldValue()));
                    }
                    break;
                //项目
                case "ProjId":
                    setViewShow(viewInfoEntity, ttvProj);
                    setViewHintAndTitle(viewInfoEntity, ttvProj);
                    ttvProj.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "ProjName":
                    ttvProj.setText(viewInfoEntity.getFieldValue());
                    break;
                //合同日期
                case "ContractDate":
                    setViewShow(viewInfoEntity, ttvContractDate);
                    setViewHintAndTitle(viewInfoEntity, ttvContractDate);
                    break;
                //合同有效日期
                case "EffectiveDate":
                    setViewShow(viewInfoEntity, ttvContractValid);
                    setViewHintAndTitle(viewInfoEntity, ttvContractValid);
                    break;
                //合同到期日期
                case "ExpiryDate":
                    setViewShow(viewInfoEntity, ttvContractValidEnd);
                    setViewHintAndTitle(viewInfoEntity, ttvContractValidEnd);
                    break;
                //合同金额
                case "ContractAmount":
                    setViewShow(viewInfoEntity, ttvContractAmount);
                    setViewHintAndTitle(viewInfoEntity, ttvContractAmount);
                    ttvContractAmount.setText(MoneyUtils.defaultformatMoney(viewInfoEntity.getFieldValue()));
                    break;
                //累计已开票金额
                case "InvoicedAmount":
                    setViewShow(viewInfoEntity, ttvContractPaidAmount);
                    setViewHintAndTitle(viewInfoEntity, ttvContractPaidAmount);
                    ttvContractPaidAmount.setText(MoneyUtils.defaultformatMoney(viewInfoEntity.getFieldValue()));
                    break;
                //累计未开票金额
                case "UnbilledAmount":
                    setViewShow(viewInfoEntity, ttvContractUnpayAmount);
                    setViewHintAndTitle(viewInfoEntity, ttvContractUnpayAmount);
                    ttvContractUnpayAmount.setText(MoneyUtils.defaultformatMoney(viewInfoEntity.getFieldValue()));
                    break;
                //应收帐单号
                case "ReceiveBillNumber":
                    setViewShow(viewInfoEntity, tlvReceiveBill);
                    setViewHintAndTitle(viewInfoEntity, tlvReceiveBill);
                    tlvReceiveBill.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                //应收帐单信息
                case "ReceiveBillInfo":
                    tlvReceiveBill.setText(viewInfoEntity.getFieldValue());
                    break;
                //开票单位
                case "ClientId":
                    setViewShow(viewInfoEntity, ttvClient);
                    setViewHintAndTitle(viewInfoEntity, ttvClient);
                    ttvClient.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                //开票单位名称
                case "ClientName":
                    ttvClient.setText(viewInfoEntity.getFieldValue());
                    break;
                //纳税人识别号
                case "TaxNumber":
                    setViewShow(viewInfoEntity, ttvTaxNo);
                    setViewHintAndTitle(viewInfoEntity, ttvTaxNo);
                    break;
                //开户银行
                case "BankName":
                    setViewShow(viewInfoEntity, ttvBankNamme);
                    setViewHintAndTitle(viewInfoEntity, ttvBankNamme);
                    break;
                //开户帐号
                case "BankAccount":
                    setViewShow(viewInfoEntity, ttvBankAccount);
                    setViewHintAndTitle(viewInfoEntity, ttvBankAccount);
                    ttvBankAccount.setText(StringUtil.bankAccountStr(viewInfoEntity.getFieldValue()));
                    break;
                //地址
                case "Address":
                    setViewShow(viewInfoEntity, ttvClientAddress);
                    setViewHintAndTitle(viewInfoEntity, ttvClientAddress);
                    break;
                //电话
                case "Tel":
                    setViewShow(viewInfoEntity, ttvClientPhone);
                    setViewHintAndTitle(viewInfoEntity, ttvClientPhone);
                    break;
                //收货人
                case "ReceiverName":
                    setViewShow(viewInfoEntity, ttvConsignee);
                    setViewHintAndTitle(viewInfoEntity, ttvConsignee);
                    break;
                //收货人电话
                case "ReceiverTel":
                    setViewShow(viewInfoEntity, ttvConsigneePhone);
                    setViewHintAndTitle(viewInfoEntity, ttvConsigneePhone);
                    break;
                //收货人地址
                case "ReceiverAddress":
                    setViewShow(viewInfoEntity, ttvConsigneeAddress);
                    setViewHintAndTitle(viewInfoEntity, ttvConsigneeAddress);
                    break;
                //收货人邮政编码
                case "ReceiverPostCode":
                    setViewShow(viewInfoEntity, ttvConsigneeZipCode);
                    setViewHintAndTitle(viewInfoEntity, ttvConsigneeZipCode);
                    break;
                //发票大类
                case "InvoiceCatId":
                    ttvInvoiceCat.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "InvoiceCatName":
                    setViewShow(viewInfoEntity, ttvInvoiceCat);
                    setViewHintAndTitle(viewInfoEntity, ttvInvoiceCat);
                    ttvInvoiceCat.setNum(viewInfoEntity.getMasterId());
                    break;
                //发票明细
                case "InvoiceDetailId":
                    ttvInvoiceDetail.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "InvoiceDetail":
                    setViewShow(viewInfoEntity, ttvInvoiceDetail);
                    setViewHintAndTitle(viewInfoEntity, ttvInvoiceDetail);
                    ttvInvoiceDetail.setNum(viewInfoEntity.getMasterId());
                    break;
                // ExpenseCat and ExpenseType may arrive in either order. Each one rewrites the
                // combined "cat/type" text from both stored parts, so the last write shows both.
                case "ExpenseCat":
                    expenseCat = viewInfoEntity.getFieldValue();
                    ttvExpensecode.setText(StringUtil.addStr(expenseCat, expenseType, "/"));
                    break;
                case "ExpenseType":
                    expenseType = viewInfoEntity.getFieldValue();
                    ttvExpensecode.setText(StringUtil.addStr(expenseCat, expenseType, "/"));
                    break;
                case "ExpenseCode":
                    setViewShow(viewInfoEntity, ttvExpensecode);
                    setViewHintAndTitle(viewInfoEntity, ttvExpensecode);
                    ttvExpensecode.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                //发票金额
                case "InvAmount":
                    setViewShow(viewInfoEntity, ttvAmount);
                    setViewHintAndTitle(viewInfoEntity, ttvAmount);
                    break;
                //发票类型
                case "InvType":
                    setViewShow(viewInfoEntity, ttvInvoiceType);
                    setViewHintAndTitle(viewInfoEntity, ttvInvoiceType);
                    if (StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        break;
                    }
                    if (viewInfoEntity.getFieldValue().equals("1")) {
                        ttvInvoiceType.setText(getString(R.string.zengzhishuiputongfapiao));
                    } else if (viewInfoEntity.getFieldValue().equals("2")) {
                        ttvInvoiceType.setText(getString(R.string.zengzhishuizhuanyongfapiao));
                    }
                    break;
                case "TaxRate":
                    setViewShow(viewInfoEntity, ttvShuilv);
                    setViewHintAndTitle(viewInfoEntity, ttvShuilv);
                    break;
                case "InvFromDate":
                    setViewShow(viewInfoEntity, ttvInvoiceStart);
                    setViewHintAndTitle(viewInfoEntity, ttvInvoiceStart);
                    break;
                // This appends the end date to the text already placed by InvFromDate, joined with
                // "-". The result is correct only when InvFromDate comes earlier in the field
                // list. For example, "2020-01-01" and "2020-02-01" would give
                // "2020-01-01-2020-02-01".
                case "InvToDate":
                    ttvInvoiceStart.setText(StringUtil.addStr(ttvInvoiceStart.getText(), viewInfoEntity.getFieldValue(), "-"));
                    break;
                //预计开票日期
                case "InvExpectedDate":
                    setViewShow(viewInfoEntity, ttvInvoiceDate);
                    setViewHintAndTitle(viewInfoEntity, ttvInvoiceDate);
                    break;
                //预计回款日期
                case "PlanPaymentDate":
                    setViewShow(viewInfoEntity, ttvPayDate);
                    setViewHintAndTitle(viewInfoEntity, ttvPayDate);
                    break;
                //事由
                case "InvContent":
                    setViewShow(viewInfoEntity, ttvContent);
                    setViewHintAndTitle(viewInfoEntity, ttvContent);
                    break;
                //备注
                case "Remark":
                    setViewShow(viewInfoEntity, ttvRemark);
                    setViewHintAndTitle(viewInfoEntity, ttvRemark);
                    break;
                //附件
                case "Attachments":
                    ppfvView.setData(viewInfoEntity);
                    break;
                //项目经理
                case "ProjMgr":
                    break;
                //项目经理ID
                case "ProjMgrUserId":
                    break;
                //高效理财-是否回款
                case "Payback":
                    // The field is editable only when the user is the invoice issuer (isMgr 1) and
                    // is handling an approval task (type 2). Required fields get a suffix on their
                    // hint.
                    if (isMgr == 1 && type == 2) {//有权限开票
                        setViewShow(viewInfoEntity, ttvPayBack);
                        setViewHintAndTitle(viewInfoEntity, ttvPayBack);
                        if (viewInfoEntity.getIsRequired() == 1) {
                            ttvPayBack.setHint(StringUtil.addStr(viewInfoEntity.getTips(), getString(R.string.approve_required_choose), ""));
                        } else {
                            ttvPayBack.setHint(viewInfoEntity.getTips());
                        }
                    } else {//申请人查看，以及其他任务，只读
                        // The stored "1" is rewritten to the localized yes text, and any other
                        // non-null value becomes no, before display. This changes the entity
                        // itself.
                        if (viewInfoEntity.getFieldValue() != null) {
                            if (viewInfoEntity.getFieldValue().equals("1")) {
                                viewInfoEntity.setFieldValue(getString(R.string.yes));
                            } else {
                                viewInfoEntity.setFieldValue(getString(R.string.no));
                            }
                        }
                        setViewShow(viewInfoEntity, ttvPayBackRe);
                        setViewHintAndTitle(viewInfoEntity, ttvPayBackRe);
                    }
                    break;
                //已回款金额
                case "PaybackAccount":
                    if (isMgr == 1 && type == 2) {//有权限开票
                        setViewShow(viewInfoEntity, tetPayBackAmount);
                        setViewHintAndTitle(viewInfoEntity, tetPayBackAmount);
                        if (viewInfoEntity.getIsRequired() == 1) {
                            tetPayBackAmount.setContentHint(StringUtil.addStr(viewInfoEntity.getTips(), getString(R.string.approve_required), ""));
                        } else {
                            tetPayBackAmount.setContentHint(viewInfoEntity.getTips());
                        }
                    } else {//申请人查看，以及其他任务，只读
                        setViewShow(viewInfoEntity, ttvPayBackAmount);
                        setViewHintAndTitle(viewInfoEntity, ttvPayBackAmount);
                    }
                    break;
                //发票号码
                case "InvNumber":
                    if (isMgr == 1 && type == 2) {//有权限开票
                        setViewShow(viewInfoEntity, tetInvNumber);
                        setViewHintAndTitle(viewInfoEntity, tetInvNumber);
                        if (viewInfoEntity.getIsRequired() == 1) {
                            tetInvNumber.setContentHint(StringUtil.addStr(viewInfoEntity.getTips(), getString(R.string.approve_required), ""));
                        } else {
                            tetInvNumber.setContentHint(viewInfoEntity.getTips());
                        }
                    } else {//申请人查看，以及其他任务，只读
                        setViewShow(viewInfoEntity, ttvInvNumber);
                        setViewHintAndTitle(viewInfoEntity, ttvInvNumber);
                    }
                    break;
                //开票日期
                case "InvDate":
                    if (isMgr == 1 && type == 2) {//有权限开票
                        setViewShow(viewInfoEntity, ttvIntDate);
                        setViewHintAndTitle(viewInfoEntity, ttvIntDate);
                        if (viewInfoEntity.getIsRequired() == 1) {
                            ttvIntDate.setHint(StringUtil.addStr(viewInfoEntity.getTips(), getString(R.string.approve_required_choose), ""));
                        } else {
                            ttvIntDate.setHint(viewInfoEntity.getTips());
                        }
                    } else {//申请人查看，以及其他任务，只读
                        setViewShow(viewInfoEntity, ttvIntDateRe);
                        setViewHintAndTitle(viewInfoEntity, ttvIntDateRe);
                    }
                    break;
                //发票附件
                case "InvFiles":
                    if (isMgr == 1 && type == 2) {//有权限开票
                        setViewShow(viewInfoEntity, ppfvView1);
                        setViewHintAndTitle(viewInfoEntity, ppfvView1);
                        ppfvView1.setTitle(viewInfoEntity.getDescription());
                        ppfvView1.setData(viewInfoEntity.getFieldValue());
                    } else {//申请人查看，以及其他任务，只读
                        ppfvView2.setData(viewInfoEntity);
                    }

                    break;
                // Only Reserved1 makes the reserved header visible. The other reserved fields only
                // add entries to it.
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
                // The approver picker visibility is driven by this field only on approval tasks
                // (type 2).
                case "ApprovalMode":
                    if (type == 2) {
                        if (viewInfoEntity.getIsShow() == 1) {
                            avApprover.setVisibility(View.VISIBLE);
                        } else {
                            avApprover.setVisibility(View.GONE);
                            //不需要审批人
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
            }
        }

    }

    private void setViewShow(ViewInfoEntity viewInfoEntity, View view) {
        if (viewInfoEntity == null || view == null) {
            return;
        }
        // Any isShow value other than 0 or 1 leaves the current visibility unchanged.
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
        // Blank descriptions or values leave the layout's existing title and text in place. Views
        // of any other type, such as the photo pickers, are ignored.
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
        // Cancelled results, or results without data, are ignored for every request code.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // 994 carries the photos picked for the editable invoice attachment view.
                case 994://图片
                    ArrayList<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView1.setPics(list);
                    break;
                case CHOOSE_APPROVER:
                    // The chosen officer replaces both the id and the name that are later sent as
                    // FirstHandlerUserId and FirstHandlerUserName.
                    OperatorUserEntity userEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    avApprover.setUsetId(userEntity.getRequestorUserId() + "");
                    avApprover.setUserName(userEntity.getRequestor());
                    avApprover.setApproveNameAndHead(userEntity.getRequestor(), userEntity.getPhotoGraph(), userEntity.getGender());
                    break;
                //驳回、同意等操作完成后关闭页面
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
     * This loads the invoice history for a contract and customer, and shows or hides the history
     * list with the same rule as getFormData. A null parse result leaves the list untouched.
     */
    public void getInvocesByContract(int contractName, int customName, String customCode) {
        NetAPI.getInvoicesByContract(contractName + "", customName + "", customCode, "F0019", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                InvoiceByContractEntity invoiceByContractEntity = new Gson().fromJson(result, InvoiceByContractEntity.class);
                if (invoiceByContractEntity != null) {
                    if (invoiceByContractEntity.getInvoiceHistorys() != null && invoiceByContractEntity.getInvoiceHistorys().size() > 0) {
                        llHistory.setVisibility(View.VISIBLE);
                        rvHistory.setLayoutManager(new LinearLayoutManager(InvoiceOutInfoActivity.this, LinearLayoutManager.VERTICAL, false));
                        InvHistoryAdapter invHistoryAdapter = new InvHistoryAdapter(R.layout.item_inv_history, invoiceByContractEntity.getInvoiceHistorys());
                        rvHistory.setAdapter(invHistoryAdapter);
                    } else {
                        llHistory.setVisibility(View.GONE);
                    }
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

    //获取formDate
    public FormDataEntity getDateFormLocal() {
        FormDataEntity dateEntity = new FormDataEntity();
        dateEntity.addFormMainEntity(getFromMainDate());
        return dateEntity;
    }

    /**
     * This builds the main-table payload for Sa_InvoiceApp from parallel name and value lists.
     * Each name must be followed by exactly one value at the same index.
     */
    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity mainDate = new FormMainDateEntity();
        mainDate.setTableName("Sa_InvoiceApp");
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();
        // The invoice-issuing fields are sent only for an isMgr user, matching the editable views
        // shown in initViewShow. Payback is encoded as 0 when blank, 1 for the "yihuikuan" text
        // and 2 for the "weihuikuan" text.
        if (isMgr == 1) {//高效理财有权限
            names.add("Payback");
            if (StringUtil.isBlank(ttvPayBack.getText())) {
                values.add(0 + "");
            } else if (ttvPayBack.getText().equals(getString(R.string.yihuikuan))) {
                values.add(1 + "");
            } else if (ttvPayBack.getText().equals(getString(R.string.weihuikuan))) {
                values.add(2 + "");
            } else {
                values.add(ttvPayBack.getText());
            }
            names.add("PaybackAccount");
            values.add(StringUtil.getNullString(tetPayBackAmount.getText()));//金额
            names.add("InvNumber");
            values.add(tetInvNumber.getText());//发票号
            names.add("InvDate");
            values.add(StringUtil.getNullString(ttvIntDate.getText()));//开票日期
            names.add("InvFiles");
            values.add(ppfvView1.getAttachments());//附件
        }

        // The first handler's id and name are always sent, even when the approver view is hidden.
        names.add("FirstHandlerUserId");
        values.add(avApprover.getUsetId());//审核人Id
        names.add("FirstHandlerUserName");
        values.add(avApprover.getUserName());//审核人姓名

        mainDate.setFieldNames(names);
        mainDate.setFieldValues(values);
        return mainDate;
    }
}

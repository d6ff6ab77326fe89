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
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.ui.work.adapter.InvoiceRegItemAdapter;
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

/** 发票登记申请详情 InvoiceRegInfoActivity */

public class InvoiceRegInfoActivity extends BaseActivity {
    private final String FLOWCODE = "F0030";

    public static final int CHOOSE_APPROVER = 0;

    private int type;// 页面类型

    private int taskId;// 流程申请Id

    private int procId;// 流程实例Id

    private String flowGuid;

    TitleTextView ttvReason;// 申请事由

    TitleTextView ttvContract;// 对接合同申请

    TitleTextView ttvStoreApp;// 对接入库申请

    TitleTextView ttvSupplier;// 供应商发票抬头

    TitleTextView ttvRemark;// 备注

    TitleTextView ttvProj;//对接项目

    TitleTextView ttvTax;//税金

    TitleTextView ttvExclTax;//不含稅金額

    TitleTextView ttvTrackingNo;//快递单号

    TitleTextView ttvInvoiceAmount;//金額$

    TitleTextView ttvInvoiceNo;//发票号码

    TitleTextView ttvInvoiceCode;//发票代码

    TitleTextView ttvInvoiceName;//发票名称

    TitleTextView ttvInvoiceTitle;//发票抬頭

    TitleTextView ttvInvoiceDate;//开票日期

    TitleTextView ttvInvoiceType;//发票类型

    TitleTextView ttvTaxRate;//税率

    TitleTextView ttvSendDate;//快递日期

    TitleTextView ttvReceiveDate;//财务收票日期

    TitleTextView ttvCheckResult;//验票结果

    ListView lvDatas;

    ProcListView plvList;

    LinearLayout llButton;

    ApproverView avApprover;
    //抄送
    TitleTextView ttvCc;
    PhotoPickerAndFileView ppfvView;

    FormUserInfoReView fuirvData;

    Button btnWithdraw;

    Button btnUrge;

    Button btnAgree;

    Button btnBack;

    Button btnRefuse;

    FormCheckHeadView fchvReseved;


    private List<InvoiceRegItemEntity> regList;

    private InvoiceRegItemAdapter regItemAdapter;
    private ProjsEntity item_projs = new ProjsEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID", 0);
            procId = bundle.getInt("PROCID", 0);
            type = bundle.getInt("TYPE", 0);
        }
        // Intent extras are read before super.onCreate because the base class runs initView,
        // initData and initListener from there, and those already branch on type, taskId and
        // procId.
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
        setContentViewMy(R.layout.activity_invoice_reg_info);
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
        regList = new ArrayList<>();
        regItemAdapter = new InvoiceRegItemAdapter(this, regList);
        regItemAdapter.bindListView(lvDatas);
        lvDatas.setAdapter(regItemAdapter);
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
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity operatorUserEntity = new OperatorUserEntity();
                operatorUserEntity.setRequestor(avApprover.getUserName());
                // The previous approver id is passed on only when it is non-empty, because
                // Integer.parseInt would throw on a blank string.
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
                Bundle b = new Bundle();
                b.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, b);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ttv_contract:
                // A contract is opened only for a positive contract application number. That
                // number comes from ContractAppNumber in initViewShow, so before the form loads
                // nothing happens.
                if (ttvContract.getNum() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TYPE", 0);
                    bundle.putInt("TASKID", ttvContract.getNum());
                    startActivity(ContractInfoActivity.class, bundle);
                }
                break;
            case R.id.btn_withdraw:
                // Repeated taps are ignored so that only one recall request is sent.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The last argument is 1 for the applicant's page (type 1) and 2 for every other
                // page type. canrecall uses the same rule, so the check and the action agree.
                NetAPI.recall(FLOWCODE, taskId, type != 1 ? 2 : 1, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String responseBody) {
                        if (!StringUtil.getInstance().isNullStr(responseBody)) {
                            // Type 4 only closes the page after a withdraw. Other types reopen the
                            // form in InvoiceRegActivity with page type 44, so it can be edited
                            // under the returned procId.
                            if (type == 4) {
                                finish();
                            } else {
                                // For types other than 4, a non-empty reply is parsed as the new
                                // process instance id. A non-numeric body throws
                                // NumberFormatException here, inside the callback.
                                int procId = Integer.parseInt(responseBody);
                                Bundle bundle = new Bundle();
                                bundle.putInt("TASKID", taskId);
                                bundle.putInt("PROCID", procId);
                                bundle.putInt("PAGETYPE", 44);
                                startActivity(InvoiceRegActivity.class, bundle);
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
            case R.id.btn_urge:
                UrgeActivity.launchForResult(this, taskId, FLOWCODE);
                break;
            case R.id.btn_agree:
                // The agree payload carries only the first handler chosen in avApprover. See
                // getFromMainDate.
                AgreeFormActivity.launchForResult(this, FLOWCODE, taskId, procId, getDateFormLocal().toJson(), flowGuid);
                break;
            case R.id.btn_back:
                Bundle bundleb = new Bundle();
                bundleb.putString(AddApprovalerActivity.PROCID, "" + procId);
                startActivityForResult(AddApprovalerActivity.class, bundleb, 170);
                break;
            case R.id.btn_refuse:
                Bundle bundlec = new Bundle();
                bundlec.putString(BackFormActivity.TASKID, taskId + "");
                bundlec.putString(BackFormActivity.PROCID, procId + "");
                bundlec.putString(BackFormActivity.FLOWCODE, FLOWCODE);
                startActivityForResult(BackFormActivity.class, bundlec, 171);
                break;
        }
    }

    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String responseBody) {
                // On an empty response the status views and the urge button are left alone, but
                // the form still loads through the branch below.
                if (!StringUtil.getInstance().isNullStr(responseBody)) {
                    ProcListEntity procListEntity = new Gson().fromJson(responseBody, ProcListEntity.class);
                    plvList.setData(procListEntity.getTaskProcListEntity());

                    int status = procListEntity.getStatusCode();
                    fuirvData.setStatus(status);
                    // Urge is offered only on the applicant's own page (type 1), only when the
                    // status is neither 4 nor 6, and only when the application-wide urge flag is
                    // 1.
                    boolean canurge = type == 1 && (status != 4 && status != 6 && Application.getApplication().getIsUrge() == 1);
                    if (canurge) {
                        btnUrge.setVisibility(View.VISIBLE);
                    }
                }
                // The requests are chained, not run in parallel: type 1 asks canRecall first, and
                // canRecall then calls getFormData, so the form always loads after the withdraw
                // button's visibility is decided.
                if (type == 1) {
                    canrecall();
                } else {
                    getFormData();
                }
            }

            @Override
            public void start() {
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }
        }, TAG);
    }

    public void canrecall() {
        NetAPI.canRecall(FLOWCODE, taskId, type != 1 ? 2 : 1, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String responseBody) {
                // Only the exact string "true" enables withdraw. A null body would throw here,
                // before getFormData runs, and the form would then never load.
                boolean canrecall = responseBody.equals("true") ? true : false;
                // Withdraw is shown only for types 1 and 4. Type 3 shows the same button from
                // initView, relabelled as payment confirmation.
                if ((type == 1 || type == 4) && canrecall) {
                    btnWithdraw.setVisibility(View.VISIBLE);
                }
                getFormData();
            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String msg, Exception e) {
                // A failed recall check hides the progress dialog, shows the message and still
                // goes on to getFormData.
                dissmisProgress();
                TostUtil.show(msg);
                getFormData();
            }
        }, TAG);
    }

    public void getFormData() {
        NetAPI.getInvoiceRegAppFormData(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String responseBody) {
                FormCreateEntity formCreateEntity = new Gson().fromJson(responseBody, FormCreateEntity.class);
                // Items are appended, not replaced, so calling getFormData twice would show every
                // invoice row twice.
                regList.addAll(formCreateEntity.getInvoiceRegAppInfo());
                regItemAdapter.notifyDataSetChanged();
                // initViewShow runs before flowGuid is stored. The title and menu below depend on
                // flowGuid, and agree reads it later, so it stays null until this reply arrives.
                initViewShow(formCreateEntity.getFormFields().getMainFld());

                flowGuid = formCreateEntity.getFlowGuid();

                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                if (formCreateEntity.isCanEndorse()) {
                    btnBack.setVisibility(View.VISIBLE);
                }
                fuirvData.setViewData(formCreateEntity.getFormFields().getMainFld());
                fuirvData.setUserReservedData(formCreateEntity.getCustoms());
                fuirvData.setFormNumber(formCreateEntity.getSerialNo());

                // The task menu is built from the approver name that fuirvData has just received
                // from setViewData.
                setTaskMenuView(InvoiceRegInfoActivity.this, type, taskId, procId, fuirvData.getApproveName());

                if (!formCreateEntity.isPrint()) {
                    // Menu entry 2 is hidden when the form cannot be printed.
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

    /**
     * Maps each server field definition, matched by its exact field name, onto its view. Names
     * that are not listed are ignored, and a null or empty list leaves every view as laid out.
     */
    public void initViewShow(List<ViewInfoEntity> viewInfoList) {
        if (viewInfoList == null || viewInfoList.size() == 0) {
            return;
        }
        for (ViewInfoEntity item : viewInfoList) {
            switch (item.getFieldName()) {
                case "Reason":
                    setViewShow(item, ttvReason);
                    setViewHintAndTitle(item, ttvReason);
                    break;
                case "ContractName":
                    setViewShow(item, ttvContract);
                    setViewHintAndTitle(item, ttvContract);
                    break;
                case "ContractAppNumber":
                    // ContractAppNumber only stores the id that the contract click needs.
                    // ContractName sets what is shown.
                    ttvContract.setNum(StringUtil.getInt(item.getFieldValue()));
                    break;
                case "ContractNo":
                    ttvContract.setReserve1(item.getFieldValue());
                    break;
                case "ProjId":
                    setViewShow(item, ttvProj);
                    setViewHintAndTitle(item, ttvProj);
                    if (!StringUtil.isBlank(item.getFieldValue())) {
                        // ProjId must be numeric when it is not blank, or parseInt throws and the
                        // loop stops partway.
                        item_projs.setId(Integer.parseInt(item.getFieldValue()));
                    }
                    break;
                case "ProjName":
                    // This overwrites the text that the ProjId case may have written into ttvProj,
                    // so the name is shown when it arrives later in the list.
                    ttvProj.setText(item.getFieldValue());
                    item_projs.setProjName(item.getFieldValue());
                    break;
                case "ProjMgr":
                    if (!StringUtil.isBlank(item.getFieldValue())) {
                        item_projs.setProjMgr(item.getFieldValue());
                    }
                    break;
                case "ProjMgrUserId":
                    if (!StringUtil.isBlank(item.getFieldValue())) {
                        item_projs.setProjMgrUserId(item.getFieldValue());
                    }
                    break;
                case "StoreAppNumber":
                    setViewShow(item, ttvStoreApp);
                    setViewHintAndTitle(item, ttvStoreApp);
                    // The store application number is kept in reserve1 and the readable
                    // StoreAppInfo becomes the text. The same pattern applies to SupplierId and
                    // SupplierName.
                    ttvStoreApp.setReserve1(item.getFieldValue());
                    break;
                case "StoreAppInfo":
                    ttvStoreApp.setText(item.getFieldValue());
                    break;
                case "SupplierId":
                    setViewShow(item, ttvSupplier);
                    setViewHintAndTitle(item, ttvSupplier);
                    ttvSupplier.setReserve1(item.getFieldValue());
                    break;
                case "SupplierName":
                    ttvSupplier.setText(item.getFieldValue());
                    break;
                case "InvoiceName":
                    setViewShow(item, ttvInvoiceName);
                    setViewHintAndTitle(item, ttvInvoiceName);
                    break;
                case "InvoiceDate":
                    setViewShow(item, ttvInvoiceDate);
                    setViewHintAndTitle(item, ttvInvoiceDate);
                    break;
                case "InvoiceCode":
                    setViewShow(item, ttvInvoiceCode);
                    setViewHintAndTitle(item, ttvInvoiceCode);
                    break;
                case "InvoiceNo":
                    setViewShow(item, ttvInvoiceNo);
                    setViewHintAndTitle(item, ttvInvoiceNo);
                    break;
                case "InvoiceTitle":
                    setViewShow(item, ttvInvoiceTitle);
                    setViewHintAndTitle(item, ttvInvoiceTitle);
                    break;
                case "InvoiceAmount":
                    setViewShow(item, ttvInvoiceAmount);
                    setViewHintAndTitle(item, ttvInvoiceAmount);
                    break;
                case "InvoiceType":
                    setViewShow(item, ttvInvoiceType);
                    setViewHintAndTitle(item, ttvInvoiceType);
                    ttvInvoiceType.setReserve1(item.getFieldValue());
                    // Blank and "0" clear the text. "1" and "2" map to the two invoice type
                    // labels. Any other code keeps the raw value that setViewHintAndTitle wrote.
                    if (!StringUtil.isBlank(item.getFieldValue()) && !item.getFieldValue().equals("0")) {
                        if (item.getFieldValue().equals("1")) {
                            ttvInvoiceType.setText(getString(R.string.zengzhishuizhuanpiao));
                        } else if (item.getFieldValue().equals("2")) {
                            ttvInvoiceType.setText(getString(R.string.zengzhishuipupiao));
                        }
                    } else {
                        ttvInvoiceType.setText("");
                    }
                    break;
                case "TaxRate":
                    setViewShow(item, ttvTaxRate);
                    setViewHintAndTitle(item, ttvTaxRate);
                    break;
                case "Tax":
                    setViewShow(item, ttvTax);
                    setViewHintAndTitle(item, ttvTax);
                    break;
                case "ExclTax":
                    setViewShow(item, ttvExclTax);
                    setViewHintAndTitle(item, ttvExclTax);
                    break;
                case "SendDate":
                    setViewShow(item, ttvSendDate);
                    setViewHintAndTitle(item, ttvSendDate);
                    break;
                case "TrackingNo":
                    setViewShow(item, ttvTrackingNo);
                    setViewHintAndTitle(item, ttvTrackingNo);
                    break;
                case "ReceivedDate":
                    setViewShow(item, ttvReceiveDate);
                    setViewHintAndTitle(item, ttvReceiveDate);
                    break;
                case "CheckResult":
                    setViewShow(item, ttvCheckResult);
                    setViewHintAndTitle(item, ttvCheckResult);
                    break;
                case "Remark":
                    setViewShow(item, ttvRemark);
                    setViewHintAndTitle(item, ttvRemark);
                    break;
                case "Attachments":
                    ppfvView.setData(item);
                    break;
                case "Reserved1":
                    // Only Reserved1 makes the reserved header visible. The other reserved fields
                    // just add entries, so they stay hidden unless Reserved1 is also present.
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
                case "ApprovalMode":
                    // The approver picker's visibility follows ApprovalMode only on the type 2
                    // page, where the action buttons are shown.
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
                case "CcUsersName":
                    setViewShow(item, ttvCc);
                    ttvCc.setTitle(item.getDescription());
                    ttvCc.setText(item.getFieldValue());
                    break;
            }

        }
    }

    private void setViewShow(ViewInfoEntity item, View view) {
        if (item == null || view == null) {
            return;
        }
        // Only 0 and 1 are handled. Any other isShow value leaves the view's visibility unchanged.
        switch (item.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Blank descriptions or values never overwrite a title or text already set. Views of other
     * types are left untouched.
     */
    private void setViewHintAndTitle(ViewInfoEntity item, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(item.getDescription())) {
                ((TitleTextView) view).setTitle(item.getDescription());
            }
            if (!StringUtil.isBlank(item.getFieldValue())) {
                ((TitleTextView) view).setText(item.getFieldValue());
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(item.getDescription())) {
                ((TitleEditText) view).setTitle(item.getDescription());
            }
            if (!StringUtil.isBlank(item.getFieldValue())) {
                ((TitleEditText) view).setText(item.getFieldValue());
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(item.getDescription())) {
                ((VoiceEditText) view).setTitle(item.getDescription());
            }
            if (!StringUtil.isBlank(item.getFieldValue())) {
                ((VoiceEditText) view).setText(item.getFieldValue());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored. That includes 170, which the
        // add-approver flow uses and for which there is no case below.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_APPROVER: {
                    OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The id is stored as a string so that getFromMainDate can send it unchanged.
                    avApprover.setUsetId("" + operatorUserEntity.getRequestorUserId());
                    avApprover.setUserName(operatorUserEntity.getRequestor());
                    avApprover.setApproveNameAndHead(operatorUserEntity.getRequestor(),
                            operatorUserEntity.getPhotoGraph(),
                            operatorUserEntity.getGender());
                }
                break;
                // After a refuse (171) or any of the other listed request codes succeeds, the page
                // closes.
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

    /**
     * This builds one row for table Sa_InvoiceRegApp whose keys and values line up by index. For
     * example, FirstHandlerUserId pairs with avApprover.getUsetId(), which may be null if no
     * approver was chosen.
     */
    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        formMainDateEntity.setTableName("Sa_InvoiceRegApp");
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        keys.add("FirstHandlerUserId");
        values.add(avApprover.getUsetId());
        keys.add("FirstHandlerUserName");
        values.add(avApprover.getUserName());
        formMainDateEntity.setFieldNames(keys);
        formMainDateEntity.setFieldValues(values);
        return formMainDateEntity;
    }
}

/*
 * Loads, shows and sends an invoice registration form that moves through an approval flow.
 * getFormData fetches the field list and tax rates from the server, and initViewShow copies each
 * field into its widget: visibility, title, hint and value. Fields marked required are collected
 * into viewList along the way. Picker dialogs and chooser screens fill in values, and the choosers
 * report back to onActivityResult by request code. On save, commit or direct, the required views
 * are checked (except for save), attachments are uploaded, and getFormMainDate turns the widgets
 * into parallel name and value lists that NetAPI sends. pageType picks the path: 33 and 44
 * resubmit or approve an existing task, and any other value, 11 by default, submits a new one.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.ContractInvoiceEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormItemChooseEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TaxRatesEntiy;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.CommonContractChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.StoreAppChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.DateAndTimeView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceRegActivity extends BaseActivity {
    FormUserInfoView fuivData;
    TitleEditText tetReason;
    TitleTextView ttvContract;
    TitleTextView ttvProj;
    TitleTextView ttvStoreApp;
    TitleTextView ttvSupplier;
    TitleEditText tetInvoiceName;
    TitleTextView ttvInvoiceDate;
    TitleEditText tetInvoiceCode;
    TitleEditText tetInvoiceNo;
    TitleEditText tetInvoiceTitle;
    TitleEditText tetInvoiceAmount;
    TitleTextView ttvInvoiceType;
    TitleTextView ttvTaxRate;
    TitleEditText tetTax;
    TitleTextView ttvExclTax;
    TitleTextView ttvSendDate;
    TitleEditText tetTrackingNo;
    TitleTextView ttvReceivedDate;
    TitleEditText tetCheckResult;
    VoiceEditText vetRemark;
    PhotoPickerAndFileView ppfvView;
    ResevedMainView rvReserved;
    TitleTextView ttvCc;
    ProcListView plvList;
    Button btnSave;
    Button btnCommit;
    Button btnDirect;
    ApproverView avApprover;
    LinearLayout llButton;
    /**
     * Task and step ids come from the launching intent and are 0 when the extra is missing. taskId
     * is sent with every load, process-list, save, submit and approve call.
     */
    private int taskId;
    private int procId;
    /**
     * Starts as the intent extra and is replaced by the server's value in getFormData, so later
     * saves and direct actions use the server's flow id.
     */
    private String flowGuid;
    /**
     * Selects the screen mode: 33 and 44 hide the save button and route commit to approveForm, 33
     * also loads the process history, and any other value submits a new form.
     */
    private int pageType;
    /**
     * Filled only from the CompanyId field in initViewShow and sent back unchanged as CompanyId;
     * no widget edits it.
     */
    private String companyId;//单据客户

    /**
     * Request code shared by the approver chooser launch and its branch in onActivityResult.
     */
    public static final int CHOOSE_APPROVER = 1;

    /**
     * Flow code passed to save, submit, approve, the direct action and the applicant lookup.
     */
    private final String flowcode = "F0030";
    /**
     * Required views gathered while fields are bound, plus the approver when ApprovalMode is
     * shown; checkText walks it in order and stops at the first empty one.
     */
    private List<View> viewList;

    /**
     * Holds the project id, name and manager. It is filled from the server fields, replaced by the
     * project chooser, or set from a picked contract, and getFormMainDate reads it for the four
     * project fields.
     */
    private ProjsEntity item_projs = new ProjsEntity();
    /**
     * Null until getFormData succeeds; the tax rate picker does nothing while it is null.
     */
    private List<TaxRatesEntiy> taxRates;// 税率

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so taskId, procId, pageType and flowGuid
        // already hold their values when the base class's creation work runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID");
            procId = bundle.getInt("PROCID");
            // With no PAGETYPE extra the screen defaults to 11, the new-form path.
            pageType = bundle.getInt("PAGETYPE", 11);
            flowGuid = bundle.getString("FLOWGUID");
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
        setContentViewMy(R.layout.activity_invoice_reg);
        // Page type 33 also shows the step history, loaded from the server with the current
        // taskId.
        if (pageType == 33) {
            btnSave.setVisibility(View.GONE);
            getProcList();
        }
        if (pageType == 44) {
            btnSave.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // The list is created before the request is sent, because initViewShow and
        // setViewHintAndTitle add to it from the response callback.
        viewList = new ArrayList<>();
        getFormData();
    }

    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);
        //语音识别的监听
        vetRemark.setVioceOnClickListener(() -> startActivityForResult(VioceSpeechActivity.class, null, 17));
        // Tapping the approver head opens the officer chooser with the current approver
        // pre-filled; the result comes back under CHOOSE_APPROVER.
        avApprover.getHead().setOnClickListener(view -> {
            Bundle bundle2 = new Bundle();
            OperatorUserEntity operatorUser = new OperatorUserEntity();
            operatorUser.setRequestor(avApprover.getUserName());
            // The stored approver id is parsed only when it is not empty, and it must be numeric,
            // since Integer.parseInt throws NumberFormatException otherwise.
            if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
                operatorUser.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
            }
            bundle2.putParcelable("CHOOSE_OFFICER", operatorUser);
            bundle2.putInt("KEY_TITLE", 1);
            bundle2.putInt("TYPE", 3);
            bundle2.putInt("OFTENUSER_TYPE", 4);
            startActivityForResult(OfficerChooseActivity.class, bundle2, CHOOSE_APPROVER);
        });
        // The first entry of the process list opens the flow diagram screen for this task.
        plvList.setFirstItemClick(() -> {
            Bundle bundle = new Bundle();
            bundle.putInt("ID", taskId);
            startActivity(ProcesspicActivity.class, bundle);
        });
        // Each edit of the amount recomputes the excluded-tax total from the new amount and the
        // current tax, so the total always reflects the latest pair.
        tetInvoiceAmount.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The amount is always the first argument and the tax the second, the same order
                // the tax watcher below uses.
                String excl = BigDecimalUtil.subtract(s.toString(), tetTax.getText());
                ttvExclTax.setText(excl);
            }
        });
        // Mirror of the amount watcher: a change to the tax recomputes the excluded-tax total
        // against the current amount.
        tetTax.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String excl = BigDecimalUtil.subtract(tetInvoiceAmount.getText(), s.toString());
                ttvExclTax.setText(excl);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        // Request codes used here match the branches in onActivityResult: 13 contract, 14 project,
        // 18 store application, 16 supplier and 15 copy recipients.
        switch (v.getId()) {
            case R.id.ttv_contract://合同
                // The current contract number kept in Reserve1 is passed to the chooser along with
                // request code 13.
                CommonContractChooseActivity.launchForResult(this, ttvContract.getReserve1(), 0, 13);
                break;
            case R.id.ttv_proj://项目
                // The chooser receives the id of the currently held project.
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 14);
                break;
            case R.id.ttv_storeApp://入库申请
                // The current store application task id and the applicant's user id go to the
                // chooser, and the pick returns under code 18.
                StoreAppChooseActivity.launchForResult(this, ttvStoreApp.getReserve1(), 1, 1, fuivData.getRequestorUserId(), 18);
                break;
            case R.id.ttv_supplier://供应商
                bundle = new Bundle();
                // The supplier id stored in Reserve1 is converted with StringUtil.getInt before it
                // is handed to the chooser.
                bundle.putInt("ID", StringUtil.getInt(ttvSupplier.getReserve1()));
                startActivityForResult(SupplierChooseActivity.class, bundle, 16);
                break;
            case R.id.ttv_invoice_date://发票日期
                // The chosen date string is written straight into the field text; getFormMainDate
                // later sends it through StringUtil.getNullString.
                new DateTimePickerTools(this, ttvInvoiceDate.getTitle(), ttvInvoiceDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String time) {
                        ttvInvoiceDate.setText(time);
                    }
                });
                break;
            case R.id.ttv_invoice_type://发票类型
                // The soft keyboard is collapsed first so it is not left open over the picker.
                collapseSoftInputMethod();
                final List<String> invoicelist = new ArrayList<>();
                invoicelist.add(getString(R.string.zengzhishuipupiao));
                invoicelist.add(getString(R.string.zengzhishuizhuanpiao));
                OptionsPickerView invoicePickerView = new OptionsPickerView.Builder(InvoiceRegActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View view) {
                        ttvInvoiceType.setText(invoicelist.get(options1));
                        // The first entry, the ordinary invoice, becomes "2" and the special one
                        // "1", the codes the loaders here and in the info screens show; that code
                        // is what gets submitted as InvoiceType.
                        ttvInvoiceType.setReserve1(String.valueOf(2 - options1));
                    }
                }).setTitleText(ttvInvoiceType.getTitle()).build();
                invoicePickerView.setPicker(invoicelist, null, null);
                invoicePickerView.show();
                break;
            case R.id.ttv_tax_rate://税率
                // Taps before the form data has arrived are ignored, because the rate list is
                // still null.
                if (taxRates == null) {
                    break;
                }
                // Picker positions line up with taxRates, so options1 indexes both this list and
                // the server's rates.
                final List<String> shuilvs = Stream.of(taxRates).map(e -> e.getTaxRate()).toList();
                OptionsPickerView taxRatePickerView = new OptionsPickerView.Builder(InvoiceRegActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View view) {
                        ttvTaxRate.setText(shuilvs.get(options1));
                        // Only picking a rate recomputes the tax from the amount and the rate;
                        // editing the amount afterwards changes the excluded-tax total but leaves
                        // the tax as it was.
                        tetTax.setText(BigDecimalUtil.taxJs(tetInvoiceAmount.getText(), ttvTaxRate.getText()));
                    }
                }).setTitleText(ttvTaxRate.getTitle()).build();
                taxRatePickerView.setPicker(shuilvs, null, null);
                taxRatePickerView.show();
                break;
            case R.id.ttv_send_date://寄送日期
                new DateTimePickerTools(this, ttvSendDate.getTitle(), ttvSendDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String time) {
                        ttvSendDate.setText(time);

                    }
                });
                break;
            case R.id.ttv_received_date://收到日期
                new DateTimePickerTools(this, ttvReceivedDate.getTitle(), ttvReceivedDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String time) {
                        ttvReceivedDate.setText(time);

                    }
                });
                break;
            case R.id.btn_commit:
                // The fast-click guard returns before validation, so a double tap cannot start two
                // submissions.
                if (ClickUtil.isFastClick()) {//防止两次点击
                    return;
                }
                // Attachments are uploaded only after validation passes. The returned URLs are
                // stored before the form is built, because getFormMainDate reads
                // ppfvView.getAttachments().
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(urls -> {
                        ppfvView.setAttachments(urls);
                        // Pages 33 and 44 act on an existing task through approveForm; every other
                        // page type submits a new form.
                        if (pageType == 33 || pageType == 44) {
                            approveForm();//审批/编辑
                        } else {
                            submitForm();//直接提交
                        }
                    });
                }
                break;
            case R.id.btn_direct://直接生效
                if (ClickUtil.isFastClick()) {//防止两次点击
                    return;
                }
                // Same validate, upload, then send order as commit, ending in the direct action.
                if (checkText(viewList)) {
                    ppfvView.getUploadImages(urls -> {
                        ppfvView.setAttachments(urls);
                        bpmDirect();
                    });
                }
                break;
            case R.id.btn_save://保存
                if (ClickUtil.isFastClick()) {//防止两次点击
                    return;
                }
                // Saving skips checkText, so a draft can be stored with required fields still
                // empty.
                ppfvView.getUploadImages(urls -> {
                    ppfvView.setAttachments(urls);
                    saveForm();
                });
                break;
            case R.id.ttv_cc:
                // Copy recipients are chosen with request code 15; no previous selection is passed
                // in, because CHOOSE_OFFICERS is set to null.
                bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 10);
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList) null);
                startActivityForResult(OfficerChooseActivity.class, bundle, 15);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled; a cancelled chooser leaves every
        // field as it was.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle;
                switch (requestCode) {
                    case 17://语音识别
                        if (data != null) {
                            String result = data.getStringExtra("result");
                            // Recognised speech is appended to the existing remark rather than
                            // replacing it.
                            vetRemark.setText(vetRemark.getText() + result);
                        }
                        break;
                    case CHOOSE_APPROVER:
                        bundle = data.getExtras();
                        // The chosen approver's id, name, photo and gender are all copied, so
                        // checkText later finds both an id and a name.
                        OperatorUserEntity item = bundle.getParcelable("CHOOSE_OFFICER");
                        avApprover.setUsetId("" + item.getRequestorUserId());
                        avApprover.setUserName(item.getRequestor());
                        avApprover.setApproveNameAndHead(item.getRequestor(), item.getPhotoGraph(),
                                item.getGender());
                        break;
                    case 14://选择项目
                        // The chosen project replaces item_projs as a whole, so the manager fields
                        // now come only from the chooser's entity.
                        item_projs = (ProjsEntity) data.getParcelableExtra("CHOOSEITEM");
                        ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                        break;
                    case 187://预留字段选择返回
                        // VIEW names which reserved child receives the chosen NAME.
                        String viewClass = data.getStringExtra("VIEW");
                        final String reserveName = data.getStringExtra("NAME");
                        rvReserved.setChooseText(viewClass, reserveName);

                        break;
                    // Picked photo paths are handed to the attachment view; they are uploaded only
                    // when the form is saved or sent.
                    case 994://选择图片
                        ArrayList<String> selectList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        ppfvView.setPics(selectList);
                        break;
                    // Codes 989 to 998 other than 994 all return choices for the applicant info
                    // block, each passed to the matching fuivData setter.
                    case 998://公司选择
                        if (data != null) {
                            BranchOfficeEntity item2 = data.getParcelableExtra("CHOOSEITEM");
                            fuivData.setData(item2);
                        }
                        break;
                    case 997://单据来源选择
                        if (data != null) {
                            BusDeptEntity item4 = data.getParcelableExtra("CHOOSEITEM");
                            fuivData.setData(item4);
                        }
                        break;
                    case 996://部门选择
                        GroupEntity item5 = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(item5);
                        break;
                    case 992://新增申请人选择
                        // A new applicant does not just change the display: it triggers
                        // setNewApplicant, which reloads that user's details from the server.
                        String userId = String.valueOf(((OperatorUserEntity) data.getParcelableExtra("CHOOSE_OFFICER")).getRequestorUserId());
                        setNewApplicant(userId);
                        break;
                    case 993://归属地选择
                        AreaOfficeEntity item6 = data.getParcelableExtra("CHOOSE_ITEM");
                        fuivData.setData(item6);
                        break;
                    // Same entity type as 993, but routed to setLocationData instead of setData.
                    case 991://归属地选择
                        AreaOfficeEntity item7 = data.getParcelableExtra("CHOOSE_ITEM");
                        fuivData.setLocationData(item7);
                        break;
                    case 989://成本中心
                        TraCostCenterEntity item8 = (TraCostCenterEntity) data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(item8);
                        break;
                    case 13://合同
                        // The contract text reads as number/name, the contract number goes into
                        // Reserve1 and its task id into num; these are sent as ContractName,
                        // ContractNo and ContractAppNumber.
                        ContractInvoiceEntity contract = (ContractInvoiceEntity) data.getParcelableExtra("DATA");
                        ttvContract.setText(StringUtil.addStr(contract.getContractNo(), contract.getContractName(), "/"));
                        ttvContract.setReserve1(contract.getContractNo());
                        ttvContract.setNum(contract.getTaskId());
                        //注意--合同--项目
                        ttvProj.setText(contract.getProjName());
                        ttvProj.setReserve1(contract.getProjId() + "");

                        item_projs.setProjName(contract.getProjName());
                        item_projs.setId(contract.getProjId());
                        item_projs.setProjMgr(contract.getProjMgr());
                        item_projs.setProjMgrUserId(contract.getProjMgrUserId() + "");
                        break;
                    case 16://供应商
                        // The supplier is shown as code/name, and its id in Reserve1 is what is
                        // sent as SupplierId.
                        BeneficiaryEntity supplier = (BeneficiaryEntity) data.getParcelableExtra("CHOOSE_ITEM");
                        ttvSupplier.setText(StringUtil.addStr(supplier.getCode(), supplier.getName(), "/"));
                        ttvSupplier.setReserve1(supplier.getId());
                        break;
                    case 18://入库申请
                        // The store application's task id is kept in Reserve1 and sent as
                        // StoreAppNumber, while the serial/reason text is sent as StoreAppInfo.
                        FormItemChooseEntity storeApp = (FormItemChooseEntity) data.getParcelableExtra("DATA");
                        ttvStoreApp.setText(StringUtil.addStr(storeApp.getSerialNo(), storeApp.getReason(), "/"));
                        ttvStoreApp.setReserve1(storeApp.getTaskId() + "");
                        break;
                    case 15://抄送人
                        // Display names and joined ids are kept separately, and go out as
                        // CcUsersName and CcUsersId.
                        ArrayList<OperatorUserEntity> choose_officer_plus = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                        ttvCc.setText(IdNameUtil.getUserName(choose_officer_plus));
                        ttvCc.setReserve1(IdNameUtil.getUserId(choose_officer_plus));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * A FinishEvent delivered on the main thread closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The response's form fields drive the whole screen: tax rates, widget binding, the applicant
     * block, the flow id and title, and the direct button.
     */
    public void getFormData() {
        NetAPI.getInvoiceRegAppData(taskId, procId, flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                // Responses that arrive after the screen started finishing are dropped, so no
                // views are touched on a closing activity.
                if (!isFinishing()) {
                    Gson gson = new Gson();
                    FormCreateEntity item = gson.fromJson(response, FormCreateEntity.class);
                    taxRates = item.getTaxRates();
                    // initViewShow runs before fuivData gets the same field list; both read from
                    // the same main-field list.
                    initViewShow(item.getFormFields().getMainFld());
                    fuivData.setViewData(item.getFormFields().getMainFld());
                    fuivData.setUserReservedData(item.getCustoms());
                    flowGuid = item.getFlowGuid();
                    titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                    //直接生效
                    if (item.getDirectType() == 0) {
                        btnDirect.setVisibility(View.GONE);
                    } else if (pageType == 33) {
                        btnDirect.setVisibility(View.VISIBLE);
                    }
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

    //赋值并设置是否显示
    public void initViewShow(List<ViewInfoEntity> viewList) {
        // Null or empty field lists leave every widget as the layout defines it.
        if (viewList == null || viewList.size() == 0) {
            return;
        }
        for (ViewInfoEntity e : viewList) {
            // Field names not listed here are ignored. Id fields mostly just set Reserve1 or num,
            // while their paired name field sets the visible text.
            switch (e.getFieldName()) {
                case "Reason"://事由
                    setViewShow(e, tetReason);
                    setViewHintAndTitle(e, tetReason);
                    break;
                case "ContractName"://合同
                    setViewShow(e, ttvContract);
                    setViewHintAndTitle(e, ttvContract);
                    break;
                case "ContractAppNumber":
                    ttvContract.setNum(StringUtil.getInt(e.getFieldValue()));
                    break;
                case "ContractNo"://合同编号
                    ttvContract.setReserve1(e.getFieldValue());
                    break;
                case "ProjId"://项目id
                    // setViewHintAndTitle writes the ProjId value into the text too, so the shown
                    // project text ends up as whichever of ProjId and ProjName is processed last.
                    setViewShow(e, ttvProj);
                    setViewHintAndTitle(e, ttvProj);
                    // Blank ids are skipped, so item_projs keeps its default id and
                    // Integer.parseInt never sees an empty string.
                    if (!StringUtil.isBlank(e.getFieldValue()))
                        item_projs.setId(Integer.parseInt(e.getFieldValue()));
                    break;
                case "ProjName"://项目名称
                    ttvProj.setText(e.getFieldValue());
                    item_projs.setProjName(e.getFieldValue());
                    break;
                case "ProjMgrUserId"://项目经理id
                    if (!StringUtil.isBlank(e.getFieldValue()))
                        item_projs.setProjMgrUserId(e.getFieldValue());
                    break;
                case "ProjMgr"://项目经理
                    if (!StringUtil.isBlank(e.getFieldValue()))
                        item_projs.setProjMgr(e.getFieldValue());
                    break;
                case "StoreAppNumber"://入库申请单编号
                    setViewShow(e, ttvStoreApp);
                    setViewHintAndTitle(e, ttvStoreApp);
                    // As with the project, StoreAppNumber's value is first written as text and
                    // then replaced if StoreAppInfo comes after it.
                    ttvStoreApp.setReserve1(e.getFieldValue());
                    break;
                case "StoreAppInfo"://入库申请
                    ttvStoreApp.setText(e.getFieldValue());
                    break;
                case "SupplierId"://供应商编号
                    setViewShow(e, ttvSupplier);
                    setViewHintAndTitle(e, ttvSupplier);
                    // SupplierId's value is also set as text by setViewHintAndTitle, so
                    // SupplierName must follow for the name to show.
                    ttvSupplier.setReserve1(e.getFieldValue());
                    break;
                case "SupplierName"://供应商
                    ttvSupplier.setText(e.getFieldValue());
                    break;
                case "InvoiceName"://发票名称
                    setViewShow(e, tetInvoiceName);
                    setViewHintAndTitle(e, tetInvoiceName);
                    break;
                case "InvoiceDate"://发票日期
                    setViewShow(e, ttvInvoiceDate);
                    setViewHintAndTitle(e, ttvInvoiceDate);
                    break;
                case "InvoiceCode"://发票编码
                    setViewShow(e, tetInvoiceCode);
                    setViewHintAndTitle(e, tetInvoiceCode);
                    break;
                case "InvoiceNo"://发票号码
                    setViewShow(e, tetInvoiceNo);
                    setViewHintAndTitle(e, tetInvoiceNo);
                    break;
                case "InvoiceTitle"://发票抬头
                    setViewShow(e, tetInvoiceTitle);
                    setViewHintAndTitle(e, tetInvoiceTitle);
                    break;
                case "InvoiceAmount"://发票含税总额
                    setViewShow(e, tetInvoiceAmount);
                    setViewHintAndTitle(e, tetInvoiceAmount);
                    break;
                case "InvoiceType"://票据类型
                    setViewShow(e, ttvInvoiceType);
                    setViewHintAndTitle(e, ttvInvoiceType);
                    // The raw code stays in Reserve1 for sending, while the text shows its label.
                    // For example "1" shows the zengzhishuizhuanpiao string, "2" the
                    // zengzhishuipupiao string, and blank or "0" shows nothing. Any other code
                    // keeps the raw value written by setViewHintAndTitle.
                    ttvInvoiceType.setReserve1(e.getFieldValue());
                    if (StringUtil.isBlank(e.getFieldValue()) || e.getFieldValue().equals("0")) {
                        ttvInvoiceType.setText("");
                    } else if (e.getFieldValue().equals("1")) {
                        ttvInvoiceType.setText(getString(R.string.zengzhishuizhuanpiao));
                    } else if (e.getFieldValue().equals("2")) {
                        ttvInvoiceType.setText(getString(R.string.zengzhishuipupiao));
                    }
                    break;
                case "TaxRate"://税率
                    setViewShow(e, ttvTaxRate);
                    setViewHintAndTitle(e, ttvTaxRate);
                    break;
                case "Tax"://税额
                    setViewShow(e, tetTax);
                    setViewHintAndTitle(e, tetTax);
                    break;
                case "ExclTax"://不含税总额
                    setViewShow(e, ttvExclTax);
                    setViewHintAndTitle(e, ttvExclTax);
                    break;
                case "SendDate"://寄出日期
                    setViewShow(e, ttvSendDate);
                    setViewHintAndTitle(e, ttvSendDate);
                    break;
                case "TrackingNo"://快递单号
                    setViewShow(e, tetTrackingNo);
                    setViewHintAndTitle(e, tetTrackingNo);
                    break;
                case "ReceivedDate"://收到日期
                    setViewShow(e, ttvReceivedDate);
                    setViewHintAndTitle(e, ttvReceivedDate);
                    break;
                case "CheckResult"://查验结果
                    setViewShow(e, tetCheckResult);
                    setViewHintAndTitle(e, tetCheckResult);
                    break;
                case "Remark"://备注
                    setViewShow(e, vetRemark);
                    setViewHintAndTitle(e, vetRemark);
                    break;
                case "Attachments"://附件
                    setViewShow(e, ppfvView);
                    setViewHintAndTitle(e, ppfvView);
                    // The attachment view takes its title from the field description and its
                    // existing files from the field value.
                    ppfvView.setTitle(e.getDescription());
                    ppfvView.setData(e.getFieldValue());
                    break;
                case "Reserved1":
                    // Only Reserved1 makes the reserved block visible; Reserved2 to Reserved10
                    // only pass their definitions on.
                    rvReserved.setVisibility(View.VISIBLE);
                    rvReserved.setReserved(e);
                    break;
                case "Reserved2":
                    rvReserved.setReserved(e);
                    break;
                case "Reserved3":
                    rvReserved.setReserved(e);
                    break;
                case "Reserved4":
                    rvReserved.setReserved(e);
                    break;
                case "Reserved5":
                    rvReserved.setReserved(e);
                    break;
                case "Reserved6":
                    rvReserved.setReserved(e);
                    break;
                case "Reserved7":
                    rvReserved.setReserved(e);
                    break;
                case "Reserved8":
                    rvReserved.setReserved(e);
                    break;
                case "Reserved9":
                    rvReserved.setReserved(e);
                    break;
                case "Reserved10":
                    rvReserved.setReserved(e);
                    break;
                case "CompanyId"://单据客户
                    companyId = e.getFieldValue();
                    break;
                case "FirstHandlerUserId":
                    // The first handler fields pre-fill the approver widget: the id when it is
                    // non-empty, and the name for both the stored name and the displayed name.
                    if (!StringUtil.getInstance().isNullStr(e.getFieldValue())) {
                        avApprover.setUsetId(e.getFieldValue());
                    }
                    break;
                case "FirstHandlerUserName":
                    if (!StringUtil.isBlank(e.getFieldValue())) {
                        avApprover.setUserName(e.getFieldValue());
                        avApprover.setApproverName(e.getFieldValue());
                    }
                    break;
                case "FirstHandlerPhotoGraph":
                    avApprover.setApproverHead(e);
                    break;
                case "FirstHandlerGender":
                    avApprover.setGender(e);
                    break;
                case "ApprovalMode":
                    // The approver is added to viewList here, not through setViewHintAndTitle, and
                    // only when it is shown; checkText then requires both an approver id and a
                    // name.
                    setViewShow(e, avApprover);
                    if (e.getIsShow() == 1) {
                        this.viewList.add(avApprover);
                    }
                    break;
                case "CcUsersId":
                    // Only the ids are stored here; the names arrive through CcUsersName, bound
                    // like any other picker field.
                    ttvCc.setReserve1(e.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(e, ttvCc);
                    setViewHintAndTitle(e, ttvCc);
                    break;
            }
        }
    }


    //根据View是否显示的状态，设置View是否显示
    private void setViewShow(ViewInfoEntity viewInfoEntity, View view) {
        // Null input is ignored. Only IsShow 0 hides and 1 shows; any other value leaves the
        // visibility as it was.
        if (viewInfoEntity == null || view == null) {
            return;
        }
        switch (viewInfoEntity.getIsShow()) {//0--不显示；1--显示
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }


    //赋值-hint和title-设置是否为必输-加入非空集合中
    private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View activityView) {
        // For each widget type, the title comes from Description and the text from FieldValue only
        // when non-blank, so a blank value never clears the layout text. IsRequired 1 adds the
        // view to viewList and appends the required suffix to any tips.
        if (activityView instanceof TitleTextView) {//选择框
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleTextView) activityView).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleTextView) activityView).setText(viewInfoEntity.getFieldValue());
            }
            // With IsRequired 0 the tips become the plain hint. A value other than 0 or 1 sets no
            // hint and does not make the field required.
            if (viewInfoEntity.getIsRequired() == 0) {//不必填
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleTextView) activityView).setHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {//必填
                // Pickers use the approve_required_choose suffix, while typed fields use
                // approve_required.
                viewList.add(activityView);
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleTextView) activityView).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) activityView).setHint(getString(R.string.approve_required_choose));
                }
            }
        } else if (activityView instanceof TitleEditText) {//编辑框
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleEditText) activityView).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleEditText) activityView).setText(viewInfoEntity.getFieldValue());
            }
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleEditText) activityView).setContentHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {//必填
                viewList.add(activityView);
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((TitleEditText) activityView).setContentHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) activityView).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (activityView instanceof DateAndTimeView) {//时间选择框
            // Date-time views get no hint; only the title, value and required flag are applied.
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((DateAndTimeView) activityView).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((DateAndTimeView) activityView).setDateAndTime(viewInfoEntity.getFieldValue());
            }
            if (viewInfoEntity.getIsRequired() == 1) {//必填
                viewList.add(activityView);
            }
        } else if (activityView instanceof VoiceEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((VoiceEditText) activityView).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((VoiceEditText) activityView).setText(viewInfoEntity.getFieldValue());
            }
            if (viewInfoEntity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((VoiceEditText) activityView).setHint(viewInfoEntity.getTips());
                }
            } else if (viewInfoEntity.getIsRequired() == 1) {//必填
                viewList.add(activityView);
                if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                    ((VoiceEditText) activityView).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) activityView).setHint(getString(R.string.approve_required));
                }
            }
        } else {
            // Any other view type, such as the attachment view, is only added to the required
            // list; its title and value are set by the caller.
            if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(activityView);
            }
        }
    }

    private void getProcList() {
        // The progress dialog opens in start and closes in complite. An empty response leaves the
        // process list hidden.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {
                if (!StringUtil.getInstance().isNullStr(response)) {
                    Gson gson = new Gson();
                    ProcListEntity item = gson.fromJson(response, ProcListEntity.class);
                    plvList.setData(item.getTaskProcListEntity());
                    plvList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }


        }, TAG);
    }


    //判断是否为空
    public boolean checkText(List<View> list) {
        // Both callers pass viewList itself, so the applicant views are put at the front and the
        // reserved fields' required views at the end of the same list the loop walks.
        list.addAll(0, fuivData.getViewList());
        viewList.addAll(rvReserved.getIsRequired());
        // Views are checked in list order, and the first empty one shows a toast naming its title
        // and stops the check. For example, an empty required Reason shows approve_please_hint
        // followed by its title, and nothing is sent.
        for (View view : list) {
            if (view instanceof TitleTextView) {
                TitleTextView textView = (TitleTextView) view;
                if (textView.getText() == null || textView.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + textView.getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                TitleEditText editText = (TitleEditText) view;
                if (editText.getText() == null || editText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + editText.getTitle());
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                ReservedChildView childView = (ReservedChildView) view;
                if (StringUtil.isBlank(childView.getText())) {
                    TostUtil.show(childView.getToastHint());
                    return false;
                }
            } else if (view == avApprover) {
                if (StringUtil.getInstance().isNullStr(avApprover.getUsetId()) || StringUtil.isBlank(avApprover.getUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                VoiceEditText voiceEditText = (VoiceEditText) view;
                if (voiceEditText.getText() == null || voiceEditText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + voiceEditText.getTitle());
                    return false;
                }
            } else if (view instanceof PhotoPickerAndFileView) {
                // A required attachment field needs at least one picked or existing file.
                if (((PhotoPickerAndFileView) view).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            }

        }
        return true;
    }

    //获得表单数据
    public FormDataEntity getDataFormLocal() {
        // The form holds a single main-table entry built from the current widget values.
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFormMainDate());
        return formDataEntity;

    }

    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity formMainDate = new FormMainDateEntity();
        // Names and values are parallel lists, so entry i of one pairs with entry i of the other.
        // A new field needs both adds at the same position.
        formMainDate.setTableName("Sa_InvoiceRegApp");
        List<String> fieldNames = new ArrayList<>();
        List<String> fieldValues = new ArrayList<>();
        fieldNames.add("Reason");
        fieldValues.add(tetReason.getText());
        fieldNames.add("ContractName");
        fieldValues.add(ttvContract.getText());
        fieldNames.add("ContractAppNumber");
        // The contract's task number kept in num is sent as text.
        fieldValues.add(ttvContract.getNum() + "");
        fieldNames.add("ContractNo");
        fieldValues.add(ttvContract.getReserve1());
        fieldNames.add("ProjId");
        // The project id and manager come from item_projs, not from the project text view.
        fieldValues.add(StringUtil.getIntString(item_projs.getId() + ""));
        fieldNames.add("ProjName");
        fieldValues.add(ttvProj.getText());
        fieldNames.add("ProjMgrUserId");
        // Numeric fields pass through StringUtil.getIntString and date fields through
        // StringUtil.getNullString before sending.
        fieldValues.add(StringUtil.getIntString(item_projs.getProjMgrUserId()));
        fieldNames.add("ProjMgr");
        fieldValues.add(item_projs.getProjMgr());
        fieldNames.add("StoreAppNumber");
        fieldValues.add(StringUtil.getIntString(ttvStoreApp.getReserve1()));
        fieldNames.add("StoreAppInfo");
        fieldValues.add(ttvStoreApp.getText());
        fieldNames.add("SupplierId");
        fieldValues.add(StringUtil.getIntString(ttvSupplier.getReserve1()));
        fieldNames.add("SupplierName");
        fieldValues.add(ttvSupplier.getText());
        fieldNames.add("InvoiceName");
        fieldValues.add(tetInvoiceName.getText());
        fieldNames.add("InvoiceDate");
        fieldValues.add(StringUtil.getNullString(ttvInvoiceDate.getText()));
        fieldNames.add("InvoiceCode");
        fieldValues.add(tetInvoiceCode.getText());
        fieldNames.add("InvoiceNo");
        fieldValues.add(tetInvoiceNo.getText());
        fieldNames.add("InvoiceTitle");
        fieldValues.add(tetInvoiceTitle.getText());
        fieldNames.add("InvoiceAmount");
        fieldValues.add(StringUtil.getIntString(tetInvoiceAmount.getText()));
        fieldNames.add("InvoiceType");
        // The type code from Reserve1 is sent, not the label shown on screen.
        fieldValues.add(StringUtil.getIntString(ttvInvoiceType.getReserve1()));
        fieldNames.add("TaxRate");
        fieldValues.add(StringUtil.getIntString(ttvTaxRate.getText()));
        fieldNames.add(StringUtil.getIntString("Tax"));
        fieldValues.add(StringUtil.getIntString(tetTax.getText()));
        fieldNames.add("ExclTax");
        fieldValues.add(StringUtil.getIntString(ttvExclTax.getText()));
        fieldNames.add("SendDate");
        fieldValues.add(StringUtil.getNullString(ttvSendDate.getText()));
        fieldNames.add("TrackingNo");
        fieldValues.add(tetTrackingNo.getText());
        fieldNames.add("ReceivedDate");
        fieldValues.add(StringUtil.getNullString(ttvReceivedDate.getText()));
        fieldNames.add("CheckResult");
        fieldValues.add(tetCheckResult.getText());
        fieldNames.add("Remark");
        fieldValues.add(vetRemark.getText());
        fieldNames.add("Attachments");
        // Holds the URLs stored by the upload callback just before this method runs.
        fieldValues.add(ppfvView.getAttachments());
        fieldNames.add("CompanyId");//单据客户
        fieldValues.add(companyId);
        fieldNames.add("Reserved1");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved1"));
        fieldNames.add("Reserved2");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved2"));
        fieldNames.add("Reserved3");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved3"));
        fieldNames.add("Reserved4");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved4"));
        fieldNames.add("Reserved5");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved5"));
        fieldNames.add("Reserved6");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved6"));
        fieldNames.add("Reserved7");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved7"));
        fieldNames.add("Reserved8");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved8"));
        fieldNames.add("Reserved9");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved9"));
        fieldNames.add("Reserved10");
        fieldValues.add((String) rvReserved.getValuesFromKey("Reserved10"));
        fieldNames.add("FirstHandlerUserId");
        fieldValues.add(avApprover.getUsetId());
        fieldNames.add("FirstHandlerUserName");
        fieldValues.add(avApprover.getUserName());
        fieldNames.add("CcUsersId");
        fieldValues.add(ttvCc.getReserve1());
        fieldNames.add("CcUsersName");
        fieldValues.add(ttvCc.getText());
        formMainDate.setFieldNames(fieldNames);
        formMainDate.setFieldValues(fieldValues);
        // fuivData gets the entity last, to add the applicant block's own fields after the invoice
        // fields.
        fuivData.getValuesByKey(formMainDate, 30);
        return formMainDate;
    }

    //保存
    private void saveForm() {
        // Saves as a draft for the current applicant, flow and task. On success it closes this
        // screen and opens the user's application list with ISNOTSUBMIT set.
        final FormDataEntity formDataEntity = getDataFormLocal();
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, flowcode, "", taskId, formDataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(RequestMsgBean requestMsgBean) {
                TostUtil.show(requestMsgBean.getMsg());
                finish();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ISNOTSUBMIT", true);
                startActivity(MyApplyActivity.class, bundle);
            }

            @Override
            public void onErro(String msg, Exception e) {
                // Failures only show the server message and leave the screen open so the user can
                // retry.
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                // The progress dialog is dismissed whether the call succeeds or fails.
                dissmisProgress();
            }
        }, TAG);
    }

    //提交
    private void submitForm() {
        // Submits the form as a new flow instance. On success it opens the info screen for the
        // returned task id.
        final FormDataEntity formDataEntity = getDataFormLocal();
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, flowcode, "", taskId, formDataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(RequestMsgBean requestMsgBean) {
                TostUtil.show(requestMsgBean.getMsg());
                finish();
                Bundle bundle = new Bundle();
                // The returned task id must be numeric, since Integer.parseInt throws otherwise.
                bundle.putInt("TASKID", Integer.parseInt(requestMsgBean.getTaskId()));
                bundle.putInt("TYPE", 0);
                startActivity(InvoiceRegInfoActivity.class, bundle);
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

    //传递给后台
    private void approveForm() {
        // Page 44 sends the edited form straight to the approve call, then opens the info screen
        // for the returned task.
        if (pageType == 44) {
            NetAPI.bpmapprove("提交", "", taskId, procId, flowcode, getDataFormLocal().toJson(), "", new OkHttpHelper.MsgCallBack() {
                @Override
                public void start() {
                }

                @Override
                public void onSuccess(RequestMsgBean requestMsgBean) {
                    TostUtil.show(requestMsgBean.getMsg());
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", Integer.parseInt(requestMsgBean.getTaskId()));
                    bundle.putInt("TYPE", 0);
                    startActivity(InvoiceRegInfoActivity.class, bundle);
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
        } else if (pageType == 33) {
            // Page 33 does not call the server here. The form JSON goes to BackReasonActivity,
            // where the approval step is completed.
            dissmisProgress();
            BackReasonActivity.launch(this, taskId, procId, flowcode, getDataFormLocal().toJson(), "", "", "");
        }
    }

    //直接生效
    public void bpmDirect() {
        // The direct action also hands off to BackReasonActivity, this time through launch2 with
        // the flow id, instead of calling the server here.
        dissmisProgress();
        BackReasonActivity.launch2(this, flowcode, flowGuid, taskId, procId, getDataFormLocal().toJson(), "", "");
    }

    //改变申请人后
    public void setNewApplicant(String requestotId) {
        // After the applicant changes, that user's details for this flow are fetched, and only the
        // applicant block is updated from the returned operator user.
        NetAPI.getPerformanceUserInfo(requestotId, flowcode, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                FormCreateEntity item = gson.fromJson(response, FormCreateEntity.class);
                fuivData.setUserData(item.getOperatorUser());
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {

            }


        }, TAG);
    }
}

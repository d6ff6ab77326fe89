/*
 * Shows an invoice registration task that is waiting in a user's to-do list, lets the user edit
 * its fields and then agree, reject, add a signer or recall it. The screen reads the task id,
 * process id and display mode from the launching intent. It then loads the process history, and
 * after that the form definition, which decides each field's title, value, hint, visibility,
 * read-only state and whether it is required. Required views are collected in viewList and checked
 * before agreeing; the field values are then gathered into parallel name and value lists and sent
 * on as JSON. Other pickers return through onActivityResult, keyed by request code, and write
 * their choice into the matching view, the shared project entity or the applicant section.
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
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 类描述:待办-发票登记-修改
 */
public class InvoiceRegInfoEditActivity extends BaseActivity {

    /**
     * Request code for the approver picker opened from the approver head; onActivityResult matches
     * the same value to fill avApprover.
     */
    public static final int  CHOOSE_APPROVER = 1;

    /**
     * Set only when getFormData succeeds; it drives the title and is passed to AgreeFormActivity,
     * so it stays null if the form never loads.
     */
    private String flowGuid;
    /**
     * Both come from the intent extras and default to 0 when an extra or the whole bundle is
     * missing; procId is sent to the add-signer, reject and agree screens, and taskId also keys
     * the process list and the recall.
     */
    private int taskId, procId;
    /**
     * Display mode from the intent: 2 shows the bottom action bar, 3 shows the withdraw button
     * under the confirm-payment label, and 4 makes a successful recall simply close the screen;
     * recall mode 1 is sent only when this is 1, otherwise 2.
     */
    private int type;

    /**
     * Holds the Reserved1 to Reserved10 custom fields; it is made visible only when a Reserved1
     * field arrives in the form data.
     */
    @BindView(R.id.rv_reserved)
    ResevedMainView rvReserved;
    /**
     * Applicant section; checkText prepends its own required views and getFormMainDate lets it
     * append its own fields.
     */
    @BindView(R.id.fuiv_data)
    FormUserInfoView fuivData;
    /**
     * Text shows contract number and name joined by a slash, reserve1 keeps the contract number
     * and num keeps the contract application's task id; all three are submitted.
     */
    @BindView(R.id.ttv_contract)
    TitleTextView ttvContract;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.ttv_storeApp)
    TitleTextView ttvStoreApp;
    /**
     * reserve1 holds the supplier id and is submitted as SupplierId; the text only shows code and
     * name.
     */
    @BindView(R.id.ttv_supplier)
    TitleTextView ttvSupplier;
    @BindView(R.id.tet_invoice_name)
    TitleEditText tetInvoiceName;
    @BindView(R.id.ttv_invoice_date)
    TitleTextView ttvInvoiceDate;
    @BindView(R.id.tet_invoice_code)
    TitleEditText tetInvoiceCode;
    @BindView(R.id.tet_invoice_no)
    TitleEditText tetInvoiceNo;
    @BindView(R.id.tet_invoice_title)
    TitleEditText tetInvoiceTitle;
    @BindView(R.id.tet_invoice_amount)
    TitleEditText tetInvoiceAmount;
    /**
     * reserve1 holds the invoice type code ("1" or "2"), which is what gets submitted; the text is
     * only the label.
     */
    @BindView(R.id.ttv_invoice_type)
    TitleTextView ttvInvoiceType;
    @BindView(R.id.ttv_tax_rate)
    TitleTextView ttvTaxRate;
    @BindView(R.id.tet_tax)
    TitleEditText tetTax;
    /**
     * Filled from the amount and tax watchers as invoice amount minus tax.
     */
    @BindView(R.id.ttv_excl_tax)
    TitleTextView ttvExclTax;
    @BindView(R.id.ttv_send_date)
    TitleTextView ttvSendDate;
    @BindView(R.id.tet_tracking_no)
    TitleEditText tetTrackingNo;
    @BindView(R.id.ttv_received_date)
    TitleTextView ttvReceivedDate;
    @BindView(R.id.tet_check_result)
    TitleEditText tetCheckResult;
    /**
     * Text holds the chosen user names and reserve1 their ids; the two are submitted as separate
     * fields.
     */
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    @BindView(R.id.vet_remark)
    VoiceEditText vetRemark;
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    /**
     * Bottom action bar, shown only when type is 2.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llButton;
    @BindView(R.id.plv_list)
    ProcListView plvList;

    /**
     * The first handler; checkText needs both its user id and user name to be non-empty.
     */
    @BindView(R.id.av_approver)
    ApproverView avApprover;
    @BindView(R.id.tet_reason)
    TitleEditText tetReason;

    @BindView(R.id.btn_agree)
    Button btnAgree;
    /**
     * Shown only when the form data reports that endorsing is allowed.
     */
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.btn_urge)
    Button btnUrge;

    /**
     * Project chosen for the invoice; it is built field by field from form data or from a chosen
     * contract, or replaced as a whole by the project picker, and getFormMainDate reads id,
     * manager id and manager from it.
     */
    private ProjsEntity item_projs;

    /**
     * Copied from the CompanyId form field and sent back unchanged on submit; it stays null if
     * that field never arrives.
     */
    private String companyId;

    /**
     * Views that must be filled before agreeing, in the order they were registered;
     * setViewHintAndTitle and the ApprovalMode case add to it.
     */
    private List<View> viewList;

    /**
     * Tax rates from the form data; they feed the tax-rate picker.
     */
    private List<TaxRatesEntiy> taxRates;

    /**
     * Left empty because the title is set from the flow name once getFormData succeeds.
     */
    @Override
    protected void initTitle() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so the fields are already set if the base class's
        // onCreate calls back into initView or initData.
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
        // The returned name becomes TAG, which every network call here passes along.
        return getLocalClassName();
    }

    @Override
    public void initView() {

        // The layout must be set before the bound views are touched below.
        setContentViewMy(R.layout.activity_invoice_reg_app_info_edit);

        // Only type 2 shows the bottom bar of agree, reject and add-signer buttons.
        if (type == 2) {
            llButton.setVisibility(View.VISIBLE);
        }

        // For type 3 the withdraw button is reused and relabelled with the confirm-payment text.
        if(type == 3){
            btnWithdraw.setVisibility(View.VISIBLE);
            btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }

    }


    @Override
    public void initData() {
        // A fresh required-view list and an empty project entity, so the ProjId and ProjName cases
        // in initViewShow have an object to fill.
        viewList = new ArrayList<>();
        item_projs = new ProjsEntity();
        // The process list is fetched first and getFormData is started from its callbacks, so the
        // form loads after that first request whether it succeeds or fails.
        getProcList();
    }

    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);

        // Opens speech input with request code 17; the recognised text is appended to the remark
        // in onActivityResult.
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });

        // Opens the officer picker with the current approver passed in; the result comes back
        // under CHOOSE_APPROVER.
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                OperatorUserEntity operatorUserEntity = new OperatorUserEntity();
                operatorUserEntity.setRequestor(avApprover.getUserName());
                // The id is parsed only when present, since Integer.parseInt cannot read an empty
                // string; for example "105" becomes 105.
                if(!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
                    operatorUserEntity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER",operatorUserEntity);
                bundle.putInt("TYPE",3);
                bundle.putInt("OFTENUSER_TYPE",4);
                bundle.putInt("KEY_TITLE",1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });

        //发票金额自动计算不含税金额
        tetInvoiceAmount.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Subtracts the current tax from the newly typed amount; with amount 1130 and tax
                // 130 the excluding-tax field shows 1030.
                String exclTax = BigDecimalUtil.subtract(editable.toString(), tetTax.getText());
                ttvExclTax.setText(exclTax);
            }
        });

        //税额自动计算不含税金额
        tetTax.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same calculation as the amount watcher, but triggered by a tax edit, so the
                // excluding-tax value follows whichever of the two fields changed last.
                String exclTax = BigDecimalUtil.subtract(tetInvoiceAmount.getText(), editable.toString());
                ttvExclTax.setText(exclTax);
            }
        });

        // Tapping the first process entry opens the process diagram for this task.
        plvList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });
    }

    /**
     * Left empty because button and field taps are routed through the annotated onViewClicked
     * below.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Handles every action button and picker field; each picker uses a request code that
     * onActivityResult matches to store the result.
     */
    @OnClick({R.id.btn_back, R.id.btn_withdraw, R.id.btn_refuse, R.id.btn_agree, R.id.ttv_contract, R.id.ttv_proj,
            R.id.ttv_storeApp, R.id.ttv_supplier, R.id.ttv_invoice_date, R.id.ttv_send_date, R.id.ttv_received_date, R.id.ttv_cc,
            R.id.ttv_tax_rate, R.id.ttv_invoice_type
    })
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            //加签
            case R.id.btn_back: {
                bundle = new Bundle();
                // Process id is sent as a string; the add-signer screen is opened with request
                // code 170.
                bundle.putString(AddApprovalerActivity.PROCID, "" + procId);
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;
            }
            //审核驳回
            case R.id.btn_refuse: {
                // Reject needs task id, process id and the flow code; request code 171 closes this
                // screen once the reject screen reports success.
                bundle = new Bundle();
                bundle.putString(BackFormActivity.TASKID, "" + taskId);
                bundle.putString(BackFormActivity.PROCID, "" + procId);
                bundle.putString(BackFormActivity.FLOWCODE, "F0030");
                startActivityForResult(BackFormActivity.class, bundle, 171);
                break;
            }
            //审核同意
            case R.id.btn_agree:
                // Validation runs first, and a missing required field stops the agree flow before
                // any upload starts.
                if (!checkText(viewList)) break;
                // Images are uploaded first and the returned paths stored as attachments, so
                // getDataFormLocal, called inside the callback, sends the uploaded paths rather
                // than the local ones.
                ppfvView.getUploadImages(sourcePath -> {
                    ppfvView.setAttachments(sourcePath);
                    AgreeFormActivity.launchForResult(InvoiceRegInfoEditActivity.this, "F0030", taskId, procId, getDataFormLocal().toJson(), flowGuid);
                });
                break;

            //撤销
            case R.id.btn_withdraw:
                // Returns from the whole handler on a rapid second tap, so the recall request is
                // not sent twice.
                if (ClickUtil.isFastClick()) return;
                NetAPI.recall("F0030", taskId, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // A non-empty response is read as the new process id; an empty one just
                        // closes the screen.
                        if (!StringUtil.getInstance().isNullStr(response)) {

                            if (type == 4) {
                                finish();
                                return;
                            }

                            // The recalled task is reopened in InvoiceRegActivity with the new
                            // process id and page type 44, and this screen closes.
                            int procId = Integer.parseInt(response);
                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", taskId);
                            bundle.putInt("PROCID", procId);
                            bundle.putInt("PAGETYPE", 44);
                            startActivity(InvoiceRegActivity.class, bundle);
                            finish();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        // On failure only a toast is shown and the screen stays open; the progress
                        // dialog is dismissed in complite.
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);

                break;

            //客户合同
            case R.id.ttv_contract:
                // The current contract number is passed so the picker can mark it; the result
                // comes back under code 13.
                CommonContractChooseActivity.launchForResult(this, ttvContract.getReserve1(), 0,
                        13);
                break;

            //项目
            case R.id.ttv_proj:
                // Passes the current project id; the picker returns a whole project entity under
                // code 14.
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 14);
                break;

            //发货申请
            case R.id.ttv_storeApp:
                // Passes the current store application id and the applicant's user id; the choice
                // returns under code 18.
                StoreAppChooseActivity.launchForResult(this , ttvStoreApp.getReserve1(), 1, 1,fuivData.getRequestorUserId(), 18);
                break;

            //供应商
            case R.id.ttv_supplier:
                bundle = new Bundle();
                // The stored supplier id is converted to an int for the picker; the result returns
                // under code 16.
                bundle.putInt("ID", StringUtil.getInt(ttvSupplier.getReserve1()));
                startActivityForResult(SupplierChooseActivity.class, bundle, 16);
                break;

            //发票日期
            case R.id.ttv_invoice_date:
                // Each date picker starts from the field's current text and writes the chosen date
                // straight back into the same field.
                new DateTimePickerTools(this, ttvInvoiceDate.getTitle(), ttvInvoiceDate.getText(),
                        new DateTimePickerTools.SingleDatePickerListener() {
                            @Override
                            public void singleDatePicker(String date) {
                                ttvInvoiceDate.setText(date);
                            }
                        });
                break;

            //发送日期
            case R.id.ttv_send_date:
                new DateTimePickerTools(this, ttvSendDate.getTitle(), ttvSendDate.getText(),
                        new DateTimePickerTools.SingleDatePickerListener() {
                            @Override
                            public void singleDatePicker(String date) {
                                ttvSendDate.setText(date);
                            }
                        });
                break;

            //收件日期
            case R.id.ttv_received_date:
                new DateTimePickerTools(this, ttvReceivedDate.getTitle(), ttvReceivedDate.getText(),
                        new DateTimePickerTools.SingleDatePickerListener() {
                            @Override
                            public void singleDatePicker(String date) {
                                ttvReceivedDate.setText(date);
                            }
                        });
                break;

            //抄送
            case R.id.ttv_cc:
                // Opens the multi-user picker with no preselected users; the selection returns
                // under code 15.
                bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 10);
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", null);
                startActivityForResult(OfficerChooseActivity.class, bundle, 15);
                break;

            //税率
            case R.id.ttv_tax_rate: {
                // taxRates is set only after getFormData succeeds; tapping before that does nothing.
                if (taxRates == null) break;
                // The picker shows the rates as strings in list order, so options1 indexes this
                // same list.
                List<String> shuilvs = Stream.of(taxRates).map(e -> e.getTaxRate()).toList();
                OptionsPickerView  pickerView = new OptionsPickerView.Builder(InvoiceRegInfoEditActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        ttvTaxRate.setText(shuilvs.get(options1));
                        // After a rate is chosen, the tax is recomputed from the invoice amount
                        // and that rate, and the tax watcher then updates the excluding-tax amount
                        // from it.
                        tetTax.setText(BigDecimalUtil.taxJs(tetInvoiceAmount.getText(), ttvTaxRate.getText()));//发票金额计算税额
                    }
                }).setTitleText(ttvTaxRate.getTitle()).build();

                pickerView.setPicker(shuilvs, null, null);
                pickerView.show();
            }
            break;

            //发票类型
            case R.id.ttv_invoice_type: {
                // Hides the keyboard so it does not cover the picker.
                collapseSoftInputMethod();
                // The order of these two labels must stay as it is, because the selected position
                // is turned into the type code below.
                List<String> modelNumbelist = new ArrayList<>();
                modelNumbelist.add(getString(R.string.zengzhishuipupiao));
                modelNumbelist.add(getString(R.string.zengzhishuizhuanpiao));
                OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        ttvInvoiceType.setText(modelNumbelist.get(options1));
                        // Position 0, the ordinary invoice, gives "2" and position 1, the special
                        // invoice, gives "1", matching the mapping initViewShow uses when loading.
                        ttvInvoiceType.setReserve1(String.valueOf(2 - options1));
                    }
                }).setTitleText(ttvInvoiceType.getTitle()).build();

                pickerView.setPicker(modelNumbelist, null, null);
                pickerView.show();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results that carry data are handled; a cancelled picker leaves every
        // field unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {


                //审核人
                case CHOOSE_APPROVER: {
                    // The approver's numeric id is stored as a string, and the name and photo are
                    // shown on the head.
                    OperatorUserEntity item = data.getParcelableExtra("CHOOSE_OFFICER");
                    avApprover.setUsetId(item.getRequestorUserId()+"");
                    avApprover.setUserName(item.getRequestor());
                    avApprover.setApproveNameAndHead(item.getRequestor(),item.getPhotoGraph(),item.getGender());
                    break;
                }
                //客户合同
                case 13: {
                    // Choosing a contract also sets the project shown and the project entity, so
                    // the submitted ProjId, ProjName and manager fields match the contract.
                    ContractInvoiceEntity item = data.getParcelableExtra("DATA");
                    ttvContract.setText(StringUtil.addStr(item.getContractNo(), item.getContractName(), "/"));
                    ttvContract.setReserve1(item.getContractNo());
                    ttvContract.setNum(item.getTaskId());                          //申请契约编号
                    ttvProj.setText(item.getProjName());
                    ttvProj.setReserve1(item.getProjId() + "");
                    item_projs.setProjName(item.getProjName());
                    item_projs.setId(item.getProjId());
                    item_projs.setProjMgr(item.getProjMgr());
                    item_projs.setProjMgrUserId(item.getProjMgrUserId()+"");
                }
                break;
                //发货申请
                case 18:
                    // The text shows serial number and reason, and reserve1 keeps the store
                    // application's task id for submission.
                    FormItemChooseEntity item1 = data.getParcelableExtra("DATA");
                    ttvStoreApp.setText(StringUtil.addStr(item1.getSerialNo(), item1.getReason(), "/"));
                    ttvStoreApp.setReserve1(item1.getTaskId() + "");

                    break;

                // Both codes close the screen after the launched screen reports success.
                case 171:
                case 172:
                    finish();
                    break;
                // The spoken text is appended to whatever the remark already holds instead of
                // replacing it.
                case 17:
                    if (data != null) {
                        String voice_text = data.getStringExtra("result");
                        vetRemark.setText(vetRemark.getText()+voice_text);
                    }
                    break;

                //项目
                case 14:
                    // The picker's entity replaces item_projs entirely; the text joins project
                    // number and name with a slash.
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(),item_projs.getProjName()));
                    break;

                case 992:
                    // A new applicant was chosen; setNewApplicant fetches that user's details and
                    // fills the applicant section.
                    OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    setNewApplicant(operatorUserEntity.getRequestorUserId() + "");
                    break;

                case 998:
                    if (data != null) {
                        // Results coded 998, 997, 996 and 989 each hand a different organisation
                        // entity to the matching setData overload of the applicant section.
                        BranchOfficeEntity departmentEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(departmentEntity);
                    }
                    break;
                case 997:
                    if (data != null) {
                        BusDeptEntity companyEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(companyEntity);
                    }
                    break;

                case 996:
                    GroupEntity item2 = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(item2);
                    break;

                case 989: {
                    TraCostCenterEntity item3 = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(item3);
                    break;
                }

                case 994: {
                    // Selected photo paths replace the attachment view's picture list.
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(selectedPhotos);
                }
                break;

                case 187:
                    //自定义字段的备注
                    String key = data.getStringExtra("VIEW");
                    String value = data.getStringExtra("NAME");
                    rvReserved.setChooseText(key, value);
                    break;

                case 993:
                    //审核部门
                    AreaOfficeEntity item3 = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setData(item3);
                    break;

                case 991:
                    //审核地点
                    AreaOfficeEntity item4 = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(item4);
                    break;

                // Another result that simply closes this screen.
                case 174:
                    finish();
                    break;

                case 16:
                    // Text shows supplier code and name, and reserve1 keeps the id that is
                    // submitted.
                    BeneficiaryEntity item5 = data.getParcelableExtra("CHOOSE_ITEM");
                    ttvSupplier.setText(StringUtil.addStr(item5.getCode(), item5.getName(), "/"));
                    ttvSupplier.setReserve1(item5.getId());
                    break;


                case 15:
                    // The chosen users' names go into the text and their ids into reserve1, in the
                    // form produced by IdNameUtil.
                    List<OperatorUserEntity> items = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvCc.setText(IdNameUtil.getUserName(items));
                    ttvCc.setReserve1(IdNameUtil.getUserId(items));
                    break;

            }
        }
    }

    /**
     * Closes the screen whenever a FinishEvent is delivered; the handler runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        finish();
    }


    //初始化表单
    public void getFormData() {
        // Loads the form definition and values for this task; it is started only from
        // getProcList's callbacks.
        NetAPI.getInvoiceRegAppFormData(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                FormCreateEntity createEntity = new Gson().fromJson(response, FormCreateEntity.class);
                // The tax rates are stored before the views are filled so the rate picker has data
                // once the form shows.
                taxRates = createEntity.getTaxRates();
                // initViewShow runs before the applicant section gets the same field list; the
                // applicant section picks out its own fields.
                initViewShow(createEntity.getFormFields().getMainFld());
                flowGuid = createEntity.getFlowGuid();
                // The title comes from the flow name looked up for the returned flowGuid.
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                fuivData.setViewData(createEntity.getFormFields().getMainFld());
                fuivData.setUserReservedData(createEntity.getCustoms());
                // The task menu takes the applicant name from fuivData, so this call must come
                // after setViewData.
                setTaskMenuView(InvoiceRegInfoEditActivity.this, type, taskId, procId, fuivData.getApplicationName());
                if (!createEntity.isPrint()) {
                    setMenuGone(2);
                }
                // The add-signer button stays hidden unless the response allows endorsing.
                if (createEntity.isCanEndorse()) {
                    btnBack.setVisibility(View.VISIBLE);
                }
            }

            // Failure, start and completion are ignored here, so a failed load leaves the form
            // unfilled and shows no message.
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


    /**
     * Applies each server field to its view by field name; names it does not list are skipped, and
     * an empty or null list changes nothing.
     */
    public void initViewShow(List<ViewInfoEntity> viewInfoList) {
        if(viewInfoList == null || viewInfoList.size() == 0) return;
        for (ViewInfoEntity entity : viewInfoList) {
            // Several fields come in pairs, an id stored in reserve1 or num and a display text,
            // and because setViewHintAndTitle also writes a non-blank value as text, the visible
            // text ends up as whichever member of the pair comes later in the list.
            switch (entity.getFieldName()) {
                case "Reason":
                    setViewShow(entity,tetReason);
                    setViewHintAndTitle(entity, tetReason);
                    break;
                case "ContractName":
                    setViewShow(entity,ttvContract);
                    setViewHintAndTitle(entity, ttvContract);
                    break;
                case "ContractAppNumber":
                    // The contract application number goes into num as an int through
                    // StringUtil.getInt.
                    ttvContract.setNum(StringUtil.getInt(entity.getFieldValue()));
                    break;
                case "ContractNo":
                    ttvContract.setReserve1(entity.getFieldValue());
                    break;
                case "ProjId":
                    setViewShow(entity,ttvProj);
                    setViewHintAndTitle(entity, ttvProj);
                    // The project id is parsed only when the value is not blank; for example "42"
                    // sets id 42.
                    if(!StringUtil.isBlank(entity.getFieldValue())) item_projs.setId(Integer.parseInt(entity.getFieldValue()));
                    break;
                case "ProjName":
                    ttvProj.setText(entity.getFieldValue());
                    item_projs.setProjName(entity.getFieldValue());
                    break;
                case "ProjMgrUserId":
                    if(!StringUtil.isBlank(entity.getFieldValue())) item_projs.setProjMgrUserId(entity.getFieldValue());
                    break;
                case "ProjMgr":
                    if(!StringUtil.isBlank(entity.getFieldValue())) item_projs.setProjMgr(entity.getFieldValue());
                    break;
                case "StoreAppNumber":
                    setViewShow(entity,ttvStoreApp);
                    setViewHintAndTitle(entity, ttvStoreApp);
                    // StoreAppNumber carries the id; its readable text comes from the StoreAppInfo
                    // case.
                    ttvStoreApp.setReserve1(entity.getFieldValue());
                    break;
                case "StoreAppInfo":
                    ttvStoreApp.setText(entity.getFieldValue());
                    break;
                case "SupplierId":
                    setViewShow(entity,ttvSupplier);
                    setViewHintAndTitle(entity, ttvSupplier);
                    ttvSupplier.setReserve1(entity.getFieldValue());
                    break;
                case "SupplierName":
                    ttvSupplier.setText(entity.getFieldValue());
                    break;
                case "InvoiceName":
                    setViewShow(entity,tetInvoiceName);
                    setViewHintAndTitle(entity, tetInvoiceName);
                    break;
                case "InvoiceDate":
                    setViewShow(entity,ttvInvoiceDate);
                    setViewHintAndTitle(entity, ttvInvoiceDate);
                    break;
                case "InvoiceCode":
                    setViewShow(entity,tetInvoiceCode);
                    setViewHintAndTitle(entity, tetInvoiceCode);
                    break;
                case "InvoiceNo":
                    setViewShow(entity,tetInvoiceNo);
                    setViewHintAndTitle(entity, tetInvoiceNo);
                    break;
                case "InvoiceTitle":
                    setViewShow(entity,tetInvoiceTitle);
                    setViewHintAndTitle(entity, tetInvoiceTitle);
                    break;
                case "InvoiceAmount":
                    setViewShow(entity,tetInvoiceAmount);
                    setViewHintAndTitle(entity, tetInvoiceAmount);
                    break;
                case "InvoiceType":
                    setViewShow(entity,ttvInvoiceType);
                    setViewHintAndTitle(entity, ttvInvoiceType);
                    // The raw code is stored first and the label chosen from it: "1" gives the
                    // special invoice label, "2" the ordinary one, and blank or "0" clears the
                    // text.
                    ttvInvoiceType.setReserve1(entity.getFieldValue());
                    // Any other code keeps the raw value that setViewHintAndTitle wrote as the
                    // text.
                    if(StringUtil.isBlank(entity.getFieldValue()) || entity.getFieldValue().equals("0")){
                        ttvInvoiceType.setText("");
                    } else if(entity.getFieldValue().equals("1")){
                        ttvInvoiceType.setText(getString(R.string.zengzhishuizhuanpiao));
                    } else if(entity.getFieldValue().equals("2")){
                        ttvInvoiceType.setText(getString(R.string.zengzhishuipupiao));
                    }

                    break;
                case "TaxRate":
                    setViewShow(entity,ttvTaxRate);
                    setViewHintAndTitle(entity, ttvTaxRate);
                    break;
                case "Tax":
                    setViewShow(entity,tetTax);
                    setViewHintAndTitle(entity, tetTax);
                    break;
                case "ExclTax":
                    setViewShow(entity,ttvExclTax);
                    setViewHintAndTitle(entity, ttvExclTax);
                    break;
                case "SendDate":
                    setViewShow(entity,ttvSendDate);
                    setViewHintAndTitle(entity, ttvSendDate);
                    break;
                case "TrackingNo":
                    setViewShow(entity,tetTrackingNo);
                    setViewHintAndTitle(entity, tetTrackingNo);
                    break;
                case "ReceivedDate":
                    setViewShow(entity,ttvReceivedDate);
                    setViewHintAndTitle(entity, ttvReceivedDate);
                    break;
                case "CheckResult":
                    setViewShow(entity,tetCheckResult);
                    setViewHintAndTitle(entity, tetCheckResult);
                    break;
                case "CcUsersId":
                    // Only the ids are stored here; the names and the visibility come from the
                    // CcUsersName case.
                    ttvCc.setReserve1(entity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(entity,ttvCc);
                    setViewHintAndTitle(entity, ttvCc);
                    break;
                case "Remark":
                    setViewShow(entity,vetRemark);
                    setViewHintAndTitle(entity, vetRemark);
                    break;
                case "Attachments":
                    // The attachment view takes its title from the description and its files from
                    // the field value; setViewHintAndTitle only sets read-only state and required
                    // status for it.
                    setViewShow(entity,ppfvView);
                    ppfvView.setTitle(entity.getDescription());
                    ppfvView.setData(entity.getFieldValue());
                    setViewHintAndTitle(entity, ppfvView);
                    break;
                case "Reserved1":
                    // Only Reserved1 makes the custom-field block visible; the others just add
                    // entries, so without Reserved1 the block keeps its layout visibility.
                    rvReserved.setVisibility(View.VISIBLE);
                    rvReserved.setReserved(entity);
                    break;
                case "Reserved2":
                case "Reserved3":
                case "Reserved4":
                case "Reserved5":
                case "Reserved6":
                case "Reserved7":
                case "Reserved8":
                case "Reserved9":
                case "Reserved10":
                    rvReserved.setReserved(entity);
                    break;

                case "CompanyId":
                    // Kept only to be sent back on submit; it has no view.
                    companyId = entity.getFieldValue();
                    break;
                case "FirstHandlerUserId":
                    // The approver id is stored only when present, so an empty value keeps any id
                    // already set.
                    if (!StringUtil.getInstance().isNullStr(entity.getFieldValue())) {
                        avApprover.setUsetId(entity.getFieldValue());
                    }
                    break;
                case "FirstHandlerUserName":
                    if(!StringUtil.isBlank(entity.getFieldValue())) {
                        avApprover.setUserName(entity.getFieldValue());
                        avApprover.setApproverName(entity.getFieldValue());
                    }
                    break;
                case "FirstHandlerPhotoGraph":
                    // Photo and gender receive the whole entity and read the value from it.
                    avApprover.setApproverHead(entity);
                    break;
                case "FirstHandlerGender":
                    avApprover.setGender(entity);
                    break;
                case "ApprovalMode":
                    // The approver view is not handled by setViewHintAndTitle, so when it is shown
                    // it is added to the required list here and then checked by id and name in
                    // checkText.
                    setViewShow(entity,avApprover);
                    if(entity.getIsShow() == 1){
                        viewList.add(avApprover);
                    }
                    break;

            }
        }
    }

    /**
     * isShow 0 hides the view and 1 shows it; any other value, or a null entity or view, leaves
     * the visibility set by the layout.
     */
    private void setViewShow(ViewInfoEntity entity, View view){
       if(entity == null || view == null)return;
       switch (entity.getIsShow()){
           case 0 : view.setVisibility(View.GONE);break;
           case 1 : view.setVisibility(View.VISIBLE);break;
       }
    }


    /**
     * Sets title from description and text from value only when they are not blank, so blank
     * server values keep the layout's defaults.
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((TitleTextView) view).setTitle(entity.getDescription());
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((TitleTextView) view).setText(entity.getFieldValue());
            // isRequired 0 uses the tips as the hint; 1 registers the view as required and appends
            // the required marker, so tips "Code" become "Code" followed by that marker, or the
            // marker alone when tips are blank.
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips()))
                    ((TitleTextView) view).setHint(entity.getTips());
            } else if (entity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips()))
                    ((TitleTextView) view).setHint(entity.getTips() + getString(R.string.approve_required_choose));
                else ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
            }
            ((TitleTextView) view).setContentEnable(entity.getIsOnlyRead());
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((TitleEditText) view).setTitle(entity.getDescription());
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((TitleEditText) view).setText(entity.getFieldValue());
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips()))
                    ((TitleEditText) view).setContentHint(entity.getTips());
            } else if (entity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips()))
                    ((TitleEditText) view).setContentHint(entity.getTips() + getString(R.string.approve_required));
                else ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
            }
            ((TitleEditText) view).setContentEnable(entity.getIsOnlyRead());
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription()))
                ((VoiceEditText) view).setTitle(entity.getDescription());
            if (!StringUtil.isBlank(entity.getFieldValue()))
                ((VoiceEditText) view).setText(entity.getFieldValue());
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips()))
                    ((VoiceEditText) view).setHint(entity.getTips());
            } else if (entity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips()))
                    ((VoiceEditText) view).setHint(entity.getTips() + getString(R.string.approve_required));
                else ((VoiceEditText) view).setHint(getString(R.string.approve_required));
            }
            ((VoiceEditText) view).setContentEnable(entity.getIsOnlyRead());
        } else if (view instanceof PhotoPickerAndFileView) {
            ((PhotoPickerAndFileView) view).setContentEnable(entity.getIsOnlyRead());
            if (entity.getIsRequired() == 1)
                viewList.add(view);
        } else {
            // Any other view type is only registered as required; no title, text or hint is
            // applied.
            if (entity.getIsRequired() == 1)
                viewList.add(view);
        }
    }


    /**
     * Loads the process history for the task, then always starts getFormData, from the success
     * callback and from the error callback alike.
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {
                // An empty response skips the list, which then keeps its layout visibility, but
                // the form is still loaded.
                if (!StringUtil.getInstance().isNullStr(response)) {
                    ProcListEntity procListEntity = new Gson().fromJson(response, ProcListEntity.class);
                    plvList.setData(procListEntity.getTaskProcListEntity());
                    plvList.setVisibility(View.VISIBLE);
                }
                getFormData();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String msg, Exception e) {
                // The error is shown as a toast before the form load starts anyway.
                TostUtil.show(msg);
                getFormData();
            }
        }, TAG);
    }


    //检查点击提交/同意/委派时，数据的完整性
    public boolean checkText(List<View> list) {
        // In the one call shown, list is viewList itself, so the applicant section's views are
        // checked first and the custom required fields, added to the end, are checked last.
        list.addAll(0, fuivData.getViewList());
        viewList.addAll(rvReserved.getIsRequired());
        // Walks the views in order and stops at the first empty one, showing a toast naming that
        // field and returning false.
        for (View temp : list) {
            if (temp instanceof TitleTextView) {
                TitleTextView ttvCheck = (TitleTextView) temp;
                if (ttvCheck.getText() == null || ttvCheck.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ttvCheck.getTitle());
                    return false;
                }
            } else if (temp instanceof TitleEditText) {
                TitleEditText tetCheck = (TitleEditText) temp;
                if (tetCheck.getText() == null || tetCheck.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + tetCheck.getTitle());
                    return false;
                }
            } else if (temp instanceof ReservedChildView) {
                ReservedChildView reservedChildView = (ReservedChildView) temp;
                // Custom fields use isBlank, which treats text holding only spaces as empty.
                if (StringUtil.isBlank(reservedChildView.getText())) {
                    TostUtil.show(reservedChildView.getToastHint());
                    return false;
                }
            } else if (temp == avApprover) {
                if (StringUtil.getInstance().isNullStr(avApprover.getUsetId()) || StringUtil.isBlank(avApprover.getUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (temp instanceof VoiceEditText) {
                VoiceEditText tetCheck = (VoiceEditText) temp;
                if (tetCheck.getText() == null || tetCheck.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + tetCheck.getTitle());
                    return false;
                }
            } else if (temp instanceof PhotoPickerAndFileView) {
                // The attachment view counts as empty when it holds zero files in total.
                if (((PhotoPickerAndFileView) temp).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) temp).getTitle());
                    return false;
                }
            }
        }
        
        return true;
    }

    /**
     * Wraps the single main-table entry into the form object whose JSON the agree screen receives.
     */
    public FormDataEntity getDataFormLocal() {
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFormMainDate());
        return formDataEntity;
    }

    //表单提交各字段的值
    public FormMainDateEntity getFormMainDate() {
        // Names and values are built as two parallel lists in which position i of one pairs with
        // position i of the other, so every added name needs exactly one added value at the same
        // step.
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        formMainDateEntity.setTableName("Sa_InvoiceRegApp");            //业务模块对应的表的名称

        List<String> fieldNames = new ArrayList<>();
        List<String> fieldValues = new ArrayList<>();
        fieldNames.add("Reason");
        fieldValues.add(tetReason.getText());

        fieldNames.add("ContractName");                       //客户合同
        fieldValues.add(ttvContract.getText());
        fieldNames.add("ContractAppNumber");
        fieldValues.add(ttvContract.getNum()+"");
        fieldNames.add("ContractNo");
        fieldValues.add(ttvContract.getReserve1());

        fieldNames.add("ProjId");                            //项目
        // The project id is turned into text before getIntString; an empty project entity gives
        // "0".
        fieldValues.add(StringUtil.getIntString(item_projs.getId() + ""));
        fieldNames.add("ProjName");
        fieldValues.add(ttvProj.getText());
        fieldNames.add("ProjMgrUserId");
        fieldValues.add(StringUtil.getIntString(item_projs.getProjMgrUserId()));
        fieldNames.add("ProjMgr");
        fieldValues.add(item_projs.getProjMgr());

        fieldNames.add("StoreAppNumber");                           //发货申请
        // Id-like and amount fields go through getIntString, while the three dates go through
        // getNullString.
        fieldValues.add(StringUtil.getIntString(ttvStoreApp.getReserve1()));
        fieldNames.add("StoreAppInfo");
        fieldValues.add(ttvStoreApp.getText());

        fieldNames.add("SupplierId");
        fieldValues.add(StringUtil.getIntString(ttvSupplier.getReserve1())); //供应商
        fieldNames.add("SupplierName");
        fieldValues.add(ttvSupplier.getText());
        fieldNames.add("InvoiceName");
        fieldValues.add(tetInvoiceName.getText());
        fieldNames.add("InvoiceDate");                           //发票日期
        fieldValues.add(StringUtil.getNullString(ttvInvoiceDate.getText()));
        fieldNames.add("InvoiceCode");
        fieldValues.add(tetInvoiceCode.getText());   //发票代码
        fieldNames.add("InvoiceNo");
        fieldValues.add(tetInvoiceNo.getText());
        fieldNames.add("InvoiceTitle");
        fieldValues.add(tetInvoiceTitle.getText());
        fieldNames.add("InvoiceAmount");                        //发票金额
        fieldValues.add(StringUtil.getIntString(tetInvoiceAmount.getText()));
        fieldNames.add("InvoiceType");                           //发票类型
        fieldValues.add(StringUtil.getIntString(ttvInvoiceType.getReserve1()));
        fieldNames.add("TaxRate");                               //税率
        fieldValues.add(StringUtil.getIntString(ttvTaxRate.getText()));
        fieldNames.add(StringUtil.getIntString("Tax"));                 //税额
        fieldValues.add(StringUtil.getIntString(tetTax.getText()));
        fieldNames.add("ExclTax");                         //不含税金额
        fieldValues.add(StringUtil.getIntString(ttvExclTax.getText()));
        fieldNames.add("SendDate");                         //发送日期
        fieldValues.add(StringUtil.getNullString(ttvSendDate.getText()));
        fieldNames.add("TrackingNo");
        fieldValues.add(tetTrackingNo.getText());
        fieldNames.add("ReceivedDate");                           //收件日期
        fieldValues.add(StringUtil.getNullString(ttvReceivedDate.getText()));
        fieldNames.add("CheckResult");
        fieldValues.add(tetCheckResult.getText());

        fieldNames.add("CcUsersId");                          //抄送人
        // Ids and names of the copied users are sent as two separate fields, taken from reserve1
        // and the text.
        fieldValues.add(ttvCc.getReserve1());
        fieldNames.add("CcUsersName");
        fieldValues.add(ttvCc.getText());
        fieldNames.add("Remark");
        fieldValues.add(vetRemark.getText());
        fieldNames.add("Attachments");
        // Holds the paths that setAttachments stored after the upload in the agree flow.
        fieldValues.add(ppfvView.getAttachments());

        fieldNames.add("CompanyId");                           //公司编号
        // Sent back as received in the form data, or null if no CompanyId field came.
        fieldValues.add(companyId);

        fieldNames.add("Reserved1");
        // Each custom field value is read from rvReserved by its key and cast to String.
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
        // The approver's id and name come from avApprover as set by the form data or the approver
        // picker.
        fieldValues.add(avApprover.getUsetId());
        fieldNames.add("FirstHandlerUserName");
        fieldValues.add(avApprover.getUserName());

        formMainDateEntity.setFieldNames(fieldNames);
        formMainDateEntity.setFieldValues(fieldValues);
        // After the main fields, the applicant section appends its own names and values to the
        // same entity.
        fuivData.getValuesByKey(formMainDateEntity, 30);
        return formMainDateEntity;
    }

    /**
     * Looks up the chosen user for the flow code F0030 and replaces the applicant section's user
     * data with the returned operator; failures are ignored and leave the section unchanged.
     */
    public void setNewApplicant(String userId) {
        NetAPI.getPerformanceUserInfo(userId, "F0030", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                FormCreateEntity createEntity = new Gson().fromJson(response, FormCreateEntity.class);
                fuivData.setUserData(createEntity.getOperatorUser());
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


}

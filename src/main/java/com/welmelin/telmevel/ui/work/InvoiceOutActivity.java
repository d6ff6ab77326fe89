/*
 * Runs an invoice-out form screen that loads its field layout from the server, lets the user fill
 * or pick each value, and sends the result to be saved, submitted or approved. getFormData fetches
 * the form; initViewShow maps each returned field name onto a widget and the shared state (expense
 * type, project, contract), collecting required widgets in viewList. Pickers answer through
 * onActivityResult request codes or through EventBus subscribers, and each writes both a visible
 * text and a hidden id (reserve1 or num) on the widget. On a button press, checkText walks
 * viewList, attachments are uploaded, and getFormMainDate flattens every widget into parallel name
 * and value lists for NetAPI. initViewShow has to finish before checkText can see any required
 * field, and initCostType runs only after the form data has loaded.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.ContractInvoiceEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.InvoiceByContractEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.ReceiveBillFormEntity;
import com.welmelin.telmevel.entity.TaxRatesEntiy;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.ContractChooseInInvoiceOutActivity;
import com.welmelin.telmevel.ui.Commom.CostTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.ReceiveBillFormChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.ui.work.adapter.InvHistoryAdapter;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.DateAndTimeView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * Screen for one invoice-out form, opened with a task id and a process id, and with pageType
 * choosing the mode: 33 and 44 take the approve path on commit, and any other value takes the
 * submit path.
 */
public class InvoiceOutActivity extends BaseActivity {

    private TitleTextView snapView;

    @BindView(R.id.tet_consignee_zipCode)
    TitleEditText tetConsigneeZipCode;

    @BindView(R.id.tet_consignee_address)
    TitleEditText tetConsigneeAddress;

    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_direct)
    Button btnDirect;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.rv_reserved)
    ResevedMainView rvReserved;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.tet_consignee_phone)
    TitleEditText tetConsigneePhone;
    @BindView(R.id.tet_consignee)
    TitleEditText tetConsignee;
    @BindView(R.id.tet_client_phone)
    TitleEditText tetClientPhone;
    @BindView(R.id.tet_client_address)
    TitleEditText tetClientAddress;
    @BindView(R.id.tet_bank_account)
    TitleEditText tetBankAccount;
    @BindView(R.id.tet_bank_namme)
    TitleEditText tetBankNamme;
    @BindView(R.id.tet_tax_no)
    TitleEditText tetTaxNo;
    @BindView(R.id.ttv_pay_date)
    TitleTextView ttvPayDate;
    @BindView(R.id.ttv_contract_unpay_amount)
    TitleTextView ttvContractUnpayAmount;
    @BindView(R.id.ttv_contract_paid_amount)
    TitleTextView ttvContractPaidAmount;
    @BindView(R.id.ttv_contract_amount)
    TitleTextView ttvContractAmount;
    @BindView(R.id.ttv_contract_valid)
    TitleTextView ttvContractValid;
    @BindView(R.id.ttv_contract_date)
    TitleTextView ttvContractDate;
    @BindView(R.id.ttv_contract_name)
    TitleTextView ttvContractName;
    @BindView(R.id.ttv_client)
    TitleTextView ttvClient;
    @BindView(R.id.tet_amount)
    TitleEditText tetAmount;
    @BindView(R.id.ttv_invoice_detail)
    TitleTextView ttvInvoiceDetail;
    @BindView(R.id.ttv_invoice_start)
    TitleTextView ttvInvoiceStart;
    @BindView(R.id.ttv_expensecode)
    TitleTextView ttvExpensecode;
    @BindView(R.id.ttv_invoice_cat)
    TitleTextView ttvInvoiceCat;
    @BindView(R.id.tet_content)
    TitleEditText tetContent;
    @BindView(R.id.fuiv_data)
    FormUserInfoView fuivData;
    @BindView(R.id.plv_list)
    ProcListView plvList;
    @BindView(R.id.vet_remark)
    VoiceEditText vetRemark;
    @BindView(R.id.vet_reason)
    VoiceEditText vetReason;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.tlv_receiveBill)
    TitleListView tlvReceiveBill;
    @BindView(R.id.ttv_invoice_type)
    TitleTextView ttvInvoiceType;
    @BindView(R.id.ttv_invoice_date)
    TitleTextView ttvInvoiceDate;
    @BindView(R.id.ttv_contract_valid_end)
    TitleTextView ttvContractValidEnd;
    @BindView(R.id.ttv_shuilv)
    TitleTextView ttvShuilv;
    @BindView(R.id.av_approver)
    ApproverView avApprover;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;

    /**
     * Starts from the FLOWGUID extra, is replaced by the server's value once the form loads, and
     * is then used for the title and for save, submit and direct calls.
     */
    private String flowGuid;
    private int procId;
    /**
     * Identifies the form being edited; it stays 0 when no extras were passed, and it is sent with
     * every save, submit, approve and lookup call.
     */
    private int taskId;
    private String catcode;//费用大类类别代码
    private String cat;//费用大类
    /**
     * Expense-type state shared by initViewShow, getExpenseType and the popup in showTypeView, and
     * read back by getFormMainDate. It starts as "" so StringUtil.addStr(cat, typeName, "/") has a
     * value to work with before any type is chosen.
     */
    private String typeName = "";
    private String typeCode = "";
    private String typeIcon;
    private String companyId;//公司编号

    private ArrayList<String> types;
    /**
     * Backing list of sim_adapter; initCostType refills it with one map per expense type when the
     * server chooses the grid layout.
     */
    private ArrayList<Map<String, Object>> data_list;
    private SimpleAdapter sim_adapter;
    /**
     * Grid of expense types for the typeShow 1 layout; tapping ttvExpensecode toggles it between
     * GONE and VISIBLE.
     */
    private GridViewInScrollView mGridView;
    private TypeHelper typehelper;
    /**
     * Stays null until getFormData succeeds, which is why the tax-rate picker checks it before
     * building its options.
     */
    List<TaxRatesEntiy> taxRatesEntiys;

    /**
     * Holds the chosen project's id, name and manager. It is filled from the form fields, from
     * ProjectChooseActivity or from a contract lookup, and its id is handed back to the picker so
     * the current choice can be shown.
     */
    private ProjsEntity item_projs;
    /**
     * Widgets that checkText validates in order. setViewHintAndTitle adds each field marked
     * required, and the ApprovalMode case adds avApprover when it is shown.
     */
    private List<View> viewList;

    /**
     * Request code for the approver picker, handled by the CHOOSE_APPROVER case of
     * onActivityResult.
     */
    public static final int CHOOSE_APPROVER = 1;
    /**
     * Layout of the expense-type chooser: 1 is the inline grid, 2 the two-column SelectPop, and 3
     * CostTypeChooseActivity. initCostType overwrites it with the server's result.
     */
    private int typeShow = 1;
    private int isShowExpenseDesc = 0;
    /**
     * 33 hides the save button and loads the process list, 44 hides only the save button, and both
     * send commit through approveForm.
     */
    private int pageType;

    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    private ArrayList<String> leftData = new ArrayList<>();
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();//左侧列表父类数据原数据
    /**
     * Child expense types keyed by parent expense-type name; leftData lists the same parent names
     * in server order for the popup's left column.
     */
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();
    private SelectPop pop;
    /**
     * Comes from the loaded form and is passed unchanged to ReceiveBillFormChooseActivity.
     */
    private int invoiceReceiveBillStatus;

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate. Without extras, taskId and procId stay 0,
        // pageType stays 0 and flowGuid stays null; the 11 default for PAGETYPE applies only when
        // extras exist but lack that key.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            taskId = extras.getInt("TASKID");
            procId = extras.getInt("PROCID");
            pageType = extras.getInt("PAGETYPE", 11);
            flowGuid = extras.getString("FLOWGUID");
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        // Besides setting the layout, finds the expense grid by id because it is not bound through
        // @BindView like the other widgets.
        setContentViewMy(R.layout.activity_invoice_out);
        mGridView = (GridViewInScrollView) findViewById(R.id.gv_costtype);
        //设置总金额输入框小数位数
        InputFilter[] filters = {new EditInputFilter(99999999.99, 2)};
        tetAmount.getContent().setFilters(filters);
        // Approval mode loads the process history right away, independent of the form data request
        // started later in initData.
        if(pageType == 33){
            btnSave.setVisibility(View.GONE);//审批页面隐藏保存按钮
            getProcList();
        }
        if(pageType == 44){
            btnSave.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // These objects must exist before getFormData, because its success callback writes into
        // viewList and item_projs and uses typehelper to resolve icons.
        typehelper = new TypeHelper(this);
        viewList = new ArrayList<View>();
        item_projs = new ProjsEntity();
        getFormData();
    }

    @Override
    public void initListener() {
        ttvInvoiceCat.setOnClickListener(this);
        ttvInvoiceDetail.setOnClickListener(this);
        ttvExpensecode.setOnClickListener(this);
        tlvReceiveBill.setOnClickListener(this);
        ttvInvoiceType.setOnClickListener(this);
        ttvInvoiceStart.setOnClickListener(this);
        ttvInvoiceDate.setOnClickListener(this);
        ttvPayDate.setOnClickListener(this);
        ttvProj.setOnClickListener(this);
        ttvContractName.setOnClickListener(this);
        ttvClient.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        btnDirect.setOnClickListener(this);
        tlvReceiveBill.setOnClickListener(this);
        ttvCc.setOnClickListener(this);
        ttvShuilv.setOnClickListener(this);
        fuivData.setmApplicantListener(true);
        // Speech results come back under request codes 16 and 17 and are appended to the reason or
        // remark text, not substituted for it.
        vetReason.setVioceOnClickListener(() -> startActivityForResult(VioceSpeechActivity.class, null, 16));
        vetRemark.setVioceOnClickListener(() -> startActivityForResult(VioceSpeechActivity.class, null, 17));
        // Opens the officer picker with the current approver preselected. The user id is parsed
        // only when it is not empty, so a blank approver sends a user with just a name.
        avApprover.getHead().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            OperatorUserEntity user = new OperatorUserEntity();
            user.setRequestor(avApprover.getUserName());
            if(!StringUtil.getInstance().isNullStr(avApprover.getUsetId())){
                user.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
            }
            bundle.putParcelable("CHOOSE_OFFICER",user);
            bundle.putInt("TYPE",3);
            bundle.putInt("OFTENUSER_TYPE",4);
            bundle.putInt("KEY_TITLE",1);
            startActivityForResult(OfficerChooseActivity.class,bundle,CHOOSE_APPROVER);
        });
        // The first item of the process list opens the process picture for this taskId.
        plvList.setFirstItemClick(()->{
            Bundle bundle = new Bundle();
            bundle.putInt("ID",taskId);
            startActivity(ProcesspicActivity.class,bundle);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit://提交or审核
                // Every action button first passes through ClickUtil.isFastClick, so a rapid
                // second tap returns before anything else runs.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The progress dialog is shown before validation. If checkText fails, it is
                // dismissed again.
                showProgress();
                if (!checkText(viewList)) {
                    dissmisProgress();
                } else {
                    // Attachments are uploaded before the form is built, so getFormMainDate reads
                    // the attachment value set here. pageType 33 and 44 go to approveForm, and
                    // every other value goes to submitForm.
                    ppfvView.getUploadImages(list -> {
                        ppfvView.setAttachments(list);
                        if(pageType == 33 || pageType == 44){
                            approveForm();
                        }else{
                            submitForm();
                        }
                    });
                }
                break;
            // Unlike commit, validation runs before the progress dialog appears, so a failed check
            // leaves no dialog to dismiss.
            case R.id.btn_direct://直接报销
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (!checkText(viewList)) {
                } else {
                    showProgress();
                    ppfvView.getUploadImages(list -> {
                        ppfvView.setAttachments(list);
                        bpmDirect();
                    });
                }
                break;
            // Saving skips checkText entirely, so an incomplete form can still be stored.
            case R.id.btn_save://保存
                if (ClickUtil.isFastClick()) {
                    return;
                }
                showProgress();
                ppfvView.getUploadImages(list -> {
                    ppfvView.setAttachments(list);
                    saveForm();
                });
                break;
            case R.id.tlv_receiveBill://选择收款单
                // The current comma-joined receive-bill task ids are passed so the picker can mark
                // what is already chosen; the result returns under request code 8.
                ReceiveBillFormChooseActivity.launchForResult(this
                        , 2
                        , invoiceReceiveBillStatus
                        ,tlvReceiveBill.getReserve1()
                        , 8);
                break;
            case R.id.ttv_cc://抄送
                // Opens the officer picker for copy recipients with no preselected list; the
                // chosen users come back under request code 15.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("CHOOSE_TYPE",1);
                bundle1.putInt("OFTENUSER_TYPE",1);
                bundle1.putInt("TYPE",2);
                bundle1.putInt("KEY_TITLE",10);
                bundle1.putParcelableArrayList("CHOOSE_OFFICERS",
                        (ArrayList<? extends Parcelable>) null);
                startActivityForResult(OfficerChooseActivity.class,bundle1,15);
                break;
            case R.id.ttv_client://客户
                // The current client id is passed for preselection; request code 4 then fills the
                // client, tax, bank and consignee fields.
                ClientChooseActivity.launchForResult(this,ttvClient.getReserve1(), 4);
                break;
            case R.id.ttv_contract_name://合同
                ContractChooseInInvoiceOutActivity.launchForResult(this,2,ttvContractName.getReserve1(), 5);
                break;
            case R.id.ttv_expensecode://选择主费用类型
                // In grid mode the tap toggles the grid. The arrow icon swaps between down and
                // right only while no expense type is chosen (empty text), so the icon of a chosen
                // type is left in place.
                if (typeShow == 1) {
                    if (mGridView.getVisibility() == View.GONE) {
                        mGridView.setVisibility(View.VISIBLE);
                        if (ttvExpensecode.getText().equals("")) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ttvExpensecode.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        }
                    } else {
                        mGridView.setVisibility(View.GONE);
                        if (ttvExpensecode.getText().equals("")) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_right);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ttvExpensecode.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        }
                    }
                } else if (typeShow == 2) {
                    //显示两列式选择框
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                    }
                    // Any popup still showing is dismissed first, so only one SelectPop is open at
                    // a time.
                    showTypeView();
                } else if (typeShow == 3) {
                    //显示三级式选择框
                    CostTypeChooseActivity.launch(InvoiceOutActivity.this, listEntities);
                }
                break;
            case R.id.ttv_invoice_start://开票周期
                // The double picker writes one string holding both ends of the period;
                // getFormMainDate later splits it on "-" into InvFromDate and InvToDate.
                new DateTimePickerTools(this, ttvInvoiceStart.getTitle(), ttvInvoiceStart.getText(), new DateTimePickerTools.DoubleDatePickerListener() {
                    @Override
                    public void doubleDatePicker(String t) {
                        ttvInvoiceStart.setText(t);
                    }
                });
                break;
            case R.id.ttv_invoice_date://预计开票日期
                new DateTimePickerTools(this, ttvInvoiceDate.getTitle(), ttvInvoiceDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String t) {
                        ttvInvoiceDate.setText(t);
                    }
                });
                break;
            case R.id.ttv_pay_date://计划收款日期
                new DateTimePickerTools(this, ttvPayDate.getTitle(), ttvPayDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String t) {
                        ttvPayDate.setText(t);
                    }
                });
                break;
            case R.id.ttv_invoice_type://开票类型
                // Only two choices exist, and getFormMainDate turns them back into "1" and "2" by
                // comparing the displayed text with the same two string resources.
                List<String> invoicelist = new ArrayList<>();
                invoicelist.add(getString(R.string.zengzhishuiputongfapiao));
                invoicelist.add(getString(R.string.zengzhishuizhuanyongfapiao));
                OptionsPickerView pvOptionsInvoice = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvInvoiceType.setText(invoicelist.get(options1));
                    }
                }).setTitleText(ttvInvoiceType.getTitle()).build();
                pvOptionsInvoice.setPicker(invoicelist, null, null);
                pvOptionsInvoice.show();
                break;
            case R.id.ttv_invoice_cat:
                //开票内容分类
                MasterActivity.launchForResult(this,"",ttvInvoiceCat.getNum(),ttvInvoiceCat.getText(),9);
                break;
            case R.id.ttv_invoice_detail:
                //开票内容明细
                MasterActivity.launchForResult(this,"",ttvInvoiceDetail.getNum(),ttvInvoiceDetail.getText(),10);
                break;
            case R.id.ttv_proj:
                // Passes the current project id (0 when none) so the picker can mark it.
                ProjectChooseActivity.launchForResult(this,item_projs.getId(), 6);
                break;
            case R.id.ttv_shuilv:
                // taxRatesEntiys is set only when the form data loads successfully. If this is
                // tapped before that, nothing is shown.
                if (taxRatesEntiys == null) {
                    break;
                }
                // The picker lists each tax rate's display string, and the chosen string is stored
                // as the field's text and sent back as TaxRate.
                List<String> shuilvs = Stream.of(taxRatesEntiys).map(entiy -> entiy.getTaxRate()).toList();
                OptionsPickerView pvOptionsGender = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvShuilv.setText(shuilvs.get(options1));
                    }
                }).setTitleText(ttvShuilv.getTitle()).build();
                pvOptionsGender.setPicker(shuilvs, null, null);
                pvOptionsGender.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without an intent are ignored, so the form keeps its
        // previous values.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {//处理事件
                case 4://客户
                    // A picked client fills the invoice fields from the client's invoice details
                    // and the consignee fields from its general contact data. The consignee name
                    // is cleared because the client holds none.
                    ClientEntity.ClientMain clientMain = data.getParcelableExtra("CHOOSEITEM");
                    ttvClient.setReserve1(clientMain.getId()+"");
                    ttvClient.setText(StringUtil.addStr(clientMain.getCode(), clientMain.getName(),"/"));
                    tetTaxNo.setText(clientMain.getInvTaxpayerID());
                    tetBankNamme.setText(clientMain.getInvBankName());
                    tetBankAccount.setText(clientMain.getInvBankAccount());
                    tetClientAddress.setText(clientMain.getInvAddress());
                    tetClientPhone.setText(clientMain.getInvTelephone());
                    tetConsignee.setText("");
                    tetConsigneePhone.setText(clientMain.getTelephone());
                    tetConsigneeAddress.setText(clientMain.getAddress());
                    tetConsigneeZipCode.setText(clientMain.getPostCode());
                    break;
                case 7:
                    snapView.setText(data.getStringExtra("NAME"));
                    snapView.setReserve1("" + data.getIntExtra("NAMEID", 0));
                    break;
                case 994://图片
                    // The selected photo paths are handed to the attachment view; uploading
                    // happens later, when a button is pressed.
                    ArrayList<String> photosresult = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(photosresult);
                    break;
                case 989://成本中心
                    TraCostCenterEntity receivelist = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(receivelist);
                    break;
                case 187://自定义字段选择
                    // VIEW identifies which reserved child widget the chosen NAME belongs to.
                    String reservedView = data.getStringExtra("VIEW");
                    String reservedName = data.getStringExtra("NAME");
                    rvReserved.setChooseText(reservedView, reservedName);
                    break;
                case 6://项目
                    // Replaces the whole project object, so a later getFormMainDate sends the new
                    // project's id and manager as well.
                    item_projs = (ProjsEntity) data.getParcelableExtra("CHOOSEITEM");
                    ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 8://选择收款单
                    ArrayList<ReceiveBillFormEntity> list = data.getParcelableArrayListExtra("DATA");
                    // Each bill shows as "serial/reason", while reserve1 holds their task ids
                    // joined by StringUtil.formTaskIdAppend; that id string is what gets saved as
                    // ReceiveBillNumber.
                    tlvReceiveBill.setText(Stream.of(list).map(entity -> StringUtil.addStr(entity.getSerialNo(), entity.getReason(), "/")).toList());
                    tlvReceiveBill.setReserve1(StringUtil.formTaskIdAppend(Stream.of(list).map(entity -> entity.getTaskId()).toList()));
                    break;
                case 9://开票内容分类
                    String catName = data.getStringExtra("NAME");
                    int catId = data.getIntExtra("NAMEID",0);
                    ttvInvoiceCat.setText(catName);
                    ttvInvoiceCat.setReserve1(""+catId);
                    break;
                case 10://开票内容明细
                    String detailName = data.getStringExtra("NAME");
                    int detailId = data.getIntExtra("NAMEID",0);
                    ttvInvoiceDetail.setText(detailName);
                    ttvInvoiceDetail.setReserve1(""+detailId);
                    break;
                case 992://申请人改变
                    OperatorUserEntity requestor = data.getParcelableExtra("CHOOSE_OFFICER");
                    // Changing the applicant triggers a server lookup, and fuivData is refilled
                    // asynchronously in setNewApplicant.
                    setNewApplicant(String.valueOf(requestor.getRequestorUserId()));
                    break;
                case 15://选择人员改变抄送
                    ArrayList<OperatorUserEntity> selectDatas = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    // Names are shown and ids are kept in reserve1, so CcUsersName and CcUsersId
                    // stay paired when saved.
                    ttvCc.setText(IdNameUtil.getUserName(selectDatas));//获取用户名
                    ttvCc.setReserve1(IdNameUtil.getUserId(selectDatas));
                    break;
                case CHOOSE_APPROVER: //选择审批人
                    OperatorUserEntity operatorUser = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The approver id is kept as a string; checkText later requires both this id
                    // and the name to be non-empty.
                    avApprover.setUsetId(operatorUser.getRequestorUserId()+"");
                    avApprover.setUserName(operatorUser.getRequestor());
                    avApprover.setApproveNameAndHead(operatorUser.getRequestor(),operatorUser.getPhotoGraph(),operatorUser.getGender());
                    break;
                    case 991://选择区域办事处
                        AreaOfficeEntity areaOfficeEntity = data.getParcelableExtra("CHOOSE_ITEM");
                        fuivData.setLocationData(areaOfficeEntity);
                        break;
                    case 993://选择办事处
                        AreaOfficeEntity areaOfficeEntity1 = data.getParcelableExtra("CHOOSE_ITEM");
                        fuivData.setData(areaOfficeEntity1);
                        break;
                    case 996://组织
                        GroupEntity groupEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(groupEntity);
                        break;
                    case 997://业务部
                        if (data != null) {
                            BusDeptEntity busDeptEntity = data.getParcelableExtra("CHOOSEITEM");
                            fuivData.setData(busDeptEntity);
                        }
                        break;
                    case 998://公司
                        if (data != null) {
                            BranchOfficeEntity branchOfficeEntity = data.getParcelableExtra("CHOOSEITEM");
                            fuivData.setData(branchOfficeEntity);
                        }
                        break;

                case 16: //主要事由
                    if (data != null) {
                        // The recognized text is appended to whatever is already in the reason
                        // box.
                        String result = data.getStringExtra("result");
                        vetReason.setText(vetReason.getText() + result);
                    }
                    break;
                case 17: //备注
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        vetRemark.setText(vetRemark.getText() + result);
                    }
                    break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//基础信息
    public void getContract(ContractInvoiceEntity entity) {
        ttvContractName.setText(StringUtil.addStr(entity.getContractNo(), entity.getContractName(), "/"));
        ttvContractName.setReserve1(entity.getContractNo());//合同编号
        ttvContractName.setNum(entity.getTaskId());//合同taskid
        getInvocesByContract(entity.getTaskId(),taskId,"");//获取合同信息
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//收款单
    public void getReceiveForm(ReceiveBillFormEntity entity) {
        tlvReceiveBill.setText(StringUtil.addStr(entity.getSerialNo(), entity.getReason(), "/"));
        tlvReceiveBill.setReserve1(entity.getTaskId()+"");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//结束界面
    public void finishEvent(FinishEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//费用类别
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity) {
        catcode = entity.getExpenseCatCode();
        cat = entity.getExpenseCat();
        typeName = entity.getExpenseType();
        typeCode = entity.getExpenseCode();
        typeIcon = entity.getExpenseIcon();
        ttvExpensecode.setText(cat + "/" + typeName);
        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
        drawable.setBounds(0, 0, 60, 60);
        ttvExpensecode.getTv_type2().setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    //获取表单信息
    public void getFormData() {
        // The id arguments are sent as strings, so a missing taskId goes out as "0". On success
        // the fields are laid out first, which fills viewList and the expense and project state,
        // and only then are user info, flowGuid, the title and the tax rates set. The direct
        // button shows only when directType is non-zero and pageType is 33, and initCostType runs
        // last.
        NetAPI.getInvoiceOutData(taskId + "", procId + "",flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String t) {
                FormCreateEntity entity = new Gson().fromJson(t, FormCreateEntity.class);
                //初始化界面
                initViewShow(entity.getFormFields().getMainFld());
                invoiceReceiveBillStatus = entity.getInvoiceReceiveBillStatus();
                //初始化用户信息
                fuivData.setViewData(entity.getFormFields().getMainFld());
                fuivData.setUserReservedData(entity.getCustoms());
                flowGuid = entity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                //初始化税率信息
                taxRatesEntiys = entity.getTaxRates();
                if(entity.getDirectType() == 0){
                    btnDirect.setVisibility(View.GONE);
                }else{
                    if(pageType == 33){//审批才显示 直接报销
                        btnDirect.setVisibility(View.VISIBLE);
                    }
                }
                initCostType();
            }

            @Override
            public void onErro(String message, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    public void initViewShow(List<ViewInfoEntity> list) {
        // A null or empty field list leaves every widget as the layout defines it, and nothing is
        // marked required.
        if (list == null || list.size() == 0) {
            return;
        }
        for (ViewInfoEntity entity : list) {
            // Each case either lays out a widget or records a hidden id or state value. Several
            // cases depend on the order of the server's list: InvToDate appends to whatever
            // InvFromDate left, ExpenseCode clears the expense text, and ExpenseCat and
            // ExpenseType rebuild it from whatever cat and typeName hold at that moment.
            switch (entity.getFieldName()) {
                case "Reason"://主要事由
                    setViewShow(entity, vetReason);
                    setViewHintAndTitle(entity, vetReason);
                    break;
                case "InvContent"://开票内容
                    setViewShow(entity, tetContent);
                    setViewHintAndTitle(entity, tetContent);
                    break;
                case "InvoiceCatId"://主数据id
                    ttvInvoiceCat.setReserve1(entity.getFieldValue());
                    break;
                case "InvoiceCatName"://主数据开票内容分类
                    setViewShow(entity, ttvInvoiceCat);
                    setViewHintAndTitle(entity, ttvInvoiceCat);
                    ttvInvoiceCat.setNum(entity.getMasterId());
                    break;
                case "InvoiceDetailId"://主数据id开票内容明细
                    ttvInvoiceDetail.setReserve1(entity.getFieldValue());
                    break;
                case "InvoiceDetail"://主数据开票内容明细
                    setViewShow(entity, ttvInvoiceDetail);
                    setViewHintAndTitle(entity, ttvInvoiceDetail);
                    ttvInvoiceDetail.setNum(entity.getMasterId());
                    break;
                case "ExpenseCatCode"://费用大类类别代码
                    catcode = entity.getFieldValue();
                    break;
                case "ExpenseCat"://费用大类
                    cat = entity.getFieldValue();
                    // Uses the current typeName, which is "" until ExpenseType arrives, so the
                    // text is rebuilt again in that case.
                    ttvExpensecode.setText(StringUtil.addStr(cat, typeName, "/"));
                    break;
                case "ExpenseCode"://费用类别代码
                    setViewShow(entity, ttvExpensecode);
                    setViewHintAndTitle(entity, ttvExpensecode);
                    // Clears any text that setViewHintAndTitle just wrote from the code value; the
                    // visible text is then built by the ExpenseCat and ExpenseType cases.
                    ttvExpensecode.setText("");
                    typeCode = entity.getFieldValue();
                    break;
                case "ExpenseType"://费用类别
                    typeName = entity.getFieldValue();
                    ttvExpensecode.setText(StringUtil.addStr(cat, typeName, "/"));
                    break;
                case "ExpenseIcon"://费用icon
                    typeIcon = entity.getFieldValue();
                    // With no icon code the drawable step is skipped, so the icon slot keeps its
                    // default arrow.
                    if(StringUtil.getInstance().isNullStr(typeIcon)){
                        break;
                    }
                    Drawable drawable1 = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                    drawable1.setBounds(0, 0, 60, 60);
                    ttvExpensecode.getTv_type2().setCompoundDrawables(null, null, drawable1, null);
                    break;
                case "InvAmount"://开票金额
                    setViewShow(entity, tetAmount);
                    setViewHintAndTitle(entity, tetAmount);
                    break;
                case "InvType"://开票种类 1 普票 2专票
                    setViewShow(entity, ttvInvoiceType);
                    setViewHintAndTitle(entity, ttvInvoiceType);
                    // setViewHintAndTitle has already shown the raw value. "1" and "2" are
                    // replaced by their string resources, and any other non-blank value stays as
                    // it arrived.
                    if (StringUtil.isBlank(entity.getFieldValue())) {
                        break;
                    }
                    if (entity.getFieldValue().equals("1")) {
                        ttvInvoiceType.setText(getString(R.string.zengzhishuiputongfapiao));
                    } else if (entity.getFieldValue().equals("2")) {
                        ttvInvoiceType.setText(getString(R.string.zengzhishuizhuanyongfapiao));
                    }
                    break;
                case "TaxRate"://税率
                    setViewShow(entity, ttvShuilv);
                    setViewHintAndTitle(entity, ttvShuilv);
                    break;
                case "InvFromDate"://期间开始
                    setViewShow(entity, ttvInvoiceStart);
                    setViewHintAndTitle(entity, ttvInvoiceStart);
                    break;
                case "InvToDate"://期间结束
                    // The end date is appended to the start date text with "-", so this case must
                    // come after InvFromDate for the combined period to read correctly.
                    ttvInvoiceStart.setText(StringUtil.addStr(ttvInvoiceStart.getText(), entity.getFieldValue(), "-"));
                    break;
                case "InvExpectedDate"://预计开票日期
                    setViewShow(entity, ttvInvoiceDate);
                    setViewHintAndTitle(entity, ttvInvoiceDate);
                    break;
                case "PlanPaymentDate"://计划收款日期
                    setViewShow(entity, ttvPayDate);
                    setViewHintAndTitle(entity, ttvPayDate);
                    break;
                case "ContractNo"://合同编号
                    if(!StringUtil.isBlank(entity.getFieldValue())){
                        ttvContractName.setReserve1(entity.getFieldValue());
                        // A saved contract number is looked up with zero ids and the number
                        // itself. Because contractNo is not blank, the callback leaves the saved
                        // fields alone and refreshes only the invoice history list.
                        getInvocesByContract(0,0,entity.getFieldValue());
                    }
                    break;
                case "ContractAppNumber"://合同taskid
                    if(!StringUtil.isBlank(entity.getFieldValue())){
                        ttvContractName.setNum(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "ContractName"://合同名称
                    setViewShow(entity, ttvContractName);
                    setViewHintAndTitle(entity, ttvContractName);
                    ttvContractName.setText(entity.getFieldValue());
                    break;
                case "ProjId"://项目id
                    setViewShow(entity, ttvProj);
                    setViewHintAndTitle(entity, ttvProj);
                    ttvProj.setReserve1(entity.getFieldValue());
                    // A blank project id becomes 0, so the picker and getFormMainDate always have
                    // an integer to work with.
                    item_projs.setId(StringUtil.isBlank(entity.getFieldValue()) ? 0 : Integer.parseInt(entity.getFieldValue()));
                    break;
                case "ProjName"://项目名称
                    ttvProj.setText(entity.getFieldValue());
                    item_projs.setProjName(entity.getFieldValue());
                    break;
                case "ProjMgrUserId"://项目经理id
                    item_projs.setProjMgrUserId(StringUtil.isBlank(entity.getFieldValue()) ? "0" : entity.getFieldValue());
                    break;
                case "ProjMgr"://项目经理
                    item_projs.setProjMgr(entity.getFieldValue());
                    break;
                case "ContractDate"://合同日期
                    setViewShow(entity, ttvContractDate);
                    setViewHintAndTitle(entity, ttvContractDate);
                    break;
                case "EffectiveDate"://生效日期
                    setViewShow(entity, ttvContractValid);
                    setViewHintAndTitle(entity, ttvContractValid);
                    break;
                case "ExpiryDate"://失效日期
                    setViewShow(entity, ttvContractValidEnd);
                    setViewHintAndTitle(entity, ttvContractValidEnd);
                    break;
                case "ContractAmount"://合同金额
                    setViewShow(entity, ttvContractAmount);
                    setViewHintAndTitle(entity, ttvContractAmount);
                    // setViewHintAndTitle showed the raw value first; the amount is then
                    // reformatted by MoneyUtils, and getFormMainDate strips the commas again
                    // before sending.
                    ttvContractAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                    break;
                case "InvoicedAmount"://已开票金额
                    setViewShow(entity, ttvContractPaidAmount);
                    setViewHintAndTitle(entity, ttvContractPaidAmount);
                    ttvContractPaidAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                    break;
                case "UnbilledAmount"://未开票金额
                    setViewShow(entity, ttvContractUnpayAmount);
                    setViewHintAndTitle(entity, ttvContractUnpayAmount);
                    ttvContractUnpayAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                    break;
                // reserve1 gets the stored task-id list, and the ReceiveBillInfo case sets the
                // readable text separately.
                case "ReceiveBillNumber"://收款单taskid 多个以逗号分隔
                    setViewShow(entity, tlvReceiveBill);
                    setViewHintAndTitle(entity, tlvReceiveBill);
                    tlvReceiveBill.setReserve1(entity.getFieldValue());
                    break;
                case "ReceiveBillInfo"://收款单信息
                    tlvReceiveBill.setText(entity.getFieldValue());
                    break;
                case "ClientId"://客户id
                    setViewShow(entity, ttvClient);
                    setViewHintAndTitle(entity, ttvClient);
                    ttvClient.setReserve1(entity.getFieldValue());
                    break;
                case "ClientName"://客户名称
                    ttvClient.setText(entity.getFieldValue());
                    break;
                case "TaxNumber"://客户税号
                    setViewShow(entity, tetTaxNo);
                    setViewHintAndTitle(entity, tetTaxNo);
                    break;
                case "BankName"://开户行
                    setViewShow(entity, tetBankNamme);
                    setViewHintAndTitle(entity, tetBankNamme);
                    break;
                case "BankAccount"://开户行账号
                    setViewShow(entity, tetBankAccount);
                    setViewHintAndTitle(entity, tetBankAccount);
                    break;
                case "Address"://地址
                    setViewShow(entity, tetClientAddress);
                    setViewHintAndTitle(entity, tetClientAddress);
                    break;
                case "Tel"://电话
                    setViewShow(entity, tetClientPhone);
                    setViewHintAndTitle(entity, tetClientPhone);
                    break;
                case "ReceiverName"://收件人
                    setViewShow(entity, tetConsignee);
                    setViewHintAndTitle(entity, tetConsignee);
                    break;
                case "ReceiverTel"://收件人电话
                    setViewShow(entity, tetConsigneePhone);
                    setViewHintAndTitle(entity, tetConsigneePhone);
                    break;
                case "ReceiverAddress"://收件人地址
                    setViewShow(entity, tetConsigneeAddress);
                    setViewHintAndTitle(entity, tetConsigneeAddress);
                    break;
                case "ReceiverPostCode"://收件人邮编
                    setViewShow(entity, tetConsigneeZipCode);
                    setViewHintAndTitle(entity, tetConsigneeZipCode);
                    break;
                case "Remark"://备注
                    setViewShow(entity, vetRemark);
                    setViewHintAndTitle(entity, vetRemark);
                    break;
                case "Attachments"://附件
                    setViewShow(entity, ppfvView);
                    setViewHintAndTitle(entity, ppfvView);
                    ppfvView.setTitle(entity.getDescription());
                    ppfvView.setData(entity.getFieldValue());
                    break;
                // Only Reserved1 makes the reserved block visible. Forms that define later
                // reserved fields without Reserved1 pass them to rvReserved, but the block stays
                // at its layout visibility.
                case "Reserved1":
                    rvReserved.setVisibility(View.VISIBLE);
                    rvReserved.setReserved(entity);
                    break;
                case "Reserved2":
                    rvReserved.setReserved(entity);
                    break;
                case "Reserved3":
                    rvReserved.setReserved(entity);
                    break;
                case "Reserved4":
                    rvReserved.setReserved(entity);
                    break;
                case "Reserved5":
                    rvReserved.setReserved(entity);
                    break;
                case "Reserved6":
                    rvReserved.setReserved(entity);
                    break;
                case "Reserved7":
                    rvReserved.setReserved(entity);
                    break;
                case "Reserved8":
                    rvReserved.setReserved(entity);
                    break;
                case "Reserved9":
                    rvReserved.setReserved(entity);
                    break;
                case "Reserved10":
                    rvReserved.setReserved(entity);
                    break;
                case "CompanyId":
                    companyId = entity.getFieldValue();
                    break;
                case "FirstHandlerUserId":
                    // The id is checked with isNullStr and the name with isBlank, so each is kept
                    // only when present, and the approver view keeps any earlier value otherwise.
                    if(!StringUtil.getInstance().isNullStr(entity.getFieldValue())){
                        avApprover.setUsetId(entity.getFieldValue());
                    }
                    break;
                case "FirstHandlerUserName":
                    if(!StringUtil.isBlank(entity.getFieldValue())){
                        avApprover.setUserName(entity.getFieldValue());
                        avApprover.setApproverName(entity.getFieldValue());
                    }
                    break;
                case "FirstHandlerPhotoGraph":
                    avApprover.setApproverHead(entity);
                    break;
                case "FirstHandlerGender"://性别
                    avApprover.setGender(entity);
                    break;
                case "ApprovalMode":
                    setViewShow(entity,avApprover);
                    // The approver is validated whenever the approval mode is shown (isShow 1),
                    // without reference to its required flag.
                    if(entity.getIsShow() == 1) viewList.add(avApprover);
                    break;
                case "CcUsersId":
                    ttvCc.setReserve1(entity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(entity, ttvCc);
                    setViewHintAndTitle(entity, ttvCc);
                    break;
            }
        }
    }

    /**
     * 根据字段配置设置view的显示和隐藏
     */
    private void setViewShow(ViewInfoEntity entity, View view) {
        if (entity == null || view == null) {
            return;
        }
        switch (entity.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fills title, value and hint for each supported widget type from the field config, and adds
     * the widget to viewList when isRequired is 1. Picker-style widgets get the
     * approve_required_choose suffix and text inputs get approve_required. A required widget is
     * added even if setViewShow hid it. An isRequired other than 0 or 1 sets no hint and does not
     * register the widget.
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        if (view instanceof TitleTextView) {//文本选择框
            if (!StringUtil.isBlank(entity.getDescription())) {//标题
                ((TitleTextView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {//数据
                ((TitleTextView) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {//提示
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必须
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {//提示
                    ((TitleTextView) view).setHint(entity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
                }
            }
        } else if (view instanceof TitleListView) {//列表选择框
            if (!StringUtil.isBlank(entity.getDescription())) {//标题
                ((TitleListView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {//数据
                ((TitleListView) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {//提示
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleListView) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必须
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {//提示
                    ((TitleListView) view).setHint(entity.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleListView) view).setHint(getString(R.string.approve_required_choose));
                }
            }
        } else if (view instanceof TitleEditText) {//编辑框
            if (!StringUtil.isBlank(entity.getDescription())) {//标题
                ((TitleEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {//数据
                ((TitleEditText) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {//提示
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必须
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {//提示
                    ((TitleEditText) view).setContentHint(entity.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (view instanceof DateAndTimeView) {//日期时间框
            // Date-time widgets get a title and value but no hint; requirement only adds them to
            // viewList.
            if (!StringUtil.isBlank(entity.getDescription())) {//标题
                ((DateAndTimeView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {//数据
                ((DateAndTimeView) view).setDateAndTime(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 1) {//必须
                viewList.add(view);
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((VoiceEditText) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {//提示
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((VoiceEditText) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必须
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {//提示
                    ((VoiceEditText) view).setHint(entity.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                }
            }
        } else {
            // Any other view, such as the attachment picker, gets no title or hint here and is
            // only registered when required.
            if (entity.getIsRequired() == 1) {//必须
                viewList.add(view);
            }
        }
    }

    //审核必须获取审核流程列表
    private void getProcList() {
        // The progress dialog is bound to this request; an empty response leaves the process list
        // hidden.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String t) {
                if (!StringUtil.getInstance().isNullStr(t)) {
                    ProcListEntity procListEntity = new Gson().fromJson(t, ProcListEntity.class);
                    plvList.setData(procListEntity.getTaskProcListEntity());
                    plvList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErro(String message, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * 提交时的必选项验证
     */
    public boolean checkText(List<View> list) {
        // fuivData's widgets go in first, at index 0, and the reserved block's required widgets
        // are added last. Callers pass viewList itself, so both additions land in the same list
        // the loop walks.
        list.addAll(0,fuivData.getViewList()); //顺序会变更
        viewList.addAll(rvReserved.getIsRequired());
        // Checks run in list order and stop at the first empty widget, toasting a prompt followed
        // by that widget's title. Widgets of types not matched below, such as DateAndTimeView,
        // pass without a check.
        for (View view : list) {
            if (view instanceof TitleTextView) {
                if (((TitleTextView)view).getText() == null || ((TitleTextView)view).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((TitleTextView)view).getTitle());
                    return false;
                }
            } else if (view instanceof TitleListView) {
                // A TitleListView is checked through its own text and title.
                if (((TitleListView)view).getText() == null || ((TitleListView)view).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((TitleListView)view).getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                if (((TitleEditText)view).getText() == null || ((TitleEditText)view).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((TitleEditText)view).getTitle());
                    return false;
                }
            } else if(view instanceof ReservedChildView){
                ReservedChildView reservedChildView = (ReservedChildView)view;
                if(StringUtil.isBlank(reservedChildView.getText())){
                    TostUtil.show(reservedChildView.getToastHint());
                    return false;
                }
            }else if(view == avApprover){
                if(StringUtil.getInstance().isNullStr(avApprover.getUsetId()) || StringUtil.isBlank(avApprover.getUserName())){
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                if (((VoiceEditText)view).getText() == null || ((VoiceEditText)view).getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((VoiceEditText)view).getTitle());
                    return false;
                }
            } else if (view instanceof PhotoPickerAndFileView) {
                // The attachment view counts as filled only when getAllFileSize returns more than
                // zero.
                if (((PhotoPickerAndFileView) view).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            }
        }
        return true;
    }

    public FormDataEntity getDataFormLocal(){
        // Wraps the single main-table entity in a FormDataEntity, whose toJson is what save,
        // submit, approve and direct send.
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFormMainDate());
        return formDataEntity;
    }

    //获取主表信息
    public FormMainDateEntity getFormMainDate() {
        // Builds two parallel lists in which the name at index i labels the value at index i. A
        // new field must be added to both lists at the same position, or every later value is sent
        // under the wrong name.
        FormMainDateEntity entity = new FormMainDateEntity();
        entity.setTableName("Sa_InvoiceApp");
        List<String> fileds = new ArrayList<>();
        List<String> datas = new ArrayList<>();

        fileds.add("Reason");
        datas.add(vetReason.getText());
        fileds.add("InvContent");
        datas.add(tetContent.getText());
        fileds.add("InvoiceCatId");
        // Id fields go through StringUtil.getIntString, while text fields are sent as they stand.
        datas.add(StringUtil.getIntString(ttvInvoiceCat.getReserve1()));
        fileds.add("InvoiceCatName");
        datas.add(ttvInvoiceCat.getText());
        fileds.add("InvoiceDetailId");
        datas.add(StringUtil.getIntString(ttvInvoiceDetail.getReserve1()));
        fileds.add("InvoiceDetail");
        datas.add(ttvInvoiceDetail.getText());
        fileds.add("ExpenseCode");
        datas.add(typeCode);
        fileds.add("ExpenseType");
        datas.add(typeName);
        fileds.add("ExpenseIcon");
        datas.add(typeIcon);
        fileds.add("ExpenseCatCode");
        datas.add(catcode);
        fileds.add("ExpenseCat");
        datas.add(cat);
        fileds.add("InvAmount");
        datas.add(StringUtil.getNullString(tetAmount.getText()));
        fileds.add("InvType");
        // Turns the displayed invoice type back into its code: "1" or "2" for the two known
        // strings, and "" when nothing matches.
        if(ttvInvoiceType.getText().equals(this.getString(R.string.zengzhishuiputongfapiao))){
            datas.add("1");
        }else if(ttvInvoiceType.getText().equals(this.getString(R.string.zengzhishuizhuanyongfapiao))){
            datas.add("2");
        }else {
            datas.add("");
        }
        fileds.add("TaxRate");
        datas.add(ttvShuilv.getText());
        fileds.add("InvFromDate");
        // A blank period sends null for both dates. Otherwise InvFromDate is element 0 and
        // InvToDate element 1 of the text split on "-", the same separator the picker and
        // initViewShow use to join them.
        datas.add(StringUtil.isBlank(ttvInvoiceStart.getText()) ? null : ttvInvoiceStart.getText().split("-")[0]);
        fileds.add("InvToDate");
        datas.add(StringUtil.isBlank(ttvInvoiceStart.getText()) ? null : ttvInvoiceStart.getText().split("-")[1]);
        fileds.add("InvExpectedDate");
        datas.add(StringUtil.getNullString(ttvInvoiceDate.getText()));
        fileds.add("PlanPaymentDate");
        datas.add(StringUtil.getNullString(ttvPayDate.getText()));
        fileds.add("ContractNo");
        datas.add(ttvContractName.getReserve1());
        fileds.add("ContractAppNumber");
        datas.add(ttvContractName.getNum() + "");
        fileds.add("ContractName");
        datas.add(ttvContractName.getText());
        fileds.add("ProjId");
        datas.add(StringUtil.getIntString(item_projs.getId()+""));
        fileds.add("ProjName");
        datas.add(ttvProj.getText());
        fileds.add("ProjMgrUserId");
        datas.add(StringUtil.getIntString(item_projs.getProjMgrUserId()));
        fileds.add("ProjMgr");
        datas.add(item_projs.getProjMgr());
        fileds.add("ContractDate");
        datas.add(StringUtil.getNullString(ttvContractDate.getText()));
        fileds.add("EffectiveDate");
        datas.add(StringUtil.getNullString(ttvContractValid.getText()));
        fileds.add("ExpiryDate");
        datas.add(StringUtil.getNullString(ttvContractValidEnd.getText()));
        fileds.add("ContractAmount");
        // Commas from MoneyUtils formatting are removed before sending; a shown "1,234.50" goes to
        // getIntString as "1234.50".
        datas.add(StringUtil.getIntString(ttvContractAmount.getText().replace(",", "")));
        fileds.add("InvoicedAmount");
        datas.add(StringUtil.getIntString(ttvContractPaidAmount.getText().replace(",", "")));
        fileds.add("UnbilledAmount");
        datas.add(StringUtil.getIntString(ttvContractUnpayAmount.getText().replace(",", "")));
        fileds.add("ReceiveBillNumber");
        datas.add(tlvReceiveBill.getReserve1());
        fileds.add("ReceiveBillInfo");
        datas.add(tlvReceiveBill.getText());
        fileds.add("ClientId");
        datas.add(StringUtil.getIntString(ttvClient.getReserve1()));
        fileds.add("ClientName");
        datas.add(ttvClient.getText());
        fileds.add("TaxNumber");
        datas.add(tetTaxNo.getText());
        fileds.add("BankName");
        datas.add(tetBankNamme.getText());
        fileds.add("BankAccount");
        datas.add(tetBankAccount.getText());
        fileds.add("Address");
        datas.add(tetClientAddress.getText());
        fileds.add("Tel");
        datas.add(tetClientPhone.getText());
        fileds.add("ReceiverName");
        datas.add(tetConsignee.getText());
        fileds.add("ReceiverTel");
        datas.add(tetConsigneePhone.getText());
        fileds.add("ReceiverAddress");
        datas.add(tetConsigneeAddress.getText());
        fileds.add("ReceiverPostCode");
        datas.add(tetConsigneeZipCode.getText());
        fileds.add("Remark");
        datas.add(vetRemark.getText());
        fileds.add("Attachments");
        // Reads the attachment value set by ppfvView.setAttachments after the upload callback in
        // onClick.
        datas.add(ppfvView.getAttachments());
        fileds.add("CompanyId");
        datas.add(companyId);
        fileds.add("Reserved1");
        datas.add((String) rvReserved.getValuesFromKey("Reserved1"));
        fileds.add("Reserved2");
        datas.add((String) rvReserved.getValuesFromKey("Reserved2"));
        fileds.add("Reserved3");
        datas.add((String) rvReserved.getValuesFromKey("Reserved3"));
        fileds.add("Reserved4");
        datas.add((String) rvReserved.getValuesFromKey("Reserved4"));
        fileds.add("Reserved5");
        datas.add((String) rvReserved.getValuesFromKey("Reserved5"));
        fileds.add("Reserved6");
        datas.add((String) rvReserved.getValuesFromKey("Reserved6"));
        fileds.add("Reserved7");
        datas.add((String) rvReserved.getValuesFromKey("Reserved7"));
        fileds.add("Reserved8");
        datas.add((String) rvReserved.getValuesFromKey("Reserved8"));
        fileds.add("Reserved9");
        datas.add((String) rvReserved.getValuesFromKey("Reserved9"));
        fileds.add("Reserved10");
        datas.add((String) rvReserved.getValuesFromKey("Reserved10"));
        fileds.add("FirstHandlerUserId");//审批人
        datas.add(avApprover.getUsetId());
        fileds.add("FirstHandlerUserName");//审批人名字
        datas.add(avApprover.getUserName());
        fileds.add("CcUsersId");//抄送人
        datas.add(ttvCc.getReserve1());
        fileds.add("CcUsersName");
        datas.add(ttvCc.getText());
        entity.setFieldNames(fileds);
        entity.setFieldValues(datas);

        // After the fixed fields are in place, the entity is passed to fuivData.getValuesByKey
        // together with 19.
        fuivData.getValuesByKey(entity, 19);
        return entity;
    }

    private void saveForm() {
        // Save sends the form without checkText. On success this screen finishes and the
        // applicant's list opens with ISNOTSUBMIT true, and the progress dialog shown in onClick
        // is dismissed in complite whether or not the call succeeded.
        FormDataEntity data = getDataFormLocal();
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, "F0019", "", taskId
                , data.toJson(), "", new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void onSuccess(RequestMsgBean requestMsgBean) {
                        TostUtil.show(requestMsgBean.getMsg());
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ISNOTSUBMIT", true);
                        startActivity(MyApplyActivity.class,bundle);
                    }

                    @Override
                    public void onErro(String message, Exception e) {
                        TostUtil.show(message);
                    }

                    @Override
                    public void start() {
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
    }


    private void submitForm() {
        // On success the server's task id is parsed as an int to open the detail screen with TYPE
        // 0 in place of this one.
        FormDataEntity data = getDataFormLocal();
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, "F0019", "", taskId, data.toJson(), "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void onSuccess(RequestMsgBean requestMsgBean) {
                TostUtil.show(requestMsgBean.getMsg());
                finish();
                Bundle bundle = new Bundle();
                bundle.putInt("TASKID", Integer.parseInt(requestMsgBean.getTaskId()));
                bundle.putInt("TYPE", 0);
                startActivity(InvoiceOutInfoActivity.class, bundle);
            }

            @Override
            public void onErro(String message, Exception e) {
                TostUtil.show(message);
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }


    /**
     * 审核，获取审核界面
     */
    private void approveForm() {
        // pageType 44 sends the approval directly with the "提交" string and, on success, opens the
        // detail screen for the returned task id like submitForm does.
        if(pageType == 44){//待办
            FormDataEntity data = getDataFormLocal();
            NetAPI.bpmapprove("提交", "", taskId, procId, "F0019", data.toJson(), "", new OkHttpHelper.MsgCallBack() {
                @Override
                public void onSuccess(RequestMsgBean requestMsgBean) {
                    TostUtil.show(requestMsgBean.getMsg());
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", Integer.parseInt(requestMsgBean.getTaskId()));
                    bundle.putInt("TYPE", 0);
                    startActivity(InvoiceOutInfoActivity.class, bundle);
                }

                @Override
                public void onErro(String message, Exception e) {
                    TostUtil.show(message);
                }

                @Override
                public void start() {

                }

                @Override
                public void complite() {
                    dissmisProgress();
                }
            }, TAG);
        }else if(pageType == 33){//审批
            // pageType 33 does not call the server here: the progress dialog is closed and the
            // serialized form is handed to BackReasonActivity with taskId and procId, which
            // completes the step.
            dissmisProgress();
            BackReasonActivity.launch(this,taskId,procId,"F0019",getDataFormLocal().toJson(),"","","");
        }
    }

    /**
     * 直接报销
     */
    //审批返签（直接报销）
    public void bpmDirect() {
        // Like the pageType 33 approval, the direct path only closes the progress dialog and
        // passes flowGuid, the ids and the serialized form to BackReasonActivity.launch2.
        dissmisProgress();
        BackReasonActivity.launch2(this, "F0019", flowGuid, taskId, procId, getDataFormLocal().toJson(), "", "");
    }

    //获取合同信息
    public void getInvocesByContract(int tid,int fid,String contractNo) {
        // tid and fid are sent as strings alongside contractNo. When contractNo is blank, the
        // response overwrites project, contract dates and amounts, client and consignee fields. In
        // both cases the history list is shown when the response holds invoice histories and
        // hidden otherwise.
        NetAPI.getInvoicesByContract(tid+"", fid+"", contractNo,"F0019", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String t) {
                InvoiceByContractEntity entity = new Gson().fromJson(t, InvoiceByContractEntity.class);
                if (entity != null) {
                    //合同相关基础信息
                    if(StringUtil.isBlank(contractNo)){
                        ttvProj.setText(entity.getProjName());
                        item_projs.setProjName(entity.getProjName());
                        item_projs.setId(entity.getProjId());
                        item_projs.setProjMgr(entity.getProjMgr());
                        // The manager id is kept as a string, matching how initViewShow stores
                        // ProjMgrUserId.
                        item_projs.setProjMgrUserId(entity.getProjMgrUserId()+"");
                        ttvContractDate.setText(entity.getContractDate());
                        ttvContractValid.setText(entity.getEffectiveDate());
                        ttvContractValidEnd.setText(entity.getExpiryDate());
                        ttvContractAmount.setText(MoneyUtils.defaultformatMoney(entity.getContractAmount()));
                        ttvContractPaidAmount.setText(MoneyUtils.defaultformatMoney(entity.getInvoiceAmount()));
                        ttvContractUnpayAmount.setText(MoneyUtils.defaultformatMoney(entity.getNoInvoiceAmount()));
                        //客户信息
                        ttvClient.setText(entity.getClientName());
                        ttvClient.setReserve1(entity.getClientId() + "");
                        tetTaxNo.setText(entity.getTaxNumber());
                        tetBankNamme.setText(entity.getBankName());
                        tetBankAccount.setText(entity.getBankAccount());
                        tetClientAddress.setText(entity.getAddress());
                        tetClientPhone.setText(entity.getTel());
                        //收件人信息
                        tetConsignee.setText(entity.getReceiverName());
                        tetConsigneeAddress.setText(entity.getReceiverAddress());
                        tetConsigneePhone.setText(entity.getReceiverTel());
                        tetConsigneeZipCode.setText(entity.getReceiverPostCode());
                    }
                    //历史开票信息
                    if(entity.getInvoiceHistorys() != null && entity.getInvoiceHistorys().size() > 0){
                        rvHistory.setVisibility(View.VISIBLE);
                        // A new layout manager and adapter are set on each lookup, so the list
                        // shows only the latest contract's history.
                        rvHistory.setLayoutManager(new LinearLayoutManager(InvoiceOutActivity.this,LinearLayoutManager.VERTICAL,false));
                        InvHistoryAdapter adapter = new InvHistoryAdapter(R.layout.item_inv_history,entity.getInvoiceHistorys());
                        rvHistory.setAdapter(adapter);
                    }else{
                        rvHistory.setVisibility(View.GONE);
                    }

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

    //修改申请人获取人员信息
    public void setNewApplicant(String requestnUserId) {
        NetAPI.getPerformanceUserInfo(requestnUserId, "F0019", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String t) {
                // Only the operator user part of the response is used, and it refreshes the
                // applicant block in fuivData.
                FormCreateEntity performanceEntity = new Gson().fromJson(t, FormCreateEntity.class);
                //获取用户自定义字段信息
                fuivData.setUserData(performanceEntity.getOperatorUser());
            }

            @Override
            public void onErro(String message, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }


    /**
     * 初始化费用类型框
     */
    public void initCostType() {
        //初始化
        data_list = new ArrayList<Map<String, Object>>();
        // Only "image" and "text" are bound to item views through from and to; the other keys in
        // each map ride along with it.
        String[] from = {"image", "text"};
        int[] to = {R.id.image, R.id.text};
        sim_adapter = new SimpleAdapter(this, data_list, R.layout.item_expense_gvcosttype, from, to);
        mGridView.setAdapter(sim_adapter);
        NetAPI.getExpenseType("", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String t) {
                NewTypesEntity entity = new Gson().fromJson(t, NewTypesEntity.class);
                // typeShow switches layout here, so a tap on ttvExpensecode before this response
                // arrives still uses the default grid mode.
                typeShow = entity.getResult();
                isShowExpenseDesc = entity.getIsShowExpenseDesc();
                if (entity.getResult() == 1) {
                    //显示一列
                    boxEntities = entity.getExpTypBoxOutputs();
                    // A null box list leaves the grid empty and returns early; progress is still
                    // dismissed in complite.
                    if (boxEntities == null) {
                        return;
                    }
                    for (int i = 0; i < boxEntities.size(); i++) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("image", typehelper.getIcByCode(boxEntities.get(i).getExpenseIcon(), 2));//将数据放置对应的key值
                        map.put("text", boxEntities.get(i).getExpenseType());
                        map.put("code", boxEntities.get(i).getExpenseCode());
                        map.put("icon", boxEntities.get(i).getExpenseIcon());
                        map.put("pcode", boxEntities.get(i).getParentCode());
                        map.put("catcode", boxEntities.get(i).getExpenseCatCode());
                        map.put("cat", boxEntities.get(i).getExpenseCat());
                        map.put("desc", boxEntities.get(i).getExpenseDesc());
                        map.put("item", boxEntities.get(i).getAccountItem());
                        map.put("itemCode", boxEntities.get(i).getAccountItemCode());
                        data_list.add(map);
                    }
                    sim_adapter.notifyDataSetChanged();//数据集合改变后调用此函数更新显示
                    // The grid's height is set from its children so that it shows every row inside
                    // the surrounding scroll view.
                    ListViewHeightUtils.setListViewHeightBasedOnChildren(mGridView);
                } else if (entity.getResult() == 2 || entity.getResult() == 3) {
                    listEntities = entity.getExpTypListOutputs();
                    // The three collections are cleared first so repeated loads do not stack
                    // entries. rightData is keyed by parent name, so two parents sharing a name
                    // keep only the later child list, while leftData still lists both.
                    leftData.clear();
                    leftbackData.clear();
                    rightData.clear();
                    for (NewTypesEntity.ExpTypListOutputsEntity etloe : listEntities) {
                        ParentTypeEntity parentbackData = new ParentTypeEntity();
                        parentbackData.setId(etloe.getId());
                        parentbackData.setExpenseCode(etloe.getExpenseCode());
                        parentbackData.setExpenseType(etloe.getExpenseType());
                        parentbackData.setExpenseIcon(etloe.getExpenseIcon());
                        parentbackData.setIsTravel(etloe.getIsTravel());
                        parentbackData.setIsDaily(etloe.getIsDaily());
                        parentbackData.setIsApproval(etloe.getIsApproval());
                        parentbackData.setExpenseDesc(etloe.getExpenseDesc());
                        leftData.add(etloe.getExpenseType());
                        leftbackData.add(parentbackData);
                        ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> getExpTypeList = new ArrayList<>();
                        for (int j = 0; j < etloe.getGetExpTypeList().size(); j++) {
                            getExpTypeList.add(etloe.getGetExpTypeList().get(j));
                        }
                        rightData.put(etloe.getExpenseType(), getExpTypeList);
                    }


                }
            }

            @Override
            public void onErro(String message, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    //左右两列式
    public void showTypeView() {
        // Either side being empty shows a toast and no popup, so the popup's callback can rely on
        // both collections having entries.
        if (leftData == null || leftData.size() == 0) {
            TostUtil.show("无相关费用类别");
            return;
        }
        if (rightData == null || rightData.size() == 0) {
            TostUtil.show("无相关费用类别");
            return;
        }
        pop = new SelectPop(this, getWindow(), "", rightData, leftData, new SelectPop.OnSelectedFinish() {
            @Override
            public void onSelectedFinish(int left_postion, String key, int last_postion, String text) {
                // key is the parent name from leftData and last_postion indexes that parent's
                // child list in rightData. The selection fills the shared expense state, text and
                // icon the same way getExpenseType does, then closes the popup.
                NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity costChildtypesBean = rightData.get(key).get(last_postion);
                catcode = costChildtypesBean.getExpenseCatCode();
                cat = costChildtypesBean.getExpenseCat();
                typeName = costChildtypesBean.getExpenseType();
                typeCode = costChildtypesBean.getExpenseCode();
                typeIcon = costChildtypesBean.getExpenseIcon();
                ttvExpensecode.setText(cat + "/" + typeName);
                Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                drawable.setBounds(0, 0, 60, 60);
                ttvExpensecode.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                pop.dismiss();
            }
        }, listEntities);
        // The popup is anchored at the bottom of the activity_main root view.
        pop.showAtLocation((View) findViewById(R.id.activity_main),
                Gravity.BOTTOM, 0, 0);
    }

}

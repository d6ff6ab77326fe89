/*
 * Drives a stock-in form whose widgets map to the "Sa_StoreApp" main table and an optional
 * "Sa_StoreDetail" detail table. It fetches the form's field layout and any saved values from the
 * server, shows or hides each bound widget per field, lets the user pick linked records through
 * chooser screens, and sends the values back as a save, submit, approve or direct-handling
 * request. The Bundle extras read in onCreate (task id, process id, page type, flow guid) decide
 * what getFormData asks for and which buttons stay visible. While the form is built,
 * setViewHintAndTitle and the ApprovalMode case collect required widgets in viewList; checkText
 * walks that list before a commit or direct action, and getFormMainDate reads the same widgets
 * back into name/value lists. Each send goes through saveImage, which uploads attachments first
 * and then dispatches on a type code from 0 to 3, while chooser results return through
 * onActivityResult under the request codes used at launch.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.ContractInvoiceEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.InventoryEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProductCategoryEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.PurchaseItemEntity;
import com.welmelin.telmevel.entity.PurchaseListEntity;
import com.welmelin.telmevel.entity.StorageEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.CommonContractChooseActivity;
import com.welmelin.telmevel.ui.Commom.InventoryChooseActivity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProductCategoryChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.PurchaseChooseActivity;
import com.welmelin.telmevel.ui.Commom.PurchaseItemChooseActivity;
import com.welmelin.telmevel.ui.Commom.StorageChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.Amount2RMB;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.DateAndTimeView;
import com.welmelin.telmevel.widget.DetailsMainView;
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
 * 入库申请
 */
public class StoreActivity extends BaseActivity {
    /**
     * Request code for the approver chooser opened from the approver header; onActivityResult
     * matches it in the CHOOSE_APPROVER case.
     */
    public static final int CHOOSE_APPROVER = 0;
    @BindView(R.id.sv_main)
    ScrollView svMain;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    /**
     * Text is sent as the Reason field; its title, hint and required flag come from the server's
     * "Reason" field.
     */
    @BindView(R.id.tet_store_reason)
    TitleEditText tetStoreReason;
    /**
     * Filled by the date-only picker and sent as StoreDate after passing through
     * StringUtil.getNullString.
     */
    @BindView(R.id.ttv_store_date)
    TitleTextView ttvStoreDate;
    /**
     * The visible text shows the chosen supplier, while reserve1 holds the supplier id that is
     * sent as SupplierId.
     */
    @BindView(R.id.ttv_supplier)
    TitleTextView ttvSupplier;
    /**
     * Text shows the contract, reserve1 holds the contract number (ContractNo), and num holds the
     * contract's task id, which is sent as ContractAppNumber.
     */
    @BindView(R.id.ttv_contract)
    TitleTextView ttvContract;
    /**
     * Only shows the project; the project id, manager and manager id that get sent are read from
     * item_projs, not from this view.
     */
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    /**
     * reserve1 holds the purchase task id sent as PurchaseNumber, and the text is sent as
     * PurchaseInfo.
     */
    @BindView(R.id.ttv_purchase)
    TitleTextView ttvPurchase;
    /**
     * num holds the master id from the form field, which is passed when MasterActivity opens;
     * reserve1 holds the chosen type id sent as StoreTypeId.
     */
    @BindView(R.id.ttv_store_type)
    TitleTextView ttvStoreType;
    @BindView(R.id.ttv_receive_date)
    TitleTextView ttvReceiveDate;
    /**
     * reserve1 holds the storage code and num the storage id; both are set together when a storage
     * is chosen.
     */
    @BindView(R.id.ttv_invStorage)
    TitleTextView ttvInvStorage;
    /**
     * Filled with the chosen storage's address in the request-code-1 result, so it stays in step
     * with ttvInvStorage.
     */
    @BindView(R.id.ttv_inv_storage_addr)
    TitleTextView ttvInvStorageAddr;
    /**
     * Holds the Reserved1 to Reserved10 fields; it supplies both its own required widgets to
     * checkText and the values read in getFormMainDate.
     */
    @BindView(R.id.reserved)
    ResevedMainView reserved;
    /**
     * Updated by the details view's text-change listener with the running amount and sent through
     * StringUtil.getIntString as TotalAmount.
     */
    @BindView(R.id.ttv_amount)
    TitleTextView ttvAmount;
    /**
     * Set from Amount2RMB.convert of the same amount whenever the details change, so the two
     * fields always change together.
     */
    @BindView(R.id.ttv_capitalized_amount)
    TitleTextView ttvCapitalizedAmount;
    @BindView(R.id.remark)
    VoiceEditText remark;
    /**
     * Attachment picker; saveImage uploads its files and stores the resulting paths before any
     * payload is built.
     */
    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Applicant info block; it adds its own required views in checkText and its own values in
     * getFormMainDate.
     */
    @BindView(R.id.fuiv_data)
    FormUserInfoView fuivData;
    /**
     * Hidden when the server's direct type is 0; otherwise it is only switched visible for
     * pageType 33.
     */
    @BindView(R.id.btn_direct)
    Button btnDirect;
    /**
     * Approver picker; its user id and name are sent as FirstHandlerUserId and
     * FirstHandlerUserName.
     */
    @BindView(R.id.av_approver)
    ApproverView avApprover;
    /**
     * Detail rows; shown only when the server's store-detail flag is 1, and only then is the
     * detail table added to the payload.
     */
    @BindView(R.id.dmv_goods_details)
    DetailsMainView dmvGoodsDetails;
    @BindView(R.id.proc_list)
    ProcListView procList;
    /**
     * Text holds the chosen names and reserve1 the matching ids, sent as CcUsersName and
     * CcUsersId.
     */
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    /**
     * Server response parsed in getFormData; saveForm and submitForm read its flow guid, so both
     * rely on that load having succeeded.
     */
    private FormCreateEntity entity;
    /**
     * Main-table field descriptors from the server; initShowView walks them to configure each
     * widget.
     */
    private List<ViewInfoEntity> mainFld;
    private List<ViewInfoEntity> detailFld;
    /**
     * Required widgets found while building the form; checkText validates a copy of it together
     * with the views other components report.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Current project; case 3 of onActivityResult replaces it, the contract result edits it in
     * place, and getFormMainDate reads its id, name and manager fields.
     */
    private ProjsEntity item_projs;
    /**
     * Name view of the detail row tapped last; the results for request codes 8 and 30 and the
     * purchase-item event all write into it.
     */
    private TitleTextView ttvName;
    /**
     * Read from the extras with default 11 when the key is missing; it stays 0 if the intent
     * carried no extras at all.
     */
    private int pageType;
    /**
     * 0 unless the intent passes a task id; save and submit send it as-is, and the flow-picture
     * and process-list requests use it.
     */
    private int taskID = 0;
    private int procId = 0;
    private List<ViewInfoEntity> detailsLists;
    private List<DetailEntity> detailEntityList;
    /**
     * Starts as the value from the extras and is replaced by the flow guid in the server response
     * once getFormData succeeds.
     */
    private String flowguid;
    /**
     * Flow code passed to every save, submit, approve and direct call and to the applicant-info
     * request.
     */
    public final static String flowCode = "F0029";
    /**
     * Sent as CompanyId; it stays "0" unless the server form contains a CompanyId field.
     */
    private String companyId = "0";

    /**
     * The extras are stored before super.onCreate runs, so any setup the base class triggers from
     * it already sees taskID, procId, pageType and flowguid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskID = bundle.getInt("TASKID");
            procId = bundle.getInt("PROCID");
            // If PAGETYPE is absent from an existing Bundle, the screen behaves as page type 11,
            // which leaves the save button visible.
            pageType = bundle.getInt("PAGETYPE", 11);
            flowguid = bundle.getString("FLOWGUID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        // Returns the activity's class name relative to its package, as Android's
        // getLocalClassName defines it.
        return getLocalClassName();
    }

    /**
     * Left empty because the title is set later in getFormData from the flow guid the server
     * returns.
     */
    @Override
    protected void initTitle() {

    }

    @Override
    public void initView() {
        // Inflates activity_store through the base class helper.
        setContentViewMy(R.layout.activity_store);
    }

    /**
     * pageType 33 hides save and loads the process list, 44 only hides save, and any other value
     * keeps save; in every case the form data is then requested.
     */
    @Override
    public void initData() {
        // Starts with an empty project so getFormMainDate can read its fields even if no project
        // is ever chosen.
        item_projs = new ProjsEntity();
        if (pageType == 33) {
            btnSave.setVisibility(View.GONE);
            getProcList();
        }
        if (pageType == 44) {
            btnSave.setVisibility(View.GONE);
        }
        // Empty lists are the fallback: if the server sends no detail rows, getFormData keeps an
        // empty list and shows a blank details template.
        detailsLists = new ArrayList<>();
        detailEntityList = new ArrayList<>();
        getFormData();
    }

    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);
        /**
         * 详情列表的点击事件
         */
        dmvGoodsDetails.setOnItemClickListener(new DetailsMainView.OnItemClickListener() {
            // Handles taps on a detail row's name field; the row's num value picks which chooser
            // opens.
            @Override
            public void setViewOnClick(TitleTextView view, String viewName, int id) {
                // Remembered so that whichever chooser answers can fill this particular row and
                // its sibling fields.
                ttvName = view;
                // num 1 opens the purchase item chooser with no request code, passing reserve1 as
                // an int string; getPurchaseItem, the PurchaseItemEntity event handler, is what
                // fills the row from such an item.
                if (view.getNum() == 1) {
                    PurchaseItemChooseActivity.launch(StoreActivity.this, StringUtil.getIntString(view.getReserve1()));
                } else if (view.getNum() == 2) {
                    // num 2 chooses inventory under request code 8, and any other value chooses a
                    // product category under request code 30.
                    InventoryChooseActivity.launchForResult(StoreActivity.this, view.getText(), 8);
                } else {
                    ProductCategoryChooseActivity.launchForResult(StoreActivity.this, view.getText(), 30);
                }
            }
        });
        // The details view reports its total; it is shown as-is and also converted by Amount2RMB
        // for the capitalized field.
        dmvGoodsDetails.setOnTextChangeListener((text, amount) -> {
            ttvAmount.setText(amount);
            ttvCapitalizedAmount.setText(Amount2RMB.convert(amount));
        });
        //语音输入框
        remark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Request code 16: the recognised text is appended to the remark in
                // onActivityResult.
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
        //修改审批人的监听
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chooser is seeded with the current approver; the id is parsed as an int only
                // when it is non-empty, and the pick comes back under CHOOSE_APPROVER.
                Bundle bundle = new Bundle();
                OperatorUserEntity entity = new OperatorUserEntity();
                entity.setRequestor(avApprover.getUserName());
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
                    entity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
        //流程跟踪
        procList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                // The flow picture screen is opened for the current task id.
                bundle.putInt("ID", taskID);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });
    }

    /**
     * 按钮监听
     *
     * @param view 被点击的控件
     */
    @OnClick({R.id.btn_save, R.id.btn_commit, R.id.ttv_supplier, R.id.ttv_contract, R.id.ttv_proj, R.id.ttv_purchase,
            R.id.ttv_store_type, R.id.ttv_receive_date, R.id.ttv_invStorage, R.id.btn_direct, R.id.ttv_store_date,
            R.id.ttv_cc
    })
    public void onViewClicked(View view) {
        // Each chooser launched here uses a distinct request code that onActivityResult switches
        // on.
        switch (view.getId()) {
            case R.id.btn_save://保存
                // Save does not call checkText, so a form with required fields still empty can be
                // saved.
                if (ClickUtil.isFastClick()) return;
                saveImage(0);
                break;
            case R.id.btn_commit://提交
                // Commit validates first; then pageType 33 or 44 goes through approveForm (type 2)
                // and any other page type through submitForm (type 1).
                if (checkText(viewList)) {
                    if (ClickUtil.isFastClick()) return;
                    if (pageType == 33 || pageType == 44) {
                        saveImage(2);
                    } else {
                        saveImage(1);
                    }
                }
                break;
            case R.id.btn_direct:
                // The fast-click guard runs before validation here, whereas commit validates first
                // and checks for a fast click afterwards.
                if (ClickUtil.isFastClick()) return;
                // The progress dialog is shown once validation passes. bpmDirect dismisses it once
                // upload finishes.
                if (checkText(viewList)) {
                    showProgress();
                    saveImage(3);
                }
                break;
            case R.id.ttv_supplier://供应商
                Bundle bundle = new Bundle();
                // The current supplier id is passed as an int so the chooser can mark it; the
                // result arrives under request code 7.
                bundle.putInt("ID", StringUtil.getInt(ttvSupplier.getReserve1()));
                startActivityForResult(SupplierChooseActivity.class, bundle, 7);
                break;
            case R.id.ttv_contract://合同
                // Request code 13; the contract result also overwrites the project and purchase
                // fields.
                CommonContractChooseActivity.launchForResult(this, ttvContract.getReserve1(), 0, 13);
                break;
            case R.id.ttv_proj://选择项目
                // Passes the current project id; the chosen project arrives under request code 3
                // and replaces item_projs.
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 3);
                break;
            case R.id.ttv_purchase://采购单号
                // Passes the current purchase task id and the applicant's user id; the pick
                // arrives under request code 12.
                PurchaseChooseActivity.launchForResult(this, ttvPurchase.getReserve1(), 1, 2,
                        fuivData.getRequestorUserId(), 12);
                break;
            case R.id.ttv_receive_date://收料日期
                // Receive date uses the SingleDateTimePickerListener variant and store date the
                // SingleDatePickerListener variant; each writes the picked text straight back into
                // its own view.
                new DateTimePickerTools(this, ttvReceiveDate.getTitle(), ttvReceiveDate.getText(),
                        new DateTimePickerTools.SingleDateTimePickerListener() {
                            @Override
                            public void singleDateTimePicker(String showText) {
                                ttvReceiveDate.setText(showText);
                            }
                        });
                break;
            case R.id.ttv_invStorage://仓库
                // Passes the current storage code; the chosen storage arrives under request code
                // 1.
                StorageChooseActivity.launchForResult(this, ttvInvStorage.getReserve1(), 1);
                break;
            case R.id.ttv_store_type://入库类型
                // The num value set from the form's master id is passed together with the field
                // name and current text; the choice arrives under request code 9.
                MasterActivity.launchForResult(this, ttvStoreType.getFileName(), ttvStoreType.getNum(),
                        ttvStoreType.getText(), 9);
                break;
            case R.id.ttv_store_date://入库日期
                new DateTimePickerTools(this, ttvStoreDate.getTitle(), ttvStoreDate.getText(),
                        new DateTimePickerTools.SingleDatePickerListener() {
                            @Override
                            public void singleDatePicker(String showText) {
                                ttvStoreDate.setText(showText);
                            }
                        });
                break;
            case R.id.ttv_cc://抄送
                Bundle cc = new Bundle();
                // The cc chooser is opened with a null preselected list; the chosen users arrive
                // under request code 15.
                cc.putInt("CHOOSE_TYPE", 1);
                cc.putInt("OFTENUSER_TYPE", 1);
                cc.putInt("TYPE", 2);
                cc.putInt("KEY_TITLE", 10);
                cc.putParcelableArrayList("CHOOSE_OFFICERS", null);
                startActivityForResult(OfficerChooseActivity.class, cc, 15);
                break;
        }
    }

    /**
     * 保存按钮
     */
    private void saveForm() {
        // Sends a draft: the payload from getDateFormLocal, the applicant id and the server flow
        // guid; taskID is 0 for a new form.
        FormDataEntity localEntity = getDateFormLocal();
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), entity.getFlowGuid(), flowCode, "", taskID,
                localEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(RequestMsgBean bean) {
                        TostUtil.show(bean.getMsg());
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ISNOTSUBMIT", true);
                        startActivity(MyApplyActivity.class, bundle);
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

    /**
     * 提交按钮
     */
    private void submitForm() {
        // Same payload and arguments as saveForm, but sent to bpmsubmit, and the progress dialog
        // appears when the request starts.
        FormDataEntity localEntity = getDateFormLocal();
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), entity.getFlowGuid(), flowCode, "", taskID,
                localEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(RequestMsgBean bean) {
                        TostUtil.show(bean.getMsg());
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                        bundle.putInt("TYPE", 0);
                        startActivity(StoreInfoActivity.class, bundle);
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

    /**
     * 审批提交
     */
    private void approveForm() {
        // Only pageType 44 sends an approve request; pageType 33 goes to the reason screen
        // instead, and any other value does nothing.
        if (pageType == 44) {
            FormDataEntity localEntity = getDateFormLocal();
            // The fixed action label, task id, process id, flow code and the form payload are all
            // sent, so an approver's edits to the fields are included.
            NetAPI.bpmapprove("提交", "", taskID, procId, flowCode, localEntity.toJson(),
                    "", new OkHttpHelper.MsgCallBack() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void onSuccess(RequestMsgBean bean) {
                            TostUtil.show(bean.getMsg());
                            finish();
                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                            bundle.putInt("TYPE", 0);
                            startActivity(StoreInfoActivity.class, bundle);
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
            // No request is made here; BackReasonActivity receives the task and process ids and
            // the current payload and handles the rest.
            dissmisProgress();
            BackReasonActivity.launch(StoreActivity.this, taskID, procId, flowCode, getDateFormLocal().toJson(), "", "", "");
        }
    }

    /**
     * 请求流程单据详情
     */
    private void getFormData() {
        // Loads the layout and values for this task, process and flow guid; for a new form taskID
        // and procId are 0.
        NetAPI.getStoreData(taskID, procId, flowguid, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // mainFld and detailsLists both come from the same response; detailsLists
                // describes the columns of a detail row.
                entity = new Gson().fromJson(result, FormCreateEntity.class);
                mainFld = entity.getFormFields().getMainFld();
                detailFld = entity.getFormFields().getDetailFld();
                detailsLists = entity.getFormFields().getDetailFld();
                flowguid = entity.getFlowGuid();
                // The screen title is derived from the server's flow guid, not the one passed in
                // the extras.
                titleBar.setTitle(ProcessUtil.getFlowName(flowguid));
                // Store-detail flag 1 shows the details: saved rows are loaded when present,
                // otherwise an empty template is built from the column list.
                if (entity.getStoreDetail() == 1) {
                    dmvGoodsDetails.setVisibility(View.VISIBLE);
                    // If the response has no form data, detailEntityList keeps the empty list set
                    // in initData and the template branch is taken.
                    if (entity.getFormData() != null) {
                        detailEntityList = entity.getFormData().getSa_StoreDetail();
                    }
                    if (detailEntityList != null && detailEntityList.size() > 0) {
                        dmvGoodsDetails.setData(detailsLists, detailEntityList);
                    } else {
                        dmvGoodsDetails.setData(detailsLists);
                    }
                } else {
                    dmvGoodsDetails.setVisibility(View.GONE);
                }
                // The applicant block is filled before initShowView, so its required views already
                // exist when checkText gathers them.
                fuivData.setViewData(mainFld);
                fuivData.setUserReservedData(entity.getCustoms());
                initShowView();
                // Direct type 0 always hides the direct button; a nonzero type only shows it for
                // pageType 33 and otherwise leaves the layout's visibility.
                if (entity.getDirectType() == 0) {
                    btnDirect.setVisibility(View.GONE);
                } else if (pageType == 33) {
                    btnDirect.setVisibility(View.VISIBLE);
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

    /**
     * 构造form界面
     */
    private void initShowView() {
        // Each server field either configures a visible widget (visibility, title, hint, required)
        // or stores a companion value such as an id on that same widget.
        if (mainFld != null) {
            for (int i = 0; i < mainFld.size(); i++) {
                ViewInfoEntity viewInfoEntity = mainFld.get(i);
                // Fields with an empty name are skipped; names not listed below fall to the
                // default branch and are ignored.
                if (!StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldName())) {
                    switch (viewInfoEntity.getFieldName()) {                    //详情界面 ui设置
                        case "Reason":
                            setViewShow(viewInfoEntity, tetStoreReason);
                            setViewHintAndTitle(viewInfoEntity, tetStoreReason);
                            break;
                        case "StoreDate":
                            setViewShow(viewInfoEntity, ttvStoreDate);
                            setViewHintAndTitle(viewInfoEntity, ttvStoreDate);
                            break;
                        case "SupplierId":
                            // setViewHintAndTitle writes the SupplierId value as the visible text,
                            // so the shown name depends on SupplierName being handled afterwards
                            // and overwriting it.
                            setViewShow(viewInfoEntity, ttvSupplier);
                            setViewHintAndTitle(viewInfoEntity, ttvSupplier);
                            ttvSupplier.setReserve1(viewInfoEntity.getFieldValue());
                            break;
                        case "SupplierName":
                            ttvSupplier.setText(viewInfoEntity.getFieldValue());
                            break;
                        case "ContractName":
                            setViewShow(viewInfoEntity, ttvContract);
                            setViewHintAndTitle(viewInfoEntity, ttvContract);
                            break;
                        case "ContractAppNumber":
                            // StringUtil.getInt turns the stored value into the contract's task id
                            // kept in num and sent back as ContractAppNumber.
                            ttvContract.setNum(StringUtil.getInt(viewInfoEntity.getFieldValue()));
                            break;
                        case "ContractNo":
                            ttvContract.setReserve1(viewInfoEntity.getFieldValue());
                            break;
                        case "ProjId":
                            setViewShow(viewInfoEntity, ttvProj);
                            setViewHintAndTitle(viewInfoEntity, ttvProj);
                            // The project id is parsed with Integer.parseInt only when non-blank;
                            // a blank value leaves item_projs with its default id.
                            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                                item_projs.setId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                            }
                            break;
                        case "ProjName":
                            ttvProj.setText(viewInfoEntity.getFieldValue());
                            item_projs.setProjName(viewInfoEntity.getFieldValue());
                            break;
                        case "ProjMgrUserId":
                            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                                item_projs.setProjMgrUserId(viewInfoEntity.getFieldValue());
                            }

                            break;
                        case "ProjMgr":
                            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                                item_projs.setProjMgr(viewInfoEntity.getFieldValue());
                            }
                            break;
                        case "PurchaseNumber"://采购单号
                            setViewShow(viewInfoEntity, ttvPurchase);
                            setViewHintAndTitle(viewInfoEntity, ttvPurchase);
                            // The purchase task id goes into reserve1; PurchaseInfo then supplies
                            // the visible text.
                            ttvPurchase.setReserve1(viewInfoEntity.getFieldValue());
                            break;
                        case "PurchaseInfo":
                            ttvPurchase.setText(viewInfoEntity.getFieldValue());
                            break;
                        case "StoreType":
                            setViewShow(viewInfoEntity, ttvStoreType);
                            setViewHintAndTitle(viewInfoEntity, ttvStoreType);
                            // The master id kept in num is what MasterActivity receives when the
                            // user taps the store type.
                            ttvStoreType.setNum(viewInfoEntity.getMasterId());
                            break;
                        case "StoreTypeId":
                            ttvStoreType.setReserve1(viewInfoEntity.getFieldValue());
                            break;
                        case "ReceivedDate":
                            setViewShow(viewInfoEntity, ttvReceiveDate);
                            setViewHintAndTitle(viewInfoEntity, ttvReceiveDate);
                            break;
                        case "InvStorageName":
                            setViewShow(viewInfoEntity, ttvInvStorage);
                            setViewHintAndTitle(viewInfoEntity, ttvInvStorage);
                            break;
                        case "InvStorageId":
                            // Storage id to num and storage code to reserve1, matching what the
                            // request-code-1 result writes.
                            ttvInvStorage.setNum(StringUtil.getInt(viewInfoEntity.getFieldValue()));
                            break;
                        case "InvStorageCode":
                            ttvInvStorage.setReserve1(viewInfoEntity.getFieldValue());
                            break;
                        case "InvStorageAddr":
                            setViewShow(viewInfoEntity, ttvInvStorageAddr);
                            setViewHintAndTitle(viewInfoEntity, ttvInvStorageAddr);
                            break;
                        case "TotalAmount":
                            setViewShow(viewInfoEntity, ttvAmount);
                            setViewHintAndTitle(viewInfoEntity, ttvAmount);
                            break;
                        case "CapitalizedAmount":
                            setViewShow(viewInfoEntity, ttvCapitalizedAmount);
                            setViewHintAndTitle(viewInfoEntity, ttvCapitalizedAmount);
                            break;
                        case "Remark":
                            setViewShow(viewInfoEntity, remark);
                            setViewHintAndTitle(viewInfoEntity, remark);
                            break;
                        case "Attachments":
                            setViewShow(viewInfoEntity, ppfvView);
                            setViewHintAndTitle(viewInfoEntity, ppfvView);
                            // The description is applied as the attachment title again after the
                            // generic setup, and the saved attachment value is loaded into the
                            // picker.
                            ppfvView.setTitle(viewInfoEntity.getDescription());
                            ppfvView.setData(viewInfoEntity.getFieldValue());
                            break;
                        // All ten reserved fields are handed to the reserved view, which decides
                        // their own display and required state.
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
                            reserved.setReserved(viewInfoEntity);
                            break;
                        case "FirstHandlerUserId"://审批人id
                            // Only a non-empty id is stored; checkText later rejects the approver
                            // if either its id or name is empty.
                            if (!StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldValue())) {
                                avApprover.setUsetId(viewInfoEntity.getFieldValue());
                            }
                            break;
                        //获取审批人信息
                        case "FirstHandlerUserName":
                            // The name is stored both as the user name sent back and as the
                            // displayed approver name.
                            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                                avApprover.setUserName(viewInfoEntity.getFieldValue());
                                avApprover.setApproverName(viewInfoEntity.getFieldValue());
                            }
                            break;
                        case "FirstHandlerPhotoGraph":
                            avApprover.setApproverHead(viewInfoEntity);
                            break;
                        case "FirstHandlerGender":
                            avApprover.setGender(viewInfoEntity);
                            break;
                        case "CompanyId":
                            // Overwrites the "0" default, so the value the server sent is echoed
                            // back as CompanyId.
                            companyId = viewInfoEntity.getFieldValue();
                            break;
                        case "ApprovalMode":
                            // ApprovalMode only controls visibility; the approver becomes required
                            // only when the field is shown, since isRequired is not consulted
                            // here.
                            setViewShow(viewInfoEntity, avApprover);
                            if (viewInfoEntity.getIsShow() == 1) {
                                viewList.add(avApprover);
                            }
                            break;
                        case "CcUsersId":
                            // Cc ids go into reserve1, and CcUsersName configures the visible part
                            // of the same view.
                            ttvCc.setReserve1(viewInfoEntity.getFieldValue());
                            break;
                        case "CcUsersName":
                            setViewShow(viewInfoEntity, ttvCc);
                            setViewHintAndTitle(viewInfoEntity, ttvCc);
                            break;
                        default:

                            break;
                    }
                }
            }
        }
    }

    /**
     * 根据服务器的显示规则设置界面UI
     *
     * @param entity 数据
     * @param view   控件view
     */
    private void setViewShow(ViewInfoEntity entity, View view) {
        // isShow 0 hides the view and 1 shows it; any other value, or a null argument, leaves the
        // visibility from the layout.
        if (entity != null && view != null) {
            switch (entity.getIsShow()) {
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
    }

    /**
     * 设置界面的标题和提示
     *
     * @param entity 数据
     * @param view   控件view
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        // Each widget type gets its title, preset text and hint, and isRequired 1 also adds it to
        // viewList for checkText.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) view).setText(entity.getFieldValue());
            }
            // Optional fields only show the server tip; required ones fall back to the "please
            // choose" string when no tip is given.
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips());
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.approve_please_choose));
                }
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) view).setText(entity.getFieldValue());
            }
            // For required text fields the required marker is appended to the tip, for example a
            // tip "Reason" shows as "Reason" followed by approve_required.
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (view instanceof DateAndTimeView) {
            // Date-and-time views take only a title and the required flag; their value is not
            // preset here.
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((DateAndTimeView) view).setTitle(entity.getDescription());
            }
            if (entity.getIsRequired() == 1) {
                viewList.add(view);
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((VoiceEditText) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((VoiceEditText) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((VoiceEditText) view).setHint(entity.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                }
            }
        } else {
            // Any other widget, such as the attachment picker, only takes the required flag, which
            // checkText checks by its own rules.
            if (entity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }

    }

    /**
     * 必填参数检验
     *
     * @param viewList 需要校验的控件
     * @return 全部填写时返回 true
     */
    public boolean checkText(List<View> viewList) {
        // Works on a copy so the views from the details, applicant block and reserved fields are
        // not appended to the field permanently on every call.
        viewList = new ArrayList<>(viewList);
        viewList.addAll(dmvGoodsDetails.getViewList());
        viewList.addAll(fuivData.getViewList());
        viewList.addAll(reserved.getIsRequired());
        // Stops at the first missing value, shows a toast naming that field's title and returns
        // false; main fields are checked before detail rows, applicant fields and reserved fields.
        for (View view : viewList) {
            if (view instanceof TitleTextView) {
                // Only a null or empty text counts as missing for the text views.
                if (((TitleTextView) view).getText() != null && !((TitleTextView) view).getText().equals("")) {
                    continue;
                } else {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((TitleTextView) view).getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                if (((TitleEditText) view).getText() != null && !((TitleEditText) view).getText().equals("")) {
                    continue;
                } else {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((TitleEditText) view).getTitle());
                    return false;
                }
            } else if (view instanceof DateAndTimeView) {
                // A date-and-time view fails when it has no value at all; the toast adds the date
                // string after the title.
                if (((DateAndTimeView) view).getDateAndTime() == null) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((DateAndTimeView) view).getTitle() +
                            getString(R.string.date));
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                if (StringUtil.isBlank(((ReservedChildView) view).getText())) {
                    TostUtil.show(((ReservedChildView) view).getToastHint());
                    return false;
                }
            } else if (view instanceof PhotoPickerAndFileView) {
                // A required attachment field needs at least one file.
                if (((PhotoPickerAndFileView) view).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            } else if (view == avApprover) {
                // The approver needs both a non-empty user id and a non-blank name.
                if (StringUtil.getInstance().isNullStr(avApprover.getUsetId()) || StringUtil.isBlank(avApprover.getUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                if (((VoiceEditText) view).getText() != null && !((VoiceEditText) view).getText().equals("")) {
                    continue;
                } else {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((VoiceEditText) view).getTitle());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 获取界面参数
     */
    public FormDataEntity getDateFormLocal() {
        // Builds the payload used by save, submit, approve and direct; the detail table is added
        // only while the details view is visible.
        FormDataEntity entity = new FormDataEntity();
        entity.addFormMainEntity(getFormMainDate());
        if (dmvGoodsDetails.getVisibility() == View.VISIBLE) {
            entity.addFormDetileEntity(dmvGoodsDetails.getStoreData("Sa_StoreDetail"));
        }
        return entity;
    }

    /**
     * 获取id，name集合
     *
     * @return 主表数据
     */
    public FormMainDateEntity getFormMainDate() {
        // The name and value lists must stay index-aligned: each name added is immediately
        // followed by the value at the same position.
        FormMainDateEntity mainEntity = new FormMainDateEntity();
        mainEntity.setTableName("Sa_StoreApp");
        List<String> fieldName = new ArrayList<>();
        List<String> fieldValue = new ArrayList<>();

        fieldName.add("Reason");
        fieldValue.add(tetStoreReason.getText());

        fieldName.add("StoreDate");
        // Dates go through StringUtil.getNullString, while the id fields below go through
        // StringUtil.getIntString.
        fieldValue.add(StringUtil.getNullString(ttvStoreDate.getText()));

        fieldName.add("SupplierId");
        fieldValue.add(StringUtil.getIntString(ttvSupplier.getReserve1()));

        fieldName.add("SupplierName");
        fieldValue.add(ttvSupplier.getText());

        fieldName.add("ContractName");
        fieldValue.add(ttvContract.getText());

        fieldName.add("ContractAppNumber");
        // num defaults to 0 when no contract is set, so ContractAppNumber is sent as "0" in that
        // case.
        fieldValue.add(ttvContract.getNum() + "");

        fieldName.add("ContractNo");
        fieldValue.add(ttvContract.getReserve1());

        fieldName.add("ProjId");
        // The project id comes from item_projs; for example, after a contract result with project
        // id 12 this sends getIntString("12").
        fieldValue.add(StringUtil.getIntString(item_projs.getId() + ""));

        fieldName.add("ProjName");
        fieldValue.add(ttvProj.getText());

        fieldName.add("ProjMgrUserId");
        fieldValue.add(StringUtil.getIntString(item_projs.getProjMgrUserId()));

        fieldName.add("ProjMgr");
        fieldValue.add(item_projs.getProjMgr());

        fieldName.add("PurchaseNumber");
        fieldValue.add(ttvPurchase.getReserve1());

        fieldName.add("PurchaseInfo");
        fieldValue.add(ttvPurchase.getText());

        fieldName.add("StoreTypeId");
        fieldValue.add(StringUtil.getIntString(ttvStoreType.getReserve1()));

        fieldName.add("StoreType");
        fieldValue.add(ttvStoreType.getText());

        fieldName.add("ReceivedDate");
        fieldValue.add(StringUtil.getNullString(ttvReceiveDate.getText()));

        fieldName.add("InvStorageId");
        fieldValue.add(ttvInvStorage.getNum() + "");

        fieldName.add("InvStorageCode");
        fieldValue.add(ttvInvStorage.getReserve1());

        fieldName.add("InvStorageName");
        fieldValue.add(ttvInvStorage.getText());

        fieldName.add("InvStorageAddr");
        fieldValue.add(ttvInvStorageAddr.getText());

        fieldName.add("TotalAmount");
        fieldValue.add(StringUtil.getIntString(ttvAmount.getText()));

        fieldName.add("CapitalizedAmount");
        fieldValue.add(ttvCapitalizedAmount.getText());

        fieldName.add("Remark");
        fieldValue.add(remark.getText());

        fieldName.add("Attachments");
        fieldValue.add(ppfvView.getAttachments());

        fieldName.add("CompanyId");
        fieldValue.add(companyId);

        fieldName.add("Reserved1");
        // getValuesFromKey returns an Object, so each reserved value has to be a String or null
        // for these casts to succeed.
        fieldValue.add((String) reserved.getValuesFromKey("Reserved1"));

        fieldName.add("Reserved2");
        fieldValue.add((String) reserved.getValuesFromKey("Reserved2"));

        fieldName.add("Reserved3");
        fieldValue.add((String) reserved.getValuesFromKey("Reserved3"));

        fieldName.add("Reserved4");
        fieldValue.add((String) reserved.getValuesFromKey("Reserved4"));

        fieldName.add("Reserved5");
        fieldValue.add((String) reserved.getValuesFromKey("Reserved5"));

        fieldName.add("Reserved6");
        fieldValue.add((String) reserved.getValuesFromKey("Reserved6"));

        fieldName.add("Reserved7");
        fieldValue.add((String) reserved.getValuesFromKey("Reserved7"));

        fieldName.add("Reserved8");
        fieldValue.add((String) reserved.getValuesFromKey("Reserved8"));

        fieldName.add("Reserved9");
        fieldValue.add((String) reserved.getValuesFromKey("Reserved9"));

        fieldName.add("Reserved10");
        fieldValue.add((String) reserved.getValuesFromKey("Reserved10"));

        fieldName.add("FirstHandlerUserId");
        // The approver id and name are sent exactly as held by the approver view, even when empty.
        fieldValue.add(avApprover.getUsetId());

        fieldName.add("FirstHandlerUserName");
        fieldValue.add(avApprover.getUserName());

        fieldName.add("CcUsersId");
        fieldValue.add(ttvCc.getReserve1());

        fieldName.add("CcUsersName");
        fieldValue.add(ttvCc.getText());

        // Both lists are attached before fuivData runs, so it works on the complete set built
        // above.
        mainEntity.setFieldNames(fieldName);
        mainEntity.setFieldValues(fieldValue);
        fuivData.getValuesByKey(mainEntity, 29);
        return mainEntity;
    }

    /**
     * Click handling goes through the ButterKnife onViewClicked method instead, so this override
     * does nothing.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with non-null data is handled; a cancelled chooser changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        //如果data为空，说明没有选中数据
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 994:
                    // The selected photo paths are handed to the attachment picker.
                    ArrayList<String> selects = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(selects);
                    break;
                case 3:
                    // The chosen project replaces item_projs entirely, so the id, name and manager
                    // sent later all come from this parcel.
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 16:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        // Recognised speech is appended to the existing remark rather than
                        // replacing it.
                        remark.setText(remark.getText() + result);
                    }
                    break;
                case 989://带出助记符
                    if (data != null) {
                        TraCostCenterEntity traCostCenterEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(traCostCenterEntity);
                    }
                    break;
                case 187:
                    // The reserved view uses the returned view id to find which reserved field the
                    // chosen name belongs to.
                    String viewId = data.getStringExtra("VIEW");
                    String text = data.getStringExtra("NAME");
                    reserved.setChooseText(viewId, text);
                    break;
                case CHOOSE_APPROVER:
                    if (data != null) {
                        OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                        // The approver id is stored as a string and the name and avatar are
                        // updated together.
                        avApprover.setUsetId(operatorUserEntity.getRequestorUserId() + "");
                        avApprover.setUserName(operatorUserEntity.getRequestor());
                        avApprover.setApproveNameAndHead(operatorUserEntity.getRequestor(), operatorUserEntity.getPhotoGraph(), operatorUserEntity.getGender());
                    }
                    break;
                case 9:
                    String view1 = data.getStringExtra("VIEW");
                    String text1 = data.getStringExtra("NAME");
                    // The store type's name is shown and its id goes to reserve1 (StoreTypeId).
                    ttvStoreType.setText(text1);
                    // A missing NAMEID stores "0" as the store type id.
                    ttvStoreType.setReserve1(data.getIntExtra("NAMEID", 0) + "");
                    break;
                case 1:
                    StorageEntity item_storage = data.getParcelableExtra("DATA");
                    // Text is built by StringUtil.addStr from the code and name with "/", while
                    // code, id and address are each stored separately for the payload.
                    ttvInvStorage.setText(StringUtil.addStr(item_storage.getCode(), item_storage.getName(), "/"));
                    ttvInvStorage.setReserve1(item_storage.getCode());
                    ttvInvStorage.setNum(item_storage.getId());
                    ttvInvStorageAddr.setText(item_storage.getAddress());
                    break;
                case 12://采购单号
                    PurchaseListEntity item_purchase = data.getParcelableExtra("CHOOSEITEM");
                    ttvPurchase.setText(StringUtil.addStr(item_purchase.getSerialNo() + "", item_purchase.getReason(), "/"));
                    // The purchase task id becomes PurchaseNumber.
                    ttvPurchase.setReserve1(item_purchase.getTaskId() + "");
                    break;
                case 13://合同
                    ContractInvoiceEntity item_cont = data.getParcelableExtra("DATA");
                    // A contract choice also updates the project fields and item_projs in place,
                    // plus the purchase fields, so the contract's linked records replace any
                    // earlier picks.
                    ttvContract.setText(StringUtil.addStr(item_cont.getContractNo(), item_cont.getContractName(), "/"));
                    ttvContract.setReserve1(item_cont.getContractNo());
                    ttvContract.setNum(item_cont.getTaskId());
                    ttvProj.setText(item_cont.getProjName());
                    ttvProj.setReserve1(item_cont.getProjId() + "");

                    item_projs.setProjName(item_cont.getProjName());
                    item_projs.setId(item_cont.getProjId());
                    item_projs.setProjMgr(item_cont.getProjMgr());
                    item_projs.setProjMgrUserId(item_cont.getProjMgrUserId() + "");

                    ttvPurchase.setText(item_cont.getPurchaseInfo());
                    ttvPurchase.setReserve1(item_cont.getPurchaseNumber());
                    break;
                case 7:
                    BeneficiaryEntity item_ben = data.getParcelableExtra("CHOOSE_ITEM");
                    ttvSupplier.setText(StringUtil.addStr(item_ben.getCode(), item_ben.getName(), "/"));
                    // The supplier id goes into reserve1, from which getFormMainDate sends
                    // SupplierId.
                    ttvSupplier.setReserve1(item_ben.getId());
                    break;
                case 8:
                    InventoryEntity item_inv = data.getParcelableExtra("DATA");
                    // The inventory item fills the tapped row, and its id is stored in reserve1.
                    ttvName.setText(StringUtil.addStr(item_inv.getCode(), item_inv.getName(), "/"));
                    ttvName.setReserve1(item_inv.getId() + "");

                    // The row's other fields are found as TitleEditText siblings in the same
                    // LinearLayout and matched by their field name.
                    LinearLayout parent = (LinearLayout) ttvName.getParent();
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        if (parent.getChildAt(i) instanceof TitleEditText) {
                            String tag = ((TitleEditText) parent.getChildAt(i)).getFileName();
                            switch (tag) {
                                case "Brand":
                                    ((TitleEditText) parent.getChildAt(i)).setText(item_inv.getBrand());
                                    break;
                                case "Qty":
                                    ((TitleEditText) parent.getChildAt(i)).setText(BigDecimalUtil.subtract(item_inv.getQty(), item_inv.getPendingQty()));
                                    break;
                                case "Spec":
                                    ((TitleEditText) parent.getChildAt(i)).setText(item_inv.getSpec());
                                    break;
                                case "Unit":
                                    ((TitleEditText) parent.getChildAt(i)).setText(item_inv.getUnit());
                                    break;
                                case "Price":
                                    ((TitleEditText) parent.getChildAt(i)).setText(item_inv.getPrice());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    break;

                case 30://物料分类
                    ProductCategoryEntity item_productCate = data.getParcelableExtra("DATA");
                    // A product category only fills the name and id of the tapped row; no sibling
                    // fields change.
                    ttvName.setText(item_productCate.getName());
                    ttvName.setReserve1(item_productCate.getId() + "");
                    break;
                case 15://抄送
                    ArrayList<OperatorUserEntity> cc = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    // IdNameUtil builds the name text and the id string from the same chosen list,
                    // keeping them in the same order.
                    ttvCc.setText(IdNameUtil.getUserName(cc));
                    ttvCc.setReserve1(IdNameUtil.getUserId(cc));
                    break;
                case 991:
                    // Location, business, group, department and branch choices are passed straight
                    // to the applicant block.
                    AreaOfficeEntity locationData = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(locationData);
                    break;
                case 993:
                    AreaOfficeEntity busimessData = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setData(busimessData);
                    break;
                case 992:
                    OperatorUserEntity applicantUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // Changing the applicant triggers a fresh server lookup of that user's details
                    // through setNewApplicant.
                    setNewApplicant(String.valueOf(applicantUserEntity.getRequestorUserId()));
                    break;
                case 996:
                    GroupEntity group = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(group);
                    break;
                case 997:
                    if (data != null) {
                        BusDeptEntity departmentEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(departmentEntity);
                    }
                    break;
                case 998:
                    if (data != null) {
                        BranchOfficeEntity brachOfficeEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(brachOfficeEntity);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Any FinishEvent delivered on the main thread closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        finish();
    }

    /**
     * Fills the detail row last tapped with the purchase item; ttvName must already be set by a
     * row tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPurchaseItem(PurchaseItemEntity entity) {
        ttvName.setText(StringUtil.addStr(entity.getCode(), entity.getName(), "/"));
        ttvName.setReserve1(entity.getId() + "");
        // A DetailEntity with the item's id, code, category, price and size is attached to the
        // name view.
        DetailEntity detailEntity = new DetailEntity();
        detailEntity.setItemId(entity.getId());
        detailEntity.setCode(entity.getCode());
        detailEntity.setItemCatId(entity.getCatId());
        detailEntity.setItemCatName(entity.getCat());
        detailEntity.setPrice(entity.getPrice());
        detailEntity.setSize(entity.getSize());
        ttvName.setObject(detailEntity);

        // Brand, Price, Spec and Unit siblings are filled, with Spec taking the item's size;
        // unlike the inventory result, Qty is left unchanged.
        LinearLayout parent = (LinearLayout) ttvName.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof TitleEditText) {
                String tag = ((TitleEditText) parent.getChildAt(i)).getFileName();
                switch (tag) {
                    case "Brand":
                        ((TitleEditText) parent.getChildAt(i)).setText(entity.getBrand());
                        break;
                    case "Price":
                        ((TitleEditText) parent.getChildAt(i)).setText(entity.getPrice());
                        break;
                    case "Spec":
                        ((TitleEditText) parent.getChildAt(i)).setText(entity.getSize());
                        break;
                    case "Unit":
                        ((TitleEditText) parent.getChildAt(i)).setText(entity.getUnit());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 图片上传，获取服务器路径，保存提交添加
     */
    public void saveImage(final int type) {
        // Attachments are uploaded first and their returned paths stored, because getFormMainDate
        // reads the Attachments value from the picker.
        ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
            @Override
            public void uploadResult(String filePaths) {
                ppfvView.setAttachments(filePaths);
                // Type 0 saves, 1 submits, 2 approves and 3 goes to direct handling; any other
                // value only uploads.
                if (type == 0) {

                    saveForm();
                } else if (type == 1) {
                    submitForm();
                } else if (type == 2) {
                    approveForm();
                } else if (type == 3) {
                    bpmDirect();
                }
            }
        });
    }

    /**
     * 待审流程跟踪数据
     */
    private void getProcList() {
        // Called only for pageType 33; it fetches this task's processing history.
        NetAPI.getProcList(taskID, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // The list becomes visible only for a non-empty response; errors are ignored and
                // leave it hidden.
                if (!StringUtil.getInstance().isNullStr(result)) {
                    ProcListEntity procListEntity = new Gson().fromJson(result, ProcListEntity.class);
                    procList.setData(procListEntity.getTaskProcListEntity());
                    procList.setVisibility(View.VISIBLE);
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

    /**
     * 直接处理：跳转到原因填写页面
     */
    public void bpmDirect() {
        // Dismisses the progress shown in onViewClicked, then opens the reason screen with flow
        // code, flow guid, ids and the current payload; no request is sent here.
        dissmisProgress();
        BackReasonActivity.launch2(StoreActivity.this, flowCode, flowguid, taskID, procId, getDateFormLocal().toJson(), "", "");
    }

    /**
     * 获取新用户的 申请人信息
     *
     * @param userIdNew 新申请人id
     */
    public void setNewApplicant(String userIdNew) {
        // Looks up the newly chosen applicant under this flow code and gives only the returned
        // operator user to the applicant block; failures are silent.
        NetAPI.getPerformanceUserInfo(userIdNew, StoreActivity.flowCode, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                FormCreateEntity entity = new Gson().fromJson(result, FormCreateEntity.class);
                fuivData.setUserData(entity.getOperatorUser());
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

}

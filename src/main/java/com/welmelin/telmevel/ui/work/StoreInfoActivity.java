/*
 * Shows one submitted stock-in approval form read-only and lets the current user act on it.
 * Loading is a chain of callbacks: initData calls getProcList, which calls canrecall when type is
 * 1 (and that calls getFormData on success), or calls getFormData directly otherwise. getFormData
 * fills the header rows through initViewShow and the detail list through the adapter. The buttons
 * open the agree, add-approver, return and urge screens or send a recall request. The approver
 * chosen in OfficerChooseActivity is kept in saveHelpEntity and read back by getDateFormLocal when
 * the agree screen is opened.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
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
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.DateAndTimeView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Screen for a single task, identified by the TASKID, PROCID and TYPE extras; its behaviour
 * branches on type, with 1, 2 and 4 handled specially below.
 */
@SuppressWarnings("static-access")
public class StoreInfoActivity extends BaseActivity {

    /**
     * Flow code sent with the recall, recall-check, agree, return and urge requests, so every
     * action from this screen targets the same flow.
     */
    private String flowCode = "F0029";

    private FormCreateEntity entity;

    /**
     * Holds the first-handler id and name chosen through the approver picker; getValuesFromKey
     * reads them when the agree payload is built.
     */
    private FormSaveHelpEntity saveHelpEntity = new FormSaveHelpEntity();

    /**
     * Request code for OfficerChooseActivity, matched in onActivityResult.
     */
    public static final int CHOOSE_APPROVER = 0;

    private MainDetailsAdapter adapter;

    /**
     * Detail rows from the Sa_StoreDetail part of the form data; the adapter holds this same list,
     * so getFormData appends to it and then notifies the adapter.
     */
    private List<DetailEntity> detailEntities;

    /**
     * Detail field definitions from detailFld, shared with the adapter in the same way as
     * detailEntities.
     */
    private List<ViewInfoEntity> viewInfoEntities;

    @BindView(R.id.scf_data)
    FormUserInfoReView fuirvData;
    @BindView(R.id.ttv_store_reason)
    TitleTextView ttvStoreReason;
    @BindView(R.id.ttv_store_date)
    TitleTextView ttvStoreDate;
    @BindView(R.id.ttv_supplier)
    TitleTextView ttvSupplier;
    @BindView(R.id.ttv_contract)
    TitleTextView ttvContract;
    @BindView(R.id.ttv_purchase)
    TitleTextView ttvPurchase;
    @BindView(R.id.ttv_proj)
    TitleTextView ttvProj;
    @BindView(R.id.ttv_store_type)
    TitleTextView ttvStoreType;
    @BindView(R.id.ttv_receive_date)
    TitleTextView ttvReceiveDate;
    @BindView(R.id.ttv_inv_storage)
    TitleTextView ttvInvStorage;
    @BindView(R.id.ttv_inv_storage_addr)
    TitleTextView ttvInvStorageAddr;
    @BindView(R.id.ttv_amount)
    TitleTextView ttvAmount;
    @BindView(R.id.ttv_capitalized_amount)
    TitleTextView ttvCapitalizedAmount;
    @BindView(R.id.purchase_details)
    ListView purchaseDetails;
    @BindView(R.id.ttv_remark)
    TitleTextView ttvRemark;

    @BindView(R.id.ppfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.reserved)
    FormCheckHeadView reserved;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.approver)
    ApproverView approver;

    /**
     * Main form fields from mainFld; stays null if the response has no formFields, and
     * initViewShow then returns without changing any row.
     */
    private List<ViewInfoEntity> lists;

    private int taskId;
    private int procId;
    /**
     * Defaults to 0 when no extras were passed; 0 matches none of the special cases, so the button
     * bar, urge and recall check all stay off.
     */
    private int type;

    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.btn_urge)
    Button btnUrge;
    @BindView(R.id.fl_button)
    FrameLayout flButton;
    @BindView(R.id.ttv_cc)
    TitleTextView ttvCc;
    @BindView(R.id.sc_view)
    ScrollView scrollView;
    @BindView(R.id.proc_list)
    ProcListView procList;

    /**
     * Stays null until getFormData succeeds; pressing agree before that passes null to
     * AgreeFormActivity.
     */
    private String flowGuid;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so taskId, procId and type are already set for
        // anything that runs during the base class's creation.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            taskId = extras.getInt("TASKID");
            procId = extras.getInt("PROCID");
            type = extras.getInt("TYPE");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_store_info);

    }

    @Override
    public void initData() {
        detailEntities = new ArrayList<>();
        viewInfoEntities = new ArrayList<>();

        // The adapter is created over the two empty lists, which getFormData fills later.
        adapter = new MainDetailsAdapter(StoreInfoActivity.this, this.getString(R.string.goods_coolar_details), detailEntities, viewInfoEntities);
        adapter.bindListView(purchaseDetails);
        purchaseDetails.setAdapter(adapter);

        // Only type 2 gets the agree, return and refuse button bar.
        if (type == 2) {
            llButton.setVisibility(View.VISIBLE);
        }
        // Starts the loading chain; the form itself is requested only after the processor list
        // call succeeds.
        getProcList();
    }


    @Override
    public void initListener() {
        ttvContract.setOnClickListener(this);
        ttvPurchase.setOnClickListener(this);
        // Tapping the approver head opens the officer picker preloaded with the currently chosen
        // first handler, if there is one.
        approver.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity operatorUserEntity = new OperatorUserEntity();

                operatorUserEntity.setRequestor(saveHelpEntity.getFirstHandlerUserName());

                // The user id is stored as a string, so it is parsed back only when present; with
                // no choice yet only the name, possibly null, is passed.
                if (!StringUtil.getInstance().isNullStr(saveHelpEntity.getFirstHandlerUserId())) {
                    operatorUserEntity.setRequestorUserId(Integer.parseInt(saveHelpEntity.getFirstHandlerUserId()));
                }

                bundle.putParcelable("CHOOSE_OFFICER", operatorUserEntity);
                bundle.putInt("TYPE", 4);
                bundle.putInt("OFTENUSER_TYPE", 7);

                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });

        // Tapping the first entry of the processor list opens the process diagram for this task.
        procList.setFirstItemClick(new ProcListView.FirstItemClick() {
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
            case R.id.ttv_contract:
                // Contract navigation needs the number stored from ContractAppNumber; with 0 or a
                // negative value the tap does nothing.
                if (!(ttvContract.getNum() > 0)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 0);
                bundle.putInt("TASKID", ttvContract.getNum());
                startActivity(ContractInfoActivity.class, bundle);
                break;
            case R.id.ttv_purchase:
                // Checked against the shown text, but the task id sent is the number stored in
                // reserve1 from PurchaseNumber; StringUtil.getInt converts it.
                if (StringUtil.isBlank(ttvPurchase.getText())) {
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putInt("TYPE", 0);
                bundle1.putInt("TASKID", StringUtil.getInt(ttvPurchase.getReserve1()));
                startActivity(PurchaseInfoActivity.class, bundle1);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_agree, R.id.btn_back, R.id.btn_refuse, R.id.btn_withdraw,
            R.id.btn_urge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                // The agree screen receives the main-table payload built from saveHelpEntity, so a
                // first handler picked here travels with the approval.
                AgreeFormActivity.launchForResult(this, flowCode, taskId, procId, getDateFormLocal().toJson(), flowGuid);
                break;
            case R.id.btn_back:
                Bundle bundleAdd = new Bundle();
                bundleAdd.putString(AddApprovalerActivity.PROCID, procId + "");
                // Request code 170 has no case in onActivityResult, so returning from this screen
                // leaves this one open.
                startActivityForResult(AddApprovalerActivity.class, bundleAdd, 170);
                break;
            case R.id.btn_refuse:
                Bundle bundletoBack = new Bundle();
                bundletoBack.putString(BackFormActivity.TASKID, taskId + "");
                bundletoBack.putString(BackFormActivity.PROCID, procId + "");
                bundletoBack.putString(BackFormActivity.FLOWCODE, flowCode);
                // A RESULT_OK return with data under code 171 closes this screen.
                startActivityForResult(BackFormActivity.class, bundletoBack, 171);
                break;
            case R.id.btn_withdraw:
                // Ignores rapid repeat taps so one recall request is sent per press.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The recall mode is 1 when type is 1 and 2 for every other type, including type
                // 4.
                NetAPI.recall(flowCode, taskId, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {

                    @Override
                    public void start() {
                        showProgress();

                    }

                    @Override
                    public void onSuccess(String json) {
                        if (!StringUtil.getInstance().isNullStr(json)) {
                            // For type 4 any non-empty reply simply closes the screen.
                            if (type == 4) {
                                finish();
                                return;
                            }
                            // A non-empty reply is parsed as the new proc id; this local shadows
                            // the procId field, which keeps its old value.
                            int procId = Integer.parseInt(json);

                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", taskId);
                            bundle.putInt("PROCID", procId);
                            bundle.putInt("PAGETYPE", 44);

                            // Opens StoreActivity with PAGETYPE 44 for the same task under the new
                            // proc id, then closes this screen; an empty reply only closes it.
                            startActivity(StoreActivity.class, bundle);
                            finish();
                        } else {
                            finish();
                            return;
                        }
                    }

                    @Override
                    public void onErro(String info, Exception e) {
                        TostUtil.show(info);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
                break;
            case R.id.btn_urge:
                UrgeActivity.launchForResult(StoreInfoActivity.this, taskId, flowCode);
                break;
            default:
                break;
        }
    }

    /**
     * 获取表单数据
     */

    private void getFormData() {
        // Fetches the form for this task and proc, fills the header rows and detail list, then
        // sets up the menu and buttons from flags in the response.
        NetAPI.getStoreFormData(taskId, procId, new OkHttpHelper.DefaultCallBack() {


            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                if (!StringUtil.getInstance().isNullStr(json)) {
                    // A null or empty reply skips all of this, leaving the screen with its layout
                    // defaults.
                    entity = new Gson().fromJson(json, FormCreateEntity.class);


                    // A response without formFields leaves lists unassigned.
                    if (entity.getFormFields() != null) {
                        lists = entity.getFormFields().getMainFld();
                    }

                    if (entity.getFormFields() != null && entity.getFormFields().getDetailFld() != null) {
                        // Detail definitions and rows are appended, not replaced, so if this
                        // method ran again the list would show each row twice.
                        viewInfoEntities.addAll(entity.getFormFields().getDetailFld());
                    }

                    flowGuid = entity.getFlowGuid();
                    // The title comes from the flow guid in the response, not from flowCode.
                    titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                    fuirvData.setFormNumber(entity.getSerialNo());
                    if (entity.getFormData() != null) {
                        detailEntities.addAll(entity.getFormData().getSa_StoreDetail());
                    }

                    adapter.notifyDataSetChanged();

                    // initViewShow runs before fuirvData receives lists, so the header rows are
                    // set before the user info view fills its own fields.
                    initViewShow();
                    fuirvData.setViewData(lists);

                    fuirvData.setUserReservedData(entity.getCustoms());
                    // The add-approver button is shown only when the server allows an endorsement.
                    if (entity.isCanEndorse()) {
                        btnBack.setVisibility(View.VISIBLE);
                    }

                    // Menu mode 2 is used for type 2 and mode 1 for every other type; the approver
                    // name comes from the user info view filled just above.
                    if (type == 2) {
                        setTaskMenuView(StoreInfoActivity.this, 2, taskId, procId, fuirvData.getApproveName());
                    } else {
                        setTaskMenuView(StoreInfoActivity.this, 1, taskId, procId, fuirvData.getApproveName());
                    }

                    // Menu item 2 is hidden unless the form may be printed.
                    if (!entity.isPrint()) {
                        setMenuGone(2);
                    }
                }
            }


            @Override
            public void onErro(String info, Exception e) {
                TostUtil.show(info);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }


    /**
     * 获取处理人列表
     */

    private void getProcList() {
        // Loads the processor list and form status, then continues the chain; its start hook shows
        // no progress, but complite still dismisses it.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String json) {
                if (!StringUtil.getInstance().isNullStr(json)) {
                    ProcListEntity entity = new Gson().fromJson(json, ProcListEntity.class);
                    procList.setData(entity.getTaskProcListEntity());
                    // The scroll view is made visible only once a non-empty list has arrived.
                    scrollView.setVisibility(View.VISIBLE);
                    int status = entity.getStatusCode();
                    fuirvData.setStatus(status);
                    //当我申请的状态下，支持催办
                    boolean b = type == 1
                            && status != 4 && status != 6
                            && Application.getApplication().getIsUrge() == 1;
                    if (b) {
                        btnUrge.setVisibility(View.VISIBLE);
                    }
                }
                // The scroll reset and next step run even for an empty reply, so the form still
                // loads without a processor list.
                scrollView.scrollTo(0, 0);
                if (type == 1) {
                    canrecall();
                } else {
                    getFormData();
                }
            }

            @Override
            public void onErro(String info, Exception e) {
                TostUtil.show(info);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }


    /**
     * Maps each main field onto its row by field name. Display fields go through setViewShow and
     * setViewHintAndTitle, and companion id or code fields are stored with setNum or setReserve1
     * for the click handlers. Later entries overwrite earlier ones, so the server's field order
     * decides what each row shows.
     */
    private void initViewShow() {
        if (lists == null) {
            return;
        }

        for (int i = 0; i < lists.size(); i++) {
            ViewInfoEntity entity = lists.get(i);

            // Fields without a name cannot match a case and are skipped.
            if (StringUtil.getInstance().isNullStr(entity.getFieldName())) {
                continue;
            }

            switch (entity.getFieldName()) {
                case "Reason":
                    setViewShow(entity, ttvStoreReason);
                    setViewHintAndTitle(entity, ttvStoreReason);
                    break;

                case "StoreDate":
                    setViewShow(entity, ttvStoreDate);
                    setViewHintAndTitle(entity, ttvStoreDate);
                    break;

                // SupplierId sets the row text to its own value; SupplierName replaces it only if
                // it comes later in the list.
                case "SupplierId":
                    setViewShow(entity, ttvSupplier);
                    setViewHintAndTitle(entity, ttvSupplier);
                    break;

                case "SupplierName":
                    ttvSupplier.setText(entity.getFieldValue());
                    break;
                case "ContractName":
                    setViewShow(entity, ttvContract);
                    setViewHintAndTitle(entity, ttvContract);
                    break;

                case "ContractAppNumber":
                    // This number is what the contract row's click handler checks and passes as
                    // TASKID.
                    ttvContract.setNum(StringUtil.getInt(entity.getFieldValue()));
                    break;

                case "ContractNo":
                    ttvContract.setReserve1(entity.getFieldValue());
                    break;
                case "ProjId":
                    setViewShow(entity, ttvProj);
                    setViewHintAndTitle(entity, ttvProj);
                    break;

                case "ProjName":
                    ttvProj.setText(entity.getFieldValue());
                    break;
                // The row text is first set to the purchase number; PurchaseInfo overwrites it
                // when it comes later, while reserve1 keeps the number for navigation.
                case "PurchaseNumber":
                    setViewShow(entity, ttvPurchase);
                    setViewHintAndTitle(entity, ttvPurchase);
                    ttvPurchase.setReserve1(entity.getFieldValue());
                    break;

                case "PurchaseInfo":
                    ttvPurchase.setText(entity.getFieldValue());
                    break;
                case "StoreType":
                    setViewShow(entity, ttvStoreType);
                    setViewHintAndTitle(entity, ttvStoreType);
                    break;

                case "StoreTypeId":
                    ttvStoreType.setReserve1(entity.getFieldValue());
                    break;
                case "ReceivedDate":
                    setViewShow(entity, ttvReceiveDate);
                    setViewHintAndTitle(entity, ttvReceiveDate);
                    break;

                case "InvStorageName":
                    setViewShow(entity, ttvInvStorage);
                    setViewHintAndTitle(entity, ttvInvStorage);
                    break;

                case "InvStorageId":
                    // The storage id and code are stored on the row but are not read back anywhere
                    // in this class.
                    ttvInvStorage.setNum(StringUtil.getInt(entity.getFieldValue()));
                    break;

                case "InvStorageCode":
                    ttvInvStorage.setReserve1(entity.getFieldValue());
                    break;

                case "InvStorageAddr":
                    setViewShow(entity, ttvInvStorageAddr);
                    setViewHintAndTitle(entity, ttvInvStorageAddr);
                    break;

                case "TotalAmount":
                    setViewShow(entity, ttvAmount);
                    setViewHintAndTitle(entity, ttvAmount);
                    break;
                case "CapitalizedAmount":
                    setViewShow(entity, ttvCapitalizedAmount);
                    setViewHintAndTitle(entity, ttvCapitalizedAmount);
                    break;

                case "Remark":
                    setViewShow(entity, ttvRemark);
                    setViewHintAndTitle(entity, ttvRemark);
                    break;

                case "Attachments":
                    ppfvView.setData(entity);
                    break;

                // Only Reserved1 makes the reserved block visible. If the server sends other
                // reserved fields without Reserved1, they are added but stay hidden.
                case "Reserved1":
                    reserved.setVisibility(View.VISIBLE);
                    reserved.addEntry(entity);
                    break;
                case "Reserved2":
                    reserved.addEntry(entity);
                    break;
                case "Reserved3":
                    reserved.addEntry(entity);
                    break;
                case "Reserved4":
                    reserved.addEntry(entity);
                    break;
                case "Reserved5":
                    reserved.addEntry(entity);
                    break;
                case "Reserved6":
                    reserved.addEntry(entity);
                    break;
                case "Reserved7":
                    reserved.addEntry(entity);
                    break;
                case "Reserved8":
                    reserved.addEntry(entity);
                    break;
                case "Reserved9":
                    reserved.addEntry(entity);
                    break;

                case "Reserved10":
                    reserved.addEntry(entity);
                    break;
                case "ApprovalMode":
                    // Approver visibility is changed only for type 2; for other types the
                    // ApprovalMode field is ignored.
                    if (type == 2) {
                        if (entity.getIsShow() == 1) {
                            approver.setVisibility(View.VISIBLE);
                        } else {
                            approver.setVisibility(View.GONE);
                        }
                    }

                    break;
                case "CcUsersId":
                    ttvCc.setReserve1(entity.getFieldValue());
                    break;

                // Unlike setViewHintAndTitle, these setters run even when the description or value
                // is blank, so an empty value clears the row.
                case "CcUsersName":
                    setViewShow(entity, ttvCc);
                    ttvCc.setTitle(entity.getDescription());
                    ttvCc.setText(entity.getFieldValue());

                    break;

                default:
                    break;

            }
        }
    }


    /**
     * 是否显示该view
     *
     * @param entity
     * @param view
     */
    private void setViewShow(ViewInfoEntity entity, View view) {
        if (entity == null || view == null) {
            return;
        }

        // Only 0 and 1 change visibility; any other isShow value leaves the layout's own
        // visibility in place.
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

    /**
     * 设置标题和显示值
     */

    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        // A blank description or value leaves the existing title or text, so layout defaults stay.
        // Every call in this class passes a TitleTextView, so the first branch is the one taken.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) view).setTitle(entity.getDescription());
            }

            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) view).setText(entity.getFieldValue());
            }

        } else if (view instanceof TitleEditText) {

            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) view).setTitle(entity.getDescription());
            }

            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) view).setText(entity.getFieldValue());
            }

        } else if (view instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditTextAmount) view).setTitle(entity.getDescription());
            }

            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditTextAmount) view).setText(entity.getFieldValue());
            }

        } else if (view instanceof DateAndTimeView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((DateAndTimeView) view).setTitle(entity.getDescription());
            }

            entity.getIsRequired();

        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) view).setTitle(entity.getDescription());
            }

            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((VoiceEditText) view).setText(entity.getFieldValue());
            }

        }
    }


    /**
     * Asks whether the task may still be recalled and shows the withdraw button on "true", then
     * loads the form. On error only the progress is dismissed and getFormData is not called from
     * here.
     */
    public void canrecall() {
        NetAPI.canRecall(flowCode, taskId, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                // Only the exact reply "true" counts; any other text is treated as false.
                boolean b = json.equals("true");
                if (type == 1 || type == 4) {
                    if (b) {
                        btnWithdraw.setVisibility(View.VISIBLE);
                    }
                }

                getFormData();
            }

            @Override
            public void onErro(String info, Exception e) {
                dissmisProgress();
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }


    /**
     * Builds the Sa_StoreApp main-table entry with the two first-handler fields; values are kept
     * in the same order as fieldNames so the server can pair them by index.
     */
    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity dataEntity = new FormMainDateEntity();
        dataEntity.setTableName("Sa_StoreApp");
        List<String> fieldNames = new ArrayList<>();

        /**
         * 一审人
         */

        fieldNames.add("FirstHandlerUserId");
        fieldNames.add("FirstHandlerUserName");

        dataEntity.setFieldNames(fieldNames);

        List<Object> values = new ArrayList<>();

        for (String value : fieldNames) {
            Object obj = getValuesFromKey(value);
            // A missing value stays null rather than becoming the text "null"; any other value
            // becomes a string, so an id of 15 is sent as "15".
            if (obj == null) {
                values.add(null);
            } else {
                values.add(obj + "");
            }
        }

        dataEntity.setFieldValues((List) values);

        return dataEntity;

    }


    /**
     * Looks up the saveHelpEntity value for a field name; an empty or unknown name gives null.
     */
    private Object getValuesFromKey(String key) {

        if (StringUtil.getInstance().isNullStr(key)) {
            return null;
        }

        Object value = null;

        switch (key) {
            case "FirstHandlerUserId":
                value = saveHelpEntity.getFirstHandlerUserId();
                break;

            case "FirstHandlerUserName":
                value = saveHelpEntity.getFirstHandlerUserName();
                break;

            default:
                break;
        }

        return value;
    }


    /**
     * Wraps the single main-table entry into the form data object that the agree button
     * serialises.
     */
    public FormDataEntity getDateFormLocal() {
        FormDataEntity formDataEntity = new FormDataEntity();

        formDataEntity.addFormMainEntity(getFromMainDate());

        return formDataEntity;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data are ignored for every request code.
        if (resultCode == RESULT_OK && data != null) {

            switch (requestCode) {
                case CHOOSE_APPROVER:
                    OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The chosen id is stored as a string, so 42 becomes "42"; the head click
                    // handler parses it back to an int.
                    saveHelpEntity.setFirstHandlerUserId(operatorUserEntity.getRequestorUserId() + "");
                    saveHelpEntity.setFirstHandlerUserName(operatorUserEntity.getRequestor());
                    approver.setApproveNameAndHead(operatorUserEntity.getRequestor(), operatorUserEntity.getPhotoGraph(), operatorUserEntity.getGender());

                    break;

                // Return, and results under codes 172, 174 and 175, close this screen so it does
                // not show a form that has been acted on.
                case 171:
                    finish();
                    break;

                case 172:
                    finish();
                    break;

                case 174:
                case 175:
                    finish();
                    break;
            }

        }

    }
}

/*
 * Shows a stock-in form that the server returns for a task and process id, and lets the user act
 * on it. initData sets up the detail list and calls getFormData. getFormData passes each returned
 * field to initViewShow, which maps it to one widget and sets its visibility, title, value and
 * hint; it also collects required widgets into viewList. Buttons start urging, adding an approver,
 * agreeing, refusing or recalling. onActivityResult writes each picker's result back into its
 * widget, usually as display text plus an id kept in reserve1 or num. getFormMainDate reads those
 * widgets back into name/value pairs for the Sa_StoreApp table.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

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
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.PurchaseListEntity;
import com.welmelin.telmevel.entity.StorageEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.CommonContractChooseActivity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.PurchaseChooseActivity;
import com.welmelin.telmevel.ui.Commom.StorageChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.ui.Commom.adapter.MainDetailsAdapter;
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

/**
 * State shared across the lifecycle: viewList gathers widgets that checkText must find filled.
 * item_projs holds the chosen project's id, name and manager. flowGuid and companyId come from the
 * loaded form and are sent back out unchanged.
 */
public class StoreInfoEditActivity extends BaseActivity {

    /**
     * Matches the request code the approver header uses when it opens OfficerChooseActivity, and
     * the case 1 branch that applies the chosen approver; both of those places use the literal 1,
     * not this constant.
     */
    public static final int CHOOSE_APPROVER = 1;

    /**
     * Read from the TYPE extra, 0 when absent. A value of 2 shows the llButton row and 3 shows the
     * relabelled withdraw button. recall receives 1 when it is 1 and 2 otherwise, and 4 makes a
     * successful recall simply close the screen.
     */
    private int type;

    ResevedMainView reserved;
    ApproverView avApprover;
    ProcListView plvList;
    FormUserInfoView fuivData;
    /**
     * Both ids come from extras, default 0. They are reused for loading the form and for urge,
     * agree, refuse, recall and the process picture.
     */
    private int taskId;
    private int procId;
    /**
     * Text holds the chosen type name and reserve1 its numeric id, from the picker's NAMEID or the
     * StoreTypeId field. getFormMainDate sends reserve1 as StoreTypeId through
     * StringUtil.getIntString.
     */
    TitleTextView ttvStoreType;
    private TitleTextView ttvName;//名称
    TitleEditText tetStoreReason;
    TitleTextView ttvStoreDate;
    TitleTextView ttvCc;  //抄送人
    /**
     * Text is "contract no/contract name", reserve1 is the contract number and num the contract's
     * task id. These are sent back as ContractName, ContractNo and ContractAppNumber.
     */
    TitleTextView ttvContract;
    /**
     * reserve1 holds the purchase reference: the chosen item's task id from the picker, or
     * PurchaseNumber from the loaded form or a contract. It is sent back as PurchaseNumber.
     */
    TitleTextView ttvPurchase;  //采购申请
    ListView lvDetails;
    TitleTextView ttvProj;
    /**
     * reserve1 holds the supplier id, which is sent back as SupplierId; the text holds "code/name"
     * or the loaded SupplierName.
     */
    TitleTextView ttvSupplier;
    TitleTextView ttvReceiveDate;
    /**
     * Text is "code/name", reserve1 the storage code and num its id. The chosen storage's address
     * goes into ttvInvStorageAddr.
     */
    TitleTextView ttvInvStorage;  //存货仓库
    TitleTextView ttvInvStorageAddr;  //地址
    TitleTextView ttvAmount;  //总金额
    TitleTextView ttvCapitalizedAmount;  //大写金额
    VoiceEditText vetRemark;   //备注
    PhotoPickerAndFileView ppfvView;  //附件
    Button btnUrge;
    Button btnBack;
    Button btnAgree;
    Button btnRefuse;
    Button btnWithdraw;
    LinearLayout llButton;
    FrameLayout flButton;
    /**
     * getDataFormLocal adds this view's Sa_StoreDetail rows only while it is VISIBLE.
     */
    DetailsMainView dmvGoodsDetails;
    /**
     * The adapter is built over detailEntityList and viewInfoEntities themselves. getFormData can
     * therefore fill those lists in place and call notifyDataSetChanged without rebuilding the
     * adapter.
     */
    private MainDetailsAdapter adapter;
    private List<DetailEntity> detailEntityList;
    private List<ViewInfoEntity> viewInfoEntities;
    /**
     * Filled by setViewHintAndTitle for each field whose isRequired is 1, and by the ApprovalMode
     * case when the approver view is shown.
     */
    private List<View> viewList;
    /**
     * Starts as an empty ProjsEntity so initViewShow and the contract result can set fields on it
     * before any project is picked. The project picker result replaces it entirely, and its id is
     * both the picker's preselection and the ProjId sent back.
     */
    private ProjsEntity item_projs;
    /**
     * Null until getFormData succeeds. After that it sets the title bar text and is passed to
     * AgreeFormActivity.
     */
    private String flowGuid;
    /**
     * Copied from the CompanyId field on load and returned as CompanyId without change.
     */
    private String companyId;

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so taskId, procId and type already hold their
        // values when the base class runs. If the intent has no extras, all three stay 0.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            taskId = bundle.getInt("TASKID", 0);
            procId = bundle.getInt("PROCID", 0);
            type = bundle.getInt("TYPE", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The button checks run after the layout is set. Type 2 reveals the approve/refuse row,
        // and type 3 reveals withdraw with the confirm-payment label. Any other type leaves both
        // as the layout defines them.
        setContentViewMy(R.layout.activity_store_info_edit);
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
        // Everything the response callback writes into must exist before getFormData is called:
        // viewList and item_projs via initViewShow, and the two adapter lists plus the adapter via
        // the detail branch.
        viewList = new ArrayList<>();
        item_projs = new ProjsEntity(); //选填项目

        detailEntityList = new ArrayList<>();
        viewInfoEntities = new ArrayList<>();
        adapter = new MainDetailsAdapter(this, getString(R.string.rukuwupinmingxi), detailEntityList, viewInfoEntities);
        // The adapter is bound to lvDetails and also set as its adapter, so the list shows its
        // rows and the adapter knows its host list.
        adapter.bindListView(lvDetails);
        lvDetails.setAdapter(adapter);
        getFormData();
    }

    @Override
    public void initListener() {
        // All five buttons use this activity as their listener, so onClick dispatches on the view
        // id.
        btnUrge.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        btnRefuse.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
        fuivData.setmApplicantListener(true);
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Request code 16 returns to the case 16 branch, which appends the recognised text
                // to the remark.
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });

        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the officer chooser with the current approver preselected. The user id is
                // parsed only when it is non-empty, and Integer.parseInt then needs it to be
                // numeric, otherwise it throws NumberFormatException.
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
                // The result arrives as request code 1, where the approver's id, name, photo and
                // gender are written back into avApprover.
                startActivityForResult(OfficerChooseActivity.class, bundle, 1);
            }
        });
        // A tap on the first process-list item opens the process picture for this task, passing
        // taskId under "ID".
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
            case R.id.btn_urge:
                // Urges the current task under the flow code F0029, the same code passed to agree,
                // refuse and recall.
                UrgeActivity.launchForResult(this, taskId, "F0029");
                break;

            case R.id.btn_back:
                // Opens the add-approver screen with procId converted to a string, using request
                // code 170.
                Bundle bundle1 = new Bundle();
                bundle1.putString(AddApprovalerActivity.PROCID, procId + "");
                startActivityForResult(AddApprovalerActivity.class, bundle1, 170);
                break;

            case R.id.btn_agree:
                // The form is serialized at click time, so the JSON holds whatever the widgets
                // contain at that moment, together with flowGuid from the last load. If the load
                // has not finished, flowGuid is still null.
                AgreeFormActivity.launchForResult(this, "F0029", taskId, procId, getDataFormLocal().toJson(), flowGuid);
                break;

            case R.id.btn_refuse:
                // Refusal passes the ids and flow code as strings. A successful return comes back
                // as request code 171, which onActivityResult handles by finishing this screen.
                Bundle bundle = new Bundle();
                bundle.putString(BackFormActivity.TASKID, "" + taskId);
                bundle.putString(BackFormActivity.PROCID, "" + procId);
                bundle.putString(BackFormActivity.FLOWCODE, "F0029");
                startActivityForResult(BackFormActivity.class, bundle, 171);
                break;

            case R.id.btn_withdraw:
                // Drops a tap that ClickUtil counts as too fast, so quick repeated taps do not
                // send several recall requests.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The third argument is 1 only when this screen was opened with type 1, and 2 for
                // every other type.
                NetAPI.recall("F0029", taskId, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Success is decided by the response text. An empty response, or any
                        // response when type is 4, just finishes the screen. Otherwise the text is
                        // taken as the new process id, so "57" reopens StoreActivity with TASKID
                        // taskId, PROCID 57 and PAGETYPE 44, and this screen closes.
                        if (!StringUtil.getInstance().isNullStr(response)) {
                            if (type == 4) {
                                finish();
                            } else {
                                int procID = Integer.parseInt(response);
                                Bundle bundle = new Bundle();
                                bundle.putInt("TASKID", taskId);
                                bundle.putInt("PROCID", procID);
                                bundle.putInt("PAGETYPE", 44);
                                startActivity(StoreActivity.class, bundle);
                                finish();
                            }
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        // On error the message is shown and the screen stays open; the progress
                        // shown in start is dismissed in complite.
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


    /**
     * Each field tap opens a picker whose request code matches a branch in onActivityResult: 9
     * store type, 15 cc, 13 contract, 7 supplier, 12 purchase, 3 project and 2 storage. The two
     * date fields are set directly in the picker callbacks.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ttv_store_type:
                //入库类型
                MasterActivity.launchForResult(this, ttvStoreType.getFileName(), ttvStoreType.getNum(), ttvStoreType.getText(), 9);
                break;

            case R.id.ttv_store_date:
                //入库日期
                new DateTimePickerTools(this, ttvStoreDate.getTitle(), ttvStoreDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String time) {
                        ttvStoreDate.setText(time);
                    }
                });
                break;
            case R.id.ttv_cc:
                Bundle bundle_cc = new Bundle();
                bundle_cc.putInt("CHOOSE_TYPE", 1);
                bundle_cc.putInt("OFTENUSER_TYPE", 1);
                bundle_cc.putInt("TYPE", 2);
                bundle_cc.putInt("KEY_TITLE", 10);
                // A null list is passed, so the cc chooser opens with nobody preselected, even
                // when ttvCc already holds users.
                bundle_cc.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList<? extends Parcelable>) null);
                startActivityForResult(OfficerChooseActivity.class, bundle_cc, 15);
                break;

            case R.id.ttv_contract:
                //选择合同
                CommonContractChooseActivity.launchForResult(this, ttvContract.getReserve1(), 0, 13);
                break;

            case R.id.ttv_supplier:
                //供应商
                Bundle supplierBundle = new Bundle();
                // The supplier id kept as a string in reserve1 is converted with StringUtil.getInt
                // before it is passed as "ID".
                supplierBundle.putInt("ID", StringUtil.getInt(ttvSupplier.getReserve1()));
                startActivityForResult(SupplierChooseActivity.class, supplierBundle, 7);
                break;

            case R.id.ttv_purchase:
                //采购申请
                PurchaseChooseActivity.launchForResult(this, ttvPurchase.getReserve1(), 1, 2, fuivData.getRequestorUserId(), 12);
                break;

            case R.id.ttv_proj:
                //项目
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 3);
                break;

            case R.id.ttv_receive_date:
                //收货日期
                new DateTimePickerTools(this, ttvReceiveDate.getTitle(), ttvReceiveDate.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String time) {
                        ttvReceiveDate.setText(time);
                    }
                });
                break;

            case R.id.ttv_invStorage:
                //存货仓库
                StorageChooseActivity.launchForResult(this, ttvInvStorage.getReserve1(), 2);
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one with no data intent, is ignored before any branch runs.
        // Because of this, data is non-null in every branch below.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 8:
                // Fills the item name and its sibling inputs. The item text is "code/name" and
                // reserve1 holds the item id.
                InventoryEntity entity = data.getParcelableExtra("DATA");
                ttvName.setText(StringUtil.addStr(entity.getCode(), entity.getName(), "/"));
                ttvName.setReserve1(entity.getId() + "");
                // Walks every child of the name field's parent LinearLayout. Only TitleEditText
                // children named Brand, Qty, Spec, Unit or Price are written; any other child
                // keeps index -1 and is skipped. The first switch maps the name to an index and
                // the second writes the matching value, with Qty taking BigDecimalUtil.subtract of
                // qty and pending qty.
                LinearLayout layout = (LinearLayout) ttvName.getParent();
                for (int i = 0; i < layout.getChildCount(); i++) {
                    int ii = -1;
                    if (layout.getChildAt(i) instanceof TitleEditText) {
                        switch (((TitleEditText) layout.getChildAt(i)).getFileName()) {
                            case "Brand":
                                ii = 0;
                                break;
                            case "Qty":
                                ii = 1;
                                break;
                            case "Spec":
                                ii = 2;
                                break;
                            case "Unit":
                                ii = 3;
                                break;
                            case "Price":
                                ii = 4;
                                break;
                        }
                        switch (ii) {
                            case 1:   //数量
                                ((TitleEditText) layout.getChildAt(i)).setText(BigDecimalUtil.subtract(entity.getQty(), entity.getPendingQty()));
                                break;
                            case 2:
                                ((TitleEditText) layout.getChildAt(i)).setText(entity.getSpec());
                                break;
                            case 3:
                                ((TitleEditText) layout.getChildAt(i)).setText(entity.getUnit());
                                break;
                            case 4:
                                ((TitleEditText) layout.getChildAt(i)).setText(entity.getPrice());
                                break;
                            case 0:
                                ((TitleEditText) layout.getChildAt(i)).setText(entity.getBrand());
                                break;
                        }
                    }
                }
                break;
            case 9:
                //入库类型
                String view = data.getStringExtra("VIEW");
                // Only NAME and NAMEID are applied. A missing NAMEID becomes 0, so the store
                // type's reserve1 is then "0".
                String name = data.getStringExtra("NAME");
                ttvStoreType.setText(name);
                ttvStoreType.setReserve1(data.getIntExtra("NAMEID", 0) + "");
                break;
            case 187:
                // Passes the chosen view key and name to the reserved-fields view, which places
                // the text in the matching extension field.
                String chooseView = data.getStringExtra("VIEW");
                String chooseName = data.getStringExtra("NAME");
                reserved.setChooseText(chooseView, chooseName);
                break;
            // The department, location, group, business department, branch and cost-center choices
            // are all handed to fuivData, which owns those applicant fields.
            case 993://选择部门
                AreaOfficeEntity officeEntity2 = data.getParcelableExtra("CHOOSE_ITEM");
                fuivData.setData(officeEntity2);
                break;
            case 991://选择地点
                AreaOfficeEntity areaOfficeEntity = data.getParcelableExtra("CHOOSE_ITEM");
                fuivData.setLocationData(areaOfficeEntity);
                break;
            case 996://选择组别
                GroupEntity groupEntity = data.getParcelableExtra("CHOOSEITEM");
                fuivData.setData(groupEntity);
                break;
            case 997://选择业务部门
                if (data != null) {
                    BusDeptEntity bdept = (BusDeptEntity) data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(bdept);
                }
                break;
            case 998://选择事业部
                if (data != null) {
                    BranchOfficeEntity ber = (BranchOfficeEntity) data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(ber);
                }
                break;
            case 989://选择成本中心
                TraCostCenterEntity costCenterEntity = data.getParcelableExtra("CHOOSEITEM");
                fuivData.setData(costCenterEntity);
                break;
            // Codes 171, 172 and 174 mean the action on this task is done, so the screen closes.
            case 174:
            case 171:
            case 172:
                finish();
                break;
            case 994://选择图片回调
                // Replaces the attachment view's pictures with the selected photo paths.
                ppfvView.setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                break;
            case 992://更换申请人
                OperatorUserEntity operatorUserEntity1 = (OperatorUserEntity) data.getParcelableExtra("CHOOSE_OFFICER");
                // A new applicant's full profile is fetched by user id, and setNewApplicant then
                // refreshes fuivData with it.
                setNewApplicant(String.valueOf(operatorUserEntity1.getRequestorUserId()));
                break;
            case 16:
                if (data != null) {
                    String result = data.getStringExtra("result");
                    // Appends the recognised speech to the existing remark rather than replacing
                    // it. The voice button launches with code 16, which this case handles.
                    vetRemark.setText(vetRemark.getText() + result);
                }
                break;
            case 7://供应商
                // The supplier text becomes "code/name" and reserve1 gets the supplier id, which
                // getFormMainDate sends back as SupplierId.
                BeneficiaryEntity beneficiaryEntity1 = data.getParcelableExtra("CHOOSE_ITEM");
                ttvSupplier.setText(StringUtil.addStr(beneficiaryEntity1.getCode(), beneficiaryEntity1.getName(), "/"));
                ttvSupplier.setReserve1(beneficiaryEntity1.getId());
                break;
            case 15:
                //抄送人
                ArrayList<OperatorUserEntity> listUser = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                ttvCc.setText(IdNameUtil.getUserName(listUser));
                ttvCc.setReserve1(IdNameUtil.getUserId(listUser));
                break;
            case 12:
                // The purchase text becomes "serialNo/reason" and reserve1 the purchase task id.
                // For example, serial 12 with reason "tools" shows "12/tools" with
                // StringUtil.addStr.
                PurchaseListEntity purchaseItem = data.getParcelableExtra("CHOOSEITEM");
                //采购单
                ttvPurchase.setText(StringUtil.addStr(purchaseItem.getSerialNo() + "", purchaseItem.getReason(), "/"));
                ttvPurchase.setReserve1(purchaseItem.getTaskId() + "");
                break;
            case 1:
                // Stores the chosen approver's id as a string plus the name, and redraws the
                // header with name, photo and gender. checkText later tests the id and the name.
                OperatorUserEntity operatorUser = data.getParcelableExtra("CHOOSE_OFFICER");
                avApprover.setUsetId(operatorUser.getRequestorUserId() + "");
                avApprover.setUserName(operatorUser.getRequestor());
                avApprover.setApproveNameAndHead(operatorUser.getRequestor(), operatorUser.getPhotoGraph(), operatorUser.getGender());
                break;
            case 2:
                //仓库
                StorageEntity storageEntity1 = data.getParcelableExtra("DATA");
                ttvInvStorage.setText(StringUtil.addStr(storageEntity1.getCode(), storageEntity1.getName(), "/"));
                ttvInvStorage.setReserve1(storageEntity1.getCode());
                ttvInvStorage.setNum(storageEntity1.getId());
                ttvInvStorageAddr.setText(storageEntity1.getAddress());
                break;
            case 3://项目
                // item_projs is replaced by the chosen project, and the text is number and name
                // joined by StringUtil.SLASH. ttvProj's reserve1 is not touched here; the id sent
                // back comes from item_projs.
                item_projs = data.getParcelableExtra("CHOOSEITEM");
                ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                break;
            case 13:
                // A contract fills contract, project and purchase together. The project fields are
                // set on the existing item_projs rather than replacing it, so the manager user id,
                // for example 8, is stored as "8". The purchase text and number overwrite any
                // earlier purchase choice.
                ContractInvoiceEntity contractItem = data.getParcelableExtra("DATA");
                ttvContract.setText(StringUtil.addStr(contractItem.getContractNo(), contractItem.getContractName(), "/"));
                ttvContract.setReserve1(contractItem.getContractNo());
                ttvContract.setNum(contractItem.getTaskId());
                ttvProj.setText(contractItem.getProjName());
                ttvProj.setReserve1(contractItem.getProjId() + "");
                item_projs.setProjName(contractItem.getProjName());
                item_projs.setId(contractItem.getProjId());
                item_projs.setProjMgr(contractItem.getProjMgr());
                item_projs.setProjMgrUserId(contractItem.getProjMgrUserId() + "");
                ttvPurchase.setText(contractItem.getPurchaseInfo());
                ttvPurchase.setReserve1(contractItem.getPurchaseNumber());
                break;
        }
    }

    //更换申请人
    public void setNewApplicant(String id) {
        NetAPI.getPerformanceUserInfo(id, "F0029", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                FormCreateEntity entity = new Gson().fromJson(json, FormCreateEntity.class);
                fuivData.setUserData(entity.getOperatorUser());
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent finishEvent) {
        finish();
    }

    public void getFormData() {

        // Loads this task and process's form. On success it builds the main fields, applicant
        // data, title and detail list in one pass; a failure leaves the layout as inflated.
        NetAPI.getStoreFormData(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                FormCreateEntity entity = new Gson().fromJson(json, FormCreateEntity.class);
                // Form fields may be absent, so mainFld becomes null. initViewShow then returns at
                // once, and the same null goes to fuivData.setViewData.
                List<ViewInfoEntity> mainFld = entity.getFormFields() != null ? entity.getFormFields().getMainFld() : null;
                initViewShow(mainFld);
                fuivData.setViewData(mainFld);

                // Customs from the response go to fuivData as its reserved user data.
                fuivData.setUserReservedData(entity.getCustoms());
                flowGuid = entity.getFlowGuid();
                // The title is derived from flowGuid through ProcessUtil.getFlowName, not taken
                // from a title field.
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));

                // The detail list is shown only when storeDetail is exactly 1. Rows and detail
                // field definitions are appended to the adapter's existing lists, so a second load
                // would add them again.
                if (entity.getStoreDetail() == 1) {
                    lvDetails.setVisibility(View.VISIBLE);
                    if (entity.getFormData() != null && entity.getFormData().getSa_StoreDetail() != null) {
                        detailEntityList.addAll(entity.getFormData().getSa_StoreDetail());
                    }
                    if (entity.getFormFields() != null && entity.getFormFields().getDetailFld() != null) {
                        viewInfoEntities.addAll(entity.getFormFields().getDetailFld());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    lvDetails.setVisibility(View.GONE);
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

    /**
     * Configures widgets from the server's field list in two steps: the field name becomes an
     * index, then the index selects the widget. Paired fields split the work; for example
     * SupplierId sets visibility, title and reserve1, while SupplierName only fills the text.
     * Because both write ttvSupplier's text, whichever comes later in the list decides what is
     * shown.
     */
    public void initViewShow(List<ViewInfoEntity> viewInfoEntities) {
        // With no fields, every widget keeps its layout defaults and viewList stays empty.
        if (null == viewInfoEntities || viewInfoEntities.size() == 0) {
            return;
        }
        for (ViewInfoEntity info : viewInfoEntities) {
            int ii = -1;
            // The string switch needs a non-null field name; Java throws NullPointerException on a
            // null switch value. An unknown name leaves the index at -1, which matches no case
            // below.
            switch (info.getFieldName()) {
                case "Reason":
                    ii = 0;
                    break;
                case "StoreDate":
                    ii = 1;
                    break;
                case "SupplierId":
                    ii = 2;
                    break;
                case "SupplierName":
                    ii = 3;
                    break;
                case "ContractName":
                    ii = 4;
                    break;
                case "ContractAppNumber":
                    ii = 5;
                    break;
                case "ContractNo":
                    ii = 6;
                    break;
                case "ProjId":
                    ii = 7;
                    break;
                case "ProjName":
                    ii = 8;
                    break;
                case "ProjMgrUserId":
                    ii = 9;
                    break;
                case "ProjMgr":
                    ii = 10;
                    break;
                case "PurchaseNumber":
                    ii = 11;
                    break;
                case "PurchaseInfo":
                    ii = 12;
                    break;
                case "StoreType":
                    ii = 13;
                    break;
                case "StoreTypeId":
                    ii = 14;
                    break;
                case "ReceivedDate":
                    ii = 15;
                    break;
                case "InvStorageName":
                    ii = 16;
                    break;
                case "InvStorageId":
                    ii = 17;
                    break;
                case "InvStorageCode":
                    ii = 18;
                    break;
                case "InvStorageAddr":
                    ii = 19;
                    break;
                case "TotalAmount":
                    ii = 20;
                    break;
                case "CapitalizedAmount":
                    ii = 21;
                    break;
                case "Remark":
                    ii = 22;
                    break;
                case "Attachments":
                    ii = 23;
                    break;
                case "Reserved1":
                    ii = 24;
                    break;
                case "Reserved2":
                    ii = 25;
                    break;
                case "Reserved3":
                    ii = 26;
                    break;
                case "Reserved4":
                    ii = 27;
                    break;
                case "Reserved5":
                    ii = 28;
                    break;
                case "Reserved6":
                    ii = 29;
                    break;
                case "Reserved7":
                    ii = 30;
                    break;
                case "Reserved8":
                    ii = 31;
                    break;
                case "Reserved9":
                    ii = 32;
                    break;
                case "Reserved10":
                    ii = 33;
                    break;
                case "FirstHandlerUserId":
                    ii = 34;
                    break;
                case "FirstHandlerUserName":
                    ii = 35;
                    break;
                case "FirstHandlerPhotoGraph":
                    ii = 36;
                    break;
                case "FirstHandlerGender":
                    ii = 37;
                    break;
                case "CompanyId":
                    ii = 38;
                    break;
                case "ApprovalMode":
                    ii = 39;
                    break;
                case "CcUsersId":
                    ii = 40;
                    break;
                case "CcUsersName":
                    ii = 41;
                    break;
                default:
                    break;

            }
            switch (ii) {
                case 0:
                    setViewShow(info, tetStoreReason);
                    setViewHintAndTitle(info, tetStoreReason);
                    break;
                case 1:
                    setViewShow(info, ttvStoreDate);
                    setViewHintAndTitle(info, ttvStoreDate);
                    break;
                case 2:   //供应商id
                    setViewShow(info, ttvSupplier);
                    setViewHintAndTitle(info, ttvSupplier);
                    // The id also reaches the text through setViewHintAndTitle. The SupplierName
                    // case then replaces it if it comes later.
                    ttvSupplier.setReserve1(info.getFieldValue());
                    break;
                case 3: //供应商名称
                    ttvSupplier.setText(info.getFieldValue());
                    break;
                case 4:
                    setViewShow(info, ttvContract);
                    setViewHintAndTitle(info, ttvContract);
                    //合同名称
                    break;
                case 5:
                    //合同申请号
                    ttvContract.setNum(StringUtil.getInt(info.getFieldValue()));
                    break;
                case 6:
                    //合同编码
                    ttvContract.setReserve1(info.getFieldValue());
                    break;
                case 7:
                    //项目
                    setViewShow(info, ttvProj);
                    setViewHintAndTitle(info, ttvProj);
                    // A non-blank project id is parsed with Integer.parseInt, so it must be
                    // numeric; a blank one leaves item_projs' id as it was.
                    if (!StringUtil.isBlank(info.getFieldValue())) {
                        item_projs.setId(Integer.parseInt(info.getFieldValue()));
                    }
                    break;
                case 8:
                    //项目
                    ttvProj.setText(info.getFieldValue());
                    item_projs.setProjName(info.getFieldValue());
                    break;
                case 9:
                    //项目经理user id
                    if (!StringUtil.isBlank(info.getFieldValue())) {
                        item_projs.setProjMgrUserId(info.getFieldValue());
                    }
                    break;
                case 10:
                    //项目经理
                    if (!StringUtil.isBlank(info.getFieldValue())) {
                        item_projs.setProjMgr(info.getFieldValue());
                    }
                    break;
                case 11:
                    //采购申请
                    setViewShow(info, ttvPurchase);
                    setViewHintAndTitle(info, ttvPurchase);
                    ttvPurchase.setReserve1(info.getFieldValue());
                    break;
                case 12:
                    //采购申请
                    ttvPurchase.setText(info.getFieldValue());
                    break;
                case 13:
                    //入库类型
                    setViewShow(info, ttvStoreType);
                    setViewHintAndTitle(info, ttvStoreType);
                    break;
                case 14:
                    // The store type id is kept only in reserve1; the visible name comes from the
                    // StoreType case.
                    ttvStoreType.setReserve1(info.getFieldValue());
                    break;
                case 15:
                    //收货日期
                    setViewShow(info, ttvReceiveDate);
                    setViewHintAndTitle(info, ttvReceiveDate);
                    break;
                case 16:
                    //仓库
                    setViewShow(info, ttvInvStorage);
                    setViewHintAndTitle(info, ttvInvStorage);
                    break;
                case 17:
                    //仓库id
                    ttvInvStorage.setNum(StringUtil.getInt(info.getFieldValue()));
                    break;
                case 18:
                    //仓库code
                    ttvInvStorage.setReserve1(info.getFieldValue());
                    break;
                case 19:
                    //仓库地址
                    setViewShow(info, ttvInvStorageAddr);
                    setViewHintAndTitle(info, ttvInvStorageAddr);
                    break;
                case 20:
                    //总金额
                    setViewShow(info, ttvAmount);
                    setViewHintAndTitle(info, ttvAmount);
                    break;
                case 21:
                    //大写金额
                    setViewShow(info, ttvCapitalizedAmount);
                    setViewHintAndTitle(info, ttvCapitalizedAmount);
                    break;
                case 22:
                    //备注
                    setViewShow(info, vetRemark);
                    setViewHintAndTitle(info, vetRemark);
                    break;
                case 23:
                    //图片附件
                    setViewShow(info, ppfvView);
                    setViewHintAndTitle(info, ppfvView);
                    // After the shared setup, the attachment view gets the description as its
                    // title and the field value as its data.
                    ppfvView.setTitle(info.getDescription());
                    ppfvView.setData(info.getFieldValue());
                    break;
                case 24://扩展字段1
                    // All ten extension fields go to the reserved view, which keeps them by key
                    // for getValuesFromKey.
                    reserved.setReserved(info);
                    break;
                case 25://扩展字段2
                    reserved.setReserved(info);
                    break;
                case 26://扩展字段3
                    reserved.setReserved(info);
                    break;
                case 27://扩展字段4
                    reserved.setReserved(info);
                    break;
                case 28://扩展字段5
                    reserved.setReserved(info);
                    break;
                case 29://扩展字段 6
                    reserved.setReserved(info);
                    break;
                case 30://扩展字段 7
                    reserved.setReserved(info);
                    break;
                case 31://扩展字段 8
                    reserved.setReserved(info);
                    break;
                case 32://扩展字段 9
                    reserved.setReserved(info);
                    break;
                case 33://扩展字段 10
                    reserved.setReserved(info);
                    break;
                case 34:
                    //审批人id
                    if (!StringUtil.getInstance().isNullStr(info.getFieldValue())) {
                        avApprover.setUsetId(info.getFieldValue());
                    }
                    break;
                case 35:
                    //审批人名字
                    if (!StringUtil.isBlank(info.getFieldValue())) {
                        avApprover.setUserName(info.getFieldValue());
                        avApprover.setApproverName(info.getFieldValue());
                    }
                    break;
                case 36:
                    //审批人头像
                    avApprover.setApproverHead(info);
                    break;
                case 37:
                    //审批人性别
                    avApprover.setGender(info);
                    break;
                case 38:
                    //所属公司
                    companyId = info.getFieldValue();
                    break;
                case 39:
                    //审批方式
                    setViewShow(info, avApprover);
                    if (info.getIsShow() == 1) {
                        viewList.add(avApprover);
                    }
                    break;
                case 40:
                    //抄送人id
                    ttvCc.setReserve1(info.getFieldValue());
                    break;
                case 41:
                    //抄送人
                    setViewShow(info, ttvCc);
                    setViewHintAndTitle(info, ttvCc);
                    break;
            }

        }

    }

    /**
     * An isShow of 0 hides the view and 1 shows it; any other value, or a null argument, leaves
     * visibility unchanged.
     */
    private void setViewShow(ViewInfoEntity info, View view) {
        if (info == null || view == null) return;
        switch (info.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Applies title, value, hint, required state and read-only flag according to the widget type.
     * For example, a required reason field with tips "Enter reason" gets the hint "Enter reason"
     * plus the approve_required text and is added to viewList. An isRequired value other than 0 or
     * 1 sets no hint and does not mark the field required.
     */
    private void setViewHintAndTitle(ViewInfoEntity info, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(info.getDescription())) {
                ((TitleTextView) view).setTitle(info.getDescription());
            }
            if (!StringUtil.isBlank(info.getFieldValue())) {
                ((TitleTextView) view).setText(info.getFieldValue());
            }
            if (info.getIsRequired() == 0) {
                if (!StringUtil.isBlank(info.getTips())) {
                    ((TitleTextView) view).setHint(info.getTips());
                }
            } else if (info.getIsRequired() == 1) {
                // Selection widgets get the approve_required_choose suffix, while the text-entry
                // branches below use approve_required.
                viewList.add(view);
                if (!StringUtil.isBlank(info.getTips())) {
                    ((TitleTextView) view).setHint(info.getTips() + getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
                }
            }
            ((TitleTextView) view).setContentEnable(info.getIsOnlyRead());
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(info.getDescription())) {
                ((TitleEditText) view).setTitle(info.getDescription());
            }
            if (!StringUtil.isBlank(info.getFieldValue())) {
                ((TitleEditText) view).setText(info.getFieldValue());
            }
            if (info.getIsRequired() == 0) {
                if (!StringUtil.isBlank(info.getTips())) {
                    ((TitleEditText) view).setContentHint(info.getTips());
                }
            } else if (info.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(info.getTips())) {
                    ((TitleEditText) view).setContentHint(info.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                }
            }
            ((TitleEditText) view).setContentEnable(info.getIsOnlyRead());
        } else if (view instanceof DateAndTimeView) {
            // Date widgets get only a title and date value; they take no hint and no read-only
            // flag.
            if (!StringUtil.isBlank(info.getDescription())) {
                ((DateAndTimeView) view).setTitle(info.getDescription());
            }
            if (!StringUtil.isBlank(info.getFieldValue())) {
                ((DateAndTimeView) view).setDateAndTime(info.getFieldValue());
            }
            if (info.getIsRequired() == 1) {
                viewList.add(view);
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(info.getDescription())) {
                ((VoiceEditText) view).setTitle(info.getDescription());
            }
            if (!StringUtil.isBlank(info.getFieldValue())) {
                ((VoiceEditText) view).setText(info.getFieldValue());
            }
            if (info.getIsRequired() == 0) {
                if (!StringUtil.isBlank(info.getTips())) {
                    ((VoiceEditText) view).setHint(info.getTips());
                }
            } else if (info.getIsRequired() == 1) {
                viewList.add(view);
                if (!StringUtil.isBlank(info.getTips())) {
                    ((VoiceEditText) view).setHint(info.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                }
            }
            ((VoiceEditText) view).setContentEnable(info.getIsOnlyRead());
        } else {
            // Any other widget type takes part only through the required check.
            if (info.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }

    /**
     * Loads the task's process list and shows plvList only when the response is non-empty. The
     * progress shown in start is dismissed in complite.
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                if (!StringUtil.getInstance().isNullStr(json)) {
                    ProcListEntity entity = new Gson().fromJson(json, ProcListEntity.class);
                    plvList.setData(entity.getTaskProcListEntity());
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

    /**
     * Checks the views in order and stops at the first empty one with a toast naming its title; it
     * returns true when none is empty. fuivData's views are inserted at the front of the given
     * list, changing the caller's list. reserved's required views are appended to the viewList
     * field, so they take part only when that field is the list passed in.
     */
    public boolean checkText(List<View> list) {
        list.addAll(0, fuivData.getViewList());
        viewList.addAll(reserved.getIsRequired());
        for (View view : list) {
            if (view instanceof TitleTextView) {
                TitleTextView textView = (TitleTextView) view;
                // Both null and "" count as empty here, while ReservedChildView below is tested
                // with StringUtil.isBlank.
                if (textView.getText() == null || textView.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + textView.getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                TitleEditText textView = (TitleEditText) view;
                if (textView.getText() == null || textView.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + textView.getTitle());
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                ReservedChildView reservedChildView = (ReservedChildView) view;
                if (StringUtil.isBlank(reservedChildView.getText())) {
                    TostUtil.show(reservedChildView.getToastHint());
                    return false;
                }
            } else if (view == avApprover) {
                if (StringUtil.getInstance().isNullStr(avApprover.getUsetId())
                        || StringUtil.isBlank(avApprover.getUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                VoiceEditText text = (VoiceEditText) view;
                if (text.getText() == null || text.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + text.getTitle());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The main table's fields are always included. Detail rows are added under Sa_StoreDetail only
     * while dmvGoodsDetails is visible.
     */
    public FormDataEntity getDataFormLocal() {
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFormMainDate());
        if (dmvGoodsDetails.getVisibility() == View.VISIBLE) {
            formDataEntity.addFormDetileEntity(dmvGoodsDetails.getStoreData("Sa_StoreDetail"));
        }
        return formDataEntity;
    }


    public FormMainDateEntity getFormMainDate() {

        // fieldNames and fieldValues are parallel lists, so each name must be added next to its
        // value to keep the same index. A new field needs both adds together.
        FormMainDateEntity entity = new FormMainDateEntity();
        entity.setTableName("Sa_StoreApp");
        List<String> fieldNames = new ArrayList<>();
        List<String> fieldValues = new ArrayList<>();
        fieldNames.add("Reason");
        fieldValues.add(tetStoreReason.getText());
        fieldNames.add("StoreDate");
        // Dates pass through StringUtil.getNullString, and numeric ids and the total amount
        // through StringUtil.getIntString, instead of being sent as raw text.
        fieldValues.add(StringUtil.getNullString(ttvStoreDate.getText()));
        fieldNames.add("SupplierId");
        fieldValues.add(StringUtil.getIntString(ttvSupplier.getReserve1()));
        fieldNames.add("SupplierName");
        fieldValues.add(ttvSupplier.getText());
        fieldNames.add("ContractName");
        fieldValues.add(ttvContract.getText());
        fieldNames.add("ContractAppNumber");
        // num is an int, so a contract never chosen is sent as "0".
        fieldValues.add(ttvContract.getNum() + "");
        fieldNames.add("ContractNo");
        fieldValues.add(ttvContract.getReserve1());
        fieldNames.add("ProjId");
        // The project id comes from item_projs, not from ttvProj. An id of 42 becomes "42" before
        // getIntString.
        fieldValues.add(StringUtil.getIntString(item_projs.getId() + ""));
        fieldNames.add("ProjName");
        fieldValues.add(ttvProj.getText());
        fieldNames.add("ProjMgrUserId");
        fieldValues.add(StringUtil.getIntString(item_projs.getProjMgrUserId()));
        fieldNames.add("ProjMgr");
        fieldValues.add(item_projs.getProjMgr());
        fieldNames.add("PurchaseNumber");
        fieldValues.add(ttvPurchase.getReserve1());
        fieldNames.add("PurchaseInfo");
        fieldValues.add(ttvPurchase.getText());
        fieldNames.add("StoreTypeId");
        fieldValues.add(StringUtil.getIntString(ttvStoreType.getReserve1()));
        fieldNames.add("StoreType");
        fieldValues.add(ttvStoreType.getText());
        fieldNames.add("ReceivedDate");
        fieldValues.add(StringUtil.getNullString(ttvReceiveDate.getText()));
        fieldNames.add("InvStorageId");
        fieldValues.add(ttvInvStorage.getNum() + "");
        fieldNames.add("InvStorageCode");
        fieldValues.add(ttvInvStorage.getReserve1());
        fieldNames.add("InvStorageName");
        fieldValues.add(ttvInvStorage.getText());
        fieldNames.add("InvStorageAddr");
        fieldValues.add(ttvInvStorageAddr.getText());
        fieldNames.add("TotalAmount");
        fieldValues.add(StringUtil.getIntString(ttvAmount.getText()));
        fieldNames.add("CapitalizedAmount");
        fieldValues.add(ttvCapitalizedAmount.getText());
        fieldNames.add("Remark");
        fieldValues.add(vetRemark.getText());
        fieldNames.add("Attachments");
        fieldValues.add(ppfvView.getAttachments());
        fieldNames.add("CompanyId");
        fieldValues.add(companyId);

        fieldNames.add("Reserved1");
        // Each value returned by getValuesFromKey is cast to String. Java's cast throws
        // ClassCastException if a non-String object is returned; null passes through.
        fieldValues.add((String) reserved.getValuesFromKey("Reserved1"));
        fieldNames.add("Reserved2");
        fieldValues.add((String) reserved.getValuesFromKey("Reserved2"));
        fieldNames.add("Reserved3");
        fieldValues.add((String) reserved.getValuesFromKey("Reserved3"));
        fieldNames.add("Reserved4");
        fieldValues.add((String) reserved.getValuesFromKey("Reserved4"));
        fieldNames.add("Reserved5");
        fieldValues.add((String) reserved.getValuesFromKey("Reserved5"));
        fieldNames.add("Reserved6");
        fieldValues.add((String) reserved.getValuesFromKey("Reserved6"));
        fieldNames.add("Reserved7");
        fieldValues.add((String) reserved.getValuesFromKey("Reserved7"));
        fieldNames.add("Reserved8");
        fieldValues.add((String) reserved.getValuesFromKey("Reserved8"));
        fieldNames.add("Reserved9");
        fieldValues.add((String) reserved.getValuesFromKey("Reserved9"));
        fieldNames.add("Reserved10");
        fieldValues.add((String) reserved.getValuesFromKey("Reserved10"));
        fieldNames.add("FirstHandlerUserId");
        fieldValues.add(avApprover.getUsetId());
        fieldNames.add("FirstHandlerUserName");
        fieldValues.add(avApprover.getUserName());
        fieldNames.add("CcUsersId");
        fieldValues.add(ttvCc.getReserve1());
        fieldNames.add("CcUsersName");
        fieldValues.add(ttvCc.getText());
        entity.setFieldNames(fieldNames);
        entity.setFieldValues(fieldValues);
        // fuivData receives the filled entity only after all of this activity's own pairs have
        // been added, together with the number 29.
        fuivData.getValuesByKey(entity, 29);
        return entity;
    }

}

/*
 * Shows a read-only purchase request form identified by the task and process ids passed in the
 * launching intent. initData binds three detail lists to their adapters and starts two requests in
 * a chain: the handler list sets the form status and decides whether the urge button appears, then
 * the form request fills the header fields, the attachment view and the three detail sections.
 * Each request shows the progress indicator in start and hides it in complite. The detail lists
 * and their column definitions are owned by this activity and filled in place, so the adapters
 * only need a change notification afterwards.
 */
package com.welmelin.telmevel.ui.work;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.ui.Commom.adapter.MainDetailsAdapter;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购申请单详情（只读）
 */
public class PurchaseInfoActivity extends BaseActivity {

    /**
     * Flow code passed to UrgeActivity along with taskId when the urge button is tapped.
     */
    private String flowCode = "F0005";

    private int taskId;
    private int procId;
    /**
     * Only the value 1 lets the urge button appear; see getProcList.
     */
    private int type;

    PhotoPickerAndFileView ppfvView;
    FormUserInfoReView fuirvData;
    Button btnUrge;
    ClaimPolicyView cpvTop;
    ClaimPolicyView cpvBottom;
    TitleTextView ttvCc;
    TitleTextView ttvRemark;
    ListView purchaseAmountDetails;//采购金额明细
    ListView purchaseBusinessDetails;//采购事务明细
    ListView purchaseSourceDetails;//采购物品明细
    TitleTextView ttvReason;
    TitleTextView ttvPurchaseType;
    TitleTextView ttvProj;
    TitleTextView ttvSupplier;
    TitleTextView ttvPaymode;
    TitleTextView ttvDeliveryDate;
    TitleTextView ttvTotalAmount;
    TitleTextView ttvCapitalizedAmount;
    TitleTextView ttvFormScope;
    TitleTextView ttvFeeApp;
    TitleTextView ttvCategory;

    /**
     * The six lists are created once and never replaced, because the adapters built in initData
     * receive these exact instances; getFormData appends to them instead of assigning new lists.
     */
    private List<DetailEntity> amountDetails = new ArrayList<>();
    private List<DetailEntity> businessDetails = new ArrayList<>();
    private List<DetailEntity> sourceDetails = new ArrayList<>();
    private List<ViewInfoEntity> amountViews = new ArrayList<>();
    private List<ViewInfoEntity> businessViews = new ArrayList<>();
    private List<ViewInfoEntity> sourceViews = new ArrayList<>();
    private MainDetailsAdapter amountAdapter;
    private MainDetailsAdapter businessAdapter;
    private MainDetailsAdapter sourceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so taskId, procId and type already hold their
        // values for anything the base class runs from there; with no extras all three stay 0.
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
    protected void initTitle() {

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_purchase_info);
    }

    @Override
    public void initData() {
        // Each adapter pairs a row list with the field definitions for its columns, both still
        // empty here, and is bound to its ListView before being set as that view's adapter; the
        // data arrives later through getFormData.
        amountAdapter = new MainDetailsAdapter(this, getString(R.string.caigoujinemingxi), amountDetails, amountViews);
        amountAdapter.bindListView(purchaseAmountDetails);
        purchaseAmountDetails.setAdapter(amountAdapter);
        businessAdapter = new MainDetailsAdapter(this, getString(R.string.caigoushiwumingxi), businessDetails, businessViews);
        businessAdapter.bindListView(purchaseBusinessDetails);
        purchaseBusinessDetails.setAdapter(businessAdapter);
        sourceAdapter = new MainDetailsAdapter(this, getString(R.string.caigouwupinmingxi), sourceDetails, sourceViews);
        sourceAdapter.bindListView(purchaseSourceDetails);
        purchaseSourceDetails.setAdapter(sourceAdapter);
        // Starts the request chain; the form data is requested only after the handler list
        // succeeds.
        getProcList();
    }

    @Override
    public void initListener() {
        btnUrge.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_urge) {
            UrgeActivity.launchForResult(this, taskId, flowCode);
        }
    }

    /**
     * 获取处理人列表，我申请的单据可催办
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
                    int status = entity.getStatusCode();
                    fuirvData.setStatus(status);
                    // The button is only made visible, never hidden, so when any condition fails
                    // it keeps whatever visibility the layout gave it. Example: type 1, status 2
                    // and getIsUrge() 1 show it; status 4 or 6, or type 0, leave it as is.
                    if (type == 1 && status != 4 && status != 6 && Application.getApplication().getIsUrge() == 1) {
                        btnUrge.setVisibility(View.VISIBLE);
                    }
                }
                // Runs even when the response body is empty, so the form still loads without
                // status information; on a network error onErro runs instead and the form is never
                // requested.
                getFormData();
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
     * 获取表单数据
     */
    private void getFormData() {
        NetAPI.getPurchaseFormData(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                // An empty response leaves every view and list unchanged.
                if (StringUtil.getInstance().isNullStr(json)) {
                    return;
                }
                FormCreateEntity entity = new Gson().fromJson(json, FormCreateEntity.class);
                titleBar.setTitle(ProcessUtil.getFlowName(entity.getFlowGuid()));
                fuirvData.setFormNumber(entity.getSerialNo());
                // The same claim policy feeds both views, with the boolean distinguishing the top
                // one from the bottom one.
                if (entity.getFormRule() != null) {
                    cpvTop.setData(entity.getFormRule().getClaimPolicy(), true);
                    cpvBottom.setData(entity.getFormRule().getClaimPolicy(), false);
                }
                // Main field definitions drive both the header fields and the user info view,
                // while the three detail field lists become the column definitions for the
                // adapters.
                if (entity.getFormFields() != null) {
                    initViewShow(entity.getFormFields().getMainFld());
                    fuirvData.setViewData(entity.getFormFields().getMainFld());
                    addAll(amountViews, entity.getFormFields().getPurchaseAmountDetailFieldsFId());
                    addAll(businessViews, entity.getFormFields().getPurchaseBusinessDetailFieldsFId());
                    addAll(sourceViews, entity.getFormFields().getPurchaseSourceDetailFieldsFId());
                }
                fuirvData.setUserReservedData(entity.getCustoms());
                if (entity.getFormData() != null) {
                    // Rows are appended to the shared lists; a null section from the server simply
                    // leaves that list unchanged through addAll.
                    addAll(amountDetails, entity.getFormData().getSa_PurchaseAmountDetail());
                    addAll(businessDetails, entity.getFormData().getSa_PurchaseBusinessDetail());
                    addAll(sourceDetails, entity.getFormData().getSa_PurchaseSourceDetail());
                }
                // A section is visible only when its flag equals exactly 1; any other value, such
                // as 0 or 2, hides it even if rows were loaded.
                purchaseAmountDetails.setVisibility(entity.getPurchaseAmountDetail() == 1 ? View.VISIBLE : View.GONE);
                purchaseBusinessDetails.setVisibility(entity.getPurchaseBusinessDetail() == 1 ? View.VISIBLE : View.GONE);
                purchaseSourceDetails.setVisibility(entity.getPurchaseSourceDetail() == 1 ? View.VISIBLE : View.GONE);
                // Needed because the lists were changed in place and the adapters are not
                // otherwise told about the new rows and columns.
                amountAdapter.notifyDataSetChanged();
                businessAdapter.notifyDataSetChanged();
                sourceAdapter.notifyDataSetChanged();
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
     * Copies from into to, treating a null source as empty so callers need no null checks for
     * optional server sections.
     */
    private <E> void addAll(List<E> to, List<E> from) {
        if (from != null) {
            to.addAll(from);
        }
    }

    /**
     * Matches each field definition by name to its view; names not listed fall through to default
     * and are ignored, and a null list leaves every view as laid out.
     */
    public void initViewShow(List<ViewInfoEntity> viewInfoEntities) {
        if (viewInfoEntities == null) {
            return;
        }
        for (ViewInfoEntity viewInfoEntity : viewInfoEntities) {
            switch (viewInfoEntity.getFieldName()) {
                case "Reason":
                    setViewShow(viewInfoEntity, ttvReason);
                    break;
                case "PurchaseType":
                    setViewShow(viewInfoEntity, ttvPurchaseType);
                    break;
                case "ProjName":
                    setViewShow(viewInfoEntity, ttvProj);
                    break;
                case "SupplierName":
                    setViewShow(viewInfoEntity, ttvSupplier);
                    break;
                case "PayMode":
                    setViewShow(viewInfoEntity, ttvPaymode);
                    break;
                case "DeliveryDate":
                    setViewShow(viewInfoEntity, ttvDeliveryDate);
                    break;
                case "TotalAmount":
                    setViewShow(viewInfoEntity, ttvTotalAmount);
                    break;
                case "CapitalizedAmount":
                    setViewShow(viewInfoEntity, ttvCapitalizedAmount);
                    break;
                case "FormScope":
                    setViewShow(viewInfoEntity, ttvFormScope);
                    // The raw field value set by setViewShow is replaced by a label: "1" selects
                    // xiangtongchengbenzhongxinkejian, "2" selects quangongsikejian, and any other
                    // value, including null, selects jinzijikejian.
                    if ("1".equals(viewInfoEntity.getFieldValue())) {
                        ttvFormScope.setText(getString(R.string.xiangtongchengbenzhongxinkejian));
                    } else if ("2".equals(viewInfoEntity.getFieldValue())) {
                        ttvFormScope.setText(getString(R.string.quangongsikejian));
                    } else {
                        ttvFormScope.setText(getString(R.string.jinzijikejian));
                    }
                    break;
                case "FeeAppNumber":
                    setViewShow(viewInfoEntity, ttvFeeApp);
                    break;
                case "ExpenseCat":
                    setViewShow(viewInfoEntity, ttvCategory);
                    break;
                case "Remark":
                    setViewShow(viewInfoEntity, ttvRemark);
                    break;
                case "Attachments":
                    // Attachments go to the picker view as the whole definition rather than
                    // through setViewShow.
                    ppfvView.setData(viewInfoEntity);
                    break;
                case "CcUsersName":
                    setViewShow(viewInfoEntity, ttvCc);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置视图是否显示、标题和内容
     */
    private void setViewShow(ViewInfoEntity viewInfoEntity, TitleTextView view) {
        // Only an isShow of 0 hides the view; any other number shows it.
        view.setVisibility(viewInfoEntity.getIsShow() == 0 ? View.GONE : View.VISIBLE);
        // A blank description or value keeps the title or text already on the view instead of
        // clearing it, so for example a blank FieldValue leaves the layout's default text in
        // place.
        if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
            view.setTitle(viewInfoEntity.getDescription());
        }
        if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
            view.setText(viewInfoEntity.getFieldValue());
        }
    }
}

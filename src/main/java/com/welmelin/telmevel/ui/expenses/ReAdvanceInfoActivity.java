/*
 * Shows one repayment form read-only and offers the actions its role allows. On the first
 * onResume, three requests run in order. canrecall decides whether the withdraw button appears,
 * getFormData loads the form and fills the views through initShowView, and getProcList loads the
 * approval history and reveals the scroll view. The progress dialog opened at the start of this
 * chain closes on its last step or on whichever step stops it. Actions hand their work to other
 * screens whose results close this one, while the officer chooser fills saveHelpEntity, which
 * getFromMainDate sends with an approval.
 */
package com.welmelin.telmevel.ui.expenses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CommonFieldEntity;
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
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 还款申请单详情
 * <p>
 * View of a repayment form (flow F0011, table Sa_RepaymentApp). TYPE picks the role: 1 my
 * application (recall, urge), 2 a task to approve (agree, refuse, endorse), 3 approved
 * (confirm payment), 4 recall that only closes. ReAdvanceActivity opens it after a submit.
 */
public class ReAdvanceInfoActivity extends BaseActivity {

    /**
     * Request code for the officer chooser. onActivityResult matches it to store the chosen first
     * handler.
     */
    public static final int CHOOSE_APPROVER = 0;
    private static final String FLOWCODE = "F0011";

    ImageView ivStatus;
    TitleTextView ttvReason;
    TitleListView tlvAdvanceform;
    TitleTextView ttvAmount;
    TitleTextView ttvCurrency;
    TitleTextView ttvExchange;
    TitleTextView ttvLocalamount;
    TitleTextView ttvProj;
    TitleTextView ttvRemark;
    TitleTextView ttvCategory;
    TitleTextView ttvBudDate;
    TitleTextView ttvCc;
    TitleTextView ttvPmtMethod;
    ApproverView approver;
    PhotoPickerAndFileView ppfvView;
    FormCheckHeadView reserved;
    FormUserInfoReView fuirvData;
    ProcListView procList;
    ScrollView scrollView;
    LinearLayout llButton;
    FrameLayout flButton;
    Button btnBack, btnAgree, btnWithdraw, btnRefuse, btnUrge;

    private int taskId;
    private int procId;
    /**
     * Role of the viewer, taken from the TYPE extra. It is 0 when the extra is absent, and 0 makes
     * initView show no role-specific buttons.
     */
    private int type;
    /**
     * Taken from ISEDIT. Together with type 2 or 3 it decides whether the budget date can be
     * changed.
     */
    private boolean isEdit = false;
    private boolean isload = true;
    private FormCreateEntity entity;
    /**
     * Main fields of the loaded form. This stays null until getFormData succeeds, and initShowView
     * returns at once while it is null.
     */
    private List<ViewInfoEntity> lists;
    private String flowguid;
    /**
     * Holds the first handler picked in the officer chooser. getFromMainDate reads it, so an
     * approval sent before any choice carries whatever a new FormSaveHelpEntity holds.
     */
    private FormSaveHelpEntity saveHelpEntity = new FormSaveHelpEntity();
    private ProcListEntity procListEntity = new ProcListEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so taskId, procId and type already hold their
        // values for anything the base class runs while creating the screen.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            taskId = extras.getInt("TASKID", 0);
            procId = extras.getInt("PROCID", 0);
            type = extras.getInt("TYPE", 0);
            isEdit = extras.getBoolean("ISEDIT");
        }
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
        setContentViewMy(R.layout.activity_readvance_info);
        // Type 2 shows the approval button row. Type 3 instead reuses the withdraw button with the
        // confirm-payment text.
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

    }

    @Override
    public void initListener() {
        approver.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity entity = new OperatorUserEntity();
                // The current first handler is passed to the chooser. Its user id is parsed only
                // when isNullStr does not flag the stored string, since Integer.parseInt would
                // throw on an empty string.
                entity.setRequestor(saveHelpEntity.getFirstHandlerUserName());
                if (!StringUtil.getInstance().isNullStr(saveHelpEntity.getFirstHandlerUserId())) {
                    entity.setRequestorUserId(Integer.parseInt(saveHelpEntity.getFirstHandlerUserId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                bundle.putInt("TYPE", 4);
                bundle.putInt("OFTENUSER_TYPE", 6);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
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
    protected void onResume() {
        super.onResume();
        // isload makes only the first resume start the load chain, so returning from a child
        // screen does not reload the form.
        if (isload) {
            canrecall();
            isload = false;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                // The last argument flags a changed budget date. reserve1 keeps the value loaded
                // in initShowView, so an untouched picker sends 0 and a newly picked date sends 1.
                // getDateFormLocal supplies the first handler and, while its view is visible, the
                // budget date.
                AgreeFormActivity.launchForResult(ReAdvanceInfoActivity.this, FLOWCODE, taskId, procId, getDateFormLocal().toJson(),
                        flowguid, "", new Gson().toJson(new CommonFieldEntity(
                                ttvBudDate.getText().equals(ttvBudDate.getReserve1()) ? 0 : 1)));
                break;
            case R.id.btn_back:
                // Endorsement goes through AddApprovalerActivity under request code 170.
                Bundle bundle = new Bundle();
                bundle.putString(AddApprovalerActivity.PROCID, procId + "");
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;
            case R.id.btn_refuse:
                bundle = new Bundle();
                // Refusal goes through BackFormActivity under request code 171.
                bundle.putString(BackFormActivity.TASKID, taskId + "");
                bundle.putString(BackFormActivity.PROCID, procId + "");
                bundle.putString(BackFormActivity.FLOWCODE, FLOWCODE);
                startActivityForResult(BackFormActivity.class, bundle, 171);
                break;
            case R.id.btn_withdraw:
                // When ClickUtil.isFastClick reports a fast click, the tap is dropped and no
                // recall request is sent.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Only roles 1 and 4 recall from this button.
                if (type == 1 || type == 4)
                    rebackForm();
                break;
            case R.id.btn_urge:
                UrgeActivity.launchForResult(ReAdvanceInfoActivity.this, taskId, FLOWCODE);
                break;
        }
    }

    /**
     * 能否撤回
     */
    public void canrecall() {
        // The flow type sent to the server is 1 only for role 1. Every other role, such as 2 or 4,
        // sends 2.
        int flowtype = type != 1 ? 2 : 1;
        NetAPI.canRecall(FLOWCODE, taskId, flowtype, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {
                // The button appears only for roles 1 and 4, and only when the server answers
                // exactly the text true.
                if ((type == 1 || type == 4) && "true".equals(response)) {
                    btnWithdraw.setVisibility(View.VISIBLE);
                }
                // The form loads whatever the recall check answered, so that check only decides
                // the withdraw button.
                getFormData();
            }

            @Override
            public void onErro(String erromsg, Exception e) {
                // Progress closes here because, after an error, the rest of the chain runs without
                // it.
                dissmisProgress();
                TostUtil.show(erromsg);
                getFormData();
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    public void getFormData() {
        NetAPI.getRePaymentFormDataReView(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                // An empty reply ends the chain here: the progress closes, and getProcList, which
                // reveals the form, is never called.
                if (StringUtil.getInstance().isNullStr(response)) {
                    dissmisProgress();
                    return;
                }
                entity = new Gson().fromJson(response, FormCreateEntity.class);
                lists = entity.getFormFields().getMainFld();
                flowguid = entity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowguid));
                fuirvData.setFormNumber(entity.getSerialNo());
                // initShowView fills this screen's own views before fuirvData receives the full
                // field list and the custom fields.
                initShowView();
                fuirvData.setViewData(lists);
                fuirvData.setUserReservedData(entity.getCustoms());
                // The endorse button appears only when the server allows endorsement for this
                // form.
                if (entity.isCanEndorse()) {
                    btnBack.setVisibility(View.VISIBLE);
                }
                // The task menu takes the approver name that fuirvData read from the fields.
                // setMenuGone(2) runs for a form the server marks as not printable.
                setTaskMenuView(ReAdvanceInfoActivity.this, type, taskId, procId, fuirvData.getApproveName());
                if (!entity.isPrint()) {
                    setMenuGone(2);
                }
                // This is the last step of the chain, and its callbacks close the progress.
                getProcList();
            }

            @Override
            public void onErro(String erromsg, Exception e) {
                TostUtil.show(erromsg);
                dissmisProgress();
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * 撤回申请
     */
    public void rebackForm() {
        // Same flow type rule as in canrecall: 1 for role 1, otherwise 2.
        int flowtype = type != 1 ? 2 : 1;
        NetAPI.recall(FLOWCODE, taskId, flowtype, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {
                // For roles other than 4, a non-empty reply is parsed as the new process id and
                // passed to ReAdvanceActivity with PAGETYPE 44. This screen finishes on every
                // successful reply.
                if (!StringUtil.getInstance().isNullStr(response) && type != 4) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", taskId);
                    bundle.putInt("PROCID", Integer.parseInt(response));
                    bundle.putInt("PAGETYPE", 44);
                    startActivity(ReAdvanceActivity.class, bundle);
                }
                finish();
            }

            @Override
            public void complite() {
                // Closes the progress opened in start. onErro only shows the message, so the
                // screen stays open after a failed recall.
                dissmisProgress();
            }

            @Override
            public void onErro(String erromsg, Exception e) {
                TostUtil.show(erromsg);
            }
        }, TAG);
    }

    /**
     * Maps each server field onto its view by field name; entries with an empty name are skipped
     * and unknown names match no case. Code and name fields come in pairs. The code entry sets
     * visibility, title and the id kept in reserve1, and the name entry then writes the shown
     * text, so each name must come after its code in the list.
     */
    private void initShowView() {
        if (lists == null) {
            return;
        }
        for (ViewInfoEntity entity : lists) {
            if (StringUtil.getInstance().isNullStr(entity.getFieldName())) {
                continue;
            }
            switch (entity.getFieldName()) {
                case "BudgetSubDate":
                    // Only an editing approver, meaning role 2 or 3 with ISEDIT, gets the budget
                    // date filled. Otherwise the view keeps its layout visibility, and that
                    // visibility also decides whether getFromMainDate sends the date.
                    if ((type == 2 || type == 3) && isEdit) {
                        setViewShow(entity, ttvBudDate);
                        ttvBudDate.setTitle(entity.getDescription());
                        ttvBudDate.setText(entity.getFieldValue());
                        // reserve1 keeps the loaded date so onViewClicked can tell whether the
                        // picker changed it.
                        ttvBudDate.setReserve1(entity.getFieldValue());
                        // The picker opens with the current title and text and reports back
                        // through a ReAdvanceInfoActivityClosure6 made for this activity.
                        ttvBudDate.setOnClickListener(v -> new DateTimePickerTools(ReAdvanceInfoActivity.this, ttvBudDate.getTitle(),
                                ttvBudDate.getText(), new ReAdvanceInfoActivityClosure6(this)));
                    }
                    break;
                case "Reason":
                    setViewShow(entity, ttvReason);
                    setViewHintAndTitle(entity, ttvReason);
                    break;
                case "AdvanceNumber":
                    setViewShow(entity, tlvAdvanceform);
                    tlvAdvanceform.setTitle(entity.getDescription());
                    // The advance number is stored in reserve1 only; the AdvanceInfo entry
                    // supplies the shown text.
                    tlvAdvanceform.setReserve1(entity.getFieldValue());
                    break;
                case "AdvanceInfo":
                    tlvAdvanceform.setText(entity.getFieldValue());
                    break;
                case "TotalAmount":
                    setViewShow(entity, ttvAmount);
                    setViewHintAndTitle(entity, ttvAmount);
                    break;
                case "CurrencyCode":
                    setViewShow(entity, ttvCurrency);
                    setViewHintAndTitle(entity, ttvCurrency);
                    // setViewHintAndTitle has just shown the currency code as text. reserve1 keeps
                    // that code, and the Currency entry then replaces the text with the name.
                    ttvCurrency.setReserve1(entity.getFieldValue());
                    break;
                case "Currency":
                    ttvCurrency.setText(entity.getFieldValue());
                    break;
                case "ExchangeRate":
                    setViewShow(entity, ttvExchange);
                    setViewHintAndTitle(entity, ttvExchange);
                    break;
                case "LocalCyAmount":
                    setViewShow(entity, ttvLocalamount);
                    setViewHintAndTitle(entity, ttvLocalamount);
                    break;
                case "ProjId":
                    setViewShow(entity, ttvProj);
                    // The project id is shown as text until the ProjName entry replaces it.
                    setViewHintAndTitle(entity, ttvProj);
                    break;
                case "ProjName":
                    ttvProj.setText(entity.getFieldValue());
                    break;
                case "ExpenseCode":
                    setViewShow(entity, ttvCategory);
                    setViewHintAndTitle(entity, ttvCategory);
                    // Clears the code that the line above wrote as text, so the category only ever
                    // shows ExpenseType. ExpenseType must therefore come later in the list, or its
                    // text is cleared here.
                    ttvCategory.setText("");
                    break;
                case "ExpenseType":
                    ttvCategory.setText(entity.getFieldValue());
                    break;
                case "PmtMethod":
                    setViewShow(entity, ttvPmtMethod);
                    ttvPmtMethod.setTitle(entity.getDescription());
                    ttvPmtMethod.setText(entity.getFieldValue());
                    break;
                case "PmtMethodId":
                    ttvPmtMethod.setReserve1(entity.getFieldValue());
                    break;
                case "Remark":
                    setViewShow(entity, ttvRemark);
                    setViewHintAndTitle(entity, ttvRemark);
                    break;
                case "Attachments":
                    ppfvView.setData(entity);
                    break;
                case "Reserved1":
                    // Only Reserved1 makes the reserved block visible. Reserved2 to Reserved10
                    // just add entries, so without Reserved1 the block keeps its layout
                    // visibility.
                    reserved.setVisibility(View.VISIBLE);
                    reserved.addEntry(entity);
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
                    reserved.addEntry(entity);
                    break;
                case "FirstHandlerUserName":
                    // A blank name leaves the name the approver view already shows.
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        approver.setApproverName(entity.getFieldValue());
                    }
                    break;
                case "FirstHandlerPhotoGraph":
                    approver.setApproverHead(entity);
                    break;
                case "FirstHandlerGender":
                    approver.setGender(entity);
                    break;
                case "ApprovalMode":
                    // The approver view follows the server's visibility only for role 2. Other
                    // roles keep the layout visibility.
                    if (type == 2) {
                        setViewShow(entity, approver);
                    }
                    break;
                case "CcUsersId":
                    // Cc user ids are kept in reserve1, and the CcUsersName entry supplies the
                    // title and text.
                    ttvCc.setReserve1(entity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(entity, ttvCc);
                    ttvCc.setTitle(entity.getDescription());
                    ttvCc.setText(entity.getFieldValue());
                    break;
            }
        }
    }

    /**
     * Only isShow values 0 and 1 act. Any other value leaves visibility as it was, and a null
     * entity or view is ignored.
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
     * A blank description or value leaves the view's existing title or text, so layout defaults
     * survive missing data.
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, TitleTextView view) {
        if (!StringUtil.isBlank(entity.getDescription())) {
            view.setTitle(entity.getDescription());
        }
        if (!StringUtil.isBlank(entity.getFieldValue())) {
            view.setText(entity.getFieldValue());
        }
    }

    /**
     * 审批流程
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                if (!StringUtil.getInstance().isNullStr(response)) {
                    procListEntity = new Gson().fromJson(response, ProcListEntity.class);
                    procList.setData(procListEntity.getTaskProcListEntity());
                    // The status code goes to the header. The urge button appears only for role 1,
                    // when the status is neither 4 nor 6 and the application's urge setting is 1.
                    int formstatus = procListEntity.getStatusCode();
                    fuirvData.setStatus(formstatus);
                    if (type == 1 && formstatus != 4 && formstatus != 6 && Application.getApplication().getIsUrge() == 1) {
                        btnUrge.setVisibility(View.VISIBLE);
                    }
                }
                // The form is revealed even when the reply is empty, scrolled back to the top
                // first.
                scrollView.scrollTo(0, 0);
                scrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onErro(String erromsg, Exception e) {
                TostUtil.show(erromsg);
            }

            @Override
            public void complite() {
                // Ends the progress that canrecall opened at the start of the chain.
                dissmisProgress();
            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 获取表单数据
     */
    public FormDataEntity getDateFormLocal() {
        // Wraps the main-table data as the form payload that the agree action serialises for
        // AgreeFormActivity.
        FormDataEntity data = new FormDataEntity();
        data.addFormMainEntity(getFromMainDate());
        return data;
    }

    /**
     * 返回审批动作 主内容信息
     */
    public FormMainDateEntity getFromMainDate() {
        // fieldNames and fieldValues are parallel lists, where entry i of one names entry i of the
        // other, so they must always grow together. The first handler pair is always sent, and
        // BudgetSubDate is added only while its view is visible.
        FormMainDateEntity main = new FormMainDateEntity();
        main.setTableName("Sa_RepaymentApp");
        List<String> fieldNames = new ArrayList<>();
        List<String> fieldValues = new ArrayList<>();
        fieldNames.add("FirstHandlerUserId");
        fieldValues.add(saveHelpEntity.getFirstHandlerUserId());
        fieldNames.add("FirstHandlerUserName");
        fieldValues.add(saveHelpEntity.getFirstHandlerUserName());
        if (ttvBudDate.getVisibility() == View.VISIBLE) {
            fieldNames.add("BudgetSubDate");
            fieldValues.add(ttvBudDate.getText());
        }
        main.setFieldNames(fieldNames);
        main.setFieldValues(fieldValues);
        return main;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen or a missing Intent changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_APPROVER:
                    OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The id is stored as a string because getFromMainDate sends it as a field
                    // value.
                    saveHelpEntity.setFirstHandlerUserId(operatorUserEntity.getRequestorUserId() + "");
                    saveHelpEntity.setFirstHandlerUserName(operatorUserEntity.getRequestor());
                    approver.setApproveNameAndHead(operatorUserEntity.getRequestor(), operatorUserEntity.getPhotoGraph(),
                            operatorUserEntity.getGender());
                    break;
                // Results for refusal (171) and for codes 172, 174 and 175 close this screen. The
                // endorsement code 170 is not among them, so its result leaves the screen open.
                case 171:
                case 172:
                case 174:
                case 175:
                    finish();
                    break;
            }
        }
    }
}

/*
 * Builds, fills and sends a purchase application form whose layout the server drives. getFormData
 * loads the form description. Its success callback fills the detail blocks and the applicant view,
 * then runs initShowView, which shows, titles and fills the main fields and records the required
 * ones in viewList. Pickers started from onClick and from the line listeners answer through
 * onActivityResult or as EventBus events, and they write a shown text and a hidden reserve1 value
 * into the target field, for lines through the shared ttvName. Save, commit and direct first
 * upload attachments in saveImage, then collect the screen through getDateFormLocal and
 * getFormMainDate and send it by the call the mode selects; commit and direct run checkText first.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FeeEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProductCategoryEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.PurchaseItemEntity;
import com.welmelin.telmevel.entity.PurchaseTplEntity;
import com.welmelin.telmevel.entity.PurchaseTypeEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.FeeChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProductCategoryChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.PurchaseItemChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.Amount2RMB;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.DetailsItemView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采购申请: a new form (pageType 11), a draft or a rejected form (22) and a form to approve (33, 44),
 * with its purchase lines and its amount, business and source details. The first purchase line's
 * button opens PurchaseTplChooseActivity when the company uses templates (isPurchaseTpl 1); the
 * chosen template comes back on EventBus and fills that line.
 */
public class PurchaseActivity extends BaseActivity {
    /**
     * Request code 0 belongs to the approver picker. Every other picker uses a literal code
     * matched in onActivityResult (3, 7, 15, 16, 17, 18, 21, 22, 30 and 989 to 998), so a new
     * picker needs a code not yet taken there.
     */
    public static final int CHOOSE_APPROVER = 0;
    TitleTextView ttvSupplier;
    FormUserInfoView fuivData;
    PhotoPickerAndFileView ppfvView;
    DetailsMainView dmvDetails;
    ClaimPolicyView cpvTop;
    ClaimPolicyView cpvBottom;
    TitleTextView ttvCc;
    TitleTextView ttvCapitalizedAmount;
    DetailsMainView dmvPurBusinessDetails;
    DetailsMainView dmvPurAmountDetails;
    DetailsMainView dmvPurSourceDetails;
    TitleTextView ttvFormScope;
    TitleTextView ttvFeeApp;
    TitleTextView ttvCategory;
    /**
     * The direct-handling button. getFormData hides or shows it from directType and pageType once
     * the form has loaded.
     */
    Button direct;
    private TitleEditText tetReason;
    private TitleTextView ttvPurchaseType;
    private TitleTextView ttvProj;
    private TitleTextView ttvPaymode;
    private TitleTextView ttvDeliveryDate;
    private TitleTextView ttvTotalAmount;
    private VoiceEditText remark;
    private ApproverView avApprover;
    private Button btnSave;
    private Button btnCommit;
    /**
     * The server's form description from getFormData. It stays null until that call succeeds, and
     * the purchase-type and payment-type pickers read their lists from it.
     */
    private FormCreateEntity entity;
    /**
     * The main-field rules of entity. fuivData receives them first, then initShowView walks them.
     */
    private List<ViewInfoEntity> mainFld;
    /**
     * Views that must hold a value before commit or direct. setViewHintAndTitle adds each required
     * field, and initShowView adds the approver when ApprovalMode shows it; checkText reads a copy
     * of this list.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * The project of the form. getFormMainDate sends its id, manager id and manager name, and a
     * project picker result replaces the whole object.
     */
    private ProjsEntity item_projs;
    /**
     * The picker field of the purchase line last tapped; the item, category, supplier and
     * purchase type chosen for a line are written into it.
     */
    private TitleTextView ttvName;
    /**
     * Selects the behaviour of the screen. Save is hidden for 33 and 44, commit calls approveForm
     * for 33 and 44 and submitForm otherwise, and direct is shown only for 33.
     */
    private int pageType;
    /**
     * Task and process ids passed to the load, save, submit and approve calls. They are 0 when the
     * extras lack them.
     */
    private int taskID = 0;
    private int procId = 0;
    /**
     * Flow id sent with the load request. The success callback replaces it with the server's
     * value, and bpmDirect sends that value on.
     */
    private String flowguid;
    /**
     * Process code sent with every save, submit, approve, direct and applicant-info request.
     */
    public final static String flowCode = "F0005";
    /**
     * Company id taken from the CompanyId main field and sent back unchanged in the main table. It
     * stays "0" when the field is absent.
     */
    private String companyId = "0";

    /**
     * Reads the launch extras before the base class setup runs; pageType defaults to 11.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt yields 0 for a missing key, the same as the field defaults.
            taskID = bundle.getInt("TASKID");
            procId = bundle.getInt("PROCID");
            // A missing PAGETYPE key gives 11. With no extras at all, pageType keeps its field
            // default of 0, not 11, so neither approval branch applies.
            pageType = bundle.getInt("PAGETYPE", 11);
            flowguid = bundle.getString("FLOWGUID");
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
        // The layout must be set before the lookups below, because they search inside it.
        setContentViewMy(R.layout.activity_purchase);
        tetReason = (TitleEditText) findViewById(R.id.tet_reason);
        ttvPurchaseType = (TitleTextView) findViewById(R.id.ttv_purchaseType);
        ttvProj = (TitleTextView) findViewById(R.id.ttv_proj);
        ttvPaymode = (TitleTextView) findViewById(R.id.ttv_paymode);
        ttvDeliveryDate = (TitleTextView) findViewById(R.id.ttv_deliveryDate);
        ttvTotalAmount = (TitleTextView) findViewById(R.id.ttv_total_amount);
        remark = (VoiceEditText) findViewById(R.id.remark);
        avApprover = (ApproverView) findViewById(R.id.av_approver);
        btnSave = (Button) findViewById(R.id.btn_save);
        btnCommit = (Button) findViewById(R.id.btn_commit);
    }

    /**
     * Both 33 and 44 hide Save. The form fields, values and detail lines come from getFormData.
     */
    @Override
    public void initData() {
        // A blank project, so the project picker and getFormMainDate can read its fields before a
        // project is loaded or chosen.
        item_projs = new ProjsEntity();
        if (pageType == 33 || pageType == 44) {
            btnSave.setVisibility(View.GONE);
        }
        // The rest of the screen fills in asynchronously. Until this load succeeds, entity is
        // null.
        getFormData();
    }

    @Override
    public void initListener() {
        fuivData.setmApplicantListener(true);
        // The buttons and the main picker fields share onClick, which dispatches on the view id.
        btnSave.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        direct.setOnClickListener(this);
        ttvPurchaseType.setOnClickListener(this);
        ttvProj.setOnClickListener(this);
        ttvSupplier.setOnClickListener(this);
        ttvPaymode.setOnClickListener(this);
        ttvDeliveryDate.setOnClickListener(this);
        ttvFormScope.setOnClickListener(this);
        ttvFeeApp.setOnClickListener(this);
        ttvCc.setOnClickListener(this);
        // A purchase line's picker fields: the item (its Name), its category, its supplier and its
        // purchase type. The tapped field is kept in ttvName for the result.
        dmvDetails.setOnItemClickListener(new DetailsMainView.OnItemClickListener() {
            @Override
            public void setViewOnClick(TitleTextView view, String viewName, int id) {
                ttvName = view;
                switch (viewName) {
                    case "Name":
                        // The item comes back through getPurchaseItem as an event.
                        PurchaseItemChooseActivity.launch(PurchaseActivity.this, StringUtil.getIntString(view.getReserve1()));
                        break;
                    case "ItemCatId":
                        // The current text goes along as the preselection, and the result comes
                        // back with code 30.
                        ProductCategoryChooseActivity.launchForResult(PurchaseActivity.this, view.getText(), 30);
                        break;
                    case "SupplierId":
                        // Uses code 17 rather than the form's 7, so the result is written into
                        // this line's field through ttvName and not into the form's supplier.
                        SupplierChooseActivity.launchForResult(PurchaseActivity.this, view.getReserve1(), 17);
                        break;
                    case "PurchaseType":
                        // Uses the same picker and code 21 as the form's purchase type. ttvName,
                        // set just above, decides which field receives the choice.
                        chooseType(2, entity.getPurchaseTyps(), view.getReserve1(), 21);
                        break;
                    default:
                        break;
                }
            }
        });
        // Each line's Price is its quantity times its amount; the total of the Prices is the
        // form's total, shown also in capitals.
        dmvDetails.setOnTextChangeListener((text, amount) -> {
            // amount is the summed value the detail view passes. Both total views follow it, and
            // getFormMainDate later sends the total and its capitalized form from these views.
            ttvTotalAmount.setText(amount);
            ttvCapitalizedAmount.setText(Amount2RMB.convert(amount));
        });
        //语音输入框
        remark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Request code 16 brings back the recognized text, which onActivityResult appends
                // to the remark.
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
        //修改审批人的监听
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // This local entity shadows the form's entity field. It only carries the current
                // approver to the picker as its preselection.
                OperatorUserEntity entity = new OperatorUserEntity();
                entity.setRequestor(avApprover.getUserName());
                // The id is parsed only when present. A text that is not a number would throw
                // NumberFormatException here.
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
                    entity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 4);
                bundle.putInt("KEY_TITLE", 1);
                // Answers with CHOOSE_APPROVER, which onActivityResult maps to the approver view.
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save://保存
                // Returns early when ClickUtil.isFastClick reports a fast click, so that tap sends
                // nothing.
                if (ClickUtil.isFastClick()) return;
                saveImage(0);
                break;
            case R.id.btn_commit://提交
                // Commit checks the required fields before the fast-click test, so an incomplete
                // form always shows its toast. Direct below runs the fast-click test first.
                if (checkText()) {
                    if (ClickUtil.isFastClick()) return;
                    // The approval modes pass type 2, which saveImage routes to approveForm. Every
                    // other mode passes type 1, which routes to submitForm.
                    if (pageType == 33 || pageType == 44) {
                        saveImage(2);
                    } else {
                        saveImage(1);
                    }
                }
                break;
            case R.id.btn_direct:
                if (ClickUtil.isFastClick()) return;
                if (checkText()) {
                    // Type 3 routes to bpmDirect after the attachments upload.
                    saveImage(3);
                }
                break;
            case R.id.ttv_purchaseType://采购类型
                // Points ttvName at the form's own purchase-type field, so the code 21 result
                // lands here. Lines set ttvName to their own field the same way.
                ttvName = ttvPurchaseType;
                chooseType(2, entity.getPurchaseTyps(), ttvPurchaseType.getReserve1(), 21);
                break;
            case R.id.ttv_paymode://付款方式
                // The code 22 result is always written into ttvPaymode, so ttvName is not touched
                // here.
                chooseType(3, entity.getPaymentTyps(), ttvPaymode.getReserve1(), 22);
                break;
            case R.id.ttv_proj://选择项目
                // Preselects by the current project's id. The choice comes back with code 3.
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 3);
                break;
            case R.id.ttv_supplier://供应商
                // Code 7 fills the form's supplier. Lines use 17 instead.
                SupplierChooseActivity.launchForResult(this, ttvSupplier.getReserve1(), 7);
                break;
            case R.id.ttv_deliveryDate://交货日期
                // The picked date is written straight into the field through the listener. No
                // activity result is involved.
                new DateTimePickerTools(this, ttvDeliveryDate.getTitle(), ttvDeliveryDate.getText(),
                        new DateTimePickerTools.SingleDatePickerListener() {
                            @Override
                            public void singleDatePicker(String showText) {
                                ttvDeliveryDate.setText(showText);
                            }
                        });
                break;
            case R.id.ttv_feeApp://费用申请单
                // A missing fee application id is sent as "0", and the applicant's cost center id
                // goes along. The choice comes back with code 18.
                FeeChooseActivity.launchForResult(this, ttvFeeApp.getReserve1() == null ? "0" : ttvFeeApp.getReserve1(), fuivData.getCostCenterId() + "", 18);
                break;
            case R.id.ttv_formScope://表单范围
                // The order of this list matters. Option index 0 is stored as "1" and index 1 as
                // "2", the same codes initShowView maps back to these two strings for FormScope.
                List<String> optionsList = new ArrayList<>();
                optionsList.add(getString(R.string.xiangtongchengbenzhongxinkejian));
                optionsList.add(getString(R.string.quangongsikejian));
                OptionsPickerView opv = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvFormScope.setText(optionsList.get(options1));
                        // For example, choosing the second option stores String.valueOf(1 + 1),
                        // which is "2". getFormMainDate sends this code, not the shown text.
                        ttvFormScope.setReserve1(String.valueOf(options1 + 1));
                    }
                }).setTitleText(ttvFormScope.getTitle())
                        .build();
                opv.setPicker(optionsList, null, null);
                opv.show();
                break;
            case R.id.ttv_cc://抄送
                Bundle cc = new Bundle();
                // No earlier choice is passed, so the picker starts empty each time. Its code 15
                // result replaces both the names and the ids of the cc list.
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
     * Opens TypeChooseActivity on the purchase types (mode 2) or the payment types (mode 3) the
     * form data carries.
     */
    private void chooseType(int type, List<? extends Parcelable> list, String choose, int requestCode) {
        Bundle bundle = new Bundle();
        // A null list becomes an empty one, and any other list is copied into an ArrayList,
        // because putParcelableArrayList only takes that type.
        bundle.putParcelableArrayList(TypeChooseActivity.ENTITY_TYPE, list == null ? new ArrayList<>() : new ArrayList<>(list));
        bundle.putInt(TypeChooseActivity.CHOOSE_TYPE, type);
        // choose is the field's current code, passed as the preselection.
        bundle.putString(TypeChooseActivity.CHOOSE_ITEM, choose);
        startActivityForResult(TypeChooseActivity.class, bundle, requestCode);
    }

    /**
     * 保存按钮
     */
    private void saveForm() {
        // Built at send time, after saveImage has stored the uploaded attachment paths that
        // getFormMainDate reads.
        FormDataEntity localEntity = getDateFormLocal();
        // Saving runs no required-field check. The requestor comes from the applicant view and the
        // flow id from the loaded entity, so the form must have loaded.
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), entity.getFlowGuid(), flowCode, "", taskID,
                localEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(RequestMsgBean bean) {
                        TostUtil.show(bean.getMsg());
                        // finish is called before the list opens, so pressing Back from
                        // MyApplyActivity does not return to this form.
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
                        // The new task id arrives as a string and is parsed for the info screen. A
                        // value that is not a number would throw NumberFormatException inside this
                        // callback.
                        bundle.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                        bundle.putInt("TYPE", 0);
                        startActivity(PurchaseInfoActivity.class, bundle);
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
     * 审批提交: 44 approves the form as it stands, 33 goes through the reason page.
     */
    private void approveForm() {
        if (pageType == 44) {
            FormDataEntity localEntity = getDateFormLocal();
            // Sends the current form JSON with the task, process and flow code at once. No reason
            // page is shown in this mode.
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
                            startActivity(PurchaseInfoActivity.class, bundle);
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
            // Mode 33 sends nothing here. It hands the task, process, flow code and form JSON to
            // BackReasonActivity instead. Any other mode makes approveForm do nothing.
            BackReasonActivity.launch(PurchaseActivity.this, taskID, procId, flowCode, getDateFormLocal().toJson(), "", "", "");
        }
    }

    /**
     * 直接处理：跳转到原因填写页面
     */
    public void bpmDirect() {
        // Relies on flowguid, which by now holds the server's flow id from getFormData. It is
        // reached only after the attachments upload in saveImage.
        BackReasonActivity.launch2(PurchaseActivity.this, flowCode, flowguid, taskID, procId, getDateFormLocal().toJson(), "", "");
    }

    /**
     * 请求流程单据详情
     */
    private void getFormData() {
        NetAPI.getPurchaseData(taskID, procId, flowguid, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // Gson leaves a field missing from the JSON as null. getFormFields must therefore
                // be present, or the next line fails.
                entity = new Gson().fromJson(result, FormCreateEntity.class);
                mainFld = entity.getFormFields().getMainFld();
                // The server's flow id replaces the one from the extras and also picks the title.
                flowguid = entity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowguid));
                // The claim policy is shown only when formRule exists. The top and bottom views
                // get the same policy, with true and false passed respectively.
                if (entity.getFormRule() != null) {
                    cpvTop.setData(entity.getFormRule().getClaimPolicy(), true);
                    cpvBottom.setData(entity.getFormRule().getClaimPolicy(), false);
                }
                // Read when the first line is titled, so it is set before the lines are added.
                dmvDetails.setIsPurchaseTpl(entity.getIsPurchaseTpl());
                // Without formData, every setDetails call below gets null saved lines and falls
                // back to the field rules alone.
                boolean hasData = entity.getFormData() != null;
                setDetails(dmvDetails, entity.getPurchaseDetail(), entity.getFormFields().getDetailFld(),
                        hasData ? entity.getFormData().getSa_PurchaseDetail() : null);
                setDetails(dmvPurAmountDetails, entity.getPurchaseAmountDetail(), entity.getFormFields().getPurchaseAmountDetailFieldsFId(),
                        hasData ? entity.getFormData().getSa_PurchaseAmountDetail() : null);
                setDetails(dmvPurBusinessDetails, entity.getPurchaseBusinessDetail(), entity.getFormFields().getPurchaseBusinessDetailFieldsFId(),
                        hasData ? entity.getFormData().getSa_PurchaseBusinessDetail() : null);
                setDetails(dmvPurSourceDetails, entity.getPurchaseSourceDetail(), entity.getFormFields().getPurchaseSourceDetailFieldsFId(),
                        hasData ? entity.getFormData().getSa_PurchaseSourceDetail() : null);
                // The main fields go to the applicant view before initShowView reads the same list
                // for this form's own views.
                fuivData.setViewData(mainFld);
                fuivData.setUserReservedData(entity.getCustoms());
                initShowView();
                // directType 0 always hides direct handling. Otherwise the button is shown only in
                // mode 33.
                if (entity.getDirectType() == 0) {
                    direct.setVisibility(View.GONE);
                } else if (pageType == 33) {
                    direct.setVisibility(View.VISIBLE);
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
     * A detail block is used only when its flag is 1; getDateFormLocal sends only the visible
     * ones. Saved lines are shown with their values, otherwise one blank line.
     */
    private void setDetails(DetailsMainView view, int show, List<ViewInfoEntity> fields, List<DetailEntity> details) {
        if (show == 1) {
            view.setVisibility(View.VISIBLE);
            // An empty saved list is treated the same as none.
            if (details != null && details.size() > 0) {
                view.setData(fields, details);
            } else {
                view.setData(fields);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 构造form界面
     */
    private void initShowView() {
        // Entries with unknown names are skipped. For ProjId, SupplierId and FeeAppNumber,
        // setViewHintAndTitle writes the id itself as the text, so the matching name entry must
        // come later in the list to replace it.
        if (mainFld != null) {
            for (int i = 0; i < mainFld.size(); i++) {
                ViewInfoEntity viewInfoEntity = mainFld.get(i);
                // Entries without a field name are skipped.
                if (!StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldName())) {
                    switch (viewInfoEntity.getFieldName()) {
                        case "Reason":
                            setViewShow(viewInfoEntity, tetReason);
                            setViewHintAndTitle(viewInfoEntity, tetReason);
                            break;
                        case "PurchaseType":
                            setViewShow(viewInfoEntity, ttvPurchaseType);
                            setViewHintAndTitle(viewInfoEntity, ttvPurchaseType);
                            break;
                        case "PurchaseCode":
                            // Sets only the hidden code. The shown purchase type comes from the
                            // PurchaseType entry.
                            ttvPurchaseType.setReserve1(viewInfoEntity.getFieldValue());
                            break;
                        case "ProjId":
                            setViewShow(viewInfoEntity, ttvProj);
                            setViewHintAndTitle(viewInfoEntity, ttvProj);
                            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                                // The id is parsed only when it is not blank. A blank id leaves
                                // the project id of the blank project unchanged.
                                item_projs.setId(Integer.parseInt(viewInfoEntity.getFieldValue()));
                            }
                            break;
                        case "ProjName":
                            // Overwrites the text that the ProjId entry may have set, so the
                            // project name shows when ProjName follows ProjId.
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
                        case "SupplierId":
                            setViewShow(viewInfoEntity, ttvSupplier);
                            setViewHintAndTitle(viewInfoEntity, ttvSupplier);
                            // The supplier id is kept in reserve1 for sending. Its text is
                            // replaced by the SupplierName entry.
                            ttvSupplier.setReserve1(viewInfoEntity.getFieldValue());
                            break;
                        case "SupplierName":
                            ttvSupplier.setText(viewInfoEntity.getFieldValue());
                            break;
                        case "PayMode":
                            setViewShow(viewInfoEntity, ttvPaymode);
                            setViewHintAndTitle(viewInfoEntity, ttvPaymode);
                            break;
                        case "PayCode":
                            ttvPaymode.setReserve1(viewInfoEntity.getFieldValue());
                            break;
                        case "DeliveryDate":
                            setViewShow(viewInfoEntity, ttvDeliveryDate);
                            setViewHintAndTitle(viewInfoEntity, ttvDeliveryDate);
                            break;
                        case "TotalAmount":
                            setViewShow(viewInfoEntity, ttvTotalAmount);
                            setViewHintAndTitle(viewInfoEntity, ttvTotalAmount);
                            break;
                        case "CapitalizedAmount":
                            setViewShow(viewInfoEntity, ttvCapitalizedAmount);
                            setViewHintAndTitle(viewInfoEntity, ttvCapitalizedAmount);
                            break;
                        //表单范围
                        case "FormScope":
                            setViewShow(viewInfoEntity, ttvFormScope);
                            setViewHintAndTitle(viewInfoEntity, ttvFormScope);
                            // Only "1" and "2" are mapped to labels. Any other value leaves the
                            // raw text that setViewHintAndTitle wrote.
                            if ("1".equals(viewInfoEntity.getFieldValue())) {
                                ttvFormScope.setText(getString(R.string.xiangtongchengbenzhongxinkejian));
                                ttvFormScope.setReserve1("1");
                            } else if ("2".equals(viewInfoEntity.getFieldValue())) {
                                ttvFormScope.setText(getString(R.string.quangongsikejian));
                                ttvFormScope.setReserve1("2");
                            }
                            break;
                        case "FeeAppNumber":
                            setViewShow(viewInfoEntity, ttvFeeApp);
                            setViewHintAndTitle(viewInfoEntity, ttvFeeApp);
                            // Like the supplier, the fee application id goes into reserve1, and
                            // FeeAppInfo supplies the text.
                            ttvFeeApp.setReserve1(viewInfoEntity.getFieldValue());
                            break;
                        case "FeeAppInfo":
                            ttvFeeApp.setText(viewInfoEntity.getFieldValue());
                            break;
                        case "ExpenseCat":
                            setViewShow(viewInfoEntity, ttvCategory);
                            setViewHintAndTitle(viewInfoEntity, ttvCategory);
                            break;
                        case "ExpenseCatCode":
                            ttvCategory.setReserve1(viewInfoEntity.getFieldValue());
                            break;
                        case "Remark":
                            setViewShow(viewInfoEntity, remark);
                            setViewHintAndTitle(viewInfoEntity, remark);
                            break;
                        case "Attachments":
                            setViewShow(viewInfoEntity, ppfvView);
                            setViewHintAndTitle(viewInfoEntity, ppfvView);
                            // The description is applied directly because setViewHintAndTitle only
                            // titles the three text kinds. For this view it only records whether
                            // the field is required.
                            ppfvView.setTitle(viewInfoEntity.getDescription());
                            ppfvView.setData(viewInfoEntity.getFieldValue());
                            break;
                        case "FirstHandlerUserId"://审批人id
                            if (!StringUtil.getInstance().isNullStr(viewInfoEntity.getFieldValue())) {
                                avApprover.setUsetId(viewInfoEntity.getFieldValue());
                            }
                            break;
                        case "FirstHandlerUserName":
                            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                                avApprover.setUserName(viewInfoEntity.getFieldValue());
                                avApprover.setApproverName(viewInfoEntity.getFieldValue());
                            }
                            break;
                        case "FirstHandlerPhotoGraph":
                            // The whole field entry is passed, not just its value.
                            avApprover.setApproverHead(viewInfoEntity);
                            break;
                        case "FirstHandlerGender":
                            avApprover.setGender(viewInfoEntity);
                            break;
                        case "CompanyId":
                            companyId = viewInfoEntity.getFieldValue();
                            break;
                        case "ApprovalMode":
                            // ApprovalMode only controls visibility. When it is shown, the
                            // approver joins viewList, and checkText then requires both its id and
                            // its name.
                            setViewShow(viewInfoEntity, avApprover);
                            if (viewInfoEntity.getIsShow() == 1) {
                                viewList.add(avApprover);
                            }
                            break;
                        case "CcUsersId":
                            // Only the ids are set here. CcUsersName provides the shown names, the
                            // title and the required flag.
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
     */
    private void setViewShow(ViewInfoEntity entity, View view) {
        // 0 hides, 1 shows, and any other value keeps the visibility the layout set.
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
     * 设置界面的标题和提示; a required field joins viewList, which checkText reads.
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        // The branch is picked by the view's class. A required field joins viewList in every
        // branch, but only the three text kinds also get a title, a value and a hint.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) view).setText(entity.getFieldValue());
            }
            // Optional fields show the server's tip if there is one. Required picker fields fall
            // back to a generic choose hint when no tip is given.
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
            if (entity.getIsRequired() == 0) {
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {
                viewList.add(view);
                // Edit fields append the required marker to the tip. The picker fields above show
                // the tip alone.
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips() + getString(R.string.approve_required));
                } else {
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                }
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
            // Other views, such as the attachment picker, only record whether they are required.
            if (entity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }

    /**
     * 必填参数检验: the required main fields, those of the applicant's info and those of every line
     * of the detail blocks in use.
     *
     * @return 全部填写时返回 true
     */
    public boolean checkText() {
        // A copy is used so that the applicant and detail views added below do not pile up in
        // viewList across calls.
        List<View> views = new ArrayList<>(viewList);
        views.addAll(fuivData.getViewList());
        for (DetailsMainView details : new DetailsMainView[]{dmvDetails, dmvPurAmountDetails, dmvPurBusinessDetails, dmvPurSourceDetails}) {
            // Hidden blocks are skipped, matching getDateFormLocal, which does not send them.
            if (details.getVisibility() == View.VISIBLE) {
                views.addAll(details.getViewList());
            }
        }
        // Stops at the first empty view in list order: main fields first, then applicant fields,
        // then detail lines. Its toast names only that one field.
        for (View view : views) {
            if (view instanceof TitleTextView) {
                if (StringUtil.isBlank(((TitleTextView) view).getText())) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((TitleTextView) view).getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                if (StringUtil.isBlank(((TitleEditText) view).getText())) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((TitleEditText) view).getTitle());
                    return false;
                }
            } else if (view instanceof PhotoPickerAndFileView) {
                if (((PhotoPickerAndFileView) view).getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            } else if (view == avApprover) {
                // The approver counts as chosen only when both its id and its name are present.
                if (StringUtil.getInstance().isNullStr(avApprover.getUsetId()) || StringUtil.isBlank(avApprover.getUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                if (StringUtil.isBlank(((VoiceEditText) view).getText())) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ((VoiceEditText) view).getTitle());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 获取界面参数: the main table and each detail block in use.
     */
    public FormDataEntity getDateFormLocal() {
        FormDataEntity entity = new FormDataEntity();
        entity.addFormMainEntity(getFormMainDate());
        if (dmvDetails.getVisibility() == View.VISIBLE) {
            entity.addFormDetileEntity(dmvDetails.getPurchaseData());
        }
        if (dmvPurAmountDetails.getVisibility() == View.VISIBLE) {
            // The amount block is built with the fee application id held in ttvFeeApp's reserve1.
            entity.addFormDetileEntity(dmvPurAmountDetails.getPurchaseAmountDetails(ttvFeeApp.getReserve1()));
        }
        if (dmvPurBusinessDetails.getVisibility() == View.VISIBLE) {
            entity.addFormDetileEntity(dmvPurBusinessDetails.getPurchaseBusinessDetails());
        }
        if (dmvPurSourceDetails.getVisibility() == View.VISIBLE) {
            entity.addFormDetileEntity(dmvPurSourceDetails.getPurchaseSourceDetails());
        }
        return entity;
    }

    /**
     * 主表数据
     */
    public FormMainDateEntity getFormMainDate() {
        // Field names and values are parallel lists, so the value at index i belongs to the name
        // at index i. Each pair must be added together, or every later value shifts onto the wrong
        // name.
        FormMainDateEntity mainEntity = new FormMainDateEntity();
        mainEntity.setTableName("Sa_PurchaseApp");
        List<String> fieldName = new ArrayList<>();
        List<String> fieldValue = new ArrayList<>();

        fieldName.add("Reason");
        fieldValue.add(tetReason.getText());

        fieldName.add("PurchaseCode");
        // Each picker field sends two values: its hidden code from reserve1 and its shown text.
        fieldValue.add(ttvPurchaseType.getReserve1());

        fieldName.add("PurchaseType");
        fieldValue.add(ttvPurchaseType.getText());

        fieldName.add("ProjId");
        fieldValue.add(StringUtil.getIntString(item_projs.getId() + ""));

        fieldName.add("ProjName");
        fieldValue.add(ttvProj.getText());

        fieldName.add("ProjMgrUserId");
        fieldValue.add(StringUtil.getIntString(item_projs.getProjMgrUserId()));

        fieldName.add("ProjMgr");
        fieldValue.add(item_projs.getProjMgr());

        fieldName.add("SupplierId");
        fieldValue.add(StringUtil.getIntString(ttvSupplier.getReserve1()));

        fieldName.add("SupplierName");
        fieldValue.add(ttvSupplier.getText());

        fieldName.add("PayCode");
        fieldValue.add(ttvPaymode.getReserve1());

        fieldName.add("PayMode");
        fieldValue.add(ttvPaymode.getText());

        fieldName.add("DeliveryDate");
        fieldValue.add(StringUtil.getNullString(ttvDeliveryDate.getText()));

        fieldName.add("TotalAmount");
        fieldValue.add(StringUtil.getIntString(ttvTotalAmount.getText()));

        fieldName.add("CapitalizedAmount");
        fieldValue.add(ttvCapitalizedAmount.getText());

        fieldName.add("FormScope");
        fieldValue.add(ttvFormScope.getReserve1());

        fieldName.add("FeeAppNumber");
        fieldValue.add(StringUtil.getIntString(ttvFeeApp.getReserve1()));

        fieldName.add("FeeAppInfo");
        fieldValue.add(ttvFeeApp.getText());

        fieldName.add("ExpenseCatCode");
        fieldValue.add(ttvCategory.getReserve1());

        fieldName.add("ExpenseCat");
        fieldValue.add(ttvCategory.getText());

        fieldName.add("Remark");
        fieldValue.add(remark.getText());

        fieldName.add("Attachments");
        // Reads the paths that saveImage stored with setAttachments after the upload, so this
        // method must run after that callback.
        fieldValue.add(ppfvView.getAttachments());

        fieldName.add("CompanyId");
        fieldValue.add(companyId);

        fieldName.add("FirstHandlerUserId");
        fieldValue.add(avApprover.getUsetId());

        fieldName.add("FirstHandlerUserName");
        fieldValue.add(avApprover.getUserName());

        fieldName.add("CcUsersId");
        fieldValue.add(ttvCc.getReserve1());

        fieldName.add("CcUsersName");
        fieldValue.add(ttvCc.getText());

        mainEntity.setFieldNames(fieldName);
        mainEntity.setFieldValues(fieldValue);
        // After the form's own pairs, the applicant view adds its values to the same main table.
        fuivData.getValuesByKey(mainEntity, 5);
        return mainEntity;
    }

    /**
     * Each request code matches one picker started in this class; cancelled pickers change
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 994:
                    ArrayList<String> selects = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(selects);
                    break;
                case 3:
                    // The returned project replaces item_projs whole, so its manager id and name
                    // come from the picker too.
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 16:
                    // Recognized speech is appended to the existing remark.
                    remark.setText(remark.getText() + data.getStringExtra("result"));
                    break;
                case 989://带出助记符
                    TraCostCenterEntity traCostCenterEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(traCostCenterEntity);
                    break;
                case CHOOSE_APPROVER:
                    OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The approver's id, name, picture and gender all come from the returned
                    // officer. The numeric id becomes text by concatenation.
                    avApprover.setUsetId(operatorUserEntity.getRequestorUserId() + "");
                    avApprover.setUserName(operatorUserEntity.getRequestor());
                    avApprover.setApproveNameAndHead(operatorUserEntity.getRequestor(), operatorUserEntity.getPhotoGraph(), operatorUserEntity.getGender());
                    break;
                case 7://供应商
                    BeneficiaryEntity item_ben = data.getParcelableExtra("CHOOSE_ITEM");
                    // Code and name are joined with "/" for display, and the supplier id is kept
                    // in reserve1 for getFormMainDate.
                    ttvSupplier.setText(StringUtil.addStr(item_ben.getCode(), item_ben.getName(), "/"));
                    ttvSupplier.setReserve1(item_ben.getId());
                    break;
                case 17://明细供应商
                    BeneficiaryEntity item_supplier = data.getParcelableExtra("CHOOSE_ITEM");
                    // Writes into whichever line field ttvName holds, which is the one tapped
                    // last.
                    ttvName.setText(StringUtil.addStr(item_supplier.getCode(), item_supplier.getName(), "/"));
                    ttvName.setReserve1(item_supplier.getId());
                    break;
                case 18://费用申请单
                    FeeEntity feeEntity = data.getParcelableExtra("CHOOSEITEM");
                    ttvFeeApp.setText(StringUtil.addStr(feeEntity.getSerialNo(), feeEntity.getReason(), "/"));
                    // The fee application is kept by its task id. getDateFormLocal also passes
                    // that id to the amount block.
                    ttvFeeApp.setReserve1(String.valueOf(feeEntity.getTaskId()));
                    break;
                case 21://采购类型, of the form or of the line tapped
                    PurchaseTypeEntity purchaseType = data.getParcelableExtra(TypeChooseActivity.TYPE);
                    // Both the text and the code are replaced, so PurchaseType and PurchaseCode
                    // are sent as a pair.
                    ttvName.setText(purchaseType.getPurchaseType());
                    ttvName.setReserve1(purchaseType.getPurchaseCode());
                    break;
                case 22://付款方式
                    PaymentTypeEntity paymentType = data.getParcelableExtra(TypeChooseActivity.TYPE);
                    ttvPaymode.setText(paymentType.getPayMode());
                    ttvPaymode.setReserve1(paymentType.getPayCode());
                    break;
                case 30://物品分类
                    ProductCategoryEntity item_productCate = data.getParcelableExtra("DATA");
                    ttvName.setText(item_productCate.getName());
                    ttvName.setReserve1(item_productCate.getId() + "");
                    break;
                case 15://抄送
                    ArrayList<OperatorUserEntity> cc = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    // IdNameUtil builds the shown names and the id list from the chosen people.
                    // Both replace the previous cc choice.
                    ttvCc.setText(IdNameUtil.getUserName(cc));
                    ttvCc.setReserve1(IdNameUtil.getUserId(cc));
                    break;
                case 991:
                    AreaOfficeEntity locationData = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(locationData);
                    break;
                case 993:
                    AreaOfficeEntity busimessData = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setData(busimessData);
                    break;
                case 992:
                    OperatorUserEntity applicantUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // A new applicant triggers a fresh user-info request. The applicant view
                    // changes only when that request returns.
                    setNewApplicant(String.valueOf(applicantUserEntity.getRequestorUserId()));
                    break;
                case 996:
                    GroupEntity group = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(group);
                    break;
                case 997:
                    BusDeptEntity departmentEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(departmentEntity);
                    break;
                case 998:
                    BranchOfficeEntity brachOfficeEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(brachOfficeEntity);
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        // A FinishEvent delivered on the main thread closes this form.
        finish();
    }

    /**
     * Receives the item chosen in PurchaseItemChooseActivity and fills the line last tapped: its
     * name and item (with code and category) and the line's brand, size, unit and unit amount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPurchaseItem(PurchaseItemEntity entity) {
        // ttvName must hold a line's Name field here. The item shows as code and name joined with
        // "/", and its id goes into reserve1.
        ttvName.setText(StringUtil.addStr(entity.getCode(), entity.getName(), "/"));
        ttvName.setReserve1(entity.getId() + "");
        DetailEntity detailEntity = new DetailEntity();
        detailEntity.setCode(entity.getCode());
        detailEntity.setItemCatId(entity.getCatId());
        detailEntity.setItemCatName(entity.getCat());
        // The item's code and category travel on the field through setObject. This replaces
        // anything set there before, such as a template from getPurchaseTpl.
        ttvName.setObject(detailEntity);

        // Expects the Name field to sit directly in the line's LinearLayout. Its sibling edit
        // fields are matched by getFileName; for example, a sibling named Amount receives the
        // item's price.
        LinearLayout parent = (LinearLayout) ttvName.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof TitleEditText) {
                String tag = ((TitleEditText) parent.getChildAt(i)).getFileName();
                switch (tag) {
                    case "Brand":
                        ((TitleEditText) parent.getChildAt(i)).setText(entity.getBrand());
                        break;
                    case "Amount":
                        ((TitleEditText) parent.getChildAt(i)).setText(entity.getPrice());
                        break;
                    case "Size":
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
     * Receives the template chosen in PurchaseTplChooseActivity, which the first purchase line's
     * button opens, and makes that line the template's: its name shows the template and it is
     * sent with the template's code, TplId and TplName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPurchaseTpl(PurchaseTplEntity entity) {
        // Always targets the first line, whichever line was tapped last, and finds its Name field
        // by field name.
        DetailsItemView first = (DetailsItemView) dmvDetails.getLlDetails().getChildAt(0);
        TitleTextView name = (TitleTextView) dmvDetails.getViewByFileName(first, "Name");
        DetailEntity detailEntity = new DetailEntity();
        detailEntity.setCode(entity.getCode());
        detailEntity.setTplId(entity.getId());
        detailEntity.setTplName(entity.getName());
        name.setText(StringUtil.addStr(entity.getCode(), entity.getName(), "/"));
        // The item id kept in reserve1 is cleared, so the line carries the template through
        // setObject instead.
        name.setReserve1("");
        name.setObject(detailEntity);
    }

    /**
     * 图片上传，获取服务器路径，保存提交添加
     */
    public void saveImage(final int type) {
        // Every send path waits for the upload. The form is read only inside the callback, after
        // setAttachments has stored the uploaded paths.
        ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
            @Override
            public void uploadResult(String filePaths) {
                ppfvView.setAttachments(filePaths);
                // Type 0 saves, 1 submits, 2 approves and 3 handles directly. Any other value
                // uploads and sends nothing.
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
     * 获取新用户的 申请人信息
     *
     * @param userIdNew 新申请人id
     */
    public void setNewApplicant(String userIdNew) {
        // On failure nothing changes and no message shows. The start and complite callbacks are
        // empty, so no progress appears either.
        NetAPI.getPerformanceUserInfo(userIdNew, flowCode, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                FormCreateEntity entity = new Gson().fromJson(result, FormCreateEntity.class);
                // Only the operator user of the response is used. The rest of the form stays as it
                // was.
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

package com.welmelin.telmevel.ui.expenses;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BudGetSettingEntity;
import com.welmelin.telmevel.entity.ClaimAttruleEntity;
import com.welmelin.telmevel.entity.ClaimTypeEntity;
import com.welmelin.telmevel.entity.CurrencyInfoEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormRuleEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.OverduePeriodEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ViewControllerEAAEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.entity.ViewTraMainEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.expenses.adapter.TravelExpenseRecordsAdapter;
import com.welmelin.telmevel.ui.work.MyApplyActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

public class TravelExpenseActivity extends BaseActivity {

    private static String flowCode = "F0002";
    private int taskId = 0;
    private int procId;
    private String flowGuid;
    private int pageType;
    private int travelStatus = 0;

    private List<View> viewList = new ArrayList<>();
    private FormRuleEntity formRuleEntity;
    List<CurrencyInfoEntity> currencyList;
    private ViewControllerEAAEntity formFields;

    private TravelExpenseRecordsAdapter adapter;
    private List<ExpenseRecordEntity> chooseEntities;
    ClaimPolicyView cpvBottom;
    ClaimPolicyView cpvTop;
    CostShareView csvDetails;
    private String deadlineDateTime;
    Button direct;
    private int directType;
    DetailsMainView dmvDetails;
    private List<ExpenseRecordEntity> erEntities;
    private String expirationTime;
    FormUserInfoView fuivData;
    private int isHasShowAllProject;
    private int isLimitExpirationTime;
    private String lastAmount;
    private TextView mAddExpense;
    private TitleTextView mAmountInfo;
    private ListView mListView;
    private TitleTextView mRealAmount;
    private ResevedMainView mReserved;
    private List<ViewInfoEntity> mainFld;
    private ApproverView mapprover;
    private OperatorUserEntity operatorUser;
    private List<OverduePeriodEntity> overduePeriodOfList;
    private List<PaymentTypeEntity> paymentTyps;
    PhotoPickerAndFileView ppfvView;
    private RelativeLayout rl_main;
    VoiceEditText tetOverReason;
    TitleListView tlvTravelForm;
    TitleTextView ttvEsamount;
    TitleTextView ttvTotalAmount;
    private boolean approvalShow = false;
    private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity();


    /**
     * Stores the form as a draft under flowGuid and flowCode without starting approval. On success
     * it opens My Applications on the draft tab.
     */
    public void bpmSave() {
        FormDataEntity formDataEntity = getDateFromLocal();
        Log.d(TAG, "bpmSave: " + formDataEntity);
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, flowCode, "",
                taskId,  formDataEntity.toJson(), getExpId(chooseEntities), new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(RequestMsgBean msg) {
                        TostUtil.show(msg.getMsg());
                        //保存后跳转我的申请（暂存箱）
                        Bundle bundle = new Bundle();
                        // ISNOTSUBMIT=true tells MyApplyActivity to show unsubmitted drafts.
                        bundle.putBoolean("ISNOTSUBMIT", true);
                        startActivity(MyApplyActivity.class, bundle);
                        finish();

                    }

                    @Override
                    public void onErro(String errMsg, Exception mE) {
                        // The commit button is re-enabled on failure so the user can retry. On
                        // success the activity finishes instead.
                        setCommitAbled();
                        TostUtil.show(errMsg);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
    }

    public void bpmsubmit() {
        FormDataEntity formDataEntity = getDateFromLocal();
        // Pages 33 and 44 already have a running task, so they act on that task instead of
        // starting a new submission. Every other pageType falls through to the plain submit below.
        if (pageType == 33 || pageType == 44) {
            if (pageType == 44) {
                formDataEntity = getDateFromLocal();
                // On page 44 the edited form is sent as an approval step with the action text
                // "提交". The overdue expense data and the selected expense ids go along with it.
                NetAPI.bpmapprove("提交", "", taskId, procId, flowCode,
                        formDataEntity.toJson(), getExpId(chooseEntities), "", getOverDateExpense(), new OkHttpHelper.MsgCallBack() {

                            @Override
                            public void start() {
                            }

                            @Override
                            public void onSuccess(RequestMsgBean msg) {
                                TostUtil.show(msg.getMsg());
                                Bundle bundle = new Bundle();
                                // The server returns the new task id as a string. It must parse as
                                // an int, or this line throws before the review screen opens.
                                int taskId = Integer.parseInt(msg.getTaskId());
                                bundle.putInt("TASKID", taskId);
                                // TYPE 0 opens the review screen for the task that was just
                                // submitted.
                                bundle.putInt("TYPE", 0);
                                startActivity(TravelReviewActivity.class, bundle);
                                finish();
                            }

                            @Override
                            public void onErro(String errMsg, Exception mE) {
                                setCommitAbled();
                                TostUtil.show(errMsg);
                            }

                            @Override
                            public void complite() {
                                dissmisProgress();
                            }
                        }, TAG);
            } else if (pageType == 33) {
                // No request is made on page 33, so the progress indicator is cleared and the
                // commit button re-enabled here. BackReasonActivity then collects a reason and
                // sends the same form JSON, expense ids and overdue data.
                dissmisProgress();
                setCommitAbled();
                BackReasonActivity.launch(this, taskId, procId, flowCode,
                        getDateFromLocal().toJson(), getExpId(chooseEntities), "", getOverDateExpense());
            }
        } else {
            // This is a first submission, attributed to the requestor chosen in the applicant
            // view. It is not attributed to the logged-in user.
            NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, flowCode, "", taskId,
                    formDataEntity.toJson(), getExpId(chooseEntities), getOverDateExpense(), new OkHttpHelper.MsgCallBack() {

                        // start() does nothing in these callbacks. complite() still calls
                        // dissmisProgress() when the request ends.
                        @Override
                        public void start() {
                        }

                        @Override
                        public void onSuccess(RequestMsgBean msg) {
                            TostUtil.show(msg.getMsg());
                            Bundle bundle = new Bundle();
                            int taskId = Integer.parseInt(msg.getTaskId());
                            bundle.putInt("TASKID", taskId);
                            bundle.putInt("TYPE", 0);
                            startActivity(TravelReviewActivity.class, bundle);
                            finish();
                        }

                        @Override
                        public void onErro(String errMsg, Exception mE) {
                            setCommitAbled();
                            TostUtil.show(errMsg);
                        }

                        @Override
                        public void complite() {
                            dissmisProgress();
                        }
                    }, TAG);
        }

    }



    /**
     * 新建逻辑
     */
    public void firstTravelexp() {
        NetAPI.firsttravelexp(flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String data) {
                ViewTraMainEntity viewTraMainEntity = new Gson().fromJson(data, ViewTraMainEntity.class);
                if (viewTraMainEntity != null) {
                    dealOpenForm(viewTraMainEntity);
                }
            }

            @Override
            public void onErro(String errMsg, Exception mE) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);

    }


    /**
     * 审批逻辑
     */
    public void travelexp() {
        NetAPI.travelexp(taskId, procId,
                Application.getApplication().getUserInfoEntity().getUserId(),
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String data) {
                        ViewTraMainEntity viewTraMainEntity = new Gson().fromJson(data, ViewTraMainEntity.class);
                        if (viewTraMainEntity != null) {
                            dealOpenForm(viewTraMainEntity);
                        }
                    }

                    @Override
                    public void onErro(String errMsg, Exception mE) {
                        TostUtil.show(errMsg);

                    }

                    @Override
                    public void complite() {
                        dissmisProgress();

                    }
                }, TAG);

    }

    /**
     * Resolves procId from taskId, then loads the task form. travelexp() is called only when the
     * server returns a non-blank id.
     */
    public void getProcId() {
        NetAPI.getProcId(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String data) {
                if (!StringUtil.getInstance().isNullStr(data)) {
                    // Integer.parseInt throws if the returned text is not a plain integer.
                    procId = Integer.parseInt(data);
                    travelexp();
                }
            }

            @Override
            public void onErro(String errMsg, Exception mE) {
                // Progress is hidden only on error, because complite() is empty. On success
                // travelexp() takes over and hides it itself.
                dissmisProgress();
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    private BudGetSettingEntity budGetSettingEntity;
    private boolean isNeedAdvance;
    private int travelTimeParams;
    private int isSameShareAMT;
    private int isTravelEdit;
    private int isDataIntegrity;
    private int isConsistentAmount;


    /**
     * Fills the whole screen from one server response. Field values must be copied before the
     * views that read them are set up: initshowView, initDefultData, initAmount and the approver
     * check all depend on the fields assigned above them.
     */
    public void dealOpenForm(ViewTraMainEntity viewTraMainEntity) {
        // The response can arrive after the activity is gone. Returning early keeps the code from
        // touching destroyed views.
        if (isDestroy())
            return;
        formFields = viewTraMainEntity.getFormFields();
        mainFld = viewTraMainEntity.getFormFields().getMainFld();
        flowGuid = viewTraMainEntity.getFlowGuid();
        titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
        directType = viewTraMainEntity.getDirectType();//是否显示退回按钮
        operatorUser = viewTraMainEntity.getOperatorUser();//获取当前处理人
        // This appends rather than replaces, so running dealOpenForm twice on the same activity
        // lists each expense twice.
        erEntities.addAll(viewTraMainEntity.getExpsUser());
        budGetSettingEntity = viewTraMainEntity.getBudgetSetting();

        isLimitExpirationTime = viewTraMainEntity.getIsLimitExpirationTime();
        expirationTime = viewTraMainEntity.getExpirationTime();
        overduePeriodOfList = viewTraMainEntity.getOverduePeriodOfList();
        deadlineDateTime = viewTraMainEntity.getDeadlineDateTime();//逾期提醒的日期
        formRuleEntity = viewTraMainEntity.getFormRule();
        paymentTyps = viewTraMainEntity.getPaymentTyps();
        currencyList = viewTraMainEntity.getCurrency();
        // Any non-zero server value turns on the advance requirement.
        isNeedAdvance = viewTraMainEntity.getIsNeedAdvance() != 0;
        travelTimeParams = viewTraMainEntity.getTravelTimeParams();

        isSameShareAMT = viewTraMainEntity.getIsSameShareAMT();
        isTravelEdit = viewTraMainEntity.getIsTravelEdit();
        isDataIntegrity = viewTraMainEntity.getIsDataIntegrity();
        isConsistentAmount = viewTraMainEntity.getIsConsistentAmount();

        if (formRuleEntity != null) {
            isHasShowAllProject = formRuleEntity.getIsHasShowAllProject(); //1:是否显示全部导入审批申请单项目
        }

        if (formRuleEntity != null) {
            travelStatus = formRuleEntity.getTravelStatus();
        }

        adapter.notifyDataSetChanged();
        // The list is measured after the adapter refresh so its fixed height fits the new rows.
        ListViewHeightUtils.setListViewHeight(mListView);
        // A value of 1 hides the add-expense entry. Any other value leaves it as it was.
        if (viewTraMainEntity.getIsShowAddExpense() == 1) {
            mAddExpense.setVisibility(View.GONE);
        }

        fuivData.setViewData(mainFld);//申请人员信息
        fuivData.setUserReservedData(viewTraMainEntity.getCustoms());
        initshowView();//隐藏无设置的视图
        initDefultData();

        // Existing share rows are passed only when the saved form carries them. Otherwise the
        // share view starts empty with just its field layout.
        if (viewTraMainEntity.getFormData() != null && viewTraMainEntity.getFormData().getExpenseShareData() != null)
            csvDetails.setData(viewTraMainEntity.getExpenseShare(), viewTraMainEntity.getExpenseShareFields(), viewTraMainEntity.getFormData().getExpenseShareData().getSa_TravelExpenseShare());
        else
            csvDetails.setData(viewTraMainEntity.getExpenseShare(), viewTraMainEntity.getExpenseShareFields(), null);

        if (viewTraMainEntity.getTravelExpensePayeeDetail() == 1) {
            dmvDetails.setVisibility(View.VISIBLE);
            if (viewTraMainEntity.getFormData() != null && viewTraMainEntity.getFormData().getTravelExpensePayeeDetailData() != null &&
                    viewTraMainEntity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail() != null)
                dmvDetails.setData(formFields.getTravelExpensePayeeDetailFields(), viewTraMainEntity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail(), new List[0]);
            else
                dmvDetails.setData(formFields.getTravelExpensePayeeDetailFields());
        }

        initAmount();//初始化金额
        // On page 33 the amount shown at open time is kept without thousands separators, for
        // example "1,234.50" becomes "1234.50". The real amount is used when visible, otherwise
        // the total.
        if (pageType == 33) {
            if (mRealAmount.getVisibility() == View.VISIBLE) {

                lastAmount = mRealAmount.getText().replace(",", "");
            } else {
                lastAmount = ttvTotalAmount.getText().replace(",", "");
            }
        }
        // directType 0 always hides the return button. A non-zero value shows it only on page 33
        // and leaves it unchanged on other pages.
        if (directType == 0) {
            direct.setVisibility(View.GONE);
        } else if (pageType == 33) {
            direct.setVisibility(View.VISIBLE);
        }
        if (viewTraMainEntity.getFormRule() != null) {
            cpvTop.setData(viewTraMainEntity.getFormRule().getClaimPolicy(), true);
            cpvBottom.setData(viewTraMainEntity.getFormRule().getClaimPolicy(), false);
        }


        // The approver picker follows the SetApprover flag of the claim type whose id matches
        // claimTypeEntity. The picker is added to or removed from viewList, which the
        // required-field check uses. Nothing here changes when approvalShow is true.
        if (formRuleEntity != null &&
                formRuleEntity.getClaimTypeList() != null
                && formRuleEntity.getClaimTypeList().size() > 0) {
            for (ClaimTypeEntity entity : formRuleEntity.getClaimTypeList()) {
                if (entity.getId() == claimTypeEntity.getId() && !approvalShow) {
                    if (entity.getSetApprover() == 1) {
                        mapprover.setVisibility(View.VISIBLE);
                        viewList.add(mapprover);

                    } else {
                        mapprover.setVisibility(View.GONE);
                        viewList.remove(mapprover);

                    }

                }
            }
        }

        // The main layout is revealed only after every section has been filled.
        rl_main.setVisibility(View.VISIBLE);
        getIsNeedAdvance();

    }

    /**
     * 判断是否为空
     */
    public boolean checkNullView(List<View> viewList) {

        // The over-budget reason is required only when the estimate is non-blank and non-zero and
        // the total is strictly greater than it. For example, a total of "1,200" against an
        // estimate of 1000 requires a reason, and a total of 1000 does not.
        if (ttvEsamount.getVisibility() == View.VISIBLE && tetOverReason.getVisibility() == View.VISIBLE) {
            // 当展示预计金额和超额原因字段时判断不能为空
            if (!StringUtil.isBlank(ttvEsamount.getText()) && !StringUtil.isZero(ttvEsamount.getText())
                    && BigDecimalUtil.newBigdecimal(ttvTotalAmount.getText().replace(",", "")).compareTo(BigDecimalUtil.newBigdecimal(ttvEsamount.getText())) == 1) {
                if (StringUtil.isBlank(tetOverReason.getText())) {
                    TostUtil.show(getString(R.string.approve_please_hint) + tetOverReason.getTitle());
                    return false;
                }
            }
        }
        if (viewList == null)
            viewList = new ArrayList<>();
        // The applicant fields are inserted at the front so their prompts appear before those of
        // other fields.
        viewList.addAll(0, fuivData.getViewList());//添加申请人信息
        if (CompanyUtil.isIdemiaCompany()) {
            viewList.addAll(fuivData.getUserReservedList());//客制化
        }
        viewList.addAll(mReserved.getIsRequired());//添加预留字段
        for (View view : viewList) {
            if (view instanceof TitleTextView) {
                TitleTextView titleTextView = (TitleTextView) view;
                if (titleTextView.getText() == null || titleTextView.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + titleTextView.getTitle());
                    return false;
                }
            } else if (view instanceof TitleListView) {
                TitleListView titleTextView = (TitleListView) view;
                if (titleTextView.getText() == null || titleTextView.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + titleTextView.getTitle());
                    return false;
                }

            } else if (view instanceof TitleEditText) {
                TitleEditText titleEditText = (TitleEditText) view;
                if (titleEditText.getText() == null || titleEditText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + titleEditText.getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditTextAmount) {
                TitleEditTextAmount titleEditTextAmount = (TitleEditTextAmount) view;
                if (titleEditTextAmount.getText() == null || titleEditTextAmount.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + titleEditTextAmount.getTitle());
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                ReservedChildView reservedChildView = (ReservedChildView) view;
                if (StringUtil.isBlank(reservedChildView.getText())) {
                    TostUtil.show(reservedChildView.getToastHint());
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                VoiceEditText titleEditText = (VoiceEditText) view;
                if (titleEditText.getText() == null || titleEditText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + titleEditText.getTitle());
                    return false;
                }
            } else if (view instanceof PhotoPickerAndFileView) {
                // Attachments count as missing when the total file count is zero.
                if (ppfvView.getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            }

        }
        // The approver check runs after the field loop, so field prompts come first.
        if (mapprover.getVisibility() == View.VISIBLE && StringUtil.isBlank(mapprover.getName())) {
            TostUtil.show(getString(R.string.please_choose_approver));
            return false;
        }

        return true;
    }


    /**
     * Checks the server form rules. When no rule object was loaded, everything passes.
     */
    public boolean checkFormRules() {
        if (formRuleEntity != null) {
            if (formRuleEntity.getClaimTypeList() != null
                    && formRuleEntity.getClaimTypeList().size() > 0) {

                for (ClaimTypeEntity entity : formRuleEntity.getClaimTypeList()) {
                    if (entity.getId() == claimTypeEntity.getId()
                            && entity.getIsRelation() == 1) {
                        // For a claim type marked IsRelation=1, a visible travel-application field
                        // must have a selection.
                        if (tlvTravelForm.getVisibility() == View.VISIBLE && StringUtil.isBlank(tlvTravelForm.getText())) {
                            TostUtil.show(getString(R.string.approve_please_choose) + tlvTravelForm.getTitle());
                            return false;
                        }

                    }
                }

            }

            // 不允许超额提交时：预计金额＞0且实际金额超过预计金额，则提示不能提交
            if (formRuleEntity.getIsSubmit() == 0
                    && BigDecimalUtil.compareTo(ttvEsamount.getText().replace(",", ""), "0") == 1
                    && BigDecimalUtil.compareTo(mRealAmount.getText().replace(",", ""), ttvEsamount.getText().replace(",", "")) == 1) {
                TostUtil.show(mRealAmount.getTitle() + getString(R.string.bunengchaoguo )+ ttvEsamount.getTitle());
                return false;
            }

            int costDate = formRuleEntity.getCostDate();
            List<ClaimAttruleEntity> claimAttRuleList = formRuleEntity.getClaimAttRuleList();
            for (ExpenseRecordEntity expenseTraEntity1 : chooseEntities) {
                // costDate=1 limits every expense date to the FromDate–ToDate range in yyyy/MM/dd.
                // The limit is skipped when either bound is blank.
                if (costDate == 1) {

                    if (!StringUtil.isBlank(formRuleEntity.getFromDate())
                            && !StringUtil.isBlank(formRuleEntity.getToDate())) {
                        if (!TimeUtile.isInDate(expenseTraEntity1.getExpenseDate(), formRuleEntity.getFromDate(), formRuleEntity.getToDate(), "yyyy/MM/dd")) {
                            TostUtil.show("费用发生日期必须在" + formRuleEntity.getFromDate() + "-" + formRuleEntity.getToDate());
                            return false;
                        }
                    }

                }

                if (claimAttRuleList != null && claimAttRuleList.size() > 0) {
                    for (ClaimAttruleEntity entity : claimAttRuleList) {
                        if (expenseTraEntity1.getExpenseCode().equals(entity.getExpenseCode())) {
                            // An expense whose local amount is above the rule amount for its
                            // expense code must carry files. This is enforced only when the first
                            // detail-file field is shown; if that field is hidden, the limit is
                            // not enforced.
                            if (BigDecimalUtil.compareTo(expenseTraEntity1.getLocalCyAmount().toString(), entity.getAmount()) == 1) {
                                if (StringUtil.isBlank(expenseTraEntity1.getFiles())) {
                                    if (formFields.getDetailFilesFld() != null && formFields.getDetailFilesFld().size() != 0) {
                                        ViewInfoEntity infoEntity = formFields.getDetailFilesFld().get(0);
                                        if (infoEntity.getIsShow() == 1) {
                                            TostUtil.show(expenseTraEntity1.getExpenseType() + "(" + expenseTraEntity1.getExpenseDate() + ")费用超标,请提供说明文件.");
                                            return false;
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }


        }
        return true;
    }

    /**
     * Puts the down arrow on the amount-info text when state is true and the right arrow
     * otherwise.
     */
    public void setDrawRight(boolean state) {
        if (state) {
            Drawable d = getResources().getDrawable(R.mipmap.icon_down);
            // setCompoundDrawables uses the bounds exactly as given. Without setBounds the icon
            // would have zero size and would not be drawn.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            mAmountInfo.getTv_type2().setCompoundDrawables(null, null, d, null);
        } else {
            Drawable d = getResources().getDrawable(R.mipmap.icon_right);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            mAmountInfo.getTv_type2().setCompoundDrawables(null, null, d, null);
        }
    }
}

package com.welmelin.telmevel.ui.expenses;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BudGetSettingEntity;
import com.welmelin.telmevel.entity.BudgetDetail;
import com.welmelin.telmevel.entity.ClaimTypeEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.FormRuleEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.OverduePeriodEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.entity.ViewTraMainEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.adapter.DailyExpenseRecordsAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.ProcListView;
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

// Special expense claim form.
public class SpecialExpenseActivity extends BaseActivity {
    private int taskId = 0;
    private ExpenseTypeEntity expence;
    // 业务信息
    private String expensecode;
    private List<ViewInfoEntity> mainFld;
    private List<OverduePeriodEntity> overduePeriodOfList;
    private List<TravelFormsEntity> tfEntities;
    private boolean isNeedAdvance;
    private List<PaymentTypeEntity> paymentTyps;
    private BudGetSettingEntity budGetSettingEntity;
    private List<ProjsEntity> pjsEntities;
    private List<TraCostCenterEntity> tccEntities;
    private List<ExpenseRecordEntity> erEntities;
    private List<ExpenseRecordEntity> chooseEntities;
    // 初始化获得，流程提交使用
    private String flowGuid;
    private int procId;
    private String expirationTime;
    private String deadlineDateTime;
    private int directType;
    private OperatorUserEntity operatorUser;
    private FormRuleEntity formRuleEntity;
    private String isApprovalAuthority;
    private ListView mListView;
    private TextView mAddExpense;
    private DailyExpenseRecordsAdapter adapter;
    private TitleTextView mAmountInfo, mAmount, mRealAmount, mBorrowAmount;
    private ResevedMainView mReserved;
    private ApproverView mapprover;
    private ProcListView procList;
    private String lastAmount;// 原总金额
    private boolean approvalShow = false;
    private List<View> viewList = new ArrayList<>();
    private int isLimitExpirationTime;
    private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity();

    private RelativeLayout rl_main;
    /**
     * 自定义人员信息
     */
    FormUserInfoView fuivData;
    /**
     * 费用分摊详情面板
     */
    CostShareView csvDetails;

    /**
     * 收款人详情面板
     */
    DetailsMainView dmvDetails;
    /**
     * 直接报销
     */
    Button direct;
    /**
     * 预估总金额
     */
    TitleTextView ttvEsamount;
    /**
     * 超标审批原因
     */
    VoiceEditText vetOverreason;
    /**
     * 是否包含全部项目标识
     */
    private int isHasShowAllProject;

    private int isSameShareAMT;
    private int isDataIntegrity;
    /**
     * 费用分摊与日常申请一致，如果费用分摊的金额超过了预算标红提示功能：1是，0否
     */
    private int isConsistentAmount;
    /**
     * 预算提示信息，各条以;分隔
     */
    public static String budgetInfo;
    private int pageType;

    /**
     * Shows the budget lines that were exceeded, and either lets the user continue or blocks
     * submission depending on the budget setting's limit mode.
     */
    public void todoNextSubmit(List<BudgetDetail> budGetDetailEntities, BudGetSettingEntity budGetSettingEntity) {
        ListView listView = new ListView(this);
        listView.setDivider(getResources().getDrawable(R.drawable.divider_line));
        String[] info = new String[budGetDetailEntities.size()];
        String[] info2 = new String[budGetDetailEntities.size()];
        for (int i = 0; i < budGetDetailEntities.size(); i++) {
            String no = (i + 1) + ".";
            String budget = getResources().getString(R.string.hint_text2);
            String limit = getResources().getString(R.string.hint_text3);
            // A line's label is the cost center when the expense type is empty, the expense type
            // when the cost center is empty, and "costCenter-expenseType" when both are set. info
            // carries a "1.", "2." numbering prefix for the dialog; info2 is the same text without
            // it, for budgetInfo.
            if (budGetDetailEntities.get(i).getExpenseType() == null || budGetDetailEntities.get(i).getExpenseType().equals("")) {
                info[i] = no + budGetDetailEntities.get(i).getCostCenter() + budget + budGetDetailEntities.get(i).getAmount() + limit;
                info2[i] = budGetDetailEntities.get(i).getCostCenter() + budget + budGetDetailEntities.get(i).getAmount() + limit;
            } else {
                if (budGetDetailEntities.get(i).getCostCenter() == null || budGetDetailEntities.get(i).getCostCenter().equals("")) {
                    info[i] = no + budGetDetailEntities.get(i).getExpenseType() + budget + budGetDetailEntities.get(i).getAmount() + limit;
                    info2[i] = budGetDetailEntities.get(i).getExpenseType() + budget + budGetDetailEntities.get(i).getAmount() + limit;
                } else {
                    info[i] = no + budGetDetailEntities.get(i).getCostCenter() + "-" + budGetDetailEntities.get(i).getExpenseType() + budget + budGetDetailEntities.get(i).getAmount() + limit;
                    info2[i] = budGetDetailEntities.get(i).getCostCenter() + "-" + budGetDetailEntities.get(i).getExpenseType() + budget + budGetDetailEntities.get(i).getAmount() + limit;
                }
            }
        }
        // budgetInfo is rebuilt from scratch on every call: the first entry replaces any earlier
        // value and later entries are joined with ";". With entries "A" and "B" it becomes "A;B".
        // With no entries it keeps its previous value.
        for (int i = 0; i < info2.length; i++) {
            if (i == 0)
                budgetInfo = info2[i];
            else
                budgetInfo = budgetInfo + ";" + info2[i];
        }
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, info));
        // With limit mode 0 the overrun is only a warning, and confirming goes on to the
        // approval-authority request and submission. Any other mode shows the list under a hint
        // header with a single cancel button, so submission cannot go on.
        if (budGetSettingEntity.getLimitMode() == 0) {
            CommonDialog mdialog = new CommonDialog(this, listView, getString(R.string.dialog_title),
                    getString(R.string.cancel), null, getString(R.string.sure), null, null, new CommonDialog.onDialogBtnClick() {

                @Override
                public void onClick() {
                    getApprovalAuth();
                }
            });
            mdialog.show();
        } else {
            TextView textView = new TextView(this);
            textView.setText(getString(R.string.dialog_hint));
            textView.setTextSize(12);
            textView.setTextColor(getResources().getColor(R.color.menu_text_blue));
            listView.addHeaderView(textView);
            CommonDialog mdialog = new CommonDialog(this, listView, getString(R.string.dialog_title),
                    null, null, getString(R.string.cancel), null, null, null);
            mdialog.show();
        }
    }

    /**
     * Loads a new form by expense code and flow guid. Errors are silent here, unlike travelexp,
     * which shows the message.
     */
    public void firstTravelexp() {
        NetAPI.getfirstOthertravelData(expensecode, flowGuid,

                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String obj) {
                        ViewTraMainEntity viewTraMainEntity = new Gson().fromJson(obj, ViewTraMainEntity.class);
                        if (viewTraMainEntity != null) {
                            dealOpenForm(viewTraMainEntity);
                        }
                    }

                    @Override
                    public void onErro(String msg, Exception e) {

                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }

                }, TAG
        );
    }

    public void travelexp() {
        NetAPI.getOthertravelData(taskId, procId, Application.getApplication().getUserInfoEntity().getUserId(), expensecode,

                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String obj) {
                        ViewTraMainEntity viewTraMainEntity = new Gson().fromJson(obj, ViewTraMainEntity.class);
                        if (viewTraMainEntity != null) {
                            dealOpenForm(viewTraMainEntity);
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

                }, TAG
        );
    }

    /**
     * Loads the process id for taskId and then loads the form with it. The progress indicator
     * stays up across both requests: this request's completion does not dismiss it; only an error
     * here or the form request's completion does.
     */
    public void getProcId() {
        NetAPI.getProcId(taskId,

                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String obj) {
                        if (!StringUtil.getInstance().isNullStr(obj)) {
                            // Integer.parseInt throws on a reply that is not a plain integer.
                            procId = Integer.parseInt(obj);
                            travelexp();
                        }
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        dissmisProgress();
                    }

                    @Override
                    public void complite() {

                    }

                }, TAG
        );
    }

    /**
     * Fills every field from the server response and then initialises the views. The order
     * matters: the form fields and default data must be set before initAmount, because the amounts
     * are linked to them.
     */
    public void dealOpenForm(ViewTraMainEntity viewTraMainEntity) {
        mainFld = viewTraMainEntity.getFormFields().getMainFld();
        flowGuid = viewTraMainEntity.getFlowGuid();
        titleBar.setTitle(viewTraMainEntity.getExpenseTypeForTitle());
        directType = viewTraMainEntity.getDirectType();
        operatorUser = viewTraMainEntity.getOperatorUser();
        // Records are appended, not replaced, so a second load of the same form would list them
        // twice.
        erEntities.addAll(viewTraMainEntity.getExpsUser());
        tfEntities = viewTraMainEntity.getTravelForms();
        budGetSettingEntity = viewTraMainEntity.getBudgetSetting();
        tccEntities = viewTraMainEntity.getCostCenter();
        pjsEntities = viewTraMainEntity.getProjs();
        expirationTime = viewTraMainEntity.getExpirationTime();
        overduePeriodOfList = viewTraMainEntity.getOverduePeriodOfList();
        deadlineDateTime = viewTraMainEntity.getDeadlineDateTime();
        // expence must already be set before the form loads, or this line throws.
        expence.setTag(viewTraMainEntity.getTag());
        formRuleEntity = viewTraMainEntity.getFormRule();
        if (formRuleEntity != null)
            isHasShowAllProject = formRuleEntity.getIsHasShowAllProject();
        paymentTyps = viewTraMainEntity.getPaymentTyps();
        isLimitExpirationTime = viewTraMainEntity.getIsLimitExpirationTime();
        isNeedAdvance = viewTraMainEntity.getIsNeedAdvance() != 0;
        isSameShareAMT = viewTraMainEntity.getIsSameShareAMT();
        isDataIntegrity = viewTraMainEntity.getIsDataIntegrity();
        isConsistentAmount = viewTraMainEntity.getIsConsistentAmount();
        adapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(mListView);
        if (viewTraMainEntity.getIsShowAddExpense() == 1) {//隐藏新增
            mAddExpense.setVisibility(View.GONE);
        }
        if (pageType == 11) {//借款单
            mBorrowAmount.setText("0.00");
        }

        fuivData.setViewData(mainFld);
        /**
         * 自定义人员信息
         */
        fuivData.setUserReservedData(viewTraMainEntity.getCustoms());
        initshowView();
        initDefultData();
        initAmount();//数据是有联动的，得先初始化上面的例如business widget
        // For page type 33 the starting total is remembered without separators, from the real
        // amount when it is shown and otherwise from the amount.
        if (pageType == 33) {
            if (mRealAmount.getVisibility() == View.VISIBLE)
                lastAmount = mRealAmount.getText().replace(",", "");
            else lastAmount = mAmount.getText().replace(",", "");
        }
        // A direct type of 0 always hides the direct-claim button; otherwise it is shown only on
        // page type 33 and left as is elsewhere.
        if (directType == 0)
            direct.setVisibility(View.GONE);
        else if (pageType == 33) {
            direct.setVisibility(View.VISIBLE);
        }
        if (viewTraMainEntity.getTravelExpensePayeeDetail() == 1) {
            dmvDetails.setVisibility(View.VISIBLE);
            // Without saved payee data the panel is filled from the field definitions alone;
            // otherwise the saved rows are filled in as well.
            if (viewTraMainEntity.getFormData() == null
                    || viewTraMainEntity.getFormData().getTravelExpensePayeeDetailData() == null
                    || viewTraMainEntity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail() == null) {
                dmvDetails.setData(viewTraMainEntity.getFormFields().getTravelExpensePayeeDetailFields());


            } else {
                dmvDetails.setData(viewTraMainEntity.getFormFields().getTravelExpensePayeeDetailFields(),
                        viewTraMainEntity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail(), new List[]{});

            }

        }
        if (viewTraMainEntity.getFormData() == null
                || viewTraMainEntity.getFormData().getExpenseShareData() == null) {
            csvDetails.setData(viewTraMainEntity.getExpenseShare(), viewTraMainEntity.getExpenseShareFields(), null);


        } else {
            csvDetails.setData(viewTraMainEntity.getExpenseShare(), viewTraMainEntity.getExpenseShareFields(),
                    viewTraMainEntity.getFormData().getExpenseShareData().getSa_DailyExpenseShare());

        }
        // The approver picker follows the setting of the claim type whose id matches the current
        // one, unless approvalShow is already set. The picker is added to or removed from viewList
        // so the required-field checks stay in step with its visibility.
        if (formRuleEntity != null && formRuleEntity.getClaimTypeList() != null && formRuleEntity.getClaimTypeList().size() > 0) {
            for (ClaimTypeEntity claimTypeEntity0 : formRuleEntity.getClaimTypeList()) {
                if (claimTypeEntity0.getId() == claimTypeEntity.getId()) {
                    if (!approvalShow) {
                        if (claimTypeEntity0.getSetApprover() == 1) {
                            mapprover.setVisibility(View.VISIBLE);
                            viewList.add(mapprover);
                        } else {
                            mapprover.setVisibility(View.GONE);
                            viewList.remove(mapprover);
                        }
                    }
                }
            }
        }
        // The main layout becomes visible only after everything above has been filled in.
        rl_main.setVisibility(View.VISIBLE);
    }

    /**
     * Checks the form before submission and stops at the first problem, showing one message for
     * it. The list passed in is changed in place: the user-info views are put at the front, and
     * the other required views are added after them.
     */
    public boolean checkNullView(List<View> listViews) {
        // A non-zero estimated total below the claimed amount requires an over-limit reason, but
        // only when the reason field is shown.
        if (ttvEsamount.getVisibility() == View.VISIBLE && !StringUtil.isBlank(ttvEsamount.getText()) && !StringUtil.isZero(ttvEsamount.getText())) {
            if (BigDecimalUtil.newBigdecimal(ttvEsamount.getText()).compareTo(BigDecimalUtil.newBigdecimal(mAmount.getText()))
                    == -1 && vetOverreason.getVisibility() == View.VISIBLE && StringUtil.isBlank(vetOverreason.getText())) {
                TostUtil.show(getString(R.string.approve_please_hint) + vetOverreason.getTitle());
                return false;
            }
        }

        if (listViews == null)
            listViews = new ArrayList<>();
        listViews.addAll(0, fuivData.getViewList());
        /**
         * 特定公司需要校验人员信息中必填的字段
         */
        if (CompanyUtil.isIdemiaCompany()) {
            listViews.addAll(fuivData.getUserReservedList());
        }
        listViews.addAll(mReserved.getIsRequired());
        for (View view : listViews) {

            if (view instanceof TitleTextView) {
                TitleTextView widget = (TitleTextView) view;
                if (widget.getText() == null || widget.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + widget.getTitle());
                    return false;
                }
            } else if (view instanceof TitleListView) {
                TitleListView widget = (TitleListView) view;
                if (widget.getText() == null || widget.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + widget.getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                TitleEditText widget = (TitleEditText) view;
                if (widget.getText() == null || widget.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + widget.getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditTextAmount) {
                TitleEditTextAmount widget = (TitleEditTextAmount) view;
                if (widget.getText() == null || widget.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + widget.getTitle());
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                ReservedChildView widget = (ReservedChildView) view;
                if (StringUtil.isBlank(widget.getText())) {
                    TostUtil.show(widget.getToastHint());
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                VoiceEditText widget = (VoiceEditText) view;
                if (widget.getText() == null || widget.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + widget.getTitle());
                    return false;
                }
            }
        }
        // A visible approver picker must have a name chosen.
        if (mapprover.getVisibility() == View.VISIBLE && StringUtil.isBlank(mapprover.getName())) {
            TostUtil.show(getString(R.string.please_choose_approver));
            return false;
        }
        return true;

    }

    /**
     * Shows a down arrow when flagRight is true and a right arrow when it is false, at the
     * drawable's own minimum size; setCompoundDrawables draws nothing unless bounds are set.
     */
    public void setDrawRight(boolean flagRight) {
        Drawable drawable;
        if (flagRight) {
            drawable = getResources().getDrawable(R.mipmap.icon_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAmountInfo.getTv_type2().setCompoundDrawables(null, null, drawable, null);

        } else {
            drawable = getResources().getDrawable(R.mipmap.icon_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAmountInfo.getTv_type2().setCompoundDrawables(null, null, drawable, null);
        }
    }

    public void getApprovalAuth() {
        // The amount sent is the real-amount text with thousands separators removed, so "1,234.50"
        // is sent as "1234.50". A missing job title code is sent as an empty string.
        NetAPI.getOtherapprovalauthority(expensecode,
                operatorUser.getJobTitleCode() == null ? "" : operatorUser.getJobTitleCode(),
                mRealAmount.getText().replace(",", ""),
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String obj) {
                        // The server's reply is stored as-is for the submission that follows. A
                        // failed request neither submits nor shows a message.
                        isApprovalAuthority = obj;
                        bpmsubmit();
                    }

                    @Override
                    public void onErro(String msg, Exception e) {

                    }

                    @Override
                    public void complite() {

                    }

                }, TAG
        );
    }

    private void getProcList() {
        NetAPI.getProcList(taskId,

                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String obj) {
                        // The process list panel stays hidden when the reply is empty.
                        if (!StringUtil.getInstance().isNullStr(obj)) {
                            ProcListEntity procListEntity = new Gson().fromJson(obj, ProcListEntity.class);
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

                }, TAG
        );
    }

    /**
     * Returns false on the first selected record that fails a date rule; an empty selection
     * passes.
     */
    private boolean checkDate() {
        for (ExpenseRecordEntity expenseRecordEntity : chooseEntities) {
            // Overdue periods are checked per record before the expiration rule, so an overdue
            // failure wins over the expiration message.
            if (overduePeriodOfList != null && overduePeriodOfList.size() > 0) {
                if (!checkOverduePeriod(expenseRecordEntity)) {
                    return false;
                }
            }
            // An expiration time of "0" ends the whole check at once, so later selected records
            // skip both the overdue-period and expiration checks; only the records before it in
            // chooseEntities are checked.
            if (expirationTime.equals("0"))
                return true;
            // The expiration limit applies only when isLimitExpirationTime is 1 and the record has
            // a date; a record dated on or before expirationTime, as judged by TimeUtile.isBig,
            // blocks submission with a message in the user's language.
            if (!StringUtil.isBlank(expenseRecordEntity.getExpenseDate())
                    && !TimeUtile.isBig(expenseRecordEntity.getExpenseDate(), expirationTime) && isLimitExpirationTime == 1) {
                String start = UserHelper.getInstance().getUserInfoEntity().getLanguage();
                if (start.equals("en")) {
                    TostUtil.show("Can only reimburse the cost after " + expirationTime);
                } else {
                    TostUtil.show("只能报销" + expirationTime + "之后的费用");
                }
                return false;
            }
        }
        return true;
    }

}

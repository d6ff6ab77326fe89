package com.welmelin.telmevel.ui.expenses;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AdvanceFormsEntity;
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
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TravelFormsEntity;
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
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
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

/**
 * Activity for a daily expense claim form. It loads the form from the server, checks the required
 * fields and claim rules, and saves, submits, approves or returns the form. Which of these paths
 * runs is chosen by pageType: 11, 33 and 44 are the values this code checks.
 */
public class DailyExpenseActivity extends BaseActivity {
    /**
     * Flow code sent with every save, submit, approve and return call. It is static, so all
     * instances share one value.
     */
    private static String flowCode = "F0003";

    private TitleTextView mAmount;

    @BindView(R.id.pfv_view)
    PhotoPickerAndFileView ppfvView;
    @BindView(R.id.vet_overreason)
    VoiceEditText vetOverreason;
    @BindView(R.id.ttv_esamount)
    TitleTextView ttvEsamount;
    @BindView(R.id.ttv_typeclass)
    TitleTextView ttvTypeclass;

    @BindView(R.id.dmv_details)
    DetailsMainView dmvDetails;
    @BindView(R.id.csv_details)
    CostShareView csvDetails;
    @BindView(R.id.cpvTop)
    ClaimPolicyView cpvTop;
    @BindView(R.id.cpvBottom)
    ClaimPolicyView cpvBottom;
    @BindView(R.id.fuiv_data)
    FormUserInfoView fuivData;
    @BindView(R.id.direct)
    Button direct;
    private ListView mListView;
    private RelativeLayout rl_main;
    private TextView mAddExpense;
    private ResevedMainView mReserved;
    private ApproverView mapprover;
    private ProcListView procList;
    private boolean isNeedAdvance;
    private TravelExpenseRecordsAdapter adapter;

    private List<ViewInfoEntity> mainFld;
    private List<ExpenseRecordEntity> erEntities;//费用明细
    private List<TravelFormsEntity> tfEntities;
    private List<ProjsEntity> pjsEntities;//项目
    private FormRuleEntity formRuleEntity;//报销政策
    private List<AdvanceFormsEntity> adformentities;//借款单
    private List<PaymentTypeEntity> paymentTyps;//支付方式
    private List<OverduePeriodEntity> overduePeriodOfList;//逾期天数
    List<CurrencyInfoEntity> currencyList;//币别
    /**
     * 是否启用单据有效期
     */
    private int isLimitExpirationTime;
    /**
     * 费用金额分摊人明细，费用本位币金额等于分摊明细金额之和
     */
    private int isSameShareAMT;
    /**
     * 数据完整性 刷新 1启用 0不启用
     */
    private int isDataIntegrity;
    /**
     * 一致性 1启用 0不启用
     */
    private int isConsistentAmount;
    private String deadlineDateTime;
    private String expirationTime;
    private OperatorUserEntity operatorUser;//经办人数据
    private ViewControllerEAAEntity formFields;//权限控制
    private BudGetSettingEntity budGetSettingEntity;

    /***0 正常设置*1:设置所有任务权限 - 项目可以设置所有项目包括当前没有项目权限的项目;2:显示所有项目,但只能设置当前有权限的项目**/
    private int isHasShowAllProject = 0;
    private List<View> viewList = new ArrayList<>();

    private String flowGuid;
    private int directType;
    private int pageType;
    private int procId;
    private int taskId = 0;
    private TitleTextView mBorrowAmount;
    private TitleTextView mAmountInfo;
    private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity();
    private TitleTextView mRealAmount;

    private List<ExpenseRecordEntity> chooseEntities;
    //明细是否设置审批人
    private boolean approvalShow = false;
    /**
     * 记录上次输入的金额
     */
    private String lastAmount;

    /**
     * 保存
     */
    public void bpmSave() {
        FormDataEntity formDataEntity = getDateFromLocal();
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, flowCode, "", taskId,
                formDataEntity.toJson(), getExpId(chooseEntities), getCommonField(), new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(RequestMsgBean requestMsgBean) {
                        TostUtil.show(requestMsgBean.getMsg());
                        Bundle bundle = new Bundle();
                        // Tells MyApplyActivity that the form was saved but not submitted.
                        bundle.putBoolean("ISNOTSUBMIT", true);
                        startActivity(MyApplyActivity.class,bundle);
                        finish();
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        // Enables the commit button again so the user can retry after a failure.
                        setCommitAbled();
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
    }


    public void bpmsubmit() {
        FormDataEntity formDataEntity = getDateFromLocal();
        // Page 44 approves the form as a submit. Page 33 opens the return screen. Any other page
        // does a normal submit.
        if (pageType == 33 || pageType == 44) {
            if (pageType == 44) {
                // Form data is built again here. The copy taken before this branch is used only by
                // the normal submit.
                FormDataEntity formDataEntity2 = getDateFromLocal();
                NetAPI.bpmapprove("提交", "", taskId, procId, flowCode, formDataEntity2.toJson(),
                        getExpId(chooseEntities), "", getCommonField(), new OkHttpHelper.MsgCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(RequestMsgBean bean) {
                                TostUtil.show(bean.getMsg());
                                Bundle bundle = new Bundle();
                                // The server returns the task id as a string. A non-numeric value
                                // makes parseInt throw inside the callback.
                                bundle.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                                bundle.putInt("TYPE", 0);
                                startActivity(DailyReviewActivity.class,bundle);
                                finish();
                            }

                            @Override
                            public void onErro(String msg, Exception e) {
                                setCommitAbled();
                                TostUtil.show(msg);
                            }

                            @Override
                            public void complite() {
                                dissmisProgress();
                            }
                        }, TAG);
            } else if (pageType == 33) {//退回操作
                // The return screen takes over from here, so the commit button is enabled again
                // and the progress dialog is closed before it launches.
                setCommitAbled();
                dissmisProgress();
                BackReasonActivity.launch(this, taskId, procId, flowCode, getDateFromLocal().toJson(),
                        getExpId(chooseEntities),"", getCommonField());
            }
        } else {
            NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, flowCode, "", taskId,
                    formDataEntity.toJson(), getExpId(chooseEntities), getCommonField(), new OkHttpHelper.MsgCallBack() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void onSuccess(RequestMsgBean bean) {
                            TostUtil.show(bean.getMsg());
                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                            bundle.putInt("TYPE", 0);
                            startActivity(DailyReviewActivity.class,bundle);
                            finish();
                        }

                        @Override
                        public void onErro(String msg, Exception e) {
                            setCommitAbled();
                            TostUtil.show(msg);
                        }

                        @Override
                        public void complite() {
                            dissmisProgress();
                        }
                    }, TAG);
        }


    }

    public void firstTravelexp() {
        NetAPI.getfirstdailytravelData(flowGuid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String data) {
                Gson g = new Gson();
                ViewTraMainEntity entity = g.fromJson(data,
                        ViewTraMainEntity.class);
                if (entity != null) {
                    dealOpenForm(entity);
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

    public void travelexp() {
        NetAPI.getdailytravelData(taskId, procId, Application.getApplication().getUserInfoEntity()
                .getUserId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String data) {
                Gson g = new Gson();

                ViewTraMainEntity entity = g.fromJson(data,
                        ViewTraMainEntity.class);
                if (entity != null) {
                    dealOpenForm(entity);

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

    public void dealOpenForm(ViewTraMainEntity entity) {
        // The server response can arrive after the activity is destroyed. Touching views at that
        // point would fail, so nothing is applied.
        if (isDestroy())
            return;
        formFields = entity.getFormFields();
        mainFld = entity.getFormFields().getMainFld();
        flowGuid = entity.getFlowGuid();
        titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
        directType = entity.getDirectType();
        operatorUser = entity.getOperatorUser();
        // Expense records are appended to erEntities, not used to replace it. The list must
        // already exist, and loading twice adds the same records twice.
        erEntities.addAll(entity.getExpsUser());
        tfEntities = entity.getTravelForms();
        budGetSettingEntity = entity.getBudgetSetting();
        pjsEntities = entity.getProjs();
        adformentities = entity.getAdvanceForms();
        expirationTime = entity.getExpirationTime();
        overduePeriodOfList = entity.getOverduePeriodOfList();
        deadlineDateTime = entity.getDeadlineDateTime();
        paymentTyps = entity.getPaymentTyps();
        currencyList = entity.getCurrency();
        isLimitExpirationTime = entity.getIsLimitExpirationTime();
        isNeedAdvance = entity.getIsNeedAdvance() == 0 ? false : true;
        //是否分摊人明细总和必须等于费用金额
        isSameShareAMT = entity.getIsSameShareAMT();
        //1启用刷新
        isDataIntegrity = entity.getIsDataIntegrity();
        isConsistentAmount = entity.getIsConsistentAmount();
        // The adapter is notified, and then the ListView height is recomputed from its children so
        // it can show every row.
        adapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeightBasedOnChildren(mListView);
        // When the server flag is 1, the add-expense entry is hidden.
        if (entity.getIsShowAddExpense() == 1) {
            mAddExpense.setVisibility(View.GONE);
        }
        // On page type 11 the borrowed amount starts at zero.
        if (pageType == 11) {
            mBorrowAmount.setText("0.00");
        }

        fuivData.setViewData(mainFld);
        fuivData.setUserReservedData(entity.getCustoms());
        // initshowView and initDefultData run after the header data and reserved data are set,
        // because they rely on mainFld and formFields.
        initshowView();
        initDefultData();
        if (entity.getTravelExpensePayeeDetail() == 1) {
            dmvDetails.setVisibility(View.VISIBLE);
            if (entity.getFormData() != null && entity.getFormData().getTravelExpensePayeeDetailData() != null &&
                    entity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail() != null) {
                dmvDetails.setData(formFields.getTravelExpensePayeeDetailFields(),
                        entity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail());
            } else {
                dmvDetails.setData(formFields.getTravelExpensePayeeDetailFields());
            }
        }
        // Saved expense-share rows are passed only when the form data has them. Otherwise the
        // share view gets null rows and keeps its defaults.
        if (entity.getFormData() != null && entity.getFormData().getExpenseShareData() != null) {
            csvDetails.setData(entity.getExpenseShare(), entity.getExpenseShareFields(),
                    entity.getFormData().getExpenseShareData().getSa_DailyExpenseShare());
        } else {
            csvDetails.setData(entity.getExpenseShare(), entity.getExpenseShareFields(), null);
        }
        // Amounts are computed after the payee details and share sections are filled in, and
        // before the last amount is recorded below.
        initAmount();

        // On the return page (33), remember the amount shown at load time, with commas removed.
        // The real amount is used when its view is visible, and the total amount otherwise.
        // Example: "1,234.50" becomes "1234.50".
        if (pageType == 33) {
            if (mRealAmount.getVisibility() == View.VISIBLE) {
                lastAmount = mRealAmount.getText().replace(",", "");
            } else {
                lastAmount = mAmount.getText().replace(",", "");
            }
        }
        // directType 0 always hides the direct button. A non-zero value shows it only on the
        // return page (33).
        if (directType == 0) {
            direct.setVisibility(View.GONE);
        } else {
            if (pageType == 33) {
                direct.setVisibility(View.VISIBLE);
            }
        }
        if (entity.getFormRule() != null) {
            cpvTop.setData(entity.getFormRule().getClaimPolicy(), true);
            cpvBottom.setData(entity.getFormRule().getClaimPolicy(), false);
        }
        formRuleEntity = entity.getFormRule();
        if (formRuleEntity != null) {
            isHasShowAllProject = formRuleEntity.getIsHasShowAllProject();
        }
        if (formRuleEntity != null && formRuleEntity.getClaimTypeList() != null && formRuleEntity.getClaimTypeList().size() > 0) {
            for (ClaimTypeEntity item : formRuleEntity.getClaimTypeList()) {
                // The first claim type is selected by default only while the type field is visible
                // and empty. A value already restored from the form data is kept.
                if (ttvTypeclass.getVisibility() == View.VISIBLE && StringUtil.isBlank(ttvTypeclass.getText())) {
                    ttvTypeclass.setText(item.getClaimType());
                    claimTypeEntity.setClaimType(item.getClaimType());
                    claimTypeEntity.setId(item.getId());
                }
                // approvalShow stays false in this code, so the approver view tracks the
                // setApprover flag of whichever claim type matches the current claimTypeEntity id.
                // Adding mapprover to viewList on every load can give duplicate entries, while
                // remove drops only one.
                if (item.getId() == claimTypeEntity.getId() && approvalShow == false) {
                    if (item.getSetApprover() == 1) {
                        mapprover.setVisibility(View.VISIBLE);
                        viewList.add(mapprover);
                    } else {
                        mapprover.setVisibility(View.GONE);
                        viewList.remove(mapprover);
                    }
                }
            }
        }

        // The main layout is made visible only after everything has been filled in.
        rl_main.setVisibility(View.VISIBLE);
        getIsNeedAdvance();
    }


    public void getProcId() {
        NetAPI.getProcId(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String s) {
                // The form data is fetched only when a procId comes back. On an empty reply the
                // progress dialog stays open, because complite does nothing here.
                if (!StringUtil.getInstance().isNullStr(s)) {
                    procId = Integer.parseInt(s);
                    travelexp();
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                // Closed here because complite is empty. On success, travelexp closes the dialog
                // instead.
                dissmisProgress();
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    public boolean checkNullView(List<View> viewList) {
        if (ttvEsamount.getVisibility() == View.VISIBLE && !StringUtil.isBlank(ttvEsamount.getText()) && !StringUtil.isZero(ttvEsamount.getText())) {
            // The over-budget reason is required only when the estimated amount (commas removed)
            // is strictly less than mAmount and the reason field is visible. An equal or greater
            // estimate skips the check, and a blank or zero estimate skips it entirely. mAmount
            // text is parsed without removing commas.
            if (BigDecimalUtil.newBigdecimal(ttvEsamount.getText().replace(",", "")).compareTo(BigDecimalUtil.newBigdecimal(mAmount.getText())) == -1 && vetOverreason.getVisibility() == View.VISIBLE) {
                if (StringUtil.isBlank(vetOverreason.getText())) {
                    TostUtil.show(getString(R.string.approve_please_hint) + vetOverreason.getTitle());
                    return false;
                }

            }
        }

        // The list the caller passes in is changed in place. Form-header views are inserted at the
        // front, and reserved and required views are appended at the end. Calling this twice with
        // the same list adds those views twice.
        if (viewList == null) viewList = new ArrayList<>();
        viewList.addAll(0, fuivData.getViewList());
        // Custom user reserved fields join the required check only for the company CompanyUtil
        // identifies.
        if(CompanyUtil.isIdemiaCompany())
            viewList.addAll(fuivData.getUserReservedList());
        viewList.addAll(mReserved.getIsRequired());
        for (View view : viewList) {
            if (view instanceof TitleTextView) {
                TitleTextView ttv = (TitleTextView) view;
                if (ttv.getText() == null || ttv.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ttv.getTitle());
                    return false;
                }
            } else if (view instanceof TitleListView) {
                TitleListView ttv = (TitleListView) view;
                if (ttv.getText() == null || ttv.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ttv.getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditText) {
                TitleEditText ttv = (TitleEditText) view;
                if (ttv.getText() == null || ttv.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ttv.getTitle());
                    return false;
                }
            } else if (view instanceof TitleEditTextAmount) {
                TitleEditTextAmount ttv = (TitleEditTextAmount) view;
                if (ttv.getText() == null || ttv.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + ttv.getTitle());
                    return false;
                }
            } else if (view instanceof ReservedChildView) {
                ReservedChildView reservedChildView = (ReservedChildView) view;
                if (StringUtil.isBlank(reservedChildView.getText())) {
                    TostUtil.show(reservedChildView.getToastHint());
                    return false;
                }
            } else if (view instanceof VoiceEditText) {
                VoiceEditText vet = (VoiceEditText) view;
                if (vet.getText() == null || vet.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + vet.getTitle());
                    return false;
                }


            } else if (view instanceof PhotoPickerAndFileView) {
                // This checks the bound ppfvView, not the view being looped over. Only the title
                // comes from the loop view.
                if (ppfvView.getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
                    return false;
                }
            }
        }
        if (mapprover.getVisibility() == View.VISIBLE && StringUtil.isBlank(mapprover.getName())) {
            TostUtil.show(getString(R.string.please_choose_approver));
            return false;
        }
        return true;
    }

    /**
     * Returns false for the first chosen record whose local-currency amount is strictly greater
     * than the limit for its expense code, has no files attached, and whose detail-files field
     * (first entry) is shown. An amount equal to the limit passes.
     */
    public boolean checkFormRules() {
        if (formRuleEntity != null) {
            List<ClaimAttruleEntity> list = formRuleEntity.getClaimAttRuleList();
            // chooseEntities must not be null when formRuleEntity is set.
            for (ExpenseRecordEntity er : chooseEntities) {
                if (list != null && list.size() > 0) {
                    for (ClaimAttruleEntity claim : list) {
                        if (er.getExpenseCode().equals(claim.getExpenseCode())) {
                            if (BigDecimalUtil.compareTo(er.getLocalCyAmount().toString(), claim.getAmount()) == 1) {
                                if (StringUtil.isBlank(er.getFiles())) {
                                    if (formFields.getDetailFilesFld() != null && formFields.getDetailFilesFld().size() != 0 && formFields.getDetailFilesFld().get(0).getIsShow() == 1) {
                                        TostUtil.show(er.getExpenseType() + "(" + er.getExpenseDate() + ")费用超标,请提供说明文件.");
                                        return false;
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
     * Sets the arrow at the end of the amount-info text. Down means the section is expanded, right
     * means it is collapsed. Bounds must be set before setCompoundDrawables, or the drawable is
     * not drawn.
     */
    public void setDrawRight(boolean isShow) {
        if (isShow) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            mAmountInfo.getTv_type2().setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAmountInfo.getTv_type2().setCompoundDrawables(null, null, drawable, null);
        }

    }
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String s) {
                // A non-empty reply is parsed, and the approval history is then shown. An empty
                // reply leaves it hidden.
                if (!StringUtil.getInstance().isNullStr(s)) {
                    Gson g = new Gson();
                    ProcListEntity entity = g.fromJson(s, ProcListEntity.class);
                    procList.setData(entity.getTaskProcListEntity());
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

}

package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ApprovaldsEntity;
import com.welmelin.telmevel.entity.CostShareApprovalIdEntity;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.ExpenseShareInfoEntity;
import com.welmelin.telmevel.entity.FormInvRuleResultEntity;
import com.welmelin.telmevel.entity.FormInvoiceAuditEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.adapter.TravelExpenseRecordsAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.InvoiceTagUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.util.List;

public class DailyExpenseActivity extends BaseActivity {

    private static String flowCode = "F0003";//报销流程编号

    FormUserInfoView fuivData;

    CostShareView csvDetails;

    DetailsMainView dmvDetails;

    private int taskId = 0;
    private List<ExpenseRecordEntity> erEntities;
    private List<ExpenseRecordEntity> chooseEntities;
    private ProjsEntity item_projs;

    private TitleTextView mAmount;//合计金额
    private TitleTextView mRealAmount;//实际支出
    private ListView mListView;//费用明细
    private TravelExpenseRecordsAdapter adapter;

    private int isHasShowAllProject;
    private int isConsistentAmount;//提交表单之前，应付金额(收款明细金额汇总)应该与实际支出金额一致
    private int isDataIntegrity;//提交表单之前，费用明细需完整

    private boolean hasAdvance = false;
    private String shareProjIds = "";//项目IDs
    private String shareProjMgrIds = "";//项目经理userIDs
    private String shareDeptIds = "";//分摊部门IDs

    private String expenseCodes = "";//费用编号
    private String expenseTypes = "";//费用类型
    private String expenseCatCodes = "";//费用类别编号
    private String expenseCats = "";//费用类别

    private String costShareApproval1 = "";//分摊签核人
    private String costShareApproval2 = "";
    private String costShareApproval3 = "";

    /**
     * Collects project, project manager and department ids from the header project, the cost share
     * rows and the server's share info, then moves on to getCostShareInfo with the same type.
     * Every exit path either keeps the submit chain going or re-enables the submit button.
     */
    public void getExpenseShareInfo(final int type) {
        if (item_projs != null && item_projs.getId() > 0) {
            shareProjIds = String.valueOf(item_projs.getId());
            shareProjMgrIds = String.valueOf(item_projs.getProjMgrUserId());
        }
        if (csvDetails.getVisibility() == View.VISIBLE && csvDetails.getDataSize() > 0) {
            for (CostShareEntity entity : csvDetails.getListData()) {
                shareProjIds = StringUtil.addStr(shareProjIds, String.valueOf(entity.getProjId()), ",");
                shareProjMgrIds = StringUtil.addStr(shareProjMgrIds, String.valueOf(entity.getProjMgrUserId()), ",");
                // A department equal to the requestor's own department is left out, so only other
                // departments are added to shareDeptIds.
                if (!fuivData.getRequestorDeptId().equals(String.valueOf(entity.getRequestorDeptId()))) {
                    shareDeptIds = StringUtil.addStr(shareDeptIds, String.valueOf(entity.getRequestorDeptId()), ",");
                }
            }
        }

        // These fields are only ever appended to, so calling this method again adds the same codes
        // a second time; StringUtil.addStr decides how an empty start value is joined.
        for (ExpenseRecordEntity entity : chooseEntities) {
            expenseCodes = StringUtil.addStr(expenseCodes, entity.getExpenseCode(), ",");
            expenseTypes = StringUtil.addStr(expenseTypes, entity.getExpenseType(), ",");
            expenseCats = StringUtil.addStr(expenseCats, entity.getExpenseCat(), ",");
            expenseCatCodes = StringUtil.addStr(expenseCatCodes, entity.getExpenseCatCode(), ",");
        }

        NetAPI.getExpenseShareInfo(flowCode, getExpId(chooseEntities), new OkHttpHelper.DefaultCallBack() {

            @Override
            public void onSuccess(String result) {
                List<ExpenseShareInfoEntity> expInfos = new Gson().fromJson(result, new TypeToken<List<ExpenseShareInfoEntity>>() {
                }.getType());
                if (expInfos != null && expInfos.size() > 0) {
                    for (ExpenseShareInfoEntity entity : expInfos) {
                        shareProjIds = StringUtil.addStr(shareProjIds, String.valueOf(entity.getProjId()), ",");
                        shareProjMgrIds = StringUtil.addStr(shareProjMgrIds, String.valueOf(entity.getProjMgrUserId()), ",");
                        if (!fuivData.getRequestorDeptId().equals(String.valueOf(entity.getRequestorDeptId()))) {
                            shareDeptIds = StringUtil.addStr(shareDeptIds, String.valueOf(entity.getRequestorDeptId()), ",");
                        }
                    }
                }
                // This runs only after the server's share info has been merged into the id lists,
                // so the next step sees the full set.
                getCostShareInfo(type);
            }

            @Override
            public void onErro(String method, Exception e) {
                // A failed request ends the chain here, so the submit button is re-enabled and the
                // user can try again.
                setCommitAbled();//设置提交按钮可用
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
     * Fetches the cost share approvers only while the cost share view is shown and has rows;
     * otherwise it goes straight to the same type dispatch. Type 1 shows progress and calls
     * saveImage(1), type 2 calls saveImage(3), and any other type only re-enables submit.
     */
    public void getCostShareInfo(final int type) {
        if (csvDetails.getVisibility() == View.VISIBLE && csvDetails.getDataSize() > 0) {

            CostShareApprovalIdEntity entity = new CostShareApprovalIdEntity();
            entity.setFlowCode("F0003");
            entity.setExpIds(getExpId(chooseEntities));
            entity.setCostShare(csvDetails.getListData());
            NetAPI.getCostShareApprovalIds(new Gson().toJson(entity), new OkHttpHelper.DefaultCallBack() {

                @Override
                public void onSuccess(String result) {
                    ApprovaldsEntity entity = new Gson().fromJson(result, ApprovaldsEntity.class);
                    // The approvers are stored before saveImage runs, so the later save step can
                    // read them.
                    costShareApproval1 = entity.getCostShareApproval1();
                    costShareApproval2 = entity.getCostShareApproval2();
                    costShareApproval3 = entity.getCostShareApproval3();

                    switch (type){
                        case 1:
                            showProgress();
                            saveImage(1);
                            break;
                        case 2:
                            saveImage(3);
                            break;
                        default:
                            setCommitAbled();
                            break;
                    }

                }

                @Override
                public void onErro(String method, Exception e) {
                    setCommitAbled();//设置提交按钮可用
                }

                @Override
                public void start() {
                }

                @Override
                public void complite() {
                }
            }, TAG);
        } else {
            switch (type){
                case 1:
                    showProgress();
                    saveImage(1);
                    break;
                case 2:
                    saveImage(3);
                    break;
                default:
                    setCommitAbled();
                    break;
            }
        }

    }

    /**
     * Returns false at the first chosen record whose getIsIntegrity() is 1 and shows its 1-based
     * position, so the third record is shown as "第3条". This check runs only when isDataIntegrity
     * is 1.
     */
    public boolean isDataIntegrity() {
        if (isDataIntegrity == 1) {
            for (int i = 0; i < chooseEntities.size(); i++) {
                if (chooseEntities.get(i).getIsIntegrity()==1) {
                    TostUtil.show("你选择的第" + (i + 1) + "条费用明细不完整,请补充信息后再提交");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 验证应付金额(收款明细金额汇总)应该与实际支出金额一致
     *
     * @return true 一致
     */
    public boolean isConsistentAmount() {
        if (isConsistentAmount == 1) {
            if (dmvDetails != null && dmvDetails.getVisibility() == View.VISIBLE) {
                String userBankAmount = dmvDetails.getUserBankAmount();
                if (!StringUtil.isBlank(userBankAmount)) {
                    //应付金额大于0，且不等于实际支出金额
                    boolean result = (BigDecimalUtil.compareTo(userBankAmount, "0") == 1 && BigDecimalUtil.compareTo(userBankAmount,
                            mRealAmount.getText().replace(",", "")) != 0);
                    if (result) {
                        TostUtil.show("应付金额应与收款明细金额汇总一致");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * @return isHasShowAllProject 不为1或未选择成本中心时为 true
     */
    public boolean isHasShowAllProj(){
        // This returns false only when isHasShowAllProject is 1 and a cost center is chosen.
        boolean result = isHasShowAllProject != 1 || fuivData.getCostCenterId() == 0;
        return result;
    }

    private int substituteInvoice() {
        for (ExpenseRecordEntity entity : chooseEntities) {
            // getHasInvoice is compared through its string form, so this works whatever numeric
            // type it has; any record with value 2 makes the result 1.
            if ("2".equals(String.valueOf(entity.getHasInvoice()))) {
                return 1;
            }
        }
        return 0;
    }

    private String getCostCenterMgrUserIds() {
        String result = "";
        for (ExpenseRecordEntity entity : chooseEntities) {

            // Each manager id is added once, wrapped as "|id|", so a later entity with the same
            // manager is skipped.
            if (entity.getCostCenterMgrUserId() != 0 && !result.contains("|" + entity.getCostCenterMgrUserId() + "|")) {
                result += "|" + entity.getCostCenterMgrUserId() + "|";
            }
        }
        // Duplicates are checked by wrapping each id in pipes, so "|12|" does not match inside
        // "|123|". Adjacent entries meet as "||", which becomes a comma, and the outer pipes are
        // then dropped; ids 12 and 34 give "|12||34|", then "12,34". Zero ids are skipped, and no
        // ids give "".
        return result.replace("||", ",").replace("|", "");
    }

    private String getCostCenterIds() {
        String result = "";
        for (ExpenseRecordEntity entity : chooseEntities) {
            if (entity.getCostCenterId() != 0 && !result.contains("|" + entity.getCostCenterId() + "|")) {
                result += "|" + entity.getCostCenterId() + "|";
            }
        }
        // Same pipe encoding as the manager ids: ids 5, 5, 7 give "|5||7|", then "5,7".
        return result.replace("||", ",").replace("|", "");
    }

    private String getCostCenterNames() {
        String result = "";
        for (ExpenseRecordEntity entity : chooseEntities) {
            if (!StringUtil.isBlank(entity.getCostCenter()) && !result.contains("|" + entity.getCostCenter() + "|")) {
                result += "|" + entity.getCostCenter() + "|";
            }
        }
        // Names are joined the same way, so a name that itself contains "|" or "||" comes out
        // split or with a comma in it.
        return result.replace("||", ",").replace("|", "");
    }

    private String getProjMgrUserIds() {
        String result = "";
        for (ExpenseRecordEntity entity : chooseEntities) {
            if (entity.getProjMgrUserId() != 0 && !result.contains("|" + entity.getProjMgrUserId() + "|")) {
                result += "|" + entity.getProjMgrUserId() + "|";
            }
        }
        return result.replace("||", ",").replace("|", "");
    }

    private String getProjMgrs() {
        String result = "";
        for (ExpenseRecordEntity entity : chooseEntities) {
            if (!StringUtil.isBlank(entity.getProjMgr()) && !result.contains("|" + entity.getProjMgr() + "|")) {
                result += "|" + entity.getProjMgr() + "|";
            }
        }
        return result.replace("||", ",").replace("|", "");
    }

    private void getIsNeedAdvance() {
        NetAPI.getIsNeedAdvance(fuivData.getRequestorUserId2(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // Only an exact "1" from the server sets hasAdvance; a failed request leaves the
                // old value.
                hasAdvance = "1".equals(result);
            }

            @Override
            public void onErro(String method, Exception e) {
            }

            @Override
            public void start() {
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }


    /*
    * 费用提交时的发票规则校验
    * */
    private Observable<Boolean> checkFormInvRule(final int type) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                FormInvoiceAuditEntity entity = new FormInvoiceAuditEntity();
                entity.setRequirement("PriceOfContrast");
                entity.setForm(taskId, fuivData.getRequestorDate(), mAmount.getText(), "0", "", "", "");
                entity.setExp(chooseEntities, 2);

                NetAPI.checkFormInvRule(new Gson().toJson(entity), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        List<FormInvRuleResultEntity> resultEntities = new Gson().fromJson(result, new TypeToken<List<FormInvRuleResultEntity>>() {
                        }.getType());
                        // An empty or null result list means no rule was hit, so the chain goes on
                        // right away.
                        if (resultEntities == null || resultEntities.size() == 0) {
                            emitter.onNext(true);
                            return;
                        }
                        String msg = "";
                        //1：强控错误，2：需确认后提交
                        int isRepeatRI = 0;
                        for (FormInvRuleResultEntity etity : resultEntities) {
                            if (etity.isHasForcedControlError()) {
                                msg = "费用金额大于关联的发票金额，请核对后再次提交\n";
                                isRepeatRI = 1;
                                continue;
                            }
                            if (etity.getTags() != null && InvoiceTagUtil.checkSupplier(etity.getTags(), 10)) {
                                if (isRepeatRI != 1) {
                                    isRepeatRI = 2;
                                    msg = "费用金额大于关联的发票金额，是否确认提交？\n";
                                }

                                continue;
                            }
                            // The && binds tighter than ||, so tag 24 is checked even when
                            // getTags() is null.
                            if (etity.getTags() != null && InvoiceTagUtil.checkSupplier(etity.getTags(), 23) || InvoiceTagUtil.checkSupplier(etity.getTags(), 24)) {
                                if (isRepeatRI != 1) {
                                    isRepeatRI = 2;
                                }
                                // count is the 1-based position of the matching record. When no
                                // record id equals getFlag(), it ends up equal to the list size.
                                Integer count = 0;
                                for (ExpenseRecordEntity entity : chooseEntities) {
                                    count++;
                                    if (String.valueOf(entity.getId()).equals(etity.getFlag())) {
                                        break;
                                    }
                                }

                                // For this company the serial-number message is added once, and
                                // break stops the scan of any further results.
                                if (CompanyUtil.isAnMeiTe() && (InvoiceTagUtil.checkSupplier(etity.getTags(), 23) || InvoiceTagUtil.checkSupplier(etity.getTags(), 24))) {
                                    msg += "该发票与其他发票存在连号，请确认该发票具备真实的业务背景，并且您已经对此发票进行了支付";
                                    break;
                                }

                                if (InvoiceTagUtil.checkSupplier(etity.getTags(), 23)) {
                                    msg += "费用明细" + count + ":" + InvoiceTagUtil.getTagNameWithTagId(etity.getTags(), 23) + "\n";
                                }
                                if (InvoiceTagUtil.checkSupplier(etity.getTags(), 24)) {
                                    msg += "费用明细" + count + ":" + InvoiceTagUtil.getTagNameWithTagId(etity.getTags(), 24) + "\n";
                                }
                            }
                        }
                        if (isRepeatRI == 1) {//强控错误，仅提示
                            CommonDialog commonDialog = new CommonDialog(DailyExpenseActivity.this, "发票稽核提示", msg, getString(R.string.cancel));
                            // After a forced error nothing is emitted, so the chain stops and
                            // submit is re-enabled for the user.
                            setCommitAbled();
                            commonDialog.show();
                        } else if (isRepeatRI == 2) {//确认后继续提交
                            CommonDialog commonDialog = new CommonDialog(DailyExpenseActivity.this, "发票稽核提示", msg, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                                @Override
                                public void onClick() {
                                    // The button is re-enabled while the dialog is shown, so
                                    // choosing confirm disables it again before the chain resumes.
                                    setCommitUnabled();
                                    emitter.onNext(true);
                                }
                            });
                            setCommitAbled();
                            commonDialog.show();
                        } else {
                            emitter.onNext(true);
                        }
                    }

                    @Override
                    public void onErro(String method, Exception e) {
                        setCommitAbled();//设置提交按钮可用
                        emitter.onError(new Throwable(method));
                    }

                    @Override
                    public void start() {
                    }

                    @Override
                    public void complite() {
                    }
                }, TAG);
            }
        });
    }



    private Observable<String> verifyExpUserAmt(final int type){
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {

                // Type 0 skips the amount check and emits "-1" so that downstream steps can tell
                // this case apart.
                if (type == 0) {
                    emitter.onNext("-1");
                    return;
                }

                // With no chosen expense ids there is nothing to check against the server, so the
                // step passes.
                if (StringUtil.isBlank(getExpId(chooseEntities))) {
                    emitter.onNext("true");
                    return;
                }

                NetAPI.verifyExpUserAmt("F0003", getExpId(chooseEntities), mAmount.getText().replace(",", ""), "", new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(final String result) {
                        // A null result or the literal "null" means the amounts have not changed.
                        // Any other result is the current record list, and this step does not emit
                        // for it.
                        if (result == null || result.equals("null")) {

                            emitter.onNext("true");
                            emitter.onComplete();

                        } else {
                            CommonDialog commonDialog = new CommonDialog(DailyExpenseActivity.this, "提示", "费用明细金额已发生改变，是否更新？",
                                    getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                                @Override
                                public void onClick() {
                                    List<ExpenseRecordEntity> entities = new Gson().fromJson(result,
                                            new TypeToken<List<ExpenseRecordEntity>>() {
                                            }.getType());
                                    // The ids are wrapped in commas so that id 1 does not match
                                    // ",12,"; the matches are worked out before chooseEntities is
                                    // cleared below.
                                    String currExpIds = "," + getExpId(chooseEntities) + ",";
                                    erEntities.clear();
                                    for (ExpenseRecordEntity entity : entities) {
                                        if (currExpIds.contains("," + entity.getId() + ",")) {
                                            entity.setChecked(true);
                                        } else {
                                            entity.setChecked(false);
                                        }
                                    }
                                    erEntities.addAll(entities);
                                    adapter.notifyDataSetChanged();
                                    ListViewHeightUtils.setListViewHeight(mListView);
                                    // The selection is cleared after the checked flags are set on
                                    // the new list; initAmount then recomputes the totals.
                                    chooseEntities.clear();
                                    initAmount();
                                }
                            });
                            setCommitAbled();
                            commonDialog.show();
                        }
                    }

                    @Override
                    public void onErro(String method, Exception e) {
                        setCommitAbled();//设置提交按钮可用
                        emitter.onError(new Throwable(method));
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
            }
        });
    }

}

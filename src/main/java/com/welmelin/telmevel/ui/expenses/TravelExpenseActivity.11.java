package com.welmelin.telmevel.ui.expenses;

import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.FormInvRuleResultEntity;
import com.welmelin.telmevel.entity.FormInvoiceAuditEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.adapter.TravelExpenseRecordsAdapter;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.InvoiceTagUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.List;

/**
 * Travel expense form. Before the form is saved or submitted, a chain of asynchronous checks
 * runs (amount verification, project and cost center match, and invoice rules).
 */
public class TravelExpenseActivity extends BaseActivity {
    TitleTextView ttvTotalAmount;
    FormUserInfoView fuivData;

    private ListView mListView;
    private TravelExpenseRecordsAdapter adapter;

    private List<ExpenseRecordEntity> chooseEntities;
    private List<ExpenseRecordEntity> erEntities;
    private int isHasShowAllProject;        //是否只可以选择成本中心的项目

    private int taskId = 0;

    private Observable<Boolean> checkFormInvRule(int type) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                FormInvoiceAuditEntity formInvoiceAuditEntity = new FormInvoiceAuditEntity();
                formInvoiceAuditEntity.setRequirement("PriceOfContrast");
                // taskId stays 0 unless it is set elsewhere. The total is sent as displayed,
                // separators included.
                formInvoiceAuditEntity.setForm(taskId, fuivData.getRequestorDate(), ttvTotalAmount.getText(), "0", "", "", "");
                // All selected records are sent for the invoice price comparison. The flag in each
                // result is matched back to a record id below.
                formInvoiceAuditEntity.setExp(chooseEntities, 1);
                NetAPI.checkFormInvRule(new Gson().toJson(formInvoiceAuditEntity), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String data) {
                        Boolean next = true;
                        if (data != null) {
                            List<FormInvRuleResultEntity> ruleResultEntities = new Gson().fromJson(data, new TypeToken<List<FormInvRuleResultEntity>>() {
                            }.getType());
                            if (ruleResultEntities != null && ruleResultEntities.size() != 0) {
                                String dialogStr = "";
                                // Level 1 (blocking) takes priority over level 2 (confirm). Once
                                // an entry sets level 1, later entries cannot lower it.
                                int showDialog = 0;         //0不弹框，1仅提示不可继续提交，2弹框确认后继续提交
                                for (FormInvRuleResultEntity data1 : ruleResultEntities) {
                                    if (data1.isHasForcedControlError()) {
                                        // A forced-control error replaces any text gathered so
                                        // far, so the dialog shows only the blocking message.
                                        dialogStr = "费用金额大于关联的发票金额，请核对后再次提交\n";
                                        showDialog = 1;
                                    } else if (data1.getTags() != null && InvoiceTagUtil.checkSupplier(data1.getTags(), 10)) {
                                        if (showDialog != 1) {
                                            dialogStr = "费用金额大于关联的发票金额，是否确认提交？\n";
                                            showDialog = 2;         //弹框
                                        }
                                    } else if (data1.getTags() != null && InvoiceTagUtil.checkSupplier(data1.getTags(), 23) || InvoiceTagUtil.checkSupplier(data1.getTags(), 24)) {
                                        if (showDialog != 1) {
                                            showDialog = 2;
                                        }
                                        // expNumber is the 1-based position of the selected record
                                        // whose id equals the result's flag. For example, a match
                                        // on the third record gives 3. If no record matches, it
                                        // ends at the number of selected records.
                                        Integer expNumber = 0;
                                        for (ExpenseRecordEntity expenseRecordEntity : chooseEntities) {
                                            expNumber++;
                                            if (String.valueOf(expenseRecordEntity.getId()).equals(data1.getFlag())) {
                                                break;
                                            }
                                        }
                                        // For this company, the single consecutive-number notice
                                        // is added, and the break leaves the loop over all
                                        // results, so any later entries are not examined.
                                        if (CompanyUtil.isAnMeiTe() && (InvoiceTagUtil.checkSupplier(data1.getTags(), 23) || InvoiceTagUtil.checkSupplier(data1.getTags(), 24))) {
                                            dialogStr += "该发票与其他发票存在连号，请确认该发票具备真实的业务背景，并且您已经对此发票进行了支付";
                                            break;
                                        }
                                        // Tags 23 and 24 can both be present, which gives one line
                                        // for each under the same row number.
                                        if (InvoiceTagUtil.checkSupplier(data1.getTags(), 23)) {
                                            dialogStr += "费用明细" + expNumber + ":" + InvoiceTagUtil.getTagNameWithTagId(data1.getTags(), 23) + "\n";
                                        }
                                        if (InvoiceTagUtil.checkSupplier(data1.getTags(), 24)) {
                                            dialogStr += "费用明细" + expNumber + ":" + InvoiceTagUtil.getTagNameWithTagId(data1.getTags(), 24) + "\n";
                                        }

                                    }
                                }
                                switch (showDialog) {
                                    // Blocking case: nothing is emitted, so the chain stops.
                                    // Commit is re-enabled, and the dialog offers only cancel.
                                    case 1:
                                        CommonDialog commonDialog = new CommonDialog(TravelExpenseActivity.this, "发票稽核提示", dialogStr, getString(R.string.cancel));
                                        setCommitAbled();
                                        commonDialog.show();
                                        break;
                                    case 2:
                                        // Confirm case: the chain continues only if the user
                                        // confirms, and commit is disabled again for that run.
                                        // Cancelling emits nothing and leaves commit enabled.
                                        CommonDialog commonDialog1 = new CommonDialog(TravelExpenseActivity.this, "发票稽核提示", dialogStr, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                                            @Override
                                            public void onClick() {
                                                setCommitUnabled();
                                                emitter.onNext(true);
                                            }
                                        });
                                        setCommitAbled();
                                        commonDialog1.show();
                                        break;
                                    case 0:
                                    default:
                                        // With no dialog needed, the check passes with true.
                                        emitter.onNext(next);
                                        break;
                                }
                            } else {
                                emitter.onNext(next);
                            }


                        } else {
                            // An empty response, or an empty result list, is treated as passing.
                            emitter.onNext(next);
                        }
                    }

                    @Override
                    public void onErro(String errorMsg, Exception e) {
                        // Commit is re-enabled so that a network failure does not leave the button
                        // locked.
                        setCommitAbled();
                        emitter.onError(new Throwable(errorMsg));
                    }

                    @Override
                    public void complite() {
                    }
                }, TAG);
            }
        });
    }

    private Observable<String> verifyExpUserAmt(int type) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Type 0 is a save, so it skips the server amount check and emits "-1" to let the
                // chain continue.
                if (type == 0) {
                    emitter.onNext("-1");
                    return;
                }
                // With no selected expense ids, there is nothing to verify against the server, so
                // the step passes.
                if (StringUtil.isBlank(getExpId(chooseEntities))) {
                    emitter.onNext("true");
                    return;
                }
                // Thousands separators are removed from the shown total before it is sent, e.g.
                // "1,234.50" becomes "1234.50".
                NetAPI.verifyExpUserAmt("F0002", getExpId(chooseEntities), ttvTotalAmount.getText().replace(",", ""), "", new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // A null body, or the literal text "null", means the amounts are unchanged
                        // and the step passes.
                        if (result == null || result.equals("null")) {
                            emitter.onNext("true");
                            emitter.onComplete();
                            return;
                        }
                        // When amounts have changed, nothing is emitted, so this submission ends
                        // here. Confirming reloads the records, clears the selection and
                        // recomputes the total, and the user must then submit again.
                        CommonDialog commonDialog = new CommonDialog(TravelExpenseActivity.this, "提示", "费用明细金额已发生改变，是否更新？", getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                            @Override
                            public void onClick() {
                                List<ExpenseRecordEntity> entities = new Gson().fromJson(result, new TypeToken<List<ExpenseRecordEntity>>() {
                                }.getType());
                                // Both the id list and each id are wrapped in commas so that
                                // matching is exact. For example, id 12 matches ",12," but not
                                // ",112,".
                                String expIdsStr = "," + getExpId(chooseEntities) + ",";
                                erEntities.clear();
                                for (ExpenseRecordEntity entity : entities) {
                                    if (expIdsStr.contains("," + entity.getId() + ",")) {
                                        entity.setChecked(true);
                                    } else {
                                        entity.setChecked(false);
                                    }
                                }
                                erEntities.addAll(entities);
                                adapter.notifyDataSetChanged();
                                ListViewHeightUtils.setListViewHeight(mListView);
                                chooseEntities.clear();
                                initAmount();
                            }
                        });
                        // Commit is re-enabled whichever button is pressed, because this pass of
                        // the chain will not continue.
                        setCommitAbled();
                        commonDialog.show();

                    }

                    @Override
                    public void onErro(String errorMsg, Exception e) {
                        setCommitAbled();
                        emitter.onError(new Throwable(errorMsg));
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
            }
        });

    }

    /**
     * 检测所选费用明细的项目是否属于所选成本中心
     */
    public Observable<Boolean> checkProjByCostCenter(final int type) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                // The check runs only when projects are limited to the cost center (value 1) and a
                // cost center is chosen (id not 0). Otherwise it passes at once.
                if (isHasShowAllProject == 1 && fuivData.getCostCenterId() != 0) {
                    NetAPI.getProjByCostCenter(fuivData.getCostCenterId(), new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {
                        }

                        @Override
                        public void onSuccess(String data) {
                            List<ProjsEntity> projsEntities = new Gson().fromJson(data, new TypeToken<List<ProjsEntity>>() {
                            }.getType());
                            // An empty or null project list for the cost center skips the
                            // matching, and the step passes.
                            if (!(projsEntities == null || projsEntities.size() == 0)) {
                                for (int i = 0; i < chooseEntities.size(); i++) {
                                    // Records with no project (projId 0) are not checked.
                                    if (chooseEntities.get(i).getProjId() != 0) {
                                        ProjsEntity projsEntity = new ProjsEntity();
                                        projsEntity.setId(chooseEntities.get(i).getProjId());
                                        // The lookup builds a ProjsEntity that carries only the
                                        // id, so the match depends on how ProjsEntity defines
                                        // equals.
                                        if (!projsEntities.contains(projsEntity)) {
                                            // The row number in the message is 1-based. The loop
                                            // stops at the first mismatch and emits false.
                                            TostUtil.show(String.format("您选择的第%s条费用明细中的项目与选择的成本中心不匹配，请重新选择", i + 1));
                                            setCommitAbled();
                                            emitter.onNext(false);
                                            return;
                                        }
                                    }
                                }
                            }
                            emitter.onNext(true);
                        }

                        @Override
                        public void onErro(String errorMsg, Exception e) {
                            setCommitAbled();
                            emitter.onError(new Throwable(errorMsg));
                        }

                        @Override
                        public void complite() {
                            // The step completes after the request ends, whether it succeeded or
                            // failed.
                            emitter.onComplete();
                        }
                    }, TAG);
                } else {
                    emitter.onNext(true);
                    emitter.onComplete();
                }

            }
        });
    }

    /**
     * 业务规则
     */
    private void formRule(final int type) {
        // The value emitted by verifyExpUserAmt is ignored; any emission moves on to the cost
        // center check, and then to the invoice rule check. If a step emits nothing (for example,
        // a dialog is waiting or was cancelled), the chain stops and neither save nor submit runs.
        verifyExpUserAmt(type).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String s) throws Exception {
                return checkProjByCostCenter(type);
            }
        }).flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Boolean s) throws Exception {
                return checkFormInvRule(type);
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean s) throws Exception {
                // Only the invoice rule result reaches this point. Type 0 saves the form, types 1
                // and 2 go on to the loan currency check, and any other type does nothing further.
                if (!s) {
                    setCommitAbled();
                } else {
                    if (type == 0) {
                        saveImage(0);
                    } else if (type == 1 || type == 2) {
                        checkCurrencyInLoan(type);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Every failing step re-enables the commit button before calling onError, so the
                // user can retry after the toast.
                setCommitAbled();
                TostUtil.show(throwable.getMessage());
            }
        });
    }

    @Override
    protected void initTitle() {

    }
}

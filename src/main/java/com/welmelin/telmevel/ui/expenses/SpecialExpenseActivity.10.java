package com.welmelin.telmevel.ui.expenses;
import android.view.View;
import android.widget.ListView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ApprovaldsEntity;
import com.welmelin.telmevel.entity.CostShareApprovalIdEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.FormInvRuleResultEntity;
import com.welmelin.telmevel.entity.FormInvoiceAuditEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.adapter.DailyExpenseRecordsAdapter;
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
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.List;

public class SpecialExpenseActivity extends BaseActivity {

    DetailsMainView dmvDetails;
    private ListView mListView;
    private TitleTextView mAmount;
    private TitleTextView mRealAmount;
    FormUserInfoView fuivData;
    CostShareView csvDetails;
    private DailyExpenseRecordsAdapter adapter;
    /**
     * 查询到的费用明细
     */
    private List<ExpenseRecordEntity> erEntities;
    /**
     * 选中的费用明细
     */
    private List<ExpenseRecordEntity> chooseEntities;
    private String expensecode;
    private int isDataIntegrity, isConsistentAmount;
    /**
     * 是否按成本中心取项目 1是
     */
    private int isHasShowAllProject;
    private int taskId = 0;
    /**
     * 成本分摊审批id
     */
    private String costShareApproval1 = "", costShareApproval2 = "", costShareApproval3 = "";

    /**
     * 有成本分摊时先获取分摊审批id，再保存
     */
    public void getCostShareInfo(final int type) {
        //有成本分摊数据时先获取分摊审批id
        if (csvDetails.getVisibility() == View.VISIBLE && csvDetails.getDataSize() > 0) {
            CostShareApprovalIdEntity entity = new CostShareApprovalIdEntity();
            entity.setFlowCode("F0010");
            entity.setExpIds(getExpId(chooseEntities));
            entity.setCostShare(csvDetails.getListData());
            NetAPI.getCostShareApprovalIds(new Gson().toJson(entity),
                    new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {
                        }

                        @Override
                        public void complite() {
                        }

                        @Override
                        public void onSuccess(String result) {
                            ApprovaldsEntity entity = new Gson().fromJson(result, ApprovaldsEntity.class);
                            costShareApproval1 = entity.getCostShareApproval1();
                            costShareApproval2 = entity.getCostShareApproval2();
                            costShareApproval3 = entity.getCostShareApproval3();
                            // Type 1 shows progress and saves with 1; type 2 saves with 3. Any
                            // other type does nothing after the ids arrive.
                            switch (type) {
                                case 1:
                                    showProgress();
                                    saveImage(1);
                                    break;
                                case 2:
                                    saveImage(3);
                                    break;
                            }
                        }

                        // On error the ids are not fetched and no save happens.
                        @Override
                        public void onErro(String backerro, Exception e) {
                        }
                    }, TAG);
        } else {
            switch (type) {
                case 1:
                    showProgress();
                    saveImage(1);
                    break;
                case 2:
                    saveImage(3);
                    break;
            }
        }
    }

    /**
     * 是否需要验证数据完整性
     */

    public boolean isDataIntegrity() {
        // When the check is on, the first record flagged 1 blocks submit; the toast uses a 1-based
        // position.
        if (isDataIntegrity == 1) {
            for (int i = 0; i < chooseEntities.size(); i++) {
                if (chooseEntities.get(i).getIsIntegrity() == 1) {
                    TostUtil.show("你选择的第" + (i + 1) + "条费用明细不完整,请补充信息后再提交");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 是否验证付款人应收金额与收款明细总额一致
     */
    public boolean isConsistentAmount() {
        if (isConsistentAmount == 1&&dmvDetails!=null&&dmvDetails.getVisibility() == View.VISIBLE) {
            String userBankAmount = dmvDetails.getUserBankAmount();
            // Only a positive payee amount is compared; the real amount is compared after removing
            // thousand separators.
            if (!StringUtil.isBlank(userBankAmount) &&
                    BigDecimalUtil.compareTo(userBankAmount, "0") == 1 &&
                    BigDecimalUtil.compareTo(userBankAmount, mRealAmount.getText().replace(",", "")) != 0) {
                TostUtil.show("应付金额应与收款明细金额汇总一致");
                return false;
            }
        }
        return true;
    }


    /**
     * 是否需要开启按成本中心取项目功能
     */
    public boolean isHasShowAllProj() {
        // Returns true when the cost center project check is not needed: the feature is off or no
        // cost center is chosen.
        if (isHasShowAllProject != 1 || fuivData.getCostCenterId() == 0) {
            return true;
        }
        return false;
    }

    /**
     * 当isHasShowAll=1时，校验费用项目的项目与成本中心的项目是否一致
     */
    public void checkCostCenterProj(final int type) {
        NetAPI.getProjByCostCenter(fuivData.getCostCenterId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void complite() {
            }

            @Override
            public void onSuccess(String result) {
                List<ProjsEntity> entities = new Gson().fromJson(result, new TypeToken<List<ProjsEntity>>() {
                }.getType());
                // A null or empty project list for the cost center lets every record pass.
                if (entities != null && entities.size() != 0) {
                    for (int i = 0; i < chooseEntities.size(); i++) {
                        ExpenseRecordEntity entity1 = chooseEntities.get(i);
                        if (entity1.getProjId() != 0) {
                            ProjsEntity entity = new ProjsEntity();
                            entity.setId(entity1.getProjId());
                            if (!entities.contains(entity)) {
                                TostUtil.show(String.format("您选择的第%s条费用明细中的项目与选择的成本中心不匹配，请重新选择", i + 1));
                                return;
                            }
                        }
                    }
                }
                // Reached only when every record with a project id belongs to the cost center.
                laimLimitJudge(type);
            }

            @Override
            public void onErro(String backerro, Exception e) {
            }
        }, TAG);
    }

    /**
     * 判断是否需要检验代用发票
     */
    private int substituteInvoice() {
        for (ExpenseRecordEntity entity : chooseEntities) {
            // Type 2 on hasInvoice marks a substitute invoice; one such record is enough to return
            // 1.
            if ("2".equals(String.valueOf(entity.getHasInvoice()))) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * 获取成本中心负责人Ids
     */
    private String getCostCenterMgrUserIds() {
        String userIds = "";
        for (ExpenseRecordEntity expenseRecord : chooseEntities) {
            if (expenseRecord.getCostCenterMgrUserId() != 0
                    && !userIds.contains("|" + expenseRecord.getCostCenterMgrUserId() + "|")) {
                userIds += "|" + expenseRecord.getCostCenterMgrUserId() + "|";
            }
        }
        // The ids are collected as "|a||b|", so the replaces give "a,b"; e.g. ids 7 and 9 yield
        // "|7||9|" then "7,9". Wrapping each id in bars keeps the contains test from matching 7
        // inside 17. An empty or all-zero selection returns "".
        return userIds.replace("||", ",").replace("|", "");
    }


    /**
     * 发票规则校验
     */
    private Observable<Boolean> checkFormInvRule(final int type) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                FormInvoiceAuditEntity entity = new FormInvoiceAuditEntity();
                entity.setRequirement("PriceOfContrast");
                entity.setForm(taskId, fuivData.getRequestorDate(), mAmount.getText(), "0",
                        "", "", "");
                entity.setExp(chooseEntities, 2);
                NetAPI.checkFormInvRule(new Gson().toJson(entity), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void complite() {
                    }

                    @Override
                    public void onSuccess(String result) {
                        List<FormInvRuleResultEntity> entities = new Gson().fromJson(result, new TypeToken<List<FormInvRuleResultEntity>>() {
                        }.getType());
                        // No rule results means nothing to warn about, so the chain goes on.
                        if (entities == null || entities.size() == 0) {
                            emitter.onNext(true);
                            return;
                        }
                        String textContent = "";
                        //1.强制拦截 2.需确认后提交
                        int messageType = 0;
                        for (FormInvRuleResultEntity entity : entities) {
                            // A forced-control result sets messageType 1 and overwrites
                            // textContent; once it is 1, later confirmable results leave it at 1.
                            if (entity.isHasForcedControlError()) {
                                textContent = "费用金额大于关联的发票金额，请核对后再次提交\n";
                                messageType = 1;
                            } else if (entity.getTags() != null && InvoiceTagUtil.checkSupplier(entity.getTags(), 10)) {
                                if (messageType != 1) {
                                    textContent = "费用金额大于关联的发票金额，是否确认提交？\n";
                                    messageType = 2;
                                }
                            } else if (entity.getTags() != null && InvoiceTagUtil.checkSupplier(entity.getTags(), 23) ||
                                    InvoiceTagUtil.checkSupplier(entity.getTags(), 24)) {
                                if (messageType != 1) {
                                    messageType = 2;
                                }
                                // invoiceRow counts 1-based up to the record whose id equals the
                                // result's flag; if none matches it ends at the size of
                                // chooseEntities.
                                Integer invoiceRow = 0;
                                for (ExpenseRecordEntity entity1 : chooseEntities) {
                                    invoiceRow++;
                                    if (String.valueOf(entity1.getId()).equals(entity.getFlag())) {
                                        break;
                                    }
                                }
                                if (CompanyUtil.isAnMeiTe() && (InvoiceTagUtil.checkSupplier(entity.getTags(), 23) ||
                                        InvoiceTagUtil.checkSupplier(entity.getTags(), 24))) {
                                    textContent += "该发票与其他发票存在连号，" +
                                            "请确认该发票具备真实的业务背景，并且您已经对此发票进行了支付";
                                    // This break leaves the whole result loop, so later results
                                    // add no text and cannot raise messageType to 1.
                                    break;
                                } else if (InvoiceTagUtil.checkSupplier(entity.getTags(), 23)) {
                                    textContent += "费用明细" + invoiceRow + ":"
                                            + InvoiceTagUtil.getTagNameWithTagId(entity.getTags(), 23)
                                            + "\n";
                                }
                                if (InvoiceTagUtil.checkSupplier(entity.getTags(), 24)) {
                                    textContent += "费用明细" + invoiceRow + ":"
                                            + InvoiceTagUtil.getTagNameWithTagId(entity.getTags(), 24)
                                            + "\n";
                                }
                            }
                        }
                        // Type 1 shows a dialog with cancel only and never emits, so the chain
                        // stops here. Type 2 emits true only when the user confirms.
                        if (messageType == 1) {
                            CommonDialog cd = new CommonDialog(SpecialExpenseActivity.this,
                                    "发票稽核提示", textContent,
                                    getString(R.string.cancel));
                            cd.show();
                        } else if (messageType == 2) {
                            CommonDialog cd = new CommonDialog(SpecialExpenseActivity.this,
                                    "发票稽核提示", textContent,
                                    getString(R.string.cancel), getString(R.string.sure),
                                    new CommonDialog.onDialogBtnClick() {
                                        @Override
                                        public void onClick() {
                                            emitter.onNext(true);
                                        }
                                    });
                            cd.show();
                        } else {
                            emitter.onNext(true);
                        }
                    }

                    @Override
                    public void onErro(String backerro, Exception e) {
                        emitter.onError(new Throwable(backerro));
                    }
                }, TAG);

            }
        });

    }

    /**
     * 校验费用明细金额是否与提交的一致
     */
    private Observable<String> verifyExpUserAmt(final int type) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Type 0 skips the amount check; the "-1" value is ignored downstream since the
                // next step only triggers on emission.
                if (type == 0) {
                    emitter.onNext("-1");
                    return;
                }
                // With no selected records there is nothing to verify, so the chain continues at
                // once.
                if (StringUtil.isBlank(getExpId(chooseEntities))) {
                    emitter.onNext("true");
                    return;
                }
                NetAPI.verifyExpUserAmt("F0010", getExpId(chooseEntities),
                        mAmount.getText().replace(",", ""), expensecode,
                        new OkHttpHelper.DefaultCallBack() {

                            @Override
                            public void start() {
                                showProgress();
                            }

                            @Override
                            public void complite() {
                                dissmisProgress();
                            }

                            @Override
                            public void onSuccess(final String result) {
                                // The server answers with a literal "null" or nothing when the
                                // amounts still match; any other body is the updated record list.
                                if (result == null || result.equals("null")) {
                                    emitter.onNext("true");
                                    emitter.onComplete();
                                } else {
                                    new CommonDialog(SpecialExpenseActivity.this, "提示",
                                            "费用明细金额已发生改变，是否更新？",
                                            getString(R.string.cancel), getString(R.string.sure),
                                            new CommonDialog.onDialogBtnClick() {
                                                @Override
                                                public void onClick() {
                                                    // On confirm the list is rebuilt from the server,
                                                    // keeping the previous selection by id, then
                                                    // chooseEntities is cleared and amounts
                                                    // recalculated. Nothing is emitted, so the submit
                                                    // chain stops and the user must submit again.
                                                    List<ExpenseRecordEntity> entities = new Gson()
                                                            .fromJson(result, new TypeToken<List<ExpenseRecordEntity>>() {
                                                            }.getType());
                                                    // Commas around both the joined ids and each probe
                                                    // id keep id 1 from matching inside 12.
                                                    String expId = "," + getExpId(chooseEntities) + ",";
                                                    erEntities.clear();
                                                    for (ExpenseRecordEntity entity : entities) {
                                                        if (expId.contains("," + entity.getId() + ",")) {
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
                                            }).show();
                                }
                            }

                            @Override
                            public void onErro(String backerro, Exception e) {
                                emitter.onError(new Throwable(backerro));
                            }
                        }, TAG);
            }
        });
    }

    public Observable<Boolean> checkProjByCostCenter(final int type) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                // The check only runs when projects are taken by cost center and a cost center is
                // chosen; otherwise it passes at once.
                if (isHasShowAllProject == 1 && fuivData.getCostCenterId() != 0) {
                    NetAPI.getProjByCostCenter(fuivData.getCostCenterId(),
                            new OkHttpHelper.DefaultCallBack() {
                                @Override
                                public void start() {
                                }

                                @Override
                                public void complite() {
                                    // complite ends the stream; if it runs after onSuccess has
                                    // emitted, flatMap still gets the value first, but on a
                                    // mismatch nothing is emitted and the chain stops after the
                                    // toast.
                                    emitter.onComplete();
                                }

                                @Override
                                public void onSuccess(String result) {
                                    List<ProjsEntity> entities = new Gson().fromJson(result, new TypeToken<List<ProjsEntity>>() {
                                    }.getType());
                                    if (entities != null && entities.size() != 0) {
                                        for (int i = 0; i < chooseEntities.size(); i++) {
                                            ExpenseRecordEntity entity1 = chooseEntities.get(i);
                                            if (entity1.getProjId() != 0) {
                                                ProjsEntity entity = new ProjsEntity();
                                                entity.setId(entity1.getProjId());
                                                // contains relies on ProjsEntity equality; only the
                                                // id is set on the probe. An empty or null project
                                                // list skips the check.
                                                if (!entities.contains(entity)) {
                                                    TostUtil.show(String.format("您选择的第%s条费用明细中的项目与选择的成本中心不匹配，请重新选择", i + 1));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                    emitter.onNext(true);
                                }

                                @Override
                                public void onErro(String backerro, Exception e) {
                                    emitter.onError(new Throwable(backerro));
                                }
                            }, TAG);
                } else {
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            }
        });
    }

    @Override
    protected void initTitle() {
    }


    private void formRule(final int type) {
        // Steps run in order: amount check, cost center projects, invoice rules; each later step
        // starts only when the earlier one emits.
        verifyExpUserAmt(type).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String s) throws Exception {
                return checkProjByCostCenter(type);
            }
        }).flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                return checkFormInvRule(type);
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    return;
                }
                // Type 0 saves directly; types 1 and 2 go on to the hospitality check. Other types
                // do nothing.
                if (type == 0) {
                    saveImage(0);
                } else if (type == 1 || type == 2) {
                    checkEntertainment_Hospitality(type);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network errors from any step end the chain here with the server message as
                // toast.
                TostUtil.show(throwable.getMessage());
            }
        });
    }
}

package com.welmelin.telmevel.ui.work;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CommonFieldEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormInvRuleResultEntity;
import com.welmelin.telmevel.entity.FormInvoiceAuditEntity;
import com.welmelin.telmevel.entity.InvTagEntity;
import com.welmelin.telmevel.entity.OverduePeriodEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.PurchaseListEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.InvoiceTagUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PaymentActivity extends BaseActivity {
    private FormCreateEntity entity;
    private int taskID;
    private int isHasShowAllProject;
    private int isLimitExpirationTime;
    private String expirationTime;
    private String deadlineDateTime;
    private int supplierNoDifference;
    private List<OverduePeriodEntity> overduePeriodOfList;

    private boolean checkDate() {
        if (paymentFeeList == null || paymentFeeList.size() == 0) {
            return true;
        }

        for (DetailEntity detailEntity : paymentFeeList) {

            if (overduePeriodOfList != null && overduePeriodOfList.size() > 0) {
                if (!checkOverduePeriod(detailEntity)) {
                    return false;
                }
            }
            // An expirationTime of "0" means no limit. It ends the whole loop with success, so
            // details after the current one are not checked against overdue periods.
            if (expirationTime.equals("0")) return true;
            // The date limit applies only when isLimitExpirationTime is 1 and the detail has an
            // expense date. Any detail dated not after expirationTime blocks the check.
            if (isLimitExpirationTime == 1 && !StringUtil.isBlank(detailEntity.getExpenseDate()) && !TimeUtile.isBig(detailEntity.getExpenseDate(), expirationTime)) {

                if (UserHelper.getInstance().getUserInfoEntity().getLanguage().equals("en"))
                    TostUtil.show("Can only reimburse the cost after " + expirationTime);
                else TostUtil.show("只能报销" + expirationTime + "之后的费用");
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false if the detail's expense month falls inside any configured period and the
     * deadline month is past that period's settlement month. Periods are inclusive on both ends
     * and are matched against the month only.
     */
    private boolean checkOverduePeriod(DetailEntity detailEntity) {
        //如果费用日期在逾期范围内
        String invoiceDate = detailEntity.getExpenseDate();
        int year = TimeUtile.getYear(invoiceDate, "/");
        int month = TimeUtile.getMonth(invoiceDate, "/");
        for (OverduePeriodEntity opl : overduePeriodOfList) {
            int startMth = Integer.parseInt(opl.getStartMth());
            int endMth = Integer.parseInt(opl.getEndMth());
            if (month >= startMth && month <= endMth) {
                String dateStr = "";
                // For example, an expense in month 11 with a period of 10 to 12 and upToMth 2
                // settles at "<year+1>/2" when isNextYear is 1, and at "<year>/2" otherwise.
                if (opl.getIsNextYear() == 1) {
                    //跨年结算
                    dateStr = year + 1 + "/" + opl.getUpToMth();
                } else {
                    dateStr = year + "/" + opl.getUpToMth();
                }
                // Both sides are compared as yyyy/MM. When deadlineDateTime is blank, the current
                // month is used instead.
                if (TimeUtile.isBig(
                        TimeUtile.getYYMM(StringUtil.isBlank(deadlineDateTime) ?
                                new SimpleDateFormat("yyyy/MM").format(new Date()) : deadlineDateTime)
                        , dateStr, new SimpleDateFormat("yyyy/MM"))) {
                    TostUtil.show("超过期限无法报销");
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 将超过截止日期的费用明细标记为过期
     */
    private String getOverDateExpense() {
        // "0" means no expiration limit, so nothing is marked.
        if (expirationTime.equals("0")) return "";
        // This marks the entries of paymentFeeList in place. The flag stays on the detail objects
        // after this call.
        for (DetailEntity deta : paymentFeeList) {
            if ((!StringUtil.isBlank(deta.getExpenseDate())) && (!TimeUtile.isBig(deta.getExpenseDate(), expirationTime))) {
                deta.setIsExpExpired(1);
            }
        }
        return StringUtil.isBlank("") ? "" :
                new Gson().toJson(new CommonFieldEntity(""));
    }

    /**
     * Builds a comma-separated list of distinct cost-centre manager ids. Blank ids and "0" are
     * skipped.
     */
    private String getCostCenterMgrUserIds() {
        String ids = "";
        for (DetailEntity deta : paymentFeeList) {
            if (StringUtil.isBlank(deta.getCostCenterMgrUserId()) || deta.getCostCenterMgrUserId().equals("0")
                    || ids.contains("|" + deta.getCostCenterMgrUserId() + "|"))
                continue;
            ids += "|" + deta.getCostCenterMgrUserId() + "|";
        }
        // For example, ids 5, 7, 5 build "|5||7|". Replacing "||" gives "|5,7|", and removing the
        // remaining pipes gives "5,7". An empty list yields "".
        ids = ids.replace("||", ",").replace("|", "");
        return ids;
    }

    /**
     * This sends the same audit request as the Observable version below. On no results, or level
     * 0, it moves on to laimLimitOrProjDept. Level 2 moves on only after the user confirms, and
     * level 1 stops.
     */
    private void checkFormInvRule(final int type) {
        FormInvoiceAuditEntity auditEntity = new FormInvoiceAuditEntity();
        auditEntity.setRequirement("CorpPayment");
        auditEntity.setForm(taskID, fuivData.getRequestorDate(), "", ttvBeneficiary.getReserve1(),
                ttvBeneficiary.getText(), ttvClearingBank.getText(), account.getText());
        auditEntity.setExpPayment(paymentFeeList);
        NetAPI.checkFormInvRule(new Gson().toJson(auditEntity), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String responseStr) {
                List<FormInvRuleResultEntity> ruleList = new Gson().fromJson(responseStr,
                        new TypeToken<List<FormInvRuleResultEntity>>() {
                        }.getType());

                // A null or empty rule list means no invoice findings, so submission continues.
                if (ruleList == null || ruleList.size() == 0) {
                    laimLimitOrProjDept(type);
                    return;
                }
                // 0: 通过, 1: 强制拦截, 2: 提示后可确认提交
                int ruleLevel = 0;
                String content = "";
                for (FormInvRuleResultEntity ruleResultEntity : ruleList) {

                    setTag(ruleResultEntity.getCode(), ruleResultEntity.getNumber(), ruleResultEntity.getTags());
                    // A forced-control error pins the level at 1. Later tag-9 or serial-number
                    // results cannot lower it.
                    if (ruleResultEntity.isHasForcedControlError()) {
                        ruleLevel = 1;
                        content = "费用金额大于关联的发票金额，请核对后再次提交\n";
                        continue;
                    }
                    if (ruleResultEntity.getTags() != null && InvoiceTagUtil.checkSupplier(ruleResultEntity.getTags(), 9)) {
                        if (ruleLevel != 1) {
                            content = "费用金额大于关联的发票金额，是否确认提交？\n";
                            ruleLevel = 2;
                        }
                    }
                    //连号
                    else if ((ruleResultEntity.getTags() != null && InvoiceTagUtil.checkSupplier(ruleResultEntity.getTags(), 23))
                            || InvoiceTagUtil.checkSupplier(ruleResultEntity.getTags(), 24)) {
                        if (ruleLevel != 1) {
                            ruleLevel = 2;
                        }
                        // index ends as the 1-based position of the detail whose id equals the
                        // result's flag. If none matches, it ends at the list size.
                        Integer index = 0;

                        for (DetailEntity deta : paymentFeeList) {
                            index++;
                            if (String.valueOf(deta.getId()).equals(ruleResultEntity.getFlag()))
                                break;
                        }
                        // For this company a single generic serial-number warning replaces the
                        // per-detail lines. The break stops processing of any remaining results,
                        // including their setTag calls.
                        if (CompanyUtil.isAnMeiTe() && (InvoiceTagUtil.checkSupplier(ruleResultEntity.getTags(), 23)
                                || InvoiceTagUtil.checkSupplier(ruleResultEntity.getTags(), 24))) {
                            content += "该发票与其他发票存在连号，请确认该发票具备真实的业务背景，并且您已经对此发票进行了支付";
                            break;
                        }

                        if (InvoiceTagUtil.checkSupplier(ruleResultEntity.getTags(), 23))
                            content += "费用明细" + index + ":" + InvoiceTagUtil.getTagNameWithTagId(ruleResultEntity.getTags(), 23) + "\n";
                        if (InvoiceTagUtil.checkSupplier(ruleResultEntity.getTags(), 24))
                            content += "费用明细" + index + ":" + InvoiceTagUtil.getTagNameWithTagId(ruleResultEntity.getTags(), 24) + "\n";

                    }
                }
                if (ruleLevel == 1) {
                    new CommonDialog(PaymentActivity.this, "发票稽核提示", content, getString(R.string.cancel)).show();
                } else if (ruleLevel == 2) {
                    new CommonDialog(PaymentActivity.this, "发票稽核提示", content, getString(R.string.cancel),
                            getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                        @Override
                        public void onClick() {
                            laimLimitOrProjDept(type);
                        }
                    }).show();
                } else {
                    laimLimitOrProjDept(type);
                }
            }

            // A failure here shows nothing and leaves the commit state as it is.
            @Override
            public void onErro(String erroStr, Exception e) {

            }

            @Override
            public void complite() {

            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    /**
     * Every detail whose invoice code and number both match receives the tags, not just the first
     * one.
     */
    private void setTag(String invoiceCode, String invoiceNo, List<InvTagEntity> list) {
        for (DetailEntity deta : paymentFeeList) {
            if (deta.getInvoiceCode().equals(invoiceCode) &&
                    deta.getInvoiceNumber().equals(invoiceNo)) {
                deta.setTagId(StringUtil.getValueByMethod(list));
                deta.setTagName(StringUtil.getTagNames(list));
            }
        }
    }

    private void setZiRanYangGuang() {
        // For this company the expense type and the payee bank details are overwritten from the
        // selected purchase item.
        if (CompanyUtil.isZiRanYangGuang()) {
            catcode = item_purchase.getExpenseCatCode();
            cat = item_purchase.getExpenseCat();
            typeName = item_purchase.getExpenseType();
            typeCode = item_purchase.getExpenseCode();
            typeIcon = item_purchase.getExpenseIcon();
            costType.setText(StringUtil.addStr(cat, typeName, "/"));
            ttvBeneficiary.setText(item_purchase.getSupplierName());
            ttvBeneficiary.setReserve1(item_purchase.getSupplierId() + "");
            ttvClearingBank.setText(item_purchase.getDepositBank());
            account.setText(item_purchase.getBankAccount());
        }
    }

    private ContractEntity item_contract;
    private PurchaseListEntity item_purchase;

    /**
     * 检查供应商和合同是否一致
     */
    public Observable<Boolean> checkSupplierUnanimous() {
        return Observable.create(
                new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(final ObservableEmitter<Boolean> emitter) {
                        // The server check runs only when supplierNoDifference is 1, a beneficiary
                        // is entered, and the linked contract has a task id of at least 1.
                        // Otherwise it passes at once with true.
                        if (supplierNoDifference == 1 && !StringUtil.isBlank(ttvBeneficiary.getText()) && item_contract.getTaskId() >= 1) {
                            NetAPI.checkSupplierUnanimous(item_contract.getTaskId() + "", ttvBeneficiary.getText(), new OkHttpHelper.DefaultCallBack() {

                                @Override
                                public void start() {
                                    showProgress();
                                }

                                @Override
                                public void onSuccess(String responseStr) {
                                    // Only the exact response "true" counts as consistent; any
                                    // other body emits false.
                                    emitter.onNext("true".equals(responseStr));
                                }

                                @Override
                                public void onErro(String erroStr, Exception e) {
                                    setCommitAbled();
                                    dissmisProgress();
                                }

                                @Override
                                public void complite() {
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

    public Observable<List<ProjsEntity>> checkProjByCostCenter() {
        return Observable.create(
                new ObservableOnSubscribe<List<ProjsEntity>>() {
                    @Override
                    public void subscribe(final ObservableEmitter<List<ProjsEntity>> emitter) {
                        // Projects are fetched only when isHasShowAllProject is 1 and a cost
                        // centre is chosen. Otherwise an empty list is emitted, which disables the
                        // project check.
                        if (isHasShowAllProject == 1 && fuivData.getCostCenterId() != 0) {
                            NetAPI.getProjByCostCenter(fuivData.getCostCenterId(), new OkHttpHelper.DefaultCallBack() {
                                @Override
                                public void start() {
                                    showProgress();
                                }

                                @Override
                                public void onSuccess(String responseStr) {
                                    List<ProjsEntity> projsEntityList = (List<ProjsEntity>)
                                            new Gson().fromJson(responseStr, new TypeToken<List<ProjsEntity>>() {
                                            }.getType());
                                    emitter.onNext(projsEntityList);
                                }

                                @Override
                                public void onErro(String erroStr, Exception e) {
                                    setCommitAbled();
                                    dissmisProgress();
                                }

                                @Override
                                public void complite() {
                                    emitter.onComplete();
                                }
                            }, TAG);
                        } else {
                            emitter.onNext(new ArrayList<ProjsEntity>());
                            emitter.onComplete();
                        }
                    }
                });
    }

    public Observable<List<FormInvRuleResultEntity>> checkFormInvRule() {
        return Observable.create(
                new ObservableOnSubscribe<List<FormInvRuleResultEntity>>() {
                    @Override
                    public void subscribe(final ObservableEmitter<List<FormInvRuleResultEntity>> emitter) throws Exception {
                        FormInvoiceAuditEntity auditEntity = new FormInvoiceAuditEntity();
                        auditEntity.setRequirement("CorpPayment");
                        auditEntity.setForm(taskID, fuivData.getRequestorDate(), "",
                                ttvBeneficiary.getReserve1(), ttvBeneficiary.getText(), ttvClearingBank.getText(), account.getText());
                        auditEntity.setExpPayment(paymentFeeList);
                        NetAPI.checkFormInvRule(new Gson().toJson(auditEntity), new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {
                                showProgress();
                            }

                            @Override
                            public void onSuccess(String responseStr) {
                                // The list is passed on as parsed, possibly null. apply treats
                                // null the same as empty.
                                List<FormInvRuleResultEntity> ruleList = (List<FormInvRuleResultEntity>)
                                        new Gson().fromJson(responseStr, new TypeToken<List<FormInvRuleResultEntity>>() {
                                        }.getType());
                                emitter.onNext(ruleList);
                            }

                            @Override
                            public void onErro(String erroStr, Exception e) {
                                setCommitAbled();
                                dissmisProgress();
                            }

                            @Override
                            public void complite() {
                                emitter.onComplete();
                            }
                        }, TAG);
                    }
                });
    }

    private void formRule(final int type) {
        // zip calls apply only once each of the three sources has emitted one item. If a request
        // fails, its source never emits, so nothing here runs. Each onErro therefore has to
        // re-enable commit and hide the progress itself.
        Observable.zip(checkSupplierUnanimous()
                , checkProjByCostCenter(), checkFormInvRule(), new Function3<Boolean, List<ProjsEntity>, List<FormInvRuleResultEntity>, Boolean>() {
                    @Override
                    public Boolean apply(Boolean aBoolean, List<ProjsEntity> projsEntities, List<FormInvRuleResultEntity> ruleResultEntities) throws Exception {
                        if (!aBoolean) {
                            TostUtil.show("供应商信息与合同单上签署主体不一致，请核对后再尝试提交");
                            setCommitAbled();
                            dissmisProgress();
                            return false;
                        }
                        // An empty or missing project list means the cost-centre check was skipped
                        // or returned nothing, so no detail is rejected for its project.
                        if (projsEntities != null && projsEntities.size() != 0) {
                            for (int i = 0; i < paymentFeeList.size(); i++) {
                                if (paymentFeeList.get(i).getProjId() == null || paymentFeeList.get(i).getProjId().equals("0"))
                                    continue;
                                // The probe carries only the id, so whether it is found depends on
                                // how ProjsEntity.equals compares two entries. Details with no
                                // project, or project "0", are skipped.
                                ProjsEntity pro = new ProjsEntity();
                                pro.setId(StringUtil.getInt(paymentFeeList.get(i).getProjId()));
                                if (!projsEntities.contains(pro)) {
                                    setCommitAbled();
                                    dissmisProgress();
                                    // The message uses a 1-based position, so i = 0 is reported as
                                    // detail 1.
                                    TostUtil.show(String.format("您选择的第%s条费用明细中的项目与选择的成本中心不匹配，请重新选择", i + 1));
                                    return false;
                                }
                            }
                        }

                        // Level 1, a forced-control error, overrides level 2, the tag-9 warning,
                        // whichever order the results arrive in. setTag runs for every result, so
                        // tags are written onto the details even when submission is blocked.
                        if (ruleResultEntities != null && ruleResultEntities.size() > 0) {
                            int rules = 0;
                            for (FormInvRuleResultEntity ruleResultEntity : ruleResultEntities) {

                                setTag(ruleResultEntity.getCode(), ruleResultEntity.getNumber(), ruleResultEntity.getTags());
                                if (ruleResultEntity.isHasForcedControlError()) {
                                    rules = 1;
                                } else if (ruleResultEntity.getTags() != null && InvoiceTagUtil.checkSupplier(ruleResultEntity.getTags(), 9) && rules != 1) {
                                    rules = 2;
                                }
                            }
                            if (rules == 1) {

                                new CommonDialog(PaymentActivity.this, "发票稽核提示", "上传发票销方信息与所选供应商信息不一致，请核对后再次提交",
                                        getString(R.string.cancel)).show();
                                setCommitAbled();
                                dissmisProgress();
                                return false;
                            } else if (rules == 2) {

                                // Confirming disables commit again and goes straight to
                                // laimLimitOrProjDept, without running the zip checks again. Until
                                // then, commit is re-enabled and false is returned so the
                                // subscriber does not proceed on its own.
                                new CommonDialog(PaymentActivity.this, "发票稽核提示", "上传发票销方信息与所选供应商信息不一致，是否确认提交？",
                                        getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                                    @Override
                                    public void onClick() {
                                        setCommitUnAbled();
                                        laimLimitOrProjDept(type);
                                    }
                                }).show();
                                setCommitAbled();
                                dissmisProgress();
                                return false;
                            }
                        }
                        return true;
                    }
                }

        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // false means a check already reported its reason, so the UI is only restored
                // here.
                if (aBoolean)
                    laimLimitOrProjDept(type);
                else {
                    dissmisProgress();
                    setCommitAbled();
                }
            }
        });

    }


    private String catcode;
    private String cat;
    private String typeName;
    private String typeCode;
    private String typeIcon;
    private TitleTextView costType;
    TitleTextView ttvBeneficiary;
    TitleTextView ttvClearingBank;
    private TitleTextView account;
    FormUserInfoView fuivData;
    List<DetailEntity> paymentFeeList;


    @Override
    protected void initTitle() {

    }

    private void reganRule() {
    }


}

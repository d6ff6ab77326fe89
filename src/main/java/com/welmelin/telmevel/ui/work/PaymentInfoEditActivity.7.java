package com.welmelin.telmevel.ui.work;

import android.os.Bundle;
import android.view.View;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.ClaimLimitEntity;
import com.welmelin.telmevel.entity.CommonFieldEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.TravelReviewEditEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.expenses.BatchPayActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.ChooseNewApprovalDialog;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

/*
 * This file covers the handling of budget and limit checks on a payment form,
 * the step that moves the form on or pays it, and the assembly of the form's
 * main data. The members it uses that are declared elsewhere in the class:
 *
 *   public FormDataEntity getDateFormLocal()
 *   private Object getValuesFromKey(String s)
 *   public void showDialog(String s)
 */
public class PaymentInfoEditActivity extends BaseActivity {

        TitleEditTextAmount tetRefAmount;
        //单据不含税金额
        TitleEditTextAmount tetRefNoshuie;
        //单据税金额
        TitleEditTextAmount tetRefShuie;
        TitleListView tlvPaymentForm;
        TitleTextView ttvRefInvoiceType, ttvIsRece,
                ttvPaymentBank, ttvClearingBank, ttvRefShuilv, ttvBudDate;
        private TitleEditText account;
        private FormCreateEntity entity;
        private String bankAccount, accountName, overlimit;
        private boolean isCashier;
        private String shareDeptIds;
        private BankInfoEntity bankInfoEntity;
        private int taskID, procId, isOverBud, type;
        private String projbuddata, projbudinfo;
        public static String budgetInfo;
        private String flowguid;

    public void bpmJudgebudgetData(final TravelReviewEditEntity filterMustData, final int code) {
        NetAPI.bpmJudgebudget(filterMustData.toJson(), new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {
                // A null parse result, such as an empty body, is treated as within budget and goes
                // straight on with isOverBud set to 0.
                ClaimLimitEntity entity = new Gson().fromJson(response, ClaimLimitEntity.class);
                if (entity != null) {
                    isOverBud = 0;
                    dealJudge(entity, code, filterMustData);
                } else {
                    filterMustData.setIsOverBud(0);
                    isOverBud = 0;
                    nextStep(code, filterMustData.toJson());
                }
            }

            @Override
            public void onErro(String errorcode, Exception e) {
                // Progress is dismissed only on error. On success it is dismissed in nextStep, or
                // left up when dealJudge shows a dialog instead.
                dissmisProgress();
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    /**
     * Only type 0 continues to nextStep. Types 1, 2 and 3 show a message and stop, so the form is
     * not sent and isOverBud keeps the 0 set before the call. Any other type does nothing.
     */
    private void dealJudge(ClaimLimitEntity entity, int code, TravelReviewEditEntity entity2) {
        String expenseType;
        if (entity != null) {
            switch (entity.getType()) {
                case 2:
                    String budgetDetailInfo = "";
                    for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity tmpBdgetEntity : entity.getBudgetLimitJudge().getDetails()) {
                        budgetDetailInfo += tmpBdgetEntity.getCostCenter() + "-" + tmpBdgetEntity.getExpenseType() + "超出预算" + tmpBdgetEntity.getAmount() + "元" + "\n";
                    }
                    // Drops the final newline so the dialog does not end with a blank line. An
                    // empty details list shows an empty message.
                    showDialog(budgetDetailInfo.endsWith("\n") ? budgetDetailInfo.substring(0, budgetDetailInfo.length() - 1) : budgetDetailInfo);

                    break;
                case 3:
                    String proDetailInfo = "";
                    if (entity.getProjLimitJudge() != null) {
                        if (entity.getProjLimitJudge().getDetails() != null) {
                            for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail tmpBdgetEntity : entity.getProjLimitJudge().getDetails()) {
                                expenseType = StringUtil.addStr(tmpBdgetEntity.getProjName(), tmpBdgetEntity.getExpenseType());
                                proDetailInfo += expenseType + tmpBdgetEntity.getAmount().toString() + "元" + "\n";
                            }
                        }
                    }
                    showDialog(proDetailInfo.endsWith("\n") ? proDetailInfo.substring(0, proDetailInfo.length() - 1) : proDetailInfo);
                    break;
                // Type 0 goes ahead but marks both the entity and the field as over budget when
                // any claim, project or budget detail is present. With no details the flag stays
                // 0.
                case 0:
                    overlimit = "";
                    if (entity.getClaimLimitJudge() != null) {
                        overlimit = entity.getClaimLimitJudge().getAmount().toString();
                        entity2.setIsOverBud(1);
                        isOverBud = 1;
                    }
                    // These are reset on every check so text from an earlier check does not carry
                    // over. budgetInfo is static, so it is shared by every instance of the
                    // activity.
                    budgetInfo = "";
                    projbudinfo = "";
                    projbuddata = "";
                    if (entity.getProjLimitJudge() != null) {
                        if (entity.getProjLimitJudge().getDetails() != null && entity.getProjLimitJudge().getDetails().size() != 0) {
                            for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail tmpProJudger : entity.getProjLimitJudge().getDetails()) {
                                // This keeps a running total of project overruns. For example,
                                // amounts 100.5 and 20 give "120.5".
                                projbuddata = BigDecimalUtil.add(projbuddata, tmpProJudger.getAmount());
                                expenseType = StringUtil.addStr(tmpProJudger.getProjName(), tmpProJudger.getExpenseType());
                                // Entries are separated by ';' with a trailing ';' left in place,
                                // unlike the dialog text, which strips its last newline.
                                projbudinfo += expenseType + tmpProJudger.getAmount().toString() + "元;";
                            }
                            entity2.setIsOverBud(1);
                            isOverBud = 1;
                        }
                    }
                    String proDetailInfo2 = "";
                    if (entity.getBudgetLimitJudge() != null) {
                        if (entity.getBudgetLimitJudge().getDetails() != null && entity.getBudgetLimitJudge().getDetails().size() != 0) {
                            for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity tmpBdgetEntity : entity.getBudgetLimitJudge().getDetails()) {
                                proDetailInfo2 += tmpBdgetEntity.getCostCenter() + "-" + tmpBdgetEntity.getExpenseType() + "超出预算" + tmpBdgetEntity.getAmount() + "元" + "\n";
                            }
                            budgetInfo = proDetailInfo2;
                            entity2.setIsOverBud(1);
                            isOverBud = 1;
                        }
                    }
                    nextStep(code, entity2.toJson());
                    break;
                case 1:
                    // This assumes claimLimitJudge is present for type 1, because it is
                    // dereferenced without a null check.
                    showDialog("超出本月报销额度" + entity.getClaimLimitJudge().getAmount().toString() + "元");
                    break;
            }
        }
    }

    /**
     * code 2 pays the form and code 1 opens the approval screen. Any other code only dismisses
     * progress.
     */
    public void nextStep(int code, String json) {
        dissmisProgress();
        switch (code) {
            case 2:
                // With online payment on, the batch pay screen takes over using only the task ID,
                // and the json built here is not passed on.
                if (UserHelper.getInstance().getUserInfoEntity().isOnlinePay()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", taskID + "");
                    startActivity(BatchPayActivity.class, bundle);
                    finish();
                } else {
                    LogUtil.E("修改数据", json);
                    pay(json);
                }
                break;
            case 1:
                // The last argument is 0 when the budget date still equals its stored original
                // value and 1 when it has been changed.
                AgreeFormActivity.launchForResult(this, "F0009", taskID, procId, getDateFormLocal().toJson(), flowguid, json, new Gson().toJson(new CommonFieldEntity(ttvBudDate.getText().equals(ttvBudDate.getReserve1()) ? 0 : 1)));
                break;
        }
    }


    public void pay(String json) {
        final String data = getDateFormLocal().toJson();
        // The form data is captured before the request so the values sent are the ones present at
        // submit time.
        NetAPI.bpmpay("同意", "F0009", "", taskID, procId, data, "", json, new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean response) {
                TostUtil.show(response.getMsg());
                finish();
            }

            @Override
            public void onErro(String errorcode, Exception e) {
                // Error code "1001" opens a dialog to choose a new approver instead of showing the
                // raw code.
                if (errorcode.equals("1001")) {
                    new ChooseNewApprovalDialog(PaymentInfoEditActivity.this, flowguid, procId + "").show();
                } else {
                    TostUtil.show(errorcode);
                }
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }


    public FormMainDateEntity getFormMainDate() {
        FormMainDateEntity formDateEntity = new FormMainDateEntity();
        formDateEntity.setTableName("Sa_PaymentApp");
        List<String> names = new ArrayList<>();
        names.add("FirstHandlerUserId");
        names.add("FirstHandlerUserName");
        // BudgetSubDate is sent only while its field is shown, so the field list differs in length
        // depending on visibility.
        if (ttvBudDate.getVisibility() == View.VISIBLE) {
            names.add("BudgetSubDate");
        }
        List<String> values = new ArrayList<>();
        for (String str : names) {
            // A key with no value still adds a null entry, which keeps the two lists the same
            // length.
            if (getValuesFromKey(str) != null) {
                values.add("" + getValuesFromKey(str));
            } else {
                values.add(null);
            }
        }
        // Names and values are parallel lists matched by index. The loop above fills values only
        // for the names added so far, so every name added from here on must be followed by its
        // value, or later pairs shift out of line.
        names.add("PaymentNumber");
        values.add(StringUtil.getIntString(tlvPaymentForm.getReserve1()));

        names.add("PaymentInfo");
        values.add(tlvPaymentForm.getText());

        names.add("IsReceiptOfInv");
        // Any text other than the "not received" string counts as received and becomes "1".
        values.add(ttvIsRece.getText().equals(getString(R.string.weishoudao)) ? "0" : "1");

        names.add("ShareDeptIds");
        values.add(shareDeptIds);

        names.add("PayBankName");
        values.add(ttvPaymentBank.getText());

        names.add("PayAccountName");
        values.add(accountName);

        names.add("PayBankAccount");
        values.add(bankAccount);


        // This reflects the most recent budget check, so the form should be built after dealJudge
        // or bpmJudgebudgetData has set the flag.
        names.add("IsOverBud");
        values.add(isOverBud + "");

        names.add("RefInvoiceAmount");
        values.add(StringUtil.getIntString(tetRefAmount.getText()));

        names.add("RefInvoiceType");
        values.add(ttvRefInvoiceType.getNum() + "");
        names.add("RefInvoiceTypeName");
        values.add(ttvRefInvoiceType.getText());
        names.add("RefInvoiceTypeCode");
        values.add(ttvRefInvoiceType.getReserve1());

        names.add("RefTaxRate");
        values.add(StringUtil.getIntString(ttvRefShuilv.getText()));

        names.add("RefTax");
        values.add(StringUtil.getIntString(tetRefShuie.getText()));

        names.add("RefExclTax");
        values.add(StringUtil.getIntString(tetRefNoshuie.getText()));
        // Bank details go out only for a cashier. This branch reads bankInfoEntity directly, so it
        // must be set before the form is built in cashier mode.
        if (isCashier) {
            names.add("BankAccount");
            values.add(account.getText());

            names.add("DepositBank");
            values.add(ttvClearingBank.getText());

            names.add("BankNo");
            values.add(bankInfoEntity.getClearingBankNo());

            names.add("BankCode");
            values.add(bankInfoEntity.getClearingBankCode());

            names.add("CNAPS");
            values.add(bankInfoEntity.getBankNo());

            names.add("BankOutlets");
            values.add(bankInfoEntity.getBankName());

            // These two names begin with a space and are sent exactly as written.
            names.add(" BankProvinceCode");
            values.add(bankInfoEntity.getProvinceCode());

            names.add(" BankProvince");
            values.add(bankInfoEntity.getProvinceName());

            names.add("BankCityCode");
            values.add(bankInfoEntity.getCityCode());

            names.add("BankCity");
            values.add(bankInfoEntity.getCityName());
        }
        formDateEntity.setFieldNames(names);
        formDateEntity.setFieldValues(values);
        return formDateEntity;
    }
}

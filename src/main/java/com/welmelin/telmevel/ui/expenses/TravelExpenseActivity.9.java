package com.welmelin.telmevel.ui.expenses;

import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ClaimLimitEntity;
import com.welmelin.telmevel.entity.CommonFieldEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.OverduePeriodEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.VerifyAtoEntertainEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TravelExpenseActivity extends BaseActivity {


    public static String budgetInfo;


    private String deadlineDateTime;
    private int directType;
    private int taskId = 0;
    private int isOverBud = 0;
    private ProjsEntity item_projs;
    private String lastAmount;
    private int isLimitExpirationTime;
    private String expirationTime;

    private String overlimit;


    private List<ExpenseRecordEntity> chooseEntities;

    private List<OverduePeriodEntity> overduePeriodOfList;


    private ProcListView procList;


    TitleListView tlvTravelForm;


    PhotoPickerAndFileView ppfvView;
    TitleTextView ttvTotalAmount;

    TitleListView tlvAdvanceForm;


    FormUserInfoView fuivData;
    private TitleTextView mRealAmount;



    private String projbuddata,projbudinfo;


    private static String flowCode = "F0002";

    private String flowGuid;
    private int procId;


    /**
     * Loads the approval history for taskId; an empty response leaves the list hidden, and errors
     * are ignored.
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String data) {
                if (!StringUtil.getInstance().isNullStr(data)) {
                    ProcListEntity bean = new Gson().fromJson(data, ProcListEntity.class);
                    procList.setData(bean.getTaskProcListEntity());
                    procList.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void start() {
                showProgress();

            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String callMsg, Exception error) {


            }
        }, TAG);

    }


    /**
     * Checks every chosen expense against the overdue periods, then against expirationTime. An
     * expirationTime of "0" ends the loop with true at the first entity, so later entities skip
     * the overdue-period check.
     */
    private boolean checkDate() {
        for (ExpenseRecordEntity entity : chooseEntities) {
            if (overduePeriodOfList != null && overduePeriodOfList.size() > 0) {
                if (!checkOverduePeriod(entity)) return false;
            }

            // Returns from inside the loop, not a continue: with "0" only the first entity is ever
            // checked for overdue periods.
            if (expirationTime.equals("0")) return true;
            // The expiration cut-off applies only when isLimitExpirationTime is exactly 1.
            if (isLimitExpirationTime != 1) continue;
            // An expense with a blank date passes; only a dated expense that is not after
            // expirationTime is rejected.
            if (!StringUtil.isBlank(entity.getExpenseDate()) && !TimeUtile.isBig(entity.getExpenseDate(), expirationTime)) {
                if (UserHelper.getInstance().getUserInfoEntity().getLanguage().equals("en")) {
                    TostUtil.show("Can only reimburse the cost after " + expirationTime);
                } else {
                    TostUtil.show("只能报销" + expirationTime + "之后的费用");
                }
                return false;
            }
        }
        return true;
    }


    /**
     * Expense dates use "/" as separator. Each overdue period covers the month range
     * startMth..endMth, and expenses bought in that range must be filed by upToMth of the same
     * year, or of the next year when isNextYear is 1. Example: bought 2023/11, period 10..12,
     * upToMth 2, isNextYear 1 gives a deadline of 2024/2.
     */
    private boolean checkOverduePeriod(ExpenseRecordEntity entity) {
        String expenditureDate = entity.getExpenseDate();
        int buyYear = TimeUtile.getYear(expenditureDate, "/");
        int buyMonth = TimeUtile.getMonth(expenditureDate, "/");
        for (OverduePeriodEntity dtso : this.overduePeriodOfList) {
            // startMth and endMth must be numeric strings, or parseInt throws and the check
            // aborts.
            int startMth = Integer.parseInt(dtso.getStartMth());
            int endMth = Integer.parseInt(dtso.getEndMth());

            if (buyMonth >= startMth && buyMonth <= endMth) {
                String upToMth = (dtso.getIsNextYear() == 1) ? (buyYear + 1) + "/" + dtso.getUpToMth() : buyYear + "/" + dtso.getUpToMth();
                // deadlineDateTime stands in for the current month when set, so the check can be
                // run as of another date.
                String importDate = !StringUtil.isBlank(deadlineDateTime) ? deadlineDateTime : new SimpleDateFormat("yyyy/MM").format(new Date());
                importDate = TimeUtile.getYYMM(importDate);
                // Fails only when the filing month is strictly later than the deadline month;
                // filing in the deadline month itself passes.
                if (TimeUtile.isBig(importDate, upToMth, new SimpleDateFormat("yyyy/MM"))) {
                    TostUtil.show("超过期限无法报销");
                    return false;
                }
            }
        }

        return true;
    }



    /**
     * Decides whether the form may be sent straight on. directType 2 requires the current total
     * (the real amount when shown, otherwise the total) to equal lastAmount exactly; a blank on
     * either side returns false. directType 3 allows it unless the total is blank while lastAmount
     * is also blank, lastAmount is blank alone, or lastAmount is less than the total; a blank
     * total with a lastAmount returns true. Any other directType returns true.
     */
    public boolean isDirect() {



        if (directType == 2) {
            String realString;
            if (mRealAmount.getVisibility() == View.VISIBLE) {
                // Thousands separators are stripped before parsing, so "1,200.50" compares as
                // 1200.50.
                realString = mRealAmount.getText().replace(",", "");
            } else {
                realString = ttvTotalAmount.getText().replace(",", "");
            }
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(realString)) {

                return false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(realString)) {

                return false;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(realString)) {

                return false;
            } else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(realString)) {
                BigDecimal lastAmout = BigDecimalUtil.newBigdecimal(lastAmount.replace(",", ""));
                BigDecimal realToatl = BigDecimalUtil.newBigdecimal(realString);
                // compareTo ignores scale, so "100" and "100.00" count as equal.
                if (lastAmout.compareTo(realToatl) == 0) {
                    return true;
                } else {

                    return false;
                }
            }
        } else if (directType == 3) {
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(ttvTotalAmount.getText())) {

                return false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(ttvTotalAmount.getText())) {

                return true;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(ttvTotalAmount.getText())) {

                return false;
            } else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(ttvTotalAmount.getText())) {
                BigDecimal lastAmout = BigDecimalUtil.newBigdecimal(lastAmount.replace(",", ""));
                BigDecimal realToatl = BigDecimalUtil.newBigdecimal(ttvTotalAmount.getText().replace(",", ""));
                // compareTo returning -1 means lastAmount is below the current total, for example
                // 80 against 100.
                if (lastAmout.compareTo(realToatl) == -1) {

                    return false;
                }
            }
        }

        return true;
    }

    /**
     * For this company check only, all chosen expenses must share the currency of the first one;
     * "0" marks that no currency has been taken yet. A blank currency matches only an expense
     * whose customer code is blank.
     */
    public boolean checkCurrencyInSonItem() {
        if (CompanyUtil.isAnMeiTe()) {
            String currencyCode = "0";
            for (ExpenseRecordEntity entity : chooseEntities) {
                if ("0".equals(currencyCode)) currencyCode = entity.getCurrencyCode();
                if ((StringUtil.isBlank(currencyCode) && StringUtil.isBlank(entity.getCustomerCode())) || (!StringUtil.isBlank(currencyCode) && !StringUtil.isBlank(currencyCode) && currencyCode.equals(entity.getCurrencyCode())))
                    continue;
                return false;
            }
        }
        return true;
    }

    /**
     * Hides the progress indicator and re-enables the commit control before leaving for the
     * return-reason screen, which receives the form JSON, the expense ids and the expired-expense
     * ids.
     */
    public void bpmDirect() {
        dissmisProgress();
        setCommitAbled();
        BackReasonActivity.launch2(this, flowCode, flowGuid, taskId, procId, getDateFromLocal().toJson(), getExpId(chooseEntities), getOverDateExpense());
    }

    /**
     * First step of the commit chain: currency versus loan check, then entertainment check, then
     * project or department check, then the claim limit, then expense sharing. Each step
     * re-enables commit and stops the chain on failure.
     */
    public void checkCurrencyInLoan(final int type) {
        if (CompanyUtil.isAnMeiTe()) {
            // Currency of the first chosen expense, "0" when none is chosen
            String currencyCode = chooseEntities.isEmpty() ? "0" : chooseEntities.get(0).getCurrencyCode();
            NetAPI.checkCurrencyCodeWithLoan(tlvAdvanceForm.getReserve1(), currencyCode, new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {
                    showProgress();
                }

                @Override
                public void onSuccess(String result) {
                    // The server answers "1" or "true" on success; any other body is shown to the
                    // user as the error text.
                    if (!"1".equals(result) && !result.equals("true")) {
                        setCommitAbled();
                        dissmisProgress();
                        TostUtil.show(result);
                    } else {
                        checkEntertainment_Hospitality(type);
                    }
                }

                @Override
                public void onErro(String callMsg, Exception error) {
                    setCommitAbled();
                    dissmisProgress();
                    TostUtil.show(callMsg);
                }

                @Override
                public void complite() {

                }
            }, TAG);
        } else {
            checkEntertainment_Hospitality(type);
        }
    }

    /**
     * Sends one verification record per chosen expense; with no expenses it skips the request and
     * goes on.
     */
    public void checkEntertainment_Hospitality(final int type) {
        if (!CompanyUtil.isAnMeiTe()) {
            laimLimitOrProjDept(type);
            return;
        }
        List<VerifyAtoEntertainEntity> verifyList = new ArrayList<>();
        for (ExpenseRecordEntity entity : chooseEntities) {
            VerifyAtoEntertainEntity verify = new VerifyAtoEntertainEntity();
            verify.setTaskId("" + taskId);
            verify.setCustomerCode(entity.getCustomerCode());
            verify.setExpenseDate(entity.getExpenseDate());
            verify.setEntertainmentTaskId(entity.getEntertainAppNumber_Hospitality());
            verify.setExpenseType(entity.getExpenseType());
            verify.setReceptionObject(entity.getReceptionObject());
            verifyList.add(verify);
        }
        if (verifyList.isEmpty()) {
            laimLimitOrProjDept(type);
            return;
        }
        NetAPI.checkEntertainmentStatus(new Gson().toJson(verifyList), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                if (!"1".equals(result) && !result.equals("true")) {
                    setCommitAbled();
                    dissmisProgress();
                    TostUtil.show(result);
                } else {
                    laimLimitOrProjDept(type);
                }
            }

            @Override
            public void onErro(String callMsg, Exception error) {
                setCommitAbled();
                dissmisProgress();
                TostUtil.show(callMsg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * For this company the project/department check runs before the claim limit judge; otherwise
     * the claim limit judge runs directly.
     */
    public void laimLimitOrProjDept(int type) {
        if (CompanyUtil.KeXing1()) {
            checkGetProjIsExistDepartment(type);
        } else {
            laimLimitJudge(type);
        }
    }

    public void laimLimitJudge(final int type) {
        NetAPI.laimLimitJudge(taskId, "", "", "", fuivData.getCostCenterId(), fuivData.getCostCenter(),
                ttvTotalAmount.getText().replace(",", ""), getExpId(chooseEntities), flowCode, item_projs.getId(),
                item_projs.getProjName(), tlvAdvanceForm.getReserve1(), tlvTravelForm.getReserve1(), "",
                fuivData.getRequestorUserId(), fuivData.getRequestorDate(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // A body that parses to null (for example an empty response) is treated as no
                // limit and the chain goes on.
                ClaimLimitEntity limitEntity = new Gson().fromJson(result, ClaimLimitEntity.class);
                if (limitEntity != null) {
                    dealJudge(limitEntity, type);
                } else {
                    nextStep(type);
                }
            }

            @Override
            public void onErro(String callMsg, Exception error) {
                setCommitAbled();
                dissmisProgress();
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    private void checkGetProjIsExistDepartment(final int type) {
        NetAPI.getProjIsExistDepartment(fuivData.getBusDeptId(), item_projs.getId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // On rejection the progress indicator is dismissed by complite, not here.
                if (!"1".equals(result) && !result.equals("true")) {
                    setCommitAbled();
                    TostUtil.show(result);
                } else {
                    laimLimitJudge(type);
                }
            }

            @Override
            public void onErro(String callMsg, Exception error) {
                setCommitAbled();
                dissmisProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Server type codes: 0 means some limits were exceeded but submission is allowed, 1 the
     * monthly claim limit blocks it, 2 the budget blocks it, 3 the project budget blocks it. Any
     * other value only re-enables commit.
     */
    private void dealJudge(ClaimLimitEntity limitEntity, int type) {
        if (limitEntity == null) {
            setCommitAbled();
            return;
        }
        int judgeType = limitEntity.getType();
        String message = "";
        if (judgeType == 0) {
            // Limits exceeded but submission allowed: record the overrun details and go on
            if (limitEntity.getClaimLimitJudge() != null) {
                overlimit = limitEntity.getClaimLimitJudge().getAmount().toString();
                // isOverBud is only ever set to 1 here, never reset, so a later submission in the
                // same screen still carries the flag.
                isOverBud = 1;
            } else {
                overlimit = "";
            }
            if (limitEntity.getProjLimitJudge() != null && limitEntity.getProjLimitJudge().getDetails() != null
                    && limitEntity.getProjLimitJudge().getDetails().size() != 0) {
                projbuddata = "";
                projbudinfo = "";
                for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detail : limitEntity.getProjLimitJudge().getDetails()) {
                    // Sums the project overrun amounts; detail amounts 30 and 20 give projbuddata
                    // "50".
                    projbuddata = BigDecimalUtil.add(projbuddata, detail.getAmount());
                    projbudinfo = projbudinfo + StringUtil.addStr(detail.getProjName(), detail.getExpenseType())
                            + detail.getAmount().toString() + "元;";
                }
                isOverBud = 1;
            } else {
                projbuddata = "";
                projbudinfo = "";
            }
            if (limitEntity.getBudgetLimitJudge() != null && limitEntity.getBudgetLimitJudge().getDetails() != null
                    && limitEntity.getBudgetLimitJudge().getDetails().size() != 0) {
                for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity detail : limitEntity.getBudgetLimitJudge().getDetails()) {
                    message = message + StringUtil.addStr(detail.getCostCenter(), detail.getExpenseType(), "-")
                            + "超出预算" + detail.getAmount() + "元\n";
                }
                // budgetInfo is static, so it is shared by every instance and keeps its value
                // after this screen closes.
                budgetInfo = message;
                isOverBud = 1;
            } else {
                budgetInfo = "";
            }
            nextStep(type);
        } else if (judgeType == 1) {
            // Assumes the claim limit judge is present whenever type is 1.
            showDialog("超出本月报销额度" + limitEntity.getClaimLimitJudge().getAmount().toString() + "元");
        } else if (judgeType == 2) {
            for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity detail : limitEntity.getBudgetLimitJudge().getDetails()) {
                message = message + StringUtil.addStr(detail.getCostCenter(), detail.getExpenseType(), "-")
                        + "超出预算" + detail.getAmount() + "元\n";
            }
            // Drops the trailing newline so the dialog has no empty last line.
            showDialog(message.endsWith("\n") ? message.substring(0, message.length() - 1) : message);
        } else if (judgeType == 3) {
            if (limitEntity.getProjLimitJudge() != null && limitEntity.getProjLimitJudge().getDetails() != null) {
                for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detail : limitEntity.getProjLimitJudge().getDetails()) {
                    message = message + StringUtil.addStr(detail.getProjName(), detail.getExpenseType())
                            + detail.getAmount().toString() + "元\n";
                }
            }
            showDialog(message.endsWith("\n") ? message.substring(0, message.length() - 1) : message);
        } else {
            setCommitAbled();
        }
    }

    public void nextStep(int type) {
        getExpenseShareInfo(type);
    }

    /**
     * A blank message shows no dialog and only re-enables commit, which leaves the chain stopped
     * with no feedback.
     */
    public void showDialog(String message) {
        if (StringUtil.isBlank(message)) {
            setCommitAbled();
            return;
        }
        CommonDialog dialog = new CommonDialog(this, getString(R.string.chaobiaozhuntishi), message, getString(R.string.cancel));
        setCommitAbled();
        dialog.show();
        dissmisProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Uploads the attachments first, so they are set before the form is built. type 0 saves, 1 and
     * 2 submit, 3 sends straight on; other values only store the attachments.
     */
    public void saveImage(final int type) {
        ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
            @Override
            public void uploadResult(String result) {
                ppfvView.setAttachments(result);
                switch (type) {
                    case 0:
                        bpmSave();
                        break;
                    case 1:
                    case 2:
                        bpmsubmit();
                        break;
                    case 3:
                        bpmDirect();
                        break;
                }
            }
        });
    }

    /**
     * Returns JSON of the comma-joined ids of expenses dated on or before expirationTime, or ""
     * when there are none or when the limit is "0".
     */
    private String getOverDateExpense() {
        if (expirationTime.equals("0")) return "";
        String overIds = "";
        for (ExpenseRecordEntity bean : chooseEntities) {
            if (!StringUtil.isBlank(bean.getExpenseDate()) && !TimeUtile.isBig(bean.getExpenseDate(), expirationTime)) {
                overIds = StringUtil.addStr(overIds, "" + bean.getId(), ",");
            }
        }
        if (StringUtil.isBlank(overIds)) return "";
        CommonFieldEntity field = new CommonFieldEntity(overIds);
        return new Gson().toJson(field);
    }

    /**
     * True when any chosen expense has a second-standard overrun greater than zero.
     */
    private boolean getOverStd2Expense() {
        for (ExpenseRecordEntity bean : chooseEntities) {
            if (bean.getOverStd2() != null && BigDecimalUtil.compareTo(bean.getOverStd2(), "0") == 1)
                return true;
        }
        return false;
    }
}

package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.ListView;

import com.annimon.stream.Stream;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ClaimLimitEntity;
import com.welmelin.telmevel.entity.CommonFieldEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.OverduePeriodEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.VerifyAtoEntertainEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.expenses.adapter.TravelExpenseRecordsAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import butterknife.BindView;

/*
 * Expense-claim form flow for daily expenses: date and overdue checks, currency and
 * entertainment checks, budget and limit judgement, the attachment-then-save/submit
 * dispatch, and clearing the form when the applicant changes.
 */
public class DailyExpenseActivity extends BaseActivity {

    public static String budgetInfo;
    private static String flowCode = "F0003";
    private TravelExpenseRecordsAdapter adapter;
    private int taskId = 0;
    private String flowGuid;
    private int procId;

    private TitleTextView mAmount, mRealAmount;
    private List<ExpenseRecordEntity> erEntities, chooseEntities;

    private ListView mListView;
    private int isOverBud = 0;// 判断是否超过预算 0：不超过 1：超过

    private TitleListView mLoanForm;
    private TitleTextView mBorrowAmount;
    @BindView(R.id.fuivData)
    FormUserInfoView fuivData;
    @BindView(R.id.ppfvView)
    PhotoPickerAndFileView ppfvView;

    @BindView(R.id.tlvFeeform)
    TitleListView tlvFeeform;

    @BindView(R.id.tlvEntertain)
    TitleListView tlvEntertain;

    @BindView(R.id.tlvVehicle)
    TitleListView tlvVehicle;


    @BindView(R.id.tlvEmployeeTraining)
    TitleListView tlvEmployeeTraining;

    @BindView(R.id.tlvPurchase)
    TitleListView tlvPurchase;

    @BindView(R.id.tlvSpecialRequirement)
    TitleListView tlvSpecialRequirement;

    @BindView(R.id.tlvStaffOut)
    TitleListView tlvStaffOut;

    @BindView(R.id.tlvCar)
    TitleListView tlvCar;

    private String overlimit, projbuddata, projbudinfo;

    private int isLimitExpirationTime;
    private String expirationTime;

    private List<OverduePeriodEntity> overduePeriodOfList;

    private String deadlineDateTime;

    private ProjsEntity item_projs;


    private int directType;
    private String lastAmount;

    /**
     * Returns false at the first record that fails either the overdue-period rule or the
     * expiration rule. An expirationTime of "0" returns true as soon as the loop reaches it, so
     * records after that point get no overdue-period check.
     */
    private boolean checkDate() {
        for (ExpenseRecordEntity model : chooseEntities) {
            if (overduePeriodOfList != null && overduePeriodOfList.size() > 0) {
                if (!checkOverduePeriod(model)) return false;
            }
            if (expirationTime.equals("0")) return true;
            if (!StringUtil.isBlank(model.getExpenseDate()))
                if (!TimeUtile.isBig(model.getExpenseDate(), expirationTime)&&isLimitExpirationTime==1) {
                    if(UserHelper.getInstance().getUserInfoEntity().getLanguage().equals("en"))
                        TostUtil.show("Can only reimburse the cost after "+ expirationTime);
                    else
                        TostUtil.show("只能报销" + expirationTime + "之后的费用");
                    return false;
                }

        }
        return true;
    }

    /**
     * Finds each overdue period whose month range holds the expense month and builds that period's
     * last claim month. Example: an expense in Y/11, a period of 10..12, isNextYear 1 and upToMth
     * 3 gives "(Y+1)/3". A target month later than that rejects the record.
     */
    private boolean checkOverduePeriod(ExpenseRecordEntity model) {
        String dateTime = model.getExpenseDate();
        int year = TimeUtile.getYear(dateTime, "/");
        int month = TimeUtile.getMonth(dateTime, "/");
        for (OverduePeriodEntity entity : overduePeriodOfList) {
            // startMth and endMth must be numeric strings, or parseInt throws.
            int startMth = Integer.parseInt(entity.getStartMth());
            int endMth = Integer.parseInt(entity.getEndMth());
            if (month >= startMth && month <= endMth) {
                String endTime = entity.getIsNextYear() == 1 ? year + 1 + "/" + entity.getUpToMth() : year + "/" + entity.getUpToMth();
                // The target month is deadlineDateTime when it is set, otherwise the current
                // month. Both sides are compared as yyyy/MM.
                String targetTime = StringUtil.isBlank(deadlineDateTime) ?
                        new SimpleDateFormat("yyyy/MM").format(new Date()) : deadlineDateTime;
                if (TimeUtile.isBig(TimeUtile.getYYMM(targetTime), endTime, new SimpleDateFormat("yyyy/MM"))) {
                    TostUtil.show("超过期限无法报销");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * For directType 2, true only when the previous and current amounts are both present and
     * numerically equal. The shown amount is used, real amount first if visible, and commas are
     * stripped before comparing.
     */
    public boolean isDirect() {
        if (directType == 2) {
            String newAmount;
            if (mRealAmount.getVisibility() == View.VISIBLE) {
                newAmount = mRealAmount.getText().replace(",", "");
            } else {
                newAmount = mAmount.getText().replace(",", "");
            }
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(newAmount)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(newAmount)) {
                return false;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(newAmount)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(newAmount)) {
                BigDecimal oldDecimal = BigDecimalUtil.newBigdecimal(lastAmount);
                BigDecimal newDecimal = BigDecimalUtil.newBigdecimal(newAmount);
                if (oldDecimal.compareTo(newDecimal) == 0) return true;
                else return false;
            }
        } else if (directType == 3) {
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(mAmount.getText())) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(mAmount.getText())) {
                return true;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(mAmount.getText())) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(mAmount.getText())) {
                BigDecimal oldDecimal = BigDecimalUtil.newBigdecimal(lastAmount.replace(",", ""));
                BigDecimal newDecimal = BigDecimalUtil.newBigdecimal(mAmount.getText().replace(",", ""));
                if (oldDecimal.compareTo(newDecimal) == -1) return false;
            }
        }
        return true;
    }

    /**
     * Clears the progress and commit lock before leaving the screen. The form JSON, the chosen
     * expense ids and the common-field JSON go with the launch.
     */
    public void bpmDirect() {
        dissmisProgress();
        setCommitAbled();
        BackReasonActivity.launch2(this, flowCode, flowGuid, taskId, procId,
                getDateFromLocal().toJson(), getExpId(chooseEntities), getCommonField());
    }

    /**
     * Only for that company. Every chosen record must share the first record's currency code, and
     * blank matches blank. "0" only marks "not yet taken" and is replaced by the first record's
     * code. An empty selection passes.
     */
    public boolean checkCurrencyInSonItem() {
        if (CompanyUtil.isAnMeiTe()) {
            String code = "0";
            for (ExpenseRecordEntity model : chooseEntities) {
                if (code.equals("0")) code = model.getCurrencyCode();
                if ((StringUtil.isBlank(code) && StringUtil.isBlank(model.getCurrencyCode()))
                        || (!StringUtil.isBlank(code) && !StringUtil.isBlank(code) && code.equals(model.getCurrencyCode()))) {
                    continue;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * First step of the check chain: loan currency, then entertainment status, then the optional
     * project-department binding, then the limit judgement. Each step starts the next only on
     * success, and every failure re-enables commit.
     */
    public void checkCurrencyInLoan(int type) {
        if (CompanyUtil.isAnMeiTe()) {
            Iterator<ExpenseRecordEntity> iterator = chooseEntities.iterator();
            // Only the first chosen record's currency is sent. "0" stands for an empty selection.
            String currencyCode = iterator.hasNext() ? iterator.next().getCurrencyCode() : "0";
            NetAPI.checkCurrencyCodeWithLoan(mLoanForm.getReserve1(), currencyCode, new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {
                    showProgress();
                }

                @Override
                public void complite() {
                }

                @Override
                public void onSuccess(String response) {
                    if ("1".equals(response) || response.equals("true")) {
                        checkEntertainment_Hospitality(type);
                    } else {
                        setCommitAbled();
                        dissmisProgress();
                        TostUtil.show(response);
                    }
                }

                @Override
                public void onErro(String msg, Exception e) {
                    setCommitAbled();
                    dissmisProgress();
                    TostUtil.show(msg);
                }
            }, TAG);
        } else {
            checkEntertainment_Hospitality(type);
        }
    }

    /**
     * Sends one verification entry per chosen record. With no records there is nothing to verify,
     * so it goes straight to the next step.
     */
    public void checkEntertainment_Hospitality(int type) {
        if (!CompanyUtil.isAnMeiTe()) {
            laimLimitOrProjDept(type);
            return;
        }
        List<VerifyAtoEntertainEntity> list = new ArrayList<>();
        for (ExpenseRecordEntity model : chooseEntities) {
            VerifyAtoEntertainEntity entity = new VerifyAtoEntertainEntity();
            entity.setTaskId("" + taskId);
            entity.setCustomerCode(model.getCustomerCode());
            entity.setExpenseDate(model.getExpenseDate());
            entity.setEntertainmentTaskId(model.getEntertainAppNumber_Hospitality());
            entity.setExpenseType(model.getExpenseType());
            entity.setReceptionObject(model.getReceptionObject());
            list.add(entity);
        }
        if (list.isEmpty()) {
            laimLimitOrProjDept(type);
            return;
        }
        NetAPI.checkEntertainmentStatus(new Gson().toJson(list), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onSuccess(String response) {
                if ("1".equals(response) || response.equals("true")) {
                    laimLimitOrProjDept(type);
                } else {
                    setCommitAbled();
                    TostUtil.show(response);
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                setCommitAbled();
                dissmisProgress();
            }
        }, TAG);
    }

    public void laimLimitOrProjDept(int type) {
        //部分公司需要验证项目和部门的绑定关系
        if (CompanyUtil.KeXing1()) {
            checkGetProjIsExistDepartment(type);
        } else {
            laimLimitJudge(type);
        }
    }

    /**
     * Sends the total with commas stripped. item_projs must be non-null here. A reply that parses
     * to null skips judgement and continues to nextstep.
     */
    public void laimLimitJudge(int type) {
        NetAPI.laimLimitJudge(taskId, "", "", "", fuivData.getCostCenterId(),
                fuivData.getCostCenter(), mAmount.getText().replace(",", ""),
                getExpId(chooseEntities), flowCode, item_projs.getId(), item_projs.getProjName(), mLoanForm.getReserve1(),
                getOtherTaskId(), getOtherFlowCode(), fuivData.getRequestorUserId(), fuivData.getRequestorDate(), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void complite() {
                    }

                    @Override
                    public void onSuccess(String response) {
                        ClaimLimitEntity entity = new Gson().fromJson(response, ClaimLimitEntity.class);
                        if (entity != null)
                            dealJudge(entity, type);
                        else
                            nextstep(type);
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        setCommitAbled();
                        dissmisProgress();
                    }
                }, TAG);
    }

    //验证项目和部门的绑定关系
    private void checkGetProjIsExistDepartment(int type) {
        NetAPI.getProjIsExistDepartment(fuivData.getBusDeptId(), item_projs.getId()
                , new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if ("1".equals(response) || response.equals("true")) {
                            laimLimitJudge(type);
                        } else {
                            setCommitAbled();
                            TostUtil.show(response);
                        }
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        setCommitAbled();
                        dissmisProgress();

                    }
                }, TAG);
    }

    /**
     * Type 0 only records the over-limit, project and budget warnings, sets isOverBud to 1, and
     * then continues. Types 1–3 stop the flow with a dialog. Any other type just re-enables
     * commit.
     */
    private void dealJudge(ClaimLimitEntity entity, int type) {
        if (entity != null) {
            String budbefore = "";
            switch (entity.getType()) {
                case 0:
                    if (entity.getClaimLimitJudge() != null) {
                        overlimit = entity.getClaimLimitJudge().getAmount().toString();
                        isOverBud = 1;
                    } else overlimit = "";
                    if (entity.getProjLimitJudge() != null && entity.getProjLimitJudge().getDetails() != null
                            && entity.getProjLimitJudge().getDetails().size() != 0) {
                        // Reset before summing so repeated judgements don't add onto earlier
                        // totals.
                        projbuddata = "";
                        projbudinfo = "";
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail entry : entity.getProjLimitJudge().getDetails()) {

                            projbuddata = BigDecimalUtil.add(projbuddata, entry.getAmount());//项目超预算金额
                            projbudinfo += StringUtil.addStr(entry.getProjName(), entry.getExpenseType()) +
                                    entry.getAmount().toString() + "元;";
                        }
                        isOverBud = 1;
                    } else {
                        projbuddata = "";
                        projbudinfo = "";
                    }
                    if (entity.getBudgetLimitJudge() != null && entity.getBudgetLimitJudge().getDetails() != null
                            && entity.getBudgetLimitJudge().getDetails().size() != 0) {
                        for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity entry : entity.getBudgetLimitJudge().getDetails()) {

                            budbefore += StringUtil.addStr(entry.getCostCenter(), entry.getExpenseType(), "-") + "超出预算" + entry.getAmount() +
                                    "元;";
                        }
                        // Static, so the budget summary outlives this instance and is shared with
                        // any reader of the class field.
                        DailyExpenseActivity.budgetInfo = budbefore;
                        isOverBud = 1;
                    } else {
                        DailyExpenseActivity.budgetInfo = "";
                    }
                    nextstep(type);
                    break;
                case 1:
                    ClaimLimitEntity.ClaimLimitJudgeEntity entity2 = entity.getClaimLimitJudge();
                    // entity2 is assumed non-null for type 1.
                    String str = getString(R.string.chaochubenyuebaoixaoedu) + entity2.getAmount().toString() + "元";
                    showDialog(str);
                    break;
                case 2:
                    ClaimLimitEntity.BudgetLimitJudgeEntity entity3 = entity.getBudgetLimitJudge();
                    if (entity3 != null && entity3.getDetails() != null) {
                        for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity entry : entity3.getDetails()) {

                            budbefore += StringUtil.addStr(entry.getCostCenter(), entry.getExpenseType(), "-") + "超出预算" + entry.getAmount() +
                                    "元\n";
                        }
                    }
                    // The trailing newline from the last entry is dropped. An empty text shows no
                    // dialog and only unlocks commit.
                    showDialog(budbefore.endsWith("\n") ? budbefore.substring(0, budbefore.length() - 1) : budbefore);
                    break;
                case 3:
                    ClaimLimitEntity.ProjLimitJudgeEntity entity4 = entity.getProjLimitJudge();
                    if (entity4 != null && entity4.getDetails() != null) {
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail entry : entity4.getDetails()) {

                            budbefore += StringUtil.addStr(entry.getProjName(), entry.getExpenseType()) +
                                    entry.getAmount().toString() + "元\n";
                        }
                    }
                    showDialog(budbefore.endsWith("\n") ? budbefore.substring(0, budbefore.length() - 1) : budbefore);
                    break;
                default:
                    setCommitAbled();
                    break;
            }
        } else setCommitAbled();
    }

    public void nextstep(int type) {
        getExpenseShareInfo(type);
    }


    /**
     * Blank messages skip the dialog. Commit is re-enabled either way, so the user can edit and
     * retry.
     */
    public void showDialog(String message) {
        if (StringUtil.isBlank(message)) {
            setCommitAbled();
            dissmisProgress();
            return;
        }
        CommonDialog dialog = new CommonDialog(this, getString(R.string.chaobiaozhuntishi), message, getString(R.string.cancel));
        setCommitAbled();
        dialog.show();
        dissmisProgress();
    }


    /**
     * Attachments upload first so the saved form carries their result. Type 0 saves, 1 and 2
     * submit, 3 sends back. Any other type only re-enables commit.
     */
    public void saveImage(int type) {
        ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
            @Override
            public void uploadResult(String result) {
                ppfvView.setAttachments(result);
                if (type == 0)
                    bpmSave();
                else if (type == 1 || type == 2) {
                    bpmsubmit();
                } else if (type == 3) {
                    bpmDirect();
                } else {
                    setCommitAbled();
                }
            }
        });
    }

    /**
     * Carries the entertainment and vehicle form ids, plus the comma-joined ids of expenses dated
     * before expirationTime.
     */
    public String getCommonField() {
        CommonFieldEntity entity = new CommonFieldEntity(StringUtil.getIntString(tlvEntertain.getReserve1()),
                StringUtil.getIntString(tlvVehicle.getReserve1()));
        entity.setIsLimitIdList(getOverDateExpense());
        return new Gson().toJson(entity);
    }

    /**
     * Returns the reserved id of the first of fee form, entertainment or vehicle whose text is
     * blank. Returns "0" when none is blank. It checks in the same order as getOtherFlowCode so
     * the id and flow code pair up.
     */
    public String getOtherTaskId() {
        if (StringUtil.isBlank(tlvFeeform.getText())) {
            return StringUtil.getIntString(tlvFeeform.getReserve1());
        } else if (StringUtil.isBlank(tlvEntertain.getText())) {
            return StringUtil.getIntString(tlvEntertain.getReserve1());
        } else if (StringUtil.isBlank(tlvVehicle.getText())) {
            return StringUtil.getIntString(tlvVehicle.getReserve1());
        }
        return "0";
    }

    //tlvFeeform 为费用报销申请 tlvEntertain为招待申请流程编号 tlvVehicle为用车申请流程编号
    public String getOtherFlowCode() {
        if (StringUtil.isBlank(tlvFeeform.getText())) {
            return "F0012";
        } else if (StringUtil.isBlank(tlvEntertain.getText())) {
            return "F0023";
        } else if (StringUtil.isBlank(tlvVehicle.getText())) {
            return "F0024";
        }
        return "";
    }

    /**
     * Ids are joined with ",". Records without a date are skipped. "0" means no limit and yields
     * "".
     */
    private String getOverDateExpense() {
        if (expirationTime.equals("0")) return "";
        String ids = "";
        for (ExpenseRecordEntity model : chooseEntities) {
            if (!StringUtil.isBlank(model.getExpenseDate()))
                if (!TimeUtile.isBig(model.getExpenseDate(), expirationTime)) {
                    ids = StringUtil.addStr(ids, model.getId() + "", ",");
                }
        }
        return StringUtil.isBlank(ids) ? "" : ids;
    }

    /**
     * True when any chosen record has an overStd2 greater than zero.
     */
    private boolean getOverStd2Expense() {
        for (ExpenseRecordEntity model : chooseEntities) {
            if (model.getOverStd2() != null && BigDecimalUtil.compareTo(model.getOverStd2(), "0") == 1)
                return true;
        }
        return false;
    }

    /**
     * Ids are compared as numbers, and blank or "0" counts as 0. The form is cleared only when the
     * applicant actually changes.
     */
    public void setNewApplicant(String newRequestUserId) {
        String oldRequestUserId = fuivData.getRequestorUserId();
        int num_oldRequestUserId = StringUtil.isBlankOrZero(oldRequestUserId) ?
                0 : Integer.valueOf(oldRequestUserId);

        NetAPI.getPerformanceUserInfo(newRequestUserId, "F0002", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // Runs after success or failure, so the advance requirement is refreshed either
                // way.
                getIsNeedAdvance();
            }

            @Override
            public void onSuccess(String response) {
                FormCreateEntity entity = new Gson().fromJson(response, FormCreateEntity.class);
                fuivData.setUserData(entity.getOperatorUser());
                String newRequestUserIdStr = fuivData.getRequestorUserId();
                int num_newRequestUserId = StringUtil.isBlankOrZero(newRequestUserIdStr) ?
                        0 : Integer.valueOf(newRequestUserIdStr);
                if (num_oldRequestUserId != num_newRequestUserId) clearformData();
            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);
    }

    /**
     * Clears every linked request form and the selected expenses, then recomputes the total and
     * list height.
     */
    public void clearformData() {
        tlvFeeform.setText("");
        tlvFeeform.setReserve1("");

        tlvEntertain.setText("");
        tlvEntertain.setReserve1("");

        tlvVehicle.setText("");
        tlvVehicle.setReserve1("");

        tlvEmployeeTraining.setText("");
        tlvEmployeeTraining.setReserve1("");

        tlvPurchase.setText("");
        tlvPurchase.setReserve1("");

        tlvSpecialRequirement.setText("");
        tlvSpecialRequirement.setReserve1("");

        tlvStaffOut.setText("");
        tlvStaffOut.setReserve1("");

        tlvCar.setText("");
        tlvCar.setReserve1("");

        // An empty list leaves the loan text and ids empty and sets the borrowed amount to the
        // formatted zero sum.
        List<ExpenseRecordEntity> loanList = new ArrayList<>();
        mLoanForm.setText(Stream.of(loanList).map(o -> StringUtil.addStr(o.getSerialNo() + "", o.getReason(), "/")).toList());
        mLoanForm.setReserve1(StringUtil.formTaskIdAppend(Stream.of(loanList).map(value -> value.getTaskId()).toList()));
        mBorrowAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.addDecimals(Stream.of(loanList).map(o -> o.getAdvanceAmount()).toList())));

        erEntities.clear();
        chooseEntities.clear();
        setAmount();
        adapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(mListView);
    }
}

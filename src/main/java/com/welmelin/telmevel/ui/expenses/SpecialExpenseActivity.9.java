package com.welmelin.telmevel.ui.expenses;
import android.view.View;
import android.widget.ListView;

import com.annimon.stream.Stream;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BorrowApplyEntity;
import com.welmelin.telmevel.entity.ClaimLimitEntity;
import com.welmelin.telmevel.entity.CommonFieldEntity;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.ExpenseShareInfoEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.OverduePeriodEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.VerifyAtoEntertainEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.expenses.adapter.DailyExpenseRecordsAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SpecialExpenseActivity extends BaseActivity {

    private DailyExpenseRecordsAdapter adapter;
    private List<ExpenseRecordEntity> erEntities;
    private List<ExpenseRecordEntity> chooseEntities;
    private static String flowCode = "F0010";
    TitleListView tlvVehicle, tlvStaffOut;
    TitleListView tlvEmployeeTraining, tlvPurchase, tlvSpecialRequirement, tlvEntertain, tlvFeeform;
    private TitleTextView mAmount;
    private TitleTextView mRealAmount;
    private TitleTextView mBorrowAmount;
    private TitleListView mLoanForm;
    private ListView mListView;
    FormUserInfoView fuivData;
    PhotoPickerAndFileView ppfvView;
    CostShareView csvDetails;

    private ProjsEntity item_projs;
    private TraCostCenterEntity item_tcCenter;
    private int procId;
    private String deadlineDateTime;// 到期时间
    private String expirationTime;// 逾期时间
    private String lastAmount;
    private String flowGuid;
    private int taskId = 0;
    private int directType;
    private int isOverBud = 0;
    private List<OverduePeriodEntity> overduePeriodOfList;

    private String shareProjIds = "";
    private String shareProjMgrIds = "";
    private String shareDeptIds = "";
    private String expenseCodes = "";
    private String expenseTypes = "";
    private String expenseCatCodes = "";
    private String expenseCats = "";
    private String projbudinfo;//增加可见明細
    private String projbuddata;//增加可见明細
    public static String budgetInfo;//增加可见明細


    /**
     * 逾期判定(逾期期间外的不判定)
     *
     * @param entity
     * @return true:未逾期,false:已逾期
     */
    private boolean checkOverduePeriod(ExpenseRecordEntity entity) {
        // Expense dates are split on "/" into year and month; the same "yyyy/MM" form is used for
        // the expiry date built below, so both sides of the comparison share one format.
        String expenseDate = entity.getExpenseDate();
        int year = TimeUtile.getYear(expenseDate, "/");
        int month = TimeUtile.getMonth(expenseDate, "/");
        // Every period whose month range holds the expense month is checked; the first one whose
        // expiry has been passed rejects the record, so overlapping periods can only make the rule
        // stricter. An empty list means no record is ever rejected here.
        for (OverduePeriodEntity opEntity : overduePeriodOfList) {
            // Start and end months must be numeric strings; a blank or non-numeric value throws
            // NumberFormatException and stops the whole check.
            int startMth = Integer.parseInt(opEntity.getStartMth());
            int endMth = Integer.parseInt(opEntity.getEndMth());
            if (month >= startMth && month <= endMth) {
                // 当月在逾期期间内
                String expireDate = null;
                // With isNextYear 1 the cut-off moves into the following year, e.g. an expense in
                // 2023/11 with upToMth "03" expires at 2024/03; otherwise it stays in the
                // expense's own year.
                if (opEntity.getIsNextYear() == 1) {
                    // 逾期日期为次年
                    expireDate = (year + 1) + "/" + opEntity.getUpToMth();
                } else {
                    expireDate = year + "/" + opEntity.getUpToMth();
                }
                // The reference month is the stored deadline when one is set, else the current
                // month. Only year and month are compared, so any day within the expiry month
                // still counts as the same month.
                if (TimeUtile.isBig(TimeUtile.getYYMM(StringUtil.isBlank(deadlineDateTime) ? new SimpleDateFormat("yyyy/MM").format(new Date()) : deadlineDateTime), expireDate, new SimpleDateFormat("yyyy/MM"))) {
                    // The toast is shown here, so callers only need to act on the false result.
                    TostUtil.show("超过期限无法报销");
                    return false;
                }

            }
        }
        return true;
    }

    /**
     * Decides whether the form may be archived directly. Type 2 needs the current amount to equal
     * lastAmount exactly; type 3 needs it to be no larger than lastAmount. Any other type always
     * allows it.
     */
    public boolean isDirect() {
        if (directType == 2) {
            String amount = "";
            // The real amount takes priority when its field is shown, since it then holds the
            // payable figure; thousands separators are stripped before parsing.
            if (mRealAmount.getVisibility() == View.VISIBLE) {
                amount = mRealAmount.getText().replace(",", "");
            } else {
                amount = mAmount.getText().replace(",", "");
            }
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(amount)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(amount)) {
                return false;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(amount)) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(amount)) {
                // compareTo is used instead of equals so "100" and "100.00" count as equal.
                return BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(amount)) == 0;
            }
        } else if (directType == 3) {
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(mAmount.getText())) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(mAmount.getText())) {
                // Under type 3 a blank current amount is treated as not exceeding the stored one,
                // unlike type 2 where any blank side refuses.
                return true;
            } else if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(mAmount.getText())) {
                return false;
            } else if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(mAmount.getText())) {
                // Both sides have their commas removed here, because lastAmount may carry
                // formatting too; the result is true when lastAmount is greater than or equal to
                // the current amount.
                int compare = BigDecimalUtil.newBigdecimal(lastAmount.replace(",", "")).compareTo(BigDecimalUtil.newBigdecimal(mAmount.getText().replace(",", "")));
                return !(compare == -1);
            }
        }
        return true;
    }

    public void bpmDirect() {
        // The progress dialog is closed before the next screen opens, so it is not left showing
        // behind it.
        dissmisProgress();
        BackReasonActivity.launch2(this, flowCode, flowGuid, taskId, procId,
                getDateFromLocal().toJson(), getExpId(chooseEntities),
                getCommonField());
    }

    /**
     * Only the company checked by isAnMeiTe verifies entertainment records on the server first;
     * every other company goes straight to the claim limit check.
     */
    public void checkEntertainment_Hospitality(final int type) {
        if (!CompanyUtil.isAnMeiTe()) {
            //判断是否正常报销
            laimLimitJudge(type);
            return;
        }
        List<VerifyAtoEntertainEntity> objectList = new ArrayList<>();

        for (ExpenseRecordEntity entity : chooseEntities) {
            VerifyAtoEntertainEntity verifyEntertainEntity = new VerifyAtoEntertainEntity();
            verifyEntertainEntity.setTaskId(taskId + "");
            verifyEntertainEntity.setCustomerCode(entity.getCustomerCode());
            verifyEntertainEntity.setExpenseDate(entity.getExpenseDate());
            verifyEntertainEntity.setEntertainmentTaskId(entity.getEntertainAppNumber_Hospitality());
            verifyEntertainEntity.setExpenseType(entity.getExpenseType());
            verifyEntertainEntity.setReceptionObject(entity.getReceptionObject());
            objectList.add(verifyEntertainEntity);
        }
        // With no chosen records there is nothing to verify, so the limit check runs at once and
        // no request is sent.
        if (objectList.isEmpty()) {
            //判断是否正常报销
            laimLimitJudge(type);
            return;
        }
        String entertainmentDetail = new Gson().toJson(objectList);
        NetAPI.checkEntertainmentStatus(entertainmentDetail, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // The server answers "1" or "true" on success; any other text is an error message
                // and is shown to the user as it stands.
                if ("1".equals(result) || result.equals("true")) {
                    //判断是否正常报销
                    laimLimitJudge(type);
                } else {
                    TostUtil.show(result);
                }

            }

            @Override
            public void onErro(String erro, Exception e) {
                dissmisProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    public void laimLimitJudge(final int type) {
        // The amount is sent without thousands separators. The item_tcCenter and item_projs values
        // must already be chosen, or this call throws before any request is made.
        NetAPI.laimLimitJudge(taskId, "", "",
                "", item_tcCenter.getId(), item_tcCenter
                        .getCostCenter(), mAmount.getText().replace(",", ""),
                getExpId(chooseEntities), flowCode,
                item_projs.getId(), item_projs.getProjName(),
                mLoanForm.getReserve1(),
                getOtherTaskId(), getOtherFlowCode(), fuivData.getRequestorUserId(),
                fuivData.getRequestorDate(),
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String result) {

                        ClaimLimitEntity claimLimitJudge = new Gson().fromJson(result, ClaimLimitEntity.class);
                        // A null parse result, e.g. an empty body, is treated as no limits to
                        // report, and the flow moves on to the next step.
                        if (claimLimitJudge != null) {
                            dealJudge(claimLimitJudge, type);
                        } else {
                            nextstep(type);
                        }

                    }

                    @Override
                    public void onErro(String erro, Exception e) {
                        dissmisProgress();
                    }

                    // The progress dialog is left open on purpose; the next request or showDialog
                    // closes it.
                    @Override
                    public void complite() {

                    }
                }, TAG);
    }

    private void dealJudge(ClaimLimitEntity claimLimitJudge, int type) {
        if (claimLimitJudge != null) {
            switch (claimLimitJudge.getType()) {
                // Type 0 lets the claim go through. Any project or department overrun found here
                // is only recorded in projbudinfo, projbuddata and budgetInfo and marked by
                // isOverBud, then the submission continues.
                case 0:
                    //正常报销,判断项目预算，和部门预算
                    if (claimLimitJudge.getProjLimitJudge() != null && claimLimitJudge.getProjLimitJudge().getDetails() != null && claimLimitJudge.getProjLimitJudge().getDetails().size() != 0) {
                        projbudinfo = "";
                        this.projbuddata = "";
                        isOverBud = 1;
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail entity : claimLimitJudge.getProjLimitJudge().getDetails()) {
                            // projbuddata holds the running sum of project overrun amounts, e.g.
                            // 120 and 30 give "150".
                            this.projbuddata = BigDecimalUtil.add(projbuddata, entity.getAmount());
                            projbudinfo += StringUtil.addStr(entity.getProjName(), entity.getExpenseType()) + entity.getAmount().toString() + "元;";
                        }
                        isOverBud = 1;
                    } else {
                        this.projbuddata = "";
                        projbudinfo = "";
                    }

                    String buget = "";

                    if (claimLimitJudge.getBudgetLimitJudge() != null && claimLimitJudge.getBudgetLimitJudge().getDetails() != null && claimLimitJudge.getBudgetLimitJudge().getDetails().size() != 0) {
                        for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity entity : claimLimitJudge.getBudgetLimitJudge().getDetails()) {
                            buget += StringUtil.addStr(entity.getCostCenter(), entity.getExpenseType(), "-") + "超出预算" + entity.getAmount() + "元\n";
                        }
                        // budgetInfo is static, so its value is shared by all instances of this
                        // activity and lasts beyond this screen.
                        budgetInfo = buget;
                        isOverBud = 1;
                    } else {
                        budgetInfo = "";
                    }

                    nextstep(type);
                    break;
                // Types 1 to 3 are hard stops: a dialog is shown and nextstep is never called.
                case 1:
                    //超出月度限额
                    showDialog("超出本月报销额度" + claimLimitJudge.getClaimLimitJudge().getAmount().toString() + "元");
                    break;
                case 2:
                    //超出部门预算
                    String message = "";
                    // Unlike case 0 there is no null check, so the server must send budget details
                    // whenever it returns type 2.
                    for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity entity : claimLimitJudge.getBudgetLimitJudge().getDetails()) {
                        message += StringUtil.addStr(entity.getCostCenter(), entity.getExpenseType(), "-") + "超出预算" + entity.getAmount() + "元\n";
                    }
                    // The trailing newline is dropped so the dialog does not end with an empty
                    // line.
                    message = message.endsWith("\n") ? message.substring(0, message.length() - 1) : message;
                    showDialog(message);
                    break;
                case 3:
                    //超出项目预算
                    String result = "";
                    if (claimLimitJudge.getProjLimitJudge() != null && claimLimitJudge.getProjLimitJudge().getDetails() != null) {
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail entity : claimLimitJudge.getProjLimitJudge().getDetails()) {
                            result += StringUtil.addStr(entity.getProjName(), entity.getExpenseType()) + entity.getAmount().toString() + "元\n";
                        }
                    }
                    result = result.endsWith("\n") ? result.substring(0, result.length() - 1) : result;
                    showDialog(result);
                    break;
                default:
                    break;
            }
        }
    }

    public void nextstep(final int type) {
        getExpenseShareInfo(type);
    }

    public void showDialog(String information) {
        // A blank message leaves the progress dialog open, since the dismiss below is then
        // skipped.
        if (StringUtil.isBlank(information)) {
            return;
        }
        CommonDialog cdReject = new CommonDialog(this, getString(R.string.chaobiaozhuntishi), information, getString(R.string.cancel));
        cdReject.show();
        dissmisProgress();
    }

    /**
     * Attachments are always uploaded first; the chosen action runs only once the upload result
     * has been stored in the view. 0 saves, 1 and 2 submit, 3 archives directly, and any other
     * value does nothing after the upload.
     */
    public void saveImage(final int arg) {
        ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
            @Override
            public void uploadResult(String result) {
                ppfvView.setAttachments(result);
                switch (arg) {
                    case 0:
                        bpmSave();
                        break;
                    case 1:
                    case 2:
                        bpmsubmit();
                        break;
                    case 3://直接归档
                        bpmDirect();
                        break;
                }
            }
        });
    }

    public String getCommonField() {
        CommonFieldEntity commonFieldEntity = new CommonFieldEntity(StringUtil.getIntString(tlvEntertain.getReserve1()),
                StringUtil.getIntString(tlvVehicle.getReserve1()));
        commonFieldEntity.setIsLimitIdList(getOverDateExpense());
        String commonField = new Gson().toJson(commonFieldEntity);
        return commonField;
    }

    /**
     * The first linked-form field whose text is blank decides which reserve id is sent, checked in
     * a fixed order of fee form, entertainment, then vehicle; getOtherFlowCode follows the same
     * order so the id and code match.
     */
    public String getOtherTaskId() {
        if (StringUtil.isBlank(tlvFeeform.getText())) {
            return StringUtil.getIntString(tlvFeeform.getReserve1());
        } else if (StringUtil.isBlank(tlvEntertain.getText())) {
            return StringUtil.getIntString(tlvEntertain.getReserve1());
        } else if (StringUtil.isBlank(tlvVehicle.getText())) {
            return StringUtil.getIntString(tlvVehicle.getReserve1());
        } else {
            return "0";
        }
    }

    public String getOtherFlowCode() {
        if (StringUtil.isBlank(tlvFeeform.getText())) {
            return "F0012";
        } else if (StringUtil.isBlank(tlvEntertain.getText())) {
            return "F0023";
        } else if (StringUtil.isBlank(tlvVehicle.getText())) {
            return "F0024";
        } else {
            return "";
        }
    }

    private String getOverDateExpense() {
        // expirationTime must not be null. "0" turns the overdue marking off.
        if (expirationTime.equals("0")) return "";
        String str = "";
        for (ExpenseRecordEntity entity : chooseEntities) {
            if (StringUtil.isBlank(entity.getExpenseDate())) continue;
            // Only records dated on or before expirationTime are listed, as comma-joined ids, for
            // the isLimitIdList field.
            if (TimeUtile.isBig(entity.getExpenseDate(), expirationTime)) continue;
            str = StringUtil.addStr(str, entity.getId() + "", ",");
        }
        if (StringUtil.isBlank(str)) {
            return "";
        }
        return str;
    }

    private boolean getOverStd2Expense() {
        for (ExpenseRecordEntity entity : chooseEntities) {
            // true when any chosen record has an overStd2 value above zero.
            if (entity.getOverStd2() != null && BigDecimalUtil.compareTo(entity.getOverStd2(), "0") == 1) {
                return true;
            }
        }
        return false;
    }

    public void setNewApplicant(final String userid) {
        String old_requesetorId = fuivData.getRequestorUserId();
        // A blank or zero id is read as 0, so the comparison below can use ints.
        final int num_oldRequestUserId = !StringUtil.isBlankOrZero(old_requesetorId) ? Integer.valueOf(old_requesetorId) : 0;

        NetAPI.getPerformanceUserInfo(userid, "F0002", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                FormCreateEntity entity = new Gson().fromJson(result, FormCreateEntity.class);
                fuivData.setUserData(entity.getOperatorUser());

                //比较请求用户Id是否改变
                String requestUserId = fuivData.getRequestorUserId();
                int num_RequestUserId = !StringUtil.isBlankOrZero(requestUserId) ? Integer.valueOf(requestUserId) : 0;
                // The form is cleared only when the requestor really changes, since linked forms,
                // loans and records belong to the old requestor.
                if (num_oldRequestUserId != num_RequestUserId) {
                    clearformData();
                }
            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);

    }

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

        // An empty list is mapped so the loan field, its reserve ids and the borrowed total are
        // reset through the same formatting path used when loans are filled in.
        List<BorrowApplyEntity> loanlist = new ArrayList<>();
        mLoanForm.setText(Stream.of(loanlist).map(value -> StringUtil.addStr(value.getSerialNo() + "", value.getReason(), "/")).toList());
        mLoanForm.setReserve1(StringUtil.formTaskIdAppend(Stream.of(loanlist).map(value -> value.getTaskId()).toList()));
        mBorrowAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.addDecimals(Stream.of(loanlist).map(value -> value.getAdvanceAmount()).toList())));

        // Both lists must be cleared before setAmount and the adapter refresh, so the totals and
        // the list height reflect the empty state.
        erEntities.clear();
        chooseEntities.clear();
        setAmount();
        adapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(mListView);
    }


    public void getExpenseShareInfo(final int type) {
        // The main project goes first, so it leads each id list. These fields are never reset
        // here, so calling this again appends the same ids a second time.
        if (item_projs != null && item_projs.getId() > 0) {
            shareProjIds = String.valueOf(item_projs.getId());
            shareProjMgrIds = String.valueOf(item_projs.getProjMgrUserId());
        }

        if (csvDetails.getVisibility() == View.VISIBLE && csvDetails.getDataSize() > 0) {
            for (CostShareEntity entity : csvDetails.getListData()) {
                shareProjIds = StringUtil.addStr(shareProjIds, String.valueOf(entity.getProjId()), ",");
                shareProjMgrIds = StringUtil.addStr(shareProjMgrIds, String.valueOf(entity.getProjMgrUserId()), ",");
                // Only departments other than the requestor's own are added to shareDeptIds.
                if (!fuivData.getRequestorDeptId().equals(String.valueOf(entity.getRequestorDeptId()))) {
                    shareDeptIds = StringUtil.addStr(shareDeptIds, String.valueOf(entity.getRequestorDeptId()), ",");
                }
            }
        }

        // The expense code, type and category lists are built in the same record order, so
        // position n in each refers to the same record.
        for (ExpenseRecordEntity entity : chooseEntities) {
            expenseCodes = StringUtil.addStr(expenseCodes, entity.getExpenseCode(), ",");
            expenseTypes = StringUtil.addStr(expenseTypes, entity.getExpenseType(), ",");
            expenseCats = StringUtil.addStr(expenseCats, entity.getExpenseCat(), ",");
            expenseCatCodes = StringUtil.addStr(expenseCatCodes, entity.getExpenseCatCode(), ",");
        }

        NetAPI.getExpenseShareInfo(flowCode, getExpId(chooseEntities), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                List<ExpenseShareInfoEntity> shareInfoEntities =
                        new Gson().fromJson(result,
                                new TypeToken<List<ExpenseShareInfoEntity>>() {
                                }.getType());
                if (shareInfoEntities != null && shareInfoEntities.size() > 0) {
                    for (ExpenseShareInfoEntity entity : shareInfoEntities) {
                        shareProjIds = StringUtil.addStr(shareProjIds, String.valueOf(entity.getProjId()), ",");
                        shareProjMgrIds = StringUtil.addStr(shareProjMgrIds, String.valueOf(entity.getProjMgrUserId()), ",");
                        if (!fuivData.getRequestorDeptId().equals(String.valueOf(entity.getRequestorDeptId()))) {
                            shareDeptIds = StringUtil.addStr(shareDeptIds, String.valueOf(entity.getRequestorDeptId()), ",");
                        }
                    }
                }

                // The next step is reached only on success; on an error the flow stops here
                // without any message.
                getCostShareInfo(type);
            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

}

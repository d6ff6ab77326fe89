package com.welmelin.telmevel.ui.expenses;
import android.view.View;
import android.widget.ListView;

import com.annimon.stream.Stream;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AdvanceFormsEntity;
import com.welmelin.telmevel.entity.ApprovaldsEntity;
import com.welmelin.telmevel.entity.CostShareApprovalIdEntity;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.ExpenseShareInfoEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormRuleEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.adapter.TravelExpenseRecordsAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;

/**
 * 差旅报销
 */
 public class TravelExpenseActivity extends BaseActivity {

     private static String flowCode = "F0002";

     FormUserInfoView fuivData;

     TitleListView tlvTravelForm;
     TitleTextView ttvEsamount;
     TitleTextView ttvClass;
     TitleTextView ttvRelevantDept;
     TitleTextView ttvFinancialSource;
     TitleTextView ttvStartTime;
     TitleTextView ttvEndTime;
     TitleTextView ttvTravelpeople;
     TitleListView tlvStaffOut;
     TitleTextView ttvFormcity;
     TitleTextView ttvTocity;
     TitleListView tlvCar;
     private TitleTextView mBorrowAmount;
     TitleListView tlvAdvanceForm;
     TitleTextView ttvInvLoanAmount;
     private TitleTextView mRealAmount;
     private ProjsEntity item_projs;

     DetailsMainView dmvDetails;

     // 费用共享
     CostShareView csvDetails;
     private boolean hasAdvance = false;

     private ListView mListView;
     private TravelExpenseRecordsAdapter adapter;
     private List<ExpenseRecordEntity> erEntities;
     private List<ExpenseRecordEntity> chooseEntities;

     private ArrayList<TravelFormsEntity> travelFormList;

     private FormRuleEntity formRuleEntity;
     private int isConsistentAmount;
     private int isDataIntegrity;
     private int isHasShowAllProject;

     private String costShareApproval1 = "";
     private String costShareApproval2 = "";
     private String costShareApproval3 = "";
     private String shareProjIds = "";
     private String shareProjMgrIds = "";
     private String shareDeptIds = "";
     private String expenseCodes = "";
     private String expenseTypes = "";
     private String expenseCats = "";
     private String expenseCatCodes = "";

    public void setNewApplicant(String userId) {
        String requestorUserId = fuivData.getRequestorUserId();
        // The requestor id is captured before the request so it can be compared with the id after
        // the new user data arrives. Blank or "0" maps to 0, and a non-numeric id would throw
        // NumberFormatException.
        final int num_oldRequestUserId = StringUtil.isBlankOrZero(requestorUserId) ? 0 : Integer.valueOf(requestorUserId);
        NetAPI.getPerformanceUserInfo(userId, flowCode, new OkHttpHelper.DefaultCallBack() {


            @Override
            public void onSuccess(String result) {
                FormCreateEntity formCreateEntity = new Gson().fromJson(result, FormCreateEntity.class);
                fuivData.setUserData(formCreateEntity.getOperatorUser());

                String requestorUserId = fuivData.getRequestorUserId();
                int num_newRequestUserId = StringUtil.isBlankOrZero(requestorUserId) ? 0 : Integer.valueOf(requestorUserId);
                // Form data is cleared only when the requestor actually changed. Picking the same
                // person keeps what was entered.
                if (num_oldRequestUserId != num_newRequestUserId) {
                    clearformData();
                }
            }

            @Override
            public void onErro(String erroCode, Exception e) {
                // Only the error path dismisses the progress dialog here.
                dissmisProgress();
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // complite() runs after both success and error, so the advance check is refreshed
                // either way.
                getIsNeedAdvance();
            }
        }, TAG);
    }

    private void dealAdvanceFormList(List<AdvanceFormsEntity> advanceFormList) {
        // Each advance form is shown as "serialNo/reason", and its task ids are joined into
        // reserve1.
        tlvAdvanceForm.setText(Stream.of(advanceFormList).map(m -> StringUtil.addStr(m.getSerialNo() + "", m.getReason(), "/")).toList());
        tlvAdvanceForm.setReserve1(StringUtil.formTaskIdAppend(Stream.of(advanceFormList).map(m -> m.getTaskId()).toList()));

        // The borrow total and the original-currency total are both summed over all chosen advance
        // forms before the payable amount is recalculated.
        mBorrowAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.addDecimals(
                Stream.of(advanceFormList).map(m -> BigDecimalUtil.newBigdecimal(m.getAmount())).toList())));
        ttvInvLoanAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.addDecimals(
                Stream.of(advanceFormList).map(m -> BigDecimalUtil.newBigdecimal(m.getOriginalCurrencyAmt())).toList())));
        setAmount();
    }


    private void dealTravelFormList(List<TravelFormsEntity> travelFormList) {
        // Null or empty clears every travel-derived field, including the hidden ids in reserve1,
        // so nothing from an earlier selection is submitted.
        if (travelFormList == null || travelFormList.size() == 0) {
            tlvTravelForm.setText("");
            tlvTravelForm.setReserve1("");

            ttvEsamount.setText("");
            ttvClass.setText("");
            ttvClass.setReserve1("");
            ttvRelevantDept.setText("");
            ttvRelevantDept.setReserve1("");
            ttvFinancialSource.setText("");
            ttvFinancialSource.setReserve1("");
            ttvStartTime.setText("");
            ttvEndTime.setText("");
            ttvTravelpeople.setText("");
            ttvTravelpeople.setReserve1("");
            ttvFormcity.setText("");
            ttvFormcity.setReserve1("");
            ttvTocity.setText("");
            ttvTocity.setReserve1("");
            if (formRuleEntity != null) {
                formRuleEntity.setFromDate("");
                formRuleEntity.setToDate("");
            }
        } else if (travelFormList.size() == 1) {
            ttvClass.setText(travelFormList.get(0).getTravelType());
            ttvClass.setReserve1(travelFormList.get(0).getTravelTypeId());
            ttvRelevantDept.setText(travelFormList.get(0).getRelevantDept());
            ttvRelevantDept.setReserve1(travelFormList.get(0).getRelevantDeptId());
            ttvFinancialSource.setText(travelFormList.get(0).getFinancialSource());
            ttvFinancialSource.setReserve1(travelFormList.get(0).getFinancialSourceId());
            // Throws if the single form has a null estimated amount.
            ttvEsamount.setText(travelFormList.get(0).getEstimatedAmount().toString());
            ttvStartTime.setText(travelFormList.get(0).getFromDateStr());
            ttvEndTime.setText(travelFormList.get(0).getToDateStr());
            ttvTravelpeople.setText(travelFormList.get(0).getFellowOfficers());
            ttvTravelpeople.setReserve1(travelFormList.get(0).getFellowOfficersId());
            tlvTravelForm.setText(StringUtil.addStr(travelFormList.get(0).getSerialNo(), travelFormList.get(0).getReason(), "/"));
            tlvTravelForm.setReserve1(travelFormList.get(0).getTaskId() + "");

            ttvFormcity.setText(travelFormList.get(0).getFromCity());
            ttvFormcity.setReserve1(travelFormList.get(0).getFromCityCode());
            ttvTocity.setText(travelFormList.get(0).getToCity());
            ttvTocity.setReserve1(travelFormList.get(0).getToCityCode());
            if (formRuleEntity != null) {
                formRuleEntity.setFromDate(travelFormList.get(0).getFromDate());
                formRuleEntity.setToDate(travelFormList.get(0).getToDate());
            }
        } else {
            // With several travel forms only the estimated amount, titles and task ids are
            // combined. Type, dept, dates and cities keep their previous values, and the rule
            // dates are blanked because no single range applies.
            ttvEsamount.setText(BigDecimalUtil.addDecimals(Stream.of(travelFormList).map(m -> m.getEstimatedAmount()).toList()));
            tlvTravelForm.setText(Stream.of(travelFormList).map(m -> StringUtil.addStr(m.getSerialNo(), m.getReason(), "/")).toList());
            tlvTravelForm.setReserve1(StringUtil.formTaskIdAppend(Stream.of(travelFormList).map(m -> m.getTaskId()).toList()));
            if (formRuleEntity != null) {
                formRuleEntity.setFromDate("");
                formRuleEntity.setToDate("");
            }
        }

        // 借款金额取自已保存的出差申请单列表
        if (tlvAdvanceForm.getVisibility() == View.GONE || StringUtil.isBlank(tlvAdvanceForm.getText())) {

            mBorrowAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.addDecimals(
                    Stream.of(this.travelFormList).map(m -> m.getAdvanceAmount()).toList())));
            ttvInvLoanAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.addDecimals(
                    Stream.of(this.travelFormList).map(m -> BigDecimalUtil.newBigdecimal(m.getOriginalCurrencyAmt())).toList())));
            setAmount();
        }
    }

    public void clearformData() {
        // Passing empty lists reuses the "nothing selected" branches, which reset their fields and
        // recompute the amount. The order matters: the travel branch reads tlvAdvanceForm, which
        // the advance reset then clears.
        dealTravelFormList(new ArrayList<>());
        dealAdvanceFormList(new ArrayList<>());
        tlvStaffOut.setText("");
        tlvStaffOut.setReserve1("");
        tlvCar.setText("");
        tlvCar.setReserve1("");

        // Assumes both lists were created before this is called, otherwise clear() throws.
        erEntities.clear();
        chooseEntities.clear();

        setAmount();
        adapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(mListView);
    }

    /**
     * The share strings are instance fields that are appended to and never reset here. Calling
     * this twice adds the same ids again, for example "5,5". The type is passed through to
     * getCostShareInfo.
     */
    public void getExpenseShareInfo(final int type) {
        // The header project goes first and replaces any earlier value. Ids of 0 or less are
        // ignored.
        if (item_projs != null) {
            if (item_projs.getId() > 0) {
                shareProjIds = String.valueOf(item_projs.getId());
                shareProjMgrIds = String.valueOf(item_projs.getProjMgrUserId());
            }
        }

        if (csvDetails != null) {
            if (csvDetails.getVisibility() == View.VISIBLE) {
                if (csvDetails.getDataSize() > 0) {
                    for (CostShareEntity costShareEntity : csvDetails.getListData()) {
                        shareProjIds = StringUtil.addStr(shareProjIds, String.valueOf(costShareEntity.getProjId()), ",");
                        shareProjMgrIds = StringUtil.addStr(shareProjMgrIds, String.valueOf(costShareEntity.getProjMgrUserId()), ",");

                        // Only departments other than the requestor's own are collected as share
                        // departments.
                        if (!fuivData.getRequestorDeptId().equals(String.valueOf(costShareEntity.getRequestorDeptId())))
                            shareDeptIds = StringUtil.addStr(shareDeptIds, String.valueOf(costShareEntity.getRequestorDeptId()), ",");
                    }
                }
            }
        }

        for (ExpenseRecordEntity entity : chooseEntities) {
            expenseCodes = StringUtil.addStr(expenseCodes, entity.getExpenseCode(), ",");
            expenseTypes = StringUtil.addStr(expenseTypes, entity.getExpenseType(), ",");
            expenseCats = StringUtil.addStr(expenseCats, entity.getExpenseCat(), ",");
            expenseCatCodes = StringUtil.addStr(expenseCatCodes, entity.getExpenseCatCode(), ",");
        }
        NetAPI.getExpenseShareInfo(flowCode, getExpId(chooseEntities), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                List<ExpenseShareInfoEntity> expenseShareInfoEntities = new Gson().fromJson(result, new TypeToken<List<ExpenseShareInfoEntity>>() {
                }.getType());

                // A null or empty reply adds nothing, and the flow still continues to the
                // cost-share step.
                if (expenseShareInfoEntities != null && expenseShareInfoEntities.size() > 0) {
                    for (ExpenseShareInfoEntity data : expenseShareInfoEntities) {
                        shareProjIds = StringUtil.addStr(shareProjIds, String.valueOf(data.getProjId()), ",");
                        shareProjMgrIds = StringUtil.addStr(shareProjMgrIds, String.valueOf(data.getProjMgrUserId()), ",");

                        if (!fuivData.getRequestorDeptId().equals(String.valueOf(data.getRequestorDeptId())))
                            shareDeptIds = StringUtil.addStr(shareDeptIds, String.valueOf(data.getRequestorDeptId()), ",");
                    }
                }

                getCostShareInfo(type);
            }

            @Override
            public void onErro(String erroCode, Exception e) {
                // On failure the submit button is re-enabled, and the chain stops.
                setCommitAbled();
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
     * Type 1 shows progress and saves images with 1, and type 2 saves with 3. Any other type only
     * re-enables submit. Approver ids are fetched first only when the cost-share view is visible
     * and has rows.
     */
    public void getCostShareInfo(final int type) {
        if (csvDetails != null) {
            if (csvDetails.getVisibility() == View.VISIBLE) {
                if (csvDetails.getDataSize() > 0) {
                    CostShareApprovalIdEntity costShareApprovalIdEntity = new CostShareApprovalIdEntity();
                    // The flow code is written as a literal here rather than through flowCode.
                    costShareApprovalIdEntity.setFlowCode("F0002");
                    costShareApprovalIdEntity.setExpIds(getExpId(chooseEntities));
                    costShareApprovalIdEntity.setCostShare(csvDetails.getListData());
                    NetAPI.getCostShareApprovalIds(new Gson().toJson(costShareApprovalIdEntity), new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            ApprovaldsEntity approvaldsEntity = new Gson().fromJson(result, ApprovaldsEntity.class);
                            costShareApproval1 = approvaldsEntity.getCostShareApproval1();
                            costShareApproval2 = approvaldsEntity.getCostShareApproval2();
                            costShareApproval3 = approvaldsEntity.getCostShareApproval3();

                            // In this branch, a type other than 1 or 2 leaves submit disabled,
                            // unlike the branches below.
                            if (type == 1) {
                                showProgress();
                                saveImage(1);
                            } else if (type == 2) {
                                saveImage(3);
                            }
                        }

                        @Override
                        public void onErro(String erroCode, Exception e) {
                            setCommitAbled();
                        }

                        @Override
                        public void start() {

                        }

                        @Override
                        public void complite() {

                        }
                    }, TAG);
                } else {
                    if (type == 1) {
                        showProgress();
                        saveImage(1);
                    } else if (type == 2) {
                        saveImage(3);
                    } else setCommitAbled();
                }
            } else {
                if (type == 1) {
                    showProgress();
                    saveImage(1);
                } else if (type == 2) {
                    saveImage(3);
                } else setCommitAbled();
            }
        } else setCommitAbled();
    }

    /**
     * This check runs only when the rule flag is 1. The first selected record whose integrity flag
     * is 1 blocks submission.
     */
    public boolean isDataIntegrity() {
        // 判断明细是否完善
        if (isDataIntegrity == 1) {
            for (ExpenseRecordEntity erData : chooseEntities) {
                if (erData.getIsIntegrity() == 1) {
                    // Finds the record's position counting from 1 by identity, so the message can
                    // say for example "第3条".
                    int index = 0;
                    for (ExpenseRecordEntity data : chooseEntities) {
                        index++;
                        if (data == erData) break;
                    }
                    TostUtil.show("你选择的第" + (index) + "条费用明细不完整,请补充信息后再提交");
                    return false;
                }
            }
        }
        return true;
    }

     /**
      * This check runs only when the rule flag is 1 and the details view is visible. A blank or
      * non-positive bank total skips it.
      */
     public boolean isConsistentAmount() {
         // 应付金额与收款明细金额汇总一致
         if (isConsistentAmount == 1 && dmvDetails != null && dmvDetails.getVisibility() == View.VISIBLE) {
             String money = dmvDetails.getUserBankAmount();
             if (!StringUtil.isBlank(money) && BigDecimalUtil.compareTo(money, "0") == 1) {
                 // Thousands separators are removed from the displayed payable amount before
                 // comparing, for example "1,200.00" becomes "1200.00".
                 if (BigDecimalUtil.compareTo(money, mRealAmount.getText().replace(",","")) != 0) {
                     TostUtil.show("应付金额应与收款明细金额汇总一致");
                     return false;
                 }
             }
         }
         return true;
     }

     /**
      * When the flag is 1, passes only if no cost center is chosen, meaning its id is 0.
      */
     public boolean isHasShowAllProj() {
         // 不显示全部项目时，需未选择成本中心
         return isHasShowAllProject != 1 || fuivData.getCostCenterId() == 0;
     }

     /**
      * Returns 1 if any selected record has invoice state 2, otherwise 0. An empty selection gives
      * 0.
      */
     private int substituteInvoice() {
         for (ExpenseRecordEntity entity : chooseEntities) {
             if ("2".equals(entity.getHasInvoice() + "")) {
                 return 1;
             }
         }
         return 0;
     }

     private String getCostCenterMgrUserIds() {
         String ret = "";
         for (ExpenseRecordEntity entity : chooseEntities) {
             // Each id is kept wrapped in pipes so that contains() matches only whole ids. For
             // example, "|12|" does not match inside "|112|". Zero ids are skipped, and repeated
             // ids are added once, in first-seen order.
             if (entity.getCostCenterMgrUserId() != 0 && !ret.contains("|" + entity.getCostCenterMgrUserId() + "|"))
                 ret = ret + "|" + entity.getCostCenterMgrUserId() + "|";
         }
         // Collapsing markers: "|a||b|" becomes "|a,b|" after the first replace, then "a,b" after
         // the second. An empty result stays an empty string when no entry qualifies.
         return ret.replace("||", ",").replace("|", "");
     }

     private String getCostCenterIds() {
         String ret = "";
         for (ExpenseRecordEntity entity : chooseEntities) {
             // Same pipe-wrapped dedup as the manager ids. A cost center id of 0 counts as unset
             // and is left out.
             if (entity.getCostCenterId() != 0 && !ret.contains("|" + entity.getCostCenterId() + "|"))
                 ret = ret + "|" + entity.getCostCenterId() + "|";
         }
         return ret.replace("||", ",").replace("|", "");
     }

     private String getCostCenterNames() {
         String ret = "";
         for (ExpenseRecordEntity entity : chooseEntities) {
             // Names are deduplicated the same way. A name that itself contains "|" or "||" would
             // be split or merged by the final replace calls.
             if (!StringUtil.isBlank(entity.getCostCenter()) && !ret.contains("|" + entity.getCostCenter() + "|"))
                 ret = ret + "|" + entity.getCostCenter() + "|";
         }
         return ret.replace("||", ",").replace("|", "");
     }

     private String getProjMgrUserIds() {
         String ret = "";
         for (ExpenseRecordEntity entity : chooseEntities) {
             if (entity.getProjMgrUserId() != 0 && !ret.contains("|" + entity.getProjMgrUserId() + "|"))
                 ret = ret + "|" + entity.getProjMgrUserId() + "|";
         }
         return ret.replace("||", ",").replace("|", "");
     }

     private String getProjMgrs() {
         String ret = "";
         for (ExpenseRecordEntity entity : chooseEntities) {
             if (!StringUtil.isBlank(entity.getProjMgr()) && !ret.contains("|" + entity.getProjMgr() + "|"))
                 ret = ret + "|" + entity.getProjMgr() + "|";
         }
         return ret.replace("||", ",").replace("|", "");
     }

     private void getIsNeedAdvance() {
         NetAPI.getIsNeedAdvance(fuivData.getRequestorUserId2(), new OkHttpHelper.DefaultCallBack() {
             @Override
             public void onSuccess(String result) {
                 // Only an exact "1" reply enables the advance. Any other reply resets it to
                 // false, while an error leaves the previous value.
                 hasAdvance = "1".equals(result);
             }

             @Override
             public void onErro(String erroCode, Exception e) {

             }

             @Override
             public void start() {

             }

             @Override
             public void complite() {

             }
         }, TAG);
     }

 }

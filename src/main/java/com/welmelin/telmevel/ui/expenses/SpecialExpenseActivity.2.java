package com.welmelin.telmevel.ui.expenses;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.ClaimTypeEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.FormRuleEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.ui.Commom.AdvanceChooseActivity;
import com.welmelin.telmevel.ui.Commom.ClaimTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.ClearingBankActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.CostCenterChooseActivity;
import com.welmelin.telmevel.ui.Commom.EmployeeTrainChooseActivity;
import com.welmelin.telmevel.ui.Commom.EntertainVehicleChooseActivity;
import com.welmelin.telmevel.ui.Commom.FeeChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.PurchaseChooseActivity;
import com.welmelin.telmevel.ui.Commom.SpecialRequirementChooseActivity;
import com.welmelin.telmevel.ui.Commom.StaffOutChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.UserBankChooseActivity;
import com.welmelin.telmevel.ui.expenses.adapter.DailyExpenseRecordsAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import java.util.ArrayList;
import java.util.List;

public class SpecialExpenseActivity extends BaseActivity {

    private static String flowCode = "F0010";

    /**
     * 日常费用列表
     */
    private List<ExpenseRecordEntity> erEntities;//列表数据源

    /**
     * 项目对话框
     */
    private ProjsEntity item_projs;
    /**
     * 成本中心对话框
     */
    private TraCostCenterEntity item_tcCenter;
    /**
     * 客户对话框
     */
    private ClientEntity.ClientMain item_client;

    private FormRuleEntity formRuleEntity;

    /**
     * 所有字段都有值  view见viewlist
     */
    private int isDataIntegrity;

    /**
     * 金额是否一致
     */
    private int isConsistentAmount;
    private ExpenseTypeEntity expence;

    private List<ExpenseRecordEntity> chooseEntities;//费用记录数据源
    private String expensecode;
    private boolean isNeedAdvance;

    private DailyExpenseRecordsAdapter adapter;
    /**
     * The order of the commit checks decides which message the user sees first: advance link,
     * empty required views, expiration date, no chosen records, record integrity, amount
     * consistency, then cost share totals; each check returns on the first failure, so formRule(1)
     * runs only when all pass.
     */
    CostShareView csvDetails;
    private String expirationTime;
    FormUserInfoView fuivData;
    private int isHasShowAllProject;
    private int isSameShareAMT;
    private TitleTextView mAmount;
    private LinearLayout mLLAmount;
    private TitleListView mLoanForm;
    private TextView mSelectAll;
    TitleListView tlvEmployeeTraining;
    TitleListView tlvEntertain;
    TitleListView tlvFeeform;
    TitleListView tlvPurchase;
    TitleListView tlvSpecialRequirement;
    TitleListView tlvStaffOut;
    TitleListView tlvVehicle;
    TitleTextView ttvIsDeptBearExps;
    TitleTextView ttvMainPayee;
    private TitleTextView ttvPayee;
    TitleTextView ttvSupplier;
    private List<View> viewList = new ArrayList<>();
    private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity();


    /**
     * Dispatches every clickable field of the special expense form; numeric request codes passed
     * to the choose screens must match the codes handled when results come back, so changing one
     * here means changing its result handling too.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //选择报销单
            case R.id.ttv_typeclass://报销类别
                // Creates an empty rule object so the claim type chooser still opens before form
                // rules have loaded; the list it passes may then be empty.
                if (formRuleEntity == null) {
                    formRuleEntity = new FormRuleEntity();
                }
                ClaimTypeChooseActivity.launchForResult(this, claimTypeEntity.getId() + "", formRuleEntity.getClaimTypeList(), 12);
                break;
            case R.id.ttv_costcenter://选择成本中心
                // item_tcCenter must be non-null before this click, otherwise getId() throws; the
                // same holds for item_projs and item_client below.
                CostCenterChooseActivity.launchForResult(this, item_tcCenter.getId(), 2);
                break;
            case R.id.ttv_projectname://选择项目
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 3);
                break;
            case R.id.ttv_bank_name://客户银行
                ClearingBankActivity.launchForResult(this, 30);
                break;
            case R.id.ttv_client://客户
                ClientChooseActivity.launchForResult(this, item_client.getId() + "", 7);
                break;
            case R.id.ttv_main_payee://企业支付信息
                // ttvPayee is redirected to the main payee view before launching, so the bank
                // result is written into whichever payee field was clicked.
                ttvPayee = ttvMainPayee;
                UserBankChooseActivity.launchForResult(this, ttvMainPayee.getText(), 24);
                break;
            case R.id.tv_addexpense:// 选择费用
                Bundle bundle3 = new Bundle();
                bundle3.putInt("ACTION", 1);
                bundle3.putInt("FROMTYPE", 3);
                bundle3.putInt("COSTTYPE", 3);
                bundle3.putString("USERID", fuivData.getRequestorUserId());
                bundle3.putString("USER", fuivData.getApplicationName());
                bundle3.putParcelable("EXPENSE", expence);
                // Zero means no cost center filter; the requestor's cost center is passed only
                // when isHasShowAllProject is 1.
                int costCenterId = 0;
                if(isHasShowAllProject == 1){

                    costCenterId = fuivData.getCostCenterId();
                }
                bundle3.putInt("COSTCENTERID", costCenterId);
                startActivityForResult(NewExpenseActivity.class, bundle3, 10);

                break;
            case R.id.ttv_isDeptBearExps://销售费用是否为部门业务费用承担
                final List<String> dataSource = new ArrayList<>();
                dataSource.add(getString(R.string.yes));
                dataSource.add(getString(R.string.no));
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes dataSource, so index 0 stores the "yes" text and index
                        // 1 the "no" text.
                        ttvIsDeptBearExps.setText(dataSource.get(options1));
                    }
                }).setTitleText(ttvIsDeptBearExps.getTitle()).build();
                pvOptions.setPicker(dataSource, null, null);
                pvOptions.show();
                break;
            case R.id.tv_selectall:
                //选择所有
                if (mSelectAll.isSelected()) {
                    for (ExpenseRecordEntity item : erEntities) {
                        item.setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                    mSelectAll.setSelected(false);
                    chooseEntities.clear();
                } else {
                    for (ExpenseRecordEntity item : erEntities) {
                        item.setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                    mSelectAll.setSelected(true);
                    chooseEntities.clear();
                    chooseEntities.addAll(erEntities);
                }
                // The total is recomputed after either branch because chooseEntities has changed.
                setAmount();
                break;
            case R.id.tlv_feeform:
                FeeChooseActivity.launchForResult(this, tlvFeeform.getReserve1(), 2, 0, fuivData.getRequestorUserId(), 8);
                break;
            case R.id.tlv_travel_application:
                AdvanceChooseActivity.launchForResult(this, mLoanForm.getReserve1(), 2, 2, fuivData.getRequestorUserId(), 1);
                break;
            case R.id.tlv_entertain:
                // Entertainment and vehicle forms share one chooser and are told apart only by the
                // flow code string and the request codes 13 and 14.
                EntertainVehicleChooseActivity.launchForResult(this, 2, 0, "F0023", StringUtil.getIntString(tlvEntertain.getReserve1()), fuivData.getRequestorUserId(), 13);
                break;
            case R.id.tlv_vehicle:
                EntertainVehicleChooseActivity.launchForResult(this, 2, 0, "F0024", StringUtil.getIntString(tlvVehicle.getReserve1()), fuivData.getRequestorUserId(), 14);
                break;
            case R.id.tlv_staff_out:
                StaffOutChooseActivity.launchForResult(this, tlvStaffOut.getReserve1(), 2, 0, fuivData.getRequestorUserId(), 20);
                break;
            case R.id.tlv_purchase:
                PurchaseChooseActivity.launchForResult(this, tlvPurchase.getReserve1(), 2, 0, fuivData.getRequestorUserId(), 21);
                break;
            case R.id.tlv_special_requirement:
                // This chooser receives getRequestorUserId2() rather than getRequestorUserId(),
                // unlike the other linked-form choosers.
                SpecialRequirementChooseActivity.launchForResult(this, tlvSpecialRequirement.getReserve1(), 2, 0, fuivData.getRequestorUserId2(), 22);
                break;
            case R.id.tlv_employee_training:
                EmployeeTrainChooseActivity.launchForResult(this, tlvEmployeeTraining.getReserve1(), 2, 0, fuivData.getRequestorUserId(), 23);
                break;
            case R.id.btn_commit:
                // Repeated taps within the click interval are dropped so one commit is not sent
                // twice.
                if (com.welmelin.telmevel.utils.ClickUtil.isFastClick()) {//判断点击间隔
                    return;
                }

                // When an open advance must be settled, committing requires a linked loan form.
                if(isNeedAdvance && StringUtil.isBlank(mLoanForm.getText())){
                    TostUtil.show(getString(R.string.jiekuanweihuanqingxuyaoguanlianjiekuandan));
                    return;
                }

                if (!checkNullView(viewList)) return;

                // The date is checked only when an expiration time is set.
                if (!StringUtil.isBlank(expirationTime) && !checkDate()) {
                    return;
                }

                if (chooseEntities.size() == 0) {
                    TostUtil.show(getString(R.string.costrecords_nonull));
                    return;
                }

                if (!isDataIntegrity()) return;


                if(!isConsistentAmount()) return;

                if (csvDetails.getVisibility() == View.VISIBLE) {
                    // The cost share total must equal the claimed amount only when the share panel
                    // is visible, isSameShareAMT is 0, a share total exists and at least one share
                    // row is present; for example a share total of 90.00 against an amount of
                    // 100.00 blocks the commit.
                    if (isSameShareAMT == 0 && !StringUtil.isBlank(csvDetails.getTotalAmount()) && BigDecimalUtil.compareTo(csvDetails.getTotalAmount(), mAmount.getText()) != 0) {
                        if (csvDetails.getListData().size() > 0) {
                            TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
                            return;
                        }
                    }
                }
                formRule(1);
                break;
            case R.id.btn_save:
                //保存
                if (com.welmelin.telmevel.utils.ClickUtil.isFastClick()) {//判断点击间隔
                    return;
                }
                // Save skips all validation; it only shows progress and calls formRule(0), so
                // incomplete drafts can be stored.
                showProgress();
                formRule(0);
                break;
            case R.id.btn_direct:
                if (com.welmelin.telmevel.utils.ClickUtil.isFastClick()) {//判断点击间隔
                    return;
                }
                if(isNeedAdvance && StringUtil.isBlank(mLoanForm.getText())){
                    TostUtil.show(getString(R.string.jiekuanweihuanqingxuyaoguanlianjiekuandan));
                    return;
                }

                // Direct submission runs the same checks as commit but checks empty views after
                // the record checks, and skips the expiration date check.
                if (chooseEntities.size() == 0) {
                    TostUtil.show(getString(R.string.costrecords_nonull));
                    return;
                }

                if (!isDataIntegrity()) return;

                if(!isConsistentAmount()) return;

                if (!checkNullView(viewList)) return;
                // When isDirect() is false the user is told the amount was changed and must
                // resubmit, and nothing is sent.
                if (isDirect()) {
                    if (csvDetails.getVisibility() == View.VISIBLE) {
                        if (isSameShareAMT == 0 && !StringUtil.isBlank(csvDetails.getTotalAmount()) && BigDecimalUtil.compareTo(csvDetails.getTotalAmount(), mAmount.getText()) != 0) {
                            if (csvDetails.getListData().size() > 0) {
                                TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
                                return;
                            }
                        }
                    }

                    formRule(2);
                } else {
                    TostUtil.show(getString(R.string.ninxiugailejineqingchongxintijiao));
                }
                break;
            //明细
            case R.id.ttv_expense_info://费用明细
                // The expense detail section toggles between visible and gone, and the arrow
                // drawable follows the state.
                if (mLLAmount.getVisibility() == View.VISIBLE) {
                    mLLAmount.setVisibility(View.GONE);
                    setDrawRight(false);
                } else {
                    mLLAmount.setVisibility(View.VISIBLE);
                    setDrawRight(true);
                }
                break;

            case R.id.tv_import_expense://引入费用
                // Already listed expense ids are passed so the import screen can tell which
                // records the form already holds.
                ImportExpenseActivity.launchForResult(this, flowCode, IdNameUtil.getExpenseId(erEntities), fuivData.getRequestorUserId(), expensecode, Application.getApplication().getUserInfoEntity().getCompanyId(), 28);
                break;

            case R.id.ttv_supplier://供应商
                Bundle bundle4 = new Bundle();
                // A blank supplier reserve is sent as 0; a non-blank value that is not an integer
                // makes parseInt throw.
                bundle4.putInt("ID", StringUtil.isBlank(ttvSupplier.getReserve1()) ? 0 : Integer.parseInt(ttvSupplier.getReserve1()));
                startActivityForResult(SupplierChooseActivity.class, bundle4, 4);
                break;
            case R.id.ttv_bnf:
                Bundle bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 14);
                // No previously chosen officers are passed, so the chooser always starts empty;
                // KEY_TITLE 14 and 10 select different titles for the same screen.
                bundle.putParcelableArrayList("CHOOSE_OFFICERS", null);//传递已选的人员列表
                startActivityForResult(OfficerChooseActivity.class, bundle, 9);

                break;

            case R.id.ttv_cc:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("CHOOSE_TYPE", 1);
                bundle2.putInt("OFTENUSER_TYPE", 1);
                bundle2.putInt("TYPE", 2);
                bundle2.putInt("KEY_TITLE", 10);
                bundle2.putParcelableArrayList("CHOOSE_OFFICERS", null);//传递已选的人员列表
                startActivityForResult(OfficerChooseActivity.class, bundle2, 15);
                break;

        }
    }

}

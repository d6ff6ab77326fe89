package com.welmelin.telmevel.ui.expenses;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ClaimTypeEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.CurrencyInfoEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.FormRuleEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AdvanceChooseActivity;
import com.welmelin.telmevel.ui.Commom.ClaimTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.ClearingBankActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.EmployeeTrainChooseActivity;
import com.welmelin.telmevel.ui.Commom.EntertainVehicleChooseActivity;
import com.welmelin.telmevel.ui.Commom.FeeChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.OtherFormChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.PurchaseChooseActivity;
import com.welmelin.telmevel.ui.Commom.SpecialRequirementChooseActivity;
import com.welmelin.telmevel.ui.Commom.StaffOutChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.UserBankChooseActivity;
import com.welmelin.telmevel.ui.Commom.VehicleFormChooseActivity;
import com.welmelin.telmevel.ui.expenses.adapter.TravelExpenseRecordsAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for filling in and submitting a daily expense claim; flowCode is the flow id passed to
 * the import screen so it can find matching expense records.
 */
public class DailyExpenseActivity extends BaseActivity {

    private static String flowCode = "F0003";// 流程id

    private TravelExpenseRecordsAdapter adapter;
    private List<ExpenseRecordEntity> chooseEntities;
    CostShareView csvDetails;
    List<CurrencyInfoEntity> currencyList;
    private List<ExpenseRecordEntity> erEntities;
    private String expirationTime;
    private FormRuleEntity formRuleEntity;
    FormUserInfoView fuivData;
    private int isConsistentAmount;
    private int isDataIntegrity;
    private int isHasShowAllProject;
    private boolean isNeedAdvance;
    private int isSameShareAMT;
    private ClientEntity.ClientMain item_client;
    private ProjsEntity item_projs;
    private TitleTextView mAmount;
    private LinearLayout mLLAmount;
    private TitleListView mLoanForm;
    private TextView mSelectAll;
    TitleListView tlvCar;
    TitleListView tlvEmployeeTraining;
    TitleListView tlvEntertain;
    TitleListView tlvFeeform;
    TitleListView tlvPurchase;
    TitleListView tlvSpecialRequirement;
    TitleListView tlvStaffOut;
    TitleListView tlvVehicle;
    TitleTextView ttvCurrency;
    TitleEditText ttvExchangeRate;
    TitleTextView ttvIsDeptBearExps;
    TitleTextView ttvMainPayee;
    private TitleTextView ttvPayee;
    // 供应商抬头结算方式
    TitleTextView ttvSupplier;
    private List<View> viewList = new ArrayList<>();
    private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity();
    private boolean hasAdvance = false;

    /**
     * Handles every click on the form. Save, commit and direct close all end in formRule with a
     * mode (0 save, 1 commit, 2 direct close), and only after the checks for that mode pass.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            // --------------------综合头begin
            case R.id.btn_save:// 保存
                // Drops repeated taps so one press cannot start two saves.
                if (ClickUtil.isFastClick())
                    return;
                // Buttons are disabled before any work starts; each later early return must call
                // setCommitAbled, or the form stays locked.
                setCommitUnabled();
                showProgress();
                formRule(0);
                break;
            case R.id.btn_commit:
                if (ClickUtil.isFastClick())
                    return;
                setCommitUnabled();
                // With an advance still outstanding and isNeedAdvance on, a loan form must be
                // linked before submitting. This check runs before checkNullView, so it fires even
                // when other required fields are empty.
                if (isNeedAdvance && hasAdvance && StringUtil.isBlank(mLoanForm.getText())) {
                    setCommitAbled();
                    TostUtil.show(getString(R.string.jiekuanweihuanqingxuyaoguanlianjiekuandan));
                    return;
                }
                // checkNullView covers the required views in viewList; when it fails, only the
                // buttons are re-enabled here.
                if (checkNullView(viewList)) {
                    // At least one expense record must be checked; chooseEntities holds the
                    // checked rows, not all loaded rows.
                    if (chooseEntities.size() == 0) {
                        setCommitAbled();
                        TostUtil.show(getString(R.string.costrecords_nonull));
                        return;
                    }
                    // Validation order matters: currency, data integrity, amount consistency,
                    // expiry date, form rules, then cost share. Each step reports its own failure,
                    // so only the first failing rule is shown.
                    if (!checkCurrencyInSonItem()) {
                        TostUtil.show(getString(R.string.currency_consistency));
                        setCommitAbled();
                        return;
                    }
                    if (!isDataIntegrity()) {
                        setCommitAbled();
                        return;
                    }

                    if (!isConsistentAmount()) {
                        setCommitAbled();
                        return;
                    }

                    // The date check is skipped entirely when no expirationTime is set.
                    if (!StringUtil.isBlank(expirationTime)) {
                        if (!checkDate()) {
                            setCommitAbled();
                            return;
                        }
                    }

                    if (!checkFormRules()) {
                        setCommitAbled();
                        return;
                    }

                    // Cost share total must equal the claim amount, but only when the share view
                    // is shown, isSameShareAMT is 0, a total exists and at least one share row is
                    // present. For example, shares of 60.00 and 30.00 against a claim of 100.00
                    // block submission; an empty share list never does.
                    if( csvDetails.getVisibility() == View.VISIBLE &&
                            isSameShareAMT == 0 &&
                            !StringUtil.isBlank(csvDetails.getTotalAmount()) &&
                            BigDecimalUtil.compareTo(csvDetails.getTotalAmount(),mAmount.getText()) != 0 &&
                            csvDetails.getListData().size() > 0 ){
                        setCommitAbled();
                        TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
                        return;
                    }
                    // For this company the department, cost center and project link is confirmed
                    // by the server first; formRule(1) then runs from the callback rather than
                    // here.
                    if (CompanyUtil.isGeLaMo()) {
                        isCompanyCostCenter();
                    }else {
                        formRule(1);
                    }

                } else {
                    setCommitAbled();
                }
                break;
            // Direct close repeats the commit checks, but only after isDirect() passes; otherwise
            // the user is told the amount changed and must submit again.
            case R.id.btn_direct:
                // 直接结案
                if (ClickUtil.isFastClick())
                    return;
                setCommitUnabled();
                if (isNeedAdvance && hasAdvance && StringUtil.isBlank(mLoanForm.getText())) {
                    setCommitAbled();
                    TostUtil.show(getString(R.string.jiekuanweihuanqingxuyaoguanlianjiekuandan));
                    return;
                }
                if (checkNullView(viewList)) {
                    if (isDirect()) {
                        if (chooseEntities.size() == 0) {
                            setCommitAbled();
                            TostUtil.show(getString(R.string.costrecords_nonull));
                            return;
                        }
                        if (!checkCurrencyInSonItem()) {
                            TostUtil.show(getString(R.string.currency_consistency));
                            setCommitAbled();
                            return;
                        }
                        if (!isDataIntegrity()) {
                            setCommitAbled();
                            return;
                        }

                        if (!isConsistentAmount()) {
                            setCommitAbled();
                            return;
                        }

                        if (!StringUtil.isBlank(expirationTime)) {
                            if (!checkDate()) {
                                setCommitAbled();
                                return;
                            }
                        }

                        if (!checkFormRules()) {
                            setCommitAbled();
                            return;
                        }

                        if( csvDetails.getVisibility() == View.VISIBLE &&
                                isSameShareAMT == 0 &&
                                !StringUtil.isBlank(csvDetails.getTotalAmount()) &&
                                BigDecimalUtil.compareTo(csvDetails.getTotalAmount(),mAmount.getText()) != 0 &&
                                csvDetails.getListData().size() > 0 ){
                            setCommitAbled();
                            TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
                            return;
                        }

                        // Mode 2 is direct close.
                        formRule(2);
                    } else {
                        setCommitAbled();
                        TostUtil.show(getString(R.string.ninxiugailejineqingchongxintijiao));
                    }
                } else {
                    setCommitAbled();
                }
                break;

            // -------------------部分选择器
            case R.id.ttv_projectname:
                // With KeXing1, the project list is filtered by the business department of the
                // form.
                if (CompanyUtil.KeXing1()) {
                    ProjectChooseActivity.launchForResultByDept(this, item_projs.getId(), fuivData.getBusDeptId(), 3);
                } else {
                    ProjectChooseActivity.launchForResult(this, item_projs.getId(), 3);
                }
                break;
            case R.id.ttv_typeclass:
                // 报销类型
                if (formRuleEntity == null) formRuleEntity = new FormRuleEntity();
                ClaimTypeChooseActivity.launchForResult(this,
                        claimTypeEntity.getId() + "",
                        formRuleEntity.getClaimTypeList(), 12);
                break;
            case R.id.ttv_client:
                ClientChooseActivity.launchForResult(this,
                        item_client.getId() + "", 7);
                break;
            // Payee and copy-to both open the officer picker with single choice and no
            // preselection; only the title key and request code (9 or 15) differ, and the request
            // code tells the results apart.
            case R.id.ttv_bnf:// 收款人
                bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 14);
                bundle.putParcelableArrayList(
                        "CHOOSE_OFFICERS", null);
                startActivityForResult(OfficerChooseActivity.class, bundle, 9);
                break;
            case R.id.ttv_cc:// 抄送人
                bundle = new Bundle();
                bundle.putInt("CHOOSE_TYPE", 1);
                bundle.putInt("OFTENUSER_TYPE", 1);
                bundle.putInt("TYPE", 2);
                bundle.putInt("KEY_TITLE", 10);
                bundle.putParcelableArrayList(
                        "CHOOSE_OFFICERS", null);
                startActivityForResult(OfficerChooseActivity.class, bundle, 15);
                break;
            case R.id.ttv_expense_info:
                // 展开/收起费用信息
                if (mLLAmount.getVisibility() == View.VISIBLE) {
                    mLLAmount.setVisibility(View.GONE);
                    setDrawRight(false);
                } else {
                    mLLAmount.setVisibility(View.VISIBLE);
                    setDrawRight(true);
                }
                break;

            case R.id.tv_addexpense:
                // 新增费用记录
                bundle = new Bundle();
                bundle.putInt("ACTION", 1);
                bundle.putInt("FROMTYPE", 2);
                bundle.putInt("COSTTYPE", 2);
                bundle.putString("USERID", fuivData.getRequestorUserId());
                bundle.putString("USER", fuivData.getApplicationName());
                // Cost center is passed only when isHasShowAllProject is 1; 0 means no cost center
                // filter.
                bundle.putInt("COSTCENTERID", isHasShowAllProject == 1 ?
                        fuivData.getCostCenterId() : 0);
                startActivityForResult(NewExpenseActivity.class, bundle, 10);
                break;
            case R.id.tv_import_expense:
                // Ids of records already on the form are passed so the import screen can leave
                // them out.
                ImportExpenseActivity.launchForResult(this, flowCode,
                        IdNameUtil.getExpenseId(erEntities),
                        fuivData.getRequestorUserId(), "", Application
                                .getApplication().getUserInfoEntity()
                                .getCompanyId(), 28);
                break;
            case R.id.tlv_relation_form:
                // 关联其他申请单
                OtherFormChooseActivity.launch(this, "");
                break;
            // Select all toggles. Both branches first clear chooseEntities, so it always ends
            // either empty or equal to erEntities, never holding stale rows.
            case R.id.tv_selectall:
                if (mSelectAll.isSelected()) {
                    for (ExpenseRecordEntity item1 : erEntities) {
                        item1.setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                    mSelectAll.setSelected(false);
                    chooseEntities.clear();
                }else{
                    for (ExpenseRecordEntity item1 : erEntities) {
                        item1.setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                    mSelectAll.setSelected(true);
                    chooseEntities.clear();
                    chooseEntities.addAll(erEntities);
                }
                // Total is recomputed after every toggle, since the checked set changed.
                setAmount();
                break;
            case R.id.ttv_currency:// 货币
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                CurrencyInfoEntity entity = currencyList.get(options1);
                                // A blank rate is written back as 1.0000 on the list entity
                                // itself, so later picks of that currency show 1.0000 too.
                                if (StringUtil.isBlank(entity.getExchangeRate())) {
                                    entity.setExchangeRate("1.0000");
                                }
                                ttvCurrency.setText(entity.getCurrency());
                                // The currency code is kept in reserve1 next to the displayed
                                // name, which is what other code reads.
                                ttvCurrency.setReserve1(entity.getCurrencyCode());
                                ttvExchangeRate.setText(entity.getExchangeRate());
                            }
                        }).setTitleText(ttvCurrency.getTitle()).build();

                //选项1
                List<String> item = new ArrayList<>();
                for (CurrencyInfoEntity entity : currencyList) {
                    item.add(entity.getCurrency());
                }

                pvOptions.setPicker(item, null, null);
                pvOptions.show();
                break;

            // Yes is index 0 and No index 1; the chosen text is stored, not the index.
            case R.id.ttv_isDeptBearExps:
                //是否部门承担费用
                List<String> dataSource = new ArrayList<>();
                dataSource.add(getString(R.string.yes));
                dataSource.add(getString(R.string.no));
                OptionsPickerView pvOptions1 = new OptionsPickerView.Builder(this,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                ttvIsDeptBearExps.setText(dataSource.get(options1));
                            }
                        }).setTitleText(ttvIsDeptBearExps.getTitle()).build();

                pvOptions1.setPicker(dataSource, null, null);
                pvOptions1.show();
                break;

            // ----------------结算方式begin
            case R.id.ttv_main_payee:// 主要收款人
                // ttvPayee is pointed at the main payee field before the bank picker opens, so the
                // result is written into that field.
                ttvPayee = ttvMainPayee;
                UserBankChooseActivity.launchForResult(this, ttvPayee.getText(), 24);
                break;
            case R.id.ttv_bank_name:
                ClearingBankActivity.launchForResult(this, 30);
                break;
            // The choose screens for linked forms get the current selection ids and the requestor,
            // so selection is limited to that user; special requirement uses getRequestorUserId2
            // instead.
            case R.id.tlv_staff_out:
                StaffOutChooseActivity.launchForResult(this, tlvStaffOut.getReserve1(),
                        2, 0, fuivData.getRequestorUserId(), 20);
                break;
            case R.id.tlv_purchase:
                PurchaseChooseActivity.launchForResult(this, tlvPurchase.getReserve1(),
                        2, 0, fuivData.getRequestorUserId(), 21);
                break;
            case R.id.tlv_special_requirement:
                SpecialRequirementChooseActivity.launchForResult(this,
                        tlvSpecialRequirement.getReserve1(), 2, 0,
                        fuivData.getRequestorUserId2(), 22);
                break;
            case R.id.tlv_employee_training:
                EmployeeTrainChooseActivity.launchForResult(this,
                        tlvEmployeeTraining.getReserve1(), 2, 0,
                        fuivData.getRequestorUserId(), 23);
                break;
            case R.id.tlv_feeform:
                FeeChooseActivity.launchForResult(this, tlvFeeform.getReserve1(),
                        2, 0, fuivData.getRequestorUserId(), 8);
                break;
            // Entertainment and vehicle share one picker; the flow code string and request code
            // (13 or 14) decide which form type is listed.
            case R.id.tlv_entertain:
                EntertainVehicleChooseActivity.launchForResult(this,
                        2, 0, "F0023",
                        StringUtil.getIntString(tlvEntertain.getReserve1()),
                        fuivData.getRequestorUserId(),
                        13);
                break;

            case R.id.tlv_vehicle:
                EntertainVehicleChooseActivity.launchForResult(this,
                        2, 0, "F0024",
                        StringUtil.getIntString(tlvVehicle.getReserve1()),
                        fuivData.getRequestorUserId(),
                        14);
                break;
            case R.id.tlv_car:
                VehicleFormChooseActivity.launchForResult(this,
                        tlvCar.getReserve1(), 2, 0, fuivData.getRequestorUserId(), 25);
                break;
            case R.id.ttv_supplier:
                // 选择供应商
                bundle = new Bundle();
                // A blank supplier id becomes 0, meaning nothing chosen; a non-blank value must
                // parse as an integer or parseInt throws.
                int id = StringUtil.isBlank(ttvSupplier.getReserve1()) ? 0 :
                        Integer.parseInt(ttvSupplier.getReserve1());
                bundle.putInt("ID", id);
                startActivityForResult(SupplierChooseActivity.class, bundle, 4);
                break;
            // Advance picker gets the linked loan ids in reserve1; its result fills mLoanForm,
            // which the advance check above reads.
            case R.id.tlv_travel_application:
                // 关联借款申请单
                AdvanceChooseActivity.launchForResult(this,
                        mLoanForm.getReserve1(), 2, 2,
                        fuivData.getRequestorUserId(), 1);
                break;
            default:
                break;
        }
    }

    // 校验部门、费用中心与项目是否已关联
    private void isCompanyCostCenter(){
        NetAPI.isCompanyCostCenter(fuivData.getBranchId(), fuivData.getCostCenterId(),
                item_projs.getId(), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String data) {
                        // Only the exact text "true" passes; any other reply is shown to the user
                        // as the message and re-enables the buttons.
                        if (data.equals("true")) {
                            formRule(1);
                        } else {
                            setCommitAbled();
                            TostUtil.show(data);
                        }
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        // Network errors re-enable the buttons so the user can retry.
                        setCommitAbled();
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {
                        // Progress is dismissed on both success and error; formRule(1) started
                        // from onSuccess runs before this.
                        dissmisProgress();
                    }
                }, TAG);
    }

}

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
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.ClaimTypeEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.CurrencyInfoEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.FormRuleEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AdvanceChooseActivity;
import com.welmelin.telmevel.ui.Commom.CityChooseActivity;
import com.welmelin.telmevel.ui.Commom.ClaimTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.ClearingBankActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.StaffOutChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.TravelFormChooseActivity;
import com.welmelin.telmevel.ui.Commom.TravelTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.UserBankChooseActivity;
import com.welmelin.telmevel.ui.Commom.VehicleFormChooseActivity;
import com.welmelin.telmevel.ui.expenses.adapter.TravelExpenseRecordsAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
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

public class TravelExpenseActivity extends BaseActivity {

    TitleListView tlvTravelForm;
    TitleTextView ttvStartTime;
    TitleTextView ttvEndTime;
    TitleListView tlvStaffOut;
    TitleTextView ttvFormcity;
    TitleTextView ttvClass;
    TitleListView tlvCar;

    TitleTextView ttvTotalAmount;
    private LinearLayout mLLAmount;
    TitleTextView ttvCurrency;
    TitleEditText ttvExchangeRate;
    TitleTextView ttvIsDeptBearExps;
    TitleTextView ttvRelevantDept;
    TitleTextView ttvFinancialSource;
    TitleListView tlvAdvanceForm;
    TitleTextView ttvMainPayee;
    TitleTextView ttvSupplier;
    private TextView mSelectAll;

    FormUserInfoView fuivData;
    CostShareView csvDetails;

    private TitleTextView ttvPayee;
    private int isSameShareAMT;//分摊金额是否等于报销金额
    private int isHasShowAllProject;
    private int isConsistentAmount;//是否检测报销金额与明细一致
    private int isDataIntegrity;//是否检测数据完整
    private int travelTimeParams;//1：日；其他：时分
    private boolean isNeedAdvance;//是否必须关联借款

    private FormRuleEntity formRuleEntity;// 规则实体类
    private ProjsEntity item_projs;
    private ClientEntity.ClientMain item_client;
    private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity(); //费用类型实体
    private List<ExpenseRecordEntity> erEntities;//费用列表
    private List<ExpenseRecordEntity> chooseEntities;//选择费用报销记录用
    List<CurrencyInfoEntity> currencyList;
    private List<View> viewList = new ArrayList<>();
    private TravelExpenseRecordsAdapter adapter;
    private int travelStatus = 0;
    private String expirationTime;//失效时间

    private boolean hasAdvance = false;//判断是否存在关联借款单


    private String flowGuid;
    private String reversalType;

    private static String flowCode = "F0002";

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ttv_projectname) {//项目名称
            if (CompanyUtil.KeXing1()) {
                //按部门筛选项目
                ProjectChooseActivity.launchForResultByDept(this, item_projs.getId(), fuivData.getBusDeptId(), 3);
            } else {
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 3);
            }
        } else if (id == R.id.ttv_typeclass) {//费用类别
            ClaimTypeChooseActivity.launchForResult(this, "" + claimTypeEntity.getId(), formRuleEntity.getClaimTypeList(), 12);

        } else if (id == R.id.ttv_bnf) {//关联受益人
            Bundle bundle = new Bundle();
            bundle.putInt("CHOOSE_TYPE", 1);
            bundle.putInt("OFTENUSER_TYPE", 1);
            bundle.putInt("TYPE", 2);
            bundle.putInt("KEY_TITLE", 14);
            bundle.putParcelableArrayList("CHOOSE_OFFICERS", null);
            startActivityForResult(OfficerChooseActivity.class, bundle, 9);
        } else if (id == R.id.ttv_bank_name) {//开户行
            ClearingBankActivity.launchForResult(this, 32);
        } else if (id == R.id.tlv_travel_form) {//关联出差单
            TravelFormChooseActivity.launchForResult(this, "" + tlvTravelForm.getReserve1(), 2, travelStatus, fuivData.getRequestorUserId(), flowGuid, 1);
        } else if (id == R.id.tlv_staff_out) {//关联外出单
            StaffOutChooseActivity.launchForResult(this, tlvStaffOut.getReserve1(), 2, 0, fuivData.getRequestorUserId(), 20);
        } else if (id == R.id.ttv_client) {
            //客户
            ClientChooseActivity.launchForResult(this, item_client.getId() + "", 8);
        } else if (id == R.id.tlv_car) {
            //关联车辆
            VehicleFormChooseActivity.launchForResult(this, tlvCar.getReserve1(), 2, 0, fuivData.getRequestorUserId(), 25);
        } else if (id == R.id.ttv_class) {
            //出差类型
            TravelTypeChooseActivity.launchForResult(this, ttvClass.getReserve1(), 26);
        } else if (id == R.id.ttv_cc) {
            //抄送
            Bundle bundle = new Bundle();
            bundle.putInt("CHOOSE_TYPE", 1);
            bundle.putInt("OFTENUSER_TYPE", 1);
            bundle.putInt("TYPE", 2);
            bundle.putInt("KEY_TITLE", 10);
            bundle.putParcelableArrayList("CHOOSE_OFFICERS", null);
            startActivityForResult(OfficerChooseActivity.class, bundle, 15);
        } else if (id == R.id.ttv_end_time) {//结束时间
            if (travelTimeParams == 1) {
                new DateTimePickerTools(TravelExpenseActivity.this, ttvEndTime.getTitle(), ttvEndTime.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        ttvEndTime.setText(date);
                    }
                });

            } else {
                new DateTimePickerTools(TravelExpenseActivity.this, ttvEndTime.getTitle(), ttvEndTime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String date) {
                        ttvEndTime.setText(date);
                    }
                });
            }

        } else if (id == R.id.ttv_tocity) {
            //关联到达城市
            Bundle bundle = new Bundle();
            bundle.putInt("CHOOSE_TYPE", 1);
            bundle.putInt("OFTENCITY_TYPE", 2);
            ArrayList<CityInfoEntity> list = new ArrayList<>();
            bundle.putParcelableArrayList("CHOOSE_CITIES", list);
            startActivityForResult(CityChooseActivity.class, bundle, 31);
        } else if (id == R.id.ttv_travelpeople) {
            //出差人员
            Bundle bundle = new Bundle();
            bundle.putInt("CHOOSE_TYPE", 1);
            bundle.putInt("OFTENUSER_TYPE", 1);
            bundle.putInt("TYPE", 2);
            bundle.putInt("KEY_TITLE", 5);
            bundle.putParcelableArrayList("CHOOSE_OFFICERS", null);
            startActivityForResult(OfficerChooseActivity.class, bundle, 13);
        } else if (id == R.id.ttv_formcity) {
            //所在城市
            Bundle bundle = new Bundle();
            bundle.putInt("CHOOSE_TYPE", 0);
            bundle.putInt("OFTENCITY_TYPE", 1);
            bundle.putBoolean("ISSHOWTOP", false);
            CityInfoEntity cityInfoEntity = new CityInfoEntity(ttvFormcity.getReserve1(), ttvFormcity.getText());
            bundle.putParcelable("CHOOSE_CITY", cityInfoEntity);
            startActivityForResult(CityChooseActivity.class, bundle, 30);
        } else if (id == R.id.ttv_start_time) {//开始时间
            // Mirrors the end-time branch: travelTimeParams 1 picks a day, any other value picks
            // date and time, keeping start and end in one format.
            if (travelTimeParams == 1) {
                new DateTimePickerTools(TravelExpenseActivity.this, ttvStartTime.getTitle(), ttvStartTime.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        ttvStartTime.setText(date);
                    }
                });

            } else {
                new DateTimePickerTools(TravelExpenseActivity.this, ttvStartTime.getTitle(), ttvStartTime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String date) {
                        ttvStartTime.setText(date);
                    }
                });
            }
        } else if (id == R.id.ttv_currency) {
            //币种
            OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes currencyList directly, which holds only because dataSource
                    // below is built from currencyList in the same order.
                    CurrencyInfoEntity entity = currencyList.get(options1);
                    // A currency with no exchange rate is given "1.0000" before display, so the
                    // rate field is never left blank after a pick; this also changes the entity
                    // held in currencyList.
                    if (StringUtil.isBlank(entity.getExchangeRate())) {
                        entity.setExchangeRate("1.0000");
                    }
                    ttvCurrency.setText(entity.getCurrency());
                    ttvCurrency.setReserve1(entity.getCurrencyCode());
                    ttvExchangeRate.setText(entity.getExchangeRate());

                }
            }).setTitleText(ttvCurrency.getTitle()).build();
            List<String> dataSource = new ArrayList<>();
            for (CurrencyInfoEntity entity : currencyList) {
                dataSource.add(entity.getCurrency());
            }
            optionsPickerView.setPicker(dataSource, null, null);
            optionsPickerView.show();

        } else if (id == R.id.ttv_isDeptBearExps) {
            //是否部门承担费用
            final List<String> dataSource = new ArrayList<>();
            dataSource.add(getString(R.string.yes));
            dataSource.add(getString(R.string.no));
            OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    ttvIsDeptBearExps.setText(dataSource.get(options1));

                }
            }).setTitleText(ttvIsDeptBearExps.getTitle()).build();
            optionsPickerView.setPicker(dataSource, null, null);
            optionsPickerView.show();
        } else if (id == R.id.ttv_relevantDept) {
            //相关部门
            MasterActivity.launchForResult(this, ttvRelevantDept.getTitle(), ttvRelevantDept.getNum(), ttvRelevantDept.getText(), 27);
        } else if (id == R.id.ttv_financialSource) {
            //财务来源
            MasterActivity.launchForResult(this, ttvFinancialSource.getTitle(), ttvFinancialSource.getNum(), ttvFinancialSource.getText(), 29);
        } else if (id == R.id.tlv_advance_form) {//关联借款单
            AdvanceChooseActivity.launchForResult(this, tlvAdvanceForm.getReserve1() + "", 2, 2, fuivData.getRequestorUserId(), flowCode, flowGuid, reversalType, 7);
        } else if (id == R.id.ttv_main_payee) {//收款人
            // ttvPayee records which payee field started the bank choice, so the result for
            // request code 24 can be written back to that field.
            ttvPayee = ttvMainPayee;
            UserBankChooseActivity.launchForResult(this, ttvPayee.getText(), 24);
        } else if (id == R.id.ttv_supplier) {
            //供应商选择
            Bundle bundle = new Bundle();
            // A blank supplier id is sent as 0; a non-blank value must be a plain integer, or
            // parseInt throws NumberFormatException.
            bundle.putInt("ID", StringUtil.isBlank(ttvSupplier.getReserve1()) ? 0 : Integer.parseInt(ttvSupplier.getReserve1()));
            startActivityForResult(SupplierChooseActivity.class, bundle, 4);
        } else if (id == R.id.ttv_expense_info) {
            //费用汇总信息
            if (mLLAmount.getVisibility() == View.VISIBLE) {
                mLLAmount.setVisibility(View.GONE);
                setDrawRight(false);
            } else {
                mLLAmount.setVisibility(View.VISIBLE);
                setDrawRight(true);
            }
        } else if (id == R.id.tv_addexpense) {
            //新建费用
            Bundle bundle = new Bundle();
            bundle.putInt("ACTION", 1);
            bundle.putInt("FROMTYPE", 1);
            bundle.putInt("COSTTYPE", 1);
            bundle.putString("USERID", fuivData.getRequestorUserId());
            bundle.putString("USER", fuivData.getApplicationName());
            // The cost center is passed to the new expense only when isHasShowAllProject is 1;
            // otherwise 0 is sent.
            bundle.putInt("COSTCENTERID", isHasShowAllProject == 1 ? fuivData.getCostCenterId() : 0);
            startActivityForResult(NewExpenseActivity.class, bundle, 10);

        } else if (id == R.id.tv_import_expense) {
            //导入费用记录
            ImportExpenseActivity.launchForResult(this, flowCode, IdNameUtil.getExpenseId(erEntities), fuivData.getRequestorUserId(), "", Application.getApplication().getUserInfoEntity().getCompanyId(), 28);
        } else if (id == R.id.tv_selectall) {//全选
            // Select-all keeps chooseEntities in step with the checked flags: it is cleared on
            // deselect, and refilled with every record on select, so it never holds duplicates
            // from earlier single picks.
            if (mSelectAll.isSelected()) {
                for (ExpenseRecordEntity entity : erEntities) {
                    entity.setChecked(false);
                }
                adapter.notifyDataSetChanged();
                mSelectAll.setSelected(false);
                chooseEntities.clear();

            } else {
                for (ExpenseRecordEntity entity : erEntities) {
                    entity.setChecked(true);
                }
                adapter.notifyDataSetChanged();
                mSelectAll.setSelected(true);
                chooseEntities.clear();
                chooseEntities.addAll(erEntities);
            }
            // The total is recalculated after every select-all toggle so the shown amount matches
            // chooseEntities.
            setAmount();
        } else if (id == R.id.btn_save) {//保存
            // A fast repeat click is dropped before the buttons are disabled, so one tap cannot
            // start two saves.
            if (ClickUtil.isFastClick()) return;
            // Buttons stay disabled from here on; every early return below re-enables them, and
            // any new check added must do the same or the form is left unusable.
            setCommitUnabled();
            formRule(0);

        } else if (id == R.id.btn_commit) {//提交
            if (ClickUtil.isFastClick()) return;
            setCommitUnabled();
            // When an advance must be linked (isNeedAdvance) and one exists (hasAdvance),
            // submission is blocked until an advance form is chosen.
            if (isNeedAdvance && hasAdvance && StringUtil.isBlank(tlvAdvanceForm.getText())) {
                TostUtil.show(getString(R.string.jiekuanweihuanqingxuyaoguanlianjiekuandan));
                setCommitAbled();
                return;
            }
            // The checks run in a fixed order and stop at the first failure: required fields, at
            // least one expense record, one currency across records, data completeness, amount
            // consistency, expiration date, then form rules.
            if (checkNullView(viewList)) {
                if (chooseEntities.size() == 0) {
                    TostUtil.show(getString(R.string.costrecords_nonull));
                    setCommitAbled();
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

                //检查失效时间
                if (!StringUtil.isBlank(expirationTime)) {
                    if (!checkDate()) {
                        setCommitAbled();
                        return;
                    }
                }
                //检查表单规则
                if (!checkFormRules()) {
                    setCommitAbled();
                    return;
                }

                // The cost share must equal the claim total only when the share view is visible,
                // unequal amounts are not allowed (isSameShareAMT 0), a share total exists and at
                // least one share row is present. Commas are stripped from the total first, so
                // "1,200.00" is compared as 1200.00.
                if (csvDetails.getVisibility() == View.VISIBLE) {//分摊信息可见
                    if (isSameShareAMT == 0) {//如果不允许分摊金额和报销金额不相等
                        if (!StringUtil.isBlank(csvDetails.getTotalAmount())) {//分摊金额不为空
                            if (BigDecimalUtil.compareTo(csvDetails.getTotalAmount(), ttvTotalAmount.getText().replace(",", "")) != 0) {
                                if (csvDetails.getListData().size() > 0) {
                                    TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
                                    setCommitAbled();
                                    return;
                                }

                            }
                        }
                    }
                }
                // For this company the cost center is first checked on the server, and formRule(1)
                // runs only from its success callback; other companies go straight to formRule(1).
                if (CompanyUtil.isGeLaMo()) {
                    //检查公司成本中心（后台）
                    isCompanyCostCenter(fuivData.getBranchId(), fuivData.getCostCenterId(), item_projs.getId());
                } else {
                    formRule(1);
                }
            } else {
                setCommitAbled();
            }
        } else if (id == R.id.btn_direct) {
            if (ClickUtil.isFastClick()) return;
            setCommitUnabled();
            if (isNeedAdvance && hasAdvance && StringUtil.isBlank(tlvAdvanceForm.getText())) {
                TostUtil.show(getString(R.string.jiekuanweihuanqingxuyaoguanlianjiekuandan));
                setCommitAbled();
                return;
            }
            if (checkNullView(viewList)) {
                // The direct path runs the same checks as commit but only when isDirect() passes;
                // if it fails the user is told the amount changed and must submit again.
                if (isDirect()) {
                    if (chooseEntities.size() == 0) {
                        TostUtil.show(getString(R.string.costrecords_nonull));
                        setCommitAbled();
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
                    //检查失效时间
                    if (!StringUtil.isBlank(expirationTime)) {
                        if (!checkDate()) {
                            setCommitAbled();
                            return;
                        }
                    }
                    //检查表单规则
                    if (!checkFormRules()) {
                        setCommitAbled();
                        return;
                    }

                    if (csvDetails.getVisibility() == View.VISIBLE) {
                        if (isSameShareAMT == 0) {
                            if (!StringUtil.isBlank(csvDetails.getTotalAmount())) {
                                if (BigDecimalUtil.compareTo(csvDetails.getTotalAmount(), ttvTotalAmount.getText().replace(",", "")) != 0) {
                                    if (csvDetails.getListData().size() > 0) {
                                        TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
                                        setCommitAbled();
                                        return;
                                    }

                                }
                            }
                        }
                    }
                    // formRule takes 0 for save, 1 for commit and 2 for direct submission.
                    formRule(2);
                } else {
                    setCommitAbled();
                    TostUtil.show(getString(R.string.ninxiugailejineqingchongxintijiao));
                }

            } else {
                setCommitAbled();
            }
        }
    }

    /**
     * Asks the server whether the branch, cost center and project fit together; only the exact
     * reply "true" continues to formRule(1). Any other reply is shown to the user as the error
     * text, and the buttons are enabled again.
     */
    private void isCompanyCostCenter(int branchId, int costCenterId, int projectId) {
        NetAPI.isCompanyCostCenter(branchId, costCenterId, projectId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // The match is exact and case-sensitive, so "True" or "true " counts as a failure.
                if (result.equals("true")) {
                    formRule(1);
                } else {
                    TostUtil.show(result);
                    setCommitAbled();
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
                setCommitAbled();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

}

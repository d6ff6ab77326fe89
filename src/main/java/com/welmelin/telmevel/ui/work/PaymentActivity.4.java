package com.welmelin.telmevel.ui.work;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BudGetSettingEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.ContractPmtTypsEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.InvoiceTypesEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.OverduePeriodEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TaxRatesEntiy;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.work.adapter.PaymentFeeAdapter;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.DetailsRecyclerview;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;
import java.util.List;

/**
 * Payment application form. It loads the form definition and any saved data, then saves, submits
 * or approves it under form code "F0009".
 */
public class PaymentActivity extends BaseActivity {

    private int procId;
    private String flowguid;
    private int taskID;
    private int pageType;

    FormUserInfoView fuivData;
    LinearLayout llForeign;
    TitleEditText tetForeignClient;
    TitleEditText tetForeignClientAddr;
    TitleEditText tetForeignBankName;
    TitleEditText tetForeignBankAccount;
    TitleEditText tetForeignBankAddr;
    TitleEditText tetForeignIbanNo;
    TitleEditText tetForeignIbanAddress;
    CostShareView csvDetails;
    ClaimPolicyView cpvTop;
    ClaimPolicyView cpvBottom;
    DetailsRecyclerview drPaymentFee;
    Button direct;
    LinearLayout llContract;
    TextView tvNo;
    TextView tvDate;
    TextView tvAmount;
    private int isLimitExpirationTime;
    private String deadlineDateTime;

    private String expirationTime;
    private TitleEditTextFuAmount money;


    private List<ViewInfoEntity> lists;

    private OperatorUserEntity operatorUser;

    private int directType;
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;

    private ProjsEntity projInfo;
    TitleTextView paymentCurrency;
    TitleEditText paymentExchange;
    TitleTextView paymentLocalAmount;

    private List<PaymentTypeEntity> paymentTypeEntities;
    PaymentFeeAdapter paymentFeeAdapter;
    List<DetailEntity> paymentFeeList;
    private List<ViewInfoEntity> paymentFeeViewList;


    private BudGetSettingEntity budGetSetting;
    private List<ExpenseTypeEntity> expenseCodetities;
    private int isContractPaymentMethod;
    private List<ContractEntity> paymentContDetailDtoList;

    private ContractEntity item_contract = new ContractEntity();
    private int isSameAmount;
    private int isSameShareAMT;
    private List<ContractPmtTypsEntity> contractPmtTypsEntities;

    private List<TaxRatesEntiy> taxRates;
    private int isPaymentShareRequire;
    private List<InvoiceTypesEntity> invoiceTypes;

    private int isRelatedMorePaymentApp;
    private int isDataIntegrity;

    private int isHasShowAllProject;
    private String currencyCode;
    private String lastAmount;

    private List<OverduePeriodEntity> overduePeriodOfList;
    private int supplierNoDifference;

    private FormCreateEntity entity;
    /**
     * 获取数据
     **/
    private void getData() {
        NetAPI.getPaymentData(taskID, procId, flowguid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String s) {
                if (!StringUtil.getInstance().isNullStr(s)) {
                    Gson gson = new Gson();
                    entity = gson.fromJson(s, FormCreateEntity.class);

                    // The flow guid from the response replaces the one the screen was opened with,
                    // and it also sets the title.
                    flowguid = entity.getFlowGuid();
                    titleBar.setTitle(ProcessUtil.getFlowName(flowguid));

                    lists = entity.getFormFields().getMainFld();

                    operatorUser = entity.getOperatorUser();
                    directType = entity.getDirectType();
                    currencies = entity.getCurrencies();
                    expenseCodetities = entity.getExpenseCodeList();
                    isContractPaymentMethod = entity.getIsContractPaymentMethod();
                    paymentContDetailDtoList = entity.getPaymentContDetailDtoList();
                    isSameAmount = entity.getIsSameAmount();
                    isSameShareAMT = entity.getIsSameShareAMT();
                    contractPmtTypsEntities = entity.getContractPmtTyps();
                    taxRates = entity.getTaxRates();

                    isPaymentShareRequire = entity.getIsPaymentShareRequire();
                    projInfo = entity.getProjInfo();
                    invoiceTypes = entity.getInvoiceTypes();
                    isRelatedMorePaymentApp = entity.getIsRelatedMorePaymentApp();
                    isDataIntegrity = entity.getIsDataIntegrity();
                    expirationTime = entity.getExpirationTime();
                    isLimitExpirationTime = entity.getIsLimitExpirationTime();
                    deadlineDateTime = entity.getDeadlineDateTime();
                    overduePeriodOfList = entity.getOverduePeriodOfList();
                    supplierNoDifference = entity.getSupplierNoDifference();
                    // Null payment types or budget settings keep whatever value was held before.
                    if (entity.getPaymentTyps() != null) {
                        paymentTypeEntities = entity.getPaymentTyps();
                    }
                    if (entity.getBudgetSetting() != null) {
                        budGetSetting = entity.getBudgetSetting();
                    }
                    // setUserReservedData below still runs even when the main field list is null.
                    if (lists != null) {
                        fuivData.setViewData(lists);
                    }
                    fuivData.setUserReservedData(entity.getCustoms());

                    initShowView();

                    showTax();


                    // Saved share rows are passed only when the form data carries them; otherwise
                    // the share view gets null rows.
                    if (entity.getFormData() != null && entity.getFormData().getExpenseShareData() != null) {
                        csvDetails.setData(entity.getExpenseShare(), entity.getExpenseShareFields(),
                                entity.getFormData().getExpenseShareData().getSa_PaymentAppShare());
                    } else {
                        csvDetails.setData(entity.getExpenseShare(), entity.getExpenseShareFields(), null);
                    }
                    // Captured after initShowView() and showTax() have filled the amount fields.
                    // The local amount wins when visible; its thousands separators are stripped so
                    // "1,234.50" is stored as "1234.50".
                    if (paymentLocalAmount.getVisibility() == View.VISIBLE) {
                        lastAmount = paymentLocalAmount.getText().replace(",", "");
                    } else {
                        lastAmount = money.getText();
                    }
                    // A direct type of 0 always hides the button. Otherwise it is shown only on
                    // page type 33, and in other cases its current visibility is left untouched.
                    if (entity.getDirectType() == 0) {
                        direct.setVisibility(View.GONE);
                    } else {
                        if (pageType == 33) {
                            direct.setVisibility(View.VISIBLE);
                        }
                    }
                    if (entity.getFormRule() != null) {
                        cpvTop.setData(entity.getFormRule().getClaimPolicy(), true);
                        cpvBottom.setData(entity.getFormRule().getClaimPolicy(), false);
                    }
                    initCostType();

                    // With no currency already shown, default to the entry whose getStdMoney() is
                    // 1. The loop does not break, so if several are marked standard, the last one
                    // is applied.
                    if (StringUtil.isBlank(paymentCurrency.getText())) {
                        if (currencies != null && currencies.size() > 0) {
                            for (NewExpenseHintEntity.CurrencysEntity bean : currencies) {
                                if (bean.getStdMoney() == 1) {
                                    paymentCurrency.setText(bean.getCurrency());
                                    currencyCode = bean.getCurrencyCode();
                                    paymentExchange.setText(bean.getExchangeRate());
                                }
                            }
                        }
                    } else {
                        if (currencies != null && currencies.size() > 0) {
                            // A selected non-standard currency shows the foreign payment fields
                            for (NewExpenseHintEntity.CurrencysEntity bean : currencies) {
                                // When a currency is already shown, the foreign fields appear only
                                // if that currency matches a non-standard entry.
                                if (bean.getCurrency().equals(paymentCurrency.getText()) && bean.getStdMoney() != 1) {
                                    llForeign.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }
                    }

                    // This company keeps the foreign container visible but hides every foreign
                    // payee and bank field inside it.
                    if (CompanyUtil.KeXing1()) {
                        llForeign.setVisibility(View.VISIBLE);

                        tetForeignClient.setVisibility(View.GONE);
                        tetForeignClientAddr.setVisibility(View.GONE);
                        tetForeignBankName.setVisibility(View.GONE);
                        tetForeignBankAccount.setVisibility(View.GONE);
                        tetForeignBankAddr.setVisibility(View.GONE);
                        tetForeignIbanNo.setVisibility(View.GONE);
                        tetForeignIbanAddress.setVisibility(View.GONE);
                    }

                    // Only contract rows whose amount is not the literal string "0" are shown. If
                    // several qualify, each overwrites item_contract and the labels, so the last
                    // one is what is displayed and submitted.
                    if (paymentContDetailDtoList != null && paymentContDetailDtoList.size() > 0) {
                        for (ContractEntity p : paymentContDetailDtoList) {
                            if (!p.getAmount().equals("0")) {
                                llContract.setVisibility(View.VISIBLE);
                                // item_contract's grid order is what save, submit and approve send
                                // as the contract row. It is used only when
                                // isContractPaymentMethod is 1.
                                item_contract.setGridOrder(p.getGridOrder());
                                item_contract.setNo(p.getNo());
                                item_contract.setPaidAmount(p.getPaidAmount());
                                item_contract.setAmount(p.getPaymentAmount());
                                tvNo.setText(p.getNo() + "");
                                tvDate.setText(p.getPaymentDate());
                                tvAmount.setText(MoneyUtils.defaultformatMoney(p.getPaymentAmount()));
                            }
                        }
                    }

                    // A value of 1 enables the payment fee detail list. Field definitions and rows
                    // are appended to the lists the adapter already holds, and the adapter is then
                    // refreshed.
                    if (entity.getPaymentExpDetail() == 1) {
                        drPaymentFee.setVisibility(View.VISIBLE);
                        paymentFeeViewList.addAll(entity.getPaymentExpDetailFields());
                        if (entity.getFormData() != null && entity.getFormData().getPaymentExpDetailDaTa() != null && entity.getFormData().getPaymentExpDetailDaTa().getSa_PaymentExpDetail() != null) {
                            paymentFeeList.addAll(entity.getFormData().getPaymentExpDetailDaTa().getSa_PaymentExpDetail());
                        }
                        paymentFeeAdapter.notifyDataSetChanged();
                        // For every flow except these two, the main amount cannot be edited by
                        // hand while fee details are shown.
                        if (!flowguid.equals("1C488D62-3B6D-47BA-9746-B3540E19C39D") &&
                                !flowguid.equals("86B03118-63AF-4911-92B8-AEC81FE22C96")) {
                            money.getContent().setEnabled(false);
                        }
                    } else {
                        drPaymentFee.setVisibility(View.GONE);
                    }

                    if (entity.getFormRule() != null)
                        isHasShowAllProject = entity.getFormRule().getIsHasShowAllProject();

                    // Edit listeners are attached only after all fields have been populated from
                    // the response.
                    setEditListener();
                }

            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }




    /**
     * 保存表单
     **/
    private void saveForm() {
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), entity.getFlowGuid(), "F0009", "", taskID, getDateFormLocal().toJson(), getCommitExpIds(), new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean bean) {
                TostUtil.show(bean.getMsg());
                PaymentActivity.this.finish();
                // The flag tells the application list that this form was only saved, not
                // submitted.
                Bundle b = new Bundle();
                b.putBoolean("ISNOTSUBMIT", true);
                startActivity(MyApplyActivity.class, b);
            }

            @Override
            public void onErro(String msg, Exception e) {
                // On failure, the commit button is re-enabled so the user can try again.
                setCommitAbled();
                dissmisProgress();
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG, isContractPaymentMethod != 1 ? "0" : money.getText().replace(",", ""),
                isContractPaymentMethod == 1 ? item_contract.getGridOrder() + "" : "0");
    }

    /**
     * 提交表单
     **/
    private void submitForm() {
        NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), entity.getFlowGuid(), "F0009", "", taskID,
                getDateFormLocal().toJson(), getCommitExpIds(), getOverDateExpense(), new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(RequestMsgBean bean) {
                        TostUtil.show(bean.getMsg());
                        PaymentActivity.this.finish();
                        Bundle b = new Bundle();
                        // The task id returned by the server is parsed as an int. A missing or
                        // non-numeric id throws here, after this screen has already finished.
                        b.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                        b.putInt("TYPE", 0);
                        startActivity(PaymentInfoActivity.class, b);
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        setCommitAbled();
                        dissmisProgress();
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG, isContractPaymentMethod != 1 ? "0" : money.getText().replace(",", ""),
                isContractPaymentMethod == 1 ? item_contract.getGridOrder() + "" : "0");
    }

    /**
     * 提交/批准  表单
     **/
    private void approveForm() {
        // Page type 44 approves straight away with the "提交" action. Page type 33 opens the reason
        // screen instead, and any other type does nothing.
        if (pageType == 44) {
            NetAPI.bpmapprove("提交", "", taskID, procId, "F0009", getDateFormLocal().toJson(), getCommitExpIds(),
                    "", getOverDateExpense(), new OkHttpHelper.MsgCallBack() {
                        @Override
                        public void start() {
                            showProgress();
                        }

                        @Override
                        public void onSuccess(RequestMsgBean bean) {
                            TostUtil.show(bean.getMsg());
                            PaymentActivity.this.finish();
                            Bundle b = new Bundle();
                            b.putInt("TASKID", Integer.parseInt(bean.getTaskId()));
                            b.putInt("TYPE", 0);
                            startActivity(PaymentInfoActivity.class, b);
                        }

                        @Override
                        public void onErro(String msg, Exception e) {
                            setCommitAbled();
                            dissmisProgress();
                            TostUtil.show(msg);
                        }

                        @Override
                        public void complite() {
                            dissmisProgress();
                        }
                    }, TAG, isContractPaymentMethod != 1 ? "0" : money.getText().replace(",", ""),
                    isContractPaymentMethod == 1 ? item_contract.getGridOrder() + "" : "0");
        } else if (pageType == 33) {
            // No request is made in this branch, so the progress indicator is closed and the
            // commit button re-enabled before leaving for the reason screen.
            dissmisProgress();
            setCommitAbled();
            BackReasonActivity.launch(this, taskID, procId, "F0009", getDateFormLocal().toJson(),
                    "", "", getOverDateExpense(), isContractPaymentMethod != 1 ? "0" : money.getText().replace(",", ""),
                    isContractPaymentMethod == 1 ? item_contract.getGridOrder() + "" : "0");
        }
    }

    /**
     * 提交、批准按钮
     **/
    private void bpmsubmit() {
        // Page types 44 and 33 go through the approval path; every other page type submits a new
        // form.
        if (pageType == 44 || pageType == 33) {
            approveForm();
        } else {
            submitForm();
        }
    }



}

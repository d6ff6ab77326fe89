package com.welmelin.telmevel.ui.work;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BudGetSettingEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.CostCbudEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.FeeEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.InvoiceTypesEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProjBudEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TaxRatesEntiy;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.PaymentShareListAdapter;
import com.welmelin.telmevel.ui.work.adapter.ContractInfo2Adapter;
import com.welmelin.telmevel.ui.work.adapter.ContractInfoAdapter;
import com.welmelin.telmevel.ui.work.adapter.PaymentDetailsAdapter;
import com.welmelin.telmevel.ui.work.adapter.PurchaseInfoAdapter;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;
import java.util.List;

public class PaymentInfoEditActivity extends BaseActivity {

    TitleTextView ttvApplicant;
    private TitleEditTextFuAmount money;
    RecyclerView rvContractInfo;
    private TitleTextView mType;
    RecyclerView rvSum;
    FormUserInfoView fuivData;
    ClaimPolicyView cpvTop;
    ClaimPolicyView cpvBottom;
    PhotoPickerAndFileView ppfvView1;
    CostShareView csvDetails;
    private Button back;
    LinearLayout llForeign;
    TitleEditText tetForeignClient;
    TitleEditText tetForeignClientAddr;
    TitleEditText tetForeignBankName;
    TitleEditText tetForeignBankAccount;
    TitleEditText tetForeignBankAddr;
    TitleEditText tetForeignIbanNo;
    TitleEditText tetForeignIbanAddress;
    LinearLayout llYusuan;
    LinearLayout llPurDetails;
    TitleTextView ttvPurchase;
    TitleTextView ttvPurchaseAmount;
    TitleTextView ttvThisAmount;
    TitleTextView ttvLastAmount;
    LinearLayout llContractDetails;
    TitleTextView ttvContractAmount;
    TitleTextView ttvContractThisAmount;
    TitleTextView ttvContractLastAmount;
    TitleTextView ttvContractPaidAmount;
    TitleTextView ttvIsRece;
    TitleTextView ttvAcceconclusion;
    TitleTextView paymentCurrency;
    TitleEditText paymentExchange;
    TitleTextView paymentLocalAmount;
    ListView lvPaymentExpDetails;
    RelativeLayout rlDeptModel;
    ContractInfo2Adapter contractInfo2Adapter;
    ContractInfoAdapter contractInfoAdapter;
    PaymentDetailsAdapter paymentDetailsAdapter;
    PurchaseInfoAdapter purchaseInfoAdapter;
    private int taskID;
    private int procId;
    private int type;
    private FormCreateEntity entity;
    private List<ExpenseTypeEntity> expenseCodetities;
    private List<ViewInfoEntity> lists;
    List<DetailEntity> paymentExpDetails;
    List<ViewInfoEntity> paymentViewList;
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    private boolean isCashier;
    private String flowguid;
    private String currencyCode;
    private List<FeeEntity> feelist;
    private List<ContractEntity> contractlist;
    List<ContractEntity> paymentContDetailDtoList;
    private CostCbudEntity cbudEntity;
    private CostCbudEntity actItemBud;
    private ProjBudEntity projBudEntity;
    private OperatorUserEntity operatorUser;
    private int directType;
    private int isAllowExpand;
    private int isSameShareAMT;
    private List<InvoiceTypesEntity> invoiceTypes;
    private List<TaxRatesEntiy> taxRates;
    private BudGetSettingEntity budGetSetting;
    private List<PaymentTypeEntity> paymentTypeEntities;
    private List<ProjsEntity> projsEntityList;
    private List<GroupEntity> deptList;
    private int isAllowModCostCgyOrInvAmt;
    private int specificexaminer;
    private String lastAmount;

    /**
     * Loads the payment form for taskID and procId, copies the response into fields and then shows
     * or hides each section. The order matters, because later steps read values that earlier steps
     * put on screen.
     */
    private void getData() {
        NetAPI.getPaymentAppFormData(taskID, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String t) {
                // The response may arrive after the screen is closed; every later step touches
                // views, so returning here keeps them from being updated on a finished activity.
                if (isDestroy()) return;
                // An empty or null body leaves every field and view as it was, so the form keeps
                // its previous state and no menu is set up.
                if (!StringUtil.getInstance().isNullStr(t)) {
                    entity = new Gson().fromJson(t, FormCreateEntity.class);
                    flowguid = entity.getFlowGuid();
                    titleBar.setTitle(ProcessUtil.getFlowName(flowguid));
                    expenseCodetities = entity.getExpenseCodeList();
                    isCashier = entity.isCashier();
                    lists = entity.getFormFields().getMainFld();
                    operatorUser = entity.getOperatorUser();
                    directType = entity.getDirectType();
                    currencies = entity.getCurrencies();
                    feelist = entity.getFeeAppForms();
                    contractlist = entity.getContractAppForms();
                    isSameShareAMT = entity.getIsSameShareAMT();//每个申请人的费用是否可以不一样
                    invoiceTypes = entity.getInvoiceTypes();
                    taxRates = entity.getTaxRates();
                    isAllowModCostCgyOrInvAmt = entity.getIsAllowModCostCgyOrInvAmt();

                    // Each of these lists is assigned only when present, so a missing list in the
                    // response leaves the earlier value (possibly null) instead of overwriting it.
                    if (entity.getGroupList() != null) {
                        deptList = entity.getGroupList();
                    }
                    if (entity.getPaymentTyps() != null) {
                        paymentTypeEntities = entity.getPaymentTyps();
                    }
                    if (entity.getProjs() != null) {
                        projsEntityList = entity.getProjs();
                    }
                    if (entity.getBudgetSetting() != null) {
                        budGetSetting = entity.getBudgetSetting();
                    }
                    // Without a form rule, isAllowExpand keeps its previous value and neither
                    // claim policy view gets data.
                    if (entity.getFormRule() != null) {
                        isAllowExpand = entity.getFormRule().getIsAllowExpand();
                        cpvTop.setData(entity.getFormRule().getClaimPolicy(), true);
                        cpvBottom.setData(entity.getFormRule().getClaimPolicy(), false);
                    }
                    fuivData.setViewData(lists);
                    fuivData.setUserReservedData(entity.getCustoms());

                    cbudEntity = entity.getCostCBud();
                    actItemBud = entity.getActItemBud();
                    projBudEntity = entity.getProjBud();
                    paymentContDetailDtoList = entity.getPaymentContDetailDtoList();

                    //根据当预算详情信息是否为空，显示本次预算详情区域
                    if ((cbudEntity != null && cbudEntity.getCostCBud() != null && cbudEntity.getCostCBud().size() != 0)
                            || (actItemBud != null && actItemBud.getActItemBud() != null && actItemBud.getActItemBud().size() != 0)
                            || (projBudEntity != null && projBudEntity.getProjBud() != null && projBudEntity.getProjBud().size() != 0)) {
                        llYusuan.setVisibility(View.VISIBLE);
                    } else {
                        llYusuan.setVisibility(View.GONE);
                    }
                    initShowView();
                    showTax();
                    if (paymentLocalAmount.getVisibility() == View.VISIBLE) {
                        // Captured after initShowView and showTax have filled the fields, so it
                        // reflects the loaded amount. When the local amount is shown, its grouping
                        // commas are stripped, so "1,234.50" is stored as "1234.50".
                        lastAmount = paymentLocalAmount.getText().replace(",", "");
                    } else {
                        // Without a local amount row, the plain amount field is taken as is.
                        lastAmount = money.getText();
                    }

                    // Share model 1 shows a per-department summary list whose rows open the share
                    // detail; any other value fills the inline cost share view instead, passing
                    // saved share rows only when form data carries them.
                    if (entity.getShowShareModel() == 1) {
                        rlDeptModel.setVisibility(View.VISIBLE);
                        rvSum.setLayoutManager(new LinearLayoutManager(PaymentInfoEditActivity.this, LinearLayoutManager.VERTICAL, false));
                        PaymentShareListAdapter adapter = new PaymentShareListAdapter(R.layout.item_expense_sum, entity.getExpShares());
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The row is looked up again in entity.getExpShares() by position,
                                // so it assumes the adapter shows that same list in the same
                                // order.
                                PaymentShareListActivity.launch(PaymentInfoEditActivity.this, taskID, entity.getExpShares().get(position).getRequestorDeptId(), entity.getExpenseShareFields());
                            }
                        });
                        rvSum.setAdapter(adapter);
                    } else {
                        if (entity.getFormData() != null
                                && entity.getFormData().getExpenseShareData() != null) {
                            csvDetails.setData(entity.getExpenseShare(), entity.getExpenseShareFields(), entity.getFormData().getExpenseShareData().getSa_PaymentAppShare());
                        } else {
                            csvDetails.setData(entity.getExpenseShare(), entity.getExpenseShareFields(), null);
                        }
                    }
                    paymentViewList = entity.getPaymentExpDetailFields();
                    if (entity.getFormData() != null
                            && entity.getFormData().getPaymentExpDetailDaTa() != null
                            && entity.getFormData().getPaymentExpDetailDaTa().getSa_PaymentExpDetail() != null) {
                        // Rows are appended, not replaced, so calling this twice on the same list
                        // would duplicate the detail rows. The list is only made visible when
                        // saved rows exist.
                        paymentExpDetails.addAll(entity.getFormData().getPaymentExpDetailDaTa().getSa_PaymentExpDetail());
                        lvPaymentExpDetails.setVisibility(View.VISIBLE);
                    }
                    // Refreshed and re-measured even when nothing was added, because the ListView
                    // height is set by hand rather than by its contents.
                    paymentDetailsAdapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(lvPaymentExpDetails, 1);


                    if (entity.isCanEndorse()) {
                        //是否现实转移按钮
                        back.setVisibility(View.VISIBLE);
                    }

                    //付款方式为依据合同，现实汇总行，反之，不显示
                    if (entity.getIsContractPaymentMethod() == 1 && paymentContDetailDtoList != null
                            && paymentContDetailDtoList.size() != 0) {
                        contractInfoAdapter.setNewData(paymentContDetailDtoList);
                        rvContractInfo.setVisibility(View.VISIBLE);
                    }

                    //付款方式为无合同，并且合同信息列表不为空时，需要显示填写合同费用信息
                    if (entity.getIsContractPaymentMethod() == 0 && paymentContDetailDtoList != null
                            && paymentContDetailDtoList.size() != 0) {
                        contractInfo2Adapter.setNewData(paymentContDetailDtoList);
                        llContractDetails.setVisibility(View.VISIBLE);
                        ttvContractAmount.getLl_content().setBackgroundResource(R.color.form_moudle);
                        ttvContractThisAmount.getLl_content().setBackgroundResource(R.color.form_moudle);
                        ttvContractLastAmount.getLl_content().setBackgroundResource(R.color.form_moudle);
                        ttvContractPaidAmount.getLl_content().setBackgroundResource(R.color.form_moudle);
                    }
                    if (entity.getPaymentPurDetails() != null && entity.getPaymentPurDetails().size() > 0) {//采购明细不为空时，显示采购信息
                        llPurDetails.setVisibility(View.VISIBLE);
                        purchaseInfoAdapter.setNewData(entity.getPaymentPurDetails());
                        ttvPurchase.getLl_content().setBackgroundResource(R.color.form_moudle);
                        ttvPurchaseAmount.getLl_content().setBackgroundResource(R.color.form_moudle);
                        ttvThisAmount.getLl_content().setBackgroundResource(R.color.form_moudle);
                        ttvLastAmount.getLl_content().setBackgroundResource(R.color.form_moudle);
                    }
                    initCostType();
                    //设置货币
                    if (StringUtil.isBlank(paymentCurrency.getText())) {
                        if (currencies != null && currencies.size() > 0) {
                            for (NewExpenseHintEntity.CurrencysEntity currency : currencies) {
                                if (currency.getStdMoney() == 1) {
                                    paymentCurrency.setText(currency.getCurrency());
                                    currencyCode = currency.getCurrencyCode();
                                    paymentExchange.setText(currency.getExchangeRate());
                                }
                            }
                        }
                    } else {
                        // With a saved currency, the foreign bank block opens only when that
                        // currency is found and is not the standard one.
                        if (currencies != null && currencies.size() > 0) {
                            for (NewExpenseHintEntity.CurrencysEntity currency : currencies) {
                                if (currency.getCurrency().equals(paymentCurrency.getText()) && currency.getStdMoney() != 1) {
                                    llForeign.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }

                    }


                    // This branch runs after the currency check and always shows the foreign block
                    // while hiding every field in it, whatever the currency step decided.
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

                    // Type 2 picks menu mode 2 and every other type picks mode 1; the applicant
                    // text is read after the form views have been filled.
                    if (type == 2) {
                        setTaskMenuView(PaymentInfoEditActivity.this, 2, taskID, procId, ttvApplicant.getText());
                    } else {
                        setTaskMenuView(PaymentInfoEditActivity.this, 1, taskID, procId, ttvApplicant.getText());
                    }

                    // Menu item 2 is hidden when the form cannot be printed.
                    if (!entity.isPrint()) {
                        setMenuGone(2);
                    }

                    // Only when receipt-of-invoice is allowed does the field react to taps;
                    // otherwise its drawable is removed, so it no longer looks selectable.
                    if (entity.getIsReceiptOfInv() == 1) {
                        ttvIsRece.setOnClickListener(PaymentInfoEditActivity.this);

                    } else {
                        ttvIsRece.getTv_type2().setCompoundDrawables(null, null, null, null);
                    }

                    // A specific examiner may edit the type, the conclusion and the attachments
                    // (content enable "0" here); everyone else gets "1" on all three. The flag
                    // field is only set, never reset, in this method.
                    if (entity.getSpecificexaminer() == 1) {
                        specificexaminer = 1;
                        mType.setOnClickListener(PaymentInfoEditActivity.this);
                        ttvAcceconclusion.setOnClickListener(PaymentInfoEditActivity.this);
                        ppfvView1.setContentEnable("0");
                    } else {
                        mType.setContentEnable("1");
                        ttvAcceconclusion.setContentEnable("1");
                        ppfvView1.setContentEnable("1");
                    }

                }
            }

            @Override
            public void onErro(String id, Exception e) {
                // The error is shown by its id text only; the progress started in start() is not
                // closed here or in complite().
                TostUtil.show(id);
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }


}

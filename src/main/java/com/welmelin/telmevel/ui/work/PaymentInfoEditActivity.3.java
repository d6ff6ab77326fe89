package com.welmelin.telmevel.ui.work;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.CostCbudEntity;
import com.welmelin.telmevel.entity.FeeEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.InvoiceTypesEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProjBudEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.ui.Commom.AccountitemChooseActivity;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.BankHeadOfficeChooseActivity;
import com.welmelin.telmevel.ui.Commom.BranchChooseActivity;
import com.welmelin.telmevel.ui.Commom.BudActivity;
import com.welmelin.telmevel.ui.Commom.ClearingBankActivity;
import com.welmelin.telmevel.ui.Commom.ContractChooseActivity;
import com.welmelin.telmevel.ui.Commom.FeeChooseActivity;
import com.welmelin.telmevel.ui.Commom.MasterActivity;
import com.welmelin.telmevel.ui.Commom.PaymentBankActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.expenses.TravelChooseActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.pickerview.SelectPop;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 付款单
 */
public class PaymentInfoEditActivity extends BaseActivity {


    LinearLayout llForeign;
    TitleEditText tetForeignClient;
    TitleEditText tetForeignClientAddr;
    TitleEditText tetForeignBankName;
    TitleEditText tetForeignBankAccount;
    TitleEditText tetForeignBankAddr;
    TitleEditText tetForeignIbanNo;
    TitleEditText tetForeignIbanAddress;
    TitleEditText tetShuilv;
    TitleTextView ttvInvoiceType;//发票类型
    TitleTextView ttvAccountItem;//科目
    TitleTextView ttvBudDate;//预算日期
    TitleTextView ttvExpenseBranchId; //费用承担分公司
    SelectEditText setHasinvoice;//是否收发票
    private int typeShow;
    private int taskID;
    private int procId;
    private TitleTextView date;//申请日期
    private TitleTextView dept;//部门
    private TitleEditTextFuAmount money;
    private TitleTextView costType;
    private GridViewInScrollView mGridView;
    private BeneficiaryEntity beneficiaryEntity;
    private PaymentTypeEntity paymentTypeEntity;
    private ProjsEntity projsEntity;
    private List<FeeEntity> feelist;
    private FeeEntity item_fee;
    private List<ContractEntity> contractlist;
    private List<PaymentTypeEntity> paymentTypeEntities;
    private FormSaveHelpEntity saveHelp;
    private List<GroupEntity> deptList;
    private String invoiceTypeCode;
    private String currencyCode;
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    private List<InvoiceTypesEntity> invoiceTypes;
    private FormCreateEntity entity;//表单接口数据
    private SelectPop pop;
    private List<BranchOfficeEntity> brachlist;//分公司列表
    private CostCbudEntity cbudEntity;
    private ProjBudEntity projBudEntity;
    private CostCbudEntity actItemBud;

    private ArrayList<String> options1Items;
    TitleTextView ttvAcceconclusion;
    TitleTextView paymentCurrency;
    TitleEditText paymentExchange;
    TitleTextView paymentLocalAmount;
    TitleTextView ttvPaymentBank;
    TitleTextView ttvHeTongform;
    private TitleTextView projectName;
    TitleTextView ttvIsRece;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                Bundle bundle = new Bundle();
                // procId and taskID are passed as strings, built by concatenation.
                bundle.putString(AddApprovalerActivity.PROCID, procId + "");
                // Each request code is unique within this activity, and the results are matched on
                // it in onActivityResult.
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;
            case R.id.btn_refuse:
                bundle = new Bundle();
                bundle.putString(BackFormActivity.TASKID, taskID + "");
                bundle.putString(BackFormActivity.PROCID, procId + "");
                // The flow code for this form is sent so the return screen acts on the payment
                // flow.
                bundle.putString(BackFormActivity.FLOWCODE, "F0009");
                startActivityForResult(BackFormActivity.class, bundle, 171);
                break;
            case R.id.payment_type:
                bundle = new Bundle();
                // The raw ArrayList cast only works if the list really is an ArrayList; any other
                // List type throws ClassCastException.
                bundle.putParcelableArrayList("type_entity", (ArrayList) paymentTypeEntities);
                bundle.putInt("choose_type", 3);
                // The current payment type code preselects the row. paymentTypeEntity must be
                // non-null before this tap, as must beneficiaryEntity, item_fee and projsEntity in
                // the cases below.
                bundle.putString("choose", paymentTypeEntity.getPayCode());
                startActivityForResult(TypeChooseActivity.class, bundle, 0);
                break;
            case R.id.dept:
                bundle = new Bundle();
                bundle.putInt("TYPE", 4);
                bundle.putString("CHOOSE_ITEM", saveHelp.getRequestorDeptId());
                bundle.putParcelableArrayList("ENTITY_LIST", (ArrayList) deptList);
                startActivityForResult(TravelChooseActivity.class, bundle, 2);
                break;
            case R.id.payment_date:
                // The picker opens on the field's current text, and the chosen date replaces that
                // text directly.
                new DateTimePickerTools(this, date.getTitle(), date.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        PaymentInfoEditActivity.this.date.setText(date);
                    }
                });
                break;
            case R.id.collection_company:
                bundle = new Bundle();
                bundle.putString("chooseItemId", beneficiaryEntity.getName());
                startActivityForResult(ChooseCollectionCompanyActivity.class, bundle, 5);
                break;
            case R.id.cost_type:
                // When typeShow is 1, the cost types are an inline grid that toggles open and
                // closed. The arrow icon only changes while no type is chosen. In every other
                // mode, a popup is used, and any open one is dismissed first so two never stack.
                if (typeShow == 1) {
                    if (mGridView.getVisibility() == View.GONE) {
                        mGridView.setVisibility(View.VISIBLE);
                        if (costType.getText().equals("")) {
                            // setCompoundDrawables draws nothing unless bounds are set, so the
                            // bounds are set to the drawable's own minimum size.
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            costType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        }
                    } else {
                        mGridView.setVisibility(View.GONE);
                        if (costType.getText().equals("")) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_right);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            costType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        }
                    }
                } else {
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                    }
                    showTypeView();
                }
                break;
            case R.id.btn_agree:
                // Fast repeat taps are dropped so the budget check and the submission it leads to
                // run only once per click.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Argument 1 is used for agree and 2 for withdraw. Both go through the budget
                // check first.
                bpmJudgebudget(1);

                break;
            case R.id.btn_withdraw:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                bpmJudgebudget(2);
                break;
            case R.id.ttv_bank_name:
                ClearingBankActivity.launchForResult(this, 30);
                break;
            case R.id.payment_currency:

                //选择币种 选到人民币时去除外币相关字段
                OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v1) -> {
                            NewExpenseHintEntity.CurrencysEntity entity = currencies.get(options1);
                            // A currency with no rate gets "1.0000" so that the rate field and the
                            // multiplication below always have a number. This writes into the
                            // shared entry in currencies, so the default persists for later picks.
                            if (StringUtil.isBlank(entity.getExchangeRate())) {
                                entity.setExchangeRate("1.0000");
                            }
                            paymentCurrency.setText(entity.getCurrency());
                            paymentCurrency.setReserve1(entity.getCurrencyCode());
                            // currencyCode is kept alongside the reserve1 value on the view. Both
                            // must change together when a currency is picked.
                            currencyCode = entity.getCurrencyCode();
                            paymentExchange.setText(entity.getExchangeRate().trim());
                            // Outside the KeXing1 company, the foreign block is shown only when
                            // the currency's getStdMoney() is not 1. The fields inside the block
                            // keep whatever visibility they had before.
                            if (!CompanyUtil.KeXing1()){
                                if (entity.getStdMoney() != 1) {
                                    llForeign.setVisibility(View.VISIBLE);
                                } else {
                                    llForeign.setVisibility(View.GONE);
                                }
                            }else {
                                // 此公司不按币种判断是否隐藏外币信息
                                llForeign.setVisibility(View.VISIBLE);
                                // For KeXing1 the block stays visible but every foreign payee and
                                // bank field inside it is hidden. Only other children of llForeign
                                // remain on screen.
                                tetForeignClient.setVisibility(View.GONE);
                                tetForeignClientAddr.setVisibility(View.GONE);
                                tetForeignBankName.setVisibility(View.GONE);
                                tetForeignBankAccount.setVisibility(View.GONE);
                                tetForeignBankAddr.setVisibility(View.GONE);
                                tetForeignIbanNo.setVisibility(View.GONE);
                                tetForeignIbanAddress.setVisibility(View.GONE);

                            }

                            //币种修改触发原币金额算本币
                            if (StringUtil.isBlank(money.getText())) {
                                paymentLocalAmount.setText("");
                            } else if (StringUtil.isBlank(paymentExchange.getText())) {
                                paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(money.getText()));
                            } else {
                                // Local amount is the original amount times the rate, rounded
                                // half-up to two decimals; for example 100.00 at 7.1234 gives
                                // 712.34. Keep the scale at 2, because the formatted result is
                                // shown as money.
                                BigDecimal localAmount = BigDecimalUtil.newBigdecimal(money.getText().toString())
                                        .multiply(BigDecimalUtil.newBigdecimal(paymentExchange.getText()))
                                        .setScale(2, BigDecimal.ROUND_HALF_UP);

                                paymentLocalAmount.setText(MoneyUtils.defaultformatMoney("" + localAmount));
                            }
                        }
                )
                        .setTitleText(paymentCurrency.getTitle())
                        .build();

                //选择器展示前操作 -获取数据源  -设置数据源
                List<String> currList = new ArrayList<>();
                // Picker rows are built in the same order as currencies, so options1 indexes
                // currencies directly in the callback. Reordering either list would pick the wrong
                // entry.
                for (NewExpenseHintEntity.CurrencysEntity ent : currencies) {
                    currList.add(ent.getCurrency());
                }
                optionsPickerView.setPicker(currList, null, null);
                optionsPickerView.show();
                break;

            case R.id.tlv_feeform:
                bundle = new Bundle();
                bundle.putInt("ID", item_fee.getTaskId());
                bundle.putParcelableArrayList("DATA", (ArrayList) feelist);
                startActivityForResult(FeeChooseActivity.class, bundle, 8);
                break;
            case R.id.ttv_hetongform:

                bundle = new Bundle();
                // The contract chooser's preselection comes from the shown contract text, not from
                // an id.
                bundle.putString("ID", ttvHeTongform.getText());
                bundle.putParcelableArrayList("DATA", (ArrayList) contractlist);
                startActivityForResult(ContractChooseActivity.class, bundle, 9);

                break;
            case R.id.projectName:
                bundle = new Bundle();
                bundle.putInt("TYPE", 3);
                bundle.putInt("ID", projsEntity.getId());
                startActivityForResult(ProjectChooseActivity.class, bundle, 4);
                break;
            case R.id.ttv_acceconclusion://账户名称:
                MasterActivity.launchForResult(this,
                        ttvAcceconclusion.getFileName(), ttvAcceconclusion.getNum(), ttvAcceconclusion.getText(), 32);
                break;
            case R.id.ttv_payment_bank://开户行
                PaymentBankActivity.launchForResult(PaymentInfoEditActivity.this,
                        ttvPaymentBank.getText(), taskID, 21);
                break;
            case R.id.ttv_ishasinvoice:
                options1Items = new ArrayList<>();
                optionsPickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v12) -> {
                    String tx = options1Items.get(options1);
                }).setTitleText(setHasinvoice.getTitle()).build();
                options1Items.add(getString(R.string.yes));
                options1Items.add(getString(R.string.no));
                optionsPickerView.setPicker(options1Items, null, null);
                optionsPickerView.show();
                break;
            case R.id.ttv_isRece:
                // Row order fixes the meaning of options1: 0 means received and 1 means not
                // received.
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.shoudao));
                list.add(getString(R.string.weishoudao));
                optionsPickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v12) -> {
                    ttvIsRece.setText(list.get(options1));
                }).setTitleText(ttvIsRece.getTitle()).build();
                optionsPickerView.setPicker(list, null, null);
                optionsPickerView.show();
                break;
            case R.id.ttv_head_office:
                //打开总行选择页面
                startActivityForResult(BankHeadOfficeChooseActivity.class, null, 10);
                break;
            case R.id.ttv_invoice_type:
                // The keyboard is hidden first so it does not cover the picker.
                collapseSoftInputMethod();
                // Names are mapped in list order, so options1 indexes invoiceTypes directly in the
                // callback.
                List<String> list1 = Stream.of(invoiceTypes).map(InvoiceTypesEntity::getName).toList();
                optionsPickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v12) -> {
                    InvoiceTypesEntity entity = invoiceTypes.get(options1);
                    ttvInvoiceType.setText(entity.getName());
                    ttvInvoiceType.setNum(entity.getType());
                    invoiceTypeCode = String.valueOf(entity.getCode());
                    // Only invoice codes 1003, 1004 and 1005 make the tax rate editable and
                    // prefill it from the type. Any other code locks the field but leaves its
                    // previous text in place.
                    if (entity.getCode() == 1003 || entity.getCode() == 1004 || entity.getCode() == 1005) {
                        tetShuilv.setContentEnable("1");
                        tetShuilv.setText(entity.getTaxRate());
                    } else {
                        tetShuilv.setContentEnable("0");
                    }
                    //机票的话需要加载 出发地、目的地
                    if (entity.getCode() == 1004) {
                        setFlightView(View.VISIBLE);
                    } else {
                        setFlightView(View.GONE);
                    }
                    // showTax runs after the rate field and flight fields are updated, so it sees
                    // the final state for the chosen type.
                    showTax();
                }).setTitleText(ttvInvoiceType.getTitle()).build();

                optionsPickerView.setPicker(list1, null, null);
                optionsPickerView.show();
                break;

            case R.id.ttv_bud_date:
                new DateTimePickerTools(this, ttvBudDate.getTitle(), ttvBudDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        ttvBudDate.setText(date);
                    }
                });
                break;
            case R.id.ttv_accountItem:

                // The account item chooser is preselected from reserve1 on the view, which holds
                // the item's key rather than its display text.
                AccountitemChooseActivity.launchForResult(this, ttvAccountItem.getReserve1(), 18);
                break;
            case R.id.ttv_expense_branchId:
                // With no branch list or only one branch, there is nothing to choose, so the tap
                // is ignored.
                if (brachlist == null || brachlist.size() < 2) {
                    return;
                }

                bundle = new Bundle();
                // The current branch id is read from the view's tag. A blank tag sends 0. A tag
                // that is not an integer would make parseInt throw.
                bundle.putInt(BranchChooseActivity.ID, StringUtil.isBlank(String.valueOf(ttvExpenseBranchId.getTag())) ? 0 :
                        Integer.parseInt(String.valueOf(ttvExpenseBranchId.getTag())));
                bundle.putParcelableArrayList(BranchChooseActivity.DATA, (ArrayList) brachlist);
                startActivityForResult(BranchChooseActivity.class, bundle, 998);
                break;

            case R.id.tv_more:


                bundle = new Bundle();
                // Each budget list is added only when its entity has been loaded. BudActivity
                // receives whichever of DATA1, DATA2 and DATA3 are present.
                if (cbudEntity != null)
                    bundle.putParcelableArrayList("DATA1", (ArrayList) cbudEntity.getCostCBud());

                if (projBudEntity != null)
                    bundle.putParcelableArrayList("DATA2", (ArrayList) projBudEntity.getProjBud());

                if (actItemBud != null)

                    bundle.putParcelableArrayList("DATA3", (ArrayList) actItemBud.getActItemBud());
                startActivity(BudActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}

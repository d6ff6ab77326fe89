package com.welmelin.telmevel.ui.work;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.InvoiceTypesEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PayMentPurDetailsEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TaxRatesEntiy;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.PaymentFeeEditActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.work.adapter.ContractInfo2Adapter;
import com.welmelin.telmevel.ui.work.adapter.ContractInfoAdapter;
import com.welmelin.telmevel.ui.work.adapter.PaymentDetailsAdapter;
import com.welmelin.telmevel.ui.work.adapter.PurchaseInfoAdapter;
import com.welmelin.telmevel.utils.Amount2RMB;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.EditTypeUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaymentInfoEditActivity extends BaseActivity {

    private Button withdraw, back, refuse, agree;

    private VoiceEditText reason;
    VoiceEditText vetOverreason;
    private String typeName, typeCode;
    private String typeIcon, catcode, cat;
    private ProcListView procList;
    private GridViewInScrollView mGridView;
    private ArrayList<Map<String, Object>> data_list;
    private TitleEditTextFuAmount money;
    private int taskID;
    private String lastBankNo;

    private TitleEditText account;
    private ApproverView approver;
    private BeneficiaryEntity beneficiaryEntity;
    ContractInfo2Adapter contractInfo2Adapter;
    ContractInfoAdapter contractInfoAdapter;
    private TitleTextView costType;
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    private List<GroupEntity> deptList;
    private FormCreateEntity entity;
    private int isAllowModCostCgyOrInvAmt;
    private int isEditType;
    ListView lvPaymentExpDetails;
    List<PayMentPurDetailsEntity> payMentPurDetailsEntities;
    List<ContractEntity> paymentContDetailDtoList;
    PaymentDetailsAdapter paymentDetailsAdapter;
    TitleEditText paymentExchange;
    List<DetailEntity> paymentExpDetails;
    TitleTextView paymentLocalAmount;
    private PaymentTypeEntity paymentTypeEntity;
    List<ViewInfoEntity> paymentViewList;
    private ProjsEntity projsEntity;
    private List<ProjsEntity> projsEntityList;
    PurchaseInfoAdapter purchaseInfoAdapter;
    RecyclerView rvContractInfo;
    RecyclerView rvContractInfo2;
    RecyclerView rvPurchaseInfo;
    private FormSaveHelpEntity saveHelp;
    SelectEditText setHasRelateToInvoice;
    TitleEditTextAmount tetAirTicketPrice;
    TitleEditText tetAirlineFuelFee;
    TitleEditTextAmount tetFuelSurcharge;
    TitleEditText tetShuilv;
    TitleTextView ttvBudDate;
    TitleTextView ttvCapAmount;
    TitleTextView ttvNoshuie;
    TitleTextView ttvPaymentBank;
    TitleEditText ttvShuie;
    TextView tvMore;
    private TypeHelper typehelper;
    private List<InvoiceTypesEntity> invoiceTypes;
    private List<TaxRatesEntiy> taxRates;
    private int isAllowExpand;

    @Override
    public void initData() {
        // Both contract lists share this one list, so any change to it shows in both adapters.
        paymentContDetailDtoList = new ArrayList<>();
        rvContractInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecycleDrividerView dividerItemDecoration = new RecycleDrividerView(
                this, LinearLayoutManager.VERTICAL, R.drawable.linearlayout_divider);

        rvContractInfo.addItemDecoration(dividerItemDecoration);
        contractInfoAdapter = new ContractInfoAdapter(R.layout.item_contract_info, paymentContDetailDtoList);
        rvContractInfo.setAdapter(contractInfoAdapter);

        rvContractInfo2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecycleDrividerView dividerItemDecoration2 = new RecycleDrividerView(
                this, LinearLayoutManager.VERTICAL, R.drawable.linearlayout_divider);
        rvContractInfo2.addItemDecoration(dividerItemDecoration2);
        contractInfo2Adapter = new ContractInfo2Adapter(R.layout.item_purchase_info, paymentContDetailDtoList);
        rvContractInfo2.setAdapter(contractInfo2Adapter);


        rvPurchaseInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecycleDrividerView dividerItemDecoration3 = new RecycleDrividerView(
                this, LinearLayoutManager.VERTICAL, R.drawable.linearlayout_divider);
        rvPurchaseInfo.addItemDecoration(dividerItemDecoration3);
        // The purchase adapter is given payMentPurDetailsEntities as it stands at this point; it
        // is not created in this method.
        purchaseInfoAdapter = new PurchaseInfoAdapter(R.layout.item_purchase_info, payMentPurDetailsEntities);
        rvPurchaseInfo.setAdapter(purchaseInfoAdapter);


        saveHelp = new FormSaveHelpEntity();
        paymentTypeEntity = new PaymentTypeEntity();
        deptList = new ArrayList<>();
        projsEntityList = new ArrayList<>();
        projsEntity = new ProjsEntity();
        currencies = new ArrayList<>();
        typehelper = new TypeHelper(PaymentInfoEditActivity.this);
        beneficiaryEntity = new BeneficiaryEntity();

        // Limits the exchange rate to at most 9999.99999 with five decimal places, which bounds
        // the rate used in the local-amount product.
        InputFilter[] filters = {new EditInputFilter(9999.99999, 5)};
        paymentExchange.getContent().setFilters(filters);

        paymentExpDetails = new ArrayList<>();
        paymentDetailsAdapter = new PaymentDetailsAdapter(this, getString(R.string.feiyongmingxi), paymentExpDetails);
        // The adapter is bound to the list view before it is set, so it holds a reference to the
        // view it fills.
        paymentDetailsAdapter.bindListView(lvPaymentExpDetails);
        lvPaymentExpDetails.setAdapter(paymentDetailsAdapter);

        // Loading runs last, after every adapter, list and helper above exists, so results can be
        // written into them.
        getData();

    }

    @Override
    public void initListener() {
        tvMore.setOnClickListener(this);
        ttvBudDate.setOnClickListener(this);
        ttvPaymentBank.setOnClickListener(this);
        withdraw.setOnClickListener(this);
        back.setOnClickListener(this);
        refuse.setOnClickListener(this);
        agree.setOnClickListener(this);

        reason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {

            }
        });

        vetOverreason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {

            }
        });

        approver.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity entity = new OperatorUserEntity();
                entity.setRequestor(saveHelp.getFirstHandlerUserName());
                // The requestor id is parsed only when present; a non-numeric id here would throw
                // NumberFormatException.
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId()))
                    entity.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 9);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, 1);

            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen grid entry supplies type name, code, icon, category code and category
                // together, so all five always come from the same row.
                typeName = (String) data_list.get(position).get("text");
                typeCode = (String) data_list.get(position).get("code");
                typeIcon = (String) data_list.get(position).get("icon");
                catcode = (String) data_list.get(position).get("catcode");
                cat = (String) data_list.get(position).get("cat");
                costType.setText(typeName);
                Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));/* 定义组件图标*/
                // The icon is given fixed 60 by 60 bounds; setCompoundDrawables draws nothing for
                // a drawable without bounds.
                drawable.setBounds(0, 0, 60, 60);
                costType.getTv_type2().setCompoundDrawables(null, null, drawable, null);

                // The type grid closes once a type is picked.
                mGridView.setVisibility(View.GONE);
            }
        });

        money.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The minus sign is stripped before the blank check, so a field holding only "-"
                // counts as empty and clears the local amount instead of failing to parse.
                if (StringUtil.isBlank(money.getText().replace("-", ""))) {
                    paymentLocalAmount.setText("");
                } else {
                    if (StringUtil.isBlank(paymentExchange.getText())) {
                        paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(money.getText()));
                    } else {
                        // Local amount is the entered amount times the exchange rate, rounded
                        // half-up to two decimals; e.g. 100.00 at rate 6.45320 gives 645.32. A
                        // blank rate leaves the amount unconverted, as if the rate were 1.
                        BigDecimal local = BigDecimalUtil.newBigdecimal(money.getText().toString())
                                .multiply(BigDecimalUtil.newBigdecimal(paymentExchange.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(local + ""));
                    }
                }
                // Runs on every amount edit, after the local amount is set, so anything it reads
                // from that field sees the new value.
                setInvoiceAmount();
                // The capital-letter amount is built from the raw field text, not the converted
                // local amount, so it follows the figure as typed.
                ttvCapAmount.setText(Amount2RMB.convert(s.toString()));
            }
        });

        paymentExchange.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same conversion as the amount watcher, so changing either the amount or the rate
                // keeps the local amount in step. This path does not refresh the invoice amount or
                // the capital-letter amount.
                if (StringUtil.isBlank(money.getText().replace("-", ""))) {
                    paymentLocalAmount.setText("");
                } else {
                    if (StringUtil.isBlank(paymentExchange.getText())) {
                        paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(money.getText()));
                    } else {
                        BigDecimal local = BigDecimalUtil.newBigdecimal(money.getText().toString())
                                .multiply(BigDecimalUtil.newBigdecimal(paymentExchange.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(local + ""));
                    }
                }

            }
        });

        tetShuilv.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The tax field only follows the rate field; editing the amount does not
                // recalculate tax on its own.
                if (StringUtil.isBlank(money.getText().replace("-", ""))) {
                    ttvShuie.setText("");
                } else {
                    if (StringUtil.isBlank(tetShuilv.getText())) {
                        ttvShuie.setText("");
                    } else {
                        // Tax is worked from the amount without its sign or thousands separators,
                        // so a negative or formatted amount still parses; the result is always
                        // non-negative in sign handling here.
                        ttvShuie.setText(BigDecimalUtil.taxJs(money.getText().replace("-", "").replace(",", ""), tetShuilv.getText()));
                    }
                }

            }
        });

        ttvShuie.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the local amount or the tax is blank, the net figure falls back to the
                // local amount with separators removed, so no subtraction runs on an empty value.
                if (StringUtil.isBlank(paymentLocalAmount.getText().replace("-", "").replace(",", ""))
                        || StringUtil.isBlank(ttvShuie.getText())) {
                    ttvNoshuie.setText(paymentLocalAmount.getText().replace(",", ""));
                } else {
                    // Net amount is local amount minus tax; e.g. local 1,130.00 and tax 130.00
                    // give 1000.00. Separators are removed from the local amount first so it
                    // parses.
                    BigDecimal shui = BigDecimalUtil.newBigdecimal(paymentLocalAmount.getText().replace(",", ""))
                            .subtract(BigDecimalUtil.newBigdecimal(ttvShuie.getText()));
                    ttvNoshuie.setText(shui.toString());
                }


            }
        });

        procList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                // The process diagram opens for the current taskID, so it shows whatever task was
                // loaded last.
                bundle.putInt("ID", taskID);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });

        account.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the first six digits of the account are used to look up the bank, and the
                // lookup is skipped while that prefix is unchanged, so typing further digits
                // causes no repeated matching.
                if (account.getText().length() >= 6) {
                    String bankNo = account.getText().substring(0, 6);
                    // lastBankNo must be set before the account field first reaches six
                    // characters, or this comparison throws on null.
                    if (!lastBankNo.equals(bankNo)) {
                        matchBankNo(bankNo);
                    }
                }
            }
        });

        lvPaymentExpDetails.setOnItemClickListener((parent, view, position, id) -> {
            // Rows open for editing only when the edit type allows amount changes; otherwise they
            // open read-only. The edited row carries its own position so the result can be written
            // back to the same index, with request code 31.
            if (EditTypeUtil.getAmountEdit(isEditType)) {
                DetailEntity s = paymentExpDetails.get(position);
                s.setPosition(position);
                PaymentFeeEditActivity.launchForResult(PaymentInfoEditActivity.this, paymentViewList, s, isAllowExpand, invoiceTypes, taxRates, isAllowModCostCgyOrInvAmt, isEditType, 31);
            } else {
                PaymentExpDetailActivity.launch(PaymentInfoEditActivity.this, paymentViewList, paymentExpDetails.get(position), setHasRelateToInvoice.getCheckId());
            }
        });

        tetAirTicketPrice.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Airline fee is kept as ticket price plus fuel surcharge; either watcher
                // recomputes it so the sum follows both fields.
                tetAirlineFuelFee.setText(BigDecimalUtil.add(tetAirTicketPrice.getText(), tetFuelSurcharge.getText()));
            }
        });
        tetFuelSurcharge.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tetAirlineFuelFee.setText(BigDecimalUtil.add(tetAirTicketPrice.getText(), tetFuelSurcharge.getText()));
            }
        });
        tetAirlineFuelFee.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A change to the airline fee, whether typed or produced by the sum above, updates
                // the invoice amount.
                setInvoiceAmount();
            }
        });

    }

}

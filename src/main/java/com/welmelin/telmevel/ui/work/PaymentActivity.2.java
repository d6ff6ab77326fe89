package com.welmelin.telmevel.ui.work;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.InvoiceTypesEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TaxRatesEntiy;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.Commom.ImportPaymentExpenseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.PaymentFeeActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.ui.work.adapter.PaymentFeeAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.DetailsRecyclerview;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaymentActivity extends BaseActivity {

    private TitleTextView account;
    private ApproverView approver;
    private String cat;
    private String catcode;
    private Button commit;
    private TitleTextView costType;
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    private ArrayList<Map<String, Object>> data_list;
    private TitleTextView date;
    Button direct;
    DetailsRecyclerview drPaymentFee;
    private FormCreateEntity entity;
    FormUserInfoView fuivData;
    private List<InvoiceTypesEntity> invoiceTypes;
    private int isContractPaymentMethod;
    private int isHasShowAllProject;
    private GridViewInScrollView mGridView;
    TitleTextView paymentCurrency;
    PaymentFeeAdapter paymentFeeAdapter;
    List<DetailEntity> paymentFeeList;
    private List<ViewInfoEntity> paymentFeeViewList;
    private ProcListView procList;
    private ProjsEntity projInfo;
    private TitleTextView projectName;
    private VoiceEditText reason;
    private Button save;
    private FormSaveHelpEntity saveHelp;
    SelectEditText setHasRelateToInvoice;
    private List<TaxRatesEntiy> taxRates;
    TitleEditTextAmount tetRefAmount;
    TitleEditTextAmount tetRefShuie;
    TitleListView tlvFeeform;
    TitleListView tlvPaymentForm;
    TitleListView tlvRelationForm;
    TitleTextView ttvAccountItem;
    TitleTextView ttvApplicationType;
    TitleTextView ttvBankName;
    TitleTextView ttvBeneficiary;
    TitleTextView ttvBnf;
    TextView ttvCategoryHint;
    TitleTextView ttvCc;
    TitleTextView ttvHeTongform;
    TitleTextView ttvHeadOffice;
    TitleTextView ttvInvoiceType;
    TitleTextView ttvIsDeptBearExps;
    TitleTextView ttvIsPayment;
    TitleTextView ttvPayType;
    TitleTextView ttvProjActivity;
    TitleTextView ttvPurchase;
    TitleTextView ttvRefInvoiceType;
    TitleTextView ttvRefShuilv;
    TitleTextView ttvRelateContNo;
    private TitleTextView type;
    private String typeIcon;
    private TypeHelper typehelper;
    VoiceEditText vetDesc;
    VoiceEditText vetOverreason;
    VoiceEditText vetRemark;
    private int isShowExpenseDesc;
    private String typeName;
    private String typeCode;
    private int taskID;
    private String lastBankNo;


    @Override
    public void initListener() {
        // The applicant selector on the user info view is enabled, so the applicant can be changed
        // from this form.
        fuivData.setmApplicantListener(true);
        save.setOnClickListener(this);
        commit.setOnClickListener(this);
        direct.setOnClickListener(this);
        ttvApplicationType.setOnClickListener(this);
        type.setOnClickListener(this);
        date.setOnClickListener(this);
        projectName.setOnClickListener(this);
        costType.setOnClickListener(this);
        ttvBeneficiary.setOnClickListener(this);
        paymentCurrency.setOnClickListener(this);
        tlvPaymentForm.setOnClickListener(this);
        tlvRelationForm.setOnClickListener(this);
        tlvFeeform.setOnClickListener(this);
        ttvPurchase.setOnClickListener(this);
        ttvHeTongform.setOnClickListener(this);
        ttvHeadOffice.setOnClickListener(this);
        ttvInvoiceType.setOnClickListener(this);
        ttvPayType.setOnClickListener(this);
        ttvBnf.setOnClickListener(this);
        ttvCc.setOnClickListener(this);
        ttvRefInvoiceType.setOnClickListener(this);
        ttvRefShuilv.setOnClickListener(this);
        ttvIsDeptBearExps.setOnClickListener(this);
        ttvProjActivity.setOnClickListener(this);
        ttvBankName.setOnClickListener(this);
        ttvRelateContNo.setOnClickListener(this);
        ttvIsPayment.setOnClickListener(this);
        reason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Each voice field uses its own request code (16 reason, 17 over-reason, 18
                // description, 19 remark), so the returned text reaches the matching field.
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
        vetOverreason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 17);
            }
        });
        vetDesc.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 18);
            }
        });
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                startActivityForResult(VioceSpeechActivity.class, null, 19);
            }
        });


        approver.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                OperatorUserEntity entity = new OperatorUserEntity();
                entity.setRequestor(saveHelp.getFirstHandlerUserName());
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())) {
                    // The first handler id is stored as a string, so it is parsed only when
                    // non-empty. A non-numeric value would throw NumberFormatException here.
                    entity.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                // TYPE 3, OFTENUSER_TYPE 9 and KEY_TITLE 1 select how the officer chooser behaves;
                // the result comes back under request code 1.
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 9);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, 1);
            }
        });
        //费用大类
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                // All cost type fields come from the same grid entry, so type name, code, icon and
                // category always stay consistent with one another.
                typeName = (String) data_list.get(position).get("text");
                typeCode = (String) data_list.get(position).get("code");
                typeIcon = (String) data_list.get(position).get("icon");
                catcode = (String) data_list.get(position).get("catcode");
                cat = (String) data_list.get(position).get("cat");
                // The label is shown as "category/type", for example "Travel/Taxi".
                costType.setText(cat + "/" + typeName);
                String desc = (String) data_list.get(position).get("desc");
                ttvAccountItem.setText((String) data_list.get(position).get("item"));
                ttvAccountItem.setReserve1((String) data_list.get(position).get("itemCode"));
                // The category hint shows only when the feature flag is 1 and the entry has a
                // non-blank description; otherwise it is cleared and hidden, so no hint from an
                // earlier choice is left showing.
                if (isShowExpenseDesc == 1 && !StringUtil.isBlank(desc)) {
                    ttvCategoryHint.setText(desc);
                    ttvCategoryHint.setVisibility(View.VISIBLE);
                } else {
                    ttvCategoryHint.setText("");
                    ttvCategoryHint.setVisibility(View.GONE);
                }
                Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                // setCompoundDrawables needs explicit bounds or the icon is not drawn; here it is
                // drawn at 60 by 60 pixels.
                drawable.setBounds(0, 0, 60, 60);
                costType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                // The grid is hidden once a cost type is picked, and showTax then updates the tax
                // fields for the new type.
                mGridView.setVisibility(View.GONE);
                showTax();
            }
        });
        procList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                // The flow chart screen is opened for the current taskID.
                bundle.putInt("ID", taskID);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });

        //增加监听器
        account.getTv_type2().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the first six characters of the account number are used for the bank
                // lookup; shorter input never triggers it.
                if (account.getText().length() >= 6) {
                    String str = account.getText().substring(0, 6);
                    // matchBankNo runs only when the six-character prefix differs from lastBankNo,
                    // so edits past the sixth character do not repeat the lookup. lastBankNo must
                    // be non-null before the first change, or this line throws.
                    if (!lastBankNo.equals(str)) {
                        matchBankNo(str);
                    }
                }
            }
        });

        //发票金额
        tetRefAmount.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The argument tells setRefInvoiceAmount which field changed: 1 is the invoice
                // amount, 3 is the tax amount.
                setRefInvoiceAmount(1);
            }
        });
        //税额
        tetRefShuie.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setRefInvoiceAmount(3);
            }
        });

        // The cost center id is passed only when isHasShowAllProject is 1; otherwise 0 is sent.
        // Request code 27 means a new fee line is being added.
        drPaymentFee.setAddListener(v->PaymentFeeActivity.launchForResult(PaymentActivity.this, paymentFeeViewList, isContractPaymentMethod, currencies, taxRates, projInfo, invoiceTypes
                , isHasShowAllProject == 1 ? fuivData.getCostCenterId() : 0, setHasRelateToInvoice.getCheckId(), 27));

        // The import screen gets the ids of the current expense lines, the requestor and the task,
        // and returns its result under request code 32.
        drPaymentFee.getmImport().setOnClickListener(v->ImportPaymentExpenseActivity.launchForResult(PaymentActivity.this, getExpIds(), fuivData.getRequestorUserId2(), taskID, 32));


        paymentFeeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The list position is stored on the entity so the edit result, returned under request
            // code 28, can replace the same line in paymentFeeList.
            DetailEntity entity = paymentFeeList.get(position);
            entity.setPosition(position);
            PaymentFeeActivity.launchForResult(PaymentActivity.this, paymentFeeViewList, isContractPaymentMethod, entity, currencies, taxRates,
                    projInfo, invoiceTypes, isHasShowAllProject == 1 ? fuivData.getCostCenterId() : 0, setHasRelateToInvoice.getCheckId(), 28);
        });
        paymentFeeAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // A long press asks before deleting; the confirm callback gets the position of the
            // line to remove.
            new CommonDialog(this, getString(R.string.delete), null,
                    getString(R.string.cancel), getString(R.string.sure), new PaymentActivityClosure11(this, position)).show();
            // Returning true consumes the long press, so a normal item click does not also fire.
            return true;
        });

    }

}

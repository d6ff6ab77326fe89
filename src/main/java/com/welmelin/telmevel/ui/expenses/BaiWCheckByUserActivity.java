/*
 * Lets the user enter an invoice's code, number, billing date, amount and check-code tail by hand,
 * optionally prefilled from an OCRInvoiceEntity, and sends them to NetAPI.baiwangCheckInv. launch
 * sets the Code and DATA extras, which onCreate reads before the base class starts. initData fills
 * the fields and chooses a hint from the code. Save runs checkNull, then the request. On success,
 * the parsed BaiWCheckInvEntity is shown by BaiWCheckInvActivity and this screen closes.
 */
package com.welmelin.telmevel.ui.expenses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BaiWCheckInvEntity;
import com.welmelin.telmevel.entity.OCRInvoiceEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

public class BaiWCheckByUserActivity extends BaseActivity {
    /**
     * The view fields are package-private so BaiWCheckByUserActivity_ViewBinding can assign them;
     * they are null until that binding runs.
     */
    TextView tvHint;
    EditText etNotax;
    EditText etLastcode;
    TextView tvSave;
    private String code;
    /**
     * Stays null when the two-argument launch is used, so initData prefills nothing.
     */
    private OCRInvoiceEntity ocrInvoiceEntity;
    EditText etCode;
    EditText etNo;
    TextView tvDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle interationBundle = getIntent().getExtras();

        if (interationBundle != null) {
            ocrInvoiceEntity =  interationBundle.getParcelable("DATA");
            code = interationBundle.getString("Code");
        }

        super.onCreate(savedInstanceState);
    }


    /**
     * Opens the form prefilled from the given entity, with code choosing the hint.
     */
    public static void launch(Context context, String code, OCRInvoiceEntity entity) {

        Intent intent = new Intent(context, BaiWCheckByUserActivity.class);
        intent.putExtra("Code", code);
        intent.putExtra("DATA", entity);
        context.startActivity(intent);
    }


    /**
     * Without DATA, every field starts empty and only the hint may change.
     */
    public static void launch(Context context, String code) {

        Intent intent = new Intent(context, BaiWCheckByUserActivity.class);
        intent.putExtra("Code", code);
        context.startActivity(intent);
    }



    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.invoice_check);

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_bai_wcheck_by_user);

        // etNotax must already be bound here; the amount field gets one input filter built from
        // the ceiling 99999999.99 and 2.
        InputFilter[] filters = new InputFilter[1];
        double max = 99999999.99;
        EditInputFilter editInputFilter = new EditInputFilter(max, 2);
        filters[0] = editInputFilter;
        etNotax.setFilters(filters);
    }

    @Override
    public void initData() {
        if (ocrInvoiceEntity != null) {
            etCode.setText(ocrInvoiceEntity.getInvoiceCode());
            etNo.setText(ocrInvoiceEntity.getInvoiceNumber());
            tvDate.setText(ocrInvoiceEntity.getBillingDate());
            etNotax.setText(ocrInvoiceEntity.getTotalAmount());


            // Keeps only the last six characters: for example, a 20-character code gives
            // substring(14), which is characters 14 to 19, and a 6-character code is kept whole; a
            // null code or one of 5 or fewer characters leaves the field empty.
            if (ocrInvoiceEntity.getCheckCode() != null && ocrInvoiceEntity.getCheckCode().length() > 5) {
                etLastcode.setText(ocrInvoiceEntity.getCheckCode().substring(ocrInvoiceEntity.getCheckCode().length() - 6));
            }
        }


        if (!StringUtil.isBlank(code)){

            // Only "1003" and "1000" change the hint text and colour; any other code leaves the
            // layout's hint as it is.
            switch (code){
                case "1003":
                    tvHint.setText(getString(R.string.shibiebuwanzheng));
                    tvHint.setTextColor(getResources().getColor(R.color.invoice_hint));
                    break;
                case "1000":
                    tvHint.setText(getString(R.string.paizhaobuqingxi));
                    tvHint.setTextColor(getResources().getColor(R.color.invoice_hint));
                    break;
            }

        }
    }

    @Override
    public void initListener() {

        tvSave.setOnClickListener(this);
        tvDate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // The check-code tail is not validated and is sent as typed, even if empty.
                if (checkNull())
                    getInvoiceData(etCode.getText().toString(), etNo.getText().toString(), tvDate.getText().toString(), etLastcode.getText().toString(), etNotax.getText().toString());
                break;


            case R.id.tv_date:
                // Dashes in the current text are turned into slashes before it is passed as the
                // picker's initial value; the picked date then replaces the text.
                new DateTimePickerTools(BaiWCheckByUserActivity.this, "", tvDate.getText().toString().replace("-", "/"), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        tvDate.setText(date);
                    }
                });
                break;
        }
    }


    /**
     * Checks code, number, date and amount in that order and shows the first empty field's own
     * hint as the toast message.
     */
    public boolean checkNull() {

        if (StringUtil.isBlank(etCode.getText().toString())) {
            TostUtil.show(etCode.getHint().toString());
            return false;
        }

        if (StringUtil.isBlank(etNo.getText().toString())) {
            TostUtil.show(etNo.getHint().toString());
            return false;
        }

        if (StringUtil.isBlank(tvDate.getText().toString())) {
            TostUtil.show(tvDate.getHint().toString());
            return false;
        }
        if (StringUtil.isBlank(etNotax.getText().toString())) {
            TostUtil.show(etNotax.getHint().toString());
            return false;
        }

        return true;
    }


    public void getInvoiceData(String invoiceCode, String invoiceNo, String billingDate, String lastCode, String taxFreeAmount) {
        // The amount is passed through MoneyUtils.formatMoney2 before sending; start shows the
        // progress dialog and complite hides it again.
        NetAPI.baiwangCheckInv(invoiceCode, invoiceNo, billingDate, lastCode, MoneyUtils.formatMoney2(taxFreeAmount), 34,new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // The result screen is launched with 2 and this form is finished, so going back
                // skips it.
                BaiWCheckInvEntity baiWCheckInvEntity = new Gson().fromJson(result, BaiWCheckInvEntity.class);
                BaiWCheckInvActivity.launch(BaiWCheckByUserActivity.this,2,baiWCheckInvEntity);
                finish();
            }

            @Override
            public void onErro(String result, Exception e) {
                // On error the message is shown and the form stays open for correction.
                TostUtil.show(result);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }
}

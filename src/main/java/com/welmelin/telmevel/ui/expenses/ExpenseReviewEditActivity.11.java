package com.welmelin.telmevel.ui.expenses;

import android.view.View;

import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.ExpenseStdEntity;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.InvoiceTypesEntity;
import com.welmelin.telmevel.entity.StdTypeEntity;
import com.welmelin.telmevel.entity.TaxRatesEntiy;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

// Tax, invoice and standard-amount handling for expense review.
public class ExpenseReviewEditActivity extends BaseActivity {

    private ExpenseRecordEntity mainEntity;


    private ExpenseStdEntity stdEntity;

    private List<TaxRatesEntiy> taxRates;
    private List<InvoiceTypesEntity> invoiceTypes;
    private List<ExpenseTypeEntity> expenseCodetities;


    private String requestUserId;
    private String typeCode;


    private String stdAmount;


    TitleEditText tetPark;
    TitleEditText tetRoad;
    TitleEditText tetLength;
    TitleEditText tetBranchDayNum;
    TitleEditText tetLocationDayNum;
    TitleEditText tetBtDaynum;
    TitleEditTextAmount tetInvPmtTax;
    TitleEditTextAmount tetInvPmtAmountExclTax;
    TitleTextView ttvBtStd;
    TitleEditText tetTransDays;
    TitleEditTextAmount tetExclTax;
    TitleEditTextAmount tetTax;
    TitleTextView ttvTaxRate;
    TitleTextView ttvtandard;
    TitleTextView ttvHasinvoice;
    TitleTextView ttvInvoiceType;
    TitleTextView ttvDate;
    TitleTextView ttvCity;
    TitleTextView ttvAllowanceFromDate;
    TitleTextView ttvAllowanceToDate;
    TitleTextView ttvMealtype;

    TitleTextView ttvAirlineFuelFee;

    private String expensetag = "";

    private CityInfoEntity cityInfoEntity;




    public void getStdType(String expenseCode, String stdType, boolean isChange) {

        NetAPI.getStdType(requestUserId, expenseCode, stdType, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String data) {
                if (!StringUtil.isBlank(data)) {
                    StdTypeEntity stdTypeEntity = (new Gson()).fromJson(data, StdTypeEntity.class);

                    // Basis 1 requests the standard without a city. Bases 2 to 4 show the city
                    // field and request the standard only once a city code has been chosen.
                    if (stdTypeEntity.getBasis() == 1) {
                        getExpenseStd(isChange, typeCode, ttvDate.getText(), expensetag, "",0);
                    } else if (stdTypeEntity.getBasis() == 2) {

                        ttvCity.setVisibility(View.VISIBLE);
                        if (!StringUtil.isBlank(cityInfoEntity.getCityCode())) {
                            getExpenseStd(isChange, typeCode, ttvDate.getText(), expensetag, cityInfoEntity.getCityCode(),cityInfoEntity.getCityType());
                        }


                    } else if (stdTypeEntity.getBasis() == 3) {

                        // For basis 3 the meal type field is shown only when its num is 1.
                        if (ttvMealtype.getNum() == 1) ttvMealtype.setVisibility(View.VISIBLE);
                        ttvMealtype.getText().equals("");

                        ttvCity.setVisibility(View.VISIBLE);
                        if (!StringUtil.isBlank(cityInfoEntity.getCityCode())) {
                            getExpenseStd(isChange, typeCode, ttvDate.getText(), expensetag, cityInfoEntity.getCityCode(),cityInfoEntity.getCityType());
                        }


                    } else if (stdTypeEntity.getBasis() == 4) {

                        ttvCity.setVisibility(View.VISIBLE);
                        if (!StringUtil.isBlank(cityInfoEntity.getCityCode())) {
                            getExpenseStd(isChange, typeCode, ttvDate.getText(), expensetag, cityInfoEntity.getCityCode(),cityInfoEntity.getCityType());
                        }


                    }

                }
            }

            @Override
            public void onErro(String errorMsg, Exception e) {
            }

            @Override
            public void complite() {
            }
        }, TAG);

    }

    public void getExpenseStd(boolean isChange, String typeCode, String date, String tag, String cityCode,int cityType) {

        getExpenseStd(isChange, typeCode, date, tag, cityCode, cityType, null);
    }

    /**
     * The request is built entirely from mainEntity fields plus hotelType, so mainEntity must
     * already hold the current expense code, date, tag, city and dates before this is called. The
     * tag argument only picks the branch in onSuccess.
     */
    public void getExpenseStd(boolean isChange, String typeCode, String date, String tag, String cityCode, int cityType, String hotelType) {


        // A blank tag clears any earlier standard and sends no request, so stdAmount keeps
        // whatever value it last had.
        if (StringUtil.isBlank(tag)) {
            stdEntity = null;
            return;
        }


        NetAPI.getExpenseStd(mainEntity.getExpenseCode(), mainEntity.getExpenseDate(), mainEntity.getTag(), mainEntity.getCityCode(),mainEntity.getCityType(), mainEntity.getLocationId(), mainEntity.getBranchId(), mainEntity.getCheckInDate(), mainEntity.getAllowanceFromDate(), mainEntity.getAllowanceToDate(), hotelType, mainEntity.getTravelUserId(), 0, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String data) {
                // The result replaces stdEntity even when it differs from the tag being handled. A
                // null parse result leaves stdAmount unchanged.
                stdEntity = (new Gson()).fromJson(data, ExpenseStdEntity.class);

                if (stdEntity != null) {
                    switch (tag) {
                        case "Trans":
                            // With no standard amount for transport, the standard becomes "0" and
                            // the day count is ignored.
                            if (stdEntity.getAmount() == null) {
                                stdAmount = "0";
                                return;
                            }

                            // The standard is multiplied by the transport days when a count is
                            // entered. For example, 50 per day over 3 days gives 150. With no
                            // count the standard is the single amount.
                            if (!StringUtil.isBlank(tetTransDays.getText())) {

                                stdAmount = BigDecimalUtil.multiply(stdEntity.getAmount().toString(), tetTransDays.getText());
                            } else {

                                stdAmount = stdEntity.getAmount().toString();
                            }


                            break;
                        case "SelfDrive":

                            // The self-drive standard is computed from the form, not from
                            // stdEntity: rate times length, plus road and parking fees when
                            // entered. For example, 0.8 × 100 + 20 + 10 = 110.00. Starting from
                            // "0.00" keeps two decimal places in the sum.
                            BigDecimal bigDecimal = BigDecimalUtil.newBigdecimal("0.00").add(BigDecimalUtil.newBigdecimal(BigDecimalUtil.multiply(ttvtandard.getText(), tetLength.getText())));
                            if (!StringUtil.isBlank(tetRoad.getText())) {
                                bigDecimal = bigDecimal.add(BigDecimalUtil.newBigdecimal(tetRoad.getText()));
                            }
                            if (!StringUtil.isBlank(tetPark.getText())) {
                                bigDecimal = bigDecimal.add(BigDecimalUtil.newBigdecimal(tetPark.getText()));

                            }
                            stdAmount = bigDecimal.toString();
                            // The self-drive standard type is fetched only after stdAmount has
                            // been set here.
                            getSelfDriveStdType(ExpenseReviewEditActivity.this.typeCode, "SelfDrive");
                            break;
                        case "Correspondence":
                            stdAmount = stdEntity.getAmount().toString();
                            break;
                        case "Office":

                            // A blank day count counts as one day, so the standard is the single
                            // amount.
                            stdAmount = BigDecimalUtil.multiply(stdEntity.getAmount().toString(), (!StringUtil.isBlank(tetLocationDayNum.getText()) ? tetLocationDayNum.getText() : "1"));


                            break;
                        case "Overseas":

                            // A blank day count counts as one day here too.
                            stdAmount = BigDecimalUtil.multiply(stdEntity.getAmount().toString(), (!StringUtil.isBlank(tetBranchDayNum.getText()) ? tetBranchDayNum.getText() : "1"));


                            break;
                        case "Hotel":
                            // The hotel case leaves stdAmount untouched and passes the work to the
                            // hotel standard-type lookup.
                            getHotelStdType(ExpenseReviewEditActivity.this.typeCode, "Hotel");
                            break;
                        case "Meals":
                            // The meal standard is the sum of the three amounts, multiplied by the
                            // number of people. For example, 30 + 50 + 40 = 120, and with 3 people
                            // that is 360. A blank or "0" head count counts as one person.
                            stdAmount = BigDecimalUtil.add(stdEntity.getAmount().toString(), stdEntity.getAmount2().toString());
                            stdAmount = BigDecimalUtil.add(stdAmount, stdEntity.getAmount3().toString());

                            if (!StringUtil.isBlank(mainEntity.getTotalPeople()) && !mainEntity.getTotalPeople().equals("0")) {
                                stdAmount = BigDecimalUtil.multiply(stdAmount, mainEntity.getTotalPeople());
                            } else {
                                stdAmount = BigDecimalUtil.multiply(stdAmount, "1");
                            }

                            break;
                        case "Allowance":
                            // Only a standard whose unit equals this literal is charged per day.
                            // It shows the day fields and multiplies the amount by the entered day
                            // count. Any other unit uses the amount as is.
                            if (stdEntity.getUnit() != null && stdEntity.getUnit().equals("天")) {
                                if (tetBtDaynum != null)
                                    tetBtDaynum.setVisibility(View.VISIBLE);
                                if (ttvBtStd != null)
                                    ttvBtStd.setVisibility(View.VISIBLE);

                                // The allowance date fields are shown only when their Reserve1
                                // flag is "1".
                                if (ttvAllowanceFromDate.getReserve1() != null && ttvAllowanceFromDate.getReserve1().equals("1")) {
                                    ttvAllowanceFromDate.setVisibility(View.VISIBLE);
                                    ttvAllowanceToDate.setVisibility(View.VISIBLE);
                                }
                                stdAmount = BigDecimalUtil.multiply(tetBtDaynum.getText(), stdEntity.getAmount().toString());
                            } else {
                                stdAmount = stdEntity.getAmount().toString();
                            }


                            break;
                        case "Other":
                        case "Mobile":

                            stdAmount = stdEntity.getAmount().toString();
                            break;

                    }

                }
            }

            @Override
            public void onErro(String errorMsg, Exception e) {
            }

            @Override
            public void complite() {
            }
        }, TAG);

    }

    /**
     * Sets which invoice and tax fields are shown, and fills in default values, for the current
     * expense type and invoice choice.
     */
    public void showTax() {

        boolean isSh = false;

        // Tax fields apply only when typeCode matches an entry in expenseCodetities. A null or
        // empty list, or a blank typeCode, leaves them hidden.
        if (expenseCodetities != null && expenseCodetities.size() > 0 && !StringUtil.isBlank(typeCode)) {

            for (ExpenseTypeEntity item : expenseCodetities) {

                if (item.getExpenseCode().equals(typeCode)) {


                    isSh = true;
                }
            }


        }


        // A hasinvoice Reserve1 of "0" has the same effect as no match: all invoice and tax fields
        // are cleared and hidden.
        if (isSh && !"0".equals(ttvHasinvoice.getReserve1())) {
            // When the invoice type num is not 1, the tax fields are cleared and hidden, but the
            // invoice type can stay visible.
            if (ttvInvoiceType.getNum() != 1) {
                if (ttvInvoiceType.getReserve1() != null && ttvInvoiceType.getReserve1().equals("1"))
                    ttvInvoiceType.setVisibility(View.VISIBLE);

                ttvTaxRate.setText("");
                tetTax.setText("");
                ttvTaxRate.setVisibility(View.GONE);
                tetTax.setVisibility(View.GONE);
                tetExclTax.setVisibility(View.GONE);
                tetInvPmtTax.setText("");
                tetInvPmtTax.setVisibility(View.GONE);
                tetInvPmtAmountExclTax.setVisibility(View.GONE);
                setFlightView(View.GONE);

            } else {

                // Each field is shown only when its Reserve1 or Reserved flag is "1", so the
                // configuration can keep a field hidden even when tax applies.
                if (ttvInvoiceType.getReserve1() != null && ttvInvoiceType.getReserve1().equals("1"))
                    ttvInvoiceType.setVisibility(View.VISIBLE);
                if (ttvTaxRate.getReserve1() != null && ttvTaxRate.getReserve1().equals("1"))
                    ttvTaxRate.setVisibility(View.VISIBLE);
                if (tetTax.getReserved() != null && tetTax.getReserved().equals("1"))
                    tetTax.setVisibility(View.VISIBLE);
                if (tetExclTax.getReserved() != null && tetExclTax.getReserved().equals("1"))
                    tetExclTax.setVisibility(View.VISIBLE);
                if (tetInvPmtTax.getReserved() != null && tetInvPmtTax.getReserved().equals("1"))
                    tetInvPmtTax.setVisibility(View.VISIBLE);
                if (tetInvPmtAmountExclTax.getReserved() != null && tetInvPmtAmountExclTax.getReserved().equals("1"))
                    tetInvPmtAmountExclTax.setVisibility(View.VISIBLE);


                if ("1004".equals(mainEntity.getInvoiceTypeCode()) && ttvAirlineFuelFee.getVisibility() == View.GONE) {
                    setFlightView(View.VISIBLE);
                }
            }
        } else {
            // Besides hiding the fields, this branch resets the invoice type stored on mainEntity
            // to "0", with an empty name and code.
            ttvTaxRate.setText("");
            tetTax.setText("");
            ttvInvoiceType.setNum(0);
            ttvInvoiceType.setText("");
            ttvInvoiceType.setVisibility(View.GONE);

            mainEntity.setInvoiceType("0");
            mainEntity.setInvoiceTypeName("");
            mainEntity.setInvoiceTypeCode("");
            setFlightView(View.GONE);

            ttvTaxRate.setVisibility(View.GONE);
            tetTax.setVisibility(View.GONE);
            tetExclTax.setVisibility(View.GONE);
            tetInvPmtTax.setText("");
            tetInvPmtTax.setVisibility(View.GONE);
            tetInvPmtAmountExclTax.setVisibility(View.GONE);
        }


        // The first tax rate marked as default fills an empty, visible rate field, and the invoice
        // amounts are recalculated from it.
        if (ttvTaxRate.getVisibility() == View.VISIBLE && StringUtil.isBlank(ttvTaxRate.getText())) {


            for (TaxRatesEntiy taxRate : taxRates) {

                if (taxRate.getIsDefault() == 1) {
                    ttvTaxRate.setText(taxRate.getTaxRate());

                    setInvoiceAmount();

                    break;
                }

            }
        }

        // The first invoice type marked as default fills an empty, visible invoice type and is
        // copied into mainEntity.
        if (ttvInvoiceType.getVisibility() == View.VISIBLE && StringUtil.isBlank(ttvInvoiceType.getText())) {


            for (InvoiceTypesEntity invoiceType : invoiceTypes) {

                if (invoiceType.getIsDefault() == 1) {
                    ttvInvoiceType.setText(invoiceType.getName());
                    ttvInvoiceType.setNum(invoiceType.getType());
                    mainEntity.setInvoiceTypeName(invoiceType.getName());
                    mainEntity.setInvoiceType(String.valueOf(invoiceType.getType()));
                    mainEntity.setInvoiceTypeCode(String.valueOf(invoiceType.getCode()));

                    // For these invoice codes the tax rate comes from the invoice type and cannot
                    // be changed by tapping. For other codes it stays selectable.
                    if (invoiceType.getCode() == 1003 || invoiceType.getCode() == 1004 || invoiceType.getCode() == 1005) {
                        ttvTaxRate.setOnClickListener(null);
                        ttvTaxRate.setText(invoiceType.getTaxRate());
                    } else {
                        ttvTaxRate.setOnClickListener(this);
                    }
                    // This re-run of showTax applies the new invoice type. It does not recurse
                    // again, because the invoice type text is no longer blank.
                    showTax();

                    break;
                }

            }
        }



        // For these invoice codes, an expense dated before the fixed cutoff hides and clears all
        // tax fields, even if they were shown above. The date must be in yyyy/MM/dd form.
        if ("1003".equals(mainEntity.getInvoiceTypeCode()) || "1004".equals(mainEntity.getInvoiceTypeCode()) || "1005".equals(mainEntity.getInvoiceTypeCode())) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");

            try {
                if (simpleDateFormat.parse(ttvDate.getText()).before(simpleDateFormat.parse("2019/04/01"))) {
                    ttvTaxRate.setText("");
                    tetTax.setText("");
                    ttvTaxRate.setVisibility(View.GONE);
                    tetTax.setVisibility(View.GONE);
                    tetExclTax.setVisibility(View.GONE);
                    tetInvPmtTax.setText("");
                    tetInvPmtTax.setVisibility(View.GONE);
                    tetInvPmtAmountExclTax.setVisibility(View.GONE);
                    setFlightView(View.GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}

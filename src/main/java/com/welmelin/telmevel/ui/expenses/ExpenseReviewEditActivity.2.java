package com.welmelin.telmevel.ui.expenses;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.ExpenseStdEntity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

public class ExpenseReviewEditActivity extends BaseActivity {

    //类目
    TitleTextView ttvCategory;
    GridViewInScrollView gvCategory;

    private ArrayList<Map<String, Object>> data_list;


    //金额
    TitleEditTextFuAmount tetAmount;
    //本币金额
    TitleTextView ttvBamount;
    //税额
    TitleEditTextAmount tetTax;
    //不含税金额
    TitleEditTextAmount tetExclTax;
    //汇率
    TitleEditText tetHuilv;
    //发票币种支付汇率
    TitleEditText tetInvCyPmtExchangeRate;
    //发票币种支付金额
    TitleTextView ttvInvPmtAmount;
    //税额
    TitleEditTextAmount tetInvPmtTax;
    //不含税金额
    TitleEditTextAmount tetInvPmtAmountExclTax;

    //备注
    VoiceEditText vetRemark;


    //订房天数
    TitleEditText tetDaynum;
    //酒店单价
    TitleTextView tetHotelprice;
    //订房间数
    TitleEditText tetHotelNum;
    //行驶距离
    TitleEditText tetLength;
    TitleTextView ttvYou;
    //过路费
    TitleEditText tetRoad;
    //停车费
    TitleEditText tetPark;
    //补贴天数
    TitleEditText tetBtDaynum;

    private String typeName, typeCode, typeIcon, parentCode, catcode, cat;

    private ExpenseStdEntity stdEntity;

    private TypeHelper typehelper;

    private String expensetag = "";

    @Override
    public void initListener() {

        //金额
        tetAmount.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.E("金额", s.toString());
                // The local-currency amount is the amount times the rate, rounded half-up to 2
                // places; for example 100 × 6.4567 = 645.67. With no usable amount or no rate, the
                // amount is copied across unchanged.
                if (!StringUtil.getInstance().isNullStr("" + tetAmount.getText().toString().replace("-", ""))
                        && !StringUtil.isBlank(tetHuilv.getText().trim())) {
                    BigDecimal bamount = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString())
                            .multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText().trim())).setScale(2, BigDecimal.ROUND_HALF_UP);
                    ttvBamount.setText(MoneyUtils.defaultformatMoney("" + bamount));
                } else {
                    ttvBamount.setText(tetAmount.getText());
                }
                // The minus sign and the thousands separators added by the money formatting are
                // stripped before parsing, so the tax is subtracted from the magnitude; for
                // example "-1,234.50" minus tax 34.50 gives 1200.00.
                if (!StringUtil.isBlank(ttvBamount.getText().replace("-", "").replace(",", ""))
                        && !StringUtil.isBlank(tetTax.getText())) {
                    BigDecimal exclTax = BigDecimalUtil.newBigdecimal(ttvBamount.getText().replace("-", "").replace(",", ""))
                            .subtract(BigDecimalUtil.newBigdecimal(tetTax.getText()));
                    tetExclTax.setText(exclTax.toString());
                } else {
                    tetExclTax.setText(ttvBamount.getText());
                }
                // An empty invoice-currency rate means the invoice payment amount equals the
                // entered amount. Any other text is multiplied with the amount and formatted.
                if (tetInvCyPmtExchangeRate.getText().equals("")) {
                    ttvInvPmtAmount.setText(tetAmount.getText());
                } else {
                    ttvInvPmtAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.multiply(tetAmount.getText(),
                            tetInvCyPmtExchangeRate.getText())));
                }
                // The hotel unit price is only derived while that field is shown.
                if (tetHotelprice.getVisibility() == View.VISIBLE)
                    setHotelPrice();
                // This runs last, so it sees the amounts set above.
                setInvoiceAmount();
            }
        });
        //汇率
        tetHuilv.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This repeats the local-amount step of the amount watcher, because either input
                // changing has to refresh the result.
                if (!StringUtil.isBlank(tetAmount.getText().replace("-", ""))
                        && !StringUtil.isBlank(tetHuilv.getText().trim())) {
                    BigDecimal bamount = BigDecimalUtil.newBigdecimal(tetAmount.getText().toString())
                            .multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText().trim())).setScale(2, BigDecimal.ROUND_HALF_UP);
                    ttvBamount.setText(MoneyUtils.defaultformatMoney("" + bamount));
                } else {
                    ttvBamount.setText(tetAmount.getText());
                }
                // The day count must be shown, non-blank and non-zero before dividing, so a
                // division by zero never happens. For example, 645.67 over 3 days gives 215.22
                // after half-up rounding to 2 places.
                if (tetDaynum.getVisibility() == View.VISIBLE
                        && !StringUtil.isBlank(tetDaynum.getText())
                        && !StringUtil.isBlank(tetAmount.getText())
                        && !StringUtil.isZero(tetDaynum.getText())) {
                    // Only the commas are removed here, so a negative local amount gives a
                    // negative price.
                    String price = BigDecimalUtil.newBigdecimal(ttvBamount.getText().replace(",", ""))
                            .divide(BigDecimalUtil.newBigdecimal(tetDaynum.getText()), 2, BigDecimal.ROUND_HALF_UP).toString();
                    tetHotelprice.setText(price);
                }
                setInvoiceAmount();
                // Re-setting the tax field to its own text fires the tax watcher, so the
                // tax-exclusive amount is recomputed from the new local-currency amount. Without
                // this line a rate change would leave that amount stale.
                tetTax.setText(tetTax.getText());
            }
        });
        //税额
        tetTax.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // If the local amount or the tax is blank, the tax-exclusive field falls back to
                // the local amount text as shown, separators included.
                if (!StringUtil.isBlank(ttvBamount.getText().replace("-", "").replace(",", ""))
                        && !StringUtil.isBlank(tetTax.getText())) {
                    BigDecimal exclTax = BigDecimalUtil.newBigdecimal(ttvBamount.getText().replace("-", "").replace(",", ""))
                            .subtract(BigDecimalUtil.newBigdecimal(tetTax.getText()));
                    tetExclTax.setText(exclTax.toString());
                } else {
                    tetExclTax.setText(ttvBamount.getText());
                }
            }
        });
        //发票币种支付汇率
        tetInvCyPmtExchangeRate.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tetInvCyPmtExchangeRate.getText().equals("")) {
                    ttvInvPmtAmount.setText(tetAmount.getText());
                } else {
                    ttvInvPmtAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.multiply(tetAmount.getText(),
                            tetInvCyPmtExchangeRate.getText())));
                }
                setInvoiceAmount();
            }
        });
        //发票币种支付税额
        tetInvPmtTax.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The blank check strips only minus signs, but the parse below strips commas as
                // well.
                if (!StringUtil.isBlank(ttvInvPmtAmount.getText().replace("-", ""))
                        && !StringUtil.isBlank(tetInvPmtTax.getText())) {
                    BigDecimal exclTax = BigDecimalUtil.newBigdecimal(ttvInvPmtAmount.getText().replace("-", "").replace(",", ""))
                            .subtract(BigDecimalUtil.newBigdecimal(tetInvPmtTax.getText()));
                    tetInvPmtAmountExclTax.setText(exclTax.toString());
                } else {
                    tetInvPmtAmountExclTax.setText(ttvInvPmtAmount.getText());
                }
            }
        });
        //订房天数
        tetDaynum.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing happens while the hotel price field is hidden, so editing a hidden day
                // count leaves the price alone.
                if (tetHotelprice.getVisibility() == View.GONE)
                    return;
                setHotelPrice();

            }
        });
        //订房间数
        tetHotelNum.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tetHotelprice.getVisibility() == View.VISIBLE)
                    setHotelPrice();

            }
        });
        //行驶距离
        tetLength.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The travel total is the distance times the standard's unit amount, plus the road
                // toll and the parking fee. For example, 120 × 0.80 + 15 + 10 = 121.00. Each of
                // the three watchers repeats this whole formula, so any field that changes gives
                // the same total.
                if (tetLength.getVisibility() == View.GONE)
                    return;
                BigDecimal gouprice = BigDecimalUtil.newBigdecimal("0.00");
                // Without a standard, or with no distance, the distance part is left out and the
                // fuel text keeps its last value.
                if (stdEntity != null) {
                    if (!StringUtil.isBlank(tetLength.getText())) {
                        BigDecimal goumoney = stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(tetLength.getText()));
                        ttvYou.setText(goumoney.toString());
                        gouprice = gouprice.add(goumoney);
                    }
                }
                if (!StringUtil.isBlank(tetRoad.getText())) {
                    gouprice = gouprice.add(BigDecimalUtil.newBigdecimal(tetRoad.getText()));
                }
                if (!StringUtil.isBlank(tetPark.getText())) {
                    gouprice = gouprice.add(BigDecimalUtil.newBigdecimal(tetPark.getText()));
                }
                // Writing the total into the amount field fires the amount watcher, which in turn
                // updates the local, tax-exclusive, invoice and hotel figures.
                tetAmount.setText(gouprice.toString());

            }
        });
        //过路费
        tetRoad.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A hidden toll field never overwrites the amount.
                if (tetRoad.getVisibility() == View.GONE)
                    return;
                BigDecimal gouprice = BigDecimalUtil.newBigdecimal("0.00");
                if (stdEntity != null) {
                    if (!StringUtil.isBlank(tetLength.getText())) {
                        BigDecimal goumoney = stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(tetLength.getText()));
                        ttvYou.setText(goumoney.toString());
                        gouprice = gouprice.add(goumoney);
                    }
                }
                if (!StringUtil.isBlank(tetRoad.getText())) {
                    gouprice = gouprice.add(BigDecimalUtil.newBigdecimal(tetRoad.getText()));
                }
                if (!StringUtil.isBlank(tetPark.getText())) {
                    gouprice = gouprice.add(BigDecimalUtil.newBigdecimal(tetPark.getText()));
                }
                tetAmount.setText(gouprice.toString());
            }
        });
        //停车费
        tetPark.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A hidden parking field never overwrites the amount.
                if (tetPark.getVisibility() == View.GONE)
                    return;
                BigDecimal gouprice = BigDecimalUtil.newBigdecimal("0.00");
                if (stdEntity != null) {
                    if (!StringUtil.isBlank(tetLength.getText())) {
                        BigDecimal goumoney = stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(tetLength.getText()));
                        ttvYou.setText(goumoney.toString());
                        gouprice = gouprice.add(goumoney);
                    }
                }
                if (!StringUtil.isBlank(tetRoad.getText())) {
                    gouprice = gouprice.add(BigDecimalUtil.newBigdecimal(tetRoad.getText()));
                }
                if (!StringUtil.isBlank(tetPark.getText())) {
                    gouprice = gouprice.add(BigDecimalUtil.newBigdecimal(tetPark.getText()));
                }
                tetAmount.setText(gouprice.toString());
            }
        });
        //补贴天数
        tetBtDaynum.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The allowance is the day count times the standard's unit amount, for example 3 ×
                // 150 = 450. This replaces the amount outright; it does not add to it.
                if (tetBtDaynum.getVisibility() == View.GONE)
                    return;
                BigDecimal btprice = BigDecimalUtil.newBigdecimal("0.00");
                // With no standard, or a blank day count, the amount is set to 0.00.
                if (stdEntity != null) {
                    if (!StringUtil.isBlank(tetBtDaynum.getText())) {
                        BigDecimal btmoney = stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(tetBtDaynum.getText()));
                        btprice = btprice.add(btmoney);
                    }
                }
                tetAmount.setText(btprice.toString());
            }
        });
        //类目
        gvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each grid entry is a map. The values are read by key and cast to String, so
                // every entry must hold strings under these keys.
                typeName = (String) data_list.get(position).get("text");
                typeCode = (String) data_list.get(position).get("code");
                typeIcon = (String) data_list.get(position).get("icon");
                parentCode = (String) data_list.get(position).get("pcode");
                catcode = (String) data_list.get(position).get("catcode");
                cat = (String) data_list.get(position).get("cat");
                // The tag is kept so that later category-dependent logic can branch on it.
                expensetag = (String) data_list.get(position).get("tag");
                // The header shows the parent category and the type, joined with "/".
                ttvCategory.setText(StringUtil.addStr(cat, typeName, "/"));
                Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                // The bounds must be set before setCompoundDrawables, or the drawable has no size
                // and does not appear.
                drawable.setBounds(0, 0, 60, 60);
                ttvCategory.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                // The grid is closed once a choice is made.
                gvCategory.setVisibility(View.GONE);
                // Tax visibility is settled before the item fields are reset for the new category.
                showTax();
                resetExpenseItem();

            }
        });

        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // The request code 16 identifies the speech result when it comes back to this
                // activity.
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });


    }




}

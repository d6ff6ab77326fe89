package com.welmelin.telmevel.ui.expenses;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ExpenseMainViewEntity;
import com.welmelin.telmevel.entity.ExpenseStdEntity;
import com.welmelin.telmevel.entity.StdSelfDriveDtoListEntity;
import com.welmelin.telmevel.entity.StdTypeEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.PdfActivity;
import com.welmelin.telmevel.ui.Commom.adapter.MainDetailsAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;

import java.math.BigDecimal;

public class ExpenseReviewEditActivity extends BaseActivity {

    private String requestUserId;
    private String expenseItemType;
    private String expenseItemCode;
    private String expenseItemCat;
    private String expenseItemCatCode;
    //科目标准
    private ExpenseStdEntity stdEntity;

    private String typeCode;
    private String expensetag = "";

    public void getWxCardPdf(String wxCardCode, String wxCardSn) {
        NetAPI.getWxCardPdfUrl(wxCardSn, wxCardCode, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // A blank result shows a toast. Errors are ignored, so nothing is shown to the
                // user when the request fails.
                if (!StringUtil.isBlank(result)) {
                    PdfActivity.launch(ExpenseReviewEditActivity.this, result, wxCardCode + wxCardSn + "电子发票.pdf");
                } else {
                    TostUtil.show("无电子发票PDF文件");
                }
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String errorMsg, Exception e) {

            }
        }, TAG);
    }

    TitleEditTextFuAmount tetAmount;
    TitleEditText tetDaynum;
    TitleTextView ttvBamount;
    TitleTextView ttvTaxRate;
    TitleEditTextAmount tetTax;
    TitleTextView ttvInvPmtAmount;
    TitleEditTextAmount tetInvPmtTax;

    TitleTextView ttvAirlineFuelFee;
    TitleEditTextAmount tetAirTicketPrice;
    TitleEditTextAmount tetDevelopmentFund;
    TitleEditTextAmount tetFuelSurcharge;
    TitleEditTextAmount tetOtherTaxes;

    TitleEditText tetLength;
    TitleEditText tetRoad;
    TitleEditText tetPark;
    TitleEditText tetOilPrice;
    TitleTextView ttvtandard;
    TitleTextView ttvYou;
    TitleEditText tetZlengthStart;
    TitleEditText tetZlengthEnd;
    TitleEditText tetHotelNum;
    TitleTextView tetHotelprice;
    TitleTextView ttvCategoryItem;
    ListView lvGiftDetails;




    private void setInvoiceAmount() {
        // Signs and thousands separators are removed only for the blank test. A blank base amount
        // clears the tax, and a blank rate gives "0.00".
        if (StringUtil.isBlank(ttvBamount.getText().replace("-", "").replace(",", ""))) {
            tetTax.setText("");
        } else {
            if (StringUtil.isBlank(ttvTaxRate.getText().trim())) {
                tetTax.setText("0.00");
            } else {
                // When the flight fields are visible, tax is calculated on ticket price plus fuel
                // surcharge instead of on the amount shown.
                String taxBaseAmount =ttvAirlineFuelFee.getVisibility()==View.VISIBLE 
                        ? ttvAirlineFuelFee.getText()
                        : ttvBamount.getText().replace("-", "").replace(",", "");
                tetTax.setText(BigDecimalUtil.taxJs(taxBaseAmount, ttvTaxRate.getText()));
            }
        }

        if (StringUtil.isBlank(ttvInvPmtAmount.getText().replace("-", "").replace(",", ""))) {
            tetInvPmtTax.setText("");
        } else {
            if (StringUtil.isBlank(ttvTaxRate.getText().trim())) {
                tetInvPmtTax.setText("0.00");
            } else {
                // Uses the same flight rule as the invoice tax above, here applied to the payment
                // amount.
                String taxBaseAmount =ttvAirlineFuelFee.getVisibility()==View.VISIBLE 
                        ? ttvAirlineFuelFee.getText()
                        :ttvInvPmtAmount.getText().replace("-", "").replace(",", "");
                tetInvPmtTax.setText(BigDecimalUtil.taxJs(taxBaseAmount, ttvTaxRate.getText()));
            }
        }
    }
    //判断选择的车辆类型是否是私车公用
    public void getSelfDriveStdType(String itemcode,String userid){
        NetAPI.getStdType(requestUserId, itemcode, userid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!StringUtil.isBlank(result)) {
                    StdTypeEntity typeEntity = new Gson().fromJson(result, StdTypeEntity.class);
                    // Basis 3 shows the oil price field. Other values never hide it here.
                    if (typeEntity.getBasis() == 3) {
                        tetOilPrice.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String errorMsg, Exception e) {

            }
        }, TAG);
    }

    private void setHotelPrice() {
        // Only commas are removed here, so a leading "-" stays in the amount that gets divided.
        String amount = ttvBamount.getText().replace(",", "");
        String num = !StringUtil.isBlank(tetHotelNum.getText()) ? tetHotelNum.getText() : "1";
        String days = !StringUtil.isBlank(tetDaynum.getText()) ? tetDaynum.getText() : "1";
        String multiply = BigDecimalUtil.multiply(num, days);
        // Rooms × days defaults to 1 when blank or zero, which avoids division by zero. For
        // example, 600 over 2 rooms and 3 days gives 100 per room per night.
        multiply = StringUtil.isBlank(multiply) || BigDecimalUtil.compareTo(multiply, "0") == 0 ? "1" : multiply;
        tetHotelprice.setText(BigDecimalUtil.divide(amount, multiply));
    }

    //显示隐藏机票费用项目
    private void setFlightView(int visibility) {
        ttvAirlineFuelFee.setVisibility(visibility);
        tetAirTicketPrice.setVisibility(visibility);
        tetDevelopmentFund.setVisibility(visibility);
        tetFuelSurcharge.setVisibility(visibility);
        tetOtherTaxes.setVisibility(visibility);
        // Hidden flight fields are cleared so that their old values cannot feed the tax
        // calculation or the ticket total.
        if (visibility == View.GONE) {
            ttvAirlineFuelFee.setText("");
            tetAirTicketPrice.setText("");
            tetDevelopmentFund.setText("");
            tetFuelSurcharge.setText("");
            tetOtherTaxes.setText("");
        }
    }

    //给一些输入框设置监听 为了后四个自驾用车的合计金额
    private void setEditTextListener() {
        //机票金额监听 要合计到机票票价中去
        tetAirTicketPrice.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ticket total = ticket price + fuel surcharge. The development fund and other
                // taxes are not included. The tax is then recomputed from this total.
                ttvAirlineFuelFee.setText(BigDecimalUtil.add(tetAirTicketPrice.getText(), tetFuelSurcharge.getText()));
                setInvoiceAmount();
            }
        });
        //燃油附加费 要合计到机票票价中去
        tetFuelSurcharge.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ttvAirlineFuelFee.setText(BigDecimalUtil.add(tetAirTicketPrice.getText(), tetFuelSurcharge.getText()));
                setInvoiceAmount();

            }
        });
        //公里数 输入框
        tetLength.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips recalculation while the field is hidden, so filling it in the background
                // does not overwrite the amount.
                if (tetLength.getVisibility() == View.GONE) return;
                //计算金额
                dealSelfDriveAmount();
                BigDecimal money = BigDecimalUtil.newBigdecimal("0.00");
                if ("3".equals(tetLength.getReserved1())) {
                    if (!StringUtil.isBlank(tetLength.getText())) {
                        // Mode "3" fee = consumption × oil price / 100 (rounded to 2 decimals),
                        // multiplied by the distance. For example, consumption 8 and price 7.50
                        // give 0.60 per unit, and 0.60 × 150 = 90.00.
                        BigDecimal pre = BigDecimalUtil.newBigdecimal(BigDecimalUtil.divide(BigDecimalUtil.multiply(ttvtandard.getText(), tetOilPrice.getText()), "100",2));
                        ttvYou.setText(BigDecimalUtil.multiply(pre.toString(),tetLength.getText()));
                        money=money.add(BigDecimalUtil.newBigdecimal(ttvYou.getText()));
                    }
                }else {
                    if (!StringUtil.isBlank(tetLength.getText())) {
                        // In the other modes the fee is simply the standard rate × distance. For
                        // example, 1.20 × 150 = 180.00.
                        BigDecimal pre = BigDecimalUtil.newBigdecimal(BigDecimalUtil.multiply(ttvtandard.getText(), tetLength.getText()));
                        ttvYou.setText(pre.toString());
                        money=money.add(pre);
                    }
                }
                // 高速费 停车费 油费 合计后放入金额中
                if (!StringUtil.isBlank(tetRoad.getText())) {
                    money = money.add(BigDecimalUtil.newBigdecimal(tetRoad.getText()));
                }
                if (!StringUtil.isBlank(tetPark.getText())) {
                    money = money.add(BigDecimalUtil.newBigdecimal(tetPark.getText()));
                }
                tetAmount.setText(money.toString());
            }
        });

        //油价改变 重新计算油费
        tetOilPrice.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                BigDecimal money = BigDecimalUtil.newBigdecimal("0.00");
                    // Always uses the mode "3" formula, whatever reserved1 is. The oil price field
                    // only becomes visible in mode "3".
                    if (!StringUtil.isBlank(tetLength.getText())) {
                        BigDecimal pre = BigDecimalUtil.newBigdecimal(BigDecimalUtil.divide(BigDecimalUtil.multiply(ttvtandard.getText(), tetOilPrice.getText()), "100",2));
                        ttvYou.setText(BigDecimalUtil.multiply(pre.toString(),tetLength.getText()));
                    money=money.add(BigDecimalUtil.newBigdecimal(ttvYou.getText()));
                }
                // 高速费 停车费 合计后放入金额中
                //合计其他两项
                if (!StringUtil.isBlank(tetRoad.getText())) {
                    money = money.add(BigDecimalUtil.newBigdecimal(tetRoad.getText()));
                }
                if (!StringUtil.isBlank(tetPark.getText())) {
                    money = money.add(BigDecimalUtil.newBigdecimal(tetPark.getText()));
                }
                tetAmount.setText(money.toString());
            }
        });
        //高速费
        tetRoad.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tetRoad.getVisibility() == View.GONE) return;
                //计算合计额
                // 高速费 停车费 油费 合计后放入金额中
                BigDecimal money = BigDecimalUtil.newBigdecimal("0.00");
                // Totals the fuel fee already shown, plus road and parking fees, so editing one
                // fee does not recalculate the fuel fee itself.
                if (!StringUtil.isBlank(ttvYou.getText())) {
                    money = money.add(BigDecimalUtil.newBigdecimal(ttvYou.getText()));
                }
                if (!StringUtil.isBlank(tetRoad.getText())) {
                    money = money.add(BigDecimalUtil.newBigdecimal(tetRoad.getText()));
                }
                if (!StringUtil.isBlank(tetPark.getText())) {
                    money = money.add(BigDecimalUtil.newBigdecimal(tetPark.getText()));
                }
                tetAmount.setText(money.toString());

            }
        });
        //停车费
        tetPark.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tetPark.getVisibility() == View.GONE) return;
                //计算合计额
                // 高速费 停车费 油费 合计后放入金额中
                BigDecimal money = BigDecimalUtil.newBigdecimal("0.00");
                if (!StringUtil.isBlank(ttvYou.getText())) {
                    money = money.add(BigDecimalUtil.newBigdecimal(ttvYou.getText()));
                }
                if (!StringUtil.isBlank(tetRoad.getText())) {
                    money = money.add(BigDecimalUtil.newBigdecimal(tetRoad.getText()));
                }
                if (!StringUtil.isBlank(tetPark.getText())) {
                    money = money.add(BigDecimalUtil.newBigdecimal(tetPark.getText()));
                }
                tetAmount.setText(money.toString());
            }

        });

        tetZlengthStart.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the distance only when end >= start; when end is smaller, the
                // previous distance is kept unchanged rather than cleared or made negative. The
                // text being edited is the start reading, so s is used directly instead of reading
                // it back from tetZlengthStart.
                if (BigDecimalUtil.compareTo(tetZlengthEnd.getText(), s.toString()) != -1) {
                    tetLength.setText(BigDecimalUtil.subtract(tetZlengthEnd.getText(), s.toString()));
                }
            }
        });

        tetZlengthEnd.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the start listener: distance = end - start, applied only when end
                // >= start. For example, start 1200 and end 1350 give a distance of 150. Setting
                // tetLength in turn fires the distance listener, which recalculates the fee and
                // the amount.
                if (BigDecimalUtil.compareTo(tetZlengthEnd.getText(), tetZlengthStart.getText()) != -1) {
                    tetLength.setText(BigDecimalUtil.subtract(tetZlengthEnd.getText(), tetZlengthStart.getText()));
                }
            }
        });

    }

    //自驾车 根据当前选中的类型来进行计算
    public void  dealSelfDriveAmount(){
        if(tetLength.getReserved1()==null) return;
        if(tetLength.getReserved1().equals("1")){
            // Mode "1" is a flat rate per unit of distance. Mode "2" looks up the rate from
            // distance bands. Mode "3" uses fuel consumption and shows the oil price field. When
            // reserved1 is null, nothing is calculated.
            ttvtandard.setText(stdEntity.getAmount().toString());
        }else if(tetLength.getReserved1().equals("2")){
            if(stdEntity.getStdSelfDriveDtoList()!=null){
                for (StdSelfDriveDtoListEntity entity:stdEntity.getStdSelfDriveDtoList()
                        ) {
                    // Returns out of the loop when the distance is blank, so the standard keeps
                    // its previous value instead of being reset to "0".
                    if (StringUtil.isBlank(tetLength.getText())) return;
                    Float length=Float.valueOf(tetLength.getText());
                    // Bands are open at the lower bound and closed at the upper bound, so a
                    // distance of exactly mileageFrom falls into the band below. For example, with
                    // bands 0-100 and 100-200, a distance of 100 matches only the first band.
                    if(length>entity.getMileageFrom()&&length<=entity.getMileageTo()){
                        ttvtandard.setText(entity.getAmount());
                        return;
                    }else {
                        // Resets to "0" on every band that does not match. A distance that fits no
                        // band therefore leaves the standard at "0", and the loop stops at the
                        // first band that matches.
                        ttvtandard.setText("0");
                    }
                }
            }
        }
        else if (tetLength.getReserved1().equals("3")){
            tetOilPrice.setVisibility(View.VISIBLE);
            if(stdEntity.getGetStdPrivateCar()!=null){
                ttvtandard.setText(stdEntity.getGetStdPrivateCar().getFuelConsumption());
            }

        }

    }

    //私车公用报销时 校验金额与油费、高速费、停车费之和是否一致
    private boolean checkSelfDriveFeeWithLocal() {
        // The check applies only for this company and the "SelfDrive" tag. In every other case the
        // method returns true.
        if (CompanyUtil.isAnMeiTe()) {
            if (expensetag != null && expensetag.equals("SelfDrive")) {
                // A blank amount counts as 0, so it fails the check whenever any of the fees is
                // non-zero.
                BigDecimal amount = StringUtil.isBlank(tetAmount.getText()) ? BigDecimalUtil.newBigdecimal("0") : BigDecimalUtil.newBigdecimal("" + tetAmount.getText());
                BigDecimal msg = BigDecimalUtil.newBigdecimal("0.00");
                if (!StringUtil.isBlank(ttvYou.getText())) {
                    msg = msg.add(BigDecimalUtil.newBigdecimal(ttvYou.getText()));
                }
                if (!StringUtil.isBlank(tetRoad.getText())) {
                    msg = msg.add(BigDecimalUtil.newBigdecimal(tetRoad.getText()));
                }
                if (!StringUtil.isBlank(tetPark.getText())) {
                    msg = msg.add(BigDecimalUtil.newBigdecimal(tetPark.getText()));
                }
                // compareTo ignores scale, so 90 and 90.00 count as equal.
                if(amount.compareTo(msg)!=0){    //存在不一致的情况时直接返回false
                    return false;
                }
            }
        }
        return true;
    }

    //处理礼品明细数据
    private void initGiftDetails(ExpenseMainViewEntity pageData) {
        // Gift details are shown only when the flag equals 1 and the comma-separated code list
        // contains typeCode. Only the first match is used.
        if (pageData.getExpenseGiftDetail() != 1 || StringUtil.isBlank(pageData.getExpenseGiftDetailCodes())) {
            return;
        }
        String[] giftDetailTypes = pageData.getExpenseGiftDetailCodes().split(",");
        for (String giftDetailType : giftDetailTypes) {
            if (giftDetailType.equals(typeCode)) {
                if (pageData.getFormData() != null && pageData.getFormData().getExpenseGiftDetailData() != null) {
                    lvGiftDetails.setVisibility(View.VISIBLE);
                    MainDetailsAdapter adapter = new MainDetailsAdapter(this, getString(R.string.lipinfeimingxi), pageData.getFormData().getExpenseGiftDetailData().getSa_ExpenseUserGiftDetail(), pageData.getExpenseGiftDetailFields());
                    adapter.bindListView(lvGiftDetails);
                    lvGiftDetails.setAdapter(adapter);
                    // The list height is set explicitly, presumably because a list nested in a
                    // scrolling page would otherwise not grow to fit its rows.
                    ListViewHeightUtils.setListViewHeight(lvGiftDetails, 1);
                }
                break;
            }
        }
    }

    private void resetExpenseItem() {
        expenseItemCode = "";
        expenseItemType = "";
        expenseItemCatCode = "";
        expenseItemCat = "";
        // Clears the selected object as well as the text, so no stale selection is left after the
        // item fields are emptied.
        ttvCategoryItem.setObject(null);
        ttvCategoryItem.setText("");
    }

}

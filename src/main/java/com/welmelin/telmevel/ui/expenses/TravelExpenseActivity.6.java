package com.welmelin.telmevel.ui.expenses;
import android.view.View;
import android.widget.TextView;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.SaveHelperEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.Amount2RMB;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 出差费用
 */

public class TravelExpenseActivity extends BaseActivity {

    TitleListView tlvTravelForm;    //出差单号
    TitleListView tlvAdvanceForm;   //借款单号
    private VoiceEditText mReason;  //出差原因
    TitleTextView ttvPersonAmount;  //个人应支付总额
    TitleTextView ttvCorpPayAmount; //公司支付总额
    TitleTextView ttvTotalAmount;   //出差费用总额
    TitleTextView ttvCapAmount;     //大写
    TitleEditTextAmount tetNoinvoiceAmount; //无发票支出金额
    TitleEditText ttvExchangeRate;  //汇率
    TitleEditText ttvExchangeRateAmount;    //折合人民币


    CostShareView csvDetails;   //费用分摊明细
    DetailsMainView dmvDetails; //收款人信息
    private TitleEditText mDocNum;
    private VoiceEditText mVioceEt;
    private TextView mSelectAll;
    private ResevedMainView mReserved;
    private TitleTextView mProject;
    TitleTextView ttvClient;
    private TitleTextView mBorrowAmount, mRealAmount, mOriginalActualAmount;
    TitleTextView ttvInvTotalAmount, ttvInvLoanAmount, ttvInvActualAmount;

    public void initDefultData() {
        for (ViewInfoEntity entity : mainFld) {
            // Entries with an empty field name are skipped before the switch, which cannot take a
            // null string.
            if (StringUtil.getInstance().isNullStr(entity.getFieldName())) {
                continue;
            }
            switch (entity.getFieldName()) {
                case "TravelInfo":
                    tlvTravelForm.setText(entity.getFieldValue());
                    break;
                case "AdvanceInfo":
                    tlvAdvanceForm.setText(entity.getFieldValue());
                    break;
                case "Reason":
                    mReason.setText(entity.getFieldValue());
                    break;
                case "NumberOfDocuments":
                    mDocNum.setText(entity.getFieldValue());
                    break;
                case "Currency":
                    break;
                case "ExchangeRate":
                    // A null exchange rate or converted amount shows as "0"; a zero rate later
                    // makes setAmount skip the division.
                    if (null != entity.getFieldValue()) {
                        ttvExchangeRate.setText(entity.getFieldValue());
                    } else {
                        ttvExchangeRate.setText("0");
                    }
                    break;
                case "ExchangeRateAmount":
                    if (null != entity.getFieldValue()) {
                        ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                    } else {
                        ttvExchangeRateAmount.setText("0");
                    }
                    break;
                case "TotalAmount":
                    // Page type 11 leaves the stored total, actual, original actual and loan
                    // amounts unused, so those fields keep what the screen calculates.
                    if (pageType != 11) {
                        ttvTotalAmount.setText(entity.getFieldValue());

                    }
                    break;
                case "SumAmount":
                    ttvPersonAmount.setText(entity.getFieldValue());

                    break;
                case "ActualAmount":
                    if (pageType != 11) {
                        mRealAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                    }
                    break;
                case "OriginalActualAmount":
                    if (pageType != 11) {
                        mOriginalActualAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                    }
                    break;
                case "NoInvAmount":
                    tetNoinvoiceAmount.setText(entity.getFieldValue());
                    break;
                case "CapitalizedAmount":
                    break;
                case "LoanAmount":
                    if (pageType != 11)
                        mBorrowAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                    break;
                case "Remark":
                    mVioceEt.setText(entity.getFieldValue());
                    break;
                // All ten reserved fields go to the same view, which receives the whole entity.
                case "Reserved1":
                    mReserved.setReserved(entity);
                    break;
                case "Reserved2":
                    mReserved.setReserved(entity);
                    break;
                case "Reserved3":
                    mReserved.setReserved(entity);
                    break;
                case "Reserved4":
                    mReserved.setReserved(entity);
                    break;
                case "Reserved5":
                    mReserved.setReserved(entity);
                    break;
                case "Reserved6":
                    mReserved.setReserved(entity);
                    break;
                case "Reserved7":
                    mReserved.setReserved(entity);
                    break;
                case "Reserved8":
                    mReserved.setReserved(entity);
                    break;
                case "Reserved9":
                    mReserved.setReserved(entity);
                    break;
                case "Reserved10":
                    mReserved.setReserved(entity);
                    break;
                case "ProjName":
                    mProject.setText(entity.getFieldValue());
                    item_projs.setProjName(entity.getFieldValue());
                    break;
                case "ProjMgr":
                    item_projs.setProjMgr(entity.getFieldValue());
                    break;
                case "ProjId":
                    // Blank ids are skipped; a non-blank value that is not an integer makes
                    // parseInt throw.
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        item_projs.setId(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "ProjMgrUserId":
                    item_projs.setProjMgrUserId(entity.getFieldValue());
                    break;
                case "JobTitleCode":
                    // A blank job title code falls back to the operator user's code.
                    if (StringUtil.isBlank(entity.getFieldValue())) {
                        saveHelperEntity.setJobTitleCode(operatorUser.getJobTitleCode());
                    } else {
                        saveHelperEntity.setJobTitleCode(entity.getFieldValue());
                    }
                    break;
                case "ClientName":

                    ttvClient.setText(entity.getFieldValue());
                    item_client.setName(entity.getFieldValue());
                    break;
                case "ClientId":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        item_client.setId(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "TravelNumber":
                    tlvTravelForm.setReserve1(entity.getFieldValue());
                    break;
                case "AdvanceNumber":
                    tlvAdvanceForm.setReserve1(entity.getFieldValue());
                    break;
                default:
                    break;
            }
        }
    }


    private ClientEntity.ClientMain item_client;
    private ProjsEntity item_projs;
    private List<ViewInfoEntity> mainFld;
    private OperatorUserEntity operatorUser;
    private SaveHelperEntity saveHelperEntity = new SaveHelperEntity();
    private List<ExpenseRecordEntity> erEntities, chooseEntities;
    private int pageType;

    /**
     * Adds local currency amounts of the given records. Pay type 2 counts as company paid, every
     * other type as personal; records with no invoice (flag 0) also count toward the no-invoice
     * amount. Writes the total, company and capitalized fields, and returns the personal total.
     */
    public BigDecimal mathSum(List<ExpenseRecordEntity> erEntities) {
        BigDecimal sum = BigDecimalUtil.newBigdecimal("0.00");
        BigDecimal pay = BigDecimalUtil.newBigdecimal("0.00");
        BigDecimal cover = BigDecimalUtil.newBigdecimal("0.00");
        BigDecimal noInvoice = BigDecimalUtil.newBigdecimal("0.00");

        for (ExpenseRecordEntity entity : erEntities) {
            sum = sum.add(entity.getLocalCyAmount());
            if (entity.getPayTypeId() == 2) { //公司支付
                cover = cover.add(entity.getLocalCyAmount());
            } else
                pay = pay.add(entity.getLocalCyAmount());
            if (entity.getHasInvoice() == 0) {
                noInvoice = noInvoice.add(entity.getLocalCyAmount());
            }
        }
        // The no-invoice amount is written only when its field is visible, so a hidden field keeps
        // its loaded value.
        if (tetNoinvoiceAmount.getVisibility() == View.VISIBLE) {
            tetNoinvoiceAmount.setText(noInvoice.toString());
        }
        ttvCorpPayAmount.setText(cover.toString());
        ttvTotalAmount.setText(sum.toString());
        // The capitalized amount is derived from the total field text just set, so it must follow
        // the total.
        ttvCapAmount.setText(Amount2RMB.convert(ttvTotalAmount.getText()));
        return pay; //返回个人应支付总额
    }

    public void mathInvSum(List<ExpenseRecordEntity> erEntities) {
        String sum = "0";
        for (ExpenseRecordEntity entity : erEntities) {
            sum = BigDecimalUtil.add(sum, entity.getInvPmtAmount());
        }
        ttvInvTotalAmount.setText(sum);
        // The invoice actual amount never shows below zero: a negative difference is detected by
        // its minus sign and replaced with "0". Example: invoices 300, loan 500 gives "0";
        // invoices 700, loan 500 gives "200".
        String invActualAmount = BigDecimalUtil.subtract(sum, ttvInvLoanAmount.getText().replace(",", ""));
        if (!invActualAmount.contains("-"))
            ttvInvActualAmount.setText(invActualAmount);
        else ttvInvActualAmount.setText("0");
    }

    public void mathSumOriginalActual() {
        if (CompanyUtil.isAnMeiTe()) {
            String sum = "0";
            for (ExpenseRecordEntity entity : chooseEntities) {
                sum = BigDecimalUtil.add(sum, entity.getAmount().toString());
            }
            String originalActual = BigDecimalUtil.subtract(sum, ttvInvLoanAmount.getText().replace(",", ""));
            // Same floor as the invoice actual amount, but the fallback text here is "0.00" and
            // the sum uses each record's original amount rather than its local currency amount.
            if (!originalActual.contains("-"))
                mOriginalActualAmount.setText(originalActual);
            else mOriginalActualAmount.setText("0.00");
        }
    }

    /**
     * Order matters: the invoice totals and original actual amount read the loan field first, then
     * mathSum fills the total and company fields that the later steps and conversions rely on.
     */
    public void setAmount() {
        mathInvSum(chooseEntities);
        mathSumOriginalActual();
        BigDecimal sum = mathSum(chooseEntities);
        // Thousands separators are stripped before parsing, because the loan field holds formatted
        // money text such as "1,000.00".
        BigDecimal lonAmount = BigDecimalUtil.newBigdecimal(mBorrowAmount.getText().replace(",", ""));
        BigDecimal a = BigDecimalUtil.newBigdecimal("0.00");
        BigDecimal realAmount;
        try {
            // A loan larger than the selected total floors the real amount at 0.00 instead of
            // going negative; equal amounts give zero by subtraction. Example: sum 800.00, loan
            // 1000.00 gives 0.00; sum 1200.00, loan 1000.00 gives 200.00.
            realAmount = lonAmount.compareTo(sum)==1? a:sum.subtract(lonAmount);
            // The personal amount shown here is the full selected total, not only non-company
            // items, and it is cut to two decimals by truncation, so 12.345 shows as 12.34.
            ttvPersonAmount.setText(MoneyUtils.defaultformatMoney(sum.setScale(2, RoundingMode.DOWN)+""));
            // Under this company rule the converted amount is personal amount times rate;
            // otherwise it is personal amount divided by rate to two places, skipped when the rate
            // text is zero so the old converted value stays.
            if (CompanyUtil.KeXing1()) {
                String amount = BigDecimalUtil.multiply(ttvPersonAmount.getText(), ttvExchangeRate.getText());
                ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney(amount));
            } else {
                if (!StringUtil.isZero(ttvExchangeRate.getText())) {
                    String amount = BigDecimalUtil.divide(ttvPersonAmount.getText(), ttvExchangeRate.getText().trim(), 2);
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney(amount));
                }
            }
            mRealAmount.setText(MoneyUtils.defaultformatMoney(realAmount.setScale(2, RoundingMode.DOWN)+""));
        } catch (ArithmeticException e) {
            // The catch branch repeats the same results as the try block so the fields are still
            // filled when an ArithmeticException is thrown.
            realAmount =lonAmount.compareTo(sum)==1? a:sum.subtract(lonAmount);
            ttvPersonAmount.setText(MoneyUtils.defaultformatMoney(sum.setScale(2, RoundingMode.DOWN)+""));
            mRealAmount.setText(MoneyUtils.defaultformatMoney(realAmount.setScale(2, RoundingMode.DOWN)+""));

            if (CompanyUtil.KeXing1()) {
                String result = BigDecimalUtil.multiply(ttvPersonAmount.getText(), ttvExchangeRate.getText());
                ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney(result));
            } else {
                if (!StringUtil.isZero(ttvExchangeRate.getText())) {
                    String result = BigDecimalUtil.divide(ttvPersonAmount.getText(), ttvExchangeRate.getText().trim(), 2);
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney(result));
                }
            }
        }
    }


    public void initAmount() {
        // With no records every amount field is reset to zero and no calculation runs;
        // chooseEntities is left untouched.
        if (erEntities.size() < 1) {
            ttvPersonAmount.setText("0.00");
            ttvCorpPayAmount.setText("0.00");
            ttvTotalAmount.setText("0.00");
            ttvCapAmount.setText(Amount2RMB.convert(ttvTotalAmount.getText()));
            mRealAmount.setText("0.00");
            ttvInvTotalAmount.setText("0.00");
        } else {
            // Checked records are appended to chooseEntities without clearing it, so calling this
            // twice adds the same records again.
            for (ExpenseRecordEntity entity : erEntities) {
                if (entity.isChecked())
                    chooseEntities.add(entity);
            }
            // Select all is only turned on when every record is checked; it is never turned off
            // here.
            if (chooseEntities.size() == erEntities.size()) {
                mSelectAll.setSelected(true);
            }
            setAmount();
        }
    }

    /**
     * Page types 22 and 44 share one load path; any other type not listed loads nothing.
     */
    public void getFormInfo() {
        switch (pageType) {
            case 11:
                firstTravelexp();
                break;

            case 22:
            case 44:
                travelexp();
                break;
            case 33:
                getProcId();
                break;
        }
    }

    public FormDataEntity getDateFromLocal() {
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFromMainDate());
        formDataEntity.addFormDetileEntity(csvDetails.getTableData("Sa_TravelExpenseShare"));
        // Payee details are added only when their view is visible, while cost share rows are
        // always added.
        if (dmvDetails.getVisibility() == View.VISIBLE) {
            formDataEntity.addFormDetileEntity(dmvDetails.getUserBank("Sa_TravelExpensePayeeDetail"));
        }
        return formDataEntity;
    }

}

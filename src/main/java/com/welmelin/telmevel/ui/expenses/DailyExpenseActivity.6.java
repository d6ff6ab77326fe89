package com.welmelin.telmevel.ui.expenses;
import android.view.View;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.SaveHelperEntity;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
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
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyExpenseActivity extends BaseActivity {

    TitleEditTextAmount tetNoinvoiceAmount;
    CostShareView csvDetails;
    DetailsMainView dmvDetails;
    TitleListView tlvFeeform;

    //标题集合
    private List<ViewInfoEntity> mainFld;
    //报账单
    private TitleTextView mAmount,mProject,ttvClient;
    private TitleTextView mBorrowAmount;
    private TitleTextView mRealAmount;
    private VoiceEditText mVioceEt;

    //投资（保险）公共
    TitleTextView ttvInvTotalAmount,ttvInvLoanAmount, ttvInvActualAmount;
    private TitleTextView mOriginalActualAmount;
    private ResevedMainView mReserved;
    private TextView mSelectAll;
    private VoiceEditText mReason;
    private TitleEditText mDocNum;
    private TitleListView mLoanForm;
    private List<ExpenseRecordEntity> chooseEntities;   //已选投资数据集合
    private List<ExpenseRecordEntity> erEntities;   //投资数据数据集合

    private SaveHelperEntity saveHelperEntity = new SaveHelperEntity(); //保存辅助主表实体类,

    //出差报销
    TitleListView tlvRelationForm;
    TitleTextView ttvCapAmount;
    TitleEditText ttvExchangeRate,ttvExchangeRateAmount;
    //当前登陆用户信息
    private OperatorUserEntity operatorUser;
    private TravelFormsEntity item_tfForm;//出差申请单
    private ProjsEntity item_projs;
    private ClientEntity.ClientMain item_client;
    private int pageType;   //当前页面类型


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCostShareDetails(CostShareEntity entity) {
        csvDetails.addData(entity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOtherForms(List<FormEntity> list) {
        // Each related form is shown as serial number and task name joined by "/", while task ids
        // and flow codes go to reserve1 and reserve2 in the same order.
        tlvRelationForm.setText(Stream.of(list).map(entity -> StringUtil.addStr(entity.getSerialNo() + "", entity.getTaskName(), "/")).toList());
        tlvRelationForm.setReserve1(StringUtil.getValueByMethod(list, "getTaskId"));
        tlvRelationForm.setReserve2(StringUtil.getValueByMethod(list, "getFlowCode"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        finish();
    }

    //初始化默认数据
    public void initDefultData() {
        for (ViewInfoEntity viewInfo : mainFld) {
            if (StringUtil.getInstance().isNullStr(viewInfo.getFieldName())) {
                continue;
            }
            switch (viewInfo.getFieldName()) {
                case "AdvanceNumber":  //上游单据号
                    mLoanForm.setReserve1(viewInfo.getFieldValue());
                    break;
                case "FeeAppInfo":  //FeeAppInfo （多选） fieldDesc：申請費用類型
                    // On first entry (pageType 11) the fee application text is not restored from
                    // the field list, whereas its number in FeeAppNumber always is.
                    if (pageType != 11) {
                        tlvFeeform.setText(viewInfo.getFieldValue());
                    }
                    break;
                case "FeeAppNumber":    //FeeAppNumber
                    tlvFeeform.setReserve1(viewInfo.getFieldValue());
                    break;
                case "AdvanceInfo":     //AdvanceInfo（多选）  fieldDesc:借款單號
                    if (pageType != 11) {
                        mLoanForm.setText(viewInfo.getFieldValue());
                    }
                    break;
                case "Reason":  //报账事由
                    mReason.setText(viewInfo.getFieldValue());
                    break;
                case "Currency":
                    break;
                case "NumberOfDocuments":   // NumberOfDocuments（文本框）   fieldDesc：附件張數
                    mDocNum.setText(viewInfo.getFieldValue());
                    break;
                case "ExchangeRate":
                    // A null exchange rate shows "0", which setAmount treats as zero and so skips
                    // the divide.
                    if (viewInfo.getFieldValue() != null) {
                        ttvExchangeRate.setText(viewInfo.getFieldValue());
                    } else {
                        ttvExchangeRate.setText("0");
                    }
                    break;
                case "ExchangeRateAmount":
                    if (viewInfo.getFieldValue() != null) {
                        ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney(viewInfo.getFieldValue()));
                    } else {
                        ttvExchangeRateAmount.setText("0");
                    }
                    break;
                case "ProjId":  //项目id
                    // Blank ids are skipped so parseInt is not called on an empty string; a
                    // non-numeric value would still throw NumberFormatException.
                    if (!StringUtil.isBlank(viewInfo.getFieldValue())) item_projs.setId(Integer.parseInt(viewInfo.getFieldValue()));
                    break;
                case "ProjName":
                    mProject.setText(viewInfo.getFieldValue());
                    item_projs.setProjName(viewInfo.getFieldValue());
                    break;
                case "ProjMgrUserId":
                    item_projs.setProjMgrUserId(viewInfo.getFieldValue());
                    break;
                case "ProjMgr":
                    item_projs.setProjMgr(viewInfo.getFieldValue());
                    break;
                case "ClientId":
                    if (!StringUtil.isBlank(viewInfo.getFieldValue())) item_client.setId(Integer.parseInt(viewInfo.getFieldValue()));
                    break;
                case "ClientName":
                    ttvClient.setText(viewInfo.getFieldValue());
                    item_client.setName(viewInfo.getFieldValue());
                    break;
                case "TotalAmount":     //原货金額(总金额)
                    // On first entry the stored amounts are not shown; they are recomputed from
                    // the selected records in setAmount instead.
                    if (pageType != 11) mAmount.setText(MoneyUtils.defaultformatMoney(viewInfo.getFieldValue()));
                    break;
                case "LoanAmount":      //已借款金额
                    if (pageType != 11) mBorrowAmount.setText(MoneyUtils.defaultformatMoney(viewInfo.getFieldValue()));
                    break;
                case "OriginalActualAmount":    //原始实际金额(冲账前金額)
                    if (pageType != 11) mOriginalActualAmount.setText(MoneyUtils.defaultformatMoney(viewInfo.getFieldValue()));
                    break;
                case "ActualAmount":    //实际金额(冲账后金额)
                    if (pageType != 11) mRealAmount.setText(MoneyUtils.defaultformatMoney(viewInfo.getFieldValue()));
                    break;
                case "Remark":
                    mVioceEt.setText(viewInfo.getFieldValue());
                    break;
                case "ApprovalMode":
                    break;
                case "FirstHandlerUserId":  //单据接单人id(第一处理人ID)
                    // A present handler id is stored for saving; an empty or null one is handed to
                    // the reserved view like a reserved field instead.
                    if (viewInfo.getFieldValue() != null && !viewInfo.getFieldValue().equals("")) {
                        saveHelperEntity.setFirstHandlerUserId(Integer.parseInt(viewInfo.getFieldValue()));
                    } else {
                        mReserved.setReserved(viewInfo);
                    }
                    break;
                case "Reserved1":   //保留字段1
                case "Reserved2":   //保留字段2
                case "Reserved3":   //保留字段3
                case "Reserved4":   //保留字段4
                case "Reserved5":   //保留字段5
                case "Reserved6":   //保留字段6
                case "Reserved7":   //保留字段7
                case "Reserved8":   //保留字段8
                case "Reserved9":   //保留字段9
                case "Reserved10":  //保留字段10
                    mReserved.setReserved(viewInfo);
                    break;
                case "TwoHandlerUserId":
                    break;
                case "TravelNumber":  //出差申請單號
                    if (!StringUtil.isBlank(viewInfo.getFieldValue())) item_tfForm.setTaskId(Integer.parseInt(viewInfo.getFieldValue()));
                    break;
                case "CapitalizedAmount":
                    break;
                case "JobTitleCode":
                    // A blank job title falls back to the logged-in user's code, so operatorUser
                    // must be set before this runs.
                    if (StringUtil.isBlank(viewInfo.getFieldValue())) {
                        saveHelperEntity.setJobTitleCode(operatorUser.getJobTitleCode());
                    } else {
                        saveHelperEntity.setJobTitleCode(viewInfo.getFieldValue());
                    }
                    break;
            }
        }
    }
    /** 处理投资数据
     * @param list 投资选取数据
     * @return 已选总金额
     */
    public BigDecimal MathSum(List<ExpenseRecordEntity> list) {
        BigDecimal sum = BigDecimalUtil.newBigdecimal("0.00");   //总金额
        BigDecimal noinvoiceAmount = BigDecimalUtil.newBigdecimal("0.00");   //无发票金额
        for (ExpenseRecordEntity entity : list) {
            sum = sum.add(entity.getLocalCyAmount());
            // Only records with hasInvoice equal to 0 count toward the no-invoice amount; every
            // record, invoiced or not, counts toward the returned total.
            if (entity.getHasInvoice() == 0) {
                noinvoiceAmount = noinvoiceAmount.add(entity.getLocalCyAmount());
            }
        }
        // The no-invoice total is written only when its field is visible, but it is computed
        // either way; the returned sum does not depend on visibility.
        if(tetNoinvoiceAmount.getVisibility()==View.VISIBLE)
        tetNoinvoiceAmount.setText(noinvoiceAmount.toString());
        return sum;
    }

    /**
     * 计算发票相关金额 发票汇总 发票扣款 发票汇总
     * @param list
     */
    public void mathInvSum(List<ExpenseRecordEntity> list) {
        String sum = "0"; // 发票汇总
        for (ExpenseRecordEntity entity : list) {
            sum = BigDecimalUtil.add(sum, entity.getInvPmtAmount());
        }
        ttvInvTotalAmount.setText(sum);
        // 默认随便填 发票扣款
        String result=BigDecimalUtil.subtract(sum, ttvInvLoanAmount.getText().replace(",", ""));
        // A negative difference is detected by a minus sign in the result string and clamped to
        // "0"; e.g. invoices 80 minus deduction 100 shows 0, not -20.
        if(!result.contains("-")){
            // 发票实际金额
            ttvInvActualAmount.setText(result);
        }else{
            ttvInvActualAmount.setText("0");
        }
    }

    /**
     * 计算安美特原始实际金额 --- 所有费用明细的原始币种总和
     */
    public void mathSumOriginalActual() {
        //如果当前客户为安美特 则根据款类明细的原始币种总额来计算
        if (CompanyUtil.isAnMeiTe()) {
            String sum = "0";
            for (ExpenseRecordEntity entity : chooseEntities) {
                sum = BigDecimalUtil.add(sum, entity.getAmount().toString());
            }
            // 默认随便填 实际金额
            String result=BigDecimalUtil.subtract(sum, ttvInvLoanAmount.getText().replace(",", ""));
            if(!result.contains("-")){
                mOriginalActualAmount.setText(result);
            }else{
                mOriginalActualAmount.setText("0.00");
            }
        }

    }

    //设置计算金额
    public void setAmount() {
        // Order matters: the invoice sums and the original actual amount read ttvInvLoanAmount,
        // and MathSum updates the no-invoice field before the totals are formatted; chooseEntities
        // must already be filled by initAmount.
        mathInvSum(chooseEntities); //维护发票扣款、发票实际金额、发票总金额
        mathSumOriginalActual();    //计算安美特原始实际金额
        BigDecimal sum = MathSum(chooseEntities);   //已选总金额
        BigDecimal BorrowAmount = BigDecimalUtil.newBigdecimal(mBorrowAmount.getText().replace(",", "")); //已借款金额
        BigDecimal RealAmount = BigDecimalUtil.newBigdecimal("0.00");   //实际金额 = TotalAmount - LoanAmount
        try {
            // compareTo returning 1 means the borrowed amount exceeds the selected total; the
            // actual amount then floors at 0.00 instead of going negative. Example: borrowed 500,
            // selected 300 gives 0.00; borrowed 200, selected 300 gives 100.00.
            if (BorrowAmount.compareTo(sum) == 1) {
                RealAmount = BigDecimalUtil.newBigdecimal("0.00");
            } else {
                RealAmount = sum.subtract(BorrowAmount);
            }
            //报帐金额(原货金额)和DB字段一致保留2位
            mAmount.setText(MoneyUtils.defaultformatMoney(sum.setScale(2, BigDecimal.ROUND_DOWN) + ""));
            //大写金额
            ttvCapAmount.setText(Amount2RMB.convert(mAmount.getText()));
            //实际金额
            mRealAmount.setText(MoneyUtils.defaultformatMoney(RealAmount.setScale(2, BigDecimal.ROUND_DOWN) + ""));
            if (!CompanyUtil.KeXing1()) {
                // With a zero or empty rate the divide is skipped and the foreign-currency amount
                // keeps its previous text, so a stale value can remain shown.
                if (!StringUtil.isZero(ttvExchangeRate.getText())) {
                    String amount = BigDecimalUtil.divide(mAmount.getText(), ttvExchangeRate.getText().trim(), 2);
                    //外币金额 (本位币)
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney(amount));
                }
            } else {
                // For the KeXing1 branch the rate is applied by multiplying, while every other
                // branch divides; the rate text is used here without the zero check, so an empty
                // or zero rate feeds straight into the multiply.
                String amount = BigDecimalUtil.multiply(mAmount.getText(), ttvExchangeRate.getText());
                //外币金额 (本位币)
                ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney(amount));
            }
        } catch (ArithmeticException e) {
            if (BorrowAmount.compareTo(sum) == 1) {
                RealAmount = BigDecimalUtil.newBigdecimal("0.00");
            } else {
                RealAmount = sum.subtract(BorrowAmount);
            }
            //报帐金额(原货金额)和DB字段一致保留2位
            mAmount.setText(MoneyUtils.defaultformatMoney(sum.setScale(2, BigDecimal.ROUND_DOWN) + ""));
            //大写金额
            ttvCapAmount.setText(Amount2RMB.convert(mAmount.getText()));
            //实际金额
            mRealAmount.setText(MoneyUtils.defaultformatMoney(RealAmount.setScale(2, BigDecimal.ROUND_DOWN) + ""));
            if (!CompanyUtil.KeXing1()) {
                if (!StringUtil.isZero(ttvExchangeRate.getText())) {
                    String amount = BigDecimalUtil.divide(mAmount.getText(), ttvExchangeRate.getText().trim(), 2);
                    //外币金额 (本位币)
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney(amount));
                }
            } else {
                String amount = BigDecimalUtil.multiply(mAmount.getText(), ttvExchangeRate.getText());
                //外币金额 (本位币)
                ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney(amount));
            }
        }
    }

    //初始化金额
    public void initAmount() {
        // With no records the totals reset to zero and setAmount is not called, so the invoice
        // fields are left untouched.
        if (erEntities.size() < 1) {
            mAmount.setText("0.0");
            ttvCapAmount.setText(Amount2RMB.convert(mAmount.getText()));
            mRealAmount.setText("0.0");
        } else {
            //对投资数据进行判断 是否已选择 将已选择数据放入集合
            for (ExpenseRecordEntity er : erEntities) {
                if (er.isChecked()) {
                    // chooseEntities is appended to, not cleared, so calling this twice would
                    // count checked records twice.
                    chooseEntities.add(er);
                }
            }
            // Select-all is ticked only when every record is checked; it is never unticked here.
            if (chooseEntities.size() == erEntities.size()) {
                mSelectAll.setSelected(true);
            }
            setAmount();    //计算金额
        }
    }

    //获取流程估状表单内容
    public void getFormInfo() {
        // Page types: 11 loads the form by flow code for first entry, 22 by flow ID for editing,
        // 33 and 44 first fetch the process ID; any other value loads nothing.
        if (pageType == 11) { //首次录入 根据流程编码获取
            firstTravelexp();
        } else if (pageType == 22) {   //修改录入 根据流程ID获取
            travelexp();
        } else if (pageType == 33 || pageType == 44) {
            getProcId();
        }
    }
    /**
     * @return 此处是做了保存草稿的数据.
     */
    public FormDataEntity getDateFromLocal() {
        final FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFromMainDate());
        formDataEntity.addFormDetileEntity(csvDetails.getTableData("Sa_DailyExpenseShare"));

        // The payee detail table is saved only while its view is visible; the cost-share table is
        // always included.
        if (dmvDetails.getVisibility() == View.VISIBLE)
            formDataEntity.addFormDetileEntity(dmvDetails.getUserBank("Sa_DailyExpensePayeeDetail"));
        return formDataEntity;
    }
}

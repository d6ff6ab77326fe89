package com.welmelin.telmevel.ui.work;

import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormDetailDataEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;

public class PaymentActivity extends BaseActivity{

    /**
     * Fee rows of the payment request. Both builders read this list, and each row's 1-based
     * position becomes its PaymentOrderNo.
     */
    List<DetailEntity> paymentFeeList;
    //    获取付款申请费用明细
    public FormDetailDataEntity getPaymentFeeData() {
        FormDetailDataEntity paymentFeeDatas = new FormDetailDataEntity();
        paymentFeeDatas.setTableName("Sa_PaymentExpDetail");
        List<String> fieldNames = new ArrayList<>();//字段名称列表
        fieldNames.add("ExpId");
        fieldNames.add("ExpenseDate");
        fieldNames.add("InvoiceNo");
        fieldNames.add("ExpenseCode");
        fieldNames.add("ExpenseType");
        fieldNames.add("ExpenseIcon");
        fieldNames.add("ExpenseCatCode");
        fieldNames.add("ExpenseCat");
        fieldNames.add("Amount");
        fieldNames.add("CurrencyCode");
        fieldNames.add("Currency");
        fieldNames.add("ExchangeRate");
        fieldNames.add("LocalCyAmount");
        fieldNames.add("InvoiceType");
        fieldNames.add("InvoiceTypeName");
        fieldNames.add("InvoiceTypeCode");
        fieldNames.add("AirlineFuelFee");
        fieldNames.add("AirTicketPrice");
        fieldNames.add("DevelopmentFund");
        fieldNames.add("FuelSurcharge");
        fieldNames.add("OtherTaxes");
        fieldNames.add("TaxRate");
        fieldNames.add("Tax");
        fieldNames.add("ExclTax");
        fieldNames.add("ContractName");
        fieldNames.add("ContractAppNumber");
        fieldNames.add("ContractNo");
        fieldNames.add("ProjId");
        fieldNames.add("ProjName");
        fieldNames.add("ProjMgr");
        fieldNames.add("ProjMgrUserId");
        fieldNames.add("ExpenseDesc");
        fieldNames.add("Attachments");
        fieldNames.add("Remark");
        fieldNames.add("InvCyPmtExchangeRate");
        fieldNames.add("InvPmtAmount");
        fieldNames.add("InvPmtTax");
        fieldNames.add("InvPmtAmountExclTax");
        fieldNames.add("IsIntegrity");
        fieldNames.add("Overseas");
        fieldNames.add("Nationality");
        fieldNames.add("NationalityId");
        fieldNames.add("TransactionCode");
        fieldNames.add("TransactionCodeId");
        fieldNames.add("HandmadePaper");
        fieldNames.add("IsExpExpired");
        fieldNames.add("PaymentOrderNo");
        fieldNames.add("CostType");
        fieldNames.add("IsStorage");
        fieldNames.add("IsPrepay");
        fieldNames.add("PrepayStartDate");
        fieldNames.add("PrepayEndDate");
        fieldNames.add("IsAccruedaccount");
        fieldNames.add("CostCenterId");
        fieldNames.add("CostCenter");
        fieldNames.add("FeeAppNumber");
        fieldNames.add("FeeAppInfo");
        fieldNames.add("IsSettlement");
        fieldNames.add("Government");
        fieldNames.add("ContractGridOrder");
        fieldNames.add("TagId");
        fieldNames.add("TagName");

        // Values are stored column by column: each inner list holds one field for every row, and
        // fieldValues must be filled in the same order as fieldNames. With 62 names there must be
        // 62 columns, each as long as paymentFeeList. Adding a field means adding a name, a list,
        // a fill line and an add call in matching positions.
        List<List<Object>> fieldValues = new ArrayList<>();
        List<Object> ida = new ArrayList<>();
        List<Object> bb = new ArrayList<>();
        List<Object> cc = new ArrayList<>();
        List<Object> dd = new ArrayList<>();
        List<Object> ee = new ArrayList<>();
        List<Object> ff = new ArrayList<>();
        List<Object> gg = new ArrayList<>();
        List<Object> hh = new ArrayList<>();
        List<Object> ii = new ArrayList<>();
        List<Object> jj = new ArrayList<>();
        List<Object> kk = new ArrayList<>();
        List<Object> ll = new ArrayList<>();
        List<Object> mm = new ArrayList<>();
        List<Object> nn = new ArrayList<>();
        List<Object> oo = new ArrayList<>();
        List<Object> pp = new ArrayList<>();
        List<Object> qq = new ArrayList<>();
        List<Object> rr = new ArrayList<>();
        List<Object> ss = new ArrayList<>();
        List<Object> tt = new ArrayList<>();
        List<Object> uu = new ArrayList<>();
        List<Object> vv = new ArrayList<>();
        List<Object> ww = new ArrayList<>();
        List<Object> ww1 = new ArrayList<>();
        List<Object> ww2 = new ArrayList<>();
        List<Object> ww3 = new ArrayList<>();
        List<Object> ww4 = new ArrayList<>();
        List<Object> ww5 = new ArrayList<>();
        List<Object> ww6 = new ArrayList<>();
        List<Object> ww7 = new ArrayList<>();
        List<Object> ww8 = new ArrayList<>();
        List<Object> ww9 = new ArrayList<>();
        List<Object> ww10 = new ArrayList<>();
        List<Object> ww11 = new ArrayList<>();
        List<Object> ww12 = new ArrayList<>();
        List<Object> ww13 = new ArrayList<>();
        List<Object> ww14 = new ArrayList<>();
        List<Object> ww15 = new ArrayList<>();
        List<Object> ww16 = new ArrayList<>();
        List<Object> ww17 = new ArrayList<>();
        List<Object> ww18 = new ArrayList<>();
        List<Object> ww19 = new ArrayList<>();
        List<Object> ww20 = new ArrayList<>();
        List<Object> ww21 = new ArrayList<>();
        List<Object> ww22 = new ArrayList<>();
        List<Object> ww23 = new ArrayList<>();
        List<Object> ww24 = new ArrayList<>();
        List<Object> ww25 = new ArrayList<>();
        List<Object> ww26 = new ArrayList<>();
        List<Object> atw = new ArrayList<>();
        List<Object> auw = new ArrayList<>();
        List<Object> ava = new ArrayList<>();
        List<Object> awa = new ArrayList<>();
        List<Object> axa = new ArrayList<>();
        List<Object> aya = new ArrayList<>();
        List<Object> aza = new ArrayList<>();
        List<Object> aaa = new ArrayList<>();
        List<Object> aba = new ArrayList<>();
        List<Object> aca = new ArrayList<>();
        List<Object> ada = new ArrayList<>();
        List<Object> aea = new ArrayList<>();
        List<Object> afa = new ArrayList<>();
        // reganRule() runs before the loop and before paymentFeeList is read. If it leaves
        // paymentFeeList null, the loop throws, and an empty list yields 62 empty columns.
        reganRule();
        for (int i = 0; i < paymentFeeList.size(); i++) {
            DetailEntity detail = paymentFeeList.get(i);
            ida.add(detail.getExpId());
            bb.add(detail.getExpenseDate());
            cc.add(detail.getInvoiceNo());
            dd.add(detail.getExpenseCode());
            ee.add(detail.getExpenseType());
            ff.add(detail.getExpenseIcon());
            gg.add(detail.getExpenseCatCode());
            hh.add(detail.getExpenseCat());
            // Amount is the only value converted to a String here, so a null amount throws a
            // NullPointerException. Every other getter value is stored as returned, including
            // null.
            ii.add(detail.getAmount().toString());
            jj.add(detail.getCurrencyCode());
            kk.add(detail.getCurrency());
            ll.add(detail.getExchangeRate());
            mm.add(detail.getLocalCyAmount());
            nn.add(detail.getInvoiceType());
            oo.add(detail.getInvoiceTypeName());
            pp.add(detail.getInvoiceTypeCode());
            qq.add(detail.getAirlineFuelFee());
            rr.add(detail.getAirTicketPrice());
            ss.add(detail.getDevelopmentFund());
            tt.add(detail.getFuelSurcharge());
            uu.add(detail.getOtherTaxes());
            vv.add(detail.getTaxRate());
            ww.add(detail.getTax());
            ww1.add(detail.getExclTax());
            ww2.add(detail.getContractName());
            ww3.add(detail.getContractAppNumber());
            ww4.add(detail.getContractNo());
            ww5.add(detail.getProjId());
            ww6.add(detail.getProjName());
            ww7.add(detail.getProjMgr());
            ww8.add(detail.getProjMgrUserId());
            ww9.add(detail.getExpenseDesc());
            ww10.add(detail.getAttachments());
            ww11.add(detail.getRemark());
            ww12.add(detail.getInvCyPmtExchangeRate());
            ww13.add(detail.getInvPmtAmount());
            ww14.add(detail.getInvPmtTax());
            ww15.add(detail.getInvPmtAmountExclTax());
            // IsIntegrity is always written as "0" for every row, whatever the entity holds.
            ww16.add("0");
            ww17.add(detail.getOverseas());
            ww18.add(detail.getNationality());
            ww19.add(detail.getNationalityId());
            ww20.add(detail.getTransactionCode());
            ww21.add(detail.getTransactionCodeId());
            ww22.add(detail.getHandmadePaper());
            ww23.add(detail.getIsExpExpired());
            // PaymentOrderNo is not read from the entity but numbered from the row's 1-based list
            // position, for example 1, 2, 3 for three rows. The accrued detail table reuses this
            // number to link its rows back to a payment row, so both methods must number rows the
            // same way and in the same list order.
            ww24.add(String.valueOf(i + 1));
            ww25.add(detail.getCostType());
            ww26.add(detail.getIsStorage());
            atw.add(detail.getIsPrepay());
            auw.add(detail.getPrepayStartDate());
            ava.add(detail.getPrepayEndDate());
            awa.add(detail.getIsAccruedaccount());
            axa.add(detail.getCostCenterId());
            aya.add(detail.getCostCenter());
            aza.add(detail.getFeeAppNumber());
            aaa.add(detail.getFeeAppInfo());
            aba.add(detail.getIsSettlement());
            aca.add(detail.getGovernment());
            ada.add(detail.getContractGridOrder());
            aea.add(detail.getTagId());
            afa.add(detail.getTagName());
        }
        // The add order below must follow fieldNames exactly, since the table is matched by
        // position and not by name.
        fieldValues.add(ida);
        fieldValues.add(bb);
        fieldValues.add(cc);
        fieldValues.add(dd);
        fieldValues.add(ee);
        fieldValues.add(ff);
        fieldValues.add(gg);
        fieldValues.add(hh);
        fieldValues.add(ii);
        fieldValues.add(jj);
        fieldValues.add(kk);
        fieldValues.add(ll);
        fieldValues.add(mm);
        fieldValues.add(nn);
        fieldValues.add(oo);
        fieldValues.add(pp);
        fieldValues.add(qq);
        fieldValues.add(rr);
        fieldValues.add(ss);
        fieldValues.add(tt);
        fieldValues.add(uu);
        fieldValues.add(vv);
        fieldValues.add(ww);
        fieldValues.add(ww1);
        fieldValues.add(ww2);
        fieldValues.add(ww3);
        fieldValues.add(ww4);
        fieldValues.add(ww5);
        fieldValues.add(ww6);
        fieldValues.add(ww7);
        fieldValues.add(ww8);
        fieldValues.add(ww9);
        fieldValues.add(ww10);
        fieldValues.add(ww11);
        fieldValues.add(ww12);
        fieldValues.add(ww13);
        fieldValues.add(ww14);
        fieldValues.add(ww15);
        fieldValues.add(ww16);
        fieldValues.add(ww17);
        fieldValues.add(ww18);
        fieldValues.add(ww19);
        fieldValues.add(ww20);
        fieldValues.add(ww21);
        fieldValues.add(ww22);
        fieldValues.add(ww23);
        fieldValues.add(ww24);
        fieldValues.add(ww25);
        fieldValues.add(ww26);
        fieldValues.add(atw);
        fieldValues.add(auw);
        fieldValues.add(ava);
        fieldValues.add(awa);
        fieldValues.add(axa);
        fieldValues.add(aya);
        fieldValues.add(aza);
        fieldValues.add(aaa);
        fieldValues.add(aba);
        fieldValues.add(aca);
        fieldValues.add(ada);
        fieldValues.add(aea);
        fieldValues.add(afa);

        paymentFeeDatas.setFieldNames(fieldNames);
        paymentFeeDatas.setFieldBigValues(fieldValues);
        return paymentFeeDatas;
    }

    //    应计费用明细
    public FormDetailDataEntity getAccruedDetail() {
        FormDetailDataEntity monthApprovalList = new FormDetailDataEntity();//明细表
        monthApprovalList.setTableName("Sa_PaymentExpDetailRelevanceAccruedExpDetail");
        List<String> fieldNames = new ArrayList<>();//字段名称列表
        fieldNames.add("PaymentOrderNo");
        fieldNames.add("AccruedTaskId");
        fieldNames.add("AccruedGridOrder");
        fieldNames.add("AccruedDetailInfo");
        // As in the fee table, the four columns must line up with the four field names in order,
        // and all four grow together inside the loop so their lengths match.
        List<List<Object>> fieldValues = new ArrayList<>();
        List<Object> aObjects = new ArrayList<>();
        List<Object> bObjects = new ArrayList<>();
        List<Object> cObjects = new ArrayList<>();
        List<Object> dObjects = new ArrayList<>();

        for (int i = 0; i < paymentFeeList.size(); i++) {
            // Rows whose accrued list is null or blank add nothing, so this table can have fewer
            // rows than the fee table, or none at all.
            if (!StringUtil.isBlank(paymentFeeList.get(i).getAccruedList())) {
                // The accrued list is kept as a JSON array string on each fee row and is parsed
                // into DetailEntity objects. Each parsed entry becomes one row of the accrued
                // table.
                List<DetailEntity> list = new Gson().fromJson(paymentFeeList.get(i).getAccruedList(), new TypeToken<List<DetailEntity>>() {
                }.getType());
                for (DetailEntity entity : list) {
                    // The parent fee row is keyed by its 1-based position, so two accrued entries
                    // under the third fee row both get "3". This must match the PaymentOrderNo
                    // that getPaymentFeeData writes for that row, or the link breaks.
                    aObjects.add(String.valueOf(i + 1));
                    bObjects.add(entity.getTaskId());
                    cObjects.add(entity.getGridOrder());
                    // The display text joins serial number, reason and grid order, for example
                    // "S01/Travel-2". A null part shows up as "null" in the text.
                    dObjects.add(entity.getSerialNo() + "/" + entity.getReason() + "-" + entity.getGridOrder());
                }
            }
        }

        fieldValues.add(aObjects);
        fieldValues.add(bObjects);
        fieldValues.add(cObjects);
        fieldValues.add(dObjects);
        monthApprovalList.setFieldNames(fieldNames);
        monthApprovalList.setFieldBigValues(fieldValues);
        return monthApprovalList;
    }
}

package com.welmelin.telmevel.entity;

/**
 * 提交消费实体
 */

public class SubmitConsumptionEntity {
    /**
     * Groups the detail, cost share, payee and gift parts of one submission; any of them may be
     * null.
     */
    private SubmitDetailEntity detail;
    private CostShareDetailEntity expenseShareData;
    private PayeeDetailEntity travelExpensePayeeDetailData;
    private GiftExpenseDetailEntity expenseGiftDetailData;

    /**
     * Only detail is printed, so the other three parts never show up in logs built from toString.
     */
    @Override
    public String toString() {
        return "SubmitConsumptionEntity{" +
                "detail=" + detail +
                '}';
    }

    public SubmitDetailEntity getDetail() {
        return detail;
    }

    public void setDetail(SubmitDetailEntity detail) {
        this.detail = detail;
    }

    public CostShareDetailEntity getExpenseShareData() {
        return expenseShareData;
    }

    public void setExpenseShareData(CostShareDetailEntity expenseShareData) {
        this.expenseShareData = expenseShareData;
    }

    public PayeeDetailEntity getTravelExpensePayeeDetailData() {
        return travelExpensePayeeDetailData;
    }

    public void setTravelExpensePayeeDetailData(PayeeDetailEntity travelExpensePayeeDetailData) {
        this.travelExpensePayeeDetailData = travelExpensePayeeDetailData;
    }

    public GiftExpenseDetailEntity getExpenseGiftDetailData() {
        return expenseGiftDetailData;
    }

    public void setExpenseGiftDetailData(GiftExpenseDetailEntity expenseGiftDetailData) {
        this.expenseGiftDetailData = expenseGiftDetailData;
    }
}

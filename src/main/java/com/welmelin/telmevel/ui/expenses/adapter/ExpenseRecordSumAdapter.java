/*
 * Lists expense records as numbered summary rows, each with a category/type label and an amount
 * chosen by the user's multi-currency setting.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.UserHelper;

import java.util.List;

public class ExpenseRecordSumAdapter extends BaseQuickAdapter<ExpenseRecordEntity, BaseViewHolder> {
    public ExpenseRecordSumAdapter(int layoutResId, List<ExpenseRecordEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpenseRecordEntity item) {
        // Numbers are 1-based from the layout position, so the row at position 0 shows "1".
        helper.setText(R.id.tv_no, helper.getLayoutPosition()+1+"");
        helper.setText(R.id.tv_type, StringUtil.addStr(item.getExpenseCat(),item.getExpenseType(),"/"));
        // A setting of 0 shows getAmount; any other value shows the invoice payment amount.
        // DailyExpenseRecordsAdapter instead uses the local-currency amount for 0.
        if (UserHelper.getInstance().getUserInfoEntity().getMultiCyPayment() == 0) {
            helper.setText(R.id.tv_money, MoneyUtils.defaultformatMoney(item.getAmount().toString()));
        } else {
            helper.setText(R.id.tv_money, MoneyUtils.defaultformatMoney(item.getInvPmtAmount()));
        }
    }
}

/*
 * Renders read-only expense record rows: a one-based row number, category and type joined by a
 * slash, the date, and an amount chosen by the user's multi-currency setting. Each row also shows
 * the local-currency amount prefixed by its currency code and an optional description.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.UserHelper;

import java.util.List;

public class ExpenseDetailsAdapter extends BaseQuickAdapter<ExpenseRecordEntity, BaseViewHolder> {


    public ExpenseDetailsAdapter(int layoutResId, List<ExpenseRecordEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpenseRecordEntity item) {
        // Layout position 0 shows "1", so the numbering follows the row's place in the list.
        helper.setText(R.id.tv_no, helper.getLayoutPosition() + 1 + "");//序号
        helper.setText(R.id.tv_type, StringUtil.addStr(item.getExpenseCat(), item.getExpenseType(),"/"));//费用类型名称
        helper.setText(R.id.tv_date, item.getExpenseDate());
        // When the logged-in user's MultiCyPayment is 0, the record's amount is formatted;
        // otherwise its invoice payment amount is used. Both values go through the same money
        // formatter.
        helper.setText(R.id.tv_amount, MoneyUtils.defaultformatMoney(UserHelper.getInstance().getUserInfoEntity().getMultiCyPayment()==0?
                item.getAmount().toString():item.getInvPmtAmount()));
        helper.setText(R.id.tv_bamount, StringUtil.addStr(item.getCurrencyCode(), MoneyUtils.defaultformatMoney(item.getLocalCyAmount().toString()),"  "));//本位币金额
        // The description view is hidden and cleared when blank and shown otherwise, so a recycled
        // row never keeps a previous record's text.
        if(StringUtil.isBlank(item.getExpenseDesc())){
            helper.getView(R.id.tv_desc).setVisibility(View.GONE);
            helper.setText(R.id.tv_desc, "");
        }else{
            helper.getView(R.id.tv_desc).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_desc, item.getExpenseDesc());
        }
    }
}

/*
 * Shows one row per currency with its summed amount. The caller supplies the layout, and
 * BaseQuickAdapter calls convert to fill each recycled row.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CurrencySumEntity;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class ExpenseRecordCurrencySumAdapter extends BaseQuickAdapter<CurrencySumEntity, BaseViewHolder> {
    public ExpenseRecordCurrencySumAdapter(int layoutResId, List<CurrencySumEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencySumEntity item) {
        // The layout passed in must contain tv_type and tv_money, since both are looked up by id
        // here.
        helper.setText(R.id.tv_type, item.getCurrency());
        helper.setText(R.id.tv_money, MoneyUtils.defaultformatMoney(item.getSumAmount()));
    }
}

/*
 * Lists cost-share entries, each showing a department and its amount. The amount is formatted by
 * MoneyUtils.defaultformatMoney from its string form.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class PaymentShareListAdapter extends BaseQuickAdapter<CostShareEntity, BaseViewHolder> {
    public PaymentShareListAdapter(int layoutResId, List<CostShareEntity> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CostShareEntity item) {
        helper.setText(R.id.tv_type,item.getRequestorDept());
        // getAmount must be non-null, because toString is called on it before formatting.
        helper.setText(R.id.tv_money,MoneyUtils.defaultformatMoney(item.getAmount().toString()));
    }
}

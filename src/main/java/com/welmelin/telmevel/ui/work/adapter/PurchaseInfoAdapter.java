/*
 * Binds payment rows for a RecyclerView through BaseQuickAdapter. Each row shows a 1-based
 * sequence number, the payment date and the formatted amount. Only the first row shows the title
 * block.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PayMentPurDetailsEntity;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class PurchaseInfoAdapter extends BaseQuickAdapter<PayMentPurDetailsEntity, BaseViewHolder> {

    public PurchaseInfoAdapter(int layoutResId, List<PayMentPurDetailsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PayMentPurDetailsEntity object) {


        // Because rows are recycled, both branches set the title block's visibility: VISIBLE at
        // layout position 0 and GONE everywhere else.
        if (holder.getLayoutPosition() == 0)
        {
            holder.getView(R.id.ll_title).setVisibility(View.VISIBLE);
        }
        else
        {
            holder.getView(R.id.ll_title).setVisibility(View.GONE);
        }
        // The expression is evaluated left to right, so the number is added before the string is
        // joined. Position 0 becomes 0 + 1 = 1 and then "1", not "01".
        holder.setText(R.id.tv_no, holder.getLayoutPosition() + 1 + "");
        holder.setText(R.id.tv_date, object.getPaymentDate());
        holder.setText(R.id.tv_amount, MoneyUtils.defaultformatMoney(object.getAmount()));



    }
}

/*
 * Binds ContractEntity payment rows in a BaseQuickAdapter list. Each row shows a 1-based sequence
 * number, the payment date and a formatted amount, and only the row at layout position 0 reveals
 * the ll_title header.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class ContractInfo2Adapter extends BaseQuickAdapter<ContractEntity, BaseViewHolder> {

	public ContractInfo2Adapter(int layoutResId, List<ContractEntity> data) {
		super(layoutResId, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, ContractEntity item) {
		// Visibility is set in both branches because holders are recycled; a holder first used for
		// row 0 would otherwise carry its header into later rows.
		if (helper.getLayoutPosition()==0) {
			helper.getView(R.id.ll_title).setVisibility(View.VISIBLE);
		}else {
			helper.getView(R.id.ll_title).setVisibility(View.GONE);
		}
		// The expression is evaluated left to right as integer addition first, so layout position
		// 2 shows "3", not "21".
		helper.setText(R.id.tv_no, helper.getLayoutPosition()+1+"");
		helper.setText(R.id.tv_date, item.getPaymentDate());
		helper.setText(R.id.tv_amount, MoneyUtils.defaultformatMoney(item.getAmount()));
	}

}

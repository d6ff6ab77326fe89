/*
 * Binds ContractEntity rows in a BaseQuickAdapter list. Each row shows the payment date, a number
 * and three money figures (payment amount, amount to pay and paid amount), each formatted by
 * MoneyUtils.defaultformatMoney.
 */
package com.welmelin.telmevel.ui.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class ContractInfoAdapter extends BaseQuickAdapter<ContractEntity, BaseViewHolder> {

	public ContractInfoAdapter(int layoutResId, List<ContractEntity> data) {
		super(layoutResId, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, ContractEntity item) {
		helper.setText(R.id.tv_date, item.getPaymentDate());
        // Appending "" turns the number into text, so it is shown as its digits.
        helper.setText(R.id.tv_no_text, item.getNo()+"");
        helper.setText(R.id.tv_totalamount_text, MoneyUtils.defaultformatMoney(item.getPaymentAmount()));
        helper.setText(R.id.tv_need_pay_text, MoneyUtils.defaultformatMoney(item.getAmount()));
        helper.setText(R.id.tv_paid_text, MoneyUtils.defaultformatMoney(item.getPaidAmount()));
	}

}

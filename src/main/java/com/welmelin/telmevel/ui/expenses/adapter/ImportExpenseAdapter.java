/*
 * Binds ExpenseRecordEntity items into a BaseQuickAdapter list with a caller-supplied layout. Each
 * row shows category and type, description and remark, the formatted amount, the currency code
 * with the local amount, and a check box mirroring isChecked. A date header appears on the first
 * row and then only where an item's expense date differs from the previous item's, so records
 * sorted by date get one header per run of equal dates.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class ImportExpenseAdapter extends BaseQuickAdapter<ExpenseRecordEntity, BaseViewHolder> {

	public ImportExpenseAdapter(int layoutResId, List<ExpenseRecordEntity> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ExpenseRecordEntity item) {
		// Category and type are combined with "/" as the separator, and description and remark
		// with ",".
		helper.setText(R.id.tv_title, StringUtil.addStr(item.getExpenseCat(), item.getExpenseType(), "/"));
        helper.setText(R.id.tv_time, StringUtil.addStr(item.getExpenseDesc(), item.getRemark(), ","));
		helper.setText(R.id.tv_money, MoneyUtils.defaultformatMoney(item.getAmount().toString()));
		helper.setText(R.id.tv_currencycode, item.getCurrencyCode() +" "+ MoneyUtils.defaultformatMoney(item.getLocalCyAmount().toString()));
		//确定第一条数据
        if (helper.getLayoutPosition() == 0) {
            helper.setText(R.id.tv_date, item.getExpenseDate());
            helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
        } else {//不是第一条数据
			if (item.getExpenseDate() !=null){
				if (item.getExpenseDate().equals(getData().get(helper.getLayoutPosition() - 1).getExpenseDate())) {//和前一个数据进行对比
					helper.getView(R.id.tv_date).setVisibility(View.GONE);
				} else{
					helper.setText(R.id.tv_date, item.getExpenseDate());
					helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
				}
			}
        }
		// The check box is set in both branches so that a reused row does not keep a previous
		// item's state.
		if (item.isChecked()) {
			((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(true);
		} else {
			((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(false);
		}
	}
}

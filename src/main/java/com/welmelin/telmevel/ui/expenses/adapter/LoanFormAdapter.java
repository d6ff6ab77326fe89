/*
 * Binds advance forms into a BaseQuickAdapter list, showing the advance amount after a prefix
 * string, the serial number joined with the reason, and a check box. A row is checked when its
 * task id, as a string, equals the id given at construction or through setId, or when the entity's
 * own check flag is set.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.entity.AdvanceFormsEntity;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class LoanFormAdapter extends BaseQuickAdapter<AdvanceFormsEntity, BaseViewHolder> {

	private String id; 
	public LoanFormAdapter(int layoutResId, List<AdvanceFormsEntity> data,String id) {
		super(layoutResId, data);
		this.id = id;
	}

	@Override
	protected void convert(BaseViewHolder helper, AdvanceFormsEntity item) {
		helper.setText(R.id.tv_amount, mContext.getString(R.string.message_borrow_amount) + MoneyUtils.defaultformatMoney(item.getAdvanceAmount().toString()));
		helper.setText(R.id.tv_reason, StringUtil.addStr(item.getSerialNo()+"", item.getReason(), "/"));
		// && binds tighter than ||, so item.isCheck() ticks a row even when id is blank. For
		// example, id "7" ticks the row with task id 7 plus any row already flagged as checked.
		if(!StringUtil.isBlank(id) && id.equals(item.getTaskId()+"") || item.isCheck()){
			((CheckBox)helper.getView(R.id.cb_ischecked)).setChecked(true);
		}else{
			((CheckBox)helper.getView(R.id.cb_ischecked)).setChecked(false);
		}
	}
	
	/**
	 * Does not refresh any rows; the new id takes effect the next time convert runs for each row.
	 */
	public void setId(String id){
		this.id = id;
	}

}

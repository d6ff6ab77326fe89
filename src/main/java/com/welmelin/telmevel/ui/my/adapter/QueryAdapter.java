/*
 * Binds QueryEntity.ItemsEntity records to item_my_loan rows for a list widget. getView reuses
 * each row through a ViewHolder kept in the view tag. It fills in the requestor, department and
 * formatted amount, and makes the repayment label open BillActivity with that row's data in a
 * Bundle. The check box appears only for entities flagged showChoose, and setData refills the
 * shared list in place.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.QueryEntity;
import com.welmelin.telmevel.ui.my.financialsetting.BillActivity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class QueryAdapter extends BaseAdapter {


	private Context context;
	/**
	 * Kept by reference, not copied, so the caller's list and this adapter share contents. A null
	 * list gives a count of zero, but setData needs it non-null because it calls clear on it.
	 */
	private List<QueryEntity.ItemsEntity> entities;
	private int type;

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Caches the child views found once per inflated row, so recycled rows skip the findViewById
	 * lookups.
	 */
	class ViewHolder {
		TextView name;
		TextView time;
		TextView money;
		TextView repayment;
		CheckBox isChoose;
	}

	public QueryAdapter(Context context, List<QueryEntity.ItemsEntity> entities) {
		this.context = context;
		this.entities = entities;

	}
	/**
	 * Clears and refills the shared list without calling notifyDataSetChanged, so the caller must
	 * trigger the redraw. Passing the adapter's own list empties it: clear runs first, then addAll
	 * copies nothing.
	 */
	public void setData(List<QueryEntity.ItemsEntity> list) {
		entities.clear();
		entities.addAll(list);
	}

	@Override
	public int getCount() {
		return entities == null ? 0 : entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities == null ? null : entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they do not follow an entity when setData reorders the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ViewHolder vh;
		// A null convertView means a fresh row: inflate it and store its holder in the tag.
		// Otherwise the recycled row's holder is read back from the tag.
		if (convertView == null) {
			vh = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_my_loan, null);

			vh.name = (TextView) view.findViewById(R.id.tv_loanrecords_name);
			vh.isChoose = (CheckBox) view.findViewById(R.id.cb_choose);
			vh.time = (TextView) view.findViewById(R.id.tv_loanrecords_time);
			vh.money = (TextView) view.findViewById(R.id.tv_loanrecords_money);
			vh.repayment = (TextView) view.findViewById(R.id.tv_loanrecords_repayment);

			view.setTag(vh);
		} else {
			view = convertView;
			vh = (ViewHolder) view.getTag();
		}
		// Declared final so the click listener can capture it. A new listener is set on every
		// bind, so a recycled row always opens the entity it currently shows.
		final QueryEntity.ItemsEntity entity = (QueryEntity.ItemsEntity) getItem(position);
		vh.name.setText(entity.getRequestor());
		// The department is written into the view held as time. It is blanked explicitly so a
		// recycled row does not keep the previous entity's text.
		if (!StringUtil.getInstance().isNullStr(entity.getRequestorDept())) {
			vh.time.setText(entity.getRequestorDept());
		}else {
			vh.time.setText("");
		}
		// A null amount clears the field; any other value goes through
		// MoneyUtils.defaultformatMoney as its string form.
		if (entity.getAmount()!=null){
			vh.money.setText(MoneyUtils.defaultformatMoney(entity.getAmount().toString()));
		}else {
			vh.money.setText("");
		}
		vh.repayment.setText(R.string.repayment);
		vh.repayment.setTextColor(context.getResources().getColor(R.color.subsidiary_yellow));
		vh.repayment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				// These Bundle keys are what BillActivity receives. The cast below needs context
				// to be a BaseActivity, or the click throws ClassCastException.
				b.putInt("allid", entity.getId());
				b.putInt("requestorUserId", entity.getRequestorUserId());
				b.putString("name", entity.getRequestor());
				b.putString("amount",entity.getAmount());
				((BaseActivity) context).startActivity(BillActivity.class, b);
			}
		});
		// Checked state is set on both paths because a recycled CheckBox keeps its old state. A
		// hidden box is also forced unchecked.
		if (entity.isShowChoose()) {
			vh.isChoose.setVisibility(View.VISIBLE);
			if (entity.isCheck()) {
				vh.isChoose.setChecked(true);
			} else {
				vh.isChoose.setChecked(false);
			}
		} else {
			vh.isChoose.setVisibility(View.GONE);
			vh.isChoose.setChecked(false);
		}
		return view;
	}
}

/*
 * Backs a single-choice list of currencies. Each row shows a currency name and a checkbox that is
 * ticked only when that name equals the chooseItem string given at construction. No setter exists,
 * so the ticked row changes only by building a new adapter.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;

import java.util.List;

public class CurrencyTypeChooseAdapter extends BaseAdapter{
	
	private List<NewExpenseHintEntity.CurrencysEntity> list;
	private Context context;
	/**
	 * Compared by exact string equality with each entity's getCurrency(); when null, no row is
	 * ticked.
	 */
	private String chooseItem;

	public CurrencyTypeChooseAdapter(Context context,List<NewExpenseHintEntity.CurrencysEntity> list,String chooseItem) {
		super();
		this.list = list;
		this.context = context;
		this.chooseItem = chooseItem;
	}



	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_type, null);
			holder = new ViewHolder();
			holder.tv = (TextView) convertView.findViewById(R.id.name);
			holder.cb = (CheckBox) convertView.findViewById(R.id.cb_ischecked);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv.setText(list.get(position).getCurrency());
		// Both branches set the checkbox, because a recycled row would otherwise keep the tick
		// from its earlier position. For example, if chooseItem matches position 3, only that row
		// is ticked.
		if (chooseItem!=null&&chooseItem.equals(list.get(position).getCurrency())) {
			holder.cb.setChecked(true);
		}else {
			holder.cb.setChecked(false);
		}
		return convertView;
	}
	

	/**
	 * Caches the name text and checkbox of item_choose_type.
	 */
	public class ViewHolder {
		private TextView tv;
		private CheckBox cb;
	};

}

/*
 * Plain ListView adapter over allowance standard entries that draws each entry's expense type into
 * the item_my_namelist row.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.AllowanceStdEntity;

import java.util.List;

/**
 * 补助标准的费用类型列表: each row shows the expense type.
 */
public class AllowanceStdExpenseAdapter extends BaseAdapter {

	private List<AllowanceStdEntity> list;
	private Context context;

	public AllowanceStdExpenseAdapter(Context context, List<AllowanceStdEntity> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list is treated as zero rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public AllowanceStdEntity getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new row and looks up tv_name on it. convertView is ignored, so no
		// holder is kept.
		View view = LayoutInflater.from(context).inflate(R.layout.item_my_namelist, null);
		TextView tv = (TextView) view.findViewById(R.id.tv_name);
		tv.setText(getItem(position).getExpenseType());
		return view;
	}
}

/*
 * Lists the expense type name of each StdExpenseTypeEntity in a one-line item_my_namelist row; the
 * list is held by reference, and a null list shows no rows.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.StdExpenseTypeEntity;

import java.util.List;

public class StdExpenseTypeAdapter extends BaseAdapter {

	private List<StdExpenseTypeEntity> list;
	private Context context;

	public StdExpenseTypeAdapter(Context context, List<StdExpenseTypeEntity> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public StdExpenseTypeEntity getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflates a new row on every call and ignores convertView, so rows are never recycled.
	 * getItem returns non-null here because a null list gives a count of zero and getView is not
	 * reached.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_my_namelist, null);
		

		TextView tv = (TextView) view.findViewById(R.id.tv_name);


		StdExpenseTypeEntity item = getItem(position);
		tv.setText(item.getExpenseType());

		return view;
	}
}

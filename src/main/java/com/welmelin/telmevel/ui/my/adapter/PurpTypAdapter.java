/*
 * Lists PurpTypEntity.ItemEntity purpose types in item_my_costtype rows, each showing the type
 * name and its sub count in parentheses, with the layout's ImageView hidden. The list is fixed at
 * construction, and a null list counts as empty. Views are reused through a ViewHolder kept in the
 * row tag.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.ui.my.financialsetting.PurpTypEntity;

import java.util.List;

public class PurpTypAdapter extends BaseAdapter{
	private Context context;
	private List<PurpTypEntity.ItemEntity>list;

	public PurpTypAdapter(Context context,List<PurpTypEntity.ItemEntity>list){
		this.context=context;
		this.list=list;
	}

	@Override
	public int getCount() {
		if(this.list==null)
			return 0;
		else
			return list.size();
	}

	@Override
	public Object getItem(int position) {
		if(this.list==null)
			return null;
		else
			return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;


		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_costtype, null);
			holder = new ViewHolder();
			holder.iv = (ImageView) convertView.findViewById(R.id.iv_istemplate);
			holder.name = (TextView) convertView.findViewById(R.id.type);
			holder.number = (TextView) convertView.findViewById(R.id.tv_number);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The icon is hidden on every bind, new or recycled, so no row of this adapter shows it.
		holder.iv.setVisibility(View.GONE);
		holder.name.setText(list.get(position).getTypPurp());
		// String concatenation turns the count into text, so a sub count of 3 shows as "(3)".
		holder.number.setText("(" +list.get(position).getSubCount()+")");

		return convertView;
	}
	/**
	 * Holds the icon, name and count views of one row.
	 */
	class ViewHolder {
		ImageView iv;
		TextView name;
		TextView number;
	}
}

/*
 * Lists PurchaseSetTypeEntity items, one item_my_namelist row each, showing the item's type text.
 * The caller's list is kept as given and never replaced here; getCount and getItem treat a null
 * list as empty. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PurchaseSetTypeEntity;

import java.util.List;

public class PurchaseAdapter extends BaseAdapter{
	private List<PurchaseSetTypeEntity>list;
	private Context context;

	public PurchaseAdapter(Context context, List<PurchaseSetTypeEntity> list) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		if (list==null) {
			return 0;
		}
		return list.size();
	}

	@Override
	public PurchaseSetTypeEntity getItem(int position) {
		if (list==null) {
			return null;
		}
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates a row only when none is offered for reuse, then caches its TextView in the tag.
		if (convertView==null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.item_my_namelist, null);
			holder=new ViewHolder();
			holder.costcenter=(TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		// The text is set on every call, so a recycled row shows the type of its new position.
		holder.costcenter.setText(list.get(position).getType());
		return convertView;
	}
	
	/**
	 * Holds the single TextView of a row.
	 */
	class ViewHolder{
		TextView costcenter;
	}
}

/*
 * Feeds companies into a list view, one row per company showing its name. The row whose company id
 * equals the id given at construction gets a checkbox icon to the right of the name. Rows are
 * recycled through a ViewHolder kept in the view tag, so each call rebinds both the text and the
 * icon.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CompanyEntity;

import java.util.List;

public class ChangeCompanyAdapter extends BaseAdapter {
	private Context context;
	private List<CompanyEntity> list;
	/**
	 * Company id to mark as selected; getView compares each entity's company id against it.
	 */
	private int id;

	public ChangeCompanyAdapter(Context context, List<CompanyEntity> list,int id) {
		this.context = context;
		this.list = list;
		this.id = id;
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					 R.layout.item_my_company, null);
			holder = new ViewHolder();
			holder.name= (TextView)convertView.findViewById(R.id.tv_name);
			holder.number= (TextView)convertView.findViewById(R.id.tv_number);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CompanyEntity  item_entity = list.get(position);
		
		/**
		 * 设置左边文本
		 */
		holder.name.setText(item_entity.getCompanyName());
		
		/**
		 * 设置右侧勾选图标
		 */
		if(item_entity.getCompanyId()==id){
			Drawable drawable= context.getResources().getDrawable(R.mipmap.checkbox_checked);
			// setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
			// its intrinsic size here; without this the icon would have zero size.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			holder.name.setCompoundDrawables(null,null,drawable,null);		
		}else {
			// A recycled row may still carry the check icon from another company, so the icon is
			// cleared explicitly.
			holder.name.setCompoundDrawables(null,null,null,null);
		}
		return convertView;
	}


	class ViewHolder {
		TextView name;
		TextView number;
	}

}

/*
 * Lists PermissionEntity rows, each showing a role name and its description in item_my_permission.
 * The list passed in is kept as it is, and no method replaces it, so getCount and getView read
 * whatever that list holds when the view asks. A null list yields no rows.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PermissionEntity;

import java.util.List;

public class PermissionAdapter extends BaseAdapter{
	private Context context;	
	private List<PermissionEntity>list;
	
	public PermissionAdapter(Context context , List<PermissionEntity>list){
		this.context=context;
		this.list=list;
	}
	@Override
	public int getCount() {
		if (list==null) {
			return 0;
		}
		return list.size();
	}

	@Override
	public PermissionEntity getItem(int position) {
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
		Holder holder;
		// A new row is inflated only when none is offered for reuse; the Holder stored in its tag
		// spares later findViewById calls.
		if (convertView==null) {
			holder=new Holder();
			convertView=LayoutInflater.from(context).inflate(R.layout.item_my_permission, null);
			holder.role=(TextView) convertView.findViewById(R.id.tv_role);
			holder.roleinfo=(TextView) convertView.findViewById(R.id.tv_roleinfo);
			convertView.setTag(holder);
		}else{
			holder=(Holder) convertView.getTag();
		}
		// Both texts are set on every call, new or recycled, so no values from an earlier item
		// stay on screen.
		holder.role.setText(list.get(position).getRoleName());
		holder.roleinfo.setText(list.get(position).getDescription());
		return convertView;
	}
		/**
		 * Holds the two TextViews of one row.
		 */
		public class Holder{
		TextView role;
		TextView roleinfo;
	}
}

/*
 * Shows clients as single-line rows, each with the code and name joined by "/" through
 * StringUtil.addStr. Rows are recycled through a ViewHolder kept in the view tag, and setData
 * swaps in a new list and refreshes the view.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class ClientAdapter extends BaseAdapter {

	private Context context;
	private List<ClientEntity.ClientMain> list;
	private int type;

	public ClientAdapter(Context context, List<ClientEntity.ClientMain> list) {
		this.list = list;
		this.context = context;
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

	/**
	 * Keeps the given list by reference and calls notifyDataSetChanged so the list view asks again
	 * for the count and the rows; a null list shows as empty.
	 */
	public void setData(List<ClientEntity.ClientMain> entities) {

		this.list = entities;
		notifyDataSetChanged();

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_my_namelist, null);
			holder = new ViewHolder();
			holder.tv = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// getItem returns null only for a null list, and getCount reports 0 in that case, so the
		// list view asks for no rows then.
		ClientEntity.ClientMain entity = (ClientEntity.ClientMain) getItem(position);
		holder.tv.setText(StringUtil.addStr(entity.getCode(),
				entity.getName(), "/"));
		return convertView;
	}

	public class ViewHolder {
		private TextView tv;
	}

}

/*
 * ListView adapter over agent list entries that shows each entry's requestor account in the shared
 * item_my_namelist row. Rows are recycled with a MyHolder kept in the view tag, so the tv_name
 * lookup is done once for each inflated row.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.AgentListEntity;

import java.util.List;

/**
 * 可代理的账号列表: each row shows the account of the user who made this user an agent; a tap
 * enters agent mode for that account.
 */
public class AgentAdapter extends BaseAdapter {
	private Context context;
	private List<AgentListEntity.ResultEntity> datas;

	public AgentAdapter(Context context, List<AgentListEntity.ResultEntity> datas) {
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		// A null list counts as empty. getItem has no such check, so call it only for positions
		// below getCount.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public AgentListEntity.ResultEntity getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so an id refers to a different row after the data
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyHolder holder;
		if (convertView == null) {
			holder = new MyHolder();
			// Inflating with a null parent means the layout params of the row's root are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_namelist, null);
			holder.account = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (MyHolder) convertView.getTag();
		}
		holder.account.setText(getItem(position).getRequestorAccount());
		return convertView;
	}

	class MyHolder {
		TextView account;
	}
}

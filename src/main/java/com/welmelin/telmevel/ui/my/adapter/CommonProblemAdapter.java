/*
 * Lists common problems one per row, showing each entry's question text. Rows are recycled through
 * a ViewHolder held in the view tag, so only the text is rebound on each call.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CommonProblemEntity;

import java.util.List;

public class CommonProblemAdapter extends BaseAdapter {

	private Context context;
	private List<CommonProblemEntity.PromblemEntity> list;

	/**
	 * Keeps the caller's list by reference; the adapter has no method to replace it.
	 */
	public CommonProblemAdapter(Context context,
			List<CommonProblemEntity.PromblemEntity> list) {
		this.context = context;
		this.list = list;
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
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_problem, null);
			holder.problem = (TextView) convertView
					.findViewById(R.id.tv_problem);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Reads the list directly rather than through getItem; with a null list getCount is 0, so
		// no row is requested.
		CommonProblemEntity.PromblemEntity entity = list
				.get(position);
		holder.problem.setText(entity.getQuestion());
		return convertView;
	}

	public class ViewHolder {
		private TextView problem;
	}

}

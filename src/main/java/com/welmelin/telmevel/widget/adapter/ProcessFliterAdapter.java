/*
 * Shows a list of process filter names in which each row's selected state mirrors the entity's
 * chosen flag. Rows reuse their views through a tagged ViewHolder.
 */
package com.welmelin.telmevel.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ProcessFliterEntity;

import java.util.List;

public class ProcessFliterAdapter extends BaseAdapter {
	private List<ProcessFliterEntity> lists;
	private Context context;

	public ProcessFliterAdapter(List<ProcessFliterEntity> lists, Context context) {
		super();
		this.lists = lists;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list yields an empty adapter, but getView still reads the list directly.
		return lists == null ? 0 : lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists == null ? null : lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// New views are inflated once and tagged with their holder; recycled ones reuse the holder
		// from the tag.
		if (convertView == null ){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_process_fliter,null);
			viewHolder = new ViewHolder();
			viewHolder.tv = (TextView) convertView.findViewById(R.id.tv_process);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		ProcessFliterEntity entity = lists.get(position);
		viewHolder.tv.setText(entity.getName());
		// Both branches are needed, since a recycled view keeps the selected state left by the row
		// it last showed.
		if(entity.isChoose()){
			viewHolder.tv.setSelected(true);
		}else{
			viewHolder.tv.setSelected(false);
		}
		return convertView;
	}
	public class ViewHolder{
		private TextView tv;
	}
}

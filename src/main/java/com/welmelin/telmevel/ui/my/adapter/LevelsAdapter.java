/*
 * ListView adapter that lists levels by name in item_my_namelist, with rows recycled through
 * MyHolder. Its list can be replaced later through resetData.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.LevelsItemsEntity;

import java.util.List;

/**
 * 职级列表: each row shows the level's name.
 */
public class LevelsAdapter extends BaseAdapter {
	private Context context;
	private List<LevelsItemsEntity> datas;

	public LevelsAdapter(Context context, List<LevelsItemsEntity> datas) {
		this.context = context;
		this.datas = datas;
	}

	/**
	 * Replaces the list reference and redraws the list. Passing null empties the list, because
	 * getCount then reports 0.
	 */
	public void resetData(List<LevelsItemsEntity> list) {
		this.datas = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public LevelsItemsEntity getItem(int position) {
		// A null list gives a null item, and getView checks for it before setting the text.
		return datas == null ? null : datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyHolder holder;
		if (convertView == null) {
			holder = new MyHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_namelist, null);
			holder.level = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (MyHolder) convertView.getTag();
		}
		LevelsItemsEntity item = getItem(position);
		if (item != null) {
			holder.level.setText(item.getUserLevel());
		}
		return convertView;
	}

	class MyHolder {
		TextView level;
	}
}

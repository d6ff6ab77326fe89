/*
 * Lists PositionsItemsEntity items by job title in item_my_namelist rows, reusing views through
 * MyHolder. Data comes from the two-argument constructor and can then grow with addData or be
 * replaced with resetData; each call notifies the view so it redraws. The context-only constructor
 * starts with no list.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PositionsItemsEntity;

import java.util.List;

public class PositionsAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private List<PositionsItemsEntity>datas;
	/**
	 * addData appends to the current list, so with this constructor a list must first be supplied
	 * through resetData before anything is added.
	 */
	public PositionsAdapter(Context context ){
		this.context=context;
	}
	public PositionsAdapter(Context context, List<PositionsItemsEntity> datas){
		this.context=context;
		this.inflater=LayoutInflater.from(context);
		this.datas=datas;
	}
/**
 * Adds to the same list object the caller passed in, so the caller's list changes too.
 */
public void addData(PositionsItemsEntity entity){
	datas.add(entity);
	notifyDataSetChanged();
}
public void addData(List<PositionsItemsEntity>list){
    datas.addAll(list);
	notifyDataSetChanged();
}
	/**
	 * Replaces the reference without copying, so later changes made to the passed list show up
	 * after the next notify.
	 */
	public void resetData(List<PositionsItemsEntity>list){
		this.datas=list;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		if(this.datas==null)
		return 0;
		else
		return datas.size();	
	}

	@Override
	public PositionsItemsEntity getItem(int position) {
		if(this.datas==null)
		return null;
		else
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position and shifts when items are added or the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyHolder holder;
		if(convertView==null){
			holder = new MyHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_namelist, null);
			holder.positions=(TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		}else{
			holder=(MyHolder) convertView.getTag();
		}
		PositionsItemsEntity item= getItem(position);
		// A null element keeps the recycled row's earlier title.
		if(item!=null){
		holder.positions.setText(item.getJobTitle());
		}
		return convertView;
	}
	class MyHolder{
		TextView  positions;
	}
}

/*
 * Shows cost centers as one-line rows with each entity's cost-center text. Add and reset methods
 * change the backing list and notify the list view. Rows are reused through a MyHolder stored as
 * the tag of the inflated view.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.TraCostCenterEntity;

import java.util.List;

public class CostCenterAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<TraCostCenterEntity> datas;

	public CostCenterAdapter(Context context, List<TraCostCenterEntity> datas) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.datas = datas;
	}
	/**
	 * Leaves the list and inflater null, so getCount reports 0. Data then has to come in through
	 * resetData, because addData writes into an existing list.
	 */
	public CostCenterAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Appends to the list that was passed in, so the caller's list changes too, then notifies the
	 * list view to redraw.
	 */
	public void addData(TraCostCenterEntity data) {
		datas.add(data);
		notifyDataSetChanged();
	}
	public void addData(List<TraCostCenterEntity> data) {
		datas.addAll(data);
		notifyDataSetChanged();
	}

	public void resetData(List<TraCostCenterEntity> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return datas == null ? 0 : datas.size();

	}

	@Override
	public TraCostCenterEntity getItem(int position) {

		return datas == null ? null : datas.get(position);

	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		MyHolder holder = null;
		if (convertView == null) {
			holder = new MyHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.item_my_namelist, null);
			holder.costcenter = (TextView) view
					.findViewById(R.id.tv_name);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (MyHolder) view.getTag();
		}

		TraCostCenterEntity data = getItem(position);
		if (data != null) {
			holder.costcenter.setText(data.getCostCenter());
		}
		return view;
	}

	class MyHolder {
		TextView costcenter;
	}
}

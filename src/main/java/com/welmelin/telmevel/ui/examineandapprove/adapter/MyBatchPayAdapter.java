/*
 * Binds CommonTaskEntity records to simple batch-payment rows that show the task id with its name
 * and the formatted amount, reusing recycled rows through a ViewHolder kept in the view tag.
 */
package com.welmelin.telmevel.ui.examineandapprove.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CommonTaskEntity;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class MyBatchPayAdapter extends BaseAdapter {

	private Context context;
	private List<CommonTaskEntity> datas;


	public MyBatchPayAdapter(Context context, List<CommonTaskEntity> datas) {
		this.context = context;
		this.datas = datas;
	}

	public void setDatas(List<CommonTaskEntity> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}
	
	/**
	 * Clears the list in place, which is the same list passed to the constructor or setDatas,
	 * without notifying the ListView; addDatas below likewise only appends.
	 */
	public void cleanData() {
		datas.clear();
	}

	public void addDatas(List<CommonTaskEntity> add) {
		datas.addAll(add);
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so getView is never reached while the list is null.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas == null ? null : datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_batchpay_info, null);
			viewHolder.TaskInfo = (TextView) convertView
					.findViewById(R.id.batchpay_taskinfo);
			viewHolder.money = (TextView) convertView
					.findViewById(R.id.batchpay_money);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Reads the list directly; the row text is id-name, e.g. 7-Hotel, and the amount is turned
		// into a string before MoneyUtils formats it.
		final CommonTaskEntity entity = datas.get(position);
		viewHolder.TaskInfo.setText(entity.getTaskId() + "-" + entity.getTaskName()); 
		viewHolder.money.setText(MoneyUtils.defaultformatMoney(entity.getAmount()+""));
		return convertView;
	}

	class ViewHolder {
		
		TextView TaskInfo; 
		TextView money;
		
	}
	
}

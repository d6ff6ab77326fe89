/*
 * Shows cost centers as a pick list. Each row holds the cost-center name and a checkbox, checked
 * only for the entity whose id, as a string, equals the id given at construction. Add and reset
 * methods change the backing list and notify the list view, and rows are recycled through a
 * ViewHolder in the view tag.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class CostCenterChooseAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<TraCostCenterEntity> datas;
	/**
	 * Selected cost-center id as a string; blank means no row is checked.
	 */
	private String id;

	public CostCenterChooseAdapter(Context context, String costCenterId,
			List<TraCostCenterEntity> datas) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.datas = datas;
		this.id = costCenterId;
	}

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
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(
					 R.layout.item_choose_type1, null);
			holder.tv = (TextView) view.findViewById(R.id.name);
			holder.cb = (CheckBox) view
					.findViewById(R.id.cb_ischecked);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		TraCostCenterEntity data = getItem(position);
		if (data != null) {
			holder.tv.setText(data.getCostCenter());
		}
		// Every branch sets the checkbox state, so a recycled row never keeps the check from an
		// earlier position.
		if (StringUtil.isBlank(id)) {
			holder.cb.setChecked(false);
		} else {
			// data.getId() + "" turns the id into its string form, so an id of 12 matches only the
			// exact string "12", not " 12" or "012".
			if (id.equals(data.getId() + "")) {
				holder.cb.setChecked(true);
			} else {
				holder.cb.setChecked(false);
			}
		}
		return view;
	}

	public class ViewHolder {
		private TextView tv;
		private CheckBox cb;
	}

}

/*
 * Backs a list view of travel order items, each showing a name, order date, formatted amount,
 * order status and a category image. The category is one int fixed at construction for the whole
 * adapter, so a switch in getView gives every row the same image. Rows recycle through a
 * ViewHolder kept in the view tag.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CtripListEntity;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class CtripListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Known values: 2 flight, 3 train, 4 lodging, 6 taxi.
	 */
	private int type;// 2 飞机 3火车 4住宿 6 出租车
	/**
	 * May be null; getCount then reports 0 rows.
	 */
	private List<CtripListEntity.ItemsEntity> list;

	public CtripListAdapter(Context context, int type, List<CtripListEntity.ItemsEntity> list) {
		super();
		this.context = context;
		this.type = type;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public CtripListEntity.ItemsEntity getItem(int position) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_ctrip_list, null);
			holder = new ViewHolder();
			holder.type = (ImageView) convertView.findViewById(R.id.iv_type);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.date = (TextView) convertView.findViewById(R.id.tv_date);
			holder.amount = (TextView) convertView.findViewById(R.id.tv_amount);
			holder.status = (TextView) convertView.findViewById(R.id.tv_status);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CtripListEntity.ItemsEntity entity = list.get(position);
		holder.name.setText(entity.getName());
		holder.date.setText(entity.getOrderDate());
		// getAmount() is converted with toString before formatting, so each entity must have a
		// non-null amount.
		holder.amount.setText(MoneyUtils.defaultformatMoney(entity.getAmount().toString()));
		holder.status.setText(entity.getOrderStatus());
		// For a type other than 2, 3, 4 or 6 no case matches, and the ImageView keeps what the
		// layout or an earlier binding gave it; since type is fixed per adapter, every row ends in
		// the same state.
		switch (this.type) {
		case 2:
			holder.type.setImageResource(R.mipmap.expense_feiji);
			break;
		case 6:
			holder.type.setImageResource(R.mipmap.expense_chuzuche);
			break;
		case 3:
			holder.type.setImageResource(R.mipmap.expense_huoche);
			break;
		case 4:
			holder.type.setImageResource(R.mipmap.expense_zhusu);
			break;
		}

		return convertView;
	}

	/**
	 * Caches the five child views of item_ctrip_list for recycled rows.
	 */
	class ViewHolder {
		ImageView type;
		TextView name;
		TextView date;
		TextView amount;
		TextView status;
	}

}

/*
 * Shows currencies as a pick list, each row labeled code/currency with a checkbox. The checkbox is
 * checked only where the entity's currency value, as a string, equals the id passed in. Rows are
 * recycled through a ViewHolder in the view tag, and add and reset methods update the backing list
 * and notify the list view.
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
import com.welmelin.telmevel.entity.SystemCurrencyEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class CurrencyChooseAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<SystemCurrencyEntity.ItemsEntity> datas;
	/**
	 * Selection key, matched against each row's currency value rather than its code; blank means
	 * nothing is checked.
	 */
	private String id;

	public CurrencyChooseAdapter(Context context, String currencyId,
			List<SystemCurrencyEntity.ItemsEntity> datas) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.datas = datas;
		this.id = currencyId;
	}

	public void addData(SystemCurrencyEntity.ItemsEntity data) {
		datas.add(data);
		notifyDataSetChanged();
	}

	public void addData(List<SystemCurrencyEntity.ItemsEntity> data) {
		datas.addAll(data);
		notifyDataSetChanged();
	}

	public void resetData(List<SystemCurrencyEntity.ItemsEntity> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return datas == null ? 0 : datas.size();

	}

	@Override
	public SystemCurrencyEntity.ItemsEntity getItem(int position) {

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

		SystemCurrencyEntity.ItemsEntity data = getItem(position);
		if (data != null) {
			// Example: code "EUR" with currency "Euro" gives the label "EUR/Euro".
			holder.tv.setText(data.getCurrencyCode() + "/"
					+ data.getCurrency());
		}
		// Every branch sets the checkbox explicitly, so recycled rows drop a stale check.
		if (StringUtil.isBlank(id)) {
			holder.cb.setChecked(false);
		} else {
			// Adding "" turns a null currency into the string "null", so the comparison does not
			// throw on it.
			if (id.equals(data.getCurrency() + "")) {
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

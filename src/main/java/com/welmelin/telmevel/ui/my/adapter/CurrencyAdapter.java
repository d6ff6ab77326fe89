/*
 * Lists currencies in three columns: currency code, currency name, and exchange rate formatted by
 * MoneyUtils.defaultformatMoneyCurrency. The standard currency, marked by stdMoney 1, gets the
 * localized standard_currency label appended in parentheses. A MyHolder in the view tag lets
 * recycled rows skip the view lookups, and add and reset methods update the backing list and
 * notify the list view.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CurrencyEntity;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class CurrencyAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<CurrencyEntity.ItemsEntity> datas;

	public CurrencyAdapter(Context context,
			List<CurrencyEntity.ItemsEntity> datas) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.datas = datas;
	}
	/**
	 * Leaves the list null, so getCount reports 0. Rows then arrive through resetData, since
	 * addData needs an existing list.
	 */
	public CurrencyAdapter(Context context) {
		this.context = context;
	}

	public void addData(CurrencyEntity.ItemsEntity data) {
		datas.add(data);
		notifyDataSetChanged();
	}
	public void addData(List<CurrencyEntity.ItemsEntity> data) {
		datas.addAll(data);
		notifyDataSetChanged();
	}

	public void resetData(List<CurrencyEntity.ItemsEntity> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return datas == null ? 0 : datas.size();

	}

	@Override
	public CurrencyEntity.ItemsEntity getItem(int position) {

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
					R.layout.item_my_currency, null);
			holder.currency_number = (TextView) view
					.findViewById(R.id.tv_currencynumber);
			holder.currency_name = (TextView) view
					.findViewById(R.id.tv_currencyname);
			holder.currency_rate = (TextView) view
					.findViewById(R.id.tv_currencyrate);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (MyHolder) view.getTag();
		}

		CurrencyEntity.ItemsEntity data = getItem(position);
		if (data != null) {
			holder.currency_number.setText(data.getCurrencyCode());
			// Example: a currency value "USD" with stdMoney 1 and a standard_currency string
			// "Standard" shows "USD(Standard)"; any other stdMoney value shows the bare currency.
			if (data.getStdMoney() == 1) {
				String currency = new StringBuffer().append(data.getCurrency())
						.append("(")
						.append(context.getString(R.string.standard_currency))
						.append(")").toString();
				holder.currency_name.setText(currency);
			} else {
				holder.currency_name.setText(data.getCurrency());
			}
			// All three texts are rebound whenever the item is non-null, which overwrites whatever
			// a recycled row showed.
			holder.currency_rate.setText(MoneyUtils.defaultformatMoneyCurrency(
					data.getExchangeRate()));
		}
		return view;
	}

	class MyHolder {
		TextView currency_number;
		TextView currency_name;
		TextView currency_rate;
	}
}

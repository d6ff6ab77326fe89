/*
 * Lists invoice query results, showing four text fields from each entity (the total formatted by
 * MoneyUtils) plus a selection marker that appears only in edit mode. The marker is an ImageView
 * whose selected state mirrors each entity's isCheck. Tapping the marker only reports the row
 * position to CheckBoxClickListener, which leaves the owner to change the entity's check flag and
 * refresh the list. setEdit switches the mode and calls notifyDataSetChanged, so every visible row
 * is rebound.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.QueryInvoiceListEntity;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class InvoiceListAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater inflater;
	private List<QueryInvoiceListEntity> datas;
	/**
	 * While false, the marker is GONE and its selected state is not updated.
	 */
	private boolean isEdit = false;
	CheckBoxClickListener checkBoxClickListener;

	public InvoiceListAdapter(Context context,List<QueryInvoiceListEntity> datas) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public QueryInvoiceListEntity getItem(int position) {
		return datas == null ? null : datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyHolder holder;
		if (convertView == null) {
			holder = new MyHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_expenses_invoicelist, null);
			holder.title = (TextView) convertView.findViewById(R.id.tv_invoice_title);
			holder.time = (TextView) convertView.findViewById(R.id.tv_invoice_time);
			holder.kpxm = (TextView) convertView.findViewById(R.id.tv_invoice_xm);
			holder.money = (TextView) convertView.findViewById(R.id.tv_invoice_money);
			holder.checkBox = (ImageView) convertView.findViewById(R.id.tv_check);
			convertView.setTag(holder);
		} else {
			holder = (MyHolder) convertView.getTag();
		}
		QueryInvoiceListEntity entity = getItem(position);
		if (entity != null) {
			holder.title.setText(entity.getXsF_MC());
			holder.time.setText(entity.getKprq());
			holder.money.setText(MoneyUtils.defaultformatMoney(entity.getJshj()));
			holder.kpxm.setText(entity.getKpxm());
			if (isEdit) {
				holder.checkBox.setVisibility(View.VISIBLE);
				// The ImageView's selected state stands in for a checked state and is taken from
				// entity.isCheck on each bind.
				if (entity.isCheck()) {
					holder.checkBox.setSelected(true);
				} else {
					holder.checkBox.setSelected(false);
				}
			} else {
				holder.checkBox.setVisibility(View.GONE);
			}
		}
		// A new listener is attached on every bind so that a reused view reports the position it
		// now shows. The callback must be set through setCheckBoxClickListener before any tap,
		// because onClick calls it unconditionally.
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkBoxClickListener.setCbClickListener(position);
			}
		});
		return convertView;
	}

	public boolean isEdit() {
		return isEdit;
	}

	public void setEdit(boolean edit) {
		this.isEdit = edit;
		// notifyDataSetChanged makes the list call getView again for visible rows, which shows or
		// hides the markers.
		notifyDataSetChanged();
	}

	class MyHolder {
		TextView title;
		TextView time;
		TextView kpxm;
		TextView money;
		ImageView checkBox;
	}

	public void setCheckBoxClickListener(CheckBoxClickListener  checkBoxClickListener) {
		this.checkBoxClickListener = checkBoxClickListener;
	}

	/**
	 * Receives the tapped row position; the adapter changes no state of its own on a tap.
	 */
	public interface CheckBoxClickListener{
		public void setCbClickListener(int position);
	}
}

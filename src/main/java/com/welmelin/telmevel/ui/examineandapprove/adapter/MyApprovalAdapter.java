/*
 * Binds a list of CommonTaskEntity records to rows of an approval list, one row per entity.
 * getView reuses recycled rows through a ViewHolder stored as the view tag and fills in the title,
 * the requester, the date, a flow-type icon, the amount and a status label. It shows the check box
 * according to the type field. Ticking a box writes the state back into the entity, so the state
 * survives row recycling, and then reports it to the optional AdapterListener.
 */
package com.welmelin.telmevel.ui.examineandapprove.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CommonTaskEntity;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class MyApprovalAdapter extends BaseAdapter {

	// the check box is only shown for types 1 and 3
	int type;
	private Context context;
	/**
	 * Held by reference, not copied, so cleanData and addDatas change the caller's list; getCount
	 * and getItem tolerate null, but cleanData and addDatas do not.
	 */
	private List<CommonTaskEntity> datas;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public MyApprovalAdapter(Context context, List<CommonTaskEntity> datas) {
		this.context = context;
		this.datas = datas;
	}

	public void setDatas(List<CommonTaskEntity> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	public void cleanData() {
		datas.clear();
		notifyDataSetChanged();
	}

	/**
	 * Appends without notifying, so the list shows the new rows only after notifyDataSetChanged is
	 * called.
	 */
	public void addDatas(List<CommonTaskEntity> add) {
		datas.addAll(add);
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public CommonTaskEntity getItem(int position) {
		return datas == null ? null : datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they are not stable when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_commit_info, null);
			viewHolder.checkBox = (CheckBox) convertView
					.findViewById(R.id.cb_comitem_check);
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.tv_comitem_title);
			viewHolder.name = (TextView) convertView
					.findViewById(R.id.tv_comitem_detile);
			viewHolder.time = (TextView) convertView
					.findViewById(R.id.tv_comitem_date);
			viewHolder.money = (TextView) convertView
					.findViewById(R.id.tv_comitem_money);

			viewHolder.status = (TextView) convertView
					.findViewById(R.id.tv_comitem_status);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final CommonTaskEntity commonTaskEntity = getItem(position);

		viewHolder.name.setVisibility(View.VISIBLE);

		if (getType() == 1 || getType() == 3) {
			viewHolder.checkBox.setVisibility(View.VISIBLE);
		} else {
			viewHolder.checkBox.setVisibility(View.GONE);
		}


		// Captured as a final local so the check listener can pass the row view to
		// AdapterListener.
		final View itemView = convertView; 

		// The old listener is removed before setChecked; otherwise restoring a recycled box's
		// state would fire the previous row's listener and flip the wrong entity.
		viewHolder.checkBox.setOnCheckedChangeListener(null);
		viewHolder.checkBox.setChecked(commonTaskEntity
				.ischecked());
		viewHolder.checkBox
		.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(
					CompoundButton buttonView,
					boolean isChecked) {

				// Stores the choice in the entity so the box is restored correctly when this row
				// is bound again.
				getItem(position).setIschecked(
						isChecked);

				if (adapterListener != null) {
					adapterListener.setListener(position,
							itemView,
							commonTaskEntity, isChecked);
				}
			}
		});

		// The title is the id and the name joined by a dash, e.g. task 12 named Trip shows
		// 12-Trip; the requester line likewise becomes name/department.
		viewHolder.title.setText(commonTaskEntity.getTaskId() + "-"
				+ commonTaskEntity.getTaskName());

		viewHolder.name.setText(commonTaskEntity.getRequestor() + "/"
				+ commonTaskEntity.getRequestorDept());
		viewHolder.time.setText(commonTaskEntity.getRequestorDate());

		Drawable drawable = null;
		// Flow codes F0001 to F0003 pick the travel request, travel reimbursement and daily
		// reimbursement icons; other codes get none.
		switch (commonTaskEntity.getFlowCode()) {
		case "F0001":
			drawable = context.getResources().getDrawable(
					R.mipmap.type_travel_request);
			break;
		case "F0002":
			drawable = context.getResources().getDrawable(
					R.mipmap.type_travel_reimbursement);
			break;
		case "F0003":
			drawable = context.getResources().getDrawable(
					R.mipmap.type_daily_reimbursement);
			break;
		default:
			break;
		}

		// setCompoundDrawables draws using the drawable's own bounds, so they are set to its
		// minimum size first.
		if (drawable != null) {
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			viewHolder.time.setCompoundDrawables(drawable, null,
					null, null);
		}

		viewHolder.money.setText(MoneyUtils.defaultformatMoney("" + commonTaskEntity.getAmount()));

		String status = context.getString(R.string.status_complet);
		// Payment status 0 shows the approval state from getStatus (0 not submitted, 1 in
		// progress, 2 sent back, 3 refused, 4 complete); 1 and 2 show the complete text with an
		// unpaid or paid suffix in brackets.
		switch (commonTaskEntity.getPaymentStatus()) {
		case 0:
			switch (commonTaskEntity.getStatus()) {
			case 0:
				viewHolder.status.setText(context
						.getString(R.string.no_submitted));
				break;
			case 1:
				viewHolder.status.setText(context
						.getString(R.string.status_doing));

				break;
			case 2:
				viewHolder.status.setText(context
						.getString(R.string.status_chargeback));
				break;
			case 3:
				viewHolder.status.setText(context
						.getString(R.string.refuse));
				break;
			case 4:
				viewHolder.status.setText(context
						.getString(R.string.status_complet));
				break;

			default:
				break;
			}
			break;
		case 1:
			status += "(" + context.getString(R.string.status_unpay)
			+ ")";
			viewHolder.status.setText(status);
			break;
		case 2:
			status += ("(" + context.getString(R.string.status_payed) + ")");
			viewHolder.status.setText(status);
			break;
		default:
			break;
		}


		return convertView;
	}

	public class ViewHolder {
		private CheckBox checkBox;
		private TextView title;
		private TextView name;
		private TextView time;
		private TextView money;
		private TextView status;

	}



	/**
	 * Set through setAdapterListener; when it is null, check changes only update the entity.
	 */
	AdapterListener adapterListener;

	public interface AdapterListener {
		void setListener(int position, View itemView,
				CommonTaskEntity entity, boolean isChecked);
	}

	public void setAdapterListener(AdapterListener adapterListener) {
		this.adapterListener = adapterListener;
	}

}

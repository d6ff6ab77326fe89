/*
 * Binds a list of travel forms to rows that show the reason, the requestor and department, and a
 * check box, so that one related travel form can be picked. The check state is worked out again on
 * every bind from two sources: a task id preselected at construction and each entity's own check
 * flag.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

/**
 * 选择 关联的差旅
 */
public class TravelChooseAdapter extends BaseAdapter {

	private Context context;
	private List<TravelFormsEntity> list;

	/**
	 * Task id of the preselected form, held as text and compared with each item's task id turned
	 * into a string; when it is blank, only the entity flag can check a row.
	 */
	private String chooseItem;

	public TravelChooseAdapter(Context context, List<TravelFormsEntity> list, String choose) {
		this.list = list;
		this.context = context;
		this.chooseItem = choose;
	}

	public class ViewHolder {
		private TextView tv, userAndDept;
		private CheckBox cb;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list == null ? null : list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		// Rows are reused: a new view is inflated and its holder cached in the tag only when no
		// convertView is given.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_travel_form, null);
			holder = new ViewHolder();
			holder.tv = (TextView) convertView.findViewById(R.id.name);
			holder.userAndDept = (TextView) convertView.findViewById(R.id.user_and_dept);
			holder.cb = (CheckBox) convertView.findViewById(R.id.cb_ischecked);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final TravelFormsEntity item =  (TravelFormsEntity) getItem(position);
		holder.tv.setText(item.getReason());
		holder.userAndDept.setText(StringUtil.addStr(item.getRequestor(), item.getRequestorDept(), "/"));
		// This reads as (preselected id matches) || item.isCheck(). For example, chooseItem "12"
		// checks the row whose task id is 12 even if its flag is false, and any flagged row is
		// checked whatever chooseItem is. Both branches set the box, so a recycled row never keeps
		// a stale state.
		if (!StringUtil.isBlank(chooseItem) && chooseItem.equals(item.getTaskId() + "") || item.isCheck()) {
			holder.cb.setChecked(true);
		} else {
			holder.cb.setChecked(false);
		}
		return convertView;
	}

}

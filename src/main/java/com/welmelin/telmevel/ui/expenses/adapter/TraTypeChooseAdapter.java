package com.welmelin.telmevel.ui.expenses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.TravelTypeEntity;
import com.welmelin.telmevel.ui.expenses.TravelChooseActivity;

import java.util.List;

/**
 * Lists TravelTypeEntity names, each with a checkbox that is checked only on the row whose id
 * equals the chooseItem given at construction. setData swaps in a new list and redraws, but no
 * method here changes chooseItem, so the marked row stays the same for the adapter's lifetime.
 */
public class TraTypeChooseAdapter extends BaseAdapter {
	private Context context;
	private List<TravelTypeEntity> list;
	private int chooseItem;
	private int type;

	/**
	 * Takes a TravelChooseActivity but keeps it only as a Context for inflating rows.
	 */
	public TraTypeChooseAdapter(TravelChooseActivity context,
			List<TravelTypeEntity> list,int chooseItem) {
		this.list = list;
		this.context = context;
		this.chooseItem = chooseItem;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public void setData(List<TravelTypeEntity> list){
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		if (convertView == null) {
			// Inflated with a null parent, so the layout params on the XML root are not applied to
			// the row.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_choose_type, null);
			holder = new ViewHolder();
			holder.tv = (TextView) convertView.findViewById(R.id.name);
			holder.cb = (CheckBox) convertView.findViewById(R.id.cb_ischecked);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TravelTypeEntity item = (TravelTypeEntity) getItem(position);
		holder.tv.setText(item.getTravelType());
		// The checked state is set on both branches, so a reused row never keeps an earlier tick.
		// For example, with chooseItem 3, only the row whose id is 3 is checked.
		if(chooseItem == item.getId()){
			holder.cb.setChecked(true);
		}else{
			holder.cb.setChecked(false);
		}
		return convertView;
	}

	public class ViewHolder {
		private TextView tv;
		private CheckBox cb;
	}
}

/*
 * Shows order records as rows with a type icon, a name, the order date, a formatted amount and a
 * status line, plus an optional checkbox column. The int passed to the constructor picks the
 * status text: 4 shows a fixed gray bound label, 3 shows the order's own status, and other values
 * leave the line untouched. setEdit toggles the checkbox column and redraws every visible row,
 * whose checked state comes from each item's isCheck flag. Rows are recycled through a ViewHolder
 * stored in the tag.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CtripOrderEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.TypeHelper;

import java.util.List;

/**
 * Ctrip 订单
 */
public class OtherCtripExpenseAdapter extends BaseAdapter {

  private Context context;
  private List<CtripOrderEntity.ItemsEntity> list;
  private TypeHelper typeHelper;
  /**
   * Set by the caller. Only 3 and 4 change the status line in getView.
   */
  private int type;

  // 是否显示编辑
  private boolean isEdit = false;

  public OtherCtripExpenseAdapter(Context context, List<CtripOrderEntity.ItemsEntity> list, int type) {
    this.context = context;
    this.list = list;
    this.type = type;
  }

  @Override
  public int getCount() {
    return list != null ? list.size() : 0;
  }

  @Override
  public CtripOrderEntity.ItemsEntity getItem(int position) {
    return list != null ? list.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    if (convertView == null) {
      viewHolder = new ViewHolder();
      // Inflating against the parent with attachToRoot false keeps the row's XML layout params
      // without adding the row to the list.
      convertView = LayoutInflater.from(context).inflate(R.layout.item_other_expense_records, parent, false);
      viewHolder.cb = (CheckBox) convertView.findViewById(R.id.cb_ischecked);
      viewHolder.costType = (ImageView) convertView.findViewById(R.id.iv_costtype);
      viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
      viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
      viewHolder.money = (TextView) convertView.findViewById(R.id.tv_money);
      viewHolder.status = (TextView) convertView.findViewById(R.id.tv_status);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    
    CtripOrderEntity.ItemsEntity itemsEntity = getItem(position);
    if (null != itemsEntity) {
      // In edit mode the box mirrors the item's stored flag, so a recycled row shows that item's
      // own state rather than the previous one's.
      if (isEdit()) {
        viewHolder.cb.setVisibility(View.VISIBLE);
        viewHolder.cb.setChecked(itemsEntity.isCheck());
      } else {
        viewHolder.cb.setVisibility(View.GONE);
      }
      viewHolder.title.setText(itemsEntity.getName());
      viewHolder.time.setText(itemsEntity.getOrderDate());
      // getAmount() must be non-null, because toString() is called on it.
      viewHolder.money.setText(MoneyUtils.defaultformatMoney(itemsEntity.getAmount().toString()));
      // Order types 2 to 6 each pick an icon. Any other value leaves the previous image in place.
      if (itemsEntity.getOrderType() == 2) {
        viewHolder.costType.setImageResource(R.mipmap.expense_feiji);
      } else if (itemsEntity.getOrderType() == 3) {
        viewHolder.costType.setImageResource(R.mipmap.expense_huoche);
      } else if (itemsEntity.getOrderType() == 4) {
        viewHolder.costType.setImageResource(R.mipmap.expense_zhusu);
      } else if (itemsEntity.getOrderType() == 5) {
        viewHolder.costType.setImageResource(R.mipmap.expense_chuzuche);
      } else if (itemsEntity.getOrderType() == 6) {
        viewHolder.costType.setImageResource(R.mipmap.travel_car);
      }
      // For example, an adapter built with type 4 shows every row as bound in common_gray,
      // whatever the order's own status is.
      if (type == 4) {
        viewHolder.status.setText(R.string.other_expense_bound);
        viewHolder.status.setTextColor(context.getResources().getColor(R.color.common_gray));
      } else if (type == 3){
        viewHolder.status.setText(itemsEntity.getOrderStatus());
      }
    }
    return convertView;
  }

  class ViewHolder {
    TextView title, time, money, status;
    CheckBox cb;
    ImageView costType, selector;
  }

  public boolean isEdit() {
    return isEdit;
  }

  /**
   * 设置是否编辑状态
   */
  public void setEdit(boolean edit) {
    isEdit = edit;
    // Makes getView run again for the visible rows, so checkboxes appear or hide at once.
    notifyDataSetChanged();
  }
}

/*
 * Shows hotel order rows: the hotel name, the stay period, a formatted price, a fixed lodging icon
 * and a status line. The type given to the constructor picks how the status is drawn: 2 shows a
 * gray bound label, 1 maps each item's numeric status to a text and a color, and other values
 * leave the line alone. Rows reuse cached child views through a ViewHolder in the tag.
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
import com.welmelin.telmevel.entity.OtherExpenseEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.TypeHelper;

import java.util.List;

/**
 * 酒店订单
 */
public class OtherExpenseAdapter extends BaseAdapter {

  private Context context;
  private List<OtherExpenseEntity.ItemsEntity> list;
  private TypeHelper typeHelper;
  /**
   * Only 1 and 2 affect the status line.
   */
  private int type;

  public OtherExpenseAdapter(Context context, List<OtherExpenseEntity.ItemsEntity> list, int type) {
    this.context = context;
    this.list = list;
    this.type = type;
  }

  @Override
  public int getCount() {
    return list != null ? list.size() : 0;
  }

  @Override
  public OtherExpenseEntity.ItemsEntity getItem(int position) {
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
      convertView = LayoutInflater.from(context).inflate(R.layout.item_other_expense_records, parent, false);
      viewHolder.costType = (ImageView) convertView.findViewById(R.id.iv_costtype);
      viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
      viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
      viewHolder.money = (TextView) convertView.findViewById(R.id.tv_money);
      viewHolder.status = (TextView) convertView.findViewById(R.id.tv_status);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    // getItem returns null only when the list is null, and getCount is 0 in that case.
    OtherExpenseEntity.ItemsEntity itemsEntity = getItem(position);
    if (null != itemsEntity) {
      viewHolder.title.setText(itemsEntity.getHotelName());
      // The stay is shown as check-in and check-out joined by a dash, so "A" and "B" give "A-B".
      viewHolder.time.setText(itemsEntity.getCheckInDate() + "-" + itemsEntity.getCheckOutDate());
      // getPrice() must be non-null, because toString() is called on it.
      viewHolder.money.setText(MoneyUtils.defaultformatMoney(itemsEntity.getPrice().toString()));
      viewHolder.costType.setImageResource(R.mipmap.expense_zhusu);
      if (type == 2) {
        viewHolder.status.setText(R.string.other_expense_bound);
        viewHolder.status.setTextColor(context.getResources().getColor(R.color.common_gray));
      } else if (type == 1){
        // Status 0 clears the text but still sets yellow. Status 1 sets the bounding text in
        // yellow, and status 2 sets the paid text in blue. Any other value leaves the text and
        // color from the row's last use.
        switch (itemsEntity.getStatus()) {
          case 0:
            viewHolder.status.setText("");
            viewHolder.status.setTextColor(context.getResources().getColor(R.color.subsidiary_yellow));
            break;
          case 1:
            viewHolder.status.setText(R.string.other_expense_bounding);
            viewHolder.status.setTextColor(context.getResources().getColor(R.color.subsidiary_yellow));
            break;
          case 2:
            viewHolder.status.setText(R.string.other_expense_paid);
            viewHolder.status.setTextColor(context.getResources().getColor(R.color.menu_text_blue));
            break;
        }
      }
    }
    return convertView;
  }

  class ViewHolder {
    TextView title, time, money, status;
    ImageView costType, selector;
  }

}

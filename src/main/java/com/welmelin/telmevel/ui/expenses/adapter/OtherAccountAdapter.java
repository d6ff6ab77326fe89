/*
 * Lists linked third-party accounts, each row showing an icon and a name chosen by the entity's
 * logo string, plus an action text for the Didi entry. For a Didi account that is not bound, the
 * action text reads the bind string. For a bound one, it reads the switch-account string, and taps
 * are forwarded to the IconOnClickLisener registered through setIconOnClickLisener. Rows are
 * recycled through a ViewHolder kept in the view tag.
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
import com.welmelin.telmevel.entity.OtherAccountEntity;

import java.util.List;

public class OtherAccountAdapter extends BaseAdapter {
  private Context context;
  private List<OtherAccountEntity> list;
  /**
   * Read at click time, not at bind time, so a listener set after the rows are drawn still
   * receives the clicks.
   */
  IconOnClickLisener iconOnClickLisener;
  public OtherAccountAdapter(Context context, List<OtherAccountEntity> list) {
    this.context = context;
    this.list = list;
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
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder holder = null;
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.item_other_account, null);
      holder = new ViewHolder();
      holder.tv = (TextView) view.findViewById(R.id.tv_name);
      holder.cb = (ImageView) view.findViewById(R.id.iv_icon);
      holder.icon = (TextView) view.findViewById(R.id.tv_icon);
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }
    OtherAccountEntity entity = (OtherAccountEntity) getItem(i);
    // "Didi".equals is null-safe, but the switch below still needs a non-null logo or it throws
    // NullPointerException.
    if (!entity.isBindings() && "Didi".equals(entity.getLogo())) {
      holder.icon.setText(R.string.bangding);
    } else if ("Didi".equals(entity.getLogo())) {
      holder.icon.setText(R.string.qiehuanzhanghao);
      // A new anonymous listener is attached on each bind. It checks for null because the callback
      // is optional.
      holder.icon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          if (iconOnClickLisener != null) {
            iconOnClickLisener.onClick();
          }

        }
      });
    } else {
      // Other accounts get no action: the text is blanked and the listener removed, so a recycled
      // Didi row does not stay clickable.
      holder.icon.setText("");
      holder.icon.setOnClickListener(null);
    }
    switch (entity.getLogo()) {
      case "Ctrip":
        holder.cb.setImageResource(R.mipmap.expense_ctrip);
        holder.tv.setText(entity.getName());
        break;
      case "HuaZhu":
        holder.cb.setImageResource(R.mipmap.expense_huazhu);
        holder.tv.setText(entity.getName());
        break;
      case "Didi":
        holder.cb.setImageResource(R.mipmap.didi_bind);
        holder.tv.setText(entity.getName());
        break;
      // Both logos fall through to the same icon and show a fixed label instead of the entity's
      // name.
      case "LA517":
      case "YeeGo":
        holder.cb.setImageResource(R.mipmap.expense_la517);
        holder.tv.setText("商旅订单");
        break;
      // Unknown logos reuse the LA517 icon but keep the entity's own name.
      default:
        holder.cb.setImageResource(R.mipmap.expense_la517);
        holder.tv.setText(entity.getName());
        break;
    }
    return view;
  }
  public class ViewHolder {
    private ImageView cb;
    private TextView tv;
    private TextView icon;

  }
  public interface IconOnClickLisener {
    void onClick();
  }
  public void setIconOnClickLisener(IconOnClickLisener iconOnClickLisener) {
    this.iconOnClickLisener = iconOnClickLisener;
  }
}

/*
 * Lists per-person goods statistics, each row showing a name with an optional department, a
 * quantity, and optionally an avatar. showHead turns the avatar on or off for all rows; it takes
 * effect the next time rows are bound. When avatars are shown, the default image is set before any
 * photo load.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.GoodsDetailsStatisticEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;
import com.welmelin.telmevel.widget.CircleImageView;

import java.util.List;

public class GoodsStatisticAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsDetailsStatisticEntity> list;
    /**
     * Starts false, so avatars stay hidden until showHead(true) is called.
     */
    private boolean isShowHead = false;

    public GoodsStatisticAdapter(Context context, List<GoodsDetailsStatisticEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void showHead(boolean show){
        isShowHead = show;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_statistic, null);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.qty = (TextView) convertView.findViewById(R.id.qty);
            viewHolder.head = (CircleImageView) convertView.findViewById(R.id.head);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GoodsDetailsStatisticEntity entity=list.get(position);
        // A blank department shows only the name. Otherwise name A and department B display as
        // "A/B".
        if(StringUtil.getInstance().isNullStr(entity.getRequestorDept())){
            viewHolder.name.setText(entity.getName());
        }else{
            viewHolder.name.setText(entity.getName()+"/"+entity.getRequestorDept());
        }
        viewHolder.qty.setText(entity.getQty());

        if(isShowHead){
            viewHolder.head.setVisibility(View.VISIBLE);
            // The default avatar is set first so a reused view never shows the previous person's
            // photo while loading, or when this row has no photo. The loader also falls back to it
            // on error.
            viewHolder.head.setImageResource(R.mipmap.message_chat_default_avatar);
            String photo = entity.getPhotoGraph();
            if(!StringUtil.getInstance().isNullStr(photo)){
                MyImageLoader.getInstance().load(photo).error(R.mipmap.message_chat_default_avatar).into(viewHolder.head);
            }
        }else{
            viewHolder.head.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        CircleImageView head;
        public TextView name;
        public TextView qty;
    }
}

/*
 * Lists people or departments with a quantity using a recycled-ViewHolder BaseAdapter, and can
 * optionally show round avatar images. Each row shows the entity's name, with "/department"
 * appended when a requestor department is present, and its quantity. The isShowHead flag, set
 * through showHead, decides on every bind whether the avatar appears. When it does, the default
 * avatar is set first and MyImageLoader then loads the photo URL if there is one.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.GoodsDetailsStatisticEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;
import com.welmelin.telmevel.widget.CircleImageView;

import java.util.List;

public class LeaveStatisticAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsDetailsStatisticEntity> list;
    /**
     * Read on each getView call, so a change through showHead appears only on rows bound
     * afterwards.
     */
    private boolean isShowHead = false;//是否显示头像
    public LeaveStatisticAdapter(Context context, List<GoodsDetailsStatisticEntity> list){
        this.context = context;
        this.list = list;
    }

    public void showHead(boolean isShowHead){
        this.isShowHead = isShowHead;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which also keeps getView's unchecked list.get(i) from
        // running.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_goods_statistic, null);
            viewHolder = new ViewHolder();
            viewHolder.name = v.findViewById(R.id.name);
            viewHolder.qty = v.findViewById(R.id.qty);
            viewHolder.head = v.findViewById(R.id.head);
            viewHolder.line = v.findViewById(R.id.line);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }
        // The divider line is hidden on every row regardless of position.
        viewHolder.line.setVisibility(View.GONE);
        GoodsDetailsStatisticEntity entity = list.get(i);
        // With no requestor department only the name is shown; otherwise, for example, name "Li"
        // and department "Sales" become "Li/Sales".
        if (StringUtil.getInstance().isNullStr(entity.getRequestorDept()))
            viewHolder.name.setText(entity.getName());
        else
            viewHolder.name.setText(entity.getName() + "/" + entity.getRequestorDept());
        viewHolder.qty.setText(entity.getQty());

        if (isShowHead){
            viewHolder.head.setVisibility(View.VISIBLE);
            // The default avatar is set before any load so a recycled row never keeps the previous
            // person's picture, and it stays in place when the photo is empty or fails to load.
            viewHolder.head.setImageResource(R.mipmap.message_chat_default_avatar);
            String headerSrc = entity.getPhotoGraph();
            if (!StringUtil.getInstance().isNullStr(headerSrc)) {
                MyImageLoader.getInstance().load(headerSrc)
                        .error(R.mipmap.message_chat_default_avatar)
                        .into(viewHolder.head);
            }
        }else {
            viewHolder.head.setVisibility(View.GONE);
        }
        return v;
    }

    class ViewHolder {
        public TextView name;
        public TextView qty;
        public LinearLayout line;
        public CircleImageView head;
    }
}

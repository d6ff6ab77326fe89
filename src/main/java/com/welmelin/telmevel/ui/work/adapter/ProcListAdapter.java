/*
 * Turns a list of process steps into ListView rows, with one row per step showing a marker image,
 * the handler's name and node, an optional comment, a finish date and a state label. Rows are
 * recycled through a ViewHolder kept in each view's tag. Styling depends on the row's position:
 * the first row gets a green marker, a fixed label and a hidden top view. The last row hides its
 * bottom view and is the only row that can show the on-behalf-of wording.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.TaskProcListEntity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class ProcListAdapter extends BaseAdapter {
    private List<TaskProcListEntity> lists;
    private Context context;

    public ProcListAdapter(List<TaskProcListEntity> lists, Context context) {
        this.lists = lists;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return this.lists == null ? null : lists.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_proclist, null);
            holder = new ViewHolder();
            holder.iv = (ImageView) convertView.findViewById(R.id.iv_color);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.reason = (TextView) convertView.findViewById(R.id.reason);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.state = (TextView) convertView.findViewById(R.id.state);
            holder.top = convertView.findViewById(R.id.v_top);
            holder.bottom = convertView.findViewById(R.id.v_bottom);
            // Storing the holder in the tag lets a recycled view skip the findViewById lookups
            // when the else branch reuses it.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getView is only asked for positions below getCount(), which is 0 when the list is null,
        // so this get is not reached with a null list.
        TaskProcListEntity entity = this.lists.get(position);

        // Recycled rows keep whatever styling they had before, so each branch sets the image,
        // text, color, background and top visibility again. Without the else branch, a row that
        // had been row 0 would keep the green styling when reused further down.
        if (position == 0) {
            holder.iv.setImageResource(R.mipmap.proclist_green);
            holder.state.setText(R.string.liuchengtu);
            holder.state.setTextColor(context.getResources().getColor(R.color.menu_text_blue));
            holder.state.setBackground(context.getResources().getDrawable(R.drawable.shape_liuchengtu));
            // The padding of 10, 5, 14 and 5 dp (left, top, right, bottom) is converted to pixels
            // so the label background keeps its shape on any screen density.
            holder.state.setPadding(AppInfoUtil.dptopx(context, 10), AppInfoUtil.dptopx(context, 5),
                    AppInfoUtil.dptopx(context, 14), AppInfoUtil.dptopx(context, 5));
            holder.top.setVisibility(View.INVISIBLE);
        } else {
            holder.iv.setImageResource(R.mipmap.proclist_gray);
            holder.state.setText(entity.getActionLinkName());
            holder.state.setTextColor(context.getResources().getColor(R.color.form_text));
            holder.state.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.top.setVisibility(View.VISIBLE);

        }

        // With 3 items, only position 2 matches (3 - 1), so only that row hides its bottom view.
        if (getCount() > 0 && position == getCount() - 1) {//最后一个修改样式
            holder.bottom.setVisibility(View.INVISIBLE);
        } else {
            holder.bottom.setVisibility(View.VISIBLE);
        }
        // Every row except the last shows "handler(node)". Only the last row checks whether the
        // handler and the owner differ.
        if (position == getCount() - 1) {//如果是最后一条记录
            if (entity.getHandlerUserId() != entity.getOwnerUserId()) {//如果HandlerUserId和OwnerUserId不一样, 则显示HandlerUserName代OwnerUserName申请(NodeName)
                holder.name.setText(entity.getHandlerUserName() + "代" + entity.getOwnerUserName() + "申请(" + entity.getNodeName() + ")");
            } else {//显示HandlerUserName(NodeName)
                holder.name.setText(entity.getHandlerUserName() + "(" + entity.getNodeName() + ")");
            }
        } else {
            holder.name.setText(entity.getHandlerUserName() + "(" + entity.getNodeName() + ")");
        }
        // The comment view is set to GONE rather than INVISIBLE, so rows without a comment
        // collapse that space. It is made VISIBLE again here because the view may be a recycled
        // one that was hidden.
        if (!StringUtil.isBlank(entity.getComment())) {
            holder.reason.setTextColor(context.getResources().getColor(R.color.back_reason_red));
            holder.reason.setText(entity.getComment());
            holder.reason.setVisibility(View.VISIBLE);
        } else {
            holder.reason.setVisibility(View.GONE);
        }

        holder.date.setText(entity.getFinishDate());
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        ImageView iv;
        TextView name;
        TextView reason;
        TextView date;
        TextView state;
        View top;
        View bottom;
    }
}

/*
 * Renders work entries as fixed-height tiles that show an icon resource and a name. A new tile is
 * given its layout params once, at inflation; a recycled tile keeps them. Every bind sets the icon
 * and text and hides the iv_new image, so no tile ever shows it.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.WorkApproverEntity;
import com.welmelin.telmevel.utils.AppInfoUtil;

import java.util.List;

public class WorkApproveAdapter extends BaseAdapter
{
    private List<WorkApproverEntity> lists;
    private Context context;

    /**
     * The list comes before the context here, unlike the other adapters in this package.
     */
    public WorkApproveAdapter(List<WorkApproverEntity> lists, Context context)
    {
        this.lists = lists;
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position)
    {
        return lists == null ? null : lists.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;

        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_work_dailyoffice, null);

            viewHolder = new ViewHolder();

            viewHolder.iv = (ImageView) convertView.findViewById(R.id.iv);
            viewHolder.tv = (TextView) convertView.findViewById(R.id.tv);
            viewHolder.iv_new=(ImageView) convertView.findViewById(R.id.iv_new);

            //设置布局参数
            AbsListView.LayoutParams params=new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AppInfoUtil.dip2px(context, 90));
            convertView.setLayoutParams(params);

            convertView.setTag(viewHolder);
        } else
        {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        WorkApproverEntity entity = lists.get(position);
        // getSrcId must return a drawable resource id, since it goes straight to setImageResource.
        viewHolder.iv.setImageResource(entity.getSrcId());
        viewHolder.tv.setText(entity.getName());
        // Hidden on every bind, so even a recycled tile never shows this image.
        viewHolder.iv_new.setVisibility(View.GONE);

        return convertView;
    }

    public class ViewHolder
    {
        private ImageView iv,iv_new;
        private TextView tv;
    }
}

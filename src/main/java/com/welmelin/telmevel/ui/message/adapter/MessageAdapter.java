/*
 * Supplies message items to an Android list view, inflating one row layout per item and reusing
 * rows through a view holder stored in each row's tag. setDatas replaces the backing list and
 * addDatas appends to it, and each then asks the view to redraw. getView reads the item at a
 * position and fills in its read-status icon, title, requestor and date.
 */
package com.welmelin.telmevel.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.MessageListEntity;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

    private Context context;

    private List<MessageListEntity.ItemsEntity> datas;

    public MessageAdapter(Context context,List<MessageListEntity.ItemsEntity> datas) {
        this.context = context;
        this.datas=datas;
    }

    public void setDatas(List<MessageListEntity.ItemsEntity> datas){
        this.datas=datas;
        notifyDataSetChanged();
    }
    /**
     * Appends into the current list, so that list must already be set and support addAll; a null
     * argument is ignored and causes no redraw.
     */
    public void addDatas(List<MessageListEntity.ItemsEntity> datas){
        if(datas!=null){
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }
    @Override
    public int getCount() {
        // With no list set the count is zero, so the view shows no rows.
        return datas!=null?datas.size():0;
    }

    @Override
    public MessageListEntity.ItemsEntity getItem(int position) {
        return datas!=null?datas.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        // Only a new row pays for inflation and the four view lookups; a recycled row gets its
        // cached holder back from its tag.
        if(convertView==null){
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_message,null);
            viewHolder.icon=(ImageView) convertView.findViewById(R.id.img_message_status);
            viewHolder.time   = (TextView)convertView.findViewById(R.id.tv_message_time);
            viewHolder.applicant   = (TextView)convertView.findViewById(R.id.tv_message_applicant);
            viewHolder.title   = (TextView)convertView.findViewById(R.id.tv_message_title);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        MessageListEntity.ItemsEntity messageEntity=getItem(position);
        // An isRead of zero shows the pink round shape; any other value shows the transparent
        // ring.
        if(messageEntity.getIsRead()==0){
            viewHolder.icon.setImageResource(R.drawable.pink_round_shap);
        }else {
            viewHolder.icon.setImageResource(R.drawable.transparent_ring_shap);
        }
        // Joins task id and reason with a hyphen, so task 12 with reason "Leave" shows "12-Leave".
        viewHolder.title.setText(messageEntity.getTaskId()+"-"+messageEntity.getReason());
        viewHolder.applicant.setText(messageEntity.getRequestor());
        viewHolder.time.setText(messageEntity.getRequestorDate());
        return convertView;
    }

    private class ViewHolder{
        ImageView icon;
        TextView time;
        TextView applicant;
        TextView title;
    }
}

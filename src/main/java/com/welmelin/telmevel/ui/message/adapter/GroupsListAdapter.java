/*
 * Shows phone-book groups as list rows, each labelled with the group name and its getMbrs value.
 * Rows are inflated once and their text views are cached in a ViewHolder kept as the view's tag.
 * addData swaps the contents of the backing list and refreshes.
 */
package com.welmelin.telmevel.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PhoneBookMainEntity;
import com.welmelin.telmevel.widget.CircleImageView;

import java.util.List;

public class GroupsListAdapter extends BaseAdapter {
    private Context context;
    private List<PhoneBookMainEntity.GroupsEntity> list;

    /**
     * Keeps the caller's list reference; addData later mutates that same object.
     */
    public GroupsListAdapter(Context context, List<PhoneBookMainEntity.GroupsEntity> list) {
        this.context = context;
        this.list= list;
    }

    public int getCount() {
        return list != null ? list.size() : 0;
    }
    /**
     * Clears and refills the same list object, so the constructor's list must be mutable. A null
     * argument leaves the rows and the display unchanged.
     */
    public void addData(List<PhoneBookMainEntity.GroupsEntity> list){
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public PhoneBookMainEntity.GroupsEntity getItem(int position) {
        if (list != null) return list.get(position);
        else
            return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if (convertView == null) {
            holder = new ViewHolder();
            // 获得控件对象
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pb_groups, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.tv_groupsname);
            holder.mbrsnum = (TextView) convertView.findViewById(R.id.tv_groupsmbrsnum);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // The item is read through getItem, which returns null only when the adapter has no list.
        PhoneBookMainEntity.GroupsEntity item = getItem(position);

        // Name and count are joined as name(count): a group named Sales whose getMbrs returns 12
        // shows Sales(12).
        holder.name.setText(item.getGroupName()+"("+item.getMbrs()+")");

        return convertView;
    }

    class ViewHolder {

        CircleImageView imageView;

        TextView name,mbrsnum;
    }

}

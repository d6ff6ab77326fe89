/*
 * Binds route records to rows of item_map_route_list and reuses rows through a ViewHolder kept in
 * the view tag. Two flags shape each row: isEdit shows a checkbox with each record's check state,
 * and type 1 shows an import button that reports taps to the registered AddInListener. The list is
 * held by reference, so the owner changes it and then calls notifyDataSetChanged.
 */
package com.welmelin.telmevel.ui.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.MapRouteDetailsEntity;

import java.util.List;

public class MapRouteListAdapter extends BaseAdapter {
    private Context context;
    private List<MapRouteDetailsEntity> list;

    /**
     * When true, every row shows its checkbox. It changes only through setEdit, which also redraws
     * the list.
     */
    private boolean isEdit;
    /**
     * Set at construction; only the value 1 shows the import button.
     */
    private int type;

    AddInListener addInListener;

    public MapRouteListAdapter(Context context,int type, List<MapRouteDetailsEntity> list) {
        this.context = context;
        this.type = type;
        this.list = list;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Replaces the backing list without redrawing, so the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void setList(List<MapRouteDetailsEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null:list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every branch sets visibility, text and listener explicitly, because a recycled row keeps
     * whatever the previous record left on it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_map_route_list,null);
            holder.cb = (CheckBox) convertView.findViewById(R.id.cb_ischecked);
            holder.startTime = (TextView) convertView.findViewById(R.id.tv_starttime);
            holder.endTime = (TextView) convertView.findViewById(R.id.tv_arrivetime);
            holder.startAddress = (TextView) convertView.findViewById(R.id.tv_startaddress);
            holder.endAddress = (TextView) convertView.findViewById(R.id.tv_arriveaddress);
            holder.mileage = (TextView) convertView.findViewById(R.id.tv_mileage);
            holder.status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.addIn = (TextView) convertView.findViewById(R.id.tv_import);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        MapRouteDetailsEntity entity = list.get(position);
        if (isEdit){
            holder.cb.setVisibility(View.VISIBLE);
            holder.cb.setChecked(entity.isCheck());
        }else {
            holder.cb.setVisibility(View.GONE);
        }
        holder.startTime.setText(entity.getDepartureTimeStr());
        holder.endTime.setText(entity.getArrivalTimeStr());
        holder.startAddress.setText(entity.getDepartureName());
        holder.endAddress.setText(entity.getArrivalName());
        holder.mileage.setText(entity.getMileage()+" KM");
        // Status 0 shows the unfinished string; any other value shows the finished one.
        holder.status.setText(entity.getStatus() == 0 ? context.getString(R.string.weiwancheng):context.getString(R.string.yiwancheng));
        if (type == 1){
            holder.addIn.setVisibility(View.VISIBLE);
            if (entity.getImported() == 1){
                holder.addIn.setText(context.getString(R.string.imported));
                holder.addIn.setTextColor(context.getResources().getColor(R.color.common_gray));
                // Cleared so that an imported row cannot fire a listener left over from a recycled
                // row.
                holder.addIn.setOnClickListener(null);
            }else {
                holder.addIn.setText(context.getString(R.string.daoru));
                holder.addIn.setTextColor(context.getResources().getColor(R.color.menu_text_blue));
                holder.addIn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is captured at bind time, so the callback reports the row
                        // the button was last bound to. setAddInListener must have been called
                        // before a tap arrives.
                        addInListener.addIn(position);
                    }
                });
            }
        }else {
            holder.addIn.setVisibility(View.GONE);
        }

        return convertView;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void setAddInListener(AddInListener addInListener) {
        this.addInListener = addInListener;
    }

    /**
     * Implemented by the owner to act on an import tap at the given list position.
     */
    public interface AddInListener{
        public void addIn(int position);
    }

    class ViewHolder{
        CheckBox cb;
        TextView startTime;
        TextView endTime;
        TextView startAddress;
        TextView endAddress;
        TextView mileage;
        TextView status;
        TextView addIn;
    }
}

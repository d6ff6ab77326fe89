/*
 * Lists ExpenseTypeEntity items, one text row per entry showing its expense type.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;

import java.util.List;

public class SpecialAdapter extends BaseAdapter {

    private List<ExpenseTypeEntity> list;
    private Context mContext;

    public SpecialAdapter(Context mContext, List<ExpenseTypeEntity> list){
        this.mContext = mContext;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ExpenseTypeEntity getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the whole list with data rather than appending to it, then refreshes the view.
     */
    public void addData(List<ExpenseTypeEntity> data){
        list = data;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each bind costs
        // one inflation and one lookup.
        View view =  LayoutInflater.from(mContext).inflate(R.layout.item_special_adapter, null);
        TextView textView = (TextView)view.findViewById(R.id.tv_type);
        // getItem returns null only for a null list, and then getCount is 0, so this line is not
        // reached.
        textView.setText(getItem(position).getExpenseType());
        return view;
    }
}

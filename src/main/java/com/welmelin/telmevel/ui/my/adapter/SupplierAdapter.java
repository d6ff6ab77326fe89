/*
 * Shows beneficiary entries as single-line rows, each labelled by passing the entry's code and
 * name to StringUtil.addStr with "/" as the separator. Rows are reused through a MyHolder kept in
 * the view tag. addData appends to the supplied list and resetData replaces it, and both refresh
 * the list.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class SupplierAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Null unless supplied; getCount then reports zero and getItem returns null.
     */
    private List<BeneficiaryEntity> datas;

    public SupplierAdapter(Context context) {
        this.context = context;
    }

    public SupplierAdapter(Context context, List<BeneficiaryEntity> datas) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    public void addData(BeneficiaryEntity data) {
        // Adds to the caller's list itself, so the caller's copy changes too.
        datas.add(data);
        notifyDataSetChanged();
    }

    public void addData(List<BeneficiaryEntity> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void resetData(List<BeneficiaryEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public BeneficiaryEntity getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder = null;

        // Only a new row is inflated and tagged; recycled rows recover their label from the tag.
        if (convertView == null) {
            holder = new MyHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_namelist, null);
            holder.costcenter = (TextView) convertView.findViewById(R.id.tv_name);

            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }

        BeneficiaryEntity data = getItem(position);
        // A null element leaves a recycled row's label showing whatever the previous entry put
        // there.
        if (data != null) {
            holder.costcenter.setText(StringUtil.addStr(data.getCode(), data.getName(), "/"));
        }
        return convertView;
    }

    class MyHolder {
        TextView costcenter;
    }
}

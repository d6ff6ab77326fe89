/*
 * Lists expense categories. Each row shows the category's expense type and, below it, the expense
 * types of those sub-list entries flagged isDaily 1, separated by four spaces. A new row is
 * inflated on every call, so each row's text starts from the layout rather than from a recycled
 * view.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CostTypeListEntity;

import java.util.List;

/**
 * 包名称：com.welmelin.telmevel.ui.my.adapter
 * 功能描述：日常费用报销列表Adapter
 */
public class DailyCostAdapter extends BaseAdapter {

    private Context context;
    private List<CostTypeListEntity> datas;
    /**
     * Leaves the list null, which getCount reports as 0 rows; this adapter has no method to set
     * data later.
     */
    public DailyCostAdapter(Context context) {
        this.context = context;
    }
    public DailyCostAdapter(Context context, List<CostTypeListEntity> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public CostTypeListEntity getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        MyHolder holder;
        holder = new MyHolder();
        view = LayoutInflater.from(context).inflate(R.layout.item_my_cost, null);
        holder.big_costtype = (TextView) view.findViewById(R.id.tv_big_costname);
        holder.small_costtype = (TextView) view.findViewById(R.id.small_costtype);
        CostTypeListEntity entity = getItem(position);
        holder.big_costtype.setText(entity.getExpenseType());
        // Each daily entry is placed in front of the current text, so names come out in reverse
        // list order: daily entries A then C give "C    A    " followed by whatever the view held
        // from the layout.
        if (entity.getGetExpTypeList() != null && entity.getGetExpTypeList().size() > 0){
            for (int i=0;i<entity.getGetExpTypeList().size();i++){
                if (entity.getGetExpTypeList().get(i).getIsDaily() == 1){
                    holder.small_costtype.setText(entity.getGetExpTypeList().get(i).getExpenseType()+"    "+holder.small_costtype.getText());
                }
            }
        }
        return view;
    }

    class MyHolder {
        TextView big_costtype;
        TextView small_costtype;

    }

}

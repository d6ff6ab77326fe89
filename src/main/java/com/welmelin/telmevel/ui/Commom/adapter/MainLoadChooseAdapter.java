/*
 * Lists candidate linked documents of one kind, each row showing a label and a checkbox that is
 * ticked for the entry matching chooseItem. The type given at construction decides which entity
 * class every element is cast to in getView and which field is compared with chooseItem. For type
 * 1 that field is the contract name, and for types 2 to 4 it is the task id. setData swaps the
 * backing list and redraws. getView recycles rows through a ViewHolder kept as the view's tag.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.AdvanceFormsEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.FeeEntity;
import com.welmelin.telmevel.entity.TravelFormsEntity;

import java.util.List;

/**
 * Describe:选择关联单据Adapter
 */

public class MainLoadChooseAdapter<T> extends BaseAdapter{
    private List<T> list;
    private Context context;
    /**
     * Picks the branch in getView: 1 contract, 2 advance form, 3 travel form, 4 fee standard. Any
     * other value leaves the row's text and checkbox as the layout or a previous bind left them.
     */
    private int type;
    /**
     * Key of the preselected row. It is compared with the contract name for type 1 and with the
     * task id for the other types.
     */
    private String  chooseItem;
    public MainLoadChooseAdapter(Context context,int type, List<T> list,String  chooseItem) {
        this.list = list;
        this.type=type;
        this.context = context;
        this.chooseItem=chooseItem;
    }
    @Override
    public int getCount() {
        // A null list shows as an empty list instead of failing.
        return list == null ? 0 : list.size();
    }
    @Override
    public Object getItem(int position) {
        // Returns the raw element. getView casts it to the class that matches type, so the element
        // class of the list must agree with type.
        return list == null ? null : list.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the list by reference and redraws. Passing null empties the view, because getCount
     * then returns zero.
     */
    public void setData(List<T> data) {
        list = data;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled row is offered. The holder stored as the tag saves
        // repeated findViewById calls when a row is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_type, null);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_ischecked);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        switch (type){
            //合同
            case 1:
                ContractEntity contract = (ContractEntity) getItem(position);
                holder.textView.setText(contract.getContractName());
                // Both branches set the checkbox, because a recycled row may still be ticked from
                // the item it showed before.
                if (chooseItem.equals(contract.getContractName())){
                    holder.checkBox.setChecked(true);
                }else {
                    holder.checkBox.setChecked(false);
                }
                break;
                //预支单
            case 2:
                AdvanceFormsEntity advanceFormsEntity=(AdvanceFormsEntity) getItem(position);
                holder.textView.setText(advanceFormsEntity.getReason());
                // The reason is what the user reads, but the task id decides selection, so two
                // forms with the same reason stay distinguishable.
                if (chooseItem.equals(advanceFormsEntity.getTaskId())) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
                break;
                //出差
            case 3:
                 TravelFormsEntity travelFormsEntity=(TravelFormsEntity)getItem(position);
                holder.textView.setText(travelFormsEntity.getReason());
                if (chooseItem.equals(travelFormsEntity.getTaskId())) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
                break;
                //费用标准
            case 4:
                FeeEntity feeEntity=(FeeEntity)getItem(position);
                holder.textView.setText(feeEntity.getReason());
                if (chooseItem.equals(feeEntity.getTaskId())) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
                break;
        }
        return convertView;
    }
    public class ViewHolder {
        private TextView textView;
        private CheckBox checkBox;
    }
}

/*
 * Lists ProjsEntity projects as a single-choice list. Each row shows a label built from project
 * type, number and name, and its checkbox is ticked when the project's id equals the id given at
 * construction. setData swaps in a new list and asks the list view to redraw. Rows are recycled
 * through a ViewHolder stored as the view's tag.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.ui.expenses.TravelChooseActivity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class ProjChooseAdapter extends BaseAdapter {
    private List<ProjsEntity> list;
    private Context context;
    /**
     * Holds the id of the selected project, which getView compares with ProjsEntity.getId. Only
     * the constructor sets it.
     */
    private int chooseItem;
    private int type;

    public ProjChooseAdapter( TravelChooseActivity context,
                                 List<ProjsEntity> list, int chooseString) {
        this.list = list;
        this.context = context;
        this.chooseItem = chooseString;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    /**
     * Stores the reference it is given, so later changes to the passed list show up on the next
     * redraw.
     */
    public void setData(List<ProjsEntity> data){
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_choose_type, null);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.name);
            holder.cb = (CheckBox) convertView
                    .findViewById(R.id.cb_ischecked);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProjsEntity item = (ProjsEntity) getItem(position);
        // A blank type or number is skipped along with its slash. For example, type "A", a blank
        // number and name "N" give "A/N", while all three filled give "A/1/N".
        String str="";
        if (!StringUtil.isBlank(item.getProjTyp()))
        {
            str=item.getProjTyp()+"/";
        }
        if (!StringUtil.isBlank(item.getNo()))
        {
            str+=item.getNo()+"/";
        }
        holder.tv.setText(str+item.getProjName());

        // Both branches set the box, so a recycled row never keeps the previous project's tick.
        if (chooseItem == item.getId()) {
            holder.cb.setChecked(true);
        } else {
            holder.cb.setChecked(false);
        }
        return convertView;
    }

    public class ViewHolder {
        private TextView tv;
        private CheckBox cb;
    }
}

/*
 * Shows a list of loan entries, each with a signed amount, description, operator and date. The
 * list passed in is used as is; getView reuses row views through a ViewHolder held in the tag.
 */
package com.welmelin.telmevel.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.MyLoanEntity;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class MyLoanAdapter extends BaseAdapter {
    private List<MyLoanEntity.LoanDetailsEntity> list;
    private Context context;

    public MyLoanAdapter(Context context, List<MyLoanEntity.LoanDetailsEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            // With a null root, the row is inflated on its own and not attached. The four
            // TextViews are then cached in the holder.
            view = LayoutInflater.from(context).inflate(R.layout.item_myloan_list, null);
            viewHolder.money = (TextView) view.findViewById(R.id.tv_money);
            viewHolder.comment = (TextView) view.findViewById(R.id.tv_comment);
            viewHolder.requestor = (TextView) view.findViewById(R.id.tv_requestor);
            viewHolder.date = (TextView) view.findViewById(R.id.tv_date);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The list is read directly here, so getView expects a non-null list; getCount returns 0
        // for null, so no rows are requested in that case.
        MyLoanEntity.LoanDetailsEntity entity = list.get(i);
        String symbol = "";
        // Type 1 prefixes "+" and type 2 prefixes "-". Any other type leaves the amount unsigned,
        // e.g. type 2 with amount 150 shows "-" before the formatted 150.
        switch (entity.getType()) {
            case 1:
                symbol = "+";
                break;
            case 2:
                symbol = "-";
                break;
        }
        // The amount is turned into a string by appending "" and formatted by MoneyUtils before
        // the sign is prepended.
        viewHolder.money.setText(symbol + MoneyUtils.defaultformatMoney(entity.getAmount() + ""));//运算金额
        viewHolder.comment.setText(entity.getComment());//借贷说明
        viewHolder.requestor.setText(entity.getOperator());//操作人
        viewHolder.date.setText(entity.getOperatorDate());//借贷日期
        return view;
    }

    class ViewHolder {
        private TextView money;
        private TextView comment;
        private TextView requestor;
        private TextView date;
    }
}

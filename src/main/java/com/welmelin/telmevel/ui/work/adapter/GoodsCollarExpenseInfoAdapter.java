/*
 * Shows expense detail rows (DetailEntity) in a ListView, each with an index, category/type, date,
 * money, currency and amount, a hint line and an expired marker. When there are several rows, the
 * first one carries a toggle that resizes the bound ListView to either all rows or a single row
 * through ListViewHeightUtils, and loadmore records which of the two sizes is current.
 * bindListView has to be called before that toggle is tapped. setShowInList supplies the list
 * ExpenseHintUtil uses to build each hint.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.ExpenseHintUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.UserHelper;

import java.util.List;

/**
 * 货品领用费用适配器
 */
public class GoodsCollarExpenseInfoAdapter extends BaseAdapter {
    private Context context;
    private List<DetailEntity> list;
    private String title;//标题
    /**
     * Null until bindListView is called. Only the toggle uses it, passing it to
     * ListViewHeightUtils.
     */
    private ListView listView;//父listview
    private String flowCode;
    /**
     * Shared by the whole adapter, not kept per row. true means collapsed, so the next tap expands
     * to all rows and sets it to false.
     */
    private boolean loadmore=true;
    /**
     * Null until setShowInList is called. It is passed unchanged to ExpenseHintUtil.getHintString
     * for every row.
     */
    private List<ViewInfoEntity> showlist;
    public GoodsCollarExpenseInfoAdapter(Context context,String title,List<DetailEntity> list) {
        this.context = context;
        this.title=title;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // The holder caches the lookups from findViewById in the view's tag, so reused views skip
        // them.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_collar_expense, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.showdetails = (TextView) convertView.findViewById(R.id.iv_show_details);
            viewHolder.no = (TextView) convertView.findViewById(R.id.tv_no);
            viewHolder.type = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.date = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.hint = (TextView) convertView.findViewById(R.id.tv_hint);
            viewHolder.money = (TextView) convertView.findViewById(R.id.tv_money);
            viewHolder.currency = (TextView) convertView.findViewById(R.id.tv_currencycode);
            viewHolder.overDate = (TextView) convertView.findViewById(R.id.tv_over_date);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DetailEntity entity=list.get(position);
        // Row numbers start at 1, so position 0 shows "1".
        viewHolder.no.setText((position+1)+"");
        viewHolder.type.setText(StringUtil.addStr(entity.getExpenseCat(), entity.getExpenseType(), "/"));
        viewHolder.date.setText(entity.getExpenseDate());
        // Shows the local-currency amount when the user's multi-currency payment setting is 0,
        // otherwise the invoice payment amount.
        viewHolder.money.setText(MoneyUtils.defaultformatMoney(UserHelper.getInstance().getUserInfoEntity().getMultiCyPayment()==0?entity.getLocalCyAmount():entity.getInvPmtAmount()));
        // Joins the currency code and the raw amount with two spaces. getAmount must be non-null
        // for this line.
        viewHolder.currency.setText(StringUtil.addStr(entity.getCurrencyCode(), entity.getAmount().toString(), "  "));
        viewHolder.hint.setText(ExpenseHintUtil.getHintString(context,showlist,entity));
        // With more than one row each title is numbered, e.g. the second row shows "title(2)". A
        // single row shows the bare title.
        if(getCount()>1)
            viewHolder.title.setText(title+"("+(position+1)+")");
        else
            viewHolder.title.setText(title);
        // Only position 0 gets the toggle when there are several rows. Every other position hides
        // it, which also resets a reused view. The listener is rebuilt on each bind so it refers
        // to this holder.
        if(getCount()>1&&position==0){
            viewHolder.showdetails.setVisibility(View.VISIBLE);
            viewHolder.showdetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding switches the label to shouqi, sets a 36x36 px close icon (bounds
                    // are required by setCompoundDrawables) and sizes the list to list.size()
                    // rows. Collapsing reverses this back to one row.
                    if(loadmore){
                        loadmore=false;
                        viewHolder.showdetails.setText(context.getResources().getString(R.string.shouqi));
                        Drawable drawable_close = context.getResources().getDrawable(R.mipmap.details_close);
                        drawable_close.setBounds(0, 0, 36, 36);
                        viewHolder.showdetails.setCompoundDrawables(null, null, drawable_close, null);
                        ListViewHeightUtils.setListViewHeight(listView,list.size());
                    }else{
                        loadmore=true;
                        viewHolder.showdetails.setText(context.getResources().getString(R.string.zhankai));
                        Drawable drawable_open = context.getResources().getDrawable(R.mipmap.details_open);
                        drawable_open.setBounds(0, 0, 36, 36);
                        viewHolder.showdetails.setCompoundDrawables(null, null, drawable_open, null);
                        ListViewHeightUtils.setListViewHeight(listView,1);
                    }
                }
            });
        }else{
            viewHolder.showdetails.setVisibility(View.GONE);
        }
        // Only an expired flag of 1 shows the over-date marker.
        viewHolder.overDate.setVisibility(entity.getIsExpExpired()==1?View.VISIBLE:View.GONE);
        return convertView;
    }

    public void bindListView(ListView listView) {
        this.listView = listView;
    }


    public void setFlowCode(String flowCode){
        this.flowCode=flowCode;
    }

    public void setShowInList(List<ViewInfoEntity> showlist){
        this.showlist=showlist;
    }

    class ViewHolder {
        public TextView no;
        public TextView type;
        public TextView date;
        public TextView hint;
        public TextView money;
        public TextView currency;
        public TextView title;
        public TextView showdetails;
        public TextView overDate;
    }

}

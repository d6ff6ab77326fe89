/*
 * Binds TmcOrderEntity items into a BaseQuickAdapter row, showing the route, date range, service
 * provider, amount and order status. The row icon is picked from the order type. The isEdit flag,
 * set in the constructor or by setEdit, decides whether each row shows a checkbox. setEdit redraws
 * every row.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.TmcOrderEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class TmcOrderAdapter extends BaseQuickAdapter<TmcOrderEntity, BaseViewHolder> {
    private boolean isEdit;

    public TmcOrderAdapter(int layoutResId, List<TmcOrderEntity> data, boolean isEdit) {
        super(layoutResId, data);
        this.isEdit = isEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, TmcOrderEntity item) {
        final CheckBox checkBox = helper.getView(R.id.cb_ischecked);
        if (isEdit) {
            checkBox.setVisibility(View.VISIBLE);
            // In edit mode the checkbox mirrors the item's own isCheck flag; outside edit mode it
            // is hidden and its checked state is left as is.
            checkBox.setChecked(item.isCheck());
        } else {
            checkBox.setVisibility(View.GONE);
        }
        helper.setImageResource(R.id.iv_costtype, getOrderIcon(item.getOrderType()));
        // StringUtil.addStr joins departure and destination with "——"; the dates on the next line
        // are joined the same way.
        helper.setText(R.id.tv_title, StringUtil.addStr(item.getDeparture(), item.getDestination(), "——"));
        helper.setText(R.id.tv_time, StringUtil.addStr(item.getStartDate(), item.getEndDate(), "——"));
        helper.setText(R.id.tv_tmc,item.getServiceProviderName());
        helper.setText(R.id.tv_money,item.getAmount());
        helper.setText(R.id.tv_status,item.getOrderStatus());
    }

    /**
     * Calls notifyDataSetChanged so every visible row is rebound and shows or hides its checkbox
     * at once.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    //根据订单类型获取图标
    private int getOrderIcon(int iconName) {
        // Order types 1 to 4 each map to their own icon; any other value, including 0, gets the
        // contract icon.
        switch (iconName) {
            case 1:
                return R.mipmap.expense_feiji;
            case 2:
                return R.mipmap.expense_zhusu;
            case 3:
                return R.mipmap.expense_huoche;
            case 4:
                return R.mipmap.expense_chuzuche;
            default:
                return R.mipmap.icon_ordercontract;
        }
    }
}

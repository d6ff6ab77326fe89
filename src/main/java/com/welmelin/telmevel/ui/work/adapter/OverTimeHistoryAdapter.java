/*
 * Lists overtime history entries. Each row gets a one-based row number, the from and to dates on
 * separate lines, and the overtime value.
 */
package com.welmelin.telmevel.ui.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.OvertimeHistoryEntity;

import java.util.List;

public class OverTimeHistoryAdapter extends BaseQuickAdapter<OvertimeHistoryEntity.OvertimeHistoryDtosBean, BaseViewHolder> {



    public OverTimeHistoryAdapter( int layoutResId, List<OvertimeHistoryEntity.OvertimeHistoryDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OvertimeHistoryEntity.OvertimeHistoryDtosBean item) {
        // getLayoutPosition is zero-based, so the first row shows "1".
        helper.setText(R.id.tv_no, (helper.getLayoutPosition() + 1) + "");
        helper.setText(R.id.tv_date, item.getFromDate() + "\n" + item.getToDate());
        helper.setText(R.id.tv_time, item.getOverTime());
    }


}

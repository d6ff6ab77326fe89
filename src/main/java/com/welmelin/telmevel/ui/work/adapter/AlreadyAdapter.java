/*
 * Lists the paid entries of a ContractAlreadyEntity, one row each with a number, a finish date and
 * a formatted amount. The type given at construction controls the number column. Type 3 shows the
 * entry's serial number in blue text, and any other type shows the row's layout position.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ContractAlreadyEntity;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class AlreadyAdapter extends BaseQuickAdapter<ContractAlreadyEntity.AlreadyPaidsEntity, BaseViewHolder> {
    private int type;

    /**
     * The caller chooses the layout, and it must contain the views tv_no, tv_date and tv_amount
     * that convert fills.
     */
    public AlreadyAdapter(int layoutResId, int type, List<ContractAlreadyEntity.AlreadyPaidsEntity> data) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractAlreadyEntity.AlreadyPaidsEntity item) {
        // Layout positions count from 0, so for non-3 types the first row with no header above it
        // shows "0".
        helper.setText(R.id.tv_no, type == 3 ? item.getSerialNo() : String.valueOf(helper.getLayoutPosition()));
        if (type == 3)
            ((TextView) helper.getView(R.id.tv_no)).setTextColor(mContext.getResources().getColor(R.color.menu_text_blue));
        helper.setText(R.id.tv_date, item.getFinishDate());
        helper.setText(R.id.tv_amount, MoneyUtils.defaultformatMoney(item.getAmount()));
    }
}

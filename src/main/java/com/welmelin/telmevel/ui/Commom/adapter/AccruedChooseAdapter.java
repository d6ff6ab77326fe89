/*
 * Renders accrued-expense detail rows with accrued, written-off and surplus amounts. Depending on
 * chooseType, the check box is either hidden or mirrors each entity's isCheck flag.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.DetailEntity;

import java.util.List;

public class AccruedChooseAdapter extends BaseQuickAdapter<DetailEntity, BaseViewHolder> {
    private int chooseType;
    private String id;

    /**
     * @param chooseType 1时隐藏勾选框
     */
    public AccruedChooseAdapter(int layoutResId, List<DetailEntity> data, int chooseType, String id) {
        super(layoutResId, data);
        this.id = id;
        this.chooseType = chooseType;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailEntity item) {
        // Title joins reason, grid order and expense with "-"; for example, reason R, order 2 and
        // expense E give "R-2-E".
        helper.setText(R.id.tv_title, item.getReason() + "-" + item.getGridOrder() + "-" + item.getExpense());
        helper.setText(R.id.tv_accrued_amount, item.getAccruedAmount());
        helper.setText(R.id.tv_writtenOff_amount, item.getWriteOffAmount());
        helper.setText(R.id.tv_balance_amound, item.getSurplusAmount());
        // Description reads accruedMonth/costCenter(requestor).
        helper.setText(R.id.tv_desc, item.getAccruedMonth() + "/" + item.getCostCenter() + "(" + item.getRequestor() + ")");
        if (chooseType == 1) {
            helper.setGone(R.id.cb_ischecked, false);
        } else {
            // Any chooseType other than 1 shows the box. Its tick comes only from the entity, so
            // callers change selection by setting isCheck and rebinding.
            helper.setGone(R.id.cb_ischecked, true);
            ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(item.isCheck());
        }
    }
}

/*
 * Binds receive bill forms into rows labelled by StringUtil.addStr from serial number and reason
 * with a slash separator. A row is ticked when its task id matches chooose or its own check flag
 * is set.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ReceiveBillFormEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class ReceiveBillFormChooseAdapter extends BaseQuickAdapter<ReceiveBillFormEntity, BaseViewHolder> {

    private String chooose;

    public ReceiveBillFormChooseAdapter(int layoutResId, List<ReceiveBillFormEntity> data, String chooose) {

        super(layoutResId, data);
        this.chooose = chooose;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveBillFormEntity item) {
        helper.setText(R.id.name, StringUtil.addStr(item.getSerialNo(), item.getReason(), "/"));

        // Either condition ticks the row, so with chooose "5" the form with task id 5 is ticked
        // along with every form flagged isCheck. A blank chooose leaves only the flags deciding.
        if ((!StringUtil.isBlank(chooose) && chooose.equals(item.getTaskId()+"")) || item.isCheck()) {
            ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(true);
        } else {
            ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(false);
        }
    }
}

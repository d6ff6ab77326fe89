/*
 * Binds related contracts into rows labelled by StringUtil.addStr from serial number and contract
 * name with a slash separator, ticking the contract whose task id matches chooose.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.RelateContEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class RelateContChooseAdapter extends BaseQuickAdapter<RelateContEntity, BaseViewHolder> {

    private String chooose;

    public RelateContChooseAdapter(int layoutResId, List<RelateContEntity> data, String chooose) {
        super(layoutResId, data);
        this.chooose = chooose;
    }

    @Override
    protected void convert(BaseViewHolder helper, RelateContEntity item) {
        helper.setText(R.id.name, StringUtil.addStr(item.getSerialNo(),item.getContractName(),"/"));
        // Matching uses the task id rather than any other id. A blank chooose ticks nothing, and
        // the explicit untick keeps recycled rows from showing an earlier selection.
        if (!StringUtil.isBlank(chooose) && chooose.equals(item.getTaskId()+"")) {
            ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(true);
        } else {
            ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(false);
        }

    }
}

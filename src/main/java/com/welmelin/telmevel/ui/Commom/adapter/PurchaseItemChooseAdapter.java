/*
 * Binds purchase items into rows labelled by StringUtil.addStr from code and name with a slash
 * separator, ticking the row whose id matches the chooose string.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PurchaseItemEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class PurchaseItemChooseAdapter extends BaseQuickAdapter<PurchaseItemEntity, BaseViewHolder> {

    private String chooose;

    public PurchaseItemChooseAdapter(int layoutResId, List<PurchaseItemEntity> data, String chooose) {
        super(layoutResId, data);
        this.chooose = chooose;
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseItemEntity item) {
        helper.setText(R.id.name, StringUtil.addStr(item.getCode(), item.getName(), "/"));
        // For example, chooose "7" ticks the item with id 7. Every other row is set unticked
        // explicitly, because recycled rows would otherwise keep a tick from an earlier item.
        if (!StringUtil.isBlank(chooose) && chooose.equals(item.getId() + "")) {
            ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(true);
        } else {
            ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(false);
        }
    }
}

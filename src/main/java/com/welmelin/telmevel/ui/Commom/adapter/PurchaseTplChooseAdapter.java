/*
 * Binds purchase templates into rows labelled by StringUtil.addStr from code and name with a slash
 * separator, ticking only the template whose id matches the chooose string.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PurchaseTplEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class PurchaseTplChooseAdapter extends BaseQuickAdapter<PurchaseTplEntity, BaseViewHolder> {

    private String chooose;

    public PurchaseTplChooseAdapter(int layoutResId, List<PurchaseTplEntity> data, String chooose) {
        super(layoutResId, data);
        this.chooose = chooose;
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseTplEntity item) {
        helper.setText(R.id.name,StringUtil.addStr(item.getCode(), item.getName(),"/"));
        // A null or blank chooose leaves every row unticked. Otherwise "12" ticks the template
        // with id 12. The else branch clears ticks left on recycled rows.
        if (!StringUtil.isBlank(chooose) && chooose.equals(item.getId() + "")) {
            ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(true);
        } else {
            ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(false);
        }
    }
}

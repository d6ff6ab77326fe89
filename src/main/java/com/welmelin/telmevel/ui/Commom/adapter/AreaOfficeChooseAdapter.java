/*
 * Adapter showing each AreaOfficeEntity's name with a check box ticked only for the entry whose id
 * equals the id passed to the constructor.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.AreaOfficeEntity;

import java.util.List;

public class AreaOfficeChooseAdapter extends BaseQuickAdapter<AreaOfficeEntity, BaseViewHolder> {


    private int id;

    public AreaOfficeChooseAdapter(int layoutResId, List<AreaOfficeEntity> data, int id) {
        super(layoutResId, data);
        this.id = id;
    }

    /**
     * Sets the box true or false on every bind, so a recycled row never keeps an old tick.
     */
    @Override
    protected void convert(BaseViewHolder helper, AreaOfficeEntity item) {
        helper.setText(R.id.name, item.getName());
        ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(id == item.getId());
    }
}

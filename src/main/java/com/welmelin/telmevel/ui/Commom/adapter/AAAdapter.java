/*
 * Adapter that shows each AreaOfficeEntity's name and ticks the check box only for the entry whose
 * id equals the id given at construction.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.AreaOfficeEntity;

import java.util.List;

public class AAAdapter extends BaseQuickAdapter<AreaOfficeEntity, BaseViewHolder> {


    /**
     * Selected id. If no entity carries it, every row stays unchecked.
     */
    private int id;

    public AAAdapter(int layoutResId, List<AreaOfficeEntity> data, int id) {
        super(layoutResId, data);
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaOfficeEntity item) {
        helper.setText(R.id.name, item.getName());
        ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(id == item.getId());
    }
}

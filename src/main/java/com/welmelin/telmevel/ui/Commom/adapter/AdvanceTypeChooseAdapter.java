/*
 * Lists advance types by name and ticks the entry whose type text equals the chooseType string
 * given at construction.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.AdvanceTypeEntity;

import java.util.List;

public class AdvanceTypeChooseAdapter extends BaseQuickAdapter<AdvanceTypeEntity, BaseViewHolder> {

    private String chooseType;

    public AdvanceTypeChooseAdapter(int layoutResId, List<AdvanceTypeEntity> data, String chooseType) {
        super(layoutResId, data);
        this.chooseType = chooseType;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvanceTypeEntity item) {

        helper.setText(R.id.name, item.getType());
        // The null check leaves every row unchecked when chooseType is null. Both branches set the
        // box explicitly, so recycled rows lose stale ticks.
        if (chooseType != null && item.getType().equals(chooseType)) {
            ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(true);
        } else {
            ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(false);
        }
    }
}

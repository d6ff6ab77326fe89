/*
 * Binds donee categories into a list, showing each name and ticking the checkbox of the one whose
 * category id equals the id passed in at construction.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.DoneeCatEntity;

import java.util.List;

public class DoneeCatChooseAdapter extends BaseQuickAdapter<DoneeCatEntity, BaseViewHolder> {

    private String id;
    public DoneeCatChooseAdapter(int layoutResId, List<DoneeCatEntity> data,String id) {
        super(layoutResId, data);
        this.id = id;
    }

    /**
     * id must be a decimal integer string, because Integer.parseInt throws NumberFormatException
     * on null or non-numeric text and every row bind would then fail.
     */
    @Override
    protected void convert(BaseViewHolder helper, DoneeCatEntity item) {
        helper.setText(R.id.name, item.getName());
        ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(item.getCatId()== Integer.parseInt(id));
    }
}

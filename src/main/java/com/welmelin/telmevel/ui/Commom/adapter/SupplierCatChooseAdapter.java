/*
 * Binds supplier categories into rows showing the category name, ticking the row whose numeric id
 * equals the id string given to the constructor.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.SupplierCatEntity;

import java.util.List;

public class SupplierCatChooseAdapter extends BaseQuickAdapter<SupplierCatEntity, BaseViewHolder> {

    private String id;

    public SupplierCatChooseAdapter(int layoutResId, List<SupplierCatEntity> data, String id) {
        super(layoutResId, data);
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierCatEntity item) {
        helper.setText(R.id.name, item.getName());
        CheckBox cbChoosed = helper.getView(R.id.cb_ischecked);
        // id must parse as an int. Integer.parseInt throws NumberFormatException for null, empty
        // or non-numeric text, and that runs on every row bind.
        cbChoosed.setChecked(item.getId() == Integer.parseInt(id));


    }
}

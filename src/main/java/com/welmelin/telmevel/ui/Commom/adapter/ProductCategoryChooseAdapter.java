/*
 * Binds product categories into rows that show the category name, with a checkbox ticked when the
 * name equals the choose string given to the constructor.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ProductCategoryEntity;

import java.util.List;

public class ProductCategoryChooseAdapter extends BaseQuickAdapter<ProductCategoryEntity, BaseViewHolder> {

    private String choose;

    public ProductCategoryChooseAdapter(int layoutResId, List<ProductCategoryEntity> data, String choose) {
        super(layoutResId, data);
        this.choose = choose;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductCategoryEntity item) {
        holder.setText(R.id.name, item.getName());
        CheckBox cbChoosed = holder.getView(R.id.cb_ischecked);
        // Rows match by name, so two categories with the same name are both ticked. A null name is
        // compared as the text null instead of throwing.
        cbChoosed.setChecked(String.valueOf(item.getName()).equals(choose));


    }
}

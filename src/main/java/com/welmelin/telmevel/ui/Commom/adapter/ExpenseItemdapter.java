/*
 * Lists expense item types, binding only each entity's type name into the name text view of the
 * given layout.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ExpenseItemEntity;

import java.util.List;

public class ExpenseItemdapter extends BaseQuickAdapter<ExpenseItemEntity, BaseViewHolder> {

    private int id;
    /**
     * The caller supplies the layout resource, so that layout must contain a view with id name.
     */
    public ExpenseItemdapter(int layoutResId, List<ExpenseItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpenseItemEntity item) {
        helper.setText(R.id.name, item.getExpenseItemType());
    }
}

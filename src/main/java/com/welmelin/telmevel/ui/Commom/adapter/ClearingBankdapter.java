/*
 * Binds bank rows for the quick adapter library, writing each bank's clearing bank into the name
 * text view of the layout the caller supplies.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.BankInfoEntity;

import java.util.List;

public class ClearingBankdapter extends BaseQuickAdapter<BankInfoEntity, BaseViewHolder> {
    public ClearingBankdapter(int layoutResId, List<BankInfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankInfoEntity item) {
        helper.setText(R.id.name, item.getClearingBank());
    }
}

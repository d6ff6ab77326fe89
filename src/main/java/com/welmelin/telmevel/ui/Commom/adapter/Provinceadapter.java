/*
 * Shows each BankInfoEntity as a row holding only its province name. It keeps no selection state,
 * so any reaction to a tap comes from the click listener its owner sets.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.BankInfoEntity;

import java.util.List;

public class Provinceadapter extends BaseQuickAdapter<BankInfoEntity, BaseViewHolder> {
    public Provinceadapter(int layoutResId, List<BankInfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankInfoEntity item) {
        helper.setText(R.id.name, item.getProvinceName());

    }
}

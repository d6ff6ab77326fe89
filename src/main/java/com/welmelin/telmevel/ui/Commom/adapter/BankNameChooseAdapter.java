/*
 * Adapter that fills each row's name view with the bank entry's bank name. It keeps no selection
 * and sets no check state.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.BankInfoEntity;

import java.util.List;

public class BankNameChooseAdapter extends BaseQuickAdapter<BankInfoEntity, BaseViewHolder> {


    public BankNameChooseAdapter(int layoutResId, List<BankInfoEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Only R.id.name is bound; other views in the row layout are left as inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, BankInfoEntity item) {

        String name = item.getBankName();
        helper.setText(R.id.name, name);
    }
}

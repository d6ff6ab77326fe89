/*
 * Lists PayBankEntity items as receiving bank number and bank name joined with "/" through
 * StringUtil.addStr, with the check box hidden on every row.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PayBankEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class BankHeadOfficeChooseAdapter extends BaseQuickAdapter<PayBankEntity.ItemsBean, BaseViewHolder> {

    private Context context;

    private int id;

    private List<PayBankEntity.ItemsBean> list;

    public BankHeadOfficeChooseAdapter(int layoutResId, List<PayBankEntity.ItemsBean> data, int id) {
        super(layoutResId, data);
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayBankEntity.ItemsBean item) {
        String name =  StringUtil.addStr( item.getRecBankNo(), item.getRecBankName(), "/");
        helper.setText(R.id.name, name);
        // The box is set GONE on each bind, so no row shows a tick whatever id was passed to the
        // constructor.
        helper.getView(R.id.cb_ischecked).setVisibility(View.GONE);
    }

}

/*
 * Lists account items as code and name joined with "/" through StringUtil.addStr. It ticks the row
 * whose code matches the choose string given at construction.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.AccountItemEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

/**
 * 科目
 */
public class AccountitemChooseAdapter extends BaseQuickAdapter<AccountItemEntity, BaseViewHolder> {

    private String choose;


    public AccountitemChooseAdapter(int layoutResId, List<AccountItemEntity> data, String choose) {
        super(layoutResId, data);
        this.choose = choose;
    }

    /**
     * Sets the box both ways on each bind, so a recycled row never keeps an earlier tick. The code
     * is compared in its String.valueOf form, and a null choose matches no row.
     */
    @Override
    protected void convert(BaseViewHolder helper, AccountItemEntity item) {

        String name = StringUtil.addStr(item.getAccountItemCode(), item.getAccountItem(), "/");
        helper.setText(R.id.name, name);
        ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(String.valueOf(item.getAccountItemCode()).equals(choose));
    }
}

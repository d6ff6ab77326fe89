/*
 * Lists contract payment methods by name and ticks the one whose name equals the chosen name.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ContractPmtTypsEntity;

import java.util.List;

/**
 * 合同支付方式列表选择适配器
 */
public class ContractPayWayChooseAdapter extends BaseQuickAdapter<ContractPmtTypsEntity, BaseViewHolder> {
    /**
     * Chosen method name; null leaves every row unticked.
     */
    private String choose;

    public ContractPayWayChooseAdapter(int layResId, List<ContractPmtTypsEntity> dates, String choose) {
        super(layResId, dates);
        this.choose = choose;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractPmtTypsEntity item) {
        // The comparison is item.getName().equals(choose), so each item name must be non-null,
        // while choose may be null.
        helper.setText(R.id.name, item.getName());
        ((CheckBox) (helper.getView(R.id.cb_ischecked))).setChecked(item.getName().equals(choose));
    }
}

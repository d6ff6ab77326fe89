/*
 * Lists contracts as "number/name" for picking one while issuing an invoice, and ticks the row
 * whose contract number equals the id given to the constructor.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ContractInvoiceEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

/**
 * 开单--合同列表选择适配器
 */
public class ContractChooseInInvoiceOutAdapter extends BaseQuickAdapter<ContractInvoiceEntity, BaseViewHolder> {
    /**
     * Compared with getContractNo(); blank means nothing is ticked.
     */
    private String id;

    public ContractChooseInInvoiceOutAdapter(int layResId, List<ContractInvoiceEntity> dates, String id) {
        super(layResId, dates);
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractInvoiceEntity item) {
        helper.setText(R.id.tv_name, StringUtil.addStr(item.getContractNo(), item.getContractName(), "/"));

        // Both branches set the box, because a recycled row keeps its previous tick unless it is
        // reset.
        if (!StringUtil.isBlank(id) && id.equals(item.getContractNo())) {
            ((CheckBox) (helper.getView(R.id.cb_choose))).setChecked(true);
        } else {
            ((CheckBox) (helper.getView(R.id.cb_choose))).setChecked(false);
        }
    }
}

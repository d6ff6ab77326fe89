/*
 * RecyclerView adapter based on BaseQuickAdapter that binds invoice info entries to the
 * item_my_invoice_list row.
 */
package com.welmelin.telmevel.ui.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.InvoiceInfoEntity;

import java.util.List;

/**
 * 公司开票信息列表: each row shows the company name and its taxpayer id.
 */
public class InvoiceListAdapter extends BaseQuickAdapter<InvoiceInfoEntity, BaseViewHolder> {

    public InvoiceListAdapter(List<InvoiceInfoEntity> data) {
        super(R.layout.item_my_invoice_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceInfoEntity item) {
        helper.setText(R.id.tv_invoice_company, item.getCompanyName());
        helper.setText(R.id.tv_invoice_taxpayerid, item.getTaxpayerId());
    }
}

/*
 * Binds related-contract rows for a RecyclerView through BaseQuickAdapter. Each row has three
 * texts: the contract number and name joined by StringUtil.addStr with "/", the total amount
 * formatted by MoneyUtils, and the contract and effective dates joined by addStr with "~".
 */
package com.welmelin.telmevel.ui.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.RelateContractEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

/**
 * 关联合同
 */

public class RelateContractAdapter extends BaseQuickAdapter<RelateContractEntity, BaseViewHolder> {
    public RelateContractAdapter(int layoutResId, List<RelateContractEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RelateContractEntity object) {
        //No/ContractName   TotalAmount   ContractDate~EffectiveDate
        holder.setText(R.id.tv_title, StringUtil.addStr(object.getContractNo(), object.getContractName(), "/"));
        holder.setText(R.id.tv_amount, MoneyUtils.defaultformatMoney(object.getTotalAmount()));
        // This builds a date range from the contract date to the effective date. The joining,
        // including what addStr does when a part is missing, is left to StringUtil.
        holder.setText(R.id.tv_date_hint1,
                    StringUtil.addStr(object.getContractDate(),object.getEffectiveDate(),"~"));
    }
}

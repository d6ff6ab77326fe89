/*
 * Binds contracts to item_contract_old_list with title, total and paid amounts, and ticks each row
 * whose contract name or contract number equals the selection.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

/**
 * 合同列表选择适配器
 */
public class ContractChooseOldAdapter extends BaseQuickAdapter<ContractEntity, BaseViewHolder> {
    /**
     * Null leaves every row unticked; there is no blank check, so an empty string would match a
     * row with an empty name or number.
     */
    private String chooseItem;

    public ContractChooseOldAdapter(List<ContractEntity> dates, String chooseItem) {
        super(R.layout.item_contract_old_list, dates);
        this.chooseItem = chooseItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractEntity item) {

        helper.setText(R.id.tv_title, StringUtil.addStr(item.getContractNo(), item.getContractName(), "/"));
        // tv_no_text gets the total amount and tv_date_text gets the paid amount, whatever the
        // view ids suggest.
        helper.setText(R.id.tv_no_text, MoneyUtils.defaultformatMoney(item.getTotalAmount()));
        // The tick matches on name or number. Two rows that share either value are both ticked.
        helper.setText(R.id.tv_date_text, MoneyUtils.defaultformatMoney(item.getPaidAmount()));

        ((CheckBox) (helper.getView(R.id.cb_ischecked))).setChecked(chooseItem != null && (chooseItem.equals(item.getContractName()) || chooseItem.equals(item.getContractNo())));
    }
}

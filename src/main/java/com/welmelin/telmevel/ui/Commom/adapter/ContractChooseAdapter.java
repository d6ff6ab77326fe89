/*
 * Shows contract payment rows (number/name title, formatted amounts, installment number and pay
 * date) in item_contract_list. It ticks the one row whose contract name and installment number
 * both match the selection given to the constructor.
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
public class ContractChooseAdapter extends BaseQuickAdapter<ContractEntity, BaseViewHolder> {
    /**
     * Selected contract name, compared with getContractName() and not with the contract number; a
     * blank value leaves every row unticked.
     */
    private String chooseItem;
    /**
     * Installment number paired with chooseItem, so rows of the same contract can be told apart by
     * getNo().
     */
    private int no;

    public ContractChooseAdapter(List<ContractEntity> dates, String chooseItem, int no) {
        super(R.layout.item_contract_list, dates);
        this.chooseItem = chooseItem;
        this.no = no;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractEntity item) {
        // Appending "" makes the number a String for setText. The tick needs both values to match:
        // with chooseItem "A" and no 2, row A/2 is ticked and row A/3 is not.
        helper.setText(R.id.tv_title, StringUtil.addStr(item.getContractNo(), item.getContractName(), "/"))
                .setText(R.id.tv_total_amount, MoneyUtils.defaultformatMoney(item.getTotalAmount()))
                .setText(R.id.tv_no_text, item.getNo() + "")
                .setText(R.id.tv_date_text, item.getPayDate())
                .setText(R.id.tv_need_pay_text, MoneyUtils.defaultformatMoney(item.getAmount()))
                .setText(R.id.tv_paid_text, MoneyUtils.defaultformatMoney(item.getPaidAmount()));
        ((CheckBox) (helper.getView(R.id.cb_choose))).setChecked(!StringUtil.isBlank(chooseItem) && chooseItem.equals(item.getContractName()) && no == item.getNo());
    }
}

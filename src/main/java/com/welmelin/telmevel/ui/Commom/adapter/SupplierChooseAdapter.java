/*
 * Binds each beneficiary row of a supplier picker. It fills the code/name line, the deposit bank
 * and the formatted account, and ticks the checkbox of the row whose id matches the id given at
 * construction.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

/**
 * 供应商选择的适配器
 */
public class SupplierChooseAdapter extends BaseQuickAdapter<BeneficiaryEntity, BaseViewHolder> {

    /**
     * Id of the preselected row, fixed for the adapter's lifetime. It is turned into text before
     * the comparison, so 12 matches an item whose getId() compares equal to "12".
     */
    private int chooseItem;

    public SupplierChooseAdapter(List<BeneficiaryEntity> data, int chooseItem) {
        super(R.layout.item_supplier_choose, data);
        this.chooseItem = chooseItem;
    }

    @Override
    protected void convert(final BaseViewHolder helper, BeneficiaryEntity item) {
        helper.setText(R.id.name, StringUtil.addStr(item.getCode(), item.getName(), "/"));
        helper.setText(R.id.bank_name, item.getDepositBank());
        helper.setText(R.id.bank_account, StringUtil.bankAccountStr(item.getBankAccount()));

        CheckBox cbIschecked = helper.getView(R.id.cb_ischecked);
        cbIschecked.setChecked(String.valueOf(chooseItem).equals(item.getId()));
    }


}

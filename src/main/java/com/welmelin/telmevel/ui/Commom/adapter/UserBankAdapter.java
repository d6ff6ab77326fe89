/*
 * Binds employee bank-account rows with payee, deposit bank and formatted account number, and
 * ticks the rows that match the chosen payee.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.UserBankEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

/**
 * 选择员工银行账号信息
 */
public class UserBankAdapter extends BaseQuickAdapter<UserBankEntity, BaseViewHolder> {

    private String choose;

    public UserBankAdapter(int layoutResId, List<UserBankEntity> data, String choose) {
        super(layoutResId, data);
        this.choose = choose;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBankEntity item) {
        helper.setText(R.id.tv_name, item.getPayee());
        helper.setText(R.id.tv_bank_name, item.getDepositBank());
        helper.setText(R.id.tv_bank_account, StringUtil.bankAccountStr(item.getBankAccount()));

        CheckBox checkBox = helper.getView(R.id.cb_ischecked);
        // Matching is by payee name, not by account, so two accounts under the same payee are both
        // ticked. choose is dereferenced here and must not be null.
        checkBox.setChecked(this.choose.equals(item.getPayee()));
    }
}

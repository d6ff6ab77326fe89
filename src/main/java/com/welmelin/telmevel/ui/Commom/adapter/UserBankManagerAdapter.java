/*
 * Binds employee bank-account rows with payee, deposit bank and account number, for a listing that
 * has no selection state.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.UserBankEntity;

import java.util.List;

/**
 * 管理员工银行账号信息
 */
public class UserBankManagerAdapter extends BaseQuickAdapter<UserBankEntity, BaseViewHolder> {

    public UserBankManagerAdapter(int layoutResId, List<UserBankEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBankEntity item) {
        helper.setText(R.id.tv_name, item.getPayee());
        helper.setText(R.id.tv_bank_name, item.getDepositBank());
        // Unlike UserBankAdapter, the account is shown as stored, without passing through
        // StringUtil.bankAccountStr.
        helper.setText(R.id.tv_bank_account, item.getBankAccount());
    }
}

/*
 * Lists payment bank accounts with bank name, account number and account holder. The row whose
 * bank name equals the choice passed in is ticked. Matching uses only the bank name, so accounts
 * sharing a bank name are ticked together.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PaymenyBankEntity;

import java.util.List;

public class PaymentBankAdapter extends BaseQuickAdapter<PaymenyBankEntity, BaseViewHolder> {
    private String choose;
    public PaymentBankAdapter(int layoutResId, List<PaymenyBankEntity> list,String choose) {
        super(layoutResId, list);
        this.choose=choose;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymenyBankEntity item) {
        helper.setText(R.id.tv_bank_name,item.getBankName());
        helper.setText(R.id.tv_bank_account,item.getBankAccount());
        helper.setText(R.id.tv_account_name,item.getAccountName());
        CheckBox checkBox=helper.getView(R.id.cb_ischecked);
        // Both branches set the checkbox, because rows are recycled and may keep an earlier tick.
        if (choose.equals(item.getBankName())){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
    }
}

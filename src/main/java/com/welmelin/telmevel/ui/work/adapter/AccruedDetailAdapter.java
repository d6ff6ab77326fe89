/*
 * Binds each DetailEntity to an item_accrued_detail row with four parts: a title of expense
 * category and type joined by "/", a formatted amount, the currency code beside the raw amount,
 * and an expense icon. The current user's multi-currency flag picks which amount is formatted. The
 * icon comes from a TypeHelper that is created on the first bind.
 */
package com.welmelin.telmevel.ui.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.utils.UserHelper;

import java.util.List;

public class AccruedDetailAdapter extends BaseQuickAdapter<DetailEntity, BaseViewHolder> {

    private TypeHelper typeHelper;


    public AccruedDetailAdapter(List<DetailEntity> data) {
        super(R.layout.item_accrued_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailEntity item) {
        // The TypeHelper is built from mContext on the first convert call and then reused for
        // every later row. This way one instance serves the whole list.
        if (typeHelper == null) {
            typeHelper = new TypeHelper(mContext);
        }
        // Java string concatenation turns a null category or type into the literal text "null"
        // rather than failing.
        helper.setText(R.id.tv_title, item.getExpenseCat() + "/" + item.getExpenseType());
        //多币种根据userinfo来判断使用外币还是本位币
        helper.setText(R.id.tv_money,
                MoneyUtils.defaultformatMoney(UserHelper.getInstance().getUserInfoEntity().getMultiCyPayment() == 0 ? item.getLocalCyAmount() : item.getInvPmtAmount()));
        helper.setText(R.id.tv_currencycode, item.getCurrencyCode() + " " + item.getAmount().toString());
        helper.setImageResource(R.id.iv_costtype, typeHelper.getIcByCode(item.getExpenseIcon(), 2));
    }


}

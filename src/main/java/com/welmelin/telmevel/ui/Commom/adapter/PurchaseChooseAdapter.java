/*
 * Binds purchase records into rows with a serial number and reason label, formatted total and paid
 * amounts, and a checkbox.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PurchaseListEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class PurchaseChooseAdapter extends BaseQuickAdapter<PurchaseListEntity, BaseViewHolder> {

    private String chooseItem;

    public PurchaseChooseAdapter(List<PurchaseListEntity> data, String chooseItem) {
        super(R.layout.item_purchase_choose, data);
        this.chooseItem = chooseItem;
    }


    @Override
    protected void convert(BaseViewHolder helper, PurchaseListEntity item) {
        // Adding "" turns the serial number into text, so a null value becomes the word null
        // instead of throwing.
        helper.setText(R.id.name, StringUtil.addStr(item.getSerialNo()+"",item.getReason(),"/")
        );
        helper.setText(R.id.tv_total_amount, MoneyUtils.defaultformatMoney(item.getTotalAmount()));
        helper.setText(R.id.tv_paid_amount, MoneyUtils.defaultformatMoney(item.getPaidAmount()));

        CheckBox cbChoosed = helper.getView(R.id.cb_ischecked);
        // The isBlank check runs first, so a null or blank chooseItem never reaches equals.
        // Because the item's own check flag is ORed in, several rows can be ticked, and a record
        // matching by task id is ticked even if its flag is false.
        boolean choosed=!StringUtil.isBlank(chooseItem) && chooseItem.equals(item.getTaskId()+"");
        cbChoosed.setChecked(choosed || item.isCheck());
    }
}

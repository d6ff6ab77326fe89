/*
 * Binds inventory entries for a single choice made by name. When CompanyUtil.isWeiHuaErJiao()
 * holds, each label also shows the remaining quantity against the total; otherwise only the name
 * appears.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.util.Log;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.InventoryEntity;
import com.welmelin.telmevel.utils.CompanyUtil;

import java.util.List;

public class InventoryChooseAdapter extends BaseQuickAdapter<InventoryEntity, BaseViewHolder> {

    private String choose;
    public InventoryChooseAdapter(int layoutResId, List<InventoryEntity> data,String choose) {
        super(layoutResId, data);
        this.choose=choose;
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryEntity item) {
        int qty;
        if (CompanyUtil.isWeiHuaErJiao()){
            // Remaining is the quantity minus the pending quantity, both parsed from strings, so
            // qty "10" and pending "3" give "Name(7/10)". Null or non-numeric text makes
            // Integer.parseInt throw NumberFormatException.
            qty = Integer.parseInt(item.getQty()) - Integer.parseInt(item.getPendingQty());
            helper.setText(R.id.name, item.getName()+"("+qty+"/"+item.getQty()+")");

            Log.d(TAG, "convert: "+qty);
        }else {
            helper.setText(R.id.name, item.getName());

        }


        CheckBox cb_ischecked = helper.getView(R.id.cb_ischecked);
        // Selection compares by name, not id. String.valueOf turns a null name into the text
        // "null" before the comparison.
        cb_ischecked.setChecked(String.valueOf(item.getName()).equals(choose));
    }
}

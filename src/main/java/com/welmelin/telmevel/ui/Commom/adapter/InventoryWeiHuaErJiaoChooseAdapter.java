/*
 * Binds inventory entries by name alone and ticks the one whose name equals the chosen string,
 * with no quantity figures in the label.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.InventoryEntity;

import java.util.List;

public class InventoryWeiHuaErJiaoChooseAdapter extends BaseQuickAdapter<InventoryEntity, BaseViewHolder> {

    private String choose;
    public InventoryWeiHuaErJiaoChooseAdapter(int layoutResId, List<InventoryEntity> data,String choose) {
        super(layoutResId, data);
        this.choose=choose;
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryEntity item) {
        helper.setText(R.id.name, item.getName());

        CheckBox cb_ischecked = helper.getView(R.id.cb_ischecked);
        // String.valueOf keeps a null name from throwing, and a null choice leaves every box
        // unticked.
        cb_ischecked.setChecked(String.valueOf(item.getName()).equals(choose));
    }
}

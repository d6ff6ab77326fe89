/*
 * Binds client rows into the shared choose-type layout, showing code and name joined by
 * StringUtil.addStr with a "/" separator, next to a checkbox.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class ClientChooseAdapter extends BaseQuickAdapter<ClientEntity.ClientMain, BaseViewHolder> {
    private String chooseItem;

    public ClientChooseAdapter(List<ClientEntity.ClientMain> data, String chooseItem) {
        super(R.layout.item_choose_type, data);
        this.chooseItem = chooseItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientEntity.ClientMain item) {
        helper.setText(R.id.name, StringUtil.addStr("" + item.getCode(), item.getName(), "/"));
        CheckBox checkBox = helper.getView(R.id.cb_ischecked);
        // A row is ticked when its id as text equals a non-blank chooseItem, e.g. id 5 and "5", or
        // when the client's own ischoose flag is set; either alone is enough.
        if ((!StringUtil.isBlank(chooseItem) && chooseItem.equals(item.getId() + ""))
                || item.ischoose()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }
}

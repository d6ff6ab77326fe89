/*
 * Binds permission entries into rows showing the role name, with a checkbox whose tick mirrors
 * each entry's own check flag.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PermissionEntity;

import java.util.List;

public class RoleChooseAdapter extends BaseQuickAdapter<PermissionEntity, BaseViewHolder> {

    private String choose;

    public RoleChooseAdapter(int layoutResId, List<PermissionEntity> data, String choose) {
        super(layoutResId, data);
        this.choose = choose;
    }

    @Override
    protected void convert(BaseViewHolder holder, PermissionEntity item) {
        holder.setText(R.id.name, item.getRoleName());
        CheckBox cbChoosed = holder.getView(R.id.cb_ischecked);
        // Because ticks come from the entities, any number of roles can be ticked, and changes
        // appear only once rows are rebound.
        cbChoosed.setChecked(item.isCheck());


    }
}

/*
 * Binds back-person rows for the quick adapter library, showing the node name and handler user
 * name and marking one row as selected.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.BackPersonEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class ChooseBackPersonAdapter extends BaseQuickAdapter<BackPersonEntity.ItemsEntity, BaseViewHolder> {
    private String id;

    public ChooseBackPersonAdapter(int layoutResId, List<BackPersonEntity.ItemsEntity> data, String id) {
        super(layoutResId, data);
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, BackPersonEntity.ItemsEntity item) {
        helper.setText(R.id.tv_node, item.getNodeName());
        helper.setText(R.id.tv_name, item.getHandlerUserName());
        ImageView imageView = helper.getView(R.id.tv_check);
        // Selected only when id is not blank and equals the row's process id as text, e.g. id "12"
        // matches procId 12; every other row is cleared.
        imageView.setSelected(!(StringUtil.isBlank(id) || !id.equals("" + item.getProcId())));
    }
}

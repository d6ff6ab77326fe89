/*
 * Binds storage entries into rows labelled by StringUtil.addStr from code and name with a slash
 * separator, ticking the entry whose id matches the chosen value.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.StorageEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class StorageChooseAdapter extends BaseQuickAdapter<StorageEntity, BaseViewHolder> {

    private String choose;

    public StorageChooseAdapter(int layoutResId, List<StorageEntity> data, String choose) {
        super(layoutResId, data);
        this.choose = choose;

    }

    @Override
    protected void convert(BaseViewHolder helper, StorageEntity item) {
        helper.setText(R.id.name, StringUtil.addStr(item.getCode(), item.getName(), "/"));
        CheckBox cbChoosed = helper.getView(R.id.cb_ischecked);
        // choose goes through StringUtil.getIntString before being compared with the id as text,
        // so the match depends on that helper's output rather than on the raw string.
        cbChoosed.setChecked(StringUtil.getIntString(choose).equals(item.getId() + ""));
    }
}

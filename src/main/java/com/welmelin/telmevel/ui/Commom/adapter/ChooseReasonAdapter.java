/*
 * Binds reason rows for the quick adapter library, each showing the reason text with a checkbox.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.BackReasonEntity;

import java.util.List;

public class ChooseReasonAdapter extends BaseQuickAdapter<BackReasonEntity, BaseViewHolder> {
    private String id;

    public ChooseReasonAdapter(int layoutResId, List<BackReasonEntity> data, String id) {
        super(layoutResId, data);
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, BackReasonEntity item) {
        helper.setText(R.id.name, item.getReason());
        CheckBox checkBox = helper.getView(R.id.cb_ischecked);
        // Checked only when the reason text equals id exactly; a null id leaves every box
        // unchecked.
        checkBox.setChecked(item.getReason().equals(id));
    }
}

/*
 * Binds form entities for a single choice, labelling each with the serial number and task name
 * joined by a slash. The box is ticked when the task id equals the chosen string or the entity is
 * flagged as checked.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.FormEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class FormChooseAdapter extends BaseQuickAdapter<FormEntity, BaseViewHolder> {
    private String chooose;
    public FormChooseAdapter(int layoutResId, List<FormEntity> data,String chooose) {
        super(layoutResId, data);
        this.chooose=chooose;
    }

    @Override
    protected void convert(BaseViewHolder helper, FormEntity item) {
        helper.setText(R.id.name, StringUtil.addStr(item.getSerialNo(), item.getTaskName(), "/"));
        // Both branches write the checkbox because rows are reused. With a blank choice, only the
        // flag counts.
        if (!StringUtil.isBlank(chooose) && chooose.equals(item.getTaskId()+"")||item.isCheck()) {
           ((CheckBox)helper.getView(R.id.cb_ischecked)).setChecked(true);
        }else{
            ((CheckBox)helper.getView(R.id.cb_ischecked)).setChecked(false);
        }
    }
}

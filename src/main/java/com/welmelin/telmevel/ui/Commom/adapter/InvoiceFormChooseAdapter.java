/*
 * Binds invoice forms for a single choice, labelling each with the serial number and reason joined
 * by a slash. The box is ticked for the chosen task id or for a form already flagged as checked.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.InvoiceFormEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class InvoiceFormChooseAdapter extends BaseQuickAdapter<InvoiceFormEntity, BaseViewHolder> {
    private String chooose;
    public InvoiceFormChooseAdapter(int layoutResId, List<InvoiceFormEntity> data,String chooose) {
        super(layoutResId, data);
        this.chooose=chooose;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceFormEntity item) {
        helper.setText(R.id.name, StringUtil.addStr(item.getSerialNo(), item.getReason(), "/"));
        // This is evaluated as (choice not blank and equal to taskId) or isCheck(). For example,
        // choice "15" ticks the form with taskId 15 plus every flagged form.
        if (!StringUtil.isBlank(chooose) && chooose.equals(item.getTaskId()+"")||item.isCheck()) {
           ((CheckBox)helper.getView(R.id.cb_ischecked)).setChecked(true);
        }else{
            ((CheckBox)helper.getView(R.id.cb_ischecked)).setChecked(false);
        }
    }
}

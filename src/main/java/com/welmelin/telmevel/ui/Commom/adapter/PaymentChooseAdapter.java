/*
 * Lists choosable forms as serial number and reason joined with a slash, each with a checkbox.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.FormItemChooseEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class PaymentChooseAdapter extends BaseQuickAdapter<FormItemChooseEntity, BaseViewHolder> {
    private String chooose;
    public PaymentChooseAdapter(int layoutResId, List<FormItemChooseEntity> list,String chooose) {
        super(layoutResId, list);
        this.chooose=chooose;
    }

    @Override
    protected void convert(BaseViewHolder helper, FormItemChooseEntity item) {
        helper.setText(R.id.name, StringUtil.addStr(item.getSerialNo(),item.getReason(),"/"));
        // By Java precedence this reads as (chooose non-blank and equal to the task id as text) or
        // item.isCheck(). A flagged item is therefore ticked even without a preselection. For
        // example, chooose "12" ticks the item with task id 12.
        if (!StringUtil.isBlank(chooose)&&chooose.equals(item.getTaskId()+"")||item.isCheck()){
            ((CheckBox)helper.getView(R.id.cb_ischecked)).setChecked(true);
        }else {
            ((CheckBox)helper.getView(R.id.cb_ischecked)).setChecked(false);
        }
    }
}

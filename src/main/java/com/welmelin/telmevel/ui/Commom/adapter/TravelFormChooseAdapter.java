/*
 * Binds travel-form rows with the reason and the requestor/department line. A row's checkbox is
 * ticked when its task id matches the text passed in, or when the entity's own check flag is set.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

/**
 * 差旅单选择的适配器
 */
public class TravelFormChooseAdapter extends BaseQuickAdapter<TravelFormsEntity, BaseViewHolder> {

    private String chooseItem;

    public TravelFormChooseAdapter(List<TravelFormsEntity> data, String chooseItem) {
        super(R.layout.item_travel_form, data);
        this.chooseItem = chooseItem;
    }

    @Override
    protected void convert(final BaseViewHolder helper, TravelFormsEntity item) {
        helper.setText(R.id.name, item.getReason());
        helper.setText(R.id.user_and_dept, StringUtil.addStr(item.getRequestor(), item.getRequestorDept(), "/"));
        CheckBox cbIschecked = helper.getView(R.id.cb_ischecked);
        // Evaluates as (not blank and equal) or isCheck(). A blank chooseItem skips the id test,
        // and taskId 305 becomes "305" for the comparison, so either test alone ticks the box.
        boolean selectd = !StringUtil.isBlank(chooseItem)&&chooseItem.equals(item.getTaskId()+"") || item.isCheck();
        cbIschecked.setChecked(selectd);

    }


}

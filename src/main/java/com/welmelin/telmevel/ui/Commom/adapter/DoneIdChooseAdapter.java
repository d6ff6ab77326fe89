/*
 * Lists business types as "code/name" and ticks rows that match the chosen id or carry their own
 * check flag.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.DoneIdEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

/**
 * 业务类型选择适配器
 */
public class DoneIdChooseAdapter extends BaseQuickAdapter<DoneIdEntity.ItemsBean, BaseViewHolder> {
    /**
     * Chosen id as a string, compared with getId() + "".
     */
    private String choose;

    public DoneIdChooseAdapter(List<DoneIdEntity.ItemsBean> dates, String choose) {
        super(R.layout.item_choose_type, dates);
        this.choose = choose;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoneIdEntity.ItemsBean item) {
        helper.setText(R.id.name, StringUtil.addStr(item.getCode(), item.getName(), "/"));
        // A row is ticked if its id text equals choose, for example "12" for id 12, or if
        // isCheck() is true. Several rows can therefore be ticked at once.
        if ((!StringUtil.isBlank(choose) && choose.equals(item.getId() + "")) || item.isCheck()) {
            ((CheckBox) (helper.getView(R.id.cb_ischecked))).setChecked(true);
        } else {
            ((CheckBox) (helper.getView(R.id.cb_ischecked))).setChecked(false);
        }

    }
}

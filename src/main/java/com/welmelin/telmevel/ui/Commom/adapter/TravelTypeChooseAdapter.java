/*
 * Binds travel-type rows with their name and ticks the one whose id, as text, equals the choice
 * given at construction.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.TravelTypeEntity;

import java.util.List;

/**
 * 出行类型选择的适配器
 */
public class TravelTypeChooseAdapter extends BaseQuickAdapter<TravelTypeEntity, BaseViewHolder> {


    private String choose;

    public TravelTypeChooseAdapter(int layoutResId, List<TravelTypeEntity> data, String choose) {
        super(layoutResId, data);
        this.choose = choose;
    }

    @Override
    protected void convert(final BaseViewHolder helper, TravelTypeEntity item) {
        helper.setText(R.id.name, item.getTravelType());

        CheckBox cbIschecked = helper.getView(R.id.cb_ischecked);
        // The id is stringified and compared against choose. A null choose therefore leaves every
        // row unchecked instead of failing, since equals(null) is false.
        cbIschecked.setChecked(String.valueOf(item.getId()).equals(choose));
    }


}

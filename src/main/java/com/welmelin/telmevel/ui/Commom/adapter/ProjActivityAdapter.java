/*
 * Binds project activities into rows labelled by StringUtil.addStr from getName_Lv1 and getName
 * with a slash separator, ticking the row whose id, as text, equals the id given to the
 * constructor.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ProjActivityEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class ProjActivityAdapter extends BaseQuickAdapter<ProjActivityEntity, BaseViewHolder> {

    private String id;

    public ProjActivityAdapter(int layoutResId, List<ProjActivityEntity> data, String id) {
        super(layoutResId, data);
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProjActivityEntity item) {
        holder.setText(R.id.name, StringUtil.addStr(item.getName_Lv1(),item.getName(),"/"));
        CheckBox cbChoosed = holder.getView(R.id.cb_ischecked);
        // The id is turned into text so it can be compared with the String field. A null field
        // never matches, since equals(null) is false.
        cbChoosed.setChecked(String.valueOf(item.getId()).equals(id));


    }
}

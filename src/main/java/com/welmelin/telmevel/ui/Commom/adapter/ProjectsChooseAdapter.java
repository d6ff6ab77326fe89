/*
 * Binds projects into rows labelled type/number/name, like the single-choice project adapter, but
 * takes each row's tick from the item's own isCheck flag, so any number of rows can be ticked.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class ProjectsChooseAdapter extends BaseQuickAdapter<ProjsEntity, BaseViewHolder> {

    public ProjectsChooseAdapter(List<ProjsEntity> data,int chooseItem) {
        super(R.layout.item_choose_type, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProjsEntity item) {
        // Parts that StringUtil.isBlank reports blank are skipped along with their slash. For
        // example, number 12 and name X with no type give 12/X.
        String name = "";
        if (!StringUtil.isBlank(item.getProjTyp())) {
            name += item.getProjTyp() + "/";
        }

        if (!StringUtil.isBlank(item.getNo())) {
            name += item.getNo() + "/";
        }
        name += item.getProjName();
        helper.setText(R.id.name, name);
        CheckBox cb_ischecked = helper.getView(R.id.cb_ischecked);
        // The box changes only when the row is bound again after the item's flag changes.
        cb_ischecked.setChecked(item.isCheck());
    }
}

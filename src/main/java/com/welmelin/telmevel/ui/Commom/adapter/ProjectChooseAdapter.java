/*
 * Binds projects into rows labelled type/number/name, ticking only the row whose id equals the
 * chooseItem given to the constructor.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class ProjectChooseAdapter extends BaseQuickAdapter<ProjsEntity, BaseViewHolder> {

    private int chooseItem;//选中的id

    public ProjectChooseAdapter(List<ProjsEntity> data,int chooseItem) {
        super(R.layout.item_choose_type, data);
        this.chooseItem=chooseItem;
    }


    @Override
    protected void convert(BaseViewHolder helper, ProjsEntity item) {
        // Blank parts are dropped together with their slash. For example, type A, a blank number
        // and name X give A/X, and a blank type and number give just X.
        String name = "";
        if (!StringUtil.isBlank(item.getProjTyp())) {
            name += item.getProjTyp() + "/";
        }

        if (!StringUtil.isBlank(item.getNo())) {
            name += item.getNo() + "/";
        }
        name += item.getProjName();
        helper.setText(R.id.name, name);
        CheckBox cbChoosed = helper.getView(R.id.cb_ischecked);
        // chooseItem is fixed at construction, so changing the selection means building a new
        // adapter.
        cbChoosed.setChecked(chooseItem == item.getId());
    }
}

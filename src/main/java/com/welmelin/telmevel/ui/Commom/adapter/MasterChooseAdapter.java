/*
 * Binds master-data items to a checkable row through BaseQuickAdapter, which calls convert for
 * each visible item. In type 1 a row is ticked only when its name equals the preselected
 * chooseItem, which gives a single choice. In type 2 each row mirrors the item's own check flag,
 * so the selection lives in the data.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.MasterMainEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class MasterChooseAdapter extends BaseQuickAdapter<MasterMainEntity.ItemsEntity, BaseViewHolder> {
    private String chooseItem;

    public MasterChooseAdapter(int type, List<MasterMainEntity.ItemsEntity> list,String  chooseItem) {
        super(R.layout.item_choose_type, list);
        this.chooseItem=chooseItem;
        this.type=type;
    }
    private List<MasterMainEntity.ItemsEntity> list;
    private int type;
    @Override
    protected void convert(BaseViewHolder helper, MasterMainEntity.ItemsEntity item) {
        helper.setText(R.id.name,item.getName());
        CheckBox checkBox=helper.getView(R.id.cb_ischecked);
        switch (type){
            case 1:
                // When StringUtil.isBlank reports chooseItem blank, every row in this mode stays
                // unchecked.
                if (!StringUtil.isBlank(chooseItem)&&chooseItem.equals(item.getName())){
                    checkBox.setChecked(true);
                }else {
                    checkBox.setChecked(false);
                }
                break;
            case 2:
                // Selection comes from the item itself, so changing the tick means updating
                // isCheck and rebinding.
                checkBox.setChecked(item.isCheck());
                break;
        }
    }
}

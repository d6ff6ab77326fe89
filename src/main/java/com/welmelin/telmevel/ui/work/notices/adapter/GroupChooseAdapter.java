/*
 * Shows each group as its name followed by its member count in brackets, and checks the row's box
 * when the held selection entity lists a group with the same id. The selection is given to the
 * constructor and can be replaced later through setMainEntity, which redraws every row. Taps on
 * the box are registered as child clicks with the adapter.
 */
package com.welmelin.telmevel.ui.work.notices.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PhoneBookMainEntity;

import java.util.List;

public class GroupChooseAdapter extends BaseQuickAdapter<PhoneBookMainEntity.GroupsEntity,BaseViewHolder> {

    private PhoneBookMainEntity mainEntity;
    public GroupChooseAdapter(int layoutResId, List<PhoneBookMainEntity.GroupsEntity> data,PhoneBookMainEntity mainEntity) {
        super(layoutResId, data);
        this.mainEntity=mainEntity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneBookMainEntity.GroupsEntity item) {
        helper.setText(R.id.tv_group_name,item.getGroupName()+"("+item.getMbrs()+")");
        // When mainEntity or its group list is null or empty, the check box is left unchecked.
        if(mainEntity!=null&&mainEntity.getGroups()!=null&&mainEntity.getGroups().size()>0) {
            // The loop stops at the first matching id. A non-matching entry clears the box, so the
            // box ends up checked only when some entry matches.
            for (PhoneBookMainEntity.GroupsEntity entity : mainEntity.getGroups()) {
                if(entity.getGroupId()==item.getGroupId()){
                    ((CheckBox) helper.getView(R.id.cb_choose)).setChecked(true);
                    break;
                }else {
                    ((CheckBox) helper.getView(R.id.cb_choose)).setChecked(false);
                }
            }
        } else {
            ((CheckBox) helper.getView(R.id.cb_choose)).setChecked(false);
        }
        helper.addOnClickListener(R.id.cb_choose);
    }

    /**
     * Replacing the selection redraws all rows, so every check box is worked out again against the
     * new group list.
     */
    public void setMainEntity(PhoneBookMainEntity mainEntity){

        this.mainEntity = mainEntity;
        notifyDataSetChanged();

    }

}

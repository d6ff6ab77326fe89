/*
 * Shows each member row with the member's display name and job title, and checks its box when the
 * held selection entity's member list contains that member. setMainEntity replaces the selection
 * and redraws all rows. Taps on the box are registered as child clicks with the adapter.
 */
package com.welmelin.telmevel.ui.work.notices.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PhoneBookMainEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class MemberChooseAdapter extends BaseQuickAdapter<PhoneBookMainEntity.GroupMbrsEntity,BaseViewHolder> {

    private PhoneBookMainEntity mainEntity;

    public MemberChooseAdapter(int layoutResId, List<PhoneBookMainEntity.GroupMbrsEntity> data,PhoneBookMainEntity mainEntity) {
        super(layoutResId, data);
        this.mainEntity=mainEntity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneBookMainEntity.GroupMbrsEntity item) {
        helper.setText(R.id.tv_member_name,item.getUserDspName());
        // A blank title is written as empty text rather than skipped, so a recycled row does not
        // keep the title of the member it showed before.
        if(StringUtil.isBlank(item.getJobTitle())){
            helper.setText(R.id.tv_group_name,"");
        }else {
            helper.setText(R.id.tv_group_name,item.getJobTitle());
        }
        // When there is no selection or it is empty, the check box is cleared so that a recycled
        // row does not keep an earlier check.
        if(mainEntity!=null&&mainEntity.getGroupMbrs()!=null&&mainEntity.getGroupMbrs().size()>0) {

            // Membership is decided by List.contains, which uses the entity's equals method.
            // Without an equals override, only the very same object instance counts as selected.
            if(mainEntity.getGroupMbrs().contains(item)){
                ((CheckBox) helper.getView(R.id.cb_choose)).setChecked(true);
            }else {
                ((CheckBox) helper.getView(R.id.cb_choose)).setChecked(false);
            }
        } else {
            ((CheckBox) helper.getView(R.id.cb_choose)).setChecked(false);
        }
        helper.addOnClickListener(R.id.cb_choose);
    }
    /**
     * Swapping the selection redraws every row, so the check boxes follow the new member list.
     */
    public void setMainEntity(PhoneBookMainEntity mainEntity){
        this.mainEntity = mainEntity;
        notifyDataSetChanged();
    }
}

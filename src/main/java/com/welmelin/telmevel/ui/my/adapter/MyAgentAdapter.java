/*
 * Binds each AgentUserEntity to one row through BaseQuickAdapter, which calls convert once per
 * shown item with a holder for the layout id given to the constructor. Each row shows the agent
 * user name, a permission label chosen from the task-approval flag, and a time span built from the
 * start and end dates.
 */
package com.welmelin.telmevel.ui.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.AgentUserEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.TitleTextView;

import java.util.List;

public class MyAgentAdapter extends BaseQuickAdapter<AgentUserEntity, BaseViewHolder> {

    public MyAgentAdapter(int layoutResId, List<AgentUserEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentUserEntity item) {
        TitleTextView tv_setting = helper.getView(R.id.ttv_agent_setting);
        tv_setting.setText(item.getAgentUserName());

        TitleTextView tv_permission = helper.getView(R.id.ttv_agent_permission);
        // Only a taskApproval value of exactly 1 picks the first string resource; any other value,
        // such as 0 or 2, picks the second.
        tv_permission.setText(item.getTaskApproval() == 1 ? mContext.getString(R.string.shenpidanju) : mContext.getString(R.string.tijiaodanju));
        TitleTextView tv_time = helper.getView(R.id.ttv_agent_time);
        // The start and end dates go to StringUtil.addStr with "-" as the separator argument.
        tv_time.setText(StringUtil.addStr(item.getStartDate(), item.getEndDate(), "-"));

    }

}

/*
 * Binds invoice history records into a BaseQuickAdapter list. For each row, convert labels a title
 * with the row's one-based position and copies the content, number, date and amount into four
 * TitleTextView widgets.
 */
package com.welmelin.telmevel.ui.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.InvHistoryEntity;
import com.welmelin.telmevel.widget.TitleTextView;

import java.util.List;

public class InvHistoryAdapter extends BaseQuickAdapter<InvHistoryEntity, BaseViewHolder> {

    public InvHistoryAdapter(int layoutResId, List<InvHistoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvHistoryEntity item) {
        // The title is the kaipiaolishi string followed by the one-based layout position in
        // parentheses, so the third row ends in "(3)".
        helper.setText(R.id.tv_title_hint, mContext.getString(R.string.kaipiaolishi) + "(" + (helper.getLayoutPosition() + 1) + ")");
        ((TitleTextView) helper.getView(R.id.ttv_content)).setText(item.getInvContent());
        ((TitleTextView) helper.getView(R.id.ttv_number)).setText(item.getInvNumber());
        ((TitleTextView) helper.getView(R.id.ttv_date)).setText(item.getInvDate());
        ((TitleTextView) helper.getView(R.id.ttv_amount)).setText(item.getInvAmount());
    }

}

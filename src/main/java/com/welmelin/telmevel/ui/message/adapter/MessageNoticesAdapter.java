/*
 * Binds approval reminders to rows through BaseQuickAdapter, which calls convert once per visible
 * item with the row's holder and entity. Each row gets a form number, a date-and-requestor line,
 * the reason, and an unread marker.
 */
package com.welmelin.telmevel.ui.message.adapter;

import com.welmelin.telmevel.R;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.entity.ApprovalRemindEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class MessageNoticesAdapter extends BaseQuickAdapter<ApprovalRemindEntity,BaseViewHolder> {

    public MessageNoticesAdapter(int layoutResId, List<ApprovalRemindEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ApprovalRemindEntity entity ) {
        baseViewHolder.setText(R.id.tv_formnum,entity.getReserved1());
        // The requestor date and requestor are combined by StringUtil.addStr, with a single space
        // passed as the third argument.
        baseViewHolder.setText(R.id.tv_date_name, StringUtil.addStr(entity.getRequestorDate(),entity.getRequestor(),"\u0020"));
        baseViewHolder.setText(R.id.tv_content,entity.getReason());
        // The marker shows only when isRead is 0. Every other value removes it from the layout
        // with GONE, not INVISIBLE.
        baseViewHolder.getView(R.id.tv_isread).setVisibility(entity.getIsRead()==0?View.VISIBLE:View.GONE);
    }
}

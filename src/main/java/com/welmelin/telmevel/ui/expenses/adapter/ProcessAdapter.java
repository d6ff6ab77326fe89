/*
 * Binds ProcessEntity items into BaseQuickAdapter rows, each showing a flow icon, a title and a
 * hint line for one process.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.entity.ProcessEntity;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class ProcessAdapter extends BaseQuickAdapter<ProcessEntity, BaseViewHolder> {

    private Context context;

    public ProcessAdapter(Context context, int resLayoutID, List<ProcessEntity> data) {
        super(resLayoutID, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ProcessEntity item) {
        // ProcessUtil.flowIcon picks the icon from the item's flow code, and the second argument
        // is passed as 1.
        holder.setImageResource(R.id.iv_icon, ProcessUtil.flowIcon(item.getFlowCode(), 1));
        // The title language follows the application's isZh flag: the Chinese name when true, the
        // English name otherwise.
        holder.setText(R.id.tv_expense_title, Application.getApplication().isZh() ? item.getFlowChName() : item.getFlowEnName());

        // With a blank expense type, the hint falls back to ProcessUtil.getFlowHint, which is
        // looked up by flow GUID rather than by flow code.
        if (StringUtil.isBlank(item.getExpenseType())) {
            holder.setText(R.id.tv_expense_hint, ProcessUtil.getFlowHint(item.getFlowGuid()));
        } else {
            // A non-blank expense type is shown as the hint.
            holder.setText(R.id.tv_expense_hint, item.getExpenseType());
        }
    }
}

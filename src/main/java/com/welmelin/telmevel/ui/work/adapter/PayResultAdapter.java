/*
 * Shows the outcome of a batch operation as a list, one row per OpResultEntity, using a recycled
 * ViewHolder. getView picks a success or return icon from the result flag, and a flow-type icon
 * through setIvType when a flow code is present. It also fills the task name, the result message
 * and a serial number prefixed with the form_checkhead_no string. An edit-mode flag is stored and
 * exposed through setIsEdit and isEdit for callers, but row rendering does not read it.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PayResultEntity;
import com.welmelin.telmevel.utils.AppInfoUtil;

import java.util.List;

public class PayResultAdapter extends BaseAdapter {

    private Context context;
    private List<PayResultEntity.OpResultEntity> lists;
    private boolean isEdit = false;

    private int type;

    //是否在编辑模式下
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public PayResultAdapter(Context context, List<PayResultEntity.OpResultEntity> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView's direct lists.get(position) is never reached
        // in that case.
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists == null ? null : lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pay_result, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = convertView.findViewById(R.id.iv_type);
            viewHolder.icon = convertView.findViewById(R.id.iv_status);
            viewHolder.title = convertView.findViewById(R.id.tv_title);
            viewHolder.state = convertView.findViewById(R.id.tv_state);
            viewHolder.no = convertView.findViewById(R.id.tv_no);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PayResultEntity.OpResultEntity info = lists.get(position);

        // isResultType true shows the approve-complete icon; false shows the approve-back icon.
        if (info.isResultType()) {
            viewHolder.icon.setImageResource(R.mipmap.icon_state_approve_complete);
        } else {
            viewHolder.icon.setImageResource(R.mipmap.icon_state_approve_back);
        }

        // setIvType switches on the flow code, and a switch on a null String would throw, so rows
        // without a flow code skip it.
        if (info.getFlowCode() != null) {
            setIvType(info, viewHolder.imageView);
        }

        // A null task name leaves whatever title text the reused view already had.
        if (info.getTaskName() != null) {
            viewHolder.title.setText(info.getTaskName());
        }
        viewHolder.state.setText(info.getResultMessage());
        // The serial number is appended directly, so a null serial number shows as the text "null"
        // after the prefix.
        viewHolder.no.setText(context.getResources().getString(R.string.form_checkhead_no) + info.getSerialNo());
        return convertView;
    }

    /**
     * Sets the row's type icon for six known flow codes; any other code leaves the ImageView
     * unchanged.
     */
    private void setIvType(PayResultEntity.OpResultEntity info, ImageView iv) {
        //判断流程类型
        switch (info.getFlowCode()) {
            case "F0001":
                iv.setImageResource(R.mipmap.icon_travel_applicationl);
                break;
            case "F0003":
                //日常费用
                iv.setImageResource(R.mipmap.icon_daily);
                break;
            case "F0002":
                //差旅费
                iv.setImageResource(R.mipmap.icon_travel);
                break;
            case "F0009":
                //付款
                iv.setImageResource(R.mipmap.icon_payment);
                break;
            case "F0010":
                //特殊费用
                iv.setImageResource(R.mipmap.icon_special);
                break;
            case "F0006":
                //垫款支付
                iv.setImageResource(R.mipmap.icon_advance);
                break;

        }
    }

    private void setGravity(ViewHolder vh, int gravity) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        params.setMargins(AppInfoUtil.dptopx(context, 10), 0, AppInfoUtil.dptopx(context, 15), 0);
        vh.imageView.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.gravity = gravity;
        params2.setMargins(0, 0, 0, 0);
    }

    private void setStateIcon(TextView tv, int approvalState, int payState) {

        //审批状态：
        //a.未提交
        //b.审批中
        //c.退回
        //d.驳回
        //e.审核完成
        //f.撤回

        //付款状态：
        //paystatus
        //0 未付款
        //1 部分付款
        //2 已付款
        if (payState == 0) {
            switch (approvalState) {
                case 0:
                    //a.未提交
                    Drawable notSubmit = context.getResources().getDrawable(R.mipmap.icon_state_not_submit);
                    notSubmit.setBounds(0, 0, notSubmit.getMinimumWidth(), notSubmit.getMinimumHeight());
                    tv.setText(context.getString(R.string.apply_not_submit));
                    tv.setCompoundDrawables(null, null, notSubmit, null);
                    break;
                case 1:
                    //b.审批中
                    Drawable inApproval = context.getResources().getDrawable(R.mipmap.icon_state_in_approval);
                    inApproval.setBounds(0, 0, inApproval.getMinimumWidth(), inApproval.getMinimumHeight());
                    tv.setText(context.getString(R.string.in_approval));
                    tv.setCompoundDrawables(null, null, inApproval, null);
                    break;
                case 2:
                    //c.退回
                    Drawable back = context.getResources().getDrawable(R.mipmap.icon_state_approve_back);
                    back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
                    tv.setText(context.getString(R.string.back));
                    tv.setCompoundDrawables(null, null, back, null);
                    break;
                case 3:
                    //d.驳回
                    Drawable refuse = context.getResources().getDrawable(R.mipmap.icon_state_refuse);
                    refuse.setBounds(0, 0, refuse.getMinimumWidth(), refuse.getMinimumHeight());
                    tv.setText(context.getString(R.string.refuse));
                    tv.setCompoundDrawables(null, null, refuse, null);
                    break;
                case 4:
                    //审批完成
                    Drawable approveComplete = context.getResources().getDrawable(R.mipmap.icon_state_approve_complete);
                    approveComplete.setBounds(0, 0, approveComplete.getMinimumWidth(), approveComplete.getMinimumHeight());
                    tv.setText(context.getString(R.string.apply_filter_approve_complete));
                    tv.setCompoundDrawables(null, null, approveComplete, null);
                    break;
                case 5:
                    break;
                case 6:
                    //f.撤回
                    Drawable approveComplete1 = context.getResources().getDrawable(R.mipmap.icon_state_withdraw);
                    approveComplete1.setBounds(0, 0, approveComplete1.getMinimumWidth(), approveComplete1.getMinimumHeight());
                    tv.setText(context.getString(R.string.withdrawed));
                    tv.setCompoundDrawables(null, null, approveComplete1, null);
                    break;
            }

        } else if (payState == 1) {
            //审批完成
            Drawable approveComplete = context.getResources().getDrawable(R.mipmap.icon_state_approve_complete);
            approveComplete.setBounds(0, 0, approveComplete.getMinimumWidth(), approveComplete.getMinimumHeight());
            tv.setText(context.getString(R.string.apply_filter_approve_completeunpay));
            tv.setCompoundDrawables(null, null, approveComplete, null);
        } else if (payState == 2) {
            //审批完成
            Drawable approveComplete = context.getResources().getDrawable(R.mipmap.icon_state_approve_complete);
            approveComplete.setBounds(0, 0, approveComplete.getMinimumWidth(), approveComplete.getMinimumHeight());
            tv.setText(context.getString(R.string.apply_filter_approve_completepay));
            tv.setCompoundDrawables(null, null, approveComplete, null);
        }
    }


    /**
     * Caches the row's child views in the convertView tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        ImageView imageView;
        TextView title;
        TextView state;
        ImageView icon;
        TextView no;
    }

}

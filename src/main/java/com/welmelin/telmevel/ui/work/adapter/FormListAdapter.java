/*
 * Binds approval-list rows (ApproveItemEntity) into the item_list_approve layout through
 * BaseQuickAdapter's convert callback. The integer type given to the constructor decides which
 * parts of each row are shown. convert fills the icon, title, requester and time, then calls
 * setStateIcon for the status label and setAMount for the amount or duration text, while
 * setGravity rebuilds the layout of the icon and state block. In type 1 rows a checkbox mirrors
 * each entity's checked flag, and every toggle posts a MyApproveNumEvent with the checked and
 * total counts. The isEdit flag, changed through setIsEdit, controls whether those checkboxes are
 * visible.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ApproveItemEntity;
import com.welmelin.telmevel.event.MyApproveNumEvent;
import com.welmelin.telmevel.ui.travel.CtripFormActivity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.UserHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FormListAdapter extends BaseQuickAdapter<ApproveItemEntity, BaseViewHolder> {

    /**
     * Fixed at construction. convert compares it with 1, 2, 3, 4, 5, 7 and 8. Any other value
     * still gets the icon, title, name, time, state label and the tv_amount8 text.
     */
    private int type;
    /**
     * The list given to the constructor. The checkbox listener counts checked and total items over
     * this reference.
     */
    private List<ApproveItemEntity> lists;
    /**
     * Read only in type 1 rows, where true makes the selection checkbox visible.
     */
    private boolean isEdit = false;

    public FormListAdapter(List<ApproveItemEntity> data, int type) {
        super(R.layout.item_list_approve, data);
        this.type = type;
        lists = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApproveItemEntity item) {
        // With a null flow code the icon is left unchanged, so a reused holder keeps the icon of
        // the row it showed before.
        if (item.getFlowCode() != null) {
            helper.setImageResource(R.id.iv_type, ProcessUtil.flowIcon(item.getFlowCode(), 2));
        }

        if (item.getTaskName() != null) {
            // Type 8 puts the flow name in parentheses before the task name, e.g. flow "A" and
            // task "B" give "(A)B".
            if (type == 8) {
                helper.setText(R.id.tv_title, "(" + item.getFlowName() + ")" + item.getTaskName());
            } else {
                helper.setText(R.id.tv_title, item.getTaskName());
            }
        }
        if (item.getRequestor() != null) {
            // Without a department only the requester is shown. Otherwise StringUtil.addStr joins
            // requester and department with "/".
            if (item.getRequestorDept() == null) {
                helper.setText(R.id.tv_name, item.getRequestor());
            } else {
                helper.setText(R.id.tv_name, StringUtil.addStr(item.getRequestor(), item.getRequestorDept(), "/"));
            }
        }
        if (item.getRequestorDate() != null) {
            helper.setText(R.id.tv_time, item.getRequestorDate());
        }
        int state = item.getStatus();
        TextView tvState = helper.getView(R.id.tv_state);
        // The current node text is only shown, in brackets, for states 1, 2 and 6 inside
        // setStateIcon.
        setStateIcon(tvState, state, item.getNowProcStr());

        CheckBox cbChecked = helper.getView(R.id.cb_ischecked);
        // Type 1 rows hide ll_state, show the checkbox only in edit mode, and show tv_amount and
        // the urge marker.
        if (type == 1) {
            helper.setGone(R.id.ll_state, false);
            if (isEdit) {
                helper.setGone(R.id.cb_ischecked, true);
            } else {
                helper.setGone(R.id.cb_ischecked, false);
            }

            // The old listener is removed before setChecked. Otherwise, on a reused holder,
            // restoring this item's checked state would fire the previous item's listener and post
            // a wrong count.
            cbChecked.setOnCheckedChangeListener(null);
            cbChecked.setChecked(item.isChecked());
            cbChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setIsChecked(isChecked);
                    // Counts across the whole list, not just the visible rows. For example, 3
                    // checked out of 10 posts MyApproveNumEvent(3, 10).
                    List<ApproveItemEntity> scheckLists = Stream.of(lists).filter(p -> p.isChecked()).collect(Collectors.toList());
                    EventBus.getDefault().post(new MyApproveNumEvent(scheckLists.size(), lists.size()));
                }
            });
            TextView tvAmount = helper.getView(R.id.tv_amount);
            setAMount(tvAmount, item);
            helper.setGone(R.id.tv_amount, true);
            // Only urge value 1 shows img_urge. Any other value removes it from the layout.
            if (item.getUrge() == 1) {
                helper.setVisible(R.id.img_urge, true);
            } else {
                helper.setGone(R.id.img_urge, false);
            }
        }
        // Types 2, 7 and 8 hide the reason and centre the icon and state block vertically by
        // default. Resetting first matters because holders are reused. State 2 then reveals the
        // comment and switches to Gravity.CENTER.
        if (type == 2 || type == 8 || type == 7) {
            helper.setGone(R.id.refuse_reason, false);
            setGravity(helper, Gravity.CENTER_VERTICAL);
            if (state == 2) {
                helper.setGone(R.id.refuse_reason, true);
                if (item.getComment() != null) {
                    helper.setText(R.id.refuse_reason, item.getComment());
                }
                setGravity(helper, Gravity.CENTER);
            }
        }
        // Types 3 and 5 also hide the requester and the resubmit view, and they call equals on the
        // flow code below, so these rows need a non-null flow code.
        if (type == 3 || type == 5) {
            helper.setGone(R.id.tv_name, false);
            helper.setGone(R.id.tv_resubmit, false);
            helper.setGone(R.id.refuse_reason, false);
            setGravity(helper, Gravity.CENTER_VERTICAL);
            // State 2 shows the comment and a bottom bar whose label is the resubmit string.
            if (state == 2) {//退件
                helper.setGone(R.id.refuse_reason, true);
                helper.setGone(R.id.ll_bottom, true);
                helper.setText(R.id.tv_checkform, mContext.getString(R.string.resubmit));
                if (item.getComment() != null) {
                    helper.setText(R.id.refuse_reason, item.getComment());
                }
                setGravity(helper, Gravity.CENTER);
            }
            // Only flow "F0001" with view order 1 and state 4 shows the bar labelled check_form.
            // In every other case the bar is hidden, except in state 2, which keeps the resubmit
            // bar set above.
            if (item.getFlowCode().equals("F0001")
                    && item.getViewOrder() == 1
                    && state == 4) {
                helper.setGone(R.id.ll_bottom, true);
                helper.setText(R.id.tv_checkform, mContext.getString(R.string.check_form));
            } else {
                if (state != 2) {
                    helper.setGone(R.id.ll_bottom, false);
                }
            }
            ((TextView) helper.getView(R.id.tv_checkform)).setOnClickListener(null);
            // The listener is cleared first and re-added only for F0001 rows whose label currently
            // reads check_form. Tapping it opens CtripFormActivity.
            if (item.getFlowCode().equals("F0001") && ((TextView) helper.getView(R.id.tv_checkform)).getText().equals(mContext.getString(R.string.check_form))) {
                ((TextView) helper.getView(R.id.tv_checkform)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The task id is turned into a string (e.g. 42 becomes "42") and stored
                        // under TASKID inside a Bundle that travels as the DATA extra, so the
                        // receiver reads it as a string.
                        Bundle bundle = new Bundle();
                        bundle.putString("TASKID", "" + item.getTaskId());
                        Intent intent = new Intent(mContext, CtripFormActivity.class);
                        intent.putExtra("DATA", bundle);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
        // Type 4 only hides the requester.
        if (type == 4) {
            helper.setGone(R.id.tv_name, false);
        }
        // Runs for every row whatever its type, so type 1 rows get setAMount applied twice, once
        // to tv_amount and once to tv_amount8.
        TextView tvAmount = helper.getView(R.id.tv_amount8);
        setAMount(tvAmount, item);
        helper.setGone(R.id.tv_amount8, true);
    }

    //修改item布局
    private void setGravity(BaseViewHolder helper, int gravity) {
        // Replaces the layout params of iv_type and ll_state with new wrap_content LinearLayout
        // params, so both views must sit directly in a LinearLayout. Any margins or weights from
        // the XML are dropped.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        // Gives the icon a 15dp right margin, converted to pixels by AppInfoUtil.dptopx. ll_state
        // gets no margins.
        params.setMargins(AppInfoUtil.dptopx(mContext, 0), 0, AppInfoUtil.dptopx(mContext, 15), 0);
        helper.getView(R.id.iv_type).setLayoutParams(params);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.gravity = gravity;
        params1.setMargins(0, 0, 0, 0);
        helper.getView(R.id.ll_state).setLayoutParams(params1);
    }

    /**
     * Each handled state sets a label and a right-side drawable. setBounds with the drawable's
     * minimum size is needed because setCompoundDrawables draws using the bounds already set.
     * States not listed, such as 5, leave the TextView as it was, so a reused row keeps its old
     * label.
     */
    private void setStateIcon(TextView tvState, int state, String node) {
        Drawable drawable;
        switch (state) {
            case 0://未提交
                drawable = mContext.getResources().getDrawable(R.mipmap.icon_state_not_submit);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvState.setText(mContext.getString(R.string.apply_not_submit));
                tvState.setCompoundDrawables(null, null, drawable, null);
                break;
            case 1://审核中
                drawable = mContext.getResources().getDrawable(R.mipmap.icon_state_in_approval);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // The node is put in brackets, e.g. "[X]". A null node comes out as "[null]"
                // through string concatenation.
                tvState.setText(mContext.getString(R.string.in_approval) + "[" + node + "]");
                tvState.setCompoundDrawables(null, null, drawable, null);
                break;
            case 2: //退件
                drawable = mContext.getResources().getDrawable(R.mipmap.icon_state_approve_back);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvState.setText(mContext.getString(R.string.back) + "[" + node + "]");
                tvState.setCompoundDrawables(null, null, drawable, null);
                break;
            case 3: //驳回
                drawable = mContext.getResources().getDrawable(R.mipmap.icon_state_refuse);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvState.setText(mContext.getString(R.string.refuse));
                tvState.setCompoundDrawables(null, null, drawable, null);
                break;
            case 4: //通过
                drawable = mContext.getResources().getDrawable(R.mipmap.icon_state_approve_complete);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvState.setText(mContext.getString(R.string.approve_complete));
                tvState.setCompoundDrawables(null, null, drawable, null);
                break;
            case 6: // 撤回
                drawable = mContext.getResources().getDrawable(R.mipmap.icon_state_withdraw);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvState.setText(mContext.getString(R.string.has_withdraw) + "[" + node + "]");
                tvState.setCompoundDrawables(null, null, drawable, null);
                break;
            case 7://作废
                // Voided rows reuse the refuse icon but get their own label.
                drawable = mContext.getResources().getDrawable(R.mipmap.icon_state_refuse);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvState.setText(mContext.getString(R.string.zuofei));
                tvState.setCompoundDrawables(null, null, drawable, null);
                break;
        }
    }

    //设置金额或时长
    private void setAMount(TextView tvAmount, ApproveItemEntity item) {
        // re is the blank text used to clear the view for flows that show no figure.
        String re = "";
        String amount = "";
        //这几类单据在多币种支付时显示支付金额
        if (item.getFlowCode().equals("F0002") || item.getFlowCode().equals("F0003") || item.getFlowCode().equals("F0009")) {
            amount = MoneyUtils.defaultformatMoney(UserHelper.getInstance().getUserInfoEntity().getMultiCyPayment() == 0 ? item.getAmount().toString() : item.getPaymentAmount());
        } else {
            amount = MoneyUtils.defaultformatMoney(item.getAmount().toString());
        }

        switch (item.getFlowCode()) {
            case "F0001":
            case "F0002":
            case "F0003":
            case "F0005":
            case "F0006":
            case "F0009":
            case "F0010":
            case "F0011":
            case "F0012":
            case "F0013":
            case "F0019":
            case "F0023":
            case "F0024":
            case "F0025":
            case "F0034":
            case "F0035":
            case "F0036":
            case "F0037":
            case "F0038":
            case "F0040":
                // These flows show the formatted amount worked out above.
                tvAmount.setText(amount);
                break;
            case "F0004"://天数
                // Shows the total days followed by the day string, e.g. 3 gives "3" plus that
                // suffix.
                tvAmount.setText(item.getTotalDays() + mContext.getResources().getString(R.string.day));
                break;
            case "F0017"://小时数
                // Shows reserved1 followed by the hour string only when reserved1 is not blank;
                // otherwise the view is cleared.
                tvAmount.setText(!StringUtil.isBlank(item.getReserved1())
                        ? item.getReserved1() + mContext.getString(R.string.xiaoshi) : re);
                break;
            //不显示金额
            case "F0008":
            case "F0014":
            case "F0015":
            case "F0016":
            case "F0018":
            case "F0020":
            case "F0021":
            case "F0022":
                tvAmount.setText(re);
                break;
            case "F0007":
                // F0007 shows the amount only when CompanyUtil.isWeiHuaErJiao() returns true.
                tvAmount.setText(CompanyUtil.isWeiHuaErJiao() ? amount : re);
                break;
            default:
                // Unlisted flow codes clear the text, so a reused view does not keep an earlier
                // figure.
                tvAmount.setText(re);
        }
    }

    /**
     * Only stores the flag. Rows pick it up the next time convert runs, so the adapter has to be
     * refreshed for the checkbox visibility to change.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean isEdit() {
        return isEdit;
    }

}

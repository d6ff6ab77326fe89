/*
 * Binds ApproveItemEntity rows into item_list_reimapp views, and the type given at construction
 * chooses which widgets show. Types 1/5 and 3/7 offer a selection checkbox while edit mode is on.
 * Types 2/6 show a status label with an icon, plus the comment for returned items. Types 4/8 hide
 * the status, reason, resubmit and checkbox views. Checkbox changes are written straight into each
 * entity's checked flag, so the list passed in is shared state the caller can read to find
 * selected items.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ApproveItemEntity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class ReimAndAppAdapter extends BaseAdapter {
    private Context context;
    private List<ApproveItemEntity> lists;
    /**
     * Selects the row variant in getView. The values tested are 1 to 8, and any other value gets
     * only the common fields bound.
     */
    private int type;
    /**
     * While true, rows of types 1/5 and 3/7 show their checkbox. It is read only inside getView.
     */
    private boolean isEdit = false;

    public ReimAndAppAdapter(Context context, List<ApproveItemEntity> lists, int type) {
        this.context = context;
        this.lists = lists;
        this.type = type;
    }


    /**
     * Only stores the flag. Visible rows change when the list is next redrawn, for example after
     * notifyDataSetChanged.
     */
    public void setIsEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isEdit() {
        return isEdit;
    }

    @Override
    public int getCount() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null rather than throwing when no list was given. getCount is 0 in that case, so
        // no rows are requested.
        return lists == null ? null : lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Rows are recycled: a view is inflated only when none is passed in, and its child
            // views are looked up once and kept in the ViewHolder tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_reimapp, null);
            viewHolder = new ViewHolder();
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_ischecked);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_type);
            viewHolder.urge= (ImageView) convertView.findViewById(R.id.urge);
            viewHolder.money = (TextView) convertView.findViewById(R.id.tv_money);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.state = (TextView) convertView.findViewById(R.id.tv_state);
            viewHolder.reason = (TextView) convertView.findViewById(R.id.refuse_reason);
            viewHolder.resubmit = (TextView) convertView.findViewById(R.id.tv_resubmit);
            viewHolder.llstate = (LinearLayout) convertView.findViewById(R.id.ll_state);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Reads the list directly rather than through getItem. This is reachable only when
        // getCount is above 0, so the list is non-null here.
        final ApproveItemEntity entity = lists.get(position);

        // The amount is turned into a string by concatenation before MoneyUtils formats it, so
        // formatting works on its string form.
        viewHolder.money.setText(MoneyUtils.defaultformatMoney(entity.getAmountPayable() + ""));

        // Each of these fields is written only when the entity's value is non-null. A null value
        // leaves the text or icon from the row's previous bind.
        if (entity.getFlowCode() != null) {
            setIvType(entity, viewHolder.imageView);
        }
        if (entity.getTaskName() != null) {
            viewHolder.title.setText(entity.getTaskName());
        }
        if (entity.getRequestor() != null) {
            // With a department, the name line reads requestor and department joined by a slash;
            // for example, requestor R and department D give "R/D".
            if (StringUtil.isBlank(entity.getRequestorDept())) {
                viewHolder.name.setText(entity.getRequestor());
            } else {
                viewHolder.name.setText(entity.getRequestor() + "/" + entity.getRequestorDept());
            }
        }
        if (entity.getRequestorDate() != null) {
            viewHolder.time.setText(entity.getRequestorDate());
        }

        // Types 1 and 5 are selectable lists: status, reason and resubmit stay hidden, and the
        // checkbox appears only in edit mode.
        if (type == 1 || type == 5) {
            viewHolder.resubmit.setVisibility(View.GONE);
            viewHolder.state.setVisibility(View.GONE);
            viewHolder.reason.setVisibility(View.GONE);
            if (isEdit) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkBox.setVisibility(View.GONE);
            }
            // The listener is cleared before setChecked because a recycled view still carries the
            // listener bound to its previous position. Without this, setting the new item's state
            // would fire that listener and overwrite the other item's checked flag.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(entity.isChecked());
            // The final position is captured, so a tap updates the entity this row was bound for.
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    lists.get(position).setIsChecked(isChecked);
                }
            });
        }
        // Types 2 and 6 show the status label, never the checkbox, and draw the amount in gray.
        // The reason line appears only for status 2.
        if (type == 2||type==6) {
            viewHolder.state.setVisibility(View.VISIBLE);
            viewHolder.reason.setVisibility(View.GONE);
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.money.setTextColor(context.getResources().getColor(R.color.common_gray));
            int status = entity.getStatus();
            // The label text and icon come from both the approval status and the payment status;
            // see setStateIcon.
            setStateIcon(viewHolder.state, status, entity.getPaymentStatus());
            //已退回
            if (status == 2) {
                viewHolder.reason.setVisibility(View.VISIBLE);
                if (entity.getComment() != null) {
                    viewHolder.reason.setText(entity.getComment());
                }
            }
        }
        // Types 3 and 7 work like 1 and 5, and also show the urge marker when getUrge returns 1.
        if (type == 3||type ==7) {
            viewHolder.state.setVisibility(View.GONE);
            viewHolder.resubmit.setVisibility(View.GONE);
            viewHolder.reason.setVisibility(View.GONE);
            if (isEdit) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkBox.setVisibility(View.GONE);
            }
            if (entity.getUrge()==1){
                viewHolder.urge.setVisibility(View.VISIBLE);
            }else {
                viewHolder.urge.setVisibility(View.GONE);
            }
            // Uses the same detach, set, reattach order as the type 1/5 branch, for the same
            // recycling reason.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(entity.isChecked());
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    lists.get(position).setIsChecked(isChecked);
                }
            });

        }
        // Types 4 and 8 are display-only: no status, reason, resubmit or checkbox views show.
        if (type == 4 || type == 8) {
            viewHolder.state.setVisibility(View.GONE);
            viewHolder.resubmit.setVisibility(View.GONE);
            viewHolder.reason.setVisibility(View.GONE);
            viewHolder.checkBox.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Maps the flow code to a type icon by exact string match, for example "F0003" gives
     * icon_daily. A code not listed leaves the ImageView showing whatever it had before.
     */
    private void setIvType(ApproveItemEntity entity, ImageView imageView) {
        switch (entity.getFlowCode()) {
            case "F0001":
                imageView.setImageResource(R.mipmap.icon_travel_applicationl);
                break;
            case "F0002":
                imageView.setImageResource(R.mipmap.icon_travel);
                break;
            case "F0003":
                imageView.setImageResource(R.mipmap.icon_daily);
                break;
            case "F0006":
                imageView.setImageResource(R.mipmap.icon_advance);
                break;
            case "F0007":
                imageView.setImageResource(R.mipmap.icon_goods_collar);
                break;
            case "F0009":
                imageView.setImageResource(R.mipmap.icon_payment);
                break;
            case "F0010":
                imageView.setImageResource(R.mipmap.icon_special);
                break;
            default:
                break;
        }
    }

    /**
     * Applies the same gravity to the type icon and to the status block, replacing both views'
     * layout params with new wrap-content LinearLayout params. The icon gets a 10dp left and 15dp
     * right margin, converted to pixels by AppInfoUtil.dptopx, and the status block gets zero
     * margins.
     */
    private void setGravity(ViewHolder holder, int gravity) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        params.setMargins(AppInfoUtil.dptopx(context, 10), 0, AppInfoUtil.dptopx(context, 15), 0);

        holder.imageView.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.gravity = gravity;
        params2.setMargins(0, 0, 0, 0);
        holder.llstate.setLayoutParams(params2);

    }

    /**
     * paymentStatus is checked first. When it is 0, the label follows the approval state; when it
     * is 1 or 2, the label shows the approval-complete icon with the unpaid or paid text, whatever
     * the state is. State 5, states above 6, and paymentStatus values other than 0, 1 or 2 match
     * no case and leave the label as it was.
     */
    private void setStateIcon(TextView tvState, int state, int paymentStatus) {
        if (paymentStatus == 0) {
            switch (state) {
                case 0:
                    Drawable drawable0 = context.getResources().getDrawable(R.mipmap.icon_state_not_submit);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are first
                    // set to its minimum size; with empty bounds the icon would not appear. The
                    // icon goes to the right of the text.
                    drawable0.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0.getMinimumHeight());
                    tvState.setText(context.getString(R.string.apply_not_submit));
                    tvState.setCompoundDrawables(null, null, drawable0, null);
                    break;
                case 1:
                    Drawable drawable1 = context.getResources().getDrawable(R.mipmap.icon_state_in_approval);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    tvState.setText(context.getString(R.string.in_approval));
                    tvState.setCompoundDrawables(null, null, drawable1, null);
                    break;
                case 2:
                    Drawable drawable2 = context.getResources().getDrawable(R.mipmap.icon_state_approve_back);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    tvState.setText(context.getString(R.string.back));
                    tvState.setCompoundDrawables(null, null, drawable2, null);
                    break;
                case 3:
                    Drawable drawable3 = context.getResources().getDrawable(R.mipmap.icon_state_refuse);
                    drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                    tvState.setText(context.getString(R.string.refuse));
                    tvState.setCompoundDrawables(null, null, drawable3, null);
                    break;
                case 4:
                    Drawable drawable4 = context.getResources().getDrawable(R.mipmap.icon_state_approve_complete);
                    drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                    tvState.setText(context.getString(R.string.apply_filter_approve_complete));
                    tvState.setCompoundDrawables(null, null, drawable4, null);
                    break;
                case 6:
                    Drawable drawable5 = context.getResources().getDrawable(R.mipmap.icon_state_withdraw);
                    drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                    tvState.setText(context.getString(R.string.withdrawed));
                    tvState.setCompoundDrawables(null, null, drawable5, null);
                    break;
            }
        } else if (paymentStatus == 1) {
            Drawable drawable6 = context.getResources().getDrawable(R.mipmap.icon_state_approve_complete);
            drawable6.setBounds(0, 0, drawable6.getMinimumWidth(), drawable6.getMinimumHeight());
            tvState.setText(context.getString(R.string.apply_filter_approve_completeunpay));
            tvState.setCompoundDrawables(null, null, drawable6, null);

        } else if (paymentStatus == 2) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_state_approve_complete);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvState.setText(context.getString(R.string.apply_filter_approve_completepay));
            tvState.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Caches a row's child views, so findViewById runs once per inflated view instead of on every
     * bind.
     */
    class ViewHolder {
        CheckBox checkBox;
        ImageView imageView;
        TextView time;
        TextView title;
        TextView money;
        TextView name;
        TextView state;
        TextView reason;
        TextView resubmit;
        LinearLayout llstate;
        ImageView urge;
    }
}

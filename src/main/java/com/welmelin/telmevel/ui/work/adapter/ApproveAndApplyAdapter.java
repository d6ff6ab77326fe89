/*
 * ListView adapter for approval and application rows, all drawn from the shared item_list_approve
 * layout, with a type fixed at construction deciding which parts of a row are shown. getView fills
 * the icon, title, requestor, date and status label, then applies the rules for its type. Those
 * rules cover checkboxes with checked-count events for type 1, a rejection reason for several
 * types, and a bottom action bar for types 3 and 5. setGravity realigns the icon and status block
 * depending on whether a reason is shown. setAMount writes an amount, hours, days or empty text
 * chosen by the item's flow code.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ApproveItemEntity;
import com.welmelin.telmevel.event.MyApproveNumEvent;
import com.welmelin.telmevel.ui.travel.CtripFormActivity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApproveAndApplyAdapter extends BaseAdapter {

    private Context context;
    private List<ApproveItemEntity> lists;
    private int type;
    /**
     * Read only inside getView and only for type 1, where it controls whether checkboxes are
     * visible.
     */
    private boolean isEdit = false;  //是否是编辑模式

    /**
     * This does not notify the adapter, so visible rows switch mode only on their next getView,
     * for example after notifyDataSetChanged.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public ApproveAndApplyAdapter(Context context, List<ApproveItemEntity> list, int type) {
        this.context = context;
        this.lists = list;
        this.type = type;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView never asks getView for a row.
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int i) {
        // A null list yields null. An index outside the list fails inside List.get.
        return lists == null ? null : lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids are not stable when the list is reordered or
        // changed.
        return i;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is passed in. Its child views are looked up
        // once and cached in the tag's ViewHolder. Inflating with a null parent means the row
        // root's XML layout params are not applied.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_list_approve, null);
            viewHolder = new ViewHolder();
            viewHolder.checkBox = view.findViewById(R.id.cb_ischecked);
            viewHolder.imageView = view.findViewById(R.id.iv_type);
            viewHolder.title = view.findViewById(R.id.tv_title);
            viewHolder.name = view.findViewById(R.id.tv_name);
            viewHolder.time = view.findViewById(R.id.tv_time);
            viewHolder.state = view.findViewById(R.id.tv_state);
            viewHolder.reason = view.findViewById(R.id.refuse_reason);
            viewHolder.resubmit = view.findViewById(R.id.tv_resubmit);
            viewHolder.llstate = view.findViewById(R.id.ll_state);
            viewHolder.bottomBar = view.findViewById(R.id.ll_bottom);
            viewHolder.checkForm = view.findViewById(R.id.tv_checkform);
            viewHolder.amount = view.findViewById(R.id.tv_amount);
            viewHolder.amount8 = view.findViewById(R.id.tv_amount8);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final ApproveItemEntity item = lists.get(position);
        if (item.getFlowCode() != null) {
            viewHolder.imageView.setImageResource(ProcessUtil.flowIcon(item.getFlowCode(), 2));
        }
        if (item.getTaskName() != null) {
            viewHolder.title.setText(item.getTaskName());
        }
        if (item.getRequestor() != null) {
            if (item.getRequestorDept() == null) {
                viewHolder.name.setText(item.getRequestor());
            } else {
                viewHolder.name.setText(StringUtil.addStr(item.getRequestor(), item.getRequestorDept(), "/"));
            }

        }
        if (item.getRequestorDate() != null) {
            viewHolder.time.setText(item.getRequestorDate());
        }
        // The status is read once and drives both the status label and the type-specific branches
        // below.
        final int state = item.getStatus();

        setStateIcon(viewHolder.state, state);
        // For type 1 the status block is hidden, the checkbox follows the edit mode, and the main
        // amount view is filled and shown.
        if (type == 1) {
            viewHolder.llstate.setVisibility(View.GONE);
            if (isEdit) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkBox.setVisibility(View.GONE);
            }
            // Removing the listener before setChecked stops a recycled checkbox from firing the
            // previous row's listener. Otherwise that listener would overwrite another entity's
            // checked flag and post an event that was never asked for.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(item.isChecked());
            // The checked flag is kept on the entity rather than the view, so it survives view
            // recycling and is restored by setChecked above.
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The listener writes to the entity at the captured position and then recounts
                    // every checked entity in the list. It posts the checked count with the total,
                    // so 3 checked out of 10 posts (3, 10).
                    lists.get(position).setIsChecked(isChecked);
                    int chekecdNum = Stream.of(lists).filter(value -> value.isChecked()).collect(Collectors.toList()).size();
                    EventBus.getDefault().post(new MyApproveNumEvent(chekecdNum, lists.size()));
                }
            });
            setAMount(viewHolder.amount, item);
            viewHolder.amount.setVisibility(View.VISIBLE);
        }
        // For types 2, 7 and 8 the reason is hidden and the icon and status block are aligned to
        // CENTER_VERTICAL. Status 2 is the exception: the reason is shown with the item's comment,
        // and both views switch to CENTER.
        if (type == 2 || type == 8 || type == 7) {
            viewHolder.reason.setVisibility(View.GONE);
            setGravity(viewHolder, Gravity.CENTER_VERTICAL);
            if (state == 2) {
                viewHolder.reason.setVisibility(View.VISIBLE);
                if (item.getComment() != null) {
                    viewHolder.reason.setText(item.getComment());
                }
                setGravity(viewHolder, Gravity.CENTER);
            }
        }
        // For types 3 and 5 the name and resubmit views are hidden. With status 2 the reason and
        // bottom bar appear, and the bar's button is labelled with the resubmit string.
        if (type == 3 || type == 5) {
            viewHolder.name.setVisibility(View.GONE);
            viewHolder.resubmit.setVisibility(View.GONE);
            viewHolder.reason.setVisibility(View.GONE);
            setGravity(viewHolder, Gravity.CENTER_VERTICAL);
            if (state == 2) {
                viewHolder.reason.setVisibility(View.VISIBLE);
                viewHolder.bottomBar.setVisibility(View.VISIBLE);
                viewHolder.checkForm.setText(context.getString(R.string.resubmit));
                if (item.getComment() != null) {
                    viewHolder.reason.setText(item.getComment());
                }
                setGravity(viewHolder, Gravity.CENTER);
            }
            // The bottom bar with the check-form label appears only for flow F0001 with view order
            // 1 and status 4. Otherwise it is hidden, except with status 2, which has already
            // shown it with the resubmit label.
            if (item.getFlowCode().equals("F0001") && item.getViewOrder() == 1 && state == 4) {
                viewHolder.bottomBar.setVisibility(View.VISIBLE);
                viewHolder.checkForm.setText(R.string.check_form);
            } else if (state != 2) {
                viewHolder.bottomBar.setVisibility(View.GONE);
            }
            // Clearing first means a recycled row never keeps the previous row's click action. A
            // listener is attached only when the button currently shows the check-form label for
            // flow F0001, so the resubmit label gets no handler here.
            viewHolder.checkForm.setOnClickListener(null);
            if (item.getFlowCode().equals("F0001") && viewHolder.checkForm.getText().equals(context.getString(R.string.check_form))) {
                viewHolder.checkForm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The task id is put as a string under "TASKID" in a Bundle, which is
                        // passed under the "DATA" extra to CtripFormActivity.
                        Bundle bundle = new Bundle();
                        bundle.putString("TASKID", item.getTaskId() + "");
                        Intent intent = new Intent(context, CtripFormActivity.class);
                        intent.putExtra("DATA", bundle);
                        context.startActivity(intent);
                    }
                });

            }
        }

        // Type 4 hides the requestor name but otherwise uses only the shared fields set above.
        if (type == 4) {
            viewHolder.name.setVisibility(View.GONE);
        }
        // The secondary amount view is filled and shown for every type. For type 1 this happens in
        // addition to the main amount view.
        setAMount(viewHolder.amount8, item);
        viewHolder.amount8.setVisibility(View.VISIBLE);
        return view;
    }


    /**
     * Builds fresh WRAP_CONTENT LinearLayout params on each call, replacing the params from the
     * XML for both views. The icon gets a 15dp right margin and no other margin, and the status
     * block gets none. Both views must sit inside a LinearLayout for these params to match their
     * parent.
     */
    private void setGravity(ViewHolder viewHolder, int gravity) {
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParam.gravity = gravity;
        layoutParam.setMargins(AppInfoUtil.dptopx(context, 0), 0, AppInfoUtil.dptopx(context, 15), 0);
        viewHolder.imageView.setLayoutParams(layoutParam);
        LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParam1.gravity = gravity;
        layoutParam1.setMargins(0, 0, 0, 0);
        viewHolder.llstate.setLayoutParams(layoutParam1);
    }

    /**
     * Maps a status to a label and a right-side compound drawable. setBounds is required because
     * setCompoundDrawables draws each drawable at its existing bounds. Statuses 3 and 7 share one
     * icon with different labels. A status outside the handled cases, such as 5, leaves the label
     * and icon from whatever the view showed before.
     */
    private void setStateIcon(TextView state, int flag) {
        switch (flag) {
            case 0:
                Drawable drawable0 = context.getResources().getDrawable(R.mipmap.icon_state_not_submit);
                drawable0.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0.getMinimumHeight());
                state.setText(context.getString(R.string.apply_not_submit));
                state.setCompoundDrawables(null, null, drawable0, null);
                break;
            case 1:
                Drawable drawable1 = context.getResources().getDrawable(R.mipmap.icon_state_in_approval);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                state.setText(context.getString(R.string.in_approval));
                state.setCompoundDrawables(null, null, drawable1, null);
                break;
            case 2:
                Drawable drawable2 = context.getResources().getDrawable(R.mipmap.icon_state_approve_back);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                state.setText(context.getString(R.string.back));
                state.setCompoundDrawables(null, null, drawable2, null);
                break;
            case 3:
                Drawable drawable3 = context.getResources().getDrawable(R.mipmap.icon_state_refuse);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                state.setText(context.getString(R.string.refuse));
                state.setCompoundDrawables(null, null, drawable3, null);
                break;
            case 4:
                Drawable drawable4 = context.getResources().getDrawable(R.mipmap.icon_state_approve_complete);
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                state.setText(context.getString(R.string.approve_complete));
                state.setCompoundDrawables(null, null, drawable4, null);
                break;
            case 6:
                Drawable draw = context.getResources().getDrawable(R.mipmap.icon_state_withdraw);
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                state.setText(context.getString(R.string.has_withdraw));
                state.setCompoundDrawables(null, null, draw, null);
                break;
            case 7:
                Drawable d = context.getResources().getDrawable(R.mipmap.icon_state_refuse);
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                state.setText(context.getString(R.string.zuofei));
                state.setCompoundDrawables(null, null, d, null);
                break;
        }
    }

    /**
     * Caches each row's child views so that findViewById runs only when the row is inflated.
     */
    class ViewHolder {
        TextView title, name, time, state, reason, resubmit, checkForm, amount, amount8;
        ImageView imageView;
        LinearLayout llstate, bottomBar;
        CheckBox checkBox;
    }

    /**
     * 根据流程设置金额显示
     */
    private void setAMount(TextView view, ApproveItemEntity entity) {
        // The amount is formatted up front for every flow code, but only the first group of codes
        // displays it. F0017 shows reserved1 followed by the hour string, or empty text when
        // reserved1 is blank. F0004 shows total days followed by the day string, so 3 days becomes
        // "3" plus that string. The listed remaining codes and any unlisted code show empty text.
        String amount = MoneyUtils.defaultformatMoney(entity.getAmount().toString());
        switch (entity.getFlowCode()) {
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
                view.setText(amount);
                break;
            case "F0017":
                view.setText(StringUtil.isBlank(entity.getReserved1()) ? "" : entity.getReserved1() + context.getString(R.string.xiaoshi));
                break;

            case "F0004":
                view.setText(entity.getTotalDays() + context.getResources().getString(R.string.day));
                break;
            case "F0007":
            case "F0008":
            case "F0014":
            case "F0015":
            case "F0016":
            case "F0018":
            case "F0020":
            case "F0021":
            case "F0022":
            default:
                view.setText("");
                break;
        }
    }


}

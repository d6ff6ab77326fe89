/*
 * Lists payment-progress entries, each row showing a formatted payable amount, a task name, a
 * status string and a flow-code icon. getView reads the item straight from the list and sets the
 * icon and title only when their source values are non-null. Two private helpers also adjust a
 * row. setGravity resets the icon's layout params with a given gravity and horizontal margins.
 * setStateIcon writes a status label with a matching right-side drawable, chosen from a status
 * code and a type.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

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
import com.welmelin.telmevel.entity.PayProgressEntity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class PayProgressAdapter extends BaseAdapter {
    private boolean isEdit=false;
    private Context context;
    private List<PayProgressEntity.ItemsEntity> lists;
    private int type;

    /**
     * Stores the flag without calling notifyDataSetChanged.
     */
    public void setIsEdit(boolean isEdit){
        this.isEdit=isEdit;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public PayProgressAdapter(Context context, List<PayProgressEntity.ItemsEntity> lists){
        this.context=context;
        this.lists=lists;
    }
    @Override
    public int getCount() {
        return lists==null?0:lists.size();
    }

    @Override
    public Object getItem(int i) {
        return lists==null?null:lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view==null){
            // A null parent means the row root's XML layout params are not applied.
            view= LayoutInflater.from(context).inflate(R.layout.item_pay_progress,null);
            holder=new ViewHolder();
            holder.imageView=view.findViewById(R.id.iv_type);
            holder.money=view.findViewById(R.id.tv_money);
            holder.title=view.findViewById(R.id.tv_title);
            holder.state=view.findViewById(R.id.tv_state);
            view.setTag(holder);
        }else {
            holder= (ViewHolder) view.getTag();
        }
        // Reads the list directly, so getView assumes a non-null list. getCount returns 0 for a
        // null list, which keeps getView from being called in that case.
        PayProgressEntity.ItemsEntity entity= lists.get(i);
        // getAmountPayable() must be non-null, because toString() is called on it.
        holder.money.setText(MoneyUtils.defaultformatMoney(entity.getAmountPayable().toString()));
        // The guard avoids a NullPointerException from switching on a null String in setIvType. A
        // null code leaves the recycled icon as it is.
        if (entity.getFlowCode() != null) {
            setIvType(entity,holder.imageView);
        }
        // A null task name keeps whatever title the recycled row showed before.
        if(entity.getTaskName()!=null){
            holder.title.setText(entity.getTaskName());
        }

        holder.state.setText(entity.getStatusStr());

        return view;
    }
    /**
     * Handles F0001, F0002, F0003, F0006, F0009 and F0010. Any other code leaves the image
     * unchanged.
     */
    private void setIvType(PayProgressEntity.ItemsEntity entity, ImageView iv){
        switch (entity.getFlowCode()) {
            case "F0001":
                iv.setImageResource(R.mipmap.icon_travel_applicationl);
                break;
            case "F0002":
                iv.setImageResource(R.mipmap.icon_travel);
                break;
            case "F0003":
                iv.setImageResource(R.mipmap.icon_daily);
                break;
            case "F0009":
                iv.setImageResource(R.mipmap.icon_payment);
                break;
            case "F0010":
                iv.setImageResource(R.mipmap.icon_special);
                break;
            case "F0006":
                iv.setImageResource(R.mipmap.icon_advance);

                break;
            default:
                break;
        }
    }
    /**
     * Replaces the icon's layout params with WRAP_CONTENT in both directions, the given gravity,
     * and left and right margins of 10 and 15 dp converted through AppInfoUtil.dptopx. Using
     * LinearLayout.LayoutParams assumes the icon's parent is a LinearLayout.
     */
    private void setGravity(ViewHolder holder,int ment){
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity=ment;
        layoutParams1.setMargins(AppInfoUtil.dptopx(context, 10), 0, AppInfoUtil.dptopx(context, 15), 0);
        holder.imageView.setLayoutParams(layoutParams1);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity=ment;
        layoutParams2.setMargins(0, 0, 0, 0);

    }
    /**
     * With type 0, the label and icon follow ticketStatus: 0, 1, 2, 3, 4 and 6 are handled, and 5
     * or any other value changes nothing. Types 1 and 2 ignore ticketStatus and share the
     * approval-complete icon, differing only in their label. Any other type leaves the TextView
     * unchanged.
     */
    private void setStateIcon(TextView tv_type,int ticketStatus,int type){
        if( type==0 ){
            switch (ticketStatus){
                case 0:{// 未提交
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_state_not_submit);
                    // setCompoundDrawables draws with the drawable's current bounds, so these are
                    // set to its minimum size first. Without this step the drawable would have
                    // empty bounds and not be drawn.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_type.setText(context.getString(R.string.apply_not_submit));
                    // Only the right slot gets the drawable. The left, top and bottom slots are
                    // cleared.
                    tv_type.setCompoundDrawables(null, null, drawable, null);
                }
                break;
                case 1:{// 审核中
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_state_in_approval);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_type.setText(context.getString(R.string.in_approval));
                    tv_type.setCompoundDrawables(null, null, drawable, null);
                }
                break;
                case 2:{// 驳回
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_state_approve_back);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_type.setText(context.getString(R.string.back));
                    tv_type.setCompoundDrawables(null, null, drawable, null);
                }
                break;
                case 3:{// 拒绝
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_state_refuse);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_type.setText(context.getString(R.string.refuse));
                    tv_type.setCompoundDrawables(null, null, drawable, null);
                }
                break;
                case 4:{// 审核完成
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_state_approve_complete);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_type.setText(context.getString(R.string.apply_filter_approve_complete));
                    tv_type.setCompoundDrawables(null, null, drawable, null);
                }
                break;
                case 6:{// 撤回
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_state_withdraw);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_type.setText(context.getString(R.string.withdrawed));
                    tv_type.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            }
        }else if( type==1 ){// 待付款
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_state_approve_complete);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_type.setText(context.getString(R.string.apply_filter_approve_completeunpay));
            tv_type.setCompoundDrawables(null, null, drawable, null);
        } else if( type==2 ){ // 已付款
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_state_approve_complete);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_type.setText(context.getString(R.string.apply_filter_approve_completepay));
            tv_type.setCompoundDrawables(null, null, drawable, null);
        }
    }
    /**
     * Caches the four child views found when the row is first inflated.
     */
    class ViewHolder{
        ImageView imageView;
        TextView money;
        TextView title;
        TextView state;

    }
}

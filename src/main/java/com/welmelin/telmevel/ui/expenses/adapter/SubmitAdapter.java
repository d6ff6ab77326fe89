/*
 * Binds a list of ApproveItemEntity rows into item_list_submit views for an Android list, reusing
 * inflated rows through a ViewHolder kept in each view's tag. getView first fills the amount,
 * flow-code icon, title and date for every row. It then branches on the type given to the
 * constructor. Types 1 and 3 show a status label built by setStateIcon, a grey amount, and the
 * comment and resubmit views only when status is 2. Type 2 hides those views and shows an empty
 * state label with a blue amount. The type cannot change after construction; setIsEdit only stores
 * a flag.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ApproveItemEntity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.MoneyUtils;

import java.util.List;

public class SubmitAdapter extends BaseAdapter {
    private Context context;
    private List<ApproveItemEntity> lists;
    /**
     * Chosen once in the constructor and read on every getView call to pick the branch; values
     * other than 1, 2 and 3 run neither branch, so the state, reason and resubmit views keep
     * whatever the inflated layout or a reused row left in them.
     */
    private int type;
    private boolean isEdit = false;

    public SubmitAdapter(Context context, List<ApproveItemEntity> lists, int type) {
        this.context = context;
        this.lists = lists;
        this.type = type;
    }

    /**
     * 编辑模式
     */
    public void setIsEdit(boolean bEdit) {
        isEdit = bEdit;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows instead of failing.
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        // The position must lie in 0 to getCount() - 1; the list view only asks for positions
        // below getCount().
        return lists == null ? null : lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when the list contents change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the layout params on the XML root are not applied
            // to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_submit, null);
            holder = new ViewHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_ischecked);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_type);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.reason = (TextView) convertView.findViewById(R.id.tv_name);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.state = (TextView) convertView.findViewById(R.id.tv_state);
            holder.resubmit = (TextView) convertView.findViewById(R.id.tv_resubmit);
            holder.llstate = (LinearLayout) convertView.findViewById(R.id.ll_state);
            holder.money = (TextView) convertView.findViewById(R.id.tv_money);
            // Storing the holder in the tag lets later calls for a reused row skip the
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ApproveItemEntity item = (ApproveItemEntity) getItem(position);
        // The amount is turned into a string by concatenating it with "" and then formatted by
        // MoneyUtils.defaultformatMoney.
        holder.money.setText(MoneyUtils.defaultformatMoney(item.getAmount() + ""));
        // Icon, title and time are set from the value when non-null and cleared when null, so a
        // recycled row does not keep the previous item's content.
        if (item.getFlowCode() != null) {
            // setIvType only sets an image for three flow codes; any other non-null code leaves
            // the image view as it was.
            setIvType(item, holder.imageView);
        } else {
            holder.imageView.setImageDrawable(null);
        }
        if (item.getTaskName() != null) {
            holder.title.setText(item.getTaskName());
        } else {
            holder.title.setText("");
        }
        if (item.getRequestorDate() != null) {
            holder.time.setText(item.getRequestorDate());
        } else {
            holder.time.setText("");
        }
        /**审批状态**/
        if (type == 1 || type == 3) {
            // Status and payment status together decide the label: a payment status of 0 selects
            // by approval status, while 1 or 2 overrides it with a completed label.
            int status = item.getStatus();
            //添加icon等
            setStateIcon(holder.state, status, item.getPaymentStatus());
            holder.money.setTextColor(context.getResources().getColor(R.color.common_gray));
            // Status 2 is the only case that shows the comment text and the resubmit marker; every
            // other status hides both, so a reused row does not keep them.
            if (status == 2) { //待重新提交
                holder.resubmit.setVisibility(View.VISIBLE);
                holder.reason.setVisibility(View.VISIBLE);
                holder.reason.setText(item.getComment());
            } else {
                holder.resubmit.setVisibility(View.GONE);
                holder.reason.setVisibility(View.GONE);
            }
        }
        /**待审批**/
        if (type == 2) {
            // This branch hides reason and resubmit without checking status, so rows of type 2
            // never show the comment.
            holder.reason.setVisibility(View.GONE);

            holder.resubmit.setVisibility(View.GONE);

            holder.state.setVisibility(View.VISIBLE);
            // The label stays visible but its text is emptied; its compound drawable is not
            // touched here.
            holder.state.setText("");
            /**没有字，金额为蓝色 **/
            holder.money.setTextColor(context.getResources().getColor(R.color.menu_text_blue));
        }
        return convertView;
    }

    /**
     * Caches one row's views so they are looked up once per inflated row; the name field is never
     * filled by getView.
     */
    class ViewHolder {
        CheckBox checkBox;
        ImageView imageView;
        TextView title;
        TextView reason;
        TextView state;
        TextView resubmit;
        TextView time;
        TextView name;
        TextView money;
        LinearLayout llstate;
    }

    /**
     * A switch on a String compares with equals and throws NullPointerException on null, which is
     * why getView only calls this after checking getFlowCode() for null.
     */
    private void setIvType(ApproveItemEntity entity, ImageView iv) {
        String flowCode = entity.getFlowCode();
        switch (flowCode) {

            case "F0002":
                iv.setImageResource(R.mipmap.icon_travel);
                break;
            case "F0003":
                iv.setImageResource(R.mipmap.icon_daily);
                break;
            case "F0010":
                iv.setImageResource(R.mipmap.icon_special);
                break;
        }
    }

    /**
     * Gives the type icon and the state container wrap_content params with the given gravity. The
     * icon gets 10 dp left and 15 dp right margins, converted to pixels by AppInfoUtil.dptopx, and
     * the state container gets no margins.
     */
    private void setGravity(ViewHolder holder, int gravity) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        params.setMargins(AppInfoUtil.dptopx(context, 10), 0, AppInfoUtil.dptopx(context, 15), 0);
        holder.imageView.setLayoutParams(params);
        LinearLayout.LayoutParams stateParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        stateParams.gravity = gravity;
        stateParams.setMargins(0, 0, 0, 0);
        holder.llstate.setLayoutParams(stateParams);
    }


    /**
     * 根据审批状态
     */
    private void setStateIcon(TextView textView, int state, int payState) {
        // A payment status of 0 picks icon and text from the approval state, and 1 and 2 both
        // reuse the completed icon with different texts. Any other payment status, or a state
        // outside 0, 1, 2, 3, 4 and 6, leaves the text view unchanged. Each case sets bounds to
        // the drawable's minimum size because setCompoundDrawables draws a drawable only within
        // the bounds already set on it. The drawable goes in the right-hand slot.
        if (payState == 0) {

            Drawable drawable = null;
            switch (state) {
                case 1: //审批中

                    drawable = context.getResources().getDrawable(R.mipmap.icon_state_in_approval);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setText(context.getString(R.string.in_approval));
                    textView.setCompoundDrawables(null, null, drawable, null);
                    break;
                case 4: //已审批

                    drawable = context.getResources().getDrawable(R.mipmap.icon_state_approve_complete);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setText(context.getString(R.string.apply_filter_approve_complete));
                    textView.setCompoundDrawables(null, null, drawable, null);
                    break;
                case 2: //已退回
                    drawable = context.getResources().getDrawable(R.mipmap.icon_state_approve_back);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setText(context.getString(R.string.back));
                    textView.setCompoundDrawables(null, null, drawable, null);
                    break;
                case 3: //已拒绝
                    drawable = context.getResources().getDrawable(R.mipmap.icon_state_refuse);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setText(context.getString(R.string.refuse));
                    textView.setCompoundDrawables(null, null, drawable, null);
                    break;
                case 6: //已撤回
                    drawable = context.getResources().getDrawable(R.mipmap.icon_state_withdraw);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setText(context.getString(R.string.withdrawed));
                    textView.setCompoundDrawables(null, null, drawable, null);
                    break;
                case 0://未提交
                    drawable = context.getResources().getDrawable(R.mipmap.icon_state_not_submit);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setText(context.getString(R.string.apply_not_submit));
                    textView.setCompoundDrawables(null, null, drawable, null);
                    break;
            }
        } else if(payState==1){
            //处理state所需的数据
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_state_approve_complete);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setText(context.getString(R.string.apply_filter_approve_completeunpay));
            textView.setCompoundDrawables(null, null, drawable, null);
        }else if(payState==2){
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_state_approve_complete);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setText(context.getString(R.string.apply_filter_approve_completepay));
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }
}

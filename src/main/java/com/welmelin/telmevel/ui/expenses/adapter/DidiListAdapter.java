/*
 * Lists ride orders with times, addresses, an amount plus payment label, an order status, a ride
 * type and, when type is 0, an import link per row. Three settings shape each row. type decides
 * whether the import link shows. isEdit shows a check box bound to the entity's check flag.
 * payType, when set, picks which amount and payment label to show instead of the order's own
 * fields. setEdit redraws at once, while setList and setPayType only store state, so callers must
 * call notifyDataSetChanged to see their effect. Taps on the import link are passed on by position
 * through AddInListener.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.DidiDetailsEntity;

import java.util.List;

public class DidiListAdapter extends BaseAdapter {

    private List<DidiDetailsEntity> list;
    private Context                 context;
    private int                     type;// 0 新增 1 查询
    private boolean isEdit;
    /**
     * When left null, each order's own pay_type and total price are used. Once set, any value
     * other than "1" is treated as company payment.
     */
    private String payType = null;//报销方式 1 个人支付 2 企业司机代付
    AddInListener addInListener;

    public DidiListAdapter(Context context, int type, List<DidiDetailsEntity> list) {
        this.context = context;
        this.type = type;
        this.list = list;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Swaps the backing list without notifying, so callers must call notifyDataSetChanged
     * afterwards.
     */
    public void setList(List<DidiDetailsEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder {
        CheckBox cb;
        TextView startTime;
        TextView endTime;
        TextView startAddress;
        TextView endAddress;
        TextView mileage;
        TextView status;
        TextView carType;
        TextView addIn;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View rowView;
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = LayoutInflater.from(context).inflate(R.layout.item_didi_list, null);
            holder.cb = (CheckBox) rowView.findViewById(R.id.cb_ischecked);
            holder.startTime = (TextView) rowView.findViewById(R.id.tv_starttime);
            holder.endTime = (TextView) rowView.findViewById(R.id.tv_arrivetime);
            holder.startAddress = (TextView) rowView.findViewById(R.id.tv_startaddress);
            holder.endAddress = (TextView) rowView.findViewById(R.id.tv_arriveaddress);
            holder.mileage = (TextView) rowView.findViewById(R.id.tv_mileage);
            holder.status = (TextView) rowView.findViewById(R.id.tv_status);
            holder.carType = (TextView) rowView.findViewById(R.id.tv_car_type);
            holder.addIn = (TextView) rowView.findViewById(R.id.tv_import);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ViewHolder) rowView.getTag();
        }
        final DidiDetailsEntity entity = list.get(position);
        // The box's checked state is read from the entity, so a selection survives row recycling;
        // this adapter never writes the flag itself.
        if(isEdit){
            holder.cb.setVisibility(View.VISIBLE);//编辑状态显示CheckBox
            holder.cb.setChecked(entity.isCheck());
        }else {
            holder.cb.setVisibility(View.GONE);//隐藏CheckBox
        }
        holder.startTime.setText(entity.getDeparture_time());
        holder.endTime.setText(entity.getFinish_time());
        holder.startAddress.setText(entity.getStart_name());
        holder.endAddress.setText(entity.getEnd_name());
        //金额+支付方式
        holder.mileage.setText(getAmount(entity) + getPayType(entity.getPay_type()));
        //订单状态
        holder.status.setText(getStatus(entity.getStatus()));
        holder.carType.setText(getCarType(entity.getUse_car_type()));
        // The import link exists only when type is 0. addInListener must be set before a user can
        // tap it, and a new listener on each bind keeps the captured position matching the row's
        // current item.
        if (type == 0) {
            holder.addIn.setVisibility(View.VISIBLE);
            holder.addIn.setText(context.getString(R.string.daoru));
            holder.addIn.setTextColor(context.getResources().getColor(R.color.menu_text_blue));
            holder.addIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addInListener.addIn(position);//点击导入
                }
            });
        } else {
            holder.addIn.setVisibility(View.GONE);
        }
        return rowView;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Redraws at once so check boxes appear or disappear on all visible rows.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void setAddInListener(AddInListener addInListener) {
        this.addInListener = addInListener;
    }

    /**
     * 根据行程类型获取文字提示
     * @param carType
     * @return String
     */
    public String getCarType(String carType) {
        // Codes outside "1" to "4" give an empty string. carType must be non-null, since a switch
        // on a null String throws.
        switch (carType) {
            case "1":
                return context.getString(R.string.chuzuche);
            case "2":
                return context.getString(R.string.zhuanche);
            case "3":
                return context.getString(R.string.kuaiche);
            case "4":
                return context.getString(R.string.daijia);
        }
        return "";
    }

    /**
     * 根据订单状态获取文字提示
     * @param status
     * @return String
     */
    public String getStatus(int status) {
        // Statuses other than 2, 3, 4 and 7 give no text.
        switch (status) {
            case 2:
                return context.getString(R.string.yizhifu);
            case 3:
                return context.getString(R.string.yituikuan);
            case 4:
                return context.getString(R.string.yiquxiao);
            case 7:
                return context.getString(R.string.bufentuikuan);
        }
        return "";
    }

    /**
     * 根据支付方式获取文字提示
     * @param payType
     * @return String
     */
    public String getPayType(int payType){
        // With no reimbursement pay type set, the order's own pay_type decides: 0 gives company
        // payment, 1 personal, and anything else an empty label. Once a pay type is set, the
        // argument is ignored.
        if (this.payType == null){
            switch (payType) {
                case 0:
                    return context.getString(R.string.qiyezhifu);
                case 1:
                    return context.getString(R.string.gerenzhifu);
                default:
                    return "";
            }
        }else {
            if ("1".equals(this.payType)){//个人支付
                return context.getString(R.string.gerenzhifu);
            }else {//企业支付
                return context.getString(R.string.qiyezhifu);
            }
        }
    }

    /**
     * 根据支付方式动态获取支付金额。未设置支付方式时显示总金额
     * @return 金额
     */
    public String getAmount(DidiDetailsEntity entity){
        // Follows the same choice as getPayType so the amount and its label always agree. For
        // example, a payType of "2" gives company_real_pay, and null gives total_price.
        if (payType == null){
            return entity.getTotal_price();
        }else{
            if ("1".equals(payType)){
                return entity.getPersonal_real_pay();
            }else {
                return entity.getCompany_real_pay();
            }
        }
    }

    /**
     * 设置报销人支付方式
     * @param payType
     */
    public void setPayType(String payType) {
        // Does not redraw; call notifyDataSetChanged, or setEdit, afterwards so visible rows
        // switch their amounts.
        this.payType = payType;
    }

    /**
     * 滴滴列表导入回调
     */
    public interface AddInListener{
        void addIn(int position);
    }
}

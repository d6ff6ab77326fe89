/*
 * Shows expense line items as cards for one of two sections, fee details (type 1) or reception
 * arrangements (type 2), with the visible fields set by the viewlist configuration. getView reuses
 * rows through a ViewHolder and fills four TitleTextView slots by walking viewlist. It then sets
 * the section title, numbering it only when there is more than one item. When there are two or
 * more rows, the first one carries an expand/collapse toggle. Its state is the adapter-wide
 * loadmore flag, and each tap notifies the OpenOrCloseListener given to setOocListener.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.TitleTextView;

import java.util.List;

public class EntertainFeeDetailsAdapter extends BaseAdapter {
    private Context context;
    private List<DetailEntity> list;
    private List<ViewInfoEntity> viewlist;
    private int type;//类型 1费用明细 2接待安排
    /**
     * The argument order differs from DetailAdapter: type comes second and the field list last.
     * viewlist must be non-null, since getView iterates it without a check.
     */
    public EntertainFeeDetailsAdapter(Context context, int type, List<DetailEntity> list,List<ViewInfoEntity> viewlist) {
        this.context = context;
        this.list = list;
        this.viewlist = viewlist;
        this.type=type;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared across rows and starts true. While it is true, the next tap switches to the shouqi
     * text and the details_close icon; while it is false, the next tap switches back to zhankai
     * and details_open.
     */
    private boolean loadmore = true;
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_entertain_fee_details, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.showdetails= (TextView) convertView.findViewById(R.id.iv_show_details);
            viewHolder.expenseType= (TitleTextView) convertView.findViewById(R.id.tv_expense_type);
            viewHolder.desc= (TitleTextView) convertView.findViewById(R.id.tv_expense_desc);
            viewHolder.amount= (TitleTextView) convertView.findViewById(R.id.tv_amount);
            viewHolder.text1= (TitleTextView) convertView.findViewById(R.id.tv_remark);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        DetailEntity entity=list.get(i);
        //费用类别 描述 金额 事由
        for (ViewInfoEntity infoEntity : viewlist) {
            switch (infoEntity.getFieldName()) {
                case "ExpenseCode"://费用类别
                    if (infoEntity.getIsShow() == 1) {
                        viewHolder.expenseType.setVisibility(View.VISIBLE);
                        // The expense category and type are passed to StringUtil.addStr with "/"
                        // as the separator argument.
                        viewHolder.expenseType.setText(StringUtil.addStr(entity.getExpenseCat(),entity.getExpenseType(),"/"));
                        viewHolder.expenseType.setTitle(infoEntity.getDescription());
                    }
                    break;
                case "ExpenseDesc"://描述
                    if (infoEntity.getIsShow() == 1) {
                        viewHolder.desc.setVisibility(View.VISIBLE);
                        viewHolder.desc.setText(entity.getExpenseDesc());
                        viewHolder.desc.setTitle(infoEntity.getDescription());
                    }
                    break;
                case "Amount"://金额
                    if (infoEntity.getIsShow() == 1) {
                        viewHolder.amount.setVisibility(View.VISIBLE);
                        // A null amount still shows the slot and its title but leaves the text as
                        // it was. A non-null amount is formatted from its string form by
                        // MoneyUtils.
                        if (entity.getAmount() != null) {
                            viewHolder.amount.setText(MoneyUtils.defaultformatMoney(entity.getAmount().toString()));
                        }
                        viewHolder.amount.setTitle(infoEntity.getDescription());
                    }
                    break;
                case "Remark"://事由
                    if (infoEntity.getIsShow() == 1) {
                        viewHolder.text1.setVisibility(View.VISIBLE);
                        viewHolder.text1.setText(entity.getRemark());
                        viewHolder.text1.setTitle(infoEntity.getDescription());
                    }
                    break;
                case "EntertainDate":
                    if (infoEntity.getIsShow() == 1) {
                        viewHolder.expenseType.setVisibility(View.VISIBLE);
                        viewHolder.expenseType.setText(entity.getEntertainDate());
                        viewHolder.expenseType.setTitle(infoEntity.getDescription());
                    }
                    break;
                case "EntertainAddr":
                    if (infoEntity.getIsShow() == 1) {
                        viewHolder.desc.setVisibility(View.VISIBLE);
                        viewHolder.desc.setText(entity.getEntertainAddr());
                        viewHolder.desc.setTitle(infoEntity.getDescription());
                    }
                    break;
                case "EntertainContent":
                    if (infoEntity.getIsShow() == 1) {
                        viewHolder.amount.setVisibility(View.VISIBLE);
                        viewHolder.amount.setText(entity.getEntertainContent());
                        viewHolder.amount.setTitle(infoEntity.getDescription());
                    }
                    break;
            }
        }


        // Numbering depends on the item count, not on a setting. With three items, the second row
        // reads the feiyongmingxi string plus "(2)", while a single item shows the plain string. A
        // type other than 1 or 2 leaves the title untouched.
        if(type==1){//费用明细
            if(getCount()>1){
                viewHolder.title.setText(context.getString(R.string.feiyongmingxi)+"("+(i+1)+")");
            }else{
                viewHolder.title.setText(context.getString(R.string.feiyongmingxi));
            }

        }else if(type==2){//接待安排
            if(getCount()>1){
                viewHolder.title.setText(context.getString(R.string.jiedaianpai)+"("+(i+1)+")");
            }else{
                viewHolder.title.setText(context.getString(R.string.jiedaianpai));
            }

        }
        // Only row 0 of a list of two or more gets the toggle. Every other row sets it to GONE so
        // that a reused first-row view does not keep it.
        if (getCount() > 1 &&i == 0) {
            viewHolder.showdetails.setVisibility(View.VISIBLE);
            viewHolder.showdetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(loadmore) {
                        loadmore=false;
                        viewHolder.showdetails.setText(context.getResources().getString(R.string.shouqi));
                        // setCompoundDrawables relies on the drawable's bounds, which is why
                        // setBounds is called first.
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.details_close);
                        drawable.setBounds(0, 0, 36, 36);//第一0是距左边距离，第二0是距上边距离，36分别是长宽
                        viewHolder.showdetails.setCompoundDrawables(null, null, drawable, null);//只放右边
                    }else{
                        loadmore=true;
                        viewHolder.showdetails.setText(context.getResources().getString(R.string.zhankai));
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.details_open);
                        drawable.setBounds(0, 0, 36, 36);//第一0是距左边距离，第二0是距上边距离，36分别是长宽
                        viewHolder.showdetails.setCompoundDrawables(null, null, drawable, null);//只放右边
                    }
                    // Called after every flip with no argument; it has to be set through
                    // setOocListener before the first tap.
                    oocListener.setOpen();
                }
            });
        }else{
            viewHolder.showdetails.setVisibility(View.GONE);

        }

        return convertView;
    }

    class  ViewHolder{
        TextView title;
        TextView showdetails;
        TitleTextView expenseType,desc,amount,text1;
    }
    public interface OpenOrCloseListener{

        void setOpen();
    }
    OpenOrCloseListener oocListener;
    public void setOocListener(OpenOrCloseListener oocListener) {
        this.oocListener = oocListener;
    }
}

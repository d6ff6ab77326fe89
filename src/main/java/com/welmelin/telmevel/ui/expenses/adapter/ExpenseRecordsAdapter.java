/*
 * Renders expense records grouped by date. Each row shows category/type, description and remark,
 * the local-currency amount, the original currency and amount, an invoice tag, a verified label,
 * and a data-source icon and text. A date header appears only where the date differs from the row
 * above. In edit mode each row shows a check box and a background colour driven by the entity's
 * checked flag. setIsEdit only stores the flag, and the TypeHelper is passed in rather than built
 * here.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.utils.InvoiceTagUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TypeHelper;

import java.util.List;

public class ExpenseRecordsAdapter extends BaseAdapter {

    private List<ExpenseRecordEntity> list;
    private Context                   context;
    private TypeHelper                typeHelper;
    private boolean                   isEdit = false;

    public ExpenseRecordsAdapter(Context context,TypeHelper typeHelper,List<ExpenseRecordEntity> list) {
        super();
        this.context = context;
        this.list = list;
        this.typeHelper = typeHelper;
    }

    /**
     * Stores the mode without notifying, so visible rows change only after the caller refreshes
     * the adapter.
     */
    public void setIsEdit(boolean b) {
        isEdit = b;
    }

    public boolean isEdit() {
        return isEdit;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public ExpenseRecordEntity getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        ImageView costType;
        TextView  title;
        TextView  date;
        TextView  time;
        TextView  money;
        CheckBox  checkBox;
        LinearLayout flag;
        TextView currencyCode; // 原始币种
        TextView tagName;
        TextView authen;
        ImageView source;
        ImageView selector;
        TextView datasource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View rowView;
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = LayoutInflater.from(context).inflate(R.layout.item_expense_records, parent, false);
            holder.costType = (ImageView) rowView.findViewById(R.id.iv_costtype);
            holder.title = (TextView) rowView.findViewById(R.id.tv_title);
            holder.date = (TextView) rowView.findViewById(R.id.tv_date);
            holder.time = (TextView) rowView.findViewById(R.id.tv_time);
            holder.money = (TextView) rowView.findViewById(R.id.tv_money);
            holder.currencyCode = (TextView) rowView.findViewById(R.id.tv_currencycode);
            holder.checkBox = (CheckBox) rowView.findViewById(R.id.cb_ischecked);
            holder.flag = (LinearLayout) rowView.findViewById(R.id.ll_flag);
            holder.tagName = (TextView) rowView.findViewById(R.id.tv_tag);
            holder.authen = (TextView) rowView.findViewById(R.id.tv_authen);
            holder.source = (ImageView) rowView.findViewById(R.id.iv_source);
            holder.datasource = (TextView) rowView.findViewById(R.id.tv_dataSource);

            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ViewHolder) rowView.getTag();
        }
        ExpenseRecordEntity entity = getItem(position);
        if (entity != null) {
            holder.title.setText(StringUtil.addStr(entity.getExpenseCat(),entity.getExpenseType(),"/"));
            holder.time.setText(StringUtil.addStr(entity.getExpenseDesc(),entity.getRemark(),","));
            holder.money.setText(MoneyUtils.defaultformatMoney(entity.getLocalCyAmount().toString()));
            holder.costType.setImageResource(typeHelper.getIcByCode(entity.getExpenseIcon(), 2));
            // Shows the original currency code, a space and the original amount; for example, code
            // USD with an amount that prints as 10 gives "USD 10".
            holder.currencyCode.setText(entity.getCurrencyCode()+" "+entity.getAmount().toString());
            // The tag name is looked up from tagId and tagName. A blank result hides the label,
            // otherwise the same lookup runs again to fill its text.
            if (StringUtil.isBlank(InvoiceTagUtil.getTagNameByTagId(entity.getTagId(), entity.getTagName()))){
                holder.tagName.setVisibility(View.GONE);
            }else{
                holder.tagName.setVisibility(View.VISIBLE);
                holder.tagName.setText(InvoiceTagUtil.getTagNameByTagId(entity.getTagId(), entity.getTagName()));
            }
            // An empty string is written when the tag is not verified, which clears any text left
            // on a recycled row.
            holder.authen.setText(InvoiceTagUtil.isAuthen(entity.getTagId())?context.getString(R.string.yiyanzhen):"");
            holder.source.setImageResource(InvoiceTagUtil.getSrcBySource(entity.getDataSource()));
            // dataSource is turned into a string for the text lookup. A blank result hides the
            // label and also clears its text.
            if (!StringUtil.isBlank(InvoiceTagUtil.getSource(entity.getDataSource()+""))){
                holder.datasource.setVisibility(View.VISIBLE);
                holder.datasource.setText(InvoiceTagUtil.getSource(entity.getDataSource()+""));
            }else{
                holder.datasource.setVisibility(View.GONE);
                holder.datasource.setText("");
            }
            // The first row always shows its date, and later rows compare with the previous item.
            // For example, dates A, A, B give headers on rows 0 and 2 only. Because only
            // neighbours are compared, the list must be ordered by date for each day to appear
            // once.
            if (position == 0) { // 第一条数据时
                holder.date.setText(entity.getExpenseDate());
                holder.date.setVisibility(View.VISIBLE);
            } else { // 所有第一条数据以后的数据
                // A null date hides the header. A null date on the previous item is fine, since
                // equals with a null argument returns false and the header shows.
                if (entity.getExpenseDate() != null) {
                    if (entity.getExpenseDate().equals(getItem(position - 1).getExpenseDate())) {
                        holder.date.setVisibility(View.GONE);
                    } else {
                        holder.date.setText(entity.getExpenseDate());
                        holder.date.setVisibility(View.VISIBLE);
                    }
                }else{
                    holder.date.setVisibility(View.GONE);
                }
            }
        }

        // In edit mode, checked rows get the partition_flag colour and unchecked rows white.
        // Outside edit mode the box is hidden and the background reset to white, so recycled rows
        // lose any highlight.
        if (isEdit) {
            holder.checkBox.setVisibility(View.VISIBLE);
            if (entity.isChecked()) {
                holder.checkBox.setChecked(true);
                holder.flag.setBackgroundColor(context.getResources().getColor(R.color.partition_flag));
            } else {
                holder.checkBox.setChecked(false);
                holder.flag.setBackgroundColor(Color.WHITE);
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.flag.setBackgroundColor(Color.WHITE);
        }
        return rowView;
    }
}

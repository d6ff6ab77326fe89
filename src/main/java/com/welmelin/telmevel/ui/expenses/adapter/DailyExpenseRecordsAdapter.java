/*
 * Binds daily expense records to rows showing a type icon, title, date, amount, a currency label
 * for non-CNY entries, and a selection marker. The adapter never toggles selection itself. A tap
 * on a row's check area reports the position, the marker view, the entity and its current checked
 * flag to an OnCheckListener, which is left to update the entity and the marker. The amount shown
 * depends on the logged-in user's multi-currency setting, read from UserHelper on each bind. Icons
 * come from a TypeHelper made and prepared in the constructor.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.utils.UserHelper;

import java.util.List;

public class DailyExpenseRecordsAdapter extends BaseAdapter {
    private List<ExpenseRecordEntity> list;
    private Context                   context;
    private TypeHelper                typeHelper;

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    OnCheckListener onCheckListener;

    public interface OnCheckListener {
        /**
         * Receives the row position, that row's selector image, the entity, and the entity's
         * checked flag as it stood before the tap.
         */
        void onCheckList(int position, ImageView imageView, ExpenseRecordEntity entity, boolean b);
    }

    public DailyExpenseRecordsAdapter(Context context, List<ExpenseRecordEntity> list) {
        this.context = context;
        this.list = list;
        this.typeHelper = new TypeHelper(context);
        // This runs once, before any row is bound, because every getView call uses typeHelper for
        // its icon.
        typeHelper.prepare(); // 准备图标数据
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
        ImageView     costType;
        TextView      title;
        TextView      time;
        TextView      money;
        TextView      currency;
        TextView      tvCheck;
        ImageView     selector;
        LinearLayout mLLCheck;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View rowView;
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing parent with attachToRoot false keeps the row's XML layout params without
            // adding the row to the list itself.
            rowView = LayoutInflater.from(context).inflate(R.layout.item_tra_expense_records, parent, false);
            holder.costType = (ImageView) rowView.findViewById(R.id.iv_costtype);
            holder.title = (TextView) rowView.findViewById(R.id.tv_title);
            holder.time = (TextView) rowView.findViewById(R.id.tv_time);
            holder.money = (TextView) rowView.findViewById(R.id.tv_money);
            holder.currency = (TextView) rowView.findViewById(R.id.tv_currency);
            holder.mLLCheck = (LinearLayout) rowView.findViewById(R.id.ll_check);
            holder.selector= (ImageView) rowView.findViewById(R.id.tv_check);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ViewHolder) rowView.getTag();
        }
        final ExpenseRecordEntity entity = getItem(position);
        if (entity != null) {
            holder.title.setText(entity.getExpenseType());
            holder.time.setText(entity.getExpenseDate());

            // Currency code must be non-null. CNY rows hide the currency label, and any other code
            // is shown next to the amount.
            if (!entity.getCurrencyCode().equals("CNY")) {
                holder.currency.setVisibility(View.VISIBLE);
                holder.currency.setText(entity.getCurrencyCode());
            } else {
                holder.currency.setVisibility(View.GONE);
            }

            // A multi-currency setting of 0 formats localCyAmount.toString(); any other value
            // formats the invoice payment amount string instead.
            holder.money.setText(MoneyUtils.defaultformatMoney(
                    UserHelper.getInstance().getUserInfoEntity().getMultiCyPayment() == 0 ? entity.getLocalCyAmount()
                            .toString() : entity.getInvPmtAmount()));
            holder.costType.setImageResource(typeHelper.getIcByCode(entity.getExpenseIcon(), 2));

            // Selected state is set in both branches so a recycled row does not keep a previous
            // item's marker.
            if(entity.isChecked()){
                holder.selector.setSelected(true);
            }else{
                holder.selector.setSelected(false);
            }
        }
        // A final copy is needed so the anonymous click listener can capture the holder.
        final ViewHolder finalHolder = holder;
        // The listener is replaced on every bind, so a recycled row reports its current position
        // and entity, not those of the item it showed earlier.
        holder.mLLCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is registered, the tap does nothing.
                if (onCheckListener != null) {
                    onCheckListener.onCheckList(position,finalHolder.selector,entity,entity.isChecked());
                }
            }
        });

        return rowView;
    }
}

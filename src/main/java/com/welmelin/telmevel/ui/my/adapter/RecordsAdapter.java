/*
 * Renders RecordEntity.ItemsEntity entries into item_my_loanrecords rows, reusing each row view
 * through a ViewHolder kept in its tag. A row shows "requestor/department", or just the requestor,
 * along with the operator date and the comment. It also shows a signed amount: "+" in blue when
 * only the amount is present, "-" in yellow when the amount is missing. The list is held by
 * reference and never changed here.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.RecordEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class RecordsAdapter extends BaseAdapter {


    private Context context;
    /**
     * Shared with the caller, not copied; a null list yields zero rows.
     */
    private List<RecordEntity.ItemsEntity> entities;

    /**
     * Holds the four child views found once per inflated row, so recycled rows skip the lookups.
     */
    class ViewHolder {
        TextView name;
        TextView time;
        TextView type;
        TextView repayment;
    }

    public RecordsAdapter(Context context, List<RecordEntity.ItemsEntity> entities) {
        this.context = context;
        this.entities = entities;

    }

    @Override
    public int getCount() {
        return null == entities ? 0 : entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities == null ? null : entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        RecordsAdapter.ViewHolder vh;
        // A null convertView means inflating a new row and tagging it with its holder; otherwise
        // the holder is read back from the recycled row's tag.
        if (convertView == null) {
            vh = new RecordsAdapter.ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_my_loanrecords, null);

            vh.name = (TextView) view.findViewById(R.id.tv_records_name);
            vh.time = (TextView) view.findViewById(R.id.tv_records_time);
            vh.repayment = (TextView) view.findViewById(R.id.tv_records_repayment);
            vh.type = (TextView) view.findViewById(R.id.tv_records_type);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (RecordsAdapter.ViewHolder) view.getTag();
        }
        RecordEntity.ItemsEntity entity = (RecordEntity.ItemsEntity) getItem(position);
        // A department that is not null or empty is appended after a slash, for example
        // "Li/Sales"; otherwise only the requestor name is shown.
        if (!StringUtil.getInstance().isNullStr(entity.getRequestorDept())) {
            vh.name.setText(entity.getRequestor() + "/" + entity.getRequestorDept());
        }else {
            vh.name.setText(entity.getRequestor());
        }
        vh.time.setText(entity.getOperatorDate());
        // The amount counts as present only when it is non-null and its string form is not blank.
        // For example, amount "500" with repay amount null shows the comment and "+" plus the
        // formatted 500 in blue.
        if (entity.getAmount() != null && !StringUtil.isBlank(entity.getAmount().toString())) {
            // When both amount and repay amount are set, the comment is shown and the repayment
            // text is cleared.
            if (entity.getRepayAmount() == null || StringUtil.isBlank(entity.getRepayAmount().toString())) {
                vh.type.setText(entity.getComment());
                if (entity.getAmount() != null){
                    vh.repayment.setText("+"+MoneyUtils.defaultformatMoney(entity.getAmount().toString()));
                    vh.repayment.setTextColor(context.getResources().getColor(R.color.menu_text_blue));
                }else {
                    vh.repayment.setText("");
                }
            } else {
                vh.type.setText(entity.getComment());
                vh.repayment.setText("");
            }
        } else {
            // This branch runs when the amount is null or blank. A repay amount is checked only
            // for null, so a blank one is still formatted and shown with "-". Cleared text keeps
            // whatever color the recycled row had, which is invisible because the text is empty.
            vh.type.setText(entity.getComment());
            if (entity.getRepayAmount() != null){
                vh.repayment.setText("-"+MoneyUtils.defaultformatMoney(entity.getRepayAmount().toString()));
                vh.repayment.setTextColor(context.getResources().getColor(R.color.subsidiary_yellow));
            }else {
                vh.repayment.setText("");
            }

        }
        return view;
    }
}

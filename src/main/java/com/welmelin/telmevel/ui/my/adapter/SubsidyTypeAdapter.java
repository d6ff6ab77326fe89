/*
 * Lists allowance items as editable rows and reports user edits through two callbacks rather than
 * writing them into the items. Each row shows the expense type, an amount EditText and a unit
 * label. Typing sends the field's text and the row position to ReBackAmount. Tapping the unit
 * label opens a bottom dialog whose day, month and year choices relabel the row and send unit code
 * "1", "2" or "3" to ReBackUnit. Both callbacks need to be set before rows are bound or edited,
 * since getView, the text watcher and the dialog call them directly.
 */
package com.welmelin.telmevel.ui.my.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.SubsidyListEntity.StdAllowancesEntity;

import java.util.List;

public class SubsidyTypeAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    private List<StdAllowancesEntity> datas;

    /**
     * Holds only the most recently opened unit dialog; each showDialog call replaces it, and the
     * choice handlers dismiss through it.
     */
    private Dialog dialog;

    public SubsidyTypeAdapter(Context context) {
        this.context = context;
    }

    public SubsidyTypeAdapter(Context context, List<StdAllowancesEntity> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void addData(StdAllowancesEntity data) {
        datas.add(data);
        notifyDataSetChanged();
    }

    public void addData(List<StdAllowancesEntity> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void resetData(List<StdAllowancesEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public StdAllowancesEntity getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MyHolder holder = new MyHolder();
        // A new row is inflated on every call instead of reusing convertView, so each listener
        // below is attached to a fresh view and watchers never accumulate on a recycled EditText.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_my_subsidytype, null);
        holder.type = (TextView) convertView.findViewById(R.id.tv_subsidytype);
        holder.money = (EditText) convertView.findViewById(R.id.et_subsidymoney);
        holder.time = (TextView) convertView.findViewById(R.id.tv_select);

        holder.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's own label and position are captured so the dialog updates this row and
                // reports the right index.
                showDialog(holder.time, position);
            }
        });

        StdAllowancesEntity data = getItem(position);
        if (data != null) {
            holder.type.setText(data.getExpenseType());
            // Commas are removed before the field is filled, so "2,500" appears as "2500".
            String replace = data.getAmount().toString().replaceAll(",", "");
            holder.money.setText(replace);
            String unit = data.getUnit();
            // Codes "1", "2" and "3" map to the capitalised day, month and year strings, prefixed
            // by the yuans string; because unit equals the code, replace returns just the unit
            // string.
            if (data.getUnit().equals("1")) {
                String unitDay = unit.replace("1", context.getString(R.string.subsidy_Day));
                holder.time.setText(context.getString(R.string.yuans) + unitDay);
            } else if (data.getUnit().equals("2")) {
                String unitMonth = unit.replace("2", context.getString(R.string.subsidy_Month));
                holder.time.setText(context.getString(R.string.yuans) + unitMonth);
            } else if (data.getUnit().equals("3")) {
                String unitYear = unit.replace("3", context.getString(R.string.subsidy_Year));
                holder.time.setText(context.getString(R.string.yuans) + unitYear);
            } else {
                // Any other unit code leaves the label as the layout defines it and reports day
                // ("1") for this position, so the caller's data receives a default unit.
                reBackUnit.getUnit("1", position);
            }
        }

        // The watcher is added after setText above, so filling the field from data does not fire
        // the amount callback; only later edits do, each passing the whole current text, e.g.
        // typing "8" after "250" reports "2508".
        holder.money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                reBackAmount.getAmount(s.toString(), position);
            }
        });

        return convertView;
    }

    /**
     * The dialog is full width, wraps its height and sits at the bottom of the window; touching
     * outside closes it without reporting anything. Each choice writes the same yuans-plus-unit
     * text used in getView, reports the matching code for the captured position, then dismisses.
     */
    public void showDialog(final TextView time, final int position) {

        dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }


        View view = LayoutInflater.from(context).inflate(R.layout.dialog_my_selecttime, null);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        TextView day = (TextView) view.findViewById(R.id.tv_day);
        TextView month = (TextView) view.findViewById(R.id.tv_month);
        TextView year = (TextView) view.findViewById(R.id.tv_year);

        day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time.setText(context.getString(R.string.yuans) + context.getString(R.string.subsidy_Day));
                reBackUnit.getUnit("1", position);
                dialog.dismiss();
            }
        });

        month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time.setText(context.getString(R.string.yuans) + context.getString(R.string.subsidy_Month));
                reBackUnit.getUnit("2", position);
                dialog.dismiss();
            }
        });

        year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time.setText(context.getString(R.string.yuans) + context.getString(R.string.subsidy_Year));
                reBackUnit.getUnit("3", position);
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * 回调接口1
     */
    public interface ReBackAmount {
        /**
         * Receives the field's full text after each change, together with the row position.
         */
        public void getAmount(String amount, int i);
    }

    /**
     * 回调接口2
     */
    public interface ReBackUnit {
        /**
         * Receives "1" for day, "2" for month or "3" for year, together with the row position.
         */
        public void getUnit(String unit, int i);
    }

    ReBackAmount reBackAmount;
    ReBackUnit reBackUnit;

    public void setReBackAmount(ReBackAmount reBackAmount) {
        this.reBackAmount = reBackAmount;
    }

    public void setReBackUnit(ReBackUnit reBackUnit) {
        this.reBackUnit = reBackUnit;
    }

    final class MyHolder {
        TextView type;
        EditText money;
        TextView time;

    }
}

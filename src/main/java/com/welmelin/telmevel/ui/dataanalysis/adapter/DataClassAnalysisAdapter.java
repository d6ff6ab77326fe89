/*
 * Binds one row per expense category to item_dataanalysis_class, the same layout the consumption
 * detail list uses. TypeHelper turns the category's icon code into an image, MoneyUtils formats
 * the amount, and the expense type and ratio are set as plain text. The list is held by reference,
 * so the owner refreshes rows by changing that list and calling notifyDataSetChanged.
 */
package com.welmelin.telmevel.ui.dataanalysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.DataClassAlsEntityt;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.uitle.TypeHelper;
import com.welmelin.telmevel.widget.CircleImageView;

import java.util.List;

/**
 * 消费分类分析适配器
 */
public class DataClassAnalysisAdapter extends BaseAdapter {
    private Context context;
    private List<DataClassAlsEntityt.DetailsEntity> list;
    /**
     * Supplied by the caller in the three-argument constructor, or built from the context in the
     * two-argument one.
     */
    private TypeHelper helper;

    public DataClassAnalysisAdapter(Context context, List<DataClassAlsEntityt.DetailsEntity> list) {
        this.context = context;
        this.list = list;
        this.helper=new TypeHelper(context);
    }

    public DataClassAnalysisAdapter(Context context, TypeHelper helper, List<DataClassAlsEntityt.DetailsEntity> list) {
        this.context = context;
        this.helper = helper;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holer;
        // A row is inflated once and its views are cached in a Holder set as the tag; recycled
        // rows read that Holder back.
        if (convertView == null) {
            holer = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dataanalysis_class,
                    parent, false);
            holer.ic = (CircleImageView) convertView.findViewById(R.id.ci_type);
            holer.money = (TextView) convertView.findViewById(R.id.tv_money);
            holer.costtype = (TextView) convertView.findViewById(R.id.tv_costtype);
            holer.percent = (TextView) convertView.findViewById(R.id.tv_percent);
            convertView.setTag(holer);
        } else {
            holer = (Holder) convertView.getTag();
        }
        DataClassAlsEntityt.DetailsEntity detailsEntity = list.get(position);
        // Null entries are skipped, so a recycled row keeps its earlier content.
        if (detailsEntity != null) {
            // prepare runs before each lookup, and 1 is the fixed second argument to getIcByCode.
            helper.prepare();
            holer.ic.setImageResource(helper.getIcByCode(detailsEntity.getExpenseIcon(),1));
            // The amount is concatenated into a string before formatting.
            holer.money.setText(MoneyUtils.defaultformatMoney(detailsEntity.getAmount() + ""));
            holer.costtype.setText(detailsEntity.getExpenseType());
            // The ratio is shown exactly as returned, with no formatting here.
            holer.percent.setText(detailsEntity.getRatio());
        }
        return convertView;
    }

    class Holder {
        ImageView ic;
        TextView money;
        TextView costtype;
        TextView percent;
    }
}

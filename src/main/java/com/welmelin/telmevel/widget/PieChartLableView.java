/*
 * A legend row for a pie chart that inflates item_purchase_statistic and fills in name, amount and
 * percent texts, formatting the amount through MoneyUtils. The colour marker image is exposed so
 * the caller can style it.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;

public class PieChartLableView extends RelativeLayout {
    private ImageView tip;
    private TextView tv_name, tv_amout, tv_percent;
    private Context context;

    public PieChartLableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PieChartLableView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(
                R.layout.item_purchase_statistic, this, true);
        tip = (ImageView) findViewById(R.id.tip);
        tv_name = (TextView) findViewById(R.id.name);
        tv_amout = (TextView) findViewById(R.id.amout);
        tv_percent = (TextView) findViewById(R.id.percent);
    }

    /**
     * Each argument that StringUtil reports as null or empty leaves its text unchanged, so a
     * partial call keeps the earlier values.
     */
    public void setLable(String name, String amout, String percent) {
        if (!StringUtil.getInstance().isNullStr(name)) {
            tv_name.setText(name);
        }
        if (!StringUtil.getInstance().isNullStr(amout)) {
            tv_amout.setText(MoneyUtils.defaultformatMoneyMyBigDecimal(amout));
        }
        if (!StringUtil.getInstance().isNullStr(percent)) {
            tv_percent.setText(percent);
        }
    }

    /**
     * Returns the marker image for the caller to set, for instance, its colour to match a slice.
     */
    public ImageView getTip() {
        return tip;
    }

}

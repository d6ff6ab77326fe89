/*
 * Shows a semicolon-separated string as a list with one row per piece, then fixes the list's
 * height so every row is shown.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.ListViewHeightUtils;

import java.util.ArrayList;
import java.util.List;

public class BudgetInfoView extends LinearLayout {
    private ListView mListView;
    private Context context;
    private List<String> list;
    //是否显示分割线
    private boolean isLineShow = false;

    public BudgetInfoView(Context context) {
        super(context);
        init(context);
        // Assigned after init, but init uses its own parameter. setString, which needs this field,
        // can only run after construction.
        this.context = context;
    }

    public BudgetInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        this.context = context;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_budgetinfo, this, true);
        mListView = (ListView) findViewById(R.id.lv_list);
        list = new ArrayList<>();
    }

    //按分号拆分显示，连续两个分号先合并为一个
    public void setString(String mValue) {
        // replace works left to right without overlap: "a;;b" becomes "a;b", giving ["a","b"], but
        // "a;;;b" becomes "a;;b", which still yields an empty row. A null value throws here.
        if (mValue.contains(";;"))
            mValue = mValue.replace(";;", ";");
        // split drops trailing empty strings, so "a;b;" gives two rows, not three.
        String[] codeArr = mValue.split(";");
        ArrayAdapter<String> adapterC = new ArrayAdapter<String>(context, R.layout.simple_tv_budgetinfo, codeArr);
        // The adapter must be set before the height recalculation, which measures its rows.
        mListView.setAdapter(adapterC);
        //会因为子布局变化比例变化，使高度不够用，所以要从新设定listview的高度
        ListViewHeightUtils.setListViewHeightBasedOnChildren(mListView);
    }
}

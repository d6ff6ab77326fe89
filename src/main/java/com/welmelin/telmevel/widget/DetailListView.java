/*
 * Titled list section that inflates a header with a main title and an "add" text above a vertical
 * RecyclerView with a divider decoration. The title is read at construction from index 9 of the
 * DetailsRecyclerview styleable, and the caller supplies the list content through setAdapter.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;

/***
 * 明细列表View
 */

public class DetailListView extends LinearLayout {

    private Context context;
    /**
     * Obtained in each constructor before initView runs, because initView reads the title from it.
     */
    private TypedArray typedArray;


    private TextView tvMainTitle;
    private TextView tvAddDetail;
    private RecyclerView rvDatas;

    public DetailListView(Context context) {
        super(context);
        this.context = context;
        // With no AttributeSet, the attribute values come from the theme alone.
        typedArray = context.obtainStyledAttributes(null, R.styleable.DetailsRecyclerview);
        initView(context);
    }

    public DetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.DetailsRecyclerview);
        initView(context);
    }


    public void initView(Context context) {
        // Index 9 is read as the main title. If it is absent, getString returns null and the title
        // view shows empty text.
        String mainTitle = typedArray.getString(9);
        LayoutInflater.from(context).inflate(R.layout.layout_detail_listview, this, true);
        tvMainTitle = (TextView) findViewById(R.id.tv_main_title);
        tvAddDetail = (TextView) findViewById(R.id.tv_add_detail);
        rvDatas = (RecyclerView) findViewById(R.id.rv_datas);

        // LinearLayoutManager defaults to a vertical orientation, so the rows stack top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvDatas.setLayoutManager(layoutManager);
        // Uses the single-argument divider constructor, whereas DetailsRecyclerview passes its own
        // drawable.
        rvDatas.addItemDecoration(new RecycleDrividerView(context));

        tvMainTitle.setText(mainTitle);
    }

    public void setAdapter(BaseQuickAdapter adapter){
        rvDatas.setAdapter(adapter);
    }

}

/*
 * List section made of a title, up to three column headings, an import text, an add button, an
 * optional top line and a vertical RecyclerView. All texts and visibilities are read from the
 * DetailsRecyclerview styleable at construction. After that, callers can only set the adapter and
 * the add listener, and show or reach the import text.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;

/***
 * 明细列表
 */

public class DetailsRecyclerview extends LinearLayout {

    private Context context;
    private TypedArray typedArray;

    private String title;

    private TextView mTitle;
    private TextView mText1;
    private TextView mText2;
    private TextView mText3;
    private TextView mImport;
    private TextView mAdd;
    private RecyclerView rvDatas;

    public DetailsRecyclerview(Context context) {
        super(context);
        this.context = context;
        typedArray = context.obtainStyledAttributes(null, R.styleable.DetailsRecyclerview);
        initView();
    }

    public DetailsRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.DetailsRecyclerview);
        initView();
    }


    private void initView(){
        // Styleable indices used here: 9 is the title, 6 to 8 are the headings and 0 is the add
        // label. The booleans are 1 for show add (default true), 2 to 4 for show headings (default
        // false) and 5 for show top line (default true).
        String title = typedArray.getString(9);
        String text1 = typedArray.getString(6);
        String text2 = typedArray.getString(7);
        String text3 = typedArray.getString(8);
        String add = typedArray.getString(0);

        boolean isShowText1 = typedArray.getBoolean(2,false);
        boolean isShowText2 = typedArray.getBoolean(3,false);
        boolean isShowText3 = typedArray.getBoolean(4,false);
        boolean isShowTopLine = typedArray.getBoolean(5,true);
        boolean isShowAdd = typedArray.getBoolean(1,true);

        // Because attachToRoot is true, the returned view is this layout, so view.findViewById
        // searches the same tree as findViewById.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_details_recycler_view,this,true);

        mTitle = (TextView) view.findViewById(R.id.tv_title);
        mText1 = (TextView) view.findViewById(R.id.tv_text1);
        mText2 = (TextView) view.findViewById(R.id.tv_text2);
        mText3 = (TextView) view.findViewById(R.id.tv_text3);
        mImport = (TextView) view.findViewById(R.id.tv_import);
        mAdd = (TextView) view.findViewById(R.id.tv_add);
        rvDatas = (RecyclerView) view.findViewById(R.id.rv_datas);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvDatas.setLayoutManager(layoutManager);
        rvDatas.addItemDecoration(new RecycleDrividerView(context, R.drawable.divider_line_padding_left));

        mTitle.setText(title);
        mText1.setText(text1);
        mText2.setText(text2);
        mText3.setText(text3);
        // The add label is replaced only when it is non-empty, so otherwise the layout's own text
        // remains.
        if (!TextUtils.isEmpty(add)){
            mAdd.setText(add);
        }

        // A hidden text1 uses GONE and gives up its space, while text2 and text3 use INVISIBLE and
        // keep their space in the layout.
        mText1.setVisibility(isShowText1 ? View.VISIBLE : View.GONE);
        mText2.setVisibility(isShowText2 ? View.VISIBLE : View.INVISIBLE);
        mText3.setVisibility(isShowText3 ? View.VISIBLE : View.INVISIBLE);

        findViewById(R.id.v_top).setVisibility(isShowTopLine ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_add).setVisibility(isShowAdd ? View.VISIBLE : View.GONE);

    }

    public void setAdapter(BaseQuickAdapter adapter){
        rvDatas.setAdapter(adapter);
    }


    /**
     * The same listener is attached to both the add button and the first heading, so tapping
     * either one triggers it.
     */
    public void setAddListener(OnClickListener onClickListener){
        mAdd.setOnClickListener(onClickListener);
        mText1.setOnClickListener(onClickListener);
    }


    /**
     * There is no matching method to hide the import text; callers can hide it again through
     * getmImport.
     */
    public void setImportVisible(){
        mImport.setVisibility(View.VISIBLE);
    }


    public TextView getmImport() {
        return mImport;
    }
}

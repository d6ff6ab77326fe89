/*
 * Displays, read-only, the ItemDetailHisEntity list passed in the DATA extra as a vertical
 * RecyclerView with divider lines, titled with the kucun string.
 */
package com.welmelin.telmevel.ui.Commom;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.ItemDetailHisEntity;
import com.welmelin.telmevel.ui.Commom.adapter.DetailHisAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;

import java.util.ArrayList;
import java.util.List;

public class DetailHisActivity extends BaseActivity{
    private List<ItemDetailHisEntity>list;

    /**
     * Copy that backs the adapter; created here so it is never null.
     */
    private List<ItemDetailHisEntity>lists=new ArrayList<>();

    DetailHisAdapter adapter;

    RecyclerView kcRecycler;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            // DATA must be an ArrayList of Parcelable entries; without extras, list stays null.
            list= bundle.getParcelableArrayList("DATA");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.kucun));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_details_his);
        kcRecycler.setLayoutManager(new LinearLayoutManager(this));
        kcRecycler.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
    }

    @Override
    public void initData() {
       // Copies the received items into lists, which the adapter then shows; nothing refreshes it
       // afterwards.
       lists.addAll(list);
        adapter = new DetailHisAdapter(lists);
        kcRecycler.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}

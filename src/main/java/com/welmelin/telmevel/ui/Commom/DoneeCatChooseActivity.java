/*
 * Lets the user pick a donee category: initData fetches the categories once, parses the JSON array
 * with Gson and appends them to the list the RecyclerView adapter holds. The Id extra, converted
 * by StringUtil.getIntString, is passed to the adapter as well. Tapping a row posts that
 * DoneeCatEntity on the default EventBus and closes the screen; nothing is returned as an activity
 * result.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.DoneeCatEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.DoneeCatChooseAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("ALL")
public class DoneeCatChooseActivity extends BaseActivity {
    private String id;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState
    ) {
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
          // Key is "Id", matching launch; without extras id stays null.
          id=bundle.getString("Id");
        }
        super.onCreate(savedInstanceState);
    }
    public static void launch(Context context,String id){
        Intent intent=new Intent(context,DoneeCatChooseActivity.class);
        intent.putExtra("Id",id);
        context.startActivity(intent);
    }

    RecyclerView rvDatas;
    private DoneeCatChooseAdapter adapter;
    private List<DoneeCatEntity> catEntities;
    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzeshouzengrenfenlei));
    }
    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_supplier_cat_choose);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this));
    }
    @Override
    public void initData() {
        catEntities=new ArrayList<>();
        // item_choose_type is the row layout; the adapter keeps catEntities, so appending to it
        // and notifying is how rows appear.
        adapter=new DoneeCatChooseAdapter(R.layout.item_choose_type,catEntities, StringUtil.getIntString(id));
        rvDatas.setAdapter(adapter);
        NetAPI.getDoneeCats(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }
            @Override
            public void onSuccess(String result) {
                Gson gson=new Gson();
                List<DoneeCatEntity> doneeCatEntities =gson.fromJson(result,
                        new TypeToken<List<DoneeCatEntity>>() {}.getType());
                // A null parse result, as Gson gives for an empty reply, is skipped.
                if (doneeCatEntities!=null){
                    catEntities.addAll(doneeCatEntities);
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onErro(String msg, Exception exception) {
            }
            @Override
            public void complite() {
                // Dismisses the progress shown in start once the request ends.
                dissmisProgress();
            }
        },TAG);
    }
    @Override
    public void initListener() {
        // Uses the adapter created in initData, so initListener must run after initData. The
        // lambda's adapter parameter shadows the field; position indexes catEntities, the list
        // that adapter shows.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            EventBus.getDefault().post(catEntities.get(position));
            finish();
        });
    }
    @Override
    public void onClick(View v) {
    }
}

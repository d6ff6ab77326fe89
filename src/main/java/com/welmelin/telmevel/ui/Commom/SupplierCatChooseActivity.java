/*
 * Loads the whole supplier category list in one request and shows it with the caller's current
 * category passed to the adapter. It broadcasts the tapped category instead of returning an
 * activity result. launch starts it with an optional "Id" extra, and initData fills catEntities. A
 * tap posts that entity on the default EventBus and closes the screen, so only subscribers
 * registered at that moment receive it.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.SupplierCatEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.SupplierCatChooseAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SupplierCatChooseActivity extends BaseActivity {

    @BindView(R.id.rv_datas)
    RecyclerView rvDatas;
    private List<SupplierCatEntity> catEntities;
    private SupplierCatChooseAdapter adapter;
    /**
     * Caller's current category id; stays null if the intent carries no extras.
     */
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("Id");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Uses plain startActivity, so the choice reaches the caller only through EventBus.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, SupplierCatChooseActivity.class);
        intent.putExtra("Id", id);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzegongyingshangfenlei));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_supplier_cat_choose);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this));
    }

    @Override
    public void initData() {
        catEntities = new ArrayList<>();
        adapter = new SupplierCatChooseAdapter(R.layout.item_choose_type, catEntities, StringUtil.getIntString(id));
        rvDatas.setAdapter(adapter);
        // A single unpaged request; results are appended without clearing, since this is the
        // list's only load.
        NetAPI.getSupplierCats(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                // The progress dialog shown here is dismissed in complite.
                showProgress();
            }

            @Override
            public void onSuccess(String response) {
                List<SupplierCatEntity> items = new Gson().fromJson(response, new TypeToken<List<SupplierCatEntity>>() {
                }.getType());
                // A null parse result leaves the list empty instead of failing on addAll.
                if (items != null) {
                    catEntities.addAll(items);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String error, Exception ex) {

            }
        }, TAG);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Posts the entity object held in the list at the tapped position.
            EventBus.getDefault().post(catEntities.get(position));
            finish();
        });
    }

    @Override
    public void onClick(View v) {
    }
}

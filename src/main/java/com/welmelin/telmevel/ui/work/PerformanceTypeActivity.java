/*
 * Shows a list of performance types fetched from the server and opens a PerformanceActivity for
 * the type that is tapped. onCreate reads a flow id from the intent. initData sets up the list,
 * its adapter and the request, and initListener attaches the tap handler, which passes on the
 * chosen type's id and name together with the flow id. The entities list is shared by the adapter
 * and the handler, so both work on the same rows.
 */
package com.welmelin.telmevel.ui.work;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PerformanceTypeEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.adapter.PerformanceTypeAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PerformanceTypeActivity extends BaseActivity {
    @BindView(R.id.rv_types)
    RecyclerView rvTypes;

    private PerformanceTypeAdapter adapter;
    private List<PerformanceTypeEntity> entities;
    private String flowGuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so flowGuid is already set before any setup
        // the base class starts.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // flowGuid stays null when the extra is missing and is then passed on as null.
            flowGuid = bundle.getString("FLOWGUID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzekaoqinbiao));
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_performance_type);
    }

    @Override
    public void initData() {
        // The adapter and the click handler are given this same list instance, so it is later
        // cleared and refilled rather than replaced.
        entities = new ArrayList<>();
        rvTypes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTypes.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_padding_left));
        adapter = new PerformanceTypeAdapter(R.layout.item_performance_type, entities);
        rvTypes.setAdapter(adapter);
        adapter.bindToRecyclerView(rvTypes);
        // start and complite do nothing and errors are ignored, so a failed request leaves the
        // list empty and shows no empty view.
        NetAPI.getPerformanceType(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // Gson returns null for a body such as "null"; that is treated as an empty list
                // and reaches the empty-view branch.
                List<PerformanceTypeEntity> listTemp = gson.fromJson(response, new TypeToken<List<PerformanceTypeEntity>>() {
                }.getType());
                entities.clear();
                if (listTemp != null) {
                    entities.addAll(listTemp);
                }
                adapter.setNewData(entities);
                // entities is never null at this point, so only the size check decides whether the
                // empty layout is shown.
                if (entities == null || entities.size() == 0) {
                    adapter.setEmptyView(R.layout.layout_recyclerview_empty);
                }
            }

            @Override
            public void onErro(String url, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Sends PAGETYPE 11 with the chosen row's id and name. position indexes entities
                // directly because the adapter holds that same list.
                bundle.putInt("PAGETYPE", 11);
                bundle.putInt("TYPEID", entities.get(position).getId());
                bundle.putString("TYPENAME", entities.get(position).getName());
                bundle.putString("FLOWGUID", flowGuid);
                startActivity(PerformanceActivity.class, bundle);
            }
        });
    }


}

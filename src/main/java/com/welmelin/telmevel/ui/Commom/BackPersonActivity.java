/*
 * Lets the user pick whom to return a task to. The TASKID and PROCID extras go to
 * NetAPI.getReturnProclist, the returned items are appended to a list shared with the adapter, and
 * a tap returns that item as a Parcelable under "data" with RESULT_OK. LPROCID is handed to the
 * adapter alongside the list. The request shows no progress and ignores errors, so a failed call
 * leaves the list empty with no message.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BackPersonEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.ChooseBackPersonAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class BackPersonActivity extends BaseActivity {

    @BindView(R.id.rv_datas)
    RecyclerView rvDatas;
    private List<BackPersonEntity.ItemsEntity> list;
    private ChooseBackPersonAdapter adapter;
    private String lastProcId;
    private String taskId, procId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // With no extras, taskId, procId and lastProcId stay null and are sent to the request or
        // the adapter as null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getString("TASKID");
            procId = bundle.getString("PROCID");
            lastProcId = bundle.getString("LPROCID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.choose_backperson));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_back_person);
        rvDatas.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_padding_left48));
        rvDatas.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new ChooseBackPersonAdapter(R.layout.item_choose_type2, list, lastProcId);
        rvDatas.setAdapter(adapter);
        // Needed so the layout-id form of setEmptyView below can inflate its view into rvDatas.
        adapter.bindToRecyclerView(rvDatas);
        NetAPI.getReturnProclist(taskId, procId, 1, 100, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String res) {
                BackPersonEntity personEntity = new Gson().fromJson(res, BackPersonEntity.class);
                // Items are added only when the response parsed and carries an items list.
                if (personEntity != null && personEntity.getItems() != null) {
                    adapter.addData(personEntity.getItems());
                }
                // Covers every case where no row appears: no parse result, no items list, or an
                // empty one. An empty list still reaches addData above before the empty view is
                // set.
                if (personEntity == null || personEntity.getItems() == null || personEntity.getItems().size() == 0) {
                    adapter.setEmptyView(R.layout.layout_recyclerview_empty);
                }
            }

            @Override
            public void onErro(String msg, Exception e) {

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
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The cast requires BackPersonEntity.ItemsEntity to implement Parcelable;
                // otherwise tapping a row throws ClassCastException.
                intent.putExtra("data", (Parcelable) list.get(position));
                setResult(RESULT_OK, intent);
                finish();

            }
        });
    }

    @Override
    public void onClick(View view) {

    }
}

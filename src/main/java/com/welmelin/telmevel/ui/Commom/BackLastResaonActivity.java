/*
 * Lists the return reasons fetched by NetAPI.getApprovalReason and hands the tapped one back to
 * the caller. The "data" extra carries the reason chosen last time and goes to the adapter
 * together with the shared list. The server response is appended to that same list, and the click
 * handler reads it by position to build the RESULT_OK intent.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BackReasonEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.ChooseReasonAdapter;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BackLastResaonActivity extends BaseActivity {

    @BindView(R.id.rv_datas)
    RecyclerView rvDatas;
    /**
     * Shared with the adapter: addData appends to it, so list.get(position) in the click handler
     * matches the tapped row.
     */
    private List<BackReasonEntity> list;
    private ChooseReasonAdapter adapter;
    private String lastChooseReason;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are optional; without them lastChooseReason stays null and is passed to the
        // adapter as null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            lastChooseReason = bundle.getString("data");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.choose_back_reason));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_back_last_resaon);

    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        rvDatas.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_padding_left48));
        rvDatas.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ChooseReasonAdapter(R.layout.item_choose_type, list, lastChooseReason);
        rvDatas.setAdapter(adapter);
        // Binding the adapter to the RecyclerView lets the layout-id form of setEmptyView, used
        // for an empty response, inflate its view into this list.
        adapter.bindToRecyclerView(rvDatas);
        NetAPI.getApprovalReason(new OkHttpHelper.DefaultCallBack() {


            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String res) {
                List<BackReasonEntity> entities = new Gson().fromJson(res, new TypeToken<List<BackReasonEntity>>() {
                }.getType());
                // The empty view appears only when the server returned nothing; otherwise the
                // reasons are added to the adapter.
                if (entities == null || entities.size() == 0) {
                    adapter.setEmptyView(R.layout.layout_recyclerview_empty);
                } else {
                    adapter.addData(entities);
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                // Only the message is shown; the list keeps whatever it held, which is nothing if
                // no earlier load succeeded.
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The caller gets the reason text under "data" and its id under "id"; no other
                // extra is set.
                intent.putExtra("data", list.get(position).getReason());
                intent.putExtra("id", list.get(position).getId());
                setResult(RESULT_OK, intent);
                finish();

            }
        });
    }

    @Override
    public void onClick(View view) {

    }

}

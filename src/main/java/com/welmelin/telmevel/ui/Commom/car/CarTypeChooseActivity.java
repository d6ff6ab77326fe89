/*
 * Lets the user pick one car type from a list loaded once from the server and returns it under
 * RESULT. initData builds an inline adapter over the shared list and starts the request; the
 * success callback replaces the list contents and refreshes the adapter. The row whose name equals
 * the passed-in choose shows a checked box, and a tap on any row returns that entry with RESULT_OK
 * and closes. There is no paging or refresh; the request runs only from initData.
 */
package com.welmelin.telmevel.ui.Commom.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CarTypeEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型选择，选中的车型以RESULT返回
 */
public class CarTypeChooseActivity extends BaseActivity {

    public final static String RESULT = "RESULT";

    RecyclerView rvDatas;
    /**
     * Name of the car type already chosen, from the CHOOSE extra; when it is null no row is
     * checked.
     */
    private String choose;
    private List<CarTypeEntity> list;
    private BaseQuickAdapter<CarTypeEntity, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            choose = bundle.getString("CHOOSE");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * @param choose 已选车型名称
     */
    public static void launchForResult(Context context, String choose, int requestCode) {
        Intent starter = new Intent(context, CarTypeChooseActivity.class);
        starter.putExtra("CHOOSE", choose);
        ((Activity) context).startActivityForResult(starter, requestCode);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzechexing));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_car_type_choose);
        rvDatas = (RecyclerView) findViewById(R.id.rv_datas);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<CarTypeEntity, BaseViewHolder>(R.layout.item_choose_type, list) {
            @Override
            protected void convert(BaseViewHolder helper, CarTypeEntity item) {
                helper.setText(R.id.name, item.getName());
                ((CheckBox) helper.getView(R.id.cb_ischecked)).setChecked(item.getName() != null && item.getName().equals(choose));
            }
        };
        rvDatas.setAdapter(adapter);
        // The adapter is created before the request starts, so the callback always has an adapter
        // to update.
        NetAPI.getVehicleTyps(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String data) {
                // The response is parsed as a bare JSON array of car types, with no paging
                // wrapper.
                List<CarTypeEntity> entities = new Gson().fromJson(data, new TypeToken<List<CarTypeEntity>>() {
                }.getType());
                // Clearing first makes the adapter show exactly the latest response.
                list.clear();
                // A null parse result leaves the list empty, and the empty view is shown below.
                if (entities != null) {
                    list.addAll(entities);
                }
                if (list.size() == 0) {
                    adapter.setEmptyView(R.layout.layout_recyclerview_empty);
                }
                adapter.setNewData(list);
            }

            @Override
            public void onErro(String error, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    @Override
    public void initListener() {
        // The adapter is null until initData runs, so initData has to come before this.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes the same list that the adapter shows, so it points at the
                // tapped entry.
                intent.putExtra(RESULT, list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}

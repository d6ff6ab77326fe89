/*
 * Lists provinces fetched through NetAPI.getProvinces and records the tapped province's name and
 * code on the BankInfoEntity this screen was launched with, then opens BankCityChooseActivity with
 * that entity. When the city screen returns OK, its result goes straight back to this screen's
 * caller and this screen closes. The adapter and the click handler share the provinceEntities
 * list, so a tapped position indexes the entity drawn in that row.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.BankCityChooseActivity;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ProvinceChooseActivity extends BaseActivity {


    RecyclerView rvDatas;
    private Provinceadapter adapter;
    private List<BankInfoEntity> provinceEntities;
    private BankInfoEntity chooseData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the field is already set during that call. It must be
        // non-null by the time a row is tapped.
        chooseData = getIntent().getParcelableExtra("DATA");
        super.onCreate(savedInstanceState);
    }

    /**
     * context must be an Activity or the cast fails. request_code comes back in the caller's
     * onActivityResult with the city screen's data.
     */
    public static void launchForResult(Context context, BankInfoEntity chooseData, int request_code) {
        Intent intent = new Intent(context, ProvinceChooseActivity.class);
        intent.putExtra("DATA", chooseData);
        ((Activity) context).startActivityForResult(intent, request_code);

    }




    @Override
    protected String getTag() {
        return getLocalClassName();
    }


    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.xuanzeshengfen);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_province_choose);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));

    }

    @Override
    public void initData() {
        provinceEntities = new ArrayList<>();
        adapter = new Provinceadapter(R.layout.item_choose_type, provinceEntities);
        rvDatas.setAdapter(adapter);


        NetAPI.getProvinces(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onErro(String id, Exception e) {

            }

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                TypeToken<List<BankInfoEntity>> type = new TypeToken<List<BankInfoEntity>>() {
                };
                List<BankInfoEntity> entities = gson.fromJson(json, type.getType());
                // Rows are appended to the shared list, and the same list is handed back so the
                // adapter redraws. List index i stays row i, which initListener relies on.
                provinceEntities.addAll(entities);
                adapter.setNewData(provinceEntities);

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);

    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Name and code are set on chooseData before launching, so the city screen receives
            // them along with the caller's other fields.
            chooseData.setProvinceName(provinceEntities.get(position).getProvinceName());
            chooseData.setProvinceCode(provinceEntities.get(position).getProvinceCode());

            BankCityChooseActivity.launchForResult(this, chooseData, 1);
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 closes this screen, passing that Intent on
        // unchanged. A cancel leaves the list open for another pick.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {

    }
}

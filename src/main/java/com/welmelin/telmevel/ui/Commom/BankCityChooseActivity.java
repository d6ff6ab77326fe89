/*
 * Second step of a bank-location picker. It receives a BankInfoEntity already holding a province
 * as "DATA", lists the cities fetched for that province code, writes the tapped city's name and
 * code into the same entity, and passes it on to BankNameChooseActivity with request code 1. When
 * that screen returns RESULT_OK, its result intent goes straight to this screen's caller and this
 * screen finishes, so the final choice travels back through both screens.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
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
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.BankCityChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市
 */

public class BankCityChooseActivity extends BaseActivity {

    @BindView(R.id.rv_datas)
    RecyclerView rvDatas;
    private List<BankInfoEntity> provinceEntities;
    private BankCityChooseAdapter adapter;
    private BankInfoEntity chooseData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Callers must supply DATA, since initData reads its province code without a null check.
        chooseData = getIntent().getParcelableExtra("DATA");
        super.onCreate(savedInstanceState);
    }

    /**
     * context must be an Activity, because the result is requested through the cast below.
     */
    public static void launchForResult(Context context, BankInfoEntity chooseData, int code) {
        Intent intent = new Intent(context, BankCityChooseActivity.class);
        intent.putExtra("DATA", chooseData);
        ((Activity) context).startActivityForResult(intent, code);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle("选择市/县");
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
        adapter = new BankCityChooseAdapter(R.layout.item_choose_type, provinceEntities);
        rvDatas.setAdapter(adapter);
        NetAPI.getCitys(chooseData.getProvinceCode(),new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String res) {
                // This local list shadows the field; its items are copied into the field's list,
                // which is the one the click handler indexes by position.
                List<BankInfoEntity> provinceEntities = new Gson().fromJson(res, new TypeToken<List<BankInfoEntity>>() {
                }.getType());
                BankCityChooseActivity.this.provinceEntities.addAll(provinceEntities);
                // The adapter's data is replaced with the field's list, so the rows and
                // provinceEntities stay in the same order.
                BankCityChooseActivity.this.adapter.setNewData(BankCityChooseActivity.this.provinceEntities);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The entity from the intent is updated in place, so only its city fields change and
            // its province fields pass on unchanged.
            chooseData.setCityName(provinceEntities.get(position).getCityName());
            chooseData.setCityCode(provinceEntities.get(position).getCityCode());
            BankNameChooseActivity.launchForResult(BankCityChooseActivity.this,
                    chooseData, 1);
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results keep this screen open for another choice.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK, data);
            finish();
        }

    }
}

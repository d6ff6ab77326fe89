/*
 * Shows a vehicle list fetched from the server, narrows it as the user types, and returns the
 * tapped vehicle to the caller. initData creates the full list and the filtered list, gives the
 * filtered one to the adapter along with the car number from the extras, then requests the data.
 * filter rebuilds filterList from list on the first load and after each text change, and a tap
 * returns the filterList entry under CHOOSE_ITEM.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CarInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.CarInfoChooseAdapter;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车辆详情信息Activity
 */

public class CarInfoChooseActivity extends BaseActivity {


    SearchEditText setSearch;
    ListView lvCarinfo;

    private CarInfoChooseAdapter adapter;
    private List<CarInfoEntity> list;
    private List<CarInfoEntity> filterList;
    private String carNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "ID" extra is kept as carNo and handed to the adapter in initData.
            carNo = bundle.getString("ID");
            list = bundle.getParcelableArrayList("DATA");

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzecheliang));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_car_info_choose);

    }

    @Override
    public void initData() {
        // Both lists start empty; filter reads list and writes filterList, the instance the
        // adapter holds.
        list = new ArrayList<>();
        filterList = new ArrayList<>();
        adapter = new CarInfoChooseAdapter(this, filterList, carNo);
        lvCarinfo.setAdapter(adapter);
        NetAPI.getCarInfoList(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                // The response is parsed as a JSON array of vehicles.
                List<CarInfoEntity> data = new Gson().fromJson(json, new TypeToken<List<CarInfoEntity>>() {
                }.getType());
                // filter("") keeps every vehicle with a non-null car number, because any string
                // contains the empty string. A null or empty result shows the empty view instead.
                if (data != null && data.size() != 0) {
                    list.addAll(data);
                    filter("");
                } else {
                    TempUtils.setEmptyView2(CarInfoChooseActivity.this, lvCarinfo, 23);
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
        lvCarinfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                //列表显示的是过滤后的数据
                intent.putExtra("CHOOSE_ITEM", (Parcelable) filterList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {

            @Override
            public void deleteOnCLick() {

            }

            @Override
            public void search() {

            }

            @Override
            public void editTextChange(String text) {
                // Every text change rebuilds the filtered list from the full one.
                filter(text);
            }
        });

    }

    @Override
    public void onClick(View v) {

    }


    public void filter(String keyString) {
        // Clears and rebuilds the same list instance. The match is a case-sensitive substring
        // test, so "A1" matches "XA12" but not "xa12", and vehicles with a null car number are
        // always left out.
        filterList.clear();
        for (CarInfoEntity carInfoEntity : list) {
            if (carInfoEntity.getCarNo() != null && carInfoEntity.getCarNo().contains(keyString)) {
                filterList.add(carInfoEntity);
            }
        }
        adapter.setData(filterList);
    }

}

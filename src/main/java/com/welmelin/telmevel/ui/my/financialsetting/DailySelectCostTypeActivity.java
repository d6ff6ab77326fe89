/*
 * Lets the user mark expense sub-types as daily. A list of cost-type groups drives a grid of the
 * chosen group's sub-types, and tapping a grid cell flips its IsDaily flag. Every change is
 * mirrored in hashMap, keyed by sub-type id, which is the only thing saveDaily reads when building
 * the request. The groups and the first grid load come from one getCostList call in initData. The
 * title-bar action marks every sub-type of every group, and the bound save button posts the map
 * and closes the screen on success.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CostTypeListEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.TravelSelectCostTypeAdapter;
import com.welmelin.telmevel.ui.my.adapter.DailySmallCosttypeAdapter;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailySelectCostTypeActivity extends BaseActivity {

    private GridView gv;
    private ListView lv;
    Button btnAddcosttypes;
    TravelSelectCostTypeAdapter adapter;
    DailySmallCosttypeAdapter smallCosttypeAdapter;
    List<CostTypeListEntity.GetExpTypeListBean> lists;
    List<CostTypeListEntity> list;
    private String title;
    /**
     * Maps sub-type id to its daily flag for every sub-type seen on first load or changed since.
     * Duplicate ids across groups collapse to one entry, and the last write wins.
     */
    private HashMap<Integer, Boolean> hashMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            title = extras.getString("title");
        }
        // The title is read from the intent extras before the base onCreate runs, so an initTitle
        // call made from there already has it. With no extras it stays null.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(title);
        TextView tv = new TextView(this);
        tv.setTextColor(getResources().getColor(R.color.menu_text_blue));
        tv.setText(getString(R.string.select_all));
        titleBar.setRigthView(tv);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAll();
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_selectcosttype);
        lv = (ListView) findViewById(R.id.lv_costtypelist);
        gv = (GridView) findViewById(R.id.gv_small_costtype);
        gv.setBackgroundResource(R.color.white);

    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        lists = new ArrayList<>();
        adapter = new TravelSelectCostTypeAdapter(this, list);
        lv.setAdapter(adapter);
        smallCosttypeAdapter = new DailySmallCosttypeAdapter(this, lists);
        gv.setAdapter(smallCosttypeAdapter);
        // Loads all groups once. Only the first group's sub-types go into the grid and the map;
        // other groups enter the map only when their cells are tapped or select-all is used.
        NetAPI.getCostList(0, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String json) {
                List<CostTypeListEntity> data = new ArrayList<>();
                Gson gson = new Gson();
                data = gson.fromJson(json, new TypeToken<List<CostTypeListEntity>>() {
                }.getType());
                // The parse can yield null for an empty body, so both additions are guarded. The
                // adapters are still notified either way.
                if (data != null && !data.isEmpty()) {
                    list.addAll(data);
                }

                adapter.notifyDataSetChanged();
                if (data != null && !data.isEmpty()) {
                    lists.addAll(data.get(0).getGetExpTypeList());
                }
                // Every grid entry is recorded by id with its current daily flag, so a save with
                // no taps still sends each entry with its existing IsDaily value.
                for (int i = 0; i < lists.size(); i++) {
                    hashMap.put(lists.get(i).getId(), lists.get(i).getIsDaily() != 0);
                }
                smallCosttypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String msg, Exception exp) {

            }

            @Override
            public void complite() {
            }
        }, TAG);


    }

    @Override
    public void initListener() {

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Replaces the grid contents with the tapped group's sub-types, then highlights
                // that row. hashMap keeps the entries from earlier groups, so they are still
                // saved.
                initAdapter(position);
                adapter.setSelectItem(position);
                adapter.notifyDataSetChanged();
            }
        });
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any non-zero IsDaily counts as daily and is switched to 0, and zero becomes 1.
                // The map is updated as well, since saveDaily reads only the map.
                if (lists.get(position).getIsDaily() == 0) {
                    lists.get(position).setIsDaily(1);
                    hashMap.put(lists.get(position).getId(), true);
                } else {
                    lists.get(position).setIsDaily(0);
                    hashMap.put(lists.get(position).getId(), false);
                }
                smallCosttypeAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Refills lists in place, keeping the same instance that was handed to the grid adapter in
     * initData, then notifies that adapter.
     */
    private void initAdapter(int position) {
        lists.clear();
        lists.addAll(list.get(position).getGetExpTypeList());
        smallCosttypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Builds {"Type":2,"ExpTyps":[...]} with one Id/IsDaily pair per map entry, in HashMap order
     * rather than screen order. For example, the map {5=true, 7=false} gives {Id:5,IsDaily:1} and
     * {Id:7,IsDaily:0}. An empty map still sends an empty ExpTyps array. On success a toast is
     * shown and the screen closes; an error does nothing.
     */
    public void saveDaily() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            if (hashMap.size() > 0) {
                for (int i : hashMap.keySet()) {
                    // Values are always non-null, because every put stores true or false.
                    if (hashMap.get(i)) {
                        JSONObject json = new JSONObject();
                        json.put("Id", i);
                        json.put("IsDaily", 1);
                        jsonArray.put(json);
                    } else {
                        JSONObject json1 = new JSONObject();
                        json1.put("Id", i);
                        json1.put("IsDaily", 0);
                        jsonArray.put(json1);
                    }
                }
            }

            jsonObject.put("Type", 2);
            jsonObject.put("ExpTyps", jsonArray);
            NetAPI.saveCost(String.valueOf(jsonObject), new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {
                }

                @Override
                public void onSuccess(String json) {
                    TostUtil.show(getString(R.string.save_success));
                    finish();
                }

                @Override
                public void onErro(String msg, Exception exp) {
                }

                @Override
                public void complite() {
                }
            }, TAG);
        } catch (JSONException e) {
            // A JSONException can only arise while the body is being built, before saveCost is
            // called, so nothing is sent in that case.
            e.printStackTrace();
        }
    }

    /**
     * Called by the view binding when btn_addcosttypes is clicked.
     */
    public void onViewClicked() {
        saveDaily();
    }

    /**
     * Sets IsDaily to 1 for every sub-type in every group, not just the group shown in the grid,
     * and records each id as true. A following save therefore marks all of them daily.
     */
    public void selectAll() {

        for (int i = 0; i < list.size(); i++) {
            List<CostTypeListEntity.GetExpTypeListBean> getExpTypeList = list.get(i).getGetExpTypeList();
            for (int j = 0; j < getExpTypeList.size(); j++) {
                getExpTypeList.get(j).setIsDaily(1);
                hashMap.put(getExpTypeList.get(j).getId(), true);
            }

            smallCosttypeAdapter.notifyDataSetChanged();
        }
    }
}

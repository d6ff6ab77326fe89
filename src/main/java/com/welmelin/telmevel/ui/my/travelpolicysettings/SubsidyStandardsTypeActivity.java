/*
 * Edits the allowance amounts and units for one staff level. The SubsidyListEntity passed as the
 * "entity" extra supplies the level name and id. initData fetches that level's allowances, shows
 * them through SubsidyTypeAdapter and stores the same list on the entity. Adapter callbacks write
 * each edited amount or unit back into the entity's allowances by row position. The save button
 * checks that every amount is filled before saveSubdisy posts them as JSON and closes the screen
 * on success.
 */
package com.welmelin.telmevel.ui.my.travelpolicysettings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.SubsidyListEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.SubsidyTypeAdapter;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubsidyStandardsTypeActivity extends BaseActivity {

    private TextView stafflevel;
    private ListView lv;
    private Button save;
    /**
     * Rows shown by adapter; after the fetch its elements are the same objects as those in the
     * allowance list of entities, so edits written to one are seen in the other.
     */
    List<SubsidyListEntity.StdAllowancesEntity> list;
    SubsidyTypeAdapter adapter;
    /**
     * Must be supplied as the "entity" extra, because initData dereferences it right away.
     */
    SubsidyListEntity entities;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so entities is set before anything that call runs.
        Bundle extras = getIntent().getExtras();
        if(extras!=null)
            entities = extras.getParcelable("entity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.subsidy_standards));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_subsidy_standards_level);
        stafflevel = (TextView) findViewById(R.id.tv_stafflevel);
        lv = (ListView) findViewById(R.id.lv_subsidy);
        save = (Button) findViewById(R.id.btn_savesubsidy);
    }

    @Override
    public void initData() {
        stafflevel.setText(entities.getUserLevel());
        list = new ArrayList<>();
        adapter = new SubsidyTypeAdapter(this, list);
        lv.setAdapter(adapter);
        NetAPI.getSubdisyLevel(entities.getUserLevelId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onErro(String erroMsg, Exception e) {

            }

            @Override
            public void onSuccess(String response) {
                SubsidyListEntity listEntity = new Gson().fromJson(response, SubsidyListEntity.class);
                if (listEntity!=null&&!listEntity.equals("")) {
                    // list is empty before this addAll, so row p in the adapter is index p in the
                    // allowances of entities, which the callbacks below rely on.
                    list.addAll(listEntity.getStdAllowances());
                    entities.setStdAllowances(listEntity.getStdAllowances());
                    adapter.notifyDataSetChanged();
                    // The row count is handed to ListViewHeightUtils to size the list view.
                    ListViewHeightUtils.setListViewHeight(lv,listEntity.getStdAllowances().size());
                }
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    @Override
    public void initListener() {
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any allowance with a null or empty amount stops the save with a toast; units are
                // not checked.
                for (int i = 0; i < entities.getStdAllowances().size(); i++) {
                    if(entities.getStdAllowances().get(i).getAmount()==null||entities.getStdAllowances().get(i).getAmount().equals("")){
                        TostUtil.show(getString(R.string.limitmoney_nonull));
                        return;
                    }
                }
                saveSubdisy();
            }
        });
        adapter.setReBackAmount(new SubsidyTypeAdapter.ReBackAmount() {

            @Override
            public void getAmount(String response, int p) {
                // The callbacks return early without an entity; p is the adapter row, so p = 2
                // edits the third allowance.
                if (entities == null) return;
                SubsidyListEntity.StdAllowancesEntity allowancesEntity = entities.getStdAllowances().get(p);
                allowancesEntity.setAmount(response);
            }
        });
        adapter.setReBackUnit(new SubsidyTypeAdapter.ReBackUnit() {

            @Override
            public void getUnit(String s, int p) {
                if (entities == null) return;
                SubsidyListEntity.StdAllowancesEntity allowancesEntity = entities.getStdAllowances().get(p);
                allowancesEntity.setUnit(s);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    public void saveSubdisy() {
        try {
            JSONObject ja = new JSONObject();
            JSONArray array = new JSONArray();
            if (!entities.equals("")&&entities!=null){
                for (int i = 0; i < entities.getStdAllowances().size(); i++) {
                    SubsidyListEntity.StdAllowancesEntity allowancesEntity = entities.getStdAllowances().get(i);
                    if(allowancesEntity!=null&&!allowancesEntity.equals("")){
                        JSONObject jo = new JSONObject();
                        jo.put("id", allowancesEntity.getId());
                        jo.put("expenseCode",allowancesEntity.getExpenseCode());
                        jo.put("amount", allowancesEntity.getAmount());
                        jo.put("unit", allowancesEntity.getUnit());
                        jo.put("expenseType", allowancesEntity.getExpenseType());
                        array.put(jo);
                    }
                }
            }
            // The body has the form {"StdAllowances":[{id, expenseCode, amount, unit,
            // expenseType}, ...], "UserLevelId": ...}, and null allowance entries are left out of
            // the array.
            ja.put("StdAllowances", array);
            ja.put("UserLevelId", entities.getUserLevelId());
            // The JSON is sent as a string; only a successful reply shows the save toast and
            // finishes the activity, while an error leaves the screen open.
            NetAPI.saveSubdisy(String.valueOf(ja), new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {

                }

                @Override
                public void onErro(String erroMsg, Exception e) {

                }

                @Override
                public void onSuccess(String response) {
                    TostUtil.show(getString(R.string.save_success));
                    finish();
                }

                @Override
                public void complite() {

                }
            }, TAG);
        } catch (JSONException e) {
            // A JSON build error is only logged, and no request is sent.
            e.printStackTrace();
        }
    }
}

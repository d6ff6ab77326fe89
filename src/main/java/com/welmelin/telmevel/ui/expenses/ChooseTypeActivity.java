/*
 * Lists expense types fetched from the server and opens SpecialExpenseActivity for the one the
 * user taps. The flow guid from the launching intent is kept and forwarded with the chosen type.
 * initData starts the request, and the adapter is created and attached only when the reply
 * arrives.
 */
package com.welmelin.telmevel.ui.expenses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.adapter.SpecialAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ChooseTypeActivity extends BaseActivity {
    private List<ExpenseTypeEntity> list;
    private ListView mListView;
    private SpecialAdapter adapter;
    private String flowGuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // FLOWGUID may be absent, which leaves flowGuid null; it is forwarded as it is.
        flowGuid = intent.getStringExtra("FLOWGUID");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.expense_independentform));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_choose_type);
        mListView = (ListView) findViewById(R.id.lv_type);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();

        NetAPI.getOtherExpType(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String content) {
                // The reply is parsed as a JSON array of ExpenseTypeEntity. The adapter is given
                // this local list, not the field of the same name.
                List<ExpenseTypeEntity> list = new Gson().fromJson(content, new TypeToken<List<ExpenseTypeEntity>>() {
                }.getType());
                adapter = new SpecialAdapter(ChooseTypeActivity.this, list);
                mListView.setAdapter(adapter);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String error, Exception e) {
            }
        }, TAG);

    }

    @Override
    public void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped entity is read from the adapter by position, so it matches the row as
                // shown.
                ExpenseTypeEntity entity = adapter.getItem(position);

                Bundle bundle = new Bundle();
                // The next screen gets the whole parcelable entity, its type name under "name", a
                // fixed PAGETYPE of 11 and a TASKID of 0.
                bundle.putParcelable("EXPENSE", entity);
                bundle.putInt("PAGETYPE", 11);
                bundle.putString("FLOWGUID", flowGuid);
                bundle.putInt("TASKID", 0);
                bundle.putString("name",entity.getExpenseType());
                startActivity(SpecialExpenseActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}

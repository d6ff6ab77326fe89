/*
 * Shows the expense-type standards of one branch in a RecyclerView. launch puts the branch id in
 * the "Id" extra, and onCreate copies it into branchId. initData creates an empty list and an
 * adapter that share one list, then getStdData fetches the rows for branchId and refills that
 * shared list in place.
 */
package com.welmelin.telmevel.ui.my.travelpolicysettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ExpenseTypeStdEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.travelpolicysettings.adapter.ExpenseTypeStdAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ExpenseTypeStandardActivity extends BaseActivity {
    /**
     * Stays 0 when the activity starts without extras.
     */
    private int branchId = 0;
    RecyclerView rvStd;
    private ExpenseTypeStdAdapter adapter;
    private List<ExpenseTypeStdEntity> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so branchId is already set for anything that super.onCreate
        // runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 if "Id" is missing from a non-null bundle.
            branchId = bundle.getInt("Id");
        }
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.reimbursement_standards));

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_expense_type_standard);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        rvStd.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the same list instance that getStdData later refills.
        adapter = new ExpenseTypeStdAdapter(this, R.layout.item_expensetype_std, list);
        rvStd.setAdapter(adapter);
        getStdData();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 获取列表数据
     */
    public void getStdData() {
        NetAPI.getStdSet(branchId, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String s) {
                        List<ExpenseTypeStdEntity> expenseTypeStdEntities = new Gson().fromJson(s, new TypeToken<List<ExpenseTypeStdEntity>>() {
                        }.getType());
                        // A null or empty response keeps the rows already shown.
                        if (expenseTypeStdEntities == null || expenseTypeStdEntities.size() == 0) {
                            return;
                        }
                        // Clearing and refilling keeps the list instance shared with the adapter,
                        // and setNewData then redraws it.
                        list.clear();
                        list.addAll(expenseTypeStdEntities);
                        adapter.setNewData(list);
                    }

                    @Override
                    public void onErro(String e, Exception call) {

                    }

                    @Override
                    public void complite() {

                    }
                }, TAG

        );

    }

    /**
     * Starts this screen for one branch. Id ends up in branchId.
     */
    public static void launch(Context context, int Id) {
        Intent intent = new Intent(context, ExpenseTypeStandardActivity.class);
        intent.putExtra("Id", Id);
        context.startActivity(intent);
    }
}

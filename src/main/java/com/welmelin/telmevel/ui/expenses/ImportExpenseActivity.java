/*
 * Lets the user pick expense records from a searchable, refreshable list and submits the selection
 * to be imported. The launch helper puts the flow, user, company and chosen-user extras into the
 * Intent, and onCreate copies them into fields. Pull-to-refresh, search and clear all call
 * getData, which replaces the shared record list and resets every check mark. Tapping a row flips
 * its check. The confirm button sends the checked rows as JSON and returns the server's list to
 * the caller under the "DATA" extra.
 */
package com.welmelin.telmevel.ui.expenses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.ImportExpenseDetailEntity;
import com.welmelin.telmevel.entity.ImportExpenseEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.adapter.ImportExpenseAdapter;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ImportExpenseActivity extends BaseActivity {

    /**
     * These views are assigned by ImportExpenseActivity_ViewBinding.
     */
    SearchEditText setSearch;
    RecyclerView rvRecords;
    SmartRefreshLayout srlLayout;
    Button btnSure;


    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, never replaced,
     * so the adapter keeps showing the same object.
     */
    List<ExpenseRecordEntity> erEntities;
    ImportExpenseAdapter adapter;


    private String flowCode;
    private String userId;
    private String expenseCode;
    private int companyId;
    /**
     * Read from the "ExpUsers" extra and passed unchanged to the record query.
     */
    private String chooseIds;


    /**
     * The extras are read before super.onCreate, so the fields are set before any base-class setup
     * runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        flowCode = getIntent().getStringExtra("FlowCode");
        userId = getIntent().getStringExtra("UserId");
        chooseIds = getIntent().getStringExtra("ExpUsers");
        expenseCode = getIntent().getStringExtra("ExpenseCode");
        companyId = getIntent().getIntExtra("CompanyId", 0);
        super.onCreate(savedInstanceState);
    }

    /**
     * context must be an Activity because of the cast; the result comes back to its
     * onActivityResult with requestCode. The expUsers argument becomes chooseIds on the other
     * side.
     */
    public static void launchForResult(Context context, String flowCode
            , String expUsers, String userId, String expenseCode, int companyId, int requestCode) {
        Intent intent = new Intent(context, ImportExpenseActivity.class);
        intent.putExtra("FlowCode", flowCode);
        intent.putExtra("UserId", userId);
        intent.putExtra("ExpenseCode", expenseCode);
        intent.putExtra("CompanyId", companyId);
        intent.putExtra("ExpUsers", expUsers);

        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.daorufeiyongmingxi));
    }

    @Override
    public void initView() {

        setContentViewMy(R.layout.activity_import_expense);

        // Only refresh is used; each load replaces the whole list.
        srlLayout.setEnableLoadMore(false);
    }

    /**
     * Must run before initListener, which uses adapter.
     */
    @Override
    public void initData() {
        rvRecords.setLayoutManager(new LinearLayoutManager(this));
        rvRecords.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));

        erEntities = new ArrayList<>();
        adapter = new ImportExpenseAdapter(R.layout.item_import_expense, erEntities);
        adapter.bindToRecyclerView(rvRecords);
        rvRecords.setAdapter(adapter);

    }

    @Override
    public void initListener() {

        // Flips one row's check, then redraws every row.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            erEntities.get(position).setChecked(!erEntities.get(position).isChecked());
            adapter.notifyDataSetChanged();
        });

        // Both search and clearing the box reload from the server with the current text; typing
        // alone does nothing.
        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void search() {
                getData();
            }

            @Override
            public void deleteOnCLick() {
                getData();
            }

            @Override
            public void editTextChange(String str) {

            }
        });

        srlLayout.setOnRefreshListener(r -> {
            getData();
        });

        // Starts the refresh animation and fires the refresh listener, which gives the first
        // getData call.
        srlLayout.autoRefresh();
    }

    /**
     * Sends the search text and the launch extras together with the logged-in user's id and
     * company. The userId extra and the logged-in user are separate arguments.
     */
    private void getData() {
        NetAPI.getOtherTypeExpense(setSearch.getText(),
                expenseCode, flowCode,
                userId,
                Application.getApplication().getUserInfoEntity().getUserId(),
                Application.getApplication().getUserInfoEntity().getCompanyId(),
                chooseIds,
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void complite() {
                        // The screen may already be gone when the request ends, so the refresh
                        // layout is checked for null.
                        if (null != srlLayout)
                            srlLayout.finishRefresh();
                    }

                    @Override
                    public void onErro(String erro, Exception e) {

                    }

                    @Override
                    public void onSuccess(String json) {
                        // On failure, onErro does nothing and the old list stays on screen.
                        List<ExpenseRecordEntity> list = new Gson().fromJson(
                                json, new TypeToken<List<ExpenseRecordEntity>>() {
                                }.getType());
                        erEntities.clear();
                        erEntities.addAll(list);
                        // Clears every check mark, so choices made before a reload are lost.
                        for (ExpenseRecordEntity een : erEntities) {
                            een.setChecked(false);
                        }
                        adapter.notifyDataSetChanged();

                    }
                }, TAG);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds the import request from the launch extras and the rows checked right now. With
     * nothing checked it still sends an empty list.
     */
    public void onViewClicked() {
        ImportExpenseEntity expEntity = new ImportExpenseEntity();
        expEntity.setFlowCode(flowCode);
        expEntity.setUserId(userId);
        expEntity.setCompanyId(companyId);

        List<ImportExpenseDetailEntity> list = new ArrayList<>();

        for (ExpenseRecordEntity ee : erEntities) {
            if (ee.isChecked()) {
                list.add(new ImportExpenseDetailEntity(ee.getId(),
                        ee.getType(), ee.getShareId()));
            }
        }

        expEntity.setExpUsers(list);


        String json = expEntity.toJson();

        LogUtil.E("JSON", json);

        NetAPI.importExpUsers(json, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void onSuccess(String json) {

                // Gson builds an ArrayList for a List type, so the cast below holds; the list goes
                // back under "DATA" with RESULT_OK and the screen closes.
                List<ExpenseRecordEntity> list = new Gson().fromJson(
                        json, new TypeToken<List<ExpenseRecordEntity>>() {
                        }.getType());

                Intent i = new Intent();
                i.putParcelableArrayListExtra("DATA", (ArrayList<? extends Parcelable>) list);
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        }, TAG);
    }
}

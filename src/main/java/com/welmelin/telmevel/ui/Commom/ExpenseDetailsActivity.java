/*
 * Shows the expense records of one task as a list loaded from the server, with a footer that
 * displays the total amount handed in by the caller. The launch extras are copied into fields
 * before super.onCreate is called, and initData and the item click handler read those fields.
 * initData attaches the adapter and footer first, then requests the records and swaps them into
 * the shared list on success. Tapping a record opens the review screen with a type number derived
 * from the flow code, plus the process ids.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.ExpenseDetailsAdapter;
import com.welmelin.telmevel.ui.expenses.ExpenseReviewActivity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ExpenseDetailsActivity extends BaseActivity {

    RecyclerView rvExpenseDetails;
    private List<ExpenseRecordEntity> list;
    private ExpenseDetailsAdapter adapter;
    private int taskId;
    private String expenseType;
    private String expenseCat;
    private String flowCode;
    private String title;
    private String amount;
    private String procId;
    private String flowGuid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Without extras every field keeps its default: taskId is 0 and each string is null.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            taskId = mBundle.getInt("TaskId");
            expenseType = mBundle.getString("ExpenseType");
            expenseCat = mBundle.getString("ExpenseCat");
            flowCode = mBundle.getString("FlowCode");
            title = mBundle.getString("Title");
            amount = mBundle.getString("Amount");
            procId = mBundle.getString("ProcId");
            flowGuid = mBundle.getString("FlowGuid");
        }
        super.onCreate(savedInstanceState);
    }


    /**
     * Puts each argument under the key onCreate reads; no Title extra is set here, so title stays
     * null when the screen is started this way.
     */
    public static void launch(Context from, int taskId, String expenseType, String expenseCat, String flowCode, String amount, String procId, String flowGuid) {
        Intent starter = new Intent(from, ExpenseDetailsActivity.class);
        starter.putExtra("TaskId", taskId);
        starter.putExtra("ExpenseType", expenseType);
        starter.putExtra("ExpenseCat", expenseCat);
        starter.putExtra("FlowCode", flowCode);
        starter.putExtra("Amount", amount);
        starter.putExtra("ProcId", procId);
        starter.putExtra("FlowGuid", flowGuid);
        from.startActivity(starter);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.feiyongmingxi));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_expense_details);
        rvExpenseDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvExpenseDetails.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line));
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new ExpenseDetailsAdapter(R.layout.item_expense_details, list);
        // The footer shows the caller's amount formatted by MoneyUtils, so it appears before the
        // record request returns and does not depend on it.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_expense_details_footview, null);
        TextView tvAmount = view.findViewById(R.id.tv_amount);
        tvAmount.setText(MoneyUtils.defaultformatMoney(amount));
        adapter.addFooterView(view);
        // The adapter wraps the same list instance that onSuccess later refills.
        rvExpenseDetails.setAdapter(adapter);

        // Records are looked up by task id, expense type, flow code and category; TAG is passed
        // along with the callback.
        NetAPI.getExpenseDetails(taskId,expenseType, flowCode, expenseCat, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String jsonStr) {
                // The response body is parsed as a JSON array of records.
                List<ExpenseRecordEntity> records = new Gson().fromJson(jsonStr, new TypeToken<List<ExpenseRecordEntity>>() {
                }.getType());
                // Clearing and refilling in place keeps list, which the click handler indexes by
                // position, matching what the adapter shows.
                list.clear();
                list.addAll(records);
                adapter.setNewData(list);
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String erro, Exception e) {

            }
        }, TAG);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExpenseRecordEntity expenseRecordEntity = list.get(position);
                Bundle bundle = new Bundle();
                // TYPE is 1 for flow F0002, 2 for F0003 and 3 for any other flow code; for
                // example, F0005 gives 3.
                bundle.putInt("TYPE", flowCode.equals("F0002") ? 1 : flowCode.equals("F0003") ? 2 : 3);
                bundle.putParcelable("DATA", expenseRecordEntity);
                // Concatenating with an empty string turns a null procId into the text null.
                bundle.putString("PROCID", "" + procId);
                bundle.putString("FLOWGUID", flowGuid);
                startActivity(ExpenseReviewActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}

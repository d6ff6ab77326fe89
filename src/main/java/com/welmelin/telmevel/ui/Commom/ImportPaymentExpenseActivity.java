/*
 * Shows the current user's expense records from the server so some can be picked for import, and
 * returns the picked ones to the caller as a "DATA" list of DetailEntity. Records whose ids are
 * already in the caller's "/id/" string are filtered out, so each refresh lists only records not
 * yet chosen. A refresh, triggered automatically on start, by pull-to-refresh or by the search
 * box, replaces the whole list and clears every check mark. Item taps only toggle a flag on the
 * shared erEntities list, and the confirm button later reads those flags.
 */
package com.welmelin.telmevel.ui.Commom;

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
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ExpensePaymentEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.adapter.ImportExpenseAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ImportPaymentExpenseActivity extends BaseActivity {

    /**
     * These four views are assigned by the generated view binding and set back to null when it is
     * unbound.
     */
    SearchEditText setSearch;
    RecyclerView rvRecords;
    SmartRefreshLayout srlLayout;
    Button btnSure;


    ImportExpenseAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, never replaced,
     * so the adapter keeps pointing at the same list.
     */
    List<ExpenseRecordEntity> erEntities;


    private int userId;
    private int taskId;
    private String chooseIds;
    private int companyId;

    /**
     * Starts the screen for a result; chooseIds should hold already-chosen ids in "/id/" form, as
     * getData searches it for that pattern.
     */
    public static void launchForResult(Context context, String chooseIds, int userId, int companyId, int requestCode) {
        Intent intent = new Intent(context, ImportPaymentExpenseActivity.class);
        intent.putExtra("UserId", userId);
        intent.putExtra("TaskId", companyId);
        intent.putExtra("ExpIds", chooseIds);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        userId = getIntent().getIntExtra("UserId", 0);
        chooseIds = getIntent().getStringExtra("ExpIds");
        taskId = getIntent().getIntExtra("TaskId", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.daorufeiyongmingxi));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_import_expense);
        // Load-more is disabled because one request fetches the whole list.
        srlLayout.setEnableLoadMore(false);
    }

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
        // Tapping a row flips its checked flag, and the full redraw shows the new state; nothing
        // is sent until the confirm button.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            erEntities.get(position).setChecked(!erEntities.get(position).isChecked());
            adapter.notifyDataSetChanged();
        });
        // Clearing the search box and submitting a search both reload with the current text, while
        // typing alone does not query.
        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void deleteOnCLick() {
                getData();
            }

            @Override
            public void search() {
                getData();
            }

            @Override
            public void editTextChange(String text) {

            }
        });
        srlLayout.setOnRefreshListener(refreshLayout -> getData());
        // Starts the first load through the refresh listener, so the list is filled on entry
        // without a manual pull.
        srlLayout.autoRefresh();
    }

    private void getData() {
        // Filters by the search text, the logged-in user's id and the userId and taskId read from
        // the launch intent.
        NetAPI.getPaymentTypeExpense(setSearch.getText(), UserHelper.getInstance().getUserInfoEntity().getUserId(), userId, taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                ExpensePaymentEntity entity = new Gson().fromJson(result, ExpensePaymentEntity.class);
                erEntities.clear();
                List<ExpenseRecordEntity> rEntities = new ArrayList<>();
                // A null response, null items or an empty list all leave erEntities empty, and the
                // adapter then shows no rows.
                if (entity != null && entity.getItems() != null && entity.getItems().size() > 0) {
                    for (ExpenseRecordEntity eEntity : entity.getItems()) {
                        // skip records whose id is already in the "/id/" list of chosen ones
                        if (!chooseIds.contains("/" + eEntity.getId() + "/")) {
                            rEntities.add(eEntity);
                        }
                    }
                }
                erEntities.addAll(rEntities);
                // Every fetched record starts unchecked, so any selection made before a refresh is
                // discarded.
                for (ExpenseRecordEntity expenseRecordEntity : erEntities) {
                    expenseRecordEntity.setChecked(false);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complite() {
                // srlLayout is null once the view binding has been unbound, so a late response
                // must not touch it.
                if (srlLayout != null) {
                    srlLayout.finishRefresh();
                }
            }

            @Override
            public void onErro(String info, Exception e) {

            }
        }, TAG);
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Invoked by the bound confirm button; copies each checked record field by field into a new
     * DetailEntity, and returns an empty list with RESULT_OK if nothing is checked.
     */
    public void onViewClicked() {
        List<DetailEntity> detailEntities = new ArrayList<>();
        for (ExpenseRecordEntity erEntity : erEntities) {
            if (erEntity.isChecked()) {
                DetailEntity entity = new DetailEntity();
                entity.setExpId(erEntity.getId());
                entity.setExpenseDate(erEntity.getExpenseDate());
                entity.setInvoiceNo(erEntity.getInvoiceNo());
                entity.setExpenseCatCode(erEntity.getExpenseCatCode());
                entity.setExpenseCat(erEntity.getExpenseCat());
                entity.setExpenseType(erEntity.getExpenseType());
                entity.setExpenseCode(erEntity.getExpenseCode());
                entity.setExpenseIcon(erEntity.getExpenseIcon());
                entity.setAmount(erEntity.getAmount());
                entity.setCurrency(erEntity.getCurrency());
                entity.setCurrencyCode(erEntity.getCurrencyCode());
                entity.setExchangeRate(erEntity.getExchangeRate());
                // A missing local-currency amount is sent as "0" instead of null.
                entity.setLocalCyAmount(erEntity.getLocalCyAmount() == null ? "0" : erEntity.getLocalCyAmount().toString());
                entity.setInvCyPmtExchangeRate(erEntity.getInvCyPmtExchangeRate());
                entity.setInvPmtAmount(erEntity.getInvPmtAmount());
                entity.setInvoiceTypeName(erEntity.getInvoiceTypeName());
                entity.setInvoiceType(erEntity.getInvoiceType());
                entity.setInvoiceTypeCode(erEntity.getInvoiceTypeCode());
                entity.setAirlineFuelFee(StringUtil.getNullString(erEntity.getAirlineFuelFee()));
                entity.setAirTicketPrice(StringUtil.getNullString(erEntity.getAirTicketPrice()));
                entity.setDevelopmentFund(StringUtil.getNullString(erEntity.getDevelopmentFund()));
                entity.setFuelSurcharge(StringUtil.getNullString(erEntity.getFuelSurcharge()));
                entity.setOtherTaxes(StringUtil.getNullString(erEntity.getOtherTaxes()));
                entity.setTaxRate(StringUtil.getIntString(erEntity.getTaxRate()));
                entity.setTax(StringUtil.getIntString(erEntity.getTax()));
                entity.setExclTax(StringUtil.getIntString(erEntity.getExclTax()));
                entity.setInvPmtTax(StringUtil.getIntString(erEntity.getInvPmtTax()));
                entity.setInvPmtAmountExclTax(StringUtil.getIntString(erEntity.getInvPmtAmountExclTax()));
                entity.setExpenseDesc(erEntity.getExpenseDesc());
                entity.setRemark(erEntity.getRemark());
                entity.setAttachments(erEntity.getAttachments());
                entity.setIsIntegrity(erEntity.getIsIntegrity());
                entity.setTagId(erEntity.getTagId());
                entity.setTagName(erEntity.getTagName());
                detailEntities.add(entity);
            }
        }
        Intent data = new Intent();
        // The cast holds at runtime because detailEntities was created as an ArrayList.
        data.putParcelableArrayListExtra("DATA", (ArrayList<? extends Parcelable>) detailEntities);
        this.setResult(RESULT_OK, data);
        this.finish();
    }
}

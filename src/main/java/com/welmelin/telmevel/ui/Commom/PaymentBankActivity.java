/*
 * Lets the user pick a payment bank from a paged, searchable server list and hands the pick back
 * to the caller as an activity result. launchForResult packs a choice string and a task id, and
 * onCreate reads them back. initData builds the shared bankEntities list and the adapter that
 * shows it. initListener wires search, pull-to-refresh and load-more to getData, which parses each
 * page into that list. A tap on a row returns that entry and closes the screen.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.entity.PaymenyBankEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.PaymentBankAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PaymentBankActivity extends BaseActivity {

    /**
     * Filled by PaymentBankActivity_ViewBinding from the layout's set_search, rv_datas and
     * srl_layout ids.
     */
    SearchEditText setSearch;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    private PaymentBankAdapter adapter;
    /**
     * Page number of the last successful load; load-more asks for pageIndex + 1.
     */
    private int pageIndex = 1;
    /**
     * The same list instance the adapter is given, so changes here are what the rows show.
     */
    private List<PaymenyBankEntity> bankEntities;
    /**
     * Passed through to the adapter unchanged.
     */
    private String choose;
    private int taskId ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so both fields are already set when the base
        // class setup runs. The intent must carry extras, as launchForResult supplies them,
        // because getExtras returns null otherwise.
        choose = getIntent().getExtras().getString("CHOOSE");
        taskId = getIntent().getExtras().getInt("TASKID");
        super.onCreate(savedInstanceState);
    }


    /**
     * The context is cast to Activity, so it has to be one; the picked bank comes back to its
     * onActivityResult under requestCode.
     */
    public static void launchForResult(Context context , String choose , int taskId , int requestCode){
        Intent intent = new Intent(context ,PaymentBankActivity.class);
        intent.putExtra("CHOOSE" ,choose);
        intent.putExtra("TASKID" ,taskId);
        ((Activity)context).startActivityForResult(intent ,requestCode);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzefukuanyinhang));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_payment_bank);
        // Vertical list with a divider drawable between rows.
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this ,R.drawable.divider_line_padding_left48));
    }

    @Override
    public void initData() {
        bankEntities = new ArrayList<PaymenyBankEntity>();
        adapter = new PaymentBankAdapter(R.layout.item_payment_bank ,bankEntities ,choose);
        rvDatas.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Only the search action reloads, restarting from page 1 with the current text; clearing
        // or typing leaves the list as it is.
        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void deleteOnCLick() {

            }

            @Override
            public void search() {
                getData(1);
            }

            @Override
            public void editTextChange(String s) {

            }
        });
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(pageIndex+1);
            }
        });
        // The refresh listener is registered just above, so the refresh started here runs
        // onRefresh and loads page 1.
        srlLayout.autoRefresh();
        // position indexes bankEntities directly because it is the adapter's data. The entry must
        // be Parcelable for the cast, and it goes back to the caller under "DATA" with RESULT_OK.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("DATA" , (Parcelable) bankEntities.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Requests page index with 10 rows, filtered by the search text, for the task id sent as a
     * string.
     */
    private void getData(final int index){
        NetAPI.getBranchPayBank(index, 10, setSearch.getText(), "" + taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                // pageIndex advances only on success, so a failed load-more asks for the same page
                // again next time.
                pageIndex = index;
                Gson gson = new Gson();
                MainLoadEntity<PaymenyBankEntity> entity = gson.fromJson(response, new TypeToken<MainLoadEntity<PaymenyBankEntity>>() {
                }.getType());
                // Example: with 3 total pages, loading page 3 sets no-more-data, while loading
                // page 2 clears it.
                srlLayout.setNoMoreData(pageIndex >= entity.getTotalPages());
                // Page 1 replaces the list, as on refresh or a new search; later pages append.
                if (pageIndex == 1) {
                    bankEntities.clear();
                }
                bankEntities.addAll(entity.getItems());
                adapter.setNewData(bankEntities);
            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {
                // Both indicators are finished because this callback cannot tell whether a refresh
                // or a load-more started the request.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }
        } , TAG);
    }
}

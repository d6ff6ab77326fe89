/*
 * Lists invoices a page at a time in a pull-to-refresh list with load-more, and opens
 * InvManagerDetailsActivity for a tapped row. pageIndex and the filter entity are shared state:
 * refresh resets both, load-more advances the page, and a filter event from InvFilterActivity
 * replaces the filter and restarts at page 1. getData sends the current page and filter to the
 * server. Page 1 results replace the list and later pages are appended. The same list backs both
 * the adapter and item clicks.
 */
package com.welmelin.telmevel.ui.work.invoicemanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.InvFilterEntity;
import com.welmelin.telmevel.entity.InvManagerDetailEntity;
import com.welmelin.telmevel.entity.InvManagerMainEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.adapter.InvManagerListAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Decription: 发票管理
 */
public class InvoiceMainActivity extends BaseActivity {
    RecyclerView rvInvlist;
    SmartRefreshLayout srlLayout;
    private InvManagerListAdapter adapter;

    /**
     * One-based. Refresh and filter events reset it to 1, and a failed load-more steps it back so
     * the next attempt asks for the same page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * The active filter. An empty InvFilterEntity means no filter, and refresh installs a new
     * empty one, discarding any filter the user chose.
     */
    private InvFilterEntity entity;
    private List<InvManagerDetailEntity> list;

    public static void launch(Context mContext) {
        mContext.startActivity(new Intent(mContext, InvoiceMainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.fapiaoguanjia);

        // A plain text view in the title bar serves as the filter button.
        TextView stTextView = new TextView(this);
        stTextView.setText(R.string.apply_filter_title);
        stTextView.setTextColor(getResources().getColor(R.color.titlebar1));
        titleBar.setRigthView(stTextView);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InvFilterActivity.launch(InvoiceMainActivity.this);

            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_invoice_main);

    }

    @Override
    public void initData() {
        entity = new InvFilterEntity();
        list = new ArrayList<>();
        adapter = new InvManagerListAdapter(this, R.layout.item_inv_manager, list);
        rvInvlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvInvlist.addItemDecoration(new RecycleDrividerView(this, DividerItemDecoration.VERTICAL, R.drawable.divider));
        rvInvlist.setAdapter(adapter);
        adapter.bindToRecyclerView(rvInvlist);
        // autoRefresh shows the refresh header and fires onRefresh, which loads page 1.
        srlLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request, and onErro undoes the increment if
                // the request fails.
                pageIndex++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                entity = new InvFilterEntity();
                getData();
            }
        });
        // The adapter is created in initData, so this must run after it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                InvManagerDetailsActivity.launch(InvoiceMainActivity.this, list.get(i));
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    public void getData() {
        NetAPI.getInvManagerList(pageIndex, pageSize,
                entity.getStartTime(),
                entity.getEndTime(),
                entity.getInvoiceCode(),
                entity.getInvoiceNumber(),
                entity.getPurchaserName(),
                entity.getSalesName(),
                entity.getInvoiceType(),
                entity.getStatus(),
                entity.getExpenseCode(),
                entity.getSource(), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        // The response may arrive after the activity is gone, and the views are
                        // not touched in that case.
                        if(isDestroy()){
                            return;
                        }
                        InvManagerMainEntity mainEntity=new Gson().fromJson(data,InvManagerMainEntity.class);
                        // Load-more stays on only while pages remain: with 3 total pages, page 2
                        // leaves it enabled and page 3 disables it.
                        if(mainEntity.getTotalPages()<=pageIndex){
                            srlLayout.setEnableLoadMore(false);
                        }else {
                            srlLayout.setEnableLoadMore(true);
                        }
                        // Page 1 comes from a refresh or a new filter, so older rows are dropped
                        // before appending.
                        if(pageIndex==1){
                            list.clear();
                        }
                        list.addAll(mainEntity.getItems());
                        // The empty view is set only when the combined list has no rows.
                        if(list.size()==0){
                            adapter.setEmptyView(R.layout.layout_recyclerview_empty);
                        }

                        adapter.setNewData(list);

                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        if (pageIndex > 1) {
                            pageIndex--;
                        }

                    }

                    @Override
                    public void complite() {
                        srlLayout.finishLoadMore();
                        srlLayout.finishRefresh();
                    }

                    @Override
                    public void start() {

                    }
                }, TAG);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * Receives the filter chosen in InvFilterActivity on the main thread; EventBus delivers it
     * only while this activity is registered as a subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFilterData(InvFilterEntity event){
        entity=event;
        pageIndex = 1;
        getData();
    }

    public View getView(){
        ImageView view=new ImageView(this);
        view.setImageResource(R.mipmap.icon_nodata);
        return view;
    }
}

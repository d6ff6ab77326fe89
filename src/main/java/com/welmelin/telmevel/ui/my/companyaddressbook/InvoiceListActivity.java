/*
 * Shows a paged list of the user's invoice headers with pull-to-refresh and load-more. A "TYPE"
 * extra of 2 turns it into a view mode: the add button is hidden, a tap opens the read-only info
 * screen, and a first page holding exactly one header opens that header directly and closes the
 * list. Otherwise a tap opens the edit screen for the header, and the add button opens it with no
 * ID to create one. Each onResume triggers a refresh, so changes made on those screens show up on
 * return. pageIndex records the last page that loaded successfully, and load-more asks for the
 * page after it.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.InvoiceInfoEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.InvoiceListAdapter;
import com.welmelin.telmevel.ui.my.invoice.InvoiceInfoActivity;
import com.welmelin.telmevel.widget.EmptyView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 发票抬头
 */
public class InvoiceListActivity extends BaseActivity {
    @BindView(R.id.rv_datas)
    RecyclerView rvDatas;
    @BindView(R.id.btn_save_info)
    Button btnSaveinfo;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    /**
     * 1 by default; 2 selects view mode.
     */
    private int type = 1;
    /**
     * Changed only in onSuccess, so a failed load-more requests the same next page again.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    private List<InvoiceInfoEntity> dataLists;
    private InvoiceListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            type = bundle.getInt("TYPE");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.invoice_info);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_invoice_list);
    }

    @Override
    public void initData() {
        // The adapter holds this list, so getData changes it in place and then notifies the
        // adapter.
        dataLists = new ArrayList<>();
        rvDatas.addItemDecoration(new RecycleDrividerView(this
                , 1
                , R.drawable.divider_line_padding_left48));
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoiceListAdapter(dataLists);
        rvDatas.setAdapter(adapter);
        adapter.bindToRecyclerView(rvDatas);
        if (type == 2)
            btnSaveinfo.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last loaded one: after page 2 has loaded, this
                // requests page 3.
                getData(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(1);
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            InvoiceInfoEntity entity = dataLists.get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("ID", entity.getId());
            if (type == 2)
                startActivity(InvoiceInfoActivity.class, bundle);
            else
                startActivity(InvoiceInformationActivity.class, bundle);
        });
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.btn_save_info)
    public void onViewClicked() {
        startActivity(InvoiceInformationActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the refresh animation, which calls onRefresh and reloads page 1 each time the
        // screen comes back into view.
        srlLayout.autoRefresh();
    }

    public void getData(final int pageIndex) {
        NetAPI.getInvoiceList(pageIndex, pageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // The parameter hides the field of the same name, so this line records the page
                // that was just loaded.
                InvoiceListActivity.this.pageIndex = pageIndex;
                MainLoadEntity<InvoiceInfoEntity> entity =
                        new Gson().fromJson(result, new TypeToken<MainLoadEntity<InvoiceInfoEntity>>() {
                        }.getType());
                // In selection mode a single result on the first page skips the list: its details
                // open directly and this screen closes.
                if (type == 2 && pageIndex == 1 && entity != null && entity.getItems() != null && entity.getItems().size() == 1) {
                    InvoiceInfoEntity infoEntity = entity.getItems().get(0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("ID", infoEntity.getId());
                    startActivity(InvoiceInfoActivity.class, bundle);
                    finish();
                    return;
                }
                // Load-more stops once the loaded page reaches the total: page 3 of 3 sets
                // no-more-data, while page 2 of 3 does not.
                srlLayout.setNoMoreData(pageIndex >= entity.getTotalPages());
                // A first-page result replaces the list, and later pages are appended to it.
                if (pageIndex == 1)
                    dataLists.clear();
                dataLists.addAll(entity.getItems());
                // When the merged list is empty, a "no data" view is installed in place of the
                // rows.
                if (dataLists == null || dataLists.size() == 0)
                    adapter.setEmptyView(new EmptyView(InvoiceListActivity.this, getString(R.string.no_data)));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {
                // Ends both the refresh and the load-more animations, whichever one started this
                // request.
                srlLayout.finishLoadMore();
                srlLayout.finishRefresh();
            }
        }, TAG);
    }

    /**
     * Deletes a header by id with a progress dialog and, on success, reloads from page 1 so the
     * list reflects the removal.
     */
    public void deleteInfo(int id) {
        NetAPI.deleteCopInfo(id, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                getData(1);
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }
}

/*
 * Shows system messages in pages of ten with pull-to-refresh and load-more. A refresh resets
 * pageindex to 1 and a load-more increments it; both then call getMesage, whose callback clears
 * the list on page 1 and otherwise appends. That shared pageindex ties the two gestures and the
 * network callback together, and a failed request steps it back down. The first page loads through
 * an automatic refresh posted shortly after setup, and tapping a message opens its body in a web
 * view.
 */
package com.welmelin.telmevel.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.SystemMessageEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.webview.MainWebViewActivity;
import com.welmelin.telmevel.ui.message.adapter.SystemMessageAdapter;
import com.welmelin.telmevel.utils.TempUtils;
import com.google.gson.Gson;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity {

    private ListView listView;
    /**
     * Current page number, counting from 1; it is the page the next reply is taken to belong to.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    private LoadMoreListViewContainer loadMore;
    private PtrFrameLayout mPtrFrame;
    /**
     * Backing list shared with the adapter; pages are appended to it in order.
     */
    private List<SystemMessageEntity.ItemsEntity> itemsEntities;
    private SystemMessageAdapter adapter;
    private int totalPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.message_system_title));

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_system_message);
        listView = (ListView) findViewById(R.id.list_approve);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        initPtrframe();
    }

    private void initPtrframe() {
        TempUtils.setRefreshParams(this, mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes onSuccess clear the list before adding the fresh page.
                pageindex = 1;
                getMesage();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frameLayout, View content, View header) {
                // When the first item is shown and its top is not above the list's top edge, the
                // list is at the top and a pull may start a refresh.
                int firstVisibleItem = listView.getFirstVisiblePosition();
                if (firstVisibleItem == 0) {
                    View firstVisibleItemView = listView.getChildAt(firstVisibleItem);
                    if (firstVisibleItemView != null) {
                        return firstVisibleItemView.getTop() >= 0;
                    }
                }
                // Reached when the list has scrolled or has no child views; the library's default
                // check decides.
                return PtrDefaultHandler.checkContentCanBePulledDown(frameLayout, listView, header);
            }
        });
        // The first load is an automatic refresh 100 ms later, which runs onRefreshBegin and so
        // fetches page 1.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(false);
            }
        }, 100);
        TempUtils.setLoadMoreParams(this, loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {

            /**
             * 上拉加载更多数据
             */
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // pageindex is advanced before the request and rolled back in onErro if the
                // request fails.
                pageindex++;
                getMesage();
            }
        });

    }

    @Override
    public void initData() {
        itemsEntities = new ArrayList<>();
        adapter = new SystemMessageAdapter(this, itemsEntities);
        listView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens a web view with a fixed title and the tapped message's body as its
                // content.
                MainWebViewActivity.launch(SystemMessageActivity.this, "小喜鹊动态", adapter.getItem(position).getBody());
            }
        });
    }

    public void getMesage() {
        NetAPI.getSystemMessage(pageindex, pagesize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String data) {
                // Example for the check below: with totalPages 3, page 2 leaves more to load while
                // page 3 ends it.
                SystemMessageEntity message = new Gson().fromJson(data, SystemMessageEntity.class);
                // Ends the current load-more and allows further pages while the current page is
                // below the total.
                loadMore.loadMoreFinish(false, message.getTotalPages() > pageindex);
                if (pageindex == 1) {
                    // Only a refresh clears the list; later pages are appended after the rows
                    // already shown.
                    itemsEntities.clear();
                }
                // The adapter is notified even for an empty page, so a refresh that returns
                // nothing clears the old rows.
                if (message.getItems() != null && message.getItems().size() > 0) {
                    itemsEntities.addAll(message.getItems());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complite() {
                // Ends the pull-to-refresh animation.
                mPtrFrame.refreshComplete();
            }

            @Override
            public void onErro(String errMsg, Exception erroe) {
                // A failed page 1 leaves pageindex at 1, so it never drops below the first page.
                if (pageindex > 1) {
                    pageindex--;
                }
                // Load-more stays enabled after a failure so the same page can be requested again.
                loadMore.loadMoreFinish(false, true);
            }
        }, TAG);
    }
}

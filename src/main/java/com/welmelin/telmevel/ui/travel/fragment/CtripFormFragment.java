/*
 * Shows one type of Ctrip order as a paged list, with pull-to-refresh and a load-more footer. The
 * order type comes from arguments set by newInstance and is read in initView. A pull resets
 * pageindex to 1 and a load-more increments it; both then call getCtripFormList, which clears list
 * on page 1 and appends to it otherwise. The shared list and adapter from initiData must exist
 * before any response arrives, since the callback writes to them directly.
 */
package com.welmelin.telmevel.ui.travel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CtripListEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.travel.CtripFormActivity;
import com.welmelin.telmevel.ui.work.adapter.CtripListAdapter;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 携程订单列表的fragment
 */
public class CtripFormFragment extends BaseTitleMenuFragment {

    /**
     * 订单查询条件
     */
    private int pageindex = 1;//页码

    /**
     * Page size sent with every request, fixed at 10.
     */
    private int pagesize = 10;//每页条数

    private ListView listView;

    private PtrFrameLayout mPtrFrame;

    private LoadMoreListViewContainer loadMore;

    private CtripListAdapter adapter;

    /**
     * Backing list shared with the adapter; item clicks index into it by position.
     */
    private List<CtripListEntity.ItemsEntity> list;

    /**
     * Order type is sent with each request, given to the adapter and passed to the detail screen;
     * it stays 0 if no arguments were set.
     */
    private int type;//订单类型

    /**
     * Keeps type in the fragment arguments so it is restored when the fragment is recreated.
     */
    public static CtripFormFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        CtripFormFragment fragment = new CtripFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected String getFragmentTag() {
        return getClass().getName();
    }

    @Override
    protected void initView() {
        if(getArguments()!=null){
            type = getArguments().getInt("type");
        }
        mysetContentView(R.layout.fragment_ctrip_form);
        hintTitle();
        showMainTitle();
        listView = (ListView) findViewByID(R.id.list_approve);
        mPtrFrame = (PtrFrameLayout) findViewByID(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewByID(R.id.loadMore);
        initPtrframe();
    }

    private void initPtrframe() {
        TempUtils.setRefreshParams(getActivityContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list is at its top: the first item shows and its top
                // edge is not scrolled above the list; otherwise the library's own check decides.
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                if (firstVisiblePosition == 0) {
                    View firstVisiableChildView = listView.getChildAt(firstVisiblePosition);
                    if (firstVisiableChildView != null) {
                        return firstVisiableChildView.getTop() >= 0;
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getApproveData();
            }
        });
        // Starts the first load 100 ms after setup through the same refresh path, so
        // onRefreshBegin runs getApproveData.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(false);
            }
        }, 100);

        TempUtils.setLoadMoreParams(getActivityContext(), loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();
            }
        });
    }

    //获取数据
    private void getApproveData() {
        // Back to page 1 so the response replaces the list instead of appending a duplicate copy.
        pageindex = 1;
        getCtripFormList();
    }

    //加载更多
    private void loadMore() {
        // Advances the page before the request; onErro steps it back if the request fails.
        pageindex++;
        getCtripFormList();
    }

    @Override
    protected void initiData() {
        /**
         * 初始化列表显示
         */
        list = new ArrayList<>();
        adapter = new CtripListAdapter(getActivityContext(), type, list);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initListenes() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(getActivityContext(), CtripFormActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("TASKID", list.get(i).getOrderID());//订单ID
                bundle.putInt("ORDERTYPE",type);//订单类型
                // Fixed value 2 is sent as TYPE alongside the order ID and order type.
                bundle.putInt("TYPE",2);
                intent.putExtra("DATA",bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取携程订单列表
     */
    private void getCtripFormList() {
        NetAPI.getCtripList(type,pageindex,pagesize , new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                CtripListEntity ctripListEntity = new Gson().fromJson(response,CtripListEntity.class);
                // With zero records the empty view is shown, but the code below still runs and
                // appends the returned items.
                if(ctripListEntity.getRecordcount() == 0){
                    TempUtils.setEmptyView(getActivityContext(),listView,getString(R.string.no_data));
                }
                //判断是否是最后一页
                if (pageindex >= ctripListEntity.getTotalPages()) {
                    loadMore.loadMoreFinish(false, false);
                } else {
                    loadMore.loadMoreFinish(false, true);
                }
                // Only a first-page response clears the list; later pages append, so page order
                // depends on the sequential pageindex updates.
                if (pageindex == 1) {
                    list.clear();
                }
                list.addAll(ctripListEntity.getItems());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String url, Exception e) {
                TostUtil.show(url);
                // A failed load-more rolls the page back so the next attempt asks for the same
                // page, e.g. page 3 fails, pageindex returns to 2, and the next load-more requests
                // 3 again; a failed page-1 refresh changes nothing.
                if (pageindex > 1) {
                    pageindex--;
                    loadMore.loadMoreFinish(false, true);
                }
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // Ends the pull-to-refresh indicator when the request finishes.
                mPtrFrame.refreshComplete();
            }
        },TAG);
    }
}

/*
 * Shows a pageable list of loan records for one requestor, requested with the sort expression
 * "Operatordate desc", with pull-to-refresh and load-more. A pull, the delayed auto refresh and
 * onResume set pageindex to 1 and call getLoanRecords, while load-more increments pageindex first.
 * Each response is parsed into a RecordEntity whose items either replace recorditem (page 1) or
 * are appended to it, and recordsAdapter is redrawn from that list. recorditem and the adapter are
 * created in initiData, so they must exist before a response arrives.
 */
package com.welmelin.telmevel.ui.my.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.RecordEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.RecordsAdapter;
import com.welmelin.telmevel.utils.StringUtil;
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
 * 我的-借款记录查询
 */

public class LoanRecordsFragment extends BaseTitleMenuFragment {
    /**
     * Stays empty unless newInstance arguments supply a value; it is passed to every borrowRecord
     * call.
     */
    private String requestor = "";
    /**
     * One-based page number; load-more advances it before the request, and a failed load-more
     * moves it back.
     */
    private int pageindex = 1;
    private int pagesize = 20;
    private ListView lv;
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    private List<RecordEntity.ItemsEntity> recorditem;
    RecordsAdapter recordsAdapter;

    @Override
    public void onClick(View v) {

    }

    /**
     * Puts the requestor under the "requestor" key that initView reads.
     */
    public static LoanRecordsFragment newInstance(String requestor) {
        Bundle b = new Bundle();
        b.putString("requestor", requestor);
        LoanRecordsFragment fragment = new LoanRecordsFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected String getFragmentTag() {
        return this.getClass().getName();
    }

    @Override
    protected void initView() {
        // Without arguments the main title is shown first; hintTitle runs in both cases.
        if (getArguments() != null) {
            requestor = getArguments().getString("requestor");
        } else {
            showMainTitle();
        }
        hintTitle();
        mysetContentView(R.layout.fragment_my_employeeloanquery);
        lv = (ListView) findViewByID(R.id.lv_employeeloanquery);
        mPtrFrame = (PtrFrameLayout) findViewByID(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewByID(R.id.loadMore);
        initPtrframe();
    }

    @Override
    protected void initiData() {
        recorditem = new ArrayList<>();
        recordsAdapter = new RecordsAdapter(getActivityContext(), recorditem);
        lv.setAdapter(recordsAdapter);
    }

    @Override
    protected void initListenes() {

    }

    private void initPtrframe() {
        TempUtils.setRefreshParams(getActivityContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the first row sits fully at the top of the list.
                // Otherwise, or when there is no child view, the library's default test decides.
                int currentPos = lv.getFirstVisiblePosition();
                if (currentPos == 0) {
                    View topChildView = lv.getChildAt(currentPos);
                    if (topChildView != null) {
                        return topChildView.getTop() >= 0;
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getLvData();
            }
        });

        // Triggers one refresh 100 ms after setup, which calls onRefreshBegin and loads page 1.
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

    private void getLoanRecords() {
        NetAPI.borrowRecord(requestor, pageindex, pagesize, "Operatordate desc", "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String text) {
                // When isNullStr reports the text as missing, parsing is skipped and the list is
                // left unchanged, though the adapter is still notified.
                if (!StringUtil.getInstance().isNullStr(text)) {
                    RecordEntity entity = new Gson().fromJson(text, RecordEntity.class);
                    // When the current page reaches the reported total pages, load-more is turned
                    // off; otherwise it stays available.
                    if (pageindex >= entity.getTotalPages()) {
                        loadMore.loadMoreFinish(false, false);
                    } else {
                        loadMore.loadMoreFinish(false, true);
                    }
                    if (entity.getItems().size() == 0) {
                        TempUtils.setEmptyView2(getActivityContext(), lv, 11);
                    }
                    // Page 1 replaces the records and later pages append: with pagesize 20, page 3
                    // adds rows 41 to 60.
                    if (pageindex == 1) {
                        recorditem.clear();
                    }
                    recorditem.addAll(entity.getItems());
                }
                recordsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String erroinfo, Exception e) {
                TostUtil.show(erroinfo);
                // Only a failed load-more is rolled back. For example, a failure on page 2 returns
                // the index to 1 and keeps load-more enabled, so the same page is asked for again.
                // A failed refresh leaves the index at 1.
                if (pageindex > 1) {
                    pageindex--;
                    loadMore.loadMoreFinish(false, true);
                }
            }

            @Override
            public void complite() {
                // Ends the pull-to-refresh animation when the request finishes.
                mPtrFrame.refreshComplete();
            }
        }, TAG);
    }

    private void getLvData() {
        pageindex = 1;
        getLoanRecords();
    }

    /**
     * Moves to the next page; getLoanRecords appends its items to those already shown.
     */
    private void loadMore() {
        pageindex++;
        getLoanRecords();
    }

    @Override
    public void onResume() {
        // Reloads from page 1 each time the fragment resumes, so the list is replaced.
        pageindex = 1;
        getLoanRecords();
        super.onResume();
    }
}

/*
 * Shows a pageable list of employee loan entries for one requestor, with pull-to-refresh and
 * load-more, and lets a host switch items into a checkable mode and read back the checked ones. A
 * pull, the delayed auto refresh and onResume each set pageindex to 1 and call getEmployeeLoan,
 * while load-more increments pageindex first. The shared queryitem list is cleared for page 1 and
 * appended to otherwise, and the adapter is redrawn from it. queryitem and the adapter are created
 * in initiData, so they must exist before any response arrives or a row is tapped.
 */
package com.welmelin.telmevel.ui.my.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.QueryEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.QueryAdapter;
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
 * 我的-员工借款查询
 */
public class EmployeeLoanFragment extends BaseTitleMenuFragment {

    private ListView lv;
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    /**
     * One-based number of the page last requested; load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    private int pageindex = 1;
    private int pagesize = 20;
    QueryAdapter queryAdapter;
    /**
     * Stays empty unless newInstance arguments supply a value; it is sent with every borrowQuery
     * call.
     */
    private String requestor = "";
    /**
     * Backing list shared with queryAdapter; each change to it is followed by notifyDataSetChanged
     * so the view matches.
     */
    private List<QueryEntity.ItemsEntity> queryitem;

    @Override
    public void onClick(View v) {

    }

    /**
     * Stores the requestor under the "requestor" key that initView reads back.
     */
    public static EmployeeLoanFragment newInstance(String requestor) {
        Bundle b = new Bundle();
        b.putString("requestor", requestor);
        EmployeeLoanFragment fragment = new EmployeeLoanFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected String getFragmentTag() {
        return this.getClass().getName();
    }

    @Override
    protected void initView() {
        // Both branches end with hintTitle; only the no-argument case calls showMainTitle first.
        if (getArguments() != null) {
            requestor = getArguments().getString("requestor");
            hintTitle();
        } else {
            showMainTitle();
            hintTitle();
        }
        mysetContentView(R.layout.fragment_my_employeeloanquery);
        lv = (ListView) findViewByID(R.id.lv_employeeloanquery);
        mPtrFrame = (PtrFrameLayout) findViewByID(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewByID(R.id.loadMore);
        initPtrframe();
    }

    @Override
    protected void initiData() {
        queryitem = new ArrayList<>();
        queryAdapter = new QueryAdapter(getActivityContext(), queryitem);
        lv.setAdapter(queryAdapter);
    }

    @Override
    protected void initListenes() {
        // A tap toggles the check mark only while that item is in choose mode; otherwise it does
        // nothing.
        lv.setOnItemClickListener((parent, view, position, id) -> {
            if (queryitem.get(position).isShowChoose()) {
                queryitem.get(position).setCheck(!queryitem.get(position).isCheck());
                queryAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initPtrframe() {
        TempUtils.setRefreshParams(getActivityContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed when the first row is fully visible at the top, with its top
                // at 0 or lower. In other cases, including an empty list with no child view, the
                // library's default check decides.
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

        // Starts one refresh 100 ms after setup, which runs onRefreshBegin and so loads page 1.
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

    private void getEmployeeLoan() {
        NetAPI.borrowQuery(requestor, pageindex, pagesize, "Requestor desc", "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String text) {
                // When isNullStr reports the response as missing, parsing is skipped and the list
                // is kept, but it is still redrawn.
                if (!StringUtil.getInstance().isNullStr(text)) {
                    QueryEntity entity = new Gson().fromJson(text, QueryEntity.class);
                    // Load-more is offered until the current page reaches the reported total page
                    // count; for example, with 3 pages, loading stops after page 3.
                    if (pageindex >= entity.getTotalPages()) {
                        loadMore.loadMoreFinish(false, false);
                    } else {
                        loadMore.loadMoreFinish(false, true);
                    }
                    if (entity.getItems().size() == 0) {
                        TempUtils.setEmptyView2(getActivityContext(), lv, 10);
                    }
                    // Page 1 replaces the list and later pages append: with pagesize 20, page 2
                    // adds rows 21 to 40 after the first 20.
                    if (pageindex == 1) {
                        queryitem.clear();
                    }
                    queryitem.addAll(entity.getItems());
                }
                queryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String erroinfo, Exception e) {
                TostUtil.show(erroinfo);
                // Only a failed load-more is undone: from page 3 the index returns to 2 and
                // load-more stays enabled, so the next scroll asks for page 3 again. A failed
                // refresh leaves the index at 1.
                if (pageindex > 1) {
                    pageindex--;
                    loadMore.loadMoreFinish(false, true);
                }
            }

            @Override
            public void complite() {
                // Stops the pull-to-refresh header once the request finishes.
                mPtrFrame.refreshComplete();
            }
        }, TAG);
    }

    private void getLvData() {
        pageindex = 1;
        getEmployeeLoan();
    }

    private void loadMore() {
        pageindex++;
        getEmployeeLoan();
    }

    @Override
    public void onResume() {
        // Runs before the base class's onResume and goes back to page 1, so the list is replaced.
        pageindex = 1;
        getEmployeeLoan();
        super.onResume();
    }

    /**
     * Turns choose mode on or off for every loaded item and clears all checks, so a mode switch
     * starts with nothing selected.
     */
    public void setShowChoose(boolean showchoose) {
        Stream.of(queryitem).forEach(value -> {
            value.setShowChoose(showchoose);
            value.setCheck(false);
        });
        queryAdapter.notifyDataSetChanged();
    }

    /**
     * Collects the checked items from the pages loaded so far into a new list.
     */
    public List<QueryEntity.ItemsEntity> getChooseItem() {
        return Stream.of(queryitem).filter(QueryEntity.ItemsEntity::isCheck).collect(Collectors.toList());
    }

}

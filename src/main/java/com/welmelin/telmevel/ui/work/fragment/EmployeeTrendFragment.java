/*
 * Shows a paged list of employee trend records for the city, requestor and type passed in as
 * arguments, loading ten at a time from the server. Pull-to-refresh and the load-more footer both
 * lead to one request method. Refresh resets pageIndex to 1, and load-more raises it before the
 * request. The response callback replaces the list for page 1 and appends for later pages. A first
 * refresh fires automatically shortly after setup, and pageIndex is stepped back when a later page
 * fails, so the next load-more asks for that page again.
 */
package com.welmelin.telmevel.ui.work.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.base.BaseFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.EmployeeTrendItemEntity;
import com.welmelin.telmevel.entity.EmployeeTrendStatisticEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.adapter.EmployeeTrendAdapter;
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
 * <pre>
 *     desc   : 人员动态
 * </pre>
 */

public class EmployeeTrendFragment extends BaseFragment {

    /**
     * These defaults remain only when the fragment has no arguments; newInstance always sets all
     * three keys.
     */
    private String city = "";
    private String requestor = "";
    private int type = 1;
    private View mainveie;
    private BaseActivity activity;
    /**
     * One-based page number of the latest request; pageSize fixes how many records each request
     * asks for.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * setMainView reads the filter values back from these argument keys, and arguments set this
     * way are restored when the system recreates the fragment.
     */
    public static EmployeeTrendFragment newInstance(int type, String requestor, String city) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("requestor", requestor);
        args.putString("city", city);
        EmployeeTrendFragment fragment = new EmployeeTrendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View setMainView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            requestor = getArguments().getString("requestor");
            city = getArguments().getString("city");
        }
        activity = (BaseActivity) getActivity();
        if (null == inflater) {
            inflater = LayoutInflater.from(activity);
        }

        // Inflated without a parent; the returned view is attached by the caller.
        mainveie = inflater.inflate(R.layout.fragment_employee_trend, null);
        return mainveie;

    }

    @Override
    protected String getFragmentTag() {
        return this.getClass().getName();
    }

    private ListView listView;
    @Override
    protected void initView() {
        listView = (ListView) this.findViewByID(R.id.listview);
        mPtrFrame = (PtrFrameLayout) findViewByID(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewByID(R.id.loadMore);

        // Must run after the three views above are bound, since the handlers it installs use all
        // of them.
        initPtrframe();
    }

    private List<EmployeeTrendItemEntity> list;
    private EmployeeTrendAdapter adapter;

    @Override
    protected void initiData() {

        // The adapter holds this same list, and the callbacks change it in place and then notify,
        // so it must not be replaced with a new instance.
        list = new ArrayList<>();
        adapter = new EmployeeTrendAdapter(getActivityContext(), list);
        listView.setAdapter(adapter);

    }

    @Override
    protected void initListenes() {

    }

    private LoadMoreListViewContainer loadMore;

    private PtrFrameLayout mPtrFrame;

    private void initPtrframe() {
        TempUtils.setRefreshParams(getActivityContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                int firstVisPos = 0;
                firstVisPos = listView.getFirstVisiblePosition();


                // Refresh is allowed only when row 0 is the first visible row and its top is not
                // above the list's top edge; e.g. a top of -12 px means the list is partly
                // scrolled, so the pull is refused.
                if (firstVisPos == 0) {
                    //Judge whether the item0 is visible
                    View firstVisibleChild = listView.getChildAt(firstVisPos);
                    if (firstVisibleChild != null) {
                        return firstVisibleChild.getTop() >= 0;
                    }
                }

                // Reached when the list is scrolled past row 0 or has no child views yet, leaving
                // the decision to the library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                reFreshData();
            }
        });

        // The first load runs about 100 ms after setup, through onRefreshBegin and reFreshData
        // rather than a direct request.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(false);
            }
        }, 100);


        //加载更多
        TempUtils.setLoadMoreParams(getActivityContext(), loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();
            }
        });
    }

    private void reFreshData() {

        pageIndex = 1;
        getEmpTrendsList();

    }

    private void loadMore() {

        // The page is raised before the request; onErro lowers it again on failure, e.g. 2 becomes
        // 3, the request fails, and it returns to 2.
        pageIndex++;
        getEmpTrendsList();

    }

    private EmployeeTrendStatisticEntity entity;

    private void getEmpTrendsList() {

        // The sort field and order are fixed literals; only pageIndex changes between calls.
        NetAPI.getEmpTrendsList(city, requestor, type, "toCity", "desc", pageIndex,pageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {

                // An empty body leaves the rows and the load-more state as they were.
                if (StringUtil.getInstance().isNullStr(result)) {
                    return;
                }

                entity = new Gson().fromJson(result, EmployeeTrendStatisticEntity.class);
                // Load-more is turned off once the page just loaded reaches the server's total
                // page count, also when that is 0.
                if (pageIndex >= entity.getTotalPages()) {
                    loadMore.loadMoreFinish(false, false);
                } else {
                    loadMore.loadMoreFinish(false, true);
                }

                // An empty item list installs the empty view before any rows are merged.
                if (entity.getItems().size() == 0) {
                    TempUtils.setEmptyView2(getActivityContext(), listView, 23);
                }

                // Page 1 replaces all rows so a refresh does not duplicate them; later pages
                // append after the rows already shown.
                if (pageIndex == 1) {
                    list.clear();
                }

                list.addAll(entity.getItems());

                adapter.notifyDataSetChanged();

            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
                // A failed page 1 leaves the old rows and pageIndex untouched; for later pages the
                // step back plus re-enabled load-more lets the user retry that page.
                if (pageIndex > 1) {
                    pageIndex--;
                    loadMore.loadMoreFinish(false, true);
                }
            }

            @Override
            public void complite() {
                // Ends the pull-to-refresh indicator after both refresh and load-more requests.
                mPtrFrame.refreshComplete();
            }

        }, TAG);
    }
}

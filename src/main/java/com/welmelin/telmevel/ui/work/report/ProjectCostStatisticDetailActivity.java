/*
 * Shows a paged list of cost items for one project over a date range passed in as intent extras.
 * initView builds the list with a header row that holds the title and dates, and initData fills
 * that header and attaches the adapter, so initView must run first. A pull-to-refresh frame starts
 * an automatic refresh shortly after setup, and that refresh loads page 1 through getData.
 * Scrolling to the end calls loadMore for the next page. Both paths go through getDetails, which
 * replaces the rows on page 1 and appends them on later pages, and all three methods share
 * pageIndex.
 */
package com.welmelin.telmevel.ui.work.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ProjectCostStatisticEntity;
import com.welmelin.telmevel.entity.ProjectCostStatisticItemEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.adapter.ProjectCostStatisticDetailAdapter;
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
 * 项目费用统计详情
 */
public class ProjectCostStatisticDetailActivity extends BaseActivity {
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    private ListView listView;
    /**
     * Backing list handed to the adapter; getDetails clears it for page 1, appends each page's
     * items and then notifies the adapter.
     */
    private List<ProjectCostStatisticItemEntity> lists;
    private LinearLayout ll_time_choose;
    private TextView date_start;
    private TextView date_end;
    /**
     * The empty_* views come from the activity layout and are shown by setEmptyView, while
     * date_start, date_end, title and ll_empty are looked up in the list header inflated by
     * addHeadView.
     */
    private LinearLayout empty;
    private LinearLayout ll_empty;
    private TextView empty_title;
    private TextView empty_date_start;
    private TextView empty_date_end;
    private LinearLayout empty_ll_empty;

    private String startDate;
    private String endDate;
    private String projectName;
    private ProjectCostStatisticDetailAdapter adapter;
    /**
     * 1-based number of the page last requested: getData resets it to 1, loadMore raises it, and a
     * failed request for a later page lowers it again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private TextView title;
    /**
     * Extra keys a caller uses to pass the range and the project name; all three are read as
     * strings.
     */
    public static final String STARTDATE = "STARTDATE";
    public static final String ENDDATE = "ENDDATE";
    public static final String PROJNAME = "PROJNAME";

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so the three fields are filled before the base
        // class's onCreate runs; without extras they stay null.
        Bundle bundle = getIntent().getExtras();
        if(null != bundle) {
            startDate = bundle.getString(STARTDATE);
            endDate = bundle.getString(ENDDATE);
            projectName = bundle.getString(PROJNAME);

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        // With no project name the title bar keeps whatever title it already had.
        if (projectName != null) titleBar.setTitle(projectName);

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_staff_statistic_detail);

        empty = (LinearLayout) findViewById(R.id.empty);
        empty_title = (TextView) findViewById(R.id.title);
        empty_date_start = (TextView) findViewById(R.id.date_start);
        empty_date_end = (TextView) findViewById(R.id.date_end);
        empty_ll_empty = (LinearLayout) findViewById(R.id.ll_empty);

        listView = (ListView) findViewById(R.id.listview);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);

        // Both calls use listView, so it must be found first; the header added here becomes list
        // position 0.
        initPtrframe();
        addHeadView();
    }

    @Override
    public void initData() {
        // These header views exist only after initView has run addHeadView.
        date_start.setText(startDate);
        date_end.setText(endDate);
        title.setText(R.string.report_project_cost);
        lists = new ArrayList<ProjectCostStatisticItemEntity>();
        adapter = new ProjectCostStatisticDetailAdapter(this, lists);
        listView.setAdapter(adapter);

    }

    private void addHeadView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.item_report_time_choose, null);
        // The header is added as not selectable, so tapping it does nothing; it counts as position
        // 0 for the refresh check below.
        listView.addHeaderView(headView, null, false);
        View emptyView = headView.findViewById(R.id.empty);
        emptyView.setVisibility(View.VISIBLE);
        title = (TextView) headView.findViewById(R.id.title);
        ll_time_choose = (LinearLayout) headView.findViewById(R.id.ll_choose_time);
        date_start = (TextView) headView.findViewById(R.id.date_start);
        date_end = (TextView) headView.findViewById(R.id.date_end);
        ll_empty = (LinearLayout) headView.findViewById(R.id.ll_empty);
    }

    /**
     * Fills the activity-level empty panel and registers it with the ListView, which shows it in
     * place of the list when the adapter reports no rows.
     */
    private void setEmptyView() {
        empty_date_start.setText(startDate);
        empty_date_end.setText(endDate);
        empty_title.setText(R.string.report_project_cost);

        empty.setVisibility(View.VISIBLE);
        empty_ll_empty.setVisibility(View.VISIBLE);
        listView.setEmptyView(empty);
    }

    @Override
    public void initListener() {

    }

    private void initPtrframe() {
        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);

        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // allow refresh when the first list row is fully at the top
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                if (firstVisiblePosition == 0) {
                    View firstChild = listView.getChildAt(firstVisiblePosition);
                    if (firstChild != null) {
                        return firstChild.getTop() >= 0;
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData();

            }
        });

        // Starts a refresh 100 ms after setup, which calls onRefreshBegin and so getData, loading
        // the first page without a manual pull.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(false);
            }
        }, 100);

        TempUtils.setLoadMoreParams(getApplicationContext(), loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {

            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();

            }
        });
    }

    private void getData() {
        // Resetting to 1 makes onSuccess clear the old rows before adding the new ones.
        pageIndex = 1;
        getDetails();
    }

    private void loadMore() {
        // pageIndex is raised before the request and lowered again if the request fails, so the
        // next attempt asks for that page again.
        pageIndex++;
        getDetails();
    }

    private void getDetails() {
        // Requests pageSize rows sorted by expenseDate in descending order for the stored range
        // and project.
        NetAPI.getProjCostActDetail(startDate, endDate, projectName, "expenseDate", "desc", pageIndex, pageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String data) {
                if (StringUtil.getInstance().isNullStr(data)) {
                    return;
                }
                ProjectCostStatisticEntity entity = new Gson().fromJson(data, ProjectCostStatisticEntity.class);

                // Paging ends when the current page reaches totalPages, also when that is 0.
                if (pageIndex >= entity.getTotalPages()) {
                    // The two arguments are emptyResult and hasMore; with totalPages 3, pages 1
                    // and 2 keep hasMore true and page 3 turns it off.
                    loadMore.loadMoreFinish(false, false);
                } else {
                    loadMore.loadMoreFinish(false, true);
                }

                // A page with no items brings up the empty panel.
                if (entity.getItems().size() == 0) {
                    setEmptyView();
                }

                // Page 1 replaces the current rows so a refresh does not duplicate them.
                if (pageIndex == 1) {
                    lists.clear();
                }

                lists.addAll(entity.getItems());
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onErro(String data, Exception e) {
                TostUtil.show(data);
                // For a later page the index is restored and loading stays enabled, so scrolling
                // retries the same page; a failed first page leaves pageIndex at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                    loadMore.loadMoreFinish(false, true);
                }
            }

            @Override
            public void complite() {
                // Ends the pull-to-refresh animation that onRefreshBegin started.
                mPtrFrame.refreshComplete();
            }
        }, TAG);
    }
}

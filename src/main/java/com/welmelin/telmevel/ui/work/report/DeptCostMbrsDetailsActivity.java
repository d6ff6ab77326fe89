/*
 * Shows one member's expense entries for a date range as a paged list with pull-to-refresh and
 * load-more. onCreate reads the user, name and range from the extras, and initView binds the
 * views, sets up the refresh and load-more handlers and adds a header row showing the range.
 * initData fills that header and attaches the adapter but sends no request. An automatic refresh
 * posted 100 ms after setup calls getData, which resets to page 1, while reaching the end of the
 * list calls loadMore for the next page. Both go through getDetails, whose response replaces the
 * list on page 1 and appends to it otherwise.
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
import com.welmelin.telmevel.entity.StaffCostStatisticEntity;
import com.welmelin.telmevel.entity.StaffCostStatisticItemEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.adapter.DeptMbrsCostDetailAdapter;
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
 *  成员报销详细
 */
public class DeptCostMbrsDetailsActivity extends BaseActivity {
    /**
     * Extra keys the launching screen uses for the user id, display name and date range.
     */
    public static final String USERID = "UserId";
    public static final String USERNAME = "UserName";
    public static final String FROMDATE = "FromDate";
    public static final String TODATE = "ToDate";
    private ListView listView;
    private List<StaffCostStatisticItemEntity> lists;
    private DeptMbrsCostDetailAdapter adapter;
    private int userID;
    private TextView date_start, date_end;
    private TextView title;
    private TextView empty_date_start, empty_date_end;
    private TextView empty_title;
    private LinearLayout ll_empty, empty_ll_empty;
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    /**
     * Page numbers start at 1; getData resets this to 1 and loadMore advances it.
     */
    private int pageIndex = 1;
    /**
     * Number of entries requested per page.
     */
    private int pageSize = 10;
    private String fromDate;
    private String toDate;
    private String userName;
    private LinearLayout empty, ll_time_choose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so they are already set during the base class's
        // creation steps.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userID = bundle.getInt(USERID);
            userName = bundle.getString(USERNAME);
            fromDate = bundle.getString(FROMDATE);
            toDate = bundle.getString(TODATE);
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // Without a name in the extras, the title is not set here.
        if (userName != null) {
            titleBar.setTitle(userName);
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_staff_statistic_detail);
        empty = (LinearLayout) findViewById(R.id.empty);
        // These views come from the activity layout and serve the empty state; the header inflated
        // in addHeadView has views with the same ids, and those are held in the unprefixed fields.
        empty_title = (TextView) findViewById(R.id.title);
        empty_date_start = (TextView) findViewById(R.id.date_start);
        empty_date_end = (TextView) findViewById(R.id.date_end);
        empty_ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        listView = (ListView) findViewById(R.id.listview);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        // addHeadView assigns the header fields that initData later writes the range and title
        // into.
        initPtrframe();
        addHeadView();
    }

    @Override
    public void initData() {
        date_start.setText(fromDate);
        date_end.setText(toDate);
        title.setText(R.string.report_dept_cost);
        lists = new ArrayList<>();
        adapter = new DeptMbrsCostDetailAdapter(this, lists);
        listView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    private void addHeadView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.item_report_time_choose, null);
        // Passing false for isSelectable keeps the header row from being selectable as a list
        // item.
        listView.addHeaderView(headView, null, false);
        headView.findViewById(R.id.empty).setVisibility(View.VISIBLE);
        title = (TextView) headView.findViewById(R.id.title);
        ll_time_choose = (LinearLayout) headView.findViewById(R.id.ll_choose_time);
        date_start = (TextView) headView.findViewById(R.id.date_start);
        date_end = (TextView) headView.findViewById(R.id.date_end);
        ll_empty = (LinearLayout) headView.findViewById(R.id.ll_empty);
    }

    private void setEmptyView() {
        empty_date_start.setText(fromDate);
        empty_date_end.setText(toDate);
        empty_title.setText(R.string.report_dept_cost);
        empty.setVisibility(View.VISIBLE);
        empty_ll_empty.setVisibility(View.VISIBLE);
        // From here on, the ListView hides itself and shows this layout while the adapter reports
        // no rows.
        listView.setEmptyView(empty);
    }

    private void initPtrframe() {
        // 上啦下拉初始化
        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed when row 0 is the first visible row and its top edge has not
                // scrolled above the list; otherwise the library's default check decides.
                int firstVisiPos = listView.getFirstVisiblePosition();
                if (firstVisiPos == 0) {
                    View firstVisibleChild = listView.getChildAt(firstVisiPos);
                    if (firstVisibleChild != null) {
                        return firstVisibleChild.getTop() >= 0;
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData();
            }
        });
        // The first load starts here: after 100 ms an automatic refresh begins, and its
        // onRefreshBegin calls getData.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(false);
            }
        }, 100);

        // load more container
        TempUtils.setLoadMoreParams(getApplicationContext(), loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();
            }
        });
    }

    private void getData() {
        pageIndex = 1;
        getDetails();
    }

    private void loadMore() {
        // pageIndex is incremented before the request is made. A failed request puts it back, so
        // the next load-more asks for the same page again.
        ++pageIndex;
        getDetails();
    }

    private void getDetails() {
        // Entries are requested sorted by expenseDate in descending order, pageSize at a time.
        NetAPI.getMbrExpDetails(userID, fromDate, toDate, "expenseDate", "desc", pageIndex, pageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }
            @Override
            public void onSuccess(String result) {
                if (StringUtil.getInstance().isNullStr(result)) {
                    return;
                }
                StaffCostStatisticEntity entity = new Gson().fromJson(result, StaffCostStatisticEntity.class);

                // Paging ends when the current page reaches totalPages, also when that is 0.
                if (pageIndex >= entity.getTotalPages()) {
                    // The first false reports a non-empty result, and the second argument says
                    // whether more pages remain; for example, on page 3 of 3 load-more is turned
                    // off.
                    loadMore.loadMoreFinish(false, false);
                } else {
                    loadMore.loadMoreFinish(false, true);
                }
                // An empty page installs the empty-state layout as the list's empty view.
                if (entity.getItems().size() == 0) {
                    setEmptyView();
                }
                // Only page 1 replaces the list and later pages are appended, so a pull-to-refresh
                // discards the earlier pages.
                if (pageIndex == 1) {
                    lists.clear();
                }
                lists.addAll(entity.getItems());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String errorMsg, Exception e) {
                TostUtil.show(errorMsg);
                // A failed later page steps pageIndex back and keeps load-more enabled; a failed
                // first page only shows the message.
                if (pageIndex > 1) {
                    pageIndex--;
                    loadMore.loadMoreFinish(false, true);
                }
            }

            @Override
            public void complite() {
                // Ends the pull-to-refresh indicator once the request finishes.
                mPtrFrame.refreshComplete();
            }
        },TAG);
    }
}

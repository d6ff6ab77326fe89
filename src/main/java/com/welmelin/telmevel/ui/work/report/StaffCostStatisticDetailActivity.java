/*
 * Shows a paged list of cost entries for one requestor over a date range passed in by the summary
 * screen, sorted by expense date, latest first. The range and requestor arrive as intent extras
 * under the four key constants and are read in onCreate, and the title shows the requestor name.
 * Pull-to-refresh and a delayed first refresh call getData for page one, and reaching the end of
 * the list calls loadMore. Both go through getDetails, which fills lists shared with the adapter,
 * using the same paging and empty-panel rules as the summary screen.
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
import com.welmelin.telmevel.ui.work.adapter.StaffCostStatisticDetailAdapter;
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

public class StaffCostStatisticDetailActivity extends BaseActivity {
    /**
     * Extra keys, filled by the summary screen when a row is tapped.
     */
    public static final String STARTDATE = "STARTDATE";
    public static final String ENDDATE = "ENDDATE";
    public static final String REQUESTORUSERID = "REQUESTORUSERID";
    public static final String REQUESTOR = "REQUESTOR";
    private String startDate, endDate, requestor;
    /**
     * pageIndex is the 1-based page last requested; requestorUserId is the id sent as the query
     * filter.
     */
    private int pageIndex = 1, pageSize = 10, requestorUserId;
    private ListView listView;
    private TextView date_start, date_end, empty_date_start, empty_date_end, title, empty_title;
    private LinearLayout ll_time_choose, ll_empty, empty, empty_ll_empty;
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    private List<StaffCostStatisticItemEntity> lists;
    private StaffCostStatisticDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate; with no extras the strings stay null and
        // requestorUserId stays 0, and a missing int key also gives 0.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            startDate = b.getString(STARTDATE);
            endDate = b.getString(ENDDATE);
            requestorUserId = b.getInt(REQUESTORUSERID);
            requestor = b.getString(REQUESTOR);
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // With no requestor name, the title is left unchanged.
        if (requestor != null)
            titleBar.setTitle(requestor);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_staff_statistic_detail);
        // The empty-panel views come from the activity layout, while the header views with the
        // same ids are taken from the inflated header in addHeadView.
        empty = (LinearLayout) findViewById(R.id.empty);
        empty_title = (TextView) findViewById(R.id.title);
        empty_date_start = (TextView) findViewById(R.id.date_start);
        empty_date_end = (TextView) findViewById(R.id.date_end);
        empty_ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        listView = (ListView) findViewById(R.id.listview);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        initPtrframe();
        addHeadView();
    }

    @Override
    public void initData() {
        // This depends on the header fields that addHeadView sets during initView.
        date_start.setText(startDate);
        date_end.setText(endDate);
        title.setText(R.string.report_staff_cost);
        lists = new ArrayList<>();
        adapter = new StaffCostStatisticDetailAdapter(this, lists);
        listView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    private void addHeadView() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_report_time_choose, null);
        // The header can't be selected and has no data object, and it takes list position 0.
        listView.addHeaderView(view, null, false);
        view.findViewById(R.id.empty).setVisibility(View.VISIBLE);
        title = (TextView) view.findViewById(R.id.title);
        ll_time_choose = (LinearLayout) view
                .findViewById(R.id.ll_choose_time);
        date_start = (TextView) view.findViewById(R.id.date_start);
        date_end = (TextView) view.findViewById(R.id.date_end);
        ll_empty = (LinearLayout) view.findViewById(R.id.ll_empty);
    }

    /**
     * Shows the empty panel with the current range when the adapter has no rows.
     */
    private void setEmptyView() {
        empty_date_start.setText(startDate);
        empty_date_end.setText(endDate);
        empty_title.setText(R.string.report_staff_cost);
        empty.setVisibility(View.VISIBLE);
        empty_ll_empty.setVisibility(View.VISIBLE);
        listView.setEmptyView(empty);
    }

    private void initPtrframe() {
        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the first row sits at the top edge; otherwise the
                // library's default check decides.
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                if (firstVisiblePosition == 0) {
                    View childAt = listView.getChildAt(firstVisiblePosition);
                    if (childAt != null) {
                        return childAt.getTop() >= 0;
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData();
            }
        });
        // Triggers the first load about 100 ms after setup, through onRefreshBegin.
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
        // A refresh starts again at page one, and the success handler then clears earlier rows.
        pageIndex = 1;
        getDetails();


    }

    private void loadMore() {
        // The page number is raised before the request, and onErro lowers it again if the request
        // fails.
        pageIndex++;
        getDetails();
    }

    private void getDetails() {
        // The user id is sent as a string, so 42 becomes "42"; rows come sorted by expenseDate
        // descending, pageSize per page.
        NetAPI.getRequestCostActDetail(startDate, endDate, requestorUserId + "", "expenseDate", "desc", pageIndex, pageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // This always stops the refresh indicator.
                mPtrFrame.refreshComplete();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
                // Only next-page failures roll back, so a later load-more asks for the same page
                // again.
                if (pageIndex > 1) {
                    pageIndex--;
                    loadMore.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onSuccess(String reslut) {
                // An empty response changes nothing, not even the load-more state.
                if (StringUtil.getInstance().isNullStr(reslut)) {
                    return;
                }
                StaffCostStatisticEntity entity = new Gson().fromJson(reslut, StaffCostStatisticEntity.class);

                // Paging ends when the current page reaches totalPages, also when that is 0.
                if (pageIndex >= entity.getTotalPages())
                    loadMore.loadMoreFinish(false, false);
                else
                    loadMore.loadMoreFinish(false, true);
                // An empty page sets up the empty panel; earlier rows are removed only on page
                // one.
                if (entity.getItems().size() == 0) {
                    setEmptyView();
                }
                // Page one replaces the rows, and later pages append to them.
                if (pageIndex == 1)
                    lists.clear();
                lists.addAll(entity.getItems());
                adapter.notifyDataSetChanged();
            }
        }, TAG);
    }
}

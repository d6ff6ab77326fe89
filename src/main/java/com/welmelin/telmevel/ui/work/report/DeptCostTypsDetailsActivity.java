/*
 * Shows the cost entries of one expense type for a department group and date range as a paged
 * list, under a header that repeats the range and the type's total. The group id, type, code,
 * dates and total arrive as Intent extras read in onCreate. A pull-to-refresh posted 100 ms after
 * setup calls getData, which resets to page 1, and scrolling to the end calls loadMore, which
 * moves to the next page. Both go through getDetails. Its callback clears the shared list on page
 * 1, appends each page, updates the load-more state and switches to the empty view when a page has
 * no items.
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
import com.welmelin.telmevel.utils.MoneyUtils;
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
 * 各部门科目比较 费用占比 费用明细（同个人费用统计下钻界面）
 *
 */
public class DeptCostTypsDetailsActivity extends BaseActivity {

    /**
     * Keys of the Intent extras read in onCreate. The group id is read as an int and all the
     * others as strings.
     */
    public static final String GROUPID = "GroupId";
    public static final String EXPENSETYPE = "ExpenseType";
    public static final String FROMDATE = "FromDate";
    public static final String TODATE = "ToDate";
    public static final String EXPENSECODE = "ExpenseCode";
    public static final String TOTALAMOUT = "TotalAmout";


    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    private ListView listView;
    /**
     * 1-based page sent with each request. The callback reads it again to decide whether to clear
     * the list and whether more pages remain.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Views inside the list header inflated by addHeadView.
     */
    private LinearLayout ll_time_choose;
    private TextView date_start;
    private TextView date_end;
    private LinearLayout ll_empty;
    /**
     * empty and the suffix-1 fields below are found in the activity layout itself, not in the
     * header, and only setEmptyView uses them.
     */
    private LinearLayout empty;
    private TextView date_start1;
    private TextView date_end1;
    private LinearLayout ll_empty1;
    private TextView totla;
    private TextView totla1;


    private DeptMbrsCostDetailAdapter adapter;
    private List<StaffCostStatisticItemEntity> lists;

    private int groupId;
    private String expenseType;
    private String fromDate;
    private String toDate;
    private String expenseCode;
    private String totalAmout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so these fields are already set if the base
        // class calls initTitle, initView or initData from its own onCreate. A missing group id
        // reads as 0 and missing strings read as null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            groupId = extras.getInt(GROUPID);
            expenseType = extras.getString(EXPENSETYPE);
            fromDate = extras.getString(FROMDATE);
            toDate = extras.getString(TODATE);
            expenseCode = extras.getString(EXPENSECODE);
            totalAmout = extras.getString(TOTALAMOUT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // Without an expense type the title bar keeps whatever title it already had.
        if (expenseType != null) {
            titleBar.setTitle(expenseType);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_staff_statistic_detail);

        // These lookups run before addHeadView, so the ids shared with the header layout resolve
        // to the activity layout's own views.
        empty = (LinearLayout) findViewById(R.id.empty);
        date_start1 = (TextView) findViewById(R.id.date_start);
        date_end1 = (TextView) findViewById(R.id.date_end);
        ll_empty1 = (LinearLayout) findViewById(R.id.ll_empty);
        totla1 = (TextView) findViewById(R.id.tv);
        findViewById(R.id.ll_title).setVisibility(View.GONE);
        findViewById(R.id.ll_total).setVisibility(View.VISIBLE);


        listView = (ListView) findViewById(R.id.listview);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        initPtrframe();
        addHeadView();
    }

    @Override
    public void initData() {
        // Relies on initView having run first: date_start, date_end and totla are set by
        // addHeadView and are null before it.
        date_start.setText(fromDate);
        date_end.setText(toDate);
        totla.setText(expenseType + " " + MoneyUtils.defaultformatMoneyMyBigDecimal(totalAmout));
        lists = new ArrayList<StaffCostStatisticItemEntity>();
        adapter = new DeptMbrsCostDetailAdapter(DeptCostTypsDetailsActivity.this, lists);
        listView.setAdapter(adapter);

    }

    private void addHeadView() {
        //添加顶部时间选择控制权区间
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_report_time_choose, null);
        // The header is not selectable. It is added here, before initData calls setAdapter, which
        // older Android releases require for header views.
        listView.addHeaderView(inflate, null, false);

        inflate.findViewById(R.id.empty).setVisibility(View.VISIBLE);
        inflate.findViewById(R.id.ll_title).setVisibility(View.GONE);
        inflate.findViewById(R.id.ll_total).setVisibility(View.VISIBLE);

        totla = (TextView) inflate.findViewById(R.id.tv);
        ll_time_choose = (LinearLayout) inflate.findViewById(R.id.ll_choose_time);
        date_start = (TextView) inflate.findViewById(R.id.date_start);
        date_end = (TextView) inflate.findViewById(R.id.date_end);
        ll_empty = (LinearLayout) inflate.findViewById(R.id.ll_empty);

    }

    /**
     * Swaps the list for the layout's empty container, fills in the requested date range and hides
     * its total line. It is called for any page that returns no items, not only the first.
     */
    private void setEmptyView() {
        date_start1.setText(fromDate);
        date_end1.setText(toDate);
        empty.setVisibility(View.VISIBLE);
        ll_empty1.setVisibility(View.VISIBLE);
        totla1.setVisibility(View.GONE);
        listView.setEmptyView(empty);
    }

    @Override
    public void initListener() {


    }

    /**
     * 初始化下拉刷新控件
     */
    private void initPtrframe() {

        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(
                new PtrHandler() {

                    @Override
                    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                        // A pull is allowed when the first child (position 0 is the header) sits
                        // at the top and is not scrolled partly off screen. For example, a header
                        // with top -20 blocks the pull. In every other case the library's default
                        // check decides.
                        int firstVisiblePosition = listView.getFirstVisiblePosition();
                        if (firstVisiblePosition == 0) {
                            View firstVisibleItemView = listView.getChildAt(firstVisiblePosition);
                            if (firstVisibleItemView != null) {
                                return firstVisibleItemView.getTop() >= 0;
                            }
                        }
                        return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
                    }

                    @Override
                    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                        getData();
                    }
                }
        );

        // The initial load goes through this delayed auto refresh, which calls onRefreshBegin and
        // so getData. Nothing else loads page 1 at start.
        mPtrFrame.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        mPtrFrame.autoRefresh(false);
                    }
                },
                100
        );
        TempUtils.setLoadMoreParams(getApplicationContext(), loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();
            }
        });

    }

    /**
     * 重新获取数据数据
     */
    private void getData() {
        // Resets to page 1 so the callback clears the list before adding the reply.
        pageIndex = 1;
        getDetails();
    }

    /**
     * 加载更多数据
     */
    private void loadMore() {
        // pageIndex is increased before the request is sent. If the request fails, it is
        // rolled back, so the next load-more asks for that page again.
        pageIndex++;
        getDetails();
    }

    private void getDetails() {
        // Entries come sorted by expenseDate, descending, pageSize per page, and TAG is passed
        // along with the request.
        NetAPI.getTypExpDetails(groupId, expenseCode, fromDate, toDate, "expenseDate", "desc", pageIndex, pageSize,
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String data) {
                        // An empty reply leaves both the list and the load-more state as they are.
                        if (StringUtil.getInstance().isNullStr(data)) {
                            return;
                        }


                        Gson gson = new Gson();
                        StaffCostStatisticEntity staffCostStatisticEntity = gson.fromJson(data, StaffCostStatisticEntity.class);

                        // Paging ends when the current page reaches totalPages, also when that is 0.
                        if (pageIndex >= staffCostStatisticEntity.getTotalPages()) {
                            // The second argument says whether more pages remain. With totalPages
                            // 3, page 2 keeps load-more on and page 3 turns it off.
                            loadMore.loadMoreFinish(false, false);
                        } else {
                            loadMore.loadMoreFinish(false, true);
                        }
                        if (staffCostStatisticEntity.getItems().size() == 0) {
                            setEmptyView();
                        }
                        // Page 1 replaces the list so a refresh does not append to old rows; later
                        // pages are appended.
                        if (pageIndex == 1) {
                            lists.clear();
                        }
                        lists.addAll(staffCostStatisticEntity.getItems());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErro(String errCode, Exception e) {
                        TostUtil.show(errCode);
                        if (pageIndex > 1) {
                            pageIndex--;
                            // After a load-more failure the container is told more data remains,
                            // so the user can ask for the same page again. A failed page-1 request
                            // keeps the current rows.
                            loadMore.loadMoreFinish(false, true);
                        }
                    }

                    @Override
                    public void complite() {
                        // Ends the pull-to-refresh indicator. getDetails uses this same callback
                        // for both refresh and load-more requests.
                        mPtrFrame.refreshComplete();
                    }
                }, TAG);
    }
}

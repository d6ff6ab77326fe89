/*
 * Lists project cost totals for a date range and an optional project name, with pull-to-refresh
 * and paged load-more. initView builds the refresh frame and inserts a header view holding the
 * range and title, and a delayed autoRefresh triggers the first load. A refresh resets pageIndex
 * to 1 and replaces lists, while load-more raises it and appends the next page, both through
 * getRequestMonList. Changing the date range or picking a project triggers a refresh, and tapping
 * a row opens the detail screen for that project with the current range.
 */
package com.welmelin.telmevel.ui.work.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ProjectCostStatisticEntity;
import com.welmelin.telmevel.entity.ProjectCostStatisticItemEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.adapter.ProjectCostStatisticAdapter;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.MyPopupWindow;
import com.welmelin.telmevel.widget.ShowPopView;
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
 * 项目费用统计
 */
public class ProjectCostStatisticActivity extends BaseActivity {

    private ListView listView;
    private List<ProjectCostStatisticItemEntity> lists;
    private ProjectCostStatisticAdapter adapter;
    //上方时间选择
    private LinearLayout ll_time_choose;
    private ShowPopView date;
    private String startTime;
    private String endTime;
    /**
     * The empty-state container from the activity layout; its children are cached under the empty_
     * names and are filled only by setEmptyView.
     */
    private LinearLayout empty;
    private TextView title;
    private TextView date_start;
    private TextView date_end;
    private ShowPopView project_name;
    /**
     * Empty until a project is picked, and sent as-is with every request, so the first load asks
     * for all projects.
     */
    private String projName = "";
    private LinearLayout ll_empty;
    private TextView empty_title;
    private TextView empty_date_start;
    private TextView empty_date_end;
    private LinearLayout empty_ll_empty;
    /**
     * One-based; page 1 means the list is replaced, any higher page appends to it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    private ProjectCostStatisticEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With ADJUST_PAN the window is shifted rather than resized when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.report_project_cost);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_report_project_cost);
        date = (ShowPopView) findViewById(R.id.date);
        project_name = (ShowPopView) findViewById(R.id.project_name);

        listView = (ListView) findViewById(R.id.listview);
        empty = (LinearLayout) findViewById(R.id.empty);
        empty_title = (TextView) findViewById(R.id.title);
        empty_date_start = (TextView) findViewById(R.id.date_start);
        empty_date_end = (TextView) findViewById(R.id.date_end);
        empty_ll_empty = (LinearLayout) findViewById(R.id.ll_empty);

        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        // initPtrframe posts the first refresh rather than running it, so the header added next
        // and the adapter set in initData are in place by the time the delayed request starts.
        initPtrframe();
        addHeadView();
    }

    @Override
    public void initData() {
        //进入页面加载本月
        startTime = TimeUtile.getMonthFirstDay();
        endTime = TimeUtile.CurrentDataFromat("yyyy/MM/dd");
        date_start.setText(startTime);
        date_end.setText(endTime);
        // title, date_start and date_end here are the header view's widgets, assigned in
        // addHeadView, not the same-named views in the activity layout.
        title.setText(R.string.report_project_cost);
        lists = new ArrayList<>();
        adapter = new ProjectCostStatisticAdapter(this, lists);
        listView.setAdapter(adapter);
        project_name.showProjectName();
    }

    @Override
    public void initListener() {
        date.setOnClickListener(this);
        project_name.getMyPopupWindow().setOnButtonSureClickListener(new MyPopupWindow.OnButtonSureClickListener() {
            @Override
            public void onSureClick(String name, String id) {
                projName = name;
                // autoRefresh runs onRefreshBegin, so a new project name starts again from page 1.
                mPtrFrame.autoRefresh();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /**
                 * 跳转项目费用明细
                 */
                Bundle bundle = new Bundle();
                bundle.putString("STARTDATE", startTime);
                bundle.putString("ENDDATE", endTime);
                // The header view sits at position 0, so row n of lists is at list position n + 1;
                // subtracting one maps the click back. The header was added as not selectable, so
                // it does not reach this branch as a position.
                bundle.putString("PROJNAME", lists.get(position-1).getProjName());
                startActivity(ProjectCostStatisticDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.date) {
            //选择时间
            new DateTimePickerTools(this, "", StringUtil.addStr(startTime, endTime, "-"), new DateTimePickerTools.DoubleDatePickerListener() {
                @Override
                public void doubleDatePicker(String date) {
                    // Index 0 of the hyphen split is the start date and index 1 the end date.
                    startTime = date.split("-")[0];
                    endTime = date.split("-")[1];
                    //显示时间选择widget
                    ll_time_choose.setVisibility(View.VISIBLE);
                    date_start.setText(startTime);
                    date_end.setText(endTime);
                    //调用网络请求
                    mPtrFrame.autoRefresh();
                }
            });
        }
    }


    private void addHeadView() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_report_time_choose, null);
        // Passing false makes the header non-selectable and shifts every data row down by one
        // position.
        listView.addHeaderView(view, null, false);
        // Shows the header's own empty container; its child ll_empty is cached below but not shown
        // here.
        view.findViewById(R.id.empty).setVisibility(View.VISIBLE);

        title = (TextView) view.findViewById(R.id.title);
        ll_time_choose = (LinearLayout) view.findViewById(R.id.ll_choose_time);
        date_start = (TextView) view.findViewById(R.id.date_start);
        date_end = (TextView) view.findViewById(R.id.date_end);
        ll_empty = (LinearLayout) view.findViewById(R.id.ll_empty);
    }

    /**
     * Copies the current range into the layout's empty container, shows it and registers it as the
     * ListView empty view; it is called only when a page comes back with no items.
     */
    private void setEmptyView() {
        empty_date_start.setText(startTime);
        empty_date_end.setText(endTime);
        empty_title.setText(R.string.report_project_cost);
        empty.setVisibility(View.VISIBLE);
        empty_ll_empty.setVisibility(View.VISIBLE);
        listView.setEmptyView(empty);
    }

    private void initPtrframe() {
        //初始化PtrFroam
        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                //判断listView是否滑到顶部，防止与下拉刷新冲突
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                // When the first row is at the top, the pull is allowed only if that row's top
                // edge is not scrolled above the list. A top of 0 returns true, while -15 returns
                // false because part of the header is hidden.
                if (firstVisiblePosition == 0) {
                    View firstView = listView.getChildAt(firstVisiblePosition);
                    if (firstView != null) {
                        return firstView.getTop() >= 0;
                    }
                }
                // Otherwise the library's own test decides whether the list can be pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData();
            }
        });
        //延迟加载
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fires about 100 ms later; it calls onRefreshBegin and so getData, which makes
                // this the first load of the screen.
                mPtrFrame.autoRefresh(false);
            }
        }, 100);
        //设置加载更多
        TempUtils.setLoadMoreParams(getApplicationContext(), loadMore);
        // Reaching the end of the list calls loadMore, which requests the next page.
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();
            }
        });
    }

    /**
     * Resetting to 1 makes the response clear lists before adding, so a refresh replaces all
     * loaded pages.
     */
    private void getData() {
        pageIndex = 1;
        getRequestMonList();
    }

    private void loadMore() {
        // pageIndex is raised before the request; it is rolled back if the request fails, but not
        // if it returns nothing.
        pageIndex++;
        getRequestMonList();
    }

    private void getRequestMonList() {
        // Sends the range, the project name, the fixed sort arguments totalAmount and desc, and
        // the current page and size of 10.
        NetAPI.getMonProjs(startTime, endTime, projName, "totalAmount", "desc", pageIndex, pageSize, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String result) {
                // A blank body returns before anything changes, so pageIndex stays where loadMore
                // left it.
                if (StringUtil.getInstance().isNullStr(result)) {
                    return;
                }
                entity = new Gson().fromJson(result, ProjectCostStatisticEntity.class);
                // Paging ends when the current page reaches totalPages, also when that is 0.
                if (pageIndex >= entity.getTotalPages()) {
                    // The second argument is whether more pages exist: with 3 total pages, page 3
                    // passes false and further loading stops, page 2 passes true.
                    loadMore.loadMoreFinish(false, false);
                } else {
                    loadMore.loadMoreFinish(false, true);
                }
                // An empty page attaches the empty view even on a load-more page; the items are
                // still added after it.
                if (entity.getItems().size() == 0) {
                    setEmptyView();
                }
                // Only the first page clears, so pages 2 and on are appended after the rows
                // already shown.
                if (pageIndex == 1) {
                    lists.clear();
                }
                lists.addAll(entity.getItems());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complite() {
                // Ends the pull-to-refresh animation after success or failure alike.
                mPtrFrame.refreshComplete();
            }

            @Override
            public void onErro(String message, Exception e) {
                TostUtil.show(message);
                // Only a load-more failure is rolled back: page 3 failing returns pageIndex to 2
                // and keeps load-more enabled, so the same page is asked for again. A page 1
                // failure leaves pageIndex at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                    loadMore.loadMoreFinish(false, true);
                }
            }
        }, TAG);
    }
}

/*
 * Shows a paged list of cost totals per requestor for a date range, filtered by form status and
 * optionally by one requestor, and opens a detail screen for a tapped row. Pull-to-refresh and a
 * delayed automatic refresh both call getData, which starts again at page one. Scrolling to the
 * end calls loadMore, which asks for the next page. Both go through getRequestMonList, which fills
 * the shared lists held by the adapter. The date picker, the status popup and the requestor
 * chooser each change startTime, endTime, status or requestor and then reload from page one.
 */
package com.welmelin.telmevel.ui.work.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.StaffCostStatisticEntity;
import com.welmelin.telmevel.entity.StaffCostStatisticItemEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.work.adapter.StaffCostStatisticAdapter;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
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

public class StaffCostStatisticActivity extends BaseActivity {
    /**
     * Request code for the requestor chooser; onActivityResult matches on it to read the chosen
     * officer.
     */
    public static final int REQUESTOR = 0;
    @BindView(R.id.spv_status)
    ShowPopView spvStatus;
    private StaffCostStatisticEntity entity;
    /**
     * Currently selected requestor, passed to the chooser so it can show the current choice; a
     * requestorUserId of -1 is treated as no requestor filter.
     */
    private OperatorUserEntity isChoose;
    private ListView listView;
    /**
     * date_start, date_end and title live in the list header, while the empty_ ones live in the
     * activity layout's empty panel and use the same ids.
     */
    private TextView date_start, date_end, empty_date_start, empty_date_end, title, empty_title;
    private ShowPopView spv_requestor, date;
    private LinearLayout ll_time_choose, ll_empty, empty, empty_ll_empty;
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    /**
     * Rows shown by the adapter; page one replaces its contents and later pages are appended.
     */
    private List<StaffCostStatisticItemEntity> lists;
    private String startTime, endTime;
    private StaffCostStatisticAdapter adapter;
    /**
     * Requestor name sent as a filter; an empty string means no requestor filter.
     */
    private String requestor = "";
    /**
     * Status code sent with each request, set from the status popup position, starting at 0.
     */
    private int status = 0;
    /**
     * 1-based number of the page last requested; loadMore raises it before the request and a
     * failed request lowers it again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.report_staff_cost);
    }

    @Override
    public void initView() {
        // The empty-panel views are looked up on the activity layout here, while the header with
        // the same ids is inflated on its own in addHeadView.
        setContentViewMy(R.layout.activity_report_staff_cost);
        date = (ShowPopView) findViewById(R.id.date);
        spv_requestor = (ShowPopView) findViewById(R.id.requestor);
        listView = (ListView) findViewById(R.id.listview);
        empty = (LinearLayout) findViewById(R.id.empty);
        empty_title = (TextView) findViewById(R.id.title);
        empty_date_start = (TextView) findViewById(R.id.date_start);
        empty_date_end = (TextView) findViewById(R.id.date_end);
        empty_ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        initPtrframe();
        addHeadView();
    }

    @Override
    public void initData() {
        // The default range runs from the first day of the current month to today.
        startTime = TimeUtile.getMonthFirstDay();
        endTime = TimeUtile.CurrentDataFromat("yyyy/MM/dd");
        // date_start, date_end and title come from the header built in addHeadView, so this
        // depends on initView having run first.
        date_start.setText(startTime);
        date_end.setText(endTime);
        title.setText(R.string.report_staff_cost);
        // Starts with no requestor chosen, matching the -1 check in onActivityResult.
        isChoose = new OperatorUserEntity(-1);
        lists = new ArrayList<>();
        adapter = new StaffCostStatisticAdapter(this, lists);
        listView.setAdapter(adapter);
        spvStatus.setData(getResources().getStringArray(R.array.form_status));
    }

    @Override
    public void initListener() {
        date.setOnClickListener(this);
        spv_requestor.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // position 0 is the header view, so list rows start at 1
                if (i >= 1 && i <= lists.size()) {
                    // Hands the current date range and the tapped row's requestor id and name to
                    // the detail screen under its key constants.
                    Bundle b = new Bundle();
                    b.putString(StaffCostStatisticDetailActivity.STARTDATE, startTime);
                    b.putString(StaffCostStatisticDetailActivity.ENDDATE, endTime);
                    b.putInt(StaffCostStatisticDetailActivity.REQUESTORUSERID,
                            lists.get(i - 1).getRequestorUserId());
                    b.putString(StaffCostStatisticDetailActivity.REQUESTOR,
                            lists.get(i - 1).getRequestor());
                    startActivity(StaffCostStatisticDetailActivity.class, b);
                }
            }
        });
        spvStatus.setOnTypeChangeListener(new ShowPopView.OnTypeChangeListener() {
            @Override
            public void onTypeChange(int position, String selectStr) {
                // Maps popup positions to status codes: 0 to 0, 1 to 1, 2 to 100 and 3 to 101; any
                // other position leaves status as it is and does not reload.
                switch (position) {
                    case 0:
                        status = 0;
                        getData();
                        break;
                    case 1:
                        status = 1;
                        getData();
                        break;
                    case 2:
                        status = 100;
                        getData();
                        break;
                    case 3:
                        status = 101;
                        getData();
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date:
                // Opens a range picker, preset with start and end joined by '-'.
                new DateTimePickerTools(this,
                        "",
                        StringUtil.addStr(startTime, endTime, "-"),
                        new DateTimePickerTools.DoubleDatePickerListener() {

                            @Override
                            public void doubleDatePicker(String select) {
                                // The picked range is split on '-', so neither date may contain
                                // '-'; for example 'a-b' gives start a and end b.
                                startTime = select.split("-")[0];
                                endTime = select.split("-")[1];
                                ll_time_choose.setVisibility(View.VISIBLE);
                                date_start.setText(startTime);
                                date_end.setText(endTime);
                                // autoRefresh runs onRefreshBegin, which reloads from page one
                                // with the new range.
                                mPtrFrame.autoRefresh();
                            }
                        }

                );


                break;
            case R.id.requestor:
                Bundle b = new Bundle();
                // Options for the chooser; CHOOSE_OFFICER carries the current selection so the
                // chooser can start from it.
                b.putInt("TYPE", 1);
                b.putParcelable("CHOOSE_OFFICER", isChoose);
                b.putInt("KEY_TITLE", 4);
                b.putBoolean("ISSHOWTOP", true);
                b.putInt("TOPTYPE", 1);
                startActivityForResult(OfficerChooseActivity.class, b, REQUESTOR);
                break;
        }
    }

    private void addHeadView() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_report_time_choose, null);
        // Passing false for isSelectable stops the header from taking clicks, and the header takes
        // list position 0, which the item listener skips.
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
     * Fills the separate empty panel with the current range and makes the list show it when the
     * adapter has no rows.
     */
    private void setEmptyView() {
        empty_date_start.setText(startTime);
        empty_date_end.setText(endTime);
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
                // A pull is allowed when the first row sits at its top edge; otherwise the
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
        // Starts the first load about 100 ms after setup, by way of onRefreshBegin.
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
        // A refresh always starts again at page one, and onSuccess then clears the old rows.
        pageIndex = 1;
        getRequestMonList();


    }

    private void loadMore() {
        // Example: after page 2 has loaded this asks for page 3; if that fails, onErro sets
        // pageIndex back to 2.
        pageIndex++;
        getRequestMonList();
    }

    private void getRequestMonList() {
        // Sends the range, requestor name and status, sorted by totalAmount descending with
        // pageSize rows per page; TAG is passed along with the request.
        NetAPI.getRequestList(startTime, endTime, requestor, status, "totalAmount", "desc", pageIndex, pageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // This ends the pull-to-refresh indicator after both success and error.
                mPtrFrame.refreshComplete();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
                // Only a failed next-page load rolls the page back, and it keeps load-more open so
                // the user can retry.
                if (pageIndex > 1) {
                    pageIndex--;
                    loadMore.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onSuccess(String reslut) {
                // An empty response leaves the rows and the paging state as they were.
                if (StringUtil.getInstance().isNullStr(reslut)) {
                    return;
                }
                entity = new Gson().fromJson(reslut, StaffCostStatisticEntity.class);

                // Paging ends when the current page reaches totalPages, also when that is 0.
                if (pageIndex >= entity.getTotalPages())
                    loadMore.loadMoreFinish(false, false);
                else
                    loadMore.loadMoreFinish(false, true);
                // An empty page sets up the empty panel; rows loaded earlier stay, because
                // clearing happens only on page one below.
                if (entity.getItems().size() == 0) {
                    setEmptyView();
                }
                // Page one replaces everything and later pages append, so the server's order is
                // kept across pages.
                if (pageIndex == 1)
                    lists.clear();
                lists.addAll(entity.getItems());
                adapter.notifyDataSetChanged();
            }
        }, TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one without data, keeps the current filter.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUESTOR:
                    isChoose = (OperatorUserEntity) data
                            .getParcelableExtra("CHOOSE_OFFICER");
                    // An id of -1 resets the label to the generic applicant text and clears the
                    // name filter; any other id filters by the chosen requestor's name.
                    if (isChoose.getRequestorUserId() == -1) {
                        spv_requestor.setText(getString(R.string.applicant));
                        requestor = "";
                    } else {
                        spv_requestor.setText(isChoose.getRequestor());
                        requestor = isChoose.getRequestor();
                    }
                    mPtrFrame.autoRefresh();

                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds spvStatus through the generated StaffCostStatisticActivity_ViewBinding.
        ButterKnife.bind(this);
    }


}

/*
 * Displays a pull-to-refresh list of tasks fetched with getcreatedbyme, filtered by flow code,
 * status and payment status. The launching intent supplies those filters. It can also supply a
 * first page already fetched, as a JSON string, which initData parses and shows before any request
 * is made. Later pages go through updateList into one shared callback, which appends their items
 * to datas, the same list the adapter renders. Tapping a row loads that task's form according to
 * its flow code and opens the matching detail screen.
 */
package com.welmelin.telmevel.ui.commit;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.CommonTaskArrayEntity;
import com.welmelin.telmevel.entity.CommonTaskEntity;
import com.welmelin.telmevel.entity.TravelApplViewControllerEntity;
import com.welmelin.telmevel.entity.ViewConMainEntity;
import com.welmelin.telmevel.ui.commit.adapter.MyCommitAdapter;
import com.welmelin.telmevel.ui.recordsofconsumption.TravelRequestApprovalActivity;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.pulltorefresh.PullToRefreshBase;
import com.welmelin.telmevel.widget.pulltorefresh.PullToRefreshListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示查询结果的列表
 */

public class SearchCommitResultActivity extends BaseActivity {

    /**
     * Set to Mode.BOTH in initView, so a pull at the top (reload) and a pull at the bottom (next
     * page) both reach onRefresh.
     */
    private PullToRefreshListView lv_info;

    /**
     * Backing list handed to MyCommitAdapter. The activity clears it and appends to it directly,
     * so the adapter shows the changes once it is notified.
     */
    private List<CommonTaskEntity> datas;
    private MyCommitAdapter adapter;
    private OkHttpHelper.DefaultCallBack callBack;
    /**
     * One-based page that updateList requests. It is reset to 1 on a top pull, raised on a bottom
     * pull and stepped back when a request fails.
     */
    private int pageindex = 1;
    private int pageSize = 10;
    /**
     * Page count from the last parsed response; 0 means nothing matched and empties the list.
     */
    private int totalPage = 0;
    /**
     * The three filters are passed unchanged to every getcreatedbyme request; result holds the
     * first page's JSON from the extras.
     */
    private String result,flowcode="",status="",paymentStatus="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Without extras the fields keep their defaults. With extras, Bundle.getString gives null
        // for any key that is missing, which replaces the empty-string default.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            result = bundle.getString("result");
            flowcode = bundle.getString("flowcode");
            status = bundle.getString("status");
            paymentStatus = bundle.getString("paymentStatus");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.commit_result_title));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_search_commit_result);
        lv_info = (PullToRefreshListView) findViewById(R.id.lv_mycommit_info);
        lv_info.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void initData() {
        datas = new ArrayList<>();
        adapter = new MyCommitAdapter(this,datas);
        lv_info.setAdapter(adapter);

        // Shows the page delivered in the extras without a network call. pageindex is still 1
        // here, so any non-empty page is appended.
        if(result != null && !StringUtil.getInstance().isNullStr(result)){
            CommonTaskArrayEntity commonTaskArrayEntity = new Gson().fromJson(result
                    ,new TypeToken<CommonTaskArrayEntity>(){}.getType());
            if (commonTaskArrayEntity != null && !commonTaskArrayEntity.toString().equals("")) {
                totalPage = commonTaskArrayEntity.getTotalPages();
                // A totalPages of 0 empties the list. Otherwise items are added only while
                // pageindex is within range: with 3 pages, a request for page 4 leaves the list
                // unchanged.
                if (totalPage == 0) {
                    datas.clear();
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                } else if (pageindex <= totalPage) {
                    datas.addAll(commonTaskArrayEntity.getItems());
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                }

            }
        }

        // Shared by every updateList call. Each returned page is appended, so the list grows page
        // by page; a top pull has already cleared datas before its request goes out.
        callBack = new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // Parses and applies the page by the same rules as the extras in initData.
                if (!StringUtil.getInstance().isNullStr(result)) {
                    CommonTaskArrayEntity commonTaskArrayEntity = new Gson().fromJson(result
                            , new TypeToken<CommonTaskArrayEntity>() {
                            }.getType());
                    if (commonTaskArrayEntity != null
                            && !commonTaskArrayEntity.toString().equals("")) {
                        totalPage = commonTaskArrayEntity.getTotalPages();

                        if (totalPage == 0) {
                            datas.clear();
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        } else if (pageindex <= totalPage) {
                            datas.addAll(commonTaskArrayEntity.getItems());
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onErro(String request, Exception ex) {
                // Undoes the bottom-pull increment, so the next bottom pull asks for the same page
                // again; the page never drops below 1.
                if (pageindex > 1) {
                    pageindex--;
                }
                TostUtil.show(request);
            }

            @Override
            public void complite() {
                // Ends the pull indicator after success and failure alike.
                lv_info.onRefreshComplete();
            }
        };
    }

    @Override
    public void initListener() {
        lv_info.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A header pull starts over: the list is emptied at once, paging restarts at page
                // 1, and callBack appends the fresh page.
                if (lv_info.isHardShow()) {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    pageindex = 1;
                }
                // A footer pull moves to the next page, whose items follow the ones already shown.
                if (lv_info.isFootShow()) {
                    pageindex++;
                }
                updateList();
            }
        });

        lv_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Ignores a tap that ClickUtil judges to come too soon after the previous one.
                if (ClickUtil.isFastClick()) return;
                // List positions run one ahead of datas, so position - 1 picks the tapped entry.
                // Its flow code decides which form request and which screen are used.
                String type = adapter.getItem(position - 1).getFlowCode();
                // Copied into a final local so the asynchronous callback can use it.
                final int taskid = datas.get(position - 1).getTaskId();

                adapter.getItem(position - 1).getProcId();
                // Each request's complite hides this progress again, whether the load succeeded or
                // failed.
                showProgress();
                switch (type) {
                    case "F0001"://出差任务

                        // Loads the travel request form for the task. On success the parsed
                        // entity, PageType 101 and the task id go to
                        // TravelRequestApprovalActivity; a failure shows nothing here.
                        NetAPI.gettravelappdata(taskid, 0, new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(String result) {
                                TravelApplViewControllerEntity viewcontor = new Gson()
                                        .fromJson(result, TravelApplViewControllerEntity.class);
                                if (viewcontor != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("PageType", 101);
                                    bundle.putInt("TaskId", taskid);
                                    bundle.putParcelable(TravelRequestApprovalActivity.CHECHK, viewcontor);
                                    startActivity(TravelRequestApprovalActivity.class, bundle);
                                }

                            }

                            @Override
                            public void onErro(String request, Exception ex) {

                            }

                            @Override
                            public void complite() {
                                dissmisProgress();
                            }
                        }, TAG);

                        break;
                    case "F0002"://出差报告
                        // Loads the travel report form and opens BusinesstravelcommitActivity with
                        // the same PageType and task id; a failure shows a toast.
                        NetAPI.getformdata(adapter.getItem(position - 1).getTaskId(), 0, new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(String result) {
                                ViewConMainEntity viewConMainEntity = new Gson().fromJson(result, ViewConMainEntity.class);
                                if (viewConMainEntity != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("PageType", 101);
                                    bundle.putInt("TaskId", adapter.getItem(position - 1).getTaskId());
                                    bundle.putParcelable(BusinesstravelcommitActivity.CHECHK, viewConMainEntity);
                                    startActivity(BusinesstravelcommitActivity.class, bundle);
                                }
                            }

                            @Override
                            public void onErro(String request, Exception ex) {
                                TostUtil.show("提交查看错误");
                            }

                            @Override
                            public void complite() {
                                dissmisProgress();
                            }
                        }, TAG);


                        break;
                    case "F0003"://日常报告
                        // Same flow as the travel report, using the daily form request and
                        // DailyformActivity.
                        NetAPI.getdailyformdata(adapter.getItem(position - 1).getTaskId(), 0, new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(String result) {
                                ViewConMainEntity viewConMainEntity = new Gson().fromJson(result, ViewConMainEntity.class);
                                if (viewConMainEntity != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("PageType", 101);
                                    bundle.putInt("TaskId", adapter.getItem(position - 1).getTaskId());
                                    bundle.putParcelable(DailyformActivity.CHECHK, viewConMainEntity);
                                    startActivity(DailyformActivity.class, bundle);
                                }


                            }

                            @Override
                            public void onErro(String request, Exception ex) {
                                TostUtil.show("提交查看错误");
                            }

                            @Override
                            public void complite() {
                                dissmisProgress();
                            }
                        }, TAG);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Requests page pageindex with pageSize (10) items, sorted by RequestorDate descending, using
     * the stored filters; the response goes to callBack.
     */
    public void updateList() {
        NetAPI.getcreatedbyme(pageindex, pageSize, "RequestorDate", "desc",
                "", flowcode, status, paymentStatus, callBack, TAG);
    }
}

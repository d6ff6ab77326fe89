/*
 * Searches a paged list of approval tasks by a typed keyword and opens the detail screen for a
 * tapped task. PageType from the launching intent picks the query: 1 runs getMyToDo and 3 runs
 * initUnpaid. The same value later picks which PageType code, 201 or 203, is passed on to the
 * detail screen. Both queries read the shared pageindex, pagesize and requestor fields and report
 * to the one callBack that rewrites datas and refreshes the adapter. A search tap resets to page
 * one, a pull-down resets and a pull-up advances the page, and a row tap fetches that task's form
 * by flow code and then starts the matching activity.
 */
package com.welmelin.telmevel.ui.examineandapprove;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.CommonTaskArrayEntity;
import com.welmelin.telmevel.entity.CommonTaskEntity;
import com.welmelin.telmevel.entity.TravelApplViewControllerEntity;
import com.welmelin.telmevel.entity.ViewConMainEntity;
import com.welmelin.telmevel.ui.commit.BusinesstravelcommitActivity;
import com.welmelin.telmevel.ui.commit.DailyformActivity;
import com.welmelin.telmevel.ui.examineandapprove.adapter.MyApprovalAdapter;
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

public class SearchApprovalActivity extends BaseActivity {
    /** 搜索框*/
    private EditText et_search;
    /** 搜索按钮*/
    private TextView tv_search;
    /** 取消按钮*/
    private TextView tv_cancle;
    /** 列表*/
    private PullToRefreshListView lv_info;
    /** 适配器 */
    private MyApprovalAdapter adapter;
    /** 返回数据*/
    private List<CommonTaskEntity> datas;
    /**
     * Single handler shared by both search queries. It is built in initData, so initData must run
     * before any search or refresh sends a request, or null is passed to NetAPI.
     */
    private OkHttpHelper.DefaultCallBack callBack;
    /**
     * Trimmed keyword from the last non-blank search. Pull-down and pull-up reuse it, so paging
     * stays within the same search; it is empty until a search is made.
     */
    private String requestor = "";
    /**
     * Selects both the query and the detail mode. Only 1 and 3 are acted on anywhere below; it
     * keeps 1 when the intent carries no extras.
     */
    private int PageType = 1;
    /**
     * Page count from the last successful response; 0 means the search found nothing and clears
     * the list.
     */
    private int totalPage;
    /** 当前页*/
    private int pageindex = 1;
    /** 页面大小*/
    private int pagesize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // PageType is assigned before super.onCreate runs. When extras exist but hold no PageType
        // key, Bundle.getInt returns 0, and then neither the search button nor a refresh sends any
        // request.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            PageType = bundle.getInt("PageType");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
     hintTitlebar();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_search_approval);
        et_search = (EditText) findViewById(R.id.et_seach_input);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        lv_info = (PullToRefreshListView) findViewById(R.id.lv_mycommit_info);
        // BOTH turns on pull-down and pull-up, which the refresh listener tells apart through
        // isHardShow and isFootShow to reset or advance pageindex.
        lv_info.setMode(PullToRefreshBase.Mode.BOTH);

    }

    @Override
    public void initData() {
        // datas is the one list the adapter shows. The callback and the refresh listener change it
        // in place and then notify the adapter, so it must not be replaced by a new list.
        datas = new ArrayList<>();
        adapter = new MyApprovalAdapter(SearchApprovalActivity.this,datas);
        lv_info.setAdapter(adapter);
        callBack = new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // A null or empty body is ignored and the list stays as it was; complite still
                // closes the progress dialog and refresh indicator.
                if (!StringUtil.getInstance().isNullStr(result)) {
                    CommonTaskArrayEntity commonTaskArrayEntity = new Gson().fromJson(result,
                            new TypeToken<CommonTaskArrayEntity>() {
                            }.getType());
                    if (commonTaskArrayEntity != null) {
                        totalPage = commonTaskArrayEntity.getTotalPages();
                        // No pages at all: toast the empty result and clear the list, so rows from
                        // an earlier keyword do not stay on screen under the new one.
                        if(totalPage == 0){
                            TostUtil.show("搜索结果为空");
                            adapter.setType(5);
                            datas.clear();
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        }else {
                            /**当前页不能大于总页数 */
                            if (pageindex<=totalPage){
                                // Each accepted page replaces the list rather than appending to
                                // it, so after a pull-up only that page's items are shown. With
                                // totalPage 3 and pageindex 4 this branch is skipped and the list
                                // is left unchanged.
                                adapter.setType(5);
                                datas.clear();
                                datas.addAll(commonTaskArrayEntity.getItems());
                                adapter.setDatas(datas);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onErro(String request, Exception e) {
                // Steps back the increment made by a pull-up, so the next pull-up asks for the
                // same page again. Page 1 is never stepped below: pageindex 3 becomes 2, but 1
                // stays 1.
                if (pageindex > 1) {
                    pageindex--;
                }
                TostUtil.show(request);
            }

            @Override
            public void complite() {
                // Closes both the progress dialog opened in start and the pull-to-refresh
                // animation, so neither stays on screen after a request ends.
                dissmisProgress();
                lv_info.onRefreshComplete();
            }
        };
    }

    @Override
    public void initListener() {
        tv_cancle.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        lv_info.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                /**判断下拉刷新或上拉加载*/
                if (lv_info.isHardShow()){
                    // A pull-down starts over: the list is emptied at once, before the reply
                    // arrives, and page 1 is requested with the current keyword.
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    pageindex = 1;
                }
                if (lv_info.isFootShow()){
                    // A pull-up asks for the next page; if that request fails, onErro steps
                    // pageindex back by one.
                    pageindex++;
                }
                /**刷新界面*/
                switch (PageType) {
                    // Same dispatch as the search button: only PageType 1 and 3 send a request,
                    // using the pageindex just set above.
                    case 1:
                        /**查询代办事宜*/
                        getMyToDo();
                        break;
                    case 3:
                        initUnpaid();
                        break;
                }
            }
        });
        lv_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Rows are handled only when ClickUtil.isFastClick reports false, so a quick
                // repeated tap does not send a second detail request.
                if (!ClickUtil.isFastClick()) {
                    // The adapter index is the click position minus one. Tapping position 3 reads
                    // adapter item 2, and taskId, ProcId and flowCode all come from that same row.
                    final int taskId = adapter.getItem(position-1).getTaskId();
                    final int ProcId = adapter.getItem(position-1).getProcId();
                    final String flowCode = adapter.getItem(position-1).getFlowCode();
                    // The progress dialog shown here is closed by the complite of whichever detail
                    // request the switch below sends.
                    showProgress();

                    // flowCode picks the request and the screen. F0001 fetches travel application
                    // data for TravelRequestApprovalActivity, F0002 fetches form data for
                    // BusinesstravelcommitActivity, and F0003 fetches daily form data for
                    // DailyformActivity.
                    switch (flowCode) {
                        case "F0001":
                            /**差旅申请请求接口*/
                            if (PageType == 1) {
                                // Every PageType 1 branch passes 201 together with TaskId,
                                // flowCode and ProcId. The PageType 3 branches pass 203 and TaskId
                                // only.
                                NetAPI.gettravelappdata(taskId, 0, new OkHttpHelper.DefaultCallBack() {
                                    @Override
                                    public void start() {

                                    }

                                    @Override
                                    public void onSuccess(String result) {
                                        TravelApplViewControllerEntity viewcontor = new Gson().fromJson(result,TravelApplViewControllerEntity.class);
                                        // The detail screen is started only when the body parses
                                        // to a non-null entity; otherwise the tap ends with just
                                        // the progress dialog closed.
                                        if(viewcontor != null) {
                                            /**我的待办*/
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("PageType", 201);
                                            bundle.putInt("TaskId", taskId);
                                            bundle.putString("flowCode","F0001");
                                            /**ProcId主键*/
                                            bundle.putInt("ProcId",ProcId);
                                            bundle.putParcelable(TravelRequestApprovalActivity.CHECHK,viewcontor);
                                            // The parsed entity is handed over as a Parcelable
                                            // under the target activity's CHECHK key, next to the
                                            // PageType, TaskId, flowCode and ProcId extras.
                                            startActivity(TravelRequestApprovalActivity.class,bundle);
                                        }
                                    }

                                    @Override
                                    public void onErro(String request, Exception e) {
                                        TostUtil.show(request);
                                    }

                                    @Override
                                    public void complite() {
                                        dissmisProgress();
                                    }

                                },TAG);
                            }
                            else if (PageType == 3) {
                                // Same travel application request as the PageType 1 branch; only
                                // the extras passed to the detail screen differ.
                                NetAPI.gettravelappdata(taskId, 0, new OkHttpHelper.DefaultCallBack() {
                                    @Override
                                    public void start() {

                                    }

                                    @Override
                                    public void onSuccess(String result) {
                                        TravelApplViewControllerEntity viewcontor = new Gson().fromJson(result,TravelApplViewControllerEntity.class);
                                        if(viewcontor != null) {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("PageType", 203);
                                            bundle.putInt("TaskId", taskId);
                                            bundle.putParcelable(TravelRequestApprovalActivity.CHECHK,viewcontor);
                                            startActivity(TravelRequestApprovalActivity.class,bundle);
                                        }
                                    }

                                    @Override
                                    public void onErro(String request, Exception e) {
                                        TostUtil.show(request);
                                    }

                                    @Override
                                    public void complite() {
                                        dissmisProgress();
                                    }

                                },TAG);
                            }
                            break;

                        case "F0002":
                            /**申请单*/
                            if (PageType == 1) {
                                // Form data for F0002 is parsed into ViewConMainEntity and opens
                                // BusinesstravelcommitActivity.
                                NetAPI.getformdata(taskId, 0, new OkHttpHelper.DefaultCallBack() {
                                    @Override
                                    public void start() {

                                    }
                                    @Override
                                    public void onSuccess(String result) {
                                        ViewConMainEntity viewConMainEntity = new Gson().fromJson(result, ViewConMainEntity.class);
                                        if (viewConMainEntity != null) {
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putInt("PageType", 201);
                                            bundle1.putInt("TaskId", taskId);
                                            bundle1.putString("flowCode","F0002");
                                            bundle1.putInt("ProcId",ProcId);
                                            bundle1.putParcelable(BusinesstravelcommitActivity.CHECHK, viewConMainEntity);
                                            startActivity(BusinesstravelcommitActivity.class, bundle1);
                                        }

                                    }

                                    @Override
                                    public void onErro(String request, Exception e) {
                                        TostUtil.show(request);

                                    }

                                    @Override
                                    public void complite() {
                                        dissmisProgress();
                                    }

                                },TAG);

                            }
                            else if (PageType == 3) {
                                // Takes the task id from the adapter row at the clicked position,
                                // the same row that taskId was read from.
                                NetAPI.getformdata(adapter.getItem(position-1).getTaskId(), 0, new OkHttpHelper.DefaultCallBack() {
                                    @Override
                                    public void start() {

                                    }
                                    @Override
                                    public void onSuccess(String result) {
                                        ViewConMainEntity viewConMainEntity = new Gson().fromJson(result, ViewConMainEntity.class);
                                        if (viewConMainEntity != null) {
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putInt("PageType", 203);
                                            bundle1.putInt("TaskId", adapter.getItem(position-1).getTaskId());
                                            bundle1.putParcelable(BusinesstravelcommitActivity.CHECHK, viewConMainEntity);
                                            startActivity(BusinesstravelcommitActivity.class, bundle1);
                                        }

                                    }

                                    @Override
                                    public void onErro(String request, Exception e) {
                                        TostUtil.show(request);
                                    }

                                    @Override
                                    public void complite() {
                                        dissmisProgress();
                                    }

                                },TAG);
                            }

                            break;

                        case "F0003":
                            /**我的待办*/
                            if (PageType == 1) {
                                // Daily forms use getdailyformdata and open DailyformActivity,
                                // with the extras laid out as in the F0002 branch.
                                NetAPI.getdailyformdata(taskId, 0, new OkHttpHelper.DefaultCallBack() {
                                    @Override
                                    public void start() {

                                    }
                                    @Override
                                    public void onSuccess(String result) {
                                        ViewConMainEntity viewConMainEntity = new Gson().fromJson(result, ViewConMainEntity.class);
                                        if (viewConMainEntity != null) {
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putInt("PageType", 201);
                                            bundle1.putInt("TaskId", taskId);
                                            bundle1.putString("flowCode","F0002");
                                            bundle1.putInt("ProcId",ProcId);
                                            bundle1.putParcelable(DailyformActivity.CHECHK, viewConMainEntity);
                                            startActivity(DailyformActivity.class, bundle1);
                                        }
                                    }
                                    @Override
                                    public void onErro(String request, Exception e) {
                                        TostUtil.show(request);
                                    }
                                    @Override
                                    public void complite() {
                                        dissmisProgress();
                                    }

                                },TAG);

                            }
                            else if (PageType == 3) {
                                NetAPI.getdailyformdata(adapter.getItem(position-1).getTaskId(), 0, new OkHttpHelper.DefaultCallBack() {
                                    @Override
                                    public void start() {

                                    }

                                    @Override
                                    public void onSuccess(String result) {
                                        ViewConMainEntity viewConMainEntity = new Gson().fromJson(result, ViewConMainEntity.class);
                                        if (viewConMainEntity != null) {
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putInt("PageType", 203);
                                            bundle1.putInt("TaskId", adapter.getItem(position-1).getTaskId());
                                            bundle1.putParcelable(DailyformActivity.CHECHK, viewConMainEntity);
                                            startActivity(DailyformActivity.class, bundle1);
                                        }

                                    }

                                    @Override
                                    public void onErro(String request, Exception e) {
                                        TostUtil.show(request);
                                    }

                                    @Override
                                    public void complite() {
                                        dissmisProgress();
                                    }

                                },TAG);
                            }
                            break;
                        // Any other flow code sends no request.
                        default:

                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // Hides the keyboard before the keyword is read.
                collapseSoftInputMethod();
                requestor = et_search.getText().toString().trim();
                // A blank or whitespace-only keyword sends nothing; the hint toast is shown unless
                // the tap counts as a fast click.
                if (StringUtil.isBlank(requestor)){
                    if (!ClickUtil.isFastClick()){
                        TostUtil.show(getString(R.string.search_info));
                    }
                }else {
                    // A new search starts again from the first page.
                    pageindex = 1;
                    // The list is not cleared before the request. The success handler replaces it,
                    // or clears it when totalPage is 0.
                    if (PageType == 1) {
                        getMyToDo();
                    } else if (PageType == 3) {
                        initUnpaid();
                    }
                }
                break;
            case R.id.tv_cancle:
                // Cancel closes the screen.
                finish();
                break;
        }
    }

    /**查询代办事宜*/
    public void getMyToDo(){
        // Requests page pageindex with pagesize rows, sorted on RequestorDate in descending order
        // and filtered by requestor. The reply goes to the shared callBack.
        NetAPI.getmytodo(pageindex, pagesize,"RequestorDate","desc","",requestor,callBack,TAG);
    }

    private void initUnpaid(){
        // Same paging, sort and keyword as getMyToDo but sent through getunpaid; the reply also
        // goes to callBack.
        NetAPI.getunpaid(pageindex, pagesize, "RequestorDate", "desc","",requestor,callBack,TAG);
    }

}

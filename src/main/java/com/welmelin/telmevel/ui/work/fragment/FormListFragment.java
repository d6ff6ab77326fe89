/*
 * Shows one of several server-backed, paged lists of workflow items in a RecyclerView with
 * pull-to-refresh and load-more, where the int `type` fixed at creation decides which request is
 * sent, which filter arguments are read and what a tap or long press does. A static factory stores
 * the type and filter values in the arguments Bundle, initView copies them into fields and finds
 * the views, initiData builds the adapter over the shared `lists`, and initListenes wires taps and
 * the refresh layout. onResume and every refresh call getApproveData, which resets `pageindex` to
 * 1 and dispatches to one fetch method per type, while load-more increments `pageindex` first.
 * Each fetch method parses the JSON into `approveEntity`, replaces or appends to `lists`, sets the
 * no-more-data flag and rolls `pageindex` back on failure. Taps open detail or edit screens
 * through ProcessUtil, and long presses can delete or discard an entry before refreshing.
 */
package com.welmelin.telmevel.ui.work.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ApproveEntity;
import com.welmelin.telmevel.entity.ApproveItemEntity;
import com.welmelin.telmevel.event.BatchApprovelEvent;
import com.welmelin.telmevel.event.MyApproveNumEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.adapter.FormListAdapter;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.EmptyView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click and long-click listener of its own adapter; the registration happens in
 * initListenes, so neither callback fires before that.
 */
public class FormListFragment extends BaseTitleMenuFragment
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Both views are looked up in initView and are null until it has run; every fetch callback
     * writes to srlLayout.
     */
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    private FormListAdapter adapter;
    /**
     * Created once in initiData and handed to the adapter, so the fetch methods change the
     * adapter's data by mutating this same list and then calling notifyDataSetChanged.
     */
    private List<ApproveItemEntity> lists;
    /**
     * Last parsed response, shared by all fetch methods; it is replaced on each non-empty response
     * and otherwise keeps the previous page's value.
     */
    private ApproveEntity approveEntity;

    /**
     * One-based page of the last request: set to 1 by getApproveData, raised by loadMore and
     * lowered again by a failed load-more.
     */
    private int pageindex = 1;
    /**
     * Items requested per page; with 20, page 3 covers items 41 to 60.
     */
    private int pagesize = 20;
    /**
     * Types 8, 10 and 11 are also dispatched below; any other value sends no request.
     */
    private int type = 1;    //  1代办列表  2已办列表 3我创建的 4草稿箱 5我创建的（筛选） 6待办（筛选） 7已办（筛选）

    private OnItemDeleteListener onItemDeleteListener;

    /**
     * These filter fields are filled only by the matching branch of initView and passed unchanged
     * into the filter requests; for other types they keep their declared defaults.
     */
    private String flowcode; // 名称
    private String flowGuid; // 单号
    private String status; // 状态
    private int payStatus; // 支付状态
    private String taskName; // 任务名称
    private String startTime; // 开始时间
    private String endTime; // 结束时间
    /**
     * The empty-string defaults hold only until a filter branch in initView reads the key; an
     * absent key then yields null instead of "".
     */
    private String requestor = ""; // 提交人
    private String dept = ""; // 所属部门
    private String no = ""; // 外部单号
    /**
     * Zero when no branch reads it or the key is absent, since Bundle.getInt defaults to 0.
     */
    private int branchId; // 所属公司
    private String finishDates; // 完成开始时间
    private String finishDatee; // 完成结束时间

    private String startAmount; // 开始金额
    private String endAmount; // 结束金额
    private int costcenterId; // 成本中心ID
    private String formnum; // 单号
    private boolean isShowTime; // 是否显示时间栏

    /**
     * Stores only the type, so initView reads nothing else except a null "flowguid"; fits the
     * unfiltered modes.
     */
    public static FormListFragment newInstance(int type) {
        Bundle arg = new Bundle();
        arg.putInt("type", type);
        FormListFragment fragment = new FormListFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Uses the "formDate"/"toDate" keys and the only "payStatus" key, which are read by the type 5
     * branch of initView.
     */
    public static FormListFragment newInstance(int type, String flowcode, String guid,
                                               String status, int paystatus, String taskName, String startTime, String endTime) {
        Bundle arg = new Bundle();
        arg.putInt("type", type);
        arg.putString("flowcode", flowcode);
        arg.putString("flowguid", guid);
        arg.putString("status", status);
        arg.putInt("payStatus", paystatus);
        arg.putString("taskname", taskName);
        arg.putString("formDate", startTime);
        arg.putString("toDate", endTime);
        FormListFragment fragment = new FormListFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * The only factory that writes "finishDates" and "finishDatee", which are read solely by the
     * type 7/11 branch.
     */
    public static FormListFragment newInstance(int type, String flowcode, String guid, String status, String requestor,
                                               String taskName, String no, int branchId,
                                               String startTime, String endTime, String finishDates,
                                               String finishDatee) {
        Bundle arg = new Bundle();
        arg.putInt("type", type);
        arg.putString("flowcode", flowcode);
        arg.putString("flowguid", guid);
        arg.putString("status", status);
        arg.putString("requestor", requestor);
        arg.putString("taskname", taskName);
        arg.putString("no", no);
        arg.putInt("branchId", branchId);
        arg.putString("formDate", startTime);
        arg.putString("toDate", endTime);
        arg.putString("finishDates", finishDates);
        arg.putString("finishDatee", finishDatee);
        FormListFragment fragment = new FormListFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Same keys as the twelve-argument factory minus branchId and the finish dates; under the type
     * 7/11 branch those read back as 0 and null.
     */
    public static FormListFragment newInstance(int type, String flowcode, String guid, String status,
                                               String requestor, String taskName, String no, String startTime, String endTime) {
        Bundle arg = new Bundle();
        arg.putInt("type", type);
        arg.putString("flowcode", flowcode);
        arg.putString("flowguid", guid);
        arg.putString("status", status);
        arg.putString("requestor", requestor);
        arg.putString("taskname", taskName);
        arg.putString("no", no);
        arg.putString("formDate", startTime);
        arg.putString("toDate", endTime);
        FormListFragment fragment = new FormListFragment();
        fragment.setArguments(arg);
        return fragment;
    }


    /**
     * "requestor" and "no" are read only by the branches for types 6, 7, 11 and 8 (requestor), so
     * other filter fields stay null or default.
     */
    public static FormListFragment newInstance(int type, String requestor, String no) {
        Bundle arg = new Bundle();
        arg.putInt("type", type);
        arg.putString("requestor", requestor);
        arg.putString("no", no);
        FormListFragment fragment = new FormListFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Writes "startTime"/"endTime" rather than "formDate"/"toDate"; those keys, like "dept", are
     * read by the type 6 and type 8 branches.
     */
    public static FormListFragment newInstance(int type, String flowcode, String guid,
                                               String requestor, String dept, String no, int branchId,
                                               String startTime, String endTime) {
        Bundle arg = new Bundle();
        arg.putInt("type", type);
        arg.putString("flowcode", flowcode);
        arg.putString("flowguid", guid);
        arg.putString("requestor", requestor);
        arg.putString("dept", dept);
        arg.putString("no", no);
        arg.putInt("branchId", branchId);
        arg.putString("startTime", startTime);
        arg.putString("endTime", endTime);
        FormListFragment fragment = new FormListFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Stores status as an int and the "showTime" flag; the type 8 branch of initView reads them
     * with the matching getters.
     */
    public static FormListFragment newInstance(int type,String flowcode,String guId,String startAmount,String endAmount,
                                               String requestor, String dept, String formnum,
                                               String taskName, int status, int branchId,
                                               int costcenterId, String startTime, String endTime,boolean isShowTime) {
        Bundle arg = new Bundle();
        arg.putInt("type",type);
        arg.putString("flowcode",flowcode);
        arg.putString("flowguid",guId);
        arg.putString("startAmount",startAmount);
        arg.putString("endAmount",endAmount);

        arg.putString("requestor", requestor);
        arg.putString("dept", dept);
        arg.putInt("branchId", branchId);
        arg.putInt("costcenterId", costcenterId);
        arg.putString("formnum", formnum);
        arg.putString("taskname", taskName);
        arg.putInt("status", status);
        arg.putString("startTime", startTime);
        arg.putString("endTime", endTime);
        arg.putBoolean("showTime",isShowTime);
        FormListFragment fragment = new FormListFragment();
        fragment.setArguments(arg);
        return fragment;
    }


    /**
     * Returns the fully qualified class name, so every instance of this fragment reports the same
     * tag.
     */
    @Override
    protected String getFragmentTag() {
        return this.getClass().getName();
    }



    /**
     * Reads the arguments before inflating, so the fields are set when initiData and the first
     * fetch run.
     */
    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            // Read for every type before the branches, so all filter requests receive it; it is
            // null if the factory did not store it.
            flowGuid = getArguments().getString("flowguid");
            // Types without a branch here keep only type and flowGuid from the arguments.
            if (type == 5) {
                flowcode = getArguments().getString("flowcode");
                status = getArguments().getString("status");
                payStatus = getArguments().getInt("payStatus");
                taskName = getArguments().getString("taskname");
                startTime = getArguments().getString("formDate");
                endTime = getArguments().getString("toDate");
            } else if (type == 6) {
                requestor = getArguments().getString("requestor");
                dept = getArguments().getString("dept");
                no = getArguments().getString("no");
                flowcode = getArguments().getString("flowcode");
                branchId = getArguments().getInt("branchId");
                startTime = getArguments().getString("startTime");
                endTime = getArguments().getString("endTime");
            } else if (type == 7 || type == 11) {
                flowcode = getArguments().getString("flowcode");
                status = getArguments().getString("status");
                branchId = getArguments().getInt("branchId");
                requestor = getArguments().getString("requestor");
                taskName = getArguments().getString("taskname");
                startTime = getArguments().getString("formDate");
                endTime = getArguments().getString("toDate");
                no = getArguments().getString("no");
                finishDates = getArguments().getString("finishDates");
                finishDatee = getArguments().getString("finishDatee");
            }else if(type==8){
                flowcode = getArguments().getString("flowcode");
                // The type 8 factory stores status as an int; it is turned into text for the
                // request, e.g. 4 becomes "4", and a missing key gives "0".
                status = getArguments().getInt("status")+"";
                requestor = getArguments().getString("requestor");
                dept = getArguments().getString("dept");
                branchId = getArguments().getInt("branchId");
                costcenterId = getArguments().getInt("costcenterId");
                formnum = getArguments().getString("formnum");
                taskName = getArguments().getString("taskname");
                startAmount = getArguments().getString("startAmount");
                endAmount = getArguments().getString("endAmount");
                startTime = getArguments().getString("startTime");
                endTime = getArguments().getString("endTime");
                isShowTime = getArguments().getBoolean("showTime");
            }
        }
        // Views are looked up only after the layout is set, so rvDatas and srlLayout are valid
        // from here on.
        mysetContentView(R.layout.fragment_form_list);
        srlLayout = (SmartRefreshLayout) findViewByID(R.id.srl_layout);
        rvDatas = (RecyclerView) findViewByID(R.id.rv_datas);
        hintTitle();
        showMainTitle();
    }

    /**
     * Must run after initView, since it uses rvDatas; the adapter receives the type so rows can
     * differ per mode.
     */
    @Override
    protected void initiData() {
        rvDatas.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDatas.addItemDecoration(
                new RecycleDrividerView(getContext(), R.drawable.divider));
        // A fresh empty list; the first fetch fills it, and the adapter keeps referring to this
        // object afterwards.
        lists = new ArrayList<>();
        adapter = new FormListAdapter(lists, type);
        adapter.bindToRecyclerView(rvDatas);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvDatas.setAdapter(adapter);
    }

    /**
     * Dereferences adapter and srlLayout, so it needs initView and initiData to have run first.
     */
    @Override
    protected void initListenes() {
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads from page 1 through the same dispatch as onResume.
                getApproveData();
            }
        });
    }

    private void getApproveData() {
        // The page is reset before dispatching, because each handler clears the list only when
        // its page is 1.
        pageindex = 1;
        // Only types 1 to 8, 10 and 11 send a request; any other value leaves the list as it is.
        if (type == 1) {
            getNotApproveData();
        } else if (type == 2) {
            getAlreadyApproveData();
        } else if (type == 3) {
            getSubmitData();
        } else if (type == 4) {
            getNotSubmitData();
        } else if (type == 5) {
            getApplyFilterData();
        } else if (type == 6) {
            getUnApprovaeFilter();
        } else if (type == 7) {
            getAlreadyApproveSearchData();
        }else if(type==8){
            getTaskList();
        } else if (type == 10) {
            getCCToMe();
        }else if (type == 11) {
            getCCToMeSearch();
        }
    }

    private void loadMore() {
        // The page is incremented before the request is sent. The callbacks use the page that was
        // sent with the request.
        pageindex++;
        // Same mapping as getApproveData, so with pageindex now above 1 each handler appends; e.g.
        // going from 1 to 2 adds items 21 to 40 at page size 20.
        if (type == 1) {
            getNotApproveData();
        } else if (type == 2) {
            getAlreadyApproveData();
        } else if (type == 3) {
            getSubmitData();
        } else if (type == 4) {
            getNotSubmitData();
        } else if (type == 5) {
            getApplyFilterData();
        } else if (type == 6) {
            getUnApprovaeFilter();
        } else if (type == 7) {
            getAlreadyApproveSearchData();
        }else if(type==8){
            getTaskList();
        } else if (type == 10) {
            getCCToMe();
        }else if (type == 11) {
            getCCToMeSearch();
        }
    }

    /**
     * Loads one page of the to-do list unfiltered, newest RequestorDate first, and also reports
     * checked counts and permission state over EventBus.
     */
    private void getNotApproveData() {
        // The captured page lets onErro tell whether pageindex still belongs to this request
        // before rolling it back.
        final int page = pageindex;
        NetAPI.getMyToDoWk(page, pagesize, "RequestorDate", "desc", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                // Besides blank text, a literal "null" body is treated as no data; the list is
                // then left alone but the adapter is still notified and events still posted.
                if (!StringUtil.isBlank(response) && !response.equals("null")) {
                    approveEntity = new Gson().fromJson(response, ApproveEntity.class);
                    // No more data once this page reaches the server's page count: with 3 total
                    // pages, page 3 sets true and page 2 false.
                    srlLayout.setNoMoreData((page >= approveEntity.getTotalPages()) ? true : false);
                    // The empty view is set only for an empty first page; isAdded guards
                    // getString, which needs the fragment attached.
                    if (approveEntity.getItems().size() == 0 && page == 1) {
                        if (isAdded())
                            adapter.setEmptyView(new EmptyView(getActivityContext(), getString(R.string.no_noapproval)));
                    }
                    // Page 1 replaces the contents, so a refresh never keeps rows from a previous
                    // load.
                    if (page == 1) {
                        lists.clear();
                    }
                    lists.addAll(approveEntity.getItems());
                }
                adapter.notifyDataSetChanged();
                // Reports how many rows are checked and how many rows exist, e.g. 3 of 40,
                // recomputed from the whole list after each page.
                EventBus.getDefault().post(new MyApproveNumEvent(Stream.of(lists)
                        .filter(entity -> entity.isChecked()).collect(Collectors.toList()).size(), lists.size()));
                // no entity yet when the first response was empty
                if (approveEntity != null) {
                    // Posts true when the parsed isPermission is 0, false for any other value,
                    // using the latest entity even if this response was empty.
                    EventBus.getDefault().post(new BatchApprovelEvent(approveEntity.getIsPermission() == 0 ? true : false));
                }
            }

            @Override
            public void complite() {
                // Both indicators are ended because this callback serves refresh and load-more
                // alike.
                srlLayout.finishLoadMore();
                srlLayout.finishRefresh();
            }

            @Override
            public void onErro(String msg, Exception e) {
                // Rolls back only a failed later page still current: with pageindex 3 and page 3
                // it becomes 2, but if a refresh has set it to 1 it stays 1.
                if (page > 1 && pageindex == page) {
                    pageindex--;
                }

            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    /**
     * Loads the handled-by-me list unfiltered; unlike the to-do fetch, it posts no events.
     */
    private void getAlreadyApproveData() {
        final int page = pageindex;
        NetAPI.getHandledByMeWk(page, pagesize, "RequestorDate", "desc", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                // Emptiness is judged by StringUtil's isNullStr here instead of the isBlank/"null"
                // check of getNotApproveData.
                if (!StringUtil.getInstance().isNullStr(response)) {
                    approveEntity = new Gson().fromJson(response, ApproveEntity.class);
                    srlLayout.setNoMoreData((page >= approveEntity.getTotalPages()) ? true : false);
                    if (approveEntity.getItems().size() == 0 && page == 1) {
                        if (isAdded())
                            adapter.setEmptyView(new EmptyView(getActivityContext(), getString(R.string.no_approval)));
                    }
                    if (page == 1) {
                        lists.clear();
                    }
                    lists.addAll(approveEntity.getItems());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complite() {
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }

            @Override
            public void onErro(String msg, Exception e) {
                if (page > 1 && pageindex == page) {
                    pageindex--;
                }

            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    /**
     * Loads the created-by-me list and records the urge flag that onItemClick reads for CANURGE.
     */
    private void getSubmitData() {
        final int page = pageindex;
        NetAPI.getCreatedByMeWk(page, pagesize, "RequestorDate", "desc", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                if (!StringUtil.getInstance().isNullStr(response)) {
                    approveEntity = new Gson().fromJson(response, ApproveEntity.class);
                    // Stored application-wide before anything else, so later taps on type 3 or 5
                    // rows use the value from the latest page.
                    Application.getApplication().setIsUrge(approveEntity.getIsUrge());
                    srlLayout.setNoMoreData((page >= approveEntity.getTotalPages()) ? true : false);
                    if (approveEntity.getItems().size() == 0 && page == 1) {
                        if (isAdded())
                            adapter.setEmptyView(new EmptyView(getActivityContext(), getString(R.string.no_submitted)));
                    }
                    if (page == 1) {
                        lists.clear();
                    }
                    lists.addAll(approveEntity.getItems());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complite() {
                srlLayout.finishLoadMore();
                srlLayout.finishRefresh();
            }

            @Override
            public void onErro(String msg, Exception e) {
                if (page > 1 && pageindex == page) {
                    pageindex--;
                }

            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    /**
     * Loads the draft list, whose rows support deletion through onItemLongClick.
     */
    private void getNotSubmitData() {
        final int page = pageindex;
        NetAPI.getMyDraftWk(page, pagesize, "RequestorDate", "desc", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                if (!StringUtil.getInstance().isNullStr(response)) {
                    approveEntity = new Gson().fromJson(response, ApproveEntity.class);
                    srlLayout.setNoMoreData((page >= approveEntity.getTotalPages()) ? true : false);
                    if (approveEntity.getItems().size() == 0 && page == 1) {
                        if (isAdded())
                            adapter.setEmptyView(new EmptyView(getActivityContext(), getString(R.string.no_notsubmitted)));
                    }
                    if (page == 1) {
                        lists.clear();
                    }
                    lists.addAll(approveEntity.getItems());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complite() {
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }

            @Override
            public void onErro(String msg, Exception e) {
                if (page > 1 && pageindex == page) {
                    pageindex--;
                }

            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    /**
     * Filtered created-by-me list, using the fields filled by the type 5 branch of initView.
     */
    private void getApplyFilterData() {
        final int page = pageindex;
        NetAPI.getCreatedByMeWkFilter(page, pagesize, "RequestorDate", "desc", flowcode, flowGuid, status,
                payStatus, taskName, startTime, endTime, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        if (!StringUtil.getInstance().isNullStr(response)) {
                            approveEntity = new Gson().fromJson(response, ApproveEntity.class);
                            // Updates the same application-wide urge flag as getSubmitData, since
                            // type 5 rows share the CANURGE rule.
                            Application.getApplication().setIsUrge(approveEntity.getIsUrge());
                            srlLayout.setNoMoreData((page >= approveEntity.getTotalPages()) ? true : false);
                            if (approveEntity.getItems().size() == 0 && page == 1) {
                                if (isAdded())
                                    adapter.setEmptyView(new EmptyView(getActivityContext(), getString(R.string.no_submitted)));
                            }
                            if (page == 1) {
                                lists.clear();
                            }
                            lists.addAll(approveEntity.getItems());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void complite() {
                        srlLayout.finishLoadMore();
                        srlLayout.finishRefresh();
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        if (page > 1 && pageindex == page) {
                            pageindex--;
                        }

                    }

                    @Override
                    public void start() {

                    }
                }, TAG);
    }

    /**
     * Filtered to-do list using the type 6 fields.
     */
    private void getUnApprovaeFilter() {
        final int page = pageindex;
        // Unlike the other requests, no sort field or order is passed here.
        NetAPI.getMyToDoFilter(page, pagesize, flowcode, flowGuid, requestor,
                dept, no, branchId, startTime, endTime, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        if (!StringUtil.getInstance().isNullStr(response)) {
                            approveEntity = new Gson().fromJson(response, ApproveEntity.class);
                            srlLayout.setNoMoreData((page >= approveEntity.getTotalPages()) ? true : false);
                            if (approveEntity.getItems().size() == 0 && page == 1) {
                                if (isAdded())
                                    adapter.setEmptyView(new EmptyView(getActivityContext(), getString(R.string.no_data)));
                            }
                            if (page == 1) {
                                lists.clear();
                            }
                            lists.addAll(approveEntity.getItems());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void complite() {
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadMore();
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        if (page > 1 && pageindex == page) {
                            pageindex--;
                        }

                    }

                    @Override
                    public void start() {

                    }
                }, TAG);
    }

    /**
     * Filtered handled-by-me list using the type 7/11 fields, including the completion date range.
     */
    private void getAlreadyApproveSearchData() {
        final int page = pageindex;
        NetAPI.getHandledByMeWkSearch(page, pagesize, "RequestorDate", "desc",
                flowcode, flowGuid, status, requestor, taskName, no, branchId, startTime, endTime,
                finishDates, finishDatee, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        if (!StringUtil.getInstance().isNullStr(response)) {
                            approveEntity = new Gson().fromJson(response, ApproveEntity.class);
                            srlLayout.setNoMoreData((page >= approveEntity.getTotalPages()) ? true : false);
                            if (approveEntity.getItems().size() == 0 && page == 1) {
                                if (isAdded())
                                    adapter.setEmptyView(new EmptyView(getActivityContext(), getString(R.string.no_relevant_records)));
                            }
                            if (page == 1) {
                                lists.clear();
                            }
                            lists.addAll(approveEntity.getItems());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void complite() {
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadMore();
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        if (page > 1 && pageindex == page) {
                            pageindex--;
                        }

                    }

                    @Override
                    public void start() {

                    }
                }, TAG);

    }

    /**
     * Task list for type 8; parameters go in a different order, with page and size last.
     */
    private void getTaskList() {
        final int page = pageindex;
        // The empty string is passed as a fixed argument between dept and formnum; status is the
        // text produced in initView.
        NetAPI.getTaskList(flowcode,flowGuid,startAmount,endAmount,requestor,dept,"", formnum,branchId,
                costcenterId,taskName,status,startTime,endTime,"RequestorDate", "desc",page,pagesize, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        if (!StringUtil.getInstance().isNullStr(response)) {
                            approveEntity = new Gson().fromJson(response, ApproveEntity.class);
                            srlLayout.setNoMoreData((page >= approveEntity.getTotalPages()) ? true : false);
                            if (approveEntity.getItems().size() == 0 && page == 1) {
                                if (isAdded())
                                    adapter.setEmptyView(new EmptyView(getActivityContext(), getString(R.string.no_data)));
                            }
                            if (page == 1) {
                                lists.clear();
                            }
                            lists.addAll(approveEntity.getItems());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void complite() {
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadMore();
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        if (page > 1 && pageindex == page) {
                            pageindex--;
                        }

                    }

                    @Override
                    public void start() {

                    }
                },TAG);
    }

    /**
     * Unfiltered list for type 10, whose rows are opened through setCcRead.
     */
    private void getCCToMe() {
        final int page = pageindex;
        NetAPI.getCCToMe(page, pagesize, "RequestorDate", "desc", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                if (!StringUtil.getInstance().isNullStr(response)) {
                    approveEntity = new Gson().fromJson(response, ApproveEntity.class);
                    srlLayout.setNoMoreData((page >= approveEntity.getTotalPages()) ? true : false);
                    if (approveEntity.getItems().size() == 0 && page == 1) {
                        if (isAdded())
                            adapter.setEmptyView(new EmptyView(getActivityContext(), getString(R.string.no_relevant_records)));
                    }
                    if (page == 1) {
                        lists.clear();
                    }
                    lists.addAll(approveEntity.getItems());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complite() {
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }

            @Override
            public void onErro(String msg, Exception e) {
                if (page > 1 && pageindex == page) {
                    pageindex--;
                }

            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    /**
     * Filtered variant for type 11; it uses the type 7/11 fields except branchId and the
     * completion dates.
     */
    private void getCCToMeSearch() {
        final int page = pageindex;
        NetAPI.getCCToMeSearch(page, pagesize, "RequestorDate", "desc", flowcode, flowGuid, status, requestor, taskName, no, startTime, endTime, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                if (!StringUtil.getInstance().isNullStr(response)) {
                    approveEntity = new Gson().fromJson(response, ApproveEntity.class);
                    srlLayout.setNoMoreData((page >= approveEntity.getTotalPages()) ? true : false);
                    if (approveEntity.getItems().size() == 0 && page == 1) {
                        if (isAdded())
                            adapter.setEmptyView(new EmptyView(getActivityContext(), getString(R.string.no_relevant_records)));
                    }
                    if (page == 1) {
                        lists.clear();
                    }
                    lists.addAll(approveEntity.getItems());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complite() {
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }

            @Override
            public void onErro(String msg, Exception e) {
                if (page > 1 && pageindex == page) {
                    pageindex--;
                }

            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        // Every resume reloads from page 1, so returning from a detail screen shows current data
        // and resets paging.
        getApproveData();
        super.onResume();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Type 8 is handled before the bounds check and always opens with TYPE 0 in mode 2.
        if(type==8){//任务列表 特殊处理
            ApproveItemEntity entity = lists.get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("TASKID", entity.getTaskId());
            bundle.putInt("PROCID", entity.getProcId());
            bundle.putString("FLOWGUID", entity.getFlowGuid());
            bundle.putInt("TYPE",0);
            ProcessUtil.processNextTo((BaseActivity) getActivityContext(),entity.getFlowCode(),2,bundle);
            return;
        }
        // Positions at or past the list size are ignored.
        if (position >= lists.size())return;
        ApproveItemEntity entity = lists.get(position);
        // The row status drives both the CANURGE flag and the routing for types 3 and 5.
        int status = entity.getStatus();
        Bundle bundle = new Bundle();
        bundle.putInt("TASKID", entity.getTaskId());
        bundle.putInt("PROCID", entity.getProcId());
        bundle.putString("FLOWGUID", entity.getFlowGuid());
        // TYPE depends on the mode; type 4 sets none and relies on PAGETYPE instead.
        if (type == 1 || type == 6) {
            bundle.putInt("TYPE", 2);
        } else if (type == 2 || type == 7) {
            bundle.putInt("TYPE", 4);
        } else if (type == 3 || type == 5) {
            bundle.putInt("TYPE", 1);
            // True only when status is neither 4 nor 6 and the stored urge flag is 1; e.g. status
            // 3 with flag 1 gives true, status 3 with flag 0 gives false.
            bundle.putBoolean("CANURGE", (status == 4 || status == 6 || Application.getApplication().getIsUrge() != 1) ? false : true);
        }else if(type==10||type==11){
            bundle.putInt("TYPE",0);
        }
        // Drafts open in mode 1 with PAGETYPE 22 and the row's expense code.
        if (type == 4) { // 草稿箱
            bundle.putInt("PAGETYPE", 22);
            bundle.putString("EXPENSECODE", entity.getExpenseCode());
            ProcessUtil.processNextTo((BaseActivity) getActivityContext(), entity.getFlowCode(), 1, bundle);
        } else if (type == 3 || type == 5) { //我创建的
            // Status 2 opens mode 1 with PAGETYPE 33, status 6 first fetches a process id, and any
            // other status opens mode 2.
            if (status == 2) { //驳回的 跳转编辑页
                bundle.putString("EXPENSECODE", entity.getExpenseCode());
                bundle.putInt("PAGETYPE", 33);
                ProcessUtil.processNextTo((BaseActivity) getActivityContext(), entity.getFlowCode(), 1, bundle);
            } else if (status == 6) {  //归档的 跳编辑页
                // The bundle and entity are captured by the callback, which completes them after
                // the response arrives; nothing opens if the request fails.
                NetAPI.getProcId(entity.getTaskId(), new OkHttpHelper.DefaultCallBack() {

                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String response) {
                        // A blank response leaves procId at 0, which replaces the PROCID stored
                        // earlier from the row.
                        int procId = 0;
                        if (!StringUtil.getInstance().isNullStr(response)) {
                            procId = Integer.parseInt(response);
                        }
                        bundle.putInt("PROCID", procId);
                        bundle.putInt("PAGETYPE", 44);
                        bundle.putString("EXPENSECODE", entity.getExpenseCode());
                        ProcessUtil.processNextTo((BaseActivity) getActivityContext(), entity.getFlowCode(), 1, bundle);
                    }

                    @Override
                    public void complite() {

                    }

                    @Override
                    public void onErro(String msg, Exception e) {

                    }
                }, TAG);
            } else {  //调 详情页
                ProcessUtil.processNextTo((BaseActivity) getActivityContext(), entity.getFlowCode(), 2, bundle);
            }
        } else if (type == 1 || type == 6) { // 待办
            // In edit mode a tap toggles the row's checked state instead of navigating, and the
            // same count event as getNotApproveData keeps listeners in step.
            if (this.adapter.isEdit()) {
                if (entity.isChecked()) {
                    entity.setIsChecked(false);
                } else {
                    entity.setIsChecked(true);
                }
                this.adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new MyApproveNumEvent(Stream.of(lists)
                        .filter(entity2 -> entity2.isChecked())
                        .collect(Collectors.toList()).size(), lists.size()));
                return;
            }
            // Ids are sent as text; the reply decides whether the detail opens in edit-capable
            // mode.
            NetAPI.taskIsEdit(entity.getTaskId() + "",entity.getProcId()+"", new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {

                }

                @Override
                public void onSuccess(String response) {
                    int isEdit = StringUtil.getInt(response);//是否可编辑 0 不可编辑 1 可编辑
                    // A positive value opens mode 3 for the flow codes listed below and mode 2 for
                    // any other code; zero or a negative value always opens mode 2, with ISEDIT
                    // carried either way.
                    if (isEdit > 0) {
                        bundle.putInt("ISEDIT", isEdit);
                        switch (entity.getFlowCode()) {
                            case "F0002":
                            case "F0003":
                            case "F0009":
                            case "F0010":
                            case "F0001":
                            case "F0006":
                            case "F0011":
                            case "F0012":
                            case "F0013":
                            case "F0014":
                            case "F0016":
                            case "F0017":
                            case "F0023":
                            case "F0024":
                            case "F0029":
                            case "F0030":
                            case "F0031":
                            case "F0032":
                            case "F0033":
                            case "F0034":
                            case "F0038":
                            case "F0039":
                                ProcessUtil.processNextTo((BaseActivity) getActivityContext(), entity.getFlowCode(), 3, bundle);
                                break;
                            default:
                                ProcessUtil.processNextTo((BaseActivity) getActivityContext(), entity.getFlowCode(), 2, bundle);
                        }
                    } else {
                        bundle.putInt("ISEDIT", isEdit);
                        ProcessUtil.processNextTo((BaseActivity) getActivityContext(), entity.getFlowCode(), 2, bundle);
                    }
                }

                @Override
                public void complite() {

                }

                @Override
                public void onErro(String msg, Exception e) {

                }
            }, TAG);

        } else if (type == 2 || type == 7) { // 已办
            ProcessUtil.processNextTo((BaseActivity) getActivityContext(), entity.getFlowCode(), 2, bundle);
        } else if(type == 11) { // 抄送我 搜索
            ProcessUtil.processNextTo((BaseActivity) getActivityContext(), entity.getFlowCode(), 2, bundle);
        } else if (type == 10) { // 抄送我
            // Type 10 rows are first reported as viewed, and the screen opens only when that call
            // succeeds.
            setCcRead(entity.getProcId(), entity.getFlowCode(), bundle);
        }
    }

    public FormListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Deletes a draft, deletes a created item or discards a task depending on type; other types
     * ignore the long press.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (type == 4) { // 草稿箱
            // Row state is captured now; the confirm dialog and request act on this entity even if
            // the list is reloaded meanwhile.
            ApproveItemEntity entity = lists.get(position);
            new CommonDialog(getActivityContext(), getString(R.string.delete_message), null, getString(R.string.cancel),
                    getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                @Override
                public void onClick() {
                    NetAPI.deletedraft(entity.getTaskId(), entity.getFlowCode(), new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void onSuccess(String response) {
                            // After a successful delete the listener is told first, then
                            // autoRefresh triggers onRefresh, which reloads from page 1.
                            if (onItemDeleteListener != null) {
                                onItemDeleteListener.onItemDelete();
                            }
                            srlLayout.autoRefresh();
                        }

                        @Override
                        public void complite() {

                        }

                        @Override
                        public void onErro(String msg, Exception e) {
                            // On failure the server message is shown and the list is left
                            // unchanged.
                            TostUtil.show(msg);
                        }
                    }, TAG);
                }
            }).show();
        } else if (type == 3) { // 我是起草人
            ApproveItemEntity entity = lists.get(position);
            // Only status 2 or status 6 can be deleted; other statuses ignore the long press
            // without a message.
            if (entity.getStatus() == 2 || entity.getStatus() == 6) {
                new CommonDialog(getActivityContext(), getString(R.string.delete_message), null,
                        getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        NetAPI.bpmDelete(entity.getTaskId() + "", entity.getFlowCode(), new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(String response) {
                                if (onItemDeleteListener != null) {
                                    onItemDeleteListener.onItemDelete();
                                }
                                srlLayout.autoRefresh();
                            }

                            @Override
                            public void complite() {

                            }

                            @Override
                            public void onErro(String msg, Exception e) {
                                TostUtil.show(msg);
                            }
                        }, TAG);
                    }
                }).show();
            }
        } else if (type == 8) {//任务列表 作废
            ApproveItemEntity entity = lists.get(position);
            // Discarding needs status 4 and a paymentStatus other than 1; e.g. status 4 with
            // paymentStatus 1 shows the refusal message instead.
            if (entity.getStatus() == 4&&entity.getPaymentStatus()!=1) {
                new CommonDialog(getActivityContext(), getString(R.string.querenzuofei), null,
                        getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        NetAPI.bpmDiscard(entity.getTaskId() + "", entity.getFlowCode(), new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(String response) {
                                if (onItemDeleteListener != null) {
                                    onItemDeleteListener.onItemDelete();
                                }
                                srlLayout.autoRefresh();
                            }

                            @Override
                            public void complite() {

                            }

                            @Override
                            public void onErro(String msg, Exception e) {
                                TostUtil.show(msg);
                            }
                        }, TAG);
                    }
                }).show();
            }else {
                TostUtil.show(getString(R.string.dont_bpmdiscard));
            }
        }
        // Returns true for every type, so the long press counts as handled even when no dialog was
        // shown.
        return true;
    }

    /**
     * Called back after each successful delete or discard, before the list refresh starts.
     */
    public void setonItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    /**
     * Returns the same list the adapter renders, so callers that change it must notify the adapter
     * themselves.
     */
    public List<ApproveItemEntity> getLists() {
        return lists;
    }

    /**
     * Exposes the refresh layout so owners can trigger autoRefresh or read its state.
     */
    public SmartRefreshLayout getSrlLayout() {
        return srlLayout;
    }

    /**
     * 抄送已读
     */
    private void setCcRead(int PROCID, String flowcode, Bundle bundle) {
        // Progress is shown in start and hidden in complite, so it spans the whole request; on
        // failure the message is shown and no screen opens.
        NetAPI.ccView(PROCID, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                ((BaseActivity) getActivity()).showProgress();
            }

            @Override
            public void onSuccess(String response) {
                ProcessUtil.processNextTo((BaseActivity) getActivityContext(), flowcode, 2, bundle);
            }

            @Override
            public void complite() {
                ((BaseActivity) getActivity()).dissmisProgress();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }
        }, TAG);
    }

    /**
     * Implemented by whoever owns the fragment to hear about deletions and discards that changed
     * the server data.
     */
    public interface OnItemDeleteListener {
        void onItemDelete();
    }
}

/*
 * Shows a paged, pull-to-refresh list of expense requests in one of three modes set by the type
 * argument: submitted, drafts, or submitted with filter values from the arguments. A refresh
 * resets pageindex to 1, and load-more increments it. Both route by type to a NetAPI call that
 * reports to the single callback built in initiData. A refresh comes from the pull gesture, a
 * delayed auto-refresh at start and on each resume, or an OK result from an opened screen. The
 * callback clears the shared list on page 1, appends items, sets the load-more footer state and
 * ends the refresh. Tapping an item opens an editor or review screen chosen by type, status and
 * flow code, and long-pressing a draft offers to delete it.
 */
package com.welmelin.telmevel.ui.expenses.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ApproveEntity;
import com.welmelin.telmevel.entity.ApproveItemEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.DailyExpenseActivity;
import com.welmelin.telmevel.ui.expenses.DailyReviewActivity;
import com.welmelin.telmevel.ui.expenses.SpecialExpenseActivity;
import com.welmelin.telmevel.ui.expenses.SpecialReviewActivity;
import com.welmelin.telmevel.ui.expenses.TravelExpenseActivity;
import com.welmelin.telmevel.ui.expenses.TravelReviewActivity;
import com.welmelin.telmevel.ui.expenses.adapter.SubmitAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.google.gson.Gson;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class SubmitFragment extends BaseTitleMenuFragment implements AdapterView.OnItemClickListener {

    /**
     * Bundle key for the task id that onItemClick passes to the opened screen; public, so the
     * receiving screen can use the same key.
     */
    public static final String TASKID = "taskid";
    private ListView listView;
    private LoadMoreListViewContainer loadMore;
    private PtrFrameLayout mPtrFrame;
    /**
     * 1-based number of the last requested page, shared by every request path and by the callback,
     * which compares it with totalPages and clears the list when it is 1.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    private List<ApproveItemEntity> lists;
    private ApproveEntity approveEntity;
    private SubmitAdapter adapter;
    private OkHttpHelper.DefaultCallBack callBack;
    /**
     * The mode also goes to the adapter, and the empty view helper receives type + 6.
     */
    private int type = 1;//类型，1提交2未提交3：筛选
    private String taskName;
    /**
     * Filter values, read from the arguments only when type is 3; in other modes they stay null.
     */
    private String flowcode, status, paymentStatus, requestorFromDate, requestorToDate;

    /**
     * Builds a filter-mode fragment; all values go into the bundle, but initView reads the filter
     * keys only when type is 3, so other types ignore them.
     */
    public static SubmitFragment newInstance(int type, String taskName, String flowcode,
                                             String status, String paymentStatus, String requestorFromDate,
                                             String requestorToDate) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("flowcode", flowcode);
        bundle.putString("taskName", taskName);
        bundle.putString("flowcode", flowcode);
        bundle.putString("status", status);
        bundle.putString("paymentStatus", paymentStatus);
        bundle.putString("requestorFromDate", requestorFromDate);
        bundle.putString("requestorToDate", requestorToDate);
        SubmitFragment fragment = new SubmitFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a fragment with only the mode set; the filter fields stay null, which fits types 1
     * and 2.
     */
    public static SubmitFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        SubmitFragment fragment = new SubmitFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getFragmentTag() {
        return getClass().getName();
    }

    @Override
    protected void initView() {
        // Arguments are read before the layout is set up because the title and every later request
        // depend on type; with no arguments type keeps its default of 1.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            if (type == 3) {
                taskName = getArguments().getString("taskName");
                flowcode = getArguments().getString("flowcode");
                status = getArguments().getString("status");
                paymentStatus = getArguments().getString("paymentStatus");
                requestorFromDate = getArguments().getString("requestorFromDate");
                requestorToDate = getArguments().getString("requestorToDate");
            }
        }
        mysetContentView(R.layout.fragment_submit);
        hintTitle();
        listView = (ListView) findViewByID(R.id.list_approve);
        mPtrFrame = (PtrFrameLayout) findViewByID(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewByID(R.id.loadMore);
        initPtrframe();
        if (type == 3) {
            showMainTitle();
        }
    }


    /**
     * Wires pull-to-refresh to getApproveData and load-more to loadMore, then schedules one
     * automatic refresh 100 ms later so the first page loads without a gesture.
     */
    private void initPtrframe() {
        TempUtils.setRefreshParams(getActivityContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is at the top: if position 0 is
                // visible and its top edge is not above the list; otherwise the library's default
                // content check decides.
                int firstVisibleItem = listView.getFirstVisiblePosition();
                if (firstVisibleItem == 0) {
                    View firstItem = listView.getChildAt(firstVisibleItem);
                    if (firstItem != null) {
                        return firstItem.getTop() >= 0;
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getApproveData();
            }
        });
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(false);
            }
        }, 100);
        TempUtils.setLoadMoreParams(getActivityContext(), loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();
            }
        });
    }

    /**
     * Creates the list, its adapter and the callback shared by all three list requests;
     * getApproveData and loadMore pass callBack, so this must run before either fires.
     */
    @Override
    protected void initiData() {
        lists = new ArrayList<>();
        adapter = new SubmitAdapter(getActivityContext(), lists, type);
        listView.setAdapter(adapter);
        callBack = new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                if (!StringUtil.getInstance().isNullStr(response)) {
                    approveEntity = new Gson().fromJson(response, ApproveEntity.class);
                    // A more-data flag is kept only while pages remain, so if totalPages is 0
                    // (empty result) the footer reports that no more pages exist.
                    if(pageindex >= approveEntity.getTotalPages()){
                        loadMore.loadMoreFinish(false, false);
                    }else{
                        loadMore.loadMoreFinish(false, true);
                    }
                    // An empty page hands type + 6 to the empty view helper, e.g. 7 for submitted,
                    // 8 for drafts, 9 for filter results.
                    if (approveEntity.getItems().size() == 0) {
                        TempUtils.setEmptyView2(getActivityContext(), listView, type + 6);
                    }
                    // Page 1 replaces the rows and later pages append; the clear happens only
                    // after a non-empty response, so a failed refresh keeps the old rows.
                    if (pageindex == 1) {
                        lists.clear();
                    }
                    lists.addAll(approveEntity.getItems());
                }
                // Runs even when the response string is empty, redrawing the unchanged list.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // Stops the refresh header once the request ends.
                mPtrFrame.refreshComplete();
            }

            @Override
            public void onErro(String str, Exception e) {
                TostUtil.show(str);
                // For example, a failed page 3 leaves pageindex at 2, while page 1 is never
                // lowered; the footer is set to has-more so load-more can be tried again.
                if (pageindex > 1) {
                    pageindex -= 1;
                }
                loadMore.loadMoreFinish(false, true);
            }
        };
    }

    @Override
    protected void initListenes() {
        listView.setOnItemClickListener(this);
        // Deleting is offered only in draft mode (type 2), but true is returned in every mode, so
        // a long press is always consumed.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final ApproveItemEntity entity = (ApproveItemEntity) adapter.getItem(position);
                if (type == 2) {
                    new CommonDialog(getActivityContext(), getString(R.string.delete) + entity.getTaskId() + "-" + entity.getTaskName(), null,
                            getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                        @Override
                        public void onClick() {
                            NetAPI.deletedraft(entity.getTaskId(), entity.getFlowCode(),
                                    new OkHttpHelper.DefaultCallBack() {
                                        @Override
                                        public void start() {
                                            activity.showProgress();
                                        }

                                        @Override
                                        public void onSuccess(String response) {
                                            // Only after the server confirms is the entity removed
                                            // locally and the host told the count changed;
                                            // setNotifyChangeNum must have been called before a
                                            // delete succeeds.
                                            lists.remove(entity);
                                            adapter.notifyDataSetChanged();
                                            notifyChangeNum.changeNum();
                                            // When the last shown draft is deleted, page 1 is
                                            // fetched again so drafts from later pages, if any,
                                            // come into view.
                                            if (lists.size() == 0) {
                                                pageindex = 1;
                                                getNotSubmitData();
                                            }
                                        }

                                        @Override
                                        public void onErro(String str, Exception e) {
                                            TostUtil.show(str);
                                        }

                                        @Override
                                        public void complite() {
                                            activity.dissmisProgress();
                                        }
                                    }, TAG);
                        }
                    }).show();
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }


    /**
     * 请求网络获取变旋转审批数据
     */
    private void getApproveData() {
        // Every refresh restarts at page 1 so the callback replaces the rows instead of appending.
        pageindex = 1;
        if (type == 1) {
            getSubmitData();
        } else if (type == 2) {
            getNotSubmitData();
        } else if (type == 3) {
            getFilterData();
        }
    }

    private void loadMore() {
        // The page count goes up before the request is sent. A failed request undoes this in
        // onErro, so the next load-more asks for the same page again.
        pageindex += 1;
        if (type == 1) {
            getSubmitData();
        } else if (type == 2) {
            getNotSubmitData();
        } else if (type == 3) {
            getFilterData();
        }
    }

    private void getNotSubmitData() {
        // Drafts and submitted items both sort by RequestorDate descending with an empty keyword;
        // only the endpoint differs.
        NetAPI.getmydraft(pageindex, pagesize, "RequestorDate", "desc", "", callBack, TAG);
    }

    private void getSubmitData() {
        NetAPI.getcreatedbyme(pageindex, pagesize, "RequestorDate", "desc", "", callBack, TAG);
    }

    private void getFilterData() {
        // Filter mode calls the submitted-items endpoint with the six filter values added.
        NetAPI.getcreatedbyme(pageindex, pagesize, "RequestorDate", "desc", taskName, flowcode, status, paymentStatus, requestorFromDate, requestorToDate, callBack, TAG);
    }

    @Override
    public void onResume() {
        // Reloads page 1 each time the fragment resumes, so changes made on other screens show up.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(false);
            }
        }, 100);
        super.onResume();
    }


    /**
     * 查看
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tap position indexes lists directly.
        final ApproveItemEntity entity = lists.get(position);
        int status = entity.getStatus();
        Bundle bundle = new Bundle();
        bundle.putInt(TASKID, entity.getTaskId());
        bundle.putInt("PROCID", entity.getProcId());
        // Submitted and filter modes open the editor with PAGETYPE 33 when status is 6 or 2, else
        // a review screen with TYPE 1; both use request code 21. Flow codes F0002, F0003 and F0010
        // pick the travel, daily and special screens; any other code opens nothing.
        if (type == 1 || type == 3) {
            if (status == 6 || status == 2) {
                bundle.putInt("PAGETYPE", 33);
                if (entity.getFlowCode().equals("F0002")) {
                    startActivityForResult(TravelExpenseActivity.class, bundle, 21);
                } else if (entity.getFlowCode().equals("F0003")) {
                    startActivityForResult(DailyExpenseActivity.class, bundle, 21);
                } else if (entity.getFlowCode().equals("F0010")) {
                    bundle.putString("EXPENSECODE", entity.getExpenseCode());
                    startActivityForResult(SpecialExpenseActivity.class, bundle, 21);
                }
            } else {
                bundle.putInt("TYPE", 1);
                if (entity.getFlowCode().equals("F0002")) {
                    startActivityForResult(TravelReviewActivity.class, bundle, 21);
                } else if (entity.getFlowCode().equals("F0003")) {
                    startActivityForResult(DailyReviewActivity.class, bundle, 21);
                } else if (entity.getFlowCode().equals("F0010")) {
                    startActivityForResult(SpecialReviewActivity.class, bundle, 21);
                }
            }
        }
        // Draft mode always opens the editor with PAGETYPE 22 and request code 22; the special
        // flow also needs its expense code.
        if (this.type == 2) {
            bundle.putInt("PAGETYPE", 22);
            if (entity.getFlowCode().equals("F0002")) {
                startActivityForResult(TravelExpenseActivity.class, bundle, 22);
            } else if (entity.getFlowCode().equals("F0003")) {
                startActivityForResult(DailyExpenseActivity.class, bundle, 22);
            } else if (entity.getFlowCode().equals("F0010")) {
                bundle.putString("EXPENSECODE", entity.getExpenseCode());
                startActivityForResult(SpecialExpenseActivity.class, bundle, 22);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getActivity();
        // Both request codes reload page 1 when the opened screen returns RESULT_OK; any other
        // result keeps the current list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 21:
                    getApproveData();
                    break;
                case 22:
                    getApproveData();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Host callback fired after a draft is deleted, so the host can update a count.
     */
    public interface NotifyChangeNum {
        void changeNum();
    }

    NotifyChangeNum notifyChangeNum;

    public void setNotifyChangeNum(NotifyChangeNum notifyChangeNum) {
        this.notifyChangeNum = notifyChangeNum;
    }

    /**
     * Returns the list adapter, which stays null until initiData has run.
     */
    public SubmitAdapter getAdapter() {
        return adapter;
    }
}

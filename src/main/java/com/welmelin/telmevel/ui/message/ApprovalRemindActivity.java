/*
 * Shows a paged list of approval reminders and notifications for one company, refreshed by
 * pull-down and extended by load-more, and routes a tapped item to the screen that matches its
 * type and module. getDataList loads the page in pageIndex into the list the adapter shares.
 * onItemClick first marks an unread item read through setIsRead and only navigates after that
 * succeeds. Process and urge items go on through getStatus to dealdata, which picks a flow screen
 * from the task's status and flow code. The application-wide Cid is set to the item's company
 * before navigating and is reset to 0 on resume and destroy.
 */
package com.welmelin.telmevel.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ApprovalRemindEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.entity.StatusEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.webview.MainWebViewActivity;
import com.welmelin.telmevel.ui.message.adapter.AppRemindAdapter;
import com.welmelin.telmevel.ui.travel.TravelRequirementsActivity;
import com.welmelin.telmevel.ui.work.notices.NoticesInfoActivity;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CommonDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 審批提醒&通知推送
 */
public class ApprovalRemindActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * 1-based page requested by the next getDataList call; pull-to-refresh and the clear-result
     * path reset it to 1, and load-more advances it.
     */
    private int pageIndex = 1;
    /**
     * Items per page, sent with every list request.
     */
    private int pageSize = 10;
    /**
     * Page count from the last successful list response; load-more is turned off once pageIndex
     * reaches it.
     */
    private int totalPage;
    /**
     * Company whose reminders are listed, also sent with the read and state requests; stays 0 when
     * the activity starts without extras.
     */
    private int companyId = 0;
    private String companyName = "";

    private AppRemindAdapter adapter;


    /**
     * The same list instance the adapter was built with, so it is filled and trimmed in place and
     * then followed by notifyDataSetChanged; reassigning it would detach it from the adapter. Null
     * until initData runs.
     */
    List<ApprovalRemindEntity> list;
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    private ListView listView;
    /**
     * Entity passed under the "Data" extra; launch never sets it. When present, initData marks it
     * read with position -1, which then opens its screen.
     */
    private ApprovalRemindEntity umengMsgEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so any setup the base class starts from there
        // already sees companyId, companyName and the entity. getInt returns 0 for a missing
        // CompanyId, and companyName can become null.
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            companyId = intent.getInt("CompanyId");
            companyName = intent.getString("CompanyName");
            umengMsgEntity = intent.getParcelable("Data");
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the list for one company; no Data extra is set here, so no entity is opened on
     * arrival.
     */
    public static void launch(Context context, int companyId, String companyName) {
        Intent intent = new Intent(context, ApprovalRemindActivity.class);
        intent.putExtra("CompanyId", companyId);
        intent.putExtra("CompanyName", companyName);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(companyName);
        titleBar.setRigthViewDraw(R.mipmap.message_setting);
        // The settings icon opens ClearRemindActivity with request code 1 after setting Cid to
        // this company; onActivityResult reloads page 1 when it returns RESULT_OK.
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Application.getApplication().setCid(companyId);
                Bundle bundle = new Bundle();
                bundle.putInt("CompanyId", companyId);
                startActivityForResult(ClearRemindActivity.class, bundle, 1);
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_approval_remind);
        listView = (ListView) findViewById(R.id.list_approve);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        initPtrframe();
    }

    /**
     * Wires pull-to-refresh to reload page 1 and load-more to fetch the next page, then starts one
     * refresh 100 ms later, which makes the first list load.
     */
    private void initPtrframe() {
        TempUtils.setRefreshParams(this, mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
//                判断listview(column中包装了listview)第一条时的处理，第一条时，可以下拉，不是第一条时，不能下拉
                int firstVisPos = listView.getFirstVisiblePosition();
                // Pull-down is allowed only when the list is at its top: with item 0 visible and
                // laid out, its top must be 0 or more, so a first row scrolled up to a top of -20
                // px blocks the refresh. Otherwise the library's default check decides.
                if (firstVisPos == 0) {
                    View firstChildView = listView.getChildAt(firstVisPos);
                    if (null != firstChildView) {
//                        说明第一条数据可见listview还没有自己向下滑动
                        return firstChildView.getTop() >= 0;
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                getDataList();
            }
        });
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(false);
            }
        }, 100);
        TempUtils.setLoadMoreParams(this, loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // pageIndex is advanced before the request and is rolled back in onErro if the
                // request fails.
                pageIndex++;
                getDataList();
            }
        });
    }

    /**
     * Builds the adapter over the empty list using the user's language. With a Data entity it
     * marks that entity read and also loads the list directly, in addition to the delayed
     * auto-refresh.
     */
    @Override
    public void initData() {
        String language = UserHelper.getInstance().getUserInfoEntity().getLanguage();
        list = new ArrayList<>();
        adapter = new AppRemindAdapter(this, list, language);
        listView.setAdapter(adapter);
        if (umengMsgEntity != null) {
            LogUtil.E("友盟消息" + ApprovalRemindActivity.class.getName(), umengMsgEntity.toString());
            setIsRead(umengMsgEntity, -1);
            getDataList();
        }
    }

    @Override
    public void initListener() {
        listView.setOnItemClickListener(this);
        // Asks for confirmation, then deletes the message on the server and removes it from the
        // list only after the server reports success; a failed request leaves the list unchanged.
        // Returning true keeps the long press from also firing onItemClick.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new CommonDialog(ApprovalRemindActivity.this, getString(R.string.delete_message), null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        // position is the one captured at the long press, so the row removed is
                        // whichever sits at that index when the response arrives.
                        NetAPI.msgListDelete(list.get(position).getId() + "", new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(String response) {
                                list.remove(position);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void complite() {

                            }

                            @Override
                            public void onErro(String msg, Exception e) {

                            }
                        }, TAG);
                    }
                }).show();
                return true;
            }
        });

    }

    /**
     * Requests page pageIndex for companyId. onSuccess replaces the list on page 1 and appends on
     * later pages, and complite ends the pull-to-refresh indicator.
     */
    public void getDataList() {
        NetAPI.getApprovalList(pageIndex, pageSize, companyId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                MainLoadEntity<ApprovalRemindEntity> mainLoadEntity = gson.fromJson(response, new TypeToken<MainLoadEntity<ApprovalRemindEntity>>() {
                }.getType());
                totalPage = mainLoadEntity.getTotalPages();
                // With no pages the list shows the no_remind empty view; since pageIndex 1 is then
                // at least 0, load-more is also turned off.
                if (totalPage == 0) {
                    TempUtils.setEmptyView(ApprovalRemindActivity.this, listView, getString(R.string.no_remind));
                }
                // More pages remain only while pageIndex is below totalPage: with totalPage 3,
                // pages 1 and 2 leave load-more on and page 3 turns it off.
                if (pageIndex >= totalPage) {
                    loadMore.loadMoreFinish(false, false);
                } else {
                    loadMore.loadMoreFinish(false, true);
                }
                // Cleared only after a successful first-page response, so a failed refresh keeps
                // the old rows.
                if (pageIndex == 1) {
                    list.clear();
                }
                list.addAll(mainLoadEntity.getItems());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complite() {
                mPtrFrame.refreshComplete();
            }

            @Override
            public void onErro(String msg, Exception e) {
                // A failed first page changes nothing here. A failed later page steps back so that
                // the next load-more asks for the same page again, and load-more stays enabled.
                if (pageIndex > 1) {
                    pageIndex--;
                    loadMore.loadMoreFinish(false, true);
                }
            }
        }, TAG);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rapid repeat taps are ignored. Unread items (isRead not 1) go through setIsRead, while
        // read items navigate at once along the same routes. Type 3 opens a web view from reason
        // and link, process and urge check the task state first, and modules not matched here open
        // nothing.
        if (ClickUtil.isFastClick())
            return;
        final ApprovalRemindEntity approvalRemindEntity = adapter.getItem(position);
        // Cid is set before any route so the next screen sees the item's company.
        Application.getApplication().setCid(approvalRemindEntity.getCompanyId());
        if (approvalRemindEntity.getIsRead() != 1)
            setIsRead(approvalRemindEntity, position);
        else {
            if (approvalRemindEntity.getType() == 3)
                MainWebViewActivity.launch(ApprovalRemindActivity.this, approvalRemindEntity.getReason(), approvalRemindEntity.getLink());
            else if (approvalRemindEntity.getModule().equals("process") || approvalRemindEntity.getModule().equals("urge")) {
                getStatus(approvalRemindEntity);
            } else if (approvalRemindEntity.getModule().equals("demand")) {
                startActivity(TravelRequirementsActivity.class);
            } else if (approvalRemindEntity.getModule().equals("invoice")) {
                Bundle bundle = new Bundle();
                bundle.putInt("TASKID", approvalRemindEntity.getTaskId());
                bundle.putInt("PROCID", approvalRemindEntity.getProcId());
                bundle.putString("FLOWGUID", approvalRemindEntity.getFlowGuid());
                bundle.putInt("TYPE", 2);
                // Invoice items go straight to flow F0009 with TYPE 2 and mode 2, without the
                // state check.
                ProcessUtil.processNextTo(this, "F0009", 2, bundle);
            } else if (approvalRemindEntity.getModule().equals("notices")) {
                NoticesInfoActivity.launch(ApprovalRemindActivity.this, approvalRemindEntity.getTaskId());
            }
        }

    }

    /**
     * Marks one message read on the server, then routes it exactly as onItemClick does for read
     * items. A position of -1 means the entity is not in the list, so only the adapter refresh
     * happens. On failure nothing is marked and no screen opens.
     */
    public void setIsRead(final ApprovalRemindEntity approvalRemindEntity, final int position) {
        NetAPI.getMsghistISRead(approvalRemindEntity.getId(), companyId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                if (position >= 0)
                    list.get(position).setIsRead(1);
                Application.getApplication().setCid(approvalRemindEntity.getCompanyId());
                adapter.notifyDataSetChanged();
                if (approvalRemindEntity.getType() == 3)
                    MainWebViewActivity.launch(ApprovalRemindActivity.this, approvalRemindEntity.getReason(), approvalRemindEntity.getLink());
                else if (approvalRemindEntity.getModule().equals("process") || approvalRemindEntity.getModule().equals("urge")) {
                    getStatus(approvalRemindEntity);
                } else if (approvalRemindEntity.getModule().equals("demand")) {
                    startActivity(TravelRequirementsActivity.class);
                } else if (approvalRemindEntity.getModule().equals("invoice")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", approvalRemindEntity.getTaskId());
                    bundle.putInt("PROCID", approvalRemindEntity.getProcId());
                    bundle.putString("FLOWGUID", approvalRemindEntity.getFlowGuid());
                    bundle.putInt("TYPE", 2);
                    ProcessUtil.processNextTo(ApprovalRemindActivity.this, "F0009", 2, bundle);
                } else if (approvalRemindEntity.getModule().equals("notices")) {
                    NoticesInfoActivity.launch(ApprovalRemindActivity.this, approvalRemindEntity.getTaskId());
                }
            }

            @Override
            public void complite() {
            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);
    }


    /**
     * Fetches the task's current state before opening it. Status 6 only shows the withdrawn toast.
     * A finished task is given status 4 whatever status the server sent; otherwise the server
     * status is kept, and the entity then goes to dealdata. Failures are silent.
     */
    public void getStatus(final ApprovalRemindEntity approvalRemindEntity) {
        NetAPI.getTaskState(approvalRemindEntity.getTaskId(), approvalRemindEntity.getProcId(), companyId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                StatusEntity statusEntity;
                Gson gson = new Gson();
                statusEntity = gson.fromJson(response, StatusEntity.class);
                //此事项已撤回，请重新提交再次审核
                if (statusEntity.getStatus() == 6)
                    TostUtil.show(getString(R.string.had_withdrawed));
                else {
                    if (statusEntity.getFinished() == 1)
                        approvalRemindEntity.setStatus(4);
                    else
                        approvalRemindEntity.setStatus(statusEntity.getStatus());
                    dealdata(approvalRemindEntity);
                }

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);
    }

    /**
     * Picks the flow screen from status and flow code through ProcessUtil.processNextTo, whose
     * third argument is the mode; every bundle carries TASKID, PROCID and FLOWGUID. Status 1 adds
     * TYPE 2, status 2 adds PAGETYPE 33 with mode 1, and status 100 adds TYPE 3. Any other status,
     * including the 4 set for finished tasks, adds TYPE 0 with mode 2.
     */
    public void dealdata(final ApprovalRemindEntity info) {
        // Repeats the withdrawn check of getStatus, so a direct call with status 6 also stops
        // here.
        if (info.getStatus() == 6) {
            //已被撤回
            TostUtil.show(getString(R.string.had_withdrawed));
            return;
        }
        int status = info.getStatus();
        final int taskId = info.getTaskId();
        final int procId = info.getProcId();
        // Final so that the taskIsEdit callbacks can add TYPE and ISEDIT to this same bundle
        // later.
        final Bundle bundle = new Bundle();
        bundle.putInt("TASKID", info.getTaskId());
        bundle.putInt("PROCID", info.getProcId());
        bundle.putString("FLOWGUID", info.getFlowGuid());
        if (status == 1) {
            // For these flow codes the server is asked whether the task is editable; any other
            // code opens mode 2 directly with TYPE 2.
            switch (info.getFlowCode()) {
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
                case "F0029":
                case "F0030":
                case "F0031":
                case "F0032":
                case "F0033":
                case "F0034":
                case "F0038":
                case "F0039":
                    NetAPI.taskIsEdit(taskId + "", procId + "", new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void onSuccess(String response) {
                            int isEdit = StringUtil.getInt(response);
                            // A positive isEdit opens mode 3 and anything else opens mode 2, both
                            // with TYPE 2 and ISEDIT; a response read as 1 gives mode 3 with
                            // ISEDIT 1. No screen opens if the request fails.
                            if (isEdit > 0) {
                                bundle.putInt("TYPE", 2);
                                bundle.putInt("ISEDIT", isEdit);
                                ProcessUtil.processNextTo(ApprovalRemindActivity.this, info.getFlowCode(), 3, bundle);
                            } else {
                                bundle.putInt("TYPE", 2);
                                bundle.putInt("ISEDIT", isEdit);
                                ProcessUtil.processNextTo(ApprovalRemindActivity.this, info.getFlowCode(), 2, bundle);
                            }
                        }

                        @Override
                        public void complite() {

                        }

                        @Override
                        public void onErro(String msg, Exception e) {

                        }
                    }, TAG);
                    break;
                default:
                    bundle.putInt("TYPE", 2);
                    ProcessUtil.processNextTo(ApprovalRemindActivity.this, info.getFlowCode(), 2, bundle);
                    break;
            }
        } else if (status == 2) {
            bundle.putInt("PAGETYPE", 33);
            ProcessUtil.processNextTo(ApprovalRemindActivity.this, info.getFlowCode(), 1, bundle);

        } else if (status == 100) {
            // Same editable check as for status 1 but over a different set of codes (F0023 and
            // F0024 are in; F0013, F0014, F0016 and F0017 are not), and with TYPE 3.
            switch (info.getFlowCode()) {
                case "F0002":
                case "F0003":
                case "F0009":
                case "F0010":
                case "F0001":
                case "F0006":
                case "F0011":
                case "F0012":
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
                    NetAPI.taskIsEdit(taskId + "", procId + "", new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void onSuccess(String response) {
                            int isEdit = StringUtil.getInt(response);
                            // Same split as for status 1: isEdit 2 opens mode 3 with TYPE 3 and
                            // ISEDIT 2, while 0 opens mode 2.
                            if (isEdit > 0) {
                                bundle.putInt("TYPE", 3);
                                bundle.putInt("ISEDIT", isEdit);
                                ProcessUtil.processNextTo(ApprovalRemindActivity.this, info.getFlowCode(), 3, bundle);
                            } else {
                                bundle.putInt("TYPE", 3);
                                bundle.putInt("ISEDIT", isEdit);
                                ProcessUtil.processNextTo(ApprovalRemindActivity.this, info.getFlowCode(), 2, bundle);
                            }
                        }

                        @Override
                        public void complite() {

                        }

                        @Override
                        public void onErro(String msg, Exception e) {

                        }
                    }, TAG);
                    break;
                default:
                    bundle.putInt("TYPE", 3);
                    ProcessUtil.processNextTo(ApprovalRemindActivity.this, info.getFlowCode(), 2, bundle);
                    break;
            }
        } else {
            bundle.putInt("TYPE", 0);
            ProcessUtil.processNextTo(ApprovalRemindActivity.this, info.getFlowCode(), 2, bundle);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the clear screen started from the title bar, and RESULT_OK means its
        // deletion succeeded, so page 1 is reloaded and replaces the list.
        if (resultCode == RESULT_OK && requestCode == 1) {
            pageIndex = 1;
            getDataList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cid is reset to 0 whenever this screen is shown again or closed, undoing the company set
        // before navigating.
        Application.getApplication().setCid(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Application.getApplication().setCid(0);
    }
}

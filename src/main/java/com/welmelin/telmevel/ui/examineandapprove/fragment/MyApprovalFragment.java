/*
 * Shows the user's approval tasks in four tabs (pending, handled, unpaid, paid) as one paged
 * pull-to-refresh list, and lets the user open a task's detail screen or act on several checked
 * tasks at once. PageType holds the active tab; onClick, onResume and batchApproval go through
 * changePage, which resets paging to page 1, restyles the tab strip and calls that tab's loader.
 * Every loader reports to the one shared callBack, which appends the reply's rows to datas.
 * Pull-down reloads page 1 and pull-up asks for the next page of the same tab. Checked rows
 * collect in selectList and checkboxnum; the batch button either sends them for approval on the
 * pending tab or hands them to the pay screen on the unpaid tab.
 */
package com.welmelin.telmevel.ui.examineandapprove.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.BatchApprovalEntity;
import com.welmelin.telmevel.entity.CommonTaskArrayEntity;
import com.welmelin.telmevel.entity.CommonTaskEntity;
import com.welmelin.telmevel.entity.MyApprovalNumberEntity;
import com.welmelin.telmevel.entity.TravelApplViewControllerEntity;
import com.welmelin.telmevel.entity.UserRoleEntity;
import com.welmelin.telmevel.entity.ViewConMainEntity;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.commit.BusinesstravelcommitActivity;
import com.welmelin.telmevel.ui.commit.DailyformActivity;
import com.welmelin.telmevel.ui.examineandapprove.BatchPayActivity;
import com.welmelin.telmevel.ui.examineandapprove.SearchApprovalActivity;
import com.welmelin.telmevel.ui.examineandapprove.adapter.MyApprovalAdapter;
import com.welmelin.telmevel.ui.recordsofconsumption.TravelRequestApprovalActivity;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.widget.pulltorefresh.PullToRefreshBase;
import com.welmelin.telmevel.widget.pulltorefresh.PullToRefreshListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的审批
 */
public class MyApprovalFragment extends BaseTitleMenuFragment implements AdapterView.OnItemClickListener {
    /**
     * 我的待审批
     */
    private TextView tv_myapproval_pendingapproval;
    /**
     * 我已审批
     */
    private TextView tv_myapproval_approved;
    /**
     * 等待支付
     */
    private TextView tv_myapproval_waitforpay;
    /**
     * Label of tab 4; changePage sets its colour and its underline line4 the same way it does for
     * the other three tabs.
     */
    private TextView tv_myapproval_payed;
    /**
     * The list whose pull-down and pull-up gestures drive paging; onItemClick reads adapter rows
     * at its click position minus one.
     */
    private PullToRefreshListView lv_info;
    private MyApprovalAdapter adapter;
    /**
     * Rows holding the unpaid and paid tabs; checkRole makes them visible only for a user holding
     * the role named "出纳".
     */
    private LinearLayout unpaid, paid;
    /**
     * Starts at 1. Pull-up raises it, pull-down and changePage reset it to 1, and the list
     * callback lowers it again when a request fails.
     */
    private int pageindex = 1; //当前页号
    private int pagesize = 10; //每页数据量
    /**
     * Taken from each list reply; a reply for a page beyond it adds no rows.
     */
    private int totalPage = 0; //总页数
    /**
     * Active tab, 1 to 4: 1 pending, 2 handled by me, 3 unpaid, 4 paid. It picks the loader, the
     * screen code 200 + PageType sent to detail screens, and which batch action the button runs.
     */
    private int PageType = 1;
    /**
     * Shared by all four list requests. changePage cancels the pending one, so an old tab's reply
     * is not shown under the new tab.
     */
    private OkHttpHelper.DefaultCallBack callBack;
    /**
     * JSON handed in through the constructor; initiData reads the first tab counts from it once.
     */
    private String result;
    /**
     * Rows of the active tab, handed to the adapter; list replies append to it and pull-down
     * clears it.
     */
    private List<CommonTaskEntity> datas;
    int refresh = 0;
    private Button btn_batch_agree;
    /**
     * 标题行
     */
    private TextView line1, line2, line3, line4;
    /**
     * Number of checked rows, kept in step with selectList; the batch button is visible only while
     * it is above zero.
     */
    private int checkboxnum;

    /**
     * Checked tasks of the active tab. It has to stay an ArrayList, because the unpaid-tab batch
     * action casts it in order to put it in a Bundle.
     */
    private List<CommonTaskEntity> selectList = new ArrayList<>();
    /**
     * Request entries rebuilt from selectList on each batch tap; cleared first so entries from an
     * earlier tap are not sent again.
     */
    private List<BatchApprovalEntity> upload = new ArrayList<>();


    /**
     * Takes the JSON holding the pending and unpaid counts. It is only parsed later in initiData,
     * so it must be set before that runs.
     */
    public MyApprovalFragment(String result) {
        this.result = result;
    }


    /**
     * Sets the title and the search icon, makes the left action open the menu of MainActivity and
     * the right action open the search screen.
     */
    private void initTitle() {
        titlebar.setTitle(R.string.meun_my_approval);
        titlebar.setRigthViewDraw(R.mipmap.search);
        titlebar.setLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Acts only when the host is MainActivity; under any other host the tap does
                // nothing.
                if (getActivity() != null && getActivity() instanceof MainActivity) ((MainActivity) getActivity()).showMenu();
            }
        });
        titlebar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the tab active at tap time, so the search screen receives that tab's
                // number.
                bundle.putInt("PageType", PageType);
                startActivity(SearchApprovalActivity.class, bundle);
            }
        });

    }

    @Override
    protected void initView() {
        initTitle();
        // The layout goes in first because every findViewByID lookup below searches it.
        mysetContentView(R.layout.fragment_myapproval);
        tv_myapproval_pendingapproval = (TextView) findViewByID(R.id.tv_myapproval_pendingapproval);
        tv_myapproval_approved = (TextView) findViewByID(R.id.tv_myapproval_approved);
        tv_myapproval_waitforpay = (TextView) findViewByID(R.id.tv_myapproval_waitforpay);
        tv_myapproval_payed = (TextView) findViewByID(R.id.tv_myapproval_payed);
        lv_info = (PullToRefreshListView) findViewByID(R.id.lv_mycommit_info);
        btn_batch_agree = (Button) findViewByID(R.id.btn_batch_agree);
        line1 = (TextView) findViewByID(R.id.tv_line_pendingapproval);
        line2 = (TextView) findViewByID(R.id.tv_line_approved);
        line3 = (TextView) findViewByID(R.id.tv_line_waitforpay);
        line4 = (TextView) findViewByID(R.id.tv_line_payed);
        unpaid = (LinearLayout) findViewByID(R.id.ll_approval_unpaid);
        paid = (LinearLayout) findViewByID(R.id.ll_approval_paid);
        // BOTH enables pull-down and pull-up; the refresh listener tells them apart with
        // isHardShow and isFootShow.
        lv_info.setMode(PullToRefreshBase.Mode.BOTH);
    }

    /**
     * Creates the row list, the adapter and the shared list callback, then fills the tab labels
     * from the constructor JSON. The callback has to exist before any loader runs, since each
     * loader passes it.
     */
    @Override
    protected void initiData() {
        datas = new ArrayList<>();
        adapter = new MyApprovalAdapter(getActivityContext(), datas);
        lv_info.setAdapter(adapter);
        callBack = new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // A null or empty reply leaves the rows as they are.
                if (!StringUtil.getInstance().isNullStr(result)) {
                    Gson gson = new Gson();
                    // The reply has to be the paging wrapper giving totalPages and the page items.
                    CommonTaskArrayEntity commonTaskArrayEntity = gson.fromJson(result, new TypeToken<CommonTaskArrayEntity>() {
                    }.getType());
                    if (commonTaskArrayEntity == null) {
                        // A reply that parses to null gets a short toast and changes no rows.
                        Toast.makeText(getActivityContext(), "JSon为空", Toast.LENGTH_SHORT).show();
                    } else {
                        // Example: totalPages 3. The reply for page 2 appends its items; a reply
                        // for page 4 after one more pull-up appends nothing; totalPages 0 empties
                        // the list.
                        totalPage = commonTaskArrayEntity.getTotalPages();
                        if (totalPage == 0) {
                            datas.clear();
                            adapter.setDatas(datas);
                        } else {
                            if (pageindex <= totalPage) {
                                // The adapter gets the current tab before the new rows are handed
                                // over.
                                adapter.setType(PageType);
                                datas.addAll(commonTaskArrayEntity.getItems());
                                adapter.setDatas(datas);
                            }
                        }

                    }
                }

            }

            @Override
            public void onErro(String request, Exception e) {
                // Takes back the page step made by pull-up so the next pull-up asks for the same
                // page again; page 1 is never lowered.
                if (pageindex > 1) {
                    pageindex--;
                }
                TostUtil.show(request);
            }

            @Override
            public void complite() {
                // Ends the pull-to-refresh animation that the request started.
                lv_info.onRefreshComplete();
            }
        };
        Gson gson = new Gson();
        // Counts from the constructor JSON. A zero count shows the bare label; e.g. MyToDoNum 5
        // shows the pending label followed by "(5)". If the JSON parses to null the labels keep
        // their layout text.
        MyApprovalNumberEntity numberEntity = gson.fromJson(result, MyApprovalNumberEntity.class);
        if (numberEntity != null) {
            if (numberEntity.getMyToDoNum() != 0) {
                tv_myapproval_pendingapproval.setText(getString(R.string.pendingapproval) + "(" + numberEntity.getMyToDoNum() + ")");
            } else {
                tv_myapproval_pendingapproval.setText(getString(R.string.pendingapproval));

            }
            if (numberEntity.getUnpaidNum() != 0) {
                tv_myapproval_waitforpay.setText(getString(R.string.waitforpay) + "(" + numberEntity.getUnpaidNum() + ")");
            } else {
                tv_myapproval_waitforpay.setText(getString(R.string.waitforpay));
            }
        }

    }


    /**
     * Wires tab taps to onClick, row taps to onItemClick, the pull gestures, checkbox changes and
     * the batch button. adapter must already exist here, so initiData has to run before this.
     */
    @Override
    protected void initListenes() {
        tv_myapproval_pendingapproval.setOnClickListener(this);
        tv_myapproval_approved.setOnClickListener(this);
        tv_myapproval_waitforpay.setOnClickListener(this);
        tv_myapproval_payed.setOnClickListener(this);
        // PageType starts at 1, so this tap reaches the pending case in onClick and returns early
        // after hiding the batch button; no list request comes from it, and the pending list is
        // loaded through changePage from onResume.
        tv_myapproval_pendingapproval.performClick();
        lv_info.setOnItemClickListener(this);
        lv_info.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down: drops the selection and every row and restarts at page 1, so
                // selectList keeps no task whose row is gone.
                if (lv_info.isHardShow()) { //重载
                    checkboxnum = 0;
                    selectList.clear();
                    btn_batch_agree.setVisibility(View.GONE);
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    pageindex = 1;
                }
                // Pull-up: asks for the next page, which the callback appends. Example: with page
                // 2 shown, pull-up requests page 3.
                if (lv_info.isFootShow()) //加载
                {
                    pageindex++;
                }
                // Reloads with the loader of the active tab, which reads pageindex as just set.
                switch (PageType) {
                    case 1:
                        initMyApproval();
                        break;
                    case 2:
                        initMyApproved();
                        break;
                    case 3:
                        initUnpaid();
                        break;
                    case 4:
                        initpaid();
                        break;
                }


            }
        });



//批量同意
        adapter.setAdapterListener(new MyApprovalAdapter.AdapterListener() {
            @Override
            public void setListener(int position, View view, CommonTaskEntity entity, boolean check) {
                // Checking adds the entity; unchecking removes it only while the count is at least
                // 1, so checkboxnum cannot fall below zero. remove drops the first entity equal to
                // the given one.
                if (check) {
                    checkboxnum++;
                    selectList.add(entity);
                } else if (checkboxnum >= 1) {
                    checkboxnum--;
                    selectList.remove(entity);
                }
                // One or more checked rows show the button; zero hides it.
                if (checkboxnum > 0) {
                    btn_batch_agree.setVisibility(View.VISIBLE);
                } else {
                    btn_batch_agree.setVisibility(View.GONE);
                }
            }
        });



        btn_batch_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick screens out a quick repeat tap so one tap builds and sends one
                // batch.
                if (!ClickUtil.isFastClick()) {
                    upload.clear();
                    // Pending tab: each checked task becomes an entry with the agree action name
                    // and empty comment, form data and expense ids, and batchApproval sends the
                    // whole list at once.
                    if (PageType == 1) {
                        for (CommonTaskEntity entity : selectList) {
                            BatchApprovalEntity batchApprovalEntity = new BatchApprovalEntity();
                            batchApprovalEntity.setActionLinkName(getString(R.string.request_agree));
                            batchApprovalEntity.setComment("");
                            batchApprovalEntity.setTaskId(entity.getTaskId());
                            batchApprovalEntity.setProcId(entity.getProcId());
                            batchApprovalEntity.setFormData("");
                            batchApprovalEntity.setExpIds("");
                            upload.add(batchApprovalEntity);
                        }
                        batchApproval();
                    } else if (PageType == 3) {
                        for (CommonTaskEntity entity : selectList) {
                            BatchApprovalEntity batchApprovalEntity = new BatchApprovalEntity();
                            batchApprovalEntity.setActionLinkName(getString(R.string.request_agree));
                            batchApprovalEntity.setComment("");
                            batchApprovalEntity.setTaskId(entity.getTaskId());
                            batchApprovalEntity.setProcId(entity.getProcId());
                            batchApprovalEntity.setFormData("");
                            batchApprovalEntity.setExpIds("");
                            upload.add(batchApprovalEntity);
                        }
                        Bundle bundle = new Bundle();
                        // The casts hold because both lists are created as ArrayList in their
                        // field initialisers.
                        bundle.putParcelableArrayList("SELECTLIST", (ArrayList<? extends Parcelable>) selectList);
                        bundle.putParcelableArrayList("PAY", (ArrayList<? extends Parcelable>) upload);
                        startActivity(BatchPayActivity.class, bundle);
                    }
                }

            }
        });

    }

    /**
     * Handles taps on the four tab labels. Tapping the active tab returns early; a new tab sets
     * PageType, and tabs 1 and 3 also clear the selection and set the batch button's label, before
     * the adapter is emptied and changePage loads the tab.
     */
    @Override
    public void onClick(View v) {
        // The rows are dropped only when the tab changes, just before the new tab loads.
        btn_batch_agree.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.tv_myapproval_pendingapproval://待审批
                // Same tab again: returns, so the rows and the current page stay as they are.
                if (PageType != 1) {
                    PageType = 1;
                    selectList.clear();
                    checkboxnum = 0;
                    // Pending tab labels the button for approval; the unpaid case below relabels
                    // it for payment.
                    btn_batch_agree.setText("批量同意");
                } else {
                    return;
                }
                break;
            case R.id.tv_myapproval_approved://已审批
                if (PageType != 2) {
                    PageType = 2;
                } else {
                    return;
                }
                break;
            case R.id.tv_myapproval_waitforpay://等待支付
                if (PageType != 3) {
                    PageType = 3;
                    checkboxnum = 0;
                    selectList.clear();
                    btn_batch_agree.setText("批量支付");
                } else {
                    return;
                }
                break;
            case R.id.tv_myapproval_payed://已支付
                if (PageType != 4) {
                    PageType = 4;
                } else {
                    return;
                }
                break;
        }
        adapter.cleanData();
        changePage(PageType);

    }

    /**
     * Restyles the tab strip for tab id, cancels pending requests, restarts at page 1, empties the
     * adapter and calls the tab's loader. Search visibility reads PageType while the highlight and
     * loader read id; every caller in this class passes PageType, so both agree.
     */
    public void changePage(int id) {
        //只有待审批和待支付显示右上角搜索按钮
        if (PageType == 1 || PageType == 3) {
            titlebar.setVisiableRightView();
        } else {
            titlebar.setGoneRightView();
        }
        // Cancels requests tagged "TELMEVEL", such as detail loads and batch approval, and the
        // list requests tagged with the class name, so a late reply cannot act after the tab
        // changes.
        OkHttpHelper.cancleTag("TELMEVEL");
        // List loaders tag their requests with this class name, so this cancels an unfinished page
        // request of the previous tab.
        OkHttpHelper.cancleTag(getClass().getName());
        // Every label goes grey and every underline hides; the switch below then marks just the
        // chosen tab.
        tv_myapproval_pendingapproval.setTextColor(getResources().getColor(R.color.text_hint_gray));
        tv_myapproval_approved.setTextColor(getResources().getColor(R.color.text_hint_gray));
        tv_myapproval_waitforpay.setTextColor(getResources().getColor(R.color.text_hint_gray));
        tv_myapproval_payed.setTextColor(getResources().getColor(R.color.text_hint_gray));
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        line4.setVisibility(View.GONE);
        // Always restarts at page 1, so the test below is always true and the adapter is emptied
        // whenever it exists.
        pageindex = 1;
        if (pageindex == 1) {
            if (adapter != null) {
                adapter.cleanData();
            }

        }
        // An id outside 1 to 4 leaves every tab grey and loads nothing.
        switch (id) {
            case 1:
                tv_myapproval_pendingapproval.setTextColor(getResources().getColor(R.color.violet));
                line1.setVisibility(View.VISIBLE);
                initMyApproval();
                break;
            case 2:
                tv_myapproval_approved.setTextColor(getResources().getColor(R.color.violet));
                line2.setVisibility(View.VISIBLE);
                initMyApproved();
                break;
            case 3:
                tv_myapproval_waitforpay.setTextColor(getResources().getColor(R.color.violet));
                line3.setVisibility(View.VISIBLE);
                initUnpaid();
                break;
            case 4:
                tv_myapproval_payed.setTextColor(getResources().getColor(R.color.violet));
                line4.setVisibility(View.VISIBLE);
                initpaid();
                break;

        }
    }

    /**
     * Opens the detail screen for a tapped task. The flow code picks the request and screen (F0001
     * gettravelappdata with TravelRequestApprovalActivity, F0002 getformdata with
     * BusinesstravelcommitActivity, F0003 getdailyformdata with DailyformActivity), and the tab
     * picks the code 200 + PageType passed to it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //防止重复点击
        if (!ClickUtil.isFastClick()) {
            // Reads the adapter row at position - 1, so list position 1 maps to the first adapter
            // row.
            final int taskId = adapter.getItem(position - 1).getTaskId();
            final int ProcId = adapter.getItem(position - 1).getProcId();
            String flowCode = adapter.getItem(position - 1).getFlowCode();
            // The progress dialog shows before the request; the complite of each detail request
            // dismisses it.
            activity.showProgress();
            // A flow code other than the three cases sends no request.
            switch (flowCode) {
                case "F0001":
                    if (PageType == 1) {
                        // Tagged TELMEVEL, so changePage cancels this request if the tab changes
                        // before the reply arrives.
                        NetAPI.gettravelappdata(taskId, 0, new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(String result) {
                                //出差申请
                                Gson gson = new Gson();
                                TravelApplViewControllerEntity viewcontor = gson.fromJson(result, TravelApplViewControllerEntity.class);
                                if (viewcontor != null) {
                                    Bundle bundle = new Bundle();
                                    // 201 to 204 mirror tabs 1 to 4. Tabs 1 and 3 also pass
                                    // flowCode and ProcId; tabs 2 and 4 pass only TaskId with the
                                    // loaded data.
                                    bundle.putInt("PageType", 201);
                                    bundle.putInt("TaskId", taskId);
                                    bundle.putString("flowCode", "F0001");
                                    bundle.putInt("ProcId", ProcId);
                                    // The parsed detail travels under the target activity's CHECHK
                                    // key; a null parse opens nothing.
                                    bundle.putParcelable(TravelRequestApprovalActivity.CHECHK, viewcontor);
                                    ((MainActivity) getActivity()).startActivity(TravelRequestApprovalActivity.class, bundle);
                                }
                            }

                            @Override
                            public void onErro(String request, Exception e) {
                                // A failed detail load shows the error text and opens no screen.
                                TostUtil.show(request);
                            }

                            @Override
                            public void complite() {
                                activity.dissmisProgress();
                            }
                        }, "TELMEVEL");
                    } else if (PageType == 2) {
                        NetAPI.gettravelappdata(taskId, 0, new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(String result) {
                                //出差申请
                                Gson gson = new Gson();
                                TravelApplViewControllerEntity viewcontor = gson.fromJson(result, TravelApplViewControllerEntity.class);
                                if (viewcontor != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("PageType", 202);
                                    bundle.putInt("TaskId", taskId);
                                    bundle.putParcelable(TravelRequestApprovalActivity.CHECHK, viewcontor);
                                    ((MainActivity) getActivity()).startActivity(TravelRequestApprovalActivity.class, bundle);
                                }
                            }

                            @Override
                            public void onErro(String request, Exception e) {
                                TostUtil.show(request);
                            }

                            @Override
                            public void complite() {
                                activity.dissmisProgress();
                            }
                        }, "TELMEVEL");
                    } else if (PageType == 3) {
                        NetAPI.gettravelappdata(taskId, 0, new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(String result) {
                                Gson gson = new Gson();
                                TravelApplViewControllerEntity viewcontor = gson.fromJson(result, TravelApplViewControllerEntity.class);
                                if (viewcontor != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("PageType", 203);
                                    bundle.putInt("TaskId", taskId);
                                    bundle.putString("flowCode", "F0001");
                                    bundle.putInt("ProcId", ProcId);
                                    bundle.putParcelable(TravelRequestApprovalActivity.CHECHK, viewcontor);
                                    ((MainActivity) getActivity()).startActivity(TravelRequestApprovalActivity.class, bundle);
                                }
                            }

                            @Override
                            public void onErro(String request, Exception e) {
                                TostUtil.show(request);
                            }

                            @Override
                            public void complite() {
                                activity.dissmisProgress();
                            }
                        }, "TELMEVEL");
                    } else if (PageType == 4) {
                        NetAPI.gettravelappdata(taskId, 0, new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(String result) {
                                Gson gson = new Gson();
                                TravelApplViewControllerEntity viewcontor = gson.fromJson(result, TravelApplViewControllerEntity.class);
                                if (viewcontor != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("PageType", 204);
                                    bundle.putInt("TaskId", taskId);
                                    bundle.putParcelable(TravelRequestApprovalActivity.CHECHK, viewcontor);
                                    ((MainActivity) getActivity()).startActivity(TravelRequestApprovalActivity.class, bundle);
                                }
                            }

                            @Override
                            public void onErro(String request, Exception e) {
                                TostUtil.show(request);
                            }

                            @Override
                            public void complite() {
                                activity.dissmisProgress();
                            }
                        }, "TELMEVEL");
                    }
                    break;
                case "F0002":
                    if (PageType == 1) {
                        // F0002 follows the same four-way split as F0001, loading with getformdata
                        // and opening BusinesstravelcommitActivity.
                        NetAPI.getformdata(taskId, 0, new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(String result) {
                                Gson gson = new Gson();
                                ViewConMainEntity viewConMainEntity = gson.fromJson(result, ViewConMainEntity.class);
                                if (viewConMainEntity != null) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("PageType", 201);
                                    bundle1.putInt("TaskId", taskId);
                                    bundle1.putString("flowCode", "F0002");
                                    bundle1.putInt("ProcId", ProcId);
                                    bundle1.putParcelable(BusinesstravelcommitActivity.CHECHK, viewConMainEntity);
                                    ((MainActivity) getActivity()).startActivity(BusinesstravelcommitActivity.class, bundle1);
                                }
                            }

                            @Override
                            public void onErro(String request, Exception e) {
                                TostUtil.show(request);
                            }

                            @Override
                            public void complite() {
                                activity.dissmisProgress();
                            }
                        }, "TELMEVEL");
                    } else if (PageType == 2) {
                        // In this branch and the tab 4 branches below, the task id is read from
                        // the adapter again, both for the request and inside the reply, rather
                        // than from the captured taskId.
                        NetAPI.getformdata(adapter.getItem(position - 1).getTaskId(), 0, new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(String result) {
                                Gson gson = new Gson();
                                ViewConMainEntity viewConMainEntity = gson.fromJson(result, ViewConMainEntity.class);
                                if (viewConMainEntity != null) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("PageType", 202);
                                    bundle1.putInt("TaskId", adapter.getItem(position - 1).getTaskId());
                                    bundle1.putParcelable(BusinesstravelcommitActivity.CHECHK, viewConMainEntity);
                                    ((MainActivity) getActivity()).startActivity(BusinesstravelcommitActivity.class, bundle1);
                                }
                            }

                            @Override
                            public void onErro(String request, Exception e) {
                                TostUtil.show(request);
                            }

                            @Override
                            public void complite() {
                                activity.dissmisProgress();
                            }
                        }, "TELMEVEL");

                    } else if (PageType == 3) {
                        NetAPI.getformdata(taskId, 0, new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(String result) {
                                Gson gson = new Gson();
                                ViewConMainEntity viewConMainEntity = gson.fromJson(result, ViewConMainEntity.class);
                                if (viewConMainEntity != null) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("PageType", 203);
                                    bundle1.putInt("TaskId", taskId);
                                    bundle1.putString("flowCode", "F0002");
                                    bundle1.putInt("ProcId", ProcId);
                                    bundle1.putParcelable(BusinesstravelcommitActivity.CHECHK, viewConMainEntity);
                                    ((MainActivity) getActivity()).startActivity(BusinesstravelcommitActivity.class, bundle1);
                                }

                            }

                            @Override
                            public void onErro(String request, Exception e) {
                                TostUtil.show(request);
                            }

                            @Override
                            public void complite() {
                                activity.dissmisProgress();
                            }
                        }, "TELMEVEL");
                    } else if (PageType == 4) {
                        NetAPI.getformdata(adapter.getItem(position - 1).getTaskId(), 0, new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(String result) {
                                Gson gson = new Gson();
                                ViewConMainEntity viewConMainEntity = gson.fromJson(result, ViewConMainEntity.class);
                                if (viewConMainEntity != null) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("PageType", 204);
                                    bundle1.putInt("TaskId", adapter.getItem(position - 1).getTaskId());
                                    bundle1.putParcelable(BusinesstravelcommitActivity.CHECHK, viewConMainEntity);
                                    ((MainActivity) getActivity()).startActivity(BusinesstravelcommitActivity.class, bundle1);
                                }
                            }

                            @Override
                            public void onErro(String request, Exception e) {
                                TostUtil.show(request);
                            }

                            @Override
                            public void complite() {
                                activity.dissmisProgress();
                            }
                        }, "TELMEVEL");
                    }
                    break;
                case "F0003":
                    if (PageType == 1) {
                        // F0003 follows the same four-way split, loading with getdailyformdata and
                        // opening DailyformActivity.
                        NetAPI.getdailyformdata(taskId, 0, new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(String result) {
                                Gson gson = new Gson();
                                ViewConMainEntity viewConMainEntity = gson.fromJson(result, ViewConMainEntity.class);
                                if (viewConMainEntity != null) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("PageType", 201);
                                    bundle1.putInt("TaskId", taskId);
                                    bundle1.putString("flowCode", "F0003");
                                    bundle1.putInt("ProcId", ProcId);
                                    bundle1.putParcelable(DailyformActivity.CHECHK, viewConMainEntity);
                                    ((MainActivity) getActivity()).startActivity(DailyformActivity.class, bundle1);
                                }
                            }

                            @Override
                            public void onErro(String request, Exception e) {
                                TostUtil.show(request);
                            }

                            @Override
                            public void complite() {
                                activity.dissmisProgress();
                            }
                        }, "TELMEVEL");
                    } else if (PageType == 2) {
                        NetAPI.getdailyformdata(adapter.getItem(position - 1).getTaskId(), 0, new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(String result) {
                                Gson gson = new Gson();
                                ViewConMainEntity viewConMainEntity = gson.fromJson(result, ViewConMainEntity.class);
                                if (viewConMainEntity != null) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("PageType", 202);
                                    bundle1.putInt("TaskId", adapter.getItem(position - 1).getTaskId());
                                    bundle1.putParcelable(DailyformActivity.CHECHK, viewConMainEntity);
                                    ((MainActivity) getActivity()).startActivity(DailyformActivity.class, bundle1);
                                }
                            }

                            @Override
                            public void onErro(String request, Exception e) {
                                TostUtil.show(request);
                            }

                            @Override
                            public void complite() {
                                activity.dissmisProgress();
                            }
                        }, "TELMEVEL");

                    } else if (PageType == 3) {
                        NetAPI.getdailyformdata(taskId, 0, new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(String result) {
                                Gson gson = new Gson();
                                ViewConMainEntity viewConMainEntity = gson.fromJson(result, ViewConMainEntity.class);
                                if (viewConMainEntity != null) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("PageType", 203);
                                    bundle1.putInt("TaskId", taskId);
                                    bundle1.putString("flowCode", "F0003");
                                    bundle1.putInt("ProcId", ProcId);
                                    bundle1.putParcelable(DailyformActivity.CHECHK, viewConMainEntity);
                                    ((MainActivity) getActivity()).startActivity(DailyformActivity.class, bundle1);
                                }


                            }

                            @Override
                            public void onErro(String request, Exception e) {
                                TostUtil.show(request);
                            }

                            @Override
                            public void complite() {
                                activity.dissmisProgress();
                            }
                        }, "TELMEVEL");
                    } else if (PageType == 4) {
                        NetAPI.getdailyformdata(adapter.getItem(position - 1).getTaskId(), 0, new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(String result) {

                                Gson gson = new Gson();
                                ViewConMainEntity viewConMainEntity = gson.fromJson(result, ViewConMainEntity.class);
                                if (viewConMainEntity != null) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("PageType", 204);
                                    bundle1.putInt("TaskId", adapter.getItem(position - 1).getTaskId());
                                    bundle1.putParcelable(DailyformActivity.CHECHK, viewConMainEntity);
                                    ((MainActivity) getActivity()).startActivity(DailyformActivity.class, bundle1);
                                }

                            }

                            @Override
                            public void onErro(String request, Exception e) {
                                TostUtil.show(request);
                            }

                            @Override
                            public void complite() {
                                activity.dissmisProgress();
                            }
                        }, "TELMEVEL");
                    }
                    break;
            }


        }
    }

    /**
     * 待审批
     */
    private void initMyApproval() {

        // Each loader asks for page pageindex of pagesize rows, newest RequestorDate first,
        // reports to callBack and is tagged with the class name so changePage can cancel it.
        NetAPI.getmytodo(pageindex, pagesize, "RequestorDate", "desc", "", callBack, getClass().getName());
    }


    /**
     * 我已审批
     */

    private void initMyApproved() {

        // Tab 2 loader, with the same paging, sorting, callback and tag as initMyApproval.
        NetAPI.gethandledbyme(pageindex, pagesize, "RequestorDate", "desc", "", callBack, getClass().getName());

    }

    /**
     * 待支付
     */
    private void initUnpaid() {
        // Tab 3 loader, with the same paging, sorting, callback and tag as initMyApproval.
        NetAPI.getunpaid(pageindex, pagesize, "RequestorDate", "desc", "", callBack, getClass().getName());

    }

    /**
     * 已支付
     */
    private void initpaid() {
        // Tab 4 loader, with the same paging, sorting, callback and tag as initMyApproval.
        NetAPI.getpaid(pageindex, pagesize, "RequestorDate", "desc", "", callBack, getClass().getName());
    }

    /**
     * 批量同意
     */
    private void batchApproval() {
        // Serialises upload as a JSON array with one BatchApprovalEntity per checked task; the
        // list TypeToken gives Gson the element type.
        String json = new Gson().toJson(upload, new TypeToken<List<BatchApprovalEntity>>() {
        }.getType());
        NetAPI.bpmBatchapprove(json, new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                // The progress dialog covers the whole request; complite dismisses it.
                activity.showProgress();
            }

            @Override
            public void onSuccess(String result) {

                // Shows the server's reply text as the toast.
                TostUtil.show(result);
                // Reloads page 1 of the tab, which also empties the adapter, then drops the
                // selection and hides the button, then fetches fresh tab counts.
                changePage(PageType);
                selectList.clear();
                checkboxnum = 0;
                btn_batch_agree.setVisibility(View.GONE);
                changeNumber();
            }

            @Override
            public void onErro(String request, Exception e) {
                // On failure the selection and rows stay as they were, so the user can tap the
                // button again.
                TostUtil.show(request);
            }

            @Override
            public void complite() {
                activity.dissmisProgress();
            }
        }, "TELMEVEL");
    }

    @Override
    public void onResume() {
        // On each return to this screen: shows or hides the pay tabs by role, clears the
        // selection, reloads page 1 of the active tab and refreshes the counts.
        checkRole();
        checkboxnum = 0;
        changePage(PageType);
        selectList.clear();
        btn_batch_agree.setVisibility(View.GONE);
        changeNumber();
        super.onResume();
    }

    /**
     * Fetches the pending and unpaid counts and writes them into the two tab labels, a zero count
     * giving the bare label. Errors are ignored, leaving the labels' text unchanged. Unlike
     * initiData, the labels here are literal strings, not string resources.
     */
    public void changeNumber() {
        NetAPI.getMyToDo(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // Logs the raw count reply before parsing.
                LogUtil.E("sdas=====", result);
                Gson gson = new Gson();
                MyApprovalNumberEntity numberEntity = gson.fromJson(result, MyApprovalNumberEntity.class);
                if (numberEntity != null) {
                    if (numberEntity.getMyToDoNum() != 0) {
                        // Example: MyToDoNum 2 shows "待审批(2)"; 0 shows "待审批".
                        tv_myapproval_pendingapproval.setText("待审批" + "(" + numberEntity.getMyToDoNum() + ")");
                    } else {
                        tv_myapproval_pendingapproval.setText("待审批");

                    }
                    if (numberEntity.getUnpaidNum() != 0) {
                        tv_myapproval_waitforpay.setText("待支付" + "(" + numberEntity.getUnpaidNum() + ")");
                    } else {
                        tv_myapproval_waitforpay.setText("待支付");
                    }
                }
            }

            @Override
            public void onErro(String request, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, "telmevel");
    }

    /**
     * Stops at the first role named "出纳" and shows both pay tabs; each role before it hides them.
     * Example: roles [X, 出纳] hide then show; roles [X] hide; an empty list leaves the visibility
     * as the layout set it.
     */
    public void checkRole() {
        List<UserRoleEntity> userRoleEntities = Application.getApplication().getRole();
        for (UserRoleEntity entity : userRoleEntities) {
            if (entity.getRoleName().equals("出纳")) {
                unpaid.setVisibility(View.VISIBLE);
                paid.setVisibility(View.VISIBLE);
                break;
            } else {
                unpaid.setVisibility(View.GONE);
                paid.setVisibility(View.GONE);
            }
        }
    }

}

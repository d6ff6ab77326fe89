/*
 * Shows the company's message list with two-way pull-to-refresh paging. On a tap it marks the
 * message read and opens the screen that handles it. initView builds the list, its empty view and
 * the title bar; initiData creates the adapter and the single paging callback, then loads page 1;
 * initListenes wires the pulls and item taps. PageIndex and totalPage are shared by the pull
 * listeners, onResume and that callback, which reads PageIndex as each response arrives. Form rows
 * first fetch their detail, then start the target activity with the ids, a PageType and the parsed
 * entity.
 */
package com.welmelin.telmevel.ui.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.MessageListEntity;
import com.welmelin.telmevel.entity.TravelApplViewControllerEntity;
import com.welmelin.telmevel.entity.ViewConMainEntity;
import com.welmelin.telmevel.ui.Commom.webview.MainWebViewActivity;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.commit.BusinesstravelcommitActivity;
import com.welmelin.telmevel.ui.commit.DailyformActivity;
import com.welmelin.telmevel.ui.message.adapter.MessageAdapter;
import com.welmelin.telmevel.ui.recordsofconsumption.BusinesstravelApplyAcitivity;
import com.welmelin.telmevel.ui.recordsofconsumption.DailyEAActivity;
import com.welmelin.telmevel.ui.recordsofconsumption.TravelEAActivity;
import com.welmelin.telmevel.ui.recordsofconsumption.TravelRequestApprovalActivity;
import com.welmelin.telmevel.ui.travel.TravelRequirementsActivity;
import com.welmelin.telmevel.ui.work.notices.NoticesInfoActivity;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.widget.pulltorefresh.PullToRefreshBase;
import com.welmelin.telmevel.widget.pulltorefresh.PullToRefreshListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息记录
 */
public class MessageFragment extends BaseTitleMenuFragment{
    /**
     * Set once in initiData and passed to every getAllmessage call. It is null before that.
     */
    private OkHttpHelper.DefaultCallBack callBack;
    /**
     * PageIndex is 1-based and never drops below 1: it starts at 1, pull-up adds one, a failed
     * pull-up takes one back, and pull-down or resume reset it. PageSize stays 10.
     */
    private int PageIndex=1,PageSize=10;
    /**
     * Page count from the latest list response, 0 until the first one arrives.
     */
    private int totalPage=0;
    private PullToRefreshListView mainlv;
    private List<MessageListEntity.ItemsEntity> datas;
    private MessageAdapter adapter;
    /**
     * Id of the most recently tapped message, overwritten on each tap and used only for the read
     * update.
     */
    private  int messageid;


    @Override
    protected void initView() {
        mysetContentView(R.layout.fragment_message);
        /*initView*/
        mainlv=(PullToRefreshListView)findViewByID(R.id.lt_message);
        /*设置刷新模式*/
        mainlv.setMode(PullToRefreshBase.Mode.BOTH);
        /*设置空view*/
        TextView view=new TextView(getActivity());
        // Shown in place of the list whenever the adapter has no rows, including before the first
        // response fills it.
        view.setText("目前没有消息记录");
        view.setTextSize(20);
        view.setTextColor(getResources().getColor(R.color.btn_store));
        // The empty-state text fills the space of the list.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // The view starts hidden. After setEmptyView, the list alone decides when it shows, based
        // on whether the adapter is empty.
        view.setVisibility(View.GONE);
        ((ViewGroup)mainlv.getParent()).addView(view);
        // setEmptyView does not add the view to the layout, which is why it was attached to the
        // list's parent first.
        mainlv.setEmptyView(view);
        /*title*/
        titlebar.setTitle(R.string.meun_msg_center);
        titlebar.setLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity()!=null){
                    // The menu can only be opened through MainActivity. In any other host
                    // activity, or once the fragment is detached, the tap does nothing.
                    if (getActivity() instanceof MainActivity){
                        ((MainActivity)getActivity()).showMenu();
                    }
                }
            }
        });

    }

    /**
     * mainlv must already be set by initView, because the adapter is attached to it here.
     */
    @Override
    protected void initiData() {
        // The same list instance backs the adapter, and later updates go through setDatas and
        // addDatas on the adapter.
        datas=new ArrayList<>();
        adapter=new MessageAdapter(getActivityContext(),datas);
        mainlv.setAdapter(adapter);
        // One shared callback serves every page request: the first load, each pull, and each
        // resume.
        callBack=new OkHttpHelper.DefaultCallBack() {
            // List loads show no progress dialog, so the pull-to-refresh indicator is the only
            // sign of work.
            @Override
            public void start() {

            }

            // A worked sequence: the first load with PageIndex 1 replaces the list; a pull-up sets
            // 2 and, if totalPage is at least 2, appends page 2; a pull-down sets 1 again and
            // replaces everything.
            @Override
            public void onSuccess(String result) {
                // The whole body parses into one MessageListEntity, which carries both the page
                // count and this page's items.
                MessageListEntity listentity=new Gson().fromJson(result,MessageListEntity.class);
                // totalPage is refreshed on every response, so the append bound in the else branch
                // always uses the latest count from the server.
                totalPage=listentity.getTotalPages();
                List<MessageListEntity.ItemsEntity> itemsentites=listentity.getItems();
                // The callback reads PageIndex when the response arrives, not when the request was
                // sent. Page 1 replaces the whole list and every later page appends to it.
                if (PageIndex==1){
                    adapter.setDatas(itemsentites);
                }else {
                    // A page past totalPage adds no server items. For example, with totalPage 3, a
                    // pull-up to PageIndex 4 goes to addDatas(null) instead of adding items.
                    if (PageIndex>=1 && (PageIndex<=totalPage)){
                        // PageIndex never drops below 1, so only the upper bound decides here.
                        // With totalPage 3, pages 2 and 3 append their items.
                        adapter.addDatas(itemsentites);
                    }else {
                        // PageIndex is not moved back here, so each further pull-up takes it
                        // further past totalPage until a pull-down, a resume or a failure changes
                        // it.
                        adapter.addDatas(null);
                    }
                }
            }

            @Override
            public void onErro(String request, Exception e) {
                // On failure the list keeps what it already shows. PageIndex is rolled back
                // after a failed pull-up.
                if (PageIndex>1){
                    // For example, a failed pull-up from page 2 to page 3 sets PageIndex back to
                    // 2, so the next pull-up asks for page 3 again. A failed pull-down leaves it
                    // at 1.
                    PageIndex--;
                }
                // The message from the HTTP layer is shown as it is, whichever pull direction
                // failed.
                TostUtil.show(request);
            }

            @Override
            public void complite() {
                // complite ends the refresh animation after both success and error, so the pull
                // gesture is released either way.
                mainlv.onRefreshComplete();
            }
        };
        // The first page is requested as soon as the adapter and callback exist. The callback must
        // be assigned before this call.
        getAllmessage();

    }

    /**
     * Both listeners depend on state from initiData: pulls reuse callBack, and taps read rows from
     * adapter.
     */
    @Override
    protected void initListenes() {
        // OnRefreshListener2 gives separate callbacks for the two directions that Mode.BOTH
        // enabled in initView.
        mainlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down resets to the first page, so the next response replaces the whole list
                // rather than appending.
                PageIndex=1;
                getAllmessage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up advances the page before fetching, so PageIndex always names the page
                // being requested.
                PageIndex++;
                getAllmessage();
            }
        });
        mainlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks that ClickUtil counts as too fast are dropped. Without this guard, one
                // double tap would mark the message read twice, fire two detail requests and open
                // the target screen twice.
                if (!ClickUtil.isFastClick()){

                    // Position 0 belongs to the pull-to-refresh header row, so list position N
                    // maps to adapter item N-1. Every getItem call in this handler uses the same
                    // offset.
                    MessageListEntity.ItemsEntity entites=adapter.getItem(position-1);
                    // taskid and ProcId are final locals captured by the callbacks below. They
                    // keep the tapped row's values even if a reload changes the adapter before a
                    // response arrives.
                    final  int taskid=adapter.getItem(position-1).getTaskId();
                    final  int ProcId=adapter.getItem(position-1).getProcId();
                    messageid=adapter.getItem(position - 1).getId();
                    // The message is marked read before the detail request starts, so it counts as
                    // read even if loading the detail fails.
                    updateIsRead(messageid);
                    // Rows are routed as ApprovalRemindActivity routes the same items: a link
                    // (type 3) and the demand, invoice and notice modules first; form rows then go
                    // by their flow code. The flow code picks the form family and its
                    // screens. The status picks the request and the PageType: 1 gives 201, 2 gives
                    // 103, and 3, 4 or 5 give 101. Any other flow code or status does nothing
                    // beyond the read update.
                    if (entites.getType() == 3) {
                        // Link rows open the web view with the item's reason and link, and fetch
                        // nothing first.
                        MainWebViewActivity.launch(getActivity(), entites.getReason(), entites.getLink());
                    } else if ("demand".equals(entites.getModule())) {
                        // Demand rows open the requirements screen with no extras and make no
                        // request here.
                        startActivity(TravelRequirementsActivity.class);
                    } else if ("invoice".equals(entites.getModule())) {
                        // Invoice rows use the upper-case keys TASKID, PROCID, FLOWGUID and TYPE,
                        // unlike the TaskId and ProcId keys the form routes use.
                        Bundle bundle = new Bundle();
                        bundle.putInt("TASKID", taskid);
                        bundle.putInt("PROCID", ProcId);
                        bundle.putString("FLOWGUID", entites.getFlowGuid());
                        bundle.putInt("TYPE", 2);
                        // Invoice rows fetch nothing here. The bundle goes to
                        // ProcessUtil.processNextTo with flow code F0009 and 2, and the screen
                        // that follows is left to it.
                        ProcessUtil.processNextTo(activity, "F0009", 2, bundle);
                    } else if ("notices".equals(entites.getModule())) {
                        // Notice rows pass only the task id to the notice detail screen.
                        NoticesInfoActivity.launch(getActivity(), taskid);
                    } else switch (entites.getFlowCode()){
                        case "F0001"://出差申请单

                            if (entites.getStatus()== 1){
                                // Status 1 loads the form data with 0 as the second argument. It
                                // opens the approval screen with PageType 201, along with the
                                // task, flow code and process ids.
                                NetAPI.gettravelappdata(taskid,0, new OkHttpHelper.DefaultCallBack() {
                                    @Override
                                    public void start() {
                                        // Every detail request shows the progress dialog in start
                                        // and hides it in complite, so the dialog closes on both
                                        // success and error.
                                        activity.showProgress();
                                    }

                                    @Override
                                    public void onSuccess(String result) {
                                        // The screen only opens when Gson produced an entity. A
                                        // null parse result leaves the user on the list.
                                        TravelApplViewControllerEntity viewcontor=new Gson().fromJson(result,TravelApplViewControllerEntity.class);
                                        if (viewcontor !=null && getActivity()!=null){
                                            //通过数据渲染view
                                            Bundle bundle=new Bundle();
                                            // The bundle carries PageType 201, TaskId, flowCode
                                            // F0001 and ProcId, and puts the entity under the
                                            // CHECHK key of TravelRequestApprovalActivity.
                                            bundle.putInt("PageType", 201);
                                            bundle.putInt("TaskId",taskid);
                                            bundle.putString("flowCode", "F0001");
                                            bundle.putInt("ProcId",ProcId);
                                            // The start call below casts the host to MainActivity,
                                            // so this route requires MainActivity as the host. The
                                            // menu tap, by contrast, checks with instanceof first.
                                            bundle.putParcelable(TravelRequestApprovalActivity.CHECHK,viewcontor);
                                            ((MainActivity)getActivity()).startActivity(TravelRequestApprovalActivity.class,bundle);
                                        }
                                    }

                                    // Errors only toast. The message is already marked read, and
                                    // the user stays on the list.
                                    @Override
                                    public void onErro(String request, Exception e) {
                                        TostUtil.show(request);
                                    }

                                    @Override
                                    public void complite() {
                                        activity.dissmisProgress();
                                    }
                                },"TELMEVEL");

                            } else if (entites.getStatus()==2){
                                // Status 2 loads by task and process id and opens the apply screen
                                // with PageType 103.
                                NetAPI.gettravelapp(taskid,ProcId, Application.getApplication().getUserInfoEntity().getUserId(), new OkHttpHelper.DefaultCallBack() {
                                    // This request was sent with the logged-in user's id from
                                    // Application, while the status 2 routes of F0002 and F0003
                                    // send the tapped item's user id instead.
                                    @Override
                                    public void start() {
                                        activity.showProgress();
                                    }

                                    @Override
                                    public void onSuccess(String result) {
                                        TravelApplViewControllerEntity travelApplViewControllerEntity=new Gson().fromJson(result, TravelApplViewControllerEntity.class);
                                        // Returning early when the body parsed to nothing or the
                                        // fragment has been detached leaves the user on the list.
                                        if (travelApplViewControllerEntity==null || getActivity()==null) return;
                                        // The task id from the message is copied into the entity,
                                        // so the apply screen gets it inside the parcel.
                                        travelApplViewControllerEntity.setTaskid(taskid);
                                        Bundle bundle=new Bundle();
                                        // The parcel key here is TRAVELAPP, not the CHECHK key of
                                        // the approval screen. No TaskId extra is added, because
                                        // the id rides inside the entity.
                                        bundle.putParcelable("TRAVELAPP",travelApplViewControllerEntity);
                                        bundle.putInt("PageType", 103);
                                        bundle.putInt("ProcId",ProcId);
                                        ((MainActivity)getActivity()).startActivity(BusinesstravelApplyAcitivity.class,bundle);
                                    }

                                    @Override
                                    public void onErro(String request, Exception e) {
                                        TostUtil.show(request);
                                    }

                                    @Override
                                    public void complite() {
                                        activity.dissmisProgress();
                                    }
                                },"TELMEVEL");
                            }else if (entites.getStatus()==3
                                    || entites.getStatus()==4 || entites.getStatus()==5){
                                //查看申请单
                                NetAPI.gettravelappdata(taskid, 0, new OkHttpHelper.DefaultCallBack() {
                                    @Override
                                    public void start() {
                                        activity.showProgress();
                                    }

                                    @Override
                                    public void onSuccess(String result) {
                                        TravelApplViewControllerEntity viewcontor=new Gson().fromJson(result,TravelApplViewControllerEntity.class);
                                        if (viewcontor !=null && getActivity()!=null){
                                            //通过数据渲染view
                                            Bundle bundle=new Bundle();
                                            // The view-only route sends no flowCode or ProcId,
                                            // only PageType 101, TaskId and the entity.
                                            bundle.putInt("PageType", 101);
                                            bundle.putInt("TaskId",taskid);
                                            bundle.putParcelable(TravelRequestApprovalActivity.CHECHK,viewcontor);
                                            ((MainActivity)getActivity()).startActivity(TravelRequestApprovalActivity.class,bundle);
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
                                },"TELMEVEL");
                            }

                            // Without this break, an F0001 row would fall through into the F0002
                            // case.
                            break;
                        case "F0002": // 费用申请单
                                if (entites.getStatus()==1){
                                    // Same routing as the travel form, but for expense forms the
                                    // status 1 and status 3 to 5 cases both open
                                    // BusinesstravelcommitActivity.
                                    NetAPI.getformdata(taskid,0, new OkHttpHelper.DefaultCallBack() {
                                        @Override
                                        public void start() {
                                            activity.showProgress();
                                        }

                                        @Override
                                        public void onSuccess(String result) {
                                            ViewConMainEntity viewConMainEntity=new Gson().fromJson(result, ViewConMainEntity.class);
                                            if (viewConMainEntity!=null && getActivity()!=null){
                                                Bundle bundle=new Bundle();
                                                // Expense rows at status 1 bundle PageType 201 with
                                                // TaskId, flowCode F0002 and ProcId, and put the
                                                // entity under the CHECHK key of
                                                // BusinesstravelcommitActivity.
                                                bundle.putInt("PageType", 201);
                                                bundle.putInt("TaskId",taskid);
                                                bundle.putString("flowCode","F0002");
                                                bundle.putInt("ProcId",ProcId);
                                                bundle.putParcelable(BusinesstravelcommitActivity.CHECHK,viewConMainEntity);
                                                ((MainActivity)getActivity()).startActivity(BusinesstravelcommitActivity.class,bundle);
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
                                    },"TELMEVEL");
                                }else if(entites.getStatus()==2){
                                    // Status 2 also sends the user id of the message item, in
                                    // addition to the task and process ids.
                                    NetAPI.travelexp(taskid, ProcId, adapter.getItem(position - 1).getUserId(), new OkHttpHelper.DefaultCallBack() {
                                        @Override
                                        public void start() {
                                            activity.showProgress();
                                        }

                                        @Override
                                        public void onSuccess(String result) {
                                            ViewConMainEntity viewConMainEntity=new Gson().fromJson(result, ViewConMainEntity.class);
                                            if (viewConMainEntity!=null && getActivity()!=null){
                                                Bundle bundle=new Bundle();
                                                bundle.putInt("PageType", 103);
                                                bundle.putInt("ProcId",ProcId);
                                                bundle.putInt("TaskId",taskid);
                                                // TRAVELEAA is the parcel key for TravelEAActivity.
                                                // PageType 103, ProcId and TaskId go as separate
                                                // extras, unlike the F0001 apply route, which
                                                // carries the task id inside the entity.
                                                bundle.putParcelable("TRAVELEAA",viewConMainEntity);
                                                // This screen is started with a plain Intent
                                                // carrying the bundle, not through the MainActivity
                                                // helper used by the other cases.
                                                Intent intent=new Intent(getActivity(), TravelEAActivity.class);
                                                intent.putExtras(bundle);
                                                // The fragment's own startActivity is used here, so
                                                // this start does not depend on the host being
                                                // MainActivity.
                                                startActivity(intent);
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
                                    },"TELMEVEL");
                                }else if(entites.getStatus()==3
                                        || entites.getStatus()==4 || entites.getStatus()==5){
                                    // Statuses 3, 4 and 5 send the same request as status 1. Only
                                    // the bundle differs: PageType 101 instead of 201, and no
                                    // flowCode or ProcId.
                                    NetAPI.getformdata(taskid,0, new OkHttpHelper.DefaultCallBack() {
                                        @Override
                                        public void start() {
                                            activity.showProgress();
                                        }

                                        @Override
                                        public void onSuccess(String result) {
                                            ViewConMainEntity viewConMainEntity=new Gson().fromJson(result, ViewConMainEntity.class);
                                            if (viewConMainEntity!=null && getActivity()!=null){
                                                Bundle bundle=new Bundle();
                                                bundle.putInt("PageType", 101);
                                                bundle.putInt("TaskId",taskid);
                                                bundle.putParcelable(BusinesstravelcommitActivity.CHECHK,viewConMainEntity);
                                                ((MainActivity)getActivity()).startActivity(BusinesstravelcommitActivity.class,bundle);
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
                                    },"TELMEVEL");
                                }

                            break;
                        case "F0003": //出差日报登记单

                            if (entites.getStatus() == 1) {
                                // Daily report forms follow the same three status groups and open
                                // DailyformActivity or DailyEAActivity.
                                NetAPI.getdailyformdata(taskid, 0, new OkHttpHelper.DefaultCallBack() {
                                    @Override
                                    public void start() {
                                        activity.showProgress();
                                    }

                                    @Override
                                    public void onSuccess(String result) {
                                        ViewConMainEntity viewConMainEntity=new Gson().fromJson(result, ViewConMainEntity.class);
                                        if (viewConMainEntity!=null && getActivity()!=null) {
                                            Bundle bundle=new Bundle();
                                            // Daily report rows at status 1 bundle PageType 201,
                                            // TaskId, flowCode F0003 and ProcId, and put the
                                            // entity under the CHECHK key of DailyformActivity.
                                            bundle.putInt("PageType", 201);
                                            bundle.putInt("TaskId", taskid);
                                            bundle.putString("flowCode", "F0003");
                                            bundle.putInt("ProcId", ProcId);
                                            bundle.putParcelable(DailyformActivity.CHECHK, viewConMainEntity);
                                            ((MainActivity)getActivity()).startActivity(DailyformActivity.class, bundle);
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
                            } else if (entites.getStatus() == 2) {
                                // Status 2 sends the user id of the message item, like the expense
                                // case.
                                NetAPI.getdailytravelData(taskid, ProcId, adapter.getItem(position - 1).getUserId(), new OkHttpHelper.DefaultCallBack() {
                                    @Override
                                    public void start() {
                                        activity.showProgress();
                                    }

                                    @Override
                                    public void onSuccess(String result) {
                                        ViewConMainEntity viewConMainEntity=new Gson().fromJson(result, ViewConMainEntity.class);
                                        if (viewConMainEntity!=null && getActivity()!=null){
                                            Bundle bundle=new Bundle();
                                            bundle.putInt("PageType", 103);
                                            bundle.putInt("ProcId", ProcId);
                                            bundle.putInt("TaskId", taskid);
                                            // DAILYLEAA is the parcel key for DailyEAActivity,
                                            // which is started through a plain Intent like the
                                            // expense status 2 route.
                                            bundle.putParcelable("DAILYLEAA", viewConMainEntity);
                                            Intent intent=new Intent(getActivity(), DailyEAActivity.class);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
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
                                },"TELMEVEL");
                            } else if (entites.getStatus() == 3
                                    || entites.getStatus() == 4 || entites.getStatus() == 5) {
                                // This is the same request as status 1 for daily reports. The
                                // bundle below differs only in PageType 101 and in leaving out
                                // flowCode and ProcId.
                                NetAPI.getdailyformdata(taskid, 0, new OkHttpHelper.DefaultCallBack() {
                                    @Override
                                    public void start() {
                                        activity.showProgress();
                                    }

                                    @Override
                                    public void onSuccess(String result) {
                                        ViewConMainEntity viewConMainEntity=new Gson().fromJson(result, ViewConMainEntity.class);
                                        if (viewConMainEntity!=null && getActivity()!=null) {
                                            Bundle bundle=new Bundle();
                                            bundle.putInt("PageType", 101);
                                            bundle.putInt("TaskId", taskid);
                                            bundle.putParcelable(DailyformActivity.CHECHK, viewConMainEntity);
                                            ((MainActivity)getActivity()).startActivity(DailyformActivity.class, bundle);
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
        });
    }
    /*获取全部信息*/
    public void  getAllmessage(){
            // Paging state comes only from PageIndex and PageSize. Each call asks for one page of
            // 10 messages.
            NetAPI.getApprovalList(PageIndex,PageSize,Application.getApplication().getUserInfoEntity().getCompanyId(),callBack, "telmevel");
    }

    /**
     * The result of marking a message read is only logged. Errors are ignored, and the list is not
     * refreshed here.
     */
    public  void updateIsRead(int  id){
        // Sends the tapped message id with the logged-in user's company id. The read state appears
        // in the list only after a later page 1 load, such as the one onResume makes when the user
        // returns from the opened screen.
        NetAPI.getMsghistISRead(id, Application.getApplication().getUserInfoEntity().getCompanyId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // A successful read update only writes the server reply to the log, and nothing in
                // the list changes.
                LogUtil.E("message更新",result);

            }

            // Failures are dropped: no toast and no retry.
            @Override
            public void onErro(String request, Exception e) {

            }

            // There is nothing to release here, because this request shows no progress dialog.
            @Override
            public void complite() {

            }
        },"telmevel");
    }


    /**
     * Nothing is handled here, because the title bar and the list use their own listeners.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        // Every resume goes back to page 1, so the list is replaced and returning from a detail
        // screen shows fresh data.
        PageIndex=1;
        // The reload is requested before super.onResume, but its response arrives later through
        // the shared callBack. That callback then sees PageIndex 1 and replaces the list, unless a
        // pull has changed PageIndex in the meantime.
        getAllmessage();
        super.onResume();
    }
}

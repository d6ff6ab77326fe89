/*
 * Shows one paged list of route records whose kind comes from the type argument, loaded from the
 * server in pages of ten. Loading is triggered by pull-to-refresh, by a load-more footer and
 * whenever a ResultOkEvent is posted. A refresh resets pageindex to 1 and replaces the list, while
 * load-more raises pageindex and appends. The fragment and its adapter share one list, so edits
 * made here show after notifyDataSetChanged. A tap opens the record or toggles its check in edit
 * mode, and the adapter's import button starts a new expense.
 */
package com.welmelin.telmevel.ui.map.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MapRouteDetailsEntity;
import com.welmelin.telmevel.entity.MapRouteListMainEntity;
import com.welmelin.telmevel.event.ResultOkEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.NewExpenseActivity;
import com.welmelin.telmevel.ui.map.MapEndActivity;
import com.welmelin.telmevel.ui.map.MapRouteDetailsActivity;
import com.welmelin.telmevel.ui.map.adapter.MapRouteListAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapRouteListFragment extends BaseTitleMenuFragment {
    /**
     * Page number starting at 1 and sent with each request; getFirstData resets it and loadMore
     * advances it.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    private int type;//1已完成，0未完成

    private List<MapRouteDetailsEntity> lists;

    private PtrFrameLayout mPtrFrame;
    private MapRouteListAdapter adapter;
    private ListView listView;
    private LoadMoreListViewContainer loadMore;

    /**
     * Type is stored in the arguments so it comes back if the system recreates the fragment.
     * initView reads it back and leaves 0 when there are no arguments.
     */
    public static MapRouteListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type",type);
        MapRouteListFragment fragment = new MapRouteListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so ResultOkEvent refreshes arrive for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected String getFragmentTag() {
        return this.getClass().getName();
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        hintTitle();
        showMainTitle();
        mysetContentView(R.layout.fragment_map_route_list);
        listView = (ListView) findViewByID(R.id.list_map_route);
        mPtrFrame = (PtrFrameLayout) findViewByID(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewByID(R.id.loadMore);
        initPtrframe();
    }

    private void initPtrframe(){
        TempUtils.setRefreshParams(getActivityContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed when the first row is at position 0 and its top has not
                // scrolled above the list. Otherwise the library's default pull-down check
                // decides.
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                if (firstVisiblePosition == 0) {
                    View firstView = listView.getChildAt(firstVisiblePosition);
                    if (firstView != null) {
                        return firstView.getTop() >= 0;
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getFirstData();
            }
        });
        // The first load comes from an automatic refresh posted 100 ms later, which reaches
        // onRefreshBegin and so getFirstData, rather than from a direct call.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(false);
            }
        }, 100);
        TempUtils.setLoadMoreParams(getActivityContext(),loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();
            }
        });
    }

    @Override
    protected void initiData() {
        // The adapter gets this same list instance, so the clear and addAll in getData change what
        // it shows directly.
        lists = new ArrayList<>();
        adapter = new MapRouteListAdapter(getActivityContext(),type,lists);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initListenes() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Type 0 opens the record. Type 1 in edit mode toggles the check on records not
                // yet imported, and outside edit mode opens the details by id.
                switch (type){
                    case 0:
                        MapEndActivity.launch(getActivityContext(),lists.get(i));
                        break;
                    case 1:
                        if (adapter.isEdit()){
                            if (lists.get(i).getImported() != 1){
                                lists.get(i).setCheck(!lists.get(i).isCheck());
                                adapter.notifyDataSetChanged();
                            }
                        }else {
                            MapRouteDetailsActivity.launch(getActivityContext(),lists.get(i).getId());
                        }
                        break;
                }
            }
        });

        adapter.setAddInListener(new MapRouteListAdapter.AddInListener() {
            @Override
            public void addIn(int position) {
                Bundle bundle = new Bundle();

                // Passes the tapped record itself as a Parcelable, together with fixed action and
                // origin codes.
                bundle.putParcelable("MITEM",lists.get(position));
                bundle.putInt("ACTION",1);
                bundle.putInt("FROMTYPE",6);
                startActivity(NewExpenseActivity.class,bundle);
            }
        });

    }

    public void getFirstData(){
        pageindex = 1;
        getData();
    }

    public void getData() {
        NetAPI.getMapRouteList(type, pageindex, pagesize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                MapRouteListMainEntity entity = new Gson().fromJson(result, MapRouteListMainEntity.class);
                if (entity != null) {
                    // When the last page is reached, load-more is disabled, also when pageindex
                    // passes the total page count that the server reports.
                    if (pageindex >= entity.getTotalPages()) {
                        loadMore.loadMoreFinish(false, false);
                    } else {
                        loadMore.loadMoreFinish(false, true);
                    }
                    if (entity.getItems().size() == 0){
                        TempUtils.setEmptyView(getActivityContext(),listView,type == 0 ? getString(R.string.ninhaimeiyouweiwanchengxingcheng):getString(R.string.jinhaimeiyouyiwanchengxingcheng));
                    }
                    // Page 1 clears the old rows first, so a refresh replaces the list while later
                    // pages append.
                    if (pageindex == 1){
                        lists.clear();
                    }
                    lists.addAll(entity.getItems());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void complite() {
                // Ends the refresh animation started by a pull or by autoRefresh.
                mPtrFrame.refreshComplete();
            }

            @Override
            public void onErro(String erroStr, Exception e) {
                TostUtil.show(erroStr);
                // A failed load-more is rolled back so a retry asks for the same page. For
                // example, a failed request for page 3 returns pageindex to 2 and turns load-more
                // back on; a failed page 1 stays at 1.
                if (pageindex > 1) {
                    pageindex--;
                    loadMore.loadMoreFinish(false, true);
                }
            }
        }, TAG);
    }

    /**
     * pageindex is raised before the request and is rolled back if the request fails.
     */
    public void loadMore(){
        pageindex++;
        getData();
    }

    @Override
    public void onClick(View view) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultEvent(ResultOkEvent event) {
        getFirstData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public MapRouteListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns the live list the adapter shows, including each record's check state, not a copy.
     */
    public List<MapRouteDetailsEntity> getLists() {
        return lists;
    }

}

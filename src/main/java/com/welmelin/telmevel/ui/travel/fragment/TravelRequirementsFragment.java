/*
 * Shows a paged, pull-to-refresh list of travel bookings whose source is picked by an integer type
 * passed in the fragment arguments. Refresh and load-more both go through getData or getMoreData,
 * which call a NetAPI method with the current page and one shared callback. That callback parses
 * the JSON page, replaces or appends to one list shared with the adapter, and ends the refresh or
 * load-more indicator. EventBus registration in onCreate lets any posted UpdateEvent reload page 1
 * until onDestroy unregisters it.
 */
package com.welmelin.telmevel.ui.travel.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.entity.TravelRequireEntity;
import com.welmelin.telmevel.event.UpdateEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.travel.TravelRequireInfoActivity;
import com.welmelin.telmevel.ui.travel.adapter.TravelRequireAdapter;
import com.welmelin.telmevel.widget.EmptyView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TravelRequirementsFragment extends BaseTitleMenuFragment {
    RecyclerView rvRecords;
    SmartRefreshLayout srlLayout;
    /**
     * Page number of the most recent request, starting at 1; getData resets it to 1, getMoreData
     * advances it, and the error callback steps it back but never below 1.
     */
    private int pageIndex = 1;
    /**
     * Fixed page size sent with every request, whatever the type.
     */
    private int pageSize = 15;
    /**
     * Chooses the request in getData and getMoreData: 1 calls getFlightUserBook, 2
     * getHotelUserBook, 3 getTrainUserBook, 4 getTravelCarList; any other value sends no request
     * at all.
     */
    private int type;
    /**
     * One list instance shared by the adapter, the success callback and the item-click handler, so
     * a click position indexes straight into it.
     */
    private List<TravelRequireEntity> list;
    private TravelRequireAdapter adapter;
    private OkHttpHelper.DefaultCallBack callBack;
    /**
     * Defaults to true; only the two-argument newInstance stores false.
     */
    private boolean showTitleBar = true;
    private String name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment still works with no arguments: type stays 0 and the title bar stays on.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("TYPE");
            showTitleBar = bundle.getBoolean("SHOWTITLE", true);
        }
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it the bus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    public static TravelRequirementsFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        TravelRequirementsFragment travelRequirementsFragment = new TravelRequirementsFragment();
        travelRequirementsFragment.setArguments(bundle);
        return travelRequirementsFragment;
    }

    /**
     * Hides the title bar and stores a name that getData and getMoreData pass to the flight, hotel
     * and train requests; type 4 requests ignore it.
     */
    public static TravelRequirementsFragment newInstance(int type, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        bundle.putBoolean("SHOWTITLE", false);
        bundle.putString("NAME", name);
        TravelRequirementsFragment travelRequirementsFragment = new TravelRequirementsFragment();
        travelRequirementsFragment.setArguments(bundle);
        return travelRequirementsFragment;
    }

    @Override
    protected String getFragmentTag() {
        return this.getClass().getName();
    }

    @Override
    protected void initView() {
        hintTitle();
        if (showTitleBar) {
            showMainTitle();
        }
        mysetContentView(R.layout.fragment_travel_requirements);
        rvRecords = (RecyclerView) findViewByID(R.id.rv_records);
        srlLayout = (SmartRefreshLayout) findViewByID(R.id.srl_layout);
    }

    @Override
    protected void initiData() {
        // Created before the adapter so the adapter and the callback work on the same list object.
        list = new ArrayList<>();
        rvRecords.addItemDecoration(new RecycleDrividerView(getActivityContext(), R.drawable.divider));
        rvRecords.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new TravelRequireAdapter(R.layout.item_travel_requirements, type, list);
        adapter.bindToRecyclerView(rvRecords);
        rvRecords.setAdapter(adapter);
        callBack = new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onErro(String erroStr, Exception e) {
                // On a failed first page pageIndex stays 1 and the list is not cleared, so the
                // previous rows remain on screen.
                if (pageIndex > 1) {
                    pageIndex--;
                }

            }

            @Override
            public void onSuccess(String responseString) {
                MainLoadEntity<TravelRequireEntity> mainEntity = new Gson().fromJson(responseString, new TypeToken<MainLoadEntity<TravelRequireEntity>>() {
                }.getType());
                // Disables load-more once the last page is in. Example: with totalPages 3, pages 1
                // and 2 leave it on and page 3 (3 >= 3) turns it off; with totalPages 0 the first
                // page already turns it off.
                srlLayout.setNoMoreData(pageIndex >= mainEntity.getTotalPages());
                // Page 1 replaces the rows, so a refresh drops stale items; later pages append.
                if (pageIndex == 1) {
                    list.clear();
                }
                list.addAll(mainEntity.getItems());
                // The empty view is attached only when the combined list has no rows, for example
                // a first page with zero items.
                if (list.size() == 0) {
                    adapter.setEmptyView(new EmptyView(getActivityContext()));
                }
                adapter.setNewData(list);
            }

            @Override
            public void complite() {
                // Both indicators are finished because the same callback serves refresh and
                // load-more requests.
                srlLayout.finishLoadMore();
                srlLayout.finishRefresh();
            }
        };

        srlLayout.autoRefresh();
    }

    @Override
    protected void initListenes() {
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps onto list because the adapter was given this same list.
                TravelRequireInfoActivity.launch(getActivityContext(), type, list.get(position));
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Sends the literal page 1 instead of pageIndex. Type 4 passes an empty first string and no
     * name.
     */
    public void getData() {
        pageIndex = 1;
        String name = getArguments().getString("NAME");
        if (type == 1) {
            NetAPI.getFlightUserBook(1, pageSize, name, callBack, TAG);
        } else if (type == 2) {
            NetAPI.getHotelUserBook(1, pageSize, name, callBack, TAG);
        } else if (type == 3) {
            NetAPI.getTrainUserBook(1, pageSize, name, callBack, TAG);
        } else if (type == 4) {
            NetAPI.getTravelCarList("", 1, pageSize, callBack, TAG);
        }
    }

    public void getMoreData() {
        // Page number advances before the request, and the callback rolls it back on error, so
        // the next load-more asks for the same page.
        pageIndex = pageIndex + 1;
        String name = getArguments().getString("NAME");
        if (type == 1) {
            NetAPI.getFlightUserBook(pageIndex, pageSize, name, callBack, TAG);
        } else if (type == 2) {
            NetAPI.getHotelUserBook(pageIndex, pageSize, name, callBack, TAG);
        } else if (type == 3) {
            NetAPI.getTrainUserBook(pageIndex, pageSize, name, callBack, TAG);
        } else if (type == 4) {
            NetAPI.getTravelCarList("", pageIndex, pageSize, callBack, TAG);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(UpdateEvent updateEvent) {
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

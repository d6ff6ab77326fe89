/*
 * Lists orders in pages inside a SmartRefreshLayout, with the request mode taken from the type
 * argument. Type 0 shows a search bar whose service name, date range and order type go with each
 * request; other types send empty search values, and in type 1 taps do nothing. getData fetches
 * one page and, on success, stores it as pageindex, replaces or extends the shared list, and flags
 * when no pages remain. Tapping an order either toggles its check mark in edit mode, posting
 * checked and total counts on the EventBus, or opens the import screen for that order. The
 * fragment registers with the EventBus in initView, reloads page 1 on each OrderImportEvent and
 * unregisters in onDestroy.
 */
package com.welmelin.telmevel.ui.expenses.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.entity.TmcOrderEntity;
import com.welmelin.telmevel.event.MyApproveNumEvent;
import com.welmelin.telmevel.event.OrderImportEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.ImportTmcOrderActivity;
import com.welmelin.telmevel.ui.expenses.adapter.TmcOrderAdapter;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.widget.EmptyView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：我的订单
 */
public class TmcListFragment extends BaseTitleMenuFragment {

    private int type;
    /**
     * pageindex changes only after a successful response, so a failed load-more simply asks for
     * pageindex + 1 again.
     */
    private int pageindex = 1, pagesize = 10;
    private RecyclerView rvData;
    private TextView tvOrderDate, tvOrderType;
    private TitleEditText tetServiceName;
    private ImageView ivSearch;
    private List<TmcOrderEntity> lists;
    private TmcOrderAdapter adapter;
    private SmartRefreshLayout srlLayout;
    /**
     * Order type filter: empty means all types, otherwise the picker index as text.
     */
    private String orderType = "";

    public static TmcListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        TmcListFragment fragment = new TmcListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getFragmentTag() {
        return getClass().getName();
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        hintTitle();
        showMainTitle();
        mysetContentView(R.layout.fragment_tmc_list);
        srlLayout = (SmartRefreshLayout) findViewByID(R.id.srl_layout);
        rvData = (RecyclerView) findViewByID(R.id.rv_datas);
        rvData.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        rvData.addItemDecoration(new RecycleDrividerView(getActivityContext(), R.drawable.divider));
        if (type == 0) {
            initHeadView();
        }
    }

    /**
     * Shows the search bar and seeds the range with seven days ago through today as start-end
     * text, which getData later splits on '-'.
     */
    private void initHeadView() {
        findViewByID(R.id.ll_search).setVisibility(View.VISIBLE);
        tvOrderDate = (TextView) findViewByID(R.id.tv_orderDate);
        tvOrderType = (TextView) findViewByID(R.id.tv_orderType);
        tetServiceName = (TitleEditText) findViewByID(R.id.tet_serviceName);
        ivSearch = (ImageView) findViewByID(R.id.iv_search);
        tvOrderDate.setOnClickListener(this);
        tvOrderType.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        // The date parts use slashes so that the only '-' in the range text is the separator
        // getData splits on.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String endDate = sdf.format(new Date(System.currentTimeMillis()));
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -7);
        String startDate = sdf.format(cal.getTime());
        tvOrderDate.setText(startDate + "-" + endDate);
    }

    @Override
    protected void initiData() {
        lists = new ArrayList<>();
        adapter = new TmcOrderAdapter(R.layout.item_tmc_order, lists, false);
        adapter.bindToRecyclerView(rvData);
        rvData.setAdapter(adapter);
    }

    @Override
    protected void initListenes() {
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the page after the last successful one; refresh always asks
                // for page 1.
                getData(pageindex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(1);
            }
        });
        // Fires onRefresh, so page 1 loads as soon as the listener is in place.
        srlLayout.autoRefresh();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (type == 1) {
                return;
            }
            // In edit mode a tap toggles the check mark and posts the checked count with the
            // total, e.g. 2 of 10; otherwise that single order is passed to the import screen.
            if (this.adapter.isEdit()) {
                lists.get(position).setCheck(!lists.get(position).isCheck());
                this.adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new MyApproveNumEvent(Stream.of(lists).filter(TmcOrderEntity::isCheck)
                        .collect(Collectors.toList()).size(), lists.size()));
            } else {
                List<TmcOrderEntity> list = new ArrayList<>();
                list.add(lists.get(position));
                ImportTmcOrderActivity.launch(getActivityContext(), list);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                getData(1);
                break;
            case R.id.tv_orderDate:
                new DateTimePickerTools(getActivity(), "", tvOrderDate.getText().toString(), new DateTimePickerTools.DoubleDatePickerListener() {
                    @Override
                    public void doubleDatePicker(String returnDate) {
                        tvOrderDate.setText(returnDate);
                    }
                });
                break;
            case R.id.tv_orderType:
                List<String> typeLists = new ArrayList<>();
                typeLists.add(getString(R.string.dingdanleixing));
                typeLists.add(getString(R.string.plane));
                typeLists.add(getString(R.string.xchotel));
                typeLists.add(getString(R.string.train));
                typeLists.add(getString(R.string.yongche));
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivityContext(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvOrderType.setText(typeLists.get(options1));
                        // Index 0 is the placeholder entry and means no filter; indexes 1 to 4 are
                        // sent as text, e.g. the third entry sends "2".
                        orderType = options1 == 0 ? "" : String.valueOf(options1);
                    }
                }).setTitleText("").build();
                pvOptions.setPicker(typeLists, null, null);
                pvOptions.show();
                break;
        }
    }

    /**
     * Fetches the given page; for type 0 the search values come from the bar that initHeadView
     * creates, and the range text must hold start and end joined by one '-'.
     */
    public void getData(final int index) {
        String serviceName = "", orderDateFrom = "", orderDateTo = "";
        if (type == 0) {
            serviceName = tetServiceName.getText();
            orderDateFrom = tvOrderDate.getText().toString().split("-")[0];
            orderDateTo = tvOrderDate.getText().toString().split("-")[1];
        }
        NetAPI.getTmcOrderList(serviceName, type, index, pagesize, orderDateFrom, orderDateTo, orderType, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                // The index is stored only here, so clearing on page 1 follows the page that
                // actually answered.
                pageindex = index;
                MainLoadEntity<TmcOrderEntity> entity = new Gson().fromJson(response,
                        new TypeToken<MainLoadEntity<TmcOrderEntity>>() {
                        }.getType());
                if (null != entity) {
                    if (pageindex == 1) {
                        lists.clear();
                    }
                    lists.addAll(entity.getItems());
                    adapter.notifyDataSetChanged();
                    // The empty view is set only when the whole list is empty, not when a later
                    // page adds nothing.
                    if (lists.size() == 0) {
                        adapter.setEmptyView(new EmptyView(getActivityContext()));
                    }
                    // No-more-data is flagged once the loaded page reaches totalPages, e.g. page 3
                    // of 3, or any page when totalPages is 0.
                    srlLayout.setNoMoreData(pageindex >= entity.getTotalPages());
                }
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // Finishes both refresh and load-more, whichever started the request; the null
                // check skips this when the layout is not there.
                if (null != srlLayout) {
                    srlLayout.finishRefresh();
                    srlLayout.finishLoadMore();
                }
            }

            @Override
            public void onErro(String str, Exception e) {

            }
        }, TAG);
    }

    /**
     * Runs on the main thread and reloads page 1 when an order import is reported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultEvent(OrderImportEvent event) {
        getData(1);
    }

    public TmcOrderAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns the list the adapter shows, so callers see current check states.
     */
    public List<TmcOrderEntity> getLists() {
        return lists;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}

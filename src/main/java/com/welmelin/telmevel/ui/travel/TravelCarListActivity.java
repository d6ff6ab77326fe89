/*
 * Shows a paged list of car-booking forms loaded from the server and, on tap, opens a web page in
 * MainWebViewActivity. The SmartRefreshLayout drives getData: pull-to-refresh asks for page 1 and
 * load-more asks for pageIndex + 1. The response replaces or extends the shared list behind the
 * adapter. A tap goes through loginTmc when the screen was launched with Type 1. Otherwise it
 * builds a ride URL, first fetching city ids with getStartCityId and then calling openDidi.
 */
package com.welmelin.telmevel.ui.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.entity.TmcTicketEntity;
import com.welmelin.telmevel.entity.TravelCarEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.webview.MainWebViewActivity;
import com.welmelin.telmevel.ui.travel.adapter.TravelCarAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.Tmcutil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约用车单列表
 */

public class TravelCarListActivity extends BaseActivity {

    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    TravelCarAdapter adapter;
    /**
     * Rows on screen; item clicks read from it by position, and getData clears and refills it in
     * place before notifyDataSetChanged.
     */
    List<TravelCarEntity> list;

    /**
     * Last page that loaded successfully; only onSuccess in getData changes it, so a failed
     * load-more asks for the same next page again.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Launch type from the "Type" extra; 1 sends taps to loginTmc, and anything else, including
     * the default 0, goes to the ride flow.
     */
    private int formType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before the base onCreate runs; without the extra it stays 0.
        formType = getIntent().getIntExtra("Type",0);
        super.onCreate(savedInstanceState);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, TravelCarListActivity.class));
    }

    /**
     * Adds the Type extra; launch(Context) leaves it out, which gives formType 0.
     */
    public static void launch(Context context,int formType) {
        Intent intent = new Intent(context, TravelCarListActivity.class);
        intent.putExtra("Type",formType);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.yongchexuqiudan));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_travel_car_list);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new TravelCarAdapter(R.layout.item_travel_car, null, list);
        rvDatas.setLayoutManager(new LinearLayoutManager(TravelCarListActivity.this, LinearLayoutManager.VERTICAL, false));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL,R.drawable.divider_line_padding_left));
        rvDatas.setAdapter(adapter);
        adapter.bindToRecyclerView(rvDatas);
        //默认自动刷新一次
        srlLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page after the last loaded one, e.g. pageIndex 2 asks for page 3;
                // pageIndex only moves once that page succeeds.
                getData(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which makes onSuccess clear the list.
                getData(1);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TravelCarEntity travelCarEntity = list.get(position);
                //formType 为 1 时登录 TMC
                if (formType == 1){
                    loginTmc(4);
                }else{
                    // Both city codes are needed to look up city ids; if either is blank, a
                    // generic entry page opens with no places filled in.
                    if (StringUtil.isBlank(travelCarEntity.getFromCityCode()) || StringUtil.isBlank(travelCarEntity.getToCityCode())) {
                        //缺少城市编码时直接打开滴滴首页
                        MainWebViewActivity.launch(TravelCarListActivity.this, getString(R.string.didi), "https://open.es.xiaojukeji.com/webapp/feESWebappLogin/index");
                    } else {
                        //滴滴的特殊处理，先请求获取滴滴的城市id
                        getStartCityId(travelCarEntity);
                    }
                }

            }
        });

    }

    /**
     * 请求获取页面数据
     */
    public void getData(final int index) {

        // The first argument is an empty string, and page number plus size 15 select the slice;
        // complite ends both the refresh and the load-more animation, whichever one started the
        // call.
        NetAPI.getTravelCarList("", index, pageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {
                srlLayout.finishLoadMore();
                srlLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String respose) {
                // Recorded only here, so load-more counts from the last page that actually
                // arrived.
                pageIndex = index;
                Gson gson = new Gson();
                MainLoadEntity<TravelCarEntity> entity = gson.fromJson(respose, new TypeToken<MainLoadEntity<TravelCarEntity>>() {
                }.getType());
                // Load more is turned off when the page reaches the total, e.g. page 3 of 3; a
                // total of 0 turns it off too.
                if (pageIndex >= entity.getTotalPages()) {
                    srlLayout.setEnableLoadMore(false);
                } else {
                    srlLayout.setEnableLoadMore(true);
                }
                // Page 1 replaces the rows; later pages are appended after the existing ones.
                if (pageIndex == 1) {
                    list.clear();
                }
                list.addAll(entity.getItems());
                // The empty view is set only when no rows remain after merging.
                if (list.size() == 0) {
                    adapter.setEmptyView(R.layout.lv_emptyview);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String errorMessage, Exception e) {

            }
        }, TAG);
    }

    /**
     * 获取滴滴的起止城市ID
     */
    public void getStartCityId(final TravelCarEntity travelCarEntity) {
        // Sends the tapped form's from and to city codes; no progress is shown and onErro does
        // nothing, so a failed lookup opens no page.
        NetAPI.getDidiCityID(travelCarEntity.getFromCityCode(), travelCarEntity.getToCityCode(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onSuccess(String respose) {
                Gson gson = new Gson();
                // Only fromId and toId are taken from the reply and written onto the tapped list
                // item itself, which then builds the URL.
                TravelCarEntity entity = gson.fromJson(respose, TravelCarEntity.class);
                travelCarEntity.setFromId(entity.getFromId());
                travelCarEntity.setToId(entity.getToId());
                openDidi(travelCarEntity);
            }

            @Override
            public void onErro(String errorMessage, Exception e) {

            }
        }, TAG);
    }

    /**
     * 滴滴打开接口
     */
    public void openDidi(TravelCarEntity travelCarEntity) {

        //坐标格式为 "经度,纬度"，为空时传空字符串
        String[] fromLocal=null;
        String[] toLocal=null;
        if(!StringUtil.isBlank(travelCarEntity.getFromLocation())){
            fromLocal = travelCarEntity.getFromLocation().split(",");
        }
        if(!StringUtil.isBlank(travelCarEntity.getToLocation())) {
            toLocal = travelCarEntity.getToLocation().split(",");
        }
        // Latitude comes from index 1 and longitude from index 0, e.g. "116.40,39.90" gives
        // lat_from=39.90 and lng_from=116.40; a blank location leaves both empty, and place names
        // go in as stored.
        String url = String.format("https://open.es.xiaojukeji.com/webapp/feESWebappLogin/index?scene_id=1&jumpPage=callCarNow&city_id=%s&lat_from=%s&lng_from=%s&poi_from_name=%s&to_city_id=%s&lat_to=%s&lng_to=%s&poi_to_name=%s",
                travelCarEntity.getFromId(),
                fromLocal!=null?fromLocal[1]:"",
                fromLocal!=null?fromLocal[0]:"",
                travelCarEntity.getDeparture(),
                travelCarEntity.getToId(),
                toLocal!=null?toLocal[1]:"",
                toLocal!=null?toLocal[0]:"",
                travelCarEntity.getDestination()
        );
        MainWebViewActivity.launch(TravelCarListActivity.this, getString(R.string.didi), url);
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * 登录
     */
    private void loginTmc(final int xbType) {
        // start shows a progress dialog and complite hides it, so it stays up for the whole
        // request.
        NetAPI.get517Ticket(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                TravelCarListActivity.this.showProgress();
            }

            @Override
            public void onSuccess(String respose) {
                Gson gson = new Gson();
                List<TmcTicketEntity> ticketEntityList = gson.fromJson(respose, new TypeToken<List<TmcTicketEntity>>() {
                }.getType());
                // Only the first ticket is used; a null or empty list opens nothing, and xbType
                // picks both the page title and the login URL through Tmcutil.
                if (ticketEntityList != null && ticketEntityList.size() > 0) {
                    MainWebViewActivity.launch(TravelCarListActivity.this,
                            Tmcutil.getTmcTitleString(TravelCarListActivity.this,xbType),
                            Tmcutil.getLa517LoginUrl(ticketEntityList.get(0),
                                    xbType));
                }
            }

            @Override
            public void onErro(String errorMessage, Exception e) {
                TostUtil.show(errorMessage);
            }

            @Override
            public void complite() {
                TravelCarListActivity.this.dissmisProgress();
            }
        }, this.TAG);
    }
}

/*
 * Lets the user pick a pickup address near their current position and hands it back to the caller.
 * Each onResume starts a one-shot location fix; its listener stores the fix as searchLatlonPoint
 * and as firstPoiItem, then calls doSearchQuery. Searches run asynchronously through PoiSearch and
 * land in onPoiSearched, which feeds updateListview. Typing, clearing or submitting restarts at
 * page 1, while load-more asks for the next page of the same text. The title's right button
 * returns the selected row's title and its "longitude,latitude" through setResult.
 */
package com.welmelin.telmevel.ui.travel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.ui.map.SensorEventHelper;
import com.welmelin.telmevel.ui.work.attendance.adapter.MapLocationAdapter;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.PermissionUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用车上车地址选择地址界面
 */

public class TravelCarLocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener {

    RecyclerView rvAddress;
    SearchEditText svSearch;
    SmartRefreshLayout srlLayout;
    /**
     * Page sent with each search; reset to 1 by new text and by each location fix, raised by
     * load-more.
     */
    private int pageIndex = 1;
    private SensorEventHelper mSensorHelper;


    private List<String> locations;
    private MapLocationAdapter adapter;
    private ArrayList<PoiItem> poiItems;
    private PoiSearch poiSearch;
    /**
     * Latest query sent; onPoiSearched drops results whose query does not equal it.
     */
    private PoiSearch.Query query;

    /**
     * Centre for nearby searches; until the first fix sets it, doSearchQuery sends nothing.
     */
    private LatLonPoint searchLatlonPoint;
    /**
     * Row for the user's own position, placed first on page 1 of every result list.
     */
    private PoiItem firstPoiItem;
    private GeocodeSearch geocoderSearch;
    private String title;   //标题
    private Marker marker;
    private AMapLocationClient locationClientSingle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The title extra is optional; without extras the title stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("Title");

        }
        super.onCreate(savedInstanceState);
    }

    public static void la(Context context, String title) {
        Intent intent = new Intent(context, TravelCarLocationActivity.class);
        intent.putExtra("Title", title);
        context.startActivity(intent);
    }

    /**
     * context must be an Activity, since it is cast to one to start for a result; the caller gets
     * "Address" and "Lnglat" back with RESULT_OK.
     */
    public static void launchForResult(Context context, String title, int requestCode) {
        Intent intent = new Intent(context, TravelCarLocationActivity.class);
        intent.putExtra("Title", title);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(title);
        titleBar.setRightTextView(getString(R.string.sure));
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects confirm when nothing is listed or the stored selection index falls past
                // the end, e.g. selection 5 with 5 rows.
                if (poiItems == null || poiItems.size() <= 0 || poiItems.size() <= adapter.getOnItemClick()) {
                    TostUtil.show(getString(R.string.approve_please_choose));
                    return;
                }
                PoiItem poiItem = adapter.getItem(adapter.getOnItemClick());

                Intent intent = new Intent();
                intent.putExtra("Address", poiItem.getTitle());
                // Longitude comes first, the same order openDidi in TravelCarListActivity reads,
                // with index 0 as longitude.
                intent.putExtra("Lnglat", poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude());
                TravelCarLocationActivity.this.setResult(Activity.RESULT_OK, intent);
                TravelCarLocationActivity.this.finish();
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_travel_car_location);

    }

    @Override
    public void initData() {

        locations = new ArrayList<>();
        poiItems = new ArrayList<>();
        rvAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MapLocationAdapter(R.layout.item_map_location, poiItems);
        rvAddress.setAdapter(adapter);

        //初始化地物搜索
        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        geocoderSearch.setOnGeocodeSearchListener(this);
        // The main layout becomes visible only after both location permissions are granted.
        PermissionUtil.permission(TravelCarLocationActivity.this, new PermissionUtil.OnPermissionOk() {
            @Override
            public void permissionOk() {
                findViewById(R.id.cl_main).setVisibility(View.VISIBLE);

            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void initListener() {
        //搜索按钮的监听
        svSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void editTextChange(String text) {
                // Each search callback resets to page 1 and selects row 0, which is the user's own
                // position once results arrive.
                pageIndex = 1;
                adapter.setOnItemClick(0);
                doSearchQuery(text);
            }

            @Override
            public void deleteOnCLick() {
                pageIndex = 1;
                adapter.setOnItemClick(0);
                doSearchQuery("");
            }

            @Override
            public void search() {
                pageIndex = 1;
                adapter.setOnItemClick(0);
                doSearchQuery(svSearch.getText());
            }
        });

        srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before searching, so updateListview appends the new page instead of
                // rebuilding.
                pageIndex++;
                doSearchQuery(svSearch.getText());
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only stores the index; the title button reads it on confirm.
                TravelCarLocationActivity.this.adapter.setOnItemClick(position);
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 单次定位
     */
    AMapLocationListener locationSingleListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // An error code of 0 is a successful fix; the fix's POI name and address label the
            // first row.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                LogUtil.E("定位信息", amapLocation.toStr());
                LatLng location = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());

                firstPoiItem = new PoiItem("poi", new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude()), amapLocation.getPoiName(), amapLocation.getAddress());
                searchLatlonPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                doSearchQuery("");
            } else {

                TostUtil.show(amapLocation.getLocationDetail());

            }
        }
    };

    //启动单次定位
    public void startOnceLocation() {

        // Restarts paging because a new fix triggers a fresh nearby search.
        pageIndex = 1;
        // The client is built once on the application context and reused across resumes; if
        // construction throws, neither a fix nor a search happens.
        if (locationClientSingle == null) {
            try {
                locationClientSingle = new AMapLocationClient(Application.getApplication().getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
        // One fix per call, with address details and the cache off, so each resume gets a new
        // position rather than a stored one.
        locationClientOption.setOnceLocation(true);
        locationClientOption.setNeedAddress(true);
        locationClientOption.setLocationCacheEnable(false);
        locationClientSingle.setLocationOption(locationClientOption);
        locationClientSingle.setLocationListener(locationSingleListener);
        locationClientSingle.startLocation();


    }

    public void geoAddress() {

        if (searchLatlonPoint != null) {

            // Reverse-geocodes within 200 m of the current centre; the answer arrives in
            // onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(searchLatlonPoint, 200, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        }
    }
    protected void doSearchQuery(String keyword) {
        query = new PoiSearch.Query(keyword, "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // Results are kept to a city, at most 20 per page, starting from pageIndex.
        query.setCityLimit(true);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageIndex);// 设置查询页码

        if (searchLatlonPoint != null) {
            try {
                // A new PoiSearch is built for every query and gets this activity as listener
                // before the asynchronous call.
                poiSearch = new PoiSearch(this, query);
            } catch (AMapException e) {
                e.printStackTrace();
            }
            poiSearch.setOnPoiSearchListener(this);
            if (StringUtil.isBlank(keyword))
                poiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint, 1000, true));
            // 关键字为空时，搜索区域为以当前位置为圆心、周围1000米的范围
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Load-more is ended for every outcome, failures included.
        srlLayout.finishLoadMore();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Guards against late replies to an earlier query, e.g. results for an older
                // keyword arriving after newer text was typed.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    List<PoiItem> tempList = result.getPois();// 取得当前页的poiitem数据
                    if (tempList != null && tempList.size() > 0) {
                        LogUtil.E("附近数据", tempList.toString());
                        updateListview(tempList);

                    } else {
                        TostUtil.show("无搜索结果");
                    }
                }
            } else {
                TostUtil.show("无搜索结果");
            }
        }

    }


    //更新Listview
    private void updateListview(List<PoiItem> poiItemList) {
        // Page 1 rebuilds the list with firstPoiItem at index 0; later pages only append.
        if (pageIndex == 1) {
            poiItems.clear();

            //添加第一条
            poiItems.add(firstPoiItem);
        }
        poiItems.addAll(poiItemList);
        // Hands the same list back to the adapter so it redraws from it.
        adapter.setNewData(poiItems);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes back to the front, the position is fixed again and the list
        // restarts from page 1.
        startOnceLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // On success the first row becomes the formatted address, with an empty title, at the
        // current centre, and the nearby search reruns to show it.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String address = result.getRegeocodeAddress().getFormatAddress();
                firstPoiItem = new PoiItem("poi", searchLatlonPoint, "", address);
                doSearchQuery("");
            }

        } else {
            Toast.makeText(this, "error code is " + rCode, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


}

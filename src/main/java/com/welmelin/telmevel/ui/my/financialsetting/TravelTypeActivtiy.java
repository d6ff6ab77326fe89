/*
 * Shows a paged list of travel types fetched from the server, with pull-to-refresh, load-more,
 * tap-to-edit and long-press-to-delete. initView finds the views and sets up the refresh frame,
 * initData binds the adapter to the datas list, and getTraveltype is the only method that fetches
 * the list; refresh, load-more and onResume all go through it. PageIndex is state shared by all of
 * them: refresh and onResume reset it to 1, load-more bumps it, and the success callback reads it
 * to decide whether to replace or append rows and whether more pages exist. Adding and editing
 * both open AddTravelTypeActivity, told apart by an int "Type" extra of 1 or 2.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.TravelTypeEntity;
import com.welmelin.telmevel.entity.TravelTypeListEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.TravelTypeAdapter;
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

public class TravelTypeActivtiy extends BaseActivity {

    private ListView lv;
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    private Button addtraveltype;
    TravelTypeAdapter travelTypeAdapter;
    /**
     * 1-based number of the page the next fetch asks for; the response callbacks read it when the
     * reply arrives, not when the request is sent.
     */
    int PageIndex = 1;
    /**
     * Rows requested per page, so one load-more adds at most 20 rows.
     */
    int PageSize = 20;
    /**
     * Passed unchanged as the second argument of NetAPI.traveltype on every fetch.
     */
    String Id = "Id";
    /**
     * The same list instance is handed to the adapter in initData, so adding or removing items
     * here and then calling notifyDataSetChanged is what updates the screen.
     */
    private List<TravelTypeEntity> datas;
    /**
     * Scratch list used only on the delete path to copy datas.
     */
    private List<TravelTypeEntity> list = new ArrayList<>();

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.traveltype));
    }

    @Override
    public void initView() {
        // Reuses the cost-center layout; lv_costcenter serves as the travel-type list and
        // btn_addcostcenter as the add button.
        setContentViewMy(R.layout.activity_my_costcenter);
        lv = (ListView) findViewById(R.id.lv_costcenter);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        addtraveltype = (Button) findViewById(R.id.btn_addcostcenter);
        // Must run after the lookups above, since it uses lv, mPtrFrame and loadMore.
        initPtrframe();

    }

    @Override
    public void initData() {
        // datas has to exist before the adapter is built and before any fetch callback adds to it.
        datas = new ArrayList<TravelTypeEntity>();
        travelTypeAdapter = new TravelTypeAdapter(this, datas);
        lv.setAdapter(travelTypeAdapter);

    }

    @Override
    public void initListener() {
        addtraveltype.setOnClickListener(this);
        // A tap opens the editor in edit mode: Type 2 plus the tapped entity under "Data", which
        // requires TravelTypeEntity to be Parcelable.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("Type", 2);
                bundle.putParcelable("Data", travelTypeAdapter.getItem(position));
                startActivity(AddTravelTypeActivity.class, bundle);

            }
        });
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Captured as final so the dialog and delete callbacks still act on the row that
                // was pressed, even if the list changes before the server answers.
                final TravelTypeEntity entity = travelTypeAdapter.getItem(position);
                new CommonDialog(TravelTypeActivtiy.this, getString(R.string.delete_message), null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        // Sends the delete only when the adapter returned an item for that
                        // position.
                        if (entity != null) {
                            NetAPI.deltraveltype(entity.getId(), new OkHttpHelper.DefaultCallBack() {
                                @Override
                                public void start() {

                                }

                                @Override
                                public void complite() {

                                }

                                @Override
                                public void onErro(String url, Exception e) {
                                    // The toast shows the request URL passed to the callback, not
                                    // the exception message.
                                    TostUtil.show(url);
                                }

                                @Override
                                public void onSuccess(String response) {
                                    TostUtil.show(getString(R.string.del_success));

                                    // Removes the row by equals; copying datas into list and back
                                    // leaves the same items in the same order, and resetData then
                                    // passes the shortened list to the adapter.
                                    datas.remove(entity);
                                    list.clear();
                                    list.addAll(datas);
                                    datas.clear();
                                    datas.addAll(list);
                                    travelTypeAdapter.resetData(datas);

                                }
                            }, TAG);

                        }

                    }
                }).show();
                // Returning true consumes the long press, so Android does not also fire
                // onItemClick and open the editor.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The add button opens the same editor with Type 1 and no "Data" extra.
            case R.id.btn_addcostcenter:
                Bundle bundle = new Bundle();
                bundle.putInt("Type", 1);
                startActivity(AddTravelTypeActivity.class, bundle);
                break;
        }
    }

    private void initPtrframe() {
        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                int position = lv.getFirstVisiblePosition();
                if (position == 0) {
                    View firstVisibleChild = lv.getChildAt(position);
                    if (firstVisibleChild != null) {
                        return firstVisibleChild.getTop() >= 0;
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-to-refresh goes through getLvData, so it always reloads from page 1.
                getLvData();
            }
        });
        // Starts a refresh in code 100 ms after setup; this calls onRefreshBegin and so loads page
        // 1.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(false);
            }
        }, 100);
        TempUtils.setLoadMoreParams(getApplicationContext(), loadMore);
        // Reaching the end of the list calls loadMore, which requests the next page.
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();
            }
        });
    }

    private void getLvData() {
        PageIndex = 1;
        getTraveltype();
    }

    private void loadMore() {
        // The counter is bumped before the request goes out. A failed load-more puts it back,
        // so the next attempt asks for the same page again.
        PageIndex++;
        getTraveltype();
    }

    public void getTraveltype() {
        // Two empty strings and the Id field go with the current page and page size.
        NetAPI.traveltype("", Id, "", PageIndex, PageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // Runs after every request, including load-more and onResume fetches, so the
                // refresh header is always dismissed.
                mPtrFrame.refreshComplete();
            }

            @Override
            public void onErro(String url, Exception e) {
                TostUtil.show(url);
                // Only a failed later page is rolled back; a failed page 1 leaves PageIndex at 1
                // and the rows as they were, and loadMoreFinish(false, true) keeps load-more
                // available for a retry.
                if (PageIndex > 1) {
                    PageIndex--;
                    loadMore.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onSuccess(String response) {


                // An empty response is not parsed, but the adapter is still notified below.
                if (!(StringUtil.getInstance().isNullStr(response))) {
                    TravelTypeListEntity travelTypeListEntity = new Gson().fromJson(response, TravelTypeListEntity.class);
                    // More pages are reported only while PageIndex is below the total. With
                    // 0 total pages, no more are reported.
                    if (PageIndex >= travelTypeListEntity.getTotalPages()) {
                        loadMore.loadMoreFinish(false, false);
                    } else {
                        loadMore.loadMoreFinish(false, true);
                    }
                    // TempUtils.setEmptyView2 is applied whenever the returned page has no items,
                    // including an empty later page.
                    if (0 == travelTypeListEntity.getItems().size()) {
                        TempUtils.setEmptyView2(TravelTypeActivtiy.this, lv, 20);
                    }
                    // Page 1 replaces the rows and later pages append; with 20 rows shown, a full
                    // page 2 brings datas to 40.
                    if (PageIndex == 1) {

                        datas.clear();

                    }

                    datas.addAll(travelTypeListEntity.getItems());
                }
                // Runs whether or not the response had content.
                travelTypeAdapter.notifyDataSetChanged();

            }
        }, TAG);

    }

    @Override
    protected void onResume() {
        // Reloads from page 1, so edits made on the add or edit screen show up on return. On the
        // first resume this runs alongside the delayed autoRefresh.
        PageIndex = 1;
        getTraveltype();
        super.onResume();
    }
}

/*
 * Shows the list of employee levels and lets the user add, edit or delete them, loading the list
 * page by page from the server. initView finds the views and calls initPtrframe, which wires
 * pull-to-refresh to getLvData and scrolling past the end to loadMore. Both set PageIndex and then
 * call getLevels, whose callback fills the shared datas list and re-enables or disables load-more.
 * Tapping an item or the add button opens AddOrUpdateLevelsActivity, a long press deletes the item
 * after a confirmation, and onResume reloads from page 1.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.LevelsEntity;
import com.welmelin.telmevel.entity.LevelsItemsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.LevelsAdapter;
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

/**
 * @Description 员工等级设置
 */
public class SetLevelActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {


    /**
     * Scratch list used only while rebuilding datas after a delete.
     */
    private List<LevelsItemsEntity> list = new ArrayList<LevelsItemsEntity>();
    private Button addlevel;
    private ListView lv;
    /**
     * Backing list shared with levelsAdapter; page loads and deletes change it in place and then
     * notify the adapter.
     */
    private List<LevelsItemsEntity> datas;
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    LevelsAdapter levelsAdapter;
    /**
     * 1-based page number read by getLevels: getLvData resets it to 1, loadMore advances it, and
     * onErro steps it back after a failed later page.
     */
    int PageIndex = 1;
    int PageSize = 20;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {

        titleBar.setTitle(getString(R.string.set_employeeslevel));
        // Puts a help icon to the right of the title text; tapping the title bar opens
        // LeveHelpActivity.
        Drawable drawable = getResources().getDrawable(R.mipmap.my_wenhao);
        drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumHeight());
        titleBar.getTitleTv().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LeveHelpActivity.class);
            }
        });

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_costcenter);
        lv = ((ListView) findViewById(R.id.lv_costcenter));

        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        addlevel = ((Button) findViewById(R.id.btn_addcostcenter));
        // Must run after the three views are found, because the handlers it installs use
        // mPtrFrame, loadMore and lv.
        initPtrframe();
    }

    @Override
    public void initData() {
        // The list is created before the adapter so the adapter and getLevels work on the same
        // instance.
        datas = new ArrayList<>();
        levelsAdapter = new LevelsAdapter(this, datas);
        lv.setAdapter(levelsAdapter);
    }

    @Override
    public void initListener() {
        // The activity itself is the listener; onClick acts only on the add button's id.
        addlevel.setOnClickListener(this);
        lv.setOnItemClickListener(this);
        lv.setOnItemLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_addcostcenter) {
            Bundle bundle = new Bundle();
            // The add button sends Type 2 with no Data, while tapping an item sends Type 1
            // together with that item.
            bundle.putInt("Type", 2);
            startActivity(AddOrUpdateLevelsActivity.class, bundle);
        }
    }


    /**
     * 初始化 ListView 和 上舒loding more
     */
    private void initPtrframe() {
        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the list is at its top. Row 0 must be the first
                // visible row and its top must not be above the list's edge: a top of -12 returns
                // false. If row 0 is not yet laid out, the library's default check decides.
                final int firstFisiablePosition = lv.getFirstVisiblePosition();
                if (firstFisiablePosition == 0) {
                    final View childAt = lv.getChildAt(firstFisiablePosition);
                    if (childAt != null) {
                        return childAt.getTop() >= 0 ? true : false;
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getLvData();
            }
        });
        // Triggers a refresh 100 ms after setup; the refresh fires onRefreshBegin and loads page
        // 1.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(false);
            }
        }, 100);

        TempUtils.setLoadMoreParams(getApplicationContext(), loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();
            }
        });

    }


    public void getLevels() {
        // Requests page PageIndex with PageSize rows, sorted by "id" in descending order, and tags
        // the call with TAG.
        NetAPI.getLevels(PageIndex, PageSize, "id", "desc", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String t) {
                // A null or empty body skips parsing and paging, but the adapter is still
                // notified.
                if (!StringUtil.getInstance().isNullStr(t)) {

                    LevelsEntity levelsEntity = new Gson().fromJson(t, LevelsEntity.class);
                    // Paging stops once the current page reaches the server's page count. With 45
                    // levels and a page size of 20 there are 3 pages, so load-more is disabled
                    // after page 3.
                    if (PageIndex >= levelsEntity.getTotalPages()) {
                        loadMore.loadMoreFinish(false, false);
                    } else {
                        loadMore.loadMoreFinish(false, true);
                    }

                    // Shows the empty view whenever the returned page has no items, including an
                    // empty later page.
                    if (levelsEntity.getItems().size() == 0) {
                        TempUtils.setEmptyView2(SetLevelActivity.this, lv, 14);
                    }

                    // Page 1 replaces the list and later pages are appended, so a refresh after
                    // scrolling to page 3 drops pages 2 and 3.
                    if (PageIndex == 1) {
                        datas.clear();
                    }
                    datas.addAll(levelsEntity.getItems());
                }
                levelsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String t, Exception e) {
                // If load-more from page 1 to page 2 fails, PageIndex goes back to 1 and the next
                // load-more asks for page 2 again. A failed page 1 keeps PageIndex at 1, and
                // load-more stays enabled so the user can retry.
                if (PageIndex > 1) {
                    PageIndex--;
                }
                loadMore.loadMoreFinish(false, true);
            }

            @Override
            public void complite() {
                // Ends the pull-to-refresh header when the request finishes.
                mPtrFrame.refreshComplete();
            }

            @Override
            public void start() {


            }
        }, TAG);
    }

    private void getLvData() {
        PageIndex = 1;
        getLevels();
    }

    /**
     * PageIndex is advanced before the request and is rolled back if the request fails.
     */
    private void loadMore() {
        PageIndex++;
        getLevels();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("Type", 1);
        // Passes the tapped row as the Parcelable "Data" so the next screen can show it.
        mBundle.putParcelable("Data", levelsAdapter.getItem(position));
        startActivity(AddOrUpdateLevelsActivity.class, mBundle);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        LevelsItemsEntity entity = levelsAdapter.getItem(position);
        // The long-pressed entity is captured now; the delete request is sent only if the user
        // confirms and the entity is not null.
        new CommonDialog(SetLevelActivity.this, getString(R.string.delete_message), null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
                if (entity != null) {
                    // Sends every field of the level, not just its id.
                    NetAPI.delLevels(entity.getActive(), entity.getCompanyId(), entity.getCreateTime(), entity.getCreater(), entity.getDescription(), entity.getId(), entity.getTotal(), entity.getUpdateTime(), entity.getUpdater(), entity.getUserLevel(), entity.getUserLevelEn(), new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void onSuccess(String t) {
                            TostUtil.show(getString(R.string.del_success));
                            // On success the row is removed locally and not reloaded. datas is
                            // copied into list and refilled from it, then handed to the adapter
                            // through resetData.
                            datas.remove(entity);
                            list.clear();
                            list.addAll(datas);
                            datas.clear();
                            datas.addAll(list);
                            levelsAdapter.resetData(datas);
                        }

                        @Override
                        public void onErro(String t, Exception e) {
                            // On failure the server message is shown and the list is left
                            // unchanged.
                            TostUtil.show(t);
                        }

                        @Override
                        public void complite() {
                        }

                        @Override
                        public void start() {
                        }
                    }, TAG);

                }
            }
        }).show();
        // Returning true consumes the long press so onItemClick does not fire as well.
        return true;
    }

    /**
     * Reloads the list from page 1 whenever the screen returns, for example after adding or editing a
     * level, so changes show up.
     */
    @Override
    protected void onResume() {
        getLvData();
        super.onResume();
    }
}

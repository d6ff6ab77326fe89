/*
 * Lists job positions page by page from the server and lets the user add, edit or delete them.
 * Pull-to-refresh and onResume reset PageIndex to 1, and the load-more footer advances it. Both
 * paths go through getPositions, which parses the JSON reply and fills datas, the list the adapter
 * was built on. Tapping a row opens AddOrUpdatePositionsActivity in edit mode, and the add button
 * opens it in add mode. A long press asks for confirmation and then deletes the position on the
 * server, dropping it from the list on success.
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
import com.welmelin.telmevel.entity.PositionsEntity;
import com.welmelin.telmevel.entity.PositionsItemsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.PositionsAdapter;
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

/**设置职位
 */
public class SetPositionActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private ListView lv;
    private Button addposition;
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    /**
     * Backing list handed to the adapter in initData; getPositions and the delete callback change
     * it in place, so it must exist before the first request returns.
     */
    private List<PositionsItemsEntity> datas;
    /**
     * Scratch list used only while rebuilding datas after a delete.
     */
    private List<PositionsItemsEntity> list = new ArrayList<>();
    PositionsAdapter positionsAdapter;  //职位
    /**
     * 1-based page number shared by refresh, load-more and the error rollback.
     */
    int PageIndex = 1;
    int PageSize = 10;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.set_employeesposition));
        Drawable nav_up = getResources().getDrawable(R.mipmap.my_wenhao);
        nav_up.setBounds(0, 0, nav_up.getMinimumHeight(), nav_up.getMinimumHeight());
        // Places the help icon to the right of the title text.
        titleBar.getTitleTv().setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
        // The listener is on the whole title bar, so a tap anywhere on it opens the help screen.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PositionHelpAcivity.class);
            }
        });
    }

    @Override
    public void initView() {
        // The layout and its view ids are shared with the cost-center screen.
        setContentViewMy(R.layout.activity_my_costcenter);
        lv = (ListView) findViewById(R.id.lv_costcenter);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        addposition = (Button) findViewById(R.id.btn_addcostcenter);
        // Must run after the three views above are found, since the handlers it installs use lv,
        // mPtrFrame and loadMore.
        initPtrframe();
    }

    @Override
    public void initData() {
        datas = new ArrayList<>();
        positionsAdapter = new PositionsAdapter(this, datas);
        lv.setAdapter(positionsAdapter);
    }

    @Override
    public void initListener() {
        // The activity handles its own clicks; onClick tells views apart by id.
        addposition.setOnClickListener(this);
        lv.setOnItemClickListener(this);
        lv.setOnItemLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_addcostcenter) {
            Bundle data= new Bundle ( );
            // Type 2 marks add mode; onItemClick sends Type 1 together with the selected item.
            data.putInt("Type",2);
            startActivity(AddOrUpdatePositionsActivity.class,data);
        }
    }

    private void initPtrframe() {
        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the list is scrolled fully to the top. If the first
                // row is at position 0 with top -20, the list is scrolled 20px and refresh is
                // refused. With no child view, for example an empty list, the library's default
                // check decides.
                int firstVisibleItem = lv.getFirstVisiblePosition();
                if (firstVisibleItem == 0) {
                    View firstVisibleChild = lv.getChildAt(firstVisibleItem);
                    if (firstVisibleChild != null) {
                        return firstVisibleChild.getTop() >= 0;

                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getLvData();
            }
        });
        // Starts a refresh 100ms after setup, which calls getLvData through onRefreshBegin.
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

    public void getPositions() {
        // Requests page PageIndex of PageSize items, sorted by id in descending order.
        NetAPI.getPositions(PageIndex, PageSize, "id", "desc", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String text) {
                // An empty reply skips parsing but still notifies the adapter.
                if (!StringUtil.getInstance().isNullStr(text)) {
                    PositionsEntity positionsEntity = new Gson().fromJson(text, PositionsEntity.class);
                    // The load-more footer stays active until the current page reaches the server's
                    // total page count; with 3 pages it stops after page 3.
                    if (PageIndex >= positionsEntity.getTotalPages()) {
                        // The second argument tells the footer whether another page may be
                        // requested.
                        loadMore.loadMoreFinish(false, false);
                    } else {
                        loadMore.loadMoreFinish(false, true);
                    }
                    // An empty page switches the list to its empty view.
                    if (positionsEntity.getItems().size() == 0) {
                        TempUtils.setEmptyView2(SetPositionActivity.this, lv, 15);
                    }
                    // Page 1 replaces the list and later pages append, so page 2 adds its 10 items
                    // after the first 10.
                    if (PageIndex == 1) {
                        datas.clear();
                    }
                    datas.addAll(positionsEntity.getItems());
                }
                positionsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String message, Exception e) {
                TostUtil.show(message);
                if (PageIndex > 1) {
                    PageIndex--;
                }
                // Re-enables the footer after a failure so the user can try loading again.
                loadMore.loadMoreFinish(false, true);
            }

            @Override
            public void complite() {
                // Ends the pull-to-refresh header animation.
                mPtrFrame.refreshComplete();
            }
        }, TAG);
    }

    private void getLvData() {
        PageIndex = 1;
        getPositions();
    }

    private void loadMore() {
        // The page is incremented before the request; a failed request steps it back, and the
        // next load-more asks for that page again.
        PageIndex++;
        getPositions();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle data = new Bundle();
        data.putInt("Type", 1);
        // The tapped position travels to the edit screen as a Parcelable under "Data".
        data.putParcelable("Data", positionsAdapter.getItem(position));
        startActivity(AddOrUpdatePositionsActivity.class, data);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Captured as final so the dialog and network callbacks can use it after this method
        // returns.
        final PositionsItemsEntity entity = positionsAdapter.getItem(position);
        CommonDialog dialog = new CommonDialog(SetPositionActivity.this, getString(R.string.delete_message), null, getString(R.string.cancel),
                getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
                if (entity != null) {
                    // The delete request sends the position's id along with its title, creator,
                    // title code and English title.
                    NetAPI.delPositions(entity.getId(), entity.getJobTitle(), entity.getCreater(), entity.getJobTitleCode(), entity.getJobTitleEn(), new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {
                        }
                        @Override
                        public void onSuccess(String text) {
                            TostUtil.show(SetPositionActivity.this.getString(R.string.del_success));
                            // Removes the entry by equality, then copies datas into list and back.
                            // datas stays the same instance that getPositions later clears and
                            // refills.
                            datas.remove(entity);
                            list.clear();
                            list.addAll(datas);
                            datas.clear();
                            datas.addAll(list);
                            positionsAdapter.resetData(datas);
                        }

                        @Override
                        public void onErro(String message, Exception e) {
                            TostUtil.show(SetPositionActivity.this.getString(R.string.del_fail));
                        }

                        @Override
                        public void complite() {


                        }
                    }, TAG);
                }
            }
        });
        dialog.show();
        // Returning true consumes the long press, so onItemClick does not also fire.
        return true;
    }


    @Override
    protected void onResume() {
        // Reloading from page 1 here makes adds and edits made on AddOrUpdatePositionsActivity
        // show when the user returns.
        getLvData();
        super.onResume();
    }
}

/*
 * Shows a paged list of project types from the server and lets the user pick one, edit or delete
 * it, or add a new one. Pull-to-refresh, the automatic refresh shortly after setup and any OK
 * result from the add/update screen reset PageIndex to 1 and call getProjType. Scrolling to the
 * end advances PageIndex. Both paths fill the shared list field that the adapter draws. A tap
 * hands the chosen entry back to the caller as the "DATA" extra with RESULT_OK and closes the
 * screen.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ProjTypeEntity;
import com.welmelin.telmevel.entity.ProjTypeMainEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.ProjTypeChooseAdapter;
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

public class ProjTypeListActivity extends BaseActivity {

    ListView lvProject;
    Button btnAddproject;
    /**
     * PageIndex is the 1-based page sent to the server and PageSize is the number of entries asked
     * for per page, so page 2 covers entries 21 to 40.
     */
    int PageIndex = 1;
    int PageSize = 20;
    private LoadMoreListViewContainer loadMore;
    private PtrFrameLayout mPtrFrame;
    private ProjTypeChooseAdapter adapter;
    /**
     * Taken from the "ID" extra and passed to the adapter; it stays 0 when the activity is started
     * without extras.
     */
    private int id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate, so id already holds it during any setup done
        // inside the base class's onCreate.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null) {
            id = bundle.getInt("ID");

        }
        super.onCreate(savedInstanceState);


    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xiangmuleixing));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_proj_type_list);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) this.findViewById(R.id.loadMore);
        initPtrframe();
    }

    @Override
    public void initData() {
        // The adapter gets the list field itself, which is already created by its field
        // initializer; later clear/addAll/remove calls on that same list show up after
        // notifyDataSetChanged.
        adapter = new ProjTypeChooseAdapter(this,list,id);
        lvProject.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        btnAddproject.setOnClickListener(this);
        lvProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The entry must implement Parcelable, otherwise this cast throws
                // ClassCastException at tap time.
                intent.putExtra("DATA", (Parcelable) list.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        lvProject.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                final ProjTypeEntity item = list.get(position);

                // The three callbacks follow the button order: cancel, update, delete.
                CommonDialog dialog = new CommonDialog(ProjTypeListActivity.this,"",getString(R.string.qingxuanzexiayibudongzuo)
                        ,getString(R.string.cancel),getString(R.string.update), getString(R.string.delete), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        dismissDialog();
                    }
                }, new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("TYPE",2);
                        // Update reads the list again at button time by position, while delete
                        // uses the entry captured at the long press.
                        bundle.putParcelable("DATA", (Parcelable) list.get(position));
                        // Add and update both use request code 1, and onActivityResult does not
                        // tell them apart.
                        startActivityForResult(AddOrUpdateProjTypeActivity.class,bundle,1);
                    }
                }, new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        deleteProjType(item);
                    }
                });
                dialog.show();
                // Returning true consumes the long press, so the tap listener does not also fire
                // and close the screen.
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_addproject:
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE",1);
                startActivityForResult(AddOrUpdateProjTypeActivity.class,bundle,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result reloads from page 1 whatever the request code, which replaces the whole
        // list with fresh server data.
        if (resultCode == RESULT_OK){
            PageIndex = 1;
            getProjType();
        }
    }

    private void initPtrframe() {
        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                int firstVisibleItem = lvProject.getFirstVisiblePosition();

                // Refresh is allowed only when the first row is visible and its top is not above
                // the list's top edge; in every other case the library's default check decides.
                if (firstVisibleItem == 0) {
                    View itemView = lvProject.getChildAt(firstVisibleItem);
                    if (itemView != null) {
                        return itemView.getTop() >= 0;
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lvProject, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getLvData();
            }
        });


        // The first load comes from this posted auto refresh, which runs onRefreshBegin and so
        // getLvData, 100 ms after setup.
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

    private void getLvData() {
        PageIndex = 1;
        getProjType();
    }

    private void loadMore() {
        // PageIndex is advanced before the request and is rolled back when the request fails,
        // so a failed page is asked for again on the next load more.
        PageIndex += 1;
        getProjType();
    }

    private List<ProjTypeEntity> list =new ArrayList<>();
    private void getProjType(){
        NetAPI.getProjTypeList("",PageIndex, PageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String text) {
                // A null or empty response skips parsing and leaves the list and load-more state
                // as they were, but the adapter is still notified.
                if (!StringUtil.getInstance().isNullStr(text)){
                    ProjTypeMainEntity entity =new Gson().fromJson(text,ProjTypeMainEntity.class);
                    // When the current page reaches the server's total page count, load more is
                    // switched off, also for a total of 0.
                    if (PageIndex >= entity.getTotalPages()) {
                        loadMore.loadMoreFinish(false, false);
                    } else {
                        loadMore.loadMoreFinish(false, true);
                    }
                    // Any page that comes back without items sets the empty view, whatever its
                    // index.
                    if (entity.getItems().size() == 0) {
                        TempUtils.setEmptyView2(ProjTypeListActivity.this, lvProject,0);
                    }
                    // Page 1 replaces the list and later pages append, so a refresh never leaves
                    // stale entries behind.
                    if (PageIndex==1){
                        list.clear();
                    }
                    list.addAll(entity.getItems());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
                // A failed page 1 leaves PageIndex at 1 and the load-more state unchanged; only
                // later pages are rolled back and load more is kept enabled.
                if (PageIndex > 1) {
                    PageIndex--;
                    loadMore.loadMoreFinish(false, true);
                }
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // Stops the pull-to-refresh indicator once the request has finished.
                mPtrFrame.refreshComplete();
            }
        },TAG);
    }

    private void deleteProjType(final ProjTypeEntity item){
        // The entry taken at the long press is removed after the server confirms, so a reload in
        // between does not change which entry is deleted.
        NetAPI.deleteProjType(item.getId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String text) {
                // Removes the first entry equal to the captured one; on failure nothing is shown
                // and the list is unchanged.
                list.remove(item);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        },TAG);
    }
}

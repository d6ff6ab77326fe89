/*
 * Shows cost types in a paged list with pull-to-refresh and load-more, fetched through getCostType
 * with PageIndex as shared state. Refresh and onResume reset it to 1, load-more increments it, and
 * a failed request rolls it back. Page 1 replaces the rows while later pages append. Tapping a row
 * opens UpdateCostTypeActivtiy with level 1 and that row's item. A long press offers deletion only
 * for rows named exactly "(0)", and the finish button closes the screen.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CostTypeEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.CostTypeAdapter;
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

public class EditCostTypeActivtiy extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private ListView lv;
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    private Button finish;


    /**
     * Backing list handed to costTypeAdapter, changed in place by every page load and by deletes.
     */
    List<CostTypeEntity.ItemsEntity> datas;
    /**
     * Scratch list, used only to copy datas around after a delete.
     */
    List<CostTypeEntity.ItemsEntity> list = new ArrayList<>();
    CostTypeAdapter costTypeAdapter;
    /**
     * 1-based page requested next by getCostType, with 20 rows per page.
     */
    int PageIndex = 1;
    int PageSize = 20;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.edit_onelevel_costtype));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activtiy_my_edit_costtype);
        lv = (ListView) findViewById(R.id.lv_editcosttype);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        finish = (Button) findViewById(R.id.btn_finish);
        initPtrframe();
    }

    @Override
    public void initData() {
        datas = new ArrayList<>();
        costTypeAdapter = new CostTypeAdapter(this, datas);
        lv.setAdapter(costTypeAdapter);


    }

    @Override
    public void initListener() {
        finish.setOnClickListener(this);
        lv.setOnItemClickListener(this);
        lv.setOnItemLongClickListener(this);
    }

    /**
     * Only the finish button is registered with this handler, so any click here closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * 初始化刷新控件
     */
    private void initPtrframe() {
        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // When position 0 is the first visible row and is laid out (child index 0),
                // pull-to-refresh is allowed only if its top is not above the list's top edge. An
                // empty or scrolled list falls through to the library's default check.
                int firstVisiblePosition = lv.getFirstVisiblePosition();
                if (firstVisiblePosition == 0) {
                    View view = lv.getChildAt(firstVisiblePosition);
                    if (view != null) {
                        if (view.getTop() >= 0) {
                            return true;
                        } else {
                            return false;
                        }

                    }
                }

                // 默认实现，根据实际情况做改动
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout arg0) {
                getLvData();
            }
        });
        // Starts one refresh shortly after setup, which calls getLvData. onResume also requests
        // page 1 on first display, so two page-1 loads can run.
        mPtrFrame.postDelayed(new Runnable() {

            @Override
            public void run() {

                mPtrFrame.autoRefresh(false);
            }
        }, 100);

        // 设置加载更多的风格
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
        getCostType();
    }

    private void loadMore() {
        // Advances the page before the request. onErro steps it back if this page fails, so the
        // next load-more retries the same page.
        PageIndex++;
        getCostType();
    }

    @Override
    protected void onResume() {
        // onResume reloads from page 1, which replaces the list, so edits made in the update screen
        // show up on return.
        PageIndex = 1;
        getCostType();
        super.onResume();
    }

    public void getCostType() {
        // Requests page PageIndex of PageSize rows, ordered by "Status desc,No".
        NetAPI.getCosttype(0, PageIndex, PageSize, "Status desc,No", "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String data) {
                if (!StringUtil.getInstance().isNullStr(data)) {
                    CostTypeEntity costTypeEntity = new Gson().fromJson(data, CostTypeEntity.class);
                    // For example, with 3 total pages, page 3 reports no more pages, while page 2
                    // reports more and keeps load-more enabled.
                    if (PageIndex >= costTypeEntity.getTotalPages()) {
                        loadMore.loadMoreFinish(false, false);
                    } else {
                        loadMore.loadMoreFinish(false, true);
                    }
                    // An empty page installs the empty view. If this was page 1, the rows are
                    // still cleared below.
                    if (costTypeEntity.getItems().size() == 0) {
                        TempUtils.setEmptyView2(EditCostTypeActivtiy.this, lv, Gravity.CENTER);
                    }
                    // Page 1 replaces the rows, so a refresh or a return from editing does not
                    // duplicate them. Later pages append.
                    if (PageIndex == 1) {
                        datas.clear();
                    }
                    datas.addAll(costTypeEntity.getItems());
                }
                // Notified even when the body was null or empty; in that case the rows are left as
                // they were.
                costTypeAdapter.notifyDataSetChanged();

            }

            @Override
            public void onErro(String msg, Exception exp) {
                TostUtil.show(msg);
                // A failed load-more page is rolled back, for example from 3 to 2, and load-more
                // is enabled again. A failed page 1 keeps the current rows.
                if (PageIndex > 1) {
                    PageIndex--;
                    loadMore.loadMoreFinish(false, true);
                }
            }

            @Override
            public void complite() {
                // Ends the pull-to-refresh header once the request finishes.
                mPtrFrame.refreshComplete();
            }
        }, TAG);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CostTypeEntity.ItemsEntity type = costTypeAdapter.getItem(position);
        Bundle bundle = new Bundle();
        // Passes level 1 and the tapped item, as a Parcelable under "data".
        bundle.putInt("level", 1);
        bundle.putParcelable("data", type);
        startActivity(UpdateCostTypeActivtiy.class, bundle);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        CostTypeEntity.ItemsEntity item = costTypeAdapter.getItem(position);
        // Deletion is offered only when the name is exactly "(0)". Any other name gets the message
        // that types containing sub-categories cannot be deleted.
        if (costTypeAdapter.getItem(position).getExpenseTypeName().equals("(0)")) {

            new CommonDialog(EditCostTypeActivtiy.this, getString(R.string.delete_message), null,
                    getString(R.string.cancel), getString(R.string.sure),
                    new CommonDialog.onDialogBtnClick() {
                        @Override
                        public void onClick() {

                            // Deletes by id and expense code, only after the user confirms in the
                            // dialog.
                            NetAPI.delCosttype(item.getId(), item.getExpenseCode(), new OkHttpHelper.DefaultCallBack() {
                                @Override
                                public void start() {

                                }

                                @Override
                                public void onSuccess(String json) {
                                    // Removes the row locally instead of reloading the page. It
                                    // then copies datas through list and back before handing datas
                                    // to resetData.
                                    datas.remove(item);
                                    list.clear();
                                    list.addAll(datas);
                                    datas.clear();
                                    datas.addAll(list);
                                    costTypeAdapter.resetData(datas);
                                    TostUtil.show(getString(R.string.del_success));

                                }

                                @Override
                                public void onErro(String msg, Exception exp) {
                                    TostUtil.show(msg);
                                }

                                @Override
                                public void complite() {
                                }
                            }, TAG);
                        }
                    }).show();
        } else {
            TostUtil.show(getString(R.string.contains_sub_categories_can_not_be_deleted));
        }
        // Returning true consumes the long press, so the row's normal click does not also open the
        // update screen.
        return true;
    }
}

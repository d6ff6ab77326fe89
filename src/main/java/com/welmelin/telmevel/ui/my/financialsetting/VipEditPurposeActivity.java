/*
 * Lists top-level purpose types for editing, fetched with parent id 0, one page of rows at a time.
 * Tapping a row opens it in VipAddExpenseTypeActivity; a long press deletes it after a confirm
 * dialog. Pull-to-refresh and load-more both lead into getAllTypPurp, and PageIndex is the page
 * cursor they share: a refresh resets it to 1 and replaces the rows, while load-more advances it
 * and appends. The list and adapter are created in initData, and the response handlers fill them
 * later.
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
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.PurpTypAdapter;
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

/**编辑费用类型
 */
public class VipEditPurposeActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private ListView lv;
    private List<PurpTypEntity.ItemEntity> list;
    private PurpTypAdapter adapter;

    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    private Button finish;//完成按钮


    /**
     * 1-based page cursor that the refresh path, the load-more path and the response handlers all
     * read and write.
     */
    int PageIndex = 1;
    /**
     * Rows requested per page; with 45 rows on the server there are 3 pages, and load-more
     * switches off once page 3 has loaded.
     */
    int PageSize = 20;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle("Edit Purpose");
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
        list = new ArrayList<PurpTypEntity.ItemEntity>();
        adapter = new PurpTypAdapter(this, list);
        lv.setAdapter(adapter);
        finish.setText("End");

    }

    @Override
    public void initListener() {
        lv.setOnItemClickListener(this);
        lv.setOnItemLongClickListener(this);
        finish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_finish:
                // Closes this screen; the expense type list it returns to reloads itself in its
                // own onResume.
                finish();
                break;
        }
    }

    /**
     * 初始化刷新加载更多控件
     */
    private void initPtrframe() {
        //刷新初始化信息
        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
        //刷新监听器
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout ptrFrameLayout, final View content, final View header) {
                //只有listview滚动到起始位置，才可以刷新
                final int firstVisiblePosition = lv.getFirstVisiblePosition();
                // getChildAt takes a child index, not an adapter position; the two match only
                // while position 0 is the first visible row, so the check is made inside this
                // branch.
                if (firstVisiblePosition == 0) {
                    final View firstVisibleChildView = lv.getChildAt(firstVisiblePosition);
                    if (firstVisibleChildView != null) {
                        // If the first row is scrolled 5 px under the top edge, getTop is -5 and
                        // the pull is refused until the row is fully back in view.
                        return firstVisibleChildView.getTop() >= 0;
                    }
                }
                //其他情况交给框架处理
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, lv, header);
            }

            //刷新开始，回调
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                //请求数据
                getLvData();
            }
        });
        //延时自动刷新
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs one refresh shortly after setup, which goes through onRefreshBegin and
                // loads the first page.
                mPtrFrame.autoRefresh(false);
            }
        }, 100);


        //开始设置加载更多监听器
        TempUtils.setLoadMoreParams(getApplicationContext(), loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                //加载更多
                loadMore();
            }
        });
    }

    /**刷新数据
     */
    private void getLvData() {
        // Reset before the request, so the response handler takes the result as page 1 and clears
        // the old rows.
        PageIndex = 1;
        getAllTypPurp();
    }

    /**请求更多数据
     */
    private void loadMore() {
        // Advanced before the request; if the request fails, onErro steps it back so the same page
        // is requested again next time.
        PageIndex++;
        getAllTypPurp();

    }

    /**请求列表数据
     */
    private void getAllTypPurp() {
        NetAPI.getAllTypPurp(0, "", PageIndex, PageSize, "No", "Asc", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                // An empty body leaves the rows, the cursor and the load-more state untouched.
                if (StringUtil.getInstance().isNullStr(response))
                    return;
                PurpTypEntity entity = new Gson().fromJson(response, PurpTypEntity.class);

                // Reaching the page count turns load-more off, also when the server reports 0
                // pages for an empty result.
                if (PageIndex >= entity.getTotalPages()) {
                    loadMore.loadMoreFinish(false, false);//加载完毕，显示没有更多数据
                } else {
                    loadMore.loadMoreFinish(false, true);
                }
                // This check also fires when a later page comes back empty, not only the first
                // page.
                if (entity.getItems().size() == 0) {//暂无数据
                    TempUtils.setEmptyView2(VipEditPurposeActivity.this, lv, Gravity.CENTER);
                }

                // The old rows are cleared only after a successful parse, so they stay visible
                // until new data arrives; without this every refresh would append duplicates.
                if (PageIndex == 1) {
                    list.clear();
                }

                list.addAll(entity.getItems());

                adapter.notifyDataSetChanged();

            }

            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(erro);
                // Only a failed load-more rolls back, e.g. from 3 to 2, and re-enables load-more
                // so that page can be retried; a failed refresh leaves the cursor at 1.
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
                // Also runs after load-more requests; it closes the pull header however the
                // request ended.
                mPtrFrame.refreshComplete();
            }
        }, TAG);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PurpTypEntity.ItemEntity item = list.get(position);
        Bundle bundle=new Bundle();
        // Type 3 with PARENTID 0 opens the shared add/edit screen on an existing top-level row;
        // the key "PARENTID" is upper case and differs from the lower-case "parentid" key used by
        // the sub-type screen.
        bundle.putInt("type",3);
        bundle.putInt("id",item.getId());
        bundle.putInt("PARENTID",0);
        bundle.putString("name",item.getTypPurp());
       startActivity(VipAddExpenseTypeActivity.class,bundle);

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        final PurpTypEntity.ItemEntity entity = list.get(position);
        //弹出长按确定弹框
        new CommonDialog(this, getString(R.string.delete_message), null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
                // The 0 is the same parent id this screen lists its rows with.
                NetAPI.deleteTypPurp(entity.getId(),0, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // Removes the captured row object locally without reloading, so the page
                        // cursor and the load-more state stay as they were until the next refresh.
                        list.remove(entity);
                        adapter.notifyDataSetChanged();

                        TostUtil.show(getString(R.string.del_success));
                    }

                    @Override
                    public void onErro(String erro, Exception e) {
                        TostUtil.show(erro);

                    }

                    @Override
                    public void start() {

                    }

                    @Override
                    public void complite() {

                    }
                },TAG);


            }
        }).show();
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开启自动刷新列表
        mPtrFrame.autoRefresh();
    }

}

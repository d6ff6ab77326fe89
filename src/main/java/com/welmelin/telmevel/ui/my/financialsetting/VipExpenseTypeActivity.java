/*
 * Lists top-level expense types, fetched with parent id 0, with paging driven by pull-to-refresh
 * and load-more. A row tap opens that type's sub-types, the add button opens
 * VipAddExpenseTypeActivity to create a new top-level type, and the edit button opens
 * VipEditPurposeActivity. Refresh and load-more both call getAllTypPurp and share the PageIndex
 * cursor: refresh sets it to 1 and replaces the rows, and load-more increments it and appends. The
 * list reloads in onResume, so changes made on the screens it opens show up when the user comes
 * back.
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
import com.google.gson.Gson;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**VIP费用类型列表
 */
public class VipExpenseTypeActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView lv;
    private List<PurpTypEntity.ItemEntity> list;
    private PurpTypAdapter adapter;

    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    private Button editcosttype;//编辑费用类型按钮
    private Button addcosttype;//新增费用类型按钮

    /**
     * Shared page cursor, starting at 1; the success and error handlers read it to decide whether
     * to replace, append or roll back.
     */
    int PageIndex = 1;
    /**
     * Page size sent with every request; 41 rows on the server give 3 pages of 20, 20 and 1.
     */
    int PageSize = 20;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle("Expense Type");
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_vip_expense_type);
        lv = (ListView) findViewById(R.id.lv_costtype);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        editcosttype = (Button) findViewById(R.id.btn_editcosttype);
        addcosttype = (Button) findViewById(R.id.btn_addcosttype);

        initPtrframe();

    }

    @Override
    public void initData() {
        list = new ArrayList<PurpTypEntity.ItemEntity>();
        adapter = new PurpTypAdapter(this, list);
        lv.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        addcosttype.setOnClickListener(this);
        editcosttype.setOnClickListener(this);
        lv.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_addcosttype:
                Bundle bundle = new Bundle();
                // Type 1 with id 0 asks the add/edit screen for a new top-level type; the sub-type
                // screen uses type 2 with its parent id.
                bundle.putInt("type", 1);
                bundle.putInt("id", 0);
                startActivity(VipAddExpenseTypeActivity.class, bundle);
                break;
            case R.id.btn_editcosttype:
                startActivity(VipEditPurposeActivity.class);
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
                // Only at position 0 does the child index passed to getChildAt match the adapter
                // position, which is why the top check is limited to this case.
                if (firstVisiblePosition == 0) {
                    final View firstVisibleChildView = lv.getChildAt(firstVisiblePosition);
                    if (firstVisibleChildView != null) {
                        // A first row whose top sits at -12 px is partly scrolled away, so the
                        // pull is refused.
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
                // Starts the first load shortly after setup, going through onRefreshBegin.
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
        // Must be reset before the request, because the response handler clears the rows only when
        // the cursor is 1.
        PageIndex = 1;
        getAllTypPurp();
    }

    /**请求更多数据
     */
    private void loadMore() {
        // Incremented first; onErro decrements it again if the request fails, so no page is
        // skipped.
        PageIndex++;
        getAllTypPurp();

    }

    /**请求列表数据
     */
    private void getAllTypPurp() {
        NetAPI.getAllTypPurp(0, "", PageIndex, PageSize, "No", "Asc", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                // A blank body returns without touching the rows or the load-more footer.
                if (StringUtil.getInstance().isNullStr(response))
                    return;
                PurpTypEntity entity = new Gson().fromJson(response, PurpTypEntity.class);

                // Load-more is turned off once the current page reaches or passes the total page
                // count.
                if (PageIndex >= entity.getTotalPages()) {
                    loadMore.loadMoreFinish(false, false);//加载完毕，显示没有更多数据
                } else {
                    loadMore.loadMoreFinish(false, true);
                }
                // Also reached when a load-more page is empty, not only on the first page.
                if (entity.getItems().size() == 0) {//暂无数据
                    TempUtils.setEmptyView2(VipExpenseTypeActivity.this, lv, Gravity.CENTER);
                }

                // Clearing after a successful parse keeps the old rows on screen until the new
                // ones arrive.
                if (PageIndex == 1) {
                    list.clear();
                }

                list.addAll(entity.getItems());

                adapter.notifyDataSetChanged();

            }

            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(erro);
                // Rolls back load-more only, e.g. 4 to 3, and keeps load-more enabled so the
                // failed page can be requested again.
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
                // Closes the pull header after both refresh and load-more requests.
                mPtrFrame.refreshComplete();
            }
        }, TAG);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PurpTypEntity.ItemEntity entity = list.get(position);
        Bundle bundle = new Bundle();
        // These keys match the PARENTID and NAME constants of VipExpenseTypePurposeSubActivity,
        // which reads them in its onCreate.
        bundle.putInt("parentid", entity.getId());
        bundle.putString("name", entity.getTypPurp());
        startActivity(VipExpenseTypePurposeSubActivity.class, bundle);
    }


    @Override
    protected void onResume() {
        //开启自动刷新列表
        mPtrFrame.autoRefresh();
        super.onResume();
    }
}

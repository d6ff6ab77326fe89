/*
 * Lists top-level cost types in pages, with pull-to-refresh, load-more and a full reload on every
 * onResume. The title opens a help screen, and a right-hand text button opens CostTypesActivity.
 * Tapping a row opens TwoLevelCostTypeActivity for that item. PageIndex is shared by refresh and
 * load-more, and getCostType either replaces the list (page 1) or appends to it.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CostTypeEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.CostTypeAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TempUtils;
import com.google.gson.Gson;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class CostTypeActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView lv;
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    private Button editcosttype;
    private Button addcosttype;
    CostTypeAdapter costTypeAdapter;
    private List<CostTypeEntity.ItemsEntity> datas;
    int PageIndex = 1;
    int PageSize = 20;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.costtype));
        // The help icon is drawn at a square size based on its minimum height and placed to the
        // right of the title text.
        Drawable drawable = getResources().getDrawable(R.mipmap.my_wenhao);
        drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumHeight());
        titleBar.getTitleTv().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // The listener is set on the whole title bar, so a tap anywhere on it opens the help
        // screen.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CosttypeHelpActivity.class);
            }
        });
        TextView tv = new TextView(this);
        tv.setTextColor(getResources().getColor(R.color.menu_text_blue));
        tv.setText(R.string.work_more);
        titleBar.setRigthView(tv);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CostTypesActivity.class);
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_costtype);
        lv = (ListView) findViewById(R.id.lv_costtype);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        editcosttype = (Button) findViewById(R.id.btn_editcosttype);
        addcosttype = (Button) findViewById(R.id.btn_addcosttype);
        initPtrframe();
    }

    @Override
    public void initData() {
        datas = new ArrayList<CostTypeEntity.ItemsEntity>();
        costTypeAdapter = new CostTypeAdapter(this, datas);
        lv.setAdapter(costTypeAdapter);
    }

    @Override
    public void initListener() {
        editcosttype.setOnClickListener(this);
        addcosttype.setOnClickListener(this);
        lv.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_editcosttype:
                startActivity(EditCostTypeActivtiy.class);
                break;
            case R.id.btn_addcosttype:
                Bundle bundle = new Bundle();
                // The add screen receives level 1, while child items opened from a row get a
                // parentid instead.
                bundle.putInt("level",1);
                startActivity(AddCostTypeActivity.class,bundle);
                break;
        }
    }

    private void initPtrframe() {
        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getLvData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when the first row sits at the top of the list;
                // otherwise the library's default check decides.
                int firstVisibleItem = lv.getFirstVisiblePosition();
                if (firstVisibleItem == 0) {
                    View childAt = lv.getChildAt(firstVisibleItem);
                    if (childAt != null) {
                        return childAt.getTop() >= 0;
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }
        });
        // The delayed autoRefresh triggers onRefreshBegin, which makes the first page-1 load.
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

    public void getCostType() {
        // Requests top-level items (first argument 0), sorted by the given order string, for the
        // current page.
        NetAPI.getCosttype(0, PageIndex, PageSize, "Status desc,No", "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                // An empty or null response leaves the data unchanged, but the adapter is still
                // notified below.
                if (!StringUtil.getInstance().isNullStr(response)) {
                    Gson gson = new Gson();
                    CostTypeEntity costTypeEntity = gson.fromJson(response, CostTypeEntity.class);
                    // Load-more stops when this page reaches the total page count.
                    if (PageIndex >= costTypeEntity.getTotalPages()) {
                        loadMore.loadMoreFinish(false, false);
                    } else {
                        loadMore.loadMoreFinish(false, true);
                    }
                    if (costTypeEntity.getItems().size() == 0) {
                        TempUtils.setEmptyView2(CostTypeActivity.this, lv, Gravity.CENTER);
                    }
                    // Page 1 replaces the rows and later pages append. With 3 total pages,
                    // reaching PageIndex 3 disables load-more.
                    if (PageIndex == 1) {
                        datas.clear();
                    }
                    datas.addAll(costTypeEntity.getItems());
                }
                costTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void complite() {
                mPtrFrame.refreshComplete();
            }

            @Override
            public void onErro(String erro, Exception e) {
                // A failed load-more moves back one page. Load-more is re-enabled even after a
                // page-1 failure, and no message is shown.
                if (PageIndex > 1) {
                    PageIndex = PageIndex - 1;
                }
                loadMore.loadMoreFinish(false, true);
            }

            @Override
            public void start() {
            }
        }, TAG);
    }

    private void getLvData() {
        PageIndex = 1;
        getCostType();
    }

    private void loadMore() {
        PageIndex = PageIndex + 1;
        getCostType();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's id becomes parentid and its name becomes the title of the second-level screen.
        CostTypeEntity.ItemsEntity item = costTypeAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("parentid", item.getId());
        bundle.putString("title", item.getExpenseType());
        startActivity(TwoLevelCostTypeActivity.class, bundle);
    }

    /**
     * Reloads from page 1 on every return to the screen, replacing the list.
     */
    @Override
    protected void onResume() {
        getLvData();
        super.onResume();
    }
}

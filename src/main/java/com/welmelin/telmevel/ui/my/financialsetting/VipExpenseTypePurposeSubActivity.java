/*
 * Lists the sub-types under one parent type, whose id and name arrive as intent extras, one page
 * of rows at a time. The parent id goes into every list request and every delete, and the name
 * goes into the title. Pull-to-refresh and load-more both call getAllTypPurp and share the
 * PageIndex cursor: a refresh resets it to 1 and replaces the rows, while load-more advances it
 * and appends. Tapping a row opens it in the shared add/edit screen, the add button creates a new
 * sub-type under this parent, and a long press deletes a row after a confirm dialog.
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

/**vip的类型科目详情-子活动
 */
public class VipExpenseTypePurposeSubActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Extra key for the parent type id; VipExpenseTypeActivity fills it with the lower-case
     * literal "parentid", which matches this value.
     */
    public static final String PARENTID = "parentid";
    /**
     * Extra key for the parent type name shown in the title.
     */
    public static final String NAME = "name";
    private String name;//某个大类的名称 如 Office
    private int parentId;//父类id 比如Office的id

    private ListView lv;
    private List<PurpTypEntity.ItemEntity> list;
    private PurpTypAdapter adapter;

    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    private Button add;


    /**
     * 1-based page cursor shared by refresh, load-more and the response handlers.
     */
    int PageIndex = 1;
    /**
     * Rows per page; 30 sub-types under one parent make 2 pages, and load-more stops after page 2.
     */
    int PageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so name and parentId are already set when the
        // base class's setup runs. Without extras, parentId stays 0, which lists top-level types,
        // and the title reads "null - Sub".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            parentId = bundle.getInt(PARENTID);
            name = bundle.getString(NAME);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(name + " - Sub");
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_costcenter);
        lv = (ListView) findViewById(R.id.lv_costcenter);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        add = (Button) findViewById(R.id.btn_addcostcenter);

        initPtrframe();

    }

    @Override
    public void initData() {
        // The button label is set in code rather than taken from the layout.
        add.setText("Add");
        list = new ArrayList<PurpTypEntity.ItemEntity>();
        adapter = new PurpTypAdapter(this, list);
        lv.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        add.setOnClickListener(this);
        lv.setOnItemClickListener(this);
        lv.setOnItemLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_addcostcenter:
                Bundle bundle = new Bundle();
                // Type 2 with the parent id asks the add/edit screen for a new sub-type under this
                // parent; the top-level list uses type 1 with id 0.
                bundle.putInt("type", 2);
                bundle.putInt("id", parentId);//某个大类的id
                startActivity(VipAddExpenseTypeActivity.class, bundle);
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
                // getChildAt takes a child index, which equals the adapter position only when
                // position 0 is the first visible row.
                if (firstVisiblePosition == 0) {
                    final View firstVisibleChildView = lv.getChildAt(firstVisiblePosition);
                    if (firstVisibleChildView != null) {
                        // A first row scrolled up by 8 px has getTop -8, so the pull is refused.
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
                // Triggers the first load shortly after setup through onRefreshBegin.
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
        // Reset first, so the response handler clears the old rows rather than appending to them.
        PageIndex = 1;
        getAllTypPurp();
    }

    /**请求更多数据
     */
    private void loadMore() {
        // Incremented before the request and rolled back by onErro on failure, so a failed page is
        // requested again.
        PageIndex++;
        getAllTypPurp();

    }

    /**请求列表数据
     */
    private void getAllTypPurp() {
        // The parent id selects which children come back; the top-level screens pass 0 here.
        NetAPI.getAllTypPurp(parentId, "", PageIndex, PageSize, "No", "Asc", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                // A blank body leaves the rows and the load-more footer as they were.
                if (StringUtil.getInstance().isNullStr(response))
                    return;
                PurpTypEntity entity = new Gson().fromJson(response, PurpTypEntity.class);

                // A page index at or past the total page count hides load-more, including when a
                // delete shrinks the server's total or there are no pages at all.
                if (PageIndex >= entity.getTotalPages()) {
                    loadMore.loadMoreFinish(false, false);//加载完毕，显示没有更多数据
                } else {
                    loadMore.loadMoreFinish(false, true);
                }
                // Also reached when a later page comes back empty, not only page 1.
                if (entity.getItems().size() == 0) {//暂无数据
                    TempUtils.setEmptyView2(VipExpenseTypePurposeSubActivity.this, lv, Gravity.CENTER);
                }

                // Clearing only after a successful parse keeps the previous rows visible until the
                // new page is ready.
                if (PageIndex == 1) {
                    list.clear();
                }

                list.addAll(entity.getItems());

                adapter.notifyDataSetChanged();

            }

            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(erro);
                // Rolls back only a failed load-more, e.g. from 2 to 1, and leaves load-more
                // enabled for a retry; a failed refresh keeps the cursor at 1.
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
                // Closes the pull header after refresh and load-more alike.
                mPtrFrame.refreshComplete();
            }
        }, TAG);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PurpTypEntity.ItemEntity item = list.get(position);
        Bundle bundle=new Bundle();
        // Type 4 opens an existing sub-type for editing, passing the row's own parent id; this
        // "PARENTID" key is upper case, unlike the PARENTID constant's value.
        bundle.putInt("type",4);
        bundle.putInt("id",item.getId());
        bundle.putInt("PARENTID",item.getParentId());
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
                // The parent id is sent with the delete, matching the id this list was fetched
                // with.
                NetAPI.deleteTypPurp(entity.getId(),parentId, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // Removes the captured row object locally with no reload, so the cursor
                        // and the load-more state keep their old values until the next refresh.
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
        // Returning true consumes the long press, so the row's onItemClick does not also run.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开启自动刷新列表
        mPtrFrame.autoRefresh();
    }

}

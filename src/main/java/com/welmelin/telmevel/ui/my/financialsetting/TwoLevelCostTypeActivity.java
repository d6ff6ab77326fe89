/*
 * Lists the second-level cost types under one parent, whose id and title arrive as the "parentid"
 * and "title" extras. Paging works the same way as the travel-type list: getCostType is the one
 * fetch, and PageIndex is reset by refresh and onResume, raised by load-more, and read by the
 * success callback to replace or append rows. The activity is itself the list's tap and long-press
 * listener. A tap opens UpdateCostTypeActivtiy with level 2 and the row under "data", the add
 * button opens AddCostTypeActivity with level 2 and the parent id, and a long press confirms and
 * then deletes by id and expense code.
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

public class TwoLevelCostTypeActivity extends BaseActivity implements AdapterView.OnItemLongClickListener ,AdapterView.OnItemClickListener{
    private ListView lv;
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    private Button add;
    /**
     * Sent with every page request and passed to the add screen; it stays 0 when no extras arrive.
     */
    private int parentId;
    CostTypeAdapter costTypeAdapter;
    List<CostTypeEntity.ItemsEntity> datas;
    List<CostTypeEntity.ItemsEntity> list  = new ArrayList<>();
    /**
     * Prefix of the title bar text; if no extras arrive it stays null and the concatenation shows
     * the text "null".
     */
    String title;
    int PageIndex = 1;
    int PageSize = 20;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both fields are set before super.onCreate; initTitle reads title, and every fetch and
        // the add button read parentId.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // getInt returns 0 when the key is absent.
            parentId = bundle.getInt("parentid");
            title = bundle.getString("title");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // With a title of "Travel" the bar reads "Travel — " followed by the child cost type
        // string.
        titleBar.setTitle(title+" — "+getString(R.string.child_costtype));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_costcenter);
        lv = (ListView) findViewById(R.id.lv_costcenter);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        add = (Button)findViewById(R.id.btn_addcostcenter);
        initPtrframe();
    }

    @Override
    public void initData() {
        datas = new ArrayList<CostTypeEntity.ItemsEntity>();
        costTypeAdapter= new CostTypeAdapter(this,datas);
        lv.setAdapter(costTypeAdapter);

    }

    @Override
    public void initListener() {
        add.setOnClickListener(this);
        // The activity implements both listener interfaces, so onItemLongClick and onItemClick
        // below receive these events.
        lv.setOnItemLongClickListener(this);
        lv.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_addcostcenter:
                Bundle bundle = new Bundle();
                // Tells the add screen to create a level-2 entry under parentId, passed as "id".
                bundle.putInt("level",2);
                bundle.putInt("id",parentId);
                startActivity(AddCostTypeActivity.class,bundle);
                break;
        }
    }

    private void initPtrframe() {
        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Same pull rule as the travel-type list: the first row must be visible with its
                // top at or below the list's top, otherwise the library decides.
                int position = lv.getFirstVisiblePosition();
                if (position == 0) {
                    View firstVisibleChild = lv.getChildAt(position);
                    if (firstVisibleChild != null) {
                        return firstVisibleChild.getTop() >= 0;
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,lv,header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getLvData();
            }
        });
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starts a page-1 load in code 100 ms after setup, through onRefreshBegin.
                mPtrFrame.autoRefresh(false);
            }
        }, 100);
        TempUtils.setLoadMoreParams(getApplicationContext(),loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();
            }
        });
    }
    private void getLvData() {
        PageIndex=1;
        getCostType();
    }
    /**
     * No comment marks this here: the counter goes up before the request, and onErro takes it back
     * down if a later page fails.
     */
    private void loadMore() {
        PageIndex++;
        getCostType();
    }
    public  void getCostType(){
        // parentId is sent with the page number, page size, the string "Status desc,No" and an
        // empty string.
        NetAPI.getCosttype(parentId, PageIndex, PageSize, "Status desc,No", "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // Dismisses the refresh header after every request, whichever path started it.
                mPtrFrame.refreshComplete();
            }

            @Override
            public void onErro(String url, Exception e) {
                TostUtil.show(url);
                // Only a failed later page is rolled back, so the next load-more asks for the same
                // page again.
                if (PageIndex > 1) {
                    PageIndex--;
                    loadMore.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onSuccess(String response) {


                // An empty response is skipped, but the adapter is still notified.
                if (!(StringUtil.getInstance().isNullStr(response))) {
                    CostTypeEntity costTypeEntity=new Gson().fromJson(response,CostTypeEntity.class);
                    // Load-more stops once PageIndex reaches the server's total page count.
                    if (PageIndex >= costTypeEntity.getTotalPages()) {
                        loadMore.loadMoreFinish(false, false);
                    } else {
                        loadMore.loadMoreFinish(false, true);
                    }
                    // Applied whenever the returned page is empty, not only on page 1.
                    if(0 == costTypeEntity.getItems().size()){
                        TempUtils.setEmptyView2(TwoLevelCostTypeActivity.this,lv,17);
                    }
                    // Page 1 replaces the rows and later pages append to them.
                    if (PageIndex == 1) {

                        datas.clear();

                    }

                    datas.addAll(costTypeEntity.getItems());
                }
                costTypeAdapter.notifyDataSetChanged();

            }
        },TAG);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // Final so the dialog and delete callbacks still act on the row that was pressed after the
        // list changes.
        final CostTypeEntity.ItemsEntity entity= costTypeAdapter.getItem(position);
        new CommonDialog(this, getString(R.string.delete_message), null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
                // The delete request carries both the row's id and its expense code.
                NetAPI.delCosttype(entity.getId(), entity.getExpenseCode(), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void complite() {

                    }

                    @Override
                    public void onErro(String url, Exception e) {
                        TostUtil.show(url);
                    }

                    @Override
                    public void onSuccess(String response) {

                        // Removes by equals; the copy through list leaves datas with the same
                        // items in the same order before resetData hands it to the adapter.
                        datas.remove(entity);
                        list.clear();
                        list.addAll(datas);
                        datas.clear();
                        datas.addAll(list);
                        costTypeAdapter.resetData(datas);
                        TostUtil.show(getString(R.string.del_success));

                    }
                },TAG);
            }
        }) .show();
        // Consuming the long press keeps onItemClick from also opening the editor.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // UpdateCostTypeActivtiy reads these "level" and "data" keys in its onCreate.
        CostTypeEntity.ItemsEntity entity= costTypeAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("level", 2);
        bundle.putParcelable("data", entity);
        startActivity(UpdateCostTypeActivtiy.class, bundle);
    }

    @Override
    protected void onResume() {
        // Refetches from page 1 on each return, so changes made on the update or add screens are
        // shown.
        PageIndex = 1;
        getCostType();
        super.onResume();
    }
}

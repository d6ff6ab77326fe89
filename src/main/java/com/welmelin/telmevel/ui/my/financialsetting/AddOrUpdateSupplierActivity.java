/*
 * Shows a paged, searchable list of beneficiary records from the server, with pull-to-refresh,
 * load-more, tap to edit, long-press to delete and a button to add one. Refresh (getData) resets
 * pageIndex to 1 and loadMore raises it; both feed getBeneficiary, which picks one of two
 * endpoints by the type given at launch and sends the current search text. Page 1 results replace
 * the shared lists and later pages are appended, after which the adapter is notified.
 * suppCodeIsSystem, taken from type-0 responses, is passed to AddSupplierActivity when adding or
 * editing. A completed delete and any ResultOkEvent both reload from page 1.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BeneficiaryListEntity;
import com.welmelin.telmevel.event.ResultOkEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.SupplierAdapter;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOrUpdateSupplierActivity extends BaseActivity {
    private Button add;
    private ListView lv;
    private SupplierAdapter adapter;
    private List<BeneficiaryEntity> lists;
    /**
     * 1-based page to request next: getData resets it to 1, loadMore raises it, and a failed later
     * page lowers it again.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Selects the endpoint in getBeneficiary: 0 uses getFBeneficiary and 1 uses
     * getFBeneficiaryByUserId, while any other value sends no request. It stays 0 when the intent
     * has no extras.
     */
    private int type = 0;
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    /**
     * Copied from each type-0 page response and handed to AddSupplierActivity. It keeps its
     * default 0 until the first such response arrives, and type-1 responses never change it.
     */
    private int suppCodeIsSystem;
    @BindView(R.id.et_seach_input)
    EditText etSeachInput;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TYPE is read before super.onCreate, so it is already set for any code the base class
        // runs during its own onCreate.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getInt("TYPE");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Opens this screen with type stored under the TYPE extra that onCreate reads back.
     */
    public static void launch(Activity mActivity, int type) {
        Intent intent = new Intent(mActivity, AddOrUpdateSupplierActivity.class);
        intent.putExtra("TYPE", type);
        mActivity.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.collection_company));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_add_or_update_supplier);
        lv = (ListView) findViewById(R.id.listview);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        add = (Button) findViewById(R.id.btn_addsupplier);
        findViewById(R.id.back).setVisibility(View.GONE);
        etSeachInput.setHint(getString(R.string.search));
        // Called last because the refresh and load-more handlers use lv, mPtrFrame and loadMore,
        // which are looked up above.
        initPtrframe();

    }

    private void initPtrframe() {
        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
        //刷新
        mPtrFrame.setPtrHandler(new PtrHandler() {

            /**
             * 是否强制listview子view 滚动到最顶部
             */
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the first row is showing and its top is not
                // above the list's top. Otherwise, including an empty list with no child, the
                // library's default check decides.
                int firstVisiblePosition = lv.getFirstVisiblePosition();
                if (firstVisiblePosition == 0) {
                    View childAt = lv.getChildAt(firstVisiblePosition);
                    if (childAt != null) {
                        return (childAt.getTop() >= 0);
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }

            /**
             * 刷新事件
             */
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // A pull resets to page 1, so the response replaces the rows instead of adding to
                // them.
                getData();
            }
        });
        //延时自动刷新
        mPtrFrame.postDelayed(new Runnable() {

            @Override
            public void run() {
                mPtrFrame.autoRefresh(false);
            }
        }, 100);

        TempUtils.setLoadMoreParams(getApplicationContext(), loadMore);
        //加载更多
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {

            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();

            }

        });
    }

    private void getData() {
        // A refresh or a new search always starts again from page 1 with whatever is in the search
        // box.
        pageIndex = 1;
        getBeneficiary();
    }

    private void loadMore() {
        // The page is advanced before the request and rolled back if the request fails, so the
        // next load-more asks for the same page again.
        pageIndex++;
        getBeneficiary();
    }

    @Override
    public void initData() {
        // The adapter holds this same list object, so getBeneficiary changes it in place and then
        // only notifies the adapter.
        lists = new ArrayList<BeneficiaryEntity>();
        adapter = new SupplierAdapter(this, lists);
        lv.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        add.setOnClickListener(this);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the edit screen for the tapped record and passes the current
                // suppCodeIsSystem.
                AddSupplierActivity.launch(AddOrUpdateSupplierActivity.this, suppCodeIsSystem, lists.get(position));
            }
        });
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The entity is captured as final so the dialog's confirm callback deletes the
                // record that was long-pressed. Returning true consumes the long press, so no tap
                // is fired as well.
                final BeneficiaryEntity entity = (BeneficiaryEntity) lv.getItemAtPosition(position);
                CommonDialog commonDialog = new CommonDialog(AddOrUpdateSupplierActivity.this,
                        getString(R.string.delete_message), null,
                        getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        deletebeneficiary(entity.getId());
                    }
                });
                commonDialog.show();
                return true;
            }
        });

        ivDelete.setOnClickListener(this);

        etSeachInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field hides the clear icon and reloads page 1 with no filter.
                // Typing only toggles the icon; a filtered search runs from the keyboard action
                // below.
                if (s.length()> 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                   getData();
                }
            }
        });
        etSeachInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the IME search action and an Enter key event start a search. event can be
                // null for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    getData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Every ResultOkEvent received from the bus reloads page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ResultOkEvent event) {
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_addsupplier:
                AddSupplierActivity.launch(this, suppCodeIsSystem);
                break;
            case R.id.iv_delete:
                etSeachInput.setText("");
                getData();
                break;
        }
    }

    private void getBeneficiary() {
        // The search text is sent with every page, so load-more pages stay within the same search.
        String searchText=etSeachInput.getText().toString();

        if (type == 0) {
            // Type-0 list; unlike the type-1 branch, this handler also records suppCodeIsSystem.
            NetAPI.getFBeneficiary(searchText,pageIndex, pageSize, new OkHttpHelper.DefaultCallBack() {

                @Override
                public void onErro(String msg, Exception e) {
                    TostUtil.show(msg);
                    // pageIndex is lowered only above 1, so a failed first page keeps it at 1,
                    // while a failure on page 3 returns it to 2. Load-more stays enabled so the
                    // page can be retried.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    loadMore.loadMoreFinish(false, true);
                }

                @Override
                public void onSuccess(String json) {
                    // An empty body leaves the rows, pageIndex and load-more state as they were.
                    if (StringUtil.getInstance().isNullStr(json)) {
                        return;
                    }
                    BeneficiaryListEntity be = new Gson().fromJson(json, BeneficiaryListEntity.class);
                    suppCodeIsSystem = be.getSuppCodeIsSystem();
                    // A response whose totalPages is 0 (no results) turns load-more off at
                    // pageIndex 1; for 3 pages, page 3 turns it off.
                    if (pageIndex >= be.getTotalPages()) {
                        loadMore.loadMoreFinish(false, false);
                    } else {
                        loadMore.loadMoreFinish(false, true);
                    }
                    // An empty page sets the empty view on lv. The merge below still runs, so on
                    // page 1 the old rows are cleared.
                    if (be.getItems().size() == 0) {
                        TempUtils.setEmptyView2(AddOrUpdateSupplierActivity.this, lv, 25);
                    }
                    // Page 1 replaces the rows so a refresh or a new search keeps no stale
                    // entries; later pages append.
                    if (pageIndex == 1) {
                        lists.clear();
                    }
                    lists.addAll(be.getItems());
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void start() {

                }

                @Override
                public void complite() {
                    // Ends the refresh header animation that was started by autoRefresh or a pull.
                    mPtrFrame.refreshComplete();
                }
            }, TAG);
        } else if (type == 1) {
            // Type-1 list; it is handled like type 0, except that suppCodeIsSystem is not read
            // from the response.
            NetAPI.getFBeneficiaryByUserId(searchText,pageIndex, pageSize, new OkHttpHelper.DefaultCallBack() {

                @Override
                public void onErro(String msg, Exception e) {
                    TostUtil.show(msg);
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    loadMore.loadMoreFinish(false, true);
                }

                @Override
                public void onSuccess(String json) {
                    if (StringUtil.getInstance().isNullStr(json)) {
                        return;
                    }
                    BeneficiaryListEntity be = new Gson().fromJson(json, BeneficiaryListEntity.class);
                    if (pageIndex >= be.getTotalPages()) {
                        loadMore.loadMoreFinish(false, false);
                    } else {
                        loadMore.loadMoreFinish(false, true);
                    }
                    if (be.getItems().size() == 0) {
                        TempUtils.setEmptyView2(AddOrUpdateSupplierActivity.this, lv, 25);
                    }
                    if (pageIndex == 1) {
                        lists.clear();
                    }
                    lists.addAll(be.getItems());
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void start() {

                }

                @Override
                public void complite() {
                    mPtrFrame.refreshComplete();
                }
            }, TAG);
        }

    }

    /**
     * Deletes one record by id while a progress dialog shows. On success, autoRefresh reloads from
     * page 1 through onRefreshBegin, so the deleted row disappears.
     */
    private void deletebeneficiary(String id) {
        NetAPI.deleteFBeneficiary(id, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(getString(R.string.failed));
            }

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                TostUtil.show(getString(R.string.del_success));
                mPtrFrame.autoRefresh();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

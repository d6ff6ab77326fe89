/*
 * Shows a searchable, paged list of donee records with pull-to-refresh and load-more. Tapping an
 * entry opens it in an editor, and a long press deletes it after confirmation. The TYPE extra
 * picks which of two list endpoints is used. A refresh, a search, the clear icon, an empty search
 * box and any ResultOkEvent all go through getData, which restarts at page 1. Load-more advances
 * pageIndex first and then calls the same fetch. Each response is parsed with Gson. Page 1
 * replaces the shared lists collection behind the adapter, and later pages are appended to it.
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

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.DoneeListEntity;
import com.welmelin.telmevel.event.ResultOkEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.DoneeAdapter;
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

/**
 * 受益人
 */

public class AddOrUpdateDoneIdActivity extends BaseActivity {


    /**
     * Pull-to-refresh container; its handler calls getData, and its indicator is closed in each
     * fetch callback's complite.
     */
    private PtrFrameLayout mPtrFrame;
    private ListView lv;
    private LoadMoreListViewContainer loadMore;
    private DoneeAdapter adapter;
    /**
     * Backing list shared with the adapter and used by item clicks by position; it is cleared only
     * when page 1 arrives.
     */
    private List<DoneeListEntity.ItemsBean> lists;

    /**
     * 1-based page number; getData resets it, loadMore advances it, and a failed load-more steps
     * it back.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private Button add;
    /**
     * Any value other than 0 or 1 makes getBeneficiary send no request at all.
     */
    private int type = 1;//0---getFBeneficiary  1---getDonnerByUserId
    /**
     * Passed unchanged to AddDoneIdActivity.launch on both the add and the edit paths; nothing
     * here reassigns it.
     */
    private int suppCodeIsSystem = 1;

    /**
     * Set by the view binding; its text is the search condition sent with every list request.
     */
    EditText etSeachInput;
    ImageView ivDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TYPE is read before super.onCreate so it is already set when the base class runs. If
        // extras exist without TYPE, getInt returns 0 and selects getFBeneficiary; with no extras
        // the default of 1 stays.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("TYPE");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Callers choose the list endpoint here through the TYPE extra.
     */
    public static void launch(Activity activity, int type) {
        Intent intent = new Intent(activity, AddOrUpdateDoneIdActivity.class);
        intent.putExtra("TYPE", type);
        activity.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.donee));
    }


    @Override
    public void initView() {

        setContentViewMy(R.layout.activity_add_or_update_donee);
        lv = (ListView) findViewById(R.id.listview);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);

        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        add = (Button) findViewById(R.id.btn_addsupplier);

        View iv_right = findViewById(R.id.back);
        iv_right.setVisibility(View.GONE);
        // This relies on the view binding having already filled etSeachInput.
        etSeachInput.setHint(getString(R.string.search));
        initPtrframe();

    }


    private void initPtrframe() {

        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // When row 0 is on screen, a refresh is allowed only if its top is not scrolled
                // above the list, for example getTop() 0 allows it while -12 does not. In other
                // cases the library's default check decides.
                int firstVisiblePosition = lv.getFirstVisiblePosition();
                if (firstVisiblePosition == 0) {
                    View child = lv.getChildAt(firstVisiblePosition);
                    if (child != null) {
                        return child.getTop() >= 0;
                    }
                }

                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                getData();

            }
        });

        // Posting with a 100 ms delay starts the first load through onRefreshBegin, which calls
        // getData.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(false);
            }
        }, 100);

        //上拉加载
        TempUtils.setLoadMoreParams(getApplicationContext(), loadMore);
        // Reaching the list end calls loadMore, which fetches the next page.
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();
            }
        });

    }

    /**
     * Only the page number is reset here; the old rows stay until the page 1 response clears them.
     */
    private void getData() {

        pageIndex = 1;
        getBeneficiary();
    }

    private void loadMore() {
        // The page is advanced before the request; a failed load-more puts pageIndex back, so the
        // next attempt asks for the same page again.
        pageIndex++;
        getBeneficiary();
    }

    @Override
    public void initData() {

        // The adapter wraps this same list object, so the later clear and addAll calls plus
        // notifyDataSetChanged redraw the list.
        lists = new ArrayList<>();
        adapter = new DoneeAdapter(this, lists);
        lv.setAdapter(adapter);

    }

    @Override
    public void initListener() {

        add.setOnClickListener(this);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry is taken from lists by position, so lists must match the adapter's
                // rows.
                AddDoneIdActivity.launch(AddOrUpdateDoneIdActivity.this, suppCodeIsSystem, lists.get(position));
            }
        });

        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Returning true consumes the long press, so the ordinary item click does not also
                // open the editor. Deletion runs only when the confirm button is pressed.
                final DoneeListEntity.ItemsBean entity = (DoneeListEntity.ItemsBean) lv.getItemAtPosition(position);
                new CommonDialog(AddOrUpdateDoneIdActivity.this, getString(R.string.delete_message), null,
                        getString(R.string.cancel), getString(R.string.sure),
                        new CommonDialog.onDialogBtnClick() {
                            @Override
                            public void onClick() {

                                deleteDoneer(String.valueOf(entity.getId()));
                            }
                        }).show();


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
                // Typing only toggles the clear icon. Emptying the box reloads page 1 without a
                // filter, and a non-empty search waits for the search action.
                if (s.length() > 0) {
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
                // For IME actions the event can be null, which is why it is checked before the
                // Enter key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {//判断是否是“enter”键
                    getData();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Any ResultOkEvent reloads the list from page 1, so rows saved in the editor appear without a
     * manual refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ResultOkEvent event) {
        getData();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_addsupplier:
                // Launched without an entity, unlike the item click, which passes the tapped
                // record.
                AddDoneIdActivity.launch(this, suppCodeIsSystem);

                break;

            case R.id.iv_delete:
                etSeachInput.setText("");
                getData();
                break;
        }

    }

    /**
     * 受益人的集合
     */
    private void getBeneficiary() {

        // Both branches send the same condition, page and size, and handle the response the same
        // way; a change to one branch must be copied to the other.
        String condition = etSeachInput.getText().toString();
        if (type == 0) {
            NetAPI.getFBeneficiary(condition, pageIndex, pageSize, new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {

                }

                @Override
                public void onSuccess(String result) {
                    // An empty response body returns before the load-more state or the list is
                    // touched.
                    if (StringUtil.getInstance().isNullStr(result)) {
                        return;
                    }
                    Gson gson = new Gson();
                    DoneeListEntity entity = gson.fromJson(result, DoneeListEntity.class);

                    // The last page is reached, for example, by pageIndex 3 with totalPages 3,
                    // which turns load-more off. If totalPages is 0, an empty result turns it off
                    // too.
                    if (pageIndex >= entity.getTotalPages()) {
                        loadMore.loadMoreFinish(false, false);
                    } else {
                        loadMore.loadMoreFinish(false, true);
                    }
                    // An empty page installs the empty view on the list, and the rows below are
                    // still merged as usual.
                    if (entity.getItems().size() == 0) {

                        TempUtils.setEmptyView2(AddOrUpdateDoneIdActivity.this, lv, 25);
                    }
                    // Page 1 replaces the current rows; any later page is appended after them.
                    if (pageIndex == 1) {
                        lists.clear();
                    }
                    lists.addAll(entity.getItems());
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onErro(String message, Exception e) {
                    TostUtil.show(message);
                    if (pageIndex > 1) {
                        pageIndex--;
                        loadMore.loadMoreFinish(false, true);
                    }
                }

                @Override
                public void complite() {
                    mPtrFrame.refreshComplete();
                }
            }, TAG);
        } else if (type == 1) {
            // This mirrors the type 0 branch against getDonnerByUserId.
            NetAPI.getDonnerByUserId(condition, pageIndex, pageSize, new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {

                }

                @Override
                public void onSuccess(String result) {
                    if (StringUtil.getInstance().isNullStr(result)) {
                        return;
                    }
                    Gson gson = new Gson();
                    DoneeListEntity entity = gson.fromJson(result, DoneeListEntity.class);

                    if (pageIndex >= entity.getTotalPages()) {
                        loadMore.loadMoreFinish(false, false);
                    } else {
                        loadMore.loadMoreFinish(false, true);
                    }
                    if (entity.getItems().size() == 0) {

                        TempUtils.setEmptyView2(AddOrUpdateDoneIdActivity.this, lv, 25);
                    }
                    if (pageIndex == 1) {
                        lists.clear();
                    }
                    lists.addAll(entity.getItems());
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onErro(String message, Exception e) {
                    TostUtil.show(message);
                    if (pageIndex > 1) {
                        pageIndex--;
                        loadMore.loadMoreFinish(false, true);
                    }
                }

                @Override
                public void complite() {
                    mPtrFrame.refreshComplete();
                }
            }, TAG);
        }

    }

    /**
     * The id is sent as a string. A progress indicator is shown from start until complite. On
     * success, autoRefresh reloads through onRefreshBegin and getData; on failure a generic
     * message is shown instead of the server's.
     */
    private void deleteDoneer(String id) {
        NetAPI.deleteDoneer(id, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                TostUtil.show(getString(R.string.del_success));
                mPtrFrame.autoRefresh();

            }

            @Override
            public void onErro(String message, Exception e) {
                TostUtil.show(getString(R.string.failed));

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

/*
 * Lets the user search and page through the server's currency list and pick one, returning the
 * choice to the calling screen. The page counter and the last search term are shared by refresh,
 * search, load-more and clear. Page 1 replaces the list and later pages append to it, and a failed
 * load-more rolls the counter back. A tap puts the chosen entity under "CNY" in the result with
 * RESULT_OK and closes the screen. The ID extra received at start is given to the adapter.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.SystemCurrencyEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.CurrencyChooseAdapter;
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

/**
 * 币种列表
 */

public class CurrencyListActivity extends BaseActivity {
    /**
     * Backing list shared with CurrencyChooseAdapter; the item click reads the tapped row from
     * here by position.
     */
    private List<SystemCurrencyEntity.ItemsEntity> list;

    private ListView listView;

    /**
     * Extra key under which a caller passes the id that is handed to the adapter.
     */
    public static String ID = "ID";

    private EditText seachView;
    private ImageView delete;
    private ImageView back;

    private CurrencyChooseAdapter adapter;

    private int pageindex = 1;
    /**
     * Ten rows per page, so the total page count in each response is based on this size.
     */
    private int pagesize = 10;

    /**
     * Search term of the last request, reused by load-more.
     */
    private String currentSeach = "";

    private String id = "";

    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the ID extra before calling super.onCreate. With no extras, id stays an empty
        // string.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            id = b.getString(ID);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle("选择币种");
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_currency_list);
        seachView = (EditText) findViewById(R.id.et_seach_input);
        delete = (ImageView) findViewById(R.id.iv_delete);
        back = (ImageView) findViewById(R.id.back);

        // The clear icon starts hidden and is shown by afterTextChanged once the box has text. The
        // back icon stays hidden throughout.
        delete.setVisibility(View.GONE);
        back.setVisibility(View.GONE);

        listView = (ListView) findViewById(R.id.list_approve);

        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        initPtrframe();
        seachView.setHint(R.string.qingshurubizhong);
    }

    private void initPtrframe() {
        TempUtils.setRefreshParams(this, mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            // A pull is allowed only at the very top of the list. If row 0 is visible, its top
            // must not be above the list's top edge. Otherwise the library's default check
            // decides.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                int firstVisiblePosition = listView.getFirstVisiblePosition();

                if (firstVisiblePosition == 0) {
                    View childAt = listView.getChildAt(firstVisiblePosition);
                    if (childAt != null)
                        return childAt.getTop() >= 0;
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh always goes back to page 1 with an empty term, whatever the search box
                // holds, and currentSeach becomes empty as well.
                pageindex = 1;
                getData("");
            }
        });
        // Triggers an automatic refresh 100 ms after setup. This is in addition to the getData
        // call in initData.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(false);
            }
        }, 100);

        TempUtils.setLoadMoreParams(this, loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();
            }
        });

    }

    /**
     * 加载更多
     */
    private void loadMore() {
        pageindex += 1;
        // Load-more keeps the search term of the last request.
        getData(currentSeach);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // The adapter receives the same list instance, so getData fills it in place and then
        // notifies the adapter.
        adapter = new CurrencyChooseAdapter(this, id, list);
        listView.setAdapter(adapter);
        getData("");
    }

    @Override
    public void initListener() {
        delete.setOnClickListener(this);
        back.setOnClickListener(this);
        seachView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
            }
        });
        seachView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Starts a new search from page 1 on the keyboard's search action or on an Enter
                // key event. Returning true consumes the action; anything else is left to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    pageindex = 1;
                    getData(seachView.getText().toString());
                    return true;
                }
                return false;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row by position from list, the adapter's backing list, and returns it
                // to the caller.
                SystemCurrencyEntity.ItemsEntity entity = list.get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("CNY", entity);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Clears the box and reloads page 1 without a filter, which also resets
                // currentSeach to an empty term.
                seachView.setText("");
                pageindex = 1;
                getData("");
                break;
        }
    }

    /**
     * 获取数据
     */
    public void getData(String seach) {
        // Stores the term before the request, so a load-more issued before the response arrives
        // already uses it.
        currentSeach = seach;
        NetAPI.getCurrencyList(seach, pageindex, pagesize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // Gson returns null for an empty body. In that case the list and the load-more
                // state stay as they were.
                SystemCurrencyEntity systemCurrencyEntity = new Gson().fromJson(result, SystemCurrencyEntity.class);
                if (systemCurrencyEntity != null) {

                    // Paging stops once the index reaches or passes the total page count.
                    if (pageindex >= systemCurrencyEntity.getTotalPages()) {
                        loadMore.loadMoreFinish(false, false);
                    } else {
                        loadMore.loadMoreFinish(false, true);
                    }

                    // Only page 1 clears, so a new search or refresh replaces the rows and
                    // load-more appends to them.
                    if (pageindex == 1) {
                        list.clear();
                    }
                    list.addAll(systemCurrencyEntity.getItems());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErro(String url, Exception e) {
                // Rolls back a failed load-more without going below 1, and leaves load-more
                // enabled so the same page can be asked for again.
                if (pageindex > 1) {
                    pageindex -= 1;
                }
                loadMore.loadMoreFinish(false, true);
            }

            @Override
            public void complite() {
                mPtrFrame.refreshComplete();
            }
        }, TAG);

    }
}

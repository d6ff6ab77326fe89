/*
 * Shows a paged, searchable list of clients, loaded from one of two endpoints chosen by the launch
 * type. A pull-to-refresh or a cleared search reloads from page 1, and scrolling to the end
 * fetches the next page. Both paths share PageIndex and feed the same getData, which either
 * replaces the list (page 1) or appends to it. Tapping a row opens it in
 * AddOrUpdateClientActivity, and a long press asks for confirmation and then deletes that row on
 * the server and from the local list.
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
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.event.ResultOkEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.ClientAdapter;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.google.gson.Gson;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClientActivity extends BaseActivity {
    private ClientAdapter adapter;
    ListView lv;
    LoadMoreListViewContainer loadMore;
    PtrClassicFrameLayout mPtrFrame;
    Button btnAddcurrency;
    ImageView back;
    EditText etSeachInput;
    ImageView ivDelete;

    /**
     * Chosen once in onCreate from the launch extra; getData sends no request for any value other
     * than 0 or 1.
     */
    private int type = 0;//客户的请求类型,0表示所有客户，1表示相关客户
    /**
     * Backs the adapter directly, so every change here must be followed by notifyDataSetChanged.
     */
    private List<ClientEntity.ClientMain> list;
    /**
     * One-based page number shared by refresh, search and load-more; each path sets or adjusts it
     * before calling getData.
     */
    int PageIndex = 1;
    int PageSize = 20;
    /**
     * Copied from each all-clients response and passed on when opening the add or edit screen; it
     * stays 0 until such a response arrives.
     */
    private int clientCodeIsSystem;

    /**
     * Starts this screen with the given list type in the "TYPE" extra, which onCreate reads back.
     */
    public static void launch(Activity activity, int type) {
        Intent intent = new Intent(activity, ClientActivity.class);
        intent.putExtra("TYPE", type);
        activity.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The type is read before super.onCreate, so it is already set for anything that
        // super.onCreate starts; with no extras it stays 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("TYPE");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.kehu));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_client);
        // The layout's own back button is hidden, and the delete icon stays hidden until the
        // search box has text.
        back.setVisibility(View.GONE);
        etSeachInput.setHint(R.string.sousuokehu);
        ivDelete.setVisibility(View.GONE);
        initPtrframe();

    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new ClientAdapter(this, list);
        lv.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        btnAddcurrency.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        etSeachInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only toggles the clear icon and does not search. Emptying the box, by
                // hand or through the clear icon, reloads page 1 without a filter.
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                    getLvData();
                }
            }
        });
        etSeachInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs the search on the keyboard's search action or on an Enter key event; the
                // event can be null for IME actions, hence the check. Returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A new search always starts from page 1, so onSuccess clears the old rows
                    // instead of appending to them.
                    PageIndex = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the tapped client by id with mode 2, while the add button passes id 0 with
                // mode 1.
                AddOrUpdateClientActivity.launch(ClientActivity.this, list.get(position).getId(), 2,clientCodeIsSystem);
            }
        });
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The entity and position are captured now, because the deletion runs later when
                // the dialog is confirmed.
                final ClientEntity.ClientMain entity = list.get(position);
                CommonDialog dialogCommon = new CommonDialog(ClientActivity.this, null, getString(R.string.delete_message), getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        deleteClient(entity.getId(), position);
                    }
                });
                dialogCommon.show();
                // Returning true consumes the long press, so the normal item click does not also
                // fire.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_addcurrency:
                AddOrUpdateClientActivity.launch(ClientActivity.this, 0, 1,clientCodeIsSystem);
                break;
            case R.id.iv_delete:
                // Clearing the text already triggers a reload through afterTextChanged, so this
                // explicit reload sends a second page-1 request.
                etSeachInput.setText("");
                getLvData();
                break;
        }
    }

    /**
     * Any ResultOkEvent delivered on the main thread reloads the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultEvent(ResultOkEvent event) {
        getLvData();
    }

    private void initPtrframe() {
        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-to-refresh always restarts at page 1.
                getLvData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when the first row is the top visible child and is not
                // scrolled above the list's top edge. Otherwise the library's default test
                // decides.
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
        // The 100 ms delay lets the layout attach before autoRefresh, which calls onRefreshBegin
        // and so makes the initial page-1 load.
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

    /**
     * Entry point for every full reload: it resets to page 1 so that the response replaces the
     * list.
     */
    private void getLvData() {
        PageIndex = 1;
        getData();
    }

    /**
     * The page number is raised before the request and is rolled back if the request fails.
     */
    private void loadMore() {
        PageIndex = PageIndex + 1;
        getData();
    }

    /**
     * Sends the current search text and page to the endpoint chosen by type. Both callbacks handle
     * paging the same way, but only the all-clients branch records clientCodeIsSystem.
     */
    private void getData() {
        String name = etSeachInput.getText().toString();

        if (type == 0) {
            NetAPI.getClients(name, PageIndex, PageSize, new OkHttpHelper.DefaultCallBack() {
                @Override
                public void onSuccess(String response) {
                    Gson gson = new Gson();
                    ClientEntity entity = gson.fromJson(response, ClientEntity.class);
                    if (entity != null) {
                        clientCodeIsSystem = entity.getClientCodeIsSystem();
                        // Load-more is turned off once this page reaches the total; with 0
                        // total pages after an empty first page, it is turned off too.
                        if (PageIndex >= entity.getTotalPages()) {
                            loadMore.loadMoreFinish(false, false);
                        } else {
                            loadMore.loadMoreFinish(false, true);
                        }
                        // The empty-view message is set whenever a page comes back with no items,
                        // including later pages.
                        if (entity.getItems().size() == 0) {
                            TempUtils.setEmptyView(ClientActivity.this, lv, getString(R.string.meiyoukehushuju1));
                        }
                        // Page 1 replaces the current rows and later pages append to them. For
                        // example, with 45 clients and a page size of 20, pages 1, 2 and 3 give
                        // 20, 20 and 5 rows, and load-more stops at page 3.
                        if (PageIndex == 1) {
                            list.clear();
                        }
                        list.addAll(entity.getItems());
                        adapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void complite() {
                    // Ends the pull-to-refresh animation in this callback.
                    mPtrFrame.refreshComplete();
                }

                @Override
                public void onErro(String erro, Exception e) {
                    TostUtil.show(erro);
                    // If loading page 3 fails, PageIndex goes back to 2 and load-more stays
                    // enabled, so the next scroll asks for page 3 again. A failure on page 1 only
                    // shows the message.
                    if (PageIndex > 1) {
                        PageIndex--;
                        loadMore.loadMoreFinish(false, true);
                    }
                }

                @Override
                public void start() {

                }
            }, TAG);
        } else if (type == 1) {
            NetAPI.getClientsByUserId(name, PageIndex, PageSize, new OkHttpHelper.DefaultCallBack() {
                @Override
                public void onSuccess(String response) {
                    Gson gson = new Gson();
                    ClientEntity entity = gson.fromJson(response, ClientEntity.class);
                    if (entity != null) {
                        // Same paging rule as the all-clients branch: load-more is disabled once
                        // PageIndex reaches the reported total.
                        if (PageIndex >= entity.getTotalPages()) {
                            loadMore.loadMoreFinish(false, false);
                        } else {
                            loadMore.loadMoreFinish(false, true);
                        }

                        if (entity.getItems().size() == 0) {
                            TempUtils.setEmptyView(ClientActivity.this, lv, getString(R.string.meiyoukehushuju1));
                        }
                        if (PageIndex == 1) {
                            list.clear();
                        }
                        list.addAll(entity.getItems());
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void complite() {
                    mPtrFrame.refreshComplete();
                }

                @Override
                public void onErro(String erro, Exception e) {
                    TostUtil.show(erro);
                    if (PageIndex > 1) {
                        PageIndex--;
                        loadMore.loadMoreFinish(false, true);
                    }
                }

                @Override
                public void start() {

                }
            }, TAG);
        }
    }

    /**
     * Removes the row locally on success instead of reloading, using the position captured at the
     * long press. On failure it shows a generic failure message rather than the server's error
     * text.
     */
    private void deleteClient(int id, final int position) {
        NetAPI.deleteClient(id, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String response) {
                list.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(getString(R.string.failed));
            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Lets the user pick a branch office from a searchable, paged list fetched from the server. When
 * launched with type 1, a tap opens the expense type standard screen for that branch's group id.
 * With any other type, a tap returns the tapped entity as the activity result, also posts it on
 * EventBus, and then closes. The search text, the page counter and the list shared with the
 * adapter tie the listeners to getBranch. Refreshing, clearing the search or pressing search
 * resets to page 1, while load-more advances the page.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BranchOfficeMainEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.BranchChooseAdapter;
import com.welmelin.telmevel.ui.my.travelpolicysettings.ExpenseTypeStandardActivity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//分店选择
public class BranchChooseActivity extends BaseActivity {
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    EditText etSeachInput;
    ImageView ivDelete;
    /**
     * One-based page number sent to the server; it is reset to 1 for a fresh load.
     */
    int PageIndex = 1;
    /**
     * Number of items asked for per request.
     */
    int PageSize = 20;
    private List<BranchOfficeEntity> list;
    public static final String CHOOSE_ITEM = "CHOOSEITEM";

    private BranchChooseAdapter adapter;
    public static String ID = "ID";
    /**
     * Id given by the caller and handed to the adapter.
     */
    private int id;
    public static String DATA = "DATA";
    /**
     * A value of 1 selects the expense type standard mode; 0, the default when no TYPE extra is
     * given, selects the return-a-result mode.
     */
    public int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate; with no extras, id and type stay 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt(ID);
            type = bundle.getInt("TYPE", 0);
            list = bundle.getParcelableArrayList(DATA);
        } else {
            list = new ArrayList<>();
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the picker with the given id and no TYPE extra, so type stays 0.
     */
    public static void launch(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID, id);
        Intent intent = new Intent(context, BranchChooseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launch(Context context, int id, int type) {
        Intent intent = new Intent(context, BranchChooseActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    /**
     * Same as the first launch, but the caller receives RESULT_OK and the chosen entity under
     * CHOOSE_ITEM in its onActivityResult.
     */
    public static void launchForResult(Activity context, int id, int RequestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID, id);
        Intent intent = new Intent(context, BranchChooseActivity.class);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, RequestCode);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.choose_office));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_branch_choose);
        findViewById(R.id.back).setVisibility(View.GONE);
        etSeachInput.setHint(R.string.search);
        rvDatas.addItemDecoration(new RecycleDrividerView(this, RecyclerView.VERTICAL,
                R.drawable.divider_line_padding_left48));
        rvDatas.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initData() {
        // A new list is created here and the same instance is given to the adapter, so every later
        // change to list in getBranch shows up once notifyDataSetChanged runs.
        list = new ArrayList<>();
        adapter = new BranchChooseAdapter(list, id);
        rvDatas.setAdapter(adapter);
        // The adapter is also bound to the RecyclerView, which getBranch relies on when it sets
        // the empty view by layout id.
        adapter.bindToRecyclerView(rvDatas);
    }

    @Override
    public void initListener() {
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
                // Typing only shows the clear icon; the search itself waits for the keyboard
                // action below. Emptying the field reloads page 1 with no filter.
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
                //按下搜索键或回车键时触发搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    getLvData();
                    return true;
                }
                return false;
            }
        });

        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getLvData();
            }
        });
        // Starts the first load through onRefresh, so the list fills without user action.
        srlLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 1) {
                    ExpenseTypeStandardActivity.launch(BranchChooseActivity.this, list.get(position).getGroupId());
                } else {
                    Intent intent = new Intent();
                    // The entity is cast to Parcelable to fit in the result intent, and the same
                    // object is posted on EventBus for listeners outside this screen.
                    intent.putExtra(CHOOSE_ITEM, (Parcelable) list.get(position));
                    setResult(RESULT_OK, intent);
                    EventBus.getDefault().post(list.get(position));
                    collapseSoftInputMethod();
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_delete) {
            // Clears the search and reloads page 1; setting empty text also reaches
            // afterTextChanged, which asks for page 1 as well.
            etSeachInput.setText("");
            getLvData();
        }
    }

    private void getLvData() {
        PageIndex = 1;
        getBranch();
    }

    private void loadMore() {
        // The page is advanced before the request; a failed request rolls it back, so the next
        // load-more retries that page.
        PageIndex = PageIndex + 1;
        getBranch();
    }

    public void getBranch() {
        // The current search text, possibly empty, is sent as the name filter together with the
        // page and page size.
        String name = etSeachInput.getText().toString();
        NetAPI.getBranch(PageIndex, PageSize, name, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String json) {
                // A blank response skips parsing and leaves the list as it was, but the adapter is
                // still notified below.
                if (!StringUtil.getInstance().isNullStr(json)) {
                    BranchOfficeMainEntity entity = new Gson().fromJson(json, BranchOfficeMainEntity.class);
                    // Load-more stays enabled until the page index reaches totalPages; with
                    // totalPages 3, pages 1 and 2 allow more and page 3 stops it.
                    srlLayout.setEnableLoadMore(PageIndex < entity.getTotalPages());
                    // Page 1 replaces the list; later pages append to it.
                    if (PageIndex == 1) {
                        list.clear();
                    }
                    list.addAll(entity.getItems());
                    // The empty layout is set only when the list is still empty after this page.
                    if (list.size() == 0) {
                        adapter.setEmptyView(R.layout.lv_emptyview);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String msg, Exception e) {
                // Page 1 is never rolled back, so a failed refresh keeps PageIndex at 1.
                if (PageIndex > 1) {
                    PageIndex = PageIndex - 1;
                }
                if (!StringUtil.getInstance().isNullStr(msg)) {
                    TostUtil.show(msg);
                }
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // Both indicators are stopped, since this callback does not know whether a refresh
                // or a load-more started the request.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }
        }, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

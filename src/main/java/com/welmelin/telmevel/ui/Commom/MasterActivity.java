/*
 * Shows a searchable, paged list of items for one master-data category and returns the user's
 * choice to the calling activity. A caller starts it through launchForResult, and the extras read
 * in onCreate decide the category, the mode and the preselection. In single-select mode (type 1),
 * tapping a row returns that item at once. In multi-select mode (type 2), tapping toggles a check
 * and the title-bar confirm button returns every checked item. getMasterList fetches pages into
 * the shared lists field. Pull-to-refresh, the search key and the clear icon reset pageIndex to 1,
 * and load-more advances it.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MasterMainEntity;
import com.welmelin.telmevel.entity.MasterMainEntity.ItemsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.MasterChooseAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.EmptyView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用基础资料选择界面
 */
public class MasterActivity extends BaseActivity {

    /**
     * These three view fields are package-visible rather than private because
     * MasterActivity_ViewBinding assigns them and clears them directly.
     */
    ImageView ivDelete;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;

    /**
     * 模块名称
     */
    private String fileName;

    /**
     * Copied into every result under "VIEWID". Neither launcher puts that extra, so viewId is 0
     * when the activity is started through them.
     */
    private int viewId;

    /**
     * 基础资料编号
     */
    private int masterId;

    /**
     * Handed unchanged to MasterChooseAdapter when it is built in initData.
     */
    private String chooseItem;
    /**
     * 入口
     * 单选  1
     * 多选 2
     */
    private int type;
    private List<ItemsEntity> lists;
    private MasterChooseAdapter adapter;
    private EditText clientName;
    /**
     * pageIndex is 1-based and is sent with every request together with the fixed pageSize of 10.
     */
    private int pageIndex = 1, pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The extras are read before super.onCreate, so type, chooseItem and the other fields are
        // already set if the base class runs the init methods from there.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fileName = bundle.getString("VIEW");
            masterId = bundle.getInt("MASTERID");
            /**
             * 单选  1
             * 多选 2
             */
            type = bundle.getInt("TYPE", 1);
            chooseItem = bundle.getString("CHOOSEITEM");
            viewId = bundle.getInt("VIEWID");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 单选  1
     */
    public static void launchForResult(Context context, String fileName, int masterId, String chooseItem, int requestCode) {
        // The context is cast to Activity, so a non-Activity context throws ClassCastException.
        // "TYPE" is left out, which makes the screen single-select.
        Bundle bundle = new Bundle();
        bundle.putInt("MASTERID", masterId);
        bundle.putString("VIEW", fileName);
        bundle.putString("CHOOSEITEM", chooseItem);
        Intent intent = new Intent(context, MasterActivity.class);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 多选 2
     */
    public static void launchForResult(Context context, String fileName, int masterId, String chooseItem, int type, int requestCode) {
        // Any type other than 2 behaves as single-select, because initTitle adds the confirm
        // button only for 2, and the row-click listener finishes immediately only for 1.
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        bundle.putInt("MASTERID", masterId);
        bundle.putString("VIEW", fileName);
        bundle.putString("CHOOSEITEM", chooseItem);
        Intent intent = new Intent(context, MasterActivity.class);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }


    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // Only multi-select mode gets a confirm button. Single-select returns its result straight
        // from the row click.
        if (type == 2) {
            titleBar.addRightView(getString(R.string.sure));
            titleBar.setRigthViewClickListner(v -> {
                // Only items whose check flag is set are kept. This includes items from every page
                // loaded so far, because lists accumulates across load-more.
                List<ItemsEntity> data = Stream.of(lists)
                        .filter(value -> value.isCheck())
                        .collect(Collectors.toList());
                // All three strings are built in step over the same checked items. If nothing is
                // checked they stay "" and the activity still finishes with RESULT_OK.
                String checkStr = "";
                String checkStr1 = "";
                String checkStr2 = "";
                for (ItemsEntity itemsEntity : data) {
                    checkStr1 = StringUtil.addStr(checkStr1, itemsEntity.getId() + "", ",");
                    checkStr = StringUtil.addStr(checkStr, itemsEntity.getName() + "", ",");
                    checkStr2 = StringUtil.addStr(checkStr2, itemsEntity.getNo() + "", ",");
                }
                Intent intent = new Intent();
                intent.putExtra("VIEW", fileName);
                intent.putExtra("VIEWID", viewId);
                intent.putExtra("NAME", checkStr);
                intent.putExtra("NAMEID", checkStr1);
                intent.putExtra("NAMENO", checkStr2);
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_master);
        clientName = findViewById(R.id.et_seach_input);
        findViewById(R.id.back).setVisibility(View.GONE);
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        lists = new ArrayList<>();
        adapter = new MasterChooseAdapter(type, lists, chooseItem);
        rvDatas.setAdapter(adapter);
        adapter.bindToRecyclerView(rvDatas);
    }

    @Override
    public void initListener() {
        // This method dereferences adapter, so initData must already have run, or
        // setOnItemClickListener throws NullPointerException.
        ivDelete.setOnClickListener(this);
        clientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the search box holds text.
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });

        clientName.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // For IME actions the KeyEvent can be null, hence the null check before reading the
            // key code. Returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                pageIndex = 1;
                getMasterList();
                return true;
            }
            return false;
        });


        // The lambda parameter named adapter shadows the field, so the multi-select branch uses
        // this.adapter to refresh the activity's own adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (type == 1) {
                Intent intent = new Intent();
                intent.putExtra("VIEW", fileName);
                intent.putExtra("VIEWID", viewId);
                intent.putExtra("NAME", lists.get(position).getName());
                intent.putExtra("NAMEID", lists.get(position).getId());
                intent.putExtra("NAMENO", lists.get(position).getNo());
                setResult(RESULT_OK, intent);
                finish();

            } else {
                // The check flag is flipped on the shared list item itself, so the confirm button
                // later sees it without any separate selection store.
                lists.get(position).setCheck(!lists.get(position).isCheck());
                this.adapter.notifyDataSetChanged();
            }
        });

        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page index is advanced before the request and is rolled back in onErro if
                // the request fails.
                pageIndex++;
                getMasterList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getMasterList();
            }
        });
        // Starts the first load through onRefresh, which sets pageIndex to 1.
        srlLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_delete) {
            // Clearing the text and reloading from page 1 sends an empty search string, which
            // restores the unfiltered list.
            clientName.setText("");
            pageIndex = 1;
            getMasterList();
        }
    }

    public void getMasterList() {
        // The current search text is read at call time, so results always match what is in the box
        // when the request is sent.
        NetAPI.getMasterList(clientName.getText().toString(), masterId, pageIndex, pageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                MasterMainEntity entity = new Gson().fromJson(json, MasterMainEntity.class);
                if (entity != null) {
                    // Load-more stays enabled only while more pages remain. For example, with
                    // getTotalPages() of 3, page 2 enables it and page 3 disables it.
                    srlLayout.setEnableLoadMore(pageIndex < entity.getTotalPages());
                    // Page 1 replaces the list instead of appending to it, so a refresh or a new
                    // search does not keep stale rows.
                    if (pageIndex == 1) {
                        lists.clear();
                    }
                    lists.addAll(entity.getItems());
                    // The empty view is set only when the combined list is empty after this page
                    // is added.
                    if (lists == null || lists.size() == 0) {
                        adapter.setEmptyView(new EmptyView(MasterActivity.this));
                    }
                    adapter.notifyDataSetChanged();
                    // The category name from the response becomes the title and the search-hint
                    // suffix. Without a name, generic strings are used.
                    if (!StringUtil.isBlank(entity.getMasterName())) {
                        titleBar.setTitle(entity.getMasterName());
                        clientName.setHint(getString(R.string.search) + entity.getMasterName());
                    } else {
                        titleBar.setTitle(getString(R.string.select));
                        clientName.setHint(getString(R.string.search));
                    }
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                // This undoes the increment from onLoadMore. If loading page 3 fails, pageIndex
                // goes back to 2, so the next load-more retries page 3. It never drops below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void complite() {
                // Both indicators are finished whichever one started the request, because this
                // callback does not know which it was.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }

        }, TAG);
    }
}

/*
 * Shows a searchable, paged list of head-office banks and returns the tapped one to the caller as
 * the extras "NO" and "NAME". Pull-to-refresh, the keyboard search action, the delete icon and
 * clearing the text all go through getLvData, which resets to page 1. Load-more goes through
 * loadMore, which advances PageIndex first. Both then call getData, which sends PageIndex,
 * PageSize and the current search text. Its success callback replaces datas on page 1 and appends
 * to it on later pages. The adapter renders datas directly, so every change to it is followed by
 * notifyDataSetChanged.
 */
package com.welmelin.telmevel.ui.Commom;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PayBankEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.BankHeadOfficeChooseAdapter;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.EmptyView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BankHeadOfficeChooseActivity extends BaseActivity {

    ImageView back;
    ImageView imageView2;
    EditText etSeachInput;
    ImageView ivDelete;
    FrameLayout flSearch;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    BankHeadOfficeChooseAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initData, so it must be changed in place
     * (clear/addAll) rather than replaced, or the adapter would keep showing the old list.
     */
    private List<PayBankEntity.ItemsBean> datas;
    /**
     * One-based page number of the most recent request; getLvData resets it, loadMore advances it
     * and a failed load-more steps it back.
     */
    int PageIndex = 1;
    int PageSize = 20;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzekaihuhangzonghang));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_bank_head_office_choose);
        // The back view from the layout is hidden; this screen presumably relies on the title bar
        // for navigation.
        findViewById(R.id.back).setVisibility(View.GONE);
        etSeachInput.setHint(R.string.sousuokaihuhangzonghang);
    }

    @Override
    public void initData() {
        datas = new ArrayList<>();
        // rvDatas must already be bound by the time this runs, since it is used immediately.
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this));
        adapter = new BankHeadOfficeChooseAdapter(R.layout.item_choose_type, datas, 0);
        rvDatas.setAdapter(adapter);
        adapter.bindToRecyclerView(rvDatas);
        // Starts a refresh, and the onRefresh handler registered in initListener loads page 1, so
        // the list fills without a user gesture.
        srlLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        ivDelete.setOnClickListener(this);
        etSeachInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing only toggles the delete icon and does not query; a search runs on the IME
                // action. Emptying the field reloads the unfiltered first page.
                if (editable.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                    getLvData();
                }
            }
        });
        etSeachInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // keyEvent is checked for null because IME actions such as search can arrive
                // without a key event; a hardware Enter key is accepted too.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    getLvData();
                    return true;
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The position indexes into datas, which is the adapter's own list, so it matches
                // the row that was tapped.
                intent.putExtra("NO", datas.get(position).getRecBankNo());
                intent.putExtra("NAME", datas.get(position).getRecBankName());
                setResult(RESULT_OK, intent);
                finish();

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
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_delete) {
            // Clearing the text also makes the watcher hide the delete icon.
            etSeachInput.setText("");
            getLvData();
        }
    }

    private void getLvData() {
        // Any new query starts from the first page, so the success handler knows to clear the old
        // rows.
        PageIndex = 1;
        getData();
    }

    private void loadMore() {
        // The page is advanced before the request is sent; a failed load steps PageIndex back, so
        // the next load-more asks for that page again.
        PageIndex++;
        getData();
    }

    private void getData() {
        // The search text is read when the request is sent, so a load-more uses whatever text is
        // in the box at that moment.
        String keyWord = etSeachInput.getText().toString();
        NetAPI.getXbxPayBankNo(PageIndex, PageSize, keyWord, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String body) {
                PayBankEntity entity = new Gson().fromJson(body, PayBankEntity.class);
                // Example: with 3 total pages, loading page 3 gives 3 >= 3, so load-more is
                // switched off; on page 2 it stays on.
                srlLayout.setNoMoreData(PageIndex >= entity.getTotalPages());
                // Page 1 means a refresh or a new search, so the old rows are dropped; later pages
                // are appended after the existing ones.
                if (PageIndex == 1) {
                    datas.clear();
                }
                datas.addAll(entity.getItems());
                if (datas == null || datas.size() == 0) {
                    adapter.setEmptyView(new EmptyView(BankHeadOfficeChooseActivity.this, ""));
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
                // The step back applies only to load-more pages, so PageIndex never falls below 1.
                if (PageIndex > 1) {
                    PageIndex--;
                }
            }

            @Override
            public void complite() {
                // One callback serves both refresh and load-more, so both indicators are finished
                // whichever of them started the request.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }
        }, TAG);

    }


}

/*
 * Shows a searchable, paged list of contracts fetched through NetAPI.getContractListV4 and returns
 * the one the user taps. launchForResult packs the NO string and a list type into the extras, and
 * onCreate unpacks them: no goes to the adapter and formListType goes into every request. getData
 * and getMoreData set pageIndex and share one callback. That callback reads pageIndex when the
 * reply arrives to decide between replacing and appending rows, and whether more pages exist. A
 * tap puts the chosen entity in the "DATA" result extra, posts it on the default EventBus and
 * closes the screen.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ContractInvoiceEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.ContractChooseInInvoiceOutAdapter;
import com.welmelin.telmevel.utils.TextWatherUtils;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 合同选择
 */

public class CommonContractChooseActivity extends BaseActivity {

    /**
     * These five view fields are filled by CommonContractChooseActivity_ViewBinding and set back
     * to null by its unbind.
     */
    RecyclerView rvContract;
    SmartRefreshLayout srlLayout;
    EditText etSeachInput;
    ImageView ivDelete;
    ImageView back;

    private List<ContractInvoiceEntity> list;
    private ContractChooseInInvoiceOutAdapter adapter;
    /**
     * 1-based page number: getData resets it to 1, getMoreData raises it before the request, and
     * onErro steps it back after a failed load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * One callback serves both first-page and load-more requests, so it can tell them apart only
     * through pageIndex.
     */
    private OkHttpHelper.DefaultCallBack callBack;

    private String no;
    public static String NO = "NO";

    private int formListType;

    /**
     * The list type travels under the literal key "ChooseListType" while the string uses the NO
     * constant; onCreate reads back the same two keys.
     */
    public static void launchForResult(BaseActivity activity,
            String no, int formListType, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString(NO, no);
        bundle.putInt("ChooseListType", formListType);
        activity.startActivityForResult(CommonContractChooseActivity.class, bundle, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With no extras, no stays null and formListType stays 0; both are assigned before
        // super.onCreate runs.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            no = bundle.getString(NO);
            formListType = bundle.getInt("ChooseListType");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzehetong));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_common_contract_choose);
        // The clear icon starts hidden, and the afterTextChanged listener shows it only while the
        // search box holds text.
        ivDelete.setVisibility(View.GONE);
        etSeachInput.setHint(R.string.hetongmingcheng);
        back.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // The adapter holds the same list instance that the callback fills, and item clicks index
        // into that list by position.
        adapter = new ContractChooseInInvoiceOutAdapter(R.layout.item_contract_invoice, list, no);
        rvContract.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContract.addItemDecoration(new RecycleDrividerView(CommonContractChooseActivity.this, LinearLayoutManager.VERTICAL,
                R.drawable.divider_line_padding_left48));
        rvContract.setAdapter(adapter);
        adapter.bindToRecyclerView(rvContract);

        callBack = new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String json) {
                MainLoadEntity<ContractInvoiceEntity> loadEntity = new Gson().fromJson(json,
                        new TypeToken<MainLoadEntity<ContractInvoiceEntity>>() {
                        }.getType());

                // Page 1 means a fresh search or refresh, so old rows are dropped; later pages are
                // appended.
                if (pageIndex == 1) {
                    list.clear();
                }

                // Example: on page 2 of 3, load-more stays on; on page 3 of 3 it is switched off,
                // as it also is when totalPages is 0.
                if (pageIndex < loadEntity.getTotalPages()) {
                    srlLayout.setEnableLoadMore(true);
                } else {
                    srlLayout.setEnableLoadMore(false);
                }
                list.addAll(loadEntity.getItems());
                // Checked after the add, so the empty layout appears only when the whole result
                // has no items, not just this page.
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(R.layout.layout_recyclerview_empty);
                }
                adapter.setNewData(list);

            }

            @Override
            public void complite() {
                // Runs for both kinds of request, so the refresh and load-more indicators are both
                // stopped whichever one ran.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }

            @Override
            public void onErro(String erro, Exception e) {
                // Undoes the increment from getMoreData so the next load-more retries the same
                // page; for example, a failed page 3 leaves pageIndex at 2. Page 1 is never
                // lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                TostUtil.show(erro);
            }

            @Override
            public void start() {

            }
        };

        // Starts a refresh on the layout; its onRefresh handler calls getData, which loads page 1
        // with the current search text.
        srlLayout.autoRefresh();

    }

    @Override
    public void initListener() {
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });


        etSeachInput.addTextChangedListener(new TextWatherUtils() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });

        ivDelete.setOnClickListener(v -> onClick(v));

        etSeachInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or a hardware Enter; returning true
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    getData();
                    return true;
                }
                return false;
            }
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent();
            // The entity is both returned to the caller as the "DATA" extra and posted on the
            // default EventBus, so receivers on either path get it.
            intent.putExtra("DATA", list.get(position));
            setResult(Activity.RESULT_OK, intent);
            EventBus.getDefault().post(list.get(position));
            finish();
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clearing the text also hides the icon through afterTextChanged; the list then reloads
        // from page 1 with no filter.
        if (id == R.id.iv_delete) {
            etSeachInput.setText("");
            getData();
        }
    }


    public void getMoreData() {
        // Raised before the call because the shared callback reads pageIndex only when the reply
        // arrives.
        pageIndex++;
        NetAPI.getContractListV4(pageIndex, pageSize, etSeachInput.getText().toString(), formListType, callBack, TAG);
    }

    public void getData() {
        pageIndex = 1;
        NetAPI.getContractListV4(pageIndex, pageSize, etSeachInput.getText().toString(), formListType, callBack, TAG);
    }

}
